/*
 * Adapts one HotSpotTab handler to ActionListener; events pass through unchanged and any exception
 * reaches the caller.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextWeb_actionPerformed.
 */
class HotSpotTab_jButtonNextWeb_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is accepted without a check.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextWeb_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextWeb_actionPerformed(e);
	}
}
