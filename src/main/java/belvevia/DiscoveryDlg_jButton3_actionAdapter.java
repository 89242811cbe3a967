/*
 * Forwards action events to DiscoveryDlg.jButton3_actionPerformed; DiscoveryDlg registers it on
 * its Exit button, so a click disposes the dialog.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscoveryDlg_jButton3_actionAdapter
    implements ActionListener {
  DiscoveryDlg adaptee;
  DiscoveryDlg_jButton3_actionAdapter(DiscoveryDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
