/*
 * Adapts one HotSpotTab handler to ActionListener, handing over each event object unchanged with
 * no filtering or catching.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonSubmit_actionPerformed.
 */
class HotSpotTab_jButtonSubmit_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is accepted without a check.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonSubmit_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSubmit_actionPerformed(e);
	}
}
