package belvevia;

import javax.swing.JComboBox;

/**
 * Builds the advanced wireless settings frame, one fixed-layout record per interface in the combo
 * box, with one value per buffer slot.
 */
public class WlessFuncs {

    /**
     * This function will take care to fill up the Buffer containing all the
     * wireless settings of every interface listed in the combo box.
     */
    int BuildAdvWlessFrame(char[] MainBuffer, JComboBox jComboBoxSelIface) {

        // A fresh int array starts all zero, so every field skipped with BuffIndex += n goes out
        // as zeros. MainBuffer is written only by the final copy, so an early return leaves it
        // untouched. Both arrays have the same length, so MainBuffer must hold every record, or a
        // write throws ArrayIndexOutOfBoundsException.
        int[] LocalBuffer = new int[MainBuffer.length];
        // BuffIndex is not reset per interface, so records are packed back to back and each one
        // starts where the previous one ended.
        int BuffIndex = 0, IfaceCount = 0;

        int[] Flags_Fixed = {0x10, 0x67};

        //I have the SelectedDev ID here, but I need to find the checked interfaces
        //from the JcomboBox and them for them retrieve the other relative obj
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        // An empty combo box skips the loop, copies nothing and returns 0.
        for (IfaceCount = 0; IfaceCount < jComboBoxSelIface.getItemCount(); IfaceCount++) {

            String SelectedIfaceName = (String) jComboBoxSelIface.getItemAt(IfaceCount);
            //the NetDevice ID should be sufficient to retrieve the proper device
            NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
            // One unknown interface name aborts the whole frame with 0, dropping the records
            // already built for earlier interfaces.
            if (SelIface == null) {
                return 0;
            }

            AP_WlessAdv Adv = SelIface.WlessAdv;
            AP_Radio SelIfaceRadio = Adv.AP_radio;
            AP_Beacon SelIfaceBeacon = Adv.AP_beacon;
            OpMode SelIfaceOpMode = Adv.AP_OpMode;
            Encryption SelIfaceEncr = Adv.AP_encryption;
            AP_Debug AP_dbg = Adv.AP_dbg;



//IFACE_SET_ADV_SETUP

            /*
             * [16] char[] Iface_name (eth0, eth1, etc)
             */

            char[] IfName = new char[16];
            // Each char takes one slot, and the remaining 16 - length slots stay zero. For "eth0",
            // 4 slots are written and 12 skipped.
            IfName = SelectedIfaceName.toCharArray();
            for (int k = 0; k < IfName.length; k++) {
                LocalBuffer[BuffIndex++] = (int) IfName[k];
            }
            BuffIndex += (16 - IfName.length);

            /*
             * [2] Frequency (or [1] Channel)
             */

            String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
            // WRAP 1.2.0 firmware takes a one-byte channel instead of a two-byte frequency, so its
            // record is one slot shorter from here on.
            if (ParseUtil.WRAP_120(FW)) {
                LocalBuffer[BuffIndex++] = SelIfaceRadio.Channel_int;
            } else {
                // Low byte first. A frequency of 2412 goes out as [108, 9], because 9 * 256 + 108
                // = 2412.
                LocalBuffer[BuffIndex + 1] = (SelIfaceRadio.Freq_int) / 256;
                LocalBuffer[BuffIndex] = (SelIfaceRadio.Freq_int) % 256;
                BuffIndex += 2;
            }

            /*
             * [1] PhysModuleID
             */

            LocalBuffer[BuffIndex++] = SelIfaceRadio.Physical_int;

            /*
             * [4] RTS_Val
             */

            byte[] Byte_Val = new byte[4];
            //TODO: problema endianess
            Byte_Val = ParseUtil.toByteArray(SelIfaceRadio.RTS_Value_int);
            // Only the two low slots of the 4-byte field are written, low byte first, and the
            // upper two stay zero. An RTS value of 2347 goes out as [43, 9, 0, 0].
            LocalBuffer[BuffIndex + 1] = SelIfaceRadio.RTS_Value_int / 256;
            LocalBuffer[BuffIndex] = SelIfaceRadio.RTS_Value_int % 256;
            BuffIndex += 4;

            /*
             * [2] RTS Enabled/Disabled
             */

            if (!SelIfaceRadio.RTS_Enabled) {
                // The pair is inverted between states: disabled is [0, 1] and enabled is [1, 0].
                LocalBuffer[BuffIndex++] = 0;
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 1;
                LocalBuffer[BuffIndex++] = 0;
            }

            /*
             * [2] Fixed flags (0x10, 0x67)
             */

            LocalBuffer[BuffIndex++] = Flags_Fixed[0];
            LocalBuffer[BuffIndex++] = Flags_Fixed[1];

            /*
             * [4] Fragmentation_Val
             */

            //TODO: problema endianess
            Byte_Val = ParseUtil.toByteArray(SelIfaceRadio.Fragmentation_Value_int);
            // Same layout as the RTS field: low byte first, upper two slots left zero.
            LocalBuffer[BuffIndex + 1] = SelIfaceRadio.Fragmentation_Value_int / 256;
            LocalBuffer[BuffIndex] = SelIfaceRadio.Fragmentation_Value_int % 256;
            BuffIndex += 4;

            /*
             * [2] Fragmentation_Enabled
             */

            if (!SelIfaceRadio.Fragmentation_Enabled) {
                // Same inverted pair as the RTS flag.
                LocalBuffer[BuffIndex++] = 0;
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 1;
                LocalBuffer[BuffIndex++] = 0;
            }

            /*
             * [2] Fixed flags (0x10, 0x67)
             */

            LocalBuffer[BuffIndex++] = Flags_Fixed[0];
            LocalBuffer[BuffIndex++] = Flags_Fixed[1];

            /*
             * [4] TXLevel, passed to the server as-is
             */

            Byte_Val = ParseUtil.toByteArray(SelIfaceRadio.TxPower_Value_int);
            // The mask turns each signed Java byte into 0..255, so a byte such as -1 goes out as
            // 255 and not as a negative int. The byte order is whatever ParseUtil.toByteArray
            // returns.
            for (int i = 0; i < 4; i++) {
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
            }

            /*
             * [2] TX_ACK_Ept Enabled or Disabled
             */

            LocalBuffer[BuffIndex++] = 1;
            // This field is always sent as enabled, whatever the radio settings hold.
            LocalBuffer[BuffIndex++] = 0;

            /*
             * [2] Unused Flags
             */

            BuffIndex += 2;

            /*
             * [8] unused bytes, filled with 0xEE
             */

            LocalBuffer[BuffIndex++] = 0xEE;
            LocalBuffer[BuffIndex++] = 0xEE;
            LocalBuffer[BuffIndex++] = 0xEE;
            LocalBuffer[BuffIndex++] = 0xEE;
            LocalBuffer[BuffIndex++] = 0xEE;
            LocalBuffer[BuffIndex++] = 0xEE;
            LocalBuffer[BuffIndex++] = 0xEE;
            LocalBuffer[BuffIndex++] = 0xEE;

            /*
             * [4] BitRate_Val
             */

            LocalBuffer[BuffIndex + 3] = (SelIfaceRadio.Bitrate_Value_int & 0xFF000000) >>> 24;
            // Together with the line above and the two below, this writes all four bytes least
            // significant first. The >>> shift keeps a set top bit from spreading. For example,
            // 0x01020304 goes out as [4, 3, 2, 1].
            LocalBuffer[BuffIndex + 2] = (SelIfaceRadio.Bitrate_Value_int & 0x00FF0000) >>> 16;
            LocalBuffer[BuffIndex + 1] = (SelIfaceRadio.Bitrate_Value_int & 0x0000FF00) >>> 8;
            LocalBuffer[BuffIndex] = (SelIfaceRadio.Bitrate_Value_int & 0x000000FF);
            BuffIndex += 4;

            /*
             * [2] Bit Rate Fixed
             */

            if (SelIfaceRadio.Bitrate_Fixed) {
                // Fixed is sent as [1, 1] and not fixed as [0, 0], unlike the inverted RTS and
                // fragmentation pairs.
                LocalBuffer[BuffIndex++] = 1;
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 0;
                LocalBuffer[BuffIndex++] = 0;
            }

            /*
             * [2] Unused Flags
             */

            BuffIndex += 2;

            /*
             * [4] Distance Metric
             */

            LocalBuffer[BuffIndex + 3] = (SelIfaceRadio.DistMetric_int & 0xFF000000) >>> 24;
            LocalBuffer[BuffIndex + 2] = (SelIfaceRadio.DistMetric_int & 0x00FF0000) >>> 16;
            LocalBuffer[BuffIndex + 1] = (SelIfaceRadio.DistMetric_int & 0x0000FF00) >>> 8;
            LocalBuffer[BuffIndex] = (SelIfaceRadio.DistMetric_int & 0x000000FF);
            BuffIndex += 4;

            /*
             * [1] DiversityEnabled
             */

            LocalBuffer[BuffIndex++] = SelIfaceRadio.DiversityEnabled;

            //Antenna ID
            LocalBuffer[BuffIndex++] = SelIfaceRadio.Antenna + 1;

            //Short Preamble enabled
            if (!ParseUtil.WRAP_200(FW)) { /* If we are 2.0.0 don't even see this! */

                // This byte exists only for firmware other than WRAP 2.0.0, so on 2.0.0 every
                // later field sits one slot earlier.
                if (SelIfaceRadio.Short_preamble) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
            }

            /*
             * [1] Beacon_Enabled
             */

            if (SelIfaceBeacon.BeaconEnabled) {
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }

            /*
             * [2] Beacon Interval
             */

            Byte_Val = ParseUtil.toByteArray(SelIfaceBeacon.BeaconInterval_int);
            // Only the first two bytes produced by ParseUtil.toByteArray are sent, so which half
            // of the interval goes out depends on that method's byte order.
            for (int i = 0; i < 2; i++) {
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
            }

            /*
             * [1] DTIM_Period
             */

            LocalBuffer[BuffIndex++] = SelIfaceOpMode.DTIM;

            /*
             * [1] Encryption Type Selected
             */

            LocalBuffer[BuffIndex++] = SelIfaceEncr.EncryptionType_int;

            /*
             * [3] unused values
             */

            BuffIndex += 3;

            /*
             * [4] Key Sets, 0x01 enabled, 0x00 disabled
             */

            if (SelIfaceEncr.Key1Set) {
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }
            if (SelIfaceEncr.Key2Set) {
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }
            if (SelIfaceEncr.Key3Set) {
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }
            if (SelIfaceEncr.Key4Set) {
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }

            /*
             * [1] Selected Key
             */

            LocalBuffer[BuffIndex++] = SelIfaceEncr.SelectedKey;

            /*
             * [1] Key1_Type
             */

            LocalBuffer[BuffIndex++] = SelIfaceEncr.Key1Size;

            /*
             * [3]  unused values
             */

            BuffIndex += 3;

            /*
             * [16] Key 1 value
             */

            for (int i = 0; i < 16; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key1_int[i];
            }

            /*
             * [1] Key2_Type
             */

            LocalBuffer[BuffIndex++] = SelIfaceEncr.Key2Size;

            /*
             * [3]  unused values
             */

            BuffIndex += 3;

            /*
             * [16] Key 2 value
             */

            for (int i = 0; i < 16; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key2_int[i];
            }

            /*
             * [1] Key3_Type
             */

            LocalBuffer[BuffIndex++] = SelIfaceEncr.Key3Size;

            /*
             * [3]  unused values
             */

            BuffIndex += 3;

            /*
             * [16] Key 3 value
             */

            for (int i = 0; i < 16; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key3_int[i];
            }

            /*
             * [1] Key4_Type
             */

            LocalBuffer[BuffIndex++] = SelIfaceEncr.Key4Size;

            /*
             * [3]  unused values
             */

            BuffIndex += 3;

            /*
             * [16] Key 4 value
             */

            for (int i = 0; i < 16; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key4_int[i];
            }

            //**************************WPA Extension*************************/

            if (IkarusStaticConf.WPA_ENABLE) {
                // The WPA block is present only when WPA_ENABLE is set. It starts with one zero
                // slot and is 149 slots long: 1 + 5 + 32 + 32 + 64 + 1 + 4 + 2 + 8.
                BuffIndex += 1;

                // The order of these five one-byte fields is part of the frame layout.
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.WPAType;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.keymgmtMode;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedCipher;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedGroupChiper;
                LocalBuffer[BuffIndex++] = 1; //Activated = 1

                char[] EapIdentity = new char[32];
                EapIdentity = SelIfaceEncr.WPA.EAP_Identity.toCharArray();
                for (int k = 0; k < EapIdentity.length; k++) {
                    LocalBuffer[BuffIndex++] = (int) EapIdentity[k];
                }
                // Fixed 32-slot field, zero-padded after the identity characters.
                BuffIndex += (32 - EapIdentity.length);

                char[] PrivKey = new char[32];
                PrivKey = SelIfaceEncr.WPA.PrivCertPasswd.toCharArray();
                for (int k = 0; k < PrivKey.length; k++) {
                    LocalBuffer[BuffIndex++] = (int) PrivKey[k];
                }
                BuffIndex += (32 - PrivKey.length);

                char[] PassPhrase = new char[64];
                PassPhrase = SelIfaceEncr.WPA.PassPhrase.toCharArray();
                for (int k = 0; k < PassPhrase.length; k++) {
                    LocalBuffer[BuffIndex++] = (int) PassPhrase[k];
                }
                // The 64-slot passphrase field is followed by one slot holding the real passphrase
                // length. The receiver cannot tell it from the zero padding alone.
                BuffIndex += (64 - PassPhrase.length);

                //Remember to update the StrLen
                LocalBuffer[BuffIndex++] = PassPhrase.length;

                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[0];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[1];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[2];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[3];
                // The port goes out low byte first. Port 1812 goes out as [20, 7], because 7 * 256
                // + 20 = 1812.
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort & 0x000000FF;
                LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort & 0x0000FF00) >>> 8;

                char[] ServerSecret = new char[8];
                ServerSecret = SelIfaceEncr.WPA.ServerSecret.toCharArray();
                for (int k = 0; k < ServerSecret.length; k++) {
                    LocalBuffer[BuffIndex++] = (int) ServerSecret[k];
                }
                BuffIndex += (8 - ServerSecret.length);
            }
            
            //***************************************************************/

            /*
             * [1] OpMode
             */

            LocalBuffer[BuffIndex++] = SelIfaceOpMode.OpModeType_int;

            /*
             * [33] ESSID
             */

            char[] SSID = new char[33];
            // The ESSID has 33 slots, zero-padded after its characters.
            SSID = SelIfaceOpMode.ESSID.toCharArray();
            for (int k = 0; k < SSID.length; k++) {
                LocalBuffer[BuffIndex++] = (int) SSID[k];
            }
            BuffIndex += (33 - SSID.length);

            /*
             * [6] Preferred BSSID
             */

            for (int i = 0; i < 6; i++) {
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.PreferredBSSID_int[i];
            }

            /*
             * Spoofing extension:
             *
             * [1] Spoof Enabled
             * [6] Spoof Value
             * [1] Stealth_Beacon
             * [1] Hide ESSID
             * [1] W2W
             * [1] Unused
             */

            if (IkarusStaticConf.WLESS_SPOOF) {

                // This 11-slot block is present only when WLESS_SPOOF is set: enable, 6 MAC bytes,
                // stealth, hide ESSID, W2W, and one zero slot.
                LocalBuffer[BuffIndex++] = SelIfaceRadio.SpoofEnable;
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceRadio.MAC_int[i];
                }

                LocalBuffer[BuffIndex++] = SelIfaceOpMode.Stealth;
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.HideESSID;
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.W2W;
                BuffIndex++; //Empty space
            }

            





//MODE_SET_OP_MODE


