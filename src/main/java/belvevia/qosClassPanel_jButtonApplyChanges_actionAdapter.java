/*
 * Forwards each action event it receives to jButtonApplyChanges_actionPerformed of the
 * qosClassPanel given at construction.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class qosClassPanel_jButtonApplyChanges_actionAdapter implements ActionListener
{
  qosClassPanel adaptee;

  qosClassPanel_jButtonApplyChanges_actionAdapter(qosClassPanel adaptee)
  {
   this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonApplyChanges_actionPerformed(e);
  }
}
