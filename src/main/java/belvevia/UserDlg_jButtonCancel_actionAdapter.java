/*
 * Forwards each action event from the Cancel button to UserDlg, which disposes of the dialog
 * without saving anything.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserDlg_jButtonCancel_actionAdapter implements ActionListener {
  UserDlg adaptee;

  UserDlg_jButtonCancel_actionAdapter(UserDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
