package belvevia;

import java.util.ArrayList;

import javax.swing.JComboBox;

/*
 * Builds the wireless-frame payload for an access point's virtual interfaces and
 * parses the country-code reply from the device.
 */
public class WlessFuncs {
    
    /**
     * Writes one record for each of the first three VAP interfaces of the parent interface NI into
     * LocalBuffer, one byte value per slot, starting at BufInd, and returns the number of slots
     * advanced.
     */
    int BuildAdvWlessFrameVAP(int[] LocalBuffer,int BufInd,NetIface NI)
    {
        int BuffIndex = BufInd;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        // Only a parent interface builds records; an interface whose name contains "VAP"
        // contributes nothing.
        if(NI.IfaceName.indexOf("VAP")>=0)
            return 0;
        // Exactly three records are written, so NI.VAPIfaces must hold at least three entries.
        for(int IfaceCount = 0;IfaceCount<3;IfaceCount++)
        {
            String SelectedIfaceName  = ((NetIface)NI.VAPIfaces.get(IfaceCount)).IfaceName;
            NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName,NI.IfaceName);
            // A missing VAP returns 0 even when earlier records have already been written into
            // LocalBuffer.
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
                if(SelIface.status)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                int i;
                char SSID[] = new char[33];
                SSID = SelIfaceOpMode.ESSID.toCharArray();
                for(int k=0;k<SSID.length;k++)
                    LocalBuffer[BuffIndex++] = SSID[k];
                // The SSID field is 33 slots. For example, "office" writes 6 slots and skips 27,
                // which keep their prior contents. An ESSID longer than 33 characters shifts every
                // later field.
                BuffIndex = BuffIndex+(33-SSID.length);
                for(i=0;i<6;i++)
                    LocalBuffer[BuffIndex++] = NI.MAC_int[i];
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.HideESSID;     
                LocalBuffer[BuffIndex++] = SelIfaceOpMode.W2W; 
                if(SelIfaceBeacon.BeaconEnabled)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                AP_Beacon ParentBeacon = NI.WlessAdv.AP_beacon;
                // The beacon interval and DTIM come from the parent's settings. Only the first two
                // bytes returned by ParseUtil.toByteArray are sent.
                Byte_Val = ParseUtil.toByteArray(ParentBeacon.BeaconInterval_int);
                for(i=0;i<2;i++)
                    LocalBuffer[BuffIndex++] = (int)Byte_Val[i] & 0xFF;
                LocalBuffer[BuffIndex++] = NI.WlessAdv.AP_OpMode.DTIM;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.EncryptionType_int;
                // These three slots are skipped, not written.
                BuffIndex = BuffIndex+3;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.WEP_Mode;
                // Only keys 2 to 4 get a set flag; key 1 has none.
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
                LocalBuffer[BuffIndex++] = SelIfaceEncr.SelectedKey;
                LocalBuffer[BuffIndex++] = SelIfaceEncr.Key1Size;
                // Each key takes 20 slots: a size, 3 skipped slots, then 16 key slots.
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
                // The WPA block is laid out only when WPA_ENABLE is set, so the record length
                // depends on this flag.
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
                    // The pass-phrase length follows its fixed 64-slot field.
                    LocalBuffer[BuffIndex++] = PassPhrase.length;
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[0];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[1];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[2];
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerIP[3];
                    // Ports go low byte first. For example, 1812 (0x0714) becomes 0x14, 0x07.
                    LocalBuffer[BuffIndex++] = SelIfaceEncr.WPA.ServerPort & 0XFF;
                    LocalBuffer[BuffIndex++] = (SelIfaceEncr.WPA.ServerPort & 0XFF00) >>> 8;
                    char[] ServerSecret = new char[8];
                    ServerSecret = SelIfaceEncr.WPA.ServerSecret.toCharArray();
                    for(int k=0;k<ServerSecret.length;k++)
                        LocalBuffer[BuffIndex++] = ServerSecret[k];
                    BuffIndex = BuffIndex+(8-ServerSecret.length);
                    // Accounting and secondary servers are sent only when WRAP_223(FW) is false.
                    // Each server takes 14 slots: 4 for the IP, 2 for the port and 8 for the
                    // secret.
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
                if(SelIfaceOpMode.ACL_AP.enable)
                    LocalBuffer[BuffIndex++] = 1;
                else
                    LocalBuffer[BuffIndex++] = 0;
                LocalBuffer[BuffIndex++]= SelIfaceOpMode.ACL_AP.Policy_int;
                // String.matches takes a regular expression, so "." matches any character. For
                // firmware matching "1.0.0", no MAC count slot is sent.
                if(!((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0"))
                    LocalBuffer[BuffIndex++] = SelIfaceOpMode.ACL_AP.MAC_Int.size();
                // The ACL capacity is 8 MACs for "1.0.0", 50 for "1.0.1" and 200 otherwise. The
                // breaks stop after that many entries.
                for(i=0;i<SelIfaceOpMode.ACL_AP.MAC_Int.size();i++)
                {
                    for(int j=0;j<6;j++)
                        LocalBuffer[BuffIndex++] = ((int[])SelIfaceOpMode.ACL_AP.MAC_Int.get(i))[j];
                    if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0") && i==7)
                        break;
                    else if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1") && i==49)
                        break;
                    else if(i==199)
                        break;
                }
                // Pads the ACL to full capacity. For example, "1.0.0" with 3 MACs skips (8-3)*6 =
                // 30 slots. A list at or above capacity adds nothing.
                if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0") && ((8-SelIfaceOpMode.ACL_AP.MAC_Int.size())>0))
                    BuffIndex = BuffIndex+((8-SelIfaceOpMode.ACL_AP.MAC_Int.size())*6);
                else if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1") && ((50-SelIfaceOpMode.ACL_AP.MAC_Int.size())>0))
                    BuffIndex = BuffIndex+((50-SelIfaceOpMode.ACL_AP.MAC_Int.size())*6);
                else if((200-SelIfaceOpMode.ACL_AP.MAC_Int.size())>0)
                    BuffIndex = BuffIndex+((200-SelIfaceOpMode.ACL_AP.MAC_Int.size())*6);
                // The five radio flags are sent only when WRAP_120(FW) is false.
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
        return (BuffIndex-BufInd);
    }
    
    /**
     * Parses the country-code reply in ICP.RxBuffer from offset 10. It holds a 2-byte country
     * code, a band marker, then entries of channel, frequency low byte and frequency high byte,
     * each entry optionally followed by a new band marker. Every failure ends parsing silently.
     */
    public void ParseGetCC_old(JComboBox jComboBoxCountryCode)
    {
        try
        {
            // If BytesRec is below 10, the negative array size throws, and the method returns
            // before the lists are reset.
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
            // The country code is big-endian. For example, 0x03, 0x48 gives 3*256+72 = 840.
            int CountryCode = ((int)BufferCopyByte[0]) & 0XFF;
                CountryCode = CountryCode*256;
            CountryCode = CountryCode + (((int)BufferCopyByte[1]) & 0XFF);
            String CN = CountryCodes.GetCountryName(CountryCode);
            try
            {
                // If the name cannot be selected, the combo box is left as it was.
                jComboBoxCountryCode.setSelectedItem(CN);
            }
            catch(Exception ex){}
            // 0xD2 selects the A lists and 0xDC the BG lists. Any other marker leaves the lists
            // null, so the first add throws and the lists stay empty.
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
            int BuffIndex =3;
            // Reads channel/frequency entries until the buffer runs out and the exception ends the loop
            while(true)
            {
                // If the reply ends after a channel byte, the channel list ends one entry longer
                // than the frequency list.
                CurrentChannelList.add(new String(Integer.toString(((int)BufferCopyByte[BuffIndex++]) & 0XFF)));
                // The frequency is little-endian. For example, 0x6C, 0x09 gives 108+9*256 = 2412.
                int Freq = (int)BufferCopyByte[BuffIndex++] & 0XFF;
                Freq = Freq + (((int)BufferCopyByte[BuffIndex++] & 0XFF) * 256);
                CurrentFreqList.add(new String(Integer.toString(Freq)));
                // A marker byte is consumed only when it is 0xD2 or 0xDC. Any other value is read
                // as the next channel, and channels 210 or 220 are taken as markers.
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
            return;
        }
    }
}
