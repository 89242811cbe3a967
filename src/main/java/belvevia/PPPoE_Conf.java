/*
 * Holds one PPPoE link's settings as package-visible fields; the constructor sets the numeric
 * flags to 0 and each string to empty, while RemoteIP starts as four zeros and mtu stays 0.
 */
package belvevia;

public class PPPoE_Conf {

    int Enable;
    String IfName;
    String UserName;
    String UserPasswd;
    String ISP_Name;
    int AUTH_Type;
    String RemoteDomain;
    int[] RemoteIP = new int[4];
    int mtu;
    int EnableOnDem;
    int demandTime;
    int KeepDNS_GW;
    String Status;

    public PPPoE_Conf() {
        Enable = 0;
        IfName = new String();
        UserName = new String();
        UserPasswd = new String();
        ISP_Name = new String();
        AUTH_Type = 0;
        RemoteDomain = new String();
        EnableOnDem = 0;
        demandTime = 0;
        KeepDNS_GW = 0;
        Status = new String();

    }
}
