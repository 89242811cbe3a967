/*
 * Passes every ActionEvent it receives, unchanged, to jMenuFileExit_actionPerformed on the
 * BelveVia_MainFrame given when it was constructed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_jMenuFileExit_ActionAdapter implements ActionListener {
  BelveVia_MainFrame adaptee;

  BelveVia_MainFrame_jMenuFileExit_ActionAdapter(BelveVia_MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFileExit_actionPerformed(e);
  }
}
