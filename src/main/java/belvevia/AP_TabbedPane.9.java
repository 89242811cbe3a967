package belvevia;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;

public class AP_TabbedPane implements TreeSelectionListener {

    public static boolean CONSTR = false;
    NetIface CurrentSelIface = new NetIface();
    NetStatsPanel NetStatsG = new NetStatsPanel();
    WlessStatsPanel WlessStatsG = new WlessStatsPanel();
    Frame LocalParent;
    JTabbedPane jConfTabs = new JTabbedPane();
    javax.swing.tree.DefaultTreeModel dtm = new DefaultTreeModel(root);
    static int localdevID = -1;
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JComboBox jComboBoxRT_Table = new JComboBox<>();
    BandwidthMgr BWMgr = new BandwidthMgr();
    BW_LS BWLS = new BW_LS();
    FireWallPanel FWPnl = new FireWallPanel();
    SSH_SNMP_Tab SNMPTab = new SSH_SNMP_Tab();
    DHCP_Tab DHCPTab = new DHCP_Tab();
    WAN_Tab WANTab = new WAN_Tab();
    HotSpotTab HotSpot = new HotSpotTab();
    NAT_Tab NATTab = new NAT_Tab();
    VPN_Tab VPNTab = new VPN_Tab();
    WlessTab WlTab = new WlessTab();
    DectPanel Dect = new DectPanel();
    VEYU_Mesh_Panel MeshPanel = new VEYU_Mesh_Panel();
    WiMAX_Panel WiMAX = new WiMAX_Panel();
    GSM_Panel GSM = new GSM_Panel();
    DynRoutingPanel RoutePanel = new DynRoutingPanel();
    WlessTabNew WlTabNew = new WlessTabNew();
    WlessTabVap WlTabVap = new WlessTabVap();
    WlessTabZinwell WlTabZin = new WlessTabZinwell();
    QoSMain QoSTab = new QoSMain();
    VLAN_Tab VLAN = new VLAN_Tab();

    /**
     * Publishes the text and the indeterminate flag through the main frame's static fields.
     */
    public static void UpdateStatusBar(String Text, boolean indet) {
        BelveVia_MainFrame.StatusText = Text;
        BelveVia_MainFrame.indeterminate = indet;
        BelveVia_MainFrame.repaint = false;
        // The main frame repaints the status bar in its click handler
        BelveVia_MainFrame.jButtonStatusText.doClick();
    }

