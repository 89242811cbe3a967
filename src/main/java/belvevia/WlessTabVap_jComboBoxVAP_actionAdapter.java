/*
 * Forwards every action event it receives, unchanged, to jComboBoxVAP_actionPerformed on the
 * WlessTabVap instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jComboBoxVAP_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jComboBoxVAP_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxVAP_actionPerformed(e);
  }
}
