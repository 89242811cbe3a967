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
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.text.ParseException;
import javax.swing.BorderFactory;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.awt.event.MouseEvent;
import java.awt.Point;
import java.util.Vector;
import java.io.File;
import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import javax.swing.JFileChooser;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;
import javax.swing.plaf.metal.MetalProgressBarUI;

/**
 * Wireless settings panel. Many fields are static, so one value is shared by every instance of
 * this panel, not held per panel.
 *
 * Swing panel for wireless settings. A header row holds Submit, Refresh and the country-code
 * controls. Below it sit the interface selector and a left-placed tab pane with OpMode, Radio and
 * Security pages. Most child panels use a null layout, so the hard-coded bounds given to each
 * component are what place it.
 *
 * Basic implementation of a WlessTab pane for the Ikarus BelveVia software
 * for directly updating the wireless module specific attributes.
 */
public class WlessTabZinwell extends JPanel {

 /**
  * Static, so setting it through one panel changes what every other panel sees.
  */
	/**
	 * Set while the interface combo is being refilled, so that its action
	 * handler ignores the changes.
	 */
 public static boolean UpdateCombo = false;
 public boolean BestChannel = false;
 /**
  * Static and starts at -1 until something in the program assigns it.
  */
	/**
	 * Static, so all instances share one device. It stays -1 until set_Wless_DevID is called.
	 */
    
    
    /* Advanced Settings Vars*/
    /**
     * Must hold a valid index into BelveVia_MainFrame.DevVector before a save with Physical 1, 4
     * or 5, or with 2 or 3 on an interface not starting with "wlan"; those paths read the device's
     * WlessCC lists through it.
     */
 /**
  * This is static, so every instance shares one device index. It stays -1 until SetWlessParents
  * copies AP_TabbedPane.localdevID.
  */
  /**
   * Static, so it is shared by every instance of this tab. It stays -1 until a device is chosen,
   * and DevVector.get(-1) throws.
   */
    /**
     * This field is shared by every instance and indexes BelveVia_MainFrame.DevVector. It stays
     * -1 until assigned.
     */
 static int localdevID = -1; //the id of the selected AP in the AP list

 NetIface PrevSelIface = null;
 static boolean internalWless = false;

 /**
  * Starts as an empty string rather than null, so string methods called on it before any
  * assignment do not throw.
  */
 public String CurrentWlessIface = new String();
 SiteSurveyDlg SSD;
 SiteSurveyAlign SSDAlign;

 AssocStationsDlg ASD; //the dlg where we get the data about the connected stations
 Frame LocalParent; //The local parent dlg passed by whoever called this tab
 /**
  * Static and created when the class loads. A Swing component has only one parent, so adding this
  * button to a second panel instance takes it out of the first.
  */
    /**
     * Static, so every instance of this panel shares the one button. Each run of initComponents
     * adds another Wl_jButtonRSSIUpdate_actionAdapter to it, bound to the panel that ran it.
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
 static byte CertBuffer[]=null; //file Uploader
 static int CertBufferFrag=0;
 static int CertType=0;
 
 // message fragment size
 int FRAGMENT_SIZE = 20000;
 
 /**
  * Each Rectangle is (x, y, width, height) in pixels. For example, the SSID field has its top-left
  * corner at 118,19 and is 232 wide and 21 high.
  */
    /**
     * These rectangles are handed to several components. Component.setBounds copies the four
     * numbers, so changing one of these fields after initComponents does not move components that
     * were already placed with it.
     */
 Rectangle SSID_Bounds           = new Rectangle(118,  19, 232, 21);
 Rectangle PrefBSSID_Bounds      = new Rectangle(118,  43, 110, 21);
 Rectangle PanelLink_Bounds      = new Rectangle(149, 119, 122, 68);
 Rectangle ClState_Bounds        = new Rectangle(118,  67, 110, 21);
 /**
  * Starts at the same 118,43 corner as PrefBSSID_Bounds but is 63 wide instead of 110.
  */
    /**
     * Same origin as PrefBSSID_Bounds but narrower. Inactivity fields sit on the AP/WDS pages and
     * the preferred-BSSID fields on the station pages, so the two never share a panel.
     */
 Rectangle InactivityBounds      = new Rectangle(118,  43, 63,  21);
 Rectangle BeaconBounds          = new Rectangle(118,  68, 63,  21);
 /**
  * The survey button sits 30 pixels below the associate button (162 versus 132) and has the same
  * 125x25 size.
  */
 Rectangle SurveyButtBounds      = new Rectangle( 11, 162, 125, 25);
 Rectangle AssocButtBounds      = new Rectangle( 11, 132, 125, 25);
    /**
     * Left edge used by labels on several pages. Some label bounds use the literal 14 instead, so
     * changing this value moves only the labels that reference alignX.
     */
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
  //Setup Panel
    //Advanced Setting Pannel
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


    /**
     * Builds and wires every component, then nests them into the panel tree. Steps that create
     * formatters, borders or documents must run before the calls that use them. Adding a combo's
     * items after its listener makes that listener run here.
     */
    private void initComponents() throws Exception
    {
        // Input masks for WEP keys and MAC addresses
        try{

            // Five hex pairs: 10 digits, 5 bytes, the 40-bit secret of WEP-64 (40 key bits plus
            // the 24-bit IV make 64).
            WEP64 = new MaskFormatter("HH-HH-HH-HH-HH");
            WEP64.setPlaceholderCharacter('_');
            // Thirteen hex pairs: 26 digits, 13 bytes, the 104-bit secret of WEP-128 (104 + 24 =
            // 128).
            WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH" );
            WEP128.setPlaceholderCharacter('_');
            // Six hex pairs, for 12 digits, as in a standard MAC address.
            MAC_ADDRESS =new MaskFormatter("HH:HH:HH:HH:HH:HH");
            MAC_ADDRESS.setPlaceholderCharacter('_');
            // Each formatted field is created only inside this try. Every later call on these
            // fields assumes the block finished, so they must stay before any setBounds or add
            // that touches them.
            jFormattedTextFieldSpoof=new JFormattedTextField(MAC_ADDRESS);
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
            jTextFieldACLMAC1 =new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSID = new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSIDAdp =new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSIDRep =new JFormattedTextField(MAC_ADDRESS);
            // All four key fields start with the 26-digit WEP128 mask, whatever WEP type is
            // selected when the combo is filled further down.
            jTextFieldWep1Masked=new JFormattedTextField(WEP128);
            jTextFieldWep2Masked=new JFormattedTextField(WEP128);
            jTextFieldWep3Masked=new JFormattedTextField(WEP128);
            jTextFieldWep4Masked=new JFormattedTextField(WEP128);

            // Each factory wraps one of the two key masks. A key field can move between 10- and
            // 26-digit input by setFormatterFactory with one of these.
            WEP64factory =new DefaultFormatterFactory(WEP64);
            WEP128factory =new DefaultFormatterFactory(WEP128);





        }
        catch (ParseException e) {

        }
        // A TitledBorder field must be assigned before the setBorder call that reads it, or that
        // call receives null and leaves the panel with no border. Each group of border creations
        // here comes ahead of its first use.
        titledBorder31 = new TitledBorder("");
        titledBorder32 = new TitledBorder("");
        titledBorder33 = new TitledBorder("");
        titledBorder34 = new TitledBorder("");

        // jPanelWPA_AP, jPanelWPA_PSK and jPanelWPA_CL get identical bounds, (261, 12, 409×89).
        // Whichever of them sit in jPanelWPA cover exactly the same area.
        jPanelWPA_AP.setBorder(titledBorder32);
        jPanelWPA_AP.setBounds(new Rectangle(261, 12, 409, 89));
        jPanelWPA_AP.setLayout(null);
        jPanelWPA_PSK.setBorder(titledBorder34);
        jPanelWPA_PSK.setBounds(new Rectangle(261, 12, 409, 89));
        jPanelWPA_PSK.setLayout(null);

        jButtonSubmitCC.setBounds(new Rectangle(504, 13, 97, 19));
        jButtonSubmitCC.setText("Set CC");
        jButtonSubmitCC.addActionListener(new WlessTab_jButtonSubmitCC_actionAdapter(this));
        jToggleButtonFreq.setText("Frequency");
        jToggleButtonFreq.setBounds(new Rectangle(389, 20, 103, 23));
        jToggleButtonFreq.addActionListener(new WlessTab_jToggleButtonFreq_actionAdapter(this));
        jComboBoxPairwiseChiper.addActionListener(new WlessTab_jComboBoxPairwiseChiper_actionAdapter(this));
        jCheckBoxStealth.setText("Stealth Mode");
        jCheckBoxStealth.setBounds(new Rectangle(286, 99, 108, 23));
        jCheckHideESSID.setBounds(new Rectangle(286, 124, 108, 23));
        jCheckHideESSID.setText("Hide ESSID");
        jCheckBoxW2W.setBounds(new Rectangle(286, 148, 264, 23));
        jCheckBoxW2W.setText("Stop Wireless to Wireless Traffic");
        jCheckHideESSID1.setText("Hide ESSID");
        jCheckHideESSID1.setBounds(new Rectangle(286, 124, 108, 23));
        jCheckBoxW2W1.setText("Stop Wireless to Wireless Traffic");
        jCheckBoxW2W1.setBounds(new Rectangle(286, 148, 264, 23));
        jCheckBoxStealth1.setBounds(new Rectangle(286, 99, 108, 23));
        jCheckBoxStealth1.setText("Stealth Mode");
        jCheckHideESSID2.setText("Hide ESSID");
        jCheckHideESSID2.setBounds(new Rectangle(143, 128, 108, 23));
        jCheckBoxW2W2.setText("Stop Wireless to Wireless Traffic");
        jCheckBoxW2W2.setBounds(new Rectangle(143, 152, 228, 23));
        jCheckBoxStealth2.setBounds(new Rectangle(143, 103, 108, 23));
        jCheckBoxStealth2.setText("Stealth Mode");
        jButtonUploadServerCert.setBounds(new Rectangle(205, 57, 73, 25));
        jButtonUploadServerCert.setText("Server");
        jButtonUploadServerCert.addActionListener(new WlessTab_jButtonUploadServerCert_actionAdapter(this));
        jButtonUploadClientCert.setText("Client");
        jButtonUploadClientCert.addActionListener(new WlessTab_jButtonUploadClientCert_actionAdapter(this));
        jButtonUploadClientCert.setBounds(new Rectangle(293, 58, 73, 25));
        // In these Font calls style 1 is Font.BOLD; every caption label uses bold Dialog at 11 pt.
        jLabelPCKPasswd1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPCKPasswd1.setText("Upload Certificates:");
        jLabelPCKPasswd1.setBounds(new Rectangle(11, 63, 195, 15));

        jLabelMAC_SPOOF.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelMAC_SPOOF.setText("MAC Address:");
        jLabelMAC_SPOOF.setBounds(new Rectangle(14, 107, 88, 15));
        // Clearing the text leaves the mask with no committed value. The placeholder underscores
        // appear once the field is edited.
        jFormattedTextFieldSpoof.setText("");
        jFormattedTextFieldSpoof.setBounds(new Rectangle(115, 99, 119, 20));

        jButtonBestChannel.setBounds(new Rectangle(11, 160, 125, 25));
        jButtonBestChannel.setText("Best Channel");
        jButtonBestChannel.addActionListener(new WlessTab_jButtonBestChannel_actionAdapter(this));
        jCheckBoxEnSPOOF.setText("Enable Spoofing");
        jCheckBoxEnSPOOF.setBounds(new Rectangle(257, 96, 126, 23));

        jScrollPaneACL.setBounds(new Rectangle(179, 8, 152, 134));

        jButtonAddACL.setBounds(new Rectangle(13, 34, 145, 25));
        jButtonAddACL.setText("Add");
        jButtonAddACL.addActionListener(new WlessTab_jButtonAddACL_actionAdapter(this));

        jButtonRemoveACL.setText("Remove");
        jButtonRemoveACL.addActionListener(new WlessTab_jButtonRemoveACL_actionAdapter(this));
        jButtonRemoveACL.setBounds(new Rectangle(13, 59, 145, 25));
        jButtonExtractACL.setBounds(new Rectangle(13, 85, 145, 25));
        jButtonExtractACL.setText("Extract to File");
        jButtonExtractACL.addActionListener(new WlessTab_jButtonExtractACL_actionAdapter(this));
        jButtonAppendACL.setText("Append from File");
        jButtonAppendACL.addActionListener(new WlessTab_jButtonAppendACL_actionAdapter(this));
        jButtonAppendACL.setBounds(new Rectangle(13, 110, 145, 25));

        jComboBoxSelIface.addActionListener(new WlessTab_jComboBoxSelIface_actionAdapter(this));
        jCheckBoxInact.addActionListener(new WlessTab_jCheckBoxInact_actionAdapter(this));

        jCheckBoxInactWDS.addActionListener(new WlessTab_jCheckBoxInactWDS_actionAdapter(this));
        jLabelTxpower.setBounds(new Rectangle(14, 130, 82, 15));
        jLabelTxpower.setText("Tx Power:");
        jLabelTxpower.setFont(new java.awt.Font("Dialog", 1, 11));
        jComboBoxTxPower.setBounds(new Rectangle(115, 124, 80, 21));
        // The button group lets at most one of WPA and RSN be selected. Neither is selected until
        // code or the user picks one.
        WPA_Type.add(jRadioButtonWPA1);
        WPA_Type.add(jRadioButtonWPA2);

        titledBorder27 = new TitledBorder("");
        titledBorder28 = new TitledBorder("");
        titledBorder29 = new TitledBorder("");
        titledBorder30 = new TitledBorder("");

        // These items are added before jComboBoxKeyMgmtMode gets its listener further down.
        // Neither the first addItem nor selecting "PSK" reaches the handler; moving the listener
        // above these lines would run it during construction.
        jComboBoxKeyMgmtMode.addItem("EAP");
        jComboBoxKeyMgmtMode.addItem("PSK");
        jComboBoxKeyMgmtMode.setSelectedItem("PSK");
        // jComboBoxPairwiseChiper already has its listener, added near the top of this method.
        // Adding "TKIP" to the empty list selects it and runs the listener. setSelectedItem then
        // fires an action event again even though the selection does not change.
        jComboBoxPairwiseChiper.addItem("TKIP");
        jComboBoxPairwiseChiper.addItem("CCMP-AES");
        jComboBoxPairwiseChiper.addItem("BOTH");
        jComboBoxPairwiseChiper.setSelectedItem("TKIP");
        // setDocument replaces the field's document, so each setText("") further down must come
        // after these calls. The argument 3 matches the widest octet text, as in 255.
        jTextFieldServerIP1.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP2.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP3.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP4.setDocument(new CharLimitedDocument(3));

        jTextFieldEAPIdentity.setDocument(new CharLimitedDocument(32));
        jTextFieldPCKPasswd.setDocument(new CharLimitedDocument(32));

        // The server secret field gets a document sized 8, smaller than the 32 used for EAP
        // identity and key password.
        jTextFieldServerSecret. setDocument(new CharLimitedDocument(8));

        // 64 leaves room for the WPA-PSK forms: a passphrase of 8 to 63 characters, or a raw key
        // of 64 hex digits.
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
        jButtonRSSIUpdate.addActionListener(
            new Wl_jButtonRSSIUpdate_actionAdapter(this));
        titledBorder14 = new TitledBorder("");
        titledBorder15 = new TitledBorder("");

        // Items for the auth-method, op-mode and physical combos are all added before their
        // listeners are attached below. Filling them triggers no handler, and the first item of
        // each ends up selected.
        jComboBoxAuthMethod.addItem("NONE");
        jComboBoxAuthMethod.addItem("WEP");
        jComboBoxOpMode.addItem("Access Point");
        jComboBoxOpMode.addItem("Station");
        jComboBoxOpMode.addItem("WDS");
        jComboBoxPhysical.addItem("AUTO");
        jComboBoxPhysical.addItem("802.11 A");
        jComboBoxPhysical.addItem("802.11 B");
        jComboBoxPhysical.addItem("802.11 B-G");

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
        // jPanel1 sits in BorderLayout.NORTH, where only the preferred height counts. The panel is
        // 70 px tall and stretched to the container width, whatever the 1200 asks for.
        jPanel1.setBackground(GuiProperties.DescColor);
        jPanel1.setPreferredSize(new Dimension(1200, 70));
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        // With a null layout nothing sizes the children. A child added without setBounds keeps a
        // 0×0 size and never shows.
        jPanel1.setLayout(null);
        this.setLayout(borderLayout1);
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
        // Also placed NORTH, so only the 50 px height matters; the width of 10 is ignored.
        jPanelSelIface.setMinimumSize(new Dimension(10, 50));
        jPanelSelIface.setPreferredSize(new Dimension(10, 50));
        jPanelSelIface.setLayout(null);
        // Tabs run down the left edge, leaving the full width for the OpMode, Radio and Security
        // pages.
        jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);
        jTabbedPane1.setBorder(titledBorder4);
        jLabelSelWlessIface.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelSelWlessIface.setText("Selected Wireless Interface:");
        jLabelSelWlessIface.setBounds(new Rectangle(18, 18, 161, 15));
        jComboBoxSelIface.setBounds(new Rectangle(183, 13, 101, 21));
        jPanelOpMode.setLayout(borderLayout3);
        jPanelWlOpModeTOP.setBorder(titledBorder9);
        // Fixes the mode-selector strip at 30 px tall above the op-mode tabs. The same sizing is
        // repeated for the encryption strip, jPanelWlOpModeTOP1.
        jPanelWlOpModeTOP.setPreferredSize(new Dimension(10, 30));
        jPanelWlOpModeTOP.setLayout(null);
        jComboBoxOpMode.setBounds(new Rectangle(179, 6, 167, 21));
        jComboBoxOpMode.addActionListener(new WlessTab_jComboBoxOpMode_actionAdapter(this));
        jLabelSelMode.setBounds(new Rectangle(14, 11, 161, 15));
        jLabelSelMode.setText("Selected Operational Mode:");
        jLabelSelMode.setFont(new java.awt.Font("Dialog", 1, 11));
        jPanelWDS.setLayout(null);
        jLabelSSID.setBounds(new Rectangle(14, 25, 86, 15));
        jLabelSSID.setText("SSID:");
        jLabelSSID.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelInactivity.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelInactivity.setText("Inactivity Limit:");
        jLabelInactivity.setBounds(new Rectangle(14, 49, 86, 15));
        jLabelBeacon.setBounds(new Rectangle(14, 74, 89, 15));
        jLabelBeacon.setText("Beacon Period:");
        jLabelBeacon.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldSSIDWDS.setText("");
        jTextFieldSSIDWDS.setBounds(SSID_Bounds);
        jTextFieldInactivityWDS.setBounds(InactivityBounds);
        jTextFieldInactivityWDS.setText("jTextField1");
        jTextFieldInactivityWDS.setText("");
        jTextFieldBeaconWDS.setText("");
        jTextFieldBeaconWDS.setText("");
        jTextFieldBeaconWDS.setBounds(BeaconBounds);
        jCheckBoxInactWDS.setText("Enable");
        jCheckBoxInactWDS.setBounds(new Rectangle(201, 47, 83, 23));
        jPanelAP.setLayout(null);
        jLabelSSID1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelSSID1.setText("SSID:");
        // jLabelSSID1, jLabelInactivity1 and jLabelBeacon1 sit at y 25, 49 and 74, lining up with
        // the 21 px fields at y 19, 43 and 68 in SSID_Bounds, InactivityBounds and BeaconBounds.
        jLabelSSID1.setBounds(new Rectangle(alignX, 25, 86, 15));
        jTextFieldBeacon.setBounds(BeaconBounds);
        jTextFieldBeacon.setText("");
        jTextFieldBeacon.setText("");
        jLabelInactivity1.setBounds(new Rectangle(alignX, 49, 86, 15));
        jLabelInactivity1.setText("Inactivity Limit:");
        jLabelInactivity1.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxInact.setBounds(new Rectangle(208, 41, 83, 23));
        jCheckBoxInact.setText("Enable");
        jTextFieldInactivity.setText("");
        jTextFieldInactivity.setText("");
        jTextFieldInactivity.setBounds(InactivityBounds);
        jLabelBeacon1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelBeacon1.setText("Beacon Period:");
        jLabelBeacon1.setBounds(new Rectangle(alignX, 74, 89, 15));
        jTextFieldSSID.setBounds(SSID_Bounds);
        jTextFieldSSID.setText("");
        jTabbedPaneOpMode.setBorder(titledBorder6);
        jPanelAP.setBorder(titledBorder8);
        // WDS peers form two columns of five. Fields 1–5 sit at x 16 and fields 6–10 at x 167,
        // with rows at y 27, 51, 75, 99 and 123 (24 px apart). Each peer's checkbox sits right of
        // its field at x 133 or 281, 4 px lower than the field.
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
        // jCheckBoxRTSEnable and jCheckBoxFragEnable share the bounds (169, 73, 70×23). The RTS
        // and Frag labels and text fields also occupy the same spots, so any of these placed
        // together on jPanelRadio overlap.
        jCheckBoxRTSEnable.setBounds(new Rectangle(169, 73, 70, 23));
        jLabelFragmentation.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelFragmentation.setText("Frag:");
        jLabelFragmentation.setBounds(new Rectangle(14, 81, 35, 15));
        jLabelMbps.setText("");
        jLabelMbps.setBounds(new Rectangle(189, 55, 44, 15));
        jLabelMbps.setText("Mbps");
        jTextFieldFrag.setBounds(new Rectangle(115, 75, 45, 21));
        jTextFieldFrag.setText("");
        jCheckBoxFragEnable.setBounds(new Rectangle(169, 73, 70, 23));
        jCheckBoxFragEnable.setText("Enable");
        jComboBoxTxRate.setBounds(new Rectangle(115, 49, 70, 21));
        jLabelRTS.setBounds(new Rectangle(14, 81, 34, 15));
        jLabelRTS.setText("RTS:");
        jLabelRTS.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelTxRate.setBounds(new Rectangle(14, 55, 48, 15));
        jLabelTxRate.setText("TxRate:");
        jLabelTxRate.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPhysical.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPhysical.setText("Physical:");
        // Radio page, first row: Physical at x 14, its combo at x 115, Channel at x 226 and its
        // combo at x 284. The next rows hold TxRate at y 49 and RTS at y 75.
        jLabelPhysical.setBounds(new Rectangle(alignX, 28, 58, 15));
        jTextFieldRTS.setText("");
        jTextFieldRTS.setBounds(new Rectangle(115, 75, 45, 21));
        jComboBoxChannel.setBounds(new Rectangle(284, 22, 86, 21));
        jComboBoxPhysical.setBounds(new Rectangle(115, 22, 101, 21));
        jComboBoxPhysical.addActionListener(new WlessTab_jComboBoxPhysical_actionAdapter(this));
        jPanelSec.setLayout(borderLayout4);
        jLabelEncrMode.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelEncrMode.setText("Selected Encryption Mode:");
        jLabelEncrMode.setBounds(new Rectangle(14, 11, 161, 15));
        jPanelWlOpModeTOP1.setLayout(null);
        jPanelWlOpModeTOP1.setPreferredSize(new Dimension(10, 30));
        jPanelWlOpModeTOP1.setBorder(titledBorder9);
        jComboBoxAuthMethod.setBounds(new Rectangle(179, 6, 101, 21));
        jComboBoxAuthMethod.addActionListener(new WlessTab_jComboBoxAuthMethod_actionAdapter(this));
        jTabbedPane2.setBorder(titledBorder15);
        jPanelWEP.setLayout(null);
        jRadioButton4.setText("");
        jRadioButton4.setBounds(new Rectangle(254, 111, 30, 23));
        jLabelWepKey1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelWepKey1.setText("Wep Key #1");
        jLabelWepKey1.setBounds(new Rectangle(14, 45, 63, 15));
        jTextFieldWep2Masked.setBounds(new Rectangle(88, 64, 160, 21));
        jRadioButton1.setText("");
        jRadioButton1.setBounds(new Rectangle(254, 41, 28, 23));
        jTextFieldWep3Masked.setBounds(new Rectangle(88, 87, 160, 21));
        jRadioButton2.setBounds(new Rectangle(254, 64, 28, 23));
        jRadioButton2.setText("");
        jLabelWepKey2.setBounds(new Rectangle(14, 68, 65, 15));
        jLabelWepKey2.setText("Wep Key #2");
        jLabelWepKey2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelWEPType.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelWEPType.setText("WEP Type");
        jLabelWEPType.setBounds(new Rectangle(14, 24, 63, 15));
        jRadioButton3.setBounds(new Rectangle(254, 87, 27, 23));
        jRadioButton3.setText("");
        jLabelWepKey3.setBounds(new Rectangle(14, 90, 63, 15));
        jLabelWepKey3.setText("Wep Key #3");
        jLabelWepKey3.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldWep1Masked.setBounds(new Rectangle(88, 41, 160, 21));
        jComboBoxWEPType.setBounds(new Rectangle(88, 20, 108, 21));
        jComboBoxWEPType.addActionListener(new WlessTab_jComboBoxWEPType_actionAdapter(this));
        jTextFieldWep4Masked.setBounds(new Rectangle(88, 111, 160, 21));
        jLabelWepKey4.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelWepKey4.setText("Wep Key #4");
        jLabelWepKey4.setBounds(new Rectangle(15, 115, 64, 15));
        jPanelACL.setLayout(null);
        jCheckBoxACLEnable.setText("Enable");
        jCheckBoxACLEnable.setBounds(new Rectangle(167, 23, 83, 23));
        jComboBoxACL_Policy.setBounds(new Rectangle(78, 24, 78, 21));
        jTextFieldACLMAC1.setBounds(new Rectangle(13, 8, 127, 21));
        jLabelACLPolicy.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelACLPolicy.setText("Policy:");
        jLabelACLPolicy.setBounds(new Rectangle(19, 26, 51, 15));
        jPanelAPCl.setLayout(null);
        // A single titledBorder8 instance is set on jPanelAP and on all three link/RSSI panels.
        // Borders can be shared in Swing, but changing its title would change it everywhere.
        jPanelLinkRssi.setBorder(titledBorder8);
        jPanelLinkRssi.setBounds(PanelLink_Bounds);
        jPanelLinkRssi.setLayout(null);
        // Client state fields are display-only, the user cannot type into them. jTextFieldAdpState
        // and jTextFieldRepState follow the same rule.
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

