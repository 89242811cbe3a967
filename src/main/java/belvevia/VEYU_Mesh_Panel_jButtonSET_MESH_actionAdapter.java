/*
 * Forwards the SET_MESH button's action events to jButtonSET_MESH_actionPerformed on the
 * VEYU_Mesh_Panel given at construction, holding only that reference.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VEYU_Mesh_Panel_jButtonSET_MESH_actionAdapter implements ActionListener{
  VEYU_Mesh_Panel adaptee;

  VEYU_Mesh_Panel_jButtonSET_MESH_actionAdapter(VEYU_Mesh_Panel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSET_MESH_actionPerformed(e);
  }
}
