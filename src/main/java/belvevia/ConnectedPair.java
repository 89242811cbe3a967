package belvevia;

/**
 * Link between two devices and their interfaces. It starts INACTIVE, with placeholder NetDevice
 * objects, and flagged CHANGED.
 */
public class ConnectedPair
{
	public static final int ACTIVE = 1;
	public static final int INACTIVE = 0;

	int StartDevID;
	int EndDevID;
    NetDevice StartDev;
    NetDevice EndDev;
	String ConneAlias = new String();
	NetIface StartIface;
	NetIface EndIface;
    int ConnectionStatus = INACTIVE;

    public ConnectedPair()
    {
    	StartDev = new NetDevice();
    	EndDev = new NetDevice();
    }
    
    //shows whether this object is new or if it has been modified (true for new-modified objects)
    boolean CHANGED = true;
}
