/*
 * Lets a HotSpotTab handler act as an ActionListener, handing over each event object unchanged and
 * leaving exceptions uncaught.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonRefreshInfo_actionPerformed.
 */
class HotSpotTab_jButtonRefreshInfo_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which accepts null without checking.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonRefreshInfo_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonRefreshInfo_actionPerformed(e);
	}
}
