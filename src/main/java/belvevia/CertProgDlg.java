/*
 * Shows a modal progress dialog with a progress bar, a Cancel button and a remaining-time label;
 * closing the window and clicking the Cancel button both end in cancel(), which disposes it, and
 * the button also reports through ICP.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class CertProgDlg extends JDialog implements ActionListener {

  ImageIcon image1 = new ImageIcon();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JButton jButtonCancel = new JButton();
  JProgressBar jProgressBar1 = new JProgressBar();
  JLabel jLabelRemTime = new JLabel();
  JLabel jLabelSecs = new JLabel();

  public CertProgDlg(Frame parent) {
    super(parent, true);
    // Without this mask processWindowEvent would not see the close request that calls cancel().
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      initComponents();
    } catch (Exception e) {
	// Setup errors go to WlessLogger.LogAndMail rather than out of the constructor.
	WlessLogger.LogAndMail(e);
    }
  }

  private void initComponents() throws Exception {
    jProgressBar1.setBounds(new Rectangle(15, 15, 275, 16));
    setResizable(false);
    jPanel1.setMinimumSize(new Dimension(305, 85));
    jPanel1.setPreferredSize(new Dimension(305, 85));
    // With no layout manager, each child sits at its setBounds rectangle, all within x 15..290 and
    // y 15..83 of the fixed 305x85 panel.
    jPanel1.setLayout(null);
    jButtonCancel.setBounds(new Rectangle(116, 38, 73, 25));
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new CertProgDlg_jButtonCancel_actionAdapter(this));
    jLabelRemTime.setText("Remaining Time:");
    jLabelRemTime.setBounds(new Rectangle(18, 68, 113, 15));
    jLabelSecs.setBounds(new Rectangle(139, 68, 95, 15));

    getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
    jPanel1.add(jProgressBar1, null);

    jPanel1.add(jButtonCancel, null);
    jPanel1.add(jLabelRemTime, null);
    jPanel1.add(jLabelSecs, null);
  }

  protected void processWindowEvent(WindowEvent e) {
    // Close the dialog on a window close
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  /** Close out the Dialog */
  void cancel() {
    // Just dispose of the dialog
    dispose();
  }

  public void actionPerformed(ActionEvent e) {
    // Just dispose of the dialog
    cancel();
  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    cancel();
    // This runs after dispose; matches needs the whole text to equal "Cancel", so any other button
    // text skips the report.
    if (jButtonCancel.getText().matches("Cancel")) {
    	ICP.SetInternalErrorLight("File trasnferred cancelled");
    }
  }
}
