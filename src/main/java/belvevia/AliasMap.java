/*
 * Holds one MAC address string together with its alias name.
 */
package belvevia;

public class AliasMap {

  String MACADDRESS=new String();
  String ALIAS=new String();
}
