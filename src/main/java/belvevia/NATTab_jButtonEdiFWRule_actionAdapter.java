/*
 * Passes each ActionEvent it receives straight to jButtonEditRl_actionPerformed on the NAT_Tab
 * instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NATTab_jButtonEdiFWRule_actionAdapter implements ActionListener
{
  NAT_Tab adaptee;

  NATTab_jButtonEdiFWRule_actionAdapter(NAT_Tab adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonEditRl_actionPerformed(e); }
}
