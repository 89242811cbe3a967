/*
 * Listener that passes every ActionEvent it receives, unchanged, to
 * jButtonShowINMSSetts_actionPerformed on the BelveVia_MainFrame given when it was constructed,
 * and does nothing else with the event.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_jMenuINMS_Setts_ActionAdapter implements ActionListener {
                 BelveVia_MainFrame adaptee;

                 BelveVia_MainFrame_jMenuINMS_Setts_ActionAdapter(BelveVia_MainFrame adaptee) {
                           this.adaptee = adaptee;
                 }
                 public void actionPerformed(ActionEvent e) {
                           adaptee.jButtonShowINMSSetts_actionPerformed(e);
                 }
}
