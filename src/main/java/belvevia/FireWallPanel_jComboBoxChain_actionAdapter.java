/*
 * Listener that passes each action event to FireWallPanel.jComboBoxChain_actionPerformed on the
 * panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jComboBoxChain_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FireWallPanel_jComboBoxChain_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboBoxChain_actionPerformed(e);
	}
}
