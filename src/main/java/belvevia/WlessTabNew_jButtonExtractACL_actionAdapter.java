/*
 * Forwards each button action event, unchanged, to the jButtonExtractACL_actionPerformed handler
 * of the WlessTabNew passed to the constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jButtonExtractACL_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jButtonExtractACL_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonExtractACL_actionPerformed(e);
  }
}
