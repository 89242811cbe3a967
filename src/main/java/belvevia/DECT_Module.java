/*
 * Holds one DECT module's settings and a Vector of IPUIs; the constructor sets empty strings,
 * distance 300, the HW86010 version, LOW_FREQ and disabled.
 */
package belvevia;

import java.util.Vector;

class DECT_Module
{
	String PinCode;
	String ARI;
	String RPN;
	int distance;
	// Module Version
	int ModuleVersion;
	int Freqs;
	
	boolean enabled;
	
	Vector IPUIs;
	
	/**
	 * Codes for ModuleVersion; the next pair are the codes for Freqs.
	 */
	public static final int HW86010 = 1;
	public static final int HW86012 = 2;
	
	public static final int LOW_FREQ = 1;
	public static final int HIGH_FREQ = 2;
	
	public DECT_Module()
	{
		PinCode = new String();
		ARI = new String();
		RPN = new String();
		distance = 300;
		ModuleVersion = HW86010;
		Freqs = LOW_FREQ;
		
		enabled = false;
		
		IPUIs = new Vector();
	}
}
