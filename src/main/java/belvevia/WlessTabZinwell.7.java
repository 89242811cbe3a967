package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class WlessTabZinwell extends JPanel {

  /**
   * Static, so it is shared by every instance of this tab. It stays -1 until a device is chosen,
   * and DevVector.get(-1) throws.
   */
  static int localdevID = -1;

  JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();

  SiteSurveyDlg       SSD;
  SiteSurveyAlign     SSDAlign;
  AssocStationsDlg    ASD;
  Frame               LocalParent;


  JComboBox       jComboBoxSelIface = new JComboBox();
  JComboBox       jComboBoxOpMode = new JComboBox();
  JTextField      jTextFieldAdpState = new JTextField();
  JTextField      jTextFieldPrefSSIDAdp = new JTextField();
  JProgressBar    jProgressBarRSSIAdp = new JProgressBar();
  JProgressBar    jProgressBarLinkAdp = new JProgressBar();
  JButton         jButtonSubmitWless = new JButton();


  void jButtonSiteSurvey_actionPerformed(ActionEvent e)
  {
    try {
      // Center popup dlg
      Dimension dlgSize = SSD.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      // Centers the dialog on the parent. For example, a frame 800 wide at x=100 and a dialog 400
      // wide give x = (800-400)/2 + 100 = 300.
      SSD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);

      // Modality must be set before show(). show() comes last because a modal show blocks until
      // the dialog closes.
      SSD.setModal(true);
      SSD.pack();

      SSD.ClearTable();

      // Get survey list
      SSD.jButtonRefresh.doClick(1);

      String SelectedIfaceName = new String();
      NetSettings NetSets  = new NetSettings();
      try {
        // If the device lookup fails, the handler returns quietly after the refresh was already
        // clicked, and the dialog is never shown.
        NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;
      }
      catch (Exception ex) { return; }

      NetIface SelIface = null;

      RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();

      SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
      SelIface = RSF.GetIfByName(localdevID, SelectedIfaceName);
      int mode = SelIface.WlessAdv.AP_OpMode.OpModeType_int;
      if (mode == 3 || mode == 0xa)
        SSD.jButtonConnect.setEnabled(false);
      else
        SSD.jButtonConnect.setEnabled(true);

      SSD.show();

    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }

  }

  void SurveyConnect_actionPerformed(ActionEvent e) {

    String SelectedIfaceName = new String();
    try {

      SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

      NetIface SelIface = null;
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null)
        return;

      int APSelected = SSD.SurveyTable.getSelectedRow();

      if (APSelected < 0){
        OptionDialog.ok("Select an AP to connect");
        return;
      }

      String ESSID = null;
      String PrefBSSID = null;
      int SelRow = -1;
      Vector Entry = new Vector();
      SelRow = SSD.SurveyTable.getSelectedRow();
      if (SelRow == -1)
      {
        return;
      }

      // Survey table columns are 0 = ESSID, 1 = BSSID, 2 = channel.
      ESSID = (String) SSD.SSM.getValueAt(SelRow, 0);         // Get ESSID from table
      PrefBSSID = (String)SSD.SSM.getValueAt(SelRow, 1);      // Get BSSID from table

      SelIface.WlessAdv.AP_OpMode.ESSID = ESSID;
      SelIface.WlessAdv.AP_OpMode.PreferredBSSID = PrefBSSID;
      if (jComboBoxOpMode.getSelectedIndex() == 1) //if adp. mode
      {
        jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
        jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
        // The adapter status fields are reset because they described the previous link, not the
        // newly chosen AP.
        jTextFieldAdpState.setText("");
        jProgressBarLinkAdp.setValue(0);
        jProgressBarRSSIAdp.setValue(0);
        jProgressBarLinkAdp.setString("%");
        jProgressBarRSSIAdp.setString("dbm");
      }
      SSD.cancel();
      // The chosen ESSID and BSSID are already written into SelIface, so pressing Submit sends
      // them. The survey dialog is closed first.
      jButtonSubmitWless.doClick(1);
    }
    catch (Exception ex) {
        WlessLogger.LogAndMail(ex);
    }

  }

  void jButtonExpand_actionPerformed(ActionEvent e) {

    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    NetIface SelIface = RTF.GetIfByName(localdevID, (String)jComboBoxSelIface.getSelectedItem());

    ASD.ResizeCells(SelIface.WlessAdv.AP_OpMode.AssocList);

  }

  void AssocStationsRefresh_actionPerformed(ActionEvent e)
  {
    try {
      ASD.ClearTable();

      String SelectedIfaceName = new String();

      SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

      NetSettings NetSets  = new NetSettings();
      NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;

      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null)
        return;

      // The size is read once, and removing index 0 that many times empties the list before new
      // entries are parsed into it.
      int numOfEntries = SelIface.WlessAdv.AP_OpMode.AssocList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.AssocList.remove(0);
      }

      // The updater is set before CommitCommand so the reply to this command is handled here. It
      // overwrites whatever handler the previous command installed.
      NetSets.CommProt.updater = new SwingUpdater(){

        public void update(){
        try{
          ICP.CheckErrorStatus();
          try{
            NetDevice netDev  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) );
            // String.matches is a whole-string regex, so each '.' in these versions matches any
            // character. Only these two versions use the older association-list parser.
            if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0") || ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
              ParseAssocList();
            }else{
              ParseAssocList_102();
            }
            AP_TabbedPane.UpdateStatusBar("Association list retrieved succesfully",false);
          }catch(ICP_Exception ex){
            AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
          }
        }catch(ICP_Exception ex){
          AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
        }
        }
      };

      // The interface name goes one byte per char into a fixed 16-byte buffer, and unused bytes
      // stay zero. Chars above 0xFF lose their high byte. A name longer than 16 chars throws here,
      // and the outer catch logs it.
      char Iface[] =  SelectedIfaceName.toCharArray();
      byte IfaceByte[] = new byte[16];
      for (int i=0; i< Iface.length; i++){
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.AssocList;
      // The payload size is two bytes, low byte first. IfaceByte is always 16 bytes long, so this
      // gives sizeOfPayload = {16, 0}.
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xFF00) >>> 8);

      // A null result means the command was not committed, so the in-progress status is only shown
      // for commands actually sent.
      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null)
      {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Retrieving Association list",true);
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  void SurveyQuit_actionPerformed(ActionEvent e) {
    // return refresh button to normal mode
    SSD.jButtonRefresh.setEnabled(true);

    String SelectedIfaceName = new String();

    SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

    NetSettings NetSets  = new NetSettings();
    NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;

    NetIface SelIface = null;

    boolean found = false;
    int i, j;

    for (i=0; i<NetSets.Ifaces.size(); i++)
    {
      // The selected name is used as a regex against the whole interface name. Master interfaces
      // are checked before their slaves.
      if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
      {
        SelIface = (NetIface) NetSets.Ifaces.get(i);
        found = true;
        break;
      }
      else for (j=0; j< ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
      {
        // The inner loop does not break, so if several slaves match, the last one wins. The outer
        // loop stops once found is set.
        if( ((NetIface) (((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j))).
              IfaceName.matches(SelectedIfaceName) )
        {
          SelIface = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j));
          found = true;
        }
      }
      if (found) break;
    }

    // If no interface matches, only the refresh button is restored, and the alignment dialog is
    // left open.
    if(!found){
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

    NetSettings NetSets  = new NetSettings();
    NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;

    NetIface SelIface = null;

    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface == null)
      return;

    int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
    for (int i = 0; i < numOfEntries; i++) {
      SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
    }

    char Iface[] = SelectedIfaceName.toCharArray();
    byte AlignData[] = null;
    String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(
                            AP_TabbedPane.localdevID)).netSettings.FW_Version;
    // The payload length depends on firmware: 18 bytes for WRAP_120, 19 otherwise. The header size
    // below follows the array length, so it is {18, 0} or {19, 0}.
    if(ParseUtil.WRAP_120(FW))
    {
      AlignData = new byte[18];
    }
    else
    {
      AlignData = new byte[19];
    }
    for (int i = 0; i < Iface.length; i++) {
      AlignData[i] = (byte) Iface[i];
    }
    // A zero in byte 17 is the disable value. In the 19-byte layout byte 18 stays zero, so the
    // two-byte channel also reads as 0.
    AlignData[17] = 0;        // disable

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SurveyAlign;
    Head.sizeOfPayload[0] = (byte) (AlignData.length & 0x00FF);
    Head.sizeOfPayload[1] = (byte) ((AlignData.length & 0xFF00) >>> 8);

    NetSets.CommProt.updater = new SwingUpdater(){

      public void update(){
        try{
          ICP.CheckErrorStatus();
          // PEND_EXIT is cleared only when the device accepts the disable command. On error it
          // keeps its value.
          SSDAlign.PEND_EXIT = false;
        }catch(ICP_Exception ex){
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment disable failed",false);
        }
      }
    };


    if (NetSets.CommProt.CommitCommand(AlignData, Head) == null)
    {
      return;
    }


  }

  void SurveyAlign_actionPerformed(ActionEvent e) {

    int SelRow = SSD.SurveyTable.getSelectedRow();
    int channel = 0;
    if (SelRow >= 0)
    {
      String Channel = (String) SSD.SSM.getValueAt(SelRow, 2);        // Get channel from table
      Integer CheckChannel = new Integer(0);
      channel  = Integer.parseInt(Channel);

      // Start alignment dlg window
      SSDAlign.MAC = (String) SSD.SSM.getValueAt(SelRow, 1);
      SSDAlign.SetBSSvals((String) SSD.SSM.getValueAt(SelRow, 0),
                          (String) SSD.SSM.getValueAt(SelRow, 1),
                          (String) SSD.SSM.getValueAt(SelRow, 2));


      String SelectedIfaceName = new String();

      SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

      NetSettings NetSets  = new NetSettings();
      NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
          localdevID)).netSettings;

      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) return;

      int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      char Iface[] = SelectedIfaceName.toCharArray();
      byte AlignData[] = null;
      String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID )).netSettings.FW_Version;
      // The name fills the bytes before index 17, and index 17 onward holds the channel. Names
      // must be at most 17 chars so byte 17 is not overwritten by the name.
      if( ParseUtil.WRAP_120(FW))
      {
        AlignData = new byte[18];
        for (int i = 0; i < Iface.length; i++)
        {
          AlignData[i] = (byte) Iface[i];
        }
        // With WRAP_120 firmware the channel is a single byte, so values above 255 keep only their
        // low byte.
        AlignData[17] = (byte)channel;
      }
      else
      {
        AlignData = new byte[19];
        for (int i = 0; i < Iface.length; i++)
        {
          AlignData[i] = (byte) Iface[i];
        }
        // For other firmware the channel is two bytes, low byte first. Channel 36 gives {36, 0},
        // and 300 gives {44, 1}.
        AlignData[17] = (byte) (channel & 0x00FF);
        AlignData[18] = (byte) ((channel & 0xFF00) >>> 8);
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyAlign;
      Head.sizeOfPayload[0] = (byte) (AlignData.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((AlignData.length & 0xFF00) >>> 8);

      // This check returns before the updater is replaced and before anything is sent, so a
      // refused alignment leaves the protocol state unchanged.
      if (SSD.jToggleSurveyRefr.isSelected())
      {
        OptionDialog.ok("Continuous refresh must be disabled");
        return;
      }

      NetSets.CommProt.updater = new SwingUpdater(){

        public void update(){
        try{
          ICP.CheckErrorStatus();

          // Center popup dlg
          Dimension dlgSize = SSDAlign.getPreferredSize();
          Dimension frmSize = LocalParent.getSize();
          Point loc = LocalParent.getLocation();
          SSDAlign.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                              (frmSize.height - dlgSize.height) / 2 + loc.y);
          SSDAlign.setModal(true);
          SSDAlign.pack();

          SSDAlign.ClearEntries();

          SSD.ClearTable();
          SSDAlign.ALIGNED = true;
          // This runs inside the alignment reply handler and replaces CommProt.updater with the
          // survey-list handler. Any reply that arrives after this is parsed as a survey list.
          SendSurveyRefresh();

          AP_TabbedPane.UpdateStatusBar("Aligment Option set succesfully",false);
          SSDAlign.show();
        }catch(ICP_Exception ex){
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment Option set failed",false);
        }
        }
      };

      if (NetSets.CommProt.CommitCommand(AlignData, Head) == null)
      {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Setting Aligment Option",true);
    }
    else
    {
      OptionDialog.ok("Select a valid BSSID");
    }
  }

  public void SendSurveyRefresh()
  {
    try {

      String SelectedIfaceName = new String();

      SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

      NetSettings NetSets  = new NetSettings();
      NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;

      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) return;

      int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      NetSets.CommProt.updater = new SwingUpdater(){

        public void update(){
        try{
          ICP.CheckErrorStatus();
          try{
            ParseSurveyList();
            // With continuous refresh on, the status keeps its in-progress form after each list
            // arrives.
            if (SSD.jToggleSurveyRefr.isSelected())
              AP_TabbedPane.UpdateStatusBar("Continuous scanning", true);
            else
              AP_TabbedPane.UpdateStatusBar("",false);
          }catch(ICP_Exception ex){
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
          }
        }catch(ICP_Exception ex){
          AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
        }
        }
      };
      
      char Iface[] =  SelectedIfaceName.toCharArray();
      byte IfaceByte[] = new byte[16];
      for (int i=0; i< Iface.length; i++){
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyList;
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null)
      {
        return;
      }
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }


  }

  void SurveyRefresh_actionPerformed(ActionEvent e) {
    try {
      SSD.ClearTable();

      String SelectedIfaceName = new String();

      SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

      NetSettings NetSets  = new NetSettings();
      NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;

      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) return;

      int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      NetSets.CommProt.updater = new SwingUpdater(){

        public void update(){
        try{
          ICP.CheckErrorStatus();
          try{
            ParseSurveyList();
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieved succesfully",false);
          }catch(ICP_Exception ex){
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
          }
        }catch(ICP_Exception ex){
          AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
        }
        }
      };

      char Iface[] =  SelectedIfaceName.toCharArray();
      byte IfaceByte[] = new byte[16];
      for (int i=0; i< Iface.length; i++){
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyList;
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null)
      {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Retrieving Site Survey list",true);
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

}
