/*
 * Lets a HotSpotTab handler act as an ActionListener, handing over each event object unchanged and
 * catching nothing.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextWless_actionPerformed.
 */
class HotSpotTab_jButtonNextWless_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which does not check for null.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextWless_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextWless_actionPerformed(e);
	}
}
