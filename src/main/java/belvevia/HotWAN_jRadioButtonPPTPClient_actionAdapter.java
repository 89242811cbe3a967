/*
 * Forwards action events from the PPTP client radio button to
 * jRadioButtonPPTPClient_actionPerformed on the HotWAN it was built with.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWAN_jRadioButtonPPTPClient_actionAdapter
    implements ActionListener {
HotWAN adaptee;
      HotWAN_jRadioButtonPPTPClient_actionAdapter(HotWAN adaptee) {
 this.adaptee = adaptee;
}

public void actionPerformed(ActionEvent e) {
 adaptee.jRadioButtonPPTPClient_actionPerformed(e);
}

}
