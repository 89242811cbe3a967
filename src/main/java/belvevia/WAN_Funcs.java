/*
 * Converts the PPPoE and PPTP WAN settings of a network interface to and from a flat record with a
 * fixed layout. BuildWAN writes one interface's WAN_conf into an int array as a PPPoE block
 * followed by a PPTP block. Each block is a type code, the interface name and the connection
 * fields in a fixed order. ParseWAN works the other way on the data held in the shared static
 * ICP.RxBuffer: it walks a counted list of similar blocks, which also carry a status string, and
 * writes each one into the WAN_conf of the interface found by name through RoutingSNMPFuncs. Both
 * sides use fixed-width string fields, so each field sits at a fixed offset within its block.
 */
package belvevia;

public class WAN_Funcs {
    
    /**
     * Fills preBuffer from slot 0 with the PPPoE block (257 slots) and then the PPTP block (255
     * slots) for interface If, and returns the index just past the last field, which is always 512
     * because every field advances the index by a fixed width. Each slot takes one value, and
     * strings go one char code per slot. Padding only moves the index forward and writes nothing,
     * so unused slots keep whatever preBuffer already held. The array must therefore have at least
     * 512 slots.
     */
    public int BuildWAN( int [] preBuffer, NetDevice netDev, NetIface If  ) {
        
        int BuffIndex = 0;
        
        WAN_Conf WANf;
        
        WANf = If.WAN_conf;
        
        preBuffer[BuffIndex++] = WAN_Conf.PPPoE_Type;
        
        String IfaceName = If.IfaceName;
            
        // The interface name is not cut to 16 characters. For a longer name the padding below is
        // negative, so the index still ends exactly 16 slots on, and characters past the 16th are
        // overwritten by the fields that follow.
        char [] IfName_char = IfaceName.toCharArray();
        
        for ( int i=0; i < IfName_char.length; i++ ) {
            preBuffer[BuffIndex++] = IfName_char[i];
        }
        // Add Padding
        BuffIndex += (16-IfName_char.length);
        
        preBuffer[BuffIndex++] = WANf.PPPoE_Enable;
        
        String UserName = WANf.PPPoEc.UserName;
            
        // The name is cut to 33 characters so it cannot run into the next field. A name of exactly
        // 33 characters fills the field with no spare slot after it.
        char [] UserName_char = UserName.substring(0, Math.min(UserName.length(), 33)).toCharArray();
        
        for ( int i=0; i < UserName_char.length; i++ ) {
            preBuffer[BuffIndex++] = UserName_char[i];
        }
        // Add Padding
        BuffIndex += (33-UserName_char.length);
        
        String UserPasswd = WANf.PPPoEc.UserPasswd;
            
        char [] UserPasswd_char = UserPasswd.substring(0, Math.min(UserPasswd.length(), 65)).toCharArray();
        
        for ( int i=0; i < UserPasswd_char.length; i++ ) {
            preBuffer[BuffIndex++] = UserPasswd_char[i];
        }
        // Add Padding
        BuffIndex += (65-UserPasswd_char.length);

        preBuffer[BuffIndex++] = WANf.PPPoEc.AUTH_Type;
        
        preBuffer[BuffIndex++] = WANf.PPPoEc.EnableOnDem;
        
        // Only the low 16 bits are kept, high byte first: a demandTime of 300 (0x012C) writes 1
        // and then 44.
        preBuffer[BuffIndex++] = ( WANf.PPPoEc.demandTime &0xFF00) >>> 8;
        preBuffer[BuffIndex++] = ( WANf.PPPoEc.demandTime &0xFF );
        
        preBuffer[BuffIndex++] = WANf.PPPoEc.KeepDNS_GW;
        
        String RemoteDomain = WANf.PPPoEc.RemoteDomain;
            
        char [] RemoteDomain_char = RemoteDomain.substring(0, Math.min(RemoteDomain.length(), 65)).toCharArray();
        
        for ( int i=0; i < RemoteDomain_char.length; i++ ) {
            preBuffer[BuffIndex++] = RemoteDomain_char[i];
        }
        // Add Padding
        BuffIndex += (65-RemoteDomain_char.length);
        
        // IP Address
        preBuffer[BuffIndex++] = WANf.PPPoEc.RemoteIP[0];
        preBuffer[BuffIndex++] = WANf.PPPoEc.RemoteIP[1];
        preBuffer[BuffIndex++] = WANf.PPPoEc.RemoteIP[2];
        preBuffer[BuffIndex++] = WANf.PPPoEc.RemoteIP[3];
        
        String ISPName = WANf.PPPoEc.ISP_Name;
            
        char [] ISP_Name_char = ISPName.substring(0, Math.min(ISPName.length(), 65)).toCharArray();
        
        for ( int i=0; i < ISP_Name_char.length; i++ ) {
            preBuffer[BuffIndex++] = ISP_Name_char[i];
        }
        // Add Padding
        BuffIndex += (65-ISP_Name_char.length);
        
        // The MTU is split high byte first like demandTime, so 1492 (0x05D4) writes 5 and then
        // 212. This closes the PPPoE block at 257 slots.
        preBuffer[BuffIndex++] = ( WANf.PPPoEc.mtu & 0xFF00) >>> 8;
        preBuffer[BuffIndex++] = WANf.PPPoEc.mtu & 0xFF;
        
        // The PPTP block starts at offset 257 and repeats the same interface name, laid out with
        // the same 16-slot width as in the PPPoE block.
        preBuffer[BuffIndex++] = WAN_Conf.PPTP_Type;
        
        IfName_char = IfaceName.toCharArray();
        
        for ( int i=0; i < IfName_char.length; i++ ) {
            preBuffer[BuffIndex++] = IfName_char[i];
        }
        // Add Padding
        BuffIndex += (16-IfName_char.length);
        
        preBuffer[BuffIndex++] = WANf.PPTP_Enable;
        
        UserName = WANf.PPTPc.UserName;
            
        UserName_char = UserName.substring(0, Math.min(UserName.length(), 33)).toCharArray();
        
        for ( int i=0; i < UserName_char.length; i++ ) {
            preBuffer[BuffIndex++] = UserName_char[i];
        }
        // Add Padding
        BuffIndex += (33-UserName_char.length);
        
        UserPasswd = WANf.PPTPc.UserPasswd;
            
        UserPasswd_char = UserPasswd.substring(0, Math.min(UserPasswd.length(), 65)).toCharArray();
        
        for ( int i=0; i < UserPasswd_char.length; i++ ) {
            preBuffer[BuffIndex++] = UserPasswd_char[i];
        }
        // Add Padding
        BuffIndex += (65-UserPasswd_char.length);
        
        preBuffer[BuffIndex++] = WANf.PPTPc.AUTH_Type;
        
        preBuffer[BuffIndex++] = WANf.PPTPc.EnableOnDem;
        
        preBuffer[BuffIndex++] = ( WANf.PPTPc.demandTime &0xFF00) >>> 8;
        preBuffer[BuffIndex++] = ( WANf.PPTPc.demandTime &0xFF );
        
        preBuffer[BuffIndex++] = WANf.PPTPc.KeepDNS;
        
        // From here Domain_Name, dial_IP and Domain_Authenticator take the places that
        // RemoteDomain, RemoteIP and ISP_Name hold in the PPPoE block. There is no MTU, which is
        // why this block is two slots shorter.
        String DomainName = WANf.PPTPc.Domain_Name;
            
        char [] Domain_Name_char = DomainName.substring(0, Math.min(DomainName.length(), 65)).toCharArray();
        
        for ( int i=0; i < Domain_Name_char.length; i++ ) {
            preBuffer[BuffIndex++] = Domain_Name_char[i];
        }
        // Add Padding
        BuffIndex += (65-Domain_Name_char.length);
        
        // IP Address
        preBuffer[BuffIndex++] = WANf.PPTPc.dial_IP[0];
        preBuffer[BuffIndex++] = WANf.PPTPc.dial_IP[1];
        preBuffer[BuffIndex++] = WANf.PPTPc.dial_IP[2];
        preBuffer[BuffIndex++] = WANf.PPTPc.dial_IP[3];
        
        String AuthName = WANf.PPTPc.Domain_Authenticator;
            
        char [] Authenticator_char = AuthName.substring(0, Math.min(AuthName.length(), 65)).toCharArray();
        
        for ( int i=0; i < Authenticator_char.length; i++ ) {
            preBuffer[BuffIndex++] = Authenticator_char[i];
        }
        // Add Padding
        BuffIndex += (65-Authenticator_char.length);
        
        return BuffIndex;
        
    }
    
