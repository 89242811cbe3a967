/*
 * Holds every user-visible text of the application as public static String fields, with English
 * values set by the field initializers when the class is first initialized. Other code reads these
 * fields by name. InitLang is the only method. When its argument is exactly GREECE, it overwrites
 * the eleven LiveDlg_ fields and the sixteen ConnSettsDlg_ fields with Greek text and leaves every
 * other field in English. All state is static and shared by every reader in the process, so no
 * instance is needed. Because the fields are not final, a read returns whatever value was last
 * assigned, so the language must be chosen through InitLang before the texts are read.
 */
package belvevia;

    //-this class wraps any text of the application.
    // - all variables are static
    
public class LANG_WRAPER {
    /**
     * Serves as the regular expression that InitLang matches its argument against. It holds only
     * letters, so as a pattern it accepts exactly the string GREECE, case included. The field is
     * not final. Assigning it another value changes which argument InitLang accepts, and a value
     * containing regex metacharacters, such as a dot or an asterisk, would then let more than one
     * spelling enter the Greek branch.
     */
    public static String GREECE="GREECE";
    /**
     * Switches the shared texts to the language named by LANG by assigning new values over the
     * English defaults. Calling this static method first triggers class initialization if that has
     * not happened yet, so the defaults are always in place before the overwrite and cannot
     * replace it afterwards. A null LANG throws NullPointerException from the matches call. Any
     * value other than GREECE leaves every field as it is. Nothing here restores English, so after
     * GREECE has been applied, a later call with another value keeps the Greek texts.
     */
    public static void InitLang(String LANG){
        // String.matches compiles GREECE as a pattern and requires it to cover the whole input. So
        // "GREECE" enters the branch, while "greece", "GREECE " with a trailing space and
        // "GREECE_GR" all skip it. For this letters-only pattern the outcome equals
        // LANG.equals(GREECE). The pattern is compiled again on every call.
        if(LANG.matches(GREECE)){
            // Each assignment replaces the reference held by a static field. Code that reads the
            // field afterwards gets the Greek text, while a String reference taken from the field
            // before this call still points to the English object. These literals contain
            // non-ASCII characters, so the compiler must read this source file in the encoding it
            // was saved in. Otherwise the Greek text is stored as garbled characters, with no
            // compile error.
            LiveDlg_Str1="Κωδικος:";
            LiveDlg_Str2="Επιπεδο 2 Τιμη:";
            LiveDlg_Str3="Επιπεδο 1 Τιμη:";
            LiveDlg_Str4="Προβολή Λογαριασμου";
            LiveDlg_Str5="Ονομα:";
            LiveDlg_Str6="Απόθεμα";
            LiveDlg_Str7="ID Λογισμικου";
            LiveDlg_Str8="Σχόλιο:";
            LiveDlg_Str9="Ξεκλείδωμα";
            LiveDlg_Str10="Επίπεδο:";
            LiveDlg_Str11="ΔΙΑΘΕΣΙΜΟ";
            // The ConnSettsDlg_ assignments cover every field of that group, Str1 through Str16.
            // Three of them, the ones holding "SSID:", "OK" and "SSH", receive the same text as
            // their English defaults. Worked out: sixteen fields are assigned, three keep
            // identical content, so thirteen ConnSettsDlg_ texts actually change in Greek mode.
            ConnSettsDlg_Str1="Ρυθμισεις Διασυνδεσης με κομβο";
            ConnSettsDlg_Str2="Υποβολη Αλλαγων";
            ConnSettsDlg_Str3="Δικτυο";
            ConnSettsDlg_Str4="Καναλι:";
            ConnSettsDlg_Str5="Λειτουργία:";
            ConnSettsDlg_Str6="SSID:";
            ConnSettsDlg_Str7="IP Διευθυνση:";
            ConnSettsDlg_Str8="Ψευδωνυμο:";
            ConnSettsDlg_Str9="Κάρτα:";
            ConnSettsDlg_Str10="Φυσικό μεσο:";
            ConnSettsDlg_Str11="Κρυπτογραφηση:";
            ConnSettsDlg_Str12="Εκδοση:";
            ConnSettsDlg_Str13="OK";
            ConnSettsDlg_Str14="SSH";
            ConnSettsDlg_Str15="Κωδικος";
            ConnSettsDlg_Str16="Ακυρωση";
        }
    }
         //
        //setting strings according to Language,
        //AP
        public static String AP_BasicSettings_Str1="Node Connectivity Settings";
        /**
         * The AP_BasicSettings_ texts repeat many ConnSettsDlg_ captions, mostly without trailing
         * colons, and add SNMP, community, trap and user name entries. InitLang never assigns any
         * AP_BasicSettings_ field. In Greek mode they stay English even where a ConnSettsDlg_
         * field with the same wording, such as "Node Connectivity Settings", has been translated.
         */
        public static String AP_BasicSettings_Str2="Submit Changes";
        public static String AP_BasicSettings_Str3="Network";
        public static String AP_BasicSettings_Str4="Channel";
        public static String AP_BasicSettings_Str5="OpMode";
        public static String AP_BasicSettings_Str6="SSID";
        public static String AP_BasicSettings_Str7="IP Address";
        public static String AP_BasicSettings_Str8="Interface";
        public static String AP_BasicSettings_Str9="Physical";
        public static String AP_BasicSettings_Str10="Encryption";
        public static String AP_BasicSettings_Str11="Version";
        public static String AP_BasicSettings_Str12="SNMP";
        public static String AP_BasicSettings_Str13="Community";
        public static String AP_BasicSettings_Str14="Trap Enable";
        public static String AP_BasicSettings_Str15="OK";
        public static String AP_BasicSettings_Str16="User Name";
        public static String AP_BasicSettings_Str17="Password";
        public static String AP_BasicSettings_Str18="SSH";
        public static String AP_BasicSettings_Str19="Cancel";
        /**
         * Fields are grouped by a prefix shared within each block, and the number after _Str
         * orders them only within that group. Nothing in this class uses that number as an index.
         * A new text can take the next unused number of its group without affecting any other
         * field.
         */
        public static String AP_TabbedPane_Str1="Insert Interface";
        public static String AP_TabbedPane_Str2="Remove Interface";
        public static String AP_TabbedPane_Str3="Default GW";
        public static String AP_TabbedPane_Str4="IP Forwarding";
        public static String AP_TabbedPane_Str5="DHCP";
        public static String AP_TabbedPane_Str6="Save Configuration";
        public static String AP_TabbedPane_Str7="IP Configuration";
        public static String AP_TabbedPane_Str8="DNS 1";
        public static String AP_TabbedPane_Str9="WDS APs Autodetection";
        public static String AP_TabbedPane_Str10="IP Address";
        public static String AP_TabbedPane_Str11="Subnet";
        public static String AP_TabbedPane_Str12="MAC ADDRESS";
        public static String AP_TabbedPane_Str13="Enable/Disable Selected Interface";
        public static String AP_TabbedPane_Str14="PTP IP Address";
        public static String AP_TabbedPane_Str15="Static";
        public static String AP_TabbedPane_Str16="Dynamic";
        public static String AP_TabbedPane_Str17="DHCP Server";
        public static String AP_TabbedPane_Str18="DHCP Relay";
        //AddBridgeDlg
        
