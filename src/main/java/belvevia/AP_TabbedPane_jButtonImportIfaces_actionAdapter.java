/*
 * Forwards each action event unchanged to jButtonImportIfaces_actionPerformed on the AP_TabbedPane
 * given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;

class AP_TabbedPane_jButtonImportIfaces_actionAdapter implements java.awt.event.ActionListener {
  AP_TabbedPane adaptee;

  AP_TabbedPane_jButtonImportIfaces_actionAdapter(AP_TabbedPane adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonImportIfaces_actionPerformed(e);
  }
}
