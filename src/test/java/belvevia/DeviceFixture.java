package belvevia;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test fixture: the device stand-in (stubs/device) as its own process, and the program started as
 * BelveVia_Main starts it (the tests run in run/, the README's start folder), with a node of the
 * stand-in added through the Insert Node dialog and its device window opened.
 */
public class DeviceFixture
{
    public static Process device;
    public static int port;

    /** Starts the stand-in with one of the settings files of stubs/device on a free port. */
    public static int startDevice(String settings, String... more) throws Exception
    {
        ServerSocket free = new ServerSocket(0);
        port = free.getLocalPort();
        free.close();
        String[] cmd = new String[5 + more.length];
        cmd[0] = "java"; cmd[1] = "-cp"; cmd[2] = System.getProperty("java.class.path"); cmd[3] = "device.DeviceStandIn";
        cmd[4] = "../stubs/device/" + settings;
        System.arraycopy(more, 0, cmd, 5, more.length);
        String[] all = java.util.Arrays.copyOf(cmd, cmd.length + 1);
        all[cmd.length] = "port=" + port;
        device = new ProcessBuilder(all).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(device.getInputStream()));
        String line = out.readLine();
        assertTrue(line, line != null && line.startsWith("device stand-in"));
        Thread t = new Thread(() -> { try { String l; while ((l = out.readLine()) != null) System.out.println("device: " + l); } catch (Exception ex) { } });
        t.setDaemon(true);
        t.start();
        return port;
    }

    public static void stopDevice()
    {
        if (device != null) device.destroy();
    }

    /** Starts the program as the README does and returns its main window. */
    public static BelveVia_MainFrame startProgram() throws Exception
    {
        BelveVia_Main.main(new String[0]);
        idle();
        return BelveVia_Main.pointerToFrame;
    }

    /** Tools > Add New Node: 127.0.0.1, the stand-in's port and password; returns the node's index. */
    public static int addNode(final BelveVia_MainFrame f, final String alias, final String passwd) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            f.InsertNodedlg.jTextIP1.setText("127");
            f.InsertNodedlg.jTextIP2.setText("0");
            f.InsertNodedlg.jTextIP3.setText("0");
            f.InsertNodedlg.jTextIP4.setText("1");
            f.InsertNodedlg.jAliasField.setText(alias);
            f.InsertNodedlg.jPasswordSSHField.setText(passwd);
            f.InsertNodedlg.jTextFieldDestPort.setText("" + port);
            f.InsertNodedlg.InsertOK.doClick();
        });
        idle();
        return BelveVia_MainFrame.DevVector.size() - 1;
    }

    /** The node menu's "Advanced Node Configuration" on node idx; waits until its reads are done. */
    public static AP_TabbedPane openDevice(final BelveVia_MainFrame f, int idx) throws Exception
    {
        BelveVia_MainFrame.TOP_DEVID = idx;
        SwingUtilities.invokeAndWait(() -> f.TOP_AdvSets_actionPerformed());
        idle();
        return f.AP_Tab;
    }

    /** Clicks a button on the event thread, then waits until its ICP commands are done. */
    public static void click(final AbstractButton b) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> b.doClick(0));
        idle();
    }

    /** Waits until no ICP command has run for a second and the event thread is empty. */
    public static void idle() throws Exception
    {
        long quiet = System.currentTimeMillis();
        for (long end = quiet + 30000; System.currentTimeMillis() < end; )
        {
            SwingUtilities.invokeAndWait(() -> { });
            if (ICP.ICP_SEMAPHORE) quiet = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quiet > 1000) return;
            Thread.sleep(50);
        }
    }

    public static void waitFor(BooleanSupplier c) throws Exception
    {
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue("condition not met in 30 s", c.getAsBoolean());
    }

    /** Runs r on the event thread without waiting (it opens a modal dialog), then waits for d to show and ICP to rest. */
    public static void open(Runnable r, final Window d) throws Exception
    {
        SwingUtilities.invokeLater(r);
        waitFor(() -> d.isShowing());
        idle();
    }

    public static void open(final AbstractButton b, Window d) throws Exception
    {
        open(() -> b.doClick(0), d);
    }

    /** The file chooser of a dialog on screen, or null. */
    public static JFileChooser chooser()
    {
        for (Window w : Window.getWindows())
        {
            JFileChooser fc = w instanceof JDialog && w.isShowing() ? find(w, JFileChooser.class) : null;
            if (fc != null) return fc;
        }
        return null;
    }

    /** Picks file in the next file chooser shown. */
    public static void choose(final File file) throws Exception
    {
        waitFor(() -> chooser() != null);
        final JFileChooser fc = chooser();
        SwingUtilities.invokeAndWait(() -> { fc.setSelectedFile(file); fc.approveSelection(); });
    }

    /** choose, then waits until the commands it starts are done. */
    public static void chooseAndWait(File file) throws Exception
    {
        choose(file);
        idle();
    }

    /** The device's wlan0 as the program holds it. */
    public static NetIface wlan0()
    {
        return new RoutingSNMPFuncs().GetIfByName(AP_TabbedPane.localdevID, "wlan0");
    }

    /** Answers the next dialog that shows a button with this text by clicking it. */
    public static void answer(final String button)
    {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 600; i++)
            {
                for (Window w : Window.getWindows())
                {
                    AbstractButton b = w instanceof JDialog && w.isShowing() ? find(w, button) : null;
                    if (b != null) { SwingUtilities.invokeLater(() -> b.doClick()); return; }
                }
                try { Thread.sleep(100); } catch (InterruptedException ex) { return; }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Picks value in the next input dialog shown (an OptionPane with choices). */
    public static void input(final String value)
    {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 300; i++)
            {
                for (Window win : Window.getWindows())
                    if (win instanceof JDialog && win.isShowing() && ((JDialog) win).getContentPane().getComponent(0) instanceof JOptionPane)
                    {
                        final JOptionPane p = (JOptionPane) ((JDialog) win).getContentPane().getComponent(0);
                        SwingUtilities.invokeLater(() -> { p.setInputValue(value); p.setValue(JOptionPane.OK_OPTION); });
                        return;
                    }
                try { Thread.sleep(100); } catch (InterruptedException ex) { return; }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    static <T> T find(Container c, Class<T> k)
    {
        for (Component x : c.getComponents())
        {
            if (k.isInstance(x)) return k.cast(x);
            T t = x instanceof Container ? find((Container) x, k) : null;
            if (t != null) return t;
        }
        return null;
    }

    static AbstractButton find(Container c, String text)
    {
        for (Component k : c.getComponents())
        {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) return (AbstractButton) k;
            if (k instanceof Container)
            {
                AbstractButton b = find((Container) k, text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
