/*
 * Lists the command identifiers exchanged with a device, most of them three bytes where the first
 * picks a group and the next two pick the command, plus dotted object-identifier strings. Every
 * field is static final and package-private, so only belvevia classes see them. final fixes the
 * reference, not the array, so all users share one mutable array per id and a write to an element
 * changes it everywhere. Some names hold identical bytes, so matching by content cannot tell those
 * apart.
 */
package belvevia;

public class ICP_IDs {
  	//Sprint-PCS statics
         static final byte[] SetSprintActivation     = {0x23,0x01,0x00};
         /**
          * The Sprint group shares first byte 0x23 and third byte 0x00; only the second byte, 0x01
          * to 0x05, selects the command.
          */
         static final byte[] SetSprintStatus         = {0x23,0x02,0x00};
         static final byte[] SetSprintATCommand      = {0x23,0x03,0x00};
         static final byte[] SetSprintRebootCommand  = {0x23,0x04,0x00};
         static final byte[] GetSprintInfo           = {0x23,0x05,0x00};

        /**
         * Get and set here differ only in the second byte, 0x01 against 0x02.
         */
        static final byte[] GetIfaces               = {0x01,0x01,0x00};
        static final byte[] SetIfaces               = {0x01,0x02,0x00};
        /**
         * The wireless pair differs in the first byte instead, 0x28 to get and 0x29 to set.
         */
        static final byte[] GetWless                = {0x28,0x00,0x00};
        static final byte[] SetWless                = {0x29,0x00,0x00};
        static final byte[] GetWan                  = {0x05,0x05,0x00};
        static final byte[] SetWan                  = {0x05,0x06,0x00};
        static final byte[] GetLeases               = {0x05,0x03,0x00};

        /**
         * In the 0x02 group each setter's second byte is one above its getter's, for example
         * GETTCRules 0x01 and SETTCRules 0x02.
         */
        static final byte[] SETTCRules              = {0x02,0x02,0x00};
        static final byte[] GETTCRules              = {0x02,0x01,0x00};
        static final byte[] SETQosClasses           = {0x02,0x04,0x00};
        static final byte[] GETQosClasses           = {0x02,0x03,0x00};
        static final byte[] SETQosPolicies          = {0x02,0x06,0x00};
        static final byte[] GETQosPolicies          = {0x02,0x05,0x00};
        static final byte[] SETQosQueues            = {0x02,0x08,0x00};
        static final byte[] GETQosQueues            = {0x02,0x07,0x00};
        static final byte[] GETQosStats             = {0x02,0x09,0x00};
        static final byte[] SETLSBW                 = {0x02,0x0B,0x00};
        static final byte[] GETLSBW                 = {0x02,0x0A,0x00};

        /**
         * GetRTTables and GetRoutes hold identical bytes, and SetRoutes differs from both only in
         * its third byte, 0x01, so all three bytes must be compared to keep them apart.
         */
        static final byte[] GetRTTables             = {0x03,0x01,0x00};
        static final byte[] DelRTTable              = {0x03,0x02,0x00};
        static final byte[] GetRoutes               = {0x03,0x01,0x00};
        static final byte[] SetRoutes               = {0x03,0x01,0x01};
        static final byte[] GetRules                = {0x03,0x05,0x00};
        static final byte[] SetRules                = {0x03,0x06,0x00};
        /**
         * These two surveys and several entries below are only two bytes, shorter than the
         * three-byte cmdID of ICP_Header, so reading a third byte from them throws
         * ArrayIndexOutOfBoundsException.
         */
        static final byte[] AthSiteSurvey           = {0x04,0x01};
        static final byte[] PrismSiteSurvey         = {0x04,0x02};
        static final byte[] AthAlignSurvey          = {0x04,0x03,0x00};
        static final byte[] PrismAlignSurvey        = {0x04,0x04,0x00};
        /**
         * Here the getter carries the higher second byte, 0x06, and the setter 0x05, the reverse
         * of the 0x02 group.
         */
        static final byte[] WiMAX_GET               = {0x04,0x06,0x00};
        static final byte[] WiMAX_SET               = {0x04,0x05,0x00};
        /**
         * WiMAX_GETSTATUS holds the same bytes as WlessPollDev further down.
         */
        static final byte[] WiMAX_GETSTATUS         = {0x04,0x07,0x00};

