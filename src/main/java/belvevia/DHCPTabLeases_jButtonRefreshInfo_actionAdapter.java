/*
 * Forwards each action event to the given DHCP_Tab's jButtonRefreshInfo_actionPerformed, so a
 * button can be wired to that tab's refresh handler.
 */
package belvevia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPTabLeases_jButtonRefreshInfo_actionAdapter implements ActionListener
{
	DHCP_Tab adaptee;

	DHCPTabLeases_jButtonRefreshInfo_actionAdapter(DHCP_Tab adaptee)
	{
	  this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
	  adaptee.jButtonRefreshInfo_actionPerformed(e);
	}
}
