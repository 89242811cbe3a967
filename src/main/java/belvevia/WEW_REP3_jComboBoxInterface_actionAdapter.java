/*
 * Forwards action events from a WEW_REP3 panel's interface combo box to that panel's
 * jComboBoxInterface_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WEW_REP3_jComboBoxInterface_actionAdapter implements ActionListener {
    WEW_REP3 adaptee;

    WEW_REP3_jComboBoxInterface_actionAdapter(WEW_REP3 adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBoxInterface_actionPerformed(e);
    }
}
