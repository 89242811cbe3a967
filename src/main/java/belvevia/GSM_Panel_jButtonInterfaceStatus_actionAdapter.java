package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that forwards every action event to GSM_Panel.jButtonInterfaceStatus_actionPerformed on
 * the panel supplied at construction.
 */
class GSM_Panel_jButtonInterfaceStatus_actionAdapter implements ActionListener
{
	GSM_Panel adaptee;

	GSM_Panel_jButtonInterfaceStatus_actionAdapter(GSM_Panel adaptee)
	{
		this.adaptee = adaptee;
	}								   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonInterfaceStatus_actionPerformed(e);
	}
}
