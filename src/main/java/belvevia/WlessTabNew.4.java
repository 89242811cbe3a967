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

public class WlessTabNew extends JPanel {

    JCheckBox CAth_Comp = new JCheckBox("Compression");
    JCheckBox CAth_Burst = new JCheckBox("Bursting");
    JCheckBox CAth_FF = new JCheckBox("Fast Frames");
    JCheckBox CAth_XR = new JCheckBox("XR (e\u03a7tended Range)");
    JCheckBox CAth_AR = new JCheckBox("AR");
    JCheckBox CAth_dotH = new JCheckBox("DFS - TPC (802.11h)");
    JCheckBox CAth_PureG = new JCheckBox("Pure G");
    CheckBoxList CBL = new CheckBoxList();

    static int localdevID=-1;
    NetIface PrevSelIface =null;
    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxOpMode = new JComboBox();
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
    JComboBox jComboBoxTxRate = new JComboBox();
    JTextField jTextFieldRTS;
    JComboBox jComboBoxChannel = new JComboBox();
    JComboBox jComboBoxPhysical = new JComboBox();
    JComboBox jComboBoxAuthMethod = new JComboBox();
    JTabbedPane jTabbedPane2 = new JTabbedPane();
    JRadioButton jRadioButton4 = new JRadioButton();
    JFormattedTextField jTextFieldWep2Masked;
    JRadioButton jRadioButton1 = new JRadioButton();
    JFormattedTextField jTextFieldWep3Masked;
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JFormattedTextField jTextFieldWep1Masked;
    JComboBox jComboBoxWEPType = new JComboBox();
    JFormattedTextField jTextFieldWep4Masked;
    JCheckBox jCheckBoxACLEnable = new JCheckBox();
    JComboBox jComboBoxACL_Policy = new JComboBox();
    JFormattedTextField jTextFieldACLMAC1;
    JTextField jTextFieldDist = new JTextField();
    JCheckBox jCheckBoxDiversity = new JCheckBox();
    JComboBox jComboBoxTxPower = new JComboBox();
    JComboBox jComboBox1 = new JComboBox();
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
    JList jListACL = new JList();

