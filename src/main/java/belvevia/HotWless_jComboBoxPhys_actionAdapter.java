/*
 * ActionListener that forwards each Phys combo box event, unchanged, to
 * HotWless.jComboBoxPhys_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWless_jComboBoxPhys_actionAdapter implements ActionListener {
  HotWless adaptee;

  HotWless_jComboBoxPhys_actionAdapter(HotWless adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxPhys_actionPerformed(e);
  }
}
