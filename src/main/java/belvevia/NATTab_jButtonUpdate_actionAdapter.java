/*
 * Forwards every action event it receives to jButtonUpdate_actionPerformed on the NAT_Tab passed
 * to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NATTab_jButtonUpdate_actionAdapter
    implements ActionListener {
  NAT_Tab adaptee;

  NATTab_jButtonUpdate_actionAdapter(NAT_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUpdate_actionPerformed(e);
  }
}
