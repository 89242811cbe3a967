/*
 * Forwards each action event to HotSpotTab.jButtonExit_actionPerformed, the same handler the
 * jButtonExit adapter calls.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotSpotTab_jButtonExitWeb_actionAdapter implements ActionListener {
	HotSpotTab adaptee;
	HotSpotTab_jButtonExitWeb_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonExit_actionPerformed(e);
	}
}
