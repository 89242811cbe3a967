/*
 * Passes each key release to the given DHCP_Tab's jFocusEvent_actionPerformed; key presses and
 * typed keys are ignored.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class DHCP_FocusManager implements KeyListener
{
	DHCP_Tab adaptee;
	DHCP_FocusManager(DHCP_Tab adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jFocusEvent_actionPerformed(e);
	}
	public void keyTyped(KeyEvent e) {}
}
