/*
 * Forwards each action event from HotAuth's Local checkbox, unchanged, to the HotAuth handler
 * jCheckBoxRedirection_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotAuth_jCheckBoxRedirection_actionAdapter implements ActionListener
{
  HotAuth adaptee;

  HotAuth_jCheckBoxRedirection_actionAdapter(HotAuth adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBoxRedirection_actionPerformed(e);
  }
}
