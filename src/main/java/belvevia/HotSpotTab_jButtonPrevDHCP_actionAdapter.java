/*
 * Adapts one HotSpotTab handler to ActionListener, handing over each event object unchanged with
 * no filtering or catching.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonPrevDHCP_actionPerformed.
 */
class HotSpotTab_jButtonPrevDHCP_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is accepted without a check.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonPrevDHCP_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonPrevDHCP_actionPerformed(e);
	}
}
