/*
 * Builds a fixed-layout Swing panel titled Repeater AP Link Configuration, where the user picks an
 * interface, physical mode, channel and SSID, next to a tip box. localRepaint drives the refresh.
 * UpdateWlessCombo refills the interface list from the device at AP_TabbedPane.localdevID and
 * leaves out the interface named by the static CPEInterface. PhysA then supplies the tip text with
 * the listed interfaces whose SupportedPhysical has bit 2 set. Interface, physical-mode and
 * Frequency-toggle events go through the adapter classes to handlers that rebuild the channel list
 * with WlessFuncs.transformChannelCombo.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class WEW_REP4 
extends JPanel
{
	/**
	 * If initComponents throws, the exception is only printed, and the panel is returned with
	 * whatever layout had been applied by then.
	 */
	public WEW_REP4()
	
	{
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void initComponents()
		throws Exception
	{
		// The panel uses absolute positioning (setLayout(null) below), so it reports a fixed 767
		// by 410 size to its parent, and each child is placed only by its setBounds rectangle.
		setMinimumSize( new Dimension(767, 410));
		setPreferredSize( new Dimension(767, 410));
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		setLayout(null);
		jPanel1.setBorder(titledBorder2);
		jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
		jPanel1.setLayout(null);
		jComboBoxInterface.setBounds(new Rectangle(91, 12, 118, 21));
		// Programmatic selection changes also fire this listener, such as the setSelectedIndex(0)
		// in localRepaint.
		jComboBoxInterface.addActionListener(new WEW_REP4_jComboBoxInterface_actionAdapter(this));
		jLabelIface.setFont(new Font("Dialog", 1, 11));
		jLabelIface.setText("Interface");
		jLabelIface.setBounds(new Rectangle(31, 18, 72, 15));
		jLabelIface1.setBounds(new Rectangle(31, 46, 72, 15));
		jLabelIface1.setFont(new Font("Dialog", 1, 11));
		jLabelIface1.setText("Physical");
		jComboBoxPhysical.setBounds(new Rectangle(91, 40, 118, 21));
		jComboBoxPhysical.addActionListener(new WEW_REP4_jComboBoxPhysical_actionAdapter(this));
		jLabelIface2.setBounds(new Rectangle(31, 75, 72, 15));
		jLabelIface2.setFont(new Font("Dialog", 1, 11));
		jLabelIface2.setText("Channel");
		jComboBoxChannel.setBounds(new Rectangle(91, 69, 118, 21));
		jLabelIface3.setFont(new Font("Dialog", 1, 11));
		jLabelIface3.setText("SSID");
		jLabelIface3.setBounds(new Rectangle(31, 103, 72, 15));
		jTextFieldSSID.setText("");
		jTextFieldSSID.setBounds(new Rectangle(91, 97, 318, 21));
		jPanel2.setBackground(SystemColor.activeCaption);
		jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
		jPanel2.setLayout(null);
		jPanel3.setBackground(SystemColor.inactiveCaptionText);
		jPanel3.setBorder(titledBorder4);
		jPanel3.setBounds(new Rectangle(448, 129, 312, 227));
		jPanel3.setLayout(null);

		jLabelTip.setFont(new Font("Dialog", 3, 15));
		jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelTip.setText("TIP");
		jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
		jLabelTipInfo.setFont(new Font("Dialog", 1, 12));
		jLabelTipInfo.setText("");
		jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
		jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
		jToggleButtonFreq.setText("Frequency");
		jToggleButtonFreq.setBounds(new Rectangle(213, 67, 103, 23));
		jToggleButtonFreq.addActionListener(new WEW_REP4_jToggleButtonFreq_actionAdapter(this));
		jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
		// This class registers no listener on Next or Back; a listener added elsewhere can tell
		// them apart by the commands NextREP4 and BackREP4.
		jButtonNext.setActionCommand("NextREP4");
		jButtonNext.setText("Next");
		jLabel1.setFont(new Font("Dialog", 1, 40));
		jLabel1.setForeground(new Color(221, 255, 166));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Repeater AP Link Configuration");
		jLabel1.setBounds(new Rectangle(26, 25, 693, 57));
		jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
		jButtonBack.setActionCommand("BackREP4");
		jButtonBack.setText("Back");
		add(jPanel1, null);
		jPanel1.add(jLabelIface, null);
		jPanel1.add(jComboBoxInterface, null);
		jPanel1.add(jLabelIface1, null);
		jPanel1.add(jComboBoxPhysical, null);
		jPanel1.add(jLabelIface2, null);
		jPanel1.add(jComboBoxChannel, null);
		jPanel1.add(jLabelIface3, null);
		jPanel1.add(jTextFieldSSID, null);
		jPanel1.add(jToggleButtonFreq, null);
		jPanel1.add(jButtonNext, null);
		jPanel1.add(jButtonBack, null);
		add(jPanel2, null);
		jPanel2.add(jLabel1, null);
		add(jPanel3, null);
		jPanel3.add(jLabelTip, null);
		jPanel3.add(jLabelTipInfo, null);

		// Item order matters because SetValidPhysical selects positions 1 to 3 and
		// CheckPhysicalCombat takes PhysType as a position. The positions are 0 AUTO, 1 802.11 A,
		// 2 802.11 B, 3 802.11 B-G, 4 Turbo A and 5 Turbo G.
		jComboBoxPhysical.addItem("AUTO");
		jComboBoxPhysical.addItem("802.11 A");
		jComboBoxPhysical.addItem("802.11 B");
		jComboBoxPhysical.addItem("802.11 B-G");
		jComboBoxPhysical.addItem("Turbo A");
		jComboBoxPhysical.addItem("Turbo G");
	}
	
	/**
	 * Rebuilds the interface list and selects its first entry. Nothing is selected if no
	 * interface passed the filters.
	 */
	public  void localRepaint()
	{
	
	UpdateWlessCombo();	
	// setSelectedIndex fires an action event even when index 0 is already selected, so the
	// interface handler then rebuilds the channel combo. The guard skips this on an empty list,
	// where index 0 would throw.
	if (jComboBoxInterface.getItemCount() > 0)
	jComboBoxInterface.setSelectedIndex(0);
	jComboBoxInterface.repaint();
	jComboBoxInterface.doLayout();
	
	jComboBoxChannel.repaint();
	jComboBoxChannel.doLayout();
	jComboBoxPhysical.repaint();
	jComboBoxPhysical.doLayout();
	jPanel1.repaint();
	jPanel1.doLayout();
	
	
	}
	
	/**
	 * The tip must be built after the fill, because PhysA reads the combo's items.
	 */
	public void UpdateWlessCombo()
	{
		NetSettings NetSets = new NetSettings();
		// Interfaces come from the netSettings of the NetDevice stored at index
		// AP_TabbedPane.localdevID of BelveVia_MainFrame.DevVector.
		NetSets = (( NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			
		// Clearing before the loop keeps repeated calls from listing an interface twice.
		ResetWlessCombo();
	
		// An interface or slave is added only if its name passes ParseUtil.isValidIface and
		// differs from CPEInterface, ignoring case. A top-level name that fails isValidIface still
		// has its slaves checked, but one equal to CPEInterface has all its slaves skipped. A null
		// CPEInterface excludes nothing, since equalsIgnoreCase(null) is false.
		for (int i=0; i<NetSets.Ifaces.size(); i++) 
			{
				//Skip the interface used on the CPE side
				if (!((NetIface)NetSets.Ifaces.get(i)).IfaceName.equalsIgnoreCase(CPEInterface))
				{
					if (ParseUtil.isValidIface(((NetIface)NetSets.Ifaces.get(i)).IfaceName))
					jComboBoxInterface.addItem(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
					for (int j=0; j<  ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
					{
						if (!((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.equalsIgnoreCase(CPEInterface)&&(ParseUtil.isValidIface(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName)))
	  						jComboBoxInterface.addItem(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);

					}
				}
			}
			
		
		
		//collect the listed interfaces that support 802.11a
			ArrayList AL = PhysA();
			String TipInfo = new String ("<html>Repeater's local AP is proposed to be configured in a different frequency than the one used for the backhaul connection in order to minimized interference. The NICs on you target configuration board that support 802.11a are:");
			// Names are joined with a comma and a space, with none after the last one. For
			// example, wlan0 and wlan1 give are:wlan0, wlan1, and an empty list leaves the text
			// ending at the colon.
			for (int i=0; i<AL.size(); i++) 
			{
				TipInfo+=(String)AL.get(i);
				if (i!= (AL.size()-1))
				TipInfo+=", ";
			}
			// The html wrapper makes JLabel render the text as HTML, so the long sentence wraps
			// inside the label's fixed bounds.
			TipInfo+="</html>";
			jLabelTipInfo.setText(TipInfo);
			
	}
	
	public void ResetWlessCombo() 
	{ 
		jComboBoxInterface.removeAllItems();
		jComboBoxInterface.repaint();
		jComboBoxInterface.doLayout();
	}

	/**
	 * Selects and returns the first supported position, testing bit 2 (index 1), then bit 4 (index
	 * 2), then bit 8 (index 3). For example, SupportedPhysical 6 has bits 2 and 4 set, so 802.11 A
	 * at index 1 wins. Returns -1 if the interface is not found, none of these bits is set, or the
	 * combo has fewer than three items.
	 */
	public int SetValidPhysical()
	{
		String SelectedIfaceName = (String)jComboBoxInterface.getSelectedItem();
		NetIface SelIface = null;
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
		
		SelIface= RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
		
		if (SelIface==null)
			return -1;
		if (SelIface.WlessAdv.SupportedPhysical == 0)
			return -1;
		if (jComboBoxPhysical.getItemCount()<3)
			return -1;
		if ((SelIface.WlessAdv.SupportedPhysical & 2) > 0)
			{
			jComboBoxPhysical.setSelectedIndex(1);
			return 1;
			}
		if ((SelIface.WlessAdv.SupportedPhysical & 4) > 0)
		{
			jComboBoxPhysical.setSelectedIndex(2);
			return 2;
		}
		if ((SelIface.WlessAdv.SupportedPhysical & 8) > 0)
		{
			jComboBoxPhysical.setSelectedIndex(3);
			return 3;
		}
		return -1;
		
	}
	
	/**
	 * Looks up each name currently in jComboBoxInterface and returns, in combo order, those whose
	 * SupportedPhysical has bit 2 set. The result is only as current as the combo's last fill.
	 */
	public ArrayList PhysA()
	{
		ArrayList IfA = new ArrayList();
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
		
		NetIface NI;
		
		for (int i=0;i< jComboBoxInterface.getItemCount();i++)
		{	
		NI = RTF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxInterface.getItemAt(i));
			
		if ((NI.WlessAdv.SupportedPhysical & 2) == 2)
			{
			IfA.add(NI.IfaceName);
			
			}
		}
		return IfA;
	}
	
	/**
	 * Returns true only when the selected interface lacks the bit for the given position: bit 2
	 * for 1 and 4, bit 4 for 2, and bit 8 for 3 and 5. It returns false when that bit is set, for
	 * AUTO or any other value, for no selection, for an unknown interface, for SupportedPhysical
	 * 0, or for fewer than three items. For example, with SupportedPhysical 2, PhysType 2 gives
	 * true and PhysType 4 gives false.
	 */
	public boolean CheckPhysicalCombat(int PhysType)
	
	{
		String SelectedIfaceName = (String)jComboBoxInterface.getSelectedItem();
		NetIface SelIface = null;
		RoutingSNMPFuncs RTF =new RoutingSNMPFuncs();
		
		if (SelectedIfaceName == null)
			return false;
		
		SelIface= RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
				
		if (SelIface==null)
			return false;
		if (SelIface.WlessAdv.SupportedPhysical == 0)
			return false;
		if (jComboBoxPhysical.getItemCount()<3)
			return false;
		
		switch (PhysType)
		{
		case 1: //802.11 A
		case 4: //Turbo A
			if ((SelIface.WlessAdv.SupportedPhysical & 2) > 0)
				{
				return false;
				}
		 return true;
		case 2: //802.11 B
			if ((SelIface.WlessAdv.SupportedPhysical & 4) > 0)
				{
				return false;
				}
		 return true;
		
		case 5: //Turbo G
		case 3: //802.11 B-G
			if ((SelIface.WlessAdv.SupportedPhysical & 8) > 0)
				{
				return false;
				}
		 return true;
		 
		default: return false;
		}
		
	}
	
	/**
	 * Shared by all instances and read by UpdateWlessCombo, so it must be set before a refresh for
	 * that interface to be left out.
	 */
	public static  String CPEInterface;

	TitledBorder titledBorder1;
	JPanel jPanel1 = new JPanel();
	TitledBorder titledBorder2;
	JComboBox jComboBoxInterface = new JComboBox();
	JLabel jLabelIface = new JLabel();
	JLabel jLabelIface1 = new JLabel();
	JComboBox jComboBoxPhysical = new JComboBox();
	JLabel jLabelIface2 = new JLabel();
	JComboBox jComboBoxChannel = new JComboBox();
	JLabel jLabelIface3 = new JLabel();
	JTextField jTextFieldSSID = new JTextField();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	TitledBorder titledBorder3;
	JLabel jLabelTip = new JLabel();
	TitledBorder titledBorder4;
	JLabel jLabelTipInfo = new JLabel();
	JToggleButton jToggleButtonFreq = new JToggleButton();
	JButton jButtonNext = new JButton();
	JLabel jLabel1 = new JLabel();
	JButton jButtonBack = new JButton();

	{
		titledBorder3 = new TitledBorder("");
		titledBorder4 = new TitledBorder("");
	}
	
	void jComboBoxInterface_actionPerformed(ActionEvent e) {
		String IfName = (String)jComboBoxInterface.getSelectedItem();
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
	
	    RTF.GetIfByName(AP_TabbedPane.localdevID,IfName);
		
		// Rebuilds the channel combo from the physical index, both combos, the interface name and
		// the Frequency toggle state. The toggle handler passes the same arguments.
		WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),jComboBoxChannel,jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(),jToggleButtonFreq.isSelected());
	}

	void jToggleButtonFreq_actionPerformed(ActionEvent e) {
		
		String IfName = (String)jComboBoxInterface.getSelectedItem();
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
	
	    RTF.GetIfByName(AP_TabbedPane.localdevID,IfName);
		
		WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),jComboBoxChannel,jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(),jToggleButtonFreq.isSelected());

	}

	void jComboBoxPhysical_actionPerformed(ActionEvent e) {
		try
		{
		// Exceptions from the channel rebuild go to WlessLogger.LogAndMail instead of propagating
		// into event dispatch.
		WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),jComboBoxChannel,jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(), jToggleButtonFreq.isSelected());
		}
		catch (Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}

	
	
}
