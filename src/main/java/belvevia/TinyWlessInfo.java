/*
 * Plain holder for one wireless interface's name and state text plus four integer readings
 * (Quality, RSSI, Physical, Channel), all starting empty or zero.
 */
package belvevia;

public class TinyWlessInfo
{
    public String IfaceName = new String();
    public String State = new String();

    public int Quality = 0;
    public int RSSI = 0;
    public int Physical = 0;
    public int Channel = 0;

    public TinyWlessInfo()
    {
	super();
    }
}
