/*
 * Modal colour picker that stores the chosen colour's red, green and blue values in the web
 * settings of device HotSpotTab.localdevID when Submit is pressed. Escape, the Cancel button,
 * closing the window and the ActionListener callback all dispose the dialog without storing
 * anything. The chooser shows only the panels left after its first two are removed.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class IkarusColorChooser extends JDialog implements ActionListener {

  JPanel jPanelParent = new JPanel();
  ImageIcon image1 = new ImageIcon();
  static String PingText = new String();
  BorderLayout borderLayout1 = new BorderLayout();
  JColorChooser jColorChooser1 = new JColorChooser();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanelButtons = new JPanel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();

  public IkarusColorChooser(Frame parent) {
   // The true flag makes the dialog modal, blocking input to the parent until it closes.
   super(parent, true);
    // Window events are enabled so processWindowEvent below receives WINDOW_CLOSING.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
              jbInit();
    }
    catch(Exception e) {
      WlessLogger.LogAndMail(e);
    }
  }

  private void jbInit() throws Exception {
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e){
        cancel();
      }
    };
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    getRootPane().getActionMap().put("ESCAPE", escapeAction);
    this.setTitle("Select Background Color");
    // Index 0 is removed twice because after the first removal the former second panel moves to
    // index 0; this needs at least two panels present.
    jColorChooser1.removeChooserPanel(jColorChooser1.getChooserPanels()[0]);
    jColorChooser1.removeChooserPanel(jColorChooser1.getChooserPanels()[0]);
    getContentPane().setLayout(borderLayout1);
    jPanelParent.setLayout(borderLayout2);
    jPanelParent.setMinimumSize(new Dimension(330, 250));
    jPanelParent.setPreferredSize(new Dimension(330, 250));
    jButtonOK.setText("Submit");
    jButtonOK.addActionListener(new IkarusColorChooser_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new IkarusColorChooser_jButtonCancel_actionAdapter(this));
    jPanelParent.add(jColorChooser1, BorderLayout.CENTER);
    jPanelParent.add(jPanelButtons, BorderLayout.SOUTH);
    getContentPane().add(jPanelParent, BorderLayout.CENTER);
    jPanelButtons.add(jButtonOK, null);
    jPanelButtons.add(jButtonCancel, null);
    this.setResizable(false);
  }

  /**
   * Runs cancel on WINDOW_CLOSING, then passes every event on so normal window handling still
   * happens.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void cancel() {
    dispose();
  }

  public void actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * Writes red, green and blue as separate ints into the device's web settings;
   * HotSpotTab.localdevID must index an existing entry in DevVector.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID);
    HotSpotGlobal HSB = netDev.HSglob;
    HSB.Web.RED = jColorChooser1.getColor().getRed();
    HSB.Web.BLUE = jColorChooser1.getColor().getBlue();
    HSB.Web.GREEN = jColorChooser1.getColor().getGreen();
    this.dispose();
  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }
  
 
}
