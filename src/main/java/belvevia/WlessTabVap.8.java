package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * Wireless tab for the selected device. It builds ICP commands for site survey, alignment and test
 * requests, and fills the link and RSSI bars from cached interface data.
 */
public class WlessTabVap extends JPanel {
	
 
  /**
   * Shared by all instances; it indexes BelveVia_MainFrame.DevVector, and -1 makes any lookup
   * throw until it is set.
   */
  static int localdevID = -1;
 
  Frame LocalParent; 
  SiteSurveyDlg SSD;
  SiteSurveyAlign SSDAlign;
  AssocStationsDlg ASD; 
  JComboBox jComboBoxSelIface=new JComboBox();
  JComboBox jComboBoxOpMode=new JComboBox();


  
  JTextField jTextFieldClState=new JTextField();
  JProgressBar jProgressBarLink=new JProgressBar();
  JProgressBar jProgressBarRSSI=new JProgressBar();

  /* Adap stuff */
  JTextField jTextFieldAdpState=new JTextField();
  JProgressBar jProgressBarRSSIAdp=new JProgressBar();
  JProgressBar jProgressBarLinkAdp=new JProgressBar();
  JProgressBar jProgressBarLinkRep=new JProgressBar();
  JTextField jTextFieldRepState=new JTextField();
  JProgressBar jProgressBarRSSIRep=new JProgressBar();
  JTextField jTextFieldClientRate=new JTextField();
  JTextField jTextFieldAdapterRate=new JTextField();
  JTextField jTextFieldRepeaterRate=new JTextField();
  JComboBox jComboBoxVAP=new JComboBox(); /* virtual interfaces */
  
  
  
  /**
   * Sends the align command with channel 0 to turn alignment off. On success it clears
   * SSDAlign.PEND_EXIT.
   */
  public void ExitAlign()
  {
   String SelectedIfaceName=new String();
   SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();
   NetSettings NetSets=new NetSettings();   
   NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;      
   NetIface SelIface=null;
   RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();  
   SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);
   if(SelIface==null)
    return;
   
   int numOfEntries=SelIface.WlessAdv.AP_OpMode.SurveyList.size();
   // Removing index 0 once per original entry empties the list without index shifting.
   for(int i=0;i<numOfEntries;i++)
       SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
   char[] Iface=SelectedIfaceName.toCharArray();
   byte[] AlignData=null;
   String FW=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version; 
		 // Payload length depends on firmware: 18 bytes for WRAP_120, else 19. The interface name
		 // starts at byte 0 and the channel starts at byte 17, so the name must not exceed 17
		 // characters.
		 if(ParseUtil.WRAP_120(FW))
		 {				  
		  AlignData = new byte[18];  
		 }
		 else
		 {
		  AlignData = new byte[19];  		  
		 }
		 	

   for(int i=0;i<Iface.length;i++)
       AlignData[i]=(byte)Iface[i];  
   
   // channel 0 disables the alignment
   AlignData[17] =(byte)0;
   
   ICP_Header Head=new ICP_Header();
   Head.cmdID=ICP_IDs.SurveyAlign;
   // Payload length is sent low byte first: 19 gives {19, 0}.
   Head.sizeOfPayload[0]=(byte)(AlignData.length & 0xFF);
   Head.sizeOfPayload[1]=(byte)((AlignData.length & 0xFF00) >>> 8);
  	   
