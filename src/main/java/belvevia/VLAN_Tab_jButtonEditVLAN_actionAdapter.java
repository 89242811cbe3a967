/*
 * Forwards the edit-VLAN button's action events to jButtonEditVLAN_actionPerformed on the VLAN_Tab
 * given at construction, keeping no other state.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLAN_Tab_jButtonEditVLAN_actionAdapter implements ActionListener {
  VLAN_Tab adaptee;

  VLAN_Tab_jButtonEditVLAN_actionAdapter(VLAN_Tab adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonEditVLAN_actionPerformed(e);
  }
}
