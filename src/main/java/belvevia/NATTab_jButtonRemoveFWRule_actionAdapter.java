/*
 * Passes each ActionEvent it receives straight to jButtonRemoveFWRule_actionPerformed on the
 * NAT_Tab instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;

class NATTab_jButtonRemoveFWRule_actionAdapter implements 
                                      java.awt.event.ActionListener
{
  NAT_Tab adaptee;

  NATTab_jButtonRemoveFWRule_actionAdapter(NAT_Tab adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonRemoveFWRule_actionPerformed(e); }
}
