/*
 * Holds one PPTP link's settings as package-visible fields; the constructor zeroes the numeric
 * flags and sets each string to empty, and dial_IP starts as four zero ints.
 */
package belvevia;

public class PPTP_conf {

    int Enable;
    String IfName;
    String UserName;
    String UserPasswd;
    String Domain_Name;
    String Domain_Authenticator;
    int[] dial_IP = new int[4];
    int AUTH_Type;
    int EnableOnDem;
    int demandTime;
    int KeepDNS;
    String Status;

    public PPTP_conf() {
        Enable = 0;
        IfName = new String();
        UserName = new String();
        UserPasswd = new String();
        Domain_Name = new String();
        Domain_Authenticator = new String();
        AUTH_Type = 0;
        EnableOnDem = 0;
        demandTime = 0;
        KeepDNS = 0;
        Status = new String();

    }
}
