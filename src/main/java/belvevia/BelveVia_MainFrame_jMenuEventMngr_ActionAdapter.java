/*
 * Passes every ActionEvent it receives, unchanged, to jMenuEventMngr_actionPerformed on the
 * BelveVia_MainFrame given when it was constructed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_jMenuEventMngr_ActionAdapter implements ActionListener {
  BelveVia_MainFrame adaptee;

  BelveVia_MainFrame_jMenuEventMngr_ActionAdapter(BelveVia_MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuEventMngr_actionPerformed(e);
  }
}
