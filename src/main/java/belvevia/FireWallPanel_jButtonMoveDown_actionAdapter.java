/*
 * Listener that passes each action event to FireWallPanel.jButtonMoveDown_actionPerformed on the
 * panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jButtonMoveDown_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FireWallPanel_jButtonMoveDown_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonMoveDown_actionPerformed(e);
	}
}
