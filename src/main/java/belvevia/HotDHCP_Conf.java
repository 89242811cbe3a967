/*
 * Groups DHCP settings as four zero-filled int arrays, sized five, five, four, four, plus two
 * empty strings.
 */
package belvevia;

public class HotDHCP_Conf
{	
	int[] DynIP_int = new int[5];
	int[] StaticIP_int = new int[5];
	int[] DNS1_int = new int[4];
	int[] DNS2_int = new int[4];
	String Domain = new String();
	String leaseTime = new String();
   public HotDHCP_Conf()
   {
   
   }
}
