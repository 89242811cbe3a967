/*
 * Lets a HotSpotTab handler act as an ActionListener, passing each event on unchanged and
 * uncaught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextAdv_actionPerformed.
 */
class HotSpotTab_jButtonNextAdv_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which accepts null without checking.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextAdv_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextAdv_actionPerformed(e);
	}
}
