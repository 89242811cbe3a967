/*
 * ActionListener that initializeComponents registers on the Select Color button; it forwards each
 * click to HotWebSite.jButtonSelectColor_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWebSite_jButtonSelectColor_actionAdapter implements ActionListener {
  HotWebSite adaptee;

  HotWebSite_jButtonSelectColor_actionAdapter(HotWebSite adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSelectColor_actionPerformed(e);
  }
}
