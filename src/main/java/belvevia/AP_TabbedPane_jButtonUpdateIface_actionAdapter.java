/*
 * Delegates action events to AP_TabbedPane.jButtonUpdateIface_actionPerformed, so the pane can
 * route different components to different methods through separate listener objects.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===============================================================================
class AP_TabbedPane_jButtonUpdateIface_actionAdapter implements ActionListener {

	AP_TabbedPane adaptee;
	//======================================================================
    AP_TabbedPane_jButtonUpdateIface_actionAdapter(AP_TabbedPane adaptee) {
		// Fixed at construction with no setter, so pointing at another pane needs a new adapter.
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e) {
		adaptee.jButtonUpdateIface_actionPerformed(e);
    }
}
//===============================================================================
