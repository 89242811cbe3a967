/*
 * Lets a HotSpotTab handler act as an ActionListener; each event passes through unchanged and
 * exceptions are not caught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextAuth_actionPerformed.
 */
class HotSpotTab_jButtonNextAuth_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which does not check for null.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextAuth_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextAuth_actionPerformed(e);
	}
}
