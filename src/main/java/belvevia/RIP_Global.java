/*
 * Global RIP settings held as strings that start empty: state, the Red_ entries, three timers, and
 * an untyped neighbors Vector.
 */
package belvevia;

import java.util.Vector;

public class RIP_Global
{
    String state=new String();
    String Red_OSPF=new String();
    String Red_BGP=new String();
    String Red_Def=new String();
    String Red_Static=new String();
    String Red_Connected=new String();
    String update_timer=new String();
    String garbage_timer=new String();
    String timeout_timer=new String();
    Vector neighbors=new Vector();        
}
