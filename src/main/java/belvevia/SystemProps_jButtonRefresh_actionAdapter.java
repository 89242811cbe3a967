/*
 * Passes Refresh button clicks to SystemProps.jButtonRefresh_actionPerformed. SystemProps.jbInit
 * attaches this listener to its Refresh button.
 */
package belvevia;

import java.awt.event.ActionEvent;

class SystemProps_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
  SystemProps adaptee;

  SystemProps_jButtonRefresh_actionAdapter(SystemProps adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRefresh_actionPerformed(e);
  }
}
