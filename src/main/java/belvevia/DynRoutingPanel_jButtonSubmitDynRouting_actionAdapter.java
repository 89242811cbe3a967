/*
 * Swing listener that forwards each action event, unchanged, to
 * jButtonSubmitDynRouting_actionPerformed on the DynRoutingPanel that was given to its
 * constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DynRoutingPanel_jButtonSubmitDynRouting_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jButtonSubmitDynRouting_actionAdapter(DynRoutingPanel adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonSubmitDynRouting_actionPerformed(e);
    }
}
