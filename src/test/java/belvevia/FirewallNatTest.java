/*
 * Drives the firewall and NAT tabs of one device node through their Swing widgets, then checks
 * both the on-screen tables and the node's network settings. One class-level setup starts the
 * device, launches the program, and adds and opens a single node. Every test shares the frame,
 * tabbed pane and settings that setup produces, so chains filled by one test are still there for
 * the next; some tests record chain sizes before acting instead of assuming empty chains. Widget
 * changes run on the event thread through edt, rule dialogs are opened through the fixture's open,
 * and refused answers message boxes from a helper thread. Rules go from dialog fields into
 * in-memory chains, and pressing the submit and update buttons precedes the final read-back
 * checks.
 */
package belvevia;

import static belvevia.DeviceFixture.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Firewall and NAT tabs on a node of the device stand-in (vendor 0, firmware 2.4.1). */
public class FirewallNatTest
{
    /**
     * Shared by all tests and set once in start; each test reaches the node's panels through ap
     * and inspects its stored rules through ns.
     */
    static BelveVia_MainFrame f;
    static AP_TabbedPane ap;
    static NetSettings ns;

    /**
     * Runs once before any test, and the order matters: the device must be running before the
     * program connects, and the node must exist before it can be opened.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        DeviceFixture.startDevice("device.properties");
        f = DeviceFixture.startProgram();
        // The index returned here is used both to open the node's tabs and to look up the same
        // node in the frame's device list, so the panels and ns describe one node.
        int idx = DeviceFixture.addNode(f, "fw", "admin");
        ap = DeviceFixture.openDevice(f, idx);
        ns = BelveVia_MainFrame.DevVector.get(idx).netSettings;
    }

    /**
     * Runs once after every test has finished, so the shared node stays in place for the whole
     * class.
     */
    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    /**
     * Blocks the test thread until the runnable has finished on the event thread, so the next
     * assertion sees its effects. If the runnable throws, invokeAndWait reports it to the caller
     * wrapped in an exception. It must not be called from the event thread itself.
     */
    static void edt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    /** Clicks the dialog's submit button, answers the message it shows with OK and returns that message. */
    static String refused(final AbstractButton submit) throws Exception
    {
        // A one-element array lets the watcher lambda hand the message back to the test thread.
        final String[] msg = new String[1];
        // The watcher polls from its own thread because the modal message box would block any code
        // waiting on the event thread. At most 300 rounds of 50 ms gives it about fifteen seconds.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 300 && msg[0] == null; i++)
            {
                for (Window w : Window.getWindows())
                {
                    // Only showing dialogs that contain an option pane count, so the rule dialog
                    // itself, which is also a showing JDialog, is skipped.
                    JOptionPane op = w instanceof JDialog && w.isShowing() ? pane((JDialog) w) : null;
                    AbstractButton ok = op == null ? null : DeviceFixture.find(w, "OK");
                    if (ok != null)
                    {
                        // String.valueOf also copes with a message that is not a String, or is
                        // null.
                        msg[0] = String.valueOf(op.getMessage());
                        // The OK click is queued on the event thread, which closes the modal box
                        // and lets the submit click return.
                        SwingUtilities.invokeLater(() -> ok.doClick());
                        return;
                    }
                }
                // An interrupt ends the watcher quietly instead of leaving it polling.
                try { Thread.sleep(50); } catch (InterruptedException ex) { return; }
            }
        });
        // As a daemon, a watcher still polling because no message ever appeared cannot keep the
        // JVM alive.
        t.setDaemon(true);
        t.start();
        // Queued with invokeLater rather than run through edt, because the click does not return
        // until the modal message box closes; the test thread must stay free to wait.
        SwingUtilities.invokeLater(() -> submit.doClick(0));
        DeviceFixture.waitFor(() -> msg[0] != null);
        DeviceFixture.idle();
        return msg[0];
    }

    /**
     * Searches depth-first through nested containers and returns the first JOptionPane found, or
     * null when there is none.
     */
    static JOptionPane pane(Container c)
    {
        for (Component k : c.getComponents())
        {
            if (k instanceof JOptionPane) return (JOptionPane) k;
            // A matching subtree is searched a second time to return its result; the answer is the
            // same either way.
            if (k instanceof Container && pane((Container) k) != null) return pane((Container) k);
        }
        return null;
    }

    /** Presses a table row with the mouse (clicks = 2 is a double click). */
    static void press(final JTable t, final int row, final int clicks) throws Exception
    {
        edt(() -> {
            // The row is selected directly first, so listeners that read the selection during the
            // mouse events already see it.
            t.setRowSelectionInterval(row, row);
            java.awt.Rectangle r = t.getCellRect(row, 0, true);
            // Press, release and click are sent in turn at a point 5 pixels inside the first cell
            // of the row, like a real click. Each event carries the same click count, so clicks =
            // 2 reaches handlers that check for a double click.
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
                t.dispatchEvent(new MouseEvent(t, id, System.currentTimeMillis(), 0, r.x + 5, r.y + 5, clicks, false, MouseEvent.BUTTON1));
        });
    }

    /**
     * Looks only at the menu's direct children. A missing entry fails the test with an
     * AssertionError naming the text it looked for.
     */
    static JMenuItem item(javax.swing.JPopupMenu m, String text)
    {
        for (Component c : m.getComponents())
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
        throw new AssertionError(text);
    }

    static void fwFields(final FireWallRuleDlg d, String action, String proto, String[] src, String[] dst, String sport, String dport)
            throws Exception
    {
        edt(() -> {
            d.jComboBoxFWAction.setSelectedItem(action);
            d.jComboProtocol.setSelectedItem(proto);
            d.jTextFieldStationIP1.setText(src[0]); d.jTextFieldStationIP2.setText(src[1]);
            d.jTextFieldStationIP3.setText(src[2]); d.jTextFieldStationIP4.setText(src[3]); d.jTextFieldStationSub.setText(src[4]);
            d.jTextFieldSecIP1.setText(dst[0]); d.jTextFieldSecIP2.setText(dst[1]);
            d.jTextFieldSecIP3.setText(dst[2]); d.jTextFieldSecIP4.setText(dst[3]); d.jTextFieldSecSub.setText(dst[4]);
            d.jTextFieldSrcPort.setText(sport);
            d.jTextFieldSecPort.setText(dport);
        });
    }

    /**
     * Four zero octets and a zero prefix, passed wherever a test does not check that address.
     */
    static final String[] ANY = { "0", "0", "0", "0", "0" };

    /**
     * The chains are raw lists, so each element is cast here; a non-rule element would throw
     * ClassCastException.
     */
    static FireWallRule rule(ArrayList chain, int i)
    {
        return (FireWallRule) chain.get(i);
    }

    @Test
    public void firewallRulesAreEditedSubmittedAndReadBack() throws Exception
    {
        final FireWallPanel fw = ap.FWPnl;
        final FireWallRuleDlg d = fw.FWRuleDlg;
        // selecting the tab reads the four chains
        edt(() -> ap.jConfTabs.setSelectedComponent(fw));
        // Selecting the tab loads the chains, and idle runs before the first assertion reads the
        // table and the input policy.
        DeviceFixture.idle();
        assertEquals(0, fw.FWModel.getRowCount());
        assertEquals("ACCEPT", ns.InputPolicy);

        // two flow marks
        open(fw.jButtonAddFWRule, d);
        fwFields(d, "MARK", "UDP", new String[] { "10", "0", "0", "0", "8" }, ANY, "5004", "0");
        edt(() -> { d.jTextFieldNewFlowmark.setText("video"); d.jButtonSubmitNewRule.doClick(0); });
        open(fw.jButtonAddFWRule, d);
        fwFields(d, "MARK", "UDP", ANY, ANY, "0", "5060");
        edt(() -> { d.jTextFieldNewFlowmark.setText("voip"); d.jButtonSubmitNewRule.doClick(0); });
        // Mark rules go to the flow-mark table FTModel, not to the chain table FWModel, in the
        // order they were added.
        assertEquals(2, fw.FTModel.getRowCount());
        assertEquals("video", fw.FTModel.getValueAt(0, 0));

        // INPUT: a rule using every field, then a second one moved above it
        open(fw.jButtonAddFWRule, d);
        fwFields(d, "DROP", "TCP", ANY, new String[] { "192", "168", "1", "0", "24" }, "0", "80");
        edt(() -> {
            d.jCheckBoxStateNew.setSelected(true);
            d.jCheckBoxStateEstablished.setSelected(true);
            d.jTextFieldLimitRate.setText("50");
            d.jTextFieldLimitBurst.setText("5");
            // Only the first and last MAC fields are filled. Read-back shows the format: "2" and
            // "a" become "02:00:00:00:00:0A", with the empty middle fields as 00 and hex in upper
            // case.
            d.jTextFieldMAC1.setText("2");
            d.jTextFieldMAC6.setText("a");
            d.jCheckBoxSrcMac.setSelected(true);
            d.jCheckBoxDstIP.setSelected(true);
            // This rule refers to the "video" mark created above, so the marks must exist before
            // the rule is added.
            d.jComboExistedFlowmark.setSelectedItem("video");
            d.jComboBoxIface.setSelectedItem("wlan0");
            d.jTextFieldComment.setText("web");
            d.jButtonSubmitNewRule.doClick(0);
        });
        open(fw.jButtonAddFWRule, d);
        fwFields(d, "ACCEPT", "ICMP", ANY, ANY, "0", "0");
        // ICMP type index 1 is stored as ICMP_Type 1 in the read-back.
        edt(() -> { d.jComboBoxICMP.setSelectedIndex(1); d.jButtonSubmitNewRule.doClick(0); });
        assertEquals(2, fw.FWModel.getRowCount());
        // Column 1 shows the destination as address and prefix, which is where the rule's
        // destination fields end up.
        assertEquals("192.168.1.0 / 24", fw.FWModel.getValueAt(0, 1));
        // Row 1 is the ICMP rule. After moving it up, column 6, the protocol, shows ICMP in row 0.
        press(fw.jTable1, 1, 1);
        DeviceFixture.click(fw.jButtonMoveUp);
        assertEquals("ICMP", fw.FWModel.getValueAt(0, 6));
        // Sets the INPUT policy in the combo; after update, InputPolicy reads DROP while FORWARD
        // stays ACCEPT.
        edt(() -> fw.jComboPolicy.setSelectedItem("DROP"));

        // FORWARD and OUTPUT chains
        edt(() -> fw.jComboBoxChain.setSelectedItem("FORWARD"));
        // Switching the chain combo changes which chain the table shows; FORWARD starts empty.
        assertEquals(0, fw.FWModel.getRowCount());
        open(fw.jButtonAddFWRule, d);
        // FORWARD rules can name both interfaces, while on OUTPUT the input-interface combo is
        // disabled.
        assertTrue(d.jComboBoxOuIface.isEnabled());
        fwFields(d, "ACCEPT", "ALL", ANY, ANY, "0", "0");
        edt(() -> {
            d.jComboBoxIface.setSelectedItem("eth0");
            d.jComboBoxOuIface.setSelectedItem("wlan0");
            d.jButtonSubmitNewRule.doClick(0);
        });
        edt(() -> fw.jComboBoxChain.setSelectedItem("OUTPUT"));
        open(fw.jButtonAddFWRule, d);
        assertFalse(d.jComboBoxIface.isEnabled());
        fwFields(d, "REJECT", "UDP", ANY, new String[] { "127", "0", "0", "53", "32" }, "0", "53");
        edt(() -> d.jButtonSubmitNewRule.doClick(0));
        // one more, removed again
        open(fw.jButtonAddFWRule, d);
        fwFields(d, "DROP", "ALL", ANY, ANY, "0", "0");
        edt(() -> d.jButtonSubmitNewRule.doClick(0));
        assertEquals(2, ns.OutPutChain.size());
        // Row 1 is the DROP rule just added. Removing it shrinks both the stored OUTPUT chain and
        // the table by one.
        press(fw.jTable1, 1, 1);
        DeviceFixture.click(fw.jButtonRemoveRule);
        assertEquals(1, ns.OutPutChain.size());
        assertEquals(1, fw.FWModel.getRowCount());

        // the flow marks: move "video" down, then edit "voip" through the double-click popup
        press(fw.jTable2, 0, 1);
        // Moving "video" down puts "voip" at index 0 of the stored mark list, not only in the
        // table.
        DeviceFixture.click(fw.jButtonMoveDown);
        assertEquals("voip", rule(ns.FlowRulesList, 0).NewFlowMark);
        // A double click on the mark row opens the popup; its Edit entry reloads that rule's
        // fields into the dialog.
        press(fw.jTable2, 0, 2);
        DeviceFixture.waitFor(() -> fw.popupFW.isShowing());
        open(item(fw.popupFW, "Edit"), d);
        assertEquals("voip", d.jTextFieldNewFlowmark.getText());
        assertEquals("5060", d.jTextFieldSecPort.getText());
        edt(() -> { d.jTextFieldComment.setText("sip"); d.jButtonSubmitNewRule.doClick(0); });
        // Column 8 of the mark table is the comment.
        assertEquals("sip", fw.FTModel.getValueAt(0, 8));

        // Submit runs before update, and the read-back checks below depend on both.
        DeviceFixture.click(fw.jButtonSubmitFWRules);
        DeviceFixture.click(fw.jButtonUpdate);

        assertEquals("DROP", ns.InputPolicy);
        assertEquals("ACCEPT", ns.ForwardPolicy);
        assertEquals(2, ns.InputChain.size());
        FireWallRule icmp = rule(ns.InputChain, 0), web = rule(ns.InputChain, 1);
        // Protocols read back as IP protocol numbers: 1 for ICMP, 6 for TCP and 17 for UDP.
        assertEquals(1, icmp.protocol);
        assertEquals(1, icmp.ICMP_Type);
        assertEquals("ACCEPT", icmp.Action);
        assertEquals("DROP", web.Action);
        assertEquals(6, web.protocol);
        assertEquals("192.168.1.0 / 24", web.DstIP);
        assertTrue(web.flag_DstIP);
        assertEquals("80", web.DstPort);
        // The two state checkboxes combine as a bitwise OR of their flags.
        assertEquals(FireWallRule.TCP_STATE_NEW | FireWallRule.TCP_STATE_ESTABLISHED, web.TCP_State);
        assertEquals(50, web.LimitRate);
        assertEquals(5, web.LimitBurst);
        assertEquals("02:00:00:00:00:0A", web.SrcMac);
        assertTrue(web.flag_SrcMac);
        assertEquals("video", web.FlowMark);
        assertEquals("wlan0", web.InIface);
        assertEquals("web", web.Comment);
        assertEquals(1, ns.ForwardChain.size());
        assertEquals("eth0", rule(ns.ForwardChain, 0).InIface);
        assertEquals("wlan0", rule(ns.ForwardChain, 0).OutIface);
        assertEquals(1, ns.OutPutChain.size());
        assertEquals("REJECT", rule(ns.OutPutChain, 0).Action);
        assertEquals("127.0.0.53 / 32", rule(ns.OutPutChain, 0).DstIP);
        assertEquals(2, ns.FlowRulesList.size());
        assertEquals("voip", rule(ns.FlowRulesList, 0).NewFlowMark);
        assertEquals("sip", rule(ns.FlowRulesList, 0).Comment);
        assertEquals("video", rule(ns.FlowRulesList, 1).NewFlowMark);
        assertEquals("10.0.0.0 / 8", rule(ns.FlowRulesList, 1).SrcIP);
        assertEquals("5004", rule(ns.FlowRulesList, 1).SrcPort);
        // the table shows the chain chosen in the combo
        assertEquals(1, fw.FWModel.getRowCount());
        assertEquals("REJECT", fw.FWModel.getValueAt(0, 8));
        assertEquals(2, fw.FTModel.getRowCount());
    }

    @Test
    public void firewallDialogRefusesBadFieldsAndCompletesFlowmarks() throws Exception
    {
        final FireWallPanel fw = ap.FWPnl;
        final FireWallRuleDlg d = fw.FWRuleDlg;
        // The alias is added to a global list and removed in finally, so no later test sees it,
        // even if this test fails.
        AliasMap am = new AliasMap();
        am.ALIAS = "camera1";
        AssocHandler.AliasMapList.add(am);
        try
        {
            edt(() -> fw.jComboBoxChain.setSelectedItem("INPUT"));
            int rules = ns.InputChain.size(), marks = ns.FlowRulesList.size();
            open(fw.jButtonAddFWRule, d);
            // A non-numeric octet is refused, and the dialog stays open for correction.
            edt(() -> d.jTextFieldStationIP2.setText("x"));
            assertEquals("Invalid Source IP", refused(d.jButtonSubmitNewRule));
            assertTrue(d.isShowing());
            // Each step repairs the field that just failed before breaking the next one, so the
            // message that follows comes from the newly broken field.
            edt(() -> { d.jTextFieldStationIP2.setText("0"); d.jTextFieldStationSub.setText("/"); });
            assertEquals("Invalid Source Subnet", refused(d.jButtonSubmitNewRule));
            assertTrue(d.isShowing());
            // A new mark name that starts with "P2P" is refused even though every address field is
            // now valid.
            edt(() -> { d.jTextFieldStationSub.setText("0"); d.jComboBoxFWAction.setSelectedItem("MARK"); d.jTextFieldNewFlowmark.setText("P2Pfiles"); });
            assertEquals("Flowmark beginning with \"P2P\" is invalid", refused(d.jButtonSubmitNewRule));
            assertTrue(d.isShowing());
            // typing a new flow mark completes it from the known aliases
            edt(() -> {
                // replaceSelection inserts text the way typing does. After "c" and "a", the field
                // completes to the alias "camera1" and selects the added tail "mera1", so the next
                // keystroke replaces it.
                d.jTextFieldNewFlowmark.setText("");
                d.jTextFieldNewFlowmark.replaceSelection("c");
                d.jTextFieldNewFlowmark.replaceSelection("a");
            });
            assertEquals("camera1", d.jTextFieldNewFlowmark.getText());
            assertEquals("mera1", d.jTextFieldNewFlowmark.getSelectedText());
            // Cancelling after the refused submits leaves both the rule chain and the mark list at
            // their earlier sizes.
            edt(() -> d.jButtonCancelNewRule.doClick(0));
            assertFalse(d.isShowing());
            assertEquals(rules, ns.InputChain.size());
            assertEquals(marks, ns.FlowRulesList.size());
        }
        finally
        {
            AssocHandler.AliasMapList.remove(am);
        }
    }

    @Test
    public void flowMarkPressedAfterAMouseMoveIsRemovedAndTheRulesStay() throws Exception
    {
        final FireWallPanel fw = ap.FWPnl;
        final FireWallRuleDlg d = fw.FWRuleDlg;
        // This test selects the tab and the INPUT chain itself instead of relying on the state
        // left by another test.
        edt(() -> { ap.jConfTabs.setSelectedComponent(fw); fw.jComboBoxChain.setSelectedItem("INPUT"); });
        DeviceFixture.idle();
        open(fw.jButtonAddFWRule, d);
        fwFields(d, "ACCEPT", "ALL", ANY, ANY, "0", "0");
        edt(() -> d.jButtonSubmitNewRule.doClick(0));
        open(fw.jButtonAddFWRule, d);
        fwFields(d, "MARK", "TCP", ANY, ANY, "0", "21");
        edt(() -> { d.jTextFieldNewFlowmark.setText("ftp"); d.jButtonSubmitNewRule.doClick(0); });
        final int rules = ns.InputChain.size(), marks = ns.FlowRulesList.size();
        // A row is selected in the rule table first. Then a mouse move and a press land on the
        // mark table's last row, the "ftp" mark just added, so the remove button has to act on the
        // mark table.
        press(fw.jTable1, 0, 1);
        edt(() -> fw.jTable2.dispatchEvent(new MouseEvent(fw.jTable2, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0,
                5, fw.jTable2.getCellRect(marks - 1, 0, true).y + 5, 0, false)));
        press(fw.jTable2, marks - 1, 1);
        DeviceFixture.click(fw.jButtonRemoveRule);
        // Only the mark is gone; the INPUT chain and its table keep their size.
        assertEquals(marks - 1, ns.FlowRulesList.size());
        for (Object r : ns.FlowRulesList) assertFalse("ftp".equals(((FireWallRule) r).NewFlowMark));
        assertEquals(rules, ns.InputChain.size());
        assertEquals(rules, fw.FWModel.getRowCount());
    }

    static void natFields(final NATRuleDlg d, String proto, String[] src, String[] dst, String dport, String[] nat, String p1, String p2,
            boolean masq, String iface) throws Exception
    {
        edt(() -> {
            d.jComboProtocol.setSelectedItem(proto);
            d.jTextFieldStationIP1.setText(src[0]); d.jTextFieldStationIP2.setText(src[1]);
            d.jTextFieldStationIP3.setText(src[2]); d.jTextFieldStationIP4.setText(src[3]); d.jTextFieldStationSub.setText(src[4]);
            d.jTextFieldSecIP1.setText(dst[0]); d.jTextFieldSecIP2.setText(dst[1]);
            d.jTextFieldSecIP3.setText(dst[2]); d.jTextFieldSecIP4.setText(dst[3]); d.jTextFieldSecSub.setText(dst[4]);
            d.jTextFieldSecPort.setText(dport);
            d.jTextFieldStationIP5.setText(nat[0]); d.jTextFieldStationIP6.setText(nat[1]); d.jTextFieldStationIP7.setText(nat[2]);
            d.jTextFieldStationIP8.setText(nat[3]); d.jTextFieldStationIP9.setText(nat[4]);
            d.jTextFieldTargetPort.setText(p1);
            d.jTextFieldTargetPort1.setText(p2);
            d.jCheckBoxMasquarade.setSelected(masq);
            // Only one interface combo is enabled: the output one for source NAT and the input one
            // for destination NAT. iface goes to whichever is enabled, and it is read back as
            // OutIface or InIface accordingly.
            if (d.jComboBoxIface.isEnabled()) d.jComboBoxIface.setSelectedItem(iface);
            else d.jComboBoxOuIface.setSelectedItem(iface);
        });
    }

    @Test
    public void natRulesOfEachTargetAreEditedSubmittedAndReadBack() throws Exception
    {
        final NAT_Tab nat = ap.NATTab;
        final NATRuleDlg d = nat.NATDlg;
        edt(() -> ap.jConfTabs.setSelectedComponent(nat));
        DeviceFixture.idle();
        assertEquals(0, nat.NATModel.getRowCount());

        // source NAT: SNAT to an address range, masquerade, and one removed again
        open(nat.jButtonAddNATRule, d);
        // On the source kind the checkbox carries the masquerade label. On the destination kind it
        // carries a different label and yields REDIRECT.
        assertEquals(LANG_WRAPER.NAT_Tab_Str6, d.jCheckBoxMasquarade.getText());
        assertFalse(d.jComboBoxIface.isEnabled());
        natFields(d, "TCP", new String[] { "10", "0", "0", "0", "8" }, ANY, "0", new String[] { "127", "0", "0", "1", "5" }, "1000", "2000",
                false, "eth0");
        edt(() -> d.jButtonSubmitNewRule.doClick(0));
        open(nat.jButtonAddNATRule, d);
        natFields(d, "ALL", new String[] { "10", "1", "0", "0", "16" }, ANY, "0", ANY, "0", "0", true, "wlan0");
        edt(() -> d.jButtonSubmitNewRule.doClick(0));
        open(nat.jButtonAddNATRule, d);
        natFields(d, "ALL", ANY, ANY, "0", ANY, "0", "0", true, "eth0");
        edt(() -> d.jButtonSubmitNewRule.doClick(0));
        assertEquals(3, nat.NATModel.getRowCount());
        assertEquals("SNAT", rule(ns.SnatChain, 0).Action);
        assertEquals("127.0.0.1 - 5", nat.NATModel.getValueAt(0, 8));
        assertEquals("MASQUERADE", nat.NATModel.getValueAt(1, 8));
        // Row 2 is the third rule, a masquerade from any source; removing it leaves two source
        // rules.
        press(nat.jTable1, 2, 1);
        DeviceFixture.click(nat.jButtonRemoveRule);
        assertEquals(2, ns.SnatChain.size());
        // edit the SNAT rule
        press(nat.jTable1, 0, 1);
        open(nat.jButtonEditNATRule, d);
        // Editing reloads the stored range end "5" into the fifth NAT field.
        assertEquals("5", d.jTextFieldStationIP9.getText());
        edt(() -> { d.jTextFieldComment.setText("office"); d.jButtonSubmitNewRule.doClick(0); });
        // Column 10 is the comment; column 8 shows the target or the NAT range.
        assertEquals("office", nat.NATModel.getValueAt(0, 10));

        // destination NAT: DNAT and redirect; the redirect is moved up
        edt(() -> nat.jComboBoxNATKind.setSelectedIndex(1));
        assertEquals(0, nat.NATModel.getRowCount());
        open(nat.jButtonAddNATRule, d);
        assertEquals(LANG_WRAPER.NAT_Tab_Str7, d.jCheckBoxMasquarade.getText());
        assertFalse(d.jComboBoxOuIface.isEnabled());
        natFields(d, "TCP", ANY, new String[] { "127", "0", "1", "1", "32" }, "8080", new String[] { "127", "0", "0", "2", "2" }, "80", "80",
                false, "wlan0");
        edt(() -> d.jButtonSubmitNewRule.doClick(0));
        open(nat.jButtonAddNATRule, d);
        // The checkbox set on the destination kind makes this a REDIRECT to port 5353, which the
        // move-up then puts first.
        natFields(d, "UDP", ANY, ANY, "53", ANY, "5353", "5353", true, "eth0");
        edt(() -> d.jButtonSubmitNewRule.doClick(0));
        press(nat.jTable1, 1, 1);
        DeviceFixture.click(nat.jButtonMoveUp);
        assertEquals("REDIRECT", nat.NATModel.getValueAt(0, 8));

        DeviceFixture.click(nat.jButtonSubmitNATRules);
        // The kind is switched back to source before update, so the table checked at the end lists
        // the two source rules.
        edt(() -> nat.jComboBoxNATKind.setSelectedIndex(0));
        DeviceFixture.click(nat.jButtonUpdate);

        assertEquals(2, ns.SnatChain.size());
        FireWallRule snat = rule(ns.SnatChain, 0), masq = rule(ns.SnatChain, 1);
        assertEquals("SNAT", snat.Action);
        assertFalse(snat.masquerade);
        assertEquals("10.0.0.0 / 8", snat.SrcIP);
        assertEquals(6, snat.protocol);
        assertEquals("eth0", snat.OutIface);
        assertEquals("127.0.0.1 - 5", snat.NatIP);
        assertEquals(1000, snat.NatPort);
        assertEquals(2000, snat.NatPort2);
        assertEquals("office", snat.Comment);
        assertEquals("MASQUERADE", masq.Action);
        assertTrue(masq.masquerade);
        assertEquals("10.1.0.0 / 16", masq.SrcIP);
        assertEquals("wlan0", masq.OutIface);
        assertEquals(2, ns.DnatChain.size());
        FireWallRule redir = rule(ns.DnatChain, 0), dnat = rule(ns.DnatChain, 1);
        assertEquals("REDIRECT", redir.Action);
        assertTrue(redir.masquerade);
        assertEquals(17, redir.protocol);
        assertEquals("53", redir.DstPort);
        assertEquals(5353, redir.NatPort);
        assertEquals("eth0", redir.InIface);
        assertEquals("DNAT", dnat.Action);
        assertEquals("127.0.1.1 / 32", dnat.DstIP);
        assertEquals("8080", dnat.DstPort);
        assertEquals("127.0.0.2 - 2", dnat.NatIP);
        assertEquals(80, dnat.NatPort);
        assertEquals("wlan0", dnat.InIface);
        assertEquals(2, nat.NATModel.getRowCount());
        assertEquals("office", nat.NATModel.getValueAt(0, 10));
    }

    @Test
    public void natDialogRefusesBadFields() throws Exception
    {
        final NAT_Tab nat = ap.NATTab;
        final NATRuleDlg d = nat.NATDlg;
        // GetChain returns the chain of the kind currently chosen, and its size is recorded so
        // that the cancel can be checked at the end.
        int rules = nat.GetChain().size();
        open(nat.jButtonAddNATRule, d);
        // A letter in the fourth NAT octet is refused with the NAT-address message.
        edt(() -> d.jTextFieldStationIP8.setText("a"));
        assertEquals("Invalid NAT IP", refused(d.jButtonSubmitNewRule));
        assertTrue(d.isShowing());
        edt(() -> { d.jTextFieldStationIP8.setText("1"); d.jTextFieldSecPort.setText("http"); });
        assertEquals("Invalid Port", refused(d.jButtonSubmitNewRule));
        // An empty second target port counts as invalid, not as zero.
        edt(() -> { d.jTextFieldSecPort.setText("0"); d.jTextFieldTargetPort1.setText(""); });
        assertEquals("Invalid NAT Port", refused(d.jButtonSubmitNewRule));
        // An empty destination octet is refused with the destination message; cancelling
        // afterwards leaves the chain size unchanged.
        edt(() -> { d.jTextFieldTargetPort1.setText("0"); d.jTextFieldSecIP3.setText(""); });
        assertEquals("Invalid Destination IP", refused(d.jButtonSubmitNewRule));
        assertTrue(d.isShowing());
        edt(() -> d.jButtonCancelNewRule.doClick(0));
        assertEquals(rules, nat.GetChain().size());
    }
}
