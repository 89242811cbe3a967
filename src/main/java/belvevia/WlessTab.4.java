package belvevia;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Wireless Management Panel
 */
public class WlessTab extends JPanel
{
    /**
     * Index of the current device in BelveVia_MainFrame.DevVector
     */
    static int localdevID=-1;



    //Interface shown before the current one
    NetIface PrevSelIface=null;
    JComboBox jComboBoxSelIface  = new JComboBox();
    JComboBox jComboBoxOpMode  = new JComboBox();
    JTextField jTextFieldSSIDWDS = new JTextField();
    JTextField jTextFieldInactivityWDS = new JTextField();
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
    JComboBox jComboBoxChannel  = new JComboBox();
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
    JTextField jTextFieldDist  = new JTextField();
    JCheckBox jCheckBoxDiversity = new JCheckBox();
    JComboBox jComboBoxTxPower = new JComboBox();
    JComboBox jComboBox1  = new JComboBox();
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
    JComboBox jComboBoxKeyMgmtMode = new JComboBox();
    JComboBox jComboBoxPairwiseChiper = new JComboBox();
    JPasswordField jPasswordFieldPassPhrase = new JPasswordField();
    //Radius server
    JTextField jTextFieldServerIP1 = new JTextField();
    JTextField jTextFieldServerIP3= new JTextField();
    JTextField jTextFieldServerSecret = new JTextField();
    JTextField jTextFieldPCKPasswd =new JTextField();
    JTextField jTextFieldEAPIdentity=new JTextField();
    JTextField jTextFieldServerPort = new JTextField();
    JTextField jTextFieldServerIP2 = new JTextField();


