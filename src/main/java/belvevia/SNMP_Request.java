package belvevia;

public class SNMP_Request
{
   //Defines a request
   String Host = new String( );   //Host IP or name to send the pkt
   String Community = new String( );//Community Name
   String ID = new String ( );     //OID and other goodies that are associated with the OID
   String Value = new String( );   //SET Value for that OID
   char  [] Valuechar;
   public int	devID;
   int   Port;

    boolean Set;
    boolean ReqWithValue = false;

    public SNMP_Request(){};

    /**
     * Copies every field except Value, which stays empty. Valuechar is shared rather than cloned,
     * so changes to that array show in both requests.
     */
    public SNMP_Request( SNMP_Request Req )
    {
				Host = Req.Host ;
				ID = Req.ID;
				Community = Req.Community;
				Port = Req.Port;
				devID = Req.devID;
				Set = Req.Set;
				Valuechar = Req.Valuechar;
       			ReqWithValue = Req.ReqWithValue;
	}

	/**
	 * Same copy, but into an existing object. Value keeps whatever it held before.
	 */
	public void SNMP_Request_En( SNMP_Request Req )
    {
				Host = Req.Host ;
				ID = Req.ID;
				Community = Req.Community;
				Port = Req.Port;
				devID = Req.devID;
				Set = Req.Set;
				Valuechar = Req.Valuechar;
       			ReqWithValue = Req.ReqWithValue;
	}

}
