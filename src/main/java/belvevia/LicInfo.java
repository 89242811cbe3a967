/*
 * Holds address, alias and status strings, initially empty, plus a Locked flag starting null.
 */
package belvevia;

class LicInfo {

    String IP_Addr = new String();
    String Alias = new String();
    String Status = new String();
    Boolean Locked;
}
