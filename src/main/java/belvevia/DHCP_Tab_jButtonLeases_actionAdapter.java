/*
 * Forwards each ActionEvent unchanged to jButtonLeases_actionPerformed on the DHCP_Tab given to
 * the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCP_Tab_jButtonLeases_actionAdapter implements ActionListener {
  DHCP_Tab adaptee;
  DHCP_Tab_jButtonLeases_actionAdapter(DHCP_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonLeases_actionPerformed(e);
  }
}
