/*
 * Passes System Tune button clicks to SystemProps.jButtonSystemTune_actionPerformed.
 * SystemProps.jbInit attaches this listener to the System Tune button.
 */
package belvevia;

import java.awt.event.ActionEvent;

class SystemProps_jButtonSystemTune_actionAdapter implements java.awt.event.ActionListener {
  SystemProps adaptee;

  SystemProps_jButtonSystemTune_actionAdapter(SystemProps adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSystemTune_actionPerformed(e);
  }
}
