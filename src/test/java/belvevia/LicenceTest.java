/*
 * Drives the licence features of the main window against a device process that refuses every key
 * and a local licence shop server that refuses every request, then checks LicenseManager's file
 * format directly. start() launches both servers, adds one node and points the SHOP property at
 * the shop. Every test then reuses that single node through the static fields. The menu tests copy
 * f and idx into NodeMenuTest before calling its helpers, which read them from there. Clicks that
 * raise a modal message go through invokeLater, and NodeMenuTest.answerQ presses OK and hands back
 * the message text.
 */
package belvevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Unlock > Get Key / Set Key / Live and Tools > License Manager against the device stand-in (which
 * refuses every key) and the licence shop stand-in (which refuses every request). No key is made.
 */
public class LicenceTest
{
    static BelveVia_MainFrame f;
    static int idx;
    static NetDevice nd;
    /**
     * Message text every Set Key attempt is expected to show, since the device accepts no key.
     */
    static final String REFUSED = "Key refused: this stand-in validates no key";

    @BeforeClass
    public static void start() throws Exception
    {
        DeviceFixture.startDevice("device.properties");
        f = DeviceFixture.startProgram();
        idx = DeviceFixture.addNode(f, "standin", "admin");
        nd = BelveVia_MainFrame.DevVector.get(idx);
        // Binding port 0 lets the system pick an unused port; closing it frees that number for the
        // shop server started next.
        ServerSocket free = new ServerSocket(0);
        int shopPort = free.getLocalPort();
        free.close();
        shop.LicenceShopStandIn.main(new String[] {"" + shopPort});
        // The shop URL is set after the server is up, so requests from the Live dialog go to this
        // port on loopback.
        IkarusStaticConf.Prop.setProperty("SHOP", "http://127.0.0.1:" + shopPort + "/");
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    /**
     * Concatenates ParseUtil.IntToHex of each value in order; for the 16 values of a request key
     * the result is compared with the request string the dialog shows.
     */
    static String hex(int[] key)
    {
        String s = "";
        for (int b : key) s += ParseUtil.IntToHex(b);
        return s;
    }

    @Test
    public void getKeyShowsTheRequestString() throws Exception
    {
        NodeMenuTest.f = f;
        NodeMenuTest.idx = idx;
        NodeMenuTest.menu("Unlock", "Get Key");
        final GetKeyDlg d = (GetKeyDlg) NodeMenuTest.showing(GetKeyDlg.class);
        DeviceFixture.click(d.jButtonRetrKey);
        // The Retrieve click fills the node's request key: 16 values, whose text form RequestKeyS
        // has 32 characters.
        assertEquals(16, nd.RequestKey.length);
        assertEquals("Level 0", nd.KeyLevel);
        assertEquals(hex(nd.RequestKey) + "01@@", d.jTextFieldRetrKey.getText());
        assertEquals(32, nd.RequestKeyS.length());
        SwingUtilities.invokeAndWait(() -> d.dispose());
    }

    @Test
    public void setKeyIsRefusedAndTheDialogSaysSo() throws Exception
    {
        NodeMenuTest.f = f;
        NodeMenuTest.idx = idx;
        // Kept so the test can show that a refused key leaves the level as it was.
        String level = nd.KeyLevel;
        NodeMenuTest.menu("Unlock", "Set Key");
        final SetKeyDlg d = (SetKeyDlg) NodeMenuTest.showing(SetKeyDlg.class);
        SwingUtilities.invokeAndWait(() -> d.jTextFieldRetrKey.setText("00112233445566778899AABBCCDDEEFF01@@A1B2C3D4"));
        // invokeLater, not invokeAndWait: the click opens a modal message that would block until
        // answerQ presses OK.
        SwingUtilities.invokeLater(() -> d.jButtonRetrKey.doClick(0));
        assertEquals(REFUSED, NodeMenuTest.answerQ("OK"));
        // The part after "@@" is still stored in the node as hex pairs, so "A1B2C3D4" becomes
        // {0xA1, 0xB2, 0xC3, 0xD4}, even though the device refuses it.
        assertArrayEquals(new int[] {0xA1, 0xB2, 0xC3, 0xD4}, nd.LicenseKey);
        assertEquals(level, nd.KeyLevel);
        SwingUtilities.invokeAndWait(() -> d.dispose());
    }

    @Test
    public void liveUnlockIsRefusedByTheShop() throws Exception
    {
        NodeMenuTest.f = f;
        NodeMenuTest.idx = idx;
        NodeMenuTest.menu("Unlock", "Live");
        final LiveDlg d = (LiveDlg) NodeMenuTest.showing(LiveDlg.class);
        DeviceFixture.idle();
        assertEquals(LANG_WRAPER.LiveDlg_Str11, d.jTextFieldLicStatus.getText());
        assertEquals("Level 0", d.jComboBox1.getSelectedItem());
        SwingUtilities.invokeAndWait(() -> {
            d.jTextField1.setText("user");
            d.jPasswordFieldUser.setText("secret");
        });
        SwingUtilities.invokeLater(() -> d.jButtonLogin.doClick(0));
        assertTrue(NodeMenuTest.answerQ("OK").startsWith("Error"));
        // After the failed login the account field stays empty.
        assertEquals("", d.jTextFieldAccountB.getText());
        // A level is chosen before Unlock Node; the shop's error leaves the node at Level 0.
        SwingUtilities.invokeAndWait(() -> d.jComboBox1.setSelectedIndex(1));
        SwingUtilities.invokeLater(() -> d.jButtonUnlockNode.doClick(0));
        assertTrue(NodeMenuTest.answerQ("OK").startsWith("Error"));
        assertEquals("Level 0", nd.KeyLevel);
        SwingUtilities.invokeAndWait(() -> d.dispose());
    }

    @Test
    public void licenseManagerRequestsAndSetsKeys() throws Exception
    {
        JMenuItem item = null;
        // The License Manager item is found by its text in any menu of the bar; if several match,
        // the last one is used.
        for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++)
            for (java.awt.Component c : f.getJMenuBar().getMenu(i).getMenuComponents())
                if (c instanceof JMenuItem && "License Manager".equals(((JMenuItem) c).getText())) item = (JMenuItem) c;
        DeviceFixture.click(item);
        final LicenseMgrPanel p = f.LCMgr;
        assertTrue(p.isShowing());
        assertEquals(BelveVia_MainFrame.DevVector.size(), p.LC_tableModel.getRowCount());
        int row = p.LC_tableModel.getRowCount() - 1;
        assertEquals("standin", p.LC_tableModel.getValueAt(row, 2));
        // Whether the key info is already retrieved depends on which tests ran before, so the
        // expected text follows the node's flag.
        assertEquals(nd.LicenseKeyIsRetrieved ? "INFO AVAILABLE" : "INFO UNAVAILABLE", p.LC_tableModel.getValueAt(row, 3));

        // Column 0 ticks the row for Retrieve Info; afterwards column 3 reports available info and
        // column 5 the level.
        p.LC_tableModel.setValueAt(Boolean.TRUE, row, 0);
        DeviceFixture.click(p.jButtonRetrieveInfo);
        assertEquals("INFO AVAILABLE", p.LC_tableModel.getValueAt(row, 3));
        assertEquals("Level 0", p.LC_tableModel.getValueAt(row, 5));

        File req = new File("licencetest-request.lic");
        File unlock = new File("licencetest-unlock.lic");
        try
        {
            // Column 4 marks the row for a request and column 5 names the wanted level; for Level
            // 2 the exported record ends in "02@@".
            p.LC_tableModel.setValueAt(Boolean.TRUE, row, 4);
            p.LC_tableModel.setValueAt("Level 2", row, 5);
            SwingUtilities.invokeLater(() -> p.jButtonExportLicenseInfo.doClick(0));
            // The chooser gets the name without an extension and the program adds ".lic", which is
            // why licencetest-request.lic is read below.
            DeviceFixture.choose(new File("licencetest-request")); // ".lic" is added
            DeviceFixture.idle();
            assertEquals(nd.RequestKeyS + "02@@", new String(Files.readAllBytes(req.toPath())));

            // An unlock record is the request string, its level code, "@@", the key in hex pairs
            // and a closing '&': "0A0B0C" becomes {10, 11, 12}.
            Files.write(unlock.toPath(), (nd.RequestKeyS + "02@@0A0B0C&").getBytes());
            SwingUtilities.invokeLater(() -> p.jButtonImportLicenseInfo.doClick(0));
            DeviceFixture.choose(unlock);
            DeviceFixture.idle();
            assertTrue(nd.LicenseKeyIsProvided);
            assertArrayEquals(new int[] {10, 11, 12}, nd.LicenseKey);

            // Set Keys sends the imported key to the device, which refuses it, so the level stays
            // Level 0.
            SwingUtilities.invokeLater(() -> p.jButtonSetKeys.doClick(0));
            assertEquals(REFUSED, NodeMenuTest.answerQ("OK"));
            DeviceFixture.idle();
            assertEquals("Level 0", nd.KeyLevel);
        }
        finally
        {
            // The files are removed even when an assertion fails.
            req.delete();
            unlock.delete();
        }
    }

