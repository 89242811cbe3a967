/*
 * Keeps an editable copy of one device's wireless settings in Swing widgets and moves it between
 * those widgets and the NetIface objects of BelveVia_MainFrame.DevVector at localdevID. Loading
 * runs as a chain of device commands: the GetCountryCode reply handler calls GetIfaces, whose
 * handler rebuilds the interface combo and calls GetAdvWless, whose handler parses the settings
 * and rebuilds the combo again. Choosing an interface runs UpdateAdvWless, which first writes the
 * widgets back into the previously shown NetIface through SaveWlessSetts and then fills them from
 * the new one. Each command stores its reply callback in NetSets.CommProt.updater just before
 * CommitCommand, overwriting the callback of the command before it.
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
 * Wireless configuration panel. Most children are placed by fixed pixel bounds, so moving one
 * widget usually means adjusting its neighbours' numbers as well.
 *
 * Panel holding the wireless form controls. SaveWlessSetts writes their state into an interface's
 * settings objects.
 *
 * Wireless settings tab for the device at localdevID. It reads the country code and wireless
 * configuration from the device and sends changed settings back.
 *
 * Wireless status tab. It sends association-list, site-survey and alignment commands for the
 * selected interface and shows client, adapter and repeater link readings.
 *
 * Swing panel for the wireless settings. Each inner adapter below forwards one component event to
 * a handler method of this panel.
 */
public class WlessTabNew extends JPanel {
    /**
     * The icon is looked up relative to the package of BelveVia_MainFrame, not this class, and
     * as a field initializer this runs before the constructor body, so any failure here is not
     * caught by the constructor's try block.
     */
    ImageIcon CM9 = new ImageIcon(BelveVia_MainFrame.class.getResource("CM9.png"));
    /**
     * These seven checkboxes are never added to a panel directly. UpdateAdvWless sets them from
     * the AP_Radio flags and hands them to CBL through setListData, and SaveWlessSetts reads them
     * back, so a box that is not listed in CBL still keeps and saves its last state.
     */
    JCheckBox CAth_Comp = new JCheckBox("Compression");
    JCheckBox CAth_Burst = new JCheckBox("Bursting");
    JCheckBox CAth_FF = new JCheckBox("Fast Frames");
    JCheckBox CAth_XR = new JCheckBox("XR (e\u03a7tended Range)");
    JCheckBox CAth_AR = new JCheckBox("AR");
    JCheckBox CAth_dotH = new JCheckBox("DFS - TPC (802.11h)");
    JCheckBox CAth_PureG = new JCheckBox("Pure G");
    /**
     * Frequency step text such as "5", "10" or "20", shared by every instance.
     * jButtonSubmitCC_actionPerformed stores the chosen step here. transformRateCombo parses it
     * with 20 as the fallback, ConfirmCC sends 20 for 0 or anything above 20, and the
     * GetCountryCodeInfo reply calls matches on it and shows it in jTextFieldWidth, so by then it
     * has to hold a String.
     */
    public static Object CC_Step = null;
    
/**
* CheckBoxList AtheCaps
*/  
    CheckBoxList CBL = new CheckBoxList();
    /**
     * Static guard raised by UpdateWlessCombo while it clears and refills jComboBoxSelIface.
     * jComboBoxSelIface_actionPerformed returns at once while it is true, so the selection events
     * fired by removeAllItems and addItem neither load nor save any interface.
     */
    public static boolean UpdateCombo = false;
    /**
     * Set just before the BestChannel command is sent and cleared by the first run of its reply
     * callback, so the question dialog and the channel change in that callback happen at most once
     * per request.
     */
    public boolean BestChannel = false;
	/**
	 * Shared by all instances and used as the index into BelveVia_MainFrame.DevVector when
	 * loading channel lists. It must point at the current device before saving with Physical_int
	 * 1, 4, 5 or 6, or 2/3 on a non-"wlan" interface.
	 */
  /**
   * Shared by all instances. It indexes BelveVia_MainFrame.DevVector and stays -1 until
   * assigned.
   */
  /**
   * Index into BelveVia_MainFrame.DevVector shared by every instance of this tab; it must hold a
   * valid index before any handler runs, and the initial -1 is not one.
   */
    static int localdevID = -1;
    /**
     * NetIface whose values the widgets currently show. UpdateAdvWless saves the widgets into it
     * before showing another interface and then points it at the new one. It stays null until the
     * first successful load, and SaveWlessSetts returns on null, so the first load saves nothing.
     */
    NetIface PrevSelIface = null;
    static boolean internalWless = false;
    public String CurrentWlessIface = new String();
    /**
     * The dialogs and the parent frame are created or set only in SetWlessParents. Every handler
     * that opens or fills a dialog dereferences them, so SetWlessParents has to run before any of
     * those buttons is used.
     */
    SiteSurveyDlg SSD;
    WMMDlg WMM;
    SiteSurveyAlign SSDAlign;
    AssocStationsDlg ASD;
    Frame LocalParent;
    
    /**
     * Static, so one button object is shared by all instances. It is not placed in any panel of
     * this class; each instance's initWidgets adds another Wl_jButtonRSSIUpdate_actionAdapter to
     * it, so one click runs jButtonRSSIUpdate_actionPerformed on every instance built so far.
     */
    public static JButton jButtonRSSIUpdate = new JButton();
    /**
     * Progress dialog for certificate uploads, created in SetWlessParents; the reply callbacks of
     * SendFileSegment update its bar, time label, title and button text.
     */
    CertProgDlg FWProg;
    /**
     * Written by Wl_jButtonRSSIUpdate_actionAdapter: doubleEvent becomes true when an action event
     * carries the same getWhen() timestamp as the one kept in previousMess. Both are static and
     * shared across instances.
     */
    public static boolean doubleEvent = false;
    public static long previousMess = 0L;
    /**
     * Upload state shared by every instance: CertBuffer holds the whole certificate file,
     * CertBufferFrag counts the fragments already sent and is reset to 0 before each upload, and
     * CertType picks the ClientCert or ServerCert command.
     */
    static byte[] CertBuffer = null;
    static int CertBufferFrag = 0;
    static int CertType = 0; //1 for client 2 for server
    /**
     * Bytes per certificate fragment. A 45000-byte file goes out as 20000, 20000 and 5000 bytes; a
     * 40000-byte file as exactly two fragments of 20000, since the fragment count then has no
     * remainder to round up.
     */
    int FRAGMENT_SIZE = 20000;
    /**
     * Bounds reused by several widgets. Component.setBounds copies the rectangle's values, so
     * changing one of these fields after initWidgets moves nothing that was already placed.
     */
    Rectangle SSID_Bounds = new Rectangle(118, 19, 232, 21);
    Rectangle PrefBSSID_Bounds = new Rectangle(118, 43, 110, 21);
    Rectangle PanelLink_Bounds = new Rectangle(149, 119, 122, 68);
    Rectangle ClState_Bounds = new Rectangle(118, 67, 110, 21);
    Rectangle InactivityBounds = new Rectangle(118, 43, 63, 21);
    Rectangle BeaconBounds = new Rectangle(118, 68, 63, 21);
    Rectangle SurveyButtBounds = new Rectangle(11, 162, 125, 25);
    Rectangle AssocButtBounds = new Rectangle(11, 132, 125, 25);
    /**
     * Left x offset used by only a few labels; most labels at x 14 use the literal number instead,
     * so changing this field shifts only those few.
     */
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
     * Holds the names of the valid interfaces and of their slave interfaces. Its selected text is
     * the key every handler uses to find the NetIface it works on, either by a name match over
     * NetSets.Ifaces or through RoutingSNMPFuncs.GetIfByName.
     */
    JComboBox jComboBoxSelIface = new JComboBox<>();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelWlOpModeTOP = new JPanel();
    /**
     * Item order (Access Point, AP Client, Station, Repeater, WDS, AD-HOC) matches the tab order
     * of jTabbedPaneOpMode; jComboBoxOpMode_actionPerformed relies on that to select the tab with
     * the same index as the combo.
     */
    JComboBox jComboBoxOpMode = new JComboBox<>();
    JLabel jLabelSelMode = new JLabel();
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
    /**
     * Filled by WlessFuncs.transformChannelCombo. Its selected index is used as an index into the
     * device's parallel channel and frequency lists, so both lists must stay in the same order as
     * these items.
     */
    JComboBox jComboBoxChannel = new JComboBox<>();
    TitledBorder titledBorder13;
    /**
     * Without AIREZ the item index is stored directly as AP_Radio.Physical_int; with AIREZ the
     * first item is missing, and getInsPairIndex and setInsPairIndex translate between the item
     * text and Physical_int.
     */
    JComboBox jComboBoxPhysical = new JComboBox<>();
    MaskFormatter WEP64 = null;
    MaskFormatter WEP128 = null;
    MaskFormatter MAC_ADDRESS = null;
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabelEncrMode = new JLabel();
    JPanel jPanelWlOpModeTOP1 = new JPanel();
    JComboBox jComboBoxAuthMethod = new JComboBox<>();
    /**
     * Tabs are NONE, WEP, ACL and WPA at indexes 0 to 3. jComboBoxAuthMethod_actionPerformed
     * enables and disables 0, 1 and 3, while only the op-mode code enables or disables the ACL tab
     * at index 2.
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
     * Formatter factories built once in initWidgets; jComboBoxWEPType_actionPerformed installs one
     * of them on all four WEP key fields at once.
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
     * Both sliders are taken from the textAndSlider objects below, as are jTextFieldFrag and
     * jTextFieldRTS; initWidgets copies their slid and Text members into these fields, so all four
     * stay null until then.
     */
    JSlider jSliderFrag;
    JSlider jSliderRTS;
    /**
     * Constructor arguments are 260 and 2048 for fragmentation and 1 and 2345 for RTS.
     */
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
    /**
     * Override power in dBm, filled with 10 to 24 by the default branch of configureTxPower.
     * SaveWlessSetts stores the chosen value plus 90 in TxPower_Value_int and UpdateAdvWless
     * subtracts the 90 again.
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
    JLabel jLabelWEPType1 = new JLabel();
    JComboBox jComboWEPMode = new JComboBox<>();
    JButton jButtonResetCard = new JButton();
    JLabel jLabel10 = new JLabel();
    /**
     * Items "1" to "100" are added in initWidgets; SaveWlessSetts parses the selected item and
     * UpdateAdvWless selects by Integer.toString of the stored count.
     */
    JComboBox jComboBoxAssocLimit = new JComboBox<>();
    JLabel jLabeldbmInspiair = new JLabel();

