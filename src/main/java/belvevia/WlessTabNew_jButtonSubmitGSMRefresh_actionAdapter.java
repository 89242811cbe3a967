/*
 * Although the class name starts with WlessTabNew, its adaptee is a GSM_Panel; each action event
 * passes through unchanged and nothing else is done here.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Refresh clicks to GSM_Panel.jButtonSubmitRefresh_actionPerformed.
 */
class WlessTabNew_jButtonSubmitGSMRefresh_actionAdapter implements ActionListener {
  GSM_Panel adaptee;

  WlessTabNew_jButtonSubmitGSMRefresh_actionAdapter(GSM_Panel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitRefresh_actionPerformed(e);
  }
}
