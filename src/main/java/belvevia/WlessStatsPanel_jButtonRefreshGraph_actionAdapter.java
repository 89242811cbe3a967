/*
 * Forwards each button action event, unchanged, to the jButtonRefreshGraph_actionPerformed handler
 * of the WlessStatsPanel passed to the constructor when built.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessStatsPanel_jButtonRefreshGraph_actionAdapter implements ActionListener {
  WlessStatsPanel adaptee;

  WlessStatsPanel_jButtonRefreshGraph_actionAdapter(WlessStatsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRefreshGraph_actionPerformed(e);
  }
}