    /**
     * A failure in initWidgets only prints a stack trace, so the panel can be returned half built,
     * with every step before the failing one done and none after it.
     */
    public WlessTabNew() {
        try {
            // builds and lays out the panel's components
            initWidgets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds every widget, listener and panel. It mixes three kinds of steps: filling combo items
     * and creating the masked fields, setting text, fonts and bounds, and adding children to
     * panels. Most panels use null layouts, so a child shows only once its bounds are set. Several
     * adds depend on IkarusStaticConf flags (VENDOR, AIREZ, POLL_ENABLE, ADHOC_ENABLE), and tab
     * indexes used by the handlers depend on the order in which tabs are added here.
     */
    private void initWidgets() throws Exception
    {
      
       // Association limit items, where the item text is the number itself.
       for (int i=1;i<=100;i++)
              jComboBoxAssocLimit.addItem(Integer.toString(i));

             // The item index is stored as Encryption.WEP_Mode, so OPEN is 0 and SHARED is 1.
             jComboWEPMode.addItem("OPEN");
             jComboWEPMode.addItem("SHARED");

               // The RTS and fragmentation text fields are the ones owned by tasFrag and tasRTS.
               // They are made read-only below; UpdateAdvWless and ResetAdvWless still set their
               // text from code.
               jTextFieldFrag  = tasFrag.Text;
               jTextFieldRTS   = tasRTS.Text;
               
               jSliderFrag     = tasFrag.slid;
               jSliderRTS      = tasRTS.slid; 
               jTextFieldFrag.setEditable ( false );              
               jTextFieldRTS.setEditable ( false );
	       
       titledBorder37 = new TitledBorder("");
	   titledBorder38 = new TitledBorder("");
       titledBorder39 = new TitledBorder("");
	   titledBorder40 = new TitledBorder("");

       // Enables the RTS text and slider only while the checkbox is on. UpdateAdvWless sets the
       // checkbox from RTS_Enabled, and a change of state fires this listener, so loading an
       // interface also sets the enabled state of the pair.
       jCheckBoxRTSEnable.addItemListener(new ItemListener() {
           public void itemStateChanged(ItemEvent e) {
             
             if (jCheckBoxRTSEnable.isSelected()) {
               jTextFieldRTS.setEnabled ( true );              
               jSliderRTS.setEnabled ( true );
              
           }
           else {
             
                 jTextFieldRTS.setEnabled ( false );              
                 jSliderRTS.setEnabled ( false );
           }

           }
       });
	       
       // Swaps which Tx power combo is usable: Override on enables the dBm combo and disables the
       // plain one. Vendors 4, 3, 8 and 21 return first, which leaves both combos as they are. The
       // action adapter registered further down runs jCheckBoxOverride_actionPerformed with the
       // same rule, so a click goes through both.
       jCheckBoxOverride.addItemListener(new java.awt.event.ItemListener() {
           public void itemStateChanged(ItemEvent e) {  
           if ((IkarusStaticConf.VENDOR==4) ||
                   (IkarusStaticConf.VENDOR==3) || 
                   (IkarusStaticConf.VENDOR==8) || 
                	(IkarusStaticConf.VENDOR==21)) return;
             
             if (jCheckBoxOverride.isSelected()){
              
               jComboBoxTxPower.setEnabled ( false ); 
               jComboBoxTxPowerDBM.setEnabled ( true ); 
             }
             else { 
                 jComboBoxTxPowerDBM.setEnabled ( false ); 
                 jComboBoxTxPower.setEnabled ( true ); 
             }

           }
       });
      
       // Same pattern as the RTS listener, for the fragmentation text field and slider.
       jCheckBoxFragEnable.addItemListener(new ItemListener() {
           public void itemStateChanged(ItemEvent e) {
           
           if (jCheckBoxFragEnable.isSelected())
           {
               jTextFieldFrag.setEnabled ( true );              
               jSliderFrag.setEnabled ( true );
           }
           else {
             
                 jTextFieldFrag.setEnabled ( false );              
                 jSliderFrag.setEnabled ( false );
           }

           }
       });
     
       titledBorder35 = new TitledBorder("");
       titledBorder36 = new TitledBorder("Atheros Advanced Capabilities");
       jButtonSubmitCC.setOpaque ( false );
       jButtonSubmitWless.setOpaque ( false );
       jButtonSubmitRefresh.setOpaque ( false );
       jComboBoxCountryCode.setOpaque ( false );
      
       // MaskFormatter throws ParseException only for a bad mask. The catch is empty, so on
       // failure every formatted field created below stays null and the first later call on one of
       // them ends initWidgets with a NullPointerException.
       try {
         // Each H takes one hex digit, so the 64-bit mask holds 5 bytes and the 128-bit mask 13
         // bytes; these are the key sizes 5 and 13 that SaveWlessSetts writes. The underscore
         // stands for digits not yet entered and is part of getText().
         WEP64 = new MaskFormatter("HH-HH-HH-HH-HH");
         WEP64.setPlaceholderCharacter('_');
         WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
         WEP128.setPlaceholderCharacter('_');
         // MAC mask of six colon-separated hex pairs, used below for the spoof, WDS peer, ACL
         // entry and preferred BSSID fields.
         MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
         MAC_ADDRESS.setPlaceholderCharacter('_');
         jFormattedTextFieldSpoof  = new JFormattedTextField(MAC_ADDRESS);
         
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
         jTextFieldACLMAC1 = new JFormattedTextField(MAC_ADDRESS);
         jTextFieldPrefBSSID = new JFormattedTextField(MAC_ADDRESS);
         
         jTextFieldPrefBSSIDAdp = new JFormattedTextField(MAC_ADDRESS);
         
         jTextFieldPrefBSSIDRep = new JFormattedTextField(MAC_ADDRESS);
         
         // The WEP key fields start with the 128-bit mask; jComboBoxWEPType_actionPerformed
         // switches all four when the WEP type changes.
         jTextFieldWep1Masked = new JFormattedTextField(WEP128);
         jTextFieldWep2Masked = new JFormattedTextField(WEP128);
         jTextFieldWep3Masked = new JFormattedTextField(WEP128);
         jTextFieldWep4Masked = new JFormattedTextField(WEP128);

        WEP64factory =  new DefaultFormatterFactory(WEP64);
        WEP128factory =  new DefaultFormatterFactory(WEP128);
      } catch (ParseException ex) {}

       // wpa gui
       titledBorder31 = new TitledBorder("");
	   titledBorder32 = new TitledBorder("");
       titledBorder33 = new TitledBorder("");
	   titledBorder34 = new TitledBorder("");
       // jPanelWPA_AP, jPanelWPA_PSK and jPanelWPA_CL all start at (261, 12), so they overlap; the
       // key-management and op-mode handlers keep only one of them in jPanelWPA at a time.
       jPanelWPA_AP.setBorder(titledBorder32);
		    jPanelWPA_AP.setBounds(new Rectangle(261, 12, 439, 135));
		    // BorderLayout so the server tab pane placed in its centre fills the panel.
		    jPanelWPA_AP.setLayout(borderLayout6);
		    jPanelWPA_PSK.setBorder(titledBorder34);
		    jPanelWPA_PSK.setBounds(new Rectangle(261, 12, 409, 89));
		    jPanelWPA_PSK.setLayout(null);
		    // The country-code button and combo sit in the header strip and are added to it only
		    // when VENDOR is not 21.
		    jButtonSubmitCC.setBounds(new Rectangle(504, 13, 97, 19));
		    jButtonSubmitCC.setText("Set CC");
		    jButtonSubmitCC.addActionListener(new WlessTabNew_jButtonSubmitCC_actionAdapter(this));
		    jToggleButtonFreq.setText("Frequency");
		    jToggleButtonFreq.setBounds(new Rectangle(389, 20, 103, 23));
		    jToggleButtonFreq.addActionListener(new WlessTabNew_jToggleButtonFreq_actionAdapter(this));
		    // Guards against BOTH in a client op mode; see
		    // jComboBoxPairwiseChiper_actionPerformed.
		    jComboBoxPairwiseChiper.addActionListener(new WlessTabNew_jComboBoxPairwiseChiper_actionAdapter(this));
		    // Stealth, Hide ESSID and W2W come in three sets: no suffix for Access Point, suffix 1
		    // for Repeater and suffix 2 for WDS. UpdateAdvWless and SaveWlessSetts use only the
		    // set that matches the stored or selected op mode.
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
		    // Both certificate upload buttons live in the client WPA panel jPanelWPA_CL.
		    jButtonUploadServerCert.setBounds(new Rectangle(205, 57, 73, 25));
		    jButtonUploadServerCert.setText("Server");
		    jButtonUploadServerCert.addActionListener(new WlessTabNew_jButtonUploadServerCert_actionAdapter(this));
		    jButtonUploadClientCert.setText("Client");
		    jButtonUploadClientCert.addActionListener(new WlessTabNew_jButtonUploadClientCert_actionAdapter(this));
		    jButtonUploadClientCert.setBounds(new Rectangle(293, 58, 73, 25));
		    jLabelPCKPasswd1.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelPCKPasswd1.setText("Upload Certificates:");
		    jLabelPCKPasswd1.setBounds(new Rectangle(11, 63, 195, 15));
		    jLabelMAC_SPOOF.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelMAC_SPOOF.setText("MAC Address:");
		    jLabelMAC_SPOOF.setBounds(new Rectangle(14, 134, 88, 15));
		    jFormattedTextFieldSpoof.setText("");
		    jFormattedTextFieldSpoof.setBounds(new Rectangle(115, 126, 119, 20));
		    // Sends a BestChannel command and can submit the returned channel; see
		    // jButtonBestChannel_actionPerformed.
		    jButtonBestChannel.setBounds(new Rectangle(11, 160, 125, 25));
		    jButtonBestChannel.setText("Best Channel");
		    jButtonBestChannel.addActionListener(new WlessTabNew_jButtonBestChannel_actionAdapter(this));
		    jCheckBoxEnSPOOF.setText("Enable Spoofing");
		    jCheckBoxEnSPOOF.setBounds(new Rectangle(257, 123, 126, 23));
		    // The ACL list and its four buttons share jPanelACLedMACs with jTextFieldACLMAC1, the
		    // MAC that Add appends.
		    jScrollPaneACL.setBounds(new Rectangle(179, 8, 152, 134));
		    jButtonAddACL.setBounds(new Rectangle(13, 34, 145, 25));
		    jButtonAddACL.setText("Add");
		    jButtonAddACL.addActionListener(new WlessTabNew_jButtonAddACL_actionAdapter(this));
		    jButtonRemoveACL.setText("Remove");
		    jButtonRemoveACL.addActionListener(new WlessTabNew_jButtonRemoveACL_actionAdapter(this));
		    jButtonRemoveACL.setBounds(new Rectangle(13, 59, 145, 25));
		    jButtonExtractACL.setBounds(new Rectangle(13, 85, 145, 25));
		    jButtonExtractACL.setText("Extract to File");
		    jButtonExtractACL.addActionListener(new WlessTabNew_jButtonExtractACL_actionAdapter(this));
		    jButtonAppendACL.setText("Append from File");
		    jButtonAppendACL.addActionListener(new WlessTabNew_jButtonAppendACL_actionAdapter(this));
		    jButtonAppendACL.setBounds(new Rectangle(13, 110, 145, 25));
		    // Interface selection, plus the two Inactivity Enable boxes, which write InactEnable
		    // into the selected interface's OpMode at once instead of waiting for SaveWlessSetts.
		    jComboBoxSelIface.addActionListener(new WlessTabNew_jComboBoxSelIface_actionAdapter(this));
		    jCheckBoxInact.addActionListener(new WlessTabNew_jCheckBoxInact_actionAdapter(this));
		    jCheckBoxInactWDS.addActionListener(new WlessTabNew_jCheckBoxInactWDS_actionAdapter(this));
		    jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
		    jButtonNAV.setText("");
		    // getResource resolves the name relative to BelveVia_MainFrame's package. If the
		    // file is missing, the URL is null and the ImageIcon constructor throws, which ends
		    // initWidgets.
		    jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
		    jCheckBoxWMM.setText("Enable");
		    jCheckBoxWMM.setBounds(new Rectangle(137, 60, 83, 23));
		    jLabelTxpower3.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelTxpower3.setText("WMM (Layer2 QoS) :");
		    jLabelTxpower3.setBounds(new Rectangle(14, 64, 122, 15));
		    // Same getResource lookup as the line above, for the Atheros logo label.
		    jLabelAth.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("ATH.gif")));
		    jLabelAth.setBounds(new Rectangle(13, 122, 92, 90));
		    jPanelAthCaps.setBorder(titledBorder36);
		    jPanelAthCaps.setBounds(new Rectangle(19, 31, 592, 227));
		    jPanelAthCaps.setLayout(null);
		    jSliderFrag.setBounds(new Rectangle(200, 72, 242, 24));
		    jSliderRTS.setBounds(new Rectangle(200, 99, 242, 24));
		    jButtonWMMAdv.setBounds(new Rectangle(12, 82, 186, 25));
		    jButtonWMMAdv.setText("Advanced WMM Settings");
		    jButtonWMMAdv.addActionListener(new WlessTabNew_jButtonWMMAdv_actionAdapter(this));
		    jLabelTxpower4.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelTxpower4.setText("Short Preamble:");
		    jLabelTxpower4.setBounds(new Rectangle(14, 237, 94, 15));
		    jCheckBoxPreamble.setText("Enable");
		    jCheckBoxPreamble.setToolTipText("Supported since FW version 2.1.1");
		    jCheckBoxPreamble.setBounds(new Rectangle(113, 232, 83, 23));
		    // jPanelAtheCaps holds only CBL in its centre and is nested in jPanelAthCaps unless
		    // VENDOR is 4.
		    jPanelAtheCaps.setBorder(titledBorder38);
		    jPanelAtheCaps.setBounds(new Rectangle(280, 29, 198, 179));
		    jPanelAtheCaps.setLayout(borderLayout5);
		    jLabelInactivity2.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelInactivity2.setText("DTIM:");
		    jLabelInactivity2.setBounds(new Rectangle(14, 95, 86, 15));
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
		    jTextFieldWidth.setBounds(new Rectangle(640, 15, 43, 21));
		    jLabel2.setBounds(new Rectangle(685, 21, 81, 15));
		    jLabel2.setText("MHz");
		    // Tabs for Auth Server 1, Acct Server 1, Auth Server 2 and Acct Server 2, each a
		    // null-layout panel filled at the end of initWidgets.
		    jTabbedPane3.setTabPlacement(JTabbedPane.BOTTOM);
		    jPanelAuthServer.setLayout(null);
		    jPanelAcctServer1.setLayout(null);
		    jPanelAuthServer2.setLayout(null);
		    jPanelAcctServer2.setLayout(null);
		    jLabelServerSecret1.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelServerSecret1.setText("Server Secret:");
		    jLabelServerSecret1.setBounds(new Rectangle(14, 63, 85, 15));
		    jTextFieldServerIP1_Acct.setBounds(new Rectangle(207, 7, 44, 21));
		    jTextFieldServerIP1_Acct.setText("");
		    // setDocument replaces the document, so the setText("") just before it has no lasting
		    // effect. CharLimitedDocument(3) lets an octet field hold up to three characters of
		    // any kind; non-digits show up only when SaveWlessSetts fails to parse them and leaves
		    // some or all stored octets unchanged.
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
		    // Server secret fields accept at most 8 characters.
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
		    jCheckBoxOverride.addActionListener(new WlessTabNew_jCheckBoxOverride_actionAdapter(this));
		    jComboBoxTxPowerDBM.setBounds(new Rectangle(288, 206, 78, 21));
		    jLabel3.setForeground(Color.red);
		    jLabel3.setText("dBm");
		    jLabel3.setBounds(new Rectangle(373, 212, 34, 15));
		    // The three Polling Protocol boxes are added to panels only when
		    // IkarusStaticConf.POLL_ENABLE is set, but UpdateAdvWless and SaveWlessSetts read and
		    // write them either way.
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
		    jTextFieldSSIDADHOC.setBounds(new Rectangle(121, 19, 232, 21));
		    jButtonSiteSurveyADHOC.setBounds(new Rectangle(17, 76, 104, 25));
		    jButtonSiteSurveyADHOC.setText("Site Survey");
		    // This AD-HOC adapter calls an empty handler; the site-survey adapter added to the
		    // same button further down does the actual work.
		    jButtonSiteSurveyADHOC.addActionListener(new WlessTabNew_jButtonSiteSurveyADHOC_actionAdapter(this));
		    jLabelWEPType1.setBounds(new Rectangle(14, 48, 63, 15));
		    jLabelWEPType1.setText("WEP Mode");
		    jLabelWEPType1.setFont(new java.awt.Font("Dialog", 1, 11));
		    jComboWEPMode.setBounds(new Rectangle(88, 42, 108, 21));
		    // The reset button is added to jPanelSelIface only when VENDOR is 21.
		    jButtonResetCard.setBounds(new Rectangle(516, 14, 135, 20));
		    jButtonResetCard.setText("Reset radio card");
		    jButtonResetCard.addActionListener(new WlessTabNew_jButtonResetCard_actionAdapter(this));
		    jLabel10.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabel10.setText("Association Limit:");
		    jLabel10.setBounds(new Rectangle(14, 184, 119, 15));
		    jComboBoxAssocLimit.setBounds(new Rectangle(118, 178, 57, 21));
		    // The text ends as dBm; the label is added to the Radio tab only for VENDOR 21.
		    jLabeldbmInspiair.setText("Mbps");
		    jLabeldbmInspiair.setBounds(new Rectangle(197, 211, 44, 15));
		    jLabeldbmInspiair.setText("dBm");
          // The repeater link panel is filled here; the panel itself is added to jPanelRepeater
          // further down.
          jPanelLinkRssi2.add(jProgressBarRSSIRep, null);  
          jPanelLinkRssi2.add(jProgressBarLinkRep, null);
          jPanelLinkRssi2.add(jLabelLinkQuality2, null); 
          jPanelLinkRssi2.add(jLabelRSSI2, null);  
          
          jPanelRepeater.add(jCheckBoxW2W1, null);
          
          jPanelRepeater.add(jLabel8, null);
          jPanelRepeater.add( jTextFieldRepeaterRate, null);
          jPanelRepeater.add(jLabel9, null);
         // mutually exclusive
         WPA_Type.add(jRadioButtonWPA1);
         WPA_Type.add(jRadioButtonWPA2);
         titledBorder27 = new TitledBorder("");
	 titledBorder28 = new TitledBorder("");
         titledBorder29 = new TitledBorder("");
	 titledBorder30 = new TitledBorder("");
         
	// keymgmtMode is stored as item index plus 1: EAP is 1 and PSK is 2. PSK is selected here, but
	// the key-management listener is added later, so this selection swaps no WPA sub panel.
	jComboBoxKeyMgmtMode.addItem("EAP");
	jComboBoxKeyMgmtMode.addItem("PSK");
	jComboBoxKeyMgmtMode.setSelectedItem("PSK");

         // SelectedCipher is stored as item index plus 1: TKIP 1, CCMP-AES 2, BOTH 3.
         jComboBoxPairwiseChiper.addItem("TKIP");
         jComboBoxPairwiseChiper.addItem("CCMP-AES");
         jComboBoxPairwiseChiper.addItem("BOTH");
         jComboBoxPairwiseChiper.setSelectedItem("TKIP");

         // Character limits: 3 per IP octet, 32 for the EAP identity and key password, 8 for the
         // server secret and 64 for the passphrase.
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
         jButtonRSSIUpdate.addActionListener(new Wl_jButtonRSSIUpdate_actionAdapter(this));
         titledBorder14 = new TitledBorder("");
         titledBorder15 = new TitledBorder("");
         // These names are what SaveWlessSetts compares to set EncryptionType_int: NONE 0, WEP 1,
         // WPA 2.
         jComboBoxAuthMethod.addItem("NONE");
         jComboBoxAuthMethod.addItem("WEP");
         jComboBoxAuthMethod.addItem("WPA");
         // AD-HOC is listed only when AIREZ is off and ADHOC_ENABLE is on, while the AD-HOC tab is
         // added whenever AIREZ is off, so the tab can exist with no combo entry that selects it.
         jComboBoxOpMode.addItem("Access Point");
         jComboBoxOpMode.addItem("AP Client");
         jComboBoxOpMode.addItem("Station");
         jComboBoxOpMode.addItem("Repeater");
         jComboBoxOpMode.addItem("WDS");
         if (!IkarusStaticConf.AIREZ && IkarusStaticConf.ADHOC_ENABLE)
           jComboBoxOpMode.addItem("AD-HOC");
         // Without AIREZ the index order is AUTO 0, 802.11 A 1, B 2, B-G 3, Turbo A 4, Turbo G 5,
         // 900 MHz 6, which is the Physical_int numbering. Under AIREZ only the three plain types
         // exist, at indexes 0 to 2, and are mapped by name.
         if (!IkarusStaticConf.AIREZ)
           jComboBoxPhysical.addItem("AUTO");
         jComboBoxPhysical.addItem("802.11 A");
         jComboBoxPhysical.addItem("802.11 B");
         jComboBoxPhysical.addItem("802.11 B-G");
         if (!IkarusStaticConf.AIREZ) {
           jComboBoxPhysical.addItem("Turbo A");
           jComboBoxPhysical.addItem("Turbo G");
           jComboBoxPhysical.addItem("900 MHz");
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
		    // jPanel1 is the 70-pixel header strip that carries the title, Submit, Refresh and the
		    // country-code controls.
		    jPanel1.setBackground(GuiProperties.DescColor);
		    jPanel1.setPreferredSize(new Dimension(1200, 70));
		    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
		    jPanel1.setLayout(null);
		    setLayout(borderLayout1);
		    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		    jPanelSelections.setBackground(GuiProperties.DescColor);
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
		    // jTabbedPane1 tab indexes are OpMode 0, Radio 1, Security 2 and Atheros 3, fixed by
		    // the add order below; jComboBoxSelIface_actionPerformed enables and disables index 3.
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
		    jComboBoxOpMode.addActionListener(new WlessTabNew_jComboBoxOpMode_actionAdapter(this));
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
		    // The ten WDS peer fields form two columns of five, WDS1 to WDS5 at x 16 and WDS6 to
		    // WDS10 at x 167, each with its enable box to the right.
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
		    jComboBoxPhysical.addActionListener(new WlessTabNew_jComboBoxPhysical_actionAdapter(this));
		    jPanelSec.setLayout(borderLayout4);
		    jLabelEncrMode.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelEncrMode.setText("Selected Encryption Mode:");
		    jLabelEncrMode.setBounds(new Rectangle(14, 11, 161, 15));
		    jPanelWlOpModeTOP1.setLayout(null);
		    jPanelWlOpModeTOP1.setPreferredSize(new Dimension(10, 30));
		    jPanelWlOpModeTOP1.setBorder(titledBorder9);
		    jComboBoxAuthMethod.setBounds(new Rectangle(179, 6, 101, 21));
		    jComboBoxAuthMethod.addActionListener(new WlessTabNew_jComboBoxAuthMethod_actionAdapter(this));
		    jTabbedPane2.setBorder(titledBorder15);
		    jPanelWEP.setLayout(null);
		    jRadioButton4.setText("");
		    jRadioButton4.setBounds(new Rectangle(254, 134, 30, 23));
		    jLabelWepKey1.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelWepKey1.setText("Wep Key #1");
		    jLabelWepKey1.setBounds(new Rectangle(14, 68, 63, 15));
		    jTextFieldWep2Masked.setBounds(new Rectangle(88, 87, 160, 21));
		    jRadioButton1.setText("");
		    jRadioButton1.setBounds(new Rectangle(254, 64, 28, 23));
		    jTextFieldWep3Masked.setBounds(new Rectangle(88, 110, 160, 21));
		    jRadioButton2.setBounds(new Rectangle(254, 87, 28, 23));
		    jRadioButton2.setText("");
		    jLabelWepKey2.setBounds(new Rectangle(14, 91, 65, 15));
		    jLabelWepKey2.setText("Wep Key #2");
		    jLabelWepKey2.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelWEPType.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelWEPType.setText("WEP Type");
		    jLabelWEPType.setBounds(new Rectangle(14, 24, 63, 15));
		    jRadioButton3.setBounds(new Rectangle(254, 110, 27, 23));
		    jRadioButton3.setText("");
		    jLabelWepKey3.setBounds(new Rectangle(14, 113, 63, 15));
		    jLabelWepKey3.setText("Wep Key #3");
		    jLabelWepKey3.setFont(new java.awt.Font("Dialog", 1, 11));
		    jTextFieldWep1Masked.setBounds(new Rectangle(88, 64, 160, 21));
		    jComboBoxWEPType.setBounds(new Rectangle(88, 20, 108, 21));
		    jComboBoxWEPType.addActionListener(new WlessTabNew_jComboBoxWEPType_actionAdapter(this));
		    jTextFieldWep4Masked.setBounds(new Rectangle(88, 134, 160, 21));
		    jLabelWepKey4.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelWepKey4.setText("Wep Key #4");
		    jLabelWepKey4.setBounds(new Rectangle(15, 138, 64, 15));
		    jPanelACL.setLayout(null);
		    jCheckBoxACLEnable.setText("Enable");
		    jCheckBoxACLEnable.setBounds(new Rectangle(167, 23, 83, 23));
		    jComboBoxACL_Policy.setBounds(new Rectangle(78, 24, 78, 21));
		    jTextFieldACLMAC1.setBounds(new Rectangle(13, 8, 127, 21));
		    jLabelACLPolicy.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelACLPolicy.setText("Policy:");
		    jLabelACLPolicy.setBounds(new Rectangle(19, 26, 51, 15));
		    jPanelOutDoor.setLayout(null);
		    // Link distance in meters; SaveWlessSetts stores it as DistMetric_int, with 0 for text
		    // that is not a number.
		    jTextFieldDist.setBounds(new Rectangle(98, 32, 80, 21));
		    jTextFieldDist.setText("");
		    jCheckBoxDiversity.setText("Enable");
		    jCheckBoxDiversity.setBounds(new Rectangle(113, 156, 70, 23));
		    // The plain Tx power items come from configureTxPower later in initWidgets.
		    jComboBoxTxPower.setBounds(new Rectangle(115, 206, 80, 21));
		    jLabelAntenna.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelAntenna.setText("Antenna:");
		    jLabelAntenna.setBounds(new Rectangle(14, 187, 56, 15));
		    jLabelDistL.setText("meters");
		    jLabelDistL.setBounds(new Rectangle(195, 38, 45, 15));
		    jLabelTxpower.setBounds(new Rectangle(14, 212, 82, 15));
		    jLabelTxpower.setText("Tx Power:");
		    jLabelTxpower.setFont(new java.awt.Font("Dialog", 1, 11));
		    // Antenna choice; its item index is stored directly as AP_Radio.Antenna, 0 for
		    // A-(MAIN) and 1 for B-(AUX).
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
		    jProgressBarLink.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		    jProgressBarLink.setBounds(new Rectangle(7, 15, 105, 16));
		    jTextFieldPrefSSID.setText("");
		    jTextFieldPrefSSID.setBounds(SSID_Bounds);
		    jProgressBarRSSI.setStringPainted(true);
		    jProgressBarRSSI.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		    jProgressBarRSSI.setBounds(new Rectangle(8, 44, 104, 16));
		    jLabelPrefSSID.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelPrefSSID.setText("Preferred SSID:");
		    jLabelPrefSSID.setBounds(new Rectangle(14, 25, 98, 15));
		    jTextFieldPrefBSSID.setBounds(PrefBSSID_Bounds);
		    // The masked BSSID fields start with a complete all-zero MAC value instead of
		    // placeholders.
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
		    jProgressBarRSSIAdp.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		    jProgressBarRSSIAdp.setBounds(new Rectangle(8, 44, 104, 16));
		    jLabelRSSI1.setBounds(new Rectangle(8, 30, 69, 15));
		    jLabelRSSI1.setText("Signal Level");
		    jProgressBarLinkAdp.setStringPainted(true);
		    jProgressBarLinkAdp.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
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
		    jProgressBarLinkRep.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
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
		    jProgressBarRSSIRep.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		    jProgressBarRSSIRep.setBounds(new Rectangle(8, 44, 104, 16));
		    jLabelPrefSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelPrefSSID2.setText("Preferred SSID:");
		    jLabelPrefSSID2.setBounds(new Rectangle(alignX, 25, 98, 15));
		    jLabelPrefBSSID2.setBounds(new Rectangle(14, 48, 98, 15));
		    jLabelPrefBSSID2.setText("Preferred BSSID:");
		    jLabelPrefBSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
		    jButtonSubmitWless.setBounds(new Rectangle(304, 13, 97, 19));
		    jButtonSubmitWless.setText("Submit");
		    jButtonSubmitWless.addActionListener(new WlessTabNew_jButtonSubmitWless_actionAdapter(this));
		    jButtonSubmitRefresh.setText("Refresh");
		    jButtonSubmitRefresh.addActionListener(new WlessTabNew_jButtonSubmitRefresh_actionAdapter(this));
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
		    // Every Site Survey button, the AD-HOC one included, shares one handler, which works
		    // on whatever interface jComboBoxSelIface has selected.
		    jButtonSiteSurvey.setBounds(SurveyButtBounds);
		    jButtonSiteSurvey.setText("Site Survey");
		    jButtonSiteSurvey.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jButtonSiteSurveyADHOC.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jPanelAPCl.setBorder(titledBorder17);
		    jPanelAdapter.setBorder(titledBorder19);
		    jPanelRepeater.setBorder(titledBorder21);
		    jButtonSiteSurvey1.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jButtonSiteSurvey1.setText("Site Survey");
		    jButtonSiteSurvey1.setBounds(SurveyButtBounds);
		    jButtonSiteSurvey2.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jButtonSiteSurveyAP.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jButtonSiteSurveyWDS.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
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
		    jPanelRegWDS.setBounds(new Rectangle(369, 18, 313, 161));
		    jPanelRegWDS.setLayout(null);
		    jLabelREgWDS.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelREgWDS.setText("Registered WDS nodes:");
		    jLabelREgWDS.setBounds(new Rectangle(19, 8, 152, 15));
		    jPanelOutDoor.setBorder(titledBorder26);
		    // The three Association List buttons, in the AP, repeater and WDS panels, share one
		    // handler.
		    jButtonAssocListAP.setBounds(new Rectangle(12, 147, 125, 25));
		    jButtonAssocListAP.setText("Association List");
		    jButtonAssocListAP.addActionListener(new WlessTabNew_jButtonAssocListAP_actionAdapter(this));
		    jButtonAssocListAP1.addActionListener(new WlessTabNew_jButtonAssocListAP_actionAdapter(this));
		    jButtonAssocListAP1.setText("Association List");
		    jButtonAssocListAP1.setBounds(new Rectangle(11, 184, 125, 25));
		    jButtonAssocListAP2.setBounds(new Rectangle(11, 158, 125, 25));
		    jButtonAssocListAP2.setText("Association List");
		    jButtonAssocListAP2.addActionListener(new WlessTabNew_jButtonAssocListAP_actionAdapter(this));
		    jLabelDisabled.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelDisabled.setForeground(Color.red);
		    jLabelDisabled.setText("");
		    // Red notice label that UpdateAdvWless fills when the selected interface's status is
		    // false and empties otherwise.
		    jLabelDisabled.setBounds(new Rectangle(309, 19, 177, 15));
		    jPanelWPA.setLayout(null);
		    jLabelKeyMgmtMode.setBounds(new Rectangle(15, 87, 132, 15));
		    jLabelKeyMgmtMode.setText("Key Management Mode:");
		    jLabelKeyMgmtMode.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelKeyMgmtMode.setMaximumSize(new Dimension(132, 17));
		    jComboBoxKeyMgmtMode.setBounds(new Rectangle(164, 81, 94, 21));
		    jComboBoxKeyMgmtMode.addActionListener(new WlessTabNew_jComboBoxKeyMgmtMode_actionAdapter(this));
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
		    jTextFieldServerIP2.setBounds(new Rectangle(257, 8, 44, 21));
		    jTextFieldServerIP2.setText("");
		    jTextFieldServerIP4.setBounds(new Rectangle(359, 8, 44, 21));
		    jTextFieldServerIP4.setText("");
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
	jTextFieldGroupCipher.setEditable(false);
	jTextFieldGroupCipher.setBounds(new Rectangle(164, 126, 94, 21));

		    jPanelRepeater.add(jTextFieldRepState, null);
		    jPanelRepeater.add(jLabelPrefBSSID5, null);
		    jPanelRepeater.add(jLabelPrefBSSID4, null);
		    jPanelRepeater.add(jTextFieldBeaconRep, null);
		    jPanelLinkRssi1.add(jProgressBarRSSIAdp, null);
		    jPanelLinkRssi1.add(jProgressBarLinkAdp, null);
		    jPanelLinkRssi1.add(jLabelLinkQuality1, null);
		    jPanelLinkRssi1.add(jLabelRSSI1, null);
		    jPanelAdapter.add(jButtonSiteSurvey1, null);
		    jPanelAdapter.add(jTextFieldAdpState, null);
		    // The panel's own BorderLayout holds the header strip at the top and jPanelMain, with
		    // the interface row and the main tab pane, in the centre.
		    add(jPanel1, BorderLayout.NORTH);
		    jPanel1.add(jPanelSelections, null);
		    jPanelSelections.add(jLabelWless, null);
		    jPanelSelections.add(jButtonSubmitWless, null);
		    jPanelSelections.add(jButtonSubmitRefresh, null);
		    if (IkarusStaticConf.VENDOR != 21) {
		      jPanelSelections.add(jComboBoxCountryCode, null);
		      jPanelSelections.add(jButtonSubmitCC, null);
		    }
		    add(jPanelMain, BorderLayout.CENTER);
		    jPanelMain.add(jPanelSelIface, BorderLayout.NORTH);
		    jPanelSelIface.add(jLabelSelWlessIface, null);
		    jPanelMain.add(jTabbedPane1, BorderLayout.CENTER);
		    jTabbedPane1.add(jPanelOpMode, "OpMode");
		    jTabbedPane1.add(jPanelRadio, "Radio");
		    jTabbedPane1.add(jPanelSec, "Security");
		    jPanelSec.add(jPanelWlOpModeTOP1, BorderLayout.NORTH);
		    jPanelWlOpModeTOP1.add(jComboBoxAuthMethod, null);
		    jPanelWlOpModeTOP1.add(jLabelEncrMode, null);
		    jPanelSec.add(jTabbedPane2, BorderLayout.CENTER);
		    jPanelSelIface.add(jComboBoxSelIface, null);
		    jPanelSelIface.add(jLabelDisabled, null);
		    if (IkarusStaticConf.VENDOR == 21)
		      jPanelSelIface.add(jButtonResetCard, null);
		    // The Channel Width label, like its text field and MHz label added later, appears only
		    // when VENDOR is not 4 and AIREZ is off.
		    if ((IkarusStaticConf.VENDOR != 4) && !IkarusStaticConf.AIREZ)
		      jPanelSelIface.add(jLabel1, null);
		    jPanelOpMode.add(jPanelWlOpModeTOP, BorderLayout.NORTH);
		    jPanelWlOpModeTOP.add(jComboBoxOpMode, null);
		    jPanelWlOpModeTOP.add(jLabelSelMode, null);
		    jPanelOpMode.add(jTabbedPaneOpMode, BorderLayout.CENTER);
		    jTabbedPaneOpMode.add(jPanelAP, "AP");
		    jTabbedPaneOpMode.add(jPanelAPCl, "AP-Client");
		    jPanelLinkRssi.add(jProgressBarRSSI, null);
		    jPanelLinkRssi.add(jProgressBarLink, null);
		    jPanelLinkRssi.add(jLabelLinkQuality, null);
		    jPanelLinkRssi.add(jLabelRSSI, null);
		    if (IkarusStaticConf.POLL_ENABLE)
		      jPanelAPCl.add(jCheckBoxPollingClient, null);
		    jPanelAPCl.add(jTextFieldClState, null);
		    jPanelAPCl.add(jButtonSiteSurvey, null);
		    jPanelAPCl.add(jLabelPrefBSSID, null);
		    jPanelAPCl.add(jLabelClientState, null);
		    jPanelAPCl.add(jTextFieldPrefSSID, null);
		    jPanelAPCl.add(jLabelPrefSSID, null);
		    jPanelAPCl.add(jTextFieldPrefBSSID, null);
		    jPanelAPCl.add(jPanelLinkRssi, null);
		    jTabbedPaneOpMode.add(jPanelAdapter, "Station");
		    jPanelAdapter.add(jLabelClientState1, null);
		    jPanelAdapter.add(jLabelPrefSSID1, null);
		    jPanelAdapter.add(jTextFieldPrefBSSIDAdp, null);
		    jPanelAdapter.add(jTextFieldPrefSSIDAdp, null);
		    jPanelAdapter.add(jLabelPrefBSSID1, null);
		    jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
		    jPanelRepeater.add(jTextFieldPrefSSIDRep, null);
		    jPanelRepeater.add(jLabelPrefSSID2, null);
		    jPanelRepeater.add(jLabelPrefBSSID2, null);
		    jPanelRepeater.add(jTextFieldPrefBSSIDRep, null);
		    jTabbedPaneOpMode.add(jPanelWDS, "WDS");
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
		    // Without AIREZ the Radio tab also gets the fragmentation, RTS and antenna controls;
		    // with AIREZ those widgets exist but are never added, and SaveWlessSetts still reads
		    // them.
		    if (!IkarusStaticConf.AIREZ) {
		     jPanelRadio.add(jTextFieldFrag, null);
		     jPanelRadio.add(jTextFieldRTS, null);
		     jPanelRadio.add(jLabelFragmentation, null);
		     jPanelRadio.add(jLabelRTS, null);
		     jPanelRadio.add(jComboBox1, null);
		    }
		    jTabbedPane2.add(jPanelNOEncr, "NONE");
		    jPanelNOEncr.add(jLabelNoEn, null);
		    jTabbedPane2.add(jPanelWEP, "WEP");
		    jTabbedPane2.add(jPanelACL, "ACL");
		    jTabbedPane2.add(jPanelWPA, "WPA");
		    jTabbedPane1.add(jPanelOutDoor, "Atheros");
		    jPanelWEP.add(jLabelWEPType, null);
		    jPanelWEP.add(jComboBoxWEPType, null);
		    jPanelWEP.add(jLabelWepKey1, null);
		    jPanelWEP.add(jTextFieldWep1Masked, null);
		    jPanelWEP.add(jRadioButton1, null);
		    jPanelWEP.add(jRadioButton2, null);
		    jPanelWEP.add(jTextFieldWep2Masked, null);
		    jPanelWEP.add(jLabelWepKey2, null);
		    jPanelWEP.add(jLabelWepKey3, null);
		    jPanelWEP.add(jTextFieldWep3Masked, null);
		    jPanelWEP.add(jRadioButton3, null);
		    jPanelWEP.add(jRadioButton4, null);
		    jPanelWEP.add(jTextFieldWep4Masked, null);
		    jPanelWEP.add(jLabelWepKey4, null);
		    jPanelWEP.add(jLabelWEPType1, null);
		    jPanelWEP.add(jComboWEPMode, null);
		    jPanelACL.add(jCheckBoxACLEnable, null);
		    jPanelACL.add(jComboBoxACL_Policy, null);
		    jPanelACL.add(jLabelACLPolicy, null);
		    jPanelACL.add(jPanelACLedMACs, null);
		    // Initial WEP types; UpdateAdvWless clears and re-adds the same two each time an
		    // interface is loaded.
		    jComboBoxWEPType.addItem("WEP-64");
		    jComboBoxWEPType.addItem("WEP-128");

		    jComboBoxACL_Policy.addItem("ALLOW");
		    jComboBoxACL_Policy.addItem("DENY");

		    configureTxPower(jComboBoxTxPower, jComboBoxTxPowerDBM);
		    jComboBox1.addItem("A-(MAIN)");
		    jComboBox1.addItem("B-(AUX)");
		    jComboBox1.addMouseListener(new MouseListener() {
		        public void mouseClicked(MouseEvent e) {}

		        public void mousePressed(MouseEvent e) {}

		        public void mouseReleased(MouseEvent e) {}

		        public void mouseEntered(MouseEvent e) {}

		        public void mouseExited(MouseEvent e) {}
		    });
       
         // The four radio buttons choose the transmit key; SaveWlessSetts maps them to SelectedKey
         // 1 to 4, and 4 is also what it stores when none is selected.
         WEPGroup.add(jRadioButton1);
         WEPGroup.add(jRadioButton2);
         WEPGroup.add(jRadioButton3);
         WEPGroup.add(jRadioButton4);
         
              jPanelAdapter.add(jPanelLinkRssi1, null);

//ACL
          jPanelACLedMACs.add( jTextFieldACLMAC1, null);
          jPanelACLedMACs.add( jButtonAddACL, null);

 	    // Registered wds nodes.
            jPanelRegWDS.add(jTextFieldWDS1, null);
            jPanelRegWDS.add( jCheckBoxWDS1, null);
            jPanelRegWDS.add( jTextFieldWDS6, null);
            jPanelRegWDS.add(jCheckBoxWDS6, null);
            jPanelRegWDS.add( jCheckBoxWDS7, null);
            jPanelRegWDS.add( jTextFieldWDS7, null);
            jPanelRegWDS.add( jCheckBoxWDS2, null);
            jPanelRegWDS.add( jTextFieldWDS2, null);
            jPanelRegWDS.add( jTextFieldWDS3, null);
            jPanelRegWDS.add(jCheckBoxWDS3, null);
            jPanelRegWDS.add( jTextFieldWDS8, null);
            jPanelRegWDS.add(jCheckBoxWDS8, null);
            jPanelRegWDS.add(jCheckBoxWDS9, null);
            jPanelRegWDS.add( jTextFieldWDS9, null);
            jPanelRegWDS.add(jCheckBoxWDS4, null);
            jPanelRegWDS.add( jTextFieldWDS4, null);
            jPanelRegWDS.add( jTextFieldWDS5, null);
            jPanelRegWDS.add(jCheckBoxWDS5, null);
            jPanelRegWDS.add( jTextFieldWDS10, null);
            jPanelRegWDS.add(jCheckBoxWDS10, null);
            jPanelRegWDS.add(jLabelREgWDS, null);

	    jPanelWDS.add( jButtonSiteSurveyWDS, null);
	    jPanelWDS.add(jCheckHideESSID2, null);
	    jPanelWDS.add( jButtonAssocListAP2, null);
	    jPanelWDS.add(jCheckBoxW2W2, null);

	    jPanelWDS.add(jTextFieldInactivityWDS, null);
	    jPanelWDS.add(jLabelInactivity, null);
	    jPanelWDS.add(jLabelBeacon, null);
            jPanelWDS.add( jTextFieldBeaconWDS, null);
            jPanelWDS.add(jPanelRegWDS, null);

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
              // jPanelWPA_AP is the WPA sub panel shown until a key-management or op-mode event
              // swaps it out.
              jPanelWPA.add( jPanelWPA_AP, null);
                 jPanelWPA_AP.add(jTabbedPane3, BorderLayout.CENTER);
                jTabbedPane3.add(jPanelAuthServer, "Auth Server 1");
             jTabbedPane3.add(jPanelAcctServer1, "Acct Server 1");
             jTabbedPane3.add(jPanelAuthServer2, "Auth Server 2");
             jTabbedPane3.add(jPanelAcctServer2, "Acct Server 2");
            jPanelWPA_PSK.add(jLabelPassPhrase, null);
            jPanelWPA_PSK.add(jPasswordFieldPassPhrase, null);
            jPanelAP.add( jLabelBeacon1, null);
            jPanelAP.add( jTextFieldBeacon, null);

            jPanelAP.add(jTextFieldInactivity, null);
            jPanelAP.add( jLabelInactivity1, null );
            jPanelAP.add( jButtonSiteSurveyAP, null);
            jPanelAP.add(jCheckHideESSID, null);
            jPanelAP.add( jButtonAssocListAP, null);
            jPanelAP.add(jCheckBoxW2W, null);
            jPanelAP.add( jLabelInactivity2, null);
            jPanelAP.add( jTextFieldDTIMAP, null);
            jPanelAP.add( jLabel10, null);
            jPanelAP.add( jComboBoxAssocLimit, null);
         
            if (IkarusStaticConf.POLL_ENABLE)
           jPanelAP.add(  jCheckBoxPollingAP, null);
          
         jPanelWPA_CL.add(jButtonUploadClientCert, null);
            jPanelWPA_CL.add(jLabelPCKPasswd1, null);

            if (!IkarusStaticConf.AIREZ) {
                jPanelRadio.add( jLabelDiversity, null);
                jPanelRadio.add(jLabelAntenna, null);
               jPanelRadio.add(jCheckBoxDiversity, null);
            }

            jPanelACLedMACs.add(jButtonRemoveACL, null);
            jPanelACLedMACs.add(jButtonExtractACL, null);
            jPanelACLedMACs.add(jButtonAppendACL, null);
            jPanelACLedMACs.add(jScrollPaneACL, null);
                jScrollPaneACL.getViewport().add( jListACL, null);
              jPanelRadio.add(jLabelTxpower, null);
              jPanelRadio.add( jComboBoxTxPower, null);
              if (!IkarusStaticConf.AIREZ) {
               jPanelRadio.add(jCheckBoxFragEnable, null);
               jPanelRadio.add(jCheckBoxRTSEnable, null);
               jPanelRadio.add(jSliderFrag, null);
               jPanelRadio.add(jSliderRTS, null);
              }
               jPanelAtheCaps.add (CBL, BorderLayout.CENTER);
               
              jPanelAthCaps.add(jLabelTxpower3, null);
              jPanelAthCaps.add(jCheckBoxWMM, null);
              jPanelAthCaps.add( jButtonWMMAdv, null);
              jPanelAthCaps.add( jLabelAth, null);
              jPanelOutDoor.add(jPanelAthCaps, null);
              jPanelAthCaps.add(jLabelDist, null);
              jPanelAthCaps.add( jTextFieldDist, null);
              jPanelAthCaps.add(jLabelDistL, null);

              if (IkarusStaticConf.VENDOR != 4)
                jPanelAthCaps.add(jPanelAtheCaps, null);
              if (!IkarusStaticConf.AIREZ) {
                jPanelRadio.add( jLabelTxpower4, null);
                jPanelRadio.add( jCheckBoxPreamble, null);
              }
            // The empty statement skips the Override box for vendors 4, 3, 8 and 21; every other
            // vendor gets it in the Radio tab.
            if ((IkarusStaticConf.VENDOR == 4) ||
                (IkarusStaticConf.VENDOR == 3)  || 
                (IkarusStaticConf.VENDOR == 8) || 
                (IkarusStaticConf.VENDOR == 21)) 
              ;
            else
              jPanelRadio.add(jCheckBoxOverride, null);

             jPanelRepeater.add( jLabelPrefBSSID3, null);
              jPanelRepeater.add(jTextFieldDTIMRep, null);
              jPanelRepeater.add(jLabelClientState2, null);
              jPanelWDS.add( jLabelInactivity3, null);
              jPanelWDS.add(jTextFieldDTIMWDS, null);
    if (!IkarusStaticConf.AIREZ)       
            jTabbedPaneOpMode.add(jPanelADHOC, "AD-HOC");      
            jPanelRepeater.add(jTextFieldInactivityREP, null);
            jPanelRepeater.add(jButtonSiteSurvey2, null);
            jPanelRepeater.add(jButtonAssocListAP1, null);
            jPanelRepeater.add(jPanelLinkRssi2, null);
         
        if (IkarusStaticConf.VENDOR != 4 && !IkarusStaticConf.AIREZ) {
	jPanelSelIface.add(jTextFieldWidth, null);
	jPanelSelIface.add(jLabel2, null);
	
         }
            // Auth Server 1 uses the fields without suffix; the _Acct, _Auth2 and _Acct2 fields
            // fill the other three tabs with the same layout.
            jPanelAuthServer.add(jLabelServerIP, null);
	    jPanelAuthServer.add(jTextFieldServerIP1, null);
	    jPanelAuthServer.add(jTextFieldServerIP2, null);
	    jPanelAuthServer.add(jTextFieldServerIP3, null);
	    jPanelAuthServer.add(jTextFieldServerIP4, null);
	    jPanelAuthServer.add(jTextFieldServerPort, null);
	    jPanelAuthServer.add(jLabelServerPort, null);
	    jPanelAuthServer.add( jLabelServerSecret, null);
	    jPanelAuthServer.add(jTextFieldServerSecret, null);
              // accounting   server tab 

        jPanelAcctServer1.add( jLabelServerIP1, null);
                    jPanelAcctServer1.add(
                        jTextFieldServerIP1_Acct, null);
	    jPanelAcctServer1.add(
                        jTextFieldServerIP2_Acct, null);
               jPanelAcctServer1.add( 
                        jTextFieldServerIP3_Acct, null);
                    jPanelAcctServer1.add( 
                        jTextFieldServerIP4_Acct, null);
	    jPanelAcctServer1.add(
                        jTextFieldServerPort_Acct, null);
                    jPanelAcctServer1.add(
                        jLabelServerPort1, null);
                    jPanelAcctServer1.add(
                        jLabelServerSecret1, null);
                    jPanelAcctServer1.add(
                        jTextFieldServerSecretAcct, null);
            
            // Authentication Server  Tab 2
            jPanelAuthServer2.add(
                    jLabelServerIP2, null);
            jPanelAuthServer2.add(
                jTextFieldServerIP1_Auth2, null);
            jPanelAuthServer2.add(
                    jTextFieldServerIP2_Auth2, null);
                    jPanelAuthServer2.add(
                        jTextFieldServerIP3_Auth2, null);
                    jPanelAuthServer2.add(
                        jTextFieldServerIP4_Auth2, null);

	    jPanelAuthServer2.add(
              jTextFieldServerPort_Auth2, null);
                    jPanelAuthServer2.add(
                        jLabelServerPort2, null);
                    jPanelAuthServer2.add(
                        jLabelServerSecret2, null);
                    jPanelAuthServer2.add(
                        jTextFieldServerSecret_Auth2, null);

              // accounting   server Tab 2

        jPanelAcctServer2.add( jLabelServerIP3, null);
                    jPanelAcctServer2.add(
                        jTextFieldServerIP1_Acct2, null);
	    jPanelAcctServer2.add(
                        jTextFieldServerIP2_Acct2, null);
               jPanelAcctServer2.add( 
                        jTextFieldServerIP3_Acct2, null);
                    jPanelAcctServer2.add( 
                        jTextFieldServerIP4_Acct2, null);
	    jPanelAcctServer2.add(
                        jTextFieldServerPort_Acct2, null);
                    jPanelAcctServer2.add(
                        jLabelServerPort3, null);
                    jPanelAcctServer2.add(
                        jLabelServerSecret3, null);
                    jPanelAcctServer2.add(
                        jTextFieldServerSecret_Acct2, null);
                        
            jPanelRadio.add(jLabelAntennaPic, null);
            if (IkarusStaticConf.VENDOR == 21)
                jPanelRadio.add(jLabeldbmInspiair, null);

       // The dBm combo and its red label follow the same vendor rule as the Override box.
       if ((IkarusStaticConf.VENDOR != 4)  && (IkarusStaticConf.VENDOR != 3) && (IkarusStaticConf.VENDOR != 8) && (IkarusStaticConf.VENDOR != 21))
       jPanelRadio.add(jComboBoxTxPowerDBM, null);

        if ((IkarusStaticConf.VENDOR != 4)  && (IkarusStaticConf.VENDOR != 3) && (IkarusStaticConf.VENDOR != 8) && (IkarusStaticConf.VENDOR != 21))
       jPanelRadio.add(jLabel3, null);

            jPanelAPCl.add(jLabel4, null);
            jPanelAPCl.add(jTextFieldClientRate, null);
            jPanelAPCl.add(jLabel5, null);
            jPanelAdapter.add(jLabel6, null);
            jPanelAdapter.add(jLabel7, null);
            jPanelAdapter.add(jTextFieldAdapterRate, null);
            jPanelADHOC.add(jLabelSSID2, null);
            jPanelADHOC.add(jTextFieldSSIDADHOC, null);
            jPanelADHOC.add(jTextFieldBeaconADHOC, null);
            jPanelADHOC.add(jLabelBeacon2, null);
            jPanelADHOC.add(jButtonSiteSurveyADHOC, null);
            if (IkarusStaticConf.POLL_ENABLE)
                jPanelAdapter.add(jCheckBoxPollingStation, null);
      }

    /**
     * Rebuilds jComboBoxSelIface from the device's interfaces and their slave interfaces, keeping
     * only names that ParseUtil.isValidIface accepts, and then tries to reselect the earlier
     * choice.
     */
    public void UpdateWlessCombo() {
        // Raised before the rebuild so the selection events it causes are ignored by
        // jComboBoxSelIface_actionPerformed.
        UpdateCombo = true;
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        //remember the current selection
        String PrevIface;
        PrevIface = null;
        // With no selection, new String(null) throws and PrevIface stays null; the null then makes
        // the matches call below throw, which leads to the fallback that selects item 0.
        try {
            PrevIface = new String((String) jComboBoxSelIface.getSelectedItem());
        } catch (Exception ex) {
        }
        this.ResetWlessCombo();
        for (int i = 0; i < NetSets.Ifaces.size(); i++) {
            // A master is listed before its slaves, and a slave is listed even when its master's
            // name is rejected.
            if (ParseUtil.isValidIface(((NetIface) NetSets.Ifaces.get(i)).IfaceName)) {
                jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
            }
            for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                if (ParseUtil.isValidIface(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName)) {
                    jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
                }
            }
        }
        // Lowered before the selection is restored, so the restoring setSelectedItem or
        // setSelectedIndex reaches jComboBoxSelIface_actionPerformed and loads that interface
        // through UpdateAdvWless.
        UpdateCombo = false;
        try {
            // matches("") is true only for an empty name, which selects the first item instead.
            if (PrevIface.matches("")) {
                jComboBoxSelIface.setSelectedIndex(0);
            } else {
                jComboBoxSelIface.setSelectedItem(PrevIface);
            }

        } catch (Exception ex) {
            if (jComboBoxSelIface.getItemCount() > 0) {
                jComboBoxSelIface.setSelectedIndex(0);
            }
        }
    }

