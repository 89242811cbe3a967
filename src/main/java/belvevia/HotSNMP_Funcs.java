/*
 * Decodes device replies held in ICP.RxBuffer into the hotspot settings of one NetDevice, taken
 * from BelveVia_MainFrame.DevVector by index. Each Parse method copies the bytes after the first
 * 10 into a byte array and a char array. It then walks them with a running offset through
 * fixed-width fields: single bytes, multi-byte integers, and zero-terminated strings padded to a
 * set width. Results are written straight into the device's HotSpotGlobal sections, so the
 * matching reply must already be in ICP.RxBuffer and ICP.BytesRec. Any failure while decoding
 * surfaces as an ICP_Exception with an empty message.
 */
package belvevia;

public class HotSNMP_Funcs
{

    public  HotSNMP_Funcs()
    {
    }

    /**
     * Reads the DHCP and NAT reply in this order: 5 dynamic-range bytes, 5 static-range bytes, two
     * 4-byte DNS addresses, a 32-byte domain, a 4-byte lease time, NAT enable and protection-level
     * bytes, and 14 skipped bytes. When IkarusStaticConf.VENDOR is 18, a 131-byte proxy block
     * follows.
     */
    public void ParseHotDHCP(int deviceIndex) throws ICP_Exception
    {

        try{
        int BufIndex=0, StrIndex=0;
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];
        // Only BytesRec-10 bytes are copied, so the last 10 entries of each copy stay zero, and
        // those zeros end any string scan that runs past the received data.
        for(int i=0;i<ICP.BytesRec-10;i++)
        {
            // Masking with 0xff keeps each byte in 0..255, so a byte such as 0xE9 becomes char 233
            // rather than a negative value.
            BufferCopyChar[i] = (char) (ICP.RxBuffer[i+10] & 0xff);
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
        }

        NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(deviceIndex);
        HotDHCP_Conf conf = netDev.HSglob.DHCP;
        HotNAT_Conf NAT = netDev.HSglob.NAT;

        // Each range is five unsigned bytes, so the DNS fields start at offset 10 and the domain
        // at offset 18.
        for(int i=0; i<5 ; i++)  conf.DynIP_int[i] = (int) (BufferCopyByte[BufIndex++] & 0xff);
        for(int i=0; i<5 ; i++)  conf.StaticIP_int[i] = (int) (BufferCopyByte[BufIndex++] & 0xff);

        for(int i=0; i<4 ; i++)  conf.DNS1_int[i] = (int) (BufferCopyByte[BufIndex++] & 0xff);
        for(int i=0; i<4 ; i++)  conf.DNS2_int[i] = (int) (BufferCopyByte[BufIndex++] & 0xff);

        StrIndex = 0;
        // Counts bytes up to the first zero, but at most 32: "lan" followed by 0 gives StrIndex 3,
        // while a full 32-byte field with no zero is taken whole.
        for(int i=BufIndex; i<BufIndex+32 && BufferCopyByte[i] != 0; i++) StrIndex ++;
        String domain = new String();
        String previousDomain = domain;
        domain = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        // The offset moves by the whole 32-byte width whatever the string length, so the lease
        // time always starts at offset 50.
        BufIndex += 32;
        conf.Domain = domain;

        // Get Lease Time

        int LeaseTime = (int) (BufferCopyByte[BufIndex++] & 0xff);
        // Lease time is low byte first: bytes 0x10 0x0E 0x00 0x00 give 16 + 14*256 = 3600, stored
        // in conf.leaseTime as the text "3600".
        LeaseTime += (int) (BufferCopyByte[BufIndex++] & 0xff)*256;
        LeaseTime += (int) (BufferCopyByte[BufIndex++] & 0xff)*256*256;
        LeaseTime += (int) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256;
Integer temp=new Integer(0);
        conf.leaseTime = Integer.toString(LeaseTime);
        // get NAT settings
        NAT.NAT_Enable = (int) (BufferCopyByte[BufIndex++] & 0xff);
        // NAT_Enable sits at offset 54 and Prot_Level at 55; the 14 bytes after them are skipped,
        // so the proxy block starts at offset 70.
        NAT.Prot_Level = (int) (BufferCopyByte[BufIndex++] & 0xff);

	// skip hole bytes
	BufIndex+= 14;
	// vendor-specific proxy settings follow
	if(IkarusStaticConf.VENDOR == 18) {
	   // Dumps the 131 proxy bytes (1 enable byte, 128 name bytes, 2 port bytes) to standard error
	   // as unseparated decimal values between two asterisk lines.
	   System.err.println("***********");
	   for(int k=BufIndex; k<BufIndex+131; k++)
		System.err.print(BufferCopyByte[k]&0xff);
	   System.err.println("***********");

	   // Only a byte equal to 1 enables the proxy; any other value, such as 2 or 255, reads as
	   // false.
	   NAT.ProxyEnable = ((int)(BufferCopyByte[BufIndex++]&0xff)==1);
           // parse proxy domain
              StrIndex = 0;
              for(int i=BufIndex; i<BufIndex+128 && BufferCopyByte[i] != 0; i++) StrIndex ++;
              String domainProxy = new String();
              String previousDomainProxy = domainProxy;
              domainProxy = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
              BufIndex += 128;
              NAT.Proxy = domainProxy;

              // Unlike the other multi-byte values in this file, the proxy port is high byte
              // first: bytes 0x1F 0x90 give 31*256 + 144 = 8080.
              int port = (int)(BufferCopyByte[BufIndex++]&0xff)*256;
	      port += (int)(BufferCopyByte[BufIndex++]&0xff);
	      NAT.Port = Integer.toString(port);
	}
        }
        catch(Exception ex){ 
		// The stack trace is printed before the exception is replaced, since the ICP_Exception
		// carries neither message nor cause.
		ex.printStackTrace();
		throw new ICP_Exception(""); 
	}

    }

    /**
     * Reads the web-page reply: a 64-byte brand name, three colour bytes at offsets 64 to 66, and
     * a 500-byte extra text from offset 67, ending at offset 567.
     */
    public void ParseHotWeb(int deviceIndex) throws ICP_Exception
    {

	try{
        int BufIndex=0, StrIndex=0;
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];
        for(int i=0;i<ICP.BytesRec-10;i++)
        {
            BufferCopyChar[i] = (char) (ICP.RxBuffer[i+10] & 0xff);
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
        }

        NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(deviceIndex);
        HotWeb_conf conf = netDev.HSglob.Web;

        StrIndex = 0;
        for(int i=BufIndex; i<BufIndex+64 && BufferCopyByte[i] != 0; i++) StrIndex ++;
        String BrandName = new String();
        String previousBrandName = BrandName;
        BrandName = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 64;
        conf.Brand = BrandName;

        conf.RED = (int) (BufferCopyByte[BufIndex++] & 0xff);
        conf.GREEN = (int) (BufferCopyByte[BufIndex++] & 0xff);
        conf.BLUE = (int) (BufferCopyByte[BufIndex++] & 0xff);

        StrIndex = 0;
        for(int i=BufIndex; i<BufIndex+500 && BufferCopyByte[i] != 0; i++) StrIndex ++;
        String ExtraText = new String();
        String previousExtraText = ExtraText;
        ExtraText = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 500;
        conf.ExtraText = ExtraText;

        // WEB_REC is set only after every field has been decoded, so a reply too short for the
        // layout throws before reaching here and does not set it.
        netDev.HSglob.WEB_REC=true;
// Simulates a 1 ms press of the static HotSpotTab.jButtonSNMPGet, so that button's action
// listeners run on this thread before the method returns; an exception from them also ends as
// ICP_Exception.
HotSpotTab.jButtonSNMPGet.doClick(1);

	}catch(Exception ex) { throw new ICP_Exception(""); }
    }

    /**
     * Reads the walled-garden list: one count byte followed by that many 128-byte zero-terminated
     * names, stored into HSglob.Walled.
     */
    public void ParseHotWalled(int deviceIndex) throws ICP_Exception
    {
        try{

        NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(deviceIndex);
        String[] conf = netDev.HSglob.Walled;

        // Null conf
        for(int i=0;i<conf.length;i++) conf[i]="";

        int BufIndex=0, StrIndex=0;
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];
        for(int i=0;i<ICP.BytesRec-10;i++)
        {
            BufferCopyChar[i] = (char) (ICP.RxBuffer[i+10] & 0xff);
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
        }

        // Slots are emptied first, so a count of 0 leaves every slot empty and a count of 2 fills
        // only slots 0 and 1; a count above conf.length makes the array store throw, which ends as
        // ICP_Exception.
        int numberOfEntries = (int) (BufferCopyByte[BufIndex++] & 0xff);
        StrIndex = 0;

        for(int f=0;f<numberOfEntries;f++)
        {
            // parse domain
              StrIndex = 0;
              for(int i=BufIndex; i<BufIndex+128 && BufferCopyByte[i] != 0; i++) StrIndex ++;
              String domain = new String();
              String previousDomain = domain;
              domain = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
              // Each entry takes 128 bytes, so entry f starts at offset 1 + 128*f; for example,
              // entry 2 starts at 257.
              BufIndex += 128;
              conf[f] = domain;

        }
 	}catch(Exception ex) { throw new ICP_Exception(""); }
    }

    /**
     * Decodes the advanced-links list into HSglob.AdvLinks after emptying every slot, using the
     * same layout as ParseHotWalled: a count byte, then 128-byte names.
     */
    public void ParseHotAdvLinks(int deviceIndex) throws ICP_Exception
    {

       try {

        NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(deviceIndex);
        String[] conf = netDev.HSglob.AdvLinks;

        // Null conf
        for(int i=0;i<conf.length;i++) conf[i]="";

        int BufIndex=0, StrIndex=0;
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];
        for(int i=0;i<ICP.BytesRec-10;i++)
        {
            BufferCopyChar[i] = (char) (ICP.RxBuffer[i+10] & 0xff);
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
        }

        // Slots past the count stay empty; a count above conf.length throws on the array store and
        // is reported as ICP_Exception.
        int numberOfEntries = (int) (BufferCopyByte[BufIndex++] & 0xff);
        StrIndex = 0;

        for(int f=0;f<numberOfEntries;f++)
        {
            // parse domain
              StrIndex = 0;
              for(int i=BufIndex; i<BufIndex+128 && BufferCopyByte[i] != 0; i++) StrIndex ++;
              String domain = new String();
              String previousDomain = domain;
              domain = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
              BufIndex += 128;
              conf[f] = domain;

        }
        }catch(Exception ex) { throw new ICP_Exception(""); }

    }

    /**
     * Reads the RADIUS reply in this order: server 1 address (4 bytes) and name (128), server 2
     * address and name, one protocol byte at offset 264, a 128-byte secret, and a 128-byte NAS
     * identifier. Authentication and accounting ports follow as 2-byte low-first values at offsets
     * 521 and 523.
     */
    public void ParseHotRadius(int deviceIndex) throws ICP_Exception
    {

        try {

        int BufIndex=0, StrIndex=0;
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];
        for(int i=0;i<ICP.BytesRec-10;i++)
        {
            BufferCopyChar[i] = (char) (ICP.RxBuffer[i+10] & 0xff);
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
        }


        StrIndex = 0;
        NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(deviceIndex);
        Radius_conf conf = netDev.HSglob.Radius;

        // get Radius1 Address
        for(int i=0;i<4;i++) conf.RADIUS1[i] = (int)(BufferCopyByte[BufIndex++] & 0xff);

        StrIndex = 0;
        for(int i=BufIndex; i<BufIndex+128 && BufferCopyByte[i] != 0; i++) StrIndex ++;
        String domain1 = new String();
        String previousDomain1 = domain1;
        domain1 = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 128;
        conf.Radius1Domain = domain1;

        // get Radius2 Address
        for(int i=0;i<4;i++)conf.RADIUS2[i] = (int)(BufferCopyByte[BufIndex++] & 0xff);

        StrIndex = 0;
        for(int i=BufIndex; i<BufIndex+128 && BufferCopyByte[i] != 0; i++) StrIndex ++;
        String domain2 = new String();
        String previousDomain2 = domain2;
        domain2 = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 128;
        conf.Radius2Domain = domain2;

        conf.AuthProtocol = (int) (BufferCopyByte[BufIndex++] & 0xff);

        StrIndex = 0;
        for(int i=BufIndex; i<BufIndex+128 && BufferCopyByte[i] != 0; i++) StrIndex ++;
        String secret = new String();
        String previousSecret = secret;
        secret = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 128;
        conf.SecretKey = secret;

        StrIndex = 0;
        for(int i=BufIndex; i<BufIndex+128 && BufferCopyByte[i] != 0; i++) StrIndex ++;
        String NASID = new String();
        String previousNASID = NASID;
        NASID = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 128;
        conf.NAS_ID = NASID;

        conf.AuthPort = (int) (BufferCopyByte[BufIndex++] & 0xff);
        // Low byte first: 0x14 0x07 gives 20 + 7*256 = 1812.
        conf.AuthPort += ((int) (BufferCopyByte[BufIndex++] & 0xff)*256);

        conf.AcctPort = (int) (BufferCopyByte[BufIndex++] & 0xff);
        conf.AcctPort += ((int) (BufferCopyByte[BufIndex++] & 0xff)*256);

	}catch(Exception ex) { throw new ICP_Exception(""); }
    }

    /**
     * Reads the authentication reply: a UAM enable byte, a 128-byte UAM domain, a 128-byte UAM
     * secret, a 2-byte low-first UAM port at offset 257, a MAC enable byte at 259, a 128-byte MAC
     * password, and a 100-byte MAC suffix ending at offset 488.
     */
    public void ParseHotAUTH(int deviceIndex) throws ICP_Exception {
        try {
        int BufIndex = 0;
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];

        for (int i = 0; i < (ICP.BytesRec - 10); ++i) {
            BufferCopyChar[i] = (char)(ICP.RxBuffer[i + 10] & 0xff);
            BufferCopyByte[i] = (byte)ICP.RxBuffer[i + 10];
        }

        NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(deviceIndex);
        HotAuth_Conf conf = netDev.HSglob.Auth;

        conf.UAM_Enable = (int)(BufferCopyByte[BufIndex++] & 0xFF);

        int StrIndex = 0;
        for (int i = BufIndex; (i < BufIndex + 128) && (BufferCopyByte[i] != 0); ++i) {
            ++StrIndex;
        }
        String UAMdomain = new String();
        String previousUAMdomain = UAMdomain;
        UAMdomain = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 128;
        conf.UAM_Domain = UAMdomain;

        StrIndex = 0;
        for (int i = BufIndex; (i < BufIndex + 128) && (BufferCopyByte[i] != 0); ++i) {
            ++StrIndex;
        }

        String UAMsecret = new String();
        String previousUAMsecret = UAMsecret;
        UAMsecret = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 128;
        conf.UAM_Secret = UAMsecret;

        conf.UAM_port = (int)(BufferCopyByte[BufIndex++] & 0xFF);
        conf.UAM_port += ((int)(BufferCopyByte[BufIndex++] & 0xFF) * 256);

        conf.MAC_Enable = (int)(BufferCopyByte[BufIndex++] & 0xFF);

        StrIndex = 0;
        for (int i = BufIndex; (i < BufIndex + 128) && (BufferCopyByte[i] != 0); ++i) {
            ++StrIndex;
        }


        String MACpasswd = new String();
        String previousMACpasswd = MACpasswd;
        MACpasswd = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 128;
        conf.MAC_Passwd = MACpasswd;

        StrIndex = 0;
        // The suffix field is 100 bytes wide, not 128 like the other strings in this reply.
        for (int i = BufIndex; (i < BufIndex + 100) && (BufferCopyByte[i] != 0); ++i) {
            ++StrIndex;
        }
        String MACsuffix = new String();
        String previousMACsuffix = MACsuffix;
        MACsuffix = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
        BufIndex += 100;
        conf.MAC_Suffix = MACsuffix;

    } catch (Exception ex) {
      throw new ICP_Exception("");
    }
  }


    /**
     * Replaces the device's user list with the records in the reply and returns 0 on success. The
     * reply starts with a 2-byte low-first record count, followed by fixed 111-byte records. Being
     * synchronized, two calls on the same instance cannot interleave their edits of UserInfo and
     * the progress counter.
     */
    public synchronized int ParseGetHotUser(int DeviceIndex) throws ICP_Exception
    {
      try {
      NetDevice dev =(NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex);

      char[] BufferCopyChar = new char[ICP.BytesRec];
      byte[] BufferCopyByte = new byte[ICP.BytesRec];
      for(int i=0;i<ICP.BytesRec-10;i++){
		BufferCopyChar[i] = (char) (ICP.RxBuffer[i+10] & 0xff);
            	BufferCopyByte[i] = ICP.RxBuffer[i+10];
      }

      int BufIndex=0;
      NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
      SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
      RoutingSNMPFuncs SNMPObj = new RoutingSNMPFuncs();

      // Get number of users (2 bytes, low byte first)
      int NumOfRules = (int) (BufferCopyByte[BufIndex++] & 0xff);
      // Bytes 0x03 0x01 give 3 + 1*256 = 259 records.
      NumOfRules += ((int) (BufferCopyByte[BufIndex++] & 0xff))*256;
      Integer Count = new Integer(0);
      HotSpotGlobal HSconf ;
      HSconf = dev.HSglob;
      // UserCount starts at this reply's record count and drops by one per decoded record, which
      // drives the progress figure below.
      HSconf.UserCount = NumOfRules;
      // clear old results from the list
      int PrevSize = HSconf.UserInfo.size();
      // Removing index 0 PrevSize times empties the list, so earlier records are discarded even
      // when this reply holds none.
      for(int i=0;i<PrevSize;i++) HSconf.UserInfo.remove(0);

      // Each record is 111 bytes: MAC 6, IP 4, auth flag 1, bytes in 8, bytes out 8, registration,
      // active and idle times 4 each, user name 64, and upload and download bandwidth 4 each.
      // Record b therefore starts at offset 2 + 111*b.
      for(int b=0; b<NumOfRules ; b++)
      {
        HotUserInfo HUI = new HotUserInfo();

        // MAC
        for(int j=0;j<6;j++)
        {
           HUI.MAC[j] = (int) (BufferCopyByte[BufIndex++] & 0xff);
        }

                // IP
                for(int j=0;j<4;j++)
                {
                   HUI.IP[j] = (int) (BufferCopyByte[BufIndex++] & 0xff);
                }

                // Auth
                HUI.authenticated = (int) (BufferCopyByte[BufIndex++] & 0xff);


                // Bytes-In
                HUI.bytesIn = (long) (BufferCopyByte[BufIndex++] & 0xff);
                // Counters are 8 bytes, low byte first, so 00 10 00 00 00 00 00 00 gives 16*256 =
                // 4096. The terms up to 256*256 are multiplied as int and fit; from the fourth
                // byte on, the cast to long comes before the multiplication.
                HUI.bytesIn += (long) ((BufferCopyByte[BufIndex++] & 0xff)*256);
                HUI.bytesIn += (long) ((BufferCopyByte[BufIndex++] & 0xff)*256*256);
                HUI.bytesIn += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256;
                HUI.bytesIn += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256*256;
                HUI.bytesIn += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256*256*256;
                HUI.bytesIn += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256*256*256*256;
                HUI.bytesIn += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256*256*256*256*256;



                // Bytes-Out

                HUI.bytesOut = (int) (BufferCopyByte[BufIndex++] & 0xff);
                HUI.bytesOut += (long) ((BufferCopyByte[BufIndex++] & 0xff)*256);
                HUI.bytesOut += (long) ((BufferCopyByte[BufIndex++] & 0xff)*256*256);
                HUI.bytesOut += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256;
                HUI.bytesOut += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256*256;
                HUI.bytesOut += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256*256*256;
                HUI.bytesOut += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256*256*256*256;
                HUI.bytesOut += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256*256*256*256*256;

                // Registration Time

                HUI.RegTime = (int) (BufferCopyByte[BufIndex++] & 0xff);
                HUI.RegTime += (int) ((BufferCopyByte[BufIndex++] & 0xff)*256);
                HUI.RegTime += (int) ((BufferCopyByte[BufIndex++] & 0xff)*256*256);
                HUI.RegTime += (int) ((BufferCopyByte[BufIndex++] & 0xff)*256*256*256);

                // Active Time

                HUI.ActiveTime = (long) (BufferCopyByte[BufIndex++] & 0xff);
                HUI.ActiveTime += (long) ((BufferCopyByte[BufIndex++] & 0xff)*256);
                HUI.ActiveTime += (long) ((BufferCopyByte[BufIndex++] & 0xff)*256*256);
                HUI.ActiveTime += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256;

                // Idle Time

                HUI.IdleTime = (long) (BufferCopyByte[BufIndex++] & 0xff);
                HUI.IdleTime += (long) ((BufferCopyByte[BufIndex++] & 0xff)*256);
                HUI.IdleTime += (long) ((BufferCopyByte[BufIndex++] & 0xff)*256*256);
                HUI.IdleTime += (long) (BufferCopyByte[BufIndex++] & 0xff)*256*256*256;


                // User Name
                int StrIndex=0;
                // The name is cut at the first zero or after 64 bytes, and the offset then moves
                // the full 64 bytes to the bandwidth fields.
                for(int i=BufIndex; i<BufIndex+64 && BufferCopyByte[i] != 0; i++) StrIndex ++;
                String UserName = new String();
                String previousUserName = UserName;
                UserName = String.copyValueOf(BufferCopyChar, BufIndex, StrIndex);
                BufIndex += 64;
                HUI.UserName = UserName;

                // Get Bandwidth upload dedicated to a user

                HUI.BWup = (BufferCopyByte[BufIndex++] & 0xff);
                HUI.BWup += ((BufferCopyByte[BufIndex++] & 0xff)*256);
                HUI.BWup += ((BufferCopyByte[BufIndex++] & 0xff)*256*256);
                HUI.BWup += ((BufferCopyByte[BufIndex++] & 0xff)*256*256*256);


                // Get Bandwidth download dedicated to a user

                HUI.BWdown = (BufferCopyByte[BufIndex++] & 0xff);
                HUI.BWdown += ((BufferCopyByte[BufIndex++] & 0xff)*256);
                HUI.BWdown += ((BufferCopyByte[BufIndex++] & 0xff)*256*256);
                HUI.BWdown += ((BufferCopyByte[BufIndex++] & 0xff)*256*256*256);

                // The record is appended before the progress update, so the list already holds b+1
                // entries when the dialog is told to refresh.
                HSconf.UserInfo.add(HUI);


                HSconf.UserCount--;
                // Progress is the share of InitUserCount already decoded: with InitUserCount 10
                // and UserCount fallen from 10 to 7, it is (3/10)*100 = 30. Because the division
                // is in float, an InitUserCount of 0 does not throw.
                HotSpotGlobal.UserInfoProgress = (int) (((float)(HSconf.InitUserCount-HSconf.UserCount)/(float)HSconf.InitUserCount)*100);
                // Simulates a press of HotUserDlg.jButtonUpdateProgress after each record, so its
                // listeners run on this thread once per record.
                HotUserDlg.jButtonUpdateProgress.doClick(1);
        }

      return 0;
    }
    catch(Exception e){
	// Prints the trace first because the thrown ICP_Exception keeps no cause.
	e.printStackTrace();
	 throw new ICP_Exception("");
    }
  }


    /**
     * Scans NetSets.Ifaces in list order and returns the first interface whose HOT_TYPE is 4, or
     * null when none matches or the list is empty. The device comes from the static
     * AP_TabbedPane.localdevID rather than a parameter, so the result follows whatever that index
     * holds at call time.
     */
    public NetIface GetHotStaticWan()
    {
	NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      for(int i=0; i<NetSets.Ifaces.size(); i++)
      {
          NetIface SelIface = (NetIface) NetSets.Ifaces.get(i);
	  // static WAN interface
	  if(SelIface.HOT_TYPE==4)
		return SelIface;
      }
      return null;
    }

}
