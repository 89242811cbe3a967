/*
 * Forwards every action event it receives, unchanged, to jButtonSiteSurveyADHOC_actionPerformed on
 * the WlessTabVap instance passed to its constructor, keeping no other state.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessTabVap_jButtonSiteSurveyADHOC_actionAdapter implements ActionListener {
  WlessTabVap adaptee;

  WlessTabVap_jButtonSiteSurveyADHOC_actionAdapter(WlessTabVap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSiteSurveyADHOC_actionPerformed(e);
  }
}
