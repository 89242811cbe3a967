/*
 * Forwards each ActionEvent unchanged to jComboDevices_actionPerformed on the DHCP_Panel given to
 * the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCP_jComboDevices_actionAdapter implements ActionListener {
  DHCP_Panel adaptee;
  DHCP_jComboDevices_actionAdapter(DHCP_Panel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboDevices_actionPerformed(e);
  }
}
