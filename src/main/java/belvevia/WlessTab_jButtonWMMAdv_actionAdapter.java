/*
 * Forwards every action event it receives, unchanged, to jButtonWMMAdv_actionPerformed on the
 * WlessTab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTab_jButtonWMMAdv_actionAdapter implements ActionListener {
  WlessTab adaptee;

  WlessTab_jButtonWMMAdv_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonWMMAdv_actionPerformed(e);
  }
}
