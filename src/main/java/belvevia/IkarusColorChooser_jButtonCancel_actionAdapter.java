/*
 * Forwards Cancel button clicks to the colour dialog's jButtonCancel_actionPerformed handler,
 * which closes it without saving.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IkarusColorChooser_jButtonCancel_actionAdapter implements ActionListener{
  IkarusColorChooser adaptee;
  IkarusColorChooser_jButtonCancel_actionAdapter(IkarusColorChooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
