/*
 * Forwards clicks on the Submit button of a BW_LS panel to that panel's
 * jButtonSubmit_actionPerformed handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BW_LS_jButtonSubmit_actionAdapter implements ActionListener {
    BW_LS adaptee;

    BW_LS_jButtonSubmit_actionAdapter(BW_LS adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSubmit_actionPerformed(e);
    }
}
