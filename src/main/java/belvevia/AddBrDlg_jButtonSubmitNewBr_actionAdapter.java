/*
 * Forwards each action event to AP_TabbedPane.jButtonSubmitNewBr_actionPerformed; the adapter
 * holds only that pane, so all handling lives in the pane's method.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddBrDlg_jButtonSubmitNewBr_actionAdapter implements ActionListener {

	AP_TabbedPane adaptee;
	//======================================================================
    AddBrDlg_jButtonSubmitNewBr_actionAdapter(AP_TabbedPane adaptee) {
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSubmitNewBr_actionPerformed(e);
    }
}
