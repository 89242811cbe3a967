/*
 * Each action event it receives is handed, unchanged, to the HotSpotTab instance supplied at
 * construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards events to jCheckBoxEnableHS_actionPerformed.
 */
class HotSpotTab_jCheckBoxEnableHS_actionAdapter implements ActionListener {
	/**
	 * Set once by the constructor; every event goes to this one panel.
	 */
	HotSpotTab adaptee;
	HotSpotTab_jCheckBoxEnableHS_actionAdapter(HotSpotTab adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxEnableHS_actionPerformed(e);
	}
}
