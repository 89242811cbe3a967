/*
 * Listener that passes every ActionEvent it receives, unchanged, to
 * jButtonUpdateConnections_actionPerformed on the BelveVia_MainFrame given when it was
 * constructed.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BelveVia_MainFrame_jButtonUpdateConnections_actionAdapter implements
        ActionListener
{
  BelveVia_MainFrame adaptee;

  BelveVia_MainFrame_jButtonUpdateConnections_actionAdapter(
          BelveVia_MainFrame adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonUpdateConnections_actionPerformed(e);
  }
}
