/*
 * Holds one device's hotspot state: the decoded configuration sections, a REC flag beside most of
 * them, the user list with its counters, and RADIUS statistics.
 */
package belvevia;

import java.util.ArrayList;

public class HotSpotGlobal {

    HotWan_conf wan = new HotWan_conf();
    HotWeb_conf Web = new HotWeb_conf();
    boolean WEB_REC = false;
    HotDHCP_Conf DHCP = new HotDHCP_Conf();
    HotNAT_Conf NAT = new HotNAT_Conf();
    boolean DHCP_REC = false;
    HotAuth_Conf Auth = new HotAuth_Conf();
    boolean AUTH_REC = false;
    Radius_conf Radius = new Radius_conf();
    boolean RAD_REC = false;
    String[] Walled = new String[5];
    boolean WALL_REC = false;
    String[] AdvLinks = new String[5];
    boolean ADV_REC = false;
    int UserCount = 0;
    int UserTripletes = 0;
    int UserCurrentTriplete = 0;
    /**
     * Static, so one progress value is shared by every device.
     */
    public static int UserInfoProgress = 0;
    int InitUserCount = 0;
    int Sequence = 0;
    ArrayList UserInfo= new ArrayList();
    RadiusStats RS = new RadiusStats();

    public HotSpotGlobal() {

	// Slots start as empty strings, never null.
	for(int i=0;i<Walled.length;i++) Walled[i]= new String();
	for(int i=0;i<AdvLinks.length;i++) AdvLinks[i]= new String();
    }
}
