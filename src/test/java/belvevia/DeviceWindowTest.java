/*
 * Drives the per-device window through Swing against two device processes, started from a
 * dynamic-routing settings file and a WiMAX/DECT settings file, with one running instance of the
 * program. Each node is added right after its device starts. DeviceFixture keeps a single port,
 * and addNode reads it. Every test reopens the window with openDevice, which rereads the device,
 * then changes widgets on the event thread and presses buttons. Buttons that send ICP commands go
 * through DeviceFixture.click, which waits for the traffic to end; buttons that stay local use
 * press. State is shared across tests through the static frame, DevVector and each device's stored
 * settings, and the last test removes a node, so method order matters. Several tests toggle the
 * static OptionDialog.show flag and leave it false when they end.
 */
package belvevia;

import static belvevia.DeviceFixture.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The per-device window ("Advanced Node Configuration") against the device stand-in: NetWork (interfaces,
 * static routing), Dynamic Routing, VLAN, VPN and System Properties, with the rules they rest on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // zRemovedNode... removes a node, so it runs last
public class DeviceWindowTest
{
    /**
     * The main frame, started once for the whole class and used by every test.
     */
    static BelveVia_MainFrame f;
    /**
     * Both processes are kept here because DeviceFixture.device only holds the last one started.
     */
    static Process dr, vpn;
    /**
     * Indices of the two nodes in BelveVia_MainFrame.DevVector, as returned by addNode.
     */
    static int drIdx, vpnIdx;

    @BeforeClass
    public static void start() throws Exception
    {
        // startDevice overwrites DeviceFixture.port, and addNode reads it, so each node must be
        // added before the next device is started.
        DeviceFixture.startDevice("vendor11-dynrouting.properties");
        dr = DeviceFixture.device;
        f = DeviceFixture.startProgram();
        drIdx = DeviceFixture.addNode(f, "dynrouting", "admin");
        DeviceFixture.startDevice("vendor6-wimax-dect.properties");
        vpn = DeviceFixture.device;
        vpnIdx = DeviceFixture.addNode(f, "vpn", "admin");
        final NetDevice a = BelveVia_MainFrame.DevVector.get(drIdx), b = BelveVia_MainFrame.DevVector.get(vpnIdx);
        // Both nodes must have answered at least one poll before any test opens their window.
        DeviceFixture.waitFor(() -> a.RxPolls > 0 && b.RxPolls > 0);
    }

    @AfterClass
    public static void stop()
    {
        // Reset so that whatever runs after this class starts with the flag off.
        OptionDialog.show = false;
        dr.destroy();
        vpn.destroy();
        new java.io.File("DEBUG.txt").delete(); // written by NetFuncs.BuildSNMP_IfaceFrame on each SetIfaces
    }

    // ------------------------------------------------------------ helpers

    static void on(Runnable r) throws Exception
    {
        // Runs r on the event thread and waits for it. A Swing read or change made here is
        // finished before the next step, and an AssertionError thrown inside r reaches the test
        // wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(r);
    }

    /** Clicks a button whose action stays in the window (no ICP command). */
    static void press(final AbstractButton b) throws Exception
    {
        // doClick(0) fires the action with no visible press delay, and no idle wait follows
        // because nothing is sent to the device.
        on(() -> b.doClick(0));
    }

    static void text(final JTextComponent t, final String s) throws Exception
    {
        on(() -> t.setText(s));
    }

    /** Adds a tunnel between the two loopback networks through the VPN rule dialog. */
    static void vpnRule(final VPN_Tab v, final String name, final String psk) throws Exception
    {
        // open is used because the dialog is modal: it is shown with invokeLater, and the test
        // waits until it is visible.
        final VPN_RuleDlg d = v.VPNRuleDlg;
        open(v.jButtonAddVPNRule, d);
        on(() -> {
            d.jTextFieldDescription.setText(name);
            // Fixed networks and settings for every rule; the VPN tests check these same values
            // when they are read back.
            d.jTextFieldLocalNetwork.setText("127.0.1.0/24");
            d.jTextFieldLocalGW.setText("127.0.0.1");
            d.jTextFieldRemoteNetwork.setText("127.0.2.0/24");
            d.jTextFieldRemoteGW.setText("127.0.0.2");
            d.jComboBoxAlgo.setSelectedItem("AES256");
            d.jComboBoxHash.setSelectedItem("MD5");
            d.jComboBoxDH.setSelectedItem("14");
            d.jComboBoxNegMode.setSelectedItem("aggressive");
            d.jTextFieldPSK.setText(psk);
        });
        press(d.jButtonSubmit);
    }

    /** Fills four octet fields. */
    static void ip(String ip, JTextComponent... t) throws Exception
    {
        String[] o = ip.split("\\.");
        for (int i = 0; i < 4; i++) text(t[i], o[i]);
    }

    static String ip(int[] o)
    {
        return o[0] + "." + o[1] + "." + o[2] + "." + o[3];
    }

    static NetDevice dev(int idx)
    {
        return BelveVia_MainFrame.DevVector.get(idx);
    }

    static NetIface iface(int idx, String name)
    {
        // Searches the top-level interfaces and, one level down, each one's bridge slaves, virtual
        // interfaces and VLAN interfaces. It returns the first name match, or null if there is
        // none, so a reply that drops an interface shows up as null.
        for (NetIface i : dev(idx).netSettings.Ifaces)
        {
            if (i.IfaceName.equals(name)) return i;
            for (NetIface s : i.SlaveIfaces) if (s.IfaceName.equals(name)) return s;
            for (Object v : i.VirtualIfaces) if (((NetIface) v).IfaceName.equals(name)) return (NetIface) v;
            for (Object v : i.VlanIfaces) if (((NetIface) v).IfaceName.equals(name)) return (NetIface) v;
        }
        return null;
    }

    /** Selects the interface tree node with this name, as a user's click does. */
    static void select(final AP_TabbedPane ap, final String name) throws Exception
    {
        // The main window's interface tree and its model.
        selectIn(ap.IfacesTree, ap.dtm, name);
    }

