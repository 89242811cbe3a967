package belvevia;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class WlessTabZinwell extends JPanel {

 /**
  * This is static, so every instance shares one device index. It stays -1 until SetWlessParents
  * copies AP_TabbedPane.localdevID.
  */
 static int localdevID = -1;
  SiteSurveyDlg SSD;
  SiteSurveyAlign SSDAlign;
  AssocStationsDlg ASD;


  Frame LocalParent;

  CertProgDlg FWProg;


  //Setup Panel
  JComboBox jComboBoxSelIface = new JComboBox();
  JComboBox jComboBoxOpMode = new JComboBox();
  JTextField jTextFieldSSIDWDS = new JTextField();
  JTextField jTextFieldInactivityWDS = new JTextField();
  JCheckBox jCheckBoxInactWDS = new JCheckBox();
  JTextField jTextFieldBeacon = new JTextField();
  JCheckBox jCheckBoxInact = new JCheckBox();
  JTextField jTextFieldInactivity = new JTextField();
  JTextField jTextFieldSSID = new JTextField();
  JFormattedTextField jTextFieldWDS7;
  JFormattedTextField jTextFieldWDS1;
  JFormattedTextField jTextFieldWDS6;
  JFormattedTextField jTextFieldWDS9;
  JFormattedTextField jTextFieldWDS5;
  JFormattedTextField jTextFieldWDS2;
  JFormattedTextField jTextFieldWDS4;
  JFormattedTextField jTextFieldWDS3;
  JFormattedTextField jTextFieldWDS8;
  JFormattedTextField jTextFieldWDS10;
  JCheckBox jCheckBoxRTSEnable = new JCheckBox();
  JTextField jTextFieldFrag = new JTextField();
  JCheckBox jCheckBoxFragEnable = new JCheckBox();
  JTextField jTextFieldRTS = new JTextField();
  JComboBox jComboBoxChannel = new JComboBox();
  JComboBox jComboBoxPhysical = new JComboBox();
  JComboBox jComboBoxAuthMethod = new JComboBox();
  JTabbedPane jTabbedPane2 = new JTabbedPane();

  JFormattedTextField jTextFieldWep2Masked;
  JFormattedTextField jTextFieldWep3Masked;
  JFormattedTextField jTextFieldWep1Masked;
  JFormattedTextField jTextFieldWep4Masked;
  JFormattedTextField jTextFieldACLMAC1;

  JProgressBar jProgressBarLink = new JProgressBar();
  JTextField jTextFieldPrefSSID = new JTextField();
  JProgressBar jProgressBarRSSI = new JProgressBar();
  JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
  JTextField jTextFieldAdpState = new JTextField();

  JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
  JTextField jTextFieldPrefSSIDAdp = new JTextField();
  JProgressBar jProgressBarRSSIAdp = new JProgressBar();
  JProgressBar jProgressBarLinkAdp = new JProgressBar();
  JProgressBar jProgressBarLinkRep = new JProgressBar();
  JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
  JTextField jTextFieldRepState = new JTextField();
  JTextField jTextFieldPrefSSIDRep = new JTextField();
  JProgressBar jProgressBarRSSIRep = new JProgressBar();
  JButton jButtonSubmitWless = new JButton();
  JButton jButtonSubmitRefresh = new JButton();

  JComboBox jComboBoxKeyMgmtMode = new JComboBox();
  JComboBox jComboBoxPairwiseChiper = new JComboBox();
  JPasswordField jPasswordFieldPassPhrase = new JPasswordField();
  JTextField jTextFieldServerIP1 = new JTextField();
  JTextField jTextFieldServerIP3 = new JTextField();
  JTextField jTextFieldServerSecret = new JTextField();
  JTextField jTextFieldPCKPasswd = new JTextField();
  JTextField jTextFieldEAPIdentity = new JTextField();
  JTextField jTextFieldServerPort = new JTextField();
  JTextField jTextFieldServerIP2 = new JTextField();
  JTextField jTextFieldServerIP4 = new JTextField();
  JComboBox jComboBoxCountryCode = new JComboBox();
  JToggleButton jToggleButtonFreq = new JToggleButton();
  JCheckBox jCheckBoxStealth = new JCheckBox();
  JCheckBox jCheckHideESSID = new JCheckBox();
  JCheckBox jCheckBoxW2W = new JCheckBox();

  JCheckBox jCheckHideESSID1 = new JCheckBox();
  JCheckBox jCheckBoxW2W1 = new JCheckBox();
  JCheckBox jCheckBoxStealth1 = new JCheckBox();

  JCheckBox jCheckHideESSID2 = new JCheckBox();
  JCheckBox jCheckBoxW2W2 = new JCheckBox();
  JCheckBox jCheckBoxStealth2 = new JCheckBox();


  JComboBox jComboBoxTxPower = new JComboBox();



  /**
   * The channel list is rebuilt first, from the selected physical index, the interface and the
   * frequency toggle. The rate list is then rebuilt from the same index.
   */
  void jComboBoxPhysical_actionPerformed(ActionEvent e) {
   try{
    WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),jComboBoxChannel,jComboBoxPhysical,(String)jComboBoxSelIface.getSelectedItem(),jToggleButtonFreq.isSelected());
     
    
    transformRateCombo(jComboBoxPhysical.getSelectedIndex());
   }
   catch(Exception ex){
    WlessLogger.LogAndMail(ex);
   }
  }
  public void GetCountryCodeInfo(){
    try{

     // Fields and the country list are cleared before the request, so values from an earlier read
     // don't remain if this one fails.
     ResetAdvWless();

     SNMP_Settings SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;
      RoutingSNMPFuncs snmpRout = new RoutingSNMPFuncs();
      NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
      // On success the country list is parsed and then GetIfaces continues the read. On an ICP
      // error the chain stops at the status message.
      NetSets.CommProt.updater = new SwingUpdater(){
       public void update(){
         try{
          ICP.CheckErrorStatus();
          WlessFuncs WF = new WlessFuncs();
          WF.ParseGetCC(jComboBoxCountryCode);
          GetIfaces();
        }
        catch(ICP_Exception ex){
         AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed",false);
        }

       }

      };
      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.GetCountryCode;
      // A null result returns before the busy status is set.
      if(NetSets.CommProt.CommitCommand(null,Head) == null){ return;}
      
      AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration",true);
    
    }
    catch(Exception ex){
     WlessLogger.LogAndMail(ex);

    }

  }

  public void GetAdvWless(){
    try{

     SNMP_Settings SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;
      RoutingSNMPFuncs snmpRout = new RoutingSNMPFuncs();
      NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;

      NetSets.CommProt.updater = new SwingUpdater(){
       public void update(){
         try{
          ICP.CheckErrorStatus();
          WlessFuncs WF = new WlessFuncs();
          // Parsing comes before UpdateWlessCombo, which needs the parsed values.
          WF.ParseGetAdvWless();
          UpdateWlessCombo();
          
          AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieved succesfully",false);
          
        }
        catch(ICP_Exception ex){
          AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieval failed",false);
        }

       }

      };

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.GetWless;
      if(NetSets.CommProt.CommitCommand(null,Head) == null) return;
      

    }
    catch(Exception ex){
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * A refresh starts at the country code. Its reply handler then goes on to read the interfaces.
   */
  void jButtonSubmitRefresh_actionPerformed(ActionEvent e) {
   try{

    GetCountryCodeInfo();
     
   } catch (Exception ex ){
    WlessLogger.LogAndMail(ex);

   }

  }


  void jButtonSubmitWless_actionPerformed(ActionEvent e) {
   NetIface SelIface = new NetIface();

   NetSettings NetSets = new NetSettings();

   try{

     
    NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
    AP_TabbedPane.DiscardPoll = localdevID;

    String SelectedIfaceName = new String();
    SelectedIfaceName = (String)(jComboBoxSelIface.getSelectedItem());
    boolean found = false;
    if ( SelectedIfaceName == null ) return;

    for(int i=0;i<NetSets.Ifaces.size();i++){
      // matches() takes the selected name as a regular expression and needs the whole name to
      // match. The first top-level interface that matches wins outright. Otherwise its slaves are
      // searched, and the last matching slave of that parent is kept.
      if(!((NetIface)(NetSets.Ifaces.get(i))).IfaceName.matches(SelectedIfaceName)){
        for(int j=0;j<((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.size();j++){
          if(((NetIface)((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)){
           SelIface = (NetIface)(((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.get(j));
           found = true;
          }
        }
        if(found) break;
      }
      else {
       SelIface = (NetIface)(NetSets.Ifaces.get(i));
       found = true;
       break;
      }

    }

     // When no interface or slave matches, nothing is saved or sent.
     if(!found) return;
     SaveWlessSetts(SelIface);

     if(jComboBoxOpMode.getSelectedIndex() ==1){
       // SaveWlessSetts has just written the form into SelIface. The adapter status fields
       // therefore show the submitted BSSID and ESSID, with link and RSSI cleared.
       jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
       jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
       jTextFieldAdpState.setText("");
       jProgressBarLinkAdp.setValue(0);
       jProgressBarRSSIAdp.setValue(0);
       jProgressBarLinkAdp.setString("%");
       jProgressBarRSSIAdp.setString("dbm");
     }
     RoutingSNMPFuncs snmpRout = new RoutingSNMPFuncs();
     char[] Buffer = new char[12000];

     WlessFuncs WF = new WlessFuncs();
     int BuffSize = WF.BuildAdvWlessFrame(Buffer,jComboBoxSelIface);


     byte[]BufferSized = new byte[BuffSize];
     // Each char is narrowed to a byte, so only its low 8 bits reach the wire.
     for(int i =0;i<BuffSize;i++){ BufferSized[i]= (byte)Buffer[i];}

     ICP_Header Head = new ICP_Header();
     Head.cmdID = ICP_IDs.SetWless;
     // payload length, low byte first
     Head.sizeOfPayload[0] = (byte)(BuffSize & 0x00FF);
     // Only the low 16 bits of BuffSize are sent. For example, 300 bytes is 0x012C, so
     // sizeOfPayload[0] is 0x2C and [1] is 0x01. The 12000-char buffer keeps any count it can hold
     // below 0x10000.
     Head.sizeOfPayload[1] = (byte)((BuffSize & 0xFF00) >>> 8);



     // This updater reports the SetWless result. A device error is shown in a dialog as well as on
     // the status bar.
     NetSets.CommProt.updater = new SwingUpdater(){
      public void update(){
        try{
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully",false);
        }
        catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
            AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed",false);

        }



       }

     };

     // A null result ends here, so the busy status is shown only once the command has been
     // committed.
     if(NetSets.CommProt.CommitCommand(BufferSized,Head) == null ) return;
     AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration",true);
    


   }
   catch(Exception ex){ WlessLogger.LogAndMail(ex); }

  }

  /**
   * The masked WEP, WDS and ACL fields are declared without an initializer and must be assigned
   * before this runs. Otherwise the first setValue throws, the catch logs it, and every later
   * field keeps its old value.
   */
  void ResetAdvWless(){
   try{
    CountryCodes CC = new CountryCodes();
    CC.PopulateCC_Combo(jComboBoxCountryCode);

    jTextFieldWep1Masked.setValue("");
    jTextFieldWep2Masked.setValue("");
    jTextFieldWep3Masked.setValue("");
    jTextFieldWep4Masked.setValue("");

    // setSelectedIndex(0) throws on an empty combo, so these combos must already hold items.
    jComboBoxKeyMgmtMode.setSelectedIndex(0);
    jComboBoxPairwiseChiper.setSelectedIndex(0);
    jPasswordFieldPassPhrase.setText("");
    jTextFieldEAPIdentity.setText("");
    jTextFieldPCKPasswd.setText("");
    Integer temp = new Integer(0);

    jTextFieldServerIP1.setText("");
    jTextFieldServerIP2.setText("");
    jTextFieldServerIP3.setText("");
    jTextFieldServerIP4.setText("");
    jTextFieldServerPort.setText("");
    jTextFieldServerSecret.setText("");

    jComboBoxPhysical.setSelectedIndex(0);
    jCheckBoxRTSEnable.setSelected(false);
    jTextFieldRTS.setText("");
    jCheckBoxFragEnable.setSelected(false);
    jTextFieldFrag.setText("");
    jTextFieldSSID.setText("");
    jTextFieldBeacon.setText("");
    jTextFieldInactivity.setText("");
    jCheckBoxInact.setSelected(false);
    jTextFieldInactivityWDS.setText("");
    jCheckBoxInactWDS.setSelected(false);
    jCheckBoxStealth.setSelected(false);
    jCheckBoxStealth1.setSelected(false);
    jCheckBoxStealth2.setSelected(false);
    jCheckBoxW2W.setSelected(false);
    jCheckBoxW2W1.setSelected(false);
    jCheckBoxW2W2.setSelected(false);
    jCheckHideESSID.setSelected(false);
    jCheckHideESSID1.setSelected(false);
    jCheckHideESSID2.setSelected(false);

    jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
    jTextFieldAdpState.setText("");
    jTextFieldRepState.setText("");

    jTextFieldPrefBSSIDAdp.setValue("00:00:00:00:00:00");
    jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");
    jTextFieldPrefBSSID.setValue("00:00:00:00:00:00");

    jTextFieldPrefSSIDAdp.setText("");
    jTextFieldPrefSSIDRep.setText("");
    jTextFieldPrefSSID.setText("");

    jTextFieldSSIDWDS.setText("");

    jTextFieldWDS1.setValue("00:00:00:00:00:00");
    jTextFieldWDS2.setValue("00:00:00:00:00:00");
    jTextFieldWDS3.setValue("00:00:00:00:00:00");
    jTextFieldWDS4.setValue("00:00:00:00:00:00");
    jTextFieldWDS5.setValue("00:00:00:00:00:00");
    jTextFieldWDS6.setValue("00:00:00:00:00:00");
    jTextFieldWDS7.setValue("00:00:00:00:00:00");
    jTextFieldWDS8.setValue("00:00:00:00:00:00");
    jTextFieldWDS9.setValue("00:00:00:00:00:00");
    jTextFieldWDS10.setValue("00:00:00:00:00:00");

    jProgressBarLink.setValue(0);
    jProgressBarLinkRep.setValue(0);
    jProgressBarLinkAdp.setValue(0);

    jProgressBarRSSI.setValue(0);
    jProgressBarRSSIRep.setValue(0);
    jProgressBarRSSIAdp.setValue(0);

    jProgressBarLink.setString("%");
    jProgressBarLinkRep.setString("%");
    jProgressBarLinkAdp.setString("%");

    jProgressBarRSSI.setString("dbm");
    jProgressBarRSSIRep.setString("dbm");
    jProgressBarRSSIAdp.setString("dbm");
   }
   catch(Exception ex){ 
    WlessLogger.LogAndMail(ex);
   }

  }


  /**
   * This keys on AP_TabbedPane.localdevID, not on this class's copy. Firmware matching 1.0.0 or
   * 1.0.1 gets 5 to 30, and any other gets 1 to 6. Each '.' in the pattern matches any character.
   */
  public void resetTxPower(){
    jComboBoxTxPower.removeAllItems();
    if(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.FW_Version.matches("1.0.0") ||
        ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.FW_Version.matches("1.0.1")){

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
   * NONE enables only tab 0, and WEP only tab 1. WPA selects tab 3 and disables tabs 0 and 1. Any
   * other value leaves the tabs as they are.
   */
  void jComboBoxAuthMethod_actionPerformed(ActionEvent e) {
    if (((String)jComboBoxAuthMethod.getSelectedItem()).matches("NONE")){
     jTabbedPane2.setSelectedIndex(0);
     jTabbedPane2.setEnabledAt(0,true);
     jTabbedPane2.setEnabledAt(1,false);
    }
    else if (((String)jComboBoxAuthMethod.getSelectedItem()).matches("WEP")){
     jTabbedPane2.setSelectedIndex(1);
     jTabbedPane2.setEnabledAt(0,false);
     jTabbedPane2.setEnabledAt(1,true);
    }
    else if (((String)jComboBoxAuthMethod.getSelectedItem()).matches("WPA")){
     jTabbedPane2.setSelectedIndex(3);
     jTabbedPane2.setEnabledAt(0,false);
     jTabbedPane2.setEnabledAt(1,false);

    }

  }

  /**
   * Order decides the mode. Alignment takes precedence over a pending exit, which takes precedence
   * over continuous refresh. In both the align and continuous branches another survey is requested
   * for each reply. A single refresh only merges and re-enables its button.
   */
  public void WlUpdateSurvey(ArrayList SurveyResults){
    if(SSDAlign.ALIGNED){
       SSDAlign.UpdateAlignEntries(SurveyResults);
       SendSurveyRefresh();
    }
    else if(SSDAlign.PEND_EXIT){ ExitAlign();}
    else if (SSD.jToggleSurveyRefr.isSelected()){ 
       SSD.MergeSurveyTable(SurveyResults);
       SendSurveyRefresh();
    }
    else {
       SSD.MergeSurveyTable(SurveyResults);
       SSD.jButtonRefresh.setEnabled(true);
    }

  }
  public void WlUpdateAssocList(ArrayList AssocResults){
    ASD.UpdateAssocListTable(AssocResults);
  }

  /**
   * ASSOC_LIST and unknown names change no button.
   */
  public void ActivButts(String butts){
    if(butts.matches("SURVEY")){ SSD.jButtonRefresh.setEnabled(true); }
    else if (butts.matches("ASSOC_LIST")){ }
    else if (butts.matches("WLESS")){  jButtonSubmitRefresh.setEnabled(true);  jButtonSubmitWless.setEnabled(true);}
  }

  /**
   * This creates the dialogs that WlUpdateSurvey, WlUpdateAssocList and ActivButts dereference, so
   * it must run first. Calling it again builds new dialogs and listeners.
   */
  public void SetWlessParents(Frame Parent){
    localdevID = AP_TabbedPane.localdevID;
    LocalParent = Parent;
    SSD = new SiteSurveyDlg(Parent);
    SSDAlign = new SiteSurveyAlign(Parent);
    ASD = new AssocStationsDlg(Parent);
    ASD.AssocListTable.addMouseListener(new java.awt.event.MouseAdapter(){
       public void mouseClicked(MouseEvent e){
         if(e.getClickCount() ==2){
          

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


}
