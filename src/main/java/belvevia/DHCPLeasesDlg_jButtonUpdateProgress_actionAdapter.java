/*
 * Forwards each action event to the given DHCPLeasesDlg's jButtonUpdateProgress_actionPerformed,
 * so the dialog can attach that handler to its static update button.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPLeasesDlg_jButtonUpdateProgress_actionAdapter implements ActionListener
{
	  DHCPLeasesDlg adaptee;

	  DHCPLeasesDlg_jButtonUpdateProgress_actionAdapter(DHCPLeasesDlg adaptee)
	  {
		  this.adaptee = adaptee;
	  }
	  public void actionPerformed(ActionEvent e)
	  {
		  adaptee.jButtonUpdateProgress_actionPerformed(e);
	  }
}
