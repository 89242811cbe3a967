/*
 * Builds a Swing tabbed pane for one device and keeps it in step with that device's entry at
 * localdevID in BelveVia_MainFrame.DevVector; the handlers edit that entry's NetSettings,
 * RT_Tables and RT_Rules in place. After each change the interface tree and the route and rule
 * tables are rebuilt from those lists. A request to the device first installs a SwingUpdater on
 * NetSets.CommProt and then calls CommitCommand; the updater handles the reply. The IP refresh
 * reads interfaces, then routing tables, then rules, because rules resolve table IDs against the
 * parsed tables. SetParent must run before any dialog opens, and set_AP_Tabbed_DevID before any
 * device handler.
 */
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
import com.xduke.xswing.DataTipManager;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import java.awt.Point;
import java.util.ArrayList;
import javax.swing.event.TreeSelectionEvent;
import java.util.Vector;
import javax.swing.event.ChangeEvent;
import java.awt.event.ActionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Listens to selections in its own interface tree. initAllComponents registers this instance on
 * IfacesTree, so every selection change there runs valueChanged. Several fields below are static
 * and so are shared by every instance. These include localdevID, the internal-update button and
 * the duplicate-click markers.
 */
public class AP_TabbedPane
    implements TreeSelectionListener
{
    /**
     * These values match literals used elsewhere in the class. 1 is the kind given to a new bridge
     * and the type passed to GetIfaceInfo for main interfaces. 6 is the kind that valueChanged
     * checks and that new virtual interfaces receive. 3 is the type passed for slave interfaces.
     */
    static final int MASTER_IF      =1;
    static final int VIRTUAL_IF     =6;
    static final int SLAVE_IF       =3;   

    /**
     * Set by fixAdvbyVendor while it removes and re-adds every configuration tab. Those edits fire
     * change events on jConfTabs. While this flag is true MainTab_actionPerformed returns at once,
     * so no refresh click runs while the tabs are being rebuilt.
     */
    public static boolean CONSTR    =false;    
    public static int DiscardPoll   =-1;
    /**
     * SaveSetts sets NewIP to the dotted address typed for the device's main interface and sets
     * modifIP to true when it sees that the main address changed. Both are static, so a save in
     * any instance updates them.
     */
    public static String NewIP;
    public static boolean modifIP;
    
    public String CurrentWlessIface =new String();
    public static String PollWlessIface=new String();
    /**
     * Both are static and are written by the internal-update adapter at the end of the class.
     * previousMess keeps the timestamp of the last click that adapter saw. doubleEvent tells
     * whether the current click repeated that timestamp.
     */
    static boolean doubleEvent      =false;
    
    static long previousMess        =0L;
    
    static boolean AdvancedWless    =false;
    
    // Builds the user interface; failures are logged and reported.
    public AP_TabbedPane() {
        try {
            initAllComponents();
        }
        catch (Exception e) {
            // After a failure the instance is still returned, with only the setup that ran before
            // the exception. Later steps of initAllComponents are skipped.
            WlessLogger.LogAndMail(e);
        }
    }


    /**
     * Holds the four octets of a newly typed main device address, filled by SaveSetts. The submit
     * updaters treat newMainIP[0] != 0 as a main-address change rather than a failure. They copy
     * these octets into NetSets.IP_int and IP_Address and then zero newMainIP[0], so a later error
     * is reported normally.
     */
    int[] newMainIP=new int[4];

    /**
     * Read by case 2 of jButtonInternalUpdate_actionPerformed, which loads this table's routes
     * into jTable1 and selects its name in jComboBoxRT_Table.
     */
    static String CurrentTableName=new String();
    /**
     * Read by cases 5, 9 and 14 of jButtonInternalUpdate_actionPerformed for the basic wireless
     * settings, the survey list and the associated stations. While it is null those cases throw,
     * and the handler logs the exception.
     */
    static NetIface ParsedIface=null;
    NetIface PrevSelIface=null;
    /**
     * The interface whose values the edit fields show. It starts as an empty NetIface that belongs
     * to no device list, so the save valueChanged performs on the first selection writes into that
     * object. After that it refers to the interface last loaded. The exception is the table view,
     * which leaves a fresh placeholder here while its dialog is open.
     */
    NetIface CurrentSelIface=new NetIface();
    NetStatsPanel NetStatsG=new NetStatsPanel();
    WlessStatsPanel WlessStatsG=new WlessStatsPanel();
    MonUtilsP MonUtilsG=new MonUtilsP();
    /**
     * The top-level pane. Configuration is index 0 and Statistics index 1; System Properties is
     * added third unless IkarusStaticConf.VENDOR is 20. It also carries the Alt-key shortcut
     * listener for the configuration tabs.
     */
    JTabbedPane jTabbedAP=new JTabbedPane();
    
    //Parent frame
    Frame LocalParent;
    
    /**
     * This dialog and the others below stay null until SetParent builds them with the parent
     * frame. Every handler that opens one runs inside a try block, so a click that comes too early
     * only logs the NullPointerException.
     */
    AddBrDlg AddBrDialog;
    
    AddRT_Table AddRTableDlg;
    AddRTRuleDlg AddRuleDlg;
    AddIfaceToBrDlg AddIfToBrDlg;
    SystemProps SP=new SystemProps();

    SiteSurveyDlg SSD;
    SiteSurveyAlign SSDAlign;
    AssocStationsDlg ASD;
    IfaceMatrixDlg IfaceMatrix;
    /**
     * A static row index shared by the route and rule dialogs. jButtonAddRoute_actionPerformed
     * sets it to 1000 and the edit handler sets it to the selected row. The submit handlers
     * replace the entry at RowToEdit when it is below the list size and append otherwise. With 3
     * routes, 1000 appends a fourth, while 1 replaces the second.
     */
    public static int RowToEdit;
    static boolean internalWless=false;
    
    AddRouteDlg AddRTDlg;

    /**
     * RT and RTRules back jTable1 and jTableRTRules. They are refilled in list order from the
     * selected table's RT_Entries and from RT_Rules, so a view row index equals the list index.
     * The remove, edit and move handlers rely on that and use the row index directly on the lists.
     */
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
     * The tree model behind IfacesTree. A rebuild clears the root, lets UpdateTreeEntries insert
     * nodes through dtm, and then calls dtm.reload(). Each node's user object is an interface
     * name, which valueChanged and the bridge and virtual-interface handlers look up again by
     * name.
     */
    DefaultMutableTreeNode root   =new DefaultMutableTreeNode("InterFaces"); 
    DefaultTreeModel dtm          =new DefaultTreeModel(root);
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

    ButtonGroup group             =new ButtonGroup();
    ButtonGroup WEPGroup          =new ButtonGroup();  
    ButtonGroup WPAgroup          =new ButtonGroup();  
    
    /**
     * The index of this pane's device in BelveVia_MainFrame.DevVector. -1 means no device yet,
     * which makes jButtonInternalUpdate_actionPerformed and MainTab_actionPerformed return early.
     * The field is static, so all instances share one device index.
     */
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
    JTable jTable1=new JTable(RT);  
    JTable jTableRTRules=new JTable(RTRules);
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
    JComboBox jComboBoxRT_Table=new JComboBox<>();
    JButton jButtonAddRoutingTable=new JButton();
    JButton jButtonRemoveRoutingTable=new JButton();
    /**
     * Public and static, so a single button serves every instance. Each AP_TabbedPane built adds
     * its own listener to it in initAllComponents, and every click reaches all of those listeners.
     * The button's mnemonic carries the command number that jButtonInternalUpdate_actionPerformed
     * switches on.
     */
    public static JButton jButtonInternalUpdate=new JButton();
    public static JButton jButtonRSSIUpdate=new JButton();
    JCheckBox jCheckBoxBeaconEnable=new JCheckBox();
    
    /**
     * Mask formats built in initAllComponents: eight and sixteen hex pairs joined by dashes, and
     * six pairs joined by colons. Each shows '_' in empty positions. A field stays null if
     * MaskFormatter rejects its pattern.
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
    /* IP Networking - Start */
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

	/**
	 * Configures, wires and assembles every component of the pane. Many panels use null layouts,
	 * so each child's setBounds values are its final position. Several steps depend on order: the
	 * tab indices used by setEnabledAt follow add order, and the change
	 * listeners are registered before the tabs they watch.
	 */
	private void initAllComponents() throws Exception {
		titledBorder32 = new TitledBorder("");
		jButtonRefresh.setOpaque(false);
		jButtonSubmit.setOpaque(false);
		// Registers the two routing tables and the tree with the xswing DataTipManager. It shows
		// pop-up tips for cells whose text does not fit the column or tree width.
		DataTipManager.get().register(jTableRTRules);
		DataTipManager.get().register(jTable1);
		DataTipManager.get().register(IfacesTree);
		jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
		jButtonNAV.setText("");
		// getResource resolves the icon path relative to the package of BelveVia_MainFrame. If
		// the file is absent it returns null, and ImageIcon given a null URL throws a
		// NullPointerException. That ends initAllComponents at this point; the same holds for
		// every icon loaded below.
		jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
		// IfaceRenderer draws every node of the interface tree, including the two empty
		// placeholder nodes inserted further down.
		IfacesTree.setCellRenderer(new IfaceRenderer());

		titledBorder26 = new TitledBorder("");
		titledBorder27 = new TitledBorder("");
		titledBorder28 = new TitledBorder("");
		titledBorder29 = new TitledBorder("");
		titledBorder30 = new TitledBorder("");
		titledBorder31 = new TitledBorder("");
		// In these Font constructors style 1 is Font.BOLD and style 0 is Font.PLAIN. Most labels
		// in this method are therefore bold 12-point Dialog.
		jLabelDNS2.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelDNS2.setText("DNS 2");
		jLabelDNS2.setBounds(new Rectangle(338, 63, 37, 15));
		jTextDNS1.setText("");
		// The eight DNS octet fields form two rows of four, at x 388, 425, 462 and 499 (34 wide,
		// 37 apart). DNS1 is on y 36 and DNS2 on y 59, beside the labels at y 40 and 63 inside
		// jPanel5.
		jTextDNS1.setBounds(new Rectangle(388, 36, 34, 19));
		jTextDNS2.setBounds(new Rectangle(425, 36, 34, 19));
		jTextDNS2.setText("");
		jTextDNS3.setText("");
		jTextDNS3.setBounds(new Rectangle(462, 36, 34, 19));
		jTextDNS4.setText("");
		jTextDNS4.setBounds(new Rectangle(499, 36, 34, 19));
		jTextDNS5.setText("");
		jTextDNS5.setBounds(new Rectangle(388, 59, 34, 19));
		jTextDNS6.setText("");
		jTextDNS6.setBounds(new Rectangle(425, 59, 34, 19));
		jTextDNS7.setText("");
		jTextDNS7.setBounds(new Rectangle(462, 59, 34, 19));
		jTextDNS8.setText("");
		jTextDNS8.setBounds(new Rectangle(499, 59, 34, 19));

		jScrollPane1.setMaximumSize(new Dimension(1200, 32767));
		jText_MAC1.setEditable(true);
		jText_MAC2.setEditable(true);
		jText_MAC3.setEditable(true);
		jText_MAC4.setEditable(true);
		jText_MAC5.setEditable(true);
		jCheckBoxMacSpoof.setBounds(new Rectangle(385, 58, 22, 23));
		jCheckBoxMacSpoof.setText("");
		jLabelIPFWD1.setToolTipText(
			"IP Forwarding is set globally for all interfaces");
		jLabelIPFWD1.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIPFWD1.setText("MAC Spoofing:");
		jLabelIPFWD1.setBounds(new Rectangle(291, 62, 91, 15));
		jPanelProperties.setLayout(borderLayout9);
		jPanel3.setBorder(titledBorder27);
		// jPanel10 (y 6 to 99), jPanel5 (y 100 to 187) and jPanel3 (y 188 to 296) stack in a
		// 590-wide column at x 159 inside jPanel2. That places them right of the tree container,
		// which spans x 6 to 156.
		jPanel3.setBounds(new Rectangle(159, 188, 590, 108));
		jPanel3.setLayout(null);
		jLabelMAC2.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelMAC2.setText("Network Bridge Commands");
		jLabelMAC2.setBounds(new Rectangle(17, 7, 173, 15));
		jLabelMAC3.setBounds(new Rectangle(261, 7, 173, 15));
		jLabelMAC3.setText("Virtual Iface Commands");
		jLabelMAC3.setFont(new java.awt.Font("Dialog", 1, 12));
		jButtonDelVirt.setActionCommand("Delete Iface       ");
		// The virtual-interface buttons are wired through anonymous listeners straight to their
		// handlers. The bridge and route buttons use named adapter classes instead.
		jButtonDelVirt.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonDelVirt_actionPerformed(e);
			}
		});

		jButtonCreateNewVirt.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCreateNewVirt_actionPerformed(e);
			}
		});
		jLabelRT_Tables.setForeground(Color.black);
		jLabelStaticRouting.setForeground(Color.black);
		// The add and remove table buttons sit side by side: 535 plus the 32-pixel width gives
		// 567, where the second button starts.
		jButtonAddRoutingTable.setBounds(new Rectangle(535, 4, 32, 18));
		jButtonRemoveRoutingTable.setBounds(new Rectangle(567, 4, 32, 18));
		jButtonSubmit.setBounds(new Rectangle(304, 13, 97, 19));
		jButtonSubmit.setText("Submit");
		jButtonSubmit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSubmit_actionPerformed(e);
			}
		});
		// Refresh (x 205 to 302) and Submit (x 304 to 401) share jPanelSelections with the title
		// label. Submit's handler picks what to send from the IP tab that is selected.
		jButtonRefresh.setBounds(new Rectangle(205, 13, 97, 19));
		jButtonRefresh.setText("Refresh");
		jButtonRefresh.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonRefresh_actionPerformed(e);
			}
		});

		jPanel5.setBorder(titledBorder31);
		jPanel5.setBounds(new Rectangle(159, 100, 590, 87));
		jPanel5.setLayout(null);
		jLabelMAC4.setBounds(new Rectangle(16, 15, 173, 15));
		jLabelMAC4.setText("Global Settings");
		jLabelMAC4.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelStaticRouting1.setBounds(new Rectangle(388, 7, 145, 15));
		jLabelStaticRouting1.setText("Table Commands:");
		jLabelStaticRouting1.setFont(new java.awt.Font("Dialog", 0, 14));
		jLabelStaticRouting1.setForeground(Color.black);
		jCheckBoxIPFWD.setMargin(new Insets(-2, 2, 2, 2));
		// The Table View button sits directly below the tree container, whose bounds end at y 6 +
		// 265 = 271, and starts one pixel right of the container's left edge.
		jButtonMatrixView.setBounds(new Rectangle(7, 271, 147, 25));
		jButtonMatrixView.setText("Table View");
		jButtonMatrixView.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonMatrixView_actionPerformed(e);
			}
		});

		jLabelIPFWD2.setBounds(new Rectangle(431, 62, 72, 15));
		jLabelIPFWD2.setText("STP Enable:");
		jLabelIPFWD2.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIPFWD2.setToolTipText(
			"IP Forwarding is set globally for all interfaces");
		jCheckBoxSTPEn.setText("");
		jCheckBoxSTPEn.setBounds(new Rectangle(504, 58, 22, 23));
		jConfiguration.setBorder(null);
		jPanel10.add(jLabelIP, null);
		jPanel10.add(jTextIP1, null);
		jPanel10.add(jTextIP2, null);
		jPanel10.add(jTextIP3, null);
		jPanel10.add(jTextIP4, null);
		jPanel10.add(jTextSub4, null);
		jPanel10.add(jTextSub3, null);
		jPanel10.add(jTextSub2, null);
		jPanel10.add(jTextSub1, null);
		jPanel10.add(jLabelSubnet, null);
		// Under AIREZ the point-to-point address row is not added, but its fields still exist.
		// valueChanged fills them and SaveSetts parses them, so their values pass through
		// unchanged.
		if (!IkarusStaticConf.AIREZ) {
			jPanel10.add(jLabel_ptpIP, null);
			jPanel10.add(jTextIP_ptp1, null);
			jPanel10.add(jTextIP_ptp2, null);
			jPanel10.add(jTextIP_ptp3, null);
			jPanel10.add(jTextIP_ptp4, null);
		}
		jPanel10.add(jLabelMAC, null);
		jPanel10.add(jText_MAC6, null);
		jPanel10.add(jText_MAC5, null);
		jPanel10.add(jText_MAC4, null);
		jPanel10.add(jText_MAC3, null);
		jPanel10.add(jText_MAC2, null);
		jPanel10.add(jText_MAC1, null);
		try {
			// MaskFormatter throws ParseException only for a malformed pattern. The empty handler
			// leaves the formatter null in that case.
			WEP64 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH");
			WEP64.setPlaceholderCharacter('_');
			WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
			WEP128.setPlaceholderCharacter('_');
			MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
			MAC_ADDRESS.setPlaceholderCharacter('_');
		} catch (java.text.ParseException e) {
		}
		titledBorder18 = new TitledBorder("");
		titledBorder19 = new TitledBorder("");
		titledBorder20 = new TitledBorder("");
		titledBorder21 = new TitledBorder("");
		titledBorder22 = new TitledBorder("");
		titledBorder23 = new TitledBorder("");
		titledBorder24 = new TitledBorder("");
		titledBorder25 = new TitledBorder("");
		jPanelAlignLeft.setBackground(GuiProperties.DescColor);
		jPanelAlignRight.setBackground(GuiProperties.DescColor);
		titledBorder15 = new TitledBorder("");
		titledBorder16 = new TitledBorder("");
		titledBorder17 = new TitledBorder("");
		jTable1.setRowSelectionAllowed(true);
		jTable1.setSelectionBackground(GuiProperties.SelRow);
		jTableRTRules.setRowSelectionAllowed(true);
		jTableRTRules.setSelectionBackground(GuiProperties.SelRow);
		titledBorder13 = new TitledBorder("");
		titledBorder14 = new TitledBorder("");
		titledBorder7 = new TitledBorder("");
		titledBorder8 = new TitledBorder("");
		titledBorder9 = new TitledBorder("");
		titledBorder10 = new TitledBorder("");
		titledBorder11 = new TitledBorder("");
		titledBorder12 = new TitledBorder("");
		// Every IP, gateway, subnet and DNS field selects characters 0 to 3 when it gains focus.
		// That covers the whole three-character text CharLimitedDocument allows. Typing then
		// replaces the octet; appending to a full field would be refused by the document.
		jTextIP1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextIP1.setSelectionStart(0);
				jTextIP1.setSelectionEnd(3);

			}
		});
		jTextIP2.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextIP2.setSelectionStart(0);
				jTextIP2.setSelectionEnd(3);

			}
		});
		jTextIP3.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextIP3.setSelectionStart(0);
				jTextIP3.setSelectionEnd(3);

			}
		});
		jTextIP4.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextIP4.setSelectionStart(0);
				jTextIP4.setSelectionEnd(3);

			}
		});
		jTextDefGW1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW1.setSelectionStart(0);
				jTextDefGW1.setSelectionEnd(3);

			}
		});
		jTextDefGW2.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW2.setSelectionStart(0);
				jTextDefGW2.setSelectionEnd(3);

			}
		});
		jTextDefGW3.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW3.setSelectionStart(0);
				jTextDefGW3.setSelectionEnd(3);

			}
		});
		jTextDefGW4.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW4.setSelectionStart(0);
				jTextDefGW4.setSelectionEnd(3);

			}
		});
		jTextSub1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub1.setSelectionStart(0);
				jTextSub1.setSelectionEnd(3);

			}
		});
		jTextSub2.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub2.setSelectionStart(0);
				jTextSub2.setSelectionEnd(3);

			}
		});
		jTextSub3.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub3.setSelectionStart(0);
				jTextSub3.setSelectionEnd(3);

			}
		});
		jTextSub4.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub4.setSelectionStart(0);
				jTextSub4.setSelectionEnd(3);

			}
		});
		jTextDNS1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS1.setSelectionStart(0);
				jTextDNS1.setSelectionEnd(3);

			}
		});
		jTextDNS2.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS2.setSelectionStart(0);
				jTextDNS2.setSelectionEnd(3);

			}
		});
		jTextDNS3.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS3.setSelectionStart(0);
				jTextDNS3.setSelectionEnd(3);

			}
		});
		jTextDNS4.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS4.setSelectionStart(0);
				jTextDNS4.setSelectionEnd(3);

			}
		});
		jTextDNS5.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS5.setSelectionStart(0);
				jTextDNS5.setSelectionEnd(3);

			}
		});
		jTextDNS6.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS6.setSelectionStart(0);
				jTextDNS6.setSelectionEnd(3);

			}
		});
		jTextDNS7.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS7.setSelectionStart(0);
				jTextDNS7.setSelectionEnd(3);

			}
		});
		jTextDNS8.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS8.setSelectionStart(0);
				jTextDNS8.setSelectionEnd(3);

			}
		});


		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		titledBorder4 = new TitledBorder("");
		titledBorder5 = new TitledBorder("");
		titledBorder6 = new TitledBorder("");
		jWlessStats.setBackground(GuiProperties.DescColor);
		jText_MAC1.setText("");
		jText_MAC1.setBounds(new Rectangle(389, 36, 29, 19));
		// Installing the new document drops whatever the old one held. Each MAC field therefore
		// starts empty with a two-character limit, one hex byte.
		jText_MAC1.setDocument(new CharLimitedDocument(2));
		jText_MAC2.setDocument(new CharLimitedDocument(2));
		jText_MAC2.setBounds(new Rectangle(421, 36, 29, 19));
		jText_MAC2.setText("");
		jText_MAC3.setDocument(new CharLimitedDocument(2));
		jText_MAC3.setBounds(new Rectangle(453, 36, 29, 19));
		jText_MAC3.setText("");
		jText_MAC4.setText("");
		jText_MAC4.setBounds(new Rectangle(484, 36, 29, 19));
		jText_MAC4.setDocument(new CharLimitedDocument(2));
		jText_MAC5.setDocument(new CharLimitedDocument(2));
		jText_MAC5.setBounds(new Rectangle(516, 36, 30, 19));
		jText_MAC5.setText("");
		jText_MAC6.setText("");
		jText_MAC6.setBounds(new Rectangle(549, 36, 29, 19));
		jText_MAC6.setDocument(new CharLimitedDocument(2));

		// Each octet and MAC field gets its own AP_TabbedPane_FocusManager instance, built with a
		// reference to this pane.
		jTextIP1.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextIP2.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextIP3.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextIP4.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS1.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS2.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS3.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS4.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS5.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS6.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS7.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS8.addKeyListener(
			new AP_TabbedPane_FocusManager(this));

		jTextDefGW1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextDefGW2.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextDefGW3.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextDefGW4.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextIP_ptp1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextIP_ptp2.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextIP_ptp3.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextIP_ptp4.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextSub1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextSub2.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextSub3.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextSub4.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC2.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC3.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC4.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC5.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC6.addKeyListener(new AP_TabbedPane_FocusManager(this));

		// jPanel2 holds the interface configuration page. Its height is capped at 210 pixels,
		// while its width is left to the enclosing tab pane.
		jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanel2.setMaximumSize(new Dimension(32767, 210));
		jPanel2.setPreferredSize(new Dimension(1, 210));

		jPanelTreeContainer.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanelRoutes.setLayout(borderLayout1);
		jPanelRules.setLayout(borderLayout2);
		jScrollPane1.setAutoscrolls(true);
		jScrollPane1.setPreferredSize(new Dimension(700, 1200));
		jScrollPane1RouteRules.setAutoscrolls(true);
		jScrollPane1RouteRules.setPreferredSize(new Dimension(430, 424));
		jPanel1.setAlignmentY((float) 0.5);
		jPanel1.setBorder(titledBorder20);
		jPanel1.setMaximumSize(new Dimension(32767, 20));
		jPanel1.setPreferredSize(new Dimension(1076, 27));
		// jPanel1 is the routing command strip above the Routes and Rules tables. With a null
		// layout, every child added to it below is placed by its setBounds values.
		jPanel1.setLayout(null);
		jLabelStaticRouting.setFont(new java.awt.Font("Dialog", 0, 14));
		jLabelStaticRouting.setText("Entries Commands:");
		jLabelStaticRouting.setBounds(new Rectangle(7, 9, 145, 15));
		jToolBarRoute.setBackground(GuiProperties.DescColor);
		jToolBarRoute.setFloatable(false);
		jToolBarRoute.setBounds(new Rectangle(121, 2, 131, 20));
		jButtonEditRoute.setMaximumSize(new Dimension(32, 20));
		jButtonEditRoute.setMinimumSize(new Dimension(32, 20));
		jButtonEditRoute.setPreferredSize(new Dimension(32, 20));
		jButtonEditRoute.setToolTipText("Edit selected entry");
		jButtonEditRoute.setText("");
		jButtonEditRoute.addActionListener(new AP_TabbedPane_jButtonEditRoute_actionAdapter(this));
		jButtonRemoveRoute.setMaximumSize(new Dimension(32, 20));
		jButtonRemoveRoute.setMinimumSize(new Dimension(32, 20));
		jButtonRemoveRoute.setPreferredSize(new Dimension(32, 20));
		jButtonRemoveRoute.setToolTipText("Delete selected entry");
		jButtonRemoveRoute.setText("");
		jButtonRemoveRoute.addActionListener(new AP_TabbedPane_jButtonRemoveRoute_actionAdapter(this));
		jButtonAddRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonEditRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonRemoveRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonAddRoute.setMaximumSize(new Dimension(32, 20));
		jButtonAddRoute.setMinimumSize(new Dimension(32, 20));
		jButtonAddRoute.setPreferredSize(new Dimension(32, 20));
		// The add, remove and edit route buttons are 32 pixels wide, at x 159, 191 and 223. The up
		// and down buttons continue the run at 255 and 287.
		jButtonAddRoute.setBounds(new Rectangle(159, 4, 32, 20));
		jButtonRemoveRoute.setBounds(new Rectangle(191, 4, 32, 20));
		jButtonEditRoute.setBounds(new Rectangle(223, 4, 32, 20));
		jButtonAddRoute.setToolTipText("Add a new entry");
		jButtonAddRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
		jButtonEditRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
		jButtonRemoveRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
		jButtonAddRoute.setText("");
		jButtonAddRoute.addActionListener(new AP_TabbedPane_jButtonAddRoute_actionAdapter(this));
		jLabelRT_Tables.setBounds(new Rectangle(607, 5, 57, 15));
		jLabelRT_Tables.setText("Tables");
		jLabelRT_Tables.setFont(new java.awt.Font("Dialog", 0, 14));
		jComboBoxRT_Table.setBounds(new Rectangle(662, 3, 96, 19));
		// Choosing a table name runs jComboBoxRT_Table_actionPerformed, which redraws jTable1 for
		// that table. JComboBox also fires this for selections made in code. UpdateComboTables and
		// the table handlers therefore refresh the route view as a side effect.
		jComboBoxRT_Table.addActionListener(new AP_TabbedPane_jComboBoxRT_Table_actionAdapter(this));
		jButtonAddRoutingTable.addActionListener(new AP_TabbedPane_jButtonAddRoutingTable_actionAdapter(this));
		jButtonAddRoutingTable.setText("");
		jButtonAddRoutingTable.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
		jButtonAddRoutingTable.setPreferredSize(new Dimension(32, 20));
		jButtonAddRoutingTable.setToolTipText("Add a new table");
		jButtonAddRoutingTable.setMinimumSize(new Dimension(32, 20));
		jButtonAddRoutingTable.setMaximumSize(new Dimension(32, 20));
		jButtonRemoveRoutingTable.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
		jButtonRemoveRoutingTable.addActionListener(new AP_TabbedPane_jButtonRemoveRoutingTable_actionAdapter(this));
		jButtonRemoveRoutingTable.setText("");
		jButtonRemoveRoutingTable.setPreferredSize(new Dimension(32, 20));
		jButtonRemoveRoutingTable.setToolTipText("Delete selected table");
		jButtonRemoveRoutingTable.setMinimumSize(new Dimension(32, 20));
		jButtonRemoveRoutingTable.setMaximumSize(new Dimension(32, 20));
		// The button is static, so this adds one more listener for each instance constructed, and
		// all of them receive every click.
		jButtonInternalUpdate.addActionListener(new AP_TabbedPane_jButtonInternalUpdate_actionAdapter(this));
		jButtonCreateNewVirt.setText("Add new Iface     ");
		jButtonCreateNewVirt.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
		jButtonCreateNewVirt.setPreferredSize(new Dimension(32, 20));
		// The virtual-interface buttons form a column at x 261 and the bridge buttons a column at
		// x 16. Both are 148 wide, in rows at y 24, 44, 63 and 83 of jPanel3.
		jButtonCreateNewVirt.setBounds(new Rectangle(261, 24, 148, 18));
		jButtonCreateNewVirt.setBorder(BorderFactory.createLineBorder(Color.black));

		jButtonDelVirt.setText("Delete Iface         ");
		jButtonDelVirt.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
		jButtonDelVirt.setBounds(new Rectangle(261, 44, 148, 18));
		jButtonDelVirt.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonDelVirt.setPreferredSize(new Dimension(32, 20));
		jButtonCrNewBr.setText("Add new bridge     ");
		jButtonCrNewBr.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
		jButtonCrNewBr.setPreferredSize(new Dimension(32, 20));
		jButtonCrNewBr.setToolTipText("Create a new bridge");
		jButtonCrNewBr.setMinimumSize(new Dimension(32, 20));
		jButtonCrNewBr.setBounds(new Rectangle(16, 24, 148, 18));
		jButtonCrNewBr.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonCrNewBr.setMaximumSize(new Dimension(32, 20));
		jButtonRmBr.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
		jButtonRmBr.addActionListener(new AP_TabbedPane_jButtonRemoveBridge_actionAdapter(this));
		jButtonRmBr.setText("Delete Bridge        ");
		jButtonRmBr.setPreferredSize(new Dimension(32, 20));
		jButtonRmBr.setToolTipText("Remove existing bridge");
		jButtonRmBr.setMinimumSize(new Dimension(32, 20));
		jButtonRmBr.setBounds(new Rectangle(16, 44, 148, 18));
		jButtonRmBr.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonRmBr.setMaximumSize(new Dimension(32, 20));
		jButtonAddIfToBr.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
		jButtonAddIfToBr.addActionListener(new AP_TabbedPane_jButtonImportIfaces_actionAdapter(this));
		jButtonAddIfToBr.setText("Insert Interface      ");
		jButtonAddIfToBr.setPreferredSize(new Dimension(32, 20));
		jButtonAddIfToBr.setToolTipText(
			"Insert selected interface to bridge");
		jButtonAddIfToBr.setMinimumSize(new Dimension(32, 20));
		jButtonAddIfToBr.setBounds(new Rectangle(16, 63, 148, 18));
		jButtonAddIfToBr.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonAddIfToBr.setMaximumSize(new Dimension(32, 20));
		jButtonRmIfFromBr.setMaximumSize(new Dimension(32, 20));
		jButtonRmIfFromBr.setBounds(new Rectangle(16, 83, 148, 18));
		jButtonRmIfFromBr.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonRmIfFromBr.setMinimumSize(new Dimension(32, 20));
		jButtonRmIfFromBr.setPreferredSize(new Dimension(32, 20));
		jButtonRmIfFromBr.setToolTipText(
			"Remove Selected Interface from bridge");
		jButtonRmIfFromBr.setText("Remove Interface");
		jButtonRmIfFromBr.addActionListener(new AP_TabbedPane_jButtonRemoveIfaces_actionAdapter(this));
		jButtonRmIfFromBr.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE2.gif")));
		jTextDefGW1.setDocument(new CharLimitedDocument(3));
		jTextDefGW1.setBounds(new Rectangle(111, 35, 34, 19));
		jTextDefGW1.setText("");
		jTextDefGW1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextDefGW1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW1.setSelectionStart(0);
				jTextDefGW1.setSelectionEnd(3);

			}
		});
		jTextDefGW3.setBounds(new Rectangle(185, 35, 35, 19));
		jTextDefGW4.setBounds(new Rectangle(222, 35, 36, 19));
		jTextDefGW2.setBounds(new Rectangle(149, 35, 34, 19));
		jLabelDefaultGW.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelDefaultGW.setText("Default GW");
		jLabelDefaultGW.setBounds(new Rectangle(33, 39, 65, 15));
		// The point-to-point fields are read-only. valueChanged writes IP_ptp_int into them and
		// SaveSetts reads them back, so those octets round-trip unchanged.
		jTextIP_ptp1.setEditable(false);
		jTextIP_ptp2.setEditable(false);
		jTextIP_ptp3.setEditable(false);
		jTextIP_ptp4.setEditable(false);
		jButtonUpRoute.setToolTipText("Move Up Selected Entry");
		jButtonUpRoute.setPreferredSize(new Dimension(32, 20));
		jButtonUpRoute.setMinimumSize(new Dimension(32, 20));
		jButtonUpRoute.setMaximumSize(new Dimension(32, 20));
		jButtonUpRoute.setText("");
		jButtonUpRoute.addActionListener(new AP_TabbedPane_jButtonUpRoute_actionAdapter(this));
		jButtonUpRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowUp.gif")));
		jButtonUpRoute.setBounds(new Rectangle(255, 4, 32, 20));
		jButtonUpRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonUpRoute.setToolTipText("Move Up Selected Entry");
		jButtonUpRoute.setPreferredSize(new Dimension(32, 20));
		jButtonUpRoute.setMinimumSize(new Dimension(32, 20));
		jButtonUpRoute.setMaximumSize(new Dimension(32, 20));
		jButtonDownRoute.setText("");
		jButtonDownRoute.addActionListener(new AP_TabbedPane_jButtonDownRoute_actionAdapter(this));
		jButtonDownRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowDown.gif")));
		jButtonDownRoute.setBounds(new Rectangle(287, 4, 32, 20));
		jButtonDownRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonDownRoute.setToolTipText("Move Down Selected Entry");
		jPanelBWMgmt.setLayout(null);
		jCheckBoxIPFWD.setText("");
		jCheckBoxIPFWD.setBounds(new Rectangle(108, 56, 22, 23));
		jLabelIPFWD.setBounds(new Rectangle(17, 59, 82, 15));
		jLabelIPFWD.setText("IP Forwarding");
		jLabelIPFWD.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIPFWD.setToolTipText(
			"IP Forwarding is set globally for all interfaces");
		jLabelDHCP.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelDHCP.setText("DHCP:");
		jLabelDHCP.setBounds(new Rectangle(253, 85, 95, 15));
		jPanelRepeater.setLayout(null);
		jPanelAdapter.setLayout(null);

		jLabelMAC1.setForeground(Color.red);
		// This button is only added to jNetConf when BelveVia_MainFrame.SingleUnit is zero or
		// more. Its handler always talks to the device at DevVector index 0.
		jButtonSaveCurrentConfiguration.setBounds(new Rectangle(275, 398, 211, 25));
		jButtonSaveCurrentConfiguration.setToolTipText("Saves the current configuration of the device");
		jButtonSaveCurrentConfiguration.setText("Save Configuration");
		jButtonSaveCurrentConfiguration.addActionListener(new AP_TabbedPane_jButtonSaveCurrentConfiguration_actionAdapter(this));
		jConfiguration.setPreferredSize(new Dimension(1200, 1200));

		jTabbedPaneOpMode.setBounds(new Rectangle(370, 207, 373, 154));
		jPanelGenConf.setMaximumSize(new Dimension(450, 400));
		jPanelGenConf.setMinimumSize(new Dimension(450, 400));
		jPanelGenConf.setPreferredSize(new Dimension(450, 400));
		jPanelGenConf.setRequestFocusEnabled(true);
		// Each tabbed pane gets its own MyTabbedPaneUI instance rather than one shared object.
		MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
		jTabbedPane1.setUI(mtpui);
		MyTabbedPaneUI mtpui1 = new MyTabbedPaneUI();
		jTabbedAP.setUI(mtpui1);
		MyTabbedPaneUI mtpui2 = new MyTabbedPaneUI();
		jTabbedPaneIP.setUI(mtpui2);
		MyTabbedPaneUI mtpui3 = new MyTabbedPaneUI();
		jTabbedPaneOpMode.setUI(mtpui3);
		MyTabbedPaneUI mtpui4 = new MyTabbedPaneUI();
		jTabbedStats.setUI(mtpui4);
		jTabbedPane1.setPreferredSize(new Dimension(800, 1200));
		jPanel9.setPreferredSize(new Dimension(1600, 150));
		jPanel9.setLayout(borderLayout5);
		jPanelRoutes.setPreferredSize(new Dimension(1200, 1200));
		jPanelRules.setPreferredSize(new Dimension(1200, 1200));
		jPanel10.setBorder(titledBorder19);
		jPanel10.setBounds(new Rectangle(159, 6, 590, 93));
		jPanel10.setLayout(null);
		SNMPTab.setMinimumSize(new Dimension(1200, 1200));
		SNMPTab.setPreferredSize(new Dimension(1200, 1200));
		jPanel11.setLayout(null);
		jPanel11.setBorder(BorderFactory.createLineBorder(Color.black));
		jPanel11.setPreferredSize(new Dimension(1200, 70));
		jPanel11.setBackground(GuiProperties.DescColor);
		jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		jPanelSelections.setBackground(GuiProperties.DescColor);
		jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
		jPanelSelections.setLayout(null);
		jLabelIPMain.setFont(new java.awt.Font("Dialog", 1, 17));
		jLabelIPMain.setForeground(SystemColor.activeCaptionBorder);
		jLabelIPMain.setText("IP Configuration");
		jLabelIPMain.setBounds(new Rectangle(15, 9, 208, 23));
		jLabelDNS1.setBounds(new Rectangle(339, 40, 36, 15));
		jLabelDNS1.setText("DNS 1");
		jLabelDNS1.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIP.setHorizontalTextPosition(SwingConstants.RIGHT);
		jLabelSubnet.setHorizontalTextPosition(SwingConstants.TRAILING);
		// The group lets at most one of the Static, Dynamic, DHCP Server and DHCP Relay buttons be
		// selected at a time.
		group.add(jRadioButtonStatic);
		group.add(jRadioButtonDHCPClient);
		group.add(jRadioButtonDHCPServer);
		group.add(jRadioButtonDHCPRelay);
		border1 = BorderFactory.createLineBorder(Color.lightGray, 2);
		jTabbedAP.setMinimumSize(new Dimension(800, 600));
		jTabbedAP.setPreferredSize(new Dimension(1200, 1024));
		jStatistics.setLayout(borderLayout8);
		jTabbedStats.setTabPlacement(JTabbedPane.TOP);
		jAPTopology.setLayout(null);
		jConfiguration.setLayout(borderLayout3);
		jWlessStats.setLayout(borderLayout10);
		jNetStats.setLayout(borderLayout7);
		jMonUtils.setLayout(borderLayoutMonUtils);
		jNetConf.setLayout(borderLayout6);

		jPanelGenConf.setLayout(null);
		jPanelGenConf.setBorder(BorderFactory.createLineBorder(Color.black));
		jTabbedPaneOpMode.setOpaque(true);
		jPanelWDSMode.setEnabled(true);
		jPanelWDSMode.setLayout(null);
		jTabbedPaneOpMode.setBorder(titledBorder24);
		jTabbedPaneOpMode.setToolTipText("");
		jPanelREPMode.setBackground(Color.white);
		jPanelREPMode.setEnabled(true);
		jPanelWBP2P.setBackground(Color.white);
		jPanelWBP2P.setEnabled(true);
		jPanelWBP2MP.setBackground(Color.white);
		jPanelWBP2MP.setEnabled(true);
		jLabelWDSAuto.setBounds(new Rectangle(11, 10, 190, 15));
		jLabelWDSAuto.setText("WDS APs Autodetection");
		jLabelWDSAuto.setFont(new java.awt.Font("Dialog", 1, 11));
		jCheckBoxWDSAuto.setBackground(Color.white);
		jCheckBoxWDSAuto.setText("");
		jCheckBoxWDSAuto.setBounds(new Rectangle(148, 6, 83, 23));
		// Two empty nodes give the tree rows before any device data arrives. The first rebuild
		// clears them along with everything else under the root.
		dtm.insertNodeInto(new DefaultMutableTreeNode(), root, 0);
		dtm.insertNodeInto(new DefaultMutableTreeNode(), root, 1);

		jPanelTreeContainer.setBounds(new Rectangle(6, 6, 150, 265));
		jPanelTreeContainer.setLayout(borderLayout11);
		jPanel2.setLayout(null);
		jLabelIP.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIP.setText("IP Address");
		jLabelIP.setBounds(new Rectangle(34, 13, 64, 15));
		if (!IkarusStaticConf.AIREZ) {
			jLabelSubnet.setBounds(new Rectangle(56, 38, 42, 15));
			jLabelSubnet.setText("Subnet");
		} else {
			jLabelSubnet.setText("Subnet Mask");
			jLabelSubnet.setBounds(new Rectangle(26, 38, 82, 15));

		}
		jLabelSubnet.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelMAC.setBounds(new Rectangle(291, 38, 95, 15));
		jLabelMAC.setText("MAC ADDRESS");
		jLabelMAC.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelMAC1.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelMAC1.setText("Enable/Disable Selected Interface");
		jLabelMAC1.setBounds(new Rectangle(35, 65, 201, 15));
		jTextIP1.setText("");
		jTextIP1.setBounds(new Rectangle(111, 12, 34, 19));
		jTextIP2.setText("");
		jTextIP2.setBounds(new Rectangle(149, 12, 33, 19));
		jTextIP3.setText("");
		jTextIP3.setBounds(new Rectangle(186, 12, 33, 19));
		jTextIP4.setText("");
		jTextIP4.setBounds(new Rectangle(222, 12, 35, 19));
		jTextSub4.setText("");
		jTextSub4.setBounds(new Rectangle(222, 36, 36, 19));
		jTextSub1.setText("");
		jTextSub1.setBounds(new Rectangle(111, 35, 34, 19));
		jTextSub2.setText("");
		jTextSub2.setBounds(new Rectangle(149, 35, 34, 19));
		jTextSub3.setText("");
		jTextSub3.setBounds(new Rectangle(185, 35, 35, 19));
		jCheckBoxEnableIface.setText("");
		jCheckBoxEnableIface.setBounds(new Rectangle(232, 59, 28, 23));
		jButtonCrNewBr.addActionListener(new
																		 AP_TabbedPane_jButtonCreateNewBridge_actionAdapter(this));
		jTextIP_ptp4.setDocument(new CharLimitedDocument(3));
		jTextIP_ptp4.setBounds(new Rectangle(501, 12, 35, 19));
		jTextIP_ptp4.setText("");
		jTextIP_ptp1.setDocument(new CharLimitedDocument(3));
		jTextIP_ptp1.setBounds(new Rectangle(389, 12, 34, 19));
		jTextIP_ptp1.setText("");
		jTextIP_ptp2.setDocument(new CharLimitedDocument(3));
		jTextIP_ptp2.setBounds(new Rectangle(427, 12, 34, 19));
		jTextIP_ptp2.setText("");
		jTextIP_ptp3.setDocument(new CharLimitedDocument(3));
		jTextIP_ptp3.setBounds(new Rectangle(465, 12, 34, 19));
		jTextIP_ptp3.setText("");
		jLabel_ptpIP.setBounds(new Rectangle(290, 13, 92, 15));
		jLabel_ptpIP.setText("PTP IP Address");
		jLabel_ptpIP.setFont(new java.awt.Font("Dialog", 1, 12));
		jRadioButtonStatic.setText("Static");
		jRadioButtonStatic.setBounds(new Rectangle(294, 119, 93, 23));
		jRadioButtonDHCPClient.setBounds(new Rectangle(294, 98, 102, 23));
		jRadioButtonDHCPClient.setText("Dynamic");
		jRadioButtonDHCPServer.setText("DHCP Server");
		jRadioButtonDHCPServer.setBounds(new Rectangle(416, 98, 142, 23));
		jRadioButtonDHCPRelay.setBounds(new Rectangle(416, 119, 129, 23));
		jRadioButtonDHCPRelay.setText("DHCP Relay");

		// Tab indices follow add order. Index 1 here is Statistics, and indices 0 to 2 of
		// jTabbedStats are NetWork, Wireless and Monitor Utils.
		jTabbedAP.add(jConfiguration, "Configuration");
		jTabbedAP.add(jStatistics, "Statistics");
		jTabbedAP.setEnabledAt(1, true);
		jStatistics.add(jTabbedStats, BorderLayout.CENTER);
		jTabbedStats.add(jNetStats, "NetWork");
		jTabbedStats.add(jWlessStats, "Wireless");
		jTabbedStats.add(jMonUtils, "Monitor Utils");

		jTabbedStats.setEnabledAt(0, true);
		jTabbedStats.setEnabledAt(1, true);
		jTabbedStats.setEnabledAt(2, true);

		jNetStats.add(NetStatsG, BorderLayout.CENTER);

		jWlessStats.add(WlessStatsG, BorderLayout.CENTER);

		jMonUtils.add(MonUtilsG, BorderLayout.CENTER);

		jConfiguration.add(jConfTabs, BorderLayout.CENTER);

		jPanelWDSMode.add(jLabelWDSAuto, null);
		jPanelWDSMode.add(jCheckBoxWDSAuto, null);
		jPanel1.add(jLabelStaticRouting, null);

		jPanelProperties.add(SP, java.awt.BorderLayout.CENTER);
		// The System Properties tab is left out when IkarusStaticConf.VENDOR equals 20, so
		// jTabbedAP then has only two tabs.
		if (20 != IkarusStaticConf.VENDOR)
			jTabbedAP.add(jPanelProperties, "System Properties");

		// The change listeners are registered before the tabs exist. Adding the first tab to an
		// empty JTabbedPane selects it and fires a change event. MainTab_actionPerformed ignores
		// that event while localdevID is still -1, as it is before any device is set.
		jConfTabs.addChangeListener(new
																MainTab_changeAdapter(this));
		jTabbedPane1.addChangeListener(new
																	 StaticRoutingTab_changeAdapter(this));
		// Routes becomes index 0 and Rules index 1 of jTabbedPane1. The add, edit, remove, move,
		// submit and update handlers all test getSelectedIndex() == 0 to choose between routes and
		// rules.
		jTabbedPane1.add(jPanelRoutes, "Routes");
		jPanelRoutes.add(jScrollPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanelRules, "Rules");
		jPanelRules.add(jScrollPane1RouteRules, BorderLayout.CENTER);

		jNetConf.add(jPanel11, BorderLayout.NORTH);
		jPanel11.add(jPanelSelections, null);
		jPanelSelections.add(jLabelIPMain, null);

		jNetConf.add(jTabbedPaneIP, BorderLayout.CENTER);
		jPanel9.add(jTabbedPane1, BorderLayout.CENTER);
		// Caps each octet field at three characters. The cap counts characters only; whether the
		// text is a number, and its range, is left to the Integer.parseInt calls in SaveSetts.
		jTextIP1.setDocument(new CharLimitedDocument(3));
		jTextIP2.setDocument(new CharLimitedDocument(3));
		jTextIP3.setDocument(new CharLimitedDocument(3));
		jTextIP4.setDocument(new CharLimitedDocument(3));
		jTextDNS1.setDocument(new CharLimitedDocument(3));
		jTextDNS2.setDocument(new CharLimitedDocument(3));
		jTextDNS3.setDocument(new CharLimitedDocument(3));
		jTextDNS4.setDocument(new CharLimitedDocument(3));
		jTextDNS5.setDocument(new CharLimitedDocument(3));
		jTextDNS6.setDocument(new CharLimitedDocument(3));
		jTextDNS7.setDocument(new CharLimitedDocument(3));
		jTextDNS8.setDocument(new CharLimitedDocument(3));
		jTextDefGW1.setDocument(new CharLimitedDocument(3));
		jTextDefGW2.setDocument(new CharLimitedDocument(3));
		jTextDefGW3.setDocument(new CharLimitedDocument(3));
		jTextDefGW4.setDocument(new CharLimitedDocument(3));
		jTextSub1.setDocument(new CharLimitedDocument(3));
		jTextSub2.setDocument(new CharLimitedDocument(3));
		jTextSub3.setDocument(new CharLimitedDocument(3));
		jTextSub4.setDocument(new CharLimitedDocument(3));
		// From here on, selecting a node in IfacesTree calls valueChanged on this instance.
		IfacesTree.addTreeSelectionListener(this);

		// SingleUnit is read only once, here; a later change to it neither adds nor removes the
		// save button.
		if (BelveVia_MainFrame.SingleUnit >= 0)
			jNetConf.add(jButtonSaveCurrentConfiguration, null);
		// Interface Configuration is index 0 and Static Routing index 1 of jTabbedPaneIP.
		// jButtonSubmit_actionPerformed switches on these indices.
		jTabbedPaneIP.add(jPanel2, "Interface Configuration");
		jTabbedPaneIP.add(jPanel9, "Static Routing");

		jTabbedPaneOpMode.add(jPanelAdapter, "Station");
		jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
		jTabbedPaneOpMode.setSelectedIndex(0);
		jPanelGenConf.add(jTabbedPaneOpMode, null);
		// The initial order of the configuration tabs. fixAdvbyVendor later removes these and adds
		// a vendor-specific set. In every such set NetWork stays first and the wireless tab
		// second, the index 1 that jButtonInternalUpdate_actionPerformed disables and re-enables.
		jConfTabs.add(jNetConf, "NetWork");
		jConfTabs.add(WlTab, "Wireless");
		jConfTabs.add(BWMgr, "Bandwidth Manager");
		jConfTabs.add(FWPnl, "Firewall");
		jConfTabs.add(NATTab, "NAT");
		jConfTabs.add(SNMPTab, "Services");
		jConfTabs.add(DHCPTab, "DHCP");
		jConfTabs.add(WANTab, "WAN");
		jConfTabs.add(VLAN, "VLAN");
		jConfTabs.add(HotSpot, "HotSpot");
		jConfTabs.add(QoSTab, "QoS");
		// Alt+letter shortcuts switch between the configuration tabs
		jTabbedAP.addKeyListener(new
														 java.awt.event.KeyListener() {
			public void keyTyped(KeyEvent e) {}

			// Tabs are looked up by title: N NetWork, W Wireless, B Bandwidth Manager, F Firewall,
			// T NAT, S Services, D DHCP, A WAN, V VLAN, H HotSpot. QoS has no key, and a key whose
			// tab is absent does nothing. The listener sits on jTabbedAP, so it only receives keys
			// while that pane itself holds keyboard focus.
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_N && e.isAltDown())
					selectConfTab("NetWork");
				else if (e.getKeyCode() == KeyEvent.VK_W && e.isAltDown())
					selectConfTab("Wireless");
				else if (e.getKeyCode() == KeyEvent.VK_B && e.isAltDown())
					selectConfTab("Bandwidth Manager");
				else if (e.getKeyCode() == KeyEvent.VK_F && e.isAltDown())
					selectConfTab("Firewall");
				else if (e.getKeyCode() == KeyEvent.VK_T && e.isAltDown())
					selectConfTab("NAT");
				else if (e.getKeyCode() == KeyEvent.VK_S && e.isAltDown())
					selectConfTab("Services");
				else if (e.getKeyCode() == KeyEvent.VK_D && e.isAltDown())
					selectConfTab("DHCP");
				else if (e.getKeyCode() == KeyEvent.VK_A && e.isAltDown())
					selectConfTab("WAN");
				else if (e.getKeyCode() == KeyEvent.VK_V && e.isAltDown())
					selectConfTab("VLAN");
				else if (e.getKeyCode() == KeyEvent.VK_H && e.isAltDown())
					selectConfTab("HotSpot");
			}

			public void keyReleased(KeyEvent e) {}
		});
		// The routing command strip sits above the Routes/Rules tab pane inside jPanel9, which is
		// the Static Routing tab.
		jPanel9.add(jPanel1, BorderLayout.NORTH);
		jPanel2.add(jPanel10, null);
		jPanel10.add(jLabelMAC1, null);
		jPanel10.add(jCheckBoxEnableIface, null);
		// Under AIREZ the spoofing and STP controls and the virtual-interface commands are left
		// out of the panels. ResetMatrices later adds or removes the virtual-interface controls
		// again, depending on the firmware version.
		if (!IkarusStaticConf.AIREZ) {
			jPanel10.add(jLabelIPFWD1, null);
			jPanel10.add(jCheckBoxMacSpoof, null);
			jPanel10.add(jLabelIPFWD2, null);
			jPanel10.add(jCheckBoxSTPEn, null);

			jPanel3.add(jLabelMAC3, null);
		}
		if (!IkarusStaticConf.AIREZ) {
			jPanel3.add(jButtonCreateNewVirt, null);
			jPanel3.add(jButtonDelVirt, null);
		}
		jPanel3.add(jLabelMAC2, null);
		jPanel3.add(jButtonCrNewBr, null);
		jPanel3.add(jButtonRmBr, null);
		jPanel3.add(jButtonAddIfToBr, null);
		jPanel3.add(jButtonRmIfFromBr, null);
		jPanel2.add(jButtonMatrixView, null);
		jPanel2.add(jPanel5, null);
		jPanel5.add(jLabelMAC4, null);
		jPanel5.add(jLabelIPFWD, null);
		if (
			!IkarusStaticConf.AIREZ) {
			jPanel5.add(jLabelDNS1, null);
			jPanel5.add(jTextDNS1, null);
			jPanel5.add(jTextDNS2, null);
			jPanel5.add(jTextDNS3, null);
			jPanel5.add(jTextDNS4, null);
			jPanel5.add(jLabelDNS2, null);
			jPanel5.add(jTextDNS5, null);
			jPanel5.add(jTextDNS6, null);
			jPanel5.add(jTextDNS7, null);
			jPanel5.add(jTextDNS8, null);

		}
		jPanel5.add(jTextDefGW1, null);
		jPanel5.add(jTextDefGW2, null);
		jPanel5.add(jTextDefGW3, null);
		jPanel5.add(jTextDefGW4, null);
		jPanel5.add(jLabelDefaultGW, null);
		jPanel5.add(jCheckBoxIPFWD, null);
		jPanel2.add(jPanelTreeContainer, null);
		jPanelTreeContainer.add(jScrollPaneTree, BorderLayout.CENTER);
		jPanel2.add(jPanel3, null);
		// Adding to the viewport makes the tree the scrolled view of jScrollPaneTree.
		jScrollPaneTree.getViewport().add(IfacesTree, null);
		jPanel1.add(jButtonAddRoute, null);
		jPanel1.add(jButtonRemoveRoute, null);
		jPanel1.add(jButtonEditRoute, null);
		jPanel1.add(jButtonUpRoute, null);
		jPanel1.add(jButtonDownRoute, null);
		jPanel1.add(jLabelStaticRouting1, null);
		jPanel1.add(jLabelRT_Tables, null);
		jPanel1.add(jComboBoxRT_Table, null);
		jPanel1.add(jButtonAddRoutingTable, null);
		jPanel1.add(jButtonRemoveRoutingTable, null);
		jPanelSelections.add(jButtonSubmit, null);
		jPanelSelections.add(jButtonRefresh, null);
	}



