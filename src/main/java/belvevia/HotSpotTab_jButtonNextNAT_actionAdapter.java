/*
 * Adapts one HotSpotTab handler to ActionListener, handing over each event object unchanged and
 * catching nothing.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextNAT_actionPerformed.
 */
class HotSpotTab_jButtonNextNAT_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is accepted without a check.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextNAT_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextNAT_actionPerformed(e);
	}
}
