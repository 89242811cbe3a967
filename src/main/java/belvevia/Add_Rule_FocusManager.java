/*
 * Reacts to key releases by passing the KeyEvent to AddRTRuleDlg.jFocusEvent_actionPerformed.
 * keyPressed and keyTyped stay empty because KeyListener requires all three methods.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

//===============================================================================
class Add_Rule_FocusManager implements KeyListener
{
	AddRTRuleDlg adaptee;

	//===============================================================================
    Add_Rule_FocusManager(AddRTRuleDlg adaptee)
	{
		this.adaptee = adaptee;
    }
	//===============================================================================
    public void keyReleased(KeyEvent e)
	{
		// Runs for every released key, including modifiers such as Shift, so any choice of which
		// keys matter is left to the handler.
		adaptee.jFocusEvent_actionPerformed(e);
    }//keyReleased_actionPerformed
	//===============================================================================
	public void keyPressed(KeyEvent e)
	{
	}//keyPressed_actionPerformed
	//===============================================================================
	public void keyTyped(KeyEvent e)
	{
	}//keyTyped_actionPerformed

}
//===============================================================================
