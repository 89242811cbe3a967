/*
 * Forwards each button click unchanged to WiMAX_Panel.jButton1_actionPerformed on the panel given
 * at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WiMAX_Panel_jButton1_actionAdapter implements ActionListener {
  WiMAX_Panel adaptee;

  WiMAX_Panel_jButton1_actionAdapter(WiMAX_Panel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
