/*
 * Exercises the topology editor, network discovery and profile save and load of the main window
 * through simulated mouse and key events on the JGraph and clicks on its menus and dialogs. One
 * program instance serves all tests, so each test works from the current sizes of the shared
 * static lists DevVector and ConnectedDevices rather than fixed counts. MainWindowTest supplies
 * the graph helpers (bounds, drag, rightClick, menuItem, waitDialog), and DeviceFixture supplies
 * the device processes, chooser answers and waits. The discovery test starts a second device
 * process kept in discovered, which stop() destroys after the first one is stopped.
 */
package belvevia;

import static belvevia.DeviceFixture.choose;
import static belvevia.MainWindowTest.bounds;
import static belvevia.MainWindowTest.drag;
import static belvevia.MainWindowTest.rightClick;
import static belvevia.MainWindowTest.menuItem;
import static belvevia.MainWindowTest.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.jgraph.JGraph;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main window's topology, discovery and profile jobs, against the device stand-in. */
public class MainWindowJobsTest
{
    /**
     * The one main window shared by all tests of the class.
     */
    static BelveVia_MainFrame f;
    /**
     * Second device process started by the discovery test; null until that test runs.
     */
    static Process discovered;

    @BeforeClass
    public static void start() throws Exception
    {
        DeviceFixture.startDevice("device.properties");
        // the program's own poll port is kept off 3517, where the discovered stand-in answers
        java.net.DatagramSocket free = new java.net.DatagramSocket(0);
        INMS_Props.PollPort = free.getLocalPort();
        free.close();
        f = DeviceFixture.startProgram();
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
        if (discovered != null) discovered.destroy();
    }

