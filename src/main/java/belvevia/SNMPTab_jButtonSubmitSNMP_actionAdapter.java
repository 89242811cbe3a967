/*
 * Forwards each action event it receives to SubmitSNMP_actionPerformed on the AP_TabbedPane given
 * at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPTab_jButtonSubmitSNMP_actionAdapter implements
		ActionListener
{
	AP_TabbedPane adaptee;

	SNMPTab_jButtonSubmitSNMP_actionAdapter(AP_TabbedPane adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.SubmitSNMP_actionPerformed(e);
	}
}