        /**
         * Mesh ids use 0x0D; the second byte is 0x01 for MESH_GET, MESH_SET and MESH_RESET, 0x02
         * for the stats pair and 0x03 for filters, while the third is 0x01 to get, 0x02 to set and
         * 0x00 to reset.
         */
        static final byte[] MESH_GET                = {0x0D,0x01,0x01};
        static final byte[] MESH_SET                = {0x0D,0x01,0x02};
        static final byte[] MESH_RESET              = {0x0D,0x01,0x00};
        static final byte[] MESH_STATS              = {0x0D,0x02,0x01};
        static final byte[] MESH__RESET_STATS       = {0x0D,0x02,0x00};

        // mesh filters
        static final byte[] MESH_FILTER_SET         = {0x0D,0x03,0x02};
        static final byte[] MESH_FILTER_GET         = {0x0D,0x03,0x01};


        // Finally we use constants to indetify which device does what
        static final byte[] AssocList               = {0x2a,0x00,0x00};
        static final byte[] SetAssocList            = {0x2a,0x01,0x00}; // add AP macs to this
        static final byte[] SurveyList              = {0x2b,0x00,0x00};
        static final byte[] SurveyAlign             = {0x2c,0x00,0x00};
        static final byte[] SurveyExitAlign         = {0x2c,0x01,0x00};
        static final byte[] ServerCert              = {0x2d,0x02,0x00};
        static final byte[] ClientCert              = {0x2e,0x02,0x00};
        static final byte[] BestChannel             = {0x2f,0x00,0x00};
        static final byte[] GetCountryCode          = {0x14,0x00,0x00};
        static final byte[] SetCountryCode          = {0x14,0x01,0x00};

	// yes there are dups
        static final byte[] WlessPollDev            = {0x04,0x07,0x00};
        /**
         * WlanPollDev through SetPrismAdv are two-byte ids under group 0x04.
         */
        static final byte[] WlanPollDev             = {0x04,0x08};
        static final byte[] AthPollDev              = {0x04,0x09};
        static final byte[] GetAthAdv               = {0x04,0x0A};
        static final byte[] SetAthAdv               = {0x04,0x0B};
        static final byte[] GetPrismAdv             = {0x04,0x0C};
        static final byte[] SetPrismAdv             = {0x04,0x0D};
        static final byte[] CardReset               = {0x04,0x14,0x00}; // reset wlan
        static final byte[] FW_Upgrade              = {0x08,0x00,0x00}; // updated FW
        /**
         * SaveConfig holds the same bytes as SAVE_CONFIG; GetConfig and RestoreConfig differ from
         * it only in the third byte.
         */
        static final byte[] SaveConfig              = {0x09,0x00,0x00};
        static final byte[] GetConfig               = {0x09,0x00,0x01};
        static final byte[] RestoreConfig           = {0x09,0x00,0x02};
        static final byte[] REBOOT                  = {0x0A,0x00,0x00};
        static final byte[] RESTORE                 = {0x0A,0x01,0x00};

         static final byte[] PollDev                 = {0x07,0x00,0x00};
//*******************
//  IP FILTERING
//*******************

        static final byte[] GetFirewall_Input       = {0x06,0x00,0x00};
        /**
         * Firewall ids use 0x06 with second byte 0x00 to get and 0x01 to set; the third byte picks
         * Input, Fwd, Out or FlowMarks as 0x00 to 0x03, and the NAT pairs below go on with 0x04
         * and 0x05.
         */
        static final byte[] GetFirewall_Fwd         = {0x06,0x00,0x01};
        static final byte[] GetFirewall_Out         = {0x06,0x00,0x02};
        static final byte[] GetFirewall_FlowMarks   = {0x06,0x00,0x03};
        static final byte[] SetFirewall_Input       = {0x06,0x01,0x00};
        static final byte[] SetFirewall_Fwd         = {0x06,0x01,0x01};
        static final byte[] SetFirewall_Out         = {0x06,0x01,0x02};
        static final byte[] SetFirewall_FlowMarks   = {0x06,0x01,0x03};

