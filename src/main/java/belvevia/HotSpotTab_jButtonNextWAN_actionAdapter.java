/*
 * Adapts one HotSpotTab handler to ActionListener; each event object reaches it unchanged and
 * nothing is caught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextWAN_actionPerformed.
 */
class HotSpotTab_jButtonNextWAN_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is not rejected here.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextWAN_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextWAN_actionPerformed(e);
	}
}
