/*
 * Passes each ActionEvent it receives straight to jButtonShowStats_actionPerformed on the
 * MonUtilsP instance given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;

class MonUtilsP_jButtonShowStats_actionAdapter implements
		             java.awt.event.ActionListener
{
  MonUtilsP adaptee;

  MonUtilsP_jButtonShowStats_actionAdapter(MonUtilsP adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonShowStats_actionPerformed(e); }
}
