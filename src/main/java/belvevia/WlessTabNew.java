package belvevia;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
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

public class WlessTabNew extends JPanel {
    /**
     * The icon is looked up relative to the package of BelveVia_MainFrame, not this class, and
     * as a field initializer this runs before the constructor body, so any failure here is not
     * caught by the constructor's try block.
     */
    ImageIcon CM9 = new ImageIcon(BelveVia_MainFrame.class.getResource("CM9.png"));
    JCheckBox CAth_Comp = new JCheckBox("Compression");
    JCheckBox CAth_Burst = new JCheckBox("Bursting");
    JCheckBox CAth_FF = new JCheckBox("Fast Frames");
    JCheckBox CAth_XR = new JCheckBox("XR (e\u03a7tended Range)");
    JCheckBox CAth_AR = new JCheckBox("AR");
    JCheckBox CAth_dotH = new JCheckBox("DFS - TPC (802.11h)");
    JCheckBox CAth_PureG = new JCheckBox("Pure G");
    /**
     * Static fields such as this one are shared by all instances, so a value set through one panel
     * is seen by every other.
     */
    public static Object CC_Step = null;
    CheckBoxList CBL = new CheckBoxList();
    public static boolean UpdateCombo = false;
    public boolean BestChannel = false;
    /**
     * Starts at -1 and, being static, keeps whatever the last instance wrote to it.
     */
    static int localdevID = -1;
    /**
     * Null until an interface has been selected.
     */
    NetIface PrevSelIface = null;
    static boolean internalWless = false;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * interface is chosen.
     */
    public String CurrentWlessIface = new String();
    /**
     * The dialog references are null until each dialog is first created.
     */
    SiteSurveyDlg SSD;
    WMMDlg WMM;
    SiteSurveyAlign SSDAlign;
    AssocStationsDlg ASD;
    Frame LocalParent;
    /**
     * Static, so this one button is created once at class load and shared by every WlessTabNew; a
     * Swing component has a single parent, so adding it to a second panel removes it from the
     * first.
     */
    public static JButton jButtonRSSIUpdate = new JButton();
    CertProgDlg FWProg;
    public static boolean doubleEvent = false;
    public static long previousMess = 0L;
    static byte[] CertBuffer = null;
    static int CertBufferFrag = 0;
    static int CertType = 0;
    /**
     * Not final and not static, so each instance holds its own copy and can change it.
     */
    int FRAGMENT_SIZE = 20000;
    /**
     * Each Rectangle is (x, y, width, height) in pixels; SSID_Bounds covers x 118 to 350 and y 19
     * to 40.
     */
    Rectangle SSID_Bounds = new Rectangle(118, 19, 232, 21);
    /**
     * PrefBSSID_Bounds and InactivityBounds share the same origin (118, 43); only the width
     * differs, 110 against 63.
     */
    Rectangle PrefBSSID_Bounds = new Rectangle(118, 43, 110, 21);
    /**
     * Spans x 149 to 271 and y 119 to 187, so its bottom edge lines up with the bottom of the
     * survey button.
     */
    Rectangle PanelLink_Bounds = new Rectangle(149, 119, 122, 68);
    /**
     * ClState_Bounds starts at y 67 and BeaconBounds at y 68, both at x 118, so the two sit one
     * pixel apart vertically.
     */
    Rectangle ClState_Bounds = new Rectangle(118, 67, 110, 21);
    Rectangle InactivityBounds = new Rectangle(118, 43, 63, 21);
    Rectangle BeaconBounds = new Rectangle(118, 68, 63, 21);
    /**
     * The survey button spans y 162 to 187; the associate button above it spans y 132 to 157,
     * leaving a 5-pixel gap.
     */
    Rectangle SurveyButtBounds = new Rectangle(11, 162, 125, 25);
    Rectangle AssocButtBounds = new Rectangle(11, 132, 125, 25);
    int alignX = 14;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanelSelections = new JPanel();
    JLabel jLabelWless = new JLabel();
    JPanel jPanelMain = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelSelIface = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanelOpMode = new JPanel();
    JPanel jPanelRadio = new JPanel();
    JPanel jPanelSec = new JPanel();
    JLabel jLabelSelWlessIface = new JLabel();
    /**
     * Combo boxes and the list are declared with raw types, so their items come back as Object and
     * callers must cast them.
     */
    JComboBox jComboBoxSelIface = new JComboBox<>();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelWlOpModeTOP = new JPanel();
    JComboBox jComboBoxOpMode = new JComboBox<>();
    JLabel jLabelSelMode = new JLabel();
    /**
     * Border fields have no initializer and stay null until assigned, so using one before that
     * throws NullPointerException.
     */
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    JTabbedPane jTabbedPaneOpMode = new JTabbedPane();
    JPanel jPanelAP = new JPanel();
    JPanel jPanelAPCl = new JPanel();
    JPanel jPanelAdapter = new JPanel();
    JPanel jPanelRepeater = new JPanel();
    JPanel jPanelWDS = new JPanel();
    JLabel jLabelSSID = new JLabel();
    JLabel jLabelInactivity = new JLabel();
    JLabel jLabelBeacon = new JLabel();
    JTextField jTextFieldSSIDWDS = new JTextField();
    JTextField jTextFieldInactivityWDS = new JTextField();
    JTextField jTextFieldBeaconWDS = new JTextField();
    JCheckBox jCheckBoxInactWDS = new JCheckBox();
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
     * The WDS address fields have no initializer, unlike the WDS check boxes, and stay null until
     * they are created with their formatters.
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
    JComboBox jComboBoxTxRate = new JComboBox<>();
    JLabel jLabelRTS = new JLabel();
    JLabel jLabelTxRate = new JLabel();
    JLabel jLabelPhysical = new JLabel();
    JTextField jTextFieldRTS;
    JComboBox jComboBoxChannel = new JComboBox<>();
    TitledBorder titledBorder13;
    JComboBox jComboBoxPhysical = new JComboBox<>();
    /**
     * MaskFormatter's String constructor declares the checked ParseException, so these cannot be
     * built in a plain field initializer; they start as null and stay null until assigned.
     */
    MaskFormatter WEP64 = null;
    MaskFormatter WEP128 = null;
    MaskFormatter MAC_ADDRESS = null;
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabelEncrMode = new JLabel();
    JPanel jPanelWlOpModeTOP1 = new JPanel();
    JComboBox jComboBoxAuthMethod = new JComboBox<>();
    JTabbedPane jTabbedPane2 = new JTabbedPane();
    TitledBorder titledBorder14;
    TitledBorder titledBorder15;
    JPanel jPanelWEP = new JPanel();
    JPanel jPanelACL = new JPanel();
    JPanel jPanelWPA = new JPanel();
    JRadioButton jRadioButton4 = new JRadioButton();
    JLabel jLabelWepKey1 = new JLabel();
    JFormattedTextField jTextFieldWep2Masked;
    JRadioButton jRadioButton1 = new JRadioButton();
    JFormattedTextField jTextFieldWep3Masked;
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabelWepKey2 = new JLabel();
    JLabel jLabelWEPType = new JLabel();
    JRadioButton jRadioButton3 = new JRadioButton();
    JLabel jLabelWepKey3 = new JLabel();
    JFormattedTextField jTextFieldWep1Masked;
    JComboBox jComboBoxWEPType = new JComboBox<>();
    JFormattedTextField jTextFieldWep4Masked;
    JLabel jLabelWepKey4 = new JLabel();
    DefaultFormatterFactory WEP64factory;
    DefaultFormatterFactory WEP128factory;
    JCheckBox jCheckBoxACLEnable = new JCheckBox();
    JComboBox jComboBoxACL_Policy = new JComboBox<>();
    JFormattedTextField jTextFieldACLMAC1;
    JLabel jLabelACLPolicy = new JLabel();
    JPanel jPanelOutDoor = new JPanel();
    JPanel jPanelDebug = new JPanel();
    JTextField jTextFieldDist = new JTextField();
    JCheckBox jCheckBoxDiversity = new JCheckBox();
    JComboBox jComboBoxTxPower = new JComboBox<>();
    JLabel jLabelAntenna = new JLabel();
    JLabel jLabelDistL = new JLabel();
    JLabel jLabelTxpower = new JLabel();
    JComboBox jComboBox1 = new JComboBox<>();
    JLabel jLabelDiversity = new JLabel();
    JLabel jLabelDist = new JLabel();
    JPanel jPanelLinkRssi = new JPanel();
    JTextField jTextFieldClState = new JTextField();
    JLabel jLabelPrefBSSID = new JLabel();
    JLabel jLabelLinkQuality = new JLabel();
    JLabel jLabelRSSI = new JLabel();
    JLabel jLabelClientState = new JLabel();
    JProgressBar jProgressBarLink = new JProgressBar();
    JTextField jTextFieldPrefSSID = new JTextField();
    JProgressBar jProgressBarRSSI = new JProgressBar();
    JLabel jLabelPrefSSID = new JLabel();
    /**
     * Created without a formatter, so until one is installed it accepts any text.
     */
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
     * A ButtonGroup lets at most one of its member buttons be selected at a time; buttons not
     * added to it toggle on their own.
     */
    ButtonGroup WEPGroup = new ButtonGroup();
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
    JLabel jLabelKeyMgmtMode = new JLabel();
    JComboBox jComboBoxKeyMgmtMode = new JComboBox<>();
    JLabel jLabelSelCipher = new JLabel();
    JComboBox jComboBoxPairwiseChiper = new JComboBox<>();
    JLabel jLabelPassPhrase = new JLabel();
    JPasswordField jPasswordFieldPassPhrase = new JPasswordField();
    JLabel jLabelSelCipher1 = new JLabel();
    JLabel jLabelServerSecret = new JLabel();
    JTextField jTextFieldServerIP1 = new JTextField();
    JLabel jLabelPCKPasswd = new JLabel();
    JTextField jTextFieldServerIP3 = new JTextField();
    JLabel jLabelServerPort = new JLabel();
    JLabel jLabelServerIP = new JLabel();
    JTextField jTextFieldServerSecret = new JTextField();
    JTextField jTextFieldPCKPasswd = new JTextField();
    JTextField jTextFieldEAPIdentity = new JTextField();
    JTextField jTextFieldServerPort = new JTextField();
    JPanel jPanelWPA_CL = new JPanel();
    JTextField jTextFieldServerIP2 = new JTextField();
    JTextField jTextFieldServerIP4 = new JTextField();
    JLabel jLabelEAPIdent = new JLabel();
    TitledBorder titledBorder27;
    TitledBorder titledBorder28;
    JComboBox jComboBoxCountryCode = new JComboBox<>();
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder29;
    TitledBorder titledBorder30;
    JLabel jLaelWPAMode = new JLabel();
    JRadioButton jRadioButtonWPA1 = new JRadioButton();
    JRadioButton jRadioButtonWPA2 = new JRadioButton();
    JTextField jTextFieldGroupCipher = new JTextField();
    /**
     * Same rule as WEPGroup: only one button in this group can be selected at once.
     */
    ButtonGroup WPA_Type = new ButtonGroup();
    JPanel jPanelWPA_AP = new JPanel();
    TitledBorder titledBorder31;
    TitledBorder titledBorder32;
    JPanel jPanelWPA_PSK = new JPanel();
    TitledBorder titledBorder33;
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
    JList jListACL = new JList<>();
    JButton jButtonAddACL = new JButton();
    JButton jButtonRemoveACL = new JButton();
    JButton jButtonExtractACL = new JButton();
    JButton jButtonAppendACL = new JButton();
    JButton jButtonNAV = new JButton();
    JCheckBox jCheckBoxWMM = new JCheckBox();
    JLabel jLabelTxpower3 = new JLabel();
    JLabel jLabelAth = new JLabel();
    JPanel jPanelAthCaps = new JPanel();
    TitledBorder titledBorder35;
    TitledBorder titledBorder36;
    /**
     * The sliders start as null, while their textAndSlider holders below are created at once.
     */
    JSlider jSliderFrag;
    JSlider jSliderRTS;
    textAndSlider tasFrag = new textAndSlider(260, 2048);
    textAndSlider tasRTS = new textAndSlider(1, 2345);
    JButton jButtonWMMAdv = new JButton();
    JLabel jLabelTxpower4 = new JLabel();
    JCheckBox jCheckBoxPreamble = new JCheckBox();
    JPanel jPanelAtheCaps = new JPanel();
    TitledBorder titledBorder37;
    TitledBorder titledBorder38;
    BorderLayout borderLayout5 = new BorderLayout();
    JLabel jLabelInactivity2 = new JLabel();
    JTextField jTextFieldDTIMAP = new JTextField();
    JLabel jLabelPrefBSSID3 = new JLabel();
    JTextField jTextFieldDTIMRep = new JTextField();
    JLabel jLabelInactivity3 = new JLabel();
    JTextField jTextFieldDTIMWDS = new JTextField();
    JLabel jLabelPrefBSSID4 = new JLabel();
    JLabel jLabelPrefBSSID5 = new JLabel();
    JTextField jTextFieldBeaconRep = new JTextField();
    JTextField jTextFieldInactivityREP = new JTextField();
    JLabel jLabelAntennaPic = new JLabel();
    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldWidth = new JTextField();
    JLabel jLabel2 = new JLabel();
    BorderLayout borderLayout6 = new BorderLayout();
    JTabbedPane jTabbedPane3 = new JTabbedPane();
    JPanel jPanelAuthServer = new JPanel();
    JPanel jPanelAcctServer1 = new JPanel();
    JPanel jPanelAuthServer2 = new JPanel();
    JPanel jPanelAcctServer2 = new JPanel();
    JLabel jLabelServerSecret1 = new JLabel();
    JTextField jTextFieldServerIP1_Acct = new JTextField();
    JTextField jTextFieldServerIP3_Acct = new JTextField();
    JLabel jLabelServerPort1 = new JLabel();
    JLabel jLabelServerIP1 = new JLabel();
    JTextField jTextFieldServerSecretAcct = new JTextField();
    JTextField jTextFieldServerPort_Acct = new JTextField();
    JTextField jTextFieldServerIP2_Acct = new JTextField();
    JTextField jTextFieldServerIP4_Acct = new JTextField();
    JLabel jLabelServerSecret2 = new JLabel();
    JTextField jTextFieldServerIP1_Auth2 = new JTextField();
    JTextField jTextFieldServerIP3_Auth2 = new JTextField();
    JLabel jLabelServerPort2 = new JLabel();
    JLabel jLabelServerIP2 = new JLabel();
    JTextField jTextFieldServerSecret_Auth2 = new JTextField();
    JTextField jTextFieldServerPort_Auth2 = new JTextField();
    JTextField jTextFieldServerIP2_Auth2 = new JTextField();
    JTextField jTextFieldServerIP4_Auth2 = new JTextField();
    JLabel jLabelServerSecret3 = new JLabel();
    JTextField jTextFieldServerIP1_Acct2 = new JTextField();
    JTextField jTextFieldServerIP3_Acct2 = new JTextField();
    JLabel jLabelServerPort3 = new JLabel();
    JLabel jLabelServerIP3 = new JLabel();
    JTextField jTextFieldServerSecret_Acct2 = new JTextField();
    JTextField jTextFieldServerPort_Acct2 = new JTextField();
    JTextField jTextFieldServerIP2_Acct2 = new JTextField();
    JTextField jTextFieldServerIP4_Acct2 = new JTextField();
    JCheckBox jCheckBoxOverride = new JCheckBox();
    JComboBox jComboBoxTxPowerDBM = new JComboBox<>();
    JLabel jLabel3 = new JLabel();
    JCheckBox jCheckBoxPollingAP = new JCheckBox();
    JCheckBox jCheckBoxPollingClient = new JCheckBox();
    JCheckBox jCheckBoxPollingStation = new JCheckBox();
    JLabel jLabel4 = new JLabel();
    JTextField jTextFieldClientRate = new JTextField();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JTextField jTextFieldAdapterRate = new JTextField();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JTextField jTextFieldRepeaterRate = new JTextField();
    JPanel jPanelADHOC = new JPanel();
    TitledBorder titledBorder39;
    TitledBorder titledBorder40;
    JLabel jLabelSSID2 = new JLabel();
    JTextField jTextFieldBeaconADHOC = new JTextField();
    JLabel jLabelBeacon2 = new JLabel();
    JTextField jTextFieldSSIDADHOC = new JTextField();
    JButton jButtonSiteSurveyADHOC = new JButton();
    JLabel jLabelWEPType1 = new JLabel();
    JComboBox jComboWEPMode = new JComboBox<>();
    JButton jButtonResetCard = new JButton();
    JLabel jLabel10 = new JLabel();
    JComboBox jComboBoxAssocLimit = new JComboBox<>();
    JLabel jLabeldbmInspiair = new JLabel();

    public WlessTabNew() {
        // Any exception while building the panel is only printed, and the constructor still
        // returns normally, so the object can come back with only part of its components and
        // formatter fields set.
        try {
            // builds and lays out the panel's components
            _$2322();
        } catch (Exception e) {
            // Printing is the only handling; nothing is rethrown or reported to the caller.
            e.printStackTrace();
        }
    }
}
