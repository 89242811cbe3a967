/*
 * Forwards each key release to jFocusFormat_actionPerformed of the NATRuleDlg given at
 * construction; presses and typed keys do nothing.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class jFFormat_actionAdapter implements KeyListener
{
  NATRuleDlg adaptee;

  jFFormat_actionAdapter(NATRuleDlg adaptee)
  {
    this.adaptee = adaptee;
  };
  public void keyReleased(KeyEvent e){
    adaptee.jFocusFormat_actionPerformed(e);
  }
  public void keyPressed(KeyEvent e){}
  public void keyTyped(KeyEvent e){}



}
