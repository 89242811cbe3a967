/*
 * Passes Cancel button clicks to the dialog's jButtonCancel_actionPerformed, which disposes it.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QoSWizDlg_jButtonCancel_actionAdapter implements ActionListener {
    QoSWizDlg adaptee;

    QoSWizDlg_jButtonCancel_actionAdapter(QoSWizDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
