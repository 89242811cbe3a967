/*
 * Forwards each button action event, unchanged, to the jButtonReset_actionPerformed handler of the
 * WlessStatsPanel that was passed to the constructor when built.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WlessStatsPanel_jButtonReset_actionAdapter implements ActionListener
{
   WlessStatsPanel adaptee;

   WlessStatsPanel_jButtonReset_actionAdapter(WlessStatsPanel adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.jButtonReset_actionPerformed(e);
   }
}