    @Test
    public void licenceFilesWriteAndMatchRequestKeys() throws Exception
    {
        File lic = new File("licencetest-format.lic");
        NetDevice a = new NetDevice(), b = new NetDevice(), c = new NetDevice();
        a.RequestKey = new int[] {0x01, 0xAB};
        b.RequestKey = new int[] {0xFF, 0x10};
        c.RequestKey = new int[] {0x22};
        a.RequestLevel = "Level 1";
        b.RequestLevel = "UNKNOWN";
        c.RequestLevel = "Level 2";
        a.RequestKeyS = "01AB";
        b.RequestKeyS = "FF10";
        c.RequestKeyS = "";
        a.LicenseKeyIsRetrieved = a.LicenseKeyIsRequested = true;
        b.LicenseKeyIsRetrieved = b.LicenseKeyIsRequested = true;
        c.LicenseKeyIsRetrieved = true; // not requested: left out
        // LicenseManager works on the shared static DevVector, so the three nodes replace its
        // content and the finally block puts the original nodes back.
        java.util.List<NetDevice> nodes = new java.util.ArrayList<NetDevice>(BelveVia_MainFrame.DevVector);
        BelveVia_MainFrame.DevVector.clear();
        BelveVia_MainFrame.DevVector.add(a);
        BelveVia_MainFrame.DevVector.add(b);
        BelveVia_MainFrame.DevVector.add(c);
        try
        {
            // Only a and b are written, since c has LicenseKeyIsRequested false; a's "Level 1"
            // gives 01 and b's "UNKNOWN" gives 03.
            new LicenseManager().StoreLicenseKeys(lic.getPath());
            // request key in upper-case hex, level 00..02 (anything else 03), "@@", no record separator
            assertEquals("01AB01@@FF1003@@", new String(Files.readAllBytes(lic.toPath())));

            // unlock file: records split on '&', fields on '@'; the first field starts with a request key
            Files.write(lic.toPath(), "01AB01@@C0DE&&ff1003@@BEEF&".getBytes());
            // The empty record between "&&" is passed over; "01AB" matches a, which gets {0xC0,
            // 0xDE}, while "ff10" does not match b's "FF10".
            new LicenseManager().LoadLicenseMatchKeys(lic.getPath());
            assertTrue(LicenseManager.FinishedLoading);
            assertTrue(a.LicenseKeyIsProvided);
            assertArrayEquals(new int[] {0xC0, 0xDE}, a.LicenseKey);
            assertFalse(b.LicenseKeyIsProvided); // the match is case-sensitive
            assertFalse(c.LicenseKeyIsProvided); // an empty request key matches nothing
        }
        finally
        {
            BelveVia_MainFrame.DevVector.clear();
            BelveVia_MainFrame.DevVector.addAll(nodes);
            lic.delete();
        }
    }
}