    static void selectIn(final javax.swing.JTree tree, final javax.swing.tree.DefaultTreeModel dtm, final String name) throws Exception
    {
        on(() -> {
            // depthFirstEnumeration visits children before their parent, so the root is reached
            // last, and the first node whose user object equals the name is taken.
            Enumeration<?> e = ((DefaultMutableTreeNode) dtm.getRoot()).depthFirstEnumeration();
            while (e.hasMoreElements())
            {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
                if (name.equals(n.getUserObject()))
                {
                    TreePath p = new TreePath(n.getPath());
                    // The parent is expanded so that the node is visible; setSelectionPath then
                    // fires the tree's selection listeners just as a mouse click does.
                    tree.expandPath(p.getParentPath());
                    tree.setSelectionPath(p);
                    return;
                }
            }
            // Thrown inside the event-thread task, so the test fails through invokeAndWait if the
            // name is not in the tree.
            throw new AssertionError("no tree node " + name);
        });
    }

    static List<String> tabs(JTabbedPane t)
    {
        // The tab titles in display order, for comparison against the tabs expected for each
        // device's settings.
        List<String> l = new ArrayList<String>();
        for (int i = 0; i < t.getTabCount(); i++) l.add(t.getTitleAt(i));
        return l;
    }

    static void tab(final JTabbedPane t, final String title) throws Exception
    {
        // Changing the selected tab can start reads from the device, so idle waits for them before
        // any status text is checked.
        on(() -> t.setSelectedIndex(t.indexOfTab(title)));
        DeviceFixture.idle();
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void openWindowFetchesInterfacesRoutesAndRules() throws Exception
    {
        AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        // The tab set follows from the device's settings: this node has Dynamic Routing but no
        // VPN, WiMAX or Telephony tab.
        assertEquals(Arrays.asList("NetWork", "Wireless", "Dynamic Routing", "Firewall", "NAT", "QoS", "Services",
                "DHCP", "WAN", "VLAN", "HotSpot"), tabs(ap.jConfTabs));
        assertEquals("IP settings retrieved succesfully", BelveVia_MainFrame.StatusText);
        assertNotNull(iface(drIdx, "eth0"));
        assertEquals("127.0.0.1", ip(iface(drIdx, "eth0").IP_Address_int));
        assertTrue(((DefaultMutableTreeNode) ap.dtm.getRoot()).getChildCount() >= 2);
        assertTrue(dev(drIdx).RT_Tables.size() >= 1);
        // The first entry of the table combo is "main"; selecting it fills the RT model from that
        // table.
        assertEquals("main", ap.jComboBoxRT_Table.getItemAt(0));
        on(() -> ap.jComboBoxRT_Table.setSelectedItem("main"));
        // The main table read from the device holds three routes, and column 5 of each row holds
        // the outgoing interface.
        assertEquals(3, ap.RT.getRowCount());
        assertEquals("eth0", ap.RT.getValueAt(0, 5));
        // One rules row per policy rule stored for the device.
        assertEquals(dev(drIdx).RT_Rules.size(), ap.RTRules.getRowCount());
    }

    @Test
    public void interfaceConfigurationSubmitAndRefresh() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        // Flag switched on for the edits that follow and reset to false at the end of the test.
        OptionDialog.show = true;
        // edit wlan0: IP, mask, MAC; leaving it saves the fields into the interface
        select(ap, "wlan0");
        // Selecting wlan0 loads its stored address into the octet fields; the first octet shows it
        // took effect.
        assertEquals("127", ap.jTextIP1.getText());
        ip("127.0.2.1", ap.jTextIP1, ap.jTextIP2, ap.jTextIP3, ap.jTextIP4);
        ip("255.255.0.0", ap.jTextSub1, ap.jTextSub2, ap.jTextSub3, ap.jTextSub4);
        text(ap.jText_MAC6, "0A");
        select(ap, "eth0");
        NetIface wlan0 = iface(drIdx, "wlan0");
        assertEquals("127.0.2.1", ip(wlan0.IP_Address_int));
        // The MAC field is hex, so "0A" is stored as 10 in the last MAC byte.
        assertEquals(10, wlan0.MAC_int[5]);

        // add bridge br0, put wlan0 into it, take it out, put it back
        open(ap.jButtonCrNewBr, ap.AddBrDialog);
        text(ap.AddBrDialog.jTextFieldBrName, "br0");
        press(ap.AddBrDialog.jButtonSubmitNewBr);
        assertFalse(ap.AddBrDialog.isShowing());
        // IfaceKind 1 marks the new interface as a bridge.
        assertEquals(1, iface(drIdx, "br0").IfaceKind);
        select(ap, "wlan0");
        open(ap.jButtonAddIfToBr, ap.AddIfToBrDlg);
        assertEquals("br0", ap.AddIfToBrDlg.jComboBoxBr.getSelectedItem());
        press(ap.AddIfToBrDlg.jButtonSubmitNewIface);
        assertTrue(iface(drIdx, "br0").SlaveIfaces.contains(wlan0));
        // Joining the bridge carries wlan0's address over to br0.
        assertEquals("127.0.2.1", ip(iface(drIdx, "br0").IP_Address_int));
        select(ap, "wlan0");
        press(ap.jButtonRmIfFromBr);
        assertTrue(iface(drIdx, "br0").SlaveIfaces.isEmpty());
        // Taking wlan0 out of the bridge returns it to the top-level interface list.
        assertTrue(dev(drIdx).netSettings.Ifaces.contains(wlan0));
        select(ap, "wlan0");
        open(ap.jButtonAddIfToBr, ap.AddIfToBrDlg);
        // wlan0 goes back into br0, so the Submit below sends a bridge with one slave.
        press(ap.AddIfToBrDlg.jButtonSubmitNewIface);

        // add and delete a second bridge
        open(ap.jButtonCrNewBr, ap.AddBrDialog);
        text(ap.AddBrDialog.jTextFieldBrName, "br1");
        press(ap.AddBrDialog.jButtonSubmitNewBr);
        select(ap, "br1");
        press(ap.jButtonRmBr);
        assertNull(iface(drIdx, "br1"));

        // two virtual interfaces on eth0, the second deleted
        select(ap, "eth0");
        press(ap.jButtonCreateNewVirt);
        select(ap, "eth0");
        press(ap.jButtonCreateNewVirt);
        // Virtual interfaces are named by their parent plus a bracketed counter: the first is
        // eth0[1] and the second eth0[2].
        assertNotNull(iface(drIdx, "eth0[1]"));
        select(ap, "eth0[2]");
        press(ap.jButtonDelVirt);
        // Deleting only marks the virtual interface as GHOST; it stays in the list, and it is gone
        // only after Submit and Refresh.
        assertTrue(iface(drIdx, "eth0[2]").GHOST);

        // Table View: the virtual interface's address
        open(ap.jButtonMatrixView, ap.IfaceMatrix);
        int row = -1;
        // Looks up the row by the name in column 0, since row order is not fixed; column 1 holds
        // the address.
        for (int i = 0; i < ap.IfaceMatrix.IM.getRowCount(); i++)
            if ("eth0[1]".equals(ap.IfaceMatrix.IM.getValueAt(i, 0))) row = i;
        assertTrue(row >= 0);
        final int r = row;
        on(() -> ap.IfaceMatrix.IM.setValueAt("127.0.3.1", r, 1));
        press(ap.IfaceMatrix.jButtonOK);
        assertEquals("127.0.3.1", ip(iface(drIdx, "eth0[1]").IP_Address_int));

        // Submit, then Refresh reads back what was sent
        on(() -> ap.jTabbedPaneIP.setSelectedIndex(0));
        DeviceFixture.click(ap.jButtonSubmit);
        assertEquals("IP configuration set succesfully", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(ap.jButtonRefresh);
        assertEquals("IP settings retrieved succesfully", BelveVia_MainFrame.StatusText);
        NetIface br0 = iface(drIdx, "br0");
        assertNotNull(br0);
        assertEquals(1, br0.SlaveIfaces.size());
        // Refresh builds new interface objects, so wlan0 is fetched again from the bridge that was
        // read back.
        wlan0 = br0.SlaveIfaces.get(0);
        assertEquals("wlan0", wlan0.IfaceName);
        assertEquals("127.0.2.1", ip(wlan0.IP_Address_int));
        assertEquals("255.255.0.0", ip(wlan0.Subnet_int));
        assertEquals(10, wlan0.MAC_int[5]);
        assertEquals("127.0.3.1", ip(iface(drIdx, "eth0[1]").IP_Address_int));
        // The GHOST interface was not sent, so the device no longer reports it.
        assertNull(iface(drIdx, "eth0[2]"));
        OptionDialog.show = false;
    }

    @Test
    public void tableViewEditOfSelectedInterfaceSubmitAndRefresh() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        // wlan0 selected, then wlan0 picked and the root selected, before Table View
        for (final String[] round : new String[][] {{"wlan0", "4"}, {"InterFaces", "5"}})
        {
            select(ap, "wlan0");
            select(ap, round[0]);
            open(ap.jButtonMatrixView, ap.IfaceMatrix);
            int row = -1;
            for (int i = 0; i < ap.IfaceMatrix.IM.getRowCount(); i++)
                if ("wlan0".equals(ap.IfaceMatrix.IM.getValueAt(i, 0))) row = i;
            final int r = row;
            on(() -> ap.IfaceMatrix.IM.setValueAt("127.0." + round[1] + ".1", r, 1));
            press(ap.IfaceMatrix.jButtonOK);
            on(() -> ap.jTabbedPaneIP.setSelectedIndex(0));
            // the fields show the table's edit, and a field edit made now goes out with it
            assertEquals(round[1], ap.jTextIP3.getText());
            text(ap.jTextIP4, "9");
            DeviceFixture.click(ap.jButtonSubmit);
            DeviceFixture.click(ap.jButtonRefresh);
            assertEquals("IP settings retrieved succesfully", BelveVia_MainFrame.StatusText);
            assertEquals("127.0." + round[1] + ".9", ip(iface(drIdx, "wlan0").IP_Address_int));
        }
    }

