/*
 * Builds a Swing panel that shows and edits the wireless settings of one interface at a time on
 * the device at localdevID, and exchanges them with the device through ICP command frames. A
 * refresh runs a chain of requests whose reply handlers start the next one: country code, then
 * interface list, then advanced wireless settings, and the last two refill the interface combo.
 * Picking an interface in that combo calls UpdateAdvWless, which writes the widgets back into the
 * interface shown before and then loads the new one, so the NetIface objects in
 * BelveVia_MainFrame.DevVector hold the edits until Submit packs them into a SetWless frame. Site
 * survey, alignment, association list, best channel, country code and certificate upload handlers
 * each send their own request and handle the reply in a SwingUpdater, decoding raw reply bytes
 * where needed. SetWlessParents and set_Wless_DevID must set up the dialogs and the shared static
 * state before these handlers run.
 */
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
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JOptionPane;
import java.io.File;
import java.io.FileInputStream;
import javax.swing.JFileChooser;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Swing panel holding the wireless settings widgets. Most fields are per-instance widgets, but the
 * static fields are shared by every instance.
 *
 * Wireless configuration panel with tabs for operating mode, radio, security and extra
 * capabilities. A few shared Rectangle fields hold the positions reused by matching controls
 * across several tabs.
 *
 * Wireless Management Panel
 *
 * Panel of wireless settings widgets. SaveWlessSetts copies their state into the selected
 * interface's WlessAdv settings, one group at a time: beacon, encryption, radio, operating mode,
 * ACL, MAC spoofing, WDS.
 *
 * Wireless settings tab for the device at localdevID. Each request installs a new updater on that
 * device's CommProt, replacing whatever updater was set before.
 */
public class WlessTab extends JPanel {
    
    //State history variables 
    Object CC_Step = null;
    /**
     * Static, so one flag serves every WlessTab. UpdateWlessCombo raises it while it empties and
     * refills jComboBoxSelIface and lowers it just before restoring the selection, so only the add
     * and remove events of the refill are ignored and the final setSelectedItem or
     * setSelectedIndex still reaches jComboBoxSelIface_actionPerformed and reloads the widgets.
     */
    public static boolean UpdateCombo = false; //used to prevent the combo loop (sel iface >> upd >> combo >> sel iface...) and detect if the actionPerformed function is called due to the combo updating
    /**
     * jButtonBestChannel_actionPerformed sets this to true just before sending its request; the
     * updater it installs does nothing while the flag is false and clears it on its first run, so
     * the best-channel prompt appears at most once per request even if that updater is called
     * again.
     */
    public boolean BestChannel = false; //prohibit an unexpected event from occurring
    
    //Device index for wireless operations
    /**
     * Index of the current device in BelveVia_MainFrame.DevVector
     */
    /**
     * Stays -1 until assigned. It must be a valid index into BelveVia_MainFrame.DevVector before
     * saving with Physical modes 1, 4 or 5, or with b/g on an interface whose name does not start
     * with "wlan".
     */
    
    /**
     * Index into BelveVia_MainFrame.DevVector for the device this tab works on. It must hold a
     * valid index before any request is made. At -1 the get throws, and the exception is only
     * logged.
     */
    static int localdevID = -1; 
    
    //Previous selected interface
    //Interface shown before the current one
    NetIface PrevSelIface = null;
    
    //Indicates when ath0 or wlan0 is displayed
    static boolean internalWless = false;
    public String CurrentWlessIface = new String();
  
    //Site Survey
    SiteSurveyDlg SSD;
    //WMM Advanced dialog
    WMMDlg WMM;
    //Site Survey Align - BSSID
    SiteSurveyAlign SSDAlign;
    //AP Associated stations
    AssocStationsDlg ASD;
    /**
     * Owner frame handed to SetWlessParents; every dialog opened from this tab is centred using
     * its size and location, so those handlers need SetWlessParents to have run first.
     */
    Frame LocalParent; //for the FWProg child
    /**
     * Static and created once, yet setUpControls adds a new Wl_jButtonRSSIUpdate_actionAdapter to
     * it for every WlessTab built, so one click runs jButtonRSSIUpdate_actionPerformed on each
     * instance that exists.
     */
    public static JButton jButtonRSSIUpdate = new JButton();
    /**
     * Progress dialog for certificate uploads, created in SetWlessParents; the updaters of
     * CheckFileSize and SendFileSegment set its title, bar, remaining-time label and button text
     * as the transfer advances or stops.
     */
    CertProgDlg FWProg;
    
    /**
     * Whole certificate file as read by the upload handlers; being static, it describes one
     * transfer at a time for all tabs. SendFileSegment slices it into FRAGMENT_SIZE pieces.
     */
    static byte[] CertBuffer = null;
    /**
     * Number of CertBuffer fragments already handed to CommitCommand; the upload handlers reset it
     * to 0 before CheckFileSize starts a transfer, and SendFileSegment raises it by one per
     * segment.
     */
    static int CertBufferFrag = 0;
    /**
     * 1 selects ICP_IDs.ClientCert and any other value ICP_IDs.ServerCert in CheckFileSize and
     * SendFileSegment; the client upload handler stores 1 and the server one 2.
     */
    static int CertType = 0;
    
    //duplicate events from WMI mess
    public static boolean doubleEvent = false;
    /**
     * Event time (getWhen) of the last RSSI button event, compared by
     * Wl_jButtonRSSIUpdate_actionAdapter to decide doubleEvent.
     */
    public static long previousMess = 0L;
    
    /**
     * Bytes per certificate segment. A 45000-byte file goes out as 20000, 20000 and 5000 bytes,
     * after the header-only frame sent by CheckFileSize.
     */
    int FRAGMENT_SIZE = 20000;
   
    /**
     * Component.setBounds(Rectangle) copies the four values, so one Rectangle can be handed to the
     * matching field on several mode tabs, and changing it afterwards moves no widget already
     * placed.
     */
    Rectangle SSID_Bounds = new Rectangle (118, 19, 232, 21);
    Rectangle PrefBSSID_Bounds = new Rectangle (118, 43, 110, 21);
    
    Rectangle PanelLink_Bounds = new Rectangle (149, 119, 122, 68);
    Rectangle ClState_Bounds = new Rectangle (118, 67, 110, 21);
    
    Rectangle InactivityBounds = new Rectangle (118, 43, 63, 21);
    Rectangle BeaconBounds = new Rectangle (118, 68, 63, 21);
    
    
    Rectangle SurveyButtBounds = new Rectangle (11, 162, 125, 25);
    Rectangle AssocButtBounds = new Rectangle (11, 132, 125, 25);
    /**
     * Left x of several labels in the AP, radio and repeater panels, so those label columns line
     * up.
     */
    int alignX = 14;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();               //wless panel encloses all widgets
    JPanel jPanelSelections = new JPanel();      //panel where the look of the op mode is changed
    JLabel jLabelWless = new JLabel();           //Wireless Interface text
    JPanel jPanelMain = new JPanel();           //Main cTab parent where the combo is
    BorderLayout borderLayout2 = new BorderLayout();     
    JPanel jPanelSelIface = new JPanel();       //This is the Selection panel where the combo is located
    
    //Tabs
    JTabbedPane jTabbedPane1 = new JTabbedPane();       //All tabs from the op mode panel
    JPanel jPanelOpMode = new JPanel();               //Main op mode panel embbedded in cTab
    JPanel jPanelRadio = new JPanel();              //Radio Panel for AP and wBRIDGE 
    JPanel jPanelSec = new JPanel();       //Security panel
    JLabel jLabelSelWlessIface = new JLabel();       //Select Wireless Iface text field
    /**GENERIC COMPONENTS**/
    JComboBox jComboBoxSelIface = new JComboBox();       //Combo displaying the list of wireless iface
    BorderLayout borderLayout3 = new BorderLayout();    //Layout for jpanelResult
    JPanel jPanelWlOpModeTOP = new JPanel();        //Wireless operation mode panel that reside on top
    JComboBox jComboBoxOpMode = new JComboBox();        //Operation Mode for Wireless - USed for selction panel
    JLabel jLabelSelMode = new JLabel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    JTabbedPane jTabbedPaneOpMode = new JTabbedPane(); //Selects the fields of OpMode
    JPanel jPanelAP = new JPanel();
    JPanel jPanelAPCl = new JPanel();
    JPanel jPanelAdapter = new JPanel();    
    JPanel jPanelRepeater = new JPanel();     //contains Repeater widgets
    JPanel jPanelWDS = new JPanel();      //contains WDS widgets
    JLabel jLabelSSID = new JLabel();        //SSID Label
    JLabel jLabelInactivity = new JLabel();     //Inactivity Label
    JLabel jLabelBeacon = new JLabel();
    /**WDS**/
    JTextField jTextFieldSSIDWDS = new JTextField();     //SSID Textfield => has a text title with for example wifi0 or wifi1 
    JTextField jTextFieldInactivityWDS = new JTextField();   //Inactivity Textfield
    JTextField jTextFieldBeaconWDS = new JTextField();   //beacon frames default beacon
    JCheckBox jCheckBoxInactWDS = new JCheckBox();   //activity/inactivity checkbox
    JLabel jLabelSSID1 = new JLabel();
    /*AP*/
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
     * The formatted text fields declared without an initializer are created in setUpControls once
     * their MaskFormatter exists, so nothing may touch them before setUpControls has run.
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
     * In these mask patterns each 'H' takes one hex digit, so WEP64 holds 5 byte pairs, WEP128 13
     * and MAC_ADDRESS 6, with '_' shown for digits not yet typed. Those byte counts are the key
     * sizes 5 and 13 that SaveWlessSetts stores.
     */
    MaskFormatter WEP64 = null;           //Maks for WEP 40 and 64 bit
    MaskFormatter WEP128 = null;          //Mask for WEP 104 and 128 bit
    MaskFormatter MAC_ADDRESS = null;     //Mask for MAC address used in ACL
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabelEncrMode = new JLabel();
    JPanel jPanelWlOpModeTOP1 = new JPanel();
    JComboBox jComboBoxAuthMethod = new JComboBox();
  // Tab Panels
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
    /**
     * Factories that jComboBoxWEPType_actionPerformed swaps into the four key fields, so changing
     * the WEP type changes the mask of all keys at once.
     */
    DefaultFormatterFactory WEP64factory;
    DefaultFormatterFactory WEP128factory;
    JCheckBox jCheckBoxACLEnable = new JCheckBox();
    JComboBox jComboBoxACL_Policy = new JComboBox();
    JFormattedTextField jTextFieldACLMAC1;
    JLabel jLabelACLPolicy = new JLabel();
    JPanel jPanelOutDoor = new JPanel();
    JPanel jPanelDebug = new JPanel();
    /*CLIENT*/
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
    /*ADAPTIVE*/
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
    /*REPEATER*/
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
     * Keeps at most one WEP key radio selected; SaveWlessSetts turns radios 1 to 3 into
     * SelectedKey 1 to 3 and anything else, including no selection, into 4.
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
    /*LEAP COMPONENTS*/
    JComboBox jComboBoxKeyMgmtMode = new JComboBox();    //Combo for Key Management Type
    JLabel jLabelSelCipher = new JLabel();            //Pairwise Cipher label Suite(s) 
    JComboBox jComboBoxPairwiseChiper = new JComboBox(); //Combo for Pairwise Chiper
    
    JLabel jLabelPassPhrase = new JLabel();             //Passphrase Label
    JPasswordField jPasswordFieldPassPhrase = new JPasswordField();   //Passphrase field, shows up in stars
    JLabel jLabelSelCipher1 = new JLabel();     //Secure Cipher Suite Label
    
    JLabel jLabelServerSecret = new JLabel();   //Server Secret
    //Radius server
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
        /*BOTTOM*/
    JComboBox jComboBoxCountryCode = new JComboBox();   //Contry Code
    JPanel jPanel2 = new JPanel();         //contains the next three labels

    TitledBorder titledBorder29;
    TitledBorder titledBorder30;
    
    JLabel jLaelWPAMode = new JLabel();               //WPA mode label
    JRadioButton jRadioButtonWPA1 = new JRadioButton();    //WPA Mode, WPA 1
    JRadioButton jRadioButtonWPA2 = new JRadioButton();    //WPA Mode, WPA 2
    
    JTextField jTextFieldGroupCipher = new JTextField();  //Group Cipher
    /**
     * Groups the WPA and RSN radios; SaveWlessSetts stores WPAType 1 when the first is selected
     * and 2 otherwise, including when neither is.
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
    /**
     * Each textAndSlider is built with the two numbers shown; setUpControls takes its Text field
     * and slid slider as jTextFieldFrag and jSliderFrag (and the RTS pair), which works because
     * field initializers run before the constructor body. UpdateAdvWless calls ForceSynch after
     * writing the text so the slider follows it.
     */
    textAndSlider tasFrag = new textAndSlider (250,2048);    //frag slider hook
    textAndSlider tasRTS = new textAndSlider (0,2347);       //RTS slider hook
    JButton jButtonWMMAdv = new JButton();           //Button for Advanced WMM
    JLabel jLabelTxpower4 = new JLabel();            //WMM Advanced switch
    JCheckBox jCheckBoxPreamble = new JCheckBox();   //Preamble switch
    