        // Painting the string shows the bar's percentage inside the bar. The same setup repeats
        // for the Adp and Rep bar pairs.
        jProgressBarLink.setStringPainted(true);
        jProgressBarLink.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarLink.setBounds(new Rectangle(7, 15, 105, 16));
        jTextFieldPrefSSID.setText("");
        jTextFieldPrefSSID.setBounds(SSID_Bounds);
        jProgressBarRSSI.setStringPainted(true);
        jProgressBarRSSI.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSI.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelPrefSSID.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPrefSSID.setText("Preferred SSID:");
        jLabelPrefSSID.setBounds(new Rectangle(14, 25, 98, 15));
        jTextFieldPrefBSSID.setBounds(PrefBSSID_Bounds);
        // The initial value has to fit the MAC mask, 12 hex digits in colon-separated pairs, or
        // the formatter cannot display it. The Adp and Rep BSSID fields get the same value.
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
        jProgressBarRSSIAdp.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSIAdp.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelRSSI1.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI1.setText("Signal Level");
        jProgressBarLinkAdp.setStringPainted(true);
        jProgressBarLinkAdp.setOrientation(JProgressBar.HORIZONTAL);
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
        jProgressBarLinkRep.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarLinkRep.setBounds(new Rectangle(7, 15, 105, 16));

        jLabelLinkQuality2.setText("Link Quality");
        jLabelLinkQuality2.setBounds(new Rectangle(7, 2, 69, 15));
        jTextFieldPrefBSSIDRep.setBounds(PrefBSSID_Bounds);
        jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");
        jPanelLinkRssi2.setLayout(null);
        // The repeater's link panel sits at y 105, 14 px above PanelLink_Bounds (y 119), so it
        // does not share that rectangle with the other two.
        jPanelLinkRssi2.setBounds(new Rectangle(149, 105, 122, 68));
        jPanelLinkRssi2.setBorder(titledBorder8);
        jTextFieldRepState.setEditable(false);
        jTextFieldRepState.setText("");
        jTextFieldRepState.setBounds(ClState_Bounds);
        jLabelClientState2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelClientState2.setText("State:");
        jLabelClientState2.setBounds(new Rectangle(14, 73, 98, 15));
        jTextFieldPrefSSIDRep.setText("");
        jTextFieldPrefSSIDRep.setBounds(SSID_Bounds);
        jLabelRSSI2.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI2.setText("Signal Level");
        jProgressBarRSSIRep.setStringPainted(true);
        jProgressBarRSSIRep.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSIRep.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelPrefSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPrefSSID2.setText("Preferred SSID:");
        jLabelPrefSSID2.setBounds(new Rectangle(alignX, 25, 98, 15));
        jLabelPrefBSSID2.setBounds(new Rectangle(alignX, 49, 98, 15));
        jLabelPrefBSSID2.setText("Preferred BSSID:");
        jLabelPrefBSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
        jButtonSubmitWless.setBounds(new Rectangle(304, 13, 97, 19));
        jButtonSubmitWless.setText("Submit");
        jButtonSubmitWless.addActionListener(new WlessTab_jButtonSubmitWless_actionAdapter(this));
        jButtonSubmitRefresh.setText("Refresh");
        jButtonSubmitRefresh.addActionListener(new WlessTab_jButtonSubmitRefresh_actionAdapter(this));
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
        // The station, repeater, AP and WDS pages each get their own Site Survey button. All are
        // wired to separate instances of the same adapter class, so they share one handler.
        jButtonSiteSurvey.setBounds(SurveyButtBounds);
        jButtonSiteSurvey.setText("Site Survey");
        jButtonSiteSurvey.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jPanelAPCl.setBorder(titledBorder17);

        jPanelAdapter.setBorder(titledBorder19);

        jPanelRepeater.setBorder(titledBorder21);
        jButtonSiteSurvey1.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurvey1.setText("Site Survey");
        jButtonSiteSurvey1.setBounds(SurveyButtBounds);
        jButtonSiteSurvey2. addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurveyAP. addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurveyWDS. addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurvey2.setText("Site Survey");
        jButtonSiteSurveyAP.setText("Site Survey");
        jButtonSiteSurveyWDS.setText("Site Survey");
        jButtonSiteSurvey2.setBounds(new Rectangle(11, 105, 125, 25));
        jButtonSiteSurveyAP.setBounds(new Rectangle(11, 105, 125, 25));
        jButtonSiteSurveyWDS.setBounds(new Rectangle(11, 105, 125, 25));
        jPanelACLedMACs.setBorder(titledBorder23);
        jPanelACLedMACs.setBounds(new Rectangle(16, 53, 342, 152));
        jPanelACLedMACs.setLayout(null);
        jPanelRegWDS.setBorder(titledBorder25);
        jPanelRegWDS.setBounds(new Rectangle(363, 19, 313, 161));
        jPanelRegWDS.setLayout(null);
        jLabelREgWDS.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelREgWDS.setText("Registered WDS nodes:");
        jLabelREgWDS.setBounds(new Rectangle(19, 8, 152, 15));
        jButtonAssocListAP. setBounds(new Rectangle(9, 58, 125, 25));
        jButtonAssocListAP. setText("Association List");
        jButtonAssocListAP. addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        // The three Association List buttons likewise share one adapter class, on the AP, repeater
        // and WDS pages.
        jButtonAssocListAP1. addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jButtonAssocListAP1.setText("Association List");
        jButtonAssocListAP1.setBounds(AssocButtBounds);
        jButtonAssocListAP2.setBounds(new Rectangle(11, 50, 125, 25));
        jButtonAssocListAP2.setText("Association List");
        jButtonAssocListAP2. addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jLabelDisabled.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelDisabled.setForeground(Color.red);
        // Starts empty and red, so it shows nothing until other code sets a message. It sits
        // beside the interface selector at x 309.
        jLabelDisabled.setText("");
        jLabelDisabled.setBounds(new Rectangle(309, 19, 177, 15));
        jPanelWPA.setLayout(null);
        jLabelKeyMgmtMode.setBounds(new Rectangle(15, 87, 132, 15));
        jLabelKeyMgmtMode.setText("Key Management Mode:");
        jLabelKeyMgmtMode.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelKeyMgmtMode.setMaximumSize(new Dimension(132, 17));
        jComboBoxKeyMgmtMode.setBounds(new Rectangle(164, 81, 94, 21));
        jComboBoxKeyMgmtMode.addActionListener(new WlessTab_jComboBoxKeyMgmtMode_actionAdapter(this));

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
        jLabelServerSecret.setBounds(new Rectangle(9, 61, 85, 15));
        jLabelServerSecret.setText("Server Secret:");
        jLabelServerSecret.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldServerIP1 .setText("");
        // The four server IP octet fields are 44 px wide at x 204, 255, 306 and 357. Each is 51 px
        // from the last, leaving 7 px gaps.
        jTextFieldServerIP1.setBounds(new Rectangle(204, 5, 44, 21));

        jLabelPCKPasswd.setBounds(new Rectangle(12, 38, 195, 15));
        jLabelPCKPasswd.setText("Private Certificate Key password:");
        jLabelPCKPasswd.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldServerIP3.setText("");
        jTextFieldServerIP3.setBounds(new Rectangle(306, 5, 44, 21));
        jLabelServerPort.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelServerPort.setText("Server Port:");
        jLabelServerPort.setBounds(new Rectangle(10, 37, 85, 15));
        jLabelServerIP.setBounds(new Rectangle(11, 11, 85, 15));
        jLabelServerIP.setText("Server IP:");
        jLabelServerIP.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldServerSecret.setText("");
        jTextFieldServerSecret.setBounds(new Rectangle(202, 55, 198, 21));
        jTextFieldPCKPasswd.setBounds(new Rectangle(205, 32, 198, 21));
        jTextFieldPCKPasswd.setText("");
        jTextFieldEAPIdentity.setText("");
        jTextFieldEAPIdentity.setBounds(new Rectangle(205, 7, 198, 21));
        jTextFieldServerPort.setBounds(new Rectangle(203, 31, 69, 21));
        jTextFieldServerPort.setText("");
        jPanelWPA_CL.setLayout(null);
        jTextFieldServerIP2.setBounds(new Rectangle(255, 5, 44, 21));
        jTextFieldServerIP2.setText("");
        jTextFieldServerIP4.setBounds(new Rectangle(357, 5, 44, 21));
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

        // The group cipher is shown but not edited here.
        jTextFieldGroupCipher.setEditable(false);
        jTextFieldGroupCipher.setBounds(new Rectangle(164, 126, 94, 21));
        jPanelLinkRssi2.add(jProgressBarRSSIRep, null);
        jPanelLinkRssi2.add(jProgressBarLinkRep, null);
        jPanelLinkRssi2.add(jLabelLinkQuality2, null);
        jPanelLinkRssi2.add(jLabelRSSI2, null);

        jPanelRepeater.add(jCheckBoxStealth1, null);
        jPanelRepeater.add(jCheckHideESSID1, null);
        jPanelRepeater.add(jCheckBoxW2W1, null);
        jPanelRepeater.add(jButtonSiteSurvey2, null);
        jPanelRepeater.add(jButtonAssocListAP1, null);
        jPanelRepeater.add(jTextFieldRepState, null);

        jPanelLinkRssi1.add(jProgressBarRSSIAdp, null);
        jPanelLinkRssi1.add(jProgressBarLinkAdp, null);
        jPanelLinkRssi1.add(jLabelLinkQuality1, null);
        jPanelLinkRssi1.add(jLabelRSSI1, null);

        jPanelAdapter.add(jButtonSiteSurvey1, null);
        jPanelAdapter.add(jTextFieldAdpState, null);

