/*
 * Forwards action events from the first MAC field to InsStationDlg.jFormattedMac1_actionPerformed,
 * so the dialog's handler can stay package-private.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsStationDlg_jFormattedMac1_actionAdapter implements ActionListener {

    InsStationDlg adaptee;

    InsStationDlg_jFormattedMac1_actionAdapter (InsStationDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jFormattedMac1_actionPerformed(e);
    }
}