    @Test
    public void staticRoutingSubmitAndRefresh() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        OptionDialog.show = true;
        // Routing sub-tab (1) of the NetWork page, then its routing tables tab (0).
        on(() -> { ap.jTabbedPaneIP.setSelectedIndex(1); ap.jTabbedPane1.setSelectedIndex(0); });
        // a new table takes the highest free id below 254 ("main")
        open(ap.jButtonAddRoutingTable, ap.AddRTableDlg);
        text(ap.AddRTableDlg.jTextFieldTableName, "t1");
        press(ap.AddRTableDlg.jButtonSubmitNewTable);
        assertEquals("t1", ap.jComboBoxRT_Table.getSelectedItem());
        RoutingTableObject t1 = dev(drIdx).RT_Tables.get(dev(drIdx).RT_Tables.size() - 1);
        // The id 253 also shows that no table on the device already used 253.
        assertEquals(253, t1.TableID);
        // two routes, the first with an octet over 255 refused until mended
        final AddRouteDlg d = ap.AddRTDlg;
        // The first route is entered with 300 as its first octet. The dialog must refuse it and
        // stay open with no entry added, and it is accepted once the octet is set to 127.
        for (String dst : new String[] {"127.1.0.0", "127.2.0.0"})
        {
            open(ap.jButtonAddRoute, d);
            ip(dst.equals("127.1.0.0") ? "300.1.0.0" : dst, d.jTextFieldIP1, d.jTextFieldIP2, d.jTextFieldIP3, d.jTextFieldIP4);
            ip("255.255.0.0", d.jTextFieldSub1, d.jTextFieldSub2, d.jTextFieldSub3, d.jTextFieldSub4);
            ip("127.0.0.254", d.jTextFieldDefGW1, d.jTextFieldDefGW2, d.jTextFieldDefGW3, d.jTextFieldDefGW4);
            text(d.jTextFieldDistance, "1");
            on(() -> d.jComboRTIface.setSelectedItem("eth0"));
            press(d.jButtonSubmitNewRoute);
            if (dst.equals("127.1.0.0"))
            {
                assertTrue(d.isShowing());
                assertEquals(0, t1.RT_Entries.size());
                text(d.jTextFieldIP1, "127");
                press(d.jButtonSubmitNewRoute);
            }
            assertFalse(d.isShowing());
        }
        // The RT model now shows table t1, which holds the two accepted routes.
        assertEquals(2, ap.RT.getRowCount());
        // edit the first (distance 5), move it down, then up again, delete the second
        on(() -> ap.jTable1.setRowSelectionInterval(0, 0));
        open(ap.jButtonEditRoute, d);
        assertEquals("127", d.jTextFieldIP1.getText());
        text(d.jTextFieldDistance, "5");
        press(d.jButtonSubmitNewRoute);
        assertEquals(2, t1.RT_Entries.size());
        // Column 4 holds the distance, now 5 after the edit.
        assertEquals("5", ap.RT.getValueAt(0, 4));
        on(() -> ap.jTable1.setRowSelectionInterval(0, 0));
        press(ap.jButtonDownRoute);
        assertEquals("127.1.0.0", ap.RT.getValueAt(1, 0));
        press(ap.jButtonUpRoute);
        assertEquals("127.1.0.0", ap.RT.getValueAt(0, 0));
        on(() -> ap.jTable1.setRowSelectionInterval(1, 1));
        press(ap.jButtonRemoveRoute);
        assertEquals(1, t1.RT_Entries.size());
        // Submitted with the routing sub-tab selected, so only the static routes are sent.
        DeviceFixture.click(ap.jButtonSubmit);
        assertEquals("Static routes set succesfully", BelveVia_MainFrame.StatusText);

