package belvevia;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;

public class WlessTabZinwell extends JPanel {
	/**
	 * Set while the interface combo is being refilled, so that its action
	 * handler ignores the changes.
	 */
	public static boolean UpdateCombo = false;
	/**
	 * Static, so all instances share one device. It stays -1 until set_Wless_DevID is called.
	 */
	static int localdevID = -1;

	JComboBox jComboBoxSelIface = new JComboBox();
	JComboBox jComboBoxOpMode = new JComboBox();
	JTabbedPane jTabbedPaneOpMode = new JTabbedPane();
	JTextField jTextFieldSSIDWDS = new JTextField();
	JTextField jTextFieldSSID = new JTextField();
	JComboBox jComboBoxTxRate = new JComboBox();
	JComboBox jComboBoxPhysical = new JComboBox();
	JTabbedPane jTabbedPane2 = new JTabbedPane();
	JPanel jPanelWPA = new JPanel();
	JFormattedTextField jTextFieldWep2Masked;
	JFormattedTextField jTextFieldWep3Masked;
	JFormattedTextField jTextFieldWep1Masked;
	JComboBox jComboBoxWEPType = new JComboBox();
	JFormattedTextField jTextFieldWep4Masked;
	DefaultFormatterFactory WEP64factory;
	DefaultFormatterFactory WEP128factory;
	JTextField jTextFieldPrefSSID = new JTextField();
	JComboBox jComboBoxKeyMgmtMode = new JComboBox();
	JPanel jPanelWPA_CL = new JPanel();
	JPanel jPanelWPA_AP = new JPanel();
	JPanel jPanelWPA_PSK = new JPanel();

