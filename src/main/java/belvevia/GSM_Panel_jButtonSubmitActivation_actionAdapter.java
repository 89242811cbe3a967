package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that forwards every action event to GSM_Panel.jButtonSubmitActivation_actionPerformed
 * on the panel supplied at construction.
 */
class GSM_Panel_jButtonSubmitActivation_actionAdapter implements ActionListener
{
	GSM_Panel adaptee;

	GSM_Panel_jButtonSubmitActivation_actionAdapter(GSM_Panel adaptee)
	{
		this.adaptee = adaptee;
	}							   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitActivation_actionPerformed(e);
	}
}
