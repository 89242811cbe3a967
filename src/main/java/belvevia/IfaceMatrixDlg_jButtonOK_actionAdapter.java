/*
 * Forwards OK button clicks to the dialog's jButtonOK_actionPerformed handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IfaceMatrixDlg_jButtonOK_actionAdapter implements ActionListener{
  IfaceMatrixDlg adaptee;
  IfaceMatrixDlg_jButtonOK_actionAdapter(IfaceMatrixDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOK_actionPerformed(e);
  }
}