    public void ResetWlessCombo() {
        jComboBoxSelIface.removeAllItems();
    }

    /**
     * Reacts to a change of op mode: enables only the op-mode tab whose index equals the combo
     * index, may copy the stored ESSID into that mode's SSID field, and swaps the WPA sub panel.
     * It looks the selected interface up by name first; if none matches, SelIface stays a fresh
     * NetIface and the ESSID lines read that object instead.
     */
    void jComboBoxOpMode_actionPerformed(ActionEvent e) {
        try {
            String SelectedIfaceName = new String();
            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

            NetIface SelIface = new NetIface();
            NetSettings NetSets = new NetSettings();

            // An empty device list returns before the lookup by localdevID.
            if (BelveVia_MainFrame.DevVector.size() == 0) {
                return;
            }
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            boolean found = false;
            try {
                for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                    // The null check sits inside the loop, so it is reached only when the device
                    // has at least one interface.
                    if (SelectedIfaceName == null) {
                        return;
                    }
                    // String.matches treats the selected name as a regular expression over the
                    // whole interface name, which acts as plain equality for names made of letters
                    // and digits.
                    if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                        SelIface = (NetIface) NetSets.Ifaces.get(i);
                        found = true;
                        break;
                    }
                    // Slaves are searched after their master; when a slave matches, the found flag
                    // breaks the outer loop after this inner loop ends.
                    for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                        if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                            SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                            found = true;
                        }
                    }
                    if (found) {
                        break;
                    }
                }

                // Index 2 of jTabbedPane2 is the ACL tab.
                int SelIndex = jComboBoxOpMode.getSelectedIndex();
                //third security tab is not available for op modes 1, 2 and 5
                if (SelIndex != 1 && SelIndex != 2 && SelIndex != 5) {
                    jTabbedPane2.setEnabledAt(2, true);
                } else {
                    jTabbedPane2.setEnabledAt(2, false);
                }
                // With no op-mode tab selected, as when the pane has no tabs, the method stops
                // here before touching any tab index.
                if (jTabbedPaneOpMode.getSelectedIndex() == -1) {
                    return;
                }
                // Each case selects and enables the tab with the combo's index and disables the
                // others. Index 5 is touched only without AIREZ, because only then is the AD-HOC
                // tab added; under AIREZ the pane has tabs 0 to 4.
                switch (SelIndex) {
                    case 0:
                        jTabbedPaneOpMode.setSelectedIndex(0);
                        jTabbedPaneOpMode.setEnabledAt(0, true);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        // Once RoutingSNMPFuncs.GuiProcCompleted is set, switching to Access Point
                        // clears an ESSID that was saved under the AP Client type (OpModeType_int
                        // 2) before showing it, so the client's network name is not shown as the
                        // AP's own.
                        if (RoutingSNMPFuncs.GuiProcCompleted) {
                            if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) {
                                SelIface.WlessAdv.AP_OpMode.ESSID = "";
                            }
                            jTextFieldSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        }
                        break;
                    case 1:
                        jTabbedPaneOpMode.setSelectedIndex(1);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, true);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        if (RoutingSNMPFuncs.GuiProcCompleted) {
                            // The reverse case: an ESSID saved under the Access Point type (3) is
                            // cleared when switching to AP Client, and the stored client state is
                            // reset to 0 with an empty text.
                            if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 3) {
                                SelIface.WlessAdv.AP_OpMode.ESSID = "";
                            }
                            SelIface.WlessAdv.AP_OpMode.ClientState_int = 0;
                            SelIface.WlessAdv.AP_OpMode.ClientState = "";
                            jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        }
                        break;
                    case 2:
                        jTabbedPaneOpMode.setSelectedIndex(2);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, true);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        // Station, Repeater and WDS copy the stored ESSID into their own field
                        // without any GuiProcCompleted check or clearing.
                        jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        break;
                    case 3:
                        jTabbedPaneOpMode.setSelectedIndex(3);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, true);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        break;
                    case 4:
                        jTabbedPaneOpMode.setSelectedIndex(4);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, true);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        jTextFieldSSIDWDS.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        break;
                    case 5:
                        jTabbedPaneOpMode.setSelectedIndex(5);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, true);
                        }
                        break;
                    default:
                        break;
                }
                //swap the WPA sub panel for the selected op mode
                try {
                    // Runs only when key management is not PSK: Access Point, Repeater and WDS
                    // show jPanelWPA_AP, and AP Client and Station show jPanelWPA_CL. With PSK, or
                    // for AD-HOC, the sub panels are left as they are. A null key-management
                    // selection makes matches throw, and the catch just returns.
                    if (!((String) jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK")) {
                        switch (SelIndex) {
                            case 0:
                            case 3:
                            case 4:
                                jPanelWPA.remove(jPanelWPA_CL);
                                jPanelWPA.remove(jPanelWPA_PSK);
                                jPanelWPA.add(jPanelWPA_AP, null);
                                jPanelWPA_AP.repaint();
                                jPanelWPA.repaint();
                                jPanelWPA.doLayout();
                                return;
                            case 1:
                            case 2:
                                jPanelWPA.remove(jPanelWPA_AP);
                                jPanelWPA.remove(jPanelWPA_PSK);
                                jPanelWPA.add(jPanelWPA_CL, null);
                                jPanelWPA_CL.repaint();
                                jPanelWPA.repaint();
                                jPanelWPA.doLayout();
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                } catch (Exception ex) {
                    return;
                }
            } catch (NullPointerException ex) {
                WlessLogger.LogAndMail(ex);
                return;
            }
        } catch (Exception exe) {
            WlessLogger.LogAndMail(exe);
            return;
        }
    }

    /**
     * Refills jComboBoxTxRate for a physical type number, using the Physical_int numbering. "Auto"
     * is always item 0; type 0 keeps only Auto and disables the box. Types 1 and 3 to 6 get eight
     * rates chosen by country code and CC_Step, type 2 gets 1, 2, 5.5 and 11, and any other type
     * only Auto. The rate strings must stay the same as those SaveWlessSetts matches and
     * UpdateAdvWless produces.
     */
    void transformRateCombo(int PhysType) {

        Integer selectedChannel;
        selectedChannel = new Integer(0);

        //Obtain Country Code
        int CC;
        CC = -1;
        try {
            // GetCountryCode maps the combo text to a number; any failure leaves CC at -1, which
            // matches neither special case below.
            CC = CountryCodes.GetCountryCode((String) jComboBoxCountryCode.getSelectedItem());
        } catch (Exception ex) {
        }

        int channel_step;
        channel_step = 20;//default value
        try {
            // CC_Step is parsed as the channel step; null, a non-String or text that is not a
            // number keeps the default 20.
            channel_step = Integer.parseInt((String) WlessTabNew.CC_Step);
        } catch (Exception ex) {
        }

        try {
            jComboBoxTxRate.removeAllItems();
            jComboBoxTxRate.addItem("Auto");
            switch (PhysType) {
                case 0:
                    jComboBoxTxRate.setSelectedItem("Auto");
                    jComboBoxTxRate.setEnabled(false);
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    jComboBoxTxRate.setEnabled(true);
                    // Only country codes 1 and 840 use the reduced-step lists. Example: CC 840
                    // with step 10 gives Auto, 3, 4.5, 6, 9, 12, 18, 24, 27; the same code with
                    // step 20, or any other code, gives Auto, 6, 9, 12, 18, 24, 36, 48, 54.
                    if (((CC == 1) || (CC == 840)) && (channel_step == 5)) {
                        //5 MHz channel rates
                        jComboBoxTxRate.addItem("1.5");
                        jComboBoxTxRate.addItem("2");
                        jComboBoxTxRate.addItem("3");
                        jComboBoxTxRate.addItem("4.5");
                        jComboBoxTxRate.addItem("6");
                        jComboBoxTxRate.addItem("9");
                        jComboBoxTxRate.addItem("12");
                        jComboBoxTxRate.addItem("13.5");

                    } else {
                        if (((CC == 1) || (CC == 840)) && (channel_step == 10)) {
                            //10 MHz channel rates
                            jComboBoxTxRate.addItem("3");
                            jComboBoxTxRate.addItem("4.5");
                            jComboBoxTxRate.addItem("6");
                            jComboBoxTxRate.addItem("9");
                            jComboBoxTxRate.addItem("12");
                            jComboBoxTxRate.addItem("18");
                            jComboBoxTxRate.addItem("24");
                            jComboBoxTxRate.addItem("27");
                        } else {
                            jComboBoxTxRate.addItem("6");
                            jComboBoxTxRate.addItem("9");
                            jComboBoxTxRate.addItem("12");
                            jComboBoxTxRate.addItem("18");
                            jComboBoxTxRate.addItem("24");
                            jComboBoxTxRate.addItem("36");
                            jComboBoxTxRate.addItem("48");
                            jComboBoxTxRate.addItem("54");
                        }
                    }

                    break;
                case 2:
                    jComboBoxTxRate.setEnabled(true);
                    jComboBoxTxRate.addItem("1");
                    jComboBoxTxRate.addItem("2");
                    jComboBoxTxRate.addItem("5.5");
                    jComboBoxTxRate.addItem("11");
                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Sets the static index, so the new device applies to every instance at once.
     */
    public void set_Wless_DevID(int devID) {
        localdevID = devID;
    }

    /**
     * Installs the 64-bit or 128-bit mask factory on all four key fields; a selection index of -1,
     * as while the list is being cleared, changes nothing.
     */
    void jComboBoxWEPType_actionPerformed(ActionEvent e) {

        switch (jComboBoxWEPType.getSelectedIndex()) {
            case 0://64 bits
                jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
                break;
            case 1://128 bits
                jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
                break;
            default:
                break;
        }
    }

    /**
     * Handles any change of the selected interface: finds the NetIface by name among interfaces
     * and slaves, adjusts the Atheros tab and the plain Tx power combo for "wlan" names, then
     * calls UpdateAdvWless(SelIface, true), which saves the previous interface's widgets before
     * loading this one.
     */
    void jComboBoxSelIface_actionPerformed(ActionEvent e) {
        try {
            if ((jComboBoxSelIface.getItemCount() == 0) || (UpdateCombo)) {//ignore when blank
                return;
            }
            if ((String) jComboBoxSelIface.getSelectedItem() == null) {
                return;
            }

            String SelectedIfaceName = new String();
            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

            NetSettings NetSets = new NetSettings();

            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            NetIface SelIface = null;
            boolean found = false;

            if (SelectedIfaceName == null) {
                return;
            }

            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface) NetSets.Ifaces.get(i);
                    found = true;
                    break;
                }
                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                    if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                        SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                        found = true;
                    }
                }
                if (found) {
                    break;
                }
            }
            // An unknown name returns without saving, so widget edits stay in the widgets until
            // PrevSelIface is saved on a later load.
            if (!found) {
                return;
            }

            // Names starting with "wlan" lose the Atheros tab at index 3; if it is showing, tab 0
            // is selected first so a disabled tab is not left in view.
            if (SelIface.IfaceName.startsWith("wlan")) {
                if (WlessTabNew.this.jTabbedPane1.getSelectedIndex() == 3) {
                    WlessTabNew.this.jTabbedPane1.setSelectedIndex(0);
                }
                // Tx power is disabled for wlan interfaces except for vendors 3, 4, 8 and 21. The
                // else branch enables it again unless Override is checked.
                if ((IkarusStaticConf.VENDOR != 4) &&
                        (IkarusStaticConf.VENDOR != 3) &&
                        (IkarusStaticConf.VENDOR != 8) &&
                        (IkarusStaticConf.VENDOR != 21)) {
                    jComboBoxTxPower.setEnabled(false);
                }
                WlessTabNew.this.jTabbedPane1.setEnabledAt(3, false);
            } else {
                // Other names get the Atheros tab back unless VENDOR is 4, and the plain Tx power
                // combo is enabled again unless Override is checked.
                if (IkarusStaticConf.VENDOR != 4) {
                    WlessTabNew.this.jTabbedPane1.setEnabledAt(3, true);
                }
                if (!jCheckBoxOverride.isSelected()) {
                    jComboBoxTxPower.setEnabled(true);
                }
            }
            UpdateAdvWless(SelIface, true);
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Fills every widget from ParsedIface's WlessAdv settings. With internal true it also updates
     * the disabled notice and first saves the widgets into PrevSelIface; with internal false it
     * adds the interface name to the combo when missing. Any exception stops the fill where it
     * happened and is logged, leaving PrevSelIface unchanged, so the next load saves the widgets
     * into the old interface again.
     */
    void UpdateAdvWless(NetIface ParsedIface, boolean internal) {

        if (internal) {
            if (ParsedIface.status) {
                jLabelDisabled.setText("");
                jLabelDisabled.repaint();
            } else {
                jLabelDisabled.setText("Selected Interface is Disabled");
                jLabelDisabled.repaint();
            }

        }


        // Nothing is loaded while the combo has no selection, as when it is empty.
        if (jComboBoxSelIface.getSelectedItem() == null) {
            return;
        }

        try {
            if (internal) {
                //Save the previous iface settings before loading another one
                if (PrevSelIface != ParsedIface) {
                    // The test above compares references; reloading the same NetIface object skips
                    // this save, and the fill below then replaces the widgets with its stored
                    // values.
                    SaveWlessSetts(PrevSelIface);

                }
            }
            OpMode OpmodeSetts = ParsedIface.WlessAdv.AP_OpMode;
            // setSelectedItem fires jComboBoxOpMode_actionPerformed, which switches the op-mode
            // tab and the WPA sub panel for the stored mode name before the rest of this method
            // runs.
            jComboBoxOpMode.setSelectedItem(OpmodeSetts.OpModeType);
            {//Disable the third tab for operation modes 1, 2 and 5
                int op = jComboBoxOpMode.getSelectedIndex();
                if (op == 1 || op == 2 || op == 5) {
                    jTabbedPane2.setEnabledAt(2, false);
                } else {
                    jTabbedPane2.setEnabledAt(2, true);
                }

            }
            // Site Survey in the AP and WDS panels is disabled for "wlan" interfaces and enabled
            // for all others.
            if (ParsedIface.IfaceName.startsWith("wlan")) {
                jButtonSiteSurveyAP.setEnabled(false);
                jButtonSiteSurveyWDS.setEnabled(false);
            } else {
                jButtonSiteSurveyAP.setEnabled(true);
                jButtonSiteSurveyWDS.setEnabled(true);
            }
            Encryption EncrSetts = ParsedIface.WlessAdv.AP_encryption;
            AP_Beacon BeaconSetts = ParsedIface.WlessAdv.AP_beacon;
            AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;
            AP_Debug AP_dbg = ParsedIface.WlessAdv.AP_dbg;

            // Rebuilding the list makes the first added item, WEP-64, the selection. The size
            // switch then picks WEP-128 for key sizes 13 or 16; sizes 5 or 8, and any other size,
            // stay on WEP-64. Each selection change fires jComboBoxWEPType_actionPerformed, so the
            // key masks are right before the keys are set.
            jComboBoxWEPType.removeAllItems();
            jComboBoxWEPType.addItem("WEP-64");
            jComboBoxWEPType.addItem("WEP-128");
            // Only the size of the selected key decides the type; a SelectedKey outside 1 to 4
            // selects key 1 and keeps WEP-64.
            switch (EncrSetts.SelectedKey) {
                case 1:
                    switch (EncrSetts.Key1Size) {
                        case 5:
                        case 8:
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            //change this if more algos are added :)

                    }
                    jRadioButton1.setSelected(true);
                    break;
                case 2:
                    switch (EncrSetts.Key2Size) {
                        case 5:
                        case 8:
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            //change this if more algos are added :)

                    }
                    jRadioButton2.setSelected(true);
                    break;
                case 3:
                    switch (EncrSetts.Key3Size) {
                        case 5:
                        case 8:
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            //change this if more algos are added :)

                    }
                    jRadioButton3.setSelected(true);
                    break;
                case 4:
                    switch (EncrSetts.Key4Size) {
                        case 5:
                        case 8:
                            jComboBoxWEPType.setSelectedItem("WEP-64");
                            break;
                        case 13:
                        case 16:
                            jComboBoxWEPType.setSelectedItem("WEP-128");
                            break;
                        default:
                            //change this if more algos are added :)

                    }
                    jRadioButton4.setSelected(true);
                    break;
                default:
                    //default selection
                    jRadioButton1.setSelected(true);
                    break;


            }

            //Now we know the correct WEP size,set the appropriate key :)
            jTextFieldWep1Masked.setValue(EncrSetts.Key1);
            jTextFieldWep2Masked.setValue(EncrSetts.Key2);
            jTextFieldWep3Masked.setValue(EncrSetts.Key3);
            jTextFieldWep4Masked.setValue(EncrSetts.Key4);
            // EncryptionType must equal NONE, WEP or WPA to change the selection; a change runs
            // jComboBoxAuthMethod_actionPerformed, which shows and enables the matching security
            // tab.
            jComboBoxAuthMethod.setSelectedItem(EncrSetts.EncryptionType);
            // setSelectedIndex throws for an index outside -1 to 1 here, and the outer catch then
            // ends the load.
            jComboWEPMode.setSelectedIndex(EncrSetts.WEP_Mode);


            // Stored values are 1-based. For key management, 1 or 2 selects EAP or PSK, 0 clears
            // the selection and anything larger throws and ends the load; the cipher works the
            // same way with 1 to 3.
            jComboBoxKeyMgmtMode.setSelectedIndex(EncrSetts.WPA.keymgmtMode - 1);
            jComboBoxPairwiseChiper.setSelectedIndex(EncrSetts.WPA.SelectedCipher - 1);

            jTextFieldEAPIdentity.setText(EncrSetts.WPA.EAP_Identity);
            jTextFieldPCKPasswd.setText(EncrSetts.WPA.PrivCertPasswd);

            // WPAType 1 selects WPA; every other value selects RSN (WPA 2).
            if (EncrSetts.WPA.WPAType == 1) {
                jRadioButtonWPA1.setSelected(true);
            } else {
                jRadioButtonWPA2.setSelected(true);
            }

            Integer tmpInt = new Integer(0);

            // Each server IP is four int octets shown one per field; the accounting server and the
            // second auth and accounting servers are filled the same way.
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



            //Advanced Panel Settings


           if (RadioSetts.TxPower_Value_int > 90) {
                // Values above 90 encode an override in dBm as value minus 90: a stored 104
                // selects "14" in jComboBoxTxPowerDBM and checks Override. Vendors 3 and 8 select
                // index 5 of the plain combo instead; the catch does the same and clears Override.
                try {
                    //Select DBM and Override
                    if (IkarusStaticConf.VENDOR==3 || IkarusStaticConf.VENDOR==8){

                        jComboBoxTxPower.setSelectedIndex(5);

                    }else{
                        jComboBoxTxPowerDBM.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int - 90));
                        jCheckBoxOverride.setSelected(true);
                    }
                } catch (Exception ex) {
                    jCheckBoxOverride.setSelected(false);
                    jComboBoxTxPower.setSelectedIndex(5);
                }
            } else {
                jCheckBoxOverride.setSelected(false);
                try {
                    // A stored value with no matching item leaves the plain combo's selection
                    // unchanged, since setSelectedItem does not throw for a missing item.
                    jComboBoxTxPower.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int));
                } catch (Exception ex) {
                }
            }


            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);

            // DiversityEnabled is an int flag; only 1 checks the box.
            if (RadioSetts.DiversityEnabled == 1) {
                jCheckBoxDiversity.setSelected(true);
            } else {
                jCheckBoxDiversity.setSelected(false);
            }
            try {
                // Antenna is the item index; 0 and 1 are valid, other values throw and the empty
                // catch keeps the previous selection.
                jComboBox1.setSelectedIndex(RadioSetts.Antenna);
            } catch (Exception ex) {
            }




            // An enabled RTS value is shown and a disabled one clears the text; ForceSynch is
            // called after the text is set in both cases, as for fragmentation below.
            if (RadioSetts.RTS_Enabled) {
                jCheckBoxRTSEnable.setSelected(true);

                jTextFieldRTS.setText(RadioSetts.RTS_Value);
                tasRTS.ForceSynch();
            } else {
                jCheckBoxRTSEnable.setSelected(false);
                jTextFieldRTS.setText("");
                tasRTS.ForceSynch();
            }
            if (RadioSetts.Fragmentation_Enabled) {
                jCheckBoxFragEnable.setSelected(true);
                jTextFieldFrag.setText(RadioSetts.Fragmentation_Value);
                tasFrag.ForceSynch();
            } else {
                jCheckBoxFragEnable.setSelected(false);
                jTextFieldFrag.setText("");
                tasFrag.ForceSynch();
            }


            // AIREZ stores Physical_int as 1 to 3 and maps it to item text through
            // setInsPairIndex; other builds use Physical_int as the item index. Either selection
            // fires jComboBoxPhysical_actionPerformed, which rebuilds the channel and rate lists.
            if (IkarusStaticConf.AIREZ) {
                try {
                    jComboBoxPhysical.setSelectedItem(setInsPairIndex(RadioSetts.Physical_int));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    jComboBoxPhysical.setSelectedIndex(0);
                }
            } else {
                jComboBoxPhysical.setSelectedIndex(RadioSetts.Physical_int);
            }
            tmpInt = new Integer(0);
            jTextFieldDist.setText(Integer.toString(RadioSetts.DistMetric_int));

            jCheckBoxWMM.setSelected(RadioSetts.Ath_WMM);
            // The capability list is rebuilt on every load, so CBL shows the checkboxes in this
            // order and setListData replaces whatever it held.
            Vector V = new Vector();
            CAth_Comp.setSelected(RadioSetts.Ath_Compression);
            CAth_Burst.setSelected(RadioSetts.Ath_Burst);
            CAth_FF.setSelected(RadioSetts.Ath_FF);
            CAth_XR.setSelected(RadioSetts.Ath_XR);
            CAth_AR.setSelected(RadioSetts.Ath_AR);
            CAth_dotH.setSelected(RadioSetts.Ath_dotH);
            CAth_PureG.setSelected(RadioSetts.Ath_PureG);

            //AIREZ lists only Pure G
            if (!IkarusStaticConf.AIREZ) {
                V.add(CAth_Comp);
                V.add(CAth_Burst);
                V.add(CAth_FF);
                V.add(CAth_XR);
                V.add(CAth_AR);
                V.add(CAth_dotH);
            }
            V.add(CAth_PureG);

            CBL.setListData(V);

