/*
 * Passes action events from the move-down button to BandwidthMgr's jButtonMoveDown_actionPerformed
 * method, with the event unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthMgr_jButtonMoveDown_actionAdapter implements ActionListener {
    BandwidthMgr adaptee;

    BandwidthMgr_jButtonMoveDown_actionAdapter(BandwidthMgr adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonMoveDown_actionPerformed(e);
    }
}
