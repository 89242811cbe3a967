/*
 * Hands each action event, unchanged, to jButtonRemoveACL_actionPerformed of the WlessTabNew
 * instance passed to the constructor, adding no logic.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jButtonRemoveACL_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jButtonRemoveACL_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemoveACL_actionPerformed(e);
  }
}
