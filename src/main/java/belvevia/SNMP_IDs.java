/*
 * Holds, as package-level constants, the dotted SNMP object identifiers the program sends and
 * matches, plus small char codes for setting categories. Most identifiers begin with the
 * private-enterprises arc 1.3.6.1.4.1 followed by 2021.254. The arc after 254 groups related
 * entries, such as 6 for the firewall, flow-mark and NAT entries and 15 for every HOT entry.
 * Inside a group, a Get and its Set usually differ in a single arc. Values ending in a dot are
 * prefixes that need a further sub-identifier appended before use.
 */
package belvevia;

/**
 * Every String here is built with new String, so each constant is a distinct object and not a
 * compile-time constant: compare OIDs with equals rather than ==, and none of them can be a switch
 * case label.
 */
public class SNMP_IDs
{
    //SNMP For Atheros Cards
    static final String DevDiscovery = new String( "1.3.6.1.4.1.2021.254.1.1.0");
    static final String StationUplink = new String( "1.3.6.1.4.1.2021.254.1.1.1");
    /**
     * Same value as DevDiscovery, so a request built from either constant is identical on the
     * wire.
     */
    static final String GetIfaces = new String("1.3.6.1.4.1.2021.254.1.1.0");
    static final String SetIfaces = new String("1.3.6.1.4.1.2021.254.1.2.0");

    static final String GetWAN = new String("1.3.6.1.4.1.2021.254.5.5.0");
    static final String SetWAN = new String("1.3.6.1.4.1.2021.254.5.6.0");
    /**
     * Equals GetLeases with .255.255 appended; the same suffix turns GetHOT_Users into
     * GetHOT_UserCount.
     */
    static final String GetLeasesCount = new String("1.3.6.1.4.1.2021.254.5.3.255.255");
    static final String GetLeases = new String("1.3.6.1.4.1.2021.254.5.3");

    static final String SETTCRules = new String("1.3.6.1.4.1.2021.254.2.2.0");
    static final String GETTCRules = new String("1.3.6.1.4.1.2021.254.2.1.0");

    static final String GetRTTables = new String("1.3.6.1.4.1.2021.254.3.1.0");
    static final String DelRTTable = new String("1.3.6.1.4.1.2021.254.3.2.0");
    /**
     * Ends in a dot, unlike its neighbours SetRoutes and DelRTTable, so a sub-identifier has to be
     * appended before it is sent.
     */
    static final String GetRoutes = new String( "1.3.6.1.4.1.2021.254.3.3." );
    static final String SetRoutes = new String("1.3.6.1.4.1.2021.254.3.4.0");
    static final String GetRules = new String("1.3.6.1.4.1.2021.254.3.5.0");
    static final String SetRules = new String("1.3.6.1.4.1.2021.254.3.6.0");

    /**
     * Get and Set differ in the arc after 254.4 (1 for Get, 2 for Set), and Ath and Prism variants
     * differ in the arc before the trailing dot (0 for Ath, 1 for Prism), e.g. AthSiteSurvey
     * 254.4.1.5.0. against PrismSiteSurvey 254.4.1.5.1.
     */
    static final String GetAthBasic = new String("1.3.6.1.4.1.2021.254.4.1.1.0.");
    static final String SetAthBasic = new String("1.3.6.1.4.1.2021.254.4.2.1.0.");
    static final String AthSiteSurvey = new String("1.3.6.1.4.1.2021.254.4.1.5.0.");
    static final String PrismSiteSurvey = new String("1.3.6.1.4.1.2021.254.4.1.5.1.");
    static final String AthAlignSurvey = new String("1.3.6.1.4.1.2021.254.4.2.5.0.");
    static final String PrismAlignSurvey = new String("1.3.6.1.4.1.2021.254.4.2.5.1.");
    static final String AthAssocList = new String( "1.3.6.1.4.1.2021.254.4.1.7.0." );
    static final String PrismAssocList = new String( "1.3.6.1.4.1.2021.254.4.1.7.1." );
    /**
     * WlessPollDev and WlanPollDev hold the same string; AthPollDev differs only in that arc, 0
     * instead of 1.
     */
    static final String WlessPollDev = new String( "1.3.6.1.4.1.2021.254.4.1.6.1." );
    static final String WlanPollDev = new String( "1.3.6.1.4.1.2021.254.4.1.6.1." );
    static final String AthPollDev = new String ( "1.3.6.1.4.1.2021.254.4.1.6.0." );

    static final String GetAthAdv = new String("1.3.6.1.4.1.2021.254.4.1.2.0.");
    static final String SetAthAdv = new String ("1.3.6.1.4.1.2021.254.4.2.2.0.");
    static final String GetPrismAdv = new String("1.3.6.1.4.1.2021.254.4.1.2.1.");
    static final String SetPrismAdv = new String ("1.3.6.1.4.1.2021.254.4.2.2.1.");
    /**
     * Unlike the other 254.4 entries, this one is a complete identifier with no trailing dot.
     */
    static final String SetOpMode = new String ("1.3.6.1.4.1.2021.254.4.2.4.0.0");



	/**
	 * The two trap identifiers sit under enterprise number 1824 rather than the 2021.254 prefix
	 * used elsewhere.
	 */
	static final String WlessTrapAssoc = new String ("1.3.6.1.4.1.1824.3.2");
	static final String WlessTrapOutOfRange = new String ("1.3.6.1.4.1.1824.3.3");

