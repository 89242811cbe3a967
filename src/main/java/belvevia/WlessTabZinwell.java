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
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Wireless settings panel. Many fields are static, so one value is shared by every instance of
 * this panel, not held per panel.
 */
public class WlessTabZinwell extends JPanel {

 /**
  * Static, so setting it through one panel changes what every other panel sees.
  */
 public static boolean UpdateCombo = false;
 public boolean BestChannel = false;
 /**
  * Static and starts at -1 until something in the program assigns it.
  */
 static int localdevID = -1;

 NetIface PrevSelIface = null;
 static boolean internalWless = false;

 /**
  * Starts as an empty string rather than null, so string methods called on it before any
  * assignment do not throw.
  */
 public String CurrentWlessIface = new String();
 SiteSurveyDlg SSD;
 SiteSurveyAlign SSDAlign;

 AssocStationsDlg ASD;
 Frame LocalParent;
 /**
  * Static and created when the class loads. A Swing component has only one parent, so adding this
  * button to a second panel instance takes it out of the first.
  */
 public static JButton jButtonRSSIUpdate = new JButton();

 CertProgDlg FWProg;    
 /**
  * Static, like previousMess below, so both are shared by all instances.
  */
 public static boolean doubleEvent = false;
 public static long previousMess = 0;
 
 /**
  * Static buffer state shared across instances. The buffer stays null until assigned, and the
  * counters start at 0.
  */
 static byte CertBuffer[]=null;
 static int CertBufferFrag=0;
 static int CertType=0;
 
 // message fragment size
 int FRAGMENT_SIZE = 20000;
 
 /**
  * Each Rectangle is (x, y, width, height) in pixels. For example, the SSID field has its top-left
  * corner at 118,19 and is 232 wide and 21 high.
  */
 Rectangle SSID_Bounds           = new Rectangle(118,  19, 232, 21);
 Rectangle PrefBSSID_Bounds      = new Rectangle(118,  43, 110, 21);
 Rectangle PanelLink_Bounds      = new Rectangle(149, 119, 122, 68);
 Rectangle ClState_Bounds        = new Rectangle(118,  67, 110, 21);
 /**
  * Starts at the same 118,43 corner as PrefBSSID_Bounds but is 63 wide instead of 110.
  */
 Rectangle InactivityBounds      = new Rectangle(118,  43, 63,  21);
 Rectangle BeaconBounds          = new Rectangle(118,  68, 63,  21);
 /**
  * The survey button sits 30 pixels below the associate button (162 versus 132) and has the same
  * 125x25 size.
  */
 Rectangle SurveyButtBounds      = new Rectangle( 11, 162, 125, 25);
 Rectangle AssocButtBounds      = new Rectangle( 11, 132, 125, 25);
 int alignX = 14;
 
 BorderLayout borderLayout1 = new BorderLayout();
 JPanel jPanel1 = new JPanel();

 
    //
    // Wireless Select Iface
    //
 JPanel jPanelSelections = new JPanel();
 JLabel jLabelWless = new JLabel();
 JPanel jPanelMain = new JPanel();
 BorderLayout borderLayout2 = new BorderLayout();
 JPanel jPanelSelIface = new JPanel();
    
    //
    // WIRELESS PANELS
    //
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    
    
    

    JPanel jPanelOpMode = new JPanel();
    
    JPanel jPanelRadio = new JPanel();
    JPanel jPanelSec = new JPanel();
    
