package belvevia;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Panel of wireless settings widgets. SaveWlessSetts copies their state into the selected
 * interface's WlessAdv settings, one group at a time: beacon, encryption, radio, operating mode,
 * ACL, MAC spoofing, WDS.
 */
public class WlessTab extends JPanel {
    /**
     * Stays -1 until assigned. It must be a valid index into BelveVia_MainFrame.DevVector before
     * saving with Physical modes 1, 4 or 5, or with b/g on an interface whose name does not start
     * with "wlan".
     */
    static int localdevID = -1;

    JComboBox jComboBoxOpMode = new JComboBox<>();
    JTextField jTextFieldSSIDWDS = new JTextField();
    JTextField jTextFieldInactivityWDS = new JTextField();
    JTextField jTextFieldBeacon = new JTextField();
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
    JTextField jTextFieldDist = new JTextField();
    JCheckBox jCheckBoxDiversity = new JCheckBox();
    JComboBox jComboBoxTxPower = new JComboBox<>();
    JComboBox jComboBox1 = new JComboBox<>();
    JTextField jTextFieldPrefSSID = new JTextField();
    JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
    JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
    JTextField jTextFieldPrefSSIDAdp = new JTextField();
    JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
    JTextField jTextFieldPrefSSIDRep = new JTextField();
    JComboBox jComboBoxKeyMgmtMode = new JComboBox<>();
    JComboBox jComboBoxPairwiseChiper = new JComboBox<>();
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
    JCheckBox jCheckBoxStealth = new JCheckBox();
    JCheckBox jCheckHideESSID = new JCheckBox();
    JCheckBox jCheckBoxW2W = new JCheckBox();
    JCheckBox jCheckHideESSID1 = new JCheckBox();
    JCheckBox jCheckBoxW2W1 = new JCheckBox();
    JCheckBox jCheckBoxStealth1 = new JCheckBox();
    JCheckBox jCheckHideESSID2 = new JCheckBox();
    JCheckBox jCheckBoxW2W2 = new JCheckBox();
    JCheckBox jCheckBoxStealth2 = new JCheckBox();

