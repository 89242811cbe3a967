/*
 * Delegates every action event to AP_TabbedPane.jButtonSubmitNewRTTable_actionPerformed without
 * inspecting it; any exception from the handler propagates to whoever dispatched the event.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddRT_Table_jButtonSubmitNewTable_actionAdapter implements ActionListener {

	AP_TabbedPane adaptee;
	//======================================================================
    AddRT_Table_jButtonSubmitNewTable_actionAdapter(AP_TabbedPane adaptee) {
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSubmitNewRTTable_actionPerformed(e);
    }
}
