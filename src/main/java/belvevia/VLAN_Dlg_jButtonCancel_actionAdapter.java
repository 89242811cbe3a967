/*
 * Forwards the Cancel button's action events to jButtonCancel_actionPerformed on the VLAN_Dlg
 * given at construction, which disposes it.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLAN_Dlg_jButtonCancel_actionAdapter implements ActionListener{
  VLAN_Dlg adaptee;

  VLAN_Dlg_jButtonCancel_actionAdapter(VLAN_Dlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
