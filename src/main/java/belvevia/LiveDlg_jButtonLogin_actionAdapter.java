/*
 * Forwards clicks on the login button to LiveDlg.jButtonLogin_actionPerformed of the dialog passed
 * to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LiveDlg_jButtonLogin_actionAdapter implements ActionListener
{
  private LiveDlg adaptee;

  LiveDlg_jButtonLogin_actionAdapter(LiveDlg adaptee)
	{
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
	{
    adaptee.jButtonLogin_actionPerformed(e);
  }
}
