/*
 * Starts the whole program as its main class does, then checks the window, node insertion and
 * polling, settings, exit, the user file and the connectivity dialog through real clicks and
 * simulated events. All tests share one window f and the program's static lists, so each test
 * measures changes against counts it reads first and restores the files and statics it touches.
 * The static helpers at the end (fill, addNode, freePort, waitDialog, rightClick, menuItem,
 * bounds, drag) are also used by MainWindowJobsTest. The graph helpers turn cell bounds into
 * screen points and dispatch mouse events on the event thread, and drag also waits for the program
 * to go idle.
 */
package belvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.Permission;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.jgraph.graph.GraphConstants;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main window started as BelveVia_Main starts it, with a node of the device stand-in. */
public class MainWindowTest
{
    /**
     * The one main window shared by all tests of the class.
     */
    static BelveVia_MainFrame f;

    @BeforeClass
    public static void start() throws Exception
    {
        DeviceFixture.startDevice("device.properties");
        f = DeviceFixture.startProgram();
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    @Test
    public void startShowsMenusToolbarAndTabs() throws Exception
    {
        assertTrue(f.isShowing());
        // The splash screen shown at start must be hidden once the window is up.
        assertFalse(BelveVia_Main.m_splash.isVisible());
        // The title is the FRAME_TITLE property, three spaces, "Version:" and the VERSION
        // property.
        assertEquals(IkarusStaticConf.Prop.getProperty("FRAME_TITLE") + "   Version:" + IkarusStaticConf.Vend.getProperty("VERSION"), f.getTitle());
        String menus = "";
        for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) menus += f.getJMenuBar().getMenu(i).getText() + ",";
        assertEquals("File,Tools,Utilities,Help,", menus);
        assertEquals(IkarusStaticConf.Prop.getProperty("NAME") + " Settings", f.jMenuItemINMS_Setts.getText());
        assertEquals(3, f.jToolBar.getComponentCount());
        assertEquals(2, f.jTabbedPane1.getTabCount());
        assertEquals("Network Topology", f.jTabbedPane1.getTitleAt(0));
        assertEquals("Device List", f.jTabbedPane1.getTitleAt(1));
    }

