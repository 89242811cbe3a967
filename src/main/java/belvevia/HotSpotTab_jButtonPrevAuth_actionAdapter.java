/*
 * Lets a HotSpotTab handler act as an ActionListener; each event passes through unchanged and
 * nothing is caught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonPrevAuth_actionPerformed.
 */
class HotSpotTab_jButtonPrevAuth_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which accepts null without checking.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonPrevAuth_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonPrevAuth_actionPerformed(e);
	}
}
