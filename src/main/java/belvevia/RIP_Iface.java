/*
 * Per-interface RIP settings as strings; a new instance is disabled, sends v2, receives v1,v2,
 * uses auth NONE, split horizon enabled.
 */
package belvevia;

public class RIP_Iface
{
    String State=new String("disabled");
    String Connectivity=new String("normal");
    String SendVersion=new String("v2");
    String ReceiveVersion=new String("v1,v2");
    String AuthType=new String("NONE");
    String passwd=new String();
    String SplitHorizon=new String("enabled");
    String Poison=new String("disabled");
   
}
