/*
 * Forwards each action event from the physical-mode combo box to the WEW_Back2 panel that
 * registered this listener.
 */
package belvevia;

import java.awt.event.ActionEvent;

class WEW_Back2_jComboBoxPhysical_actionAdapter implements java.awt.event.ActionListener {
  WEW_Back2 adaptee;

  WEW_Back2_jComboBoxPhysical_actionAdapter(WEW_Back2 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxPhysical_actionPerformed(e);
  }
}
