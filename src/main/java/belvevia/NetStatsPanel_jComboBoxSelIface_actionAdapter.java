/*
 * Forwards each action event to the panel's jComboBoxSelIface_actionPerformed method and keeps no
 * state besides that panel.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NetStatsPanel_jComboBoxSelIface_actionAdapter implements ActionListener{
  NetStatsPanel adaptee;

  NetStatsPanel_jComboBoxSelIface_actionAdapter(NetStatsPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxSelIface_actionPerformed(e);
  }
}
