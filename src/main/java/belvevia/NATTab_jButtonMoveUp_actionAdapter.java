/*
 * Forwards each ActionEvent unchanged to jButtonMoveUp_actionPerformed on the NAT_Tab given at
 * construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NATTab_jButtonMoveUp_actionAdapter implements ActionListener
{
  NAT_Tab adaptee;

  NATTab_jButtonMoveUp_actionAdapter(NAT_Tab adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonMoveUp_actionPerformed(e); }
}
