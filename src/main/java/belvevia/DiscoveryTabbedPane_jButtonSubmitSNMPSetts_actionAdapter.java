/*
 * Receives clicks on the "Submit new Settings" button and passes each ActionEvent on to
 * DiscoveryTabbedPane.jButtonSubmitSNMPSetts_actionPerformed, which applies the community string
 * and port.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscoveryTabbedPane_jButtonSubmitSNMPSetts_actionAdapter implements ActionListener {
  DiscoveryTabbedPane adaptee;
  DiscoveryTabbedPane_jButtonSubmitSNMPSetts_actionAdapter(DiscoveryTabbedPane adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitSNMPSetts_actionPerformed(e);
  }
}
