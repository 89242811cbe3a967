/*
 * Keeps a BandwidthMgr given at construction; actionPerformed has an empty body, so events
 * reaching it do nothing.
 */
package belvevia;

import java.awt.event.ActionEvent;

class AP_TabbedPane_jButtonEditBWRRule_actionAdapter implements java.awt.event.ActionListener {
  BandwidthMgr adaptee;

  AP_TabbedPane_jButtonEditBWRRule_actionAdapter(BandwidthMgr adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
  }
}
