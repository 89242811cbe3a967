/*
 * Relays each action event it receives to AP_TabbedPane.jButtonSubmitRoute_actionPerformed, so the
 * handler logic stays in the pane and this object only acts as the registered ActionListener.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===============================================================================
class AP_TabbedPane_jButtonSubmitRoute_actionAdapter implements ActionListener
{
	/**
	 * The pane whose handler runs; the adapter has no other state, so one instance can serve
	 * several components of the same pane.
	 */
	AP_TabbedPane adaptee;

	//======================================================================
    AP_TabbedPane_jButtonSubmitRoute_actionAdapter(AP_TabbedPane adaptee)
	{
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitRoute_actionPerformed(e);
    }
}
//===============================================================================