        public static String AddBrDlg_Str1="Bridge Name:";
        /**
         * None of these fields is final, so none is a compile-time constant. The compiler does not
         * copy their values into the classes that read them, which is what lets InitLang's
         * reassignments reach other classes. For the same reason, these fields cannot serve as
         * case labels in a switch statement or as annotation element values.
         */
        public static String AddBrDlg_Str2="Submit";
        //AddIfaceToBridgeDlg
        public static String AddIfaceToBrDlg_Str1="Select Bridge:";
        /**
         * No value in this class contains a percent sign or a placeholder. A message that needs a
         * variable part, such as a bridge or node name, must have it concatenated, and
         * String.format with any of these as its format string returns the text unchanged.
         */
        public static String AddIfaceToBrDlg_Str2="Submit:";
        //AddRoutingRuleDlg
        public static String AddRTRuleDlg_Str1="Submit";
        /**
         * Str3 and Str4 hold the same text as AddRouteDlg_Str3 and AddRouteDlg_Str4, but each is
         * its own field holding its own reference. Editing or translating one leaves the other as
         * it was, so a wording change meant for every dialog must be made in each field.
         */
        public static String AddRTRuleDlg_Str2="Source Address:";
        public static String AddRTRuleDlg_Str3="Interface:";
        public static String AddRTRuleDlg_Str4="Subnet:";
        public static String AddRTRuleDlg_Str5="Dest Address:";
        public static String AddRTRuleDlg_Str6="Action:";
        public static String AddRTRuleDlg_Str7="Table:";
        //AddRoutingTable
        public static String AddRT_Table_Str1="Table Name:";
        /**
         * "Submit" is stored under many different prefixes. A translation added to InitLang
         * changes a Submit button only if it assigns that exact field. Assigning AddRT_Table_Str2,
         * for example, leaves AddRouteDlg_Str1 and DHCP_Tab_Str34 in English.
         */
        public static String AddRT_Table_Str2="Submit";
        //AddRouteDlg
        public static String AddRouteDlg_Str1="Submit";
        /**
         * The number after _Str says nothing about whether a text is a button or a caption. Here
         * the Submit button is Str1, while in the AddBrDlg_ and AddRT_Table_ groups it is Str2. A
         * field's role has to be read from its value, not its number.
         */
        public static String AddRouteDlg_Str2="Destination:";
        public static String AddRouteDlg_Str3="Interface:";
        public static String AddRouteDlg_Str4="Subnet:";
        public static String AddRouteDlg_Str5="Preferred Source:";
        public static String AddRouteDlg_Str6="Default Gateway:";
        public static String AddRouteDlg_Str7="Distance:";
        //AssocStationsDlg
        public static String AssocStationsDlg_Str1="Refresh";
        //BandwidthMgr
        public static String BandwidthMgr_Str1="Bandwidth Management";
        /**
         * "Insert Station" appears here and again as FireWallPanel_Str3, and "Refresh" is repeated
         * in more than ten groups. Each copy is independent, so a search for the displayed wording
         * finds several fields that all need the same change.
         */
        public static String BandwidthMgr_Str2="Insert Station";
        public static String BandwidthMgr_Str3="Refresh";
        //BrowseFWFile
        public static String BrowseFWFile_Str1="OK";
        //CertProgDlg
        public static String CertProgDlg_Str1="Cancel";
        public static String CertProgDlg_Str2="Remaining Time";
        //ConnProgDlg
        public static String ConnProgDlg_Str1="Connecting to node";
        //ConnSettsDlg
        public static String ConnSettsDlg_Str1="Node Connectivity Settings";
        /**
         * These are the English defaults that InitLang replaces in Greek mode. The static
         * initializer sets them once, when the class is initialized. After that, no code in this
         * class assigns them again, so switching from Greek back to English within one run has no
         * path here.
         */
        public static String ConnSettsDlg_Str2="Submit Changes";
        public static String ConnSettsDlg_Str3="Network";
        public static String ConnSettsDlg_Str4="Channel:";
        public static String ConnSettsDlg_Str5="OpMode:";
        public static String ConnSettsDlg_Str6="SSID:";
        public static String ConnSettsDlg_Str7="IP Address:";
        public static String ConnSettsDlg_Str8="Alias:";
        public static String ConnSettsDlg_Str9="Interface:";
        public static String ConnSettsDlg_Str10="Physical:";
        public static String ConnSettsDlg_Str11="Encryption:";
        public static String ConnSettsDlg_Str12="Version:";
        public static String ConnSettsDlg_Str13="OK";
        public static String ConnSettsDlg_Str14="SSH";
        public static String ConnSettsDlg_Str15="Password";
        public static String ConnSettsDlg_Str16="Cancel";
        //ConneLabelDlg_Str1
        public static String ConneLabelDlg_Str1="Submit";
        //DHCPLeasesDlg_Str1
        public static String DHCPLeasesDlg_Str1="Refresh";
        //DHCP_Tab
        public static String DHCP_Tab_Str1="Active";
        /**
         * The server captions run consecutively from Str6, so the caption for server n is the
         * field DHCP_Tab_Str(n+5): server 3 is DHCP_Tab_Str8. The DNS captions do not follow that
         * pattern. "DNS 1:" is Str28, "DNS 2:" is Str25 and "DNS 3:" is Str31, so the numbers
         * cannot be used to derive one another.
         */
        public static String DHCP_Tab_Str2="Server";
        public static String DHCP_Tab_Str3="Relay";
        public static String DHCP_Tab_Str4="Client";
        public static String DHCP_Tab_Str5="Refresh";
        public static String DHCP_Tab_Str6="Server 1:";
        public static String DHCP_Tab_Str7="Server 2:";
        public static String DHCP_Tab_Str8="Server 3:";
        public static String DHCP_Tab_Str9="Server 4:";
        public static String DHCP_Tab_Str10="Subnet Mask:";
        public static String DHCP_Tab_Str11="Leases Info";
        public static String DHCP_Tab_Str12="Keep DNS and Gateway";
        public static String DHCP_Tab_Str13="DHCP Configuration";
        public static String DHCP_Tab_Str14="Time Parameters:";
        public static String DHCP_Tab_Str15="Broadcast:";
        public static String DHCP_Tab_Str17="Decline:";
        public static String DHCP_Tab_Str18="Start IP:";
        public static String DHCP_Tab_Str19="Domain:";
        public static String DHCP_Tab_Str20="Lease:";
        public static String DHCP_Tab_Str21="End IP:";
        public static String DHCP_Tab_Str22="Routers:";
        public static String DHCP_Tab_Str23="WINS 1:";
        public static String DHCP_Tab_Str24="WINS Servers:";
        public static String DHCP_Tab_Str25="DNS 2:";
        public static String DHCP_Tab_Str26="Router 1:";
        public static String DHCP_Tab_Str27="WINS 2:";
        public static String DHCP_Tab_Str28="DNS 1:";
        public static String DHCP_Tab_Str29="DNS Servers:";
        public static String DHCP_Tab_Str30="Router 2:";
        public static String DHCP_Tab_Str31="DNS 3:";
        public static String DHCP_Tab_Str32="Min lease:";
        public static String DHCP_Tab_Str33="Max lease:";
        public static String DHCP_Tab_Str34="Submit";
        public static String DHCP_Tab_Str35="Conflict:";
        public static String DHCP_Tab_Str36="Offer:";
        //DiscoveryDlg
        public static String DiscoveryDlg_Str1="Network Subnet";
        /**
         * Str1 and Str5 hold the same text as separate fields. Str9 is a bare unit word with no
         * leading space, so any number joined to it by concatenation needs its own separator. For
         * example, "5" + DiscoveryDlg_Str9 gives "5secs", and "5 " + DiscoveryDlg_Str9 gives "5
         * secs".
         */
        public static String DiscoveryDlg_Str2="Discovery Results";
        public static String DiscoveryDlg_Str3="Enable Broadcast Discovery";
        public static String DiscoveryDlg_Str4="Timeout:";
        public static String DiscoveryDlg_Str5="Network Subnet";
        public static String DiscoveryDlg_Str6="Submit";
        public static String DiscoveryDlg_Str7="Start";
        public static String DiscoveryDlg_Str8="Cancel";
        public static String DiscoveryDlg_Str9="secs";
        //FireWallPanel
        public static String FireWallPanel_Str1="Firewall";
        public static String FireWallPanel_Str2="Select Station";
        public static String FireWallPanel_Str3="Insert Station";
        public static String FireWallPanel_Str4="Submit Rules";
        public static String FireWallPanel_Str5="Refresh";
        public static String FireWallPanel_Str7="Flowmarks";
        public static String FireWallPanel_Str8="Select Chain";
        //FireWallRuleDlg
        public static String FireWallRuleDlg_Str1="Action";
        /**
         * Str18 through Str21 name four connection states as short words with no colon, while the
         * captions around them end in one. Str8 and Str12 differ only by the trailing colon, so
         * they are different fields and different strings under equals.
         */
        public static String FireWallRuleDlg_Str2="Submit";
        public static String FireWallRuleDlg_Str3="Destination IP:";
        public static String FireWallRuleDlg_Str4="Not";
        public static String FireWallRuleDlg_Str5="Existed Flowmark:";
        public static String FireWallRuleDlg_Str6="New Flowmark:";
        public static String FireWallRuleDlg_Str7="Output Interface:";
        public static String FireWallRuleDlg_Str8="Comment:";
        public static String FireWallRuleDlg_Str9="Source IP:";
        public static String FireWallRuleDlg_Str10="Input Interface";
        public static String FireWallRuleDlg_Str11="Protocol";
        public static String FireWallRuleDlg_Str12="Comment";
        public static String FireWallRuleDlg_Str13="Source Port(s):";
        public static String FireWallRuleDlg_Str14="Destination Port(s):";
        public static String FireWallRuleDlg_Str15="Source MAC:";
        public static String FireWallRuleDlg_Str16="SYN flag:";
        public static String FireWallRuleDlg_Str17="Connection State:";
        public static String FireWallRuleDlg_Str18="New";
        public static String FireWallRuleDlg_Str19="Established";
        public static String FireWallRuleDlg_Str20="Invalid";
        public static String FireWallRuleDlg_Str21="Related";
        public static String FireWallRuleDlg_Str22="ICMP Type:";
        public static String FireWallRuleDlg_Str23="Limit:";
        public static String FireWallRuleDlg_Str24="Limit Rate in secs:";
        public static String FireWallRuleDlg_Str25="Limit Burst:";
        //GetKeyDlg
        public static String GetKeyDlg_Str1="Key level";
        public static String GetKeyDlg_Str2="Retrieved Key";
        public static String GetKeyDlg_Str3="Retrieve Key";
        //HOTWanPPTP_Str1
        public static String HOTWanPPTP_Str1="PPTP Client Configuration";
        /**
         * Java identifiers are case-sensitive, so the upper-case HOTWanPPTP_ prefix must be
         * written exactly that way. HotWanPPTP_Str1 would not compile, because only HOTWanPPTP_
         * fields are declared here, while the neighbouring groups use HotWan and HotWAN.
         */
        public static String HOTWanPPTP_Str2="ISP Name:";
        public static String HOTWanPPTP_Str3="Dial IP:";
        public static String HOTWanPPTP_Str4="User Name:";
        public static String HOTWanPPTP_Str5="Password:";
        public static String HOTWanPPTP_Str6="Protocol:";
        //HotWanPPoE
        public static String HotWanPPoE_Str1="PPPoE Client Configuration";
        /**
         * These captions cover the same fields as the HOTWanPPTP_ group but under other numbers.
         * "User Name:" is Str2 here and Str4 there, and "ISP Name:" is Str5 here and Str2 there. A
         * number from one group gives no hint about the other.
         */
        public static String HotWanPPoE_Str2="User Name:";
        public static String HotWanPPoE_Str3="Password:";
        public static String HotWanPPoE_Str4="Protocol:";
        public static String HotWanPPoE_Str5="ISP Name:";
        //HotWanStaticIP
        public static String HotWanStaticIP_Str1="Subnet:";
        public static String HotWanStaticIP_Str2="DNS:";
        public static String HotWanStaticIP_Str3="Gateway:";
        //HotAdv_Str1 (HotSpotAdvertismentPanel)
        public static String HotAdv_Str1="Advertisment URLs:";
        //HotAuth
        public static String HotAuth_Str1="UAM Authentication";
        /**
         * Str2 and Str6 both hold "Domain:" as separate fields. Str3 and Str8 are only captions.
         * Like every field in the class, they hold display text and never an entered value.
         */
        public static String HotAuth_Str2="Domain:";
        public static String HotAuth_Str3="Secret:";
        public static String HotAuth_Str4="Port:";
        public static String HotAuth_Str5="Enable:";
        public static String HotAuth_Str6="Domain:";
        public static String HotAuth_Str7="Suffix:";
        public static String HotAuth_Str8="Passwd:";
        public static String HotAuth_Str9="MAC Authentication";
        //HotDHCP
        public static String HotDHCP_Str1="Dynamic IPs:";
        public static String HotDHCP_Str2="DNS 2:";
        public static String HotDHCP_Str3="DNS 2:";
        public static String HotDHCP_Str4="Domain:";
        public static String HotDHCP_Str5="Lease:";
        public static String HotDHCP_Str6="secs";
        public static String HotDHCP_Str7="Static IPs:";
        //HotLAN_Str1 (HotSpotLANPanel)
        public static String HotLAN_Str1="Physical Interfaces";
        public static String HotLAN_Str2="HotSpot Interfaces";
        //HotNATPanel_Str1
        public static String HotNAT_Str1="NAT Enable";
        /**
         * Str3 through Str6 are four level names, running from no protection to HIGH, and each is
         * only text. No numeric level is stored with them in this class, so anything that maps a
         * level to one of these captions lives outside the class.
         */
        public static String HotNAT_Str2="Protection Level:";
        public static String HotNAT_Str3="No Protection";
        public static String HotNAT_Str4="LOW";
        public static String HotNAT_Str5="MEDIUM";
        public static String HotNAT_Str6="HIGH";
        //HotRadius
        public static String HotRadius_Str1="Radius Server (1)";
        /**
         * The second server's entries sit apart from the first server's. IP Address 1 is Str2 and
         * IP Address 2 is Str8, while Domain 1 and Domain 2 are Str9 and Str10. Adding a third
         * server means appending new numbers after Str10 rather than inserting between existing
         * ones, which would renumber fields that other code reads by name.
         */
        public static String HotRadius_Str2="IP Address 1:";
        public static String HotRadius_Str3="Authentication Method:";
        public static String HotRadius_Str4="Secret Key:";
        public static String HotRadius_Str5="NAS ID:";
        public static String HotRadius_Str6="Authentication Port:";
        public static String HotRadius_Str7="Accounting Port:";
        public static String HotRadius_Str8="IP Address 2:";
        public static String HotRadius_Str9="Domain 1:";
        public static String HotRadius_Str10="Domain 2:";
        //HotSpotTab
        public static String HotSpotTab_Str1="HotSpot Configuration";
        /**
         * Str2, Str3 and Str4 are the previous, next and submit button texts. Str6 and Str8 hold
         * the start and exit wording. All of them stay English in Greek mode, because InitLang
         * assigns only LiveDlg_ and ConnSettsDlg_ fields.
         */
        public static String HotSpotTab_Str2="Previous";
        public static String HotSpotTab_Str3="Next";
        public static String HotSpotTab_Str4="Submit";
        public static String HotSpotTab_Str5="Enable HotSpot";
        public static String HotSpotTab_Str6="Start Wizard";
        public static String HotSpotTab_Str7="Show Configuration";
        public static String HotSpotTab_Str8="Exit";
        public static String HotSpotTab_Str9="Show Users Info";
        public static String HotSpotTab_Str10="Refresh";
        public static String HotSpotTab_Str11="Status:";
        public static String HotSpotTab_Str12="Admin MAC:";
        public static String HotSpotTab_Str13="Radius Statistics";
        //HotUserDlg
        public static String HotUserDlg_Str1="Refresh";
        public static String HotUserDlg_Str2="Del Users";
        //HOTWAN
        public static String HotWAN_Str1="Select WAN Interface:";
        /**
         * Str3 through Str6 are four WAN type names as separate fields, with no colon, which sets
         * them apart from the Str1 and Str2 captions. Their order in this group is the only link
         * this class gives between them.
         */
        public static String HotWAN_Str2="WAN Type:";
        public static String HotWAN_Str3="Static IP";
        public static String HotWAN_Str4="DHCP Client";
        public static String HotWAN_Str5="PPTP Client";
        public static String HotWAN_Str6="PPPoE Client";
        
