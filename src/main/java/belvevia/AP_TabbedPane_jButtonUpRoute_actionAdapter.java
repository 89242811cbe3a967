/*
 * Passes every action event as received to AP_TabbedPane.jButtonUpRoute_actionPerformed; the
 * adapter does no filtering, so the handler sees each event the listening component fires.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===============================================================================
class AP_TabbedPane_jButtonUpRoute_actionAdapter implements ActionListener {

	AP_TabbedPane adaptee;
	//======================================================================
    AP_TabbedPane_jButtonUpRoute_actionAdapter(AP_TabbedPane adaptee) {
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e) {
		// The event object goes through untouched, so the handler can read its source and action
		// command.
		adaptee.jButtonUpRoute_actionPerformed(e);
    }
}
//===============================================================================
