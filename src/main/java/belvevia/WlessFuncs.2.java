package belvevia;

/**
 * Parses the advanced wireless reply in ICP.RxBuffer and writes the results into the matching
 * NetIface objects in place.
 */
public class WlessFuncs {

    /**
     * Reads one fixed-layout record per interface until an empty name is found. Each field
     * advances index by its width, so every read and skip must stay in step with the device's
     * layout. Which optional blocks are present depends on FW and on the IkarusStaticConf flags.
     * If one is wrong, every later field is read from the wrong offset.
     */
    public void ParseGetAdvWlessNew()
    {
        try
        {
        	// The first 10 bytes of RxBuffer are skipped. Both copies are BytesRec long but only
        	// BytesRec - 10 entries are filled, so the last 10 stay zero.
        	char[] BufferCopyChar = new char[ICP.BytesRec];
			byte[] BufferCopyByte = new byte[ICP.BytesRec];
			// The char copy widens each signed byte, so a byte of 0x80 or above becomes
			// 0xFF80..0xFFFF. Char reads that use & 0xFF get 0..255 back; reads without the mask
			// can see those large values.
			for (int i=0; i<ICP.BytesRec - 10; i++)
			{
				BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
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
	
			int index = 0, IfaceIndex;
			Chan_int = 0;
			Freq_int = 0;
			Chan_str = new String();
			Freq_str = new String();
			
			
			RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
			       
			// This loop exits on an empty name, on an unknown interface, or on an exception when
			// index runs past the buffer.
			do
			{
					CurrentIfaceName = new String();
					IfaceIndex = 0;
	
					// The name field is 16 bytes wide. It is NUL-terminated, or takes all 16 bytes
					// when full, and index always advances by 16.
					for (int i = index; i < index + 16 && BufferCopyChar[i] != (char) 0; i++)
	            			IfaceIndex += 1;
	        		CurrentIfaceName = String.copyValueOf(BufferCopyChar, index, IfaceIndex);
					index += 16;
					// matches("") is true only for a zero-length name, so a record starting with a
					// NUL byte ends the parse.
					if (CurrentIfaceName.matches("")) break;
					SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, CurrentIfaceName);
					// An unknown interface name abandons the rest of the reply, including any
					// records after it.
					if (SelIface == null) return;
					SelIfaceRadio = SelIface.WlessAdv.AP_radio;
					SelIfaceBeacon = SelIface.WlessAdv.AP_beacon;
					SelIfaceOpMode = SelIface.WlessAdv.AP_OpMode;
					SelIfaceEncr = SelIface.WlessAdv.AP_encryption;
					AP_dbg = SelIface.WlessAdv.AP_dbg;
					rtsValue = new Integer(0);
	
					// FW comes from the same device on every pass, so each record uses the same
					// layout.
					String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
					// When WRAP_120 is true, this field is one channel byte; otherwise it is a
					// 2-byte little-endian frequency. Neither value is reset per record, so the
					// one not read keeps its initial 0.
					if(ParseUtil.WRAP_120(FW))
					{
						Chan_int = (int) BufferCopyChar[index++] & 0xFF;
					}
					else
					{

						Freq_int = (int) BufferCopyByte[index++] & 0xFF;
						Freq_int += (int) (BufferCopyByte[index++] & 0xFF)*256;
					}
                        	        System.err.println(SelIface.IfaceName +" :, freq="+Freq_int);
					Chan_str = Integer.toString(Chan_int);
					Freq_str = Integer.toString(Freq_int);
	
					// This read has no mask, so a wire byte of 0x80 or above falls to "UNKNOWN".
					SelIfaceRadio.Physical_int = (int) BufferCopyChar[index++];
	
					
					switch (SelIfaceRadio.Physical_int)
					{
						case 0: SelIfaceRadio.Physical = "802.11 Auto"; break;
						case 1: SelIfaceRadio.Physical = "802.11a";     break;
						case 2: SelIfaceRadio.Physical = "802.11b";     break;
						default: SelIfaceRadio.Physical = "UNKNOWN";    break;
					}
					
					// This is a little-endian 16-bit value: bytes 0x34, 0x12 give 0x1234 = 4660.
					SelIfaceRadio.RTS_Value_int = (int) BufferCopyChar[index++] & 0xFF;
	
					SelIfaceRadio.RTS_Value_int += (int) (BufferCopyChar[index++] & 0xFF) * 256;
					SelIfaceRadio.RTS_Value = Integer.toString(SelIfaceRadio.RTS_Value_int);
	
					// Three bytes are skipped before the auto flag. A flag value of 0 means RTS is
					// enabled, and any other value means disabled.
					index += 3;
					int RTS_autocnfg = BufferCopyChar[index++];
	
					if (RTS_autocnfg == 0) SelIfaceRadio.RTS_Enabled = true;
					else SelIfaceRadio.RTS_Enabled = false;
	
					index += 2;
	
					SelIfaceRadio.Fragmentation_Value_int = (int) BufferCopyByte[index++] & 0xFF;
	
					SelIfaceRadio.Fragmentation_Value_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
					SelIfaceRadio.Fragmentation_Value = Integer.toString(SelIfaceRadio.Fragmentation_Value_int);
					index += 3;
					int frag_autocnfg = BufferCopyChar[index++];
	
					if (frag_autocnfg == 0) SelIfaceRadio.Fragmentation_Enabled = true;
					else SelIfaceRadio.Fragmentation_Enabled = false;
	
	
	
	
					index += 2;
					SelIfaceRadio.TxPower_Value_int = (int) BufferCopyByte[index++] & 0xFF;
	
					SelIfaceRadio.TxPower_Value_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
	
					SelIfaceRadio.TxPower_Value = Integer.toString(SelIfaceRadio.TxPower_Value_int);
	
					// These four skips advance past 3 + 1 + 2 + 8 = 14 bytes that are not decoded.
					index += 3;
	
					index += 1;
	
					index += 2;
	
					index += 8;
	
					// This is a 32-bit little-endian value. If the top byte is 0x80 or above, the
					// int goes negative: bytes 00 00 00 80 give -2147483648.
					SelIfaceRadio.Bitrate_Value_int = (int) BufferCopyChar[index++] & 0xFF;
					SelIfaceRadio.Bitrate_Value_int += (int) (BufferCopyChar[index++] & 0xFF) * 256;
					SelIfaceRadio.Bitrate_Value_int += (int) (BufferCopyChar[index++] & 0xFF) * 256 * 256;
					SelIfaceRadio.Bitrate_Value_int += (int) (BufferCopyChar[index++] & 0xFF) * 256 * 256 * 256;
	
					if (BufferCopyChar[index++] == 1) SelIfaceRadio.Bitrate_Fixed = true;
					else SelIfaceRadio.Bitrate_Fixed = false;
	
					index += 3;
					
					SelIfaceRadio.DistMetric_int = (int) BufferCopyChar[index++] & 0xFF;
					SelIfaceRadio.DistMetric_int += (int) (BufferCopyChar[index++] & 0xFF) * 256;
					SelIfaceRadio.DistMetric_int += (int) (BufferCopyChar[index++] & 0xFF) * 256 * 256;
					SelIfaceRadio.DistMetric_int += (int) (BufferCopyChar[index++] & 0xFF) * 256 * 256 * 256;
					SelIfaceRadio.DiversityEnabled = BufferCopyChar[index++];
					
					// The wire value is shifted down by one and clamped, so both 0 and 1 become
					// Antenna 0.
					SelIfaceRadio.Antenna = (int) BufferCopyChar[index++] - 1;
					if (SelIfaceRadio.Antenna < 0) SelIfaceRadio.Antenna = 0;
					
					// The preamble byte is present only when WRAP_200 is false; otherwise the
					// beacon flag follows directly.
					if(!ParseUtil.WRAP_200(FW))
					{
						int preamble = BufferCopyChar[index++];
						if (preamble == 1) SelIfaceRadio.Short_preamble = true;
						else SelIfaceRadio.Short_preamble = false;
					}
	
					int bcn_enable = BufferCopyChar[index++];
					if(bcn_enable == 0x01) SelIfaceBeacon.BeaconEnabled = true;
					else SelIfaceBeacon.BeaconEnabled = false;
	
					SelIfaceBeacon.BeaconInterval_int = (int) BufferCopyByte[index++] & 0xFF;
					SelIfaceBeacon.BeaconInterval_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
	
					SelIfaceBeacon.BeaconInterval = Integer.toString(SelIfaceBeacon.BeaconInterval_int);
	
					SelIfaceOpMode.DTIM = (int) BufferCopyByte[index++] & 0xFF;
					SelIfaceOpMode.DTIM_str = Integer.toString(SelIfaceOpMode.DTIM);
	   	
					SelIfaceEncr.EncryptionType_int = (int) BufferCopyByte[index++] & 0xFF;
	
					// Values other than 0, 1 and 2 leave EncryptionType as it was from an earlier
					// parse.
					switch(SelIfaceEncr.EncryptionType_int)
					{
						case 0: SelIfaceEncr.EncryptionType = "NONE"; break;
						case 1: SelIfaceEncr.EncryptionType = "WEP"; break;
						case 2: SelIfaceEncr.EncryptionType = "WPA"; break;
					}
					
					index += 3;
					
					SelIfaceEncr.WEP_Mode = BufferCopyChar[index++];
	
					if (BufferCopyChar[index++] == 1) SelIfaceEncr.Key2Set = true;
					else SelIfaceEncr.Key2Set = false;
	
					if (BufferCopyChar[index++] == 1) SelIfaceEncr.Key3Set = true;
					else SelIfaceEncr.Key3Set = false;
	
					if (BufferCopyChar[index++] == 1) SelIfaceEncr.Key4Set = true;
					else SelIfaceEncr.Key4Set = false;
	
					SelIfaceEncr.SelectedKey = BufferCopyChar[index++];
	   	
					String Key1_Substr = new String();
					// Each key block is 1 size byte, 3 skipped bytes and 16 key bytes, so 20 bytes
					// in all. The size byte does not limit how many key bytes are read.
					SelIfaceEncr.Key1Size = BufferCopyChar[index++];
					
					index += 3;
					
					// tmpKey is reused for all four keys. This works because each value is copied
					// element by element into Key1_int..Key4_int before the next key overwrites
					// it.
					int tmpKey[] = new int[16];
					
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
					
					// The WPA block is read only when WPA_ENABLE is set, and the flag must match
					// the device's layout. It starts with one skipped byte.
					if (IkarusStaticConf.WPA_ENABLE)
					{
	        			index+=1;
	        			SelIfaceEncr.WPA.WPAType = (int) BufferCopyByte[index++] & 0xFF;
			      		SelIfaceEncr.WPA.keymgmtMode = (int) BufferCopyByte[index++] & 0xFF;
	        			
						SelIfaceEncr.WPA.SelectedCipher = (int) BufferCopyByte[index++] & 0xFF;
						SelIfaceEncr.WPA.SelectedGroupChiper = (int) BufferCopyByte[index++] & 0xFF;
						SelIfaceEncr.WPA.EAP_Type = (int) BufferCopyByte[index++] & 0xFF;
					
						int PassIndex = 0;
					
						// Text fields have a fixed width and end at the first NUL. The terminator
						// is found in the byte copy but the text is taken from the char copy, so
						// bytes of 0x80 or above come out as large chars.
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
						// The passphrase field is 64 bytes, and one further byte after it is also
						// consumed, so index advances 65.
						index+=1+64;
					
					
					
						// The first wire byte goes into ServerIP[3], so the array holds the
						// address in reverse wire order. The port that follows is 16-bit
						// little-endian.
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
	        		
						// When WRAP_223 is false, three more server blocks follow: accounting,
						// second auth and second accounting. Each is 4 address bytes, 2 port bytes
						// and an 8-byte secret, so 14 bytes per block.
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
	
				    // This read has no mask, so a wire byte of 0x80 or above lands in the default
				    // case.
				    SelIfaceOpMode.OpModeType_int = BufferCopyChar[index++];
	
	
	   	
					// Channel and frequency are copied into the radio only for the modes listed
					// here. For any other mode they keep their earlier values.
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
	
					// The SSID holds at most 32 characters, and index advances 33 regardless of
					// the actual length.
					for (int i = index; i < index + 32 && BufferCopyByte[i] != (byte) 0; i++)
							SSIDIndex += 1;
	        
	        		SSID_Str = String.copyValueOf(BufferCopyChar,index, SSIDIndex);
	   	
					index += 33;
	   	
					SelIfaceOpMode.ESSID = SSID_Str;
	        
	   	
					int tmpMAC[] = new int[6];
	   	
					for (int i=0; i<6; i++)
					{
						tmpMAC[i] = (int) BufferCopyByte[index++] & 0xFF;
					}
					
	        
					SelIfaceOpMode.PreferredBSSID = ParseUtil.IntToFormHex(tmpMAC, ":");
	
					// The spoof block is 1 enable byte, a 6-byte MAC and four single bytes, 11
					// bytes in all. The last four are stored as signed bytes.
					if (IkarusStaticConf.WLESS_SPOOF)
					{
	        			SelIfaceRadio.SpoofEnable = (int) BufferCopyByte[index++] & 0xFF;
	        			
						for (int i=0; i<6; i++)
						{
							SelIfaceRadio.MAC_int[i] = (int) BufferCopyByte[index++] & 0xFF;
						}
						
						SelIfaceOpMode.Polling = BufferCopyByte[index++];
						SelIfaceOpMode.HideESSID = BufferCopyByte[index++];
						SelIfaceOpMode.W2W = BufferCopyByte[index++];
						SelIface.WlessAdv.SupportedPhysical = BufferCopyByte[index++];
					}
     			
	   	
					// Only a value of 1 enables the ACL. For the policy, 1 means ALLOW and every
					// other value means DENY.
					if (BufferCopyChar[index++] == 1)	SelIfaceOpMode.ACL_AP.enable = true;
					else SelIfaceOpMode.ACL_AP.enable = false;
					
					SelIfaceOpMode.ACL_AP.Policy_int = (int) BufferCopyChar[index++];
	
					if (SelIfaceOpMode.ACL_AP.Policy_int == 1) SelIfaceOpMode.ACL_AP.Policy = "ALLOW";
					else SelIfaceOpMode.ACL_AP.Policy = "DENY";
	 	
                    int ACL_MAC = 0;
                    int ACL_Count = 0;
                    
                    // matches treats '.' as any character and must match the whole string. For
                    // "1.0.0" there is no count byte and all 8 slots may be kept. Other versions
                    // send a count byte first.
                    if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0"))
                    {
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
	
					// ResetACL runs before the loop, so the adds below start from whatever it
					// leaves in MAC_Int and MAC_String.
					SelIfaceOpMode.ACL_AP.ResetACL();
	   	
					// Every slot is consumed at 6 bytes each, whatever the count. With 200 slots,
					// index advances 1200 bytes even if the count is 3.
					for (int i = 0;i < ACL_Count;i++)
					{
						// A new array is needed for each entry because the list keeps the
						// reference. Reusing one array would make all stored entries share its
						// last contents.
						int MAC_int[] = new int[6];
	        			String MAC_Str = new String();
						for (int j=0; j<6; j++)
						{
							MAC_int[j] = (int) BufferCopyByte[index++] & 0xFF;
						}
	        				MAC_Str = ParseUtil.IntToFormHex(MAC_int, ":");
	        				
	                        // Slots at or beyond the count, and all-zero MACs, are read but not
	                        // kept.
	                        if(i < ACL_MAC && !MAC_Str.equalsIgnoreCase("00:00:00:00:00:00"))
	        				{
	        					    MAC_Str = ParseUtil.IntToFormHex(MAC_int, ":");
	        						SelIfaceOpMode.ACL_AP.MAC_Int.add(MAC_int);
									SelIfaceOpMode.ACL_AP.MAC_String.add(MAC_Str);
	                        }
					}
	
					// Any value above 0 turns inactivity on. A byte of 0x80 or above reads as a
					// large value here because there is no mask.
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
	   	
					SelIfaceOpMode.ClientState_int = (int) BufferCopyChar[index++];
	   	
					// The Associated state also copies channel and frequency into the radio, in
					// addition to the op-mode switch above.
					switch(SelIfaceOpMode.ClientState_int)
		   			{
							case 0: SelIfaceOpMode.ClientState = "Initializing"; break;
							case 1: SelIfaceOpMode.ClientState = "Scanning"; break;
							case 2: SelIfaceOpMode.ClientState = "Authenticating"; break;
							case 3: SelIfaceOpMode.ClientState = "Associating"; break;
							case 4:
									SelIfaceOpMode.ClientState = "Associated";
									SelIfaceRadio.Channel_int = Chan_int;
									SelIfaceRadio.Channel     = Chan_str;
									SelIfaceRadio.Freq_int    = Freq_int;
									SelIfaceRadio.Freq       = Freq_str;
									break;
	
							default: SelIfaceOpMode.ClientState = "Disable";  break;
					}
				
					index += 3;
	        
					// There are ten WDS entries, each 1 enable byte followed by a 6-byte MAC, so
					// 70 bytes in all. Only a value of 1 enables an entry.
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
					
					SelIfaceOpMode.WDS_APS.WDS10 = ParseUtil.IntToFormHex(SelIfaceOpMode.WDS_APS.WDS10_int, ":");
	
	
					// Unlike the other multi-byte fields, this count is big-endian: bytes 00 00 01
					// 02 give 258.
					SelIfaceOpMode.AssocStations = (int) (BufferCopyByte[index++] & 0xFF) * 256 * 256 * 256;
					SelIfaceOpMode.AssocStations += (int) (BufferCopyByte[index++] & 0xFF) * 256 * 256;
					SelIfaceOpMode.AssocStations += (int) (BufferCopyByte[index++] & 0xFF) * 256;
					SelIfaceOpMode.AssocStations += (int) (BufferCopyByte[index++] & 0xFF);

					// This tail is present only when WRAP_120 is false, the same test that selects
					// the 2-byte frequency above. It holds 8 flag bytes, 64 bytes of queue
					// parameters, and 4 trailing bytes.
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
	
                                        // There are four classes (BK, BE, VOICE, VIDEO), each with
                                        // four 16-bit little-endian values, so 32 bytes. A second
                                        // set of 32 bytes in the same order fills the Cl fields.
                                        int WMM_int = 0;
					
	
                                        // GET BK
                                        WMM_int = (int) BufferCopyByte[index++] & 0xFF;
                                        WMM_int += (int) (BufferCopyByte[index++] & 0xFF) * 256;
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


                                        // This consumes one byte plus three skipped bytes, so the
                                        // next record or the VAP data starts aligned.
                                        byte Mask = BufferCopyByte[index++];
                                        index += 3;

				   }

				   // ParsedIface is set on every pass, so after the loop it refers to the last
				   // interface parsed.
				   AP_TabbedPane.ParsedIface = SelIface;
			   	
					ParseUtil.debug("GET<<<SelectedIfaceName:"+CurrentIfaceName+",FREQ="+SelIfaceRadio.Freq_int+",Physical="+SelIfaceRadio.Physical_int);
					// VAP data follows only when WRAP_236 is false. Parsing must continue from the
					// index that ParseGetAdvWlessNewVAP returns.
					if(!ParseUtil.WRAP_236(FW))
					{
						index = ParseGetAdvWlessNewVAP(SelIface, BufferCopyChar, BufferCopyByte, index);
					}
	
	   	} while (true);
		}
        catch (Exception e) { e.printStackTrace(); return; }
    }
}
