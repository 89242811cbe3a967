/*
 * Listens for key events and, on each key release, calls AddRouteDlg.jFocusEvent_actionPerformed
 * with the event. Key presses and typed keys are ignored through the empty methods that
 * KeyListener requires.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

//===============================================================================
class Add_Route_FocusManager implements KeyListener
{
	AddRouteDlg adaptee;

	//===============================================================================
    Add_Route_FocusManager(AddRouteDlg adaptee)
	{
		// c-tor
		this.adaptee = adaptee;
    }
	//===============================================================================
    public void keyReleased(KeyEvent e)
	{
		// The handler gets the raw KeyEvent, so it can read the key code and the source component.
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
