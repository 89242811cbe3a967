/*
 * ActionListener that forwards each interface combo box event, unchanged, to
 * HotWless.jComboBoxIface_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWless_jComboBoxIface_actionAdapter implements ActionListener {
  HotWless adaptee;

  HotWless_jComboBoxIface_actionAdapter(HotWless adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxIface_actionPerformed(e);
  }
}
