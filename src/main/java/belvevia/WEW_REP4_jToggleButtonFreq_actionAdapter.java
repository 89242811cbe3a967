/*
 * Forwards each action event from WEW_REP4's Frequency toggle button to
 * jToggleButtonFreq_actionPerformed on the panel it was built with.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WEW_REP4_jToggleButtonFreq_actionAdapter 
implements ActionListener
{
	WEW_REP4 adaptee;
	WEW_REP4_jToggleButtonFreq_actionAdapter(WEW_REP4 adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jToggleButtonFreq_actionPerformed(e);
	}
}
