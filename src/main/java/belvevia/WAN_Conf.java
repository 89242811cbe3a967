/*
 * Holds WAN settings: static type codes 20, 21 and 2, per-type enable flags starting at 0, and
 * nested PPPoE and PPTP config objects.
 */
package belvevia;

public class WAN_Conf {
    public WAN_Conf() {
    }
    public static int PPPoE_Type=20;
    public static int PPTP_Type=21;
    public static int Reserved_Type=2;

    int PPPoE_Enable=0;
    int PPTP_Enable=0;
    int Reserved_Enable=0;

    PPPoE_Conf PPPoEc=new PPPoE_Conf();
    PPTP_conf PPTPc=new PPTP_conf();

}
