/*
 * Holds PPPoE settings: interface, credentials, ISP name, authentication type, MTU and on-demand
 * timing.
 */
package belvevia;

public class HotPPPoE_Conf {

	int Enable = 0;

	String IfName = new String();

	String UserName = new String();

	String UserPasswd = new String();

	String ISP_Name = new String();

	int AUTH_Type = 0;

	// MTU
	int mtu;
	// enable on demand
	int EnableOnDem = 0;

	int demandTime = 0;

}
