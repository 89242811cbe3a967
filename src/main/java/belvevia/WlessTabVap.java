/*
 * Builds and drives a Swing form that edits the wireless settings of one device, the entry at
 * BelveVia_MainFrame.DevVector[localdevID]. initVapComponents lays out the tabs, choosing items
 * and widgets from IkarusStaticConf flags and the low six bits of the device's VendorID. Reading
 * starts at GetCountryCodeInfo, whose reply leads to GetIfaces, then UpdateWlessCombo and
 * GetAdvWless. Changing the interface selection calls UpdateAdvWless, which copies a NetIface's
 * WlessAdv into the widgets; SaveWlessSetts copies the widgets back, and Submit serialises the
 * result with WlessFuncs and sends it. Each request replaces NetSettings.CommProt.updater with a
 * new SwingUpdater, so the most recent request's callback handles the next reply, and static
 * fields such as localdevID, CC_Step and the certificate buffer are shared by every instance.
 */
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
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;
import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Vector;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import javax.swing.JOptionPane;
import java.io.File;
import java.io.FileInputStream;
import javax.swing.JFileChooser;
import javax.swing.plaf.metal.MetalProgressBarUI;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This panel holds the wireless interface, operating mode, radio and security widgets. Fields
 * marked static are shared by all instances of it; the rest belong to each panel.
 *
 * Configuration panel for one wireless device, laid out as four side tabs: OpMode, Radio, Security
 * and a capabilities tab. Which modes, bands and controls appear depends on the static flags in
 * IkarusStaticConf and on the low six bits of the selected device's VendorID. Two instances can
 * therefore hold different sets of components.
 *
 * Panel holding the virtual access point and advanced wireless settings
 * of a wireless interface.
 *
 * Panel of wireless, VAP and security widgets. SaveWlessSetts writes their state into a NetIface.
 *
 * Swing panel for a device's wireless settings. Reads go out as ICP commands, and the replies are
 * handled in SwingUpdater callbacks that fill the form fields.
 *
 * Wireless tab for the selected device. It builds ICP commands for site survey, alignment and test
 * requests, and fills the link and RSSI bars from cached interface data.
 */
public class WlessTabVap extends JPanel
{
	/**
	 * The icon is looked up relative to BelveVia_MainFrame, so CM9.png must sit beside that
	 * class in the belvevia package. If it is absent, getResource returns null and ImageIcon
	 * throws while fields initialise. That happens before the constructor's try block, so
	 * construction fails instead of being caught.
	 */
	ImageIcon CM9 = new ImageIcon(BelveVia_MainFrame.class.getResource("CM9.png"));
    
    /**
     * These Atheros capability boxes are never added to a panel directly. UpdateAdvWless sets them
     * from AP_radio and hands them to CBL through a Vector, and SaveWlessSetts reads all seven
     * back. Under AIREZ only CAth_PureG is listed, but SaveWlessSetts still reads the hidden six,
     * so their stored values pass through unchanged.
     */
    JCheckBox CAth_Comp = new JCheckBox("Compression");
    JCheckBox CAth_Burst = new JCheckBox("Bursting");
    JCheckBox CAth_FF = new JCheckBox("Fast Frames");
    JCheckBox CAth_XR = new JCheckBox("XR (e\u03a7tended Range)");
    JCheckBox CAth_AR = new JCheckBox("AR");
    JCheckBox CAth_dotH = new JCheckBox("DFS - TPC (802.11h)");
    JCheckBox CAth_PureG = new JCheckBox("Pure G");
    
  
	/**
	 * Frequency step as text, such as "5", "10" or "20", kept as Object because
	 * JOptionPane.showInputDialog returns Object. transformRateCombo, ConfirmCC,
	 * GetCountryCodeInfo and jButtonSubmitCC cast it to String. Where it is parsed inside a try, a
	 * null or non-numeric value falls back to 20.
	 */
	public static Object CC_Step = null;
//Common for all panels on all the tabs of the interface - Processing vars:
    CheckBoxList CBL = new CheckBoxList();
    
    /**
     * UpdateWlessCombo clears this flag before restoring the old selection. That restore is
     * therefore handled normally and loads the selected interface through UpdateAdvWless.
     */
    public static boolean UpdateCombo = false; //Parameter for disabling checks on jComboBoxSelIface actionPerformed method
    /**
     * Set just before a BestChannel request goes out. The reply handler acts only while it is true
     * and clears it at once, so a given request's reply is handled once.
     */
    public boolean BestChannel = false;
    
/**
 * Index into BelveVia_MainFrame.DevVector for the channel and frequency lists when the physical
 * code is 1 or 4 to 8. It must point at the current device before saving with those codes. It is
 * static, so all instances share it.
 */
	/**
	 * Index into BelveVia_MainFrame.DevVector. While it is still -1, every lookup throws, and
	 * the exception is only logged.
	 */
	
 
  /**
   * Shared by all instances; it indexes BelveVia_MainFrame.DevVector, and -1 makes any lookup
   * throw until it is set.
   */
  /**
   * This is shared by all instances. It must hold a valid index into
   * BelveVia_MainFrame.DevVector before the handlers that read it run.
   */
    static int localdevID = -1;
    /**
     * Interface whose values the widgets show now. UpdateAdvWless saves the widgets into it before
     * it loads a different interface, then points it at the new one. While it is null,
     * SaveWlessSetts returns without writing.
     */
    NetIface PrevSelIface = null;
    static boolean internalWless = false;
    
    public String CurrentWlessIface = new String();
    /**
     * The dialogs and LocalParent stay null until SetWlessParents runs. The site survey,
     * association list, WMM and certificate handlers dereference them, so SetWlessParents must be
     * called before any of those buttons is used.
     */
    SiteSurveyDlg SSD;
    WMMDlg WMM;
    SiteSurveyAlign SSDAlign;
    AssocStationsDlg ASD;
    Frame LocalParent;

    /**
     * The button is static, so every instance shares one object. Each constructor adds one more
     * Wl_jButtonRSSIUpdate_actionAdapter to it, and a single click calls
     * jButtonRSSIUpdate_actionPerformed on every panel that was built.
     */
    public static JButton jButtonRSSIUpdate = new JButton();
    CertProgDlg FWProg;
    /**
     * Written by Wl_jButtonRSSIUpdate_actionAdapter. doubleEvent becomes true when an event's
     * getWhen() equals that of the event before it, and previousMess keeps that timestamp for the
     * next comparison.
     */
    public static boolean doubleEvent = false;
    public static long previousMess = 0;

    /**
     * State of a certificate upload, shared by all instances. CertBuffer holds the whole file,
     * CertBufferFrag is the index of the next fragment to send, and CertType is 1 for a client
     * certificate and 2 for a server certificate. Only one upload can be in progress at a time.
     */
    static byte[] CertBuffer = null;
    static int CertBufferFrag = 0;
    static int CertType = 0;
    /**
     * Bytes per certificate fragment. SendFileSegment slices CertBuffer at multiples of this
     * value, and the two sizeOfPayload bytes can hold it (20000 < 65536).
     */
    int FRAGMENT_SIZE = 20000;

    // Default component bounds
    Rectangle SSID_Bounds = new Rectangle(118,19,232,21);
    /**
     * Several components take the same Rectangle. setBounds reads its four values, so changing one
     * of these objects later does not move components that were already placed.
     */
    Rectangle PrefBSSID_Bounds = new Rectangle(118,43,110,21);
    Rectangle PanelLink_Bounds = new Rectangle(149,119,122,68);
    Rectangle ClState_Bounds = new Rectangle(118,67,110,21);

    Rectangle InactivityBounds = new Rectangle(118,43,63,21);
    Rectangle BeaconBounds = new Rectangle(118,68,63,21);

    Rectangle SurveyButtBounds = new Rectangle(11,162,125,25);
    Rectangle AssocButtBounds = new Rectangle(11,132,125,25);
    /**
     * x offset shared by a few labels, so they line up with the other rows at 14.
     */
    int alignX = 14;
//Common for all panels on all the tabs of the interface - GUI Vars:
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
  //Interface Selection ComboBox
    JComboBox jComboBoxSelIface = new JComboBox<>();
//The Operational Mode Tab Panel items:
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelWlOpModeTOP = new JPanel();
    /**
     * Item positions depend on the vendor, so handlers never read the index raw. OpModeGetIndex
     * turns it into the generic numbering 0 AP, 1 AP client, 2 Station, 3 Repeater, 4 WDS, 5
     * AD-HOC.
     */
    JComboBox jComboBoxOpMode = new JComboBox<>();
    JLabel jLabelSelMode = new JLabel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
  //Operation Mode TabbedPane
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
     * The formatted fields declared without an initialiser are created in initVapComponents with a
     * MaskFormatter. They are null until it runs, and stay null if building the mask fails.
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
//Physical Parameters section:
    TitledBorder titledBorder12;
    JLabel jLabelChannel = new JLabel();
    JCheckBox jCheckBoxRTSEnable = new JCheckBox();
    JLabel jLabelFragmentation = new JLabel();
    JLabel jLabelMbps = new JLabel();
    /**
     * Not created here. initVapComponents takes it from tasFrag.Text, and jTextFieldRTS from
     * tasRTS.Text, so each field is tied to its slider.
     */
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
     * Input masks built in initVapComponents. Each "HH" accepts two hex digits, so WEP64 holds 5
     * bytes, WEP128 holds 13 bytes and MAC_ADDRESS holds 6 bytes, with '_' marking positions not
     * yet typed.
     */
    MaskFormatter WEP64 = null;
    MaskFormatter WEP128 = null;
    MaskFormatter MAC_ADDRESS = null;
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabelEncrMode = new JLabel();
    JPanel jPanelWlOpModeTOP1 = new JPanel();
    JComboBox jComboBoxAuthMethod = new JComboBox<>();
    /**
     * Security sub-tabs, in order: 0 NONE, 1 WEP, 2 ACL, 3 WPA.
     * jComboBoxAuthMethod_actionPerformed and the op-mode handlers enable and disable them by
     * these indexes.
     */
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
   

    /**
     * Swapping one of these factories into the four WEP key fields is how
     * jComboBoxWEPType_actionPerformed switches between the 5-byte and 13-byte masks.
     */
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
    JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
  /* Adap stuff */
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
    /**
     * Filled by CountryCodes.PopulateCC_Combo in ResetAdvWless. The selected name goes through
     * CountryCodes.GetCountryCode before it is sent or compared with 1 and 840.
     */
    JComboBox jComboBoxCountryCode = new JComboBox<>();
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder29;
    TitledBorder titledBorder30;
    JLabel jLaelWPAMode = new JLabel();
    JRadioButton jRadioButtonWPA1 = new JRadioButton();
    JRadioButton jRadioButtonWPA2 = new JRadioButton();
    JTextField jTextFieldGroupCipher = new JTextField();
    ButtonGroup WPA_Type = new ButtonGroup();
    JPanel jPanelWPA_AP = new JPanel();
    TitledBorder titledBorder31;
    TitledBorder titledBorder32;
//    S U B M I T  C. C. //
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
     * These sliders are not created here. initVapComponents takes them from tasFrag.slid and
     * tasRTS.slid.
     */
    JSlider jSliderFrag;
	JSlider jSliderRTS;	

    /**
     * Each pair couples a text field and a slider, built with the two numbers given here.
     * UpdateAdvWless writes the text and then calls ForceSynch on the pair.
     */
    textAndSlider tasFrag = new textAndSlider(260,2048);

    textAndSlider tasRTS = new textAndSlider(1,2345);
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
    /**
     * Override power choices, filled with "10".."24" by configureTxPower (left empty when VENDOR
     * is 8). SaveWlessSetts stores the pick plus 90, so 14 is saved as 104.
     */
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
    /**
     * Index 0 ("-----") stands for the base interface, and 1 to 3 for its VAPs. Handlers test
     * whether the selected text starts with "VAP" to choose the three-argument GetIfByName lookup.
     */
    JComboBox jComboBoxVAP = new JComboBox<>();
    JLabel jLabelSSID3 = new JLabel();
    JCheckBox jCheckBoxVAPEnable = new JCheckBox();
    JLabel jLabelSSID4 = new JLabel();
    JLabel jLabelWEPType1 = new JLabel();
    JComboBox jComboWEPMode = new JComboBox<>();
    JFormattedTextField jFormattedTextFieldVAPMAC;
	
