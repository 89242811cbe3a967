/*
 * Drives the HotSpot tab of the program's GUI against a device that DeviceFixture starts, checking
 * what the device reads back and the byte buffers the configuration wizard builds. The fixture
 * objects are built once in start() and kept in static fields, so every test works on the same
 * frame, tab and device. Tests can leave state behind, such as an enabled hotspot or deleted
 * users, and JUnit 4 does not fix their order. All changes to Swing components go through set() on
 * the event thread, and the button clicks go through DeviceFixture.
 */
package belvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The HotSpot tab of a stand-in node (vendor 0, AIREZ off): read, enable, the configuration wizard, users. */
public class HotSpotTest
{
    /**
     * The main frame, the node's index in DevVector, its tabbed pane and its HotSpot tab, all set
     * in start() and never changed.
     */
    static BelveVia_MainFrame f;
    static int idx;
    static AP_TabbedPane ap;
    static HotSpotTab h;

    @BeforeClass
    public static void start() throws Exception
    {
        // The device is seeded with two hot users, alice and bob, so usersShownAndDeleted can
        // expect exactly two rows.
        DeviceFixture.startDevice("device.properties",
                "hotUsers=alice/02:00:00:00:10:01/10.8.0.11,bob/02:00:00:00:10:02/10.8.0.12");
        f = DeviceFixture.startProgram();
        idx = DeviceFixture.addNode(f, "standin", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        // Waits until the node has been polled at least once, so the tab opens on data the device
        // has already sent.
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
        ap = DeviceFixture.openDevice(f, idx);
        h = ap.HotSpot;
        // invokeAndWait blocks until the tab is selected on the event thread, and idle() then lets
        // any work that selection started finish.
        SwingUtilities.invokeAndWait(() -> ap.jConfTabs.setSelectedComponent(h));
        DeviceFixture.idle();
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    /**
     * Runs r on the event thread and waits for it, so an assertion made after set() sees the
     * change.
     */
    static void set(final Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    @Test
    public void refreshAndEnable() throws Exception
    {
        DeviceFixture.click(h.jButtonSubmitRefresh);
        assertFalse(h.jCheckBoxEnableHS.isSelected());
        assertEquals("Stopped", h.jTextFieldHS_State.getText());
        set(() -> { h.jCheckBoxEnableHS.setSelected(true); h.jFormattedTextFieldAdminMac.setText("02:00:00:00:AA:BB"); });
        DeviceFixture.click(h.jButtonSubmitHotConf);
        set(() -> { h.jCheckBoxEnableHS.setSelected(false); h.jFormattedTextFieldAdminMac.setText("00:00:00:00:00:00"); });
        DeviceFixture.click(h.jButtonSubmitRefresh);
        assertTrue(h.jCheckBoxEnableHS.isSelected());
        assertEquals("Running", h.jTextFieldHS_State.getText());
        // Upper-cased because the field may show the read-back MAC in a different letter case.
        assertEquals("02:00:00:00:AA:BB", h.jFormattedTextFieldAdminMac.getText().toUpperCase());
    }

    /**
     * Pairs fields and values by index. v needs at least f.length entries, or the lambda throws on
     * the event thread.
     */
    static void fill(javax.swing.JTextField[] f, String... v) throws Exception
    {
        set(() -> { for (int i = 0; i < f.length; i++) f[i].setText(v[i]); });
    }

    @Test
    public void wizard() throws Exception
    {
        DeviceFixture.click(h.jButtonSubmitRefresh);
        DeviceFixture.click(h.jButtonStartWizard);
        assertEquals(0, h.jTabbedPaneWiz.getSelectedIndex());
        set(() -> { h.Wan.jComboBoxWANIface.setSelectedItem("eth0"); h.Wan.jRadioButtonDHCPClient.doClick(); });
        DeviceFixture.click(h.jButtonNextWAN);
        assertEquals(1, h.jTabbedPaneWiz.getSelectedIndex());
        // After a WAN interface and DHCP client mode are chosen, the WAN page's buffer holds a
        // single byte.
        assertEquals(1, HotSpotTab.WAN_Buffer.length);
        set(() -> { h.Lan.jListPhysIfaces.setSelectedValue("wlan0", false); h.Lan.jButtonSetHotSpot.doClick(); });
        DeviceFixture.click(h.jButtonNextLAN);
        assertEquals(2, h.jTabbedPaneWiz.getSelectedIndex());
        HotDHCP d = h.DHCP;
        // Values are given in the same order as the fields. The DHCP page has five fields each for
        // the start and end addresses and eight for the DNS servers.
        fill(new javax.swing.JTextField[] {d.jTextStartIP1, d.jTextStartIP2, d.jTextStartIP3, d.jTextStartIP4, d.jTextStartIP5,
            d.jTextEndIP1, d.jTextEndIP2, d.jTextEndIP3, d.jTextEndIP4, d.jTextEndIP5, d.jTextDNS1, d.jTextDNS2, d.jTextDNS3, d.jTextDNS4,
            d.jTextDNS5, d.jTextDNS6, d.jTextDNS7, d.jTextDNS8, d.jTextFieldDomain, d.jTextFieldLease},
            "10", "8", "0", "0", "24", "10", "9", "0", "0", "24", "10", "8", "0", "1", "10", "8", "0", "2", "hot.lan", "3600");
        DeviceFixture.click(h.jButtonNextDHCP);
        assertEquals(3, h.jTabbedPaneWiz.getSelectedIndex());
        // Only prints the DHCP buffer size; nothing is asserted on it here.
        System.out.println("DHCP_Buffer " + HotSpotTab.DHCP_Buffer.length);
        set(() -> { h.NAT.jCheckBoxNATEnable.setSelected(true); h.NAT.jRadioButtonHIGHPrt.setSelected(true); });
        DeviceFixture.click(h.jButtonNextNAT);
        System.out.println("after NAT page " + h.jTabbedPaneWiz.getSelectedIndex());
        // Leaving the NAT page can stop on page 4, the wireless page, and in that case its Next is
        // clicked too. Either way the wizard must end up on page 5.
        if (h.jTabbedPaneWiz.getSelectedIndex() == 4) DeviceFixture.click(h.jButtonNextWless);
        assertEquals(5, h.jTabbedPaneWiz.getSelectedIndex());
        HotRadius r = h.Radius;
        fill(new javax.swing.JTextField[] {r.jTextFieldIP1, r.jTextFieldIP2, r.jTextFieldIP3, r.jTextFieldIP4, r.jTextFieldDomain1,
            r.jTextFieldSecrKey, r.jTextFieldNASID, r.jTextFieldAuthPort, r.jTextFieldAcctPort},
            "10", "7", "7", "7", "radius.lan", "s3cret", "nas1", "1812", "1813");
        DeviceFixture.click(h.jButtonNextRadius);
        assertEquals(6, h.jTabbedPaneWiz.getSelectedIndex());
        set(() -> { h.Auth.jCheckBoxUAMEnable.setSelected(true); h.Auth.jTextFieldDomain.setText("uam.lan"); h.Auth.jTextFieldSecret.setText("uamsecret");
            h.Auth.jTextFieldPort.setText("3990"); h.Auth.jTextFieldPasswd.setText("macpw"); h.Auth.jTextFieldSuffix.setText("sfx"); });
        DeviceFixture.click(h.jButtonNextAuth);
        assertEquals(7, h.jTabbedPaneWiz.getSelectedIndex());
        set(() -> { h.Walled.jTextFieldWalled1.setText("walled.example"); });
        DeviceFixture.click(h.jButtonNextWalled);
        set(() -> { h.Advertisment.jTextFieldAdvLinks1.setText("adv.example"); });
        DeviceFixture.click(h.jButtonNextAdv);
        assertEquals(9, h.jTabbedPaneWiz.getSelectedIndex());
        set(() -> h.Web.jTextFieldBrandName.setText("BrandX"));
        // Posted with invokeLater, so the test thread can go on to poll for the colour dialog
        // instead of waiting for the click to finish.
        SwingUtilities.invokeLater(() -> h.Web.jButtonSelectColor.doClick());
        DeviceFixture.waitFor(() -> h.Web.ICC.isShowing());
        set(() -> h.Web.ICC.jColorChooser1.setColor(new java.awt.Color(10, 20, 30)));
        DeviceFixture.click(h.Web.ICC.jButtonOK);
        assertFalse(h.Web.ICC.isShowing());
        final java.io.File logo = java.io.File.createTempFile("logo", ".jpg");
        logo.deleteOnExit();
        // The logo file holds 70001 zero bytes, and Web_logo is expected to take exactly the
        // file's length.
        java.nio.file.Files.write(logo.toPath(), new byte[70001]);
        SwingUtilities.invokeLater(() -> h.Web.jButtonSelectImage.doClick());
        final AtomicReference<javax.swing.JFileChooser> fc = new AtomicReference<javax.swing.JFileChooser>();
        // Scans every open window for a showing JDialog whose first content-pane child is a
        // JFileChooser and keeps that chooser. waitFor repeats the scan until one is found.
        DeviceFixture.waitFor(() -> { for (java.awt.Window w : java.awt.Window.getWindows())
            if (w.isShowing() && w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JFileChooser)
                fc.set((javax.swing.JFileChooser) ((javax.swing.JDialog) w).getContentPane().getComponent(0));
            return fc.get() != null; });
        set(() -> { fc.get().setSelectedFile(logo); fc.get().approveSelection(); });
        DeviceFixture.idle();
        assertEquals(70001, HotSpotTab.Web_logo.length);
        DeviceFixture.click(h.jButtonNextWeb);
        // In the 567-byte web buffer the brand name takes bytes 0 to 63, and the red, green and
        // blue values of the chosen colour (10, 20, 30) follow at 64, 65 and 66.
        assertEquals(567, HotSpotTab.Web_Buffer.length);
        assertEquals("the chosen colour goes after the 64-byte brand", 10, HotSpotTab.Web_Buffer[64]);
        assertEquals(20, HotSpotTab.Web_Buffer[65]);
        assertEquals(30, HotSpotTab.Web_Buffer[66]);
        assertEquals(10, h.jTabbedPaneWiz.getSelectedIndex());
        String sum = h.jTextAreaSummary.getText();
        System.out.println(sum);
        assertTrue(sum, sum.contains("RADIUS 1 DOMAIN:radius.lan"));
        assertTrue(sum, sum.contains("Domain:hot.lan"));
        assertTrue(sum, sum.contains("walled.example"));
        DeviceFixture.click(h.jButtonSubmit);
        // The expected status text must match exactly, including its spelling.
        assertEquals("HotSpot configuration set succesfully", BelveVia_MainFrame.StatusText);
        // The refresh reloads every page from the device, so each field below must hold what the
        // wizard sent, not what was left in it.
        DeviceFixture.click(h.jButtonSubmitRefresh);
        assertEquals("radius.lan", h.Radius.jTextFieldDomain1.getText());
        assertEquals("uam.lan", h.Auth.jTextFieldDomain.getText());
        assertEquals("walled.example", h.Walled.jTextFieldWalled1.getText());
        assertEquals("adv.example", h.Advertisment.jTextFieldAdvLinks1.getText());
        assertEquals("BrandX", h.Web.jTextFieldBrandName.getText());
        assertEquals("hot.lan", h.DHCP.jTextFieldDomain.getText());

        // Show Config fills the second summary area, which uses labels of its own such as "UAM
        // Domain:".
        DeviceFixture.click(h.jButtonShowConfig);
        String conf = h.jTextAreaSummary2.getText();
        assertTrue(conf, conf.contains("RADIUS 1 DOMAIN:radius.lan"));
        assertTrue(conf, conf.contains("UAM Domain:uam.lan"));
        assertTrue(conf, conf.contains("Domain 1:adv.example"));
    }

    /** An interface taken off the hotspot list is released as an ordinary one, so the LAN page does not list it again. */
    @Test
    public void interfaceTakenOffTheHotSpotIsReleased() throws Exception
    {
        final int dev = HotSpotTab.localdevID;
        set(() -> { h.Lan.SetPhysIfaces(dev); h.Lan.jListPhysIfaces.setSelectedValue("wlan0", false); h.Lan.jButtonSetHotSpot.doClick(); h.Lan.SetLan(dev); });
        assertEquals(5, DeviceFixture.wlan0().HOT_TYPE);
        set(() -> { h.Lan.jListHotIfaces.setSelectedValue("wlan0", false); h.Lan.jButtonReSetHotSpot.doClick(); h.Lan.SetLan(dev); h.Lan.restoreLAN(dev); });
        assertFalse(HotLAN.HotIfaces.contains("wlan0"));
        assertEquals(0, DeviceFixture.wlan0().HOT_TYPE);
        assertEquals(0, DeviceFixture.wlan0().IfaceKind);
    }

    /** Each Next builds its page's buffer in the GET layout; an IP octet field takes no more than 3 characters. */
    @Test
    public void pageBuffersAndChecks() throws Exception
    {
        DeviceFixture.click(h.jButtonStartWizard);
        set(() -> { h.DHCP.jTextStartIP1.setText(""); });
        set(() -> { try { h.DHCP.jTextStartIP1.getDocument().insertString(0, "1000", null); } catch (Exception ex) { throw new RuntimeException(ex); } });
        assertEquals("a pasted fourth character is refused", "", h.DHCP.jTextStartIP1.getText());
        set(() -> { try { h.DHCP.jTextStartIP1.getDocument().insertString(0, "100", null); } catch (Exception ex) { throw new RuntimeException(ex); } });
        set(() -> { try { h.DHCP.jTextStartIP1.getDocument().insertString(3, "5", null); } catch (Exception ex) { throw new RuntimeException(ex); } });
        assertEquals("a fourth character is refused", "100", h.DHCP.jTextStartIP1.getText());
        set(() -> { h.Radius.jTextFieldIP1.setText("x"); h.Radius.jTextFieldAuthPort.setText("port"); });
        set(() -> h.Radius.SetRadius());
        assertEquals(525, HotSpotTab.RADIUS_Buffer.length);
        assertEquals("an unparsable octet goes out as 0", 0, HotSpotTab.RADIUS_Buffer[0]);
        set(() -> { h.Walled.jTextFieldWalled1.setText(""); h.Walled.jTextFieldWalled2.setText("w2"); h.Walled.jTextFieldWalled3.setText("");
            h.Walled.jTextFieldWalled4.setText(""); h.Walled.jTextFieldWalled5.setText(""); h.Walled.setWalled(); });
        // Byte 0 counts the entries that are kept, and each kept entry takes a 128-byte slot, so
        // the one entry "w2" gives a length of 129.
        assertEquals("blank entries are left out", 1, HotSpotTab.WALLED_Buffer[0]);
        assertEquals(1 + 128, HotSpotTab.WALLED_Buffer.length);
        set(() -> { h.Auth.jTextFieldPort.setText("3990"); h.Auth.SetAuth(); });
        assertEquals(488, HotSpotTab.AUTH_Buffer.length);
        // Leaves the wizard so that later tests start from the tab itself.
        DeviceFixture.click(h.jButtonExit);
    }

    @Test
    public void usersShownAndDeleted() throws Exception
    {
        set(() -> h.jCheckBoxEnableHS.setSelected(true));
        // Enabling and submitting before the refresh is what lets Show Info become enabled.
        DeviceFixture.click(h.jButtonSubmitHotConf);
        DeviceFixture.click(h.jButtonSubmitRefresh);
        assertTrue(h.jButtonShowInfo.isEnabled());
        SwingUtilities.invokeLater(() -> h.jButtonShowInfo.doClick());
        // Waits for the user dialog to show and list both seeded users before the rows are read.
        DeviceFixture.waitFor(() -> h.HUD.isShowing() && h.HUD.HotUserTable.getRowCount() == 2);
        DeviceFixture.idle();
        assertEquals("alice", h.HUD.HUM.getValueAt(0, 0));
        set(() -> h.HUD.HUM.setValueAt(Boolean.TRUE, 0, 12));
        DeviceFixture.click(h.HUD.jButtonDeleteUsers);
        DeviceFixture.click(h.HUD.jButtonRefresh);
        assertEquals(1, h.HUD.HotUserTable.getRowCount());
        assertEquals("bob", h.HUD.HUM.getValueAt(0, 0));
        set(() -> h.HUD.dispose());
    }

    /** A lease typed with a space before or after it goes out as that lease, not as 0. */
    @Test
    public void dhcpLeaseWithSpacesIsSent() throws Exception
    {
        set(() -> { h.DHCP.jTextFieldDomain.setText("hot.lan"); h.DHCP.jTextFieldLease.setText(" 3600 "); h.DHCP.BuildDHCPSNMP(); });
        // The lease is two bytes, low byte first. 3600 is 0x0E10, so byte 50 is 16 and byte 51 is
        // 14, and 16 | 14 << 8 = 3600. Both bytes are below 128, so Java's sign extension of byte
        // does not change the sum.
        assertEquals("lease at 50, low byte first", 3600, HotSpotTab.DHCP_Buffer[50] | HotSpotTab.DHCP_Buffer[51] << 8);
    }

    /** A walled-garden address longer than its 128-character slot keeps to that slot, so the next entry is sent clean. */
    @Test
    public void longWalledAddressKeepsToItsSlot() throws Exception
    {
        // 15 characters of prefix plus 150 of 'a' makes 165, which is more than the 128-byte slot.
        final String url = "walled.example/" + new String(new char[150]).replace('\0', 'a');
        set(() -> { h.Walled.jTextFieldWalled1.setText(url); h.Walled.jTextFieldWalled2.setText("w2"); h.Walled.jTextFieldWalled3.setText("");
            h.Walled.jTextFieldWalled4.setText(""); h.Walled.jTextFieldWalled5.setText(""); h.Walled.setWalled(); });
        // Two non-blank entries give 1 + 2 * 128 = 257 bytes, so the long entry does not take more
        // than its slot.
        assertEquals(1 + 2 * 128, HotSpotTab.WALLED_Buffer.length);
        // The second slot starts at 1 + 128 = 129, so "w2" sits at bytes 129 and 130 and byte 131
        // is expected to be 0.
        assertEquals("w2", new String(HotSpotTab.WALLED_Buffer, 129, 2));
        assertEquals("the second slot ends after its entry", 0, HotSpotTab.WALLED_Buffer[131]);
    }
}
