package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.plaf.metal.MetalProgressBarUI;

public class WlessTabNew extends JPanel  {
  /**
   * Index into BelveVia_MainFrame.DevVector shared by every instance of this tab; it must hold a
   * valid index before any handler runs, and the initial -1 is not one.
   */
  static int localdevID=-1;
  
  SiteSurveyDlg    SSD;
  WMMDlg           WMM;
  
  Frame            LocalParent;
  JComboBox jComboBoxSelIface = new JComboBox();
  JCheckBox jCheckBoxInactWDS = new JCheckBox();
  JCheckBox jCheckBoxInact = new JCheckBox();
  JFormattedTextField jTextFieldACLMAC1;
  JComboBox jComboBoxTxPower = new JComboBox();
  JList jListACL = new JList();
  JCheckBox jCheckBoxOverride = new JCheckBox();
  JComboBox jComboBoxTxPowerDBM = new JComboBox();
  
  

  void jButtonTest1_actionPerformed(ActionEvent e) {
    NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    byte[] BufferSized=new byte[2];
    int CC=1;
    // country code, high byte first
    BufferSized[1]=(byte) (CC & 0x00ff);
    // With CC=1 the buffer is {0x00, 0x01}; bits above 0xffff are dropped.
    BufferSized[0]=(byte) ((int) (CC & 0xff00)>>>8);
    
    ICP_Header Head=new ICP_Header();
    Head.cmdID=ICP_IDs.SetCountryCode;
    // The payload size goes low byte first, the opposite of the country code: a 2-byte buffer
    // gives sizeOfPayload {0x02, 0x00}.
    Head.sizeOfPayload[0]= (byte) (BufferSized.length & 0x000000ff);
    Head.sizeOfPayload[1]= (byte) (((int)(BufferSized.length & 0x0000ff00))>>>8);
    // Assigned before CommitCommand and replaces any handler left by an earlier command.
    NetSets.CommProt.updater = new SwingUpdater() {
      @Override
	public void update() {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
         }
        catch (ICP_Exception ex) {
           // An error ending in "?" is a question for the user; any other error is reported as a
           // failure.
           if (ex.getError().endsWith("?"))
           { int result=OptionDialog.yesno(ex.getError());
             // 0 is the yes answer; any other answer drops the change with no further status
             // update.
             if (result==0) // yes
           {           NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    // The retry rebuilds the request as 3 bytes, so its size header reads {0x03, 0x00}.
    byte[] BufferSized=new byte[3];
    int CC=1;
    BufferSized[1]=(byte) (CC & 0x00ff);
    BufferSized[0]=(byte) ((int) (CC & 0xff00)>>>8);
    // trailing 0xff confirms the request
    BufferSized[2]=(byte) 0xff;
    
    ICP_Header Head=new ICP_Header();
    Head.cmdID=ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0]= (byte) (BufferSized.length & 0x000000ff);
    Head.sizeOfPayload[1]= (byte) (((int)(BufferSized.length & 0x0000ff00))>>>8);
             if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) {
              return;
             }
           }
           }
           
           else
           { AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
          OptionDialog.ok(ex.getError()); 
           }
        }

      }
    };
    // A null result means the command was not sent, so the pending status is not shown.
    if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }
  /**
   * Same flow as jButtonTest1_actionPerformed with country code 2, giving the buffer {0x00, 0x02}.
   */
  void jButtonTest2_actionPerformed(ActionEvent e) {
    NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    byte[] BufferSized=new byte[2];
    int CC=2;
    BufferSized[1]=(byte) (CC & 0x00ff);
    BufferSized[0]=(byte) ((int) (CC & 0xff00)>>>8);
    
    ICP_Header Head=new ICP_Header();
    Head.cmdID=ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0]= (byte) (BufferSized.length & 0x000000ff);
    Head.sizeOfPayload[1]= (byte) (((int)(BufferSized.length & 0x0000ff00))>>>8);
    NetSets.CommProt.updater = new SwingUpdater() {
      @Override
	public void update() {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
         }
        catch (ICP_Exception ex) {
           if (ex.getError().endsWith("?"))
           { int result=OptionDialog.yesno(ex.getError());
             if (result==0) // yes
           {           NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    byte[] BufferSized=new byte[3];
    int CC=2;
    BufferSized[1]=(byte) (CC & 0x00ff);
    BufferSized[0]=(byte) ((int) (CC & 0xff00)>>>8);
    BufferSized[2]=(byte) 0xff;
    
    ICP_Header Head=new ICP_Header();
    Head.cmdID=ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0]= (byte) (BufferSized.length & 0x000000ff);
    Head.sizeOfPayload[1]= (byte) (((int)(BufferSized.length & 0x0000ff00))>>>8);
             if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) {
              return;
             }
           }
           }
           
           else
           { AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
          OptionDialog.ok(ex.getError()); 
           }
        }

      }
    };
    if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }
  
  
  /**
   * MAC_Int and MAC_String are parallel lists that must grow together, so that a row picked in
   * jListACL names the same entry in each.
   */
  void jButtonAddACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    NetIface SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    String newACL= (String) jTextFieldACLMAC1.getText();
    int[] newACL_int=new int[6];
    ParseUtil.FormHexToMatrInt(newACL, newACL_int, 6);

        AP_WlessAdv AdvSets=SelIface.WlessAdv;
        OpMode opModeSetts=AdvSets.AP_OpMode;
              opModeSetts.ACL_AP.MAC_Int.add(newACL_int);
              opModeSetts.ACL_AP.MAC_String.add(newACL);
              jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
  }

  void jButtonRemoveACL_actionPerformed(ActionEvent e) {
    
    // -1 means no row is selected, so nothing is removed.
    int selIndex=jListACL.getSelectedIndex();
    if (selIndex<0)
      return;
    
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    NetIface SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    AP_WlessAdv AdvSets=SelIface.WlessAdv;
    OpMode opModeSetts=AdvSets.AP_OpMode;
    // Removing the same index from both lists keeps them aligned.
    opModeSetts.ACL_AP.MAC_Int.remove(selIndex);
    opModeSetts.ACL_AP.MAC_String.remove(selIndex);
    
    jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    
  }
  void jButtonExtractACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    NetIface SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    AP_WlessAdv AdvSets=SelIface.WlessAdv;
    OpMode opModeSetts=AdvSets.AP_OpMode;
    JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    // The chooser opens in the last directory used for ACL files and remembers the new one on
    // approval.
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();
      String FilePath=new String();
      FilePath=file.getAbsolutePath();
      // The check is case-sensitive, so "list.aclf" is saved as "list.aclf.ACLF".
      if (file.getName().endsWith(".ACLF")==false)
    FilePath=FilePath+".ACLF";
