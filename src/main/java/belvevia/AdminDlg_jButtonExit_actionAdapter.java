/*
 * Forwards Exit button clicks to jButtonExit_actionPerformed on the AdminDlg passed at
 * construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminDlg_jButtonExit_actionAdapter implements ActionListener {
  AdminDlg adaptee;

  AdminDlg_jButtonExit_actionAdapter(AdminDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonExit_actionPerformed(e);
  }
}