    /**
     * Fills every wireless control from ParsedIface.WlessAdv. When internal is true, the disabled
     * label is refreshed and the interface shown before is saved first. When false, the interface
     * name is added to the selector if it is not already there. Any exception ends the load, is
     * passed to WlessLogger.LogAndMail, and leaves the controls not yet reached holding their old
     * values.
     */
    void UpdateAdvWless(NetIface ParsedIface, boolean internal) {

        if (internal) {
            if (ParsedIface.status) {
                // The status label is refreshed only on internal loads, and before the
                // empty-selector check, so it updates even when nothing else loads.
                jLabelDisabled.setText("");
                jLabelDisabled.repaint();
            } else {
                jLabelDisabled.setText("Selected Interface is Disabled");
                jLabelDisabled.repaint();
            }

        }


        // With an empty selector nothing is loaded and PrevSelIface stays unchanged. The disabled
        // label above has already been updated by then.
        if (jComboBoxSelIface.getSelectedItem() == null) {
            return;
        }

        try {
            if (internal) {
                //Save the previous iface settings before loading another one
                if (PrevSelIface != ParsedIface) {
                    SaveWlessSetts(PrevSelIface);

                }
            }
            OpMode OpmodeSetts = ParsedIface.WlessAdv.AP_OpMode;
            jComboBoxOpMode.setSelectedItem(OpmodeSetts.OpModeType);
            {//Disable the third tab for operation modes 1, 2 and 5
                // This reads the combo index after setSelectedItem, not OpModeType_int. If the
                // stored mode matched no item, it is the index of whatever mode was shown before.
                // Tab 2 means the third tab in jTabbedPane2's current order.
                int op = jComboBoxOpMode.getSelectedIndex();
                if (op == 1 || op == 2 || op == 5) {
                    jTabbedPane2.setEnabledAt(2, false);
                } else {
                    jTabbedPane2.setEnabledAt(2, true);
                }

            }
            // The same "wlan" prefix also selects the fixed B/G channel lists further down.
            if (ParsedIface.IfaceName.startsWith("wlan")) {
                jButtonSiteSurveyAP.setEnabled(false);
                jButtonSiteSurveyWDS.setEnabled(false);
            } else {
                jButtonSiteSurveyAP.setEnabled(true);
                jButtonSiteSurveyWDS.setEnabled(true);
            }
            Encryption EncrSetts = ParsedIface.WlessAdv.AP_encryption;
            AP_Beacon BeaconSetts = ParsedIface.WlessAdv.AP_beacon;
            AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;
            AP_Debug AP_dbg = ParsedIface.WlessAdv.AP_dbg;

            // The list is rebuilt on every load. The first addItem into the empty combo makes
            // "WEP-64" the selection, so a key size matched by no case below shows as WEP-64.
            jComboBoxWEPType.removeAllItems();
            jComboBoxWEPType.addItem("WEP-64");
            jComboBoxWEPType.addItem("WEP-128");
            // SelectedKey 1 to 4 picks the radio button and the WEP size. Sizes 5 or 8 show as
            // WEP-64 and 13 or 16 as WEP-128. Any other SelectedKey selects button 1 and leaves
            // the size at WEP-64.
            switch (EncrSetts.SelectedKey) {
                case 1:
                    switch (EncrSetts.Key1Size) {
                        case 5:
                        case 8:
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            //change this if more algos are added :)

                    }
                    jRadioButton1.setSelected(true);
                    break;
                case 2:
                    switch (EncrSetts.Key2Size) {
                        case 5:
                        case 8:
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            //change this if more algos are added :)

                    }
                    jRadioButton2.setSelected(true);
                    break;
                case 3:
                    switch (EncrSetts.Key3Size) {
                        case 5:
                        case 8:
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            //change this if more algos are added :)

                    }
                    jRadioButton3.setSelected(true);
                    break;
                case 4:
                    switch (EncrSetts.Key1Size) {
                        case 5:
                        case 8:
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            //change this if more algos are added :)

                    }
                    jRadioButton4.setSelected(true);
                    break;
                default:
                    //default selection
                    jRadioButton1.setSelected(true);
                    break;


            }

            //Now we know the correct WEP size,set the appropriate key :)
            jTextFieldWep1Masked.setValue(EncrSetts.Key1);
            jTextFieldWep2Masked.setValue(EncrSetts.Key2);
            jTextFieldWep3Masked.setValue(EncrSetts.Key3);
            jTextFieldWep4Masked.setValue(EncrSetts.Key4);
            jComboBoxAuthMethod.setSelectedItem(EncrSetts.EncryptionType);
            jComboWEPMode.setSelectedIndex(EncrSetts.WEP_Mode);


            // Stored modes and ciphers start at 1 and combo indexes at 0, so keymgmtMode 1 selects
            // index 0. A stored 0 gives -1, which clears the selection. A value past the item
            // count throws IllegalArgumentException, and the outer catch then stops the load.
            jComboBoxKeyMgmtMode.setSelectedIndex(EncrSetts.WPA.keymgmtMode - 1);
            jComboBoxPairwiseChiper.setSelectedIndex(EncrSetts.WPA.SelectedCipher - 1);

            jTextFieldEAPIdentity.setText(EncrSetts.WPA.EAP_Identity);
            jTextFieldPCKPasswd.setText(EncrSetts.WPA.PrivCertPasswd);

            // Any WPAType other than 1 is shown as WPA2.
            if (EncrSetts.WPA.WPAType == 1) {
                jRadioButtonWPA1.setSelected(true);
            } else {
                jRadioButtonWPA2.setSelected(true);
            }

            Integer tmpInt = new Integer(0);

            // ServerIP holds one int per dotted-quad part, first part at index 0. An array shorter
            // than 4 throws and stops the load.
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



            //Advanced Panel Settings


           if (RadioSetts.TxPower_Value_int > 90) {
                try {
                    //Select DBM and Override
                    if (IkarusStaticConf.VENDOR==3 || IkarusStaticConf.VENDOR==8){

                        jComboBoxTxPower.setSelectedIndex(5);

                    }else{
                        jComboBoxTxPowerDBM.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int - 90));
                        jCheckBoxOverride.setSelected(true);
                    }
                } catch (Exception ex) {
                    jCheckBoxOverride.setSelected(false);
                    jComboBoxTxPower.setSelectedIndex(5);
                }
            } else {
                jCheckBoxOverride.setSelected(false);
                try {
                    // Values of 90 and below are matched as decimal strings against the power
                    // items. A missing item leaves the current selection.
                    jComboBoxTxPower.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int));
                } catch (Exception ex) {
                }
            }


            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);

            if (RadioSetts.DiversityEnabled == 1) {
                jCheckBoxDiversity.setSelected(true);
            } else {
                jCheckBoxDiversity.setSelected(false);
            }
            try {
                jComboBox1.setSelectedIndex(RadioSetts.Antenna);
            } catch (Exception ex) {
            }




            // RTS and fragmentation that are off are shown as empty fields, not as the stored
            // value. ForceSynch runs after the text is set in both branches.
            if (RadioSetts.RTS_Enabled) {
                jCheckBoxRTSEnable.setSelected(true);

                jTextFieldRTS.setText(RadioSetts.RTS_Value);
                tasRTS.ForceSynch();
            } else {
                jCheckBoxRTSEnable.setSelected(false);
                jTextFieldRTS.setText("");
                tasRTS.ForceSynch();
            }
            if (RadioSetts.Fragmentation_Enabled) {
                jCheckBoxFragEnable.setSelected(true);
                jTextFieldFrag.setText(RadioSetts.Fragmentation_Value);
                tasFrag.ForceSynch();
            } else {
                jCheckBoxFragEnable.setSelected(false);
                jTextFieldFrag.setText("");
                tasFrag.ForceSynch();
            }


            // Under AIREZ the physical items are not in mode order, so Physical_int is mapped
            // through setInsPairIndex before selecting, with index 0 as the fallback. Otherwise
            // Physical_int is used directly as the combo index.
            if (IkarusStaticConf.AIREZ) {
                try {
                    jComboBoxPhysical.setSelectedItem(setInsPairIndex(RadioSetts.Physical_int));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    jComboBoxPhysical.setSelectedIndex(0);
                }
            } else {
                jComboBoxPhysical.setSelectedIndex(RadioSetts.Physical_int);
            }
            tmpInt = new Integer(0);
            jTextFieldDist.setText(Integer.toString(RadioSetts.DistMetric_int));

            jCheckBoxWMM.setSelected(RadioSetts.Ath_WMM);
            Vector V = new Vector();
            CAth_Comp.setSelected(RadioSetts.Ath_Compression);
            CAth_Burst.setSelected(RadioSetts.Ath_Burst);
            CAth_FF.setSelected(RadioSetts.Ath_FF);
            CAth_XR.setSelected(RadioSetts.Ath_XR);
            CAth_AR.setSelected(RadioSetts.Ath_AR);
            CAth_dotH.setSelected(RadioSetts.Ath_dotH);
            CAth_PureG.setSelected(RadioSetts.Ath_PureG);

            //AIREZ lists only Pure G
            if (!IkarusStaticConf.AIREZ) {
                V.add(CAth_Comp);
                V.add(CAth_Burst);
                V.add(CAth_FF);
                V.add(CAth_XR);
                V.add(CAth_AR);
                V.add(CAth_dotH);
            }
            V.add(CAth_PureG);

            CBL.setListData(V);

