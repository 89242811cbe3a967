/*
 * Key listener that ignores typed and pressed events and passes every key release to
 * AP_TabbedPane.jFocusEvent_actionPerformed.
 */
package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class AP_TabbedPane_FocusManager implements KeyListener{
  AP_TabbedPane adaptee;

  AP_TabbedPane_FocusManager(AP_TabbedPane adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e){
  }
  public void keyPressed(KeyEvent e){
  }
  public void keyReleased(KeyEvent e){
    adaptee.jFocusEvent_actionPerformed(e);
  }
}
