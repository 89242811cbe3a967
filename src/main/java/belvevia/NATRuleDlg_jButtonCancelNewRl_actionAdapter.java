/*
 * Passes each ActionEvent it receives straight to jButtonCancelNewRl_actionPerformed on the
 * NAT_Tab instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;

class NATRuleDlg_jButtonCancelNewRl_actionAdapter implements 
	                                          java.awt.event.ActionListener
{
  NAT_Tab adaptee;

  NATRuleDlg_jButtonCancelNewRl_actionAdapter(NAT_Tab adaptee)
  { this.adaptee=adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonCancelNewRl_actionPerformed(e); }
}
