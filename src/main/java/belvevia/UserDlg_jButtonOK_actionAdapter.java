/*
 * Forwards each action event from the OK button to UserDlg, whose handler stores the entered user
 * and then closes the dialog.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserDlg_jButtonOK_actionAdapter implements ActionListener {
  UserDlg adaptee;

  UserDlg_jButtonOK_actionAdapter(UserDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOK_actionPerformed(e);
  }
}