    /**
     * Any Exception from setUpControls is printed and swallowed, so construction still returns a
     * panel built only as far as the failure. Errors are not caught and still propagate.
     */
    public WlessTab() {
        try {
            setUpControls();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds every widget, wires the listeners and assembles the panel tree. Statement order
     * matters in places: the four assignments below must come first because the fragmentation and
     * RTS fields are null until then, and whether filling a combo fires its handler depends on
     * whether its listener was attached before or after the items.
     */
    private void setUpControls() throws Exception {
        jTextFieldFrag = tasFrag.Text;
        jTextFieldRTS = tasRTS.Text;
        jSliderFrag = tasFrag.slid;
        jSliderRTS = tasRTS.slid;
        // Keeps the RTS text field and slider enabled exactly while the checkbox is selected; it
        // runs on every state change, including setSelected calls made by UpdateAdvWless when an
        // interface is loaded.
        jCheckBoxRTSEnable.addItemListener(new ItemListener() {
            private final WlessTab outer;

            {
                outer = WlessTab.this;
            }

            public void itemStateChanged(ItemEvent e) {
                if (outer.jCheckBoxRTSEnable.isSelected()) {
                    outer.jTextFieldRTS.setEnabled(true);
                    outer.jSliderRTS.setEnabled(true);
                } else {
                    outer.jTextFieldRTS.setEnabled(false);
                    outer.jSliderRTS.setEnabled(false);
                }
            }
        });
        // Same coupling for the fragmentation text field and slider.
        jCheckBoxFragEnable.addItemListener(new ItemListener() {
            private final WlessTab outer;

            {
                outer = WlessTab.this;
            }

            public void itemStateChanged(ItemEvent e) {
                if (outer.jCheckBoxFragEnable.isSelected()) {
                    outer.jTextFieldFrag.setEnabled(true);
                    outer.jSliderFrag.setEnabled(true);
                } else {
                    outer.jTextFieldFrag.setEnabled(false);
                    outer.jSliderFrag.setEnabled(false);
                }
            }
        });
        titledBorder35 = new TitledBorder("");
        titledBorder36 = new TitledBorder("Atheros Advanced Capabilities");
        jButtonSubmitCC.setOpaque(false);
        jButtonSubmitWless.setOpaque(false);
        jButtonSubmitRefresh.setOpaque(false);
        jComboBoxCountryCode.setOpaque(false);
        // All MAC fields share the one MAC_ADDRESS formatter object, and the four WEP key fields
        // start with the 13-byte WEP128 mask until the WEP type combo picks a factory for them.
        try {
            WEP64 = new MaskFormatter("HH-HH-HH-HH-HH");
            WEP64.setPlaceholderCharacter('_');
            WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
            WEP128.setPlaceholderCharacter('_');
            MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
            MAC_ADDRESS.setPlaceholderCharacter('_');
            jFormattedTextFieldSpoof = new JFormattedTextField(MAC_ADDRESS);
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
            jTextFieldWep1Masked = new JFormattedTextField(WEP128);
            jTextFieldWep2Masked = new JFormattedTextField(WEP128);
            jTextFieldWep3Masked = new JFormattedTextField(WEP128);
            jTextFieldWep4Masked = new JFormattedTextField(WEP128);
            WEP64factory = new DefaultFormatterFactory(WEP64);
            WEP128factory = new DefaultFormatterFactory(WEP128);
        } catch (ParseException e) {
        }
        titledBorder31 = new TitledBorder("");
        titledBorder32 = new TitledBorder("");
        titledBorder33 = new TitledBorder("");
        titledBorder34 = new TitledBorder("");
        // jPanelWPA_AP, jPanelWPA_PSK and jPanelWPA_CL get identical bounds because they take
        // turns in the same spot of jPanelWPA; the key-management and operating-mode handlers
        // remove the others before adding the one that applies.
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
        // This listener is attached before the cipher items are added further down, so adding
        // "TKIP" to the empty combo selects it and runs jComboBoxPairwiseChiper_actionPerformed
        // once during construction, which does nothing for TKIP.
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
        jLabelPCKPasswd1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPCKPasswd1.setText("Upload Certificates:");
        jLabelPCKPasswd1.setBounds(new Rectangle(11, 63, 195, 15));
        jLabelMAC_SPOOF.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelMAC_SPOOF.setText("MAC Address:");
        jLabelMAC_SPOOF.setBounds(new Rectangle(14, 134, 88, 15));
        jFormattedTextFieldSpoof.setText("");
        jFormattedTextFieldSpoof.setBounds(new Rectangle(115, 126, 119, 20));
        jButtonBestChannel.setBounds(new Rectangle(11, 160, 125, 25));
        jButtonBestChannel.setText("Best Channel");
        jButtonBestChannel.addActionListener(new WlessTab_jButtonBestChannel_actionAdapter(this));
        jCheckBoxEnSPOOF.setText("Enable Spoofing");
        jCheckBoxEnSPOOF.setBounds(new Rectangle(257, 123, 126, 23));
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
        // Attached while the combo is still empty; items only arrive through UpdateWlessCombo and
        // UpdateAdvWless, and the refill is filtered by UpdateCombo.
        jComboBoxSelIface.addActionListener(new WlessTab_jComboBoxSelIface_actionAdapter(this));
        // The two inactivity checkboxes write InactEnable into the selected interface as soon as
        // they are clicked, which is why SaveWlessSetts does not copy them.
        jCheckBoxInact.addActionListener(new WlessTab_jCheckBoxInact_actionAdapter(this));
        jCheckBoxInactWDS.addActionListener(new WlessTab_jCheckBoxInactWDS_actionAdapter(this));
        jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
        jButtonNAV.setText("");
        // The path resolves against the belvevia package because the lookup goes through
        // BelveVia_MainFrame's class. If the image is absent, getResource returns null and the
        // ImageIcon constructor throws.
        jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
        jCheckBoxFFEnable.setText("Enable");
        jCheckBoxFFEnable.setBounds(new Rectangle(144, 62, 83, 23));
        jLabelTxpower1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelTxpower1.setText("Fast Frames:");
        jLabelTxpower1.setBounds(new Rectangle(15, 70, 82, 15));
        jCheckBoxBurstEn.setBounds(new Rectangle(144, 94, 83, 23));
        jCheckBoxBurstEn.setText("Enable");
        jLabelTxpower2.setBounds(new Rectangle(15, 102, 108, 15));
        jLabelTxpower2.setText("Packet Bursting:");
        jLabelTxpower2.setFont(new Font("Dialog", Font.BOLD, 11));
        jCheckBoxWMM.setText("Enable");
        jCheckBoxWMM.setBounds(new Rectangle(144, 126, 83, 23));
        jLabelTxpower3.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelTxpower3.setText("WMM (Layer2 QoS) :");
        jLabelTxpower3.setBounds(new Rectangle(15, 134, 122, 15));
        jLabelAth.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("ATH.gif")));
        jLabelAth.setBounds(new Rectangle(298, 12, 92, 90));
        jPanelAthCaps.setBorder(titledBorder36);
        jPanelAthCaps.setBounds(new Rectangle(19, 31, 431, 195));
        jPanelAthCaps.setLayout(null);
        jSliderFrag.setBounds(new Rectangle(200, 72, 242, 24));
        jSliderRTS.setBounds(new Rectangle(200, 99, 242, 24));
        jButtonWMMAdv.setBounds(new Rectangle(15, 153, 186, 25));
        jButtonWMMAdv.setText("Advanced WMM Settings");
        jButtonWMMAdv.addActionListener(new WlessTab_jButtonWMMAdv_actionAdapter(this));
        jLabelTxpower4.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelTxpower4.setText("Short Preamble:");
        jLabelTxpower4.setBounds(new Rectangle(14, 237, 94, 15));
        jCheckBoxPreamble.setText("Enable");
        jCheckBoxPreamble.setToolTipText("Supported since FW version 2.1.1");
        jCheckBoxPreamble.setBounds(new Rectangle(113, 232, 83, 23));
        WPA_Type.add(jRadioButtonWPA1);
        WPA_Type.add(jRadioButtonWPA2);
        titledBorder27 = new TitledBorder("");
        titledBorder28 = new TitledBorder("");
        titledBorder29 = new TitledBorder("");
        titledBorder30 = new TitledBorder("");
        // Item order is part of the stored value: SaveWlessSetts keeps keymgmtMode as index plus
        // one (EAP 1, PSK 2) and SelectedCipher as index plus one (TKIP 1, CCMP-AES 2, BOTH 3),
        // and UpdateAdvWless subtracts one to select them again. The key-management listener is
        // attached further down, so this first selection fires no handler.
        jComboBoxKeyMgmtMode.addItem("EAP");
        jComboBoxKeyMgmtMode.addItem("PSK");
        jComboBoxKeyMgmtMode.setSelectedItem("PSK");
        jComboBoxPairwiseChiper.addItem("TKIP");
        jComboBoxPairwiseChiper.addItem("CCMP-AES");
        jComboBoxPairwiseChiper.addItem("BOTH");
        jComboBoxPairwiseChiper.setSelectedItem("TKIP");
        // Limits are 3 characters per IP octet field, 32 for EAP identity and key password, 8 for
        // the server secret and 64 for the passphrase. setText also goes through the document's
        // insertString, so a stored value longer than its limit, such as a 9-character secret
        // loaded by UpdateAdvWless, leaves that field empty.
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
        // jComboBoxAuthMethod_actionPerformed reacts to these texts, not indexes; the matching
        // jTabbedPane2 pages are 0, 1 and 3, with page 2 holding the ACL. SaveWlessSetts turns the
        // texts into EncryptionType_int 0, 1 and 2.
        jComboBoxAuthMethod.addItem("NONE");
        jComboBoxAuthMethod.addItem("WEP");
        jComboBoxAuthMethod.addItem("WPA");
        // Indexes 0 to 4 of these modes line up with the five sub-tabs added to jTabbedPaneOpMode
        // in the same order. SaveWlessSetts maps by text: Access Point 3, Station 9, WDS 10,
        // Repeater 11, and AP Client through its else branch to 2; UpdateAdvWless selects by the
        // stored OpModeType text.
        jComboBoxOpMode.addItem("Access Point");
        jComboBoxOpMode.addItem("AP Client");
        jComboBoxOpMode.addItem("Station");
        jComboBoxOpMode.addItem("Repeater");
        jComboBoxOpMode.addItem("WDS");
        // The index is stored as Physical_int: 0 AUTO, 1 A, 2 B, 3 B-G, 4 Turbo A, 5 Turbo G.
        // UpdateAdvWless, SaveWlessSetts and GetFreqLilsts pick the channel and frequency lists
        // from it, and transformRateCombo picks the rate list.
        jComboBoxPhysical.addItem("AUTO");
        jComboBoxPhysical.addItem("802.11 A");
        jComboBoxPhysical.addItem("802.11 B");
        jComboBoxPhysical.addItem("802.11 B-G");
        jComboBoxPhysical.addItem("Turbo A");
        jComboBoxPhysical.addItem("Turbo G");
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
        // With a null layout, here and in most sub-panels, every child is placed only by its
        // setBounds rectangle.
        jPanel1.setBackground(GuiProperties.DescColor);
        jPanel1.setPreferredSize(new Dimension(1200, 70));
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setLayout(null);
        // The tab itself uses a BorderLayout: the heading strip jPanel1 goes NORTH and jPanelMain,
        // with the interface selector and the tabs, goes CENTER.
        setLayout(borderLayout1);
        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);
        jLabelWless.setFont(new Font("Dialog", Font.BOLD, 17));
        jLabelWless.setForeground(SystemColor.activeCaptionBorder);
        jLabelWless.setText("Wireless Configuration");
        jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
        jPanelMain.setLayout(borderLayout2);
        jPanelSelIface.setBorder(titledBorder2);
        jPanelSelIface.setMinimumSize(new Dimension(10, 50));
        jPanelSelIface.setPreferredSize(new Dimension(10, 50));
        jPanelSelIface.setLayout(null);
        jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);
        jTabbedPane1.setBorder(titledBorder4);
        jLabelSelWlessIface.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelSelWlessIface.setText("Selected Wireless Interface:");
        jLabelSelWlessIface.setBounds(new Rectangle(18, 18, 161, 15));
        jComboBoxSelIface.setBounds(new Rectangle(183, 13, 101, 21));
        jPanelOpMode.setLayout(borderLayout3);
        jPanelWlOpModeTOP.setBorder(titledBorder9);
        jPanelWlOpModeTOP.setPreferredSize(new Dimension(10, 30));
        jPanelWlOpModeTOP.setLayout(null);
        jComboBoxOpMode.setBounds(new Rectangle(179, 6, 167, 21));
        // Attached after the mode items were added, so filling this combo during construction runs
        // no handler; later selections, including the one UpdateAdvWless makes, do.
        jComboBoxOpMode.addActionListener(new WlessTab_jComboBoxOpMode_actionAdapter(this));
        jLabelSelMode.setBounds(new Rectangle(14, 11, 161, 15));
        jLabelSelMode.setText("Selected Operational Mode:");
        jLabelSelMode.setFont(new Font("Dialog", Font.BOLD, 11));
        jPanelWDS.setLayout(null);
        jLabelSSID.setBounds(new Rectangle(14, 25, 86, 15));
        jLabelSSID.setText("SSID:");
        jLabelSSID.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelInactivity.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelInactivity.setText("Inactivity Limit:");
        jLabelInactivity.setBounds(new Rectangle(14, 49, 86, 15));
        jLabelBeacon.setBounds(new Rectangle(14, 74, 89, 15));
        jLabelBeacon.setText("Beacon Period:");
        jLabelBeacon.setFont(new Font("Dialog", Font.BOLD, 11));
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
        jLabelSSID1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelSSID1.setText("SSID:");
        jLabelSSID1.setBounds(new Rectangle(alignX, 25, 86, 15));
        jTextFieldBeacon.setBounds(BeaconBounds);
        jTextFieldBeacon.setText("");
        jTextFieldBeacon.setText("");
        jLabelInactivity1.setBounds(new Rectangle(alignX, 49, 86, 15));
        jLabelInactivity1.setText("Inactivity Limit:");
        jLabelInactivity1.setFont(new Font("Dialog", Font.BOLD, 11));
        jCheckBoxInact.setBounds(new Rectangle(208, 41, 83, 23));
        jCheckBoxInact.setText("Enable");
        jTextFieldInactivity.setText("");
        jTextFieldInactivity.setText("");
        jTextFieldInactivity.setBounds(InactivityBounds);
        jLabelBeacon1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelBeacon1.setText("Beacon Period:");
        jLabelBeacon1.setBounds(new Rectangle(alignX, 74, 89, 15));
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
        jLabelChannel.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelChannel.setText("Channel:");
        jLabelChannel.setBounds(new Rectangle(226, 28, 57, 15));
        jCheckBoxRTSEnable.setText("Enable");
        jCheckBoxRTSEnable.setBounds(new Rectangle(449, 96, 70, 23));
        jLabelFragmentation.setFont(new Font("Dialog", Font.BOLD, 11));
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
        jLabelRTS.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelTxRate.setBounds(new Rectangle(14, 55, 48, 15));
        jLabelTxRate.setText("TxRate:");
        jLabelTxRate.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPhysical.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPhysical.setText("Physical:");
        jLabelPhysical.setBounds(new Rectangle(alignX, 28, 58, 15));
        jTextFieldRTS.setText("");
        jTextFieldRTS.setBounds(new Rectangle(115, 102, 71, 21));
        jComboBoxChannel.setBounds(new Rectangle(284, 22, 86, 21));
        jComboBoxPhysical.setBounds(new Rectangle(115, 22, 101, 21));
        // The physical items were also added before this listener, so its handler first runs when
        // a selection is made later, for example by UpdateAdvWless or SetValidPhysical.
        jComboBoxPhysical.addActionListener(new WlessTab_jComboBoxPhysical_actionAdapter(this));
        jPanelSec.setLayout(borderLayout4);
        jLabelEncrMode.setFont(new Font("Dialog", Font.BOLD, 11));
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
        jLabelWepKey1.setFont(new Font("Dialog", Font.BOLD, 11));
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
        jLabelWepKey2.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelWEPType.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelWEPType.setText("WEP Type");
        jLabelWEPType.setBounds(new Rectangle(14, 24, 63, 15));
        jRadioButton3.setBounds(new Rectangle(254, 87, 27, 23));
        jRadioButton3.setText("");
        jLabelWepKey3.setBounds(new Rectangle(14, 90, 63, 15));
        jLabelWepKey3.setText("Wep Key #3");
        jLabelWepKey3.setFont(new Font("Dialog", Font.BOLD, 11));
        jTextFieldWep1Masked.setBounds(new Rectangle(88, 41, 160, 21));
        jComboBoxWEPType.setBounds(new Rectangle(88, 20, 108, 21));
        jComboBoxWEPType.addActionListener(new WlessTab_jComboBoxWEPType_actionAdapter(this));
        jTextFieldWep4Masked.setBounds(new Rectangle(88, 111, 160, 21));
        jLabelWepKey4.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelWepKey4.setText("Wep Key #4");
        jLabelWepKey4.setBounds(new Rectangle(15, 115, 64, 15));
        jPanelACL.setLayout(null);
        jCheckBoxACLEnable.setText("Enable");
        jCheckBoxACLEnable.setBounds(new Rectangle(167, 23, 83, 23));
        jComboBoxACL_Policy.setBounds(new Rectangle(78, 24, 78, 21));
        jTextFieldACLMAC1.setBounds(new Rectangle(13, 8, 127, 21));
        jLabelACLPolicy.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelACLPolicy.setText("Policy:");
        jLabelACLPolicy.setBounds(new Rectangle(19, 26, 51, 15));
        jPanelOutDoor.setLayout(null);
        jTextFieldDist.setBounds(new Rectangle(98, 32, 80, 21));
        jTextFieldDist.setText("");
        jCheckBoxDiversity.setText("Enable");
        jCheckBoxDiversity.setBounds(new Rectangle(113, 156, 70, 23));
        jComboBoxTxPower.setBounds(new Rectangle(115, 206, 80, 21));
        jLabelAntenna.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelAntenna.setText("Antenna:");
        jLabelAntenna.setBounds(new Rectangle(14, 187, 56, 15));
        jLabelDistL.setText("meters");
        jLabelDistL.setBounds(new Rectangle(195, 38, 45, 15));
        jLabelTxpower.setBounds(new Rectangle(14, 212, 82, 15));
        jLabelTxpower.setText("Tx Power:");
        jLabelTxpower.setFont(new Font("Dialog", Font.BOLD, 11));
        jComboBox1.setBounds(new Rectangle(115, 181, 80, 21));
        jLabelDiversity.setBounds(new Rectangle(14, 161, 56, 15));
        jLabelDiversity.setText("Diversity:");
        jLabelDiversity.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelDist.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelDist.setText("Link Distance:");
        jLabelDist.setBounds(new Rectangle(15, 38, 82, 15));
        jPanelAPCl.setLayout(null);
        jPanelLinkRssi.setBorder(titledBorder8);
        jPanelLinkRssi.setBounds(PanelLink_Bounds);
        jPanelLinkRssi.setLayout(null);
        // The state fields are read-only; UpdateAdvWless writes the decoded client state and
        // jButtonRSSIUpdate_actionPerformed the live state text.
        jTextFieldClState.setEditable(false);
        jTextFieldClState.setText("");
        jTextFieldClState.setBounds(ClState_Bounds);
        jLabelPrefBSSID.setBounds(new Rectangle(14, 49, 98, 15));
        jLabelPrefBSSID.setText("Preferred BSSID:");
        jLabelPrefBSSID.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelLinkQuality.setText("Link Quality");
        jLabelLinkQuality.setBounds(new Rectangle(7, 2, 69, 15));
        jLabelRSSI.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI.setText("Signal Level");
        jLabelClientState.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelClientState.setText("State:");
        jLabelClientState.setBounds(new Rectangle(14, 73, 98, 15));
        jProgressBarLink.setStringPainted(true);
        jProgressBarLink.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarLink.setBounds(new Rectangle(7, 15, 105, 16));
        jTextFieldPrefSSID.setText("");
        jTextFieldPrefSSID.setBounds(SSID_Bounds);
        jProgressBarRSSI.setStringPainted(true);
        jProgressBarRSSI.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSI.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelPrefSSID.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPrefSSID.setText("Preferred SSID:");
        jLabelPrefSSID.setBounds(new Rectangle(14, 25, 98, 15));
        jTextFieldPrefBSSID.setBounds(PrefBSSID_Bounds);
        jTextFieldPrefBSSID.setValue("00:00:00:00:00:00");
        jPanelAdapter.setLayout(null);
        jTextFieldAdpState.setEditable(false);
        jTextFieldAdpState.setText("");
        jTextFieldAdpState.setBounds(ClState_Bounds);
        jLabelClientState1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelClientState1.setText("State:");
        jLabelClientState1.setBounds(new Rectangle(14, 73, 98, 15));
        jLabelPrefSSID1.setFont(new Font("Dialog", Font.BOLD, 11));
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
        jLabelPrefBSSID1.setFont(new Font("Dialog", Font.BOLD, 11));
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
        jPanelLinkRssi2.setBounds(new Rectangle(149, 105, 122, 68));
        jPanelLinkRssi2.setBorder(titledBorder8);
        jTextFieldRepState.setEditable(false);
        jTextFieldRepState.setText("");
        jTextFieldRepState.setBounds(ClState_Bounds);
        jLabelClientState2.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelClientState2.setText("State:");
        jLabelClientState2.setBounds(new Rectangle(14, 73, 98, 15));
        jTextFieldPrefSSIDRep.setText("");
        jTextFieldPrefSSIDRep.setBounds(SSID_Bounds);
        jLabelRSSI2.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI2.setText("Signal Level");
        jProgressBarRSSIRep.setStringPainted(true);
        jProgressBarRSSIRep.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSIRep.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelPrefSSID2.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPrefSSID2.setText("Preferred SSID:");
        jLabelPrefSSID2.setBounds(new Rectangle(alignX, 25, 98, 15));
        jLabelPrefBSSID2.setBounds(new Rectangle(alignX, 49, 98, 15));
        jLabelPrefBSSID2.setText("Preferred BSSID:");
        jLabelPrefBSSID2.setFont(new Font("Dialog", Font.BOLD, 11));
        jButtonSubmitWless.setBounds(new Rectangle(304, 13, 97, 19));
        jButtonSubmitWless.setText("Submit");
        jButtonSubmitWless.addActionListener(new WlessTab_jButtonSubmitWless_actionAdapter(this));
        jButtonSubmitRefresh.setText("Refresh");
        jButtonSubmitRefresh.addActionListener(new WlessTab_jButtonSubmitRefresh_actionAdapter(this));
        jButtonSubmitRefresh.setBounds(new Rectangle(205, 13, 97, 19));
        jPanelNOEncr.setLayout(null);
        jLabelNoEncr.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelNoEncr.setText("No Encryption is set");
        jLabelNoEncr.setBounds(new Rectangle(9, 14, 120, 15));
        jLabelNONEEncr.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelNONEEncr.setText("No Encryption is set.");
        jLabelNONEEncr.setBounds(new Rectangle(17, 26, 122, 15));
        jLabelNoEn.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelNoEn.setText("No Encryption is selected.");
        jLabelNoEn.setBounds(new Rectangle(21, 21, 180, 15));
        // Five Site Survey buttons (client, station, repeater, AP and WDS tabs) share
        // WlessTab_jButtonSiteSurvey_actionAdapter, so all of them open the same SiteSurveyDlg for
        // the interface chosen in the combo.
        jButtonSiteSurvey.setBounds(SurveyButtBounds);
        jButtonSiteSurvey.setText("Site Survey");
        jButtonSiteSurvey.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jPanelAPCl.setBorder(titledBorder17);
        jPanelAdapter.setBorder(titledBorder19);
        jPanelRepeater.setBorder(titledBorder21);
        jButtonSiteSurvey1.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurvey1.setText("Site Survey");
        jButtonSiteSurvey1.setBounds(SurveyButtBounds);
        jButtonSiteSurvey2.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurveyAP.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurveyWDS.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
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
        jPanelRegWDS.setBounds(new Rectangle(372, 18, 313, 161));
        jPanelRegWDS.setLayout(null);
        jLabelREgWDS.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelREgWDS.setText("Registered WDS nodes:");
        jLabelREgWDS.setBounds(new Rectangle(19, 8, 152, 15));
        jPanelOutDoor.setBorder(titledBorder26);
        // The three Association List buttons (AP, repeater and WDS tabs) share one handler the
        // same way.
        jButtonAssocListAP.setBounds(AssocButtBounds);
        jButtonAssocListAP.setText("Association List");
        jButtonAssocListAP.addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jButtonAssocListAP1.addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jButtonAssocListAP1.setText("Association List");
        jButtonAssocListAP1.setBounds(AssocButtBounds);
        jButtonAssocListAP2.setBounds(AssocButtBounds);
        jButtonAssocListAP2.setText("Association List");
        jButtonAssocListAP2.addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jLabelDisabled.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelDisabled.setForeground(Color.red);
        jLabelDisabled.setText("");
        jLabelDisabled.setBounds(new Rectangle(309, 19, 177, 15));
        jPanelWPA.setLayout(null);
        jLabelKeyMgmtMode.setBounds(new Rectangle(15, 87, 132, 15));
        jLabelKeyMgmtMode.setText("Key Management Mode:");
        jLabelKeyMgmtMode.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelKeyMgmtMode.setMaximumSize(new Dimension(132, 17));
        jComboBoxKeyMgmtMode.setBounds(new Rectangle(164, 81, 94, 21));
        jComboBoxKeyMgmtMode.addActionListener(new WlessTab_jComboBoxKeyMgmtMode_actionAdapter(this));
        jLabelSelCipher.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelSelCipher.setText("Pairwise Cipher:");
        jLabelSelCipher.setBounds(new Rectangle(15, 110, 134, 15));
        jComboBoxPairwiseChiper.setBounds(new Rectangle(164, 104, 94, 21));
        jLabelPassPhrase.setBounds(new Rectangle(11, 11, 84, 15));
        jLabelPassPhrase.setText("Pass Phrase:");
        jLabelPassPhrase.setFont(new Font("Dialog", Font.BOLD, 11));
        jPasswordFieldPassPhrase.setText("");
        jPasswordFieldPassPhrase.setBounds(new Rectangle(204, 5, 198, 21));
        jLabelSelCipher1.setBounds(new Rectangle(15, 132, 134, 15));
        jLabelSelCipher1.setText("Group Cipher:");
        jLabelSelCipher1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelServerSecret.setBounds(new Rectangle(9, 61, 85, 15));
        jLabelServerSecret.setText("Server Secret:");
        jLabelServerSecret.setFont(new Font("Dialog", Font.BOLD, 11));
        jTextFieldServerIP1.setText("");
        jTextFieldServerIP1.setBounds(new Rectangle(204, 5, 44, 21));
        jLabelPCKPasswd.setBounds(new Rectangle(12, 38, 195, 15));
        jLabelPCKPasswd.setText("Private Certificate Key password:");
        jLabelPCKPasswd.setFont(new Font("Dialog", Font.BOLD, 11));
        jTextFieldServerIP3.setText("");
        jTextFieldServerIP3.setBounds(new Rectangle(306, 5, 44, 21));
        jLabelServerPort.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelServerPort.setText("Server Port:");
        jLabelServerPort.setBounds(new Rectangle(10, 37, 85, 15));
        jLabelServerIP.setBounds(new Rectangle(11, 11, 85, 15));
        jLabelServerIP.setText("Server IP:");
        jLabelServerIP.setFont(new Font("Dialog", Font.BOLD, 11));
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
        jLabelEAPIdent.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelEAPIdent.setText("EAP Identity:");
        jLabelEAPIdent.setBounds(new Rectangle(12, 13, 85, 15));
        jPanelWPA_CL.setBorder(titledBorder28);
        jPanelWPA_CL.setBounds(new Rectangle(261, 12, 409, 89));
        jComboBoxCountryCode.setBounds(new Rectangle(609, 11, 98, 21));
        jPanel2.setBorder(titledBorder30);
        jPanel2.setBounds(new Rectangle(15, 11, 243, 60));
        jPanel2.setLayout(null);
        jLaelWPAMode.setMaximumSize(new Dimension(132, 17));
        jLaelWPAMode.setFont(new Font("Dialog", Font.BOLD, 11));
        jLaelWPAMode.setText("WPA Mode:");
        jLaelWPAMode.setBounds(new Rectangle(9, 8, 110, 15));
        jRadioButtonWPA1.setFont(new Font("Dialog", Font.BOLD, 11));
        jRadioButtonWPA1.setText("WPA");
        jRadioButtonWPA1.setBounds(new Rectangle(110, 8, 91, 23));
        jRadioButtonWPA2.setFont(new Font("Dialog", Font.BOLD, 11));
        jRadioButtonWPA2.setText("RSN (WPA 2)");
        jRadioButtonWPA2.setBounds(new Rectangle(110, 31, 110, 23));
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
        jPanelAP.add(jButtonSiteSurveyAP, null);
        jPanelWDS.add(jButtonSiteSurveyWDS, null);
        jPanelRepeater.add(jButtonAssocListAP1, null);
        jPanelRepeater.add(jTextFieldRepState, null);
        jPanelLinkRssi1.add(jProgressBarRSSIAdp, null);
        jPanelLinkRssi1.add(jProgressBarLinkAdp, null);
        jPanelLinkRssi1.add(jLabelLinkQuality1, null);
        jPanelLinkRssi1.add(jLabelRSSI1, null);
        jPanelAdapter.add(jButtonSiteSurvey1, null);
        jPanelAdapter.add(jTextFieldAdpState, null);
        add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanelSelections, null);
        jPanelSelections.add(jLabelWless, null);
        jPanelSelections.add(jButtonSubmitWless, null);
        jPanelSelections.add(jButtonSubmitRefresh, null);
        jPanelSelections.add(jComboBoxCountryCode, null);
        jPanelSelections.add(jButtonSubmitCC, null);
        add(jPanelMain, BorderLayout.CENTER);
        jPanelMain.add(jPanelSelIface, BorderLayout.NORTH);
        jPanelSelIface.add(jLabelSelWlessIface, null);
        jPanelMain.add(jTabbedPane1, BorderLayout.CENTER);
        // Tab indexes of jTabbedPane1 are 0 OpMode, 1 Radio, 2 Security, and 3 for jPanelOutDoor,
        // added further down; jComboBoxSelIface_actionPerformed disables index 3 for wlan
        // interfaces.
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
        // Sub-tabs are added in the order of the operating mode items, 0 AP through 4 WDS, which
        // jComboBoxOpMode_actionPerformed relies on when it selects and enables them by index.
        jTabbedPaneOpMode.add(jPanelAP, "AP");
        jTabbedPaneOpMode.add(jPanelAPCl, "AP-Client");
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
        jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
        jPanelRepeater.add(jLabelClientState2, null);
        jPanelRepeater.add(jTextFieldPrefSSIDRep, null);
        jPanelRepeater.add(jLabelPrefSSID2, null);
        jPanelRepeater.add(jLabelPrefBSSID2, null);
        jPanelRepeater.add(jTextFieldPrefBSSIDRep, null);
        jTabbedPaneOpMode.add(jPanelWDS, "WDS");
        jPanelWDS.add(jLabelSSID, null);
        jPanelWDS.add(jLabelInactivity, null);
        jPanelWDS.add(jLabelBeacon, null);
        jPanelWDS.add(jTextFieldSSIDWDS, null);
        jPanelWDS.add(jTextFieldInactivityWDS, null);
        jPanelWDS.add(jTextFieldBeaconWDS, null);
        jPanelWDS.add(jCheckBoxInactWDS, null);
        jPanelAP.add(jLabelSSID1, null);
        jPanelAP.add(jTextFieldBeacon, null);
        jPanelAP.add(jLabelInactivity1, null);
        jPanelAP.add(jCheckBoxInact, null);
        jPanelAP.add(jTextFieldInactivity, null);
        jPanelAP.add(jLabelBeacon1, null);
        jPanelAP.add(jTextFieldSSID, null);
        jPanelAP.add(jButtonAssocListAP, null);
        jPanelAP.add(jCheckBoxStealth, null);
        jPanelRadio.add(jLabelFragmentation, null);
        jPanelRadio.add(jLabelRTS, null);
        jPanelRadio.add(jLabelTxRate, null);
        jPanelRadio.add(jLabelPhysical, null);
        jPanelRadio.add(jLabelMAC_SPOOF, null);
        jPanelRadio.add(jComboBoxPhysical, null);
        jPanelRadio.add(jComboBoxTxRate, null);
        jPanelRadio.add(jTextFieldFrag, null);
        jPanelRadio.add(jTextFieldRTS, null);
        jPanelRadio.add(jLabelMbps, null);
        jPanelRadio.add(jLabelChannel, null);
        jPanelRadio.add(jComboBoxChannel, null);
        jPanelRadio.add(jToggleButtonFreq, null);
        jPanelRadio.add(jComboBox1, null);
        // Pages of jTabbedPane2 are 0 NONE, 1 WEP, 2 ACL, 3 WPA. The encryption handler toggles
        // pages 0, 1 and 3, while page 2 is switched by operating mode.
        jTabbedPane2.add(jPanelNOEncr, "NONE");
        jPanelNOEncr.add(jLabelNoEn, null);
        jTabbedPane2.add(jPanelWEP, "WEP");
        jTabbedPane2.add(jPanelACL, "ACL");
        jTabbedPane2.add(jPanelWPA, "WPA");
        jTabbedPane1.add(jPanelOutDoor, "Atheros");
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
        // jComboBoxWEPType's listener is already attached, so adding "WEP-64" to the empty combo
        // selects it and runs jComboBoxWEPType_actionPerformed, switching the four key fields to
        // the 5-byte mask while the panel is built.
        jComboBoxWEPType.addItem("WEP-64");
        jComboBoxWEPType.addItem("WEP-128");
        jComboBoxACL_Policy.addItem("ALLOW");
        jComboBoxACL_Policy.addItem("DENY");
        // Fills the Tx power combo with the vendor-dependent list; resetTxPower can later replace
        // it with a firmware-dependent one.
        configureTxPower(jComboBoxTxPower);
        jComboBox1.addItem("LEFT");
        jComboBox1.addItem("RIGHT");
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
        jPanelWDS.add(jCheckBoxStealth2, null);
        jPanelWDS.add(jCheckHideESSID2, null);
        jPanelWDS.add(jCheckBoxW2W2, null);
        jPanelWDS.add(jButtonAssocListAP2, null);
        jPanelWDS.add(jPanelRegWDS, null);
        // jPanelWPA starts with the client panel and, further down, the PSK panel in the same
        // bounds; jPanelWPA_AP only joins when a handler swaps it in, and from then on the
        // handlers keep one of the three in place.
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
        jPanelAP.add(jCheckHideESSID, null);
        jPanelAP.add(jCheckBoxW2W, null);
        jPanelAP.add(jButtonBestChannel, null);
        jPanelWPA_CL.add(jButtonUploadClientCert, null);
        jPanelWPA_CL.add(jLabelPCKPasswd1, null);
        jPanelRadio.add(jFormattedTextFieldSpoof, null);
        jPanelRadio.add(jCheckBoxEnSPOOF, null);
        jPanelRadio.add(jLabelDiversity, null);
        jPanelRadio.add(jLabelAntenna, null);
        jPanelRadio.add(jCheckBoxDiversity, null);
        jPanelACLedMACs.add(jButtonRemoveACL, null);
        jPanelACLedMACs.add(jButtonExtractACL, null);
        jPanelACLedMACs.add(jButtonAppendACL, null);
        jPanelACLedMACs.add(jScrollPaneACL, null);
        // The list sits in the scroll pane's viewport; UpdateAdvWless and the ACL buttons replace
        // its data with setListData.
        jScrollPaneACL.getViewport().add(jListACL, null);
        jPanelRadio.add(jLabelTxpower, null);
        jPanelRadio.add(jComboBoxTxPower, null);
        jPanelRadio.add(jCheckBoxFragEnable, null);
        jPanelRadio.add(jCheckBoxRTSEnable, null);
        jPanelRadio.add(jSliderFrag, null);
        jPanelOutDoor.add(jPanelAthCaps, null);
        jPanelAthCaps.add(jLabelAth, null);
        jPanelAthCaps.add(jLabelDist, null);
        jPanelAthCaps.add(jTextFieldDist, null);
        jPanelAthCaps.add(jLabelDistL, null);
        jPanelAthCaps.add(jLabelTxpower1, null);
        jPanelAthCaps.add(jCheckBoxFFEnable, null);
        jPanelAthCaps.add(jCheckBoxBurstEn, null);
        jPanelAthCaps.add(jLabelTxpower2, null);
        jPanelAthCaps.add(jLabelTxpower3, null);
        jPanelAthCaps.add(jCheckBoxWMM, null);
        jPanelAthCaps.add(jButtonWMMAdv, null);
        jPanelRadio.add(jSliderRTS, null);
        jPanelRadio.add(jLabelTxpower4, null);
        jPanelRadio.add(jCheckBoxPreamble, null);

    }

    /**
     * Lists each interface of the device and, right after it, its slave interfaces, so interface A
     * with slaves A1 and A2 followed by B gives A, A1, A2, B. It then tries to restore the name
     * that was selected before the refill.
     */
    public void UpdateWlessCombo(){
        UpdateCombo = true; //used to prevent the combo loop (sel iface >> upd >> combo >> sel iface...)
        NetSettings NetSets = new NetSettings();
        // localdevID must already index DevVector; at -1 the get throws and nothing in this method
        // catches it.
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        String PrevIface = null;
        // With no selection getSelectedItem returns null and new String(null) throws a
        // NullPointerException that is swallowed, leaving PrevIface null; the matches call below
        // then throws as well and its catch picks the first item.
        try{
            PrevIface = new String((String)jComboBoxSelIface.getSelectedItem());
        }
        catch(Exception e){}
        // removeAllItems and the addItem calls fire action events on the combo; UpdateCombo is
        // already true, so jComboBoxSelIface_actionPerformed ignores them.
        ResetWlessCombo();

        int i=0; //index interfaces
        for (i=0; i < NetSets.Ifaces.size(); i++)
        { //Add the iface to the combo
            // An interface whose name ParseUtil.isValidIface rejects is left out, but its slaves
            // are still checked one by one below.
            if(ParseUtil.isValidIface(((NetIface)NetSets.Ifaces.get(i)).IfaceName))
                jComboBoxSelIface.addItem(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
            for (int j=0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
            { //Add the Slave to the combo
                if(ParseUtil.isValidIface(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName))
                    jComboBoxSelIface.addItem(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
            }
        }

        UpdateCombo = false;
        try{
            // An empty previous name selects index 0. Otherwise setSelectedItem fires an action
            // event even when that name is already selected, so the widgets are reloaded; a name
            // no longer listed is ignored by JComboBox with no event, leaving the first item
            // selected from the refill.
            if(PrevIface.matches("")) //no previous selection, select the first item
                jComboBoxSelIface.setSelectedIndex(0);
            else{
                jComboBoxSelIface.setSelectedItem(PrevIface); //re-select like before
            }
        }catch(Exception exe){
            // Reached when PrevIface is null, or when the combo is empty and setSelectedIndex(0)
            // throws; the count check avoids a second exception in the empty case.
            if(jComboBoxSelIface.getItemCount() > 0) //select first interface
                jComboBoxSelIface.setSelectedIndex(0);
        }
    }

    /**
     * Emptying fires the combo's action listener; jComboBoxSelIface_actionPerformed returns at
     * once when the combo holds no items.
     */
    public void ResetWlessCombo(){ //empties the combo box
        jComboBoxSelIface.removeAllItems();
    }

    /**
     * Runs on every operating mode change, including the programmatic one in UpdateAdvWless. It
     * finds the NetIface named in the interface combo, shows and enables only the sub-tab whose
     * index equals the mode index, copies the stored ESSID into that tab's field and, unless PSK
     * is chosen, puts the AP or client WPA panel into jPanelWPA.
     */
    void jComboBoxOpMode_actionPerformed(ActionEvent e){
        try{
            String SelectedIfaceName = new String();
            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            NetIface SelIface = new NetIface(); //the selected interface by the combo
            NetSettings NetSets = new NetSettings(); //current touched settings
            // DevVector.get would throw on an empty vector, so the no-device case returns quietly
            // instead of being logged.
            if(BelveVia_MainFrame.DevVector.size() == 0){ //no devices loaded
                return;
            }
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            //retrieve the selected interface info
            boolean found = false;
            // Names are compared with String.matches, so the combo text acts as a regular
            // expression against the whole IfaceName; names without metacharacters behave as plain
            // equality. The slave loop does not break, so the last matching slave wins. When
            // nothing matches, SelIface stays the blank NetIface created above.
            try{
                for(int i=0; i < NetSets.Ifaces.size(); i++) {
                    if(SelectedIfaceName == null)
                        return;
                    if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                        SelIface = (NetIface)NetSets.Ifaces.get(i);
                        found = true;
                        break;
                    }
                    for(int j=0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                        if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                            SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                            found = true;
                        }
                    }
                    if(found)
                        break;
                }
            }catch(NullPointerException ex){
                WlessLogger.LogAndMail(ex);
                return;
            }

            //finished: now SelIface is the selected interface

            //enable or disable the security settings tab
            int SelIndex = jComboBoxOpMode.getSelectedIndex();
            // Operating mode indexes are 0 AP, 1 CL, 2 ADP (Station), 3 REP, 4 WDS. Each equals the
            // index of its sub-tab in jTabbedPaneOpMode, and tab 2 of jTabbedPane2 is disabled only
            // for CL and ADP.
            if(SelIndex == 1 || SelIndex == 2) //Client mode
                 jTabbedPane2.setEnabledAt(2, false);
            else
                jTabbedPane2.setEnabledAt(2, true);

            //no sub-panel selected
            if(jTabbedPaneOpMode.getSelectedIndex() == -1)
                return;

            //switch to the sub-panel of the selected operating mode
            switch(SelIndex)
            {
                // The tab is selected before the enable flags are set; only the chosen mode's tab
                // stays enabled, so the user reaches another mode's fields only by changing the
                // mode combo.
                case 0: //AP mode ESSID and SSID
                    jTabbedPaneOpMode.setSelectedIndex(0); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, true); // enabled
                    jTabbedPaneOpMode.setEnabledAt(1, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(2, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(3, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(4, false); //disabled
                    // Only once RoutingSNMPFuncs.GuiProcCompleted is true does this write into the
                    // model: with stored mode 2, which SaveWlessSetts stores for AP Client, the
                    // ESSID is emptied before it fills the AP SSID field. The change goes straight
                    // into the NetIface and reaches the device only on Submit.
                    if(RoutingSNMPFuncs.GuiProcCompleted){
                        if(SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2)
                            SelIface.WlessAdv.AP_OpMode.ESSID = ""; //fix previously unset essid
                        jTextFieldSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    }
                    break;
                case 1: //CL mode Preferred ESSID
                    jTabbedPaneOpMode.setSelectedIndex(1); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(1, true);
                    jTabbedPaneOpMode.setEnabledAt(2, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(3, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(4, false); //disabled
                    // Mirror of the AP case: a stored AP mode (3) empties the ESSID, and the
                    // client state is reset to code 0 with empty text, which UpdateAdvWless shows
                    // as Initializing.
                    if(RoutingSNMPFuncs.GuiProcCompleted){
                        if(SelIface.WlessAdv.AP_OpMode.OpModeType_int == 3)
                            SelIface.WlessAdv.AP_OpMode.ESSID = ""; //fix previously unset essid
                        SelIface.WlessAdv.AP_OpMode.ClientState_int = 0;
                        SelIface.WlessAdv.AP_OpMode.ClientState = "";
                        jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    }
                    break;
                case 2: //ADP mode Preferred SSID
                    jTabbedPaneOpMode.setSelectedIndex(2); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(1, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(2, true);
                    jTabbedPaneOpMode.setEnabledAt(3, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(4, false); //disabled
                    // Station, Repeater and WDS copy the stored ESSID without any GuiProcCompleted
                    // check or clearing.
                    jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    break;
                case 3: //REP mode Preferred ESSID
                    jTabbedPaneOpMode.setSelectedIndex(3); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(1, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(2, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(3, true); // enabled
                    jTabbedPaneOpMode.setEnabledAt(4, false); // disabled
                    jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    break;
                case 4: //WDS mode Preferred SSID
                    jTabbedPaneOpMode.setSelectedIndex(4); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(1, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(2, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(3, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(4, true); // enabled
                    jTextFieldSSIDWDS.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    break;
                default:
                    break;
            }

            // With PSK chosen the WPA panel layout is left to
            // jComboBoxKeyMgmtMode_actionPerformed; a null selection makes matches throw, which
            // the empty catch below absorbs.
            try{
                if(((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK")) //if selected PSK
                    return; //no more operation needed

                switch(SelIndex)
                {
                    case 0:
                    case 3:
                    case 4:
                        // enable AP panel
                        jPanelWPA.remove(jPanelWPA_CL);
                        // Container.remove of a component that is not a child does nothing, so
                        // both removes can be issued unconditionally before adding this mode's
                        // panel; with a null layout doLayout moves nothing and repaint refreshes
                        // the view.
                        jPanelWPA.remove(jPanelWPA_PSK);
                        jPanelWPA.add(jPanelWPA_AP,null);
                        jPanelWPA_AP.repaint();
                        jPanelWPA.repaint();
                        jPanelWPA.doLayout();
                        break;
                    case 1:
                    case 2:
                        // enable CL panel
                        jPanelWPA.remove(jPanelWPA_AP);
                        jPanelWPA.remove(jPanelWPA_PSK);
                        jPanelWPA.add(jPanelWPA_CL,null);
                        jPanelWPA_CL.repaint();
                        jPanelWPA.repaint();
                        jPanelWPA.doLayout();
                        break;
                    default:
                        break;
                }
            }catch(Exception ex){}

        }
        catch(Exception exe){
            WlessLogger.LogAndMail(exe);
        }
    }

    /**
     * Tests the interface's SupportedPhysical bits in a fixed order and selects the first
     * supported type: bit 2 gives index 1 (A), bit 4 index 2 (B), bit 8 index 3 (B-G). For
     * SupportedPhysical 12 (bits 4 and 8) it picks index 2. The selection fires
     * jComboBoxPhysical_actionPerformed, which refills the channel and rate combos.
     */
    public int SetValidPhysical(){ //set the combo to a valid physical type and return the index
        String SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
        // -1 covers an unknown interface, a value of 0, a combo with fewer than three items and
        // any value lacking bits 2, 4 and 8, such as 1 or 16.
        if(SelIface == null)
            return -1;
        if(SelIface.WlessAdv.SupportedPhysical == 0) //no physical modes (not a wireless)
            return -1;
        
        if(jComboBoxPhysical.getItemCount() < 3)
            return -1;
        if((SelIface.WlessAdv.SupportedPhysical & 2) > 0){
            jComboBoxPhysical.setSelectedIndex(1);
            return 1;
        }
        else if((SelIface.WlessAdv.SupportedPhysical & 4) > 0){
            jComboBoxPhysical.setSelectedIndex(2);
            return 2;
        }
        else if((SelIface.WlessAdv.SupportedPhysical & 8) > 0){
            jComboBoxPhysical.setSelectedIndex(3);
            return 3;
        }
        return -1;
    }

    /**
     * Rebuilds the rate list for a physical index; every list starts with Auto, which addItem
     * selects as the first item. 0 leaves only Auto and disables the combo; 1 adds the eight A
     * rates, 2 the four B rates, 3 all twelve in ascending order. 4, 5 and other values leave only
     * Auto and keep the previous enabled state. The labels must match those SaveWlessSetts and
     * UpdateAdvWless translate to bit rates.
     */
    void transformRateCombo(int PhysType){ //fill the rate combo with the corresponding rates
        Integer RateInt = 0;
        try{
            jComboBoxTxRate.removeAllItems(); //reset
            jComboBoxTxRate.addItem("Auto");
            switch(PhysType)
            {
                case 0:  //Switch off the rate attribs and set the AUTO
                    jComboBoxTxRate.setSelectedItem("Auto");
                    jComboBoxTxRate.setEnabled(false);
                    break;
                case 1:  //A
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
                case 2:  //B
                    jComboBoxTxRate.setEnabled(true);
                    jComboBoxTxRate.addItem("1");
                    jComboBoxTxRate.addItem("2");
                    jComboBoxTxRate.addItem("5.5");
                    jComboBoxTxRate.addItem("11");
                    break;
                case 3:  //G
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
                default:
                    break;
                }
        } catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * localdevID is static, so this retargets every WlessTab at once.
     */
    public void set_Wless_DevID(int devID){
        localdevID = devID;
    }

    /**
     * Index 0 gives the 5-byte mask and 1 the 13-byte mask to all four key fields. While the combo
     * is emptied in UpdateAdvWless the index is -1 and the default branch keeps the current
     * factory.
     */
    void jComboBoxWEPType_actionPerformed(ActionEvent e){
        switch(jComboBoxWEPType.getSelectedIndex()){
            case 0:
                jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
                break;
            case 1:
                jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
                break;
            default:
        }
    }

    /**
     * Handles a new interface choice: it finds the NetIface by the same regex search as
     * jComboBoxOpMode_actionPerformed, sets the Tx power combo and jPanelOutDoor's tab by the name
     * prefix, and passes the interface to UpdateAdvWless, which saves the previously shown one
     * first.
     */
    void jComboBoxSelIface_actionPerformed(ActionEvent e)
    {
        try{
            // An item count of 0 covers removeAllItems; UpdateCombo covers the adds during a
            // refill.
            if(jComboBoxSelIface.getItemCount() == 0 || UpdateCombo) //not yet loaded or combo is reloading (ignore actionPerformed)
                return;
            if((String)jComboBoxSelIface.getSelectedItem() == null)
                return; //null only while the item list is emptying

            String SelectedIfaceName = new String();
            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            NetIface SelIface = null;

            //retrieve the selected interface info
            boolean found = false;
            if(SelectedIfaceName == null)
                return;
            for(int i=0; i < NetSets.Ifaces.size(); i++)
            {
                if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
                {
                    SelIface = (NetIface)NetSets.Ifaces.get(i);
                    found = true;
                    break;
                }
                for(int j=0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
                {
                    if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                    {
                        SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                        found = true;
                    }
                }
                if(found)
                    break;
            }
            // A name missing from the device settings leaves the widgets and PrevSelIface
            // unchanged.
            if(!found)
                return;
            //finished

            //for "wlan" interfaces disable TxPower and the tab at index 3
            if(SelIface.IfaceName.startsWith("wlan")){
                if(jTabbedPane1.getSelectedIndex() == 3) //if the user was in the tab at index 3
                    jTabbedPane1.setSelectedIndex(0); //go to the first tab
                // For wlan names the view first moves to tab 0 when index 3 was showing, so a
                // disabled tab is not left on screen.
                jComboBoxTxPower.setEnabled(false);
                jTabbedPane1.setEnabledAt(3, false);
            }
            else{ //else enable them
                jComboBoxTxPower.setEnabled(true);
                jTabbedPane1.setEnabledAt(3, true);
            }

            //fill infos into the advanced tab
            UpdateAdvWless(SelIface,true);
        } catch(Exception ex){
            WlessLogger.LogAndMail(ex);
        }
    }


    //Main function used to update the screen with the selected interface's setttings
     void UpdateAdvWless(NetIface ParsedIface,boolean internal)
     {
        // internal is true when called from the interface combo: then the disabled label is
        // updated and the widgets, still holding the interface shown before, are saved into
        // PrevSelIface, so that save must stay ahead of every widget write below. With internal
        // false both steps are skipped, and at the end the interface name is appended to the combo
        // if no item matches it.
        AP_BasicSettings AP_BasPanel=null;

        //Check if the Interface is Enabled or disabled
        if(internal)
        {
            if(ParsedIface.status)
            {
                jLabelDisabled.setText("");
                jLabelDisabled.repaint();
            }
            else
            {
                jLabelDisabled.setText("Selected Interface is Disabled");
                jLabelDisabled.repaint();
            }
        }

        //Check if an interface is selected in the combo box, if not then return
        if (jComboBoxSelIface.getSelectedItem() == null)
        {
            // Nothing is loaded while the combo has no selection, as during a refill.
            return;
        }

        try
        {
            //-- Save previous if new is selected
            if(internal)
            {
                // PrevSelIface is compared by reference. On the first call it is null and
                // SaveWlessSetts returns at once; choosing the same interface again skips the
                // save.
                if(PrevSelIface!=ParsedIface)
                {
                    //Save previous device
                    SaveWlessSetts(PrevSelIface);
                }
            }

            // OpmodeSetts is the interface's own object. Selecting its mode text in the next
            // statement fires jComboBoxOpMode_actionPerformed, which switches sub-tabs and may
            // change this object's ESSID and client state before the fields below are filled; a
            // mode text not among the items leaves the previous mode selected.
            OpMode OpmodeSetts=ParsedIface.WlessAdv.AP_OpMode;

            //-- Opmode
            jComboBoxOpMode.setSelectedItem(OpmodeSetts.OpModeType);
            int op=jComboBoxOpMode.getSelectedIndex();

            // Same ACL page rule as the mode handler: page 2 of the security tabs is off for AP
            // Client and Station.
            if( (op==1) || (op==2))
            {
                jTabbedPane2.setEnabledAt(2, false);
            }
            else
            {
                jTabbedPane2.setEnabledAt(2, true);
            }


            //Disable Site Survey buttons for wlan interfaces
            if( (ParsedIface.IfaceName.startsWith("wlan")))
            {
                // Here only the AP and WDS survey buttons depend on the wlan prefix; the client,
                // station and repeater ones keep their state.
                jButtonSiteSurveyAP.setEnabled(false);
                jButtonSiteSurveyWDS.setEnabled(false);
            }
            else
            {
                jButtonSiteSurveyAP.setEnabled(true);
                jButtonSiteSurveyWDS.setEnabled(true);
            }


            //Disable Frag for Atheros
            if( (ParsedIface.IfaceName.startsWith("ath")))
            {
                // Names starting with "ath" get the fragmentation controls disabled; every other
                // name re-enables them.
                jTextFieldFrag.setEnabled(false);
                jSliderFrag.setEnabled(false);
                jCheckBoxFragEnable.setEnabled(false);
            }
            else
            {
                jTextFieldFrag.setEnabled(true);
                jSliderFrag.setEnabled(true);
                jCheckBoxFragEnable.setEnabled(true);
            }


            //Parse Setts
            Encryption EncrSetts=ParsedIface.WlessAdv.AP_encryption;
            AP_Beacon BeaconSetts=ParsedIface.WlessAdv.AP_beacon;
            AP_Debug AP_dbg=ParsedIface.WlessAdv.AP_dbg;

            //WEP
            jComboBoxWEPType.removeAllItems();
            // The removeAllItems just above fired jComboBoxWEPType_actionPerformed with index -1,
            // which keeps the factory, and this first add fires it with index 0, so each load
            // starts from the 5-byte mask. Key sizes 5 or 8 then select WEP-64 and 13 or 16 select
            // WEP-128; any other size keeps WEP-64.
            jComboBoxWEPType.addItem("WEP-64");
            jComboBoxWEPType.addItem("WEP-128");

            // SelectedKey 1 to 4 picks the matching radio and reads that key's size; SelectedKey 3
            // with Key3Size 13 selects WEP-128 and radio 3. Other values select radio 1 and keep
            // WEP-64.
            switch (EncrSetts.SelectedKey)
            {
                case 1:
                    //Parse the Keys and adjust the combo
                    switch (EncrSetts.Key1Size)
                    {
                        case 5:
                        case 8:
                           jComboBoxWEPType.setSelectedItem("WEP-64");
                           break;
                        case 13:
                        case 16:
                           jComboBoxWEPType.setSelectedItem("WEP-128");
                           break;
                    }
                    jRadioButton1.setSelected(true);
                    break;
                case 2:
                    //Parse the Keys and adjust the combo
                    switch (EncrSetts.Key2Size)
                    {
                        case 5:
                        case 8:
                           jComboBoxWEPType.setSelectedItem("WEP-64");
                           break;
                        case 13:
                        case 16:
                           jComboBoxWEPType.setSelectedItem("WEP-128");
                           break;
                    }
                    jRadioButton2.setSelected(true);
                    break;
                case 3:
                    //Parse the Keys and adjust the combo
                    switch (EncrSetts.Key3Size)
                    {
                        case 5:
                        case 8:
                           jComboBoxWEPType.setSelectedItem("WEP-64");
                           break;
                        case 13:
                        case 16:
                           jComboBoxWEPType.setSelectedItem("WEP-128");
                           break;
                    }
                    jRadioButton3.setSelected(true);
                    break;
                case 4:
                    //Parse the Keys and adjust the combo
                    switch (EncrSetts.Key4Size)
                    {
                        case 5:
                        case 8:
                           jComboBoxWEPType.setSelectedItem("WEP-64");
                           break;
                        case 13:
                        case 16:
                           jComboBoxWEPType.setSelectedItem("WEP-128");
                           break;
                    }
                    jRadioButton4.setSelected(true);
                    break;
                default:
                    //Nothing parsed, select the first key
                    jRadioButton1.setSelected(true);
                    break;
            }
           //Copy the keys
           jTextFieldWep1Masked.setValue(EncrSetts.Key1);
           // The key values are set after the factory was chosen, so each is displayed through the
           // mask that matches its size.
           jTextFieldWep2Masked.setValue(EncrSetts.Key2);
           jTextFieldWep3Masked.setValue(EncrSetts.Key3);
           // After this last key, the encryption, key-management and cipher combos are selected,
           // each firing its handler. Stored codes start at 1: keymgmtMode 2 selects index 1
           // (PSK), 0 selects nothing, and a value above 2 throws IllegalArgumentException, ending
           // the whole load in the outer catch before the radio, rate and mode widgets are filled.
           // A cipher of BOTH while the mode combo is on AP Client or Station makes its handler
           // show a dialog and fall back to TKIP.
           jTextFieldWep4Masked.setValue(EncrSetts.Key4);


           //Update Encryption Combo
           jComboBoxAuthMethod.setSelectedItem(EncrSetts.EncryptionType);

           //-- Update WPA settings
           //Key Mgmt Mode
           jComboBoxKeyMgmtMode.setSelectedIndex(EncrSetts.WPA.keymgmtMode-1);
           //Select Cipher
           jComboBoxPairwiseChiper.setSelectedIndex(EncrSetts.WPA.SelectedCipher-1);
           //EAP Identity
           jTextFieldEAPIdentity.setText(EncrSetts.WPA.EAP_Identity);
           //priv Cert Passwd
           jTextFieldPCKPasswd.setText(EncrSetts.WPA.PrivCertPasswd);

           //WPA Type
           if(EncrSetts.WPA.WPAType==1)
           {
                // WPAType 1 selects the WPA radio; any other value, including 0, selects RSN.
                jRadioButtonWPA1.setSelected(true);
           }
           else
           {
                jRadioButtonWPA2.setSelected(true);
           }

           //Server IP
           new Integer(0);
           jTextFieldServerIP1.setText(Integer.toString(EncrSetts.WPA.ServerIP[0]));
           jTextFieldServerIP2.setText(Integer.toString(EncrSetts.WPA.ServerIP[1]));
           jTextFieldServerIP3.setText(Integer.toString(EncrSetts.WPA.ServerIP[2]));
           jTextFieldServerIP4.setText(Integer.toString(EncrSetts.WPA.ServerIP[3]));
           //port
           jTextFieldServerPort.setText(Integer.toString(EncrSetts.WPA.ServerPort));
           //secret
           jTextFieldServerSecret.setText(EncrSetts.WPA.ServerSecret);
           //Passphrase
           jPasswordFieldPassPhrase.setText(EncrSetts.WPA.PassPhrase);


           AP_Radio RadioSetts=ParsedIface.WlessAdv.AP_radio;

           // The Tx power is selected here from TxPower_Value and again further down from
           // TxPower_Value_int; the later selection stays whenever its text is a listed item.
           jComboBoxTxPower.setSelectedItem(RadioSetts.TxPower_Value);
           jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);
           if(RadioSetts.DiversityEnabled==1)
           {
             jCheckBoxDiversity.setSelected(true);
           }
           else
           {
             jCheckBoxDiversity.setSelected(false);
           }
           //Update Diversity combo
           try
           {
               // An antenna index outside the two items throws and is ignored, keeping the
               // previous selection.
               jComboBox1.setSelectedIndex(RadioSetts.Antenna);
           }
           catch(Exception ex){}


           // setSelected fires the checkbox's ItemListener only on a state change, which enables
           // or disables the RTS text and slider; ForceSynch then aligns the slider with the text
           // just written.
           if(RadioSetts.RTS_Enabled)
           {
              jCheckBoxRTSEnable.setSelected(true);
              jTextFieldRTS.setText(RadioSetts.RTS_Value);
              //set slider
              tasRTS.ForceSynch();

           }
           else
           {
              jCheckBoxRTSEnable.setSelected(false);
              jTextFieldRTS.setText("");
               //set slider
              tasRTS.ForceSynch();

           }
           // Fragmentation follows the RTS pattern, with the text emptied when the setting is off.
           if(RadioSetts.Fragmentation_Enabled)
           {
              jCheckBoxFragEnable.setSelected(true);
              jTextFieldFrag.setText(RadioSetts.Fragmentation_Value);

              //set slider
              tasFrag.ForceSynch();


           }
           else
           {
              jCheckBoxFragEnable.setSelected(false);
              jTextFieldFrag.setText("");

              //set slider
              tasFrag.ForceSynch();


           }

           //Update Physical Interface
           jComboBoxPhysical.setSelectedIndex(RadioSetts.Physical_int);
           // Setting the physical index just above fires jComboBoxPhysical_actionPerformed, which
           // refills the channel combo and rebuilds the rate list; the rate selection further down
           // depends on that list. An index outside 0 to 5 throws and ends the load.
           new Integer(0);
           jTextFieldDist.setText(Integer.toString(RadioSetts.DistMetric_int));

           //Atheros Parms
           jCheckBoxFFEnable.setSelected(RadioSetts.Ath_FF);
           jCheckBoxBurstEn.setSelected(RadioSetts.Ath_Burst);
           jCheckBoxWMM.setSelected(RadioSetts.Ath_WMM);


           //Refresh Channel Frequecies Combo
            WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),
            jComboBoxChannel,jComboBoxPhysical,(String)jComboBoxSelIface.getSelectedItem(),
                                                       jToggleButtonFreq.isSelected());


            // The channel combo has just been rebuilt again with the interface name and the
            // Frequency toggle state, before the stored channel is looked up.
            ArrayList ChannelList=null;
            ArrayList FreqList=null;

            // Picks the device's channel and frequency lists for the stored physical type: A, B/G,
            // Turbo A or Turbo G, with wlan interfaces using BelveVia_MainFrame's built-in B/G
            // arrays. For AUTO (0) or an unknown value both lists stay null, so the lookup below
            // throws and is ignored, leaving the combo as refilled.
            switch (RadioSetts.Physical_int)
            {
                 case 0:
                     jComboBoxChannel.setEnabled(false);
                 break;
                 case 1:
                    ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.A_Channel;
                    FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.A_Freq;
                      break;
                 case 2:
                 case 3:
                    if( (ParsedIface.IfaceName.startsWith("wlan")))
                    {
                      ChannelList= BelveVia_MainFrame.BArrayChannel_Hard;
                      FreqList=   BelveVia_MainFrame.BArrayFreq_Hard;
                    }
                    else
                    {
                      ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.BG_Channel;
                      FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.BG_Freq;
                    }
                      break;
                 case 4:
                       ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.TurboA_Channel;
                       FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.TurboA_Freq;


                      break;
                 case 5:
                      ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.TurboG_Channel;
                      FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID)))
                                            .WlessCC.TurboG_Freq;
                                                  break;
            }

            try
            {
               int Index=0;


               //Determine FW on the WAP
               String FW=((NetDevice)BelveVia_MainFrame.DevVector.get((localdevID))).netSettings.FW_Version;
               // ParseUtil.WRAP_120 on the firmware version decides whether the stored channel
               // number or the stored frequency is searched, both as decimal strings: Channel_int
               // 6 looks up "6" in the channel list. A miss gives -1, and setSelectedIndex(-1)
               // clears the selection.
               if(ParseUtil.WRAP_120(FW))
               {
                   Index= ChannelList.indexOf(Integer.toString(RadioSetts.Channel_int));
               }
               else
               {
                   Index= FreqList.indexOf(Integer.toString(RadioSetts.Freq_int));
               }



               jComboBoxChannel.setSelectedIndex(Index);

            }
            catch(Exception ex){}

            jComboBoxTxPower.setSelectedItem(Integer.toString(RadioSetts.TxPower_Value_int));

            jCheckBoxPreamble.setSelected(RadioSetts.Short_preamble);
            if(RadioSetts.DiversityEnabled==1)
            {
              jCheckBoxDiversity.setSelected(true);
            }
            else
            {
              jCheckBoxDiversity.setSelected(false);
            }

            //Update Diversity combo
            try
            {
               jComboBox1.setSelectedIndex(RadioSetts.Antenna);
            }
            catch(Exception ex){}


            //Translate Datarate and put it in combo
            String TxRate  = new String();
            // The bitrate is in bits per second and becomes the Mb/s label of the combo, e.g.
            // 54000000 gives "54"; 5500000 is shown as "5.5". A rate not listed leaves TxRate
            // empty, and with a fixed rate the combo is then asked for "" as an item.
            switch (RadioSetts.Bitrate_Value_int)
            {
                case 1000000:
                    TxRate="1";
                    break;
                case 2000000:
                    TxRate="2";
                    break;
                case 5500000:
                    TxRate="5.5";
                    break;
                case 6000000:
                    TxRate="6";
                    break;
                case 9000000:
                    TxRate="9";
                    break;
                case 11000000:
                    TxRate="11";
                    break;
                case 12000000:
                    TxRate="12";
                    break;
                case 18000000:
                    TxRate="18";
                    break;
                case 24000000:
                    TxRate="24";
                    break;
                case 36000000:
                    TxRate="36";
                    break;
                case 48000000:
                    TxRate="48";
                    break;
                case 54000000:
                    TxRate="54";
                    break;
            }

            //Update Txrate Combo


            if( RadioSetts.Bitrate_Fixed==false)
            {
                // Both selections need the items transformRateCombo placed when the physical index
                // was set; with an Auto-only list (physical 0, 4 or 5) only Auto can be selected.
                jComboBoxTxRate.setSelectedItem("Auto");
            }
            else
            {
              jComboBoxTxRate.setSelectedItem(TxRate);
            }

            // Only client (2), station (9) and repeater (11) modes have a state field; AP (3) and
            // WDS (10) leave this null and skip the state text.
            JTextField CurrentStateField=null;

            ////Mode Master///////
            if(OpmodeSetts.OpModeType_int==3)
            {
                // Each mode code fills only its own tab's widgets, so fields of other modes keep
                // what the previously shown interface left there; the codes are those
                // SaveWlessSetts assigns.
                jCheckBoxInact.setSelected( OpmodeSetts.InactEnable);
                jTextFieldInactivity.setText( OpmodeSetts.MaxInactivity);

                //Update stealth checkbox
                if(OpmodeSetts.Stealth==1)
                    jCheckBoxStealth.setSelected(true);
                else
                    jCheckBoxStealth.setSelected(false);

                //Update W2W Checkbox
                if(OpmodeSetts.W2W==1)
                    jCheckBoxW2W.setSelected(true);
                else
                    jCheckBoxW2W.setSelected(false);
                //Update HideESSID Checkbox
                if(OpmodeSetts.HideESSID==1)
                    jCheckHideESSID.setSelected(true);
                else
                    jCheckHideESSID.setSelected(false);


                jTextFieldSSID.setText(OpmodeSetts.ESSID);
            }
            else
            ////Mode Managed///////
            if(OpmodeSetts.OpModeType_int==2)
            {
                   jTextFieldPrefSSID.setText(OpmodeSetts.ESSID);
                   jTextFieldPrefBSSID.setValue(OpmodeSetts.PreferredBSSID);
                   CurrentStateField=jTextFieldClState;

            }
            else
            ////Mode Adhoc///////
            if(OpmodeSetts.OpModeType_int==9)
            {
                   CurrentStateField=jTextFieldAdpState;
                   jTextFieldPrefSSIDAdp.setText(OpmodeSetts.ESSID);
                   jTextFieldPrefBSSIDAdp.setValue(OpmodeSetts.PreferredBSSID);

            }
            else
            ////Mode WDS///////
            if(OpmodeSetts.OpModeType_int==10)
            {
                jCheckBoxInactWDS.setSelected( OpmodeSetts.InactEnable);
                jTextFieldInactivityWDS.setText( OpmodeSetts.MaxInactivity);
                jTextFieldSSIDWDS.setText(OpmodeSetts.ESSID);

                if(OpmodeSetts.Stealth==1)
                    jCheckBoxStealth2.setSelected(true);
                else
                    jCheckBoxStealth2.setSelected(false);

                //Update W2W Checkbox
                if(OpmodeSetts.W2W==1)
                    jCheckBoxW2W2.setSelected(true);
                else
                    jCheckBoxW2W2.setSelected(false);
                //Update HideESSID Checkbox
                if(OpmodeSetts.HideESSID==1)
                    jCheckHideESSID2.setSelected(true);
                else
                    jCheckHideESSID2.setSelected(false);



            }
            else
            ////Mode Repeater///////
            if(OpmodeSetts.OpModeType_int==11)
            {
                 CurrentStateField=jTextFieldRepState;
                 jTextFieldPrefSSIDRep.setText(OpmodeSetts.ESSID);
                 jTextFieldPrefBSSIDRep.setValue(OpmodeSetts.PreferredBSSID);

                //Update stealth checkbox
                if(OpmodeSetts.Stealth==1)
                    jCheckBoxStealth1.setSelected(true);
                else
                    jCheckBoxStealth1.setSelected(false);

                //Update W2W Checkbox
                if(OpmodeSetts.W2W==1)
                    jCheckBoxW2W1.setSelected(true);
                else
                    jCheckBoxW2W1.setSelected(false);
                //Update HideESSID Checkbox
                if(OpmodeSetts.HideESSID==1)
                    jCheckHideESSID1.setSelected(true);
                else
                    jCheckHideESSID1.setSelected(false);

            }

            //Fill new ACL Panel

            //update enable field

            if(OpmodeSetts.ACL_AP.enable)
                jCheckBoxACLEnable.setSelected(true);
            else
                jCheckBoxACLEnable.setSelected(false);

            //update State for the current operating mode
            if(CurrentStateField!=null)
            {
                // jComboBoxOpMode_actionPerformed resets the code to 0 when AP Client is chosen,
                // so that tab then reads Initializing until a new state arrives.
                switch(OpmodeSetts.ClientState_int)
                {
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


            //update Policy
            jComboBoxACL_Policy.setSelectedItem(OpmodeSetts.ACL_AP.Policy);


           //Update the Spoofing MAC and Enable field
            jFormattedTextFieldSpoof.setValue(ParseUtil.IntToFormHex(RadioSetts.MAC_int,":"));



           // MAC_int holds six ints, shown as colon-separated hex through the MAC mask just above;
           // SaveWlessSetts parses the field back into the same array.
           if(RadioSetts.SpoofEnable==1)
               jCheckBoxEnSPOOF.setSelected(true);
           else
               jCheckBoxEnSPOOF.setSelected(false);


           //Update Add mac field
           jTextFieldACLMAC1.setValue("00:00:00:00:00:00");



           //Update MAC list
           jListACL.setListData(OpmodeSetts.ACL_AP.MAC_String);






           //Update WDS APs
           jTextFieldWDS1.setValue(OpmodeSetts.WDS_APS.WDS1);
           // The ten WDS peer addresses and their enable boxes are copied one to one, the first
           // pair just above; SaveWlessSetts reads them back in the same order.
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



           //Beacon
           jTextFieldBeacon.setText(BeaconSetts.BeaconInterval);




            //-- Add interface if not found
              if (!internal)
              {
                  // When loaded from outside the combo, each item is matched against the interface
                  // name used as a regex, and the name is appended when none matches. The combo
                  // already has a selection here, so adding fires no handler.
                  boolean FoundMatchedIface = false;
                  for (int i = 0; i < jComboBoxSelIface.getItemCount(); i++)
                  {
                      if (((String) jComboBoxSelIface.getItemAt(i)).matches(ParsedIface.IfaceName))
                      {
                          //We found previous entry, escape
                          FoundMatchedIface = true;
                          break;
                      }
                  }
                  if (!FoundMatchedIface)
                  {
                      //We found new interface trhat was added
                      //add it to the combo
                      jComboBoxSelIface.addItem(ParsedIface.IfaceName);
                  }
              }


            //previous is the current
            PrevSelIface=ParsedIface;

       }
       catch(Exception ex)
       {
              // After an exception PrevSelIface keeps the earlier interface, since the assignment
              // above is skipped.
              WlessLogger.LogAndMail(ex);
       }
   }

    /**
     * Writes go into the WlessAdv objects themselves, so the NetIface in DevVector changes at once
     * and stays changed even if Submit is never pressed. Unparsable text mostly becomes 0 or keeps
     * the old number; an exception not caught inside ends the copy with earlier groups written and
     * later ones not.
     */
    void SaveWlessSetts(NetIface SelIface) {
        try {
            if (SelIface == null) {
                return;
            }

            AP_WlessAdv AdvSets=SelIface.WlessAdv;
            AP_Beacon beaconSetts=AdvSets.AP_beacon;
            Encryption encrSetts=AdvSets.AP_encryption;
            OpMode opModeSetts=AdvSets.AP_OpMode;
            AP_Radio radioSetts=AdvSets.AP_radio;
            AP_Debug AP_dbg=AdvSets.AP_dbg;

            /* Guarda valores Basicos */
            new Integer(0);

            /*
            * Save Beacon
            */
            beaconSetts.BeaconInterval = jTextFieldBeacon.getText().trim();

            // The trimmed text is kept as typed and its number stored separately: "100" gives 100,
            // while "abc" keeps the text and stores 0.
            try {
                beaconSetts.BeaconInterval_int = Integer.parseInt(beaconSetts.
                    BeaconInterval);
            } catch (Exception ec) {
                beaconSetts.BeaconInterval_int = 0;
            }

            /*
            * Save WEP
            */

            if (SelIface.IfaceName.matches("ath1")) {}

            // A combo text other than NONE, WEP or WPA leaves EncryptionType_int unchanged.
            encrSetts.
            EncryptionType = (String)jComboBoxAuthMethod.getSelectedItem();
            
            if (encrSetts.EncryptionType.matches("NONE")) { 
                encrSetts.EncryptionType_int = 0;
            } else if (encrSetts.EncryptionType.matches("WEP")) {
                encrSetts.EncryptionType_int = 1;
            } else if (encrSetts.EncryptionType.matches("WPA")) {
                encrSetts.EncryptionType_int = 2;
            }

            // No selected radio falls through to key 4.
            if (jRadioButton1.isSelected()) {
                encrSetts.SelectedKey = 1;
            } else if (jRadioButton2.isSelected()) {
                encrSetts.SelectedKey = 2;
            } else if (jRadioButton3.isSelected()) {
                encrSetts.SelectedKey = 3;
            }
            else {
                encrSetts.SelectedKey = 4;
            }

            // getText returns the displayed text, including the '-' separators and '_'
            // placeholders of digits not yet typed, not the formatter's committed value;
            // ParseUtil.FormHexToMatrInt converts it further down.
            encrSetts.Key1 = jTextFieldWep1Masked.getText();
            encrSetts.Key2 = jTextFieldWep2Masked.getText();
            encrSetts.Key3 = jTextFieldWep3Masked.getText();
            encrSetts.Key4 = jTextFieldWep4Masked.getText();

            // Stored as index plus one, the inverse of the subtraction in UpdateAdvWless; with no
            // selection the index -1 stores 0.
            encrSetts.WPA.keymgmtMode = jComboBoxKeyMgmtMode.getSelectedIndex()+1;
            encrSetts.WPA.SelectedCipher = jComboBoxPairwiseChiper.getSelectedIndex()+1;
            encrSetts.WPA.PassPhrase = jPasswordFieldPassPhrase.getText();
            encrSetts.WPA.EAP_Identity = jTextFieldEAPIdentity.getText();
            encrSetts.WPA.PrivCertPasswd = jTextFieldPCKPasswd.getText();

            // Neither radio selected also stores 2.
            if (jRadioButtonWPA1.isSelected()) {
                encrSetts.WPA.WPAType = 1; // WPA1
            }else{
                encrSetts.WPA.WPAType = 2; // WPA2
            }

            new Integer(0);

            // The four octets are parsed in order inside one try, so one bad octet skips the rest:
            // "192", "x", "0", "1" stores 192 in ServerIP[0] and leaves the other three at their
            // old values.
            try {
                encrSetts.WPA.ServerIP[0] =
                    Integer.parseInt(jTextFieldServerIP1.getText().trim());
                encrSetts.WPA.ServerIP[1] =
                    Integer.parseInt(jTextFieldServerIP2.getText().trim());
                encrSetts.WPA.ServerIP[2] =
                    Integer.parseInt(jTextFieldServerIP3.getText().trim());
                encrSetts.WPA.ServerIP[3] =
                    Integer.parseInt(jTextFieldServerIP4.getText().trim());
            } catch (Exception e) {}

            // A blank or non-numeric port keeps the previous ServerPort.
            try {
                encrSetts.WPA.ServerPort =
                    Integer.parseInt(jTextFieldServerPort.getText().trim());
            } catch (Exception e) {}

            encrSetts.WPA.ServerSecret = jTextFieldServerSecret.getText();

            // The WEP type sets all four key sizes together, 5 bytes for WEP-64 and 13 for
            // WEP-128, and marks every key as set even when its field is blank; UpdateAdvWless
            // maps sizes 5 or 8 and 13 or 16 back to the combo.
            if (((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-64")) {
                encrSetts.Key1Size = 5;
                encrSetts.Key2Size = 5;
                encrSetts.Key3Size = 5;
                encrSetts.Key4Size = 5;
                encrSetts.Key1Set = true;
                encrSetts.Key2Set = true;
                encrSetts.Key3Set = true;
                encrSetts.Key4Set = true;
            } else if (((String)jComboBoxWEPType.getSelectedItem()).matches(
                "WEP-128")) {
                encrSetts.Key1Size = 13;
                encrSetts.Key2Size = 13;
                encrSetts.Key3Size = 13;
                encrSetts.Key4Size = 13;
                encrSetts.Key1Set = true;
                encrSetts.Key2Set = true;
                encrSetts.Key3Set = true;
                encrSetts.Key4Set = true;
            }

            // The four conversions share one try, so a failure on one key leaves the int arrays of
            // the following keys unconverted.
            try {
                ParseUtil.FormHexToMatrInt(encrSetts.Key1,encrSetts.Key1_int,encrSetts.Key1Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key2,encrSetts.Key2_int,
                                  encrSetts.Key2Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key3,encrSetts.Key3_int,
                                  encrSetts.Key3Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key4,encrSetts.Key4_int,
                                  encrSetts.Key4Size);
            } catch (Exception ecx) {
            }

            /*
            * Salva radio
            */
            if (jCheckBoxFragEnable.isSelected()) {
                radioSetts.Fragmentation_Enabled = true;
            } else {
                radioSetts.Fragmentation_Enabled = false;
            }

            try {
                // The text is stored as typed whether or not fragmentation is enabled; the number
                // is parsed further down only when it is.
                radioSetts.Fragmentation_Value = jTextFieldFrag.getText().trim();
            } catch (Exception es) {
                radioSetts.Fragmentation_Value = "0";
            }

            try {
                // A blank or non-numeric distance stores 0.
                radioSetts.DistMetric_int = Integer.parseInt(jTextFieldDist.getText().trim());
            } catch (Exception es) {
                radioSetts.DistMetric_int = 0;
            }

            radioSetts.Ath_Burst = jCheckBoxBurstEn.isSelected();
            radioSetts.Ath_FF = jCheckBoxFFEnable.isSelected();
            radioSetts.Ath_WMM = jCheckBoxWMM.isSelected();

            // Parsed only when enabled: invalid text shows a dialog and stores 0, while a disabled
            // setting keeps the previous Fragmentation_Value_int.
            try {
                if (radioSetts.Fragmentation_Enabled) {
                    radioSetts.Fragmentation_Value_int=Integer.parseInt(radioSetts.Fragmentation_Value);
                }
            } catch (NumberFormatException ec) {
                OptionDialog.ok("Invalid Fragmentation value");
                radioSetts.Fragmentation_Value_int=0;
            }

            if (jCheckBoxRTSEnable.isSelected()) {
                radioSetts.RTS_Enabled = true;
            } else {
                radioSetts.RTS_Enabled = false;
            }
            radioSetts.RTS_Value = jTextFieldRTS.getText().trim();

            // RTS follows the same rule without a dialog: invalid text stores 0, and a disabled
            // setting keeps the old number.
            try {
                if (jCheckBoxRTSEnable.isSelected()) {
                    radioSetts.RTS_Value_int=Integer.parseInt(radioSetts.RTS_Value);
                }
            } catch (NumberFormatException ex) {
                radioSetts.RTS_Value_int=0;
            }

            // The channel is recovered from the selected combo index through the same list choice
            // as UpdateAdvWless, so the combo's items must be in the same order as those lists. An
            // index of -1 or a null list (AUTO) makes get throw, which keeps the previous Channel
            // and Freq strings.
            radioSetts.Physical_int = jComboBoxPhysical.getSelectedIndex();
            int ChannelIndex;
            ArrayList ChannelList = null;
            ArrayList FreqList = null;
            ChannelIndex = jComboBoxChannel.getSelectedIndex();

            switch (radioSetts.Physical_int) {
                case 0:
                    /* Auto */
                    jComboBoxChannel.setEnabled(false);
                    break;
                case 1:
                    /* a */
                    ChannelList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(
                        localdevID)).WlessCC.A_Freq;
                    break;
                case 2:
                case 3:
                    /* b/g */
                    if (SelIface.IfaceName.startsWith("wlan")) {
                        ChannelList =BelveVia_MainFrame.BArrayChannel_Hard;
                        FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                    } else {
                        ChannelList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                        FreqList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
                    }
                    break;
                case 4:
                    /* Turbo A */
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                    FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
                    break;
                case 5:
                    /* Turbo G */
                    ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                    FreqList =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                    break;
            }

            try {
                radioSetts.Channel = (String)ChannelList.get(ChannelIndex);
                radioSetts.Freq = (String)FreqList.get(ChannelIndex);
            } catch (Exception e) {
            }

            // The rate label becomes bits per second: "11" stores 11000000. "Auto" or any unlisted
            // label stores 0 and marks the rate as not fixed. Labels are compared with matches,
            // where the '.' in "5.5" matches any character, but only the fixed labels added by
            // transformRateCombo reach this code.
            radioSetts.Bitrate_Fixed = true;
            if (((String)jComboBoxTxRate.getSelectedItem()).matches("1")) {
                radioSetts.Bitrate_Value_int = 1000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("2")) {
                radioSetts.Bitrate_Value_int = 2000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches(
                "5.5")) {
                radioSetts.Bitrate_Value_int = 5500000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("6")) {
                radioSetts.Bitrate_Value_int = 6000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("9")) {
                radioSetts.Bitrate_Value_int = 9000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("11")) {
                radioSetts.Bitrate_Value_int = 11000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("12")) {
                radioSetts.Bitrate_Value_int = 12000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("18")) {
                radioSetts.Bitrate_Value_int = 18000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("24")) {
                radioSetts.Bitrate_Value_int = 24000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("36")) {
                radioSetts.Bitrate_Value_int = 36000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("48")) {
                radioSetts.Bitrate_Value_int = 48000000;
            } else if (((String)jComboBoxTxRate.getSelectedItem()).matches("54")) {
                radioSetts.Bitrate_Value_int = 54000000;
            } else {
                radioSetts.Bitrate_Value_int = 0;
                radioSetts.Bitrate_Fixed = false;
            }

            // Physical 4 and 5 leave the Physical text as it was; AUTO also forces the channel to
            // "0", so Channel_int becomes 0 below.
            switch (radioSetts.Physical_int) {
                case 0:
                    radioSetts.Physical = "802.11 Auto";
                    radioSetts.Channel = "0";
                    break;
                case 1:
                    radioSetts.Physical = "802.11a";
                    break;
                case 2:
                    radioSetts.Physical = "802.11b";
                    break;
                case 3:
                    radioSetts.Physical = "802.11g";
                    break;
            }

            // Non-numeric or missing channel and frequency strings become 0.
            try {
                radioSetts.Channel_int = Integer.parseInt(radioSetts.Channel);
            } catch (Exception ec) {
                radioSetts.Channel_int = 0;
            }

            try {
                radioSetts.Freq_int = Integer.parseInt(radioSetts.Freq);
            } catch (Exception e) {
                radioSetts.Freq_int = 0;
            }

            // Not wrapped in its own try: an empty Tx power combo (null item) or non-numeric text
            // throws here and ends the save before antenna, preamble, diversity, operating mode,
            // ACL, spoofed MAC and WDS are copied.
            radioSetts.TxPower_Value_int = Integer.parseInt((String)jComboBoxTxPower.
                getSelectedItem());
            radioSetts.Antenna = jComboBox1.getSelectedIndex();
            radioSetts.Short_preamble = jCheckBoxPreamble.isSelected();

            if (jCheckBoxDiversity.isSelected()) {
                radioSetts.DiversityEnabled = 1;
            } else {
                radioSetts.DiversityEnabled = 0;
            }

            /*
            * Salva modo operacao (OpMode)
            */

            opModeSetts.OpModeType = (String)jComboBoxOpMode.getSelectedItem();

            // Each branch reads only its own tab's fields, so values that only other modes use,
            // such as stealth or inactivity, stay in the model as they were. InactEnable is not
            // copied because the inactivity checkboxes write it when clicked.
            if (opModeSetts.OpModeType.matches("Access Point")) {
                opModeSetts.OpModeType_int = 3;
                opModeSetts.ESSID = jTextFieldSSID.getText().trim();
                if (jCheckBoxStealth.isSelected()) {
                    opModeSetts.Stealth = 1;
                } else {
                    opModeSetts.Stealth = 0;
                }
                if (jCheckBoxW2W.isSelected()) {
                    opModeSetts.W2W = 1;
                } else {
                    opModeSetts.W2W = 0;
                }
                if (jCheckHideESSID.isSelected()) {
                    opModeSetts.HideESSID = 1;
                } else {
                    opModeSetts.HideESSID = 0;
                }
                opModeSetts.MaxInactivity = jTextFieldInactivity.getText().trim();

                try {
                    opModeSetts.MaxInactivity_int =Integer.parseInt(opModeSetts.MaxInactivity);
                } catch (Exception ec) {
                    opModeSetts.MaxInactivity_int = 0;
                }
            } else if (opModeSetts.OpModeType.matches("Station")) {
                opModeSetts.OpModeType_int = 9;

                // The masked BSSID text is parsed into the six values of PreferredBSSID_int and
                // also kept as text.
                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSIDAdp.getText(),
                                  opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSIDAdp.getText();
                opModeSetts.ESSID = jTextFieldPrefSSIDAdp.getText().trim();
            } else if (opModeSetts.OpModeType.matches("WDS")) {
                opModeSetts.OpModeType_int = 10;
                opModeSetts.ESSID = jTextFieldSSIDWDS.getText().trim();

                if (jCheckBoxStealth2.isSelected()) {
                    opModeSetts.Stealth = 1;
                } else {
                    opModeSetts.Stealth = 0;
                }
                if (jCheckBoxW2W2.isSelected()) {
                    opModeSetts.W2W = 1;
                } else {
                    opModeSetts.W2W = 0;
                }
                if (jCheckHideESSID2.isSelected()) {
                    opModeSetts.HideESSID = 1;
                } else {
                    opModeSetts.HideESSID = 0;
                }

                opModeSetts.MaxInactivity = jTextFieldInactivityWDS.getText().
                    trim();

                try {
                    opModeSetts.MaxInactivity_int =Integer.parseInt(opModeSetts.MaxInactivity);
                } catch (Exception ec) {
                    opModeSetts.MaxInactivity_int = 0;
                }
            } else if (opModeSetts.OpModeType.matches("Repeater")) {
                opModeSetts.OpModeType_int = 11;

                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSIDRep.getText
                                  (), opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSIDRep.getText();
                opModeSetts.ESSID = jTextFieldPrefSSIDRep.getText().trim();

                if (jCheckBoxStealth1.isSelected()) {
                    opModeSetts.Stealth = 1;
                } else {
                    opModeSetts.Stealth = 0;
                }
                if (jCheckBoxW2W1.isSelected()) {
                    opModeSetts.W2W = 1;
                } else {
                    opModeSetts.W2W = 0;
                }
                if (jCheckHideESSID1.isSelected()) {
                    opModeSetts.HideESSID = 1;
                } else {
                    opModeSetts.HideESSID = 0;
                }

            } else {
                // AP Client takes the same preferred SSID and BSSID values as Station and
                // Repeater, but from the client tab's fields.
                opModeSetts.OpModeType_int = 2;
                opModeSetts.ESSID =jTextFieldPrefSSID.getText().trim();
                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSID.getText(),
                                  opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSID.getText();
            }

            /*
            * Salva ACL;
            */
            if (jCheckBoxACLEnable.isSelected()) {
                opModeSetts.ACL_AP.enable = true;
            } else {
                opModeSetts.ACL_AP.enable = false;
            }

            opModeSetts.ACL_AP.Policy = (String)jComboBoxACL_Policy.getSelectedItem();
            if (opModeSetts.ACL_AP.Policy.matches("ALLOW")) {
                opModeSetts.ACL_AP.Policy_int = 1;
            } else {
                opModeSetts.ACL_AP.Policy_int = 0;
            }

            /*
            * Parse MAC Addr
            */
            ParseUtil.FormHexToMatrInt(jFormattedTextFieldSpoof.getText(),radioSetts.MAC_int, 6);

           // The spoofed MAC just above is parsed even when spoofing is off; SpoofEnable alone
           // records whether it applies.
           if (jCheckBoxEnSPOOF.isSelected()) {
               radioSetts.SpoofEnable = 1;
           } else {
               radioSetts.SpoofEnable = 0;
           }

            /*
            * Salva WDS
            */
            opModeSetts.WDS_APS.WDS1 = jTextFieldWDS1.getText();
            // The WDS texts are stored as displayed, separators and placeholders included,
            // starting with the first one just above.
            opModeSetts.WDS_APS.WDS2 = jTextFieldWDS2.getText();
            opModeSetts.WDS_APS.WDS3 = jTextFieldWDS3.getText();
            opModeSetts.WDS_APS.WDS4 = jTextFieldWDS4.getText();
            opModeSetts.WDS_APS.WDS5 = jTextFieldWDS5.getText();
            opModeSetts.WDS_APS.WDS6 = jTextFieldWDS6.getText();
            opModeSetts.WDS_APS.WDS7 = jTextFieldWDS7.getText();
            opModeSetts.WDS_APS.WDS8 = jTextFieldWDS8.getText();
            opModeSetts.WDS_APS.WDS9 = jTextFieldWDS9.getText();
            opModeSetts.WDS_APS.WDS10 = jTextFieldWDS10.getText();

            // All ten conversions share one try; on failure the stack trace is printed and the
            // remaining peers keep their old int arrays, though their text was already stored
            // above.
            try {
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS1,
                                  opModeSetts.WDS_APS.WDS1_int, 6);
                if (opModeSetts.WDS_APS.WDS1_int[0] == 0) {}

                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS2,
                                  opModeSetts.WDS_APS.WDS2_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS3,
                                  opModeSetts.WDS_APS.WDS3_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS4,
                                  opModeSetts.WDS_APS.WDS4_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS5,
                                  opModeSetts.WDS_APS.WDS5_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS6,
                                  opModeSetts.WDS_APS.WDS6_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS7,
                                  opModeSetts.WDS_APS.WDS7_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS8,
                                  opModeSetts.WDS_APS.WDS8_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS9,
                                  opModeSetts.WDS_APS.WDS9_int, 6);
                ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS10,
                                  opModeSetts.WDS_APS.WDS10_int, 6);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The enable flags are copied after and outside that try, so they are saved even when
            // an address failed to convert.
            opModeSetts.WDS_APS.WDS1enable = jCheckBoxWDS1.isSelected();
            opModeSetts.WDS_APS.WDS2enable = jCheckBoxWDS2.isSelected();
            opModeSetts.WDS_APS.WDS3enable = jCheckBoxWDS3.isSelected();
            opModeSetts.WDS_APS.WDS4enable = jCheckBoxWDS4.isSelected();
            opModeSetts.WDS_APS.WDS5enable = jCheckBoxWDS5.isSelected();
            opModeSetts.WDS_APS.WDS6enable = jCheckBoxWDS6.isSelected();
            opModeSetts.WDS_APS.WDS7enable = jCheckBoxWDS7.isSelected();
            opModeSetts.WDS_APS.WDS8enable = jCheckBoxWDS8.isSelected();
            opModeSetts.WDS_APS.WDS9enable = jCheckBoxWDS9.isSelected();
            opModeSetts.WDS_APS.WDS10enable = jCheckBoxWDS10.isSelected();
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Runs for user changes and for programmatic ones from UpdateAdvWless and SetValidPhysical:
     * the channel combo is refilled for the new physical index, interface and Frequency toggle,
     * then the rate combo is rebuilt, which resets it to Auto.
     */
    void jComboBoxPhysical_actionPerformed(ActionEvent e) {
        try {
            WlessFuncs.transformChannelCombo(
                    jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());

            transformRateCombo(jComboBoxPhysical.getSelectedIndex());
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /*
     * Resets the wireless fields, requests the device's country code and, once it arrives, loads the interfaces.
     */
    public void GetCountryCodeInfo() {
        try {
            // The widgets and the country list are reset before the request, so values of a
            // previously shown device do not remain while the reply is pending.
            ResetAdvWless();
            SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            RoutingSNMPFuncs SNMPFuncs = new RoutingSNMPFuncs();
            NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            // The reply handler continues the refresh chain: after ParseGetCC fills the country
            // combo it calls GetIfaces, whose own updater then calls GetAdvWless. An ICP_Exception
            // from CheckErrorStatus stops the chain with a status message.
            NetSets.CommProt.updater = new SwingUpdater() {

                @Override
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        WlessFuncs WF = new WlessFuncs();
                        WF.ParseGetCC(jComboBoxCountryCode);
                        // "ALL" forces the frequency toggle on and locks it
                        if (((String) jComboBoxCountryCode.getSelectedItem()).matches("ALL")) {
                            jToggleButtonFreq.setSelected(true);
                            jToggleButtonFreq.setEnabled(false);
                        } else {
                            jToggleButtonFreq.setEnabled(true);
                        }

                        GetIfaces();

                    } catch (ICP_Exception ex) {
                        AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed", false);
                    }

                }
            };

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetCountryCode;
            // When CommitCommand returns null the method leaves without the status text; the
            // updater assigned above stays in place.
            if (NetSets.CommProt.CommitCommand(null, Head) == null) {
                return;
            }

            AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration", true);
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /*
     * Requests the advanced wireless settings of the selected device and refreshes the combo on reply.
     */
    public void GetAdvWless() {
        try {
            SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            RoutingSNMPFuncs SNMPFuncs = new RoutingSNMPFuncs();
            NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            // WF.ParseGetAdvWless handles the reply, then UpdateWlessCombo refills the interface
            // combo, and its reselection loads the widgets through
            // jComboBoxSelIface_actionPerformed.
            NetSets.CommProt.updater = new SwingUpdater() {

                @Override
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        WlessFuncs WF = new WlessFuncs();
                        WF.ParseGetAdvWless();

                        UpdateWlessCombo();
                        AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieved succesfully", false);

                    } catch (ICP_Exception ex) {
                        AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieval failed", false);
                    }

                }
            };

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetWless;
            if (NetSets.CommProt.CommitCommand(null, Head) == null) {
                return;
            }
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Refresh restarts the whole chain from the country code, so the interface list and every
     * interface's settings are fetched again too.
     */
    void jButtonSubmitRefresh_actionPerformed(ActionEvent e) {
        try {
            GetCountryCodeInfo();
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Same steps as jButtonSubmitWless_actionPerformed, callable without an event; the WMM
     * dialog's submit button uses it after storing its own fields.
     */
    public void Submit() {
        NetIface SelIface = new NetIface();
        NetSettings NetSets = new NetSettings();

        try {

            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            // DiscardPoll is set to this device before any check, so it is set even when the
            // method returns early below.
            AP_TabbedPane.DiscardPoll = localdevID;
            String SelectedIfaceName = "";

            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            boolean found = false;
            if (SelectedIfaceName == null) {
                return;
            }

            // Look for the selected name among the interfaces and their slave interfaces
            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface) NetSets.Ifaces.get(i);
                    found = true;
                    break;
                } else {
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
            }
            if (!found) {
                return;
            }

            // The widgets are written into SelIface before WF.BuildAdvWlessFrame builds the
            // payload.
            SaveWlessSetts(SelIface);
            // For the client-type modes the fields are rewritten from the saved model and the
            // state text and bars cleared until new readings arrive through the RSSI update.
            if (jComboBoxOpMode.getSelectedIndex() == 1) {
                jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldClState.setText("");
                jProgressBarLink.setValue(0);
                jProgressBarRSSI.setValue(0);
                jProgressBarLink.setString("%");
                jProgressBarRSSI.setString("%");
            } else if (jComboBoxOpMode.getSelectedIndex() == 2) {
                jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldAdpState.setText("");
                jProgressBarLinkAdp.setValue(0);
                jProgressBarRSSIAdp.setValue(0);
                jProgressBarLinkAdp.setString("%");
                jProgressBarRSSIAdp.setString("dbm");
            } else if (jComboBoxOpMode.getSelectedIndex() == 3) {
                jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldRepState.setText("");
                jProgressBarLinkRep.setValue(0);
                jProgressBarRSSIRep.setValue(0);
                jProgressBarLinkRep.setString("%");
                jProgressBarRSSIRep.setString("dbm");
            }
            RoutingSNMPFuncs SNMPFunc = new RoutingSNMPFuncs();
            // The payload is built in a 12000-char buffer and BuildAdvWlessFrame returns how many
            // chars it used; each char is then cast to a byte, keeping its low 8 bits.
            char[] Buffer = new char[12000];
            WlessFuncs WF = new WlessFuncs();
            int BuffSize = WF.BuildAdvWlessFrame(Buffer, jComboBoxSelIface);

            byte[] BufferSized = new byte[BuffSize];
            for (int k = 0; k < BuffSize; k++) {
                BufferSized[k] = (byte) Buffer[k];
            }
            ICP_Header Head = new ICP_Header();

            Head.cmdID = ICP_IDs.SetWless;
            // Payload size, low byte first
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0x00ff);
            // For BuffSize 1300 (0x0514) this gives 0x14 in [0] and 0x05 in [1].
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xff00) >>> 8);
            // On an error reply the message is also shown in a dialog.
            NetSets.CommProt.updater = new SwingUpdater() {

                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
                    }

                }
            };
            if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
            }
            AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Submit button handler, also reached through doClick from SurveyConnect_actionPerformed and
     * from the best-channel reply, so the widget values those set are what gets saved and sent.
     */
    void jButtonSubmitWless_actionPerformed(ActionEvent e) {
        NetIface SelIface = new NetIface();
        NetSettings NetSets = new NetSettings();

        try {

            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            AP_TabbedPane.DiscardPoll = localdevID;
            String SelectedIfaceName = "";

            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            boolean found = false;
            if (SelectedIfaceName == null) {
                return;
            }

            // Look for the selected name among the interfaces and their slave interfaces
            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface) NetSets.Ifaces.get(i);
                    found = true;
                    break;
                } else {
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
            }
            if (!found) {
                return;
            }

            SaveWlessSetts(SelIface);
            if (jComboBoxOpMode.getSelectedIndex() == 1) {

                jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldClState.setText("");
                jProgressBarLink.setValue(0);
                jProgressBarRSSI.setValue(0);
                jProgressBarLink.setString("%");
                jProgressBarRSSI.setString("%");
            } else if (jComboBoxOpMode.getSelectedIndex() == 2) {
                jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldAdpState.setText("");
                jProgressBarLinkAdp.setValue(0);
                jProgressBarRSSIAdp.setValue(0);
                jProgressBarLinkAdp.setString("%");
                jProgressBarRSSIAdp.setString("dbm");
            } else if (jComboBoxOpMode.getSelectedIndex() == 3) {
                jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldRepState.setText("");
                jProgressBarLinkRep.setValue(0);
                jProgressBarRSSIRep.setValue(0);
                jProgressBarLinkRep.setString("%");
                jProgressBarRSSIRep.setString("dbm");
            }

            RoutingSNMPFuncs SNMPFunc = new RoutingSNMPFuncs();
            char[] Buffer = new char[12000];
            WlessFuncs WF = new WlessFuncs();
            int BuffSize = WF.BuildAdvWlessFrame(Buffer, jComboBoxSelIface);

            byte[] BufferSized = new byte[BuffSize];
            for (int k = 0; k < BuffSize; k++) {
                BufferSized[k] = (byte) Buffer[k];
            }

            ICP_Header Head = new ICP_Header();

            Head.cmdID = ICP_IDs.SetWless;
            // Payload size, low byte first
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xff00) >>> 8);
            NetSets.CommProt.updater = new SwingUpdater() {

                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
                    }

                }
            };
            if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
            }
            AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);

        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Clears every field and bar and repopulates the country combo; it leaves the interface combo
     * and PrevSelIface alone. Setting the key-management and cipher indexes to 0 fires their
     * handlers, so the WPA sub-panel is rearranged for EAP. An exception stops the remaining
     * resets.
     */
    void ResetAdvWless() {
        try {
            CountryCodes CC = new CountryCodes();
            CC.PopulateCC_Combo(jComboBoxCountryCode);

            jCheckBoxDiversity.setSelected(false);
            jCheckBoxPreamble.setSelected(false);


             jComboBox1.setSelectedIndex(0);
            jTextFieldWep1Masked.setValue("");
            jTextFieldWep2Masked.setValue("");
            jTextFieldWep3Masked.setValue("");
            jTextFieldWep4Masked.setValue("");
            jComboBoxKeyMgmtMode.setSelectedIndex(0);
            jComboBoxPairwiseChiper.setSelectedIndex(0);
            jPasswordFieldPassPhrase.setText("");
            jTextFieldEAPIdentity.setText("");
            jTextFieldPCKPasswd.setText("");
            new Integer(0);

            jTextFieldServerIP1.setText("");
            jTextFieldServerIP2.setText("");
            jTextFieldServerIP3.setText("");
            jTextFieldServerIP4.setText("");
            jTextFieldServerPort.setText("");
            jTextFieldServerSecret.setText("");
            jTextFieldRTS.setText("");
            jTextFieldFrag.setText("");
            jTextFieldDist.setText("");
            jCheckBoxBurstEn.setSelected(false);
            jCheckBoxFFEnable.setSelected(false);
            jCheckBoxWMM.setSelected(false);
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
            jTextFieldDist.setText("");
            jCheckBoxBurstEn.setSelected(false);
            jCheckBoxFFEnable.setSelected(false);
            jCheckBoxWMM.setSelected(false);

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
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }


    }
  
  /**
   * Replaces the Tx power list by the firmware version of the device at AP_TabbedPane.localdevID:
   * versions matching "1.0.0" or "1.0.1" through String.matches, where '.' matches any character,
   * get 5 to 30 in steps of 5, all others 1 to 6.
   */
  public void resetTxPower(){
      jComboBoxTxPower.removeAllItems();
      
      if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")||
              ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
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
   * Page 2 (ACL) is not touched here, and each branch selects its page before enabling it; a text
   * other than the three leaves the tabs as they are.
   */
  void jComboBoxAuthMethod_actionPerformed(ActionEvent e)
  {
    if(((String)jComboBoxAuthMethod.getSelectedItem()).matches("NONE"))
    {
      jTabbedPane2.setSelectedIndex(0);
      jTabbedPane2.setEnabledAt(0,true);
      jTabbedPane2.setEnabledAt(1,false);
      jTabbedPane2.setEnabledAt(3,false);
    }
    else if(((String)jComboBoxAuthMethod.getSelectedItem()).matches("WEP"))
    {
      jTabbedPane2.setSelectedIndex(1);
      jTabbedPane2.setEnabledAt(0,false);
      jTabbedPane2.setEnabledAt(1,true);
      jTabbedPane2.setEnabledAt(3,false);
    }
    else if(((String)jComboBoxAuthMethod.getSelectedItem()).matches("WPA"))
    {
      jTabbedPane2.setSelectedIndex(3);
      jTabbedPane2.setEnabledAt(0,false);
      jTabbedPane2.setEnabledAt(1,false);
      jTabbedPane2.setEnabledAt(3,true);
    }
  }

  /**
   * Called with the parsed survey list. While alignment runs it feeds the align dialog and at once
   * asks for the next survey, so replies keep the loop going until ALIGNED is cleared; a pending
   * exit sends the align-off request; continuous refresh merges and asks again; otherwise it
   * merges once and re-enables Refresh. SSD and SSDAlign must exist, so SetWlessParents must have
   * run.
   */
  public void WlUpdateSurvey(ArrayList SurveyResults)
  {
    if(SSDAlign.ALIGNED)
    {
      SSDAlign.UpdateAlignEntries(SurveyResults); 
      SendSurveyRefresh();
    }
    else if(SSDAlign.PEND_EXIT)              
        ExitAlign();
    else if(SSD.jToggleSurveyRefr.isSelected()){                    
            SSD.MergeSurveyTable(SurveyResults);
      SendSurveyRefresh();
    }
    else{
      SSD.MergeSurveyTable(SurveyResults);
      SSD.jButtonRefresh.setEnabled(true);
    }
  }

  public void WlUpdateAssocList(ArrayList AssocResults)
  {
    ASD.UpdateAssocListTable(AssocResults);
  }

  public void ActivButts(String butts)
  {
    if(butts.matches("SURVEY"))
    {
      SSD.jButtonRefresh.setEnabled(true);
    }
    else if(butts.matches("ASSOC_LIST"))
    {
      // nothing to enable for the association list
    }
    else if(butts.matches("WLESS"))
    {
      jButtonSubmitRefresh.setEnabled(true);
      jButtonSubmitWless.setEnabled(true);
    }
  }

  /**
   * Creates the survey, alignment, association, WMM and certificate progress dialogs and connects
   * their buttons to this tab; until it runs those fields are null and every handler using them
   * fails.
   */
  public void SetWlessParents(Frame Parent)
  {
    LocalParent = Parent;
    SSD = new SiteSurveyDlg(Parent);
    SSDAlign = new SiteSurveyAlign(Parent);
    ASD = new AssocStationsDlg(Parent);
    WMM = new WMMDlg(Parent);
    // The WMM submit copies the dialog into the selected interface's radio settings with
    // GetFields, closes the dialog and calls Submit, which saves the other widgets as well and
    // sends the full wireless frame.
    WMM.jButtonSubmit.addActionListener(new ActionListener()
            {
                      public void actionPerformed(ActionEvent e){
                          {
                            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
                            String SelectedIfaceName = new String();
                            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
                            NetIface SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);
                            WMM.GetFields(SelIface.WlessAdv.AP_radio);
                            WMM.cancel();
                            Submit();
                          }
                      }
                      });
    
   
    
    ASD.AssocListTable.addMouseListener(new MouseAdapter()
        {                   
           public void mouseClicked(MouseEvent e) 
           {
               if( e.getClickCount() == 2 )
               {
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
  
  // Wireless Site Survey actions
  // Survey Table

  void jButtonSiteSurvey_actionPerformed(ActionEvent e)
  {
    // Opening the survey dialog: it is centred, cleared, sent its first request and shown; the
    // Connect button is set from the interface's stored mode just before show.
    try
    {
      // Centres the dialog over the parent frame: x = (frameWidth - dialogWidth)/2 + frameX, so a
      // 600-wide dialog over a 1000-wide frame at x 100 lands at x 300.
      Dimension dlgSize = SSD.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      SSD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      SSD.setModal(true);
      SSD.pack();
      SSD.ClearTable();
      // The refresh click sends the first survey request before show(), which blocks for a modal
      // dialog until it is closed.
      SSD.jButtonRefresh.doClick(1);

      String SelectedIfaceName = new String();

         NetSettings NetSets = new NetSettings();
         try{
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
         }
         catch(Exception ex)
         {
             return;
         }
         
         NetIface SelIface = null;
         RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
         SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
         // A missing interface makes SelIface null and the next statement throws; the error is
         // logged and the dialog is not shown.
         SelIface = RSF.GetIfByName(localdevID,SelectedIfaceName);

         // connecting from the survey is not offered in op modes 3 and 10
         int mode = SelIface.WlessAdv.AP_OpMode.OpModeType_int;
         if(mode == 3 || mode == 10) 
            SSD.jButtonConnect.setEnabled(false);
         else 
            SSD.jButtonConnect.setEnabled(true);
         
        SSD.show();
    }
    catch(Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Copies the chosen row's ESSID (column 0) and BSSID (column 1) into the model, mirrors them
   * into the fields of modes 1 to 3, closes the dialog and clicks Submit. Because Submit reads the
   * fields back through SaveWlessSetts, only those three modes keep the chosen ESSID; for AP or
   * WDS the save replaces it with that tab's SSID field.
   */
  void SurveyConnect_actionPerformed(ActionEvent e)
  {
      String SelectedIfaceName = new String();
      try
      {

          SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
          NetIface SelIface = null;
          RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
          SelIface = RTF.GetIfByName(localdevID,SelectedIfaceName);
          if(SelIface == null) return;

          int APSelected = SSD.SurveyTable.getSelectedRow();
          if (APSelected < 0)
          {
              OptionDialog.ok("Select an AP to connect");
              return;
          }
          String ESSID = null;
          String PrefBSSID = null;
          int SelRow = -1;
          Vector Row = new Vector();
          SelRow = SSD.SurveyTable.getSelectedRow();

          if (SelRow == -1)
          {
              return;
          }
          ESSID = (String)SSD.SSM.getValueAt(SelRow,0);
          PrefBSSID = (String)SSD.SSM.getValueAt(SelRow,1);


          // Select ESSID and BSSID
          SelIface.WlessAdv.AP_OpMode.ESSID = ESSID;
          SelIface.WlessAdv.AP_OpMode.PreferredBSSID = PrefBSSID;
              if(jComboBoxOpMode.getSelectedIndex()==1)
          {
              jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
              jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);

              jTextFieldClState.setText("");
              jProgressBarLink.setValue(0);
              jProgressBarRSSI.setValue(0);
              jProgressBarLink.setString("%");
              jProgressBarRSSI.setString("dbm");
          }
              else if (jComboBoxOpMode.getSelectedIndex() == 2)
              {
          jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
          jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);

          jTextFieldAdpState.setText("");
          jProgressBarLinkAdp.setValue(0);
          jProgressBarRSSIAdp.setValue(0);
          jProgressBarLinkAdp.setString("%");
          jProgressBarRSSIAdp.setString("dbm");
              }
              
               else if (jComboBoxOpMode.getSelectedIndex() == 3)
              {
          jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
          jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);

          jTextFieldRepState.setText("");
          jProgressBarLinkRep.setValue(0);
          jProgressBarRSSIRep.setValue(0);
          jProgressBarLinkRep.setString("%");
          jProgressBarRSSIRep.setString("dbm");
              }
              
              

          SSD.cancel();

          //Submit settings
          jButtonSubmitWless.doClick(1);

      }
      catch (Exception ex)
      {
        WlessLogger.LogAndMail(ex);
      }
  }

  // WL Survey Align Dlg

  void SurveyQuit_actionPerformed(ActionEvent e)
  {
      // Re-enables the survey Refresh button, then clears and closes the alignment dialog only
      // when the selected interface exists in the device settings.
      SSD.jButtonRefresh.setEnabled(true);
      String SelectedIfaceName = new String();
    SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    NetIface SelIface = null;

    boolean found = false;
    for(int i=0;i<NetSets.Ifaces.size();i++)
    {
      if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
      {
        SelIface = (NetIface)NetSets.Ifaces.get(i);
        found = true;
        break;
      }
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
    if(!found)
    {
      SSD.jButtonRefresh.setEnabled(true);
      return;
    }

    SSDAlign.ClearEntries();
    SSDAlign.cancel();
  }

  /**
   * Sends the alignment command after a survey reply found PEND_EXIT. The payload starts with the
   * interface name; byte 17, the slot SurveyAlign_actionPerformed fills with the channel, is set
   * to 0, and in the 19-byte form byte 18 stays 0 as well. A successful reply clears PEND_EXIT.
   */
  public void ExitAlign()
  {
    String SelectedIfaceName = new String();
    SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID,SelectedIfaceName);
    if(SelIface == null) return;

    int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
    // The count is taken first because each remove(0) shrinks the list; all entries are removed
    // from the front.
    for(int i=0;i<numOfEntries;i++)
      SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);

    char[] Iface = SelectedIfaceName.toCharArray();

    byte[] AlignData = null;
    String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
    // Payload length follows the firmware check, 18 bytes for WRAP_120 firmware and 19 otherwise,
    // as in SurveyAlign_actionPerformed.
    if(ParseUtil.WRAP_120(FW)) AlignData = new byte[18];
    else AlignData = new byte[19];

    for(int i=0;i<Iface.length;i++)
      AlignData[i] = (byte)Iface[i];

    AlignData[17] = (byte)(0);

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SurveyAlign;

    Head.sizeOfPayload[0] = (byte)(AlignData.length & 0xff);
    Head.sizeOfPayload[1] = (byte)((AlignData.length & 0xff00) >>> 8);
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          ICP.CheckErrorStatus();
          SSDAlign.PEND_EXIT = false;
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment disable failed",false);
        }
      }
    };

    if(NetSets.CommProt.CommitCommand(AlignData,Head) == null)
    {
      return;
    }
  }

  // Wless Assoc. Stations actions

  void AssocStationsRefresh_actionPerformed(ActionEvent e)
  {    
    // Clears the dialog table and the interface's AssocList, then asks for the association list;
    // the reply parser is chosen by firmware, ParseAssocList for versions matching 1.0.0 or 1.0.1
    // and ParseAssocList_102 for all others.
    try
    {   
        ASD.ClearTable();

        String SelectedIfaceName = new String();
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetIface SelIface = null;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(localdevID,SelectedIfaceName);
        if(SelIface == null) return;

        int numOfEntries = SelIface.WlessAdv.AP_OpMode.AssocList.size();
        for(int i=0;i<numOfEntries;i++)
        SelIface.WlessAdv.AP_OpMode.AssocList.remove(0);

        NetSets.CommProt.updater = new SwingUpdater()
        {
          public void update()
          {
            try
            {
              ICP.CheckErrorStatus();

              try
              {
                  NetDevice netDev = (NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID));
                  
                  
                if(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0")||
              ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")){
                ParseAssocList();
                
              }
                else
                ParseAssocList_102();
                
                AP_TabbedPane.UpdateStatusBar("Association list retrieved succesfully",false);
              }
              catch (ICP_Exception ex)
              {
                AP_TabbedPane.UpdateStatusBar("Association list retrieval failed",false);
              }
            }
            catch (ICP_Exception ex)
            {
              AP_TabbedPane.UpdateStatusBar("Association list retrieval failed",false);
            }
          }
        };
        char[] Iface = SelectedIfaceName.toCharArray();

        // The interface name goes into a 16-byte zero-padded field; a longer name overruns the
        // array and the exception is logged.
        byte[] IfaceByte = new byte[16];
        for(int i = 0; i< Iface.length; i++)
          IfaceByte[i] = (byte)Iface[i];

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.AssocList;
        Head.sizeOfPayload[0] = (byte)(IfaceByte.length & 0xff);
        Head.sizeOfPayload[1] = (byte)((IfaceByte.length & 0xff00) >>> 8);

        if(NetSets.CommProt.CommitCommand(IfaceByte,Head) == null)
          return;
        AP_TabbedPane.UpdateStatusBar("Retrieving Association list",true);
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }
  
  void jButtonExpand_actionPerformed(ActionEvent e)
  {
     RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
     NetIface SelIface = RTF.GetIfByName(localdevID,(String)jComboBoxSelIface.getSelectedItem());
     ASD.ResizeCells(SelIface.WlessAdv.AP_OpMode.AssocList);
  }
    
    /**
     * Re-sends the survey request without clearing the dialog table or setting a timeout;
     * WlUpdateSurvey uses it for the alignment and continuous-refresh loops, and its updater
     * re-enters that loop through ParseSurveyList.
     */
    public void SendSurveyRefresh(){

        try {
        	String SelectedIfaceName = new String();
            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            NetIface SelIface=null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            
            SelIface = RTF.GetIfByName( localdevID , SelectedIfaceName);
            if(SelIface == null) return;
            int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
            for(int i=0; i < numOfEntries; i++){
                SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
            }
            
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try{
                        ICP.CheckErrorStatus();
                        try {
                            ParseSurveyList();
                            if(SSD.jToggleSurveyRefr.isSelected())
                                AP_TabbedPane.UpdateStatusBar("Continuous scanning", true);
                            else AP_TabbedPane.UpdateStatusBar("", false);
                        } catch (ICP_Exception ex1) {
                            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
                        }
                    }
                    catch(ICP_Exception ex){                       
                        AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
                    }
                }
            };
            
            /* PAYLOAD PROCESSING */
            char[] Iface = SelectedIfaceName.toCharArray();
            byte[] IfaceByte = new byte[16];
            for(int i=0; i<Iface.length; i++){
                IfaceByte[i] = (byte) Iface[i];
            }
            
            /* HEADER PROCESSING */
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SurveyList;
            
            Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xff00) >>> 8);
            
            if(NetSets.CommProt.CommitCommand(IfaceByte, Head)==null) return;
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
            return;
        }
    }

    /**
     * User-started survey: clears the table, empties the model list and sets Head.TimeOut to
     * 60000, a field SendSurveyRefresh leaves at its default.
     */
    void SurveyRefresh_actionPerformed(ActionEvent e) {
        try {
            SSD.ClearTable();
            
            String SelectedIfaceName = new String();
            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            NetIface SelIface=null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            
            SelIface = RTF.GetIfByName( localdevID , SelectedIfaceName);
            if(SelIface == null) return;
            int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
            for(int i=0; i < numOfEntries; i++){
                SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
            }
            
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try{
                        ICP.CheckErrorStatus();
                        try {
                            ParseSurveyList();
                            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieved succesfully", false);
                        } catch (ICP_Exception ex1) {
                            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
                        }
                    }
                    catch(ICP_Exception ex){
                        AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
                    }
                }
            };
        
            /* PAYLOAD PROCESSING */
            char[] Iface = SelectedIfaceName.toCharArray();
            byte[] IfaceByte = new byte[16];
            for(int i=0; i<Iface.length; i++){
                IfaceByte[i] = (byte) Iface[i];
            }
            
            /* HEADER PROCESSING */
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SurveyList;
            Head.TimeOut = 60000;
            Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xff00) >>> 8);
            
            if(NetSets.CommProt.CommitCommand(IfaceByte, Head) == null) return;
            
            AP_TabbedPane.UpdateStatusBar("Retrieving Site Survey list", true);
            
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }
    /**
     * Starts alignment on the selected survey row: column 2 is parsed as the channel and columns 0
     * to 2 go to the align dialog. A non-numeric channel cell throws NumberFormatException out of
     * this handler, as nothing here catches it.
     */
    void SurveyAlign_actionPerformed(ActionEvent e) {
        int SelRow = SSD.SurveyTable.getSelectedRow();
        int channel = 0;
        
        if(SelRow>=0){
            String Channel = (String) SSD.SSM.getValueAt(SelRow, 2);
            Integer MACI = new Integer(0);
            channel = MACI.parseInt(Channel);
            
            SSDAlign.MAC = (String) SSD.SSM.getValueAt(SelRow, 1);
            SSDAlign.SetBSSvals((String) SSD.SSM.getValueAt(SelRow, 0), (String) SSD.SSM.getValueAt(SelRow, 1), (String) SSD.SSM.getValueAt(SelRow, 2));
        }
        else{
            OptionDialog.ok("Select a valid BSSID");
            return;
        }
       
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        
        NetIface SelIface=null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        
        SelIface = RTF.GetIfByName( localdevID , SelectedIfaceName);
        if(SelIface == null) return;
        int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
        for(int i=0; i < numOfEntries; i++){
            SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
        }
        /* PAYLOAD PROCESSING */
            char[] Iface = SelectedIfaceName.toCharArray();
            byte[] AlignData = null;
            String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
            // WRAP_120 firmware takes the channel in one byte at offset 17; other firmware takes
            // two bytes, low first, at 17 and 18, so 5180 (0x143C) is written as 0x3C then 0x14.
            if(ParseUtil.WRAP_120(FW)){
                AlignData = new byte[18];
                for(int i=0; i<Iface.length; i++){
                    AlignData[i] = (byte) Iface[i];
                }
                AlignData[17] = (byte) channel;
            }
            else{
                AlignData = new byte[19];
                for(int i=0; i<Iface.length; i++){
                    AlignData[i] = (byte) Iface[i];
                }
                AlignData[17] = (byte) (channel & 0xff);
                AlignData[18] = (byte) ((channel & 0xff00) >>> 8);
            }
            
            /* HEADER PROCESSING */
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SurveyAlign;
            
            Head.sizeOfPayload[0] = (byte) (AlignData.length & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((AlignData.length & 0xff00) >>> 8);
            
            // This check comes after the survey list was emptied, so refusing here still leaves
            // that list empty.
            if(SSD.jToggleSurveyRefr.isSelected()){
                OptionDialog.ok("Continuous refresh must be disabled");
                return;
            }
            
            // On success the align dialog is centred, cleared, marked ALIGNED and sent a first
            // survey request before it is shown; from then on each survey reply triggers the next
            // through WlUpdateSurvey.
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try{
                        ICP.CheckErrorStatus();
                        
                        Dimension dlgSize = SSDAlign.getPreferredSize();
                        Dimension frmSize = LocalParent.getSize();
                        Point loc = LocalParent.getLocation();
                        SSDAlign.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                        SSDAlign.setModal(true);
                        SSDAlign.pack();
                        SSDAlign.ClearEntries();
                        SSD.ClearTable();
                        SSDAlign.ALIGNED=true;
                        SendSurveyRefresh();
                        AP_TabbedPane.UpdateStatusBar("Aligment Option set succesfully", false);
                        SSDAlign.show();
                    }
                    catch(ICP_Exception ex){                       
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Aligment Option set failed", false);
                    }
                }
            };
            
            if(NetSets.CommProt.CommitCommand(AlignData, Head) == null) return;
            AP_TabbedPane.UpdateStatusBar("Setting Aligment Option", true);
            
    }

    /**
     * Shows the latest TinyWlessInfo for the selected interface when its IfaceName matches: for
     * client (2), station (9) and repeater (11) modes the state text and bars are set, while AP
     * and WDS interfaces show nothing. Quality 75 reads "75%" with bar 75; RSSI 60 reads "-60dbm"
     * with bar 40, 100 minus the RSSI. Any state but Associated blanks the bars.
     */
    void jButtonRSSIUpdate_actionPerformed(ActionEvent e) {
        
        String SelectedIfaceName = new String();
        NetSettings NetSets = new NetSettings();
        try{
            // Without a valid device index the click is ignored.
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        }
        catch(Exception ex){
            return;
        }
        NetIface SelIface=null;
        boolean found = false;
        
        SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        /* SEARCH BY SELECTED DEVICE's INTERFACES*/
        for(int i=0; i<NetSets.Ifaces.size(); i++){
            // A null selection or a name that makes matches throw also ends the handler quietly.
            try{
                if(((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)){
                    found = true;
                    SelIface = (NetIface) NetSets.Ifaces.get(i);
                    break;
                }
            }
            catch(Exception ex){
                return;
            }
            for(int j=0; j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++){
                if(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)){
                    found = true;
                    SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                }
            }
            if(found) break;
        }
        if(found==false) return;
        
        TinyWlessInfo TW = SelIface.WlessAdv.TW;
        Integer IntInt = new Integer(0);
        
        if(SelIface.IfaceName.matches(TW.IfaceName)){
            if((int) SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2){
                jTextFieldClState.setText(TW.State);
    
                if(TW.State.matches("Associated")){
                    jProgressBarLink.setString(((Integer) TW.Quality).toString()+"%");
                    jProgressBarRSSI.setString("-"+((Integer) TW.RSSI).toString()+"dbm");
                    jProgressBarLink.setValue(TW.Quality);
                    jProgressBarRSSI.setValue(100-TW.RSSI);
                }
                else{
                    jProgressBarLink.setString("%");
                    jProgressBarRSSI.setString("dbm");
                    jProgressBarLink.setValue(0);
                    jProgressBarRSSI.setValue(0);
                }
            }
            else if(SelIface.WlessAdv.AP_OpMode.OpModeType_int == 9){
                
                jTextFieldAdpState.setText(TW.State);
    
                if(TW.State.matches("Associated")){
                    jProgressBarLinkAdp.setString(((Integer) TW.Quality).toString()+"%");
                    jProgressBarRSSIAdp.setString("-"+((Integer) TW.RSSI).toString()+"dbm");
                    jProgressBarLinkAdp.setValue(TW.Quality);
                    jProgressBarRSSIAdp.setValue(100-TW.RSSI);
                }
                else{
                    jProgressBarLinkAdp.setString("%");
                    jProgressBarRSSIAdp.setString("dbm");
                    jProgressBarLinkAdp.setValue(0);
                    jProgressBarRSSIAdp.setValue(0);
                }
            }
            else if(SelIface.WlessAdv.AP_OpMode.OpModeType_int == 11){
               
                jTextFieldRepState.setText(TW.State);
                if(TW.State.matches("Associated")){
                    jProgressBarLinkRep.setString(((Integer) TW.Quality).toString()+"%");
                    jProgressBarRSSIRep.setString("-"+((Integer) TW.RSSI).toString()+"dbm");
                    jProgressBarLinkRep.setValue(TW.Quality);
                    jProgressBarRSSIRep.setValue(100-TW.RSSI);
                }
                else{
                    jProgressBarLinkRep.setValue(0);
                    jProgressBarRSSIRep.setValue(0);
                    jProgressBarLinkRep.setString("%");
                    jProgressBarRSSIRep.setString("dbm");
                }
            }
        }
    }
 
    /**
     * The association dialog is centred like the survey dialog, and its Refresh click sends the
     * list request before the modal show().
     */
    void jButtonAssocListAP_actionPerformed(ActionEvent e) {
        try{
            Dimension dlgSize = ASD.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            ASD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            ASD.setModal(true);
            ASD.pack();
            ASD.ClearTable();
            ASD.jButtonRefresh.doClick(1);
            ASD.setTitle("Associated stations for wireless interface " + (String) jComboBoxSelIface.getSelectedItem());
            ASD.show();
        }
        catch(Exception ex){
            WlessLogger.LogAndMail(ex);
        }
    }
    
    public String toString(){
        return "WLESS";
    }
    /**
     * Sends a payload of 65535 bytes whose values run 0 to 254 and start again, so byte 255 is 0,
     * with the command id bytes and both size bytes filled directly; size bytes 0xff 0xff equal
     * 65535, the payload length. WlessUpdate reports any error reply.
     */
    void jButtonTest_actionPerformed(ActionEvent e) {
       NetSettings NetSets = new NetSettings();
       NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
       NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                WlessUpdate();
            }
       };
       
       byte[] comm = new byte[65535];
       ICP_Header Head = new ICP_Header();
       Head.cmdID[0] = (byte) 0xff;
       Head.cmdID[1] = (byte) 0xff;
       Head.cmdID[2] = (byte) 0x00;
       Head.sizeOfPayload[0]=(byte) 0xff;
       Head.sizeOfPayload[1]=(byte) 0xff;
       for(int i=0;i<65535;i++){
           comm[i] = (byte) (i%255);
       }
       NetSets.CommProt.CommitCommand(comm, Head);
        
    }
    
    /**
     * Shows the error text of the last reply when CheckErrorStatus throws one.
     */
    public void WlessUpdate(){
        try{
            ICP.CheckErrorStatus();
        }
        catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
        }
    }
    
    /**
     * Decodes a survey reply from ICP.RxBuffer, whose payload follows a 10-byte header: a 16-byte
     * zero-padded interface name, a count byte, then per site 6 MAC bytes, a channel byte
     * (WRAP_120 firmware) or a 2-byte little-endian frequency, an encryption byte, a 33-byte SSID
     * area, one skipped byte, an RSSI byte plus one skipped, a signal byte and a noise byte: 46 or
     * 47 bytes per site. Entries are appended to the interface's SurveyList.
     */
    public void ParseSurveyList() throws ICP_Exception{
        try{
            String SelectedIfaceName = new String();
            int currentIndex = 0;
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];
            
            // Both copies are shifted past the 10 header bytes, leaving their last 10 entries
            // zero; bytes cast to char keep their sign, so values 0x80 to 0xFF become U+FF80 to
            // U+FFFF in the char copy.
            for(int i=0; i< ICP.BytesRec-10; i++){
                BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
                BufferCopyByte[i] = ICP.RxBuffer[i+10];
            }
                       
            /* INTERFACE NAME PARSING*/
            int IfaceIndex = 0;
            String CurrentIfaceName = new String();
            // The name is the run of non-zero chars within the 16-byte field; the index then skips
            // the whole field.
            for(int i=currentIndex; i<currentIndex+16; i++){
                if(BufferCopyChar[i]!=0)
                    IfaceIndex++;
                else break;
            }
            SelectedIfaceName = CurrentIfaceName;
            CurrentIfaceName = String.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex += 16;
            
            SelIface = RTF.GetIfByName(localdevID, CurrentIfaceName);
            // An unknown interface throws ICP_Exception, which the catch below passes on so the
            // updater reports a failed retrieval.
            if(SelIface==null) throw new ICP_Exception("");
            
            ArrayList SL = SelIface.WlessAdv.AP_OpMode.SurveyList;
            
            /* # OF SITES PARSING */
            Integer Integ = new Integer(0);
            int NumOfEntries;
            // The count is read unsigned, 0 to 255.
            NumOfEntries = BufferCopyByte[currentIndex++] & 0xff;
            
            int macIndex=0;
            for(int i=0; i<NumOfEntries; i++){
                SurveyEntry SSEntry = new SurveyEntry();                
                /*MAC PARSING*/
                macIndex=0;
                for(int j=currentIndex, countdown=currentIndex+5; j<=(countdown); ){
                    SSEntry.MACADDR[macIndex] = (int) BufferCopyByte[currentIndex++] & 0xff;
                    j++;
                    macIndex++;
                }
                SSEntry.MACADDR_S = ParseUtil.IntToFormHex(SSEntry.MACADDR,":");
                                
                /* CHANNEL / FREQUENCY PARSING*/               
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                // The firmware check is repeated for every entry but gives the same answer for the
                // whole reply.
                if(ParseUtil.WRAP_120(FW)){
                    SSEntry.Channel = (int) BufferCopyByte[currentIndex++] & 0xff;
                    SSEntry.Channel_S = Integ.toString(SSEntry.Channel);
                }
                else{
                    // Frequency is little-endian: bytes 0x3C and 0x14 give 60 + 20*256 = 5180.
                    SSEntry.Frequency = (int) BufferCopyByte[currentIndex++] & 0xff;
                    SSEntry.Frequency += (int) (BufferCopyByte[currentIndex++] & 0xff) * 256;
                    SSEntry.Frequency_S = Integ.toString(SSEntry.Frequency);
                }
                
                /* ENCRYPTION PARSING*/
                SSEntry.Encr = (int) BufferCopyByte[currentIndex++] & 0xff;
                switch(SSEntry.Encr){
                    case 0: SSEntry.Encr_S = "NONE";
                        break;
                    case 1: SSEntry.Encr_S = "WEP";
                        break;
                    case 2: SSEntry.Encr_S = "WPA";
                        break;
                    default: SSEntry.Encr_S = "NONE";
                        break;
                }
                
                /* SSID PARSING*/
                int SSIDIndex = 0;
                String SSID_Str = new String();
                // The SSID is the non-zero run within 32 bytes, yet the index moves 33 regardless
                // of its length.
                for(int j=currentIndex; j<currentIndex+32; j++){
                    if(BufferCopyByte[j]!=0)
                        SSIDIndex++;
                    else break;
                }
                SSID_Str = String.copyValueOf(BufferCopyChar, currentIndex, SSIDIndex);
                currentIndex += 33;
                SSEntry.ESSID = SSID_Str;
                
                /* RSSI PARSING */
                currentIndex++; /* skip one byte before the RSSI value */
                // The RSSI is read without moving past it; the += 2 then skips it and one more
                // byte.
                SSEntry.RSSI = (int) BufferCopyByte[currentIndex] & 0xff;
                currentIndex+=2;
                
                /* SIGNAL LEVEL PARSING */
                SSEntry.Power = 256 - ((int) (BufferCopyByte[currentIndex++] & 0xff));
                
                /* NOISE LEVEL PARSING */
                SSEntry.Noise = ((int) (BufferCopyByte[currentIndex++] & 0xff)) - 256;
                
                /* LINK QUALITY PERCENTAGE */
                
                if(SSEntry.RSSI!=0)
                    SSEntry.QualityPerCent = 100 * (float) (Math.log((float) SSEntry.RSSI / 1) / Math.log(92));
                else
                    SSEntry.QualityPerCent = 100 * (float) (Math.log(Math.abs(SSEntry.Noise)-SSEntry.Power) / Math.log(92));
                    
                
                // Worked values for the entry just built: signal byte 196 gives Power 60 and noise
                // byte 161 gives Noise -95. Quality is 100*ln(RSSI)/ln(92), so RSSI 92 gives 100
                // and RSSI 30 about 75.2; with RSSI 0 the term is |Noise| - Power, 35 here, giving
                // about 78.6.
                SL.add(SSEntry);
            }
           
            // The updated list goes to WlUpdateSurvey, which decides whether another survey
            // request follows.
            WlUpdateSurvey(SelIface.WlessAdv.AP_OpMode.SurveyList);
        } catch (ICP_Exception e) {
            throw e;
        } catch (Exception e) {
            // Other exceptions, such as a reply shorter than its count implies, are logged and the
            // method returns normally, keeping the entries already added.
            WlessLogger.LogAndMail(e);
            return;
        }
        
    }

  /**
   * Decodes the newer association list reply: after the 10-byte header come a 16-byte interface
   * name and a count byte, then per station a 40-byte zero-padded alias, 6 MAC bytes, quality,
   * RSSI, noise and rate bytes, a 4-byte little-endian idle time, a type byte and an IP count
   * followed by 4 bytes per IP, so 56 + 4n bytes each.
   */
  public void ParseAssocList_102() throws ICP_Exception{
    try {

      NetIface     SelIface = null;
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      char[]          BufferCopyChar = new char[ICP.BytesRec];
      byte[]          BufferCopyByte = new byte[ICP.BytesRec];
      // payload starts after the 10-byte header
      for (int i=0; i<ICP.BytesRec-10; i++){
        BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
        BufferCopyByte[i] = ICP.RxBuffer[i+10];
      }

      int currentIndex = 0;
      int          IfaceIndex=0;
      String       CurrentIfaceName = new String();
      for (int i=currentIndex; i<currentIndex+16; i++){
        if(BufferCopyChar[i] != (char)0x0)
          IfaceIndex++;
        else
          break;
      }
      CurrentIfaceName = CurrentIfaceName.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
      currentIndex += 16;

      SelIface = RTF.GetIfByName(localdevID, CurrentIfaceName);
      if (SelIface == null) throw new ICP_Exception("");

      ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;

      Integer currentInt = new Integer(0);
      int NumOfEntries = BufferCopyByte[currentIndex++] & 0xff;
      int g = 0;
      for (int i=0; i<NumOfEntries; i++){
        AssocEntry AEntry = new AssocEntry();

        int          AliasIndex = 0;
        String       Alias = new String();
        for (int k=currentIndex; k<currentIndex+40; k++){
          if (BufferCopyChar[k] != (char)0x0)
            AliasIndex++;
          else
            break;
        }
        Alias = Alias.copyValueOf(BufferCopyChar, currentIndex, AliasIndex);
        AEntry.Alias = Alias;
        currentIndex += 40;

        g = 0;
        int InstCurrentIndex = currentIndex;
        for (int keyIndex=InstCurrentIndex+6; keyIndex>InstCurrentIndex; keyIndex--){
          AEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
          g++;
        }

        AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");

        AEntry.Quality = (BufferCopyByte[currentIndex++]&0xff);
        AEntry.RSSI    = (BufferCopyByte[currentIndex++]&0xff);
        AEntry.Noise   = (BufferCopyByte[currentIndex++]&0xff);
        AEntry.Rate    = (BufferCopyByte[currentIndex++]&0xff);
        AEntry.IdleTime = (BufferCopyByte[currentIndex++]&0xff);
        // Idle time bytes 0x10 0x01 0x00 0x00 give 16 + 256 = 272.
        AEntry.IdleTime += ((BufferCopyByte[currentIndex++]&0xff)*256);
        AEntry.IdleTime += ((BufferCopyByte[currentIndex++]&0xff)*256*256);
        AEntry.IdleTime += ((BufferCopyByte[currentIndex++]&0xff)*256*256*256);

        // Type codes 1 to 4 name adapter, client, repeater and WDS peers; any other code is shown
        // as a plain client.
        switch (BufferCopyByte[currentIndex++]&0xff){
          case 1: AEntry.ClType = "AP ADAPTER";
            break;
          case 2: AEntry.ClType = "AP CLIENT";
            break;
          case 3: AEntry.ClType = "AP REPEATER";
            break;
          case 4: AEntry.ClType = "WDS NODE";
            break;
          default: AEntry.ClType = "CLIENT";
            break;
        }

        // The IP count is one unsigned byte, so up to 255 addresses per station.
        int numberofIPs = (BufferCopyByte[currentIndex++]&0xff);
        for (int k=0; k<numberofIPs; k++){
          g = 0;
          InstCurrentIndex = currentIndex;
          int[] IP = new int[4];
          for (int keyIndex=InstCurrentIndex+4; keyIndex>InstCurrentIndex; keyIndex--){
            IP[g] = (BufferCopyByte[currentIndex++] & 0xff);
            g++;
          }

          String IP_Str = new String();

          IP_Str = new StringBuffer().append(IP[0]).append(".").append(IP[1]).append(".").append(IP[2]).
              append(".").append(IP[3]).toString();
          AEntry.IPs.add(IP_Str);

        }

        AL.add(AEntry);
      }

      this.ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
      this.WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);

    } catch (ArrayIndexOutOfBoundsException e) {
      throw new ICP_Exception("");
    }
    catch (Exception e){
      WlessLogger.LogAndMail(e);
    }
  }

  /**
   * Decodes the older association list reply: the same name and count prefix, then 8 bytes per
   * station, a type byte (codes 1 to 3), an RSSI byte and 6 MAC bytes, with no alias, quality,
   * idle time or IP addresses.
   */
  public void ParseAssocList() throws ICP_Exception{
    try {

      NetIface     SelIface = null;
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      char[]          BufferCopyChar = new char[ICP.BytesRec];
      byte[]          BufferCopyByte = new byte[ICP.BytesRec];
      for (int i = 0; i<ICP.BytesRec-10; i++){
        BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
        BufferCopyByte[i] = ICP.RxBuffer[i+10];
      }

      int currentIndex = 0;
      int          IfaceIndex=0;
      String       CurrentIfaceName = new String();
      for (int i=currentIndex; i<currentIndex+16; i++){
        if(BufferCopyChar[i] != (char)0x0)
          IfaceIndex++;
        else
          break;
      }
      CurrentIfaceName = CurrentIfaceName.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
      currentIndex += 16;

      SelIface = RTF.GetIfByName(this.localdevID, CurrentIfaceName);
      if (SelIface == null) throw new ICP_Exception("");

      ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
      Integer currentInt = new Integer(0);

      int NumOfEntries = BufferCopyByte[currentIndex++] & 0xff;
      int g = 0;
      for (int i=0; i<NumOfEntries; i++){
      AssocEntry AEntry = new AssocEntry();

      switch (BufferCopyByte[currentIndex++]&0xff){
        case 1: AEntry.ClType = "AP ADAPTER";
          break;
        case 2: AEntry.ClType = "AP CLIENT";
          break;
        case 3: AEntry.ClType = "AP REPEATER";
          break;
        default: AEntry.ClType = "CLIENT";
          break;
      }

      AEntry.RSSI = BufferCopyByte[currentIndex++]&0xff;

      g = 0;
      int InstCurrentIndex = currentIndex;
      for (int keyIndex=InstCurrentIndex+6; keyIndex>InstCurrentIndex; keyIndex--){
        AEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
        g++;
      }
      AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");

      AL.add(AEntry);

      }

      this.ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
      this.WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);

    } catch (ArrayIndexOutOfBoundsException e) {
      throw new ICP_Exception("");
    }
    catch (ICP_Exception e) { throw e; }
    catch (Exception e){
      WlessLogger.LogAndMail(e);
    }
  }
  /**
   * First puts the AP panel (modes 0, 3, 4) or the client panel (modes 1, 2) into jPanelWPA, then,
   * if PSK is chosen, replaces it with the PSK panel; for EAP only the PSK panel is removed. A
   * mode index of -1 skips the first step.
   */
  void jComboBoxKeyMgmtMode_actionPerformed(ActionEvent e) {
    int SelIndex = jComboBoxOpMode.getSelectedIndex();
    switch (SelIndex){
      case 0: case 3:case 4:
        jPanelWPA.remove(jPanelWPA_CL);
        jPanelWPA.remove(jPanelWPA_PSK);
        jPanelWPA.add(jPanelWPA_AP, null);
        jPanelWPA_AP.repaint();
        break;
      case 1: case 2:
        jPanelWPA.remove(jPanelWPA_AP);
        jPanelWPA.remove(jPanelWPA_PSK);
        jPanelWPA.add(jPanelWPA_CL, null);
        jPanelWPA_CL.repaint();
        break;
      default:
        break;
    }
    try {
      if (((String) this.jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK")) {
        jPanelWPA.remove(jPanelWPA_AP);
        jPanelWPA.remove(jPanelWPA_CL);
        jPanelWPA.add(jPanelWPA_PSK, null);
      }
      else {
        jPanelWPA.remove(jPanelWPA_PSK);
      }
      jPanelWPA_PSK.repaint();
      jPanelWPA.repaint();
      jPanelWPA.doLayout();
    }
    catch (Exception ex) {
    }
  }

  /**
   * Resends the country code after the user agreed to a device question: the same bytes as the
   * first attempt with 0xff appended, so a 3-byte code-and-step payload becomes 4 bytes. The code
   * goes high byte first, 0x0348 as 0x03 0x48, the reverse of the header size fields.
   */
  public void ConfirmCC(){
    byte[] BufferSized = null;
    int CC = CountryCodes.GetCountryCode((String)this.jComboBoxCountryCode.getSelectedItem());
    String FW = ((NetDevice)(BelveVia_MainFrame.DevVector.get(this.localdevID))).netSettings.FW_Version;
    if ((CC == 0x0001) && !ParseUtil.WRAP_120(FW)){
      BufferSized = new byte[4];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
      // CC_Step was set by jButtonSubmitCC_actionPerformed for this same case, so it holds "5",
      // "10" or "20".
      BufferSized[2] = (byte)(Integer.parseInt((String)CC_Step));
      BufferSized[3] = (byte)(0xff);
    }
    else {
      BufferSized = new byte[3];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
      BufferSized[2] = (byte)(0xff);
    }

    NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(this.localdevID))).netSettings;
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0xff);
    Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xff00) >>> 8);
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update(){

        try{
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          WlessTab.this.GetCountryCodeInfo();
        }
        catch (ICP_Exception ex) {
          AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
        }

      }
    };

    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);

  }

  /**
   * Sends the country code chosen in the combo. Code 1 on firmware that is not WRAP_120 carries a
   * third byte with a frequency step: vendors 4 and 0 pick it from 5, 10 or 20 in a dialog, where
   * cancel sends nothing, and other vendors use 20. All other codes send two bytes, high first.
   */
  void jButtonSubmitCC_actionPerformed(ActionEvent e) {
    NetSettings NetSets      = ((NetDevice)(BelveVia_MainFrame.DevVector.get(this.localdevID))).netSettings;
    byte[] BufferSized = null;
    int CC = CountryCodes.GetCountryCode((String)this.jComboBoxCountryCode.getSelectedItem());

    String FW = ((NetDevice)(BelveVia_MainFrame.DevVector.get(this.localdevID))).netSettings.FW_Version;
    if ((CC == 0x0001) && !ParseUtil.WRAP_120(FW) &&
        ((IkarusStaticConf.VENDOR == 4) || (IkarusStaticConf.VENDOR == 0))){
      // Message type 3 is JOptionPane.QUESTION_MESSAGE; with a selection array the dialog returns
      // the chosen string or null.
      this.CC_Step = JOptionPane.showInputDialog(LocalParent,"Frequency Step","Select a Frequency Step",    3,null,new String[]{"5","10","20"},"");
      if (this.CC_Step == null) return;
      BufferSized = new byte[3];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
      BufferSized[2] = (byte)(Integer.parseInt((String)CC_Step));
    }
    else if ((CC == 0x0001) && !ParseUtil.WRAP_120(FW)){
      this.CC_Step = "20";
      BufferSized = new byte[3];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
      BufferSized[2] = (byte)(Integer.parseInt((String)CC_Step));
    }
    else {
      BufferSized = new byte[2];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
    }

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0xff);
    Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xff00) >>> 8);
    // On success GetCountryCodeInfo restarts the whole refresh chain.
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update(){

        try{
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          WlessTab.this.GetCountryCodeInfo();
        }
        catch (ICP_Exception ex) {
          // an error ending in '?' asks the user to confirm the change
          if (ex.getError().endsWith("?")){
            // A result of 0 from OptionDialog.yesno sends the confirmed form through ConfirmCC.
            int result = OptionDialog.yesno(ex.getError());
            if (result == 0){
              WlessTab.this.ConfirmCC();
            }
          }
          else {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
            OptionDialog.ok(ex.getError());
          }
        }

      }
    };

    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);

  }

  /**
   * Rebuilds the channel combo in the form the toggle selects; GetCountryCodeInfo forces the
   * toggle on and locks it when the country is ALL.
   */
  void jToggleButtonFreq_actionPerformed(ActionEvent e) {
      WlessFuncs.transformChannelCombo(this.jComboBoxPhysical.getSelectedIndex(),
                                       this.jComboBoxChannel, this.jComboBoxPhysical,
                                       (String) jComboBoxSelIface.getSelectedItem(),
                                       jToggleButtonFreq.isSelected());
  }

  /**
   * BOTH is refused while the mode combo is on AP Client or Station; resetting to TKIP re-enters
   * this handler with a value it accepts. A null selection is absorbed by the empty catch.
   */
  void jComboBoxPairwiseChiper_actionPerformed(ActionEvent e) {
    try{
      if(((String)this.jComboBoxPairwiseChiper.getSelectedItem()).matches("BOTH")){
        int SelIndex = this.jComboBoxOpMode.getSelectedIndex();
        if ((SelIndex == 1) || (SelIndex == 2)){
          OptionDialog.ok("BOTH is not allowed in CLIENT modes");
          this.jComboBoxPairwiseChiper.setSelectedItem("TKIP");
        }
      }
    }
    catch (Exception ex){
    }
  }

  /**
   * First step of a certificate upload: a header-only FILE_TRANSFER frame announcing the total
   * size in four little-endian bytes, so 45000 (0xAFC8) goes out as 0xC8 0xAF 0x00 0x00. Its reply
   * handler sends the first data segment. CertBuffer and CertType must be set before the call.
   */
  public void CheckFileSize(){
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings;
    ICP_Header Head = new ICP_Header();
    if (this.CertType == 1)
      Head.cmdID = ICP_IDs.ClientCert;
    else Head.cmdID = ICP_IDs.ServerCert;
    int TotalLength = WlessTab.CertBuffer.length;
    Head.Type = (byte)ICP_Header.FILE_TRANSFER;
    Head.FileSize[0] = (byte)(TotalLength & 0xff);
    Head.FileSize[1] = (byte)((TotalLength & 0xff00) >>> 8);
    Head.FileSize[2] = (byte)((TotalLength & 0xff0000) >>> 16);
    Head.FileSize[3] = (byte)((TotalLength & 0xff000000) >>> 24);
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update(){

        try{
          ICP.CheckErrorStatus();

          NetSettings NetSets = new NetSettings();
          NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(
              AP_TabbedPane.localdevID))).netSettings;

          WlessTab.this.SendFileSegment(NetSets);
        }

        catch(ICP_Exception ex){
          WlessTab.this.FWProg.jButtonCancel.setText("OK");
          WlessTab.this.FWProg.setTitle("Certificate transfer failed");
          AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
          WlessTab.this.FWProg.jProgressBar1.setValue(100);
          OptionDialog.ok(ex.getError());
        }
      }};

      if (NetSets.CommProt.CommitCommand(null, Head) == null) return;

  }

  public void SendFileSegment(NetSettings NetSets){

    int TotalLength = WlessTab.CertBuffer.length;

    byte[] TxBuffer = null;
    // the last fragment holds the remainder, all others are full-sized
    if (WlessTab.CertBufferFrag == (TotalLength/FRAGMENT_SIZE))
      TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
    else
      TxBuffer = new byte[FRAGMENT_SIZE];
    // For 45000 bytes, fragments 0 and 1 take 20000 bytes and fragment 2, equal to 45000/20000,
    // the remaining 5000. For an exact multiple such as 40000 the zero-length case is not reached,
    // since the updater stops once two fragments are sent.
    if (TxBuffer != null){
      for (int i=0; i< TxBuffer.length; i++){
        // Bytes come from offset fragment*FRAGMENT_SIZE; the counter is raised before the frame is
        // sent, so the updater sees the number already sent.
        TxBuffer[i] = WlessTab.CertBuffer[(WlessTab.CertBufferFrag*FRAGMENT_SIZE)+i];
      }
      WlessTab.CertBufferFrag++;

      ICP_Header Head = new ICP_Header();
      if (this.CertType == 1) Head.cmdID = ICP_IDs.ClientCert;
      else Head.cmdID = ICP_IDs.ServerCert;
      // Only the first data segment is typed FILE_TRANSFER; later ones are FILE_TRANSFER_CONT, and
      // every segment repeats the total file size.
      if (WlessTab.CertBufferFrag==1) Head.Type = (byte)ICP_Header.FILE_TRANSFER;
      else Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;
      Head.FileSize[0] = (byte)(TotalLength & 0xff);
      Head.FileSize[1] = (byte)((TotalLength & 0xff00) >>> 8);
      Head.FileSize[2] = (byte)((TotalLength & 0xff0000) >>> 16);
      Head.FileSize[3] = (byte)((TotalLength & 0xff000000) >>> 24);
      Head.sizeOfPayload[0] = (byte)(TxBuffer.length & 0xff);
      Head.sizeOfPayload[1] = (byte)((TxBuffer.length & 0xff00) >>> 8);

      NetSets.CommProt.updater = new SwingUpdater(){
        public void update(){

          try{
            NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings;
            ICP.CheckErrorStatus();
            // NumOfFrags rounds up: 45000 bytes gives 2 full fragments plus 1 partial, so 3.
            int NumOfFrags = 0;
            if (WlessTab.CertBuffer.length % WlessTab.this.FRAGMENT_SIZE >0)
              NumOfFrags++;
            NumOfFrags += (WlessTab.CertBuffer.length / WlessTab.this.FRAGMENT_SIZE);
            if (WlessTab.CertBufferFrag < NumOfFrags){
              try{
                ICP.CheckErrorStatus();
                if (ICP.isActive()){
                  WlessTab.this.SendFileSegment(NetSets);
                  AP_TabbedPane.UpdateStatusBar("Transfering Certificate file",false);
                  // The bar shows the truncated share of fragments sent: after 1 of 3 it reads 33.
                  // Remaining time is (NumOfFrags - sent) * 60000 / ICP.CurrentRate, so 2 left at
                  // a rate of 40000 shows "3 secs".
                  WlessTab.this.FWProg.jProgressBar1.setValue((int)(((float)WlessTab.
                                                                      CertBufferFrag/NumOfFrags)*100));
                  int RemainingTime = (int)(((NumOfFrags - WlessTab.CertBufferFrag)*60000)/ICP.
                                            CurrentRate);
                  String remSecs = new String();
                  remSecs = Integer.toString(RemainingTime);
                  remSecs = remSecs + " secs";
                  WlessTab.this.FWProg.jLabelSecs.setText(remSecs);
                  return;
                }
                else {
                  // When ICP.isActive is false the transfer stops and the dialog turns into an
                  // OK-only failure notice.
                  WlessTab.this.FWProg.jButtonCancel.setText("OK");
                  WlessTab.this.FWProg.setTitle("Certificate file transfer failed");
                  AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
                  WlessTab.this.FWProg.jProgressBar1.setValue(100);
                  return;
                }
              }
              catch(ICP_Exception ex){
                WlessTab.this.FWProg.cancel();
                OptionDialog.ok(ex.getError());
                AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
                WlessTab.this.FWProg.jProgressBar1.setValue(0);
                return;
              }
            }
            else{
              // All fragments acknowledged: the dialog shows completion and its Cancel button
              // becomes OK.
              WlessTab.this.FWProg.setTitle("Certificate transfer completed succesfully");
              WlessTab.this.FWProg.jButtonCancel.setText("OK");
              WlessTab.this.FWProg.jProgressBar1.setValue(0);
              AP_TabbedPane.UpdateStatusBar("Certificate transfer completed", false);
              return;
            }
          }

          catch (Exception ex){
            WlessTab.this.FWProg.cancel();
            WlessTab.this.FWProg.jProgressBar1.setValue(0);
            AP_TabbedPane.UpdateStatusBar("Certificate file transfer failed", false);
          }
        }};

      if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) return;
    }
  }