ACL.ExtractToFile(FilePath, opModeSetts.ACL_AP.MAC_String);
    }
  }
  
  void jButtonAppendACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    NetIface SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    
    AP_WlessAdv AdvSets=SelIface.WlessAdv;
    OpMode opModeSetts=AdvSets.AP_OpMode;
  JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      DIR_PATHS.ACL_PATH	 = fc.getCurrentDirectory().getPath();
      // Loaded entries go into both parallel lists before the view is refreshed from the string
      // list.
      ACL.LoadFromFile(file.getAbsolutePath(), opModeSetts.ACL_AP.MAC_String, opModeSetts.ACL_AP.MAC_Int);
    jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    
    }
  }
  
  /**
   * Stores the checkbox state in the selected interface's settings; does nothing when no interface
   * matches the selected name.
   */
  void jCheckBoxInact_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface=null;
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface==null)
      return;
    if (jCheckBoxInact.isSelected())
    {
    SelIface.WlessAdv.AP_OpMode.InactEnable=true;  
    }
    else
      SelIface.WlessAdv.AP_OpMode.InactEnable=false;
  }
  
  void jCheckBoxInactWDS_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface=null;
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
        if (SelIface==null)
      return;
    if (jCheckBoxInactWDS.isSelected())
      SelIface.WlessAdv.AP_OpMode.InactEnable=true;
    else
      SelIface.WlessAdv.AP_OpMode.InactEnable=false;
  }
  void jButtonWMMAdv_actionPerformed(ActionEvent e) {
    try
    {
    Dimension dlgSize = WMM.getPreferredSize();
    Dimension frmSize = LocalParent.getSize();
    Point loc = LocalParent.getLocation();
    // Centres the dialog over the parent frame: a 400-pixel dialog over an 800-pixel frame at
    // x=100 lands at x=300.
    WMM.setLocation(((frmSize.width - dlgSize.width) / 2) + loc.x, ((frmSize.height - dlgSize.height) / 2) + loc.y);
    // Modal, so show() blocks until the dialog is closed.
    WMM.setModal(true);
    WMM.pack();
    RoutingSNMPFuncs RSF=new RoutingSNMPFuncs();
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface=RSF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
    WMM.setFields(SelIface.WlessAdv.AP_radio);
    WMM.show();  
    }
    catch (Exception ex)
    {
      // Any exception from the lookup or the dialog is logged and mailed rather than passed to the
      // event thread.
      WlessLogger.LogAndMail(ex);
    }
  }
  
  /**
   * Fills the transmit power choices for the configured vendor; only mainBox is cleared first.
   */
  public void configureTxPower(JComboBox mainBox,JComboBox secondBox)
  {
    mainBox.removeAllItems();
    if (IkarusStaticConf.VENDOR==8)
    {
    for (int i=1;i<=30;i++)
    {
      mainBox.addItem(Integer.toString(i));
    }
    }
    else if (IkarusStaticConf.VENDOR==21)
    {
    for (int i=1;i<=20;i++)
    {
      mainBox.addItem(Integer.toString(i));
    }
    }
    else
    {
      // Other vendors get 5 to 30 in steps of 5 (six entries) in mainBox and 10 to 24 (fifteen
      // entries) in secondBox.
      for (int i=5;i<=30;i+=5)
      {
        mainBox.addItem(Integer.toString(i));
      }
      for (int i=10;i<=24;i++)
      {
        secondBox.addItem(Integer.toString(i));
      }
    }
  }
  
  /**
   * For vendors 4, 3, 8 and 21 the checkbox changes nothing; for the rest, exactly one of the two
   * power boxes is enabled.
   */
  void jCheckBoxOverride_actionPerformed(ActionEvent e) {
    if (IkarusStaticConf.VENDOR==4)
      return;
    if (IkarusStaticConf.VENDOR==3)
      return;
    if (IkarusStaticConf.VENDOR==8)
      return;
    if (IkarusStaticConf.VENDOR==21)
      return;
    if (this.jCheckBoxOverride.isSelected())
    {
      jComboBoxTxPower.setEnabled(false);
      jComboBoxTxPowerDBM.setEnabled(true);
    }
    else
    {
      jComboBoxTxPowerDBM.setEnabled(false);
      jComboBoxTxPower.setEnabled(true);
    }
    
  }
  
  void jButtonSiteSurveyADHOC_actionPerformed(ActionEvent e) {
    
  }
   /**
    * matches() is a whole-string regex match, so each dot matches any character; any other name
    * maps to 1, the same as "802.11 A".
    */
   public int getInsPairIndex(String Phys)
   {
     int ret=1;
     if (Phys.matches("802.11 A"))
       ret=1;
     else
       if (Phys.matches("802.11 B"))
         ret=2;
       else if (Phys.matches("802.11 B-G")) 
         ret=3;
     return ret;
  }
  
   /**
    * Inverse of getInsPairIndex; any number outside 1 to 3 maps to "802.11 A".
    */
   public String setInsPairIndex(int Phys)
   {
     String ret="802.11 A";
       if (Phys==1)
         ret= "802.11 A";
       else if (Phys==2)
         ret="802.11 B";
       else if (Phys==3)
         ret="802.11 B-G";
     return ret;
   }
  
  void jButtonResetCard_actionPerformed(ActionEvent e) {
    try
    {
      String SelectedIfaceName= new String();
      SelectedIfaceName = (String) this.jComboBoxSelIface.getSelectedItem();
      NetSettings NetSets = new NetSettings();
      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

      NetIface SelIface = null;
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      System.err.println("SelIface is " + SelectedIfaceName);
      // Returns without sending when the name matches no interface.
      if (SelIface == null) {
        System.err.println("SelIface is null");
        return;
      }
      NetSets.CommProt.updater = new SwingUpdater() {
        @Override
		public void update() {
          try {
            ICP.CheckErrorStatus();
            AP_TabbedPane.UpdateStatusBar("Card Reset succeded", false);
          }
          catch (ICP_Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Card Reset failed", false);
          }
        }
      };
      // interface name as a fixed 16-byte field
      char[] Iface = SelectedIfaceName.toCharArray();
      byte[] IfaceByte = new byte[16];
      // Each char is cut to its low 8 bits, and bytes past the name stay 0: "wlan0" fills 5 bytes
      // followed by 11 zeros.
      for (int i = 0; i < Iface.length; i++) {
        IfaceByte[i] = (byte) Iface[i];
      }
      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.CardReset;
      // A 16-byte buffer gives sizeOfPayload {0x10, 0x00}.
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x000000ff);
      Head.sizeOfPayload[1] = (byte) (( (IfaceByte.length & 0x0000ff00) >>>8)) ;
      if (NetSets.CommProt.CommitCommand(IfaceByte, Head)==null) {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Resetting selected card", true);
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
    
    
  }
  
  
  
  public class ColoredProgressBarUI extends MetalProgressBarUI {
    public ColoredProgressBarUI() {}
  }
  
  class WlessTabNew_jComboBoxKeyMgmtMode_actionAdapter implements ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jComboBoxKeyMgmtMode_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxKeyMgmtMode_actionPerformed(e);
    }
  }

  
    class WlessTabNew_jButtonBestChannel_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonBestChannel_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonBestChannel_actionPerformed(e);
    }
  }

  class WlessTabNew_jComboBoxPairwiseChiper_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;

    WlessTabNew_jComboBoxPairwiseChiper_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxPairwiseChiper_actionPerformed(e);
    }
  }

  class WlessTabNew_jToggleButtonFreq_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;

    WlessTabNew_jToggleButtonFreq_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jToggleButtonFreq_actionPerformed(e);
    }
  }

  class WlessTabNew_jButtonSubmitCC_actionAdapter implements ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonSubmitCC_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitCC_actionPerformed(e);
    }
  }

  class WlessTabNew_jButtonUploadServerCert_actionAdapter implements ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonUploadServerCert_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonUploadServerCert_actionPerformed(e);
    }
  }

  class WlessTabNew_jButtonUploadClientCert_actionAdapter implements ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonUploadClientCert_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonUploadClientCert_actionPerformed(e);
    }
  }

  class WlessTabNew_jButtonAssocListAP_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonAssocListAP_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonAssocListAP_actionPerformed(e);
    }
  }

  /**
   * Static, so the timestamp comparison spans every instance of this tab.
   */
  public static long previousMess=0;
  public static boolean doubleEvent=false;
  class Wl_jButtonRSSIUpdate_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;
    Wl_jButtonRSSIUpdate_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      // flag an event that carries the same timestamp as the previous one
      if (previousMess==e.getWhen())
        doubleEvent=true;
      else
        doubleEvent=false;
      
      // getWhen is in milliseconds, so two events within the same millisecond count as a double.
      previousMess=e.getWhen();
      adaptee.jButtonRSSIUpdate_actionPerformed(e);
    }
  }
  
  
  class WlSiteSurvey_jButtonContRefresh_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;

    WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      // Refreshes only while the continuous-refresh toggle is on; other events are ignored.
      if (adaptee.SSD.jToggleSurveyRefr.isSelected())
      {
        adaptee.SurveyRefresh_actionPerformed(e);
        
      }
    }
  }

  class WlAssocStations_jButtonCommands_actionAdapter implements ActionListener {
    WlessTabNew adaptee;

    WlAssocStations_jButtonCommands_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      // Forwards the Commands button to jButtonSetAlias_actionPerformed.
      adaptee.jButtonSetAlias_actionPerformed(e);
    }
  }

  
  class WlAssocStations_jButtonExpand_actionAdapter implements ActionListener {
    WlessTabNew adaptee;

    WlAssocStations_jButtonExpand_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonExpand_actionPerformed(e);
    }
  }
  
  

}
