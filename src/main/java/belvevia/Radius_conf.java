/*
 * Plain holder of RADIUS client settings: two servers, each a four-int array with a domain string,
 * plus protocol, secret, NAS identifier and ports.
 */
package belvevia;

/** this class holds all radius config options
 */

 public class Radius_conf
{
	public Radius_conf()
	{
	};

	// RADIUS1,RADIUS2,AuthProtocol,SecretKey,Radius1Domain,Radius2Domain
	int[]RADIUS1 = new int[4];
	String  Radius1Domain = new String();

	int[] RADIUS2 = new int[4];

	String  Radius2Domain = new String();

	int  AuthProtocol=0;
	String SecretKey    = new String();
	String NAS_ID       = new String();
	/**
	 * 1812 and 1813 are the standard RADIUS authentication and accounting ports.
	 */
	int AuthPort  = 1812;
	int AcctPort  = 1813;
	
	
};