        // rules: one looking up t1, one dropping; an octet over 255 refused; edit, move, delete
        on(() -> ap.jTabbedPane1.setSelectedIndex(1));
        final AddRTRuleDlg r = ap.AddRuleDlg;
        for (String action : new String[] {"LookUp", "Drop", "Unreachable"})
        {
            open(ap.jButtonAddRoute, r);
            ip("127.0.1.0", r.jTextFieldIP1, r.jTextFieldIP2, r.jTextFieldIP3, r.jTextFieldIP4);
            ip("255.255.255.0", r.jTextFieldSub1, r.jTextFieldSub2, r.jTextFieldSub3, r.jTextFieldSub4);
            ip("127.1.0.0", r.jTextFieldIP5, r.jTextFieldIP6, r.jTextFieldIP7, r.jTextFieldIP8);
            // The third octet of the second mask is 256, so each submit is refused and the dialog
            // stays open until that field is set to 0, giving 255.255.0.0.
            ip("255.255.256.0", r.jTextFieldSub5, r.jTextFieldSub6, r.jTextFieldSub7, r.jTextFieldSub8);
            on(() -> { r.jComboRTIface.setSelectedItem("eth0"); r.jComboBoxAction.setSelectedItem(action);
                if (action.equals("LookUp")) r.jComboBoxTable.setSelectedItem("t1"); });
            press(r.jButtonSubmitNewRule);
            assertTrue(r.isShowing());
            text(r.jTextFieldSub7, "0");
            press(r.jButtonSubmitNewRule);
            assertFalse(r.isShowing());
        }
        // The rules are listed in insertion order: LookUp, Drop, Unreachable.
        List<RT_PolicyRule> rules = dev(drIdx).RT_Rules;
        assertEquals(3, rules.size());
        // Edits the Drop rule at row 1 so that its first address ends in 7.
        on(() -> ap.jTableRTRules.setRowSelectionInterval(1, 1));
        open(ap.jButtonEditRoute, r);
        text(r.jTextFieldIP4, "7");
        press(r.jButtonSubmitNewRule);
        assertEquals("127.0.1.7", ap.RTRules.getValueAt(1, 0));
        on(() -> ap.jTableRTRules.setRowSelectionInterval(1, 1));
        // Up puts Drop at index 0 and Down puts it back at 1; the order is checked on the stored
        // list, not on the table.
        press(ap.jButtonUpRoute);
        assertEquals("Drop", rules.get(0).Action);
        press(ap.jButtonDownRoute);
        assertEquals("Drop", rules.get(1).Action);
        on(() -> ap.jTableRTRules.setRowSelectionInterval(2, 2));
        // Removes the Unreachable rule, leaving LookUp (with table t1) and Drop.
        press(ap.jButtonRemoveRoute);
        assertEquals(2, rules.size());
        DeviceFixture.click(ap.jButtonSubmit);
        assertEquals("Routing rules set succesfully", BelveVia_MainFrame.StatusText);

