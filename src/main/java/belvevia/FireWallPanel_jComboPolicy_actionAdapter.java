/*
 * Listener that passes each action event to FireWallPanel.jComboPolicy_actionPerformed on the
 * panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jComboPolicy_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FireWallPanel_jComboPolicy_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboPolicy_actionPerformed(e);
	}
}
