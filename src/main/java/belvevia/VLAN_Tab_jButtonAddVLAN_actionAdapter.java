/*
 * Forwards the add-VLAN button's action events to jButtonAddVLAN_actionPerformed on the VLAN_Tab
 * given at construction, keeping no other state.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLAN_Tab_jButtonAddVLAN_actionAdapter implements ActionListener {
  VLAN_Tab adaptee;

  VLAN_Tab_jButtonAddVLAN_actionAdapter(VLAN_Tab adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAddVLAN_actionPerformed(e);
  }
}
