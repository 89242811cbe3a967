/*
 * Its adaptee is a WlessTabVap; each action event goes unchanged to that instance's
 * jButtonAddACL_actionPerformed method.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jButtonAddACL_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jButtonAddACL_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddACL_actionPerformed(e);
  }
}
