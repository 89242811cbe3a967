/*
 * Relays each action event to the jButtonSiteSurveyADHOC_actionPerformed handler of its
 * WlessTabNew, so all the handling code lives in that class.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabNew_jButtonSiteSurveyADHOC_actionAdapter implements ActionListener {
  WlessTabNew adaptee;

  WlessTabNew_jButtonSiteSurveyADHOC_actionAdapter(WlessTabNew adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSiteSurveyADHOC_actionPerformed(e);
  }
}
