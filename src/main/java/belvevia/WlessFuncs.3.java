package belvevia;

/**
 * Reads the advanced wireless settings of three VAPs from one server reply. The char and byte
 * arrays are parallel copies of the same buffer and are read at the same offsets. Every field is
 * read at a fixed position, so the read order must follow the server layout exactly, and one wrong
 * skip shifts every later field.
 */
public class WlessFuncs
{   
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
      try
      {
	    String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))
                               .netSettings.FW_Version;
        new RoutingSNMPFuncs();
        // NI.VAPIfaces must hold at least three entries.
        for (int VAP=0;VAP<3;VAP++)
        { 
            NetIface SelIface = (NetIface) NI.VAPIfaces.get(VAP);
            AP_Radio    SelIfaceRadio  = SelIface.WlessAdv.AP_radio;
            AP_Beacon   SelIfaceBeacon = SelIface.WlessAdv.AP_beacon;
            OpMode      SelIfaceOpMode = SelIface.WlessAdv.AP_OpMode;
            Encryption  SelIfaceEncr   = SelIface.WlessAdv.AP_encryption;
          AP_Debug AP_dbg = SelIface.WlessAdv.AP_dbg;
          
          /***********************st:iF_STATUS*********************************/
          int status_char  = BufferCopyChar[currentIndex]; //status
          int status = (int) BufferCopyByte[currentIndex++] & 0xff;
          // Only a value of 1 means enabled, and any other value means disabled. The same rule
          // applies to each flag byte below.
          if(status == 1) SelIface.status = true;
          else SelIface.status= false;
          /***********************end:iF_STATUS*********************************/
          
        //ESSID
          String    SSID_Str = new String("");
          int SSIDIndex = 0;
          // The SSID is at most 32 bytes and ends at the first zero byte. The index then always
          // skips the full 33-byte field, 32 bytes plus a terminator, whatever the length.
          for(int i=currentIndex;i<currentIndex+32;i++)
            {
              if(BufferCopyByte[i]==0)
                break;
              SSIDIndex++;
            }
          SSID_Str = String.copyValueOf(BufferCopyChar,currentIndex,SSIDIndex);
          currentIndex+=33;
          SelIfaceOpMode.ESSID = SSID_Str;
          // This is set to 3 for every VAP and is not taken from the buffer.
          SelIfaceOpMode.OpModeType_int=3;

          //MAC address
            int g=0;
            int tmpMAC[] = new int[6];
            int InstCurrentIndex = currentIndex;
            for(int s = InstCurrentIndex+6; s>InstCurrentIndex; s--)
            {
                tmpMAC[g]=(int)BufferCopyByte[currentIndex++]&0xff;
                g++;
            }
            // The parent interface MAC is overwritten on each pass, so after the loop it holds the
            // third VAP's address.
            NI.MACADDRESS =  ParseUtil.IntToFormHex(tmpMAC, ":");

          SelIfaceOpMode.HideESSID = BufferCopyByte[currentIndex++];

          SelIfaceOpMode.W2W = BufferCopyByte[currentIndex++];

          char BeaconEnabled = BufferCopyChar[currentIndex++];
          if(BeaconEnabled==1)
            SelIfaceBeacon.BeaconEnabled = true;
          else
            SelIfaceBeacon.BeaconEnabled = false;
          // This is a little-endian 16-bit value: bytes 0x64,0x00 give 100, and bytes 0x00,0x01
          // give 256.
          SelIfaceBeacon.BeaconInterval_int = (int)BufferCopyByte[currentIndex++]&0xff;
          SelIfaceBeacon.BeaconInterval_int+=((int)BufferCopyByte[currentIndex++]&0xff)*256;
          SelIfaceBeacon.BeaconInterval =Integer.toString(SelIfaceBeacon.BeaconInterval_int);

          SelIfaceOpMode.DTIM = (int) BufferCopyByte[currentIndex++]&0xff;
          SelIfaceOpMode.DTIM_str = Integer.toString(SelIfaceOpMode.DTIM);

          SelIfaceEncr.EncryptionType_int = (int)BufferCopyByte[currentIndex++]&0xff;
          // An unknown code leaves EncryptionType at its previous value.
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

          // Three bytes are skipped between the encryption type and the WEP mode.
          currentIndex+=3;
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
            // Each WEP key entry is a size byte, 3 skipped bytes and 16 key bytes. All 16 bytes
            // are read whatever the size.
            SelIfaceEncr.Key1Size = BufferCopyChar[currentIndex++];

            currentIndex+=3;
            //First Key -----------------------------------------------------
            int tmpKeyInt[] = new int[16];
            g=0;
            InstCurrentIndex = currentIndex;
            for(int s = InstCurrentIndex+16; s>InstCurrentIndex; s--)
            {
                // All 16 slots are overwritten, so tmpKeyInt can be reused for the next key
                // without stale bytes.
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

            // One byte is skipped before the WPA fields.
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
            // The passphrase field is 64 bytes plus a terminator, 65 in all. The identity and
            // password fields above are 32 bytes with no terminator byte reserved.
            currentIndex+=65;

            // The first address byte goes into [3], so the array holds the address in reverse of
            // buffer order.
            SelIfaceEncr.WPA.ServerIP[3]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP[2]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP[1]=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerIP[0]=(int)BufferCopyByte[currentIndex++]&0xff;

            // The port uses the same little-endian order: bytes 0x14,0x07 give 1812.
            SelIfaceEncr.WPA.ServerPort=(int)BufferCopyByte[currentIndex++]&0xff;
            SelIfaceEncr.WPA.ServerPort+=((int)BufferCopyByte[currentIndex++]&0xff)*256;

             PassIndex=0;
            for (int i=currentIndex;i<currentIndex+8;i++)
              if (BufferCopyByte[i]!=0)
                   PassIndex++;
              else break;

            SelIfaceEncr.WPA.ServerSecret =
              String.copyValueOf(BufferCopyChar,currentIndex,PassIndex);

            currentIndex+=8;

            // The accounting, second auth and second accounting servers are read only when
            // WRAP_223(FW) is false. Each server takes 4 address bytes, 2 port bytes and 8 secret
            // bytes, so the three add 42 bytes.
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

            // A policy of 1 means ALLOW, and any other value means DENY.
            SelIfaceOpMode.ACL_AP.Policy_int = BufferCopyChar[currentIndex++];
            if(SelIfaceOpMode.ACL_AP.Policy_int==1)
				SelIfaceOpMode.ACL_AP.Policy = "ALLOW";
            else
                SelIfaceOpMode.ACL_AP.Policy = "DENY";

            int numOfACLs =0;
            int ACL_Count = 0;
            // Firmware "1.0.0" sends 8 fixed slots and no count byte. "1.0.1" sends a count byte
            // and then 50 slots. Any other version sends a count byte and then 200 slots.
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
            // All ACL_Count slots of 6 bytes are always consumed, even past numOfACLs, so the
            // index lands after the whole table. For example, 200 slots take 1200 bytes.
            for(int i = 0 ;i<ACL_Count; i++)
            {
                g=0;
                boolean skip = false;
                InstCurrentIndex = currentIndex;
                // A new array is made for each slot because the array itself is added to MAC_Int.
                // Reusing one array would make every entry share the last address.
                int MAC_ACL[] = new int[6];
                String MAC_Str="";
                for(int s = InstCurrentIndex+6; s>InstCurrentIndex; s--)
                {
                    MAC_ACL[g]=(int)BufferCopyByte[currentIndex++]&0xff;
                    g++;
                }
                MAC_Str=ParseUtil.IntToFormHex(MAC_ACL,":");


                // Slots at or beyond the count, and all-zero addresses, are read but not stored.
                if(i<numOfACLs
                    && !MAC_Str.equalsIgnoreCase("00:00:00:00:00:00"))
                {
                  MAC_Str=ParseUtil.IntToFormHex(MAC_ACL,":");
                  SelIfaceOpMode.ACL_AP.MAC_Int.add(MAC_ACL);
                  SelIfaceOpMode.ACL_AP.MAC_String.add(MAC_Str);
                }
            }

            // The five radio flag bytes are read only when WRAP_120(FW) is false. Otherwise no
            // bytes are consumed for them.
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

				// This is set on every pass, so after the loop it refers to the third VAP.
				AP_TabbedPane.ParsedIface = SelIface;
		   }
            // This is the offset just past the third VAP, where the caller continues parsing.
            return currentIndex;
        }
          catch(Exception e){e.printStackTrace();
          }

	  // After an exception, such as a buffer too short for this layout, the offset reached at that
	  // point is returned. Any fields already filled keep their new values.
	  return currentIndex;
  }
  
 
}