    /**
     * This builds the whole panel through initVapComponents.
     */
    public WlessTabVap()
    {
        try
        {
            // Every field initialiser has already run by this point. Only failures inside
            // initVapComponents are caught here; any earlier failure reaches the caller.
            initVapComponents();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

//Common for all panels on the tab - initialization of GUI elements:
  private void initVapComponents() throws Exception
  {
    // Builds every widget and layout. It reads NetSettings through AP_TabbedPane.localdevID, so
    // that index must point at a loaded NetDevice before the panel is constructed; otherwise the
    // exception reaches the constructor's catch and the panel stays partly built. Steps run in
    // order: widgets are created and configured before they are added to panels, and the masked
    // fields must exist before their bounds are set.
    jComboBoxVAP.addItem ("-----");
    jComboBoxVAP.addItem ("VAP 1");
    jComboBoxVAP.addItem ("VAP 2");
    jComboBoxVAP.addItem ("VAP 3");
    // WEP authentication modes. UpdateAdvWless selects by EncrSetts.WEP_Mode and SaveWlessSetts
    // stores the index, so OPEN is 0 and SHARED is 1.
    jComboWEPMode.addItem ("OPEN");
    jComboWEPMode.addItem ("SHARED");

    // These fields are swapped in before anything else uses them. The setEditable calls and the
    // listeners below then act on the textAndSlider components, not on null.
    jTextFieldFrag = tasFrag.Text;
    jTextFieldRTS = tasRTS.Text;
    jSliderFrag = tasFrag.slid;
    jSliderRTS = tasRTS.slid;

    // The user cannot type into these fields. UpdateAdvWless sets their text and then calls
    // ForceSynch on the pair.
    jTextFieldFrag.setEditable(false);
    jTextFieldRTS.setEditable(false);

    titledBorder37 = new TitledBorder("");
    titledBorder38 = new TitledBorder("");
    titledBorder39 = new TitledBorder("");
    titledBorder40 = new TitledBorder("");

    // An ItemListener is notified by programmatic setSelected calls as well as by clicks. When
    // UpdateAdvWless ticks or clears the box, the RTS field and slider are enabled to match.
    jCheckBoxRTSEnable.addItemListener(new ItemListener()
    {
         public void itemStateChanged(ItemEvent e)
         {
             if (jCheckBoxRTSEnable.isSelected())
             {
                 jTextFieldRTS.setEnabled(true);
                 jSliderRTS.setEnabled(true);
             }
             else
             {
                 jTextFieldRTS.setEnabled(false);
                 jSliderRTS.setEnabled(false);
             }
         }
    }
    );

    // Keeps exactly one of the two power combos enabled. Because this is an ItemListener,
    // UpdateAdvWless setting Override from a stored power above 90 also switches the combos. The
    // ActionListener added later does the same work, but only for clicks.
    jCheckBoxOverride.addItemListener(new ItemListener()
    {
         public void itemStateChanged(ItemEvent e)
         {
             if (jCheckBoxOverride.isSelected())
             {
                 jComboBoxTxPower.setEnabled(false);
                 jComboBoxTxPowerDBM.setEnabled(true);
             }
             else
             {
                 jComboBoxTxPowerDBM.setEnabled(false);
                 jComboBoxTxPower.setEnabled(true);
             }

         }
    }
    );

    // Same scheme as the RTS listener: the Frag field and slider follow the checkbox, including
    // when the box is changed in code.
    jCheckBoxFragEnable.addItemListener(new ItemListener()
    {
         public void itemStateChanged(ItemEvent e)
         {
             if (jCheckBoxFragEnable.isSelected())
             {
                 jTextFieldFrag.setEnabled(true);
                 jSliderFrag.setEnabled(true);
             }
             else
             {
                 jTextFieldFrag.setEnabled(false);
                 jSliderFrag.setEnabled(false);
             }
         }
    }
    );

    titledBorder35 = new TitledBorder("");
    titledBorder36 = new TitledBorder("Atheros Advanced Capabilities");

    jButtonSubmitCC.setOpaque(false);
    jButtonSubmitWless.setOpaque(false);
    jButtonSubmitRefresh.setOpaque(false);
    jComboBoxCountryCode.setOpaque(false);
//====================================Masked Fields:=======================================
    try
    {
      // The mask lengths match the key sizes SaveWlessSetts records. With WEP-64 it stores 5, the
      // five "HH" groups here; with WEP-128 it stores 13, the thirteen groups of the next mask.
      WEP64 = new MaskFormatter("HH-HH-HH-HH-HH");
      WEP64.setPlaceholderCharacter('_');

      WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
      WEP128.setPlaceholderCharacter('_');

      MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
      MAC_ADDRESS.setPlaceholderCharacter('_');

      // The spoof, VAP, WDS, ACL and preferred-BSSID fields all take the one MAC_ADDRESS
      // formatter. The four WEP key fields start with the 13-byte mask until a WEP type is chosen.
      jFormattedTextFieldSpoof = new JFormattedTextField(MAC_ADDRESS);
      jFormattedTextFieldVAPMAC = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS1 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS2 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS3 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS4 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS5 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS6 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS7 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS8 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS9 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS10 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldACLMAC1 =  new JFormattedTextField(MAC_ADDRESS);
      jTextFieldPrefBSSID = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldPrefBSSIDAdp = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldPrefBSSIDRep = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWep1Masked = new JFormattedTextField(WEP128);
      jTextFieldWep2Masked = new JFormattedTextField(WEP128);
      jTextFieldWep3Masked = new JFormattedTextField(WEP128);
      jTextFieldWep4Masked = new JFormattedTextField(WEP128);
      // Kept as factories so the WEP type handler can switch masks on fields that already exist,
      // without building new fields.
      WEP64factory = new DefaultFormatterFactory(WEP64);
      WEP128factory = new DefaultFormatterFactory(WEP128);
    }
    catch (ParseException ex)
    {
    }

    titledBorder31 = new TitledBorder("");
    titledBorder32 = new TitledBorder("");
    titledBorder33 = new TitledBorder("");
    titledBorder34 = new TitledBorder("");
    // The AP, PSK and client WPA panels use the same origin (261,12). The handlers remove one and
    // add another to jPanelWPA, so only one shows at a time. The AP panel uses a BorderLayout so
    // its server sub-tabs fill it.
    jPanelWPA_AP.setBorder(titledBorder32);
    jPanelWPA_AP.setBounds(new Rectangle(261, 12, 439, 135));
    jPanelWPA_AP.setLayout(borderLayout6);

    jPanelWPA_PSK.setBorder(titledBorder34);
    jPanelWPA_PSK.setBounds(new Rectangle(261, 12, 409, 89));
    jPanelWPA_PSK.setLayout(null);

        jButtonSubmitCC.setBounds(new Rectangle(504, 13, 97, 19));
        // Reads AP_TabbedPane.localdevID, not this class's localdevID. The low six bits of
        // VendorID choose the caption: a VendorID of 73 gives 73 & 0x3f = 9, so the button reads
        // "Set width". Any value other than 9 or 11 gives "Set CC".
        NetSettings NetSetts = ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings;
        if ((((NetSetts.VendorID & 0x3f)==9) || ((NetSetts.VendorID & 0x3f)==11)))
            jButtonSubmitCC.setText("Set width");
        else
            jButtonSubmitCC.setText("Set CC");
    // Both captions call jButtonSubmitCC_actionPerformed. The handler builds its payload from the
    // country combo whatever the button shows.
    jButtonSubmitCC.addActionListener(new WlessTabVap_jButtonSubmitCC_actionAdapter(this));

    jToggleButtonFreq.setText("Frequency");
    jToggleButtonFreq.setBounds(new Rectangle(389, 20, 103, 23));
    // Toggling calls transformChannelCombo again, passing its selected state, so the channel list
    // is rebuilt without changing the physical mode.
    jToggleButtonFreq.addActionListener(new WlessTabVap_jToggleButtonFreq_actionAdapter(this));

    // Its handler refuses "BOTH" while a client mode is selected.
    jComboBoxPairwiseChiper.addActionListener(new WlessTabVap_jComboBoxPairwiseChiper_actionAdapter(this));
    // The AP, Repeater and WDS tabs each have their own Stealth, Hide ESSID and W2W boxes; the
    // suffixes 1 and 2 mark the Repeater and WDS copies. SaveWlessSetts reads the set that belongs
    // to the selected mode.
    jCheckBoxStealth.setText("Stealth Mode");
    jCheckBoxStealth.setBounds(new Rectangle(286, 99, 108, 23));
    jCheckHideESSID.setBounds(new Rectangle(160, 121, 108, 23));
    jCheckHideESSID.setText("Hide ESSID");
    jCheckBoxW2W.setBounds(new Rectangle(160, 145, 264, 23));
    jCheckBoxW2W.setText("Stop Wireless to Wireless Traffic");
    jCheckHideESSID1.setText("Hide ESSID");
    jCheckHideESSID1.setBounds(new Rectangle(286, 124, 108, 23));
    jCheckBoxW2W1.setText("Stop Wireless to Wireless Traffic");
    jCheckBoxW2W1.setBounds(new Rectangle(278, 156, 264, 23));
    jCheckBoxStealth1.setBounds(new Rectangle(286, 99, 108, 23));
    jCheckBoxStealth1.setText("Stealth Mode");
    jCheckHideESSID2.setText("Hide ESSID");
    jCheckHideESSID2.setBounds(new Rectangle(143, 134, 108, 23));
    jCheckBoxW2W2.setText("Stop Wireless to Wireless Traffic");
    jCheckBoxW2W2.setBounds(new Rectangle(143, 158, 221, 23));
    jCheckBoxStealth2.setBounds(new Rectangle(143, 103, 108, 23));
    jCheckBoxStealth2.setText("Stealth Mode");
  jButtonUploadServerCert.setBounds(new Rectangle(205, 57, 73, 25));
  jButtonUploadServerCert.setText("Server");
    // Both upload buttons read a file chosen by the user and start the fragmented transfer through
    // CheckFileSize. The two differ only in CertType.
    jButtonUploadServerCert.addActionListener(new
        WlessTabVap_jButtonUploadServerCert_actionAdapter(this));
    jButtonUploadClientCert.setText("Client");
    jButtonUploadClientCert.addActionListener(new
        WlessTabVap_jButtonUploadClientCert_actionAdapter(this));
    jButtonUploadClientCert.setBounds(new Rectangle(293, 58, 73, 25));
    jLabelPCKPasswd1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPCKPasswd1.setText("Upload Certificates:");
    jLabelPCKPasswd1.setBounds(new Rectangle(11, 63, 195, 15));
    jLabelMAC_SPOOF.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelMAC_SPOOF.setText("MAC Address:");
    jLabelMAC_SPOOF.setBounds(new Rectangle(14, 134, 88, 15));
    jFormattedTextFieldSpoof.setText("");
    jFormattedTextFieldSpoof.setBounds(new Rectangle(115, 126, 119, 20));
    jButtonBestChannel.setBounds(new Rectangle(11, 160, 125, 25));
    jButtonBestChannel.setText("Best Channel");
    // Sends a BestChannel request for the selected interface and offers to apply the frequency in
    // the reply.
    jButtonBestChannel.addActionListener(new
        WlessTabVap_jButtonBestChannel_actionAdapter(this));
    jCheckBoxEnSPOOF.setText("Enable Spoofing");
    jCheckBoxEnSPOOF.setBounds(new Rectangle(257, 123, 126, 23));
    jScrollPaneACL.setBounds(new Rectangle(179, 8, 152, 134));
    jButtonAddACL.setBounds(new Rectangle(13, 34, 145, 25));
    jButtonAddACL.setText("Add");
    // The ACL buttons edit the selected interface's ACL_AP lists directly, outside SaveWlessSetts.
    // Their effect stays in the model even before Submit.
    jButtonAddACL.addActionListener(new WlessTabVap_jButtonAddACL_actionAdapter(this));
    jButtonRemoveACL.setText("Remove");
    jButtonRemoveACL.addActionListener(new
        WlessTabVap_jButtonRemoveACL_actionAdapter(this));
    jButtonRemoveACL.setBounds(new Rectangle(13, 59, 145, 25));
    jButtonExtractACL.setBounds(new Rectangle(13, 85, 145, 25));
    jButtonExtractACL.setText("Extract to File");
    jButtonExtractACL.addActionListener(new
        WlessTabVap_jButtonExtractACL_actionAdapter(this));
    jButtonAppendACL.setText("Append from File");
    jButtonAppendACL.addActionListener(new
        WlessTabVap_jButtonAppendACL_actionAdapter(this));
    jButtonAppendACL.setBounds(new Rectangle(13, 110, 145, 25));
    // Listener for interface changes. Events fired while UpdateWlessCombo rebuilds the list are
    // ignored because of UpdateCombo.
    jComboBoxSelIface.addActionListener(new
        WlessTabVap_jComboBoxSelIface_actionAdapter(this));
    jComboBoxVAP.addActionListener(new
        WlessTabVap_jComboBoxVAP_actionAdapter(this));
    // The two Inact checkboxes write InactEnable straight into the model on each click.
    // SaveWlessSetts does not store that flag.
    jCheckBoxInact.addActionListener(new
        WlessTabVap_jCheckBoxInact_actionAdapter(this));
    jCheckBoxInactWDS.addActionListener(new
        WlessTabVap_jCheckBoxInactWDS_actionAdapter(this));
    jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
    jButtonNAV.setText("");
    // getResource with a relative name resolves against the package of BelveVia_MainFrame. A
    // missing image yields a null URL, and new ImageIcon with a null URL throws
    // NullPointerException, which aborts construction. The same applies to the image loaded below.
    jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
    // WMM flag that SaveWlessSetts copies into AP_radio.Ath_WMM. The advanced values are edited in
    // WMMDlg.
    jCheckBoxWMM.setText("Enable");
    jCheckBoxWMM.setBounds(new Rectangle(137, 60, 83, 23));
    jLabelTxpower3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelTxpower3.setText("WMM (Layer2 QoS) :");
    jLabelTxpower3.setBounds(new Rectangle(14, 64, 122, 15));
    jLabelAth.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource(
        "ATH.gif")));
    jLabelAth.setBounds(new Rectangle(13, 122, 92, 90));
    jPanelAthCaps.setBorder(titledBorder36);
    jPanelAthCaps.setBounds(new Rectangle(19, 31, 592, 227));
    jPanelAthCaps.setLayout(null);
    jSliderFrag.setBounds(new Rectangle(200, 72, 242, 24));
    jSliderRTS.setBounds(new Rectangle(200, 99, 242, 24));
    jButtonWMMAdv.setBounds(new Rectangle(12, 82, 186, 25));
    jButtonWMMAdv.setText("Advanced WMM Settings");
    jButtonWMMAdv.addActionListener(new WlessTabVap_jButtonWMMAdv_actionAdapter(this));
    jLabelTxpower4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelTxpower4.setText("Short Preamble:");
    jLabelTxpower4.setBounds(new Rectangle(14, 237, 94, 15));
    jCheckBoxPreamble.setText("Enable");
    // Short preamble. UpdateAdvWless sets it from AP_radio.Short_preamble, and SaveWlessSetts
    // writes it back.
    jCheckBoxPreamble.setToolTipText("Supported since FW version 2.1.1");
    jCheckBoxPreamble.setBounds(new Rectangle(113, 232, 83, 23));
    jPanelAtheCaps.setBorder(titledBorder38);
    jPanelAtheCaps.setBounds(new Rectangle(280, 29, 198, 179));
    jPanelAtheCaps.setLayout(borderLayout5);
    jLabelInactivity2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelInactivity2.setText("DTIM:");
    jLabelInactivity2.setBounds(new Rectangle(14, 95, 86, 15));
    // DTIM fields for AP, Repeater and WDS. SaveWlessSetts parses the one for the selected mode
    // into opModeSetts.DTIM, falling back to 0 when the text is not a number.
    jTextFieldDTIMAP.setText("");
    jTextFieldDTIMAP.setBounds(new Rectangle(118, 91, 63, 21));
    jLabelPrefBSSID3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefBSSID3.setText("DTIM:");
    jLabelPrefBSSID3.setBounds(new Rectangle(14, 116, 98, 15));
    jTextFieldDTIMRep.setText("");
    jTextFieldDTIMRep.setBounds(new Rectangle(118, 110, 57, 21));
    jLabelInactivity3.setBounds(new Rectangle(14, 102, 86, 15));
    jLabelInactivity3.setText("DTIM:");
    jLabelInactivity3.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldDTIMWDS.setText("");
    jTextFieldDTIMWDS.setBounds(new Rectangle(118, 95, 63, 21));
    jLabelPrefBSSID4.setBounds(new Rectangle(14, 71, 98, 15));
    jLabelPrefBSSID4.setText("Beacon Period:");
    jLabelPrefBSSID4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefBSSID5.setBounds(new Rectangle(14, 93, 98, 15));
    jLabelPrefBSSID5.setText("Inactivity Limit:");
    jLabelPrefBSSID5.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldBeaconRep.setText("");
    jTextFieldBeaconRep.setBounds(new Rectangle(118, 65, 57, 21));
    jTextFieldInactivityREP.setBounds(new Rectangle(118, 87, 57, 21));
    jTextFieldInactivityREP.setText("");
    jLabelAntennaPic.setBounds(new Rectangle(402, 123, 195, 179));
    jLabel1.setText("Channel Width:");
    jLabel1.setBounds(new Rectangle(548, 21, 92, 15));
    jTextFieldWidth.setSelectionStart(11);
    jTextFieldWidth.setText("");
    // Holds the channel width taken from CC_Step after a country code read. It is added to the
    // form only under the same vendor conditions as its label.
    jTextFieldWidth.setBounds(new Rectangle(640, 15, 43, 21));
    jLabel2.setBounds(new Rectangle(685, 21, 81, 15));
    jLabel2.setText("MHz");
    jTabbedPane3.setTabPlacement(JTabbedPane.BOTTOM);
    jPanelAuthServer.setLayout(null);
    jPanelAcctServer1.setLayout(null);
    jPanelAuthServer2.setLayout(null);
    jPanelAcctServer2.setLayout(null);
    jLabelServerSecret1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerSecret1.setText("Server Secret:");
    jLabelServerSecret1.setBounds(new Rectangle(14, 63, 85, 15));
    // setText here runs before setDocument, and setDocument installs a new empty document, so the
    // earlier text is dropped. The 3-character limit fits one IPv4 octet such as "192".
    jTextFieldServerIP1_Acct.setBounds(new Rectangle(207, 7, 44, 21));
    jTextFieldServerIP1_Acct.setText("");
    jTextFieldServerIP1_Acct.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP3_Acct.setBounds(new Rectangle(309, 7, 44, 21));
    jTextFieldServerIP3_Acct.setText("");
    jTextFieldServerIP3_Acct.setDocument(new CharLimitedDocument(3));
    jLabelServerPort1.setBounds(new Rectangle(14, 39, 85, 15));
    jLabelServerPort1.setText("Server Port:");
    jLabelServerPort1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP1.setText("Server IP:");
    jLabelServerIP1.setBounds(new Rectangle(14, 13, 85, 15));
    jTextFieldServerSecretAcct.setBounds(new Rectangle(205, 57, 198, 21));
    jTextFieldServerSecretAcct.setText("");
    // Server secrets accept at most 8 characters. CharLimitedDocument refuses any insert that
    // would pass that length.
    jTextFieldServerSecretAcct.setDocument(new CharLimitedDocument(8));
    jTextFieldServerPort_Acct.setText("");
    jTextFieldServerPort_Acct.setBounds(new Rectangle(206, 33, 69, 21));
    jTextFieldServerIP2_Acct.setText("");
    jTextFieldServerIP2_Acct.setBounds(new Rectangle(258, 7, 44, 21));
    jTextFieldServerIP2_Acct.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP4_Acct.setText("");
    jTextFieldServerIP4_Acct.setBounds(new Rectangle(360, 7, 44, 21));
    jTextFieldServerIP4_Acct.setDocument(new CharLimitedDocument(3));
    jLabelServerSecret2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerSecret2.setText("Server Secret:");
    jLabelServerSecret2.setBounds(new Rectangle(11, 64, 85, 15));
    jTextFieldServerIP1_Auth2.setBounds(new Rectangle(204, 8, 44, 21));
    jTextFieldServerIP1_Auth2.setText("");
    jTextFieldServerIP1_Auth2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP3_Auth2.setBounds(new Rectangle(306, 8, 44, 21));
    jTextFieldServerIP3_Auth2.setText("");
    jTextFieldServerIP3_Auth2.setDocument(new CharLimitedDocument(3));
    jLabelServerPort2.setBounds(new Rectangle(11, 40, 85, 15));
    jLabelServerPort2.setText("Server Port:");
    jLabelServerPort2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP2.setText("Server IP:");
    jLabelServerIP2.setBounds(new Rectangle(11, 14, 85, 15));
    jTextFieldServerSecret_Auth2.setBounds(new Rectangle(202, 58, 198, 21));
    jTextFieldServerSecret_Auth2.setText("");
    jTextFieldServerSecret_Auth2.setDocument(new CharLimitedDocument(8));
    jTextFieldServerPort_Auth2.setText("");
    jTextFieldServerPort_Auth2.setBounds(new Rectangle(203, 34, 69, 21));
    jTextFieldServerIP2_Auth2.setText("");
    jTextFieldServerIP2_Auth2.setBounds(new Rectangle(255, 8, 44, 21));
    jTextFieldServerIP2_Auth2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP4_Auth2.setText("");
    jTextFieldServerIP4_Auth2.setBounds(new Rectangle(357, 8, 44, 21));
    jTextFieldServerIP4_Auth2.setDocument(new CharLimitedDocument(3));
    jLabelServerSecret3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerSecret3.setText("Server Secret:");
    jLabelServerSecret3.setBounds(new Rectangle(13, 64, 85, 15));
    jTextFieldServerIP1_Acct2.setBounds(new Rectangle(206, 8, 44, 21));
    jTextFieldServerIP1_Acct2.setText("");
    jTextFieldServerIP1_Acct2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP3_Acct2.setBounds(new Rectangle(308, 8, 44, 21));
    jTextFieldServerIP3_Acct2.setText("");
    jTextFieldServerIP3_Acct2.setDocument(new CharLimitedDocument(3));
    jLabelServerPort3.setBounds(new Rectangle(13, 40, 85, 15));
    jLabelServerPort3.setText("Server Port:");
    jLabelServerPort3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP3.setText("Server IP:");
    jLabelServerIP3.setBounds(new Rectangle(13, 14, 85, 15));
    jTextFieldServerSecret_Acct2.setBounds(new Rectangle(204, 58, 198, 21));
    jTextFieldServerSecret_Acct2.setText("");
    jTextFieldServerSecret_Acct2.setDocument(new CharLimitedDocument(8));
    jTextFieldServerPort_Acct2.setText("");
    jTextFieldServerPort_Acct2.setBounds(new Rectangle(205, 34, 69, 21));
    jTextFieldServerIP2_Acct2.setText("");
    jTextFieldServerIP2_Acct2.setBounds(new Rectangle(257, 8, 44, 21));
    jTextFieldServerIP2_Acct2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP4_Acct2.setText("");
    jTextFieldServerIP4_Acct2.setBounds(new Rectangle(359, 8, 44, 21));
    jTextFieldServerIP4_Acct2.setDocument(new CharLimitedDocument(3));
    jCheckBoxOverride.setText("Override");
    jCheckBoxOverride.setBounds(new Rectangle(202, 205, 83, 23));
    // Adds click handling for Override on top of the ItemListener above. Both set the same enabled
    // states.
    jCheckBoxOverride.addActionListener(new
        WlessTabVap_jCheckBoxOverride_actionAdapter(this));
    // The dBm combo and its red "dBm" label are added to the radio panel only when VENDOR is not
    // 4, 3 or 8.
    jComboBoxTxPowerDBM.setBounds(new Rectangle(288, 206, 78, 21));
    jLabel3.setForeground(Color.red);
    jLabel3.setText("dBm");
    jLabel3.setBounds(new Rectangle(373, 212, 34, 15));
    // The three Polling Protocol boxes belong to the AP, AP-Client and Station tabs. They are
    // added only when POLL_ENABLE is set, but UpdateAdvWless and SaveWlessSetts still round-trip
    // their values.
    jCheckBoxPollingAP.setText("Polling Protocol");
    jCheckBoxPollingAP.setBounds(new Rectangle(160, 169, 171, 23));
    jCheckBoxPollingClient.setText("Polling Protocol");
    jCheckBoxPollingClient.setBounds(new Rectangle(14, 95, 171, 23));
    jCheckBoxPollingStation.setText("Polling Protocol");
    jCheckBoxPollingStation.setBounds(new Rectangle(14, 95, 171, 23));
    jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel4.setText("Rate:");
    jLabel4.setBounds(new Rectangle(14, 97, 34, 15));
    jTextFieldClientRate.setText("");
    jTextFieldClientRate.setBounds(new Rectangle(118, 91, 57, 21));
    jLabel5.setText("Mbps");
    jLabel5.setBounds(new Rectangle(182, 97, 34, 15));
    jLabel6.setBounds(new Rectangle(14, 96, 34, 15));
    jLabel6.setText("Rate:");
    jLabel6.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldAdapterRate.setBounds(new Rectangle(118, 90, 57, 21));
    jTextFieldAdapterRate.setText("");
    jLabel7.setBounds(new Rectangle(183, 96, 34, 15));
    jLabel7.setText("Mbps");
    jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel8.setText("Rate:");
    jLabel8.setBounds(new Rectangle(238, 139, 34, 15));
    jLabel9.setText("Mbps");
    jLabel9.setBounds(new Rectangle(340, 139, 34, 15));
    jTextFieldRepeaterRate.setText("");
    jTextFieldRepeaterRate.setBounds(new Rectangle(273, 133, 57, 21));
    jPanelADHOC.setBorder(titledBorder40);
    jPanelADHOC.setLayout(null);
    jLabelSSID2.setBounds(new Rectangle(17, 25, 86, 15));
    jLabelSSID2.setText("SSID:");
    jLabelSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldBeaconADHOC.setText("");
    jTextFieldBeaconADHOC.setText("");
    jTextFieldBeaconADHOC.setBounds(new Rectangle(121, 44, 63, 21));
    jLabelBeacon2.setBounds(new Rectangle(17, 50, 89, 15));
    jLabelBeacon2.setText("Beacon Period:");
    jLabelBeacon2.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldSSIDADHOC.setText("");
    // Only the AP SSID field gets a 32-character limit. The preferred SSID, WDS and AD-HOC SSID
    // fields accept any length.
    jTextFieldSSID.setDocument(new CharLimitedDocument(32));
    jLabelWEPType1.setBounds(new Rectangle(14, 48, 63, 15));
    jLabelWEPType1.setText("WEP Mode");
    jLabelWEPType1.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldSSIDADHOC.setBounds(new Rectangle(121, 19, 232, 21));
    jButtonSiteSurveyADHOC.setBounds(new Rectangle(17, 76, 104, 25));
    jButtonSiteSurveyADHOC.setText("Site Survey");
    // The AD-HOC survey button gets a second listener at the site survey section below. Both run
    // on each click.
    jButtonSiteSurveyADHOC.addActionListener(new
        WlessTabVap_jButtonSiteSurveyADHOC_actionAdapter(this));
    jComboWEPMode.setBounds(new Rectangle(88, 42, 108, 21));
    jComboBoxVAP.setBounds(new Rectangle(485, 19, 113, 21));
    jLabelSSID3.setBounds(new Rectangle(396, 25, 99, 15));
    jLabelSSID3.setText("Virtual BSSID:");
    jLabelSSID3.setFont(new java.awt.Font("Dialog", 1, 11));
    jCheckBoxVAPEnable.setText("Enable");
    jCheckBoxVAPEnable.setBounds(new Rectangle(609, 17, 83, 23));
    jLabelSSID4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSSID4.setText("MAC address:");
    jLabelSSID4.setBounds(new Rectangle(396, 46, 99, 15));
    // Starts as an all-zero MAC and cannot be edited. UpdateAdvWless fills it from a VAP's
    // MACADDRESS, and SaveWlessSetts parses it back into MAC_int.
    jFormattedTextFieldVAPMAC.setValue("00:00:00:00:00:00");
    jFormattedTextFieldVAPMAC.setEditable(false);
    jFormattedTextFieldVAPMAC.setBounds(new Rectangle(485, 41, 119, 20));
    jPanelLinkRssi2.add(jProgressBarRSSIRep, null);
    jPanelLinkRssi2.add(jProgressBarLinkRep, null);
    jPanelLinkRssi2.add(jLabelLinkQuality2, null);
    jPanelLinkRssi2.add(jLabelRSSI2, null);
    jPanelRepeater.add(jCheckBoxW2W1, null);
    jPanelRepeater.add(jLabel8, null);
    jPanelRepeater.add(jTextFieldRepeaterRate, null);
    jPanelRepeater.add(jLabel9, null);

    // Exactly one of WPA and RSN can be selected. SaveWlessSetts stores WPAType 1 for WPA and 2
    // otherwise.
    WPA_Type.add(jRadioButtonWPA1);
    WPA_Type.add(jRadioButtonWPA2);

    titledBorder27 = new TitledBorder("");
    titledBorder28 = new TitledBorder("");
    titledBorder29 = new TitledBorder("");
    titledBorder30 = new TitledBorder("");

    // Order fixes the stored code, since SaveWlessSetts saves the index plus one: EAP is 1 and PSK
    // is 2. Selecting PSK shows the pass phrase panel.
    jComboBoxKeyMgmtMode.addItem("EAP");
    jComboBoxKeyMgmtMode.addItem("PSK");
    jComboBoxKeyMgmtMode.setSelectedItem("PSK");

    // Stored as index plus one: TKIP 1, CCMP-AES 2, BOTH 3. UpdateAdvWless selects SelectedCipher
    // minus one.
    jComboBoxPairwiseChiper.addItem("TKIP");
    jComboBoxPairwiseChiper.addItem("CCMP-AES");
    jComboBoxPairwiseChiper.addItem("BOTH");
    jComboBoxPairwiseChiper.setSelectedItem("TKIP");

    // The authentication server octets, EAP identity, key password, secret and pass phrase get
    // fixed length limits through CharLimitedDocument.
    jTextFieldServerIP1.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP3.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP4.setDocument(new CharLimitedDocument(3));
    jTextFieldEAPIdentity.setDocument(new CharLimitedDocument(32));
    jTextFieldPCKPasswd.setDocument(new CharLimitedDocument(32));
    jTextFieldServerSecret.setDocument(new CharLimitedDocument(8));
    jPasswordFieldPassPhrase.setDocument(new CharLimitedDocument(64));

    titledBorder16 = new TitledBorder("");
    titledBorder17 = new TitledBorder("");
    titledBorder18 = new TitledBorder("");
    titledBorder19 = new TitledBorder("");
    titledBorder20 = new TitledBorder("");
    titledBorder21 = new TitledBorder("");
    titledBorder22 = new TitledBorder("");
    titledBorder23 = new TitledBorder("");
    titledBorder24 = new TitledBorder("");
    titledBorder25 = new TitledBorder("");
    titledBorder26 = new TitledBorder("");

    // The button is static, and each instance adds another listener here. With two panels built,
    // one click runs the RSSI update on both.
    jButtonRSSIUpdate.addActionListener(new
        Wl_jButtonRSSIUpdate_actionAdapter(this));
    titledBorder14 = new TitledBorder("");
    titledBorder15 = new TitledBorder("");
    // The names are matched later by text: SaveWlessSetts turns them into EncryptionType_int 0, 1
    // and 2, and jComboBoxAuthMethod_actionPerformed picks the matching security tab.
    jComboBoxAuthMethod.addItem("NONE");
    jComboBoxAuthMethod.addItem("WEP");
    jComboBoxAuthMethod.addItem("WPA");
    // Operating mode labels depend on the device type. VendorID type 9 gets only "Base Station",
    // type 11 gets "CPE" and "Repeater", and any other type gets the five generic modes plus
    // AD-HOC when ADHOC_ENABLE is set and AIREZ is not. OpModeGetIndex turns these positions back
    // into the generic numbering.
    if (((NetSetts.VendorID & 0x3f)==9))
        jComboBoxOpMode.addItem("Base Station");
    else if(((NetSetts.VendorID & 0x3f)==11))
    {
        jComboBoxOpMode.addItem("CPE");
        jComboBoxOpMode.addItem("Repeater");
    }
    else
    {
    jComboBoxOpMode.addItem("Access Point");
    jComboBoxOpMode.addItem("AP Client");
    jComboBoxOpMode.addItem("Station");
    jComboBoxOpMode.addItem("Repeater");
    jComboBoxOpMode.addItem("WDS");
    if(!IkarusStaticConf.AIREZ&&IkarusStaticConf.ADHOC_ENABLE)
        jComboBoxOpMode.addItem("AD-HOC");
    }
    // Outside AIREZ the item position is the stored Physical_int: 0 AUTO, 1 802.11 A, 2 B, 3 B-G,
    // 4 Turbo A, 5 Turbo G, 6 900 MHz, 7 3 GHz, 8 4 GHz, the same cases the channel list switches
    // use. Under AIREZ there is no AUTO, so positions are shifted and getInsPairIndex and
    // setInsPairIndex map by text.
    if(!IkarusStaticConf.AIREZ)
        jComboBoxPhysical.addItem("AUTO");
    // VENDOR 31 lists its own physical modes, chosen by VendorID type 9, 10 or 11. Any other
    // device type gets only AUTO, or no items under AIREZ.
    if(IkarusStaticConf.VENDOR==31)
    {
        if (((NetSetts.VendorID & 0x3f)==9)||((NetSetts.VendorID & 0x3f)==11))
        {
            jComboBoxPhysical.addItem("5G-HDR");
            jComboBoxPhysical.addItem("2G-LDR");
            jComboBoxPhysical.addItem("2G-HDR");
        }
        else if((NetSetts.VendorID & 0x3f)==10)
        {
            jComboBoxPhysical.addItem("802.11 A");
            jComboBoxPhysical.addItem("802.11 B");
            jComboBoxPhysical.addItem("802.11 B-G");
            jComboBoxPhysical.addItem("Turbo A");
            jComboBoxPhysical.addItem("Turbo G");
        }
    }
    else
    {
        jComboBoxPhysical.addItem("802.11 A");
        jComboBoxPhysical.addItem("802.11 B");
        jComboBoxPhysical.addItem("802.11 B-G");
        if(!IkarusStaticConf.AIREZ)
        {
            jComboBoxPhysical.addItem("Turbo A");
            jComboBoxPhysical.addItem("Turbo G");
            jComboBoxPhysical.addItem("900 MHz");
            jComboBoxPhysical.addItem("3 GHz");
            jComboBoxPhysical.addItem("4 GHz");
        }

    }

    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    titledBorder5 = new TitledBorder("");
    titledBorder6 = new TitledBorder("");
    titledBorder7 = new TitledBorder("");
    titledBorder8 = new TitledBorder("");
    titledBorder9 = new TitledBorder("");
    titledBorder10 = new TitledBorder("");
    titledBorder11 = new TitledBorder("");
    titledBorder12 = new TitledBorder("");
    titledBorder13 = new TitledBorder("");
    // Top strip holding the title, Submit, Refresh, the country combo and the Set CC button, all
    // in absolute positions.
    jPanel1.setBackground(GuiProperties.DescColor);
    jPanel1.setPreferredSize(new Dimension (1200, 70));
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel1.setLayout(null);
    this.setLayout(borderLayout1);
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground( GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    jPanelSelections.setLayout(null);
    jLabelWless.setFont(new java.awt.Font("Dialog", 1, 17));
    jLabelWless.setForeground(SystemColor.activeCaptionBorder);
    jLabelWless.setText("Wireless Configuration");
    jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
    jPanelMain.setLayout(borderLayout2);
    jPanelSelIface.setBorder(titledBorder2);
    jPanelSelIface.setMinimumSize(new Dimension(10, 50));
    jPanelSelIface.setPreferredSize(new Dimension(10, 50));
    jPanelSelIface.setLayout(null);
    // Left tabs, in the order they are added below: 0 OpMode, 1 Radio, 2 Security, 3 Atheros. The
    // interface and VAP handlers enable and disable tabs 1 and 3 by these numbers.
    jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);
    jTabbedPane1.setBorder(titledBorder4);
    jLabelSelWlessIface.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSelWlessIface.setText("Selected Wireless Interface:");
    jLabelSelWlessIface.setBounds(new Rectangle(18, 18, 161, 15));
    jComboBoxSelIface.setBounds(new Rectangle(183, 13, 101, 21));
    jPanelOpMode.setLayout(borderLayout3);
    jPanelWlOpModeTOP.setBorder(titledBorder9);
    jPanelWlOpModeTOP.setPreferredSize(new Dimension(10, 30));
    jPanelWlOpModeTOP.setLayout(null);
    jComboBoxOpMode.setBounds(new Rectangle(179, 6, 167, 21));
    // Mode changes switch the op-mode sub-tab and the WPA panel layout.
    jComboBoxOpMode.addActionListener(new WlessTabVap_jComboBoxOpMode_actionAdapter(this));
    jLabelSelMode.setBounds(new Rectangle(14, 11, 161, 15));
    jLabelSelMode.setText("Selected Operational Mode:");
    jLabelSelMode.setFont(new java.awt.Font("Dialog", 1, 11));

    jPanelWDS.setLayout(null);
    jLabelSSID.setBounds(new Rectangle(14, 25, 86, 15));
    jLabelSSID.setText("SSID:");
    jLabelSSID.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelInactivity.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelInactivity.setText("Inactivity Limit:");
    jLabelInactivity.setBounds(new Rectangle(14, 76, 86, 15));
    jLabelBeacon.setBounds(new Rectangle(13, 52, 89, 15));
    jLabelBeacon.setText("Beacon Period:");
    jLabelBeacon.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldSSIDWDS.setText("");
    // The WDS SSID field has no length limit, unlike jTextFieldSSID.
    jTextFieldSSIDWDS.setBounds(SSID_Bounds);
    jTextFieldInactivityWDS.setBounds(new Rectangle(118, 70, 63, 21));
    jTextFieldInactivityWDS.setText("jTextField1");
    jTextFieldInactivityWDS.setText("");
    jTextFieldBeaconWDS.setText("");
    jTextFieldBeaconWDS.setText("");
    jTextFieldBeaconWDS.setBounds(new Rectangle(118, 46, 63, 21));
    jCheckBoxInactWDS.setText("Enable");
    jCheckBoxInactWDS.setBounds(new Rectangle(201, 47, 83, 23));
    jPanelAP.setLayout(null);
    jLabelSSID1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSSID1.setText("SSID:");
    jLabelSSID1.setBounds(new Rectangle(alignX, 25, 86, 15));
    jTextFieldBeacon.setBounds(new Rectangle(118, 44, 63, 21));
    jTextFieldBeacon.setText("");
    jTextFieldBeacon.setText("");
    jLabelInactivity1.setBounds(new Rectangle(14, 73, 86, 15));
    jLabelInactivity1.setText("Inactivity Limit:");
    jLabelInactivity1.setFont(new java.awt.Font("Dialog", 1, 11));

    jCheckBoxInact.setBounds(new Rectangle(208, 41, 83, 23));
    jCheckBoxInact.setText("Enable");
    jTextFieldInactivity.setText("");
    jTextFieldInactivity.setText("");
    jTextFieldInactivity.setBounds(new Rectangle(118, 67, 63, 21));
    jLabelBeacon1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelBeacon1.setText("Beacon Period:");
    jLabelBeacon1.setBounds(new Rectangle(14, 50, 89, 15));
    jTextFieldSSID.setBounds(SSID_Bounds);
    jTextFieldSSID.setText("");
    jTabbedPaneOpMode.setBorder(titledBorder6);
    jPanelAP.setBorder(titledBorder8);
    jCheckBoxWDS2.setBounds(new Rectangle(133, 55, 26, 17));
    jCheckBoxWDS2.setText("");
    jTextFieldWDS7.setBounds(new Rectangle(167, 51, 115, 21));
    jCheckBoxWDS4.setBounds(new Rectangle(133, 103, 26, 17));
    jCheckBoxWDS4.setText("");
    jCheckBoxWDS8.setText("");
    jCheckBoxWDS8.setBounds(new Rectangle(281, 79, 26, 17));
    jCheckBoxWDS3.setBounds(new Rectangle(133, 79, 26, 17));
    jCheckBoxWDS3.setText("");
    jCheckBoxWDS10.setText("");
    jCheckBoxWDS10.setBounds(new Rectangle(281, 127, 26, 17));
    jTextFieldWDS1.setBounds(new Rectangle(16, 27, 115, 21));
    jCheckBoxWDS7.setText("");
    jCheckBoxWDS7.setBounds(new Rectangle(281, 55, 26, 17));
    jTextFieldWDS6.setBounds(new Rectangle(167, 27, 115, 21));
    jTextFieldWDS9.setBounds(new Rectangle(167, 99, 115, 21));
    jTextFieldWDS5.setBounds(new Rectangle(16, 123, 115, 21));
    jTextFieldWDS2.setBounds(new Rectangle(16, 51, 115, 21));
    jCheckBoxWDS6.setBounds(new Rectangle(281, 31, 26, 17));
    jCheckBoxWDS6.setText("");
    jTextFieldWDS4.setBounds(new Rectangle(16, 99, 115, 21));
    jCheckBoxWDS1.setText("");
    jCheckBoxWDS1.setBounds(new Rectangle(133, 31, 26, 17));
    jCheckBoxWDS5.setBounds(new Rectangle(133, 127, 26, 17));
    jCheckBoxWDS5.setText("");
    jCheckBoxWDS9.setText("");
    jCheckBoxWDS9.setBounds(new Rectangle(281, 103, 26, 17));
    jTextFieldWDS3.setBounds(new Rectangle(16, 75, 115, 21));
    jTextFieldWDS8.setBounds(new Rectangle(167, 75, 115, 21));
    jTextFieldWDS10.setBounds(new Rectangle(167, 123, 115, 21));
    jPanelWDS.setBorder(titledBorder11);
    jPanelRadio.setLayout(null);
    jPanelRadio.setBorder(titledBorder13);
    jLabelChannel.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelChannel.setText("Channel:");
    jLabelChannel.setBounds(new Rectangle(226, 28, 57, 15));
    jCheckBoxRTSEnable.setText("Enable");
    jCheckBoxRTSEnable.setBounds(new Rectangle(449, 96, 70, 23));
    jLabelFragmentation.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelFragmentation.setText("Frag:");
    jLabelFragmentation.setBounds(new Rectangle(14, 81, 35, 15));
    jLabelMbps.setText("");
    jLabelMbps.setBounds(new Rectangle(189, 55, 44, 15));
    jLabelMbps.setText("Mbps");
    jTextFieldFrag.setBounds(new Rectangle(115, 75, 71, 21));
    jTextFieldFrag.setText("");
    jCheckBoxFragEnable.setBounds(new Rectangle(449, 69, 70, 23));
    jCheckBoxFragEnable.setText("Enable");
    jComboBoxTxRate.setBounds(new Rectangle(115, 49, 70, 21));
    jLabelRTS.setBounds(new Rectangle(14, 108, 34, 15));
    jLabelRTS.setText("RTS:");
    jLabelRTS.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelTxRate.setBounds(new Rectangle(14, 55, 48, 15));
    jLabelTxRate.setText("TxRate:");
    jLabelTxRate.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPhysical.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPhysical.setText("Physical:");
    jLabelPhysical.setBounds(new Rectangle(alignX, 28, 58, 15));
    jTextFieldRTS.setText("");
    jTextFieldRTS.setBounds(new Rectangle(115, 102, 71, 21));
    jComboBoxChannel.setBounds(new Rectangle(284, 22, 86, 21));
    jComboBoxPhysical.setBounds(new Rectangle(115, 22, 101, 21));
    // Physical changes rebuild the channel and rate combos. The listener also runs when
    // UpdateAdvWless selects a stored value.
    jComboBoxPhysical.addActionListener(new
        WlessTabVap_jComboBoxPhysical_actionAdapter(this));
    jPanelSec.setLayout(borderLayout4);
    jLabelEncrMode.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelEncrMode.setText("Selected Encryption Mode:");
    jLabelEncrMode.setBounds(new Rectangle(14, 11, 161, 15));
    jPanelWlOpModeTOP1.setLayout(null);
    jPanelWlOpModeTOP1.setPreferredSize(new Dimension(10, 30));
    jPanelWlOpModeTOP1.setBorder(titledBorder9);
    jComboBoxAuthMethod.setBounds(new Rectangle(179, 6, 101, 21));
    // Changing the method moves the Security sub-tabs to the matching page.
    jComboBoxAuthMethod.addActionListener(new
        WlessTabVap_jComboBoxAuthMethod_actionAdapter(this));
    jTabbedPane2.setBorder(titledBorder15);
    jPanelWEP.setLayout(null);
    jRadioButton4.setText("");
    jRadioButton4.setBounds(new Rectangle(254, 133, 30, 23));
    jLabelWepKey1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWepKey1.setText("Wep Key #1");
    jLabelWepKey1.setBounds(new Rectangle(14, 67, 63, 15));
    jTextFieldWep2Masked.setBounds(new Rectangle(88, 86, 160, 21));
    jRadioButton1.setText("");
    jRadioButton1.setBounds(new Rectangle(254, 63, 28, 23));
    jTextFieldWep3Masked.setBounds(new Rectangle(88, 109, 160, 21));
    jRadioButton2.setBounds(new Rectangle(254, 86, 28, 23));
    jRadioButton2.setText("");
    jLabelWepKey2.setBounds(new Rectangle(14, 90, 65, 15));
    jLabelWepKey2.setText("Wep Key #2");
    jLabelWepKey2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWEPType.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWEPType.setText("WEP Type");
    jLabelWEPType.setBounds(new Rectangle(14, 24, 63, 15));
    jRadioButton3.setBounds(new Rectangle(254, 109, 27, 23));
    jRadioButton3.setText("");
    jLabelWepKey3.setBounds(new Rectangle(14, 112, 63, 15));
    jLabelWepKey3.setText("Wep Key #3");
    jLabelWepKey3.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldWep1Masked.setBounds(new Rectangle(88, 63, 160, 21));
    jComboBoxWEPType.setBounds(new Rectangle(88, 20, 108, 21));
    // WEP type changes reinstall the key masks on all four key fields.
    jComboBoxWEPType.addActionListener(new
        WlessTabVap_jComboBoxWEPType_actionAdapter(this));
    jTextFieldWep4Masked.setBounds(new Rectangle(88, 133, 160, 21));
    jLabelWepKey4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWepKey4.setText("Wep Key #4");
    jLabelWepKey4.setBounds(new Rectangle(15, 137, 64, 15));
    jPanelACL.setLayout(null);
    jCheckBoxACLEnable.setText("Enable");
    jCheckBoxACLEnable.setBounds(new Rectangle(167, 23, 83, 23));
    jComboBoxACL_Policy.setBounds(new Rectangle(78, 24, 78, 21));
    jTextFieldACLMAC1.setBounds(new Rectangle(13, 8, 127, 21));
    jLabelACLPolicy.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelACLPolicy.setText("Policy:");
    jLabelACLPolicy.setBounds(new Rectangle(19, 26, 51, 15));
    jPanelOutDoor.setLayout(null);
    jTextFieldDist.setBounds(new Rectangle(98, 32, 80, 21));
    jTextFieldDist.setText("");
    jCheckBoxDiversity.setText("Enable");
    jCheckBoxDiversity.setBounds(new Rectangle(113, 156, 70, 23));
    jComboBoxTxPower.setBounds(new Rectangle(115, 206, 80, 21));
    jLabelAntenna.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelAntenna.setText("Antenna:");
    jLabelAntenna.setBounds(new Rectangle(14, 187, 56, 15));

    jLabelDistL.setText("meters");
    jLabelDistL.setBounds(new Rectangle(195, 38, 45, 15));
    jLabelTxpower.setBounds(new Rectangle(14, 212, 82, 15));
    jLabelTxpower.setText("Tx Power:");
    jLabelTxpower.setFont(new java.awt.Font("Dialog", 1, 11));
    jComboBox1.setBounds(new Rectangle(115, 181, 80, 21));
    jLabelDiversity.setBounds(new Rectangle(14, 161, 56, 15));
    jLabelDiversity.setText("Diversity:");
    jLabelDiversity.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDist.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDist.setText("Link Distance:");
    jLabelDist.setBounds(new Rectangle(15, 38, 82, 15));

    jPanelAPCl.setLayout(null);
    jPanelLinkRssi.setBorder(titledBorder8);
    jPanelLinkRssi.setBounds(PanelLink_Bounds);
    jPanelLinkRssi.setLayout(null);

    jTextFieldClState.setEditable(false);
    jTextFieldClState.setText("");
    jTextFieldClState.setBounds(ClState_Bounds);
    jLabelPrefBSSID.setBounds(new Rectangle(14, 49, 98, 15));
    jLabelPrefBSSID.setText("Preferred BSSID:");
    jLabelPrefBSSID.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelLinkQuality.setText("Link Quality");
    jLabelLinkQuality.setBounds(new Rectangle(7, 2, 69, 15));
    jLabelRSSI.setBounds(new Rectangle(8, 30, 69, 15));
    jLabelRSSI.setText("Signal Level");
    jLabelClientState.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelClientState.setText("State:");
    jLabelClientState.setBounds(new Rectangle(14, 73, 98, 15));
    jProgressBarLink.setStringPainted(true);
    jProgressBarLink.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarLink.setBounds(new Rectangle(7, 15, 105, 16));
    jTextFieldPrefSSID.setText("");
    jTextFieldPrefSSID.setBounds(SSID_Bounds);
    jProgressBarRSSI.setStringPainted(true);
    jProgressBarRSSI.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarRSSI.setBounds(new Rectangle(8, 44, 104, 16));
    jLabelPrefSSID.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefSSID.setText("Preferred SSID:");
    jLabelPrefSSID.setBounds(new Rectangle(14, 25, 98, 15));
    jTextFieldPrefBSSID.setBounds(PrefBSSID_Bounds);
    // A valid all-zero MAC is set as the start value, so the mask has a complete value to show
    // before any interface is loaded.
    jTextFieldPrefBSSID.setValue("00:00:00:00:00:00");
    jPanelAdapter.setLayout(null);
    jTextFieldAdpState.setEditable(false);
    jTextFieldAdpState.setText("");
    jTextFieldAdpState.setBounds(ClState_Bounds);
    jLabelClientState1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelClientState1.setText("State:");
    jLabelClientState1.setBounds(new Rectangle(14, 73, 98, 15));
    jLabelPrefSSID1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefSSID1.setText("Preferred SSID:");
    jLabelPrefSSID1.setBounds(new Rectangle(14, 25, 98, 15));
    jTextFieldPrefBSSIDAdp.setBounds(PrefBSSID_Bounds);
    jTextFieldPrefBSSIDAdp.setValue("00:00:00:00:00:00");
    jTextFieldPrefSSIDAdp.setText("");
    jTextFieldPrefSSIDAdp.setBounds(SSID_Bounds);
    jProgressBarRSSIAdp.setStringPainted(true);
    jProgressBarRSSIAdp.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarRSSIAdp.setBounds(new Rectangle(8, 44, 104, 16));
    jLabelRSSI1.setBounds(new Rectangle(8, 30, 69, 15));
    jLabelRSSI1.setText("Signal Level");
    jProgressBarLinkAdp.setStringPainted(true);
    jProgressBarLinkAdp.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarLinkAdp.setBounds(new Rectangle(7, 15, 105, 16));
    jLabelPrefBSSID1.setBounds(new Rectangle(14, 49, 98, 15));
    jLabelPrefBSSID1.setText("Preferred BSSID:");
    jLabelPrefBSSID1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelLinkQuality1.setText("Link Quality");
    jLabelLinkQuality1.setBounds(new Rectangle(7, 2, 69, 15));
    jPanelLinkRssi1.setLayout(null);
    jPanelLinkRssi1.setBounds(PanelLink_Bounds);
    jPanelLinkRssi1.setBorder(titledBorder8);

    jPanelRepeater.setLayout(null);
    jProgressBarLinkRep.setStringPainted(true);
    jProgressBarLinkRep.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarLinkRep.setBounds(new Rectangle(7, 15, 105, 16));
    jLabelLinkQuality2.setText("Link Quality");
    jLabelLinkQuality2.setBounds(new Rectangle(7, 2, 69, 15));
    jTextFieldPrefBSSIDRep.setBounds(new Rectangle(118, 42, 110, 21));
    jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");

    jPanelLinkRssi2.setLayout(null);
    jPanelLinkRssi2.setBounds(new Rectangle(149, 157, 122, 68));
    jPanelLinkRssi2.setBorder(titledBorder8);
    jTextFieldRepState.setEditable(false);
    jTextFieldRepState.setText("");
    jTextFieldRepState.setBounds(new Rectangle(118, 133, 110, 21));
    jLabelClientState2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelClientState2.setText("State:");
    jLabelClientState2.setBounds(new Rectangle(14, 139, 98, 15));
    jTextFieldPrefSSIDRep.setText("");
    jTextFieldPrefSSIDRep.setBounds(SSID_Bounds);
    jLabelRSSI2.setBounds(new Rectangle(8, 30, 69, 15));
    jLabelRSSI2.setText("Signal Level");
    jProgressBarRSSIRep.setStringPainted(true);
    jProgressBarRSSIRep.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarRSSIRep.setBounds(new Rectangle(8, 44, 104, 16));
    jLabelPrefSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefSSID2.setText("Preferred SSID:");
    jLabelPrefSSID2.setBounds(new Rectangle(alignX, 25, 98, 15));
    jLabelPrefBSSID2.setBounds(new Rectangle(14, 48, 98, 15));
    jLabelPrefBSSID2.setText("Preferred BSSID:");
    jLabelPrefBSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
    jButtonSubmitWless.setBounds(new Rectangle(304, 13, 97, 19));
    jButtonSubmitWless.setText("Submit");
    // Saves the widgets into the selected NetIface, serialises all wireless settings and sends
    // them with SetWless.
    jButtonSubmitWless.addActionListener(new
        WlessTabVap_jButtonSubmitWless_actionAdapter(this));
    jButtonSubmitRefresh.setText("Refresh");
    // Refresh reloads everything through GetCountryCodeInfo, which clears the fields first.
    jButtonSubmitRefresh.addActionListener(new
        WlessTabVap_jButtonSubmitRefresh_actionAdapter(this));
    jButtonSubmitRefresh.setBounds(new Rectangle(205, 13, 97, 19));
    jPanelNOEncr.setLayout(null);
    jLabelNoEncr.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelNoEncr.setText("No Encryption is set");
    jLabelNoEncr.setBounds(new Rectangle(9, 14, 120, 15));
    jLabelNONEEncr.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelNONEEncr.setText("No Encryption is set.");
    jLabelNONEEncr.setBounds(new Rectangle(17, 26, 122, 15));
    jLabelNoEn.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelNoEn.setText("No Encryption is selected.");
    jLabelNoEn.setBounds(new Rectangle(21, 21, 180, 15));
    jButtonSiteSurvey.setBounds(SurveyButtBounds);
    jButtonSiteSurvey.setText("Site Survey");
    // Each survey button on the mode tabs shares the same handler. It works on whatever interface
    // jComboBoxSelIface selects, not on the tab the button sits in.
    jButtonSiteSurvey.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    // Gives the AD-HOC button a second listener, the one that opens the site survey dialog,
    // besides the adapter added earlier.
    jButtonSiteSurveyADHOC.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));

    jPanelAPCl.setBorder(titledBorder17);
    jPanelAdapter.setBorder(titledBorder19);
    jPanelRepeater.setBorder(titledBorder21);
    jButtonSiteSurvey1.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurvey1.setText("Site Survey");
    jButtonSiteSurvey1.setBounds(SurveyButtBounds);
    jButtonSiteSurvey2.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurveyAP.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurveyWDS.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurvey2.setText("Site Survey");
    jButtonSiteSurveyAP.setText("Site Survey");
    jButtonSiteSurveyWDS.setText("Site Survey");
    jButtonSiteSurvey2.setBounds(new Rectangle(11, 157, 125, 25));
    jButtonSiteSurveyAP.setBounds(new Rectangle(12, 120, 125, 25));
    jButtonSiteSurveyWDS.setBounds(new Rectangle(11, 131, 125, 25));
    jPanelACLedMACs.setBorder(titledBorder23);
    jPanelACLedMACs.setBounds(new Rectangle(16, 53, 342, 152));
    jPanelACLedMACs.setLayout(null);
    jPanelRegWDS.setBorder(titledBorder25);
    jPanelRegWDS.setBounds(new Rectangle(368, 76, 313, 161));
    jPanelRegWDS.setLayout(null);
    jLabelREgWDS.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelREgWDS.setText("Registered WDS nodes:");
    jLabelREgWDS.setBounds(new Rectangle(19, 8, 152, 15));
    jPanelOutDoor.setBorder(titledBorder26);
    jButtonAssocListAP.setBounds(new Rectangle(12, 147, 125, 25));
    jButtonAssocListAP.setText("Association List");
    // The three association list buttons share one handler, which opens the dialog for the
    // selected interface or VAP.
    jButtonAssocListAP.addActionListener(new
        WlessTabVap_jButtonAssocListAP_actionAdapter(this));
    jButtonAssocListAP1.addActionListener(new
        WlessTabVap_jButtonAssocListAP_actionAdapter(this));
    jButtonAssocListAP1.setText("Association List");
    jButtonAssocListAP1.setBounds(new Rectangle(11, 184, 125, 25));
    jButtonAssocListAP2.setBounds(new Rectangle(11, 158, 125, 25));
    jButtonAssocListAP2.setText("Association List");
    jButtonAssocListAP2.addActionListener(new
        WlessTabVap_jButtonAssocListAP_actionAdapter(this));
    // Red status text that UpdateAdvWless sets to name a disabled interface or a selected VAP, and
    // clears otherwise.
    jLabelDisabled.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDisabled.setForeground(Color.red);
    jLabelDisabled.setText("");
    jLabelDisabled.setBounds(new Rectangle(309, 19, 177, 15));
    jPanelWPA.setLayout(null);
    jLabelKeyMgmtMode.setBounds(new Rectangle(15, 87, 132, 15));
    jLabelKeyMgmtMode.setText("Key Management Mode:");
    jLabelKeyMgmtMode.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelKeyMgmtMode.setMaximumSize(new Dimension(132, 17));
    jComboBoxKeyMgmtMode.setBounds(new Rectangle(164, 81, 94, 21));
    // Key management changes swap between the AP, client and PSK WPA sub-panels.
    jComboBoxKeyMgmtMode.addActionListener(new
        WlessTabVap_jComboBoxKeyMgmtMode_actionAdapter(this));
    jLabelSelCipher.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSelCipher.setText("Pairwise Cipher:");
    jLabelSelCipher.setBounds(new Rectangle(15, 110, 134, 15));
    jComboBoxPairwiseChiper.setBounds(new Rectangle(164, 104, 94, 21));
  jLabelPassPhrase.setBounds(new Rectangle(11, 11, 84, 15));
  jLabelPassPhrase.setText("Pass Phrase:");
  jLabelPassPhrase.setFont(new java.awt.Font("Dialog", 1, 11));
  jPasswordFieldPassPhrase.setText("");
  jPasswordFieldPassPhrase.setBounds(new Rectangle(204, 5, 198, 21));
  jLabelSelCipher1.setBounds(new Rectangle(15, 132, 134, 15));
  jLabelSelCipher1.setText("Group Cipher:");
  jLabelSelCipher1.setFont(new java.awt.Font("Dialog", 1, 11));
  jLabelServerSecret.setBounds(new Rectangle(13, 64, 85, 15));
  jLabelServerSecret.setText("Server Secret:");
  jLabelServerSecret.setFont(new java.awt.Font("Dialog", 1, 11));
  jTextFieldServerIP1.setText("");
  jTextFieldServerIP1.setBounds(new Rectangle(206, 8, 44, 21));
  jLabelPCKPasswd.setBounds(new Rectangle(12, 38, 195, 15));
  jLabelPCKPasswd.setText("Private Certificate Key password:");
  jLabelPCKPasswd.setFont(new java.awt.Font("Dialog", 1, 11));
  jTextFieldServerIP3.setText("");
  jTextFieldServerIP3.setBounds(new Rectangle(308, 8, 44, 21));
  jLabelServerPort.setFont(new java.awt.Font("Dialog", 1, 11));
  jLabelServerPort.setText("Server Port:");
  jLabelServerPort.setBounds(new Rectangle(13, 40, 85, 15));
  jLabelServerIP.setBounds(new Rectangle(13, 14, 85, 15));
  jLabelServerIP.setText("Server IP:");
  jLabelServerIP.setFont(new java.awt.Font("Dialog", 1, 11));
	jTextFieldServerSecret.setText("");
  jTextFieldServerSecret.setBounds(new Rectangle(204, 58, 198, 21));
  jTextFieldPCKPasswd.setBounds(new Rectangle(205, 32, 198, 21));
  jTextFieldPCKPasswd.setText("");
  jTextFieldEAPIdentity.setText("");
  jTextFieldEAPIdentity.setBounds(new Rectangle(205, 7, 198, 21));
  jTextFieldServerPort.setBounds(new Rectangle(205, 34, 69, 21));
  jTextFieldServerPort.setText("");
  jPanelWPA_CL.setLayout(null);
  jTextFieldServerIP2.setText("");
  jTextFieldServerIP2.setBounds(new Rectangle(257, 8, 44, 21));
  jTextFieldServerIP4.setText("");
  jTextFieldServerIP4.setBounds(new Rectangle(359, 8, 44, 21));
  jLabelEAPIdent.setFont(new java.awt.Font("Dialog", 1, 11));
  jLabelEAPIdent.setText("EAP Identity:");
  jLabelEAPIdent.setBounds(new Rectangle(12, 13, 85, 15));
  jPanelWPA_CL.setBorder(titledBorder28);
  jPanelWPA_CL.setBounds(new Rectangle(261, 12, 409, 89));
  jComboBoxCountryCode.setBounds(new Rectangle(609, 11, 98, 21));
  jPanel2.setBorder(titledBorder30);
  jPanel2.setBounds(new Rectangle(15, 11, 243, 60));
  jPanel2.setLayout(null);
  jLaelWPAMode.setMaximumSize(new Dimension(132, 17));
  jLaelWPAMode.setFont(new java.awt.Font("Dialog", 1, 11));
  jLaelWPAMode.setText("WPA Mode:");
  jLaelWPAMode.setBounds(new Rectangle(9, 8, 110, 15));
  jRadioButtonWPA1.setFont(new java.awt.Font("Dialog", 1, 11));
  jRadioButtonWPA1.setText("WPA");
  jRadioButtonWPA1.setBounds(new Rectangle(110, 8, 91, 23));
  jRadioButtonWPA2.setFont(new java.awt.Font("Dialog", 1, 11));
  jRadioButtonWPA2.setText("RSN (WPA 2)");
  jRadioButtonWPA2.setBounds(new Rectangle(110, 31, 110, 23));
  // Group cipher is display only; UpdateAdvWless and SaveWlessSetts do not touch it.
  jTextFieldGroupCipher.setEditable(false);
  jTextFieldGroupCipher.setBounds(new Rectangle(164, 126, 94, 21));
