/*
 * Forwards every action event it receives, unchanged, to jButtonRemoveACL_actionPerformed on the
 * WlessTabVap instance passed to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jButtonRemoveACL_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jButtonRemoveACL_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemoveACL_actionPerformed(e);
  }
}
