/*
 * Passes action events from the move-up button to BandwidthMgr's jButtonMoveUp_actionPerformed
 * method, with the event unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthMgr_jButtonMoveUp_actionAdapter implements ActionListener {
    BandwidthMgr adaptee;

    BandwidthMgr_jButtonMoveUp_actionAdapter(BandwidthMgr adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonMoveUp_actionPerformed(e);
    }
}