//Main Screen Layout:
    jPanelRepeater.add(jTextFieldRepState,null);
    jPanelRepeater.add(jLabelPrefBSSID5,null);
    jPanelRepeater.add(jLabelPrefBSSID4,null);
    jPanelRepeater.add(jTextFieldBeaconRep,null);
    jPanelLinkRssi1.add(jProgressBarRSSIAdp,null);
    jPanelLinkRssi1.add(jProgressBarLinkAdp,null);
    jPanelLinkRssi1.add(jLabelLinkQuality1,null);
    jPanelLinkRssi1.add(jLabelRSSI1,null);
    jPanelAdapter.add(jButtonSiteSurvey1,null);
    jPanelAdapter.add(jTextFieldAdpState,null);
    // String constraints such as "North" and "Center" are BorderLayout's position names. The outer
    // panel uses borderLayout1.
    this.add(jPanel1, "North");
    jPanel1.add(jPanelSelections, null);
    jPanelSelections.add(jLabelWless, null);
    jPanelSelections.add(jButtonSubmitWless, null);
    jPanelSelections.add(jButtonSubmitRefresh, null);
    // Device types 9 and 11 get no country combo. jButtonSubmitCC_actionPerformed still reads its
    // (empty) selection.
    if (!((NetSetts.VendorID & 0x3f)==9) && !((NetSetts.VendorID & 0x3f)==11))
        jPanelSelections.add(jComboBoxCountryCode, null);
    jPanelSelections.add(jButtonSubmitCC, null);
    this.add(jPanelMain, "Center");
    jPanelMain.add(jPanelSelIface, "North");
    jPanelSelIface.add(jLabelSelWlessIface, null);
    jPanelMain.add(jTabbedPane1, "Center");
//First main tab - Operational mode:
    jTabbedPane1.add(jPanelOpMode,  "OpMode");
//Second main tab - Radio parameters (Grouped into panel jPanelRadio):
    jTabbedPane1.add(jPanelRadio, "Radio" );
//Third main tab - Security parameters (Grouped into panel jPanelSec):
    jTabbedPane1.add(jPanelSec, "Security" );
    jPanelSec.add(jPanelWlOpModeTOP1, "North");
    jPanelWlOpModeTOP1.add(jComboBoxAuthMethod, null);
    jPanelWlOpModeTOP1.add(jLabelEncrMode, null);
    jPanelSec.add(jTabbedPane2, "Center");
    jPanelSelIface.add(jComboBoxSelIface, null);
    jPanelSelIface.add(jLabelDisabled, null);
    // The width label, and the width field added later, appear only when VENDOR is not 4, AIREZ is
    // off, and the device is not a VENDOR 31 unit of type 10.
    if(IkarusStaticConf.VENDOR != 4&&!IkarusStaticConf.AIREZ
                &&(IkarusStaticConf.VENDOR != 31||((NetSetts.VendorID&0x3F)!=10))
            )
      jPanelSelIface.add(jLabel1, null);
  //First main tab - Operational mode panel:
    jPanelOpMode.add(jPanelWlOpModeTOP, "North");
    jPanelWlOpModeTOP.add(jComboBoxOpMode, null);
    jPanelWlOpModeTOP.add(jLabelSelMode, null);
    jPanelOpMode.add(jTabbedPaneOpMode, "Center");
    // Tabs follow the combo built earlier. For type 11, tab 0 is the AP-Client panel captioned
    // "CPE" and tab 1 is the Repeater panel, which is what OpModeSetTab expects.
    if (((NetSetts.VendorID & 0x3f)==9))
      jTabbedPaneOpMode.add(jPanelAP, "Base Station");
    else if (((NetSetts.VendorID & 0x3f)==11))
    {
        jTabbedPaneOpMode.add(jPanelAPCl, "CPE");
        jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
    }
    else
    {
    jTabbedPaneOpMode.add(jPanelAP, "AP");
    jTabbedPaneOpMode.add(jPanelAPCl, "AP-Client");
    jTabbedPaneOpMode.add(jPanelAdapter, "Station");
    jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
    jTabbedPaneOpMode.add(jPanelWDS, "WDS");
    if(!IkarusStaticConf.AIREZ&&IkarusStaticConf.ADHOC_ENABLE)
        jTabbedPaneOpMode.add(jPanelADHOC, "AD-HOC");
    }
  jPanelLinkRssi.add(jProgressBarRSSI, null);
  jPanelLinkRssi.add(jProgressBarLink, null);
  jPanelLinkRssi.add(jLabelLinkQuality, null);
  jPanelLinkRssi.add(jLabelRSSI, null);
  // Polling boxes are added only under POLL_ENABLE.
  if(IkarusStaticConf.POLL_ENABLE)
  jPanelAPCl.add(jCheckBoxPollingClient,null);
  jPanelAPCl.add(jTextFieldClState, null);
  jPanelAPCl.add(jButtonSiteSurvey, null);
  jPanelAPCl.add(jLabelPrefBSSID, null);
  jPanelAPCl.add(jLabelClientState, null);
  jPanelAPCl.add(jTextFieldPrefSSID, null);
  jPanelAPCl.add(jLabelPrefSSID, null);
  jPanelAPCl.add(jTextFieldPrefBSSID, null);
  jPanelAPCl.add(jPanelLinkRssi, null);
  jPanelAdapter.add(jLabelClientState1, null);
  jPanelAdapter.add(jLabelPrefSSID1, null);
  jPanelAdapter.add(jTextFieldPrefBSSIDAdp, null);
  jPanelAdapter.add(jTextFieldPrefSSIDAdp, null);
  jPanelAdapter.add(jLabelPrefBSSID1,null);
  jPanelRepeater.add(jTextFieldPrefSSIDRep, null);
  jPanelRepeater.add(jLabelPrefSSID2, null);
  jPanelRepeater.add(jLabelPrefBSSID2, null);
  jPanelRepeater.add(jTextFieldPrefBSSIDRep, null);
  jPanelWDS.add(jLabelSSID, null);
  jPanelWDS.add(jTextFieldSSIDWDS, null);

  jPanelAP.add(jLabelSSID1, null);
  jPanelAP.add(jTextFieldSSID, null);
  jPanelRadio.add(jLabelTxRate, null);
  jPanelRadio.add(jLabelPhysical, null);
  jPanelRadio.add(jComboBoxPhysical, null);
  jPanelRadio.add(jComboBoxTxRate, null);
  jPanelRadio.add(jLabelMbps, null);
  jPanelRadio.add(jLabelChannel, null);
  jPanelRadio.add(jComboBoxChannel, null);
  jPanelRadio.add(jToggleButtonFreq, null);
  // AIREZ builds hide fragmentation, RTS and the antenna combo. SaveWlessSetts still reads those
  // widgets and stores whatever they hold.
  if(!IkarusStaticConf.AIREZ)
  {
        jPanelRadio.add(jTextFieldFrag, null);
        jPanelRadio.add(jTextFieldRTS, null);
        jPanelRadio.add(jLabelFragmentation, null);
        jPanelRadio.add(jLabelRTS, null);
    jPanelRadio.add(jComboBox1, null);
  }
  // Security sub-tabs are added in the order NONE, WEP, ACL, WPA. These positions are the fixed
  // indexes 0 to 3 used by the handlers.
  jTabbedPane2.add(jPanelNOEncr, "NONE");
  jPanelNOEncr.add(jLabelNoEn, null);
  jTabbedPane2.add(jPanelWEP, "WEP");
  jTabbedPane2.add(jPanelACL, "ACL");
  jTabbedPane2.add(jPanelWPA, "WPA");
  jTabbedPane1.add(jPanelOutDoor, "Atheros");
  jPanelWEP.add(jLabelWEPType, null);
  jPanelWEP.add(jComboBoxWEPType, null);
  jPanelWEP.add(jComboWEPMode, null);
  jPanelWEP.add(jLabelWEPType1, null);
  jPanelWEP.add(jLabelWepKey2, null);
  jPanelWEP.add(jLabelWepKey1, null);
  jPanelWEP.add(jTextFieldWep1Masked, null);
  jPanelWEP.add(jRadioButton1, null);
  jPanelWEP.add(jTextFieldWep2Masked, null);
  jPanelWEP.add(jRadioButton2, null);
  jPanelWEP.add(jLabelWepKey3, null);
  jPanelWEP.add(jTextFieldWep3Masked, null);
  jPanelWEP.add(jRadioButton3, null);
  jPanelWEP.add(jRadioButton4, null);
  jPanelWEP.add(jTextFieldWep4Masked, null);
  jPanelWEP.add(jLabelWepKey4, null);

  jPanelACL.add(jCheckBoxACLEnable, null);
  jPanelACL.add(jComboBoxACL_Policy, null);
  jPanelACL.add(jLabelACLPolicy, null);
  jPanelACL.add(jPanelACLedMACs, null);
  // Start items for the WEP type. UpdateAdvWless clears and re-adds them on each load.
  jComboBoxWEPType.addItem("WEP-64");
  jComboBoxWEPType.addItem("WEP-128");
  jComboBoxACL_Policy.addItem("ALLOW");
  jComboBoxACL_Policy.addItem("DENY");
  // Fills the power combos before the first load. Items are strings, which UpdateAdvWless selects
  // with Integer.toString of the stored power.
  configureTxPower(jComboBoxTxPower, jComboBoxTxPowerDBM);

  // Antenna order matters: UpdateAdvWless selects index AP_radio.Antenna and SaveWlessSetts stores
  // the index, so A is 0 and B is 1.
  jComboBox1.addItem("A-(MAIN)");
  jComboBox1.addItem("B-(AUX)");
  jComboBox1.addMouseListener(new MouseListener()
  {
    public void mouseClicked(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }
  }
  );

  // Only one key radio button can be selected. SaveWlessSetts turns the choice into SelectedKey 1
  // to 4, using 4 when none of the first three is selected.
  WEPGroup.add(jRadioButton1);
  WEPGroup.add(jRadioButton2);
  WEPGroup.add(jRadioButton3);
  WEPGroup.add(jRadioButton4);
  jPanelAdapter.add(jPanelLinkRssi1, null);
  jPanelACLedMACs.add(jTextFieldACLMAC1, null);
  jPanelACLedMACs.add(jButtonAddACL, null);
  jPanelRegWDS.add(jTextFieldWDS1, null);
  jPanelRegWDS.add(jCheckBoxWDS1, null);
  jPanelRegWDS.add(jTextFieldWDS6, null);
  jPanelRegWDS.add(jCheckBoxWDS6, null);
  jPanelRegWDS.add(jCheckBoxWDS7, null);
  jPanelRegWDS.add(jTextFieldWDS7, null);
  jPanelRegWDS.add(jCheckBoxWDS2, null);
  jPanelRegWDS.add(jTextFieldWDS2, null);
  jPanelRegWDS.add(jTextFieldWDS3, null);
  jPanelRegWDS.add(jCheckBoxWDS3, null);
  jPanelRegWDS.add(jTextFieldWDS8, null);
  jPanelRegWDS.add(jCheckBoxWDS8, null);
  jPanelRegWDS.add(jCheckBoxWDS9, null);
  jPanelRegWDS.add(jTextFieldWDS9, null);
  jPanelRegWDS.add(jCheckBoxWDS4, null);
  jPanelRegWDS.add(jTextFieldWDS4, null);
  jPanelRegWDS.add(jTextFieldWDS5, null);
  jPanelRegWDS.add(jCheckBoxWDS5, null);
  jPanelRegWDS.add(jTextFieldWDS10, null);
  jPanelRegWDS.add(jCheckBoxWDS10, null);
  jPanelRegWDS.add(jLabelREgWDS, null);
  jPanelWDS.add(jButtonSiteSurveyWDS, null);
  jPanelWDS.add(jCheckHideESSID2,null);
  jPanelWDS.add(jButtonAssocListAP2,null);

  jPanelWDS.add(jCheckBoxW2W2,null);
  jPanelWDS.add(jTextFieldInactivityWDS,null);
  jPanelWDS.add(jLabelInactivity,null);
  jPanelWDS.add(jLabelBeacon,null);
  jPanelWDS.add(jTextFieldBeaconWDS,null);


  jPanelWPA.add(jPanel2, null);
  jPanel2.add(jLaelWPAMode, null);
  jPanel2.add(jRadioButtonWPA1, null);
  jPanel2.add(jRadioButtonWPA2, null);
  jPanelWPA.add(jLabelKeyMgmtMode, null);
  jPanelWPA.add(jComboBoxKeyMgmtMode, null);
  jPanelWPA.add(jComboBoxPairwiseChiper, null);
  jPanelWPA.add(jLabelSelCipher, null);
  jPanelWPA.add(jLabelSelCipher1, null);

jPanelWPA_CL.add(jLabelEAPIdent, null);
  jPanelWPA_CL.add(jTextFieldEAPIdentity, null);
  jPanelWPA_CL.add(jLabelPCKPasswd, null);
  jPanelWPA_CL.add(jTextFieldPCKPasswd, null);
  jPanelWPA_CL.add(jButtonUploadServerCert, null);

  jPanelWPA.add(jTextFieldGroupCipher, null);
  jPanelWPA.add(jPanelWPA_AP, null);
  jPanelWPA_AP.add(jTabbedPane3, "Center");
  jTabbedPane3.add(jPanelAuthServer, "Auth Server 1");
  jTabbedPane3.add(jPanelAcctServer1, "Acct Server 1");
  jTabbedPane3.add(jPanelAuthServer2, "Auth Server 2");
  jTabbedPane3.add(jPanelAcctServer2, "Acct Server 2");

  jPanelWPA_PSK.add(jLabelPassPhrase, null);
  jPanelWPA_PSK.add(jPasswordFieldPassPhrase, null);
  jPanelAP.add(jLabelBeacon1, null);
  jPanelAP.add(jTextFieldBeacon, null);
  jPanelAP.add(jTextFieldInactivity, null);
  jPanelAP.add(jLabelInactivity1, null);
// VENDOR 31 gets no AP survey button, while the association list and VAP controls are still added
// to the AP tab.
if(IkarusStaticConf.VENDOR!=31)
     jPanelAP.add(jButtonSiteSurveyAP, null);
  
  jPanelAP.add(jCheckHideESSID,null);
  jPanelAP.add(jButtonAssocListAP,null);
  jPanelAP.add(jCheckBoxW2W,null);

  jPanelAP.add(jLabelInactivity2, null);
  jPanelAP.add(jTextFieldDTIMAP, null);
  jPanelAP.add(jComboBoxVAP, null);
  jPanelAP.add(jLabelSSID3, null);
  jPanelAP.add(jCheckBoxVAPEnable, null);


  if(IkarusStaticConf.POLL_ENABLE)
  jPanelAP.add(jCheckBoxPollingAP,null);

  jPanelWPA_CL.add(jButtonUploadClientCert, null);
  jPanelWPA_CL.add(jLabelPCKPasswd1, null);

  if(!IkarusStaticConf.AIREZ&&IkarusStaticConf.VENDOR != 31)
  {
    jPanelRadio.add(jLabelDiversity, null);
    jPanelRadio.add(jLabelAntenna, null);
    jPanelRadio.add(jCheckBoxDiversity, null);
  }
  jPanelACLedMACs.add(jButtonRemoveACL, null);
  jPanelACLedMACs.add(jButtonExtractACL, null);
  jPanelACLedMACs.add(jButtonAppendACL, null);
  jPanelACLedMACs.add(jScrollPaneACL, null);
  jScrollPaneACL.getViewport().add(jListACL, null);
  jPanelRadio.add(jLabelTxpower, null);
  jPanelRadio.add(jComboBoxTxPower, null);
  if(!IkarusStaticConf.AIREZ)
  {
        jPanelRadio.add(jCheckBoxFragEnable, null);
        jPanelRadio.add(jCheckBoxRTSEnable, null);
        jPanelRadio.add(jSliderFrag, null);
        jPanelRadio.add(jSliderRTS, null);
  }
  // CBL fills the capability panel, which is placed in the Atheros tab only when VENDOR is not 4.
  jPanelAtheCaps.add(CBL,  "Center");
  jPanelAthCaps.add(jLabelTxpower3, null);
  jPanelAthCaps.add(jCheckBoxWMM, null);
  jPanelAthCaps.add(jButtonWMMAdv, null);
  jPanelAthCaps.add(jLabelAth, null);
  jPanelOutDoor.add(jPanelAthCaps, null);
  jPanelAthCaps.add(jLabelDist, null);
  jPanelAthCaps.add(jTextFieldDist, null);
  jPanelAthCaps.add(jLabelDistL, null);
  if(IkarusStaticConf.VENDOR != 4 )
    jPanelAthCaps.add(jPanelAtheCaps, null);
  if(!IkarusStaticConf.AIREZ)
  {
        jPanelRadio.add(jLabelTxpower4, null);
        jPanelRadio.add(jCheckBoxPreamble, null);
  }
  // Override and dBm controls exist only when VENDOR is not 4, 3 or 8. Elsewhere UpdateAdvWless
  // may still tick the hidden Override for a stored power above 90.
  if (IkarusStaticConf.VENDOR!=4&&IkarusStaticConf.VENDOR!=3&&IkarusStaticConf.VENDOR!=8)
    jPanelRadio.add(jCheckBoxOverride, null);
  jPanelRepeater.add(jLabelPrefBSSID3, null);
  jPanelRepeater.add(jTextFieldDTIMRep, null);
  jPanelRepeater.add(jLabelClientState2, null);
  jPanelWDS.add(jLabelInactivity3, null);
  jPanelWDS.add(jTextFieldDTIMWDS, null);
  jPanelWDS.add(jPanelRegWDS, null);
  jPanelRepeater.add(jTextFieldInactivityREP, null);
  jPanelRepeater.add(jButtonSiteSurvey2, null);
  jPanelRepeater.add(jButtonAssocListAP1, null);
  jPanelRepeater.add(jPanelLinkRssi2, null);
  if(IkarusStaticConf.VENDOR != 4 &&!IkarusStaticConf.AIREZ
          &&(IkarusStaticConf.VENDOR != 31||((NetSetts.VendorID&0x3F)!=10))
          )
  {
     jPanelSelIface.add(jTextFieldWidth, null);
     jPanelSelIface.add(jLabel2, null);
 }
  jPanelAuthServer.add(jLabelServerIP, null);
  jPanelAuthServer.add(jTextFieldServerIP1, null);
  jPanelAuthServer.add(jTextFieldServerIP2, null);
  jPanelAuthServer.add(jTextFieldServerIP3, null);
  jPanelAuthServer.add(jTextFieldServerIP4, null);
  jPanelAuthServer.add(jTextFieldServerPort, null);
  jPanelAuthServer.add(jLabelServerPort, null);
  jPanelAuthServer.add(jLabelServerSecret, null);
  jPanelAuthServer.add(jTextFieldServerSecret, null);

  jPanelAcctServer1.add(jLabelServerIP1, null);
  jPanelAcctServer1.add(jTextFieldServerIP1_Acct, null);
  jPanelAcctServer1.add(jTextFieldServerIP2_Acct, null);
  jPanelAcctServer1.add(jTextFieldServerIP3_Acct, null);
  jPanelAcctServer1.add(jTextFieldServerIP4_Acct, null);
  jPanelAcctServer1.add(jTextFieldServerPort_Acct, null);
  jPanelAcctServer1.add(jLabelServerPort1, null);
  jPanelAcctServer1.add(jLabelServerSecret1, null);
  jPanelAcctServer1.add(jTextFieldServerSecretAcct, null);

  jPanelAuthServer2.add(jLabelServerIP2, null);
  jPanelAuthServer2.add(jTextFieldServerIP1_Auth2, null);
  jPanelAuthServer2.add(jTextFieldServerIP2_Auth2, null);
  jPanelAuthServer2.add(jTextFieldServerIP3_Auth2, null);
  jPanelAuthServer2.add(jTextFieldServerIP4_Auth2, null);
  jPanelAuthServer2.add(jTextFieldServerPort_Auth2, null);
  jPanelAuthServer2.add(jLabelServerPort2, null);
  jPanelAuthServer2.add(jLabelServerSecret2, null);
  jPanelAuthServer2.add(jTextFieldServerSecret_Auth2, null);

  jPanelAcctServer2.add(jLabelServerIP3, null);
  jPanelAcctServer2.add(jTextFieldServerIP1_Acct2, null);
  jPanelAcctServer2.add(jTextFieldServerIP2_Acct2, null);
  jPanelAcctServer2.add(jTextFieldServerIP3_Acct2, null);
  jPanelAcctServer2.add(jTextFieldServerIP4_Acct2, null);
  jPanelAcctServer2.add(jTextFieldServerPort_Acct2, null);
  jPanelAcctServer2.add(jLabelServerPort3, null);
  jPanelAcctServer2.add(jLabelServerSecret3, null);
  jPanelAcctServer2.add(jTextFieldServerSecret_Acct2, null);
  jPanelRadio.add(jLabelAntennaPic, null);
  if (IkarusStaticConf.VENDOR!=4&&IkarusStaticConf.VENDOR!=3&&IkarusStaticConf.VENDOR!=8)
    jPanelRadio.add(jComboBoxTxPowerDBM, null);
  if (IkarusStaticConf.VENDOR!=4&&IkarusStaticConf.VENDOR!=3&&IkarusStaticConf.VENDOR!=8)
    jPanelRadio.add(jLabel3, null);
  jPanelAPCl.add(jLabel4, null);
  jPanelAPCl.add(jTextFieldClientRate, null);
  jPanelAPCl.add(jLabel5, null);
  jPanelAdapter.add(jLabel6, null);
  jPanelAdapter.add(jLabel7, null);
  jPanelAdapter.add(jTextFieldAdapterRate, null);
  jPanelADHOC.add(jLabelSSID2,null);
  jPanelADHOC.add(jTextFieldSSIDADHOC,null);
  jPanelADHOC.add(jTextFieldBeaconADHOC,null);
  jPanelADHOC.add(jLabelBeacon2,null);
  jPanelADHOC.add(jButtonSiteSurveyADHOC,null);
  if(IkarusStaticConf.POLL_ENABLE)
    jPanelAdapter.add(jCheckBoxPollingStation,null);
} //initVapComponents
/*
 * Wireless tab handling: filling the interface and rate combos, switching
 * operation modes, and WEP formatter selection.
 */

  public void UpdateWlessCombo() {

    // Rebuilds the interface list from the device's NetSettings. Each top-level interface comes
    // first, followed by its slave interfaces, and only names that ParseUtil.isValidIface accepts
    // are kept. UpdateCombo is true during the rebuild, so the add and remove events do not reload
    // any interface.
    UpdateCombo = true;

    //Get information about Wireless Interfaces
    NetSettings NetSets = new NetSettings();
    // The new NetSettings made on the line above is replaced by the device's own object at once. A
    // localdevID of -1 throws here, and nothing in this method catches it.
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

    // When the combo is empty, getSelectedItem returns null and new String(null) throws. PrevIface
    // then stays null, the later matches call throws too, and the catch below selects index 0 if
    // there are any items.
    String PrevIface=null;
    try {
      //Saving the currently selected item (interface)
      PrevIface = new String((String) jComboBoxSelIface.getSelectedItem());
    } catch (Exception exe) {
    }

    ResetWlessCombo();
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
      if (ParseUtil.isValidIface(((NetIface) NetSets.Ifaces.get(i)).IfaceName)) {
        jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
        }

      for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++){
        if (ParseUtil.isValidIface(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName))
          jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
        }
    }

    // The flag is lowered before the selection is restored, so the restoring call goes through
    // jComboBoxSelIface_actionPerformed and loads that interface into the form.
    UpdateCombo = false;

    //Set the ComboBox in the previous status
    try {
      // An empty previous name means nothing useful was selected, so the first interface is
      // chosen. A name that is no longer listed leaves the selection unchanged.
      if (PrevIface.matches("")) {
	jComboBoxSelIface.setSelectedIndex(0);
	}
      else{
	jComboBoxSelIface.setSelectedItem(PrevIface);
	}
    }
    catch(Exception exe) {
      if (jComboBoxSelIface.getItemCount() > 0)
	jComboBoxSelIface.setSelectedIndex(0);
    }
  }

  /**
   * Clears the list. The resulting events are ignored only while UpdateCombo is true, as it is
   * when UpdateWlessCombo calls this.
   */
  public void ResetWlessCombo() {
    jComboBoxSelIface.removeAllItems();
  }

/**
 * Runs when the operating mode changes, whether by the user or by UpdateAdvWless. It finds the
 * selected NetIface, enables the ACL sub-tab only for AP-like modes, leaves only the matching
 * op-mode tab enabled and selected, copies the stored ESSID into that tab's field, and puts the
 * WPA sub-panel that fits the mode in place.
 */
void jComboBoxOpMode_actionPerformed(ActionEvent e) {
    try
    {
      String SelectedIfaceName = new String();
      SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
      NetIface SelIface = new NetIface();


      NetSettings NetSets = new NetSettings();
      // An empty device list ends here. A localdevID of -1 with a non-empty list throws on the
      // next line and is logged by the outer catch.
      if (BelveVia_MainFrame.DevVector.size() == 0)
	return;
      NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

      //check every interface of the device
      boolean found = false;

      try
      {
	// Search order is each top-level interface, then its slaves. String.matches treats the
	// selected name as a pattern, which compares whole strings when the name holds no regex
	// symbols.
	for (int i = 0; i < NetSets.Ifaces.size(); i++) {
	  if (SelectedIfaceName==null)
		  return;
			  if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
	    SelIface = (NetIface) NetSets.Ifaces.get(i);
	    found = true;
	    break;
	  }
	  else {
	    for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
	      if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches
		  (SelectedIfaceName)) {
		SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
		found = true;
	      }
	    }
	    if (found)
	      break;
	  }
	}
	// Generic mode number from OpModeGetIndex. For a type 11 device, combo index 0 (CPE) gives 1
	// and index 1 (Repeater) gives 3.
	int SelIndex = OpModeGetIndex(jComboBoxOpMode);

	// Security sub-tab 2 is ACL. AP client (1), Station (2) and AD-HOC (5) cannot use it.
	if ((SelIndex == 1)||(SelIndex == 2)||(SelIndex == 5))
	{//for these modes tab 2 is disabled
	  jTabbedPane2.setEnabledAt(2,false);
	}
	else {//otherwise - enable this tab
		jTabbedPane2.setEnabledAt(2,true);
	}

	// With no op-mode tab selected, the method ends before any tab is enabled or disabled.
	if (jTabbedPaneOpMode.getSelectedIndex()==-1)
		return;

	//Disabling in any device all OM and selecting only correspondent for the chosen interface
		  jTabbedPaneOpMode.setEnabledAt(0,false);
				  if (jTabbedPaneOpMode.getTabCount() > 1)
				    jTabbedPaneOpMode.setEnabledAt(1,false);
				// This lookup uses AP_TabbedPane.localdevID while the one above used localdevID.
				// Both must refer to the same device.
				NetSettings NetSetts = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

	  //Tabs 2-4 are only kept enabled for vendor IDs 11 and 9
	  if ((NetSetts.VendorID & 63)!= 11) {
	    if (jTabbedPaneOpMode.getTabCount() > 2)
	      jTabbedPaneOpMode.setEnabledAt(2,false);
	    if ((NetSetts.VendorID & 63) != 9) {
	      jTabbedPaneOpMode.setEnabledAt(3,false);
	      jTabbedPaneOpMode.setEnabledAt(4,false);
	    }
	  }

	   switch(SelIndex)
      {
       case 0:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(0));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(0), true);
	  // ESSID handling happens only when RoutingSNMPFuncs.GuiProcCompleted is true. A client ESSID
	  // (type 2) is cleared before it is shown in the AP field, so a switch to AP mode starts with
	  // an empty SSID.
	  if (RoutingSNMPFuncs.GuiProcCompleted) {
	     if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) SelIface.WlessAdv.AP_OpMode.ESSID = "";
            jTextFieldSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 }
	 break;
       }
       case 1:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(1));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(1), true);
	  // Moving to AP client from a stored AP mode (type 3) clears the ESSID, and the client state
	  // is reset to 0 with an empty name. This writes into the model object, not only into the
	  // widgets.
	  if (RoutingSNMPFuncs.GuiProcCompleted) {
	     if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 3) SelIface.WlessAdv.AP_OpMode.ESSID = "";
	    SelIface.WlessAdv.AP_OpMode.ClientState_int = 0;
	    SelIface.WlessAdv.AP_OpMode.ClientState = "";
	    jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 }
	 break;
       }
       case 2:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(2));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(2), true);
			 jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 break;
       }
       case 3:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(3));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(3), true);
							jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 break;
       }
       case 4:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(4));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(4), true);
			 jTextFieldSSIDWDS.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 break;
       }
       case 5:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(5));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(5), true);
						 break;
	}
      }
       //Showing the WPA panel matching the operation mode unless PSK is selected
       try{
       // With PSK selected the PSK panel stays. Otherwise client modes 1 and 2 get the client
       // panel (EAP identity and certificates), and AP modes 0, 3 and 4 get the AP panel with
       // server tabs. AD-HOC (5) leaves the panel as it was. A null key mode throws and is
       // ignored.
       if (!((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK"))
       switch(SelIndex)
	 {
	  //case1: enabling CLIENT mode to WPA
	case 1:
	case 2:
	 {
	  jPanelWPA.remove(jPanelWPA_AP);
	  jPanelWPA.remove(jPanelWPA_PSK);
	  jPanelWPA.add(jPanelWPA_CL, null);
	  jPanelWPA_CL.repaint();
	  jPanelWPA.repaint();
	 jPanelWPA.doLayout();

	 break;
	}
	case 0:
	    //case2: enabling AP mode to WPA
	case 3:
	case 4:
	{
	 jPanelWPA.remove(jPanelWPA_CL);
	 jPanelWPA.remove(jPanelWPA_PSK);
	 jPanelWPA.add(jPanelWPA_AP, null);
	 jPanelWPA_AP.repaint();
	 jPanelWPA.repaint();
	jPanelWPA.doLayout();
	break;
	}
	}
       }
       catch (Exception ex){}
      } catch (NullPointerException ex) {
	WlessLogger.LogAndMail(ex);
      }
    }
    catch(Exception exe) {
	WlessLogger.LogAndMail(exe);
     }
    }

