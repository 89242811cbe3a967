package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that forwards each action event to FireWallRuleDlg.jComboProtocol_actionPerformed on
 * the dialog supplied at construction.
 */
class FireWallRuleDlg_jComboProtocol_actionAdapter implements ActionListener
{
	FireWallRuleDlg adaptee;

	FireWallRuleDlg_jComboProtocol_actionAdapter(FireWallRuleDlg adaptee)
	{
		this.adaptee = adaptee;
	}								   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboProtocol_actionPerformed(e);
	}
}
