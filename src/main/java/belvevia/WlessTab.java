package belvevia;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Swing panel holding the wireless settings widgets. Most fields are per-instance widgets, but the
 * static fields are shared by every instance.
 */
public class WlessTab extends JPanel {
    
    //State history variables 
    Object CC_Step = null;
    /**
     * Static, so one flag is seen by every tab, while BestChannel below is kept per instance.
     */
    public static boolean UpdateCombo = false;
    public boolean BestChannel = false;
    
    //Device index for wireless operations
    static int localdevID = -1; 
    
    //Previous selected interface
    NetIface PrevSelIface = null;
    
    //Indicates when ath0 or wlan0 is displayed
    static boolean internalWless = false;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * interface name is stored.
     */
    public String CurrentWlessIface = new String();
  
    //Site Survey
    SiteSurveyDlg SSD;
    //WMM Advanced dialog
    WMMDlg WMM;
    //Site Survey Align - BSSID
    SiteSurveyAlign SSDAlign;
    //AP Associated stations
    AssocStationsDlg ASD;
    Frame LocalParent;
    /**
     * Static, so every WlessTab shares this one button. A Swing component can have only one
     * parent, so adding it to a second panel removes it from the first.
     */
    public static JButton jButtonRSSIUpdate = new JButton();
    CertProgDlg FWProg;
    
    /**
     * Static, like the fragment counter and type below, so all tabs share a single buffer and one
     * transfer state at a time; two tabs cannot each hold their own.
     */
    static byte[] CertBuffer = null;
    static int CertBufferFrag = 0;
    static int CertType = 0;
    
    //duplicate events from WMI mess
    public static boolean doubleEvent = false;
    /**
     * Static, so duplicate-event detection spans every tab instance instead of each tab tracking
     * its own last message.
     */
    public static long previousMess = 0L;
    
    /**
     * An instance field, so each tab can change it without affecting the others. For example, a
     * 45,000-byte buffer cut into pieces of this size gives three pieces: 20,000, 20,000 and 5,000
     * bytes.
     */
    int FRAGMENT_SIZE = 20000;
   
    /**
     * Bounds are (x, y, width, height) in pixels. The SSID field spans x 118 to 350 and y 19 to
     * 40, and the next two rows start 24 pixels lower each, at y 43 and 67.
     */
    Rectangle SSID_Bounds = new Rectangle (118, 19, 232, 21);
    Rectangle PrefBSSID_Bounds = new Rectangle (118, 43, 110, 21);
    
    /**
     * Spans x 149 to 271 and y 119 to 187.
     */
    Rectangle PanelLink_Bounds = new Rectangle (149, 119, 122, 68);
    Rectangle ClState_Bounds = new Rectangle (118, 67, 110, 21);
    
