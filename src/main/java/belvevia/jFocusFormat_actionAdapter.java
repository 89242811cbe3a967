/*
 * Forwards each key release to jFocusFormat_actionPerformed of the StationBWMgmtDlg given at
 * construction; presses and typed keys do nothing.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class jFocusFormat_actionAdapter implements KeyListener
{
  StationBWMgmtDlg adaptee;

  jFocusFormat_actionAdapter(StationBWMgmtDlg adaptee)
  {
    this.adaptee = adaptee;
  };
  public void keyReleased(KeyEvent e){
    adaptee.jFocusFormat_actionPerformed(e);
  }
  public void keyPressed(KeyEvent e){}
  public void keyTyped(KeyEvent e){}
}
