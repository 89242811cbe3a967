package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Refresh clicks to WiMAX_Panel.jButtonSubmitRefresh_actionPerformed. WlessTabNew has a nested
 * class of the same simple name (taking a WlessTabNew); inside WlessTabNew that one is used.
 */
class WlessTabNew_jButtonSubmitRefresh_actionAdapter implements ActionListener {
  WiMAX_Panel adaptee;

  WlessTabNew_jButtonSubmitRefresh_actionAdapter(WiMAX_Panel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitRefresh_actionPerformed(e);
  }
}