/**
 * Loads the selected interface into the edit fields. The node name is looked up among the device's
 * main interfaces, then among each main interface's slaves and virtual interfaces. Before
 * switching, the fields still showing the previous interface are written back into it through
 * SaveSetts, so edits survive a change of selection. Any exception is logged and leaves the fields
 * as they were at that point.
 */
public void valueChanged(TreeSelectionEvent tse)
{
  try
  {
     // With an empty root nothing can be looked up, so the event is ignored.
     if(((DefaultMutableTreeNode)dtm.getRoot()).getChildCount()==0)
         return;
      // Clearing the selection also fires this listener, with no selected node; that event is
      // ignored.
      if ((DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent() == null) return;
      DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
      // The node's user object is the interface name that UpdateTreeEntries stored in it.
      String SelectedIfaceName = (String)dmtn.getUserObject();
      Integer index = new Integer(0);
      NetIface SelIface=new NetIface();
      NetSettings NetSets=new NetSettings();
       // NetSets refers to the device's own settings object; the NetSettings created on the line
       // above is simply replaced.
       NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      java.util.ArrayList IfacesVector=NetSets.Ifaces;
      boolean found = false;
       loop:
      for(int i=0;i<IfacesVector.size();i++)
      {
          //the name of the selected interface is matched against the list of available interfaces.
          if (((NetIface)IfacesVector.get(i)).IfaceName.matches(SelectedIfaceName))
          {
             // The first main interface whose name matches ends the search at once. Slave and
             // virtual lists are searched only under main interfaces that do not match.
             SelIface=(NetIface)IfacesVector.get(i);
             found=true;
             break;
          }
          else
          {
              //If the selected name is not in the list of available interfaces, maybe it's in the list of slave interfaces.
              for(int j=0;j<((NetIface)IfacesVector.get(i)).SlaveIfaces.size();j++)
              {

                  // matches() treats SelectedIfaceName as a regular expression that must cover the
                  // whole name. This loop does not stop at a hit, so if two slaves of one main
                  // interface matched, the later one would be chosen.
                  if(((NetIface)((NetIface)IfacesVector.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                  {
                      SelIface=((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j));
                      found=true;
                  }
              }
              // Virtual names are compared with equalsIgnoreCase instead of as a pattern.
              // jButtonCreateNewVirt_actionPerformed builds them as parent[n], and with matches()
              // the brackets would form a character class.
              for(int j=0;j<((NetIface)IfacesVector.get(i)).VirtualIfaces.size();j++)
              {
                  String VirtName=((NetIface)((NetIface)IfacesVector.get(i)).VirtualIfaces.get(j)).IfaceName;


                  if(VirtName.equalsIgnoreCase(SelectedIfaceName))
                  {
                      SelIface=((NetIface)((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.get(j));
                      found=true;
                  }
              }
          // The outer search stops after the first main interface under which a slave or virtual
          // interface matched.
          if(found)
          {
              break loop;
          }
          }
    }
    // An unknown name leaves the fields and CurrentSelIface untouched, and the previous interface
    // is not saved.
    if(found == false)
    {
        return;
    }

    Integer I_Idx = new Integer(0);
    // STP can only be edited for names starting with br, the prefix
    // jButtonSubmitNewBr_actionPerformed requires for bridges.
    if(SelIface!=null && (SelIface.IfaceName.startsWith("br")))
    {
        jCheckBoxSTPEn.setEnabled(true);
    }
    else
    {
        jCheckBoxSTPEn.setEnabled(false);
    }

    // Kind 6 is the VIRTUAL_IF value. The enable box is disabled for virtual interfaces here, and
    // the check is repeated at the end of the method.
    if(SelIface!=null && (SelIface.IfaceKind==6))
    {
        jCheckBoxEnableIface.setEnabled(false);
    }
    else
    {
        jCheckBoxEnableIface.setEnabled(true);
    }



     if(CurrentSelIface!=null)
     {
       CurrentSelIface.IP_Address=Integer.toString(CurrentSelIface.IP_Address_int[0]);
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(".");
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[1]));
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(".");
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[2]));
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(".");
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[3]));
       // SaveSetts also stores the gateway, DNS and IP forwarding fields into the device settings.
       // Its result is not used here: even after it reports an invalid number, the selection moves
       // on and the fields are refilled from the new interface.
       SaveSetts(CurrentSelIface.IP_Address);
     }

    // From here on SelIface is the interface the fields show and the one the next save writes
    // into.
    CurrentSelIface = SelIface;

    // IP forwarding is a device-wide setting, so it is refreshed from NetSets rather than from the
    // interface.
    jCheckBoxIPFWD.setSelected(NetSets.IP_FWD);
    // Each octet is shown as decimal text. Up to three digits fit the three-character document;
    // longer text would be refused and leave the field empty.
    jTextIP1.setText(Integer.toString(SelIface.IP_Address_int[0]));
    jTextIP1.repaint();
    jTextIP2.setText(Integer.toString(SelIface.IP_Address_int[1]));
    jTextIP2.repaint();
    jTextIP3.setText(Integer.toString(SelIface.IP_Address_int[2]));
    jTextIP3.repaint();
    jTextIP4.setText(Integer.toString(SelIface.IP_Address_int[3]));
    jTextIP4.repaint();

    jTextSub1.setText(Integer.toString(SelIface.Subnet_int[0]));
    jTextSub1.repaint();
    jTextSub2.setText(Integer.toString(SelIface.Subnet_int[1]));
    jTextSub2.repaint();
    jTextSub3.setText(Integer.toString(SelIface.Subnet_int[2]));
    jTextSub3.repaint();
    jTextSub4.setText(Integer.toString(SelIface.Subnet_int[3]));
    jTextSub4.repaint();

    // The point-to-point octets fill the read-only row, so SaveSetts reads the same values back.
    jTextIP_ptp1.setText(Integer.toString(SelIface.IP_ptp_int[0]));
    jTextIP_ptp1.repaint();
    jTextIP_ptp2.setText(Integer.toString(SelIface.IP_ptp_int[1]));
    jTextIP_ptp2.repaint();
    jTextIP_ptp3.setText(Integer.toString(SelIface.IP_ptp_int[2]));
    jTextIP_ptp3.repaint();
    jTextIP_ptp4.setText(Integer.toString(SelIface.IP_ptp_int[3]));
    jTextIP_ptp4.repaint();

    // The spoofing and STP flags are stored as numbers; only the value 1 checks their boxes, and
    // any other value clears them.
    if(SelIface.EnableSpoofing==1)
    {
      jCheckBoxMacSpoof.setSelected(true);
    }
    else
    {
      jCheckBoxMacSpoof.setSelected(false);
    }

    if(SelIface.EnableSTP==1)
    {
        jCheckBoxSTPEn.setSelected(true);
    }
    else
    {
        jCheckBoxSTPEn.setSelected(false);
    }

          // The MAC fields show the stored hex strings, not MAC_int. A string longer than two
          // characters would be refused by the two-character document and leave that field empty.
          jText_MAC1.setText(SelIface.MAC1_HEX);
          jText_MAC1.repaint();
          jText_MAC2.setText(SelIface.MAC2_HEX);
          jText_MAC2.repaint();
          jText_MAC3.setText(SelIface.MAC3_HEX);
          jText_MAC3.repaint();
          jText_MAC4.setText(SelIface.MAC4_HEX);
          jText_MAC4.repaint();
          jText_MAC5.setText(SelIface.MAC5_HEX);
          jText_MAC5.repaint();
          jText_MAC6.setText(SelIface.MAC6_HEX);
          jText_MAC6.repaint();

    if(SelIface.status)
    {
      jCheckBoxEnableIface.setSelected(true);
    }
    else
    {
      jCheckBoxEnableIface.setSelected(false);
    }

    // This runs after the IfaceKind check and keeps jCheckBoxEnableIface disabled for a
    // virtual interface.
    if(SelIface.IfaceName.indexOf("VAP") >= 0)
    {
        // Names containing VAP lock both the enable and spoofing boxes. Other names get spoofing
        // back, and their enable box again follows the kind check.
        jCheckBoxEnableIface.setEnabled(false);
        jCheckBoxMacSpoof.setEnabled(false);
    }
    else
    {
        jCheckBoxEnableIface.setEnabled(SelIface.IfaceKind!=6);
        jCheckBoxMacSpoof.setEnabled(true);
    }
  }
  catch(Exception e)
  {
    WlessLogger.LogAndMail( e);
  }
}