    /**
     * Shares its origin (118, 43) with PrefBSSID_Bounds but is 63 wide instead of 110. The beacon
     * row below starts 25 pixels lower, at y 68.
     */
    Rectangle InactivityBounds = new Rectangle (118, 43, 63, 21);
    Rectangle BeaconBounds = new Rectangle (118, 68, 63, 21);
    
    
    /**
     * With a height of 25, the survey button at y 162 sits 30 pixels below the associated-stations
     * button at y 132, leaving a 5-pixel gap.
     */
    Rectangle SurveyButtBounds = new Rectangle (11, 162, 125, 25);
    Rectangle AssocButtBounds = new Rectangle (11, 132, 125, 25);
    int alignX = 14;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();               //wless panel encloses all widgets
    JPanel jPanelSelections = new JPanel();      //panel where the look of the op mode is changed
    JLabel jLabelWless = new JLabel();           //Wireless Interface text
    JPanel jPanelMain = new JPanel();           //Main cTab parent where the combo is
    BorderLayout borderLayout2 = new BorderLayout();     
    JPanel jPanelSelIface = new JPanel();       //This is the Selection panel where the combo is located
    JTabbedPane jTabbedPane1 = new JTabbedPane();       //All tabs from the op mode panel
    JPanel jPanelOpMode = new JPanel();               //Main op mode panel embbedded in cTab
    JPanel jPanelRadio = new JPanel();              //Radio Panel for AP and wBRIDGE 
    JPanel jPanelSec = new JPanel();       //Security panel
    JLabel jLabelSelWlessIface = new JLabel();       //Select Wireless Iface text field
    JComboBox jComboBoxSelIface = new JComboBox();       //Combo displaying the list of wireless iface
    BorderLayout borderLayout3 = new BorderLayout();    //Layout for jpanelResult
    JPanel jPanelWlOpModeTOP = new JPanel();        //Wireless operation mode panel that reside on top
    JComboBox jComboBoxOpMode = new JComboBox();        //Operation Mode for Wireless - USed for selction panel
    JLabel jLabelSelMode = new JLabel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    JTabbedPane jTabbedPaneOpMode = new JTabbedPane();
    JPanel jPanelAP = new JPanel();
    JPanel jPanelAPCl = new JPanel();
    JPanel jPanelAdapter = new JPanel();    
    JPanel jPanelRepeater = new JPanel();     //contains Repeater widgets
    JPanel jPanelWDS = new JPanel();      //contains WDS widgets
    JLabel jLabelSSID = new JLabel();        //SSID Label
    JLabel jLabelInactivity = new JLabel();     //Inactivity Label
    JLabel jLabelBeacon = new JLabel();
    JTextField jTextFieldSSIDWDS = new JTextField();     //SSID Textfield => has a text title with for example wifi0 or wifi1 
    JTextField jTextFieldInactivityWDS = new JTextField();   //Inactivity Textfield
    JTextField jTextFieldBeaconWDS = new JTextField();   //beacon frames default beacon
    JCheckBox jCheckBoxInactWDS = new JCheckBox();   //activity/inactivity checkbox
    JLabel jLabelSSID1 = new JLabel();
    JTextField jTextFieldBeacon = new JTextField();
    JLabel jLabelInactivity1 = new JLabel();
    JCheckBox jCheckBoxInact = new JCheckBox();
    JTextField jTextFieldInactivity = new JTextField();
    JLabel jLabelBeacon1 = new JLabel();
    JTextField jTextFieldSSID = new JTextField();
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    TitledBorder titledBorder7;
    TitledBorder titledBorder8;
    TitledBorder titledBorder9;
    JCheckBox jCheckBoxWDS2 = new JCheckBox();
    /**
     * This and the other formatted WDS fields stay null until assigned, unlike the checkboxes
     * beside them, so any use before assignment throws NullPointerException.
     */
    JFormattedTextField jTextFieldWDS7;
    JCheckBox jCheckBoxWDS4 = new JCheckBox();
    JCheckBox jCheckBoxWDS8 = new JCheckBox();
    JCheckBox jCheckBoxWDS3 = new JCheckBox();
    JCheckBox jCheckBoxWDS10 = new JCheckBox();
    JFormattedTextField jTextFieldWDS1;
    JCheckBox jCheckBoxWDS7 = new JCheckBox();
    JFormattedTextField jTextFieldWDS6;
    JFormattedTextField jTextFieldWDS9;
    JFormattedTextField jTextFieldWDS5;
    JFormattedTextField jTextFieldWDS2;
    JCheckBox jCheckBoxWDS6 = new JCheckBox();
    JFormattedTextField jTextFieldWDS4;
    JCheckBox jCheckBoxWDS1 = new JCheckBox();
    JCheckBox jCheckBoxWDS5 = new JCheckBox();
    JCheckBox jCheckBoxWDS9 = new JCheckBox();
    JFormattedTextField jTextFieldWDS3;    
    JFormattedTextField jTextFieldWDS8;
    JFormattedTextField jTextFieldWDS10;
    TitledBorder titledBorder10;
    TitledBorder titledBorder11;
    TitledBorder titledBorder12;
    JLabel jLabelChannel = new JLabel();
    JCheckBox jCheckBoxRTSEnable = new JCheckBox();
    JLabel jLabelFragmentation = new JLabel();
    JLabel jLabelMbps = new JLabel();
    JTextField jTextFieldFrag;
    JCheckBox jCheckBoxFragEnable = new JCheckBox();
    JComboBox jComboBoxTxRate = new JComboBox();
    JLabel jLabelRTS = new JLabel();
    JLabel jLabelTxRate = new JLabel();  //TX rate label
    JLabel jLabelPhysical = new JLabel();
    JTextField jTextFieldRTS;
    JComboBox jComboBoxChannel = new JComboBox();
    TitledBorder titledBorder13;
    JComboBox jComboBoxPhysical = new JComboBox();
    /**
     * These masks are left null because the MaskFormatter constructor that takes a mask throws the
     * checked ParseException, which a field initializer cannot catch.
     */
    MaskFormatter WEP64 = null;           //Maks for WEP 40 and 64 bit
    MaskFormatter WEP128 = null;          //Mask for WEP 104 and 128 bit
    MaskFormatter MAC_ADDRESS = null;     //Mask for MAC address used in ACL
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabelEncrMode = new JLabel();
    JPanel jPanelWlOpModeTOP1 = new JPanel();
    JComboBox jComboBoxAuthMethod = new JComboBox();
    JTabbedPane jTabbedPane2 = new JTabbedPane();
    TitledBorder titledBorder14;
    TitledBorder titledBorder15;
    JPanel jPanelWEP = new JPanel();
    JPanel jPanelACL = new JPanel();       //MAcs list
    JPanel jPanelWPA = new JPanel();
    JRadioButton jRadioButton4 = new JRadioButton();
    JLabel jLabelWepKey1 = new JLabel();
    JFormattedTextField jTextFieldWep2Masked;
    JRadioButton jRadioButton1 = new JRadioButton();
    JFormattedTextField jTextFieldWep3Masked;
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabelWepKey2 = new JLabel();       //label indicating if the WEP hex or ASCII
    JLabel jLabelWEPType = new JLabel();
    JRadioButton jRadioButton3 = new JRadioButton();
    JLabel jLabelWepKey3 = new JLabel();
    JFormattedTextField jTextFieldWep1Masked;
    JComboBox jComboBoxWEPType = new JComboBox();
    JFormattedTextField jTextFieldWep4Masked;
    JLabel jLabelWepKey4 = new JLabel();      //label indicating if the WEP hex or ASCII
    DefaultFormatterFactory WEP64factory;
    DefaultFormatterFactory WEP128factory;
    JCheckBox jCheckBoxACLEnable = new JCheckBox();
    JComboBox jComboBoxACL_Policy = new JComboBox();
    JFormattedTextField jTextFieldACLMAC1;
    JLabel jLabelACLPolicy = new JLabel();
    JPanel jPanelOutDoor = new JPanel();
    JPanel jPanelDebug = new JPanel();
    JTextField jTextFieldDist = new JTextField();   //Distance text field
    JCheckBox jCheckBoxDiversity = new JCheckBox();
    JComboBox jComboBoxTxPower = new JComboBox();   //Combo with various Tx Power in The Server
    JLabel jLabelAntenna = new JLabel();
    JLabel jLabelDistL = new JLabel();
    JLabel jLabelTxpower = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabelDiversity = new JLabel();
    JLabel jLabelDist = new JLabel();
    JPanel jPanelLinkRssi = new JPanel();    //contains all widgets displaying the RSSI an Link quality
    JTextField jTextFieldClState = new JTextField();
    JLabel jLabelPrefBSSID = new JLabel();
    JLabel jLabelLinkQuality = new JLabel();
    JLabel jLabelRSSI = new JLabel();
    JLabel jLabelClientState = new JLabel();
    JProgressBar jProgressBarLink = new JProgressBar();
    JTextField jTextFieldPrefSSID = new JTextField();
    JProgressBar jProgressBarRSSI = new JProgressBar();
    JLabel jLabelPrefSSID = new JLabel();
    JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
    JTextField jTextFieldAdpState = new JTextField();
    JLabel jLabelClientState1 = new JLabel();
    JLabel jLabelPrefSSID1 = new JLabel();
    JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
    JTextField jTextFieldPrefSSIDAdp = new JTextField();
    JProgressBar jProgressBarRSSIAdp = new JProgressBar();
    JLabel jLabelRSSI1 = new JLabel();
    JProgressBar jProgressBarLinkAdp = new JProgressBar();
    JLabel jLabelPrefBSSID1 = new JLabel();
    JLabel jLabelLinkQuality1 = new JLabel();
    JPanel jPanelLinkRssi1 = new JPanel();
    JProgressBar jProgressBarLinkRep = new JProgressBar();
    JLabel jLabelLinkQuality2 = new JLabel();
    JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
    JPanel jPanelLinkRssi2 = new JPanel();
    JTextField jTextFieldRepState = new JTextField();
    JLabel jLabelClientState2 = new JLabel();
    JTextField jTextFieldPrefSSIDRep = new JTextField();
    JLabel jLabelRSSI2 = new JLabel();
    JProgressBar jProgressBarRSSIRep = new JProgressBar();
    JLabel jLabelPrefSSID2 = new JLabel();
    JLabel jLabelPrefBSSID2 = new JLabel();
    JButton jButtonSubmitWless = new JButton();
    JButton jButtonSubmitRefresh = new JButton();
    
