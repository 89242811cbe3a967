package belvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Bandwidth Manager, simple bandwidth (BW_LS) and QoS tabs on nodes of the device stand-in. */
public class BandwidthQoSTest
{
    static BelveVia_MainFrame f;
    static Process[] devs = new Process[3];
    static int[] idx = new int[3];

    @BeforeClass
    public static void start() throws Exception
    {
        String[] settings = { "device.properties", "vendor0-fw112.properties", "vendor8-bwls.properties" };
        f = DeviceFixture.startProgram();
        for (int i = 0; i < 3; i++)
        {
            DeviceFixture.startDevice(settings[i]);
            devs[i] = DeviceFixture.device;
            idx[i] = DeviceFixture.addNode(f, "n" + i, "admin");
        }
    }

    @AfterClass
    public static void stop()
    {
        OptionDialog.show = false;
        for (Process p : devs) if (p != null) p.destroy();
    }

    static void open(final AbstractButton b, final Dialog d) throws Exception
    {
        SwingUtilities.invokeLater(() -> b.doClick(0));
        DeviceFixture.waitFor(() -> d.isShowing());
    }

    static void edt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    /** Types the text into the next input dialog shown and presses OK. */
    static void input(final String text)
    {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 300; i++)
            {
                for (Window w : Window.getWindows())
                {
                    if (!(w instanceof JDialog) || !w.isShowing()) continue;
                    JTextField tf = findText((JDialog) w);
                    AbstractButton ok = DeviceFixture.find(w, "OK");
                    if (tf != null && ok != null)
                    {
                        SwingUtilities.invokeLater(() -> { tf.setText(text); ok.doClick(); });
                        return;
                    }
                }
                try { Thread.sleep(100); } catch (InterruptedException ex) { return; }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    static JTextField findText(java.awt.Container c)
    {
        for (java.awt.Component k : c.getComponents())
        {
            if (k instanceof JTextField) return (JTextField) k;
            if (k instanceof java.awt.Container)
            {
                JTextField t = findText((java.awt.Container) k);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Answers the next option pane with OK and returns its message. */
    static String[] alert()
    {
        final String[] msg = new String[1];
        Thread t = new Thread(() -> {
            for (int i = 0; i < 300; i++)
            {
                for (Window w : Window.getWindows())
                {
                    if (!(w instanceof JDialog) || !w.isShowing()) continue;
                    javax.swing.JOptionPane op = findPane((JDialog) w);
                    AbstractButton ok = DeviceFixture.find(w, "OK");
                    if (op != null && ok != null && findText((JDialog) w) == null)
                    {
                        msg[0] = String.valueOf(op.getMessage());
                        SwingUtilities.invokeLater(() -> ok.doClick());
                        return;
                    }
                }
                try { Thread.sleep(50); } catch (InterruptedException ex) { return; }
            }
        });
        t.setDaemon(true);
        t.start();
        return msg;
    }

    static javax.swing.JOptionPane findPane(java.awt.Container c)
    {
        for (java.awt.Component k : c.getComponents())
        {
            if (k instanceof javax.swing.JOptionPane) return (javax.swing.JOptionPane) k;
            if (k instanceof java.awt.Container)
            {
                javax.swing.JOptionPane t = findPane((java.awt.Container) k);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Drops the node on the target row of the tree through the tree's own drop listener. */
    static void drop(final DndTree tree, final DefaultMutableTreeNode dragged, final DefaultMutableTreeNode target) throws Exception
    {
        SwingUtilities.invokeLater(() -> {
            java.awt.Rectangle r = tree.getPathBounds(new TreePath(target.getPath()));
            java.awt.dnd.DropTarget dt = tree.getDropTarget();
            dt.drop(new java.awt.dnd.DropTargetDropEvent(dt.getDropTargetContext(), new java.awt.Point(r.x + 2, r.y + 2),
                    java.awt.dnd.DnDConstants.ACTION_MOVE, java.awt.dnd.DnDConstants.ACTION_COPY_OR_MOVE)
            {
                public java.awt.datatransfer.Transferable getTransferable() { return new TransferableTreeNode(dragged); }
                public void acceptDrop(int a) { }
                public void rejectDrop() { }
                public void dropComplete(boolean b) { }
            });
        });
        Thread.sleep(300);
        DeviceFixture.idle();
    }

    static DefaultMutableTreeNode node(DefaultMutableTreeNode root, String... path)
    {
        DefaultMutableTreeNode n = root;
        for (String p : path)
        {
            DefaultMutableTreeNode next = null;
            for (int i = 0; i < n.getChildCount(); i++)
                if (n.getChildAt(i).toString().equals(p)) next = (DefaultMutableTreeNode) n.getChildAt(i);
            if (next == null) throw new AssertionError("no " + p + " under " + n);
            n = next;
        }
        return n;
    }

    static void select(final javax.swing.JTree t, final DefaultMutableTreeNode n) throws Exception
    {
        edt(() -> t.setSelectionPath(new TreePath(n.getPath())));
    }

    static void dump(QoSTrees t)
    {
        for (Object o : QoSTrees.Policies) { TrafficPolicy p = (TrafficPolicy) o; System.out.print(" pol " + p.Alias + " cls["); for (Object c : p.TrafficClasses) System.out.print(c + ","); System.out.println("] in " + p.InputIfaces.size() + " out " + p.OutIfaces.size()); }
        for (Object o : QoSTrees.Classes) { TrafficClass c = (TrafficClass) o; System.out.print(" cls " + c.Alias + " src " + c.Source_IP_Address + " dst " + c.Dest_IP_Address + " cir " + c.CIR + " pir " + c.PIR + " sub["); for (Object x : c.Subclasses) System.out.print(x + ","); System.out.println("]"); }
        for (int i = 0; i < t.IfacesRoot.getChildCount(); i++)
        {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) t.IfacesRoot.getChildAt(i);
            for (int j = 0; j < n.getChildCount(); j++)
            {
                DefaultMutableTreeNode qn = (DefaultMutableTreeNode) n.getChildAt(j);
                System.out.print(" " + n + "/" + qn + "[");
                for (int k = 0; k < qn.getChildCount(); k++) System.out.print(qn.getChildAt(k) + ",");
                System.out.println("]");
            }
        }
        System.out.print(" tree1:"); for (int i = 0; i < t.root.getChildCount(); i++) System.out.print(t.root.getChildAt(i) + "(" + t.root.getChildAt(i).getChildCount() + "),"); System.out.println();
        System.out.print(" tree2:"); for (int i = 0; i < t.rootClasses.getChildCount(); i++) System.out.print(t.rootClasses.getChildAt(i) + "(" + t.rootClasses.getChildAt(i).getChildCount() + "),"); System.out.println();
    }

    @Test
    public void bandwidthManager() throws Exception
    {
        AP_TabbedPane ap = DeviceFixture.openDevice(f, idx[1]);
        for (int i = 0; i < ap.jConfTabs.getTabCount(); i++) System.out.print(ap.jConfTabs.getTitleAt(i) + ", ");
        System.out.println();
        final BandwidthMgr bw = ap.BWMgr;
        final StationBWMgmtDlg d = bw.StationBWDlg;
        DeviceFixture.click(bw.jButtonUpdate);
        System.out.println("tc rows " + bw.TC_tableModel.getRowCount());
        open(bw.jButtonAddTCRule, d);
        edt(() -> {
            d.jComboBoxBWType.setSelectedItem("UpLink");
            d.jComboBoxIface.setSelectedItem("wlan0");
            d.jTextFieldStationIP1.setText("10");
            d.jTextFieldStationIP2.setText("0");
            d.jTextFieldStationIP3.setText("0");
            d.jTextFieldStationIP4.setText("7");
            d.jTextFieldStationSub.setText("32");
            d.jTextFieldSecPort.setText("80");
            d.jTextFieldLimitValue.setText("256");
            d.jCheckBoxP2P.setSelected(true);
            d.jButtonSubmitNewLimit.doClick(0);
        });
        System.out.println("tc rows " + bw.TC_tableModel.getRowCount() + " showing " + d.isShowing());
        open(bw.jButtonAddTCRule, d);
        edt(() -> {
            d.jComboBoxBWType.setSelectedItem("DownLink");
            d.jComboBoxIface.setSelectedItem("wlan0");
            d.jTextFieldStationIP1.setText("10");
            d.jTextFieldStationIP2.setText("0");
            d.jTextFieldStationIP3.setText("0");
            d.jTextFieldStationIP4.setText("8");
            d.jTextFieldStationSub.setText("32");
            d.jTextFieldSecIP1.setText("192");
            d.jTextFieldSecIP2.setText("168");
            d.jTextFieldSecIP3.setText("0");
            d.jTextFieldSecIP4.setText("0");
            d.jTextFieldSecSub.setText("16");
            d.jTextFieldSecPort.setText("0");
            d.jTextFieldLimitValue.setText("512");
            d.jButtonSubmitNewLimit.doClick(0);
        });
        System.out.println("tc rows " + bw.TC_tableModel.getRowCount() + " showing " + d.isShowing());
        DeviceFixture.click(bw.jButtonSubmitBWRules);
        DeviceFixture.click(bw.jButtonUpdate);
        System.out.println("tc rows " + bw.TC_tableModel.getRowCount());
        for (int r = 0; r < bw.TC_tableModel.getRowCount(); r++)
        {
            for (int c = 0; c < 9; c++) System.out.print(bw.TC_tableModel.getValueAt(r, c) + " | ");
            System.out.println();
        }
        edt(() -> bw.jTable1.setRowSelectionInterval(1, 1));
        DeviceFixture.click(bw.jButtonMoveUp);
        for (int r = 0; r < bw.TC_tableModel.getRowCount(); r++)
        {
            for (int c = 0; c < 9; c++) System.out.print(bw.TC_tableModel.getValueAt(r, c) + " | ");
            System.out.println();
        }
        edt(() -> bw.jTable1.setRowSelectionInterval(0, 0));
        open(bw.jButtonEditTCRule, d);
        System.out.println("edit: " + d.jComboBoxBWType.getSelectedItem() + " " + d.jTextFieldStationIP4.getText() + " " + d.jTextFieldSecSub.getText() + " " + d.jTextFieldLimitValue.getText());
        edt(() -> { d.jTextFieldLimitValue.setText("1024"); d.jButtonSubmitNewLimit.doClick(0); });
        System.out.println("after edit " + bw.TC_tableModel.getValueAt(0, 6));
    }

    @Test
    public void simpleBandwidth() throws Exception
    {
        AP_TabbedPane ap = DeviceFixture.openDevice(f, idx[2]);
        for (int i = 0; i < ap.jConfTabs.getTabCount(); i++) System.out.print(ap.jConfTabs.getTitleAt(i) + ", ");
        System.out.println();
        final BW_LS b = ap.BWLS;
        DeviceFixture.click(b.jButtonRefresh);
        System.out.println("ls " + b.jTextFieldWirelessToEthernet.getText() + " " + b.jTextFieldEthernetToWireless.getText());
        edt(() -> { b.jTextFieldWirelessToEthernet.setText("1500"); b.jTextFieldEthernetToWireless.setText("70000"); });
        DeviceFixture.click(b.jButtonSubmit);
        edt(() -> { b.jTextFieldWirelessToEthernet.setText(""); b.jTextFieldEthernetToWireless.setText(""); });
        DeviceFixture.click(b.jButtonRefresh);
        System.out.println("ls " + b.jTextFieldWirelessToEthernet.getText() + " " + b.jTextFieldEthernetToWireless.getText());
    }

    @Test
    public void qos() throws Exception
    {
        AP_TabbedPane ap = DeviceFixture.openDevice(f, idx[0]);
        for (int i = 0; i < ap.jConfTabs.getTabCount(); i++) System.out.print(ap.jConfTabs.getTitleAt(i) + ", ");
        System.out.println();
        final QoSMain q = ap.QoSTab;
        final QoSTrees t = q.TT;
        DeviceFixture.click(q.jButtonRefresh);
        System.out.println("ifaces " + t.IfacesRoot.getChildCount() + " policies " + t.root.getChildCount() + " classes " + t.rootClasses.getChildCount());
        for (int i = 0; i < t.IfacesRoot.getChildCount(); i++)
        {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) t.IfacesRoot.getChildAt(i);
            System.out.print(n + "(" + n.getUserObject().getClass().getSimpleName() + ")[");
            for (int j = 0; j < n.getChildCount(); j++) System.out.print(n.getChildAt(j) + " " + ((DefaultMutableTreeNode) n.getChildAt(j)).getUserObject().getClass().getSimpleName() + ",");
            System.out.println("]");
        }
        // new client
        open(q.ClassPanel.jButtonWiz, q.Dlg);
        edt(() -> {
            q.Dlg.jTextFieldAlias.setText("cam");
            q.Dlg.jTextFieldIP.setText("10.0.0.9");
            q.Dlg.jTextFieldUp1.setText("100");
            q.Dlg.jTextFieldUp2.setText("200");
            q.Dlg.jTextFieldDown1.setText("300");
            q.Dlg.jTextFieldDown2.setText("400");
            q.Dlg.jComboBox1.setSelectedItem("wlan0");
            q.Dlg.jButtonSubmit.doClick(0);
        });
        DeviceFixture.idle();
        System.out.println("after wiz: policies " + QoSTrees.Policies.size() + " classes " + QoSTrees.Classes.size() + " root " + t.root.getChildCount() + " rootC " + t.rootClasses.getChildCount());
        for (Object o : QoSTrees.Policies) { TrafficPolicy p = (TrafficPolicy) o; System.out.println(" pol " + p.Alias + " cls " + p.TrafficClasses.size() + " in " + p.InputIfaces.size() + " out " + p.OutIfaces.size()); }
        // new class by popup
        edt(() -> t.tree2.setSelectionPath(new TreePath(t.rootClasses.getPath())));
        input("web");
        SwingUtilities.invokeLater(() -> t.NewClass.doClick(0));
        DeviceFixture.waitFor(() -> t.rootClasses.getChildCount() == 3);
        System.out.println("classes " + QoSTrees.Classes.size());
        final DefaultMutableTreeNode camUp = node(t.rootClasses, "cam_UP");
        select(t.tree2, camUp);
        edt(() -> { q.ClassPanel.jTextFieldSourceIP.setText("10.0.0.9/32"); q.ClassPanel.jTextFieldRateG.setText("150"); q.ClassPanel.jComboBoxPriority.setSelectedIndex(3); });
        DeviceFixture.click(q.ClassPanel.jButtonApplyChanges);
        // policy
        select(t.tree1, t.root);
        input("vip");
        SwingUtilities.invokeLater(() -> t.NewPolicy.doClick(0));
        DeviceFixture.waitFor(() -> t.root.getChildCount() == 3);
        drop(t.tree1, node(t.rootClasses, "web"), node(t.root, "vip"));
        drop(t.IfaceTree, node(t.root, "vip"), node(t.IfacesRoot, "eth0", "Output"));
        String[] m = alert();
        drop(t.IfaceTree, node(t.root, "Polcam_UP"), node(t.IfacesRoot, "eth0", "Output"));
        DeviceFixture.waitFor(() -> m[0] != null);
        System.out.println("refused: " + m[0]);
        drop(t.tree2, node(t.rootClasses, "web"), node(t.rootClasses, "cam_UP"));
        dump(t);
        DeviceFixture.click(q.jButtonSubmit);
        DeviceFixture.click(q.jButtonRefresh);
        System.out.println("after refresh:");
        dump(t);
        // statistics
        select(t.IfaceTree, node(t.IfacesRoot, "wlan0", "Input", "Polcam_UP"));
        SwingUtilities.invokeLater(() -> t.StatsPolicy.doClick(0));
        DeviceFixture.waitFor(() -> t.Dlg.isShowing());
        Thread.sleep(5000);
        System.out.println("combo " + t.Dlg.Graph.FilterCombo.getItemCount() + " pie " + t.Dlg.Graph.dataset.getItemCount() + " rows " + t.Dlg.CSM.getRowCount());
        edt(() -> t.Dlg.Graph.FilterCombo.setSelectedItem("cam_UP"));
        Thread.sleep(2500);
        System.out.println("pie " + t.Dlg.Graph.dataset.getItemCount() + " keys " + t.Dlg.Graph.dataset.getKeys());
        edt(() -> t.Dlg.jComboBoxFilter.setSelectedItem("View Table"));
        System.out.println("rows " + t.Dlg.CSM.getRowCount());
        for (int r = 0; r < t.Dlg.CSM.getRowCount(); r++) { for (int c = 0; c < t.Dlg.CSM.getColumnCount(); c++) System.out.print(t.Dlg.CSM.getValueAt(r, c) + " | "); System.out.println(); }
        edt(() -> t.Dlg.cancel());
        // move, rename, delete
        select(t.tree1, node(t.root, "vip"));
        DeviceFixture.click(t.moveUp);
        select(t.tree1, node(t.root, "Polcam_UP", "cam_UP"));
        select(t.tree2, node(t.rootClasses, "web"));
        input("www");
        SwingUtilities.invokeLater(() -> t.ChangeNameClass.doClick(0));
        DeviceFixture.waitFor(() -> t.rootClasses.getChildAt(2).toString().equals("www"));
        select(t.tree1, node(t.root, "vip"));
        input("gold");
        SwingUtilities.invokeLater(() -> t.ChangeName.doClick(0));
        DeviceFixture.waitFor(() -> t.root.getChildAt(1).toString().equals("gold"));
        select(t.tree2, node(t.rootClasses, "cam_Down"));
        DeviceFixture.click(t.DELETEClass);
        select(t.IfaceTree, node(t.IfacesRoot, "eth0", "Output", "gold"));
        DeviceFixture.click(t.RemovePolicy);
        System.out.println("after edits:");
        dump(t);
        DeviceFixture.click(q.jButtonSubmit);
        DeviceFixture.click(q.jButtonRefresh);
        System.out.println("after refresh 2:");
        dump(t);
    }
}
