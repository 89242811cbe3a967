/*
 * Action listener that passes each event, unchanged, to jButtonSubmitSSH__actionPerformed on the
 * SSH_SNMP_Tab given to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SSH_SNMP_Tab_jButtonSubmitSSH__actionAdapter implements ActionListener {
  SSH_SNMP_Tab adaptee;

  SSH_SNMP_Tab_jButtonSubmitSSH__actionAdapter(SSH_SNMP_Tab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitSSH__actionPerformed(e);
  }
}
