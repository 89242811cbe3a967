/*
 * Forwards each menu action event, unchanged, to the jMenuLicReq_actionPerformed handler of the
 * BelveVia_MainFrame passed to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_jMenuLicReq_ActionAdapter implements ActionListener {
  BelveVia_MainFrame adaptee;

  BelveVia_MainFrame_jMenuLicReq_ActionAdapter(BelveVia_MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuLicReq_actionPerformed(e);
  }
}
