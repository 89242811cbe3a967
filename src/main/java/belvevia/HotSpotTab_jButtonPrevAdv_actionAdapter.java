/*
 * Adapts one HotSpotTab handler to ActionListener, passing each event on unchanged and leaving
 * exceptions uncaught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonPrevAdv_actionPerformed.
 */
class HotSpotTab_jButtonPrevAdv_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is not rejected here.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonPrevAdv_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonPrevAdv_actionPerformed(e);
	}
}
