/*
 * Checks the Services, DHCP and WAN tabs of one device window against the test device. Most tests
 * fill fields on the event thread, submit, press Refresh and assert that the fields come back from
 * the device as set. start() tees System.out into a shared buffer so tests can search the lines
 * the device prints, and opens the window only after the node has been polled once. The frame
 * tests skip the network: they build DHCP and WAN frames into arrays and feed hand-made replies
 * through reply(), which writes into ICP's receive buffer. All tests share one node, one window
 * and the interfaces eth0 and wlan0, so what one test submits stays on the device for later ones.
 */
package belvevia;

import static belvevia.DeviceFixture.chooser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Services, DHCP and WAN tabs of the device window against the device stand-in. */
public class ServicesDhcpWanTest
{
    /**
     * Main frame, the device window opened once in start(), and the node index, shared by every
     * test.
     */
    static BelveVia_MainFrame f;
    static AP_TabbedPane ap;
    static int idx;
    /**
     * The original stream, kept so the tee still prints to it and stop() can put it back.
     */
    static PrintStream out = System.out;
    /** What the stand-in printed (the fixture copies its lines to System.out). */
    static ByteArrayOutputStream log = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception
    {
        // Each byte goes to the original stream and, under the log lock, into the buffer;
        // autoflush makes each println line reach both at once.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public void write(int b) { out.write(b); synchronized (log) { log.write(b); } }
        }, true));
        DeviceFixture.startDevice("device.properties");
        f = DeviceFixture.startProgram();
        idx = DeviceFixture.addNode(f, "standin", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        // The window opens only after the node has been polled at least once (RxPolls > 0).
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
        ap = DeviceFixture.openDevice(f, idx);
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
        System.setOut(out);
    }

    static String log()
    {
        // Read under the writer's lock, so the copy is not taken in the middle of a write.
        synchronized (log) { return log.toString(); }
    }

    static void show(Component tab) throws Exception
    {
        // idle() then waits for whatever the tab selection set going.
        SwingUtilities.invokeAndWait(() -> ap.jConfTabs.setSelectedComponent(tab));
        DeviceFixture.idle();
    }

    static void select(JTree t, String name) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            // Only the root's direct children are searched; a name with no match leaves the
            // selection as it was.
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) t.getModel().getRoot();
            for (int i = 0; i < root.getChildCount(); i++)
            {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) root.getChildAt(i);
                if (name.equals(n.getUserObject())) t.setSelectionPath(new TreePath(n.getPath()));
            }
        });
        DeviceFixture.idle();
    }

    static void set(JTextField t, String v) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> t.setText(v));
    }

    static void tick(AbstractButton b, boolean on) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> b.setSelected(on));
    }

    static void ip(String ip, JTextField... f) throws Exception
    {
        // The address needs exactly four dot-separated parts and four fields, or the loop throws.
        String[] o = ip.split("\\.");
        SwingUtilities.invokeAndWait(() -> { for (int i = 0; i < 4; i++) f[i].setText(o[i]); });
    }

    static String ip(JTextField... f)
    {
        return f[0].getText() + "." + f[1].getText() + "." + f[2].getText() + "." + f[3].getText();
    }

    @Test
    public void servicesRefreshShowsWhatEachSubTabSubmitted() throws Exception
    {
        final SSH_SNMP_Tab s = ap.SNMPTab;
        show(s);
        // GET_SERV_ALL from the stand-in's settings
        assertEquals("22", s.jTextFieldPortSSH.getText());
        assertEquals("public", s.jTextFieldSNMPCommunity.getText());
        assertEquals("80", s.jTextFieldPortHTTP.getText());
        assertTrue(s.jTabbedPaneServices.isEnabledAt(2));

        set(s.jTextFieldSNMPCommunity, "private");
        set(s.jTextFieldSNMPPort, "1161");
        tick(s.jCheckBoxSNMPEnable, true);
        // Each sub-tab has its own Submit, clicked once its fields are set; they are all checked
        // together only after Refresh.
        DeviceFixture.click(s.jButtonSubmitSNMP);
        set(s.jTextFieldPortSSH, "2222");
        tick(s.jCheckBoxSSHEnable, false);
        DeviceFixture.click(s.jButtonSubmitSSH_);
        set(s.jTextFieldSNMPCommunity1, "ntp.test");
        set(s.jTextFieldPortNTP, "1123");
        set(s.jTextFieldInterval, "30");
        tick(s.jCheckBoxNTPEnable, true);
        DeviceFixture.click(s.jButtonSubmitNTP);
        set(s.jTextFieldYear, "24");
        set(s.jTextFieldMonth, "5");
        set(s.jTextFieldDay, "17");
        DeviceFixture.click(s.jButtonSubmitDate);
        set(s.jTextFieldPrimaryIP, "127.0.0.5");
        set(s.jTextFieldSecondaryIP, "127.0.0.6");
        set(s.jTextFieldWD_Interval, "10");
        set(s.jTextFieldNumOfFailures, "3");
        tick(s.jCheckBoxWDEnable, true);
        DeviceFixture.click(s.jButtonSubmitWD);
        // HTTP's Submit sends only the HTTP part: the community edited since is not sent
        set(s.jTextFieldPortHTTP, "8080");
        set(s.jTextFieldSNMPCommunity, "unsent");
        DeviceFixture.click(s.jButtonSubmitHTTP);

        // Refresh reloads every sub-tab from the device, so each field below shows what reached
        // it, not what was typed; the community reads "private" because the later "unsent" edit
        // was not part of HTTP's Submit.
        DeviceFixture.click(s.jButtonSubmitRefresh);
        assertTrue(s.jCheckBoxSNMPEnable.isSelected());
        assertEquals("1161", s.jTextFieldSNMPPort.getText());
        assertEquals("private", s.jTextFieldSNMPCommunity.getText());
        assertEquals("8080", s.jTextFieldPortHTTP.getText());
        assertFalse(s.jCheckBoxSSHEnable.isSelected());
        assertEquals("2222", s.jTextFieldPortSSH.getText());
        assertTrue(s.jCheckBoxNTPEnable.isSelected());
        assertEquals("ntp.test", s.jTextFieldSNMPCommunity1.getText());
        assertEquals("1123", s.jTextFieldPortNTP.getText());
        assertEquals("30", s.jTextFieldInterval.getText());
        assertEquals("24-5-17", s.jTextFieldYear.getText() + "-" + s.jTextFieldMonth.getText() + "-" + s.jTextFieldDay.getText());
        assertTrue(s.jCheckBoxWDEnable.isSelected());
        assertEquals("127.0.0.5", s.jTextFieldPrimaryIP.getText());
        assertEquals("127.0.0.6", s.jTextFieldSecondaryIP.getText());
        assertEquals("10", s.jTextFieldWD_Interval.getText());
        assertEquals("3", s.jTextFieldNumOfFailures.getText());
    }

    static boolean connects(NetDevice nd, String passwd) throws Exception
    {
        nd.netSettings.SSH_Passwd = passwd; // as the node's Connectivity Settings store it
        // Reopening the window logs in with that password; a non-null socket afterwards means the
        // device accepted it.
        DeviceFixture.openDevice(f, idx);
        return ICP.clientSocket != null;
    }

    static void changePasswd(SSH_SNMP_Tab s, String old, String nw, String retype) throws Exception
    {
        // The old password goes in the first field and the new one in the next two.
        SwingUtilities.invokeAndWait(() -> {
            s.jPasswordFieldOld.setText(old);
            s.jPasswordFieldOld1.setText(nw);
            s.jPasswordFieldOld2.setText(retype);
        });
        DeviceFixture.click(s.jButtonSubmitSec);
    }

    @Test
    public void securityChangesTheDevicePassword() throws Exception
    {
        final SSH_SNMP_Tab s = ap.SNMPTab;
        NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        // OptionDialog.show is static, turned on for this test only and turned off again in
        // finally.
        OptionDialog.show = true;
        try
        {
            show(s);
            // a retype that differs sends nothing; a wrong old password is refused by the device
            changePasswd(s, "admin", "first1", "first2");
            changePasswd(s, "wrong", "first1", "first1");
            // Only the wrong-old case shows in the status; that neither "first1" attempt changed
            // the password is proved by the connects checks below.
            assertEquals("Password Configuration set failed", BelveVia_MainFrame.StatusText);
            changePasswd(s, "admin", "secret2", "secret2");
            assertFalse(connects(nd, "admin"));
            assertFalse(connects(nd, "first1"));
            assertTrue(connects(nd, "secret2"));
            // and back, so the other tests connect as before
            show(ap.SNMPTab);
            // The tab is shown again after connects() reopened the window, and the password goes
            // back to admin.
            changePasswd(s, "secret2", "admin", "admin");
            assertTrue(connects(nd, "admin"));
        }
        finally
        {
            OptionDialog.show = false;
        }
    }

    static void upload(AbstractButton b, int size) throws Exception
    {
        final SSH_SNMP_Tab s = ap.SNMPTab;
        // The file holds only zeros; its size alone decides how many fragments are sent.
        File cert = File.createTempFile("servdhcp", ".pem");
        try
        {
            Files.write(cert.toPath(), new byte[size]);
            // invokeLater, because the button opens a modal file chooser that the test thread must
            // fill in.
            SwingUtilities.invokeLater(() -> b.doClick(0));
            DeviceFixture.waitFor(() -> chooser() != null);
            SwingUtilities.invokeAndWait(() -> { JFileChooser fc = chooser(); fc.setSelectedFile(cert); fc.approveSelection(); });
            // Done when the progress dialog shows a title containing "completed" and its button
            // reads OK; clicking it closes the dialog.
            DeviceFixture.waitFor(() -> s.FWProg.isShowing() && s.FWProg.getTitle().contains("completed"));
            assertEquals("OK", s.FWProg.jButtonCancel.getText());
            SwingUtilities.invokeAndWait(() -> s.FWProg.jButtonCancel.doClick(0));
            DeviceFixture.idle();
            assertFalse(s.FWProg.isShowing());
        }
        finally
        {
            cert.delete();
        }
    }

    @Test
    public void httpsCertificateAndKeyUploadInFragments() throws Exception
    {
        show(ap.SNMPTab);
        // "Upload SSL Certificate": ClientCert, then SetHTTPCert1 fragments of 20000 bytes and the rest
        upload(ap.SNMPTab.jButtonUploadCert, 45000);
        String l = log();
        assertTrue(l.contains("ClientCert type 2 len"));
        assertTrue(l.contains("SetHTTPCert1 upload 20000 of 45000 bytes"));
        assertTrue(l.contains("SetHTTPCert1 upload 40000 of 45000 bytes"));
        assertTrue(l.contains("SetHTTPCert1 upload 45000 of 45000 bytes"));
        // "Upload Key File": ServerCert, then SetHTTPCert2; an exact multiple of the fragment size ends with a full fragment
        upload(ap.SNMPTab.jButtonUploadCert1, 40000);
        l = log();
        assertTrue(l.contains("ServerCert type 2 len"));
        assertTrue(l.contains("SetHTTPCert2 upload 20000 of 40000 bytes"));
        assertTrue(l.contains("SetHTTPCert2 upload 40000 of 40000 bytes"));
        // Counts cover the whole log: split yields one more piece than matches, so 45000 bytes
        // were three SetHTTPCert1 commands and 40000 bytes two SetHTTPCert2 commands, with no
        // empty third.
        assertEquals(3, l.split("cmd 100101 SetHTTPCert1").length - 1);
        assertEquals(2, l.split("cmd 100102 SetHTTPCert2").length - 1);
    }

    @Test
    public void dhcpServerRelayClientAndLeases() throws Exception
    {
        final DHCP_Tab d = ap.DHCPTab;
        show(d);
        // eth0 gets the server settings, then wlan0 a relay and next the client settings, each
        // sent with its own Submit.
        select(d.IfacesTree, "eth0");
        ip("127.0.0.10", d.jTextStartIP1, d.jTextStartIP2, d.jTextStartIP3, d.jTextStartIP4);
        ip("127.0.0.20", d.jTextEndIP1, d.jTextEndIP2, d.jTextEndIP3, d.jTextEndIP4);
        ip("127.0.0.53", d.jTextDNS1, d.jTextDNS2, d.jTextDNS3, d.jTextDNS4);
        ip("255.0.0.0", d.jTextSub1, d.jTextSub2, d.jTextSub3, d.jTextSub4);
        set(d.jTextDomain1, "lan.test");
        set(d.jTextFieldLeaseTime, "3600");
        set(d.jTextFieldMaxLease, "7200");
        tick(d.jCheckBoxServerActive, true);
        DeviceFixture.click(d.jButtonSubmitDHCP);
        select(d.IfacesTree, "wlan0");
        DeviceFixture.click(d.jRadioButtonDHCPRelay);
        ip("127.0.0.9", d.jTextRelay1, d.jTextRelay2, d.jTextRelay3, d.jTextRelay4);
        tick(d.jCheckBoxRelayActive, true);
        DeviceFixture.click(d.jButtonSubmitDHCP);
        DeviceFixture.click(d.jRadioButtonDHCPClient);
        tick(d.jCheckBoxClientActive, true);
        tick(d.jCheckBoxKeepDNS, true);
        DeviceFixture.click(d.jButtonSubmitDHCP);

        // After Refresh the tab still shows wlan0: client and relay on, server off. The relay
        // address appears in relay mode, and eth0's server values appear only after returning to
        // server mode and selecting eth0.
        DeviceFixture.click(d.jButtonSubmitRefresh);
        assertTrue(d.jCheckBoxClientActive.isSelected());
        assertTrue(d.jCheckBoxKeepDNS.isSelected());
        assertTrue(d.jCheckBoxRelayActive.isSelected());
        assertFalse(d.jCheckBoxServerActive.isSelected());
        DeviceFixture.click(d.jRadioButtonDHCPRelay);
        assertEquals("127.0.0.9", ip(d.jTextRelay1, d.jTextRelay2, d.jTextRelay3, d.jTextRelay4));
        DeviceFixture.click(d.jRadioButtonDHCPServer);
        select(d.IfacesTree, "eth0");
        assertTrue(d.jCheckBoxServerActive.isSelected());
        assertFalse(d.jCheckBoxRelayActive.isSelected());
        assertEquals("127.0.0.10", ip(d.jTextStartIP1, d.jTextStartIP2, d.jTextStartIP3, d.jTextStartIP4));
        assertEquals("127.0.0.20", ip(d.jTextEndIP1, d.jTextEndIP2, d.jTextEndIP3, d.jTextEndIP4));
        assertEquals("127.0.0.53", ip(d.jTextDNS1, d.jTextDNS2, d.jTextDNS3, d.jTextDNS4));
        assertEquals("255.0.0.0", ip(d.jTextSub1, d.jTextSub2, d.jTextSub3, d.jTextSub4));
        assertEquals("lan.test", d.jTextDomain1.getText());
        assertEquals("3600", d.jTextFieldLeaseTime.getText());
        assertEquals("7200", d.jTextFieldMaxLease.getText());

        // Leases Info: the modal dialog lists the eth0 server's lease; its Refresh asks again
        SwingUtilities.invokeLater(() -> d.jButtonLeases.doClick(0));
        DeviceFixture.waitFor(() -> d.DLD.isShowing() && d.DLD.DLM.getRowCount() > 0);
        DeviceFixture.idle();
        assertEquals("00:00:00:00:00:00", d.DLD.DLM.getValueAt(0, 0));
        assertEquals("127.0.0.10", d.DLD.DLM.getValueAt(0, 1));
        // The third column is the seconds left, at most the 3600-second lease set above.
        int exp = Integer.parseInt((String) d.DLD.DLM.getValueAt(0, 2));
        assertTrue(exp > 0 && exp <= 3600);
        // The sleep passes a full second so the next reply must show fewer seconds left; the
        // GetLeases count in the log must grow by exactly one, so Refresh sends a single request.
        Thread.sleep(1100);
        int asked = log().split("GetLeases").length;
        DeviceFixture.click(d.DLD.jButtonRefresh);
        assertEquals(asked + 1, log().split("GetLeases").length);
        assertEquals("127.0.0.10", d.DLD.DLM.getValueAt(0, 1));
        assertTrue(Integer.parseInt((String) d.DLD.DLM.getValueAt(0, 2)) < exp);
        // cancel() closes the modal dialog on the event thread.
        SwingUtilities.invokeAndWait(() -> d.DLD.cancel());
    }

    @Test
    public void wanPppoeAndPptpWithOnDemand() throws Exception
    {
        final WAN_Tab w = ap.WANTab;
        show(w);
        select(w.IfacesTree, "eth0");
        // PPTP fields are filled first, then the PPPoE ones; the single Submit must send both, as
        // the checks after Refresh show.
        DeviceFixture.click(w.jRadioButtonWANPPTP);
        ip("127.0.0.3", w.jTextFieldIP1, w.jTextFieldIP2, w.jTextFieldIP3, w.jTextFieldIP4);
        set(w.jTextFieldUserNamePPTP, "user2");
        set(w.jPasswordFieldPasswdPPTP, "pw2");
        SwingUtilities.invokeAndWait(() -> w.jComboBoxPPTPProtocol.setSelectedIndex(1));
        tick(w.jCheckBoxEnOnDemPPTP, true);
        set(w.jTextFieldDemandTimePPTP, "600");
        set(w.jTextFieldDomainName, "dom.test");
        set(w.jTextFieldDomainName1, "auth.test");
        DeviceFixture.click(w.jRadioButtonWANPPPoE);
        ip("127.0.0.2", w.jTextFieldRemIP1, w.jTextFieldRemIP2, w.jTextFieldRemIP3, w.jTextFieldRemIP4);
        set(w.jTextFieldUserNamePPPoE, "user1");
        set(w.jPasswordFieldPPPoE, "pw1");
        SwingUtilities.invokeAndWait(() -> w.jComboBoxPPPoEProtocol.setSelectedIndex(2));
        // A click rather than setSelected, so the action that shows the on-demand panel runs.
        DeviceFixture.click(w.jCheckBoxEnOnDemPPPoE);
        assertTrue(w.jPanelEnOnDemand.isShowing());
        set(w.jTextFieldDemandTime, "300");
        set(w.jTextFieldPPPoEISPName, "isp.test");
        set(w.jTextFieldPPPoEMTUSiz, "1492");
        set(w.jTextFieldPPPoERemDomain, "rem.test");
        tick(w.jCheckBoxKeepDNS, true);
        tick(w.jCheckBoxPPPoEActive, true);
        DeviceFixture.click(w.jButtonSubmitWAN);

        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertTrue(w.jCheckBoxPPPoEActive.isSelected());
        assertFalse(w.jCheckBoxPPTPActive.isSelected());
        assertEquals("user1", w.jTextFieldUserNamePPPoE.getText());
        assertEquals("pw1", new String(w.jPasswordFieldPPPoE.getPassword()));
        assertEquals(2, w.jComboBoxPPPoEProtocol.getSelectedIndex());
        assertTrue(w.jCheckBoxEnOnDemPPPoE.isSelected());
        assertTrue(w.jPanelEnOnDemand.isShowing());
        assertEquals("300", w.jTextFieldDemandTime.getText());
        assertEquals("isp.test", w.jTextFieldPPPoEISPName.getText());
        assertEquals("1492", w.jTextFieldPPPoEMTUSiz.getText());
        assertEquals("rem.test", w.jTextFieldPPPoERemDomain.getText());
        assertTrue(w.jCheckBoxKeepDNS.isSelected());
        assertEquals("127.0.0.2", ip(w.jTextFieldRemIP1, w.jTextFieldRemIP2, w.jTextFieldRemIP3, w.jTextFieldRemIP4));
        // Status text comes from the device: the active PPPoE one starts with "Enabled" and the
        // inactive PPTP one reads "Disabled".
        assertTrue(w.jTextFieldPPPoEStatus.getText().startsWith("Enabled"));
        DeviceFixture.click(w.jRadioButtonWANPPTP);
        assertEquals("user2", w.jTextFieldUserNamePPTP.getText());
        assertEquals("pw2", new String(w.jPasswordFieldPasswdPPTP.getPassword()));
        assertEquals(1, w.jComboBoxPPTPProtocol.getSelectedIndex());
        assertTrue(w.jCheckBoxEnOnDemPPTP.isSelected());
        assertEquals("600", w.jTextFieldDemandTimePPTP.getText());
        assertEquals("dom.test", w.jTextFieldDomainName.getText());
        assertEquals("auth.test", w.jTextFieldDomainName1.getText());
        assertEquals("127.0.0.3", ip(w.jTextFieldIP1, w.jTextFieldIP2, w.jTextFieldIP3, w.jTextFieldIP4));
        assertEquals("Disabled", w.jTextFieldPPTP_Status.getText());
    }

    @Test
    public void wanSwitchingInterfacesKeepsBothProtocols() throws Exception
    {
        final WAN_Tab w = ap.WANTab;
        show(w);
        select(w.IfacesTree, "eth0");
        DeviceFixture.click(w.jRadioButtonWANPPPoE);
        set(w.jTextFieldUserNamePPPoE, "eth0user");
        DeviceFixture.click(w.jButtonSubmitWAN);
        select(w.IfacesTree, "wlan0");
        DeviceFixture.click(w.jRadioButtonWANPPTP);
        set(w.jTextFieldUserNamePPTP, "wlan0user");
        DeviceFixture.click(w.jButtonSubmitWAN);
        DeviceFixture.click(w.jButtonSubmitRefresh);

        // Revisiting both interfaces and submitting each with no edits must not carry one
        // interface's user name into the other.
        select(w.IfacesTree, "eth0");
        select(w.IfacesTree, "wlan0");
        DeviceFixture.click(w.jRadioButtonWANPPTP);
        DeviceFixture.click(w.jButtonSubmitWAN);
        select(w.IfacesTree, "eth0");
        DeviceFixture.click(w.jButtonSubmitWAN);
        DeviceFixture.click(w.jButtonSubmitRefresh);
        // Checked on the interface model after Refresh rather than on the fields.
        assertEquals("eth0user", iface("eth0").WAN_conf.PPPoEc.UserName);
        assertEquals("wlan0user", iface("wlan0").WAN_conf.PPTPc.UserName);
    }

    @Test
    public void wanProtocolButtonsKeepBothProtocolsOfOneInterface() throws Exception
    {
        final WAN_Tab w = ap.WANTab;
        show(w);
        select(w.IfacesTree, "wlan0");
        DeviceFixture.click(w.jRadioButtonWANPPPoE);
        tick(w.jCheckBoxPPPoEActive, true);
        set(w.jTextFieldUserNamePPPoE, "pppoe1");
        // Switching the protocol buttons on one interface must keep what was typed for the other
        // protocol.
        DeviceFixture.click(w.jRadioButtonWANPPTP);
        tick(w.jCheckBoxPPTPActive, true);
        set(w.jTextFieldUserNamePPTP, "pptp1");
        DeviceFixture.click(w.jRadioButtonWANPPPoE);
        assertEquals("pppoe1", w.jTextFieldUserNamePPPoE.getText());
        DeviceFixture.click(w.jButtonSubmitWAN);
        // reset() clears the tab before Refresh, so the checked values can only come from the
        // device's reply.
        SwingUtilities.invokeAndWait(() -> w.reset());
        DeviceFixture.click(w.jButtonSubmitRefresh);
        WAN_Conf c = iface("wlan0").WAN_conf;
        assertEquals(1, c.PPPoE_Enable);
        assertEquals(1, c.PPTP_Enable);
        assertEquals("pppoe1", c.PPPoEc.UserName);
        assertEquals("pptp1", c.PPTPc.UserName);
    }

    /** Puts a reply payload where the parsers read it (after the 10-byte header). */
    static void reply(byte[] p)
    {
        // The payload goes after the 10-byte header, and BytesRec counts header plus payload;
        // RxBuffer must hold 10 + p.length bytes or arraycopy throws.
        System.arraycopy(p, 0, ICP.RxBuffer, 10, p.length);
        ICP.BytesRec = 10 + p.length;
    }

    static NetIface iface(String name)
    {
        // Looks the interface up by name for the device in AP_TabbedPane.localdevID.
        return new RoutingSNMPFuncs().GetIfByName(AP_TabbedPane.localdevID, name);
    }

    @Test
    public void dhcpFrameBuildAndParse() throws Exception
    {
        // Waits for the program to be idle before the test writes straight into ICP's shared
        // receive buffer.
        DeviceFixture.idle();
        NetIface eth0 = iface("eth0");
        DHCP_Conf c = new DHCP_Conf();
        c.ServerEnable = 1;
        c.StartIP_int = new int[] {127, 0, 0, 10};
        c.domain = "lan";
        c.lease = 3600;
        c.maxLease = 7200;
        c.RelayEnable = 1;
        c.Relay1_int = new int[] {127, 0, 0, 9};
        c.ClientKeepDNS = 1;
        eth0.DHCP_cnf = c;
        byte[] b = new byte[1000];
        // SET_DHCP: server, relay, client records; addresses in order, numbers high byte first
        assertEquals(164 + 34 + 19, new DHCP_Funcs().BuildDHCP_Frame(null, eth0, b));
        assertEquals(4, b[0]);
        assertEquals("eth0", new String(b, 1, 4));
        assertEquals(0, b[5]);
        // First record: enable at 17, start address in order at 18..21, domain at 54, lease 3600 =
        // 0x0E10 at 88..89 and max lease 7200 = 0x1C20 at 104..105.
        assertEquals(1, b[17]);
        assertEquals(127, b[18]);
        assertEquals(10, b[21]);
        assertEquals("lan", new String(b, 54, 3));
        assertEquals(0x0e, b[88]);
        assertEquals(0x10, b[89]);
        assertEquals(0x1c, b[104]);
        assertEquals(0x20, b[105]);
        assertEquals(6, b[164]);
        // Relay record from 164: enable at 181, first relay octet at 182. Client record from 198:
        // enable 0 at 215, keep-DNS 1 at 216.
        assertEquals(1, b[181]);
        assertEquals(127, b[182]);
        assertEquals(5, b[198]);
        assertEquals(0, b[215]);
        assertEquals(1, b[216]);

        // GET_DHCP: a count, addresses reversed, numbers low byte first
        byte[] g = new byte[1 + 164 + 34 + 1 + 19];
        // The count of 4 includes the unknown record. The first record starts at 1: type, name
        // from 2, enable at 18, and the start address reversed in 19..22, so 20,0,0,127 reads
        // 127.0.0.20.
        g[0] = 4;
        g[1] = 4;
        System.arraycopy("eth0".getBytes(), 0, g, 2, 4);
        g[18] = 1;
        g[19] = 20; g[22] = 127;
        // Lease bytes 0x10 then 0x0e, low byte first, give 0x0E10 = 3600.
        g[87] = 0x10; g[88] = 0x0e;
        int r = 165;
        g[r] = 6;
        System.arraycopy("eth0".getBytes(), 0, g, r + 1, 4);
        g[r + 17] = 1;
        // Relay address bytes 8,0,0,127, reversed, read 127.0.0.8.
        g[r + 18] = 8; g[r + 21] = 127;
        g[r + 34] = 9; // unknown type: only its byte is skipped
        r += 35;
        // Client record at 200, after the one skipped byte: enable 1, keep-DNS 0.
        g[r] = 5;
        System.arraycopy("eth0".getBytes(), 0, g, r + 1, 4);
        g[r + 17] = 1;
        g[r + 18] = 0;
        reply(g);
        // A fresh DHCP_Conf, so every value asserted below must come from the parse.
        eth0.DHCP_cnf = new DHCP_Conf();
        new DHCP_Funcs().ParseDHCPBuffer();
        c = eth0.DHCP_cnf;
        assertEquals(1, c.ServerEnable);
        assertEquals("127.0.0.20", c.StartIP_int[0] + "." + c.StartIP_int[1] + "." + c.StartIP_int[2] + "." + c.StartIP_int[3]);
        assertEquals(3600, c.lease);
        assertEquals(1, c.RelayEnable);
        assertEquals("127.0.0.8", c.Relay1_int[0] + "." + c.Relay1_int[1] + "." + c.Relay1_int[2] + "." + c.Relay1_int[3]);
        assertEquals(1, c.ClientEnable);
        assertEquals(0, c.ClientKeepDNS);

        // a server record shorter than the parser's bound leaves the interface as it was
        reply(java.util.Arrays.copyOf(g, 1 + 1 + 120));
        eth0.DHCP_cnf = new DHCP_Conf();
        new DHCP_Funcs().ParseDHCPBuffer();
        assertEquals(0, eth0.DHCP_cnf.ServerEnable);
    }

    @Test
    public void wanFrameBuildAndParse() throws Exception
    {
        // Idle first, for the same reason as in the DHCP frame test: the receive buffer is written
        // directly.
        DeviceFixture.idle();
        NetIface eth0 = iface("eth0");
        WAN_Conf w = new WAN_Conf();
        w.PPPoE_Enable = 1;
        w.PPPoEc.UserName = "u";
        w.PPPoEc.demandTime = 300;
        w.PPPoEc.mtu = 1492;
        w.PPTP_Enable = 1;
        w.PPTPc.demandTime = 600;
        w.PPTPc.dial_IP = new int[] {127, 0, 0, 3};
        eth0.WAN_conf = w;
        int[] b = new int[3450];
        // SetWan: PPPoE then PPTP record, no count and no status; demand time and MTU high byte first
        assertEquals(257 + 255, new WAN_Funcs().BuildWAN(b, null, eth0));
        assertEquals(20, b[0]);
        assertEquals(1, b[17]);
        assertEquals('u', b[18]);
        assertEquals(1, b[118]);
        // Demand time 300 = 1*256 + 44 at 118..119, and MTU 1492 = 5*256 + 212 at 255..256.
        assertEquals(44, b[119]);
        assertEquals(5, b[255]);
        assertEquals(212, b[256]);
        // PPTP record from 257: enable at +17, demand time 600 = 2*256 + 88 at +118..+119, dial
        // address in order from +186.
        assertEquals(21, b[257]);
        assertEquals(1, b[257 + 17]);
        assertEquals(2, b[257 + 118]);
        assertEquals(88, b[257 + 119]);
        assertEquals(127, b[257 + 186]);

        // GetWan: count, records with demand time and MTU low byte first and a status whose length counts a trailing byte
        byte[] g = new byte[1 + 257 + 6 + 255 + 1];
        // Count 2, then the first record from 1: type, name, enable at 18, demand time 44,1 and
        // MTU 212,5, both low byte first.
        g[0] = 2;
        g[1] = 20;
        System.arraycopy("eth0".getBytes(), 0, g, 2, 4);
        g[18] = 1;
        g[119] = 44; g[120] = 1;
        g[256] = (byte) 212; g[257] = 5;
        // Status length 5 includes the trailing zero, so the status reads "Up!!", and the next
        // record starts at 264 = 259 + 5.
        g[258] = 5;
        System.arraycopy("Up!!\0".getBytes(), 0, g, 259, 5);
        int r = 264;
        g[r] = 21;
        System.arraycopy("eth0".getBytes(), 0, g, r + 1, 4);
        g[r + 17] = 0;
        g[r + 118] = 88; g[r + 119] = 2;
        g[r + 255] = 0; // zero status length: the record's fields stay, its status is not read
        reply(g);
        // PPTP status is preset, so an unchanged value proves the zero-length status was not read.
        eth0.WAN_conf = new WAN_Conf();
        eth0.WAN_conf.PPTPc.Status = "before";
        WAN_Funcs.ParseWAN();
        w = eth0.WAN_conf;
        assertEquals(1, w.PPPoE_Enable);
        assertEquals(300, w.PPPoEc.demandTime);
        assertEquals(1492, w.PPPoEc.mtu);
        assertEquals("Up!!", w.PPPoEc.Status);
        assertEquals(0, w.PPTP_Enable);
        assertEquals(600, w.PPTPc.demandTime);
        assertEquals("before", w.PPTPc.Status);
    }

    /** Leaving an interface and coming back in server mode keeps the relay it was given, also on submit. */
    @Test
    public void dhcpSwitchingInterfacesKeepsTheRelay() throws Exception
    {
        // wlan0 gets a relay, then server mode is chosen, eth0 visited and wlan0 submitted again;
        // after Refresh the relay address and active flag must remain.
        final DHCP_Tab d = ap.DHCPTab;
        show(d);
        select(d.IfacesTree, "wlan0");
        DeviceFixture.click(d.jRadioButtonDHCPRelay);
        ip("127.0.0.7", d.jTextRelay1, d.jTextRelay2, d.jTextRelay3, d.jTextRelay4);
        tick(d.jCheckBoxRelayActive, true);
        DeviceFixture.click(d.jButtonSubmitDHCP);
        DeviceFixture.click(d.jRadioButtonDHCPServer);
        select(d.IfacesTree, "eth0");
        select(d.IfacesTree, "wlan0");
        DeviceFixture.click(d.jButtonSubmitDHCP);

        DeviceFixture.click(d.jButtonSubmitRefresh);
        DeviceFixture.click(d.jRadioButtonDHCPRelay);
        assertTrue(d.jCheckBoxRelayActive.isSelected());
        assertEquals("127.0.0.7", ip(d.jTextRelay1, d.jTextRelay2, d.jTextRelay3, d.jTextRelay4));
        DeviceFixture.click(d.jRadioButtonDHCPServer);
    }
}
