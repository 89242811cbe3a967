/*
 * Receives clicks on the panel's GC button and passes each ActionEvent on to
 * DiscoveryTabbedPane.jButtonGC_actionPerformed on the panel given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscoveryTabbedPane_jButtonGC_actionAdapter implements ActionListener {
  DiscoveryTabbedPane adaptee;
  DiscoveryTabbedPane_jButtonGC_actionAdapter(DiscoveryTabbedPane adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonGC_actionPerformed(e);
  }
}
