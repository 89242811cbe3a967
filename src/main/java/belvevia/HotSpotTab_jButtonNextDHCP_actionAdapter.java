/*
 * Adapts one HotSpotTab handler to ActionListener, handing over each event object unchanged, with
 * no filtering or catching.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextDHCP_actionPerformed.
 */
class HotSpotTab_jButtonNextDHCP_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is not rejected.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextDHCP_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextDHCP_actionPerformed(e);
	}
}