    /**
     * A ButtonGroup keeps at most one member selected. It does not change the enabled state, so
     * each button must be enabled or disabled on its own.
     */
    ButtonGroup WEPGroup = new ButtonGroup();  //use this in order to disable WEP keys
    
    JPanel jPanelNOEncr = new JPanel();
    JLabel jLabelNoEncr = new JLabel();
    JLabel jLabelNONEEncr = new JLabel();
    JLabel jLabelNoEn = new JLabel();
    JButton jButtonSiteSurvey = new JButton();
    JButton jButtonSiteSurveyAP = new JButton();
    JButton jButtonSiteSurveyWDS = new JButton();
    TitledBorder titledBorder16;
    TitledBorder titledBorder17;
    TitledBorder titledBorder18;
    TitledBorder titledBorder19;
    TitledBorder titledBorder20;
    TitledBorder titledBorder21;
    JButton jButtonSiteSurvey1 = new JButton();
    JButton jButtonSiteSurvey2 = new JButton();
    JPanel jPanelACLedMACs = new JPanel();
    TitledBorder titledBorder22;
    TitledBorder titledBorder23;
    JPanel jPanelRegWDS = new JPanel();
    TitledBorder titledBorder24;
    TitledBorder titledBorder25;
    JLabel jLabelREgWDS = new JLabel();
    TitledBorder titledBorder26;
    JButton jButtonAssocListAP = new JButton();
    JButton jButtonAssocListAP1 = new JButton();
    JButton jButtonAssocListAP2 = new JButton();
    JLabel jLabelDisabled = new JLabel();
    
    
    
