/*
 * Forwards action events from the static IP radio button to jRadioButtonStaticIP_actionPerformed
 * on the HotWAN it was built with.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWAN_jRadioButtonStaticIP_actionAdapter
    implements ActionListener {

HotWAN adaptee;

HotWAN_jRadioButtonStaticIP_actionAdapter(HotWAN adaptee)
{
 this.adaptee = adaptee;
}

public void actionPerformed(ActionEvent e) {
 adaptee.jRadioButtonStaticIP_actionPerformed(e);
}

}
