/*
 * Forwards every action event it receives to jComboBoxNATKind_actionPerformed on the NAT_Tab
 * passed to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NAT_Tab_jComboBoxChain_actionAdapter implements ActionListener {
	NAT_Tab adaptee;

	NAT_Tab_jComboBoxChain_actionAdapter(NAT_Tab adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBoxNATKind_actionPerformed(e);
	}
}
