/*
 * Forwards each action event from the update-progress button to the HotUserDlg it was built with,
 * which refreshes its progress bar.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotUserDlg_jButtonUpdateProgress_actionAdapter implements ActionListener {
  HotUserDlg adaptee;

  HotUserDlg_jButtonUpdateProgress_actionAdapter(HotUserDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUpdateProgress_actionPerformed(e);
  }
}
