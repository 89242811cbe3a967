/*
 * Forwards each action event from the interface combo of a WEW_Back1 panel to that panel's
 * jComboBoxInterface_actionPerformed handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WEW_Back1_jComboBoxInterface_actionAdapter implements ActionListener{
  WEW_Back1 adaptee;

  WEW_Back1_jComboBoxInterface_actionAdapter(WEW_Back1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxInterface_actionPerformed(e);
  }
}
