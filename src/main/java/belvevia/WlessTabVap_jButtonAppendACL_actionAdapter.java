/*
 * Forwards every action event it receives, unchanged, to jButtonAppendACL_actionPerformed on the
 * WlessTabVap instance passed to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jButtonAppendACL_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jButtonAppendACL_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAppendACL_actionPerformed(e);
  }
}
