/*
 * Passes each ActionEvent it receives straight to WAN_Tab.jRadioButtonWANPPPoE_actionPerformed on
 * the tab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WAN_Tab_jRadioButtonWANPPPoE_actionAdapter implements ActionListener {
  WAN_Tab adaptee;

  WAN_Tab_jRadioButtonWANPPPoE_actionAdapter(WAN_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonWANPPPoE_actionPerformed(e);
  }
}
