/*
 * Action listener that hands each event to jButtonRetrKey_actionPerformed on the SetKeyDlg it was
 * built with, which starts the key decode and send.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetKeyDlg_jButtonRetrKey_actionAdapter implements ActionListener {
	private SetKeyDlg adaptee;
	SetKeyDlg_jButtonRetrKey_actionAdapter( SetKeyDlg adaptee )
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed( ActionEvent e )
	{
		adaptee.jButtonRetrKey_actionPerformed( e );
	}
}
