/*
 * Passes every action event, unchanged, to the import handler
 * jButtonImportLicenseInfo_actionPerformed of the LicenseMgrPanel supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LicenseMgrPanel_jButtonImportLicenseInfo_actionAdapter implements
        ActionListener {
    LicenseMgrPanel adaptee;

    LicenseMgrPanel_jButtonImportLicenseInfo_actionAdapter(
            LicenseMgrPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonImportLicenseInfo_actionPerformed(e);
    }
}
