/*
 * Forwards action events from the DHCP client radio button to
 * jRadioButtonDHCPClient_actionPerformed on the HotWAN it was built with.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWAN_jRadioButtonDHCPClient_actionAdapter
    implements ActionListener {
  HotWAN adaptee;
  HotWAN_jRadioButtonDHCPClient_actionAdapter(HotWAN adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonDHCPClient_actionPerformed(e);
  }

}