//Select channel drop-down
            if (IkarusStaticConf.AIREZ) {
                // The channel list is rebuilt for the current physical type, frequency toggle and
                // interface before a channel is picked below; under AIREZ the type number comes
                // from the item text.
                WlessFuncs.transformChannelCombo(getInsPairIndex((String) jComboBoxPhysical.getSelectedItem()), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
            } else {
                WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
            }
            ArrayList ChannelList = null;
            ArrayList FreqList = null;



            // Chooses the device's parallel channel and frequency lists for the stored type. Types
            // 2 and 3 on a "wlan" interface use the main frame's fixed B lists instead of the
            // country-code lists. The same switch appears in SaveWlessSetts and GetFreqLilsts, and
            // the three must stay in step. Type 0 leaves both lists null.
            switch (RadioSetts.Physical_int) {
                case 0:
                    jComboBoxChannel.setEnabled(false);


                    break;
                case 1:
                    //802.11a
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
                    break;
                case 2:
                case 3:
                    //802.11b/g
                    if (ParsedIface.IfaceName.startsWith("wlan")) {

                        ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
                        FreqList = BelveVia_MainFrame.BArrayFreq_Hard;

                    } else {


                        ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                        FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;

                    }
                    break;
                case 4:
                    //TURBO A
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
                    break;
                case 5:
                    //TURBO G
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                    break;
                case 6:
                    //900Mhz
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Freq;
                    break;
                default:
                    break;

            }


            try {
                int Index = 0;

                String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
                //Channel based selection for WRAP_120 firmware
                if (ParseUtil.WRAP_120(FW)) {
                    Index = ChannelList.indexOf(Integer.toString(RadioSetts.Channel_int));

                } else {
                    //Freq rule
                    Index = FreqList.indexOf(Integer.toString(RadioSetts.Freq_int));
                }
                // indexOf returns -1 for a missing value, which clears the channel selection. With
                // null lists the NullPointerException is swallowed and the combo keeps whatever
                // transformChannelCombo selected.
                jComboBoxChannel.setSelectedIndex(Index);
            } catch (Exception ex) {
            }



            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);

            if (RadioSetts.DiversityEnabled == 1) {
                jCheckBoxDiversity.setSelected(true);
            } else {
                jCheckBoxDiversity.setSelected(false);
            }
            try {

                jComboBox1.setSelectedIndex(RadioSetts.Antenna);

            } catch (Exception ex) {
            }


            String TxRate = new String();
            // Converts the stored rate in bits per second to the rate combo text, for example
            // 5500000 to "5.5". An unlisted value leaves TxRate empty, which matches no item.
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
            // A fixed rate selects its text and a non-fixed one selects Auto; a text missing from
            // the current list leaves the selection as it was.
            if (RadioSetts.Bitrate_Fixed) {
                jComboBoxTxRate.setSelectedItem(TxRate);
            } else {
                jComboBoxTxRate.setSelectedItem("Auto");
            }


            // Points at the read-only state field of the modes that show a link state: AP Client,
            // Station and Repeater. The OpModeType_int codes used below and in SaveWlessSetts are
            // 3 Access Point, 2 AP Client, 9 Station, 10 WDS, 11 Repeater and 13 AD-HOC; only the
            // stored mode's branch fills its panel, so the other panels keep earlier contents.
            JTextField CurrentStateField = null;

            //AP Operation Panel Settings
            if (OpmodeSetts.OpModeType_int == 3) {//AccessPoint
                jCheckBoxInact.setSelected(OpmodeSetts.InactEnable);
                jTextFieldInactivity.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMAP.setText(OpmodeSetts.DTIM_str);
                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingAP.setSelected(true);
                } else {
                    jCheckBoxPollingAP.setSelected(false);
                }

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth.setSelected(true);
                } else {
                    jCheckBoxStealth.setSelected(false);
                }
                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W.setSelected(true);
                } else {
                    jCheckBoxW2W.setSelected(false);
                }
                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID.setSelected(true);
                } else {
                    jCheckHideESSID.setSelected(false);
                }
                //ESSID
                jTextFieldSSID.setText(OpmodeSetts.ESSID);
            } else if (OpmodeSetts.OpModeType_int == 2) {//ClientAP
                jTextFieldPrefSSID.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSID.setValue(OpmodeSetts.PreferredBSSID);
                {

                    CurrentStateField = jTextFieldClState;
                }
                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingClient.setSelected(true);
                } else {
                    jCheckBoxPollingClient.setSelected(false);
                }
            } else if (OpmodeSetts.OpModeType_int == 9) {// 802.11 Station Mode
                CurrentStateField = jTextFieldAdpState;
                jTextFieldPrefSSIDAdp.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSIDAdp.setValue(OpmodeSetts.PreferredBSSID);

                if (OpmodeSetts.Polling == 1) {
                    jCheckBoxPollingStation.setSelected(true);
                } else {
                    jCheckBoxPollingStation.setSelected(false);
                }
            } else if (OpmodeSetts.OpModeType_int == 10) {//WDS AP
                jCheckBoxInactWDS.setSelected(OpmodeSetts.InactEnable);
                jTextFieldInactivityWDS.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMWDS.setText(OpmodeSetts.DTIM_str);
                jTextFieldBeaconWDS.setText(BeaconSetts.BeaconInterval);
                //ESSID
                jTextFieldSSIDWDS.setText(OpmodeSetts.ESSID);
                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth2.setSelected(true);
                } else {
                    jCheckBoxStealth2.setSelected(false);
                }
                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W2.setSelected(true);
                } else {
                    jCheckBoxW2W2.setSelected(false);
                }
                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID2.setSelected(true);
                } else {
                    jCheckHideESSID2.setSelected(false);
                }
            } else if (OpmodeSetts.OpModeType_int == 11) {//WDS ClientAP
                jTextFieldInactivityREP.setText(OpmodeSetts.MaxInactivity);
                jTextFieldDTIMRep.setText(OpmodeSetts.DTIM_str);
                jTextFieldBeaconRep.setText(BeaconSetts.BeaconInterval);
                CurrentStateField = jTextFieldRepState;
                jTextFieldPrefSSIDRep.setText(OpmodeSetts.ESSID);
                jTextFieldPrefBSSIDRep.setValue(OpmodeSetts.PreferredBSSID);

                if (OpmodeSetts.Stealth == 1) {
                    jCheckBoxStealth1.setSelected(true);
                } else {
                    jCheckBoxStealth1.setSelected(false);
                }
                if (OpmodeSetts.W2W == 1) {
                    jCheckBoxW2W1.setSelected(true);
                } else {
                    jCheckBoxW2W1.setSelected(false);
                }
                if (OpmodeSetts.HideESSID == 1) {
                    jCheckHideESSID1.setSelected(true);
                } else {
                    jCheckHideESSID1.setSelected(false);
                }
            } else if (OpmodeSetts.OpModeType_int == 13) {
                jTextFieldBeaconADHOC.setText(BeaconSetts.BeaconInterval);
                //ESSID only
                jTextFieldSSIDADHOC.setText(OpmodeSetts.ESSID);

            }

            //ACLs for AP
            if (OpmodeSetts.ACL_AP.enable) {
                jCheckBoxACLEnable.setSelected(true);
            } else {
                jCheckBoxACLEnable.setSelected(false);
            }
            // State codes 0 to 4 show Initializing, Scanning, Authenticating, Associating and
            // Associated; any other code shows Unknown State.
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

            // The policy text must be ALLOW or DENY to change the selection.
            jComboBoxACL_Policy.setSelectedItem(OpmodeSetts.ACL_AP.Policy);

            //Spoofed MAC is stored as int
            jFormattedTextFieldSpoof.setValue(ParseUtil.IntToFormHex(RadioSetts.MAC_int,":"));
            if (RadioSetts.SpoofEnable == 1) {
                jCheckBoxEnSPOOF.setSelected(true);
            } else {
                jCheckBoxEnSPOOF.setSelected(false);
            }
            // A count outside 1 to 100 has no item and leaves the previous selection.
            jComboBoxAssocLimit.setSelectedItem(Integer.toString(OpmodeSetts.AssocStations));

            // The entry field is reset to a zero MAC, and the list is given the interface's
            // MAC_String collection.
            jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
            jListACL.setListData(OpmodeSetts.ACL_AP.MAC_String);


            //Load WDS Pannel Settings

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
            //Beacon Settings used by all operation modes
            jTextFieldBeacon.setText(BeaconSetts.BeaconInterval);
            // Only for external calls: appends the interface name when no combo item matches it,
            // with the same regular-expression match used elsewhere.
            if (!internal) {
                //Verify we add the right ifaces to the combo box
                boolean matches = false;
                for (int i = 0; i < jComboBoxSelIface.getItemCount(); i++) {
                    if (((String) jComboBoxSelIface.getItemAt(i)).matches(ParsedIface.IfaceName)) {
                        matches = true;
                        break;
                    }
                }
                if (!matches) {
                    jComboBoxSelIface.addItem(ParsedIface.IfaceName);
                }

            }
            // Reached only when every step above succeeded.
            PrevSelIface = ParsedIface;
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }
	
	/**
	 * Copies the widgets into SelIface's WlessAdv sub-objects (beacon, encryption, op mode, radio)
	 * without sending anything. Text fields are kept as text and, where parsing succeeds, also as
	 * ints, with 0 or a fixed fallback on parse errors. An exception outside the local try blocks
	 * stops the copy and is logged; fields written before it keep the new values and the rest keep
	 * the old.
	 */
	void SaveWlessSetts(NetIface SelIface){
	    try{
	        // A null interface, as on the first load, saves nothing.
	        if(SelIface == null)
	            return;
	        
            AP_WlessAdv AdvSets = SelIface.WlessAdv;
            AP_Beacon beaconSetts	= AdvSets.AP_beacon;
            Encryption encrSetts 	= AdvSets.AP_encryption;
            OpMode	opModeSetts 	= AdvSets.AP_OpMode;
            AP_Radio	radioSetts  	= AdvSets.AP_radio;
            AP_Debug	AP_dbg			= AdvSets.AP_dbg;
            Integer helper = new Integer(0);
            

            // The AP beacon field is stored first; the WDS, Repeater and AD-HOC branches below
            // overwrite BeaconInterval with their own field.
            beaconSetts.BeaconInterval = jTextFieldBeacon.getText().trim();
            // A null selection makes parseInt throw, which ends the save at this point.
            opModeSetts.AssocStations = Integer.parseInt((String)jComboBoxAssocLimit.getSelectedItem());
            
            try{ 
            	beaconSetts.BeaconInterval_int = Integer.parseInt(beaconSetts.BeaconInterval);
            } catch(Exception e){
            	beaconSetts.BeaconInterval_int = 0;
            }
            
            if(SelIface.IfaceName.matches("ath1")){
            }
            
            encrSetts.EncryptionType = (String)jComboBoxAuthMethod.getSelectedItem();
            encrSetts.WEP_Mode = jComboWEPMode.getSelectedIndex();
            
            
            // An EncryptionType other than these three names keeps the previous
            // EncryptionType_int.
            if(encrSetts.EncryptionType.matches("NONE")){
                encrSetts.EncryptionType_int = 0;
            } else if(encrSetts.EncryptionType.matches("WEP")){
                encrSetts.EncryptionType_int = 1;
            } else if(encrSetts.EncryptionType.matches("WPA")){
                encrSetts.EncryptionType_int = 2;
            }


            if (jRadioButton1.isSelected()) {
            	
                encrSetts.SelectedKey = 1;
            }else if (jRadioButton2.isSelected()) {
                encrSetts.SelectedKey = 2;
            }else if (jRadioButton3.isSelected()) {
                encrSetts.SelectedKey = 3;
            } else {
                encrSetts.SelectedKey = 4;
            }
           
            // getText() returns the masked text with separators and any '_' placeholders, for
            // example "12-34-56-78-90" for a full 64-bit key.
            encrSetts.Key1 = jTextFieldWep1Masked.getText();
            encrSetts.Key2 = jTextFieldWep2Masked.getText();
            encrSetts.Key3 = jTextFieldWep3Masked.getText();
            encrSetts.Key4 = jTextFieldWep4Masked.getText();

            
            // A combo with no selection gives index -1, which is stored as 0.
            encrSetts.WPA.keymgmtMode = jComboBoxKeyMgmtMode.getSelectedIndex() + 1;
            encrSetts.WPA.SelectedCipher = jComboBoxPairwiseChiper.getSelectedIndex() + 1;
            encrSetts.WPA.PassPhrase = jPasswordFieldPassPhrase.getText();
            encrSetts.WPA.EAP_Identity = jTextFieldEAPIdentity.getText();
            encrSetts.WPA.PrivCertPasswd = jTextFieldPCKPasswd.getText();
            
            if (jRadioButtonWPA1.isSelected()) {
                encrSetts.WPA.WPAType = 1;
            } else {
                encrSetts.WPA.WPAType = 2;
            }                    

            helper = new Integer(0);
            
            // All four octets share one try: if the third octet fails to parse, octets one and two
            // are already written and three and four keep their old values. The port and the other
            // three server blocks follow the same rule.
            try{
                encrSetts.WPA.ServerIP[0] = Integer.parseInt(jTextFieldServerIP1.getText().trim());
                encrSetts.WPA.ServerIP[1] = Integer.parseInt(jTextFieldServerIP2.getText().trim());
                encrSetts.WPA.ServerIP[2] = Integer.parseInt(jTextFieldServerIP3.getText().trim());
                encrSetts.WPA.ServerIP[3] = Integer.parseInt(jTextFieldServerIP4.getText().trim());
            } catch (Exception ex) {} 
            try{
            	encrSetts.WPA.ServerPort = Integer.parseInt(jTextFieldServerPort.getText().trim());
            } catch (Exception ex) {} 
            
            encrSetts.WPA.ServerSecret = jTextFieldServerSecret.getText();
            

            try{
                encrSetts.WPA.ServerIP_Acct[0] = Integer.parseInt(jTextFieldServerIP1_Acct.getText().trim());
                encrSetts.WPA.ServerIP_Acct[1] = Integer.parseInt(jTextFieldServerIP2_Acct.getText().trim());
                encrSetts.WPA.ServerIP_Acct[2] = Integer.parseInt(jTextFieldServerIP3_Acct.getText().trim());
                encrSetts.WPA.ServerIP_Acct[3] = Integer.parseInt(jTextFieldServerIP4_Acct.getText().trim());
            } catch (Exception ex) {} 
            try{
            	encrSetts.WPA.ServerPort_Acct = Integer.parseInt(jTextFieldServerPort_Acct.getText().trim());
            } catch (Exception ex) {} 
            
            encrSetts.WPA.ServerSecret_Acct = jTextFieldServerSecretAcct.getText();

            try{
                encrSetts.WPA.ServerIP_Auth2[0] = Integer.parseInt(jTextFieldServerIP1_Auth2.getText().trim());
                encrSetts.WPA.ServerIP_Auth2[1] = Integer.parseInt(jTextFieldServerIP2_Auth2.getText().trim());
                encrSetts.WPA.ServerIP_Auth2[2] = Integer.parseInt(jTextFieldServerIP3_Auth2.getText().trim());
                encrSetts.WPA.ServerIP_Auth2[3] = Integer.parseInt(jTextFieldServerIP4_Auth2.getText().trim());
            } catch (Exception ex) {} 
            try{
            	encrSetts.WPA.ServerPort_Auth2 = Integer.parseInt(jTextFieldServerPort_Auth2.getText().trim());
            } catch (Exception ex) {} 
            
            encrSetts.WPA.ServerSecret_Auth2 = jTextFieldServerSecret_Auth2.getText();
            

            try{
                encrSetts.WPA.ServerIP_Acct2[0] = Integer.parseInt(jTextFieldServerIP1_Acct2.getText().trim());
                encrSetts.WPA.ServerIP_Acct2[1] = Integer.parseInt(jTextFieldServerIP2_Acct2.getText().trim());
                encrSetts.WPA.ServerIP_Acct2[2] = Integer.parseInt(jTextFieldServerIP3_Acct2.getText().trim());
                encrSetts.WPA.ServerIP_Acct2[3] = Integer.parseInt(jTextFieldServerIP4_Acct2.getText().trim());
            } catch (Exception ex) {} 
            try{
            	encrSetts.WPA.ServerPort_Acct2 = Integer.parseInt(jTextFieldServerPort_Acct2.getText().trim());
            } catch (Exception ex) {} 
            
            encrSetts.WPA.ServerSecret_Acct2 = jTextFieldServerSecret_Acct2.getText();
            

            // Sets every key to 5 bytes for WEP-64 or 13 for WEP-128 and marks all four keys as
            // set, whichever key is selected.
            if(((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-64")){
                encrSetts.Key1Size = 5;
                encrSetts.Key2Size = 5;
                encrSetts.Key3Size = 5;
                encrSetts.Key4Size = 5;
                encrSetts.Key1Set = true;
                encrSetts.Key2Set = true;
                encrSetts.Key3Set = true;
                encrSetts.Key4Set = true;
            } else if(((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-128")){
                encrSetts.Key1Size = 13;
                encrSetts.Key2Size = 13;
                encrSetts.Key3Size = 13;
                encrSetts.Key4Size = 13;                
                encrSetts.Key1Set = true;
                encrSetts.Key2Set = true;
                encrSetts.Key3Set = true;
                encrSetts.Key4Set = true;
            }

            try{
                // Converts each masked key into its Key_int array for the key size; the first
                // failure skips the conversions after it.
                ParseUtil.FormHexToMatrInt(encrSetts.Key1, encrSetts.Key1_int, encrSetts.Key1Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key2, encrSetts.Key2_int, encrSetts.Key2Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key3, encrSetts.Key3_int, encrSetts.Key3Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key4, encrSetts.Key4_int, encrSetts.Key4Size);
            } catch (Exception ex) {} 
            
            if (jCheckBoxFragEnable.isSelected()) {
                radioSetts.Fragmentation_Enabled = true;
            } else {
                radioSetts.Fragmentation_Enabled = false;
            }                    

            try{
                radioSetts.Fragmentation_Value	= jTextFieldFrag.getText().trim();
            }catch (Exception ex) {
                radioSetts.Fragmentation_Value	= "0";
            }

            
            try{
                radioSetts.DistMetric_int	= Integer.parseInt(jTextFieldDist.getText().trim());
            }catch (Exception ex) {
                radioSetts.DistMetric_int	= 0;
            }

            radioSetts.Ath_Compression = CAth_Comp.isSelected();
            radioSetts.Ath_Burst       = CAth_Burst.isSelected();
            radioSetts.Ath_FF          = CAth_FF.isSelected();
            radioSetts.Ath_XR          = CAth_XR.isSelected();
            radioSetts.Ath_AR          = CAth_AR.isSelected();
            // Under AIREZ, 802.11h is always saved as off, in line with CBL not listing that
            // checkbox in that build.
            if(IkarusStaticConf.AIREZ)
                radioSetts.Ath_dotH     = false;
            else
                radioSetts.Ath_dotH        = CAth_dotH.isSelected();
            radioSetts.Ath_PureG       = CAth_PureG.isSelected();
            radioSetts.Ath_WMM         = jCheckBoxWMM.isSelected();
            
            // The int values are parsed only while their checkbox is on; when off,
            // Fragmentation_Value_int and, below, RTS_Value_int keep whatever they held. Text that
            // is not a number stores 0.
            try{
                if(radioSetts.Fragmentation_Enabled)
                    radioSetts.Fragmentation_Value_int
                    = Integer.parseInt(radioSetts.Fragmentation_Value);
            }catch (NumberFormatException ec) {
                radioSetts.Fragmentation_Value_int   = 0;
            }

            
            if (jCheckBoxRTSEnable.isSelected()) {
                radioSetts.RTS_Enabled = true;
            } else {
                radioSetts.RTS_Enabled = false;
            }                    
            
            radioSetts.RTS_Value = jTextFieldRTS.getText().trim();

            try{
                if(jCheckBoxRTSEnable.isSelected())
                    radioSetts.RTS_Value_int = Integer.parseInt(radioSetts.RTS_Value);
            } catch (NumberFormatException ex) {
                radioSetts.RTS_Value_int = 0;
            }

//          =============== Radio ====================
            
//          == Physical == 
            
            if(IkarusStaticConf.AIREZ)
            	radioSetts.Physical_int = getInsPairIndex((String)jComboBoxPhysical.getSelectedItem());
            else
            	radioSetts.Physical_int = jComboBoxPhysical.getSelectedIndex();

            //          == Channel && Freq ==
            
            int ChannelIndex = jComboBoxChannel.getSelectedIndex();
            // The same combo index is applied to both lists below, so ChannelList and FreqList
            // must be parallel. For Physical_int 0 both stay null, get throws, and Channel and
            // Freq keep their old text until the type 0 case further down sets Channel to "0".
            ArrayList ChannelList = null;
            ArrayList FreqList = null;

            // For Physical_int 0 saving also disables the channel combo.
            switch (radioSetts.Physical_int) {
                case 0:
                	jComboBoxChannel.setEnabled(false);
                break;
                
                case 1:
                   ChannelList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                   FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
                break;

                case 2:
                case 3:
                    if(SelIface.IfaceName.startsWith("wlan")){
                    	ChannelList   = BelveVia_MainFrame.BArrayChannel_Hard;
                    	FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                    	
                    } else{
                    	ChannelList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                    	FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
                    }
                    break;
                
                case 4:
                    ChannelList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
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
            }
            try{
                // An index of -1 or past the end throws and is ignored, leaving the previous
                // channel and frequency text.
                radioSetts.Channel 	= (String)ChannelList.get(ChannelIndex);
                radioSetts.Freq	   	=	(String)FreqList.get(ChannelIndex);
            } catch (Exception ex) { } 
            
//          == Bit Rate ==
            
            radioSetts.Bitrate_Fixed = true;
            
            // Maps the rate text back to bits per second, for example "13.5" to 13500000. The
            // patterns are regular expressions, so in "1.5", "4.5", "5.5" and "13.5" the dot
            // matches any character; no item of transformRateCombo differs only there. "Auto"
            // reaches the last branch, which stores 0 and clears Bitrate_Fixed.
            if     (((String)jComboBoxTxRate.getSelectedItem()).matches("1"))
                radioSetts.Bitrate_Value_int = 1000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("2"))
                radioSetts.Bitrate_Value_int = 2000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("5.5"))
                radioSetts.Bitrate_Value_int = 5500000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("6"))
                radioSetts.Bitrate_Value_int = 6000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("9"))
                radioSetts.Bitrate_Value_int = 9000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("11"))
                radioSetts.Bitrate_Value_int = 11000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("12"))
                radioSetts.Bitrate_Value_int = 12000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("18"))
                radioSetts.Bitrate_Value_int = 18000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("24"))
                radioSetts.Bitrate_Value_int = 24000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("36"))
                radioSetts.Bitrate_Value_int = 36000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("48"))
                radioSetts.Bitrate_Value_int = 48000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("54"))
                radioSetts.Bitrate_Value_int = 54000000;
            
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("1.5"))
                radioSetts.Bitrate_Value_int = 1500000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("3"))
                radioSetts.Bitrate_Value_int = 3000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("4.5"))
                radioSetts.Bitrate_Value_int = 4500000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("13.5"))
                radioSetts.Bitrate_Value_int = 13500000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("27"))
                radioSetts.Bitrate_Value_int = 27000000;

            else{
                radioSetts.Bitrate_Value_int = 0;
                radioSetts.Bitrate_Fixed     = false;
            }
            
            //	Mode - Physical Translate
            switch (radioSetts.Physical_int) {
            	// Only types 0 to 3 get a Physical name; types 4 to 6 keep the previous text. Type
            	// 0 also forces Channel to "0", so Channel_int below becomes 0.
            	case 0:	radioSetts.Physical = "802.11 Auto"; radioSetts.Channel = "0"; break;
            	case 1:	radioSetts.Physical = "802.11a"; break;
            	case 2:	radioSetts.Physical = "802.11b"; break;
            	case 3:	radioSetts.Physical = "802.11g"; break;
            }
            
            try{
                radioSetts.Channel_int 	= Integer.parseInt(radioSetts.Channel);    
            } catch(Exception ex){
                radioSetts.Channel_int = 0;
            }
            
            try{
                radioSetts.Freq_int	   	= Integer.parseInt(radioSetts.Freq);       
            } catch(Exception ex){
                radioSetts.Freq_int = 0;
            }
            

            // Override stores the dBm item plus 90, so "14" is saved as 104, with 114 (24 plus 90)
            // when parsing fails. Without Override, or for vendors 3 and 8, the plain combo value
            // is stored, with 30 as the fallback.
            if(jCheckBoxOverride.isSelected() &&
            		IkarusStaticConf.VENDOR != 3 &&
            		IkarusStaticConf.VENDOR != 8){
                try{
                	radioSetts.TxPower_Value_int = Integer.parseInt((String)jComboBoxTxPowerDBM.getSelectedItem()) + 90;
                } catch(Exception ex){
                	radioSetts.TxPower_Value_int = 114;
                }
            } else{
                try{
                    radioSetts.TxPower_Value_int = Integer.parseInt((String)jComboBoxTxPower.getSelectedItem());
                } catch(Exception ex){
                    radioSetts.TxPower_Value_int = 30;
                }
            }
            
            radioSetts.Antenna         = jComboBox1.getSelectedIndex();
            radioSetts.Short_preamble  = jCheckBoxPreamble.isSelected();
            
            if(jCheckBoxDiversity.isSelected())
                radioSetts.DiversityEnabled = 1;
            else radioSetts.DiversityEnabled = 0;


            

            // The mode name chooses the branch; "AP Client" matches none of the named tests and is
            // saved by the final branch with code 2.
            opModeSetts.OpModeType       = (String)jComboBoxOpMode.getSelectedItem();
            

            //          == Access Point ==
            
            if(opModeSetts.OpModeType.matches("Access Point")){
                opModeSetts.OpModeType_int	= 3;
                opModeSetts.ESSID         	= jTextFieldSSID.getText().trim();
                
                if(jCheckBoxPollingAP.isSelected())
                    opModeSetts.Polling = 1;
                else opModeSetts.Polling = 0;
                
                if(jCheckBoxStealth.isSelected())
                    opModeSetts.Stealth = 1;
                else opModeSetts.Stealth = 0;

                if(jCheckBoxW2W.isSelected())
                    opModeSetts.W2W = 1;
                else opModeSetts.W2W = 0;
                
                if(jCheckHideESSID.isSelected())
                	opModeSetts.HideESSID = 1;
                else opModeSetts.HideESSID = 0;
                
                opModeSetts.MaxInactivity = jTextFieldInactivity.getText().trim();
                try{
                    opModeSetts.MaxInactivity_int	= Integer.parseInt(opModeSetts.MaxInactivity);
                }catch(Exception ex){
                	opModeSetts.MaxInactivity_int   = 0;
                }
                
                opModeSetts.DTIM_str = jTextFieldDTIMAP.getText();
                 
                try{
                    opModeSetts.DTIM = Integer.parseInt(opModeSetts.DTIM_str);
                }catch(Exception ex){
                	opModeSetts.DTIM = 0;
                }
                           
            }
