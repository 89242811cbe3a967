/*
 * Relays action events to BandwidthMgr.jButtonCancelNewStUplink_actionPerformed with the event
 * unchanged. The class name and the called method name differ, so trace the call by the method.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddNewLimit_jButtonCancelNewLimit_actionAdapter implements ActionListener {

	BandwidthMgr adaptee;
	//======================================================================
    AddNewLimit_jButtonCancelNewLimit_actionAdapter(BandwidthMgr adaptee) {
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancelNewStUplink_actionPerformed(e);
    }
}
