/*
 * Holds SNMP connection settings; the port starts at 161 and the community at an empty string.
 */
package belvevia;

public class SNMP_Settings
{
	final int DEFAULT_SNMP_PORT = 161;
	String Host = new String( );
	String Community = new String( "" );
	String UserName = new String( );
	String Passwd = new String( );
	String SocketType = new String( );
	int port = DEFAULT_SNMP_PORT;
	boolean TrapEnable = false;

	/**
	 * Declared void, so this is an ordinary method, not a constructor: it overwrites this
	 * instance's fields with another's.
	 */
	public void SNMP_Settings( SNMP_Settings InitSettings )
	{
	  		Host = InitSettings.Host;
	  		Community = InitSettings.Community;
	  		SocketType = InitSettings.SocketType;
	  		port = InitSettings.port;
	  		TrapEnable = InitSettings.TrapEnable;
			UserName = InitSettings.UserName;
			Passwd = InitSettings.Passwd;
	}

	public void SetCommunity( String Commun )
	{
		Community = Commun;
	}
}