    /**
     * A null interface returns without changing anything. Steps run in order and write as they go,
     * so anything that reaches the outer catch leaves the earlier groups saved and the later ones
     * untouched.
     */
    void SaveWlessSetts(NetIface SelIface) {
        try {
            if (SelIface == null) {
                return;
            }

            AP_WlessAdv AdvSets=SelIface.WlessAdv;
            AP_Beacon beaconSetts=AdvSets.AP_beacon;
            Encryption encrSetts=AdvSets.AP_encryption;
            OpMode opModeSetts=AdvSets.AP_OpMode;
            AP_Radio radioSetts=AdvSets.AP_radio;
            AP_Debug AP_dbg=AdvSets.AP_dbg;

            /* Guarda valores Basicos */
            new Integer(0);

            /*
            * Save Beacon
            */
            beaconSetts.BeaconInterval = jTextFieldBeacon.getText().trim();

            try {
                // An empty or non-numeric interval stores 0 as the number, but the text is kept as
                // typed.
                beaconSetts.BeaconInterval_int = Integer.parseInt(beaconSetts.
                    BeaconInterval);
            } catch (Exception ec) {
                beaconSetts.BeaconInterval_int = 0;
            }

            /*
            * Save WEP
            */

            if (SelIface.IfaceName.matches("ath1")) {}

            encrSetts.
            EncryptionType = (String)jComboBoxAuthMethod.getSelectedItem();
            
            // String.matches needs the whole string to match. An item other than these three
            // leaves EncryptionType_int at its previous value.
            if (encrSetts.EncryptionType.matches("NONE")) { 
                encrSetts.EncryptionType_int = 0;
            } else if (encrSetts.EncryptionType.matches("WEP")) {
                encrSetts.EncryptionType_int = 1;
            } else if (encrSetts.EncryptionType.matches("WPA")) {
                encrSetts.EncryptionType_int = 2;
            }

            // With only three buttons, any other state, including none selected, means key 4.
            if (jRadioButton1.isSelected()) {
                encrSetts.SelectedKey = 1;
            } else if (jRadioButton2.isSelected()) {
                encrSetts.SelectedKey = 2;
            } else if (jRadioButton3.isSelected()) {
                encrSetts.SelectedKey = 3;
            }
            else {
                encrSetts.SelectedKey = 4;
            }

            encrSetts.Key1 = jTextFieldWep1Masked.getText();
            encrSetts.Key2 = jTextFieldWep2Masked.getText();
            encrSetts.Key3 = jTextFieldWep3Masked.getText();
            encrSetts.Key4 = jTextFieldWep4Masked.getText();

            // The combo index is shifted by one, so the first entry stores 1 and no selection
            // stores 0.
            encrSetts.WPA.keymgmtMode = jComboBoxKeyMgmtMode.getSelectedIndex()+1;
            encrSetts.WPA.SelectedCipher = jComboBoxPairwiseChiper.getSelectedIndex()+1;
            encrSetts.WPA.PassPhrase = jPasswordFieldPassPhrase.getText();
            encrSetts.WPA.EAP_Identity = jTextFieldEAPIdentity.getText();
            encrSetts.WPA.PrivCertPasswd = jTextFieldPCKPasswd.getText();

            // WPAType is 2 whenever the WPA1 button is not selected.
            if (jRadioButtonWPA1.isSelected()) {
                encrSetts.WPA.WPAType = 1; // WPA1
            }else{
                encrSetts.WPA.WPAType = 2; // WPA2
            }

            new Integer(0);

            // A bad octet stops the parse there. Earlier octets are already stored and later ones
            // keep old values. For example, "192","168","x","1" updates [0] and [1] only. Values
            // are not checked against 0..255.
            try {
                encrSetts.WPA.ServerIP[0] =
                    Integer.parseInt(jTextFieldServerIP1.getText().trim());
                encrSetts.WPA.ServerIP[1] =
                    Integer.parseInt(jTextFieldServerIP2.getText().trim());
                encrSetts.WPA.ServerIP[2] =
                    Integer.parseInt(jTextFieldServerIP3.getText().trim());
                encrSetts.WPA.ServerIP[3] =
                    Integer.parseInt(jTextFieldServerIP4.getText().trim());
            } catch (Exception e) {}

            // Empty or non-numeric input leaves the previous port in place.
            try {
                encrSetts.WPA.ServerPort =
                    Integer.parseInt(jTextFieldServerPort.getText().trim());
            } catch (Exception e) {}

            encrSetts.WPA.ServerSecret = jTextFieldServerSecret.getText();

            // Key sizes are in bytes: 5 for WEP-64 (40 bits) and 13 for WEP-128 (104 bits). Any
            // other type leaves the sizes and Set flags unchanged, and the Set flags are never
            // cleared here.
            if (((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-64")) {
                encrSetts.Key1Size = 5;
                encrSetts.Key2Size = 5;
                encrSetts.Key3Size = 5;
                encrSetts.Key4Size = 5;
                encrSetts.Key1Set = true;
                encrSetts.Key2Set = true;
                encrSetts.Key3Set = true;
                encrSetts.Key4Set = true;
            } else if (((String)jComboBoxWEPType.getSelectedItem()).matches(
                "WEP-128")) {
                encrSetts.Key1Size = 13;
                encrSetts.Key2Size = 13;
                encrSetts.Key3Size = 13;
                encrSetts.Key4Size = 13;
                encrSetts.Key1Set = true;
                encrSetts.Key2Set = true;
                encrSetts.Key3Set = true;
                encrSetts.Key4Set = true;
            }

            // Sizes must be set before these parses. If one key fails, the keys after it are
            // skipped and keep their old arrays.
            try {
                ParseUtil.FormHexToMatrInt(encrSetts.Key1,encrSetts.Key1_int,encrSetts.Key1Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key2,encrSetts.Key2_int,
                                  encrSetts.Key2Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key3,encrSetts.Key3_int,
                                  encrSetts.Key3Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key4,encrSetts.Key4_int,
                                  encrSetts.Key4Size);
            } catch (Exception ecx) {
            }

            /*
            * Salva radio
            */
            if (jCheckBoxFragEnable.isSelected()) {
                radioSetts.Fragmentation_Enabled = true;
            } else {
                radioSetts.Fragmentation_Enabled = false;
            }

            // If reading the field throws, "0" is stored as the text.
            try {
                radioSetts.Fragmentation_Value = jTextFieldFrag.getText().trim();
            } catch (Exception es) {
                radioSetts.Fragmentation_Value = "0";
            }

            try {
                radioSetts.DistMetric_int = Integer.parseInt(jTextFieldDist.getText().trim());
            } catch (Exception es) {
                radioSetts.DistMetric_int = 0;
            }

            radioSetts.Ath_Burst = jCheckBoxBurstEn.isSelected();
            radioSetts.Ath_FF = jCheckBoxFFEnable.isSelected();
            radioSetts.Ath_WMM = jCheckBoxWMM.isSelected();

            // Fragmentation_Value_int is parsed only while fragmentation is enabled. When it is
            // disabled, the old number is kept. A bad value shows a dialog and stores 0.
            try {
                if (radioSetts.Fragmentation_Enabled) {
                    radioSetts.Fragmentation_Value_int=Integer.parseInt(radioSetts.Fragmentation_Value);
                }
            } catch (NumberFormatException ec) {
                OptionDialog.ok("Invalid Fragmentation value");
                radioSetts.Fragmentation_Value_int=0;
            }

            if (jCheckBoxRTSEnable.isSelected()) {
                radioSetts.RTS_Enabled = true;
            } else {
                radioSetts.RTS_Enabled = false;
            }
            radioSetts.RTS_Value = jTextFieldRTS.getText().trim();

            // Same rule as fragmentation: RTS_Value_int is parsed only while enabled, and a bad
            // value becomes 0 with no dialog.
            try {
                if (jCheckBoxRTSEnable.isSelected()) {
                    radioSetts.RTS_Value_int=Integer.parseInt(radioSetts.RTS_Value);
                }
            } catch (NumberFormatException ex) {
                radioSetts.RTS_Value_int=0;
            }

            // Index order assumed by the switches below: 0 Auto, 1 a, 2 b, 3 g, 4 Turbo A, 5 Turbo
            // G.
            radioSetts.Physical_int = jComboBoxPhysical.getSelectedIndex();
            int ChannelIndex;
            ArrayList ChannelList = null;
            ArrayList FreqList = null;
            ChannelIndex = jComboBoxChannel.getSelectedIndex();

            switch (radioSetts.Physical_int) {
                case 0:
                    /* Auto */
                    jComboBoxChannel.setEnabled(false);
                    break;
                case 1:
                    /* a */
                    ChannelList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(
                        localdevID)).WlessCC.A_Freq;
                    break;
                case 2:
                case 3:
                    /* b/g */
                    if (SelIface.IfaceName.startsWith("wlan")) {
                        ChannelList =BelveVia_MainFrame.BArrayChannel_Hard;
                        FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                    } else {
                        ChannelList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                        FreqList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
                    }
                    break;
                case 4:
                    /* Turbo A */
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
                    break;
                case 5:
                    /* Turbo G */
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                    FreqList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                    break;
            }

            // The same position is read from ChannelList and FreqList, so the two lists must stay
            // parallel. A null list (Auto) or a -1 index is swallowed here and leaves Channel and
            // Freq as they were.
            try {
                radioSetts.Channel = (String)ChannelList.get(ChannelIndex);
                radioSetts.Freq = (String)FreqList.get(ChannelIndex);
            } catch (Exception e) {
            }

            // The combo shows Mb/s, stored here as bits per second. For example, "5.5" becomes
            // 5500000. Any item not listed clears Bitrate_Fixed and stores 0.
            radioSetts.Bitrate_Fixed = true;
            if (((String)jComboBoxTxRate.getSelectedItem()).matches("1")) {
                radioSetts.Bitrate_Value_int = 1000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("2")) {
                radioSetts.Bitrate_Value_int = 2000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches(
                "5.5")) {
                radioSetts.Bitrate_Value_int = 5500000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("6")) {
                radioSetts.Bitrate_Value_int = 6000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("9")) {
                radioSetts.Bitrate_Value_int = 9000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("11")) {
                radioSetts.Bitrate_Value_int = 11000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("12")) {
                radioSetts.Bitrate_Value_int = 12000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("18")) {
                radioSetts.Bitrate_Value_int = 18000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("24")) {
                radioSetts.Bitrate_Value_int = 24000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("36")) {
                radioSetts.Bitrate_Value_int = 36000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("48")) {
                radioSetts.Bitrate_Value_int = 48000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("54")) {
                radioSetts.Bitrate_Value_int = 54000000;
            } else {
                radioSetts.Bitrate_Value_int = 0;
                radioSetts.Bitrate_Fixed = false;
            }

            // Only indexes 0 to 3 get a Physical name. Turbo A and Turbo G keep whatever Physical
            // text was stored before.
            switch (radioSetts.Physical_int) {
                case 0:
                    radioSetts.Physical = "802.11 Auto";
                    radioSetts.Channel = "0";
                    break;
                case 1:
                    radioSetts.Physical = "802.11a";
                    break;
                case 2:
                    radioSetts.Physical = "802.11b";
                    break;
                case 3:
                    radioSetts.Physical = "802.11g";
                    break;
            }

            // Non-numeric channel or frequency text becomes 0.
            try {
                radioSetts.Channel_int = Integer.parseInt(radioSetts.Channel);
            } catch (Exception ec) {
                radioSetts.Channel_int = 0;
            }

            try {
                radioSetts.Freq_int = Integer.parseInt(radioSetts.Freq);
            } catch (Exception e) {
                radioSetts.Freq_int = 0;
            }

            // No local catch here. A non-numeric TxPower item ends the whole save, so operating
            // mode, ACL, MAC and WDS keep their old values.
            radioSetts.TxPower_Value_int = Integer.parseInt((String)jComboBoxTxPower.
                getSelectedItem());
            // Antenna is stored as the combo index, not the item text.
            radioSetts.Antenna = jComboBox1.getSelectedIndex();
            radioSetts.Short_preamble = jCheckBoxPreamble.isSelected();

            if (jCheckBoxDiversity.isSelected()) {
                radioSetts.DiversityEnabled = 1;
            } else {
                radioSetts.DiversityEnabled = 0;
            }

            /*
            * Salva modo operacao (OpMode)
            */

            opModeSetts.OpModeType = (String)jComboBoxOpMode.getSelectedItem();

            // Mode codes: Access Point 3, Station 9, WDS 10, Repeater 11, and 2 for any other
            // item. Each mode reads its own checkbox set: unsuffixed for Access Point, suffix 2
            // for WDS, suffix 1 for Repeater.
            if (opModeSetts.OpModeType.matches("Access Point")) {
                opModeSetts.OpModeType_int = 3;
                opModeSetts.ESSID = jTextFieldSSID.getText().trim();
                if (jCheckBoxStealth.isSelected()) {
                    opModeSetts.Stealth = 1;
                } else {
                    opModeSetts.Stealth = 0;
                }
                if (jCheckBoxW2W.isSelected()) {
                    opModeSetts.W2W = 1;
                } else {
                    opModeSetts.W2W = 0;
                }
                if (jCheckHideESSID.isSelected()) {
                    opModeSetts.HideESSID = 1;
                } else {
                    opModeSetts.HideESSID = 0;
                }
                opModeSetts.MaxInactivity = jTextFieldInactivity.getText().trim();

                try {
                    opModeSetts.MaxInactivity_int =Integer.parseInt(opModeSetts.MaxInactivity);
                } catch (Exception ec) {
                    opModeSetts.MaxInactivity_int = 0;
                }
            } else if (opModeSetts.OpModeType.matches("Station")) {
                opModeSetts.OpModeType_int = 9;

                // Not wrapped locally, unlike the WEP and WDS parses, so anything thrown here ends
                // the save at the outer catch. MaxInactivity is not touched in Station mode.
                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSIDAdp.getText(),
                                  opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSIDAdp.getText();
                opModeSetts.ESSID = jTextFieldPrefSSIDAdp.getText().trim();
            } else if (opModeSetts.OpModeType.matches("WDS")) {
                opModeSetts.OpModeType_int = 10;
                opModeSetts.ESSID = jTextFieldSSIDWDS.getText().trim();

                if (jCheckBoxStealth2.isSelected()) {
                    opModeSetts.Stealth = 1;
                } else {
                    opModeSetts.Stealth = 0;
                }
                if (jCheckBoxW2W2.isSelected()) {
                    opModeSetts.W2W = 1;
                } else {
                    opModeSetts.W2W = 0;
                }
                if (jCheckHideESSID2.isSelected()) {
                    opModeSetts.HideESSID = 1;
                } else {
                    opModeSetts.HideESSID = 0;
                }

                opModeSetts.MaxInactivity = jTextFieldInactivityWDS.getText().
                    trim();

                try {
                    opModeSetts.MaxInactivity_int =Integer.parseInt(opModeSetts.MaxInactivity);
                } catch (Exception ec) {
                    opModeSetts.MaxInactivity_int = 0;
                }
            } else if (opModeSetts.OpModeType.matches("Repeater")) {
                // Repeater, like Station, leaves MaxInactivity at its previous value.
                opModeSetts.OpModeType_int = 11;

                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSIDRep.getText
                                  (), opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSIDRep.getText();
                opModeSetts.ESSID = jTextFieldPrefSSIDRep.getText().trim();

                if (jCheckBoxStealth1.isSelected()) {
                    opModeSetts.Stealth = 1;
                } else {
                    opModeSetts.Stealth = 0;
                }
                if (jCheckBoxW2W1.isSelected()) {
                    opModeSetts.W2W = 1;
                } else {
                    opModeSetts.W2W = 0;
                }
                if (jCheckHideESSID1.isSelected()) {
                    opModeSetts.HideESSID = 1;
                } else {
                    opModeSetts.HideESSID = 0;
                }

            } else {
                opModeSetts.OpModeType_int = 2;
                opModeSetts.ESSID =jTextFieldPrefSSID.getText().trim();
                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSID.getText(),
                                  opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSID.getText();
            }

            /*
            * Salva ACL;
            */
            if (jCheckBoxACLEnable.isSelected()) {
                opModeSetts.ACL_AP.enable = true;
            } else {
                opModeSetts.ACL_AP.enable = false;
            }

            opModeSetts.ACL_AP.Policy = (String)jComboBoxACL_Policy.getSelectedItem();
            // Any policy other than "ALLOW" stores 0.
            if (opModeSetts.ACL_AP.Policy.matches("ALLOW")) {
                opModeSetts.ACL_AP.Policy_int = 1;
            } else {
                opModeSetts.ACL_AP.Policy_int = 0;
            }

            /*
            * Parse MAC Addr
            */
            ParseUtil.FormHexToMatrInt(jFormattedTextFieldSpoof.getText(),radioSetts.MAC_int, 6);

           // The spoof address above is parsed whether or not spoofing is enabled.
           if (jCheckBoxEnSPOOF.isSelected()) {
               radioSetts.SpoofEnable = 1;
           } else {
               radioSetts.SpoofEnable = 0;
           }

            /*
            * Salva WDS
            */
            opModeSetts.WDS_APS.WDS1 = jTextFieldWDS1.getText();
            opModeSetts.WDS_APS.WDS2 = jTextFieldWDS2.getText();
            opModeSetts.WDS_APS.WDS3 = jTextFieldWDS3.getText();
            opModeSetts.WDS_APS.WDS4 = jTextFieldWDS4.getText();
            opModeSetts.WDS_APS.WDS5 = jTextFieldWDS5.getText();
            opModeSetts.WDS_APS.WDS6 = jTextFieldWDS6.getText();
            opModeSetts.WDS_APS.WDS7 = jTextFieldWDS7.getText();
            opModeSetts.WDS_APS.WDS8 = jTextFieldWDS8.getText();
            opModeSetts.WDS_APS.WDS9 = jTextFieldWDS9.getText();
            opModeSetts.WDS_APS.WDS10 = jTextFieldWDS10.getText();

            // The text of all ten entries is already stored. If one parse fails, the arrays of the
            // entries after it keep old values, and the method goes on to the enable flags.
            try {
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS1,
                                  opModeSetts.WDS_APS.WDS1_int, 6);
                if (opModeSetts.WDS_APS.WDS1_int[0] == 0) {}

                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS2,
                                  opModeSetts.WDS_APS.WDS2_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS3,
                                  opModeSetts.WDS_APS.WDS3_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS4,
                                  opModeSetts.WDS_APS.WDS4_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS5,
                                  opModeSetts.WDS_APS.WDS5_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS6,
                                  opModeSetts.WDS_APS.WDS6_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS7,
                                  opModeSetts.WDS_APS.WDS7_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS8,
                                  opModeSetts.WDS_APS.WDS8_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS9,
                                  opModeSetts.WDS_APS.WDS9_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS10,
                                  opModeSetts.WDS_APS.WDS10_int, 6);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The enable flags are saved whether or not the matching address parsed.
            opModeSetts.WDS_APS.WDS1enable = jCheckBoxWDS1.isSelected();
            opModeSetts.WDS_APS.WDS2enable = jCheckBoxWDS2.isSelected();
            opModeSetts.WDS_APS.WDS3enable = jCheckBoxWDS3.isSelected();
            opModeSetts.WDS_APS.WDS4enable = jCheckBoxWDS4.isSelected();
            opModeSetts.WDS_APS.WDS5enable = jCheckBoxWDS5.isSelected();
            opModeSetts.WDS_APS.WDS6enable = jCheckBoxWDS6.isSelected();
            opModeSetts.WDS_APS.WDS7enable = jCheckBoxWDS7.isSelected();
            opModeSetts.WDS_APS.WDS8enable = jCheckBoxWDS8.isSelected();
            opModeSetts.WDS_APS.WDS9enable = jCheckBoxWDS9.isSelected();
            opModeSetts.WDS_APS.WDS10enable = jCheckBoxWDS10.isSelected();
        } catch (Exception ex) {
            // Fields written before the failure stay in place.
            WlessLogger.LogAndMail(ex);
        }
    }
}
