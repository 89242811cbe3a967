/*
 * Forwards action events to BandwidthMgr.jButtonSubmitNewSt_actionPerformed, the handler that runs
 * when the listening component fires.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===============================================================================
class AddNewSt_jButtonSubmitNewSt_actionAdapter implements ActionListener
{
	/**
	 * Set once in the constructor; with no setter, a different manager needs a new adapter
	 * instance.
	 */
	BandwidthMgr adaptee;
	//======================================================================
	AddNewSt_jButtonSubmitNewSt_actionAdapter(BandwidthMgr adaptee)
	{
		this.adaptee = adaptee;
    }
	//======================================================================
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitNewSt_actionPerformed(e);
    }
}//class
//===============================================================================
