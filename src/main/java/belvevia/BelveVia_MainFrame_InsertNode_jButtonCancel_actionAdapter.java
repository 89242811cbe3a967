/*
 * Forwards each Cancel-button click to jButtonCancel_actionPerformed on the dialog passed in,
 * which calls cancel and so disposes the dialog.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_InsertNode_jButtonCancel_actionAdapter implements ActionListener{
  BelveVia_MainFrame_InsertNode adaptee;

  BelveVia_MainFrame_InsertNode_jButtonCancel_actionAdapter(BelveVia_MainFrame_InsertNode adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