    //WPA Widgets
    JLabel jLabelKeyMgmtMode = new JLabel();             //key Managemnet mode label
    JComboBox jComboBoxKeyMgmtMode = new JComboBox();    //Combo for Key Management Type
    JLabel jLabelSelCipher = new JLabel();            //Pairwise Cipher label Suite(s) 
    JComboBox jComboBoxPairwiseChiper = new JComboBox(); //Combo for Pairwise Chiper
    
    JLabel jLabelPassPhrase = new JLabel();             //Passphrase Label
    /**
     * Read the content with getPassword(), which returns a char array; getText() on a password
     * field is deprecated.
     */
    JPasswordField jPasswordFieldPassPhrase = new JPasswordField();   //Passphrase field, shows up in stars
    JLabel jLabelSelCipher1 = new JLabel();     //Secure Cipher Suite Label
    
    JLabel jLabelServerSecret = new JLabel();   //Server Secret
    JTextField jTextFieldServerIP1 = new JTextField();      //Server IP1
    JLabel jLabelPCKPasswd = new JLabel();      //PCK Password
    JTextField jTextFieldServerIP3 = new JTextField();      //Server IP3
    JLabel jLabelServerPort = new JLabel();     //Server port
    JLabel jLabelServerIP = new JLabel();       //Server IP 
    JTextField jTextFieldServerSecret = new JTextField();   //Server Secret
    JTextField jTextFieldPCKPasswd = new JTextField();      //PCK Password
    JTextField jTextFieldEAPIdentity = new JTextField();    //EAP Identity
    JTextField jTextFieldServerPort = new JTextField();     //Server Port
    JPanel jPanelWPA_CL = new JPanel();
    JTextField jTextFieldServerIP2 = new JTextField();    //IP2
    JTextField jTextFieldServerIP4 = new JTextField();    //IP 4
    JLabel jLabelEAPIdent = new JLabel();     //EAP Identity

    TitledBorder titledBorder27; //WPA square
    TitledBorder titledBorder28; //WPA square
    
    JComboBox jComboBoxCountryCode = new JComboBox();   //Contry Code
    JPanel jPanel2 = new JPanel();         //contains the next three labels

