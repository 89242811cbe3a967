/*
 * Lets a HotSpotTab handler act as an ActionListener; each event object passes through unchanged,
 * and exceptions are left uncaught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonSubmitRefresh_actionPerformed.
 */
class HotSpotTab_jButtonSubmitRefresh_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which accepts null without checking.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonSubmitRefresh_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSubmitRefresh_actionPerformed(e);
	}
}
