/*
 * Holds operating-mode settings with no behavior: mode codes, ESSID and preferred BSSID, ACL and
 * WDS objects, inactivity and DTIM values, on/off flags, and survey and association lists.
 */
package belvevia;

import java.util.ArrayList;

class OpMode
{
    
    /**
     * The mode codes are not consecutive, and OpModeType_int starts at 0, which matches none of
     * them.
     */
    public static final int APMODE=3;
    public static final int CLIENTMODE=2;
    public static final int REPEATERMODE=11;
    public static final int STATIONMODE=9;
    public static final int WDSMODE=10;
    
    int OpModeType_int=0;
    String OpModeType=new String();
    String ESSID=new String();
    String PreferredBSSID=new String();
    int[] PreferredBSSID_int=new int[6];
    ACL ACL_AP=new ACL();
    WDS_APs WDS_APS=new WDS_APs();
    String MaxInactivity=new String();
    int MaxInactivity_int=0;
    String DTIM_str=new String();
    int DTIM=5;
    boolean InactEnable=false;
    String ClientState=new String();
    int ClientState_int=0;
    
    int Stealth=0;
    int HideESSID=0;
    int W2W=0;
    int Polling=0;
    int AssocStations=100;
    ArrayList SurveyList=new ArrayList();
    ArrayList AssocList=new ArrayList();
    
}
