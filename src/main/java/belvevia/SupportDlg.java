/*
 * Builds a fixed-size Tech Support dialog from the settings in IkarusStaticConf: the NAME and WEB
 * entries of Prop and the VERSION entry of Vend. The constructor turns on window events and then
 * builds the components. Every way out of the dialog goes through cancel.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Tech Support dialog (Help menu handler jMenuSupport_actionPerformed): tells where support is
 * found, the product's web address, with the version to quote. OK, Escape and window close all
 * just dispose it.
 */
public class SupportDlg extends JDialog {

  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabelProduct = new JLabel();
  JLabel jLabelWeb = new JLabel();
  JButton jButtonOK = new JButton();

  public SupportDlg(Frame parent)
  {
    super(parent);
    // Needed so processWindowEvent receives WINDOW_CLOSING.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try
    {
      initComponents();
    }
    catch (Exception e)
    {
      // A failure while building is logged, and the dialog is still created, possibly with only
      // some of its parts added.
      WlessLogger.LogAndMail(e);
    }
  }

  //Component initialization
  private void initComponents() throws Exception
  {
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        cancel();
      }
    };
    // Binding Escape on the root pane with WHEN_IN_FOCUSED_WINDOW makes it work whichever
    // component has focus; the "ESCAPE" name links this entry to the action map entry.
    this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
    this.setResizable(false);
    this.setTitle("Tech Support");
    this.getContentPane().setLayout(borderLayout1);
    jPanel1.setPreferredSize(new Dimension(400, 100));
    // With no layout, each component sits at its own bounds: the 73-wide button at x 163 ends at
    // 236, centred in the 400-wide panel.
    jPanel1.setLayout(null);
    // A missing NAME or VERSION entry is shown as the text "null".
    jLabelProduct.setText(IkarusStaticConf.Prop.getProperty("NAME") + "   Version:" + IkarusStaticConf.Vend.getProperty("VERSION"));
    jLabelProduct.setBounds(new Rectangle(17, 9, 366, 20));
    jLabelWeb.setText("Support: " + IkarusStaticConf.Prop.getProperty("WEB"));
    jLabelWeb.setBounds(new Rectangle(17, 34, 366, 20));
    jButtonOK.setText("OK");
    jButtonOK.setBounds(new Rectangle(163, 65, 73, 25));
    jButtonOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancel();
      }
    });
    jPanel1.add(jLabelProduct, null);
    jPanel1.add(jLabelWeb, null);
    jPanel1.add(jButtonOK, null);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
  }

  //Override so we can dispose when window is closed
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    // The event is still passed on, so JDialog's usual window handling runs too.
    super.processWindowEvent(e);
  }

  void cancel() {
    dispose();
  }
}
