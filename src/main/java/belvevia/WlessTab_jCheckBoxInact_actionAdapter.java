/*
 * Forwards every action event it receives, unchanged, to jCheckBoxInact_actionPerformed on the
 * WlessTab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTab_jCheckBoxInact_actionAdapter implements ActionListener {
  WlessTab adaptee;

  WlessTab_jCheckBoxInact_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxInact_actionPerformed(e);
  }
}
