/*
 * Adapter that forwards every action event from its source to the given dialog's
 * jTextFieldSecSub_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StationBWMgmtDlg_jTextFieldSecSub_actionAdapter implements java.awt.event.ActionListener {
  StationBWMgmtDlg adaptee;

  StationBWMgmtDlg_jTextFieldSecSub_actionAdapter(StationBWMgmtDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jTextFieldSecSub_actionPerformed(e);
  }
}
