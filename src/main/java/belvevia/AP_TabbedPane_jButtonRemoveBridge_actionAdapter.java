/*
 * Forwards each action event unchanged to jButtonRemoveBridge_actionPerformed on the AP_TabbedPane
 * given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;

class AP_TabbedPane_jButtonRemoveBridge_actionAdapter implements java.awt.event.ActionListener {
  AP_TabbedPane adaptee;

  AP_TabbedPane_jButtonRemoveBridge_actionAdapter(AP_TabbedPane adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemoveBridge_actionPerformed(e);
  }
}
