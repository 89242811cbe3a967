/*
 * Forwards each ActionEvent from WEW_CPE2's interface combo box to that panel's package-private
 * jComboBoxInterface_actionPerformed handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WEW_CPE2_jComboBoxInterface_actionAdapter implements ActionListener {
  WEW_CPE2 adaptee;

  WEW_CPE2_jComboBoxInterface_actionAdapter(WEW_CPE2 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxInterface_actionPerformed(e);
  }
}
