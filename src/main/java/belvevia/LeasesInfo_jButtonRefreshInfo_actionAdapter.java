/*
 * Forwards every action event, unchanged, to the jButtonLeasesInfo_actionPerformed handler of the
 * DHCP_Tab given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LeasesInfo_jButtonRefreshInfo_actionAdapter implements ActionListener {
    DHCP_Tab adaptee;

    LeasesInfo_jButtonRefreshInfo_actionAdapter(DHCP_Tab adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonLeasesInfo_actionPerformed(e);
    }
}
