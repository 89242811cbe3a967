/*
 * Named traffic-shaping policy that owns an ordered list of TrafficClass objects plus lists of
 * input and output interfaces. toString gives the alias for display. sampleArrayList builds two
 * demo policies whose classes point back to their own policy through Parent.
 */
package belvevia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Traffic Shaper Policy
 */

class TrafficPolicy implements Serializable
{
    boolean INPUT=false;
    String Alias= new String();
    ArrayList InputIfaces = new ArrayList();
    ArrayList OutIfaces= new ArrayList();
    
    public TrafficPolicy(String alias)
    {
	Alias = alias;
    }

    public String toString()
    {
	return Alias;
    }
    
    ArrayList TrafficClasses = new ArrayList();
    
    /**
     * The two policies use the same four aliases in a different order; each entry is a separate
     * object, so the two "Class 1" entries are unrelated.
     */
    public static ArrayList sampleArrayList()
    {
	ArrayList AL = new ArrayList();
	
	TrafficPolicy TP1 = new TrafficPolicy("Output Policy");
	TP1.TrafficClasses.add(new TrafficClass("Class 1", TP1));
	TP1.TrafficClasses.add(new TrafficClass("Class 2", TP1));
	TP1.TrafficClasses.add(new TrafficClass("Class 3", TP1));
	TP1.TrafficClasses.add(new TrafficClass("Class 4", TP1));
	
	TrafficPolicy TP2 = new TrafficPolicy("Input Policy");
	TP2.TrafficClasses.add(new TrafficClass("Class 3", TP2));
	TP2.TrafficClasses.add(new TrafficClass("Class 2", TP2));
	TP2.TrafficClasses.add(new TrafficClass("Class 4", TP2));
	TP2.TrafficClasses.add(new TrafficClass("Class 1", TP2));
	
	AL.add(TP1);
	AL.add(TP2);
	
	return AL;
    }
 }
