/*
 * Passes each ActionEvent it receives straight to jButtonStartICMP_actionPerformed on the
 * MonUtilsP instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;

class MonUtilsP_jButtonStartICMP_actionAdapter implements
                              java.awt.event.ActionListener
{
  MonUtilsP adaptee;

  MonUtilsP_jButtonStartICMP_actionAdapter(MonUtilsP adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonStartICMP_actionPerformed(e); }
}
