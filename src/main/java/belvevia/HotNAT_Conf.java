/*
 * Saved NAT and proxy settings that HotNAT.restoreFields loads into the panel.
 */
package belvevia;

public class HotNAT_Conf {

	int NAT_Enable = 0;

	int Prot_Level = 0;

	String Proxy = new String();

	String Port = new String();

	boolean ProxyEnable = false;
}
