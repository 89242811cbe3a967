/*
 * Action listener that passes each event, unchanged, to jButtonSubmitSNMP_actionPerformed on the
 * SSH_SNMP_Tab given to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SSH_SNMP_Tab_jButtonSubmitSNMP_actionAdapter implements ActionListener {
  SSH_SNMP_Tab adaptee;

  SSH_SNMP_Tab_jButtonSubmitSNMP_actionAdapter(SSH_SNMP_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitSNMP_actionPerformed(e);
  }
}
