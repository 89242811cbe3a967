/*
 * Passes each ActionEvent it receives straight to jButtonStartTraceRT_actionPerformed on the
 * MonUtilsP instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;

class MonUtilsP_jButtonStartTraceRT_actionAdapter implements
                              java.awt.event.ActionListener
{
  MonUtilsP adaptee;

  MonUtilsP_jButtonStartTraceRT_actionAdapter(MonUtilsP adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e) 
  { adaptee.jButtonStartTraceRT_actionPerformed(e); }
}
