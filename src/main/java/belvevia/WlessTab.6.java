package belvevia;
import java.awt.event.ActionEvent;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Wireless settings tab for the device at localdevID. Each request installs a new updater on that
 * device's CommProt, replacing whatever updater was set before.
 */
public class WlessTab extends JPanel {

    /**GENERIC COMPONENTS**/
    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxOpMode = new JComboBox();
    /**WDS**/
    JTextField jTextFieldSSIDWDS = new JTextField();
    JTextField jTextFieldInactivityWDS = new JTextField();
    JCheckBox jCheckBoxInactWDS = new JCheckBox();
    /*AP*/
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
    JTextField jTextFieldFrag;
    JTextField jTextFieldRTS;
    JComboBox jComboBoxChannel = new JComboBox();
    JComboBox jComboBoxPhysical = new JComboBox();
    JFormattedTextField jTextFieldWep2Masked;
    JFormattedTextField jTextFieldWep3Masked;
    JFormattedTextField jTextFieldWep1Masked;
    JFormattedTextField jTextFieldWep4Masked;
    JFormattedTextField jTextFieldACLMAC1;

    /*CLIENT*/
    JTextField jTextFieldDist = new JTextField();
    JCheckBox jCheckBoxDiversity = new JCheckBox();
    JComboBox jComboBox1 = new JComboBox();
    JTextField jTextFieldClState = new JTextField();
    JProgressBar jProgressBarLink = new JProgressBar();
    JTextField jTextFieldPrefSSID = new JTextField();
    JProgressBar jProgressBarRSSI = new JProgressBar();
    JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();

    /*ADAPTIVE*/
    JTextField jTextFieldAdpState = new JTextField();
    JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
    JTextField jTextFieldPrefSSIDAdp = new JTextField();
    JProgressBar jProgressBarRSSIAdp = new JProgressBar();
    JProgressBar jProgressBarLinkAdp = new JProgressBar();
    /*REPEATER*/
    JProgressBar jProgressBarLinkRep = new JProgressBar();
    JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
    JTextField jTextFieldRepState = new JTextField();
    JTextField jTextFieldPrefSSIDRep = new JTextField();
    JProgressBar jProgressBarRSSIRep = new JProgressBar();
    /*LEAP COMPONENTS*/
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
    /*BOTTOM*/
    JComboBox jComboBoxCountryCode = new JComboBox();
    JToggleButton jToggleButtonFreq = new JToggleButton();
    
    /**
     * Index into BelveVia_MainFrame.DevVector for the device this tab works on. It must hold a
     * valid index before any request is made. At -1 the get throws, and the exception is only
     * logged.
     */
    static int localdevID=-1;
    JCheckBox jCheckBoxStealth = new JCheckBox();
    JCheckBox jCheckHideESSID = new JCheckBox();
    JCheckBox jCheckBoxW2W = new JCheckBox();
       JCheckBox jCheckHideESSID1 = new JCheckBox();
    JCheckBox jCheckBoxW2W1= new JCheckBox();
    JCheckBox jCheckBoxStealth1 = new JCheckBox();
       JCheckBox jCheckHideESSID2 = new JCheckBox();
    JCheckBox jCheckBoxW2W2= new JCheckBox();
    JCheckBox jCheckBoxStealth2 = new JCheckBox();
    JCheckBox jCheckBoxFFEnable = new JCheckBox();
    JCheckBox jCheckBoxBurstEn = new JCheckBox();
    JCheckBox jCheckBoxWMM = new JCheckBox();
    
   
    
     JCheckBox jCheckBoxPreamble = new JCheckBox();

