/*
 * One input or output queue on an interface, holding a list of policies. The constructor derives
 * the name from the type: TYPE_IN gives "Input", and any other value, not only TYPE_OUT, gives
 * "Output". toString returns that name.
 */
package belvevia;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Traffic Shaper Queue
 */

class TrafficQueue implements Serializable
{
    public final static int TYPE_IN=1;
    public final static int TYPE_OUT=2; 
    
    String ParentIface=new String();
    int Type;
    String Name=new String();

    ArrayList Policies = new ArrayList();
    
    public TrafficQueue(int Typep, String Parent)
    {
	ParentIface=Parent;
	Type=Typep;

	if (Type==TrafficQueue.TYPE_IN)	Name="Input";
	else Name="Output";
    }
    
    public String toString()
    {
	return Name;
    }
}
