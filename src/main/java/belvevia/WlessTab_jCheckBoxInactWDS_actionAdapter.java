/*
 * Forwards every action event it receives, unchanged, to jCheckBoxInactWDS_actionPerformed on the
 * WlessTab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTab_jCheckBoxInactWDS_actionAdapter implements ActionListener {
  WlessTab adaptee;

  WlessTab_jCheckBoxInactWDS_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxInactWDS_actionPerformed(e);
  }
}
