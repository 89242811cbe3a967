/*
 * Sends each action event on to jButtonWMMAdv_actionPerformed of the WlessTabNew it was built
 * with; it keeps no other state.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jButtonWMMAdv_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jButtonWMMAdv_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonWMMAdv_actionPerformed(e);
  }
}
