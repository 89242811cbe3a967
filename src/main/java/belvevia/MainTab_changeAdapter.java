/*
 * Relays every ChangeEvent it receives to MainTab_actionPerformed on the AP_TabbedPane given at
 * construction, unchanged.
 */
package belvevia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MainTab_changeAdapter implements ChangeListener
{
  AP_TabbedPane adaptee;

  MainTab_changeAdapter(AP_TabbedPane adaptee)
  { this.adaptee = adaptee; }

  public void stateChanged(ChangeEvent e)
  { adaptee.MainTab_actionPerformed(e); }
}