//          == Station ==
            
            else if(opModeSetts.OpModeType.matches("Station")){
                if(jCheckBoxPollingStation.isSelected())
                    opModeSetts.Polling = 1;
                else opModeSetts.Polling = 0;

                opModeSetts.OpModeType_int	= 9; 
                // The preferred BSSID is kept both as six ints and as the masked text.
                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSIDAdp.getText(), opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSIDAdp.getText();

                opModeSetts.ESSID        = jTextFieldPrefSSIDAdp.getText().trim();
            }
//          == WDS ==
            
            else if(opModeSetts.OpModeType.matches("WDS")){
                opModeSetts.OpModeType_int	= 10;
                beaconSetts.BeaconInterval = jTextFieldBeaconWDS.getText().trim();

                try{
                    beaconSetts.BeaconInterval_int	= Integer.parseInt(beaconSetts.BeaconInterval);
                } catch(Exception e){
                    beaconSetts.BeaconInterval_int = 0;
                }
                
                opModeSetts.ESSID         	= jTextFieldSSIDWDS.getText().trim();
                
                if(jCheckBoxStealth2.isSelected())
                    opModeSetts.Stealth = 1;
                else opModeSetts.Stealth = 0;

                if(jCheckBoxW2W2.isSelected())
                    opModeSetts.W2W = 1;
                else opModeSetts.W2W = 0;
                    
                if(jCheckHideESSID2.isSelected())
                	opModeSetts.HideESSID = 1;
                else opModeSetts.HideESSID = 0;
                
                opModeSetts.MaxInactivity = jTextFieldInactivityWDS.getText().trim();
                try{
                    opModeSetts.MaxInactivity_int	= Integer.parseInt(opModeSetts.MaxInactivity);
                }catch(Exception ex){
                	opModeSetts.MaxInactivity_int   = 0;
                }
                
                opModeSetts.DTIM_str = jTextFieldDTIMWDS.getText();
                 
                try{
                    opModeSetts.DTIM = Integer.parseInt(opModeSetts.DTIM_str);
                }catch(Exception ex){
                	opModeSetts.DTIM = 0;
                }
                
            }
//          == Repeater ==
            else if(opModeSetts.OpModeType.matches("Repeater")){
                opModeSetts.OpModeType_int	= 11;

                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSIDRep.getText(), opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSIDRep.getText();
  
                opModeSetts.ESSID        = jTextFieldPrefSSIDRep.getText().trim();
               
                opModeSetts.MaxInactivity = jTextFieldInactivityREP.getText().trim();
                try{
                    opModeSetts.MaxInactivity_int	= Integer.parseInt(opModeSetts.MaxInactivity);
                }catch(Exception ex){ 
                	opModeSetts.MaxInactivity_int   = 0; 
                }
                
                beaconSetts.BeaconInterval = jTextFieldBeaconRep.getText().trim();

                try{
                    beaconSetts.BeaconInterval_int	= Integer.parseInt(beaconSetts.BeaconInterval);
                } catch(Exception e){
                	beaconSetts.BeaconInterval_int = 0;
                }
                
                if(jCheckBoxStealth1.isSelected())
                    opModeSetts.Stealth = 1;
                else opModeSetts.Stealth = 0;

                if(jCheckBoxW2W1.isSelected())
                    opModeSetts.W2W = 1;
                else opModeSetts.W2W = 0;

                if(jCheckHideESSID1.isSelected())
                	opModeSetts.HideESSID = 1;
                else opModeSetts.HideESSID = 0;                
                
                opModeSetts.DTIM_str = jTextFieldDTIMRep.getText();
                 
                try{
                    opModeSetts.DTIM = Integer.parseInt(opModeSetts.DTIM_str);
                }catch(Exception ex){
                	opModeSetts.DTIM = 0;
                }
            }
//          == AD-HOC ==
            else if(opModeSetts.OpModeType.matches("AD-HOC")){
                opModeSetts.OpModeType_int	= 13;
                opModeSetts.ESSID         	= jTextFieldSSIDADHOC.getText().trim();
                beaconSetts.BeaconInterval = jTextFieldBeaconADHOC.getText().trim();

                try{
                    beaconSetts.BeaconInterval_int = Integer.parseInt(beaconSetts.BeaconInterval);
                } catch(Exception e){
                	beaconSetts.BeaconInterval_int = 0;
                }
            }
//          == Default - Client ==             
            else{
                opModeSetts.OpModeType_int = 2;
                opModeSetts.ESSID            = jTextFieldPrefSSID.getText().trim();
                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSID.getText(), opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSID.getText();
                
                if(jCheckBoxPollingClient.isSelected())
                	opModeSetts.Polling = 1;
                else opModeSetts.Polling = 0;
            }
            
            if(jCheckBoxACLEnable.isSelected())
                opModeSetts.ACL_AP.enable = true;
            else opModeSetts.ACL_AP.enable = false;                

            opModeSetts.ACL_AP.Policy = (String) jComboBoxACL_Policy.getSelectedItem();
            // ALLOW is stored as 1; DENY, or any other text, as 0.
            if (opModeSetts.ACL_AP.Policy.matches("ALLOW")) {
                opModeSetts.ACL_AP.Policy_int = 1;
            } else {
                opModeSetts.ACL_AP.Policy_int = 0;
            }                    

            
            //          == MAC Spoofing ==
            ParseUtil.FormHexToMatrInt(jFormattedTextFieldSpoof.getText(), radioSetts.MAC_int, 6);
            if(jCheckBoxEnSPOOF.isSelected())
                radioSetts.SpoofEnable = 1;
            else radioSetts.SpoofEnable = 0;
            
