/*
 * Forwards each action event to AP_TabbedPane.jButtonSubmitNewRouteEntry_actionPerformed, so any
 * component this listener is added to triggers logic held by the pane.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddRT_Table_jButtonSubmitNewRoute_actionAdapter implements ActionListener {

	AP_TabbedPane adaptee;
	//======================================================================
    AddRT_Table_jButtonSubmitNewRoute_actionAdapter(AP_TabbedPane adaptee) {
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSubmitNewRouteEntry_actionPerformed(e);
    }
}
