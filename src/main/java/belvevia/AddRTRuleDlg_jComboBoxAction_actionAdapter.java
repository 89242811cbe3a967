/*
 * Relays action events to AddRTRuleDlg.jComboBoxAction_actionPerformed, so that dialog's handler
 * runs with the original event, whose source identifies the component that fired it.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===============================================================================
class AddRTRuleDlg_jComboBoxAction_actionAdapter implements ActionListener
{
	/**
	 * The adapter's only state, fixed when the adapter is built.
	 */
	AddRTRuleDlg adaptee;


	//===============================================================================
    AddRTRuleDlg_jComboBoxAction_actionAdapter(AddRTRuleDlg adaptee)
	{
		// c-tor
		this.adaptee = adaptee;
    }
	//===============================================================================
    public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboBoxAction_actionPerformed(e);
    }
}
//===============================================================================
