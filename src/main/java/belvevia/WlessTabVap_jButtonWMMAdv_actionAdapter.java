/*
 * Forwards every action event it receives, unchanged, to jButtonWMMAdv_actionPerformed on the
 * WlessTabVap instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jButtonWMMAdv_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jButtonWMMAdv_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonWMMAdv_actionPerformed(e);
  }
}
