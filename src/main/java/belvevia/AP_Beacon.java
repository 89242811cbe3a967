/*
 * Holds beacon on/off and the interval, both as entered text and as an integer.
 */
package belvevia;

class AP_Beacon {
  boolean BeaconEnabled=false;
  String BeaconInterval=new String();
  int BeaconInterval_int=0;

  public  AP_Beacon() {
  }

}