        // raw setters
        static final byte[] SetFirewall             = {0x06,0x01};

        /**
         * The flow-mark pair is two bytes long, second byte 0x02 to get and 0x03 to set.
         */
        static final byte[] GetFlowMark             = {0x06,0x02};
        static final byte[] SetFlowMark             = {0x06,0x03};

        // destination NAT
        static final byte[] GetDNAT                 = {0x06,0x00,0x04};
        static final byte[] SetDNAT                 = {0x06,0x01,0x04};

        // source NAT
        static final byte[] GetSNAT                 = {0x06,0x00,0x05};
        static final byte[] SetSNAT                 = {0x06,0x01,0x05};
        static final byte[] SetNAT                  = {0x06,0x05,0x00};

        static final byte[] SET_DHCP                = {0x05,0x02,0x00};
        static final byte[] GET_DHCP                = {0x05,0x01,0x00};
         static final byte[] SET_SNMP                = {0x07,0x04,0x00};
        static final byte[] GET_SNMP                = {0x05,0x01,0x00};
        static final byte[] GET_KEY                 = {0x07,0x02,0x00};
        static final byte[] SET_KEY                 = {0x07,0x03,0x00};
       static final byte[] GET_VPN                 = {0x16,0x00,0x00};
        static final byte[] SET_VPN                 = {0x16,0x01,0x00};
        static final byte[] SAVE_CONFIG             = {0x09,0x00,0x00};
        /**
         * Service ids use 0x0b: GET_SERV_ALL reads them together, while each setter has second
         * byte 0x01 and a third byte for one service.
         */
        static final byte[] GET_SERV_ALL            = {0x0b,0x00,0x00};
        static final byte[] SET_SERV_SSH            = {0x0b,0x01,0x00};
        static final byte[] SET_SERV_SNMP           = {0x0b,0x01,0x01};
        static final byte[] SET_SERV_HTTP           = {0x0b,0x01,0x02};
        static final byte[] SET_SERV_NTP            = {0x0b,0x01,0x03};
        static final byte[] SET_SERV_PASSWD         = {0x0b,0x01,0x04};

        static final byte[] SET_SERV_DATE           = {0x0b,0x01,0x06};
        static final byte[] SET_SERV_WD             = {0x0b,0x01,0x07};

        /**
         * In group 0x0c the second byte is no get/set flag: GetProps and SetWlessStats both use
         * 0x01, and GetSysTune and SetSysTune share 0x02, differing only in the third byte.
         */
        static final byte[] GetThroughput           = {0x0c,0x00,0x00};
        static final byte[] GetIfacesStats          = {0x0c,0x00,0x02};
        static final byte[] GetProps                = {0x0c,0x01,0x00};
        static final byte[] GetSysTune              = {0x0c,0x02,0x00};
        static final byte[] SetSysTune              = {0x0c,0x02,0x01};
        static final byte[] GetOpenConns            = {0x0c,0x00,0x03};
        // raw dumps
        static final byte[] GetARPs                 = {0x0c,0x00,0x01};
        static final byte[] GetWlessStats           = {0x0c,0x00,0x04};
        static final byte[] SetWlessStats           = {0x0c,0x01,0x04};
        static final byte[] SetSystemProps          = {0x0c,0x01,0x05};
        static final byte[] GetSystemProps          = {0x0c,0x00,0x05};
        static final byte[] GetUtil                 = {0x0c,0x00,0x06};
        /**
         * Hotspot ids use 0x0f, with second byte 0x01 to get and 0x02 to set and the third byte
         * choosing the area; both ids for one area, such as the LAN pair at 0x02, share that third
         * byte.
         */
        static final byte[] DeleteHotUsers          = {0x0f,0x02,0x0d};
        static final byte[] GetHotRadiusStats       = {0x0f,0x01,0x0c};


