/*
 * Action listener for the WEW_REP3 physical-mode combo box. Its actionPerformed body is empty, so
 * each event is ignored.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WEW_REP3_jComboBoxPhysical_actionAdapter implements ActionListener {
    WEW_REP3 adaptee;

    WEW_REP3_jComboBoxPhysical_actionAdapter(WEW_REP3 adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    }
}
