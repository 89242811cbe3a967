package belvevia;

/**
 * Turns device replies about wireless settings into the settings objects of the local device's
 * interfaces.
 */
public class WlessFuncs 
{
    	//Parses the advanced wireless settings of each interface from the received buffer
    	public void ParseGetAdvWless(){
        // Walks the reply buffer one fixed-layout record per interface, until an empty name, an
        // unknown interface or the end of the data.
        try {
            // Two views of the same bytes. The char copy sign-extends, so a byte of 0x80 or more
            // becomes 0xFF80-0xFFFF unless it is masked with 0xFF. Unmasked char reads and the
            // strings built from this copy therefore only match the byte for values below 0x80.
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];
            // Skips the first 10 bytes of RxBuffer. For example, with BytesRec = 100,
            // RxBuffer[10..99] goes to indices 0..89, and 90..99 stay zero in both copies. A
            // record start that falls in that zero tail gives an empty name and ends the loop.
            for(int i=0; i<ICP.BytesRec-10;i++) {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
                BufferCopyByte[i] = ICP.RxBuffer[i+10];
            }
            
            int currentIndex = 0;            
            // Used only to find each named interface on the local device.
            RoutingSNMPFuncs RTF = new  RoutingSNMPFuncs();
            // Each pass reads one interface record, and the record's length is set by the firmware
            // checks and the two IkarusStaticConf flags. Every branch below must match what the
            // device sends, or all later fields shift. For example, with firmware that is neither
            // WRAP 1.20 nor WRAP 2.00 and is not 1.0.0 or 1.0.1, and with both flags on, one
            // record spans 1717 bytes.
            do {                
                String CurrentIfaceName = new String();
                NetIface SelIface = null;
                                
                //Iface name
                int IfaceIndex = 0;
                // The name field is always 16 bytes wide. The name ends at the first zero or after
                // 16 characters.
                for(int i=currentIndex; (i<currentIndex+16) && (BufferCopyChar[i] != 0); i++) IfaceIndex++; 
                CurrentIfaceName = String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
                currentIndex += 16;
                
                // An empty name is the normal end of the records.
                if(CurrentIfaceName.matches("")) break;
                
                SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, CurrentIfaceName);
                // An interface the local device does not know stops parsing of all remaining
                // records. It does not skip just this one.
                if(SelIface == null) break;
                
                //get available interface object
                AP_Radio SelIfaceRadio = SelIface.WlessAdv.AP_radio;                                
                AP_Beacon SelIfaceBeacon = SelIface.WlessAdv.AP_beacon;
                OpMode SelIfaceOpMode = SelIface.WlessAdv.AP_OpMode;
                Encryption SelIfaceEncr = SelIface.WlessAdv.AP_encryption;
                AP_Debug AP_dbg = SelIface.WlessAdv.AP_dbg;
               
                new Integer(0);
                int Chan_int=0;
                int Freq_int=0;
                String Chan_str = new String();
                String Freq_str = new String();
                // The local device's firmware version picks which optional fields each record
                // contains.
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                // WRAP 1.20 firmware sends a 1-byte channel. Other firmware sends a 2-byte
                // little-endian frequency instead. Only one of Chan_int and Freq_int is filled,
                // and the other stays 0.
                if(ParseUtil.WRAP_120(FW)){
                //Channel
                    Chan_int = BufferCopyChar[currentIndex++] & 0xFF;
                //Freq int and sring
                }else{
                    Freq_int = BufferCopyByte[currentIndex++] & 0xFF;
                    // Little-endian 16-bit value. For example, bytes 0x6C 0x09 give 108 + 9 * 256
                    // = 2412. The same pattern is used for every 2-byte field below.
                    Freq_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                }
                // The strings are prepared now but written to the radio only for known op modes,
                // and again when the client state is Associated. Otherwise the radio keeps its
                // earlier channel and frequency.
                Chan_str = Integer.toString(Chan_int);
                Freq_str = Integer.toString(Freq_int);
                //Physical int and string
                SelIfaceRadio.Physical_int = BufferCopyChar[currentIndex++];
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
                SelIfaceRadio.RTS_Value_int += (BufferCopyChar[currentIndex++] & 0xFF)*256;
                SelIfaceRadio.RTS_Value = Integer.toString(SelIfaceRadio.RTS_Value_int);
                currentIndex += 3;
                //RTS Enabled Y/N
                if(BufferCopyChar[currentIndex++] == 0) SelIfaceRadio.RTS_Enabled = true;
                else SelIfaceRadio.RTS_Enabled = false;
                currentIndex += 2;
                //Frag int and string
                SelIfaceRadio.Fragmentation_Value_int = BufferCopyByte[currentIndex++] & 0xFF;
                SelIfaceRadio.Fragmentation_Value_int += (BufferCopyByte[currentIndex++] & 0xFF)*256;
                SelIfaceRadio.Fragmentation_Value = Integer.toString(SelIfaceRadio.Fragmentation_Value_int);
                currentIndex += 3;
                //Frag Enabled Y/N
                if(BufferCopyChar[currentIndex++] == 0) SelIfaceRadio.Fragmentation_Enabled = true;
                else SelIfaceRadio.Fragmentation_Enabled = false;
                currentIndex += 2;
                //Tx Power int and string
                SelIfaceRadio.TxPower_Value_int = BufferCopyByte[currentIndex++] & 0xFF;
                SelIfaceRadio.TxPower_Value_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                // Values above 30 are shown as "MAX", not as a number.
                if (SelIfaceRadio.TxPower_Value_int > 30) SelIfaceRadio.TxPower_Value = "MAX";
                else SelIfaceRadio.TxPower_Value = Integer.toString(SelIfaceRadio.TxPower_Value_int);
                currentIndex += 3;
                //Tx Power Enabled Y/N - Ignore
                currentIndex ++;//IgnoreIt
                currentIndex += 2;
                // The Tx Power block is value, 3 padding bytes, flag, 2 padding bytes, then 8 more
                // skipped bytes, 16 bytes in all.
                currentIndex += 8;//IgnoreIt
                //Bitrate
                SelIfaceRadio.Bitrate_Value_int = BufferCopyChar[currentIndex++] & 0xFF;
                SelIfaceRadio.Bitrate_Value_int += (BufferCopyChar[currentIndex++] & 0xFF) *256;
                SelIfaceRadio.Bitrate_Value_int += (BufferCopyChar[currentIndex++] & 0xFF) *256*256;
                // 4-byte little-endian value. For example, bytes 01 02 00 00 give 1 + 2 * 256 =
                // 513.
                SelIfaceRadio.Bitrate_Value_int += (BufferCopyChar[currentIndex++] & 0xFF) *256*256*256;
                //Bitrate Fixed Y/N
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceRadio.Bitrate_Fixed = true;
                else SelIfaceRadio.Bitrate_Fixed = false;
                currentIndex += 3;
                //Distance metric
                SelIfaceRadio.DistMetric_int = BufferCopyChar[currentIndex++] & 0xFF;
                SelIfaceRadio.DistMetric_int += (BufferCopyChar[currentIndex++] & 0xFF)*256;
                SelIfaceRadio.DistMetric_int += (BufferCopyChar[currentIndex++] & 0xFF)*256*256;
                SelIfaceRadio.DistMetric_int += (BufferCopyChar[currentIndex++] & 0xFF)*256*256*256;
                //Diversity Status
                SelIfaceRadio.DiversityEnabled = BufferCopyChar[currentIndex++];
                //Antenna type
                SelIfaceRadio.Antenna = BufferCopyChar[currentIndex++] -1;
                if(SelIfaceRadio.Antenna < 0) SelIfaceRadio.Antenna = 0;
                //Short Preamble
                if(!ParseUtil.WRAP_200(FW)){
                    if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceRadio.Short_preamble = true;
                    else SelIfaceRadio.Short_preamble = false;
                }
                //Beacon Enabled Y/N
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceBeacon.BeaconEnabled = true;
                else SelIfaceBeacon.BeaconEnabled = false;
                //Beacon interval int/string
                SelIfaceBeacon.BeaconInterval_int = BufferCopyByte[currentIndex++] & 0xFF;
                SelIfaceBeacon.BeaconInterval_int += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                SelIfaceBeacon.BeaconInterval = Integer.toString(SelIfaceBeacon.BeaconInterval_int);
                //DTIM
                SelIfaceOpMode.DTIM = BufferCopyByte[currentIndex++] & 0xFF;
                SelIfaceOpMode.DTIM_str = Integer.toString(SelIfaceOpMode.DTIM);
                //Encryption Type
                SelIfaceEncr.EncryptionType_int = BufferCopyByte[currentIndex++] & 0xFF;            
                // Types other than 0, 1 and 2 leave EncryptionType at its previous text, while
                // EncryptionType_int still takes the new value.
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
                currentIndex += 3;
                //Key defined or not
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceEncr.Key1Set = true;
                else SelIfaceEncr.Key1Set = false;                
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceEncr.Key2Set = true;
                else SelIfaceEncr.Key2Set = false;                
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceEncr.Key3Set = true;
                else SelIfaceEncr.Key3Set = false;                
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceEncr.Key4Set = true;
                else SelIfaceEncr.Key4Set = false;                
                //Selected Key                
                SelIfaceEncr.SelectedKey = BufferCopyChar[currentIndex++];
                // Shared by all four keys. Each key overwrites all 16 entries, so no bytes carry
                // over from the previous key. Key1_int through Key4_int must hold at least 16
                // entries.
                int[] tmpKey = new int[16];
                
                //Key 1
                SelIfaceEncr.Key1Size = BufferCopyChar[currentIndex++];
                currentIndex += 3;
                int InstCurrentIndex;
                int tmpInt=0;
                tmpInt = 0;
                InstCurrentIndex = currentIndex;                
                // The loop variable only counts 16 iterations, and currentIndex does the reading.
                for(int i=InstCurrentIndex+16; i > InstCurrentIndex; i--){
                    tmpKey[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.Key1_int[tmpInt] = tmpKey[tmpInt];
                    tmpInt++;
                }
                tmpInt = 0;
                SelIfaceEncr.Key1 = "";
                SelIfaceEncr.Key2 = "";
                SelIfaceEncr.Key3 = "";
                SelIfaceEncr.Key4 = "";
                SelIfaceEncr.Key1 = ParseUtil.IntToFormHex(tmpKey,"-");
                
                //Key 2
                SelIfaceEncr.Key2Size = BufferCopyChar[currentIndex++];
                currentIndex += 3;
                tmpInt=0;
                InstCurrentIndex = currentIndex;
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
                    // A padding byte before the WPA fields.
                    currentIndex ++;
                    SelIfaceEncr.WPA.WPAType = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.keymgmtMode = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.SelectedCipher = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.SelectedGroupChiper = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.EAP_Type = BufferCopyByte[currentIndex++] & 0xFF;
                    int PassIndex = 0;
                    // The length is the count up to the first zero byte, capped at the field
                    // width. The cursor still advances by the full width.
                    for(int i=currentIndex; (i<currentIndex+32) && (BufferCopyByte[i] != 0); i++) PassIndex++; 
                    SelIfaceEncr.WPA.EAP_Identity = String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
                    currentIndex += 32;
                    
                    PassIndex = 0;
                    for(int i=currentIndex; (i<currentIndex+32) && (BufferCopyByte[i] != 0); i++) PassIndex++;     
                    SelIfaceEncr.WPA.PrivCertPasswd = String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
                    currentIndex += 32;
                    
                    PassIndex = 0;
                    for(int i=currentIndex; (i<currentIndex+64) && (BufferCopyByte[i] != 0); i++) PassIndex++;
                    SelIfaceEncr.WPA.PassPhrase = String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
                    // The passphrase field is 64 bytes plus its terminator.
                    currentIndex += 65;//including \0
                    
                    // The address arrives in the opposite order to ServerIP, so the first byte
                    // goes to index 3.
                    SelIfaceEncr.WPA.ServerIP[3] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.ServerIP[2] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.ServerIP[1] = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.ServerIP[0] = BufferCopyByte[currentIndex++] & 0xFF;

                    SelIfaceEncr.WPA.ServerPort = BufferCopyByte[currentIndex++] & 0xFF;
                    SelIfaceEncr.WPA.ServerPort += (BufferCopyByte[currentIndex++] & 0xFF)*256;

                    PassIndex = 0;                               
                    for(int i=currentIndex; (i<currentIndex+8) && (BufferCopyByte[i] != 0); i++) PassIndex++;
                    SelIfaceEncr.WPA.ServerSecret = String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);
                    currentIndex += 8;
                }                
                                
