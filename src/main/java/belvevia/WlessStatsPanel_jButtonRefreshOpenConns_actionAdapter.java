/*
 * Forwards each button action event, unchanged, to the jButtonRefreshOpenConns_actionPerformed
 * handler of the WlessStatsPanel that was passed to the constructor when built.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessStatsPanel_jButtonRefreshOpenConns_actionAdapter implements ActionListener {
  WlessStatsPanel adaptee;

  WlessStatsPanel_jButtonRefreshOpenConns_actionAdapter(WlessStatsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRefreshOpenConns_actionPerformed(e);
  }
}
