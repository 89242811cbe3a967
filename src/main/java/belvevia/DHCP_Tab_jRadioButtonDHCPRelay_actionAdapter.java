/*
 * Forwards each ActionEvent unchanged to jRadioButtonDHCPRelay_actionPerformed on the DHCP_Tab
 * given to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCP_Tab_jRadioButtonDHCPRelay_actionAdapter implements ActionListener {
  DHCP_Tab adaptee;
  DHCP_Tab_jRadioButtonDHCPRelay_actionAdapter(DHCP_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonDHCPRelay_actionPerformed(e);
  }
}
