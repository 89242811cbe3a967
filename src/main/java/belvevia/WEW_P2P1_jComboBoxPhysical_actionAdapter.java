/*
 * Forwards each action event from a WEW_P2P1 panel's physical combo to that panel's
 * jComboBoxPhysical_actionPerformed; the panel passes itself in when registering.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class WEW_P2P1_jComboBoxPhysical_actionAdapter implements ActionListener {
        WEW_P2P1 adaptee;
        WEW_P2P1_jComboBoxPhysical_actionAdapter(WEW_P2P1 adaptee) {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e) {
            adaptee.jComboBoxPhysical_actionPerformed(e);
        }
    }
