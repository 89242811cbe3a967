/*
 * Drives the Telephony (DECT) and WiMAX tabs of one node against the device that DeviceFixture
 * starts from vendor6-wimax-dect.properties, and checks the status line, the panel fields and what
 * the device sends back. Setup runs once: it starts the device and the program, adds the node,
 * waits for its first poll and opens its tabbed pane. Every test shares the resulting f, ap and
 * nd. Dialogs that the program raises are handled by background pollers (answer, choose), which
 * must be started before the click that opens their dialog. dectFrameBuildAndParse skips the
 * network and writes replies straight into ICP.RxBuffer.
 */
package belvevia;

import static belvevia.DeviceFixture.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Layout 6 (vendor6-wimax-dect.properties): the Telephony (DECT) and WiMAX tabs on a node of the stand-in. */
public class TelephonyWiMAXTest
{
    /**
     * Set once in start and shared by all tests, so one test's changes to the node's DECT settings
     * or to the status line can still be there for the next test.
     */
    static BelveVia_MainFrame f;
    static AP_TabbedPane ap;
    static NetDevice nd;

    @BeforeClass
    public static void start() throws Exception
    {
        DeviceFixture.startDevice("vendor6-wimax-dect.properties");
        f = DeviceFixture.startProgram();
        int idx = DeviceFixture.addNode(f, "v6", "admin");
        nd = BelveVia_MainFrame.DevVector.get(idx);
        // The tabs are opened only after the node has answered at least one poll.
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
        ap = DeviceFixture.openDevice(f, idx);
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    static void showTab(final Component c) throws Exception
    {
        // Selecting a tab makes it fetch its configuration, as the status line asserted right
        // after showTab shows. idle then lets that queued work finish before any assertion reads
        // the fields.
        SwingUtilities.invokeAndWait(() -> ap.jConfTabs.setSelectedComponent(c));
        DeviceFixture.idle();
    }

    /** In the background: waits for the next option dialog, clicks the button and gives the dialog's message. */
    static FutureTask<String> answer(final String button)
    {
        // Checks every window up to 600 times, 100 ms apart, so about a minute in all. It looks
        // for a showing JDialog that holds a JOptionPane with a button carrying the given label.
        FutureTask<String> t = new FutureTask<String>(new Callable<String>() {
            public String call() throws Exception
            {
                for (int i = 0; i < 600; i++, Thread.sleep(100))
                    for (Window w : Window.getWindows())
                    {
                        JOptionPane o = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class) : null;
                        final javax.swing.AbstractButton b = o == null ? null : DeviceFixture.find(o, button);
                        if (b == null) continue;
                        // The click is queued on the event thread, because this poller runs off
                        // it. The message is read before the dialog closes, so it can still be
                        // returned.
                        SwingUtilities.invokeLater(() -> b.doClick());
                        return o.getMessage().toString();
                    }
                // Null when no matching dialog showed within the polling window.
                return null;
            }
        });
        Thread th = new Thread(t);
        // Daemon, so a poller still waiting when the run ends does not keep the JVM alive.
        th.setDaemon(true);
        th.start();
        return t;
    }

    /** In the background: picks the file in the next file chooser. */
    static void choose(final File file)
    {
        Thread th = new Thread(() -> {
            for (int i = 0; i < 600; i++)
            {
                for (Window w : Window.getWindows())
                {
                    // Uses the same polling as answer, but looks for a JFileChooser. Setting the
                    // file and approving it on the event thread closes the chooser as a user's
                    // pick would.
                    final JFileChooser c = w instanceof JDialog && w.isShowing() ? find(w, JFileChooser.class) : null;
                    if (c != null) { SwingUtilities.invokeLater(() -> { c.setSelectedFile(file); c.approveSelection(); }); return; }
                }
                // An interrupt ends the search without picking anything.
                try { Thread.sleep(100); } catch (InterruptedException ex) { return; }
            }
        });
        th.setDaemon(true);
        th.start();
    }


