/*
 * Passes each action event to jCheckBoxInact_actionPerformed of the stored WlessTabNew, a separate
 * method from jCheckBoxInactWDS_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jCheckBoxInact_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jCheckBoxInact_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxInact_actionPerformed(e);
  }
}