            /*
             * Access_Control.enable
             */
            if (SelIfaceOpMode.ACL_AP.enable) {
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }

            /*
             * Access_Control.Policy
             */

            LocalBuffer[BuffIndex++] = SelIfaceOpMode.ACL_AP.Policy_int;

            // Firmware matching "1.0.0" gets no MAC count byte. matches() uses the argument as a
            // regular expression that must cover the whole version string, and each '.' in it
            // matches any character.
            if(!((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0"))
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.ACL_AP.MAC_Int.size();

            /*
             * Access_Control.MACs
             * Each MAC is 6 bytes; at most 8, 50 or 200 MACs depending on the firmware
             */

            for(int i=0; i< SelIfaceOpMode.ACL_AP.MAC_Int.size(); i++)
            {
                // Each MAC takes 6 slots, and the int[] stored in the list must have at least 6
                // entries.
                for(int j=0; j<6; j++)
                    LocalBuffer[BuffIndex++]=((int[]) SelIfaceOpMode.ACL_AP.MAC_Int.get(i))[j];
                
                if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0"))
                {
                    // The break after index 7, 49 or 199 caps the list at 8, 50 or 200 MACs, so
                    // longer lists are cut off.
                    if (i == 7)
                        break;
                }
                else if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1"))
                {
                    if (i == 49)
                        break;
                }
                else
                {
                    if (i == 199)
                        break;
                }
            }


            /*
             * Reserve space for the MAC slots that were not written.
             */
            if (((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")) {
                // The MAC table always takes 8, 50 or 200 entries of 6 slots. For firmware 1.0.1
                // with 3 MACs, 18 slots are written and 47 * 6 = 282 skipped, 300 in all. A list
                // at or above the cap gets no padding.
                if ((8 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) > 0) {
                    BuffIndex += (8 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
                }
            }else if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
                if ((50 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) > 0) {
                    BuffIndex += (50 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
                }
            }else{
                if ((200 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) > 0) {
                    BuffIndex += (200 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
                }
            }
            /*
             * Inactivity Settings
             */
            if (SelIfaceOpMode.InactEnable) {
                // A single slot holds the timeout, and 0 means disabled.
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.MaxInactivity_int;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }

            /*
             * 4 bytes not in use
             */

            BuffIndex += 4;

            // The WDS area is 70 slots whether or not the mode is 0xa, so the fields after it keep
            // the same offsets.
            if (SelIfaceOpMode.OpModeType_int == 0xa) {
                /*
                 * WDS StaSettings
                 */
                if (SelIfaceOpMode.WDS_APS.WDS1enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS1_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS2enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS2_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS3enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS3_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS4enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS4_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS5enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS5_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS6enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS6_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS7enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS7_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS8enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS8_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS9enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS9_int[i];
                }

                if (SelIfaceOpMode.WDS_APS.WDS10enable) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.WDS_APS.WDS10_int[i];
                }
            } else {
                // 70 slots = 10 WDS entries of 1 enable slot plus 6 MAC slots each.
                BuffIndex += (70);
            }

            /* ACCT SERVER SETTINGS: NOT IMPLEMENTED */
            BuffIndex += 1;

            /*
             * DEBUG settings
             *
             * [1] Debug Level
             * [1] Enable Trap
             * [1] Trap Level
             */

            LocalBuffer[BuffIndex++] = AP_dbg.DbgLevel;

            if (AP_dbg.TrapEnable) {
                LocalBuffer[BuffIndex++] = 1;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }

            LocalBuffer[BuffIndex++] = AP_dbg.TrapLevel;

            /*
             * WMM Settings
             */

            //Here NB: WMM does not exist in the wrap.

            if (!ParseUtil.WRAP_120(FW)) { /* WRAP 1.2.0 firmware gets no WMM fields */

                // WRAP 1.2.0 firmware gets none of this block. Otherwise it holds 1 enable slot, 7
                // slots of 255, 32 two-slot values, and 4 more slots.
                if (SelIfaceRadio.Ath_WMM) {
                    LocalBuffer[BuffIndex++] = 1;
                } else {
                    LocalBuffer[BuffIndex++] = 0;
                }

                //UNUSED 7 bytes
                LocalBuffer[BuffIndex++] = 255;
                LocalBuffer[BuffIndex++] = 255;
                LocalBuffer[BuffIndex++] = 255;
                LocalBuffer[BuffIndex++] = 255;
                LocalBuffer[BuffIndex++] = 255;
                LocalBuffer[BuffIndex++] = 255;
                LocalBuffer[BuffIndex++] = 255;

                //Every WMM value is stored as a 2 bytes field
                int WMM_int = 0;
                // A string that fails to parse leaves WMM_int unchanged. It then repeats the
                // previous value in this group, or 0 if cwMax itself fails.
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.cwMax);
                } catch (Exception ex) {
                }
                // Every WMM value is low byte first in two slots. A value of 1023 goes out as
                // [255, 3].
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.cwMin);
                } catch (Exception ex) {
                }
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.AIFs);
                } catch (Exception ex) {
                }
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.Burst);
                } catch (Exception ex) {
                }
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                // The order is fixed: Back, BE, VOICE, VIDEO, with cwMax, cwMin, AIFs and Burst in
                // each.
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.cwMax);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.cwMin);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.AIFs);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.Burst);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.cwMax);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.cwMin);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.AIFs);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.Burst);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.cwMax);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.cwMin);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.AIFs);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.Burst);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;


                // The second set of 16 values uses the Cl fields, in the same category and field
                // order as the first set.
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.Back.ClcwMax);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.Back.ClcwMin);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.Back.ClAIFs);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.Back.ClBurst);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.ClcwMax);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.ClcwMin);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.ClAIFs);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.BE.ClBurst);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.ClcwMax);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.ClcwMin);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.ClAIFs);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VOICE.ClBurst);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;

                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.ClcwMax);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.ClcwMin);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.ClAIFs);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;
                WMM_int = ParseUtil.parseInt(SelIfaceRadio.VIDEO.ClBurst);
                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                LocalBuffer[BuffIndex] = WMM_int % 256;
                BuffIndex += 2;


                if (SelIfaceRadio.Ath_FF) {
                    // Bits are ORed into a slot that is still zero: 0x08 for Ath_FF and 0x10 for
                    // Ath_Burst. Both set gives 0x18.
                    LocalBuffer[BuffIndex] |= 8;
                }
                if (SelIfaceRadio.Ath_Burst) {
                    LocalBuffer[BuffIndex] |= 0x10;
                }


                //remaining Unused
                BuffIndex += 3;
                // With the 3 skipped above, this increment also steps past the flags slot itself,
                // so the block ends with 4 slots in all.
                BuffIndex++;
            }

        }

        // Only the BuffIndex slots in use are copied, and each int is cast to a char. Slots of
        // MainBuffer past BuffIndex keep whatever they held before.
        for (int i = 0; i < BuffIndex; i++) {
            MainBuffer[i] = (char) LocalBuffer[i];
        }

        // The return value is the frame length in slots, covering every interface record. It is 0
        // when an interface is missing or the combo box is empty.
        return BuffIndex;
    }
}
