/*
 * Forwards action events from ConnProgDlg's jButton1 to jButton1_actionPerformed, which cancels
 * the dialog.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnProgDlg_jButton1_actionAdapter implements ActionListener {
  ConnProgDlg adaptee;

  ConnProgDlg_jButton1_actionAdapter(ConnProgDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
