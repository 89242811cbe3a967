/*
 * Lets a HotSpotTab handler act as an ActionListener, passing each event on unchanged with no
 * filtering or catching.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonNextWalled_actionPerformed.
 */
class HotSpotTab_jButtonNextWalled_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which accepts null without checking.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonNextWalled_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNextWalled_actionPerformed(e);
	}
}
