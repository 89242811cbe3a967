/*
 * Forwards the reset-config button's action events to jButtonResetConfig_actionPerformed on the
 * VEYU_Mesh_Panel given at construction, keeping no other state.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VEYU_Mesh_Panel_jButtonResetConfig_actionAdapter implements ActionListener{
  VEYU_Mesh_Panel adaptee;

  VEYU_Mesh_Panel_jButtonResetConfig_actionAdapter(VEYU_Mesh_Panel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonResetConfig_actionPerformed(e);
  }
}