// This part of the WlessTab class handles the wireless tab's
// certificate uploads, interface and channel retrieval, association lists, country codes
// and access control lists. Members used here but declared elsewhere in the class:
//   public void UpdateWlessCombo()
//   public void GetCountryCodeInfo()
//   public void GetAdvWless()
//   public String toString()
//   public void CheckFileSize()

    void jButtonUploadServerCert_actionPerformed(ActionEvent e)
    {
        // Server certificate upload: the chooser starts in DIR_PATHS.CertLoad1x and remembers the
        // chosen folder once the file opens; the whole file is read in one call and, if fewer
        // bytes arrive than the file size, nothing is sent. CertType 2 selects the server command
        // before CheckFileSize sends the size header; the progress dialog is shown afterwards and
        // blocks while modal.
        try
        {
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new CertFilter());
            fc.setAcceptAllFileFilterUsed(false);

            fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));

            int returnVal = fc.showDialog(this, "Select");
            if (returnVal==JFileChooser.APPROVE_OPTION)
            {
                File file = fc.getSelectedFile();
                FileInputStream fis = null;
                fis = new FileInputStream(file.getPath());
                DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();

                long fileSize = fis.getChannel().size();
                CertBuffer  = new byte[(int)fileSize];

                int readSize = fis.read(CertBuffer);
                fis.close();
                if(readSize!=(int)fileSize)return;
                CertBufferFrag=0;
                NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
                NetSettings NetSets = CurrentDevice.netSettings;
                CertType=2;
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
            }
        }catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }
    /**
     * Client certificate upload; it differs in CertType 1, the dialog title, and storing the
     * folder before the file is opened.
     */
    void jButtonUploadClientCert_actionPerformed(ActionEvent e)
    {
        try
        {
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new CertFilter());
            fc.setAcceptAllFileFilterUsed(false);
            fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));

            int returnVal = fc.showDialog(this, "Select");
            if (returnVal==JFileChooser.APPROVE_OPTION)
            {
                File file = fc.getSelectedFile();
                DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();

                FileInputStream fis = null;
                fis = new FileInputStream(file.getPath());

                long fileSize = fis.getChannel().size();
                CertBuffer  = new byte[(int)fileSize];

                int readSize = fis.read(CertBuffer);
                fis.close();
                if(readSize!=(int)fileSize)return;
                CertBufferFrag=0;
                NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
                NetSettings NetSets = CurrentDevice.netSettings;
                CertType=1;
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
        }catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Second link of the refresh chain: NetFuncs.ParseIfaceFrame handles the interface list reply,
     * the combo is refilled, and GetAdvWless then installs its own updater for the next request.
     */
    public void GetIfaces()
    {
        NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = CurrentDevice.netSettings;

        NetSets.CommProt.updater = new SwingUpdater()
        {
        public void update(){
                try
                {
                    ICP.CheckErrorStatus();
                    NetFuncs NF = new NetFuncs();
                    NF.ParseIfaceFrame();
                    UpdateWlessCombo();
                    GetAdvWless();
                }catch(ICP_Exception ex)
                {
                    AP_TabbedPane.UpdateStatusBar("Network Interface retrieval failed", false);
                }
            }
        };

        ICP_Header Head = new ICP_Header();
        Head.cmdID=ICP_IDs.GetIfaces;
        if(NetSets.CommProt.CommitCommand(null,Head)==null)
        {
            return;
        }
    }
    /**
     * Asks the device for the best channel of the selected interface, sending the name in a
     * 16-byte zero-padded field. The reply's first payload byte, RxBuffer[10], is a channel number
     * on WRAP_120 firmware; otherwise RxBuffer[11] adds 256 times its value, so 0x3C and 0x14 give
     * 5180. If the user accepts, the matching combo index is selected and Submit is clicked.
     */
    void jButtonBestChannel_actionPerformed(ActionEvent e)
    {
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

        NetDevice CurrentDevice;
        NetSettings NetSets = new NetSettings();
        CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
        NetSets = CurrentDevice.netSettings;

        NetIface SelIface=null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);
        if(SelIface==null)return;

        char[] Iface = SelectedIfaceName.toCharArray();

        byte[] AlignData = new byte[16];
        for(int i=0;i<Iface.length;i++) AlignData[i]=(byte)Iface[i];

        ICP_Header Head=new ICP_Header();
        Head.cmdID=ICP_IDs.BestChannel;
        Head.sizeOfPayload[0] = (byte)(AlignData.length&0xFF);
        Head.sizeOfPayload[1] = (byte)((AlignData.length&0xFF00)>>>8);

        BestChannel=true;  //update is called only when this boolean is true

        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update(){
                if(BestChannel==false)return;
                BestChannel=false;
                try
                {
                    ICP.CheckErrorStatus();
                    String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
                    int ret=1;
                    int freq=ICP.RxBuffer[10]&0xFF;
                    if(ParseUtil.WRAP_120(FW)==false){
                        freq+=(ICP.RxBuffer[11]&0xFF)*256;
                    }
                    AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval completed succesfully", false);
                    // The prompt shows the raw value, a channel or a frequency depending on
                    // firmware.
                    ret = OptionDialog.yesno("Best Channel Retrieved is " + freq + ". Do you want to set it?");
                    ICP.RxBuffer[0]=0;//zero the "type" field
                    Integer Freq = new Integer(0);
                    ArrayList[] AL = GetFreqLilsts();
                    ArrayList ChannelList = AL[0];
                    ArrayList FreqList = AL[1];
                    if(ret==0){
                        int Index=0;
                        if(ParseUtil.WRAP_120(FW))
                            Index=ChannelList.indexOf(Integer.toString(freq));
                        else
                            Index=FreqList.indexOf(Integer.toString(freq));
                        // A value missing from the list gives index -1, which clears the combo
                        // selection; the Submit click then keeps the old channel, as
                        // SaveWlessSetts cannot look up index -1.
                        jComboBoxChannel.setSelectedIndex(Index);
                        jButtonSubmitWless.doClick(1);
                    }
                } catch (ICP_Exception ex)
                {
                    AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval failed", false);
                    OptionDialog.ok(ex.getError());
                }
            }
        };
        if(NetSets.CommProt.CommitCommand(AlignData,Head)==null)
        {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Calculating Best Channel", false);
    }

