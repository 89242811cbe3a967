/*
 * Pairs an interface name with a char buffer that stays null until assigned.
 */
package belvevia;

public class HotWlessStr {
   String IfName = new String();
   char[] Wless_Buffer;
}
