package belvevia;

import javax.swing.JComboBox;
import java.util.ArrayList;

/**
 * Holds no fields. Every method works on shared state instead: the received reply in ICP.RxBuffer
 * and ICP.BytesRec, the device list in BelveVia_MainFrame.DevVector indexed by
 * AP_TabbedPane.localdevID, and the settings objects attached to each NetIface. Any fresh instance
 * therefore behaves exactly like any other, and the combo helpers at the end are static.
 */
public class WlessFuncs 
{
    	//Parses the advanced wireless settings of each interface from the received buffer
    	public void ParseGetAdvWless(){
        // Any exception is caught here, including an index past the end of the copies when a reply
        // is shorter than the layout below expects. The stack trace is printed and the method
        // returns. Every field already assigned, for the current interface and for earlier ones,
        // keeps its new value.
        try {
            // Two views of the same bytes. The char copy is masked with 0xFF, so each char holds
            // the byte's unsigned value 0..255.
            char[] BufferCopyChar = new char[ICP.BytesRec];
            // The byte copy keeps Java's signed bytes, so each numeric read from it is masked with
            // 0xFF. A wire byte 0xC8 arrives as -56 and masks to 200.
            byte[] BufferCopyByte = new byte[ICP.BytesRec];
            // Copy index 0 is RxBuffer[10]. Every offset used below counts from there, and the
            // first ten received bytes are never examined by this parser.
            for(int i=0; i<ICP.BytesRec-10;i++) {
                BufferCopyChar[i] = (char)(ICP.RxBuffer[i+10] & 0xFF);
                // Numeric fields are mostly read from this copy with a mask, while names and other
                // text come from the char copy. Both copies hold the same bytes, so the choice
                // only changes how the sign is handled.
                BufferCopyByte[i] = ICP.RxBuffer[i+10];
            }
            
            // currentIndex is the single read cursor for the whole reply. Each field read advances
            // it by the field's width, and the many += steps skip padding or fields this method
            // ignores. Removing or resizing any step shifts every later field of this and all
            // following records.
            int currentIndex = 0;            
            // Only its GetIfByName is used here, to map each record's name to the NetIface object
            // on the current device.
            RoutingSNMPFuncs RTF = new  RoutingSNMPFuncs();
            // One pass per interface record. Records follow each other with no separator. The loop
            // leaves through a break (empty name or unknown interface) or through the catch.
            do {                
                String CurrentIfaceName = new String();
                NetIface SelIface = null;
                                
                //Iface name
                int IfaceIndex = 0;
                // Counts name characters up to the first zero or up to 16, whichever comes first.
                // For "eth1" followed by zeros, IfaceIndex ends at 4. Bytes after the first zero
                // inside the 16-byte field are ignored.
                for(int i=currentIndex; (i<currentIndex+16) && (BufferCopyChar[i] != 0); i++) IfaceIndex++; 
                CurrentIfaceName = String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
                // The name field is always 16 bytes wide, so the cursor moves by 16 whatever the
                // name length was. A 16-character name has no terminator inside its field, and the
                // count loop stops at the width limit.
                currentIndex += 16;
                
                // matches with an empty pattern succeeds only on an empty string, so a record
                // whose first name byte is zero marks the end of the list.
                if(CurrentIfaceName.matches("")) break;
                
                // The lookup uses the device chosen by AP_TabbedPane.localdevID. The interface
                // must already exist in that device's data, because this parser never creates one.
                SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, CurrentIfaceName);
                // The loop stops here rather than skipping the record. Any interface listed after
                // an unknown name keeps the settings it had before this reply.
                if(SelIface == null) break;
                
                //get available interface object
                AP_Radio SelIfaceRadio = SelIface.WlessAdv.AP_radio;                                
                // These references point at the objects the interface holds in WlessAdv, so each
                // assignment below updates the interface's stored settings at once. There is no
                // staging copy; a failure halfway leaves a mix of new and old values on the
                // current interface.
                AP_Beacon SelIfaceBeacon = SelIface.WlessAdv.AP_beacon;
                OpMode SelIfaceOpMode = SelIface.WlessAdv.AP_OpMode;
                Encryption SelIfaceEncr = SelIface.WlessAdv.AP_encryption;
                AP_Debug AP_dbg = SelIface.WlessAdv.AP_dbg;
               
                new Integer(0);
                // Chan_int and Freq_int restart at zero for every record, and only one of them is
                // read from the wire, so the other stays 0. WRAP_120 firmware yields a channel
                // with a zero frequency; other firmware yields a frequency with a zero channel.
                int Chan_int=0;
                int Freq_int=0;
                String Chan_str = new String();
                String Freq_str = new String();
                // Fetched from the current device once per record and reused for every ParseUtil
                // version test in this record. The regex tests on "1.0.0" and "1.0.1" further down
                // look the version up again.
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                // WRAP_120 firmware sends a one-byte channel; any other firmware sends a two-byte
                // frequency, lowest byte first. For bytes 0x6C, 0x09 the frequency is 108 + 9 *
                // 256 = 2412.
                if(ParseUtil.WRAP_120(FW)){
                //Channel
                    Chan_int = BufferCopyChar[currentIndex++] & 0xFF;
                //Freq int and sring
                }else{
                    Freq_int = BufferCopyByte[currentIndex++] & 0xFF;
                    // The high byte is multiplied by 256 and added, so the two bytes form a
                    // little-endian value between 0 and 65535. The same pattern is used for every
                    // two-byte field in this method.
                    Freq_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                }
                // The values stay in locals for now. They reach the radio only if the op mode or
                // the client state read later takes a branch that assigns them; otherwise the
                // radio keeps its previous channel and frequency.
                Chan_str = Integer.toString(Chan_int);
                Freq_str = Integer.toString(Freq_int);
                //Physical int and string
                SelIfaceRadio.Physical_int = BufferCopyChar[currentIndex++];
                // Only 0, 1 and 2 get names here. The raw number stays in Physical_int in every
                // case, and BuildAdvWlessFrame writes that number back, not the text.
                switch(SelIfaceRadio.Physical_int){
                    case 0:
                        SelIfaceRadio.Physical = "802.11 Auto";
                        break;
                    case 1:
                        SelIfaceRadio.Physical = "802.11a";
                        break;
                    case 2:
                        SelIfaceRadio.Physical = "802.11b";
                        break;
                    default:
                        SelIfaceRadio.Physical = "UNKNOWN";
                        break;
                }
                //RTS int and string
                SelIfaceRadio.RTS_Value_int = BufferCopyChar[currentIndex++] & 0xFF;
                // RTS is read as two bytes, lowest first. The builder writes it into a four-byte
                // slot whose upper two bytes it leaves zero.
                SelIfaceRadio.RTS_Value_int += (BufferCopyChar[currentIndex++] & 0xFF)*256;
                SelIfaceRadio.RTS_Value = Integer.toString(SelIfaceRadio.RTS_Value_int);
                // Skips the upper two bytes of the RTS slot and the first byte of the two-byte
                // enable pair, landing on its second byte. The builder writes the pair as 1,0 when
                // RTS is enabled and 0,1 when it is not, so a second byte of 0 means enabled.
                currentIndex += 3;
                //RTS Enabled Y/N
                if(BufferCopyChar[currentIndex++] == 0) SelIfaceRadio.RTS_Enabled = true;
                else SelIfaceRadio.RTS_Enabled = false;
                // Skips the two fixed flag bytes that the builders always fill with 0x10 and 0x67;
                // their values are not checked. The whole RTS block is 2 value bytes + 3 skipped +
                // 1 flag + 2 skipped = 8 bytes, matching the builder's 4 + 2 + 2.
                currentIndex += 2;
                //Frag int and string
                SelIfaceRadio.Fragmentation_Value_int = BufferCopyByte[currentIndex++] & 0xFF;
                // Fragmentation uses the same 8-byte layout as RTS: two value bytes, two upper
                // bytes, the enable pair read through its second byte, then the two fixed flag
                // bytes.
                SelIfaceRadio.Fragmentation_Value_int += (BufferCopyByte[currentIndex++] & 0xFF)*256;
                // Shown as decimal text; the builders send Fragmentation_Value_int, not this text.
                SelIfaceRadio.Fragmentation_Value = Integer.toString(SelIfaceRadio.Fragmentation_Value_int);
                // As for RTS, this lands on the second byte of the enable pair, which is 0 when
                // fragmentation is enabled.
                currentIndex += 3;
                //Frag Enabled Y/N
                if(BufferCopyChar[currentIndex++] == 0) SelIfaceRadio.Fragmentation_Enabled = true;
                else SelIfaceRadio.Fragmentation_Enabled = false;
                currentIndex += 2;
                //Tx Power int and string
                SelIfaceRadio.TxPower_Value_int = BufferCopyByte[currentIndex++] & 0xFF;
                SelIfaceRadio.TxPower_Value_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                // Values above 30 are shown as the text "MAX", but TxPower_Value_int keeps the
                // real number, and the builders send that number. For example, 31 gives "MAX"
                // while 30 gives "30".
                if (SelIfaceRadio.TxPower_Value_int > 30) SelIfaceRadio.TxPower_Value = "MAX";
                else SelIfaceRadio.TxPower_Value = Integer.toString(SelIfaceRadio.TxPower_Value_int);
                // The Tx power slot is four bytes wide. The two read bytes plus these three
                // skipped bytes reach the second byte of the enable pair, which the builders
                // always write as 1,0; the next step skips that byte.
                currentIndex += 3;
                //Tx Power Enabled Y/N - Ignore
                currentIndex ++;//IgnoreIt
                currentIndex += 2;
                // Skips the eight filler bytes that the builders write as 0xEE; their content is
                // never checked. The whole Tx power area is 2 + 3 + 1 + 2 + 8 = 16 bytes, matching
                // the builder's 4 + 2 + 2 + 8.
                currentIndex += 8;//IgnoreIt
                //Bitrate
                SelIfaceRadio.Bitrate_Value_int = BufferCopyChar[currentIndex++] & 0xFF;
                SelIfaceRadio.Bitrate_Value_int += (BufferCopyChar[currentIndex++] & 0xFF) *256;
                SelIfaceRadio.Bitrate_Value_int += (BufferCopyChar[currentIndex++] & 0xFF) *256*256;
                // Four bytes, lowest first. A top byte of 0x80 or more makes the int sum wrap past
                // Integer.MAX_VALUE. That gives the same bit pattern as a signed 32-bit read, and
                // the builders' masks and unsigned shifts send those bits back unchanged.
                SelIfaceRadio.Bitrate_Value_int += (BufferCopyChar[currentIndex++] & 0xFF) *256*256*256;
                //Bitrate Fixed Y/N
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceRadio.Bitrate_Fixed = true;
                else SelIfaceRadio.Bitrate_Fixed = false;
                // The builders write the fixed flag twice (1,1 or 0,0) and then two more bytes.
                // Only the first copy is tested; these three skipped bytes cover the second copy
                // and the pair after it.
                currentIndex += 3;
                //Distance metric
                SelIfaceRadio.DistMetric_int = BufferCopyChar[currentIndex++] & 0xFF;
                SelIfaceRadio.DistMetric_int += (BufferCopyChar[currentIndex++] & 0xFF)*256;
                SelIfaceRadio.DistMetric_int += (BufferCopyChar[currentIndex++] & 0xFF)*256*256;
                // The distance metric uses the same four-byte little-endian pattern as the bit
                // rate, including the wrap for a top byte of 0x80 or more.
                SelIfaceRadio.DistMetric_int += (BufferCopyChar[currentIndex++] & 0xFF)*256*256*256;
                //Diversity Status
                SelIfaceRadio.DiversityEnabled = BufferCopyChar[currentIndex++];
                //Antenna type
                SelIfaceRadio.Antenna = BufferCopyChar[currentIndex++] -1;
                // The wire carries the antenna number one higher than the stored value, and the
                // builders add the 1 back. A wire 0 would give -1, which is raised to 0, so wire
                // values 0 and 1 both load as antenna 0.
                if(SelIfaceRadio.Antenna < 0) SelIfaceRadio.Antenna = 0;
                //Short Preamble
                if(!ParseUtil.WRAP_200(FW)){
                    // The preamble byte exists only when the firmware is not WRAP_200. On WRAP_200
                    // nothing is read and Short_preamble keeps its old value; the builders also
                    // write nothing there, so every later offset moves up by one.
                    if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceRadio.Short_preamble = true;
                    else SelIfaceRadio.Short_preamble = false;
                }
                //Beacon Enabled Y/N
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceBeacon.BeaconEnabled = true;
                else SelIfaceBeacon.BeaconEnabled = false;
                //Beacon interval int/string
                SelIfaceBeacon.BeaconInterval_int = BufferCopyByte[currentIndex++] & 0xFF;
                // Beacon interval, two bytes lowest first; 0x64, 0x00 reads as 100.
                SelIfaceBeacon.BeaconInterval_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                SelIfaceBeacon.BeaconInterval = Integer.toString(SelIfaceBeacon.BeaconInterval_int);
                //DTIM
                SelIfaceOpMode.DTIM = BufferCopyByte[currentIndex++] & 0xFF;
                // DTIM is a single unsigned byte, so it ranges from 0 to 255.
                SelIfaceOpMode.DTIM_str = Integer.toString(SelIfaceOpMode.DTIM);
                //Encryption Type
                SelIfaceEncr.EncryptionType_int = BufferCopyByte[currentIndex++] & 0xFF;            
                // The switch has no default. A type other than 0, 1 or 2 updates
                // EncryptionType_int but leaves the EncryptionType text from the previous load.
                switch(SelIfaceEncr.EncryptionType_int){
                    case 0:
                        SelIfaceEncr.EncryptionType = "NONE";
                        break;
                    case 1:
                        SelIfaceEncr.EncryptionType = "WEP";
                        break;
                    case 2:
                        SelIfaceEncr.EncryptionType = "WPA";
                        break;
                }
                // Three padding bytes follow the encryption type, matching the three that the
                // builders skip.
                currentIndex += 3;
                //Key defined or not
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceEncr.Key1Set = true;
                else SelIfaceEncr.Key1Set = false;                
                // Each key flag is true only for exactly 1; any other byte, including 0xFF, reads
                // as not set. Flags come in key order 1 to 4.
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceEncr.Key2Set = true;
                else SelIfaceEncr.Key2Set = false;                
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceEncr.Key3Set = true;
                else SelIfaceEncr.Key3Set = false;                
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceEncr.Key4Set = true;
                else SelIfaceEncr.Key4Set = false;                
                //Selected Key                
                SelIfaceEncr.SelectedKey = BufferCopyChar[currentIndex++];
                // One 16-slot array is reused for all four keys. Each key's values are also copied
                // into that key's own KeyN_int array in the Encryption object, so later reuse of
                // tmpKey does not change the stored keys.
                int[] tmpKey = new int[16];
                
                //Key 1
                SelIfaceEncr.Key1Size = BufferCopyChar[currentIndex++];
                // Each key block is 20 bytes: a one-byte size, three padding bytes, and sixteen
                // key bytes that are read in full whatever the size says.
                currentIndex += 3;
                int InstCurrentIndex;
                int tmpInt=0;
                tmpInt = 0;
                InstCurrentIndex = currentIndex;                
                // Counts down from InstCurrentIndex+16 to InstCurrentIndex+1, which runs exactly
                // sixteen times. The loop variable is only a counter; the reads go through
                // currentIndex and tmpInt.
                for(int i=InstCurrentIndex+16; i > InstCurrentIndex; i--){
                    tmpKey[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.Key1_int[tmpInt] = tmpKey[tmpInt];
                    tmpInt++;
                }
                tmpInt = 0;
                // All four key strings are blanked before key 1 is formatted. Keys 2 to 4 get
                // their new text only after their own blocks are read, so an exception in between
                // leaves them empty.
                SelIfaceEncr.Key1 = "";
                SelIfaceEncr.Key2 = "";
                SelIfaceEncr.Key3 = "";
                SelIfaceEncr.Key4 = "";
                // IntToFormHex renders the sixteen values with "-" between them, built from the
                // array just filled.
                SelIfaceEncr.Key1 = ParseUtil.IntToFormHex(tmpKey,"-");
                
                //Key 2
                SelIfaceEncr.Key2Size = BufferCopyChar[currentIndex++];
                currentIndex += 3;
                tmpInt=0;
                InstCurrentIndex = currentIndex;
                // Key 2 reuses tmpKey. Key 1's text and Key1_int were already filled, so
                // overwriting the array loses nothing.
                for(int i=InstCurrentIndex + 16; i > InstCurrentIndex; i--){                    
                    tmpKey[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.Key2_int[tmpInt] = tmpKey[tmpInt];
                    tmpInt++;
                }
                SelIfaceEncr.Key2 = ParseUtil.IntToFormHex(tmpKey,"-");
                
                //Key 3
                SelIfaceEncr.Key3Size = BufferCopyChar[currentIndex++];
                currentIndex += 3;
                tmpInt=0;
                InstCurrentIndex = currentIndex;                
                for(int i=InstCurrentIndex+16; i > InstCurrentIndex; i--){                    
                    tmpKey[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.Key3_int[tmpInt] = tmpKey[tmpInt];
                    tmpInt++;
                }
                SelIfaceEncr.Key3 = ParseUtil.IntToFormHex(tmpKey,"-");
                
                //Key 4
                SelIfaceEncr.Key4Size = BufferCopyChar[currentIndex++];
                currentIndex += 3;
                tmpInt=0;
                InstCurrentIndex = currentIndex;                
                for(int i=InstCurrentIndex+16; i > InstCurrentIndex; i--){                    
                    tmpKey[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.Key4_int[tmpInt] = tmpKey[tmpInt];
                    tmpInt++;
                }
                SelIfaceEncr.Key4 = ParseUtil.IntToFormHex(tmpKey,"-");                
                
                //WPA settings
                if(IkarusStaticConf.WPA_ENABLE){
                    // Present only when IkarusStaticConf.WPA_ENABLE is set, the same flag the
                    // builders test. One leading byte is skipped; the builders also leave that
                    // byte unwritten.
                    currentIndex ++;
                    SelIfaceEncr.WPA.WPAType = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.keymgmtMode = BufferCopyByte[currentIndex++] & 0xFF;
                    // Cipher and group cipher are stored as raw numbers, and the builders write
                    // them back unchanged.
                    SelIfaceEncr.WPA.SelectedCipher = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.SelectedGroupChiper = BufferCopyByte[currentIndex++] & 0xFF;
                    // The builders always write 1 into this slot, so a frame built by them reads
                    // back EAP_Type 1 whatever the object held.
                    SelIfaceEncr.WPA.EAP_Type = BufferCopyByte[currentIndex++] & 0xFF;
                    int PassIndex = 0;
                    // The identity ends at the first zero byte or after 32 bytes. The terminator
                    // is tested in the byte copy, and the text is taken from the char copy at the
                    // same offset, where each char equals the unsigned byte value.
                    for(int i=currentIndex; (i<currentIndex+32) && (BufferCopyByte[i] != 0); i++) PassIndex++; 
                    SelIfaceEncr.WPA.EAP_Identity = String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
                    // The cursor always moves the full 32 bytes, so a short identity does not
                    // shift the fields after it.
                    currentIndex += 32;
                    
                    PassIndex = 0;
                    for(int i=currentIndex; (i<currentIndex+32) && (BufferCopyByte[i] != 0); i++) PassIndex++;     
                    // The private certificate password slot follows the same 32-byte, zero-ended
                    // rules as the identity.
                    SelIfaceEncr.WPA.PrivCertPasswd = String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
                    currentIndex += 32;
                    
                    PassIndex = 0;
                    for(int i=currentIndex; (i<currentIndex+64) && (BufferCopyByte[i] != 0); i++) PassIndex++;
                    SelIfaceEncr.WPA.PassPhrase = String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
                    // The passphrase slot is 64 bytes plus one more. The builders store the
                    // passphrase length in that extra byte, and this parser skips it.
                    currentIndex += 65;//including \0
                    
                    // The first address byte on the wire goes into ServerIP[3] and the fourth into
                    // ServerIP[0]. The builders write ServerIP[0] first.
                    SelIfaceEncr.WPA.ServerIP[3] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.ServerIP[2] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.ServerIP[1] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.ServerIP[0] = BufferCopyByte[currentIndex++] & 0xFF;

                    SelIfaceEncr.WPA.ServerPort = BufferCopyByte[currentIndex++] & 0xFF;
                    // Port, two bytes lowest first: 0x14, 0x07 gives 20 + 7 * 256 = 1812.
                    SelIfaceEncr.WPA.ServerPort += (BufferCopyByte[currentIndex++] & 0xFF)*256;

                    PassIndex = 0;                               
                    for(int i=currentIndex; (i<currentIndex+8) && (BufferCopyByte[i] != 0); i++) PassIndex++;
                    SelIfaceEncr.WPA.ServerSecret = String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
                    // The shared secret is at most 8 bytes. An 8-character secret fills the slot
                    // with no terminator, and the count loop stops at 8.
                    currentIndex += 8;
                }                
                                
                //Op Mode
                SelIfaceOpMode.OpModeType_int = BufferCopyChar[currentIndex++];
                // Only modes 2, 3, 9, 10 and 11 copy the channel and frequency read at the
                // record's start onto the radio. Any other value sets the text to "UNKNOWN" and
                // leaves Channel and Freq as they were.
                switch(SelIfaceOpMode.OpModeType_int){
                    case 2:
                        SelIfaceOpMode.OpModeType = "AP Client";
                        //Channel int and string
                        SelIfaceRadio.Channel_int = Chan_int;                    
                        // Number and text are assigned together, so after a load both forms of
                        // channel and frequency describe the same record.
                        SelIfaceRadio.Channel = Chan_str;
                        SelIfaceRadio.Freq_int = Freq_int;
                        SelIfaceRadio.Freq = Freq_str;
                        break;
                    case 3:
                        SelIfaceOpMode.OpModeType = "Access Point";
                        //Channel int and string
                        SelIfaceRadio.Channel_int = Chan_int;                    
                        SelIfaceRadio.Channel = Chan_str;
                        SelIfaceRadio.Freq_int = Freq_int;
                        SelIfaceRadio.Freq = Freq_str;
                        break;
                    case 9:
                        SelIfaceOpMode.OpModeType = "Station";
                        //Channel int and string
                        SelIfaceRadio.Channel_int = Chan_int;                    
                        SelIfaceRadio.Channel = Chan_str;
                        SelIfaceRadio.Freq_int = Freq_int;
                        SelIfaceRadio.Freq = Freq_str;
                        break;                            
                    case 10:
                        SelIfaceOpMode.OpModeType = "WDS";
                        //Channel int and string
                        SelIfaceRadio.Channel_int = Chan_int;
                        SelIfaceRadio.Channel = Chan_str;
                        SelIfaceRadio.Freq_int = Freq_int;
                        SelIfaceRadio.Freq = Freq_str;
                        break;
                    case 11:
                        SelIfaceOpMode.OpModeType = "Repeater";
                        //Channel int and string
                        SelIfaceRadio.Channel_int = Chan_int;
                        SelIfaceRadio.Channel = Chan_str;
                        SelIfaceRadio.Freq_int = Freq_int;
                        SelIfaceRadio.Freq = Freq_str;
                        break;
                    default:
                        SelIfaceOpMode.OpModeType = "UNKNOWN";
                        break;
                }
                
                String SSID_Str = new String();    
                //Get ESSID                
                int SSIDIndex = 0;
                // The ESSID is up to 32 characters, ended by a zero byte, inside a 33-byte field.
                for(int i=currentIndex; (i<currentIndex+32) && (BufferCopyByte[i] != 0); i++) SSIDIndex++;
                SSID_Str = String.copyValueOf(BufferCopyChar,currentIndex,SSIDIndex);
                // The cursor moves all 33 bytes, so even a 32-character ESSID is followed by one
                // skipped byte.
                currentIndex += 33;               
                SelIfaceOpMode.ESSID = SSID_Str;
                
                //Preffered BSSID                
                int[] tmpMAC = new int[6];
                tmpInt=0;
                InstCurrentIndex = currentIndex;
                // Six bytes kept in wire order and formatted with ":"; only the text form of the
                // preferred BSSID is stored here.
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){                    
                    tmpMAC[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;                
                SelIfaceOpMode.PreferredBSSID = ParseUtil.IntToFormHex(tmpMAC,":");
                
                // This block exists only when IkarusStaticConf.WLESS_SPOOF is set. Without it, the
                // ACL fields start right after the BSSID.
                if(IkarusStaticConf.WLESS_SPOOF){
                    //--------------------------MAC Spoofing
                    SelIfaceRadio.SpoofEnable = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt=0;
                    InstCurrentIndex = currentIndex;
                    for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                        // The spoof MAC goes straight into the radio's MAC_int array, one byte per
                        // slot in wire order.
                        SelIfaceRadio.MAC_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                        tmpInt++;
                    }
                    //--------------------------Flags
                    SelIfaceOpMode.Stealth = BufferCopyByte[currentIndex++];
                    // These four bytes are stored without a mask, so a wire value of 0x80 or more
                    // lands as a negative number in the field.
                    SelIfaceOpMode.HideESSID = BufferCopyByte[currentIndex++];
                    SelIfaceOpMode.W2W = BufferCopyByte[currentIndex++];
                    // The last byte of the spoof block is the interface's SupportedPhysical bit
                    // set, which CheckPhysicalCombat and SetValidPhysical test later. The builders
                    // write nothing in this slot.
                    SelIface.WlessAdv.SupportedPhysical = BufferCopyByte[currentIndex++];
                }
                
                //ACL
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceOpMode.ACL_AP.enable = true;
                else SelIfaceOpMode.ACL_AP.enable = false;                                
                // Policy 1 reads as "ALLOW"; every other value, including 0, becomes "DENY".
                // Policy_int keeps the raw byte for the builders.
                SelIfaceOpMode.ACL_AP.Policy_int = BufferCopyChar[currentIndex++];
                if(SelIfaceOpMode.ACL_AP.Policy_int == 0x01)SelIfaceOpMode.ACL_AP.Policy = "ALLOW";
                else SelIfaceOpMode.ACL_AP.Policy = "DENY";
                
                // numOfACLs is how many slots hold entries to keep; ACL_Count is how many six-byte
                // slots the firmware always sends. The two are kept apart so that all slots are
                // stepped over even when few are used.
                int numOfACLs = 0;
                int ACL_Count = 0;
                //1.0.0
                if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")){
                    // Firmware matching "1.0.0" sends no count byte and a fixed eight slots, all
                    // treated as candidates. matches() is a whole-string regular expression, so
                    // each dot also accepts any single character.
                    numOfACLs = 8;
                    ACL_Count = 8;
                //1.0.1
                }else if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
                    // On "1.0.1" a count byte comes first and 50 slots always follow. With a count
                    // of 3, the loop still reads 50 * 6 = 300 bytes.
                    numOfACLs = BufferCopyByte[currentIndex++] & 0xFF;
                    ACL_Count = 50;
                //other versions
                }else{
                    numOfACLs = BufferCopyByte[currentIndex++] & 0xFF;
                    // Any other version sends a count byte and 200 slots, which is 1200 bytes of
                    // MAC data.
                    ACL_Count = 200;
                }
                SelIfaceOpMode.ACL_AP.ResetACL();
                int[] MAC_int;
                String MAC_Str;
                // Every slot is read so the cursor passes the whole table. Only slots below
                // numOfACLs whose address is not all zero are added, so a zero address inside the
                // counted range is dropped and later entries move up in the list.
                for(int i=0; i<ACL_Count; i++){    
                    boolean bFound = false;
                    tmpInt=0;
                    InstCurrentIndex = currentIndex;
                    // A new array is needed for each slot because MAC_Int stores the array itself.
                    // Reusing one array would make every stored entry show the last slot read.
                    MAC_int = new int[6];
                    MAC_Str = new String();
                    for(int j=InstCurrentIndex+6; j > InstCurrentIndex; j--){
                        MAC_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                        tmpInt++;
                    }                 
                    MAC_Str = ParseUtil.IntToFormHex(MAC_int, ":");
                    if(i < numOfACLs){
                        // The emptiness test compares the formatted text ignoring case, so the
                        // text form decides whether a slot counts as empty.
                        if(!MAC_Str.equalsIgnoreCase("00:00:00:00:00:00")){
                            MAC_Str = ParseUtil.IntToFormHex(MAC_int, ":");
                            SelIfaceOpMode.ACL_AP.MAC_Int.add(MAC_int);
                            // The text and int lists are appended together, so index i in
                            // MAC_String always describes index i in MAC_Int.
                            SelIfaceOpMode.ACL_AP.MAC_String.add(MAC_Str);
                        }
                    }
                }                            
                //Inactivity                
                SelIfaceOpMode.MaxInactivity_int = BufferCopyChar[currentIndex++];     
                // Zero means off. The builders mirror this by writing 0 whenever InactEnable is
                // false, whatever MaxInactivity_int holds.
                if(SelIfaceOpMode.MaxInactivity_int > 0) SelIfaceOpMode.InactEnable = true;
                else SelIfaceOpMode.InactEnable = false;
                SelIfaceOpMode.MaxInactivity = Integer.toString(SelIfaceOpMode.MaxInactivity_int);
                
                //State                
                SelIfaceOpMode.ClientState_int = BufferCopyChar[currentIndex++];
                // Only state 4 copies the channel and frequency onto the radio, so an interface
                // gets them either here or through its op-mode case. States above 4 all read as
                // "Disable".
                switch (SelIfaceOpMode.ClientState_int)
                {
                    case 4:
                        SelIfaceOpMode.ClientState = "Associated";
                        //Channel int and string
                        SelIfaceRadio.Channel_int = Chan_int;                    
                        SelIfaceRadio.Channel = Chan_str;
                        SelIfaceRadio.Freq_int = Freq_int;
                        SelIfaceRadio.Freq = Freq_str;
                        break;
                    case 3:
                        SelIfaceOpMode.ClientState = "Associating";
                        break;
                    case 2:
                        SelIfaceOpMode.ClientState = "Authenticating";
                        break;
                    case 1:
                        SelIfaceOpMode.ClientState = "Scanning";
                        break;
                    case 0:
                        SelIfaceOpMode.ClientState = "Initializing";
                        break;
                    default:
                        SelIfaceOpMode.ClientState = "Disable";
                        break;
                }
                
                // The client state byte is the first of four bytes that the builder leaves
                // unwritten after the inactivity value; these three skips cover the rest.
                currentIndex += 3;
                //WDS1
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS1enable = true;
                else SelIfaceOpMode.WDS_APS.WDS1enable = false;

                // Ten WDS entries follow. Each is a one-byte flag, true only for 1, and six MAC
                // bytes: 7 * 10 = 70 bytes in total, the same size the builder writes or skips.
                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                    SelIfaceOpMode.WDS_APS.WDS1_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;  
                
                // The MAC text is rebuilt from WDS1_int, which the loop above just filled, so text
                // and array agree after a load.
                SelIfaceOpMode.WDS_APS.WDS1 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS1_int,":");
                
                //WDS2                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS2enable = true;
                else SelIfaceOpMode.WDS_APS.WDS2enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                    SelIfaceOpMode.WDS_APS.WDS2_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;  
                // WDS2 uses the same 7-byte layout, and WDS3 to WDS10 repeat it in order.
                SelIfaceOpMode.WDS_APS.WDS2 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS2_int,":");
                
                               
                //WDS3                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS3enable = true;
                else SelIfaceOpMode.WDS_APS.WDS3enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){                    
                    SelIfaceOpMode.WDS_APS.WDS3_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;                  
                SelIfaceOpMode.WDS_APS.WDS3 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS3_int,":");
                

                //WDS4                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS4enable = true;
                else SelIfaceOpMode.WDS_APS.WDS4enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                    SelIfaceOpMode.WDS_APS.WDS4_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;  
                
                SelIfaceOpMode.WDS_APS.WDS4 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS4_int,":");
                
                               
                //WDS5                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS5enable = true;
                else SelIfaceOpMode.WDS_APS.WDS5enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                    SelIfaceOpMode.WDS_APS.WDS5_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;  
                
