/*
 * Forwards action events to jButtonSubmitDlg_actionPerformed of the VLAN_Tab given at
 * construction, so the submit is handled by the tab rather than the dialog.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLAN_Dlg_jButtonSubmit_actionAdapter implements ActionListener{
    VLAN_Tab adaptee;

  VLAN_Dlg_jButtonSubmit_actionAdapter(VLAN_Tab adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitDlg_actionPerformed(e);
  }
}