/**
 * Returns the channel list at [0] and the frequency list at [1] for the selected interface, chosen
 * from its stored Physical_int rather than the combo, with the same rules as UpdateAdvWless; AUTO
 * disables the channel combo and, like an unknown type, returns two nulls. A missing interface
 * throws NullPointerException.
 */
public ArrayList[] GetFreqLilsts(){
    ArrayList AL[] = new ArrayList[2]; // CHANNELS,FREQS
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    NetIface ParsedIface = RTF.GetIfByName(localdevID,(String)jComboBoxSelIface.getSelectedItem());
    ArrayList ChannelList=null;
    ArrayList FreqList=null;
    AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;
    switch(RadioSetts.Physical_int)
    {
    case (0):   //AUTO
            jComboBoxChannel.setEnabled(false);
            break;
    case (1):   //A
            ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
            FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
            break;
    case (2):   //B
    case (3):   //G
            if(ParsedIface.IfaceName.startsWith("wlan"))
            {
                ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
                FreqList    = BelveVia_MainFrame.BArrayFreq_Hard;
            }
            else
            {
                ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
            }
            break;
    case (4):   //TurboA
            ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
            FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
            break;
    case (5):   //TurboG
            ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
            FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
            break;
    }
    AL[0]=ChannelList;
    AL[1]=FreqList;
    return AL;
}

    /**
     * Builds one AssocCommand per table row whose command column (9) is not "Not Set", taking the
     * MAC from column 1 and the alias from column 0. stopCellEditing first commits a cell still
     * being edited, and the try covers a table with no active editor. Command texts map to types 1
     * Remove, 2 Deassociate, 3 Deny association and 4 Set Alias; any other text keeps the default
     * type.
     */
    void jButtonSetAlias_actionPerformed(ActionEvent e)
    {
        try{ASD.AssocListTable.getCellEditor().stopCellEditing();}catch(Exception ex){}
        ArrayList AL = new ArrayList();
        for(int j=0;j<ASD.AssocListTable.getRowCount();j++)
        {
            if(((String)ASD.SSM.getValueAt(j,9)).matches("Not Set"))continue;
            AssocCommand AC = new AssocCommand();
            ParseUtil.FormHexToMatrInt((String)ASD.SSM.getValueAt(j,1),AC.MAC,6);
            AC.Alias=(String)ASD.SSM.getValueAt(j,0);
            String Command =  (String)ASD.SSM.getValueAt(j,9);

            if(Command.matches("Remove"))AC.type=1;
            else if(Command.matches("Deassociate"))AC.type=2;
            else if(Command.matches("Deny association"))AC.type=3;
            else if(Command.matches("Set Alias"))AC.type=4;
            AL.add(AC);
        }
        SetAssocCommands(AL);
    }

    /**
     * Sends the commands as one SetAssocList frame; a successful reply clicks the dialog's Refresh
     * so the table shows the result.
     */
    public void SetAssocCommands(ArrayList AL)
    {
        NetSettings NetSets = null;
        NetDevice CD = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
        NetSets=CD.netSettings;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        char[] Buffer = new char[12000];
        int BuffSize = BuildAssocCommands(Buffer,AL);

        byte[] BufferSized = new byte[BuffSize];
        for(int k=0;k<BuffSize;k++)BufferSized[k]= (byte)Buffer[k];


        ICP_Header Head = new ICP_Header();
        Head.cmdID=ICP_IDs.SetAssocList;
        Head.sizeOfPayload[0] = (byte)(BuffSize&0xFF);
        Head.sizeOfPayload[1] = (byte)((BuffSize&0xFF00)>>>8);

        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update(){
                try
                {
                    ICP.CheckErrorStatus();
                    ASD.jButtonRefresh.doClick(1);
                    AP_TabbedPane.UpdateStatusBar("Association List set succesfully", false);
                } catch (ICP_Exception ex)
                {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Association List set failed", false);
                }
            }
        };

        if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Setting Association list", true);
    }

    /**
     * The returned size comes from the layout, not from what was written: 2 commands give 2*47 +
     * 17 = 111. The count char is cast to a byte by the caller, so only its low 8 bits are sent.
     */
    public int BuildAssocCommands(char[] Buffer,ArrayList AL)
    {
        //assocpacket: 16 bytes dev 1 byte count, then per entry 1 byte command 6 bytes mac 40 bytes name
        int totalSize=AL.size()*47+1+16;
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

        char[] iface = SelectedIfaceName.toCharArray();
        System.arraycopy(iface,0,Buffer,0,iface.length);
        Buffer[16] = (char)AL.size();
        int CurrentIndex=17;

        for (int i=0;i<AL.size(); i++)
        {
            AssocCommand AC = (AssocCommand)AL.get(i);
            Buffer[CurrentIndex++]=(char)AC.type;
            for(int j=0;j<6;j++)
                Buffer[CurrentIndex++]=(char)AC.MAC[j];
            char[] Alias = AC.Alias.toCharArray();
            System.arraycopy(Alias,0,Buffer,CurrentIndex,Alias.length);
            CurrentIndex+=40;
        }
        return totalSize;
    }

    //sets country code 1
    void jButtonTest1_actionPerformed(ActionEvent e)
    {
        // Fixed two-byte payload 0x00 0x01 for code 1. If the device answers with a question and
        // the user agrees, the three-byte form ending in 0xff is sent from inside the reply
        // handler without assigning another updater.
        NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = CurrentDevice.netSettings;

        byte[] BufferSized = new byte[2];
        int CC=1;
        BufferSized[1]=(byte)(CC&0xFF);
        BufferSized[0]=(byte)((CC&0xFF00)>>>8);

        ICP_Header Head = new ICP_Header();
        Head.cmdID=ICP_IDs.SetCountryCode;
        Head.sizeOfPayload[0] = (byte)(BufferSized.length&0xFF);
        Head.sizeOfPayload[1] = (byte)((BufferSized.length&0xFF00)>>>8);

        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update(){
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
                    GetCountryCodeInfo();
                }catch(ICP_Exception ex)
                {
                    if(ex.getError().endsWith("?"))
                    {
                        int result;
                        result = OptionDialog.yesno(ex.getError());
                        if(result==0)
                        {
                            NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
                            NetSettings NetSets = CurrentDevice.netSettings;

                            byte[] BufferSized = new byte[3];
                            int CC=1;
                            BufferSized[1]=(byte)(CC&0xFF);
                            BufferSized[0]=(byte)((CC&0xFF00)>>>8);
                            BufferSized[2]=(byte)(0xFF);

                            ICP_Header Head = new ICP_Header();
                            Head.cmdID=ICP_IDs.SetCountryCode;
                            Head.sizeOfPayload[0] = (byte)(BufferSized.length&0xFF);
                            Head.sizeOfPayload[1] = (byte)((BufferSized.length&0xFF00)>>>8);
                            if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
                            {
                                return;
                            }
                        }
                    }else
                    {
                        AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
                        OptionDialog.ok(ex.getError());
                    }
                }
            }
        };
        if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
    }

    /**
     * Same as jButtonTest1_actionPerformed with code 2.
     */
    void jButtonTest2_actionPerformed(ActionEvent e)
    {
        NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = CurrentDevice.netSettings;

        byte[] BufferSized = new byte[2];
        int CC=2;
        BufferSized[1]=(byte)(CC&0xFF);
        BufferSized[0]=(byte)((CC&0xFF00)>>>8);

        ICP_Header Head = new ICP_Header();
        Head.cmdID=ICP_IDs.SetCountryCode;
        Head.sizeOfPayload[0] = (byte)(BufferSized.length&0xFF);
        Head.sizeOfPayload[1] = (byte)((BufferSized.length&0xFF00)>>>8);
        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update(){
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
                    GetCountryCodeInfo();
                }catch(ICP_Exception ex)
                {
                    if(ex.getError().endsWith("?"))
                    {
                        int result;
                        result = OptionDialog.yesno(ex.getError());
                        if(result==0)
                        {
                            NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
                            NetSettings NetSets = CurrentDevice.netSettings;

                            byte[] BufferSized = new byte[3];
                            int CC=2;
                            BufferSized[1]=(byte)(CC&0xFF);
                            BufferSized[0]=(byte)((CC&0xFF00)>>>8);
                            BufferSized[2]=(byte)(0xFF);

                            ICP_Header Head = new ICP_Header();
                            Head.cmdID=ICP_IDs.SetCountryCode;
                            Head.sizeOfPayload[0] = (byte)(BufferSized.length&0xFF);
                            Head.sizeOfPayload[1] = (byte)((BufferSized.length&0xFF00)>>>8);
                            if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
                            {
                                return;
                            }
                        }
                    }else
                    {
                        AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
                        OptionDialog.ok(ex.getError());
                    }
                }
            }
        };
        if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
    }

    /**
     * Appends the typed MAC to both MAC_Int (six ints) and MAC_String of the selected interface,
     * so the two collections stay index-aligned for removal; duplicates are not checked, and a
     * missing interface throws NullPointerException. The list view is refreshed from MAC_String.
     */
    void jButtonAddACL_actionPerformed(ActionEvent e)
    {
        String SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);

        String newACL = jTextFieldACLMAC1.getText();
        int[] newACL_int = new int[6];
        ParseUtil.FormHexToMatrInt(newACL,newACL_int,6);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;
        opModeSetts.ACL_AP.MAC_Int.add(newACL_int);
        opModeSetts.ACL_AP.MAC_String.add(newACL);

        jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }

    /**
     * Removes the same index from both collections; with no selection nothing happens.
     */
    void jButtonRemoveACL_actionPerformed(ActionEvent e)
    {
        int selIndex = jListACL.getSelectedIndex();
        if(selIndex==-1)return;
        String SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        opModeSetts.ACL_AP.MAC_Int.remove(selIndex);
        opModeSetts.ACL_AP.MAC_String.remove(selIndex);
        jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }

    /**
     * Writes the interface's MAC list through ACL.ExtractToFile, adding ".ACLF" unless the chosen
     * name already ends with it (case-sensitive), so "list" becomes "list.ACLF". The chosen folder
     * is kept in DIR_PATHS.ACL_PATH.
     */
    void jButtonExtractACL_actionPerformed(ActionEvent e)
    {

        String SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ACL_Filter());
        fc.setAcceptAllFileFilterUsed(false);

        fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));

        int returnVal = fc.showDialog(this, "Select");
        if (returnVal==JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();
            DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();

            String FilePath = new String();
            FilePath = file.getAbsolutePath();
            if(!file.getName().endsWith(".ACLF"))
            {
                FilePath = FilePath+".ACLF";
            }

            ACL acl = opModeSetts.ACL_AP;
            ACL.ExtractToFile(FilePath,opModeSetts.ACL_AP.MAC_String);
        }
    }

  /**
   * Loads addresses from a chosen file into both collections through LoadFromFile and refreshes
   * the list; the model changes reach the device only with Submit.
   */
  void jButtonAppendACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    NetIface SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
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
      ACL acl = opModeSetts.ACL_AP;
      acl.LoadFromFile(file.getAbsolutePath(), opModeSetts.ACL_AP.MAC_String,
                       opModeSetts.ACL_AP.MAC_Int);
      jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }
  }

   void jCheckBoxInact_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface == null)
      return;
    if (jCheckBoxInact.isSelected())
      SelIface.WlessAdv.AP_OpMode.InactEnable = true;
    else
      SelIface.WlessAdv.AP_OpMode.InactEnable = false;
  }

   void jCheckBoxInactWDS_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface == null)
      return;
    if (jCheckBoxInactWDS.isSelected())
      SelIface.WlessAdv.AP_OpMode.InactEnable = true;
    else
      SelIface.WlessAdv.AP_OpMode.InactEnable = false;
  }

  void jButtonWMMAdv_actionPerformed(ActionEvent e) {
    try {
      Dimension dlgSize = WMM.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      WMM.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                       (frmSize.height - dlgSize.height) / 2 + loc.y);
      WMM.setModal(true);
      WMM.pack();
      RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
      String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
      NetIface SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                          SelectedIfaceName);
      WMM.setFields(SelIface.WlessAdv.AP_radio);
      WMM.show();
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  public void configureTxPower(JComboBox B) {
    B.removeAllItems();
    // vendor 8 gets 1 dB steps, the others 5 dB steps
    if (IkarusStaticConf.VENDOR == 8) {
      for (int i = 1; i <= 30; i += 1)
        B.addItem(Integer.toString(i));
      return;
    }
    for (int i = 5; i <= 30; i += 5)
      B.addItem(Integer.toString(i));
  }

    public class ColoredProgressBarUI
            extends javax.swing.plaf.metal.MetalProgressBarUI {
        public ColoredProgressBarUI() {
            super();
        }
    }
