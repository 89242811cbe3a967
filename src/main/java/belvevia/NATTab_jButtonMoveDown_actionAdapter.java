/*
 * Passes each ActionEvent it receives straight to jButtonMoveDown_actionPerformed on the NAT_Tab
 * instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;

class NATTab_jButtonMoveDown_actionAdapter implements 
                                            java.awt.event.ActionListener
{
  NAT_Tab adaptee;

  NATTab_jButtonMoveDown_actionAdapter(NAT_Tab adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonMoveDown_actionPerformed(e); }
}
