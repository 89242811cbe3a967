/*
 * Hands each action event to FireWallPanel.jButtonSubmitNewSt_actionPerformed. The constructor
 * stores its Adaptee parameter in the adaptee field, so the panel should exist before this
 * listener is built.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddNewSt_jButtonSubmitNewFWRule_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	//======================================================================
    AddNewSt_jButtonSubmitNewFWRule_actionAdapter(FireWallPanel Adaptee)
	{
		this.adaptee = Adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitNewSt_actionPerformed(e);
    }
}