        static final byte[] SetHOTWANIface          = {0x0f,0x02,0x01};
        static final byte[] GetHOTWANrIface         = {0x0f,0x01,0x01};
        static final byte[] SetHOTLAN               = {0x0f,0x02,0x02};
        static final byte[] GetHOTLAN               = {0x0f,0x01,0x02};
        static final byte[] SetHOTDHCP              = {0x0f,0x02,0x03};
        static final byte[] GetHOTDHCP              = {0x0f,0x01,0x03};
        static final byte[] SetHOTRadius            = {0x0f,0x02,0x04};
        static final byte[] GetHOTRadius            = {0x0f,0x01,0x04};
        static final byte[] SetHOTAuth              = {0x0f,0x02,0x05};
        static final byte[] GetHOTAuth              = {0x0f,0x01,0x05};
        static final byte[] SetHOTWalled            = {0x0f,0x02,0x06};
        static final byte[] GetHOTWalled            = {0x0f,0x01,0x06};
        static final byte[] SetHOTAdvLinks          = {0x0f,0x02,0x07};
        static final byte[] GetHOTAdvLinks          = {0x0f,0x01,0x07};
        static final byte[] SetHOTWless             = {0x0f,0x02,0x08};
        static final byte[] SetHOTLogo              = {0x0f,0x02,0x0a};
        static final byte[] SetHOTWeb               = {0x0f,0x02,0x0b};
        static final byte[] GetHOTWeb               = {0x0f,0x01,0x0b};

        /**
         * The third byte here is written in decimal, 100, which is 0x64.
         */
        static final byte[] SetHOTEnable            = {0x0f,0x02,100};
        static final byte[] GetHOTEnable            = {0x0f,0x01,100};

        static final byte[] GetHOTUsers             = {0x0f,0x01,0x0a};

        /**
         * The literal -1 is stored as byte 0xFF; it equals 255 only after masking with & 0xFF,
         * while comparing the raw byte with 255 is false.
         */
        static final byte[] SetHotCommit            = {0x0f,0x02,-1};
        static final byte[] SetHTTPCert1            = {0x10,0x01,0x01};
        static final byte[] SetHTTPCert2            = {0x10,0x01,0x02};



// DYNAMIC ROUTING
        static final byte[] GetDynRoute             = {0x3C,0x00,0x00};
        static final byte[] SetDynRoute             = {0x3C,0x01,0x00};
        static final byte[] GetRIP_Table            = {0x3C,0x02,0x00};



// DECT
        static final byte[] GetDect                 = {0x1F,0x00,0x00};
        /**
         * DECT ids use 0x1F; every setter and upgrade shares second byte 0x01 and differs in the
         * third, 0x00 to 0x05.
         */
        static final byte[] SetDectGen              = {0x1F,0x01,0x00};
        static final byte[] SetDectPin              = {0x1F,0x01,0x01};
        static final byte[] SetDectReg              = {0x1F,0x01,0x02};
        static final byte[] UpgradeDectOver         = {0x1F,0x01,0x03};
        static final byte[] UpgradeDect             = {0x1F,0x01,0x04};
        static final byte[] UpgradeDectModule       = {0x1F,0x01,0x05};

        /**
         * new String makes an object separate from the literal, so these ids must be compared with
         * equals; == against a literal of the same text is false.
         */
        static final String SetOpMode               = new String("1.3.6.1.4.1.2021.254.4.2.4.0.0");
        static final String WlessTrapAssoc          = new String("1.3.6.1.4.1.1824.3.2");
        static final String WlessTrapOutOfRange     = new String("1.3.6.1.4.1.1824.3.3");
        static final String ReportPollDev           = new String("1.3.6.1.4.1.2021.254.7.1.0");
        /**
         * GUI_IP holds the same text as ReportPollDev, so equals cannot tell the two apart.
         */
        static final String GUI_IP                  = new String("1.3.6.1.4.1.2021.254.7.1.0");

        /**
         * Both SNMPv3 ids begin with the same text, 1.3.6.1.6.3.15.1.1.2, so a prefix test matches
         * both; compare whole strings.
         */
        static final String SNMPv3_Disc             = new String("1.3.6.1.6.3.15.1.1.2.0");
        static final String SNMPv3_PseudoDisc       = new String("1.3.6.1.6.3.15.1.1.2.2.2");
}
