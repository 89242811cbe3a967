/*
 * Holds one DHCP configuration as text settings, most paired with an int array or int of the same
 * meaning. The constructor sets every String to empty and every int array to four zero slots, so
 * readers can index 0 to 3 without null checks. The numeric times, limits and lease are left at
 * Java's default of zero, and the four enable settings are set to 0.
 */
package belvevia;

class DHCP_Conf
{
	String StartIP;
	/**
	 * This is a four-slot array paired with StartIP; each address String below has an int[4]
	 * partner like it.
	 */
	int [] StartIP_int;
	String EndIP;
	int [] EndIP_int;
	String Dns1;
	int [] Dns1_int;
	String Dns2;
	int [] Dns2_int;
	String Dns3;
	int [] Dns3_int;
	String Router1;
	int [] Router1_int;
	String Router2;
	int [] Router2_int;
	String WINS_Server1;
	int [] WINS_Server1_int;
	String WINS_Server2;
	int [] WINS_Server2_int;
	String domain;
	int lease;
	String lease_str;
	String mtu;
	int mtu_int;
	String Broadacast;
	int [] Broadcast_int;
	String Subnet;
	int [] Subnet_int;
	String nameServer;
	String ifaceName;
	int maxLease;
	String maxleases_S;
	int minLease;
	String minleases_S;
	/**
	 * remaining also gets four slots, although no String pairs with it.
	 */
	int [] remaining;
	int autoTime;
	String autoTime_S;
	int declineTime;
	String declineTime_S;
	int conflictTime;
	String conflictTime_S;
	int offerTime;
	String offerTime_S;
	String BootP;
	int[]  BootP_int;
	String BootP_Name;
	
	String Relay1;
	int[]  Relay1_int;
	String Relay2;
	int[]  Relay2_int;
	String Relay3;
	int[]  Relay3_int;
	String Relay4;
	int[]  Relay4_int;
	
	/**
	 * The enable settings are ints rather than booleans.
	 */
	int ServerEnable;
	int RelayEnable;
	int ClientEnable;
	int ClientKeepDNS;
	
	public DHCP_Conf ()
	{
		StartIP = new String ();
		StartIP_int = new int [4];
		EndIP = new String ();
		EndIP_int = new int [4];
		Dns1 = new String ();
		Dns1_int = new int [4];
		Dns2 = new String ();
		Dns2_int = new int [4];
		Dns3 = new String ();
		Dns3_int = new int [4];
		Router1 = new String ();
		Router1_int = new int [4];
		Router2 = new String ();
		Router2_int = new int [4];
		WINS_Server1 = new String ();
		WINS_Server1_int = new int [4];
		WINS_Server2 = new String ();
		WINS_Server2_int = new int [4];
		domain = new String ();
		lease_str = new String ();
		mtu = new String ();
		Broadacast = new String ();
		Broadcast_int = new int [4];
		Subnet = new String ();
		Subnet_int = new int [4];
		nameServer = new String ();
		ifaceName = new String ();
		maxleases_S = new String ();
		minleases_S = new String ();
		remaining = new int [4];
		autoTime_S = new String ();
		declineTime_S = new String ();
		conflictTime_S = new String ();
		offerTime_S = new String ();
		BootP= new String ();
		BootP_int= new int[4];
		BootP_Name= new String ();
		ServerEnable = 0;
		RelayEnable = 0;
		ClientEnable = 0;
		ClientKeepDNS = 0;
		
		Relay1 = new String ();
		Relay1_int = new int[4];
		Relay2 = new String ();
		Relay2_int = new int[4];
		Relay3 = new String ();
		Relay3_int = new int[4];
		Relay4 = new String ();
		Relay4_int = new int[4];
	}
	
}
