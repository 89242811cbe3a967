/*
 * Holds one station's settings: MAC, IP, subnet and gateway, each address kept as text and as a
 * four-int array. It also stores the type (ETH_TYPE or WLESS_TYPE), hooked interface, alias,
 * uplink, downlink and limit.
 */
package belvevia;

class Station
{
   //type definitions
   final static int ETH_TYPE = 0;
   final static int WLESS_TYPE = 1;
    
   String MAC_addr_S = new String();
   String IP_Address_S = new String();
   int[] IP_Address = new int[4];
   String Subnet_S = new String();
   int[] Subnet = new int[4];
   String DefGateway_S = new String();
   int[] DefGateway = new int[4];
   int type;
   String HookedIface = new String();
   String aliasName = new String();
   String Uplink = new String();
   String Downlink = new String();
   String LimitValue = new String();
}
