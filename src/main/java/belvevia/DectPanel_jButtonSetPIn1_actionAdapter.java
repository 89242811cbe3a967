/*
 * Forwards each ActionEvent unchanged to jButtonSetPIn1_actionPerformed on the DectPanel given to
 * the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DectPanel_jButtonSetPIn1_actionAdapter implements ActionListener {
  DectPanel adaptee;
  DectPanel_jButtonSetPIn1_actionAdapter(DectPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSetPIn1_actionPerformed(e);
  }
}