        //HotWAlled_Str1 HotSpotWalledPanel
        public static String HotWalled_Str1="Walled Garden URLs:";
        //HotWebSite
        public static String HotWebSite_Str1="Brand Name:";
        public static String HotWebSite_Str2="Extra Text:";
        public static String HotWebSite_Str3="Select Color";
        public static String HotWebSite_Str4="Select Image";
        //HotWless_Str1
        public static String HotWless_Str1="No encryption method set.";
        /**
         * Str1 is a complete sentence ending in a full stop, while the other fields of the group
         * are captions ending in a colon. Key n is stored in HotWless_Str(n+7): key 1 is Str8 and
         * key 4 is Str11.
         */
        public static String HotWless_Str2="HotSpot Wireless Interface:";
        public static String HotWless_Str3="Physical:";
        public static String HotWless_Str4="Wireless Channel:";
        public static String HotWless_Str5="ESSID:";
        public static String HotWless_Str6="Encryption:";
        public static String HotWless_Str7="WEP Type:";
        public static String HotWless_Str8="Key 1:";
        public static String HotWless_Str9="Key 2:";
        public static String HotWless_Str10="Key 3:";
        public static String HotWless_Str11="Key 4:";
        //INMS_Setts
        public static String INMS_Setts_Str1="OK";
        /**
         * Str4 is a bare unit word, like DiscoveryDlg_Str9. The wording of Str1 matches Title22
         * and BelveVia_MainFrame_Str12, but all three are separate fields.
         */
        public static String INMS_Setts_Str2="Polling Interval:";
        public static String INMS_Setts_Str3="Polling Port:";
        public static String INMS_Setts_Str4="msecs";
        //IfaceMatrixDlg_Str1
        public static String IfaceMatrixDlg_Str1="OK";
        //IfaceColorChooser_Str1
        public static String IfaceColorChooser_Str1="Submit";
        public static String IfaceColorChooser_Str2="Cancel";
        //LicProgDlg
        public static String LicProgDlg_Str1="Connecting to node";
        //LicenseMgrPanel
        public static String LicenseMgrPanel_Str1="License Manager";
        /**
         * Str4 ends in a run of spaces that are part of the value. Trimming them, or copying the
         * text without them into another field, changes the string's length and so the width of
         * whatever displays it.
         */
        public static String LicenseMgrPanel_Str2="Export License Request";
        public static String LicenseMgrPanel_Str3="Update";
        public static String LicenseMgrPanel_Str4="Load Unlock File               ";
        public static String LicenseMgrPanel_Str5="Get Info";
        public static String LicenseMgrPanel_Str6="Set Keys";
        //LiveDlg
        public static String LiveDlg_Str1="Password";
        /**
         * These English values are what readers see until InitLang runs with GREECE. After that,
         * all eleven LiveDlg_ fields hold Greek text for the rest of the run. Str11 keeps its
         * English form until then, and BelveVia_MainFrame_Str37, which holds the opposite word, is
         * never translated.
         */
        public static String LiveDlg_Str2="Level 2 Price:";
        public static String LiveDlg_Str3="Level 1 Price:";
        public static String LiveDlg_Str4="View Account Info";
        public static String LiveDlg_Str5="User Name";
        public static String LiveDlg_Str6="Account Balance:";
        public static String LiveDlg_Str7="License Status:";
        public static String LiveDlg_Str8="Comment:";
        public static String LiveDlg_Str9="Unlock";
        public static String LiveDlg_Str10="Level:";
        public static String LiveDlg_Str11="AVAILABLE:";
        //NATRuleDlg
        public static String NATRuleDlg_Str1="Source Port(s):";
        /**
         * Str8 and Str10 hold the same text as NAT_Tab_Str3 and NAT_Tab_Str2, and Str9 matches
         * NAT_Tab_Str6. These are independent fields, so changing the wording in one group does
         * not carry over to the other.
         */
        public static String NATRuleDlg_Str2="Output Interface:";
        public static String NATRuleDlg_Str3="Existed Flowmark:";
        public static String NATRuleDlg_Str4="Protocol:";
        public static String NATRuleDlg_Str5="Source MAC:";
        public static String NATRuleDlg_Str6="Comment:";
        public static String NATRuleDlg_Str7="Not";
        public static String NATRuleDlg_Str8="Translate Source IP To:";
        public static String NATRuleDlg_Str9="Masquerade";
        public static String NATRuleDlg_Str10="Translate Source Port To:";
        //NAT_Tab
        public static String NAT_Tab_Str1="NAT Kind:";
        /**
         * Str2 through Str7 are six NAT action texts: four translate captions ending in a colon,
         * followed by two single words without one. Str8 and Str9 are section headings for the
         * source and destination rule sets. Title28 and Title29 hold the matching dialog titles
         * under their own names.
         */
        public static String NAT_Tab_Str2="Translate Source Port To:";
        public static String NAT_Tab_Str3="Translate Source IP To:";
        public static String NAT_Tab_Str4="Translate Dest Port To:";
        public static String NAT_Tab_Str5="Translate Dest IP To:";
        public static String NAT_Tab_Str6="Masquerade";
        public static String NAT_Tab_Str7="Redirect";
        public static String NAT_Tab_Str8="Source NAT Rules";
        public static String NAT_Tab_Str9="Destination NAT Rules";
        //NatStatsPanel
        public static String NatStatsPanel_Str1="Refresh";
        /**
         * Str2 is a reset action text. Str1 duplicates the Refresh wording used elsewhere as a
         * field of its own.
         */
        public static String NatStatsPanel_Str2="Reset";
        //PPPoE
        public static String PPPoE_Str1="PPPoE Configuration";
        public static String PPPoE_Str2="DHCP Settings";
        //RadiusStatsDlg
        public static String RadiusStatsDlg_Str1="OK";
        /**
         * Str2 through Str16 are fifteen counter captions, each ending in a colon. Str1 and Str17
         * are the two button texts. A new counter caption added as Str18 would come after the
         * Refresh button's number, because numbering here follows declaration order, not role.
         */
        public static String RadiusStatsDlg_Str2="Time Outs:";
        public static String RadiusStatsDlg_Str3="Send Failures:";
        public static String RadiusStatsDlg_Str4="Access Reqs:";
        public static String RadiusStatsDlg_Str5="Access Accepts:";
        public static String RadiusStatsDlg_Str6="Access Rejects:";
        public static String RadiusStatsDlg_Str7="Disconnect Accepts:";
        public static String RadiusStatsDlg_Str8="Disconnect Reqs:";
        public static String RadiusStatsDlg_Str9="Status Accepts:";
        public static String RadiusStatsDlg_Str10="Status Reqs:";
        public static String RadiusStatsDlg_Str11="Status Rejects:";
        public static String RadiusStatsDlg_Str12="Account Reqs:";
        public static String RadiusStatsDlg_Str13="Account Resps:";
        public static String RadiusStatsDlg_Str14="Access Chall Rec:";
        public static String RadiusStatsDlg_Str15="Access Chall Sent:";
        public static String RadiusStatsDlg_Str16="Unknown Packets:";
        public static String RadiusStatsDlg_Str17="Refresh";
        //SSH_SNMP_Tab
        public static String SSH_SNMP_Tab_Str1="Services";
        /**
         * Four fields, Str7, Str9, Str11 and Str13, end in several spaces that are part of their
         * values. Str9 also carries a colon before its spaces, unlike the other three. Copying
         * these texts or comparing them with equals must keep the exact trailing characters.
         */
        public static String SSH_SNMP_Tab_Str2="SNMP Settings";
        public static String SSH_SNMP_Tab_Str3="SSH Settings";
        public static String SSH_SNMP_Tab_Str4="Encryption";
        public static String SSH_SNMP_Tab_Str5="Refresh";
        public static String SSH_SNMP_Tab_Str6="Community";
        public static String SSH_SNMP_Tab_Str7="SNMP Enable    ";
        public static String SSH_SNMP_Tab_Str8="Port:";
        public static String SSH_SNMP_Tab_Str9="HTTP Enable:    ";
        public static String SSH_SNMP_Tab_Str10="Submit";
        public static String SSH_SNMP_Tab_Str11="SSH Enable    ";
        public static String SSH_SNMP_Tab_Str12="Domain:";
        public static String SSH_SNMP_Tab_Str13="NTP Enable    ";
        public static String SSH_SNMP_Tab_Str14="Interval:";
        public static String SSH_SNMP_Tab_Str15="NTP Settings";
        /**
         * Str16 is one long sentence with no line break characters. Any wrapping is done by
         * whatever displays it, not by this value. A translation that needs a break would have to
         * include it in the string itself.
         */
        public static String SSH_SNMP_Tab_Str16="Changing security password will cause disconnection from node and authorization has to be reinitiated by setting the new password in connectivity settings";
        public static String SSH_SNMP_Tab_Str17="Security Settings";
        public static String SSH_SNMP_Tab_Str18="Old Password:";
        public static String SSH_SNMP_Tab_Str19="Upload SSL Certificate";
        public static String SSH_SNMP_Tab_Str20="Upload Key File";
        public static String SSH_SNMP_Tab_Str21="New Password:";
        public static String SSH_SNMP_Tab_Str22="Retype";
        public static String SSH_SNMP_Tab_Str23="Hostname:";
        public static String SSH_SNMP_Tab_Str24="Cancel";
        public static String SSH_SNMP_Tab_Str25="OK";
        //SetKeyDlg
        public static String SetKeyDlg_Str1="Unlock Key";
        /**
         * Str1 and Str2 are the key caption and the apply action. Neither ends in a colon, and
         * neither is assigned by InitLang.
         */
        public static String SetKeyDlg_Str2="Apply Key";
        //SiteSurveyAlign
        public static String SiteSurveyAlign_Str1="Quit";
        public static String SiteSurveyAlign_Str2="BSSID:";
        public static String SiteSurveyAlign_Str3="SSID:";
        public static String SiteSurveyAlign_Str4="Channel:";
        //SiteSurveyDlg
        public static String SiteSurveyDlg_Str1="Connect";
        /**
         * Str3 is the caption for continuous scanning. OptionInt_Str42 and Status162 refer to the
         * same mode in separate fields, so a change of wording for that mode touches at least
         * three fields.
         */
        public static String SiteSurveyDlg_Str2="Refresh";
        public static String SiteSurveyDlg_Str3="Continuous scan";
        public static String SiteSurveyDlg_Str4="Align";
        //StaionBWMgmtDlg
        public static String StationBWMgmtDlg_Str1="Cancel";
        /**
         * Str6 is a unit word with no leading space. Str8 and Str12 both hold "Destination IP:",
         * and Str9 and Str13 both hold "Destination Port:". Each pair is two independent fields
         * that can be changed separately.
         */
        public static String StationBWMgmtDlg_Str2="Bandwidth limit:";
        public static String StationBWMgmtDlg_Str3="Submit";
        public static String StationBWMgmtDlg_Str4="Shaped IP:";
        public static String StationBWMgmtDlg_Str5="Interface:";
        public static String StationBWMgmtDlg_Str6="bps";
        public static String StationBWMgmtDlg_Str7="Bandwidth Type:";
        public static String StationBWMgmtDlg_Str8="Destination IP:";
        public static String StationBWMgmtDlg_Str9="Destination Port:";
        public static String StationBWMgmtDlg_Str10="Enable";
        public static String StationBWMgmtDlg_Str11="Peer To Peer:";
        public static String StationBWMgmtDlg_Str12="Destination IP:";
        public static String StationBWMgmtDlg_Str13="Destination Port:";
        public static String StationBWMgmtDlg_Str14="Source IP:";
        public static String StationBWMgmtDlg_Str15="Source Port:";
        //StatusDlg
        public static String StatusDlg_Str1="FW Version:";
        /**
         * Str4 is a unit word like DiscoveryDlg_Str9. The version, uptime and key captions here
         * overlap with StatusPane_Str1 to StatusPane_Str3 in meaning but not in wording, for
         * example "UP Time:" against "Up Time (secs):". Both sets are independent fields.
         */
        public static String StatusDlg_Str2="UP Time:";
        public static String StatusDlg_Str3="Key Level:";
        public static String StatusDlg_Str4="secs";
        public static String StatusDlg_Str5="Host Name:";
        //StatusPane
        public static String StatusPane_Str1="Firmware Version:";
        /**
         * Str7 ends in a space with no colon, so a node name concatenated right after it is
         * separated by exactly that one space. For example, StatusPane_Str7 + "ap1" gives "Status
         * of node ap1". Title39 ends the same way.
         */
        public static String StatusPane_Str2="Key Level:";
        public static String StatusPane_Str3="Up Time (secs):";
        public static String StatusPane_Str4="INMS Connectivity:";
        public static String StatusPane_Str5="ANMS Connectivity:";
        public static String StatusPane_Str6="NMS Connectivity:";
        public static String StatusPane_Str7="Status of node ";
        //InfoStatsDlg
        public static String StatusInfo_Str1="CPU Info";
        /**
         * These fields carry the StatusInfo_ prefix, which is the name to search for when tracing
         * where they are read. Str1 and Str6 are section headings, Str9 is a button text, and the
         * rest are captions without colons.
         */
        public static String StatusInfo_Str2="Vendor";
        public static String StatusInfo_Str3="Model";
        public static String StatusInfo_Str4="Mem Free";
        public static String StatusInfo_Str5="Flash Free";
        public static String StatusInfo_Str6="Memory Info";
        public static String StatusInfo_Str7="Flash Size";
        public static String StatusInfo_Str8="Mem Total";
        public static String StatusInfo_Str9="Refresh";
        //WAN_Tab
        public static String WAN_Tab_Str1="Remote Domain:";
        /**
         * Str2 differs from DHCP_Tab_Str12 only in the capital A of "And". The two are separate
         * fields, and they are different strings under equals.
         */
        public static String WAN_Tab_Str2="Keep DNS And Gateway";
        public static String WAN_Tab_Str3="Authenticator:";
        public static String WAN_Tab_Str4="Current Status:";
        public static String WAN_Tab_Str5="WAN Configuration";
        public static String WAN_Tab_Str6="User Name:";
        public static String WAN_Tab_Str7="Submit";
        //WlessAbout_Str1
        public static String WlessAbout_Str1="Version 1.0.1, Powered by Examplecorp";
        //WlessOSManagerMainFrame
        public static String BelveVia_MainFrame_Str1="New Ikarus node inserted (IP:";
        /**
         * Str1 and Str2 end right after "(IP:" with no space and no closing parenthesis. Text
         * appended directly follows the colon, so Str2 + "ap1" gives "New node inserted (IP:ap1",
         * and any closing parenthesis has to come from the appended part.
         */
        public static String BelveVia_MainFrame_Str2="New node inserted (IP:";
        public static String BelveVia_MainFrame_Str3="Failed to insert new node";
        public static String BelveVia_MainFrame_Str4="File";
        public static String BelveVia_MainFrame_Str5="Exit";
        public static String BelveVia_MainFrame_Str6="Tools";
        public static String BelveVia_MainFrame_Str7="View Topology";
        public static String BelveVia_MainFrame_Str8="Add Ikarus node";
        public static String BelveVia_MainFrame_Str9="Add new node";
        public static String BelveVia_MainFrame_Str10="Save Profile";
        public static String BelveVia_MainFrame_Str11="Load Profile";
        public static String BelveVia_MainFrame_Str12="INMS Settings";
        public static String BelveVia_MainFrame_Str13="ANMS Settings";
        public static String BelveVia_MainFrame_Str14="NMS Settings";
        public static String BelveVia_MainFrame_Str15="Advanced";
        public static String BelveVia_MainFrame_Str16="Utilities";
        public static String BelveVia_MainFrame_Str17="Mrtg";
        public static String BelveVia_MainFrame_Str18="Services";
        public static String BelveVia_MainFrame_Str19="DHCP";
        public static String BelveVia_MainFrame_Str20="Firewall";
        public static String BelveVia_MainFrame_Str21="NAT";
        public static String BelveVia_MainFrame_Str22="Help";
        public static String BelveVia_MainFrame_Str23="Help Topics";
        public static String BelveVia_MainFrame_Str24="Home Page";
        public static String BelveVia_MainFrame_Str25="About";
        public static String BelveVia_MainFrame_Str26="View";
        public static String BelveVia_MainFrame_Str27="Store License Request File";
        public static String BelveVia_MainFrame_Str28="Insert License File";
        public static String BelveVia_MainFrame_Str29="License Manager";
        public static String BelveVia_MainFrame_Str30="Load Background Image";
        /**
         * Str31 and Str32 are the in-progress and finished forms of one startup message. Str34
         * matches Title43 and Status130 as separate fields. Str37 holds the opposite word to
         * LiveDlg_Str11, but only LiveDlg_Str11 is translated by InitLang.
         */
        public static String BelveVia_MainFrame_Str31="Ikarus OS Initializing";
        public static String BelveVia_MainFrame_Str32="Ikarus OS Initialized";
        public static String BelveVia_MainFrame_Str33="Right click on devices to open dialog settings";
        public static String BelveVia_MainFrame_Str34="Loading Profile";
        public static String BelveVia_MainFrame_Str35="Cancel";
        public static String BelveVia_MainFrame_Str36="OK";
        public static String BelveVia_MainFrame_Str37="UNAVAILABLE";
        //WlessOSManagerMainFrame_InsertNode
        public static String BelveVia_MainFrame_InsertNode_Str1="Password";
        /**
         * Str7 is the only caption in this group written in lower case. Str1 and Str2 hold the
         * same text as LiveDlg_Str1 and ConnSettsDlg_Str16 in English mode. Unlike those two, they
         * are not assigned by InitLang, so in Greek mode they stay English.
         */
        public static String BelveVia_MainFrame_InsertNode_Str2="Cancel";
        public static String BelveVia_MainFrame_InsertNode_Str3="Displayed Icon";
        public static String BelveVia_MainFrame_InsertNode_Str4="OK";
        public static String BelveVia_MainFrame_InsertNode_Str5="Add";
        public static String BelveVia_MainFrame_InsertNode_Str6="IP Address:";
        public static String BelveVia_MainFrame_InsertNode_Str7="alias";
        //WlessStatPanel
        public static String WlessStatsPanel_Str1="Refresh";
        //WlessTab
        public static String WlessTab_Str1="Set CC";
        /**
         * The WlessTab_ group is the largest in the class, Str1 through Str72. Numbers mix
         * buttons, captions, state names and messages, so a field's role has to be read from its
         * value. New texts should be appended after Str72, because renumbering would change names
         * that other code reads.
         */
        public static String WlessTab_Str2="Frequency";
        public static String WlessTab_Str3="Stealth Mode";
        public static String WlessTab_Str4="Hide ESSID";
        public static String WlessTab_Str5="Stop Wireless To Wireless Traffic";
        public static String WlessTab_Str6="Server";
        public static String WlessTab_Str7="Client";
        public static String WlessTab_Str8="Upload Certificates";
        public static String WlessTab_Str9="MAC Address";
        public static String WlessTab_Str10="Best Channel";
        public static String WlessTab_Str11="Enable Spoofing";
        public static String WlessTab_Str12="Add";
        public static String WlessTab_Str13="Remove";
        public static String WlessTab_Str14="Extract to File";
        public static String WlessTab_Str15="Append from File";
        public static String WlessTab_Str16="Wireless Configuration";
        public static String WlessTab_Str17="Selected Wireless Interface:";
        public static String WlessTab_Str18="Selected Operational Mode:";
        public static String WlessTab_Str19="SSID:";
        public static String WlessTab_Str20="Inactivity Limit:";
        public static String WlessTab_Str21="Beacon Period:";
        public static String WlessTab_Str22="Enable";
        public static String WlessTab_Str23="Channel";
        public static String WlessTab_Str24="Frag:";
        public static String WlessTab_Str25="RTS:";
        public static String WlessTab_Str26="TxRate:";
        public static String WlessTab_Str27="Physical:";
        public static String WlessTab_Str28="Selected Encryption Mode:";
        public static String WlessTab_Str29="WEP Key #1";
        public static String WlessTab_Str30="WEP Key #2";
        public static String WlessTab_Str31="WEP Key #3";
        public static String WlessTab_Str32="WEP Key #4";
        public static String WlessTab_Str33="WEP Type";
        public static String WlessTab_Str34="Policy:";
        public static String WlessTab_Str35="Enable";
        public static String WlessTab_Str36="Antenna:";
        public static String WlessTab_Str37="meters";
        public static String WlessTab_Str38="Tx Power:";
        public static String WlessTab_Str39="Diversity:";
        public static String WlessTab_Str40="Link Distance:";
        public static String WlessTab_Str41="Preferred BSSID:";
        /**
         * Str42 and Str47 both hold "Link Quality", and Str43 and Str46 both hold "Signal Level".
         * Each of the four is its own field, so a wording change made through one name leaves its
         * twin as it was.
         */
        public static String WlessTab_Str42="Link Quality";
        public static String WlessTab_Str43="Signal Level";
        public static String WlessTab_Str44="State:";
        public static String WlessTab_Str45="Preferred SSID:";
        public static String WlessTab_Str46="Signal Level";
        public static String WlessTab_Str47="Link Quality";
        public static String WlessTab_Str48="No Encryption is set";
        public static String WlessTab_Str49="No Encryption is selected";
        public static String WlessTab_Str50="Site Survey";
        public static String WlessTab_Str51="Registered WDS nodes:";
        public static String WlessTab_Str52="Association List";
        public static String WlessTab_Str53="Key Management Mode:";
        public static String WlessTab_Str54="Pairwise Cipher:";
        public static String WlessTab_Str55="Server Secret:";
        public static String WlessTab_Str56="Group Cipher:";
        public static String WlessTab_Str57="Private Certificate Key password:";
        public static String WlessTab_Str58="Server Port:";
        public static String WlessTab_Str59="Server IP:";
        public static String WlessTab_Str60="EAP Identity:";
        public static String WlessTab_Str61="WPA Mode:";
        /**
         * Str62 and Str63 are the two WPA mode names, and Str61 is their caption. The
         * parenthesised part of Str63 is part of the value, so equals against the shorter name
         * alone does not match.
         */
        public static String WlessTab_Str62="WPA";
        public static String WlessTab_Str63="RSN (WPA 2)";
        public static String WlessTab_Str64="Selected Interface is Disabled";
        /**
         * Str65 through Str70 are six state words in one run: five stages from initializing to
         * associated, then a catch-all unknown state. Reading them as consecutive numbers, a stage
         * index i from 0 to 5 maps to WlessTab_Str(65+i).
         */
        public static String WlessTab_Str65="Initializing";
        public static String WlessTab_Str66="Scanning";
        public static String WlessTab_Str67="Authenticating";
        public static String WlessTab_Str68="Associating";
        public static String WlessTab_Str69="Associated";
        public static String WlessTab_Str70="Unknown State";
        public static String WlessTab_Str71="OK";
        public static String WlessTab_Str72="Cancel";
        
