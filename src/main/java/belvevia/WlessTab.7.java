package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class WlessTab extends JPanel
{
  // Tab Panels

  JTabbedPane jTabbedPane2 = new JTabbedPane();
  SiteSurveyDlg SSD;
  WMMDlg WMM;
  SiteSurveyAlign SSDAlign;
  AssocStationsDlg ASD;
  Frame LocalParent;
  CertProgDlg FWProg;

  JButton jButtonSubmitWless = new JButton();
  JButton jButtonSubmitRefresh = new JButton();

  JComboBox jComboBoxAuthMethod = new JComboBox();
  JComboBox jComboBoxTxPower = new JComboBox();
  JTextField jTextFieldClState = new JTextField();
  JProgressBar jProgressBarLink = new JProgressBar();
  

  class WlSiteSurvey_jButtonConnect_actionAdapter implements ActionListener
  {
    WlessTab adaptee;

    WlSiteSurvey_jButtonConnect_actionAdapter(WlessTab adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.SurveyConnect_actionPerformed(e);
    }
  }

  class WlSiteSurvey_jButtonRefresh_actionAdapter implements ActionListener
  {
    WlessTab adaptee;

    WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTab adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.SurveyRefresh_actionPerformed(e);
    }
  }

  class WlSiteSurvey_jButtonAlign_actionAdapter implements ActionListener
  {
    WlessTab adaptee;

    WlSiteSurvey_jButtonAlign_actionAdapter(WlessTab adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.SurveyAlign_actionPerformed(e);
    }
  }

  // Survey Align Dlg

  class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements ActionListener
  {
    WlessTab adaptee;

    WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTab adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.SurveyQuit_actionPerformed(e);
    }
  }

  // Association stations Dlg

  class WlAssocStations_jButtonRefresh_actionAdapter implements ActionListener
  {
    WlessTab adaptee;

    WlAssocStations_jButtonRefresh_actionAdapter(WlessTab adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.AssocStationsRefresh_actionPerformed(e);
    }
  }
  class WlAssocStations_jButtonExpand_actionAdapter implements ActionListener
    {
      WlessTab adaptee;

      WlAssocStations_jButtonExpand_actionAdapter(WlessTab adaptee)
      {
        this.adaptee = adaptee;
      }

      public void actionPerformed(ActionEvent e)
      {
        adaptee.jButtonExpand_actionPerformed(e);
      }
    }
  class WlAssocStations_jButtonCommands_actionAdapter implements ActionListener
  {
    WlessTab adaptee;

    WlAssocStations_jButtonCommands_actionAdapter(WlessTab adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.jButtonSetAlias_actionPerformed(e);
    }
  }

  class WlSiteSurvey_jButtonContRefresh_actionAdapter implements ActionListener
 {
   WlessTab adaptee;

   WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTab adaptee)
   {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
       // Selecting the toggle starts continuous refresh with one request. Clearing it sends
       // nothing, and WlUpdateSurvey stops re-requesting.
       if (adaptee.SSD.jToggleSurveyRefr.isSelected())
        adaptee.SurveyRefresh_actionPerformed(e);
   }
 }

  class jButtonCancelFileTransfer_actionAdapter implements ActionListener
  {
    WlessTab adaptee;

    jButtonCancelFileTransfer_actionAdapter(WlessTab adaptee)
    {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
      adaptee.FWProg.cancel();
    }
  }

  JComboBox jComboBoxSelIface = new JComboBox();

  JComboBox jComboBoxOpMode = new JComboBox();

  /**
   * Static, so every instance shares one device index. It starts at -1, which is no valid
   * DevVector index, so it must be set before any handler that reads it runs. Some methods read
   * AP_TabbedPane.localdevID instead, so the two must name the same device.
   */
  static int localdevID = -1;
  
  public void resetTxPower(){
      jComboBoxTxPower.removeAllItems();
      
      // String.matches treats the argument as a regular expression and must match the whole
      // version string. Firmware 1.0.0 and 1.0.1 get a 5..30 list in steps of 5; all other
      // firmware gets 1..6.
      if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")||
              ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
        jComboBoxTxPower.addItem("5");
        jComboBoxTxPower.addItem("10");
        jComboBoxTxPower.addItem("15");
        jComboBoxTxPower.addItem("20");
        jComboBoxTxPower.addItem("25");
        jComboBoxTxPower.addItem("30");
      }
      else{
        jComboBoxTxPower.addItem("1");
        jComboBoxTxPower.addItem("2");
        jComboBoxTxPower.addItem("3");
        jComboBoxTxPower.addItem("4");
        jComboBoxTxPower.addItem("5");
        jComboBoxTxPower.addItem("6");
      }
  }
  
  /**
   * Tab indexes are 0 for NONE, 1 for WEP and 3 for WPA. Tab 2 is never changed here. Any other
   * selection leaves the tabs as they are.
   */
  void jComboBoxAuthMethod_actionPerformed(ActionEvent e)
  {
    if(((String)jComboBoxAuthMethod.getSelectedItem()).matches("NONE"))
    {
      jTabbedPane2.setSelectedIndex(0);
      jTabbedPane2.setEnabledAt(0,true);
      jTabbedPane2.setEnabledAt(1,false);
      jTabbedPane2.setEnabledAt(3,false);
    }
    else if(((String)jComboBoxAuthMethod.getSelectedItem()).matches("WEP"))
    {
      jTabbedPane2.setSelectedIndex(1);
      jTabbedPane2.setEnabledAt(0,false);
      jTabbedPane2.setEnabledAt(1,true);
      jTabbedPane2.setEnabledAt(3,false);
    }
    else if(((String)jComboBoxAuthMethod.getSelectedItem()).matches("WPA"))
    {
      jTabbedPane2.setSelectedIndex(3);
      jTabbedPane2.setEnabledAt(0,false);
      jTabbedPane2.setEnabledAt(1,false);
      jTabbedPane2.setEnabledAt(3,true);
    }
  }

  public void WlUpdateSurvey(ArrayList SurveyResults)
  {
    // The order of checks matters. An active alignment takes all results and keeps polling. A
    // pending alignment exit is sent next. Only then does the survey table get the results.
    if(SSDAlign.ALIGNED)
    {
      SSDAlign.UpdateAlignEntries(SurveyResults); 
      // Each result triggers the next request, so polling goes on until ALIGNED or the refresh
      // toggle is cleared.
      SendSurveyRefresh();
    }
    else if(SSDAlign.PEND_EXIT)              
        ExitAlign();
    else if(SSD.jToggleSurveyRefr.isSelected()){                    
            SSD.MergeSurveyTable(SurveyResults);
      SendSurveyRefresh();
    }
    else{
      SSD.MergeSurveyTable(SurveyResults);
      // The refresh button is re-enabled only on the one-shot path. During continuous refresh it
      // is left as it is.
      SSD.jButtonRefresh.setEnabled(true);
    }
  }

  public void WlUpdateAssocList(ArrayList AssocResults)
  {
    ASD.UpdateAssocListTable(AssocResults);
  }

  /**
   * Unrecognised names are ignored.
   */
  public void ActivButts(String butts)
  {
    if(butts.matches("SURVEY"))
    {
      SSD.jButtonRefresh.setEnabled(true);
    }
    else if(butts.matches("ASSOC_LIST"))
    {
      // nothing to enable for the association list
    }
    else if(butts.matches("WLESS"))
    {
      jButtonSubmitRefresh.setEnabled(true);
      jButtonSubmitWless.setEnabled(true);
    }
  }

  /**
   * This must run before any handler here, because they all dereference the dialogs it creates.
   * Calling it again creates new dialogs with fresh listeners.
   */
  public void SetWlessParents(Frame Parent)
  {
    LocalParent = Parent;
    SSD = new SiteSurveyDlg(Parent);
    SSDAlign = new SiteSurveyAlign(Parent);
    ASD = new AssocStationsDlg(Parent);
    WMM = new WMMDlg(Parent);
    // The radio fields go into the selected interface before the dialog closes and Submit runs. An
    // unknown interface name throws here.
    WMM.jButtonSubmit.addActionListener(new ActionListener()
            {
                      public void actionPerformed(ActionEvent e){
                          {
                            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
                            String SelectedIfaceName = new String();
                            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
                            NetIface SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);
                            WMM.GetFields(SelIface.WlessAdv.AP_radio);
                            WMM.cancel();
                            Submit();
                          }
                      }
                      });
    
   
    
    ASD.AssocListTable.addMouseListener(new MouseAdapter()
        {                   
           public void mouseClicked(MouseEvent e) 
           {
               if( e.getClickCount() == 2 )
               {
               }
           }	  

        });
    FWProg = new CertProgDlg(Parent);
    FWProg.jButtonCancel.addActionListener(new jButtonCancelFileTransfer_actionAdapter(this));
    SSD.jButtonConnect.addActionListener(new WlSiteSurvey_jButtonConnect_actionAdapter(this));
    SSD.jButtonRefresh.addActionListener(new WlSiteSurvey_jButtonRefresh_actionAdapter(this));
     SSD.jToggleSurveyRefr.addActionListener(new WlSiteSurvey_jButtonContRefresh_actionAdapter(this));
    SSD.jButtonAlign.addActionListener(new WlSiteSurvey_jButtonAlign_actionAdapter(this));
    SSDAlign.jButtonQuit.addActionListener(new WlSiteSurveyAlign_jButtonQuit_actionAdapter(this));
    ASD.jButtonRefresh.addActionListener(new WlAssocStations_jButtonRefresh_actionAdapter(this));
    ASD.jButtonSetAlias.addActionListener(new WlAssocStations_jButtonCommands_actionAdapter(this));
    ASD.jToggleButtonExpand.addActionListener(new WlAssocStations_jButtonExpand_actionAdapter(this));
  }
  
  // Wireless Site Survey actions
  // Survey Table

  void jButtonSiteSurvey_actionPerformed(ActionEvent e)
  {
    // The dialog is modal, so show() blocks until it closes. Table clearing, the first refresh
    // request and the Connect state must all be set up before it.
    try
    {
      Dimension dlgSize = SSD.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      // This centres the dialog on the parent. For example, a frame 800 wide at x=100 with a
      // dialog 400 wide gives x = (800-400)/2+100 = 300.
      SSD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      SSD.setModal(true);
      SSD.pack();
      SSD.ClearTable();
      SSD.jButtonRefresh.doClick(1);

      String SelectedIfaceName = new String();

         NetSettings NetSets = new NetSettings();
         // If the device lookup fails, the method returns without showing the dialog. The table
         // has already been cleared and a refresh requested.
         try{
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
         }
         catch(Exception ex)
         {
             return;
         }
         
         NetIface SelIface = null;
         RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
         SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
         // If no interface has this name, the next dereference throws, the outer catch logs it,
         // and the dialog is not shown.
         SelIface = RSF.GetIfByName(localdevID,SelectedIfaceName);

         // connecting from the survey is not offered in op modes 3 and 10
         int mode = SelIface.WlessAdv.AP_OpMode.OpModeType_int;
         if(mode == 3 || mode == 10) 
            SSD.jButtonConnect.setEnabled(false);
         else 
            SSD.jButtonConnect.setEnabled(true);
         
        SSD.show();
    }
    catch(Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }

  void SurveyConnect_actionPerformed(ActionEvent e)
  {
      String SelectedIfaceName = new String();
      try
      {

          SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
          NetIface SelIface = null;
          RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
          SelIface = RTF.GetIfByName(localdevID,SelectedIfaceName);
          if(SelIface == null) return;

          int APSelected = SSD.SurveyTable.getSelectedRow();
          if (APSelected < 0)
          {
              OptionDialog.ok("Select an AP to connect");
              return;
          }
          String ESSID = null;
          String PrefBSSID = null;
          int SelRow = -1;
          Vector Row = new Vector();
          SelRow = SSD.SurveyTable.getSelectedRow();

          if (SelRow == -1)
          {
              return;
          }
          ESSID = (String)SSD.SSM.getValueAt(SelRow,0);
          PrefBSSID = (String)SSD.SSM.getValueAt(SelRow,1);


          // Select ESSID and BSSID
          SelIface.WlessAdv.AP_OpMode.ESSID = ESSID;
          SelIface.WlessAdv.AP_OpMode.PreferredBSSID = PrefBSSID;
              // The op-mode index decides which field set shows the chosen AP: 1 for the plain
              // fields, 2 for Adp, and 3 for Rep. Any other index only stores ESSID and BSSID in
              // AP_OpMode.
              if(jComboBoxOpMode.getSelectedIndex()==1)
          {
              jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
              jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);

              // Link state, link and RSSI bars are reset so values from the previous AP are not
              // shown.
              jTextFieldClState.setText("");
              jProgressBarLink.setValue(0);
              jProgressBarRSSI.setValue(0);
              jProgressBarLink.setString("%");
              jProgressBarRSSI.setString("dbm");
          }
              else if (jComboBoxOpMode.getSelectedIndex() == 2)
              {
          jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
          jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);

          jTextFieldAdpState.setText("");
          jProgressBarLinkAdp.setValue(0);
          jProgressBarRSSIAdp.setValue(0);
          jProgressBarLinkAdp.setString("%");
          jProgressBarRSSIAdp.setString("dbm");
              }
              
               else if (jComboBoxOpMode.getSelectedIndex() == 3)
              {
          jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
          jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);

          jTextFieldRepState.setText("");
          jProgressBarLinkRep.setValue(0);
          jProgressBarRSSIRep.setValue(0);
          jProgressBarLinkRep.setString("%");
          jProgressBarRSSIRep.setString("dbm");
              }
              
              

          // The survey dialog is closed before the settings are submitted.
          SSD.cancel();

          //Submit settings
          jButtonSubmitWless.doClick(1);

      }
      catch (Exception ex)
      {
        WlessLogger.LogAndMail(ex);
      }
  }

  // WL Survey Align Dlg

  void SurveyQuit_actionPerformed(ActionEvent e)
  {
      SSD.jButtonRefresh.setEnabled(true);
      String SelectedIfaceName = new String();
    SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    NetIface SelIface = null;

    boolean found = false;
    // Top-level interfaces are searched first, then each one's slaves. Among one master's slaves
    // the last match wins. Names are used as regular expressions.
    for(int i=0;i<NetSets.Ifaces.size();i++)
    {
      if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
      {
        SelIface = (NetIface)NetSets.Ifaces.get(i);
        found = true;
        break;
      }
      for(int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
      {
        if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
        {
          SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
          found = true;
        }
      }
      if(found) break;
    }
    // If the interface is not found, the alignment dialog is left open with its entries intact.
    if(!found)
    {
      SSD.jButtonRefresh.setEnabled(true);
      return;
    }

    SSDAlign.ClearEntries();
    SSDAlign.cancel();
  }

  public void ExitAlign()
  {
    String SelectedIfaceName = new String();
    SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID,SelectedIfaceName);
    if(SelIface == null) return;

    // The count is taken first because the size shrinks with each remove(0). The loop empties the
    // list.
    int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
    for(int i=0;i<numOfEntries;i++)
      SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);

    char[] Iface = SelectedIfaceName.toCharArray();

    byte[] AlignData = null;
    String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
    // The payload length depends on firmware: 18 bytes when WRAP_120 holds, 19 otherwise.
    if(ParseUtil.WRAP_120(FW)) AlignData = new byte[18];
    else AlignData = new byte[19];

    // Each char is cut to its low 8 bits. A name longer than the buffer throws, and no caller here
    // catches it.
    for(int i=0;i<Iface.length;i++)
      AlignData[i] = (byte)Iface[i];

    // Byte 17 is written after the name copy, so it is always 0, even if the name reached that
    // far. In the 19-byte form, byte 18 stays 0 from array creation.
    AlignData[17] = (byte)(0);

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SurveyAlign;

    // The payload size goes low byte first. For example, 18 gives {0x12, 0x00} and 19 gives {0x13,
    // 0x00}.
    Head.sizeOfPayload[0] = (byte)(AlignData.length & 0xff);
    Head.sizeOfPayload[1] = (byte)((AlignData.length & 0xff00) >>> 8);
    // The updater is installed before CommitCommand, so this command's reply is handled by this
    // code.
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          ICP.CheckErrorStatus();
          // PEND_EXIT is cleared only on success. On an error it stays set, so the next survey
          // result calls ExitAlign again.
          SSDAlign.PEND_EXIT = false;
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment disable failed",false);
        }
      }
    };

    if(NetSets.CommProt.CommitCommand(AlignData,Head) == null)
    {
      return;
    }
  }

  // Wless Assoc. Stations actions

  void AssocStationsRefresh_actionPerformed(ActionEvent e)
  {    
    try
    {   
        ASD.ClearTable();

        String SelectedIfaceName = new String();
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetIface SelIface = null;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(localdevID,SelectedIfaceName);
        if(SelIface == null) return;

        int numOfEntries = SelIface.WlessAdv.AP_OpMode.AssocList.size();
        for(int i=0;i<numOfEntries;i++)
        SelIface.WlessAdv.AP_OpMode.AssocList.remove(0);

        // The reply parser is chosen by firmware: 1.0.0 and 1.0.1 use ParseAssocList, and all
        // others use ParseAssocList_102.
        NetSets.CommProt.updater = new SwingUpdater()
        {
          public void update()
          {
            try
            {
              ICP.CheckErrorStatus();

              try
              {
                  NetDevice netDev = (NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID));
                  
                  
                if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")||
              ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
                ParseAssocList();
                
              }
                else
                ParseAssocList_102();
                
                AP_TabbedPane.UpdateStatusBar("Association list retrieved succesfully",false);
              }
              catch (ICP_Exception ex)
              {
                AP_TabbedPane.UpdateStatusBar("Association list retrieval failed",false);
              }
            }
            catch (ICP_Exception ex)
            {
              AP_TabbedPane.UpdateStatusBar("Association list retrieval failed",false);
            }
          }
        };
        char[] Iface = SelectedIfaceName.toCharArray();

        // This is a fixed 16-byte name field; unused bytes stay 0. A longer name throws, and the
        // outer catch logs it. For example, 16 gives payload size {0x10, 0x00}.
        byte[] IfaceByte = new byte[16];
        for(int i = 0; i< Iface.length; i++)
          IfaceByte[i] = (byte)Iface[i];

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.AssocList;
        Head.sizeOfPayload[0] = (byte)(IfaceByte.length & 0xff);
        Head.sizeOfPayload[1] = (byte)((IfaceByte.length & 0xff00) >>> 8);

        // A null result means the command was not committed, so no "Retrieving" status is shown.
        if(NetSets.CommProt.CommitCommand(IfaceByte,Head) == null)
          return;
        AP_TabbedPane.UpdateStatusBar("Retrieving Association list",true);
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }
  
  /**
   * Cell sizes follow the stored association list, which AssocStationsRefresh_actionPerformed
   * empties before each request.
   */
  void jButtonExpand_actionPerformed(ActionEvent e)
  {
     RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
     NetIface SelIface = RTF.GetIfByName(localdevID,(String)jComboBoxSelIface.getSelectedItem());
     ASD.ResizeCells(SelIface.WlessAdv.AP_OpMode.AssocList);
  }
}
