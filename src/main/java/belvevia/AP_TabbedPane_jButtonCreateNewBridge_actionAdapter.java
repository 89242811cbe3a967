/*
 * Forwards each action event unchanged to jButtonCreateNewBridge_actionPerformed on the
 * AP_TabbedPane given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;

class AP_TabbedPane_jButtonCreateNewBridge_actionAdapter implements java.awt.event.ActionListener {
  AP_TabbedPane adaptee;

  AP_TabbedPane_jButtonCreateNewBridge_actionAdapter(AP_TabbedPane adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCreateNewBridge_actionPerformed(e);
  }
}
