/*
 * Forwards each key release to jFormat_actionPerformed of the AP_BasicSettings given at
 * construction; presses and typed keys are ignored.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class jFormat_actionAdapter implements KeyListener
{
  AP_BasicSettings adaptee;

  jFormat_actionAdapter(AP_BasicSettings adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e){}
  public void keyReleased(KeyEvent e){ adaptee.jFormat_actionPerformed(e); }
  public void keyTyped(KeyEvent e){}
}
