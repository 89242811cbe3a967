/*
 * Holds a device ID and an OID string; devID starts at -1 and the OID starts empty until a caller
 * fills them in.
 */
package belvevia;

public class TimedOutClass 
{
    public int devID = -1;
    public String OID = new String();
    
    public TimedOutClass()
    {
    }
}
