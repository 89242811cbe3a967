/*
 * Forwards each action event to the given HotSpotTab's jButtonDeleteUsers_actionPerformed handler,
 * unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotSpotTab_jButtonDeleteInfo_actionAdapter implements ActionListener {
	HotSpotTab adaptee;
	HotSpotTab_jButtonDeleteInfo_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDeleteUsers_actionPerformed(e);
	}
}
