/*
 * Forwards each action event it receives to DectPanel.jButtonSubmitRefresh_actionPerformed on the
 * panel it was built with.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DectPanel_jButtonSubmitRefresh_actionAdapter
    implements ActionListener {
  DectPanel adaptee;
  DectPanel_jButtonSubmitRefresh_actionAdapter(DectPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitRefresh_actionPerformed(e);
  }
}
