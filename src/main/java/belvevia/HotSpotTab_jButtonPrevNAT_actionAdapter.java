/*
 * Adapts one HotSpotTab handler to ActionListener, passing each event on unchanged and catching
 * nothing.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonPrevNAT_actionPerformed.
 */
class HotSpotTab_jButtonPrevNAT_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is not rejected here.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonPrevNAT_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonPrevNAT_actionPerformed(e);
	}
}
