/*
 * Forwards each action event unchanged to AP_TabbedPane.jButtonSubmitIfaceSets_actionPerformed, so
 * any component that registers this listener runs that pane's handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===============================================================================
class AP_TabbedPane_jButtonSubmitIfaceSets_actionAdapter implements ActionListener
{
	/**
	 * Set once by the constructor; if it were null, every later action event would end in a
	 * NullPointerException.
	 */
	AP_TabbedPane adaptee;

	//======================================================================
    AP_TabbedPane_jButtonSubmitIfaceSets_actionAdapter(AP_TabbedPane adaptee)
	{
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitIfaceSets_actionPerformed(e);
    }
}
//===============================================================================
