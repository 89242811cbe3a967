/*
 * Holds UAM and MAC authentication settings; strings start empty and ints zero.
 */
package belvevia;

public class HotAuth_Conf
{
	int UAM_Enable = 0;
	String UAM_Domain = new String();
	String UAM_Secret = new String();
	int UAM_port = 0;
	int MAC_Enable = 0;
	String MAC_Passwd = new String();
	String MAC_Suffix = new String();
  public HotAuth_Conf()
  {
    
  }
}
