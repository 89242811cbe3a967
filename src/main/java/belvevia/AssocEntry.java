/*
 * Holds one associated station's alias, MAC as six ints and as text, IP strings, signal readings,
 * idle time and client type.
 */
package belvevia;

import java.util.ArrayList;

public class AssocEntry {
	 String Alias = new String();
	 int[] MACADDR = new int[6];
	 String MACADDR_S = new String();
	 ArrayList /* <String> */IPs = new ArrayList();
	 int Quality = 0;
	 int RSSI = 0;
	 int Noise = 0;
	 int Rate = 0;
	 long IdleTime = 0;
	 String ClType = new String();
}