class WlessTab_jButtonBestChannel_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonBestChannel_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonBestChannel_actionPerformed(e);
  }
}

class WlessTab_jButtonUploadClientCert_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonUploadClientCert_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUploadClientCert_actionPerformed(e);
  }
}

class WlessTab_jButtonUploadServerCert_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonUploadServerCert_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUploadServerCert_actionPerformed(e);
  }
}

class WlessTab_jComboBoxPairwiseChiper_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxPairwiseChiper_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxPairwiseChiper_actionPerformed(e);
  }
}

class WlessTab_jToggleButtonFreq_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jToggleButtonFreq_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButtonFreq_actionPerformed(e);
  }

}

class WlessTab_jButtonSubmitCC_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonSubmitCC_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitCC_actionPerformed(e);
  }
}

class WlessTab_jComboBoxKeyMgmtMode_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxKeyMgmtMode_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxKeyMgmtMode_actionPerformed(e);
  }
}

class WlessTab_jButtonAssocListAP_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  WlessTab_jButtonAssocListAP_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAssocListAP_actionPerformed(e);
  }
}

class Wl_jButtonRSSIUpdate_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  Wl_jButtonRSSIUpdate_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // flag events that carry the same timestamp as the previous one
    if (previousMess == e.getWhen()) doubleEvent = true;
    else {
      doubleEvent = false;
    }
    previousMess = e.getWhen();
    adaptee.jButtonRSSIUpdate_actionPerformed(e);
  }

}