    /**
     * Parses a received list of WAN entries and applies each one to the local device
     * (AP_TabbedPane.localdevID). The input is the ICP.BytesRec bytes in ICP.RxBuffer: the first
     * 10 bytes are skipped, then comes a count byte, then entries that are each a type byte plus a
     * fixed block. Nothing is returned; the effect is the in-place change to each named
     * interface's WAN_conf.
     */
    public static void ParseWAN( ) {
        
        char [] BufferCopyChar = new char[ ICP.BytesRec ];
        byte [] BufferCopyByte = new byte[ ICP.BytesRec ];
        
        int deviceIndex = AP_TabbedPane.localdevID;
        
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        
        // The char copy masks each byte to 0 to 255, so byte 0xE9 becomes char U+00E9 rather than
        // a negative value; it is used for the strings. The raw byte copy is used for numbers and
        // for the zero scans. The last 10 slots of both arrays stay zero.
        for( int i =0; i < (ICP.BytesRec-10) ; i++ ) {
            BufferCopyChar[i] = (char) (ICP.RxBuffer[i+10] & 0xFF);
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
        }
        
        int BufIndex = 0;
        int IfaceIndex;
        int StatusSize;
        int NumOfEntries = 0;
        
        int BufLimit = ICP.BytesRec - 10;
        
        // An empty payload ends the parse at once. A BytesRec of 10 gives a limit of 0, and
        // anything under 10 gives a negative limit.
        if ( BufLimit < 1 ) return;
        
        // The count is one unsigned byte (0 to 255). The loop can stop before reaching it if the
        // data runs out.
        NumOfEntries = (BufferCopyByte[BufIndex++] & 0xFF);
        
        for (int p=0; p < NumOfEntries; p++ ) {
        
            if ( BufIndex >= BufLimit ) break;
        
            // Type 20 is read as a PPPoE block and 21 as a PPTP block.
            switch ( BufferCopyByte[BufIndex++] & 0xFF ) {
            
                case  (20) :         // PPPoE
            
                    // 257 is the 256 bytes of fixed fields (16+1+33+65+1+1+2+1+65+4+65+2) plus the
                    // status length byte. The check comes before any field is written, so a short
                    // entry leaves its interface untouched and ends the whole parse. Entries
                    // already applied keep their changes.
                    if ( BufIndex + 257 > BufLimit ) return;
            
                    /* Interface Name */
            
                    IfaceIndex = 0;
            
                    // The text length is found by counting bytes up to the first zero inside the
                    // 16-byte field. "eth0" followed by a zero gives 4, and a field with no zero
                    // gives 16. The index then skips the whole 16 either way.
                    for ( int i=BufIndex; i < (BufIndex+16); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    String SelectedIfaceName = new String();
        
                    SelectedIfaceName = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 16;
            
                    NetIface SelIface = null;
            
                    // The settings below are written straight into the WAN_conf of the interface
                    // returned for this name, so a later entry for the same name overwrites an
                    // earlier one.
                    SelIface = RTF.GetIfByName(deviceIndex, SelectedIfaceName );
            
                    WAN_Conf WANc = SelIface.WAN_conf;
            
                    WANc.PPPoE_Enable = BufferCopyByte[BufIndex++] & 0xFF;
            
                    /* UserName */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+33); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    String UserName = new String();
        
                    UserName = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 33;
            
                    WANc.PPPoEc.UserName = UserName;
            
                    /* UserPasswd */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+65); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    String UserPasswd = new String();
        
                    UserPasswd = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 65;
            
                    WANc.PPPoEc.UserPasswd = UserPasswd;
            
                    WANc.PPPoEc.AUTH_Type = BufferCopyByte[BufIndex++] & 0xFF;
            
                    WANc.PPPoEc.EnableOnDem = BufferCopyByte[BufIndex++] & 0xFF;
            
                    // 16-bit values are read low byte first: the bytes 44 and then 1 give 44 +
                    // 1*256 = 300.
                    WANc.PPPoEc.demandTime = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPPoEc.demandTime += (BufferCopyByte[BufIndex++] & 0xFF)*256;
            
                    WANc.PPPoEc.KeepDNS_GW = BufferCopyByte[BufIndex++] & 0xFF;
            
                    /* RemoteDomain */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+65); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    String RemoteDomain = new String();
                
                    RemoteDomain = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 65;
            
                    WANc.PPPoEc.RemoteDomain = RemoteDomain;
            
                    /* Remote IP */
            
                    WANc.PPPoEc.RemoteIP[0] = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPPoEc.RemoteIP[1] = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPPoEc.RemoteIP[2] = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPPoEc.RemoteIP[3] = BufferCopyByte[BufIndex++] & 0xFF;
            
                    /* ISP Name */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+65); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    String ISP_Name = new String();
                
