/*
 * Describes one traffic-shaping class: match criteria on source and destination IP, MAC, port
 * range, protocol and application, each with a Not flag for negation, plus rate strings (CIR, PIR,
 * EBS, CBS) and a priority. Classes nest through Subclasses, forming a tree below a TrafficPolicy.
 * toString returns the alias, so lists and trees display the name, and clone copies the whole
 * subtree.
 */
package belvevia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Traffic Shaper Class
 */

class TrafficClass implements Serializable, Cloneable
{
    TrafficPolicy Parent=null;
    String ParentClass=new String();
    String Alias= new String();
    String Source_IP_Address=new String();
    boolean NotSource_IP_Address=false;
    String Source_MAC_Address=new String("00:00:00:00:00:00");
    boolean NotSource_MAC_Address=false;
    String Dest_IP_Address=new String();
    boolean NotDest_IP_Address=false;
    String Dest_MAC_Address=new String("00:00:00:00:00:00");
    boolean NotDest_MAC_Address=false;
    String SrcPort1=new String();
    String SrcPort2=new String();
    boolean NotSrcPort=false;
    String DstPort1=new String();
    String DstPort2=new String();
    boolean NotDstPort=false;
    int Proto=200;
    boolean NotProto=false;
    String App=new String();
    boolean NotApp=false;
    String CIR=new String();
    String PIR = new String();
    String EBS = new String();
    String CBS = new String();
    int Priority = 0;
    /**
     * Holds TrafficClass children; clone casts each element to TrafficClass, so any other element
     * type would throw ClassCastException there.
     */
    ArrayList Subclasses = new ArrayList();

    public TrafficClass(String alias)
    {
	Alias = alias;
    }
    
    public TrafficClass(String alias, TrafficPolicy ParentPolicy)
    {
	Alias = alias;
	Parent = ParentPolicy;
    }

    public TrafficClass()
    {
    }

    public String toString()
    {
	return Alias;
    }
    
    /**
     * Builds fixed demo data: ten top-level classes. The first has two children, and its second
     * child has one child of its own. None of them has Parent set.
     */
    public static ArrayList sampleArrayList()
    {
	ArrayList AL = new ArrayList();
	
	TrafficClass TC1 = new TrafficClass("Class 1");
	TrafficClass TC2 = new TrafficClass("Class 1_2");
	TrafficClass TC3 = new TrafficClass("Class 1_2_1");
	
	TC1.Source_IP_Address="1.1.1.1/32";
	TC2.Source_IP_Address="2.2.2.2/32";
	TC3.Source_IP_Address="3.3.3.3/32";

	TC2.Subclasses.add(TC3);

	TC1.Subclasses.add(new TrafficClass("Class 1_1"));
	TC1.Subclasses.add(TC2);

	AL.add(TC1);
	AL.add(new TrafficClass("Class 2"));
	AL.add(new TrafficClass("Class 3"));
	AL.add(new TrafficClass("Class 4"));
	AL.add(new TrafficClass("Class 5"));
	AL.add(new TrafficClass("Class 6"));
	AL.add(new TrafficClass("Class 7"));
	AL.add(new TrafficClass("Class 8"));
	AL.add(new TrafficClass("Class 9"));
	AL.add(new TrafficClass("Class 10"));
	return AL;
    }
    
    /**
     * A copy whose subclasses are copies too; the Parent policy is shared.
     */
    public Object clone()
    {
	try {
	    TrafficClass TC = (TrafficClass)super.clone();
	    // Without a fresh list, the copy would share the original's list object, and adding a
	    // subclass to one would add it to both.
	    TC.Subclasses = new ArrayList();
	    for(int i=0;i<Subclasses.size();i++)
		TC.Subclasses.add(((TrafficClass)Subclasses.get(i)).clone());
	    return TC;
	} catch(CloneNotSupportedException e) {
	    // The class implements Cloneable, so super.clone cannot throw here and this null return is
	    // not reached.
	    return null;
	}
    }
}
