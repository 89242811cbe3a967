/*
 * Forwards each ActionEvent unchanged to jRadioButtonDHCPClient_actionPerformed on the DHCP_Tab
 * given to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCP_Tab_jRadioButtonDHCPClient_actionAdapter implements ActionListener {
  DHCP_Tab adaptee;
  DHCP_Tab_jRadioButtonDHCPClient_actionAdapter(DHCP_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonDHCPClient_actionPerformed(e);
  }
}
