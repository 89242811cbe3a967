/*
 * Forwards every action event it receives, unchanged, to jCheckBoxInactWDS_actionPerformed on the
 * WlessTabVap instance passed to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jCheckBoxInactWDS_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jCheckBoxInactWDS_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxInactWDS_actionPerformed(e);
  }
}