	/**
	 * Adds the wireless interfaces to the interface combo and registers
	 * their poll MIBs.
	 * 
	 */
	public void UpdateWlessCombo() {
		// The flag must be set before the combo is emptied and refilled, because every removal and
		// addition fires the combo's action handler, which returns early while the flag is set.
		UpdateCombo = true;
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		String PrevIface = null;
		// With nothing selected, the cast yields null and new String(null) throws, so PrevIface
		// stays null. The restore step below then fails and falls back to the first entry, if
		// there is one.
		try {
			PrevIface = new String((String) jComboBoxSelIface.getSelectedItem());
		} catch (Exception e) {
		}
		ResetWlessCombo();

		// Top-level interfaces and their slaves are both listed, each slave right after its
		// parent. Only names starting with "ath" or "wlan" are listed.
		for (int i = 0; i < NetSets.Ifaces.size(); i++) {
			if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.startsWith("ath")) {
				// Only the single character after the prefix is used, e.g. "ath1" gives "1", and
				// "ath12" also gives "1".
				String AthIndex = ((NetIface) NetSets.Ifaces.get(i)).IfaceName.substring(3, 4);
				// WlessPollMIBs is only appended to here. It is not cleared first.
				NetSets.WlessPollMIBs.add(SNMP_IDs.AthPollDev + AthIndex);
				jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);

			} else if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.startsWith("wlan")) {
				String PrismIndex = ((NetIface) NetSets.Ifaces.get(i)).IfaceName.substring(4, 5);
				jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
				NetSets.WlessPollMIBs.add(SNMP_IDs.WlanPollDev + PrismIndex);
			}
			for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
				if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.startsWith("ath")) {
					String AthIndex = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.substring(3, 4);
					jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
					NetSets.WlessPollMIBs.add(SNMP_IDs.AthPollDev + AthIndex);

				} else if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.startsWith("wlan")) {
					String PrismIndex = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.substring(4, 5);
					jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
					NetSets.WlessPollMIBs.add(SNMP_IDs.WlanPollDev + PrismIndex);
				}

			}
		}
		// Cleared before the previous selection is restored, so this selection change does reach
		// the handler and loads that interface's settings.
		UpdateCombo = false;
		try {
			if (PrevIface.matches("")) {
				jComboBoxSelIface.setSelectedIndex(0);
			} else {
				jComboBoxSelIface.setSelectedItem(PrevIface);
			}
		} catch (Exception exe) {
			if (jComboBoxSelIface.getItemCount() > 0)
				jComboBoxSelIface.setSelectedIndex(0);
		}
	}

	/**
	 * Resets the wireless interface list
	 * 
	 */
	public void ResetWlessCombo() {
		jComboBoxSelIface.removeAllItems();
	}

	/**
	 * User changes the wireless opmode for the 
	 * selected interface.
	 * 
	 */
	void jComboBoxOpMode_actionPerformed(ActionEvent e) {
		try {
			String SelectedIfaceName = new String();
			SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
			NetIface SelIface = new NetIface();
			NetSettings NetSets = new NetSettings();
			if (BelveVia_MainFrame.DevVector.size() == 0)
				return;
			NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			boolean found = false;
			try {
				iFaceSearch: for (int i = 0; i < NetSets.Ifaces.size(); i++) {
					if (SelectedIfaceName == null) {
						return;
					}
					// matches() treats the selected name as a regular expression, not as a literal
					// string.
					if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
						SelIface = (NetIface) NetSets.Ifaces.get(i);
						found = true;
						break iFaceSearch;
					} else {

						// All slaves are scanned; the last matching one is kept
						for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
							if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
								SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
								found = true;
							}
						}
						if (found)
							break iFaceSearch;
					}
				}

				// Client mode (index 1) disables the third tab of jTabbedPane2. Any other mode
				// enables it.
				int SelIndex = jComboBoxOpMode.getSelectedIndex();
				if (SelIndex == 1) {
					jTabbedPane2.setEnabledAt(2, false);
				} else
					jTabbedPane2.setEnabledAt(2, true);

				// Returns before touching the opmode tabs when none of them is selected.
				if (jTabbedPaneOpMode.getSelectedIndex() == -1)
					return;
				// Each mode selects its own tab and disables the other two. If no interface
				// matched, SelIface is a new NetIface, and an NPE from its fields is caught,
				// logged and ends the handler.
				switch (SelIndex) {
				case 0: // AP opmode
					jTabbedPaneOpMode.setSelectedIndex(0);
					jTabbedPaneOpMode.setEnabledAt(0, true);
					jTabbedPaneOpMode.setEnabledAt(1, false);
					jTabbedPaneOpMode.setEnabledAt(2, false);
					// The ESSID is rewritten only after GUI processing is complete. The WDS case
					// below sets its field regardless.
					if (RoutingSNMPFuncs.GuiProcCompleted) {
						if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) {
							SelIface.WlessAdv.AP_OpMode.ESSID = ""; // empty the ssid field
						}
						jTextFieldSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);

					}
					break;
				case 1: // Client opmode

					jTabbedPaneOpMode.setSelectedIndex(1);
					jTabbedPaneOpMode.setEnabledAt(0, false);
					jTabbedPaneOpMode.setEnabledAt(1, true);
					jTabbedPaneOpMode.setEnabledAt(2, false);
					if (RoutingSNMPFuncs.GuiProcCompleted) {
						if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 3) {
							SelIface.WlessAdv.AP_OpMode.ESSID = ""; // empty the ssid field
						}
						SelIface.WlessAdv.AP_OpMode.ClientState_int = 0;
						SelIface.WlessAdv.AP_OpMode.ClientState = "";
						jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
					}
					break;

				case 2: // WDS opmode
					jTabbedPaneOpMode.setSelectedIndex(2);
					jTabbedPaneOpMode.setEnabledAt(0, false);
					jTabbedPaneOpMode.setEnabledAt(1, false);
					jTabbedPaneOpMode.setEnabledAt(2, true);
					jTextFieldSSIDWDS.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
					break;
				}
				
				try
				{
					// With PSK key management, the WPA panel is left unchanged. A null selection
					// throws here and is swallowed by the empty catch.
					if (((String) jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK")) {
						return;
					}
					
					
					// The other WPA panels are removed before one is added, so only one is ever
					// shown. Indexes 3 and 4 get the AP layout.
					switch (SelIndex) {
					case 0:
					case 3:
					case 4:
						jPanelWPA.remove(this.jPanelWPA_CL);
						jPanelWPA.remove(this.jPanelWPA_PSK);

						jPanelWPA.add(jPanelWPA_AP, null);
						jPanelWPA_AP.repaint();
						jPanelWPA.repaint();
						jPanelWPA.doLayout();

						break;
					case 1: // Client
					case 2: // WDS
						jPanelWPA.remove(this.jPanelWPA_AP);
						jPanelWPA.remove(this.jPanelWPA_PSK);

						jPanelWPA.add(jPanelWPA_CL, null);
						jPanelWPA_CL.repaint();
						jPanelWPA.repaint();
						jPanelWPA.doLayout();

						break;
					}
				}
				catch(Exception ex)
				{
					
				}
			} catch (NullPointerException ex) {
				WlessLogger.LogAndMail(ex);
				return;
			}
		} catch (Exception exe) {
			WlessLogger.LogAndMail(exe);

		}
	}

	/**
	 * Selects a physical combat-state
	 * 
	 * @return int
	 * 
	 */
	public int SetValidPhysical() {
		String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

		NetIface SelIface = null;
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
		SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
		if (SelIface == null)
			return -1;

		// A zero mask means no physical mode is known, so nothing is selected.
		if (SelIface.WlessAdv.SupportedPhysical == 0)
			return -1;

		if (jComboBoxPhysical.getItemCount() < 3) {
			return -1;
		}

		// The lowest set bit wins: bit 2 selects index 1, bit 4 index 2, bit 8 index 3. For
		// example, a mask of 12 (4|8) selects index 2.
		if ((SelIface.WlessAdv.SupportedPhysical & 2) > 0) {
			jComboBoxPhysical.setSelectedIndex(1);
			return 1;
		} else if ((SelIface.WlessAdv.SupportedPhysical & 4) > 0) {
			jComboBoxPhysical.setSelectedIndex(2);
			return 2;
		} else if ((SelIface.WlessAdv.SupportedPhysical & 8) > 0) {
			jComboBoxPhysical.setSelectedIndex(3);
			return 3;
		} else
			return -1;
	}

	/**
	 * Checks a given physical combat-state against the selected interface
	 * 
	 * @return boolean true if the physical type is not supported
	 */
	public boolean CheckPhysicalCombat(int PhysType) {
		String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

		NetIface SelIface = null;
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
		if (SelectedIfaceName == null)
			return false;
		SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
		if (SelIface == null)
			return false;

		if (SelIface.WlessAdv.SupportedPhysical == 0)
			return false;

		if (jComboBoxPhysical.getItemCount() < 3)
			return false;
		// Returns true only for a known type whose bit is missing: type 1 checks bit 2, type 2 bit
		// 4, type 3 bit 8. No selection, a zero mask or an unknown type all count as supported.
		switch (PhysType) {
		case 2:
			if ((SelIface.WlessAdv.SupportedPhysical & 4) > 0) {
				return false;
			} else {
				return true;
			}
		case 3:
			if ((SelIface.WlessAdv.SupportedPhysical & 8) > 0) {
				return false;
			} else {
				return true;
			}
		case 1:
			if ((SelIface.WlessAdv.SupportedPhysical & 2) > 0) {
				return false;
			} else {
				return true;
			}
		}

		return false;
	}

	/**
	 * Fills out the txRate combo with values
	 * belonging to the selected physical mode
	 * 
	 */
	void transformRateCombo(int PhysType) {
		Integer value = new Integer(0);

		try {
			jComboBoxTxRate.removeAllItems();
			// "Auto" is always the first item. Type 0 leaves it as the only item and disables the
			// combo. An unknown type also leaves only "Auto" but keeps the current enabled state.
			jComboBoxTxRate.addItem("Auto");
			switch (PhysType) {
			case 0:
				jComboBoxTxRate.setSelectedItem("Auto");
				jComboBoxTxRate.setEnabled(false);
				break;
			case 1:
				jComboBoxTxRate.setEnabled(true);
				jComboBoxTxRate.addItem("6");
				jComboBoxTxRate.addItem("9");
				jComboBoxTxRate.addItem("12");
				jComboBoxTxRate.addItem("18");
				jComboBoxTxRate.addItem("24");
				jComboBoxTxRate.addItem("36");
				jComboBoxTxRate.addItem("48");
				jComboBoxTxRate.addItem("54");
				break;
			case 2:
				jComboBoxTxRate.setEnabled(true);
				jComboBoxTxRate.addItem("1");
				jComboBoxTxRate.addItem("2");
				jComboBoxTxRate.addItem("5.5");
				jComboBoxTxRate.addItem("11");

				break;
			case 3:
				jComboBoxTxRate.setEnabled(true);
				jComboBoxTxRate.addItem("1");
				jComboBoxTxRate.addItem("2");
				jComboBoxTxRate.addItem("5.5");
				jComboBoxTxRate.addItem("6");
				jComboBoxTxRate.addItem("9");
				jComboBoxTxRate.addItem("11");
				jComboBoxTxRate.addItem("12");
				jComboBoxTxRate.addItem("18");
				jComboBoxTxRate.addItem("24");
				jComboBoxTxRate.addItem("36");
				jComboBoxTxRate.addItem("48");
				jComboBoxTxRate.addItem("54");
				break;
			}
		} catch (java.lang.Exception ex) {
			WlessLogger.LogAndMail(ex);
		}

	}

	public void set_Wless_DevID(int devID) {
		localdevID = devID;
	}

	/**
	 * Changes the length of the WEP key field
	 * 
	 */
	void jComboBoxWEPType_actionPerformed(ActionEvent e) {
		// Swapping the formatter factory changes the allowed key length on all four key fields. An
		// index other than 0 or 1 leaves them unchanged.
		switch (jComboBoxWEPType.getSelectedIndex()) {
		case 0: // 64 bit
			jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
			break;
		case 1: // 128 bit
			jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
			break;
		}
	}

	/**
	 * Fills out the settings for the currently
	 * selected interface
	 * 
	 */
	void jComboBoxSelIface_actionPerformed(ActionEvent e) {
		try {
			// Events that arrive while the combo is being refilled or is empty are ignored.
			if ((jComboBoxSelIface.getItemCount() == 0) || UpdateCombo)
				return;
			else if ((String) jComboBoxSelIface.getSelectedItem() == null)
				return;
			String SelectedIfaceName = new String();
			SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
			NetSettings NetSets = new NetSettings();
			NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			NetIface SelIface = null;
			boolean found = false;
			// select the interface
			if (SelectedIfaceName == null)
				return;

			iFaceSearch: for (int i = 0; i < NetSets.Ifaces.size(); i++) {
				if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
					// If the iface and the selected iface match, select this iface.
					SelIface = (NetIface) NetSets.Ifaces.get(i);
					found = true;
					break iFaceSearch;
				} else {
					// All slaves are scanned; the last matching one is kept
					for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
						if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
							// If the slave iface and the selected iface match, select this iface.
							SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
							found = true;
						}
					}
					if (found)
						break iFaceSearch;
				}
			}
			// If no interface or slave has the selected name, the displayed settings stay as they
			// are.
			if (!found)
				return;

			UpdateAdvWless(SelIface, true); // Update the values for the currently selected iface
			return;
		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

}
