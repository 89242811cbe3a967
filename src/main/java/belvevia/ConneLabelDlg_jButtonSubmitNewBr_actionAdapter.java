/*
 * Forwards action events from ConneLabelDlg's Submit button to jButtonSubmitNewBr_actionPerformed,
 * which closes that dialog.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConneLabelDlg_jButtonSubmitNewBr_actionAdapter implements ActionListener {
    ConneLabelDlg adaptee;

  ConneLabelDlg_jButtonSubmitNewBr_actionAdapter(ConneLabelDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitNewBr_actionPerformed(e);
  }
}
