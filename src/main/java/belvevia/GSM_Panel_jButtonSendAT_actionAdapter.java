package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that passes each action event to GSM_Panel.jButtonSendAT_actionPerformed on the stored
 * panel.
 */
class GSM_Panel_jButtonSendAT_actionAdapter implements ActionListener
{
	GSM_Panel adaptee;

	GSM_Panel_jButtonSendAT_actionAdapter(GSM_Panel adaptee)
	{
		this.adaptee = adaptee;
	}								   

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSendAT_actionPerformed(e);
	}
}
