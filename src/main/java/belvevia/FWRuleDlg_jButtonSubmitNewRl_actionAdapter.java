/*
 * Listener that hands every action event it receives to
 * FireWallPanel.jButtonSubmitNewRl_actionPerformed on the stored panel.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FWRuleDlg_jButtonSubmitNewRl_actionAdapter implements ActionListener
{
	FireWallPanel adaptee;

	FWRuleDlg_jButtonSubmitNewRl_actionAdapter(FireWallPanel adaptee)
	{
		this.adaptee = adaptee;
	}								   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitNewRl_actionPerformed(e);
	}
}
