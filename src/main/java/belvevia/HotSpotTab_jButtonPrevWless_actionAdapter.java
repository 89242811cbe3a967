/*
 * Adapts one HotSpotTab handler to ActionListener, passing each event on unchanged and catching
 * nothing.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonPrevWless_actionPerformed.
 */
class HotSpotTab_jButtonPrevWless_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is not rejected here.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonPrevWless_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonPrevWless_actionPerformed(e);
	}
}
