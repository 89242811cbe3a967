/*
 * Passes each ActionEvent it receives straight to jTextFieldSecSub_actionPerformed on the
 * NATRuleDlg instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NATRuleDlg_jTextFieldSecSub_actionAdapter implements ActionListener
{
  NATRuleDlg adaptee;

  NATRuleDlg_jTextFieldSecSub_actionAdapter(NATRuleDlg adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jTextFieldSecSub_actionPerformed(e); }
}
