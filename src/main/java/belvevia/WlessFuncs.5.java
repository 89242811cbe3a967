package belvevia;

import javax.swing.JComboBox;

/**
 * Builds the frames that carry wireless settings to the device. Fields sit at fixed offsets, so
 * resizing or adding one shifts every field after it.
 */
public class WlessFuncs {

    // builds the advanced wireless frame for every interface listed in the combo box
    int BuildAdvWlessFrameNew(char[] MainBuffer, JComboBox jComboBoxSelIface) {
        // Sized like MainBuffer, so a frame that does not fit throws
        // ArrayIndexOutOfBoundsException here, before MainBuffer is written. Skipped padding and
        // reserved bytes stay 0 because new arrays start zeroed.
        int[] LocalBuffer = new int[MainBuffer.length];

        // write position in the buffer
        int BuffIndex = 0;

        int[] Flags_Fixed = new int[2];
        Flags_Fixed[0] = 0x10;  // Fixed Flags
        Flags_Fixed[1] = 0x67;  // Fixed Flags 2

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        // for each interface in the combo box
        for (int IfaceCount = 0; IfaceCount < jComboBoxSelIface.getItemCount(); IfaceCount++) {
            String SelectedIfaceName = (String) jComboBoxSelIface.getItemAt(IfaceCount);
            NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
            if (SelIface == null) {
                // One unknown interface name ends the whole build with 0. Data already laid out
                // for earlier interfaces is dropped and MainBuffer is left as it was.
                return 0;
            }
            AP_WlessAdv Adv = SelIface.WlessAdv;
            AP_Radio SelIfaceRadio = Adv.AP_radio;
            AP_Beacon SelIfaceBeacon = Adv.AP_beacon;
            OpMode SelIfaceOpMode = Adv.AP_OpMode;
            Encryption SelIfaceEncr = Adv.AP_encryption;
            AP_Debug AP_dbg = Adv.AP_dbg;

            // interface name, padded to 16 bytes
            char[] IfName = new char[16];
            // The array created above is replaced by the name's own characters. The name has to be
            // at most 16 characters; a longer one gives a negative skip, and the following fields
            // land on its tail.
            IfName = SelectedIfaceName.toCharArray();
            for (int k = 0; k < IfName.length; k++) {
                LocalBuffer[BuffIndex++] = IfName[k];
            }
            BuffIndex += 16 - IfName.length;

            // The firmware version comes from the local device, so every interface in one call
            // gets the same version-dependent layout.
            String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
            // older firmware takes the channel, newer the frequency (little endian)
            if (ParseUtil.WRAP_120(FW)) {
                LocalBuffer[BuffIndex++] = SelIfaceRadio.Channel_int;
            } else {
                ParseUtil.debug(new StringBuffer().append("SET>>>>SelectedIfaceName:").append(SelectedIfaceName)
                        .append(",FREQ=").append(SelIfaceRadio.Freq_int).append(",Physical=")
                        .append(SelIfaceRadio.Physical_int).toString());
                System.err.println(new StringBuffer().append(IfName).append(" :channel=")
                        .append(SelIfaceRadio.Channel_int).append(", freq=").append(SelIfaceRadio.Freq_int).toString());
                // Frequency is two bytes, low byte first. For example, 2412 is written as 108, 9
                // (9 * 256 + 108).
                LocalBuffer[BuffIndex + 1] = SelIfaceRadio.Freq_int / 256;
                LocalBuffer[BuffIndex] = SelIfaceRadio.Freq_int % 256;
                BuffIndex += 2;
            }
            LocalBuffer[BuffIndex++] = SelIfaceRadio.Physical_int;

            // RTS threshold
            byte[] Byte_Val = new byte[4];
            Byte_Val = ParseUtil.toByteArray(SelIfaceRadio.RTS_Value_int);
            // Only the low two bytes are filled, and the 4-byte slot keeps its upper two at 0. For
            // example, 2347 is written as 43, 9, 0, 0.
            LocalBuffer[BuffIndex + 1] = SelIfaceRadio.RTS_Value_int / 256;
            LocalBuffer[BuffIndex] = SelIfaceRadio.RTS_Value_int % 256;
            BuffIndex += 4;
            // The enable state takes two bytes: disabled is 0, 1 and enabled is 1, 0. The
            // fragmentation pair below uses the same rule.
            if (!SelIfaceRadio.RTS_Enabled) {
                LocalBuffer[BuffIndex++] = 0x0000;
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0001;
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            LocalBuffer[BuffIndex++] = Flags_Fixed[0];
            LocalBuffer[BuffIndex++] = Flags_Fixed[1];

            // fragmentation threshold
            Byte_Val = ParseUtil.toByteArray(SelIfaceRadio.Fragmentation_Value_int);
            LocalBuffer[BuffIndex + 1] = SelIfaceRadio.Fragmentation_Value_int / 256;
            LocalBuffer[BuffIndex] = SelIfaceRadio.Fragmentation_Value_int % 256;
            BuffIndex += 4;
            if (!SelIfaceRadio.Fragmentation_Enabled) {
                LocalBuffer[BuffIndex++] = 0x0000;
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0001;
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            LocalBuffer[BuffIndex++] = Flags_Fixed[0];
            LocalBuffer[BuffIndex++] = Flags_Fixed[1];

            // Tx power
            Byte_Val = ParseUtil.toByteArray(SelIfaceRadio.TxPower_Value_int);
            // Tx power bytes go out in the order ParseUtil.toByteArray returns them and are not
            // reordered here. The other numbers in this frame are assembled low byte first.
            for (int i = 0; i < 4; i++) {
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xff;
            }
            LocalBuffer[BuffIndex++] = 0x0001;
            LocalBuffer[BuffIndex++] = 0x0000;
            // Two more bytes after the Tx power flag stay 0.
            BuffIndex += 2;

            // Eight filler bytes, all 0xee.
            LocalBuffer[BuffIndex++] = 0xee;
            LocalBuffer[BuffIndex++] = 0xee;
            LocalBuffer[BuffIndex++] = 0xee;
            LocalBuffer[BuffIndex++] = 0xee;
            LocalBuffer[BuffIndex++] = 0xee;
            LocalBuffer[BuffIndex++] = 0xee;
            LocalBuffer[BuffIndex++] = 0xee;
            LocalBuffer[BuffIndex++] = 0xee;

            // bitrate, little endian
            LocalBuffer[BuffIndex + 3] = (SelIfaceRadio.Bitrate_Value_int & 0xff000000) >>> 24;
            LocalBuffer[BuffIndex + 2] = (SelIfaceRadio.Bitrate_Value_int & 0xff0000) >>> 16;
            LocalBuffer[BuffIndex + 1] = (SelIfaceRadio.Bitrate_Value_int & 0xff00) >>> 8;
            LocalBuffer[BuffIndex] = SelIfaceRadio.Bitrate_Value_int & 0xff;
            BuffIndex += 4;
            // The fixed flag fills both bytes with the same value, and two zero bytes follow.
            if (SelIfaceRadio.Bitrate_Fixed) {
                LocalBuffer[BuffIndex++] = 0x0001;
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0000;
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            BuffIndex += 2;

            // distance metric, little endian
            LocalBuffer[BuffIndex + 3] = (SelIfaceRadio.DistMetric_int & 0xff000000) >>> 24;
            LocalBuffer[BuffIndex + 2] = (SelIfaceRadio.DistMetric_int & 0xff0000) >>> 16;
            LocalBuffer[BuffIndex + 1] = (SelIfaceRadio.DistMetric_int & 0xff00) >>> 8;
            LocalBuffer[BuffIndex] = SelIfaceRadio.DistMetric_int & 0xff;
            BuffIndex += 4;

            LocalBuffer[BuffIndex++] = SelIfaceRadio.DiversityEnabled;
            // The antenna index is sent one higher: index 0 goes out as 1.
            LocalBuffer[BuffIndex++] = SelIfaceRadio.Antenna + 1;

            // The short preamble byte is present only when WRAP_200 is false, so every later
            // offset moves by one between the two layouts.
            if (!ParseUtil.WRAP_200(FW)) {
                if (SelIfaceRadio.Short_preamble) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
            }

            // beacon
            if (SelIfaceBeacon.BeaconEnabled) {
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            // Only the first two bytes from ParseUtil.toByteArray are sent, so which half of the
            // interval goes out depends on that method's byte order.
            Byte_Val = ParseUtil.toByteArray(SelIfaceBeacon.BeaconInterval_int);
            for (int i = 0; i < 2; i++) {
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xff;
            }
            // DTIM comes from the operation mode settings but sits in the beacon part of the
            // frame.
            LocalBuffer[BuffIndex++] = SelIfaceOpMode.DTIM;

            // encryption
            LocalBuffer[BuffIndex++] = SelIfaceEncr.EncryptionType_int;
            // Three zero bytes follow the encryption type.
            BuffIndex += 3;
            LocalBuffer[BuffIndex++] = SelIfaceEncr.WEP_Mode;
            // Only keys 2 to 4 carry a set flag in this frame.
            if (SelIfaceEncr.Key2Set) {
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            if (SelIfaceEncr.Key3Set) {
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            if (SelIfaceEncr.Key4Set) {
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            LocalBuffer[BuffIndex++] = SelIfaceEncr.SelectedKey;

            // WEP keys: size, 3 padding bytes, 16 key bytes
            LocalBuffer[BuffIndex++] = SelIfaceEncr.Key1Size;
            BuffIndex += 3;
            for (int i = 0; i < 16; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key1_int[i];
            }
            LocalBuffer[BuffIndex++] = SelIfaceEncr.Key2Size;
            BuffIndex += 3;
            for (int i = 0; i < 16; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key2_int[i];
            }
            LocalBuffer[BuffIndex++] = SelIfaceEncr.Key3Size;
            BuffIndex += 3;
            for (int i = 0; i < 16; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key3_int[i];
            }
            LocalBuffer[BuffIndex++] = SelIfaceEncr.Key4Size;
            BuffIndex += 3;
            for (int i = 0; i < 16; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key4_int[i];
            }

            // WPA settings
            if (IkarusStaticConf.WPA_ENABLE) {
                // The WPA block opens with one skipped byte.
                BuffIndex++;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.WPAType;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.keymgmtMode;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedCipher;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedGroupChiper;
                LocalBuffer[BuffIndex++] = 0x0001;

                // Identity and certificate password each fill 32 bytes, and the pass phrase fills
                // 64. Longer strings run into the next field.
                char[] EapIdentity = new char[32];
                EapIdentity = SelIfaceEncr.WPA.EAP_Identity.toCharArray();
                for (int k = 0; k < EapIdentity.length; k++) {
                    LocalBuffer[BuffIndex++] = EapIdentity[k];
                }
                BuffIndex += 32 - EapIdentity.length;

                char[] PrivKey = new char[32];
                PrivKey = SelIfaceEncr.WPA.PrivCertPasswd.toCharArray();
                for (int k = 0; k < PrivKey.length; k++) {
                    LocalBuffer[BuffIndex++] = PrivKey[k];
                }
                BuffIndex += 32 - PrivKey.length;

                char[] PassPhrase = new char[64];
                PassPhrase = SelIfaceEncr.WPA.PassPhrase.toCharArray();
                for (int k = 0; k < PassPhrase.length; k++) {
                    LocalBuffer[BuffIndex++] = PassPhrase[k];
                }
                BuffIndex += 64 - PassPhrase.length;
                // The pass phrase length follows its padded field. For example, a 12-character
                // phrase is followed by 52 zero bytes and then 12.
                LocalBuffer[BuffIndex++] = PassPhrase.length;

                // authentication server
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[0];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[1];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[2];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[3];
                // The port is written low byte first. For example, 1812 goes out as 20, 7.
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort & 0xff;
                LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort & 0xff00) >>> 8;
                char[] ServerSecret = new char[8];
                ServerSecret = SelIfaceEncr.WPA.ServerSecret.toCharArray();
                for (int k = 0; k < ServerSecret.length; k++) {
                    LocalBuffer[BuffIndex++] = ServerSecret[k];
                }
                BuffIndex += 8 - ServerSecret.length;

                // The accounting server and the second pair are sent only when WRAP_223 is false.
                // Each server entry is 14 bytes: 4 for the address, 2 for the port and 8 for the
                // secret.
                if (!ParseUtil.WRAP_223(FW)) {
                    // accounting server
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[0];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[1];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[2];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[3];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort_Acct & 0xff;
                    LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort_Acct & 0xff00) >>> 8;
                    ServerSecret = new char[8];
                    ServerSecret = SelIfaceEncr.WPA.ServerSecret_Acct.toCharArray();
                    for (int k = 0; k < ServerSecret.length; k++) {
                        LocalBuffer[BuffIndex++] = ServerSecret[k];
                    }
                    BuffIndex += 8 - ServerSecret.length;

                    // second authentication server
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Auth2[0];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Auth2[1];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Auth2[2];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Auth2[3];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort_Auth2 & 0xff;
                    LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort_Auth2 & 0xff00) >>> 8;
                    ServerSecret = new char[8];
                    ServerSecret = SelIfaceEncr.WPA.ServerSecret_Auth2.toCharArray();
                    for (int k = 0; k < ServerSecret.length; k++) {
                        LocalBuffer[BuffIndex++] = ServerSecret[k];
                    }
                    BuffIndex += 8 - ServerSecret.length;

                    // second accounting server
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct2[0];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct2[1];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct2[2];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct2[3];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort_Acct2 & 0xff;
                    LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort_Acct2 & 0xff00) >>> 8;
                    ServerSecret = new char[8];
                    ServerSecret = SelIfaceEncr.WPA.ServerSecret_Acct2.toCharArray();
                    for (int k = 0; k < ServerSecret.length; k++) {
                        LocalBuffer[BuffIndex++] = ServerSecret[k];
                    }
                    BuffIndex += 8 - ServerSecret.length;
                }
            }

            // operation mode and ESSID, padded to 33 bytes
            LocalBuffer[BuffIndex++] = SelIfaceOpMode.OpModeType_int;
            // The ESSID field is 33 bytes, so a 32-character ESSID still ends with one zero byte.
            char[] SSID = new char[33];
            SSID = SelIfaceOpMode.ESSID.toCharArray();
            for (int k = 0; k < SSID.length; k++) {
                LocalBuffer[BuffIndex++] = SSID[k];
            }
            BuffIndex += 33 - SSID.length;
            for (int i = 0; i < 6; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.PreferredBSSID_int[i];
            }

            // MAC spoofing settings
            if (IkarusStaticConf.WLESS_SPOOF) {
                LocalBuffer[BuffIndex++] = SelIfaceRadio.SpoofEnable;
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceRadio.MAC_int[i];
                }


                LocalBuffer[BuffIndex++] = SelIfaceOpMode.Polling;

                // hidden essid
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.HideESSID;
                // W2W, AP mode specific
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.W2W;

                BuffIndex++;

            }
            //ACL Control 
            // Enabled??
            if (SelIfaceOpMode.ACL_AP.enable) {
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            //Type
            LocalBuffer[BuffIndex++] = SelIfaceOpMode.ACL_AP.Policy_int; // ACL_Type <8>	  		  		   		 
            // the number of the MACs <8>, not sent by 1.0.0 firmware
            if (!((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")) {
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.ACL_AP.MAC_Int.size();

            }

            // MAC list, at most 8 / 50 / 200 entries depending on firmware
            for (int i = 0; i < SelIfaceOpMode.ACL_AP.MAC_Int.size(); i++) {
                for (int j = 0; j < 6; j++) {
                    LocalBuffer[BuffIndex++] = ((int[]) SelIfaceOpMode.ACL_AP.MAC_Int.get(i))[j];
                }
                if (((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")) {
                    if (i == 7) {
                        break;
                    }
                } else if (((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")) {
                    if (i == 49) {
                        break;
                    }
                } else if (i == 199) {
                    break;
                }
            }
            // skip the unused MAC slots
            if (((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")
                    && 8 - SelIfaceOpMode.ACL_AP.MAC_Int.size() > 0) {
                BuffIndex += (8 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
            } else if (((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")
                    && 50 - SelIfaceOpMode.ACL_AP.MAC_Int.size() > 0) {
                BuffIndex += (50 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
            } else if (200 - SelIfaceOpMode.ACL_AP.MAC_Int.size() > 0) {
                BuffIndex += (200 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
            }

            // ** Inactivity Timeout data ** //            
            if (SelIfaceOpMode.InactEnable) {
                // Disabled inactivity is sent as 0 in the same single slot.
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.MaxInactivity_int;                
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }

            //ikarus reserved            
            BuffIndex += 4;


            // Ten WDS entries of 7 bytes each (flag plus MAC) give 70 bytes. The else branch skips
            // the same 70, so every later field has the same offset whatever the mode.
            if (SelIfaceOpMode.OpModeType_int == 0x000a) {
                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS1enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS1_int[i];
                }

                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS2enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS2_int[i];
                }

                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS3enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS3_int[i];
                }

                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS4enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS4_int[i];
                }

                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS5enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS5_int[i];
                }

                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS6enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS6_int[i];
                }

                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS7enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS7_int[i];
                }

                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS8enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS8_int[i];
                }


                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS9enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS9_int[i];
                }


                //WDS APs Entered?
                if (SelIfaceOpMode.WDS_APS.WDS10enable) {
                    LocalBuffer[BuffIndex++] = 0x0001;
                } else {
                    LocalBuffer[BuffIndex++] = 0x0000;
                }
                //have MACs
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS10_int[i];
                }

            } else {
                BuffIndex += 70;
            }
            // AssocStations
            Byte_Val = ParseUtil.toByteArray(SelIfaceOpMode.AssocStations);
            Byte_Val = ParseUtil.LittleToBigEndian(Byte_Val);
            for (int i = 0; i < 4; i++) {
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xff;
            }

            // ath.
            if (!ParseUtil.WRAP_120(FW)) {

                if (SelIfaceRadio.Ath_WMM) {		//ath wmm
                    LocalBuffer[BuffIndex++] = 0x01;
                } else {
                    LocalBuffer[BuffIndex++] = 0x00;
                }

                if (SelIfaceRadio.Ath_Compression) {  //ath_compression
                    LocalBuffer[BuffIndex++] = 0x01;
                } else {
                    LocalBuffer[BuffIndex++] = 0x00;
                }

                if (SelIfaceRadio.Ath_Burst) {   //ath_burst
                    LocalBuffer[BuffIndex++] = 0x01;
                } else {
                    LocalBuffer[BuffIndex++] = 0x00;
                }

                if (SelIfaceRadio.Ath_FF) { //ath_ff
                    LocalBuffer[BuffIndex++] = 0x01;
                } else {
                    LocalBuffer[BuffIndex++] = 0x00;
                }

                if (SelIfaceRadio.Ath_XR) {	// ath_xr
                    LocalBuffer[BuffIndex++] = 0x01;
                } else {
                    LocalBuffer[BuffIndex++] = 0x00;
                }

                if (SelIfaceRadio.Ath_AR) {	// ath_ar
                    LocalBuffer[BuffIndex++] = 0x01;
                } else {
                    LocalBuffer[BuffIndex++] = 0x00;
                }

                if (SelIfaceRadio.Ath_dotH) {	// ath_dotH
                    LocalBuffer[BuffIndex++] = 0x01;
                } else {
                    LocalBuffer[BuffIndex++] = 0x00;
                }

                if (SelIfaceRadio.Ath_PureG) {	// ath_Pure_G
                    LocalBuffer[BuffIndex++] = 0x01;
                } else {
                    LocalBuffer[BuffIndex++] = 0x00;
                }

                //Back  
                int WMM_int = 0;
                //cwMax        
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.cwMax);
                } catch (Exception ex) {
                }

                // Each WMM value takes two bytes, low byte first. For example, 1023 is written as
                // 255, 3. The 4 categories times 4 values, for AP and for client, fill 64 bytes.
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //cwMin	        
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.cwMin);
                } catch (Exception ex) {
                }

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //AIFs	        
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.AIFs);
                } catch (Exception ex) {
                }

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //Burst	        
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.Burst);
                } catch (Exception ex) {
                }


                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //BE
                //cwMax
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.cwMax);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //cwMin				
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.cwMin);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //AIFs
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.AIFs);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //Burst
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.Burst);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //VOICE

                //cwMax
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.cwMax);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //cwMin				
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.cwMin);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //AIFs	        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.AIFs);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //Burst
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.Burst);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //VIDEO			
                //cwMax
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.cwMax);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //cwMin				
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.cwMin);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //AIFs	        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.AIFs);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //Burst
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.Burst);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                // Client - Back				  
                //cwMax		        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.Back.ClcwMax);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //cwMin				
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.Back.ClcwMin);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //AIFs	        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.Back.ClAIFs);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //Burst
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.Back.ClBurst);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                // Client - BE		
                //cwMax		        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.ClcwMax);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //cwMin				
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.ClcwMin);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //AIFs	        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.ClAIFs);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //Burst
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.ClBurst);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                // Client - VOICE		
                //cwMax		        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.ClcwMax);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //cwMin				
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.ClcwMin);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //AIFs	        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.ClAIFs);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //Burst
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.ClBurst);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                // Client - VIDEO		
                //cwMax		        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.ClcwMax);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //cwMin				
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.ClcwMin);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //AIFs	        
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.ClAIFs);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                //Burst
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.ClBurst);

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                // 3 Reserved bytes
                BuffIndex += 3;

                BuffIndex++;
            }

            // virtual AP data
            if (!ParseUtil.WRAP_236(FW)) {
                // Virtual AP data follows only when WRAP_236 is false. The value returned is taken
                // as the number of positions used from BuffIndex on.
                BuffIndex += BuildAdvWlessFrameVAP(LocalBuffer, BuffIndex, SelIface);
            }

        }

        //Convert to char array
        for (int i = 0; i < BuffIndex; i++) {
            // Each int is narrowed to a 16-bit char, so MainBuffer carries byte values 0 to 255
            // and raw name characters alike. Positions that were only skipped hold 0 from the
            // allocation.
            MainBuffer[i] = (char) LocalBuffer[i];
        }
        // This is the total length for all interfaces together, and also the number of chars
        // copied into MainBuffer.
        return BuffIndex;

    }
}
