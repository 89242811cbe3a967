/*
 * Keeps a named class's traffic counters, each a stat pairing a BigInteger with a message and a
 * scale count, updated by the static add and reduce helpers.
 */
package belvevia;

import java.math.BigInteger;

class ClassStats {
	
	String ClassName = new String(); 
	String ParentName = new String();
	public class stat {
		BigInteger StatBig = new BigInteger(new Long(0).toString());
		String Mess = new String();
		int	kil = 0;
	}	
	public stat bytes = new stat();
	public stat packets = new stat();
	public stat dropped = new stat();
	public stat overlimits = new stat();
	float bytes_per = 0;
	float packets_per = 0;
	float dropped_per = 0;
	float overlimits_per = 0;
	public stat currentRate = new stat();
	
	public static int reduce (stat Big) {
		Big.kil = 0;
		// Divides by 10 until the two's-complement form fits in two bytes; 100000 takes one
		// division to reach 10000, leaving kil at 1.
		while (Big.StatBig.toByteArray().length > 2) {
			Big.StatBig = Big.StatBig.divide(new BigInteger(new Long(10).toString()));
			Big.kil++;
		}
		return 0;
	}
	public static void add (stat Big, int addInt) {
		Big.StatBig = Big.StatBig.add(new BigInteger(new Long(addInt).toString()));
	}
}
