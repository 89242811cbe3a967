package belvevia;

import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Panel holding the virtual access point and advanced wireless settings
 * of a wireless interface.
 */
public class WlessTabVap extends JPanel {
    
    /**
     * These options are shown through CBL. Which ones appear depends on AIREZ.
     */
    JCheckBox CAth_Comp = new JCheckBox("Compression");
    JCheckBox CAth_Burst = new JCheckBox("Bursting");
    JCheckBox CAth_FF = new JCheckBox("Fast Frames");
    JCheckBox CAth_XR = new JCheckBox("XR (e\u03a7tended Range)");
    JCheckBox CAth_AR = new JCheckBox("AR");
    JCheckBox CAth_dotH = new JCheckBox("DFS - TPC (802.11h)");
    JCheckBox CAth_PureG = new JCheckBox("Pure G");
    CheckBoxList CBL = new CheckBoxList();
    /**
     * Static, so it is shared by every instance. It is -1 until set, and device lookups below need
     * it to index DevVector.
     */
    static int localdevID = -1;
    NetIface PrevSelIface = null;
    JComboBox jComboBoxSelIface = new JComboBox<>();
    JComboBox jComboBoxOpMode = new JComboBox<>();
    JTextField jTextFieldSSIDWDS = new JTextField();
    JTextField jTextFieldInactivityWDS = new JTextField();
    JTextField jTextFieldBeaconWDS = new JTextField();
    JCheckBox jCheckBoxInactWDS = new JCheckBox();
    JTextField jTextFieldBeacon = new JTextField();
    JCheckBox jCheckBoxInact = new JCheckBox();
    JTextField jTextFieldInactivity = new JTextField();
    JTextField jTextFieldSSID = new JTextField();
    JCheckBox jCheckBoxWDS2 = new JCheckBox();
    JFormattedTextField jTextFieldWDS7;
    JCheckBox jCheckBoxWDS4 = new JCheckBox();
    JCheckBox jCheckBoxWDS8 = new JCheckBox();
    JCheckBox jCheckBoxWDS3 = new JCheckBox();
    JCheckBox jCheckBoxWDS10 = new JCheckBox();
    JFormattedTextField jTextFieldWDS1;
    JCheckBox jCheckBoxWDS7 = new JCheckBox();
    JFormattedTextField jTextFieldWDS6;
    JFormattedTextField jTextFieldWDS9;
    JFormattedTextField jTextFieldWDS5;
    JFormattedTextField jTextFieldWDS2;
    JCheckBox jCheckBoxWDS6 = new JCheckBox();
    JFormattedTextField jTextFieldWDS4;
    JCheckBox jCheckBoxWDS1 = new JCheckBox();
    JCheckBox jCheckBoxWDS5 = new JCheckBox();
    JCheckBox jCheckBoxWDS9 = new JCheckBox();
    JFormattedTextField jTextFieldWDS3;
    JFormattedTextField jTextFieldWDS8;
    JFormattedTextField jTextFieldWDS10;
    JCheckBox jCheckBoxRTSEnable = new JCheckBox();
    JTextField jTextFieldFrag;
    JCheckBox jCheckBoxFragEnable = new JCheckBox();
    JComboBox jComboBoxTxRate = new JComboBox<>();
    JTextField jTextFieldRTS;
    JComboBox jComboBoxChannel = new JComboBox<>();
    JComboBox jComboBoxPhysical = new JComboBox<>();
    JComboBox jComboBoxAuthMethod = new JComboBox<>();
    JTabbedPane jTabbedPane2 = new JTabbedPane();
    JRadioButton jRadioButton4 = new JRadioButton();
    JFormattedTextField jTextFieldWep2Masked;
    JRadioButton jRadioButton1 = new JRadioButton();
    JFormattedTextField jTextFieldWep3Masked;
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JFormattedTextField jTextFieldWep1Masked;
    JComboBox jComboBoxWEPType = new JComboBox<>();
    JFormattedTextField jTextFieldWep4Masked;
    JCheckBox jCheckBoxACLEnable = new JCheckBox();
    JComboBox jComboBoxACL_Policy = new JComboBox<>();
    JFormattedTextField jTextFieldACLMAC1;
    JTextField jTextFieldDist = new JTextField();
    JCheckBox jCheckBoxDiversity = new JCheckBox();
    JComboBox jComboBoxTxPower = new JComboBox<>();
    JComboBox jComboBox1 = new JComboBox<>();
    JTextField jTextFieldClState = new JTextField();
    JTextField jTextFieldPrefSSID = new JTextField();
    JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
    JTextField jTextFieldAdpState = new JTextField();
    JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
    JTextField jTextFieldPrefSSIDAdp = new JTextField();
    JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
    JTextField jTextFieldRepState = new JTextField();
    JTextField jTextFieldPrefSSIDRep = new JTextField();
    JButton jButtonSiteSurveyAP = new JButton();
    JButton jButtonSiteSurveyWDS = new JButton();
    JLabel jLabelDisabled = new JLabel();
    JList jListACL = new JList<>();
    
