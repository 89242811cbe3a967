/*
 * Forwards each action event to jCheckBoxOverride_actionPerformed on the WlessTabNew supplied at
 * construction; the event object reaches the handler unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jCheckBoxOverride_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jCheckBoxOverride_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxOverride_actionPerformed(e);
  }
}
