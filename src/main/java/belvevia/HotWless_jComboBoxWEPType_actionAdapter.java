/*
 * ActionListener that forwards each WEP-type combo box event, unchanged, to
 * HotWless.jComboBoxWEPType_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWless_jComboBoxWEPType_actionAdapter implements ActionListener {
  HotWless adaptee;

  HotWless_jComboBoxWEPType_actionAdapter(HotWless adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxWEPType_actionPerformed(e);
  }
}
