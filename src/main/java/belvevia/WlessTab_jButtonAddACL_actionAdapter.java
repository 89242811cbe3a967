/*
 * Forwards every action event it receives, unchanged, to jButtonAddACL_actionPerformed on the
 * WlessTab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTab_jButtonAddACL_actionAdapter implements ActionListener {
  WlessTab adaptee;

  WlessTab_jButtonAddACL_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddACL_actionPerformed(e);
  }
}
