/*
 * Drives the program's Swing panels end to end against four device processes started once in
 * @BeforeClass, then reads each result back from the device after a submit and a refresh or
 * update. The main frame, the processes and the node indices are static and shared by every test,
 * and device n0 serves the QoS tests, n1 the rule dialog, n2 the simple limits and n3 the P2P
 * check. Name-ordered execution also puts the two bandwidthManager tests back to back on n1, and
 * qos2 to qos4 rely on the policies and classes that qos1 leaves behind. Modal dialogs are
 * answered by daemon threads that poll the open windows, while the click that opens each dialog
 * goes through invokeLater so that the test thread is not blocked.
 */
package belvevia;

import static belvevia.DeviceFixture.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Bandwidth Manager, simple bandwidth (BW_LS) and QoS tabs on nodes of the device stand-in. The statistics
 *  test runs after the QoS tree test, on the trees that test leaves. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BandwidthQoSTest
{
    /**
     * Main frame returned by DeviceFixture.startProgram; every test opens its device tab through
     * it.
     */
    static BelveVia_MainFrame f;
    /**
     * Device processes in start order; slot i belongs to node "n" + i and to settings[i].
     */
    static Process[] devs = new Process[4];
    /**
     * Value returned by DeviceFixture.addNode for each node, used with openDevice and as the index
     * into BelveVia_MainFrame.DevVector.
     */
    static int[] idx = new int[4];

    @BeforeClass
    public static void start() throws Exception
    {
        // One properties file per device, in node order; swapping entries changes which device
        // each test talks to.
        String[] settings = { "device.properties", "vendor0-fw112.properties", "vendor8-bwls.properties", "vendor5-zinwell.properties" };
        // n0 lists a bridge first, which the QoS interface tree leaves out
        String[][] more = { { "ifaces=br0,eth0,wlan0", "br0.kind=1", "br0.ip=127.0.3.1", "br0.mask=255.255.255.0", "br0.mac=02:00:00:00:00:09" },
                {}, {}, {} };
        // DeviceFixture.device is read right after each startDevice call, because it holds only
        // the most recently started process.
        f = DeviceFixture.startProgram();
        for (int i = 0; i < 4; i++)
        {
            DeviceFixture.startDevice(settings[i], more[i]);
            devs[i] = DeviceFixture.device;
            idx[i] = DeviceFixture.addNode(f, "n" + i, "admin");
        }
    }

    @AfterClass
    public static void stop()
    {
        // The flag is static, so it is left false for any later test class that runs in the same
        // JVM.
        OptionDialog.show = false;
        // A slot stays null when startup failed before that device was reached, so it is skipped
        // here.
        for (Process p : devs) if (p != null) p.destroy();
    }

    /**
     * Runs the task on the event dispatch thread and waits for it, so the test reads component
     * state only after the change is applied.
     */
    static void edt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    /** Types the text into the next input dialog shown and presses OK. */
    static void input(final String text)
    {
        // Polls up to 300 times at 100 ms, about 30 s, for a showing JDialog that holds both a
        // text field and an OK button. It must be armed before the action that opens the dialog;
        // if nothing appears it ends quietly and the caller's waitFor fails instead.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 300; i++)
            {
                for (Window w : Window.getWindows())
                {
                    if (!(w instanceof JDialog) || !w.isShowing()) continue;
                    JTextField tf = findText((JDialog) w);
                    AbstractButton ok = DeviceFixture.find(w, "OK");
                    if (tf != null && ok != null)
                    {
                        // Both the typing and the click run on the EDT; the return right after
                        // means only the first matching dialog is answered.
                        SwingUtilities.invokeLater(() -> { tf.setText(text); ok.doClick(); });
                        return;
                    }
                }
                try { Thread.sleep(100); } catch (InterruptedException ex) { return; }
            }
        });
        // Daemon, so a poller whose dialog never appears cannot keep the JVM alive after the tests
        // end.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Depth-first search in component order; returns the first JTextField found, or null when the
     * container has none.
     */
    static JTextField findText(java.awt.Container c)
    {
        for (java.awt.Component k : c.getComponents())
        {
            if (k instanceof JTextField) return (JTextField) k;
            if (k instanceof java.awt.Container)
            {
                JTextField t = findText((java.awt.Container) k);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Answers the next option pane with OK and returns its message. */
    static String[] alert()
    {
        // The one-slot array is returned at once and filled later by the poller, so callers must
        // wait until msg[0] is non-null before reading it.
        final String[] msg = new String[1];
        Thread t = new Thread(() -> {
            // Polls up to 300 times at 50 ms, about 15 s, which is half the time input() allows.
            for (int i = 0; i < 300; i++)
            {
                for (Window w : Window.getWindows())
                {
                    if (!(w instanceof JDialog) || !w.isShowing()) continue;
                    javax.swing.JOptionPane op = findPane((JDialog) w);
                    AbstractButton ok = DeviceFixture.find(w, "OK");
                    // Dialogs that contain a text field are skipped, so an input dialog waiting
                    // for input() is never answered here with an empty value.
                    if (op != null && ok != null && findText((JDialog) w) == null)
                    {
                        // String.valueOf turns a non-String message into its toString, and a null
                        // message into "null".
                        msg[0] = String.valueOf(op.getMessage());
                        SwingUtilities.invokeLater(() -> ok.doClick());
                        return;
                    }
                }
                try { Thread.sleep(50); } catch (InterruptedException ex) { return; }
            }
        });
        t.setDaemon(true);
        t.start();
        return msg;
    }

    /**
     * Same depth-first search as findText, returning the first JOptionPane inside the container,
     * or null.
     */
    static javax.swing.JOptionPane findPane(java.awt.Container c)
    {
        for (java.awt.Component k : c.getComponents())
        {
            if (k instanceof javax.swing.JOptionPane) return (javax.swing.JOptionPane) k;
            if (k instanceof java.awt.Container)
            {
                javax.swing.JOptionPane t = findPane((java.awt.Container) k);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Drops the node on the target row of the tree through the tree's own drop listener. */
    static void drop(final DndTree tree, final DefaultMutableTreeNode dragged, final DefaultMutableTreeNode target) throws Exception
    {
        // A drop event is built at a point 2 px inside the target row's bounds so the tree's drop
        // listener resolves that row. getPathBounds returns null for a path that is not visible,
        // so the target must be shown in the tree.
        SwingUtilities.invokeAndWait(() -> {
            java.awt.Rectangle r = tree.getPathBounds(new TreePath(target.getPath()));
            java.awt.dnd.DropTarget dt = tree.getDropTarget();
            dt.drop(new java.awt.dnd.DropTargetDropEvent(dt.getDropTargetContext(), new java.awt.Point(r.x + 2, r.y + 2),
                    java.awt.dnd.DnDConstants.ACTION_MOVE, java.awt.dnd.DnDConstants.ACTION_COPY_OR_MOVE)
            {
                // Supplies the dragged node directly and stubs the accept, reject and complete
                // calls, so no real drag session is needed.
                public java.awt.datatransfer.Transferable getTransferable() { return new TransferableTreeNode(dragged); }
                public void acceptDrop(int a) { }
                public void rejectDrop() { }
                public void dropComplete(boolean b) { }
            });
        });
        DeviceFixture.idle();
    }

    /**
     * Walks the tree by the children's toString labels, for example node(t.IfacesRoot, "wlan0",
     * "Input"). When siblings share a label the last one wins, because the inner loop does not
     * stop at the first match.
     */
    static DefaultMutableTreeNode node(DefaultMutableTreeNode root, String... path)
    {
        DefaultMutableTreeNode n = root;
        for (String p : path)
        {
            DefaultMutableTreeNode next = null;
            for (int i = 0; i < n.getChildCount(); i++)
                if (n.getChildAt(i).toString().equals(p)) next = (DefaultMutableTreeNode) n.getChildAt(i);
            // A missing label fails the test with the label and the node it was looked for under.
            if (next == null) throw new AssertionError("no " + p + " under " + n);
            n = next;
        }
        return n;
    }

    static void select(final javax.swing.JTree t, final DefaultMutableTreeNode n) throws Exception
    {
        edt(() -> t.setSelectionPath(new TreePath(n.getPath())));
    }

    /**
     * Reads rule i from n1's BWRulesList and casts it to StationRules; the list holds what the
     * device sent back on the last update.
     */
    static StationRules tc(int i)
    {
        return (StationRules) BelveVia_MainFrame.DevVector.get(idx[1]).netSettings.BWRulesList.get(i);
    }

    /**
     * Fills every field of the rule dialog in one EDT task. The station address is always
     * 10.0.0.last on wlan0, and peer holds four octets followed by the peer subnet at index 4.
     */
    static void station(final StationBWMgmtDlg d, String kind, String last, String sub, String[] peer, String port, String limit, boolean p2p)
            throws Exception
    {
        edt(() -> {
            d.jComboBoxBWType.setSelectedItem(kind);
            d.jComboBoxIface.setSelectedItem("wlan0");
            d.jTextFieldStationIP1.setText("10"); d.jTextFieldStationIP2.setText("0"); d.jTextFieldStationIP3.setText("0");
            d.jTextFieldStationIP4.setText(last);
            d.jTextFieldStationSub.setText(sub);
            d.jTextFieldSecIP1.setText(peer[0]); d.jTextFieldSecIP2.setText(peer[1]); d.jTextFieldSecIP3.setText(peer[2]);
            d.jTextFieldSecIP4.setText(peer[3]); d.jTextFieldSecSub.setText(peer[4]);
            d.jTextFieldSecPort.setText(port);
            d.jTextFieldLimitValue.setText(limit);
            d.jCheckBoxP2P.setSelected(p2p);
        });
    }

    /** Clicks the button, answers the message it shows with OK and returns the message. */
    static String refused(final AbstractButton b) throws Exception
    {
        String[] m = alert();
        SwingUtilities.invokeLater(() -> b.doClick(0));
        DeviceFixture.waitFor(() -> m[0] != null);
        DeviceFixture.idle();
        return m[0];
    }

    @Test
    public void bandwidthManagerRulesAreEditedSubmittedAndReadBack() throws Exception
    {
        // Node n1 shows a bandwidth manager tab, and indexOfComponent returning -1 confirms it has
        // no QoS tab.
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, idx[1]);
        final BandwidthMgr bw = ap.BWMgr;
        final StationBWMgmtDlg d = bw.StationBWDlg;
        assertEquals(-1, ap.jConfTabs.indexOfComponent(ap.QoSTab));
        edt(() -> ap.jConfTabs.setSelectedComponent(bw));
        DeviceFixture.idle();
        assertEquals(0, bw.TC_tableModel.getRowCount());

        // All four peer octets and the peer subnet are zero.
        String[] any = { "0", "0", "0", "0", "0" };
        open(bw.jButtonAddTCRule, d);
        assertTrue(d.jCheckBoxP2P.isEnabled());
        // Port 70000 is above 65535, so the first refusal is the port; each later step corrects
        // one field and breaks the next one.
        station(d, "UpLink", "7", "32", any, "70000", "256", true);
        assertEquals("Invalid Port", refused(d.jButtonSubmitNewLimit));
        edt(() -> d.jTextFieldSecPort.setText("80"));
        edt(() -> d.jTextFieldLimitValue.setText("fast"));
        assertEquals("Invalid Limit Value", refused(d.jButtonSubmitNewLimit));
        // The limit is restored and the second source octet is made non-numeric, which gives the
        // third refusal.
        edt(() -> { d.jTextFieldLimitValue.setText("256"); d.jTextFieldStationIP2.setText("x"); });
        assertEquals("Invalid Source IP", refused(d.jButtonSubmitNewLimit));
        // After three refusals the dialog is still open and the table has no rows, so a refused
        // submit adds nothing.
        assertTrue(d.isShowing());
        assertEquals(0, bw.TC_tableModel.getRowCount());
        // With every field valid again, one submit closes the dialog.
        edt(() -> { d.jTextFieldStationIP2.setText("0"); d.jButtonSubmitNewLimit.doClick(0); });
        assertFalse(d.isShowing());
        open(bw.jButtonAddTCRule, d);
        station(d, "DownLink", "8", "32", new String[] { "192", "168", "0", "0", "16" }, "443", "512", false);
        edt(() -> d.jButtonSubmitNewLimit.doClick(0));
        open(bw.jButtonAddTCRule, d);
        station(d, "DownLink", "9", "32", any, "0", "64", false);
        edt(() -> d.jButtonSubmitNewLimit.doClick(0));
        assertEquals(3, bw.TC_tableModel.getRowCount());
        // Column 7 reads "Uplink" although the combo item is "UpLink", and column 8 holds the P2P
        // flag as a Boolean.
        assertEquals("Uplink", bw.TC_tableModel.getValueAt(0, 7));
        assertEquals(Boolean.TRUE, bw.TC_tableModel.getValueAt(0, 8));
        // remove the third, move the uplink rule down, edit the downlink rule's limit
        edt(() -> bw.jTable1.setRowSelectionInterval(2, 2));
        DeviceFixture.click(bw.jButtonRemoveRoute);
        edt(() -> bw.jTable1.setRowSelectionInterval(0, 0));
        DeviceFixture.click(bw.jButtonMoveDown);
        assertEquals("10.0.0.8 / 32", bw.TC_tableModel.getValueAt(0, 2));
        edt(() -> bw.jTable1.setRowSelectionInterval(0, 0));
        // Edit loads the selected rule back into the shared dialog, so the fields show the rule's
        // type, peer subnet and limit.
        open(bw.jButtonEditTCRule, d);
        assertEquals("DownLink", d.jComboBoxBWType.getSelectedItem());
        assertEquals("16", d.jTextFieldSecSub.getText());
        assertEquals("512", d.jTextFieldLimitValue.getText());
        edt(() -> { d.jTextFieldLimitValue.setText("1024"); d.jButtonSubmitNewLimit.doClick(0); });

        // Submit sends the rules to the device and Update reloads them, so the two remaining rows
        // are the device's copy.
        DeviceFixture.click(bw.jButtonSubmitBWRules);
        DeviceFixture.click(bw.jButtonUpdate);
        assertEquals(2, bw.TC_tableModel.getRowCount());
        // the device keeps the rules grouped per station, in station order
        StationRules up = tc(0), down = tc(1);
        assertEquals(0, down.LimitType);
        assertEquals("wlan0", down.IfaceName);
        assertEquals("10.0.0.8 / 32", down.dstIP_S);
        assertEquals("192.168.0.0 / 16", down.srcIP_S);
        assertEquals(443, down.SrcPort);
        assertEquals("1024", down.LimitValue);
        assertFalse(down.P2PEnable);
        assertEquals(1, up.LimitType);
        assertEquals("10.0.0.7 / 32", up.srcIP_S);
        assertEquals(80, up.DstPort);
        assertEquals("256", up.LimitValue);
        assertTrue(up.P2PEnable);
        assertEquals(Boolean.TRUE, bw.TC_tableModel.getValueAt(0, 8));

        // Insert Station: the dialog's submit adds a station; an octet out of 1-253 marks the IP red
        final InsStationDlg ins = bw.InsStDlg;
        // Raw ArrayList of the device's stations; the new station is expected to be appended at
        // index n.
        final ArrayList st = BelveVia_MainFrame.DevVector.get(idx[1]).Stations;
        int n = st.size();
        edt(() -> {
            // Octet 254 lies outside 1-253, so the submit turns the IP label red and adds nothing.
            ins.jTextFieldIP1.setText("10"); ins.jTextFieldIP2.setText("1"); ins.jTextFieldIP3.setText("1"); ins.jTextFieldIP4.setText("254");
            ins.jTextFieldStName.setText("cam");
            ins.jButtonSubmitNewSt.doClick(0);
        });
        assertEquals(java.awt.Color.red, ins.jLabelStationIP.getForeground());
        assertEquals(n, st.size());
        edt(() -> { ins.jTextFieldIP4.setText("9"); ins.jButtonSubmitNewSt.doClick(0); });
        assertEquals(n + 1, st.size());
        assertEquals("10.1.1.9", ((Station) st.get(n)).IP_Address_S);
        assertEquals("cam", ((Station) st.get(n)).aliasName);

        // a Zinwell board has no P2P limit
        final AP_TabbedPane zw = DeviceFixture.openDevice(f, idx[3]);
        edt(() -> zw.jConfTabs.setSelectedComponent(zw.BWMgr));
        DeviceFixture.idle();
        open(zw.BWMgr.jButtonAddTCRule, d);
        assertFalse(d.jCheckBoxP2P.isEnabled());
        // Cancel closes the dialog without adding a rule.
        edt(() -> d.jButtonCancelNewLimit.doClick(0));
    }

    @Test
    public void simpleBandwidthLimitsAreSubmittedAndReadBack() throws Exception
    {
        // Device n2 shows BW_LS under the tab title "Bandwidth Manager".
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, idx[2]);
        final BW_LS b = ap.BWLS;
        assertEquals("Bandwidth Manager", ap.jConfTabs.getTitleAt(ap.jConfTabs.indexOfComponent(b)));
        edt(() -> ap.jConfTabs.setSelectedComponent(b));
        DeviceFixture.idle();
        // Before anything is submitted, the device reports 0 for the wireless-to-ethernet limit.
        assertEquals("0", b.jTextFieldWirelessToEthernet.getText());
        // Submit sends both values, clearing the fields proves that Refresh refills them from the
        // device, and 70000 is accepted here.
        edt(() -> { b.jTextFieldWirelessToEthernet.setText("1500"); b.jTextFieldEthernetToWireless.setText("70000"); });
        DeviceFixture.click(b.jButtonSubmit);
        edt(() -> { b.jTextFieldWirelessToEthernet.setText(""); b.jTextFieldEthernetToWireless.setText(""); });
        DeviceFixture.click(b.jButtonRefresh);
        assertEquals("1500", b.jTextFieldWirelessToEthernet.getText());
        assertEquals("70000", b.jTextFieldEthernetToWireless.getText());
    }

    /**
     * Opens n0 and selects its QoS tab; every qos test starts here and works on the same QoSMain.
     */
    static AP_TabbedPane qosTab() throws Exception
    {
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, idx[0]);
        edt(() -> ap.jConfTabs.setSelectedComponent(ap.QoSTab));
        DeviceFixture.idle();
        return ap;
    }

    /**
     * Linear search of the static QoSTrees.Policies list by Alias; it returns the first match and
     * fails the test if there is none.
     */
    static TrafficPolicy policy(String name)
    {
        for (Object o : QoSTrees.Policies) if (((TrafficPolicy) o).Alias.equals(name)) return (TrafficPolicy) o;
        throw new AssertionError("no policy " + name);
    }

    /**
     * Same lookup as policy, but over the static QoSTrees.Classes list.
     */
    static TrafficClass cls(String name)
    {
        for (Object o : QoSTrees.Classes) if (((TrafficClass) o).Alias.equals(name)) return (TrafficClass) o;
        throw new AssertionError("no class " + name);
    }

    /**
     * Looks at direct children only, by their toString labels.
     */
    static boolean hasChild(DefaultMutableTreeNode n, String name)
    {
        for (int i = 0; i < n.getChildCount(); i++) if (n.getChildAt(i).toString().equals(name)) return true;
        return false;
    }

    /** The wizard's New Client for alias on interface iface. */
    static void newClient(final QoSMain q, String alias, String ip, String iface) throws Exception
    {
        open(q.ClassPanel.jButtonWiz, q.Dlg);
        edt(() -> {
            q.Dlg.jTextFieldAlias.setText(alias);
            q.Dlg.jTextFieldIP.setText(ip);
            q.Dlg.jTextFieldUp1.setText("100");
            q.Dlg.jTextFieldUp2.setText("200");
            q.Dlg.jTextFieldDown1.setText("300");
            q.Dlg.jTextFieldDown2.setText("400");
            q.Dlg.jComboBox1.setSelectedItem(iface);
            q.Dlg.jButtonSubmit.doClick(0);
        });
        DeviceFixture.idle();
    }

    static void newClass(final QoSTrees t, String name) throws Exception
    {
        // The classes root is selected first, so the NewClass action has a node to work on.
        select(t.tree2, t.rootClasses);
        input(name);
        // The input poller is armed first, and the click goes through invokeLater because the name
        // prompt is modal; the wait ends once the label shows under the root.
        SwingUtilities.invokeLater(() -> t.NewClass.doClick(0));
        DeviceFixture.waitFor(() -> hasChild(t.rootClasses, name));
    }

    /** A right click on a tree with nothing selected opens no menu; once a node is selected it does. */
    @Test
    public void qos0RightClickNeedsASelection() throws Exception
    {
        final QoSTrees t = qosTab().QoSTab.TT;
        final javax.swing.JTree[] trees = { t.tree1, t.IfaceTree, t.tree2 };
        final javax.swing.JPopupMenu[] menus = { t.m_popup, t.m_popupQueues, t.m_popupClass };
        // The same check runs on the policy tree, the interface tree and the class tree, each with
        // its own popup menu.
        for (int i = 0; i < 3; i++)
        {
            final javax.swing.JTree tree = trees[i];
            final javax.swing.JPopupMenu menu = menus[i];
            final java.awt.Rectangle r = tree.getRowBounds(0);
            // Sends a raw right-button MOUSE_PRESSED 2 px inside row 0 straight to the tree,
            // without moving the real mouse.
            final Runnable click = () -> tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_PRESSED,
                    System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 1, false, java.awt.event.MouseEvent.BUTTON3));
            edt(() -> { tree.clearSelection(); click.run(); });
            assertFalse(menu.isVisible());
            edt(() -> { tree.setSelectionRow(0); click.run(); });
            assertTrue(menu.isVisible());
            // The menu is hidden again so the next tree starts with no menu visible.
            edt(() -> menu.setVisible(false));
        }
    }

    @Test
    public void qos1TreesAreEditedSubmittedAndReadBack() throws Exception
    {
        AP_TabbedPane ap = qosTab();
        assertEquals(-1, ap.jConfTabs.indexOfComponent(ap.BWMgr));
        final QoSMain q = ap.QoSTab;
        final QoSTrees t = q.TT;
        // Only eth0 and wlan0 appear, and wlan0 has an Input queue node.
        assertEquals(2, t.IfacesRoot.getChildCount());
        assertEquals("Input", node(t.IfacesRoot, "wlan0", "Input").toString());

        // New Client: up/down classes and their policies on wlan0's queues
        newClient(q, "cam", "10.0.0.9/32", "wlan0");
        assertEquals("10.0.0.9/32", cls("cam_UP").Source_IP_Address);
        assertEquals("300", cls("cam_Down").CIR);
        assertTrue(hasChild(node(t.IfacesRoot, "wlan0", "Input"), "Polcam_UP"));
        assertTrue(hasChild(node(t.IfacesRoot, "wlan0", "Output"), "Polcam_Down"));

        // a class with every parameter through the class panel's Apply Changes
        newClass(t, "web");
        select(t.tree2, node(t.rootClasses, "web"));
        edt(() -> {
            qosClassPanel p = q.ClassPanel;
            p.jTextFieldSourceIP.setText("10.0.2.0/24");
            p.jFormattedTextSourceMAC.setText("02:00:00:00:00:3a");
            p.jCheckBoxNotSourceIP.setSelected(true);
            p.jTextFieldDestIP.setText("192.168.7.1/32");
            p.jTextFieldSourcePort1.setText("1000");
            p.jTextFieldSourcePort2.setText("2000");
            p.jTextFieldDestPort1.setText("80");
            p.jTextFieldDestPort2.setText("81");
            p.jCheckBoxNotDestPorts.setSelected(true);
            // comboIndex maps protocol number 6 to its position in the combo; the read-back later
            // expects Proto 6.
            p.jComboBoxProtos.setSelectedIndex(PROTO_DEFS.comboIndex(6));
            p.jComboBoxApp.setSelectedItem("DNS");
            p.jTextFieldRateG.setText("150");
            p.jTextFieldRateCeil.setText("250");
            p.jTextFieldBurst.setText("10");
            p.jTextFieldCBurst.setText("20");
            // Priority index 3 comes back as Priority 3 after the refresh.
            p.jComboBoxPriority.setSelectedIndex(3);
        });
        // Apply Changes copies the panel's fields into the selected class, and the rate field
        // becomes CIR "150".
        DeviceFixture.click(q.ClassPanel.jButtonApplyChanges);
        assertEquals("150", cls("web").CIR);

        // a policy, a class dropped in it, the policy dropped on eth0's output queue, renamed and moved up
        select(t.tree1, t.root);
        input("vip");
        SwingUtilities.invokeLater(() -> t.NewPolicy.doClick(0));
        DeviceFixture.waitFor(() -> hasChild(t.root, "vip"));
        // The class is dropped into the policy in the policy tree, and the policy is then dropped
        // on eth0's Output queue in the interface tree.
        drop(t.tree1, node(t.rootClasses, "web"), node(t.root, "vip"));
        drop(t.IfaceTree, node(t.root, "vip"), node(t.IfacesRoot, "eth0", "Output"));
        assertEquals(1, policy("vip").OutIfaces.size());
        // a queue takes one policy only
        String[] m = alert();
        // eth0 Output already holds vip, so a second policy dropped there is refused.
        drop(t.IfaceTree, node(t.root, "Polcam_UP"), node(t.IfacesRoot, "eth0", "Output"));
        DeviceFixture.waitFor(() -> m[0] != null);
        assertEquals("One policy must be assigned to each queue", m[0]);
        select(t.tree1, node(t.root, "vip"));
        input("gold");
        // Renaming the policy also relabels its node under eth0 Output.
        SwingUtilities.invokeLater(() -> t.ChangeName.doClick(0));
        DeviceFixture.waitFor(() -> hasChild(t.root, "gold"));
        assertTrue(hasChild(node(t.IfacesRoot, "eth0", "Output"), "gold"));
        // The test checks only that the tree position and the index in the Policies list stay in
        // step after the move, not which position it ends at.
        DeviceFixture.click(t.moveUp);
        assertEquals(QoSTrees.Policies.indexOf(policy("gold")), t.root.getIndex(node(t.root, "gold")));

        // classes: web nested in cam_UP and renamed; a class added and deleted; cam_Down deleted
        drop(t.tree2, node(t.rootClasses, "web"), node(t.rootClasses, "cam_UP"));
        assertTrue(cls("cam_UP").Subclasses.contains(cls("web")));
        select(t.tree2, node(t.rootClasses, "web"));
        input("www");
        SwingUtilities.invokeLater(() -> t.ChangeNameClass.doClick(0));
        DeviceFixture.waitFor(() -> hasChild(t.rootClasses, "www"));
        assertTrue(hasChild(node(t.root, "gold"), "www"));
        // A fresh class is created and deleted to check that deleting a top-level class removes
        // its node.
        newClass(t, "tmp");
        select(t.tree2, node(t.rootClasses, "tmp"));
        DeviceFixture.click(t.DELETEClass);
        assertFalse(hasChild(t.rootClasses, "tmp"));
        // Deleting cam_Down also empties Polcam_Down's class list while the policy itself remains.
        select(t.tree2, node(t.rootClasses, "cam_Down"));
        DeviceFixture.click(t.DELETEClass);
        assertEquals(0, policy("Polcam_Down").TrafficClasses.size());
        // Polcam_Down is taken off its queue, then deleted
        select(t.IfaceTree, node(t.IfacesRoot, "wlan0", "Output", "Polcam_Down"));
        DeviceFixture.click(t.RemovePolicy);
        assertEquals(0, policy("Polcam_Down").OutIfaces.size());
        select(t.tree1, node(t.root, "Polcam_Down"));
        DeviceFixture.click(t.DELETE);
        assertFalse(hasChild(t.root, "Polcam_Down"));

        // The policy order is captured before the submit; after the refresh the re-read list must
        // match it and gold's tree index must agree.
        java.util.List<String> order = new java.util.ArrayList<String>();
        for (Object o : QoSTrees.Policies) order.add(((TrafficPolicy) o).Alias);
        DeviceFixture.click(q.jButtonSubmit);
        DeviceFixture.click(q.jButtonRefresh);

        java.util.List<String> read = new java.util.ArrayList<String>();
        for (Object o : QoSTrees.Policies) read.add(((TrafficPolicy) o).Alias);
        assertEquals(order, read);
        assertEquals(order.indexOf("gold"), t.root.getIndex(node(t.root, "gold")));
        assertEquals("www", ((TrafficClass) policy("gold").TrafficClasses.get(0)).Alias);
        assertEquals(1, policy("gold").OutIfaces.size());
        assertTrue(hasChild(node(t.IfacesRoot, "eth0", "Output"), "gold"));
        assertTrue(hasChild(node(t.IfacesRoot, "wlan0", "Input"), "Polcam_UP"));
        // wlan0 Output stays empty after the round trip, so removing Polcam_Down from its queue
        // reached the device.
        assertEquals(0, node(t.IfacesRoot, "wlan0", "Output").getChildCount());
        assertFalse(hasChild(t.rootClasses, "cam_Down"));
        assertTrue(hasChild(node(t.rootClasses, "cam_UP"), "www"));
        TrafficClass w = cls("www");
        assertEquals("10.0.2.0/24", w.Source_IP_Address);
        assertTrue(w.NotSource_IP_Address);
        // The MAC is compared in lower case and the app name in upper case, because the read-back
        // may change their case.
        assertEquals("02:00:00:00:00:3a", w.Source_MAC_Address.toLowerCase());
        assertEquals("192.168.7.1/32", w.Dest_IP_Address);
        assertEquals("1000", w.SrcPort1);
        assertEquals("2000", w.SrcPort2);
        assertEquals("80", w.DstPort1);
        assertEquals("81", w.DstPort2);
        assertTrue(w.NotDstPort);
        assertEquals(6, w.Proto);
        assertEquals("DNS", w.App.toUpperCase());
        assertEquals("150", w.CIR);
        assertEquals("250", w.PIR);
        assertEquals("10", w.CBS);
        assertEquals("20", w.EBS);
        assertEquals(3, w.Priority);
        // The wizard's values for cam_UP also survive the round trip: the source address and PIR
        // "200" from Up2.
        assertEquals("10.0.0.9/32", cls("cam_UP").Source_IP_Address);
        assertEquals("200", cls("cam_UP").PIR);
    }

    @Test
    public void qos2StatisticsShowThePolicyClasses() throws Exception
    {
        AP_TabbedPane ap = qosTab();
        final QoSMain q = ap.QoSTab;
        final QoSTrees t = q.TT;
        // tv is created on eth0, so Poltv_UP sits on eth0 Input, and tvhd is nested under tv_UP
        // before the submit.
        newClient(q, "tv", "10.0.0.20/32", "eth0");
        newClass(t, "tvhd");
        drop(t.tree2, node(t.rootClasses, "tvhd"), node(t.rootClasses, "tv_UP"));
        DeviceFixture.click(q.jButtonSubmit);
        DeviceFixture.click(q.jButtonRefresh);

        select(t.IfaceTree, node(t.IfacesRoot, "eth0", "Input", "Poltv_UP"));
        SwingUtilities.invokeLater(() -> t.StatsPolicy.doClick(0));
        // The dialog counts as ready once its table holds two rows, one for tv_UP and one for
        // tvhd.
        DeviceFixture.waitFor(() -> t.Dlg.isShowing() && t.Dlg.CSM.getRowCount() == 2);
        try
        {
            QoSPie g = t.Dlg.Graph;
            // The filter combo has two entries, with tv_UP as the second.
            assertEquals(2, g.FilterCombo.getItemCount());
            assertEquals("tv_UP", g.FilterCombo.getItemAt(1));
            // "Root": the policy's own class
            assertEquals(java.util.Arrays.asList("tv_UP"), g.dataset.getKeys());
            assertEquals(1, g.dataset_rate.getRowCount());
            // The value in row 0, column 2 is kept so a later poll can be detected when it
            // changes.
            final Object first = t.Dlg.CSM.getValueAt(0, 2);
            // polled again every 2 s; the parent-class filter shows the children of tv_UP
            edt(() -> g.FilterCombo.setSelectedItem("tv_UP"));
            // The wait ends only after a fresh poll has arrived and the pie holds tvhd, the single
            // child of tv_UP.
            DeviceFixture.waitFor(() -> !t.Dlg.CSM.getValueAt(0, 2).equals(first) && g.dataset.getKeys().contains("tvhd"));
            assertEquals(1, g.dataset.getItemCount());
            // View Table switches the dialog to the scroll pane; row 1 is tvhd, and column 1 names
            // its parent class.
            edt(() -> t.Dlg.jComboBoxFilter.setSelectedItem("View Table"));
            assertTrue(t.Dlg.scroll.isShowing());
            assertEquals("tvhd", t.Dlg.CSM.getValueAt(1, 0));
            assertEquals("tv_UP", t.Dlg.CSM.getValueAt(1, 1));
        }
        finally
        {
            // Closing runs in finally, so the polling dialog is shut even when an assertion above
            // fails.
            edt(() -> t.Dlg.cancel());
            // the request already scheduled goes out once more within 2 s
            Thread.sleep(2500);
            DeviceFixture.idle();
        }
    }

    /** Move Up on the first policy and Move Down on the last leave the order as it is. */
    @Test
    public void qos3MoveStopsAtTheEnds() throws Exception
    {
        // Works on the policies that earlier qos tests left on n0; with only one policy, first and
        // last would be the same node.
        final QoSTrees t = qosTab().QoSTab.TT;
        final TreeNode first = t.root.getFirstChild(), last = t.root.getLastChild();
        select(t.tree1, (DefaultMutableTreeNode) first);
        DeviceFixture.click(t.moveUp);
        select(t.tree1, (DefaultMutableTreeNode) last);
        DeviceFixture.click(t.moveDown);
        assertEquals(0, t.root.getIndex(first));
        assertEquals(t.root.getChildCount() - 1, t.root.getIndex(last));
    }

    /** Deleting a class nested in another takes it out of that class only, not out of the class list or a policy. */
    @Test
    public void qos4NestedClassDeleteKeepsItElsewhere() throws Exception
    {
        final QoSTrees t = qosTab().QoSTab.TT;
        // lab is nested in cam_UP in the class tree and also dropped into policy gold in the
        // policy tree, so it has two places to be removed from.
        newClass(t, "lab");
        drop(t.tree2, node(t.rootClasses, "lab"), node(t.rootClasses, "cam_UP"));
        drop(t.tree1, node(t.rootClasses, "lab"), node(t.root, "gold"));
        // The node selected is the nested lab under cam_UP, not the top-level one.
        select(t.tree2, node(t.rootClasses, "cam_UP", "lab"));
        DeviceFixture.click(t.DELETEClass);
        assertFalse(hasChild(node(t.rootClasses, "cam_UP"), "lab"));
        assertFalse(cls("cam_UP").Subclasses.contains(cls("lab")));
        assertTrue(policy("gold").TrafficClasses.contains(cls("lab")));
    }

    /** DndTree's drop rules other than those SharedClassesTest covers. */
    @Test
    public void dndTreeDropRules() throws Exception
    {
        // Reaches the private nested listener by reflection; getMethod requires isValidDrop to be
        // public.
        Class l = Class.forName("belvevia.DndTree$TreeDropTargetListener");
        Constructor c = l.getDeclaredConstructor(DndTree.class);
        c.setAccessible(true);
        // The listener is built with a null DndTree, so every check below runs without a tree.
        // isValidDrop returns "" to accept and otherwise a message.
        Object listener = c.newInstance(new Object[] { null });
        Method valid = l.getMethod("isValidDrop", Object.class, TreeNode.class);

        DefaultMutableTreeNode ifaces = new DefaultMutableTreeNode("Network Interfaces");
        DefaultMutableTreeNode eth = new DefaultMutableTreeNode(new NetIface());
        TrafficQueue inQ = new TrafficQueue(1, "eth0_in"), outQ = new TrafficQueue(2, "eth0_out");
        DefaultMutableTreeNode in = new DefaultMutableTreeNode(inQ), out = new DefaultMutableTreeNode(outQ);
        ifaces.add(eth);
        eth.add(in);
        eth.add(out);
        TrafficPolicy free = new TrafficPolicy("free"), outPol = new TrafficPolicy("o"), inPol = new TrafficPolicy("i");
        // outPol is already bound to an output queue elsewhere, and inPol to an input queue.
        outPol.OutIfaces.add(new TrafficQueue(2, "wlan0_out"));
        inPol.InputIfaces.add(new TrafficQueue(1, "wlan0_in"));

        // A queue dropped on a queue and a policy dropped on an interface node are both
        // unsupported, and a class may not go on a queue.
        assertEquals("Unsupported Operation", valid.invoke(listener, inQ, out));
        assertEquals("Unsupported Operation", valid.invoke(listener, free, eth));
        assertEquals("Only policies can be assigned to queues", valid.invoke(listener, new TrafficClass("c"), in));
        assertEquals("", valid.invoke(listener, free, in));
        // A policy bound in one direction is refused on a queue of the other direction.
        assertEquals("Input is already reserved for output direction queues", valid.invoke(listener, outPol, in));
        assertEquals("Output is already reserved for input direction queues", valid.invoke(listener, inPol, out));
        OptionDialog.show = true; // the note that the limits are shared is only shown
        assertEquals("", valid.invoke(listener, inPol, in));
        assertEquals("", valid.invoke(listener, outPol, out));
        OptionDialog.show = false;
        // Once the input queue holds a policy node, any further policy is refused there.
        in.add(new DefaultMutableTreeNode(free));
        assertEquals("One policy must be assigned to each queue", valid.invoke(listener, inPol, in));

        // class tree: depth, duplicates, cycles
        DefaultMutableTreeNode classes = new DefaultMutableTreeNode("Traffic Classes");
        TrafficClass a = new TrafficClass("a"), b = new TrafficClass("b"), cc = new TrafficClass("c");
        DefaultMutableTreeNode na = new DefaultMutableTreeNode(a), nb = new DefaultMutableTreeNode(b), nc = new DefaultMutableTreeNode(cc);
        classes.add(na);
        na.add(nb);
        nb.add(nc);
        a.Subclasses.add(b);
        b.Subclasses.add(cc);
        assertEquals("Maximum class depth exceeded", valid.invoke(listener, new TrafficClass("d"), nc));
        assertEquals("", valid.invoke(listener, new TrafficClass("d"), nb));
        // A separate TrafficClass also named b is refused under a, which already holds b.
        assertEquals("Duplicated Class", valid.invoke(listener, new TrafficClass("b"), na));
        // Dropping a onto its own descendant b would create a cycle and is refused.
        assertEquals("Invalid Operation", valid.invoke(listener, a, nb));
        // A class dropped on the class root, or a plain String dropped on a class node, is
        // unsupported.
        assertEquals("Unsupported Operation", valid.invoke(listener, a, classes));
        assertEquals("Unsupported Operation", valid.invoke(listener, "text", na));
    }

    /** Deleting a class by alias also reaches the subtree of the sibling after it. */
    @Test
    public void removeNodesReachesTheNextSibling()
    {
        // root holds a and b, and b holds another a; removing by alias "a" must clear both,
        // leaving b with no children.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Traffic Classes"), b = new DefaultMutableTreeNode(new TrafficClass("b"));
        root.add(new DefaultMutableTreeNode(new TrafficClass("a")));
        root.add(b);
        b.add(new DefaultMutableTreeNode(new TrafficClass("a")));
        QoSTrees.RemoveNodes(new javax.swing.tree.DefaultTreeModel(root), root, "a");
        assertEquals(1, root.getChildCount());
        assertEquals(0, b.getChildCount());
    }

    /** An uplink rule whose destination subnet is left blank is refused, so the next submit still sends the
     *  device's rules instead of an empty rule set. */
    @Test
    public void bandwidthManagerSubmitKeepsDeviceRulesWhenASubnetIsBlank() throws Exception
    {
        // Runs after bandwidthManagerRulesAreEditedSubmittedAndReadBack on the same device n1, so
        // the table already holds that test's rules.
        final AP_TabbedPane ap = DeviceFixture.openDevice(f, idx[1]);
        final BandwidthMgr bw = ap.BWMgr;
        final StationBWMgmtDlg d = bw.StationBWDlg;
        edt(() -> ap.jConfTabs.setSelectedComponent(bw));
        DeviceFixture.idle();
        open(bw.jButtonAddTCRule, d);
        // A valid downlink rule is added and round-tripped first, so n is the device's rule count
        // before the bad rule is tried.
        station(d, "DownLink", "11", "32", new String[] { "0", "0", "0", "0", "0" }, "0", "128", false);
        edt(() -> d.jButtonSubmitNewLimit.doClick(0));
        DeviceFixture.click(bw.jButtonSubmitBWRules);
        DeviceFixture.click(bw.jButtonUpdate);
        final int n = bw.TC_tableModel.getRowCount();
        assertTrue(n > 0);

        open(bw.jButtonAddTCRule, d);
        // The empty fifth peer entry leaves the peer subnet blank; for an uplink rule that peer is
        // the destination.
        station(d, "UpLink", "12", "32", new String[] { "0", "0", "0", "0", "" }, "80", "128", false);
        final String[] m = alert();
        SwingUtilities.invokeLater(() -> d.jButtonSubmitNewLimit.doClick(0));
        // The wait ends on either a message or a closed dialog, so an accepted rule shows up as a
        // failed assertion instead of a hang.
        DeviceFixture.waitFor(() -> m[0] != null || !d.isShowing());
        DeviceFixture.idle();
        // A refused dialog is still open and is cancelled before the rules are submitted again.
        if (d.isShowing()) edt(() -> d.jButtonCancelNewLimit.doClick(0));
        DeviceFixture.click(bw.jButtonSubmitBWRules);
        DeviceFixture.click(bw.jButtonUpdate);
        // The row count after the resubmit and update must still be n, and the message is checked
        // last.
        assertEquals(n, bw.TC_tableModel.getRowCount());
        assertEquals("Invalid Destination Subnet", m[0]);
    }
}
