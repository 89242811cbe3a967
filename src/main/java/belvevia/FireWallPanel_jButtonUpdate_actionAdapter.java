/*
 * Listener that passes each action event to FireWallPanel.jButtonUpdate_actionPerformed on the
 * panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jButtonUpdate_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FireWallPanel_jButtonUpdate_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{    
		adaptee.jButtonUpdate_actionPerformed(e);
	}
}