        //all the titles (Dialog titles, Status inline or Error boxes)
        public static String Title1="Insert New Bridge";
        /**
         * Title numbers run across the whole application rather than per dialog, so Title1 and
         * Title2 belong to different dialogs. Title18, Title39, Title44 and Title45 end in a
         * space. Text appended to them is separated by that space, as in Title44 + "ap1" giving
         * "Transferring Conf file to ap1".
         */
        public static String Title2="Insert Interface To Bridge";
        public static String Title3="Insert New Rule";
        public static String Title4="Insert New Routing Table";
        public static String Title5="Insert New Route";
        public static String Title6="Associated Stations";
        public static String Title7="Set Uplink Rate";
        public static String Title8="Set Rate Limit";
        public static String Title9="Set Downlink Rate";
        public static String Title10="Set Rate Limit";
        public static String Title11="Select FW File";
        public static String Title12="Connection Status";
        public static String Title13="Insert New Connection Label";
        public static String Title14="DHCP Leases";
        public static String Title15="Auto Discovery";
        public static String Title16="Current Throughput";
        public static String Title17="Add Firewall Rule";
        public static String Title18="Firewall Rule Configuration for ";
        public static String Title19="Insert New Station";
        public static String Title20="Get Node Key";
        public static String Title21="Hot Spot Users";
        public static String Title22="INMS Settings";
        public static String Title23="ANMS Settings";
        public static String Title24="NMS Settings";
        public static String Title25="Insert New Station";
        public static String Title26="Connection Status";
        public static String Title27="Live Unlock Mechanism";
        public static String Title28="NAT Rule Configuration for source chain";
        public static String Title29="NAT Rule Configuration for destination chain";
        public static String Title30="Add NAT Rule";
        public static String Title31="Transferring Server Certificate file";
        public static String Title32="Certificate transfer failed";
        public static String Title33="Certificate file transfer failed";
        public static String Title34="Certificate transfer completed successfuly";
        public static String Title35="Transferring Server Certificate file";
        public static String Title36="Get Node Key";
        public static String Title37="Site Survey Align";
        public static String Title38="Site Survey";
        public static String Title39="Current Status of node ";
        public static String Title40="Status Information";
        public static String Title41="About";
        public static String Title42="Ikarus-OS Manager    Version:1.0.1";
        public static String Title43="Loading Profile";
        public static String Title44="Transferring Conf file to ";
        public static String Title45="Transferring Firmware file to ";
        public static String Title46="Configuration transfer failed";
        public static String Title47="Device is now performing Configuration Restore";
        public static String Title48="Firmware transfer failed";
        public static String Title49="Device is now performing firmware upgrade";
        public static String Title50="Insert Ikarus Node";
        public static String Title51="Insert New node";
        public static String Title52="Certificate transfer failed";
        public static String Title53="Certificate transfer file failed";
        public static String Title54="Certificate transfer completed successfuly";
        public static String Title55="Transferring Server Certificate file";
        public static String Title56="Transferring Client Certificate file";
        //status strings
        public static String Status1="IP Configuration set successfuly";
        /**
         * Status numbers, like Title numbers, form one sequence shared by every screen. Several
         * texts appear under more than one number, such as "Configuration save failed" in
         * Status22, Status127 and Status139. Each is a separate field, so changing the wording
         * means updating every number that holds it.
         */
        public static String Status2="Main IP Address has changed";
        public static String Status3="IP Configuration set failed";
        public static String Status4="Setting IP Configuration";
        public static String Status5="Static routes set successfuly";
        public static String Status6="Static route set failed";
        public static String Status7="Setting Static routes";
        public static String Status8="Routing rules set successfuly";
        public static String Status9="Routing rules set failed";
        public static String Status10="Setting routing rules";
        public static String Status11="Retrieving IP Settings";
        public static String Status12="IP Settings retrieval failed";
        public static String Status13="IP Settings retrieved successfuly";
        public static String Status14="Static Routing Retrieval failed";
        public static String Status15="Retrieving Static Routing routes";
        public static String Status16="Routing rules retrieval failed";
        public static String Status17="Retrieving Routing Roules";
        public static String Status18="SNMP Configuration set successfuly";
        public static String Status19="Setting SNMP Configuration";
        public static String Status20="SSH configuration set successfuly";
        public static String Status21="SSH configuration set failed";
        public static String Status22="Configuration save failed";
        public static String Status23="Bandwidth rules set successfuly";
        public static String Status24="Bandwidth rules set failed";
        public static String Status25="Setting Bandwidth rules";
        public static String Status26="Bandwidth retrieved successfuly";
        public static String Status27="Bandwidth rules retrieval failed";
        public static String Status28="Retrieving Bandwidth rules";
        public static String Status29="DHCP configuration set successfuly";
        public static String Status30="DHCP configuration set failed";
        public static String Status31="Setting DHCP configuration";
        public static String Status32="DHCP settings retrieval failed";
        public static String Status33="Retrieving DHCP configuration";
        public static String Status34="DHCP Leases retrieved successfuly";
        public static String Status35="DHCP Leases retrieval failed";
        public static String Status36="Retrieving DHCP Lease Info";
        public static String Status37="Setting Firewall Rules";
        public static String Status38="Output Chain configuration set failed";
        public static String Status39="Firewall rules set successfuly";
        public static String Status40="Firewall rules retrieved successfuly";
        public static String Status41="Firewall rules retrieval failed";
        public static String Status42="Retrieving Firewall rules";
        public static String Status43="WAN configuration set failed";
        public static String Status44="Setting Hot Spot Configuration";
        public static String Status45="LAN configuration set failed";
        public static String Status46="Wireless configuration set failed";
        public static String Status47="DHCP configuration set failed";
        public static String Status48="Radius configuration set failed";
        public static String Status49="Authentication configuration set failed";
        public static String Status50="Walled Garden configuration set failed";
        public static String Status51="Advertisment Links configuration set failed";
        public static String Status52="Web configuration set failed";
        public static String Status53="Firmware transfer failed";
        public static String Status54="Hot Spot configuration set failed";
        public static String Status55="Hot Spot configuration set successfuly";
        public static String Status56="Retrieving Hot Spot configuration";
        public static String Status57="Hot Spot configuration retrieval failed";
        public static String Status58="WAN configuration retrieval failed";
        public static String Status59="DHCP configuration retrieval failed";
        public static String Status60="DHCP Settings retrieved successfuly";
        public static String Status61="Retrieving DHCP configuration";
        public static String Status62="Radius configuration retrieval failed";
        public static String Status63="Authentication configuration retrieval failed";
        public static String Status64="Walled Garden configuration retrieval failed";
        public static String Status65="Retrieving wireless configuration";
        public static String Status66="Web logo configuration set failed";
        public static String Status67="Wireless configuration retrieval failed";
        public static String Status68="Advertisment Links configuration retrieval failed";
        public static String Status69="IP Settings retrieval failed";
        public static String Status70="Hot Spot configuration retrieved successfuly";
        public static String Status71="Web configuration retrieval failed";
        public static String Status72="Hot Spot set successfuly";
        public static String Status73="Setting HotSpot configuration";
        public static String Status74="Hot Spot users info retreived successfuly";
        public static String Status75="Hot Spot users info retreival failed";
        public static String Status76="Retrieving Hot Spot users info";
        public static String Status77="Users deleted successfuly";
        public static String Status78="Deletion of users failed";
        public static String Status79="Deleting selected users";
        public static String Status80="Radius Statistics retrieved successfuly";
        public static String Status81="Radius Statistics retrieval failed";
        public static String Status82="Retrieving Radius Statistics";
        public static String Status83="Transferring Logo file";
        public static String Status84="Setting NAT Rules";
        public static String Status85="NAT Rules set successfuly";
        public static String Status86="NAT Rules set failed";
        public static String Status87="NAT Rules retrieval failed";
        public static String Status88="Retrieving NAT Rules";
        public static String Status89="NAT Rules retrieved successfuly";
        public static String Status90="Interface Statistics retrieval failed";
        public static String Status91="Retrieving Interface Statistics";
        public static String Status92="ARP Entries retrieval failed";
        public static String Status93="Retrieving ARP Entries";
        public static String Status94="Open Connections retrieval failed";
        public static String Status95="Retrieving Open Connections";
        public static String Status96="SNMP Configuration set failed";
        public static String Status97="Setting SNMP Configuration";
        public static String Status98="HTTP Configuration set failed";
        public static String Status99="Setting HTTP Configuration";
        public static String Status100="SSH Configuration set failed";
        public static String Status101="Setting SSH Configuration";
        public static String Status102="NTP Configuration set failed";
        public static String Status103="Setting NTP Configuration";
        public static String Status105="Certificate transfer failed";
        public static String Status106="Transferring Certificate file";
        public static String Status107="Certificate transfer completed";
        public static String Status108="Certificate file transfer failed";
        public static String Status109="Password Configuration set failed";
        public static String Status110="Setting Password Configuration";
        public static String Status111="Connection establishment failed";
        public static String Status112="System Settings set successfuly";
        public static String Status113="System Settings set failed";
        /**
         * Status114 and Status117, like Status128, Status142 and Status143, end in a space and
         * hold no subject of their own. A concatenated node name follows after one space:
         * Status142 + "ap1" gives "Scheduling reboot of ap1".
         */
        public static String Status114="Saving system settings of ";
        public static String Status115="System Settings retrieved successfuly";
        public static String Status116="System Settings retrieval failed";
        public static String Status117="Retrieving System Settings of ";
        public static String Status118="System Properties retrieval failed";
        public static String Status119="Retrieving System Properties";
        public static String Status120="WAN configuration set successfuly";
        public static String Status121="WAN configuration set failed";
        public static String Status122="Setting WAN configuration";
        public static String Status123="WAN settings retrieved successfuly";
        public static String Status124="WAN settings retrieval failed";
        public static String Status125="Retrieving WAN configuration";
        public static String Status126="Configuration saved successfuly";
        public static String Status127="Configuration save failed";
        public static String Status128="Saving current configuration of ";
        public static String Status129="Profile loaded successfuly";
        public static String Status130="Loading Profile";
        public static String Status131="Configuration retrieval failed";
        public static String Status132="Retrieving configuration file";
        public static String Status133="Configuration retrieval completed";
        public static String Status134="Configuration transfer failed";
        public static String Status135="Transferring Configuration file";
        public static String Status136="Configuration transfer completed";
        public static String Status137="Firmware transfer failed";
        public static String Status138="Firmware transfer completed";
        public static String Status139="Configuration save failed";
        public static String Status140="Reboot scheduled successfuly";
        public static String Status141="Reboot scheduling failed";
        public static String Status142="Scheduling reboot of ";
        public static String Status143="Saving current configuration of ";
        /**
         * Status144 and Status145 are only openings that end in a space. Whatever follows, such as
         * a node name and an outcome word, must be appended after them, and the result has no
         * ending unless the appended text supplies one.
         */
        public static String Status144="Authorization to ";
        public static String Status145="Connection to ";
        public static String Status146="Retrieving Interface Statistics";
        public static String Status147="ARP Entries retrieval failed";
        public static String Status148="Retrieving ARP Entries";
        public static String Status149="Open Connections Retrieval failed";
        public static String Status150="Retrieving Open Connections";
        public static String Status151="Wireless Statistics reset failed";
        public static String Status152="Reseting wireless statistics";
        public static String Status153="Retrieving Wireless Configuration";
        public static String Status154="Wireless Configuration set failed";
        public static String Status155="Setting Wireless Configuration";
        public static String Status156="Association list retrieval failed";
        public static String Status157="Retrieving Association list";
        public static String Status158="Alignment disable failed";
        public static String Status159="Alignment Option set successfuly";
        public static String Status160="Alignment Option set failed";
        public static String Status161="Setting Alignment Option";
        public static String Status162="Continuous scanning";
        public static String Status163="Site Survey list retrieval failed";
        public static String Status164="Retrieving Site Survey list";
        public static String Status165="Country Code set failed";
        public static String Status166="Setting Country Code";
        public static String Status167="Certificate transfer failed";
        public static String Status168="Transfering Certificate file";
        public static String Status169="Certificate transfer completed";
        public static String Status170="Certificate file transfer failed";
        public static String Status171="Best Channel Retrieval failed";
        public static String Status172="Calculating Best Channel";
        public static String Status173="Country Code set failed";
        public static String Status174="Setting Country Code";
        
        
        //Table headers
        //AssocStationsDlg_HeaderTable;
        public static String AssocStationsDlgHEAD_Str1="MACADDRESS";
        /**
         * Table header groups use a HEAD_ infix and are numbered in declaration order. Nothing in
         * this class ties a header number to a column index, so the order in which any table uses
         * them is set wherever they are read.
         */
        public static String AssocStationsDlgHEAD_Str2="TYPE";
        public static String AssocStationsDlgHEAD_Str3="Signal Strength";
        //DHCPLeasesDlgHeaderTable;
        public static String DHCPLeasesDlgHEAD_Str1="MAC-Address";
        public static String DHCPLeasesDlgHEAD_Str2="IP-Address";
        public static String DHCPLeasesDlgHEAD_Str3="Expire Time";
        //DiscoveryDlg_Header
        public static String DiscoveryDlgHEAD_Str1="IP";
        public static String DiscoveryDlgHEAD_Str2="Host Name";
        public static String DiscoveryDlgHEAD_Str3="Include to topology";
        public static String DiscoveryDlgHEAD_Str4="Password";
        //FW_Rules_model;
        public static String FW_Rules_modelHEAD_Str1="Source IP";
        /**
         * FW_Rules_modelHEAD_ and NAT_Rules_modelHEAD_ share their first eight captions, Str1 to
         * Str8, word for word. After that they part ways. "Comment" is Str10 in the firewall group
         * and Str11 in the NAT group, because the NAT group puts "NAT IP" and "NAT PORT" at Str9
         * and Str10.
         */
        public static String FW_Rules_modelHEAD_Str2="Destination IP";
        public static String FW_Rules_modelHEAD_Str3="In Iface";
        public static String FW_Rules_modelHEAD_Str4="Out Iface";
        public static String FW_Rules_modelHEAD_Str5="Src Port";
        public static String FW_Rules_modelHEAD_Str6="Dst Port";
        public static String FW_Rules_modelHEAD_Str7="Protocol";
        public static String FW_Rules_modelHEAD_Str8="Flowmark";
        public static String FW_Rules_modelHEAD_Str9="ACTION";
        public static String FW_Rules_modelHEAD_Str10="Comment";
        //FlowTableModel_Header
        public static String FlowTableModelHEAD_Str1="Flowmark Name";
        /**
         * These captions match FW_Rules_modelHEAD_Str1 to Str7 in wording, but each is shifted up
         * by one number because Str1 here is the flowmark name. For example, "Protocol" is Str8
         * here and Str7 in the firewall group.
         */
        public static String FlowTableModelHEAD_Str2="Source IP";
        public static String FlowTableModelHEAD_Str3="Destination IP";
        public static String FlowTableModelHEAD_Str4="In Iface";
        public static String FlowTableModelHEAD_Str5="Out Iface";
        public static String FlowTableModelHEAD_Str6="Src Port";
        public static String FlowTableModelHEAD_Str7="Dst Port";
        public static String FlowTableModelHEAD_Str8="Protocol";
        public static String FlowTableModelHEAD_Str9="Comment";
        //HotUserDlg_HeaderTable
        public static String HotUserDlgHEAD_Str1="UserName";
        public static String HotUserDlgHEAD_Str2="MAC-Address";
        public static String HotUserDlgHEAD_Str3="IP-Address";
        public static String HotUserDlgHEAD_Str4="Authenticated";
        public static String HotUserDlgHEAD_Str5="Bytes in";
        public static String HotUserDlgHEAD_Str6="Bytes out";
        public static String HotUserDlgHEAD_Str7="Registered Time";
        public static String HotUserDlgHEAD_Str8="Active Time";
        public static String HotUserDlgHEAD_Str9="Remaining Time";
        public static String HotUserDlgHEAD_Str10="Idle Time";
        public static String HotUserDlgHEAD_Str11="BW Up";
        public static String HotUserDlgHEAD_Str12="BW Down";
        public static String HotUserDlgHEAD_Str13="Delete User";
        //IfaceMatrix_Header
        public static String IfaceMatrixDlgHEAD_Str1="Interface name";
        /**
         * Str2 is the short "IP" form, the same text as DiscoveryDlgHEAD_Str1. Str4 keeps the
         * all-capitals form also used by AP_TabbedPane_Str12.
         */
        public static String IfaceMatrixDlgHEAD_Str2="IP";
        public static String IfaceMatrixDlgHEAD_Str3="Subnet";
        public static String IfaceMatrixDlgHEAD_Str4="MAC ADDRESS";
        //LicenseTableModel_Header
        public static String LicenseTableModelHEAD_Str1="Retrieve Info";
        /**
         * Str1 and Str5 are action-like captions rather than data names. Str4 and Str6 name the
         * status and level of a license row. None of these fields is assigned by InitLang.
         */
        public static String LicenseTableModelHEAD_Str2="IP Address";
        public static String LicenseTableModelHEAD_Str3="Alias";
        public static String LicenseTableModelHEAD_Str4="Status";
        public static String LicenseTableModelHEAD_Str5="Include Info To File";
        public static String LicenseTableModelHEAD_Str6="Level";
        //NAT_Rules_model_Header;
        public static String NAT_Rules_modelHEAD_Str1="Source IP";
        public static String NAT_Rules_modelHEAD_Str2="Destination IP";
        public static String NAT_Rules_modelHEAD_Str3="In Iface";
        public static String NAT_Rules_modelHEAD_Str4="Out Iface";
        public static String NAT_Rules_modelHEAD_Str5="Src Port";
        public static String NAT_Rules_modelHEAD_Str6="Dst Port";
        public static String NAT_Rules_modelHEAD_Str7="Protocol";
        public static String NAT_Rules_modelHEAD_Str8="Flowmark";
        public static String NAT_Rules_modelHEAD_Str9="NAT IP";
        public static String NAT_Rules_modelHEAD_Str10="NAT PORT";
        public static String NAT_Rules_modelHEAD_Str11="Comment";
        //NetStats_Header;
        public static String NetStatsPanelHEAD_Str1="IP address";
        /**
         * Str1 to Str3 and Str4 to Str12 cover two different kinds of row data in one group,
         * numbered straight through. Adding a caption to the first set would need a number after
         * Str12 rather than a slot between Str3 and Str4.
         */
        public static String NetStatsPanelHEAD_Str2="MAC address";
        public static String NetStatsPanelHEAD_Str3="Interface";
        public static String NetStatsPanelHEAD_Str4="Protocol";
        public static String NetStatsPanelHEAD_Str5="Source IP";
        public static String NetStatsPanelHEAD_Str6="Dest IP";
        public static String NetStatsPanelHEAD_Str7="Source Port";
        public static String NetStatsPanelHEAD_Str8="Dest Port";
        public static String NetStatsPanelHEAD_Str9="State";
        public static String NetStatsPanelHEAD_Str10="Flags";
        public static String NetStatsPanelHEAD_Str11="Timeout";
        public static String NetStatsPanelHEAD_Str12="Open Time";
        //RT_PolicyRuleModel_Header
        public static String RT_PolicyRuleModelHEAD_Str1="Source IP";
        public static String RT_PolicyRuleModelHEAD_Str2="Source Subnet";
        public static String RT_PolicyRuleModelHEAD_Str3="Destination IP";
        public static String RT_PolicyRuleModelHEAD_Str4="Destination Subnet";
        public static String RT_PolicyRuleModelHEAD_Str5="Interface";
        public static String RT_PolicyRuleModelHEAD_Str6="Action";
        public static String RT_PolicyRuleModelHEAD_Str7="Table";
        //RoutingTableModel_Header
        public static String RoutingTableModelHEAD_Str1="Destination";
        public static String RoutingTableModelHEAD_Str2="Subnet";
        public static String RoutingTableModelHEAD_Str3="GateWay";
        public static String RoutingTableModelHEAD_Str4="Preferred Source";
        public static String RoutingTableModelHEAD_Str5="Distance";
        public static String RoutingTableModelHEAD_Str6="Interface";
        //SiteSurveyDlg_Header
        public static String SiteSurveyDlgHEAD_Str1="ESSID";
        /**
         * Str6 and Str7 carry their unit in parentheses as part of the caption text itself. Any
         * change to the unit has to edit the string.
         */
        public static String SiteSurveyDlgHEAD_Str2="BSSID";
        public static String SiteSurveyDlgHEAD_Str3="Channel";
        public static String SiteSurveyDlgHEAD_Str4="Encryption";
        public static String SiteSurveyDlgHEAD_Str5="Link Quality";
        public static String SiteSurveyDlgHEAD_Str6="Power (dBm)";
        public static String SiteSurveyDlgHEAD_Str7="Noise (dBm)";
        //TC_RulesTable_Header
        public static String TC_RulesTableHEAD_Str1="Interface";
        /**
         * Str8 joins two words with a slash inside one value, and Str9 is a short abbreviation.
         * Both are single header texts, not two separate columns.
         */
        public static String TC_RulesTableHEAD_Str2="Interface Rate";
        public static String TC_RulesTableHEAD_Str3="Destination IP";
        public static String TC_RulesTableHEAD_Str4="Dest Port";
        public static String TC_RulesTableHEAD_Str5="Source IP";
        public static String TC_RulesTableHEAD_Str6="Src Port";
        public static String TC_RulesTableHEAD_Str7="Station Rate";
        public static String TC_RulesTableHEAD_Str8="Uplink/DownLink";
        public static String TC_RulesTableHEAD_Str9="P2P";
        