	//NetMgr Commands
	static final String SaveConfig = new String("1.3.6.1.4.1.2021.254.9.0.0");
	static final String FW_Upgrade = new String( "1.3.6.1.4.1.2021.254.8.0.0" );

	static final String PollDev = new String( "1.3.6.1.4.1.2021.254.7.0.0");
    static final String ReportPollDev = new String( "1.3.6.1.4.1.2021.254.7.1.0" );
    /**
     * Holds the same string as ReportPollDev.
     */
    static final String GUI_IP = new String( "1.3.6.1.4.1.2021.254.7.1.0" );
	static final String GET_KEY = new String( "1.3.6.1.4.1.2021.254.7.2.0" );
	static final String SET_KEY = new String( "1.3.6.1.4.1.2021.254.7.3.0" );
	static final String SET_SNMP = new String("1.3.6.1.4.1.2021.254.7.4.0" );


   /**
    * Both SNMPv3 constants lie under the standard 1.3.6.1.6.3 arc, outside the enterprise subtree
    * used by the rest.
    */
   static final String SNMPv3_Disc = new String( "1.3.6.1.6.3.15.1.1.2.0");
   static final String SNMPv3_PseudoDisc = new String( "1.3.6.1.6.3.15.1.1.2.2.2");

   //FW OIDs
   static final String GetFirewall = new String( "1.3.6.1.4.1.2021.254.6.0.1" );
   /**
    * In the 254.6 group the second-to-last arc is 0 for Get and 1 for Set, and the last arc pairs
    * them: 0 FlowMark, 1 Firewall, 2 NAT.
    */
   static final String SetFirewall = new String( "1.3.6.1.4.1.2021.254.6.1.1" );
   static final String GetFlowMark = new String( "1.3.6.1.4.1.2021.254.6.0.0" );
   static final String SetFlowMark = new String( "1.3.6.1.4.1.2021.254.6.1.0" );
   static final String GetNAT = new String( "1.3.6.1.4.1.2021.254.6.0.2" );
   static final String SetNAT = new String( "1.3.6.1.4.1.2021.254.6.1.2" );

    static final String SET_DHCP = new String("1.3.6.1.4.1.2021.254.5.2.0" );
    static final String GET_DHCP = new String("1.3.6.1.4.1.2021.254.5.1.0" );


    //Hotspot OIDs
    static final String SetHOTWANIface = new String("1.3.6.1.4.1.2021.254.15.2.1" );
    /**
     * In the 254.15 group, Get entries use arc 1 and Set entries arc 2, with the last arc matching
     * across each pair, e.g. 15.1.11 and 15.2.11 for Web.
     */
    static final String GetHOTWANrIface = new String("1.3.6.1.4.1.2021.254.15.1.1" );
	static final String SetHOTLANIface = new String("1.3.6.1.4.1.2021.254.15.2.2" );
    static final String GetHOTLANIface = new String("1.3.6.1.4.1.2021.254.15.1.2" );
    static final String SetHOT_DHCP = new String("1.3.6.1.4.1.2021.254.15.2.3" );
    static final String GetHOT_DHCP = new String("1.3.6.1.4.1.2021.254.15.1.3" );
    static final String SetHOT_Radius = new String("1.3.6.1.4.1.2021.254.15.2.4" );
	static final String GetHOT_Radius = new String("1.3.6.1.4.1.2021.254.15.1.4" );
	static final String SetHOT_Auth = new String("1.3.6.1.4.1.2021.254.15.2.5" );
	static final String GetHOT_Auth = new String("1.3.6.1.4.1.2021.254.15.1.5" );
	static final String SetHOT_WalGard = new String("1.3.6.1.4.1.2021.254.15.2.6" );
	static final String GetHOT_WalGard = new String("1.3.6.1.4.1.2021.254.15.1.6" );
	static final String SetHOT_AdvLinks = new String("1.3.6.1.4.1.2021.254.15.2.7" );
	static final String GetHOT_AdvLinks = new String("1.3.6.1.4.1.2021.254.15.1.7" );
	static final String SetHOT_Web = new String("1.3.6.1.4.1.2021.254.15.2.11" );
	static final String GetHOT_Web = new String("1.3.6.1.4.1.2021.254.15.1.11" );

    /**
     * SetHOT_Enable and SetHOT_Final have no matching Get entry.
     */
    static final String SetHOT_Enable = new String("1.3.6.1.4.1.2021.254.15.2.100" );
    static final String SetHOT_Final = new String("1.3.6.1.4.1.2021.254.15.2.255" );

	static final String GetHOT_UserCount = new String( "1.3.6.1.4.1.2021.254.15.1.10.255.255" );
	static final String GetHOT_Users = new String("1.3.6.1.4.1.2021.254.15.1.10" );

	/**
	 * These are numeric char codes, not digit characters: C_WIRELESS is the char with value 3, not
	 * '3'.
	 */
	static final char C_BASIC_NETWORKING = 1;
	static final char C_ADVANCED_NETWORKING = 2;
	static final char C_WIRELESS = 3;

	/**
	 * S_ codes reuse values across groups (S_IP_ADDRESS and S_W_CHANNEL are both 0, S_IP_SUBNET
	 * and S_W_OPMODE both 1), so a value alone does not say which setting it names.
	 */
	static final char S_IP_ADDRESS = 0;
	static final char S_IP_SUBNET = 1;
	static final char S_IP_GATEWAY = 2;
	static final char S_W_CHANNEL = 0;
	static final char S_W_OPMODE = 1;
	static final char S_W_SSID = 3;


}
