/*
 * Delegates every action event to jCheckBoxInactWDS_actionPerformed on its WlessTabNew; the
 * adaptee is set once in the constructor and never changed here.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jCheckBoxInactWDS_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jCheckBoxInactWDS_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxInactWDS_actionPerformed(e);
  }
}
