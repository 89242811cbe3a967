/*
 * Forwards each action event to the panel's jButtonRefreshOpenConns_actionPerformed method,
 * keeping only the panel reference as state.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NetStatsPanel_jButtonRefreshOpenConns_actionAdapter implements ActionListener{
  NetStatsPanel adaptee;

  NetStatsPanel_jButtonRefreshOpenConns_actionAdapter(NetStatsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRefreshOpenConns_actionPerformed(e);
  }
}
