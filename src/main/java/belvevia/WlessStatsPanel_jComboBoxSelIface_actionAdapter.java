/*
 * Forwards each combo box action event, unchanged, to the jComboBoxSelIface_actionPerformed
 * handler of the WlessStatsPanel passed to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessStatsPanel_jComboBoxSelIface_actionAdapter implements ActionListener {
  WlessStatsPanel adaptee;

  WlessStatsPanel_jComboBoxSelIface_actionAdapter(WlessStatsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxSelIface_actionPerformed(e);
  }
}
