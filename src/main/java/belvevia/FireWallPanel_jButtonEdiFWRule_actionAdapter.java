/*
 * Listener that passes each action event to FireWallPanel.jButtonEditRl_actionPerformed on the
 * panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jButtonEdiFWRule_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FireWallPanel_jButtonEdiFWRule_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
{
		adaptee.jButtonEditRl_actionPerformed(e);
	}
}