    TitledBorder titledBorder29;
    TitledBorder titledBorder30;
    
    JLabel jLaelWPAMode = new JLabel();               //WPA mode label
    JRadioButton jRadioButtonWPA1 = new JRadioButton();    //WPA Mode, WPA 1
    JRadioButton jRadioButtonWPA2 = new JRadioButton();    //WPA Mode, WPA 2
    
    JTextField jTextFieldGroupCipher = new JTextField();  //Group Cipher
    /**
     * Same rule as the WEP group: at most one WPA mode button can be selected at once.
     */
    ButtonGroup WPA_Type = new ButtonGroup(); //Use to disable WPA Mode Button

/// WPA Common widgets
    JPanel jPanelWPA_AP = new JPanel();
    TitledBorder titledBorder31;
    TitledBorder titledBorder32;
    JPanel jPanelWPA_PSK = new JPanel();
    TitledBorder titledBorder33;
//WPA 802.11X widgets
    TitledBorder titledBorder34;
    JButton jButtonSubmitCC = new JButton();
    JToggleButton jToggleButtonFreq = new JToggleButton();
    JCheckBox jCheckBoxStealth = new JCheckBox();
    JCheckBox jCheckHideESSID = new JCheckBox();
    JCheckBox jCheckBoxW2W = new JCheckBox();
    JCheckBox jCheckHideESSID1 = new JCheckBox();
    JCheckBox jCheckBoxW2W1 = new JCheckBox();
    JCheckBox jCheckBoxStealth1 = new JCheckBox();
    JCheckBox jCheckHideESSID2 = new JCheckBox();
    JCheckBox jCheckBoxW2W2 = new JCheckBox();
    JCheckBox jCheckBoxStealth2 = new JCheckBox();
    JButton jButtonUploadServerCert = new JButton();
    JButton jButtonUploadClientCert = new JButton();
    JLabel jLabelPCKPasswd1 = new JLabel();
    JLabel jLabelMAC_SPOOF = new JLabel();
    JFormattedTextField jFormattedTextFieldSpoof;
    JButton jButtonBestChannel = new JButton();
    JCheckBox jCheckBoxEnSPOOF = new JCheckBox();
    JScrollPane jScrollPaneACL = new JScrollPane();
    JList jListACL = new JList();
    JButton jButtonAddACL = new JButton();			//Add MACs to ACL
    JButton jButtonRemoveACL = new JButton();		//remove MACs from ACL
    JButton jButtonExtractACL = new JButton();			//Extract MACs from the DB
    JButton jButtonAppendACL = new JButton();			//Append MACs to the DB
    JButton jButtonNAV = new JButton();                 //NAV
    JCheckBox jCheckBoxFFEnable = new JCheckBox();        //FF

    JLabel jLabelTxpower1 = new JLabel() ;      //NAV
    JCheckBox jCheckBoxBurstEn = new JCheckBox();     //BURST 
    JLabel jLabelTxpower2 = new JLabel();       //FF 
    JCheckBox jCheckBoxWMM = new JCheckBox();
    JLabel jLabelTxpower3 = new JLabel();       //BURST
    JLabel jLabelAth = new JLabel();            //ATH_CAPs
    JPanel jPanelAthCaps = new JPanel ();       //Contains ath capabilities from server
    TitledBorder titledBorder35;                //ATHcaps border
    TitledBorder titledBorder36;            //FF and BURST
    JSlider jSliderFrag;                //Frag slider
    JSlider jSliderRTS;                 //RTS slider
    textAndSlider tasFrag = new textAndSlider (250,2048);    //frag slider hook
    textAndSlider tasRTS = new textAndSlider (0,2347);       //RTS slider hook
    JButton jButtonWMMAdv = new JButton();           //Button for Advanced WMM
    JLabel jLabelTxpower4 = new JLabel();            //WMM Advanced switch
    JCheckBox jCheckBoxPreamble = new JCheckBox();   //Preamble switch
    
    /**
     * Any Exception from initComponents is printed and swallowed, so construction still returns a
     * panel built only as far as the failure. Errors are not caught and still propagate.
     */
    public WlessTab() {
        try {
            initComponents();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

////////////////////////////////////////////////////////////////////////////////
}
