/*
 * Forwards action events from the WAN interface combo to jComboBoxWANIface_actionPerformed on the
 * HotWAN it was built with.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWAN_jComboBoxWANIface_actionAdapter
    implements ActionListener {
  HotWAN adaptee;
  HotWAN_jComboBoxWANIface_actionAdapter(HotWAN adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxWANIface_actionPerformed(e);
  }

}
