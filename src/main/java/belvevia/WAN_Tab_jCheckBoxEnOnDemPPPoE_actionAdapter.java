/*
 * Passes each ActionEvent it receives straight to WAN_Tab.jCheckBoxEnOnDemPPPoE_actionPerformed on
 * the tab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WAN_Tab_jCheckBoxEnOnDemPPPoE_actionAdapter implements ActionListener {
  WAN_Tab adaptee;

  WAN_Tab_jCheckBoxEnOnDemPPPoE_actionAdapter(WAN_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxEnOnDemPPPoE_actionPerformed(e);
  }
}
