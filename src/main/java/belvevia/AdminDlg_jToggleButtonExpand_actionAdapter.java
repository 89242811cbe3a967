/*
 * Forwards Expand toggle clicks to jToggleButtonExpand_actionPerformed on the AdminDlg passed at
 * construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminDlg_jToggleButtonExpand_actionAdapter implements ActionListener {
  AdminDlg adaptee;

  AdminDlg_jToggleButtonExpand_actionAdapter(AdminDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButtonExpand_actionPerformed(e);
  }
}
