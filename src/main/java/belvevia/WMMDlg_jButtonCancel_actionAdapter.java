/*
 * Forwards each Cancel-button action event to the WMMDlg it was built with, which then disposes
 * itself.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WMMDlg_jButtonCancel_actionAdapter implements ActionListener {
  WMMDlg adaptee;

  WMMDlg_jButtonCancel_actionAdapter(WMMDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
