/*
 * Passes each ActionEvent it receives straight to jButtonAddNewNATRule_actionPerformed on the
 * NAT_Tab instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;

class NATTab_jButtonAddNATRule_actionAdapter implements 
                                 java.awt.event.ActionListener
{
  NAT_Tab adaptee;

  NATTab_jButtonAddNATRule_actionAdapter(NAT_Tab adaptee)
  { this.adaptee=adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonAddNewNATRule_actionPerformed(e); }
}
