/*
 * Passes action events from the remove traffic rule button to BandwidthMgr's
 * jButtonRemoveTCRule_actionPerformed method, unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthMgr_jButtonRemoveTCRule_actionAdapter implements ActionListener {
    BandwidthMgr adaptee;

    BandwidthMgr_jButtonRemoveTCRule_actionAdapter(BandwidthMgr adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonRemoveTCRule_actionPerformed(e);
    }
}