/**
 * Refills the TxRate list for a physical index, with "Auto" first. Index 0 keeps only Auto and
 * disables the combo, index 2 gives the 802.11b rates, and indexes 1 and 3 to 6 give OFDM rates.
 * Those are narrowed for country codes 1 or 840 with a 5 or 10 MHz step, and any other index keeps
 * only Auto. SaveWlessSetts maps the chosen text back to bits per second.
 */
void transformRateCombo(int PhysType) {
		// Integer.toString(11) is a static call and gives "11"; twi's own value is not used.
		Integer twi = new Integer(0);
		int CC = -1;
		//Try to find out the selected country code
		try{
			// CC stays -1 when the country combo is empty or the name is unknown, and then no
			// narrowed rate list can be chosen.
			CC= CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
		} catch (Exception ex) {}

		//If the channel step is 5 or 10, there are other rates: 1.5; 2; 3 ...
		int channel_step = 20;
		try{
			// Parsing a null or non-numeric CC_Step throws and leaves channel_step at 20, which
			// gives the full OFDM list.
			channel_step = Integer.parseInt((String)CC_Step);
		} catch (Exception ex) {}
		try {
			jComboBoxTxRate.removeAllItems();
			jComboBoxTxRate.addItem("Auto");

			//Set new set of values according to selected Physical Type
		switch (PhysType)
		{
		case 0:
					jComboBoxTxRate.setSelectedItem("Auto");
					jComboBoxTxRate.setEnabled(false);
			break;

		case 2:
						jComboBoxTxRate.setEnabled(true);
						jComboBoxTxRate.addItem("1");
						jComboBoxTxRate.addItem("2");
						jComboBoxTxRate.addItem("5.5");
						jComboBoxTxRate.addItem(twi.toString(11));
			break;

		case 1:
		case 3:
		case 4:
		case 5:
		case 6:
						jComboBoxTxRate.setEnabled(true);
						if (((CC==1)||(CC==840))&&(channel_step==5)) //5 MHz channel step

						{
							jComboBoxTxRate.addItem("1.5");
							jComboBoxTxRate.addItem("2");
							jComboBoxTxRate.addItem("3");

							jComboBoxTxRate.addItem("4.5");
							jComboBoxTxRate.addItem("6");
							jComboBoxTxRate.addItem("9");
							jComboBoxTxRate.addItem("12");
							jComboBoxTxRate.addItem("13.5");
						}
						//10 MHz channel step
						else if (((CC==1)||(CC==840))&&(channel_step==10))
						{
							jComboBoxTxRate.addItem("3");
							jComboBoxTxRate.addItem("4.5");
							jComboBoxTxRate.addItem("6");
							jComboBoxTxRate.addItem("9");
							jComboBoxTxRate.addItem("12");
							jComboBoxTxRate.addItem("18");
							jComboBoxTxRate.addItem("24");
							jComboBoxTxRate.addItem("27");
						}
						else
						{
							jComboBoxTxRate.addItem("6");
							jComboBoxTxRate.addItem("9");
							jComboBoxTxRate.addItem("12");
							jComboBoxTxRate.addItem("18");
							jComboBoxTxRate.addItem("24");
							jComboBoxTxRate.addItem("36");
							jComboBoxTxRate.addItem("48");
							jComboBoxTxRate.addItem("54");
					}
			break;
				}
		} catch (Exception ex){
			WlessLogger.LogAndMail(ex);
		}
	}

  /**
   * Sets the static index, which every instance reads. Setting it from one panel changes the
   * device the other panels work on.
   */
  public void set_Wless_DevID(int devID) {
    localdevID = devID;
  }

  /**
   * Index 0 installs the 5-byte mask and index 1 the 13-byte mask on all four keys. An index of
   * -1, fired while the combo is being cleared, matches no case and changes nothing.
   */
  void jComboBoxWEPType_actionPerformed(ActionEvent e) {
    //Reseting the masks of the WEP fields
    switch (jComboBoxWEPType.getSelectedIndex()) {
      case 0:
	//Setting WEP64factory as Formatter Factory
	jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
	jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
	jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
	jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
	break;
      case 1:
	//Setting WEP128factory as Formatter Factory
	jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
	jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
	jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
	jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
	break;
    }
  }

  /**
   * Handles an interface selection. Events during a rebuild (UpdateCombo true) or with no
   * selection are ignored, and a name not found on the device ends the method. Interfaces whose
   * name starts with "wlan" lose the Atheros tab and the plain power combo; others get them back.
   * The interface is then loaded with internal set to true.
   */
  void jComboBoxSelIface_actionPerformed(ActionEvent e) {
    try
    {
      if (jComboBoxSelIface.getItemCount() != 0) {
	if (!UpdateCombo) {
	  if ((String) jComboBoxSelIface.getSelectedItem() == null)
	    return;
	  //Reading possible changes

	  String SelectedIfaceName = new String();
	  SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
	  NetSettings NetSets = new NetSettings();
	  NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
	  NetIface SelIface = null;

	  //check every interface of the device
	  boolean found = false;
	  if (SelectedIfaceName==null)
		  return;
	  for (int i = 0; i < NetSets.Ifaces.size(); i++) {

	    if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
	      SelIface = (NetIface) NetSets.Ifaces.get(i);
	      found = true;
	      break;
	    }
	    else {
	      for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
		if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches
		    (SelectedIfaceName)) {
		  SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
		  found = true;
		}
	      }
	      if (found)
		break;
	    }
	  }

	  if (!found)
	    return;

	  if (SelIface.IfaceName.startsWith("wlan")) {
	    // The Atheros tab is left first if it is the one showing, so a disabled tab is not left on
	    // screen.
	    if (jTabbedPane1.getSelectedIndex() == 3)
	      jTabbedPane1.setSelectedIndex(0);
	    // Tx power is disabled for wlan interfaces; the other branch re-enables it unless Override
	    // is checked.
	    jComboBoxTxPower.setEnabled(false);
	    jTabbedPane1.setEnabledAt(3, false);
	  }
	  else {
	    // VENDOR 4 never gets the Atheros tab re-enabled here. The plain power combo is enabled
	    // only while Override is off.
	    if (IkarusStaticConf.VENDOR != 4)
	      jTabbedPane1.setEnabledAt(3, true);
	    jComboBoxTxPower.setEnabled(!jCheckBoxOverride.isSelected());
	  }

	  UpdateAdvWless(SelIface, true,false);

	}
      }
    }
    catch(Exception ex) {
      WlessLogger.LogAndMail(ex);
    }

  }
    
    /**
     * Copies ParsedIface.WlessAdv into every widget, grouped as status, VAP, op mode, encryption,
     * WPA servers, radio, channel, rate, mode-specific fields, ACL, spoofing and WDS. internal
     * true means the user switched interface, so the label is updated and the widgets are first
     * saved into PrevSelIface. VAP_ENABLE true marks a call from the VAP combo. Any exception is
     * logged, and PrevSelIface then keeps its old value.
     */
    void UpdateAdvWless (NetIface ParsedIface, boolean internal, boolean VAP_ENABLE) {
        AP_BasicSettings AP_BasPanel = null;
        /* Internal means a new Iface is selected */
        /* False means just update */
        if (internal) {
            if (ParsedIface.status) {
                if (ParsedIface.IfaceName.indexOf("VAP") >= 0) {
                    jLabelDisabled.setText(ParsedIface.IfaceName +" Interface is Selected");
                    jLabelDisabled.repaint();
                }
                else {
                    jLabelDisabled.setText("");
                    jLabelDisabled.repaint();
                }
            }
            else {
                jLabelDisabled.setText(ParsedIface.IfaceName +" Interface is Disabled");
                jLabelDisabled.repaint();                
            }
        }
        
        // Returns before anything is saved or loaded when no interface is selected. The status
        // label above has already been updated.
        if (jComboBoxSelIface.getSelectedItem() == null) return;
        try {
                
            // Saving must come before loading, or edits made on the previous interface would be
            // overwritten by the new values. The test compares references, so reloading the same
            // NetIface object skips the save.
            if (internal && (PrevSelIface != ParsedIface)) {
                SaveWlessSetts(PrevSelIface);
                // setSelectedIndex notifies the VAP combo's listeners even when index 0 is already
                // selected. jComboBoxVAP_actionPerformed therefore runs and reloads the base
                // interface through this method, with VAP_ENABLE true, before this call continues.
                if (VAP_ENABLE == false)
                    jComboBoxVAP.setSelectedIndex(0);
                // A VAP shows its own MAC and enable status. If setValue throws for a MAC the mask
                // cannot take, an all-zero MAC is shown instead.
                if (ParsedIface.IfaceName.startsWith("VAP")) {
                    try {
                        jFormattedTextFieldVAPMAC.setValue(ParsedIface.MACADDRESS);
                    } catch (Exception ex) {
                        jFormattedTextFieldVAPMAC.setValue("00:00:00:00:00:00");
                    }
                    OpModeGetIndex(jComboBoxOpMode);
                    jCheckBoxVAPEnable.setSelected(ParsedIface.status);
                }
                else {
                    jCheckBoxVAPEnable.setSelected(false);
                
                }
            }
            else if (VAP_ENABLE) {
                SaveWlessSetts(PrevSelIface);
            }

            AP_WlessAdv AdvSets = null;
            AdvSets = ParsedIface.WlessAdv;
            OpMode OpmodeSetts = AdvSets.AP_OpMode;
            // OpModeGetString turns the stored mode name into this device's label. Selecting it
            // notifies jComboBoxOpMode_actionPerformed, which switches tabs and the WPA panel
            // before the remaining fields load. A label that is not in the combo leaves the
            // selection unchanged.
            jComboBoxOpMode.setSelectedItem(OpModeGetString(OpmodeSetts.OpModeType));
            int op = OpModeGetIndex(jComboBoxOpMode);
            if ((op == 1) || (op == 2) || (op == 5)) {
                jTabbedPane2.setEnabledAt(2, false);
            }
            else {
                jTabbedPane2.setEnabledAt(2, true);
            }
            // wlan interfaces cannot start a survey from the AP or WDS tabs.
            if (ParsedIface.IfaceName.startsWith("wlan")) {
                jButtonSiteSurveyAP.setEnabled(false);
                jButtonSiteSurveyWDS.setEnabled(false);
            }
            else {
                jButtonSiteSurveyAP.setEnabled(true);
                jButtonSiteSurveyWDS.setEnabled(true);                
            }
            
            Encryption EncrSetts = AdvSets.AP_encryption;
            AP_Beacon BeaconSetts = AdvSets.AP_beacon;
            AP_Debug AP_dbg = AdvSets.AP_dbg;
            // WEP_Mode is used as an index, 0 OPEN and 1 SHARED. Any other value throws and ends
            // the load through the outer catch.
            jComboWEPMode.setSelectedIndex(EncrSetts.WEP_Mode);
            // Refilling fires jComboBoxWEPType_actionPerformed. The first added item becomes
            // selected and installs the 5-byte mask, and the switch below then selects the type by
            // the active key's size.
            jComboBoxWEPType.removeAllItems();
            jComboBoxWEPType.addItem("WEP-64");
            jComboBoxWEPType.addItem("WEP-128");
            
            
            // Sizes 5 or 8 select WEP-64 and 13 or 16 select WEP-128. Any other size keeps WEP-64.
            // A SelectedKey outside 1 to 4 selects key 1 and keeps WEP-64.
            switch (EncrSetts.SelectedKey) {
                case 1:
                    switch (EncrSetts.Key1Size) {
                        case 5 :
                        case 8 :
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                        default:
                            break;
                    }
                    jRadioButton1.setSelected(true);
                    break;
                case 2:
                    switch (EncrSetts.Key2Size) {
                        case 5 :
                        case 8 :
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            break;
                    }

                    jRadioButton2.setSelected(true);
                    break;
                case 3:
                    switch (EncrSetts.Key3Size) {
                        case 5 :
                        case 8 :
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            break;
                    }
                    jRadioButton3.setSelected(true);
                    break;
                case 4:
                    switch (EncrSetts.Key4Size) {
                        case 5 :
                        case 8 :
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            break;
                    }
                    jRadioButton4.setSelected(true);
                    break;
                default:
                    jRadioButton1.setSelected(true);
                    break;
            }
            
            // Keys are set after the type has been chosen, so each key is shown through the mask
            // that fits its length.
            jTextFieldWep1Masked.setValue(EncrSetts.Key1);
            jTextFieldWep2Masked.setValue(EncrSetts.Key2);
            jTextFieldWep3Masked.setValue(EncrSetts.Key3);
            jTextFieldWep4Masked.setValue(EncrSetts.Key4);
            
            // Selecting the stored encryption name notifies jComboBoxAuthMethod_actionPerformed,
            // which moves the Security sub-tabs to the matching page.
            jComboBoxAuthMethod.setSelectedItem(EncrSetts.EncryptionType);
            // Stored codes start at 1, so 1 selects EAP and 2 selects PSK. A value of 0 selects
            // index -1, which clears the selection. Values beyond the list throw, and the outer
            // catch then skips every later field.
            jComboBoxKeyMgmtMode.setSelectedIndex(EncrSetts.WPA.keymgmtMode-1);
            // Loading BOTH (3) while a client mode is selected makes the cipher handler show its
            // warning and switch to TKIP.
            jComboBoxPairwiseChiper.setSelectedIndex(EncrSetts.WPA.SelectedCipher-1);
            jTextFieldEAPIdentity.setText(EncrSetts.WPA.EAP_Identity);
            jTextFieldPCKPasswd.setText(EncrSetts.WPA.PrivCertPasswd);
            
            // WPAType 1 selects plain WPA, and any other value selects RSN.
            if(EncrSetts.WPA.WPAType ==1) {
                jRadioButtonWPA1.setSelected(true);
            }
            else {
                jRadioButtonWPA2.setSelected(true);
            }
            
            Integer myInteger = new Integer(0);
            // Each server address is kept as four ints and shown one octet per field. A stored
            // {192,168,1,10} fills the fields "192", "168", "1", "10".
            jTextFieldServerIP1.setText(Integer.toString(EncrSetts.WPA.ServerIP[0]));
            jTextFieldServerIP2.setText(Integer.toString(EncrSetts.WPA.ServerIP[1]));
            jTextFieldServerIP3.setText(Integer.toString(EncrSetts.WPA.ServerIP[2]));
            jTextFieldServerIP4.setText(Integer.toString(EncrSetts.WPA.ServerIP[3]));
            jTextFieldServerPort.setText(Integer.toString(EncrSetts.WPA.ServerPort));
            jTextFieldServerSecret.setText(EncrSetts.WPA.ServerSecret);
            
            jTextFieldServerIP1_Acct.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct[0]));
            jTextFieldServerIP2_Acct.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct[1]));
            jTextFieldServerIP3_Acct.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct[2]));
            jTextFieldServerIP4_Acct.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct[3]));
            jTextFieldServerPort_Acct.setText(Integer.toString(EncrSetts.WPA.ServerPort_Acct));
            jTextFieldServerSecretAcct.setText(EncrSetts.WPA.ServerSecret_Acct);
            
            jTextFieldServerIP1_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Auth2[0]));
            jTextFieldServerIP2_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Auth2[1]));
            jTextFieldServerIP3_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Auth2[2]));
            jTextFieldServerIP4_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Auth2[3]));
            jTextFieldServerPort_Auth2.setText(Integer.toString(EncrSetts.WPA.ServerPort_Auth2));
            jTextFieldServerSecret_Auth2.setText(EncrSetts.WPA.ServerSecret_Auth2);  
            
            jTextFieldServerIP1_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct2[0]));
            jTextFieldServerIP2_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct2[1]));
            jTextFieldServerIP3_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct2[2]));
            jTextFieldServerIP4_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerIP_Acct2[3]));
            jTextFieldServerPort_Acct2.setText(Integer.toString(EncrSetts.WPA.ServerPort_Acct2));
            jTextFieldServerSecret_Acct2.setText(EncrSetts.WPA.ServerSecret_Acct2);
                       
            jPasswordFieldPassPhrase.setText(EncrSetts.WPA.PassPhrase);
            AP_Radio RadioSetts = AdvSets.AP_radio;
            // A power above 90 means an override in dBm, stored as 90 plus the dBm value. For 104,
            // Override is ticked and "14" is selected. If that throws, Override is cleared and
            // index 5 is selected, which is "30" when configureTxPower built the 5..30 list.
            if (RadioSetts.TxPower_Value_int > 90) {
                jCheckBoxOverride.setSelected(true);
                try {jComboBoxTxPowerDBM.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int-90));
                } catch (Exception ex) {
                    jCheckBoxOverride.setSelected(false);
                    jComboBoxTxPower.setSelectedIndex(5);
                }
            }
            else {
                jCheckBoxOverride.setSelected(false);
                // Plain power is selected by its text, such as "15". A value not in the list
                // leaves the combo as it was.
                try {jComboBoxTxPower.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int));
                } catch (Exception ex) {
                    
                }
            }
            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);
            if (RadioSetts.DiversityEnabled == 1) {
                jCheckBoxDiversity.setSelected(true);
            }
            else {
                jCheckBoxDiversity.setSelected(false);
            }
            try {
                jComboBox1.setSelectedIndex(RadioSetts.Antenna);
            } catch (Exception ex) {
                
            }

            // RTS and fragmentation fields get their stored text when enabled and an empty string
            // otherwise, and ForceSynch is called on the pair each time.
            if (RadioSetts.RTS_Enabled) {
                jCheckBoxRTSEnable.setSelected(true);
                jTextFieldRTS.setText(RadioSetts.RTS_Value);
                tasRTS.ForceSynch();
            }
            else {
                jCheckBoxRTSEnable.setSelected(false);
                jTextFieldRTS.setText("");
                tasRTS.ForceSynch();
            }

            if (RadioSetts.Fragmentation_Enabled) {
                jCheckBoxFragEnable.setSelected(true);
                jTextFieldFrag.setText(RadioSetts.Fragmentation_Value);
                tasFrag.ForceSynch();
            }
            else {
                jCheckBoxFragEnable.setSelected(false);
                jTextFieldFrag.setText("");
                tasFrag.ForceSynch();
            }

            /* Physical can be set as a value */
            if (IkarusStaticConf.AIREZ) {
                try
                {
                    jComboBoxPhysical.setSelectedItem(setInsPairIndex(RadioSetts.Physical_int));
                } catch (Exception ex){
                    ex.printStackTrace();
                    jComboBoxPhysical.setSelectedIndex(0);
    
                }
            }
            else
            {
                // Outside AIREZ the stored value is the item index. Selecting it notifies
                // jComboBoxPhysical_actionPerformed, which rebuilds the channel and rate lists
                // before the channel and rate are chosen below.
                jComboBoxPhysical.setSelectedIndex(RadioSetts.Physical_int);
                
            }
                    
            Integer myInteger2 = new Integer(0);
            jTextFieldDist.setText(Integer.toString(RadioSetts.DistMetric_int));
            jCheckBoxWMM.setSelected(RadioSetts.Ath_WMM);
            
            // Builds the capability list shown in CBL. AIREZ builds show only Pure G.
            Vector V = new Vector();

            CAth_Comp.setSelected(RadioSetts.Ath_Compression);
            CAth_Burst.setSelected(RadioSetts.Ath_Burst);
            CAth_FF.setSelected(RadioSetts.Ath_FF);
            CAth_XR.setSelected(RadioSetts.Ath_XR);
            CAth_AR.setSelected(RadioSetts.Ath_AR);
            CAth_dotH.setSelected(RadioSetts.Ath_dotH);
            CAth_PureG.setSelected(RadioSetts.Ath_PureG);
            if (IkarusStaticConf.AIREZ == false) {
                V.add(CAth_Comp);
                V.add(CAth_Burst);
                V.add(CAth_FF);
                V.add(CAth_XR);
                V.add(CAth_AR);
                V.add(CAth_dotH);
            }
            V.add(CAth_PureG);
            CBL.setListData(V);
            
            // Rebuilds the channel list again explicitly for the physical mode now selected.
            if (IkarusStaticConf.AIREZ)
            {
                WlessFuncs.transformChannelCombo(getInsPairIndex((String) jComboBoxPhysical.getSelectedItem()), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
            }
            else
            {
                WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
            }
            ArrayList ChannelList = null;
            ArrayList FreqList = null;

            // Chooses the parallel channel and frequency lists for the stored physical mode. Case
            // 0 disables the channel combo. Modes 2 and 3 on wlan interfaces use
            // BelveVia_MainFrame's fixed B arrays. Modes not listed leave both lists null, so the
            // lookup below throws and is ignored, and the channel stays unselected.
            switch (RadioSetts.Physical_int) {
                    case 0:
                        jComboBoxChannel.setEnabled(false);
                        break;
                    case 1:
                        ChannelList =
                               ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.A_Channel;
                        FreqList =
                                ((NetDevice)BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.A_Freq;
                        break;
                    case 2:
                    case 3:
                        if (ParsedIface.IfaceName.startsWith("wlan")) {
                            ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
                            FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                        }
                        else {
                            ChannelList =
                               ((NetDevice) BelveVia_MainFrame.
                                   DevVector.get(localdevID)).WlessCC.BG_Channel;
                            FreqList =
                                    ((NetDevice) BelveVia_MainFrame.
                                    DevVector.get(localdevID)).WlessCC.BG_Freq;
                        }
                        break;
                    case 4:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                              DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.TurboA_Freq;
                        break;
                    case 5:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                        break;
                    case 6:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B900_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B900_Freq;
                        break;
                    case 7:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B3_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B3_Freq;
                        break;
                    case 8:
                        ChannelList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B4_Channel;
                        FreqList =
                                ((NetDevice) BelveVia_MainFrame.
                                DevVector.get(localdevID)).WlessCC.B4_Freq;
                        break;
            }

            try {
                int Index = 0;
                String FW =
                        ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
                        netSettings.FW_Version;
                // With WRAP_120(FW) true the stored channel number is looked up, otherwise the
                // stored frequency. A value not in the list gives index -1, which clears the
                // channel selection.
                if (ParseUtil.WRAP_120(FW)) {
                    Index = ChannelList.indexOf(Integer.toString(RadioSetts.Channel_int));
                }
                else {
                    Index = FreqList.indexOf(Integer.toString(RadioSetts.Freq_int));
                }
                jComboBoxChannel.setSelectedIndex(Index);
            }
            catch (Exception ex) {
            }

            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);
            if (RadioSetts.DiversityEnabled == 1) {
                jCheckBoxDiversity.setSelected(true);
            }
            else {
                jCheckBoxDiversity.setSelected(false);
            }
            try {
                jComboBox1.setSelectedIndex(RadioSetts.Antenna);
            }
            catch (Exception ex) {
                
            }
            

            // Turns bits per second into the combo text, so 13500000 becomes "13.5". A rate
            // outside the table leaves TxRate empty.
            String TxRate = new String();
            switch (RadioSetts.Bitrate_Value_int) {
                case 1000000:
                    TxRate = "1";
                    break;
                case 1500000:
                    TxRate = "1.5";
                    break;
                case 2000000:
                    TxRate = "2";
                    break;
                case 3000000:
                    TxRate = "3";
                    break;
                case 4500000:
                    TxRate = "4.5";
                    break;
                case 5500000:
                    TxRate = "5.5";
                    break;
                case 6000000:
                    TxRate = "6";
                    break;
                case 9000000:
                    TxRate = "9";
                    break;
                case 11000000:
                    TxRate = "11";
                    break;
                case 12000000:
                    TxRate = "12";
                    break;
                case 13500000:
                    TxRate = "13.5";
                    break;
                case 18000000:
                    TxRate = "18";
                    break;
                case 24000000:
                    TxRate = "24";
                    break;
                case 27000000:
                    TxRate = "27";
                    break;
                case 36000000:
                    TxRate = "36";
                    break;
                case 48000000:
                    TxRate = "48";
                    break;
                case 54000000:
                    TxRate = "54";
                    break;
            }
            // A rate that is not fixed shows "Auto". A fixed rate whose text is not in the list
            // leaves the current selection.
            if ( (RadioSetts.Bitrate_Fixed == false) ) {
                jComboBoxTxRate.setSelectedItem("Auto");
            }
            else {
                jComboBoxTxRate.setSelectedItem(TxRate);
            }

            
            /* Split for different modes */
            JTextField CurrentStateField = null;

            // Device mode codes are 3 AP, 2 client, 9 station, 10 WDS AP, 11 WDS repeater and 13
            // ad-hoc, the same codes SaveWlessSetts writes. Only the client, station and repeater
            // branches choose a state field, which the switch below fills in.
            if (OpmodeSetts.OpModeType_int == 3) {     //AP
                jCheckBoxInact.setSelected(OpmodeSetts.InactEnable);
                jTextFieldInactivity.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMAP.setText( OpmodeSetts.DTIM_str);

                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingAP.setSelected(true);
                }
                else
                {
                    jCheckBoxPollingAP.setSelected(false);
                }

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth.setSelected(true);
                }
                else
                {
                    jCheckBoxStealth.setSelected(false);
                }

                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W.setSelected(true);
                }
                else
                {
                    jCheckBoxW2W.setSelected(false);
                }

                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID.setSelected(true);
                }
                else
                {
                    jCheckHideESSID.setSelected(false);
                }

                jTextFieldSSID.setText(OpmodeSetts.ESSID);
            }
            else

            if (OpmodeSetts.OpModeType_int == 2) {     //Client
                jTextFieldPrefSSID.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSID.setValue(OpmodeSetts.PreferredBSSID);
                CurrentStateField=jTextFieldClState;
                if (OpmodeSetts.Polling == 1) {
                        jCheckBoxPollingClient.setSelected(true);
                }
                else
                {
                    jCheckBoxPollingClient.setSelected(false);
                }
            }
            else

            if (OpmodeSetts.OpModeType_int == 9) {     //ADAPTIVE
                CurrentStateField=jTextFieldAdpState;
                jTextFieldPrefSSIDAdp.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSIDAdp.setValue(OpmodeSetts.PreferredBSSID);
                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingStation.setSelected(true);
                }
                else
                {
                    jCheckBoxPollingStation.setSelected(false);
                }
            }
            else

            if (OpmodeSetts.OpModeType_int == 10) {    //WDS AP
                // Only this branch sets the inactivity checkbox.
                jCheckBoxInactWDS.setSelected(OpmodeSetts.InactEnable);
                jTextFieldInactivityWDS.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMWDS.setText(OpmodeSetts.DTIM_str);
                jTextFieldBeaconWDS.setText(BeaconSetts.BeaconInterval);
                jTextFieldSSIDWDS.setText(OpmodeSetts.ESSID);

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth2.setSelected(true);
                }
                else
                {
                    jCheckBoxStealth2.setSelected(false);
                }

                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W2.setSelected(true);
                }
                else
                {
                    jCheckBoxW2W2.setSelected(false);
                }

                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID2.setSelected(true);
                }
                else
                {
                    jCheckHideESSID2.setSelected(false);
                }
            }
            else

            if (OpmodeSetts.OpModeType_int == 11) {    //WDS Repeater
                jTextFieldInactivityREP.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMRep.setText( OpmodeSetts.DTIM_str);
                jTextFieldBeaconRep.setText(BeaconSetts.BeaconInterval);
                CurrentStateField=jTextFieldRepState;
                jTextFieldPrefSSIDRep.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSIDRep.setValue(OpmodeSetts.PreferredBSSID);

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth1.setSelected(true);
                }
                else
                {
                    jCheckBoxStealth1.setSelected(false);
                }

                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W1.setSelected(true);
                }
                else
                {
                    jCheckBoxW2W1.setSelected(false);
                }

                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID1.setSelected(true);
                }
                else
                {
                    jCheckHideESSID1.setSelected(false);
                }
            }
            else

            if (OpmodeSetts.OpModeType_int == 13) {    //Ad-Hoc
                jTextFieldBeaconADHOC.setText(BeaconSetts.BeaconInterval);
                jTextFieldSSIDADHOC.setText(OpmodeSetts.ESSID);

            }
            
            if (OpmodeSetts.ACL_AP.enable) {
                jCheckBoxACLEnable.setSelected(true);
            }
            else
            {
                jCheckBoxACLEnable.setSelected(false);
            }

            // Client states 0 to 4 are shown as Initializing, Scanning, Authenticating,
            // Associating and Associated. Any other value is shown as "Unknown State".
            if (CurrentStateField != null) {
                switch (OpmodeSetts.ClientState_int) {
                    case 0:
                        CurrentStateField.setText("Initializing");
                        break;
                    case 1:
                        CurrentStateField.setText("Scanning");
                        break;
                    case 2:
                        CurrentStateField.setText("Authenticating");
                        break;
                    case 3:
                        CurrentStateField.setText("Associating");
                        break;
                    case 4:
                        CurrentStateField.setText("Associated");
                        break;
                    default:
                        CurrentStateField.setText("Unknown State");
                        break;                    
                }
            }
            // Policy is selected by its name, "ALLOW" or "DENY". Any other text leaves the combo
            // unchanged.
            jComboBoxACL_Policy.setSelectedItem(OpmodeSetts.ACL_AP.Policy);


           // MAC_int is formatted as colon-separated hex to fit the MAC mask.
           jFormattedTextFieldSpoof.setValue(ParseUtil.IntToFormHex(RadioSetts.MAC_int, ":"));
           if (RadioSetts.SpoofEnable == 1) {
               jCheckBoxEnSPOOF.setSelected(true);
           }
           else {
               jCheckBoxEnSPOOF.setSelected(false);
           }
           

           // The entry field is reset for the next ACL address. The list shows the model's
           // MAC_String, which the Add and Remove handlers change and then pass to setListData
           // again.
           jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
           jListACL.setListData(OpmodeSetts.ACL_AP.MAC_String);           
           
           // All ten WDS peers are loaded whatever the mode, and SaveWlessSetts writes all ten
           // back.
           jTextFieldWDS1.setValue(OpmodeSetts.WDS_APS.WDS1);
           jCheckBoxWDS1.setSelected(OpmodeSetts.WDS_APS.WDS1enable);
           jTextFieldWDS2.setValue(OpmodeSetts.WDS_APS.WDS2);
           jCheckBoxWDS2.setSelected(OpmodeSetts.WDS_APS.WDS2enable);
           jTextFieldWDS3.setValue(OpmodeSetts.WDS_APS.WDS3);
           jCheckBoxWDS3.setSelected(OpmodeSetts.WDS_APS.WDS3enable);
           jTextFieldWDS4.setValue(OpmodeSetts.WDS_APS.WDS4);
           jCheckBoxWDS4.setSelected(OpmodeSetts.WDS_APS.WDS4enable);           
           jTextFieldWDS5.setValue(OpmodeSetts.WDS_APS.WDS5);
           jCheckBoxWDS5.setSelected(OpmodeSetts.WDS_APS.WDS5enable);
           jTextFieldWDS6.setValue(OpmodeSetts.WDS_APS.WDS6);
           jCheckBoxWDS6.setSelected(OpmodeSetts.WDS_APS.WDS6enable);
           jTextFieldWDS7.setValue(OpmodeSetts.WDS_APS.WDS7);
           jCheckBoxWDS7.setSelected(OpmodeSetts.WDS_APS.WDS7enable);
           jTextFieldWDS8.setValue(OpmodeSetts.WDS_APS.WDS8);
           jCheckBoxWDS8.setSelected(OpmodeSetts.WDS_APS.WDS8enable);
           jTextFieldWDS9.setValue(OpmodeSetts.WDS_APS.WDS9);
           jCheckBoxWDS9.setSelected(OpmodeSetts.WDS_APS.WDS9enable);
           jTextFieldWDS10.setValue(OpmodeSetts.WDS_APS.WDS10);
           jCheckBoxWDS10.setSelected(OpmodeSetts.WDS_APS.WDS10enable);    
           
           jTextFieldBeacon.setText(BeaconSetts.BeaconInterval);
           
            // On a plain update (internal false) the interface name is added to the combo if it is
            // not there. Existing items are compared with matches.
            if (!internal) {
                boolean matches = false;
                for (int i = 0; i< jComboBoxSelIface.getItemCount(); i++) {
                    if (((String) jComboBoxSelIface.getItemAt(i)).matches(ParsedIface.IfaceName)) {
                        matches = true;
                        break;
                    }
                }

                if (matches == false) {
                    jComboBoxSelIface.addItem(ParsedIface.IfaceName);
                }
            }
            
            // Set only after everything has loaded. If an exception is thrown earlier, the next
            // switch saves into the interface that was shown before.
            PrevSelIface = ParsedIface;
            
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }    
 /**
  * Copies every widget into SelIface.WlessAdv: beacon, encryption, WPA servers, radio, channel,
  * rate, power, the fields of the selected op mode, ACL flags, spoofing and WDS peers. It returns
  * at once for null. Numeric text that fails to parse is replaced by a fixed value, or leaves the
  * stored number as it was. Any other exception is logged, and the remaining fields are not
  * written.
  */
 void SaveWlessSetts(NetIface SelIface)
    {
        //Saves existing settings of element to this nic
        try
        {
             //Check if anything is selected
               if(SelIface==null) return; 
        
            //Basic Settings
            String VAP=null;
            OpModeGetIndex(jComboBoxOpMode);
            VAP= (String) jComboBoxVAP.getSelectedItem();

            AP_WlessAdv AdvSets=null;
            
               AdvSets=SelIface.WlessAdv;
            
            
            AP_Beacon beaconSetts = AdvSets.AP_beacon;
            Encryption encrSetts  = AdvSets.AP_encryption;
            OpMode opModeSetts= AdvSets.AP_OpMode;
            AP_Radio radioSetts= AdvSets.AP_radio;
            AP_Debug AP_dbg= AdvSets.AP_dbg;
           
             Integer HardwareIndex_INT= new Integer(0);
                  
            ////otan einai Vap, set to mac address ... sthn virtual wireless tha exei alles plhrofories
            
            if (SelIface.IfaceName.startsWith("VAP")==true)
            {
                // For a VAP the MAC text is parsed into six ints and the enable box becomes the
                // interface status. A parse failure prints a message and keeps the old MAC_int.
                try
                {
                     SelIface.MACADDRESS= this.jFormattedTextFieldVAPMAC.getText();
                     //Parse MAC Address
                     ParseUtil.FormHexToMatrInt(SelIface.MACADDRESS, SelIface.MAC_int, 6);
                }
                catch(Exception ex)
                {
                    System.err.println("Invalid MACADDRESS");
                }
                
                     SelIface.status=this.jCheckBoxVAPEnable.isSelected();
                

            }
           
            /////////Now beacon settings
               //BeaconInterval
            beaconSetts.BeaconInterval= this.jTextFieldBeacon.getText().trim();
            // The AP beacon field is read first and falls back to 100. WDS, Repeater and AD-HOC
            // modes later overwrite the interval with their own field, falling back to 0.
            try
            {
                beaconSetts.BeaconInterval_int= Integer.parseInt(beaconSetts.BeaconInterval );
            }
            catch(Exception ex)
            {
                beaconSetts.BeaconInterval_int=100;
            }
            
           
            ////////////////////ENCRYPTION//////
            
               if (SelIface.IfaceName.matches("ath1"))
               {
               }
        
        // The encryption name becomes a code: NONE 0, WEP 1, WPA 2. A name matching none of these
        // leaves the old code.
        encrSetts.EncryptionType=(String) this.jComboBoxAuthMethod.getSelectedItem();
        encrSetts.WEP_Mode=this.jComboWEPMode.getSelectedIndex();
        
        if (encrSetts.EncryptionType.matches("NONE"))
            encrSetts.EncryptionType_int=0;
        else if (encrSetts.EncryptionType.matches("WEP"))
            encrSetts.EncryptionType_int=1;
        else 
            if (encrSetts.EncryptionType.matches("WPA"))
            encrSetts.EncryptionType_int=2;
        
          //Selected Key
        if (this.jRadioButton1.isSelected())
        { 
            // When none of the first three radio buttons is selected, key 4 is recorded.
            encrSetts.SelectedKey=1;
        }
        else
        if (jRadioButton2.isSelected())
        {
            encrSetts.SelectedKey=2;
        }
        else
        if (jRadioButton3.isSelected())
         {
            encrSetts.SelectedKey=3;
        } 
        else
        {
            encrSetts.SelectedKey=4;
        }

        
        
          //String Keys
        encrSetts.Key1= this.jTextFieldWep1Masked.getText();
        // Keys are stored exactly as displayed, with dashes and any '_' placeholders. The numeric
        // arrays are filled further down.
        encrSetts.Key2= this.jTextFieldWep2Masked.getText();
        encrSetts.Key3= this.jTextFieldWep3Masked.getText();
        encrSetts.Key4= this.jTextFieldWep4Masked.getText();
        
        //WPA
        
        encrSetts.WPA.keymgmtMode= this.jComboBoxKeyMgmtMode.getSelectedIndex()+1;
        encrSetts.WPA.SelectedCipher=this.jComboBoxPairwiseChiper.getSelectedIndex()+1;
        
        // getText on a JPasswordField returns the pass phrase as a plain String.
        encrSetts.WPA.PassPhrase=this.jPasswordFieldPassPhrase.getText();
        
        encrSetts.WPA.EAP_Identity=this.jTextFieldEAPIdentity.getText();
        encrSetts.WPA.PrivCertPasswd=this.jTextFieldPCKPasswd.getText();
        //Authentication server setts
        
        if (jRadioButtonWPA1.isSelected())
            encrSetts.WPA.WPAType=1;
        else
            encrSetts.WPA.WPAType=2;
            
        
        
        Integer iServerIPint= new Integer(0); 
        
        // Octets are parsed in order inside one try. If the second field is "x", octet 0 is
        // updated, and octets 1 to 3 keep their old values because the parse throws and the rest
        // of the block is skipped.
        try
        {
        encrSetts.WPA.ServerIP[0]=Integer.parseInt(this.jTextFieldServerIP1.getText().trim());
        encrSetts.WPA.ServerIP[1]=Integer.parseInt(this.jTextFieldServerIP2.getText().trim());
        encrSetts.WPA.ServerIP[2]=Integer.parseInt(this.jTextFieldServerIP3.getText().trim());
        encrSetts.WPA.ServerIP[3]=Integer.parseInt(this.jTextFieldServerIP4.getText().trim());
        }
        catch(Exception ex){}
        
        
        try{
        // A non-numeric port leaves the stored port unchanged.
        encrSetts.WPA.ServerPort=Integer.parseInt(this.jTextFieldServerPort.getText().trim());
        }
        catch(Exception ex){}
        
        encrSetts.WPA.ServerSecret=this.jTextFieldServerSecret.getText();
        
        //Acctounting Server
        try
        {
        encrSetts.WPA.ServerIP_Acct[0]=Integer.parseInt(this.jTextFieldServerIP1_Acct.getText().trim());
        encrSetts.WPA.ServerIP_Acct[1]=Integer.parseInt(this.jTextFieldServerIP2_Acct.getText().trim());
        encrSetts.WPA.ServerIP_Acct[2]=Integer.parseInt(this.jTextFieldServerIP3_Acct.getText().trim());
        encrSetts.WPA.ServerIP_Acct[3]=Integer.parseInt(this.jTextFieldServerIP4_Acct.getText().trim());
        }
        catch(Exception ex){}
        
        try{
        encrSetts.WPA.ServerPort_Acct=Integer.parseInt(this.jTextFieldServerPort_Acct.getText().trim());
        }
        catch(Exception ex){}
        
        encrSetts.WPA.ServerSecret_Acct=this.jTextFieldServerSecretAcct.getText();


//Authentication server setts #2
        try
        {
        encrSetts.WPA.ServerIP_Auth2[0]=Integer.parseInt(this.jTextFieldServerIP1_Auth2.getText().trim());
        encrSetts.WPA.ServerIP_Auth2[1]=Integer.parseInt(this.jTextFieldServerIP2_Auth2.getText().trim());
        encrSetts.WPA.ServerIP_Auth2[2]=Integer.parseInt(this.jTextFieldServerIP3_Auth2.getText().trim());
        encrSetts.WPA.ServerIP_Auth2[3]=Integer.parseInt(this.jTextFieldServerIP4_Auth2.getText().trim());
        }
        catch(Exception ex){}
        
        try{
        encrSetts.WPA.ServerPort_Auth2=Integer.parseInt(this.jTextFieldServerPort_Auth2.getText().trim());
        }
        catch(Exception ex){}
        
        encrSetts.WPA.ServerSecret_Auth2=this.jTextFieldServerSecret_Auth2.getText();

//Acctounting Server #2
        try
        {
        encrSetts.WPA.ServerIP_Acct2[0]=Integer.parseInt(this.jTextFieldServerIP1_Acct2.getText().trim());
        encrSetts.WPA.ServerIP_Acct2[1]=Integer.parseInt(this.jTextFieldServerIP2_Acct2.getText().trim());
        encrSetts.WPA.ServerIP_Acct2[2]=Integer.parseInt(this.jTextFieldServerIP3_Acct2.getText().trim());
        encrSetts.WPA.ServerIP_Acct2[3]=Integer.parseInt(this.jTextFieldServerIP4_Acct2.getText().trim());
        }
        catch(Exception ex){}
        
        try{
        encrSetts.WPA.ServerPort_Acct2=Integer.parseInt(this.jTextFieldServerPort_Acct2.getText().trim());
        }
        catch(Exception ex){}
        
        encrSetts.WPA.ServerSecret_Acct2=this.jTextFieldServerSecret_Acct2.getText();
        
        
        //WEP TYPE
    
        if (((String)this.jComboBoxWEPType.getSelectedItem()).matches("WEP-64"))
        {
            // WEP-64 marks all four keys as 5 bytes and WEP-128 as 13 bytes, the lengths of the
            // two masks. All four keys are marked as set.
            encrSetts.Key1Size= 5;
            encrSetts.Key2Size= 5;
            encrSetts.Key3Size= 5;
            encrSetts.Key4Size= 5;
            
            encrSetts.Key1Set= true;
            encrSetts.Key2Set= true;
            encrSetts.Key3Set= true;
            encrSetts.Key4Set= true;
            
        }
            else
            if (((String)this.jComboBoxWEPType.getSelectedItem()).matches("WEP-128"))
            {
                    encrSetts.Key1Size= 13;
                    encrSetts.Key2Size= 13;
                    encrSetts.Key3Size= 13;
                    encrSetts.Key4Size= 13;
           
                    encrSetts.Key1Set= true;
                    encrSetts.Key2Set= true;
                    encrSetts.Key3Set= true;
                    encrSetts.Key4Set= true;
                
            }
         
        //Parse Key strings to ints
      
        try
        {
         // Each key's hex text is parsed into its int array for the size chosen above. One failure
         // prints a message and skips the remaining keys.
         ParseUtil.FormHexToMatrInt( encrSetts.Key1,encrSetts.Key1_int, encrSetts.Key1Size);
         ParseUtil.FormHexToMatrInt( encrSetts.Key2,encrSetts.Key2_int, encrSetts.Key2Size);
         ParseUtil.FormHexToMatrInt( encrSetts.Key3,encrSetts.Key3_int, encrSetts.Key3Size);
         ParseUtil.FormHexToMatrInt( encrSetts.Key4,encrSetts.Key4_int, encrSetts.Key4Size);
        }
        catch(Exception ex)
        {
           System.err.println("!!!!!!!!!!!CRITICAL WEP ERROR"); 
        }
      
              
        //////////////////////RADIO SETTS ///////////////
        
           //Fragmentation Settings
            if (this.jCheckBoxFragEnable.isSelected())
                radioSetts.Fragmentation_Enabled=true;
            else
                radioSetts.Fragmentation_Enabled=false;
             
            try
            {
                radioSetts.Fragmentation_Value= this.jTextFieldFrag.getText().trim();
            }
            catch(Exception ex)
            {
                radioSetts.Fragmentation_Value="0";
            }
            
             //Save distance
            
              try
              {
                 // Distance falls back to 0 when the field is empty or not a number.
                 radioSetts.DistMetric_int= Integer.parseInt(this.jTextFieldDist.getText().trim());
              }
              catch (Exception ex)
              {
                  radioSetts.DistMetric_int=0;
              }
              
            
            //Save Compression and Burst/////////////////////////////////////////
            radioSetts.Ath_Compression= this.CAth_Comp.isSelected();
            radioSetts.Ath_Burst=this.CAth_Burst.isSelected();
            radioSetts.Ath_FF=this.CAth_FF.isSelected();
            radioSetts.Ath_XR=this.CAth_XR.isSelected();
            radioSetts.Ath_AR=this.CAth_AR.isSelected();
            // AIREZ builds store 802.11h as off whatever the checkbox holds.
            if (IkarusStaticConf.AIREZ==true)
               radioSetts.Ath_dotH=false;
            else
                radioSetts.Ath_dotH=this.CAth_dotH.isSelected();
            radioSetts.Ath_PureG=this.CAth_PureG.isSelected();
            radioSetts.Ath_WMM = this.jCheckBoxWMM.isSelected();
             
            
            try
            {
                // The numeric fragmentation value is parsed only while the feature is enabled.
                // When disabled, the previous number stays, and an unparsable value stores 0.
                if (radioSetts.Fragmentation_Enabled==true)
                radioSetts.Fragmentation_Value_int= Integer.parseInt(radioSetts.Fragmentation_Value);
            }
            catch(NumberFormatException ec)
            {
                radioSetts.Fragmentation_Value_int=0;
            }
            
            if (this.jCheckBoxRTSEnable.isSelected())
                radioSetts.RTS_Enabled=true;
            else
                radioSetts.RTS_Enabled=false;
                
            radioSetts.RTS_Value=this.jTextFieldRTS.getText().trim();
            
            // Same rule for RTS: the number is parsed only when enabled, and non-numeric text
            // stores 0.
            try
            {
                if (this.jCheckBoxRTSEnable.isSelected())
                    radioSetts.RTS_Value_int= Integer.parseInt(radioSetts.RTS_Value);
            }
             catch(NumberFormatException ex)
             {
                 radioSetts.RTS_Value_int=0;
             }
                    
                
              //Save Physical
              
              if (IkarusStaticConf.AIREZ==true)
              {
                  // Under AIREZ the item text is turned into 1, 2 or 3 because the combo has no
                  // AUTO entry. Outside AIREZ the index is the stored value.
                  radioSetts.Physical_int= this.getInsPairIndex((String) this.jComboBoxPhysical.getSelectedItem());
                  
              }
              else
              {
                  radioSetts.Physical_int=this.jComboBoxPhysical.getSelectedIndex();
              }
              //Channel
              int ChannelIndex= this.jComboBoxChannel.getSelectedIndex(); // combo index
              ArrayList ChannelList=null,FreqList=null;
              
              switch (radioSetts.Physical_int)
              {
                  // Auto disables channel choice. Both lists stay null, so the lookup below throws
                  // and is ignored, and Channel is set to "0" further down.
                  case 0:
                  {
                    // 802.11auto
                      jComboBoxChannel.setEnabled(false);
                      break;
                  }
                  case 1:
                  {
                      ChannelList= ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                      FreqList   = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
                      break;
                  }
                  case 2:
                  case 3:
                  {
                      /////////////Betimes otan einai wlanaki kai interface 80211 g kanei get , to hardware
                      //Dhladh ..prosoxh idaitero get
                      if (SelIface.IfaceName.startsWith("wlan")==true)
                      {
                          ChannelList= BelveVia_MainFrame.BArrayChannel_Hard;
                          FreqList   = BelveVia_MainFrame.BArrayFreq_Hard;
                      }
                      else
                            {
                                 ChannelList= ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                                 FreqList   = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
                            }
                      break;
                      
                  }
                  case 4:
                  {
                      ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
                      break;
                  }
                  case 5:
                  {
                      ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                      break;
                  }
                  case 6:
                  {
                      ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Freq;
                      break;
                  }
                  case 7:
                  {
                      ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B3_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B3_Freq;
                      break;
                  }
                  case 8:
                  {
                       ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B4_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B4_Freq;
                      break;
                      
                  }
              }
               // A null list or an index of -1 throws here and is ignored. Channel and Freq then
               // keep their previous text.
               try
                {
                    radioSetts.Channel=(String) ChannelList.get(ChannelIndex);
                    radioSetts.Freq=(String) FreqList.get(ChannelIndex);
                    
              }
                catch(Exception ex)
                {
                }
                    
              //////////////////!!!!!!!!!!!!!!!!!!!!!!!!Bitrate settings///////////////////////////////////
                radioSetts.Bitrate_Fixed=true;
                // The rate text is compared with each known rate and turned into bits per second.
                // "13.5" becomes 13500000. "Auto" matches none of them, so the last branch stores
                // 0 and marks the rate as not fixed.
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("1"))      radioSetts.Bitrate_Value_int=1000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("2"))      radioSetts.Bitrate_Value_int=2000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("5.5"))      radioSetts.Bitrate_Value_int=5500000; else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("6"))      radioSetts.Bitrate_Value_int=6000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("9"))      radioSetts.Bitrate_Value_int=9000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("11"))     radioSetts.Bitrate_Value_int=11000000;  else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("12"))    radioSetts.Bitrate_Value_int=12000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("18"))    radioSetts.Bitrate_Value_int=18000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("24"))    radioSetts.Bitrate_Value_int=24000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("36"))    radioSetts.Bitrate_Value_int=36000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("48"))    radioSetts.Bitrate_Value_int=48000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("54"))    radioSetts.Bitrate_Value_int=54000000; else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("1.5"))   radioSetts.Bitrate_Value_int=1500000; else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("3"))     radioSetts.Bitrate_Value_int=3000000;  else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("4.5"))   radioSetts.Bitrate_Value_int=4500000;  else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("13.5"))  radioSetts.Bitrate_Value_int=13500000; else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("27"))    radioSetts.Bitrate_Value_int=27000000; else
                { radioSetts.Bitrate_Value_int=0;   radioSetts.Bitrate_Fixed=false;}
                
                 
                // Names are set only for physical modes 0 to 3. Auto also forces Channel to "0",
                // which parses to Channel_int 0.
                switch (radioSetts.Physical_int)
                {
                case 0:
                   radioSetts.Physical="802.11 Auto";
                   radioSetts.Channel="0";
                   break;
                case 1:
                    radioSetts.Physical="802.11a";
                    break;
                case 2:
                    radioSetts.Physical="802.11b";
                    break;
                case 3:
                    radioSetts.Physical="802.11g";
                    break;
                }
                
                
                // Channel and frequency text becomes ints, with 0 for missing or non-numeric text.
                try
                {
                    radioSetts.Channel_int= Integer.parseInt(radioSetts.Channel);
                }
                catch(Exception ex)
                {
                  radioSetts.Channel_int=0;
                }
                 try
                {
                      radioSetts.Freq_int = Integer.parseInt(radioSetts.Freq);
                }
                catch(Exception ex)
                {
                      radioSetts.Freq_int=0;
                }
                
                // Plain power is stored as the selected number and falls back to 30. Override
                // stores 90 plus the dBm choice, so "14" becomes 104 and a failed parse gives 114.
                // UpdateAdvWless reverses this by subtracting 90 from anything above 90.
                if (this.jCheckBoxOverride.isSelected()==false)
                {
                 try
                {
                 radioSetts.TxPower_Value_int= Integer.parseInt((String) jComboBoxTxPower.getSelectedItem());
                }
                catch(Exception ex)
                {
                 radioSetts.TxPower_Value_int=30;
                }
                }
                else
                {
                  try
                {
                 radioSetts.TxPower_Value_int= 90+Integer.parseInt((String)jComboBoxTxPowerDBM.getSelectedItem());
  
                }
                catch(Exception ex)
                {
                 radioSetts.TxPower_Value_int=24+90;
                }                    
                }
                 // Antenna is the combo index: 0 for A (main), 1 for B (aux).
                 radioSetts.Antenna= jComboBox1.getSelectedIndex();
                 radioSetts.Short_preamble= this.jCheckBoxPreamble.isSelected();
                 
                 
                 if  (this.jCheckBoxDiversity.isSelected())
                     radioSetts.DiversityEnabled=1;
                 else
                     radioSetts.DiversityEnabled=0;
                 
            ///////////////////////////////////////////END RADIO SETTS ///////////////////////////////////////////////
               
            ///////////////////////////////////////////OP Mode SETTS ///////////////////////////////////////////////
                 
                 //Get selected index
                 int OpModeIndex=OpModeGetIndex(jComboBoxOpMode);
                 
                 
                 
                 // Generic mode numbers become device codes: 0 becomes 3 (AP), 2 becomes 9
                 // (station), 4 becomes 10 (WDS), 3 becomes 11 (repeater), 5 becomes 13 (ad-hoc).
                 // Anything else, including 1 and -1, becomes 2 (client). UpdateAdvWless reads
                 // these same codes.
                 if (OpModeIndex==0)  //AP
                 {
                     
                     opModeSetts.OpModeType_int=3;
                   
                     
                     //Save ESSID
                     opModeSetts.ESSID=this.jTextFieldSSID.getText().trim();
                     
                     
                     if (this.jCheckBoxPollingAP.isSelected())
                     opModeSetts.Polling=1;
                     else
                      opModeSetts.Polling=0;
                    
                     
                      if (this.jCheckBoxStealth.isSelected())
                         opModeSetts.Stealth=1;
                     else
                         opModeSetts.Stealth=0;
                     
                      if (this.jCheckBoxW2W.isSelected())
                          opModeSetts.W2W=1;
                      else
                           opModeSetts.W2W=0;
                      
                       if (this.jCheckHideESSID.isSelected())
                           opModeSetts.HideESSID=1;
                      else
                           opModeSetts.HideESSID=0;
                       
                       //, Max Inactivity DTIM
                       
                       opModeSetts.MaxInactivity = this.jTextFieldInactivity.getText().trim();
                       
                       // Inactivity text is kept as typed and also parsed, with 0 for non-numeric
                       // text. DTIM follows the same rule.
                       try
                       {
                           opModeSetts.MaxInactivity_int= Integer.parseInt(opModeSetts.MaxInactivity);
                       }
                       catch(Exception ex)
                       {
                             opModeSetts.MaxInactivity_int=0;
                       }
                       //////////////////
                       
                       opModeSetts.DTIM_str = jTextFieldDTIMAP.getText();
                       
                         try
                       {
                           opModeSetts.DTIM= Integer.parseInt(opModeSetts.DTIM_str);
                       }
                       catch(Exception ex)
                       {
                              opModeSetts.DTIM=0;
                       }
                       
                         //////////////////
                 }
                 else
                 {
                  // Station mode takes its BSSID, SSID and polling flag from the Station tab. The
                  // BSSID is stored both as text and as six ints.
                  if (OpModeIndex==2) //Sta 
                     {
                       //Adh
                       if (this.jCheckBoxPollingStation.isSelected())
                           opModeSetts.Polling=1;
                       else
                           opModeSetts.Polling=0;
                      
                       opModeSetts.OpModeType_int=9;
                       
                       ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSIDAdp.getText(), opModeSetts.PreferredBSSID_int, 6);
                       opModeSetts.PreferredBSSID = this.jTextFieldPrefBSSIDAdp.getText();
                        opModeSetts.ESSID=this.jTextFieldPrefSSIDAdp.getText().trim();   
                        
                         
                     }
                     else
                         if (OpModeIndex==4) //WDS
                         {
                             
                               // WDS reads its own beacon field, replacing the AP value stored
                               // above, and its own stealth, W2W, hide, inactivity and DTIM
                               // fields.
                               opModeSetts.OpModeType_int=10;
        
                               beaconSetts.BeaconInterval = this.jTextFieldBeaconWDS.getText().trim();
                               
                                try
                                {
                                    beaconSetts.BeaconInterval_int= Integer.parseInt(beaconSetts.BeaconInterval);
                                }
                                catch(Exception ex)
                                {
                                    beaconSetts.BeaconInterval_int=0;
                                }
                                
                                 opModeSetts.ESSID=this.jTextFieldSSIDWDS.getText().trim();
                                 
                                 if (this.jCheckBoxStealth2.isSelected())
                                     opModeSetts.Stealth=1;
                                 else
                                      opModeSetts.Stealth=0;
                                 
                                 if (this.jCheckBoxW2W2.isSelected())
                                     opModeSetts.W2W=1;
                                 else
                                     opModeSetts.W2W=0;
                                 
                                 if (this.jCheckHideESSID2.isSelected())
                                     opModeSetts.HideESSID=1;
                                 else
                                     opModeSetts.HideESSID=0;
                                 
                                 
                                 //Max_In.                   
                               opModeSetts.MaxInactivity = this.jTextFieldInactivityWDS.getText().trim();
                       
                               try
                               {
                                   opModeSetts.MaxInactivity_int= Integer.parseInt(opModeSetts.MaxInactivity);
                               }
                                catch(Exception ex)
                               {
                                   opModeSetts.MaxInactivity_int=0;
                               }
                               
                               //DTIM
                               opModeSetts.DTIM_str = jTextFieldDTIMWDS.getText();
                               
                                 try
                               {
                                   opModeSetts.DTIM= Integer.parseInt(opModeSetts.DTIM_str);
                               }
                               catch(Exception ex)
                               {
                                      opModeSetts.DTIM=0;
                               }
                         
                         }
                         else
                             if (OpModeIndex==3) //rep
                             {
                                 // Repeater mode takes BSSID, SSID, inactivity, beacon, the three
                                 // flags and DTIM from the Repeater tab.
                                 opModeSetts.OpModeType_int=11;
                                 ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSIDRep.getText(), opModeSetts.PreferredBSSID_int, 6);
                                 opModeSetts.PreferredBSSID = this.jTextFieldPrefBSSIDRep.getText();
                              
                                opModeSetts.ESSID=this.jTextFieldPrefSSIDRep.getText().trim();
                    
                                //Max Inact,beacon,Dtim
                                
                                //Max_In.                   
                               opModeSetts.MaxInactivity = this.jTextFieldInactivityREP.getText().trim();
                       
                               try
                               {
                                   opModeSetts.MaxInactivity_int= Integer.parseInt(opModeSetts.MaxInactivity);
                               }
                                catch(Exception ex)
                               {
                                   opModeSetts.MaxInactivity_int=0;
                               }
                               
                               //Beacon Interval
                                beaconSetts.BeaconInterval = this.jTextFieldBeaconRep.getText().trim();
                                
                                 try
                                {
                                    beaconSetts.BeaconInterval_int= Integer.parseInt(beaconSetts.BeaconInterval);
                                }
                                catch(Exception ex)
                                {

                                  beaconSetts.BeaconInterval_int=0;

                                }
                                
                                //Stealth w2w
                                if (this.jCheckBoxStealth1.isSelected())
                                     opModeSetts.Stealth=1;
                                 else
                                      opModeSetts.Stealth=0;
                                  if (this.jCheckBoxW2W1.isSelected())
                                      opModeSetts.W2W=1;
                                  else
                                      opModeSetts.W2W=0;
                                  if (this.jCheckHideESSID1.isSelected())
                                       opModeSetts.HideESSID=1;
                                 else
                                       opModeSetts.HideESSID=0;
                                
                                  //DTIM
                               opModeSetts.DTIM_str = jTextFieldDTIMRep.getText();
                               
                                 try
                               {
                                   opModeSetts.DTIM= Integer.parseInt(opModeSetts.DTIM_str);
                               }
                               catch(Exception ex)
                               {
                                      opModeSetts.DTIM=0;
                               }
                               
                              }
                             else
                                 if (OpModeIndex==5) //ad-hoc
                     {
                       // AD-HOC stores only its SSID and beacon interval. Other op-mode fields
                       // keep their previous values.
                       opModeSetts.OpModeType_int=13;
                      
                       opModeSetts.ESSID=this.jTextFieldSSIDADHOC.getText().trim();
                       
                       
                      beaconSetts.BeaconInterval = this.jTextFieldBeaconADHOC.getText().trim();
                               
                                 try
                                {
                                    beaconSetts.BeaconInterval_int= Integer.parseInt(beaconSetts.BeaconInterval);
                                }
                                catch(Exception ex)
                                {

                                  beaconSetts.BeaconInterval_int=0;

                                }
                     }
                         else
                     {     
                      // Client mode, the fallback for any other index, takes SSID, preferred BSSID
                      // and polling from the AP-Client tab.
                      opModeSetts.OpModeType_int=2;
                      opModeSetts.ESSID=this.jTextFieldPrefSSID.getText().trim();
                      ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSID.getText(), opModeSetts.PreferredBSSID_int, 6);
                      opModeSetts.PreferredBSSID = this.jTextFieldPrefBSSID.getText();
                       
                      if (this.jCheckBoxPollingClient.isSelected())
                           opModeSetts.Polling=1;
                       else
                           opModeSetts.Polling=0;
                     }
                 }
                 ////////////////////////////////////////END QPMODE ///////////////////////////////////////////////
                  
                 //ACL TAB/////////////////////////////////////////////
                  

                 if (this.jCheckBoxACLEnable.isSelected())
                    opModeSetts.ACL_AP.enable=true;
                 else
                   opModeSetts.ACL_AP.enable=false;   
                 
                 // Policy text becomes 1 for ALLOW and 0 for anything else. A null selection
                 // throws at matches and the outer catch skips the rest.
                 opModeSetts.ACL_AP.Policy=(String) this.jComboBoxACL_Policy.getSelectedItem();
                 
                 if (opModeSetts.ACL_AP.Policy.matches("ALLOW"))
                     opModeSetts.ACL_AP.Policy_int=1;
                 else
                     opModeSetts.ACL_AP.Policy_int=0;
                 
                 //Save spoof
                 ParseUtil.FormHexToMatrInt(this.jFormattedTextFieldSpoof.getText(),radioSetts.MAC_int, 6);
                 
                 // Spoofing: the MAC is parsed just above, and the checkbox is stored as 1 or 0.
                 if (this.jCheckBoxEnSPOOF.isSelected())
                     radioSetts.SpoofEnable=1;
                 else
                     radioSetts.SpoofEnable=0;
                 
                 ///////////////////////////////////////////////////////////////////
                 //////////////////////WDS ROUTER ////////////////////////////////
                 ///////////////////////////////////////////////////////////////////
                 opModeSetts.WDS_APS.WDS1= this.jTextFieldWDS1.getText();
                 // Peer MACs are stored as their masked text, including '_' placeholders when a
                 // field is incomplete.
                 opModeSetts.WDS_APS.WDS2= this.jTextFieldWDS2.getText();
                 opModeSetts.WDS_APS.WDS3= this.jTextFieldWDS3.getText();
                 opModeSetts.WDS_APS.WDS4= this.jTextFieldWDS4.getText();
                 opModeSetts.WDS_APS.WDS5= this.jTextFieldWDS5.getText();
                 opModeSetts.WDS_APS.WDS6= this.jTextFieldWDS6.getText();
                 opModeSetts.WDS_APS.WDS7= this.jTextFieldWDS7.getText();
                 opModeSetts.WDS_APS.WDS8= this.jTextFieldWDS8.getText();
                 opModeSetts.WDS_APS.WDS9= this.jTextFieldWDS9.getText();
                 opModeSetts.WDS_APS.WDS10= this.jTextFieldWDS10.getText();
                 
                 //Parse MacAddresses
                 try
                 {
                     // The ten peers are parsed in a single try. The first failure prints a stack
                     // trace and leaves that peer's ints and every later peer's ints as they were.
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS1, opModeSetts.WDS_APS.WDS1_int, 6);
                     if (opModeSetts.WDS_APS.WDS1_int[0]==0)
                     {
                     }
                     
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS2, opModeSetts.WDS_APS.WDS2_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS3, opModeSetts.WDS_APS.WDS3_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS4, opModeSetts.WDS_APS.WDS4_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS5, opModeSetts.WDS_APS.WDS5_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS6, opModeSetts.WDS_APS.WDS6_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS7, opModeSetts.WDS_APS.WDS7_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS8, opModeSetts.WDS_APS.WDS8_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS9, opModeSetts.WDS_APS.WDS9_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS10, opModeSetts.WDS_APS.WDS10_int, 6);
                    
                 }
                 
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
                 
                 
                 // Enable flags are copied for all ten peers, even when the mode is not WDS.
                 opModeSetts.WDS_APS.WDS1enable= this.jCheckBoxWDS1.isSelected();
                 opModeSetts.WDS_APS.WDS2enable= this.jCheckBoxWDS2.isSelected();
                 opModeSetts.WDS_APS.WDS3enable= this.jCheckBoxWDS3.isSelected();
                 opModeSetts.WDS_APS.WDS4enable= this.jCheckBoxWDS4.isSelected();
                 opModeSetts.WDS_APS.WDS5enable= this.jCheckBoxWDS5.isSelected();
                 opModeSetts.WDS_APS.WDS6enable= this.jCheckBoxWDS6.isSelected();
                 opModeSetts.WDS_APS.WDS7enable= this.jCheckBoxWDS7.isSelected();
                 opModeSetts.WDS_APS.WDS8enable= this.jCheckBoxWDS8.isSelected();
                 opModeSetts.WDS_APS.WDS9enable= this.jCheckBoxWDS9.isSelected();
                 opModeSetts.WDS_APS.WDS10enable= this.jCheckBoxWDS10.isSelected(); 
                   }
        catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
         
        
    }
	
	
	
	/**
	 * Runs both on user changes and when UpdateAdvWless or the refresh path selects a stored
	 * physical mode. Any failure is logged.
	 */
	void jComboBoxPhysical_actionPerformed(ActionEvent e)
	{
		try
		{
			// With AIREZ the channel list is keyed by the index that getInsPairIndex maps from the
			// shown text. Otherwise both it and the rate list use the raw combo position.
			if( IkarusStaticConf.AIREZ )
			{
				WlessFuncs.transformChannelCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()),jComboBoxChannel,
							    jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());			
				transformRateCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()));
			}
			else
			{	
		WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),jComboBoxChannel,
							    jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());	
		transformRateCombo(jComboBoxPhysical.getSelectedIndex());
			}
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}
	
	
	//-----------------------------------------------------------------------------------
	public void GetCountryCodeInfo()
	{
		try
		{
			// First step of a full reload. The fields are cleared before the request, so the form
			// is empty even if the device does not answer. The reply handler fills the country
			// combo, sets up the frequency toggle, and calls GetIfaces, which leads on to
			// UpdateWlessCombo and GetAdvWless.
			this.ResetAdvWless();
			
			SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;		
			
			// Callback for the GetCountryCode reply. ICP.CheckErrorStatus throws ICP_Exception
			// when the device reports an error, and then only the status bar is updated.
			NetSets.CommProt.updater = new SwingUpdater()
			{
				@Override
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();												
						WlessFuncs WF = new WlessFuncs();
						WF.ParseGetCC(jComboBoxCountryCode);
						
						// "ALL" forces frequency view and locks the toggle. Otherwise a 20 MHz
						// step unlocks the toggle, and any other step, such as "10", forces
						// frequency view and locks it.
						if( ((String)jComboBoxCountryCode.getSelectedItem()).matches("ALL"))
						{	
							jToggleButtonFreq.setSelected(true);
							jToggleButtonFreq.setEnabled(false);
						}
						else
						{	
							if( ((String)CC_Step).matches("20") )
								jToggleButtonFreq.setEnabled(true);
							else
							{	
								jToggleButtonFreq.setSelected(true);
								jToggleButtonFreq.setEnabled(false);
							}	
						}
								
						GetIfaces();
						
						// The width box shows the current step text, so "10" appears as a 10 MHz
						// width.
						jTextFieldWidth.setText((String)CC_Step);
					}
					catch(ICP_Exception ex)
					{
						AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed", false);
					}
				}
			
			} ;

			
			ICP_Header Head = new ICP_Header();
			Head.cmdID=ICP_IDs.GetCountryCode;
			
			// A null result means the command was not sent, so the method returns before the
			// progress message is shown.
			if( NetSets.CommProt.CommitCommand(null, Head)==null )
				return;
			
			AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration", true);
			
		} 		
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}		
		
	}
	
	//-----------------------------------------------------------------------------------
	public void GetAdvWless()
	{
		// Requests the full wireless configuration with GetWless. The reply is parsed by
		// WlessFuncs.ParseGetAdvWlessNew, then UpdateWlessCombo rebuilds the list and restores the
		// selection, which loads the selected interface into the form.
		try
		{
			SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			
			NetSets.CommProt.updater = new SwingUpdater()
			{
				@Override
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();						
												
						WlessFuncs WF = new WlessFuncs();
						WF.ParseGetAdvWlessNew();
												
						UpdateWlessCombo();
						AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieved succesfully", false);
					}
					catch(ICP_Exception ex)
					{
						AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieval failed", false);
					}
				}
			
			} ;

			
			ICP_Header Head = new ICP_Header();
			Head.cmdID=ICP_IDs.GetWless;
			
			if( NetSets.CommProt.CommitCommand(null, Head)==null )
				return;
			
		} 		
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}
	//-----------------------------------------------------------------------------------


	
	//-----------------------------------------------------------------------------------
	void jButtonSubmitRefresh_actionPerformed(ActionEvent e) 
	{
		try
		{
			// Firmware for which WRAP_236 is true gets the VAP selector disabled before the reload
			// starts.
			String FW=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
			if( ParseUtil.WRAP_236(FW) )
				jComboBoxVAP.setEnabled(false);
			else
				jComboBoxVAP.setEnabled(true);	
					
			GetCountryCodeInfo();
				
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	};
	//-----------------------------------------------------------------------------------


	
	//-----------------------------------------------------------------------------------
	public void Submit( )
	{
		
		
		// Sends the form to the device. It is called from the WMM dialog's submit action and does
		// the same work as the Submit button handler. The device is excluded from polling, the
		// selected interface or VAP is looked up and the widgets are saved into it. Client-type
		// status fields are then cleared, and WlessFuncs serialises every interface into a
		// SetWless payload.
		NetIface SelIface = new NetIface();
		NetSettings NetSets = new NetSettings();
		
		try
		{
			NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;				
						
			// exclude this device from polling
			AP_TabbedPane.DiscardPoll = localdevID;		
						
						
			// Now SET IT	
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();	
			
			// The result is not used here; the VAP test on the next line decides which lookup is
			// made.
			OpModeGetIndex(jComboBoxOpMode);
			
			if (!( ((String) jComboBoxVAP.getSelectedItem()).startsWith("VAP") ))
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem() );
			else
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(), (String)jComboBoxSelIface.getSelectedItem() );
			
			SaveWlessSetts(SelIface);
				
			// After saving, the client-type tab shows the stored SSID and BSSID again. Its state
			// text and signal bars are cleared until the next RSSI update.
			if (OpModeGetIndex(jComboBoxOpMode) == 1)
			{
				jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldClState.setText("");
				this.jProgressBarLink.setValue(0);
				this.jProgressBarRSSI.setValue(0);
				this.jProgressBarLink.setString("%");
				this.jProgressBarRSSI.setString("%");
			}
			else if (OpModeGetIndex(jComboBoxOpMode) == 2)
			{
				jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldAdpState.setText("");
				jProgressBarLinkAdp.setValue(0);
				jProgressBarRSSIAdp.setValue(0);
				jProgressBarLinkAdp.setString("%");
				jProgressBarRSSIAdp.setString("dbm");
			} 
			else if (OpModeGetIndex(jComboBoxOpMode) == 3)
			{
				jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldRepState.setText("");
				this.jProgressBarLinkRep.setValue(0);
				this.jProgressBarRSSIRep.setValue(0);
				this.jProgressBarLinkRep.setString("%");
				this.jProgressBarRSSIRep.setString("dbm");
			}	
			
			RoutingSNMPFuncs SNMP_SNMP = new RoutingSNMPFuncs();
			
	
			// Working buffer of 52000 chars. BuildAdvWlessFrameNew writes the frame into it and
			// returns how many positions it used.
			char [] Buffer= new char[52000];
			
			WlessFuncs WF = new WlessFuncs();
			
			int BuffSize=WF.BuildAdvWlessFrameNew(Buffer, this.jComboBoxSelIface);
			
			byte[] BufferSized = new byte[BuffSize];
			// Only the low byte of each char is kept, since the frame is sent as bytes.
			for(int k=0; k<BuffSize; k++)
				BufferSized[k] = (byte)Buffer[k];
				
			
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.SetWless;			
					
			// Payload length in two bytes, low byte first. A 1000-byte frame (0x03E8) gives 0xE8
			// then 0x03, and any bits above 16 are dropped.
			Head.sizeOfPayload[0] =  (byte) (BuffSize & 0xff);		
			Head.sizeOfPayload[1] =  (byte)((BuffSize & 0xff00)>>>8);
			
			
			// The reply only reports success or failure. A failure shows the device's message in a
			// dialog as well as in the status bar.
			NetSets.CommProt.updater = new SwingUpdater()
			{			
				@Override
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
			
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
					}
					catch( ICP_Exception ex)
					{	
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
					}	
					
						
				}
				
				
			
			} ;

					
			if( NetSets.CommProt.CommitCommand((byte[])BufferSized, Head)==null )
				return;
									
			AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);								
		
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	
		
	}	
	
	//-----------------------------------------------------------------------------------			
	void jButtonSubmitWless_actionPerformed(ActionEvent e) 
	{
		
		
		// Submit button handler. It is also triggered by doClick from the survey Connect action
		// and from the Best Channel reply, which is why those paths fill the form fields first.
		// The steps match Submit.
		NetIface SelIface = new NetIface();
		NetSettings NetSets = new NetSettings();
		
		try
		{
			NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;				
						
			// exclude this device from polling
			AP_TabbedPane.DiscardPoll = localdevID;		
						
						
			// Now SET IT	
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();	
			
			OpModeGetIndex(jComboBoxOpMode);
			
			if (!(    ((String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")   ))
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem() );
			else
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(),  (String)jComboBoxSelIface.getSelectedItem() );
			
			SaveWlessSetts(SelIface);
				
			if (OpModeGetIndex(jComboBoxOpMode) == 1)
			{
				jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldClState.setText("");
				this.jProgressBarLink.setValue(0);
				this.jProgressBarRSSI.setValue(0);
				this.jProgressBarLink.setString("%");
				this.jProgressBarRSSI.setString("%");
			}
			else if (OpModeGetIndex(jComboBoxOpMode) == 2)
			{
				jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldAdpState.setText("");
				jProgressBarLinkAdp.setValue(0);
				jProgressBarRSSIAdp.setValue(0);
				jProgressBarLinkAdp.setString("%");
				jProgressBarRSSIAdp.setString("dbm");
			} 
			else if (OpModeGetIndex(jComboBoxOpMode) == 3)
			{
				jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldRepState.setText("");
				this.jProgressBarLinkRep.setValue(0);
				this.jProgressBarRSSIRep.setValue(0);
				this.jProgressBarLinkRep.setString("%");
				this.jProgressBarRSSIRep.setString("dbm");
			}	
			
			RoutingSNMPFuncs SNMP_SNMP = new RoutingSNMPFuncs();
			
	
			char [] Buffer= new char[52000];
			
			WlessFuncs WF = new WlessFuncs();
			
			// The frame is built from jComboBoxSelIface and the device's saved interface objects,
			// so SaveWlessSetts must run first, as it does above.
			int BuffSize=WF.BuildAdvWlessFrameNew(Buffer, this.jComboBoxSelIface);
			
			byte[] BufferSized = new byte[BuffSize];
			for(int k=0; k<BuffSize; k++)
				BufferSized[k] = (byte)Buffer[k];
				
			
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.SetWless;			
					
			Head.sizeOfPayload[0] =  (byte) (BuffSize & 0xff);		
			Head.sizeOfPayload[1] =  (byte)((BuffSize & 0xff00)>>>8);
			
			
			NetSets.CommProt.updater = new SwingUpdater()
			{			
				@Override
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
			
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
					}
					catch( ICP_Exception ex)
					{	
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
					}	
					
						
				}
				
				
			
			} ;

					
			if( NetSets.CommProt.CommitCommand((byte[])BufferSized, Head)==null )
				return;
									
			AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);								
		
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	
		
	}
	
	//-----------------------------------------------------------------------------------
	void ResetAdvWless()
	{
		// Clears the form before a reload. The country combo is refilled, and beacon 100,
		// inactivity 10 and DTIM 1 are set as default text. Not every field is reset: the
		// accounting and second authentication server fields, the ACL list and the WDS checkboxes
		// keep their values until UpdateAdvWless runs.
		try
		{	
			CountryCodes CC = new CountryCodes();
			// Repopulating the country list puts it back to CountryCodes' full set before
			// ParseGetCC selects the device's code.
			CC.PopulateCC_Combo(jComboBoxCountryCode);
			
			this.jCheckBoxDiversity.setSelected(false);
			this.jCheckBoxPreamble.setSelected(false);
			this.jComboBox1.setSelectedIndex(0);
			this.jTextFieldWep1Masked.setValue("");
			this.jTextFieldWep2Masked.setValue("");
			this.jTextFieldWep3Masked.setValue("");
			this.jTextFieldWep4Masked.setValue("");
			this.jComboBoxKeyMgmtMode.setSelectedIndex(0);
			this.jComboBoxPairwiseChiper.setSelectedIndex(0);
			this.jPasswordFieldPassPhrase.setText("");
			this.jTextFieldEAPIdentity.setText("");
			this.jTextFieldPCKPasswd.setText("");
			Integer n = new Integer(0);
			this.jTextFieldServerIP1.setText("");
			this.jTextFieldServerIP2.setText("");
			this.jTextFieldServerIP3.setText("");
			this.jTextFieldServerIP4.setText("");
			this.jTextFieldServerPort.setText("");
			this.jTextFieldServerSecret.setText("");
			this.jTextFieldRTS.setText("");
			this.jTextFieldFrag.setText("");
			this.jTextFieldDist.setText("");
			this.jCheckBoxWMM.setSelected(false);
			this.jTextFieldSSID.setText("");
			this.jTextFieldSSIDADHOC.setText("");
			this.jTextFieldBeacon.setText("100");
			this.jTextFieldBeaconRep.setText("100");
			this.jTextFieldBeaconADHOC.setText("100");
			this.jTextFieldBeaconWDS.setText("100");
			this.jTextFieldInactivity.setText("10");
			this.jTextFieldInactivityWDS.setText("10");
			this.jTextFieldInactivityREP.setText("10");
			this.jTextFieldDTIMAP.setText("1");
			this.jTextFieldDTIMWDS.setText("1");
			this.jTextFieldDTIMRep.setText("1");
			this.jCheckBoxInact.setSelected(false);
			this.jCheckBoxInactWDS.setSelected(false);
			this.jCheckBoxStealth.setSelected(false);
			this.jCheckBoxStealth1.setSelected(false);
			this.jCheckBoxStealth2.setSelected(false);
			this.jCheckBoxPollingAP.setSelected(false);
			this.jCheckBoxPollingStation.setSelected(false);
			this.jCheckBoxPollingClient.setSelected(false);
			this.jCheckBoxW2W.setSelected(false);
			this.jCheckBoxW2W1.setSelected(false);
			this.jCheckBoxW2W2.setSelected(false);
			this.jCheckHideESSID.setSelected(false);
			this.jCheckHideESSID1.setSelected(false);
			this.jCheckHideESSID2.setSelected(false);
			this.jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
			this.jTextFieldAdpState.setText("");
			this.jTextFieldRepState.setText("");
			this.jTextFieldDist.setText("");
			this.jCheckBoxWMM.setSelected(false);
			
			this.jTextFieldPrefBSSIDAdp.setValue("00:00:00:00:00:00");
			this.jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");
			this.jTextFieldPrefBSSID.setValue("00:00:00:00:00:00");
			
			this.jTextFieldPrefSSIDAdp.setText("");
			this.jTextFieldPrefSSIDRep.setText("");
			this.jTextFieldPrefSSID.setText("");
			
			this.jTextFieldSSIDWDS.setText("");			
			this.jTextFieldWDS1.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS2.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS3.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS4.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS5.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS6.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS7.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS8.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS9.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS10.setValue("00:00:00:00:00:00");
			
			this.jProgressBarLink.setValue(0);
			this.jProgressBarLinkRep.setValue(0);
			this.jProgressBarLinkAdp.setValue(0);
			this.jProgressBarRSSI.setValue(0);
			this.jProgressBarRSSIRep.setValue(0);
			this.jProgressBarRSSIAdp.setValue(0);
			
			this.jProgressBarLink.setString("%");
			this.jProgressBarLinkRep.setString("%");
			this.jProgressBarLinkAdp.setString("%");
			this.jProgressBarRSSI.setString("dbm");
			this.jProgressBarRSSIRep.setString("dbm");
			this.jProgressBarRSSIAdp.setString("dbm");
			
			
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
		
	}	
	//-----------------------------------------------------------------------------------
		
	public void resetTxPower(){
		// Firmware 1.0.0 and 1.0.1 get power levels 5 to 30 in steps of 5, and any other firmware
		// gets 1 to 6. matches treats the version as a pattern in which '.' matches any character.
		jComboBoxTxPower.removeAllItems();
		if( ! ( ( ( (NetDevice)
				(BelveVia_MainFrame.DevVector.get
				(AP_TabbedPane.localdevID) ) ).netSettings.FW_Version.matches("1.0.0")|| 
				((NetDevice) (BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID) ) ).netSettings.FW_Version.matches("1.0.1") ) ) ) {
			jComboBoxTxPower.addItem("1");
			jComboBoxTxPower.addItem("2");
			jComboBoxTxPower.addItem("3");
			jComboBoxTxPower.addItem("4");
			jComboBoxTxPower.addItem("5");
			jComboBoxTxPower.addItem("6");
		}
		else{
			jComboBoxTxPower.addItem("5");
			jComboBoxTxPower.addItem("10");
			jComboBoxTxPower.addItem("15");
			jComboBoxTxPower.addItem("20");
			jComboBoxTxPower.addItem("25");
			jComboBoxTxPower.addItem("30");
		}
	}
	
	/**
	 * Moves the Security sub-tabs to the chosen method's page and disables the other two. ACL (tab
	 * 2) is left to the op-mode rules.
	 */
	void jComboBoxAuthMethod_actionPerformed(ActionEvent e) {
		if( ( (String) jComboBoxAuthMethod.getSelectedItem() ).matches("NONE") ){
			jTabbedPane2.setSelectedIndex(0);
			jTabbedPane2.setEnabledAt(0, true);
			jTabbedPane2.setEnabledAt(1, false);
			jTabbedPane2.setEnabledAt(3, false);
		}
		else if(((String) jComboBoxAuthMethod.getSelectedItem()).matches("WEP")){
			jTabbedPane2.setSelectedIndex(1);
			jTabbedPane2.setEnabledAt(0, false);
			jTabbedPane2.setEnabledAt(1, true);
			jTabbedPane2.setEnabledAt(3, false);		
		}
		else if(((String) jComboBoxAuthMethod.getSelectedItem()).matches("WPA")){
			jTabbedPane2.setSelectedIndex(3);
			jTabbedPane2.setEnabledAt(0, false);
			jTabbedPane2.setEnabledAt(1, false);
			jTabbedPane2.setEnabledAt(3, true);
		}
	}

	/**
	 * Routes survey results by dialog state. While aligned, the entries are updated and another
	 * survey is requested at once, which continues until ALIGNED is cleared. A pending exit sends
	 * ExitAlign. Continuous refresh merges the results and requests again. Otherwise the results
	 * are merged and the Refresh button is enabled again.
	 */
	public void WlUpdateSurvey(ArrayList SurveyResults){
		if( SSDAlign.ALIGNED ){
			SSDAlign.UpdateAlignEntries( SurveyResults );
			SendSurveyRefresh();
		}
		else if( SSDAlign.PEND_EXIT ){
			ExitAlign();
		}
		else if( SSD.jToggleSurveyRefr.isSelected() ){
			SSD.MergeSurveyTable( SurveyResults );
			SendSurveyRefresh();
		}
		else{
			SSD.MergeSurveyTable( SurveyResults );
			SSD.jButtonRefresh.setEnabled(true);
		}
	}

	/**
	 * Passes association results to the dialog table.
	 */
	public void WlUpdateAssocList(ArrayList AssocResults){
		ASD.UpdateAssocListTable(AssocResults);
	}
	
	/**
	 * Re-enables buttons by name. "ASSOC_LIST" does nothing.
	 */
	public void ActivButts(String butts){
		if( butts.matches("SURVEY") ){
			SSD.jButtonRefresh.setEnabled(true);
		}
		else if( butts.matches("ASSOC_LIST") ){
		}
		else if( butts.matches("WLESS") ){
			jButtonSubmitRefresh.setEnabled(true);
			jButtonSubmitWless.setEnabled(true);
		}
	}
	
	/**
	 * Must be called once before the dialog buttons are used. It copies the device index from
	 * AP_TabbedPane, creates the survey, align, association, WMM and certificate dialogs, and
	 * connects their buttons to this panel.
	 */
	public void SetWlessParents( Frame Parent ){
		localdevID = AP_TabbedPane.localdevID;
		LocalParent = Parent;
		SSD = new SiteSurveyDlg( Parent );
		SSDAlign = new SiteSurveyAlign( Parent );
		ASD = new AssocStationsDlg( Parent );
		WMM = new WMMDlg(Parent);
        // WMM submit copies the dialog into the base interface's AP_radio, always looked up by the
        // combo name without a VAP, then closes the dialog and calls Submit.
        WMM.jButtonSubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            	NetIface SelIface;
            	String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            	SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
                WMM.GetFields(SelIface.WlessAdv.AP_radio);
                WMM.cancel();
                Submit();
            }
        });
		ASD.AssocListTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
				}
			}
		});
		FWProg = new CertProgDlg( Parent );
		FWProg.jButtonCancel.addActionListener( new jButtonCancelFileTransfer_actionAdapter(this) );
		SSD.jButtonConnect.addActionListener( new WlSiteSurvey_jButtonConnect_actionAdapter(this) );
		SSD.jButtonRefresh.addActionListener( new WlSiteSurvey_jButtonRefresh_actionAdapter(this) );
		SSD.jToggleSurveyRefr.addActionListener( new WlSiteSurvey_jButtonContRefresh_actionAdapter(this) );
		SSD.jButtonAlign.addActionListener( new WlSiteSurvey_jButtonAlign_actionAdapter(this) );
		SSDAlign.jButtonQuit.addActionListener( new WlSiteSurveyAlign_jButtonQuit_actionAdapter(this) );
		ASD.jButtonRefresh.addActionListener( new WlAssocStations_jButtonRefresh_actionAdapter(this) );
		ASD.jButtonSetAlias.addActionListener( new WlAssocStations_jButtonCommands_actionAdapter(this) );
		ASD.jToggleButtonExpand.addActionListener( new WlAssocStations_jButtonExpand_actionAdapter(this) );
	}


	/**
	 * Centres the survey dialog over the parent: for a 1000x800 frame at (100,50) and a 400x300
	 * dialog it is placed at (400,300). The table is cleared and a scan started before the modal
	 * dialog is shown. Connect is disabled for AP (3) and WDS AP (10) interfaces.
	 */
	void jButtonSiteSurvey_actionPerformed( ActionEvent e ){
		try{
			Dimension dlgSize = SSD.getPreferredSize();
			Dimension frmSize = LocalParent.getSize();
			Point loc = LocalParent.getLocation();
			SSD.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y );
			SSD.setModal(true);
			SSD.pack();
			SSD.ClearTable();
			// doClick runs the refresh listener at once, sending the SurveyList request before
			// show() blocks.
			SSD.jButtonRefresh.doClick(1);

			String SelectedIfaceName = new String();
			NetSettings NetSets = new NetSettings();
			try{
				NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			}
			catch(Exception ex){
				return;
			}
			NetIface SelIface = null;
			RoutingSNMPFuncs RSF;
			RSF = new RoutingSNMPFuncs();
	    	SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
			SelIface = RSF.GetIfByName(localdevID, SelectedIfaceName);
			int mode = SelIface.WlessAdv.AP_OpMode.OpModeType_int;
			if(mode == 3 || mode == 10){
				SSD.jButtonConnect.setEnabled(false);
			}
			else{
				SSD.jButtonConnect.setEnabled(true);
			}
			// show() is modal and returns only when the dialog closes.
			SSD.show();
		}
		catch(Exception ex){
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Connect copies the selected row's SSID (column 0) and BSSID (column 1) into the interface;
	 * VENDOR 7 keeps its stored BSSID. The matching mode tab's fields are refreshed so that
	 * SaveWlessSetts, called by the Submit click, saves these values rather than the old ones.
	 */
	void SurveyConnect_actionPerformed(ActionEvent e)
	{
		String SelectedIfaceName = new String();
		try{
			SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

	        NetIface SelIface = null;
	        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
			SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
			if( SelIface == null)
				return;
			int APSelected = SSD.SurveyTable.getSelectedRow();
			if( APSelected < 0){
				OptionDialog.ok("Select an AP to connect");
				return;
			}
			String ESSID = null;
			String PrefBSSID = null;
			int SelRow = -1;
			Vector ColumnNames = new Vector();
	
			// A second selection check; the first one above already returns with a message for -1.
			SelRow = SSD.SurveyTable.getSelectedRow();
			if( SelRow == -1 )
				return;
			ESSID = (String) SSD.SSM.getValueAt(SelRow, 0);
			PrefBSSID = (String) SSD.SSM.getValueAt(SelRow, 1);
	
			SelIface.WlessAdv.AP_OpMode.ESSID = ESSID;
			if( IkarusStaticConf.VENDOR != 7 ){
				SelIface.WlessAdv.AP_OpMode.PreferredBSSID = PrefBSSID;
			}
	
			if( OpModeGetIndex( jComboBoxOpMode ) == 1 ){
				jTextFieldPrefBSSID.setValue( SelIface.WlessAdv.AP_OpMode.PreferredBSSID );
				jTextFieldPrefSSID.setText( SelIface.WlessAdv.AP_OpMode.ESSID );
				jTextFieldClState.setText("");
				jProgressBarLink.setValue(0);
				jProgressBarRSSI.setValue(0);
				jProgressBarLink.setString("%");
				jProgressBarRSSI.setString("dbm");
			}
			else if( OpModeGetIndex( jComboBoxOpMode ) == 2 ){
				jTextFieldPrefBSSIDAdp.setValue( SelIface.WlessAdv.AP_OpMode.PreferredBSSID );
				jTextFieldPrefSSIDAdp.setText( SelIface.WlessAdv.AP_OpMode.ESSID );
				jTextFieldAdpState.setText("");
				jProgressBarLinkAdp.setValue(0);
				jProgressBarRSSIAdp.setValue(0);
				jProgressBarLinkAdp.setString("%");
				jProgressBarRSSIAdp.setString("dbm");
			}
			else if( OpModeGetIndex( jComboBoxOpMode ) == 3 ){
				jTextFieldPrefBSSIDRep.setValue( SelIface.WlessAdv.AP_OpMode.PreferredBSSID );
				jTextFieldPrefSSIDRep.setText( SelIface.WlessAdv.AP_OpMode.ESSID );
				jTextFieldRepState.setText("");
				jProgressBarLinkRep.setValue(0);
				jProgressBarRSSIRep.setValue(0);
				jProgressBarLinkRep.setString("%");
				jProgressBarRSSIRep.setString("dbm");
			}
			SSD.cancel();
			jButtonSubmitWless.doClick(1);
		}
		catch(Exception ex){
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Quitting the align dialog re-enables survey refresh and, when the selected interface exists,
	 * clears and closes the align dialog. No command is sent to the device here.
	 */
	void SurveyQuit_actionPerformed(ActionEvent e)
	{
		SSD.jButtonRefresh.setEnabled(true);
		String SelectedIfaceName = new String();
		SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		NetIface SelIface = null;
		boolean found = false;
		for( int i = 0; i < NetSets.Ifaces.size(); i++  ){
			if( ( (NetIface) NetSets.Ifaces.get(i) ).IfaceName.matches( SelectedIfaceName ) ){
				SelIface = (NetIface) NetSets.Ifaces.get(i);
				found = true;
				break;
			}
			for( int j = 0; j < ( (NetIface) NetSets.Ifaces.get(i) ).SlaveIfaces.size(); j++  ){
				if( ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i) ).SlaveIfaces.get(j) ).IfaceName.matches( SelectedIfaceName ) ){
					SelIface = (NetIface) ( (NetIface) NetSets.Ifaces.get(i) ).SlaveIfaces.get(j);
					found = true;
				}
			}
			if( found )
				break;
		}
		if( ! found ){
			SSD.jButtonRefresh.setEnabled(true);
			return;
		}

		SSDAlign.ClearEntries();
		SSDAlign.cancel();
	}

	/**
	 * Resizes the association table's cells for the current interface's stored list.
	 */
	void jButtonExpand_actionPerformed(ActionEvent e) {
		RoutingSNMPFuncs RSF;
		RSF = new RoutingSNMPFuncs();
		NetIface SelIface = null;

		OpModeGetIndex(jComboBoxOpMode);
		if ( ! ( (String) jComboBoxVAP.getSelectedItem() ).startsWith("VAP") )
			SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxSelIface.getSelectedItem() );
		else
			SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxVAP.getSelectedItem(),  (String) jComboBoxSelIface.getSelectedItem() );
		ASD.ResizeCells(SelIface.WlessAdv.AP_OpMode.AssocList);
	}
		
	/**
	 * Clears the stored list and the table, then requests AssocList for the selected name.
	 * Firmware 1.0.0 or 1.0.1 replies are read with ParseAssocList, and newer firmware with
	 * ParseAssocList_102.
	 */
	void AssocStationsRefresh_actionPerformed(ActionEvent e) {//Refresh Assoc List
		try{
			ASD.ClearTable();
            String SelectedIfaceName = new String();
			SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
			NetSettings NetSets = new NetSettings();
			NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			NetIface SelIface = null;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			
			OpModeGetIndex(jComboBoxOpMode);
			if ( ! ( (String) jComboBoxVAP.getSelectedItem() ).startsWith("VAP") )
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,  (String) jComboBoxSelIface.getSelectedItem() );
			else
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,  (String) jComboBoxVAP.getSelectedItem() ,(String) jComboBoxSelIface.getSelectedItem() );
			if( SelIface == null )
				return;
			// Removing index 0 once per entry empties the list in place, so other holders of the
			// same ArrayList see it empty.
			int numOfEntries = SelIface.WlessAdv.AP_OpMode.AssocList.size();
			for(int i = 0; i < numOfEntries; i++)
				SelIface.WlessAdv.AP_OpMode.AssocList.remove(0);
			NetSets.CommProt.updater = new SwingUpdater() {
				public void update() {//Update Assoc List
					try{
						ICP.CheckErrorStatus();
						try{
							NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
							
							if( ( ( (NetDevice) (BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID) ) ).netSettings.FW_Version.matches("1.0.0") || 
									((NetDevice) (BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID) ) ).netSettings.FW_Version.matches("1.0.1") ) ) {
								ParseAssocList();
							}
							else{
								ParseAssocList_102();
							}
							AP_TabbedPane.UpdateStatusBar("Association list retrieved succesfully", false);
						}
						catch(ICP_Exception ex){
							AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
						}
					}
					catch(ICP_Exception ex){
						AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
					}
				}
			};

			OpModeGetIndex(jComboBoxOpMode);
			if ( ! ( (String) jComboBoxVAP.getSelectedItem() ).startsWith("VAP") )
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,  (String) jComboBoxSelIface.getSelectedItem() );
			else
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,  (String) jComboBoxVAP.getSelectedItem() ,(String) jComboBoxSelIface.getSelectedItem() );
			
			// The name fills a fixed 16-byte field with zero padding: "ath0" gives four bytes and
			// twelve zeros. A name longer than 16 throws, and the outer catch logs it.
			char[] Iface = SelectedIfaceName.toCharArray();
			byte[] IfaceByte = new byte[16];
			for( int i = 0; i < Iface.length; i++ )
				IfaceByte[i] = (byte) Iface[i];

			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.AssocList;
			Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0xFF);
			Head.sizeOfPayload[1] = (byte) ( (IfaceByte.length & 0xFF00) >>> 8);

			if( NetSets.CommProt.CommitCommand(IfaceByte, Head) == null )
				return;
			AP_TabbedPane.UpdateStatusBar("Retrieving Association list", true);
		}
		catch(Exception ex){
			WlessLogger.LogAndMail(ex);
		}
   	}
 /* virtual interfaces */
  
  
  
  public void ExitAlign()
  {
   // Stops alignment by sending SurveyAlign with channel 0 for the selected interface. The payload
   // is 18 bytes when WRAP_120(FW) holds and 19 otherwise, with the channel starting at index 17,
   // so the two-byte form carries 0 in both bytes. A successful reply clears PEND_EXIT.
   String SelectedIfaceName=new String();
   SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();
   NetSettings NetSets=new NetSettings();   
   NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;      
   NetIface SelIface=null;
   RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();  
   SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);
   if(SelIface==null)
    return;
   
   int numOfEntries=SelIface.WlessAdv.AP_OpMode.SurveyList.size();
   for(int i=0;i<numOfEntries;i++)
       SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
   char[] Iface=SelectedIfaceName.toCharArray();
   byte[] AlignData=null;
   String FW=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version; 
		 if(ParseUtil.WRAP_120(FW))
		 {				  
		  AlignData = new byte[18];  
		 }
		 else
		 {
		  AlignData = new byte[19];  		  
		 }
		 	

   for(int i=0;i<Iface.length;i++)
       AlignData[i]=(byte)Iface[i];  
   
   // channel 0 disables the alignment
   AlignData[17] =(byte)0;
   
   ICP_Header Head=new ICP_Header();
   Head.cmdID=ICP_IDs.SurveyAlign;
   Head.sizeOfPayload[0]=(byte)(AlignData.length & 0xFF);
   Head.sizeOfPayload[1]=(byte)((AlignData.length & 0xFF00) >>> 8);
  	   
    NetSets.CommProt.updater=new SwingUpdater() {
    	
 									public void update() 
 									{                    
 									 try
 									 { 
 									  ICP.CheckErrorStatus(); 										 
 									  SSDAlign.PEND_EXIT=false;
 									 }  
 									 catch(ICP_Exception ex) {
 										 OptionDialog.ok(ex.getError());
 										 AP_TabbedPane.UpdateStatusBar("Aligment disable failed", false);
 									 }
 									}
 								
 								};

   
    if(NetSets.CommProt.CommitCommand(AlignData, Head)==null)
        return;  
  }
  
  
  
  /**
   * Starts alignment on the survey row the user selected. Column 2 is parsed as the channel, and
   * the row's SSID, BSSID and channel are passed to the align dialog. Continuous refresh must be
   * off; that check runs after the payload is built and before anything is sent.
   */
  void SurveyAlign_actionPerformed(ActionEvent e) 
  {
   int SelRow=SSD.SurveyTable.getSelectedRow();
   int channel=0;
   if(SelRow>=0)
   {
    String Channel=(String)SSD.SSM.getValueAt(SelRow, 2);
    new Integer(0);
    channel=Integer.parseInt(Channel);
    SSDAlign.MAC=(String)SSD.SSM.getValueAt(SelRow, 1);
    SSDAlign.SetBSSvals((String)SSD.SSM.getValueAt(SelRow, 0),(String)SSD.SSM.getValueAt(SelRow, 1),(String)SSD.SSM.getValueAt(SelRow, 2));
   } 
   else 
   {
    OptionDialog.ok("Select a valid BSSID");  
    return;
   } 
   String SelectedIfaceName=new String();
   SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();
   NetSettings NetSets=new NetSettings();   
   NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;      
   NetIface SelIface=null;
   RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();  
   SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);
   if(SelIface==null)
    return;
   
   int numOfEntries=SelIface.WlessAdv.AP_OpMode.SurveyList.size();
   for(int i=0;i<numOfEntries;i++)
       SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
   
   char[] Iface=SelectedIfaceName.toCharArray();
   byte[] AlignData=null;
   String FW=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version; 
		 // WRAP_120 firmware takes the channel as one byte at index 17. Other firmware takes two
		 // bytes, low byte first: 5745 (0x1671) is sent as 0x71 then 0x16.
		 if(ParseUtil.WRAP_120(FW))
		 {				  
		  AlignData = new byte[18];
		  for(int i=0;i<Iface.length;i++)
		   AlignData[i]=(byte)Iface[i];  
		    
		  AlignData[17] =(byte)channel;
		 }
		 else
		 {
		  AlignData = new byte[19];  
		  for(int i=0;i<Iface.length;i++)
		   AlignData[i]=(byte)Iface[i];  
		   
		  AlignData[17] =(byte)(channel & 0xFF);
		  AlignData[18] =(byte)((channel & 0xFF00) >>> 8);
		 }
   
   ICP_Header Head=new ICP_Header();
   Head.cmdID=ICP_IDs.SurveyAlign;
   Head.sizeOfPayload[0]=(byte)(AlignData.length & 0xFF);
   Head.sizeOfPayload[1]=(byte)((AlignData.length & 0xFF00) >>> 8);
   if(SSD.jToggleSurveyRefr.isSelected())    
   {
    OptionDialog.ok("Continuous refresh must be disabled");
    return;  	
   }
   
    // On success the align dialog is shown and ALIGNED is set. SendSurveyRefresh is called before
    // show(), because the modal show blocks, and each later reply reaches WlUpdateSurvey, which
    // requests again.
    NetSets.CommProt.updater=new SwingUpdater() {
				
    	
 									public void update() 
 									{                    
 									 try
 									 { 
 									  ICP.CheckErrorStatus(); 													 										 
 									  Dimension dlgSize = SSDAlign.getPreferredSize();
 									  Dimension frmSize = LocalParent.getSize();
 									  Point loc = LocalParent.getLocation();
 									  SSDAlign.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
 									 		 (frmSize.height - dlgSize.height) / 2 + loc.y);

 									  SSDAlign.setModal(true);
 									  SSDAlign.pack();
 									  SSDAlign.ClearEntries();
 									  SSD.ClearTable();
 									  SSDAlign.ALIGNED=true;
 									  SendSurveyRefresh();
 									  AP_TabbedPane.UpdateStatusBar("Aligment Option set succesfully", false);
 									  SSDAlign.show(); 									  
 									 }  
 									 catch(ICP_Exception ex) {
 										 OptionDialog.ok(ex.getError());
 										 AP_TabbedPane.UpdateStatusBar("Aligment Option set failed", false);
 									 }
 									}
 								
 								};

   
    if(NetSets.CommProt.CommitCommand(AlignData, Head)==null)
        return;  
    
    AP_TabbedPane.UpdateStatusBar("Setting Aligment Option",true);
  }
  
  
  /**
   * Sends SurveyList for the selected interface after emptying its stored survey list. The reply
   * is parsed into the list and passed to WlUpdateSurvey. Unlike SurveyRefresh_actionPerformed it
   * sets no timeout, does not clear the table, and shows "Continuous scanning" while the toggle is
   * on.
   */
  public void SendSurveyRefresh()
  {
	  try 
	  {
		   String SelectedIfaceName=new String();  
		   SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();
	       NetSettings NetSets=new NetSettings();   
	       NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		   NetIface SelIface=null;
		   RoutingSNMPFuncs RSF=new RoutingSNMPFuncs();	    
		   OpModeGetIndex(jComboBoxOpMode);
		   
		   if(!(((String)jComboBoxVAP.getSelectedItem()).startsWith("VAP"))) 
				 SelIface=(NetIface)RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem());
		   else 
			     SelIface=(NetIface)RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(),(String)jComboBoxSelIface.getSelectedItem());
		if(SelIface==null)
			return;
		   
	    int numOfEntries=SelIface.WlessAdv.AP_OpMode.SurveyList.size();
	    for(int n=0;n<numOfEntries;n++)
	        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);


	    NetSets.CommProt.updater=new SwingUpdater() {		
 									public void update() 
 									{                    
 									 try
 									 {
 										ICP.CheckErrorStatus(); 
 										try 
 										{
 											ParseSurveyList();
											if (SSD.jToggleSurveyRefr.isSelected()) {
												AP_TabbedPane.UpdateStatusBar("Continuous scanning", true);
											} else {
												AP_TabbedPane.UpdateStatusBar("", false);
											}
											} 
 										catch (ICP_Exception ex) 
 											{
												AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false); 		
 										  }  	  		
 									  }  
										catch (ICP_Exception ex) 
											{
												AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false); 
								          }  	  
 									}
 								};

  
    // The name goes in a zero-padded 16-byte field. A longer name throws, and the catch logs it.
    char[] Iface=SelectedIfaceName.toCharArray();
    byte[] IfaceByte = new byte[16];
    for(int c=0;c<Iface.length;c++)
        IfaceByte[c] = (byte)Iface[c] ;
       
   
     ICP_Header Head=new ICP_Header();
     Head.cmdID=ICP_IDs.SurveyList;
     Head.sizeOfPayload[0]=(byte)(IfaceByte.length & 0xFF);
     Head.sizeOfPayload[1]=(byte)((IfaceByte.length & 0xFF00) >>> 8);
     if(NetSets.CommProt.CommitCommand(IfaceByte, Head)==null)
        return;
    }
	catch(Exception ex) {
		WlessLogger.LogAndMail(ex);
		return;
    } 
	    
  }
  
 
  
  
  
  /**
   * Refresh button handler: clears the table and the stored list, then requests a survey with a
   * 60000 timeout, longer than the default SendSurveyRefresh uses.
   */
  void SurveyRefresh_actionPerformed(ActionEvent e) 
  {
   
	  try 
	  {
		   SSD.ClearTable();
		   String SelectedIfaceName=new String();  
		   SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();
	       NetSettings NetSets=new NetSettings();   
	       NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		   NetIface SelIface=null;
		   RoutingSNMPFuncs RSF=new RoutingSNMPFuncs();	     
		   OpModeGetIndex(jComboBoxOpMode);
		   
		   if(!(((String)jComboBoxVAP.getSelectedItem()).startsWith("VAP"))) 
				 SelIface=(NetIface)RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem());
		   else 
			     SelIface=(NetIface)RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(),(String)jComboBoxSelIface.getSelectedItem());
		if(SelIface==null)
			return;
		   
	    int numOfEntries=SelIface.WlessAdv.AP_OpMode.SurveyList.size();
	    for(int n=0;n<numOfEntries;n++)
	        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);


	    NetSets.CommProt.updater=new SwingUpdater() {		
 									public void update() 
 									{                    
 									 try
 									 {
 										ICP.CheckErrorStatus(); 
 										try 
 										{
 											ParseSurveyList();
											AP_TabbedPane.UpdateStatusBar("Site Survey list retrieved succesfully", false); 
 										} 
 										catch (ICP_Exception ex) 
 											{
												AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false); 		
 										  }  	  		
 									  }  
										catch (ICP_Exception ex) 
											{
												AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false); 
								          }  	  
 									}
 								};

  
    char[] Iface=SelectedIfaceName.toCharArray();
    byte[] IfaceByte = new byte[16];
    for(int c=0;c<Iface.length;c++)
        IfaceByte[c] = (byte)Iface[c] ;
       
   
     ICP_Header Head=new ICP_Header();
     Head.cmdID=ICP_IDs.SurveyList;
     Head.TimeOut=60000;
     Head.sizeOfPayload[0]=(byte)(IfaceByte.length & 0xFF);
     Head.sizeOfPayload[1]=(byte)((IfaceByte.length & 0xFF00) >>> 8);
     if(NetSets.CommProt.CommitCommand(IfaceByte, Head)==null)
        return;
     
     AP_TabbedPane.UpdateStatusBar("Retrieving Site Survey list",true);
    }
	catch(Exception ex) {WlessLogger.LogAndMail(ex);} 
	    
  }
   
  /**
   * this method updates the rssi wless bars
   */
  void jButtonRSSIUpdate_actionPerformed(ActionEvent e){
	  // Updates the signal display from the cached TinyWlessInfo without sending anything. It
	  // works only when TW belongs to the selected interface and the mode is client (2), station
	  // (9) or repeater (11). An associated link with RSSI 65 shows "-65dbm" on a bar at 35, since
	  // the bar value is 100 minus RSSI.
	  String SelectedIfaceName=new String();  
	  NetSettings NetSets=new NetSettings(); 
	  
	  try {
		  NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings; 
	  }
	  catch(Exception ex)	  
	  {
		  return;  
	  }
	  
	  NetIface SelIface = null;
	  boolean found = false;

	  SelectedIfaceName=(String)jComboBoxSelIface.getSelectedItem();

	  found = false;
	  for(int i=0;i<NetSets.Ifaces.size();i++)
	  {
		  try {
			  if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
			  {
				  SelIface = (NetIface)NetSets.Ifaces.get(i);
				  found = true;
				  break;
			  }
		  } catch(Exception ex) {
			  return;
		  }
		  for(int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
			  if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
			  {
				  SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
				  found = true;
			  }
		  if(found == true)
			  break;
	  }    
	  
	   if(found==false) {
		   return;
	   }
	   
	   TinyWlessInfo TW=SelIface.WlessAdv.TW;
	 
	   new Integer(0);
	   if(SelIface.IfaceName.matches(TW.IfaceName)) {
	   String TxRate=new String();
	   // CPE_Bitrate_Value_int becomes the text shown in the mode's Rate field. A value not in the
	   // table gives an empty string.
	   switch(SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int) {
	   case 1000000: TxRate="1"; break;
	   case 1500000: TxRate="1.5"; break;
	   case 2000000: TxRate="2"; break;
	   case 3000000: TxRate="3"; break;
	   case 4500000: TxRate="4.5"; break;
	   case 5500000: TxRate="5.5"; break;
	   case 6000000: TxRate="6"; break;
	   case 9000000: TxRate="9"; break;
	   case 11000000: TxRate="11"; break;
	   case 12000000: TxRate="12"; break;
	   case 13500000: TxRate="13.5"; break;
	   case 18000000: TxRate="18"; break;
	   case 24000000: TxRate="24"; break;
	   case 27000000: TxRate="27"; break;
	   case 36000000: TxRate="36"; break;
	   case 48000000: TxRate="48"; break;
	   case 54000000: TxRate="54"; break;
	   }
	   if(SelIface.WlessAdv.AP_OpMode.OpModeType_int==2) /*Client*/
		   {
		   jTextFieldClState.setText(TW.State);
		   if(TW.State.matches("Associated")) 
		    { 
		     jProgressBarLink.setString(TW.Quality+"%"); 
		     jProgressBarRSSI.setString("-"+TW.RSSI+"dbm");
		     jProgressBarLink.setValue(TW.Quality); 
		     jProgressBarRSSI.setValue(100-TW.RSSI);
		     jTextFieldClientRate.setText(TxRate);
		    }
		   else 
		    { 
		     jProgressBarLink.setString("%"); 
		     jProgressBarRSSI.setString("dbm"); 
		     jProgressBarLink.setValue(0);
		     jProgressBarRSSI.setValue(0);    
		     jTextFieldClientRate.setText("");
		    }    
		   }  
	   else if(SelIface.WlessAdv.AP_OpMode.OpModeType_int==9) /*Adaptor*/
	   {
	    jTextFieldAdpState.setText(TW.State);
	    if(TW.State.matches("Associated")) 
	    {
	     jProgressBarLinkAdp.setString(TW.Quality+"%"); 
	     jProgressBarRSSIAdp.setString("-"+TW.RSSI+"dbm");
	     jProgressBarLinkAdp.setValue(TW.Quality); 
	     jProgressBarRSSIAdp.setValue(100-TW.RSSI); 
	     jTextFieldAdapterRate.setText(TxRate);    
	    }
	    else 
	    { 
	     jProgressBarLinkAdp.setString("%"); 
	     jProgressBarRSSIAdp.setString("dbm"); 
	     jProgressBarLinkAdp.setValue(0);
	     jProgressBarRSSIAdp.setValue(0);    
	     jTextFieldAdapterRate.setText("");
	    }    
	   }
	   else if(SelIface.WlessAdv.AP_OpMode.OpModeType_int==11) /*Repeater*/
	   {
	    jTextFieldRepState.setText(TW.State);

	    if(TW.State.matches("Associated")) 
	    { 
	     jProgressBarLinkRep.setString(TW.Quality+"%"); 
	     jProgressBarRSSIRep.setString("-"+TW.RSSI+"dbm");
	     jProgressBarLinkRep.setValue(TW.Quality); 
	     jProgressBarRSSIRep.setValue(100-TW.RSSI); 	
	     jTextFieldRepeaterRate.setText(TxRate);    
	    }
	    else
	    { 
	     jProgressBarLinkRep.setValue(0);
	     jProgressBarRSSIRep.setValue(0);  
	     jProgressBarLinkRep.setString("%"); 
	     jProgressBarRSSIRep.setString("dbm"); 
	     jTextFieldRepeaterRate.setText("");
	    }    
	   }
	  }	  
  }
  
  
  /**
   * Centres and opens the association dialog, starting a refresh first. The title names the VAP
   * when one is selected.
   */
  void jButtonAssocListAP_actionPerformed(ActionEvent e) {
    try
    {
	  Dimension dlgSize = ASD.getPreferredSize();
	  Dimension frmSize = LocalParent.getSize();
	  Point loc = LocalParent.getLocation();
	  ASD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,(frmSize.height - dlgSize.height) / 2 + loc.y);
       ASD.setModal(true);
       ASD.pack(); 
       ASD.ClearTable();
       ASD.jButtonRefresh.doClick(1);
       OpModeGetIndex(jComboBoxOpMode);
       if(jComboBoxVAP.getSelectedIndex()>0)
        ASD.setTitle("Associated stations for "+jComboBoxVAP.getSelectedItem()+" of wireless interface "+(String)jComboBoxSelIface.getSelectedItem());   
       else
        ASD.setTitle("Associated stations for wireless interface "+(String)jComboBoxSelIface.getSelectedItem());    
       ASD.show();
     }
    catch(Exception ex) 
     {
      WlessLogger.LogAndMail(ex); 
     }
  }

  
  /**
   * A fixed tab name, used wherever this panel is turned into a string.
   */
  public String toString()
  {
	    return "WLESS";
  }
  
  
  
   /**
    * Sends a payload of 65535 bytes, all the two size bytes can express, under command bytes
    * 255,255,0. The bytes count 0 to 254 and repeat, so comm[255] is 0. The reply only runs
    * WlessUpdate's error check.
    */
   void jButtonTest_actionPerformed(ActionEvent e) 
  {
   
      
   NetSettings NetSets=new NetSettings();   
   NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;      

    NetSets.CommProt.updater=new SwingUpdater() {
    	 public void update() 
  								{ WlessUpdate(); 
    								 }};

   byte[] comm=new byte[65535]; 
   ICP_Header Head=new ICP_Header();
   Head.cmdID[0]=(byte)255;
   Head.cmdID[1]=(byte)255;
   Head.cmdID[2]=(byte)0;
   
   Head.sizeOfPayload[0]=(byte)255;
   Head.sizeOfPayload[1]=(byte)255;
   
   for(int i=0;i<65535;i++)
       comm[i]=(byte)(i%255);
   NetSets.CommProt.CommitCommand(comm, Head);
  }

  /**
   * Shows a dialog when the last reply carried an error; otherwise does nothing.
   */
  public void WlessUpdate() 
  {
      try
      {
       ICP.CheckErrorStatus();   
      }
      catch(ICP_Exception ex) {
    	  OptionDialog.ok(ex.getError());
      }
	  
  }  

    /**
     * Reads a survey reply. After a 10-byte header come a 16-byte name, a count byte, and per
     * entry 6 MAC bytes, the channel (1 byte) or frequency (2 bytes, low first), an encryption
     * byte, a 33-byte SSID area, one skipped byte, RSSI plus one more, then power and noise: 46 or
     * 47 bytes. Entries go into the selected interface's SurveyList, which goes to WlUpdateSurvey.
     */
    public void ParseSurveyList() throws ICP_Exception
    {
        try
        {
            NetIface SelIface = null;
            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            // Copies the bytes after the 10-byte header to the start of both arrays. The last 10
            // slots stay zero.
            for(int i = 0; i < (ICP.BytesRec - 10); i++)
            {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = ICP.RxBuffer[i + 10];
            }

            int currentIndex = 0, IfaceIndex = 0;
            String CurrentIfaceName = new String();

            // Counts name characters up to NUL or 16, then skips the full 16-byte field.
            for(int i = currentIndex; ((i < (currentIndex + 16)) && (BufferCopyChar[i] != '\0')); i++)
                IfaceIndex++;
            CurrentIfaceName = new String(String.copyValueOf(BufferCopyChar, currentIndex,IfaceIndex));
            currentIndex += ( 16 );
            int NumOfEntries;
            OpModeGetIndex(jComboBoxOpMode);

            if (!(((String)this.jComboBoxVAP.getSelectedItem()).startsWith("VAP")))
            {
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxSelIface.getSelectedItem());
            }
            else
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxVAP.getSelectedItem(), (String)jComboBoxSelIface.getSelectedItem());
            
            // This throw reaches the caller, which reports the failure.
            if (SelIface == null) 
                throw new ICP_Exception("");

            ArrayList SL = SelIface.WlessAdv.AP_OpMode.SurveyList;
            NumOfEntries = new Integer(0);
            NumOfEntries = BufferCopyByte[currentIndex++] & 0xFF;
            int endofip = 0, k , g = 0;

            for(int i = 0; i < NumOfEntries; i++)
            {
                SurveyEntry SSEntry = new SurveyEntry();
                g = 0;
                for(k = currentIndex, endofip = k + 6; k < endofip; k++)
                {
                    SSEntry.MACADDR[g++] = (BufferCopyByte[currentIndex++] & 0xff);
                }

                SSEntry.MACADDR_S = ParseUtil.IntToFormHex(SSEntry.MACADDR,":");
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if(ParseUtil.WRAP_120(FW))
                {
                    SSEntry.Channel = BufferCopyByte[currentIndex++] & 0xFF;
                    SSEntry.Channel_S = Integer.toString(SSEntry.Channel);
                }
                else
                {
                    // Frequency is little-endian: bytes 0x71 then 0x16 give 5745.
                    SSEntry.Frequency = BufferCopyByte[currentIndex++] & 0xFF;
                    SSEntry.Frequency += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SSEntry.Frequency_S = Integer.toString(SSEntry.Frequency);
                }
                SSEntry.Encr = BufferCopyByte[currentIndex++] & 0xFF;
                // Encryption code 1 is WEP and 2 is WPA. Any other code is shown as NONE.
                switch(SSEntry.Encr)
                {
                    case 0:
                        SSEntry.Encr_S = "NONE";
                        break;

                    case 1:
                        SSEntry.Encr_S = "WEP";
                        break;

                    case 2:
                        SSEntry.Encr_S = "WPA";
                        break;

                    default:
                        SSEntry.Encr_S = "NONE";
                        break;
                }
                String SSID_Str = new String();
                int SSIDIndex = 0;
                for(int j = currentIndex; ((j < (currentIndex + 32)) && (BufferCopyByte[j] != 0)); j++)
                    SSIDIndex++;
                SSID_Str = new String(String.copyValueOf(BufferCopyChar, currentIndex,SSIDIndex));
                currentIndex += (32 + 1); //Skip last entry
                SSEntry.ESSID = SSID_Str;
                currentIndex ++; //One Indirect

                SSEntry.RSSI = BufferCopyByte[currentIndex] & 0xFF;
                currentIndex += 2; //Two Indirect
                // Power is stored as 256 minus the byte, and noise as the byte minus 256. Bytes
                // 200 and 160 give Power 56 and Noise -96.
                SSEntry.Power = 256 - (BufferCopyByte[currentIndex++] & 0xFF);
                SSEntry.Noise = (BufferCopyByte[currentIndex++] & 0xFF) - 256;

                // Quality is 100·ln(RSSI)/ln(92); RSSI 30 gives about 75.2%. With RSSI 0 it uses
                // |Noise| minus Power instead: 96 - 56 = 40 gives about 81.6%.
                float maxval = 92;
                if(SSEntry.RSSI != 0) 
                    SSEntry.QualityPerCent = 100.0f*(float)(Math.log((float)(SSEntry.RSSI))/(Math.log(maxval)));
                else
                    SSEntry.QualityPerCent = 100.0f*(float)(Math.log((float)(Math.abs(SSEntry.Noise) - SSEntry.Power))/(Math.log(maxval)));

                SL.add(SSEntry);
            }
            WlUpdateSurvey(SelIface.WlessAdv.AP_OpMode.SurveyList);
           
        }
        catch(ICP_Exception e)
        {
            throw e;
        }
        catch(Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }
    
    /**
     * Reads the newer association reply. After the header, name and count, each entry is a 40-byte
     * alias, 6 MAC bytes, quality, RSSI, noise and rate bytes, a 4-byte little-endian idle time, a
     * type byte, an IP count and 4 bytes per IP: 60 + 4n bytes. A short reply ends in
     * ArrayIndexOutOfBounds, which becomes ICP_Exception so the caller reports failure.
     */
    public void ParseAssocList_102() throws ICP_Exception
    {
        try
        {
            NetIface SelIface = null;
            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            for(int i = 0; i < (ICP.BytesRec - 10); i++)
            {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = ICP.RxBuffer[i + 10];
            }

            int currentIndex = 0, IfaceIndex = 0;
            String CurrentIfaceName = new String();

            for(int i = currentIndex; ((i < (currentIndex + 16)) && (BufferCopyChar[i] != '\0')); i++)
                IfaceIndex++;
            CurrentIfaceName = new String(String.copyValueOf(BufferCopyChar, currentIndex,IfaceIndex));
            currentIndex += ( 16 );
            int NumOfEntries;
            OpModeGetIndex(jComboBoxOpMode);

            if (!(((String)this.jComboBoxVAP.getSelectedItem()).startsWith("VAP")))
            {
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem());
            }
            else
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(), (String)jComboBoxSelIface.getSelectedItem());
            
            if (SelIface == null) 
                throw new ICP_Exception("");

            ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
            NumOfEntries = new Integer(0);
            NumOfEntries =  BufferCopyByte[currentIndex++] & 0xFF;
            int endofip = 0, k , g = 0;
            for(int i = 0; i < NumOfEntries; i++)
            {
                AssocEntry AEntry = new AssocEntry();
                int AliasIndex = 0;
                String Alias = new String();
                for(k = currentIndex; ((k < (currentIndex + 40)) && (BufferCopyChar[k] != 0)); k++)
                    AliasIndex++;
                Alias = new String(String.copyValueOf(BufferCopyChar, currentIndex, AliasIndex));
                AEntry.Alias = Alias;
                currentIndex += (40);//Fixed length no 0terminated array

                g = 0;
                for(k = currentIndex, endofip = k + 6; k < endofip; k++)
                {
                    AEntry.MACADDR[g++] = (BufferCopyByte[currentIndex++] & 0xff);
                }
                AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR,":");
                AEntry.Quality = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.RSSI = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.Noise = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.Rate = (BufferCopyByte[currentIndex++] & 0xff);
                // Idle time is little-endian: bytes 0x10,0x27,0,0 give 10000.
                AEntry.IdleTime = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.IdleTime += ((BufferCopyByte[currentIndex++] & 0xff)*256);
                AEntry.IdleTime += ((BufferCopyByte[currentIndex++] & 0xff)*256*256);
                AEntry.IdleTime += ((BufferCopyByte[currentIndex++] & 0xff)*256*256*256);
                // Type codes 1 to 4 are adapter, client, repeater and WDS node. Any other code is
                // shown as "CLIENT".
                switch((BufferCopyByte[currentIndex++] & 0xff))
                {
                    case 1:
                        AEntry.ClType = "AP ADAPTER";
                        break;
                    case 2:
                        AEntry.ClType = "AP CLIENT";
                        break;
                    case 3:
                        AEntry.ClType = "AP REPEATER";
                        break;
                    case 4:
                        AEntry.ClType = "WDS NODE";
                        break;
                    default:
                        AEntry.ClType = "CLIENT";
                        break;
                }
                int numberofIPs = BufferCopyByte[currentIndex++] & 0xff;
                for(int o = 0; o < numberofIPs; o++)
                {
                    g = 0;
                    int IP[] = new int[4];
                    for(k = currentIndex, endofip = k + 4; k < endofip; k++)
                    {
                        IP[g++] = BufferCopyByte[currentIndex++] & 0xff;
                    }
                    String IP_Str = new String();
                    IP_Str = new StringBuffer().append(IP[0]).append(".").append(IP[1]).append(".").append(IP[2]).append(".").append(IP[3]).toString();
                    AEntry.IPs.add(IP_Str);
                }
                AL.add(AEntry);
            }
            // The table is updated here and again by WlUpdateAssocList, both from the same stored
            // list.
            ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
            WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);
        }
        catch (java.lang.ArrayIndexOutOfBoundsException e) 
        {
            throw new ICP_Exception("");
        }
        catch(Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }

    
    /**
     * Reads the older association reply, 8 bytes per entry: type, RSSI and 6 MAC bytes. This
     * format has no alias, quality, IPs or WDS type.
     */
    public void ParseAssocList() throws ICP_Exception
    {
        try
        {
           
            NetIface SelIface = null;
            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];
 
            for(int i = 0; i < (ICP.BytesRec - 10); i++)
            {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = ICP.RxBuffer[i + 10];
            }

            int currentIndex = 0, IfaceIndex = 0;
            String CurrentIfaceName = new String();

            for(int i = currentIndex; ((i < (currentIndex + 16)) && (BufferCopyChar[i] != '\0')); i++)
                IfaceIndex++;
            CurrentIfaceName = new String(String.copyValueOf(BufferCopyChar, currentIndex,IfaceIndex));
            currentIndex += ( 16 );
            int NumOfEntries;
            OpModeGetIndex(jComboBoxOpMode);

            if (!(((String)this.jComboBoxVAP.getSelectedItem()).startsWith("VAP")))
            {
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem());
            }
            else
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(), (String)jComboBoxSelIface.getSelectedItem());
            
            if (SelIface == null) 
                throw new ICP_Exception("");

            ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
            NumOfEntries = new Integer(0);
            NumOfEntries =  BufferCopyByte[currentIndex++] & 0xFF;
            int endofip = 0;
            int k , g = 0;

            for(int i = 0; i < NumOfEntries; i++)
            {
                AssocEntry AEntry = new AssocEntry();
                switch((BufferCopyByte[currentIndex++] & 0xff))
                {
                    case 1:
                        AEntry.ClType = "AP ADAPTER";
                        break;
                    case 2:
                        AEntry.ClType = "AP CLIENT";
                        break;
                    case 3:
                        AEntry.ClType = "AP REPEATER";
                        break;
                    default:
                        AEntry.ClType = "CLIENT";
                        break;
                }
                
                AEntry.RSSI = BufferCopyByte[currentIndex++] & 0xff;
                
                g = 0;
                for(k = currentIndex, endofip = k + 6; k < endofip; k++)
                {
                    AEntry.MACADDR[g++] = (BufferCopyByte[currentIndex++] & 0xff);
                }
                AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR,":");
 
                AL.add(AEntry);
            }
            ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
            WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);
        }catch(java.lang.ArrayIndexOutOfBoundsException e){throw new ICP_Exception("");}
        catch(ICP_Exception e){throw e;}
        catch(Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }

    /**
     * Places the WPA sub-panel for the mode, AP panel for 0, 3 and 4 and client panel for 1 and 2,
     * then lets PSK override it with the pass phrase panel. Order matters: the PSK check runs last
     * so its panel wins.
     */
    void jComboBoxKeyMgmtMode_actionPerformed(ActionEvent e) {
        int SelIndex = OpModeGetIndex(jComboBoxOpMode);
        switch(SelIndex)
        {
            case 0:
            case 3:
            case 4:
                jPanelWPA.remove(jPanelWPA_CL);
                jPanelWPA.remove(jPanelWPA_PSK);
                jPanelWPA.add(jPanelWPA_AP, null);
                jPanelWPA_AP.repaint();
                break;
            case 1:
            case 2:
                jPanelWPA.remove(jPanelWPA_AP);
                jPanelWPA.remove(jPanelWPA_PSK);
                jPanelWPA.add(jPanelWPA_CL, null);
                jPanelWPA_CL.repaint();
                break;
        }
        try
        {
            if(((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK"))
            {
                jPanelWPA.remove(jPanelWPA_AP);
                jPanelWPA.remove(jPanelWPA_CL);
                jPanelWPA.add(jPanelWPA_PSK, null);
            }
            else
            {
                jPanelWPA.remove(jPanelWPA_PSK);
            }
            jPanelWPA_PSK.repaint();
            jPanelWPA.repaint();
            jPanelWPA.doLayout();
        }catch(Exception ex){}
    }

   /**
    * Resends the country code after the user agreed to the device's question, with a trailing 0xFF
    * byte. For codes 1 or 840 on firmware without WRAP_120 the step is added. Code 840 with step
    * "10" gives 0x03, 0x48, 10, 0xFF, and a step of 0 or above 20 is sent as 20.
    */
   public void ConfirmCC()
   {
       byte[] BufferSized = null;
       int CC = CountryCodes.GetCountryCode((String)this.jComboBoxCountryCode.getSelectedItem());

       String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;

       if((CC == 1 || CC == 840) && (!ParseUtil.WRAP_120(FW)))
       {
           BufferSized = new byte[4];
           BufferSized[1] = (byte)(CC & 0xff);
           BufferSized[0] = (byte)((CC & 0xff00) >>> 8);

           int step = 0;
           try
           {
               step = Integer.parseInt((String)CC_Step);
           }catch(Exception ex){}
           if(step == 0 || step > 20) step = 20;

           BufferSized[2] = (byte)step;
           BufferSized[3] = -1;

       }
       else
       {
           BufferSized = new byte[3];
           BufferSized[1] = (byte)(CC & 0xff);
           BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
           BufferSized[2] = -1;

       }

       NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
       
       ICP_Header Head = new ICP_Header();
       Head.cmdID = ICP_IDs.SetCountryCode;
       Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0xff);
       Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xff00) >>> 8);

       NetSets.CommProt.updater = new SwingUpdater()
       {
           public void update()
           {
               try
               {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully",false);
                    GetCountryCodeInfo();
               }
               catch (ICP_Exception ex)
               {
                    AP_TabbedPane.UpdateStatusBar("Country Code set failed",false);
               }
           }
       };

       if(NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

       AP_TabbedPane.UpdateStatusBar("Setting Country Code",true);
   }

   /**
    * Sends SetCountryCode as a big-endian code and a step byte; code 1 gives 0x00, 0x01. The step
    * is asked for, fixed at 20, or left at 20 by firmware, code and device type. Cancelling the
    * code-1 prompt aborts, and cancelling the 840 prompt uses "20". An error ending in "?" is put
    * to the user and, on yes, resent through ConfirmCC.
    */
   void jButtonSubmitCC_actionPerformed(ActionEvent e) {
       byte[] BufferSized = null;
       NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

       int CC = CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
       String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;

        // Device type 10 is excluded from every step branch, so it uses the default 20.
        if((CC == 1) && (!ParseUtil.WRAP_120(FW)) && ((NetSets.VendorID & 0x3F) != 10))
        {
            CC_Step = JOptionPane.showInputDialog(LocalParent,
                "Frequency Step",
                "Select a Frequency Step",
                JOptionPane.QUESTION_MESSAGE,
                null,
                new String[]{"5","10","20"} ,
                "");
            if(CC_Step == null)
                return;

            BufferSized = new byte[3];
            BufferSized[1] = (byte)(CC & 0xff);
            BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
            BufferSized[2] = (byte) Integer.parseInt((String)CC_Step);
        }
    else if((CC == 840) && (FW.matches("2.2.2")) && ((NetSets.VendorID & 0x3F) != 10))
            {
                BufferSized = new byte[3];
                BufferSized[1] = (byte)(CC & 0xff);
                BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
                BufferSized[2] = (byte) 20;
            }
        else if((CC == 840) && (!ParseUtil.WRAP_222(FW)) && ((NetSets.VendorID & 0x3F) != 10))
            {
                CC_Step = JOptionPane.showInputDialog(LocalParent,
                    "Frequency Step",
                    "Select a Frequency Step",
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[]{"5","10","20"} ,
                    "");
                if(CC_Step == null)
                CC_Step = "20";

                BufferSized = new byte[3];
                BufferSized[1] = (byte)(CC & 0xff);
                BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
                BufferSized[2] = (byte) Integer.parseInt((String)CC_Step);
            }
        else if((CC == 1) && (!ParseUtil.WRAP_120(FW)) && ((NetSets.VendorID & 0x3F) != 10))
        {
            CC_Step = "20";
            
            BufferSized = new byte[3];
            BufferSized[1] = (byte)(CC & 0xff);
            BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
            BufferSized[2] = (byte) Integer.parseInt((String)CC_Step);
        }
         else // default case
       {
           BufferSized = new byte[3];
           BufferSized[1] = (byte)(CC & 0xff);
           BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
           BufferSized[2] = 20;
       }
       
       ICP_Header Head = new ICP_Header();
       Head.cmdID = ICP_IDs.SetCountryCode;
       Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0xff);
       Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xff00) >>> 8);

       NetSets.CommProt.updater = new SwingUpdater()
       {
           public void update()
           {
               try
               {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully",false);
                    GetCountryCodeInfo();
               }
               catch (ICP_Exception ex)
               {
                    if (ex.getError().endsWith("?"))
                    {
                        int result = OptionDialog.yesno(ex.getError());
                        if (result == 0) ConfirmCC();
                    } else {
                       AP_TabbedPane.UpdateStatusBar("Country Code set failed",false);
                       OptionDialog.ok(ex.getError());
                    }
               }
           }
       };

       if(NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

       AP_TabbedPane.UpdateStatusBar("Setting Country Code",true);
   }
   /**
    * Rebuilds the channel list with the toggle state passed to transformChannelCombo. The physical
    * index is mapped the same way as in jComboBoxPhysical_actionPerformed.
    */
   void jToggleButtonFreq_actionPerformed(ActionEvent e) {
       if(IkarusStaticConf.AIREZ)
           WlessFuncs.transformChannelCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()), jComboBoxChannel,jComboBoxPhysical,(String)jComboBoxSelIface.getSelectedItem(),jToggleButtonFreq.isSelected());
       else
           WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel,jComboBoxPhysical,(String)jComboBoxSelIface.getSelectedItem(),jToggleButtonFreq.isSelected());
   }

    /**
     * BOTH is refused in AP-client (1) and station (2) modes and replaced by TKIP. That change
     * runs this handler again, which sees TKIP and does nothing.
     */
    void jComboBoxPairwiseChiper_actionPerformed(ActionEvent e) {
        try
        {
            if(((String)jComboBoxPairwiseChiper.getSelectedItem()).matches("BOTH"))
            {
                int SelIndex = OpModeGetIndex(jComboBoxOpMode);
                if(SelIndex == 1 || SelIndex == 2)
                {
                    OptionDialog.ok("BOTH is not allowed in CLIENT modes");
                    jComboBoxPairwiseChiper.setSelectedItem("TKIP");
                }
            }
        }
        catch(Exception ex){}
    }

	/**
	 * Opens a certificate upload: a header with no payload, typed FILE_TRANSFER and carrying the
	 * total size as four little-endian bytes. 45000 bytes is sent as 0xC8, 0xAF, 0, 0. A
	 * successful reply starts SendFileSegment.
	 */
	public void CheckFileSize(){

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		ICP_Header Head =  new ICP_Header(); 
		if (CertType == 1) Head.cmdID = ICP_IDs.ClientCert;
		else Head.cmdID = ICP_IDs.ServerCert;
		
		int TotalLength = CertBuffer.length; 
		Head.Type = (byte)ICP_Header.FILE_TRANSFER;
		Head.FileSize[0] = (byte)(TotalLength & 0x000000FF);
		Head.FileSize[1] = (byte)((TotalLength & 0x0000FF00) >>> 8);
		Head.FileSize[2] = (byte)((TotalLength & 0x00FF0000) >>> 16);
		Head.FileSize[3] = (byte)((TotalLength & 0xFF000000) >>> 24);


		
		NetSets.CommProt.updater = new SwingUpdater() { 
		public void update() {
				
				try {
					ICP.CheckErrorStatus();
					NetSettings NetSets = new NetSettings();
					NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
					SendFileSegment(NetSets);
				} catch (ICP_Exception ex) {
					FWProg.jButtonCancel.setText("OK");
					FWProg.setTitle("Certificate transfer failed");
					AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
					FWProg.jProgressBar1.setValue(100);	
					OptionDialog.ok(ex.getError());
	
				}
			}
		};
		
		if (NetSets.CommProt.CommitCommand(null, Head) == null) return;

	}
	/**
	 * Sends fragment CertBufferFrag. Fragments are FRAGMENT_SIZE bytes except the one at index
	 * total / FRAGMENT_SIZE, which takes the remainder. For 45000 bytes that gives 20000, 20000
	 * and 5000. Each reply sends the next fragment until CertBufferFrag reaches the fragment
	 * count.
	 */
	public void SendFileSegment(NetSettings NetSets){
		
		int TotalLength = CertBuffer.length; 
		byte[] TxBuffer = null;
		
		if (CertBufferFrag ==  TotalLength / FRAGMENT_SIZE){
			TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
		}else{
			TxBuffer = new byte[FRAGMENT_SIZE];
		}
		
		if (TxBuffer != null){
		
			for (int i=0; i < TxBuffer.length; i++){
	
				TxBuffer[i] = CertBuffer[CertBufferFrag * FRAGMENT_SIZE + i];
	
			}

			CertBufferFrag++;
			ICP_Header Head =  new ICP_Header(); 
			if (CertType == 1) Head.cmdID = ICP_IDs.ClientCert;
			else Head.cmdID = ICP_IDs.ServerCert;
			
			// The first fragment is typed FILE_TRANSFER and later ones FILE_TRANSFER_CONT. Every
			// fragment repeats the total size.
			if (CertBufferFrag == 1) Head.Type = (byte)ICP_Header.FILE_TRANSFER;
			else Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;
	
			
			
			Head.FileSize[0] = (byte)(TotalLength & 0x000000FF);
			Head.FileSize[1] = (byte)((TotalLength & 0x0000FF00) >>> 8);
			Head.FileSize[2] = (byte)((TotalLength & 0x00FF0000) >>> 16);
			Head.FileSize[3] = (byte)((TotalLength & 0xFF000000) >>> 24);
			
			Head.sizeOfPayload[0] = (byte)(TxBuffer.length & 0x00FF);
			Head.sizeOfPayload[1] = (byte)((TxBuffer.length & 0xFF00) >>> 8);
			
			
			
			NetSets.CommProt.updater = new SwingUpdater() { 
			public void update() {
					try  {
			
						NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			
						ICP.CheckErrorStatus();
			
						
						// Fragment count rounds up: 45000 bytes gives 2 + 1 = 3. For an exact
						// multiple such as 40000 the count is 2, so the empty remainder array is
						// never sent.
						int NumOfFrags = 0;
						
						if (CertBuffer.length % FRAGMENT_SIZE > 0){
							NumOfFrags++; 
						}
						
						NumOfFrags = NumOfFrags + CertBuffer.length / FRAGMENT_SIZE;
						
						if (CertBufferFrag < NumOfFrags ){ 
							try {
								ICP.CheckErrorStatus();
								if (ICP.isActive()){
		
									SendFileSegment(NetSets);
									AP_TabbedPane.UpdateStatusBar("Transfering Certificate file", false); 
									// SendFileSegment has already advanced the index, so after the
									// second reply progress is 2/3, shown as 66.
									FWProg.jProgressBar1.setValue((int)((float)CertBufferFrag/NumOfFrags * 100));
									int RemainingTime =  (int)((NumOfFrags -  CertBufferFrag) * 60000 / ICP.CurrentRate);
									String remSecs = new String();
									remSecs = Integer.toString(RemainingTime);
									remSecs +=" secs";
									FWProg.jLabelSecs.setText(remSecs);
			
								}else{
									FWProg.jButtonCancel.setText("OK");
									FWProg.setTitle("Certificate file transfer failed");
									AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
									FWProg.jProgressBar1.setValue(100);	
		
								}
							}catch(ICP_Exception ex){
								FWProg.cancel();
								OptionDialog.ok(ex.getError());
								AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
								FWProg.jProgressBar1.setValue(0);	
								
							}
							
							
						}else{
							
							FWProg.setTitle("Certificate transfer completed succesfully");
							FWProg.jButtonCancel.setText("OK");
							FWProg.jProgressBar1.setValue(0);	
							AP_TabbedPane.UpdateStatusBar("Certificate transfer completed", false);
	
						}
					}catch(Exception ex){
						FWProg.cancel();
						FWProg.jProgressBar1.setValue(0);	
						AP_TabbedPane.UpdateStatusBar("Certificate file transfer failed", false);
						return;
					}
				}
			};
			if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) return;
		}
	}
	

	/**
	 * Reads the whole chosen file into CertBuffer; 0 from showDialog is approval. A read shorter
	 * than the file ends quietly. CertType 2 marks a server certificate, and the transfer starts
	 * before the modal progress dialog is shown, since show() blocks.
	 */
	void jButtonUploadServerCert_actionPerformed(ActionEvent e) {
		try{
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter( new CertFilter());
			fc.setAcceptAllFileFilterUsed(false);
			fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
			int returnVal = fc.showDialog(this, "Select");
			if (returnVal != 0) return;
			File file = fc.getSelectedFile();
			FileInputStream fis = null;
			fis = new FileInputStream(file.getPath());
			DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
			long fileSize = fis.getChannel().size();
			CertBuffer = new byte[(int)fileSize];
			int readSize = fis.read(CertBuffer);
			fis.close();
			if (readSize != (int)fileSize) return;
			else{
				CertBufferFrag = 0; 
				NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
				CertType = 2;
				
				CheckFileSize();
				
				FWProg.setTitle("Transferring Server Certificate file");
				Dimension dlgSize = FWProg.getPreferredSize();
			    Dimension frmSize = LocalParent.getSize();
			    Point loc = LocalParent.getLocation();
			    FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);

			    FWProg.jButtonCancel.setText("Cancel");	
		       	FWProg.setModal(true);
		      	FWProg.pack();
		      	FWProg.show();

			
				return;
			}						
		}catch(Exception ex){
			WlessLogger.LogAndMail(ex);
			return;
		}
	}

	/**
	 * Same as the server upload but with CertType 1, and the directory is remembered before the
	 * file is opened.
	 */
	void jButtonUploadClientCert_actionPerformed(ActionEvent e) {
		try{
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter( new CertFilter());
			fc.setAcceptAllFileFilterUsed(false);
			fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
			int returnVal = fc.showDialog(this, "Select");
			if (returnVal != 0) return;
			File file = fc.getSelectedFile();
			DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
			FileInputStream fis = null;
			fis = new FileInputStream(file.getPath());
			long fileSize = fis.getChannel().size();
			CertBuffer = new byte[(int)fileSize];
			int readSize = fis.read(CertBuffer);
			fis.close();
			if (readSize != (int)fileSize) return;
			else{
				CertBufferFrag = 0; 
				NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
				CertType = 1;
				
				CheckFileSize();
				
				FWProg.setTitle("Transferring Client Certificate file");
				Dimension dlgSize = FWProg.getPreferredSize();
			    Dimension frmSize = LocalParent.getSize();
			    Point loc = LocalParent.getLocation();
			    FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);

			    FWProg.jButtonCancel.setText("Cancel");	
		       	FWProg.setModal(true);
		      	FWProg.pack();
		      	FWProg.show();

			
				return;
			}						
		}catch(Exception ex){
			WlessLogger.LogAndMail(ex);
			return;
		}
	}

	/**
	 * Requests the interface list. The reply is parsed by NetFuncs, the combo is rebuilt, and
	 * GetAdvWless is chained, so interfaces exist before their wireless settings are read.
	 */
	public void GetIfaces(){
		
		NetSettings NetSets =  ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings; 
		
		NetSets.CommProt.updater = new SwingUpdater() { 
		public void update() {
				try {
					ICP.CheckErrorStatus();
					NetFuncs NF = new NetFuncs();
					NF.ParseIfaceFrame();
					UpdateWlessCombo();
					GetAdvWless();

				} catch (ICP_Exception ex) {
					AP_TabbedPane.UpdateStatusBar("Network Interface retrieval failed", false);
				}
			}
		};
		
		ICP_Header Head =  new ICP_Header(); 
		Head.cmdID = ICP_IDs.GetIfaces;
		if (NetSets.CommProt.CommitCommand(null, Head) == null) return;
	}


	/**
	 * Requests a best-channel computation for the selected interface. The reply carries the
	 * frequency at RxBuffer[10], plus a high byte at [11] unless WRAP_120 holds. If the user
	 * accepts, the matching channel is selected and the Submit button is clicked.
	 */
	void jButtonBestChannel_actionPerformed(ActionEvent e) {

		
		String SelectedIfaceName = new String();
		SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
		
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		NetIface SelIface = null;
		
		RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
		OpModeGetIndex(jComboBoxOpMode);

		if (!((String)jComboBoxVAP.getSelectedItem()).startsWith("VAP"))
			SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxSelIface.getSelectedItem());
		else
			SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxVAP.getSelectedItem(),(String)jComboBoxSelIface.getSelectedItem());
		if (SelIface == null) return;
		
		
		char[] Iface = SelectedIfaceName.toCharArray(); 
		// interface name padded to a fixed 16-byte field
		byte[] AlignData = new byte[16];

		for (int i=0; i < Iface.length;i++) AlignData[i] = (byte)Iface[i];
		ICP_Header Head =  new ICP_Header(); 
		Head.cmdID = ICP_IDs.BestChannel;
		Head.sizeOfPayload[0] = (byte)(AlignData.length & 0x000000FF);
		Head.sizeOfPayload[1] = (byte)((AlignData.length & 0x0000FF00) >>> 8);
		
		BestChannel = true;

		NetSets.CommProt.updater = new SwingUpdater() { 
		public void update() {
				if (!BestChannel) return; else BestChannel = false;
				try {
					ICP.CheckErrorStatus();
					String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(WlessTabVap.localdevID)).netSettings.FW_Version;
					int ret = 1;
					// Bytes 0x71 and 0x16 give 113 + 256·22 = 5745.
					int freq = (ICP.RxBuffer[10] & 0x000000FF);
					if (!ParseUtil.WRAP_120(FW)) freq += 256 * (ICP.RxBuffer[11] & 0x000000FF);
					

					
					AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval completed succesfully", false);
					
					 ret = OptionDialog.yesno("Best Channel Retrieved is " + freq + ". Do you want to set it?");


					ICP.RxBuffer[0] = 0;
					new Integer(0);

					ArrayList[] AL = GetFreqLilsts();
					ArrayList ChannelList = AL[0];
					ArrayList FreqList = AL[1];
					
					// 0 from OptionDialog.yesno is taken as yes, as in the country code handlers.
					// A value not in the list selects -1 and submits with no channel chosen.
					if (ret == 0) {
						int Index = 0;	
						if(ParseUtil.WRAP_120(FW)) Index = ChannelList.indexOf(Integer.toString(freq));
						else Index = FreqList.indexOf(Integer.toString((freq)));
						
						jComboBoxChannel.setSelectedIndex(Index);
						jButtonSubmitWless.doClick(1);
						
					}
					
					

				} catch (ICP_Exception ex) {
					AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval failed", false);
					OptionDialog.ok(ex.getError());
				}
			}
		};
		if (NetSets.CommProt.CommitCommand(AlignData, Head) == null) return;
		AP_TabbedPane.UpdateStatusBar("Calculating Best Channel", false);


		
		
	}

	/**
	 * Returns the channel and frequency lists for the base interface's stored physical mode, using
	 * the same choice as UpdateAdvWless. Mode 0 or an unlisted mode returns two nulls and, for 0,
	 * disables the channel combo.
	 */
	public ArrayList[] GetFreqLilsts(){
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
		NetIface ParsedIface = RTF.GetIfByName(localdevID,(String)jComboBoxSelIface.getSelectedItem());
		

		ArrayList ChannelList = null;
		ArrayList FreqList = null;

		AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;	
		
			switch(RadioSetts.Physical_int){
				case 0:    
						jComboBoxChannel.setEnabled(false);
						break;
				case 1:
						ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
						FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
						break;
			
				case  2: 
				case  3: 
					if (ParsedIface.IfaceName.startsWith("wlan")){
						ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
						FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
					}else{
						ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
						FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
					}
					break;
				case 4: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
					break;
				case 5: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
					break;		
				case 6: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Freq;
					break;
				case 7: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B3_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B3_Freq;
					break;
				case 8: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B4_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B4_Freq;
					break;	
					
	    }

		ArrayList[] AL = new ArrayList[2];
		
		AL[0] = ChannelList;
		AL[1] = FreqList;
		
		return AL;

	}
	
	/**
	 * Commits any open cell edit, then turns each row whose column 9 is not "Not Set" into a
	 * command. Remove is 1, Deassociate 2, Deny association 3 and Set Alias 4, with the MAC from
	 * column 1 and the alias from column 0. Unknown command text keeps the AssocCommand's default
	 * type.
	 */
	void jButtonSetAlias_actionPerformed(ActionEvent e) {
		
		try{
			ASD.AssocListTable.getCellEditor().stopCellEditing();
		}catch(Exception ex){
			
		}
		
		
		ArrayList AL = new ArrayList();
		
		for (int j = 0; j < ASD.AssocListTable.getRowCount(); j++)
		{
			if (!((String)ASD.SSM.getValueAt(j, 9)).matches("Not Set")) 
			{
				AssocCommand AC = new AssocCommand();
				
				ParseUtil.FormHexToMatrInt((String)ASD.SSM.getValueAt(j,1), AC.MAC, 6);
				AC.Alias = (String)ASD.SSM.getValueAt(j,0);
				
				String Command = (String)ASD.SSM.getValueAt(j, 9);
				if (Command.matches("Remove")) AC.type = 1;
				else if (Command.matches("Deassociate")) AC.type = 2;
				else if (Command.matches("Deny association")) AC.type = 3;
				else if (Command.matches("Set Alias")) AC.type = 4;
				
				AL.add(AC);
			}
		}
		SetAssocCommands(AL);
	}
	/**
	 * Serialises the commands into a 12000-char buffer, keeps the low byte of each, and sends
	 * SetAssocList. Success triggers a refresh of the association dialog.
	 */
	public void SetAssocCommands(ArrayList AL){
	
		NetSettings NetSets = null;
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        new RoutingSNMPFuncs();

		char[] Buffer = new char[12000];
		int BuffSize = BuildAssocCommands(Buffer, AL);
		byte[] BufferSized = new byte[BuffSize];
		for (int k=0; k < BuffSize; k++) BufferSized[k]= (byte)Buffer[k];
	
		ICP_Header Head =  new ICP_Header(); 
		Head.cmdID = ICP_IDs.SetAssocList;
		Head.sizeOfPayload[0] = (byte)(BuffSize & 0x000000FF);
		Head.sizeOfPayload[1] = (byte)((BuffSize & 0x0000FF00) >>> 8);
		
		NetSets.CommProt.updater = new SwingUpdater() { 
		public void update() {
				try {
					ICP.CheckErrorStatus();
					ASD.jButtonRefresh.doClick(1);
					AP_TabbedPane.UpdateStatusBar("Association List set succesfully", false);
					
				} catch (ICP_Exception ex) {
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("Association List set failed", false);
				}
			

			}
		};
		if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;
		AP_TabbedPane.UpdateStatusBar("Setting Association list", true);
		
	}
	/**
	 * Returns the payload size, 47 bytes per command plus 17: three commands give 158. With a VAP
	 * selected, "VAP" goes before the name's last character and the VAP number is appended, so
	 * "ath0" with VAP 2 becomes "athVAP02".
	 */
	public int BuildAssocCommands(char[] Buffer, ArrayList AL){
			
			int CurrentIndex = 0;
			
			// layout: 16-char interface name, command count, then per command type + 6-byte MAC + 40-char alias
			int totalSize = AL.size() * 47 + 1 + 16;
			String SelectedIfaceName = new String();
			SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
			
			OpModeGetIndex(jComboBoxOpMode);

	        if (jComboBoxVAP.getSelectedIndex() > 0){
	        	SelectedIfaceName = SelectedIfaceName.substring(0, SelectedIfaceName.length()-1)+ "VAP" + SelectedIfaceName.substring(SelectedIfaceName.length()-1, SelectedIfaceName.length())+ jComboBoxVAP.getSelectedIndex();
	        }
	        
	        int  IfaceName =  0;
	        
			char [] TempIfaceName = SelectedIfaceName.toCharArray();
			System.arraycopy(TempIfaceName, 0, Buffer, 0, TempIfaceName.length);

			
			IfaceName += 16;
			
			// Count byte at offset 16. The commands start at 17.
			Buffer[IfaceName]= (char)AL.size();
			CurrentIndex = IfaceName + 1; 

			for (int i = 0; i < AL.size(); i++){

				AssocCommand AC = (AssocCommand)AL.get(i);
				
				
				Buffer[CurrentIndex++] = (char)AC.type; 
				for (int j = 0; j < 6; j++) Buffer[CurrentIndex++] = (char)AC.MAC[j];

				char [] TempCurr = AC.Alias.toCharArray();
				
				// Aliases are copied into a fixed 40-char slot. A shorter alias leaves the rest of
				// the slot as zeros.
				System.arraycopy(TempCurr, 0, Buffer, CurrentIndex, AC.Alias.toCharArray().length);
				CurrentIndex += 40;

			}
			
			return totalSize;
	}

  /**
   * Sends country code 1 with no step byte. A question from the device is resent, after a yes,
   * with the confirmation byte added.
   */
  void jButtonTest1_actionPerformed(ActionEvent e) {

    NetSettings NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;

    // Payload: country code as a big-endian 16-bit value
    byte[] BufferSized = new byte[2];
    int CC = 1;
    BufferSized[1] = (byte) (CC & 0XFF);
    BufferSized[0] = (byte) ( (CC & 0XFF00) >>> 8);

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0XFF);
    Head.sizeOfPayload[1] = (byte) ( (BufferSized.length & 0XFF00) >>> 8);
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
        }
        catch (ICP_Exception ex) {
          if (ex.getError().endsWith("?")) {
            int result = OptionDialog.yesno(ex.getError());
            if (result == 0) {
              NetSettings NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
                  localdevID)).netSettings;

              // Confirmed: resend with an extra trailing byte set to 0xFF
              byte[] BufferSized = new byte[3];
              int CC = 1;
              BufferSized[1] = (byte) (CC & 0XFF);
              BufferSized[0] = (byte) ( (CC & 0XFF00) >>> 8);
              BufferSized[2] = (byte) (0XFF);
              ICP_Header Head = new ICP_Header();
              Head.cmdID = ICP_IDs.SetCountryCode;
              Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0XFF);
              Head.sizeOfPayload[1] = (byte) ( (BufferSized.length & 0XFF00) >>> 8);
              if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
              }
            }
            else {
              return;
            }
          }
          else {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
            OptionDialog.ok(ex.getError());
            return;
          }
        }
      }
    };

    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }

  /**
   * Same sequence as jButtonTest1_actionPerformed for country code 2.
   */
  void jButtonTest2_actionPerformed(ActionEvent e) {

    NetSettings NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;

    // Payload: country code as a big-endian 16-bit value
    byte[] BufferSized = new byte[2];
    int CC = 2;
    BufferSized[1] = (byte) (CC & 0XFF);
    BufferSized[0] = (byte) ( (CC & 0XFF00) >>> 8);

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0XFF);
    Head.sizeOfPayload[1] = (byte) ( (BufferSized.length & 0XFF00) >>> 8);
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
        }
        catch (ICP_Exception ex) {
          if (ex.getError().endsWith("?")) {
            int result = OptionDialog.yesno(ex.getError());
            if (result == 0) {
              NetSettings NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
                  localdevID)).netSettings;

              // Confirmed: resend with an extra trailing byte set to 0xFF
              byte[] BufferSized = new byte[3];
              int CC = 2;
              BufferSized[1] = (byte) (CC & 0XFF);
              BufferSized[0] = (byte) ( (CC & 0XFF00) >>> 8);
              BufferSized[2] = (byte) (0XFF);
              ICP_Header Head = new ICP_Header();
              Head.cmdID = ICP_IDs.SetCountryCode;
              Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0XFF);
              Head.sizeOfPayload[1] = (byte) ( (BufferSized.length & 0XFF00) >>> 8);
              if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
              }
            }
            else {
              return;
            }
          }
          else {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
            OptionDialog.ok(ex.getError());
            return;
          }
        }
      }
    };

    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }

  /**
   * Adds the typed MAC to the interface's ACL as text and as six ints. The two lists grow
   * together, so one index refers to the same entry in both. Duplicates are not checked.
   */
  void jButtonAddACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    NetIface SelIface = null;

    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }

    String newACL = jTextFieldACLMAC1.getText();
    int[] newACL_int = new int[6];
    ParseUtil.FormHexToMatrInt(newACL, newACL_int, 6);

    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;

    opModeSetts.ACL_AP.MAC_Int.add(newACL_int);
    opModeSetts.ACL_AP.MAC_String.add(newACL);
    jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
  }

  /**
   * Removes the selected entry from both lists at the same index, keeping them in step.
   */
  void jButtonRemoveACL_actionPerformed(ActionEvent e) {
    int selIndex = jListACL.getSelectedIndex();
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    NetIface SelIface = null;

    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }

    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;

    // Nothing selected in the list
    if (selIndex < 0) {
      return;
    }
    opModeSetts.ACL_AP.MAC_Int.remove(selIndex);
    opModeSetts.ACL_AP.MAC_String.remove(selIndex);
    jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
  }

  /**
   * Writes the stored MAC strings to a file, adding ".ACLF" when it is missing, so "list" is saved
   * as "list.ACLF".
   */
  void jButtonExtractACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    NetIface SelIface = null;

    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }

    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;

    JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();
      String FilePath = new String();
      FilePath = file.getAbsolutePath();
      if (! (file.getName().endsWith(".ACLF"))) {
        FilePath += ".ACLF";
      }

      opModeSetts.ACL_AP.ExtractToFile(FilePath, opModeSetts.ACL_AP.MAC_String);
    }
  }

  /**
   * Loads MACs from a file into both lists, then shows the text list again.
   */
  void jButtonAppendACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    NetIface SelIface = null;

    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }

    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;

    JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();
      opModeSetts.ACL_AP.LoadFromFile(file.getAbsolutePath(),
                                      opModeSetts.ACL_AP.MAC_String,
                                      opModeSetts.ACL_AP.MAC_Int);
      jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }
  }

  /**
   * Writes InactEnable into the base interface at once. SaveWlessSetts does not store this flag,
   * so this listener is where the choice is recorded.
   */
  void jCheckBoxInact_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(WlessTabVap.localdevID, SelectedIfaceName);
    if (SelIface == null) {
      return;
    }
    if (jCheckBoxInact.isSelected()) {
      SelIface.WlessAdv.AP_OpMode.InactEnable = true;
    }
    else {
      SelIface.WlessAdv.AP_OpMode.InactEnable = false;
    }
  }

  /**
   * Same as the AP inactivity box, for the WDS tab.
   */
  void jCheckBoxInactWDS_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(WlessTabVap.localdevID, SelectedIfaceName);
    if (SelIface == null) {
      return;
    }

    if (jCheckBoxInactWDS.isSelected()) {
      SelIface.WlessAdv.AP_OpMode.InactEnable = true;
    }
    else {
      SelIface.WlessAdv.AP_OpMode.InactEnable = false;
    }

  }

  /**
   * Centres the WMM dialog and fills it from the base interface's AP_radio before showing it. Its
   * submit is handled by the listener set up in SetWlessParents.
   */
  void jButtonWMMAdv_actionPerformed(ActionEvent e) {
    try {
      //	Center the dialog over the application
      Dimension dlgSize = WMM.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      WMM.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                      (frmSize.height - dlgSize.height) / 2 + loc.y);
      WMM.setModal(true);
      WMM.pack();

      RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
      String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
      NetIface SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
      WMM.setFields(SelIface.WlessAdv.AP_radio);

      WMM.show();

    }
      catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * VENDOR 8 gets power levels 1 to 30 and an empty dBm list. Other vendors get 5 to 30 in steps
   * of 5 (six items) and dBm 10 to 24 (fifteen items).
   */
  public void configureTxPower(JComboBox B, JComboBox C) {
    B.removeAllItems();
    if (IkarusStaticConf.VENDOR == 8) {
      for (int i = 1; i <= 30; i++) {
        B.addItem(Integer.toString(i));
      }
      return;
    }
    for (int i = 5; i <= 30; i = i + 5) {
      B.addItem(Integer.toString(i));
    }

    for (int i = 10; i <= 24; i++) {
      C.addItem(Integer.toString(i));
    }
  }

  /**
   * Click handler with the same effect as the Override ItemListener.
   */
  void jCheckBoxOverride_actionPerformed(ActionEvent e) {
    if (jCheckBoxOverride.isSelected()) {
      jComboBoxTxPower.setEnabled(false);
      jComboBoxTxPowerDBM.setEnabled(true);
    }
    else {
      jComboBoxTxPowerDBM.setEnabled(false);
      jComboBoxTxPower.setEnabled(true);
    }
  }

  void jButtonSiteSurveyADHOC_actionPerformed(ActionEvent e) {}

  /**
   * Turns physical text into the stored AIREZ code: A is 1, B is 2, B-G is 3, and anything else is
   * 1. The pattern's '.' matches any character.
   */
  public int getInsPairIndex(String Phys) {
    int ret = 1;
    if (Phys.matches("802.11 A")) {
      ret = 1;
    }
    else if (Phys.matches("802.11 B")) {
      ret = 2;
    }
    else if (Phys.matches("802.11 B-G")) {
      ret = 3;
    }
    return ret;
  }

  /**
   * Inverse of getInsPairIndex. Codes other than 2 and 3 give "802.11 A".
   */
  public String setInsPairIndex(int Phys) {
    String ret = "802.11 A";
    if (Phys == 1) {
      ret = "802.11 A";
    }
    else if (Phys == 2) {
      ret = "802.11 B";
    }
    else if (Phys == 3) {
      ret = "802.11 B-G";
    }
    return ret;
  }

  /**
   * Index 0 restores the base interface: the Radio and Atheros tabs, the AP timing fields and the
   * op-mode combo are enabled, and the VAP controls are disabled. A VAP selection does the
   * reverse. The chosen interface is then loaded with VAP_ENABLE true, which saves the previous
   * one first.
   */
  void jComboBoxVAP_actionPerformed(ActionEvent e) {
    if (jComboBoxVAP.getSelectedIndex() == 0) {
      jTabbedPane1.setEnabledAt(1, true);
      jTabbedPane1.setEnabledAt(3, true);
      jTextFieldInactivity.setEditable(true);
      jTextFieldBeacon.setEditable(true);
      jTextFieldDTIMAP.setEditable(true);

      jComboBoxOpMode.setEnabled(true);
      
      jCheckBoxVAPEnable.setEnabled(false);
      jFormattedTextFieldVAPMAC.setEnabled(false);
    }
    else {
      jTabbedPane1.setEnabledAt(1, false);
      jTabbedPane1.setEnabledAt(3, false);
      jTextFieldInactivity.setEditable(false);
      jComboBoxOpMode.setEnabled(false);
      jTextFieldBeacon.setEditable(false);
      jTextFieldDTIMAP.setEditable(false);

      jCheckBoxVAPEnable.setEnabled(true);
      jFormattedTextFieldVAPMAC.setEnabled(true);
    }

    NetIface SelIface = null;
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    UpdateAdvWless(SelIface, true, true);

    // Clears the VAP controls after loading a base interface, so they do not keep the last VAP's
    // values.
    if (jComboBoxVAP.getSelectedIndex() == 0) {
      jCheckBoxVAPEnable.setSelected(false);
      jFormattedTextFieldVAPMAC.setValue("00:00:00:00:00:00");
    }
  }

  void jComboBoxVAPWDS_actionPerformed(ActionEvent e) {
    NetIface SelIface = null;
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();

  }

  /**
   * Returns the operation mode name shown for the device's hardware type
   * (hardware types 9 and 11 use their own labels).
   * @param Code String
   * @return String
   */
  String OpModeGetString(String Code) {
    // For type 9 every mode shows as "Base Station". For type 11, "AP Client" becomes "CPE",
    // "Access Point" becomes "Base Station" and "Repeater" stays; other names give "", which
    // selects nothing. Other device types keep the stored name.
    NetSettings NetSetts = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
        AP_TabbedPane.localdevID)).netSettings;
    String ret = new String();
    if ( (NetSetts.VendorID & 0x3f) == 9) {
      ret = "Base Station";
    }
    else if ( (NetSetts.VendorID & 0x3f) == 11) {
      if (Code.matches("AP Client")) {
        ret = "CPE";
      }
      else if (Code.matches("Access Point")) {
        ret = "Base Station";
      }
      else if (Code.matches("Repeater")) {
        ret = "Repeater";
      }
    }
    else {
      ret = Code;
    }
    return ret;
  }

  /**
   * Returns the tab index to select for the given operation mode, depending
   * on the device's hardware type.
   * @param OpMode int
   * @return int
   */
  int OpModeSetTab(int OpMode) {
    // Type 9 has one tab, so always 0. Type 11 maps AP client (1) to tab 0 and anything else to
    // tab 1. Other types use the mode number as the tab index.
    NetSettings NetSetts = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
        AP_TabbedPane.localdevID)).netSettings;
    int ret = -1;
    if ( (NetSetts.VendorID & 0x3f) == 9) {
      ret = 0;
    }
    else if ( (NetSetts.VendorID & 0x3f) == 11) {
      if (OpMode == 1) {
        ret = 0;
      }
      else {
        ret = 1;
      }
    }
    else {
      ret = OpMode;
    }
    return ret;
  }

  /**
   * Maps the operation mode selected in the gui to the device's operation
   * mode value, depending on the device's hardware type.
   * @return int
   */
  int OpModeGetIndex(JComboBox selection) {
    // Type 9 maps combo positions 0, 1 and 2 to 0, 1 and 3, though its combo holds one item. Type
    // 11 maps 0 to 1 (CPE) and 1 to 3 (Repeater). An index outside these cases, including -1 for
    // no selection, gives -1, and other types return the index unchanged.
    NetSettings NetSetts = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
        AP_TabbedPane.localdevID)).netSettings;

    int SelIndex = -1;
    if ( (NetSetts.VendorID & 0x3f) == 9) {
      switch (selection.getSelectedIndex()) {
        case 0:
          SelIndex = 0;
          break;
        case 1:
          SelIndex = 1;
          break;
        case 2:
          SelIndex = 3;
          break;
      }
    }
    else if ( (NetSetts.VendorID & 0x3f) == 11) {
      switch (selection.getSelectedIndex()) {
        case 0:
          SelIndex = 1;
          break;
        case 1:
          SelIndex = 3;
          break;
      }
    }
    else {
      SelIndex = selection.getSelectedIndex();
    }

    return SelIndex;
  }

  /**
   * Each adapter keeps a reference to this panel and forwards the event to the named handler.
   */
  class WlessTabVap_jToggleButtonFreq_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jToggleButtonFreq_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jToggleButtonFreq_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxPairwiseChiper_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jComboBoxPairwiseChiper_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxPairwiseChiper_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonUploadServerCert_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jButtonUploadServerCert_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonUploadServerCert_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonUploadClientCert_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jButtonUploadClientCert_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonUploadClientCert_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonBestChannel_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jButtonBestChannel_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonBestChannel_actionPerformed(e);
    }
  }

  public class ColoredProgressBarUI
      extends MetalProgressBarUI {

    public ColoredProgressBarUI() {
      super();
    }

  }
