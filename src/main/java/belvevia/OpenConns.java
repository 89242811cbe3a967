/*
 * Holds one open connection's details as strings and provides two static lookups that turn numeric
 * protocol and state codes into display labels.
 */
package belvevia;

public class OpenConns 
{
	public static final int TCP = 6;
	public static final int UDP = 17;
	public static final int ICMP = 1;
	
	public String protocol = new String();
	public String flags = new String();
	public String timeout = new String();
	public String openTime = new String();
	public String SourceIP = new String();
	public String DestIP = new String();
	public String state = new String();
	public String SourcePort = new String();
	public String DestPort = new String();
	
	/**
	 * Maps the protocol numbers 1, 6 and 17 to "ICMP", "TCP" and "UDP". Any other number, such as
	 * 47, gives the "Unkown" label.
	 */
	public static String GetProtocol(int ProtoInt)
	{
		String ProtoString = new String();
		
		switch(ProtoInt)
		{
			case ICMP:
				ProtoString = "ICMP";
				break;
			case TCP:
				ProtoString = "TCP";
				break;
			case UDP:
				ProtoString = "UDP";
				break;
			default:
				ProtoString = "Unkown";
				break;
		}
		
		return ProtoString; 
	}
	
	/**
	 * Maps the codes 0 to 9 to connection-state names. Any other value, such as 12 or -1, gives an
	 * empty string, so no label is shown.
	 */
	public static String GetState (int StateInt)
	{
		String StateString = new String();
		
		switch(StateInt)
		{
			case 0:
				StateString = "NONE";
				break;
				
			case 1:
				StateString = "ESTABLISHED";
				break;
			
			case 2:
				StateString = "SYN_SENT";
				break;
				
			case 3:
				StateString = "SYN_RECV";
				break;
				
			case 4:
				StateString = "FIN_WAIT";
				break;
				
			case 5:
				StateString = "TIME_WAIT";
				break;
				
			case 6:
				StateString = "CLOSE";
				break;
				
			case 7:
				StateString = "CLOSE_WAIT";
				break;
				
			case 8:
				StateString = "LAST_ACK";
				break;
				
			case 9:
				StateString = "LISTEN";
				break;
			default:
				StateString = "";
				break;
		}
		
		return StateString;
	}
}
