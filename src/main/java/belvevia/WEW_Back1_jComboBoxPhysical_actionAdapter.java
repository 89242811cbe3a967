/*
 * Forwards each action event from the physical-mode combo of a WEW_Back1 panel to that panel's
 * jComboBoxPhysical_actionPerformed handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WEW_Back1_jComboBoxPhysical_actionAdapter implements ActionListener{
  WEW_Back1 adaptee;

  WEW_Back1_jComboBoxPhysical_actionAdapter(WEW_Back1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxPhysical_actionPerformed(e);
  }
}
