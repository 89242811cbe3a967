package belvevia;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.TimerTask;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

public class BelveVia_MainFrame extends JFrame {

    public String CurrentLoadedProfile = new String();
    JFileChooser fc = new JFileChooser();
    static String CurrentBackImage = null;
    static javax.swing.JTabbedPane mainTab = null;
    public static boolean TopologyView = true;
    JPanel contentPane;
    JMenuItem jMenuSaveProfileAs = new JMenuItem();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    TopologyPanel Topology = new TopologyPanel();
    DHCP_Panel DHCP_Pan = new DHCP_Panel();
    LicenseMgrPanel LCMgr = new LicenseMgrPanel();
    EventManager EventMgr = new EventManager();
    AP_TabbedPane AP_Tab = new AP_TabbedPane();
    BelveVia_MainFrame_InsertNode InsertNodedlg = new
            BelveVia_MainFrame_InsertNode(this);
    LoginDlg LogDlg = new LoginDlg(this);
    InitWizard WizDlg = null;
    DiscoveryDlg DiscDlg = new DiscoveryDlg(this);
    /**
     * volatile applies only to the reference. Vector's own methods are synchronized for the timer
     * threads and the Swing thread.
     */
    static volatile Vector DevVector = new Vector();
    JLabel main_imageLabel = new JLabel();
    java.util.Timer pt = null;
    java.util.Timer DiscTimer = null;

    NewTopology NTop = new NewTopology();
    DeviceList DevList = new DeviceList();

    public static int TOP_DEVID = -1;

    javax.swing.JLabel statusBar = new javax.swing.JLabel();
    javax.swing.JProgressBar jProgressBarMain = new javax.swing.JProgressBar();
    JMenuItem jMenuItemLogAdmin = new JMenuItem();
    // ---------------------------------------------

    // ---------------------------------------------
    class Poll extends TimerTask {
        public void run() {
            SendSNMPPoll(-1);
        }
    }


// --------------------------------------------

    class DiscoveryHandler extends TimerTask {

        public void run() {
            DiscDlg.FinDisc();
        }

    }

// --------------------------------------------

    public void InvokeMrtg() {
        try {
            Runtime.getRuntime().exec("MrtgServ.exe");
        }
        catch (Exception exe) {
            OptionDialog.ok("Mrtg Server Initialization failed");
        }

    }

    public void InitTimer() {
        // Cancel the previous timer so repeated calls leave only one polling thread. The first
        // poll fires at once, then every PollInterval ms on the timer thread, not the Swing event
        // thread.
        if (pt != null) {
            pt.cancel();
        }
        pt = new java.util.Timer();
        pt.scheduleAtFixedRate(new Poll(), 0, INMS_Props.PollInterval);
    }

    public void jMenuFileExit_actionPerformed(ActionEvent e) {
        try {
            // If saving either file throws, System.exit is skipped and the window stays open.
            LoginUtils.SetUserXML();
            DIR_PATHS.SaveDIR_File();
            System.exit(0);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }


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
                // Kept in a static field so the chosen image path is shared across instances.
                CurrentBackImage = file.getPath();
                Topology.loadExtImage(file.getPath());
                NTop.loadextImage(file.getPath());
            }

            // Repaint and layout run even when the chooser is cancelled. Any exception in this
            // method is ignored.
            Topology.repaint();

