package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import org.jrobin.mrtg.client.Client;

/**
 * Main application window. initFrame builds the menus, toolbar, topology popups and status bar,
 * and wires them to dialogs owned by this frame.
 */
public class BelveVia_MainFrame extends JFrame {

    public static ArrayList BArrayChannel_Hard = new ArrayList();
    public static ArrayList BArrayFreq_Hard = new ArrayList();
    static AP_TabbedPane AP_TabPointer = null;
    static JPanel contentPanePointer = null;
    public static JButton InvTopology = new JButton();
    /**
     * -1 means no topology command is pending.
     */
    public static int TopCommand = -1;
    /**
     * -1 until a device row is chosen in the device table popup.
     */
    public static int TOP_DEVID = -1;
    /**
     * Negative means multiple units. The value is checked before and after the increment in
     * initFrame, so its starting value decides both the layout and whether single-unit setup runs.
     */
    public static int SingleUnit = -5;
    JPanel contentPane; // most outside Container
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuFileExit = new JMenuItem();
    JMenu jToolsMenu = new JMenu();
    JMenuItem jMenuEvent = new JMenuItem();
    JMenuItem jMenuBandwidth = new JMenuItem();
    JMenu jNetObjectMenu = new JMenu();
    JMenuItem jViewTopolMenuItem = new JMenuItem();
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
    AP_TabbedPane AP_Tab = new AP_TabbedPane();
    BelveVia_MainFrame_InsertNode InsertNodedlg = new BelveVia_MainFrame_InsertNode(this);
    LoginDlg LogDlg = new LoginDlg(this);
    DiscoveryDlg DiscDlg = new DiscoveryDlg(this);
    FWProgressDlg FWProg = new FWProgressDlg(this);
    ConnSettsDlg CSDlg = new ConnSettsDlg(this);
    Client MrtgClient;
    /**
     * volatile covers only the reference. Reads and writes of the Vector's contents rely on
     * Vector's own synchronisation.
     */
    static volatile Vector DevVector = new Vector();
    JPanel jPanel4 = new JPanel();
    ImageIcon main_logo_wless;
    JLabel main_imageLabel = new JLabel();
    static JButton jButtonStatusText = new JButton();
    JMenu jMenuHelp = new JMenu();
    JMenuItem jMenuItemHelpTopics = new JMenuItem();
    JMenuItem jMenuItemHomePage = new JMenuItem();
    JMenuItem jMenuItemSupport = new JMenuItem();
    JMenuItem jMenuItemAbout = new JMenuItem();
    JMenu jMenuView = new JMenu();
    JMenuItem jMenuSysSkin = new JMenuItem();
    JMenuItem jMenuItemLiquidSkin = new JMenuItem();
    JMenuItem jMenuItemLicReq = new JMenuItem();
    JMenuItem jMenuItemInsertKeyLic = new JMenuItem();
    JMenuItem jMenuItemLicMgr = new JMenuItem();
    JMenuItem jMenuItemLoadBackGroundImage = new JMenuItem();
    public static JButton TopCommButton = new JButton();
    NewTopology NTop = new NewTopology();
    DeviceList DevList = new DeviceList();
    JPanel jPanel1 = new JPanel();
    JLabel statusBar = new JLabel();
    JProgressBar jProgressBarMain = new JProgressBar();
    BorderLayout borderLayout2 = new BorderLayout();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    JMenu jMenu1 = new JMenu();
    JMenuItem jMenuItemLogIn = new JMenuItem();
    JMenuItem jMenuItemLogOut = new JMenuItem();
    JMenuItem jMenuItemLogAdmin = new JMenuItem();
    JMenuItem jMenuItemMrtgServer = new JMenuItem();

