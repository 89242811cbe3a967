/*
 * Builds and runs the application's main window: initFrame assembles the menus, toolbar, topology
 * popup menus and status bar, and binds each entry to a handler method of this frame. Devices live
 * in the static DevVector, where each entry's devID equals its index, and the popup commands act
 * on the entry at TOP_DEVID. A command opens a connection through that device's
 * NetSettings.CommProt, installs a SwingUpdater to handle the reply, then calls CommitCommand.
 * Longer exchanges (firmware upload, configuration backup and restore, throughput display) send
 * their next request from inside those reply handlers and share the static FWBuffer and
 * FWBufferFrag. Profile loads refill DevVector through ProfileMngr and then rebuild the views with
 * VectToList, VectToBasSets and VectToTopology, while a Poll timer task refreshes the graph
 * through UpTop on the event thread.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.PanelUI;
import javax.swing.plaf.metal.MetalProgressBarUI;
import javax.swing.tree.DefaultMutableTreeNode;
import org.jgraph.graph.CellView;
import org.jrobin.mrtg.client.Client;

/**
 * The main window owns the device list, the topology and the login, admin, insert and discovery
 * dialogs. Every handler logs failures through WlessLogger and does not rethrow.
 *
 * Main application window. initFrame builds the menus, toolbar, topology popups and status bar,
 * and wires them to dialogs owned by this frame.
 *
 * The main window switches between the topology view and the advanced configuration tabs of one
 * device, and sends device commands for the selected node.
 *
 * Main window that swaps two views inside jTabbedPane1: the navigator panel UBI and the advanced
 * configuration pane AP_Tab.jTabbedAP. Every handler below removes one of them before adding the
 * other, so only one is in jTabbedPane1 after any navigation.
 */
public class BelveVia_MainFrame extends JFrame {

    /**
     * Channel labels "1" to "14", appended by initFrame. Because the list is static, every frame
     * construction appends another 14 entries.
     */
    public static ArrayList BArrayChannel_Hard = new ArrayList();
    /**
     * Frequency labels from 2412 to 2477 in steps of 5, which is (2477 - 2412) / 5 + 1 = 14
     * entries. That is the same count as BArrayChannel_Hard, so position k in one list lines up
     * with position k in the other.
     */
    public static ArrayList BArrayFreq_Hard = new ArrayList();
    /**
     * Incremented by each UpTop run and reset to 0 when it reaches 10, so it cycles through 1..9
     * and then 0.
     */
    public static int GC_COUNTER = 0;
    /**
     * Path or name that SaveProfile writes back to. An empty value sends SaveProfile to the Save
     * As dialog instead. LogOut clears it, and every load path sets it.
     */
    public String CurrentLoadedProfile = new String();

    /**
     * Shared event list. CreateTestTrap inserts at index 0 so the newest entry comes first. UpTop
     * compares its size with the event table's row count to colour the third tab.
     */
    public static ArrayList EventArray = new ArrayList();
    /**
     * Updater and worker of the latest profile load. The worker's finished() calls
     * Profile_SU.update(), so each load path replaces both together before starting the worker.
     */
    SwingUpdater Profile_SU = null;
    SwingWorker Profile_SW = null;
    /**
     * Full profile path built by LoadProfile(String) and read inside its worker's construct(). It
     * is assigned before the worker starts.
     */
    String Profile = null;
    //JFileChooser access across the project
    JFileChooser fc = new JFileChooser();
    /**
     * Bytes per segment for firmware and configuration uploads. For example, a 32000-byte file
     * goes out as segments of 15000, 15000 and 2000 bytes.
     */
    int FRAGMENT_SIZE = 15000;
    /**
     * Path of the background image last chosen. Each profile load reapplies it to NTop whenever it
     * is not null.
     */
    static String CurrentBackImage = null;
    /**
     * Graph dialog of the current throughput session. showThroughPut creates it, and each
     * GetThroughput reply handled in UpdateThroughput feeds it new values.
     */
    DynGraph CurrentThroughput = null;
    public String[] ThroughIfaces;
    UBI_nav UBI = new UBI_nav();
    static int CurrentDevID;
    /**
     * Static copies of AP_Tab and contentPane, set near the end of initFrame once both are fully
     * built, so static code can reach this frame's parts.
     */
    static AP_TabbedPane AP_TabPointer = null;
    static JPanel contentPanePointer = null;
    static JTabbedPane mainTab = null;
    /**
     * Message applied by SetStatusText. A text ending in "failed" or starting with "malformed" is
     * drawn in red.
     */
    static String StatusText;
    /**
     * Raised by every path that empties DevVector (LogOut and the profile loads). Nothing shown
     * here lowers it.
     */
    static boolean resetTopology = false;
    /**
     * Whole file in transit: a firmware or configuration file being uploaded, sliced by
     * FWBufferFrag, or a configuration backup being downloaded, filled up to ConfBuffIndex. It is
     * replaced at the start of each transfer.
     */
    static byte[] FWBuffer = null;
    //Used to transmit fragmented firmware files
    static int FWBufferFrag = 0;
    /**
     * Write position into FWBuffer while a configuration backup is reassembled. InitReassembly
     * resets it to 0, and each ParseAssembly call advances it by the payload length.
     */
    static int ConfBuffIndex = 0;
    /**
     * Graph zoom set on NTop.graph after each profile is read. Saving a profile passes
     * NTop.graph.getScale() to ProfileMngr.
     */
    public static double Scale;
    //FALSE ==> SingleUnitView
    public static boolean TopologyView = true;
    //Used to enable fast repaint due to manual selections
    public static boolean repaint = false;
    /**
     * Copied into jProgressBarMain's indeterminate flag by jButtonStatusText_actionPerformed.
     */
    public static boolean indeterminate = false;
    /**
     * Starts at -5, and initFrame increments it once. Zero or below also loads the saved
     * directories file. A negative value before the increment gives the full menu-and-toolbar
     * layout. Reaching 2 after the increment builds the single-device view from pr.txt and
     * pr2.txt.
     */
    public static int SingleUnit = -5;
    /**
     * True while a profile load is running. Also set when draining DevVector throws
     * ConcurrentModificationException.
     */
    public static boolean LoadingProfile = false;

    //Dispatcher used to transmit poll packets
    IPP IPP_inst = new IPP();

    Image FrameImageIcon;
    // most outside Container
    JPanel contentPane;
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuFileExit = new JMenuItem();
    JMenu jToolsMenu = new JMenu();
    JMenuItem jMenuEvent = new JMenuItem();
    JMenuItem jMenuBandwidth = new JMenuItem();
    JMenu jNetObjectMenu = new JMenu();
    JMenuItem jViewTopolMenuItem = new JMenuItem();

    /**
     * Public and static so code outside this frame can trigger View Topology. It uses the same
     * adapter as the menu item and the toolbar button.
     */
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
    /**
     * Static button whose adapter is attached in initFrame.
     * jButtonUpdateConnections_actionPerformed only repaints Topology.
     */
    static JButton jButtonUpdateConns = new JButton();
    JButton jButtonViewTop = new JButton();
    ImageIcon image1;
    ImageIcon image2;
    ImageIcon image3;
    ImageIcon imagesaveconfig;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    //-------------- Windows associated with this wireless OS manager
    TopologyPanel Topology = new TopologyPanel();
    DHCP_Panel DHCP_Pan = new DHCP_Panel();
    LicenseMgrPanel LCMgr = new LicenseMgrPanel();
    EventManager EventMgr = new EventManager();
    AP_TabbedPane AP_Tab = new AP_TabbedPane();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel NetworkConfigurationPanel = new JPanel();
    JPanel NetWorkStatisticsPanel = new JPanel();
    /**
     * Dialogs are created once with this frame as owner and then reused. Each handler repositions,
     * packs and shows the same instance again.
     */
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
    /**
     * Built in initFrame. If its constructor throws, the field stays null, and
     * jMenuMrtg_actionPerformed then ends in its catch block, which logs the error.
     */
    Client MrtgClient;
    WlessAbout about = new WlessAbout(this);
    StatusWindow StatusW = new StatusWindow(this);
    /**
     * Devices managed by the application (devices list).
     * <p>
     * Only the reference is volatile; each Vector call locks on its own, so a size() then get(i)
     * loop is not one atomic step.
     * <p>
     * Shared by all frames. Devices are only appended during insertion, so the position in this
     * Vector matches devID.
     * <p>
     * volatile covers only the reference. Reads and writes of the Vector's contents rely on
     * Vector's own synchronisation.
     * <p>
     * volatile applies only to the reference. Vector's own methods are synchronized for the timer
     * threads and the Swing thread.
     * <p>
     * volatile covers only the reference. Each Vector call is synchronized, but a get(0)/remove(0)
     * pair is not.
     * <p>
     * This holds NetDevice entries indexed by TOP_DEVID.
     * <p>
     * Indexed by AP_Tab.localdevID, and every element read here is cast to NetDevice. Volatile
     * only covers the reference itself. Vector's own methods are synchronized.
     * <p>
     * Shared with timer tasks; volatile covers only the reference, not the Vector's contents.
     */
    static volatile Vector<NetDevice> DevVector = new Vector<NetDevice>();
    /**
     * Connections between devices. Every path that empties DevVector empties this too.
     * EditConneLabel reads the entry whose index equals TOP_DEVID.
     */
    static Vector<ConnectedPair> ConnectedDevices = new Vector<ConnectedPair>();
    static Vector CandidatePair = new Vector();

    static int InitX = 0;
    static int InitY = 50;
    /**
     * Scratch device shared by jInsertOK, jAddNode and InitSingleUnit. Each fills it, passes it to
     * a fresh NetDevice's NetDevice(...) method, and appends that fresh object. The scratch object
     * itself is never added to DevVector.
     */
    NetDevice netDev = new NetDevice();
    JPanel jPanel4 = new JPanel();
    Graphics2D g;
    FileWriter ProfileXML;
    ImageIcon main_logo_wless;
    //-------------------------------------------------
    JLabel main_imageLabel = new JLabel();
    static JButton jButtonStatusText = new JButton();
    JMenu jMenuHelp = new JMenu();
    JMenuItem jMenuItemHelpTopics = new JMenuItem();
    JMenuItem jMenuItemHomePage = new JMenuItem();
    JMenuItem jMenuItemSupport = new JMenuItem();
    JMenuItem jMenuItemAbout = new JMenuItem();
    /**
     * pt drives the periodic Poll task. DiscTimer ends a discovery run after its timeout.
     * ThroughTimer is made by the throughput reply handler and cancelled when the graph closes. SB
     * is cancelled by the status-bar clearing tasks.
     */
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
    /**
     * jDecodeNodeAction compares each event's getWhen() with previousMess and sets doubleEvent
     * when they are equal.
     */
    static boolean doubleEvent = false;
    static long previousMess = 0l;
    /**
     * Static button bound to View Topology, like InvTopology, so other classes can switch back to
     * the topology view.
     */
    public static JButton TopCommButton = new JButton();
    //-------------------------------------------------
    NewTopology NTop = new NewTopology();
    DeviceList DevList = new DeviceList();
    NetEvents NetEvn = new NetEvents();
    ////////////////////////////////////////////////  TOPOLOGY   /////////////////////////////////////////////////
    /**
     * Starts at -1, which is none of INSERT_NEW_NODE, ADVANCED_CONF or UPDATE_TOP.
     * -1 means no topology command is pending.
     */
    public static int TopCommand = -1;
    //Top Device, the device at the leftmost of the top panel
    /**
     * -1 until a device row is chosen in the device table popup.
     * <p>
     * Index into DevVector of the device that every command here addresses. While it is -1,
     * DevVector.get throws.
     * <p>
     * The index of the selected node in DevVector. -1 means none is selected.
     */
    public static int TOP_DEVID = -1;
    /**
     * Values for TopCommand. Only INSERT_NEW_NODE has a case in jDecodeNodeAction. The Advanced
     * Node Configuration popup stores 2, ADVANCED_CONF's value, before opening the view.
     */
    public static final int INSERT_NEW_NODE = 1;
    public static final int ADVANCED_CONF = 2;
    public static final int UPDATE_TOP = 3;
    JPanel jPanel1 = new JPanel();
    //The Status bar at the bottom of the frame used to display runtime
    //information to the user
    JLabel statusBar = new JLabel();
    JProgressBar jProgressBarMain = new JProgressBar();
    BorderLayout borderLayout2 = new BorderLayout();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;

