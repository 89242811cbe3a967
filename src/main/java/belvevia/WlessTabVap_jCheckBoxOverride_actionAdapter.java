/*
 * Forwards every action event it receives, unchanged, to jCheckBoxOverride_actionPerformed on the
 * WlessTabVap instance passed to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jCheckBoxOverride_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jCheckBoxOverride_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxOverride_actionPerformed(e);
  }
}
