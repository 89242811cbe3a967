/*
 * Forwards each menu action event, unchanged, to the jMenuLicMgr_actionPerformed handler of the
 * BelveVia_MainFrame passed to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_jMenuLicMgr_ActionAdapter implements ActionListener {
  BelveVia_MainFrame adaptee;

  BelveVia_MainFrame_jMenuLicMgr_ActionAdapter(BelveVia_MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuLicMgr_actionPerformed(e);
  }
}
