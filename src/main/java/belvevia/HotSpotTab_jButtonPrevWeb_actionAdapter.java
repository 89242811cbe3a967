/*
 * Lets a HotSpotTab handler act as an ActionListener; events pass through unchanged and any
 * exception reaches the caller.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonPrevWeb_actionPerformed.
 */
class HotSpotTab_jButtonPrevWeb_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which does not check for null.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonPrevWeb_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonPrevWeb_actionPerformed(e);
	}
}
