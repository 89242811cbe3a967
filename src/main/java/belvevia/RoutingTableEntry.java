/*
 * One route: destination, subnet, gateway, preferred source and distance, each as a string and a
 * four-int array, plus an interface name.
 */
package belvevia;

/**
 * Routing table entry
 */

class RoutingTableEntry
{
	String DestIP = new String();
	int[] DestIP_int = new int[4];
	String DestSubnet = new String();
	int[] DestSubnet_int = new int[4];
	String GateWay = new String();
	int[] GateWay_int = new int[4];
	String PreferredSrc = new String();
	int[] PreferredSrc_int = new int[4];
	String Distance = new String();
	int[] Distance_int = new int[4];
	String Interface = new String();
};
