/*
 * Forwards action events from the Expand toggle to the dialog's
 * jToggleButtonExpand_actionPerformed, holding that dialog as adaptee.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AssocStationsDlg_jToggleButtonExpand_actionAdapter implements ActionListener {
  
	 AssocStationsDlg adaptee;
 
  AssocStationsDlg_jToggleButtonExpand_actionAdapter(AssocStationsDlg adaptee) {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButtonExpand_actionPerformed(e);
  }
}
