/*
 * Lets a HotSpotTab handler act as an ActionListener; events pass through unchanged and any
 * exception reaches the caller.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jButtonStartWizard_actionPerformed.
 */
class HotSpotTab_jButtonStartWizard_actionAdapter implements ActionListener {
	/**
	 * Set only by the constructor, which does not check for null.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jButtonStartWizard_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonStartWizard_actionPerformed(e);
	}
}
