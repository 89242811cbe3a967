package belvevia;

import java.awt.BorderLayout;
import java.awt.Frame;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.MaskFormatter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class AP_TabbedPane
    implements TreeSelectionListener
{
    static final int MASTER_IF      =1;
    static final int VIRTUAL_IF     =6;
    static final int SLAVE_IF       =3;   

    /**
     * The static flags and values here are shared by every instance of this class. A change made
     * through one instance is seen by all.
     */
    public static boolean CONSTR    =false;    
    public static int DiscardPoll   =-1;
    public static String NewIP;
    public static boolean modifIP;
    
    /**
     * This is kept per instance, unlike PollWlessIface below, which is static and shared.
     */
    public String CurrentWlessIface =new String();
    public static String PollWlessIface=new String();
    static boolean doubleEvent      =false;
    
    static long previousMess        =0L;
    
    static boolean AdvancedWless    =false;
    
    // Builds the user interface; failures are logged and reported.
    public AP_TabbedPane() {
        // Field initialisers, including those declared below this constructor, run before this
        // body. An exception thrown while creating one of those sub-panels or models escapes the
        // constructor instead of reaching this catch.
        try {
            initComponents();
        }
        catch (Exception e) {
            // After a failure the instance is still returned, with only the setup that ran before
            // the exception. Later steps of initComponents are skipped.
            WlessLogger.LogAndMail(e);
        }
    }


    /**
     * Four int slots, all 0 until written.
     */
    int[] newMainIP=new int[4];

    static String CurrentTableName=new String();
    static NetIface ParsedIface=null;
    NetIface PrevSelIface=null;
    NetIface CurrentSelIface=new NetIface();
    NetStatsPanel NetStatsG=new NetStatsPanel();
    WlessStatsPanel WlessStatsG=new WlessStatsPanel();
    MonUtilsP MonUtilsG=new MonUtilsP();
    JTabbedPane jTabbedAP=new JTabbedPane();
    
    Frame LocalParent;
    
    AddBrDlg AddBrDialog;
    
    AddRT_Table AddRTableDlg;
    AddRTRuleDlg AddRuleDlg;
    AddIfaceToBrDlg AddIfToBrDlg;
    SystemProps SP=new SystemProps();

    SiteSurveyDlg SSD;
    SiteSurveyAlign SSDAlign;
    AssocStationsDlg ASD;
    IfaceMatrixDlg IfaceMatrix;
    public static int RowToEdit;
    static boolean internalWless=false;
    
    AddRouteDlg AddRTDlg;

    RoutingTableModel RT=new RoutingTableModel();
    RT_PolicyRuleModel RTRules=new RT_PolicyRuleModel();

    JPanel jAPTopology            =new JPanel();
    JPanel jStatistics            =new JPanel();
    JTabbedPane jTabbedStats      =new JTabbedPane();
    JPanel jWlessStats            =new JPanel();
    JPanel jNetStats              =new JPanel();
    JPanel jMonUtils              =new JPanel();

    JPanel jConfiguration         =new JPanel();
    JTabbedPane jConfTabs         =new JTabbedPane();
    Panel jNetConf                =new Panel();
    JPanel jPanelGenConf          =new JPanel();
    JPanel jPanelWDSMode          =new JPanel();

    JTabbedPane jTabbedPaneOpMode =new JTabbedPane();

    JPanel jPanelREPMode          =new JPanel();
    JPanel jPanelWBP2P            =new JPanel();
    JPanel jPanelWBP2MP           =new JPanel();
    JLabel jLabelWDSAuto          =new JLabel();
    JCheckBox jCheckBoxWDSAuto    =new JCheckBox();

    /**
     * root must be created before dtm, and dtm before IfacesTree. Field initialisers run in
     * textual order, so moving one below its user would pass null to it.
     */
    DefaultMutableTreeNode root   =new DefaultMutableTreeNode("InterFaces"); 
    DefaultTreeModel dtm          =new DefaultTreeModel(root);
    /**
     * The root is visible by default, so the tree shows the "InterFaces" node at the top.
     */
    JTree IfacesTree              =new JTree(dtm); 

    JPanel jPanelTreeContainer    =new JPanel();

    JPanel jPanel2                =new JPanel();

    JLabel jLabelIP               =new JLabel();
    JLabel jLabelSubnet           =new JLabel();
    JLabel jLabelMAC              =new JLabel();
    JLabel jLabelMAC1             =new JLabel();

    JTextField jTextIP1           =new JTextField();
    JTextField jTextIP2           =new JTextField();
    JTextField jTextIP3           =new JTextField();
    JTextField jTextIP4           =new JTextField();
    JTextField jTextSub4          =new JTextField();
    JTextField jTextSub1          =new JTextField();
    JTextField jTextSub2          =new JTextField();
    JTextField jTextSub3          =new JTextField();

    JCheckBox jCheckBoxEnableIface=new JCheckBox();

    /**
     * Each group lets at most one of its added buttons be selected at a time.
     */
    ButtonGroup group             =new ButtonGroup();
    ButtonGroup WEPGroup          =new ButtonGroup();  
    ButtonGroup WPAgroup          =new ButtonGroup();  
    
    static int localdevID            =-1;

    Border border1;

    JTextField jTextIP_ptp4       =new JTextField();
    JTextField jTextIP_ptp1       =new JTextField();
    JTextField jTextIP_ptp2       =new JTextField();
    JTextField jTextIP_ptp3       =new JTextField();

    JLabel jLabel_ptpIP           =new JLabel();
    JRadioButton jRadioButtonStatic=new JRadioButton();
    JRadioButton jRadioButtonDHCPClient=new JRadioButton();
    JRadioButton jRadioButtonDHCPServer=new JRadioButton();
    JRadioButton jRadioButtonDHCPRelay=new JRadioButton();
    JTextField jText_MAC1=new JTextField();
    JTextField jText_MAC2=new JTextField();
    JTextField jText_MAC3=new JTextField();
    JTextField jText_MAC4=new JTextField();
    JTextField jText_MAC5=new JTextField();
    JTextField jText_MAC6=new JTextField();
    JTabbedPane jTabbedPane1=new JTabbedPane();
    JPanel jPanelRoutes=new JPanel();
    /**
     * RT and RTRules must stay declared above these tables. Initialisers run in order, so a later
     * declaration would pass null here.
     */
    JTable jTable1=new JTable(RT);  
    JTable jTableRTRules=new JTable(RTRules);
    /**
     * Each scroll pane wraps the table created just above it, so the tables must be declared
     * first.
     */
    JScrollPane jScrollPane1=new JScrollPane(jTable1); 
    JScrollPane jScrollPane1RouteRules=new JScrollPane(jTableRTRules); 
    BorderLayout borderLayout1=new BorderLayout();
    BorderLayout borderLayout2=new BorderLayout();
    JPanel jPanelRules=new JPanel();
    JPanel jPanel1=new JPanel();
    JLabel jLabelStaticRouting=new JLabel();
    JToolBar jToolBarRoute=new JToolBar();
    JButton jButtonEditRoute=new JButton();
    JButton jButtonRemoveRoute=new JButton();
    JButton jButtonAddRoute=new JButton();
    JLabel jLabelRT_Tables=new JLabel();
    /**
     * The diamond on this raw-typed field infers JComboBox<Object>.
     */
    JComboBox jComboBoxRT_Table=new JComboBox<>();
    JButton jButtonAddRoutingTable=new JButton();
    JButton jButtonRemoveRoutingTable=new JButton();
    /**
     * These buttons are static, so every instance shares one component. A Swing component has only
     * one parent, so adding it to a second container removes it from the first.
     */
    public static JButton jButtonInternalUpdate=new JButton();
    public static JButton jButtonRSSIUpdate=new JButton();
    JCheckBox jCheckBoxBeaconEnable=new JCheckBox();
    
    /**
     * These formatters start as null and stay null until assigned. Code using them must not assume
     * they exist after construction.
     */
    MaskFormatter WEP64 = null;
    MaskFormatter WEP128 = null;

    MaskFormatter MAC_ADDRESS = null;
    JLabel jLabel3=new JLabel();
    JCheckBox jCheckBoxWEB128=new JCheckBox();
    JButton jButtonCrNewBr=new JButton();
    JButton jButtonRmBr=new JButton();
    JButton jButtonAddIfToBr=new JButton();
    JButton jButtonRmIfFromBr=new JButton();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    TitledBorder titledBorder7;
    TitledBorder titledBorder8;
    JTextField jTextDefGW3=new JTextField();
    JTextField jTextDefGW4=new JTextField();
    JTextField jTextDefGW2=new JTextField();
    JTextField jTextDefGW1=new JTextField();
    JLabel jLabelDefaultGW=new JLabel();
    JButton jButtonUpRoute=new JButton();
    JButton jButtonDownRoute=new JButton();
    JPanel jPanelBWMgmt=new JPanel();
    /**
     * Every sub-panel here is built eagerly for each instance, before the constructor body runs,
     * even if its tab is never shown.
     */
    BandwidthMgr BWMgr=new BandwidthMgr();
    BW_LS BWLS=new BW_LS();
    FireWallPanel FWPnl=new FireWallPanel();
    SSH_SNMP_Tab SNMPTab=new SSH_SNMP_Tab();
    DHCP_Tab DHCPTab=new DHCP_Tab();
    WAN_Tab WANTab=new WAN_Tab();
    HotSpotTab HotSpot=new HotSpotTab();
    PPPoE PPPoETab=new PPPoE();
    NAT_Tab NATTab=new NAT_Tab();
    VPN_Tab VPNTab=new VPN_Tab();
    WlessTab WlTab=new WlessTab();
    DectPanel Dect=new DectPanel();
    VEYU_Mesh_Panel MeshPanel = new VEYU_Mesh_Panel();
    WiMAX_Panel WiMAX = new WiMAX_Panel();
    GSM_Panel GSM = new GSM_Panel();
    DynRoutingPanel RoutePanel = new DynRoutingPanel();
    WlessTabNew WlTabNew=new WlessTabNew();
    WlessTabVap WlTabVap=new WlessTabVap();
    WlessTabZinwell WlTabZin=new WlessTabZinwell();
    QoSMain QoSTab=new QoSMain();
    VLAN_Tab VLAN=new VLAN_Tab();
    
    JCheckBox jCheckBoxIPFWD=new JCheckBox();
    JLabel jLabelIPFWD=new JLabel();
    JLabel jLabelDHCP=new JLabel();
    JPanel jPanelRepeater=new JPanel();
    JPanel jPanelAdapter=new JPanel();
    TitledBorder titledBorder9;
    TitledBorder titledBorder10;
    TitledBorder titledBorder11;
    TitledBorder titledBorder12;
    TitledBorder titledBorder13;
    TitledBorder titledBorder14;
    TitledBorder titledBorder15;
    TitledBorder titledBorder16;
    TitledBorder titledBorder17;
    JButton jButtonSaveCurrentConfiguration=new JButton();
    BorderLayout borderLayout3=new BorderLayout();
    JPanel jPanelAlignLeft=new JPanel();
    JPanel jPanelAlignRight=new JPanel();
    BorderLayout borderLayout4=new BorderLayout();
    JPanel jPanel9=new JPanel();
    BorderLayout borderLayout5=new BorderLayout();
    BorderLayout borderLayout6=new BorderLayout();
    JPanel jPanel10=new JPanel();
    TitledBorder titledBorder18;
    TitledBorder titledBorder19;
    TitledBorder titledBorder20;
    TitledBorder titledBorder21;
    TitledBorder titledBorder22;
    TitledBorder titledBorder23;
    TitledBorder titledBorder24;
    TitledBorder titledBorder25;
    JPanel jPanel11=new JPanel();
    JPanel jPanelSelections=new JPanel();
    JLabel jLabelIPMain=new JLabel();
    JLabel jLabelDNS1=new JLabel();
    JLabel jLabelDNS2=new JLabel();
    JTextField jTextDNS1=new JTextField();
    JTextField jTextDNS2=new JTextField();
    JTextField jTextDNS3=new JTextField();
    JTextField jTextDNS4=new JTextField();
    JTextField jTextDNS5=new JTextField();
    JTextField jTextDNS6=new JTextField();
    JTextField jTextDNS7=new JTextField();
    JTextField jTextDNS8=new JTextField();
    JCheckBox jCheckBoxMacSpoof=new JCheckBox();
    JLabel jLabelIPFWD1=new JLabel();
    BorderLayout borderLayout7=new BorderLayout();
    BorderLayout borderLayout8=new BorderLayout();
    JPanel jPanelProperties=new JPanel();
    BorderLayout borderLayout9=new BorderLayout();
    BorderLayout borderLayout10=new BorderLayout();
    BorderLayout borderLayoutMonUtils=new BorderLayout();
    JTabbedPane jTabbedPaneIP=new JTabbedPane();
    BorderLayout borderLayout11=new BorderLayout();
    JScrollPane jScrollPaneTree =new JScrollPane();
    JPanel jPanel3=new JPanel();
    TitledBorder titledBorder26;
    TitledBorder titledBorder27;
    JLabel jLabelMAC2=new JLabel();
    TitledBorder titledBorder28;
    TitledBorder titledBorder29;
    JLabel jLabelMAC3=new JLabel();
    JButton jButtonCreateNewVirt=new JButton();
    JButton jButtonDelVirt=new JButton();
    JButton jButtonSubmit=new JButton();
    JButton jButtonRefresh=new JButton();
    JPanel jPanel5=new JPanel();
    TitledBorder titledBorder30;
    TitledBorder titledBorder31;
    JLabel jLabelMAC4=new JLabel();
    JLabel jLabelStaticRouting1=new JLabel();
    JButton jButtonMatrixView=new JButton();
    JLabel jLabelIPFWD2=new JLabel();
    JCheckBox jCheckBoxSTPEn=new JCheckBox();
    JButton jButtonNAV=new JButton();
    TitledBorder titledBorder32;

}