                    ISP_Name = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 65;
            
                    WANc.PPPoEc.ISP_Name = ISP_Name;
            
                    /* MTU */
            
                    WANc.PPPoEc.mtu = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPPoEc.mtu += (BufferCopyByte[BufIndex++] & 0xFF)*256;
            
                    /* Status */
            
                    StatusSize = BufferCopyByte[BufIndex++] & 0xFF;
            
                    if ( StatusSize < 1 || BufIndex + StatusSize - 1 > BufLimit ) return;
            
                    WANc.PPPoEc.Status = String.copyValueOf( BufferCopyChar, BufIndex, ( StatusSize-1) );
            
                    BufIndex += StatusSize;
            
                    break;
            
                case  (21) :         // PPTP
            
                    // 255 is the 254 bytes of fixed fields (the PPPoE layout without the 2-byte
                    // MTU) plus the status length byte, checked before anything is written.
                    if ( BufIndex + 255 > BufLimit ) return;
            
                    /* Interface Name */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+16); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    SelectedIfaceName = new String();
        
                    SelectedIfaceName = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 16;
            
                    SelIface = null;
            
                    SelIface = RTF.GetIfByName(deviceIndex, SelectedIfaceName );
            
                    WANc = SelIface.WAN_conf;
            
                    WANc.PPTP_Enable = BufferCopyByte[BufIndex++] & 0xFF;
            
                    /* UserName */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+33); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    UserName = new String();
        
                    UserName = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 33;
            
                    WANc.PPTPc.UserName = UserName;
            
                    /* UserPasswd */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+65); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    UserPasswd = new String();
        
                    UserPasswd = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 65;
            
                    WANc.PPTPc.UserPasswd = UserPasswd;
            
                    WANc.PPTPc.AUTH_Type = BufferCopyByte[BufIndex++] & 0xFF;
            
                    WANc.PPTPc.EnableOnDem = BufferCopyByte[BufIndex++] & 0xFF;
            
                    WANc.PPTPc.demandTime = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPTPc.demandTime += (BufferCopyByte[BufIndex++] & 0xFF)*256;
            
                    WANc.PPTPc.KeepDNS = BufferCopyByte[BufIndex++] & 0xFF;
            
                    /* Domain_Name */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+65); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    String Domain_Name = new String();
                
                    Domain_Name = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 65;
            
                    WANc.PPTPc.Domain_Name = Domain_Name;
            
                    /* Dialed IP */
            
                    WANc.PPTPc.dial_IP[0] = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPTPc.dial_IP[1] = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPTPc.dial_IP[2] = BufferCopyByte[BufIndex++] & 0xFF;
                    WANc.PPTPc.dial_IP[3] = BufferCopyByte[BufIndex++] & 0xFF;
            
                    /* Domain_Authenticator */
            
                    IfaceIndex = 0;
            
                    for ( int i=BufIndex; i < (BufIndex+65); i++ ) {
                        if ( BufferCopyByte[i] == 0x00 ) break;
                        IfaceIndex++;
                    }
        
                    String Auth_Name = new String();
                
                    Auth_Name = String.copyValueOf( BufferCopyChar, BufIndex, IfaceIndex );
        
                    BufIndex += 65;
            
                    WANc.PPTPc.Domain_Authenticator = Auth_Name;   
            
                    /* Status */
            
                    StatusSize = BufferCopyByte[BufIndex++] & 0xFF;
            
                    // This applies the same status rule as the PPPoE case: the text is one byte
                    // shorter than StatusSize, and a bad size stops the parse after this entry's
                    // other fields are already stored.
                    if ( StatusSize < 1 || BufIndex + StatusSize - 1 > BufLimit ) return;
            
                    WANc.PPTPc.Status = String.copyValueOf( BufferCopyChar, BufIndex, ( StatusSize-1) );
            
                    BufIndex += StatusSize;
            
                    break;
            
                // For an unknown type only the type byte is consumed. The next iteration reads the
                // following byte as a new type, and the entry still counts toward NumOfEntries.
                default :
                    break;
            
            }
            
        }
        
    }
    
}
