/*
 * Forwards the filter combo box's action events to QoSGraphDlg.jComboBoxFilter_actionPerformed on
 * the dialog held in adaptee.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QoSGraphDlg_jComboBoxFilter_actionAdapter implements ActionListener {
    QoSGraphDlg adaptee;
    QoSGraphDlg_jComboBoxFilter_actionAdapter(QoSGraphDlg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBoxFilter_actionPerformed(e);
    }
}
