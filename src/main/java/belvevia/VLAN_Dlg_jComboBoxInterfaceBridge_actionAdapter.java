/*
 * Forwards the bridge combo box's action events to VLAN_Dlg, which locks or unlocks the address
 * fields based on the selection.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLAN_Dlg_jComboBoxInterfaceBridge_actionAdapter implements ActionListener {
  VLAN_Dlg adaptee;

  VLAN_Dlg_jComboBoxInterfaceBridge_actionAdapter(VLAN_Dlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxInterfaceBridge_actionPerformed(e);
  }
}