class CharLimitedDocument extends PlainDocument {
  private JTextField textField;

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int getLimit() {
    return limit;
  }

  private int limit;

  public CharLimitedDocument(int limit) {
    super();
    this.limit = limit;
  }

  public CharLimitedDocument(int limit, JTextField textField) {
    this(limit);
    this.textField = textField;

  }

  /**
   * The insert goes through only if the text length after it stays within the limit; a longer
   * insert (such as a paste) is dropped whole.
   */
  public void insertString(int offs, String str, AttributeSet a) throws
      BadLocationException {
    if (str == null || getLength() + str.length() <= limit)
      super.insertString(offs, str, a);

  }
}

class WlSiteSurvey_jButtonContRefresh_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    if (adaptee.SSD.jToggleSurveyRefr.isSelected())
        adaptee.SurveyRefresh_actionPerformed(e);

  }

}

class WlAssocStations_jButtonCommands_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlAssocStations_jButtonCommands_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSetAlias_actionPerformed(e);
  }

}

class WlAssocStations_jButtonExpand_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  WlAssocStations_jButtonExpand_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonExpand_actionPerformed(e);
  }

}
  // Association stations Dlg
class WlAssocStations_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  WlAssocStations_jButtonRefresh_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AssocStationsRefresh_actionPerformed(e);
  }

}

