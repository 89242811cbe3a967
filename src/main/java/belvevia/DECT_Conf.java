/*
 * Plain holder for DECT settings: switches, a protocol code, address and call strings, and two
 * DECT_Module objects, all set to empty, off or SIP defaults by the constructor, so no field
 * starts null.
 */
package belvevia;

class DECT_Conf
{
	String Version;
	
	boolean enabled;
	boolean ProgressTone;
	int Protocol;
	String IP_ADDRESS;
	String Subnet;
	boolean LocationCallEnable;
	String LocationCall;
	
	DECT_Module module1;
	DECT_Module module2;

	/**
	 * Protocol takes one of these two codes.
	 */
	public static final int SIP = 1;
	public static final int H323 = 2;
	
	public DECT_Conf()
	{
		Version = new String();
		
		enabled = false;
		ProgressTone = false;
		Protocol = SIP;
		IP_ADDRESS = new String();
		Subnet = new String();
		LocationCallEnable = false;
		LocationCall = new String();
	
		module1 = new DECT_Module();
		module2 = new DECT_Module();
	}
}
