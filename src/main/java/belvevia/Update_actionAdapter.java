/*
 * Routes each action event unchanged to BandwidthMgr.jUpdateTC, so a plain listener reaches that
 * manager's update handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Update_actionAdapter implements ActionListener
{
  BandwidthMgr adaptee;
  Update_actionAdapter(BandwidthMgr adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jUpdateTC(e);
  }
}
