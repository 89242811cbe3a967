package belvevia;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class WlessTabZinwell extends JPanel{
    NetIface PrevSelIface = null;
    JComboBox jComboBoxSelIface = new JComboBox();
    
    
    /* Advanced Settings Vars*/
    static int localdevID =-1;
    JComboBox jComboBoxOpMode = new JComboBox();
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
    JTextField jTextFieldFrag = new JTextField();
    JCheckBox jCheckBoxFragEnable = new JCheckBox();
    JComboBox jComboBoxTxRate = new JComboBox();
    JTextField jTextFieldRTS = new JTextField();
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
    JTextField jTextFieldClState = new JTextField();
    JTextField jTextFieldPrefSSID = new JTextField();
    JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
    JTextField jTextFieldAdpState = new JTextField();
    JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
    JTextField jTextFieldPrefSSIDAdp = new JTextField();
    JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
    JTextField jTextFieldRepState = new JTextField();
    JTextField jTextFieldPrefSSIDRep = new JTextField();
    JLabel jLabelDisabled = new JLabel();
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
    JRadioButton jRadioButtonWPA1 = new JRadioButton();
    JRadioButton jRadioButtonWPA2 = new JRadioButton();

    JToggleButton jToggleButtonFreq = new JToggleButton();
    JCheckBox jCheckBoxStealth = new JCheckBox();
    
    /**
     * Loads one interface's parsed settings into the advanced-settings widgets. When internal is
     * true the call comes from a selection inside this tab. When it is false the interface was
     * parsed elsewhere, and its name is added to the interface combo if it is missing.
     */
    void UpdateAdvWless(NetIface ParsedIface, boolean internal){        
        AP_BasicSettings AP_BasPanel = null;
        if(internal){
            // The label is only touched on internal calls. An external load keeps whatever text
            // the last selection left.
            if(ParsedIface.status){                
                jLabelDisabled.setText("");
                jLabelDisabled.repaint();
            }
            else{
                jLabelDisabled.setText("Selected Interface is Disabled");
                jLabelDisabled.repaint();
            }            
        }
        // With nothing selected in the interface combo nothing is loaded or saved, although the
        // disabled label above is already updated.
        if(jComboBoxSelIface.getSelectedItem() == null)
            return;
        try{
       
            // Only when the call comes from inside the tab and the interface has changed, the
            // widgets still hold the previous interface's edits, so they are saved before being
            // overwritten. On the first such call PrevSelIface is still null and is passed as is.
            if(internal && (PrevSelIface != ParsedIface))
                SaveWlessSetts(PrevSelIface);
            //Update the settings
            
                OpMode OpmodeSetts = ParsedIface.WlessAdv.AP_OpMode;
                jComboBoxOpMode.setSelectedItem(OpmodeSetts.OpModeType);
                // The selected index is read back after selecting by value. setSelectedItem on an
                // item not in the list leaves the previous selection, and that selection then
                // decides whether tab 2 is enabled.
                int op = jComboBoxOpMode.getSelectedIndex();
                if ((op == 1) || (op == 2) || (op == 3)){
                    jTabbedPane2.setEnabledAt(2, false);
                }
                else{
                    jTabbedPane2.setEnabledAt(2, true);
                }
                //Fragmentation settings are disabled for ath interfaces
                if(ParsedIface.IfaceName.startsWith("ath"))
                {
                    jTextFieldFrag.setEnabled(false);                
                    jCheckBoxFragEnable.setEnabled(false);
                }
                else
                {
                    jTextFieldFrag.setEnabled(true);                
                    jCheckBoxFragEnable.setEnabled(true);
                }
                
                Encryption EncrSetts = ParsedIface.WlessAdv.AP_encryption;
                AP_Beacon BeaconSetts = ParsedIface.WlessAdv.AP_beacon;
                AP_Debug AP_dbg = ParsedIface.WlessAdv.AP_dbg;
                //Treat the WEP Type
               
                jComboBoxWEPType.removeAllItems();
                jComboBoxWEPType.addItem("WEP-64");
                jComboBoxWEPType.addItem("WEP-128");
                
                    // SelectedKey 1-4 picks the active key radio button. Sizes 5 or 8 map to
                    // WEP-64 and sizes 13 or 16 to WEP-128. Any other SelectedKey selects key 1
                    // and leaves the type at WEP-64.
                    switch (EncrSetts.SelectedKey){
                        case 1 :{
                            switch (EncrSetts.Key1Size){
                                case 5:
                                case 8 :{
                                    jComboBoxWEPType.setSelectedItem("WEP-64");
                                    break;
                                }
                                case 13:
                                case 16:{
                                    jComboBoxWEPType.setSelectedItem("WEP-128");
                                    break;
                                }
                            }
                            jRadioButton1.setSelected(true);
                            break;
                        }   
                        case 2 :{
                            switch (EncrSetts.Key2Size){
                                case 5:
                                case 8 :{
                                    jComboBoxWEPType.setSelectedItem("WEP-64");
                                    break;
                                }
                                case 13:
                                case 16:{
                                    jComboBoxWEPType.setSelectedItem("WEP-128");
                                    break;
                                }
                            }
                            jRadioButton2.setSelected(true);
                            break;
                        }   
                        case 3 :{
                            switch (EncrSetts.Key3Size){
                                case 5:
                                case 8 :{
                                    jComboBoxWEPType.setSelectedItem("WEP-64");
                                    break;
                                }
                                case 13:
                                case 16:{
                                    jComboBoxWEPType.setSelectedItem("WEP-128");
                                    break;
                                }
                            }
                            jRadioButton3.setSelected(true);
                            break;
                        }
                        case 4 :{
                            switch (EncrSetts.Key1Size){
                                case 5:
                                case 8 :{
                                    jComboBoxWEPType.setSelectedItem("WEP-64");
                                    break;
                                }
                                case 13:
                                case 16:{
                                    jComboBoxWEPType.setSelectedItem("WEP-128");
                                    break;
                                }
                            }
                            jRadioButton4.setSelected(true);
                            break;
                        }
                        default:{
                            jRadioButton1.setSelected(true);
                            break;
                        }
                    }  
               
                jTextFieldWep1Masked.setValue(EncrSetts.Key1);
                jTextFieldWep2Masked.setValue(EncrSetts.Key2);
                jTextFieldWep3Masked.setValue(EncrSetts.Key3);
                jTextFieldWep4Masked.setValue(EncrSetts.Key4);
            
                jComboBoxAuthMethod.setSelectedItem(EncrSetts.EncryptionType);
                // keymgmtMode and SelectedCipher are 1-based, so value 1 selects index 0. A value
                // of 0 gives -1, which clears the selection. A value beyond the item count throws
                // IllegalArgumentException, which the outer catch logs, and the rest of the
                // widgets are left unloaded.
                jComboBoxKeyMgmtMode.setSelectedIndex(EncrSetts.WPA.keymgmtMode-1);
                jComboBoxPairwiseChiper.setSelectedIndex(EncrSetts.WPA.SelectedCipher -1);
                jTextFieldEAPIdentity.setText(EncrSetts.WPA.EAP_Identity);
                jTextFieldPCKPasswd.setText(EncrSetts.WPA.PrivCertPasswd);
                // WPAType 1 selects WPA1, and every other value selects WPA2.
                if(EncrSetts.WPA.WPAType == 1){
                    jRadioButtonWPA1.setSelected(true);
                }
                else
                    jRadioButtonWPA2.setSelected(true);
                        
                Integer IntIP = new Integer(0);                
                // ServerIP holds four octets, one per text field, so index 0 is the first octet.
                jTextFieldServerIP1.setText(Integer.toString(EncrSetts.WPA.ServerIP[0]));
                jTextFieldServerIP2.setText(Integer.toString(EncrSetts.WPA.ServerIP[1]));
                jTextFieldServerIP3.setText(Integer.toString(EncrSetts.WPA.ServerIP[2]));
                jTextFieldServerIP4.setText(Integer.toString(EncrSetts.WPA.ServerIP[3]));
                jTextFieldServerPort.setText(Integer.toString(EncrSetts.WPA.ServerPort));
                jTextFieldServerSecret.setText(EncrSetts.WPA.ServerSecret);
                jPasswordFieldPassPhrase.setText(EncrSetts.WPA.PassPhrase);
                
                AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;

                jComboBoxTxPower.setSelectedItem(RadioSetts.TxPower_Value);
                // A disabled RTS threshold clears the text field so no value from the previously
                // shown interface remains.
                if(RadioSetts.RTS_Enabled){
                    jCheckBoxRTSEnable.setSelected(true);
                    jTextFieldRTS.setText(RadioSetts.RTS_Value);
                }
                else{
                    jCheckBoxRTSEnable.setSelected(false);
                    jTextFieldRTS.setText("");
                }
                // As with RTS, the fragmentation value is only shown when enabled.
                if(RadioSetts.Fragmentation_Enabled){
                jCheckBoxFragEnable.setSelected(true);
                jTextFieldFrag.setText(RadioSetts.Fragmentation_Value);
                }
                else{
                    jCheckBoxFragEnable.setSelected(false);
                    jTextFieldFrag.setText("");
                }
                // Physical_int is used directly as the combo index. The channel combo is then
                // rebuilt for that mode before the stored channel is searched in it.
                jComboBoxPhysical.setSelectedIndex(RadioSetts.Physical_int);
                //Transform the Channel Value Combo Box
                Integer a = new Integer(0);
                WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());                
                
                ArrayList ChannelList = null;
                ArrayList FreqList = null;
                
                // Physical mode 0, or any value outside 0-5, leaves both lists null. The lookup
                // below then fails inside its own catch, and the channel selection stays as
                // transformChannelCombo left it.
                switch (RadioSetts.Physical_int){ 
                    case 0:
                        jComboBoxChannel.setEnabled(false);                        
                        break;
                    case 1:
                        ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                        FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
                        break;
                    case 2:
                    case 3:
                        // wlan interfaces use the fixed B/G lists from the main frame instead of
                        // the device's WlessCC lists.
                        if(ParsedIface.IfaceName.startsWith("wlan")){
                            ChannelList =BelveVia_MainFrame.BArrayChannel_Hard;
                            FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                        }
                        else{
                            ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                            FreqList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
                        }
                        break;
                    case 4: 
                        ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                        FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq; 
                        break;
                    case 5:
                        ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                        FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                        break;
                }
                // The firmware version decides whether the entry is found by channel number or by
                // frequency. Both lists hold strings, so the int is converted first, e.g. channel
                // 6 is looked up as "6". A value not in the list gives -1, which clears the
                // selection. Any exception here, including null lists, is ignored so the remaining
                // fields still load.
                try{
                    int Index = 0;
                    String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
                    if(ParseUtil.WRAP_120(FW)){
                        Index = ChannelList.indexOf(Integer.toString(RadioSetts.Channel_int));
                    }
                    else{
                        Index = FreqList.indexOf(Integer.toString(RadioSetts.Freq_int));
                    }
                    jComboBoxChannel.setSelectedIndex(Index); 
                    }
                catch(Exception ex){

                }
                jComboBoxTxPower.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int));
                String TxRate = new String();
                // The bitrate is stored in bit/s and the combo shows Mbps, e.g. 5500000 becomes
                // "5.5". A rate not listed leaves TxRate empty.
                switch(RadioSetts.Bitrate_Value_int){
                    case 1000000: TxRate = "1"; break;
                    case 2000000: TxRate = "2"; break;
                    case 5500000: TxRate = "5.5"; break;
                    case 6000000: TxRate = "6"; break;
                    case 9000000: TxRate = "9";break;
                    case 11000000: TxRate= "11"; break;
                    case 12000000: TxRate= "12"; break;
                    case 18000000: TxRate= "18"; break;
                    case 24000000: TxRate= "24"; break;
                    case 36000000: TxRate= "36"; break;
                    case 48000000: TxRate= "48"; break;
                    case 54000000: TxRate= "54"; break;
                }
                // An adaptive rate always shows "Auto", whatever the stored bitrate.
                if(!RadioSetts.Bitrate_Fixed)
                    jComboBoxTxRate.setSelectedItem("Auto");
                else
                    jComboBoxTxRate.setSelectedItem(TxRate);
                
                // This is set only for modes 2, 9 and 11, whose panels show a connection state
                // filled from ClientState_int below.
                JTextField CurrentStateField = null;
                //End of updating Basic Settings
                //Update the Op Mode Settings...
                if(OpmodeSetts.OpModeType_int == 3){                    
                    jCheckBoxInact.setSelected(OpmodeSetts.InactEnable);
                    jTextFieldInactivity.setText(OpmodeSetts.MaxInactivity);
                    if(OpmodeSetts.Stealth == 1)
                        jCheckBoxStealth.setSelected(true);
                    else
                        jCheckBoxStealth.setSelected(false);
                    if(OpmodeSetts.W2W == 1)
                        jCheckBoxW2W.setSelected(true);
                    else
                        jCheckBoxW2W.setSelected(false);
                    if(OpmodeSetts.HideESSID == 1)
                        jCheckHideESSID.setSelected(true);
                    else
                        jCheckHideESSID.setSelected(false);
                    jTextFieldSSID.setText(OpmodeSetts.ESSID);
                }
                else if(OpmodeSetts.OpModeType_int == 2){
                    jTextFieldPrefSSID.setText(OpmodeSetts.ESSID);
                    jTextFieldPrefBSSID.setValue(OpmodeSetts.PreferredBSSID);
                    CurrentStateField = jTextFieldClState;
                }
                else if(OpmodeSetts.OpModeType_int == 9){
                    CurrentStateField = jTextFieldAdpState;
                    jTextFieldPrefSSIDAdp.setText(OpmodeSetts.ESSID);
                    jTextFieldPrefBSSIDAdp.setValue(OpmodeSetts.PreferredBSSID);
                }
                else if(OpmodeSetts.OpModeType_int == 10){
                    jCheckBoxInactWDS.setSelected(OpmodeSetts.InactEnable);
                    jTextFieldInactivityWDS.setText(OpmodeSetts.MaxInactivity);
                    jTextFieldSSIDWDS.setText(OpmodeSetts.ESSID);
                    if(OpmodeSetts.Stealth == 1)
                        jCheckBoxStealth2.setSelected(true);
                    else
                        jCheckBoxStealth2.setSelected(false);
                    if(OpmodeSetts.W2W == 1)
                        jCheckBoxW2W2.setSelected(true);
                    else
                        jCheckBoxW2W2.setSelected(false);
                    if(OpmodeSetts.HideESSID == 1)
                        jCheckHideESSID2.setSelected(true);
                    else
                        jCheckHideESSID2.setSelected(false);
                }
                else if(OpmodeSetts.OpModeType_int == 11){
                    CurrentStateField = jTextFieldRepState;
                    jTextFieldPrefSSIDRep.setText(OpmodeSetts.ESSID);
                    jTextFieldPrefBSSIDRep.setValue(OpmodeSetts.PreferredBSSID);
                    if(OpmodeSetts.Stealth == 1)
                        jCheckBoxStealth1.setSelected(true);
                    else
                        jCheckBoxStealth1.setSelected(false);
                    if(OpmodeSetts.W2W == 1)
                        jCheckBoxW2W1.setSelected(true);
                    else
                        jCheckBoxW2W1.setSelected(false);
                    if(OpmodeSetts.HideESSID == 1)
                        jCheckHideESSID1.setSelected(true);
                    else
                        jCheckHideESSID1.setSelected(false);
                }
                if(OpmodeSetts.ACL_AP.enable){
                    jCheckBoxACLEnable.setSelected(true);
                }
                else{
                    jCheckBoxACLEnable.setSelected(false);
                }
                if(CurrentStateField != null){                    
                    // States 0-4 map to fixed labels, and anything else shows "Unknown State".
                    switch(OpmodeSetts.ClientState_int){
                        case 0: CurrentStateField.setText("Initializing"); break;
                        case 1: CurrentStateField.setText("Scanning"); break;
                        case 2: CurrentStateField.setText("Authenticating"); break;
                        case 3: CurrentStateField.setText("Associating"); break;
                        case 4: CurrentStateField.setText("Associated"); break;
                        default: CurrentStateField.setText("Unknown State"); break;
                    }
                    
                }
                jComboBoxACL_Policy.setSelectedItem(OpmodeSetts.ACL_AP.Policy);
                // The MAC held as an int is shown as colon-separated hex.
                jFormattedTextFieldSpoof.setValue(ParseUtil.IntToFormHex(RadioSetts.MAC_int, ":"));
                if(RadioSetts.SpoofEnable == 1)
                    jCheckBoxEnSPOOF.setSelected(true);
                else
                    jCheckBoxEnSPOOF.setSelected(false);
                // The ACL entry field is reset to all zeros on each load, and the list is replaced
                // with this interface's MACs.
                jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
                jListACL.setListData(OpmodeSetts.ACL_AP.MAC_String);
                // Each of the ten WDS peers has an address field and its own enable checkbox,
                // loaded in pairs.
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
                jTextFieldBeacon.setText(BeaconSetts.BeaconInterval);
                //Updated all the fields, now add the iface name to the combo
                if(!internal){
                    //End of updating Advanced Settings
                    boolean matches = false;
                    // String.matches treats IfaceName as a regular expression that must match the
                    // whole item. For plain names such as ath0 this is an exact comparison, and it
                    // keeps the combo free of duplicates.
                    for(int i = 0; i < jComboBoxSelIface.getItemCount(); i++)
                        if(((String)jComboBoxSelIface.getItemAt(i)).matches(ParsedIface.IfaceName))
                            {matches = true;break;}
                    if(!matches)jComboBoxSelIface.addItem(ParsedIface.IfaceName);
                }

                // PrevSelIface moves to the new interface only after every widget has been loaded.
                // If anything above throws, it keeps pointing at the old interface, and the next
                // internal call saves the widgets into that one.
                PrevSelIface = ParsedIface;
                
            
        }
        catch(Exception ex){
            // Any failure is logged and mailed. Widgets already loaded keep their new values, and
            // the rest keep the old ones.
            WlessLogger.LogAndMail(ex);
        }
    }
}
