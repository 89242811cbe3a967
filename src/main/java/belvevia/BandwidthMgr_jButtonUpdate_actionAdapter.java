/*
 * Passes action events from the update button to BandwidthMgr's jButtonUpdate_actionPerformed
 * method, with the event unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthMgr_jButtonUpdate_actionAdapter implements ActionListener {
    BandwidthMgr adaptee;

    BandwidthMgr_jButtonUpdate_actionAdapter(BandwidthMgr adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonUpdate_actionPerformed(e);
    }
}