                //Op Mode
                SelIfaceOpMode.OpModeType_int = BufferCopyChar[currentIndex++];
                // Only modes 2, 3, 9, 10 and 11 copy the channel and frequency to the radio. Any
                // other value gives "UNKNOWN" and leaves them unchanged.
                switch(SelIfaceOpMode.OpModeType_int){
                    case 2:
                        SelIfaceOpMode.OpModeType = "AP Client";
                        //Channel int and string
                        SelIfaceRadio.Channel_int = Chan_int;                    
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
                for(int i=currentIndex; (i<currentIndex+32) && (BufferCopyByte[i] != 0); i++) SSIDIndex++;
                SSID_Str = String.copyValueOf(BufferCopyChar,currentIndex,SSIDIndex);
                // The SSID field is 33 bytes: up to 32 characters plus a terminator.
                currentIndex += 33;               
                SelIfaceOpMode.ESSID = SSID_Str;
                
                //Preffered BSSID                
                int[] tmpMAC = new int[6];
                tmpInt=0;
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){                    
                    tmpMAC[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;                
                SelIfaceOpMode.PreferredBSSID = ParseUtil.IntToFormHex(tmpMAC,":");
                
                // This flag must match whether the device sends the spoofing block. The block is
                // the enable byte, a 6-byte MAC and 4 flag bytes, 11 bytes in all.
                if(IkarusStaticConf.WLESS_SPOOF){
                    //--------------------------MAC Spoofing
                    SelIfaceRadio.SpoofEnable = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt=0;
                    InstCurrentIndex = currentIndex;
                    for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                        SelIfaceRadio.MAC_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                        tmpInt++;
                    }
                    //--------------------------Flags
                    SelIfaceOpMode.Stealth = BufferCopyByte[currentIndex++];
                    SelIfaceOpMode.HideESSID = BufferCopyByte[currentIndex++];
                    SelIfaceOpMode.W2W = BufferCopyByte[currentIndex++];
                    SelIface.WlessAdv.SupportedPhysical = BufferCopyByte[currentIndex++];
                }
                
                //ACL
                if(BufferCopyChar[currentIndex++] == 0x01) SelIfaceOpMode.ACL_AP.enable = true;
                else SelIfaceOpMode.ACL_AP.enable = false;                                
                SelIfaceOpMode.ACL_AP.Policy_int = BufferCopyChar[currentIndex++];
                // Only 0x01 means ALLOW, and any other value reads as DENY.
                if(SelIfaceOpMode.ACL_AP.Policy_int == 0x01)SelIfaceOpMode.ACL_AP.Policy = "ALLOW";
                else SelIfaceOpMode.ACL_AP.Policy = "DENY";
                
                int numOfACLs = 0;
                int ACL_Count = 0;
                //1.0.0
                if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")){
                    numOfACLs = 8;
                    ACL_Count = 8;
                //1.0.1
                }else if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
                    numOfACLs = BufferCopyByte[currentIndex++] & 0xFF;
                    ACL_Count = 50;
                //other versions
                }else{
                    numOfACLs = BufferCopyByte[currentIndex++] & 0xFF;
                    ACL_Count = 200;
                }
                SelIfaceOpMode.ACL_AP.ResetACL();
                int[] MAC_int;
                String MAC_Str;
                // All ACL_Count slots are read, whatever numOfACLs says, so the offset always
                // advances by 6 * ACL_Count bytes. For example, 200 slots consume 1200 bytes. Only
                // the first numOfACLs slots are kept.
                for(int i=0; i<ACL_Count; i++){    
                    boolean bFound = false;
                    tmpInt=0;
                    InstCurrentIndex = currentIndex;
                    MAC_int = new int[6];
                    MAC_Str = new String();
                    for(int j=InstCurrentIndex+6; j > InstCurrentIndex; j--){
                        MAC_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                        tmpInt++;
                    }                 
                    MAC_Str = ParseUtil.IntToFormHex(MAC_int, ":");
                    if(i < numOfACLs){
                        // An all-zero slot is dropped even when it lies within numOfACLs.
                        if(!MAC_Str.equalsIgnoreCase("00:00:00:00:00:00")){
                            MAC_Str = ParseUtil.IntToFormHex(MAC_int, ":");
                            SelIfaceOpMode.ACL_AP.MAC_Int.add(MAC_int);
                            SelIfaceOpMode.ACL_AP.MAC_String.add(MAC_Str);
                        }
                    }
                }                            
                //Inactivity                
                SelIfaceOpMode.MaxInactivity_int = BufferCopyChar[currentIndex++];     
                // A timeout of zero means inactivity handling is off.
                if(SelIfaceOpMode.MaxInactivity_int > 0) SelIfaceOpMode.InactEnable = true;
                else SelIfaceOpMode.InactEnable = false;
                SelIfaceOpMode.MaxInactivity = Integer.toString(SelIfaceOpMode.MaxInactivity_int);
                
                //State                
                SelIfaceOpMode.ClientState_int = BufferCopyChar[currentIndex++];
                // State 4 also refreshes channel and frequency, so a client in a mode not listed
                // above still shows them once associated. Values above 4 read as "Disable".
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
                
                currentIndex += 3;
                //WDS1
                if((BufferCopyByte[currentIndex++] & 0xFF) == 1) SelIfaceOpMode.WDS_APS.WDS1enable = true;
                else SelIfaceOpMode.WDS_APS.WDS1enable = false;

                tmpInt=0;   
                InstCurrentIndex = currentIndex;
                for(int i=InstCurrentIndex+6; i > InstCurrentIndex; i--){
                    SelIfaceOpMode.WDS_APS.WDS1_int[tmpInt] = BufferCopyByte[currentIndex++] & 0xFF;
                    tmpInt++;
                }
                tmpInt = 0;  
                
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
                SelIfaceOpMode.WDS_APS.WDS10 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS10_int,":");  

                // A padding byte between the WDS list and the debug settings.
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
                    currentIndex += 7; //IgnoreIt
                      
                    //Background
                    int WMM_int = 0;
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
                    
                    // Only bits 0x08 and 0x10 are read. A clear bit does not reset Ath_FF or
                    // Ath_Burst, so a true value from an earlier parse stays.
                    byte Mask = BufferCopyByte[currentIndex++];
                    if((Mask & 0x08) > 0) SelIfaceRadio.Ath_FF = true;
                    if((Mask & 0x10) > 0) SelIfaceRadio.Ath_Burst = true;
                    currentIndex += 3;
                }
                // This is set after each complete record, so it names the last interface parsed in
                // full, even if a later record throws.
                AP_TabbedPane.ParsedIface = SelIface;  
          }while(true);
        }
        catch (Exception e) {e.printStackTrace(); return;}        
    }
}
