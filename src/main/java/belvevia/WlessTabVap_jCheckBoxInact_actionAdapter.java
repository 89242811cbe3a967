/*
 * Forwards every action event it receives, unchanged, to jCheckBoxInact_actionPerformed on the
 * WlessTabVap instance passed to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jCheckBoxInact_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jCheckBoxInact_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxInact_actionPerformed(e);
  }
}
