/*
 * Forwards clicks on the Refresh button of a BW_LS panel to that panel's
 * jButtonRefresh_actionPerformed handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BW_LS_jButtonRefresh_actionAdapter implements ActionListener {
    BW_LS adaptee;

    BW_LS_jButtonRefresh_actionAdapter(BW_LS adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonRefresh_actionPerformed(e);
    }
}