    /**
     * Copies the settings of ParsedIface into the panel's widgets. internal is true when a new
     * interface was picked in the selector. When false, the name is added to the selector if
     * absent. When the interface changes, the widgets are first saved into the previous one.
     */
    void UpdateAdvWless (NetIface ParsedIface, boolean internal, boolean VAP_ENABLE) {
        AP_BasicSettings AP_BasPanel = null;
        /* Internal means a new Iface is selected */
        /* False means just update */
        if (internal) {
            // A disabled interface always shows the disabled note. An enabled one shows a note
            // only when its name contains "VAP", and otherwise the label is cleared.
            if (ParsedIface.status) {
                if (ParsedIface.IfaceName.indexOf("VAP") >= 0) {
                    jLabelDisabled.setText(ParsedIface.IfaceName +" Interface is Selected");
                    jLabelDisabled.repaint();
                }
                else {
                    jLabelDisabled.setText("");
                    jLabelDisabled.repaint();
                }
            }
            else {
                jLabelDisabled.setText(ParsedIface.IfaceName +" Interface is Disabled");
                jLabelDisabled.repaint();                
            }
        }
        
        // Returns before any save or load, leaving PrevSelIface unchanged.
        if (jComboBoxSelIface.getSelectedItem() == null) return;
        try {
                
            // Compared by reference, so reselecting the same object never saves. The save has to
            // run before any widget is overwritten, or edits made on the previous interface would
            // be lost. On the first call PrevSelIface is still null and is passed to
            // SaveWlessSetts as it is.
            if (internal && (PrevSelIface != ParsedIface)) {
                SaveWlessSetts(PrevSelIface);
                // Without VAP_ENABLE, the VAP combo returns to its first entry on every switch.
                if (VAP_ENABLE == false)
                    jComboBoxVAP.setSelectedIndex(0);
                // Only names starting with "VAP" fill the VAP MAC and enable box. The label check
                // above accepts "VAP" anywhere in the name.
                if (ParsedIface.IfaceName.startsWith("VAP")) {
                    try {
                        // If setting the MAC throws, an all-zero MAC is shown instead.
                        jFormattedTextFieldVAPMAC.setValue(ParsedIface.MACADDRESS);
                    } catch (Exception ex) {
                        jFormattedTextFieldVAPMAC.setValue("00:00:00:00:00:00");
                    }
                    OpModeGetIndex(jComboBoxOpMode);
                    jCheckBoxVAPEnable.setSelected(ParsedIface.status);
                }
                else {
                    jCheckBoxVAPEnable.setSelected(false);
                
                }
            }
            else if (VAP_ENABLE) {
                SaveWlessSetts(PrevSelIface);
            }

            AP_WlessAdv AdvSets = null;
            AdvSets = ParsedIface.WlessAdv;
            OpMode OpmodeSetts = AdvSets.AP_OpMode;
            jComboBoxOpMode.setSelectedItem(OpModeGetString(OpmodeSetts.OpModeType));
            // The index is read back from the combo, so it depends on the item order. Indices 1, 2
            // and 5 disable tab 2.
            int op = OpModeGetIndex(jComboBoxOpMode);
            if ((op == 1) || (op == 2) || (op == 5)) {
                jTabbedPane2.setEnabledAt(2, false);
            }
            else {
                jTabbedPane2.setEnabledAt(2, true);
            }
            // Site survey is unavailable for names starting with "wlan".
            if (ParsedIface.IfaceName.startsWith("wlan")) {
                jButtonSiteSurveyAP.setEnabled(false);
                jButtonSiteSurveyWDS.setEnabled(false);
            }
            else {
                jButtonSiteSurveyAP.setEnabled(true);
                jButtonSiteSurveyWDS.setEnabled(true);                
            }
            
            Encryption EncrSetts = AdvSets.AP_encryption;
            AP_Beacon BeaconSetts = AdvSets.AP_beacon;
            AP_Debug AP_dbg = AdvSets.AP_dbg;
            jComboWEPMode.setSelectedIndex(EncrSetts.WEP_Mode);
            // The WEP type combo is refilled on every call. Adding the first item selects it, so
            // "WEP-64" stays selected when the key size is none of 5, 8, 13 or 16.
            jComboBoxWEPType.removeAllItems();
            jComboBoxWEPType.addItem("WEP-64");
            jComboBoxWEPType.addItem("WEP-128");
            
            
            // SelectedKey 1 to 4 picks the radio button. Any other value selects key 1 and keeps
            // the default WEP type.
            switch (EncrSetts.SelectedKey) {
                case 1:
                    switch (EncrSetts.Key1Size) {
                        case 5 :
                        case 8 :
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                        default:
                            break;
                    }
                    jRadioButton1.setSelected(true);
                    break;
                case 2:
                    switch (EncrSetts.Key2Size) {
                        case 5 :
                        case 8 :
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            break;
                    }

                    jRadioButton2.setSelected(true);
                    break;
                case 3:
                    switch (EncrSetts.Key3Size) {
                        case 5 :
                        case 8 :
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            break;
                    }
                    jRadioButton3.setSelected(true);
                    break;
                case 4:
                    switch (EncrSetts.Key1Size) {
                        case 5 :
                        case 8 :
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            break;
                    }
                    jRadioButton4.setSelected(true);
                    break;
                default:
                    jRadioButton1.setSelected(true);
                    break;
            }
            
            jTextFieldWep1Masked.setValue(EncrSetts.Key1);
            jTextFieldWep2Masked.setValue(EncrSetts.Key2);
            jTextFieldWep3Masked.setValue(EncrSetts.Key3);
            jTextFieldWep4Masked.setValue(EncrSetts.Key4);
            
            jComboBoxAuthMethod.setSelectedItem(EncrSetts.EncryptionType);
            // Both values are 1-based: 1 selects the first item. A value of 0 gives index -1,
            // which clears the selection. A value past the last item throws and ends the whole
            // update.
            jComboBoxKeyMgmtMode.setSelectedIndex(EncrSetts.WPA.keymgmtMode-1);
            jComboBoxPairwiseChiper.setSelectedIndex(EncrSetts.WPA.SelectedCipher-1);
            jTextFieldEAPIdentity.setText(EncrSetts.WPA.EAP_Identity);
            jTextFieldPCKPasswd.setText(EncrSetts.WPA.PrivCertPasswd);
            
            // Only 1 selects WPA1; every other value selects WPA2.
            if(EncrSetts.WPA.WPAType ==1) {
                jRadioButtonWPA1.setSelected(true);
            }
            else {
                jRadioButtonWPA2.setSelected(true);
            }
            
            Integer myInteger = new Integer(0);
            // Each address array needs at least four elements, one per octet field.
            jTextFieldServerIP1.setText(Integer.toString(EncrSetts.WPA.ServerIP[0]));
            jTextFieldServerIP2.setText(Integer.toString(EncrSetts.WPA.ServerIP[1]));
            jTextFieldServerIP3.setText(Integer.toString(EncrSetts.WPA.ServerIP[2]));
            jTextFieldServerIP4.setText(Integer.toString(EncrSetts.WPA.ServerIP[3]));
            jTextFieldServerPort.setText(Integer.toString(EncrSetts.WPA.ServerPort));
            jTextFieldServerSecret.setText(EncrSetts.WPA.ServerSecret);
            
            jTextFieldServerIP1_Acct.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct[0]));
            jTextFieldServerIP2_Acct.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct[1]));
            jTextFieldServerIP3_Acct.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct[2]));
            jTextFieldServerIP4_Acct.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct[3]));
            jTextFieldServerPort_Acct.setText(Integer.toString(EncrSetts.WPA.ServerPort_Acct));
            jTextFieldServerSecretAcct.setText(EncrSetts.WPA.ServerSecret_Acct);
            
            jTextFieldServerIP1_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Auth2[0]));
            jTextFieldServerIP2_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Auth2[1]));
            jTextFieldServerIP3_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Auth2[2]));
            jTextFieldServerIP4_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Auth2[3]));
            jTextFieldServerPort_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerPort_Auth2));
            jTextFieldServerSecret_Auth2.setText(EncrSetts.WPA.ServerSecret_Auth2);  
            
            jTextFieldServerIP1_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct2[0]));
            jTextFieldServerIP2_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct2[1]));
            jTextFieldServerIP3_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct2[2]));
            jTextFieldServerIP4_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct2[3]));
            jTextFieldServerPort_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerPort_Acct2));
            jTextFieldServerSecret_Acct2.setText(EncrSetts.WPA.ServerSecret_Acct2);
                       
            jPasswordFieldPassPhrase.setText(EncrSetts.WPA.PassPhrase);
            AP_Radio RadioSetts = AdvSets.AP_radio;
            // Values above 90 hold an override power offset by 90: 107 selects "17" in the dBm
            // combo. If that selection throws, the override is switched off and the plain power
            // combo falls back to index 5.
            if (RadioSetts.TxPower_Value_int > 90) {
                jCheckBoxOverride.setSelected(true);
                try {jComboBoxTxPowerDBM.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int-90));
                } catch (Exception ex) {
                    jCheckBoxOverride.setSelected(false);
                    jComboBoxTxPower.setSelectedIndex(5);
                }
            }
            else {
                jCheckBoxOverride.setSelected(false);
                // The value is matched as a string. An item not in the list leaves the selection
                // unchanged.
                try {jComboBoxTxPower.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int));
                } catch (Exception ex) {
                    
                }
            }
            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);
            if (RadioSetts.DiversityEnabled == 1) {
                jCheckBoxDiversity.setSelected(true);
            }
            else {
                jCheckBoxDiversity.setSelected(false);
            }
            try {
                // An antenna index outside the combo throws and is ignored, keeping the previous
                // selection.
                jComboBox1.setSelectedIndex(RadioSetts.Antenna);
            } catch (Exception ex) {
                
            }

            // ForceSynch runs after the text is set in both branches. A disabled RTS clears the
            // field.
            if (RadioSetts.RTS_Enabled) {
                jCheckBoxRTSEnable.setSelected(true);
                jTextFieldRTS.setText(RadioSetts.RTS_Value);
                tasRTS.ForceSynch();
            }
            else {
                jCheckBoxRTSEnable.setSelected(false);
                jTextFieldRTS.setText("");
                tasRTS.ForceSynch();
            }

            // Same pattern as RTS: the field is cleared when fragmentation is off, and ForceSynch
            // follows the text change.
            if (RadioSetts.Fragmentation_Enabled) {
                jCheckBoxFragEnable.setSelected(true);
                jTextFieldFrag.setText(RadioSetts.Fragmentation_Value);
                tasFrag.ForceSynch();
            }
            else {
                jCheckBoxFragEnable.setSelected(false);
                jTextFieldFrag.setText("");
                tasFrag.ForceSynch();
            }

            /* Physical can be set as a value */
            if (IkarusStaticConf.AIREZ) {
                try
                {
                    jComboBoxPhysical.setSelectedItem(setInsPairIndex(RadioSetts.Physical_int));
                } catch (Exception ex){
                    ex.printStackTrace();
                    jComboBoxPhysical.setSelectedIndex(0);
    
                }
            }
            else
            {
                jComboBoxPhysical.setSelectedIndex(RadioSetts.Physical_int);
                
            }
                    
            Integer myInteger2 = new Integer(0);
            jTextFieldDist.setText(Integer.toString(RadioSetts.DistMetric_int));
            jCheckBoxWMM.setSelected(RadioSetts.Ath_WMM);
            
            // All seven checkboxes always receive their values. With AIREZ only Pure G is listed,
            // so the hidden ones keep values that are not shown. The list is rebuilt on every
            // call.
            Vector V = new Vector();

            CAth_Comp.setSelected(RadioSetts.Ath_Compression);
            CAth_Burst.setSelected(RadioSetts.Ath_Burst);
            CAth_FF.setSelected(RadioSetts.Ath_FF);
            CAth_XR.setSelected(RadioSetts.Ath_XR);
            CAth_AR.setSelected(RadioSetts.Ath_AR);
            CAth_dotH.setSelected(RadioSetts.Ath_dotH);
            CAth_PureG.setSelected(RadioSetts.Ath_PureG);
            if (IkarusStaticConf.AIREZ == false) {
                V.add(CAth_Comp);
                V.add(CAth_Burst);
                V.add(CAth_FF);
                V.add(CAth_XR);
                V.add(CAth_AR);
                V.add(CAth_dotH);
            }
            V.add(CAth_PureG);
            CBL.setListData(V);
            
            if (IkarusStaticConf.AIREZ)
            {
                // Rebuilds the channel combo from the physical mode read back from its combo, so
                // this must follow the physical selection. With AIREZ the item is turned back into
                // a mode number by getInsPairIndex.
                WlessFuncs.transformChannelCombo(getInsPairIndex((String) jComboBoxPhysical.getSelectedItem()), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
            }
            else
            {
                WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
            }
            ArrayList ChannelList = null;
            ArrayList FreqList = null;

            // The channel and frequency lists come from the device at localdevID, picked by
            // Physical_int. Value 0, and any value not listed, leave both lists null. The lookup
            // below then throws and is swallowed, so the channel selection stays as it was. In
            // modes 2 and 3, names starting with "wlan" use the fixed B lists instead of the
            // device's.
            switch (RadioSetts.Physical_int) {
                    case 0:
                        jComboBoxChannel.setEnabled(false);
                        break;
                    case 1:
                        ChannelList =
                               ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.A_Channel;
                        FreqList =
                                ((NetDevice)BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.A_Freq;
                        break;
                    case 2:
                    case 3:
                        if (ParsedIface.IfaceName.startsWith("wlan")) {
                            ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
                            FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                        }
                        else {
                            ChannelList =
                               ((NetDevice) BelveVia_MainFrame.
                                   DevVector.get(localdevID)).WlessCC.BG_Channel;
                            FreqList =
                                    ((NetDevice) BelveVia_MainFrame.
                                    DevVector.get(localdevID)).WlessCC.BG_Freq;
                        }
                        break;
                    case 4:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                              DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.TurboA_Freq;
                        break;
                    case 5:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                        break;
                    case 6:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B900_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B900_Freq;
                        break;
                    case 7:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B3_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B3_Freq;
                        break;
                    case 8:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B4_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B4_Freq;
                        break;
            }

            try {
                int Index = 0;
                String FW =
                        ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
                        netSettings.FW_Version;
                // The lists hold strings, so the number is converted before the search. WRAP_120
                // firmware matches by channel number, any other by frequency. A value not in the
                // list gives -1, which clears the combo selection.
                if (ParseUtil.WRAP_120(FW)) {
                    Index = ChannelList.indexOf(Integer.toString(RadioSetts.Channel_int));
                }
                else {
                    Index = FreqList.indexOf(Integer.toString(RadioSetts.Freq_int));
                }
                jComboBoxChannel.setSelectedIndex(Index);
            }
            catch (Exception ex) {
            }

            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);
            if (RadioSetts.DiversityEnabled == 1) {
                jCheckBoxDiversity.setSelected(true);
            }
            else {
                jCheckBoxDiversity.setSelected(false);
            }
            try {
                jComboBox1.setSelectedIndex(RadioSetts.Antenna);
            }
            catch (Exception ex) {
                
            }
            

            String TxRate = new String();
            // The bit rate is in bits per second and maps to the combo's Mbit/s text: 13500000
            // gives "13.5". Rates not listed leave TxRate empty.
            switch (RadioSetts.Bitrate_Value_int) {
                case 1000000:
                    TxRate = "1";
                    break;
                case 1500000:
                    TxRate = "1.5";
                    break;
                case 2000000:
                    TxRate = "2";
                    break;
                case 3000000:
                    TxRate = "3";
                    break;
                case 4500000:
                    TxRate = "4.5";
                    break;
                case 5000000:
                    TxRate = "5.5";
                    break;
                case 6000000:
                    TxRate = "6";
                    break;
                case 9000000:
                    TxRate = "9";
                    break;
                case 11000000:
                    TxRate = "11";
                    break;
                case 12000000:
                    TxRate = "12";
                    break;
                case 13500000:
                    TxRate = "13.5";
                    break;
                case 18000000:
                    TxRate = "18";
                    break;
                case 24000000:
                    TxRate = "24";
                    break;
                case 27000000:
                    TxRate = "27";
                    break;
                case 36000000:
                    TxRate = "36";
                    break;
                case 48000000:
                    TxRate = "48";
                    break;
                case 54000000:
                    TxRate = "54";
                    break;
            }
            // A rate that is not fixed always shows "Auto", whatever Bitrate_Value_int holds.
            if ( (RadioSetts.Bitrate_Fixed == false) ) {
                jComboBoxTxRate.setSelectedItem("Auto");
            }
            else {
                jComboBoxTxRate.setSelectedItem(TxRate);
            }

            
            /* Split for different modes */
            JTextField CurrentStateField = null;

            // Each mode fills only its own widgets. The other modes' widgets keep the values of
            // the previous interface. Polling, Stealth, W2W and HideESSID count as on only when
            // equal to 1.
            if (OpmodeSetts.OpModeType_int == 3) {     //AP
                jCheckBoxInact.setSelected(OpmodeSetts.InactEnable);
                jTextFieldInactivity.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMAP.setText( OpmodeSetts.DTIM_str);

                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingAP.setSelected(true);
                }
                else
                {
                    jCheckBoxPollingAP.setSelected(false);
                }

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth.setSelected(true);
                }
                else
                {
                    jCheckBoxStealth.setSelected(false);
                }

                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W.setSelected(true);
                }
                else
                {
                    jCheckBoxW2W.setSelected(false);
                }

                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID.setSelected(true);
                }
                else
                {
                    jCheckHideESSID.setSelected(false);
                }

                jTextFieldSSID.setText(OpmodeSetts.ESSID);
            }
            else

            if (OpmodeSetts.OpModeType_int == 2) {     //Client
                // Client, adaptive and repeater modes pick the field that shows the link state
                // below. Other modes leave every state field untouched.
                jTextFieldPrefSSID.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSID.setValue(OpmodeSetts.PreferredBSSID);
                CurrentStateField=jTextFieldClState;
                if (OpmodeSetts.Polling == 1) {
                        jCheckBoxPollingClient.setSelected(true);
                }
                else
                {
                    jCheckBoxPollingClient.setSelected(false);
                }
            }
            else

            if (OpmodeSetts.OpModeType_int == 9) {     //ADAPTIVE
                CurrentStateField=jTextFieldAdpState;
                jTextFieldPrefSSIDAdp.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSIDAdp.setValue(OpmodeSetts.PreferredBSSID);
                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingStation.setSelected(true);
                }
                else
                {
                    jCheckBoxPollingStation.setSelected(false);
                }
            }
            else

            if (OpmodeSetts.OpModeType_int == 10) {    //WDS AP
                // The inactivity field is shared with the repeater branch, but only this branch
                // sets the checkbox.
                jCheckBoxInactWDS.setSelected(OpmodeSetts.InactEnable);
                jTextFieldInactivityWDS.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMWDS.setText(OpmodeSetts.DTIM_str);
                jTextFieldBeaconWDS.setText(BeaconSetts.BeaconInterval);
                jTextFieldSSIDWDS.setText(OpmodeSetts.ESSID);

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth2.setSelected(true);
                }
                else
                {
                    jCheckBoxStealth2.setSelected(false);
                }

                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W2.setSelected(true);
                }
                else
                {
                    jCheckBoxW2W2.setSelected(false);
                }

                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID2.setSelected(true);
                }
                else
                {
                    jCheckHideESSID2.setSelected(false);
                }
            }
            else

            if (OpmodeSetts.OpModeType_int == 11) {    //WDS Repeater
                jTextFieldInactivityWDS.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMRep.setText( OpmodeSetts.DTIM_str);
                jTextFieldBeaconRep.setText(BeaconSetts.BeaconInterval);
                CurrentStateField=jTextFieldRepState;
                jTextFieldPrefSSIDRep.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSIDRep.setValue(OpmodeSetts.PreferredBSSID);

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth1.setSelected(true);
                }
                else
                {
                    jCheckBoxStealth1.setSelected(false);
                }

                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W1.setSelected(true);
                }
                else
                {
                    jCheckBoxW2W1.setSelected(false);
                }

                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID1.setSelected(true);
                }
                else
                {
                    jCheckHideESSID1.setSelected(false);
                }
            }
            else

            if (OpmodeSetts.OpModeType_int == 13) {    //Ad-Hoc
                jTextFieldBeaconADHOC.setText(BeaconSetts.BeaconInterval);
                jTextFieldSSIDADHOC.setText(OpmodeSetts.ESSID);

            }
            
            if (OpmodeSetts.ACL_AP.enable) {
                jCheckBoxACLEnable.setSelected(true);
            }
            else
            {
                jCheckBoxACLEnable.setSelected(false);
            }

            // States 0 to 4 have names; any other value shows "Unknown State".
            if (CurrentStateField != null) {
                switch (OpmodeSetts.ClientState_int) {
                    case 0:
                        CurrentStateField.setText("Initializing");
                        break;
                    case 1:
                        CurrentStateField.setText("Scanning");
                        break;
                    case 2:
                        CurrentStateField.setText("Authenticating");
                        break;
                    case 3:
                        CurrentStateField.setText("Associating");
                        break;
                    case 4:
                        CurrentStateField.setText("Associated");
                        break;
                    default:
                        CurrentStateField.setText("Unknown State");
                        break;                    
                }
            }
            jComboBoxACL_Policy.setSelectedItem(OpmodeSetts.ACL_AP.Policy);


           // MAC_int is shown as hex separated by colons. Spoofing counts as on only when
           // SpoofEnable is 1.
           jFormattedTextFieldSpoof.setValue(ParseUtil.IntToFormHex(RadioSetts.MAC_int, ":"));
           if (RadioSetts.SpoofEnable == 1) {
               jCheckBoxEnSPOOF.setSelected(true);
           }
           else {
               jCheckBoxEnSPOOF.setSelected(false);
           }
           

           // The new-entry field is reset on every update. The list is replaced by the interface's
           // ACL entries.
           jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
           jListACL.setListData(OpmodeSetts.ACL_AP.MAC_String);           
           
           // All ten WDS peers are filled whatever the operating mode.
           jTextFieldWDS1.setValue(OpmodeSetts.WDS_APS.WDS1);
           jCheckBoxWDS1.setSelected(OpmodeSetts.WDS_APS.WDS1enable);
           jTextFieldWDS2.setValue(OpmodeSetts.WDS_APS.WDS2);
           jCheckBoxWDS2.setSelected(OpmodeSetts.WDS_APS.WDS2enable);
           jTextFieldWDS3.setValue(OpmodeSetts.WDS_APS.WDS3);
           jCheckBoxWDS3.setSelected(OpmodeSetts.WDS_APS.WDS3enable);
           jTextFieldWDS4.setValue(OpmodeSetts.WDS_APS.WDS4);
           jCheckBoxWDS4.setSelected(OpmodeSetts.WDS_APS.WDS4enable);           
           jTextFieldWDS5.setValue(OpmodeSetts.WDS_APS.WDS5);
           jCheckBoxWDS5.setSelected(OpmodeSetts.WDS_APS.WDS5enable);
           jTextFieldWDS6.setValue(OpmodeSetts.WDS_APS.WDS6);
           jCheckBoxWDS6.setSelected(OpmodeSetts.WDS_APS.WDS6enable);
           jTextFieldWDS7.setValue(OpmodeSetts.WDS_APS.WDS7);
           jCheckBoxWDS7.setSelected(OpmodeSetts.WDS_APS.WDS7enable);
           jTextFieldWDS8.setValue(OpmodeSetts.WDS_APS.WDS8);
           jCheckBoxWDS8.setSelected(OpmodeSetts.WDS_APS.WDS8enable);
           jTextFieldWDS9.setValue(OpmodeSetts.WDS_APS.WDS9);
           jCheckBoxWDS9.setSelected(OpmodeSetts.WDS_APS.WDS9enable);
           jTextFieldWDS10.setValue(OpmodeSetts.WDS_APS.WDS10);
           jCheckBoxWDS10.setSelected(OpmodeSetts.WDS_APS.WDS10enable);    
           
           // Filled for every mode, unlike the per-mode beacon fields above.
           jTextFieldBeacon.setText(BeaconSetts.BeaconInterval);
           
            if (!internal) {
                boolean matches = false;
                for (int i = 0; i< jComboBoxSelIface.getItemCount(); i++) {
                    // The name is used as a regular expression, so the whole item must match it:
                    // "wlan0" matches only "wlan0".
                    if (((String) jComboBoxSelIface.getItemAt(i)).matches(ParsedIface.IfaceName)) {
                        matches = true;
                        break;
                    }
                }

                if (matches == false) {
                    jComboBoxSelIface.addItem(ParsedIface.IfaceName);
                }
            }
            
            // Reached only when every step above succeeded. After an exception PrevSelIface keeps
            // pointing at the older interface, so the next switch saves the widgets into that one.
            PrevSelIface = ParsedIface;
            
        } catch (Exception ex) {
            // Any exception aborts the rest of the update and leaves the widgets partly filled.
            // This includes a bad combo index or a localdevID that does not index DevVector.
            // WlessLogger.LogAndMail reports it.
            WlessLogger.LogAndMail(ex);
        }
    }    

    
}