        // Top-level layout: the header strip goes NORTH of this panel, and jPanelMain goes CENTER.
        // jPanelMain holds the interface strip NORTH and the main tab pane CENTER.
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanelSelections, null);
        jPanelSelections.add(jLabelWless, null);
        jPanelSelections.add(jButtonSubmitWless, null);
        jPanelSelections.add(jButtonSubmitRefresh, null);
        jPanelSelections.add(jComboBoxCountryCode, null);
        jPanelSelections.add(jButtonSubmitCC, null);
        this.add(jPanelMain, BorderLayout.CENTER);
        jPanelMain.add(jPanelSelIface, BorderLayout.NORTH);
        jPanelSelIface.add(jLabelSelWlessIface, null);
        jPanelMain.add(jTabbedPane1, BorderLayout.CENTER);
        // Page order in the left tab pane: OpMode, Radio, Security.
        jTabbedPane1.add(jPanelOpMode, "OpMode");
        jTabbedPane1.add(jPanelRadio, "Radio");
        jTabbedPane1.add(jPanelSec, "Security");
        jPanelSec.add(jPanelWlOpModeTOP1, BorderLayout.NORTH);
        jPanelWlOpModeTOP1.add(jComboBoxAuthMethod, null);
        jPanelWlOpModeTOP1.add(jLabelEncrMode, null);
        jPanelSec.add(jTabbedPane2, BorderLayout.CENTER);
        jPanelSelIface.add(jComboBoxSelIface, null);
        jPanelSelIface.add(jLabelDisabled, null);
        jPanelOpMode.add(jPanelWlOpModeTOP, BorderLayout.NORTH);
        jPanelWlOpModeTOP.add(jComboBoxOpMode, null);
        jPanelWlOpModeTOP.add(jLabelSelMode, null);
        jPanelOpMode.add(jTabbedPaneOpMode, BorderLayout.CENTER);
        // Op-mode tabs are added in the order AP, Station, WDS, the same order as
        // jComboBoxOpMode's items "Access Point", "Station", "WDS".
        jTabbedPaneOpMode.add(jPanelAP, "AP");

        jPanelLinkRssi.add(jProgressBarRSSI, null);
        jPanelLinkRssi.add(jProgressBarLink, null);
        jPanelLinkRssi.add(jLabelLinkQuality, null);
        jPanelLinkRssi.add(jLabelRSSI, null);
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
        jPanelRepeater.add(jLabelClientState2, null);
        jPanelRepeater.add(jTextFieldPrefSSIDRep, null);
        jPanelRepeater.add(jLabelPrefSSID2, null);
        jPanelRepeater.add(jLabelPrefBSSID2, null);
        jPanelRepeater.add(jTextFieldPrefBSSIDRep, null);
        jTabbedPaneOpMode.add(jPanelWDS, "WDS");
        jPanelWDS.add(jLabelSSID, null);
        jPanelWDS.add(jTextFieldSSIDWDS, null);
        jPanelAP.add(jLabelSSID1, null);
        jPanelAP.add(jTextFieldSSID, null);
        jPanelAP.add(jButtonAssocListAP, null);
        jPanelRadio.add(jLabelTxRate, null);
        jPanelRadio.add(jLabelPhysical, null);
        jPanelRadio.add(jComboBoxPhysical, null);
        jPanelRadio.add(jComboBoxTxRate, null);
        jPanelRadio.add(jLabelMbps, null);
        jPanelRadio.add(jLabelChannel, null);
        jPanelRadio.add(jComboBoxChannel, null);
        jPanelRadio.add(jToggleButtonFreq, null);

        // Security tabs begin NONE, WEP, following the order of jComboBoxAuthMethod's items
        // "NONE", "WEP"; the ACL tab comes after them.
        jTabbedPane2.add(jPanelNOEncr, "NONE");
        jPanelNOEncr.add(jLabelNoEn, null);
        jTabbedPane2.add(jPanelWEP, "WEP");
        jTabbedPane2.add(jPanelACL, "ACL");
        jPanelWEP.add(jRadioButton4, null);
        jPanelWEP.add(jLabelWepKey1, null);
        jPanelWEP.add(jTextFieldWep2Masked, null);
        jPanelWEP.add(jRadioButton1, null);
        jPanelWEP.add(jTextFieldWep3Masked, null);
        jPanelWEP.add(jRadioButton2, null);
        jPanelWEP.add(jLabelWepKey2, null);
        jPanelWEP.add(jLabelWEPType, null);
        jPanelWEP.add(jRadioButton3, null);
        jPanelWEP.add(jLabelWepKey3, null);
        jPanelWEP.add(jTextFieldWep1Masked, null);

        jPanelWEP.add(jComboBoxWEPType, null);
        jPanelWEP.add(jTextFieldWep4Masked, null);
        jPanelWEP.add(jLabelWepKey4, null);
        jPanelACL.add(jCheckBoxACLEnable, null);
        jPanelACL.add(jComboBoxACL_Policy, null);
        jPanelACL.add(jLabelACLPolicy, null);
        jPanelACL.add(jPanelACLedMACs, null);

        // The WEP type listener is attached further up, so adding the first item to the empty
        // combo selects "WEP-64" and runs that handler during construction. At that moment the
        // four key fields still carry the WEP128 mask they were created with.
        jComboBoxWEPType.addItem("WEP-64");
        jComboBoxWEPType.addItem("WEP-128");
        jComboBoxACL_Policy.addItem("ALLOW");
        jComboBoxACL_Policy.addItem("DENY");
        // Radio buttons 1–4 sit on the rows of WEP keys 1–4 (y 41, 64, 87, 111). The group allows
        // at most one of them selected, and none is selected at start.
        WEPGroup.add(jRadioButton1);
        WEPGroup.add(jRadioButton2);
        WEPGroup.add(jRadioButton3);
        WEPGroup.add(jRadioButton4);
        jPanelAdapter.add(jPanelLinkRssi1, null);
        jPanelRepeater.add(jPanelLinkRssi2, null);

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
        jPanelWDS.add(jButtonAssocListAP2, null);
        jPanelWDS.add(jPanelRegWDS, null);
        jPanelWPA.add(jPanelWPA_CL, null);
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
        jPanelWPA.add(jPanelWPA_PSK, null);
        jPanelWPA_AP.add(jLabelServerIP, null);
        jPanelWPA_AP.add(jTextFieldServerIP1, null);
        jPanelWPA_AP.add(jTextFieldServerIP2, null);
        jPanelWPA_AP.add(jTextFieldServerIP3, null);
        jPanelWPA_AP.add(jTextFieldServerIP4, null);
        jPanelWPA_AP.add(jLabelServerPort, null);
        jPanelWPA_AP.add(jTextFieldServerPort, null);
        jPanelWPA_AP.add(jLabelServerSecret, null);
        jPanelWPA_AP.add(jTextFieldServerSecret, null);

        jPanelWPA_PSK.add(jLabelPassPhrase, null);
        jPanelWPA_PSK.add(jPasswordFieldPassPhrase, null);
        jPanelWPA_CL.add(jButtonUploadClientCert, null);
        jPanelWPA_CL.add(jLabelPCKPasswd1, null);
        jPanelRadio.add(jLabelRTS, null);
        jPanelRadio.add(jTextFieldRTS, null);
        jPanelRadio.add(jCheckBoxRTSEnable, null);
        jPanelRadio.add(jLabelMAC_SPOOF, null);
        jPanelRadio.add(jFormattedTextFieldSpoof, null);
        jPanelRadio.add(jCheckBoxEnSPOOF, null);
        jPanelRadio.add(jComboBoxTxPower, null);
        jPanelRadio.add(jLabelTxpower, null);
        jPanelACLedMACs.add(jButtonRemoveACL, null);
        jPanelACLedMACs.add(jButtonExtractACL, null);
        jPanelACLedMACs.add(jButtonAppendACL, null);
        jPanelACLedMACs.add(jScrollPaneACL, null);
        // Adding to the viewport makes jListACL the scroll pane's view. Adding it to the scroll
        // pane itself would not.
        jScrollPaneACL.getViewport().add(jListACL, null);

        // Runs last, after jComboBoxTxPower already has its bounds and sits on jPanelRadio.
        configureTxPower(jComboBoxTxPower);
    }

	/**
	 * Adds the wireless interfaces to the interface combo and registers
	 * their poll MIBs.
	 * 
	 */
	public void UpdateWlessCombo() {
		// The flag must be set before the combo is emptied and refilled, because every removal and
		// addition fires the combo's action handler, which returns early while the flag is set.
		UpdateCombo = true;
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		String PrevIface = null;
		// With nothing selected, the cast yields null and new String(null) throws, so PrevIface
		// stays null. The restore step below then fails and falls back to the first entry, if
		// there is one.
		try {
			PrevIface = new String((String) jComboBoxSelIface.getSelectedItem());
		} catch (Exception e) {
		}
		ResetWlessCombo();

		// Top-level interfaces and their slaves are both listed, each slave right after its
		// parent. Only names starting with "ath" or "wlan" are listed.
		for (int i = 0; i < NetSets.Ifaces.size(); i++) {
			if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.startsWith("ath")) {
				// Only the single character after the prefix is used, e.g. "ath1" gives "1", and
				// "ath12" also gives "1".
				String AthIndex = ((NetIface) NetSets.Ifaces.get(i)).IfaceName.substring(3, 4);
				// WlessPollMIBs is only appended to here. It is not cleared first.
				NetSets.WlessPollMIBs.add(SNMP_IDs.AthPollDev + AthIndex);
				jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);

			} else if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.startsWith("wlan")) {
				String PrismIndex = ((NetIface) NetSets.Ifaces.get(i)).IfaceName.substring(4, 5);
				jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
				NetSets.WlessPollMIBs.add(SNMP_IDs.WlanPollDev + PrismIndex);
			}
			for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
				if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.startsWith("ath")) {
					String AthIndex = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.substring(3, 4);
					jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
					NetSets.WlessPollMIBs.add(SNMP_IDs.AthPollDev + AthIndex);

				} else if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.startsWith("wlan")) {
					String PrismIndex = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.substring(4, 5);
					jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
					NetSets.WlessPollMIBs.add(SNMP_IDs.WlanPollDev + PrismIndex);
				}

			}
		}
		// Cleared before the previous selection is restored, so this selection change does reach
		// the handler and loads that interface's settings.
		UpdateCombo = false;
		try {
			if (PrevIface.matches("")) {
				jComboBoxSelIface.setSelectedIndex(0);
			} else {
				jComboBoxSelIface.setSelectedItem(PrevIface);
			}
		} catch (Exception exe) {
			if (jComboBoxSelIface.getItemCount() > 0)
				jComboBoxSelIface.setSelectedIndex(0);
		}
	}

	/**
	 * Resets the wireless interface list
	 * 
	 */
	public void ResetWlessCombo() {
		jComboBoxSelIface.removeAllItems();
	}

	/**
	 * User changes the wireless opmode for the 
	 * selected interface.
	 * 
	 */
	void jComboBoxOpMode_actionPerformed(ActionEvent e) {
		try {
			String SelectedIfaceName = new String();
			SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
			NetIface SelIface = new NetIface();
			NetSettings NetSets = new NetSettings();
			if (BelveVia_MainFrame.DevVector.size() == 0)
				return;
			NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			boolean found = false;
			try {
				iFaceSearch: for (int i = 0; i < NetSets.Ifaces.size(); i++) {
					if (SelectedIfaceName == null) {
						return;
					}
					// matches() treats the selected name as a regular expression, not as a literal
					// string.
					if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
						SelIface = (NetIface) NetSets.Ifaces.get(i);
						found = true;
						break iFaceSearch;
					} else {

						// All slaves are scanned; the last matching one is kept
						for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
							if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
								SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
								found = true;
							}
						}
						if (found)
							break iFaceSearch;
					}
				}

				// Client mode (index 1) disables the third tab of jTabbedPane2. Any other mode
				// enables it.
				int SelIndex = jComboBoxOpMode.getSelectedIndex();
				if (SelIndex == 1) {
					jTabbedPane2.setEnabledAt(2, false);
				} else
					jTabbedPane2.setEnabledAt(2, true);

				// Returns before touching the opmode tabs when none of them is selected.
				if (jTabbedPaneOpMode.getSelectedIndex() == -1)
					return;
				// Each mode selects its own tab and disables the other two. If no interface
				// matched, SelIface is a new NetIface, and an NPE from its fields is caught,
				// logged and ends the handler.
				switch (SelIndex) {
				case 0: // AP opmode
					jTabbedPaneOpMode.setSelectedIndex(0);
					jTabbedPaneOpMode.setEnabledAt(0, true);
					jTabbedPaneOpMode.setEnabledAt(1, false);
					jTabbedPaneOpMode.setEnabledAt(2, false);
					// The ESSID is rewritten only after GUI processing is complete. The WDS case
					// below sets its field regardless.
					if (RoutingSNMPFuncs.GuiProcCompleted) {
						if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) {
							SelIface.WlessAdv.AP_OpMode.ESSID = ""; // empty the ssid field
						}
						jTextFieldSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);

					}
					break;
				case 1: // Client opmode

					jTabbedPaneOpMode.setSelectedIndex(1);
					jTabbedPaneOpMode.setEnabledAt(0, false);
					jTabbedPaneOpMode.setEnabledAt(1, true);
					jTabbedPaneOpMode.setEnabledAt(2, false);
					if (RoutingSNMPFuncs.GuiProcCompleted) {
						if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 3) {
							SelIface.WlessAdv.AP_OpMode.ESSID = ""; // empty the ssid field
						}
						SelIface.WlessAdv.AP_OpMode.ClientState_int = 0;
						SelIface.WlessAdv.AP_OpMode.ClientState = "";
						jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
					}
					break;

				case 2: // WDS opmode
					jTabbedPaneOpMode.setSelectedIndex(2);
					jTabbedPaneOpMode.setEnabledAt(0, false);
					jTabbedPaneOpMode.setEnabledAt(1, false);
					jTabbedPaneOpMode.setEnabledAt(2, true);
					jTextFieldSSIDWDS.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
					break;
				}
				
				try
				{
					// With PSK key management, the WPA panel is left unchanged. A null selection
					// throws here and is swallowed by the empty catch.
					if (((String) jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK")) {
						return;
					}
					
					
					// The other WPA panels are removed before one is added, so only one is ever
					// shown. Indexes 3 and 4 get the AP layout.
					switch (SelIndex) {
					case 0:
					case 3:
					case 4:
						jPanelWPA.remove(this.jPanelWPA_CL);
						jPanelWPA.remove(this.jPanelWPA_PSK);

						jPanelWPA.add(jPanelWPA_AP, null);
						jPanelWPA_AP.repaint();
						jPanelWPA.repaint();
						jPanelWPA.doLayout();

						break;
					case 1: // Client
					case 2: // WDS
						jPanelWPA.remove(this.jPanelWPA_AP);
						jPanelWPA.remove(this.jPanelWPA_PSK);

						jPanelWPA.add(jPanelWPA_CL, null);
						jPanelWPA_CL.repaint();
						jPanelWPA.repaint();
						jPanelWPA.doLayout();

						break;
					}
				}
				catch(Exception ex)
				{
					
				}
			} catch (NullPointerException ex) {
				WlessLogger.LogAndMail(ex);
				return;
			}
		} catch (Exception exe) {
			WlessLogger.LogAndMail(exe);

		}
	}

	/**
	 * Selects a physical combat-state
	 * 
	 * @return int
	 * 
	 */
	public int SetValidPhysical() {
		String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

		NetIface SelIface = null;
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
		SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
		if (SelIface == null)
			return -1;

		// A zero mask means no physical mode is known, so nothing is selected.
		if (SelIface.WlessAdv.SupportedPhysical == 0)
			return -1;

		if (jComboBoxPhysical.getItemCount() < 3) {
			return -1;
		}

		// The lowest set bit wins: bit 2 selects index 1, bit 4 index 2, bit 8 index 3. For
		// example, a mask of 12 (4|8) selects index 2.
		if ((SelIface.WlessAdv.SupportedPhysical & 2) > 0) {
			jComboBoxPhysical.setSelectedIndex(1);
			return 1;
		} else if ((SelIface.WlessAdv.SupportedPhysical & 4) > 0) {
			jComboBoxPhysical.setSelectedIndex(2);
			return 2;
		} else if ((SelIface.WlessAdv.SupportedPhysical & 8) > 0) {
			jComboBoxPhysical.setSelectedIndex(3);
			return 3;
		} else
			return -1;
	}

	/**
	 * Checks a given physical combat-state against the selected interface
	 * 
	 * @return boolean true if the physical type is not supported
	 */
	public boolean CheckPhysicalCombat(int PhysType) {
		String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

		NetIface SelIface = null;
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
		if (SelectedIfaceName == null)
			return false;
		SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
		if (SelIface == null)
			return false;

		if (SelIface.WlessAdv.SupportedPhysical == 0)
			return false;

		if (jComboBoxPhysical.getItemCount() < 3)
			return false;
		// Returns true only for a known type whose bit is missing: type 1 checks bit 2, type 2 bit
		// 4, type 3 bit 8. No selection, a zero mask or an unknown type all count as supported.
		switch (PhysType) {
		case 2:
			if ((SelIface.WlessAdv.SupportedPhysical & 4) > 0) {
				return false;
			} else {
				return true;
			}
		case 3:
			if ((SelIface.WlessAdv.SupportedPhysical & 8) > 0) {
				return false;
			} else {
				return true;
			}
		case 1:
			if ((SelIface.WlessAdv.SupportedPhysical & 2) > 0) {
				return false;
			} else {
				return true;
			}
		}

		return false;
	}

	/**
	 * Fills out the txRate combo with values
	 * belonging to the selected physical mode
	 * 
	 */
	void transformRateCombo(int PhysType) {
		Integer value = new Integer(0);

		try {
			jComboBoxTxRate.removeAllItems();
			// "Auto" is always the first item. Type 0 leaves it as the only item and disables the
			// combo. An unknown type also leaves only "Auto" but keeps the current enabled state.
			jComboBoxTxRate.addItem("Auto");
			switch (PhysType) {
			case 0:
				jComboBoxTxRate.setSelectedItem("Auto");
				jComboBoxTxRate.setEnabled(false);
				break;
			case 1:
				jComboBoxTxRate.setEnabled(true);
				jComboBoxTxRate.addItem("6");
				jComboBoxTxRate.addItem("9");
				jComboBoxTxRate.addItem("12");
				jComboBoxTxRate.addItem("18");
				jComboBoxTxRate.addItem("24");
				jComboBoxTxRate.addItem("36");
				jComboBoxTxRate.addItem("48");
				jComboBoxTxRate.addItem("54");
				break;
			case 2:
				jComboBoxTxRate.setEnabled(true);
				jComboBoxTxRate.addItem("1");
				jComboBoxTxRate.addItem("2");
				jComboBoxTxRate.addItem("5.5");
				jComboBoxTxRate.addItem("11");

				break;
			case 3:
				jComboBoxTxRate.setEnabled(true);
				jComboBoxTxRate.addItem("1");
				jComboBoxTxRate.addItem("2");
				jComboBoxTxRate.addItem("5.5");
				jComboBoxTxRate.addItem("6");
				jComboBoxTxRate.addItem("9");
				jComboBoxTxRate.addItem("11");
				jComboBoxTxRate.addItem("12");
				jComboBoxTxRate.addItem("18");
				jComboBoxTxRate.addItem("24");
				jComboBoxTxRate.addItem("36");
				jComboBoxTxRate.addItem("48");
				jComboBoxTxRate.addItem("54");
				break;
			}
		} catch (java.lang.Exception ex) {
			WlessLogger.LogAndMail(ex);
		}

	}

	public void set_Wless_DevID(int devID) {
		localdevID = devID;
	}

	/**
	 * Changes the length of the WEP key field
	 * 
	 */
	void jComboBoxWEPType_actionPerformed(ActionEvent e) {
		// Swapping the formatter factory changes the allowed key length on all four key fields. An
		// index other than 0 or 1 leaves them unchanged.
		switch (jComboBoxWEPType.getSelectedIndex()) {
		case 0: // 64 bit
			jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
			break;
		case 1: // 128 bit
			jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
			break;
		}
	}

	/**
	 * Fills out the settings for the currently
	 * selected interface
	 * 
	 */
	void jComboBoxSelIface_actionPerformed(ActionEvent e) {
		try {
			// Events that arrive while the combo is being refilled or is empty are ignored.
			if ((jComboBoxSelIface.getItemCount() == 0) || UpdateCombo)
				return;
			else if ((String) jComboBoxSelIface.getSelectedItem() == null)
				return;
			String SelectedIfaceName = new String();
			SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
			NetSettings NetSets = new NetSettings();
			NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			NetIface SelIface = null;
			boolean found = false;
			// select the interface
			if (SelectedIfaceName == null)
				return;

			iFaceSearch: for (int i = 0; i < NetSets.Ifaces.size(); i++) {
				if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
					// If the iface and the selected iface match, select this iface.
					SelIface = (NetIface) NetSets.Ifaces.get(i);
					found = true;
					break iFaceSearch;
				} else {
					// All slaves are scanned; the last matching one is kept
					for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
						if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
							// If the slave iface and the selected iface match, select this iface.
							SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
							found = true;
						}
					}
					if (found)
						break iFaceSearch;
				}
			}
			// If no interface or slave has the selected name, the displayed settings stay as they
			// are.
			if (!found)
				return;

			UpdateAdvWless(SelIface, true); // Update the values for the currently selected iface
			return;
		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}
    
    /**
     * Loads one interface's parsed settings into the advanced-settings widgets. When internal is
     * true the call comes from a selection inside this tab. When it is false the interface was
     * parsed elsewhere, and its name is added to the interface combo if it is missing.
     */
    void UpdateAdvWless(NetIface ParsedIface, boolean internal){        
        AP_BasicSettings AP_BasPanel = null;
        if(internal){
            // The label is only touched on internal calls. An external load keeps whatever text
            // the last selection left.
            if(ParsedIface.status){                
                jLabelDisabled.setText("");
                jLabelDisabled.repaint();
            }
            else{
                jLabelDisabled.setText("Selected Interface is Disabled");
                jLabelDisabled.repaint();
            }            
        }
        // With nothing selected in the interface combo nothing is loaded or saved, although the
        // disabled label above is already updated.
        if(jComboBoxSelIface.getSelectedItem() == null)
            return;
        try{
       
            // Only when the call comes from inside the tab and the interface has changed, the
            // widgets still hold the previous interface's edits, so they are saved before being
            // overwritten. On the first such call PrevSelIface is still null and is passed as is.
            if(internal && (PrevSelIface != ParsedIface))
                SaveWlessSetts(PrevSelIface);
            //Update the settings
            
                OpMode OpmodeSetts = ParsedIface.WlessAdv.AP_OpMode;
                jComboBoxOpMode.setSelectedItem(OpmodeSetts.OpModeType);
                // The selected index is read back after selecting by value. setSelectedItem on an
                // item not in the list leaves the previous selection, and that selection then
                // decides whether tab 2 is enabled.
                int op = jComboBoxOpMode.getSelectedIndex();
                if ((op == 1) || (op == 2) || (op == 3)){
                    jTabbedPane2.setEnabledAt(2, false);
                }
                else{
                    jTabbedPane2.setEnabledAt(2, true);
                }
                //Fragmentation settings are disabled for ath interfaces
                if(ParsedIface.IfaceName.startsWith("ath"))
                {
                    jTextFieldFrag.setEnabled(false);                
                    jCheckBoxFragEnable.setEnabled(false);
                }
                else
                {
                    jTextFieldFrag.setEnabled(true);                
                    jCheckBoxFragEnable.setEnabled(true);
                }
                
                Encryption EncrSetts = ParsedIface.WlessAdv.AP_encryption;
                AP_Beacon BeaconSetts = ParsedIface.WlessAdv.AP_beacon;
                AP_Debug AP_dbg = ParsedIface.WlessAdv.AP_dbg;
                //Treat the WEP Type
               
                jComboBoxWEPType.removeAllItems();
                jComboBoxWEPType.addItem("WEP-64");
                jComboBoxWEPType.addItem("WEP-128");
                
                    // SelectedKey 1-4 picks the active key radio button. Sizes 5 or 8 map to
                    // WEP-64 and sizes 13 or 16 to WEP-128. Any other SelectedKey selects key 1
                    // and leaves the type at WEP-64.
                    switch (EncrSetts.SelectedKey){
                        case 1 :{
                            switch (EncrSetts.Key1Size){
                                case 5:
                                case 8 :{
                                    jComboBoxWEPType.setSelectedItem("WEP-64");
                                    break;
                                }
                                case 13:
                                case 16:{
                                    jComboBoxWEPType.setSelectedItem("WEP-128");
                                    break;
                                }
                            }
                            jRadioButton1.setSelected(true);
                            break;
                        }   
                        case 2 :{
                            switch (EncrSetts.Key2Size){
                                case 5:
                                case 8 :{
                                    jComboBoxWEPType.setSelectedItem("WEP-64");
                                    break;
                                }
                                case 13:
                                case 16:{
                                    jComboBoxWEPType.setSelectedItem("WEP-128");
                                    break;
                                }
                            }
                            jRadioButton2.setSelected(true);
                            break;
                        }   
                        case 3 :{
                            switch (EncrSetts.Key3Size){
                                case 5:
                                case 8 :{
                                    jComboBoxWEPType.setSelectedItem("WEP-64");
                                    break;
                                }
                                case 13:
                                case 16:{
                                    jComboBoxWEPType.setSelectedItem("WEP-128");
                                    break;
                                }
                            }
                            jRadioButton3.setSelected(true);
                            break;
                        }
                        case 4 :{
                            switch (EncrSetts.Key4Size){
                                case 5:
                                case 8 :{
                                    jComboBoxWEPType.setSelectedItem("WEP-64");
                                    break;
                                }
                                case 13:
                                case 16:{
                                    jComboBoxWEPType.setSelectedItem("WEP-128");
                                    break;
                                }
                            }
                            jRadioButton4.setSelected(true);
                            break;
                        }
                        default:{
                            jRadioButton1.setSelected(true);
                            break;
                        }
                    }  
               
                jTextFieldWep1Masked.setValue(EncrSetts.Key1);
                jTextFieldWep2Masked.setValue(EncrSetts.Key2);
                jTextFieldWep3Masked.setValue(EncrSetts.Key3);
                jTextFieldWep4Masked.setValue(EncrSetts.Key4);
            
                jComboBoxAuthMethod.setSelectedItem(EncrSetts.EncryptionType);
                // keymgmtMode and SelectedCipher are 1-based, so value 1 selects index 0. A value
                // of 0 gives -1, which clears the selection. A value beyond the item count throws
                // IllegalArgumentException, which the outer catch logs, and the rest of the
                // widgets are left unloaded.
                jComboBoxKeyMgmtMode.setSelectedIndex(EncrSetts.WPA.keymgmtMode-1);
                jComboBoxPairwiseChiper.setSelectedIndex(EncrSetts.WPA.SelectedCipher -1);
                jTextFieldEAPIdentity.setText(EncrSetts.WPA.EAP_Identity);
                jTextFieldPCKPasswd.setText(EncrSetts.WPA.PrivCertPasswd);
                // WPAType 1 selects WPA1, and every other value selects WPA2.
                if(EncrSetts.WPA.WPAType == 1){
                    jRadioButtonWPA1.setSelected(true);
                }
                else
                    jRadioButtonWPA2.setSelected(true);
                        
                Integer IntIP = new Integer(0);                
                // ServerIP holds four octets, one per text field, so index 0 is the first octet.
                jTextFieldServerIP1.setText(Integer.toString(EncrSetts.WPA.ServerIP[0]));
                jTextFieldServerIP2.setText(Integer.toString(EncrSetts.WPA.ServerIP[1]));
                jTextFieldServerIP3.setText(Integer.toString(EncrSetts.WPA.ServerIP[2]));
                jTextFieldServerIP4.setText(Integer.toString(EncrSetts.WPA.ServerIP[3]));
                jTextFieldServerPort.setText(Integer.toString(EncrSetts.WPA.ServerPort));
                jTextFieldServerSecret.setText(EncrSetts.WPA.ServerSecret);
                jPasswordFieldPassPhrase.setText(EncrSetts.WPA.PassPhrase);
                
                AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;

                jComboBoxTxPower.setSelectedItem(RadioSetts.TxPower_Value);
                // A disabled RTS threshold clears the text field so no value from the previously
                // shown interface remains.
                if(RadioSetts.RTS_Enabled){
                    jCheckBoxRTSEnable.setSelected(true);
                    jTextFieldRTS.setText(RadioSetts.RTS_Value);
                }
                else{
                    jCheckBoxRTSEnable.setSelected(false);
                    jTextFieldRTS.setText("");
                }
                // As with RTS, the fragmentation value is only shown when enabled.
                if(RadioSetts.Fragmentation_Enabled){
                jCheckBoxFragEnable.setSelected(true);
                jTextFieldFrag.setText(RadioSetts.Fragmentation_Value);
                }
                else{
                    jCheckBoxFragEnable.setSelected(false);
                    jTextFieldFrag.setText("");
                }
                // Physical_int is used directly as the combo index. The channel combo is then
                // rebuilt for that mode before the stored channel is searched in it.
                jComboBoxPhysical.setSelectedIndex(RadioSetts.Physical_int);
                //Transform the Channel Value Combo Box
                Integer a = new Integer(0);
                WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());                
                
                ArrayList ChannelList = null;
                ArrayList FreqList = null;
                
                // Physical mode 0, or any value outside 0-5, leaves both lists null. The lookup
                // below then fails inside its own catch, and the channel selection stays as
                // transformChannelCombo left it.
                switch (RadioSetts.Physical_int){ 
                    case 0:
                        jComboBoxChannel.setEnabled(false);                        
                        break;
                    case 1:
                        ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                        FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
                        break;
                    case 2:
                    case 3:
                        // wlan interfaces use the fixed B/G lists from the main frame instead of
                        // the device's WlessCC lists.
                        if(ParsedIface.IfaceName.startsWith("wlan")){
                            ChannelList =BelveVia_MainFrame.BArrayChannel_Hard;
                            FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                        }
                        else{
                            ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                            FreqList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
                        }
                        break;
                    case 4: 
                        ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                        FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq; 
                        break;
                    case 5:
                        ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                        FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                        break;
                }
                // The firmware version decides whether the entry is found by channel number or by
                // frequency. Both lists hold strings, so the int is converted first, e.g. channel
                // 6 is looked up as "6". A value not in the list gives -1, which clears the
                // selection. Any exception here, including null lists, is ignored so the remaining
                // fields still load.
                try{
                    int Index = 0;
                    String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
                    if(ParseUtil.WRAP_120(FW)){
                        Index = ChannelList.indexOf(Integer.toString(RadioSetts.Channel_int));
                    }
                    else{
                        Index = FreqList.indexOf(Integer.toString(RadioSetts.Freq_int));
                    }
                    jComboBoxChannel.setSelectedIndex(Index); 
                    }
                catch(Exception ex){

                }
                jComboBoxTxPower.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int));
                String TxRate = new String();
                // The bitrate is stored in bit/s and the combo shows Mbps, e.g. 5500000 becomes
                // "5.5". A rate not listed leaves TxRate empty.
                switch(RadioSetts.Bitrate_Value_int){
                    case 1000000: TxRate = "1"; break;
                    case 2000000: TxRate = "2"; break;
                    case 5500000: TxRate = "5.5"; break;
                    case 6000000: TxRate = "6"; break;
                    case 9000000: TxRate = "9";break;
                    case 11000000: TxRate= "11"; break;
                    case 12000000: TxRate= "12"; break;
                    case 18000000: TxRate= "18"; break;
                    case 24000000: TxRate= "24"; break;
                    case 36000000: TxRate= "36"; break;
                    case 48000000: TxRate= "48"; break;
                    case 54000000: TxRate= "54"; break;
                }
                // An adaptive rate always shows "Auto", whatever the stored bitrate.
                if(!RadioSetts.Bitrate_Fixed)
                    jComboBoxTxRate.setSelectedItem("Auto");
                else
                    jComboBoxTxRate.setSelectedItem(TxRate);
                
                // This is set only for modes 2, 9 and 11, whose panels show a connection state
                // filled from ClientState_int below.
                JTextField CurrentStateField = null;
                //End of updating Basic Settings
                //Update the Op Mode Settings...
                if(OpmodeSetts.OpModeType_int == 3){                    
                    jCheckBoxInact.setSelected(OpmodeSetts.InactEnable);
                    jTextFieldInactivity.setText(OpmodeSetts.MaxInactivity);
                    if(OpmodeSetts.Stealth == 1)
                        jCheckBoxStealth.setSelected(true);
                    else
                        jCheckBoxStealth.setSelected(false);
                    if(OpmodeSetts.W2W == 1)
                        jCheckBoxW2W.setSelected(true);
                    else
                        jCheckBoxW2W.setSelected(false);
                    if(OpmodeSetts.HideESSID == 1)
                        jCheckHideESSID.setSelected(true);
                    else
                        jCheckHideESSID.setSelected(false);
                    jTextFieldSSID.setText(OpmodeSetts.ESSID);
                }
                else if(OpmodeSetts.OpModeType_int == 2){
                    jTextFieldPrefSSID.setText(OpmodeSetts.ESSID);
                    jTextFieldPrefBSSID.setValue(OpmodeSetts.PreferredBSSID);
                    CurrentStateField = jTextFieldClState;
                }
                else if(OpmodeSetts.OpModeType_int == 9){
                    CurrentStateField = jTextFieldAdpState;
                    jTextFieldPrefSSIDAdp.setText(OpmodeSetts.ESSID);
                    jTextFieldPrefBSSIDAdp.setValue(OpmodeSetts.PreferredBSSID);
                }
                else if(OpmodeSetts.OpModeType_int == 10){
                    jCheckBoxInactWDS.setSelected(OpmodeSetts.InactEnable);
                    jTextFieldInactivityWDS.setText(OpmodeSetts.MaxInactivity);
                    jTextFieldSSIDWDS.setText(OpmodeSetts.ESSID);
                    if(OpmodeSetts.Stealth == 1)
                        jCheckBoxStealth2.setSelected(true);
                    else
                        jCheckBoxStealth2.setSelected(false);
                    if(OpmodeSetts.W2W == 1)
                        jCheckBoxW2W2.setSelected(true);
                    else
                        jCheckBoxW2W2.setSelected(false);
                    if(OpmodeSetts.HideESSID == 1)
                        jCheckHideESSID2.setSelected(true);
                    else
                        jCheckHideESSID2.setSelected(false);
                }
                else if(OpmodeSetts.OpModeType_int == 11){
                    CurrentStateField = jTextFieldRepState;
                    jTextFieldPrefSSIDRep.setText(OpmodeSetts.ESSID);
                    jTextFieldPrefBSSIDRep.setValue(OpmodeSetts.PreferredBSSID);
                    if(OpmodeSetts.Stealth == 1)
                        jCheckBoxStealth1.setSelected(true);
                    else
                        jCheckBoxStealth1.setSelected(false);
                    if(OpmodeSetts.W2W == 1)
                        jCheckBoxW2W1.setSelected(true);
                    else
                        jCheckBoxW2W1.setSelected(false);
                    if(OpmodeSetts.HideESSID == 1)
                        jCheckHideESSID1.setSelected(true);
                    else
                        jCheckHideESSID1.setSelected(false);
                }
                if(OpmodeSetts.ACL_AP.enable){
                    jCheckBoxACLEnable.setSelected(true);
                }
                else{
                    jCheckBoxACLEnable.setSelected(false);
                }
                if(CurrentStateField != null){                    
                    // States 0-4 map to fixed labels, and anything else shows "Unknown State".
                    switch(OpmodeSetts.ClientState_int){
                        case 0: CurrentStateField.setText("Initializing"); break;
                        case 1: CurrentStateField.setText("Scanning"); break;
                        case 2: CurrentStateField.setText("Authenticating"); break;
                        case 3: CurrentStateField.setText("Associating"); break;
                        case 4: CurrentStateField.setText("Associated"); break;
                        default: CurrentStateField.setText("Unknown State"); break;
                    }
                    
                }
                jComboBoxACL_Policy.setSelectedItem(OpmodeSetts.ACL_AP.Policy);
                // The MAC held as an int is shown as colon-separated hex.
                jFormattedTextFieldSpoof.setValue(ParseUtil.IntToFormHex(RadioSetts.MAC_int, ":"));
                if(RadioSetts.SpoofEnable == 1)
                    jCheckBoxEnSPOOF.setSelected(true);
                else
                    jCheckBoxEnSPOOF.setSelected(false);
                // The ACL entry field is reset to all zeros on each load, and the list is replaced
                // with this interface's MACs.
                jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
                jListACL.setListData(OpmodeSetts.ACL_AP.MAC_String);
                // Each of the ten WDS peers has an address field and its own enable checkbox,
                // loaded in pairs.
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
                //Updated all the fields, now add the iface name to the combo
                if(!internal){
                    //End of updating Advanced Settings
                    boolean matches = false;
                    // String.matches treats IfaceName as a regular expression that must match the
                    // whole item. For plain names such as ath0 this is an exact comparison, and it
                    // keeps the combo free of duplicates.
                    for(int i = 0; i < jComboBoxSelIface.getItemCount(); i++)
                        if(((String)jComboBoxSelIface.getItemAt(i)).matches(ParsedIface.IfaceName))
                            {matches = true;break;}
                    if(!matches)jComboBoxSelIface.addItem(ParsedIface.IfaceName);
                }

                // PrevSelIface moves to the new interface only after every widget has been loaded.
                // If anything above throws, it keeps pointing at the old interface, and the next
                // internal call saves the widgets into that one.
                PrevSelIface = ParsedIface;
                
            
        }
        catch(Exception ex){
            // Any failure is logged and mailed. Widgets already loaded keep their new values, and
            // the rest keep the old ones.
            WlessLogger.LogAndMail(ex);
        }
    }



    /**
     * Copies the panel's current values into the settings objects under SelIface.WlessAdv. A null
     * interface saves nothing. Any exception that escapes the inner guards is passed to
     * WlessLogger.LogAndMail, and the fields already written before it stay written, so a failure
     * can leave a partial save.
     */
    void SaveWlessSetts(NetIface SelIface)
    { 	try{
	if(SelIface==null)return;  		
        AP_WlessAdv AdvSets=SelIface.WlessAdv;
        AP_Beacon beaconSetts=AdvSets.AP_beacon;
        Encryption encrSetts=AdvSets.AP_encryption;
        OpMode opModeSetts=AdvSets.AP_OpMode;
        AP_Radio radioSetts=AdvSets.AP_radio;
        AP_Debug AP_dbg=AdvSets.AP_dbg;	  		

        Integer tmpInt=new Integer(0);
        beaconSetts.BeaconInterval=jTextFieldBeacon.getText().trim();

        // Non-numeric beacon text is stored as 0, while the trimmed text is still kept.
        try { beaconSetts.BeaconInterval_int=Integer.parseInt(beaconSetts.BeaconInterval);
        }catch(Exception e){beaconSetts.BeaconInterval_int=0;}

        if(SelIface.IfaceName.matches("ath1")){	
        }

        //security
        encrSetts.EncryptionType=(String)this.jComboBoxAuthMethod.getSelectedItem();		  	
        // String.matches has to match the whole text, so "WEP" does not match a longer item. If
        // nothing matches, EncryptionType_int keeps its previous value.
        if(encrSetts.EncryptionType.matches("NONE"))
            encrSetts.EncryptionType_int=0;
        else          if(encrSetts.EncryptionType.matches("WEP"))
            encrSetts.EncryptionType_int=1;
        else          if(encrSetts.EncryptionType.matches("WPA"))
            encrSetts.EncryptionType_int=2;

        // Key 4 is the fallback whenever none of the first three buttons is selected.
        if(this.jRadioButton1.isSelected())encrSetts.SelectedKey=1;
        else 
            if(this.jRadioButton2.isSelected())encrSetts.SelectedKey=2;
        else 
          if(this.jRadioButton3.isSelected())encrSetts.SelectedKey=3;
        else 
            encrSetts.SelectedKey=4;
        encrSetts.Key1=this.jTextFieldWep1Masked.getText();
        encrSetts.Key2=this.jTextFieldWep2Masked.getText();	
        encrSetts.Key3=this.jTextFieldWep3Masked.getText();
        encrSetts.Key4=this.jTextFieldWep4Masked.getText();

        // The combo index is 0-based and the stored mode is 1-based. With no selection,
        // getSelectedIndex is -1, so 0 is stored.
        encrSetts.WPA.keymgmtMode= this.jComboBoxKeyMgmtMode.getSelectedIndex()+1;
        encrSetts.WPA.SelectedCipher= this.jComboBoxPairwiseChiper.getSelectedIndex()+1;
        encrSetts.WPA.PassPhrase= this.jPasswordFieldPassPhrase.getText();
        encrSetts.WPA.EAP_Identity= this.jTextFieldEAPIdentity.getText();
        encrSetts.WPA.PrivCertPasswd= this.jTextFieldPCKPasswd.getText();		

        if(this.jRadioButtonWPA1.isSelected()==true)encrSetts.WPA.WPAType=1;
        else encrSetts.WPA.WPAType=2;		  
        Integer tmpVal=new Integer(0);		  
        // The octets are parsed in order. If one octet is not a number, that octet and the ones
        // after it keep their old values, while the earlier octets are already updated.
        try{
          encrSetts.WPA.ServerIP[0]=   Integer.parseInt(this.jTextFieldServerIP1.getText().trim());		   
          encrSetts.WPA.ServerIP[1]=   Integer.parseInt(this.jTextFieldServerIP2.getText().trim());
          encrSetts.WPA.ServerIP[2]=   Integer.parseInt(this.jTextFieldServerIP3.getText().trim());	
          encrSetts.WPA.ServerIP[3]=   Integer.parseInt(this.jTextFieldServerIP4.getText().trim());			  		  		  
      }catch(Exception ec2){}
        try{
          encrSetts.WPA.ServerPort=   Integer.parseInt(this.jTextFieldServerPort.getText().trim());		   
      }catch(Exception ex){}
        encrSetts.WPA.ServerSecret=this.jTextFieldServerSecret.getText();		  

        // WEP-64 means 5-byte keys and WEP-128 means 13-byte keys. Any other selection leaves the
        // sizes and Set flags unchanged.
        if(((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-64"))
        {encrSetts.Key1Size=5;encrSetts.Key2Size=5;encrSetts.Key3Size=5;encrSetts.Key4Size=5;
            encrSetts.Key1Set=true;encrSetts.Key2Set=true;encrSetts.Key3Set=true;encrSetts.Key4Set=true;
        }        
        else  if(((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-128"))
        {encrSetts.Key1Size=13;encrSetts.Key2Size=13;encrSetts.Key3Size=13;encrSetts.Key4Size=13;
            encrSetts.Key1Set=true;encrSetts.Key2Set=true;encrSetts.Key3Set=true;encrSetts.Key4Set=true;
        }
        //form other data from strings
        try{	
          ParseUtil.FormHexToMatrInt(encrSetts.Key1,encrSetts.Key1_int,encrSetts.Key1Size); 
          ParseUtil.FormHexToMatrInt(encrSetts.Key2,encrSetts.Key2_int,encrSetts.Key2Size);
          ParseUtil.FormHexToMatrInt(encrSetts.Key3,encrSetts.Key3_int,encrSetts.Key3Size);
          ParseUtil.FormHexToMatrInt(encrSetts.Key4,encrSetts.Key4_int,encrSetts.Key4Size);
      }catch(Exception e){}   


        //radio advanced   radioSetts
        if(jCheckBoxFragEnable.isSelected()==true)radioSetts.Fragmentation_Enabled=true; 
        else radioSetts.Fragmentation_Enabled=false;  
        {
          try{
              radioSetts.Fragmentation_Value=this.jTextFieldFrag.getText().trim();
              }catch(Exception ec){radioSetts.Fragmentation_Value="0";}
                  // The number is only parsed when fragmentation is enabled; otherwise the old
                  // Fragmentation_Value_int is kept. Bad input shows a dialog and stores 0.
                  try{     if(radioSetts.Fragmentation_Enabled==true)radioSetts.Fragmentation_Value_int=Integer.parseInt(radioSetts.Fragmentation_Value);
                  }
                  catch (NumberFormatException ec){ OptionDialog.ok("Invalid Fragmentation value");radioSetts.Fragmentation_Value_int=0;}
              }
        if(jCheckBoxRTSEnable.isSelected()==true)radioSetts.RTS_Enabled=true; 
        else radioSetts.RTS_Enabled=false; 

        radioSetts.RTS_Value=this.jTextFieldRTS.getText().trim();  
            // Same rule as fragmentation, but bad input stores 0 without a dialog.
            try{if( jCheckBoxRTSEnable.isSelected()==true)radioSetts.RTS_Value_int=Integer.parseInt(radioSetts.RTS_Value);}
              catch (NumberFormatException ec){    radioSetts.RTS_Value_int=0; }  



        radioSetts.Physical_int=jComboBoxPhysical.getSelectedIndex();

        // The index is read before the switch, because case 0 disables the combo as a side effect
        // of saving.
        int ChannelIndex=jComboBoxChannel.getSelectedIndex();
        ArrayList ChannelList=null;
        ArrayList FreqList=null;

        switch(radioSetts.Physical_int){
        case 0: //AUTO
            jComboBoxChannel.setEnabled(false);
            break;
        case 1: //802.11 A
			   ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
			   FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
			   break;						 
        // Falls through on purpose: B and G share one channel table. Interfaces named "wlan…" use
        // the main frame's fixed B arrays instead of the device's lists.
        case 2: //802.11 B						   
        case 3://802.11 G
            if(SelIface.IfaceName.startsWith("wlan")){ChannelList=BelveVia_MainFrame.BArrayChannel_Hard;FreqList=BelveVia_MainFrame.BArrayFreq_Hard;}
            else{ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
            }
            break;							     
        case 4: //Turbo A:							   
			   ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
			   FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
			   break;
		case 5: //Turbo g:							   
			   ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
			   FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
			   break;							     
        }


	    try{
	        // Channel and frequency lists are read at the same position, so the two lists must
	        // stay parallel. A null list (Physical 0 or an unlisted value) or an index out of
	        // range is swallowed here, and Channel and Freq keep their earlier values.
	        radioSetts.Channel=(String)ChannelList.get(ChannelIndex);	 
	        radioSetts.Freq=(String)FreqList.get(ChannelIndex);
	  	}catch(Exception ec){}
		// Fixed by default and cleared only when the rate text is none of the listed values. Mbps
		// text becomes bits per second, for example "5.5" becomes 5500000.
		radioSetts.Bitrate_Fixed=true;

		if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("1"))
				radioSetts.Bitrate_Value_int=1000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("2"))
				radioSetts.Bitrate_Value_int=2000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("5.5"))
				radioSetts.Bitrate_Value_int=5500000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("6"))
				radioSetts.Bitrate_Value_int=6000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("9"))
				radioSetts.Bitrate_Value_int=9000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("11"))
				radioSetts.Bitrate_Value_int=11000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("12"))
				radioSetts.Bitrate_Value_int=12000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("18"))
				radioSetts.Bitrate_Value_int=18000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("24"))
				radioSetts.Bitrate_Value_int=24000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("36"))
				radioSetts.Bitrate_Value_int=36000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("48"))
				radioSetts.Bitrate_Value_int=48000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("54"))
				radioSetts.Bitrate_Value_int=54000000;
		else {radioSetts.Bitrate_Value_int=0;radioSetts.Bitrate_Fixed=false;
		}
		// Must run after the channel lookup so that Auto always ends with Channel "0", and so
		// Channel_int 0. Values 4 and 5 leave Physical as it was.
		switch(radioSetts.Physical_int){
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
		try{
		radioSetts.Channel_int=Integer.parseInt(radioSetts.Channel);
		}catch(Exception ec){radioSetts.Channel_int=0;}
		try{
		radioSetts.Freq_int=Integer.parseInt(radioSetts.Freq);
		}catch(Exception ec){radioSetts.Freq_int=0;}
		// This parse has no guard of its own. A non-numeric power item jumps to the outer catch,
		// so the op mode, ACL, spoof and WDS steps below are not saved.
		radioSetts.TxPower_Value_int=Integer.parseInt((String)this.jComboBoxTxPower.getSelectedItem());

        // Mode codes are: Access Point 3, Station 9, WDS 10, Repeater 11, anything else 2. Each
        // mode reads its own SSID/BSSID fields. Station and the fallback leave Stealth, W2W,
        // HideESSID and MaxInactivity untouched, and Repeater leaves MaxInactivity untouched.
        opModeSetts.OpModeType=(String)this.jComboBoxOpMode.getSelectedItem();
        if(opModeSetts.OpModeType.matches("Access Point"))
        {
            opModeSetts.OpModeType_int=3;
            opModeSetts.ESSID=   this.jTextFieldSSID.getText().trim();
            if(this.jCheckBoxStealth.isSelected()==true){opModeSetts.Stealth=1;}
            else {opModeSetts.Stealth=0; }
            if(this.jCheckBoxW2W.isSelected()==true){opModeSetts.W2W=1;}
            else {opModeSetts.W2W=0; }    
            if(this.jCheckHideESSID.isSelected()==true){opModeSetts.HideESSID=1;}
            else {opModeSetts.HideESSID=0; }  

    	    opModeSetts.MaxInactivity=this.jTextFieldInactivity.getText().trim();
         	 // Non-numeric inactivity text is stored as 0, while the trimmed text is still kept.
         	 try{opModeSetts.MaxInactivity_int=Integer.parseInt(opModeSetts.MaxInactivity); }
             catch(Exception ec)
             {opModeSetts.MaxInactivity_int=0;}
        }
        else if(opModeSetts.OpModeType.matches("Station"))
        {
            opModeSetts.OpModeType_int=9;
            // A 6-byte BSSID is parsed from hex text. This parse is unguarded here, so a failure
            // goes to the outer catch and skips everything below.
            ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSIDAdp.getText(),opModeSetts.PreferredBSSID_int,6);
            opModeSetts.PreferredBSSID=this.jTextFieldPrefBSSIDAdp.getText();	    	 	
            opModeSetts.ESSID=   this.jTextFieldPrefSSIDAdp.getText().trim();

        }
        else if(opModeSetts.OpModeType.matches("WDS"))
        {
            opModeSetts.OpModeType_int=10;
            opModeSetts.ESSID=   this.jTextFieldSSIDWDS.getText().trim();
            if(this.jCheckBoxStealth2.isSelected()==true){opModeSetts.Stealth=1;}
            else {opModeSetts.Stealth=0; }
            if(this.jCheckBoxW2W2.isSelected()==true){opModeSetts.W2W=1;}
            else {opModeSetts.W2W=0; }    
            if(this.jCheckHideESSID2.isSelected()==true){opModeSetts.HideESSID=1;}
            else {opModeSetts.HideESSID=0; }  	 	 	
    		 opModeSetts.MaxInactivity=this.jTextFieldInactivityWDS.getText().trim();
         	 try{opModeSetts.MaxInactivity_int=Integer.parseInt(opModeSetts.MaxInactivity); }
             catch(Exception ec)
             {opModeSetts.MaxInactivity_int=0;}
        }	  	  
        else if(opModeSetts.OpModeType.matches("Repeater"))
        {
            opModeSetts.OpModeType_int=11;
            ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSIDRep.getText(),opModeSetts.PreferredBSSID_int,6);
            opModeSetts.PreferredBSSID=this.jTextFieldPrefBSSIDRep.getText();	    	 	
            opModeSetts.ESSID=   this.jTextFieldPrefSSIDRep.getText().trim();
            if(this.jCheckBoxStealth1.isSelected()==true){opModeSetts.Stealth=1;}
            else {opModeSetts.Stealth=0; }
            if(this.jCheckBoxW2W1.isSelected()==true){opModeSetts.W2W=1;}
            else {opModeSetts.W2W=0; }    
            if(this.jCheckHideESSID1.isSelected()==true){opModeSetts.HideESSID=1;}
            else {opModeSetts.HideESSID=0; }  	 	 	
        }	  	  
		else
        {
            opModeSetts.OpModeType_int=2;
            opModeSetts.ESSID=   this.jTextFieldPrefSSID.getText().trim();
            ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSID.getText(),opModeSetts.PreferredBSSID_int,6);
            opModeSetts.PreferredBSSID=this.jTextFieldPrefBSSID.getText();

        }


        if(jCheckBoxACLEnable.isSelected()==true)opModeSetts.ACL_AP.enable=true;
        else opModeSetts.ACL_AP.enable=false;


        opModeSetts.ACL_AP.Policy=(String)this.jComboBoxACL_Policy.getSelectedItem();
        // Only the exact text "ALLOW" gives 1; every other policy gives 0.
        if(opModeSetts.ACL_AP.Policy.matches("ALLOW"))opModeSetts.ACL_AP.Policy_int=1;
        else opModeSetts.ACL_AP.Policy_int=0;	
        //mac spoof

        ParseUtil.FormHexToMatrInt(this.jFormattedTextFieldSpoof.getText(),radioSetts.MAC_int,6);
        // Reached only if the spoof MAC parse above did not throw.
        if(this.jCheckBoxEnSPOOF.isSelected()==true)radioSetts.SpoofEnable=1;
        else radioSetts.SpoofEnable=0;
        // The text is stored before parsing, so it is kept even if a parse below fails.
        opModeSetts.WDS_APS.WDS1=this.jTextFieldWDS1.getText();
        opModeSetts.WDS_APS.WDS2=this.jTextFieldWDS2.getText();
        opModeSetts.WDS_APS.WDS3=this.jTextFieldWDS3.getText();
        opModeSetts.WDS_APS.WDS4=this.jTextFieldWDS4.getText();
        opModeSetts.WDS_APS.WDS5=this.jTextFieldWDS5.getText();
        opModeSetts.WDS_APS.WDS6=this.jTextFieldWDS6.getText();
        opModeSetts.WDS_APS.WDS7=this.jTextFieldWDS7.getText();
        opModeSetts.WDS_APS.WDS8=this.jTextFieldWDS8.getText();
        opModeSetts.WDS_APS.WDS9=this.jTextFieldWDS9.getText();
        opModeSetts.WDS_APS.WDS10=this.jTextFieldWDS10.getText();
        // All ten addresses share one guard. The first failure skips the remaining parses and is
        // only printed, not logged. The enable flags after this are still saved.
        try{
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS1,opModeSetts.WDS_APS.WDS1_int,6);
            if(opModeSetts.WDS_APS.WDS1_int[0]==0){}			  	
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS2,opModeSetts.WDS_APS.WDS2_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS3,opModeSetts.WDS_APS.WDS3_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS4,opModeSetts.WDS_APS.WDS4_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS5,opModeSetts.WDS_APS.WDS5_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS6,opModeSetts.WDS_APS.WDS6_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS7,opModeSetts.WDS_APS.WDS7_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS8,opModeSetts.WDS_APS.WDS8_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS9,opModeSetts.WDS_APS.WDS9_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS10,opModeSetts.WDS_APS.WDS10_int,6);
        }catch(Exception ex){ex.printStackTrace();}
        opModeSetts.WDS_APS.WDS1enable=this.jCheckBoxWDS1.isSelected();
        opModeSetts.WDS_APS.WDS2enable=this.jCheckBoxWDS2.isSelected();
        opModeSetts.WDS_APS.WDS3enable=this.jCheckBoxWDS3.isSelected();
        opModeSetts.WDS_APS.WDS4enable=this.jCheckBoxWDS4.isSelected();
        opModeSetts.WDS_APS.WDS5enable=this.jCheckBoxWDS5.isSelected();
        opModeSetts.WDS_APS.WDS6enable=this.jCheckBoxWDS6.isSelected();
        opModeSetts.WDS_APS.WDS7enable=this.jCheckBoxWDS7.isSelected();
        opModeSetts.WDS_APS.WDS8enable=this.jCheckBoxWDS8.isSelected();
        opModeSetts.WDS_APS.WDS9enable=this.jCheckBoxWDS9.isSelected();
        opModeSetts.WDS_APS.WDS10enable=this.jCheckBoxWDS10.isSelected();	
    	}catch(Exception ec){WlessLogger.LogAndMail(ec);}   
    }



  /**
   * The channel list is rebuilt first, from the selected physical index, the interface and the
   * frequency toggle. The rate list is then rebuilt from the same index.
   */
  void jComboBoxPhysical_actionPerformed(ActionEvent e) {
   try{
    WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),jComboBoxChannel,jComboBoxPhysical,(String)jComboBoxSelIface.getSelectedItem(),jToggleButtonFreq.isSelected());
     
    
    transformRateCombo(jComboBoxPhysical.getSelectedIndex());
   }
   catch(Exception ex){
    WlessLogger.LogAndMail(ex);
   }
  }
  public void GetCountryCodeInfo(){
    try{

     // Fields and the country list are cleared before the request, so values from an earlier read
     // don't remain if this one fails.
     ResetAdvWless();

     SNMP_Settings SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;
      RoutingSNMPFuncs snmpRout = new RoutingSNMPFuncs();
      NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
      // On success the country list is parsed and then GetIfaces continues the read. On an ICP
      // error the chain stops at the status message.
      NetSets.CommProt.updater = new SwingUpdater(){
       public void update(){
         try{
          ICP.CheckErrorStatus();
          WlessFuncs WF = new WlessFuncs();
          WF.ParseGetCC(jComboBoxCountryCode);
          GetIfaces();
        }
        catch(ICP_Exception ex){
         AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed",false);
        }

       }

      };
      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.GetCountryCode;
      // A null result returns before the busy status is set.
      if(NetSets.CommProt.CommitCommand(null,Head) == null){ return;}
      
      AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration",true);
    
    }
    catch(Exception ex){
     WlessLogger.LogAndMail(ex);

    }

  }

  public void GetAdvWless(){
    try{

     SNMP_Settings SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;
      RoutingSNMPFuncs snmpRout = new RoutingSNMPFuncs();
      NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;

      NetSets.CommProt.updater = new SwingUpdater(){
       public void update(){
         try{
          ICP.CheckErrorStatus();
          WlessFuncs WF = new WlessFuncs();
          // Parsing comes before UpdateWlessCombo, which needs the parsed values.
          WF.ParseGetAdvWless();
          UpdateWlessCombo();
          
          AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieved succesfully",false);
          
        }
        catch(ICP_Exception ex){
          AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieval failed",false);
        }

       }

      };

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.GetWless;
      if(NetSets.CommProt.CommitCommand(null,Head) == null) return;
      

    }
    catch(Exception ex){
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * A refresh starts at the country code. Its reply handler then goes on to read the interfaces.
   */
  void jButtonSubmitRefresh_actionPerformed(ActionEvent e) {
   try{

    GetCountryCodeInfo();
     
   } catch (Exception ex ){
    WlessLogger.LogAndMail(ex);

   }

  }


  void jButtonSubmitWless_actionPerformed(ActionEvent e) {
   NetIface SelIface = new NetIface();

   NetSettings NetSets = new NetSettings();

   try{

     
    NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
    AP_TabbedPane.DiscardPoll = localdevID;

    String SelectedIfaceName = new String();
    SelectedIfaceName = (String)(jComboBoxSelIface.getSelectedItem());
    boolean found = false;
    if ( SelectedIfaceName == null ) return;

    for(int i=0;i<NetSets.Ifaces.size();i++){
      // matches() takes the selected name as a regular expression and needs the whole name to
      // match. The first top-level interface that matches wins outright. Otherwise its slaves are
      // searched, and the last matching slave of that parent is kept.
      if(!((NetIface)(NetSets.Ifaces.get(i))).IfaceName.matches(SelectedIfaceName)){
        for(int j=0;j<((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.size();j++){
          if(((NetIface)((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)){
           SelIface = (NetIface)(((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.get(j));
           found = true;
          }
        }
        if(found) break;
      }
      else {
       SelIface = (NetIface)(NetSets.Ifaces.get(i));
       found = true;
       break;
      }

    }

     // When no interface or slave matches, nothing is saved or sent.
     if(!found) return;
     SaveWlessSetts(SelIface);

     if(jComboBoxOpMode.getSelectedIndex() ==1){
       // SaveWlessSetts has just written the form into SelIface. The adapter status fields
       // therefore show the submitted BSSID and ESSID, with link and RSSI cleared.
       jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
       jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
       jTextFieldAdpState.setText("");
       jProgressBarLinkAdp.setValue(0);
       jProgressBarRSSIAdp.setValue(0);
       jProgressBarLinkAdp.setString("%");
       jProgressBarRSSIAdp.setString("dbm");
     }
     RoutingSNMPFuncs snmpRout = new RoutingSNMPFuncs();
     char[] Buffer = new char[12000];

     WlessFuncs WF = new WlessFuncs();
     int BuffSize = WF.BuildAdvWlessFrame(Buffer,jComboBoxSelIface);


     byte[]BufferSized = new byte[BuffSize];
     // Each char is narrowed to a byte, so only its low 8 bits reach the wire.
     for(int i =0;i<BuffSize;i++){ BufferSized[i]= (byte)Buffer[i];}

     ICP_Header Head = new ICP_Header();
     Head.cmdID = ICP_IDs.SetWless;
     // payload length, low byte first
     Head.sizeOfPayload[0] = (byte)(BuffSize & 0x00FF);
     // Only the low 16 bits of BuffSize are sent. For example, 300 bytes is 0x012C, so
     // sizeOfPayload[0] is 0x2C and [1] is 0x01. The 12000-char buffer keeps any count it can hold
     // below 0x10000.
     Head.sizeOfPayload[1] = (byte)((BuffSize & 0xFF00) >>> 8);



     // This updater reports the SetWless result. A device error is shown in a dialog as well as on
     // the status bar.
     NetSets.CommProt.updater = new SwingUpdater(){
      public void update(){
        try{
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully",false);
        }
        catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
            AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed",false);

        }



       }

     };

     // A null result ends here, so the busy status is shown only once the command has been
     // committed.
     if(NetSets.CommProt.CommitCommand(BufferSized,Head) == null ) return;
     AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration",true);
    


   }
   catch(Exception ex){ WlessLogger.LogAndMail(ex); }

  }

  /**
   * The masked WEP, WDS and ACL fields are declared without an initializer and must be assigned
   * before this runs. Otherwise the first setValue throws, the catch logs it, and every later
   * field keeps its old value.
   */
  void ResetAdvWless(){
   try{
    CountryCodes CC = new CountryCodes();
    CC.PopulateCC_Combo(jComboBoxCountryCode);

    jTextFieldWep1Masked.setValue("");
    jTextFieldWep2Masked.setValue("");
    jTextFieldWep3Masked.setValue("");
    jTextFieldWep4Masked.setValue("");

    // setSelectedIndex(0) throws on an empty combo, so these combos must already hold items.
    jComboBoxKeyMgmtMode.setSelectedIndex(0);
    jComboBoxPairwiseChiper.setSelectedIndex(0);
    jPasswordFieldPassPhrase.setText("");
    jTextFieldEAPIdentity.setText("");
    jTextFieldPCKPasswd.setText("");
    Integer temp = new Integer(0);

    jTextFieldServerIP1.setText("");
    jTextFieldServerIP2.setText("");
    jTextFieldServerIP3.setText("");
    jTextFieldServerIP4.setText("");
    jTextFieldServerPort.setText("");
    jTextFieldServerSecret.setText("");

    jComboBoxPhysical.setSelectedIndex(0);
    jCheckBoxRTSEnable.setSelected(false);
    jTextFieldRTS.setText("");
    jCheckBoxFragEnable.setSelected(false);
    jTextFieldFrag.setText("");
    jTextFieldSSID.setText("");
    jTextFieldBeacon.setText("");
    jTextFieldInactivity.setText("");
    jCheckBoxInact.setSelected(false);
    jTextFieldInactivityWDS.setText("");
    jCheckBoxInactWDS.setSelected(false);
    jCheckBoxStealth.setSelected(false);
    jCheckBoxStealth1.setSelected(false);
    jCheckBoxStealth2.setSelected(false);
    jCheckBoxW2W.setSelected(false);
    jCheckBoxW2W1.setSelected(false);
    jCheckBoxW2W2.setSelected(false);
    jCheckHideESSID.setSelected(false);
    jCheckHideESSID1.setSelected(false);
    jCheckHideESSID2.setSelected(false);

    jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
    jTextFieldAdpState.setText("");
    jTextFieldRepState.setText("");

    jTextFieldPrefBSSIDAdp.setValue("00:00:00:00:00:00");
    jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");
    jTextFieldPrefBSSID.setValue("00:00:00:00:00:00");

    jTextFieldPrefSSIDAdp.setText("");
    jTextFieldPrefSSIDRep.setText("");
    jTextFieldPrefSSID.setText("");

    jTextFieldSSIDWDS.setText("");

    jTextFieldWDS1.setValue("00:00:00:00:00:00");
    jTextFieldWDS2.setValue("00:00:00:00:00:00");
    jTextFieldWDS3.setValue("00:00:00:00:00:00");
    jTextFieldWDS4.setValue("00:00:00:00:00:00");
    jTextFieldWDS5.setValue("00:00:00:00:00:00");
    jTextFieldWDS6.setValue("00:00:00:00:00:00");
    jTextFieldWDS7.setValue("00:00:00:00:00:00");
    jTextFieldWDS8.setValue("00:00:00:00:00:00");
    jTextFieldWDS9.setValue("00:00:00:00:00:00");
    jTextFieldWDS10.setValue("00:00:00:00:00:00");

    jProgressBarLink.setValue(0);
    jProgressBarLinkRep.setValue(0);
    jProgressBarLinkAdp.setValue(0);

    jProgressBarRSSI.setValue(0);
    jProgressBarRSSIRep.setValue(0);
    jProgressBarRSSIAdp.setValue(0);

    jProgressBarLink.setString("%");
    jProgressBarLinkRep.setString("%");
    jProgressBarLinkAdp.setString("%");

    jProgressBarRSSI.setString("dbm");
    jProgressBarRSSIRep.setString("dbm");
    jProgressBarRSSIAdp.setString("dbm");
   }
   catch(Exception ex){ 
    WlessLogger.LogAndMail(ex);
   }

  }


  /**
   * This keys on AP_TabbedPane.localdevID, not on this class's copy. Firmware matching 1.0.0 or
   * 1.0.1 gets 5 to 30, and any other gets 1 to 6. Each '.' in the pattern matches any character.
   */
  public void resetTxPower(){
    jComboBoxTxPower.removeAllItems();
    if(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.FW_Version.matches("1.0.0") ||
        ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.FW_Version.matches("1.0.1")){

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
   * NONE enables only tab 0, and WEP only tab 1. WPA selects tab 3 and disables tabs 0 and 1. Any
   * other value leaves the tabs as they are.
   */
  void jComboBoxAuthMethod_actionPerformed(ActionEvent e) {
    if (((String)jComboBoxAuthMethod.getSelectedItem()).matches("NONE")){
     jTabbedPane2.setSelectedIndex(0);
     jTabbedPane2.setEnabledAt(0,true);
     jTabbedPane2.setEnabledAt(1,false);
    }
    else if (((String)jComboBoxAuthMethod.getSelectedItem()).matches("WEP")){
     jTabbedPane2.setSelectedIndex(1);
     jTabbedPane2.setEnabledAt(0,false);
     jTabbedPane2.setEnabledAt(1,true);
    }
    else if (((String)jComboBoxAuthMethod.getSelectedItem()).matches("WPA")){
     jTabbedPane2.setSelectedIndex(3);
     jTabbedPane2.setEnabledAt(0,false);
     jTabbedPane2.setEnabledAt(1,false);

    }

  }

  /**
   * Order decides the mode. Alignment takes precedence over a pending exit, which takes precedence
   * over continuous refresh. In both the align and continuous branches another survey is requested
   * for each reply. A single refresh only merges and re-enables its button.
   */
  public void WlUpdateSurvey(ArrayList SurveyResults){
    if(SSDAlign.ALIGNED){
       SSDAlign.UpdateAlignEntries(SurveyResults);
       SendSurveyRefresh();
    }
    else if(SSDAlign.PEND_EXIT){ ExitAlign();}
    else if (SSD.jToggleSurveyRefr.isSelected()){ 
       SSD.MergeSurveyTable(SurveyResults);
       SendSurveyRefresh();
    }
    else {
       SSD.MergeSurveyTable(SurveyResults);
       SSD.jButtonRefresh.setEnabled(true);
    }

  }
  public void WlUpdateAssocList(ArrayList AssocResults){
    ASD.UpdateAssocListTable(AssocResults);
  }

  /**
   * ASSOC_LIST and unknown names change no button.
   */
  public void ActivButts(String butts){
    if(butts.matches("SURVEY")){ SSD.jButtonRefresh.setEnabled(true); }
    else if (butts.matches("ASSOC_LIST")){ }
    else if (butts.matches("WLESS")){  jButtonSubmitRefresh.setEnabled(true);  jButtonSubmitWless.setEnabled(true);}
  }

  /**
   * This creates the dialogs that WlUpdateSurvey, WlUpdateAssocList and ActivButts dereference, so
   * it must run first. Calling it again builds new dialogs and listeners.
   */
  public void SetWlessParents(Frame Parent){
    localdevID = AP_TabbedPane.localdevID;
    LocalParent = Parent;
    SSD = new SiteSurveyDlg(Parent);
    SSDAlign = new SiteSurveyAlign(Parent);
    ASD = new AssocStationsDlg(Parent);
    ASD.AssocListTable.addMouseListener(new java.awt.event.MouseAdapter(){
       public void mouseClicked(MouseEvent e){
         if(e.getClickCount() ==2){
          

         }
       }

     });
    FWProg = new CertProgDlg(Parent);
    FWProg.jButtonCancel.addActionListener(new jButtonCancelFileTransfer_actionAdapter(this));
    SSD.jButtonConnect.addActionListener(new WlSiteSurvey_jButtonConnect_actionAdapter(this));
    SSD.jButtonRefresh.addActionListener(new WlSiteSurvey_jButtonRefresh_actionAdapter(this));
    SSD.jToggleSurveyRefr.addActionListener(new WlSiteSurvey_jButtonContRefresh_actionAdapter(this));
    SSD.jButtonAlign.addActionListener(new WlSiteSurvey_jButtonAlign_actionAdapter(this));
    SSDAlign.jButtonQuit.addActionListener(new WlSiteSurveyAlign_jButtonQuit_actionAdapter(this));
    ASD.jButtonRefresh.addActionListener(new WlAssocStations_jButtonRefresh_actionAdapter(this));
    ASD.jButtonSetAlias.addActionListener(new WlAssocStations_jButtonCommands_actionAdapter(this));
    ASD.jToggleButtonExpand.addActionListener(new WlAssocStations_jButtonExpand_actionAdapter(this));
  }


  void jButtonSiteSurvey_actionPerformed(ActionEvent e)
  {
    try {
      // Center popup dlg
      Dimension dlgSize = SSD.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      // Centers the dialog on the parent. For example, a frame 800 wide at x=100 and a dialog 400
      // wide give x = (800-400)/2 + 100 = 300.
      SSD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);

      // Modality must be set before show(). show() comes last because a modal show blocks until
      // the dialog closes.
      SSD.setModal(true);
      SSD.pack();

      SSD.ClearTable();

      // Get survey list
      SSD.jButtonRefresh.doClick(1);

      String SelectedIfaceName = new String();
      NetSettings NetSets  = new NetSettings();
      try {
        // If the device lookup fails, the handler returns quietly after the refresh was already
        // clicked, and the dialog is never shown.
        NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;
      }
      catch (Exception ex) { return; }

      NetIface SelIface = null;

      RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();

      SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
      SelIface = RSF.GetIfByName(localdevID, SelectedIfaceName);
      int mode = SelIface.WlessAdv.AP_OpMode.OpModeType_int;
      if (mode == 3 || mode == 0xa)
        SSD.jButtonConnect.setEnabled(false);
      else
        SSD.jButtonConnect.setEnabled(true);

      SSD.show();

    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }

  }

  void SurveyConnect_actionPerformed(ActionEvent e) {

    String SelectedIfaceName = new String();
    try {

      SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

      NetIface SelIface = null;
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null)
        return;

      int APSelected = SSD.SurveyTable.getSelectedRow();

      if (APSelected < 0){
        OptionDialog.ok("Select an AP to connect");
        return;
      }

      String ESSID = null;
      String PrefBSSID = null;
      int SelRow = -1;
      Vector Entry = new Vector();
      SelRow = SSD.SurveyTable.getSelectedRow();
      if (SelRow == -1)
      {
        return;
      }

      // Survey table columns are 0 = ESSID, 1 = BSSID, 2 = channel.
      ESSID = (String) SSD.SSM.getValueAt(SelRow, 0);         // Get ESSID from table
      PrefBSSID = (String)SSD.SSM.getValueAt(SelRow, 1);      // Get BSSID from table

      SelIface.WlessAdv.AP_OpMode.ESSID = ESSID;
      SelIface.WlessAdv.AP_OpMode.PreferredBSSID = PrefBSSID;
      if (jComboBoxOpMode.getSelectedIndex() == 1) //if adp. mode
      {
        jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
        jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
        // The adapter status fields are reset because they described the previous link, not the
        // newly chosen AP.
        jTextFieldAdpState.setText("");
        jProgressBarLinkAdp.setValue(0);
        jProgressBarRSSIAdp.setValue(0);
        jProgressBarLinkAdp.setString("%");
        jProgressBarRSSIAdp.setString("dbm");
      }
      SSD.cancel();
      // The chosen ESSID and BSSID are already written into SelIface, so pressing Submit sends
      // them. The survey dialog is closed first.
      jButtonSubmitWless.doClick(1);
    }
    catch (Exception ex) {
        WlessLogger.LogAndMail(ex);
    }

  }

  void jButtonExpand_actionPerformed(ActionEvent e) {

    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    NetIface SelIface = RTF.GetIfByName(localdevID, (String)jComboBoxSelIface.getSelectedItem());

    ASD.ResizeCells(SelIface.WlessAdv.AP_OpMode.AssocList);

  }

  void AssocStationsRefresh_actionPerformed(ActionEvent e)
  {
    try {
      ASD.ClearTable();

      String SelectedIfaceName = new String();

      SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

      NetSettings NetSets  = new NetSettings();
      NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;

      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null)
        return;

      // The size is read once, and removing index 0 that many times empties the list before new
      // entries are parsed into it.
      int numOfEntries = SelIface.WlessAdv.AP_OpMode.AssocList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.AssocList.remove(0);
      }

      // The updater is set before CommitCommand so the reply to this command is handled here. It
      // overwrites whatever handler the previous command installed.
      NetSets.CommProt.updater = new SwingUpdater(){

        public void update(){
        try{
          ICP.CheckErrorStatus();
          try{
            NetDevice netDev  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) );
            // String.matches is a whole-string regex, so each '.' in these versions matches any
            // character. Only these two versions use the older association-list parser.
            if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0") || ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
              ParseAssocList();
            }else{
              ParseAssocList_102();
            }
            AP_TabbedPane.UpdateStatusBar("Association list retrieved succesfully",false);
          }catch(ICP_Exception ex){
            AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
          }
        }catch(ICP_Exception ex){
          AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
        }
        }
      };

      // The interface name goes one byte per char into a fixed 16-byte buffer, and unused bytes
      // stay zero. Chars above 0xFF lose their high byte. A name longer than 16 chars throws here,
      // and the outer catch logs it.
      char Iface[] =  SelectedIfaceName.toCharArray();
      byte IfaceByte[] = new byte[16];
      for (int i=0; i< Iface.length; i++){
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.AssocList;
      // The payload size is two bytes, low byte first. IfaceByte is always 16 bytes long, so this
      // gives sizeOfPayload = {16, 0}.
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xFF00) >>> 8);

      // A null result means the command was not committed, so the in-progress status is only shown
      // for commands actually sent.
      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null)
      {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Retrieving Association list",true);
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  void SurveyQuit_actionPerformed(ActionEvent e) {
    // return refresh button to normal mode
    SSD.jButtonRefresh.setEnabled(true);

    String SelectedIfaceName = new String();

    SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

    NetSettings NetSets  = new NetSettings();
    NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;

    NetIface SelIface = null;

    boolean found = false;
    int i, j;

    for (i=0; i<NetSets.Ifaces.size(); i++)
    {
      // The selected name is used as a regex against the whole interface name. Master interfaces
      // are checked before their slaves.
      if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
      {
        SelIface = (NetIface) NetSets.Ifaces.get(i);
        found = true;
        break;
      }
      else for (j=0; j< ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
      {
        // The inner loop does not break, so if several slaves match, the last one wins. The outer
        // loop stops once found is set.
        if( ((NetIface) (((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j))).
              IfaceName.matches(SelectedIfaceName) )
        {
          SelIface = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j));
          found = true;
        }
      }
      if (found) break;
    }

    // If no interface matches, only the refresh button is restored, and the alignment dialog is
    // left open.
    if(!found){
      SSD.jButtonRefresh.setEnabled(true);
      return;
    }
    SSDAlign.ClearEntries();
    SSDAlign.cancel();

  }




  public void ExitAlign()
  {
    String SelectedIfaceName = new String();
    SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

    NetSettings NetSets  = new NetSettings();
    NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;

    NetIface SelIface = null;

    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface == null)
      return;

    int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
    for (int i = 0; i < numOfEntries; i++) {
      SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
    }

    char Iface[] = SelectedIfaceName.toCharArray();
    byte AlignData[] = null;
    String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(
                            AP_TabbedPane.localdevID)).netSettings.FW_Version;
    // The payload length depends on firmware: 18 bytes for WRAP_120, 19 otherwise. The header size
    // below follows the array length, so it is {18, 0} or {19, 0}.
    if(ParseUtil.WRAP_120(FW))
    {
      AlignData = new byte[18];
    }
    else
    {
      AlignData = new byte[19];
    }
    for (int i = 0; i < Iface.length; i++) {
      AlignData[i] = (byte) Iface[i];
    }
    // A zero in byte 17 is the disable value. In the 19-byte layout byte 18 stays zero, so the
    // two-byte channel also reads as 0.
    AlignData[17] = 0;        // disable

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SurveyAlign;
    Head.sizeOfPayload[0] = (byte) (AlignData.length & 0x00FF);
    Head.sizeOfPayload[1] = (byte) ((AlignData.length & 0xFF00) >>> 8);

    NetSets.CommProt.updater = new SwingUpdater(){

      public void update(){
        try{
          ICP.CheckErrorStatus();
          // PEND_EXIT is cleared only when the device accepts the disable command. On error it
          // keeps its value.
          SSDAlign.PEND_EXIT = false;
        }catch(ICP_Exception ex){
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment disable failed",false);
        }
      }
    };


    if (NetSets.CommProt.CommitCommand(AlignData, Head) == null)
    {
      return;
    }


  }

  void SurveyAlign_actionPerformed(ActionEvent e) {

    int SelRow = SSD.SurveyTable.getSelectedRow();
    int channel = 0;
    if (SelRow >= 0)
    {
      String Channel = (String) SSD.SSM.getValueAt(SelRow, 2);        // Get channel from table
      Integer CheckChannel = new Integer(0);
      channel  = Integer.parseInt(Channel);

      // Start alignment dlg window
      SSDAlign.MAC = (String) SSD.SSM.getValueAt(SelRow, 1);
      SSDAlign.SetBSSvals((String) SSD.SSM.getValueAt(SelRow, 0),
                          (String) SSD.SSM.getValueAt(SelRow, 1),
                          (String) SSD.SSM.getValueAt(SelRow, 2));


      String SelectedIfaceName = new String();

      SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

      NetSettings NetSets  = new NetSettings();
      NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
          localdevID)).netSettings;

      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) return;

      int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      char Iface[] = SelectedIfaceName.toCharArray();
      byte AlignData[] = null;
      String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID )).netSettings.FW_Version;
      // The name fills the bytes before index 17, and index 17 onward holds the channel. Names
      // must be at most 17 chars so byte 17 is not overwritten by the name.
      if( ParseUtil.WRAP_120(FW))
      {
        AlignData = new byte[18];
        for (int i = 0; i < Iface.length; i++)
        {
          AlignData[i] = (byte) Iface[i];
        }
        // With WRAP_120 firmware the channel is a single byte, so values above 255 keep only their
        // low byte.
        AlignData[17] = (byte)channel;
      }
      else
      {
        AlignData = new byte[19];
        for (int i = 0; i < Iface.length; i++)
        {
          AlignData[i] = (byte) Iface[i];
        }
        // For other firmware the channel is two bytes, low byte first. Channel 36 gives {36, 0},
        // and 300 gives {44, 1}.
        AlignData[17] = (byte) (channel & 0x00FF);
        AlignData[18] = (byte) ((channel & 0xFF00) >>> 8);
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyAlign;
      Head.sizeOfPayload[0] = (byte) (AlignData.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((AlignData.length & 0xFF00) >>> 8);

      // This check returns before the updater is replaced and before anything is sent, so a
      // refused alignment leaves the protocol state unchanged.
      if (SSD.jToggleSurveyRefr.isSelected())
      {
        OptionDialog.ok("Continuous refresh must be disabled");
        return;
      }

      NetSets.CommProt.updater = new SwingUpdater(){

        public void update(){
        try{
          ICP.CheckErrorStatus();

          // Center popup dlg
          Dimension dlgSize = SSDAlign.getPreferredSize();
          Dimension frmSize = LocalParent.getSize();
          Point loc = LocalParent.getLocation();
          SSDAlign.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                              (frmSize.height - dlgSize.height) / 2 + loc.y);
          SSDAlign.setModal(true);
          SSDAlign.pack();

          SSDAlign.ClearEntries();

          SSD.ClearTable();
          SSDAlign.ALIGNED = true;
          // This runs inside the alignment reply handler and replaces CommProt.updater with the
          // survey-list handler. Any reply that arrives after this is parsed as a survey list.
          SendSurveyRefresh();

          AP_TabbedPane.UpdateStatusBar("Aligment Option set succesfully",false);
          SSDAlign.show();
        }catch(ICP_Exception ex){
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment Option set failed",false);
        }
        }
      };

      if (NetSets.CommProt.CommitCommand(AlignData, Head) == null)
      {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Setting Aligment Option",true);
    }
    else
    {
      OptionDialog.ok("Select a valid BSSID");
    }
  }

  public void SendSurveyRefresh()
  {
    try {

      String SelectedIfaceName = new String();

      SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

      NetSettings NetSets  = new NetSettings();
      NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;

      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) return;

      int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      NetSets.CommProt.updater = new SwingUpdater(){

        public void update(){
        try{
          ICP.CheckErrorStatus();
          try{
            ParseSurveyList();
            // With continuous refresh on, the status keeps its in-progress form after each list
            // arrives.
            if (SSD.jToggleSurveyRefr.isSelected())
              AP_TabbedPane.UpdateStatusBar("Continuous scanning", true);
            else
              AP_TabbedPane.UpdateStatusBar("",false);
          }catch(ICP_Exception ex){
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
          }
        }catch(ICP_Exception ex){
          AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
        }
        }
      };
      
      char Iface[] =  SelectedIfaceName.toCharArray();
      byte IfaceByte[] = new byte[16];
      for (int i=0; i< Iface.length; i++){
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyList;
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null)
      {
        return;
      }
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }


  }

  void SurveyRefresh_actionPerformed(ActionEvent e) {
    try {
      SSD.ClearTable();

      String SelectedIfaceName = new String();

      SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

      NetSettings NetSets  = new NetSettings();
      NetSets  = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID) ).netSettings;

      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) return;

      int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      NetSets.CommProt.updater = new SwingUpdater(){

        public void update(){
        try{
          ICP.CheckErrorStatus();
          try{
            ParseSurveyList();
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieved succesfully",false);
          }catch(ICP_Exception ex){
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
          }
        }catch(ICP_Exception ex){
          AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
        }
        }
      };

      char Iface[] =  SelectedIfaceName.toCharArray();
      byte IfaceByte[] = new byte[16];
      for (int i=0; i< Iface.length; i++){
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyList;
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null)
      {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Retrieving Site Survey list",true);
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }
	void jButtonRSSIUpdate_actionPerformed(ActionEvent e) {
        String SelectedIfaceName = new String();
        NetSettings NetSets = new NetSettings();
        try {
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        } catch (Exception ex) { return; }
        NetIface SelIface = null;
        int i = 0;
        int j = 0;
        boolean found = false;
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        found = false;
        for (i = 0; i < NetSets.Ifaces.size(); ++i) {
            try {
                if (((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface)NetSets.Ifaces.get(i);
                    found = true;
                    break;
                }
            } catch (Exception ex) { return; }
            for (j = 0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); ++j) {
                if (((NetIface) ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface) ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                    found = true;
                }
            }
            if (found) break;
        }
        if (!found) return;
        TinyWlessInfo TW = SelIface.WlessAdv.TW;
        Integer I = new Integer(0);
        if (SelIface.IfaceName.matches(TW.IfaceName)) {
            if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) {
                jTextFieldClState.setText(TW.State);
                if (TW.State.matches("Associated")) {
                    jProgressBarLink.setString(TW.Quality + "%");
                    jProgressBarRSSI.setString("-" + TW.RSSI + "dbm");
                    jProgressBarLink.setValue(TW.Quality);
                    jProgressBarRSSI.setValue(100 - TW.RSSI);
                }
                else {
                    jProgressBarLink.setString("%");
                    jProgressBarRSSI.setString("dbm");
                    jProgressBarLink.setValue(0);
                    jProgressBarRSSI.setValue(0);
                }
            }
            else if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 9) {
                jTextFieldAdpState.setText(TW.State);
                if (TW.State.matches("Associated")) {
                    jProgressBarLinkAdp.setString(TW.Quality + "%");
                    jProgressBarRSSIAdp.setString("-" + TW.RSSI + "dbm");
                    jProgressBarLinkAdp.setValue(TW.Quality);
                    jProgressBarRSSIAdp.setValue(100 - TW.RSSI);
                }
                else {
                    jProgressBarLinkAdp.setString("%");
                    jProgressBarRSSIAdp.setString("dbm");
                    jProgressBarLinkAdp.setValue(0);
                    jProgressBarRSSIAdp.setValue(0);
                }                
            }
            else if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 11) {
                jTextFieldRepState.setText(TW.State);
                if (TW.State.matches("Associated")) {
                    jProgressBarLinkRep.setString(TW.Quality + "%");
                    jProgressBarRSSIRep.setString("-" + TW.RSSI + "dbm");
                    jProgressBarLinkRep.setValue(TW.Quality);
                    jProgressBarRSSIRep.setValue(100 - TW.RSSI);
                }
                else {
                    jProgressBarLinkRep.setValue(0);
                    jProgressBarRSSIRep.setValue(0);
                    jProgressBarLinkRep.setString("%");
                    jProgressBarRSSIRep.setString("dbm");
                }                
            }
        }
    }


    void jButtonAssocListAP_actionPerformed(ActionEvent e) {
        try {
            Dimension dlgSize = ASD.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            ASD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                            (frmSize.height - dlgSize.height) / 2 + loc.y);
            
            ASD.setModal(true);                        
            ASD.pack();
            ASD.ClearTable();
            ASD.jButtonRefresh.doClick(1);
            ASD.setTitle ("Associated stations for wireless interface " + (String)jComboBoxSelIface.getSelectedItem());
            ASD.show(); 

        } catch (Exception ex){WlessLogger.LogAndMail(ex);}  
    }

    public String toString () {
		return "WLESS";
	}
	

	void jButtonTest_actionPerformed(ActionEvent e) {
        NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater () {
            public void update () {
                WlessUpdate ();
            }
        };
    
        byte[] comm = new byte[0xffff];
        ICP_Header Head = new ICP_Header();
        Head.cmdID[0] = (byte) 0xffff;
        Head.cmdID[1] = (byte) 0xffff;
        Head.cmdID[2] = 0;
        Head.sizeOfPayload[0] = (byte) 0xff;
        Head.sizeOfPayload[1] = (byte) 0xff;
        for (int i = 0; i < 0xffff; ++i) {
            comm[i] = (byte) (i % 0xff);
        }

        NetSets.CommProt.CommitCommand(comm, Head);
    }

    public void WlessUpdate() {
        try {
            ICP.CheckErrorStatus();
        }
        catch (ICP_Exception ex) {
            OptionDialog.ok (ex.getError ());
            return;
        }
    }

    public void ParseSurveyList () throws ICP_Exception {
        try {
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs ();
            
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            // Creating a copy of received bytes without preceding command Header
            // block
            for (int i = 0; i < ICP.BytesRec - 10; ++i) {
                BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
            }
            
            int currentIndex = 0;
            int g = 0;
            
            // Getting iface name which is in this response 
            int IfaceIndex = 0;
            String CurrentIfaceName = new String ();
            for (int i = currentIndex; (i < currentIndex + 16) && (BufferCopyChar[i] != '\0'); ++i ) {
                ++IfaceIndex;
            }
            CurrentIfaceName = CurrentIfaceName.copyValueOf (BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex = currentIndex + 16;
            
            SelIface = RTF.GetIfByName (localdevID, CurrentIfaceName);
            if (SelIface == null) throw new ICP_Exception ("");
            ArrayList SL = SelIface.WlessAdv.AP_OpMode.SurveyList;
            
            Integer I = new Integer(0);
            int NumOfEntries = BufferCopyByte[currentIndex++] & 0xff;

            for (int i = 0; i < NumOfEntries; ++i) {
                SurveyEntry SSEntry = new SurveyEntry();
                g = 0;
                {
                    int InstCurrentIndex = currentIndex;
                    for (int keyIndex = 6 + InstCurrentIndex; keyIndex > InstCurrentIndex; --keyIndex) {
                        SSEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
                        ++g;
                    }
                    SSEntry.MACADDR_S = ParseUtil.IntToFormHex (SSEntry.MACADDR, ":");
                }                        
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if (ParseUtil.WRAP_120 (FW)) {
                    SSEntry.Channel = (int) (BufferCopyByte[currentIndex++] & 0xff);
                    SSEntry.Channel_S = Integer.toString (SSEntry.Channel);
                }
                else {
                    SSEntry.Frequency = (int) (BufferCopyByte[currentIndex++] & 0xff);
                    SSEntry.Frequency += (int) (BufferCopyByte[currentIndex++] & 0xff) * 256;
                    SSEntry.Frequency_S = Integer.toString (SSEntry.Frequency);
                }
                SSEntry.Encr = (int) (BufferCopyByte[currentIndex++] & 0xff);
                switch (SSEntry.Encr) {
                case 0x00:
                    SSEntry.Encr_S = "NONE";
                    break;
                case 0x01: 
                    SSEntry.Encr_S = "WEP";
                    break;
                case 0x02: 
                    SSEntry.Encr_S = "WPA";
                    break;
                default: 
                    SSEntry.Encr_S = "NONE";
                }
                
                String SSID_Str = new String();
                IfaceIndex = 0;
                for (int j = currentIndex; (j < currentIndex + 32) &&
                                           (BufferCopyByte[j] != '\u0000'); ++j) {
                    ++IfaceIndex;
                }
                SSID_Str = SSID_Str.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
                currentIndex = currentIndex + 32 + 1; // 1 for terminating zero
                SSEntry.ESSID = SSID_Str;

                currentIndex++;
                SSEntry.RSSI = (BufferCopyByte[currentIndex] & 0xff);
                currentIndex += 2;
                SSEntry.Power = 256 - (BufferCopyByte[currentIndex++] & 0xff);
                SSEntry.Noise = (BufferCopyByte[currentIndex++] & 0xff) - 256;
                
                // Quality from RSSI, or from noise and power when RSSI is zero
                if (SSEntry.RSSI != 0 ) {                
                    SSEntry.QualityPerCent = 100 * (float) (Math.log((float) SSEntry.RSSI)/Math.log (92));
                }
                else {
                    SSEntry.QualityPerCent = 100 * (float) (Math.log ((float) (Math.abs(SSEntry.Noise)-SSEntry.Power))/Math.log (92));
                }
                SL.add (SSEntry);
            }            
            WlUpdateSurvey (SelIface.WlessAdv.AP_OpMode.SurveyList);
        }
        catch (ICP_Exception e) { throw e; }
        catch (Exception e) {WlessLogger.LogAndMail(e);}
    }
    
    public void ParseAssocList_102 () throws ICP_Exception {
        try {
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs ();
            
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            // Creating a copy of received bytes without preceding command Header
            // block
            for (int i = 0; i < ICP.BytesRec - 10; ++i) {
                BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
            }
            
            int currentIndex = 0;
            int g = 0;
            
            // Getting iface name which is in this response 
            int IfaceIndex = 0;
            String CurrentIfaceName = new String ();
            for (int i = currentIndex; (i < currentIndex + 16) && (BufferCopyChar[i] != '\0'); ++i ) {
                ++IfaceIndex;
            }
            CurrentIfaceName = CurrentIfaceName.copyValueOf (BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex = currentIndex + 16;
            
            SelIface = RTF.GetIfByName (localdevID, CurrentIfaceName);
            if (SelIface == null) throw new ICP_Exception ("");
            ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
            
            Integer I = new Integer(0);
            int NumOfEntries = BufferCopyByte[currentIndex++] & 0xff;
            for (int i = 0; i < NumOfEntries; ++i) {
                AssocEntry AEntry = new AssocEntry();
                
                int AliasIndex = 0;
                String Alias = new String ();
                for (int k = currentIndex; (k < currentIndex + 40) && (BufferCopyChar[k] != '\0'); ++k ) {
                    ++AliasIndex;
                }
                Alias = Alias.copyValueOf (BufferCopyChar, currentIndex, AliasIndex);
                AEntry.Alias = Alias;
                currentIndex = currentIndex + 40;
                
                g = 0;
                {
                    int InstCurrentIndex = currentIndex;
                    for (int keyIndex = 6 + InstCurrentIndex; keyIndex > InstCurrentIndex; --keyIndex) {
                        AEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
                        ++g;
                    }
                    AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");
                }                        
                
                AEntry.Quality = (int) (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.RSSI = (int) (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.Noise = (int) (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.Rate = (int) (BufferCopyByte[currentIndex++] & 0xff);
                
                AEntry.IdleTime = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.IdleTime += (BufferCopyByte[currentIndex++] & 0xff)*256;
                AEntry.IdleTime += (BufferCopyByte[currentIndex++] & 0xff)*256*256;
                AEntry.IdleTime += (BufferCopyByte[currentIndex++] & 0xff)*256*256*256;
                
                int IKARUS_Type = 0;
                String ClMode = new String ();
                IKARUS_Type = (int) (BufferCopyByte[currentIndex++] & 0xff);
                switch (IKARUS_Type) {
                case 1: ClMode = "AP ADAPTER"; break;
                case 2: ClMode = "AP CLIENT"; break;
                case 3: ClMode = "AP REPEATER"; break;
                case 4: ClMode = "WDS NODE"; break;
                default: ClMode = "CLIENT";
                }
                AEntry.ClType = ClMode;
                
                int numberofIPs = (int) (BufferCopyByte[currentIndex++] & 0xff);
                for (int k = 0; k < numberofIPs; ++k) {
                    g = 0;
                    int[] IP = new int[4];
                    {
                        int InstCurrentInd = currentIndex;
                        for (int keyIndex = 4 + InstCurrentInd; keyIndex > InstCurrentInd; --keyIndex) {
                            IP[g] = (BufferCopyByte[currentIndex++] & 0xff);
                            ++g;
                        }    
                    }
                    String IP_Str = new String ();
                    IP_Str = IP[0]+"."+IP[1]+"."+IP[2]+"."+IP[3];
                    AEntry.IPs.add (IP_Str);
                }

                AL.add (AEntry);
            }
            
            ASD.UpdateAssocListTable (SelIface.WlessAdv.AP_OpMode.AssocList);
            WlUpdateAssocList (SelIface.WlessAdv.AP_OpMode.AssocList);
        }
        catch (ArrayIndexOutOfBoundsException e) { throw new ICP_Exception(""); }
        catch (Exception e) {WlessLogger.LogAndMail(e); }
    }
    
	public void ParseAssocList() throws ICP_Exception {
		try {
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs ();
            
            char[] BufferCopyChar = new char[ICP.BytesRec];
			byte[] BufferCopyByte = new byte[ICP.BytesRec];

			// Creating a copy of received bytes without preceding command Header
			// block
			for (int i = 0; i < ICP.BytesRec - 10; ++i) {
				BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
				BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
			}
            
            int currentIndex = 0;
			int g = 0;
            
            // Getting iface name which is in this response 
            int IfaceIndex = 0;
			String CurrentIfaceName = new String ();
            for (int i = currentIndex; (i < currentIndex + 16) && (BufferCopyChar[i] != '\0'); ++i ) {
                ++IfaceIndex;
            }
            CurrentIfaceName = CurrentIfaceName.copyValueOf (BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex = currentIndex + 16;
            
            SelIface = RTF.GetIfByName (localdevID, CurrentIfaceName);
            if (SelIface == null) throw new ICP_Exception ("");
            ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
            
            Integer I = new Integer(0);
			int NumOfEntries = BufferCopyByte[currentIndex++] & 0xff;

			for (int i = 0; i < NumOfEntries; ++i) {
                AssocEntry AEntry = new AssocEntry();
                int IK320_Type = (int) (BufferCopyByte[currentIndex++] & 0xff);
                String ClMode = new String ();
                switch (IK320_Type) {
                case 1: ClMode = "IKARUS ADAPTER"; break;
                case 2: ClMode = "IKARUS CLIENT"; break;
                case 3: ClMode = "IKARUS REPEATER"; break;
                default: ClMode = "CLIENT";
                }
                AEntry.ClType = ClMode;
                
                AEntry.RSSI = (int) (BufferCopyByte[currentIndex++] & 0xff);

				g = 0;
				{
					int InstCurrentIndex = currentIndex;
					for (int keyIndex = 6 + InstCurrentIndex; keyIndex > InstCurrentIndex; --keyIndex) {
						AEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
                        ++g;
					}
                    AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");
				}
                AL.add (AEntry);
            }
            ASD.UpdateAssocListTable (SelIface.WlessAdv.AP_OpMode.AssocList);
            WlUpdateAssocList (SelIface.WlessAdv.AP_OpMode.AssocList);
		} catch (ArrayIndexOutOfBoundsException e) {
            throw new ICP_Exception("");
        }
		catch (ICP_Exception e) { throw e; }
		catch (Exception e) { WlessLogger.LogAndMail(e); }
	}
    
    void jComboBoxKeyMgmtMode_actionPerformed(ActionEvent e) {
        int SelIndex = jComboBoxOpMode.getSelectedIndex();
        switch (SelIndex) {
        case 0: case 3: case 4:
            jPanelWPA.remove (jPanelWPA_CL);
            jPanelWPA.remove (jPanelWPA_PSK);
            jPanelWPA.add (jPanelWPA_AP, null);
            jPanelWPA_AP.repaint ();
            break;
        case 1: case 2:
            jPanelWPA.remove (jPanelWPA_AP);
            jPanelWPA.remove (jPanelWPA_PSK);
            jPanelWPA.add (jPanelWPA_CL, null);            
            jPanelWPA_CL.repaint ();
            break;
        }
        try {
            if (((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches ("PSK")) {
                jPanelWPA.remove (jPanelWPA_AP);
                jPanelWPA.remove (jPanelWPA_CL);
                jPanelWPA.add (jPanelWPA_PSK, null);
            }
            else jPanelWPA.remove (jPanelWPA_PSK);
            jPanelWPA_PSK.repaint ();
            jPanelWPA.repaint ();
            jPanelWPA.doLayout ();
        } catch (Exception ex) {}
    }
/*--------------------------------------------------------------------------------*
*                                                                                 *
*      Wireless Settings Tab for 802.11 APs                                       *
*                                                                                 *
*--------------------------------------------------------------------------------*/
  
  class CharLimitedDocument extends PlainDocument 
  {
      private int maxLength;
      private JTextField textField;
      
      public void setLimit(int limit)
      {
        maxLength = limit;
      }  
      
      public int getLimit()
      {
        return maxLength;
      }  
  
      public CharLimitedDocument(int limit)
      {
         super();
         maxLength = limit;
      }   
      
      public CharLimitedDocument(int limit, JTextField textField)
      {
         this(limit);
         this.textField = textField;
      }   
  
      public void insertString(int offset, String  s, AttributeSet attributeSet) throws BadLocationException
      {    
          // The limit is checked against the length the content would have after the insertion.
          if((s == null) || (getLength() + s.length() <= maxLength))
          {
              super.insertString(offset, s, attributeSet);
          }
      }
  } 
  
  void jButtonSubmitCC_actionPerformed(ActionEvent e) 
  {
    NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    
    byte [] BufferSized = new byte[2];
    
    int CC = CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
    
    // The country code payload is high byte first, the reverse of the header size fields, e.g. 840
    // = 0x0348 gives {0x03, 0x48}.
    BufferSized[1] = (byte) (CC & 0x000000ff);
    BufferSized[0] = (byte) ((CC & 0x0000ff00) >>> 8);
    
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    // Payload size is two bytes, low byte first: here {2, 0}.
    Head.sizeOfPayload[0] = (byte)(BufferSized.length & 255);
    Head.sizeOfPayload[1] = (byte)((BufferSized.length & 65280) >>> 8);
    
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
        }
        catch(ICP_Exception ex)
        {
          //an error ending with "?" asks for confirmation
          if (ex.getError().endsWith("?"))
          {
            int result = OptionDialog.yesno(ex.getError());
            if (result == 0)
            {
              ConfirmCC();
            }
          }
          else
          {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
            OptionDialog.ok(ex.getError());
          }
        }
      }
    };
    
    // When the command cannot be committed, the status bar is left unchanged.
    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
      return;
    }
  
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }
  
  
  public void ConfirmCC()
  {
    byte [] BufferSized = new byte[3];
    
    int CC = CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
    
    BufferSized[1] = (byte) (CC & 0x000000ff);
    BufferSized[0] = (byte) ((CC & 0x0000ff00) >>> 8);
    
    // The extra 0xFF third byte is the only difference from the first request, and it makes the
    // payload size 3 instead of 2.
    BufferSized[2] = -1;
    
    NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0] = (byte)(BufferSized.length & 255);
    Head.sizeOfPayload[1] = (byte)((BufferSized.length & 65280) >>> 8);
    
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      { 
        try
        {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
        }
        catch(ICP_Exception ex)
        {
          AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
        }
      }
    };
    
    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
      return;
    }
    
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }
  
  void jToggleButtonFreq_actionPerformed(ActionEvent e) 
  {
    WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
  }
  
  void jComboBoxPairwiseChiper_actionPerformed(ActionEvent e) 
  {
    try
    {
      // matches needs the whole string to be "BOTH". A null selection throws here, and the catch
      // below ignores it.
      if(((String)jComboBoxPairwiseChiper.getSelectedItem()).matches("BOTH"))
      {
        int SelIndex = jComboBoxOpMode.getSelectedIndex();
        // Op mode indexes 1 and 2 are the client modes; for them the cipher is forced back to
        // TKIP.
        if(SelIndex == 1 || SelIndex == 2)
        {
         OptionDialog.ok("BOTH is not allowed in CLIENT modes");
         jComboBoxPairwiseChiper.setSelectedItem("TKIP");
        }
      }
    }
    //not yet selected
    catch(Exception ex)
    {
      return;
    }
  }
  
  public void CheckFileSize()
  {
    NetSettings NetSets = new NetSettings();
    
      NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    ICP_Header Head = new ICP_Header();
    
    //the request has no payload
    if(CertType == 1)
      Head.cmdID = ICP_IDs.ClientCert;
    else
      Head.cmdID = ICP_IDs.ServerCert;
    
    // This first command carries only the header with the total size and no payload; the fragments
    // follow from its reply handler.
    int TotalLength = CertBuffer.length;
    Head.Type = (byte) ICP_Header.FILE_TRANSFER;
    Head.FileSize[0] = (byte)(TotalLength & 255);
    Head.FileSize[1] = (byte)((TotalLength & 0xff00) >>> 8);
    Head.FileSize[2] = (byte)((TotalLength & 0xff0000) >>> 16);
    Head.FileSize[3] = (byte)((TotalLength & 0xff000000) >>> 24);
    
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          //process the returnFrame            
          ICP.CheckErrorStatus(); 
          
          NetSettings NetSets = new NetSettings();

            NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;          
          
          // The first data fragment goes out only after the device has accepted the announced
          // size.
          SendFileSegment(NetSets);
        }
        catch(ICP_Exception ex)
        {
          // On a rejected size the dialog turns into a finished failure: the button becomes "OK"
          // and the bar is filled.
          FWProg.jButtonCancel.setText("OK");
          FWProg.setTitle("Certificate transfer failed");
          AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
          FWProg.jProgressBar1.setValue(100);
          OptionDialog.ok(ex.getError());
        }
      }
    };
    if (NetSets.CommProt.CommitCommand(null, Head) == null) {
      return;
    }
  }
  
  public void SendFileSegment(NetSettings NetSets)
  {
    //the length of the certfile
    int TotalLength = CertBuffer.length;
    byte [] TxBuffer = null;
    
    // The last fragment is the remainder: with 45000 bytes and FRAGMENT_SIZE 20000, fragments 0
    // and 1 carry 20000 bytes each, and fragment 2 (45000/20000 = 2) carries 45000 % 20000 = 5000.
    if(CertBufferFrag == TotalLength/FRAGMENT_SIZE)
      TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
    else
    {
        TxBuffer = new byte[FRAGMENT_SIZE];
    }
    
    if(TxBuffer != null)
    {
      for(int i=0;i<TxBuffer.length;i++)
      {
        TxBuffer[i] = CertBuffer[CertBufferFrag*FRAGMENT_SIZE+i];
      }
      // The counter is advanced before the header is built, so the value 1 below marks the first
      // fragment.
      CertBufferFrag++;
      ICP_Header Head = new ICP_Header();
      
      if(CertType == 1)
        Head.cmdID = ICP_IDs.ClientCert;
      else
        Head.cmdID = ICP_IDs.ServerCert;
      
      // Only the first fragment is typed FILE_TRANSFER; every later one is FILE_TRANSFER_CONT.
      if(CertBufferFrag == 1)
        Head.Type = (byte) ICP_Header.FILE_TRANSFER;
      else
        Head.Type = (byte) ICP_Header.FILE_TRANSFER_CONT;
      
      // The total size is sent little-endian in four bytes on every fragment, e.g. 45000 = 0xAFC8
      // gives {0xC8, 0xAF, 0x00, 0x00}.
      Head.FileSize[0] = (byte)(TotalLength & 255);
      Head.FileSize[1] = (byte)((TotalLength & 0xff00) >>> 8);
      Head.FileSize[2] = (byte)((TotalLength & 0xff0000) >>> 16);
      Head.FileSize[3] = (byte)((TotalLength & 0xff000000) >>> 24);
      // The payload size is two bytes, low byte first, so a fragment can be at most 65535 bytes;
      // FRAGMENT_SIZE has to stay below that.
      Head.sizeOfPayload[0] = (byte)(TxBuffer.length & 255);
      Head.sizeOfPayload[1] = (byte)((TxBuffer.length & 0xff00) >>> 8);
      
      NetSets.CommProt.updater = new SwingUpdater()
      {
        public void update()
        {
          try
          {
              NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;          
            
            ICP.CheckErrorStatus();
            
            //total fragments
            int NumOfFrags = 0;
            // A partial trailing fragment counts as one more: 45000 bytes gives 1 + 2 = 3
            // fragments.
            if((CertBuffer.length % FRAGMENT_SIZE)>0)
              NumOfFrags++;
            NumOfFrags += CertBuffer.length/FRAGMENT_SIZE;
                  
            // Each reply sends the next fragment, so the transfer runs as a chain of replies and
            // stops once CertBufferFrag reaches NumOfFrags.
            if(CertBufferFrag < NumOfFrags)
            {
              try
              {    
                ICP.CheckErrorStatus(); 
                // isActive is false after a failed transmission, and then the chain ends without
                // sending more.
                if(NetSets.CommProt.isActive()) //if something was wrong in the transmission, the isActive is false
                {   
                    SendFileSegment(NetSets);
                    AP_TabbedPane.UpdateStatusBar("Transfering Certificate file", false);
                    // The percentage is taken after the next fragment was committed, e.g. 2 of 3
                    // fragments gives 66.
                    float Percentage = (float)CertBufferFrag/NumOfFrags * 100;
                    FWProg.jProgressBar1.setValue((int)Percentage);
                    // With 2 fragments left and a rate of 1 per period this shows 2*60000/1 =
                    // 120000.
                    int RemainingTime = (int)((NumOfFrags - CertBufferFrag)*60000/ICP.CurrentRate); //the 60000 is the timer period in ms (60 sec)
                    String remSecs = new String();
                    remSecs = Integer.toString(RemainingTime);
                    remSecs += " secs";                
                    FWProg.jLabelSecs.setText(remSecs);
                  return;
                }
                else
                {  
                  FWProg.jButtonCancel.setText("OK");
                  FWProg.setTitle("Certificate file transfer failed");
                  AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
                  FWProg.jProgressBar1.setValue(100);
                }
              }
              catch(ICP_Exception ex)
              {
                FWProg.cancel();            
                OptionDialog.ok(ex.getError());
                AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
                FWProg.jProgressBar1.setValue(0);
              }
            }
            else
            {      
              //"Close" button can appear
              FWProg.setTitle("Certificate transfer completed succesfully");
              FWProg.jButtonCancel.setText("OK");            
              FWProg.jProgressBar1.setValue(0);
              AP_TabbedPane.UpdateStatusBar("Certificate transfer completed", false);
            }
          }
          catch(Exception ex)
          {
            FWProg.cancel();            
            FWProg.jProgressBar1.setValue(0);
            AP_TabbedPane.UpdateStatusBar("Certificate file transfer failed", false);
          }
        }
      };
      if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) {
        return;
      }
    }
    return;
  }
  
  //buttonAction for server certificate uploading
  void jButtonUploadServerCert_actionPerformed(ActionEvent e) 
  {
    try
    {
      FileInputStream fis = null;
      JFileChooser fc = new JFileChooser();
            
      fc.setFileFilter(new CertFilter());
      fc.setAcceptAllFileFilterUsed(false);
      fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
        
      int returnVal = fc.showDialog(WlessTabZinwell.this, "Select");
   
      if (returnVal != JFileChooser.APPROVE_OPTION) {
         return;
      }
      
      File file = fc.getSelectedFile();
    
      fis = new FileInputStream(file.getPath());
      // The directory is remembered only after the file has opened.
      DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
      
      FileChannel fChan = fis.getChannel();
      long fileSize = fChan.size();
      
      // The whole file is held in memory, and its size is cast to int.
      CertBuffer = new byte[(int)fileSize];     
      
      int readSize = fis.read(CertBuffer);
      fis.close();
      
      // A single read has to fill the buffer; if it returns fewer bytes, no transfer is started
      // and no dialog is shown.
      if(readSize == (int)fileSize)
      {
        CertBufferFrag = 0;
        NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      
        // CertType 1 selects ClientCert and any other value ServerCert. The type and the fragment
        // counter are static and must be set before CheckFileSize reads them.
        CertType = 2;
        // The command is committed before the modal dialog is shown, because show() blocks until
        // the dialog closes.
        CheckFileSize();
        
        FWProg.setTitle("Transferring Server Certificate file");
        Dimension dlgSize = FWProg.getPreferredSize();
        Dimension frmSize = LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        // This centres the dialog on the parent, e.g. a 600-wide parent at x=100 and a 200-wide
        // dialog give x = 200 + 100 = 300.
        FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);  
        FWProg.jButtonCancel.setText("Cancel");
        FWProg.setModal(true);
        FWProg.pack();
        FWProg.show();
      }
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }  
  }

  //buttonAction for client certificate uploading
  void jButtonUploadClientCert_actionPerformed(ActionEvent e) 
  {    
    try 
    {
      FileInputStream fis = null;
      JFileChooser fc = new JFileChooser();  
       
      fc.setFileFilter(new CertFilter());
      fc.setAcceptAllFileFilterUsed(false);
      fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
        
      int returnVal = fc.showDialog(WlessTabZinwell.this, "Select");
   
      if (returnVal != JFileChooser.APPROVE_OPTION) {
         return;
      }
    
      File file = fc.getSelectedFile();
      // The directory is remembered here even if opening the file fails.
      DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
    
      fis = new FileInputStream(file.getPath());
    
      FileChannel fChan = fis.getChannel();
      
      long fileSize = fChan.size();
      
      CertBuffer = new byte[(int)fileSize];
      
      int readSize = fis.read(CertBuffer);
      fis.close();
      
      if(readSize == (int)fileSize)
      {
        CertBufferFrag = 0;
        NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        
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
      }
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }
 
  public void GetIfaces()
  { 
    
  NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
 
  NetSets.CommProt.updater = new SwingUpdater()
  {
      public void update()
      {      
         try
        {  
          //process the returnFrame            
          ICP.CheckErrorStatus();                
          NetFuncs NF = new NetFuncs();
          // The interface list is parsed before the combo is refilled, and advanced settings are
          // requested only after that.
          NF.ParseIfaceFrame();
          UpdateWlessCombo();
          GetAdvWless();
          
        }
        catch(ICP_Exception ex)
        {
          AP_TabbedPane.UpdateStatusBar("Network Interface retrieval failed", false);
        }                 
      }
  };
  
  ICP_Header Head = new ICP_Header();
  
      //the request has no payload
      Head.cmdID = ICP_IDs.GetIfaces;
  
  if (NetSets.CommProt.CommitCommand(null, Head) == null) {
  return;
  }
  }
  
  void jButtonBestChannel_actionPerformed(ActionEvent e) 
  {
     String SelectedIfaceName = new String();
     
     SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
     
    NetSettings NetSets = new NetSettings();
          NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
          
      NetIface SelIface = null;
  
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    
    if(SelIface == null) return;
     
    char[] Iface = SelectedIfaceName.toCharArray();
   
    // The interface name is copied into a zero-padded 16-byte block. Each char keeps only its low
    // byte, and a name longer than 16 chars throws here.
    byte [] AlignData = new byte[16];
    for(int i=0;i<Iface.length;i++)
        AlignData[i] = (byte)Iface[i];
    
    ICP_Header Head = new ICP_Header();
    
    Head.cmdID = ICP_IDs.BestChannel;
    Head.sizeOfPayload[0] = (byte)(AlignData.length & 255);
    Head.sizeOfPayload[1] = (byte)((AlignData.length & 0xff00) >>> 8);
    
    // The flag lets the handler below act on one reply only; it is cleared on the first call, so
    // later calls return at once.
    BestChannel = true;

          NetSets.CommProt.updater = new SwingUpdater()
          {
              public void update()
              {
                  if(!BestChannel){
                     return;
                  }
                  BestChannel = false;

                  try
                  {
                      ICP.CheckErrorStatus();
                      AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval completed succesfully", false);
                      int ret = 1;                 
                          // The channel number is read unsigned from byte 10 of the reply, so
                          // values 128 to 255 do not turn negative.
                          ret = OptionDialog.yesno("Best Channel Retrieved is " + (int) (ICP.RxBuffer[10] & 0xFF) + ". Do you want to set it?");
                          ICP.RxBuffer[0] = 0;
                          Integer temp = new Integer(0);

                      if (ret == 0){
                          jComboBoxChannel.setSelectedItem(Integer.toString(ICP.RxBuffer[10] & 0xFF));
                          // Accepting selects the channel and fires the wireless submit button,
                          // which sends the whole form with the new channel.
                          jButtonSubmitWless.doClick(1);
                      }
                  }
                  catch (ICP_Exception ex)
                  {
                      AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval failed", false);
                      OptionDialog.ok(ex.getError());
                  }
              }
          };
        
        if (NetSets.CommProt.CommitCommand(AlignData, Head) == null) {
            return;
        }

        AP_TabbedPane.UpdateStatusBar("Calculating Best Channel", false);
  }
  
  void jButtonSetAlias_actionPerformed(ActionEvent e) 
  {
    try
    {
        // This commits any alias still being edited in the table. When no cell is being edited the
        // call throws, and that is ignored.
        ASD.AssocListTable.getCellEditor().stopCellEditing();
    }
    catch(Exception ex)
    {
    }
    
     
    ArrayList AL = new ArrayList();   
      
    for (int j = 0; j < ASD.AssocListTable.getRowCount(); j++) 
    {  
         // Column 9 holds the pending command, column 1 the MAC as hex and column 0 the alias;
         // rows marked "Not Set" are skipped.
         if(!((String)ASD.SSM.getValueAt(j, 9)).matches("Not Set"))
           {
               AssocCommand AC = new AssocCommand();
               ParseUtil.FormHexToMatrInt((String)ASD.SSM.getValueAt(j, 1), AC.MAC, 6);
               AC.Alias = (String)ASD.SSM.getValueAt(j, 0);
               String Command = (String)ASD.SSM.getValueAt(j, 9);
               
                // The commands map to types 1 to 4; any other text leaves the type at its default.
                if(Command.matches("Remove"))
                AC.type = 1;
                else if(Command.matches("Deassociate"))
                AC.type = 2;
                else if(Command.matches("Deny association"))
                AC.type = 3;
                else if(Command.matches("Set Alias"))
                AC.type = 4;
               
               
                AL.add(AC);
           }
     }
    
    SetAssocCommands(AL);
  }
//-----------------------------------------------------------------------------------------------------------------------------------------------

	// Packs the association list commands and sends them to the device
	public void SetAssocCommands(ArrayList AL) {
		NetSettings NetSets = null;
		
	    NetSets = ((NetDevice)  BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
	    new RoutingSNMPFuncs();
	    
	    char[] Buffer = new char[12000];
	    
	    int BuffSize = BuildAssocCommands(Buffer, AL);

		byte[] BufferSized = new byte[BuffSize];
		
		// Only the low 8 bits of each char are sent, so non-Latin-1 characters in names or aliases
		// are altered.
		for(int k = 0; k < BuffSize; k++)
			BufferSized[k] = (byte) Buffer[k];

		ICP_Header Head = new ICP_Header();
		
	    Head.cmdID = ICP_IDs.SetAssocList;
	    // The payload size is little-endian, low byte first, in two bytes, so at most 65535.
	    // Example: 158 gives [0]=0x9E, [1]=0x00.
	    Head.sizeOfPayload[0] = (byte) ((BuffSize) & 0xFF);
	    Head.sizeOfPayload[1] = (byte) (((BuffSize) & 0xFF00) >>> 8);
		
		NetSets.CommProt.updater = new SwingUpdater() {
			public void update() {
				try {
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("Association List set succesfully", false);
				} catch (ICP_Exception ex) {
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("Association List set failed", false);
				}
            }
        };
        
        // If CommitCommand returns null, the status bar is not switched to the busy message.
        if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null )
        	return;
        
		AP_TabbedPane.UpdateStatusBar("Setting Association list", true);
	}

	/**
	 * Builds the association payload in Buffer and returns its length. The layout is 16 chars of
	 * interface name, 1 count byte, then 47 chars per entry: 1 type, 6 MAC, 40 alias. Buffer must
	 * start zeroed, because short names and aliases are not padded here.
	 */
	public int BuildAssocCommands(char[] Buffer, ArrayList AL) {
		
		// Example: 3 entries give 3 * 47 + 1 + 16 = 158. In the 12000-char buffer from
		// SetAssocCommands, at most 254 entries fit.
		int totalSize = AL.size() * 47 + 1 + 16; // + 16 for interface name

		String SelectedIfaceName = new String();
		SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
		// The interface name must be at most 16 chars, or it runs into the count byte. A null
		// selection throws here.
		System.arraycopy(SelectedIfaceName.toCharArray(), 0, Buffer, 0, SelectedIfaceName.toCharArray().length);

		int CurrentIndex = 16;

	    // The count is one byte once packed. More than 255 entries wrap, while totalSize still
	    // counts every entry.
	    Buffer[CurrentIndex] = (char)AL.size();
	    CurrentIndex++;
	    
		for (int i = 0; i < AL.size(); i++) {
			AssocCommand AC = (AssocCommand) AL.get(i);

			Buffer[CurrentIndex] = (char)AC.type;
			CurrentIndex++;
			
			for (int j = 0; j < 6; j++) {
				Buffer[CurrentIndex] = (char)AC.MAC[j];
				CurrentIndex++;
			}

			// Each alias gets a fixed 40-char slot whatever its length. It must be at most 40
			// chars, or it runs into the next entry.
			System.arraycopy(AC.Alias.toCharArray(), 0, Buffer, CurrentIndex, AC.Alias.toCharArray().length);
			CurrentIndex += 40;
		}

		return totalSize;
	}

//-----------------------------------------------------------------------------------------------------------------------------------------------

	class WlessTab_jComboBoxOpMode_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxOpMode_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxOpMode_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxWEPType_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxWEPType_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxWEPType_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxSelIface_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxSelIface_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxSelIface_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxPhysical_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxPhysical_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxPhysical_actionPerformed(e);
		}
	}



	class WlessTab_jButtonSubmitRefresh_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonSubmitRefresh_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSubmitRefresh_actionPerformed(e);
		}
	}

	class WlessTab_jButtonSubmitWless_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonSubmitWless_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSubmitWless_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxAuthMethod_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxAuthMethod_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxAuthMethod_actionPerformed(e);
		}
	}

	class WlessTab_jButtonSiteSurvey_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonSiteSurvey_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSiteSurvey_actionPerformed(e);
		}
	}

	class jButtonCancelFileTransfer_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		jButtonCancelFileTransfer_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// FWProg must be non-null when this fires.
			adaptee.FWProg.cancel();
		}
	}
	
	
	class WlSiteSurvey_jButtonConnect_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurvey_jButtonConnect_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.SurveyConnect_actionPerformed(e);
		}
	}

	class WlSiteSurvey_jButtonRefresh_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.SurveyRefresh_actionPerformed(e);
		}
	}

	class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.SurveyQuit_actionPerformed(e);
		}
	}

	class WlSiteSurvey_jButtonAlign_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurvey_jButtonAlign_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.SurveyAlign_actionPerformed(e);
		}
	}

	class WlAssocStations_jButtonRefresh_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlAssocStations_jButtonRefresh_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.AssocStationsRefresh_actionPerformed(e);
		}
	}

	class WlAssocStations_jButtonExpand_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlAssocStations_jButtonExpand_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonExpand_actionPerformed(e);
		}
	}
	
	class WlAssocStations_jButtonCommands_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlAssocStations_jButtonCommands_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSetAlias_actionPerformed(e);
		}
	}
	
	class WlSiteSurvey_jButtonContRefresh_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// Refreshes only while the survey's continuous-refresh toggle is selected. Otherwise
			// the event is ignored.
			if (adaptee.SSD.jToggleSurveyRefr.isSelected() == true)
				adaptee.SurveyRefresh_actionPerformed(e);
		}
	}

	class Wl_jButtonRSSIUpdate_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		Wl_jButtonRSSIUpdate_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// Two deliveries with the same millisecond timestamp count as one click delivered
			// twice. The handler can then check doubleEvent. Both fields are static, so this check
			// is shared by every instance.
			if( previousMess == e.getWhen() )
				doubleEvent = true;
			else 
				doubleEvent = false;
			previousMess = e.getWhen();	
			adaptee.jButtonRSSIUpdate_actionPerformed(e);
		}
	}

	class WlessTab_jButtonAssocListAP_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonAssocListAP_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonAssocListAP_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxKeyMgmtMode_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxKeyMgmtMode_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxKeyMgmtMode_actionPerformed(e);
		}
	}

	

	class WlessTab_jButtonSubmitCC_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonSubmitCC_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSubmitCC_actionPerformed(e);
		}
	}



	class WlessTab_jToggleButtonFreq_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jToggleButtonFreq_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jToggleButtonFreq_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxPairwiseChiper_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxPairwiseChiper_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxPairwiseChiper_actionPerformed(e);
		}
	}
	
	class WlessTab_jButtonUploadServerCert_actionAdapter implements
			ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonUploadServerCert_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonUploadServerCert_actionPerformed(e);
		}
	}

	class WlessTab_jButtonUploadClientCert_actionAdapter implements
			ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonUploadClientCert_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonUploadClientCert_actionPerformed(e);
		}
	}

	class WlessTab_jButtonBestChannel_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonBestChannel_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonBestChannel_actionPerformed(e);
		}
	}

	public class ColoredProgressBarUI extends MetalProgressBarUI {
	}
	
	void jButtonTest1_actionPerformed(ActionEvent e) {
	    
		// localdevID starts at -1 and must be set to a valid DevVector index before this runs, or
		// get() throws.
		NetSettings NetSets = ((NetDevice)  BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
	    
		int CC = 1;
		byte[] BufferSized = new byte[2];
		
		// The country code is packed big-endian, high byte first, unlike the little-endian header
		// size. CC = 1 gives {0x00, 0x01}.
		BufferSized[1] = (byte) (CC & 0xFF);
		BufferSized[0] = (byte) ((CC & 0xFF00) >>> 8);
		
		ICP_Header Head = new ICP_Header();
		
	    Head.cmdID = ICP_IDs.SetCountryCode;
	    Head.sizeOfPayload[0] = (byte) ((BufferSized.length) & 0xFF);
	    Head.sizeOfPayload[1] = (byte) (((BufferSized.length) & 0xFF00) >>> 8);
		
		NetSets.CommProt.updater = new SwingUpdater() {
			public void update() {
				try {
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);

					// Read the country code back from the AP
					GetCountryCodeInfo();
				} catch (ICP_Exception ex) {
					// An error ending in '?' asks the user to confirm and resend
					if (ex.getError().endsWith("?") == true) {
						int result = OptionDialog.yesno(ex.getError());
						if (result == JOptionPane.YES_OPTION) {
							NetSettings NetSets = ((NetDevice)  BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
							
							int CC = 1;
							byte[] BufferSized = new byte[3];
							
							BufferSized[1] = (byte) (CC & 0xFF);
							BufferSized[0] = (byte) ((CC & 0xFF00) >>> 8);
							BufferSized[2] = (byte) 255;
							
							ICP_Header Head = new ICP_Header();
							
						    Head.cmdID = ICP_IDs.SetCountryCode;
						    Head.sizeOfPayload[0] = (byte) ((BufferSized.length) & 0xFF);
						    Head.sizeOfPayload[1] = (byte) (((BufferSized.length) & 0xFF00) >>> 8);
							
							if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null )
					        	return;
						}
					}
					else
					{
						AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
						OptionDialog.ok(ex.getError());
					}
				}
			}
		};
		
		if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null )
        	return;

		AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
	}

    void jButtonTest2_actionPerformed(ActionEvent e)
    {
        ICP_Header emptyICP_Header;
        NetDevice SelectedDevice = BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = SelectedDevice.netSettings;

        int CC = 2;
        // Country code payload, high byte first
        byte[] BufferSized =
        { (byte) (CC >>> 8 & 0xFF), (byte) (CC & 0xFF) };


        emptyICP_Header = new ICP_Header();
        emptyICP_Header.cmdID = ICP_IDs.SetCountryCode;
        // The size field is written low byte first, unlike the payload, which is high byte first.
        // For a length of 2 it becomes [0x02, 0x00].
        emptyICP_Header.sizeOfPayload[0] = (byte) (BufferSized.length & 0xFF);
        emptyICP_Header.sizeOfPayload[1] = (byte) (BufferSized.length >>> 8 & 0xFF);

        // The updater is attached to the device's CommProt before the command is committed below.
        // Its update() reads the result through ICP.CheckErrorStatus and, on success, refreshes
        // the country code display.
        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update()
            {
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
                    GetCountryCodeInfo();
                }

                catch (ICP_Exception ex)
                {
                    // An error text ending in "?" is handled as a question to the user. Any other
                    // error is reported as a failure.
                    if (ex.getError().endsWith("?"))
                    {
                        int result = OptionDialog.yesno(ex.getError());

                        // Only a result of 0 resends the command. Any other answer leaves the
                        // handler without further status.
                        if (result == 0)
                        {
                            // The device is looked up again from the static localdevID when the
                            // dialog is answered, so it uses that field's value at that time.
                            NetDevice SelectedDevice = BelveVia_MainFrame.DevVector.get(localdevID);
                            NetSettings NetSets = SelectedDevice.netSettings;
                            // Same country code followed by a confirmation byte
                            byte[] BufferSized =
                            { (byte) (CC >>> 8 & 0xFF), (byte) (CC & 0xFF), (byte) (0xff & 0xFF) };
                            ICP_Header emptyICP_Header = new ICP_Header();
                            emptyICP_Header.cmdID = ICP_IDs.SetCountryCode;
                            emptyICP_Header.sizeOfPayload[0] = (byte) (BufferSized.length & 0xFF);
                            emptyICP_Header.sizeOfPayload[1] = (byte) (BufferSized.length >>> 8 & 0xFF);

                            if (NetSets.CommProt.CommitCommand(BufferSized, emptyICP_Header) == null)
                            {
                                return;
                            }
                            else
                            {
                                return;
                            }

                        }
                        else
                        {
                            return;
                        }
                    }

                    else
                    {
                        AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
                        OptionDialog.ok(ex.getError());
                    }
                }

            }
        };

        // A null result means the command was not committed, so the "Setting" message is shown
        // only after a successful commit.
        if (NetSets.CommProt.CommitCommand(BufferSized, emptyICP_Header) == null)
        {
            return;
        }

        AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);

    }

    void jButtonAddACL_actionPerformed(ActionEvent e)
    {

        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;

        //Get Interface for Selected Device using device id
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        String newACL = jTextFieldACLMAC1.getText();
        // The array holds one value for each of the six MAC octets.
        int[] newACL_int = new int[6];

        // Parse the MAC string into six hex octet values
        ParseUtil.FormHexToMatrInt(newACL, newACL_int, 6);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        // MAC_Int and MAC_String are kept in step, so entry i in each describes the same MAC.
        // Removing by list index depends on this.
        opModeSetts.ACL_AP.MAC_Int.add(newACL_int);
        opModeSetts.ACL_AP.MAC_String.add(newACL);
        // The list shows MAC_String, so a list index is also an index into both ACL lists.
        jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }

    void jButtonRemoveACL_actionPerformed(ActionEvent e)
    {
        int selIndex = jListACL.getSelectedIndex();
        // getSelectedIndex returns -1 when nothing is selected, and then nothing is removed.
        if (selIndex < 0)
        {
            return;
        }

        //Get Interface for Selected Device using device id
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        opModeSetts.ACL_AP.MAC_Int.remove(selIndex);
        opModeSetts.ACL_AP.MAC_String.remove(selIndex);
        jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }

    void jButtonExtractACL_actionPerformed(ActionEvent e)
    {

        //Get Interface for Selected Device using device id
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        // Create a file chooser
        JFileChooser fc = new JFileChooser();

        // Add a custom filter and disable the default
        // (Accept All) file filter
        fc.setFileFilter(new ACL_Filter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));

        // Show it
        int returnVal = fc.showDialog(this, "Select");

        // Process the results
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();

            // The chosen directory is remembered so the next chooser opens there.
            DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();

            String FilePath = new String();
            FilePath = file.getAbsolutePath();
            // The check is case-sensitive, so "x.aclf" is saved as "x.aclf.ACLF".
            if (!file.getName().endsWith(".ACLF"))
            {
                FilePath += ".ACLF";
            }
            ACL.ExtractToFile(FilePath, opModeSetts.ACL_AP.MAC_String);
        }
    }

    void jButtonAppendACL_actionPerformed(ActionEvent e)
    {

        //Get Interface for Selected Device using device id
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        // Create a file chooser
        JFileChooser fc = new JFileChooser();

        // Add a custom filter and disable the default
        // (Accept All) file filter
        fc.setFileFilter(new ACL_Filter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));

        // Show it
        int returnVal = fc.showDialog(this, "Select");

        // Process the results
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();

            DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();

            // The loaded entries go into both parallel lists, and the list view is then refreshed
            // from MAC_String. No extension is added here.
            ACL.LoadFromFile(file.getAbsolutePath(), opModeSetts.ACL_AP.MAC_String, opModeSetts.ACL_AP.MAC_Int);
            jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
        }
    }

    void jCheckBoxInact_actionPerformed(ActionEvent e)
    {

        //Get Interface for Selected Device using device id
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        // If no interface matches the selected name, the flag is left unchanged.
        if (SelIface == null)
        {
            return;
        }

        if (jCheckBoxInact.isSelected() == true)
        {
            SelIface.WlessAdv.AP_OpMode.InactEnable = true;
        }
        else
        {
            SelIface.WlessAdv.AP_OpMode.InactEnable = false;
        }
    }

    void jCheckBoxInactWDS_actionPerformed(ActionEvent e)
    {
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;
        //Get Interface for Selected Device using device id

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        // If no interface matches the selected name, the flag is left unchanged.
        if (SelIface == null)
        {
            return;
        }

        if (jCheckBoxInactWDS.isSelected() == true)
        {
            SelIface.WlessAdv.AP_OpMode.InactEnable = true;
        }

        else
        {
            SelIface.WlessAdv.AP_OpMode.InactEnable = false;
        }
    }

    /**
     * Each adapter forwards its ActionEvent to the matching handler method of the given panel.
     */
    class WlessTab_jButtonAddACL_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jButtonAddACL_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButtonAddACL_actionPerformed(e);
        }
    }

    class WlessTab_jButtonRemoveACL_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jButtonRemoveACL_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButtonRemoveACL_actionPerformed(e);
        }
    }

    class WlessTab_jButtonExtractACL_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jButtonExtractACL_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButtonExtractACL_actionPerformed(e);
        }
    }

    class WlessTab_jButtonAppendACL_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jButtonAppendACL_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButtonAppendACL_actionPerformed(e);
        }
    }

    class WlessTab_jCheckBoxInact_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jCheckBoxInact_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jCheckBoxInact_actionPerformed(e);
        }
    }

    // Action adapter for the WDS inactivity checkbox
    class WlessTab_jCheckBoxInactWDS_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jCheckBoxInactWDS_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jCheckBoxInactWDS_actionPerformed(e);
        }
    }

    /**
     * Configure the output power of the transmitting device.
     * Different vendors make use of different numerical values
     * so set them accordingly.
     * @param B the combobox to be configured
     */
    public void configureTxPower(JComboBox B)
    {
        // The box is cleared first so repeated calls do not duplicate entries.
        B.removeAllItems();
        // When VENDOR is 8 the box lists 1 to 30 in steps of 1, giving 30 items. Otherwise it
        // lists 5, 10, 15, 20, 25 and 30.
        if (IkarusStaticConf.VENDOR == 8)
        {
            for (int i = 1; i <= 30; i++)
            {
                B.addItem(Integer.toString(i));
            }
        }
        else
        {
            for (int i = 5; i <= 30; i += 5)
            {
                B.addItem(Integer.toString(i));
            }
        }
    }

}
