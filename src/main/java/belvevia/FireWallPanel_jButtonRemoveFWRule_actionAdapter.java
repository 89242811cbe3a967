/*
 * Listener that forwards every action event to FireWallPanel.jButtonRemoveFWRule_actionPerformed
 * on the panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jButtonRemoveFWRule_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FireWallPanel_jButtonRemoveFWRule_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonRemoveFWRule_actionPerformed(e);
	}
}