    @Test
    public void addNodeTurnsGreenFillsDeviceListAndOpensDeviceWindow() throws Exception
    {
        int idx = DeviceFixture.addNode(f, "standin", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        assertEquals("127.0.0.1", nd.netSettings.IP_Address);
        assertEquals("standin", f.NTop.TL.DF.get(idx));
        // The node counts as reached once the device answers a poll: RxPolls grows and the vertex
        // border turns green.
        DeviceFixture.waitFor(() -> nd.RxPolls > 0 && Color.green.equals(GraphConstants.getBorderColor(nd.vertex.getAttributes())));
        SwingUtilities.invokeAndWait(() -> f.jTabbedPane1.setSelectedIndex(1));
        // The device list fills after the poll: column 2 shows the key level, column 3 firmware
        // and licence kind, and column 4 must not be empty.
        DeviceFixture.waitFor(() -> f.DevList.DevModel.getRowCount() > idx && "Level 0".equals(f.DevList.DevModel.getValueAt(idx, 2)));
        assertEquals("standin", f.DevList.DevModel.getValueAt(idx, 0));
        assertEquals("127.0.0.1", f.DevList.DevModel.getValueAt(idx, 1));
        assertEquals("2.4.1 - COMMERCIAL", f.DevList.DevModel.getValueAt(idx, 3));
        assertFalse("" + f.DevList.DevModel.getValueAt(idx, 4), ("" + f.DevList.DevModel.getValueAt(idx, 4)).isEmpty());
        SwingUtilities.invokeAndWait(() -> f.jTabbedPane1.setSelectedIndex(0));

        // Opening the device replaces the first tab with the device's tabs, so the topology title
        // is gone until View Topology brings it back.
        AP_TabbedPane ap = DeviceFixture.openDevice(f, idx);
        assertEquals("2.4.1", nd.netSettings.FW_Version);
        assertTrue(nd.netSettings.Ifaces.size() >= 2);
        assertTrue(ap.jConfTabs.getTabCount() > 0);
        assertFalse("Network Topology".equals(f.jTabbedPane1.getTitleAt(0)));
        // Tools > View Topology: back to the topology and the device list
        DeviceFixture.click(f.jViewTopolMenuItem);
        assertEquals("Network Topology", f.jTabbedPane1.getTitleAt(0));
        assertEquals("Device List", f.jTabbedPane1.getTitleAt(1));
        assertEquals(-1, AP_TabbedPane.localdevID);
    }

    @Test
    public void nodeWithoutDeviceTurnsRed() throws Exception
    {
        // No process listens on a port just handed out by freePort, so polls go out, none come
        // back and the border turns red.
        int idx = addNode("127.0.0.9", "nodevice", "admin", "" + freePort());
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        DeviceFixture.waitFor(() -> nd.TxPolls > 0 && Color.red.equals(GraphConstants.getBorderColor(nd.vertex.getAttributes())));
        assertEquals(0, nd.RxPolls);
    }

    @Test
    public void insertNodeRefusesBadOctet() throws Exception
    {
        // an octet field takes at most three typed characters
        SwingUtilities.invokeAndWait(() -> {
            f.InsertNodedlg.jTextIP1.setText("");
            for (char c : "1234".toCharArray()) f.InsertNodedlg.jTextIP1.replaceSelection("" + c);
        });
        assertEquals("123", f.InsertNodedlg.jTextIP1.getText());
        int n = BelveVia_MainFrame.DevVector.size();
        // Add: a non-numeric octet is refused with a message
        DeviceFixture.answer("OK");
        // invokeLater, since the message the click raises would block invokeAndWait.
        SwingUtilities.invokeLater(() -> {
            fill("127", "0", "x", "1", "bad", "admin", "3518");
            f.InsertNodedlg.jButtonAddNode.doClick();
        });
        // The "x" in the third octet is refused; the status bar reports the failure and no node is
        // added.
        DeviceFixture.waitFor(() -> "Failed to insert new node".equals(f.statusBar.getText()));
        DeviceFixture.idle();
        assertEquals(n, BelveVia_MainFrame.DevVector.size());
        // Ok: the dialog just closes
        SwingUtilities.invokeAndWait(() -> {
            fill("127", "", "0", "1", "bad", "admin", "3518");
            f.InsertNodedlg.InsertOK.doClick();
        });
        assertEquals(n, BelveVia_MainFrame.DevVector.size());
        assertFalse(f.InsertNodedlg.isShowing());
        // Tools > Add New Node shows the dialog; Add puts the node in the topology
        SwingUtilities.invokeLater(() -> f.jAdd_removeMenuItem.doClick());
        DeviceFixture.waitFor(() -> f.InsertNodedlg.isShowing());
        SwingUtilities.invokeAndWait(() -> {
            fill("127", "0", "0", "1", "added", "admin", "" + DeviceFixture.port);
            // Index 5 of the icon list is the "NAT" icon.
            f.InsertNodedlg.jListIcon.setSelectedIndex(5);
            f.InsertNodedlg.jButtonAddNode.doClick();
        });
        assertEquals(n + 1, BelveVia_MainFrame.DevVector.size());
        assertEquals("NAT", BelveVia_MainFrame.DevVector.get(n).AccessPoint.Icon);
        assertEquals("added", f.NTop.TL.DF.get(n));
        SwingUtilities.invokeAndWait(() -> f.InsertNodedlg.cancel());
    }

    @Test
    public void settingsReachPropsTxtAndRestartThePoll() throws Exception
    {
        File props = new File("Props.txt");
        // Props.txt and the poll statics are kept so they can be put back in finally, since the
        // dialog rewrites both.
        String old = props.exists() ? new String(Files.readAllBytes(props.toPath())) : null;
        int oldPort = INMS_Props.PollPort, oldInterval = INMS_Props.PollInterval;
        try
        {
            // A free port, so the poll socket can be rebound without a clash.
            final int port = freePort();
            SwingUtilities.invokeLater(() -> f.jMenuItemINMS_Setts.doClick());
            DeviceFixture.waitFor(() -> f.INMS_SettsDlg.isShowing());
            assertEquals("" + oldPort, f.INMS_SettsDlg.jTextFieldPollPort.getText());
            SwingUtilities.invokeAndWait(() -> {
                f.INMS_SettsDlg.jTextFieldPollInt.setText("3000");
                f.INMS_SettsDlg.jTextFieldPollPort.setText("" + port);
                f.INMS_SettsDlg.InsertOK.doClick();
            });
            DeviceFixture.idle();
            assertFalse(f.INMS_SettsDlg.isShowing());
            assertEquals(port, INMS_Props.PollPort);
            assertEquals(3000, INMS_Props.PollInterval);
            // Props.txt holds port and interval joined by '#', e.g. "40000#3000" when the port is
            // 40000.
            assertEquals(port + "#3000", new String(Files.readAllBytes(props.toPath())));
            // The receive socket is reopened on the new port.
            assertEquals(port, IPP_Rx.RxPoll_socket.getLocalPort());
            // Both statics are spoiled and then read back with LoadProps, which proves the values
            // come from the file.
            INMS_Props.PollPort = 1;
            INMS_Props.PollInterval = 1;
            INMS_Setts.LoadProps();
            assertEquals(port, INMS_Props.PollPort);
            assertEquals(3000, INMS_Props.PollInterval);
            // the poll goes on from the new port
            if (BelveVia_MainFrame.DevVector.size() == 0) DeviceFixture.addNode(f, "standin", "admin");
            final NetDevice nd = BelveVia_MainFrame.DevVector.get(0);
            final long rx = nd.RxPolls;
            // RxPolls must grow past its value at this point, so answers reach the new port.
            DeviceFixture.waitFor(() -> nd.RxPolls > rx);
        }
        finally
        {
            // The old file is restored or, if none existed, the written one removed; then the
            // socket and timer are set up again from the restored statics.
            if (old == null) props.delete();
            else Files.write(props.toPath(), old.getBytes());
            INMS_Props.PollPort = oldPort;
            INMS_Props.PollInterval = oldInterval;
            SwingUtilities.invokeAndWait(() -> { IPP_Rx.InitPollSock(); f.InitTimer(); });
        }
    }

    @Test
    public void utilitiesAndHelpMenus() throws Exception
    {
        // Utilities > Mrtg Client
        SwingUtilities.invokeLater(() -> f.jMenuItemMrtg.doClick());
        // The MRTG dialog has no field on the frame, so it is found by its title among the
        // windows.
        JDialog mrtg = waitDialog(d -> "MRTG Client".equals(d.getTitle()));
        SwingUtilities.invokeAndWait(() -> mrtg.setVisible(false));
        // Help > About
        SwingUtilities.invokeLater(() -> f.jMenuItemAbout.doClick());
        DeviceFixture.waitFor(() -> f.about.isShowing());
        assertEquals("About", f.about.getTitle());
        SwingUtilities.invokeAndWait(() -> f.about.cancel());
        // Help > Home Page: with no browser on the display the IOException is taken by the handler
        DeviceFixture.click(f.jMenuItemHomePage);
        assertTrue(f.isShowing());
    }

    @Test
    public void exitWritesDirsTxt() throws Exception
    {
        File dirs = new File("Dirs.txt");
        File users = new File("Users.xml");
        boolean hadUsers = users.exists();
        dirs.delete();
        // The replacement manager allows every permission but turns System.exit into a
        // SecurityException after recording the status, so the JVM keeps running.
        SecurityManager sm = System.getSecurityManager();
        final int[] exit = { -1 };
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) { }
            public void checkExit(int status) { exit[0] = status; throw new SecurityException("exit"); }
        });
        try
        {
            DeviceFixture.click(f.jMenuFileExit);
        }
        finally
        {
            // The old manager is put back even if the click throws.
            System.setSecurityManager(sm);
        }
        // Exit must have asked for status 0.
        assertEquals(0, exit[0]);
        String saved = new String(Files.readAllBytes(dirs.toPath()));
        // Dirs.txt is 12 fields joined by '#'; the -1 limit keeps empty trailing fields, so "a#"
        // counts 2.
        assertEquals(12, saved.split("#", -1).length);
        assertTrue(saved.startsWith(DIR_PATHS.ProfileLoad + "#"));
        dirs.delete();
        // Exit may write Users.xml; it is removed only when it did not exist before the test.
        if (!hadUsers) users.delete();
    }

    @Test
    public void connectivitySettingsChangeTheNode() throws Exception
    {
        final int idx = DeviceFixture.addNode(f, "before", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        // drag the node off the others (new nodes stand at 10,10), right-click it, "GUI-Node Connectivity Settings"
        SwingUtilities.invokeAndWait(() -> f.NTop.graph.setSelectionCell(nd.vertex));
        Rectangle2D r = bounds(f.NTop.graph, nd.vertex);
        // From 3 pixels inside the corner the node moves by 297 by 197 pixels, clear of the
        // others.
        drag(f.NTop.graph, r.getX() + 3, r.getY() + 3, r.getX() + 300, r.getY() + 200);
        rightClick(f.NTop.graph, nd.vertex);
        // The node's popup menu is searched for the item by its text.
        JMenuItem item = menuItem(f.NTop.menu, "GUI-Node Connectivity Settings");
        SwingUtilities.invokeLater(() -> item.doClick());
        DeviceFixture.waitFor(() -> f.CSDlg.isShowing());
        assertEquals("before", f.CSDlg.jTextAlias.getText());
        assertEquals("" + DeviceFixture.port, f.CSDlg.jTextFieldPort.getText());
        // a cleared octet: OK keeps the address whole, says so and keeps the dialog open
        SwingUtilities.invokeAndWait(() -> f.CSDlg.jIPField3.setText(""));
        SwingUtilities.invokeLater(() -> f.CSDlg.jButtonOK.doClick());
        JDialog alert = waitDialog(d -> "alert".equals(d.getTitle()));
        SwingUtilities.invokeAndWait(() -> DeviceFixture.find(alert, "OK").doClick());
        DeviceFixture.idle();
        assertTrue(f.CSDlg.isShowing());
        assertEquals("127.0.0.1", nd.netSettings.IP_Address);
        SwingUtilities.invokeAndWait(() -> {
            f.CSDlg.jIPField3.setText("0");
            f.CSDlg.jTextAlias.setText("after");
            // Index 2 of the icon list is the "FW" icon.
            f.CSDlg.jListIcon.setSelectedIndex(2);
            f.CSDlg.jPasswordFieldSSH.setText("secret");
            f.CSDlg.jTextFieldPort.setText("3999");
            f.CSDlg.jButtonOK.doClick();
        });
        DeviceFixture.idle();
        assertFalse(f.CSDlg.isShowing());
        assertEquals("after", nd.AccessPoint.AP_Graphic.alias);
        assertEquals("FW", nd.AccessPoint.Icon);
        assertEquals("secret", nd.netSettings.SSH_Passwd);
        assertEquals("3999", nd.netSettings.DestPort);
        // The new alias reaches the vertex, the node data and the list model DF at the same index.
        assertEquals("after", nd.vertex.getUserObject());
        assertEquals("after", f.NTop.TL.DF.get(idx));
    }

    @Test
    public void usersFileKeepsMarkupCharacters() throws Exception
    {
        File users = new File("Users.xml");
        byte[] had = users.exists() ? Files.readAllBytes(users.toPath()) : null;
        // The user list and Users.xml are saved and restored, since SetUserXML rewrites the file.
        java.util.ArrayList kept = new java.util.ArrayList(LoginUtils.Users);
        try
        {
            UserInfo ui = new UserInfo();
            // Name and password contain & and <, which must survive the write and the read of
            // Users.xml.
            ui.UserName = "R&D <lab>";
            ui.UserPasswd = "a<b&c";
            UserPrfInfo prf = new UserPrfInfo();
            prf.FilePath = "R&D.xml";
            ui.Profiles.add(prf);
            LoginUtils.Users.clear();
            LoginUtils.Users.add(ui);
            LoginUtils.SetUserXML();
            LoginUtils.Users.clear();
            LoginUtils.ReadUserXML(f);
            assertEquals(1, LoginUtils.Users.size());
            UserInfo back = (UserInfo) LoginUtils.Users.get(0);
            assertEquals("R&D <lab>", back.UserName);
            assertEquals("a<b&c", back.UserPasswd);
            assertEquals("R&D.xml", ((UserPrfInfo) back.Profiles.get(0)).FilePath);
        }
        finally
        {
            LoginUtils.Users.clear();
            LoginUtils.Users.addAll(kept);
            if (had == null) users.delete(); else Files.write(users.toPath(), had);
        }
    }

    @Test
    public void adminExitKeepsRemovedUser() throws Exception
    {
        // The real user list is saved and two fresh users replace it during the test.
        java.util.ArrayList kept = new java.util.ArrayList(LoginUtils.Users);
        UserInfo a = new UserInfo(), b = new UserInfo();
        a.UserName = "a";
        b.UserName = "b";
        try
        {
            LoginUtils.Users.clear();
            LoginUtils.Users.add(a);
            LoginUtils.Users.add(b);
            // Remove User on the first row, then Exit without saving
            SwingUtilities.invokeLater(() -> f.LogAdmin());
            DeviceFixture.waitFor(() -> f.AdDlg.isShowing());
            SwingUtilities.invokeAndWait(() -> {
                f.AdDlg.UserInfo.setRowSelectionInterval(0, 0);
                f.AdDlg.jButtonRemUser.doClick();
            });
            assertEquals(1, f.AdDlg.UAM.getRowCount());
            // Exit leaves without saving, so the removal seen in the dialog's table never reaches
            // LoginUtils.Users: the same two objects stay, in order.
            SwingUtilities.invokeAndWait(() -> f.AdDlg.jButtonExit.doClick());
            DeviceFixture.waitFor(() -> !f.AdDlg.isShowing());
            assertEquals(2, LoginUtils.Users.size());
            assertTrue(LoginUtils.Users.get(0) == a && LoginUtils.Users.get(1) == b);
        }
        finally
        {
            LoginUtils.Users.clear();
            LoginUtils.Users.addAll(kept);
        }
    }

    /**
     * Sets every field of the Insert Node dialog; callers run it on the event thread.
     */
    static void fill(String a, String b, String c, String d, String alias, String pw, String port)
    {
        f.InsertNodedlg.jTextIP1.setText(a);
        f.InsertNodedlg.jTextIP2.setText(b);
        f.InsertNodedlg.jTextIP3.setText(c);
        f.InsertNodedlg.jTextIP4.setText(d);
        f.InsertNodedlg.jAliasField.setText(alias);
        f.InsertNodedlg.jPasswordSSHField.setText(pw);
        f.InsertNodedlg.jTextFieldDestPort.setText(port);
    }

    /**
     * The address must have four dot-separated parts; with valid fields InsertOK adds the node,
     * and the returned index takes it to be the last entry of DevVector.
     */
    static int addNode(String ip, String alias, String pw, String port) throws Exception
    {
        final String[] o = ip.split("\\.");
        SwingUtilities.invokeAndWait(() -> {
            fill(o[0], o[1], o[2], o[3], alias, pw, port);
            f.InsertNodedlg.InsertOK.doClick();
        });
        DeviceFixture.idle();
        return BelveVia_MainFrame.DevVector.size() - 1;
    }

    /**
     * Binds port 0 to get a port the system reports as free, then releases it for the caller.
     */
    static int freePort() throws Exception
    {
        ServerSocket s = new ServerSocket(0);
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    /**
     * Checks all windows through waitFor until a showing dialog passes the test; the one-element
     * array carries the match out of the lambda.
     */
    static JDialog waitDialog(Predicate<JDialog> p) throws Exception
    {
        final JDialog[] found = new JDialog[1];
        DeviceFixture.waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && p.test((JDialog) w)) { found[0] = (JDialog) w; return true; }
            return false;
        });
        return found[0];
    }

    /** A right-click on a cell of the graph (a node near its corner, off its port; an edge in its middle). */
    static void rightClick(final org.jgraph.JGraph g, final Object cell) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            Rectangle2D r = g.toScreen((Rectangle2D) g.getCellBounds(cell).clone());
            boolean edge = g.getModel().isEdge(cell);
            int x = (int) (edge ? r.getCenterX() : r.getX() + 3), y = (int) (edge ? r.getCenterY() : r.getY() + 3);
            // Only the press carries BUTTON3_DOWN_MASK; the release has no modifiers, as after a
            // real button release.
            g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON3));
            g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON3));
        });
    }

    static JMenuItem menuItem(Container menu, String text)
    {
        // A JMenu keeps its items in its popup, reached through getMenuComponents, while other
        // containers such as a popup menu hold them as direct children; no item with that text
        // fails the test with an AssertionError.
        for (Component c : menu instanceof javax.swing.JMenu ? ((javax.swing.JMenu) menu).getMenuComponents() : menu.getComponents())
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
        throw new AssertionError("no menu item " + text);
    }

    static Rectangle2D bounds(org.jgraph.JGraph g, Object cell)
    {
        // Screen coordinates of the cell, in the same space as mouse event positions; the clone
        // means toScreen, which scales the rectangle it is given, works on a copy.
        return g.toScreen((Rectangle2D) g.getCellBounds(cell).clone());
    }

    /** Press, move and release of the left button, as a user's drag on the graph. */
    static void drag(final org.jgraph.JGraph g, final double x0, final double y0, final double x1, final double y1) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            // Five drag steps split the move evenly, e.g. from 0 to 200 the pointer passes 40, 80,
            // 120, 160 and 200; timestamps t+1 to t+6 keep the events in order.
            long t = System.currentTimeMillis();
            g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_PRESSED, t, InputEvent.BUTTON1_DOWN_MASK, (int) x0, (int) y0, 1, false, MouseEvent.BUTTON1));
            for (int i = 1; i <= 5; i++)
                g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_DRAGGED, t + i, InputEvent.BUTTON1_DOWN_MASK,
                        (int) (x0 + (x1 - x0) * i / 5), (int) (y0 + (y1 - y0) * i / 5), 0, false, MouseEvent.BUTTON1));
            g.dispatchEvent(new MouseEvent(g, MouseEvent.MOUSE_RELEASED, t + 6, 0, (int) x1, (int) y1, 1, false, MouseEvent.BUTTON1));
        });
        // Waits for the program to finish reacting to the drag before callers read the graph.
        DeviceFixture.idle();
    }
}