    NetSets.CommProt.updater=new SwingUpdater() {
    	
 									public void update() 
 									{                    
 									 try
 									 { 
 									  ICP.CheckErrorStatus(); 										 
 									  SSDAlign.PEND_EXIT=false;
 									 }  
 									 catch(ICP_Exception ex) {
 										 OptionDialog.ok(ex.getError());
 										 AP_TabbedPane.UpdateStatusBar("Aligment disable failed", false);
 									 }
 									}
 								
 								};

   
    if(NetSets.CommProt.CommitCommand(AlignData, Head)==null)
        return;  
  }
  
  
  
  void SurveyAlign_actionPerformed(ActionEvent e) 
  {
   int SelRow=SSD.SurveyTable.getSelectedRow();
   int channel=0;
   if(SelRow>=0)
   {
    // Survey table columns: 0 and 1 go to SetBSSvals with column 2, 1 is the MAC and 2 the
    // channel. A non-numeric channel makes parseInt throw.
    String Channel=(String)SSD.SSM.getValueAt(SelRow, 2);
    new Integer(0);
    channel=Integer.parseInt(Channel);
    SSDAlign.MAC=(String)SSD.SSM.getValueAt(SelRow, 1);
    SSDAlign.SetBSSvals((String)SSD.SSM.getValueAt(SelRow, 0),(String)SSD.SSM.getValueAt(SelRow, 1),(String)SSD.SSM.getValueAt(SelRow, 2));
   } 
   else 
   {
    OptionDialog.ok("Select a valid BSSID");  
    return;
   } 
   String SelectedIfaceName=new String();
   SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();
   NetSettings NetSets=new NetSettings();   
   NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;      
   NetIface SelIface=null;
   RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();  
   SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);
   if(SelIface==null)
    return;
   
   int numOfEntries=SelIface.WlessAdv.AP_OpMode.SurveyList.size();
   for(int i=0;i<numOfEntries;i++)
       SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
   
   char[] Iface=SelectedIfaceName.toCharArray();
   byte[] AlignData=null;
   String FW=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version; 
		 if(ParseUtil.WRAP_120(FW))
		 {				  
		  AlignData = new byte[18];
		  for(int i=0;i<Iface.length;i++)
		   AlignData[i]=(byte)Iface[i];  
		    
		  // Firmware matching WRAP_120 takes only one channel byte; 149 is stored as the bit
		  // pattern 0x95.
		  AlignData[17] =(byte)channel;
		 }
		 else
		 {
		  AlignData = new byte[19];  
		  for(int i=0;i<Iface.length;i++)
		   AlignData[i]=(byte)Iface[i];  
		   
		  AlignData[17] =(byte)(channel & 0xFF);
		  // Channel is sent little-endian here: channel 149 gives byte 17 = 149 and byte 18 = 0.
		  AlignData[18] =(byte)((channel & 0xFF00) >>> 8);
		 }
   
   ICP_Header Head=new ICP_Header();
   Head.cmdID=ICP_IDs.SurveyAlign;
   Head.sizeOfPayload[0]=(byte)(AlignData.length & 0xFF);
   Head.sizeOfPayload[1]=(byte)((AlignData.length & 0xFF00) >>> 8);
   // No align command is sent while continuous refresh is on; the payload built above is then
   // discarded.
   if(SSD.jToggleSurveyRefr.isSelected())    
   {
    OptionDialog.ok("Continuous refresh must be disabled");
    return;  	
   }
   
    NetSets.CommProt.updater=new SwingUpdater() {
				
    	
 									public void update() 
 									{                    
 									 try
 									 { 
 									  ICP.CheckErrorStatus(); 													 										 
 									  Dimension dlgSize = SSDAlign.getPreferredSize();
 									  Dimension frmSize = LocalParent.getSize();
 									  Point loc = LocalParent.getLocation();
 									  // Centres the dialog on the parent: an 800x600 frame at
 									  // (100,50) and a 400x300 dialog give (300,200).
 									  SSDAlign.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
 									 		 (frmSize.height - dlgSize.height) / 2 + loc.y);

 									  SSDAlign.setModal(true);
 									  SSDAlign.pack();
 									  SSDAlign.ClearEntries();
 									  SSD.ClearTable();
 									  SSDAlign.ALIGNED=true;
 									  // The survey list is requested again while the alignment
 									  // dialog is open.
 									  SendSurveyRefresh();
 									  AP_TabbedPane.UpdateStatusBar("Aligment Option set succesfully", false);
 									  // SSDAlign is modal, so show() blocks; the refresh and
 									  // status update must come before it.
 									  SSDAlign.show(); 									  
 									 }  
 									 catch(ICP_Exception ex) {
 										 OptionDialog.ok(ex.getError());
 										 AP_TabbedPane.UpdateStatusBar("Aligment Option set failed", false);
 									 }
 									}
 								
 								};

   
    // A null result returns before the pending status text is shown.
    if(NetSets.CommProt.CommitCommand(AlignData, Head)==null)
        return;  
    
    AP_TabbedPane.UpdateStatusBar("Setting Aligment Option",true);
  }
  
  
  public void SendSurveyRefresh()
  {
	  try 
	  {
		   String SelectedIfaceName=new String();  
		   SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();
	       NetSettings NetSets=new NetSettings();   
	       NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		   NetIface SelIface=null;
		   RoutingSNMPFuncs RSF=new RoutingSNMPFuncs();	    
		   OpModeGetIndex(jComboBoxOpMode);
		   
		   // A VAP selection is looked up under its parent interface; otherwise the physical
		   // interface is used. A null selection throws and is logged below.
		   if(!(((String)jComboBoxVAP.getSelectedItem()).startsWith("VAP"))) 
				 SelIface=(NetIface)RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem());
		   else 
			     SelIface=(NetIface)RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(),(String)jComboBoxSelIface.getSelectedItem());
		if(SelIface==null)
			return;
		   
	    int numOfEntries=SelIface.WlessAdv.AP_OpMode.SurveyList.size();
	    for(int n=0;n<numOfEntries;n++)
	        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);


	    NetSets.CommProt.updater=new SwingUpdater() {		
 									public void update() 
 									{                    
 									 try
 									 {
 										ICP.CheckErrorStatus(); 
 										try 
 										{
 											ParseSurveyList();
											// The status bar stays busy only while continuous
											// scanning is on.
											if (SSD.jToggleSurveyRefr.isSelected()) {
												AP_TabbedPane.UpdateStatusBar("Continuous scanning", true);
											} else {
												AP_TabbedPane.UpdateStatusBar("", false);
											}
											} 
 										catch (ICP_Exception ex) 
 											{
												AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false); 		
 										  }  	  		
 									  }  
										catch (ICP_Exception ex) 
											{
												AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false); 
								          }  	  
 									}
 								};

  
    char[] Iface=SelectedIfaceName.toCharArray();
    // Fixed 16-byte payload: shorter names are zero-padded, and longer ones throw and are logged.
    // The physical interface name is sent even when a VAP is selected.
    byte[] IfaceByte = new byte[16];
    for(int c=0;c<Iface.length;c++)
        IfaceByte[c] = (byte)Iface[c] ;
       
   
     ICP_Header Head=new ICP_Header();
     Head.cmdID=ICP_IDs.SurveyList;
     Head.sizeOfPayload[0]=(byte)(IfaceByte.length & 0xFF);
     Head.sizeOfPayload[1]=(byte)((IfaceByte.length & 0xFF00) >>> 8);
     if(NetSets.CommProt.CommitCommand(IfaceByte, Head)==null)
        return;
    }
	catch(Exception ex) {
		WlessLogger.LogAndMail(ex);
		return;
    } 
	    
  }
  
 
  
  
  
  void SurveyRefresh_actionPerformed(ActionEvent e) 
  {
   
	  try 
	  {
		   // The table is cleared before the request, so it stays empty if the request fails.
		   SSD.ClearTable();
		   String SelectedIfaceName=new String();  
		   SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();
	       NetSettings NetSets=new NetSettings();   
	       NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		   NetIface SelIface=null;
		   RoutingSNMPFuncs RSF=new RoutingSNMPFuncs();	     
		   OpModeGetIndex(jComboBoxOpMode);
		   
		   if(!(((String)jComboBoxVAP.getSelectedItem()).startsWith("VAP"))) 
				 SelIface=(NetIface)RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem());
		   else 
			     SelIface=(NetIface)RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(),(String)jComboBoxSelIface.getSelectedItem());
		if(SelIface==null)
			return;
		   
	    int numOfEntries=SelIface.WlessAdv.AP_OpMode.SurveyList.size();
	    for(int n=0;n<numOfEntries;n++)
	        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);


	    NetSets.CommProt.updater=new SwingUpdater() {		
 									public void update() 
 									{                    
 									 try
 									 {
 										ICP.CheckErrorStatus(); 
 										try 
 										{
 											ParseSurveyList();
											AP_TabbedPane.UpdateStatusBar("Site Survey list retrieved succesfully", false); 
 										} 
 										catch (ICP_Exception ex) 
 											{
												AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false); 		
 										  }  	  		
 									  }  
										catch (ICP_Exception ex) 
											{
												AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false); 
								          }  	  
 									}
 								};

  
    char[] Iface=SelectedIfaceName.toCharArray();
    byte[] IfaceByte = new byte[16];
    for(int c=0;c<Iface.length;c++)
        IfaceByte[c] = (byte)Iface[c] ;
       
   
     ICP_Header Head=new ICP_Header();
     Head.cmdID=ICP_IDs.SurveyList;
     // Only the manual refresh sets this timeout; SendSurveyRefresh keeps the header default.
     Head.TimeOut=60000;
     Head.sizeOfPayload[0]=(byte)(IfaceByte.length & 0xFF);
     Head.sizeOfPayload[1]=(byte)((IfaceByte.length & 0xFF00) >>> 8);
     if(NetSets.CommProt.CommitCommand(IfaceByte, Head)==null)
        return;
     
     AP_TabbedPane.UpdateStatusBar("Retrieving Site Survey list",true);
    }
	catch(Exception ex) {WlessLogger.LogAndMail(ex);} 
	    
  }
   
  /**
   * this method updates the rssi wless bars
   */
  void jButtonRSSIUpdate_actionPerformed(ActionEvent e){
	  String SelectedIfaceName=new String();  
	  NetSettings NetSets=new NetSettings(); 
	  
	  try {
		  NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings; 
	  }
	  catch(Exception ex)	  
	  {
		  return;  
	  }
	  
	  NetIface SelIface = null;
	  boolean found = false;

	  SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();

	  found = false;
	  for(int i=0;i<NetSets.Ifaces.size();i++)
	  {
		  try {
			  // matches() treats the selected name as a regular expression that must match the
			  // whole interface name.
			  if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
			  {
				  SelIface = (NetIface)NetSets.Ifaces.get(i);
				  found = true;
				  break;
			  }
		  } catch(Exception ex) {
			  // Any failure while comparing names leaves the bars unchanged.
			  return;
		  }
		  // A top-level match wins over slaves. The slave loop does not break, so the last
		  // matching slave is kept.
		  for(int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
			  if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
			  {
				  SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
				  found = true;
			  }
		  if(found == true)
			  break;
	  }    
	  
	   if(found==false) {
		   return;
	   }
	   
	   TinyWlessInfo TW=SelIface.WlessAdv.TW;
	 
	   new Integer(0);
	   // Bars are updated only when the cached wireless info belongs to the selected interface.
	   if(SelIface.IfaceName.matches(TW.IfaceName)) {
	   String TxRate=new String();
	   // Converts bits per second to a Mbps label. An unlisted rate leaves the label empty.
	   switch(SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int) {
	   case 1000000: TxRate="1"; break;
	   case 1500000: TxRate="1.5"; break;
	   case 2000000: TxRate="2"; break;
	   case 3000000: TxRate="3"; break;
	   case 4500000: TxRate="4.5"; break;
	   case 5000000: TxRate="5.5"; break;
	   case 6000000: TxRate="6"; break;
	   case 9000000: TxRate="9"; break;
	   case 11000000: TxRate="11"; break;
	   case 12000000: TxRate="12"; break;
	   case 13500000: TxRate="13.5"; break;
	   case 18000000: TxRate="18"; break;
	   case 24000000: TxRate="24"; break;
	   case 27000000: TxRate="27"; break;
	   case 36000000: TxRate="36"; break;
	   case 48000000: TxRate="48"; break;
	   case 54000000: TxRate="54"; break;
	   }
	   // Modes other than 2, 9 and 11 update nothing.
	   if(SelIface.WlessAdv.AP_OpMode.OpModeType_int==2) /*Client*/
		   {
		   jTextFieldClState.setText(TW.State);
		   if(TW.State.matches("Associated")) 
		    { 
		     jProgressBarLink.setString(TW.Quality+"%"); 
		     jProgressBarRSSI.setString("-"+TW.RSSI+"dbm");
		     jProgressBarLink.setValue(TW.Quality); 
		     // RSSI is shown negated and the bar is filled with 100 minus it: RSSI 65 gives
		     // "-65dbm" and a bar value of 35.
		     jProgressBarRSSI.setValue(100-TW.RSSI);
		     jTextFieldClientRate.setText(TxRate);
		    }
		   else 
		    { 
		     jProgressBarLink.setString("%"); 
		     jProgressBarRSSI.setString("dbm"); 
		     jProgressBarLink.setValue(0);
		     jProgressBarRSSI.setValue(0);    
		     jTextFieldClientRate.setText("");
		    }    
		   }  
	   else if(SelIface.WlessAdv.AP_OpMode.OpModeType_int==9) /*Adaptor*/
	   {
	    jTextFieldAdpState.setText(TW.State);
	    if(TW.State.matches("Associated")) 
	    {
	     jProgressBarLinkAdp.setString(TW.Quality+"%"); 
	     jProgressBarRSSIAdp.setString("-"+TW.RSSI+"dbm");
	     jProgressBarLinkAdp.setValue(TW.Quality); 
	     jProgressBarRSSIAdp.setValue(100-TW.RSSI); 
	     jTextFieldAdapterRate.setText(TxRate);    
	    }
	    else 
	    { 
	     jProgressBarLinkAdp.setString("%"); 
	     jProgressBarRSSIAdp.setString("dbm"); 
	     jProgressBarLinkAdp.setValue(0);
	     jProgressBarRSSIAdp.setValue(0);    
	     jTextFieldAdapterRate.setText("");
	    }    
	   }
	   else if(SelIface.WlessAdv.AP_OpMode.OpModeType_int==11) /*Repeater*/
	   {
	    jTextFieldRepState.setText(TW.State);

	    if(TW.State.matches("Associated")) 
	    { 
	     jProgressBarLinkRep.setString(TW.Quality+"%"); 
	     jProgressBarRSSIRep.setString("-"+TW.RSSI+"dbm");
	     jProgressBarLinkRep.setValue(TW.Quality); 
	     jProgressBarRSSIRep.setValue(100-TW.RSSI); 	
	     jTextFieldRepeaterRate.setText(TxRate);    
	    }
	    else
	    { 
	     jProgressBarLinkRep.setValue(0);
	     jProgressBarRSSIRep.setValue(0);  
	     jProgressBarLinkRep.setString("%"); 
	     jProgressBarRSSIRep.setString("dbm"); 
	     jTextFieldRepeaterRate.setText("");
	    }    
	   }
	  }	  
  }
  
  
  void jButtonAssocListAP_actionPerformed(ActionEvent e) {
    try
    {
	  Dimension dlgSize = ASD.getPreferredSize();
	  Dimension frmSize = LocalParent.getSize();
	  Point loc = LocalParent.getLocation();
	  ASD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,(frmSize.height - dlgSize.height) / 2 + loc.y);
       ASD.setModal(true);
       ASD.pack(); 
       ASD.ClearTable();
       // The refresh is triggered before the modal show(), which blocks until the dialog closes.
       ASD.jButtonRefresh.doClick(1);
       OpModeGetIndex(jComboBoxOpMode);
       // Index 0 gets the title for the plain interface; any later entry is named as a VAP of it.
       if(jComboBoxVAP.getSelectedIndex()>0)
        ASD.setTitle("Associated stations for "+jComboBoxVAP.getSelectedItem()+" of wireless interface "+(String)jComboBoxSelIface.getSelectedItem());   
       else
        ASD.setTitle("Associated stations for wireless interface "+(String)jComboBoxSelIface.getSelectedItem());    
       ASD.show();
     }
    catch(Exception ex) 
     {
      WlessLogger.LogAndMail(ex); 
     }
  }

  
  public String toString()
  {
	    return "WLESS";
  }
  
  
  
   void jButtonTest_actionPerformed(ActionEvent e) 
  {
   
      
   NetSettings NetSets=new NetSettings();   
   NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;      

    NetSets.CommProt.updater=new SwingUpdater() {
    	 public void update() 
  								{ WlessUpdate(); 
    								 }};

   byte[] comm=new byte[65535]; 
   ICP_Header Head=new ICP_Header();
   // Test command with ID bytes 255, 255, 0 and the largest payload the two size bytes can
   // express.
   Head.cmdID[0]=(byte)255;
   Head.cmdID[1]=(byte)255;
   Head.cmdID[2]=(byte)0;
   
   // 255 and 255 encode 0xFFFF = 65535, which matches comm.length.
   Head.sizeOfPayload[0]=(byte)255;
   Head.sizeOfPayload[1]=(byte)255;
   
   // Filler cycles through 0..254.
   for(int i=0;i<65535;i++)
       comm[i]=(byte)(i%255);
   NetSets.CommProt.CommitCommand(comm, Head);
  }

  /**
   * Shows only a dialog for an error; success has no visible effect.
   */
  public void WlessUpdate() 
  {
      try
      {
       ICP.CheckErrorStatus();   
      }
      catch(ICP_Exception ex) {
    	  OptionDialog.ok(ex.getError());
      }
	  
  }  
  
}
