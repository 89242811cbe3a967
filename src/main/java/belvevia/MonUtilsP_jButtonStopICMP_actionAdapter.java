/*
 * Forwards each ActionEvent unchanged to jButtonStopICMP_actionPerformed on the MonUtilsP given at
 * construction.
 */
package belvevia;

import java.awt.event.ActionEvent;

class MonUtilsP_jButtonStopICMP_actionAdapter implements java.awt.event.ActionListener
{
  MonUtilsP adaptee;

  MonUtilsP_jButtonStopICMP_actionAdapter(MonUtilsP adaptee)
  { this.adaptee = adaptee; }

  public void actionPerformed(ActionEvent e)
  { adaptee.jButtonStopICMP_actionPerformed(e); }
}
