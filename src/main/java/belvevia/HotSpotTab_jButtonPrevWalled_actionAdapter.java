/*
 * Adapts one HotSpotTab handler to ActionListener; each event passes through unchanged with no
 * filtering or catching.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonPrevWalled_actionPerformed.
 */
class HotSpotTab_jButtonPrevWalled_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is accepted without a check.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonPrevWalled_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonPrevWalled_actionPerformed(e);
	}
}
