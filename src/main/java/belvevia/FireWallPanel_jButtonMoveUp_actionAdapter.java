/*
 * Listener that passes each action event to FireWallPanel.jButtonMoveUp_actionPerformed on the
 * panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jButtonMoveUp_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FireWallPanel_jButtonMoveUp_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonMoveUp_actionPerformed(e);
	}
}
