/*
 * Forwards each menu action event, unchanged, to the jMenuViewTopology_actionPerformed handler of
 * the BelveVia_MainFrame passed to the constructor when built.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_jMenuViewTopology_ActionAdapter implements ActionListener {
  BelveVia_MainFrame adaptee;

  BelveVia_MainFrame_jMenuViewTopology_ActionAdapter(BelveVia_MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuViewTopology_actionPerformed(e);
  }
}