        //information messgages
        public static String OptionInt_Str1="Inserted IP already exists";
        /**
         * Information messages use the OptionInt_ prefix with one shared numbering. Most are
         * complete sentences or short notices. Str1 to Str18 are mostly validation notices about
         * bad or missing input, and the later numbers also cover connection, license and wireless
         * notices.
         */
        public static String OptionInt_Str2="Select a valid table before inserting a route.";
        public static String OptionInt_Str3="Duplicated bridge name";
        public static String OptionInt_Str4="Set a valid bridge name starting with br";
        public static String OptionInt_Str5="No bridge selected";
        public static String OptionInt_Str6="Selected interface is not bridge";
        public static String OptionInt_Str7="Bridge can not be inserted to another bridge";
        public static String OptionInt_Str8="No route selected";
        public static String OptionInt_Str9="No rule selected";
        public static String OptionInt_Str10="Select a valid entry";
        public static String OptionInt_Str11="Invalid source IP";
        public static String OptionInt_Str12="Invalid subnet mask";
        public static String OptionInt_Str13="Invalid Destination IP";
        public static String OptionInt_Str14="Invalid Limit Value";
        public static String OptionInt_Str15="Invalid MAC";
        public static String OptionInt_Str16="Invalid source subnet";
        /**
         * The backslash-quote pairs are Java escapes, so the stored value contains two plain
         * double-quote characters around P2P and no backslashes. Removing the backslashes would
         * end the literal early and break compilation.
         */
        public static String OptionInt_Str17="Flowmark beginning with \"P2P\" is invalid";
        public static String OptionInt_Str18="No Flowmark selected";
        public static String OptionInt_Str19="Failed to parse info for ";
        public static String OptionInt_Str20="Other info is currently being retreived, Please retry";
        public static String OptionInt_Str21="Connection Closed. Reconnect?";
        public static String OptionInt_Str22="Please select the nodes, for which you want to export Software IDs";
        /**
         * The \n escape stores a newline at the end of the value. Node names appended after it
         * begin on a new line in any display that honors line breaks. Str24 is a separate question
         * that a caller can place after that list.
         */
        public static String OptionInt_Str23="No software ID is retreived for nodes:\n";
        public static String OptionInt_Str24="Continue anyway?";
        public static String OptionInt_Str25="Account info retrieval failed";
        public static String OptionInt_Str26="License key applied successfuly to node ";
        public static String OptionInt_Str27="No valid level selected";
        public static String OptionInt_Str28="Please fill your account information";
        public static String OptionInt_Str29="License Key retrieval failed";
        public static String OptionInt_Str30="Invalid NAT IP";
        public static String OptionInt_Str31="New password check failed";
        public static String OptionInt_Str32="Connection Timed out";
        public static String OptionInt_Str33="Connection Establishment Timed Out";
        public static String OptionInt_Str34="SSH Authentication settings are not set";
        public static String OptionInt_Str35="Invalid arguments";
        public static String OptionInt_Str36="Please check your settings";
        /**
         * Str37, like Str21 and Str24, ends in a question mark and asks for a yes or no answer.
         * The capitalised words are part of the stored text.
         */
        public static String OptionInt_Str37="Last SAVED (not CURRENT) configuration will be retrieved. Continue?";
        public static String OptionInt_Str38="Selected Physical is not supported by NIC";
        public static String OptionInt_Str39="Invalid Fragmentation value";
        public static String OptionInt_Str40="Select an AP to connect";
        public static String OptionInt_Str41="Select a valid BSSID";
        public static String OptionInt_Str42="Continuous refresh must be disabled";
        public static String OptionInt_Str43="BOTH is not allowed in CLIENT modes";
        /**
         * Str44, like Str19 and Str26, ends in a space and is meant to be followed by appended
         * text. For example, OptionInt_Str44 + "6" gives "Best Channel Retrieved is 6".
         */
        public static String OptionInt_Str44="Best Channel Retrieved is ";
        
}