    /** Refresh on the Telephony tab; gives the device log shown after it (null when none is shown). */
    static String refreshDect() throws Exception
    {
        // Started before the click, so a log dialog raised by the refresh is caught and dismissed
        // with OK.
        FutureTask<String> log = answer("OK");
        DeviceFixture.click(ap.Dect.jButtonSubmitRefresh);
        // Only two seconds are allowed, and a timeout is taken to mean that no log was shown.
        // cancel(true) interrupts the poller, so its sleep throws and it cannot click a dialog
        // that appears later.
        try { return log.get(2, TimeUnit.SECONDS); }
        catch (java.util.concurrent.TimeoutException ex) { log.cancel(true); return null; }
    }

    @Test
    public void telephonySubmitAndRefresh() throws Exception
    {
        final DectPanel d = ap.Dect;
        showTab(d);
        // The status line shows the configuration was already fetched when the tab opened.
        assertEquals("DECT configuration retrieved successfuly", BelveVia_MainFrame.StatusText);
        assertTrue(d.jTextAreaVersion.getText(), d.jTextAreaVersion.getText().startsWith("Telephony stand-in"));
        SwingUtilities.invokeAndWait(() -> {
            d.jTextFieldGWIP.setText("127.0.0.7"); d.jTextFieldGWSub.setText("255.0.0.0"); d.jComboBoxVOIP_Protocol.setSelectedIndex(1);
            d.jCheckBoxEnableTelephony.setSelected(true); d.jCheckBoxLocCall.setSelected(true); d.jTextFieldLocationCall.setText("100");
            d.jTextFieldPIN1.setText("1234"); d.jTextFieldARI.setText("ARI-1"); d.jTextFieldRPN.setText("RPN-1");
            d.jComboBoxDistance.setSelectedItem("1200"); d.jCheckBoxEnableDectModule.setSelected(true);
            // Switching to the second module keeps the values typed so far as module 1's and
            // refills the module fields. The PIN, ARI and frequency typed next therefore belong to
            // module 2, which the checks after the refresh confirm on both modules.
            d.jComboBoxModuleNum.setSelectedIndex(1);
            d.jTextFieldPIN1.setText("5678"); d.jTextFieldARI.setText("ARI-2"); d.jComboBoxFreqs.setSelectedIndex(1);
        });
        DeviceFixture.click(d.jButtonSubmitDect);
        assertEquals("DECT configuration set successfuly", BelveVia_MainFrame.StatusText);
        // reset runs before the refresh, so the values checked afterwards are the ones the refresh
        // loaded from the device, not what was typed.
        SwingUtilities.invokeAndWait(() -> d.reset());
        // This refresh must show no log dialog.
        assertNull(refreshDect());
        assertEquals("127.0.0.7", d.jTextFieldGWIP.getText());
        assertEquals("255.0.0.0", d.jTextFieldGWSub.getText());
        // Protocol index 1 reads back as SIP.
        assertEquals("SIP", d.jComboBoxVOIP_Protocol.getSelectedItem());
        assertTrue(d.jCheckBoxEnableTelephony.isSelected());
        assertEquals("100", d.jTextFieldLocationCall.getText());
        assertEquals("5678", d.jTextFieldPIN1.getText());
        assertEquals("ARI-2", d.jTextFieldARI.getText());
        assertEquals(1, d.jComboBoxFreqs.getSelectedIndex());
        // Going back to module 1 shows module 1's stored values again, proving that both modules
        // came through the round trip.
        SwingUtilities.invokeAndWait(() -> d.jComboBoxModuleNum.setSelectedIndex(0));
        assertEquals("1234", d.jTextFieldPIN1.getText());
        assertEquals("RPN-1", d.jTextFieldRPN.getText());
        assertEquals("1200", d.jComboBoxDistance.getSelectedItem());
        assertTrue(d.jCheckBoxEnableDectModule.isSelected());
    }

    @Test
    public void telephonyRegistersHandset() throws Exception
    {
        final DectPanel d = ap.Dect;
        showTab(d);
        SwingUtilities.invokeAndWait(() -> d.jComboBoxModuleNum.setSelectedIndex(0));
        // Size taken before registering, so the new IPUI is expected at index before.
        int before = d.jList1.getModel().getSize();
        DeviceFixture.click(d.jButtonSetRegistration);
        assertEquals("Registration mode completed successfuly", BelveVia_MainFrame.StatusText);
        // Registration runs a countdown timer, and the progress bar is back at 0 once the click
        // returns.
        assertNotNull("the countdown ran", d.UpdTimer);
        assertEquals(0, d.jProgressBar1.getValue());
        assertEquals(before + 1, d.jList1.getModel().getSize());
        String ipui = (String) d.jList1.getModel().getElementAt(before);
        assertTrue(ipui, ipui.startsWith("IPUI01"));
        String log = refreshDect();
        // The log after the refresh names the handset and module 1. The list still has the same
        // IPUI at the same index afterwards.
        assertTrue(log, log.contains("handset " + ipui + " registered on module 1"));
        assertEquals(ipui, d.jList1.getModel().getElementAt(before));
    }

