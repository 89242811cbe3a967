/*
 * Forwards each action event to jBasicSettingsSubmit_actionPerformed on a ConnSettsDlg, not an
 * AP_BasicSettings, fixed at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;

class AP_BasicSettings_jConnSettingsSubmit_actionAdapter implements java.awt.event.ActionListener {
  ConnSettsDlg  adaptee;

  AP_BasicSettings_jConnSettingsSubmit_actionAdapter(ConnSettsDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBasicSettingsSubmit_actionPerformed(e);
  }
}
