/*
 * Passes action events from the per-station limit button to BandwidthMgr's
 * jButtonSetLimitPerStation_actionPerformed method, with the event unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthMgr_jButtonSetLimitPerStation_actionAdapter implements ActionListener {
    BandwidthMgr adaptee;

    BandwidthMgr_jButtonSetLimitPerStation_actionAdapter(BandwidthMgr adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSetLimitPerStation_actionPerformed(e);
    }
}
