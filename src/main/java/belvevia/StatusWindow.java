package belvevia;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Status window owned by the main frame. The frame only creates it (field StatusW); node status
 * is shown by StatusDlg ("Open Status Window" runs ShowStatus).
 */
public class StatusWindow extends JDialog {

  public StatusWindow(Frame parent)
  {
    super(parent);
    this.setTitle("Status Window");
  }
}