    /**
     * Fills the selected device's basic-settings panel from a parsed interface. addItem appends,
     * so each call adds the interface name to the combo again. Any exception is logged and mailed,
     * and fields set before the failure keep their new values.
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
     * Runs on every configuration tab change: saves pending settings where needed, then clicks the
     * refresh button of the newly selected panel so the panel's own handler fetches its data.
     */
    void MainTab_actionPerformed(ChangeEvent e) {
        UpdateStatusBar("", false); // Erase status bar's previous contents
        // The status bar has already been cleared by this point, even during initialization.
        if (CONSTR == true) //Leave on initialzation
        {
            return;
        }
        // -1 means no device is selected. localdevID is static, so every instance indexes
        // DevVector with the same value.
        if (localdevID < 0) {
            return;
        }

        // matches() tests the whole string as a regex against the selected component's toString(),
        // so "BW" never fires for the "BWLS" tab and each panel's toString() must return exactly
        // its key. The checks are not chained with else, so every key is tested on each tab
        // change.
        if (BelveVia_MainFrame.SingleUnit < 0 && jConfTabs.getSelectedComponent().toString().matches("DHCP")) {

            SaveSetts(this.CurrentSelIface.IP_Address); //Save changed settings.
            DHCPTab.IfacesTree.setSelectionRow(1); //Reset the first item.
            DHCPTab.jRadioButtonDHCPServer.doClick(1);
            DHCPTab.reset();
            DHCPTab.jButtonSubmitRefresh.doClick(1);

        }
        if (jConfTabs.getSelectedComponent().toString().matches("ROUTE")) {
            RoutePanel.jButtonSubmitRefresh.doClick(1);
        }
        if (jConfTabs.getSelectedComponent().toString().matches("WAN")) {

            SaveSetts(this.CurrentSelIface.IP_Address); //Save changed settings.
            DHCPTab.IfacesTree.setSelectionRow(1); //Reset the first item.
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
        if (jConfTabs.getSelectedComponent().toString().matches("WLESS")) {
            int VendorID = BelveVia_MainFrame.DevVector.get(localdevID).netSettings.VendorID;
            if ((VendorID & 0x0E) == 5) {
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

        if (jConfTabs.getSelectedComponent().toString().matches("NET")) {
            // In topology view the updater already installed is run again instead of sending a new
            // request.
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

    void StaticRoutingTab_actionPerformed(ChangeEvent e) {
    }

    public void GetBulkIP() {
        resetIfaceFields();
        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        // Each device's CommProt holds a single updater, and it is set before CommitCommand so the
        // reply is handled here. This handler starts GetBulkIP2, which starts GetBulkIP3, so
        // interfaces, routes and rules are fetched one request at a time and no updater is
        // replaced while its reply is still pending.
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();

                    NetFuncs GetIP = new NetFuncs();
                    GetIP.ParseIfaceFrame();

                    ((javax.swing.tree.DefaultMutableTreeNode) dtm.getRoot()).removeAllChildren();

                    UpdateTreeEntries();

                    dtm.reload();

                    int VendorID = BelveVia_MainFrame.DevVector.get(localdevID).netSettings.VendorID;
                    // This firmware choice must stay in step with the one in
                    // MainTab_actionPerformed: WRAP_210 first, then WRAP_236 or vendor 21 for
                    // WlTabNew, otherwise WlTabVap.
                    if ((VendorID & 0x0E) == 5) {
                        WlTabZin.UpdateWlessCombo();
                    } else {
                        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
                        if (ParseUtil.WRAP_210(NetSets.FW_Version)) {
                            WlTab.UpdateWlessCombo();
                        } else if (!ParseUtil.WRAP_236(NetSets.FW_Version) && IkarusStaticConf.VENDOR != 21) {
                            WlTabVap.UpdateWlessCombo();
                        } else {
                            WlTabNew.UpdateWlessCombo();
                        }
                    }

                    NetStatsG.UpdateStatsCombo();
                    WlessStatsG.UpdateStatsCombo();

                    GetBulkIP2();
                } catch (ICP_Exception ex) {
                    UpdateStatusBar("IP settings retrieval failed", false);
                }
            }
        };
        ICP_Header Head = new ICP_Header();
        // Starts the chain with the interface list; the routes and rules requests are sent only
        // from the reply handlers.
        Head.cmdID = ICP_IDs.GetIfaces;

        char[] ret_data = NetSets.CommProt.CommitCommand(null, Head);
        if (ret_data == null) {
            return;
        }
    }

    public void GetBulkIP2() {

        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();

                    ParseGetRoutes();
                    UpdateComboTables();

                    // The route list follows whichever table the combo has selected after
                    // UpdateComboTables refills it.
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

        char[] ret_data = NetSets.CommProt.CommitCommand(null, Head);
        if (ret_data == null) {
            return;
        }
    }

    public void GetBulkIP3() {
        NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    // The chain ends here: the rules reply only updates the table and reports
                    // success, with no further request.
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

        char[] ret_data = NetSets.CommProt.CommitCommand(null, Head);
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

        char[] ret_data = NetSets.CommProt.CommitCommand(null, Head);
        if (ret_data == null) {
            return;
        }
        // Interface settings are re-enabled only when CommitCommand returned a reply.
        RoutePanel.Disable_IfaceSetts(false);
    }

    void jButtonUpdate_actionPerformed(ActionEvent e) {
        // Any failure here, including a localdevID outside DevVector, is logged and mailed instead
        // of reaching the Swing caller.
        try {

            NetSettings NetSets = BelveVia_MainFrame.DevVector.get(localdevID).netSettings;
            SNMP_Settings SNMPSets = BelveVia_MainFrame.DevVector.get(localdevID).snmpSettings;

            RoutingSNMPFuncs SNMP = new RoutingSNMPFuncs();
            // Tab 0 of jTabbedPane1 fetches static routes; any other tab fetches routing rules.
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
                char[] ret_data = NetSets.CommProt.CommitCommand(null, Head);
                if (ret_data == null) {
                    return;
                }
                // In both branches the busy status is shown only after CommitCommand has returned
                // a reply.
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
                char[] ret_data = NetSets.CommProt.CommitCommand(null, Head);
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

        // New Java arrays are zero-filled, so every position left unwritten goes out as 0.
        for (int i = 34; i < 34 + UNChar.length; i++) {
            TxFrame[i] = UNChar[i - 34];
        }
        for (int i = 67; i < 67 + PASSWDChar.length; i++) {
            TxFrame[i] = PASSWDChar[i - 67];
        }

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SET_SNMP;
        byte[] BufferSized = new byte[TxFrame.length];
        // Casting each char to byte keeps only its low 8 bits, so any character above 0xFF is sent
        // truncated.
        for (int i = 0; i < TxFrame.length; i++) {
            BufferSized[i] = (byte) TxFrame[i];
        }
        // Payload size goes out low byte first: a 173-char frame gives 0xAD in sizeOfPayload[0]
        // and 0 in sizeOfPayload[1].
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

        char[] ret_data = NetSets.CommProt.CommitCommand(BufferSized, Head);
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

        // The SSH frame puts the user name at 100 and the password at 109, which leaves 9
        // characters for the user name; the rest of the 173-char frame stays zero.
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

        char[] ret_data = NetSets.CommProt.CommitCommand(BufferSized, Head);
        if (ret_data == null) {
            return;
        }

    }

}
