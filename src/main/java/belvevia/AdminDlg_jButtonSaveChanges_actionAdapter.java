/*
 * Forwards Save Changes button clicks to jButtonSaveChanges_actionPerformed on the AdminDlg passed
 * at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminDlg_jButtonSaveChanges_actionAdapter implements ActionListener {
  AdminDlg adaptee;

  AdminDlg_jButtonSaveChanges_actionAdapter(AdminDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSaveChanges_actionPerformed(e);
  }
}
