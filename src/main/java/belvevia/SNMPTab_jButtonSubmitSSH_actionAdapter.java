/*
 * Forwards each action event it receives to SubmitSSH_actionPerformed on the AP_TabbedPane given
 * at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPTab_jButtonSubmitSSH_actionAdapter implements
		ActionListener
{
	AP_TabbedPane adaptee;

	SNMPTab_jButtonSubmitSSH_actionAdapter(AP_TabbedPane adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.SubmitSSH_actionPerformed(e);
	}
}