    /**
     * A double-click on a profile name in NTop.PL.jListMy loads that profile. locationToIndex
     * returns -1 for an empty list, and the index check skips that case.
     */
    MouseListener mouseListenerPrf = new MouseAdapter() {

        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {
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
        // Needed so processWindowEvent below receives window events, including WINDOW_CLOSING,
        // which runs the exit handler.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Any failure in initFrame() is only logged, so the frame can still be built with some
        // components left unset.
        try {
            initFrame();
        } catch (Exception e) {

            WlessLogger.LogAndMail(e);
        }

    }

    /**
     * Finds the device whose devID equals the clicked menu item's mnemonic (VectToTopology stores
     * devIDs there), points AP_Tab at it and resets its advanced wireless data. It returns at once
     * when no device matches.
     */
    void jPopUPGetNodeInfo_actionPerformed(ActionEvent e) {
        try {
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
        // The clicked popup item carries the devID as its mnemonic; the loop below uses it to pick
        // the device whose running configuration is saved.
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
            // Closes any socket still open so that Initialize connects afresh to this device's
            // address rather than reusing another node's connection.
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
            // A null result means nothing was sent, so no "saving" text appears. Otherwise the
            // updater installed above reports success or failure once the reply arrives.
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
     * Single-device start-up path. It always uses DevVector entry 0, replaces jTabbedPane1's
     * content with the advanced configuration pane, and rebuilds that pane's interface tree from
     * the device's interfaces.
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
            // The tab pane is emptied and detached here and re-added below holding only
            // AP_Tab.jTabbedAP, so no earlier view remains in it.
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
            // Each interface is inserted at index 0, so the tree lists interfaces in reverse
            // order. Within one interface, slaves fill positions 0..n-1, and each virtual
            // interface is then inserted at 0..m-1 ahead of them. For example, slaves s0 and s1
            // with virtual v0 end up as v0, s0, s1.
            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
                AP_Tab.dtm.insertNodeInto(currentIface, AP_Tab.root, 0);
                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                    AP_Tab.dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName), currentIface, j);
                }
                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.size(); j++) {
                    AP_Tab.dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.get(j)).IfaceName), currentIface, j);
                }
            }
            AP_Tab.IfacesTree.repaint();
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
     * Points every configuration sub-panel of AP_Tab at the same DevVector index. The insert
     * handlers call it after storing a new device; the other selection paths call the same setters
     * inline.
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
     * OK on a node's basic-settings panel. It submits the form and then takes the panel off
     * Topology. A 0 from BasSetsSubmit returns early and leaves the panel showing.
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
            // Topology is made opaque and updateUI re-lays out and repaints it after the settings
            // panel has been removed.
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
     * Cancel on a node's basic-settings panel. It removes the panel of the device matched by
     * mnemonic from Topology without submitting anything.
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

	void jBasButtonSubmit_actionPerformed(ActionEvent e) {

		// Submit leaves the panel on screen. It only runs BasSetsSubmit for the device whose devID
		// equals the button's mnemonic; if none matches, a fresh AP_Panel's settings are
		// submitted.
		AP_Panel ap = new AP_Panel();
		JButton ButtWithMnemonic = new JButton();
		ButtWithMnemonic = (JButton)e.getSource();
		NetDevice netDev = null;

		try {
			for (int i = 0; i < DevVector.size(); i++) {
				if (((NetDevice)DevVector.get(i)).devID == ButtWithMnemonic.getMnemonic()) {
					ap = ((NetDevice)DevVector.get(i)).AccessPoint.AP_Graphic;
					netDev = (NetDevice)DevVector.get(i);
					break;
				}
			}

			if (ap.BasSettings.BasSetsSubmit() == 0) {
				return;
			}
		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * OK in the insert-node dialog. It builds a device from the dialog fields, appends it to
	 * DevVector with devID equal to its index, adds it to the graph, wires its widgets and closes
	 * the dialog.
	 */
	void jInsertOK_actionPerformed(ActionEvent e) {
		try {
			AP AP_temp = new AP();
			NetSettings NetsSetts = new NetSettings();
			SNMP_Settings SNMPSetts = new SNMP_Settings();
			NetDevice tmpNetDev = new NetDevice();
			int i;

			/* collects the needed data for SNMP and IP*/
			AP_temp.AP_Graphic.alias = InsertNodedlg.jAliasField.getText();
			AP_temp.AP_Graphic.BasSettings.jTextAlias.setText(AP_temp.AP_Graphic.alias);
			// The four trimmed octet fields are joined with dots, so fields a, b, c, d give the
			// text "a.b.c.d".
			NetsSetts.IP_Address = InsertNodedlg.jTextIP1.getText().trim();
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP2.getText().trim());
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP3.getText().trim());
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP4.getText().trim());

			for (i = 0; i < DevVector.size(); i++) {
				if (((NetDevice)DevVector.get(i)).netSettings.IP_Address.matches(NetsSetts.IP_Address)) {
				}
			}

			new Integer(0);

			//store IP as Integers

			try {
				// Any non-numeric octet closes the dialog without adding a node and without a
				// message. Nothing has been stored in DevVector at this point.
				NetsSetts.IP_int[0] = Integer.parseInt(InsertNodedlg.jTextIP1.getText().trim());
				NetsSetts.IP_int[1] = Integer.parseInt(InsertNodedlg.jTextIP2.getText().trim());
				NetsSetts.IP_int[2] = Integer.parseInt(InsertNodedlg.jTextIP3.getText().trim());
				NetsSetts.IP_int[3] = Integer.parseInt(InsertNodedlg.jTextIP4.getText().trim());
			} catch (NumberFormatException ex) {
				InsertNodedlg.cancel();
				return;
			}

			String s = new String();
			NetsSetts.SSH_Passwd = String.copyValueOf(InsertNodedlg.jPasswordSSHField.getPassword());
			NetsSetts.DestPort = InsertNodedlg.jTextFieldDestPort.getText();
			// An empty SSH password only shows a warning; insertion carries on.
			if (NetsSetts.SSH_Passwd.matches("")) {
				OptionDialog.ok("SSH Authentication sets are not set.");
			}

			// VENDOR 0 gets its own status text; every other vendor value shows the generic
			// insertion text.
			switch (IkarusStaticConf.VENDOR) {
			case 0: {
					statusBar.setText("New Ikarus node inserted (IP:" + NetsSetts.IP_Address + ")");
					break;
				}
			default: {
					statusBar.setText("New node inserted (IP:" + NetsSetts.IP_Address + ")");

					break;
				}

			}

			//get the icon from the List
			int index = InsertNodedlg.jListIcon.getSelectedIndex();

			// List positions 0 to 10 map to icon names. With no selection (index -1), or any index
			// outside 0..10, AP_temp.Icon keeps whatever value AP's constructor gave it.
			switch (index) {
				case 0: {
					AP_temp.Icon = "AP";
					break;
				}
                case 1: {
                    AP_temp.Icon = "DUAL_AP";
                    break;
                }
				case 2: {
					AP_temp.Icon = "FW";
					break;
				}

                case 3: {
                    AP_temp.Icon = "IP_TEL";
                    break;
                }

                case 4: {
                    AP_temp.Icon = "MOB_ACCESS";
                    break;
                }

				case 5: {
					AP_temp.Icon = "NAT";
					break;
				}
				case 6: {
					AP_temp.Icon = "ROUTER";
					break;
				}

				case 7: {
					AP_temp.Icon = "ROUTER_FW";
					break;
				}

                case 8: {
                    AP_temp.Icon = "VOICE_GW";
                    break;
                }

				case 9: {
					AP_temp.Icon = "WL_BRIDGE";
					break;
				}

				case 10: {
					AP_temp.Icon = "WL_ROUTER";
					break;
				}
			} //end of switch
			AP_temp.AP_Graphic.OrgToolTip = "IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias;
			AP_temp.AP_Graphic.setToolTipText("IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias);

            /* populates the device */
			netDev.netSettings.NetSettings(NetsSetts);
			netDev.AccessPoint.AP(AP_temp);
			netDev.snmpSettings.SNMP_Settings(SNMPSetts);
			// devID is DevVector.size() read before the add, so it equals the new entry's index.
			// With three devices present, the new one gets devID 3 at index 3.
			netDev.devID = DevVector.size();
			tmpNetDev.NetDevice(netDev);
			DevVector.add(tmpNetDev);

			/* populates the topology */
			NTop.insert(new Point(10, 10), netDev.devID, AP_temp.AP_Graphic.alias, AP_temp.Icon);

			// VectToTopology takes an index, and devID serves as one because the two are equal
			// here. It wires this device's popup and basic-settings buttons to the frame's
			// handlers.
			VectToTopology(netDev.devID);
			AP_Tab.localdevID = netDev.devID;
			AP_Tab.AdvancedWless = true;

			// After this call every AP_Tab sub-panel addresses the new node, and AP_Tab.localdevID
			// names it too.
			SetDevIds(AP_Tab.localdevID);

            RoutingSNMPFuncs routingSnmpFuncs = new RoutingSNMPFuncs();
			// Fields are cleared before the dialog closes, so the next insert starts blank.
			InsertNodedlg.resetFields();
			InsertNodedlg.cancel();
			this.repaint();

		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}

	}

    /**
     * Adds every discovery-table row whose column 2 box is ticked. Column 0 supplies the IP text,
     * column 1 the alias and column 3 the SSH password. Each device gets devID equal to the
     * DevVector size at that moment, so devIDs keep matching indexes.
     */
    public void InsFromTopology() {
        try {
            // Ends any cell edit still open, so a value being typed reaches the model before the
            // rows are read. When no cell is being edited, getCellEditor() is null and the
            // resulting exception is ignored.
            this.DiscDlg.DiscoveryTable.getCellEditor().stopCellEditing();
        } catch (Exception ex) {
                /* Check if the cell is being edited. If not , ignore exception */
        }
        for (int j = 0; j < this.DiscDlg.DiscoveryTable.getRowCount(); j++) {
            Boolean x = (Boolean) this.DiscDlg.DiscM.getValueAt(j,2);
            if(x == true) {
                NetDevice tmpNetDev = new NetDevice();
                tmpNetDev.devID = DevVector.size();
                tmpNetDev.netSettings.IP_Address = (String) this.DiscDlg.DiscM.getValueAt(j, 0);
                // The dotted text is also converted into the four-integer form used elsewhere for
                // IP_int.
                tmpNetDev.netSettings.IP_int = ParseUtil.IPStrToInt(tmpNetDev.netSettings.IP_Address);
                tmpNetDev.AccessPoint.AP_Graphic.alias = (String) this.DiscDlg.DiscM.getValueAt(j, 1);
                tmpNetDev.netSettings.SSH_Passwd = (String) this.DiscDlg.DiscM.getValueAt(j, 3);
                DevVector.add(tmpNetDev);

                Date timeNow = new Date();
                // Each row gets a generator seeded with the current time. The position on each
                // axis falls within 0..199: nextInt() % 200 lies in -199..199, and abs maps it
                // into 0..199.
                Random generator = new Random(timeNow.getTime());
                int x_al = java.lang.Math.abs(generator.nextInt() % 200);
                int y_al = java.lang.Math.abs(generator.nextInt() % 200);
                NTop.insert(new Point(x_al, y_al), tmpNetDev.devID, tmpNetDev.AccessPoint.AP_Graphic.alias, tmpNetDev.AccessPoint.Icon);
            }
        }
    }

	/**
	 * Add button of the insert dialog. It builds the device the same way as jInsertOK, but a bad
	 * octet shows a message and status text and the dialog stays open. Here the node's widgets are
	 * wired before it is inserted into the graph.
	 */
	void jAddNode_actionPerformed(ActionEvent e) {
		try {
			AP AP_temp = new AP();
			NetSettings NetsSetts = new NetSettings();
			SNMP_Settings SNMPSetts = new SNMP_Settings();
			NetDevice tmpNetDev = new NetDevice();
			int i;

			/* collects the needed data for SNMP and IP*/
			String s = new String();
			NetsSetts.SSH_Passwd = String.copyValueOf(InsertNodedlg.jPasswordSSHField.getPassword());

			NetsSetts.DestPort = InsertNodedlg.jTextFieldDestPort.getText();
			if (NetsSetts.SSH_Passwd.matches("")) {
				OptionDialog.ok("SSH Authentication sets are not set.");
			}

			AP_temp.AP_Graphic.alias = InsertNodedlg.jAliasField.getText();

			AP_temp.AP_Graphic.BasSettings.jTextAlias.setText(AP_temp.AP_Graphic.alias);
			NetsSetts.IP_Address = InsertNodedlg.jTextIP1.getText().trim();
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP2.getText().trim());
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP3.getText().trim());
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP4.getText().trim());
			for (i = 0; i < DevVector.size(); i++) {
				if (((NetDevice)DevVector.get(i)).netSettings.IP_Address.matches(NetsSetts.IP_Address)) {
				}
			}
			new Integer(0);

			//store IP as Integers....

			try {
				// A non-numeric octet aborts with a message and a status-bar note. Nothing has
				// been added to DevVector at this point.
				NetsSetts.IP_int[0] = Integer.parseInt(InsertNodedlg.jTextIP1.getText().trim());
				NetsSetts.IP_int[1] = Integer.parseInt(InsertNodedlg.jTextIP2.getText().trim());
				NetsSetts.IP_int[2] = Integer.parseInt(InsertNodedlg.jTextIP3.getText().trim());
				NetsSetts.IP_int[3] = Integer.parseInt(InsertNodedlg.jTextIP4.getText().trim());
			} catch (NumberFormatException ex) {
				OptionDialog.ok("Invalid arguments 4");
				this.statusBar.setText("Failed to insert new node");
				return;
			}

			//get the icon from the List
			int index = InsertNodedlg.jListIcon.getSelectedIndex();

			switch (index) {
				case 0: {
					AP_temp.Icon = "AP";
					break;

				}
                case 1: {
                    AP_temp.Icon = "DUAL_AP";
                    break;
                }
				case 2: {
					AP_temp.Icon = "FW";
					break;
				}

                case 3: {
                    AP_temp.Icon = "IP_TEL";
                    break;
                }

                case 4: {
                    AP_temp.Icon = "MOB_ACCESS";
                    break;
                }

				case 5: {
					AP_temp.Icon = "NAT";
					break;
				}
				case 6: {
					AP_temp.Icon = "ROUTER";
					break;
				}
				case 7: {
					AP_temp.Icon = "ROUTER_FW";
					break;
				}

                case 8: {
                    AP_temp.Icon = "VOICE_GW";
                    break;
                }

				case 9: {
					AP_temp.Icon = "WL_BRIDGE";
					break;
				}

				case 10: {
					AP_temp.Icon = "WL_ROUTER";
					break;
				}
			} //end of switch
			AP_temp.AP_Graphic.setToolTipText("IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias);
			AP_temp.AP_Graphic.OrgToolTip = "IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias;

            /* populates the device */
			netDev.netSettings.NetSettings(NetsSetts);
			netDev.AccessPoint.AP(AP_temp);
			netDev.snmpSettings.SNMP_Settings(SNMPSetts);
			// The dialog fields are reset before the device is stored. The values were already
			// taken into NetsSetts and AP_temp above, so only the dialog changes.
			InsertNodedlg.resetFields();
			// devID equals the new entry's index for the same reason as in jInsertOK: size() is
			// read before the add.
			netDev.devID = DevVector.size();
			tmpNetDev.NetDevice(netDev);
			DevVector.add(tmpNetDev);

			/* populates the topology */
			VectToTopology(netDev.devID);
			NTop.insert(new Point(10, 10), netDev.devID, AP_temp.AP_Graphic.alias, AP_temp.Icon);
			AP_Tab.localdevID = netDev.devID;
			AP_Tab.AdvancedWless = true;

            RoutingSNMPFuncs routingSnmpFuncs = new RoutingSNMPFuncs();
			SetDevIds(AP_Tab.localdevID);
		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Builds device 0 for the single-unit start from two '#'-separated text files in the working
	 * directory. pr.txt gives the community, SNMPv3 user and SNMPv3 password; pr2.txt gives the
	 * IP, SSH user and SSH password.
	 */
	public void InitSingleUnit() {
		try {
			AP AP_temp = new AP();
			NetSettings NetsSetts = new NetSettings();
			SNMP_Settings SNMPSetts = new SNMP_Settings();
			NetDevice tmpNetDev = new NetDevice();

			/* collects the needed data for SNMP and IP*/
			String s = new String();
			String prf_Community = new String();
			String prf_IP = new String();
			String prf_V3_name = new String();
			String prf_V3_passwd = new String();
			String prf_username = new String();
			String prf_passwd = new String();

			// new File("").getAbsolutePath() is the current working directory. The file names are
			// appended with a backslash separator.
			File path = new File("");

			char[] Buffer = new char[200];
			String ReadBuffer = new String();

			FileReader FR = null;
			String FileName = new String(path.getAbsolutePath() + "\\pr.txt");

			char[] Buffer2 = new char[200];
			String ReadBuffer2 = new String();

			FileReader FR2 = null;
			String FileName2 = new String(path.getAbsolutePath() + "\\pr2.txt");

			// Each file is read with a single read() of at most 200 characters. If either file
			// cannot be read, its text stays empty, and the nextToken calls below then throw.
			try {
				FR = new FileReader(FileName);

				int x = FR.read(Buffer);
				String oldReadBuffer = ReadBuffer;
				ReadBuffer = String.copyValueOf(Buffer, 0, x);
				FR2 = new FileReader(FileName2);

				int y = FR2.read(Buffer2);
				String oldReadBuffer2 = ReadBuffer2;
				ReadBuffer2 = String.copyValueOf(Buffer2, 0, y);
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try { if (FR != null) FR.close(); } catch (IOException ex) {}
				try { if (FR2 != null) FR2.close(); } catch (IOException ex) {}
			}

			// Tokens are taken in file order. A file with fewer than three '#'-separated fields
			// makes nextToken throw NoSuchElementException, which the outer catch logs, and no
			// device is added.
			StringTokenizer ST = new StringTokenizer(ReadBuffer, "#");
			StringTokenizer ST2 = new StringTokenizer(ReadBuffer2, "#");
			prf_Community = ST.nextToken();
			prf_V3_name = ST.nextToken();
			prf_V3_passwd = ST.nextToken();
			prf_IP = ST2.nextToken();
			prf_username = ST2.nextToken();
			prf_passwd = ST2.nextToken();

			SNMPSetts.TrapEnable = false;
			SNMPSetts.Community = prf_Community;
			SNMPSetts.UserName = prf_V3_name;
			new String();
			SNMPSetts.Passwd = prf_V3_passwd;

			netDev.netSettings.SSH_UserName = prf_username;
			NetsSetts.SSH_Passwd = prf_passwd;
			if (NetsSetts.SSH_Passwd.matches("")) {
				OptionDialog.ok("SSH Authentication sets are not set.");
			}

			AP_temp.AP_Graphic.alias = "";

			AP_temp.AP_Graphic.BasSettings.jTextAlias.setText(AP_temp.AP_Graphic.alias);
			NetsSetts.IP_Address = prf_IP;

			AP_temp.AP_Graphic.setToolTipText("IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias);
			AP_temp.AP_Graphic.OrgToolTip = "IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias;

            /* populates the device */
			netDev.netSettings.NetSettings(NetsSetts);
			netDev.AccessPoint.AP(AP_temp);
			netDev.snmpSettings.SNMP_Settings(SNMPSetts);
			if (SNMPSetts.TrapEnable) {

			}

			// As in the insert handlers, devID equals the index the device receives.
			// AP_Tab.localdevID is then set to it, which SingleAdvSets relies on.
			netDev.devID = DevVector.size();
			tmpNetDev.NetDevice(netDev);
			DevVector.add(tmpNetDev);

			AP_Tab.localdevID = netDev.devID;

		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	void jRemoveNode_actionPerformed(ActionEvent e) {

		String s = new String();

	}

	/**
	 * Clears the graph, destroys and removes every device and connection, saves the user file,
	 * clears the current user and disables Admin Utils.
	 */
	public void LogOut() {
		try {
			NTop.ResetAll();
			resetTopology = true;
			// Removes from the front until the Vector is empty. Each device's destroy() runs
			// before the device leaves DevVector.
			while (DevVector.iterator().hasNext()) {
				NetDevice tmpDev = (NetDevice)DevVector.get(0);
				tmpDev.destroy();
                tmpDev = null;
				DevVector.remove(0);

			}
			while (ConnectedDevices.iterator().hasNext()) {
				ConnectedDevices.remove(0);
			}
			LoginUtils.SetUserXML();
            LoginUtils.CurrUser = null;
			jMenuItemLogAdmin.setEnabled(false);

		} //end of try
		catch (ConcurrentModificationException ex) {
			// If the Vector changes elsewhere during the drain, the loop stops early and
			// LoadingProfile is set. Execution then continues to clear the profile name.
			LoadingProfile = true;
		}

		CurrentLoadedProfile = "";
		repaint();
	}

	/**
	 * Shows the admin dialog centred on the screen. The profile directory field is filled before
	 * the modal show and read back after it returns, so an edit there becomes
	 * DIR_PATHS.ProfileLoad.
	 */
	public void LogAdmin() {
		try {
			//Center the window
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dlgSize = AdDlg.getPreferredSize();
			AdDlg.AUP.jTextFieldDIR.setText(DIR_PATHS.ProfileLoad);
			AdDlg.UpdateUserInfoTable();
			// Centring on the screen: a 1280x1024 screen and a 400x300 dialog give a location of
			// (440, 362).
			AdDlg.setLocation((screenSize.width - dlgSize.width) / 2,
			                  (screenSize.height - dlgSize.height) / 2);
			AdDlg.setModal(true);

			AdDlg.pack();
			AdDlg.show();
			DIR_PATHS.ProfileLoad = AdDlg.AUP.jTextFieldDIR.getText();

		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Modal login. show() blocks until the dialog closes. If no user is logged in afterwards,
	 * nothing else happens; otherwise that user's default profile is loaded.
	 */
	public void promptLogin() {
		try {
			LogDlg.reset(); // reset the dlg after previous login
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dlgSize = LogDlg.getPreferredSize();
			LogDlg.setLocation((screenSize.width - dlgSize.width) / 2,
			                   (screenSize.height - dlgSize.height) / 2);
			LogDlg.setModal(true);

			LogDlg.pack();
			LogDlg.show();
			if (LoginUtils.CurrUser == null) {
				return;
			}
			LoadProfile(LoginUtils.CurrUser.DefProfile);

		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

    //Component initialization
    private void initFrame() throws Exception {
        // i runs 1..14, giving labels "1" to "14".
        for (int i = 1; i < 15; i++) {
            BArrayChannel_Hard.add(Integer.toString(i));
        }

        // i takes 2412, 2417, ..., 2477. The next value, 2482, fails the < 2478 test, so 14 labels
        // are added.
        for (int i = 2412; i < 2478; i += 5) {
            BArrayFreq_Hard.add(Integer.toString(i));
        }

        // Splash progress values are percentages of start-up. Each stage below advances them until
        // 100, followed by splashOff().
        BelveVia_Main.m_splash.setProgress(0, "Initializing");
        MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
        jTabbedPane1.setUI(mtpui);
        jMenuItemLogAdmin.setEnabled(false);
        // Focus arriving at jTabbedPane1 is passed straight on to AP_Tab.jTabbedAP.
        jTabbedPane1.addFocusListener(new FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                AP_Tab.jTabbedAP.requestFocus();
            }
        });

        //-----Check for last accessed directories file
        BelveVia_Main.m_splash.setProgress(10, "Initializing");
        // Only a non-positive SingleUnit loads the saved directories file. This runs before any
        // dialog reads DIR_PATHS.
        if (SingleUnit <= 0) {
            DIR_PATHS.LoadDIR_File();
        }
        // A failure building the client is ignored, and MrtgClient stays null.
        try {
            MrtgClient = new Client(this);
        } catch (Exception exe) {
        }
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        addComponentListener(new ComponentListener() {

            public void componentHidden(ComponentEvent e) {
            }

            public void componentMoved(ComponentEvent e) {
            }

            public void componentShown(ComponentEvent e) {
            }

            // Enforces a minimum of 800x600. If either side is smaller, both sides are reset, so a
            // resize to 1000x500 becomes 800x600 and also loses width.
            public void componentResized(ComponentEvent e) {
                Component component = e.getComponent();
                Rectangle rec = component.getBounds();
                if (rec.height < 600 || rec.width < 800) {
                    setSize(800, 600);
                }
            }
        });

        BelveVia_Main.m_splash.setProgress(12, "Initializing");
        // Topology's own popup entries reuse the add-node and license-manager handlers of the menu
        // bar.
        Topology.m_menuAddNewNode.addActionListener(new ActionListener() { // Adding New Node Listener

            public void actionPerformed(ActionEvent e) {
                jMenuAddRemove_actionPerformed(e);
            }
        });

        Topology.m_menuLicenseMngr.addActionListener(new ActionListener() { // Adding License Mngr Listener

            public void actionPerformed(ActionEvent e) {
                jMenuLicMgr_actionPerformed(e);
            }
        });

        LogDlg.jButtonOK.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jLogin_actionPerformed(e);
            }
        });

        // Submit in the discovery dialog adds the ticked rows; Initiate starts a new discovery
        // sweep.
        DiscDlg.jButtonSubmit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jMenuDiscSubmit_actionPerformed(e);
            }
        });
        DiscDlg.jButtonInitiate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jMenuDiscRestart_actionPerformed(e);
            }
        });

        new ProfileMngr();
        new File("");
        jButtonUpdateConns.addActionListener(new BelveVia_MainFrame_jButtonUpdateConnections_actionAdapter(this));
        AssubDiscoveryThreads();

        // Gives AP_Tab and its sub-panels a reference back to this frame before any of them is
        // shown.
        AP_Tab.SetParent(this);
        AP_Tab.BWMgr.SetParent(this);
        AP_Tab.FWPnl.SetParent(this);
        AP_Tab.NATTab.SetParent(this);
        AP_Tab.VPNTab.SetParent(this);
        AP_Tab.DHCPTab.SetParent(this);
        AP_Tab.SNMPTab.SetParent(this);
        AP_Tab.SP.SetParent(this);
        FWProg.jButtonCancel.addActionListener(new FWProg_actionAdapter(this));

        InsertNodedlg.jButtonAddNode.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jAddNode_actionPerformed(e);
            }
        });
        InsertNodedlg.InsertOK.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jInsertOK_actionPerformed(e);
            }
        });


        BelveVia_Main.m_splash.setProgress(15, "Initializing");
        // All icons are class-path resources located next to BelveVia_MainFrame.
        image1 = new ImageIcon(BelveVia_MainFrame.class.getResource("openFile.png"));
        image2 = new ImageIcon(BelveVia_MainFrame.class.getResource("icons/Topology.png"));
        image3 = new ImageIcon(BelveVia_MainFrame.class.getResource("link.png"));
        imagesaveconfig = new ImageIcon(BelveVia_MainFrame.class.getResource("config.jpg"));

        contentPane = (JPanel) this.getContentPane();
        Toolkit.getDefaultToolkit().getScreenSize();
        // The second setSize replaces the first, so the frame opens at 800x600 whatever the screen
        // size.
        this.setSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width - 100, Toolkit.getDefaultToolkit().getScreenSize().height - 100));
        this.setSize(new Dimension(800, 600));
        this.setResizable(true);

        BelveVia_Main.m_splash.setProgress(20, "Initializing");
        // The title joins FRAME_TITLE from Prop with VERSION from Vend.
        this.setTitle(IkarusStaticConf.Prop.getProperty("FRAME_TITLE") + "   " + "Version:" + IkarusStaticConf.Vend.getProperty("VERSION"));
        jMenuFile.setText("File");
        jMenuFileExit.setText("Exit");
        jMenuFileExit.addActionListener(new BelveVia_MainFrame_jMenuFileExit_ActionAdapter(this));
        jViewTopolMenuItem.addActionListener(new BelveVia_MainFrame_jMenuViewTopology_ActionAdapter(this));

        InvTopology.addActionListener(new BelveVia_MainFrame_jMenuViewTopology_ActionAdapter(this));
        jMenuItemLicMgr.addActionListener(new BelveVia_MainFrame_jMenuLicMgr_ActionAdapter(this));
        jMenuDiscovey.addActionListener(new BelveVia_MainFrame_jMenuDiscovery_ActionAdapter(this));
        BelveVia_Main.m_splash.setProgress(25, "Initializing");
        jMenuItemDHCP.addActionListener(new BelveVia_MainFrame_jMenuDHCP_ActionAdapter(this));
        jMenuItemLoadBackGroundImage.addActionListener(new BelveVia_MainFrame_jMenuLoadBGImage_ActionAdapter(this));
        jMenuEvent.addActionListener(new BelveVia_MainFrame_jMenuEventMngr_ActionAdapter(this));
        jMenuSaveProfileAs.addActionListener(new BelveVia_MainFrame_jMenuSaveProfile_ActionAdapter(this));
        jMenuSaveProfile.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                SaveProfile();
            }
        });
        jMenuItemINMS_Setts.addActionListener(new BelveVia_MainFrame_jMenuINMS_Setts_ActionAdapter(this));
        jMenuLoadProfile.addActionListener(new BelveVia_MainFrame_jMenuLoadProfile_ActionAdapter(this));
        jMenuItemLicReq.addActionListener(new BelveVia_MainFrame_jMenuLicReq_ActionAdapter(this));
        jMenuItemInsertKeyLic.addActionListener(new BelveVia_MainFrame_jMenuKeyLic_ActionAdapter(this));
        jMenuItemHelpTopics.setEnabled(true);
        jMenuItemHelpTopics.addActionListener(new BelveVia_MainFrame_jMenuHelpTopics_ActionAdapter(this));
        jMenuItemHomePage.addActionListener(new BelveVia_MainFrame_jMenuHomePage_ActionAdapter(this));
        jMenuItemSupport.addActionListener(new BelveVia_MainFrame_jMenuSupport_ActionAdapter(this));
        BelveVia_Main.m_splash.setProgress(30, "Initializing");
        jMenuSysSkin.addActionListener(new BelveVia_MainFrame_jMenuSysSkin_ActionAdapter(this));
        jMenuItemLiquidSkin.addActionListener(new BelveVia_MainFrame_jMenuLiqSkin_ActionAdapter(this));

        jButtonLoadPrf.addActionListener(new BelveVia_MainFrame_jMenuLoadProfile_ActionAdapter(this));
        jButtonSaveConfig.addActionListener(new BelveVia_MainFrame_jMenuSaveConfig_ActionAdapter(this));
        jMenuItemLogAdmin.addActionListener(new BelveVia_MainFrame_jMenuLogAdmin_ActionAdapter(this));
        jMenuItemLogIn.addActionListener(new BelveVia_MainFrame_jMenuLogIn_ActionAdapter(this));
        jMenuItemLogOut.addActionListener(new BelveVia_MainFrame_jMenuLogOut_ActionAdapter(this));


        jButtonLoadPrf.setIcon(image1);
        jButtonLoadPrf.setToolTipText("Load Profile");

        jButtonSaveConfig.setIcon(imagesaveconfig);
        jButtonSaveConfig.setToolTipText("Save node Configuration");

        Dimension dim = new Dimension(29, 27);
        jButtonLoadPrf.setMaximumSize(dim);
        jButtonLoadPrf.setPreferredSize(dim);
        jButtonSaveConfig.setMaximumSize(dim);
        jButtonSaveConfig.setPreferredSize(dim);
        jButtonViewTop.setIcon(image2);


        jButtonViewTop.setToolTipText("View Topolgy");

        BelveVia_Main.m_splash.setProgress(35, "Initializing");
        jButtonViewTop.setMaximumSize(dim);
        jButtonViewTop.addActionListener(new BelveVia_MainFrame_jMenuViewTopology_ActionAdapter(this));
        jAdd_removeMenuItem.addActionListener(new BelveVia_MainFrame_jMenuAddRemove_ActionAdapter(this));
        jMenuItemMrtg.addActionListener(new BelveVia_MainFrame_jMenuMrtg_ActionAdapter(this));
        jMenuItemMrtgServer.addActionListener(new BelveVia_MainFrame_jMenuMrtgServer_ActionAdapter(this));
        jMenuItemAbout.addActionListener(new BelveVia_MainFrame_jMenuAbout_ActionAdapter(this));
        jToolsMenu.setText("Tools");
        jMenuEvent.setText("Event Manager");
        jMenuBandwidth.setText("Bandwidth Manager");
        jMenuBandwidth.setEnabled(true);
        jNetObjectMenu.setText("Network Object Manager");
        jViewTopolMenuItem.setText("View Topology");

        // The add-node text depends on VENDOR: values 21 and 0 have their own wording, and any
        // other value gets the default.
        switch (IkarusStaticConf.VENDOR) {
            default:
                jAdd_removeMenuItem.setText("Add New Node");
                break;
            case 21:
                jAdd_removeMenuItem.setText("Add new AirEZ");
                break;
            case 0:
                jAdd_removeMenuItem.setText("Add Ikarus node");
                break;
        }

        BelveVia_Main.m_splash.setProgress(40, "Initializing");
        jMenuDiscovey.setText("Discovery Manager");
        jMenuSaveProfile.setText("Save Profile");
        jMenuSaveProfileAs.setText("Save Profile As");
        jMenuLoadProfile.setText("Load Profile");
        jMenuItemINMS_Setts.setText(IkarusStaticConf.Prop.getProperty("NAME") + " Settings");
        BelveVia_Main.m_splash.setProgress(50, "Initializing");
        jMenuVLAN.setEnabled(false);
        jMenuVLAN.setText("VLAN Manager");
        jMenuUpGrade.setText("Batch UpGrade");
        jMenuUpAdvanced.setText("Advanced");
        jMenuTestTools.setActionCommand("Utilities");
        jMenuTestTools.setText("Utilities");
        jMenuItemMrtg.setText("Mrtg Client");
        jMenuItemMrtg.setEnabled(true);
        jButtonStatusText.setText("jButton3");
        jButtonStatusText.addActionListener(new BelveVia_MainFrame_jButtonStatusText_actionAdapter(this));
        jMenuServices.setText("Services");
        jMenuItemDHCP.setText("DHCP");
        jMenuItemDHCP.setEnabled(false);
        jMenuItemFireWall.setText("FireWall");
        jMenuItemFireWall.setEnabled(false);
        jMenuItemNAT.setText("NAT");
        jMenuItemNAT.setEnabled(false);
        jMenuHelp.setText("Help");
        jMenuItemHelpTopics.setText("Help Topics");
        jMenuItemHomePage.setText("Home Page");
        jMenuItemSupport.setText("Tech Support");
        jMenuItemAbout.setText("About");
        jMenuView.setText("View");
        jMenuSysSkin.setText("System Skin");
        jMenuItemLiquidSkin.setText("Liquid Skin");
        jMenuItemLicReq.setText("Store License Request File");
        jMenuItemInsertKeyLic.setText("Insert License File");
        jMenuItemLicMgr.setText("License Manager");
        jMenuItemLoadBackGroundImage.setText("Load Background Image");
        // The 800x600 minimum here matches the size that the resize listener above enforces.
        contentPane.setMinimumSize(new Dimension(800, 600));
        contentPane.setPreferredSize(new Dimension(1400, 1400));
        BelveVia_Main.m_splash.setProgress(55, "Initializing");
        statusBar.setText("Ikarus OS Initializing");
        statusBar.setPreferredSize(new Dimension(500, 15));
        statusBar.setHorizontalTextPosition(SwingConstants.LEFT);
        statusBar.setText(" Ikarus OS Initialized");
        statusBar.setVerticalAlignment(SwingConstants.CENTER);
        statusBar.setVerticalTextPosition(SwingConstants.CENTER);
        // jPanel1 and jPanel2 use null layouts, so the status label, progress bar and jPanel2 are
        // placed only by these absolute bounds.
        statusBar.setBounds(new Rectangle(112, 2, 481, 15));
        jProgressBarMain.setBorder(null);
        jProgressBarMain.setMinimumSize(new Dimension(10, 20));
        jProgressBarMain.setPreferredSize(new Dimension(80, 20));
        jProgressBarMain.setBounds(new Rectangle(2, 2, 105, 14));
        jPanel4.setLayout(borderLayout2);
        jPanel4.setPreferredSize(new Dimension(1400, 1400));
        main_imageLabel.setBackground(Color.white);
        main_imageLabel.setBorder(titledBorder2);
        main_imageLabel.setMaximumSize(new Dimension(1812, 1519));
        main_imageLabel.setText("");
        jPanel1.setLayout(null);
        jPanel1.setPreferredSize(new Dimension(1500, 20));
        jPanel2.setBorder(titledBorder4);
        jPanel2.setBounds(new Rectangle(1, 0, 110, 19));
        jPanel2.setLayout(null);
        jMenu1.setText("Accounts");
        jMenuItemLogIn.setText("Log in");
        jMenuItemLogOut.setText("Log Out");
        jMenuItemLogAdmin.setText("Admin Utils");
        jMenuItemMrtgServer.setText("Init Mrtg Server");

        jToolBar.add(jButtonLoadPrf);
        jToolBar.add(jButtonViewTop);
        jToolBar.add(jButtonSaveConfig);
        BelveVia_Main.m_splash.setProgress(60, "Initializing");
        jMenuFile.add(jMenuSaveProfile);
        jMenuFile.add(jMenuSaveProfileAs);
        jMenuFile.add(jMenuLoadProfile);
        jMenuFile.add(jMenuItemLoadBackGroundImage);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuItemINMS_Setts);
        jMenuFile.add(jMenuFileExit);
        jMenuBar1.add(jMenuFile);

        jMenuBar1.add(jToolsMenu);
        jMenuBar1.add(jMenuTestTools);
        jMenuBar1.add(jMenuHelp);



        main_logo_wless = new ImageIcon(BelveVia_MainFrame.class.getResource("ikarus.jpg"));
        main_imageLabel.setIcon(main_logo_wless);

        // SingleUnit still holds its pre-increment value here. A negative value shows the logo,
        // menu bar and toolbar; otherwise only the advanced configuration pane is shown, with no
        // menu bar.
        if (SingleUnit < 0) { // Multiple Units
            contentPane.add(main_imageLabel, BorderLayout.CENTER);

            this.setJMenuBar(jMenuBar1);
            contentPane.add(jToolBar, BorderLayout.NORTH);
        } else { // Only for one Unit

            jTabbedPane1.add(AP_Tab.jTabbedAP, "Advanced Settings");
            contentPane.add(jTabbedPane1, BorderLayout.CENTER);
            AP_Tab.jTabbedAP.requestFocus();


        }


        BelveVia_Main.m_splash.setProgress(65, "Initializing");
        jMenuEvent.setEnabled(false);
        jMenuUpGrade.setEnabled(false);
        jToolsMenu.add(jViewTopolMenuItem);
        jToolsMenu.add(jAdd_removeMenuItem);
        // USER must be exactly "TRUE". A missing property makes matches throw on null, which
        // counts as false. While user is false, the license manager item and the Unlock submenu
        // are added.
        String User = IkarusStaticConf.Prop.getProperty("USER");
        boolean user = false;
        try {
            user = User.matches("TRUE");
        } catch (Exception ex) {

            user = false;
        }
        if (!user) {
            jToolsMenu.add(jMenuItemLicMgr);
        }
        jToolsMenu.add(jMenuDiscovey);
        jMenuUpGrade.add(jMenuUpAdvanced);
        jMenuTestTools.add(jMenuItemMrtg);
        jMenuServices.add(jMenuBandwidth);
        jMenuServices.add(jMenuItemDHCP);
        jMenuServices.add(jMenuItemFireWall);
        jMenuServices.add(jMenuItemNAT);

        // VENDOR 0 passes both tests. Adding an item that is already in this menu moves it, so
        // Home Page still appears only once.
        if (IkarusStaticConf.VENDOR == 0) {
            jMenuHelp.add(jMenuItemHomePage);
        }
        if (IkarusStaticConf.VENDOR != 2) {
            jMenuHelp.add(jMenuItemHomePage);
        }
        BelveVia_Main.m_splash.setProgress(70, "Initializing");
        jMenuHelp.add(jMenuItemAbout);
        jMenuView.add(jMenuSysSkin);
        jMenuView.add(jMenuItemLiquidSkin);
        // The static pointers are published only after AP_Tab and contentPane are fully set up.
        AP_TabPointer = AP_Tab;
        contentPanePointer = contentPane;
        // With the default of -5 this yields -4, and the single-unit branch is skipped. That
        // branch runs only when SingleUnit was 1 before this line.
        SingleUnit++;
        if (SingleUnit == 2) {

            try {
                AP_TabbedPane.localdevID = 0;
                // localdevID is set to 0 first because SingleAdvSets reads DevVector entry 0,
                // which InitSingleUnit appends to an empty Vector.
                InitSingleUnit();
                SingleAdvSets();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Menu for Connection Settings
        CSDlg.jBasicSettingsSubmit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ConnSettsSubmit();
            }
        });

        CSDlg.jButtonOK.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ConnSettsOK();
            }
        });

        CSDlg.jButtonCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ConnSettsCancel();
            }
        });



        NTop.menu_Conne.add(new AbstractAction("Edit Connection Label") {

            public void actionPerformed(ActionEvent e) {
                EditConneLabel();
            }
        });

        // A double-click in the profile list loads the chosen profile through mouseListenerPrf.
        NTop.PL.jListMy.addMouseListener(mouseListenerPrf);


        NTop.menu_local.add(new AbstractAction(
                "Insert new node") {

            public void actionPerformed(ActionEvent e) {
                TopInsertNewNode();
            }
        });


        // Same steps as jMenuDiscovery_actionPerformed: centre on the frame, Reset, and show
        // modally with OptionDialog.show raised only while the dialog is open.
        NTop.menu_local.add(new AbstractAction("Discovery Manager") {

            public void actionPerformed(ActionEvent e) {
                try {
                    Dimension dlgSize = DiscDlg.getPreferredSize();
                    Dimension frmSize = getSize();
                    Point loc = getLocation();
                    DiscDlg.setLocation(
                            (frmSize.width - dlgSize.width) / 2 + loc.x,
                            (frmSize.height - dlgSize.height) / 2 + loc.y);

                    DiscDlg.setModal(true);
                    DiscDlg.pack();
                    DiscDlg.Reset();
                    OptionDialog.show = true;
                    DiscDlg.show();
                    OptionDialog.show = false;
                } catch (Exception ex) {
                    WlessLogger.LogAndMail(ex);
                }
            }
        });


        NTop.menu.add(new AbstractAction("GUI-Node Connectivity Settings") {

            public void actionPerformed(ActionEvent e) {
                ConnSetts();
            }
        });

        NTop.menu.add(new AbstractAction("Open Status Window") {

            public void actionPerformed(ActionEvent e) {
                ShowStatus();
            }
        });


        // Stores 2, ADVANCED_CONF's value, in TopCommand before opening the advanced view of the
        // node at TOP_DEVID.
        NTop.menu.add(new AbstractAction("Advanced Node Configuration") {

            public void actionPerformed(ActionEvent e) {
                BelveVia_MainFrame.TopCommand = 2;
                TOP_AdvSets_actionPerformed();
            }
        });

        NTop.menu.addSeparator();

        NTop.menu.add(new AbstractAction("Save Configuration") {

            public void actionPerformed(ActionEvent e) {
                SaveConfig();
            }
        });

        // Submenu for Lock/Unlock
        JMenu submenuLock = new JMenu("Unlock");

        submenuLock.add(new AbstractAction("Live") {

            public void actionPerformed(ActionEvent e) {
                LiveConne();
            }
        });

        submenuLock.add(new AbstractAction("Get Key") {

            public void actionPerformed(ActionEvent e) {
                GKey();
            }
        });
        submenuLock.add(new AbstractAction("Set Key") {

            public void actionPerformed(ActionEvent e) {
                SKey();
            }
        });


        JMenu submenu = new JMenu("Back Up");




        submenu.add(new AbstractAction("Retrieve Configuration") {

            public void actionPerformed(ActionEvent e) {
                Conf_Retrieve();
            }
        });

        submenu.add(new AbstractAction("Restore Configuration") {

            public void actionPerformed(ActionEvent e) {
                Conf_Restore();
            }
        });

        // The Back Up submenu is always added; the Unlock submenu only for users without
        // USER=TRUE.
        NTop.menu.add(submenu);


        if (!user) {
            NTop.menu.add(submenuLock);
        }

        NTop.menu.addSeparator();

        NTop.menu.add(new AbstractAction("FW Upgrade") {

            public void actionPerformed(ActionEvent e) {
                FW_Upgrade();
            }
        });
        // Reboot closes the old socket, initializes a connection to the node at TOP_DEVID and
        // sends option 0. RebootDevice's reply handler may then resend with option 1 or 2 on the
        // same connection.
        NTop.menu.add(new AbstractAction("Reboot") {

            public void actionPerformed(ActionEvent e) {
                NetSettings NetSets = new NetSettings();
                int IdOfSelectedDev = BelveVia_MainFrame.TOP_DEVID;
                NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).netSettings;
                BelveVia_MainFrame.SoftfinalizeTCPCons();
                NetSets.CommProt.Initialize(NetSets);
                RebootDevice(0);
            }
        });

        // Restore Defaults follows the same connection steps and sends option 0. RestoreDefaults
        // resends with 1 when the device asks for confirmation and the user agrees.
        NTop.menu.add(new AbstractAction("Restore Defaults") {

            public void actionPerformed(ActionEvent e) {
                NetSettings NetSets = new NetSettings();
                int IdOfSelectedDev = BelveVia_MainFrame.TOP_DEVID;
                NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).netSettings;
                BelveVia_MainFrame.SoftfinalizeTCPCons();
                NetSets.CommProt.Initialize(NetSets);
                RestoreDefaults(0);
            }
        });


        NTop.menu.addSeparator();
        BelveVia_Main.m_splash.setProgress(75, "Initializing");
        NTop.menu.add(new AbstractAction("Current Throughput") {

            public void actionPerformed(ActionEvent e) {
                InitThroughput();
            }
        });


        // The wizard entry is added only when AIREZ is false.
        if (!IkarusStaticConf.AIREZ) {
            NTop.menu.add(new AbstractAction("WISP Easy Wizard (WEW)") {

                public void actionPerformed(ActionEvent e) {
                    ShowWiz();
                }
            });
        }
        NTop.menu.addSeparator();
        NTop.menu.add(new AbstractAction("Remove") {
            public void actionPerformed(ActionEvent e) {
                NTop.remove.actionPerformed(e);
            }
        });

        TopCommButton.addActionListener(new BelveVia_MainFrame_jMenuViewTopology_ActionAdapter(this));
        URL insertUrl = BelveVia_MainFrame.class.getResource("gif/insert.gif");
        ImageIcon insertIcon = new ImageIcon(insertUrl);
        NTop.toolbar.add(new AbstractAction("",
                insertIcon) {

            public void actionPerformed(ActionEvent e) {
                TopInsertNewNode();
            }
        });

        // A double-click on a device row stores the selected row number as TOP_DEVID, the
        // DevVector index that every popup command then uses, and shows the node menu there.
        DevList.DevTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2)
                    showPopup(e);
            }

            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() == 2)
                    showPopup(e);

            }

            public void showPopup(MouseEvent e) {
                TOP_DEVID = DevList.DevTable.getSelectedRow();
                NTop.menu.show(DevList.DevTable, e.getX(), e.getY());
            }
        });

        // The graph's toolbar goes at the top of NTop, and the status strip goes at the bottom of
        // the frame.
        NTop.add(NTop.createToolBar(), BorderLayout.NORTH);
        contentPane.add(jPanel1, BorderLayout.SOUTH);
        BelveVia_Main.m_splash.setProgress(80, "Initializing");
        jProgressBarMain.setBorderPainted(true);
        jPanel1.add(jPanel2, null);
        jPanel2.add(jProgressBarMain, null);
        // Index 0 places the status label first in jPanel1's component order.
        jPanel1.add(statusBar, 0);
        jMenu1.add(jMenuItemLogIn);
        jMenu1.add(jMenuItemLogOut);
        jMenu1.add(jMenuItemLogAdmin);

        jProgressBarMain.setIndeterminate(false);

        jProgressBarMain.setBorderPainted(false);
        jPanel1.setUI(new myPanelUI());
        // Clicking View Topology once, after all listeners are attached, removes the logo and
        // shows the topology and device-list tabs.
        jViewTopolMenuItem.doClick(1);
        BelveVia_Main.m_splash.setProgress(90, "Initializing");
        UIManager.put("ProgressBar.repaintInterval", new Integer(50));
        UIManager.put("ProgressBar.cycleTime", new Integer(2000));
        // A second ConnProgDlg owned by this frame is published in the static ConnProgDlg.Dlg.
        ConnProgDlg.Dlg = new ConnProgDlg(this);
        // The default profile is loaded synchronously here, before the splash closes.
        LoadDefProfile();
        BelveVia_Main.m_splash.setProgress(100, "Initializing");
        BelveVia_Main.m_splash.setProgress(100, "Initializing");
        BelveVia_Main.m_splash.splashOff();

    }
    // ---------------------------------------------

    // ---------------------------------------------
    class Poll extends TimerTask {
        /**
         * Runs on the poll timer's thread. SendSNMPPoll is synchronized, so a run that overlaps a
         * previous one waits for it.
         */
        public void run() {
            SendSNMPPoll(-1);
        }
    }