    //Main function used to update the screen with the selected interface's setttings
     void UpdateAdvWless(NetIface ParsedIface,boolean internal)
     {
        AP_BasicSettings AP_BasPanel=null;

        //Check if the Interface is Enabled or disabled
        if(internal)
        {
            // The enabled or disabled note is shown only for internal calls; other calls leave the
            // label as it was.
            if(ParsedIface.status)
            {
                jLabelDisabled.setText("");
                jLabelDisabled.repaint();
            }
            else
            {
                jLabelDisabled.setText("Selected Interface is Disabled");
                jLabelDisabled.repaint();
            }
        }

        //Check if an interface is selected in the combo box, if not then return
        if (jComboBoxSelIface.getSelectedItem() == null)
        {
            // Returning here also skips the save of the previous interface and the update of
            // PrevSelIface. On an empty combo it returns before the non-internal branch at the end
            // can add the interface, so an empty list never fills itself through this method. The
            // disabled label above has already been updated by then.
            return;
        }

        try
        {
            //-- Save previous if new is selected
            if(internal)
            {
                // This compares object references, not contents, so a new NetIface object for the
                // same interface still triggers a save. On the first internal call PrevSelIface is
                // still null and is passed as is.
                if(PrevSelIface!=ParsedIface)
                {
                    //Save previous device
                    SaveWlessSetts(PrevSelIface);
                }
            }

            OpMode OpmodeSetts=ParsedIface.WlessAdv.AP_OpMode;

            //-- Opmode
            jComboBoxOpMode.setSelectedItem(OpmodeSetts.OpModeType);
            // The index depends on the order of the items in the op mode combo. If OpModeType is
            // not one of them, the selection stays as before and so does the tab state that
            // follows.
            int op=jComboBoxOpMode.getSelectedIndex();

            // Combo indices 1 and 2 disable tab 2 of jTabbedPane2; every other index, including
            // -1, enables it. This depends on the order of the tabs.
            if( (op==1) || (op==2))
            {
                jTabbedPane2.setEnabledAt(2, false);
            }
            else
            {
                jTabbedPane2.setEnabledAt(2, true);
            }


            //Disable Site Survey buttons for wlan interfaces
            if( (ParsedIface.IfaceName.startsWith("wlan")))
            {
                // Site survey is switched off on both panels for names starting with "wlan" and
                // switched back on for all others, so the state from the previous interface never
                // stays behind.
                jButtonSiteSurveyAP.setEnabled(false);
                jButtonSiteSurveyWDS.setEnabled(false);
            }
            else
            {
                jButtonSiteSurveyAP.setEnabled(true);
                jButtonSiteSurveyWDS.setEnabled(true);
            }


            //Disable Frag for Atheros
            if( (ParsedIface.IfaceName.startsWith("ath")))
            {
                // All three fragmentation controls are disabled together. Any other prefix enables
                // them again, because the same panel is reused for every interface.
                jTextFieldFrag.setEnabled(false);
                jSliderFrag.setEnabled(false);
                jCheckBoxFragEnable.setEnabled(false);
            }
            else
            {
                jTextFieldFrag.setEnabled(true);
                jSliderFrag.setEnabled(true);
                jCheckBoxFragEnable.setEnabled(true);
            }


            //Parse Setts
            Encryption EncrSetts=ParsedIface.WlessAdv.AP_encryption;
            AP_Beacon BeaconSetts=ParsedIface.WlessAdv.AP_beacon;
            AP_Debug AP_dbg=ParsedIface.WlessAdv.AP_dbg;

            //WEP
            jComboBoxWEPType.removeAllItems();
            // The combo is rebuilt on every call, so its selection always starts from the first
            // item and never carries over from the previous interface.
            jComboBoxWEPType.addItem("WEP-64");
            jComboBoxWEPType.addItem("WEP-128");

            // SelectedKey 1 to 4 picks the matching radio button, and any other value falls back
            // to key 1. Key sizes 5 or 8 select WEP-64 and 13 or 16 select WEP-128. Any other size
            // leaves the combo on WEP-64, which is selected when the first item is added to the
            // emptied combo.
            switch (EncrSetts.SelectedKey)
            {
                case 1:
                    //Parse the Keys and adjust the combo
                    switch (EncrSetts.Key1Size)
                    {
                        case 5:
                        case 8:
                           jComboBoxWEPType.setSelectedItem("WEP-64");
                           break;
                        case 13:
                        case 16:
                           jComboBoxWEPType.setSelectedItem("WEP-128");
                           break;
                    }
                    jRadioButton1.setSelected(true);
                    break;
                case 2:
                    //Parse the Keys and adjust the combo
                    switch (EncrSetts.Key2Size)
                    {
                        case 5:
                        case 8:
                           jComboBoxWEPType.setSelectedItem("WEP-64");
                           break;
                        case 13:
                        case 16:
                           jComboBoxWEPType.setSelectedItem("WEP-128");
                           break;
                    }
                    jRadioButton2.setSelected(true);
                    break;
                case 3:
                    //Parse the Keys and adjust the combo
                    switch (EncrSetts.Key3Size)
                    {
                        case 5:
                        case 8:
                           jComboBoxWEPType.setSelectedItem("WEP-64");
                           break;
                        case 13:
                        case 16:
                           jComboBoxWEPType.setSelectedItem("WEP-128");
                           break;
                    }
                    jRadioButton3.setSelected(true);
                    break;
                case 4:
                    //Parse the Keys and adjust the combo
                    switch (EncrSetts.Key1Size)
                    {
                        case 5:
                        case 8:
                           jComboBoxWEPType.setSelectedItem("WEP-64");
                           break;
                        case 13:
                        case 16:
                           jComboBoxWEPType.setSelectedItem("WEP-128");
                           break;
                    }
                    jRadioButton4.setSelected(true);
                    break;
                default:
                    //Nothing parsed, select the first key
                    jRadioButton1.setSelected(true);
                    break;
            }
           //Copy the keys
           jTextFieldWep1Masked.setValue(EncrSetts.Key1);
           jTextFieldWep2Masked.setValue(EncrSetts.Key2);
           jTextFieldWep3Masked.setValue(EncrSetts.Key3);
           jTextFieldWep4Masked.setValue(EncrSetts.Key4);


           //Update Encryption Combo
           jComboBoxAuthMethod.setSelectedItem(EncrSetts.EncryptionType);

           //-- Update WPA settings
           //Key Mgmt Mode
           jComboBoxKeyMgmtMode.setSelectedIndex(EncrSetts.WPA.keymgmtMode-1);
           //Select Cipher
           jComboBoxPairwiseChiper.setSelectedIndex(EncrSetts.WPA.SelectedCipher-1);
           //EAP Identity
           jTextFieldEAPIdentity.setText(EncrSetts.WPA.EAP_Identity);
           //priv Cert Passwd
           jTextFieldPCKPasswd.setText(EncrSetts.WPA.PrivCertPasswd);

           //WPA Type
           if(EncrSetts.WPA.WPAType==1)
           {
                jRadioButtonWPA1.setSelected(true);
           }
           else
           {
                jRadioButtonWPA2.setSelected(true);
           }

           //Server IP
           new Integer(0);
           // ServerIP holds four ints, one for each text field; e.g. {10, 0, 0, 1} fills the
           // fields with "10", "0", "0" and "1".
           jTextFieldServerIP1.setText(Integer.toString(EncrSetts.WPA.ServerIP[0]));
           jTextFieldServerIP2.setText(Integer.toString(EncrSetts.WPA.ServerIP[1]));
           jTextFieldServerIP3.setText(Integer.toString(EncrSetts.WPA.ServerIP[2]));
           jTextFieldServerIP4.setText(Integer.toString(EncrSetts.WPA.ServerIP[3]));
           //port
           jTextFieldServerPort.setText(Integer.toString(EncrSetts.WPA.ServerPort));
           //secret
           jTextFieldServerSecret.setText(EncrSetts.WPA.ServerSecret);
           //Passphrase
           jPasswordFieldPassPhrase.setText(EncrSetts.WPA.PassPhrase);


           AP_Radio RadioSetts=ParsedIface.WlessAdv.AP_radio;

           jComboBoxTxPower.setSelectedItem(RadioSetts.TxPower_Value);
           jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);
           if(RadioSetts.DiversityEnabled==1)
           {
             jCheckBoxDiversity.setSelected(true);
           }
           else
           {
             jCheckBoxDiversity.setSelected(false);
           }
           //Update Diversity combo
           try
           {
               // setSelectedIndex throws for an index outside the combo, and the empty catch then
               // keeps the previous antenna selection.
               jComboBox1.setSelectedIndex(RadioSetts.Antenna);
           }
           catch(Exception ex){}


           // ForceSynch is called after the text is set in both branches, so it runs on the new
           // value, which is empty when RTS is off.
           if(RadioSetts.RTS_Enabled)
           {
              jCheckBoxRTSEnable.setSelected(true);
              jTextFieldRTS.setText(RadioSetts.RTS_Value);
              //set slider
              tasRTS.ForceSynch();

           }
           else
           {
              jCheckBoxRTSEnable.setSelected(false);
              jTextFieldRTS.setText("");
               //set slider
              tasRTS.ForceSynch();

           }
           // Fragmentation follows the same pattern as RTS. For ath interfaces the value is still
           // written into the fields, even though they were disabled above.
           if(RadioSetts.Fragmentation_Enabled)
           {
              jCheckBoxFragEnable.setSelected(true);
              jTextFieldFrag.setText(RadioSetts.Fragmentation_Value);

              //set slider
              tasFrag.ForceSynch();


           }
           else
           {
              jCheckBoxFragEnable.setSelected(false);
              jTextFieldFrag.setText("");

              //set slider
              tasFrag.ForceSynch();


           }

           //Update Physical Interface
           jComboBoxPhysical.setSelectedIndex(RadioSetts.Physical_int);
           new Integer(0);
           jTextFieldDist.setText(Integer.toString(RadioSetts.DistMetric_int));

           //Atheros Parms
           jCheckBoxFFEnable.setSelected(RadioSetts.Ath_FF);
           jCheckBoxBurstEn.setSelected(RadioSetts.Ath_Burst);
           jCheckBoxWMM.setSelected(RadioSetts.Ath_WMM);


           //Refresh Channel Frequecies Combo
            WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),
            jComboBoxChannel,jComboBoxPhysical,(String)jComboBoxSelIface.getSelectedItem(),
                                                       jToggleButtonFreq.isSelected());


            // Both lists stay null when Physical_int is 0 or outside 1 to 5. The indexOf call
            // below then throws inside the inner try, and the channel selection is left as
            // transformChannelCombo set it.
            ArrayList ChannelList=null;
            ArrayList FreqList=null;

            switch (RadioSetts.Physical_int)
            {
                 case 0:
                     jComboBoxChannel.setEnabled(false);
                 break;
                 case 1:
                    // localdevID must already index an entry of DevVector. With its initial value
                    // of -1 the get fails here, outside the inner try, and the outer catch ends
                    // the update before the tx power, rate, mode, ACL, WDS and beacon fields are
                    // filled.
                    ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.A_Channel;
                    FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.A_Freq;
                      break;
                 case 2:
                 case 3:
                    // wlan interfaces take the fixed channel and frequency arrays of the main
                    // frame instead of the lists of the device, for both Physical_int 2 and 3.
                    if( (ParsedIface.IfaceName.startsWith("wlan")))
                    {
                      ChannelList= BelveVia_MainFrame.BArrayChannel_Hard;
                      FreqList=   BelveVia_MainFrame.BArrayFreq_Hard;
                    }
                    else
                    {
                      ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.BG_Channel;
                      FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.BG_Freq;
                    }
                      break;
                 case 4:
                       ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.TurboA_Channel;
                       FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.TurboA_Freq;


                      break;
                 case 5:
                      ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.TurboG_Channel;
                      FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.TurboG_Freq;
                                                  break;
            }

            try
            {
               int Index=0;


               //Determine FW on the WAP
               String FW=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID))).netSettings.FW_Version;
               // The firmware version decides whether the current setting is looked up by channel
               // number or by frequency. The lists hold strings, so the int is converted first;
               // for example channel 6 is looked up as "6". A value that is not in the list gives
               // -1, and setSelectedIndex(-1) clears the selection.
               if(ParseUtil.WRAP_120(FW))
               {
                   Index= ChannelList.indexOf(Integer.toString(RadioSetts.Channel_int));
               }
               else
               {
                   Index= FreqList.indexOf(Integer.toString(RadioSetts.Freq_int));
               }



               jComboBoxChannel.setSelectedIndex(Index);

            }
            catch(Exception ex){}

            // This runs after the selection from TxPower_Value further up, so it decides the final
            // tx power whenever its string is one of the combo items. If it is not, the earlier
            // selection stays.
            jComboBoxTxPower.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int));

            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);
            if(RadioSetts.DiversityEnabled==1)
            {
              jCheckBoxDiversity.setSelected(true);
            }
            else
            {
              jCheckBoxDiversity.setSelected(false);
            }

            //Update Diversity combo
            try
            {
               jComboBox1.setSelectedIndex(RadioSetts.Antenna);
            }
            catch(Exception ex){}


            //Translate Datarate and put it in combo
            String TxRate  = new String();
            // The bitrate is in bits per second and becomes the Mb/s label of the combo, e.g.
            // 54000000 gives "54"; 5000000 is shown as "5.5". A rate not listed leaves TxRate
            // empty, and with a fixed rate the combo is then asked for "" as an item.
            switch (RadioSetts.Bitrate_Value_int)
            {
                case 1000000:
                    TxRate="1";
                    break;
                case 2000000:
                    TxRate="2";
                    break;
                case 5000000:
                    TxRate="5.5";
                    break;
                case 6000000:
                    TxRate="6";
                    break;
                case 9000000:
                    TxRate="9";
                    break;
                case 11000000:
                    TxRate="11";
                    break;
                case 12000000:
                    TxRate="12";
                    break;
                case 18000000:
                    TxRate="18";
                    break;
                case 24000000:
                    TxRate="24";
                    break;
                case 36000000:
                    TxRate="36";
                    break;
                case 48000000:
                    TxRate="48";
                    break;
                case 54000000:
                    TxRate="54";
                    break;
            }

            //Update Txrate Combo


            if( RadioSetts.Bitrate_Fixed==false)
            {
                // A rate that is not fixed shows "Auto" whatever Bitrate_Value_int holds.
                jComboBoxTxRate.setSelectedItem("Auto");
            }
            else
            {
              jComboBoxTxRate.setSelectedItem(TxRate);
            }

            // Only managed (2), adhoc (9) and repeater (11) set a state field. Master (3) and WDS
            // (10) leave it null, so no state text is written for them.
            JTextField CurrentStateField=null;

            ////Mode Master///////
            if(OpmodeSetts.OpModeType_int==3)
            {
                jCheckBoxInact.setSelected( OpmodeSetts.InactEnable);
                jTextFieldInactivity.setText( OpmodeSetts.MaxInactivity);

                //Update stealth checkbox
                if(OpmodeSetts.Stealth==1)
                    jCheckBoxStealth.setSelected(true);
                else
                    jCheckBoxStealth.setSelected(false);

                //Update W2W Checkbox
                if(OpmodeSetts.W2W==1)
                    jCheckBoxW2W.setSelected(true);
                else
                    jCheckBoxW2W.setSelected(false);
                //Update HideESSID Checkbox
                if(OpmodeSetts.HideESSID==1)
                    jCheckHideESSID.setSelected(true);
                else
                    jCheckHideESSID.setSelected(false);


                jTextFieldSSID.setText(OpmodeSetts.ESSID);
            }
            else
            ////Mode Managed///////
            if(OpmodeSetts.OpModeType_int==2)
            {
                   jTextFieldPrefSSID.setText(OpmodeSetts.ESSID);
                   jTextFieldPrefBSSID.setValue(OpmodeSetts.PreferredBSSID);
                   CurrentStateField=jTextFieldClState;

            }
            else
            ////Mode Adhoc///////
            if(OpmodeSetts.OpModeType_int==9)
            {
                   CurrentStateField=jTextFieldAdpState;
                   jTextFieldPrefSSIDAdp.setText(OpmodeSetts.ESSID);
                   jTextFieldPrefBSSIDAdp.setValue(OpmodeSetts.PreferredBSSID);

            }
            else
            ////Mode WDS///////
            if(OpmodeSetts.OpModeType_int==10)
            {
                jCheckBoxInactWDS.setSelected( OpmodeSetts.InactEnable);
                jTextFieldInactivityWDS.setText( OpmodeSetts.MaxInactivity);
                jTextFieldSSIDWDS.setText(OpmodeSetts.ESSID);

                if(OpmodeSetts.Stealth==1)
                    jCheckBoxStealth2.setSelected(true);
                else
                    jCheckBoxStealth2.setSelected(false);

                //Update W2W Checkbox
                if(OpmodeSetts.W2W==1)
                    jCheckBoxW2W2.setSelected(true);
                else
                    jCheckBoxW2W2.setSelected(false);
                //Update HideESSID Checkbox
                if(OpmodeSetts.HideESSID==1)
                    jCheckHideESSID2.setSelected(true);
                else
                    jCheckHideESSID2.setSelected(false);



            }
            else
            ////Mode Repeater///////
            if(OpmodeSetts.OpModeType_int==11)
            {
                 CurrentStateField=jTextFieldRepState;
                 jTextFieldPrefSSIDRep.setText(OpmodeSetts.ESSID);
                 jTextFieldPrefBSSIDRep.setValue(OpmodeSetts.PreferredBSSID);

                //Update stealth checkbox
                if(OpmodeSetts.Stealth==1)
                    jCheckBoxStealth1.setSelected(true);
                else
                    jCheckBoxStealth1.setSelected(false);

                //Update W2W Checkbox
                if(OpmodeSetts.W2W==1)
                    jCheckBoxW2W1.setSelected(true);
                else
                    jCheckBoxW2W1.setSelected(false);
                //Update HideESSID Checkbox
                if(OpmodeSetts.HideESSID==1)
                    jCheckHideESSID1.setSelected(true);
                else
                    jCheckHideESSID1.setSelected(false);

            }

            //Fill new ACL Panel

            //update enable field

            if(OpmodeSetts.ACL_AP.enable)
                jCheckBoxACLEnable.setSelected(true);
            else
                jCheckBoxACLEnable.setSelected(false);

            //update State for the current operating mode
            if(CurrentStateField!=null)
            {
                // Client states 0 to 4 have a label. Any other value, including negative ones,
                // shows "Unknown State".
                switch(OpmodeSetts.ClientState_int)
                {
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


            //update Policy
            jComboBoxACL_Policy.setSelectedItem(OpmodeSetts.ACL_AP.Policy);


           //Update the Spoofing MAC and Enable field
            jFormattedTextFieldSpoof.setValue(ParseUtil.IntToFormHex(RadioSetts.MAC_int,":"));



           if(RadioSetts.SpoofEnable==1)
               jCheckBoxEnSPOOF.setSelected(true);
           else
               jCheckBoxEnSPOOF.setSelected(false);


           //Update Add mac field
           jTextFieldACLMAC1.setValue("00:00:00:00:00:00");



           //Update MAC list
           jListACL.setListData(OpmodeSetts.ACL_AP.MAC_String);






           //Update WDS APs
           jTextFieldWDS1.setValue(OpmodeSetts.WDS_APS.WDS1);
           // Each of the ten WDS slots takes its address and its enable flag from the WDS entry
           // with the same number.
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



           //Beacon
           jTextFieldBeacon.setText(BeaconSetts.BeaconInterval);




            //-- Add interface if not found
              if (!internal)
              {
                  // This runs only for non-internal calls, and adds the interface name when no
                  // combo item matches it. String.matches reads IfaceName as a regular expression
                  // that has to cover the whole item.
                  boolean FoundMatchedIface = false;
                  for (int i = 0; i < jComboBoxSelIface.getItemCount(); i++)
                  {
                      if (((String) jComboBoxSelIface.getItemAt(i)).matches(ParsedIface.IfaceName))
                      {
                          //We found previous entry, escape
                          FoundMatchedIface = true;
                          break;
                      }
                  }
                  if (!FoundMatchedIface)
                  {
                      //We found new interface trhat was added
                      //add it to the combo
                      jComboBoxSelIface.addItem(ParsedIface.IfaceName);
                  }
              }


            //previous is the current
            PrevSelIface=ParsedIface;

       }
       catch(Exception ex)
       {
              // Any exception in the steps above stops the screen update where it happened. Later
              // fields keep the values of the previously shown interface, and PrevSelIface is not
              // moved to ParsedIface, so the next internal call saves the older interface again.
              WlessLogger.LogAndMail(ex);
       }
   }



}
