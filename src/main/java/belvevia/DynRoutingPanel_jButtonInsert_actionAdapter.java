/*
 * Swing listener that forwards each action event, unchanged, to jButtonInsert_actionPerformed on
 * the DynRoutingPanel given to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DynRoutingPanel_jButtonInsert_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jButtonInsert_actionAdapter(DynRoutingPanel adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonInsert_actionPerformed(e);
    }
}
