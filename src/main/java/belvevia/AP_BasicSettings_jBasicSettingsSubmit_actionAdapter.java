/*
 * Forwards each action event unchanged to jBasicSettingsSubmit_actionPerformed on the
 * AP_BasicSettings given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;

class AP_BasicSettings_jBasicSettingsSubmit_actionAdapter implements java.awt.event.ActionListener {
  AP_BasicSettings adaptee;

  AP_BasicSettings_jBasicSettingsSubmit_actionAdapter(AP_BasicSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBasicSettingsSubmit_actionPerformed(e);
  }
}
