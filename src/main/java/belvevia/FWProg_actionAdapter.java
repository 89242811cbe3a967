/*
 * Swing listener that forwards each action event to FinalizeFW on the BelveVia_MainFrame given to
 * its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FWProg_actionAdapter implements ActionListener{
    BelveVia_MainFrame adaptee;
    FWProg_actionAdapter(BelveVia_MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.FinalizeFW(e);
    }
}
