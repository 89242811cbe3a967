package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that passes every action event to FireWallRuleDlg.jTextFieldSecSub_actionPerformed on
 * the stored dialog.
 */
class FireWallRuleDlg_jTextFieldSecSub_actionAdapter implements ActionListener
{
	FireWallRuleDlg adaptee;

	FireWallRuleDlg_jTextFieldSecSub_actionAdapter(FireWallRuleDlg adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jTextFieldSecSub_actionPerformed(e);
	}
}
