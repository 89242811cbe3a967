/*
 * Forwards every action event it receives, unchanged, to jButtonExtractACL_actionPerformed on the
 * WlessTab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTab_jButtonExtractACL_actionAdapter implements ActionListener {
  WlessTab adaptee;

  WlessTab_jButtonExtractACL_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonExtractACL_actionPerformed(e);
  }
}
