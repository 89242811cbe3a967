/*
 * Forwards clicks on the unlock button to LiveDlg.jButtonUnlockNode_actionPerformed of the dialog
 * passed to its constructor.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LiveDlg_jButtonUnlockNode_actionAdapter implements ActionListener
{
  LiveDlg adaptee;

  LiveDlg_jButtonUnlockNode_actionAdapter(LiveDlg adaptee)
	{
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
	{
    adaptee.jButtonUnlockNode_actionPerformed(e);
  }
}