// Selects the configuration tab with the given title, if present.
private void selectConfTab(String title)
{
 int idx = jConfTabs.indexOfTab(title);
 // indexOfTab gives -1 for a missing title, for example WAN after fixAdvbyVendor leaves that tab
 // out. The current tab then stays selected.
 if (idx >= 0) jConfTabs.setSelectedIndex(idx);
}

/**
 * localdevID is static, so this call retargets every AP_TabbedPane instance, not just this one;
 * writing it through this still sets the shared field.
 */
public void set_AP_Tabbed_DevID (int devID)
{
 this.localdevID = devID;
}


/*  New Bridge Management */

void jButtonCreateNewBridge_actionPerformed(ActionEvent e)
   {

       // Shows the new-bridge dialog centred over the parent frame. The bridge itself is made when
       // the dialog's submit button, wired in SetParent, is pressed.
       try
       {
      //Show the form centered on the parent, so the user can fill in
      //the information needed to create the new bridge.

      Dimension dlgSize = AddBrDialog.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      // Centring: with a 1200 x 900 parent at (100, 50) and a 400 x 300 preferred dialog, x =
      // (1200-400)/2+100 = 500 and y = (900-300)/2+50 = 350. Every dialog-opening handler below
      // repeats this arithmetic.
      AddBrDialog.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);


      // show() on a modal dialog blocks this handler until the dialog is hidden.
      AddBrDialog.setModal(true);
      AddBrDialog.pack();
      AddBrDialog.show();
       }
       catch (Exception ex)
       {
       WlessLogger.LogAndMail( ex);
       }
   }

   /**
    * Stores the parent frame, builds every dialog with it and passes the frame on to the
    * sub-panels. It then wires each dialog's submit button to an adapter bound to this pane. It
    * must run before any handler that opens a dialog or centres on LocalParent.
    */
   public void SetParent(java.awt.Frame Parent)
   {
	  try
	    {
		  LocalParent=Parent;
		  AddBrDialog = new AddBrDlg(Parent);
		  AddIfToBrDlg = new AddIfaceToBrDlg(Parent);
		  AddRTDlg = new AddRouteDlg(Parent);
		  AddRTableDlg = new AddRT_Table(Parent);
		  AddRuleDlg = new AddRTRuleDlg(Parent);
		  QoSTab.setlocalParent(Parent);
		  QoSTab.TT.setlocalParent(Parent);
		  WlTab.SetWlessParents(Parent);
		  Dect.SetParent(Parent);
		  WiMAX.SetParent(Parent);
		  GSM.SetParent(Parent);
		  WlTabZin.SetWlessParents(Parent);
		  WlTabNew.SetWlessParents(Parent);
		  WlTabVap.SetWlessParents(Parent);
		  VLAN.SetVLANParents(LocalParent);
		  SSD=new SiteSurveyDlg(LocalParent);
		  SSDAlign = new SiteSurveyAlign(LocalParent);
		  ASD = new AssocStationsDlg(LocalParent);
		  IfaceMatrix = new IfaceMatrixDlg(LocalParent);

		  HotSpot.SetParent(Parent);
		  MonUtilsG.SetParent(Parent);
		  // The submit buttons belong to the dialogs just created. Each call therefore wires fresh
		  // buttons, and dialogs from an earlier call keep only their own listeners.
		  AddRuleDlg.jButtonSubmitNewRule.addActionListener(new AddRT_Table_jButtonSubmitNewRule_actionAdapter(this));
		  AddRTDlg.jButtonSubmitNewRoute.addActionListener(new AddRT_Table_jButtonSubmitNewRoute_actionAdapter(this));
		  AddRTableDlg.jButtonSubmitNewTable.addActionListener(new AddRT_Table_jButtonSubmitNewTable_actionAdapter(this));
		  AddBrDialog.jButtonSubmitNewBr.addActionListener(new AddBrDlg_jButtonSubmitNewBr_actionAdapter(this));
		  AddIfToBrDlg.jButtonSubmitNewIface.addActionListener(new AddIfDlg_jButtonSubmitNewIf_actionAdapter(this));
	    }
	 catch(Exception e)
  	  {
      	WlessLogger.LogAndMail( e);
  	   }
    }

   /**
    * Handles the submit of the add-to-bridge dialog. It moves the interface selected in the tree
    * out of the main list into the SlaveIfaces of the bridge chosen in the dialog's combo, then
    * rebuilds the tree. Nothing is sent to the device here.
    */
   void jButtonAddIf_actionPerformed(ActionEvent e)
   {
      try
      {
      // cancel() is called on the dialog first. Its combo still holds the chosen bridge name,
      // which is read next.
      AddIfToBrDlg.cancel();
      String BrName = new String();
      NetIface BrIface=null;
      NetIface SelIface=null;
      BrName=(String)AddIfToBrDlg.jComboBoxBr.getSelectedItem();
      NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

      DefaultMutableTreeNode dmtn = null;
      //get the name of the selected interface in the GUI list
      dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
      // One pass finds both the selected interface and the bridge, searching main interfaces only
      // and matching each whole name as a pattern. A later match overwrites an earlier one.
      for(int i=0;i<NetSets.Ifaces.size();i++)
      {
        //dmtn.toString match the name of the selected interface in the list of available interfaces.
        //If so, we get the object reference (found in this same list)
        if(((String)dmtn.getUserObject()).matches(((NetIface)NetSets.Ifaces.get(i)).IfaceName))
           SelIface=(NetIface)NetSets.Ifaces.get(i);

        if(BrName.matches(((NetIface)NetSets.Ifaces.get(i)).IfaceName))
          BrIface = (NetIface)NetSets.Ifaces.get(i);
      }
      if(BrIface!=null && SelIface != null)
      {
        // Joining a bridge enables the interface, whatever its state was.
        SelIface.status = true;
        BrIface.SlaveIfaces.add(SelIface);
        String InsIfaceIP = new String();
        Integer I_Idx = new Integer(0);
        InsIfaceIP=Integer.toString(SelIface.IP_Address_int[0]);
        InsIfaceIP=InsIfaceIP.concat(".");
        InsIfaceIP=InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[1]));
        InsIfaceIP=InsIfaceIP.concat(".");
        InsIfaceIP=InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[2]));
        InsIfaceIP=InsIfaceIP.concat(".");
        InsIfaceIP=InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[3]));
        String BrIP=  new StringBuffer().append(BrIface.IP_Address_int[0]).append(".").append(BrIface.IP_Address_int[1]).append(".").append(BrIface.IP_Address_int[2]).append(".").append(BrIface.IP_Address_int[3]).toString();
        if(BrIP.matches("0.0.0.0"))
        {
          for(int i=0;i<4;i++)
          {
            BrIface.IP_Address_int[i]=SelIface.IP_Address_int[i];
          }
        for(int i=0;i<4;i++)
        {
            BrIface.Subnet_int[i]=SelIface.Subnet_int[i];
        }
        BrIface.status = true;
        }
        // The interface leaves the main list and from now on exists only in the bridge's
        // SlaveIfaces. That is where valueChanged and the frame builders look for slaves.
        NetSets.Ifaces.remove(SelIface);
      }
      ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
      // The root's children were removed on the node itself, which the model does not announce.
      // UpdateTreeEntries then inserts through dtm, and reload() makes the JTree redraw from the
      // root, dropping any stale rows.
      UpdateTreeEntries();
      dtm.reload();
      }catch(Exception ex){WlessLogger.LogAndMail( ex);}

   }

    /////////////////////////////////////////////
    //New Policy routing Rule
    ////////////////////////////////////////////

    void jButtonSubmitNewRuleEntry_actionPerformed(ActionEvent e)
    {
     // Handles the submit of the rule dialog. FillEntry is given NewEntry to fill; a result of 0
     // returns before anything is stored, without cancelling the dialog.
     RT_PolicyRule NewEntry = new RT_PolicyRule();
     try
     {
         if(AddRuleDlg.FillEntry(NewEntry)==0) return;

          NetSettings NetSets = new NetSettings();
          ArrayList RT_Rules = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
          // Rows below the list size are replaced in place, and anything else, such as the 1000
          // set by the add handler, is appended. With 5 rules, RowToEdit 2 replaces the third rule
          // and 1000 appends a sixth.
          if( RowToEdit < RT_Rules.size())
          {
                 RT_Rules.remove(RowToEdit);
                 RT_Rules.add(RowToEdit,NewEntry);
          }
          else
          {
                RT_Rules.add(NewEntry);
          }

          // The rules view is rebuilt from RT_Rules before the dialog is cancelled, so the entry
          // shows at its list position.
          UpdateRuleEntries();
          AddRuleDlg.cancel();
      }
        catch(Exception ex)
        {
        WlessLogger.LogAndMail( ex);
        }

    }

    /////////////////////////////////////////
    //New Route
    /////////////////////////////////////////
    void jButtonSubmitNewRouteEntry_actionPerformed(ActionEvent e)
    {
        // Handles the submit of the route dialog. A route always goes into the table currently
        // chosen in jComboBoxRT_Table. If no table has that name, cancel() is called on the
        // dialog, a message is shown and nothing is stored.
        try
        {
            //make the selection of a Table mandatory
            ArrayList ListOfTables = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
            RoutingTableObject SelectedTable=null;
            String SelectedTableName =(String) jComboBoxRT_Table.getSelectedItem();
            for(int i=0;i<ListOfTables.size();i++)
            {
                // The table is found by an exact match on the name shown in the combo
                // box.
                if( ((RoutingTableObject)ListOfTables.get(i)).RT_name.equals(SelectedTableName))
                {
                    // An empty combo text never selects a table, even if some table has an empty
                    // name.
                    if(SelectedTableName.matches(""))
                    {
                    }
                    else
                    {
                    SelectedTable = (RoutingTableObject)ListOfTables.get(i);
                    }
                    break;
                }
            }
            // This also covers an empty combo, whose null selection equals no table name.
            if(SelectedTable==null)
            {
                AddRTDlg.cancel();
                OptionDialog.ok("Select a valid table before inserting a route.");
              return;
            }

            //////////////
            RoutingTableEntry NewEntry = new RoutingTableEntry();
            //fill the details of the entry through this callback method.
            if(AddRTDlg.FillEntry(NewEntry)==0)
            {
                return;
            }

            //if the Row is already there, try to replace it
            if(RowToEdit < SelectedTable.RT_Entries.size())
            {
                // Editing replaces the entry in place; adding, with RowToEdit at 1000, appends it.
                SelectedTable.RT_Entries.remove(RowToEdit);
                SelectedTable.RT_Entries.add(RowToEdit,NewEntry);
            }
            else
            {
                SelectedTable.RT_Entries.add(NewEntry);
            }

            // The view is redrawn for the same table name that received the entry.
            UpdateRouteEntries(SelectedTableName);
            AddRTDlg.cancel();
        }
        catch(Exception ex)
        {
        WlessLogger.LogAndMail( ex);
        }

    }
    /////////////////////////////////////////
    //New Table
    /////////////////////////////////////////    
    void UpdateComboTables()
    {
    // Refills jComboBoxRT_Table and the rule dialog's table combo from RT_Tables, then restores
    // the previous selection. The selection changes fire the combo's action, so the route view
    // follows.
    try
    {
         String SelTable = new String();
         SelTable = (String)jComboBoxRT_Table.getSelectedItem();
          jComboBoxRT_Table.removeAllItems();
          AddRuleDlg.jComboBoxTable.removeAllItems();
          // The rule dialog's list starts with a dash entry ahead of the table names, so that list
          // is offset by one from jComboBoxRT_Table.
          AddRuleDlg.jComboBoxTable.addItem("------");
        for(int i=0;i<((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size();i++)
        {
          jComboBoxRT_Table.addItem( ((RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).RT_name);
          AddRuleDlg.jComboBoxTable.addItem( ((RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).RT_name);
        }
         AddRuleDlg.jComboBoxTable.repaint();
         try
         {

          // The old name is selected again when it is still listed. The first addItem into the
          // emptied combo has already selected the first table, and that choice stays when the old
          // name is gone.
          if (SelTable  != null && !SelTable.matches(""))
          {
              jComboBoxRT_Table.setSelectedItem(SelTable);
          }
          else
              jComboBoxRT_Table.setSelectedIndex(0);
         }catch(Exception ex)
         {
         // setSelectedIndex(0) throws IllegalArgumentException on an empty combo, which happens
         // when there are no tables. The nested handlers swallow it, so an empty table list is not
         // reported as an error.
         try{
                 jComboBoxRT_Table.setSelectedIndex(0);
         }catch(Exception ax){}
         }
         jComboBoxRT_Table.repaint();

     }catch(Exception ex){WlessLogger.LogAndMail( ex);}
    }

/**
 * Controller behind the device's network tabs. It edits the settings of the device at localdevID
 * in BelveVia_MainFrame.DevVector in place and rebuilds the interface tree, routing table and
 * policy rule views from them.
 */
    
  
  void jButtonSubmitNewRTTable_actionPerformed(ActionEvent e) 
  {
          
      // Handles the submit of the new-table dialog. It creates a table with the typed name and the
      // highest free ID counting down from 254, and appends it to RT_Tables. It then refills both
      // table combos and selects the new table.
      try
      {
          RoutingTableObject RT = new RoutingTableObject();
          RT.RT_name = AddRTableDlg.jTextFieldTableName.getText();
          
          boolean IDSET = true;
          int TestedID = 0;
          int count = 0;
          // Candidate IDs are tried from 254 downward, and the first one not held by any existing
          // table is taken.
          int InitID = 254;
          
          while (IDSET)
          {
              count = 0;
              TestedID = InitID--;        
              
              if(((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size() == 0) {IDSET = false;} //No Rtables found
              
              for(int i = 0; i < ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size(); i++)
              {
                  if (TestedID != ((RoutingTableObject) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).TableID) count++;
                  
                  // A candidate is free once count, the number of tables with a different ID,
                  // reaches the list size. Existing IDs {254, 253}: 254 and 253 each end with
                  // count 1, while 252 reaches 2, so the new table gets 252. With no tables the ID
                  // is 254.
                  if (count == ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size())
                  {   
                      //Get the ID by Brute Force..
                      IDSET = false;
                      break;
                  }
              }
          }
          
          // The ID is final from here; nothing else in the class renumbers tables.
          RT.TableID = TestedID;
          ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.add(RT); //Add new table to routing tables
          
          jComboBoxRT_Table.removeAllItems();
          AddRuleDlg.jComboBoxTable.removeAllItems();
          // The rule dialog's list gets a dash entry first and then every table name, including
          // the new one.
          AddRuleDlg.jComboBoxTable.addItem("-----"); //Placeholder entry for no table

          for(int i = 0; i < ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size(); i++)
          {
             jComboBoxRT_Table.addItem(((RoutingTableObject) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).RT_name);
             AddRuleDlg.jComboBoxTable.addItem(((RoutingTableObject) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).RT_name);
          }
          
          // Selecting the new name fires the combo's action, which shows the new table's routes:
          // an empty list.
          jComboBoxRT_Table.setSelectedItem(RT.RT_name);
          AddRTableDlg.cancel();
       }
       catch(Exception ex)
       {
            WlessLogger.LogAndMail(ex);
       }
 		
  }
  
  
  
  /**
   * Handles the submit of the new-bridge dialog. Checks run in order: a name equal to an existing
   * main interface name is refused and the field reset to br, then a name not starting with br is
   * refused. For example br1 passes, eth0 fails the prefix check, and an existing br0 fails the
   * duplicate check.
   */
  void jButtonSubmitNewBr_actionPerformed(ActionEvent e) 
  {
    
      try
      {
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            for (int i = 0; i < NetSets.Ifaces.size(); i++)
            {
               // equals compares the typed name with the whole existing name.
               if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.equals(AddBrDialog.jTextFieldBrName.getText()))
               {
                  // Only main interfaces are compared, so a name already used by a slave or
                  // virtual interface is not caught here.
                  OptionDialog.ok("Duplicated bridge name");
                  AddBrDialog.jTextFieldBrName.setText("br");
                  return;
               }
            }

            // The prefix test is also what makes the tree, the STP box and the bridge handlers
            // treat this interface as a bridge.
            if (! AddBrDialog.jTextFieldBrName.getText().startsWith("br"))
            {
                  OptionDialog.ok("Set a valid bridge name starting with br");
                  return;
            }

            
            // The name is also added to the add-to-bridge dialog's combo, although
            // jButtonImportIfaces_actionPerformed rebuilds that list before showing it.
            AddIfToBrDlg.jComboBoxBr.addItem(AddBrDialog.jTextFieldBrName.getText());
            AddBrDialog.cancel();
            
            //Add the new bridge to the interface list
            NetIface NewIface = new NetIface(); 
            NewIface.IfaceName = AddBrDialog.jTextFieldBrName.getText();
            // Kind 1 lets jButtonImportIfaces_actionPerformed offer the bridge before it has any
            // slaves. Fields not set here keep their NetIface defaults.
            NewIface.IfaceKind = 1;
            NewIface.status = true;
            
            // Bridges live in the same main list as ordinary interfaces, appended at the end.
            NetSets.Ifaces.add(NewIface);
            
            ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
            UpdateTreeEntries();
            dtm.reload();
        }
        catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
        
    }
    
    /**
     * Rebuilds the interface trees of the DHCP, WAN and dynamic routing panels. It copies the
     * device-wide gateway, DNS and forwarding settings into the fields, then inserts one node per
     * main interface with its slaves and non-ghost virtual interfaces as children. Callers must
     * clear root first and call dtm.reload() afterwards; without the clear, nodes from the
     * previous build would stay.
     */
    void UpdateTreeEntries()
    {
           try
           {
               ((DefaultMutableTreeNode)DHCPTab.dtm.getRoot()).removeAllChildren();//Remove all current DHCP NODES                       
               // Each sibling panel's tree is cleared, rebuilt and reloaded in the same way as
               // this one.
               DHCPTab.UpdateTreeEntries();
               DHCPTab.dtm.reload();
               
               ((DefaultMutableTreeNode)WANTab.dtm.getRoot()).removeAllChildren();//Remove all current WAN NODES                       
               WANTab.UpdateTreeEntries();
               WANTab.dtm.reload();
               
               ((DefaultMutableTreeNode)RoutePanel.dtm.getRoot()).removeAllChildren();//Remove all current routing NODES                       
               RoutePanel.UpdateTreeEntries();
               RoutePanel.dtm.reload();
                   
               NetSettings NetSets = new NetSettings();
               NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
               
               Integer convint = new Integer(0);
               
               jCheckBoxIPFWD.setSelected(NetSets.IP_FWD);
               
               // The gateway octets come from NetSets.GW_char, the same array SaveSetts fills from
               // these fields.
               jTextDefGW1.setText(Integer.toString(NetSets.GW_char[0]));
               jTextDefGW2.setText(Integer.toString(NetSets.GW_char[1]));
               jTextDefGW3.setText(Integer.toString(NetSets.GW_char[2]));
               jTextDefGW4.setText(Integer.toString(NetSets.GW_char[3]));
               
               // The DNS fields are only touched when DNS is enabled in IkarusStaticConf, the same
               // condition SaveSetts tests before parsing them.
               if (IkarusStaticConf.DNS_ENABLE)
               {
                   jTextDNS1.setText(Integer.toString(NetSets.DNS1_char[0]));
                   jTextDNS2.setText(Integer.toString(NetSets.DNS1_char[1]));
                   jTextDNS3.setText(Integer.toString(NetSets.DNS1_char[2]));
                   jTextDNS4.setText(Integer.toString(NetSets.DNS1_char[3]));

                   jTextDNS5.setText(Integer.toString(NetSets.DNS2_char[0]));
                   jTextDNS6.setText(Integer.toString(NetSets.DNS2_char[1]));
                   jTextDNS7.setText(Integer.toString(NetSets.DNS2_char[2]));
                   jTextDNS8.setText(Integer.toString(NetSets.DNS2_char[3]));
               }

               for (int i = 0; i < NetSets.Ifaces.size(); i++)
               {
                  DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
                  // Every main interface is inserted at index 0, so the tree lists them in
                  // reverse: Ifaces [eth0, eth1, br0] show as br0, eth1, eth0.
                  dtm.insertNodeInto(currentIface, root, 0);

                  for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
                  {
                     // Slaves are inserted at index j and keep their list order.
                     dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName), currentIface, j);
                  }

                  // NO_HOLES counts only the virtual nodes actually inserted, so skipped ghosts
                  // leave no gap in the child indices. It starts at 0, which puts virtual nodes
                  // ahead of the slaves. A bridge with slave eth1 and virtual br0[1] shows br0[1]
                  // first.
                  int NO_HOLES = 0;
                  for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.size(); j++)
                  {
                     try
                     {
                        // Ghost entries, left by jButtonDelVirt_actionPerformed, stay in
                        // VirtualIfaces but get no node.
                        if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.get(j)).GHOST == false)
                        {
                           dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.get(j)).IfaceName), currentIface, NO_HOLES);
                           NO_HOLES++;
                        }
                     } 
                     catch (Exception ex)
                     {
                        ex.printStackTrace();
                     }
                  }
               }
           }
           catch(Exception ex)
           {
               WlessLogger.LogAndMail(ex);
           }
         
    }
    
      
     /**
      * Replaces the rows of RT with the named table's entries, one row per RoutingTableEntry in
      * list order. A null name, from an empty combo, or a name with no table returns and leaves
      * the rows as they were. A table with no entries leaves the view empty.
      */
     void UpdateRouteEntries(String SelectedTableName)
      {
           try
           {
                 
                ArrayList ListOfTables = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
               
               
                RoutingTableObject SelectedTable = null;
                
                if (SelectedTableName == null) return;//Empty combo box
                
                 for (int i = 0; i < ListOfTables.size(); i++)
                 {
                     if(((RoutingTableObject)ListOfTables.get(i)).RT_name.equals(SelectedTableName))
                     {
                        SelectedTable = (RoutingTableObject) ListOfTables.get(i);
                        break;
                     }
                 }
                 
                 if (SelectedTable == null) return;
                
                 
                 int rowCount = RT.getRowCount();
                       
                 // Rows are removed at index 0, rowCount times, because each removal shifts the
                 // rest up; removing at i would skip every other row.
                 for(int i = 0; i < rowCount; i++)
                 {
                     RT.removeRow(0);
                 }
                         
                for (int i = 0; i < SelectedTable.RT_Entries.size(); i++)
		{
                        Vector TableEntry = new Vector();
					
			RoutingTableEntry CurrentEntry = (RoutingTableEntry)SelectedTable.RT_Entries.get(i);
						
			// The columns of a route row, in order: destination, destination mask, gateway,
			// preferred source, distance, interface.
			TableEntry.add(CurrentEntry.DestIP);
			TableEntry.add(CurrentEntry.DestSubnet);
			TableEntry.add(CurrentEntry.GateWay);
                        TableEntry.add(CurrentEntry.PreferredSrc);
			TableEntry.add(CurrentEntry.Distance);
			TableEntry.add(CurrentEntry.Interface);
                        
			
			RT.addRow(TableEntry);			
                        RT.fireTableDataChanged();
			this.jTable1.setModel(RT);
		}
                     
                     
                
                  
            }
           catch(Exception ex)
           {
               WlessLogger.LogAndMail(ex);
           }
         
    }
    
     /**
      * Rebuilds RTRules from the device-wide RT_Rules. Unlike routes, rules do not depend on the
      * table selected in the combo.
      */
     void UpdateRuleEntries()
     {
        try
    	{
            int rowCount = RTRules.getRowCount();
            for(int i = 0; i < rowCount; i++)
            {
                RTRules.removeRow(0);
            }
            
            NetSettings NetSets = new NetSettings();

            //Read and fill the policy rules table
            
            
            ArrayList RT_Rules = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
           
            for (int i = 0; i < RT_Rules.size(); i++)
            {
                Vector RuleEntry = new Vector();
		RT_PolicyRule CurrentEntry = (RT_PolicyRule)RT_Rules.get(i);
		// The columns of a rule row, in order: source, source mask, destination, destination mask,
		// interface, action, table name.
		RuleEntry.add(CurrentEntry.SrcIP);
		RuleEntry.add(CurrentEntry.SrcSubnet);
		RuleEntry.add(CurrentEntry.DstIP);
		RuleEntry.add(CurrentEntry.DstSubnet);
		RuleEntry.add(CurrentEntry.Interface);
		RuleEntry.add(CurrentEntry.Action);
                RuleEntry.add(CurrentEntry.Table);
                RTRules.addRow(RuleEntry);
            }
                        
            jTableRTRules.setModel(RTRules);
            RTRules.fireTableDataChanged();
             
      }
      catch (Exception ex)
      {
          WlessLogger.LogAndMail(ex);
      }
    }
    
    /**
     * Deletes the selected bridge locally. Its slaves are appended back to the main list and the
     * bridge entry is removed, then the tree is rebuilt. Nothing is sent to the device here.
     */
    void jButtonRemoveBridge_actionPerformed(ActionEvent e) 
    {
        
        NetIface SlaveIface = null;
        
        try
        {
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)this.IfacesTree.getLastSelectedPathComponent();

            if(dmtn == null)
            {
               OptionDialog.ok("No bridge selected");
            }              
               else    
            {
                  // Only names beginning with br are treated as bridges.
                  if (((String)dmtn.getUserObject()).startsWith("br") == false)
                  {
                      OptionDialog.ok("Selected Iface is not bridge");
                      return;
                  }
                  //Release the interfaces held by the bridge
                  for (int i = 0; i < NetSets.Ifaces.size(); i++)
                  {
                        // The bridge is found by matching its whole name as a pattern. Its slaves
                        // are appended before the bridge itself is removed at i.
                        if (((String)dmtn.getUserObject()).matches(((NetIface) NetSets.Ifaces.get(i)).IfaceName))
                        {
                                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
                                {     
                                        SlaveIface =  (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                                        // Released slaves go to the end of the main list, so in
                                        // the rebuilt tree they appear at the top.
                                        if(SlaveIface != null)  NetSets.Ifaces.add(SlaveIface);
                                } 
                                
                                NetSets.Ifaces.remove(i);
                        }
                  }
               
              ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
              UpdateTreeEntries();
              dtm.reload();
              }
        }
        catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
        
     }
    
    /**
     * Prepares and shows the add-to-bridge dialog for the interface selected in the tree. The
     * dialog's combo lists main interfaces that already hold slaves or have kind 1. When there is
     * none, the handler returns without a message.
     */
    void jButtonImportIfaces_actionPerformed(ActionEvent e)
    {
         try
         {     
             NetSettings NetSets = new NetSettings();
             NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
             
             DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)this.IfacesTree.getLastSelectedPathComponent();
             
             try
             { 
                 // Bridges, meaning names starting with br, cannot be inserted into another
                 // bridge.
                 if (((String)dmtn.getUserObject()).startsWith("br") == true) 
                 {
                    OptionDialog.ok("Bridge can not be inserted to another bridge");
                    return;
                 }
             }
             catch (NullPointerException ex) //dmtn is null Captured..
             {
                 WlessLogger.LogAndMail(ex);
                 return;
             }
             
             AddIfToBrDlg.jComboBoxBr.removeAllItems();
             
             for (int i = 0; i < NetSets.Ifaces.size(); i++)
             {
                // With main interfaces eth0 (kind not 1, no slaves), br0 (kind 1, no slaves) and
                // br1 (two slaves), the combo offers br0 and br1.
                if ((((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size() == 0) && (((NetIface) NetSets.Ifaces.get(i)).IfaceKind != 1))
                {

                }
                else
                {
                   AddIfToBrDlg.jComboBoxBr.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
                }
             }
             
             if (AddIfToBrDlg.jComboBoxBr.getItemCount() == 0) //No Bridges Availible
             {
                return;
             }
             
             Dimension dlgSize = AddIfToBrDlg.getPreferredSize();
             Dimension frmSize = LocalParent.getSize();
             Point loc = LocalParent.getLocation();
             AddIfToBrDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
             AddIfToBrDlg.setModal(true);
             AddIfToBrDlg.pack();
             AddIfToBrDlg.show();
         }
         catch(Exception exe)
         {
             WlessLogger.LogAndMail(exe);
         }
        
        
    }
    
        
    /**
     * Takes the selected interface out of whichever bridge holds it and appends it to the main
     * list, then rebuilds the tree. Both loop bounds are read before the scan: appended interfaces
     * are not searched, and the inner bound is lowered when a slave leaves.
     */
    void jButtonRemoveIfaces_actionPerformed(ActionEvent e)
    {
        NetIface SlaveIface = null;
        
        try
        {   
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)this.IfacesTree.getLastSelectedPathComponent();
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            if (dmtn == null) return;

            String SelectedIfaceName = (String)dmtn.getUserObject();
            
            int mainIfSize = NetSets.Ifaces.size();
            
            for (int i = 0; i < mainIfSize; i++)
            {
                int SlaveIfSize = ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();
                
                for (int j = 0; j < SlaveIfSize; j++)
                {
                    if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                    {
                        SlaveIface =  (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                        
                        if(SlaveIface != null)
                        {
                            // The same NetIface object moves. It is added to the main list first
                            // and then removed from the bridge's SlaveIfaces at j.
                            NetSets.Ifaces.add(SlaveIface);
                            ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.remove(j);
                            SlaveIfSize--; //One item has been removed
                        }
                        
                    }
                }

             }
            
            ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();//Remove all current INTERFACES NODES                        
            UpdateTreeEntries();
            dtm.reload(); 
        } 
        catch (Exception ex) 
        { 
            WlessLogger.LogAndMail(ex);
        }
        
    }

    /**
     * Sends the interface configuration of the whole device. The fields are first saved into the
     * selected interface; its address from before the save is passed so SaveSetts can detect a
     * main-address change. The submit stops if a field does not parse or CheckValidIfaces returns
     * 1.
     */
    void jButtonSubmitIfaceSets_actionPerformed(ActionEvent e) {
        try {
            Integer RandNumber = new Integer(0);

            CurrentSelIface.IP_Address = Integer.toString(CurrentSelIface.IP_Address_int[0]);
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[1]));
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[2]));
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[3]));

            if (SaveSetts(CurrentSelIface.IP_Address) == null) return;

            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
            int br = 0;
            // CheckValidIfaces returns 0 when nothing is listed and otherwise the yes/no dialog's
            // answer; only 1 stops the submit.
            if ((br=CheckValidIfaces())==1) {
                return;
            }

            // NetFuncs builds the interface frame into a 12000-character scratch buffer. Only the
            // first BuffSize characters are copied, each narrowed to its low byte.
            char[] Buffer = new char[12000];

            NetFuncs NF = new NetFuncs();
            int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
            byte[] BufferSized = new byte[BuffSize];
            for (int k=0; k<(BuffSize); k++) {
                BufferSized[k] = (byte) Buffer[k];
            }

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetIfaces;
            // The payload length goes into two bytes, low byte first: 300 = 0x012C gives 0x2C and
            // 0x01. Only the low 16 bits are carried.
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
            // The updater is installed before CommitCommand, so this request's reply is handled by
            // this updater and not by one left from an earlier request.
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
                    } catch (ICP_Exception ex) {
                        if (newMainIP[0]!=0) {
                            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
                            Integer RandNumber = new Integer(0);
                            //Auto-compensate for the change in main IP
                            for (int k=0; k<4; k++) NetSets.IP_int[k] = newMainIP[k];
                            NetSets.IP_Address = Integer.toString(newMainIP[0]);
                            newMainIP[0] = 0;
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[1]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[2]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[3]));

                            AP_TabbedPane.UpdateStatusBar("Main IP Address has changed",false);
                        }
                        else {
                            OptionDialog.ok(ex.getError());
                            AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                        }
                    } catch (Exception exe){
                        if (newMainIP[0]!=0) {
                            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
                            Integer RandNumber = new Integer(0);
                            //Auto-compensate for the change in main IP
                            for (int k=0; k<4; k++) NetSets.IP_int[k] = newMainIP[k];
                            NetSets.IP_Address = Integer.toString(newMainIP[0]);
                            newMainIP[0] = 0;
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[1]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[2]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[3]));

                            AP_TabbedPane.UpdateStatusBar("Main IP Address has changed",false);
                        }
                        else {
                            AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                        }
                    }
                }
            };

            // A null from CommitCommand skips the in-progress status text.
            if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                return;
            UpdateStatusBar("Setting IP configuration",true);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Sends either all routing tables or all policy rules, depending on the Routes/Rules tab of
     * jTabbedPane1. It is the Static Routing branch of jButtonSubmit_actionPerformed.
     */
    public void RouteSubmit() {
        try {
            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            // Index 0 is Routes: every table in RT_Tables is sent, not just the one shown.
            if (jTabbedPane1.getSelectedIndex()==0) {
            char[] Buffer = new char[12000];

            int BuffSize = BuildRoutesFrame(Buffer);
            byte[] BufferSized = new byte[BuffSize];
            for (int k=0; k<(BuffSize); k++) {
                BufferSized[k] = (byte) Buffer[k];
            }

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetRoutes;
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Static routes set succesfully",false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Static routes set failed",false);
                    }
                }
            };

            if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                return;
            UpdateStatusBar("Setting static routes",true);
            }

            else {
                char[] Buffer = new char[12000];

                int BuffSize = BuildRulesFrame(Buffer);
                byte[] BufferSized = new byte[BuffSize];
                for (int k=0; k<(BuffSize); k++) {
                    BufferSized[k] = (byte) Buffer[k];
                }

                ICP_Header Head = new ICP_Header();
                Head.cmdID = ICP_IDs.SetRules;
                Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
                Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
                NetSets.CommProt.updater = new SwingUpdater() {
                    public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Routing rules set succesfully",false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Routing rules set failed",false);
                    }
                    }

                };

                if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                    return;
                UpdateStatusBar("Setting routing rules",true);
            }

        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Sends the dynamic routing settings built by RoutePanel. The payload is one byte longer than
     * BuildDynRoute's result, and new byte arrays start zeroed, so the extra last byte is 0. For
     * 40 bytes from the panel, 41 are sent and sizeOfPayload holds 41, 0.
     */
    public void DynRouteSubmit() {
        try {
            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
            byte[] BufferOrg = RoutePanel.BuildDynRoute();
            byte[] BufferSized = new byte[BufferOrg.length+1];
            for (int i=0; i<BufferOrg.length;i++) BufferSized[i]=BufferOrg[i];
            int BuffSize = BufferSized.length;
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetDynRoute;
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Dynamic routing set successfully",false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Dynamic routing set failed",false);
                    }
                }
            };

            if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                return;
            UpdateStatusBar("Setting dynamic routing",true);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Interface submit used by jButtonSubmit_actionPerformed when the Interface Configuration tab
     * is selected. Its steps match jButtonSubmitIfaceSets_actionPerformed.
     */
    public void InterfaceSubmit() {
        try {
            Integer RandNumber = new Integer(0);

            // The address string is rebuilt from IP_Address_int before SaveSetts overwrites that
            // array, so it holds the address from before the edit.
            CurrentSelIface.IP_Address = Integer.toString(CurrentSelIface.IP_Address_int[0]);
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[1]));
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[2]));
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[3]));

            if (SaveSetts(CurrentSelIface.IP_Address) == null) return;

            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
            int br = 0;
            if ((br=CheckValidIfaces())==1) {
                return;
            }

            char[] Buffer = new char[12000];

            NetFuncs NF = new NetFuncs();
            int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
            byte[] BufferSized = new byte[BuffSize];
            for (int k=0; k<(BuffSize); k++) {
                BufferSized[k] = (byte) Buffer[k];
            }

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetIfaces;
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
                    } catch (ICP_Exception ex) {
                        if (newMainIP[0]!=0) {
                            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
                            Integer RandNumber = new Integer(0);
                            //Auto-compensate for the change in main IP
                            for (int k=0; k<4; k++) NetSets.IP_int[k] = newMainIP[k];
                            NetSets.IP_Address = Integer.toString(newMainIP[0]);
                            newMainIP[0] = 0;
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[1]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[2]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[3]));

                            AP_TabbedPane.UpdateStatusBar("Main IP Address has changed",false);
                        }
                        else {
                            OptionDialog.ok(ex.getError());
                            AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                        }
                    } catch (Exception exe){
                        if (newMainIP[0]!=0) {
                            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
                            Integer RandNumber = new Integer(0);
                            //Auto-compensate for the change in main IP
                            for (int k=0; k<4; k++) NetSets.IP_int[k] = newMainIP[k];
                            NetSets.IP_Address = Integer.toString(newMainIP[0]);
                            newMainIP[0] = 0;
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[1]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[2]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[3]));

                            AP_TabbedPane.UpdateStatusBar("Main IP Address has changed",false);
                        }
                        else {
                            AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                        }
                    }
                }
            };

            if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                return;
            UpdateStatusBar("Setting IP configuration",true);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    int CheckValidIfaces() {
        // Check that all interfaces that have status set to enabled have an IP set.
        // Display a warning if some do not, and ask whether to continue anyway.
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        String Warning = new String("Interfaces with no IP set:");
        NetIface currentIface;
        NetIface slaveIface;
        NetIface virtualIface;
        for (int i=0;i<NetSets.Ifaces.size();i++) {
            currentIface = (NetIface) NetSets.Ifaces.get(i);
            if (currentIface.status==true) {
                if ( (currentIface.IP_Address_int[0]==(byte)0) &&
                     (currentIface.IP_Address_int[1]==(byte)0) &&
                     (currentIface.IP_Address_int[2]==(byte)0) &&
                     (currentIface.IP_Address_int[3]==(byte)0)
                ) Warning += ("\n"+currentIface.IfaceName);
            }
            for (int j=0;j<currentIface.SlaveIfaces.size();j++) {
                slaveIface = (NetIface) currentIface.SlaveIfaces.get(j);
                if ( (slaveIface.IP_Address_int[0]==(byte)0) &&
                     (slaveIface.IP_Address_int[1]==(byte)0) &&
                     (slaveIface.IP_Address_int[2]==(byte)0) &&
                     (slaveIface.IP_Address_int[3]==(byte)0)
                ) {}
            }
            for (int j=0;j<currentIface.VirtualIfaces.size();j++) {
                virtualIface = (NetIface) currentIface.VirtualIfaces.get(j);
            }
        }
        // A warning still equal to its header means no interface was added.
        if (Warning.matches("Interfaces with no IP set:")) return 0;
        Warning += "\nContinue anyway?";
        return (OptionDialog.yesno(Warning));
    }

 



 /**
  * Builds an interface frame from the device's settings into MainBuffer and returns its length, or
  * 0 after logging an error. Layout: a total count, four gateway octets, the forwarding flag,
  * eight DNS octets when DNS is enabled, then per main interface one 42-slot record followed by
  * its slave and virtual records. With DNS, one bridge with two slaves gives 1+4+1+8+3*42 = 140
  * and a count of 3.
  */
 int BuildSNMP_IfaceFrame( char[] MainBuffer )
       {
       try {

        // SNMP Interface Frame Creation
        int        k, j, i;
        int[]      LocalBuffer = new int[5000];
        int        BuffIndex = 0;
        NetIface   SelIface = new NetIface();
        NetSettings    NetSets = new NetSettings();
        
        NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
      
        int InitSize;
        int SizeOfSlaveIface;
        int SizeOfVirtualIface;
        int TotalIfaceCounter = 0;
        int TestIndex = 0;

        // a) set counter of interfaces
        BuffIndex = BuffIndex+1;  // leave the first slot for total iface counter

        // b) put in frame the default gateway
        for (k=0; k<4; k++)
          LocalBuffer[BuffIndex++] = (int)NetSets.GW_char[k];
        
        // c) put in frame the IP_FWD flag
        if ( NetSets.IP_FWD )  LocalBuffer[BuffIndex++] = 1;
        else  LocalBuffer[BuffIndex++] = 0; 
        
        // d) put in frame the DNS settings
        if (IkarusStaticConf.DNS_ENABLE==true)  {
           
          // The DNS1 and then DNS2 octets, written only under IkarusStaticConf.DNS_ENABLE. Without
          // it, the interface records start at index 6 instead of 14.
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = NetSets.DNS1_char[k];
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = NetSets.DNS2_char[k]; 
          }
        
        // e) read Main Interfaces from Interfaces vector
        for (i=0; i<NetSets.Ifaces.size(); i++)  {
          
          int MainIfaceCounter = 0;
          int SlaveIfaceCounter = 0;
          int VirtuaIfaceCounter = 0;
          int SlaveIfaceIndex = 0;
          int VirtualIfaceIndex = 0;
          int IfaceSize;

          // Each record begins with two size slots, which are filled once the record's length is
          // known.
          int IndexSizeOfIfaceStruct = BuffIndex;

          MainIfaceCounter++;
          InitSize = BuffIndex;
          BuffIndex = BuffIndex + 2;  // keep 2 bytes for total iface size

          SelIface = (NetIface)(NetSets.Ifaces.get(i));
          char[]     IfaceName = new char[16];
          IfaceName = SelIface.IfaceName.toCharArray();
          // The name takes up to 16 slots. The unused rest is skipped and stays 0, since new int
          // arrays are zero-filled.
          for (k=0; k<IfaceName.length; k++)
            LocalBuffer[BuffIndex++] = (int)IfaceName[k];
          // Skipping ahead keeps every record's later fields at fixed offsets from its start.
          BuffIndex = BuffIndex + 16-IfaceName.length;
          
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
          LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
          for (k=0; k<6; k++)
            LocalBuffer[BuffIndex++] = SelIface.MAC_int[k];
          if (SelIface.status)  LocalBuffer[BuffIndex++] = 1;
          else  LocalBuffer[BuffIndex++] = 0;
          LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
          LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
          
          // Two slots for the virtual and slave counts are reserved here and written after those
          // lists have been walked.
          VirtualIfaceIndex = BuffIndex++;
          SlaveIfaceIndex = BuffIndex++;

          // The stored size covers only this main record, 2+16+4+4+4+1+6+1+1+1+2 = 42 slots, not
          // the nested records that follow.
          IfaceSize = BuffIndex-InitSize;
          // The size is written high byte first: 42 gives 0 and then 42.
          LocalBuffer[IndexSizeOfIfaceStruct+1] = IfaceSize % 0x0100;
          LocalBuffer[IndexSizeOfIfaceStruct]   = IfaceSize >> 0x0008;

          // f) read Slave Interfaces from Interface.Slave_ifaces vector

          for (j=0; j<((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.size(); j++)  {
           
           // Slave records repeat the main layout with 0 in both count slots, so each is also 42
           // slots long.
           SlaveIfaceCounter++;
           InitSize = BuffIndex;
           SizeOfSlaveIface = 0;
           BuffIndex = BuffIndex + 2;  // keep 2 bytes for total iface size

           SelIface = (NetIface)(((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.get(j));
           char[]     SlaveIfaceName = new char[16];
           SlaveIfaceName = SelIface.IfaceName.toCharArray();
           for (k=0; k<SlaveIfaceName.length; k++)
              LocalBuffer[BuffIndex++] = (int)SlaveIfaceName[k];
           BuffIndex = BuffIndex + 16-SlaveIfaceName.length;
          
           for (k=0; k<4; k++)  {
              TestIndex = BuffIndex;
              LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
              }
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
           LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
           for (k=0; k<6; k++)
              LocalBuffer[BuffIndex++] = SelIface.MAC_int[k];
           if (SelIface.status)  LocalBuffer[BuffIndex++] = 1;
           else  LocalBuffer[BuffIndex++] = 0;
           LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
           LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
           LocalBuffer[BuffIndex++] = 0;
           LocalBuffer[BuffIndex++] = 0;

           SizeOfSlaveIface = BuffIndex-InitSize;
           LocalBuffer[InitSize+1] = SizeOfSlaveIface % 0x0100;
           LocalBuffer[InitSize]   = SizeOfSlaveIface >> 0x0008;
           }
          // The slave count is stored as soon as the slaves are written and is stored again below
          // together with the virtual count.
          LocalBuffer[SlaveIfaceIndex] = SlaveIfaceCounter;
          
          // g) read VIRTUAL Interfaces from Interface.Virtual_ifaces vector
          
          for (j=0; j<((NetIface)(NetSets.Ifaces.get(i))).VirtualIfaces.size(); j++)  {
           
           VirtuaIfaceCounter++;
           InitSize = BuffIndex;
           SizeOfVirtualIface = 0;
           BuffIndex = BuffIndex + 2;  // keep 2 bytes for total iface size

           SelIface = (NetIface)(((NetIface)(NetSets.Ifaces.get(i))).VirtualIfaces.get(j));
           char[]     VirtualIfaceName = new char[16];
           VirtualIfaceName = SelIface.IfaceName.toCharArray();
           for (k=0; k<VirtualIfaceName.length; k++)
              LocalBuffer[BuffIndex++] = (int)VirtualIfaceName[k];
           BuffIndex = BuffIndex + 16-VirtualIfaceName.length;
          
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
           LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
           for (k=0; k<6; k++)
              LocalBuffer[BuffIndex++] = SelIface.MAC_int[k];
           if (SelIface.status)  LocalBuffer[BuffIndex++] = 1;
           else  LocalBuffer[BuffIndex++] = 0;
           LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
           LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
           LocalBuffer[BuffIndex++] = 0;
           LocalBuffer[BuffIndex++] = 0;

           SizeOfVirtualIface = BuffIndex-InitSize;
           LocalBuffer[InitSize+1] = SizeOfVirtualIface % 0x0100;
           LocalBuffer[InitSize]   = SizeOfVirtualIface >> 0x0008;
           }
          LocalBuffer[SlaveIfaceIndex] = SlaveIfaceCounter;
          LocalBuffer[VirtualIfaceIndex] = VirtuaIfaceCounter; 

          // The total counts every record written: main, slave and virtual alike.
          TotalIfaceCounter = TotalIfaceCounter + MainIfaceCounter +
                              SlaveIfaceCounter + VirtuaIfaceCounter;
          }

         LocalBuffer[0] = TotalIfaceCounter;
        
         // Each int slot is narrowed to a char; the callers then cast to byte, which keeps the low
         // eight bits.
         for (i=0; i<BuffIndex; i++) MainBuffer[i] = (char)(LocalBuffer[i]); 
         return (BuffIndex);
        
         }
        catch (Exception ex)
          { WlessLogger.LogAndMail(ex);
            return (0);
          }
        
    }


  /**
   * Puts 0 in every octet and MAC field and clears the flags. GetBulkIP calls it before asking the
   * device, so the fields show zeros until the reply arrives. Zeros parse in SaveSetts, unlike
   * empty text.
   */
  public void resetIfaceFields()
     {
     try {
        
        jTextDNS1.setText("0");
        jTextDNS2.setText("0");
        jTextDNS3.setText("0");
        jTextDNS4.setText("0");
        jTextDNS5.setText("0");
        jTextDNS6.setText("0");
        jTextDNS7.setText("0");
        jTextDNS8.setText("0");
    
        jTextIP1.setText("0");
        jTextIP2.setText("0");
        jTextIP3.setText("0");
        jTextIP4.setText("0");
    
        jTextSub1.setText("0");
        jTextSub2.setText("0");
        jTextSub3.setText("0");
        jTextSub4.setText("0");
    
        jTextIP_ptp1.setText("0");
        jTextIP_ptp2.setText("0");
        jTextIP_ptp3.setText("0");
        jTextIP_ptp4.setText("0");
    
        jText_MAC1.setText("0");
        jText_MAC2.setText("0");
        jText_MAC3.setText("0");
        jText_MAC4.setText("0");
        jText_MAC5.setText("0");
        jText_MAC6.setText("0");
        jCheckBoxMacSpoof.setSelected(false);
        jCheckBoxSTPEn.setSelected(false);
   
        jTextDefGW1.setText("0");
        jTextDefGW2.setText("0");
        jTextDefGW3.setText("0");
        jTextDefGW4.setText("0");
   
        jCheckBoxIPFWD.setSelected(false);
    
        jCheckBoxEnableIface.setSelected(false);
        }
     catch (Exception ex)
       { WlessLogger.LogAndMail(ex); }
 }

  // Stores the edited settings into the device's net settings and the selected
  // interface. It returns the 4 bytes of the new main IP address, which are only
  // filled in when the device's main IP address has been changed, or null when a field does
  // not parse.
  public int[]  SaveSetts( String PrevIP )
     { 
       try {

         Integer newM;
         newM = new Integer (0);
         
         String modifiedIP = new String();
         modifiedIP = jTextIP1.getText().trim();
         modifiedIP = modifiedIP.concat(".");
         modifiedIP = modifiedIP.concat(jTextIP2.getText().trim());
         modifiedIP = modifiedIP.concat(".");
         modifiedIP = modifiedIP.concat(jTextIP3.getText().trim());
         modifiedIP = modifiedIP.concat(".");
         modifiedIP = modifiedIP.concat(jTextIP4.getText().trim());
         
         NetSettings NetSets = new NetSettings();
         NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
         AP AP_temp = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).AccessPoint;
         boolean mainIP = false;
         
         // check if device's main IP has been changed
         if (  (PrevIP.matches(NetSets.IP_Address)) &&
               (!modifiedIP.matches(NetSets.IP_Address)) &&
               (!modifiedIP.matches("0.0.0.0")) )   {
   // The notice appears before the remaining fields are parsed, so it shows even when a later
   // field is rejected.
   OptionDialog.ok( "You have changed the main IP address of the device\nfrom "
                    +PrevIP+" to "+modifiedIP );
           NewIP = modifiedIP;
           modifIP = true;
           newMainIP[0] = Integer.parseInt(jTextIP1.getText().trim());
           newMainIP[1] = Integer.parseInt(jTextIP2.getText().trim());
           newMainIP[2] = Integer.parseInt(jTextIP3.getText().trim());
           newMainIP[3] = Integer.parseInt(jTextIP4.getText().trim());

           // Visual update of the modified node
           AP_temp.AP_Graphic.setToolTipText("IP:"+modifiedIP
                                                       +"\nalias:"
                                                       +AP_temp.AP_Graphic.alias);
           
           mainIP = true;
           }
         
         try  {
              
            // Any NumberFormatException below is reported to the user by the handler. Fields parsed
            // before the bad entry are stored and the rest keep their old values. A bad gateway
            // octet therefore saves nothing, while a bad MAC-flag-free subnet octet leaves the
            // gateway, DNS and IP already updated.
            NetSets.GW_char[0] = Integer.parseInt(jTextDefGW1.getText().trim());
            NetSets.GW_char[1] = Integer.parseInt(jTextDefGW2.getText().trim());
            NetSets.GW_char[2] = Integer.parseInt(jTextDefGW3.getText().trim());
            NetSets.GW_char[3] = Integer.parseInt(jTextDefGW4.getText().trim());
            
            if (IkarusStaticConf.DNS_ENABLE==true)  {
               NetSets.DNS1_char[0] = Integer.parseInt(jTextDNS1.getText().trim());
               NetSets.DNS1_char[1] = Integer.parseInt(jTextDNS2.getText().trim());
               NetSets.DNS1_char[2] = Integer.parseInt(jTextDNS3.getText().trim());
               NetSets.DNS1_char[3] = Integer.parseInt(jTextDNS4.getText().trim());
               NetSets.DNS2_char[0] = Integer.parseInt(jTextDNS5.getText().trim());
               NetSets.DNS2_char[1] = Integer.parseInt(jTextDNS6.getText().trim());
               NetSets.DNS2_char[2] = Integer.parseInt(jTextDNS7.getText().trim());
               NetSets.DNS2_char[3] = Integer.parseInt(jTextDNS8.getText().trim());
               }

            // IP forwarding is device-wide and is taken from the checkbox.
            NetSets.IP_FWD = jCheckBoxIPFWD.isSelected();

            // From here the values belong to CurrentSelIface, the interface the fields were loaded
            // from. Its status becomes true only when the box is checked and the interface is not
            // a ghost.
            CurrentSelIface.IP_Address_int[0] = Integer.parseInt(jTextIP1.getText().trim());
            CurrentSelIface.IP_Address_int[1] = Integer.parseInt(jTextIP2.getText().trim());
            CurrentSelIface.IP_Address_int[2] = Integer.parseInt(jTextIP3.getText().trim());
            CurrentSelIface.IP_Address_int[3] = Integer.parseInt(jTextIP4.getText().trim());
            CurrentSelIface.Subnet_int[0]     = Integer.parseInt(jTextSub1.getText().trim());
            CurrentSelIface.Subnet_int[1]     = Integer.parseInt(jTextSub2.getText().trim());
            CurrentSelIface.Subnet_int[2]     = Integer.parseInt(jTextSub3.getText().trim());
            CurrentSelIface.Subnet_int[3]     = Integer.parseInt(jTextSub4.getText().trim());
            CurrentSelIface.IP_ptp_int[0]     = Integer.parseInt(jTextIP_ptp1.getText().trim());
            CurrentSelIface.IP_ptp_int[1]     = Integer.parseInt(jTextIP_ptp2.getText().trim());
            CurrentSelIface.IP_ptp_int[2]     = Integer.parseInt(jTextIP_ptp3.getText().trim());
            CurrentSelIface.IP_ptp_int[3]     = Integer.parseInt(jTextIP_ptp4.getText().trim());
            
            // MAC spoofing flag and STP enable flag configuration
            if (jCheckBoxMacSpoof.isSelected()==true)
              CurrentSelIface.EnableSpoofing = 1;
            else CurrentSelIface.EnableSpoofing = 0;
        
            if (jCheckBoxSTPEn.isSelected()==true)
              CurrentSelIface.EnableSTP = 1;
            else CurrentSelIface.EnableSTP = 0;
        
            // HEX MAC representation configuration
            // NetIface deals with the integer value of HEX number
            int jText_MAC1_int, jText_MAC2_int, jText_MAC3_int,
                jText_MAC4_int, jText_MAC5_int, jText_MAC6_int;
            // HexToInt turns each two-digit hex field into a MAC_int entry. The trimmed text is
            // also kept as MACn_HEX, which valueChanged displays.
            jText_MAC1_int = ParseUtil.HexToInt(jText_MAC1.getText().trim());
            jText_MAC2_int = ParseUtil.HexToInt(jText_MAC2.getText().trim());
            jText_MAC3_int = ParseUtil.HexToInt(jText_MAC3.getText().trim());
            jText_MAC4_int = ParseUtil.HexToInt(jText_MAC4.getText().trim());
            jText_MAC5_int = ParseUtil.HexToInt(jText_MAC5.getText().trim());
            jText_MAC6_int = ParseUtil.HexToInt(jText_MAC6.getText().trim());
            CurrentSelIface.MAC_int[0] = jText_MAC1_int;
            CurrentSelIface.MAC_int[1] = jText_MAC2_int;
            CurrentSelIface.MAC_int[2] = jText_MAC3_int;
            CurrentSelIface.MAC_int[3] = jText_MAC4_int;
            CurrentSelIface.MAC_int[4] = jText_MAC5_int;
            CurrentSelIface.MAC_int[5] = jText_MAC6_int;
            CurrentSelIface.MAC1_HEX = jText_MAC1.getText().trim();
            CurrentSelIface.MAC2_HEX = jText_MAC2.getText().trim();
            CurrentSelIface.MAC3_HEX = jText_MAC3.getText().trim();
            CurrentSelIface.MAC4_HEX = jText_MAC4.getText().trim();
            CurrentSelIface.MAC5_HEX = jText_MAC5.getText().trim();
            CurrentSelIface.MAC6_HEX = jText_MAC6.getText().trim();
        
            // This part handles the interface status checkbox
            if ( (jCheckBoxEnableIface.isSelected()) &&
                 (CurrentSelIface.GHOST!=true) )
              CurrentSelIface.status = true;
            else CurrentSelIface.status = false;
            }
         catch (NumberFormatException nfex)
           { OptionDialog.ok("Invalid number in the interface settings; some settings were not saved."); return null; }
               
        }
       catch (Exception ex)
         { WlessLogger.LogAndMail(ex); }
      // The array is returned whether or not the main address changed. Callers only test for null,
      // which means a rejected number. Other exceptions are logged and still return the array.
      return(newMainIP);
   }

 

	/**
	 * Copies the field values straight into CurrentSelIface and the device settings, without
	 * SaveSetts' main-address check. The MAC text is kept only as the hex strings, spoofing and
	 * STP are left unchanged, and the enable box sets status without regard to GHOST. A bad number
	 * throws partway through; it is logged, and the fields before it stay stored.
	 */
	void jButtonSaveSettings_actionPerformed(ActionEvent e) {
	 try {

		 Integer IntegerCurIp1 = new Integer(0);

// Get the current selected device from 
// the vector
	    NetDevice  CurDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);

	    NetSettings      		NetSets    = CurDev.netSettings; 
	    
	    
// copy the values of the JTextFields into the 
// class members		
	    
	  CurrentSelIface.IP_Address_int[0] = Integer.parseInt(jTextIP1.getText().trim());
	  CurrentSelIface.IP_Address_int[1] = Integer.parseInt(jTextIP2.getText().trim());
	  CurrentSelIface.IP_Address_int[2] = Integer.parseInt(jTextIP3.getText().trim());
	  CurrentSelIface.IP_Address_int[3]= Integer.parseInt(jTextIP4.getText().trim());

      NetSets.GW_char[0] = Integer.parseInt(jTextDefGW1.getText().trim());
      NetSets.GW_char[1] = Integer.parseInt(jTextDefGW2.getText().trim());
      NetSets.GW_char[2] = Integer.parseInt(jTextDefGW3.getText().trim());
      NetSets.GW_char[3] = Integer.parseInt(jTextDefGW4.getText().trim());

      
      if(IkarusStaticConf.DNS_ENABLE) {
      NetSets.DNS1_char[0]=Integer.parseInt(jTextDNS1.getText().trim());
      NetSets.DNS1_char[1]=Integer.parseInt(jTextDNS2.getText().trim());
      NetSets.DNS1_char[2]=Integer.parseInt(jTextDNS3.getText().trim());
      NetSets.DNS1_char[3]=Integer.parseInt(jTextDNS4.getText().trim());

      NetSets.DNS2_char[0]=Integer.parseInt(jTextDNS5.getText().trim());
      NetSets.DNS2_char[1]=Integer.parseInt(jTextDNS6.getText().trim());
      NetSets.DNS2_char[2]=Integer.parseInt(jTextDNS7.getText().trim());
      NetSets.DNS2_char[3]=Integer.parseInt(jTextDNS8.getText().trim());
      }
      
      NetSets.IP_FWD = jCheckBoxIPFWD.isSelected(); 


      CurrentSelIface.Subnet_int[0]= Integer.parseInt(jTextSub1.getText().trim());
      CurrentSelIface.Subnet_int[1]= Integer.parseInt(jTextSub2.getText().trim());
      CurrentSelIface.Subnet_int[2]= Integer.parseInt(jTextSub3.getText().trim());
      CurrentSelIface.Subnet_int[3]= Integer.parseInt(jTextSub4.getText().trim());
      
      CurrentSelIface.IP_ptp_int[0]= Integer.parseInt(jTextIP_ptp1.getText().trim());
      CurrentSelIface.IP_ptp_int[1]= Integer.parseInt(jTextIP_ptp2.getText().trim());
      CurrentSelIface.IP_ptp_int[2]= Integer.parseInt(jTextIP_ptp3.getText().trim());
      CurrentSelIface.IP_ptp_int[3]= Integer.parseInt(jTextIP_ptp4.getText().trim());

      
      CurrentSelIface.MAC1_HEX=jText_MAC1.getText().trim();
      CurrentSelIface.MAC2_HEX=jText_MAC2.getText().trim();
      CurrentSelIface.MAC3_HEX=jText_MAC3.getText().trim();
      CurrentSelIface.MAC4_HEX=jText_MAC4.getText().trim();
      CurrentSelIface.MAC5_HEX=jText_MAC5.getText().trim();
      CurrentSelIface.MAC6_HEX=jText_MAC6.getText().trim();

      if(jCheckBoxEnableIface.isSelected()) {
    	  CurrentSelIface.status=true;
      } 
      else {
    	  CurrentSelIface.status=false; 
      }

	} catch (Exception ex) {
	 	WlessLogger.LogAndMail(ex); 
	}

	}
	
	/**
	 * Key handler for the octet and MAC fields. Left and right arrows do nothing, and Shift
	 * selects the focused field's whole text again. Any other key may move focus to the next field
	 * in the chain: IP, subnet, gateway, DNS1, DNS2, point-to-point, then MAC.
	 */
	void jFocusEvent_actionPerformed(KeyEvent e) {
		 
		try {

			// left and right arrows should 
		    // do nothing
		 	if(e.getKeyCode() ==  KeyEvent.VK_LEFT) {
		 		return; // do nothing
		 	}
		    		    	
		 	if(e.getKeyCode() ==  KeyEvent.VK_RIGHT) {
		 		return; // do nothing
		 	}


		 	// With Shift, the first focused field found gets its text selected, three characters
		 	// for octets and two for MAC bytes. The method then returns without moving focus.
		 	if(e.getKeyCode() ==  KeyEvent.VK_SHIFT) {
		 		if(jTextIP1.hasFocus()) {
		 			jTextIP1.setSelectionStart(0);
		 			jTextIP1.setSelectionEnd(3);	
		 		return;
		 		}
		 		if(jTextIP2.hasFocus()) {
		 			jTextIP2.setSelectionStart(0);
		 			jTextIP2.setSelectionEnd(3);
		 			
		 		return;
		 		}

		 		if(jTextIP3.hasFocus()) {
		 			jTextIP3.setSelectionStart(0);
		 			jTextIP3.setSelectionEnd(3);
		 		return;
		 		}
		 		
		 		if(jTextIP4.hasFocus()) {
		 			jTextIP4.setSelectionStart(0);
		 			jTextIP4.setSelectionEnd(3);
		 		return;
		 		}
		 		
			 		if(jTextSub1.hasFocus()) {
			 			jTextSub1.setSelectionStart(0);
			 			jTextSub1.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextSub2.hasFocus()) {
			 			jTextSub2.setSelectionStart(0);
			 			jTextSub2.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextSub3.hasFocus()) {
			 			jTextSub3.setSelectionStart(0);
			 			jTextSub3.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextSub4.hasFocus()) {
			 			jTextSub4.setSelectionStart(0);
			 			jTextSub4.setSelectionEnd(3);
			 		return;
			 		}

			 		if(jTextDefGW1.hasFocus()) {
			 			jTextDefGW1.setSelectionStart(0);
			 			jTextDefGW1.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextDefGW2.hasFocus()) {
			 			jTextDefGW2.setSelectionStart(0);
			 			jTextDefGW2.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextDefGW3.hasFocus()) {
			 			jTextDefGW3.setSelectionStart(0);
			 			jTextDefGW3.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextDefGW4.hasFocus()) {
			 			jTextDefGW4.setSelectionStart(0);
			 			jTextDefGW4.setSelectionEnd(3);
			 		return;
			 		}

			 		if(jTextDNS1.hasFocus()) {
			 			jTextDNS1.setSelectionStart(0);
			 			jTextDNS1.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextDNS2.hasFocus()) {
			 			jTextDNS2.setSelectionStart(0);
			 			jTextDNS2.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextDNS3.hasFocus()) {
			 			jTextDNS3.setSelectionStart(0);
			 			jTextDNS3.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextDNS4.hasFocus()) {
			 			jTextDNS4.setSelectionStart(0);
			 			jTextDNS4.setSelectionEnd(3);
			 		return;
			 		}

			 		if(jTextDNS5.hasFocus()) {
			 			jTextDNS5.setSelectionStart(0);
			 			jTextDNS5.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextDNS6.hasFocus()) {
			 			jTextDNS6.setSelectionStart(0);
			 			jTextDNS6.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextDNS7.hasFocus()) {
			 			jTextDNS7.setSelectionStart(0);
			 			jTextDNS7.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextDNS8.hasFocus()) {
			 			jTextDNS8.setSelectionStart(0);
			 			jTextDNS8.setSelectionEnd(3);
			 		return;
			 		}

			 		
			 		if(jTextSub4.hasFocus()) {
			 			jTextSub4.setSelectionStart(0);
			 			jTextSub4.setSelectionEnd(3);
			 		return;
			 		}

			 		if(jTextIP_ptp1.hasFocus()) {
			 			jTextIP_ptp1.setSelectionStart(0);
			 			jTextIP_ptp1.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextIP_ptp2.hasFocus()) {
			 			jTextIP_ptp2.setSelectionStart(0);
			 			jTextIP_ptp2.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextIP_ptp3.hasFocus()) {
			 			jTextIP_ptp3.setSelectionStart(0);
			 			jTextIP_ptp3.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextIP_ptp4.hasFocus()) {
			 			jTextIP_ptp4.setSelectionStart(0);
			 			jTextIP_ptp4.setSelectionEnd(3);
			 		return;
			 		}
			 		// MAC Addresses
			 		if(jText_MAC1.hasFocus()) {
			 			// MAC fields hold two hex characters, so the selection ends at 2.
			 			jText_MAC1.setSelectionStart(0);
			 			jText_MAC1.setSelectionEnd(2);
			 		return;
			 		}
			 		if(jText_MAC2.hasFocus()) {
			 			jText_MAC2.setSelectionStart(0);
			 			jText_MAC2.setSelectionEnd(2);
			 			
			 		return;
			 		}

			 		if(jText_MAC3.hasFocus()) {
			 			jText_MAC3.setSelectionStart(0);
			 			jText_MAC3.setSelectionEnd(2);
			 		return;
			 		}
			 		
			 		if(jText_MAC4.hasFocus()) {
			 			jText_MAC4.setSelectionStart(0);
			 			jText_MAC4.setSelectionEnd(2);
			 		return;
			 		}

			 		if(jText_MAC5.hasFocus()) {
			 			jText_MAC5.setSelectionStart(0);
			 			jText_MAC5.setSelectionEnd(2);
			 		return;
			 		}
			 		if(jText_MAC6.hasFocus()) {
			 			jText_MAC6.setSelectionStart(0);
			 			jText_MAC6.setSelectionEnd(2);
			 			
			 		return;
			 		}
			 		
			 		
		 		return;
		 	}
		 	
		 // The first address field moves on as soon as it holds three characters or Tab is
		 // pressed. Typing 192 there moves focus to the second field with its text selected.
		 if(jTextIP1.hasFocus() &&  (jTextIP1.getText().length()==3 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextIP2.requestFocus();
	 			jTextIP2.setSelectionStart(0);
	 			jTextIP2.setSelectionEnd(3);
		 }
		 
		 else if(jTextIP2.hasFocus() && 
				 ((jTextIP2.getText().length()==3 && jTextIP2.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			 	// The later fields also need the caret or selection start to be away from 0. Right
			 	// after focus the whole text is selected from 0, so a key in a field that is
			 	// already full does not jump on. Once three digits have been typed, the caret sits
			 	// at 3 and the field advances.
			 	jTextIP3.requestFocus();
	 			jTextIP3.setSelectionStart(0);
	 			jTextIP3.setSelectionEnd(3);
		}
		else if(jTextIP3.hasFocus() && 
				 ((jTextIP3.getText().length()==3 && jTextIP3.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {

	 			jTextIP4. setSelectionStart(0);
	 			jTextIP4.setSelectionEnd(3);
	 			jTextIP4.requestFocus();
		}
		
		else if(jTextIP4.hasFocus() && 
				 ((jTextIP4.getText().length()==3 && jTextIP4.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextSub1.setSelectionStart(0);
	 			jTextSub1.setSelectionEnd(3);
	 			jTextSub1.requestFocus();
		}
		else if(jTextSub1.hasFocus() && 
				 ((jTextSub1.getText().length()==3 && jTextSub1.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextSub2.setSelectionStart(0);
	 			jTextSub2.setSelectionEnd(3);
	 			jTextSub2.requestFocus();
		}

		else if(jTextSub2.hasFocus() && 
				 ((jTextSub2.getText().length()==3 && jTextSub2.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextSub3.setSelectionStart(0);
	 			jTextSub3.setSelectionEnd(3);
	 			jTextSub3.requestFocus();
		}
		else if(jTextSub3.hasFocus() && 
				 ((jTextSub3.getText().length()==3 && jTextSub3.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextSub4. setSelectionStart(0);
	 			jTextSub4.setSelectionEnd(3);
	 			jTextSub4.requestFocus();
		}
		else if(jTextSub4.hasFocus() && 
				 ((jTextSub4.getText().length()==3 && jTextSub4.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextDefGW1.setSelectionStart(0);
	 			jTextDefGW1.setSelectionEnd(3);
	 			jTextDefGW1.requestFocus();
		}
		else if(jTextDefGW1.hasFocus() && (jTextDefGW1.getText().length()==3 && jTextDefGW1.getSelectionStart()!=0
				|| e.getKeyCode() ==  KeyEvent.VK_TAB) ) {
	 			jTextDefGW2.setSelectionStart(0);
	 			jTextDefGW2.setSelectionEnd(3);
	 			jTextDefGW2.requestFocus();
		}
		else if(jTextDefGW2.hasFocus() && (jTextDefGW2.getText().length()==3 && jTextDefGW2.getSelectionStart()!=0
				|| e.getKeyCode() ==  KeyEvent.VK_TAB) ) {
	 			jTextDefGW3. setSelectionStart(0);
	 			jTextDefGW3.setSelectionEnd(3);
	 			
	 		jTextDefGW3.requestFocus();
		}
		
		else if(jTextDefGW3.hasFocus() && (jTextDefGW3.getText().length()==3 && jTextDefGW3.getSelectionStart()!=0
				|| e.getKeyCode() ==  KeyEvent.VK_TAB) ) {
	 			jTextDefGW4. setSelectionStart(0);
	 			jTextDefGW4.setSelectionEnd(3);
	 			
	 		jTextDefGW4.requestFocus();
		}
		
		else if(jTextDefGW4.hasFocus() && (jTextDefGW4.getText().length()==3 && jTextDefGW4.getSelectionStart()!=0
				|| e.getKeyCode() ==  KeyEvent.VK_TAB) ) {
	 			
			
			
			// After the fourth gateway octet focus goes to DNS1. The point-to-point fields follow
			// DNS8, and the MAC fields follow the last point-to-point field; MAC6 ends the chain.
			jTextDNS1.setSelectionStart(0);	 			
			jTextDNS1.setSelectionEnd(3);
		 			
		 		jTextDNS1.requestFocus();
			}
			else if(jTextDNS1.hasFocus() && 
					 ((jTextDNS1.getText().length()==3 && jTextDNS1.getSelectionStart()!=0)
							 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {

		 			jTextDNS2.setSelectionStart(0);
		 			jTextDNS2.setSelectionEnd(3);
		 			
		 			jTextDNS2.requestFocus();
			}
			else if(jTextDNS2.hasFocus() && 
					 ((jTextDNS2.getText().length()==3 && jTextDNS2.getSelectionStart()!=0)
							 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
		 			jTextDNS3. setSelectionStart(0);
		 			jTextDNS3.setSelectionEnd(3);
		 			
		 		jTextDNS3.requestFocus();
			}
			
			else if(jTextDNS3.hasFocus() && 
					 ((jTextDNS3.getText().length()==3 && jTextDNS3.getSelectionStart()!=0)
							 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
		 			jTextDNS4. setSelectionStart(0);
		 			jTextDNS4.setSelectionEnd(3);
		 			
		 		jTextDNS4.requestFocus();
			}
		
			else if(jTextDNS4.hasFocus() && 
					 ((jTextDNS4.getText().length()==3 && jTextDNS4.getSelectionStart()!=0)
							 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			
		 			
		 			jTextDNS5.setSelectionStart(0);	 			
		 			jTextDNS5.setSelectionEnd(3);
			 			
			 		jTextDNS5.requestFocus();
				}
				else if(jTextDNS5.hasFocus() && 
						 ((jTextDNS5.getText().length()==3 && jTextDNS5.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {

			 			jTextDNS6.setSelectionStart(0);
			 			jTextDNS6.setSelectionEnd(3);
			 			
			 			jTextDNS6.requestFocus();
				}
				else if(jTextDNS6.hasFocus() && 
						 ((jTextDNS6.getText().length()==3 && jTextDNS6.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 			jTextDNS7. setSelectionStart(0);
			 			jTextDNS7.setSelectionEnd(3);
			 			
			 		jTextDNS7.requestFocus();
				}
				
				else if(jTextDNS7.hasFocus() && 
						 ((jTextDNS7.getText().length()==3 && jTextDNS7.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 			jTextDNS8. setSelectionStart(0);
			 			jTextDNS8.setSelectionEnd(3);
			 			
			 		jTextDNS8.requestFocus();
				}
				else if(jTextDNS8.hasFocus() && 
						 ((jTextDNS8.getText().length()==3 && jTextDNS8.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			// IP PTP1
			 			jTextIP_ptp1.setSelectionStart(0);
			 			jTextIP_ptp1.setSelectionEnd(3);
			 			
			 		jTextIP_ptp1.requestFocus();
				}
				else if(jTextIP_ptp1.hasFocus() && 
						 ((jTextIP_ptp1.getText().length()==3 && jTextIP_ptp1.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			// IP PTP2
			 			jTextIP_ptp2.setSelectionStart(0);
			 			jTextIP_ptp2.setSelectionEnd(3);
			 			
			 		jTextIP_ptp2.requestFocus();
				}

				else if(jTextIP_ptp2.hasFocus() && 
						 ((jTextIP_ptp2.getText().length()==3 && jTextIP_ptp2.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			// IP PTP3
			 			jTextIP_ptp3.setSelectionStart(0);
			 			jTextIP_ptp3.setSelectionEnd(3);
			 			
			 		jTextIP_ptp3.requestFocus();
				}

				else if(jTextIP_ptp3.hasFocus() && 
						 ((jTextIP_ptp3.getText().length()==3 && jTextIP_ptp3.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			// IP PTP4
			 			jTextIP_ptp4.setSelectionStart(0);
			 			jTextIP_ptp4.setSelectionEnd(3);
			 			
			 		jTextIP_ptp4.requestFocus();
				}
				
				
				else if(jTextIP_ptp4.hasFocus() && 
						 ((jTextIP_ptp4.getText().length()==3 && jTextIP_ptp4.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	

							 			
							 jText_MAC1. setSelectionStart(0);
							 jText_MAC1.setSelectionEnd(2);
							 			
							 jText_MAC1.requestFocus(); 
			
				}
			else if(jText_MAC1.hasFocus() && 
							 ((jText_MAC1.getText().length()==2 && jText_MAC1.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC2. setSelectionStart(0);
				 			jText_MAC2.setSelectionEnd(2);
				 			
				 			jText_MAC2.requestFocus();
					}
					
			else if(jText_MAC2.hasFocus() && 
							 ((jText_MAC2.getText().length()==2 && jText_MAC2.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC3. setSelectionStart(0);
				 			jText_MAC3.setSelectionEnd(2);
				 			
				 			jText_MAC3.requestFocus();
					}

			else if(jText_MAC3.hasFocus() && 
							 ((jText_MAC3.getText().length()==2 && jText_MAC3.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC4. setSelectionStart(0);
				 			jText_MAC4.setSelectionEnd(2);
				 			
				 			jText_MAC4.requestFocus();
					}

			else if(jText_MAC4.hasFocus() && 
							 ((jText_MAC4.getText().length()==2 && jText_MAC4.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC5. setSelectionStart(0);
				 			jText_MAC5.setSelectionEnd(2);
				 			
				 			jText_MAC5.requestFocus();
					}

			else if(jText_MAC5.hasFocus() && 
							 ((jText_MAC5.getText().length()==2 && jText_MAC5.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC6. setSelectionStart(0);
				 			jText_MAC6.setSelectionEnd(2);
				 			
				 			jText_MAC6.requestFocus();
					}
			
	}	catch(Exception ex) {
		WlessLogger.LogAndMail(ex); 
	}

	}

  /**
   * Prepares the route or rule dialog for a new entry, chosen by the Routes/Rules tab, and shows
   * it modally. RowToEdit is set to 1000 so the submit handler appends rather than replaces.
   */
  void jButtonAddRoute_actionPerformed(ActionEvent e) {

    try
    {
      RowToEdit=1000;

      if (jTabbedPane1.getSelectedIndex()==0) // routes
      {
        AddRTDlg.ResetEntries();
        Dimension dlgSize = AddRTDlg.getPreferredSize();
        Dimension frmSize = this.LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        AddRTDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                         (frmSize.height - dlgSize.height) / 2 + loc.y);
        AddRTDlg.setModal(true);
        AddRTDlg.pack();
        AddRTDlg.show();
      }
      else
      {
        AddRuleDlg.ResetEntries();
        Dimension dlgSize = AddRuleDlg.getPreferredSize();
        Dimension frmSize = LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        AddRuleDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                           (frmSize.height - dlgSize.height) / 2 + loc.y);
        AddRuleDlg.setModal(true);
        AddRuleDlg.pack();
        AddRuleDlg.show();
      }
    }catch   (Exception ex)
    {
    WlessLogger.LogAndMail(ex);
    }
  }//add route
  /**
   * Deletes the selected route or rule from the device lists and from the view. The view row index
   * is used as the list index, which holds because the views are filled in list order.
   */
  void jButtonRemoveRoute_actionPerformed(ActionEvent e) {
    try
    {
    if (jTabbedPane1.getSelectedIndex()==0) //routes
    {
      // get selected Routing table //
      // check for index errors //
      if (jTable1.getRowCount()==0) return; // no routes
      if (jTable1.getSelectedRow()<0)
      {
        OptionDialog.ok("No route selected");
        return;
      }
      ArrayList ListOfTables;
      ListOfTables =  ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Tables;

      RoutingTableObject SelectedTable=null;
    // get the selected routing table based on combo item

      String SelectedTableName = (String)jComboBoxRT_Table.getSelectedItem();
      for (int i=0;i<ListOfTables.size();i++)
      {
        // The combo text must equal the whole table name. The first table that matches is used.
        if ( ((RoutingTableObject)ListOfTables.get(i)).RT_name.equals(SelectedTableName))
        {
          SelectedTable = (RoutingTableObject)ListOfTables.get(i);
          break;
        }
      }

    if (SelectedTable==null) return;

    // The route is removed from the table chosen in the combo. Removing the same index from RT
    // keeps view and list aligned without a rebuild.
    SelectedTable.RT_Entries.remove(jTable1.getSelectedRow());

      RT.removeRow(jTable1.getSelectedRow());
    RT.fireTableDataChanged();

    jTable1.setModel(RT);
    }
    else
    {
      // For rules, the selection is tested before emptiness. An empty table has no selection, so
      // it gets the "No rule selected" message.
      if (jTableRTRules.getSelectedRow()<0)
      {
        OptionDialog.ok("No rule selected");
        return;
      }
      if (jTableRTRules.getRowCount()==0) return; // no rules

    NetSettings NetSets = new NetSettings();
    ArrayList RT_Rules = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Rules;
    RT_Rules.remove(jTableRTRules.getSelectedRow());
      RTRules.removeRow(jTableRTRules.getSelectedRow());
    RTRules.fireTableDataChanged();

    jTableRTRules.setModel(RTRules);
    }
    } catch (Exception ex)
  {
    WlessLogger.LogAndMail(ex);
    }
  }//remove route

  /**
   * Clears the table combo and both views, then shows or hides the virtual-interface controls.
   * They are added when the firmware version is not 1.0.0 and AIREZ is off, and removed otherwise.
   * Adding a component that is already in jPanel3 first takes it out, so repeated calls do not
   * duplicate the buttons.
   */
  void ResetMatrices()
  {
    try {
      jComboBoxRT_Table.removeAllItems(); // removes all of them

    int rowCount = RT.getRowCount();
    for (int i = 0; i < rowCount; i++)
    {
      RT.removeRow(0);
    }
    RT.fireTableDataChanged();
    jTable1.setModel(RT);

    rowCount = RTRules.getRowCount();
    for (int i = 0; i < rowCount; i++)
    {
      RTRules.removeRow(0);
    }
    RTRules.fireTableDataChanged();
    jTableRTRules.setModel(RTRules);

   // matches() treats the version as a pattern in which each dot matches any character.
   if (!((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings.FW_Version.matches("1.0.0"))
   {
    if (!IkarusStaticConf.AIREZ)
    {
      jPanel3.add(jButtonCreateNewVirt, null);
      jPanel3.add(jButtonDelVirt, null);
      jPanel3.add(jLabelMAC3, null);
      }
    else
    {
      jPanel3.remove(jButtonCreateNewVirt);
      jPanel3.remove(jButtonDelVirt);
      jPanel3.remove(jLabelMAC3);
    }
    }
    else
      {
      jPanel3.remove(jButtonCreateNewVirt);
      jPanel3.remove(jButtonDelVirt);
      jPanel3.remove(jLabelMAC3);
    }

    jPanel3.repaint();
    jPanel3.doLayout();

    }catch (Exception ex)
    {
    WlessLogger.LogAndMail(ex);
    }

  }
  /**
   * Opens the route or rule dialog preloaded with the selected entry. RowToEdit is set to that
   * row, so the submit handler replaces the entry in place.
   */
  void jButtonEditRoute_actionPerformed(ActionEvent e) {

    try
    {
    if (jTabbedPane1.getSelectedIndex()==0) // edit route
    {
      RowToEdit = jTable1.getSelectedRow();
      if (RowToEdit<0)
      {
        OptionDialog.ok("No route selected");
        return;
      }
      AddRTDlg.ResetEntries();

      ArrayList ListOfTables;
      ListOfTables =  ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Tables;
      RoutingTableObject SelectedTable=null;
    // get the selected routing table based on combo item
      String SelectedTableName = (String)jComboBoxRT_Table.getSelectedItem();
      for (int i=0;i<ListOfTables.size();i++)
      {
        if ( ((RoutingTableObject)ListOfTables.get(i)).RT_name.equals(SelectedTableName))
        {
          SelectedTable = (RoutingTableObject)ListOfTables.get(i);
          break;
        }
      }

    // The entry is read at the selected row from the table chosen in the combo. With no matching
    // table, SelectedTable is null and this line throws into the catch.
    RoutingTableEntry NewEntry = (RoutingTableEntry) SelectedTable.RT_Entries.get(jTable1.getSelectedRow());
      AddRTDlg.RestoreFields(NewEntry);
        Dimension dlgSize = AddRTDlg.getPreferredSize();
        Dimension frmSize = this.LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        AddRTDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                           (frmSize.height - dlgSize.height) / 2 + loc.y);
        AddRTDlg.setModal(true);
        AddRTDlg.pack();
        AddRTDlg.show();
    }
    else
    {
      RowToEdit = jTableRTRules.getSelectedRow();
      if (RowToEdit<0) OptionDialog.ok("No rule selected");
      else
      {
      NetSettings NetSets = new NetSettings();
      ArrayList RT_Rules = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Rules;

      RT_PolicyRule NewEntry = (RT_PolicyRule) RT_Rules.get(jTableRTRules.getSelectedRow());
      // ResetEntries runs only while the dialog's interface combo is empty; a filled combo is kept
      // as it is before RestoreFields.
      if (AddRuleDlg.jComboRTIface.getItemCount()==0) // fills the combo
      {
      AddRuleDlg.ResetEntries();
      }
      AddRuleDlg.RestoreFields(NewEntry);

        Dimension dlgSize = AddRuleDlg.getPreferredSize();
        Dimension frmSize = this.LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        AddRuleDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                           (frmSize.height - dlgSize.height) / 2 + loc.y);
        AddRuleDlg.setModal(true);
        AddRuleDlg.pack();
        AddRuleDlg.show();
    }
    }
    } catch (Exception ex)
  {
    WlessLogger.LogAndMail(ex);
    }

  }
  /**
   * Route or rule submit with the same behaviour as RouteSubmit. Masking with 0x00FF and with 0xFF
   * gives the same low byte.
   */
  void jButtonSubmitRoute_actionPerformed(ActionEvent e) {

  try{
    NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
    SNMP_Settings SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;

    if (jTabbedPane1.getSelectedIndex()==0) // routes
    {
      char[] Buffer = new char[12000];
      int BuffSize= BuildRoutesFrame(Buffer);
      byte[] BufferSized = new byte[BuffSize];
      for (int k=0;k<BuffSize;k++) BufferSized[k]=(byte)Buffer[k];
      ICP_Header Head = new ICP_Header();
      Head.cmdID=ICP_IDs.SetRoutes;
      Head.sizeOfPayload[0]=(byte)(BuffSize&0x00FF);
      Head.sizeOfPayload[1]=(byte)((BuffSize&0xFF00)>>>8);

      NetSets.CommProt.updater =  new SwingUpdater()
      {
        public void update()
        {
            try
            {
              ICP.CheckErrorStatus();
              AP_TabbedPane.UpdateStatusBar("Static routes set succesfully",false);
            }catch(ICP_Exception ex)
            {
              OptionDialog.ok(ex.getError());
              AP_TabbedPane.UpdateStatusBar("Static routes set failed",false);
            }
        }
      };

      if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null) return;
      UpdateStatusBar("Setting static routes",true);
    }
    else // rules
    {
      char[] Buffer = new char[12000];
      int BuffSize= BuildRulesFrame(Buffer);
      byte[] BufferSized = new byte[BuffSize];
      for (int k=0;k<BuffSize;k++) BufferSized[k]=(byte)Buffer[k];
      ICP_Header Head = new ICP_Header();
      Head.cmdID=ICP_IDs.SetRules;
      Head.sizeOfPayload[0]=(byte)(BuffSize&0x00FF);
      Head.sizeOfPayload[1]=(byte)((BuffSize&0xFF00)>>>8);

      NetSets.CommProt.updater =  new SwingUpdater()
      {
        public void update()
        {
            try
            {
              ICP.CheckErrorStatus();
              AP_TabbedPane.UpdateStatusBar("Routing rules set succesfully",false);
            }catch(ICP_Exception ex)
            {
              OptionDialog.ok(ex.getError());
              AP_TabbedPane.UpdateStatusBar("Routing rules set failed",false);
            }
        }
      };

      if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null) return;

      UpdateStatusBar("Setting routing rules",true);
    }
    }
    catch (Exception ex)
    {
    WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Clears the name field and shows the new-table dialog. The table is created through that
   * dialog's submit button, wired in SetParent.
   */
  void jButtonAddRoutingTable_actionPerformed(ActionEvent e) {

    try
    {
    AddRTableDlg.jTextFieldTableName.setText("");
    Dimension dlgSize = AddRTableDlg.getPreferredSize();
    Dimension frmSize = this.LocalParent.getSize();
    Point loc = LocalParent.getLocation();
    AddRTableDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                       (frmSize.height - dlgSize.height) / 2 + loc.y);
    AddRTableDlg.setModal(true);
    AddRTableDlg.pack();
    AddRTableDlg.show();
    }catch  (Exception ex)
    {
    WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Removes the table selected in the combo from RT_Tables and from the combo. The change is
   * local; RouteSubmit sends the remaining tables the next time routes are submitted. Rules still
   * naming the removed table are then sent with table ID -1 by BuildRulesFrame.
   */
  void jButtonRemoveRoutingTable_actionPerformed(ActionEvent e) {

    try
    {
    NetSettings NetSets;
    SNMP_Settings SNMPSets;

    ArrayList RTList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
    RoutingTableObject RTO=null;

    int TableIndex=-1;
// find the corresponding table
    for (int i=0;i<RTList.size();i++)
    {
      // The selected name is used as a whole-string regular expression, and the first table it
      // matches is removed.
      if ( ((RoutingTableObject)RTList.get(i)).RT_name.
                                                        matches((String)jComboBoxRT_Table.getSelectedItem()))
      {
      RTO = (RoutingTableObject)RTList.get(i);
      TableIndex=i;
      break;
      }
    }
    if (RTO!=null)
{
    NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
    SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;

    char[] TxBuffer = new char[2];
    TxBuffer[0]=(char)RTO.TableID;
    String RemDel = new String();
    Integer ST = new Integer(0);

    RoutingSNMPFuncs NetGetter = new RoutingSNMPFuncs();

        jComboBoxRT_Table.removeItem(RTO.RT_name);
        // Removing the selected name moves the combo's selection, which fires its action and
        // redraws the routes for the new selection.
        RTList.remove(TableIndex); // remove table
}
    } catch (Exception ex)
  {
    WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Redraws jTable1 for the table now selected. A null selection from an emptied combo makes
   * UpdateRouteEntries return early.
   */
  void jComboBoxRT_Table_actionPerformed(ActionEvent e) {
    try {
    ArrayList ListOfTables;
    ListOfTables =  ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Tables;
    String SelectedTableName = (String)jComboBoxRT_Table.getSelectedItem();
    UpdateRouteEntries(SelectedTableName);
    } catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
      }
  }

  // dispatches GUI updates by the mnemonic of the source button
  void jButtonInternalUpdate_actionPerformed(ActionEvent e) {
    try{
    // The button mnemonic serves as the command ID for the switch below. It is read before the
    // device check, so a non-button source throws into the catch.
    int ID = (((JButton)e.getSource())).getMnemonic();
    if (localdevID == -1) return; // if no device is connected return from this
    // Focus goes to jTabbedAP, the component that carries the Alt-key shortcut listener.
    jTabbedAP.requestFocus(true);

    NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
    SNMP_Settings SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;
    RoutingSNMPFuncs NetGetter = new RoutingSNMPFuncs();

    // Mnemonic commands: 1 refills the table combos, 2 shows CurrentTableName's routes, 3 the
    // rules; 4 and 6 rebuild the interface view; 5 basic wireless settings; 7 re-enables the
    // wireless tab; 9 survey; 14 associated stations; 11, 13 and 15 activate wireless buttons; 16
    // and 17 call Level1_Restrict and Level1_Free. Other numbers do nothing.
    switch (ID){
    case 1: // routing tables
      // GuiProcCompleted is cleared while the GUI is updated and set again afterwards. If an
      // update throws, the catch sets it again and logs the error.
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateComboTables();
      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 2: // routing entries
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateRouteEntries(CurrentTableName);
      jComboBoxRT_Table.setSelectedItem(CurrentTableName);
      RoutingSNMPFuncs.GuiProcCompleted=true;
      UpdateStatusBar("Routing Entries Retrieved.",false);
      break;
    case 3: // rules
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateRuleEntries();
      jComboBoxRT_Table.setSelectedItem(jComboBoxRT_Table.getSelectedItem());
      RoutingSNMPFuncs.GuiProcCompleted=true;
      UpdateStatusBar("Rules Retrieved.",false);
      break;
    case 4: //net refresh
    case 6: //main tab 0 and 1
    {
      // Index 1 of jConfTabs is the wireless tab in every layout fixAdvbyVendor builds. It stays
      // disabled until case 7 re-enables it.
      jConfTabs.setEnabledAt(1,false);

      WlTab.ResetWlessCombo();

      RoutingSNMPFuncs.GuiProcCompleted=false;

      AP ap = new AP();
      ap = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).AccessPoint;

      // The access point's advanced-settings, save-configuration and firmware menu items are
      // enabled once its interface data is shown.
      ap.AP_Graphic.m_menuAdvSets.setEnabled(true);
      ap.AP_Graphic.m_menuSaveConf.setEnabled(true);
      ap.AP_Graphic.m_menuFW.setEnabled(true);

      ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();

      // UpdateTreeEntries also rebuilds the DHCP, WAN and routing panel trees, so they change
      // together with this one.
      UpdateTreeEntries();

      NetSettings NetSetts = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
      Integer ST = new Integer(0);

      jCheckBoxIPFWD.setSelected(NetSetts.IP_FWD);
      jTextDefGW1.setText(Integer.toString(NetSetts.GW_char[0]));
      jTextDefGW2.setText(Integer.toString(NetSetts.GW_char[1]));
      jTextDefGW3.setText(Integer.toString(NetSetts.GW_char[2]));
      jTextDefGW4.setText(Integer.toString(NetSetts.GW_char[3]));

      if (IkarusStaticConf.DNS_ENABLE)
      {
        jTextDNS1.setText(Integer.toString(NetSetts.DNS1_char[0]));
        jTextDNS2.setText(Integer.toString(NetSetts.DNS1_char[1]));
        jTextDNS3.setText(Integer.toString(NetSetts.DNS1_char[2]));
        jTextDNS4.setText(Integer.toString(NetSetts.DNS1_char[3]));
        jTextDNS5.setText(Integer.toString(NetSetts.DNS2_char[0]));
        jTextDNS6.setText(Integer.toString(NetSetts.DNS2_char[1]));
        jTextDNS7.setText(Integer.toString(NetSetts.DNS2_char[2]));
        jTextDNS8.setText(Integer.toString(NetSetts.DNS2_char[3]));
      }

      dtm.reload();
      RoutingSNMPFuncs.GuiProcCompleted=true;

      break;
    }
    case 14: // assoc list
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateStatusBar("Assoc List retrieval Completed.",false);

      // The association list is pushed to both the stations dialog and the wireless tab.
      ASD.UpdateAssocListTable(ParsedIface.WlessAdv.AP_OpMode.AssocList);

      ASD.jButtonRefresh.setEnabled(true);

      WlTab.WlUpdateAssocList(ParsedIface.WlessAdv.AP_OpMode.AssocList);

      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 5: //basic
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateBasWless(ParsedIface);
      UpdateStatusBar("Basic Settings Retrieved.",false);
      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 7: //advanced
      // This undoes the disable from cases 4 and 6, once the advanced settings are in.
      jConfTabs.setEnabledAt(1,true);

      RoutingSNMPFuncs.GuiProcCompleted=false;

      WlTab.UpdateWlessCombo();

      UpdateStatusBar("Advanced Settings Retrieved.",false);

      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 9: //survey
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateStatusBar("Site Survey Completed.",false);

      WlTab.WlUpdateSurvey(ParsedIface.WlessAdv.AP_OpMode.SurveyList);

      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 13: // wless tab, click... activate buttons
      WlTab.ActivButts("WLESS");
      break;
    case 11: // wless tab activate the survey button...
      WlTab.ActivButts("SURVEY");
      SSD.jButtonRefresh.setEnabled(true);
      break;
    case 15:
      WlTab.ActivButts("ASSOC_LIST");
      ASD.jButtonRefresh.setEnabled(true);
      break;
    case 16:
      Level1_Restrict();
      break;
    case 17:
      Level1_Free();
      break;
    }

    } catch (Exception ex)
    {
      RoutingSNMPFuncs.GuiProcCompleted=true;
      WlessLogger.LogAndMail(ex);
      }
  }

    /**
     * Static, so it can be called without an instance, as the updaters do. doClick() with no
     * argument keeps the button pressed for 68 ms, while the calling thread sleeps. The other
     * doClick calls in this class pass 1 ms.
     */
    public static void UpdateStatusBar(String Text, boolean indet) {
        BelveVia_MainFrame.StatusText = Text;
        BelveVia_MainFrame.indeterminate = indet;
        BelveVia_MainFrame.repaint = false;
        // The main frame repaints the status bar in its click handler
        BelveVia_MainFrame.jButtonStatusText.doClick();
    }

    /**
     * Copies one parsed interface's basic wireless values into the access point's basic settings
     * panel. The interface name is added to the panel's combo and the other values are set as text
     * or selections.
     */
    void UpdateBasWless(NetIface ParsedIface) {
        AP_BasicSettings AP_BasPanel = null;
        try {
            AP_BasPanel = BelveVia_MainFrame.DevVector.get(localdevID).AccessPoint.AP_Graphic.BasSettings;
            AP_BasPanel.jComboBoxIface.addItem(ParsedIface.IfaceName);
            AP_BasPanel.jTextFieldSSID.setText(ParsedIface.Wlessbas.ESSID);
            AP_BasPanel.jComboOpMode.setSelectedItem(ParsedIface.Wlessbas.OpMode);
            AP_BasPanel.jTextFieldPhysical.setText(ParsedIface.Wlessbas.physical);
            AP_BasPanel.jComboChannel.setSelectedItem((Object) ParsedIface.Wlessbas.Channel);
            AP_BasPanel.jComboEncryption.setSelectedItem((Object) ParsedIface.Wlessbas.EncryptionMode);
            AP_BasPanel.jTextFieldVersion.setText(ParsedIface.Wlessbas.DriverVersion);
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Runs on every configuration tab change. After clearing the status bar and the early exits,
     * it compares the selected component's toString() with fixed tags and clicks the matching
     * panel's refresh button. matches() needs the whole string to equal the tag, so only panels
     * whose toString() returns exactly one of these words trigger anything.
     */
    void MainTab_actionPerformed(ChangeEvent e) {
        UpdateStatusBar("", false); // Erase status bar's previous contents
        if (CONSTR == true) //Leave on initialzation
        {
            return;
        }
        if (localdevID < 0) {
            return;
        }

        // DHCP and WAN first save the interface fields, so edits made on the NetWork tab reach
        // NetSets before those panels reset. DHCP does this only when SingleUnit is negative.
        if (BelveVia_MainFrame.SingleUnit < 0 && jConfTabs.getSelectedComponent().toString().matches("DHCP")) {

            SaveSetts(this.CurrentSelIface.IP_Address); //Save changed settings.
            DHCPTab.IfacesTree.setSelectionRow(1); //Reset the first item.
            DHCPTab.jRadioButtonDHCPServer.doClick(1);
            DHCPTab.reset();
            DHCPTab.jButtonSubmitRefresh.doClick(1);

        }
        // The tags are not the tab titles: for example, the tab titled Firewall is matched through
        // FIREWALL, and WAN through WAN.
        if (jConfTabs.getSelectedComponent().toString().matches("ROUTE")) {
            RoutePanel.jButtonSubmitRefresh.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("WAN")) {

            SaveSetts(this.CurrentSelIface.IP_Address); //Save changed settings.
            WANTab.IfacesTree.setSelectionRow(1); //Reset the first item.
            WANTab.reset();
            WANTab.jButtonSubmitRefresh.doClick(1);

        }
        if (jConfTabs.getSelectedComponent().toString().matches("Telephony")) {

            Dect.reset();

            Dect.jButtonSubmitRefresh.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("WIMAX")) {
            WiMAX.jButtonGET_WIMAX.doClick(1);
        }

        if (jConfTabs.getSelectedComponent().toString().matches("CELLULAR")) {
            GSM.jButtonGET_GSM.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("MESH")) {
            MeshPanel.jButtonGET_MESH.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("IkarusHS")) {
            HotSpot.refresh();
        }
        if (jConfTabs.getSelectedComponent().toString().matches("NAT")) {
            NATTab.jButtonUpdate.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("VPN")) {
            VPNTab.jButtonUpdate.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("FIREWALL")) {
            FWPnl.jButtonUpdate.doClick(1);
        }
        // The wireless refresh makes the same choice of tab as fixAdvbyVendor. Low six vendor bits
        // equal to 5 pick the WlTabZin refresh; otherwise the firmware checks pick WlTab, WlTabNew
        // or WlTabVap.
        if (jConfTabs.getSelectedComponent().toString().matches("WLESS")) {
            int VendorID = BelveVia_MainFrame.DevVector.get(localdevID).netSettings.VendorID;
            if ((VendorID & 0x3F) == 5) {
                WlTabZin.jButtonSubmitRefresh.doClick(1);
            } else {
                NetSettings NetSetts = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
                if (ParseUtil.WRAP_210(NetSetts.FW_Version)) {
                    WlTab.jButtonSubmitRefresh.doClick(1);
                } else if (ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR == 21) {
                    WlTabNew.jButtonSubmitRefresh.doClick(1);
                } else {
                    WlTabVap.jButtonSubmitRefresh.doClick(1);
                }
            }
        }

        if (jConfTabs.getSelectedComponent().toString().matches("BW")) {
            BWMgr.jButtonUpdate.doClick();
        }

        if (jConfTabs.getSelectedComponent().toString().matches("BWLS")) {
            BWLS.jButtonRefresh.doClick();
        }

        if (jConfTabs.getSelectedComponent().toString().matches("SNMP")) {
            SNMPTab.jButtonSubmitRefresh.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("VLAN")) {

            VLAN.jButtonUpdate.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("QoS")) {

            QoSTab.jButtonRefresh.doClick();
        }

        // In topology view, the updater last installed on CommProt is run again directly.
        // Otherwise a full IP refresh starts and the parent is repainted.
        if (jConfTabs.getSelectedComponent().toString().matches("NET")) {
            if (BelveVia_MainFrame.TopologyView == true) {
                NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
                NetSets.CommProt.updater.update();
            } else {

                UpdateStatusBar("Retrieving IP settings", true);
                GetBulkIP();
                LocalParent.repaint();
                LocalParent.doLayout();
            }
        }
    }

    /**
     * Empty: the route handlers read jTabbedPane1's selected index when they run, so switching
     * between Routes and Rules needs no work here.
     */
    void StaticRoutingTab_actionPerformed(ChangeEvent e) {
    }

    /**
     * First step of the IP refresh: it zeroes the fields, installs an updater and requests the
     * interfaces. On a good reply the updater parses them through NetFuncs, rebuilds the tree,
     * refreshes the wireless and statistics combos and calls GetBulkIP2. An ICP_Exception stops
     * the chain with a status message.
     */
    public void GetBulkIP() {
        resetIfaceFields();
        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();

                    NetFuncs GetIP = new NetFuncs();
                    // The interfaces are parsed by NetFuncs' ParseIfaceFrame, not by the method of
                    // that name in this class.
                    GetIP.ParseIfaceFrame();

                    ((javax.swing.tree.DefaultMutableTreeNode) dtm.getRoot()).removeAllChildren();

                    UpdateTreeEntries();

                    dtm.reload();

                    int VendorID = BelveVia_MainFrame.DevVector.get(localdevID).netSettings.VendorID;
                    if ((VendorID & 0x3F) == 5) {
                        WlTabZin.UpdateWlessCombo();
                    } else {
                        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
                        if (ParseUtil.WRAP_210(NetSets.FW_Version)) {
                            WlTab.UpdateWlessCombo();
                        } else if (!ParseUtil.WRAP_236(NetSets.FW_Version) && IkarusStaticConf.VENDOR != 21) {
                            // This is the same choice as in MainTab_actionPerformed, written with
                            // negated conditions: neither WRAP_236 nor VENDOR 21 means WlTabVap.
                            WlTabVap.UpdateWlessCombo();
                        } else {
                            WlTabNew.UpdateWlessCombo();
                        }
                    }

                    NetStatsG.UpdateStatsCombo();
                    WlessStatsG.UpdateStatsCombo();

                    // The next request starts from inside this reply's handler. It replaces
                    // CommProt.updater, which this running method no longer needs.
                    GetBulkIP2();
                } catch (ICP_Exception ex) {
                    UpdateStatusBar("IP settings retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetIfaces;

        Object ret_data = NetSets.CommProt.CommitCommand(null, Head);
        if (ret_data == null) {
            return;
        }
    }

    /**
     * Second step: requests the routing tables, parses them, refills the combos, shows the
     * selected table and starts GetBulkIP3. Tables come before rules because ParseGetRules turns
     * each rule's table ID into a name by searching RT_Tables.
     */
    public void GetBulkIP2() {

        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();

                    // Parsing replaces RT_Tables before the combos are rebuilt from it.
                    ParseGetRoutes();
                    UpdateComboTables();

                    String SelectedTableName = (String) jComboBoxRT_Table.getSelectedItem();
                    UpdateRouteEntries(SelectedTableName);

                    GetBulkIP3();
                } catch (ICP_Exception ex) {
                    UpdateStatusBar("IP settings retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetRoutes;

        Object ret_data = NetSets.CommProt.CommitCommand(null, Head);
        if (ret_data == null) {
            return;
        }
    }

    /**
     * Last step of the chain: requests, parses and shows the policy rules, then reports success.
     */
    public void GetBulkIP3() {
        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
                    ICP.CheckErrorStatus();
                    ParseGetRules();
                    UpdateRuleEntries();

                    UpdateStatusBar("IP settings retrieved succesfully", false);

                } catch (ICP_Exception ex) {
                    UpdateStatusBar("IP settings retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetRules;

        Object ret_data = NetSets.CommProt.CommitCommand(null, Head);
        if (ret_data == null) {
            return;
        }
    }

    public void GetBulkIP4() {
        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();

                    RoutePanel.ParseDynRoute();

                    UpdateStatusBar("IP settings retrieved succesfully", false);

                } catch (ICP_Exception ex) {
                    UpdateStatusBar("IP settings retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetDynRoute;

        Object ret_data = NetSets.CommProt.CommitCommand(null, Head);
        if (ret_data == null) {
            return;
        }
        RoutePanel.Disable_IfaceSetts(false);
    }

    void jButtonUpdate_actionPerformed(ActionEvent e) {
        try {

            NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
            SNMP_Settings SNMPSets = BelveVia_MainFrame.DevVector.get(localdevID).snmpSettings;

            RoutingSNMPFuncs SNMP = new RoutingSNMPFuncs();
            if (jTabbedPane1.getSelectedIndex() == 0) {
                NetSets.CommProt.updater = new SwingUpdater() {
                    public void update() {
                        try {
                            ICP.CheckErrorStatus();

                            ParseGetRoutes();
                            UpdateComboTables();

                            String SelectedTableName = (String) jComboBoxRT_Table.getSelectedItem();

                            UpdateRouteEntries(SelectedTableName);
                            UpdateStatusBar("Static Routing settings retrieved succesfully", false);
                        } catch (ICP_Exception ex) {
                            UpdateStatusBar("Static Routing retrieval failed", false);
                        }
                    }
                };

                ICP_Header Head = new ICP_Header();
                Head.cmdID = ICP_IDs.GetRoutes;
                Object ret_data = NetSets.CommProt.CommitCommand(null, Head);
                if (ret_data == null) {
                    return;
                }
                UpdateStatusBar("Retrieving Static Routing routes", true);
            } else {

                NetSets.CommProt.updater = new SwingUpdater() {
                    public void update() {
                        try {
                            ICP.CheckErrorStatus();
                            ParseGetRules();
                            UpdateRuleEntries();
                            UpdateStatusBar("Routing rules retrieved succesfully", false);
                        } catch (ICP_Exception ex) {
                            UpdateStatusBar("Routing rules retrieval failed", false);
                        }
                    }
                };

                ICP_Header Head = new ICP_Header();
                Head.cmdID = ICP_IDs.GetRules;
                Object ret_data = NetSets.CommProt.CommitCommand(null, Head);
                if (ret_data != null) {
                    UpdateStatusBar("Retrieving Routing rules", true);
                }

            }
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    void jButtonTest_actionPerformed(ActionEvent e) {
        jComboBoxRT_Table.addItem(BelveVia_MainFrame.DevVector.get(localdevID).RT_Tables.get(0).RT_name);
    }

    void jButtonUpdateIface_actionPerformed(ActionEvent e) {
        NetSettings NetSets = new NetSettings();

        UpdateStatusBar("Retrieving IP settings", true);
        GetBulkIP();
    }

    void SubmitSNMP_actionPerformed(ActionEvent e) {
        String Community = new String();
        String UserName = new String();
        String Passwd = new String();

        Community = SNMPTab.jTextFieldSNMPCommunity.getText();

        char[] CommChar = Community.toCharArray();
        char[] UNChar = UserName.toCharArray();
        char[] PASSWDChar = Passwd.toCharArray();

        // Frame layout: enable flag at 0, community from 1, user name from 34, password from 67
        char[] TxFrame = new char[173];

        if (SNMPTab.jCheckBoxSNMPEnable.isSelected() == true) {
            TxFrame[0] = 1;
        } else {
            TxFrame[0] = 0;
        }

        for (int i = 1; i <= CommChar.length && i < TxFrame.length; i++) {
            TxFrame[i] = CommChar[i - 1];
        }

        for (int i = 34; i < 34 + UNChar.length; i++) {
            TxFrame[i] = UNChar[i - 34];
        }
        for (int i = 67; i < 67 + PASSWDChar.length; i++) {
            TxFrame[i] = PASSWDChar[i - 67];
        }

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SET_SNMP;
        byte[] BufferSized = new byte[TxFrame.length];
        for (int i = 0; i < TxFrame.length; i++) {
            BufferSized[i] = (byte) TxFrame[i];
        }
        Head.sizeOfPayload[0] = (byte) (TxFrame.length & 0xff);
        Head.sizeOfPayload[1] = (byte) ((TxFrame.length & 0xFF00) >>> 8);

        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    UpdateStatusBar("SNMP configuration set succesfully", false);
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    UpdateStatusBar("SNMP configuration set failed", false);
                }
            }
        };

        Object ret_data = NetSets.CommProt.CommitCommand(BufferSized, Head);
        if (ret_data == null) {
            return;
        }
        UpdateStatusBar("Setting SNMP configuration", true);
    }

    void SubmitSSH_actionPerformed(ActionEvent e) {
        String UserName = new String();
        String Passwd = new String();

        char[] UNChar = UserName.toCharArray();
        char[] PASSWDChar = Passwd.toCharArray();

        char[] TxFrame = new char[173];

        int offset = 100;
        for (int i = offset; i < offset + UNChar.length; i++) {
            TxFrame[i] = UNChar[i - offset];
        }

        offset += 9;
        for (int i = offset; i < offset + PASSWDChar.length; i++) {
            TxFrame[i] = PASSWDChar[i - offset];
        }

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SET_SNMP;
        byte[] BufferSized = new byte[TxFrame.length];
        for (int i = 0; i < TxFrame.length; i++) {
            BufferSized[i] = (byte) TxFrame[i];
        }
        Head.sizeOfPayload[0] = (byte) (TxFrame.length & 0xff);
        Head.sizeOfPayload[1] = (byte) ((TxFrame.length & 0xFF00) >>> 8);

        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    UpdateStatusBar("SSH configuration set succesfully", false);

                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    UpdateStatusBar("SSH configuration set failed", false);
                }

            }
        };

        Object ret_data = NetSets.CommProt.CommitCommand(BufferSized, Head);
        if (ret_data == null) {
            return;
        }

    }

    void jButtonUpRoute_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPane1.getSelectedIndex() == 0) {
                int SelectedRow = jTable1.getSelectedRow();
                if (SelectedRow <= 0) {
                    OptionDialog.ok("Select a valid entry");
                    return;
                }
                ArrayList ListOfTables = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
                RoutingTableObject SelectedTable = null;
                String SelectedTableName = (String) jComboBoxRT_Table.getSelectedItem();

                for (int i = 0; i < ListOfTables.size(); i++) {
                    // The combo text is compared exactly with each table name; the
                    // first hit wins. With no hit SelectedTable stays null and the get below
                    // throws, which the catch logs.
                    if (((RoutingTableObject) ListOfTables.get(i)).RT_name.equals(SelectedTableName)) {
                        SelectedTable = (RoutingTableObject) ListOfTables.get(i);
                        break;
                    }
                }
                RoutingTableEntry NewEntry = (RoutingTableEntry) (SelectedTable.RT_Entries.get(SelectedRow - 1));
                SelectedTable.RT_Entries.remove(SelectedRow - 1);
                SelectedTable.RT_Entries.add(SelectedRow, NewEntry);

                // Update entries
                UpdateRouteEntries(SelectedTableName);

                jTable1.setRowSelectionInterval(SelectedRow - 1, SelectedRow - 1);
            } else {
                // Rules
                int SelectedRow = jTableRTRules.getSelectedRow();
                if (SelectedRow <= 0){
                    OptionDialog.ok("Select a valid entry");
                    return;
                }
                NetSettings NetSets = new NetSettings();
                ArrayList RT_Rules = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
                RT_PolicyRule RT_Rule = (RT_PolicyRule) RT_Rules.get(SelectedRow - 1);
                RT_Rules.remove(SelectedRow - 1);
                RT_Rules.add(SelectedRow, RT_Rule);
                UpdateRuleEntries();
                jTableRTRules.setRowSelectionInterval(SelectedRow - 1, SelectedRow - 1);
            }
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }

    void jButtonDownRoute_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPane1.getSelectedIndex() == 0) {
                int SelectedRow = jTable1.getSelectedRow();
                if ((SelectedRow < 0) || (SelectedRow >= jTable1.getRowCount() - 1)) {
                    OptionDialog.ok("Select a valid entry");
                    return;
                }
                ArrayList ListOfTables = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
                RoutingTableObject SelectedTable = null;
                String SelectedTableName = (String) jComboBoxRT_Table.getSelectedItem();

                for (int i = 0; i < ListOfTables.size(); i++) {
                    if (((RoutingTableObject) ListOfTables.get(i)).RT_name.equals(SelectedTableName)) {
                        SelectedTable = (RoutingTableObject) ListOfTables.get(i);
                        break;
                    }
                }
                RoutingTableEntry NewEntry = (RoutingTableEntry) (SelectedTable.RT_Entries.get(SelectedRow + 1));
                SelectedTable.RT_Entries.remove(SelectedRow + 1);
                SelectedTable.RT_Entries.add(SelectedRow, NewEntry);

                // Update entries
                UpdateRouteEntries(SelectedTableName);

                jTable1.setRowSelectionInterval(SelectedRow + 1, SelectedRow + 1);
            } else {
                // Rules
                int SelectedRow = jTableRTRules.getSelectedRow();
                if ((SelectedRow < 0) || (SelectedRow >= jTableRTRules.getRowCount() - 1)) {
                    OptionDialog.ok("Select a valid entry");
                    return;
                }
                NetSettings NetSets = new NetSettings();
                ArrayList RT_Rules = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
                RT_PolicyRule RT_Rule = (RT_PolicyRule) RT_Rules.get(SelectedRow + 1);
                RT_Rules.remove(SelectedRow + 1);
                RT_Rules.add(SelectedRow, RT_Rule);
                UpdateRuleEntries();
                jTableRTRules.setRowSelectionInterval(SelectedRow + 1, SelectedRow + 1);
            }
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }


    void jComboBoxTxRate_actionPerformed(ActionEvent e) {

    }

    public void Level1_Restrict() {

    }

    public void Level1_Free() {

    }


    void jButtonSaveCurrentConfiguration_actionPerformed(ActionEvent e) {
        char[] TxBuffer = new char[2];
        RoutingSNMPFuncs RT = new RoutingSNMPFuncs();
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(0)).netSettings;
        ICP_Header Head = new ICP_Header();


        Head.cmdID = ICP_IDs.SAVE_CONFIG;


        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();

                    UpdateStatusBar("Configuration saved succesfully", false);
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    UpdateStatusBar("Configuration save failed", false);

                }
            }
        };

        if (NetSets.CommProt.CommitCommand(null, Head) == null) {

            return;
        }

        UpdateStatusBar("Saving current configuration of " + NetSets.IP_Address, true);
    }


    public void ParseIfaceFrame() throws ICP_Exception

    {
        try {


            int DeviceIndex = localdevID ;
            ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).AccessPoint.isDiscovered = true;

            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            try {

                for (int i = 0; i < ICP.BytesRec - 10; i++) {
                    BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
                    BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
                }
            } catch (Exception ex) {
                return; // Worng responce
            }

            // remove old ifaces

            int SizeofList = 0;

            SizeofList = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.size();
            for (int f = 0; f < SizeofList; f++) {
                ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.remove(0);
            }

            NetSettings netSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;

            int currentIndex = 1;
            int tmpIndex = 0;

            int[] DefGW = new int[4];
            // parse default GW
            for (int gwIndex = currentIndex; gwIndex < currentIndex + 4; gwIndex++) {
                netSets.GW_char[tmpIndex] = BufferCopyByte[gwIndex] & 0x000000FF;
                tmpIndex++;
            }

            // Parse IPForwarding status
            if ((BufferCopyByte[5] & 0x000000FF) == 1) {
                netSets.IP_FWD = true;
            } else {
                netSets.IP_FWD = false;
            }


            if (IkarusStaticConf.DNS_ENABLE) {
                //parse DNS1
                currentIndex = 6;
                tmpIndex = 0;
                for (int dns1Index = currentIndex; dns1Index < currentIndex + 4; dns1Index++) {
                    netSets.DNS1_char[tmpIndex] = BufferCopyByte[dns1Index] & 0x000000FF;
                    tmpIndex++;
                }

                //parse DNS2
                currentIndex = 10;
                tmpIndex = 0;
                for (int dns2Index = currentIndex; dns2Index < currentIndex + 4; dns2Index++) {
                    netSets.DNS2_char[tmpIndex] = BufferCopyByte[dns2Index] & 0x000000FF;
                    tmpIndex++;
                }

                // Update current index
                currentIndex = 14;
            } else {
                // Update current index
                currentIndex = 6;
            }


            for (int i = 0; i < (int) BufferCopyByte[0];) {  // While isn't the last Iface

                int NumOfSecondaryIfaces[] = new int[4];
                NetIface NI = new NetIface();

                NumOfSecondaryIfaces = GetIfaceInfo(NI, currentIndex, DeviceIndex, BufferCopyChar, BufferCopyByte, 1);
                NI.IfaceKind = NumOfSecondaryIfaces[3];
                ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.add(NI);
                currentIndex = NumOfSecondaryIfaces[2];

                // Count this iface together with its virtual and slave ifaces
                i += NumOfSecondaryIfaces[0] + NumOfSecondaryIfaces[1] + 1;

                for (int j = 0; j < NumOfSecondaryIfaces[0]; j++) {

                    if (NumOfSecondaryIfaces[0] > 10) {
                        break;
                    }

                    NetIface VirtualIface = new NetIface();
                    int[] ind = new int[3];
                    // Calc iface index

                    int currentIndIface = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.size() - 1;

                    ind = GetIfaceInfo(VirtualIface, currentIndex, DeviceIndex, BufferCopyChar, BufferCopyByte, 6);

                    ( (NetIface)( ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.get(currentIndIface))).VirtualIfaces.add(VirtualIface);
                    currentIndex = ind[2];
                }


                for (int j = 0; j < NumOfSecondaryIfaces[1]; j++) {

                    if (NumOfSecondaryIfaces[1] > 10) {
                        break;
                    }


                    NetIface SlaveIface = new NetIface();
                    int[] ind = new int[4];
                    // Calc iface index


                    int currentIndIface = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.size() - 1;


                    ind = GetIfaceInfo(SlaveIface, currentIndex, DeviceIndex, BufferCopyChar, BufferCopyByte, 3);

                    ( (NetIface)( ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.get(currentIndIface))).SlaveIfaces.add(SlaveIface);
                    currentIndex = ind[2];
                }


            }


        } catch (Exception ex) {
            throw new ICP_Exception("Error in Interface parsing");
        }
    }

    public int[] GetIfaceInfo(NetIface NI_arg, int ImpcurrentIndex, int DeviceIndex, char[] ResponceValue, byte[] ResponceValueb, int Iface_Type) {

        try {


            int tmpIndex = 0;
            int currentIndex = ImpcurrentIndex;

            String IfaceNameStr = new String();


            short SizeOfData = (short) ResponceValueb[currentIndex];
            currentIndex++;
            SizeOfData += (short) ResponceValueb[currentIndex] * 256;
            currentIndex++;

            // Iface name starts at ResponceValue[2];
            int NameIndex = 0;

            for (int i = currentIndex; i < (currentIndex + 16); i++) {
                // try to get the ending token 0x00
                if ((int) ResponceValueb[i] == 0) {
                    break;
                }
                NameIndex++;

            }
            String prevIfaceName = IfaceNameStr;
            IfaceNameStr = String.copyValueOf(ResponceValue, currentIndex, NameIndex);


            tmpIndex = currentIndex + 16;


            // parse Iface IP
            int[] IfaceIPAddress = new int[4];
            int IfaceIPAddressIndex = 0;
            currentIndex = tmpIndex;


            String IPAddress = new String();
            Integer IpPart = new Integer(0);

            for (int i = currentIndex; i < (currentIndex + 4); i++) {
                IfaceIPAddress[IfaceIPAddressIndex] = (int) ResponceValueb[i];

                NI_arg.IP_Address_int[IfaceIPAddressIndex] = (int) ResponceValueb[i];
                if (NI_arg.IP_Address_int[IfaceIPAddressIndex] < 0) {
                    NI_arg.IP_Address_int[IfaceIPAddressIndex] =  256 + NI_arg.IP_Address_int[IfaceIPAddressIndex];
                }

                IPAddress = IPAddress.concat(Integer.toString(NI_arg.IP_Address_int[IfaceIPAddressIndex]));
                tmpIndex++;
                IfaceIPAddressIndex++;
            }


            int[] Iface_ptp_IP = new int[4];
            int Iface_ptp_Index = 0;
            currentIndex = tmpIndex;
            for (int i = currentIndex; i < (currentIndex + 4); i++) {

                Iface_ptp_IP[Iface_ptp_Index] = (int) ResponceValueb[i] & 0x000000FF;

                NI_arg.IP_ptp_int[Iface_ptp_Index] = (int) ResponceValueb[i] & 0x000000FF;

                tmpIndex++;
                Iface_ptp_Index++;
            }


            // parse Iface Subnet
            int[] IfaceSubnet = new int[4];
            int IfaceSubnetIndex = 0;
            currentIndex = tmpIndex;

            for (int i = currentIndex; i < (currentIndex + 4); i++) {

                IfaceSubnet[IfaceSubnetIndex] = (int) ResponceValueb[i] & 0x000000FF;


                NI_arg.Subnet_int[IfaceSubnetIndex] = (int) ResponceValueb[i] & 0x000000FF;


                tmpIndex++;
                IfaceSubnetIndex++;
            }

            // parse MAc adddress
            char[] IfaceMacAddress = new char[6];
            int IfaceMacAddressIndex = 0;
            currentIndex = tmpIndex;

            NI_arg.EnableSpoofing = (int) ResponceValueb[currentIndex++] & 0x000000FF;

            NI_arg.MAC1_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[0] = (int) ResponceValueb[currentIndex] & 0x000000FF;

            currentIndex++;

            NI_arg.MAC2_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[1] = (int) ResponceValueb[currentIndex] & 0x000000FF;

            currentIndex++;
            NI_arg.MAC3_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[2] = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;
            NI_arg.MAC4_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[3] = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;
            NI_arg.MAC5_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[4] = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;
            NI_arg.MAC6_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[5] = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;


            // parse Iface state
            boolean IfaceStatus = false;
            if (((int) (ResponceValueb[currentIndex]) & 0x000000FF) == 1) {
                IfaceStatus = true;
                NI_arg.status = true;
            } else {
                IfaceStatus = false;
                NI_arg.status = false;
            }
            currentIndex++;

            int Ifacekind = ResponceValueb[currentIndex];
            currentIndex++;

            NI_arg.HOT_TYPE = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;

            int NumberOfVirtualIfaces = ResponceValueb[currentIndex];
            currentIndex++;
            int NumberOfSlaveIfaces = ResponceValueb[currentIndex];
            currentIndex++;

            NI_arg.IfaceName = new String(IfaceNameStr);
            NI_arg.status = IfaceStatus;



            // return Number of Secondary ifaces and the current pointer
            int[] ReturnValue = new int[4];


            NI_arg.IfaceName = new String(IfaceNameStr);
            ReturnValue[0] = NumberOfVirtualIfaces;
            ReturnValue[1] = NumberOfSlaveIfaces;
            // The next block starts after the whole block
            ReturnValue[2] = ImpcurrentIndex + SizeOfData;
            ReturnValue[3] = Ifacekind;

            return ReturnValue;
        } catch (Exception e) {
            WlessLogger.LogAndMail(e);
            return null;
        }
    }


    public void ParseGetRoutes() throws ICP_Exception {
        try {

            int DeviceIndex = localdevID;

            NetDevice dev = (NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex);

            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            try {

                for (int i = 0; i < ICP.BytesRec - 10; i++) {
                    BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
                    BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
                }
            } catch (Exception ex) {
                return; // Worng responce
            }

            // Remove all the entries in the table if any
            int PrevNumbOfTables = dev.RT_Tables.size();
            for (int i = 0; i < PrevNumbOfTables; i++) {
                dev.RT_Tables.remove(0);
            }

            // Get routes
            int currentIndex = 0;
            while (currentIndex < BufferCopyByte.length) {
                if (BufferCopyByte[currentIndex] == 0) {
                    break;
                }
                // Create a new RTObject
                RoutingTableObject RTO = new RoutingTableObject();
                RTO.TableID = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                currentIndex++;
                // TableName
                int NameIndex = 0;


                for (int j = currentIndex; j < (currentIndex + 16); j++) {
                    // try to get the ending token 0x00
                    if ((int) BufferCopyByte[j] == 0) {
                        break;
                    }
                    NameIndex++;

                }
                String prevTableName = RTO.RT_name;
                RTO.RT_name = String.copyValueOf(BufferCopyChar, currentIndex, NameIndex);
                currentIndex = currentIndex + 16;

                int numOfEntries = (int) BufferCopyByte[currentIndex];
                currentIndex++;

                Integer tmpInt = new Integer(0);
                for (int i = 0; i < numOfEntries; i++) {
                    RoutingTableEntry RTE = new RoutingTableEntry();
                    RTE.DestIP = "";
                    // Dest IP
                    for (int j = 0; j < 4; j++) {
                        RTE.DestIP_int[j] = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                        RTE.DestIP = RTE.DestIP.concat(Integer.toString(RTE.DestIP_int[j]));
                        currentIndex++;
                        if (j != 3) {
                            RTE.DestIP = RTE.DestIP.concat(".");
                        }
                    }

                    // Dest Subnet
                    for (int j = 0; j < 4; j++) {
                        RTE.DestSubnet_int[j] = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                        RTE.DestSubnet = RTE.DestSubnet.concat(Integer.toString(RTE.DestSubnet_int[j]));
                        currentIndex++;
                        if (j != 3) {
                            RTE.DestSubnet = RTE.DestSubnet.concat(".");
                        }
                    }

                    //GW
                    for (int j = 0; j < 4; j++) {
                        RTE.GateWay_int[j] = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                        RTE.GateWay = RTE.GateWay.concat(Integer.toString(RTE.GateWay_int[j]));
                        currentIndex++;
                        if (j != 3) {
                            RTE.GateWay = RTE.GateWay.concat(".");
                        }
                    }

                    // PrefferedSrc
                    for (int j = 0; j < 4; j++) {
                        RTE.PreferredSrc_int[j] = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                        RTE.PreferredSrc = RTE.PreferredSrc.concat(Integer.toString(RTE.PreferredSrc_int[j]));
                        currentIndex++;
                        if (j != 3) {
                            RTE.PreferredSrc = RTE.PreferredSrc.concat(".");
                        }
                    }

                    // Distance
                    RTE.Distance = Integer.toString((int) BufferCopyByte[currentIndex] & 0x000000FF);
                    currentIndex++;


                    // Interface
                    NameIndex = 0;
                    for (int j = currentIndex; j < (currentIndex + 16); j++) {
                        // try to get the ending token 0x00
                        if ((int) BufferCopyByte[j] == 0) {
                            break;
                        }
                        NameIndex++;

                    }
                    String prevInterface = RTE.Interface;
                    RTE.Interface = String.copyValueOf(BufferCopyChar, currentIndex, NameIndex);
                    currentIndex += 16;
                    RTO.RT_Entries.add(RTE);
                }


                dev.RT_Tables.add(RTO);
            }
        } catch (Exception e) {
            throw new ICP_Exception("Error in Routing Frame");
        }

    }
	
	public void ParseGetRules() throws ICP_Exception
	{
		try
		{
		
			int DeviceIndex = localdevID;
			NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
			/* Creating a local copy of the buffer without the 10 first 8-bit wide fields */
			char[] BufferCopyChar  = new char[ICP.BytesRec];
			byte[] BufferCopyByte  = new byte[ICP.BytesRec];
			try
			{
				for(int i=0;i<(ICP.BytesRec - 10);i++)
					{
						BufferCopyChar[i] = (char)(ICP.RxBuffer[i+10]);
						BufferCopyByte[i] = (byte)(ICP.RxBuffer[i+10]);
					}
			} catch(Exception ex)
					{return;}
			
									
			int PrevNumbOfRules = dev.RT_Rules.size();
			for(int i=0; i<PrevNumbOfRules; i++)
			{
				dev.RT_Rules.remove(0); //Wipe out everything
			}	
			
			int currentIndex = 1;
			Integer Naccum = new Integer(0);
			
			for(int i=0;i<BufferCopyByte[0];i++)
			{
				RT_PolicyRule CurrentRule = new RT_PolicyRule();
				CurrentRule.SrcIP = "";
				for(int j=0; j<4; j++)
				{
					CurrentRule.SrcIP_int[j] = (int)(BufferCopyByte[currentIndex++]&0xff);
					CurrentRule.SrcIP += Integer.toString(CurrentRule.SrcIP_int[j]);
					if (j!=3) {CurrentRule.SrcIP += ".";}
				}
				
				CurrentRule.SrcSubnet = "";
				for(int j=0; j<4; j++)
				{
					CurrentRule.SrcSubnet_int[j] = (int)(BufferCopyByte[currentIndex++]&0xff);
					CurrentRule.SrcSubnet += Integer.toString(CurrentRule.SrcSubnet_int[j]);
					if (j!=3) {CurrentRule.SrcSubnet += ".";}
				}
				
				CurrentRule.DstIP = "";
				for(int j=0; j<4; j++)
				{
					CurrentRule.DstIP_int[j] = (int)(BufferCopyByte[currentIndex++]&0xff);
					CurrentRule.DstIP += Integer.toString(CurrentRule.DstIP_int[j]);
					if (j!=3) {CurrentRule.DstIP += ".";}
				}
				
				CurrentRule.DstSubnet = "";
				for(int j=0; j<4; j++)
				{
					CurrentRule.DstSubnet_int[j] = (int)(BufferCopyByte[currentIndex++]&0xff);
					CurrentRule.DstSubnet += Integer.toString(CurrentRule.DstSubnet_int[j]);
					if (j!=3) {CurrentRule.DstSubnet += ".";}
				}
				
				int NameIndex = 0;
				for (int j=currentIndex; j<(currentIndex+16); j++)
				{
					if (BufferCopyByte[j] == 0) {break;}
					else {NameIndex++;}
				}
				String s = CurrentRule.Interface;
				CurrentRule.Interface = String.copyValueOf(BufferCopyChar,currentIndex,NameIndex);  currentIndex += 16;
				
				CurrentRule.FlowMark = Integer.toString(BufferCopyByte[currentIndex++]&0xff);
				
				if ((BufferCopyByte[currentIndex]&0xff)==0)
				{ CurrentRule.Action = "LookUp";}
				else if ((BufferCopyByte[currentIndex]&0xff)==2)
				{ CurrentRule.Action = "Drop";}
				else if ((BufferCopyByte[currentIndex]&0xff)==1)
				{ CurrentRule.Action = "Unreachable";}
				else
				{ CurrentRule.Action = "Undefined";}
				currentIndex++;
				
				CurrentRule.Table = "";
				for (int j=0; j<((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size(); j++)
				{
					RoutingTableObject RTO = (RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(j);
					if (RTO.TableID == (int)(BufferCopyByte[currentIndex]&0xff))
					{
						CurrentRule.Table = RTO.RT_name;
						break;
					}
				}
				currentIndex++;
				
				if (!(CurrentRule.Table.matches("")) || !(CurrentRule.Action.matches("LookUp")))
				{
					dev.RT_Rules.add(CurrentRule);
				}
			}
		} catch(Exception e)
				{throw new ICP_Exception("Error in Rules Frame");}
	
	}

	int BuildRoutesFrame(char[] MainBuffer)
	{
		try
		{
			int[] LocalBuffer = new int[MainBuffer.length]; /* Stores the Routing Entries from ALL Tables */
			int BuffIndex = 0;
			NetSettings NetSets = new NetSettings(); NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			ArrayList ListOfTables = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
			for (int Tables=0; Tables<ListOfTables.size(); Tables++)
			{
				RoutingTableObject RTO = (RoutingTableObject)ListOfTables.get(Tables);
				int NumberOfRouteEntries = RTO.RT_Entries.size();
				LocalBuffer[BuffIndex] = RTO.TableID; BuffIndex++;
				
				char[] TableName = new char[16];
				TableName = RTO.RT_name.toCharArray();
				for (int k=0; k<TableName.length; k++) {LocalBuffer[BuffIndex++] = (int) TableName[k];}
				BuffIndex += (16 - TableName.length);
				LocalBuffer[BuffIndex] = NumberOfRouteEntries; BuffIndex++;
							
				for (int i=0; i<NumberOfRouteEntries; i++)
				{
					RoutingTableEntry RTE = ((RoutingTableEntry)RTO.RT_Entries.get(i));
					for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) RTE.DestIP_int[j];}
					for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) RTE.DestSubnet_int[j];}
					for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) RTE.GateWay_int[j];}
					for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) RTE.PreferredSrc_int[j];}
					
					Integer tmp = new Integer(0);
					LocalBuffer[BuffIndex++] = (int) Integer.parseInt(RTE.Distance);

					char[] IfaceName = new char[16];
					IfaceName = RTE.Interface.toCharArray();
					for (int k=0; k<IfaceName.length; k++) {LocalBuffer[BuffIndex++] = (int) IfaceName[k];}
					BuffIndex += (16 - IfaceName.length);
				}
			}
			for(int i=0; i<BuffIndex; i++) { MainBuffer[i] = (char)(LocalBuffer[i]); }
			return BuffIndex;
		} catch (Exception ex) {ex.printStackTrace(); return 0;}
}

	int BuildRulesFrame(char[] MainBuffer)
	{
			int[] LocalBuffer = new int[MainBuffer.length]; /* Stores the IP Entries */
			int BuffIndex = 0;
			ArrayList RulesList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
			int NumOfEntries = RulesList.size();
			
			LocalBuffer[BuffIndex] = NumOfEntries; BuffIndex++;
			for (int i=0; i<NumOfEntries; i++)
			{
				RT_PolicyRule CurrentRule = (RT_PolicyRule) RulesList.get(i);
				
				for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) CurrentRule.SrcIP_int[j];}
				for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) CurrentRule.SrcSubnet_int[j];}
										
				for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) CurrentRule.DstIP_int[j];}
				for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) CurrentRule.DstSubnet_int[j];}
				
				char[] IfaceName = new char[16];
				IfaceName = CurrentRule.Interface.toCharArray();
				for (int k=0; k<IfaceName.length; k++) {LocalBuffer[BuffIndex++] = (int) IfaceName[k];}
				BuffIndex += (16 - IfaceName.length);
				
				LocalBuffer[BuffIndex++] = 0; // flow mark is always sent as 0
				if (CurrentRule.Action.matches("LookUp")) { LocalBuffer[BuffIndex++] = 0; }
				else if (CurrentRule.Action.matches("Unreachable")) { LocalBuffer[BuffIndex++] = 1; }
				else if (CurrentRule.Action.matches("Drop")) { LocalBuffer[BuffIndex++] = 2; }
				else { LocalBuffer[BuffIndex++] = 0; } 
				
				int TableID = -1;
				for (int j=0; j<((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size(); j++)
				{
					RoutingTableObject RTO = (RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(j);
					if (RTO.RT_name.equals(CurrentRule.Table)) {TableID = RTO.TableID;}
				}
				LocalBuffer[BuffIndex++] = TableID;	
			}	
			for(int i=0; i<BuffIndex; i++) { MainBuffer[i] = (char)(LocalBuffer[i]); }
			return BuffIndex;
	}
	/* IP Networking - End */


	void jButtonCreateNewVirt_actionPerformed(ActionEvent e)
	{
		NetSettings NetSets = new NetSettings(); NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		NetIface SelIface=null;
		
		DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
				
		try
		{
			for (int i = 0; i< NetSets.Ifaces.size(); i++)
			{
				if ( ((String)dmtn.getUserObject()).matches( ((NetIface)NetSets.Ifaces.get(i)).IfaceName ) )
					{ SelIface = ((NetIface)NetSets.Ifaces.get(i)); }
			}
		} catch (Exception ex) {return;}
		
		try
		{
			SelIface.status = true;
		} catch (Exception ex) {return;}
		NetIface newVirtual = new NetIface();
		newVirtual.status = true;
		if (SelIface.VirtualIfaces.size() != 0)
		{
			int index = 0;
			while (true)
			{
				index++;
				newVirtual.IfaceName = 	SelIface.IfaceName + "[" + Integer.toString(index) + "]";
				boolean match = false;
				for (int j = 0; j<SelIface.VirtualIfaces.size(); j++)
				{
					if ( ((NetIface)SelIface.VirtualIfaces.get(j)).IfaceName.equalsIgnoreCase(newVirtual.IfaceName) ) { match = true; break; }
				}
				if (!match) {break;}
			}
		}
		else { newVirtual.IfaceName = 	SelIface.IfaceName + "[" + Integer.toString(SelIface.VirtualIfaces.size()+1) + "]"; }
		newVirtual.IfaceKind = 6;
		newVirtual.Subnet_int[0] = 255; newVirtual.Subnet_int[1] = 255; newVirtual.Subnet_int[2] = 255; newVirtual.Subnet_int[3] = 0;
		SelIface.VirtualIfaces.add(newVirtual);
		int[] sel = IfacesTree.getSelectionRows();
		((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
		UpdateTreeEntries();
		dtm.reload();
		IfacesTree.expandRow(sel[0]);
		IfacesTree.setSelectionRows(sel);

	}

	void jButtonDelVirt_actionPerformed(ActionEvent e)
	{
		NetIface VirtualIface = null;
		try
		{
			DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
			NetSettings NetSets = new NetSettings(); NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			
			if (dmtn == null) { return; }
			
			String SelectedIfaceName = (String) dmtn.getUserObject();
			int mainIfSize = NetSets.Ifaces.size();
			for (int i=0; i<mainIfSize; i++)
			{
				int VirtualIfSize = ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.size(); 
				for (int j=0; j<VirtualIfSize; j++)
				{
					if ( ((NetIface)( ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces ).get(j)).IfaceName.equalsIgnoreCase(SelectedIfaceName) )
					{
						VirtualIface = (NetIface)( ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces ).get(j);
						VirtualIface.status = false;
						VirtualIface.GHOST = true;
					}
				}
			} /* END OF searching which Interface to be deleted */
			int[] sel = IfacesTree.getSelectionRows();
			((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
			UpdateTreeEntries();
			dtm.reload();
			IfacesTree.expandRow(sel[0]);
			IfacesTree.setSelectionRow(sel[0]);
		} catch (Exception ex) {WlessLogger.LogAndMail(ex);}
	}

	void jButtonSubmit_actionPerformed(ActionEvent e)
	{
		if (jTabbedPaneIP.getSelectedIndex() == 0)
		{
			InterfaceSubmit();
		}
		else if (jTabbedPaneIP.getSelectedIndex() == 1)
		{
			RouteSubmit();
		}
		else if (jTabbedPaneIP.getSelectedIndex() == 2)
		{
			DynRouteSubmit();
		}
	}

	void jButtonRefresh_actionPerformed(ActionEvent e)
	{
		NetSettings NetSets = new NetSettings();
		UpdateStatusBar("Retrieving IP settings", true);
		GetBulkIP();
	}

	void jButtonMatrixView_actionPerformed(ActionEvent e)
	{
		try
		{

			/* THE CODE BELOW IS FOR Centering the modal frame AND making it Modal */
			Dimension dlgSize = IfaceMatrix.getContentPane().getSize();
			Dimension frmSize = LocalParent.getSize();
			Point loc = LocalParent.getLocation();
			IfaceMatrix.setLocation((frmSize.width  - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			// The fields are saved into the current interface, which then stops being current while the
			// root is selected, so no save copies the fields over a Table View edit. Selecting the
			// interface again once the dialog closes loads what the table left into the fields. When the
			// root (or nothing) was selected, the interface that was current, unless a Refresh replaced
			// it, is selected and then the root again, which leaves it current.
			SaveSetts(ParseUtil.IP_TO_STR(CurrentSelIface.IP_Address_int));
			NetIface PrevIface = CurrentSelIface;
			CurrentSelIface = new NetIface();
			javax.swing.tree.TreePath SelPath = IfacesTree.getSelectionPath();
			IfaceMatrix.UpdateMatrixView();
			IfacesTree.setSelectionRow(0);
			IfaceMatrix.setModal(true);		
			IfaceMatrix.pack();
			IfaceMatrix.show();
			if ((SelPath == null || SelPath.getPathCount() == 1) && PrevIface.IfaceName != null
					&& new RoutingSNMPFuncs().GetIfByName(localdevID, PrevIface.IfaceName) == PrevIface)
				for (java.util.Enumeration en = root.depthFirstEnumeration(); en.hasMoreElements();)
				{
					DefaultMutableTreeNode Node = (DefaultMutableTreeNode) en.nextElement();
					if (PrevIface.IfaceName.equals(Node.getUserObject()))
						IfacesTree.setSelectionPath(new javax.swing.tree.TreePath(Node.getPath()));
				}
			IfacesTree.setSelectionPath(SelPath);
		} catch (Exception ex) {WlessLogger.LogAndMail(ex);}

	}

public  int   fixAdvbyVendor(int vendorID)
   {
  
	NetSettings NetSetts = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

	// CONSTR is reset before every return below, the early ones included.
	CONSTR=true;
 	jConfTabs.remove(jNetConf);
	jConfTabs.remove(WlTab);
	jConfTabs.remove(Dect);
	jConfTabs.remove(WiMAX);
 	jConfTabs.remove(GSM);
	jConfTabs.remove(MeshPanel);
	jConfTabs.remove(WlTabZin);
	jConfTabs.remove(WlTabNew);
	jConfTabs.remove(WlTabVap);
	jConfTabs.remove(FWPnl);
	jConfTabs.remove(NATTab);
	jConfTabs.remove(RoutePanel);
	jConfTabs.remove(SNMPTab);
	jConfTabs.remove(DHCPTab);
	jConfTabs.remove(WANTab);
	jConfTabs.remove(VLAN);
	jConfTabs.remove(BWMgr);
	jConfTabs.remove(BWLS);
	jConfTabs.remove(HotSpot);
	jConfTabs.remove(QoSTab);
	jConfTabs.remove(VPNTab);

        if(vendorID==-1) vendorID=0;
        
        //Check if AIREZ Board
        if((vendorID& 0x40)>0 && (IkarusStaticConf.VENDOR==21 || IkarusStaticConf.VENDOR==33) )
        {
          System.err.println("INSPIAIR BOARD");
          //Actually continue and check other vendor stats 
        }else if((vendorID& 0x40)>0 && IkarusStaticConf.VENDOR!=21 && IkarusStaticConf.VENDOR!=33 )
        {
         System.err.println("NON INSPIAIR BOARD");
         CONSTR=false;
         return(-1);
        }else if((vendorID& 0x40)<=0 && (IkarusStaticConf.VENDOR==21 || IkarusStaticConf.VENDOR==33)  )
        { System.err.println(vendorID);
            CONSTR=false;
            return(-1);}


        int v=vendorID & 0x3F;
        System.err.println("***VendorID="+v);
        if(IkarusStaticConf.VENDOR==31 && v!=9  && v!=10 && v!=11)
	  { CONSTR=false; return(-2); }

	switch(vendorID & 0x3F)
	{
			case 5:
			   WlTabZin = new WlessTabZinwell();
			   WlTabZin.SetWlessParents(LocalParent);
			   jConfTabs.add(jNetConf, "NetWork");
			   jConfTabs.add(WlTabZin,"Wireless");
			   jConfTabs.add(BWMgr,"Bandwidth Manager");
			   jConfTabs.add(FWPnl,"Firewall");
			   jConfTabs.add(NATTab,"NAT");
			   jConfTabs.add(SNMPTab,"Services");
			   jConfTabs.add(DHCPTab,"DHCP"); 
			   if(!IkarusStaticConf.AIREZ) jConfTabs.add(WANTab,"WAN");
			   jConfTabs.add(VLAN,"VLAN");
			   break;

	                case 9:
	                case 10:
	                case 11:
	                case 12:
	                case 0:
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version)) {
					WlTab = new WlessTab();
					WlTab.SetWlessParents(LocalParent);
			   }else if (ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21) {
					WlTabNew = new WlessTabNew();
					WlTabNew.SetWlessParents(LocalParent);
			   }else {/*VAPS*/
					WlTabVap = new WlessTabVap();
					WlTabVap.SetWlessParents(LocalParent);
			   }

			   jConfTabs.add(jNetConf, "NetWork");
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version)) {
				jConfTabs.add(WlTab,"Wireless");
			   }else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21) {
				jConfTabs.add(WlTabNew,"Wireless");
			   }else {/*VAPS*/
				jConfTabs.add(WlTabVap,"Wireless");
			   }
			   	
			   if (IkarusStaticConf.MESH_ENABLE)
  				jConfTabs.add(MeshPanel,"MESH");

			   if(IkarusStaticConf.AIREZ==false) //AIREZ
				if((vendorID & 0x80)>0 ) 
				   jConfTabs.add(RoutePanel,"Dynamic Routing");
			   jConfTabs.add(FWPnl,"Firewall");
			   jConfTabs.add(NATTab,"NAT");
			   if(ParseUtil.WRAP_120(NetSetts.FW_Version)) {
				jConfTabs.add(BWMgr,"Bandwidth Manager");
			   } else {
				jConfTabs.add(QoSTab,"QoS");
			   }
			   jConfTabs.add(SNMPTab,"Services");
			   jConfTabs.add(DHCPTab,"DHCP"); 
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
			   jConfTabs.add(WANTab,"WAN");
			   jConfTabs.add(VLAN,"VLAN");
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
			   if((vendorID & 0x3F) != 10) {
			      jConfTabs.add(HotSpot,"HotSpot");
			   }
			   break;

			case 7:
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version))
			   {
	  		   	WlTab = new WlessTab();
			   	WlTab.SetWlessParents(LocalParent);
			   } else if (ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
			   {
			   	WlTabNew = new WlessTabNew();
			   	WlTabNew.SetWlessParents(LocalParent);
	    		   }else /*VAPS*/ {
				WlTabVap = new WlessTabVap();
				WlTabVap.SetWlessParents(LocalParent);
			   }
			   jConfTabs.add(jNetConf, "NetWork");
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version))
				jConfTabs.add(WlTab,"Wireless");
			   else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
				jConfTabs.add(WlTabNew,"Wireless");
			   else /*VAPS*/ 
				jConfTabs.add(WlTabVap,"Wireless");
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
				if((vendorID & 0x80)>0) 
				   jConfTabs.add(RoutePanel,"Dynamic Routing");
			   jConfTabs.add(FWPnl,"Firewall");
			   jConfTabs.add(NATTab,"NAT");
			   if(ParseUtil.WRAP_120(NetSetts.FW_Version))
				   jConfTabs.add(BWMgr,"Bandwidth Manager");
			   else
			           jConfTabs.add(QoSTab,"QoS");

			   jConfTabs.add(SNMPTab,"Services");
			   jConfTabs.add(DHCPTab,"DHCP"); 
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
			      jConfTabs.add(WANTab,"WAN");
			   jConfTabs.add(VLAN,"VLAN");
			   break;

			case 6:
			  if(ParseUtil.WRAP_210(NetSetts.FW_Version))
			  {
				WlTab = new WlessTab();
			   	WlTab.SetWlessParents(LocalParent);
			  } else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
			  {
				WlTabNew = new WlessTabNew();
			   	WlTabNew.SetWlessParents(LocalParent);
			   } else /*VAPS*/ 
			   {
				WlTabVap = new WlessTabVap();
				WlTabVap.SetWlessParents(LocalParent);
			   }
			


			  jConfTabs.add(jNetConf, "NetWork");
			  if(ParseUtil.WRAP_210(NetSetts.FW_Version))
				jConfTabs.add(WlTab,"Wireless");
			  else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
				jConfTabs.add(WlTabNew,"Wireless");
			  else /*VAPS*/ 
				jConfTabs.add(WlTabVap,"Wireless");

			  jConfTabs.add(WiMAX,"WiMAX");
			  jConfTabs.add(Dect,"Telephony");
        		  if(IkarusStaticConf.AIREZ==false) //AIREZ
				if((vendorID & 0x80)>0 ) 
					jConfTabs.add(RoutePanel,"Dynamic Routing");
			  if(IkarusStaticConf.AIREZ==false) //AIREZ
			  {
				jConfTabs.add(FWPnl,"Firewall");
				jConfTabs.add(NATTab,"NAT");
				jConfTabs.add(VPNTab,"VPN");
			  }
				if(ParseUtil.WRAP_120(NetSetts.FW_Version))
					jConfTabs.add(BWMgr,"Bandwidth Manager");
				else
				        jConfTabs.add(QoSTab,"QoS");

			  jConfTabs.add(SNMPTab,"Services");
			  jConfTabs.add(DHCPTab,"DHCP"); 
			  if(IkarusStaticConf.AIREZ==false) //AIREZ
			      jConfTabs.add(WANTab,"WAN");
			  jConfTabs.add(VLAN,"VLAN");
			  if(IkarusStaticConf.AIREZ==false) //AIREZ
				jConfTabs.add(HotSpot,"HotSpot");

			  break;
			case 8:
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version)) 
			   {
			  	WlTab = new WlessTab();
			   	WlTab.SetWlessParents(LocalParent);
			    } else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
			    {
				WlTabNew = new WlessTabNew();
			   	WlTabNew.SetWlessParents(LocalParent);
			    } else /*VAPS*/ 
			   {
				WlTabVap = new WlessTabVap();
				WlTabVap.SetWlessParents(LocalParent);
			   }
			   jConfTabs.add(jNetConf, "NetWork");
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version))
				jConfTabs.add(WlTab,"Wireless");
			   else if (ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
				jConfTabs.add(WlTabNew,"Wireless");
			   else /*VAPS*/ 
				jConfTabs.add(WlTabVap,"Wireless");

			   if(IkarusStaticConf.AIREZ==false) //AIREZ
				if((vendorID & 0x80)>0) 
					jConfTabs.add(RoutePanel,"Dynamic Routing");
			   jConfTabs.add(FWPnl,"Firewall");
			   jConfTabs.add(NATTab,"NAT");

			   jConfTabs.add(BWLS,"Bandwidth Manager");
			   jConfTabs.add(SNMPTab,"Services");
			   jConfTabs.add(DHCPTab,"DHCP");
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
			 
			      jConfTabs.add(WANTab,"WAN");
			   jConfTabs.add(VLAN,"VLAN");

			   break;
	}

  CONSTR=false;
	return(0);
  }
 
 

/**
 * Document that accepts an insert only when the text length after it is at most maxLength.
 */
class CharLimitedDocument extends PlainDocument {

        public void setLimit(int l) {
            maxLength=l;
        }
        public int getLimit() {
            return maxLength;
        }
        private int maxLength;
        private JTextField textField;

        public CharLimitedDocument(int maxLength) {
            super();
            this.maxLength=maxLength;
        }
        public CharLimitedDocument(int maxLength, JTextField field) {
            this(maxLength);
            textField=field;
        }
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if (str != null && getLength() + str.length() <= maxLength) {
                super.insertString(offs, str, a);
            }
        }
    }


	class AP_TabbedPane_jButtonInternalUpdate_actionAdapter implements ActionListener 
	{
		AP_TabbedPane adaptee;

		AP_TabbedPane_jButtonInternalUpdate_actionAdapter(
			AP_TabbedPane adaptee) 	{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) 	{

			// an event with the same timestamp as the previous one is flagged as a duplicate
			if(previousMess == e.getWhen() )
					doubleEvent = true;
			else doubleEvent = false;

			previousMess = e.getWhen();
			adaptee.jButtonInternalUpdate_actionPerformed(e);
		}
	}

}
