/*
 * Forwards every action event it receives straight to jButtonResetCard_actionPerformed on the
 * WlessTabNew held since construction, with no filtering.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jButtonResetCard_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jButtonResetCard_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonResetCard_actionPerformed(e);
  }
}
