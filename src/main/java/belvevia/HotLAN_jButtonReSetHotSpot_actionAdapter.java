/*
 * Passes each action event it receives, unchanged, to the HotLAN instance given at construction,
 * through jButtonReSetHotSpot_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotLAN_jButtonReSetHotSpot_actionAdapter implements ActionListener
{
  HotLAN adaptee;

  HotLAN_jButtonReSetHotSpot_actionAdapter(HotLAN adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonReSetHotSpot_actionPerformed(e);
  }
}
