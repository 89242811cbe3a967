/*
 * ActionListener that forwards each auth-method combo box event, unchanged, to
 * HotWless.jComboBoxAuthMethod_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWless_jComboBoxAuthMethod_actionAdapter implements ActionListener {
  HotWless adaptee;

  HotWless_jComboBoxAuthMethod_actionAdapter(HotWless adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxAuthMethod_actionPerformed(e);
  }
}
