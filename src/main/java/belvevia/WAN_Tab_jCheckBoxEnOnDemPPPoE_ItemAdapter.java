/*
 * Passes each ItemEvent (state change) it receives to WAN_Tab.jCheckBoxEnOnDemPPPoE_statePerformed
 * on the tab given at construction.
 */
package belvevia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class WAN_Tab_jCheckBoxEnOnDemPPPoE_ItemAdapter implements ItemListener {
  WAN_Tab adaptee;

  WAN_Tab_jCheckBoxEnOnDemPPPoE_ItemAdapter(WAN_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jCheckBoxEnOnDemPPPoE_statePerformed(e);
  }
}
