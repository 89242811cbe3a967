/*
 * Forwards Remove User button clicks to jButtonRemUser_actionPerformed on the AdminDlg passed at
 * construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminDlg_jButtonRemUser_actionAdapter implements ActionListener {
  AdminDlg adaptee;

  AdminDlg_jButtonRemUser_actionAdapter(AdminDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemUser_actionPerformed(e);
  }
}
