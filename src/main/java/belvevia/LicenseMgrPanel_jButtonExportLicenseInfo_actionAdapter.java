/*
 * Passes every action event, unchanged, to the export handler
 * jButtonExportLicenseInfo_actionPerformed of the LicenseMgrPanel supplied to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LicenseMgrPanel_jButtonExportLicenseInfo_actionAdapter implements
        ActionListener {
    LicenseMgrPanel adaptee;

    LicenseMgrPanel_jButtonExportLicenseInfo_actionAdapter(
            LicenseMgrPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonExportLicenseInfo_actionPerformed(e);
    }
}
