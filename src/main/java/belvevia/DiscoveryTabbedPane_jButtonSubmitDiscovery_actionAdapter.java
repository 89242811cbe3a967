/*
 * Receives clicks on the discovery Submit button and passes each ActionEvent on to
 * DiscoveryTabbedPane.jButtonSubmitDiscovery_actionPerformed, which walks the devices-to-discover
 * list.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscoveryTabbedPane_jButtonSubmitDiscovery_actionAdapter implements ActionListener {
  DiscoveryTabbedPane adaptee;
  DiscoveryTabbedPane_jButtonSubmitDiscovery_actionAdapter(DiscoveryTabbedPane adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitDiscovery_actionPerformed(e);
  }
}