class WlSiteSurvey_jButtonAlign_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  WlSiteSurvey_jButtonAlign_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SurveyAlign_actionPerformed(e);
  }
}
  // Survey Align Dlg
class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SurveyQuit_actionPerformed(e);
  }
}

class WlSiteSurvey_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SurveyRefresh_actionPerformed(e);
  }
}

class WlSiteSurvey_jButtonConnect_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlSiteSurvey_jButtonConnect_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SurveyConnect_actionPerformed(e);
  }
}

class jButtonCancelFileTransfer_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  jButtonCancelFileTransfer_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.FWProg.cancel();
  }
}

class WlessTab_jButtonSiteSurvey_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonSiteSurvey_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSiteSurvey_actionPerformed(e);
  }
}

class WlessTab_jComboBoxAuthMethod_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxAuthMethod_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxAuthMethod_actionPerformed(e);
  }
}

class WlessTab_jButtonSubmitWless_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonSubmitWless_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitWless_actionPerformed(e);
  }
}

class WlessTab_jButtonSubmitRefresh_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonSubmitRefresh_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitRefresh_actionPerformed(e);
  }
}

class WlessTab_jComboBoxPhysical_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxPhysical_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxPhysical_actionPerformed(e);
  }
}

class WlessTab_jComboBoxSelIface_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxSelIface_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxSelIface_actionPerformed(e);
  }
}

class WlessTab_jComboBoxWEPType_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxWEPType_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxWEPType_actionPerformed(e);
  }
}

class WlessTab_jComboBoxOpMode_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxOpMode_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxOpMode_actionPerformed(e);
  }
}

////////////////////////////////////////////////////////////////////////////////
}
