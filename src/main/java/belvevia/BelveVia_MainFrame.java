package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Timer;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import org.jrobin.mrtg.client.Client;

public class BelveVia_MainFrame extends JFrame {

    public static ArrayList BArrayChannel_Hard = new ArrayList();
    public static ArrayList BArrayFreq_Hard = new ArrayList();
    public static int GC_COUNTER = 0;
    public String CurrentLoadedProfile = new String();

    public static ArrayList EventArray = new ArrayList();
    SwingUpdater Profile_SU = null;
    SwingWorker Profile_SW = null;
    String Profile = null;
    JFileChooser fc = new JFileChooser();
    int FRAGMENT_SIZE = 15000;
    static String CurrentBackImage = null;
    DynGraph CurrentThroughput = null;
    public String[] ThroughIfaces;
    UBI_nav UBI = new UBI_nav();
    static int CurrentDevID;
    static AP_TabbedPane AP_TabPointer = null;
    static JPanel contentPanePointer = null;
    static JTabbedPane mainTab = null;
    static String StatusText;
    static boolean resetTopology = false;
    static byte[] FWBuffer = null;
    static int FWBufferFrag = 0;
    static int ConfBuffIndex = 0;
    public static double Scale;
    public static boolean TopologyView = true;
    public static boolean repaint = false;
    public static boolean indeterminate = false;
    public static int SingleUnit = -5;
    public static boolean LoadingProfile = false;

    IPP IPP_inst = new IPP();

    Image FrameImageIcon;
    JPanel contentPane;
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuFileExit = new JMenuItem();
    JMenu jToolsMenu = new JMenu();
    JMenuItem jMenuEvent = new JMenuItem();
    JMenuItem jMenuBandwidth = new JMenuItem();
    JMenu jNetObjectMenu = new JMenu();
    JMenuItem jViewTopolMenuItem = new JMenuItem();

    public static JButton InvTopology = new JButton();
    JMenuItem jAdd_removeMenuItem = new JMenuItem();
    JMenuItem jMenuDiscovey = new JMenuItem();
    JMenuItem jMenuSaveProfile = new JMenuItem();
    JMenuItem jMenuSaveProfileAs = new JMenuItem();

    JMenuItem jMenuItemINMS_Setts = new JMenuItem();
    JMenuItem jMenuLoadProfile = new JMenuItem();
    JMenuItem jMenuVLAN = new JMenuItem();
    JMenu jMenuUpGrade = new JMenu();
    JMenuItem jMenuUpAdvanced = new JMenuItem();
    JMenu jMenuTestTools = new JMenu();
    JMenuItem jMenuItemMrtg = new JMenuItem();
    JMenu jMenuServices = new JMenu();
    JMenuItem jMenuItemDHCP = new JMenuItem();
    JMenuItem jMenuItemFireWall = new JMenuItem();
    JMenuItem jMenuItemNAT = new JMenuItem();

