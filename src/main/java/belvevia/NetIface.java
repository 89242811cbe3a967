/*
 * Describes one network interface as a serializable set of fields: a kind code, a name, addresses
 * kept both as strings and as int octets, bandwidth limits, and its own configuration and
 * statistics objects. A bridge lists its member interfaces in SlaveIfaces. The no-argument
 * constructor gives each such object three VAP children, built with the name-only constructor.
 */
package belvevia;

import java.io.Serializable;
import java.util.ArrayList;

public class NetIface implements Serializable
{
    /**
     * Kind codes for IfaceKind; IfaceKind starts at 0, so a new interface is INDEPENDENT until it
     * is set.
     */
    static final int INDEPENDENT=0;
    static final int BRIDGE=1;
    static final int UNDER_BRIDGE=2;
    static final int VIRTUAL=6;
    static final int PPP_KIND=3;
    static final int VLAN_IFACE=8;
    static final int WAN_KIND=4;
    static final int HOT_KIND=5;
    
    //WAN Types.
    static final int DHCP_SERVER=4;
    static final int DHCP_CLIENT=5;
    /**
     * These WAN-type codes reuse the numbers 4 to 6 from the kind codes above, so a bare number
     * does not say which group it belongs to.
     */
    static final int DHCP_RELAY=6;

    int IfaceKind;
    int DHCP_Enable=0;
    /**
     * Null for objects from the no-argument constructor until a caller assigns it, as buildIfaces
     * does.
     */
    String IfaceName;
    int HOT_TYPE=0; 
    String IP_Address=new String();
    int[]IP_Address_int=new int[4];
    String IP_ptp=new String();
    int[]IP_ptp_int=new int[4];
    String SubnetMask=new String();
    int[] Subnet_int=new int[4];
    String MACADDRESS=new String();
    int[] MAC_int=new int[6];
    int EnableSpoofing=0;
    int EnableSTP=0;
    /**
     * Both bandwidth limits start at -1.
     */
    int UplinkBW=-1;
    int DownlinkBW=-1;
    boolean status=false;
    boolean GHOST=false;
    String MAC1_HEX=new String();
    String MAC2_HEX=new String();
    String MAC3_HEX=new String();
    String MAC4_HEX=new String();
    String MAC5_HEX=new String();
    String MAC6_HEX=new String();
    ArrayList<NetIface> SlaveIfaces=new ArrayList<NetIface>();
    //NetIfaces vector for Virtual Iface 
    ArrayList VirtualIfaces=new ArrayList();
    //NetIfaces vector for Vlan Iface
    ArrayList VlanIfaces=new ArrayList();
    ArrayList VAPIfaces=new ArrayList();
    AP_WlessAdv WlessAdv=new AP_WlessAdv();
    AP_WlessBas Wlessbas=new AP_WlessBas();
    DHCP_Conf  DHCP_cnf=new DHCP_Conf();
    WAN_Conf  WAN_conf=new WAN_Conf();
    IfaceStats Stats=new IfaceStats();
    IfaceWlessStats WlessStats=new IfaceWlessStats();
    /**
     * Adds three children named "VAP 1" to "VAP 3". The children use the name-only constructor,
     * which adds no VAPs of its own, so nesting stops at one level.
     */
    public NetIface()
    {
    	VAPIfaces.add(new NetIface("VAP 1"));
    	VAPIfaces.add(new NetIface("VAP 2"));
    	VAPIfaces.add(new NetIface("VAP 3"));
    }
    /**
     * Copies Name into a new String; a null Name throws NullPointerException.
     */
    public NetIface(String Name)
    {
    	this.IfaceName=new String(Name);
    }
    /**
     * Returns the name, so printing the object shows it; the result is null if no name was set.
     */
    public String toString()
    {
    	return IfaceName;
    }
    RIP_Iface RIP=new RIP_Iface();

}