        // Refresh reads back both
        DeviceFixture.click(ap.jButtonRefresh);
        assertEquals("IP settings retrieved succesfully", BelveVia_MainFrame.StatusText);
        // After Refresh, t1 holds one route with the edited distance, and the two rules come back
        // in the same order.
        on(() -> ap.jComboBoxRT_Table.setSelectedItem("t1"));
        assertEquals(1, ap.RT.getRowCount());
        assertEquals("127.1.0.0", ap.RT.getValueAt(0, 0));
        assertEquals("255.255.0.0", ap.RT.getValueAt(0, 1));
        assertEquals("127.0.0.254", ap.RT.getValueAt(0, 2));
        assertEquals("5", ap.RT.getValueAt(0, 4));
        assertEquals(2, ap.RTRules.getRowCount());
        assertEquals("LookUp", ap.RTRules.getValueAt(0, 5));
        assertEquals("t1", ap.RTRules.getValueAt(0, 6));
        assertEquals("127.0.1.7", ap.RTRules.getValueAt(1, 0));
        assertEquals("Drop", ap.RTRules.getValueAt(1, 5));
        OptionDialog.show = false;
    }

    @Test
    public void dynamicRoutingSubmitAndRefresh() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        final DynRoutingPanel d = ap.RoutePanel;
        // Showing the tab reads the dynamic routing state from the device.
        tab(ap.jConfTabs, "Dynamic Routing");
        assertEquals("Routing table information retrieved successfuly", BelveVia_MainFrame.StatusText);
        // RIP settings, two neighbors with one removed, wlan0 passive with a password
        on(() -> {
            d.jCheckBoxEnableRIP.setSelected(true);
            d.jSpinnerUpdate.setValue(30);
            d.jSpinnerTimeout.setValue(200);
            d.jSpinnerGarbager.setValue(120);
            d.jCheckBoxStatic.setSelected(true);
            d.jSpinnerStaticHops.setValue(3);
            d.jCheckBoxConnected.setSelected(true);
            d.jSpinnerConnectedHops.setValue(2);
        });
        for (String n : new String[] {"127.0.0.9", "127.0.0.10"})
        {
            text(d.jTextFieldNeighIP, n);
            press(d.jButtonInsert);
        }
        on(() -> d.jListNeighs.setSelectedIndex(1));
        press(d.jButtonRemove);
        assertEquals(1, d.jListNeighs.getModel().getSize());
        // The panel has its own interface tree; selecting eth0 there binds the per-interface
        // widgets below to eth0's RIP settings.
        selectIn(d.IfacesTree, d.dtm, "eth0");
        on(() -> {
            d.jComboBoxState.setSelectedItem("enabled");
            d.jComboBoxConnect.setSelectedItem("passive");
            d.jComboBoxSendV.setSelectedItem("v2");
            d.jComboBoxReceiveV.setSelectedItem("v1,v2");
            d.jComboBoxAuthType.setSelectedItem("CLEARTEXT");
            d.jTextFieldpasswd.setText("secret");
            d.jCheckBoxSplitHorizon.setSelected(true);
            d.jCheckBoxPoison.setSelected(true);
        });
        DeviceFixture.click(d.jButtonSubmitDynRouting);
        assertEquals("Dynamic routing set successfully", BelveVia_MainFrame.StatusText);

        // the window opened again (new interface objects) shows what was sent, and the RIP routing table
        on(() -> { d.jCheckBoxEnableRIP.setSelected(false); d.jSpinnerUpdate.setValue(5); });
        DeviceFixture.openDevice(f, drIdx);
        // Switching away and back fires the tab change that starts the read; selecting the tab
        // that is already shown would fire no change.
        tab(ap.jConfTabs, "NetWork");
        tab(ap.jConfTabs, "Dynamic Routing");
        assertEquals("Routing table information retrieved successfuly", BelveVia_MainFrame.StatusText);
        assertTrue(d.jCheckBoxEnableRIP.isSelected());
        assertEquals(30, d.jSpinnerUpdate.getValue());
        assertEquals(200, d.jSpinnerTimeout.getValue());
        assertEquals(120, d.jSpinnerGarbager.getValue());
        assertTrue(d.jCheckBoxStatic.isSelected());
        assertEquals(3, d.jSpinnerStaticHops.getValue());
        assertEquals(2, d.jSpinnerConnectedHops.getValue());
        // BGP was never enabled, so it must come back off.
        assertFalse(d.jCheckBoxBGP.isSelected());
        assertEquals(1, d.jListNeighs.getModel().getSize());
        assertEquals("127.0.0.9", d.jListNeighs.getModel().getElementAt(0));
        selectIn(d.IfacesTree, d.dtm, "eth0");
        assertEquals("enabled", d.jComboBoxState.getSelectedItem());
        assertEquals("passive", d.jComboBoxConnect.getSelectedItem());
        assertEquals("v2", d.jComboBoxSendV.getSelectedItem());
        assertEquals("v1,v2", d.jComboBoxReceiveV.getSelectedItem());
        assertEquals("CLEARTEXT", d.jComboBoxAuthType.getSelectedItem());
        assertEquals("secret", d.jTextFieldpasswd.getText());
        assertTrue(d.jCheckBoxPoison.isSelected());
        // The RIP routing table read from the device holds at least one row.
        assertTrue(d.RT.getRowCount() >= 1);
    }

    /** An indented reply: the blanks between elements set no field and add no neighbor; an escaped "&" stays in the password. */
    @Test
    public void dynamicRoutingIndentedReply() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        // A reply formatted across lines, with whitespace between elements and an escaped
        // ampersand in the password.
        byte[] x = ("<?xml version=\"1.0\"?>\n<DynamicRouting>\n  <RIP>\n    <state>enabled</state>\n    <neighbors>\n"
                + "      <neighbor>127.0.0.9</neighbor>\n    </neighbors>\n    <redistributions>\n      <redistribute>\n"
                + "        <protocol>STATIC</protocol>\n        <default-metric>3</default-metric>\n      </redistribute>\n"
                + "    </redistributions>\n    <timers>\n      <update_timer>30</update_timer>\n    </timers>\n    <interfaces>\n"
                + "      <interface>\n        <name>eth0</name>\n        <authentication>\n          <type>CLEARTEXT</type>\n"
                + "          <password>se&amp;cret</password>\n        </authentication>\n      </interface>\n    </interfaces>\n"
                + "  </RIP>\n</DynamicRouting>\n").getBytes();
        // The payload is placed after the 10-byte header in the shared receive buffer, and
        // BytesRec is set to match, so the parser runs on it as on a received reply without any
        // device traffic.
        System.arraycopy(x, 0, ICP.RxBuffer, 10, x.length);
        ICP.BytesRec = 10 + x.length;
        // The parser runs on the event thread because it also fills the panel's widgets.
        on(() -> ap.RoutePanel.ParseDynRoute());
        RIP_Global g = dev(drIdx).netSettings.RIP_G;
        assertEquals("enabled", g.state);
        assertEquals(Arrays.asList("127.0.0.9"), new ArrayList<String>(g.neighbors));
        // The default-metric of the STATIC redistribution is stored as Red_Static.
        assertEquals("3", g.Red_Static);
        assertEquals("30", g.update_timer);
        assertEquals("CLEARTEXT", iface(drIdx, "eth0").RIP.AuthType);
        assertEquals("se&cret", iface(drIdx, "eth0").RIP.passwd);
    }

    @Test
    public void vlanAddEditRemoveSubmitAndRefresh() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        final VLAN_Tab v = ap.VLAN;
        tab(ap.jConfTabs, "VLAN");
        assertEquals("VLAN settings retrieved successfuly", BelveVia_MainFrame.StatusText);
        // The device may already hold VLANs from earlier tests, so counts are taken relative to
        // this value.
        int before = v.VM.getRowCount();
        for (String tag : new String[] {"10", "20"})
        {
            open(v.jButtonAddVLAN, v.VL_Dlg);
            on(() -> {
                v.VL_Dlg.jTextFieldVLANID.setText(tag);
                v.VL_Dlg.jComboBoxInterface.setSelectedItem("eth0");
                v.VL_Dlg.jTextFieldIPAddress.setText("127.0." + tag + ".1");
                v.VL_Dlg.jTextFieldSubnet.setText("24");
            });
            press(v.VL_Dlg.jButtonSubmit);
        }
        assertEquals(before + 2, v.VM.getRowCount());
        // New VLANs are appended, so tag 10 sits at row before and tag 20 at row before + 1.
        final int r10 = before, r20 = before + 1;
        on(() -> v.VT.setRowSelectionInterval(r10, r10));
        open(v.jButtonEditVLAN, v.VL_Dlg);
        assertEquals("10", v.VL_Dlg.jTextFieldVLANID.getText());
        text(v.VL_Dlg.jTextFieldIPAddress, "127.0.10.2");
        press(v.VL_Dlg.jButtonSubmit);
        // Column 2 shows the address and prefix length together.
        assertEquals("127.0.10.2/24", v.VM.getValueAt(r10, 2));
        on(() -> v.VT.setRowSelectionInterval(r20, r20));
        press(v.jButtonRemoveVLAN);
        assertEquals(before + 1, v.VM.getRowCount());
        DeviceFixture.click(v.jButtonSubmitVLAN);
        assertEquals("IP configuration set succesfully", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(v.jButtonUpdate);
        assertEquals(before + 1, v.VM.getRowCount());
        int row = -1;
        for (int i = 0; i < v.VM.getRowCount(); i++) if ("10".equals(v.VM.getValueAt(i, 0))) row = i;
        assertEquals("eth0", v.VM.getValueAt(row, 1));
        assertEquals("127.0.10.2/24", v.VM.getValueAt(row, 2));
        // The VLAN with tag 10 on eth0 appears as an interface named eth0_10.
        assertNotNull(iface(drIdx, "eth0_10"));

        // a tag over 4094 is refused by the device; the 0-4094 tags pass
        OptionDialog.show = true;
        // The tag 4095 makes the status read "failed"; 0 and 4094 are accepted. Each round removes
        // its own row again, which is the last one.
        for (String tag : new String[] {"4095", "0", "4094"})
        {
            open(v.jButtonAddVLAN, v.VL_Dlg);
            on(() -> {
                v.VL_Dlg.jTextFieldVLANID.setText(tag);
                v.VL_Dlg.jComboBoxInterface.setSelectedItem("eth0");
                v.VL_Dlg.jTextFieldIPAddress.setText("127.0.11.1");
                v.VL_Dlg.jTextFieldSubnet.setText("24");
            });
            press(v.VL_Dlg.jButtonSubmit);
            DeviceFixture.click(v.jButtonSubmitVLAN);
            assertEquals(tag.equals("4095") ? "IP configuration set failed" : "IP configuration set succesfully",
                    BelveVia_MainFrame.StatusText);
            final int last = v.VM.getRowCount() - 1;
            on(() -> v.VT.setRowSelectionInterval(last, last));
            press(v.jButtonRemoveVLAN);
        }
        OptionDialog.show = false;
        // Sends the table without the rows removed above, so the device keeps only VLAN 10 from
        // this test.
        DeviceFixture.click(v.jButtonSubmitVLAN);
    }

    /** A VLAN and a virtual interface of eth10 go under eth10 only, not also under eth1. */
    @Test
    public void vlanAndVirtualGoUnderTheirOwnParentOnly() throws Exception
    {
        DeviceFixture.openDevice(f, drIdx);
        List<NetIface> l = dev(drIdx).netSettings.Ifaces;
        // The device's interface list is cleared in place and rebuilt flat by hand; later tests
        // reopen the window, which reads the list again.
        l.clear();
        for (String n : new String[] {"eth1", "eth10", "eth10_5", "eth10[1]"})
        {
            NetIface i = new NetIface();
            i.IfaceName = n;
            // Kind 8 is set for names with "_" (VLAN) and kind 6 for names with "[" (virtual); the
            // rest get 0.
            i.IfaceKind = n.contains("_") ? 8 : n.contains("[") ? 6 : 0;
            l.add(i);
        }
        // The virtual interfaces are nested first, then the VLANs; afterwards only eth1 and eth10
        // stay at the top level.
        new NetFuncs().RestructureIfaces();
        new NetFuncs().RestructureVLANS();
        assertEquals(2, l.size());
        // eth1 is a prefix of both child names, so these asserts check that neither child was also
        // filed under eth1.
        assertTrue(l.get(0).VlanIfaces.isEmpty());
        assertTrue(l.get(0).VirtualIfaces.isEmpty());
        assertEquals(1, l.get(1).VlanIfaces.size());
        assertEquals(1, l.get(1).VirtualIfaces.size());
    }

    @Test
    public void vpnAddEditRemoveSubmitAndRefresh() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, vpnIdx);
        // This node's settings give WiMAX, Telephony and VPN tabs and no Dynamic Routing tab.
        assertEquals(Arrays.asList("NetWork", "Wireless", "WiMAX", "Telephony", "Firewall", "NAT", "VPN", "QoS",
                "Services", "DHCP", "WAN", "VLAN", "HotSpot"), tabs(ap.jConfTabs));
        final VPN_Tab v = ap.VPNTab;
        tab(ap.jConfTabs, "VPN");
        assertEquals("VPN configuration retrieved successfuly", BelveVia_MainFrame.StatusText);
        final VPN_RuleDlg d = v.VPNRuleDlg;
        for (String n : new String[] {"one", "two"}) vpnRule(v, n, "psk-" + n);
        assertEquals(2, v.VPNModel.getRowCount());
        on(() -> v.jTable1.setRowSelectionInterval(0, 0));
        open(v.jButtonEditVPNRule, d);
        assertEquals("one", d.jTextFieldDescription.getText());
        // The first rule is disabled and its remote gateway changed, so the read-back must show
        // both edits.
        on(() -> { d.jCheckBoxEnable.setSelected(false); d.jTextFieldRemoteGW.setText("127.0.0.3"); });
        press(d.jButtonSubmit);
        on(() -> v.jTable1.setRowSelectionInterval(1, 1));
        // Removes the second rule, "two", before submitting.
        press(v.jButtonRemoveRule);
        assertEquals(1, v.VPNModel.getRowCount());
        DeviceFixture.click(v.jButtonSubmitVPNRules);
        assertEquals("VPN configuration set successfuly", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(v.jButtonUpdate);
        assertEquals("VPN configuration retrieved successfuly", BelveVia_MainFrame.StatusText);
        assertEquals(1, v.VPNModel.getRowCount());
        VPN_Tab.VPNRule rule = (VPN_Tab.VPNRule) v.RuleList.get(0);
        assertEquals("one", rule.Description);
        assertFalse(rule.status);
        assertEquals("127.0.0.3", rule.RemoteGW);
        assertEquals("127.0.2.0/24", rule.RemoteSubnet);
        // The choices made in vpnRule (AES256, MD5, group 14, aggressive) come back as 2, 1, 14
        // and 1.
        assertEquals(2, rule.EncryptionAlgo);
        assertEquals(1, rule.HASH_Algo);
        assertEquals(14, rule.DH_Group);
        assertEquals(1, rule.NegotiationMode);
        assertEquals("psk-one", rule.PSK);
        // Column 5 shows the status text, DISABLED, for the rule turned off above.
        assertEquals("DISABLED", v.VPNModel.getValueAt(0, 5));
    }

    @Test
    public void systemPropertiesAndSystemTune() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        final SystemProps sp = ap.SP;
        // System Properties is a tab of the outer jTabbedAP, not of jConfTabs.
        tab(ap.jTabbedAP, "System Properties");
        DeviceFixture.click(sp.jButtonRefresh);
        assertEquals("System Properties retrieved succesfully", BelveVia_MainFrame.StatusText);
        // CPU vendor, speed and the text area content come from this device's settings file.
        assertEquals("Stand-in", sp.jTextFieldCPUVendor.getText());
        assertEquals("266", sp.jTextFieldCPUMHz.getText());
        assertFalse(sp.jTextFieldMemFlashSize.getText().isEmpty());
        assertFalse(sp.jTextFieldMemmemTotal.getText().isEmpty());
        assertTrue(sp.jTextArea1.getText().contains("standin-v11-dr"));

        final SysCtlDlg t = sp.SysDlg;
        open(sp.jButtonSystemTune, t);
        // Opening the dialog starts its reads, and this waits for them before the fields are
        // checked.
        DeviceFixture.idle();
        assertEquals("16384", t.jTextField_ip_conntrack_max_cur.getText());
        // Each setting has a current and a default field, and before any change both show 16384.
        assertEquals("16384", t.jTextField_ip_conntrack_max_def.getText());
        assertEquals("60", t.jTextField_tcp_fin_timeout_cur.getText());
        text(t.jTextField_ip_conntrack_max_cur, "32768");
        text(t.jTextField_tcp_keepalive_time_cur, "3600");
        DeviceFixture.click(t.jButtonSubmit);
        assertEquals("System set successfuly", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(t.jButtonRefresh);
        assertEquals("32768", t.jTextField_ip_conntrack_max_cur.getText());
        assertEquals("3600", t.jTextField_tcp_keepalive_time_cur.getText());
        // Submit changes only the current value; the default stays 16384.
        assertEquals("16384", t.jTextField_ip_conntrack_max_def.getText());
        DeviceFixture.click(t.jButtonRestore);
        assertEquals("Defaults restored successfuly", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(t.jButtonRefresh);
        assertEquals("16384", t.jTextField_ip_conntrack_max_cur.getText());
        // Restore brings the current values back to the defaults, including 7200 for the keepalive
        // time that was set to 3600.
        assertEquals("7200", t.jTextField_tcp_keepalive_time_cur.getText());
        on(() -> t.cancel());
    }

    // ------------------------------------------------------------ rules

    /** Bridge names start with "br" and are unique; an enabled interface left at 0.0.0.0 asks before Submit. */
    @Test
    public void bridgeNamesAndUnsetAddressQuestion() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        on(() -> ap.jTabbedPaneIP.setSelectedIndex(0));
        OptionDialog.show = true;
        int before = dev(drIdx).netSettings.Ifaces.size();
        open(ap.jButtonCrNewBr, ap.AddBrDialog);
        // "lan9" lacks the "br" prefix and "eth0" is an existing name. Each is refused with the
        // dialog kept open and nothing added.
        for (String bad : new String[] {"lan9", "eth0"})
        {
            text(ap.AddBrDialog.jTextFieldBrName, bad);
            press(ap.AddBrDialog.jButtonSubmitNewBr);
            assertTrue(ap.AddBrDialog.isShowing());
            assertEquals(before, dev(drIdx).netSettings.Ifaces.size());
        }
        assertEquals("br", ap.AddBrDialog.jTextFieldBrName.getText()); // a duplicate resets the name
        text(ap.AddBrDialog.jTextFieldBrName, "brq");
        press(ap.AddBrDialog.jButtonSubmitNewBr);
        assertEquals(1, iface(drIdx, "brq").IfaceKind);
        OptionDialog.show = false;

        // brq is enabled at 0.0.0.0: "No" sends nothing, so Refresh drops it
        DeviceFixture.answer("No");
        DeviceFixture.click(ap.jButtonSubmit);
        DeviceFixture.click(ap.jButtonRefresh);
        // With "No" the interface is not sent, so Refresh drops the local brq.
        assertNull(iface(drIdx, "brq"));
        // added again and answered "Yes": sent, and read back
        OptionDialog.show = true;
        open(ap.jButtonCrNewBr, ap.AddBrDialog);
        text(ap.AddBrDialog.jTextFieldBrName, "brq");
        press(ap.AddBrDialog.jButtonSubmitNewBr);
        OptionDialog.show = false;
        DeviceFixture.answer("Yes");
        DeviceFixture.click(ap.jButtonSubmit);
        assertEquals("IP configuration set succesfully", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(ap.jButtonRefresh);
        assertTrue(iface(drIdx, "brq").status);
        // disabled, it asks nothing
        select(ap, "brq");
        // Disabling brq avoids the question, so this Submit goes through without an answer thread.
        on(() -> ap.jCheckBoxEnableIface.setSelected(false));
        DeviceFixture.click(ap.jButtonSubmit);
        assertEquals("IP configuration set succesfully", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(ap.jButtonRefresh);
        assertFalse(iface(drIdx, "brq").status);
        // delete it again
        select(ap, "brq");
        // The bridge is removed locally, then Submit and Refresh confirm that the device no longer
        // reports it.
        press(ap.jButtonRmBr);
        DeviceFixture.click(ap.jButtonSubmit);
        DeviceFixture.click(ap.jButtonRefresh);
        assertNull(iface(drIdx, "brq"));
    }

    /** After a node is removed from the topology, "Advanced Node Configuration" acts on the node chosen. */
    @Test
    public void zRemovedNodeLeavesWindowOnChosenDevice() throws Exception
    {
        // DeviceFixture.port still belongs to the VPN device, which was started last, so the new
        // node points at that same device.
        int extra = DeviceFixture.addNode(f, "vpn2", "admin"); // a second node of the VLAN/VPN stand-in
        final NetDevice vpn2 = dev(extra), vpn1 = dev(vpnIdx);
        DeviceFixture.waitFor(() -> vpn2.RxPolls > 0);
        on(() -> {
            // Selects the dynamic-routing node's vertex in the topology graph and runs the graph's
            // remove action, as a user would.
            f.NTop.graph.setSelectionCell(NewTopology.getIkarusVertices(f.NTop.graph)[drIdx]);
            f.NTop.remove.actionPerformed(null);
        });
        DeviceFixture.idle();
        // The asserts expect the two VPN nodes to remain at indices 0 and 1, in their old order.
        assertEquals(2, BelveVia_MainFrame.DevVector.size());
        for (int i = 0; i < 2; i++)
        {
            final Object cell = NewTopology.getIkarusVertices(f.NTop.graph)[i];
            // Each remaining vertex's stored device id must equal its position after the removal.
            int id = NewTopology.getIkarusDevID(((org.jgraph.graph.DefaultGraphCell) cell).getAttributes());
            assertEquals(i, id);
            AP_TabbedPane ap = DeviceFixture.openDevice(f, id);
            assertEquals(i, AP_TabbedPane.localdevID);
            NetDevice chosen = i == 0 ? vpn1 : vpn2;
            // Checked by identity, so the window is bound to the same NetDevice object and not to
            // a rebuilt one.
            assertTrue(dev(id) == chosen);
            // The first tab's title carries the chosen node's alias followed by a space.
            assertTrue(f.jTabbedPane1.getTitleAt(0).contains(chosen.AccessPoint.AP_Graphic.alias + " "));
            assertEquals("IP settings retrieved succesfully", BelveVia_MainFrame.StatusText);
            // A VPN tab proves the window was built for the VPN device, not for the removed node.
            assertTrue(tabs(ap.jConfTabs).contains("VPN"));
            assertNotNull(iface(id, "eth0"));
        }
    }

    /** A field that is not a number stops Submit: no half-saved interface goes to the device. */
    @Test
    public void interfaceSubmitWithBadOctetSendsNothing() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        on(() -> ap.jTabbedPaneIP.setSelectedIndex(0));
        OptionDialog.show = true;
        // The address before the attempt, to compare against after Refresh.
        String before = ip(iface(drIdx, "wlan0").IP_Address_int);
        select(ap, "wlan0");
        text(ap.jTextIP4, "77");
        // "0x" is not a number, so Submit must send nothing, not even the valid 77 in the last
        // address octet.
        text(ap.jTextSub4, "0x");
        DeviceFixture.click(ap.jButtonSubmit);
        DeviceFixture.click(ap.jButtonRefresh);
        assertEquals("IP settings retrieved succesfully", BelveVia_MainFrame.StatusText);
        assertEquals(before, ip(iface(drIdx, "wlan0").IP_Address_int));
        OptionDialog.show = false;
    }

    /** An octet field holds at most three characters, also when a longer text is pasted or set whole. */
    @Test
    public void octetFieldKeepsItsLimitWhenTextIsPasted() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, drIdx);
        on(() -> ap.jTabbedPaneIP.setSelectedIndex(0));
        select(ap, "eth0");
        // replaceSelection inserts text the way a paste does, so the four-character "1254" must be
        // cut to at most three characters.
        on(() -> { ap.jTextDefGW4.setText(""); ap.jTextDefGW4.replaceSelection("1254"); });
        assertTrue(ap.jTextDefGW4.getText(), ap.jTextDefGW4.getText().length() <= 3);
        // setText replaces the whole content at once, and the limit must hold for that path too.
        text(ap.jTextSub4, "2550");
        assertTrue(ap.jTextSub4.getText(), ap.jTextSub4.getText().length() <= 3);
    }

    @Test
    public void vpnNineTunnelsAndALongDescriptionSubmitAndRefresh() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, vpnIdx);
        final VPN_Tab v = ap.VPNTab;
        tab(ap.jConfTabs, "VPN");
        final int before = v.VPNModel.getRowCount();
        final StringBuilder longText = new StringBuilder();
        while (longText.length() < 150) longText.append("description-");
        final String longDescr = longText.substring(0, 150);
        // The first of the nine new tunnels carries the long description; the others are named
        // tunnel1 to tunnel8.
        for (int i = 0; i < 9; i++) vpnRule(v, i == 0 ? longDescr : "tunnel" + i, "psk-" + i);
        assertEquals(before + 9, v.VPNModel.getRowCount());
        DeviceFixture.click(v.jButtonSubmitVPNRules);
        assertEquals("VPN configuration set successfuly", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(v.jButtonUpdate);
        assertEquals(before + 9, v.VPNModel.getRowCount());
        VPN_Tab.VPNRule first = (VPN_Tab.VPNRule) v.RuleList.get(before);
        // The description is read back cut to its first 128 characters.
        assertEquals(longDescr.substring(0, 128), first.Description);
        assertEquals(14, first.DH_Group);
        assertEquals("psk-0", first.PSK);
        // The last new rule's key, psk-8, at before + 8 shows that all nine came back in order.
        assertEquals("psk-8", ((VPN_Tab.VPNRule) v.RuleList.get(before + 8)).PSK);

        for (int i = 0; i < 9; i++)
        {
            // The same row index is removed nine times; each removal shifts the next new rule up
            // into it.
            on(() -> v.jTable1.setRowSelectionInterval(before, before));
            press(v.jButtonRemoveRule);
        }
        DeviceFixture.click(v.jButtonSubmitVPNRules);
        assertEquals(before, v.VPNModel.getRowCount());
    }
}
