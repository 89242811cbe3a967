/*
 * Drives the topology node menu against a test device that DeviceFixture starts from
 * device.properties with two custom question texts. Each job is checked through the status bar,
 * the dialogs it opens and the bytes it moves. The class setup adds one node, and every menu()
 * call points BelveVia_MainFrame.TOP_DEVID at that node before walking the menu. Clicks that may
 * open modal dialogs are queued with invokeLater, then showing() and answerQ() poll
 * Window.getWindows() from the test thread to find and answer them. retrieve() and restore() share
 * one file name, and each removes the file when done.
 */
package belvevia;

import static belvevia.DeviceFixture.choose;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The node menu's device jobs (topology right-click menu) on a node of the device stand-in. */
public class NodeMenuTest
{
    /**
     * Main frame and the node index returned by addNode, shared by every test; all tests work on
     * one node and one device for the whole class.
     */
    static BelveVia_MainFrame f;
    static int idx;
    /**
     * Question texts handed to the device at start; the reboot and restore-defaults test asserts
     * the option dialog shows exactly these, so the text must come from the device's reply.
     */
    static final String REBOOT_Q = "Save the current configuration before rebooting?";
    static final String RESTORE_Q = "All settings will be lost. Restore factory defaults?";

    /**
     * Order matters: the device must listen before the program starts and the node is added, and
     * TOP_DEVID is set so the node menu acts on that node.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        DeviceFixture.startDevice("device.properties", "rebootQuestion=" + REBOOT_Q, "restoreQuestion=" + RESTORE_Q);
        f = DeviceFixture.startProgram();
        idx = DeviceFixture.addNode(f, "standin", "admin");
        BelveVia_MainFrame.TOP_DEVID = idx;
    }

    /**
     * Only the device is stopped here; the program window is left open.
     */
    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    /** Clicks the node menu item at this path (e.g. "Back Up", "Retrieve Configuration") later on the event thread. */
    static void menu(String... path) throws Exception
    {
        // Set again on every call, so each menu job targets the fixture node whatever TOP_DEVID
        // held before.
        BelveVia_MainFrame.TOP_DEVID = idx;
        MenuElement m = f.NTop.menu;
        for (String p : path)
        {
            MenuElement next = null;
            // A JMenu's own sub-elements are just its popup, so the search descends into
            // getPopupMenu(); the top popup is searched directly. If two items share a text the
            // last one wins, and a missing step fails with that step's text as the message.
            for (MenuElement e : (m instanceof JMenu ? ((JMenu) m).getPopupMenu() : m).getSubElements())
                if (e instanceof JMenuItem && p.equals(((JMenuItem) e).getText())) next = e;
            assertTrue(p, next != null);
            m = next;
        }
        final JMenuItem item = (JMenuItem) m;
        // invokeLater rather than invokeAndWait, because the click may open a modal dialog or file
        // chooser and waiting for it would block the test thread that has to answer it.
        SwingUtilities.invokeLater(() -> item.doClick(0));
    }

    static JDialog showing(Class<?> c) throws Exception
    {
        // A one-slot array lets the lambda hand the window out; waitFor repeats the check until it
        // returns true, and the last showing window of class c wins.
        final JDialog[] d = new JDialog[1];
        DeviceFixture.waitFor(() -> {
            for (Window w : Window.getWindows())
                if (c.isInstance(w) && w.isShowing()) d[0] = (JDialog) w;
            return d[0] != null;
        });
        return d[0];
    }

