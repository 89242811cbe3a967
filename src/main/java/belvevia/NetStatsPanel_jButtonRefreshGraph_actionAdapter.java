/*
 * Forwards each action event to the panel's jButtonRefreshGraph_actionPerformed method and keeps
 * no state besides that panel reference.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NetStatsPanel_jButtonRefreshGraph_actionAdapter implements ActionListener{
  NetStatsPanel adaptee;

  NetStatsPanel_jButtonRefreshGraph_actionAdapter(NetStatsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRefreshGraph_actionPerformed(e);
  }
}