// Action adapters that route component events to the panel's handlers,
// and a length-limited text document.


  class WlessTabVap_jButtonSubmitCC_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonSubmitCC_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitCC_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxKeyMgmtMode_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxKeyMgmtMode_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxKeyMgmtMode_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonAssocListAP_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonAssocListAP_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonAssocListAP_actionPerformed(e);
    }
  }

  class Wl_jButtonRSSIUpdate_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    Wl_jButtonRSSIUpdate_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      // Flag an event that carries the same timestamp as the previous one
      if (previousMess == e.getWhen())
        doubleEvent = true;
      else
        doubleEvent = false;
      previousMess = e.getWhen();
      adaptee.jButtonRSSIUpdate_actionPerformed(e);
    }
  }

  class WlSiteSurvey_jButtonContRefresh_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * Only turning the toggle on starts a scan. Turning it off sends nothing, and WlUpdateSurvey
     * stops requesting again once the toggle is off.
     */
    public void actionPerformed(ActionEvent e) {
      if (adaptee.SSD.jToggleSurveyRefr.isSelected())
        adaptee.SurveyRefresh_actionPerformed(e);
    }
  }

  class WlAssocStations_jButtonCommands_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlAssocStations_jButtonCommands_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSetAlias_actionPerformed(e);
    }
  }

  class WlAssocStations_jButtonExpand_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlAssocStations_jButtonExpand_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonExpand_actionPerformed(e);
    }
  }
	
    //Adapters for buttons
  class WlAssocStations_jButtonRefresh_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlAssocStations_jButtonRefresh_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.AssocStationsRefresh_actionPerformed(e);
    }
  }

  class WlSiteSurvey_jButtonAlign_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlSiteSurvey_jButtonAlign_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.SurveyAlign_actionPerformed(e);
    }
  }

  class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.SurveyQuit_actionPerformed(e);
    }
  }


   class WlSiteSurvey_jButtonRefresh_actionAdapter implements ActionListener {
     WlessTabVap adaptee;
     WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTabVap adaptee) {
       this.adaptee = adaptee;
     }
     public void actionPerformed(ActionEvent e) {
       adaptee.SurveyRefresh_actionPerformed(e);
     }
   }


  class WlSiteSurvey_jButtonConnect_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlSiteSurvey_jButtonConnect_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.SurveyConnect_actionPerformed(e);
    }
  }
  class jButtonCancelFileTransfer_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    jButtonCancelFileTransfer_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * Closing the progress dialog leaves CertBuffer and CertBufferFrag as they are.
     */
    public void actionPerformed(ActionEvent e) {
      adaptee.FWProg.cancel();
    }

  } ;


  class WlessTabVap_jButtonSiteSurvey_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonSiteSurvey_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSiteSurvey_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxAuthMethod_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxAuthMethod_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxAuthMethod_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonSubmitWless_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonSubmitWless_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitWless_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonSubmitRefresh_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jButtonSubmitRefresh_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitRefresh_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxPhysical_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxPhysical_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxPhysical_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxSelIface_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxSelIface_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxSelIface_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxWEPType_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxWEPType_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxWEPType_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxOpMode_actionAdapter implements ActionListener {
    WlessTabVap adaptee;
    WlessTabVap_jComboBoxOpMode_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxOpMode_actionPerformed(e);
    }
  }

  /**
   * Text document that refuses inserts that would make the whole text longer than limit
   * characters. Removals are never limited, and setLimit affects only later inserts.
   */
  class CharLimitedDocument extends PlainDocument {
    private int limit;
    public void setLimit(int limit) {
      this.limit = limit;
    }
    public int getLimit() {
      return this.limit;
    }
    public CharLimitedDocument(int limit) {
      this.limit = limit;
    }
    public CharLimitedDocument(int limit, JTextField textField) {
      this(limit);
      this.textField = textField;
    }
  		public void insertString(int offs, String str, AttributeSet a)
  		throws BadLocationException {
      // The insert goes through only if the text length after it stays within the limit. With a
      // limit of 10, nine characters accept one more, and a paste that would pass 10 is refused.
      if ( (str == null || getLength() + str.length() <= limit) ) {
        super.insertString(offs, str, a);
      }
    }
    private JTextField textField;
  }

}
