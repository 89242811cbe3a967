/*
 * Policy routing rule: source and destination address and subnet, each as a string plus a
 * four-element int array, with interface, flow mark, action and table as strings.
 */
package belvevia;

class RT_PolicyRule
{
    final public static int LOOKUP=0;
    final public static int UNREACHABLE=1;
    final public static int DROP=2;
    
    String SrcIP=new String();
    int SrcIP_int[]=new int[4];
    String SrcSubnet=new String();
    int SrcSubnet_int[]=new int[4];
    String DstIP=new String();
    int DstIP_int[]=new int[4];
    String DstSubnet=new String();
    int DstSubnet_int[]=new int[4];
    String Interface=new String();
    String FlowMark=new String();
    String Action=new String();
    String Table=new String();
}
