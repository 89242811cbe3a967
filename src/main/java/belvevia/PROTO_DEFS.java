package belvevia;

import javax.swing.JComboBox;

/**
 * IP protocol numbers and the names shown for them in the firewall, NAT, QoS and connection
 * tables. "ALL" (0) stands for any protocol; the QoS classes use 200 for it instead.
 */
public class PROTO_DEFS
{
	public static final int ALL = 0;
	public static final int ICMP = 1;
	public static final int TCP = 6;
	public static final int UDP = 17;
	public static final int GRE = 47;
	public static final int ESP = 50;
	public static final int AH = 51;
	/**
	 * Protocol id of a QoS class that matches any protocol (the TrafficClass default).
	 */
	public static final int QOS_ALL = 200;

	static final String[] Names = { "ALL", "ICMP", "TCP", "UDP", "GRE", "ESP", "AH" };
	static final int[] Ids = { ALL, ICMP, TCP, UDP, GRE, ESP, AH };
	static final int[] QoSIds = { QOS_ALL, ICMP, TCP, UDP, GRE, ESP, AH };

	/**
	 * Name of a protocol number; "ALL" for 0 and for any number not listed.
	 */
	public static String GetStringType(int Type)
	{
		for (int i = 0; i < Ids.length; i++)
		{
			if (Ids[i] == Type)
				return Names[i];
		}
		return "ALL";
	}

	/**
	 * Protocol number of a name; 0 (ALL) for any name not listed.
	 */
	public static int GetIntType(String Type)
	{
		for (int i = 0; i < Names.length; i++)
		{
			if (Names[i].equals(Type))
				return Ids[i];
		}
		return ALL;
	}

	/**
	 * Fills a combo with the protocol names, "ALL" first.
	 */
	public static void popCombo(JComboBox combo)
	{
		for (int i = 0; i < Names.length; i++)
			combo.addItem(Names[i]);
	}

	/**
	 * Fills a QoS combo with PR items (name and QoS protocol id), "ALL" (200) first.
	 */
	public static void SetSuppProtos(JComboBox combo)
	{
		for (int i = 0; i < Names.length; i++)
			combo.addItem(new PR(Names[i], QoSIds[i]));
	}

	/**
	 * Position of a QoS protocol id in the SetSuppProtos list; 0 (ALL) for an id not listed.
	 */
	public static int comboIndex(int id)
	{
		for (int i = 0; i < QoSIds.length; i++)
		{
			if (QoSIds[i] == id)
				return i;
		}
		return 0;
	}
}