    @Test
    public void telephonyUpgrades() throws Exception
    {
        final DectPanel d = ap.Dect;
        showTab(d);
        refreshDect();
        // Telephony firmware: Cancel sends nothing; Yes keeps the configuration (UpgradeDect) and sends the file in fragments
        FutureTask<String> q = answer("Cancel");
        DeviceFixture.click(d.jButtonUpgrade);
        // Cancel on the keep-configuration question stops the upgrade before any file chooser
        // opens.
        assertEquals("Do you wish to maintain current configuration?", q.get());
        File fw = File.createTempFile("dect", ".img");
        try
        {
            FileOutputStream out = new FileOutputStream(fw);
            // 40000 zero bytes. Only the size matters here, and it is checked later in the device
            // log.
            out.write(new byte[40000]);
            out.close();
            q = answer("Yes");
            choose(fw);
            // Queued instead of going through DeviceFixture.click, so this thread is not held
            // while the question and the chooser are open and can watch the progress window appear
            // and close.
            SwingUtilities.invokeLater(() -> d.jButtonUpgrade.doClick(0));
            // Returns once Yes has been clicked; choose then picks the file in the chooser that
            // follows.
            q.get();
            DeviceFixture.waitFor(() -> d.FWProg.isShowing());
            DeviceFixture.waitFor(() -> !d.FWProg.isShowing());
            DeviceFixture.idle();
            assertEquals("Firmware transfer completed", BelveVia_MainFrame.StatusText);
            // The 40000-byte file is expected to have gone out as three fragments.
            assertEquals(3, BelveVia_MainFrame.FWBufferFrag);
        }
        finally
        {
            // Deleted even when an assertion above fails.
            fw.delete();
        }
        // DECT module: No sends nothing; Yes upgrades the module on screen
        q = answer("No");
        DeviceFixture.click(d.jButton1);
        assertEquals("Are you sure?", q.get());
        String log = refreshDect();
        // One refresh confirms two things: the firmware size and the kept configuration from the
        // Yes answer, and that No on the module question sent nothing to the device.
        assertTrue(log, log.contains("telephony firmware received, 40000 bytes, configuration kept"));
        assertFalse(log, log.contains("DECT module"));
        q = answer("Yes");
        DeviceFixture.click(d.jButton1);
        q.get();
        DeviceFixture.idle();
        assertEquals("DECT module upgraded successfuly", BelveVia_MainFrame.StatusText);
        log = refreshDect();
        assertTrue(log, log.contains("DECT module 1 upgraded"));
    }

