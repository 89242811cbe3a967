/*
 * Listener that forwards each Cancel-button action event to
 * FWProgressDlg.jButtonCancel_actionPerformed on the dialog it was given.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FWProgressDlg_jButtonCancel_actionAdapter implements ActionListener
{
	FWProgressDlg adaptee;

	FWProgressDlg_jButtonCancel_actionAdapter(FWProgressDlg adaptee)
	{
		this.adaptee = adaptee;
	}								   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
