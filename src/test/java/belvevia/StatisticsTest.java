/*
 * Runs the whole program against a device started by DeviceFixture and checks the statistics pages
 * (interface, wireless, ping and trace route) and the HotSpot radius statistics dialog. Setup
 * order matters: the device starts first, then the program, then a node is added, polled at least
 * once, opened, and its statistics tab selected. All tests share the one frame and device pane, so
 * each test selects the sub-tabs it needs instead of relying on earlier tests. Some tests write a
 * reply straight into ICP's receive buffer and call a parser, checking parsing without any request
 * to the device.
 */
package belvevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.net.Socket;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.jfree.data.category.CategoryDataset;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Statistics page (NetWork, Wireless, Monitor Utils) and the HotSpot radius statistics on a node of the stand-in (layout 0). */
public class StatisticsTest
{
    /**
     * Set once in start and shared by every test.
     */
    static BelveVia_MainFrame f;
    static AP_TabbedPane ap;

    @BeforeClass
    public static void start() throws Exception
    {
        // The extra setting gives the device sixteen radius counters, which
        // hotSpotRadiusStatistics expects back in its sixteen fields in the same order.
        DeviceFixture.startDevice("device.properties", "radiusStats=70000,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16");
        f = DeviceFixture.startProgram();
        int idx = DeviceFixture.addNode(f, "stats", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        // Waits until the node has answered at least one poll before its pane is opened.
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
        ap = DeviceFixture.openDevice(f, idx);
        // Selected once here; the tests afterwards switch only jTabbedStats and the inner tabs.
        select(ap.jTabbedAP, 1);
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    static void select(final JTabbedPane t, final int i) throws Exception
    {
        // Tab changes can send device requests (the stats tab is refreshed on a switch), so the
        // selection is followed by DeviceFixture.idle before the caller asserts.
        SwingUtilities.invokeAndWait(() -> t.setSelectedIndex(i));
        DeviceFixture.idle();
    }

    static double bar(CategoryDataset d, String name, String category)
    {
        return d.getValue(name, category).doubleValue();
    }

    static Window showing(Class<?> c)
    {
        // Returns the first showing window of the given class, or null; used to poll for dialogs
        // opened through invokeLater.
        for (Window w : Window.getWindows()) if (c.isInstance(w) && w.isShowing()) return w;
        return null;
    }

    /** A reply as ICP leaves it: header (payload length at 4-5), payload from 10. */
    static void reply(final byte[] payload) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            // Length goes low byte at 4 and high byte at 5, so a 300-byte payload stores 44 and 1;
            // the payload starts at 10 and BytesRec counts header plus payload.
            ICP.RxBuffer[4] = (byte) payload.length;
            ICP.RxBuffer[5] = (byte) (payload.length >> 8);
            System.arraycopy(payload, 0, ICP.RxBuffer, 10, payload.length);
            ICP.BytesRec = 10 + payload.length;
        });
    }

    /**
     * text pads or cuts a string to a fixed width with zero bytes; le writes the lowest n bytes of
     * v least significant first, so le(1000, 4) writes E8 03 00 00.
     */
    static class W extends ByteArrayOutputStream
    {
        W text(String s, int width) { byte[] b = java.util.Arrays.copyOf(s.getBytes(), width); write(b, 0, width); return this; }
        W le(long v, int n) { for (int i = 0; i < n; i++) write((int) (v >>> (8 * i))); return this; }
    }

    static void clickHeader(final JTable t, final int column) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            JTableHeader h = t.getTableHeader();
            // Clicks 5 pixels inside the column's own header rectangle, so the position holds
            // whatever the column widths are.
            Rectangle r = h.getHeaderRect(column);
            h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false));
        });
    }

    @Test
    public void netWorkCountersArpEntriesAndSortedOpenConnections() throws Exception
    {
        final NetStatsPanel p = ap.NetStatsG;
        select(ap.jTabbedStats, 0);
        select(p.Tabbed, 1);
        // The interface is chosen while the ARP tab is shown, so switching back to tab 0 fetches
        // stats for eth0.
        SwingUtilities.invokeAndWait(() -> p.jComboBoxSelIface.setSelectedItem("eth0"));
        select(p.Tabbed, 0); // tab switch refreshes the packet stats
        DeviceFixture.click(p.jButtonRefreshGraph);
        assertEquals("Interface Statistics retrieved succesfully", BelveVia_MainFrame.StatusText);
        assertEquals(22, p.NSG.AL.size());
        assertTrue(bar(p.NSG.dataset, "packets * 10^0", "Rx Stats") > 0);
        assertTrue(bar(p.NSG.dataset, "bytes * 10^0", "Tx Stats") > 0);
        assertEquals(0, bar(p.NSG.dataset, "errors * 10^0", "Rx Stats"), 0);

        select(p.Tabbed, 1);
        assertEquals("ARP Entries retrieved succesfully", BelveVia_MainFrame.StatusText);
        assertEquals(1, p.jTableARPEntries.getRowCount());
        assertEquals("127.0.0.1", p.jTableARPEntries.getValueAt(0, 0));
        assertEquals("eth0", p.jTableARPEntries.getValueAt(0, 2));

        // A second connection to the device's port makes the open-connection list hold two rows;
        // it is closed in finally whatever the asserts do.
        Socket second = new Socket("127.0.0.1", DeviceFixture.port);
        try
        {
            select(p.Tabbed, 2);
            assertEquals("Open Connections retrieved succesfully", BelveVia_MainFrame.StatusText);
            assertEquals(2, p.jTableOpenConns.getRowCount());
            assertEquals("2", p.jTextFieldOC.getText());
            assertEquals("TCP", p.jTableOpenConns.getValueAt(0, 0));
            assertEquals("ESTABLISHED", p.jTableOpenConns.getValueAt(0, 5));
            // The first click sorts column 3 ascending; the second reverses it, so the two rows
            // swap.
            clickHeader(p.jTableOpenConns, 3);
            String a = (String) p.jTableOpenConns.getValueAt(0, 3), b = (String) p.jTableOpenConns.getValueAt(1, 3);
            assertTrue(a + " before " + b, a.compareTo(b) < 0);
            clickHeader(p.jTableOpenConns, 3);
            assertEquals(b, p.jTableOpenConns.getValueAt(0, 3));
            assertEquals(a, p.jTableOpenConns.getValueAt(1, 3));
        }
        finally
        {
            second.close();
        }
    }

    @Test
    public void interfaceCountersParseScaleAndRedrawPerInterface() throws Exception
    {
        final NetStatsPanel p = ap.NetStatsG;
        select(ap.jTabbedStats, 0);
        // the device sends each counter little-endian
        W w = new W();
        w.write(2);
        // Name padded to 16 bytes, then four 8-byte counters: Rx packets 7, Tx packets 1, Rx bytes
        // 1234567, Tx bytes 0.
        w.text("wlan0", 16).le(7, 8).le(1, 8).le(1234567, 8).le(0, 8);
        // Nineteen 4-byte words follow; only the first, 5, is checked, as Rx errors.
        w.le(5, 4);
        for (int k = 1; k < 19; k++) w.le(0, 4);
        w.text("", 16); // an empty name ends the reply
        reply(w.toByteArray());
        // Parses the buffer filled by reply without sending any request.
        SwingUtilities.invokeAndWait(() -> p.ParseStatsPacket2());
        SwingUtilities.invokeAndWait(() -> p.jComboBoxSelIface.setSelectedItem("wlan0")); // redraws from what is held
        assertEquals(7, bar(p.NSG.dataset, "packets * 10^0", "Rx Stats"), 0);
        assertEquals(1, bar(p.NSG.dataset, "packets * 10^0", "Tx Stats"), 0);
        // Large counters move to a scaled series: 1234567 divided by 100 and truncated gives 12345
        // in "bytes * 10^2", while Tx bytes 0 stays in "10^0".
        assertEquals(12345, bar(p.NSG.dataset, "bytes * 10^2", "Rx Stats"), 0);
        assertEquals(0, bar(p.NSG.dataset, "bytes * 10^0", "Tx Stats"), 0);
        assertEquals(5, bar(p.NSG.dataset, "errors * 10^0", "Rx Stats"), 0);
        assertEquals(0, bar(p.NSG.dataset, "errors * 10^0", "Tx Stats"), 0);

        // wireless frame counters: 14 little-endian words after the name, 23 bytes of padding
        W ws = new W();
        ws.write(1);
        // Word order: BeaconTx 1000, an unchecked 0, RTS 3, CTS 4, mgmt Tx 900 and Rx 90, then
        // auth, assoc, disassoc and deauth pairs.
        ws.text("wlan0", 16).le(1000, 4).le(0, 4).le(3, 4).le(4, 4).le(900, 4).le(90, 4);
        // The last word, 70000, needs a third byte, so its check shows all four bytes of a word
        // are read.
        ws.le(11, 4).le(12, 4).le(13, 4).le(14, 4).le(15, 4).le(16, 4).le(17, 4).le(70000, 4);
        ws.write(new byte[23], 0, 23);
        reply(ws.toByteArray());
        final WlessStatsPanel q = ap.WlessStatsG;
        SwingUtilities.invokeAndWait(() -> { q.ParseStatsPacket(); q.jComboBoxSelIface.setSelectedItem("wlan0"); q.jComboBoxSelIface.setSelectedItem("wlan0"); });
        // Parsed values are stored on the local device's interface record found by name, read back
        // here.
        IfaceWlessStats s = new RoutingSNMPFuncs().GetIfByName(AP_TabbedPane.localdevID, "wlan0").WlessStats;
        assertEquals(1000, s.BeaconTx);
        assertArrayEquals(new long[] {3, 4, 900, 90, 11, 12, 13, 14, 15, 16, 17, 70000}, new long[] {s.rtsTxFrames, s.ctsTxFrames,
            s.mgmtTxFrames, s.mgmtRxFrames, s.authTxFrames, s.authRxFrames, s.assocTxFrames, s.assocRxFrames, s.disassocRxFrames,
            s.disassocTxFrames, s.deauthRxFrames, s.deauthTxFrames});
        // repaintgraph draws from that record: deauth Tx lands in the Mgmt category and CTS Tx in
        // Ctrl.
        SwingUtilities.invokeAndWait(() -> q.repaintgraph(s));
        assertEquals(70000, bar(q.NSG.dataset, "Deauth Tx", "Mgmt Stats"), 0);
        assertEquals(4, bar(q.NSG.dataset, "CTS Tx", "Ctrl Stats"), 0);
    }

    @Test
    public void wirelessRefreshAndReset() throws Exception
    {
        final WlessStatsPanel p = ap.WlessStatsG;
        select(ap.jTabbedStats, 1);
        assertEquals("wlan0", p.jComboBoxSelIface.getSelectedItem());
        DeviceFixture.click(p.jButtonRefreshGraph);
        assertEquals("Wireless Statistics retrieved succesfully", BelveVia_MainFrame.StatusText);
        assertEquals(11, p.NSG.AL.size());
        // The device reports one associated station, giving one assoc Tx and one auth Rx.
        assertEquals(1, bar(p.NSG.dataset, "assoc Tx", "Mgmt Stats"), 0); // the stand-in's associated station
        assertEquals(1, bar(p.NSG.dataset, "auth Rx", "Mgmt Stats"), 0);
        DeviceFixture.click(p.jButtonReset);
        assertEquals("Wireless Statistics reset succesfully", BelveVia_MainFrame.StatusText);
        // Reset empties the bar list; the next refresh rebuilds 11 bars with these counters back
        // at zero, showing the reset reached the device.
        assertEquals(0, p.NSG.AL.size());
        DeviceFixture.click(p.jButtonRefreshGraph);
        assertEquals(11, p.NSG.AL.size());
        assertEquals(0, bar(p.NSG.dataset, "assoc Tx", "Mgmt Stats"), 0);
        assertEquals(0, bar(p.NSG.dataset, "auth Rx", "Mgmt Stats"), 0);
    }

    @Test
    public void monitorUtilsPingAndTraceRouteUntilStop() throws Exception
    {
        final MonUtilsP p = ap.MonUtilsG;
        select(ap.jTabbedStats, 2);
        select(p.Tabbed, 0);
        SwingUtilities.invokeAndWait(() -> { p.jTextFieldDest.setText("127.0.0.1"); p.jTextFieldPackSize.setText("56"); p.jButtonStartICMP.doClick(0); });
        // Waits for the header line plus at least two replies before stopping.
        DeviceFixture.waitFor(() -> p.jTextAreaICMP.getText().split("\n").length >= 3);
        SwingUtilities.invokeAndWait(() -> p.jButtonStopICMP.doClick(0));
        DeviceFixture.idle();
        assertEquals("ICMP utility terminated", BelveVia_MainFrame.StatusText);
        String[] rows = p.jTextAreaICMP.getText().split("\n");
        assertEquals("PING 127.0.0.1: 56 data bytes", rows[0]);
        assertTrue(rows[1], rows[1].startsWith("56 bytes from 127.0.0.1: icmp_seq=1 "));
        // Every line after the header is one reply, so the line count minus one must equal both
        // transmitted and received, with no loss.
        int sent = rows.length - 1;
        assertEquals(sent, p.IS.transmitted);
        assertEquals(sent, p.IS.received);
        assertEquals(0, p.IS.loss);
        assertTrue(p.IS.max >= p.IS.min);
        // Waits so any reply arriving after Stop would show up as an extra line.
        Thread.sleep(1500);
        assertEquals("nothing more after Stop", rows.length, p.jTextAreaICMP.getText().split("\n").length);

        // invokeLater leaves the test thread free while the dialog opens; showing() then polls for
        // it.
        SwingUtilities.invokeLater(() -> p.jButtonShowStats.doClick(0));
        DeviceFixture.waitFor(() -> showing(ICMP_GraphDlg.class) != null);
        final ICMP_GraphDlg d = (ICMP_GraphDlg) showing(ICMP_GraphDlg.class);
        assertEquals(sent, bar(d.Graph.dataset, "transmitted", "Packets"), 0);
        assertEquals(sent, bar(d.Graph.dataset, "received", "Packets"), 0);
        assertEquals(p.IS.max, bar(d.Graph2.dataset, "max", "Round-Trip"), 0);
        SwingUtilities.invokeAndWait(() -> d.dispose());
        DeviceFixture.click(p.jButtonClearICMP);
        assertEquals("", p.jTextAreaICMP.getText());

        select(p.Tabbed, 1);
        SwingUtilities.invokeAndWait(() -> { p.jTextFieldTraceDest.setText("127.0.0.1"); p.jButtonStartTraceRT.doClick(0); });
        // Waits until the first hop line appears before stopping.
        DeviceFixture.waitFor(() -> p.jTextAreaTraceRT.getText().contains("1  127.0.0.1"));
        SwingUtilities.invokeAndWait(() -> p.jButtonStopTraceRT.doClick(0));
        DeviceFixture.idle();
        assertEquals("Trace Route utility terminated", BelveVia_MainFrame.StatusText);
        assertTrue(p.jTextAreaTraceRT.getText(), p.jTextAreaTraceRT.getText().startsWith("traceroute to 127.0.0.1, 30 hops max\n1  127.0.0.1"));
        DeviceFixture.click(p.jButtonClearTrace);
        assertEquals("", p.jTextAreaTraceRT.getText());

        // an empty destination: the device refuses it and the error is shown
        select(p.Tabbed, 0);
        SwingUtilities.invokeAndWait(() -> p.jTextFieldDest.setText(""));
        DeviceFixture.answer("OK");
        DeviceFixture.click(p.jButtonStartICMP);
        assertEquals("ICMP utility initialization failed", BelveVia_MainFrame.StatusText);
        assertEquals("", p.jTextAreaICMP.getText());
    }

    @Test
    public void monitorStructFrames()
    {
        // Ping frame of 76 chars: type at 0, TYPE_START at 1, destination from 10 ended by a zero,
        // packet size little-endian at 74 and 75, so "1000" gives 0xE8 and 0x03.
        char[] ping = MonitorStruct.PingHeadInit("10.1.2.3", "1000");
        assertEquals(76, ping.length);
        assertEquals(MonitorStruct.PING, ping[0]);
        assertEquals(MonitorStruct.TYPE_START, ping[1]);
        assertEquals("10.1.2.3", new String(ping, 10, 8));
        assertEquals(0, ping[18]);
        assertEquals(0xE8, ping[74]);
        assertEquals(0x03, ping[75]);
        assertEquals(80, MonitorStruct.PingHeadInit("h", "")[74]); // unreadable size: 80
        // Trace frame of 78 chars: port little-endian at 74 and 75, the boolean as 0 or 1 at 76,
        // TTL at 77.
        char[] trace = MonitorStruct.TraceHeadInit("host", "33434", "", true);
        assertEquals(78, trace.length);
        assertEquals(MonitorStruct.TraceRT, trace[0]);
        assertEquals(33434, trace[74] | trace[75] << 8);
        assertEquals(1, trace[76]);
        assertEquals(30, trace[77]); // unreadable TTL: 30
        char[] t2 = MonitorStruct.TraceHeadInit("host", "x", "5", false);
        // A non-numeric port becomes 0.
        assertEquals(0, t2[74] | t2[75] << 8);
        assertEquals(0, t2[76]);
        assertEquals(5, t2[77]);
        // Stop and continue frames are 10 chars: the first marks ping (1) or trace (2), the second
        // stop (2) or continue (3).
        assertArrayEquals(new char[] {1, 2, 0, 0, 0, 0, 0, 0, 0, 0}, MonitorStruct.PingHeadSTOP());
        assertArrayEquals(new char[] {1, 3, 0, 0, 0, 0, 0, 0, 0, 0}, MonitorStruct.PingHeadCONT());
        assertArrayEquals(new char[] {2, 2, 0, 0, 0, 0, 0, 0, 0, 0}, MonitorStruct.TraceHeadSTOP());
        assertArrayEquals(new char[] {2, 3, 0, 0, 0, 0, 0, 0, 0, 0}, MonitorStruct.TraceHeadCONT());
    }

    @Test
    public void hotSpotRadiusStatistics() throws Exception
    {
        final HotSpotTab h = ap.HotSpot;
        // invokeLater keeps the test thread free while the dialog opens, and waitFor polls for it.
        SwingUtilities.invokeLater(() -> h.jButtonShowRadStatus.doClick(0));
        DeviceFixture.waitFor(() -> showing(RadiusStatsDlg.class) != null);
        DeviceFixture.idle();
        final RadiusStatsDlg d = h.HRS;
        try
        {
            assertEquals("Radius Statistics retrieved successfully", BelveVia_MainFrame.StatusText);
            String[] shown = {d.jTextFieldTimeOuts.getText(), d.jTextFieldSendFailures.getText(), d.jTextFieldAccessReq.getText(),
                d.jTextFieldAccessAccept.getText(), d.jTextFieldAccessRejects.getText(), d.jTextFieldDiscReq.getText(),
                d.jTextFieldDiscAccept1.getText(), d.jTextFieldDiscRejects1.getText(), d.jTextFieldStatusReq.getText(),
                d.jTextFieldStatusAccept.getText(), d.jTextFieldStatusRejects.getText(), d.jTextFieldAccountReqs.getText(),
                d.jTextFieldAccountResps.getText(), d.jTextFieldAccessChannelRec.getText(), d.jTextFieldAccessChallSent.getText(),
                d.jTextFieldUnknown.getText()};
            // Values match the radius counters configured at device start, in field order.
            assertArrayEquals(new String[] {"70000", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"}, shown);
            // Fields and status text are cleared, so only a fresh fetch by Refresh can restore
            // them.
            SwingUtilities.invokeAndWait(() -> d.ResetFields());
            BelveVia_MainFrame.StatusText = "";
            DeviceFixture.click(d.jButtonRefresh);
            assertEquals("Radius Statistics retrieved successfully", BelveVia_MainFrame.StatusText);
            assertEquals("70000", d.jTextFieldTimeOuts.getText());
            assertEquals("16", d.jTextFieldUnknown.getText());
        }
        finally
        {
            // Disposed in finally so a failed assertion does not leave the dialog open for later
            // tests.
            SwingUtilities.invokeAndWait(() -> d.dispose());
        }
    }
}
