/*
 * Adapts one HotSpotTab handler to ActionListener; each event object reaches it unchanged, with no
 * filtering and no catching.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonShowRadStatus_actionPerformed.
 */
class HotSpotTab_jButtonShowRadStatus_actionAdapter implements ActionListener {
	/**
	 * Fixed by the constructor; a null tab is accepted without a check.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonShowRadStatus_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonShowRadStatus_actionPerformed(e);
	}
}
