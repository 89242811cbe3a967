/*
 * Calls SaveConfigNoInit on the BelveVia_MainFrame passed to the constructor for each menu action,
 * without passing the event on.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_jMenuSaveConfig_ActionAdapter implements ActionListener
{
   BelveVia_MainFrame adaptee;

   BelveVia_MainFrame_jMenuSaveConfig_ActionAdapter(BelveVia_MainFrame adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.SaveConfigNoInit();
   }
}
