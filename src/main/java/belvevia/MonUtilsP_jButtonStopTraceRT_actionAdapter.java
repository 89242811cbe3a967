/*
 * Passes each ActionEvent it receives straight to jButtonStopTraceRT_actionPerformed on the
 * MonUtilsP instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;

class MonUtilsP_jButtonStopTraceRT_actionAdapter implements 
                               java.awt.event.ActionListener
{
  MonUtilsP adaptee;

  MonUtilsP_jButtonStopTraceRT_actionAdapter(MonUtilsP adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e) 
  { adaptee.jButtonStopTraceRT_actionPerformed(e); }
}