    /** Clicks the button of the next option dialog shown and returns its message. */
    static String answerQ(final String button) throws Exception
    {
        final JOptionPane[] op = new JOptionPane[1];
        // Any showing JDialog whose component tree holds a JOptionPane matches, so the caller must
        // already have queued the action that opens it.
        DeviceFixture.waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && option((Container) w) != null) op[0] = option((Container) w);
            return op[0] != null;
        });
        // String.valueOf turns a non-string message into text and a null one into "null", so the
        // startsWith checks in the tests never see a null.
        String msg = String.valueOf(op[0].getMessage());
        final AbstractButton b = DeviceFixture.find(op[0], button);
        assertTrue(button + " in " + msg, b != null);
        // invokeAndWait, so the dialog is closed and the click handled before the message is
        // returned.
        SwingUtilities.invokeAndWait(() -> b.doClick(0));
        return msg;
    }

    static JOptionPane option(Container c)
    {
        // Depth-first search in child order; returns the first JOptionPane found, or null when the
        // tree holds none.
        for (Component k : c.getComponents())
        {
            if (k instanceof JOptionPane) return (JOptionPane) k;
            if (k instanceof Container && option((Container) k) != null) return option((Container) k);
        }
        return null;
    }

    static String status() throws Exception
    {
        // idle() first so the job that sets the status bar has finished; reading it straight away
        // could return the previous text.
        DeviceFixture.idle();
        return f.statusBar.getText();
    }

    @Test
    public void statusWindowShowsAndSetsHostName() throws Exception
    {
        menu("Open Status Window");
        final StatusDlg d = (StatusDlg) showing(StatusDlg.class);
        // idle() waits for the device's reply to fill the fields; the expected values are the
        // device's defaults.
        DeviceFixture.idle();
        assertEquals("2.4.1 - COMMERCIAL", d.jTextFieldFW.getText());
        assertEquals("Level 0", d.jTextFieldLockLevel.getText());
        assertEquals("standin-ap", d.jTextHostName.getText());
        assertFalse(d.jTextFieldUpTime.getText().isEmpty());
        SwingUtilities.invokeAndWait(() -> {
            d.jTextHostName.setText("renamed-ap");
            d.InsertOK.doClick(0);
        });
        assertEquals("System Settings set succesfully", status());
        // The same dialog object comes back on the second open, so d now shows what the device
        // reports after the rename.
        menu("Open Status Window");
        showing(StatusDlg.class);
        DeviceFixture.idle();
        assertEquals("renamed-ap", d.jTextHostName.getText());
        SwingUtilities.invokeAndWait(() -> d.InsertOK.doClick(0)); // unchanged: nothing sent
        DeviceFixture.idle();
        // After OK the dialog closes even when nothing was sent.
        assertFalse(d.isShowing());
    }

    @Test
    public void saveConfigurationFromMenuAndToolbar() throws Exception
    {
        menu("Save Configuration");
        assertEquals("Configuration saved succesfully", status());
        DeviceFixture.click(f.jButtonSaveConfig); // over the connection the menu opened
        assertEquals("Configuration saved succesfully", status());
        // FinTCP closes the node's connection, so the next toolbar click finds none and shows a
        // notice; invokeLater because that notice is modal.
        f.StatDlg.FinTCP();
        SwingUtilities.invokeLater(() -> f.jButtonSaveConfig.doClick(0)); // no connection: the toolbar cannot open one
        assertTrue(answerQ("OK").startsWith("Action is accessible only through"));
        assertEquals("Configuration save failed", status());
    }

    /** Back Up > Retrieve Configuration into a .conf file; returns its bytes and deletes it. */
    static byte[] retrieve() throws Exception
    {
        File conf = new File("nodemenu-test.conf");
        menu("Back Up", "Retrieve Configuration");
        // A confirmation beginning "Last SAVED" comes before the file chooser; answering Yes lets
        // the retrieval go on.
        assertTrue(answerQ("Yes").startsWith("Last SAVED"));
        choose(conf);
        assertEquals("Configuration retrieval Completed", status());
        byte[] b = Files.readAllBytes(conf.toPath());
        // Deleting is asserted so a leftover file cannot be read back by the next retrieve.
        assertTrue(conf.delete());
        return b;
    }

    /** Back Up > Restore Configuration of these bytes; the progress dialog ends as a notice closed with OK. */
    static void restore(byte[] data) throws Exception
    {
        File conf = new File("nodemenu-test.conf");
        // Same file name as retrieve(); the finally block removes it even when an assertion fails.
        Files.write(conf.toPath(), data);
        try
        {
            menu("Back Up", "Restore Configuration");
            choose(conf);
            final FWProgressDlg d = (FWProgressDlg) showing(FWProgressDlg.class);
            // The progress dialog's button reads OK only once the transfer is over, so the title
            // and status checks run after that.
            DeviceFixture.waitFor(() -> "OK".equals(d.jButtonCancel.getText()));
            assertEquals("Device is now performing Configuration Restore", d.getTitle());
            assertEquals("Configuration transfer completed", status());
            DeviceFixture.click(d.jButtonCancel);
            assertFalse(d.isShowing());
        }
        finally
        {
            conf.delete();
        }
    }

    static byte[] data(int n)
    {
        byte[] b = new byte[n];
        // Seeded with n, so the same length always gives the same bytes and a failing case repeats
        // exactly.
        new Random(n).nextBytes(b);
        return b;
    }

    @Test
    public void backUpRetrieveAndRestoreConfiguration() throws Exception
    {
        // 40000 bytes go out as 15000, 15000, 10000 and come back in five 8000-byte chunks
        byte[] conf = data(40000);
        // Restore first, then retrieve, so the bytes read back must be the ones just written.
        restore(conf);
        assertArrayEquals(conf, retrieve());
        // a configuration that comes whole in the first reply
        conf = data(2000);
        restore(conf);
        assertArrayEquals(conf, retrieve());
    }

    @Test
    public void fragmentsAtExactMultiples() throws Exception
    {
        // two full 15000-byte fragments: no empty third one (40000 in 8000-byte chunks is tested above)
        byte[] conf = data(30000);
        restore(conf);
        assertArrayEquals(conf, retrieve());
        // ICP.SendCommand writes the header with 900 bytes, then 900-byte pieces: the encrypted
        // payload of 16 + 3568 bytes is 3600 bytes, and without encryption 900 and 1800 bytes go as they are
        conf = data(3568);
        restore(conf);
        assertArrayEquals(conf, retrieve());
        // ENCR is static, so it is switched off only for these two sizes and switched back in
        // finally for the other tests.
        IkarusStaticConf.ENCR = false;
        try
        {
            for (int n : new int[] {900, 1800})
            {
                conf = data(n);
                restore(conf);
                assertArrayEquals(conf, retrieve());
            }
        }
        finally
        {
            IkarusStaticConf.ENCR = true;
        }
    }

    @Test
    public void firmwareUpgradeAndCancel() throws Exception
    {
        File fw = new File("nodemenu-test.img");
        try
        {
            Files.write(fw.toPath(), data(100000));
            menu("FW Upgrade");
            choose(fw);
            FWProgressDlg d = (FWProgressDlg) showing(FWProgressDlg.class);
            // The notice about not rebooting appears once the progress dialog is up; OK lets the
            // upload go on.
            assertTrue(answerQ("OK").startsWith("Please do not reboot device"));
            assertEquals("Device is now performing firmware Upgrade", d.getTitle());
            assertEquals(7, f.FWBufferFrag); // 6 x 15000 + 10000
            // All seven fragments are sent by now, so this click closes a finished dialog and the
            // status reports completion.
            DeviceFixture.click(d.jButtonCancel);
            assertEquals("Firmware transfer completed", status());

            // 6000000 bytes make 400 fragments of 15000, long enough to cancel midway once more
            // than two have gone.
            Files.write(fw.toPath(), data(6000000));
            menu("FW Upgrade");
            choose(fw);
            final FWProgressDlg d2 = (FWProgressDlg) showing(FWProgressDlg.class);
            DeviceFixture.waitFor(() -> f.FWBufferFrag > 2);
            // The button still reads Cancel, so the transfer is running when it is clicked.
            assertEquals("Cancel", d2.jButtonCancel.getText());
            DeviceFixture.click(d2.jButtonCancel);
            int fwFrag = f.FWBufferFrag;
            // No growth of FWBufferFrag over a second shows sending stopped, and a count below 400
            // shows it stopped before the end.
            Thread.sleep(1000);
            assertEquals(fwFrag, f.FWBufferFrag);
            assertTrue(fwFrag < 400);
            assertFalse(d2.isShowing());
        }
        finally
        {
            fw.delete();
        }
    }

    @Test
    public void rebootAndRestoreDefaultsAskTheDevicesQuestion() throws Exception
    {
        menu("Reboot");
        // Cancel schedules nothing; Yes and No both schedule the reboot, each resending the
        // request with its own answer value.
        assertEquals(REBOOT_Q, answerQ("Cancel"));
        assertEquals("Reboot scheduling canceled", status());
        menu("Reboot");
        assertEquals(REBOOT_Q, answerQ("Yes")); // resent with 1
        assertEquals("Reboot scheduled succesfully", status());
        menu("Reboot");
        assertEquals(REBOOT_Q, answerQ("No")); // resent with 2
        assertEquals("Reboot scheduled succesfully", status());

        menu("Restore Defaults");
        assertEquals(RESTORE_Q, answerQ("No"));
        assertEquals("Restore to Defaults scheduling canceled", status());
        menu("Restore Defaults");
        assertEquals(RESTORE_Q, answerQ("Yes"));
        assertEquals("Restore to Defaults scheduled succesfully", status());
    }

    @Test
    public void currentThroughputChartUpdatesUntilClosed() throws Exception
    {
        menu("Current Throughput");
        final DynGraph g = (DynGraph) showing(DynGraph.class);
        // rxSeries is private, so reflection reads the chart's series to count the points plotted.
        java.lang.reflect.Field rx = DynGraph.class.getDeclaredField("rxSeries");
        rx.setAccessible(true);
        final org.jfree.data.time.TimeSeries[] series = (org.jfree.data.time.TimeSeries[]) rx.get(g);
        assertEquals(2, series.length);
        assertEquals("eth0", series[0].getName());
        // Three points show the chart keeps polling; ESCAPE is bound in the root pane's action map
        // to close the window.
        DeviceFixture.waitFor(() -> series[0].getItemCount() >= 3);
        SwingUtilities.invokeAndWait(() -> g.getRootPane().getActionMap().get("ESCAPE").actionPerformed(null));
        DeviceFixture.idle();
        assertFalse(g.isShowing());
        // Closing the chart must drop the connection, and an unchanged point count after 1.5
        // seconds shows polling stopped too.
        assertTrue(ICP.clientSocket == null);
        int n = series[0].getItemCount();
        Thread.sleep(1500);
        assertEquals(n, series[0].getItemCount());
    }

    @Test
    public void statusWindowSendsALongHostNameCutTo33Bytes() throws Exception
    {
        menu("Open Status Window");
        final StatusDlg d = (StatusDlg) showing(StatusDlg.class);
        DeviceFixture.idle();
        final String old = d.jTextHostName.getText();
        // Forty characters; the device keeps only the first 33, as the check after reopening
        // shows.
        final String name = "a-host-name-of-forty-characters-01234567";
        SwingUtilities.invokeAndWait(() -> {
            d.jTextHostName.setText(name);
            d.InsertOK.doClick(0);
        });
        DeviceFixture.idle();
        assertFalse(d.isShowing());
        menu("Open Status Window");
        showing(StatusDlg.class);
        DeviceFixture.idle();
        assertEquals(name.substring(0, 33), d.jTextHostName.getText());
        // Puts the earlier name back so other tests see the host name they expect.
        SwingUtilities.invokeAndWait(() -> {
            d.jTextHostName.setText(old);
            d.InsertOK.doClick(0);
        });
        assertEquals("System Settings set succesfully", status());
    }
}
