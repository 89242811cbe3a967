/*
 * Listener that forwards every action event to FireWallPanel.jButtonSubmitRules_actionPerformed on
 * the panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jButtonSubmitRules_actionAdapter implements ActionListener
{ 
	FireWallPanel adaptee;

	FireWallPanel_jButtonSubmitRules_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitRules_actionPerformed(e);
	}
}
