/*
 * Forwards action events from the PPPoE radio button to jRadioButtonPPoEClient_actionPerformed on
 * the HotWAN it was built with.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWAN_jRadioButtonPPoEClient_actionAdapter
    implements ActionListener {

HotWAN adaptee;

HotWAN_jRadioButtonPPoEClient_actionAdapter(HotWAN adaptee) {
this.adaptee = adaptee;
}

public void actionPerformed(ActionEvent e) {
adaptee.jRadioButtonPPoEClient_actionPerformed(e);
}

}