//          == WDS PeerList ==
            
            opModeSetts.WDS_APS.WDS1 = jTextFieldWDS1.getText();
            opModeSetts.WDS_APS.WDS2 = jTextFieldWDS2.getText();
            opModeSetts.WDS_APS.WDS3 = jTextFieldWDS3.getText();
            opModeSetts.WDS_APS.WDS4 = jTextFieldWDS4.getText();
            opModeSetts.WDS_APS.WDS5 = jTextFieldWDS5.getText();
            opModeSetts.WDS_APS.WDS6 = jTextFieldWDS6.getText();
            opModeSetts.WDS_APS.WDS7 = jTextFieldWDS7.getText();
            opModeSetts.WDS_APS.WDS8 = jTextFieldWDS8.getText();
            opModeSetts.WDS_APS.WDS9 = jTextFieldWDS9.getText();
            opModeSetts.WDS_APS.WDS10 = jTextFieldWDS10.getText();

            // All ten conversions share one try, so a failure at one peer leaves that peer and
            // every later one with its old int array.
            try{
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS1, 	opModeSetts.WDS_APS.WDS1_int, 6);
                
                if(opModeSetts.WDS_APS.WDS1_int[0] == 0x00)
                    ;
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS2, 	opModeSetts.WDS_APS.WDS2_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS3, 	opModeSetts.WDS_APS.WDS3_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS4, 	opModeSetts.WDS_APS.WDS4_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS5, 	opModeSetts.WDS_APS.WDS5_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS6, 	opModeSetts.WDS_APS.WDS6_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS7, 	opModeSetts.WDS_APS.WDS7_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS8, 	opModeSetts.WDS_APS.WDS8_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS9, 	opModeSetts.WDS_APS.WDS9_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS10, 	opModeSetts.WDS_APS.WDS10_int, 6);
            } catch(Exception ex){
            	ex.printStackTrace();
            }
            

            opModeSetts.WDS_APS.WDS1enable =	jCheckBoxWDS1.isSelected();
            opModeSetts.WDS_APS.WDS2enable = 	jCheckBoxWDS2.isSelected();
            opModeSetts.WDS_APS.WDS3enable = 	jCheckBoxWDS3.isSelected();
            opModeSetts.WDS_APS.WDS4enable = 	jCheckBoxWDS4.isSelected();
            opModeSetts.WDS_APS.WDS5enable = 	jCheckBoxWDS5.isSelected();
            opModeSetts.WDS_APS.WDS6enable = 	jCheckBoxWDS6.isSelected();
            opModeSetts.WDS_APS.WDS7enable = 	jCheckBoxWDS7.isSelected();
            opModeSetts.WDS_APS.WDS8enable = 	jCheckBoxWDS8.isSelected();
            opModeSetts.WDS_APS.WDS9enable = 	jCheckBoxWDS9.isSelected();
            opModeSetts.WDS_APS.WDS10enable = 	jCheckBoxWDS10.isSelected();
	    } catch (Exception ex){
	        WlessLogger.LogAndMail(ex);
	    }
	} 

    /**
     * Rebuilds the channel and rate lists for the newly chosen physical type, translating the item
     * text with getInsPairIndex under AIREZ and using the item index otherwise.
     */
    void jComboBoxPhysical_actionPerformed(ActionEvent e)
    {
        try
       {
            if(IkarusStaticConf.AIREZ)
            {
                WlessFuncs.transformChannelCombo(
                getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()),
                jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected()
                );
                transformRateCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()));
            }
            else
            {
                WlessFuncs.transformChannelCombo(
                jComboBoxPhysical.getSelectedIndex(),
                jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected()
                );
                transformRateCombo(jComboBoxPhysical.getSelectedIndex());
            }
        }

        catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Starts the load chain: resets the widgets to defaults, installs a reply handler and sends
     * GetCountryCode. The handler fills the country combo, sets up the Frequency toggle and calls
     * GetIfaces, whose own handler later calls GetAdvWless, so one refresh ends with the country
     * lists, the interface list and the settings reloaded.
     */
    public void GetCountryCodeInfo()
    {
        try
        {
                // The reset happens before the request, so the widgets show defaults until the
                // replies arrive.
                ResetAdvWless();
                SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

                RoutingSNMPFuncs RSNMPF = new RoutingSNMPFuncs();

                NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

                // Set before CommitCommand, as every updater in this class is, and replaces any
                // earlier callback on this device's CommProt.
                NetSets.CommProt.updater = new SwingUpdater()
                  {
                  public void update()
                    {
                    try
                    {
                        ICP.CheckErrorStatus();
                        WlessFuncs WF = new WlessFuncs();
                        WF.ParseGetCC(jComboBoxCountryCode);

                        // The Frequency toggle stays usable only when the country is not ALL and
                        // the step is "20"; otherwise it is forced on and locked. matches is
                        // called on both the combo text and CC_Step here.
                        if( !((String)jComboBoxCountryCode.getSelectedItem()).matches("ALL") && ((String)CC_Step).matches("20") )
                            jToggleButtonFreq.setEnabled( true );
                        else
                        {
                            jToggleButtonFreq.setSelected( true );
                            jToggleButtonFreq.setEnabled( false );
                        }

                        // GetIfaces sends the next command from inside this handler, so its own
                        // updater is installed only after this reply has been handled.
                        GetIfaces();
                        jTextFieldWidth.setText((String)CC_Step);
                    }
                    catch(ICP_Exception ex)
                    {
                        AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed", false);
                    }
                    }
                };

                ICP_Header Head = new ICP_Header();

                Head.cmdID = ICP_IDs.GetCountryCode;

                // A null result from CommitCommand returns before the status bar is switched to
                // busy.
                if(NetSets.CommProt.CommitCommand(null, Head) == null) return;

                AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration", true);
        }

        catch(Exception ex)
        {
           WlessLogger.LogAndMail(ex);
        }
    }


    /**
     * Requests the wireless settings with GetWless. The reply handler has WlessFuncs parse them
     * into the device's interfaces and then rebuilds the interface combo, whose restored selection
     * loads the widgets through UpdateAdvWless.
     */
    public void GetAdvWless()
    {
        try
        {
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            RoutingSNMPFuncs RSNMPF = new RoutingSNMPFuncs();

            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            NetSets.CommProt.updater = new SwingUpdater()
              {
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
            };

            ICP_Header Head = new ICP_Header();

            Head.cmdID = ICP_IDs.GetWless;

            if(NetSets.CommProt.CommitCommand(null, Head) == null) return;
        }

        catch(Exception ex)
        {
           WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Refresh restarts the whole load chain from the country code.
     */
    void jButtonSubmitRefresh_actionPerformed(ActionEvent e)
    {
        try
        {
            GetCountryCodeInfo();
        }
        catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Saves the widgets of the selected interface and sends them with SetWless: finds the
     * interface by name, copies the widgets with SaveWlessSetts, resets the link display of the
     * client-type mode in view, builds the payload with WlessFuncs.BuildAdvWlessFrameNew and sends
     * it. jButtonSubmitWless_actionPerformed runs the same steps, and the WMM dialog's Submit
     * button calls this method.
     */
    public void Submit()
    {
        NetIface SelIface = new NetIface();
        NetSettings NetSets = new NetSettings();
        try
        {
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            AP_TabbedPane.DiscardPoll = localdevID;
            String SelectedIfaceName = new String();
            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            boolean found = false;
            if(SelectedIfaceName == null) return;

            // Look for the selected interface among the interfaces and their slaves
            for(int i=0;i<NetSets.Ifaces.size();i++)
            {
                if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
                {
                    SelIface = (NetIface)NetSets.Ifaces.get(i); found=true;
                    break;

                }
                else
                {
                        for(int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
                        {
                                if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                                {
                                        SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                                        found = true;
                                }
                        }

                        if(found) break;
                }
            }

            if(!found) return;

            SaveWlessSetts(SelIface);

            // For AP Client, Station and Repeater the saved ESSID and BSSID are written back to
            // the fields and the state text and link bars are cleared until the next reading
            // arrives.
            if(this.jComboBoxOpMode.getSelectedIndex() == 1)
            {
                this.jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                this.jTextFieldClState.setText("");
                this.jProgressBarLink.setValue(0);
                this.jProgressBarRSSI.setValue(0);
                this.jProgressBarLink.setString("%");
                this.jProgressBarRSSI.setString("%");

            }
            else if(this.jComboBoxOpMode.getSelectedIndex() == 2)
            {
                this.jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                this.jTextFieldAdpState.setText("");
                this.jProgressBarLinkAdp.setValue(0);
                this.jProgressBarRSSIAdp.setValue(0);
                this.jProgressBarLinkAdp.setString("%");
                this.jProgressBarRSSIAdp.setString("dbm");

            }
            else if(this.jComboBoxOpMode.getSelectedIndex() == 3)
            {
                this.jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                this.jTextFieldRepState.setText("");
                this.jProgressBarLinkRep.setValue(0);
                this.jProgressBarRSSIRep.setValue(0);
                this.jProgressBarLinkRep.setString("%");
                this.jProgressBarRSSIRep.setString("dbm");

            }

            RoutingSNMPFuncs RSNMPF = new RoutingSNMPFuncs();
            // BuildAdvWlessFrameNew fills this char buffer and returns the byte count; each char
            // is narrowed to its low 8 bits when copied into the byte payload.
            char[] Buffer = new char[52000];
            WlessFuncs WF = new WlessFuncs();

            int BuffSize = WF.BuildAdvWlessFrameNew(Buffer, this.jComboBoxSelIface);

            byte[] BufferSized = new byte[BuffSize];

            for(int k=0;k<BuffSize;k++) BufferSized[k] = (byte)Buffer[k];

            ICP_Header Head = new ICP_Header();

            Head.cmdID = ICP_IDs.SetWless;

            // The payload size goes low byte first: 1300 bytes become 0x14 then 0x05. Two bytes
            // cover sizes up to 65535, more than the 52000-char buffer.
            Head.sizeOfPayload[0] = (byte)(BuffSize & 0xFF);

            Head.sizeOfPayload[1] = (byte)((BuffSize & 0xFF00) >>> 8);

            NetSets.CommProt.updater = new SwingUpdater()
              {
              public void update()
                {
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
                }
                catch(ICP_Exception ex)
                {
					OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
                }

                }
            };

            if(NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

            AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);
        }

        catch(Exception ex)
        {
			WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Submit button handler; it runs the same steps as Submit, with its own copy of the code.
     */
    void jButtonSubmitWless_actionPerformed(ActionEvent e)
    {
        NetIface SelIface = new NetIface();
        NetSettings NetSets = new NetSettings();
        try
        {
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        AP_TabbedPane.DiscardPoll = localdevID;
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        boolean found = false;
        if(SelectedIfaceName == null) return;

        // Look for the selected interface among the interfaces and their slaves
        for(int i=0;i<NetSets.Ifaces.size();i++)
        {
            if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
            {
                SelIface = (NetIface)NetSets.Ifaces.get(i); found=true;
                break;

            }
            else
            {
                    for(int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
                    {
                            if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                            {
                                    SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                                    found = true;
                            }
                    }

                    if(found) break;
            }
        }

        if(!found) return;

        SaveWlessSetts(SelIface);

        if(this.jComboBoxOpMode.getSelectedIndex() == 1)
        {
            this.jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
            this.jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
            this.jTextFieldClState.setText("");
            this.jProgressBarLink.setValue(0);
            this.jProgressBarRSSI.setValue(0);
            this.jProgressBarLink.setString("%");
            this.jProgressBarRSSI.setString("%");

        }
        else if(this.jComboBoxOpMode.getSelectedIndex() == 2)
        {
            this.jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
            this.jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
            this.jTextFieldAdpState.setText("");
            this.jProgressBarLinkAdp.setValue(0);
            this.jProgressBarRSSIAdp.setValue(0);
            this.jProgressBarLinkAdp.setString("%");
            this.jProgressBarRSSIAdp.setString("dbm");

        }
        else if(this.jComboBoxOpMode.getSelectedIndex() == 3)
        {
            this.jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
            this.jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
            this.jTextFieldRepState.setText("");
            this.jProgressBarLinkRep.setValue(0);
            this.jProgressBarRSSIRep.setValue(0);
            this.jProgressBarLinkRep.setString("%");
            this.jProgressBarRSSIRep.setString("dbm");

        }

        RoutingSNMPFuncs RSNMPF = new RoutingSNMPFuncs();
        char[] Buffer = new char[52000];
        WlessFuncs WF = new WlessFuncs();

        int BuffSize = WF.BuildAdvWlessFrameNew(Buffer, this.jComboBoxSelIface);

        byte[] BufferSized = new byte[BuffSize];

        for(int k=0;k<BuffSize;k++) BufferSized[k] = (byte)Buffer[k];

        ICP_Header Head = new ICP_Header();

        Head.cmdID = ICP_IDs.SetWless;

        Head.sizeOfPayload[0] = (byte)(BuffSize & 0xFF);

        Head.sizeOfPayload[1] = (byte)((BuffSize & 0xFF00) >>> 8);

        NetSets.CommProt.updater = new SwingUpdater()
          {
          public void update()
            {
            try
            {
                ICP.CheckErrorStatus();
                AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
            }
            catch(ICP_Exception ex)
            {
				OptionDialog.ok(ex.getError());
                AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
            }

            }
        };

        if(NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

        AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);
        }

        catch(Exception ex)
        {
			WlessLogger.LogAndMail(ex);
        }
    }
    
    /**
     * Puts the widgets back to defaults before a reload: refills the country combo, clears text
     * fields, sets masked MAC fields to zeros, beacon fields to "100", inactivity to "10", DTIM to
     * "1", and link bars to 0 with bare % and dbm labels. Only widgets change; the stored settings
     * objects are not touched.
     */
    void ResetAdvWless() {
        try {
            CountryCodes CC = new CountryCodes();
            CC.PopulateCC_Combo(jComboBoxCountryCode);
            //advanced
            this.jCheckBoxDiversity.setSelected(false);
            this.jCheckBoxPreamble.setSelected(false);
            this.jComboBox1.setSelectedIndex(0);
            //security
            //WEP            
            this.jTextFieldWep1Masked.setValue("");
            this.jTextFieldWep2Masked.setValue("");
            this.jTextFieldWep3Masked.setValue("");
            this.jTextFieldWep4Masked.setValue("");
            //WPA
            this.jComboBoxKeyMgmtMode.setSelectedIndex(0);
            this.jComboBoxPairwiseChiper.setSelectedIndex(0);
            this.jPasswordFieldPassPhrase.setText("");            
            this.jTextFieldEAPIdentity.setText("");
            this.jTextFieldPCKPasswd.setText("");
            Integer PortInt = new Integer(0);
            this.jTextFieldServerIP1.setText("");            
            this.jTextFieldServerIP2.setText("");
            this.jTextFieldServerIP3.setText("");
            this.jTextFieldServerIP4.setText("");            
            this.jTextFieldServerPort.setText("");            
            this.jTextFieldServerSecret.setText("");            
            
            //advanced 2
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
           
            //ACL
            this.jTextFieldACLMAC1.setValue("00:00:00:00:00:00");  
            //client           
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
            
            //WDS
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
            
            //Link quality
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
            
        }catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

 
    /**
     * Refills the plain Tx power combo by firmware version: "1.0.0" or "1.0.1" get 5 to 30 in
     * steps of 5, any other version 1 to 6. The device index comes from AP_TabbedPane.localdevID
     * rather than this class's field, and matches treats each dot as any character.
     */
    public void resetTxPower(){            
        jComboBoxTxPower.removeAllItems(); //reset tx power
        if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0") || ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")) {
            jComboBoxTxPower.addItem("5");
            jComboBoxTxPower.addItem("10");
            jComboBoxTxPower.addItem("15");
            jComboBoxTxPower.addItem("20");
            jComboBoxTxPower.addItem("25");
            jComboBoxTxPower.addItem("30");
        }
        else{
            jComboBoxTxPower.addItem("1");
            jComboBoxTxPower.addItem("2");
            jComboBoxTxPower.addItem("3");
            jComboBoxTxPower.addItem("4");
            jComboBoxTxPower.addItem("5");
            jComboBoxTxPower.addItem("6");
        }      
    }        
  
    
    /**
     * Selects and enables the security tab for the chosen method (NONE 0, WEP 1, WPA 3) and
     * disables the other two; the ACL tab at index 2 is left to the op-mode rules. A null
     * selection makes matches throw out of the handler.
     */
    void jComboBoxAuthMethod_actionPerformed(ActionEvent e) {
        if(((String)this.jComboBoxAuthMethod.getSelectedItem()).matches("NONE")){
            this.jTabbedPane2.setSelectedIndex(0);
            this.jTabbedPane2.setEnabledAt(0, true);            
            this.jTabbedPane2.setEnabledAt(1, false);
            this.jTabbedPane2.setEnabledAt(3, false);            
        }
        else if(((String)this.jComboBoxAuthMethod.getSelectedItem()).matches("WEP")){
            this.jTabbedPane2.setSelectedIndex(1);
            this.jTabbedPane2.setEnabledAt(0, false);            
            this.jTabbedPane2.setEnabledAt(1, true);
            this.jTabbedPane2.setEnabledAt(3, false);
        }
        else if(((String)this.jComboBoxAuthMethod.getSelectedItem()).matches("WPA")){
            this.jTabbedPane2.setSelectedIndex(3);
            this.jTabbedPane2.setEnabledAt(0, false);            
            this.jTabbedPane2.setEnabledAt(1, false);
            this.jTabbedPane2.setEnabledAt(3, true);
        }
    }
   
    
    /**
     * Routes a parsed survey list, tested in this order. While ALIGNED is set, the align dialog
     * gets the entries and another survey is requested at once, so the loop runs until ALIGNED is
     * cleared. A pending exit sends the align-off command. With continuous refresh on, the table
     * is merged and another survey requested; otherwise the table is merged and Refresh is enabled
     * again.
     */
    public void WlUpdateSurvey(ArrayList SurveyResults) {
        if(SSDAlign.ALIGNED){
            SSDAlign.UpdateAlignEntries(SurveyResults);
            SendSurveyRefresh();
        }
        else
            if(SSDAlign.PEND_EXIT)
                ExitAlign();
        else
            if(SSD.jToggleSurveyRefr.isSelected()){
                SSD.MergeSurveyTable(SurveyResults);   
                SendSurveyRefresh();
            }
        else{
            SSD.MergeSurveyTable(SurveyResults);   
            SSD.jButtonRefresh.setEnabled(true);
        }        
    }
        
    public void WlUpdateAssocList(ArrayList AssocResults) {
        ASD.UpdateAssocListTable(AssocResults);
    }        

    /**
     * Re-enables buttons by group name: SURVEY enables the survey Refresh, WLESS enables Submit
     * and Refresh, and ASSOC_LIST changes nothing.
     */
    public void ActivButts(String butts) {
        if(butts.matches("SURVEY"))
            SSD.jButtonRefresh.setEnabled(true);
        else if(butts.matches("ASSOC_LIST"))
            ;
        else if(butts.matches("WLESS")){
            this.jButtonSubmitRefresh.setEnabled(true);
            this.jButtonSubmitWless.setEnabled(true);
        }
    }
    
    /**
     * Creates the survey, alignment, association and WMM dialogs with Parent as owner and wires
     * their buttons to handlers of this class; it also copies AP_TabbedPane.localdevID into the
     * static index. Each call creates new dialogs and new listeners.
     */
    public void SetWlessParents(Frame Parent){
        localdevID = AP_TabbedPane.localdevID;
        LocalParent = Parent;
        SSD = new SiteSurveyDlg(Parent);        
        SSDAlign = new SiteSurveyAlign(Parent);        
        ASD = new AssocStationsDlg(Parent);        
        WMM = new WMMDlg(Parent);        
           
        //WMM button listener
        WMM.jButtonSubmit.addActionListener(new ActionListener()  {            
            // The WMM dialog writes its fields into the selected interface's AP_radio and closes,
            // then Submit saves the widgets and sends the whole configuration.
            public void actionPerformed(ActionEvent e)  {                
                RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
                String SelectedIfaceName = (String )jComboBoxSelIface.getSelectedItem();
                NetIface SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);
                WMM.GetFields(SelIface.WlessAdv.AP_radio);
                WMM.cancel();
                Submit();
            }
        } );
        
        ASD.AssocListTable.addMouseListener(new MouseAdapter()  {            
            public void mouseClicked(MouseEvent e)  {                
                if(e.getClickCount() == 2){
                }
            }
        });
        
        //FW progress bar
        FWProg = new CertProgDlg(Parent);        
        FWProg.jButtonCancel.addActionListener(new jButtonCancelFileTransfer_actionAdapter(this));        
                
        SSD.jButtonConnect.addActionListener(new WlSiteSurvey_jButtonConnect_actionAdapter(this));
        SSD.jButtonRefresh.addActionListener(new WlSiteSurvey_jButtonRefresh_actionAdapter(this));
        SSD.jToggleSurveyRefr.addActionListener(new WlSiteSurvey_jButtonContRefresh_actionAdapter(this));
        SSD.jButtonAlign.addActionListener(new WlSiteSurvey_jButtonAlign_actionAdapter(this));
        SSDAlign.jButtonQuit.addActionListener(new WlSiteSurveyAlign_jButtonQuit_actionAdapter(this));
        
        //Associated stations dialog
        ASD.jButtonRefresh.addActionListener(new WlAssocStations_jButtonRefresh_actionAdapter(this));        
        ASD.jButtonSetAlias.addActionListener(new WlAssocStations_jButtonCommands_actionAdapter(this));
        ASD.jToggleButtonExpand.addActionListener(new WlAssocStations_jButtonExpand_actionAdapter(this));

    }        
        
    /**
     * Opens the survey dialog centred on the parent frame and requests a first survey before
     * showing it.
     */
    void jButtonSiteSurvey_actionPerformed(ActionEvent e) {        
        try{ 
            Dimension dlgSize = SSD.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            // Centring: x = (frame width - dialog width) / 2 + frame x, so a 1000-pixel frame at x
            // 50 with a 600-pixel dialog puts the dialog at 250.
            SSD.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            SSD.setModal(true);         
            SSD.pack();        
            SSD.ClearTable();
            // doClick runs SurveyRefresh_actionPerformed synchronously, so the survey command is
            // sent before the modal show below blocks.
            this.SSD.jButtonRefresh.doClick(1);
            String SelectedIfaceName = new String();
            NetSettings NetSets = new NetSettings();
            try{
                NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            }catch(Exception ex){
                return; //no dev available
            }
            NetIface SelIface = null;
            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();

            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            SelIface = RSF.GetIfByName(localdevID,SelectedIfaceName);

            // Connect is disabled when the interface's stored mode is Access Point (3) or WDS
            // (10).
            int mode = SelIface.WlessAdv.AP_OpMode.OpModeType_int;
            if(mode == 3 || mode == 10)
                SSD.jButtonConnect.setEnabled(false);
            else
                SSD.jButtonConnect.setEnabled(true);

            // show blocks here until the modal dialog closes.
            SSD.show();
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }        
    }
    
    /**
     * Copies the ESSID and BSSID of the chosen survey row into the interface, shows them in the
     * fields of the current client-type mode, closes the dialog and clicks Submit. Submit re-reads
     * the widgets through SaveWlessSetts, so only AP Client, Station and Repeater, whose fields
     * are updated here, send the chosen network; for other modes the save puts the field values
     * back.
     */
    void SurveyConnect_actionPerformed(ActionEvent e) {
        String SelectedIfaceName = new String();
        try{
            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);        
            if(SelIface == null)
                return; //no iface available
            
            int APSelected = SSD.SurveyTable.getSelectedRow();
            if(APSelected < 0){
                OptionDialog.ok("Select an AP to connect");
                return; //no value selected
            }
            String ESSID = null;
            String PrefBSSID = null;
            int SelRow = -1;
            Vector <String> MacVec = new Vector <String>();
            
            SelRow = SSD.SurveyTable.getSelectedRow();
            if(SelRow == -1)
                return; //not 1 row sel
            // Column 0 of the survey model holds the ESSID and column 1 the BSSID.
            ESSID = (String)SSD.SSM.getValueAt(SelRow,0);
            PrefBSSID = (String)SSD.SSM.getValueAt(SelRow,1);
            
            SelIface.WlessAdv.AP_OpMode.ESSID = ESSID;
            // For VENDOR 7 the stored preferred BSSID is left unchanged, and the field then shows
            // that stored value.
            if(IkarusStaticConf.VENDOR != 7)
                SelIface.WlessAdv.AP_OpMode.PreferredBSSID = PrefBSSID;
            
            if(jComboBoxOpMode.getSelectedIndex() == 1){
                this.jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldClState.setText(""); //connecting
                jProgressBarLink.setValue(0);
                jProgressBarRSSI.setValue(0);
                jProgressBarLink.setString("%");
                jProgressBarRSSI.setString("dbm");
            }
            else if(jComboBoxOpMode.getSelectedIndex() == 2){
                this.jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldAdpState.setText(""); //connecting
                jProgressBarLinkAdp.setValue(0);
                jProgressBarRSSIAdp.setValue(0);
                jProgressBarLinkAdp.setString("%");
                jProgressBarRSSIAdp.setString("dbm");
            }            
            else if(jComboBoxOpMode.getSelectedIndex() == 3){
                this.jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldRepState.setText(""); //connecting
                jProgressBarLinkRep.setValue(0);
                jProgressBarRSSIRep.setValue(0);
                jProgressBarLinkRep.setString("%");
                jProgressBarRSSIRep.setString("dbm");
            }
            SSD.cancel();
            this.jButtonSubmitWless.doClick(1);
                
        } catch (Exception ex){
            WlessLogger.LogAndMail(ex);
        }        
    }    
    
    void jButtonExpand_actionPerformed(ActionEvent e) 
    {        
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface = RTF.GetIfByName(localdevID,(String)this.jComboBoxSelIface.getSelectedItem());
        ASD.ResizeCells(SelIface.WlessAdv.AP_OpMode.AssocList);
    }        

  /**
   * Clears the stored association list of the selected interface and the dialog table, then sends
   * AssocList with the interface name. The reply handler uses ParseAssocList for firmware "1.0.0"
   * or "1.0.1" and ParseAssocList_102 otherwise.
   */
  void AssocStationsRefresh_actionPerformed(ActionEvent e) {
    try {
      ASD.ClearTable();
      int numOfEntries = 0;

      String SelectedIfaceName = new String();
      SelectedIfaceName = ((String) jComboBoxSelIface.getSelectedItem());

      NetSettings NetSets = new NetSettings();
      NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;
      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) {
        return;
      }

      numOfEntries = SelIface.WlessAdv.AP_OpMode.AssocList.size();
      // Removing index 0 once per entry empties the list.
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.AssocList.remove(0);
      }

      // If the reply fails, the list emptied above stays empty and only the status bar reports it.
      NetSets.CommProt.updater = new SwingUpdater() {
        public void update() {
          try {
            ICP.CheckErrorStatus();
            try {
              NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.
                  get(localdevID);
              if (((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).
                  netSettings.FW_Version.matches("1.0.0") ||
                  ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).
                  netSettings.FW_Version.matches("1.0.1")) {
                ParseAssocList();
              } else {
                ParseAssocList_102();
              }
              AP_TabbedPane.UpdateStatusBar(
                  "Association list retrieved succesfully", false);
            } catch (ICP_Exception ex) {
              AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
              return;
            }
          } catch (ICP_Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
          }
        }
      };

      // The name is copied into a zero-filled 16-byte field, so the payload is always 16 bytes,
      // size bytes 16 and 0; a name longer than 16 characters throws here and is logged by the
      // outer catch.
      char[] Iface = SelectedIfaceName.toCharArray();
      byte[] IfaceByte = new byte[16];
      for (int i = 0; i < Iface.length; i++) {
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.AssocList;

      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0xFF);
      Head.sizeOfPayload[1] = (byte) ( (IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null) {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Retrieving Association list", true);
    } catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Quit in the align dialog: re-enables survey Refresh and, when the selected interface is found,
   * clears the align entries and closes the align dialog. No command is sent here.
   */
  void SurveyQuit_actionPerformed(ActionEvent e) {
    SSD.jButtonRefresh.setEnabled(true);

    String SelectedIfaceName = new String();
    SelectedIfaceName = ((String) jComboBoxSelIface.getSelectedItem());

    NetSettings NetSets = new NetSettings();
    NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;
    NetIface SelIface = null;

    boolean found = false;

    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
      if ( ( (NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(
          SelectedIfaceName)) {
        SelIface = (NetIface) NetSets.Ifaces.get(i);
        found = true;
        break;
      }
      for (int j = 0; j < ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();
           j++) {
        if ( ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(
            j)).IfaceName.matches(SelectedIfaceName)) {
          SelIface = (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).
              SlaveIfaces.get(j);
          found = true;
        }
      }
      if (found) {
        break;
      }
    }

    if (!found) {
      SSD.jButtonRefresh.setEnabled(true);
      return;
    }
    SSDAlign.ClearEntries();
    SSDAlign.cancel();
  }

  /**
   * Sends SurveyAlign with a zero value after emptying the stored survey list; the failure text
   * calls this disabling alignment. The payload is the 16-byte name, a zero byte at offset 16 and
   * a zero value of one byte (WRAP_120) or two bytes (other firmware), 18 or 19 bytes in all. No
   * busy status is shown.
   */
  public void ExitAlign() {
    int numOfEntries = 0;

    String SelectedIfaceName = new String();
    SelectedIfaceName = ((String) jComboBoxSelIface.getSelectedItem());

    NetSettings NetSets = new NetSettings();
    NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;
    NetIface SelIface = null;

    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface == null) {
      return;
    }

    numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
    for (int i = 0; i < numOfEntries; i++) {
      SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
    }

    char[] Iface = SelectedIfaceName.toCharArray();
    byte[] AlignData = null;
    // WRAP_120 firmware takes an 18-byte alignment payload and other firmware 19, one more byte
    // for a two-byte value.
    String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).
        netSettings.FW_Version;
    if (ParseUtil.WRAP_120(FW)) {
      AlignData = new byte[18];
    } else {
      AlignData = new byte[19];
    }
    for (int i = 0; i < Iface.length; i++) {
      AlignData[i] = (byte) Iface[i];
    }
    AlignData[17] = 0;

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SurveyAlign;
    Head.sizeOfPayload[0] = (byte) (AlignData.length & 0xFF);
    Head.sizeOfPayload[1] = (byte) ( (AlignData.length & 0xFF00) >>> 8);

    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          // Clearing PEND_EXIT keeps WlUpdateSurvey from calling ExitAlign again for later survey
          // replies.
          SSDAlign.PEND_EXIT = false;
        } catch (ICP_Exception ex) {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment disable failed", false);
        }
      }
    };

    if (NetSets.CommProt.CommitCommand(AlignData, Head) == null) {
      return;
    }
  }

  /**
   * Starts alignment on the selected survey row: the row's column 2 value is sent with the
   * interface name in a SurveyAlign command. On success the align dialog opens and
   * SendSurveyRefresh starts the repeating survey that WlUpdateSurvey keeps going.
   */
  void SurveyAlign_actionPerformed(ActionEvent e) {
    int SelRow = SSD.SurveyTable.getSelectedRow();

    int channel = 0;
    int numOfEntries = 0;

    if (SelRow >= 0) {
      String Channel = (String) SSD.SSM.getValueAt(SelRow, 2);
      Integer ch = new Integer(0);
      // The column 2 text must be a number; otherwise parseInt throws out of this handler.
      channel = Integer.parseInt(Channel);
      SSDAlign.MAC = (String) SSD.SSM.getValueAt(SelRow, 1);
      SSDAlign.SetBSSvals( (String) SSD.SSM.getValueAt(SelRow, 0),
                          (String) SSD.SSM.getValueAt(SelRow, 1),
                          (String) SSD.SSM.getValueAt(SelRow, 2));
    } else {
      OptionDialog.ok("Select a valid BSSID");
      return;
    }

    String SelectedIfaceName = new String();
    SelectedIfaceName = ((String) jComboBoxSelIface.getSelectedItem());

    NetSettings NetSets = new NetSettings();
    NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;
    NetIface SelIface = null;

    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface == null) {
      return;
    }

    numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
    for (int i = 0; i < numOfEntries; i++) {
      SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
    }

    char[] Iface = SelectedIfaceName.toCharArray();
    byte[] AlignData = null;
    String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).
        netSettings.FW_Version;
    if (ParseUtil.WRAP_120(FW)) {
      AlignData = new byte[18];
      for (int i = 0; i < Iface.length; i++) {
        AlignData[i] = (byte) Iface[i];
      }
      // WRAP_120 firmware takes one byte; other firmware two bytes low first, so 2437 (0x0985)
      // becomes 0x85 then 0x09 at offsets 17 and 18. Offset 16 stays 0.
      AlignData[17] = (byte) (channel & 0xFF);
    } else {
      AlignData = new byte[19];
      for (int i = 0; i < Iface.length; i++) {
        AlignData[i] = (byte) Iface[i];
      }
      AlignData[17] = (byte) (channel & 0xFF);
      AlignData[18] = (byte) ( (channel & 0xFF00) >>> 8);
    }

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SurveyAlign;
    Head.sizeOfPayload[0] = (byte) (AlignData.length & 0xFF);
    Head.sizeOfPayload[1] = (byte) ( (AlignData.length & 0xFF00) >>> 8);

    // Continuous refresh blocks alignment; this check comes after the stored survey list has
    // already been emptied.
    if (SSD.jToggleSurveyRefr.isSelected()) {
      OptionDialog.ok("Continuous refresh must be disabled");
      return;
    }

    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          Dimension dlgSize = SSDAlign.getPreferredSize();
          Dimension frmSize = LocalParent.getSize();
          Point loc = LocalParent.getLocation();
          SSDAlign.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
          SSDAlign.setModal(true);
          SSDAlign.pack();
          SSDAlign.ClearEntries();
          SSD.ClearTable();
          // ALIGNED is set before SendSurveyRefresh so that WlUpdateSurvey treats the coming reply
          // as alignment data.
          SSDAlign.ALIGNED = true;
          SendSurveyRefresh();
          AP_TabbedPane.UpdateStatusBar("Aligment Option set succesfully", false);
          SSDAlign.show();
        } catch (ICP_Exception ex) {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment Option set failed", false);
        }
      }
    };

    if (NetSets.CommProt.CommitCommand(AlignData, Head) == null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Aligment Option", true);
  }

  /**
   * Sends one SurveyList request for the selected interface after emptying its stored list;
   * ParseSurveyList parses the reply and passes it to WlUpdateSurvey. Unlike
   * SurveyRefresh_actionPerformed it leaves the dialog table and the header's default timeout
   * alone; WlUpdateSurvey and SurveyAlign_actionPerformed call it to keep their loops going.
   */
  public void SendSurveyRefresh() {
    try {
      int numOfEntries = 0;

      String SelectedIfaceName = new String();
      SelectedIfaceName = ( (String) jComboBoxSelIface.getSelectedItem());

      NetSettings NetSets = new NetSettings();
      NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;
      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) {
        return;
      }

      numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      NetSets.CommProt.updater = new SwingUpdater() {
        public void update() {
          try {
            ICP.CheckErrorStatus();
            try {
              ParseSurveyList();
              // While continuous refresh is on, the busy status stays up as Continuous scanning.
              if (SSD.jToggleSurveyRefr.isSelected()) {
                AP_TabbedPane.UpdateStatusBar("Continuous scanning", true);
              } else {
                AP_TabbedPane.UpdateStatusBar("", false);
              }
            } catch (ICP_Exception ex) {
              AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
              return;
            }
          } catch (ICP_Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
          }
        }
      };

      char[] Iface = SelectedIfaceName.toCharArray();
      byte[] IfaceByte = new byte[16];
      for (int i = 0; i < Iface.length; i++) {
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyList;

      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0xFF);
      Head.sizeOfPayload[1] = (byte) ( (IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null) {
        return;
      }
      return;
    } catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Refresh in the survey dialog: clears the table and the stored list, then sends SurveyList with
   * a longer timeout.
   */
  void SurveyRefresh_actionPerformed(ActionEvent e) {
    try {
      SSD.ClearTable();
      int numOfEntries = 0;

      String SelectedIfaceName = new String();
      SelectedIfaceName = ( (String) jComboBoxSelIface.getSelectedItem());

      NetSettings NetSets = new NetSettings();
      NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;
      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) {
        return;
      }

      numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      NetSets.CommProt.updater = new SwingUpdater() {
        public void update() {
          try {
            ICP.CheckErrorStatus();
            try {
              ParseSurveyList();
              AP_TabbedPane.UpdateStatusBar("Site Survey list retrieved succesfully", false);
            } catch (ICP_Exception ex) {
              AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
              return;
            }
          } catch (ICP_Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
          }
        }
      };

      char[] Iface = SelectedIfaceName.toCharArray();
      byte[] IfaceByte = new byte[16];
      for (int i = 0; i < Iface.length; i++) {
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyList;
      // 60 * 1000 = 60000 goes into Head.TimeOut; SendSurveyRefresh keeps the header's default
      // instead.
      Head.TimeOut = 60 * 1000;

      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0xFF);
      Head.sizeOfPayload[1] = (byte) ( (IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null) {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Retrieving Site Survey list", true);
    } catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Redraws the link display of the selected interface from its TinyWlessInfo. Nothing changes
   * unless TW.IfaceName matches the interface name, and only AP Client (2), Station (9) and
   * Repeater (11) have a display to update.
   */
  void jButtonRSSIUpdate_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = new String();
    NetSettings NetSets = new NetSettings();
    try {
      NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;
    } catch (Exception ex) {
      return;
    }
    NetIface SelIface = null;

    boolean found = false;
    SelectedIfaceName = ( (String) jComboBoxSelIface.getSelectedItem());

    found = false;
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
      try {
        if ( ( (NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(
            SelectedIfaceName)) {
          SelIface = (NetIface) NetSets.Ifaces.get(i);
          found = true;
          break;
        }
      } catch (Exception ex) {
        return;
      }
      for (int j = 0;
           j < ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
        if ( ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(
            j)).IfaceName.matches(SelectedIfaceName)) {
          SelIface = (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).
              SlaveIfaces.get(j);
          found = true;
        }
      }
      if (found) {
        break;
      }
    }

    if (!found) {
      return;
    }

    TinyWlessInfo TW = SelIface.WlessAdv.TW;
    Integer in = new Integer(0);

    if (SelIface.IfaceName.matches(TW.IfaceName)) {
      String TxRate = new String();
      // Same bits-per-second to text mapping as in UpdateAdvWless, here for CPE_Bitrate_Value_int;
      // an unlisted rate leaves an empty string.
      if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 1000000) {
        TxRate = "1";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 1500000) {
        TxRate = "1.5";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 2000000) {
        TxRate = "2";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 3000000) {
        TxRate = "3";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 4500000) {
        TxRate = "4.5";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 5500000) {
        TxRate = "5.5";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 6000000) {
        TxRate = "6";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 9000000) {
        TxRate = "9";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 11000000) {
        TxRate = "11";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 12000000) {
        TxRate = "12";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 13500000) {
        TxRate = "13.5";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 18000000) {
        TxRate = "18";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 24000000) {
        TxRate = "24";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 27000000) {
        TxRate = "27";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 36000000) {
        TxRate = "36";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 48000000) {
        TxRate = "48";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 54000000) {
        TxRate = "54";
      }

      if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) {
        jTextFieldClState.setText(TW.State);
        // Bars show values only while the state is Associated. Quality is used as a percent, and
        // RSSI as a positive number shown negated: RSSI 65 shows "-65dbm" with the bar at 100 - 65
        // = 35. Any other state resets bars, units and the rate text.
        if (TW.State.matches("Associated")) {
          jProgressBarLink.setString(TW.Quality + "%");
          jProgressBarRSSI.setString("-" + TW.RSSI + "dbm");
          jProgressBarLink.setValue(TW.Quality);
          jProgressBarRSSI.setValue(100 - TW.RSSI);
          jTextFieldClientRate.setText(TxRate);
        } else {
          jProgressBarLink.setString("%");
          jProgressBarRSSI.setString("dbm");
          jProgressBarLink.setValue(0);
          jProgressBarRSSI.setValue(0);
          jTextFieldClientRate.setText("");
        }
      } else if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 9) {
        jTextFieldAdpState.setText(TW.State);
        if (TW.State.matches("Associated")) {
          jProgressBarLinkAdp.setString(TW.Quality + "%");
          jProgressBarRSSIAdp.setString("-" + TW.RSSI + "dbm");
          jProgressBarLinkAdp.setValue(TW.Quality);
          jProgressBarRSSIAdp.setValue(100 - TW.RSSI);
          jTextFieldAdapterRate.setText(TxRate);
        } else {
          jProgressBarLinkAdp.setString("%");
          jProgressBarRSSIAdp.setString("dbm");
          jProgressBarLinkAdp.setValue(0);
          jProgressBarRSSIAdp.setValue(0);
          jTextFieldAdapterRate.setText("");
        }
      } else if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 11) {
        jTextFieldRepState.setText(TW.State);
        if (TW.State.matches("Associated")) {
          jProgressBarLinkRep.setString(TW.Quality + "%");
          jProgressBarRSSIRep.setString("-" + TW.RSSI + "dbm");
          jProgressBarLinkRep.setValue(TW.Quality);
          jProgressBarRSSIRep.setValue(100 - TW.RSSI);
          jTextFieldRepeaterRate.setText(TxRate);
        } else {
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
     * Opens the association dialog centred on the parent, gives it the interface name, clicks its
     * Refresh so the AssocList command is sent, then shows it modally.
     */
    void jButtonAssocListAP_actionPerformed(ActionEvent e)
      {
        try{
          Dimension         dlgSize = ASD.getPreferredSize();
          Dimension         frmSize = LocalParent.getSize();
          Point             loc = LocalParent.getLocation();

          ASD.setLocation((frmSize.width  - dlgSize.width ) / 2 + loc.x,
          (frmSize.height - dlgSize.height) / 2 + loc.y);
          ASD.setModal(true);
          ASD.pack();

          ASD.ClearTable();
          ASD.IfName=(String) jComboBoxSelIface.getSelectedItem();
          ASD.jButtonRefresh.doClick(1);

          ASD.show();
          }catch(Exception ex){WlessLogger.LogAndMail(ex);}
      }



    public String toString()
    {
      return "WLESS";
    }

    /**
     * Sends a full 0xFFFF-byte payload filled with loop % 255, so byte 300 holds 45, under command
     * bytes FF FF 00 with size bytes FF FF; the reply only goes through WlessUpdate's error check.
     */
    void jButtonTest_actionPerformed(ActionEvent e)
    {
      NetSettings NetSets=new NetSettings();
      NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      NetSets.CommProt.updater=new SwingUpdater()
      {
        public void update()
        {
          WlessUpdate();
        }
      };
      byte[] comm=new byte[0xFFFF];
      ICP_Header Head=new ICP_Header();
      Head.cmdID[0]=(byte)0xFF;
      Head.cmdID[1]=(byte)0xFF;
      Head.cmdID[2]=(byte)0x00;
      Head.sizeOfPayload[0]=(byte)0xFF;
      Head.sizeOfPayload[1]=(byte)0xFF;
      for (int loop=0;loop<0xFFFF;loop++)
      {
        comm[loop]=(byte)(loop%255);
      }
      NetSets.CommProt.CommitCommand(comm,Head);

    }


    public void WlessUpdate()
    {try{
      ICP.CheckErrorStatus();
    }
    catch(ICP_Exception ex)
    {

      OptionDialog.ok(ex.getError());
    }
    }



    /**
     * Reads a survey reply from ICP.RxBuffer: a 10-byte header, a 16-byte NUL-padded interface
     * name, one count byte, then fixed-size entries. Entries are appended to that interface's
     * SurveyList, and nothing here clears it first. The ICP_Exception thrown below goes to the
     * caller; any other exception is logged by the final catch and the list is then not redrawn.
     */
    public void ParseSurveyList()
     throws ICP_Exception
    {try{

        NetIface            SelIface=null;
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        // Copies the reply without its 10-byte header into a char view and a byte view of the same
        // data; the last 10 slots of each stay zero.
        char[] BufferCopyChar=new char[ICP.BytesRec];
        byte[] BufferCopyByte=new byte[ICP.BytesRec];
        // skip the 10-byte header of the received buffer
        for (int i=0;i<ICP.BytesRec-10;i++)
        {
          BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
          BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }
        int currentIndex=0;
        int IfaceIndex=0;
        String CurrentIfaceName= new String();
        // The name runs to the first NUL within 16 bytes, so a 16-character name has no
        // terminator.
        for (int i=currentIndex;i<currentIndex+16;i++)
        {
          if (BufferCopyChar[i]==0) break;
          IfaceIndex++;
        }
        String prevIfaceName=CurrentIfaceName;
        CurrentIfaceName= String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
        currentIndex+=16;
        SelIface= RTF.GetIfByName(localdevID, CurrentIfaceName);
        if (SelIface==null)
          throw(new ICP_Exception(""));

        ArrayList SL=SelIface.WlessAdv.AP_OpMode.SurveyList;
        new Integer(0);

        int DataLen=ICP.BytesRec-10;
        if (currentIndex>=DataLen)
          throw(new ICP_Exception(""));
        // Count is one unsigned byte. The loop below stops at the buffer end whatever the
        // count says.
        int NumOfEntries=BufferCopyByte[currentIndex++]&0xFF;
        int byteIndex=0;
        String DevFW=((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
        // Entry size follows the reads below: MAC 6, channel 1 or frequency 2, encryption 1, SSID
        // field 33, one skipped byte, RSSI plus one skipped byte 2, power 1 and noise 1, giving 46
        // or 47. The check before each entry stops at a partial entry.
        int EntryLen=ParseUtil.WRAP_120(DevFW)?46:47;

        for (int i=0;i<NumOfEntries;i++)
        {
          if (currentIndex+EntryLen>DataLen)
            break;
          SurveyEntry SSEntry=new SurveyEntry();
          byteIndex=0;
          // Reads six MAC bytes; the loop ends once currentIndex has moved six past its start.
          for (int InstCurrentIndex=currentIndex;InstCurrentIndex+6>currentIndex;)
          {
            SSEntry.MACADDR[byteIndex]=(BufferCopyByte[currentIndex++]&0xFF);
            byteIndex++;
          }
          SSEntry.MACADDR_S=ParseUtil.IntToFormHex(SSEntry.MACADDR,":");
          // Check if this device is 120! then just take the channel (1 Byte)
          // else take the frequency (2 Bytes)!
          String FW=((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
          if(ParseUtil.WRAP_120(FW))
          {
            SSEntry.Channel= BufferCopyByte[currentIndex++]&0xFF;
            SSEntry.Channel_S=Integer.toString(SSEntry.Channel);
          }

          else
          {
            // The frequency is two bytes low first: 0x85 then 0x09 gives 133 + 9 * 256 = 2437.
            SSEntry.Frequency=BufferCopyByte[currentIndex++]&0xFF;       //lower

            SSEntry.Frequency +=(BufferCopyByte[currentIndex++]&0xFF)*256; //higher

            SSEntry.Frequency_S=Integer.toString(SSEntry.Frequency);
          }
          SSEntry.Encr= BufferCopyByte[currentIndex++]&0xFF;
          // Encryption codes are 0 NONE, 1 WEP and 2 WPA; any other code is shown as NONE.
          switch (SSEntry.Encr)
          {
            case 0: SSEntry.Encr_S="NONE";
              break;
            case 1: SSEntry.Encr_S="WEP";
              break;
            case 2: SSEntry.Encr_S="WPA";
              break;
            default: SSEntry.Encr_S="NONE";
              break;
            }
          String SSID_Str=new String();
          int SSIDIndex=0;
          // The SSID runs to the first NUL within 32 bytes, and the field takes 33 bytes either
          // way.
          for (int j=currentIndex;j<currentIndex+32;j++)
          {
            if (BufferCopyByte[j]==0)
            {break;}
            SSIDIndex++;
          }
          String prevSSID=SSID_Str;
          SSID_Str= String.copyValueOf(BufferCopyChar,currentIndex,SSIDIndex);
          currentIndex+=33;
          SSEntry.ESSID= SSID_Str;
          currentIndex++; // superfluous field

          // RSSI is the unsigned byte; the byte after it is skipped by the += 2.
          SSEntry.RSSI=(int) BufferCopyByte[currentIndex]&0xFF;
          currentIndex+=2;
          // Power is stored as 256 minus the byte and Noise as the byte minus 256: bytes 176 and
          // 160 give Power 80 and Noise -96.
          SSEntry.Power=256-(BufferCopyByte[currentIndex++]&0xFF);
          SSEntry.Noise=((BufferCopyByte[currentIndex++]&0xFF)-256);



          // Quality is 100 * ln(x) / ln(92), with x the RSSI when non-zero: RSSI 30 gives about 75
          // and RSSI 92 gives 100. With RSSI 0, x is |Noise| - Power, so Noise -96 and Power 80
          // give 16 and about 61. An x of 1 gives 0, and x above 92 gives more than 100.
          if(SSEntry.RSSI!=0)
          {
            SSEntry.QualityPerCent=100*(float)(Math.log((float)SSEntry.RSSI)/Math.log(92.0));
          }else
          {
            SSEntry.QualityPerCent=100*(float)(Math.log((float)(Math.abs(SSEntry.Noise)-(SSEntry.Power)))/Math.log(92.0));
          }
          SL.add(SSEntry);
        }

       // The table update runs once, after all entries are added.
       WlUpdateSurvey(SelIface.WlessAdv.AP_OpMode.SurveyList);
       }catch(ICP_Exception e){throw e;}
       catch(Exception e){WlessLogger.LogAndMail(e);}


    }


    /**
     * Layout after the header, name and count byte: alias 40, MAC 6, quality, RSSI, noise and rate
     * 1 each, idle time 4, type 1 and IP count 1. That is a 56-byte fixed part, then 4 bytes per
     * IP. An index overrun is thrown to the caller as an ICP_Exception, and other errors are logged.
     */
    public void ParseAssocList_102()
    throws ICP_Exception
    {try{

        NetIface            SelIface=null;
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        // Same header skip and 16-byte name field as in ParseSurveyList.
        char[] BufferCopyChar=new char[ICP.BytesRec];
        byte[] BufferCopyByte=new byte[ICP.BytesRec];
        // skip the 10-byte header of the received buffer
        for (int i=0;i<ICP.BytesRec-10;i++)
        {
          BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
          BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }
        int currentIndex=0;
        int IfaceIndex=0;
        String CurrentIfaceName= new String();
        for (int i=currentIndex;i<currentIndex+16;i++)
        {
          if (BufferCopyChar[i]==0) break;
          IfaceIndex++;
        }
        String prevIfaceName=CurrentIfaceName;
        CurrentIfaceName= String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
        currentIndex+=16;
        SelIface= RTF.GetIfByName(localdevID, CurrentIfaceName);
        if (SelIface==null)
          throw(new ICP_Exception(""));

        ArrayList AL=SelIface.WlessAdv.AP_OpMode.AssocList;
        new Integer(0);

        int DataLen=ICP.BytesRec-10;
        if (currentIndex>=DataLen)
          throw(new ICP_Exception(""));
        // The count is one unsigned byte, 0 to 255.
        int NumOfEntries=BufferCopyByte[currentIndex++]&0xFF;
        int byteIndex=0;

        for (int i=0;i<NumOfEntries;i++)
        {
          // A partial entry at the end of the data stops the loop without adding it.
          if (currentIndex+56>DataLen)
            break;
          AssocEntry AEntry=new AssocEntry();
          int AliasIndex = 0;
          String Alias = new String();
          //Alias
          for (int k=currentIndex;k<currentIndex+40;k++)
          {
          // The alias runs to the first NUL within its 40-byte field.
          if (BufferCopyChar[k]==0) break;
          AliasIndex++;
          }
          String prevAlias=Alias;
          Alias=String.copyValueOf(BufferCopyChar,currentIndex,AliasIndex);
          AEntry.Alias = Alias;
          currentIndex += 40;


          byteIndex=0;
          for (int InstCurrentIndex=currentIndex;InstCurrentIndex+6>currentIndex;)
          {
            AEntry.MACADDR[byteIndex]=(BufferCopyByte[currentIndex++]&0xFF);
            byteIndex++;
          }
          AEntry.MACADDR_S=ParseUtil.IntToFormHex(AEntry.MACADDR,":");
          AEntry.Quality=(BufferCopyByte[currentIndex++]&0xFF);
          AEntry.RSSI= (BufferCopyByte[currentIndex++]&0xFF);
          AEntry.Noise= (BufferCopyByte[currentIndex++]&0xFF);
          AEntry.Rate= (BufferCopyByte[currentIndex++]&0xFF);

          // Idle time is four bytes low first: 0x10, 0x27, 0, 0 gives 16 + 39 * 256 = 10000.
          AEntry.IdleTime = (BufferCopyByte[currentIndex++]&0xFF);
          AEntry.IdleTime +=  (long)((BufferCopyByte[currentIndex++]&0xFF)*256);
          AEntry.IdleTime +=  (long)((BufferCopyByte[currentIndex++]&0xFF)*256 *256);
          AEntry.IdleTime +=  (long)((BufferCopyByte[currentIndex++]&0xFF)*256*256*256);

          // Type codes are 1 AP ADAPTER, 2 AP CLIENT, 3 AP REPEATER and 4 WDS NODE; anything else
          // shows as CLIENT.
          int AssocType= BufferCopyByte[currentIndex++]&0xFF;
          switch (AssocType)
          {
            case 1:{ AEntry.ClType="AP ADAPTER";}break;
            case 2:{ AEntry.ClType="AP CLIENT";}break;
            case 3:{ AEntry.ClType="AP REPEATER";}break;
            case 4:{ AEntry.ClType="WDS NODE";}break;
            default: {AEntry.ClType="CLIENT";} break;
          }
          int numberofIPs= BufferCopyByte[currentIndex++]&0xFF;
          // If the declared addresses do not fit in the data, the loop stops before this entry is
          // added.
          if (currentIndex+4*numberofIPs>DataLen)
            break;
          for(int k=0; k<numberofIPs; k++)
          {

            byteIndex=0;
            int IP[]=new int[4];
            for (int InstCurrentInd=currentIndex;InstCurrentInd+4>currentIndex;)
            {
              IP[byteIndex]=(BufferCopyByte[currentIndex++]&0xFF);
              byteIndex++;
            }

            String IP_Str= new String();
            // Each address is four bytes joined with dots in the order received.
            IP_Str = (new StringBuffer()).append(IP[0]).append(".")
            .append(IP[1]).append(".").append(IP[2]).append(".").append(IP[3]).toString();
            AEntry.IPs.add(IP_Str);
          }

          AL.add(AEntry);

        }
       ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
       WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);

       }catch (ArrayIndexOutOfBoundsException e){throw new ICP_Exception("");}
        catch(Exception e)
          {WlessLogger.LogAndMail(e);}

    }



    /**
     * Short association format: per entry type 1, RSSI 1 and MAC 6, 8 bytes in all. Type 4 has no
     * name here and shows as CLIENT. An index overrun is thrown to the caller as an ICP_Exception.
     */
    public void ParseAssocList()
    throws ICP_Exception
    {try{

        NetIface            SelIface=null;
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        char[] BufferCopyChar=new char[ICP.BytesRec];
        byte[] BufferCopyByte=new byte[ICP.BytesRec];
        // skip the 10-byte header of the received buffer
        for (int i=0;i<ICP.BytesRec-10;i++)
        {
          BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
          BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }
        int currentIndex=0;
        int IfaceIndex=0;
        String CurrentIfaceName= new String();
        for (int i=currentIndex;i<currentIndex+16;i++)
        {
          if (BufferCopyChar[i]==0) break;
          IfaceIndex++;
        }
        String prevIfaceName=CurrentIfaceName;
        CurrentIfaceName= String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
        currentIndex+=16;
        SelIface= RTF.GetIfByName(localdevID, CurrentIfaceName);
        if (SelIface==null)
          throw(new ICP_Exception(""));

        ArrayList AL=SelIface.WlessAdv.AP_OpMode.AssocList;
        new Integer(0);

        int DataLen=ICP.BytesRec-10;
        if (currentIndex>=DataLen)
          throw(new ICP_Exception(""));
        int NumOfEntries=BufferCopyByte[currentIndex++]&0xFF;
        int byteIndex=0;

        for (int i=0;i<NumOfEntries;i++)
        {
          if (currentIndex+8>DataLen)
            break;
          AssocEntry AEntry=new AssocEntry();



          int AssocType= BufferCopyByte[currentIndex++]&0xFF;
          switch (AssocType)
          {
            case 1:{ AEntry.ClType="AP ADAPTER";}break;
            case 2:{ AEntry.ClType="AP CLIENT";}break;
            case 3:{ AEntry.ClType="AP REPEATER";}break;
            default: {AEntry.ClType="CLIENT";} break;
          }

          AEntry.RSSI= (BufferCopyByte[currentIndex++]&0xFF);

          byteIndex=0;
          for (int InstCurrentIndex=currentIndex;InstCurrentIndex+6>currentIndex;)
          {
            AEntry.MACADDR[byteIndex]=(BufferCopyByte[currentIndex++]&0xFF);
            byteIndex++;
          }
          AEntry.MACADDR_S=ParseUtil.IntToFormHex(AEntry.MACADDR,":");

          AL.add(AEntry);

        }
       ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
       WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);

       }catch (ArrayIndexOutOfBoundsException e){throw new ICP_Exception("");}
        catch(ICP_Exception e){throw e;}
        catch(Exception e)
          {WlessLogger.LogAndMail(e);}

    }


    /**
     * Shows the WPA sub panel for the op mode and key management. First the op mode picks
     * jPanelWPA_AP for Access Point, Repeater and WDS, or jPanelWPA_CL for AP Client and Station;
     * then PSK replaces either with jPanelWPA_PSK, while EAP only removes the PSK panel. So AP
     * Client with EAP shows jPanelWPA_CL and any mode with PSK shows jPanelWPA_PSK; AD-HOC skips
     * the first step.
     */
    void jComboBoxKeyMgmtMode_actionPerformed(ActionEvent e)
    {
      int SelIndex=jComboBoxOpMode.getSelectedIndex();

// Clear jPanelWPA and repaint correct panels
      switch (SelIndex)
      {
        case 0 :
        {
          // clears jPanelWPA_CL panel
          jPanelWPA.remove(jPanelWPA_CL);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show RAW_PC_ID instead
          jPanelWPA.add(jPanelWPA_AP, null);
          jPanelWPA_AP.repaint();
          break;
        }
        case 1 : //CLIENT
        {
          // clears jPanelWPA_AP panel
          jPanelWPA.remove(jPanelWPA_AP);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show Server IP and SSID instead
          jPanelWPA.add(jPanelWPA_CL, null);
          jPanelWPA_CL.repaint();
          break;
        }
        case 2 : //CLIENT
        {
          // clears jPanelWPA_AP panel
          jPanelWPA.remove(jPanelWPA_AP);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show Server IP and SSID instead
          jPanelWPA.add(jPanelWPA_CL, null);
          jPanelWPA_CL.repaint();
          break;
        }
        case 3 :
        {
          // clears jPanelWPA_CL panel
          jPanelWPA.remove(jPanelWPA_CL);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show RAW_PC_ID instead
          jPanelWPA.add(jPanelWPA_AP, null);
          jPanelWPA_AP.repaint();
          break;
        }
        case 4 :
        {
          // clears jPanelWPA_CL panel
          jPanelWPA.remove(jPanelWPA_CL);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show RAW_PC_ID instead
          jPanelWPA.add(jPanelWPA_AP, null);
          jPanelWPA_AP.repaint();
          break;
        }
      }
      // A null key-management selection throws in matches, and the catch skips the repaint.
      try{
        if(((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK"))
        {
          // clears jPanelWPA_AP panel
          jPanelWPA.remove(jPanelWPA_AP);
          // clears jPanelWPA_CL panel
          jPanelWPA.remove(jPanelWPA_CL);
          //show PSK instead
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
     * Resends the selected country code with a trailing 0xFF after the device asked for
     * confirmation. The first two bytes are the code high byte first: 840 (0x0348) becomes 0x03,
     * 0x48. Codes 1 and 840 on firmware that is not WRAP_120 add a step byte, 4 bytes in all;
     * every other case sends 3. The first else pairs with the WRAP_120 test and the second with
     * the country-code test.
     */
    public void ConfirmCC()
    {
      byte[] BufferSized=null;
      int CC= CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
      String FW=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
      if((CC==1)||(CC==840))
        if(!ParseUtil.WRAP_120(FW))
        {
      BufferSized=new byte[4];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      int step=0;
      try
      {
        step=Integer.parseInt((String)CC_Step);
      }catch(Exception ex){}
      // A step of 0, from a missing or unparsable CC_Step, or above 20 is sent as 20.
      if((step==0)||(step>20))
        step=20;
      BufferSized[2]=(byte)step;
      BufferSized[3]=(byte)0xFF;
    }
    else
    {
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)0xFF;
    }
      else
      {
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)0xFF;
      }
      NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      ICP_Header Head=new ICP_Header();

      Head.cmdID=ICP_IDs.SetCountryCode;

      Head.sizeOfPayload[0]=(byte)(BufferSized.length&0xFF);
      Head.sizeOfPayload[1]=(byte)((BufferSized.length&0xFF00)>>>8);
      NetSets.CommProt.updater =new SwingUpdater()
      {
        public void update()
        {
          try{
            ICP.CheckErrorStatus();
            AP_TabbedPane.UpdateStatusBar("Country Code set succesfully",false);
            // Success restarts the load chain so the widgets show the new country's lists.
            GetCountryCodeInfo();
          }catch(ICP_Exception ex){AP_TabbedPane.UpdateStatusBar("Country Code set failed",false);}
      }
      };
      if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        return;
      AP_TabbedPane.UpdateStatusBar("Setting Country Code",true);
    }



    /**
     * Sends SetCountryCode for the selected country. Code 1 on non-WRAP_120 firmware asks for a
     * step of 5, 10 or 20 and stops on cancel; code 840 on firmware matching "2.2.2" sends step 20
     * without asking; code 840 where WRAP_222 is false asks and uses 20 on cancel. Any other case
     * sends just the two code bytes, high byte first. A chosen step is kept in CC_Step.
     */
    void jButtonSubmitCC_actionPerformed(ActionEvent e)
    {
      NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      int CC= CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
      byte[] BufferSized;
      String FW=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;

      if((CC==1&&(!ParseUtil.WRAP_120(FW))))
      {
      // showInputDialog with an options array returns the chosen String, or null on cancel.
      CC_Step=JOptionPane.showInputDialog(LocalParent, "Frequency Step", "Select a Frequency Step", JOptionPane.QUESTION_MESSAGE, null, new String []
          {"5","10","20"}, "");
      if(CC_Step==null)
        return;
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)Integer.parseInt((String)CC_Step);
      }
      else if((CC==840)&&(FW.matches("2.2.2")))
      {
        BufferSized=new byte[3];
        BufferSized[1]= (byte) (CC& 0xFF);
        BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
        BufferSized[2]=(byte)20;
      }
       else if((CC==840)&&(!ParseUtil.WRAP_222(FW)))
      {
      CC_Step=JOptionPane.showInputDialog(LocalParent, "Frequency Step", "Select a Frequency Step", JOptionPane.QUESTION_MESSAGE, null, new String []
          {"5","10","20"}, "");
      if(CC_Step==null)
        CC_Step="20";
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)Integer.parseInt((String)CC_Step);
      }
      else if((CC==1)&&(!ParseUtil.WRAP_120(FW)))
      {
      CC_Step="20";
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)Integer.parseInt((String)CC_Step);
      }

      else
      {
        BufferSized=new byte[2];
        BufferSized[1]= (byte) (CC& 0xFF);
        BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      }
      ICP_Header Head=new ICP_Header();
      Head.cmdID=ICP_IDs.SetCountryCode;
      Head.sizeOfPayload[0]=(byte)(BufferSized.length&0xFF);
      Head.sizeOfPayload[1]=(byte)((BufferSized.length&0xFF00)>>>8);
      NetSets.CommProt.updater =new SwingUpdater()
      {
        public void update()
        {
          try{
            ICP.CheckErrorStatus();
            AP_TabbedPane.UpdateStatusBar("Country Code set succesfully",false);
            GetCountryCodeInfo();
          }catch(ICP_Exception ex){
            // An error text ending in '?' is treated as a question: Yes (result 0) calls
            // ConfirmCC, which resends the code with the confirming 0xFF byte; any other error is
            // shown and reported on the status bar.
            if(ex.getError().endsWith("?"))
            {
              int result=OptionDialog.yesno(ex.getError());
              if(result==0)
                ConfirmCC();
            }
            else
            {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed",false);
            OptionDialog.ok(ex.getError());
            }
          }
          }
      };
      if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        return;
      AP_TabbedPane.UpdateStatusBar("Setting Country Code",true);
    }
    /**
     * Rebuilds the channel combo with the new toggle state passed to transformChannelCombo,
     * keeping the current physical type.
     */
    void jToggleButtonFreq_actionPerformed(ActionEvent e)
    {
      if (IkarusStaticConf.AIREZ)
        WlessFuncs.transformChannelCombo(getInsPairIndex((String) jComboBoxPhysical.getSelectedItem()),
               jComboBoxChannel,jComboBoxPhysical,(String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
      else
        WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),
               jComboBoxChannel,jComboBoxPhysical,(String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
    }


    /**
     * Rejects BOTH while AP Client (1) or Station (2) is selected: a message is shown and TKIP is
     * selected, which runs this handler again without a message.
     */
    void jComboBoxPairwiseChiper_actionPerformed(ActionEvent e)
    {
      try{
        if(((String)jComboBoxPairwiseChiper.getSelectedItem()).matches("BOTH"))
        {
          int SelIndex=jComboBoxOpMode.getSelectedIndex();
          if((SelIndex==1)||(SelIndex==2))
          {
            OptionDialog.ok("BOTH is not allowed in CLIENT modes");
            jComboBoxPairwiseChiper.setSelectedItem("TKIP");
          }

        }

      }catch(Exception ex){}

    }


    /**
     * Opens a certificate transfer by sending a header-only FILE_TRANSFER command that carries the
     * total size; its reply callback sends the first fragment. CertBuffer, CertType and
     * CertBufferFrag must be set first, as both upload handlers do.
     */
    public void CheckFileSize() {
        NetSettings NetSets = new NetSettings();
        NetSets = (NetSettings) ( (NetDevice)
                                  BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        if (CertType == 1) {
            Head.cmdID = ICP_IDs.ClientCert;
        }
        else {
            Head.cmdID = ICP_IDs.ServerCert;
        }
        int TotalLength = CertBuffer.length;
        Head.Type = ( (byte) ICP_Header.FILE_TRANSFER);
        // The total size goes low byte first in four bytes: 45000 (0xAFC8) becomes 0xC8, 0xAF, 0,
        // 0.
        Head.FileSize[0] = ( (byte) ( (TotalLength & 0x000000FF)));
        Head.FileSize[1] = ( (byte) ( (TotalLength & 0x0000FF00) >>> 8));
        Head.FileSize[2] = ( (byte) ( (TotalLength & 0x00FF0000) >>> 16));
        Head.FileSize[3] = ( (byte) ( (TotalLength & 0xFF000000) >>> 24));
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try
                {
                    ICP.CheckErrorStatus();
                    NetSettings NetSets = new NetSettings();
                    NetSets = (NetSettings) ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                    SendFileSegment(NetSets);
                }

                catch (ICP_Exception ex) {
                    FWProg.jButtonCancel.setText("OK");
                    FWProg.setTitle("Certificate transfer failed");
                    AP_TabbedPane.UpdateStatusBar(
                        "Certificate transfer failed", false);
                    FWProg.jProgressBar1.setValue(100);
                    OptionDialog.ok(ex.getError());
                }
            }
        };
        if ( (NetSets.CommProt.CommitCommand(null, Head)) == null) {
            return;
        }
    }


    /**
     * Sends fragment number CertBufferFrag and counts it; each reply callback sends the next
     * fragment until all NumOfFrags are done, so the transfer is a chain of one command per
     * fragment.
     */
    public void SendFileSegment(NetSettings NetSets) {
        int TotalLength = CertBuffer.length;
        byte[] TxBuffer = null;
        // The fragment whose index equals total / FRAGMENT_SIZE is the remainder: for 45000 bytes,
        // fragment 2 is 45000 % 20000 = 5000 bytes.
        if (CertBufferFrag == TotalLength / FRAGMENT_SIZE) {
            TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
        }
        else {
            TxBuffer = new byte[FRAGMENT_SIZE];
        }
        if (TxBuffer != null) {
            for (int i = 0; i < TxBuffer.length; i++) {
                TxBuffer[i] = CertBuffer[CertBufferFrag * FRAGMENT_SIZE + i];
            }
            CertBufferFrag++;

            ICP_Header Head = new ICP_Header();
            if (CertType == 1) {
                Head.cmdID = ICP_IDs.ClientCert;
            }
            else {
                Head.cmdID = ICP_IDs.ServerCert;
            }
            // Only the first fragment is typed FILE_TRANSFER; every later one is
            // FILE_TRANSFER_CONT.
            if (CertBufferFrag == 1) {
                Head.Type = ( (byte) ICP_Header.FILE_TRANSFER);
            }
            else {
                Head.Type = ( (byte) ICP_Header.FILE_TRANSFER_CONT);
            }
            Head.FileSize[0] = ( (byte) ( (TotalLength & 0x000000FF)));
            Head.FileSize[1] = ( (byte) ( (TotalLength & 0x0000FF00) >>> 8));
            Head.FileSize[2] = ( (byte) ( (TotalLength & 0x00FF0000) >>> 16));
            Head.FileSize[3] = ( (byte) ( (TotalLength & 0xFF000000) >>> 24));
            Head.sizeOfPayload[0] = ( (byte) ( (TxBuffer.length & 0x00FF)));
            Head.sizeOfPayload[1] = ( (byte) ( (TxBuffer.length & 0xFF00) >>> 8));
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        NetSettings NetSets = (NetSettings) ( (NetDevice)
                             BelveVia_MainFrame.DevVector
                             .get(AP_TabbedPane.localdevID)).netSettings;

                        ICP.CheckErrorStatus();
                        int NumOfFrags = 0;
                        // The fragment count rounds up: 45000 bytes give 2 + 1 = 3.
                        if ( (CertBuffer.length % FRAGMENT_SIZE) > 0) {
                            NumOfFrags++;
                        }
                        NumOfFrags += CertBuffer.length / FRAGMENT_SIZE;
                        if (CertBufferFrag < NumOfFrags) {
                            try {
                                ICP.CheckErrorStatus();

                            // When ICP is no longer active, no further fragment is sent and the
                            // dialog reports failure.
                            if (ICP.isActive()) {
                                SendFileSegment(NetSets);
                                AP_TabbedPane.UpdateStatusBar(
                                    "Transfering Certificate file", false);
                                // Progress is fragments sent over the total: after 1 of 3 the bar
                                // shows 33.
                                FWProg.jProgressBar1.setValue( (int)
                                    (( (float) CertBufferFrag) / NumOfFrags *
                                     100f));
                                // Remaining time is remaining fragments * 60000 / ICP.CurrentRate,
                                // labelled secs: 2 fragments at a rate of 4000 show 30.
                                int RemainingTime = (int) (( (NumOfFrags -
                                    CertBufferFrag) * 60 * 1000) /
                                    ICP.CurrentRate);
                                String remSecs = new String();
                                remSecs = Integer.toString(RemainingTime);
                                remSecs += " secs";
                                FWProg.jLabelSecs.setText(remSecs);
                            }
                            else {

                                FWProg.jButtonCancel.setText("OK");
                                FWProg.setTitle(
                                    "Certificate file transfer failed");
                                AP_TabbedPane.UpdateStatusBar(
                                    "Certificate transfer failed", false);
                                FWProg.jProgressBar1.setValue(100);
                            }
                            }
                            catch (ICP_Exception ex) {
                                FWProg.cancel();
                                OptionDialog.ok(ex.getError());
                                AP_TabbedPane.UpdateStatusBar(
                                    "Certificate transfer failed", false);
                                FWProg.jProgressBar1.setValue(0);
                            }
                        }
                        else { //file transferred succesfully
                            FWProg.setTitle(
                                "Certificate transfer completed succesfully");
                            FWProg.jButtonCancel.setText("OK");
                            FWProg.jProgressBar1.setValue(0);
                            AP_TabbedPane.UpdateStatusBar(
                                "Certificate transfer completed", false);
                        }
                    }

                    catch (Exception ex) {
                        FWProg.cancel();
                        FWProg.jProgressBar1.setValue(0);
                        AP_TabbedPane.UpdateStatusBar(
                            "Certificate file transfer failed", false);
                    }
                }
            };

            if ( (NetSets.CommProt.CommitCommand(TxBuffer, Head)) == null) {
                return;
            }
        }
    }





    /**
     * Reads the chosen certificate file into CertBuffer, remembers its folder, marks it as a
     * server certificate and starts the transfer, then shows the modal progress dialog.
     */
    void jButtonUploadServerCert_actionPerformed(ActionEvent e) {
        try {
            final JFileChooser fc = new JFileChooser();

                fc.setFileFilter(new CertFilter());
                fc.setAcceptAllFileFilterUsed(false);
                fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
                int returnVal = fc.showDialog(this, "Select");
                if (returnVal != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                final File file = fc.getSelectedFile();
                FileInputStream fis = null;
                int readSize;
                fis = new FileInputStream(file.getPath());
                DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
                long fileSize = fis.getChannel().size();
                CertBuffer = new byte[ (int) fileSize];
                readSize = fis.read(CertBuffer);
                fis.close();
                // A short read returns silently, with no transfer started.
                if (readSize != (int) fileSize) {
                    return;
                }
                CertBufferFrag = 0;

                NetSettings NetSets = (NetSettings) ( (NetDevice)
                        BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                CertType = 2;
                CheckFileSize();
                FWProg.setTitle("Transferring Server Certificate file");
                Dimension dlgSize = FWProg.getPreferredSize();
                Dimension frmSize = LocalParent.getSize();
                Point loc = LocalParent.getLocation();
                FWProg.setLocation( (frmSize.width - dlgSize.width) / 2 +
                                    loc.x,
                                    (frmSize.height - dlgSize.height) / 2 +
                                    loc.y);
                FWProg.jButtonCancel.setText("Cancel");
                FWProg.setModal(true);
                FWProg.pack();
                FWProg.show();



        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }



    /**
     * Same steps as the server upload, with CertType 1 for a client certificate.
     */
    void jButtonUploadClientCert_actionPerformed(ActionEvent e) {
        try {
            final JFileChooser fc = new JFileChooser();

                fc.setFileFilter(new CertFilter());
                fc.setAcceptAllFileFilterUsed(false);
                fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
                int returnVal = fc.showDialog(this, "Select");
                if (returnVal != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                final File file = fc.getSelectedFile();
                DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
                FileInputStream fis = null;
                int readSize;
                fis = new FileInputStream(file.getPath());
                long fileSize = fis.getChannel().size();
                CertBuffer = new byte[ (int) fileSize];
                readSize = fis.read(CertBuffer);
                fis.close();
                if (readSize != (int) fileSize) {
                    return;
                }
                CertBufferFrag = 0;

                NetSettings NetSets = (NetSettings) ( (NetDevice)
                        BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                CertType = 1;
                CheckFileSize();
                FWProg.setTitle("Transferring Client Certificate file");
                Dimension dlgSize = FWProg.getPreferredSize();
                Dimension frmSize = LocalParent.getSize();
                Point loc = LocalParent.getLocation();
                FWProg.setLocation( (frmSize.width - dlgSize.width) / 2 +
                                    loc.x,
                                    (frmSize.height - dlgSize.height) / 2 +
                                    loc.y);
                FWProg.jButtonCancel.setText("Cancel");
                FWProg.setModal(true);
                FWProg.pack();
                FWProg.show();



        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }




    /**
     * Requests the interface list with GetIfaces; the reply is parsed by NetFuncs, the interface
     * combo is rebuilt and GetAdvWless is sent next.
     */
    public void GetIfaces() {
        NetSettings NetSets = (NetSettings) ( (NetDevice)
                                              BelveVia_MainFrame.DevVector.
                                              get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    NetFuncs NF = new NetFuncs();
                    NF.ParseIfaceFrame();
                    UpdateWlessCombo();
                    GetAdvWless();
                }
                catch (ICP_Exception ex) {
                   AP_TabbedPane.UpdateStatusBar("Network Interface retrieval failed",false);
                }
            }
        };

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetIfaces;
        if ( (NetSets.CommProt.CommitCommand(null, Head)) == null) {
            return;
        }
    }


    /**
     * Asks the device for the best channel on the selected interface. The returned value is
     * offered to the user; on Yes the matching channel is selected and Submit is clicked, which
     * sends the whole configuration.
     */
    void jButtonBestChannel_actionPerformed(ActionEvent e) {
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetSettings NetSets = new NetSettings();
        NetSets = (NetSettings) ( (NetDevice)
                                  BelveVia_MainFrame.DevVector.get(
            localdevID)).netSettings;
        NetIface SelIface = null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
        if (SelIface == null) {
            return;
        }

        char[] Iface = SelectedIfaceName.toCharArray();
        byte[] AlignData = new byte[16];
        for (int i = 0; i < Iface.length; i++) {
            AlignData[i] = (byte) Iface[i];
        }

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.BestChannel;
        Head.sizeOfPayload[0] = ( (byte) ( (AlignData.length & 0x00FF)));
        Head.sizeOfPayload[1] = ( (byte) ( (AlignData.length & 0xFF00) >>> 8));
        BestChannel = true;
        // The callback returns at once when BestChannel is already cleared, so a second call for
        // the same request does nothing.
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                if (BestChannel == false) {
                    return;
                }
                BestChannel = false;
                int ret = 1;
                try {
                    ICP.CheckErrorStatus();
                    String FW = ( (NetDevice)
                                 BelveVia_MainFrame.DevVector.get(localdevID)).
                        netSettings.FW_Version;

                    // The value starts after the 10-byte header: one byte for WRAP_120 firmware,
                    // otherwise two bytes low first, so 0x85, 0x09 gives 2437.
                    int freq = ( (int) (ICP.RxBuffer[10] & 0xff));
                    if (ParseUtil.WRAP_120(FW) == false)
                        freq += ( ( (int) ICP.RxBuffer[11]) & 0xff) * 256;
                    AP_TabbedPane.UpdateStatusBar(
                        "Best Channel Retrieval completed succesfully", false);
                    ret = OptionDialog.yesno(
                        "Best Channel Retrieved is " + freq +
                        ". Do you want to set it?");
                    // The first byte of the receive buffer is zeroed after the question is
                    // answered.
                    ICP.RxBuffer[0] = 0;
                    Integer I = new Integer(0);
                    // GetFreqLilsts picks the lists by the interface's stored Physical_int, not by
                    // the radio combo.
                    ArrayList[] AL = GetFreqLilsts();
                    ArrayList ChannelList = AL[0];
                    ArrayList FreqList = AL[1];
                    if (ret == JOptionPane.YES_OPTION) {
                        int Index = 0;
                        // WRAP_120 firmware is looked up by channel and other firmware by
                        // frequency; a missing value gives -1, which clears the channel selection
                        // before the submit.
                        if (ParseUtil.WRAP_120(FW))
                            Index = ChannelList.indexOf(Integer.toString(freq));
                        else
                            Index = FreqList.indexOf(Integer.toString(freq));
                        jComboBoxChannel.setSelectedIndex(Index);
                        jButtonSubmitWless.doClick(1);
                    }
                }
                catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar(
                        "Best Channel Retrieval failed", false);
                    OptionDialog.ok(ex.getError());
                }
            }
        };

        if ( (NetSets.CommProt.CommitCommand(AlignData, Head)) == null) {
            return;
        }

        AP_TabbedPane.UpdateStatusBar("Calculating Best Channel", false);
    }



    /**
     * Returns {channels, frequencies} for the selected interface's stored physical type, chosen as
     * in UpdateAdvWless; type 0 returns two nulls and disables the channel combo.
     */
    public ArrayList[] GetFreqLilsts() {
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface ParsedIface = RTF.GetIfByName(localdevID,
                                               ( (String) jComboBoxSelIface.
                                                getSelectedItem()));
        ArrayList ChannelList = null;
        ArrayList FreqList = null;
        AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;
        switch (RadioSetts.Physical_int) {
            case 0:
                jComboBoxChannel.setEnabled(false);
                break;
            case 1: //802.11a
                ChannelList = ( (NetDevice)
                               BelveVia_MainFrame.DevVector.get(localdevID)).
                              WlessCC.A_Channel;
                FreqList = ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(localdevID)).
                           WlessCC.A_Freq;
                break;
            case 2: //802.11b
            case 3: //802.11g
                if (ParsedIface.IfaceName.startsWith("wlan")) {
                    ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
                    FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                }
                else {
                    ChannelList = ( (NetDevice)
                                   BelveVia_MainFrame.DevVector.get(
                        localdevID)).
                                  WlessCC.BG_Channel;
                    FreqList = ( (NetDevice)
                                BelveVia_MainFrame.DevVector.get(localdevID)).
                               WlessCC.BG_Freq;
                }
                break;
            case 4: //802.11a Turbo
                ChannelList = ( (NetDevice)
                               BelveVia_MainFrame.DevVector.get(localdevID)).
                              WlessCC.TurboA_Channel;
                FreqList = ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(localdevID)).
                           WlessCC.TurboA_Freq;
                break;
            case 5: //802.11g Turbo
                ChannelList = ( (NetDevice)
                               BelveVia_MainFrame.DevVector.get(localdevID)).
                              WlessCC.TurboG_Channel;
                FreqList = ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(localdevID)).
                           WlessCC.TurboG_Freq;
                break;
            case 6: //802.11 900Mhz
                ChannelList = ( (NetDevice)
                               BelveVia_MainFrame.DevVector.get(localdevID)).
                              WlessCC.B900_Channel;
                FreqList = ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(localdevID)).
                           WlessCC.B900_Freq;
                break;
            default:
                break;
        }
        ArrayList[] AL = new ArrayList[2];
        AL[0] = ChannelList;
        AL[1] = FreqList;
        return AL;
    }


    /**
     * Collects one command per table row whose column 9 is not "Not Set" and sends them all.
     * stopCellEditing first commits a cell still being edited; with no editor the exception is
     * ignored. Column 0 is the alias, 1 the MAC and 9 the command: Remove 1, Deassociate 2, Deny
     * association 3, Set Alias 4.
     */
    void jButtonSetAlias_actionPerformed(ActionEvent e) {
        try {
            ASD.AssocListTable.getCellEditor().stopCellEditing();
        }
        catch (Exception ex) {} ;
        ArrayList AL = new ArrayList();
        for (int j = 0; j < ASD.AssocListTable.getRowCount(); j++) {
            if ( ( (String) ASD.SSM.getValueAt(j, 9)).matches("Not Set") ==
                false) {
                AssocCommand AC = new AssocCommand();
                ParseUtil.FormHexToMatrInt( (String) ASD.SSM.getValueAt(j, 1),
                                           AC.MAC, 6);
                AC.Alias = (String) ASD.SSM.getValueAt(j, 0);
                String Command = (String) ASD.SSM.getValueAt(j, 9);
                if (Command.matches("Remove")) {
                    AC.type = 1;
                }
                else if (Command.matches("Deassociate")) {
                    AC.type = 2;
                }
                else if (Command.matches("Deny association")) {
                    AC.type = 3;
                }
                else if (Command.matches("Set Alias")) {
                    AC.type = 4;
                }
                AL.add(AC);
            }
            ;
        }
        SetAssocCommands(AL);

    }


    /**
     * Builds and sends SetAssocList; on success the association list is refreshed by clicking the
     * dialog's Refresh.
     */
    public void SetAssocCommands(ArrayList AL) {
        NetSettings NetSets = null;
        NetSets = (NetSettings) ( (NetDevice)
                                  BelveVia_MainFrame.DevVector.get(
            AP_TabbedPane.localdevID)).netSettings;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        // 12000 chars fit (12000 - 17) / 47 = 254 commands.
        char[] Buffer = new char[12000];
        int BuffSize = BuildAssocCommands(Buffer, AL);

        byte[] BufferSized = new byte[BuffSize];
        for (int k = 0; k < BuffSize; k++) {
            BufferSized[k] = (byte) Buffer[k];
        }

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetAssocList;
        Head.sizeOfPayload[0] = ( (byte) ( (BuffSize & 0x000000FF)));
        Head.sizeOfPayload[1] = ( (byte) ( (BuffSize & 0x0000FF00) >>> 8));
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    ASD.jButtonRefresh.doClick(1);
                    AP_TabbedPane.UpdateStatusBar(
                        "Association List set succesfully",false);
                }
                catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                   AP_TabbedPane.UpdateStatusBar("Association List set failed",false);
                }
            }
        };
        if ( (NetSets.CommProt.CommitCommand(BufferSized, Head)) == null) {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Setting Association list",true);
    }


    /**
     * Layout: interface name in bytes 0 to 15, command count at 16, then per command the type, six
     * MAC bytes and a 40-byte alias field. Three commands give 3 * 47 + 17 = 158 bytes. Unwritten
     * positions keep their initial zero, so names and aliases end in NUL padding; each alias must
     * fit its 40 bytes and the name its 16.
     */
    public int BuildAssocCommands(char[] Buffer, ArrayList AL) {
        int totalSize = AL.size() * (1 + 6 + 40) + 1 + 16;
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        System.arraycopy(SelectedIfaceName.toCharArray(), 0, Buffer, 0,
                         SelectedIfaceName.toCharArray().length);
        Buffer[16] = (char) AL.size();
        int CurrentIndex = 17;
        for (int i = 0; i < AL.size(); i++) {
            AssocCommand AC = (AssocCommand) AL.get(i);
            Buffer[CurrentIndex++] = (char) AC.type;
            for (int j = 0; j < 6; j++) {
                Buffer[CurrentIndex++] = (char) AC.MAC[j];
            }
            System.arraycopy(AC.Alias.toCharArray(), 0, Buffer, CurrentIndex,
                             AC.Alias.toCharArray().length);
            CurrentIndex += 40;
        }
        return totalSize;
    }
  
  

  /**
   * Sends country code 1 as two bytes; if the error text ends in '?' and the user answers Yes, it
   * resends the code as three bytes.
   */
  void jButtonTest1_actionPerformed(ActionEvent e) {
    NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    byte[] BufferSized=new byte[2];
    int CC=1;
    // country code, high byte first
    BufferSized[1]=(byte) (CC & 0x00ff);
    BufferSized[0]=(byte) ((int) (CC & 0xff00)>>>8);
    
    ICP_Header Head=new ICP_Header();
    Head.cmdID=ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0]= (byte) (BufferSized.length & 0x000000ff);
    Head.sizeOfPayload[1]= (byte) (((int)(BufferSized.length & 0x0000ff00))>>>8);
    NetSets.CommProt.updater = new SwingUpdater() {
      @Override
	public void update() {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
         }
        catch (ICP_Exception ex) {
           if (ex.getError().endsWith("?"))
           { int result=OptionDialog.yesno(ex.getError());
             if (result==0) // yes
           {           NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    byte[] BufferSized=new byte[3];
    int CC=1;
    BufferSized[1]=(byte) (CC & 0x00ff);
    BufferSized[0]=(byte) ((int) (CC & 0xff00)>>>8);
    // trailing 0xff confirms the request
    BufferSized[2]=(byte) 0xff;
    
    ICP_Header Head=new ICP_Header();
    Head.cmdID=ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0]= (byte) (BufferSized.length & 0x000000ff);
    Head.sizeOfPayload[1]= (byte) (((int)(BufferSized.length & 0x0000ff00))>>>8);
             if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) {
              return;
             }
           }
           }
           
           else
           { AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
          OptionDialog.ok(ex.getError()); 
           }
        }

      }
    };
    if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }
  /**
   * Same steps as jButtonTest1_actionPerformed with country code 2.
   */
  void jButtonTest2_actionPerformed(ActionEvent e) {
    NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    byte[] BufferSized=new byte[2];
    int CC=2;
    BufferSized[1]=(byte) (CC & 0x00ff);
    BufferSized[0]=(byte) ((int) (CC & 0xff00)>>>8);
    
    ICP_Header Head=new ICP_Header();
    Head.cmdID=ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0]= (byte) (BufferSized.length & 0x000000ff);
    Head.sizeOfPayload[1]= (byte) (((int)(BufferSized.length & 0x0000ff00))>>>8);
    NetSets.CommProt.updater = new SwingUpdater() {
      @Override
	public void update() {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
         }
        catch (ICP_Exception ex) {
           if (ex.getError().endsWith("?"))
           { int result=OptionDialog.yesno(ex.getError());
             if (result==0) // yes
           {           NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    byte[] BufferSized=new byte[3];
    int CC=2;
    BufferSized[1]=(byte) (CC & 0x00ff);
    BufferSized[0]=(byte) ((int) (CC & 0xff00)>>>8);
    BufferSized[2]=(byte) 0xff;
    
    ICP_Header Head=new ICP_Header();
    Head.cmdID=ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0]= (byte) (BufferSized.length & 0x000000ff);
    Head.sizeOfPayload[1]= (byte) (((int)(BufferSized.length & 0x0000ff00))>>>8);
             if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) {
              return;
             }
           }
           }
           
           else
           { AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
          OptionDialog.ok(ex.getError()); 
           }
        }

      }
    };
    if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }
  
  
  /**
   * Appends the entered MAC to the interface's ACL, as six ints and as text, and redraws the list.
   * No duplicate check is made, so one MAC can be listed twice.
   */
  void jButtonAddACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    NetIface SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    String newACL= (String) jTextFieldACLMAC1.getText();
    int[] newACL_int=new int[6];
    ParseUtil.FormHexToMatrInt(newACL, newACL_int, 6);

        AP_WlessAdv AdvSets=SelIface.WlessAdv;
        OpMode opModeSetts=AdvSets.AP_OpMode;
              // MAC_Int and MAC_String grow together, so one index refers to the same entry in
              // both.
              opModeSetts.ACL_AP.MAC_Int.add(newACL_int);
              opModeSetts.ACL_AP.MAC_String.add(newACL);
              jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
  }

  /**
   * Removes the selected entry from both parallel lists; with no selection nothing happens.
   */
  void jButtonRemoveACL_actionPerformed(ActionEvent e) {
    
    int selIndex=jListACL.getSelectedIndex();
    if (selIndex<0)
      return;
    
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    NetIface SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    AP_WlessAdv AdvSets=SelIface.WlessAdv;
    OpMode opModeSetts=AdvSets.AP_OpMode;
    opModeSetts.ACL_AP.MAC_Int.remove(selIndex);
    opModeSetts.ACL_AP.MAC_String.remove(selIndex);
    
    jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    
  }
  /**
   * Writes the interface's ACL MAC strings to a chosen file, appending .ACLF when the name lacks
   * it (list becomes list.ACLF), and remembers the folder.
   */
  void jButtonExtractACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    NetIface SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    AP_WlessAdv AdvSets=SelIface.WlessAdv;
    OpMode opModeSetts=AdvSets.AP_OpMode;
    JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();
      String FilePath=new String();
      FilePath=file.getAbsolutePath();
      if (file.getName().endsWith(".ACLF")==false)
    FilePath=FilePath+".ACLF";
