/*
 * Holds WAN settings: the selected interface name, an interface object, and PPPoE and PPTP
 * settings, each with an enable flag that defaults to false.
 */
package belvevia;

public class HotWan_conf {
   String SelIface = new String();
   NetIface WanIface = new NetIface();
   boolean pptp_enable = false;
   boolean pppoe_enable = false;
   PPPoE_Conf pppoe = new PPPoE_Conf();
   PPTP_conf pptp = new PPTP_conf();
}
