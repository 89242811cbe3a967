/*
 * Forwards the reset-stats button's action events to jButtonResetStats_actionPerformed on the
 * VEYU_Mesh_Panel given at construction, keeping no other state.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VEYU_Mesh_Panel_jButtonResetStats_actionAdapter implements ActionListener{
    VEYU_Mesh_Panel adaptee;

  VEYU_Mesh_Panel_jButtonResetStats_actionAdapter(VEYU_Mesh_Panel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonResetStats_actionPerformed(e);
  }
}
