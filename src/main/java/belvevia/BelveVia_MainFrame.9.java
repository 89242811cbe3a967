package belvevia;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Main window that swaps two views inside jTabbedPane1: the navigator panel UBI and the advanced
 * configuration pane AP_Tab.jTabbedAP. Every handler below removes one of them before adding the
 * other, so only one is in jTabbedPane1 after any navigation.
 */
public class BelveVia_MainFrame extends JFrame {

	UBI_nav UBI = new UBI_nav();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	AP_TabbedPane AP_Tab = new AP_TabbedPane();

	/**
	 * Indexed by AP_Tab.localdevID, and every element read here is cast to NetDevice. Volatile
	 * only covers the reference itself. Vector's own methods are synchronized.
	 */
	static volatile Vector DevVector = new Vector(); // Devices list

	/**
	 * Wires the navigator to the configuration tabs. Each call adds another set of listeners, so a
	 * second call would make every click run its handler twice.
	 */
	public void InitUBI()
	{
		// The statistics tab is dropped from the advanced pane because its counters are shown on
		// the navigator panel instead.
		AP_Tab.jTabbedAP.remove(AP_Tab.jStatistics);
		AP_Tab.jTabbedStats.setBackground(Color.white);
		AP_Tab.jNetStats.setBackground(Color.white);
		// Integrating the counters on the UBI Panel
		UBI.jPanel3.add(AP_Tab.jTabbedStats, BorderLayout.CENTER);

		// Each tab's navigator button leaves the advanced configuration and shows the navigator again
		AP_Tab.SNMPTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// Removing before adding keeps a single view in jTabbedPane1; the navigator comes
				// back as the last tab.
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.WlTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.DHCPTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.HotSpot.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		// The advanced pane's own navigator button needs the same handler as each configuration
		// tab's button.
		AP_Tab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.QoSTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.FWPnl.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});
		AP_Tab.WANTab.jButtonNAV.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				jTabbedPane1.remove(AP_Tab.jTabbedAP);
				jTabbedPane1.add(UBI,"UBNT Navigator");
			}
		});


		// Each navigator section shares one pattern. Hovering shows a section logo and a red
		// label, and leaving, pressing or releasing restores the default logo and blue. A click
		// opens the matching tabs in the advanced pane.
		UBI.jPanelNet.addMouseListener(new MouseListener()
		{
			// The colour and logo are reset first because the panel is hidden while the pointer is
			// still over it. No exit event arrives to undo the hover look.
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelIP.setForeground(Color.blue);
				// Images are looked up next to this class in package belvevia; a missing file
				// makes getResource return null.
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				// CONSTR is raised only while jConfTabs is emptied and refilled, and lowered
				// before the refresh click. Every section handler keeps this same order.
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("IP Settings", AP_Tab.jNetConf);
				AP_Tab.CONSTR = false;
				// doClick runs the refresh button's listeners right away on this thread, so the
				// tab is loaded before the pane is shown.
				AP_Tab.jButtonRefresh.doClick();
				// localdevID must be a valid index into DevVector and must point at a NetDevice,
				// or get or the cast throws. Because UBI was already removed, that would leave
				// neither view added.
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");

			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelIP.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelIP.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));

			}
			// Each section has its own hover image; the plain navigator image is restored on exit.
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_IP.jpg")));
				UBI.jLabelIP.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelIP.setForeground(Color.blue);
			}
		});

		UBI.jPanelWless.addMouseListener(new MouseListener()
		{
			// Same sequence as the IP section, opening the wireless tab and running its
			// submit/refresh button.
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabel3.setForeground(Color.blue);
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("Wless", AP_Tab.WlTab);
				AP_Tab.CONSTR = false;
				AP_Tab.WlTab.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabel3.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabel3.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_WLESS.jpg")));
				UBI.jLabel3.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabel3.setForeground(Color.blue);
			}
		});

		// Same sequence, opening the QoS tab.
		UBI.jPane_QoS.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelQOS.setForeground(Color.blue);
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("QoS", AP_Tab.QoSTab);
				AP_Tab.CONSTR = false;
				AP_Tab.QoSTab.jButtonRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelQOS.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelQOS.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_QOS.jpg")));
				UBI.jLabelQOS.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelQOS.setForeground(Color.blue);
			}
		});

		// This section opens two tabs, Firewall and NAT, but only the firewall panel's update
		// button is clicked.
		UBI.jPanelFireWall_NAT.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelFW.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("Firewall", AP_Tab.FWPnl);
				AP_Tab.jConfTabs.add("NAT", AP_Tab.NATTab);
				AP_Tab.CONSTR = false;
				AP_Tab.FWPnl.jButtonUpdate.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");

			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelFW.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelFW.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_FW.jpg")));
				UBI.jLabelFW.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelFW.setForeground(Color.blue);
			}
		});

		// Same sequence, opening the Hot Spot tab.
		UBI.jPanel_HS.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelHS.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("Hot Spot", AP_Tab.HotSpot);
				AP_Tab.CONSTR = false;
				AP_Tab.HotSpot.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelHS.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelHS.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_HS.jpg")));
				UBI.jLabelHS.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelHS.setForeground(Color.blue);
			}
		});

		// Same sequence, opening the DHCP tab.
		UBI.jPanelDHCP.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelDHCP.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("DHCP", AP_Tab.DHCPTab);
				AP_Tab.CONSTR = false;
				AP_Tab.DHCPTab.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelDHCP.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelDHCP.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_DHCP.jpg")));
				UBI.jLabelDHCP.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelDHCP.setForeground(Color.blue);
			}
		});

		// Same sequence, opening the WAN tab.
		UBI.jPanelWAN.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelWAN.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("WAN", AP_Tab.WANTab);
				AP_Tab.CONSTR = false;
				AP_Tab.WANTab.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelWAN.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelWAN.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_WAN.jpg")));
				UBI.jLabelWAN.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelWAN.setForeground(Color.blue);
			}
		});
		// The Services section opens the SNMP panel under the title "Services".
		UBI.jPanelServices.addMouseListener(new MouseListener()
		{
			public void mouseClicked(MouseEvent e)
			{
				UBI.jLabelServ.setForeground(Color.blue);
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				jTabbedPane1.remove(UBI);
				AP_Tab.CONSTR = true;
				AP_Tab.jConfTabs.removeAll();
				AP_Tab.jConfTabs.add("Services", AP_Tab.SNMPTab);
				AP_Tab.CONSTR = false;
				AP_Tab.SNMPTab.jButtonSubmitRefresh.doClick();
				jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+ ((NetDevice)DevVector.get(AP_Tab.localdevID)).AccessPoint.AP_Graphic.alias + " \"");
			}
			public void mousePressed(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelServ.setForeground(Color.blue);
			}
			public void mouseReleased(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelServ.setForeground(Color.blue);
			}
			public void mouseEntered(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV_SER.jpg")));
				UBI.jLabelServ.setForeground(Color.red);
			}
			public void mouseExited(MouseEvent e)
			{
				UBI.jLabelLogo.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("UBI_NAV.gif")));
				UBI.jLabelServ.setForeground(Color.blue);
			}
		});
	}
}
