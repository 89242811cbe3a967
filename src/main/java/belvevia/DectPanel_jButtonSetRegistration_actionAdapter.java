/*
 * Forwards each action event it receives to DectPanel.jButtonSetRegistration_actionPerformed on
 * the panel it was built with.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DectPanel_jButtonSetRegistration_actionAdapter
    implements ActionListener {
  DectPanel adaptee;
  DectPanel_jButtonSetRegistration_actionAdapter(DectPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSetRegistration_actionPerformed(e);
  }
}