    /**
     * Places a payload where a received frame's payload sits: after a 10-byte header in
     * ICP.RxBuffer, with BytesRec counting header plus payload. It runs on the event thread, like
     * the parsers that read it.
     */
    static void reply(final byte[] payload) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            System.arraycopy(payload, 0, ICP.RxBuffer, 10, payload.length);
            ICP.BytesRec = 10 + payload.length;
        });
    }

    @Test
    public void dectFrameBuildAndParse() throws Exception
    {
        final DectPanel d = ap.Dect;
        // One-element array, so the lambda run on the event thread can hand the frame back.
        final byte[][] set = new byte[1][];
        SwingUtilities.invokeAndWait(() -> {
            d.jComboBoxModuleNum.setSelectedIndex(0);
            d.jTextFieldGWIP.setText("127.0.0.9"); d.jTextFieldGWSub.setText("255.255.0.0"); d.jComboBoxVOIP_Protocol.setSelectedIndex(0);
            d.jCheckBoxEnableTelephony.setSelected(true); d.jCheckBoxProgressTone.setSelected(false);
            d.jCheckBoxLocCall.setSelected(true); d.jTextFieldLocationCall.setText("*9");
            d.jTextFieldPIN1.setText("1111"); d.jTextFieldARI.setText("A1"); d.jTextFieldRPN.setText("R1");
            d.jComboBoxDistance.setSelectedItem("7500"); d.jComboBoxVersion.setSelectedIndex(1); d.jComboBoxFreqs.setSelectedIndex(0);
            d.jCheckBoxEnableDectModule.setSelected(false);
            // Module 2 is written into the node's settings directly, because the panel's fields
            // are showing module 1.
            nd.netSettings.DECT_CONF.module2.PinCode = "2222";
            nd.netSettings.DECT_CONF.module2.ARI = "A2";
            nd.netSettings.DECT_CONF.module2.RPN = "R2";
            nd.netSettings.DECT_CONF.module2.distance = 300;
            nd.netSettings.DECT_CONF.module2.enabled = true;
            // SetGenDect builds the SET frame from the panel fields for module 1 and from the
            // stored settings for module 2.
            set[0] = d.SetGenDect();
        });
        byte[] b = set[0];
        // 1280 zero (version), general part, two module blocks of 529 with IPUI counts 0
        assertEquals(2439, b.length);
        assertEquals(0, b[0]);
        // Three flag bytes at 1280, which the parse below reads back as enabled, no progress tone
        // and protocol 1.
        assertArrayEquals(new byte[] {1, 0, 1}, Arrays.copyOfRange(b, 1280, 1283));
        // The IP and mask sit in fields 16 bytes apart, at 1284 and 1300. Byte 1316 is the
        // location-call flag, with its text following at 1317.
        assertEquals("127.0.0.9", new String(b, 1284, 9));
        assertEquals("255.255.0.0", new String(b, 1300, 11));
        assertEquals(1, b[1316]);
        assertEquals("*9", new String(b, 1317, 2));
        // Module 1 starts at 1381: the PIN at +0, the ARI at +8 and the RPN at +264.
        assertEquals("1111", new String(b, 1381, 4));
        assertEquals("A1", new String(b, 1389, 2));
        assertEquals("R1", new String(b, 1645, 2));
        // At +520 comes the distance in four big-endian bytes, 0x1d4c = 7500. Then follow version
        // 2 for index 1, a byte not named here, the enabled flag 0 at +526 and a two-byte IPUI
        // count of 0.
        assertArrayEquals(new byte[] {0, 0, 0x1d, 0x4c, 2, 1, 0, 0, 0}, Arrays.copyOfRange(b, 1901, 1910)); // 7500 big-endian
        assertEquals("2222", new String(b, 1910, 4));
        // Module 2's distance is 300 = 0x012c at its own +520, and its enabled flag is at +526,
        // which is 2436.
        assertArrayEquals(new byte[] {0, 0, 1, 0x2c}, Arrays.copyOfRange(b, 2430, 2434));
        assertEquals(1, b[2436]);

        // the device's reply: version text, two IPUIs on module 1 (module 2 moves on), then a log
        ByteArrayOutputStream r = new ByteArrayOutputStream();
        // A 1280-byte version field, zero padded.
        byte[] version = Arrays.copyOf("DECT 1.2".getBytes(), 1280);
        r.write(version);
        // Copies the general part and module 1 up to its IPUI count from the built frame, then
        // writes a count of 2.
        r.write(b, 1280, 1908 - 1280);
        r.write(new byte[] {0, 2});
        // Each IPUI takes 16 zero-padded bytes. The two of them push module 2 32 bytes later than
        // in the SET frame, so the parser must use the count to find it.
        r.write(Arrays.copyOf("IPUI-A".getBytes(), 16));
        r.write(Arrays.copyOf("IPUI-B".getBytes(), 16));
        r.write(b, 1910, 529);
        // A trailing 1280-byte log field after both modules.
        r.write(Arrays.copyOf("log line".getBytes(), 1280));
        reply(r.toByteArray());
        final String[] log = new String[1];
        // ParseDectConfiguration stores into nd.netSettings.DECT_CONF and returns the log text.
        SwingUtilities.invokeAndWait(() -> log[0] = d.ParseDectConfiguration());
        DECT_Conf c = nd.netSettings.DECT_CONF;
        assertEquals("log line", log[0]);
        assertEquals("DECT 1.2", c.Version);
        assertTrue(c.enabled);
        assertFalse(c.ProgressTone);
        assertEquals(1, c.Protocol);
        assertEquals("127.0.0.9", c.IP_ADDRESS);
        assertEquals("*9", c.LocationCall);
        assertEquals("1111", c.module1.PinCode);
        assertEquals(7500, c.module1.distance);
        assertEquals(2, c.module1.ModuleVersion);
        assertFalse(c.module1.enabled);
        assertEquals(Arrays.asList("IPUI-A", "IPUI-B"), c.module1.IPUIs);
        assertEquals("2222", c.module2.PinCode);
        assertEquals("R2", c.module2.RPN);
        assertEquals(300, c.module2.distance);
        assertTrue(c.module2.enabled);
        assertTrue(c.module2.IPUIs.isEmpty());
        // no log after the modules: none shown
        reply(Arrays.copyOf(r.toByteArray(), r.size() - 1280));
        SwingUtilities.invokeAndWait(() -> log[0] = d.ParseDectConfiguration());
        assertNull(log[0]);
        // a registration reply: the IPUI, or none when empty
        reply(Arrays.copyOf("IPUI-C".getBytes(), 16));
        assertEquals("IPUI-C", d.ParseIPUI());
        // A zero-filled 16-byte reply gives no IPUI.
        reply(new byte[16]);
        assertNull(d.ParseIPUI());
    }

    @Test
    public void wimax() throws Exception
    {
        final WiMAX_Panel w = ap.WiMAX;
        showTab(w);
        assertEquals("WiMax configuration retrieved successfuly", BelveVia_MainFrame.StatusText);
        // 3425 is the frequency shown after the first load.
        assertEquals("3425", w.jComboBoxFreq.getSelectedItem());
        SwingUtilities.invokeAndWait(() -> { w.jComboBoxChannelBW.setSelectedItem("3.5"); w.jComboBoxModulation.setSelectedIndex(2); });
        DeviceFixture.click(w.jButtonSET_WIMAX);
        assertEquals("WiMax configuration set successfuly", BelveVia_MainFrame.StatusText);
        // The fields are changed before the GET, so the checks prove the values came back from the
        // device.
        SwingUtilities.invokeAndWait(() -> { w.jComboBoxChannelBW.setSelectedItem("10"); w.jComboBoxModulation.setSelectedIndex(0); });
        DeviceFixture.click(w.jButtonGET_WIMAX);
        assertEquals("3.5", w.jComboBoxChannelBW.getSelectedItem());
        assertEquals("HFDD", w.jComboBoxModulation.getSelectedItem());

        // Queued because jButton1 opens the Status window; the wait below ends once it shows.
        SwingUtilities.invokeLater(() -> w.jButton1.doClick(0));
        DeviceFixture.waitFor(() -> w.Status.isShowing());
        DeviceFixture.idle();
        assertEquals("HFDD", w.Status.jTextFieldDuplex.getText());
        assertEquals("3425", w.Status.jTextFieldDlFreq.getText());
        assertEquals("20", w.Status.jTextFieldCINR.getText());
        // Cleared, so the Refresh is seen to fill the field again.
        SwingUtilities.invokeAndWait(() -> w.Status.jTextFieldCINR.setText(""));
        DeviceFixture.click(w.Status.jButtonRefresh);
        assertEquals("20", w.Status.jTextFieldCINR.getText());
        assertEquals("WiMax Status information retrieved successfuly", BelveVia_MainFrame.StatusText);
        // Disposed, so the window does not stay open for later tests.
        SwingUtilities.invokeAndWait(() -> w.Status.dispose());
    }

    /** Picking module 1 again on a fresh Telephony tab, before any switch to module 2, keeps module 2's settings. */
    @Test
    public void telephonyReselectingModule1KeepsModule2() throws Exception
    {
        final DECT_Module m2 = nd.netSettings.DECT_CONF.module2;
        SwingUtilities.invokeAndWait(() -> {
            // A fresh panel rather than ap.Dect, so no module switch has happened on it before
            // this selection.
            DectPanel d = new DectPanel();
            m2.PinCode = "2222"; m2.ARI = "A2";
            d.jTextFieldPIN1.setText("1111"); d.jTextFieldARI.setText("A1");
            d.jComboBoxModuleNum.setSelectedIndex(0);
        });
        assertEquals("2222", m2.PinCode);
        assertEquals("A2", m2.ARI);
    }
}
