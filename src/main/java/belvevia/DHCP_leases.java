package belvevia;

import java.util.ArrayList;

/**
 * <p>Title: DHCP_leases</p>
 * <p>Description:  This structure includes the DHCP leases table received from the device and various fields used only by the GUI. </p>
 */
public class DHCP_leases {

  int LeasesCount=0,    //This field stores the number of DHCP leases
  LeasesTripletes=0,    //This field stores the number of triplets that will be used in order to retrieve leases table
  LeasesCurrentTriplete=0;   //This field stores the current triplete

  /**
   * This field is static, so one progress value is shared by all DHCP_leases objects and can be
   * read without an instance.
   */
  public static int  LeasesInfoProgress=0; //This fields holds the percentage of leases table progressbar

  int InitLeasesCount=0,                //This field is the initial value of leases counter in order to calculate the percentage for the leases table progressbar
  Sequence=0;                           //This field stores sequence number received from the device for each leases message. Sequence index establishes the position of this triplet within the leases table.
  /**
   * The list is untyped, so entries must be cast back when read.
   */
  ArrayList                Leases=new ArrayList();


}