// --------------------------------------------

    class DiscoveryHandler extends TimerTask {

        /**
         * Runs once, DiscTimer's delay after a discovery start, and finishes that run in the
         * dialog.
         */
        public void run() {
            DiscDlg.FinDisc();
        }

    }

// --------------------------------------------

    public void InvokeMrtg() {
        try {
            // Starts MrtgServ.exe without waiting for it. Only a failure to launch it produces a
            // message.
            Runtime.getRuntime().exec("MrtgServ.exe");
        }
        catch (Exception exe) {
            OptionDialog.ok("Mrtg Server Initialization failed");
        }

    }

    /**
     * Cancels any running poll timer before making a new one, so only one Poll schedule exists.
     * The first poll runs at once, then again every INMS_Props.PollInterval milliseconds.
     */
    public void InitTimer() {
        if (pt != null) {
            pt.cancel();
        }
        pt = new java.util.Timer();
        pt.scheduleAtFixedRate(new Poll(), 0, INMS_Props.PollInterval);
    }

    /**
     * Saves the user file and the directory paths before exiting. If either save throws, the error
     * is logged and the application stays open.
     */
    public void jMenuFileExit_actionPerformed(ActionEvent e) {
        try {
            LoginUtils.SetUserXML();
            DIR_PATHS.SaveDIR_File();
            System.exit(0);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }


    /**
     * The chosen image is applied to both Topology and NTop and remembered in CurrentBackImage for
     * later profile loads. The chooser starts in, and then remembers, DIR_PATHS.BackImageLoad. Any
     * error is ignored.
     */
    public void LoadBGImage_actionPerformed(ActionEvent e) {
        try {
            JFileChooser fc = new JFileChooser();
            File file = null;
            fc.setCurrentDirectory(new File(DIR_PATHS.BackImageLoad));
            int returnVal = fc.showDialog(this, "Load Background Image");
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                file = fc.getSelectedFile();
                DIR_PATHS.BackImageLoad = fc.getCurrentDirectory().getPath();
                ProfileMngr ProfMngr = new ProfileMngr();
                CurrentBackImage = file.getPath();
                Topology.loadExtImage(file.getPath());
                NTop.loadextImage(file.getPath());
            }

            Topology.repaint();

            doLayout();
        }
        catch (Exception ex) {
        }
    }

    /**
     * Lists every device address in the combo box, but fills the interface tree from DevVector
     * entry 0 only. With no devices, the view is left unchanged.
     */
    public void jButtonDHCP_actionPerformed(ActionEvent e) {
        try {
            DHCP_Pan.jComboDevices.removeAllItems();

            for (int i = 0; i < DevVector.size(); i++) {
                DHCP_Pan.jComboDevices.addItem(((NetDevice) DevVector.get(i)).netSettings.IP_Address);
            }
            NetSettings NetSets = null;

            if (DevVector.size() > 0) {
                    NetSets = ( (NetDevice) DevVector.get(0)).netSettings;

                ( (DefaultMutableTreeNode) DHCP_Pan.dtm.getRoot()).removeAllChildren();
                DHCP_Pan.dtm.reload();
                DHCP_Pan.IfacesTree.repaint();

                int i, j;
                for (i = 0; i < NetSets.Ifaces.size(); i++) {
                    DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(
                            ( (NetIface) NetSets.Ifaces.get(i)).IfaceName);
                    // The node's user object is replaced by the NetIface itself, so the node holds
                    // the interface object rather than the name passed to its constructor.
                    currentIface.setUserObject( (NetIface) NetSets.Ifaces.get(i));
                    // Insertion at index 0 reverses the interface order, and virtual interfaces
                    // end up ahead of slaves, as in SingleAdvSets.
                    DHCP_Pan.dtm.insertNodeInto(currentIface, DHCP_Pan.root, 0);

                    for (j = 0; j < ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                        DHCP_Pan.dtm.insertNodeInto(new DefaultMutableTreeNode(
                                ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).
                                 SlaveIfaces.get(j)).
                                  IfaceName), currentIface, j);
                    }

                    for (j = 0; j < ( (NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.size(); j++) {
                        DHCP_Pan.dtm.insertNodeInto(new DefaultMutableTreeNode(
                                ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).
                                 VirtualIfaces.get(j)).
                                  IfaceName), currentIface, j);

                    }

                }

                remove(main_imageLabel);
                jTabbedPane1.removeAll();
                jTabbedPane1.add(DHCP_Pan, "DHCP Configuration");
                contentPane.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
                statusBar.setText(
                        " Right click on devices to open dialog settings");
                contentPane.doLayout();

            }
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Shows the topology and device-list tabs, closes the device connection and sets
     * AP_TabbedPane.localdevID to -1. With that value, UpTop's lookup of the selected device fails
     * quietly, so no RSSI refresh runs in this view.
     */
    public void jMenuViewTopology_actionPerformed(ActionEvent e) {
        try {
            TopologyView = true;
            remove(main_imageLabel);
            AP_Tab.jConfTabs.setSelectedIndex(0);

            jTabbedPane1.removeAll();
            jTabbedPane1.add(NTop, "Network Topology");
            jTabbedPane1.add(DevList, "Device List");

            contentPane.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
            finalizeTCPCons();
            AP_TabbedPane.localdevID = -1;
            contentPane.doLayout();
            AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }

    /**
     * Full teardown. It closes ICP's shared socket, marks the worker finished and stops it, then
     * clears the socket reference. Each step's exception is ignored so the remaining steps still
     * run.
     */
    public static void finalizeTCPCons() {

        try {
            ICP.clientSocket.close();
        }
        catch (Exception ex) {
        }

        try {
            ICP.worker.finished();
            ICP.worker.stop();
        }
        catch (Exception ex) {
        }
        AP_TabbedPane.UpdateStatusBar("", false);
        ICP.clientSocket = null;

    }

    /**
     * Lighter teardown that closes and clears ICP.clientSocket but leaves ICP.worker untouched.
     * Single-command paths call it before opening a new connection.
     */
    public static void SoftfinalizeTCPCons() {

        try {
            ICP.clientSocket.close();
        }
        catch (Exception ex) {
        }

        AP_TabbedPane.UpdateStatusBar("", false);
        ICP.clientSocket = null;

    }

    /**
     * Centres the discovery dialog on the frame and resets it before showing. OptionDialog.show is
     * true only while the modal dialog is open.
     */
    public void jMenuDiscovery_actionPerformed(ActionEvent e) {
        try {
            Dimension dlgSize = DiscDlg.getPreferredSize();
            Dimension frmSize = getSize();
            Point loc = getLocation();
            DiscDlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                                (frmSize.height - dlgSize.height) / 2 + loc.y);
            DiscDlg.setModal(true);
            DiscDlg.pack();
            DiscDlg.Reset();
            OptionDialog.show = true;
            DiscDlg.show();
            OptionDialog.show = false;
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Opens the setup wizard for the node at TOP_DEVID after setting up a fresh connection. If ICP
     * is not active afterwards, nothing is shown.
     */
    public void ShowWiz() {
        try {

            int localdevID = TOP_DEVID;
            AP_TabbedPane.localdevID = localdevID;
            NetDevice dev = (NetDevice) DevVector.get(localdevID);
            NetSettings NetSets = dev.netSettings;

            SoftfinalizeTCPCons();
            NetSets.CommProt.Initialize(NetSets);

            if (!ICP.isActive()) {
                return;
            }

            // --------------- For Wizard Dialog box
            WizDlg = new InitWizard(this);

            Dimension dlgSize = WizDlg.getPreferredSize();
            Dimension frmSize = getSize();
            Point loc = getLocation();
            WizDlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                               (frmSize.height - dlgSize.height) / 2 + loc.y);
            WizDlg.setModal(true);

            WizDlg.pack();
            WizDlg.show();
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }

    /**
     * Validates the login form. For a valid user, Admin Utils is enabled only for admins, and
     * NTop's profile list is filled with that user's profile file paths in stored order.
     */
    public void jLogin_actionPerformed(ActionEvent e) {
        UserInfo UI = LogDlg.validateInput();

        if (UI != null) {
            if (UI.isAdmin) {
                jMenuItemLogAdmin.setEnabled(true);
            }
            else {
                jMenuItemLogAdmin.setEnabled(false);
            }

            String prfs[] = new String[UI.Profiles.size()];
            for (int i = 0; i < UI.Profiles.size(); i++) {
                prfs[i] = ( (UserPrfInfo) UI.Profiles.get(i)).FilePath;
            }
            NTop.PL.jListMy.setListData(prfs);

        }
    }

    /**
     * validate() runs first; InsFromTopology then adds the ticked discovery rows to DevVector and
     * the graph.
     */
    public void jMenuDiscSubmit_actionPerformed(ActionEvent e) {

        DiscDlg.DiscoveryTable.validate();
        InsFromTopology();

    }

    /**
     * Starts a discovery sweep. It builds a 3-byte poll (0xFF, then the local poll port low byte
     * first), arms DiscTimer to finish the run after the timeout, and sends the poll either to
     * every host of the typed prefix or to its .255 address.
     */
    public void jMenuDiscRestart_actionPerformed(ActionEvent e) {
        byte[] POLL = new byte[3];
        POLL[0] = (byte) 255;
        // PollPort is split low byte first: a port of 4000 (0x0FA0) gives the bytes 0xA0 and 0x0F.
        POLL[1] = (byte) (INMS_Props.PollPort & 0xff);
        POLL[2] = (byte) ( (INMS_Props.PollPort & 0xff00) >>> 8);
        String DestIP = DiscDlg.jTextFieldIPs.getText();
        // Everything up to the last dot is kept, so text w.x.y.z leaves w.x.y, and host numbers
        // are appended below. Text with no dot makes lastIndexOf return -1, and substring then
        // throws.
        DestIP = DestIP.substring(0, DestIP.lastIndexOf("."));
        DatagramPacket packet;
        Integer Trash = new Integer(0);
        int TimeOut = 8000;

        try {
            // The seconds field is multiplied by 1000, so "5" gives 5000 ms. Blank or non-numeric
            // text falls back to 8000 ms.
            TimeOut = 1000 * Integer.parseInt(DiscDlg.jTextFieldsecs.getText().
                                              trim());
        }
        catch (Exception ex) {
            TimeOut = 8000;
        }
        // Starting a sweep while one is pending cancels the old end timer, so only the newest run
        // is finished.
        if (DiscTimer != null) {
            DiscTimer.cancel();
        }
        DiscTimer = new java.util.Timer();
        DiscTimer.schedule(new DiscoveryHandler(), TimeOut);

        DiscDlg.InitDisc();

        if (!DiscDlg.jCheckBoxBroadcast.isSelected()) {
            // Unicast mode sends one packet to each host from 1 to 254 (254 packets), to port
            // 3517. The first send failure shows a message and ends the sweep at that host.
            int i = 1;
            while (i < 255) {
                try {
                    packet = new DatagramPacket(POLL,
                                                POLL.length,
                                                InetAddress.getByName(
                            DestIP + "." + i),
                                                3517);
                    IPP_Rx.RxPoll_socket.send(packet);
                    i++;
                }
                catch (Exception ex1) {
                    OptionDialog.ok("Please check your Seetings");
                    return;
                }

            }
        }
        else {
            // Broadcast mode sends a single packet to host 255 of the same prefix.
            try {
                packet = new DatagramPacket(POLL,
                                            POLL.length,
                                            InetAddress.getByName(
                        DestIP + "." + 255),
                                            3517);
                IPP_Rx.RxPoll_socket.send(packet);
            }
            catch (Exception ex1) {
                OptionDialog.ok("Please check your Seetings");
                return;
            }

        }
    } // end of jMenuDiscRestart_actionPerformed

    /**
     * Discovery needs no thread of its own at start-up: replies are taken by the IPP_Rx thread
     * that BelveVia_Main starts, and each Start (jMenuDiscRestart_actionPerformed) creates the
     * DiscTimer that ends the run with DiscoveryHandler.
     */
    void AssubDiscoveryThreads() {
    }

    /**
     * Shows the license manager tab and clicks its update button, so the table is filled before it
     * is displayed.
     */
    public void jMenuLicMgr_actionPerformed(ActionEvent e) {
        try {
            remove(main_imageLabel);
            jTabbedPane1.removeAll();
            jTabbedPane1.add(LCMgr, "License Manager");
            LCMgr.jButtonUpdateLicTable.doClick(1);

            contentPane.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
            contentPane.doLayout();
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }

    public void jMenuEventMngr_actionPerformed(ActionEvent e) {
        try {
            remove(main_imageLabel);
            jTabbedPane1.removeAll();
            EventMgr.setBackground(Color.lightGray);
            jTabbedPane1.add(EventMgr, "Event Manager");
            contentPane.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
            contentPane.doLayout();
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }


    /**
     * Save Profile As. It picks a file, adds .prf when missing, and writes the profile with the
     * graph's current scale. The chosen path also becomes DIR_PATHS.DefaultProfile and
     * CurrentLoadedProfile, so it is loaded at start-up and reused by Save Profile.
     */
    public void jMenuSaveProfile_actionPerformed(ActionEvent e) {
        try {
            fc.setCurrentDirectory(new File(DIR_PATHS.ProfileSave));
            fc.setFileFilter(new ProfileFilter());
            fc.setAcceptAllFileFilterUsed(false);
            File file = null;
            int returnVal = fc.showDialog(this, "Save Profile");
            String Path = new String();
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                file = fc.getSelectedFile();
                if (!file.getName().endsWith(".prf")) {
                    Path = file.getPath().concat(".prf");
                }
                else
                    Path = file.getPath();
                DIR_PATHS.ProfileSave = fc.getCurrentDirectory().getPath();
                DIR_PATHS.DefaultProfile = Path;

                ProfileMngr ProfMngr = new ProfileMngr();
                ProfMngr.saveCD(1);
                // Node positions are stored from the graph before saving so that they are written
                // with the profile.
                NTop.StoreCoordinates();
                if (!file.getName().endsWith(".prf")) {
                    ProfMngr.saveProfile(file.getPath().concat(".prf"),
                                         NTop.graph.getScale());
                    CurrentLoadedProfile = file.getPath().concat(".prf");
                }
                else {
                    ProfMngr.saveProfile(file.getPath(),
                                         NTop.graph.getScale());
                    CurrentLoadedProfile = file.getPath();
                }
            }
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Saves to CurrentLoadedProfile with the graph's current scale and coordinates. An empty or
     * null name falls back to clicking the Save Profile As item.
     */
    public void SaveProfile() {
        ProfileMngr ProfMngr = new ProfileMngr();
        String Prof = new String();
        try {
            ParseUtil.debug("CurrentLoadedProfile 2=" + CurrentLoadedProfile);
            // matches("") is true only for an empty string. A null name throws here, and the catch
            // takes the same Save As path.
            if (CurrentLoadedProfile.matches("")) {

                jMenuSaveProfileAs.doClick();
                return;
            }

        }
        catch (Exception ex) {
            ex.printStackTrace();
            jMenuSaveProfileAs.doClick();
            return;
        }

        Prof = CurrentLoadedProfile;
        // Only the suffix "prf" is checked, so "site" becomes "site.prf" while "site.prf" is kept
        // as it is.
        if (!Prof.endsWith("prf")) {
            Prof = Prof + ".prf";
        }
        NTop.StoreCoordinates();
        ProfMngr.saveProfile(Prof, NTop.graph.getScale());
    }

    /**
     * Switches to the system look and feel and refreshes this frame, AP_Tab's dialogs and panels,
     * the DHCP, event and bandwidth panels and the insert dialog. Any failure is ignored.
     */
    public void jMenuSysSkin_actionPerformed(ActionEvent e) {
        try {
            UIManager.setLookAndFeel(UIManager.
                                     getSystemLookAndFeelClassName());
            SwingUtilities.updateComponentTreeUI(this);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddBrDialog);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddIfToBrDlg);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddRTableDlg);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddRTDlg);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddRuleDlg);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jAPTopology);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jConfiguration);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jConfTabs);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jNetConf);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jNetStats);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanel1);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanel2);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelGenConf);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelRoutes);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelTreeContainer);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelWBP2MP);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelWBP2P);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelWDSMode);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jTabbedAP);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jTabbedPane1);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jTabbedPaneOpMode);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jTabbedStats);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jWlessStats);
            SwingUtilities.updateComponentTreeUI(DHCP_Pan);
            SwingUtilities.updateComponentTreeUI(EventMgr);
            SwingUtilities.updateComponentTreeUI(mainTab);
            SwingUtilities.updateComponentTreeUI(AP_Tab.BWMgr);
            SwingUtilities.updateComponentTreeUI(contentPane);
            SwingUtilities.updateComponentTreeUI(InsertNodedlg);
        }
        catch (Exception ex) {
        }
    }

    /**
     * Sets the system look and feel. Only when that fails are the status bar and the progress bar
     * refreshed.
     */
    public void Laf() {

        try {
            UIManager.setLookAndFeel(UIManager.
                                     getSystemLookAndFeelClassName());
        }
        catch (Exception ex) {
            SwingUtilities.updateComponentTreeUI(statusBar);
            SwingUtilities.updateComponentTreeUI(jProgressBarMain);
        }

    }

    /**
     * Same refresh list as jMenuSysSkin, with two more AP_Tab panels and without the insert
     * dialog, after switching to the look-and-feel class named here. If that class is not found,
     * the exception is ignored and nothing changes.
     */
    public void jMenuLiqSkin_actionPerformed(ActionEvent e) {
        try {
            UIManager.setLookAndFeel(
                    "com.birosoft.liquid.LiquidLookAndFeel");
            SwingUtilities.updateComponentTreeUI(this);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddBrDialog);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddIfToBrDlg);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddRTableDlg);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddRTDlg);
            SwingUtilities.updateComponentTreeUI(AP_Tab.AddRuleDlg);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jAPTopology);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jConfiguration);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jConfTabs);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jNetConf);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jNetStats);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanel1);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanel2);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelGenConf);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelREPMode);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelRules);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelRoutes);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelTreeContainer);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelWBP2MP);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelWBP2P);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jPanelWDSMode);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jTabbedAP);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jTabbedPane1);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jTabbedPaneOpMode);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jTabbedStats);
            SwingUtilities.updateComponentTreeUI(AP_Tab.jWlessStats);
            SwingUtilities.updateComponentTreeUI(DHCP_Pan);
            SwingUtilities.updateComponentTreeUI(EventMgr);
            SwingUtilities.updateComponentTreeUI(mainTab);
            SwingUtilities.updateComponentTreeUI(AP_Tab.BWMgr);
            SwingUtilities.updateComponentTreeUI(contentPane);
        }
        catch (Exception ex) {
        }

    }

	// Support Diagnostics Window Handler
	public void jMenuSupport_actionPerformed(ActionEvent e) {
		// Centres on the frame: x = (frame width - dialog width) / 2 + frame x, so an 800-wide
		// frame at x 100 with a 400-wide dialog gives x 300. The other dialogs use the same
		// formula.
		Dimension dlgSize = SuppDlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		SuppDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
				(frmSize.height - dlgSize.height) / 2 + loc.y);
		SuppDlg.setModal(true);
		SuppDlg.pack();
		SuppDlg.show();
	}

	// Launches the configured home page
	public void jMenuHomePage_actionPerformed(ActionEvent e) {
		try {
			// Opens the address held in the WEB property. An IOException is ignored.
			BrowserLauncher.openURL(IkarusStaticConf.Prop.getProperty("WEB"));
		} catch (IOException ex) {

		}
	}

	// Launches the Help topics
	public void jMenuHelpTopics_actionPerformed(ActionEvent e) {
		try {
			// The help index is opened from a path relative to the working directory. An
			// IOException is ignored.
			BrowserLauncher.openURL("..\\helpFiles\\index.htm");
		} catch (IOException ex) {

		}
	}

	// License Key Entry Option
	public void jMenuKeyLic_actionPerformed(ActionEvent e) {
		// The file name is fixed, so no chooser is shown.
		LicenseManager LicMngr = new LicenseManager();
		LicMngr.LoadLicenseMatchKeys("first2.lic");
	}

	// License Request Option
	public void jMenuLicReq_actionPerformed(ActionEvent e) {

		// Writes a license request file, adding .lic when the chosen name lacks it, and remembers
		// the directory in DIR_PATHS.LicSave.
		try {
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new LicenseFilter());
			fc.setAcceptAllFileFilterUsed(false);
			File file = null;
			fc.setCurrentDirectory(new File(DIR_PATHS.LicSave));
			int returnVal = fc.showDialog(this, "License Request File");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				LicenseManager LicMngr = new LicenseManager();
				file = fc.getSelectedFile();
				DIR_PATHS.LicSave = fc.getCurrentDirectory().getPath();
				if (!file.getName().endsWith(".lic"))
					LicMngr.StoreLicenseKeys(file.getPath().concat(".lic"));
				else
					LicMngr.StoreLicenseKeys(file.getPath());
			}
		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	// LoadProfile Option
	public void jMenuLoadProfile_actionPerformed(ActionEvent e) {
		// LoadingProfile stays true until the modal progress dialog returns at the end, or until
		// the user declines or an error occurs.
		LoadingProfile = true;
		try {
			if (DevVector.size() > 0) {
				int response = 0;
				response = OptionDialog
						.yesno("Do you want to load new profile and delete previous entries?");
				// 1 is the No answer; RestoreDefaults likewise treats 0 as yes and 1 as no.
				// Declining keeps the current devices and loads nothing.
				if (response == 1) {
					LoadingProfile = false;
					return;
				}
				try {
					NTop.ResetAll();
					resetTopology = true;
					while (DevVector.iterator().hasNext()) {
						NetDevice tmpDev = (NetDevice) DevVector.get(0);
						tmpDev.destroy();
						tmpDev = null;
						DevVector.remove(0);
					}
					while (ConnectedDevices.iterator().hasNext()) {
						ConnectedDevices.remove(0);
					}
				} catch (ConcurrentModificationException ex) {
					LoadingProfile = true;
				}
			}
			// Switching to the topology tabs first also closes any open device connection through
			// finalizeTCPCons.
			jButtonViewTop.doClick(1);
			fc.setFileFilter(new ProfileFilter());
			fc.setAcceptAllFileFilterUsed(false);
			File file = null;
			fc.setCurrentDirectory(new File(DIR_PATHS.ProfileLoad));
			int returnVal = fc.showDialog(this, "Select Profile");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				// Called from the worker's finished(). It rebuilds the widgets and graph from the
				// newly loaded DevVector and closes the progress dialog, which lets the modal
				// show() below return.
				Profile_SU = new SwingUpdater() {
					public void update() {
						VectToList();

						VectToBasSets();
						VectToTopology(-1);
						NTop.VectorToGraph();
						NTop.SetConnections();
						BelveVia_MainFrame.this.repaint();
						ProfProgDlg.cancel();
					}
				};
				// construct() reads the profile file; finished() then reports success and runs
				// Profile_SU.
				Profile_SW = new SwingWorker() {
					public Object construct() {
						ProfileMngr profMngr = new ProfileMngr();
						File file = fc.getSelectedFile();
						DIR_PATHS.ProfileLoad = fc.getCurrentDirectory()
								.getPath();
						// The absolute path becomes the default profile, so this file is loaded
						// again at the next start.
						DIR_PATHS.DefaultProfile = file.getAbsolutePath();
						// The plain path is kept for File > Save Profile, which writes to it; only
						// the parser is passed spaces as %20, for example "C:\my prof.prf"
						// becomes "C:\my%20prof.prf".
						CurrentLoadedProfile = file.getPath();
						profMngr.loadProfile(file.getPath().replaceAll(" ",
								"%20"));
						NTop.graph.setScale(Scale);
						if (CurrentBackImage != null)
							NTop.loadextImage(CurrentBackImage);
						return null;
					}

					public void finished() {
						AP_TabbedPane.UpdateStatusBar("Profile loaded succesfully", false);
						Profile_SU.update();
					}
				};
				// The worker starts before the modal progress dialog appears, because show()
				// blocks this method until Profile_SU.update() cancels the dialog.
				Profile_SW.start();
				ProfProgDlg.setTitle("Loading Profile");
				ProfProgDlg.jLabelConnStatus.setText("Loading Profile");
				AP_TabbedPane.UpdateStatusBar(
						"Loading Profile " + fc.getSelectedFile().getName(),
						false);
				Dimension dlgSize = ProfProgDlg.getPreferredSize();
				Dimension frmSize = getSize();
				Point loc = getLocation();
				ProfProgDlg.setLocation((frmSize.width - dlgSize.width) / 2
						+ loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
				ProfProgDlg.setModal(true);
				ProfProgDlg.pack();
				ProfProgDlg.show();

			}
		} catch (Exception ex) {
			LoadingProfile = false;
			WlessLogger.LogAndMail(ex);
		}
		// Reached once ProfProgDlg.show() has returned, that is, after the rebuild has closed the
		// dialog.
		LoadingProfile = false;
	}

	/**
	 * Loads a named profile of the logged-in user. The profile's GETONLY and MODIFY flags set
	 * LoginUtils.NO_SET and MOD, the current devices are dropped, and the file is read by a worker
	 * as in jMenuLoadProfile_actionPerformed. Null or empty names return at once.
	 */
	public void LoadProfile(String Prf) {
		if (Prf == null || Prf.matches("")) {
			return;
		}
		CurrentLoadedProfile = Prf;
		UserPrfInfo UPI = LoginUtils.GetProfByName(LoginUtils.CurrUser, Prf);
		if (UPI.GETONLY) {
			LoginUtils.NO_SET = true;
		}
		else {
			LoginUtils.NO_SET = false;
		}
		if (UPI.MODIFY) {
			LoginUtils.MOD = true;
		}
		else {
			LoginUtils.MOD = false;
		}
		// The file path is DIR_PATHS.ProfileLoad + "/" + name + ".prf", so the directory
		// "profiles" and the name "site" give "profiles/site.prf". The bare name becomes the
		// user's default profile.
		Profile = DIR_PATHS.ProfileLoad + "/" + Prf + ".prf";
		LoginUtils.CurrUser.DefProfile = Prf;
		// Raised before the devices are dropped and lowered only after the modal progress dialog
		// returns.
		LoadingProfile = true;
		try {
			NTop.ResetTop();
			resetTopology = true;
			while (DevVector.iterator().hasNext()) {
				NetDevice tmpDev = (NetDevice) DevVector.get(0);
				tmpDev.destroy();
				tmpDev = null;
				DevVector.remove(0);
			}
			while (ConnectedDevices.iterator().hasNext()) {
				ConnectedDevices.remove(0);
			}
		} catch (ConcurrentModificationException ex) {
			LoadingProfile = true;
		}
		jButtonViewTop.doClick(1);
		Profile_SU = new SwingUpdater() {
			public void update() {
				VectToList();
				VectToBasSets();
				VectToTopology(-1);
				NTop.VectorToGraph();
				NTop.SetConnections();
				BelveVia_MainFrame.this.repaint();
				ProfProgDlg.cancel();
			}
		};
		Profile_SW = new SwingWorker() {
			public Object construct() {
				ProfileMngr profMngr = new ProfileMngr();
				profMngr.loadProfile(Profile.replaceAll(" ", "%20"));
				NTop.graph.setScale(Scale);
				if (CurrentBackImage != null)
					NTop.loadextImage(CurrentBackImage);
				return null;
			}

			public void finished() {
				AP_TabbedPane.UpdateStatusBar("Profile loaded succesfully", false);
				Profile_SU.update();
			}
		};
		Profile_SW.start();
		ProfProgDlg.setTitle("Loading Profile");
		ProfProgDlg.jLabelConnStatus.setText("Loading Profile");
		AP_TabbedPane.UpdateStatusBar("Loading Profile " + Prf, false);
		Dimension dlgSize = ProfProgDlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		ProfProgDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
				(frmSize.height - dlgSize.height) / 2 + loc.y);
		ProfProgDlg.setModal(true);
		ProfProgDlg.pack();
		ProfProgDlg.show();
		LoadingProfile = false;
	}

	/**
	 * Start-up load of DIR_PATHS.DefaultProfile on the calling thread, with no worker and no
	 * progress dialog. An empty path skips loading. After reading, it runs the same rebuild steps
	 * as Profile_SU.
	 */
	public void LoadDefProfile() {
		if (DIR_PATHS.DefaultProfile.matches("")) {
			return;
		}
		CurrentLoadedProfile = DIR_PATHS.DefaultProfile;
		AP_TabbedPane.UpdateStatusBar("Loading Profile " + DIR_PATHS.DefaultProfile,
				false);
		ProfileMngr profMngr = new ProfileMngr();
		profMngr.loadProfile(DIR_PATHS.DefaultProfile.replaceAll(" ", "%20"));
		NTop.graph.setScale(Scale);
		if (CurrentBackImage != null)
			NTop.loadextImage(CurrentBackImage);
		AP_TabbedPane.UpdateStatusBar("Profile loaded succesfully", false);
		VectToList();
		VectToBasSets();
		VectToTopology(-1);
		NTop.VectorToGraph();
		NTop.SetConnections();
	}

	// Wires the access point graphics to the frame's handlers; Single == -1
	// handles every device, otherwise only the device at that index
	public void VectToTopology(int Single) {
		try {
			// Each button gets the devID as its mnemonic. jBasButtonOK, jBasButtonCancel,
			// jBasButtonSubmit and jPopUPSaveConf_actionPerformed use getMnemonic() to find the
			// device again.
			if (Single != -1) {
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic
						.SetPopUPMnemonics(((NetDevice) DevVector.get(Single)).devID);
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jBasicSettingsSubmit
						.setMnemonic(((NetDevice) DevVector.get(Single)).devID);
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jButtonOK
						.setMnemonic(((NetDevice) DevVector.get(Single)).devID);
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jButtonCancel
						.setMnemonic(((NetDevice) DevVector.get(Single)).devID);
				// updateTopology places the device's graphic on the Topology panel and sets
				// isDisplayed, the flag that the OK and Cancel handlers scan.
				updateTopology(((NetDevice) DevVector.get(Single)).AccessPoint);
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.m_menuSaveConf
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jPopUPSaveConf_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jBasicSettingsSubmit
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonSubmit_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jButtonOK
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonOK_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jButtonCancel
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonCancel_actionPerformed(e);
							}
						});
				return;
			}
			// With Single == -1, the same wiring is applied to every device in DevVector order.
			for (int i = 0; i < DevVector.size(); i++) {
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic
						.SetPopUPMnemonics(((NetDevice) DevVector.get(i)).devID);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jBasicSettingsSubmit
						.setMnemonic(((NetDevice) DevVector.get(i)).devID);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jButtonOK
						.setMnemonic(((NetDevice) DevVector.get(i)).devID);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jButtonCancel
						.setMnemonic(((NetDevice) DevVector.get(i)).devID);
				updateTopology(((NetDevice) DevVector.get(i)).AccessPoint);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.m_menuSaveConf
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jPopUPSaveConf_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jBasicSettingsSubmit
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonSubmit_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jButtonOK
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonOK_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jButtonCancel
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonCancel_actionPerformed(e);
							}
						});
			}
			return;
		} catch (Exception e) {
			WlessLogger.LogAndMail(e);
		}
	}

	// Fills each device's basic settings widgets from its stored network settings
	public void VectToBasSets() {
		try {
			new String();
			// Splits each address at its dots into the four basic-settings fields and IP_int:
			// "a.b.c.d" gives a, b, c and d, and the fourth field takes everything after the third
			// dot.
			for (int i = 0; i < DevVector.size(); i++) {
				String Str = ((NetDevice) DevVector.get(i)).netSettings.IP_Address;
				String TrimmedStr = new String();
				int currIndex = Str.indexOf(".");
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, currIndex);
				// Str keeps the text after the dot. If no dot was found, currIndex + 1 is 0 and
				// Str is unchanged; the field gets empty text and parseInt("") throws, which ends
				// the pass for this device and all later ones.
				Str = Str.substring(currIndex + 1, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jIPField1.setText(TrimmedStr);
				new Integer(0);
				((NetDevice) DevVector.get(i)).netSettings.IP_int[0] = Integer.parseInt(TrimmedStr);
				currIndex = Str.indexOf(".");
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, currIndex);
				Str = Str.substring(currIndex + 1, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jIPField2.setText(TrimmedStr);
				((NetDevice) DevVector.get(i)).netSettings.IP_int[1] = Integer.parseInt(TrimmedStr);
				currIndex = Str.indexOf(".");
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, currIndex);
				Str = Str.substring(currIndex + 1, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jIPField3.setText(TrimmedStr);
				((NetDevice) DevVector.get(i)).netSettings.IP_int[2] = Integer.parseInt(TrimmedStr);
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jIPField4.setText(TrimmedStr);
				((NetDevice) DevVector.get(i)).netSettings.IP_int[3] = Integer.parseInt(TrimmedStr);
				Str = ((NetDevice) DevVector.get(i)).netSettings.SubnetMask;
				currIndex = Str.indexOf(".");
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, currIndex);
				Str = Str.substring(currIndex + 1, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jTextAlias
						.setText(((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.alias);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jTextFieldSSID
						.setText(((NetDevice) DevVector.get(i)).AccessPoint.SSID);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jComboChannel
						.setSelectedItem(((NetDevice) DevVector.get(i)).AccessPoint.Channel);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jComboOpMode
						.setSelectedItem(((NetDevice) DevVector.get(i)).AccessPoint.OperationalMode);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.OrgToolTip = "IP:"
						+ ((NetDevice) DevVector.get(i)).netSettings.IP_Address + "\nalias:"
						+ ((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.alias;
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic
						.setToolTipText("IP:"
								+ ((NetDevice) DevVector.get(i)).netSettings.IP_Address + "\nalias:"
								+ ((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.alias);
			}
			return;
		} catch (Exception e) {
			WlessLogger.LogAndMail(e);
		}
	}
    
    /**
     * Only repaints the insert dialog. Each profile rebuild calls it first, before VectToBasSets.
     */
    public void VectToList()
    {
        InsertNodedlg.repaint();
    }   
    
        
    //Help | About action performed
    public void jMenuAbout_actionPerformed(ActionEvent e) {
        // The About dialog is centred on the frame with the same formula as the other dialogs.
        Dimension dlgSize = about.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        about.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        
        about.setModal(true);
        
        about.pack();
        
        about.show();
        
    }


    /**
     * Opens the insert-node dialog centred on the frame with cleared fields. The node itself is
     * added by the dialog's OK or Add button handlers.
     */
    public void jMenuAddRemove_actionPerformed(ActionEvent e)
    {
        try
        {
        Dimension dlgSize = InsertNodedlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        InsertNodedlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        InsertNodedlg.setModal(true);
        
        InsertNodedlg.pack();
        
        InsertNodedlg.resetFields();
        InsertNodedlg.show(); 
        
        }
        catch (Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
        
    }


    /**
     * Places the dialog at half of the frame-minus-dialog size, without the frame's offset: an
     * 800-wide frame and a 500-wide dialog give x 150. A dialog larger than the frame uses half
     * the frame's own x or y instead.
     */
    public void jMenuMrtg_actionPerformed(ActionEvent e) 
    {
        try
        {
            Dimension dlgSize = MrtgClient.getPreferredSize();
            Dimension frmSize = getSize();
            Point loc = getLocation();
            
            int xLocation = frmSize.width - dlgSize.width;
            int yLocation = frmSize.height - dlgSize.height;
            if (xLocation < 0) xLocation = (int) getLocation().getX();
            if (yLocation < 0) yLocation = (int) getLocation().getY();

            MrtgClient.setLocation(xLocation/2, yLocation/2);
            
            MrtgClient.setModal(true);
            
            MrtgClient.pack();
            
            MrtgClient.show();
        }
        catch (Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }

    }
    
    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e) 
    {
        // The parent class handles the event first. On WINDOW_CLOSING the exit handler then saves
        // state and ends the process.
        try{
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
        }
        catch (Exception ex)
        {
            WlessLogger.LogAndMail(ex); 
        }
    }
    
    //Places the AP on the topology panel and marks it as displayed
    void updateTopology(AP Ap)
    {
        try
        {
            Topology.SetAPToPanel(Ap);
            Ap.AP_Graphic.isDisplayed=true;

        }
        catch (Exception e) 
        { 
            WlessLogger.LogAndMail(e);
        }
    }
    
    /**
     * Checks one octet field of an address and returns the usable text or null, turning the label
     * red on a rejected value. Padded input is cut: "7  " returns "7" and "12 " returns "12".
     * Numbers must be below 255, so "254" passes and "255" is rejected. Non-numeric text is logged
     * and returns null without colouring the label.
     */
    public String CheckIPFieldValidity(String TextField,JLabel label)
    {
        try
        {
        Integer CurrentNum = new Integer(0);
        
        if (TextField.equalsIgnoreCase(""))
        {
            label.setForeground(Color.red);
            return null;
        }
        
        if (TextField.endsWith("   ")) 
        {
            label.setForeground(Color.red);
            return null;            
        }

        if (TextField.endsWith("  ")) 
        {
            TextField = TextField.substring(0,1);
            return TextField;
        }

        if (TextField.endsWith(" ")) 
        {
            TextField = TextField.substring(0,2);
            return TextField;
        }
        
        
        
        if (Integer.parseInt(TextField)< (255))
        {
            return TextField;
        }
        else
        {
            label.setForeground(Color.red);
            return null;
        }
        
        }
        catch (Exception e)
        {
            WlessLogger.LogAndMail(e);
            return null;
        }
        
    }   
    
    /**
     * Subnet version of CheckIPFieldValidity. Only exactly three spaces are rejected, rather than
     * any text ending in three spaces, and 255 is accepted because the limit is <= 255.
     */
    public String CheckSubnetFieldValidity(String TextField,JLabel label)
    {
        try
        {         
            Integer CurrentNum = new Integer(0);
            
            if (TextField.equalsIgnoreCase(""))
            {
                label.setForeground(Color.red);
                return null;
            }
            
            if (TextField.equalsIgnoreCase("   ")) 
            {
                label.setForeground(Color.red);
                return null;
            }
            
            if (TextField.endsWith("  ")) 
            {
                TextField = TextField.substring(0,1);
                return TextField;
            }
            
            if (TextField.endsWith(" ")) 
            {
                TextField = TextField.substring(0,2);
                return TextField;
            }
            
            if (Integer.parseInt(TextField)<=(255))
            {
                return TextField;
            }
            else
            {
                label.setForeground(Color.red);
                return null;
            }
            
        }
        catch (Exception e)
        {
            WlessLogger.LogAndMail(e);
            return null;
        }
    }
    
    void jButtonUpdateConnections_actionPerformed(ActionEvent e) {
        Topology.repaint();
    }


    /**
     * Reads the frame icon from the class-path resource named by TITLE_IMAGE. After an I/O error
     * is logged, setIconImage uses whatever FrameImageIcon held before.
     */
    private void loadTitleImage() 
    {
        String fileName = null;
        fileName = IkarusStaticConf.Prop.getProperty("TITLE_IMAGE");
        
        try
        {
            //only images within the class path or/and JAR
            URL url = getClass().getResource(fileName);
            FrameImageIcon = ImageIO.read(url);
        }
        catch(MalformedURLException mue)
        {
            WlessLogger.LogAndMail(mue);
        }
        catch(IOException ioe)
        {
            WlessLogger.LogAndMail(ioe);
        }
        
        setIconImage(FrameImageIcon);
    }
    
    /**
     * The tests are case-sensitive, so "Configuration save failed" turns red while "Configuration
     * Retrieval Failed" stays black. A null StatusText throws and is logged.
     */
    public void SetStatusText()
    {
        try
        {
            //Failures are shown in red
            if ((StatusText.endsWith("failed"))||(StatusText.startsWith("malformed")))
            {
                statusBar.setForeground(Color.red);
            }
            else
            {
                statusBar.setForeground(Color.black);
            }
            
            statusBar.setText(StatusText);
        }
        catch (Exception e) 
        {
            WlessLogger.LogAndMail(e);
        }         
    }
    
    void FinalizeFW(ActionEvent e)
    {
        FWProg.cancel();
    }
    
    void jButtonShowINMSSetts_actionPerformed(ActionEvent e)
    {
        ShowINMSSetts();
    }
    
    /**
     * Applies the static StatusText and indeterminate values to the status bar and progress bar,
     * then sets the static repaint flag.
     */
    void jButtonStatusText_actionPerformed(ActionEvent e)
    {
        SetStatusText();
        jProgressBarMain.setIndeterminate(indeterminate);
        jProgressBarMain.repaint();
        repaint = true;
    }

    //Generates fixed test events for debugging
    public void CreateTestTrap()
    {

        // Each event is inserted at index 0, so after one call EventArray begins with severity 2,
        // then 1, then 0.
        EventInfo EI = new EventInfo();
        
        EI.Severity=0;
        
        EI.Host="SOME_HOST";
        EI.Message="SOME MESSAGE";
        
        Date d = new Date();
        EI.date=d;
        
        EI.Notes = "EXTRA NOTE";
        
        EventArray.add(0 ,EI);
        
        EI = new EventInfo();
        
        EI.Severity=1;
        
        EI.Host="OTHER_HOST";
        EI.Message="OTHER MESSAGE";
        
        d = new Date();
        EI.date=d;
        
        EI.Notes = "OTHER NOTE";   
        
        EventArray.add(0 ,EI);
        
        EI = new EventInfo();
        
        EI.Severity=2;
        
        EI.Host="OTHER_HOST";
        EI.Message="OTHER MESSAGE";
        
        d = new Date();
        EI.date=d;
        
        EI.Notes = "OTHER NOTE";        
        
        EventArray.add(0 ,EI);
    }
    
    /**
     * Called from the poll timer thread. It sends the poll packets there and queues UpTop on the
     * Swing event thread, where the graph and tables are updated. Local_devID is not read.
     */
    public synchronized void SendSNMPPoll(int Local_devID)
    {
        Date Now = new Date();

        //Send poll packets
        IPP_inst.TxPollInDispatch();
        
        // invokeLater is required because this method runs on the Timer thread while UpTop changes
        // Swing components.
        SwingUtilities.invokeLater(new UpTop());
        
        return;
    }

    
    /**
     * Starts a configuration backup of the node at TOP_DEVID. It opens a fresh connection,
     * installs a reply handler that begins reassembly, asks the user to confirm, and then sends
     * GetConfig.
     */
    void Conf_Retrieve()
    {
        //Get top selected Net settings
        int localdevID = this.TOP_DEVID;
        NetSettings NetSets = ((NetDevice) DevVector.get(localdevID)).netSettings;
        
        SoftfinalizeTCPCons();
        
        //Reset fragmentation
        FWBufferFrag=0;
                
        NetSets.CommProt.Initialize(NetSets);
        
        // If Initialize did not bring the connection up, it stops before asking the user anything.
        if (NetSets.CommProt.isActive()== false ) return;
        
        //On the device's reply start reassembling the configuration file
		NetSets.CommProt.updater = new  SwingUpdater()
		{
                    public void update()
                    {
                        try
                        {
                            ICP.CheckErrorStatus();

                            InitReassembly();       
                        }
                        catch(ICP_Exception ex)
                        {
                            OptionDialog.ok(ex.getError());
                            AP_TabbedPane.UpdateStatusBar("Configuration retrieval failed",false);
                        }

                    }
                    
		};
                
        
        // If the user declines, the handler stays installed but no request is sent.
        int resp=OptionDialog.yesno("Last SAVED (not CURRENT) configuration will be retrieved. Continue?");
        //In case of yes, continue with the request
        if (resp!=JOptionPane.OK_OPTION) return;
        
        ICP_Header Head = new ICP_Header();
             
        Head.Type = (byte) ICP_Header.CONF_TRANSFER;
        
        Head.cmdID=ICP_IDs.GetConfig;

        
        if (NetSets.CommProt.CommitCommand(null,Head)== null) return;
    }

    /**
     * Reads the total size from bytes 6..9 of the first reply, low byte first, allocates FWBuffer
     * of that size and appends the first payload. A ParseAssembly result of 0 saves the file, 1
     * requests the next chunk through GetAssembly, and -1 reports failure.
     */
    public void InitReassembly()
    {                
        int DeviceIndex = this.TOP_DEVID;
        NetDevice dev =  (NetDevice) this.DevVector.get(DeviceIndex);  
        byte[] BufferCopyHeader = new byte[4];
        System.arraycopy(ICP.RxBuffer,6,BufferCopyHeader,0,4);
                
        //Total file length, little-endian
        int TotalLength=((int)(BufferCopyHeader[0]&0xFF)) ;
        // For example, the bytes 0x10, 0x27, 0x00, 0x00 give 16 + 39 * 256 = 10000 bytes.
        TotalLength+= ((int)(BufferCopyHeader[1]&0xFF)) * 256;
        TotalLength+= ((int)(BufferCopyHeader[2]&0xFF)) * 256 * 256;
        TotalLength+= ((int)(BufferCopyHeader[3]&0xFF) )* 256 * 256 * 256;     
        
        // A top byte of 0x80 or more makes the int sum negative, which is reported as a failed
        // retrieval.
        if (TotalLength < 0)
        {
            AP_TabbedPane.UpdateStatusBar("Configuration Retrieval Failed",false);
            SoftfinalizeTCPCons();
            return;
        }
        
        try
        {
            // A size too large for the heap throws OutOfMemoryError. It is caught, the buffer is
            // dropped and the retrieval is reported as failed.
            FWBuffer = new byte[TotalLength];
        }
        catch (OutOfMemoryError oom)
        {
            FWBuffer = null;
            AP_TabbedPane.UpdateStatusBar("Configuration Retrieval Failed",false);
            SoftfinalizeTCPCons();
            return;
        }
        Arrays.fill(FWBuffer,(byte) 0);
        // Reassembly writes from offset 0 of the new buffer.
        ConfBuffIndex=0;
        
        // The first reply already carries data after its header, so it is appended before any
        // further request is made.
        int state=ParseAssembly();
        if (state==0)
        {
            //the whole file came in the first reply
            AP_TabbedPane.UpdateStatusBar("Configuration retrieval Completed",false);
            SaveConfigFile();
        }
        else if (state==1)
        {
            AP_TabbedPane.UpdateStatusBar("Retrieving Configuration File",true);

            GetAssembly();
        }
        else
        {
            AP_TabbedPane.UpdateStatusBar("Configuration Retrieval Failed",false);
            SoftfinalizeTCPCons();
        }
    }
    
    //Appends the payload of the last RxBuffer to FWBuffer
    //Returns 1 if more data is expected, 0 when done, -1 on error
    public int ParseAssembly()
    {
        try
        {
            // An error reply throws ICP_Exception; the device's message is then shown and -1
            // returned.
            ICP.CheckErrorStatus();
            int DeviceIndex = this.TOP_DEVID;
            NetDevice dev =  (NetDevice) this.DevVector.get(DeviceIndex);  
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];
          
            try
            {
                for (int i=0;i<ICP.BytesRec-10;i++) 
                {
                    BufferCopyChar[i]=(char) ICP.RxBuffer[i+10];

                    BufferCopyByte[i]=ICP.RxBuffer[i+10];
                }
            }

            catch (Exception ex)
            {
                return -1;
            }
            
            // The payload is everything after the 10-byte header. With a total of 10000, a
            // 4010-byte reply adds 4000 bytes at ConfBuffIndex 0, leaves the index at 4000 and
            // returns 1. A payload longer than the space left makes arraycopy throw, which returns
            // -1.
            System.arraycopy(ICP.RxBuffer,10,FWBuffer,ConfBuffIndex,ICP.BytesRec-10);
            ConfBuffIndex+=ICP.BytesRec-10;
            
            // Returns 0 either when the buffer is full or when a reply carries no payload. In the
            // second case FWBuffer is saved as it stands, with zeros after ConfBuffIndex.
            if ( ConfBuffIndex < FWBuffer.length  && (ICP.BytesRec-10)!=0)
            {
                return 1;

            }
            
            else
            {
                return 0;    
            }
            
        
        
        }
        catch(ICP_Exception exex)
        {
            OptionDialog.ok(exex.getError());
            
            return -1;
        }
        catch (Exception exe)
        {
            return -1;
        }

    }
    
    /**
     * Installs a handler for the next chunk and sends GetConfig again. The handler calls
     * GetAssembly again while ParseAssembly returns 1, so chunks arrive one request at a time.
     */
    public void GetAssembly() 
    {
        //Get top selected Net settings
        
        int localdevID = this.TOP_DEVID;
        NetSettings NetSets = ((NetDevice) DevVector.get(localdevID)).netSettings;
                
        //Continue Retrieving config file
        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update()
            {   
                try
                {
                    ICP.CheckErrorStatus();
                    int state=ParseAssembly();
                    if (state==0)
                    {
                        AP_TabbedPane.UpdateStatusBar("Configuration retrieval Completed",false);
                        SaveConfigFile();
                    }
                    else if (state==1)
                    {
                        GetAssembly();
                    }
                    else
                    {
                        AP_TabbedPane.UpdateStatusBar("Configuration retrieval failed",false);
                    }

                }
                catch (ICP_Exception ex)
                {
                    AP_TabbedPane.UpdateStatusBar("Configuration retrieval failed",false);

                }
            }
        };
        
        ICP_Header Head = new ICP_Header();
        
        Head.cmdID =ICP_IDs.GetConfig;
        Head.Type = (byte) ICP_Header.CONF_TRANSFER;
         
        if (NetSets.CommProt.CommitCommand(null,Head)== null) return;
    }
      
    /**
     * Asks where to store FWBuffer, adds .conf when missing, and writes the whole buffer. If the
     * chooser is cancelled, nothing is written.
     */
    public void SaveConfigFile()
    {
        
        try
        {
            fc.setCurrentDirectory(new File(DIR_PATHS.CONFS));
            fc.setFileFilter(new Conf_Filter());
            fc.setAcceptAllFileFilterUsed(false);
            File file=null;

            int returnVal = fc.showDialog(this, "Save Configuration File");

            if (returnVal == JFileChooser.APPROVE_OPTION) 
            {
              
              file = fc.getSelectedFile();
              String Path = new String();

              if (!file.getName().endsWith(".conf"))
              {
                  Path = file.getPath().concat(".conf");
              }
              else
              {
                  Path= file.getPath();
              }

              DIR_PATHS.CONFS=fc.getCurrentDirectory().getPath();

               // Writes FWBuffer.length bytes, including any zero bytes past ConfBuffIndex if the
               // transfer ended early.
               FileOutputStream FOS = new FileOutputStream(Path);
               FOS.write(FWBuffer);
               FOS.close();
             }     
        }
        catch (Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }
    
    
    /**
     * Restores a configuration file to the node at TOP_DEVID. It loads the whole file into
     * FWBuffer, opens a fresh connection, announces the size with CheckConfSize, and shows the
     * modal progress dialog while the segment chain runs.
     */
    void Conf_Restore() 
    {
      try
      {
      JFileChooser fc = new JFileChooser();
      int IdOfSelectedDev = this.TOP_DEVID;

      fc.setCurrentDirectory(new File(DIR_PATHS.CONFS));
      fc.setFileFilter(new Conf_Filter());
      fc.setAcceptAllFileFilterUsed(false);

      
      int returnVal = fc.showDialog(this, "Select");

      if (returnVal != JFileChooser.APPROVE_OPTION) return;
      File file = fc.getSelectedFile();
      //Save end-dir
      DIR_PATHS.CONFS=fc.getCurrentDirectory().getPath();

      NetSettings netSets= new NetSettings();
      NetDevice netDev = (NetDevice) DevVector.get(IdOfSelectedDev);
      netSets = ((NetDevice) DevVector.get(IdOfSelectedDev)).netSettings;
      AP ap=((NetDevice) DevVector.get(IdOfSelectedDev)).AccessPoint;
      FileInputStream fis=null;
      
      fis = new FileInputStream(file.getPath()); 

      //Load the whole file into the cleared transfer buffer
      long fileSize=fis.getChannel().size();
     
      FWBuffer= new byte[(int)fileSize];         
      Arrays.fill(FWBuffer, (byte) 0);
      
      int readSize=fis.read(FWBuffer);
      fis.close();
      
      // A short read aborts before any connection is made.
      if (readSize != (int)fileSize) return;
      
      //Discard previous cons; finalizeTCPCons would rerun the last reply handler, e.g. a backup's,
      //which writes its last chunk into the FWBuffer just loaded
      SoftfinalizeTCPCons();
      
      //Reset fragmentation
      FWBufferFrag=0;
                
      netSets.CommProt.Initialize(netSets);
      // If the connection did not come up, it returns and no progress dialog appears.
      if (netSets.CommProt.isActive()== true) 
      {
            
            // CheckConfSize only sends the size announcement. The data segments follow from its
            // reply handler while the dialog below is open.
            CheckConfSize(); 
       }
      
      else return;
      
      
      FWProg.setTitle("Transferring Conf file to "+ap.AP_Graphic.alias);
      
      Dimension dlgSize = FWProg.getPreferredSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      FWProg.jButtonCancel.setText("Cancel");
      FWProg.setModal(true);
      FWProg.pack();
      FWProg.show();
      
      }
      catch (Exception ex)
      {
          WlessLogger.LogAndMail(ex);
      }
    }

    /**
     * Firmware version of Conf_Restore. It uses the same file loading and connection steps, then
     * CheckFileSize and the progress dialog.
     */
    void FW_Upgrade() 
    {
      try
      {
      JFileChooser fc = new JFileChooser();
      
      int IdOfSelectedDev = this.TOP_DEVID;
     

      fc.setCurrentDirectory(new File(DIR_PATHS.FWUpgrade));
      fc.setFileFilter(new FWFilter());
      fc.setAcceptAllFileFilterUsed(false);

      
      int returnVal = fc.showDialog(this, "Select");

      if (returnVal != JFileChooser.APPROVE_OPTION) return;
      File file = fc.getSelectedFile();
      
      //Save end-dir
      DIR_PATHS.FWUpgrade=fc.getCurrentDirectory().getPath();
      
      ProfileMngr Profile= new ProfileMngr();
      
      NetSettings netSets= new NetSettings();
      NetDevice netDev = (NetDevice) DevVector.get(IdOfSelectedDev);
      netSets = ((NetDevice) DevVector.get(IdOfSelectedDev)).netSettings;
      AP ap=((NetDevice) DevVector.get(IdOfSelectedDev)).AccessPoint;
      FileInputStream fis=null;
       
      fis = new FileInputStream(file.getPath()); 

      //Load the whole file into the cleared transfer buffer
      long fileSize=fis.getChannel().size();
      FWBuffer= new byte[(int)fileSize];
      
                     
      Arrays.fill(FWBuffer, (byte) 0);
      
      int readSize=fis.read(FWBuffer);
      fis.close();
      if (readSize != (int)fileSize) return;
      
	  //Discard previous cons on target device
	  SoftfinalizeTCPCons();
      
	  //Reset fragmentation
	  FWBufferFrag=0;
      netSets.CommProt.Initialize(netSets);
                
            if (netSets.CommProt.isActive()== true) 
            {
            
            CheckFileSize(); 
            }
            
            else return;
        
      
      FWProg.setTitle("Transferring Firmware file to "+ap.AP_Graphic.alias);
      
      Dimension dlgSize = FWProg.getPreferredSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      FWProg.jButtonCancel.setText("Cancel");
      FWProg.setModal(true);
      FWProg.pack();
      FWProg.show();
    
      }
      catch (Exception ex)
      {
          WlessLogger.LogAndMail(ex);
      }
    }

    //Announces the configuration size to the device; on its reply
    //the first configuration segment is sent
    public void CheckConfSize()
    {
        
        //Get top selected Net settings
        
        int localdevID = this.TOP_DEVID;
        NetSettings NetSets = new NetSettings();
        NetSets =  ((NetDevice) DevVector.get(localdevID)).netSettings;
        
        ICP_Header Head = new ICP_Header();
        
        Head.cmdID =ICP_IDs.RestoreConfig;
        
        // For example, 70000 bytes (0x00011170) are sent as FileSize bytes 0x70, 0x11, 0x01, 0x00.
        int TotalLength= FWBuffer.length;
        
        Head.Type = (byte) ICP_Header.FILE_TRANSFER;

        //File length into FileSize[4], little-endian
        Head.FileSize[0]= (byte)((TotalLength)&0x00FF );
        Head.FileSize[1]= (byte)(((TotalLength)&0x00FF00) >>> 8);
        Head.FileSize[2]= (byte)(((TotalLength)&0x00FF0000) >>> 16); 
        Head.FileSize[3]= (byte)(((TotalLength)&0xFF000000) >>> 24);

        // Once the device accepts the size, the first segment is sent. An error reply marks the
        // dialog as failed, sets its bar to 100 and its button to OK.
        NetSets.CommProt.updater = new  SwingUpdater()
        {       
               public void update()
               {
                    try
                    {
                        ICP.CheckErrorStatus();
                        
                        //Send first segment
                        NetSettings NetSets = new NetSettings();
                        NetSets = ((NetDevice) DevVector.get(TOP_DEVID)).netSettings;
                        SendConfSegment(NetSets);          			
                    }
                    catch(ICP_Exception ex)
                    {
                        FWProg.jButtonCancel.setText("OK");
                        FWProg.setTitle("Configuration transfer failed");
                        AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
                        
                        jProgressBarMain.setValue(0);
                        FWProg.jProgressBar1.setValue(100);
                        OptionDialog.ok(ex.getError());
                        
                    }

               }
	};
       
        if (NetSets.CommProt.CommitCommand(null,Head)== null) return;
    }
	
	/**
	 * Per-interface counters parsed from a GetThroughput reply. Rx[i] and Tx[i] belong to the same
	 * interface, and both arrays have the same length.
	 */
	public class ThroughInfo
	{
	    long[] Rx;
	    long[] Tx;
	}
	
	/**
	 * Sends segment FWBufferFrag of FWBuffer and installs a handler that sends the next segment
	 * when the device replies, until every segment has gone. The first segment is typed
	 * FILE_TRANSFER and the rest FILE_TRANSFER_CONT, and every header repeats the total size.
	 */
	public void SendConfSegment(NetSettings NetSets) 
	{
		int TotalLength = FWBuffer.length;
		byte[] TxBuffer = null;
		
		// Segment number TotalLength / FRAGMENT_SIZE is the final partial one. For 32000 bytes,
		// segments 0 and 1 hold 15000 bytes and segment 2 holds 32000 % 15000 = 2000.
		if (FWBufferFrag == TotalLength/FRAGMENT_SIZE) 
		{
			TxBuffer = new byte[TotalLength%FRAGMENT_SIZE];
		} 
		else 
		{	
			TxBuffer = new byte[FRAGMENT_SIZE];
		}
		
		if (TxBuffer!=null) 
		{
			// Copies from offset FWBufferFrag * 15000. FWBufferFrag is advanced before the send,
			// so inside the reply handler it counts the segments already sent.
			for (int i=0;i<TxBuffer.length;i++) 
				TxBuffer[i] = FWBuffer[FWBufferFrag*FRAGMENT_SIZE + i];
	    	
	    	FWBufferFrag++;
	    	//Now Send packet
	    	ICP_Header Head = new ICP_Header();
	    	Head.cmdID = ICP_IDs.RestoreConfig;
	    	
	    	if (FWBufferFrag==1) Head.Type = (byte)ICP_Header.FILE_TRANSFER;
	    	else Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;
	    	
	    	Head.FileSize[0] = (byte)(TotalLength&0xff);
	    	Head.FileSize[1] = (byte)((TotalLength&0xff00)>>>8);
	    	Head.FileSize[2] = (byte)((TotalLength&(0xff0000))>>>16);
	    	Head.FileSize[3] = (byte)((TotalLength&(0xff000000))>>>24);
	    	// The payload size takes two bytes, low byte first: 15000 (0x3A98) is sent as 0x98,
	    	// 0x3A.
	    	Head.sizeOfPayload[0] = (byte)(TxBuffer.length&(0xff));
	    	Head.sizeOfPayload[1] = (byte)((TxBuffer.length&(0xff00))>>>8);
	    	Head.TimeOut = 30000;
	    	
	    	NetSets.CommProt.updater = new SwingUpdater() 
	    	{
	            public void update() 
	            {
	            	try
	            	{
			    	NetSettings NetSets = ((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
		    		ICP.CheckErrorStatus();
		    		int NumOfFrags = 0;
		    		// The segment count rounds up: 32000 bytes give 2 + 1 = 3 segments, while
		    		// 30000 gives exactly 2, so an empty segment is never sent.
		    		if (FWBuffer.length%FRAGMENT_SIZE > 0) NumOfFrags++;
		    		NumOfFrags+= (FWBuffer.length/FRAGMENT_SIZE);
		    		
		    		// More is sent only while fewer than NumOfFrags segments have gone; otherwise
		    		// the device has the whole file.
		    		if (FWBufferFrag<NumOfFrags)
		    		{
				    	try 
				    	{		    				    		
				    		ICP.CheckErrorStatus();
				    		ICP icp = NetSets.CommProt;
			    		    if (ICP.isActive()) 
			    		    {
			                            SendConfSegment(NetSets);
			                            AP_TabbedPane.UpdateStatusBar("Transfering Configuration file",false);
			                            // Progress is segments sent over total segments: after the
			                            // second of three, 2/3 gives 66.
			                            jProgressBarMain.setValue((int)(((float)FWBufferFrag/NumOfFrags)*100));
			                            FWProg.jProgressBar1.setValue((int)(((float)FWBufferFrag/NumOfFrags)*100));
			            				try
			            				{
			            				// Remaining time is estimated from the segments left and
			            				// ICP.CurrentRate. If the estimate cannot be computed, the
			            				// label keeps its previous text.
			            				int RemainingTime = (int)((NumOfFrags-FWBufferFrag)*60000/ICP.CurrentRate);
			            				
			            				
			    	        			String remSecs = new String();
			    	        			remSecs = Integer.toString(RemainingTime);
			    	        			remSecs +=" secs";
			    	       	 			FWProg.jLabelSecs.setText(remSecs);						    	            			
			            				}
			        	        	    catch(Exception ex) {}
			    		    }
			    		    else if (ICP.clientSocket!=null)
			    		    {
			    		    	// Reached when the connection is no longer active but a socket
			    		    	// object is still set: the transfer is shown as failed. With a
			    		    	// null socket, nothing is shown.
			    		    	FWProg.jButtonCancel.setText("OK");
			    		        FWProg.setTitle("Configuration transfer failed");
			    		        AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
			    		        jProgressBarMain.setValue(0);
			    		        FWProg.jProgressBar1.setValue(100);
			    		    }
				    	}
				        catch(ICP_Exception ex)
				        {
				        	FWProg.cancel();
				        	OptionDialog.ok(ex.getError());	        	
				        	AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
				        	jProgressBarMain.setValue(0);
				        	FWProg.jProgressBar1.setValue(0);
				        }
				        catch(Exception exe)
				        {
				        	AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
				        	FWProg.cancel();
				        	jProgressBarMain.setValue(0);
				        	FWProg.jProgressBar1.setValue(0);
				        }
		    		}
		    		else
		    		{
		    			FWProg.setTitle("Device is now performing Configuration Restore");
		    			FWProg.jButtonCancel.setText("OK");
		    			FWProg.jProgressBar1.setValue(0);
		    			AP_TabbedPane.UpdateStatusBar("Configuration transfer completed",false);
		    			jProgressBarMain.setValue(0);
		    		}
	            	}
	            	catch(Exception ex)
	            	{
	  		        	jProgressBarMain.setValue(0);
	  		        	FWProg.jProgressBar1.setValue(0);
	        	    	AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
	  		        	FWProg.cancel();
	            	}  		        
	            }
	        };
	        
	        if (NetSets.CommProt.CommitCommand(TxBuffer, Head)==null) 
	        {
	        }	    	 
		}
	}		
	
	/**
	 * Announces the firmware size with the same 4-byte FileSize layout as CheckConfSize, low byte
	 * first. Its reply handler starts SendFileSegment.
	 */
	public void CheckFileSize() 
	{
    	NetSettings NetSets = new NetSettings();
    	NetSets = ((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
    	
		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.FW_Upgrade;
		   
		int TotalLength = FWBuffer.length;
		Head.Type = (byte)ICP_Header.FILE_TRANSFER;
		Head.FileSize[0] = (byte)(TotalLength&0xff);
    	Head.FileSize[1] = (byte)((TotalLength&0xff00)>>>8);
    	Head.FileSize[2] = (byte)((TotalLength&(0xff0000))>>>16);
    	Head.FileSize[3] = (byte)((TotalLength&(0xff000000))>>>24);
		
		NetSets.CommProt.updater = new SwingUpdater() 
    	{
            public void update() 
            {  
		        try
		        {
		    		ICP.CheckErrorStatus();
		    		NetSettings NetSets = new NetSettings();
		        	NetSets = ((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
		    		SendFileSegment(NetSets);
		        }
		        catch(ICP_Exception ex)
		        {
		        	FWProg.jButtonCancel.setText("OK");
		        	FWProg.setTitle("Firmware transfer failed");
		        	AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
		        	jProgressBarMain.setValue(0);
		        	FWProg.jProgressBar1.setValue(100);
		        	OptionDialog.ok(ex.getError());	        	
		        }
            }
        };		
        
    	if (NetSets.CommProt.CommitCommand(null, Head)==null)return;
	}
	
	/**
	 * Firmware segment sender. It uses the same slicing, segment count and progress as
	 * SendConfSegment, but with the FW_Upgrade command and a header timeout of 40000 instead of
	 * 30000.
	 */
	public void SendFileSegment(NetSettings NetSets) 
	{
		int TotalLength = FWBuffer.length;
		byte[] TxBuffer = null;
		
		if (FWBufferFrag==TotalLength/FRAGMENT_SIZE) 
		{
			TxBuffer = new byte[TotalLength%FRAGMENT_SIZE];			
		}
		else 
		{			
			TxBuffer = new byte[FRAGMENT_SIZE];
		}
		
		if (TxBuffer!=null) 
		{
			for (int i=0;i<TxBuffer.length;i++) 
				TxBuffer[i] = FWBuffer[FWBufferFrag*FRAGMENT_SIZE + i];
	    	
	    	FWBufferFrag++;
	    	//Now Send packet
	    	ICP_Header Head = new ICP_Header();
	    	Head.cmdID = ICP_IDs.FW_Upgrade;
	    	if (FWBufferFrag==1) Head.Type = (byte)ICP_Header.FILE_TRANSFER;
	    	else Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;
	    	
	    	Head.FileSize[0] = (byte)(TotalLength&0xff);
	    	Head.FileSize[1] = (byte)((TotalLength&0xff00)>>>8);
	    	Head.FileSize[2] = (byte)((TotalLength&(0xff0000))>>>16);
	    	Head.FileSize[3] = (byte)((TotalLength&(0xff000000))>>>24);
	    	Head.sizeOfPayload[0] = (byte)(TxBuffer.length&(0xff));
	    	Head.sizeOfPayload[1] = (byte)((TxBuffer.length&(0xff00))>>>8);
	    	Head.TimeOut = 40000;
	    	
	    	NetSets.CommProt.updater = new SwingUpdater() 
	    	{
	            public void update() 
	            {
                	try
                	{
                    	NetSettings NetSets = ((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
        	    		ICP.CheckErrorStatus();
        	    		int NumOfFrags = 0;
        	    		if (FWBuffer.length%FRAGMENT_SIZE > 0) NumOfFrags++;
        	    		NumOfFrags+= (FWBuffer.length/FRAGMENT_SIZE);
        	    		
        	    		if (FWBufferFrag<NumOfFrags)
        	    		{
            	    	try 
            	    	{		    				    		
            	    		ICP.CheckErrorStatus();
            	    		ICP icp = NetSets.CommProt;
            	    		    if (ICP.isActive()) 
            	    		    {
            	                            SendFileSegment(NetSets);
            	                            AP_TabbedPane.UpdateStatusBar("Transfering Firmware file",false);
            	                            jProgressBarMain.setValue((int)(((float)FWBufferFrag/NumOfFrags)*100));
            	                            FWProg.jProgressBar1.setValue((int)(((float)FWBufferFrag/NumOfFrags)*100));
            	            				try
            	            				{
            	            				int RemainingTime = (int)((NumOfFrags-FWBufferFrag)*60000/ICP.CurrentRate);
            	            				
            	            				
            	    	        			String remSecs = new String();
            	    	        			remSecs = Integer.toString(RemainingTime);
            	    	        			remSecs +=" secs";
            	    	       	 			FWProg.jLabelSecs.setText(remSecs);						    	            			
            	            				}
            	        	        	    catch(Exception ex) {}
            	            			            	                	    		        
            	    		    }
            	    		    else if (ICP.clientSocket!=null)
            	    		    {
            	        		FWProg.jButtonCancel.setText("OK");
            	        		FWProg.setTitle("Firmware transfer failed");
            	        		AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
            	        		jProgressBarMain.setValue(0);
            	        		FWProg.jProgressBar1.setValue(100);
            	        	}
            	    	}
            	        catch(ICP_Exception ex)
            	        {
            	        	FWProg.cancel();	        	
            	        	OptionDialog.ok(ex.getError());	        	
            	        	AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
            	        	jProgressBarMain.setValue(0);
            	        	FWProg.jProgressBar1.setValue(0);
            	        }
            	        catch(Exception exe)
            	        {
            	        	AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
            	        	FWProg.cancel();
            	        	jProgressBarMain.setValue(0);
            	        	FWProg.jProgressBar1.setValue(0);
            	        }
        	    		}
        	    		else
        	    		{
        	    			FWProg.setTitle("Device is now performing firmware Upgrade");
        	    			FWProg.jButtonCancel.setText("OK");
        	    			FWProg.jProgressBar1.setValue(0);
        	    			AP_TabbedPane.UpdateStatusBar("Firmware transfer completed",false);
        	    			jProgressBarMain.setValue(0);
        	    			// Shown once the last segment's reply arrives, after the progress bars
        	    			// are reset.
        	    			OptionDialog.ok("Please do not reboot device. Upgrade procedure will be completed in 3-5 mins");
        	    		}
                	}
                	catch(Exception ex)
                	{
              	    	jProgressBarMain.setValue(0);
               	    	FWProg.jProgressBar1.setValue(0);
            	    	AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
                        	FWProg.cancel();
                	}  		        
	            }
	        };
	        
    	    if (NetSets.CommProt.CommitCommand(TxBuffer, Head)==null)
    	    {
    	    }		    			    
		}
	} 
	
	/**
	 * Opens the throughput graph for the node at TOP_DEVID. It sets up a fresh connection and
	 * sends one GetThroughput request; on that reply, showThroughPut builds the graph from the
	 * interface names in it.
	 */
	public void InitThroughput() 
	{
		try
		{		
			AP ap = new AP(); 
			NetSettings NetSets = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev = TOP_DEVID;
	       	ap = ((NetDevice)DevVector.get(IdOfSelectedDev)).AccessPoint;
	       	NetSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).netSettings;
	       	AP_Tab.set_AP_Tabbed_DevID(((NetDevice)DevVector.get(IdOfSelectedDev)).devID);
	       	SNMPSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).snmpSettings;
			
			// Uses the full teardown, stopping any previous worker, before opening the connection.
			finalizeTCPCons();

			NetSets.CommProt.Initialize(NetSets);  
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.GetThroughput;
			
			NetSets.CommProt.updater = new SwingUpdater() 
			{
		        public void update() 
		        {
		        	try
		        	{
		                ICP.CheckErrorStatus();
		                ThroughTimer = new Timer();
		                showThroughPut();
		        	}
		                catch(ICP_Exception ex)
		                {			        	
		        	    OptionDialog.ok(ex.getError());
		        	    AP_TabbedPane.UpdateStatusBar("Configuration save failed",false);
		        	}
		        }
		    };
		    
	    	if (NetSets.CommProt.CommitCommand(null, Head)==null)
	    	{
	    	}		    			    
		}
		catch(Exception ex)
		{
		    WlessLogger.LogAndMail(ex);			    	
		}
	}
	
	/**
	 * Sends one GetThroughput request on the open connection. Each reply updates the graph and
	 * calls UpdateThroughput again, so requests follow one another until an error reply, which
	 * ends the chain without a message, or a failed send.
	 */
	public void UpdateThroughput() 
	{
		try
		{		
			AP ap = new AP(); 
			NetSettings NetSets = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev = TOP_DEVID;
	       	ap = ((NetDevice)DevVector.get(IdOfSelectedDev)).AccessPoint;
	       	NetSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).netSettings;
	       	AP_Tab.set_AP_Tabbed_DevID(((NetDevice)DevVector.get(IdOfSelectedDev)).devID);
	       	SNMPSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).snmpSettings;
			
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.GetThroughput;
			
			NetSets.CommProt.updater = new SwingUpdater() 
			{
		        public void update() 
		        {
		        	try
		        	{
		                ICP.CheckErrorStatus();
		                ThroughInfo TI = ParseThroughValues();
		                CurrentThroughput.UpdateValues(TI.Rx,TI.Tx);
		                UpdateThroughput();
		        	}
		        	catch(ICP_Exception ex)
		        	{
		        	}
		        }
		    };
		    
		    if (NetSets.CommProt.CommitCommand(null,Head)==null)
		    {
		    }			    			    
		}
		catch(Exception ex)
		{
		    WlessLogger.LogAndMail(ex);			    	
		}
	}
	
	/**
	 * Parses interface names from the reply still in ICP.RxBuffer, so it must run inside the first
	 * reply's handler, before any new request. show() is modal: the request chain runs while the
	 * graph is open, and the connection is closed once it returns.
	 */
	void showThroughPut()
	{
		String nodeName = ((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic.alias;
		String[] Ifaces = ParseThroughIfaces();
		CurrentThroughput = new DynGraph(this,Ifaces);
		
		//コンテナおよびダイアログのサイズを取得
		Dimension dlgSize = CurrentThroughput.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		
		CurrentThroughput.SetChartTitle(nodeName);
		//ダイアログを中央に配置
		CurrentThroughput.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,(frmSize.height - dlgSize.height) / 2 + loc.y);
		CurrentThroughput.setModal(true);
		CurrentThroughput.pack();
		
		UpdateThroughput();
		
		CurrentThroughput.show();
		finalizeTCPCons();
		ThroughTimer.cancel();
		CurrentThroughput.cancel();		
	}
	
	 /**
	  * Schedules a restore to defaults on the node at TOP_DEVID, sending comm as a one-byte
	  * payload. If the device answers with a question (error text ending in "?"), a yes answer
	  * resends with comm 1 and any other answer cancels.
	  */
	 void RestoreDefaults(int comm)
	 {
		try
		{
			AP ap = new AP(); 
			NetSettings NetSets = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev = TOP_DEVID;
	       	ap = ((NetDevice)DevVector.get(IdOfSelectedDev)).AccessPoint;
	       	NetSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).netSettings;
	       	AP_Tab.set_AP_Tabbed_DevID(((NetDevice)DevVector.get(IdOfSelectedDev)).devID);
	       	SNMPSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).snmpSettings;
			ICP_Header Head = new ICP_Header();			
	       	Head.cmdID = ICP_IDs.RESTORE;
	       	
	       	byte[] Data = new byte[1];
	       	Data[0] = (byte)comm;
	       	
	       	// A payload size of 1 is sent as the bytes 0x01, 0x00.
	       	Head.sizeOfPayload[0] = (byte)(Data.length&(0xff));
	       	Head.sizeOfPayload[1] = (byte)((Data.length&(0xff00))>>>8);
	       	
	       	NetSets.CommProt.updater = new SwingUpdater() 
	       	{
		        public void update() 
		        {
		        	try
		        	{
		        		ICP.CheckErrorStatus();
		        		AP_TabbedPane.UpdateStatusBar("Restore to Defaults scheduled succesfully",false);
		        	}
		        catch(ICP_Exception ex)
		        {
		
		        	if (ex.getError().endsWith("?"))
		        	{
		        		int ret = OptionDialog.yesno(ex.getError());
	           			if (ret ==  0)
	           			{
	           				RestoreDefaults(1);
	           			}
	           			else if (ret == 1)
	           			{
	           				AP_TabbedPane.UpdateStatusBar("Restore to Defaults scheduling canceled",false);
	           			}
	           			else
	           			{
	           				AP_TabbedPane.UpdateStatusBar("Restore to Defaults scheduling canceled",false);
	           			} 
	           			return;		        		
		        	}
		        	OptionDialog.ok(ex.getError());
		        	AP_TabbedPane.UpdateStatusBar("Restore to Defaults scheduling failed",false);
		        }
		        }
		    };
		    
		    if (NetSets.CommProt.CommitCommand(Data,Head)==null)
		    {
		    	return;
		    }			    			    
			AP_TabbedPane.UpdateStatusBar("Scheduling Restore to Defaults of "+NetSets.IP_Address,true);
		}
		catch(Exception ex)
		{
		    WlessLogger.LogAndMail(ex);			    	
		}
	}	
////////////////////////////////////////////////////////////////////////////////////////////////////////////   

    void RebootDevice(int comm)
    {
    	// Sends the reboot command with comm as a one-byte payload. Unlike SaveConfig, it neither
    	// closes nor opens a connection: the Reboot popup entry does that before calling with 0,
    	// and the resends from the reply handler reuse the live connection.
    	try
    	{
			AP ap                  = new AP();
			NetSettings NetSets    = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev    = TOP_DEVID;
			ap					   = ((NetDevice)(DevVector.get(IdOfSelectedDev))).AccessPoint;
			NetSets                = ((NetDevice)(DevVector.get(IdOfSelectedDev))).netSettings;
			AP_Tab.set_AP_Tabbed_DevID(((NetDevice)(DevVector.get(IdOfSelectedDev))).devID);
			SNMPSets               = ((NetDevice)(DevVector.get(IdOfSelectedDev))).snmpSettings;
			ICP_Header Head        = new ICP_Header();
			Head.cmdID 			   = ICP_IDs.REBOOT; 
    		byte Data[] 		   = new byte[1];
    		Data[0]				   = (byte)comm;					
			Head.sizeOfPayload[0]  = (byte)((Data.length)&0xFF);
			Head.sizeOfPayload[1]  = (byte)(((Data.length)&0xFF00)>>>8);
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus(); // Throws Exception if there is Error
						AP_Tab.UpdateStatusBar("Reboot scheduled succesfully",false);
					} catch (ICP_Exception ex)
					  {
					    // A question from the device: yes reboots with option 1, no with option 2
					    if(ex.getError().endsWith("?")==true)
						{
							int ret = OptionDialog.yesnocancel(ex.getError());
		        			if(ret==JOptionPane.YES_OPTION) RebootDevice(1);
		        			else if(ret==JOptionPane.NO_OPTION) RebootDevice(2);
		        				 else AP_Tab.UpdateStatusBar("Reboot scheduling canceled",false);
								 
    						return;
						}
    					OptionDialog.ok(ex.getError());
					    AP_Tab.UpdateStatusBar("Reboot scheduling failed", false);
					  }
				}
			};
			Object ha = NetSets.CommProt.CommitCommand(Data,Head);
    		if (ha==null)
    		{
    			return;
    		}
    		else AP_Tab.UpdateStatusBar("Scheduling reboot of "+NetSets.IP_Address,true);
 
    	} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }	
    //*****************************************************************************************************************************************//
 	//
 	void SaveConfig()
    {
    	// Saves the running configuration of the node at TOP_DEVID over a freshly opened
    	// connection.
    	try
    	{
			AP ap                  = new AP();
			NetSettings NetSets    = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev    = TOP_DEVID;
			ap					   = ((NetDevice)(DevVector.get(IdOfSelectedDev))).AccessPoint;
			NetSets                = ((NetDevice)(DevVector.get(IdOfSelectedDev))).netSettings;
			AP_Tab.set_AP_Tabbed_DevID(((NetDevice)(DevVector.get(IdOfSelectedDev))).devID);
			SNMPSets               = ((NetDevice)(DevVector.get(IdOfSelectedDev))).snmpSettings;
			SoftfinalizeTCPCons();
			NetSets.CommProt.Initialize(NetSets);  		
			ICP_Header Head        = new ICP_Header();
			Head.cmdID 			   = ICP_IDs.SAVE_CONFIG; 
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus(); // Throws Exception if there is Error
						AP_Tab.UpdateStatusBar("Configuration saved succesfully",false);
					} catch (ICP_Exception ex)
					  {
					    OptionDialog.ok(ex.getError());
					    AP_Tab.UpdateStatusBar("Configuration save failed", false);
					  }
				}
			};
			Object ha = NetSets.CommProt.CommitCommand(null,Head);
    		if (ha==null)
    		{
    			return;
    		}
			else AP_Tab.UpdateStatusBar("Saving current configuration of "+NetSets.IP_Address,true);
    	} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }
	//
	void SaveConfigNoInit()
    {
    	// Like SaveConfig, but on the connection that is already open. A "Connection Closed" error
    	// gets its own message pointing to the advanced configuration panel.
    	try
    	{
			AP ap                  = new AP();
			NetSettings NetSets    = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev    = TOP_DEVID;
			ap					   = ((NetDevice)(DevVector.get(IdOfSelectedDev))).AccessPoint;
			NetSets                = ((NetDevice)(DevVector.get(IdOfSelectedDev))).netSettings;
			AP_Tab.set_AP_Tabbed_DevID(((NetDevice)(DevVector.get(IdOfSelectedDev))).devID);
			SNMPSets               = ((NetDevice)(DevVector.get(IdOfSelectedDev))).snmpSettings;
			ICP_Header Head        = new ICP_Header();
			Head.cmdID 			   = ICP_IDs.SAVE_CONFIG; 
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus(); // Throws Exception if there is Error
						AP_Tab.UpdateStatusBar("Configuration saved succesfully",false);
					} catch (ICP_Exception ex)
					  {
					    if(ex.getError().matches("Connection Closed"))
						{
							OptionDialog.ok("Action is accessible only through \nAdvanced configuration panel");
					    	AP_Tab.UpdateStatusBar("Configuration save failed", false);
					    	return;
						}
						OptionDialog.ok(ex.getError());
					    AP_Tab.UpdateStatusBar("Configuration save failed", false);
					  }
				}
			};
    		Object ha = NetSets.CommProt.CommitCommand(null,Head);
    		if (ha==null)
    		{
    			return;
    		}
			else AP_Tab.UpdateStatusBar("Saving current configuration of "+NetSets.IP_Address,true);
    	} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }
		
	  //*****************************************************************************************************************************************//
	/**
     * Refreshes the topology view of the selected node.
     */
	public void UpdateNode()
	{
		NetDevice netDev = (NetDevice) DevVector.get(TOP_DEVID);
		// With false, getMapping returns null when the vertex has no view; then only a debug line
		// is written.
		CellView scell = NTop.graph.getGraphLayoutCache().getMapping(netDev.vertex,false);
		if (scell!=null) 
		{
			ParseUtil.debug("REFRESH");
			scell.refresh(NTop.graph.getGraphLayoutCache(), NTop.graph.getGraphLayoutCache(), true);
			scell.update(NTop.graph.getGraphLayoutCache());
		  NTop.graph.repaint();
		} else ParseUtil.debug("NULL");  
	}
	/**
	 * OK in connection settings. It submits for TOP_DEVID, renames the graph node to the alias,
	 * refreshes it and closes the dialog. A 0 from BasSetsSubmit leaves everything as it was.
	 */
	void ConnSettsOK()
	{
		try {
			CSDlg.currentDevID = TOP_DEVID;
			if (CSDlg.BasSetsSubmit()==0) return;
			NTop.EditIkarusNode(TOP_DEVID,CSDlg.jTextAlias.getText());
			UpdateNode();
			CSDlg.dispose();
	   } catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
	void ConnSettsCancel()
	{
		try {
			CSDlg.dispose();
		} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
	/**
	 * Same as ConnSettsOK, except the dialog stays open.
	 */
	void ConnSettsSubmit()
	{
		try {
			CSDlg.currentDevID = TOP_DEVID;
			if (CSDlg.BasSetsSubmit()==0) return;
			NTop.EditIkarusNode(TOP_DEVID,CSDlg.jTextAlias.getText());
			UpdateNode();
	   } catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
	public void jDecodeNodeAction(ActionEvent e)
	{			
		// Ignore a second event carrying the same timestamp
		if(previousMess==e.getWhen()) doubleEvent=true;
		else doubleEvent=false;
		previousMess = e.getWhen();
		if(doubleEvent) return;
		// Only TopCommand 1 (INSERT_NEW_NODE) acts, by opening the insert dialog; every other
		// value does nothing.
		switch (TopCommand)
		{	    
	    	case 1  : TopInsertNewNode();	    			    	
	    	break;
	    	default : break;
		} 
	}
	//
	public void EditConneLabel()
	{
		try {
			// Edits the label of the connection whose index in ConnectedDevices equals TOP_DEVID.
			// The text is passed to NTop.EditLabel after the modal dialog closes.
			ConneLabelDlg CL = new ConneLabelDlg(this);			
			ConnectedPair CPList = (ConnectedPair)ConnectedDevices.get(TOP_DEVID);
			CL.jTextFieldBrName.setText(CPList.ConneAlias);
			Dimension dlgSize = CL.getPreferredSize();
			Dimension frmSize = getSize();
			Point loc = getLocation();
			CL.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			CL.setModal(true);
			CL.pack();
	        CL.show();
	        NTop.EditLabel(CL.jTextFieldBrName.getText());
		    repaint();
		} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
    /**
     * Same dialog opening as jMenuAddRemove_actionPerformed, used by NTop's local popup, its
     * toolbar button and jDecodeNodeAction.
     */
    public void TopInsertNewNode()
    {
    	try {
		    Dimension dlgSize = InsertNodedlg.getPreferredSize();
		    Dimension frmSize = getSize();
		    Point loc = getLocation();
		    InsertNodedlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		    InsertNodedlg.setModal(true);
		    InsertNodedlg.pack();
	        InsertNodedlg.resetFields();
	        InsertNodedlg.show();	    
    	} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }	
	/**
	 * Opens the advanced configuration view of the node at TOP_DEVID. It connects, checks the
	 * vendor, resets every AP_Tab sub-panel for that index, rebuilds the interface tree and shows
	 * AP_Tab.jTabbedAP titled with the node's alias.
	 */
	void TOP_AdvSets_actionPerformed()
	{
		try {
			AP ap                  = new AP();
			NetSettings NetSets    = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev    = TOP_DEVID;
			ap					   = ((NetDevice)(DevVector.get(TOP_DEVID))).AccessPoint;
			NetSets                = ((NetDevice)(DevVector.get(TOP_DEVID))).netSettings;
			// Initialize is called here without closing any earlier socket first; the check below
			// then reads the result.
			NetSets.CommProt.Initialize(NetSets);
			AP_Tab.set_AP_Tabbed_DevID(IdOfSelectedDev);
			SNMPSets               = ((NetDevice)(DevVector.get(TOP_DEVID))).snmpSettings;
			IdOfSelectedDev        = TOP_DEVID;
			NetSets                = ((NetDevice)(DevVector.get(IdOfSelectedDev))).netSettings;
			if(SingleUnit<0)
			{
			}
			// A set SocketOpener.String_Error separates failed authorization from a failed
			// connection in the status text.
			if (!NetSets.CommProt.isActive() || NetSets.CommProt.clientSocket==null) {
				if(SocketOpener.String_Error!=null) AP_Tab.UpdateStatusBar("Authorization to "+ap.AP_Graphic.alias+" failed",false);
				else AP_Tab.UpdateStatusBar("Connection to "+ap.AP_Graphic.alias+" failed",false); 
				return;
			}
			// A negative result from fixAdvbyVendor means the device's VendorID is not supported,
			// and the current view is kept.
			int status = AP_Tab.fixAdvbyVendor(NetSets.VendorID);
			if(status<0) {
				AP_Tab.UpdateStatusBar("Connection to "+ap.AP_Graphic.alias+" failed // Incompatible Device",false);  
				return;
			}
			// The old view is removed only after both checks pass, so a failed connection keeps
			// the topology on screen.
			remove(main_imageLabel);
			jTabbedPane1.removeAll();
			this.remove(jTabbedPane1);
			this.contentPane.repaint();
			new RoutingSNMPFuncs();
			AP_TabbedPane.AdvancedWless = true;
			AP_Tab.ResetMatrices();
			AP_Tab.resetIfaceFields();
			AP_Tab.BWMgr.set_BWMgmt_DevID(IdOfSelectedDev);
			AP_Tab.FWPnl.set_FireWall_DevID(IdOfSelectedDev);
			AP_Tab.NATTab.set_NAT_DevID(IdOfSelectedDev);
			AP_Tab.DHCPTab.set_DHCP_DevID(IdOfSelectedDev);
			AP_Tab.WANTab.set_WAN_DevID(IdOfSelectedDev);
			AP_Tab.SNMPTab.set_BWMgmt_DevID(IdOfSelectedDev);
			AP_Tab.PPPoETab.set_BWMgmt_DevID(IdOfSelectedDev); 
			AP_Tab.HotSpot.setHotSpotDevid(IdOfSelectedDev);
			AP_Tab.WlTab.set_Wless_DevID(IdOfSelectedDev);
			
			AP_Tab.WlTab.ResetAdvWless();
			AP_Tab.NetStatsG.resetgraph();
			AP_Tab.FWPnl.ResetFWPanel();
			AP_Tab.NATTab.resetNatTab();
			AP_Tab.BWMgr.ResetBWTab();
			AP_Tab.GetBulkIP();
			// Rebuild the interface tree from the device's interfaces
			((DefaultMutableTreeNode)AP_Tab.dtm.getRoot()).removeAllChildren(); 
			AP_Tab.dtm.reload(); 
			AP_Tab.IfacesTree.repaint();
			for (int i=0;i<NetSets.Ifaces.size();i++)
			{
				DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
				AP_Tab.dtm.insertNodeInto(currentIface,AP_Tab.root,0);
				for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++) {
					AP_Tab.dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface)(((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j))).IfaceName),currentIface,j);
				}
				for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.size();j++) {
					AP_Tab.dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface)(((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.get(j))).IfaceName),currentIface,j); 
				} 
			}
			AP_Tab.IfacesTree.repaint();
	
			AP_Tab.jTabbedAP.setSelectedIndex(0);
			AP_Tab.jConfTabs.setSelectedIndex(0);
			jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+((NetDevice)DevVector.get(IdOfSelectedDev)).AccessPoint.AP_Graphic.alias+" \"");
			contentPane.add(jTabbedPane1,"Center"); 
			this.contentPane.doLayout(); 
			AP_Tab.jTabbedAP.requestFocus();
			// Records that the advanced view, not the topology, is showing.
			TopologyView = false;
	   } catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}

	/**
	 * Moves the statistics tabs into the navigator panel and makes each sub-tab's NAV button
	 * switch back to the navigator. Each navigator area gets a click handler that opens only that
	 * area's tabs inside AP_Tab.jTabbedAP and presses its refresh button.
	 */
	public void InitUBI()
	{
		// The statistics leave the advanced pane and are shown inside UBI.jPanel3 instead.
		AP_Tab.jTabbedAP.remove(AP_Tab.jStatistics);
		AP_Tab.jTabbedStats.setBackground(Color.white);
		AP_Tab.jNetStats.setBackground(Color.white);
		// Integrating the counters on the UBI Panel
		UBI.jPanel3.add(AP_Tab.jTabbedStats, BorderLayout.CENTER);

		// Each tab's navigator button leaves the advanced configuration and shows the navigator again
		AP_Tab.SNMPTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.WlTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.DHCPTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.HotSpot.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.QoSTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.FWPnl.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.WANTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});


		UBI.jPanelNet.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelIP.setForeground(Color.blue);
				// Images are looked up next to this class in package belvevia; a missing file
				// makes getResource return null.
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				// CONSTR is set while jConfTabs is rebuilt and cleared before the refresh click;
				// every area handler below uses the same order.
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("IP Settings", AP_Tab.jNetConf);
				AP_Tab.CONSTR = false;
				AP_Tab.jButtonRefresh.doClick();
				// The title uses the alias of DevVector entry AP_Tab.localdevID, so localdevID
				// must be a valid index whenever the navigator is clicked.
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");

			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelIP.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelIP.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));

			}
			// Hovering swaps the logo for the area's picture and turns its label red; leaving
			// restores the default logo and blue text.
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_IP.jpg")));
				UBI.jLabelIP.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelIP.setForeground(Color.blue);
			}
		});

		UBI.jPanelWless.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabel3.setForeground(Color.blue);
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("Wless", AP_Tab.WlTab);
				AP_Tab.CONSTR = false;
				AP_Tab.WlTab.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabel3.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabel3.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_WLESS.jpg")));
				UBI.jLabel3.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabel3.setForeground(Color.blue);
			}
		});

		UBI.jPane_QoS.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelQOS.setForeground(Color.blue);
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("QoS", AP_Tab.QoSTab);
				AP_Tab.CONSTR = false;
				AP_Tab.QoSTab.jButtonRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelQOS.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelQOS.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_QOS.jpg")));
				UBI.jLabelQOS.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelQOS.setForeground(Color.blue);
			}
		});

		UBI.jPanelFireWall_NAT.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelFW.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				// The firewall area opens two tabs, Firewall and NAT, and refreshes through the
				// firewall panel's update button.
				AP_Tab.jConfTabs.add("Firewall", AP_Tab.FWPnl);
				AP_Tab.jConfTabs.add("NAT", AP_Tab.NATTab);
				AP_Tab.CONSTR = false;
				AP_Tab.FWPnl.jButtonUpdate.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");

			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelFW.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelFW.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_FW.jpg")));
				UBI.jLabelFW.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelFW.setForeground(Color.blue);
			}
		});

		UBI.jPanel_HS.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelHS.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("Hot Spot", AP_Tab.HotSpot);
				AP_Tab.CONSTR = false;
				AP_Tab.HotSpot.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelHS.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelHS.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_HS.jpg")));
				UBI.jLabelHS.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelHS.setForeground(Color.blue);
			}
		});

		UBI.jPanelDHCP.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelDHCP.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("DHCP", AP_Tab.DHCPTab);
				AP_Tab.CONSTR = false;
				AP_Tab.DHCPTab.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelDHCP.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelDHCP.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_DHCP.jpg")));
				UBI.jLabelDHCP.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelDHCP.setForeground(Color.blue);
			}
		});

		UBI.jPanelWAN.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelWAN.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("WAN", AP_Tab.WANTab);
				AP_Tab.CONSTR = false;
				AP_Tab.WANTab.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelWAN.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelWAN.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_WAN.jpg")));
				UBI.jLabelWAN.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelWAN.setForeground(Color.blue);
			}
		});
		UBI.jPanelServices.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelServ.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("Services", AP_Tab.SNMPTab);
				AP_Tab.CONSTR = false;
				AP_Tab.SNMPTab.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelServ.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelServ.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_SER.jpg")));
				UBI.jLabelServ.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelServ.setForeground(Color.blue);
			}
		});
	}
  public class ColoredProgressBarUI extends MetalProgressBarUI 
  {
  }
  /**
   * Empty PanelUI installed on jPanel1. It installs no look-and-feel defaults, and ComponentUI's
   * update fills the background only when the panel is opaque.
   */
  public class myPanelUI extends PanelUI 
  {     
  }
  class PollTimer 
  {
     public PollTimer() 
     {
       // The constructor replaces pt with a daemon Timer, which does not keep the JVM running on
       // its own.
       pt = new Timer(true);
     }
     public void StartPolling() 
     {
     
     }
  }
  
  /**
   * Runs on the event thread after each poll. It refreshes every device's graph cell, clicks the
   * RSSI refresh of the wireless tab that fits the selected device, repaints the graph, refreshes
   * the visible table and colours the events tab title.
   */
  class UpTop implements Runnable{
    
	public void run() 
    {
    	GC_COUNTER++;
    	if (GC_COUNTER   == 10)
    	{
    		GC_COUNTER = 0;
    	}
    	for (int i=0;i<DevVector.size();i++)
    	{
    		NetDevice netDev = ((NetDevice)DevVector.get(i));
    		// Devices without a view in the graph return null and are skipped.
    		CellView v = NTop.graph.getGraphLayoutCache().getMapping(netDev.vertex,false);
    		if (v != null)
    		{
    			v.refresh(NTop.graph.getGraphLayoutCache(), NTop.graph.getGraphLayoutCache(), true);
    			v.update(NTop.graph.getGraphLayoutCache()); 
    		}
    	}
    	
    	int VendorID=0;
    	
    	try 
    	{
    		// With localdevID at -1 (topology view) this lookup throws and VendorID stays 0. The
    		// next block fails the same way, so no RSSI refresh is clicked.
    		VendorID= ((NetDevice)DevVector.get(AP_TabbedPane.localdevID)).netSettings.VendorID;
    	}
    	catch(Exception e) {}
        
    	// refresh the RSSI view of the wireless tab matching the device type
    	try
    	{
    		// Tab choice, in order: vendor 5 first, then the two firmware-version checks (the
    		// second also matches VENDOR 21), and WlessTabVap otherwise.
    		NetSettings NetSetts = ((NetDevice)DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    		
    		if (VendorID==5) // ZINWELL
            {
    			WlessTabZinwell.jButtonRSSIUpdate.doClick(1);
            }
    		else if (ParseUtil.WRAP_210(NetSetts.FW_Version))
        	{
        		WlessTab.jButtonRSSIUpdate.doClick(1);
        	}
        	else if (ParseUtil.WRAP_236(NetSetts.FW_Version)||
        			IkarusStaticConf.VENDOR == 21)
        	{
        		WlessTabNew.jButtonRSSIUpdate.doClick(1);
        	}
        	else
        	{ 
        		WlessTabVap.jButtonRSSIUpdate.doClick(1);
        	}
    		
    	} catch (Exception E){}
    	
   	NTop.graph.repaint();
    	
    	// Index 1 is the Device List tab in the topology view.
    	if (jTabbedPane1.getSelectedIndex() == 1)
    	{
    		DevList.updateTable();
    	}

    	// With three tabs, index 2 is the event table. Its title turns red when EventArray has
    	// more entries than the table has rows and that tab is not selected; otherwise it is
    	// black.
    	if (jTabbedPane1.getComponentCount() == 3)
    	{
    		if (jTabbedPane1.getSelectedIndex() == 1)
    		{
    			DevList.updateTable();
    		}
    		else
    		if (jTabbedPane1.getSelectedIndex() == 2)
    		{
    			NetEvn.updateTable();	
    		}
    		
    		if (    EventArray.size() > NetEvn.EventTable.getRowCount()
    			 && jTabbedPane1.getSelectedIndex() != 2)
    		{
    			jTabbedPane1.setForegroundAt(2, Color.red);
    		}
    		else
    			jTabbedPane1.setForegroundAt(2, Color.black);
    	}
    	
      }
  }

	/**
	 * Shows the settings dialog, then reopens both poll sockets and restarts the poll timer, so
	 * the timer uses the current INMS_Props.PollInterval.
	 */
	public void ShowINMSSetts()
	{
	  INMS_SettsDlg.fillFields();
	  
	  Dimension dlgSize = INMS_SettsDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  INMS_SettsDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  INMS_SettsDlg.setModal(true);
	  INMS_SettsDlg.pack();
	  INMS_SettsDlg.show();
	  
	  IPP.InitPollSock();
	  IPP_Rx.InitPollSock();
	  InitTimer();
	}

	/**
	 * Loads the status data before showing. If the device's CommProt is not active afterwards, the
	 * dialog is packed but never shown.
	 */
	public void ShowStatus()
	{
	  AP_Panel 	   ap 	= new AP_Panel();
	  int    		IdOfSelectedDev=-1;
	  NetSettings   NetSets =new NetSettings();
	  SNMP_Settings SNMPSets=new SNMP_Settings();
	  
	  ap      =((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
	  NetSets =((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
	  SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
	  
	  AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);


	  IdOfSelectedDev=TOP_DEVID;


	  
	  StatDlg.GetSystemSetts();
	  
	  Dimension dlgSize = StatDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  StatDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  StatDlg.setModal(true);

	  StatDlg.pack();
	  ICP temp = NetSets.CommProt;
	  if (temp.isActive()==false)
		  return;
	  StatDlg.show();
	} //end ShowStatus()




	/**
	 * Clears the key field before each modal show, so a key from the last use is not shown again.
	 */
	public void GKey()
	{
	  AP_Panel 	   ap 	= new AP_Panel();
	  int    		IdOfSelectedDev=-1;
	  NetSettings   NetSets =new NetSettings();
	  SNMP_Settings SNMPSets=new SNMP_Settings();

	  
	  ap      =((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
	  NetSets =((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
	  SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
	  
	  AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);


	  IdOfSelectedDev=TOP_DEVID;

	  
 	  Dimension dlgSize = KeyDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  KeyDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  KeyDlg.setModal(true);
	  KeyDlg.pack();
	  KeyDlg.jTextFieldRetrKey.setText("");
	  KeyDlg.show();

	}
	
	public void SKey()
	{
	  AP_Panel 	   ap 	= new AP_Panel();
	  int    		IdOfSelectedDev=-1;
	  NetSettings   NetSets =new NetSettings();
	  SNMP_Settings SNMPSets=new SNMP_Settings();

	  
	  ap      =((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
	  NetSets =((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
	  SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
	  
	  AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);


	  IdOfSelectedDev=TOP_DEVID;

	  
	  Dimension dlgSize = SKeyDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  SKeyDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  SKeyDlg.setModal(true);
	  SKeyDlg.pack();
	  SKeyDlg.jTextFieldRetrKey.setText("");
	  SKeyDlg.show();
	}

	public void LiveConne()
	{
	  AP_Panel 	   ap 	= new AP_Panel();
	  int    		IdOfSelectedDev=-1;
	  NetSettings   NetSets =new NetSettings();
	  SNMP_Settings SNMPSets=new SNMP_Settings();

	  ap      =((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
	  NetSets =((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
	  SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
	  
	  AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);
	  IdOfSelectedDev=TOP_DEVID;

	  Dimension dlgSize = livDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  
	  // Set before RetrieveLic runs, so "UNAVAILABLE" remains if RetrieveLic does not replace it.
	  livDlg.jTextFieldLicStatus.setText("UNAVAILABLE");
	  livDlg.RetrieveLic();
	  
	  livDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  livDlg.setModal(true);
	  livDlg.pack();
	  livDlg.show();

	}

   /**
    * One-shot clear of the status text. It blanks the label and cancels SB, which also drops any
    * other task scheduled on that Timer.
    */
   class StatusBarUpdate extends TimerTask 
   {
     public void run() 
     {
       statusBar.setText(" ");
       statusBar.repaint();
       SB.cancel();

     }
   }

   /**
    * Does the same work as StatusBarUpdate.
    */
   class UpdTask extends TimerTask 
   {
     public void run() 
     {
       statusBar.setText(" ");
       statusBar.repaint();
       SB.cancel();

     }
   }
    
   
   /**
    * Opens the connection-settings dialog for TOP_DEVID, filled from that device. After the modal
    * dialog closes, AdvancedWless is cleared.
    */
   public void ConnSetts()
   {
	   try 
	   {
		    AP_Panel 	 ap 	= new AP_Panel();
			int 		 IdOfSelectedDev=-1;
			NetSettings   NetSets =new NetSettings();
			SNMP_Settings SNMPSets=new SNMP_Settings();
			
			ap=((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
			NetSets=((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
			SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
			
			AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);
			IdOfSelectedDev=TOP_DEVID;
		   
			CSDlg.currentDevID=IdOfSelectedDev;
			CSDlg.fillFields(); 
			
			Dimension dlgSize = CSDlg.getPreferredSize();
			Dimension frmSize = this.getSize();
			Point loc ;
			loc = this.getLocation();
			CSDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			CSDlg.setModal( true );
			CSDlg.pack();
			CSDlg.show();
			
			new RoutingSNMPFuncs();
			AP_TabbedPane.AdvancedWless = false;
	   }
	   catch(Exception E){WlessLogger.LogAndMail(E);}
   }




  

	/**
	 * Reads interface names from the payload after the 10-byte header. The first byte is the
	 * count, followed by one 24-byte entry per interface whose name is the run of non-zero bytes
	 * in its first 16. A count of 2 gives names at payload offsets 1 and 25. Any parse error
	 * returns null.
	 */
	public String[] ParseThroughIfaces()
	{
		try
		{
			char[] BufferCopyChar = new char[ICP.BytesRec];
			byte[] BufferCopyByte = new byte[ICP.BytesRec];
			for (int i=0;i<ICP.BytesRec-10;i++)
			{
				BufferCopyChar[i] = (char)(ICP.RxBuffer[i+10] & 0xff);
				BufferCopyByte[i] = ICP.RxBuffer[i+10];
			}
			int		i,j;
			int		currentIndex=0;
			int		IfaceIndex;
			String[] Ifaces = new String[BufferCopyChar[currentIndex++] & 0xff];
	   
			for (i=0;i<Ifaces.length;i++)
			{
				IfaceIndex=0;
				for (j=currentIndex;j<currentIndex+16;j++)
				{
					if (BufferCopyChar[j]!=0)
					{
						IfaceIndex++;
					}
					else
						break;
				}
					
				Ifaces[i] = String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
				currentIndex+=24;
			}
			
			return Ifaces;
	   	}
		catch(Exception e)
		{
			return null;
		}
	}



	/**
	 * Uses the same 24-byte entries as ParseThroughIfaces: after the 16 name bytes come a 4-byte
	 * Rx counter and a 4-byte Tx counter, each low byte first. The bytes 0x00, 0x04, 0x00, 0x00
	 * give 1024.
	 */
	public ThroughInfo ParseThroughValues()
	{
		try
		{
			char[] BufferCopyChar = new char[ICP.BytesRec];
			byte[] BufferCopyByte = new byte[ICP.BytesRec];
			for (int i=0;i<ICP.BytesRec-10;i++)
			{
				BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
				BufferCopyByte[i] = ICP.RxBuffer[i+10];
			}
			int		currentIndex=0;
			ThroughInfo Info = new ThroughInfo();

			// The count byte is masked to 0..255 so that a count above 127 does not become
			// negative.
			Info.Rx = new long[BufferCopyChar[currentIndex++] & 0xff];
			Info.Tx = new long[Info.Rx.length];
	   
			for (int i=0;i<Info.Rx.length;i++)
			{
				currentIndex+=16;
				Info.Rx[i] =  (BufferCopyByte[currentIndex++] & 0xff);
				Info.Rx[i] += (256 * (BufferCopyByte[currentIndex++] & 0xff));
				Info.Rx[i] += (256*256 * (BufferCopyByte[currentIndex++] & 0xff));
				// 256L keeps the top byte's weight in long arithmetic: 0xFF there adds 4278190080,
				// which would overflow int.
				Info.Rx[i] += (256L*256*256 * (BufferCopyByte[currentIndex++] & 0xff));
				Info.Tx[i] =  (BufferCopyByte[currentIndex++] & 0xff);
				Info.Tx[i] += (256 * (BufferCopyByte[currentIndex++] & 0xff));
				Info.Tx[i] += (256*256 * (BufferCopyByte[currentIndex++] & 0xff));
				Info.Tx[i] += (256L*256*256 * (BufferCopyByte[currentIndex++] & 0xff));
				
				try{
				
				// Values for VENDOR 23 are divided by 1024, so 2048 becomes 2.
				if (IkarusStaticConf.VENDOR == 23)
				{
					Info.Rx[i] = (long)Info.Rx[i]/1024;
					Info.Tx[i] = (long)Info.Tx[i]/1024;
				}
				
				}catch(Exception e){System.err.println("Rounding Error");}
				
			}
			
			return Info;
	   	}
		catch(Exception e)
		{
		  e.printStackTrace();
		  return null;	
		}
	}
}
