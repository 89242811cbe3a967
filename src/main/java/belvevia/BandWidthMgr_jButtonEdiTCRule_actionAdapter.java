/*
 * Passes action events from the edit traffic rule button to BandwidthMgr's
 * jButtonEditTCRule_actionPerformed method, unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BandWidthMgr_jButtonEdiTCRule_actionAdapter implements ActionListener {
    BandwidthMgr adaptee;

    BandWidthMgr_jButtonEdiTCRule_actionAdapter(BandwidthMgr adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonEditTCRule_actionPerformed(e);
    }
}
