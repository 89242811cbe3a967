/*
 * Keeps device-wide network settings: address strings and their parsed octets, firewall and NAT
 * rule lists, and the interface list. buildIfaces fills Ifaces with a fixed layout. toArray parses
 * a dotted-quad string into four ints, and ParseAddresses uses it to turn the address, mask and
 * gateway strings into the octet arrays.
 */
package belvevia;

import java.util.ArrayList;

public class NetSettings
{
    DECT_Conf DECT_CONF=new DECT_Conf();
    /**
     * Starts at -1.
     */
    public int VendorID=-1;
    String InputPolicy=new String();
    String OutputPolicy=new String();
    String ForwardPolicy=new String();
    String SSH_UserName=new String();
    String SSH_Passwd=new String();
    String DestPort=new String();
    String IP_Address=new String();
    String SubnetMask=new String();
    String DefaultGateway=new String();
    /**
     * Filled by ParseAddresses from IP_Address and SubnetMask.
     */
    char[] IP_char=new char[4];
    int[] IP_int=new int[4];
    char[] SubNet_char=new char[4];
    int[] SubNet_int=new int[4];
    /**
     * Holds the gateway octets as ints; ParseAddresses writes it from DefaultGateway.
     */
    int[] GW_char=new int[4];
    int[] DNS1_char=new int[4];
    int[] DNS2_char=new int[4];
    String FW_Version=new String();
    String FW_Type=new String();
    boolean IP_FWD=false;
    ArrayList<NetIface> Ifaces=new ArrayList<NetIface>();
    
    ArrayList WlessPollMIBs=new ArrayList();
    //index of inteface from which to get polled MIBs
    int PollIndex=0;
    //BandWidth Rules
    ArrayList BWRulesList=new ArrayList();
    //Firewall Rules
    ArrayList InputChain=new ArrayList();
    ArrayList OutPutChain=new ArrayList();
    ArrayList ForwardChain=new ArrayList();
    
    //NAT Table
    ArrayList SnatChain=new ArrayList();
    //destination nat chain
    ArrayList DnatChain=new ArrayList();

    ICP CommProt = new ICP();
    
    
    /**
     * These counters are static, so all NetSettings instances share them.
     */
    public static int InChainRetrSize=0;
    public static int FrwChainRetrSize=0;
    public static int OutChainRetrSize=0;
    public static int OrgInRetrSize=0;
    public static int OrgOutRetrSize=0;
    public static int OrgFwdRetrSize=0;
    
    public static int SnatChainRetrSize=0;
    public static int DnatChainRetrSize=0;
    public static int OrgSnatRetrSize=0;
    public static int OrgDnatRetrSize=0;
    
    public static int FlowMarkSize=0;
    
    ArrayList FlowRulesList=new ArrayList();
    /**
     * A void method, not a constructor, so it runs only when called. It copies references, so the
     * int arrays are then shared with netSets, and a later change through either object shows in
     * both.
     */
    public void NetSettings(NetSettings netSets)
    {
        IP_Address=netSets.IP_Address;
        SubnetMask=netSets.SubnetMask;
        DefaultGateway=netSets.DefaultGateway;
        IP_int=netSets.IP_int;
        SubNet_int=netSets.SubNet_int;
        GW_char=netSets.GW_char;
        SSH_Passwd=netSets.SSH_Passwd;
        SSH_UserName=netSets.SSH_UserName;
        DestPort=netSets.DestPort;
    }
    //this functions initializes ifaces vector        
    public void buildIfaces()
    {
        NetIface NI_1=new NetIface();
        NI_1.IfaceName="eth0";
        NI_1.IP_Address_int[0]=192;
        NI_1.IP_Address_int[1]=168;
        NI_1.IP_Address_int[2]=1;
        NI_1.IP_Address_int[3]=1;
        NetIface NI_2=new NetIface();
        NI_2.IfaceName="ath0";
        NetIface NI_3=new NetIface();
        NI_3.IfaceName="wlan";
        NetIface NI_4=new NetIface();
        NI_4.IfaceName="eth1";
        NetIface NI_5=new NetIface();
        NI_5.IfaceName="ath1";
        NetIface NI_6=new NetIface();
        NI_6.IfaceName="br0";
        NI_6.IfaceKind=NetIface.BRIDGE;
        Ifaces.add(NI_1);
        Ifaces.add(NI_2);
        Ifaces.add(NI_3);
        NI_6.SlaveIfaces.add(NI_4);
        NI_6.SlaveIfaces.add(NI_5);
        Ifaces.add(NI_6);
        
        
    }
    public int[] toArray(String str)
        {
            try
            {
                    int bytes[] = new int [4];
                    int len = str.length();
                    char ch;
                    int cnt = 0;
                    int idx = 0;

                    for (int i = 0; i < len; i++)
                    {
                            if ((ch = str.charAt(i)) >= '0' && ch <= '9')
                            {
                                    // A fourth digit in one part is rejected; "1000.0.0.0" fails
                                    // here.
                                    if (cnt == 3) return null;
                                    // Rejects a leading zero: "01" or "00" fails at its second
                                    // digit, while a single "0" is accepted.
                                    if (cnt > 0 && 0 == bytes[idx]) return null;
                                    cnt++;
                                    bytes[idx] *= 10;
                                    bytes[idx] += ch - '0';
                                    // Checked after each digit, so "256" is 25 and then 256, which
                                    // fails.
                                    if (bytes[idx] > 255) return null;
                            }
                            else if (ch == '.')
                            {
                                    // A fourth dot would make a fifth part, which is rejected.
                                    if (idx == 3) return null;
                                    // An empty part, as in "1..2.3" or ".1.2.3", fails here.
                                    if (cnt == 0) return null;
                                    idx++;
                                    cnt = 0;
                            }
                            else return null;

                    }
                    // Requires exactly four parts and a non-empty last part, so "1.2.3" and
                    // "1.2.3." both give null.
                    if (3 != idx) return null;
                    if (0 == cnt) return null;

                    return bytes;
            }
            catch (Exception ee)
            {
                WlessLogger.LogAndMail(ee);
            }
            return null;

    }
        /**
         * If any string fails to parse, toArray returns null and the loop throws
         * NullPointerException, which is logged. The octet arrays may then be half updated: when
         * only the mask fails, IP_char[0] has already been written.
         */
        public void ParseAddresses()
        {
            try
            {
                    int IP[]=new int[4];
                    int SUB[]=new int[4];
                    int GW[]=new int[4];
                    IP=toArray(IP_Address);
                    SUB=toArray(SubnetMask);
                    GW=toArray(DefaultGateway);
                    for(int i=0;i<4;i++)
                    {
                        IP_char[i]=(char)IP[i];
                        SubNet_char[i]=(char)SUB[i];
                        // The char cast keeps 0 to 255 unchanged, and the value widens back to int
                        // when stored.
                        GW_char[i]=(char)GW[i];
                    }
            }
           catch (Exception e)
           {
                WlessLogger.LogAndMail(e);
           }


        }
    
    public RIP_Global RIP_G=new RIP_Global();
    
}