    JToolBar jToolBar = new JToolBar();
    JButton jButtonLoadPrf = new JButton();
    JButton jButtonSaveConfig = new JButton();
    static JButton jButtonUpdateConns = new JButton();
    JButton jButtonViewTop = new JButton();
    ImageIcon image1;
    ImageIcon image2;
    ImageIcon image3;
    ImageIcon imagesaveconfig;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    TopologyPanel Topology = new TopologyPanel();
    DHCP_Panel DHCP_Pan = new DHCP_Panel();
    LicenseMgrPanel LCMgr = new LicenseMgrPanel();
    EventManager EventMgr = new EventManager();
    AP_TabbedPane AP_Tab = new AP_TabbedPane();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel NetworkConfigurationPanel = new JPanel();
    JPanel NetWorkStatisticsPanel = new JPanel();
    BelveVia_MainFrame_InsertNode InsertNodedlg = new BelveVia_MainFrame_InsertNode(this);
    SupportDlg SuppDlg = new SupportDlg(this);
    LoginDlg LogDlg = new LoginDlg(this);
    AdminDlg AdDlg = new AdminDlg(this);
    InitWizard WizDlg = null;
    DiscoveryDlg DiscDlg = new DiscoveryDlg(this);
    ConnProgDlg ProfProgDlg = new ConnProgDlg(this);
    StatusDlg StatDlg = new StatusDlg(this);
    LiveDlg livDlg = new LiveDlg(this);
    GetKeyDlg KeyDlg = new GetKeyDlg(this);
    SetKeyDlg SKeyDlg = new SetKeyDlg(this);
    INMS_Setts INMS_SettsDlg = new INMS_Setts(this);
    FWProgressDlg FWProg = new FWProgressDlg(this);
    ConnSettsDlg CSDlg = new ConnSettsDlg(this);
    Client MrtgClient;
    WlessAbout about = new WlessAbout(this);
    StatusWindow StatusW = new StatusWindow(this);
    /**
     * Only the reference is volatile; each Vector call locks on its own, so a size() then get(i)
     * loop is not one atomic step.
     */
    static volatile Vector DevVector = new Vector();
    static Vector ConnectedDevices = new Vector();
    static Vector CandidatePair = new Vector();

    static int InitX = 0;
    static int InitY = 50;
    NetDevice netDev = new NetDevice();
    JPanel jPanel4 = new JPanel();
    Graphics2D g;
    FileWriter ProfileXML;
    ImageIcon main_logo_wless;
    JLabel main_imageLabel = new JLabel();
    static JButton jButtonStatusText = new JButton();
    JMenu jMenuHelp = new JMenu();
    JMenuItem jMenuItemHelpTopics = new JMenuItem();
    JMenuItem jMenuItemHomePage = new JMenuItem();
    JMenuItem jMenuItemSupport = new JMenuItem();
    JMenuItem jMenuItemAbout = new JMenuItem();
    Timer pt = null;
    Timer DiscTimer = null;
    Timer ThroughTimer = null;
    Timer SB = null;
    boolean init = false;
    JMenu jMenuView = new JMenu();
    JMenuItem jMenuSysSkin = new JMenuItem();
    JMenuItem jMenuItemLiquidSkin = new JMenuItem();
    JMenuItem jMenuItemLicReq = new JMenuItem();
    JMenuItem jMenuItemInsertKeyLic = new JMenuItem();
    JMenuItem jMenuItemLicMgr = new JMenuItem();
    JMenuItem jMenuItemLoadBackGroundImage = new JMenuItem();
    static boolean doubleEvent = false;
    static long previousMess = 0l;
    public static JButton TopCommButton = new JButton();
    NewTopology NTop = new NewTopology();
    DeviceList DevList = new DeviceList();
    NetEvents NetEvn = new NetEvents();
    /**
     * Starts at -1, which is none of INSERT_NEW_NODE, ADVANCED_CONF or UPDATE_TOP.
     */
    public static int TopCommand = -1;
    public static int TOP_DEVID = -1;
    public static final int INSERT_NEW_NODE = 1;
    public static final int ADVANCED_CONF = 2;
    public static final int UPDATE_TOP = 3;
    JPanel jPanel1 = new JPanel();
    JLabel statusBar = new JLabel();
    JProgressBar jProgressBarMain = new JProgressBar();
    BorderLayout borderLayout2 = new BorderLayout();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;