//Select channel drop-down
            if (IkarusStaticConf.AIREZ) {
                // The channel combo is rebuilt for the current physical mode before a channel is
                // picked, so the index chosen below points into the new entries. Under AIREZ the
                // selected physical item is turned back into a mode number through
                // getInsPairIndex.
                WlessFuncs.transformChannelCombo(getInsPairIndex((String) jComboBoxPhysical.getSelectedItem()), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
            } else {
                WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
            }
            ArrayList ChannelList = null;
            ArrayList FreqList = null;



            // Picks the channel and frequency lists for Physical_int. Mode 0 and unknown modes
            // leave both lists null, so the lookup below throws inside its own catch and the
            // channel keeps whatever transformChannelCombo left. localdevID must index a device in
            // DevVector; with the initial -1 the get throws and the whole load stops.
            switch (RadioSetts.Physical_int) {
                case 0:
                    jComboBoxChannel.setEnabled(false);


                    break;
                case 1:
                    //802.11a
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
                    break;
                case 2:
                case 3:
                    //802.11b/g
                    if (ParsedIface.IfaceName.startsWith("wlan")) {

                        ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
                        FreqList = BelveVia_MainFrame.BArrayFreq_Hard;

                    } else {


                        ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                        FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;

                    }
                    break;
                case 4:
                    //TURBO A
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
                    break;
                case 5:
                    //TURBO G
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                    break;
                case 6:
                    //900Mhz
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Freq;
                    break;
                default:
                    break;

            }


            try {
                int Index = 0;

                String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
                //Channel based selection for WRAP_120 firmware
                if (ParseUtil.WRAP_120(FW)) {
                    Index = ChannelList.indexOf(Integer.toString(RadioSetts.Channel_int));

                } else {
                    //Freq rule
                    Index = FreqList.indexOf(Integer.toString(RadioSetts.Freq_int));
                }
                jComboBoxChannel.setSelectedIndex(Index);
            } catch (Exception ex) {
            }



            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);

            if (RadioSetts.DiversityEnabled == 1) {
                jCheckBoxDiversity.setSelected(true);
            } else {
                jCheckBoxDiversity.setSelected(false);
            }
            try {

                jComboBox1.setSelectedIndex(RadioSetts.Antenna);

            } catch (Exception ex) {
            }


            // Bitrate_Value_int is in bits per second and is turned into the label of the rate
            // combo, e.g. 13500000 becomes "13.5". An unlisted rate leaves TxRate empty, which
            // matches no item when the rate is fixed.
            String TxRate = new String();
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
            if (RadioSetts.Bitrate_Fixed) {
                jComboBoxTxRate.setSelectedItem(TxRate);
            } else {
                jComboBoxTxRate.setSelectedItem("Auto");
            }


            // Only modes 2, 9 and 11 set this, so the state text is written only for those modes.
            JTextField CurrentStateField = null;

            //AP Operation Panel Settings
            if (OpmodeSetts.OpModeType_int == 3) {//AccessPoint
                jCheckBoxInact.setSelected(OpmodeSetts.InactEnable);
                jTextFieldInactivity.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMAP.setText(OpmodeSetts.DTIM_str);
                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingAP.setSelected(true);
                } else {
                    jCheckBoxPollingAP.setSelected(false);
                }

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth.setSelected(true);
                } else {
                    jCheckBoxStealth.setSelected(false);
                }
                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W.setSelected(true);
                } else {
                    jCheckBoxW2W.setSelected(false);
                }
                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID.setSelected(true);
                } else {
                    jCheckHideESSID.setSelected(false);
                }
                //ESSID
                jTextFieldSSID.setText(OpmodeSetts.ESSID);
            } else if (OpmodeSetts.OpModeType_int == 2) {//ClientAP
                jTextFieldPrefSSID.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSID.setValue(OpmodeSetts.PreferredBSSID);
                {

                    CurrentStateField = jTextFieldClState;
                }
                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingClient.setSelected(true);
                } else {
                    jCheckBoxPollingClient.setSelected(false);
                }
            } else if (OpmodeSetts.OpModeType_int == 9) {// 802.11 Station Mode
                CurrentStateField = jTextFieldAdpState;
                jTextFieldPrefSSIDAdp.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSIDAdp.setValue(OpmodeSetts.PreferredBSSID);

                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingStation.setSelected(true);
                } else {
                    jCheckBoxPollingStation.setSelected(false);
                }
            } else if (OpmodeSetts.OpModeType_int == 10) {//WDS AP
                jCheckBoxInactWDS.setSelected(OpmodeSetts.InactEnable);
                jTextFieldInactivityWDS.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMWDS.setText(OpmodeSetts.DTIM_str);
                jTextFieldBeaconWDS.setText(BeaconSetts.BeaconInterval);
                //ESSID
                jTextFieldSSIDWDS.setText(OpmodeSetts.ESSID);
                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth2.setSelected(true);
                } else {
                    jCheckBoxStealth2.setSelected(false);
                }
                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W2.setSelected(true);
                } else {
                    jCheckBoxW2W2.setSelected(false);
                }
                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID2.setSelected(true);
                } else {
                    jCheckHideESSID2.setSelected(false);
                }
            } else if (OpmodeSetts.OpModeType_int == 11) {//WDS ClientAP
                jTextFieldInactivityWDS.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMRep.setText(OpmodeSetts.DTIM_str);
                jTextFieldBeaconRep.setText(BeaconSetts.BeaconInterval);
                CurrentStateField = jTextFieldRepState;
                jTextFieldPrefSSIDRep.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSIDRep.setValue(OpmodeSetts.PreferredBSSID);

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth1.setSelected(true);
                } else {
                    jCheckBoxStealth1.setSelected(false);
                }
                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W1.setSelected(true);
                } else {
                    jCheckBoxW2W1.setSelected(false);
                }
                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID1.setSelected(true);
                } else {
                    jCheckHideESSID1.setSelected(false);
                }
            } else if (OpmodeSetts.OpModeType_int == 13) {
                jTextFieldBeaconADHOC.setText(BeaconSetts.BeaconInterval);
                //ESSID only
                jTextFieldSSIDADHOC.setText(OpmodeSetts.ESSID);

            }

            //ACLs for AP
            if (OpmodeSetts.ACL_AP.enable) {
                jCheckBoxACLEnable.setSelected(true);
            } else {
                jCheckBoxACLEnable.setSelected(false);
            }
            if (CurrentStateField != null) {
                // ClientState_int 0 to 4 follow the join steps in order. Any other value shows
                // "Unknown State".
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

            //Spoofed MAC is stored as int
            jFormattedTextFieldSpoof.setValue(ParseUtil.IntToFormHex(RadioSetts.MAC_int,":"));
            if (RadioSetts.SpoofEnable == 1) {
                jCheckBoxEnSPOOF.setSelected(true);
            } else {
                jCheckBoxEnSPOOF.setSelected(false);
            }
            jComboBoxAssocLimit.setSelectedItem(Integer.toString(OpmodeSetts.AssocStations));

            // The ACL entry field is reset on every load. The list is replaced with the stored
            // entries of this interface.
            jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
            jListACL.setListData(OpmodeSetts.ACL_AP.MAC_String);


            //Load WDS Pannel Settings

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
            //Beacon Settings used by all operation modes
            jTextFieldBeacon.setText(BeaconSetts.BeaconInterval);
            // Only external loads add names to the selector. String.matches treats IfaceName as a
            // regular expression that must match the whole item, so characters such as "." match
            // any character.
            if (!internal) {
                //Verify we add the right ifaces to the combo box
                boolean matches = false;
                for (int i = 0; i < jComboBoxSelIface.getItemCount(); i++) {
                    if (((String) jComboBoxSelIface.getItemAt(i)).matches(ParsedIface.IfaceName)) {
                        matches = true;
                        break;
                    }
                }
                if (!matches) {
                    jComboBoxSelIface.addItem(ParsedIface.IfaceName);
                }

            }
            // This is set only after a load completes, so after a failed load the next switch
            // saves into the interface shown before it.
            PrevSelIface = ParsedIface;
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    
    JLabel jLabelDisabled = new JLabel();
}
