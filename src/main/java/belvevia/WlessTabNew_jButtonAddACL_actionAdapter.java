/*
 * Forwards each button action event, unchanged, to the jButtonAddACL_actionPerformed handler of
 * the WlessTabNew passed to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jButtonAddACL_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jButtonAddACL_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddACL_actionPerformed(e);
  }
}
