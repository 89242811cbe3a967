/*
 * Receives clicks on the >> button and passes each ActionEvent on to
 * DiscoveryTabbedPane.jButtonInsToDisc_actionPerformed, which copies the left list's selection
 * into the right list.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscoveryTabbedPane_jButtonInsToDisc_actionAdapter implements ActionListener {
  DiscoveryTabbedPane adaptee;
  DiscoveryTabbedPane_jButtonInsToDisc_actionAdapter(DiscoveryTabbedPane adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonInsToDisc_actionPerformed(e);
  }
}
