/*
 * Forwards each action event to jButtonRetrKey_actionPerformed on the GetKeyDlg given to the
 * constructor, adding no logic of its own.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GetKeyDlg_jButtonRetrKey_actionAdapter implements ActionListener
{
  private GetKeyDlg adaptee;

  GetKeyDlg_jButtonRetrKey_actionAdapter(GetKeyDlg adaptee) 
  {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e) 
  { 
    adaptee.jButtonRetrKey_actionPerformed(e);
  }
}
