/*
 * Forwards each action event unchanged to the HotSpotTab given at construction, through
 * jButtonExit_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotSpotTab_jButtonExit_actionAdapter implements ActionListener {
	HotSpotTab adaptee;
	HotSpotTab_jButtonExit_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonExit_actionPerformed(e);
	}
}
