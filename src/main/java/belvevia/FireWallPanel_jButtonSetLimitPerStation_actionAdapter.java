/*
 * Listener whose actionPerformed calls FireWallPanel.jButtonAddNewFWRule_actionPerformed with the
 * event, on the panel supplied at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FireWallPanel_jButtonSetLimitPerStation_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FireWallPanel_jButtonSetLimitPerStation_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonAddNewFWRule_actionPerformed(e);
	}
}