    @Test
    public void topologyEditing() throws Exception
    {
        final JGraph g = f.NTop.graph;
        final int a = DeviceFixture.addNode(f, "nodeA", "admin");
        final int b = DeviceFixture.addNode(f, "nodeB", "admin");
        final NetDevice na = BelveVia_MainFrame.DevVector.get(a), nb = BelveVia_MainFrame.DevVector.get(b);
        // drag node B away from A (both are inserted at 10,10)
        Rectangle2D rb = bounds(g, nb.vertex);
        // A move of 200 by 120 pixels; the check only needs the node more than 150 pixels to the
        // right of where it was.
        drag(g, rb.getX() + 3, rb.getY() + 3, rb.getX() + 203, rb.getY() + 123);
        assertTrue("" + bounds(g, nb.vertex), bounds(g, nb.vertex).getX() > rb.getX() + 150);
        // select node A: the list and the status pane follow
        Rectangle2D ra = bounds(g, na.vertex);
        // A drag that ends where it starts acts as a click and selects A; the device list and the
        // status label follow the graph selection.
        drag(g, ra.getX() + 3, ra.getY() + 3, ra.getX() + 3, ra.getY() + 3);
        assertEquals(na.vertex, g.getSelectionCell());
        assertEquals(a, f.NTop.TL.jListMy.getSelectedIndex());
        assertEquals("Status of node nodeA:", f.NTop.panel2.jLabelStatus.getText());
        // connect A to B from port to port: a ConnectedPair
        int pairs = BelveVia_MainFrame.ConnectedDevices.size();
        ra = bounds(g, na.vertex);
        rb = bounds(g, nb.vertex);
        // Starting on the centre grabs A's port, so the drag draws a connection instead of moving
        // A, and one ConnectedPair is appended with A's and B's indexes.
        drag(g, ra.getCenterX(), ra.getCenterY(), rb.getCenterX(), rb.getCenterY());
        assertEquals(pairs + 1, BelveVia_MainFrame.ConnectedDevices.size());
        ConnectedPair cp = BelveVia_MainFrame.ConnectedDevices.get(pairs);
        assertEquals(a, cp.StartDevID);
        assertEquals(b, cp.EndDevID);
        // The newest edge is taken from the end of the array and used for the label and removal
        // steps below.
        Object[] edges = NewTopology.getIkarusEdges(g);
        final Object edge = edges[edges.length - 1];
        // edge menu: Edit Connection Label (ConneLabelDlg)
        SwingUtilities.invokeAndWait(() -> g.clearSelection());
        rightClick(g, edge);
        // invokeLater because the click opens the dialog, which waitDialog then finds among the
        // showing windows.
        SwingUtilities.invokeLater(() -> menuItem(f.NTop.menu_Conne, "Edit Connection Label").doClick());
        JDialog dlg = waitDialog(d -> d instanceof ConneLabelDlg);
        SwingUtilities.invokeAndWait(() -> {
            ((ConneLabelDlg) dlg).jTextFieldBrName.setText("uplink 1");
            ((ConneLabelDlg) dlg).jButtonSubmitNewBr.doClick();
        });
        DeviceFixture.idle();
        assertEquals("uplink 1", cp.ConneAlias);
        assertEquals("uplink 1", ((org.jgraph.graph.DefaultGraphCell) edge).getUserObject());
        // zoom in, out, 100%
        List<AbstractButton> tb = buttons(f.NTop.toolbar);
        // Zoom in doubles the scale from 1.0 to 2.0; two zoom outs halve it to 1.0 and then 0.5;
        // actual size returns it to 1.0.
        DeviceFixture.click(tb.get(3));
        assertEquals(2.0, g.getScale(), 0);
        DeviceFixture.click(tb.get(4));
        DeviceFixture.click(tb.get(4));
        assertEquals(0.5, g.getScale(), 0);
        DeviceFixture.click(tb.get(2));
        assertEquals(1.0, g.getScale(), 0);
        // a third node removed with the Delete key: the drawn link stays between the same two nodes
        final NetDevice nc = BelveVia_MainFrame.DevVector.get(DeviceFixture.addNode(f, "nodeC", "admin"));
        SwingUtilities.invokeAndWait(() -> {
            g.setSelectionCell(nc.vertex);
            // The Delete key press is dispatched straight to the graph while C is selected.
            g.dispatchEvent(new KeyEvent(g, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        });
        DeviceFixture.idle();
        assertTrue(cp.StartDev == na && cp.EndDev == nb);
        assertEquals(BelveVia_MainFrame.DevVector.indexOf(na), cp.StartDevID);
        assertEquals(BelveVia_MainFrame.DevVector.indexOf(nb), cp.EndDevID);
        // remove the link with the toolbar
        SwingUtilities.invokeAndWait(() -> g.setSelectionCell(edge));
        assertTrue(tb.get(1).isEnabled());
        DeviceFixture.click(tb.get(1));
        assertEquals(pairs, BelveVia_MainFrame.ConnectedDevices.size());
        assertEquals(edges.length - 1, NewTopology.getIkarusEdges(g).length);
        // remove node B with the Delete key
        int n = BelveVia_MainFrame.DevVector.size();
        SwingUtilities.invokeAndWait(() -> {
            g.setSelectionCell(nb.vertex);
            g.dispatchEvent(new KeyEvent(g, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        });
        DeviceFixture.idle();
        assertEquals(n - 1, BelveVia_MainFrame.DevVector.size());
        assertEquals(n - 1, f.NTop.TL.DF.size());
        assertEquals(n - 1, NewTopology.getIkarusVertices(g).length);
        assertFalse(BelveVia_MainFrame.DevVector.contains(nb));
        // the toolbar's insert icon and the background menu's "Insert new node" open the Insert Node dialog
        SwingUtilities.invokeLater(() -> tb.get(0).doClick());
        DeviceFixture.waitFor(() -> f.InsertNodedlg.isShowing());
        SwingUtilities.invokeAndWait(() -> f.InsertNodedlg.cancel());
        SwingUtilities.invokeLater(() -> menuItem(f.NTop.menu_local, "Insert new node").doClick());
        DeviceFixture.waitFor(() -> f.InsertNodedlg.isShowing());
        SwingUtilities.invokeAndWait(() -> f.InsertNodedlg.cancel());
    }

    @Test
    public void discoveryFindsTheStandInAndSubmitAddsIt() throws Exception
    {
        // The program sends discovery to UDP 3517: the stand-in is started there, on another
        // loopback address than the program's own (whose replies the program ignores).
        Process first = DeviceFixture.device;
        // startDevice overwrites DeviceFixture.device and port; the first process is put back
        // afterwards so other tests and stopDevice keep using it.
        int firstPort = DeviceFixture.port;
        DeviceFixture.startDevice("device.properties", "address=127.0.0.2", "hostname=disc-ap", "udpPort=3517");
        discovered = DeviceFixture.device;
        DeviceFixture.device = first;
        DeviceFixture.port = firstPort;

        SwingUtilities.invokeLater(() -> f.jMenuDiscovey.doClick());
        DeviceFixture.waitFor(() -> f.DiscDlg.isShowing());
        SwingUtilities.invokeAndWait(() -> {
            f.DiscDlg.jTextFieldIPs.setText("127.0.0.0");
            f.DiscDlg.jTextFieldsecs.setText("2");
            f.DiscDlg.jButtonInitiate.doClick();
        });
        DeviceFixture.waitFor(() -> !DiscoveryDlg.DiscInProg && f.DiscDlg.DiscM.getRowCount() > 0);
        assertEquals(1, f.DiscDlg.DiscM.getRowCount());
        assertEquals("127.0.0.2", f.DiscDlg.DiscM.getValueAt(0, 0));
        assertEquals("disc-ap", f.DiscDlg.DiscM.getValueAt(0, 1));
        assertEquals(Boolean.TRUE, f.DiscDlg.DiscM.getValueAt(0, 2));
        int n = BelveVia_MainFrame.DevVector.size();
        SwingUtilities.invokeAndWait(() -> {
            // Column 3 takes the password for the found node; Submit then appends it, with
            // address, name and password, at the end of DevVector.
            f.DiscDlg.DiscM.setValueAt("admin", 0, 3);
            f.DiscDlg.jButtonSubmit.doClick();
        });
        assertEquals(n + 1, BelveVia_MainFrame.DevVector.size());
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(n);
        assertEquals("127.0.0.2", nd.netSettings.IP_Address);
        assertEquals("disc-ap", nd.AccessPoint.AP_Graphic.alias);
        assertEquals("admin", nd.netSettings.SSH_Passwd);
        assertEquals(n + 1, NewTopology.getIkarusVertices(f.NTop.graph).length);
        SwingUtilities.invokeAndWait(() -> f.DiscDlg.cancel());
        DeviceFixture.waitFor(() -> !OptionDialog.show);
        // the discovered node answers the poll on its port
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
    }

    @Test
    public void profileRoundTripWithBackgroundImage() throws Exception
    {
        final JGraph g = f.NTop.graph;
        // Spaces in the directory and image names check that such paths pass through the choosers
        // and the profile.
        File dir = Files.createTempDirectory("prof dir").toFile();
        File image = new File(dir, "back ground.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        try
        {
            // The alias holds &, < and >, and the password both kinds of quote, so the saved XML
            // must escape them.
            final int a = DeviceFixture.addNode(f, "a&b <x>", "pw\"1'");
            final int b = DeviceFixture.addNode(f, "plain", "admin");
            Rectangle2D rb = bounds(g, BelveVia_MainFrame.DevVector.get(b).vertex);
            drag(g, rb.getX() + 3, rb.getY() + 3, rb.getX() + 123, rb.getY() + 63);
            SwingUtilities.invokeAndWait(() -> {
                // The edge is drawn with connectIkarusNodes and the matching ConnectedPair is
                // added by hand with another label; state() records the pair list, not the drawn
                // label.
                f.NTop.connectIkarusNodes((org.jgraph.graph.Port) BelveVia_MainFrame.DevVector.get(a).vertex.getChildAt(0),
                        (org.jgraph.graph.Port) BelveVia_MainFrame.DevVector.get(b).vertex.getChildAt(0), true, "l&1", BelveVia_MainFrame.ConnectedDevices.size());
                ConnectedPair cp = new ConnectedPair();
                cp.StartDevID = a;
                cp.EndDevID = b;
                cp.ConneAlias = "l&1 <2>";
                BelveVia_MainFrame.ConnectedDevices.add(cp);
            });
            // File > Load Background Image
            SwingUtilities.invokeLater(() -> f.jMenuItemLoadBackGroundImage.doClick());
            choose(image);
            DeviceFixture.idle();
            // The stored path and the 40 pixel width show that the image file was read.
            assertEquals(image.getPath(), BelveVia_MainFrame.CurrentBackImage);
            assertNotNull(f.NTop.backImage);
            assertEquals(40, f.NTop.backImage.getWidth(null));
            // File > Save Profile As
            SwingUtilities.invokeLater(() -> f.jMenuSaveProfileAs.doClick());
            // The ".prf" extension is added to the chosen name, giving "my prof.prf".
            choose(new File(dir, "my prof"));
            DeviceFixture.idle();
            File prf = new File(dir, "my prof.prf");
            assertTrue(prf.exists());
            String xml = new String(Files.readAllBytes(prf.toPath()));
            assertTrue(xml, xml.contains("<alias>a&amp;b &lt;x&gt;</alias>"));
            // The standard XML parser throws here if the escaping left the file malformed.
            javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(prf);
            // Snapshot of nodes and links taken right after saving, to compare after the reload.
            List<String> before = state();

            // File > Load Profile: asks before it clears the topology
            BelveVia_MainFrame.CurrentBackImage = null;
            // The "Yes" answer is armed before the load asks its question.
            DeviceFixture.answer("Yes");
            SwingUtilities.invokeLater(() -> f.jMenuLoadProfile.doClick());
            choose(prf);
            DeviceFixture.waitFor(() -> !f.ProfProgDlg.isShowing() && BelveVia_MainFrame.DevVector.size() * 2 + 2 >= before.size());
            DeviceFixture.idle();
            assertEquals(before, state());
            assertEquals(image.getPath(), BelveVia_MainFrame.CurrentBackImage);
            // Graph and lists must agree after the load: one vertex per node and one edge per
            // pair.
            assertEquals(BelveVia_MainFrame.DevVector.size(), NewTopology.getIkarusVertices(g).length);
            assertEquals(BelveVia_MainFrame.ConnectedDevices.size(), NewTopology.getIkarusEdges(g).length);

            // File > Save Profile writes back to the loaded file
            prf.delete();
            // Save Profile opens no chooser: it writes to the loaded file, re-creating the one
            // deleted above.
            DeviceFixture.click(f.jMenuSaveProfile);
            assertTrue(prf.exists());
            // The directory holds the image and the profile, so 2 entries minus one gives 1; any
            // further file fails this.
            assertEquals(1, dir.list().length - 1);
        }
        finally
        {
            for (File x : dir.listFiles()) x.delete();
            dir.delete();
            BelveVia_MainFrame.CurrentBackImage = null;
            // DefaultProfile is cleared as it may point into the deleted directory.
            DIR_PATHS.DefaultProfile = "";
        }
    }

    /** Aliases, addresses, passwords and positions of the nodes, then each link and its label. */
    static List<String> state()
    {
        List<String> s = new ArrayList<String>();
        // Coordinates are stored from the graph first, so x and y hold the nodes' drawn positions;
        // they are cut to whole numbers.
        f.NTop.StoreCoordinates();
        for (NetDevice d : BelveVia_MainFrame.DevVector)
            s.add(d.devID + " " + d.AccessPoint.AP_Graphic.alias + " " + d.netSettings.IP_Address + ":" + d.netSettings.DestPort + " "
                    + d.netSettings.SSH_Passwd + " " + d.AccessPoint.Icon + " @" + (int) d.x + "," + (int) d.y);
        // Each link becomes its two node indexes and its label, e.g. "0-1 l&1 <2>".
        for (ConnectedPair cp : BelveVia_MainFrame.ConnectedDevices)
            s.add(cp.StartDevID + "-" + cp.EndDevID + " " + cp.ConneAlias);
        return s;
    }

    /**
     * Only buttons are kept, in toolbar order, so separators do not shift the indexes used in
     * topologyEditing.
     */
    static List<AbstractButton> buttons(Container bar)
    {
        List<AbstractButton> l = new ArrayList<AbstractButton>();
        for (Component c : bar.getComponents())
            if (c instanceof AbstractButton) l.add((AbstractButton) c);
        return l;
    }

    /** A hand-indented profile (line breaks and spaces between the elements) loads like a written one. */
    @Test
    public void indentedProfileLoads() throws Exception
    {
        File prf = File.createTempFile("indented", ".prf");
        // The line breaks and spaces between elements are what the loader has to pass over; the
        // single pair links device 42 to itself.
        Files.write(prf.toPath(), ("<?xml version=\"1.0\" ?>\n<Device_Settings>\n  <devID>42</devID>\n"
                + "  <AP_Settings>\n    <alias>lab</alias>\n    <Xaligment>120</Xaligment>\n    <Yaligment>80</Yaligment>\n  </AP_Settings>\n"
                + "  <Net_Settings>\n    <IP_Address>10.0.0.42</IP_Address>\n  </Net_Settings>\n"
                + "  <ConnectedDevices>\n    <Pair>\n      <StartDev>42</StartDev>\n      <EndDev>42</EndDev>\n"
                + "      <ConneAlias>loop</ConneAlias>\n    </Pair>\n  </ConnectedDevices>\n</Device_Settings>\n").getBytes());
        final int devs = BelveVia_MainFrame.DevVector.size(), pairs = BelveVia_MainFrame.ConnectedDevices.size();
        try
        {
            // loadProfile runs on the event thread and returns after the node and its pair are
            // appended.
            SwingUtilities.invokeAndWait(() -> new ProfileMngr().loadProfile(prf.getPath()));
            assertEquals(devs + 1, BelveVia_MainFrame.DevVector.size());
            NetDevice d = BelveVia_MainFrame.DevVector.get(devs);
            assertEquals(42, d.devID);
            assertEquals("lab", d.AccessPoint.AP_Graphic.alias);
            assertEquals("10.0.0.42", d.netSettings.IP_Address);
            // Xaligment 120 becomes the node's x.
            assertEquals(120, (int) d.x);
            assertEquals(pairs + 1, BelveVia_MainFrame.ConnectedDevices.size());
            assertEquals("loop", BelveVia_MainFrame.ConnectedDevices.get(pairs).ConneAlias);
        }
        finally
        {
            // Only the entries appended by this load are removed, so nodes and pairs from other
            // tests stay.
            SwingUtilities.invokeAndWait(() -> {
                while (BelveVia_MainFrame.DevVector.size() > devs) BelveVia_MainFrame.DevVector.remove(devs);
                while (BelveVia_MainFrame.ConnectedDevices.size() > pairs) BelveVia_MainFrame.ConnectedDevices.remove(pairs);
            });
            prf.delete();
        }
    }
}
