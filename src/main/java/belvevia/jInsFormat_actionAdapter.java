package belvevia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Passes each key release to BelveVia_MainFrame_InsertNode.jFormat_actionPerformed; key presses
 * and typed keys are ignored.
 */
class jInsFormat_actionAdapter implements KeyListener
{
  BelveVia_MainFrame_InsertNode adaptee;

  jInsFormat_actionAdapter(BelveVia_MainFrame_InsertNode adaptee)
  {
    this.adaptee = adaptee;
  };
  public void keyReleased(KeyEvent e){
    adaptee.jFormat_actionPerformed(e);
  }
  public void keyPressed(KeyEvent e){}
  public void keyTyped(KeyEvent e){}
}
