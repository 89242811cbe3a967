/*
 * Routes each action event to AP_TabbedPane.jButtonUpdate_actionPerformed, passing the event
 * object through unchanged.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===============================================================================
class AP_TabbedPane_jButtonUpdate_actionAdapter implements ActionListener {

	AP_TabbedPane adaptee;
	//======================================================================
    AP_TabbedPane_jButtonUpdate_actionAdapter(AP_TabbedPane adaptee) {
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e) {
		// Nothing here catches, so any exception from the handler propagates out of
		// actionPerformed to whoever dispatched the event.
		adaptee.jButtonUpdate_actionPerformed(e);
    }
}
//===============================================================================
