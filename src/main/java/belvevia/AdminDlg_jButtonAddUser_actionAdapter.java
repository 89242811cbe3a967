/*
 * Forwards Add User button clicks to jButtonAddUser_actionPerformed on the AdminDlg passed at
 * construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminDlg_jButtonAddUser_actionAdapter implements ActionListener {
  AdminDlg adaptee;

  AdminDlg_jButtonAddUser_actionAdapter(AdminDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddUser_actionPerformed(e);
  }
}
