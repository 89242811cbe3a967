/*
 * Forwards each action event to the panel's jButtonRefreshARPs_actionPerformed method and keeps no
 * state besides that panel.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NetStatsPanel_jButtonRefreshARPs_actionAdapter implements ActionListener{
  NetStatsPanel adaptee;

  NetStatsPanel_jButtonRefreshARPs_actionAdapter(NetStatsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRefreshARPs_actionPerformed(e);
  }
}
