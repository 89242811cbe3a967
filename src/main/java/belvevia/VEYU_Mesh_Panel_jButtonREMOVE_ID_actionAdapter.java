/*
 * Passes each action event it receives, unchanged, to the held VEYU_Mesh_Panel's
 * jButtonREMOVE_ID_actionPerformed handler, which is kept outside the listener interface.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VEYU_Mesh_Panel_jButtonREMOVE_ID_actionAdapter implements ActionListener {
  VEYU_Mesh_Panel adaptee;

  VEYU_Mesh_Panel_jButtonREMOVE_ID_actionAdapter(VEYU_Mesh_Panel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonREMOVE_ID_actionPerformed(e);
  }
}