    //Component initialization
    private void initFrame() throws Exception {
        // Adds the strings "1" through "14"; the upper bound 15 is exclusive.
        for (int i = 1; i < 15; i++) {
            BArrayChannel_Hard.add(Integer.toString(i));
        }

        // This gives 2412, 2417 … 2477, which is 14 entries, the same count as the channel list.
        // Index i pairs channel i+1 with a frequency: index 0 is "1" and "2412", and index 13 is
        // "14" and "2477". Both lists are static and are appended to, not cleared.
        for (int i = 2412; i < 2478; i += 5) {
            BArrayFreq_Hard.add(Integer.toString(i));
        }

        // The splash progress values rise from 0 to 100 across initFrame.
        BelveVia_Main.m_splash.setProgress(0, "Initializing");
        MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
        jTabbedPane1.setUI(mtpui);
        jMenuItemLogAdmin.setEnabled(false);
        // Focus given to the outer tab pane is forwarded to the advanced-settings tab pane inside
        // it.
        jTabbedPane1.addFocusListener(new FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                AP_Tab.jTabbedAP.requestFocus();
            }
        });

        //-----Check for last accessed directories file
        BelveVia_Main.m_splash.setProgress(10, "Initializing");
        // The directory file is loaded only while SingleUnit is 0 or below, so a value of 1 skips
        // it.
        if (SingleUnit <= 0) {
            DIR_PATHS.LoadDIR_File();
        }
        // If the Client constructor throws, the error is ignored and MrtgClient stays null.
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

            // If either side falls below its minimum, both sides are reset. For example, 1024x500
            // becomes 800x600, so the extra width is lost.
            public void componentResized(ComponentEvent e) {
                Component component = e.getComponent();
                Rectangle rec = component.getBounds();
                if (rec.height < 600 || rec.width < 800) {
                    setSize(800, 600);
                }
            }
        });

        BelveVia_Main.m_splash.setProgress(12, "Initializing");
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

        // Gives the tab container and each of its panels a reference to this frame.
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
        // getResource returns null for a missing file, and ImageIcon(URL) throws on a null URL. A
        // missing icon therefore aborts initFrame.
        image1 = new ImageIcon(BelveVia_MainFrame.class.getResource("openFile.png"));
        image2 = new ImageIcon(BelveVia_MainFrame.class.getResource("icons/Topology.png"));
        image3 = new ImageIcon(BelveVia_MainFrame.class.getResource("link.png"));
        imagesaveconfig = new ImageIcon(BelveVia_MainFrame.class.getResource("config.jpg"));

        contentPane = (JPanel) this.getContentPane();
        Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width - 100, Toolkit.getDefaultToolkit().getScreenSize().height - 100));
        // This call replaces the screen-based size set just above, so the frame opens at 800x600.
        this.setSize(new Dimension(800, 600));
        this.setResizable(true);

        BelveVia_Main.m_splash.setProgress(20, "Initializing");
        // getProperty returns null for an absent key, so the title would then contain the text
        // "null".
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

        // All three toolbar buttons use this 29x27 size.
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

        // Vendor 21 and vendor 0 get their own label for the add-node item. Every other vendor
        // gets the generic label.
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
        // These match the 800x600 floor enforced by the resize listener.
        contentPane.setMinimumSize(new Dimension(800, 600));
        contentPane.setPreferredSize(new Dimension(1400, 1400));
        BelveVia_Main.m_splash.setProgress(55, "Initializing");
        statusBar.setText("Ikarus OS Initializing");
        statusBar.setPreferredSize(new Dimension(500, 15));
        statusBar.setHorizontalTextPosition(SwingConstants.LEFT);
        statusBar.setText(" Ikarus OS Initialized");
        statusBar.setVerticalAlignment(SwingConstants.CENTER);
        statusBar.setVerticalTextPosition(SwingConstants.CENTER);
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
        // With a null layout, the setBounds values are used directly. The progress bar sits at x=2
        // inside jPanel2, which is 110 wide at x=1. The status bar starts at x=112, just to its
        // right.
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

        // A negative SingleUnit gives the multi-unit layout with logo, menu bar and toolbar. A
        // value of 0 or more shows only the advanced-settings tabs, with no menu bar installed.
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
        // A missing USER property makes matches throw on null, and that is treated as false.
        // matches needs the whole value to be exactly "TRUE", case-sensitive. When user is false,
        // the License Manager item and the Unlock submenu are added.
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

        // When VENDOR is 0 both conditions hold. A Swing component has only one parent, so the
        // second add moves the same item and Home Page still appears once. VENDOR 2 gets no Home
        // Page item.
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
        AP_TabPointer = AP_Tab;
        contentPanePointer = contentPane;
        // SingleUnit is static and is incremented once per initFrame call. The single-unit setup
        // below runs only when the value was 1 before this increment. From the default of -5 the
        // frame takes the multi-unit path and no single-unit setup runs.
        SingleUnit++;
        if (SingleUnit == 2) {

            try {
                // localdevID is set to 0 before InitSingleUnit runs. A failure in either call is
                // printed and initialisation continues.
                AP_TabbedPane.localdevID = 0;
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

        NTop.PL.jListMy.addMouseListener(mouseListenerPrf);


        NTop.menu_local.add(new AbstractAction(
                "Insert new node") {

            public void actionPerformed(ActionEvent e) {
                TopInsertNewNode();
            }
        });


        NTop.menu_local.add(new AbstractAction("Discovery Manager") {

            public void actionPerformed(ActionEvent e) {
                // Centres the dialog on the frame. For example, a frame 800 wide at x=100 with a
                // dialog 400 wide gives x = (800-400)/2 + 100 = 300.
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
                    // The dialog is modal, so show() blocks. OptionDialog.show is therefore true
                    // exactly while the Discovery dialog is open.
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


        NTop.menu.add(new AbstractAction("Advanced Node Configuration") {

            public void actionPerformed(ActionEvent e) {
                // TopCommand is set to 2 before the handler runs.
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

        NTop.menu.add(submenu);


        // The Unlock submenu is added only when user is false, as with the License Manager item.
        if (!user) {
            NTop.menu.add(submenuLock);
        }

        NTop.menu.addSeparator();

        NTop.menu.add(new AbstractAction("FW Upgrade") {

            public void actionPerformed(ActionEvent e) {
                FW_Upgrade();
            }
        });
        // TOP_DEVID must be a valid index into DevVector when this runs. The device table popup
        // sets it from the selected row. Open TCP connections are finalised before the device's
        // protocol is re-initialised and the reboot command is sent.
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

        // Same order as Reboot: finalise open connections, re-initialise the selected device's
        // protocol, then send the command.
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

        // A double click on a device row records its index and opens the node popup menu.
        DevList.DevTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                // The popup opens only on a double click. A double click fires both mousePressed
                // and mouseClicked with a count of 2, so showPopup runs twice at the same point.
                if (e.getClickCount() == 2)
                    showPopup(e);
            }

            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() == 2)
                    showPopup(e);

            }

            public void showPopup(MouseEvent e) {
                // getSelectedRow returns -1 when no row is selected, and that value becomes
                // TOP_DEVID.
                TOP_DEVID = DevList.DevTable.getSelectedRow();
                NTop.menu.show(DevList.DevTable, e.getX(), e.getY());
            }
        });

        NTop.add(NTop.createToolBar(), BorderLayout.NORTH);
        contentPane.add(jPanel1, BorderLayout.SOUTH);
        BelveVia_Main.m_splash.setProgress(80, "Initializing");
        jProgressBarMain.setBorderPainted(true);
        jPanel1.add(jPanel2, null);
        jPanel2.add(jProgressBarMain, null);
        // Index 0 puts the status bar first in jPanel1's child order.
        jPanel1.add(statusBar, 0);
        jMenu1.add(jMenuItemLogIn);
        jMenu1.add(jMenuItemLogOut);
        jMenu1.add(jMenuItemLogAdmin);

        jProgressBarMain.setIndeterminate(false);

        jProgressBarMain.setBorderPainted(false);
        jPanel1.setUI(new myPanelUI());
        // Fires the View Topology action at startup, holding the press for 1 ms.
        jViewTopolMenuItem.doClick(1);
        BelveVia_Main.m_splash.setProgress(90, "Initializing");
        // Repaint every 50 ms and a 2000 ms cycle for indeterminate progress bars.
        UIManager.put("ProgressBar.repaintInterval", new Integer(50));
        UIManager.put("ProgressBar.cycleTime", new Integer(2000));
        // The shared connection-progress dialog is created before the default profile is loaded.
        ConnProgDlg.Dlg = new ConnProgDlg(this);
        LoadDefProfile();
        BelveVia_Main.m_splash.setProgress(100, "Initializing");
        BelveVia_Main.m_splash.setProgress(100, "Initializing");
        // The splash closes only after LoadDefProfile returns. An exception earlier in initFrame
        // skips this line.
        BelveVia_Main.m_splash.splashOff();

    }
}
