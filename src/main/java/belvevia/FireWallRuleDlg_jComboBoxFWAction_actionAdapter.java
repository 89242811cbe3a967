package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that forwards each action event to FireWallRuleDlg.jComboBoxFWAction_actionPerformed on
 * the dialog supplied at construction.
 */
class FireWallRuleDlg_jComboBoxFWAction_actionAdapter implements ActionListener
{
	FireWallRuleDlg adaptee;

	FireWallRuleDlg_jComboBoxFWAction_actionAdapter(FireWallRuleDlg adaptee)
	{
		this.adaptee = adaptee;
	}								   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboBoxFWAction_actionPerformed(e);
	}
}
