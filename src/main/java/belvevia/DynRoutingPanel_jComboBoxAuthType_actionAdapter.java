/*
 * Swing listener that forwards each action event, unchanged, to jComboBoxAuthType_actionPerformed
 * on the DynRoutingPanel given to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DynRoutingPanel_jComboBoxAuthType_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jComboBoxAuthType_actionAdapter(DynRoutingPanel adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxAuthType_actionPerformed(e);
    }
}
