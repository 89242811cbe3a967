/*
 * Passes every Submit click, with its event, directly to
 * WiMAX_Panel.jButtonSET_WIMAX_actionPerformed on the stored panel.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WiMAX_Panel_jButtonSET_WIMAX_actionAdapter implements ActionListener {
	  WiMAX_Panel adaptee;

	  WiMAX_Panel_jButtonSET_WIMAX_actionAdapter(WiMAX_Panel adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.jButtonSET_WIMAX_actionPerformed(e);
	  }
}
