/*
 * Passes every action event to AP_TabbedPane.jButtonAddIf_actionPerformed. The called method's
 * name does not follow this class's name, so trace the call by the method name, not the class
 * name.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===============================================================================
class AddIfDlg_jButtonSubmitNewIf_actionAdapter implements ActionListener
{
	AP_TabbedPane adaptee;

	//======================================================================
    AddIfDlg_jButtonSubmitNewIf_actionAdapter(AP_TabbedPane adaptee)
	{
		this.adaptee = adaptee;
    }
	//======================================================================
    public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonAddIf_actionPerformed(e);
    }//actionPerformed()

}//class
//===============================================================================
