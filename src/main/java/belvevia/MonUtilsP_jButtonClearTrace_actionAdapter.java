/*
 * Passes each ActionEvent it receives straight to jButtonClearTrace_actionPerformed on the
 * MonUtilsP instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;

class MonUtilsP_jButtonClearTrace_actionAdapter implements
                                     java.awt.event.ActionListener
{
  MonUtilsP adaptee;

  MonUtilsP_jButtonClearTrace_actionAdapter(MonUtilsP adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonClearTrace_actionPerformed(e); }
}
