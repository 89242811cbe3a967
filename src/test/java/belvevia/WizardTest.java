/*
 * Runs each path of the wizard that ShowWiz opens for the node. It fills the pages on the event
 * thread and clicks Back and Next. After the final submit, it reads the device's wireless,
 * interface and DHCP data back with raw ICP GETs to check what was sent. Setup starts the device
 * with a second radio, wlan1, and adds one node shared by all tests; open starts a fresh wizard
 * each time. Confirmations are answered in advance with DeviceFixture.answer, error messages are
 * captured with message, and pages are identified by object identity through page. Submits change
 * the device, so later reads can also see earlier tests' settings.
 */
package belvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import java.awt.Window;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The WISP Easy Wizard (node menu "WISP Easy Wizard (WEW)", BelveVia_MainFrame.ShowWiz) run through its
 * pages against the device stand-in: each flow reads the device, walks its pages and submits its chain.
 * The stand-in has two radios (wlan0, wlan1) besides eth0.
 */
public class WizardTest
{
    static BelveVia_MainFrame f;
    static int idx;

    @BeforeClass
    public static void start() throws Exception
    {
        // The extra properties add wlan1 as a second wireless interface, which is why the radio
        // lists below start with two entries.
        DeviceFixture.startDevice("device.properties", "ifaces=eth0,wlan0,wlan1", "wlan1.ip=127.0.2.1",
                "wlan1.mask=255.255.255.0", "wlan1.mac=02:00:00:00:00:03", "wlan1.kind=0", "wlan1.wireless=true",
                "wlan1.freq=5180", "wlan1.channel=36", "wlan1.physical=1", "wlan1.rssi=50", "wlan1.state=4");
        f = DeviceFixture.startProgram();
        idx = DeviceFixture.addNode(f, "standin", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        // The wizards are opened only after the node has answered at least one poll.
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    /** The node menu's wizard entry, then a click on one region of the start picture; returns when its first page shows. */
    static InitWizard open(final String region) throws Exception
    {
        // ShowWiz works on the node at TOP_DEVID.
        BelveVia_MainFrame.TOP_DEVID = idx;
        // Cleared first, so the wait below ends only on the newly created dialog and not on one
        // left over from an earlier test.
        f.WizDlg = null;
        SwingUtilities.invokeLater(() -> f.ShowWiz());
        DeviceFixture.waitFor(() -> f.WizDlg != null && f.WizDlg.isShowing());
        final InitWizard w = f.WizDlg;
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                // The start picture's regions are InitWizard fields looked up by name. A single
                // click at (5,5) inside one starts that flow.
                JPanel p = (JPanel) InitWizard.class.getDeclaredField(region).get(w);
                p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
            }
            catch (Exception ex)
            {
                // Rethrown unchecked, so a missing or unreadable field surfaces through
                // invokeAndWait as a failure.
                throw new RuntimeException(ex);
            }
        });
        DeviceFixture.idle();
        return w;
    }

    static Component page(InitWizard w) throws Exception
    {
        AtomicReference<Component> c = new AtomicReference<Component>();
        // The wizard shows one page at a time, as the first component of its content pane.
        SwingUtilities.invokeAndWait(() -> c.set(w.getContentPane().getComponent(0)));
        return c.get();
    }

    static void set(final Runnable r) throws Exception
    {
        // All field edits pass through here, so Swing components are touched only on the event
        // thread and each edit is done before the next step.
        SwingUtilities.invokeAndWait(r);
    }

    /** Sends one GET of the program's own ICP on the node and returns the reply payload. */
    static byte[] read(final byte[] cmd) throws Exception
    {
        final NetSettings ns = BelveVia_MainFrame.DevVector.get(idx).netSettings;
        final AtomicReference<byte[]> r = new AtomicReference<byte[]>();
        set(() -> {
            // Replaces the node's updater with one that copies the reply payload, from after the
            // 10-byte header up to BytesRec. It stays installed after the read.
            ns.CommProt.updater = new SwingUpdater()
            {
                public void update()
                {
                    r.set(java.util.Arrays.copyOfRange(ICP.RxBuffer, 10, ICP.BytesRec));
                }
            };
            ICP_Header h = new ICP_Header();
            h.cmdID = cmd;
            // Sends the GET; the reply arrives through the updater above, and the wait below ends
            // once it has been copied.
            ns.CommProt.CommitCommand(null, h);
        });
        DeviceFixture.waitFor(() -> r.get() != null);
        DeviceFixture.idle();
        return r.get();
    }

    static boolean holds(byte[] payload, String text)
    {
        // ISO-8859-1 maps each byte to exactly one char, so the raw payload can be searched for
        // ASCII text without decoding errors.
        return new String(payload, java.nio.charset.StandardCharsets.ISO_8859_1).contains(text);
    }

    static boolean holds(byte[] payload, int... ip)
    {
        // Tries every start where the whole pattern fits, comparing bytes as unsigned. For
        // example, 10,1,1,1 matches bytes 0x0a 0x01 0x01 0x01 at any offset. An empty pattern
        // matches at once, and a payload shorter than the pattern never matches.
        for (int i = 0; i + ip.length <= payload.length; i++)
        {
            int k = 0;
            while (k < ip.length && (payload[i + k] & 0xff) == ip[k]) k++;
            if (k == ip.length) return true;
        }
        return false;
    }

    /** Closes the next message shown and keeps its text. */
    static AtomicReference<String> message()
    {
        final AtomicReference<String> msg = new AtomicReference<String>();
        Thread t = new Thread(() -> {
            // Polls up to 300 times, 100 ms apart, so about 30 s, and stops once a message has
            // been stored.
            for (int i = 0; i < 300 && msg.get() == null; i++)
            {
                for (Window win : Window.getWindows())
                    if (win instanceof JDialog && win.isShowing() && ((JDialog) win).getContentPane().getComponent(0) instanceof JOptionPane)
                    {
                        JOptionPane op = (JOptionPane) ((JDialog) win).getContentPane().getComponent(0);
                        // The text is stored before the dialog is disposed, so the caller's wait
                        // can end as soon as it is set.
                        msg.set("" + op.getMessage());
                        SwingUtilities.invokeLater(() -> win.dispose());
                    }
                try { Thread.sleep(100); } catch (InterruptedException ex) { return; }
            }
        });
        t.start();
        return msg;
    }

    /** Back, Next or Submit: the page moves on the event thread; a submit's chain is waited for by the caller. */
    static void next(AbstractButton b) throws Exception
    {
        set(() -> b.doClick(0));
    }

    @Test
    public void backhaulFlow() throws Exception
    {
        final InitWizard w = open("jPanelBackHaul");
        // page returns the panel object itself, so assertSame pins down exactly which page is
        // showing.
        assertSame(w.Back1, page(w));
        // The two entries are the two radios.
        assertEquals(2, w.Back1.jComboBoxInterface.getItemCount());
        set(() -> {
            w.Back1.jComboBoxInterface.setSelectedItem("wlan0");
            w.Back1.jComboBoxPhysical.setSelectedIndex(2);
            w.Back1.jComboBoxChannel.setSelectedIndex(5);
            w.Back1.jTextFieldSSID.setText("backhaul-ssid");
        });
        next(w.Back1.jButtonNext);
        assertSame(w.Back2, page(w));
        assertEquals("the backhaul radio is not offered again", 1, w.Back2.jComboBoxInterface.getItemCount());
        assertEquals("wlan1", w.Back2.jComboBoxInterface.getItemAt(0));
        // A Back and Next round trip. Back2's fields are filled only after it, so the submit uses
        // what Back2 holds once the trip is over.
        next(w.Back2.jButtonBack);
        assertSame(w.Back1, page(w));
        next(w.Back1.jButtonNext);
        set(() -> {
            w.Back2.jComboBoxPhysical.setSelectedIndex(2);
            w.Back2.jComboBoxChannel.setSelectedIndex(0);
            w.Back2.jTextFieldSSID.setText("local-ap");
        });
        next(w.Back2.jButtonNext);
        assertSame(w.Back3, page(w));
        set(() -> w.Back3.jRadioButtonYES.setSelected(true));
        next(w.Back3.jButtonNext);
        assertSame(w.Back4, page(w));
        set(() -> { w.Back4.jTextFieldBrIP.setText("10.1.1.1"); w.Back4.jTextFieldBrSub.setText("255.255.255.0"); });
        next(w.Back4.jButtonNext);
        assertSame(w.Back5, page(w));
        set(() -> w.Back5.jRadioButtonNO.setSelected(true));
        // NO on Back5 goes straight to Back7, and Back7's Back returns to Back5.
        next(w.Back5.jButtonNext);
        assertSame(w.Back7, page(w));
        next(w.Back7.jButtonBack);
        assertSame(w.Back5, page(w));
        next(w.Back5.jButtonNext);
        set(() -> { w.Back7.jTextFieldIP.setText("10.2.2.2"); w.Back7.jTextFieldSub.setText("255.255.255.0");
            // The DNS is left empty, and the submit still goes through.
            w.Back7.jTextFieldGW.setText("10.2.2.254"); w.Back7.jTextFieldDNS.setText(""); });
        // Started before the final Next, so the confirmation that Next raises is answered with
        // Yes.
        DeviceFixture.answer("Yes");
        next(w.Back7.jButtonNext);
        // The wizard closes once the submitted chain has finished.
        DeviceFixture.waitFor(() -> !w.isShowing());
        DeviceFixture.idle();
        byte[] wless = read(ICP_IDs.GetWless);
        // The SSIDs, bridge name and addresses are searched for anywhere in the raw payloads, not
        // at fixed offsets.
        assertTrue(holds(wless, "backhaul-ssid"));
        assertTrue(holds(wless, "local-ap"));
        byte[] ifs = read(ICP_IDs.GetIfaces);
        assertTrue(holds(ifs, "brBackHaul"));
        assertTrue(holds(ifs, 10, 1, 1, 1));
        assertTrue(holds(ifs, 10, 2, 2, 2));
        assertTrue(holds(ifs, 10, 2, 2, 254));
        byte[] snat = read(ICP_IDs.GetSNAT);
        System.out.println("snat " + snat.length);
    }

    @Test
    public void clientFlow() throws Exception
    {
        final InitWizard w = open("jPanelClientToBachhaul");
        assertSame(w.CPE1, page(w));
        set(() -> w.CPE1.jRadioButtonYES.setSelected(true));
        next(w.CPE1.jButtonNext);
        assertSame(w.CPE2, page(w));
        assertEquals(2, w.CPE2.jComboBoxInterface.getItemCount());
        set(() -> {
            w.CPE2.jComboBoxInterface.setSelectedItem("wlan1");
            w.CPE2.jTextFieldSSID.setText("cpe-ssid");
            w.CPE2.jFormattedTextFieldMAC.setText("02:00:00:00:00:99");
        });
        next(w.CPE2.jButtonNext);
        assertSame("the bridge or routing question is asked", w.CPE3, page(w));
        // Next on CPE3, with no choice made, opens CPE5. Back from CPE5 returns to CPE2, not CPE3,
        // so two Nexts are needed to get back.
        next(w.CPE3.jButtonNext);
        assertSame(w.CPE5, page(w));
        next(w.CPE5.jButtonBack);
        assertSame(w.CPE2, page(w));
        next(w.CPE2.jButtonNext);
        next(w.CPE3.jButtonNext);
        set(() -> { w.CPE5.jTextFieldIPAddress1.setText("10.3.3.3"); w.CPE5.jTextFieldSubnet1.setText("255.255.255.0");
            // The submit goes through with an empty gateway.
            w.CPE5.jTextFieldGW.setText(""); });
        DeviceFixture.answer("Yes");
        next(w.CPE5.jButtonNext);
        DeviceFixture.waitFor(() -> !w.isShowing());
        DeviceFixture.idle();
        assertTrue(holds(read(ICP_IDs.GetWless), "cpe-ssid"));
        byte[] ifs = read(ICP_IDs.GetIfaces);
        assertTrue(holds(ifs, "brCPE"));
        assertTrue(holds(ifs, 10, 3, 3, 3));
    }

    @Test
    public void repeaterFlow() throws Exception
    {
        final InitWizard w = open("jPanelRepeaterToBackhaul");
        assertSame(w.REP1, page(w));
        set(() -> w.REP1.jRadioButtonYES.setSelected(true));
        next(w.REP1.jButtonNext);
        assertSame(w.REP2, page(w));
        // REP2's Back returns to REP1, and Next comes back to REP2 before YES is chosen.
        next(w.REP2.jButtonBack);
        assertSame(w.REP1, page(w));
        next(w.REP1.jButtonNext);
        set(() -> w.REP2.jRadioButtonYES.setSelected(true));
        next(w.REP2.jButtonNext);
        assertSame(w.REP3, page(w));
        set(() -> {
            w.REP3.jComboBoxInterface.setSelectedItem("wlan0");
            w.REP3.jComboBoxPhysical.setSelectedIndex(2);
            w.REP3.jTextFieldSSID.setText("rep-ssid");
            w.REP3.jFormattedTextFieldMAC.setText("02:00:00:00:00:98");
        });
        next(w.REP3.jButtonNext);
        assertSame("a single-radio repeater goes on to REP7", w.REP7, page(w));
        next(w.REP7.jButtonBack);
        assertSame(w.REP3, page(w));
        next(w.REP3.jButtonNext);
        set(() -> { w.REP7.jTextFieldIPAddress1.setText("10.4.4.4"); w.REP7.jTextFieldSubnet1.setText("255.255.255.0");
            w.REP7.jTextFieldGW.setText("10.4.4.254"); });
        DeviceFixture.answer("Yes");
        next(w.REP7.jButtonNext);
        DeviceFixture.waitFor(() -> !w.isShowing());
        DeviceFixture.idle();
        assertTrue(holds(read(ICP_IDs.GetWless), "rep-ssid"));
        byte[] ifs = read(ICP_IDs.GetIfaces);
        assertTrue(holds(ifs, "brRPT"));
        assertTrue(holds(ifs, 10, 4, 4, 4));
        assertTrue(holds(ifs, 10, 4, 4, 254));

        // two radios: REP3's radio is the client, REP4's the access point; REP7 gives the shared bridge
        final InitWizard w2 = open("jPanelRepeaterToBackhaul");
        set(() -> w2.REP1.jRadioButtonYES.setSelected(true));
        next(w2.REP1.jButtonNext);
        set(() -> w2.REP2.jRadioButtonNO.setSelected(true));
        next(w2.REP2.jButtonNext);
        set(() -> { w2.REP3.jComboBoxInterface.setSelectedItem("wlan0"); w2.REP3.jComboBoxPhysical.setSelectedIndex(2);
            w2.REP3.jTextFieldSSID.setText("rep-up"); w2.REP3.jFormattedTextFieldMAC.setText("02:00:00:00:00:96"); });
        next(w2.REP3.jButtonNext);
        assertSame(w2.REP4, page(w2));
        assertEquals("the client radio is not offered again", 1, w2.REP4.jComboBoxInterface.getItemCount());
        set(() -> { w2.REP4.jComboBoxPhysical.setSelectedIndex(2); w2.REP4.jComboBoxChannel.setSelectedIndex(0);
            w2.REP4.jTextFieldSSID.setText("rep-down"); });
        next(w2.REP4.jButtonNext);
        assertSame("the shared bridge question is asked", w2.REP5, page(w2));
        next(w2.REP5.jButtonNext);
        assertSame(w2.REP7, page(w2));
        set(() -> { w2.REP7.jTextFieldIPAddress1.setText("10.4.5.5"); w2.REP7.jTextFieldSubnet1.setText("255.255.255.0"); });
        DeviceFixture.answer("Yes");
        next(w2.REP7.jButtonNext);
        DeviceFixture.waitFor(() -> !w2.isShowing());
        DeviceFixture.idle();
        assertTrue(holds(read(ICP_IDs.GetWless), "rep-down"));
        assertTrue(holds(read(ICP_IDs.GetIfaces), 10, 4, 5, 5));
    }

    @Test
    public void pointToPointFlow() throws Exception
    {
        final InitWizard w = open("jPanelP2P");
        assertSame(w.P2P1, page(w));
        set(() -> {
            w.P2P1.jComboBoxInterface.setSelectedItem("wlan0");
            w.P2P1.jComboBoxPhysical.setSelectedIndex(2);
            w.P2P1.jComboBoxChannel.setSelectedIndex(10);
            w.P2P1.jFormattedTextFieldMAC.setText("02:00:00:00:00:97");
        });
        next(w.P2P1.jButtonNext);
        assertSame(w.P2P2, page(w));
        set(() -> w.P2P2.jRadioButtonYES.setSelected(true));
        next(w.P2P2.jButtonNext);
        assertSame(w.P2P3, page(w));
        set(() -> w.P2P3.jRadioButtonYES.setSelected(true));
        next(w.P2P3.jButtonNext);
        // P2P31 still labels its button Next, because more pages follow it.
        assertSame(w.P2P31, page(w));
        assertEquals("Next", w.P2P31.jButtonNext.getText());
        set(() -> { w.P2P31.jTextFieldIPAddress.setText("10.5.5.5"); w.P2P31.jTextFieldSubnet.setText("255.255.255.0"); });
        next(w.P2P31.jButtonNext);
        assertSame(w.P2P4, page(w));
        next(w.P2P4.jButtonBack);
        assertSame(w.P2P31, page(w));
        next(w.P2P31.jButtonNext);
        set(() -> { w.P2P4.jTextFieldStartIP.setText("10.5.5.1OO"); w.P2P4.jTextFieldEndIP.setText("10.5.5.150");
            w.P2P4.jTextFieldSubnetMask.setText("255.255.255.0"); w.P2P4.jTextFieldDomain.setText("p2p.lan"); });
        // Started before the click, because the error message shows while the click is being
        // handled.
        final AtomicReference<String> msg = message();
        next(w.P2P4.jButtonNext);
        DeviceFixture.waitFor(() -> msg.get() != null);
        assertTrue(msg.get(), msg.get().startsWith("An error occured while setting DHCP configuration"));
        // After the error the wizard stays on P2P4, so the address can be corrected and submitted
        // again with a Yes ready for the confirmation.
        assertSame(w.P2P4, page(w));
        set(() -> w.P2P4.jTextFieldStartIP.setText("10.5.5.100"));
        DeviceFixture.answer("Yes");
        next(w.P2P4.jButtonNext);
        DeviceFixture.waitFor(() -> !w.isShowing());
        DeviceFixture.idle();
        byte[] ifs = read(ICP_IDs.GetIfaces);
        assertTrue(holds(ifs, "br_P2P"));
        assertTrue(holds(ifs, 10, 5, 5, 5));
        byte[] dhcp = read(ICP_IDs.GET_DHCP);
        assertTrue(holds(dhcp, "p2p.lan"));
    }

    @Test
    public void badIpRefused() throws Exception
    {
        final InitWizard w = open("jPanelBackHaul");
        set(() -> {
            w.Back1.jComboBoxInterface.setSelectedItem("wlan0");
            w.Back1.jComboBoxPhysical.setSelectedIndex(2);
            w.Back1.jComboBoxChannel.setSelectedIndex(1);
            w.Back1.jTextFieldSSID.setText("bad-ip-ssid");
        });
        next(w.Back1.jButtonNext);
        set(() -> { w.Back2.jComboBoxPhysical.setSelectedIndex(2); w.Back2.jComboBoxChannel.setSelectedIndex(0); });
        next(w.Back2.jButtonNext);
        set(() -> w.Back3.jRadioButtonYES.setSelected(true));
        next(w.Back3.jButtonNext);
        set(() -> { w.Back4.jTextFieldBrIP.setText("10.6.6.1"); w.Back4.jTextFieldBrSub.setText("255.255.255.0"); });
        next(w.Back4.jButtonNext);
        set(() -> w.Back5.jRadioButtonNO.setSelected(true));
        next(w.Back5.jButtonNext);
        set(() -> { w.Back7.jTextFieldIP.setText("10.6.six.6"); w.Back7.jTextFieldSub.setText("255.255.255.0"); });
        final AtomicReference<String> msg = message();
        next(w.Back7.jButtonNext);
        DeviceFixture.waitFor(() -> msg.get() != null);
        assertTrue(msg.get(), msg.get().startsWith("An error occured while setting IP configuration"));
        // The error leaves the wizard open on the same page.
        assertTrue("the wizard stays open on Back7", w.isShowing());
        assertSame(w.Back7, page(w));
        // The bridge address typed on Back4 did not reach the device's interfaces.
        assertFalse(holds(read(ICP_IDs.GetIfaces), 10, 6, 6, 1));
        set(() -> w.dispose());
    }

    @Test
    public void changedAddressIsKeptAsVirtualInterface() throws Exception
    {
        final InitWizard w = open("jPanelP2P");
        NetIface ni = new NetIface();
        ni.IfaceName = "eth0";
        // Virtualize is called directly, off the event thread, on a detached NetIface named eth0.
        // The given address differs from the third array, and the interface gains exactly one
        // virtual interface, named eth0[0].
        w.Virtualize(ni, new int[] { 10, 1, 1, 11 }, new int[] { 255, 255, 255, 0 }, new int[] { 10, 1, 11, 1 });
        set(() -> w.dispose());
        assertEquals("10.1.1.11 -> 10.1.11.1 is a change", 1, ni.VirtualIfaces.size());
        assertEquals("eth0[0]", ((NetIface) ni.VirtualIfaces.get(0)).IfaceName);
    }
}
