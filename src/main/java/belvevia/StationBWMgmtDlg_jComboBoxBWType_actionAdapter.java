/*
 * Forwards each action event from the component it is registered on, unchanged, to
 * StationBWMgmtDlg.jComboBoxBWType_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StationBWMgmtDlg_jComboBoxBWType_actionAdapter implements ActionListener {
  StationBWMgmtDlg adaptee;

  StationBWMgmtDlg_jComboBoxBWType_actionAdapter(StationBWMgmtDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxBWType_actionPerformed(e);
  }
}
