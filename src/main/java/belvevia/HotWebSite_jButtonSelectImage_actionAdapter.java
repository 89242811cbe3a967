/*
 * ActionListener that initializeComponents registers on the Select Image button; it forwards each
 * click to HotWebSite.jButtonSelectImage_actionPerformed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HotWebSite_jButtonSelectImage_actionAdapter implements ActionListener {
  HotWebSite adaptee;

  HotWebSite_jButtonSelectImage_actionAdapter(HotWebSite adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSelectImage_actionPerformed(e);
  }
}