                SelIfaceOpMode.WDS_APS.WDS5 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS5_int,":");                
                
               
                //WDS6                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS6enable = true;
                else SelIfaceOpMode.WDS_APS.WDS6enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                    SelIfaceOpMode.WDS_APS.WDS6_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;  
               
                SelIfaceOpMode.WDS_APS.WDS6 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS6_int,":");                
                
                //WDS7                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS7enable = true;
                else SelIfaceOpMode.WDS_APS.WDS7enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){                    
                    SelIfaceOpMode.WDS_APS.WDS7_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;       
                SelIfaceOpMode.WDS_APS.WDS7 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS7_int,":");
                
                //WDS8                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS8enable = true;
                else SelIfaceOpMode.WDS_APS.WDS8enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                    SelIfaceOpMode.WDS_APS.WDS8_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;                  
                
                SelIfaceOpMode.WDS_APS.WDS8 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS8_int,":");                
                
                //WDS9                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS9enable = true;
                else SelIfaceOpMode.WDS_APS.WDS9enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){                    
                    SelIfaceOpMode.WDS_APS.WDS9_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;  
                
                SelIfaceOpMode.WDS_APS.WDS9 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS9_int,":"); 
                
                      
                //WDS10                
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS10enable = true;
                else SelIfaceOpMode.WDS_APS.WDS10enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){                    
                    SelIfaceOpMode.WDS_APS.WDS10_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;                  
                // After WDS10 the cursor has moved 70 bytes past the first WDS flag.
                SelIfaceOpMode.WDS_APS.WDS10 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS10_int,":");  

                // Skips one byte; BuildAdvWlessFrame leaves the same byte unwritten right after
                // the WDS table.
                currentIndex++;                                
                //----------------------------------------------------------
                //Debug Level
                AP_dbg.DbgLevel = BufferCopyChar[currentIndex++];
                //Send Trap
                if(BufferCopyChar[currentIndex++] == 0x01) AP_dbg.TrapEnable = true;
                else AP_dbg.TrapEnable = false;
                //Trap Level
                AP_dbg.TrapLevel = BufferCopyChar[currentIndex++];
                //----------------------------------------------------------
                
                //WMM settings, absent on WRAP 1.20 firmware
                if(!ParseUtil.WRAP_120(FW)){  
                    //WMM Enabled Y/N
                    if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceRadio.Ath_WMM = true;
                    else SelIfaceRadio.Ath_WMM = false;
                    // WMM data exists only when the firmware is not WRAP_120. The flag byte is
                    // followed by seven filler bytes, written as 255 by the builder and skipped
                    // here.
                    currentIndex += 7; //IgnoreIt
                      
                    //Background
                    int WMM_int = 0;
                    // Sixteen AP-side values come first: four per access class, in the order
                    // cwMax, cwMin, AIFs, Burst, for Back, BE, VOICE and VIDEO. Each is two bytes
                    // lowest first and stored as decimal text.
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.Back.cwMax = Integer.toString(WMM_int);
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.Back.cwMin = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.Back.AIFs = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    // Stored as text, so the builders must parse it back into a number. Values
                    // range from 0 to 65535.
                    SelIfaceRadio.Back.Burst = Integer.toString(WMM_int);
                    
                    //Best Effort
                    WMM_int = 0;
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.BE.cwMax = Integer.toString(WMM_int);
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.BE.cwMin = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.BE.AIFs = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.BE.Burst = Integer.toString(WMM_int);
                    
                    //Voice
                    WMM_int = 0;
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.VOICE.cwMax = Integer.toString(WMM_int);
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.VOICE.cwMin = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.VOICE.AIFs = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.VOICE.Burst = Integer.toString(WMM_int);
                    
                    //Video
                    WMM_int = 0;
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.VIDEO.cwMax = Integer.toString(WMM_int);
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.VIDEO.cwMin = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.VIDEO.AIFs = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF;
                    WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SelIfaceRadio.VIDEO.Burst = Integer.toString(WMM_int);   
                    
                    //Clinet BK
                    WMM_int = 0;
                    // The client-side values repeat the same four-by-four order into the Cl
                    // fields. With these, the WMM area holds 32 two-byte values, 64 bytes.
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.Back.ClcwMax = Integer.toString(WMM_int);
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.Back.ClcwMin = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.Back.ClAIFs = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.Back.ClBurst = Integer.toString(WMM_int);
                    
                    //Clinet BE
                    WMM_int = 0;
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.BE.ClcwMax = Integer.toString(WMM_int);
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.BE.ClcwMin = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.BE.ClAIFs = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.BE.ClBurst = Integer.toString(WMM_int);
                    
                    //Client Voice
                    WMM_int = 0;
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.VOICE.ClcwMax = Integer.toString(WMM_int);
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.VOICE.ClcwMin = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.VOICE.ClAIFs = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.VOICE.ClBurst = Integer.toString(WMM_int);
                    
                    //Clinet Vide
                    WMM_int = 0;
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.VIDEO.ClcwMax = Integer.toString(WMM_int);
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.VIDEO.ClcwMin = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.VIDEO.ClAIFs = Integer.toString(WMM_int);                    
                    WMM_int = BufferCopyByte[currentIndex++] & 0xFF; WMM_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256; SelIfaceRadio.VIDEO.ClBurst = Integer.toString(WMM_int);
                    
                    // Bit 0x08 sets Ath_FF and bit 0x10 sets Ath_Burst. A cleared bit leaves the
                    // flag as it was, so this method never turns either flag off. A mask of 0x18
                    // sets both.
                    byte Mask = BufferCopyByte[currentIndex++];
                    if((Mask & 0x08) > 0) SelIfaceRadio.Ath_FF = true;
                    if((Mask & 0x10) > 0) SelIfaceRadio.Ath_Burst = true;
                    // Three bytes follow the mask, making a four-byte trailer that matches the
                    // builder's mask slot plus three skipped slots.
                    currentIndex += 3;
                }
                // Overwritten on every pass, so after the loop ParsedIface is the last interface
                // parsed.
                AP_TabbedPane.ParsedIface = SelIface;  
          }while(true);
        }
        catch (Exception e) {e.printStackTrace(); return;}        
    }

    /**
     * Parses the same per-interface records for newer firmware layouts. Compared with
     * ParseGetAdvWless, it stores the first key-flag byte as WEP_Mode and reads three extra server
     * blocks unless WRAP_223. It also knows op mode 13, reads a four-byte associated-station
     * count, and reads eight separate option flags instead of a bit mask. Unless WRAP_236, it
     * hands the cursor to ParseGetAdvWlessNewVAP after each record, so three virtual-interface
     * records are consumed before the next name.
     */
    public void ParseGetAdvWlessNew()
    {
        // Any exception ends the whole parse after printing the stack trace. Interfaces handled
        // before it keep their new values, and so does a partly filled current one.
        try
        {
        	// As in ParseGetAdvWless, the copies have ten more slots than data. Those zero slots
        	// end the loop when the last record stops exactly at the data end.
        	char[] BufferCopyChar = new char[ICP.BytesRec];
			byte[] BufferCopyByte = new byte[ICP.BytesRec];
			// The char copy is masked with 0xFF, so each char holds the byte's unsigned value 0..255.
			for (int i=0; i<ICP.BytesRec - 10; i++)
			{
				BufferCopyChar[i] = (char) (ICP.RxBuffer[i+10] & 0xFF);
				BufferCopyByte[i] = ICP.RxBuffer[i+10];
			}
			
			String CurrentIfaceName;
			String Chan_str, Freq_str;
			NetIface SelIface = null;
			AP_Radio SelIfaceRadio;
			AP_Beacon SelIfaceBeacon;
			OpMode SelIfaceOpMode;
			Encryption SelIfaceEncr;
			AP_Debug AP_dbg;
			
			Integer rtsValue;
			int Chan_int, Freq_int;
	
			// index is the read cursor shared by all records and, through ParseGetAdvWlessNewVAP's
			// return value, by the virtual-interface records too.
			int index = 0, IfaceIndex;
			// Both start at zero outside the loop. The firmware version is the same for every
			// record, so the same one is overwritten each time and the other stays 0.
			Chan_int = 0;
			Freq_int = 0;
			Chan_str = new String();
			Freq_str = new String();
			
			
			RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
			       
			do
			{
					CurrentIfaceName = new String();
					IfaceIndex = 0;
	
					// Same 16-byte, zero-ended name field as in ParseGetAdvWless; the cursor still
					// moves by the full 16.
					for (int i = index; i < index + 16 && BufferCopyChar[i] != (char) 0; i++)
	            			IfaceIndex += 1;
	        		CurrentIfaceName = String.copyValueOf(BufferCopyChar, index, IfaceIndex);
					index += 16;
					// An empty name ends the loop normally.
					if (CurrentIfaceName.matches("")) break;
					SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, CurrentIfaceName);
					// An unknown interface returns from the method at once. Nothing follows the
					// loop, so this has the same effect as a break, and later records are left
					// unread.
					if (SelIface == null) return;
					SelIfaceRadio = SelIface.WlessAdv.AP_radio;
					SelIfaceBeacon = SelIface.WlessAdv.AP_beacon;
					SelIfaceOpMode = SelIface.WlessAdv.AP_OpMode;
					SelIfaceEncr = SelIface.WlessAdv.AP_encryption;
					AP_dbg = SelIface.WlessAdv.AP_dbg;
					rtsValue = new Integer(0);
	
					String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
					if(ParseUtil.WRAP_120(FW))
					{
						// One-byte channel on WRAP_120; Freq_int keeps 0.
						Chan_int = (int) BufferCopyChar[index++] & 0xFF;
					}
					else
					{

						Freq_int = (int) BufferCopyByte[index++] & 0xFF;
						// Two-byte frequency, low byte first, so 0x6C, 0x09 gives 2412.
						Freq_int += (int) (BufferCopyByte[index++] & 0xFF)*256;
					}
                        	        // Prints the interface name and frequency to standard error
                        	        // for every record; on WRAP_120 firmware the frequency printed
                        	        // is 0.
                        	        System.err.println(SelIface.IfaceName +" :, freq="+Freq_int);
					Chan_str = Integer.toString(Chan_int);
					Freq_str = Integer.toString(Freq_int);
	
					// A wire byte that names no known type falls to "UNKNOWN".
					SelIfaceRadio.Physical_int = (int) BufferCopyChar[index++];
	
					
					switch (SelIfaceRadio.Physical_int)
					{
						case 0: SelIfaceRadio.Physical = "802.11 Auto"; break;
						case 1: SelIfaceRadio.Physical = "802.11a";     break;
						case 2: SelIfaceRadio.Physical = "802.11b";     break;
						default: SelIfaceRadio.Physical = "UNKNOWN";    break;
					}
					
					SelIfaceRadio.RTS_Value_int = (int) BufferCopyChar[index++] & 0xFF;
	
					SelIfaceRadio.RTS_Value_int += (int) (BufferCopyChar[index++] & 0xFF) * 256;
					SelIfaceRadio.RTS_Value = Integer.toString(SelIfaceRadio.RTS_Value_int);
	
					index += 3;
					// The enable pair is read through its second byte, as in ParseGetAdvWless. A 0
					// there means the builder wrote 1,0, so RTS is enabled.
					int RTS_autocnfg = BufferCopyChar[index++];
	
					if (RTS_autocnfg == 0) SelIfaceRadio.RTS_Enabled = true;
					else SelIfaceRadio.RTS_Enabled = false;
	
					index += 2;
	
					SelIfaceRadio.Fragmentation_Value_int = (int) BufferCopyByte[index++] & 0xFF;
	
					SelIfaceRadio.Fragmentation_Value_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
					SelIfaceRadio.Fragmentation_Value = Integer.toString(SelIfaceRadio.Fragmentation_Value_int);
					index += 3;
					// Same second-byte test for fragmentation: 0 means enabled.
					int frag_autocnfg = BufferCopyChar[index++];
	
					if (frag_autocnfg == 0) SelIfaceRadio.Fragmentation_Enabled = true;
					else SelIfaceRadio.Fragmentation_Enabled = false;
	
	
	
	
					index += 2;
					SelIfaceRadio.TxPower_Value_int = (int) BufferCopyByte[index++] & 0xFF;
	
					SelIfaceRadio.TxPower_Value_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
	
					// Unlike ParseGetAdvWless, no "MAX" text is used; the value is shown as its
					// number whatever its size.
					SelIfaceRadio.TxPower_Value = Integer.toString(SelIfaceRadio.TxPower_Value_int);
	
					index += 3;
	
					index += 1;
	
					index += 2;
	
					// Together these skips cover the rest of the 16-byte Tx power area: 3 + 1 + 2
					// + 8 bytes after the two value bytes.
					index += 8;
	
					SelIfaceRadio.Bitrate_Value_int = (int) BufferCopyChar[index++] & 0xFF;
					SelIfaceRadio.Bitrate_Value_int += (int) (BufferCopyChar[index++] & 0xFF) * 256;
					SelIfaceRadio.Bitrate_Value_int += (int) (BufferCopyChar[index++] & 0xFF) * 256 * 256;
					// Four-byte bit rate, lowest first, with the same wrap for a top byte of 0x80
					// or more as in ParseGetAdvWless.
					SelIfaceRadio.Bitrate_Value_int += (int) (BufferCopyChar[index++] & 0xFF) * 256 * 256 * 256;
	
					if (BufferCopyChar[index++] == 1) SelIfaceRadio.Bitrate_Fixed = true;
					else SelIfaceRadio.Bitrate_Fixed = false;
	
					index += 3;
					
					SelIfaceRadio.DistMetric_int = (int) BufferCopyChar[index++] & 0xFF;
					SelIfaceRadio.DistMetric_int += (int) (BufferCopyChar[index++] & 0xFF) * 256;
					SelIfaceRadio.DistMetric_int += (int) (BufferCopyChar[index++] & 0xFF) * 256 * 256;
					SelIfaceRadio.DistMetric_int += (int) (BufferCopyChar[index++] & 0xFF) * 256 * 256 * 256;
					SelIfaceRadio.DiversityEnabled = BufferCopyChar[index++];
					
					SelIfaceRadio.Antenna = (int) BufferCopyChar[index++] - 1;
					// Wire value minus one, raised to 0 if negative, undoing the builders' plus
					// one.
					if (SelIfaceRadio.Antenna < 0) SelIfaceRadio.Antenna = 0;
					
					if(!ParseUtil.WRAP_200(FW))
					{
						int preamble = BufferCopyChar[index++];
						if (preamble == 1) SelIfaceRadio.Short_preamble = true;
						else SelIfaceRadio.Short_preamble = false;
					}
	
					int bcn_enable = BufferCopyChar[index++];
					// The beacon is enabled only for exactly 1.
					if(bcn_enable == 0x01) SelIfaceBeacon.BeaconEnabled = true;
					else SelIfaceBeacon.BeaconEnabled = false;
	
					SelIfaceBeacon.BeaconInterval_int = (int) BufferCopyByte[index++] & 0xFF;
					SelIfaceBeacon.BeaconInterval_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
	
					SelIfaceBeacon.BeaconInterval = Integer.toString(SelIfaceBeacon.BeaconInterval_int);
	
					SelIfaceOpMode.DTIM = (int) BufferCopyByte[index++] & 0xFF;
					SelIfaceOpMode.DTIM_str = Integer.toString(SelIfaceOpMode.DTIM);
	   	
					SelIfaceEncr.EncryptionType_int = (int) BufferCopyByte[index++] & 0xFF;
	
					switch(SelIfaceEncr.EncryptionType_int)
					{
						case 0: SelIfaceEncr.EncryptionType = "NONE"; break;
						case 1: SelIfaceEncr.EncryptionType = "WEP"; break;
						case 2: SelIfaceEncr.EncryptionType = "WPA"; break;
					}
					
					index += 3;
					
					// In this layout the byte that ParseGetAdvWless reads as Key1Set is kept raw
					// as WEP_Mode, and Key1Set is not touched. BuildAdvWlessFrameNew writes
					// WEP_Mode back into the same slot.
					SelIfaceEncr.WEP_Mode = BufferCopyChar[index++];
	
					if (BufferCopyChar[index++] == 1) SelIfaceEncr.Key2Set = true;
					else SelIfaceEncr.Key2Set = false;
	
					if (BufferCopyChar[index++] == 1) SelIfaceEncr.Key3Set = true;
					else SelIfaceEncr.Key3Set = false;
	
					if (BufferCopyChar[index++] == 1) SelIfaceEncr.Key4Set = true;
					else SelIfaceEncr.Key4Set = false;
	
					SelIfaceEncr.SelectedKey = BufferCopyChar[index++];
	   	
					String Key1_Substr = new String();
					// Key 1 starts with its size byte; no Key1Set flag precedes it in this layout.
					SelIfaceEncr.Key1Size = BufferCopyChar[index++];
					
					index += 3;
					
					// Refilled for each key. The loop writes every slot, so values from the
					// previous key never show through.
					int tmpKey[] = new int[16];
					
					// Sixteen key bytes are read whatever the size byte says, so each key block
					// stays 20 bytes.
					for (int i=0; i<16; i++)
					{
						tmpKey[i] = (int) (BufferCopyByte[index++] & 0xFF);
						SelIfaceEncr.Key1_int[i] = tmpKey[i];
					}
					
					int spare = 0;
					
					SelIfaceEncr.Key1="";
					SelIfaceEncr.Key2="";
					SelIfaceEncr.Key3="";
					SelIfaceEncr.Key4="";
					
					// Key text with "-" separators, built from the array just filled.
					SelIfaceEncr.Key1  = ParseUtil.IntToFormHex(tmpKey, "-");
	   	
					SelIfaceEncr.Key2Size = BufferCopyChar[index++];
					
					index += 3;
					
					for (int i=0; i<16; i++)
					{
						tmpKey[i] = (int) (BufferCopyByte[index++] & 0xFF);
						SelIfaceEncr.Key2_int[i] = tmpKey[i];
					}
					
					SelIfaceEncr.Key2 = ParseUtil.IntToFormHex(tmpKey, "-");
	   	
					SelIfaceEncr.Key3Size = BufferCopyChar[index++];
					index += 3;
					
					for (int i=0; i<16; i++)
					{
						tmpKey[i] = (int) (BufferCopyByte[index++] & 0xFF);
						SelIfaceEncr.Key3_int[i] = tmpKey[i];
					}
					
					SelIfaceEncr.Key3 = ParseUtil.IntToFormHex(tmpKey, "-");
	        		
					SelIfaceEncr.Key4Size = BufferCopyChar[index++];
					index += 3;
					
					for (int i=0; i<16; i++)
					{
						tmpKey[i] = (int) (BufferCopyByte[index++] & 0xFF);
						SelIfaceEncr.Key4_int[i] = tmpKey[i];
					}
					
					SelIfaceEncr.Key4 = ParseUtil.IntToFormHex(tmpKey, "-");
					
					// The WPA block begins exactly as in ParseGetAdvWless and takes 1 + 5 + 32 +
					// 32 + 65 + 4 + 2 + 8 = 149 bytes before any extra server blocks.
					if (IkarusStaticConf.WPA_ENABLE)
					{
	        			index+=1;
	        			SelIfaceEncr.WPA.WPAType = (int) BufferCopyByte[index++] & 0xFF;
			      		SelIfaceEncr.WPA.keymgmtMode = (int) BufferCopyByte[index++] & 0xFF;
	        			
						SelIfaceEncr.WPA.SelectedCipher = (int) BufferCopyByte[index++] & 0xFF;
						SelIfaceEncr.WPA.SelectedGroupChiper = (int) BufferCopyByte[index++] & 0xFF;
						// EAP type byte; the builders always send 1 here.
						SelIfaceEncr.WPA.EAP_Type = (int) BufferCopyByte[index++] & 0xFF;
					
						int PassIndex = 0;
					
						// Text fields have a fixed width and end at the first NUL. The terminator
						// is found in the byte copy and the text is taken from the char copy.
						for (int i = index; i < index + 32 && BufferCopyByte[i] != (byte) 0; i++)
						PassIndex += 1;
					
						SelIfaceEncr.WPA.EAP_Identity = String.copyValueOf(BufferCopyChar, index, PassIndex);
					
						index += 32;
					
					
						PassIndex = 0;
						
						for (int i = index; i < index + 32 && BufferCopyByte[i] != (byte) 0; i++)
							PassIndex += 1;
					
						SelIfaceEncr.WPA.PrivCertPasswd    = String.copyValueOf(BufferCopyChar, index, PassIndex);
					
						index += 32;
					
						PassIndex = 0;
					
						for (int i = index; i < index + 64 && BufferCopyByte[i] != (byte) 0; i++)
						PassIndex += 1;
					
						SelIfaceEncr.WPA.PassPhrase        = String.copyValueOf(BufferCopyChar, index, PassIndex);
						// Passes the 64-byte passphrase slot and the length byte after it in one
						// step.
						index+=1+64;
					
					
					
						SelIfaceEncr.WPA.ServerIP[3]    = (int) BufferCopyByte[index++] &0xFF;
						SelIfaceEncr.WPA.ServerIP[2]    = (int) BufferCopyByte[index++] &0xFF;
						SelIfaceEncr.WPA.ServerIP[1]    = (int) BufferCopyByte[index++] &0xFF;
						SelIfaceEncr.WPA.ServerIP[0]    = (int) BufferCopyByte[index++] &0xFF;
					
						SelIfaceEncr.WPA.ServerPort     = (int) BufferCopyByte[index++] &0xFF;
						SelIfaceEncr.WPA.ServerPort     += (int) ((BufferCopyByte[index++] &0xFF)*256);
					
						PassIndex = 0;
						for (int i = index; i < index + 8 && BufferCopyByte[i] != (byte) 0; i++)
							PassIndex += 1;
					
						SelIfaceEncr.WPA.ServerSecret = String.copyValueOf(BufferCopyChar, index, PassIndex);
					
						index += 8;
	        		
						// Unless the firmware is WRAP_223, three more server blocks follow. Each
						// has 4 address bytes, a two-byte port and an 8-byte secret: 14 bytes
						// apiece, 42 together.
						if(!ParseUtil.WRAP_223(FW))
						{
							//accounting
							SelIfaceEncr.WPA.ServerIP_Acct[3]     = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Acct[2]     = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Acct[1]     = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Acct[0]     = (int) BufferCopyByte[index++] &0xFF;
					
							SelIfaceEncr.WPA.ServerPort_Acct      = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerPort_Acct      += (int) ((BufferCopyByte[index++] &0xFF)*256);
					
							PassIndex = 0;
							for (int i = index; i < index + 8 && BufferCopyByte[i] != (byte) 0; i++)
								PassIndex += 1;
					
							// Accounting secret, up to 8 bytes, zero-ended, text from the char
							// copy.
							SelIfaceEncr.WPA.ServerSecret_Acct = String.copyValueOf(BufferCopyChar, index, PassIndex);
					
							index += 8;
					
							//Auth2
							SelIfaceEncr.WPA.ServerIP_Auth2[3]    = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Auth2[2]    = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Auth2[1]    = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Auth2[0]    = (int) BufferCopyByte[index++] &0xFF;
					
							SelIfaceEncr.WPA.ServerPort_Auth2     = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerPort_Auth2     += (int) ((BufferCopyByte[index++] &0xFF)*256);
							PassIndex = 0;
							for (int i = index; i < index + 8 && BufferCopyByte[i] != (byte) 0; i++)
								PassIndex += 1;
					
							SelIfaceEncr.WPA.ServerSecret_Auth2 = String.copyValueOf(BufferCopyChar, index, PassIndex);
					
							index += 8;
	
							//Acct2
							SelIfaceEncr.WPA.ServerIP_Acct2[3]    = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Acct2[2]    = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Acct2[1]    = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerIP_Acct2[0]    = (int) BufferCopyByte[index++] &0xFF;
					
							SelIfaceEncr.WPA.ServerPort_Acct2     = (int) BufferCopyByte[index++] &0xFF;
							SelIfaceEncr.WPA.ServerPort_Acct2     += (int) ((BufferCopyByte[index++] &0xFF)*256);
					
							PassIndex = 0;
							for (int i = index; i < index + 8 && BufferCopyByte[i] != (byte) 0; i++)
								PassIndex += 1;
					
							SelIfaceEncr.WPA.ServerSecret_Acct2 = String.copyValueOf(BufferCopyChar, index, PassIndex);
					
							index += 8;
						}
					
					}
	
				    // A wire byte that names no known mode lands in the default case.
				    SelIfaceOpMode.OpModeType_int = BufferCopyChar[index++];
	
	
	   	
					// Same mode numbers as ParseGetAdvWless, plus 13, which also copies the
					// channel and frequency. Any other value leaves them unchanged.
					switch(SelIfaceOpMode.OpModeType_int)
					{
							case 2: SelIfaceOpMode.OpModeType = "AP Client";

									SelIfaceRadio.Channel_int = Chan_int;
									SelIfaceRadio.Channel     = Chan_str;
									SelIfaceRadio.Freq_int    = Freq_int;
									SelIfaceRadio.Freq       = Freq_str;
									break;
							case 3: SelIfaceOpMode.OpModeType = "Access Point";
									SelIfaceRadio.Channel_int = Chan_int;
									SelIfaceRadio.Channel     = Chan_str;
									SelIfaceRadio.Freq_int    = Freq_int;
									SelIfaceRadio.Freq       =  Freq_str;
									break;
							case 9: SelIfaceOpMode.OpModeType = "Station";
									SelIfaceRadio.Channel_int = Chan_int;
									SelIfaceRadio.Channel     = Chan_str;
									SelIfaceRadio.Freq_int    = Freq_int;
									SelIfaceRadio.Freq       = Freq_str;
									break;
							case 10: SelIfaceOpMode.OpModeType = "WDS";
									SelIfaceRadio.Channel_int = Chan_int;
									SelIfaceRadio.Channel     =Chan_str;
									SelIfaceRadio.Freq_int    = Freq_int;
									SelIfaceRadio.Freq       = Freq_str;
									break;
							case 11: SelIfaceOpMode.OpModeType = "Repeater";
									SelIfaceRadio.Channel_int = Chan_int;
									SelIfaceRadio.Channel     = Chan_str;
									SelIfaceRadio.Freq_int    = Freq_int;
									SelIfaceRadio.Freq       = Freq_str;
									break;
							case 13: SelIfaceOpMode.OpModeType = "AD-HOC";
									SelIfaceRadio.Channel_int = Chan_int;
									SelIfaceRadio.Channel     = Chan_str;
									SelIfaceRadio.Freq_int    = Freq_int;
									SelIfaceRadio.Freq       = Freq_str;
									break;
	
							default: SelIfaceOpMode.OpModeType = "UNKNOWN"; break;
	
					}
	        		
					String SSID_Str = new String();
					int SSIDIndex = 0;
	
					for (int i = index; i < index + 32 && BufferCopyByte[i] != (byte) 0; i++)
							SSIDIndex += 1;
	        
	        		SSID_Str = String.copyValueOf(BufferCopyChar,index, SSIDIndex);
	   	
					// 33-byte ESSID field; the text stops at the first zero within the first 32
					// bytes.
					index += 33;
	   	
					SelIfaceOpMode.ESSID = SSID_Str;
	        
	   	
					int tmpMAC[] = new int[6];
	   	
					for (int i=0; i<6; i++)
					{
						// Preferred BSSID, six bytes in wire order; only the ":" text form is
						// stored.
						tmpMAC[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					
	        
					SelIfaceOpMode.PreferredBSSID = ParseUtil.IntToFormHex(tmpMAC, ":");
	
					if (IkarusStaticConf.WLESS_SPOOF)
					{
	        			SelIfaceRadio.SpoofEnable = (int) BufferCopyByte[index++] & 0xFF;
	        			
						for (int i=0; i<6; i++)
						{
							// Spoof MAC into the radio's MAC_int, in wire order.
							SelIfaceRadio.MAC_int[i] = (int) BufferCopyByte[index++] & 0xFF;
						}
						
						// In this layout the first flag byte goes to Polling, where
						// ParseGetAdvWless fills Stealth. BuildAdvWlessFrameNew writes Polling
						// back in the same place.
						SelIfaceOpMode.Polling = BufferCopyByte[index++];
						SelIfaceOpMode.HideESSID = BufferCopyByte[index++];
						SelIfaceOpMode.W2W = BufferCopyByte[index++];
						// SupportedPhysical comes from the last byte of the spoof block. When
						// WLESS_SPOOF is off, it is never loaded, and the physical checks see
						// whatever value it already had.
						SelIface.WlessAdv.SupportedPhysical = BufferCopyByte[index++];
					}
     			
	   	
					if (BufferCopyChar[index++] == 1)	SelIfaceOpMode.ACL_AP.enable = true;
					else SelIfaceOpMode.ACL_AP.enable = false;
					
					SelIfaceOpMode.ACL_AP.Policy_int = (int) BufferCopyChar[index++];
	
					if (SelIfaceOpMode.ACL_AP.Policy_int == 1) SelIfaceOpMode.ACL_AP.Policy = "ALLOW";
					else SelIfaceOpMode.ACL_AP.Policy = "DENY";
	 	
                    // ACL_MAC is the count of slots to keep and ACL_Count the number of slots
                    // sent. The version tests and slot counts match ParseGetAdvWless.
                    int ACL_MAC = 0;
                    int ACL_Count = 0;
                    
                    if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0"))
                    {
                        // Version "1.0.0" carries no count byte, so both are fixed at 8.
                        ACL_Count = ACL_MAC = 8;
                    }
                    else
                    {
                        if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1"))
                        {
                            ACL_MAC = (int) BufferCopyByte[index++] & 0xFF;
                            ACL_Count = 50;
                        }
                        else
                        {
                            ACL_MAC = (int) BufferCopyByte[index++] & 0xFF;
                            ACL_Count = 200;
                        }
                    }
	
					SelIfaceOpMode.ACL_AP.ResetACL();
	   	
					// All ACL_Count slots are read so the cursor lands after the table. For 200
					// slots that is 1200 bytes, even when the count is 0.
					for (int i = 0;i < ACL_Count;i++)
					{
						int MAC_int[] = new int[6];
	        			String MAC_Str = new String();
						for (int j=0; j<6; j++)
						{
							MAC_int[j] = (int) BufferCopyByte[index++] & 0xFF;
						}
	        				MAC_Str = ParseUtil.IntToFormHex(MAC_int, ":");
	        				
	                        // Kept only if the slot lies within the sent count and its address is
	                        // not all zeros. A fresh array per slot matters because MAC_Int stores
	                        // array references.
	                        if(i < ACL_MAC && !MAC_Str.equalsIgnoreCase("00:00:00:00:00:00"))
	        				{
	        					    MAC_Str = ParseUtil.IntToFormHex(MAC_int, ":");
	        						SelIfaceOpMode.ACL_AP.MAC_Int.add(MAC_int);
									SelIfaceOpMode.ACL_AP.MAC_String.add(MAC_Str);
	                        }
					}
	
					// Any value above 0 turns inactivity on.
					SelIfaceOpMode.MaxInactivity_int = (int) BufferCopyChar[index++];
					
					if (SelIfaceOpMode.MaxInactivity_int > 0)
					{
						SelIfaceOpMode.InactEnable = true;
					}
					else
					{
						SelIfaceOpMode.InactEnable = false;
					}
							
	
					SelIfaceOpMode.MaxInactivity = Integer.toString(SelIfaceOpMode.MaxInactivity_int);
	   	
					// In the builder's view, this state byte is the first of four reserved bytes;
					// the three skipped next complete them.
					SelIfaceOpMode.ClientState_int = (int) BufferCopyChar[index++];
	   	
					switch(SelIfaceOpMode.ClientState_int)
		   			{
							case 0: SelIfaceOpMode.ClientState = "Initializing"; break;
							case 1: SelIfaceOpMode.ClientState = "Scanning"; break;
							case 2: SelIfaceOpMode.ClientState = "Authenticating"; break;
							case 3: SelIfaceOpMode.ClientState = "Associating"; break;
							case 4:
									SelIfaceOpMode.ClientState = "Associated";
									// Client state 4 copies the channel and frequency even when
									// the op mode was unknown and left them alone.
									SelIfaceRadio.Channel_int = Chan_int;
									SelIfaceRadio.Channel     = Chan_str;
									SelIfaceRadio.Freq_int    = Freq_int;
									SelIfaceRadio.Freq       = Freq_str;
									break;
	
							default: SelIfaceOpMode.ClientState = "Disable";  break;
					}
				
					index += 3;
	        
					// First of ten 7-byte WDS entries; the flag is true only for 1.
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS1enable = true;
					else SelIfaceOpMode.WDS_APS.WDS1enable = false;
	        
					for (int i=0; i<6; i++)
					{
						SelIfaceOpMode.WDS_APS.WDS1_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					
					SelIfaceOpMode.WDS_APS.WDS1 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS1_int, ":");
	
	        
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS2enable = true;
					else SelIfaceOpMode.WDS_APS.WDS2enable = false;
	        
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS2_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
	
					SelIfaceOpMode.WDS_APS.WDS2 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS2_int, ":");
	
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS3enable = true;
					else SelIfaceOpMode.WDS_APS.WDS3enable = false;
	
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS3_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					SelIfaceOpMode.WDS_APS.WDS3 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS3_int, ":");
	
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS4enable = true;
					else SelIfaceOpMode.WDS_APS.WDS4enable = false;
	
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS4_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					SelIfaceOpMode.WDS_APS.WDS4 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS4_int, ":");
	
	
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS5enable = true;
					else SelIfaceOpMode.WDS_APS.WDS5enable = false;
	
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS5_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					
					SelIfaceOpMode.WDS_APS.WDS5 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS5_int, ":");
	
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS6enable = true;
					else SelIfaceOpMode.WDS_APS.WDS6enable = false;
	
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS6_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
	
					
					SelIfaceOpMode.WDS_APS.WDS6 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS6_int, ":");
	
					
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS7enable = true;
					else SelIfaceOpMode.WDS_APS.WDS7enable = false;
	
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS7_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					
					SelIfaceOpMode.WDS_APS.WDS7 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS7_int, ":");
	
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS8enable = true;
					else SelIfaceOpMode.WDS_APS.WDS8enable = false;
	
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS8_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
	
					SelIfaceOpMode.WDS_APS.WDS8 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS8_int, ":");
	
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS9enable = true;
					else SelIfaceOpMode.WDS_APS.WDS9enable = false;
	
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS9_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					
					SelIfaceOpMode.WDS_APS.WDS9 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS9_int, ":");
	
					if ((int) (BufferCopyByte[index++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS10enable = true;
					else SelIfaceOpMode.WDS_APS.WDS10enable = false;
	
					for (int i=0; i<6; i++)
					{
	
						SelIfaceOpMode.WDS_APS.WDS10_int[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					
					// After WDS10 the table has taken 70 bytes, the amount BuildAdvWlessFrameNew
					// writes or skips.
					SelIfaceOpMode.WDS_APS.WDS10 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS10_int, ":");
	
	
					// Associated stations are four bytes, most significant first, unlike the
					// little-endian fields elsewhere. Bytes 00 00 01 02 give 256 + 2 = 258.
					SelIfaceOpMode.AssocStations = (int) (BufferCopyByte[index++] & 0xFF) * 256 * 256 * 256;
					SelIfaceOpMode.AssocStations += (int) (BufferCopyByte[index++] & 0xFF) * 256 * 256;
					SelIfaceOpMode.AssocStations += (int) (BufferCopyByte[index++] & 0xFF) * 256;
					SelIfaceOpMode.AssocStations += (int) (BufferCopyByte[index++] & 0xFF);

					// Unless the firmware is WRAP_120, eight one-byte option flags follow, each
					// true only for 1. They are read in the order Ath_WMM, Ath_Compression,
					// Ath_Burst, Ath_FF, Ath_XR, Ath_AR, Ath_dotH, Ath_PureG.
					if(!ParseUtil.WRAP_120(FW))
					{

                                        if(BufferCopyChar[index++] == 0x01) SelIfaceRadio.Ath_WMM = true;
                                        else SelIfaceRadio.Ath_WMM = false;
	
                                        if(BufferCopyChar[index++] == 0x01) SelIfaceRadio.Ath_Compression = true;
                                        else SelIfaceRadio.Ath_Compression = false;
	
                                        if(BufferCopyChar[index++] == 0x01) SelIfaceRadio.Ath_Burst = true;
                                        else SelIfaceRadio.Ath_Burst = false;
	
                                        if(BufferCopyChar[index++] == 0x01) SelIfaceRadio.Ath_FF = true;
                                        else SelIfaceRadio.Ath_FF = false;
	
                                        if(BufferCopyChar[index++] == 0x01) SelIfaceRadio.Ath_XR = true;
                                        else SelIfaceRadio.Ath_XR = false;
	
                                        if(BufferCopyChar[index++] == 0x01) SelIfaceRadio.Ath_AR = true;
                                        else SelIfaceRadio.Ath_AR = false;
	
                                        if(BufferCopyChar[index++] == 0x01) SelIfaceRadio.Ath_dotH = true;
                                        else SelIfaceRadio.Ath_dotH = false;
	
                                        if(BufferCopyChar[index++] == 0x01) SelIfaceRadio.Ath_PureG = true;
                                        else SelIfaceRadio.Ath_PureG = false;
	
                                        // The 32 WMM values use the same order as in
                                        // ParseGetAdvWless: four AP-side classes of four values,
                                        // then the same for the client side, each two bytes lowest
                                        // first.
                                        int WMM_int = 0;
					
	
                                        // GET BK
                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        // Decimal text; the pair 0x0A, 0x00 gives "10".
                                        SelIfaceRadio.Back.cwMax = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.Back.cwMin = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.Back.AIFs = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.Back.Burst = Integer.toString(WMM_int);
                                        //GET BE
                                        WMM_int = 0;

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.BE.cwMax = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.BE.cwMin = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.BE.AIFs = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.BE.Burst = Integer.toString(WMM_int);
                                        // GET VOICE
                                        WMM_int = 0;

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VOICE.cwMax = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VOICE.cwMin = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VOICE.AIFs = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VOICE.Burst = Integer.toString(WMM_int);
                                        //GET VIDEO
                                        WMM_int = 0;

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VIDEO.cwMax = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VIDEO.cwMin = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VIDEO.AIFs = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VIDEO.Burst = Integer.toString(WMM_int);

                                        // Get BK
                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.Back.ClcwMax = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.Back.ClcwMin = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.Back.ClAIFs = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.Back.ClBurst = Integer.toString(WMM_int);

                                        //GET BE
                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.BE.ClcwMax = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.BE.ClcwMin = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.BE.ClAIFs = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.BE.ClBurst = Integer.toString(WMM_int);

                                        //GET VOICE
                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VOICE.ClcwMax = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VOICE.ClcwMin = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VOICE.ClAIFs = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VOICE.ClBurst = Integer.toString(WMM_int);

                                        //GET VIDEO
                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VIDEO.ClcwMax = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VIDEO.ClcwMin = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VIDEO.ClAIFs = Integer.toString(WMM_int);

                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
                                        SelIfaceRadio.VIDEO.ClBurst = Integer.toString(WMM_int);


                                        // The trailing mask byte is read only to move the cursor.
                                        // In this layout Ath_FF and Ath_Burst come from their own
                                        // flag bytes above.
                                        byte Mask = BufferCopyByte[index++];
                                        // Three more bytes close the four-byte trailer written by
                                        // BuildAdvWlessFrameNew.
                                        index += 3;

				   }

				   // Set before the VAP records are parsed; ParseGetAdvWlessNewVAP then overwrites
				   // it with each virtual interface in turn.
				   AP_TabbedPane.ParsedIface = SelIface;
			   	
					// Debug trace of the parsed interface's name, frequency and physical type,
					// taken after all its fields are set.
					ParseUtil.debug("GET<<<SelectedIfaceName:"+CurrentIfaceName+",FREQ="+SelIfaceRadio.Freq_int+",Physical="+SelIfaceRadio.Physical_int);
					// Unless the firmware is WRAP_236, each parent record is followed by three
					// virtual-interface records. The returned cursor is where the next interface
					// name begins.
					if(!ParseUtil.WRAP_236(FW))
					{
						index = ParseGetAdvWlessNewVAP(SelIface, BufferCopyChar, BufferCopyByte, index);
					}
	
	   	} while (true);
		}
        catch (Exception e) { e.printStackTrace(); return; }
    }

   
  /******************************************************************************
   * Function:ParseGetAdvWlessNewVAP(NetIface NI, char[] BufferCopyChar,
   *                                 byte[] BufferCopyByte, int currentIndex)
   * -----------------------------------------------------------------------------
   * Parses advanced wireless configuration for all VAPs.
   *_____________________________________________________________________________
   * Arguments: currentIndex is used as a server buffer offset index.
   *_____________________________________________________________________________
   * Returns: int CurrentIndex
   */
  public int ParseGetAdvWlessNewVAP(NetIface NI,char[] BufferCopyChar,
                                    byte[] BufferCopyByte, int currentIndex)
  {
      // An exception inside the loop is caught below. The method then returns the cursor at the
      // point the exception hit, and the caller keeps parsing from there.
      try
      {
	    String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))
                               .netSettings.FW_Version;
        new RoutingSNMPFuncs();
        // Exactly three virtual-interface records are read, for entries 0 to 2 of the parent's
        // VAPIfaces, so that list needs all three entries.
        for (int VAP=0;VAP<3;VAP++)
        { 
            // Each VAP has its own settings objects, filled below the same way as the parent's.
            NetIface SelIface = (NetIface) NI.VAPIfaces.get(VAP);
            AP_Radio    SelIfaceRadio  = SelIface.WlessAdv.AP_radio;
            AP_Beacon   SelIfaceBeacon = SelIface.WlessAdv.AP_beacon;
            OpMode      SelIfaceOpMode = SelIface.WlessAdv.AP_OpMode;
            Encryption  SelIfaceEncr   = SelIface.WlessAdv.AP_encryption;
          AP_Debug AP_dbg = SelIface.WlessAdv.AP_dbg;
          
          /***********************st:iF_STATUS*********************************/
          int status_char  = BufferCopyChar[currentIndex]; //status
          // The status byte is true only for 1.
          int status = (int) BufferCopyByte[currentIndex++] & 0xff;
          if(status == 1) SelIface.status = true;
          else SelIface.status= false;
          /***********************end:iF_STATUS*********************************/
          
        //ESSID
          String    SSID_Str = new String("");
          int SSIDIndex = 0;
          // The ESSID uses the same 33-byte field, with up to 32 characters before the first zero.
          for(int i=currentIndex;i<currentIndex+32;i++)
            {
              if(BufferCopyByte[i]==0)
                break;
              SSIDIndex++;
            }
          SSID_Str = String.copyValueOf(BufferCopyChar,currentIndex,SSIDIndex);
          currentIndex+=33;
          SelIfaceOpMode.ESSID = SSID_Str;
          // The VAP record carries no op-mode byte; every VAP is set to mode 3, which the parsers
          // name "Access Point".
          SelIfaceOpMode.OpModeType_int=3;

          //MAC address
            int g=0;
            int tmpMAC[] = new int[6];
            int InstCurrentIndex = currentIndex;
            // The six MAC bytes are stored as text on the parent NI. Each of the three passes
            // replaces that value, so the third VAP's address remains.
            for(int s = InstCurrentIndex+6; s>InstCurrentIndex; s--)
            {
                tmpMAC[g]=(int)BufferCopyByte[currentIndex++]&0xff;
                g++;
            }
            NI.MACADDRESS =  ParseUtil.IntToFormHex(tmpMAC, ":");

          // Hide-ESSID and W2W bytes are stored raw, without a mask.
          SelIfaceOpMode.HideESSID = BufferCopyByte[currentIndex++];

          SelIfaceOpMode.W2W = BufferCopyByte[currentIndex++];

          char BeaconEnabled = BufferCopyChar[currentIndex++];
          // The beacon is enabled only for exactly 1.
          if(BeaconEnabled==1)
            SelIfaceBeacon.BeaconEnabled = true;
          else
            SelIfaceBeacon.BeaconEnabled = false;
          // Beacon interval, two bytes lowest first, stored on the VAP's own beacon object.
          // BuildAdvWlessFrameVAP sends the parent's interval in this slot.
          SelIfaceBeacon.BeaconInterval_int = (int)BufferCopyByte[currentIndex++]&0xff;
          SelIfaceBeacon.BeaconInterval_int+=((int)BufferCopyByte[currentIndex++]&0xff)*256;
          SelIfaceBeacon.BeaconInterval =Integer.toString(SelIfaceBeacon.BeaconInterval_int);

          SelIfaceOpMode.DTIM = (int) BufferCopyByte[currentIndex++]&0xff;
          SelIfaceOpMode.DTIM_str = Integer.toString(SelIfaceOpMode.DTIM);

          // No default branch: an unknown type keeps the previous EncryptionType text.
          SelIfaceEncr.EncryptionType_int = (int)BufferCopyByte[currentIndex++]&0xff;
          switch(SelIfaceEncr.EncryptionType_int)
          {
            case 0:
              SelIfaceEncr.EncryptionType = "NONE";
              break;
            case 1:
              SelIfaceEncr.EncryptionType = "WEP";
              break;
            case 2:
              SelIfaceEncr.EncryptionType = "WPA";
              break;
            default:
              break;
          }

          currentIndex+=3;
          // As in ParseGetAdvWlessNew, the first key-flag slot is kept as WEP_Mode, and only keys
          // 2 to 4 have Set flags.
          SelIfaceEncr.WEP_Mode= (char) BufferCopyChar[currentIndex++];

          char key2set = BufferCopyChar[currentIndex++];
          if(key2set==1)
            SelIfaceEncr.Key2Set = true;
          else
            SelIfaceEncr.Key2Set = false;

          char key3set = BufferCopyChar[currentIndex++];
          if(key3set==1)
            SelIfaceEncr.Key3Set = true;
          else
            SelIfaceEncr.Key3Set = false;

          char key4set = BufferCopyChar[currentIndex++];
          if(key4set==1)
            SelIfaceEncr.Key4Set = true;
          else
            SelIfaceEncr.Key4Set = false;

            SelIfaceEncr.SelectedKey = BufferCopyChar[currentIndex++];
            String tmpKey = new String();
            // Four 20-byte key blocks follow, each a size byte, three padding bytes and sixteen
            // key bytes.
            SelIfaceEncr.Key1Size = BufferCopyChar[currentIndex++];

            currentIndex+=3;
            //First Key -----------------------------------------------------
            int tmpKeyInt[] = new int[16];
            g=0;
            InstCurrentIndex = currentIndex;
            for(int s = InstCurrentIndex+16; s>InstCurrentIndex; s--)
            {
                tmpKeyInt[g] =(int)BufferCopyByte[currentIndex++]&0xff;
                SelIfaceEncr.Key1_int[g] = tmpKeyInt[g];
                g++;
            }
            g=0;
            SelIfaceEncr.Key1 = "";
            SelIfaceEncr.Key2 = "";
            SelIfaceEncr.Key3 = "";
            SelIfaceEncr.Key4 = "";
            SelIfaceEncr.Key1 = ParseUtil.IntToFormHex(tmpKeyInt, "-");
            // The next key's size byte directly follows the previous key's sixteen bytes.
            SelIfaceEncr.Key2Size = BufferCopyChar[currentIndex++]; //key2 size

            //Second Key -----------------------------------------------------
            currentIndex+=3;
            g=0;
            InstCurrentIndex = currentIndex;
            for(int s = InstCurrentIndex+16; s>InstCurrentIndex; s--)
            {
                tmpKeyInt[g] =(int)BufferCopyByte[currentIndex++]&0xff;
                SelIfaceEncr.Key2_int[g] = tmpKeyInt[g];
                g++;
            }
            g=0;
            SelIfaceEncr.Key2 =ParseUtil.IntToFormHex(tmpKeyInt, "-");
            SelIfaceEncr.Key3Size = BufferCopyChar[currentIndex++]; //key3 size

            //Third Key -----------------------------------------------------
            currentIndex+=3;
            g=0;
            InstCurrentIndex = currentIndex;
            for(int s = InstCurrentIndex+16; s>InstCurrentIndex; s--)
            {
                tmpKeyInt[g] =(int)BufferCopyByte[currentIndex++]&0xff;
                SelIfaceEncr.Key3_int[g] = tmpKeyInt[g];
                g++;
            }
            g=0;
            SelIfaceEncr.Key3 =ParseUtil.IntToFormHex(tmpKeyInt, "-");
            SelIfaceEncr.Key4Size = BufferCopyChar[currentIndex++]; //key4 size

            //Fourth Key -----------------------------------------------------
            currentIndex+=3;
            g=0;
            InstCurrentIndex = currentIndex;
            for(int s = InstCurrentIndex+16; s>InstCurrentIndex; s--)
            {
                tmpKeyInt[g] =(int)BufferCopyByte[currentIndex++]&0xff;
                SelIfaceEncr.Key4_int[g] = tmpKeyInt[g];
                g++;
            }
            g=0;
            SelIfaceEncr.Key4 = ParseUtil.IntToFormHex(tmpKeyInt, "-");
          //Radius Cfg
          if(IkarusStaticConf.WPA_ENABLE==true)
          {
            int PassIndex=0;

            // Same WPA layout as ParseGetAdvWlessNew: one skipped byte, five one-byte settings,
            // then 32-, 32- and 65-byte text slots and the server block.
            currentIndex++;
            SelIfaceEncr.WPA.WPAType=(int) BufferCopyByte[currentIndex++]&0xff ;
            SelIfaceEncr.WPA.keymgmtMode=
              (int) BufferCopyByte[currentIndex++]&0xff;

            SelIfaceEncr.WPA.SelectedCipher=
              (int) BufferCopyByte[currentIndex++]&0xff;

            SelIfaceEncr.WPA.SelectedGroupChiper=
              (int) BufferCopyByte[currentIndex++]&0xff ;

            SelIfaceEncr.WPA.EAP_Type=
              (int) BufferCopyByte[currentIndex++]&0xff;

             PassIndex=0;
            // Counts bytes up to the first zero or 32; the break stops the count at the
            // terminator.
            for (int i=currentIndex;i<currentIndex+32;i++)
              if (BufferCopyByte[i]!=0)
                   PassIndex++;
              else break;

            SelIfaceEncr.WPA.EAP_Identity =
              String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
            currentIndex+=32;

             PassIndex=0;
            for (int i=currentIndex;i<currentIndex+32;i++)
              if (BufferCopyByte[i]!=0)
                   PassIndex++;
              else break;

            SelIfaceEncr.WPA.PrivCertPasswd =
              String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
            currentIndex+=32;

             PassIndex=0;
            for (int i=currentIndex;i<currentIndex+64;i++)
              if (BufferCopyByte[i]!=0)
                   PassIndex++;
              else break;

            SelIfaceEncr.WPA.PassPhrase =
              String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
            currentIndex+=65;

            SelIfaceEncr.WPA.ServerIP[3]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP[2]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP[1]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP[0]=(int)BufferCopyByte[currentIndex++]&0xff;

            SelIfaceEncr.WPA.ServerPort=(int)BufferCopyByte[currentIndex++]&0xff;
            // Port, low byte first.
            SelIfaceEncr.WPA.ServerPort+=((int)BufferCopyByte[currentIndex++]&0xff)*256;

             PassIndex=0;
            for (int i=currentIndex;i<currentIndex+8;i++)
              if (BufferCopyByte[i]!=0)
                   PassIndex++;
              else break;

            SelIfaceEncr.WPA.ServerSecret =
              String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);

            currentIndex+=8;

            // The three extra server blocks, 42 bytes, appear only when the firmware is not
            // WRAP_223, the same rule as in the parent record.
            if (!ParseUtil.WRAP_223(FW))
            {

            SelIfaceEncr.WPA.ServerIP_Acct[3]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Acct[2]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Acct[1]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Acct[0]=(int)BufferCopyByte[currentIndex++]&0xff;

            SelIfaceEncr.WPA.ServerPort_Acct=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerPort_Acct+=((int)BufferCopyByte[currentIndex++]&0xff)*256;

             PassIndex=0;
            for (int i=currentIndex;i<currentIndex+8;i++)
              if (BufferCopyByte[i]!=0)
                   PassIndex++;
              else break;

            SelIfaceEncr.WPA.ServerSecret_Acct =
              String.copyValueOf(BufferCopyChar , currentIndex, PassIndex);

            currentIndex+=8;


            SelIfaceEncr.WPA.ServerIP_Auth2[3]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Auth2[2]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Auth2[1]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Auth2[0]=(int)BufferCopyByte[currentIndex++]&0xff;

            SelIfaceEncr.WPA.ServerPort_Auth2=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerPort_Auth2+=((int)BufferCopyByte[currentIndex++]&0xff)*256;

             PassIndex=0;
            for (int i=currentIndex;i<currentIndex+8;i++)
              if (BufferCopyByte[i]!=0)
                   PassIndex++;
              else break;

            SelIfaceEncr.WPA.ServerSecret_Auth2 =
             String.copyValueOf(BufferCopyChar , currentIndex, PassIndex);

            currentIndex+=8;


            SelIfaceEncr.WPA.ServerIP_Acct2[3]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Acct2[2]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Acct2[1]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP_Acct2[0]=(int)BufferCopyByte[currentIndex++]&0xff;

            SelIfaceEncr.WPA.ServerPort_Acct2=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerPort_Acct2+=((int)BufferCopyByte[currentIndex++]&0xff)*256;

             PassIndex=0;
            for (int i=currentIndex;i<currentIndex+8;i++)
              if (BufferCopyByte[i]!=0) 	PassIndex++;
              else break;

            SelIfaceEncr.WPA.ServerSecret_Acct2 =
              String.copyValueOf(BufferCopyChar , currentIndex, PassIndex);

            currentIndex+=8;
           }
          	  }

            //Acl Auth
            char AclCheckBox = (char)BufferCopyChar[currentIndex++];
            if(AclCheckBox==1)
				SelIfaceOpMode.ACL_AP.enable = true;
            else
                SelIfaceOpMode.ACL_AP.enable = false;

            // Policy 1 is "ALLOW"; any other value is "DENY".
            SelIfaceOpMode.ACL_AP.Policy_int = BufferCopyChar[currentIndex++];
            if(SelIfaceOpMode.ACL_AP.Policy_int==1)
				SelIfaceOpMode.ACL_AP.Policy = "ALLOW";
            else
                SelIfaceOpMode.ACL_AP.Policy = "DENY";

            int numOfACLs =0;
            int ACL_Count = 0;
            // The ACL table has the same version-dependent count byte and 8, 50 or 200 slots as
            // the parent record.
            if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))
   		       .netSettings.FW_Version.matches("1.0.0"))
            {
              numOfACLs =8;
              ACL_Count =8;
            }
            else if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))
   		       .netSettings.FW_Version.matches("1.0.1"))
            {
                numOfACLs = BufferCopyByte[currentIndex++]&0xff;
                ACL_Count = 50;
            }
            else
            {
                numOfACLs = BufferCopyByte[currentIndex++]&0xff;
                ACL_Count = 200;
            }

            //get the ACL addresses
            SelIfaceOpMode.ACL_AP.ResetACL();
            for(int i = 0 ;i<ACL_Count; i++)
            {
                g=0;
                boolean skip = false;
                InstCurrentIndex = currentIndex;
                // A new array per slot, because MAC_Int keeps array references.
                int MAC_ACL[] = new int[6];
                String MAC_Str="";
                for(int s = InstCurrentIndex+6; s>InstCurrentIndex; s--)
                {
                    MAC_ACL[g]=(int)BufferCopyByte[currentIndex++]&0xff;
                    g++;
                }
                MAC_Str=ParseUtil.IntToFormHex(MAC_ACL,":");


                if(i<numOfACLs
                    && !MAC_Str.equalsIgnoreCase("00:00:00:00:00:00"))
                {
                  MAC_Str=ParseUtil.IntToFormHex(MAC_ACL,":");
                  SelIfaceOpMode.ACL_AP.MAC_Int.add(MAC_ACL);
                  SelIfaceOpMode.ACL_AP.MAC_String.add(MAC_Str);
                }
            }

            // Unless the firmware is WRAP_120, five option flags close each VAP record: Ath_WMM,
            // Ath_Compression, Ath_Burst, Ath_FF and Ath_AR, each true only for 1.
            if(!ParseUtil.WRAP_120(FW))
		    {
				  //WMM
				    char WMM_CH_BOX = BufferCopyChar[currentIndex++];
				    if(WMM_CH_BOX==1)
                        SelIfaceRadio.Ath_WMM = true;
				    else SelIfaceRadio.Ath_WMM = false;

				    //Compression
                    char Compr_CH_BOX=(char) BufferCopyChar[currentIndex++];
                    if(Compr_CH_BOX==1)
                        SelIfaceRadio.Ath_Compression = true;
                    else
                        SelIfaceRadio.Ath_Compression = false;

				    //Atheros Burst
                    char Burst_CH_BOX=(char)BufferCopyChar[currentIndex++];
                    if(Burst_CH_BOX==1)
                        SelIfaceRadio.Ath_Burst = true;
                    else
                        SelIfaceRadio.Ath_Burst = false;

				    //Fast Frames
                    char FF_CH_BOX=(char)BufferCopyChar[currentIndex++];
                    if(FF_CH_BOX==1)
                        SelIfaceRadio.Ath_FF=true;
                    else
                        SelIfaceRadio.Ath_FF = false;

				    //AR
                    char AR_CH_BOX=(char)BufferCopyChar[currentIndex++];
                    if(AR_CH_BOX==1)
                          SelIfaceRadio.Ath_AR = true;
                    else
                        SelIfaceRadio.Ath_AR = false;
		    	}

				// After the loop this points at the third VAP.
				AP_TabbedPane.ParsedIface = SelIface;
		   }
            // Returned after all three VAPs, so the caller resumes at the next interface name.
            return currentIndex;
        }
          catch(Exception e){e.printStackTrace();
          }

	  // Reached only after an exception; currentIndex holds the position where reading stopped.
	  return currentIndex;
  }

    /**
     * This function will take care to fill up the Buffer containing all the
     * wireless settings of every interface listed in the combo box.
     */
    int BuildAdvWlessFrame(char[] MainBuffer, JComboBox jComboBoxSelIface) {

        // Fields are assembled as ints and only cast to char at the end. A new int array starts
        // all zero, so every slot skipped with BuffIndex += n goes out as 0 unless written later.
        int[] LocalBuffer = new int[MainBuffer.length];
        // BuffIndex is the single write cursor. Records for all combo items are written back to
        // back, and its final value is the frame length returned.
        int BuffIndex = 0, IfaceCount = 0;

        // The two constant bytes written after each of the RTS and fragmentation enable pairs; the
        // parsers skip them without checking.
        int[] Flags_Fixed = {0x10, 0x67};

        //I have the SelectedDev ID here, but I need to find the checked interfaces
        //from the JcomboBox and them for them retrieve the other relative obj
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        // One record per combo item, in combo order, whether or not the item is selected.
        for (IfaceCount = 0; IfaceCount < jComboBoxSelIface.getItemCount(); IfaceCount++) {

            String SelectedIfaceName = (String) jComboBoxSelIface.getItemAt(IfaceCount);
            //the NetDevice ID should be sufficient to retrieve the proper device
            NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
            if (SelIface == null) {
                // Returns 0 before anything reaches MainBuffer, because copying happens only after
                // all records are built. One unknown interface name therefore sends no frame
                // content at all.
                return 0;
            }

            // All fields come from the objects under SelIface.WlessAdv; the builder only reads
            // them.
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
            // The name's characters are written one per slot. A name shorter than 16 leaves the
            // remaining slots at zero, which gives the terminator the parsers look for.
            IfName = SelectedIfaceName.toCharArray();
            for (int k = 0; k < IfName.length; k++) {
                LocalBuffer[BuffIndex++] = (int) IfName[k];
            }
            // The pad is computed from the name length, so for names of up to 16 characters the
            // next field always starts 16 slots after the name began.
            BuffIndex += (16 - IfName.length);

            /*
             * [2] Frequency (or [1] Channel)
             */

            String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
            // Mirrors the parsers: WRAP_120 firmware gets a one-byte channel, other firmware a
            // two-byte frequency.
            if (ParseUtil.WRAP_120(FW)) {
                LocalBuffer[BuffIndex++] = SelIfaceRadio.Channel_int;
            } else {
                LocalBuffer[BuffIndex + 1] = (SelIfaceRadio.Freq_int) / 256;
                // Low byte first: 2412 gives 2412 % 256 = 108, then 2412 / 256 = 9, the pair the
                // parser recombines into 2412.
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
            LocalBuffer[BuffIndex + 1] = SelIfaceRadio.RTS_Value_int / 256;
            LocalBuffer[BuffIndex] = SelIfaceRadio.RTS_Value_int % 256;
            // The RTS slot is four bytes. Only the first two are written here, so the upper two
            // stay zero.
            BuffIndex += 4;

            /*
             * [2] RTS Enabled/Disabled
             */

            if (!SelIfaceRadio.RTS_Enabled) {
                // RTS disabled is sent as 0,1 and enabled as 1,0. The parsers read only the second
                // byte and treat 0 as enabled.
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
            LocalBuffer[BuffIndex + 1] = SelIfaceRadio.Fragmentation_Value_int / 256;
            LocalBuffer[BuffIndex] = SelIfaceRadio.Fragmentation_Value_int % 256;
            // Same four-byte slot as RTS, with only the low two bytes written.
            BuffIndex += 4;

            /*
             * [2] Fragmentation_Enabled
             */

            if (!SelIfaceRadio.Fragmentation_Enabled) {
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
            // All four bytes from ParseUtil.toByteArray are written in the order it returns them;
            // the parsers read the first two as a little-endian value.
            for (int i = 0; i < 4; i++) {
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
            }

            /*
             * [2] TX_ACK_Ept Enabled or Disabled
             */

            LocalBuffer[BuffIndex++] = 1;
            // The Tx power enable pair is always 1,0, whatever the radio holds; the parsers skip
            // it.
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
            // Each byte is isolated by a mask and an unsigned shift, so even a negative bit rate
            // yields four values in 0..255. They are written lowest first to match the parsers.
            LocalBuffer[BuffIndex + 2] = (SelIfaceRadio.Bitrate_Value_int & 0x00FF0000) >>> 16;
            LocalBuffer[BuffIndex + 1] = (SelIfaceRadio.Bitrate_Value_int & 0x0000FF00) >>> 8;
            LocalBuffer[BuffIndex] = (SelIfaceRadio.Bitrate_Value_int & 0x000000FF);
            BuffIndex += 4;

            /*
             * [2] Bit Rate Fixed
             */

            if (SelIfaceRadio.Bitrate_Fixed) {
                // Fixed is sent as 1,1 and not fixed as 0,0; the parsers test only the first byte.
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

                // Written only when the firmware is not WRAP_200. On WRAP_200 every later field
                // moves up one slot, which the parsers mirror.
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
            // Only the first two bytes from toByteArray are sent as the beacon interval; the
            // parsers treat them as low then high.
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
                // Four key-set slots, 1 or 0, in key order. This layout has a Key1Set slot where
                // BuildAdvWlessFrameNew sends WEP_Mode.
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
                // Sixteen key values are sent whatever Key1Size says, which keeps every key block
                // at 20 slots.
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
                // Skipped slot at the head of the WPA block, left zero; the parsers skip it too.
                BuffIndex += 1;

                // The WPA settings go back as the raw numbers the parsers stored.
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.WPAType;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.keymgmtMode;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedCipher;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedGroupChiper;
                // A constant 1 in the slot that the parsers read into EAP_Type.
                LocalBuffer[BuffIndex++] = 1; //Activated = 1

                char[] EapIdentity = new char[32];
                EapIdentity = SelIfaceEncr.WPA.EAP_Identity.toCharArray();
                // Text is written one char per slot, and the rest of the 32-slot field stays zero
                // as the terminator. A 32-character identity fills the slot with no terminator,
                // which the parsers accept because they stop at 32.
                for (int k = 0; k < EapIdentity.length; k++) {
                    LocalBuffer[BuffIndex++] = (int) EapIdentity[k];
                }
                // The padding to 32 follows from the identity's length.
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
                BuffIndex += (64 - PassPhrase.length);

                //Remember to update the StrLen
                LocalBuffer[BuffIndex++] = PassPhrase.length;

                // Address bytes go out ServerIP[0] first; the parsers put the first byte they read
                // into ServerIP[3].
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[0];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[1];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[2];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[3];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort & 0x000000FF;
                // Port sent low byte, then high byte: 1812 gives 20, then 7.
                LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort & 0x0000FF00) >>> 8;

                char[] ServerSecret = new char[8];
                ServerSecret = SelIfaceEncr.WPA.ServerSecret.toCharArray();
                for (int k = 0; k < ServerSecret.length; k++) {
                    LocalBuffer[BuffIndex++] = (int) ServerSecret[k];
                }
                // The secret is padded to 8 slots.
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
            // ESSID chars fill a 33-slot field; the remainder stays zero.
            SSID = SelIfaceOpMode.ESSID.toCharArray();
            for (int k = 0; k < SSID.length; k++) {
                LocalBuffer[BuffIndex++] = (int) SSID[k];
            }
            BuffIndex += (33 - SSID.length);

            /*
             * [6] Preferred BSSID
             */

            for (int i = 0; i < 6; i++) {
                // The preferred BSSID is sent from PreferredBSSID_int, six values in order.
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

                LocalBuffer[BuffIndex++] = SelIfaceRadio.SpoofEnable;
                for (int i = 0; i < 6; i++) {
                    LocalBuffer[BuffIndex++] = SelIfaceRadio.MAC_int[i];
                }

                LocalBuffer[BuffIndex++] = SelIfaceOpMode.Stealth;
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.HideESSID;
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.W2W;
                // Left zero; the parsers read this slot into SupportedPhysical.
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

            // Every version except one matching "1.0.0" gets a count slot equal to the list size.
            // The loop below still writes at most 8, 50 or 200 entries.
            if(!((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0"))
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.ACL_AP.MAC_Int.size();

            /*
             * Access_Control.MACs
             * Each MAC is 6 bytes; at most 8, 50 or 200 MACs depending on the firmware
             */

            for(int i=0; i< SelIfaceOpMode.ACL_AP.MAC_Int.size(); i++)
            {
                // Each entry is an int[6] from MAC_Int, sent as six slots.
                for(int j=0; j<6; j++)
                    LocalBuffer[BuffIndex++]=((int[]) SelIfaceOpMode.ACL_AP.MAC_Int.get(i))[j];
                
                if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0"))
                {
                    // The break after index 7, 49 or 199 caps the written entries at 8, 50 or 200
                    // for the matching version.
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
                if ((8 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) > 0) {
                    // Pads with zero slots so the table always takes 8 * 6 = 48 slots on "1.0.0".
                    // With 3 entries, that is 18 written plus 30 skipped.
                    BuffIndex += (8 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
                }
            }else if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
                if ((50 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) > 0) {
                    // With 3 entries on "1.0.1", 18 slots are written and (50 - 3) * 6 = 282 are
                    // skipped, 300 in all. A list of 50 or more needs no padding.
                    BuffIndex += (50 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
                }
            }else{
                if ((200 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) > 0) {
                    // On other versions the table is 200 * 6 = 1200 slots.
                    BuffIndex += (200 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
                }
            }
            /*
             * Inactivity Settings
             */
            if (SelIfaceOpMode.InactEnable) {
                // When inactivity is off, 0 is sent regardless of MaxInactivity_int, and the
                // parsers turn 0 back into InactEnable false.
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.MaxInactivity_int;
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }

            /*
             * 4 bytes not in use
             */

            BuffIndex += 4;

            // The ten WDS entries, 70 slots, carry data only in op mode 0xa (10, named "WDS" by
            // the parsers). In any other mode the 70 slots stay zero, so the layout does not
            // shift.
            if (SelIfaceOpMode.OpModeType_int == 0xa) {
                /*
                 * WDS StaSettings
                 */
                if (SelIfaceOpMode.WDS_APS.WDS1enable) {
                    // Enable flag 1 or 0, then the six MAC values: seven slots per entry.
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

            // Debug level, trap flag and trap level occupy three slots, which ParseGetAdvWless
            // reads back in the same order.
            LocalBuffer[BuffIndex++] = AP_dbg.TrapLevel;

            /*
             * WMM Settings
             */

            //Here NB: WMM does not exist in the wrap.

            if (!ParseUtil.WRAP_120(FW)) { /* WRAP 1.2.0 firmware gets no WMM fields */

                // The WMM flag is followed by seven filler slots set to 255, which the parsers
                // skip.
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
                // An unparseable cwMax leaves WMM_int at 0. For the next three Back fields, a
                // failed parse keeps the previous field's value, which is then sent again. The
                // text "15" gives slots 15 and 0.
                try {
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.cwMax);
                } catch (Exception ex) {
                }
                // Low byte in the first slot, high in the second: 1023 gives 255, then 3.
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

                // The remaining 28 values go through ParseUtil.parseInt, each written low byte
                // first into two slots.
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


                // Client-side values follow in the same class order, completing 32 values in 64
                // slots.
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


                // The mask slot has not been written yet, so it starts at 0, and these ORs give
                // 0x08, 0x10 or 0x18. The parsers test the same two bits.
                if (SelIfaceRadio.Ath_FF) {
                    LocalBuffer[BuffIndex] |= 8;
                }
                if (SelIfaceRadio.Ath_Burst) {
                    LocalBuffer[BuffIndex] |= 0x10;
                }


                //remaining Unused
                BuffIndex += 3;
                // The mask slot plus three more gives four slots in all, matching the parsers'
                // trailer.
                BuffIndex++;
            }

        }

        // Copies only the BuffIndex filled slots. Each int is cast to char, so values survive as
        // long as they fit in 16 bits.
        for (int i = 0; i < BuffIndex; i++) {
            MainBuffer[i] = (char) LocalBuffer[i];
        }

        // Tells the caller how many chars of MainBuffer form the frame. 0 comes back when an
        // interface was not found, and also for an empty combo box.
        return BuffIndex;
    }

/**
 * Builds the frames that carry wireless settings to the device. Fields sit at fixed offsets, so
 * resizing or adding one shifts every field after it.
 */
    // builds the advanced wireless frame for every interface listed in the combo box
    int BuildAdvWlessFrameNew(char[] MainBuffer, JComboBox jComboBoxSelIface) {
        // Same int staging buffer and zero fill as BuildAdvWlessFrame. The layout matches
        // ParseGetAdvWlessNew field for field.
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
                // Returns 0 without touching MainBuffer, as in BuildAdvWlessFrame.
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
            IfName = SelectedIfaceName.toCharArray();
            for (int k = 0; k < IfName.length; k++) {
                LocalBuffer[BuffIndex++] = IfName[k];
            }
            BuffIndex += 16 - IfName.length;

            String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
            // older firmware takes the channel, newer the frequency (little endian)
            if (ParseUtil.WRAP_120(FW)) {
                // WRAP_120 firmware receives the one-byte channel and nothing else in this field.
                LocalBuffer[BuffIndex++] = SelIfaceRadio.Channel_int;
            } else {
                // Logs the interface, frequency and physical type through ParseUtil.debug and
                // again to standard error before writing the frequency; neither affects the frame.
                ParseUtil.debug(new StringBuffer().append("SET>>>>SelectedIfaceName:").append(SelectedIfaceName)
                        .append(",FREQ=").append(SelIfaceRadio.Freq_int).append(",Physical=")
                        .append(SelIfaceRadio.Physical_int).toString());
                System.err.println(new StringBuffer().append(IfName).append(" :channel=")
                        .append(SelIfaceRadio.Channel_int).append(", freq=").append(SelIfaceRadio.Freq_int).toString());
                LocalBuffer[BuffIndex + 1] = SelIfaceRadio.Freq_int / 256;
                // Low byte first, as in BuildAdvWlessFrame.
                LocalBuffer[BuffIndex] = SelIfaceRadio.Freq_int % 256;
                BuffIndex += 2;
            }
            LocalBuffer[BuffIndex++] = SelIfaceRadio.Physical_int;

            // RTS threshold
            byte[] Byte_Val = new byte[4];
            Byte_Val = ParseUtil.toByteArray(SelIfaceRadio.RTS_Value_int);
            LocalBuffer[BuffIndex + 1] = SelIfaceRadio.RTS_Value_int / 256;
            LocalBuffer[BuffIndex] = SelIfaceRadio.RTS_Value_int % 256;
            BuffIndex += 4;
            // Enabled goes out as 1,0 and disabled as 0,1; the second value is the one the parsers
            // test.
            if (!SelIfaceRadio.RTS_Enabled) {
                LocalBuffer[BuffIndex++] = 0x0000;
                LocalBuffer[BuffIndex++] = 0x0001;
            } else {
                LocalBuffer[BuffIndex++] = 0x0001;
                LocalBuffer[BuffIndex++] = 0x0000;
            }
            // Fixed constants 0x10 and 0x67, skipped unread by the parsers.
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
            for (int i = 0; i < 4; i++) {
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xff;
            }
            // The Tx power enable pair is always 1,0. It is followed by two empty slots and eight
            // 0xee filler slots, 12 slots in total after the four power bytes.
            LocalBuffer[BuffIndex++] = 0x0001;
            LocalBuffer[BuffIndex++] = 0x0000;
            BuffIndex += 2;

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
            // Masks and unsigned shifts keep each byte in 0..255 even for a negative value; lowest
            // byte first.
            LocalBuffer[BuffIndex] = SelIfaceRadio.Bitrate_Value_int & 0xff;
            BuffIndex += 4;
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

            // The diversity value is passed as stored.
            LocalBuffer[BuffIndex++] = SelIfaceRadio.DiversityEnabled;
            // Stored antenna number plus 1, undoing the parsers' minus 1.
            LocalBuffer[BuffIndex++] = SelIfaceRadio.Antenna + 1;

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
            Byte_Val = ParseUtil.toByteArray(SelIfaceBeacon.BeaconInterval_int);
            for (int i = 0; i < 2; i++) {
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xff;
            }
            // DTIM is taken from the op-mode object, where the parsers also store it.
            LocalBuffer[BuffIndex++] = SelIfaceOpMode.DTIM;

            // encryption
            LocalBuffer[BuffIndex++] = SelIfaceEncr.EncryptionType_int;
            BuffIndex += 3;
            // WEP_Mode occupies the slot that BuildAdvWlessFrame fills with the Key1Set flag; only
            // keys 2 to 4 send Set flags here.
            LocalBuffer[BuffIndex++] = SelIfaceEncr.WEP_Mode;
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
            // Selected key number, then the four 20-slot key blocks.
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
                BuffIndex++;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.WPAType;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.keymgmtMode;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedCipher;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedGroupChiper;
                // Constant 1 in the slot the parsers read as EAP_Type, as in BuildAdvWlessFrame.
                LocalBuffer[BuffIndex++] = 0x0001;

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
                // The passphrase length goes in the slot right after the 64-slot passphrase field;
                // the parsers skip that byte.
                LocalBuffer[BuffIndex++] = PassPhrase.length;

                // authentication server
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[0];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[1];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[2];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[3];
                // Port sent low byte first.
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort & 0xff;
                LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort & 0xff00) >>> 8;
                char[] ServerSecret = new char[8];
                ServerSecret = SelIfaceEncr.WPA.ServerSecret.toCharArray();
                for (int k = 0; k < ServerSecret.length; k++) {
                    LocalBuffer[BuffIndex++] = ServerSecret[k];
                }
                BuffIndex += 8 - ServerSecret.length;

                // Three extra server blocks, 14 slots each, unless the firmware is WRAP_223. The
                // parsers use the same rule, so both sides must see the same version string.
                if (!ParseUtil.WRAP_223(FW)) {
                    // accounting server
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[0];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[1];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[2];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[3];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort_Acct & 0xff;
                    LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort_Acct & 0xff00) >>> 8;
                    ServerSecret = new char[8];
                    // Each secret fills up to 8 slots, and the rest stay zero.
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


                // Polling goes in the first flag slot, where BuildAdvWlessFrame sends Stealth;
                // ParseGetAdvWlessNew reads it back into Polling.
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.Polling;

                // hidden essid
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.HideESSID;
                // W2W, AP mode specific
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.W2W;

                // Left zero; the parsers read this slot into SupportedPhysical.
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
                // Count slot for every version except one matching "1.0.0", as in
                // BuildAdvWlessFrame.
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.ACL_AP.MAC_Int.size();

            }

            // MAC list, at most 8 / 50 / 200 entries depending on firmware
            for (int i = 0; i < SelIfaceOpMode.ACL_AP.MAC_Int.size(); i++) {
                for (int j = 0; j < 6; j++) {
                    // The six values of each stored MAC array.
                    LocalBuffer[BuffIndex++] = ((int[]) SelIfaceOpMode.ACL_AP.MAC_Int.get(i))[j];
                }
                // Stops after 8, 50 or 200 entries, depending on the version.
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
            } else if (!FW.matches("1.0.0") && !FW.matches("1.0.1") && 200 - SelIfaceOpMode.ACL_AP.MAC_Int.size() > 0) {
                // This branch uses the FW copy read at the start of the record. It pads to 200
                // slots for any version other than "1.0.0" and "1.0.1".
                BuffIndex += (200 - SelIfaceOpMode.ACL_AP.MAC_Int.size()) * 6;
            }

            // ** Inactivity Timeout data ** //            
            if (SelIfaceOpMode.InactEnable) {
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.MaxInactivity_int;                
            } else {
                LocalBuffer[BuffIndex++] = 0;
            }

            //ikarus reserved            
            BuffIndex += 4;


            // WDS entries are filled only in mode 10; otherwise 70 zero slots keep the layout
            // fixed.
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
            // The AssocStations bytes pass through ParseUtil.LittleToBigEndian before sending;
            // ParseGetAdvWlessNew reads this field most significant byte first.
            Byte_Val = ParseUtil.LittleToBigEndian(Byte_Val);
            for (int i = 0; i < 4; i++) {
                // Four slots, written in the order LittleToBigEndian returns.
                LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xff;
            }

            // ath.
            if (!ParseUtil.WRAP_120(FW)) {

                // Eight option flags, 1 or 0, in the same order ParseGetAdvWlessNew reads them.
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
                    // As in BuildAdvWlessFrame, a failed parse of a Back value keeps the previous
                    // WMM_int.
                    WMM_int = Integer.parseInt(SelIfaceRadio.Back.cwMax);
                } catch (Exception ex) {
                }

                LocalBuffer[BuffIndex + 1] = WMM_int / 256;
                // Low byte in the first slot, as for every WMM value.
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

                // Three reserved slots plus one more. No mask byte is written in this layout, and
                // the parsers skip the same four bytes.
                BuffIndex++;
            }

            // virtual AP data
            if (!ParseUtil.WRAP_236(FW)) {
                // Unless the firmware is WRAP_236, the three VAP records are written straight into
                // LocalBuffer at the current position, and the returned count moves the cursor
                // past them. A return of 0 leaves the cursor where it was, so anything written for
                // the VAPs is overwritten by the next record or left out of the copied length.
                BuffIndex += BuildAdvWlessFrameVAP(LocalBuffer, BuffIndex, SelIface);
            }

        }

        //Convert to char array
        for (int i = 0; i < BuffIndex; i++) {
            // Cast to char slot by slot, for the BuffIndex slots used.
            MainBuffer[i] = (char) LocalBuffer[i];
        }
        // Total length of all records, including the VAP data.
        return BuffIndex;

    }

/*
 * Builds the wireless-frame payload for an access point's virtual interfaces and
 * parses the country-code reply from the device.
 */
    
    int BuildAdvWlessFrameVAP(int[] LocalBuffer,int BufInd,NetIface NI)
    {
        // Writes from BufInd on and returns how many slots it used, so the caller can add the
        // result to its own cursor.
        int BuffIndex = BufInd;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        // An interface whose name contains "VAP" gets no nested VAP records; 0 is returned and
        // nothing is written.
        if(NI.IfaceName.indexOf("VAP")>=0)
            return 0;
        // Exactly three VAP records, taken from entries 0 to 2 of NI.VAPIfaces, in the order
        // ParseGetAdvWlessNewVAP reads them.
        for(int IfaceCount = 0;IfaceCount<3;IfaceCount++)
        {
            String SelectedIfaceName  = ((NetIface)NI.VAPIfaces.get(IfaceCount)).IfaceName;
            // The lookup also passes the parent's name. A null result returns 0 even if earlier
            // VAPs were already written, so the caller's cursor does not move past them.
            NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName,NI.IfaceName);
            if(SelIface == null)
                return 0;
                AP_WlessAdv Adv = SelIface.WlessAdv;
                AP_Radio SelIfaceRadio = Adv.AP_radio;
                AP_Beacon SelIfaceBeacon = Adv.AP_beacon;
                OpMode SelIfaceOpMode = Adv.AP_OpMode;
                Encryption SelIfaceEncr  = Adv.AP_encryption;
                AP_Debug AP_dbg = Adv.AP_dbg;
                byte[] Byte_Val = new byte[4];
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                // Status slot: 1 when the VAP's status is true, 0 otherwise; the VAP parser turns
                // it back into NetIface.status.
                if(SelIface.status)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                int i;
                char SSID[] = new char[33];
                SSID = SelIfaceOpMode.ESSID.toCharArray();
                // ESSID characters, then zero padding to 33 slots.
                for(int k=0;k<SSID.length;k++)
                    LocalBuffer[BuffIndex++] = SSID[k];
                BuffIndex = BuffIndex+(33-SSID.length);
                // Six MAC slots from the parent's MAC_int, the same for all three VAPs.
                for(i=0;i<6;i++)
                    LocalBuffer[BuffIndex++] = NI.MAC_int[i];
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.HideESSID;     
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.W2W; 
                // Beacon enabled is the VAP's own flag.
                if(SelIfaceBeacon.BeaconEnabled)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                // The beacon interval and DTIM come from the parent interface, while the
                // beacon-enabled flag comes from the VAP.
                AP_Beacon ParentBeacon = NI.WlessAdv.AP_beacon;
                Byte_Val = ParseUtil.toByteArray(ParentBeacon.BeaconInterval_int);
                for(i=0;i<2;i++)
                    LocalBuffer[BuffIndex++] = (int)Byte_Val[i] & 0xFF;
                LocalBuffer[BuffIndex++] = NI.WlessAdv.AP_OpMode.DTIM;
                // From here the encryption and key layout matches BuildAdvWlessFrameNew: type,
                // three padding slots, WEP_Mode, three Set flags, selected key and four 20-slot
                // key blocks.
                LocalBuffer[BuffIndex++] = SelIfaceEncr.EncryptionType_int;
                BuffIndex = BuffIndex+3;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WEP_Mode;
                if(SelIfaceEncr.Key2Set)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                if(SelIfaceEncr.Key3Set)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                if(SelIfaceEncr.Key4Set)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                // Selected key, then key 1's size and three padding slots.
                LocalBuffer[BuffIndex++] = SelIfaceEncr.SelectedKey;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key1Size;
                BuffIndex = BuffIndex+3;
                for(i=0;i<16;i++)
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.Key1_int[i];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key2Size;
                BuffIndex = BuffIndex+3;
                for(i=0;i<16;i++)
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.Key2_int[i];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key3Size;
                BuffIndex = BuffIndex+3;
                for(i=0;i<16;i++)
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.Key3_int[i];
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key4Size;
                BuffIndex = BuffIndex+3;
                for(i=0;i<16;i++)
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.Key4_int[i];
                // The WPA block is identical to BuildAdvWlessFrameNew's, including the extra
                // server blocks unless WRAP_223.
                if(IkarusStaticConf.WPA_ENABLE)
                {
                    BuffIndex++;
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.WPAType;
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.keymgmtMode;
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedCipher;
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.SelectedGroupChiper;
                    LocalBuffer[BuffIndex++] = 1;
                    char[] EapIdentity = new char[32];
                    EapIdentity = SelIfaceEncr.WPA.EAP_Identity.toCharArray();
                    for(int k=0;k<EapIdentity.length;k++)
                        LocalBuffer[BuffIndex++] = EapIdentity[k];
                    BuffIndex = BuffIndex+(32-EapIdentity.length);
                    char[] PrivKey = new char[32];
                    PrivKey = SelIfaceEncr.WPA.PrivCertPasswd.toCharArray();
                    for(int k=0;k<PrivKey.length;k++)
                        LocalBuffer[BuffIndex++] = PrivKey[k];
                    BuffIndex = BuffIndex+(32-PrivKey.length);
                    char[] PassPhrase = new char[64];
                    PassPhrase = SelIfaceEncr.WPA.PassPhrase.toCharArray();
                    for(int k=0;k<PassPhrase.length;k++)
                        LocalBuffer[BuffIndex++] = PassPhrase[k];
                    BuffIndex = BuffIndex+(64-PassPhrase.length);
                    // Passphrase length in the slot after the 64-slot field.
                    LocalBuffer[BuffIndex++] = PassPhrase.length;
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[0];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[1];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[2];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[3];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort & 0XFF;
                    LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort & 0XFF00) >>> 8;
                    char[] ServerSecret = new char[8];
                    ServerSecret = SelIfaceEncr.WPA.ServerSecret.toCharArray();
                    for(int k=0;k<ServerSecret.length;k++)
                        LocalBuffer[BuffIndex++] = ServerSecret[k];
                    BuffIndex = BuffIndex+(8-ServerSecret.length);
                    if(!ParseUtil.WRAP_223(FW))
                    {
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[0];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[1];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[2];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct[3];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort_Acct & 0XFF;
                        LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort_Acct & 0XFF00) >>> 8;
                        ServerSecret = new char[8];
                        ServerSecret = SelIfaceEncr.WPA.ServerSecret_Acct.toCharArray();
                        for(int k=0;k<ServerSecret.length;k++)
                            LocalBuffer[BuffIndex++] = ServerSecret[k];
                        BuffIndex = BuffIndex+(8-ServerSecret.length);
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Auth2[0];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Auth2[1];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Auth2[2];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Auth2[3];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort_Auth2 & 0XFF;
                        LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort_Auth2 & 0XFF00) >>> 8;
                        ServerSecret = new char[8];
                        ServerSecret = SelIfaceEncr.WPA.ServerSecret_Auth2.toCharArray();
                        for(int k=0;k<ServerSecret.length;k++)
                            LocalBuffer[BuffIndex++] = ServerSecret[k];
                        BuffIndex = BuffIndex+(8-ServerSecret.length);
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct2[0];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct2[1];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct2[2];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP_Acct2[3];
                        LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort_Acct2 & 0XFF;
                        LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort_Acct2 & 0XFF00) >>> 8;
                        ServerSecret = new char[8];
                        ServerSecret = SelIfaceEncr.WPA.ServerSecret_Acct2.toCharArray();
                        for(int k=0;k<ServerSecret.length;k++)
                            LocalBuffer[BuffIndex++] = ServerSecret[k];
                        BuffIndex = BuffIndex+(8-ServerSecret.length);
                    }
                } 
                // ACL enable 1 or 0, then the policy.
                if(SelIfaceOpMode.ACL_AP.enable)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                LocalBuffer[BuffIndex++]= SelIfaceOpMode.ACL_AP.Policy_int;
                // The ACL table follows the same version rules and 8, 50 or 200 slot sizes as the
                // parent record.
                if(!((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0"))
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.ACL_AP.MAC_Int.size();
                for(i=0;i<SelIfaceOpMode.ACL_AP.MAC_Int.size();i++)
                {
                    for(int j=0;j<6;j++)
                        LocalBuffer[BuffIndex++] = ((int[])SelIfaceOpMode.ACL_AP.MAC_Int.get(i))[j];
                    // Caps the written entries at 8, 50 or 200, depending on the version.
                    if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0") && i==7)
                        break;
                    else if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1") && i==49)
                        break;
                    else if(i==199)
                        break;
                }
                if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0") && ((8-SelIfaceOpMode.ACL_AP.MAC_Int.size())>0))
                    BuffIndex = BuffIndex+((8-SelIfaceOpMode.ACL_AP.MAC_Int.size())*6);
                else if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1") && ((50-SelIfaceOpMode.ACL_AP.MAC_Int.size())>0))
                    BuffIndex = BuffIndex+((50-SelIfaceOpMode.ACL_AP.MAC_Int.size())*6);
                else if(!FW.matches("1.0.0") && !FW.matches("1.0.1") && (200-SelIfaceOpMode.ACL_AP.MAC_Int.size())>0)
                    BuffIndex = BuffIndex+((200-SelIfaceOpMode.ACL_AP.MAC_Int.size())*6);
                // Unless WRAP_120, five option flags close the record, matching the VAP parser.
                if(!ParseUtil.WRAP_120(FW))
                {
                    if(SelIfaceRadio.Ath_WMM)
                        LocalBuffer[BuffIndex++] = 1;
                    else
                        LocalBuffer[BuffIndex++] = 0;
                    if(SelIfaceRadio.Ath_Compression)
                        LocalBuffer[BuffIndex++] = 1;
                    else
                        LocalBuffer[BuffIndex++] = 0;
                    if(SelIfaceRadio.Ath_Burst)
                        LocalBuffer[BuffIndex++] = 1;
                    else
                        LocalBuffer[BuffIndex++] = 0;
                    if(SelIfaceRadio.Ath_FF)
                        LocalBuffer[BuffIndex++] = 1;
                    else
                        LocalBuffer[BuffIndex++] = 0;
                    if(SelIfaceRadio.Ath_AR)
                        LocalBuffer[BuffIndex++] = 1;
                    else
                        LocalBuffer[BuffIndex++] = 0;
                }
        }
        // Slots written for all three VAPs: three times the per-VAP size when every lookup
        // succeeds.
        return (BuffIndex-BufInd);
    }
    
    /**
     * Reads the country-code reply of WRAP_120 firmware. The reply holds a two-byte code, a list
     * marker, then three-byte channel/frequency entries with optional markers between them.
     * Entries are appended to the device's WlessCountryCode lists until reading past the end of
     * the buffer throws.
     */
    public void ParseGetCC_old(JComboBox jComboBoxCountryCode)
    {
        try
        {
            // These copies hold exactly the data bytes, with no spare zero slots, so reading one
            // past the end throws; that exception is the only way the entry loop ends.
            char[] BufferCopyChar = new char[ICP.BytesRec-10];
            byte[] BufferCopyByte = new byte[ICP.BytesRec-10];
            for(int i=0;i<(ICP.BytesRec-10);i++)
            {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
                BufferCopyByte[i] = ICP.RxBuffer[i+10];
            }
            WlessCountryCode WlessCC = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC;
            WlessCC.ResetLists();
            ArrayList CurrentChannelList = null;
            ArrayList CurrentFreqList = null;
            // Country code, two bytes, high byte first: 0x01, 0x2C gives 1 * 256 + 44 = 300.
            int CountryCode = ((int)BufferCopyByte[0]) & 0XFF;
                CountryCode = CountryCode*256;
            CountryCode = CountryCode + (((int)BufferCopyByte[1]) & 0XFF);
            String CN = CountryCodes.GetCountryName(CountryCode);
            try
            {
                // Any exception from the combo is ignored, so parsing continues even if the name
                // cannot be selected.
                jComboBoxCountryCode.setSelectedItem(CN);
            }
            catch(Exception ex){}
            // 0xD2 selects the A lists and 0xDC the BG lists. Any other byte leaves both lists
            // null, so the first add throws and the method ends with no entries.
            switch(((int)BufferCopyByte[2]) & 0XFF)
            {
                case 0XD2:
                    CurrentChannelList = WlessCC.A_Channel;
                    CurrentFreqList = WlessCC.A_Freq;
                    break;
                case 0XDC:
                    CurrentChannelList = WlessCC.BG_Channel;
                    CurrentFreqList = WlessCC.BG_Freq;
                    break;
            }
            Integer NULL = new Integer(0);
            // Entries start right after the code and the first marker, at offset 3.
            int BuffIndex =3;
            // Reads channel/frequency entries until the buffer runs out and the exception ends the loop
            while(true)
            {
                // Each entry is one channel byte and two frequency bytes, low first: 0x24, 0x50,
                // 0x14 gives channel "36" and frequency 80 + 20 * 256 = 5200. One value goes into
                // each list per entry, so the channel and frequency lists stay index-aligned.
                CurrentChannelList.add(new String(Integer.toString(((int)BufferCopyByte[BuffIndex++]) & 0XFF)));
                int Freq = (int)BufferCopyByte[BuffIndex++] & 0XFF;
                Freq = Freq + (((int)BufferCopyByte[BuffIndex++] & 0XFF) * 256);
                CurrentFreqList.add(new String(Integer.toString(Freq)));
                // After each entry, the next byte is checked for a marker. A marker switches lists
                // and is consumed; any other byte is left as the next channel. A channel value of
                // 0xD2 or 0xDC at an entry start is therefore taken as a marker.
                switch(((int)BufferCopyByte[BuffIndex]) & 0XFF)
                {
                    case 0XD2:
                        CurrentChannelList = WlessCC.A_Channel;
                        CurrentFreqList = WlessCC.A_Freq;
                        BuffIndex++;
                        break;
                    case 0XDC:
                        CurrentChannelList = WlessCC.BG_Channel;
                        CurrentFreqList = WlessCC.BG_Freq;
                        BuffIndex++;
                        break;
                }
            }
        }
        catch(Exception ex)
        {
            // Any exception, including the expected one at the end of the data, ends parsing
            // silently.
            return;
        }
    }
    
    /**
     * Reads the country-code reply of WRAP_220 firmware. The marker 255 plus a type byte select
     * the target lists, and entries are three bytes on WRAP_120 and four bytes otherwise. After
     * the buffer runs out, the frequency step is worked out from the first two A or BG
     * frequencies.
     */
    public void ParseGetCC_new(JComboBox jComboBoxCountryCode)
    {
        // Taken before the try, so the catch block can still reach the lists to compute the step.
        WlessCountryCode WlessCC = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC;
        
        try
        {
            char[] BufferCopyChar = new char[ICP.BytesRec-10];
            byte[] BufferCopyByte = new byte[ICP.BytesRec-10];
            
            for(int i=0; i<ICP.BytesRec-10; i++) BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
            for(int i=0; i<ICP.BytesRec-10; i++) BufferCopyByte[i] = ICP.RxBuffer[i+10];
            
            WlessCC.ResetLists();
            
            ArrayList CurrentChannelList=null;
            ArrayList CurrentFreqList=null;
            
            //parse country code
            int CountryCode=0;
            CountryCode = (BufferCopyByte[0]&0xff) *256;
            // Country code, high byte first, as in ParseGetCC_old. It is stored in
            // WlessCountryCode.CountryCode, a field reached through the class itself rather than
            // through this device's object.
            CountryCode+= (BufferCopyByte[1]&0xff);   
            
            //store it
            WlessCountryCode.CountryCode = CountryCode;
            
            //GUI: set country code combobox
            String CN = CountryCodes.GetCountryName(CountryCode);
            try{jComboBoxCountryCode.setSelectedItem(CN);}catch(Exception E){;}            
            
            // The list is chosen only when byte 2 is 255; byte 3 then selects 210 for A, 220 for
            // BG, 230 for TurboA or 240 for TurboG. Any other value leaves the lists null, and the
            // first add throws.
            if((BufferCopyByte[2]&0xff)==255)
            {
                switch((BufferCopyByte[3]&0xff))
                {
                    case 210:
                        CurrentChannelList = WlessCC.A_Channel;
                        CurrentFreqList = WlessCC.A_Freq;
                        break;
                    case 230:   //TA
                        CurrentChannelList = WlessCC.TurboA_Channel;
                        CurrentFreqList = WlessCC.TurboA_Freq;
                        break;
                    case 240:   //TG
                        CurrentChannelList = WlessCC.TurboG_Channel;
                        CurrentFreqList = WlessCC.TurboG_Freq;
                        break;
                    case 220:
                        CurrentChannelList = WlessCC.BG_Channel;
                        CurrentFreqList = WlessCC.BG_Freq;
                        break;
                }
            }
            
            // Entries start at offset 4, after the code and the first marker pair.
            int BuffIndex = 4;
            
            //parse entries until the buffer runs out (ends in an exception)
            while(true)
            {
                // The firmware version is looked up again for every entry; it decides between
                // one-byte and two-byte channels.
                String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if(ParseUtil.WRAP_120(FW))   //old NICs
                {
                    //channel
                    CurrentChannelList.add(new String(Integer.toString(BufferCopyByte[BuffIndex++]&0xff))); //1 byte

                    //freq
                    int Freq = (BufferCopyByte[BuffIndex++]&0xff);
                    Freq+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentFreqList.add(new String(Integer.toString(Freq)));  
                }
                else    //new NICs
                {
                    //channel
                    int Chan = (BufferCopyByte[BuffIndex++]&0xff);
                    // Two-byte channel, low byte first: 0x24, 0x00 gives 36.
                    Chan+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentChannelList.add(new String(Integer.toString(Chan))); //2 byte
                    
                    //freq
                    int Freq = (BufferCopyByte[BuffIndex++]&0xff);
                    Freq+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentFreqList.add(new String(Integer.toString(Freq)));
                    
                }    
                
                //next if another type of physical
                if((BufferCopyByte[BuffIndex]&0xff)==255)
                {
                    // A marker pair is consumed only when its type byte is known. A 255 followed
                    // by an unknown type is left in place and read as the first byte of the next
                    // entry.
                    switch((BufferCopyByte[BuffIndex+1]&0xff))
                    {
                        case 210:
                            CurrentChannelList = WlessCC.A_Channel;
                            CurrentFreqList = WlessCC.A_Freq;
                            BuffIndex+=2;
                            break;
                        case 230:   //TA
                            CurrentChannelList = WlessCC.TurboA_Channel;
                            CurrentFreqList = WlessCC.TurboA_Freq;
                            BuffIndex+=2;
                            break;
                        case 240:   //TG
                            CurrentChannelList = WlessCC.TurboG_Channel;
                            CurrentFreqList = WlessCC.TurboG_Freq;
                            BuffIndex+=2;
                            break;
                        case 220:
                            CurrentChannelList = WlessCC.BG_Channel;
                            CurrentFreqList = WlessCC.BG_Freq;
                            BuffIndex+=2;
                            break;
                    }
                }                
            }
        }
        catch(Exception exc)
        {
            try{
                // The step is A_Freq[1] - A_Freq[0]; with "5180" and "5200" it is "20". Fewer than
                // two A entries, or a null list, throws and the BG list is tried. If that fails
                // too, CC_Step keeps its earlier value.
                WlessTabNew.CC_Step = Integer.toString(Integer.parseInt((String)WlessCC.A_Freq.get(1))-Integer.parseInt((String)WlessCC.A_Freq.get(0)));
                WlessTabVap.CC_Step = WlessTabNew.CC_Step; //set global step value for VAP panes
            }catch(Exception E){
                try{
                WlessTabNew.CC_Step = Integer.toString(Integer.parseInt((String)WlessCC.BG_Freq.get(1))-Integer.parseInt((String)WlessCC.BG_Freq.get(0)));
                WlessTabVap.CC_Step = WlessTabNew.CC_Step; //set global step value for VAP panes
                }catch(Exception E2){}
            }
           ParseUtil.debug("WlessTabNew.CC_Step="+WlessTabNew.CC_Step);
           return;
        }
    }
            
    /**
     * Reads the country-code reply of all other firmware. The header adds a frequency-step byte,
     * and the type codes add 250, 253 and 254 for the B900, B3 and B4 lists. Entries follow the
     * same three- or four-byte rules as ParseGetCC_new.
     */
    public void ParseGetCC_900(JComboBox jComboBoxCountryCode)
    {
        WlessCountryCode WlessCC = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC;
        
        try
        {
            char[] BufferCopyChar = new char[ICP.BytesRec-10];
            byte[] BufferCopyByte = new byte[ICP.BytesRec-10];
            
            for(int i=0; i<ICP.BytesRec-10; i++) BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
            for(int i=0; i<ICP.BytesRec-10; i++) BufferCopyByte[i] = ICP.RxBuffer[i+10];

            WlessCC.ResetLists();
            
            ArrayList CurrentChannelList=null;
            ArrayList CurrentFreqList=null;

            //parsing model of 900 mod
            int BuffIndex=0;
            
            int CountryCode = (BufferCopyByte[BuffIndex++]&0xff) *256;      //GEO region, std country code in this case
            CountryCode+= (BufferCopyByte[BuffIndex++]&0xff);
            
            //Freq Step Bytes
            int step = BufferCopyByte[BuffIndex++]&0xff;
            if(step==0) step=20;  //if NIC does not transmit, default to 20
            // The step is set before any entry is parsed, so it holds even if the entry lists come
            // out empty.
            WlessTabNew.CC_Step = Integer.toString(step);            
            WlessTabVap.CC_Step = WlessTabNew.CC_Step; //set global step value for VAP panes

            //store it
            WlessCountryCode.CountryCode = CountryCode;            
            
            //GUI: set country code combobox
            String CN = CountryCodes.GetCountryName(CountryCode);
            try{jComboBoxCountryCode.setSelectedItem(CN);}catch(Exception E){;}    
            
            //Physical Mode
            if((BufferCopyByte[BuffIndex++]&0xff)==255)
            {
                // The code sits at offsets 0-1, the step at 2, the marker at 3 and the type at 4,
                // so the first entry begins at offset 5. The marker test consumes its byte even
                // when it is not 255; then no list is chosen, and the first add throws.
                switch((BufferCopyByte[BuffIndex++]&0xff))
                {
                    case 210:
                        CurrentChannelList = WlessCC.A_Channel;
                        CurrentFreqList = WlessCC.A_Freq;
                        break;
                    case 230:   //TA
                        CurrentChannelList = WlessCC.TurboA_Channel;
                        CurrentFreqList = WlessCC.TurboA_Freq;
                        break;
                    case 240:   //TG
                        CurrentChannelList = WlessCC.TurboG_Channel;
                        CurrentFreqList = WlessCC.TurboG_Freq;
                        break;
                    case 220:
                        CurrentChannelList = WlessCC.BG_Channel;
                        CurrentFreqList = WlessCC.BG_Freq;
                        break;
                    case 250:
                        CurrentChannelList = WlessCC.B900_Channel;
                        CurrentFreqList = WlessCC.B900_Freq;
                        break;
                    case 253:
                        CurrentChannelList = WlessCC.B3_Channel;
                        CurrentFreqList = WlessCC.B3_Freq;
                        break;
                    case 254:
                        CurrentChannelList = WlessCC.B4_Channel;
                        CurrentFreqList = WlessCC.B4_Freq;
                        break;
                    }
            }                     
            
            //parse entries until the buffer runs out (ends in an exception)
            while(true)
            {
                String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if(ParseUtil.WRAP_120(FW))   //old NICs
                {
                    //channel
                    CurrentChannelList.add(new String(Integer.toString(BufferCopyByte[BuffIndex++]&0xff))); //1 byte

                    //freq
                    int Freq = (BufferCopyByte[BuffIndex++]&0xff);
                    Freq+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentFreqList.add(new String(Integer.toString(Freq)));  
                }
                else    //new NICs
                {
                    //channel
                    int Chan = (BufferCopyByte[BuffIndex++]&0xff);
                    Chan+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentChannelList.add(new String(Integer.toString(Chan))); //2 byte
                    
                    //freq
                    int Freq = (BufferCopyByte[BuffIndex++]&0xff);
                    Freq+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentFreqList.add(new String(Integer.toString(Freq)));
                    
                }    
                
                //next if another type of physical
                if((BufferCopyByte[BuffIndex]&0xff)==255)
                {
                    // Same marker handling as ParseGetCC_new, with the three extra types; an
                    // unknown type after 255 is not consumed.
                    switch((BufferCopyByte[BuffIndex+1]&0xff))
                    {
                        case 210:
                            CurrentChannelList = WlessCC.A_Channel;
                            CurrentFreqList = WlessCC.A_Freq;
                            BuffIndex+=2;
                            break;
                        case 230:   //TA
                            CurrentChannelList = WlessCC.TurboA_Channel;
                            CurrentFreqList = WlessCC.TurboA_Freq;
                            BuffIndex+=2;
                            break;
                        case 240:   //TG
                            CurrentChannelList = WlessCC.TurboG_Channel;
                            CurrentFreqList = WlessCC.TurboG_Freq;
                            BuffIndex+=2;
                            break;
                        case 220:
                            CurrentChannelList = WlessCC.BG_Channel;
                            CurrentFreqList = WlessCC.BG_Freq;
                            BuffIndex+=2;
                            break;
                        case 250:
                            CurrentChannelList = WlessCC.B900_Channel;
                            CurrentFreqList = WlessCC.B900_Freq;
                            BuffIndex+=2;
                            break;
                        case 253:
                            CurrentChannelList = WlessCC.B3_Channel;
                            CurrentFreqList = WlessCC.B3_Freq;
                            BuffIndex+=2;
                            break;
                        case 254:
                            CurrentChannelList = WlessCC.B4_Channel;
                            CurrentFreqList = WlessCC.B4_Freq;
                            BuffIndex+=2;
                            break;
                    }                    
                }                
            }            
        }
        catch(Exception exc){
           // The end of the data always arrives as an exception; only the step that was already
           // set is logged.
           ParseUtil.debug("WlessTabNew.CC_Step="+WlessTabNew.CC_Step);
           return;
        }
    }
   
    /**
     * Chooses the country-code parser by firmware: WRAP_120 is tested first, then WRAP_220, and
     * everything else goes to ParseGetCC_900. The reply must already be in ICP.RxBuffer.
     */
    public void ParseGetCC(JComboBox jComboBoxCountryCode)
    {
        String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
        if(ParseUtil.WRAP_120(FW))   //old NICs
            ParseGetCC_old(jComboBoxCountryCode);
        else if(ParseUtil.WRAP_220(FW))
            ParseGetCC_new(jComboBoxCountryCode);
        else
            ParseGetCC_900(jComboBoxCountryCode);
    }

    /**
     * Refills the channel combo, or the frequency combo when freq is true, for a physical type,
     * using the lists that ParseGetCC stored on the current device. If the requested type fails
     * CheckPhysicalCombat, the user is told and SetValidPhysical picks a supported type instead.
     */
    public static void transformChannelCombo(int PhysType, JComboBox jComboBoxChannel, JComboBox jComboBoxPhysical, String Iface, boolean freq)
    {
        if(Iface == null) return;
        // An empty interface name also returns before the combo is cleared.
        if(Iface.matches("")) return;

        ArrayList B_Array=null; //g
        ArrayList A_Array=null;
        ArrayList TG_Array=null; //turbo g
        ArrayList TA_Array=null;
        ArrayList B900_Array=null; //900 mod
        ArrayList B3_Array=null; //new NICs
        ArrayList B4_Array=null; //new NICs
        
        // The selection index is saved before clearing and restored after refilling, so the same
        // position is reselected even though the list may now hold different values.
        int SelIndex = jComboBoxChannel.getSelectedIndex();
        // Cleared before the checks, so any early return below leaves the channel combo empty.
        jComboBoxChannel.removeAllItems();
        
        //check transition
        if(CheckPhysicalCombat(PhysType, Iface)==-1) //-1:invalid transition
        {
            // A result of -1 means the interface's SupportedPhysical has no bit for this type.
            // SetValidPhysical changes the physical combo and returns the type it chose, which
            // replaces PhysType; -1 from it ends the method.
            OptionDialog.ok("Selected Physical is not supported by NIC");
            PhysType = SetValidPhysical(Iface, jComboBoxPhysical);
            if(PhysType == -1) return;
        }
        //vendor 19 may also use other physicals with CC "ALL"
        if((CheckPhysicalCombat(PhysType, Iface)==-2)&&(IkarusStaticConf.VENDOR!=19))
        {
            // -2 comes from an interface with SupportedPhysical bit 1 asking for a type other than
            // 1, 2, 3 or 6. The check runs again with the possibly replaced PhysType, and when
            // IkarusStaticConf.VENDOR is 19 the request is let through.
            OptionDialog.ok("Country Code \"ALL\" allows only A,B as physical");
            PhysType = SetValidPhysical(Iface, jComboBoxPhysical);
            if(PhysType == -1) return;
        }
        
        NetDevice MasterDev=null;
        try{
            // Any failure fetching the device returns with the combo still empty.
            MasterDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
        }
        catch(Exception exc){return;}        
        
        // false fills channel numbers, true fills frequencies. The country-code parsers add one
        // value to each list per entry, so both forms come from index-aligned lists.
        if(freq==false)
        {
            // Interfaces whose names start with "wlan" use the B lists held on BelveVia_MainFrame
            // instead of the country-code lists; every other list comes from the device's
            // WlessCountryCode.
            if(Iface.startsWith("wlan")) B_Array = BelveVia_MainFrame.BArrayChannel_Hard; //hardware capabilities
            else B_Array=MasterDev.WlessCC.BG_Channel;  //available for any slot
            A_Array=MasterDev.WlessCC.A_Channel;
            TA_Array=MasterDev.WlessCC.TurboA_Channel;
            TG_Array=MasterDev.WlessCC.TurboG_Channel;
            B900_Array=MasterDev.WlessCC.B900_Channel;
            B3_Array=MasterDev.WlessCC.B3_Channel;
            B4_Array=MasterDev.WlessCC.B4_Channel;
        }
        else
        {
            if(Iface.startsWith("wlan")) B_Array = BelveVia_MainFrame.BArrayFreq_Hard; //hardware capabilities
            else B_Array=MasterDev.WlessCC.BG_Freq;  //available for any slot
            A_Array=MasterDev.WlessCC.A_Freq;
            TA_Array=MasterDev.WlessCC.TurboA_Freq;
            TG_Array=MasterDev.WlessCC.TurboG_Freq;
            B900_Array=MasterDev.WlessCC.B900_Freq;
            B3_Array=MasterDev.WlessCC.B3_Freq;
            B4_Array=MasterDev.WlessCC.B4_Freq;
        }        
        
        //transform combo based on requested physical
        try
        {
            // Type numbers: 0 disables the combo and adds nothing, 1 is A, 2 and 3 use the B list,
            // 4 is TurboA, 5 TurboG, 6 B900, 7 B3 and 8 B4. Other values add nothing and leave the
            // enabled state unchanged.
            switch(PhysType)
            {
                case 0:
                    jComboBoxChannel.setEnabled(false);
                    break;
                case 1:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<A_Array.size(); i++) jComboBoxChannel.addItem(A_Array.get(i));
                    break;
                case 4:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<TA_Array.size(); i++) jComboBoxChannel.addItem(TA_Array.get(i));
                    break;
                case 2:
                case 3: //b+g
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<B_Array.size(); i++) jComboBoxChannel.addItem(B_Array.get(i));
                    break;
                case 5:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<TG_Array.size(); i++) jComboBoxChannel.addItem(TG_Array.get(i));
                    break;    
                case 6: //900 mod support 
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<B900_Array.size(); i++) jComboBoxChannel.addItem(B900_Array.get(i));
                    break;
                case 7:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<B3_Array.size(); i++) jComboBoxChannel.addItem(B3_Array.get(i));
                    break;    
                case 8:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<B4_Array.size(); i++) jComboBoxChannel.addItem(B4_Array.get(i));
                    break;
            }
       
            // setSelectedIndex throws when the saved index is outside the new list. The exception
            // is ignored, and the combo keeps whatever selection adding the items left.
            try{jComboBoxChannel.setSelectedIndex(SelIndex);}catch(Exception e){;}
            
        }catch(Exception E){
            // Any exception while filling, such as a null list, is passed to
            // WlessLogger.LogAndMail.
            WlessLogger.LogAndMail(E);     
        }
    }   
    
    /**
     * Picks the first physical type the interface supports, selects it in the physical combo and
     * returns it. The checks run from bit value 1 upward, so the lowest set bit wins: for
     * SupportedPhysical 12 (bits 4 and 8) it selects index 2 and returns 2. The returned number
     * uses the same type numbering as transformChannelCombo.
     */
    public static int SetValidPhysical(String SelectedIfaceName, JComboBox jComboBoxPhysical)
    {
        NetIface SelIface=null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
        if(SelIface==null) return -1; //null
        // SupportedPhysical 0 has no bits set, so nothing can be picked.
        if(SelIface.WlessAdv.SupportedPhysical==0) return -1; //no physical supported

        // The combo must already hold at least three items before any index is set.
        if(jComboBoxPhysical.getItemCount()<3) return -1; //wait until loading combobox elements otherwise will result in excpetion
        
        // Bits 1 and 2 both lead to index 1.
        if((SelIface.WlessAdv.SupportedPhysical&1)>0)   //all
        {
            jComboBoxPhysical.setSelectedIndex(1);
            return 1;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&2)>0)   //a
        {
            jComboBoxPhysical.setSelectedIndex(1);
            return 1;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&4)>0)   //b        
        {
            jComboBoxPhysical.setSelectedIndex(2);
            return 2;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&8)>0)   //b+g        
        {
            jComboBoxPhysical.setSelectedIndex(3);
            return 3;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&16)>0)   //b_900        
        {
            jComboBoxPhysical.setSelectedIndex(6);
            return 6;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&32)>0)   //b3        
        {
            jComboBoxPhysical.setSelectedIndex(7);
            return 7;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&64)>0)   //b4        
        {
            jComboBoxPhysical.setSelectedIndex(8);
            return 8;
        }
        // Reached only when none of the seven tested bits is set, for example for a value of 128.
        return -1;
    }
    
    /**
     * Returns 0 when PhysType is allowed for the interface and -1 when the interface's
     * SupportedPhysical lacks the needed bit. Returns -2 when bit 1 is set and PhysType is not 1,
     * 2, 3 or 6. Unknown interfaces, a null name and SupportedPhysical 0 all count as allowed.
     */
    public static int CheckPhysicalCombat(int PhysType, String SelectedIfaceName)
    {
        NetIface SelIface=null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        if(SelectedIfaceName==null) return 0;
        SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
        if(SelIface==null) return 0;
        
        //check cc usual validity
        if(((SelIface.WlessAdv.SupportedPhysical&1)>0)) //all
        {
            // With bit 1 set, no other bit is examined: PhysType 5 returns -2 even if bit 8 is
            // also set.
            if((PhysType==1)||(PhysType==2)||(PhysType==3)||(PhysType==6)) return 0; //a b bg 900
            else return -2; //special case for CC
        }
        else if(SelIface.WlessAdv.SupportedPhysical == 0) return 0;
        
        // Turbo types share the bit of their base type: 1 and 4 need bit 2, while 3 and 5 need bit
        // 8. With SupportedPhysical 8, PhysType 1 returns -1 and PhysType 5 returns 0.
        switch(PhysType){
            case 1: //A
            case 4: //TA
                if((SelIface.WlessAdv.SupportedPhysical&2)>0) return 0; //A is supported by this NIC
                else return -1;     
            case 2: //B
                if((SelIface.WlessAdv.SupportedPhysical&4)>0) return 0; //B is supported by this NIC
                else return -1;
            case 3: //BG
            case 5: //TG
                if((SelIface.WlessAdv.SupportedPhysical&8)>0) return 0; //BG is supported by this NIC
                else return -1;
            case 6: //900           
                if((SelIface.WlessAdv.SupportedPhysical&16)>0) return 0; //900 is supported by this NIC
                else return -1;
            case 7: //B3           
                if((SelIface.WlessAdv.SupportedPhysical&32)>0) return 0; //B3 is supported by this NIC
                else return -1;
            case 8: //B4
                if((SelIface.WlessAdv.SupportedPhysical&64)>0) return 0; //B4 is supported by this NIC
                else return -1;
        }
        // PhysType 0 and any value outside 1 to 8 are always allowed.
        return 0;
    }
}