            doLayout();
        }
        catch (Exception ex) {
        }
    }

    public void jButtonDHCP_actionPerformed(ActionEvent e) {
        try {
            DHCP_Pan.jComboDevices.removeAllItems();

            for (int i = 0; i < DevVector.size(); i++) {
                DHCP_Pan.jComboDevices.addItem(((NetDevice) DevVector.get(i)).netSettings.IP_Address);
            }
            NetSettings NetSets = null;

            if (DevVector.size() > 0) {
                    // Only the first device's interfaces fill the tree, though the combo lists
                    // every device. With no devices the view is left unchanged.
                    NetSets = ( (NetDevice) DevVector.get(0)).netSettings;

                ( (DefaultMutableTreeNode) DHCP_Pan.dtm.getRoot()).removeAllChildren();
                // removeAllChildren does not notify the model, so reload is needed for the tree to
                // drop the old nodes.
                DHCP_Pan.dtm.reload();
                DHCP_Pan.IfacesTree.repaint();

                int i, j;
                for (i = 0; i < NetSets.Ifaces.size(); i++) {
                    DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(
                            ( (NetIface) NetSets.Ifaces.get(i)).IfaceName);
                    // This replaces the name given to the constructor, so the tree renders the
                    // node from the NetIface object's toString.
                    currentIface.setUserObject( (NetIface) NetSets.Ifaces.get(i));
                    // Each interface is inserted at index 0, so the tree lists interfaces in
                    // reverse order of Ifaces.
                    DHCP_Pan.dtm.insertNodeInto(currentIface, DHCP_Pan.root, 0);

                    for (j = 0; j < ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                        DHCP_Pan.dtm.insertNodeInto(new DefaultMutableTreeNode(
                                ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).
                                 SlaveIfaces.get(j)).
                                  IfaceName), currentIface, j);
                    }

                    // Virtual interfaces also start at index 0, so they end up above the slave
                    // interfaces under the same node.
                    for (j = 0; j < ( (NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.size(); j++) {
                        DHCP_Pan.dtm.insertNodeInto(new DefaultMutableTreeNode(
                                ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).
                                 VirtualIfaces.get(j)).
                                  IfaceName), currentIface, j);

                    }

                }

                // Panel switch: drop the start image, replace all tabs, and re-add the tabbed pane
                // at CENTER.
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

    public void jMenuViewTopology_actionPerformed(ActionEvent e) {
        try {
            TopologyView = true;
            remove(main_imageLabel);
            AP_Tab.jConfTabs.setSelectedIndex(0);

            jTabbedPane1.removeAll();
            jTabbedPane1.add(NTop, "Network Topology");
            jTabbedPane1.add(DevList, "Device List");

            contentPane.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
            // The device connection and its worker are shut down whenever the topology view is
            // opened.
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
     * Each step has its own try, so a null or already closed socket does not stop the worker from
     * being finished and stopped. The socket reference is always cleared.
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
     * Like finalizeTCPCons, but the worker is left running. Only the socket is closed and cleared.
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

    public void jMenuDiscovery_actionPerformed(ActionEvent e) {
        try {
            Dimension dlgSize = DiscDlg.getPreferredSize();
            Dimension frmSize = getSize();
            Point loc = getLocation();
            // Centres the dialog over the frame. With a frame width of 800, a dialog width of 400
            // and frame x of 100, this gives x = 300.
            DiscDlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                                (frmSize.height - dlgSize.height) / 2 + loc.y);
            DiscDlg.setModal(true);
            DiscDlg.pack();
            DiscDlg.Reset();
            // show() blocks for a modal dialog, so OptionDialog.show is true only while the
            // discovery dialog is open.
            OptionDialog.show = true;
            DiscDlg.show();
            OptionDialog.show = false;
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    public void ShowWiz() {
        try {

            int localdevID = TOP_DEVID;
            AP_TabbedPane.localdevID = localdevID;
            // TOP_DEVID indexes DevVector. While it is still -1, get throws and the exception is
            // logged without the wizard being shown.
            NetDevice dev = (NetDevice) DevVector.get(localdevID);
            NetSettings NetSets = dev.netSettings;

            // The old socket is closed before the protocol is initialized for this device. If no
            // connection is active afterwards, no wizard is shown.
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

    public void jLogin_actionPerformed(ActionEvent e) {
        UserInfo UI = LogDlg.validateInput();

        // Nothing changes on a failed login. The admin menu item is enabled only for admin users.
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

    public void jMenuDiscSubmit_actionPerformed(ActionEvent e) {

        DiscDlg.DiscoveryTable.validate();
        InsFromTopology();

    }

    public void jMenuDiscRestart_actionPerformed(ActionEvent e) {
        // Poll datagram: a 255 marker byte, then PollPort with the low byte first. For a PollPort
        // of 5000 (0x1388) the bytes are 255, 0x88, 0x13.
        byte[] POLL = new byte[3];
        POLL[0] = (byte) 255;
        POLL[1] = (byte) (INMS_Props.PollPort & 0xff);
        POLL[2] = (byte) ( (INMS_Props.PollPort & 0xff00) >>> 8);
        String DestIP = DiscDlg.jTextFieldIPs.getText();
        DestIP = DestIP.substring(0, DestIP.lastIndexOf("."));
        DatagramPacket packet;
        Integer Trash = new Integer(0);
        int TimeOut = 8000;

        try {
            // The field holds seconds, so "10" gives 10000 ms. Blank or non-numeric text falls
            // back to 8000 ms.
            TimeOut = 1000 * Integer.parseInt(DiscDlg.jTextFieldsecs.getText().
                                              trim());
        }
        catch (Exception ex) {
            TimeOut = 8000;
        }
        // The finish task is scheduled before any packet goes out, so FinDisc still runs after the
        // timeout even when sending stops early.
        DiscTimer = new java.util.Timer();
        DiscTimer.schedule(new DiscoveryHandler(), TimeOut);

        DiscDlg.InitDisc();

        if (!DiscDlg.jCheckBoxBroadcast.isSelected()) {
            // Unicast sweep over hosts .1 to .254. i advances only after a successful send, and
            // the first failure shows a message and skips the remaining hosts.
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
            try {
                // Broadcast mode sends a single packet to the .255 address of the same prefix.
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

    public void jMenuLicMgr_actionPerformed(ActionEvent e) {
        try {
            remove(main_imageLabel);
            jTabbedPane1.removeAll();
            jTabbedPane1.add(LCMgr, "License Manager");
            // Presses the refresh button for 1 ms so the license table is loaded when the tab is
            // shown.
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
                // A ".prf" extension is added when missing, so "net" is saved as "net.prf". The
                // final path also becomes the default profile and the current profile for later
                // plain saves.
                if (!file.getName().endsWith(".prf")) {
                    Path = file.getPath().concat(".prf");
                }
                else
                    Path = file.getPath();
                DIR_PATHS.ProfileSave = fc.getCurrentDirectory().getPath();
                DIR_PATHS.DefaultProfile = Path;

                ProfileMngr ProfMngr = new ProfileMngr();
                ProfMngr.saveCD(1);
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

    public void SaveProfile() {
        ProfileMngr ProfMngr = new ProfileMngr();
        String Prof = new String();
        try {
            ParseUtil.debug("CurrentLoadedProfile 2=" + CurrentLoadedProfile);
            // matches("") is true only for an empty string. With no current profile, the Save As
            // item is clicked instead.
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
        // The check is for "prf" without the dot, so a name like "netprf" is kept unchanged.
        if (!Prof.endsWith("prf")) {
            Prof = Prof + ".prf";
        }
        NTop.StoreCoordinates();
        ProfMngr.saveProfile(Prof, NTop.graph.getScale());
    }

    public void jMenuSysSkin_actionPerformed(ActionEvent e) {
        try {
            UIManager.setLookAndFeel(UIManager.
                                     getSystemLookAndFeelClassName());
            // Dialogs and panels not currently inside the frame are updated one by one, since
            // updateComponentTreeUI on the frame only reaches attached components. Any failure is
            // ignored and the rest of the list is skipped.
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

    public void jMenuLiqSkin_actionPerformed(ActionEvent e) {
        try {
            // The look and feel is loaded by class name. If it is not on the classpath this throws
            // and nothing is updated.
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

}
