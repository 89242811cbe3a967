/*
 * Lets a HotSpotTab handler act as an ActionListener, handing over each event object unchanged and
 * leaving exceptions uncaught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonShowInfo_actionPerformed.
 */
class HotSpotTab_jButtonShowInfo_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which accepts null without checking.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonShowInfo_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonShowInfo_actionPerformed(e);
	}
}