    /**
     * Changing the physical mode rebuilds the channel list from the new index, the selected
     * interface name and the frequency toggle, then rebuilds the rate list for the same index.
     */
    void jComboBoxPhysical_actionPerformed(ActionEvent e) {
        try {
            WlessFuncs.transformChannelCombo(
                    jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());

            transformRateCombo(jComboBoxPhysical.getSelectedIndex());
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /*
     * Resets the wireless fields, requests the device's country code and, once it arrives, loads the interfaces.
     */
    public void GetCountryCodeInfo() {
        try {
            // Fields are cleared before the request, so values from an earlier load do not remain
            // while the reply is pending or if it fails.
            ResetAdvWless();
            SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            RoutingSNMPFuncs SNMPFuncs = new RoutingSNMPFuncs();
            NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            // The updater is in place before the command is committed. On reply it checks the
            // error status, fills the country combo, then calls GetIfaces, so interfaces load only
            // after the country code is retrieved. On an ICP_Exception only the status bar is
            // updated and GetIfaces is not called.
            NetSets.CommProt.updater = new SwingUpdater() {

                @Override
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        WlessFuncs WF = new WlessFuncs();
                        WF.ParseGetCC(jComboBoxCountryCode);
                        // "ALL" forces the frequency toggle on and locks it
                        if (((String) jComboBoxCountryCode.getSelectedItem()).matches("ALL")) {
                            jToggleButtonFreq.setSelected(true);
                            jToggleButtonFreq.setEnabled(false);
                        } else {
                            jToggleButtonFreq.setEnabled(true);
                        }

                        GetIfaces();

                    } catch (ICP_Exception ex) {
                        AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed", false);
                    }

                }
            };

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetCountryCode;
            if (NetSets.CommProt.CommitCommand(null, Head) == null) {
                return;
            }

            AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration", true);
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /*
     * Requests the advanced wireless settings of the selected device and refreshes the combo on reply.
     */
    public void GetAdvWless() {
        try {
            SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            RoutingSNMPFuncs SNMPFuncs = new RoutingSNMPFuncs();
            NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            NetSets.CommProt.updater = new SwingUpdater() {

                @Override
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        WlessFuncs WF = new WlessFuncs();
                        WF.ParseGetAdvWless();

                        UpdateWlessCombo();
                        AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieved succesfully", false);

                    } catch (ICP_Exception ex) {
                        AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieval failed", false);
                    }

                }
            };

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetWless;
            if (NetSets.CommProt.CommitCommand(null, Head) == null) {
                return;
            }
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Refresh starts at the country code, whose reply leads on to loading the interfaces.
     */
    void jButtonSubmitRefresh_actionPerformed(ActionEvent e) {
        try {
            GetCountryCodeInfo();
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Finds the selected interface, saves the form into it and sends a SetWless frame. Any
     * exception is logged through LogAndMail, and the steps after it do not run.
     */
    public void Submit() {
        NetIface SelIface = new NetIface();
        NetSettings NetSets = new NetSettings();

        try {

            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            // DiscardPoll is set before any check, so it stays set even when the method returns
            // early below.
            AP_TabbedPane.DiscardPoll = localdevID;
            String SelectedIfaceName = "";

            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            boolean found = false;
            if (SelectedIfaceName == null) {
                return;
            }

            // Look for the selected name among the interfaces and their slave interfaces
            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                // The selected name is used as a regular expression and must match the whole
                // interface name. Names containing regex characters such as "." compare as a
                // pattern, not literally.
                if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface) NetSets.Ifaces.get(i);
                    found = true;
                    break;
                } else {
                    // A top-level interface is checked before its slaves. This inner loop does not
                    // stop at a match, so when several slaves match, the last one wins. The outer
                    // loop then stops at the first interface that had any match.
                    for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                        if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                            SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                            found = true;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
            if (!found) {
                return;
            }

            // SaveWlessSetts runs before the mode fields below read PreferredBSSID and ESSID from
            // SelIface, and before the frame is built.
            SaveWlessSetts(SelIface);
            // Indexes 1, 2 and 3 refresh the client, adaptive and repeater fields, with link and
            // RSSI bars set to 0. Any other index leaves these fields as they are.
            if (jComboBoxOpMode.getSelectedIndex() == 1) {
                jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldClState.setText("");
                jProgressBarLink.setValue(0);
                jProgressBarRSSI.setValue(0);
                jProgressBarLink.setString("%");
                jProgressBarRSSI.setString("%");
            } else if (jComboBoxOpMode.getSelectedIndex() == 2) {
                jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldAdpState.setText("");
                jProgressBarLinkAdp.setValue(0);
                jProgressBarRSSIAdp.setValue(0);
                jProgressBarLinkAdp.setString("%");
                jProgressBarRSSIAdp.setString("dbm");
            } else if (jComboBoxOpMode.getSelectedIndex() == 3) {
                jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldRepState.setText("");
                jProgressBarLinkRep.setValue(0);
                jProgressBarRSSIRep.setValue(0);
                jProgressBarLinkRep.setString("%");
                jProgressBarRSSIRep.setString("dbm");
            }
            RoutingSNMPFuncs SNMPFunc = new RoutingSNMPFuncs();
            char[] Buffer = new char[12000];
            WlessFuncs WF = new WlessFuncs();
            int BuffSize = WF.BuildAdvWlessFrame(Buffer, jComboBoxSelIface);

            byte[] BufferSized = new byte[BuffSize];
            // Each char is cut to its low 8 bits, so only values 0 to 255 survive. BuffSize must
            // not exceed 12000, or reading Buffer throws. The exception is then logged and nothing
            // is sent.
            for (int k = 0; k < BuffSize; k++) {
                BufferSized[k] = (byte) Buffer[k];
            }
            ICP_Header Head = new ICP_Header();

            Head.cmdID = ICP_IDs.SetWless;
            // Payload size, low byte first
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xff00) >>> 8);
            NetSets.CommProt.updater = new SwingUpdater() {

                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
                    }

                }
            };
            // A null from CommitCommand ends the method without the "Setting" status message.
            if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
            }
            AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Runs the same steps as Submit.
     */
    void jButtonSubmitWless_actionPerformed(ActionEvent e) {
        NetIface SelIface = new NetIface();
        NetSettings NetSets = new NetSettings();

        try {

            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            AP_TabbedPane.DiscardPoll = localdevID;
            String SelectedIfaceName = "";

            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            boolean found = false;
            if (SelectedIfaceName == null) {
                return;
            }

            // Look for the selected name among the interfaces and their slave interfaces
            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface) NetSets.Ifaces.get(i);
                    found = true;
                    break;
                } else {
                    for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                        if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                            SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                            found = true;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
            if (!found) {
                return;
            }

            SaveWlessSetts(SelIface);
            if (jComboBoxOpMode.getSelectedIndex() == 1) {

                jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldClState.setText("");
                jProgressBarLink.setValue(0);
                jProgressBarRSSI.setValue(0);
                jProgressBarLink.setString("%");
                jProgressBarRSSI.setString("%");
            } else if (jComboBoxOpMode.getSelectedIndex() == 2) {
                jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldAdpState.setText("");
                jProgressBarLinkAdp.setValue(0);
                jProgressBarRSSIAdp.setValue(0);
                jProgressBarLinkAdp.setString("%");
                jProgressBarRSSIAdp.setString("dbm");
            } else if (jComboBoxOpMode.getSelectedIndex() == 3) {
                jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldRepState.setText("");
                jProgressBarLinkRep.setValue(0);
                jProgressBarRSSIRep.setValue(0);
                jProgressBarLinkRep.setString("%");
                jProgressBarRSSIRep.setString("dbm");
            }

            RoutingSNMPFuncs SNMPFunc = new RoutingSNMPFuncs();
            char[] Buffer = new char[12000];
            WlessFuncs WF = new WlessFuncs();
            int BuffSize = WF.BuildAdvWlessFrame(Buffer, jComboBoxSelIface);

            byte[] BufferSized = new byte[BuffSize];
            for (int k = 0; k < BuffSize; k++) {
                BufferSized[k] = (byte) Buffer[k];
            }

            ICP_Header Head = new ICP_Header();

            Head.cmdID = ICP_IDs.SetWless;
            // Payload size, low byte first
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xff00) >>> 8);
            NetSets.CommProt.updater = new SwingUpdater() {

                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
                    }

                }
            };
            if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
            }
            AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);

        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Requires the JFormattedTextFields declared without an initializer (WEP, WDS, ACL) to exist
     * already. Also requires jComboBox1, jComboBoxKeyMgmtMode and jComboBoxPairwiseChiper to hold
     * at least one item, since setSelectedIndex(0) on an empty combo throws. Otherwise the
     * exception is logged and the fields after the failing step keep their old values.
     */
    void ResetAdvWless() {
        try {
            CountryCodes CC = new CountryCodes();
            CC.PopulateCC_Combo(jComboBoxCountryCode);

            jCheckBoxDiversity.setSelected(false);
            jCheckBoxPreamble.setSelected(false);


             jComboBox1.setSelectedIndex(0);
            jTextFieldWep1Masked.setValue("");
            jTextFieldWep2Masked.setValue("");
            jTextFieldWep3Masked.setValue("");
            jTextFieldWep4Masked.setValue("");
            jComboBoxKeyMgmtMode.setSelectedIndex(0);
            jComboBoxPairwiseChiper.setSelectedIndex(0);
            jPasswordFieldPassPhrase.setText("");
            jTextFieldEAPIdentity.setText("");
            jTextFieldPCKPasswd.setText("");
            new Integer(0);

            jTextFieldServerIP1.setText("");
            jTextFieldServerIP2.setText("");
            jTextFieldServerIP3.setText("");
            jTextFieldServerIP4.setText("");
            jTextFieldServerPort.setText("");
            jTextFieldServerSecret.setText("");
            jTextFieldRTS.setText("");
            jTextFieldFrag.setText("");
            jTextFieldDist.setText("");
            jCheckBoxBurstEn.setSelected(false);
            jCheckBoxFFEnable.setSelected(false);
            jCheckBoxWMM.setSelected(false);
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
            jTextFieldDist.setText("");
            jCheckBoxBurstEn.setSelected(false);
            jCheckBoxFFEnable.setSelected(false);
            jCheckBoxWMM.setSelected(false);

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
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }


    }
}
