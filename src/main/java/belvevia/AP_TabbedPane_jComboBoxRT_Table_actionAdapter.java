/*
 * Forwards each action event to AP_TabbedPane.jComboBoxRT_Table_actionPerformed, holding only the
 * pane reference given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AP_TabbedPane_jComboBoxRT_Table_actionAdapter implements ActionListener {

	AP_TabbedPane adaptee;
	//======================================================================
	AP_TabbedPane_jComboBoxRT_Table_actionAdapter(AP_TabbedPane adaptee) {
		this.adaptee = adaptee;
	}
	//======================================================================
	public void actionPerformed(ActionEvent e) {
		// No work happens here; all logic lives in the pane's handler.
		adaptee.jComboBoxRT_Table_actionPerformed(e);
	}

}
