/*
 * Listener that hands every action event it receives to
 * FireWallPanel.jButtonCancelNewRl_actionPerformed on the stored panel.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FWRuleDlg_jButtonCancelNewRl_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FWRuleDlg_jButtonCancelNewRl_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCancelNewRl_actionPerformed(e);
	}
}
