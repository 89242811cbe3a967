/*
 * Passes each ActionEvent it receives straight to jButtonClearICMP_actionPerformed on the
 * MonUtilsP instance supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;

class MonUtilsP_jButtonClearICMP_actionAdapter implements
		                              java.awt.event.ActionListener
{
  MonUtilsP adaptee;

  MonUtilsP_jButtonClearICMP_actionAdapter(MonUtilsP adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonClearICMP_actionPerformed(e); }
}
