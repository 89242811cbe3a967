/*
 * Exercises the program's own ICP client code against a device process launched from the
 * stubs/device settings on a free TCP port. The tests send raw handshakes with the right and the
 * wrong password, make a full connect through NetSettings.CommProt followed by set and get
 * commands, and take the UDP poll path. The process is started once for the class and destroyed
 * after it. The tests share the static ICP buffers (RxBuffer, BytesRec, clientSocket) and the
 * static DevVector, which they clear before and after use. Every command goes through command():
 * build the header, commit it, wait on the updater latch, then check the reply status.
 */
package belvevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The device stand-in (stubs/device) against the program's own ICP client, encryption and poll.
 * The stand-in runs as its own process: ICP keeps the key and IV in static fields, so a client and
 * a device in one JVM would share them.
 */
public class DeviceStandInTest
{
    /**
     * One device process and its TCP port, shared by every test of the class.
     */
    static Process device;
    static int port;

    @BeforeClass
    public static void startDevice() throws Exception
    {
        // Binding port 0 lets the OS pick a free port, and the socket is closed again so the child
        // process can bind that port itself.
        ServerSocket free = new ServerSocket(0);
        port = free.getLocalPort();
        free.close();
        // The child runs with this JVM's classpath, so it loads the same compiled classes, and it
        // takes the port as a trailing "port=" argument.
        device = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "device.DeviceStandIn",
                "../stubs/device/device.properties", "port=" + port).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(device.getInputStream()));
        String line = out.readLine();
        // Blocks until the child's first output line arrives and checks the banner, so no test
        // connects before the process is up.
        assertTrue(line, line.startsWith("device stand-in"));
        // Drains the rest of the child's output; an undrained pipe can fill and block the child
        // when it writes.
        new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ex) { } }).start();
    }

    @AfterClass
    public static void stopDevice()
    {
        device.destroy();
    }

    /**
     * Performs one raw handshake on a fresh socket and returns the complete reply, header
     * included; the socket is closed when the method returns.
     */
    static byte[] handshakeReply(String passwd) throws Exception
    {
        try (Socket s = new Socket("127.0.0.1", port))
        {
            OutputStream o = s.getOutputStream();
            o.write(new ICP_Encr().setHandShake(passwd));
            o.flush();
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] r = new byte[10];
            in.readFully(r);
            // The header is 10 bytes, and bytes 4 and 5 hold the payload length low byte first.
            // For example, 0x20 and 0x01 give 32 + 256 = 288, so r grows to 298 bytes and the rest
            // is read in.
            r = Arrays.copyOf(r, 10 + (r[4] & 0xff) + (r[5] & 0xff) * 256);
            in.readFully(r, 10, r.length - 10);
            return r;
        }
    }

    /** The handshake ICP_Encr builds is accepted by the device side's key derivation (MD5Crypt, ICP_EncrUtils). */
    @Test
    public void handshakeRightAndWrongPassword() throws Exception
    {
        byte[] r = handshakeReply("admin");
        // A status byte of 0 marks an accepted handshake; parseHandShake then fills the firmware
        // version and vendor into ns.
        assertEquals(0, r[0]);
        NetSettings ns = new NetSettings();
        assertTrue(new ICP_Encr().parseHandShake(r, ns));
        assertEquals("2.4.1", ns.FW_Version);
        assertEquals(0, ns.VendorID);

        r = handshakeReply("not-the-password");
        assertTrue(r[0] != 0);
        // CheckErrorStatus reads the status from the shared ICP.RxBuffer, so the reply is copied
        // there first.
        System.arraycopy(r, 0, ICP.RxBuffer, 0, r.length);
        try
        {
            ICP.CheckErrorStatus();
            // Reached only if CheckErrorStatus returned without throwing.
            assertTrue("wrong password accepted", false);
        }
        catch (ICP_Exception ex)
        {
            assertTrue(ex.getMessage(), ex.getMessage().contains("wrong password"));
        }
    }

    /** The program's ICP client (ICP + SocketOpener, as AP_TabbedPane uses them): connect, SET, GET back. */
    @Test
    public void clientConnectsSetsAndGetsBack() throws Exception
    {
        // Initialize shows the connection progress dialog, so the test is skipped where no display
        // exists.
        assumeFalse("needs a display (run under xvfb-run)", GraphicsEnvironment.isHeadless());
        // Static dialog state that Initialize relies on is set up here, since no main window
        // exists in this test.
        OptionDialog.show = true;
        ConnProgDlg.parent = new Frame();
        ConnProgDlg.Dlg = new ConnProgDlg(ConnProgDlg.parent);
        NetSettings ns = new NetSettings();
        ns.IP_Address = "127.0.0.1";
        ns.DestPort = "" + port;

        ns.SSH_Passwd = "wrong";
        // With the wrong password, Initialize ends without leaving an open client socket.
        ns.CommProt.Initialize(ns);
        assertNull(ICP.clientSocket);
        // the opener's finished() closes the progress dialog later on the event thread: let it run
        // before the next dialog is shown
        Thread.sleep(500);
        javax.swing.SwingUtilities.invokeAndWait(() -> { });

        ns.SSH_Passwd = "admin";
        ns.CommProt.Initialize(ns);
        assertNotNull(ICP.clientSocket);
        assertEquals("2.4.1", ns.FW_Version);

        // Twelve 4-byte words, each with only its last byte set, to the values 7 through 18.
        byte[] tune = new byte[48];
        for (int i = 0; i < 12; i++) tune[4 * i + 3] = (byte) (i + 7);
        command(ns, ICP_IDs.SetSysTune, tune);
        command(ns, ICP_IDs.GetSysTune, null);
        // The reply is the 10-byte header plus a 96-byte payload, and its first 48 payload bytes
        // must be exactly the words just set.
        assertEquals(10 + 96, ICP.BytesRec);
        assertArrayEquals(tune, Arrays.copyOfRange(ICP.RxBuffer, 10, 58));

        // ParseIfaceFrame stores the result into the device at AP_TabbedPane.localdevID, so nd is
        // put at index 0 and that index is selected.
        NetDevice nd = new NetDevice();
        BelveVia_MainFrame.DevVector.clear();
        BelveVia_MainFrame.DevVector.add(nd);
        AP_TabbedPane.localdevID = 0;
        command(ns, ICP_IDs.GetIfaces, null);
        new NetFuncs().ParseIfaceFrame();
        assertEquals(2, nd.netSettings.Ifaces.size());
        assertEquals("wlan0", nd.netSettings.Ifaces.get(1).IfaceName);
        BelveVia_MainFrame.DevVector.clear();
        // The socket is closed so that the static clientSocket does not stay open for later tests.
        ICP.clientSocket.close();
    }

    /**
     * Sends one command and blocks until its reply has been handled, then throws ICP_Exception if
     * the reply carries an error status.
     */
    static void command(NetSettings ns, byte[] id, byte[] payload) throws Exception
    {
        final CountDownLatch done = new CountDownLatch(1);
        ICP_Header Head = new ICP_Header();
        Head.cmdID = id;
        if (payload != null)
        {
            // The payload size is written low byte first: 48 gives {48, 0}, and 300 would give
            // {44, 1}. With no payload the header's size is left as ICP_Header sets it.
            Head.sizeOfPayload[0] = (byte) payload.length;
            Head.sizeOfPayload[1] = (byte) (payload.length >>> 8);
        }
        // The client calls the updater once the reply is in, which releases the latch.
        ns.CommProt.updater = new SwingUpdater() { public void update() { done.countDown(); } };
        assertNotNull(ns.CommProt.CommitCommand(payload, Head));
        // Fails the test if no reply arrives within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        ICP.CheckErrorStatus();
    }

    /** A poll answered by the stand-in marks the node alive (IPP sends, IPP_Rx parses). */
    @Test
    public void pollMarksDeviceAlive() throws Exception
    {
        // A free UDP port is reserved and released, then used as the poll port, so the receiver
        // binds a port nothing else holds.
        DatagramSocket free = new DatagramSocket(0);
        INMS_Props.PollPort = free.getLocalPort();
        free.close();
        NetDevice nd = new NetDevice();
        nd.netSettings.IP_Address = "127.0.0.1";
        nd.netSettings.DestPort = "" + port;
        BelveVia_MainFrame.DevVector.clear();
        BelveVia_MainFrame.DevVector.add(nd);
        // IPP_Rx runs on a daemon thread so that its receive loop never keeps the JVM alive after
        // the tests.
        IPP_Rx rx = new IPP_Rx();
        Thread t = new Thread(rx);
        t.setDaemon(true);
        t.start();
        new IPP().TxPoll();
        // Waits up to 5 seconds (50 checks, 100 ms apart) for the poll answer to be counted.
        for (int i = 0; i < 50 && nd.RxPolls == 0; i++) Thread.sleep(100);
        assertEquals(1, nd.RxPolls);
        // Applying the status afterwards leaves the node shown as enabled, with the key level and
        // firmware version taken from the poll answer.
        new IPP().SetAPStatus(0);
        assertFalse(nd.NodeDisp.disable);
        assertEquals("Level 0", nd.KeyLevel);
        assertEquals("2.4.1", nd.netSettings.FW_Version);
        BelveVia_MainFrame.DevVector.clear();
    }

    /** A poll port already taken by another program: the receive socket is not made, and the start goes on. */
    @Test
    public void pollPortInUseDoesNotEndTheStart() throws Exception
    {
        // An open socket holds the port, so InitPollSock's bind on it fails.
        DatagramSocket taken = new DatagramSocket(0);
        int oldPort = INMS_Props.PollPort;
        try
        {
            INMS_Props.PollPort = taken.getLocalPort();
            IPP_Rx.InitPollSock();
            // A failed bind leaves either no socket or a closed one, and no exception reaches the
            // caller.
            assertTrue(IPP_Rx.RxPoll_socket == null || IPP_Rx.RxPoll_socket.isClosed());
        }
        finally
        {
            taken.close();
            // Restored in finally, so later tests see the original poll port even if an assertion
            // fails.
            INMS_Props.PollPort = oldPort;
        }
    }
}