ACL.ExtractToFile(FilePath, opModeSetts.ACL_AP.MAC_String);
    }
  }
  
  /**
   * Adds the MACs from a chosen file to both ACL lists of the interface and redraws the list.
   */
  void jButtonAppendACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    NetIface SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    
    AP_WlessAdv AdvSets=SelIface.WlessAdv;
    OpMode opModeSetts=AdvSets.AP_OpMode;
  JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      DIR_PATHS.ACL_PATH	 = fc.getCurrentDirectory().getPath();
      ACL.LoadFromFile(file.getAbsolutePath(), opModeSetts.ACL_AP.MAC_String, opModeSetts.ACL_AP.MAC_Int);
    jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    
    }
  }
  
  /**
   * Writes the Access Point inactivity switch into the interface at once; the WDS box handler
   * below writes the same InactEnable flag.
   */
  void jCheckBoxInact_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface=null;
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface==null)
      return;
    if (jCheckBoxInact.isSelected())
    {
    SelIface.WlessAdv.AP_OpMode.InactEnable=true;  
    }
    else
      SelIface.WlessAdv.AP_OpMode.InactEnable=false;
  }
  
  void jCheckBoxInactWDS_actionPerformed(ActionEvent e) {
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface=null;
    RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
    SelIface=RTF.GetIfByName(localdevID, SelectedIfaceName);
        if (SelIface==null)
      return;
    if (jCheckBoxInactWDS.isSelected())
      SelIface.WlessAdv.AP_OpMode.InactEnable=true;
    else
      SelIface.WlessAdv.AP_OpMode.InactEnable=false;
  }
  /**
   * Opens the WMM dialog centred on the parent, filled from the selected interface's radio
   * settings.
   */
  void jButtonWMMAdv_actionPerformed(ActionEvent e) {
    try
    {
    Dimension dlgSize = WMM.getPreferredSize();
    Dimension frmSize = LocalParent.getSize();
    Point loc = LocalParent.getLocation();
    WMM.setLocation(((frmSize.width - dlgSize.width) / 2) + loc.x, ((frmSize.height - dlgSize.height) / 2) + loc.y);
    WMM.setModal(true);
    WMM.pack();
    RoutingSNMPFuncs RSF=new RoutingSNMPFuncs();
    String SelectedIfaceName=(String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface=RSF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
    WMM.setFields(SelIface.WlessAdv.AP_radio);
    WMM.show();  
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }
  
  /**
   * Fills mainBox with plain power levels by vendor: 1 to 30 for vendor 8, 1 to 20 for vendor 21,
   * otherwise 5 to 30 in steps of 5. Only the last case also adds 10 to 24 to secondBox, on top of
   * what it already holds.
   */
  public void configureTxPower(JComboBox mainBox,JComboBox secondBox)
  {
    mainBox.removeAllItems();
    if (IkarusStaticConf.VENDOR==8)
    {
    for (int i=1;i<=30;i++)
    {
      mainBox.addItem(Integer.toString(i));
    }
    }
    else if (IkarusStaticConf.VENDOR==21)
    {
    for (int i=1;i<=20;i++)
    {
      mainBox.addItem(Integer.toString(i));
    }
    }
    else
    {
      for (int i=5;i<=30;i+=5)
      {
        mainBox.addItem(Integer.toString(i));
      }
      for (int i=10;i<=24;i++)
      {
        secondBox.addItem(Integer.toString(i));
      }
    }
  }
  
  void jCheckBoxOverride_actionPerformed(ActionEvent e) {
    if (IkarusStaticConf.VENDOR==4)
      return;
    if (IkarusStaticConf.VENDOR==3)
      return;
    if (IkarusStaticConf.VENDOR==8)
      return;
    if (IkarusStaticConf.VENDOR==21)
      return;
    if (this.jCheckBoxOverride.isSelected())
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
  
  void jButtonSiteSurveyADHOC_actionPerformed(ActionEvent e) {
    
  }
   /**
    * Item text to Physical_int under AIREZ: 802.11 A 1, 802.11 B 2, 802.11 B-G 3; any other text
    * gives 1. The names are regular expressions, so the dot matches any character.
    */
   public int getInsPairIndex(String Phys)
   {
     int ret=1;
     if (Phys.matches("802.11 A"))
       ret=1;
     else
       if (Phys.matches("802.11 B"))
         ret=2;
       else if (Phys.matches("802.11 B-G")) 
         ret=3;
     return ret;
  }
  
   /**
    * Reverse mapping: 1 to 3 give the item text; any other value, including 0, gives 802.11 A.
    */
   public String setInsPairIndex(int Phys)
   {
     String ret="802.11 A";
       if (Phys==1)
         ret= "802.11 A";
       else if (Phys==2)
         ret="802.11 B";
       else if (Phys==3)
         ret="802.11 B-G";
     return ret;
   }
  
  /**
   * Sends CardReset with the interface name in a 16-byte field; the reply only updates the status
   * bar.
   */
  void jButtonResetCard_actionPerformed(ActionEvent e) {
    try
    {
      String SelectedIfaceName= new String();
      SelectedIfaceName = (String) this.jComboBoxSelIface.getSelectedItem();
      NetSettings NetSets = new NetSettings();
      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

      NetIface SelIface = null;
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      System.err.println("SelIface is " + SelectedIfaceName);
      if (SelIface == null) {
        System.err.println("SelIface is null");
        return;
      }
      NetSets.CommProt.updater = new SwingUpdater() {
        @Override
		public void update() {
          try {
            ICP.CheckErrorStatus();
            AP_TabbedPane.UpdateStatusBar("Card Reset succeded", false);
          }
          catch (ICP_Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Card Reset failed", false);
          }
        }
      };
      // interface name as a fixed 16-byte field
      char[] Iface = SelectedIfaceName.toCharArray();
      byte[] IfaceByte = new byte[16];
      for (int i = 0; i < Iface.length; i++) {
        IfaceByte[i] = (byte) Iface[i];
      }
      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.CardReset;
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x000000ff);
      Head.sizeOfPayload[1] = (byte) (( (IfaceByte.length & 0x0000ff00) >>>8)) ;
      if (NetSets.CommProt.CommitCommand(IfaceByte, Head)==null) {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Resetting selected card", true);
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
    
    
  }
  
  
  
  /**
   * MetalProgressBarUI subclass with no behaviour of its own.
   */
  public class ColoredProgressBarUI extends MetalProgressBarUI {
    public ColoredProgressBarUI() {}
  }
  
  class WlessTabNew_jComboBoxKeyMgmtMode_actionAdapter implements ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jComboBoxKeyMgmtMode_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxKeyMgmtMode_actionPerformed(e);
    }
  }

  
    class WlessTabNew_jButtonBestChannel_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonBestChannel_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonBestChannel_actionPerformed(e);
    }
  }

  class WlessTabNew_jComboBoxPairwiseChiper_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;

    WlessTabNew_jComboBoxPairwiseChiper_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxPairwiseChiper_actionPerformed(e);
    }
  }

  class WlessTabNew_jToggleButtonFreq_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;

    WlessTabNew_jToggleButtonFreq_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jToggleButtonFreq_actionPerformed(e);
    }
  }

  class WlessTabNew_jButtonSubmitCC_actionAdapter implements ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonSubmitCC_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitCC_actionPerformed(e);
    }
  }

  class WlessTabNew_jButtonUploadServerCert_actionAdapter implements ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonUploadServerCert_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonUploadServerCert_actionPerformed(e);
    }
  }

  class WlessTabNew_jButtonUploadClientCert_actionAdapter implements ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonUploadClientCert_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonUploadClientCert_actionPerformed(e);
    }
  }

  class WlessTabNew_jButtonAssocListAP_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;
    WlessTabNew_jButtonAssocListAP_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonAssocListAP_actionPerformed(e);
    }
  }
  class Wl_jButtonRSSIUpdate_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;
    Wl_jButtonRSSIUpdate_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      // flag an event that carries the same timestamp as the previous one
      if (previousMess==e.getWhen())
        doubleEvent=true;
      else
        doubleEvent=false;
      
      previousMess=e.getWhen();
      adaptee.jButtonRSSIUpdate_actionPerformed(e);
    }
  }
  
  
  class WlSiteSurvey_jButtonContRefresh_actionAdapter implements java.awt.event.ActionListener {
    WlessTabNew adaptee;

    WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    /**
     * Acts only when the toggle is on after the click; the surveys after the first are requested
     * by WlUpdateSurvey while the toggle stays selected.
     */
    public void actionPerformed(ActionEvent e) {
      if (adaptee.SSD.jToggleSurveyRefr.isSelected())
      {
        adaptee.SurveyRefresh_actionPerformed(e);
        
      }
    }
  }

  class WlAssocStations_jButtonCommands_actionAdapter implements ActionListener {
    WlessTabNew adaptee;

    WlAssocStations_jButtonCommands_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSetAlias_actionPerformed(e);
    }
  }

  
  class WlAssocStations_jButtonExpand_actionAdapter implements ActionListener {
    WlessTabNew adaptee;

    WlAssocStations_jButtonExpand_actionAdapter(WlessTabNew adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonExpand_actionPerformed(e);
    }
  }

    // LOCAL FUNCTIONS
    //-------- ----------

    // Text document that rejects further input once its content has reached the limit
    class CharLimitedDocument extends PlainDocument {
        /**
         * Maximum number of chars the whole document may hold.
         */
        private int limit;
        private JTextField textField;

        public void setLimit(int limit){
            this.limit = limit;
        }

        public int getLimit(){
            return limit;
        }

        public CharLimitedDocument(int limit) {
            super();
            this.limit = limit;
        }

        public CharLimitedDocument(int limit, JTextField textField) {
            this(limit);
            this.textField = textField;
        }

        public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
                // The insert is accepted only if the text length after it stays within the limit.
                // A refused insert is dropped silently, without an exception.
                if (str == null || getLength() + str.length() <= limit)
                    super.insertString(offs, str, a);
        }
    }

    // SWING COMPONENT EVENTS
    //---------------------- ----------

    // System abort functions
    class jButtonCancelFileTransfer_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        jButtonCancelFileTransfer_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.FWProg.cancel();
        }
    }

    // Wireless commands
    class WlessTabNew_jComboBoxOpMode_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxOpMode_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxOpMode_actionPerformed(e);
        }
    }

    class WlessTabNew_jComboBoxWEPType_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxWEPType_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxWEPType_actionPerformed(e);
        }
    }

    class WlessTabNew_jComboBoxSelIface_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxSelIface_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxSelIface_actionPerformed(e);
        }
    }

    class WlessTabNew_jComboBoxPhysical_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxPhysical_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxPhysical_actionPerformed(e);
        }
    }

    class WlessTabNew_jButtonSubmitRefresh_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jButtonSubmitRefresh_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jButtonSubmitRefresh_actionPerformed(e);
        }
    }

    class WlessTabNew_jButtonSubmitWless_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jButtonSubmitWless_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jButtonSubmitWless_actionPerformed(e);
        }
    }

    class WlessTabNew_jComboBoxAuthMethod_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jComboBoxAuthMethod_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxAuthMethod_actionPerformed(e);
        }
    }

    class WlessTabNew_jButtonSiteSurvey_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlessTabNew_jButtonSiteSurvey_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.jButtonSiteSurvey_actionPerformed(e);
        }
    }

    class WlSiteSurvey_jButtonConnect_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlSiteSurvey_jButtonConnect_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.SurveyConnect_actionPerformed(e);
        }
    }

    class WlSiteSurvey_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.SurveyRefresh_actionPerformed(e);
        }
    }

    class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.SurveyQuit_actionPerformed(e);
        }
    }

    class WlSiteSurvey_jButtonAlign_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlSiteSurvey_jButtonAlign_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.SurveyAlign_actionPerformed(e);
        }
    }

    class WlAssocStations_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
        WlessTabNew adaptee;
        WlAssocStations_jButtonRefresh_actionAdapter(WlessTabNew adaptee) {
            this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
            adaptee.AssocStationsRefresh_actionPerformed(e);
        }
    }
}
