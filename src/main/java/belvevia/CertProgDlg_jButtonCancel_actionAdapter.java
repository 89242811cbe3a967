/*
 * Forwards Cancel button clicks to the dialog's jButtonCancel_actionPerformed, keeping them apart
 * from the dialog's own actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CertProgDlg_jButtonCancel_actionAdapter implements ActionListener {
  CertProgDlg adaptee;

  CertProgDlg_jButtonCancel_actionAdapter(CertProgDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
