/*
 * Passes each action event it receives, unchanged, to the given HotLAN instance's
 * jButtonSetHotSpot_actionPerformed handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotLAN_jButtonSetHotSpot_actionAdapter implements ActionListener
{
  HotLAN adaptee;

  HotLAN_jButtonSetHotSpot_actionAdapter(HotLAN adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonSetHotSpot_actionPerformed(e);
  }
}
