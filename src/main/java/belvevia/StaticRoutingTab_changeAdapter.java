/*
 * Forwards each state change from the component it is registered on, with the ChangeEvent
 * unchanged, to AP_TabbedPane.StaticRoutingTab_actionPerformed.
 */
package belvevia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class StaticRoutingTab_changeAdapter implements ChangeListener {
  AP_TabbedPane adaptee;

  StaticRoutingTab_changeAdapter(AP_TabbedPane adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.StaticRoutingTab_actionPerformed(e);
  }
}