    /**
     * A double-click on a saved profile name loads that profile.
     */
    MouseListener mouseListenerPrf = new MouseAdapter() {

        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
                // locationToIndex gives -1 only for an empty list; otherwise it returns the
                // nearest cell, so a click below the last entry picks the last profile.
                int index = NTop.PL.jListMy.locationToIndex(e.getPoint());
                if (index >= 0) {
                    ParseUtil.debug((String) NTop.PL.jListMy.getModel().getElementAt(index));
                    LoadProfile((String) NTop.PL.jListMy.getModel().getElementAt(index));

                }
            }
        }
    };

    JMenu jMenu1 = new JMenu();
    JMenuItem jMenuItemLogIn = new JMenuItem();
    JMenuItem jMenuItemLogOut = new JMenuItem();
    JMenuItem jMenuItemLogAdmin = new JMenuItem();
    JMenuItem jMenuItemMrtgServer = new JMenuItem();

    //Construct the frame
    public BelveVia_MainFrame() {
        // Window events reach processWindowEvent even when no WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Any failure in initialize() is only logged, so the frame can still be built with some
        // components left unset.
        try {
            initialize();
        } catch (Exception e) {

            WlessLogger.LogAndMail(e);
        }

    }

    void jPopUPGetNodeInfo_actionPerformed(ActionEvent e) {
        try {
            String k = null;
            k.charAt(5);
            NetSettings NetSets = new NetSettings();
            SNMP_Settings SNMPSets = new SNMP_Settings();

            JMenuItem JMenuAdv = new JMenuItem();
            JMenuAdv = (JMenuItem) e.getSource();
            AP ap_actionPerformed = new AP();
            int IdOfSelectedDev = -1;
            for (int i = 0; i < DevVector.size(); i++) {
                if (((NetDevice) DevVector.get(i)).devID == JMenuAdv.getMnemonic()) {
                    ap_actionPerformed = ((NetDevice) DevVector.get(i)).AccessPoint;
                    NetSets = ((NetDevice) DevVector.get(i)).netSettings;
                    AP_Tab.set_AP_Tabbed_DevID(((NetDevice) DevVector.get(i)).devID);
                    SNMPSets = ((NetDevice) DevVector.get(i)).snmpSettings;
                    IdOfSelectedDev = i;
                    break;
                }
            }
            if (IdOfSelectedDev == -1) {
                return;
            }
            RoutingSNMPFuncs rtmps = new RoutingSNMPFuncs();

            /*Reset Tabs with specific device data*/
            AP_Tab.AdvancedWless = true;
            AP_Tab.ResetMatrices();
            AP_Tab.WlTab.ResetAdvWless();

            return;
        } catch (Exception ex) {
            /* Un catched Exception caught by default handler */
            WlessLogger.LogAndMail(ex);
        }
    }

    /*Save Current Node Configuration*/
    void jPopUPSaveConf_actionPerformed(ActionEvent e) {
        try {
            AP ap_actionPerformed = new AP();
            JMenuItem JMenuAdv = new JMenuItem();
            JMenuAdv = (JMenuItem) e.getSource();
            NetSettings NetSets = new NetSettings();
            SNMP_Settings SNMPSets = new SNMP_Settings();
            int IdOfSelectedDev = -1;
            for (int i = 0; i < DevVector.size(); i++) {
                if (((NetDevice) DevVector.get(i)).devID == JMenuAdv.getMnemonic()) {
                    ap_actionPerformed = ((NetDevice) DevVector.get(i)).AccessPoint;
                    NetSets = ((NetDevice) DevVector.get(i)).netSettings;
                    AP_Tab.set_AP_Tabbed_DevID(((NetDevice) DevVector.get(i)).devID);
                    SNMPSets = ((NetDevice) DevVector.get(i)).snmpSettings;
                    IdOfSelectedDev = i;
                    break;
                }
            }
            // Open TCP connections are wound down before the protocol is reinitialised for this
            // device.
            SoftfinalizeTCPCons();
            NetSets.CommProt.Initialize(NetSets);
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SAVE_CONFIG;
            // Add specific updater for immediate status updates.
            NetSets.CommProt.updater = new SwingUpdater() {

                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Configuration saved succesfully", false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Configuration save failed", false);
                    }
                }
            };
            // A null result means the command was not committed; the status bar then keeps its
            // previous text.
            if (NetSets.CommProt.CommitCommand(null, Head) == null) {
                return;
            }
            AP_TabbedPane.UpdateStatusBar("Saving current configuration of " + NetSets.IP_Address, true);
            return;
        } catch (Exception ex) {
            /* Un catched Exception caught by default handler */
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Opens advanced settings for the first entry in DevVector. An empty DevVector throws on
     * get(0), which the catch below only logs.
     */
    public void SingleAdvSets() {
        try {
            AP ap_actionPerformed = new AP();
            NetSettings NetSets = new NetSettings();
            SNMP_Settings SNMPSets = new SNMP_Settings();
            int IdOfSelectedDev = 0;
            ap_actionPerformed = ((NetDevice) DevVector.get(IdOfSelectedDev)).AccessPoint;
            NetSets = ((NetDevice) DevVector.get(IdOfSelectedDev)).netSettings;
            AP_Tab.set_AP_Tabbed_DevID(((NetDevice) DevVector.get(IdOfSelectedDev)).devID);
            SNMPSets = ((NetDevice) DevVector.get(IdOfSelectedDev)).snmpSettings;

            if (SingleUnit < 0) {
            }
            // The tab pane is emptied and taken off the frame here, then refilled and added back
            // at the end, so it only ever holds the advanced settings tab.
            jTabbedPane1.removeAll();

            this.remove(jTabbedPane1);

            RoutingSNMPFuncs rtmps = new RoutingSNMPFuncs();

            // Reset Tabs with specific device data
            AP_Tab.AdvancedWless = true;
            AP_Tab.ResetMatrices();
            AP_Tab.WlTab.ResetAdvWless();
            AP_Tab.resetIfaceFields();

            // Reset AP_Tab data for the selected device
            AP_Tab.BWMgr.set_BWMgmt_DevID(IdOfSelectedDev);
            AP_Tab.FWPnl.set_FireWall_DevID(IdOfSelectedDev);
            AP_Tab.NATTab.set_NAT_DevID(IdOfSelectedDev);
            AP_Tab.DHCPTab.set_DHCP_DevID(IdOfSelectedDev);
            AP_Tab.WANTab.set_WAN_DevID(IdOfSelectedDev);
            AP_Tab.SNMPTab.set_BWMgmt_DevID(IdOfSelectedDev);
            AP_Tab.PPPoETab.set_BWMgmt_DevID(IdOfSelectedDev);
            AP_Tab.HotSpot.setHotSpotDevid(IdOfSelectedDev);
            AP_Tab.WlTab.set_Wless_DevID(IdOfSelectedDev);
            AP_Tab.FWPnl.ResetFWPanel();
            AP_Tab.NATTab.resetNatTab();
            AP_Tab.BWMgr.ResetBWTab();
            ((DefaultMutableTreeNode) AP_Tab.dtm.getRoot()).removeAllChildren();
            AP_Tab.dtm.reload();
            AP_Tab.IfacesTree.repaint();
            // Each interface goes in at index 0, so the tree shows them in reverse order. For
            // example, Ifaces A, B shows as B, A.
            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
                AP_Tab.dtm.insertNodeInto(currentIface, AP_Tab.root, 0);
                // Slave interfaces go in at positions 0..n-1 under their parent.
                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                    AP_Tab.dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName), currentIface, j);
                }
                // Virtual interfaces also go in at index j, so they come before the slaves. With
                // slaves S0, S1, V0 goes to 0 and V1 to 1, giving V0, V1, S0, S1.
                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.size(); j++) {
                    AP_Tab.dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.get(j)).IfaceName), currentIface, j);
                }
            }
            AP_Tab.IfacesTree.repaint();
            // Both tab pages return to their first tab whichever device was shown before.
            AP_Tab.jTabbedAP.setSelectedIndex(0);
            AP_Tab.jConfTabs.setSelectedIndex(0);

            jTabbedPane1.add(AP_Tab.jTabbedAP, "Advanced Settings");

            AP_Tab.jTabbedAP.requestFocus();
            contentPane.add(jTabbedPane1, BorderLayout.CENTER);
            return;
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Gives every configuration sub-tab the same device index. Callers pass the DevVector
     * position, matching SingleAdvSets.
     */
    public void SetDevIds(int IdOfSelectedDev) {

        AP_Tab.BWMgr.set_BWMgmt_DevID(IdOfSelectedDev);
        AP_Tab.FWPnl.set_FireWall_DevID(IdOfSelectedDev);
        AP_Tab.NATTab.set_NAT_DevID(IdOfSelectedDev);
        AP_Tab.DHCPTab.set_DHCP_DevID(IdOfSelectedDev);
        AP_Tab.WANTab.set_WAN_DevID(IdOfSelectedDev);
        AP_Tab.SNMPTab.set_BWMgmt_DevID(IdOfSelectedDev);
        AP_Tab.PPPoETab.set_BWMgmt_DevID(IdOfSelectedDev);
        AP_Tab.HotSpot.setHotSpotDevid(IdOfSelectedDev);
        AP_Tab.WlTab.set_Wless_DevID(IdOfSelectedDev);
    }

    /**
     * The OK button's mnemonic holds the devID whose basic settings panel is shown in the topology
     * view.
     */
    void jBasButtonOK_actionPerformed(ActionEvent e) {
        try {
            AP_Panel ap_actionPerformed = new AP_Panel();
            JButton ButtWithMnemonic = new JButton();
            ButtWithMnemonic = (JButton) e.getSource();
            for (int i = 0; i < DevVector.size(); i++) {
                if (((NetDevice) DevVector.get(i)).devID == ButtWithMnemonic.getMnemonic()) {
                    ap_actionPerformed = ((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic;
                    break;
                }
            }
            // A result of 0 from BasSetsSubmit leaves the panel open so the user can correct the
            // input.
            if (ap_actionPerformed.BasSettings.BasSetsSubmit() == 0) {
                return;
            }
            for (int i = 0; i < DevVector.size(); i++) {
                if (((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.isDisplayed == true) {
                    AP ap_1 = (((NetDevice) DevVector.get(i)).AccessPoint);
                    if (ap_1.isDiscovered) {
                    }
                }
            }
            // The settings panel is taken off the topology view and the view is refreshed so it
            // disappears at once.
            Topology.setOpaque(true);
            Topology.remove(ap_actionPerformed.BasSettings);
            Topology.updateUI();
            return;
        } catch (Exception ex) {
            /* Un catched Exception caught by default handler */
            WlessLogger.LogAndMail(ex);
        }

    }

    /**
     * Cancel finds the panel by the same mnemonic lookup as OK but removes it without submitting
     * anything.
     */
    void jBasButtonCancel_actionPerformed(ActionEvent e) {
        try {
            AP_Panel ap_actionPerformed = new AP_Panel();
            JButton ButtWithMnemonic = new JButton();
            ButtWithMnemonic = (JButton) e.getSource();
            for (int i = 0; i < DevVector.size(); i++) {
                if (((NetDevice) DevVector.get(i)).devID == ButtWithMnemonic.getMnemonic()) {
                    ap_actionPerformed = ((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic;
                    break;
                }
            }
            for (int i = 0; i < DevVector.size(); i++) {
                if (((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.isDisplayed == true) {

                    AP ap_1 = (((NetDevice) DevVector.get(i)).AccessPoint);
                    if (ap_1.isDiscovered) {
                    }
                }
            }
            Topology.setOpaque(true);
            Topology.remove(ap_actionPerformed.BasSettings);
            Topology.updateUI();
            return;
        } catch (Exception ex) {
            /* Un catched Exception caught by default handler */
            WlessLogger.LogAndMail(ex);
        }
    }
}
