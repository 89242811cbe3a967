/*
 * Passes every action event, unchanged, to jButtonSetKeys_actionPerformed of the LicenseMgrPanel
 * supplied when the adapter is constructed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LicenseMgrPanel_jButtonSetKeys_actionAdapter implements ActionListener {
    LicenseMgrPanel adaptee;

    LicenseMgrPanel_jButtonSetKeys_actionAdapter(LicenseMgrPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSetKeys_actionPerformed(e);
    }
}
