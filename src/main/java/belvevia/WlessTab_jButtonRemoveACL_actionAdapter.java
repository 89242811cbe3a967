/*
 * Forwards every action event it receives, unchanged, to jButtonRemoveACL_actionPerformed on the
 * WlessTab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTab_jButtonRemoveACL_actionAdapter implements ActionListener {
  WlessTab adaptee;

  WlessTab_jButtonRemoveACL_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemoveACL_actionPerformed(e);
  }
}
