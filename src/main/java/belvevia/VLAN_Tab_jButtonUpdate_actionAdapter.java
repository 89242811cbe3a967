/*
 * Forwards the update button's action events to jButtonUpdate_actionPerformed on the VLAN_Tab
 * given at construction, keeping no other state.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLAN_Tab_jButtonUpdate_actionAdapter implements ActionListener {
  VLAN_Tab adaptee;

  VLAN_Tab_jButtonUpdate_actionAdapter(VLAN_Tab adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUpdate_actionPerformed(e);
  }
}
