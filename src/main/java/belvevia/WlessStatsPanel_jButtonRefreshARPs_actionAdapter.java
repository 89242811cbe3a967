/*
 * Forwards each button action event, unchanged, to the jButtonRefreshARPs_actionPerformed handler
 * of the WlessStatsPanel passed to the constructor when built.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessStatsPanel_jButtonRefreshARPs_actionAdapter implements ActionListener {
  WlessStatsPanel adaptee;

  WlessStatsPanel_jButtonRefreshARPs_actionAdapter(WlessStatsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRefreshARPs_actionPerformed(e);
  }
}