    JLabel jLabelSelWlessIface = new JLabel();
    JComboBox jComboBoxSelIface = new JComboBox();
    
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelWlOpModeTOP = new JPanel();
    JComboBox jComboBoxOpMode = new JComboBox();
    JLabel jLabelSelMode = new JLabel();
    /**
     * These TitledBorder fields have no initializer, so each is null until assigned.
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
    //
    //JPanelWDS
    //
    JLabel jLabelSSID = new JLabel();
    JLabel jLabelInactivity = new JLabel();
    JLabel jLabelBeacon = new JLabel();
    JTextField jTextFieldSSIDWDS = new JTextField();
    JTextField jTextFieldInactivityWDS = new JTextField();
    JTextField jTextFieldBeaconWDS = new JTextField();
    JCheckBox jCheckBoxInactWDS = new JCheckBox();
    
    //
    // JPanel Repeater
    //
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
     * Unlike the check boxes beside them, the WDS formatted fields are declared without a value
     * and stay null until assigned.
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
    JTextField jTextFieldFrag = new JTextField();
    JCheckBox jCheckBoxFragEnable = new JCheckBox();
    JComboBox jComboBoxTxRate = new JComboBox();
    JLabel jLabelRTS = new JLabel();
    JLabel jLabelTxRate = new JLabel();
    JLabel jLabelPhysical = new JLabel();
    JTextField jTextFieldRTS = new JTextField();
    JComboBox jComboBoxChannel = new JComboBox();
    TitledBorder titledBorder13;
    JComboBox jComboBoxPhysical = new JComboBox();
    
    /**
     * MaskFormatter(String) throws the checked ParseException. A field initializer here cannot
     * throw it unless every constructor declares it, so these start null and must be assigned in
     * code that handles the exception.
     */
    MaskFormatter WEP64 = null;
    MaskFormatter WEP128 = null;
    MaskFormatter MAC_ADDRESS = null;
    //
    // JPanelSecurity
    //
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabelEncrMode = new JLabel();
    JPanel jPanelWlOpModeTOP1 = new JPanel();
    JComboBox jComboBoxAuthMethod = new JComboBox();
    JTabbedPane jTabbedPane2 = new JTabbedPane();
    TitledBorder titledBorder14;
    TitledBorder titledBorder15;

    JPanel jPanelWEP = new JPanel();

    JPanel jPanelACL = new JPanel();
    JPanel jPanelWPA = new JPanel();
    JRadioButton jRadioButton4 = new JRadioButton();
    JLabel jLabelWepKey1 = new JLabel();
    /**
     * The masked WEP key fields start null, like the formatters they would use.
     */
    JFormattedTextField jTextFieldWep2Masked;
    JRadioButton jRadioButton1 = new JRadioButton();
    JFormattedTextField jTextFieldWep3Masked;
    JRadioButton jRadioButton2 = new JRadioButton();
    JLabel jLabelWepKey2 = new JLabel();
    JLabel jLabelWEPType = new JLabel();
    JRadioButton jRadioButton3 = new JRadioButton();
    JLabel jLabelWepKey3 = new JLabel();
    JFormattedTextField jTextFieldWep1Masked;
    JComboBox jComboBoxWEPType = new JComboBox();
    JFormattedTextField jTextFieldWep4Masked;
    JLabel jLabelWepKey4 = new JLabel();

    /**
     * Formatter factories start null until assigned.
     */
    DefaultFormatterFactory WEP64factory;
    DefaultFormatterFactory WEP128factory;

    JCheckBox jCheckBoxACLEnable = new JCheckBox();
    JComboBox jComboBoxACL_Policy = new JComboBox();
    
    /**
     * Starts null, unlike the ACL controls around it.
     */
    JFormattedTextField jTextFieldACLMAC1; 
  
    JLabel jLabelACLPolicy = new JLabel();
    // Debug Tab
    JPanel jPanelDebug = new JPanel();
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
     * Unlike the other formatted fields, this one is created here with no formatter attached.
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
     * Once radio buttons are added, the group allows at most one of them to be selected at a time.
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
    
    //WPA
    JLabel jLabelKeyMgmtMode = new JLabel(); 
    JComboBox jComboBoxKeyMgmtMode = new JComboBox();
    JLabel jLabelSelCipher = new JLabel();
    JComboBox jComboBoxPairwiseChiper = new JComboBox();
    JLabel jLabelPassPhrase = new JLabel();
    JPasswordField jPasswordFieldPassPhrase = new JPasswordField();
    JLabel jLabelSelCipher1 = new JLabel();
    
    //WPA_CL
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
    JComboBox jComboBoxCountryCode = new JComboBox();
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder29;
    TitledBorder titledBorder30;
    JLabel jLaelWPAMode = new JLabel();
    JRadioButton jRadioButtonWPA1 = new JRadioButton();
    JRadioButton jRadioButtonWPA2 = new JRadioButton();
    JTextField jTextFieldGroupCipher = new JTextField();
    /**
     * Same single-selection rule for the buttons added to this group.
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
    JList jListACL = new JList();
    JButton jButtonAddACL = new JButton();
    JButton jButtonRemoveACL = new JButton();
    JButton jButtonExtractACL = new JButton();
    JButton jButtonAppendACL = new JButton(); 
    JLabel jLabelTxpower = new JLabel();
    JComboBox jComboBoxTxPower = new JComboBox();

   /**
    * Any exception from initComponents is printed and swallowed. The constructor still returns a
    * panel, possibly only partly built, and the caller gets no signal that anything failed.
    */
   public WlessTabZinwell() {
        try {
            initComponents();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

}
