package belvevia;

/**
 * <p>Title:DHCP_singleLease</p>
 * <p>Description: This is a structure that implements a single DHCP lease. It is included in the DHCP_leases structure. </p>
 */

public class DHCP_singleLease {

  /**
   * StrIndex and index are separate fields, so setting one does not update the other.
   */
  String StrIndex=new String();
  Integer                index=new Integer(0);       //The index of the lease.
  int                    exp_time;                   //The expiration time in seconds
  /**
   * Each lease allocates its own MAC and IP arrays.
   */
  int                       []MAC=new int[6],        //The MAC address of the lease in binary format.
  IP=new int[4];                                     //The IP address of the lease in binary format.
  String Iface=new String();                         //The Interface where the lease belongs.

}
