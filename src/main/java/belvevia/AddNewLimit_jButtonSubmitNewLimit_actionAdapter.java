/*
 * Forwards action events to BandwidthMgr.jButtonSubmitNewStUplink_actionPerformed, holding only
 * the manager reference set at construction and doing no work of its own.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddNewLimit_jButtonSubmitNewLimit_actionAdapter implements ActionListener {

	BandwidthMgr adaptee;
	//======================================================================
    AddNewLimit_jButtonSubmitNewLimit_actionAdapter(BandwidthMgr adaptee)
	{
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitNewStUplink_actionPerformed(e);
    }
}
