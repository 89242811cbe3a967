/*
 * Lets a HotSpotTab handler act as an ActionListener, passing each event on unchanged and leaving
 * exceptions uncaught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextRadius_actionPerformed.
 */
class HotSpotTab_jButtonNextRadius_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which does not check for null.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextRadius_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextRadius_actionPerformed(e);
	}
}
