/*
 * A modal dialog with an indeterminate progress bar and a label naming the node being connected
 * to. The static Dlg and parent fields must be assigned before showDlg runs, because showDlg uses
 * them to set the label, centre the dialog over the parent and show it. Escape, the window close
 * box and any action delivered to the dialog all dispose it. finalizeTCPCons separately walks the
 * main frame's device list and calls finalize on each device's communication protocol object.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.plaf.metal.MetalProgressBarUI;

public class LicProgDlg extends JDialog implements ActionListener {
    ImageIcon image1 = new ImageIcon();
    public static Frame parent = null;
    public static LicProgDlg Dlg = null;

    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabelConnStatus = new JLabel();
    public static JButton jButton1 = new JButton();

    public LicProgDlg(Frame parent) {
        super(parent, true);
        // Window events then reach processWindowEvent even when no WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            initLayout();
        } catch (Exception e) {
            WlessLogger.LogAndMail(e);
        }

    }
    private void initLayout() throws Exception {
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                0, false);
        Action escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        };
        // Binding on the root pane with WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child
        // has focus.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                escapeKeyStroke, "ESCAPE");
        this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

        jProgressBar1.setBorder(null);
        jProgressBar1.setBorderPainted(false);
        jProgressBar1.setBounds(new Rectangle(56, 14, 141, 16));
        jProgressBar1.setIndeterminate(true);
        this.setResizable(false);

        jPanel1.setMinimumSize(new Dimension(250, 85));
        jPanel1.setPreferredSize(new Dimension(250, 85));
        // With no layout manager, the label and bar sit at their setBounds rectangles inside the
        // 250x85 panel.
        jPanel1.setLayout(null);
        jLabelConnStatus.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelConnStatus.setText("jLabel1");
        jLabelConnStatus.setBounds(new Rectangle(19, 44, 229, 15));
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jLabelConnStatus, null);
        jPanel1.add(jProgressBar1, null);
    }

    protected void processWindowEvent(WindowEvent e) {
         // cancel disposes first; the superclass call still passes the event on to any listeners.
         if (e.getID() == WindowEvent.WINDOW_CLOSING) {
             cancel();
         }
         super.processWindowEvent(e);
     }
    void cancel() {
        this.dispose();
    }
    // Stopping all the open sessions from this application
    public  void finalizeTCPCons()
    {
    // Visits devices in list order and calls finalize directly on each one's CommProt.
    for (int i=0;i<BelveVia_MainFrame.DevVector.size();i++)
    {
        NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(i)).netSettings;
        NetSets.CommProt.finalize();
    }
    }



    public void actionPerformed(ActionEvent e) {
        cancel();
    }
    public static void showDlg(String IP) {

    Dlg.setTitle("Connection Status");
    Dlg.jLabelConnStatus.setText("Connecting to node "+IP);
    Dimension dlgSize = Dlg.getPreferredSize();
    Dimension frmSize = parent.getSize();
    Point loc = parent.getLocation();
    // Centres over the parent: an 800x600 frame at (100,50) with a 250x85 preferred size gives
    // (375,307), since 515/2 truncates to 257.
    Dlg.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                  (frmSize.height - dlgSize.height) / 2 +
                  loc.y);
    Dlg.setModal(true);
    Dlg.pack();
    // Because the dialog is modal, this call blocks its caller until the dialog is disposed.
    Dlg.show();
    }


    public class ColoredProgressBarUI extends MetalProgressBarUI {

        public ColoredProgressBarUI() {
            super();
        }
    }

    void jButton1_actionPerformed(ActionEvent e) {
    cancel();
    }
}
