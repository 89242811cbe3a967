/*
 * Action listener that passes each event, unchanged, to jButtonSubmitNTP_actionPerformed on the
 * SSH_SNMP_Tab given to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SSH_SNMP_Tab_jButtonSubmitNTP_actionAdapter implements ActionListener {
  SSH_SNMP_Tab adaptee;

  SSH_SNMP_Tab_jButtonSubmitNTP_actionAdapter(SSH_SNMP_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitNTP_actionPerformed(e);
  }
}
