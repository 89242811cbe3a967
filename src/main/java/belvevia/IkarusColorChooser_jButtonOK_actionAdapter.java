/*
 * Forwards Submit button clicks to the colour dialog's jButtonOK_actionPerformed handler, which
 * stores the colour.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IkarusColorChooser_jButtonOK_actionAdapter implements ActionListener{
  IkarusColorChooser adaptee;
  IkarusColorChooser_jButtonOK_actionAdapter(IkarusColorChooser adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOK_actionPerformed(e);
  }
}
