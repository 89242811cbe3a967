/*
 * Passes action events from the submit rules button to BandwidthMgr's
 * jButtonSubmitRules_actionPerformed method, with the event unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandwidthMgr_jButtonSubmitRules_actionAdapter implements ActionListener {
    BandwidthMgr adaptee;

    BandwidthMgr_jButtonSubmitRules_actionAdapter(BandwidthMgr adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSubmitRules_actionPerformed(e);
    }
}
