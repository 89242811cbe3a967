/*
 * Forwards each key release to jFormat_actionPerformed of the ConnSettsDlg given at construction;
 * presses and typed keys are ignored.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class jFormatConn_actionAdapter implements KeyListener
{
  ConnSettsDlg adaptee;

  jFormatConn_actionAdapter(ConnSettsDlg adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e){}
  public void keyReleased(KeyEvent e){ adaptee.jFormat_actionPerformed(e); }
  public void keyTyped(KeyEvent e){}
}
