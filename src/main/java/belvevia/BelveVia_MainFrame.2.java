package belvevia;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

/**
 * The main window owns the device list, the topology and the login, admin, insert and discovery
 * dialogs. Every handler logs failures through WlessLogger and does not rethrow.
 */
public class BelveVia_MainFrame extends JFrame {

	public String CurrentLoadedProfile = new String();
	static boolean resetTopology = false;

	public static boolean repaint = false;

	public static boolean LoadingProfile = false;
	AP_TabbedPane AP_Tab = new AP_TabbedPane();

	BelveVia_MainFrame_InsertNode InsertNodedlg = new BelveVia_MainFrame_InsertNode(this);
	LoginDlg LogDlg = new LoginDlg(this);
	AdminDlg AdDlg = new AdminDlg(this);
    DiscoveryDlg DiscDlg = new DiscoveryDlg(this);

	/**
	 * Shared by all frames. Devices are only appended during insertion, so the position in this
	 * Vector matches devID.
	 */
	static volatile Vector DevVector = new Vector();

	static Vector ConnectedDevices = new Vector();
	NetDevice netDev = new NetDevice();
	NewTopology NTop = new NewTopology();

	JLabel statusBar = new JLabel();
	JMenuItem jMenuItemLogAdmin = new JMenuItem();

	void jBasButtonSubmit_actionPerformed(ActionEvent e) {

		AP_Panel ap = new AP_Panel();
		JButton ButtWithMnemonic = new JButton();
		ButtWithMnemonic = (JButton)e.getSource();
		NetDevice netDev = null;

		try {
			for (int i = 0; i < DevVector.size(); i++) {
				// The button's mnemonic carries the devID. If no device matches, ap stays the
				// fresh AP_Panel created above.
				if (((NetDevice)DevVector.get(i)).devID == ButtWithMnemonic.getMnemonic()) {
					ap = ((NetDevice)DevVector.get(i)).AccessPoint.AP_Graphic;
					netDev = (NetDevice)DevVector.get(i);
					break;
				}
			}

			if (ap.BasSettings.BasSetsSubmit() == 0) {
				return;
			}
		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	void jInsertOK_actionPerformed(ActionEvent e) {
		try {
			AP AP_temp = new AP();
			NetSettings NetsSetts = new NetSettings();
			SNMP_Settings SNMPSetts = new SNMP_Settings();
			NetDevice tmpNetDev = new NetDevice();
			int i;

			/* collects the needed data for SNMP and IP*/
			AP_temp.AP_Graphic.alias = InsertNodedlg.jAliasField.getText();
			AP_temp.AP_Graphic.BasSettings.jTextAlias.setText(AP_temp.AP_Graphic.alias);
			NetsSetts.IP_Address = InsertNodedlg.jTextIP1.getText().trim();
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP2.getText().trim());
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP3.getText().trim());
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP4.getText().trim());

			for (i = 0; i < DevVector.size(); i++) {
				if (((NetDevice)DevVector.get(i)).netSettings.IP_Address.matches(NetsSetts.IP_Address)) {
				}
			}

			new Integer(0);

			//store IP as Integers

			try {
				NetsSetts.IP_int[0] = Integer.parseInt(InsertNodedlg.jTextIP1.getText().trim());
				NetsSetts.IP_int[1] = Integer.parseInt(InsertNodedlg.jTextIP2.getText().trim());
				NetsSetts.IP_int[2] = Integer.parseInt(InsertNodedlg.jTextIP3.getText().trim());
				NetsSetts.IP_int[3] = Integer.parseInt(InsertNodedlg.jTextIP4.getText().trim());
			} catch (NumberFormatException ex) {
				InsertNodedlg.cancel();
				return;
			}

			String s = new String();
			NetsSetts.SSH_Passwd = String.copyValueOf(InsertNodedlg.jPasswordSSHField.getPassword());
			NetsSetts.DestPort = InsertNodedlg.jTextFieldDestPort.getText();
			// An empty SSH password only shows a notice; the node is still inserted.
			if (NetsSetts.SSH_Passwd.matches("")) {
				OptionDialog.ok("SSH Authentication sets are not set.");
			}

			// VENDOR 0 selects the Ikarus wording of the status text.
			switch (IkarusStaticConf.VENDOR) {
			case 0: {
					statusBar.setText("New Ikarus node inserted (IP:" + NetsSetts.IP_Address + ")");
					break;
				}
			default: {
					statusBar.setText("New node inserted (IP:" + NetsSetts.IP_Address + ")");

					break;
				}

			}

			//get the icon from the List
			int index = InsertNodedlg.jListIcon.getSelectedIndex();

			// An index of -1 (nothing selected) or above 10 leaves the Icon that AP was
			// constructed with.
			switch (index) {
				case 0: {
					AP_temp.Icon = "AP";
					break;
				}
                case 1: {
                    AP_temp.Icon = "DUAL_AP";
                    break;
                }
				case 2: {
					AP_temp.Icon = "FW";
					break;
				}

                case 3: {
                    AP_temp.Icon = "IP_TEL";
                    break;
                }

                case 4: {
                    AP_temp.Icon = "MOB_ACCESS";
                    break;
                }

				case 5: {
					AP_temp.Icon = "NAT";
					break;
				}
				case 6: {
					AP_temp.Icon = "ROUTER";
					break;
				}

				case 7: {
					AP_temp.Icon = "ROUTER_FW";
					break;
				}

                case 8: {
                    AP_temp.Icon = "VOICE_GW";
                    break;
                }

				case 9: {
					AP_temp.Icon = "WL_BRIDGE";
					break;
				}

				case 10: {
					AP_temp.Icon = "WL_ROUTER";
					break;
				}
			} //end of switch
			AP_temp.AP_Graphic.OrgToolTip = "IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias;
			AP_temp.AP_Graphic.setToolTipText("IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias);

            /* populates the device */
			netDev.netSettings.NetSettings(NetsSetts);
			netDev.AccessPoint.AP(AP_temp);
			netDev.snmpSettings.SNMP_Settings(SNMPSetts);
			// The ID is set before the add, so it equals the new element's index, e.g. size 3
			// gives devID 3 at position 3.
			netDev.devID = DevVector.size();
			tmpNetDev.NetDevice(netDev);
			DevVector.add(tmpNetDev);

			/* populates the topology */
			NTop.insert(new Point(10, 10), netDev.devID, AP_temp.AP_Graphic.alias, AP_temp.Icon);

			VectToTopology(netDev.devID);
			AP_Tab.localdevID = netDev.devID;
			AP_Tab.AdvancedWless = true;

			SetDevIds(AP_Tab.localdevID);

            RoutingSNMPFuncs routingSnmpFuncs = new RoutingSNMPFuncs();
			// Fields are reset before the dialog closes, so the next insert starts empty.
			InsertNodedlg.resetFields();
			InsertNodedlg.cancel();
			this.repaint();

		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}

	}

    public void InsFromTopology() {
        try {
            // Committing a pending edit first lets a checkbox that was just clicked count in the
            // loop below.
            this.DiscDlg.DiscoveryTable.getCellEditor().stopCellEditing();
        } catch (Exception ex) {
                /* Check if the cell is being edited. If not , ignore exception */
        }
        for (int j = 0; j < this.DiscDlg.DiscoveryTable.getRowCount(); j++) {
            // Columns are 0 IP, 1 alias, 2 selected flag, 3 SSH password. The flag cell must hold
            // a non-null Boolean for the unboxed comparison.
            Boolean x = (Boolean) this.DiscDlg.DiscM.getValueAt(j,2);
            if(x == true) {
                NetDevice tmpNetDev = new NetDevice();
                // The devID is the size before the add, so it equals the device's index in
                // DevVector as long as devices are only appended.
                tmpNetDev.devID = DevVector.size();
                tmpNetDev.netSettings.IP_Address = (String) this.DiscDlg.DiscM.getValueAt(j, 0);
                tmpNetDev.netSettings.IP_int = ParseUtil.IPStrToInt(tmpNetDev.netSettings.IP_Address);
                tmpNetDev.AccessPoint.AP_Graphic.alias = (String) this.DiscDlg.DiscM.getValueAt(j, 1);
                tmpNetDev.netSettings.SSH_Passwd = (String) this.DiscDlg.DiscM.getValueAt(j, 3);
                DevVector.add(tmpNetDev);

                Date timeNow = new Date();
                Random generator = new Random(timeNow.getTime());
                // The remainder lies in -199..199 and abs maps it to 0..199, e.g. -437 % 200 =
                // -37, giving 37. Each selected row gets a fresh generator seeded from the clock.
                int x_al = java.lang.Math.abs(generator.nextInt() % 200);
                int y_al = java.lang.Math.abs(generator.nextInt() % 200);
                NTop.insert(new Point(x_al, y_al), tmpNetDev.devID, tmpNetDev.AccessPoint.AP_Graphic.alias, tmpNetDev.AccessPoint.Icon);
            }
        }
    }

	void jAddNode_actionPerformed(ActionEvent e) {
		try {
			AP AP_temp = new AP();
			NetSettings NetsSetts = new NetSettings();
			SNMP_Settings SNMPSetts = new SNMP_Settings();
			NetDevice tmpNetDev = new NetDevice();
			int i;

			/* collects the needed data for SNMP and IP*/
			String s = new String();
			NetsSetts.SSH_Passwd = String.copyValueOf(InsertNodedlg.jPasswordSSHField.getPassword());

			NetsSetts.DestPort = InsertNodedlg.jTextFieldDestPort.getText();
			if (NetsSetts.SSH_Passwd.matches("")) {
				OptionDialog.ok("SSH Authentication sets are not set.");
			}

			AP_temp.AP_Graphic.alias = InsertNodedlg.jAliasField.getText();

			AP_temp.AP_Graphic.BasSettings.jTextAlias.setText(AP_temp.AP_Graphic.alias);
			NetsSetts.IP_Address = InsertNodedlg.jTextIP1.getText().trim();
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP2.getText().trim());
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP3.getText().trim());
			NetsSetts.IP_Address = NetsSetts.IP_Address.trim().concat(".");
			NetsSetts.IP_Address = NetsSetts.IP_Address.concat(InsertNodedlg.jTextIP4.getText().trim());
			for (i = 0; i < DevVector.size(); i++) {
				if (((NetDevice)DevVector.get(i)).netSettings.IP_Address.matches(NetsSetts.IP_Address)) {
				}
			}
			new Integer(0);

			//store IP as Integers....

			try {
				NetsSetts.IP_int[0] = Integer.parseInt(InsertNodedlg.jTextIP1.getText().trim());
				NetsSetts.IP_int[1] = Integer.parseInt(InsertNodedlg.jTextIP2.getText().trim());
				NetsSetts.IP_int[2] = Integer.parseInt(InsertNodedlg.jTextIP3.getText().trim());
				NetsSetts.IP_int[3] = Integer.parseInt(InsertNodedlg.jTextIP4.getText().trim());
			} catch (NumberFormatException ex) {
				// Unlike the insert dialog path, a bad octet here is reported to the user and in
				// the status bar.
				OptionDialog.ok("Invalid arguments 4");
				this.statusBar.setText("Failed to insert new node");
				return;
			}

			//get the icon from the List
			int index = InsertNodedlg.jListIcon.getSelectedIndex();

			switch (index) {
				case 0: {
					AP_temp.Icon = "AP";
					break;

				}
                case 1: {
                    AP_temp.Icon = "DUAL_AP";
                    break;
                }
				case 2: {
					AP_temp.Icon = "FW";
					break;
				}

                case 3: {
                    AP_temp.Icon = "IP_TEL";
                    break;
                }

                case 4: {
                    AP_temp.Icon = "MOB_ACCESS";
                    break;
                }

				case 5: {
					AP_temp.Icon = "NAT";
					break;
				}
				case 6: {
					AP_temp.Icon = "ROUTER";
					break;
				}
				case 7: {
					AP_temp.Icon = "ROUTER_FW";
					break;
				}

                case 8: {
                    AP_temp.Icon = "VOICE_GW";
                    break;
                }

				case 9: {
					AP_temp.Icon = "WL_BRIDGE";
					break;
				}

				case 10: {
					AP_temp.Icon = "WL_ROUTER";
					break;
				}
			} //end of switch
			AP_temp.AP_Graphic.setToolTipText("IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias);
			AP_temp.AP_Graphic.OrgToolTip = "IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias;

            /* populates the device */
			netDev.netSettings.NetSettings(NetsSetts);
			netDev.AccessPoint.AP(AP_temp);
			netDev.snmpSettings.SNMP_Settings(SNMPSetts);
			InsertNodedlg.resetFields();
			netDev.devID = DevVector.size();
			tmpNetDev.NetDevice(netDev);
			DevVector.add(tmpNetDev);

			/* populates the topology */
			VectToTopology(netDev.devID);
			NTop.insert(new Point(10, 10), netDev.devID, AP_temp.AP_Graphic.alias, AP_temp.Icon);
			AP_Tab.localdevID = netDev.devID;
			AP_Tab.AdvancedWless = true;

            RoutingSNMPFuncs routingSnmpFuncs = new RoutingSNMPFuncs();
			SetDevIds(AP_Tab.localdevID);
		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	public void InitSingleUnit() {
		try {
			AP AP_temp = new AP();
			NetSettings NetsSetts = new NetSettings();
			SNMP_Settings SNMPSetts = new SNMP_Settings();
			NetDevice tmpNetDev = new NetDevice();

			/* collects the needed data for SNMP and IP*/
			String s = new String();
			String prf_Community = new String();
			String prf_IP = new String();
			String prf_V3_name = new String();
			String prf_V3_passwd = new String();
			String prf_username = new String();
			String prf_passwd = new String();

			File path = new File("");

			char[] Buffer = new char[200];
			String ReadBuffer = new String();

			FileReader FR = null;
			// Both files are looked up in the working directory. pr.txt holds community#v3 name#v3
			// password, and pr2.txt holds IP#SSH user#SSH password.
			String FileName = new String(path.getAbsolutePath() + "\\pr.txt");

			char[] Buffer2 = new char[200];
			String ReadBuffer2 = new String();

			FileReader FR2 = null;
			String FileName2 = new String(path.getAbsolutePath() + "\\pr2.txt");

			try {
				FR = new FileReader(FileName);

				// A single read takes at most 200 chars, so longer content is cut. If a file is
				// missing or empty, the buffers stay empty, nextToken throws, the outer catch logs
				// it, and no device is added.
				int x = FR.read(Buffer);
				String oldReadBuffer = ReadBuffer;
				ReadBuffer = String.copyValueOf(Buffer, 0, x);
				FR2 = new FileReader(FileName2);

				int y = FR2.read(Buffer2);
				String oldReadBuffer2 = ReadBuffer2;
				ReadBuffer2 = String.copyValueOf(Buffer2, 0, y);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			StringTokenizer ST = new StringTokenizer(ReadBuffer, "#");
			StringTokenizer ST2 = new StringTokenizer(ReadBuffer2, "#");
			prf_Community = ST.nextToken();
			prf_V3_name = ST.nextToken();
			prf_V3_passwd = ST.nextToken();
			prf_IP = ST2.nextToken();
			prf_username = ST2.nextToken();
			prf_passwd = ST2.nextToken();

			SNMPSetts.TrapEnable = false;
			SNMPSetts.Community = prf_Community;
			SNMPSetts.UserName = prf_V3_name;
			new String();
			SNMPSetts.Passwd = prf_V3_passwd;

			netDev.netSettings.SSH_UserName = prf_username;
			NetsSetts.SSH_Passwd = prf_passwd;
			if (NetsSetts.SSH_Passwd.matches("")) {
				OptionDialog.ok("SSH Authentication sets are not set.");
			}

			AP_temp.AP_Graphic.alias = "";

			AP_temp.AP_Graphic.BasSettings.jTextAlias.setText(AP_temp.AP_Graphic.alias);
			NetsSetts.IP_Address = prf_IP;

			AP_temp.AP_Graphic.setToolTipText("IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias);
			AP_temp.AP_Graphic.OrgToolTip = "IP:" + NetsSetts.IP_Address + "\nalias:" + AP_temp.AP_Graphic.alias;

            /* populates the device */
			netDev.netSettings.NetSettings(NetsSetts);
			netDev.AccessPoint.AP(AP_temp);
			netDev.snmpSettings.SNMP_Settings(SNMPSetts);
			if (SNMPSetts.TrapEnable) {

			}

			// The same append rule keeps devID equal to the index.
			netDev.devID = DevVector.size();
			tmpNetDev.NetDevice(netDev);
			DevVector.add(tmpNetDev);

			AP_Tab.localdevID = netDev.devID;

		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	void jRemoveNode_actionPerformed(ActionEvent e) {

		String s = new String();

	}

	public void LogOut() {
		try {
			NTop.ResetAll();
			resetTopology = true;
			// A fresh iterator is made on each pass and only tests for emptiness. Element 0 is
			// destroyed and then removed until DevVector is empty, so no iterator is open while
			// the Vector shrinks.
			while (DevVector.iterator().hasNext()) {
				NetDevice tmpDev = (NetDevice)DevVector.get(0);
				tmpDev.destroy();
                tmpDev = null;
				DevVector.remove(0);

			}
			while (ConnectedDevices.iterator().hasNext()) {
				ConnectedDevices.remove(0);
			}
			LoginUtils.SetUserXML();
            LoginUtils.CurrUser = null;
			jMenuItemLogAdmin.setEnabled(false);

		} //end of try
		catch (ConcurrentModificationException ex) {
			// On this exception the rest of the try is skipped: the user XML is not saved,
			// CurrUser stays set and the admin item stays enabled. Only LoadingProfile is raised
			// before the profile name is cleared.
			LoadingProfile = true;
		}

		CurrentLoadedProfile = "";
		repaint();
	}

	public void LogAdmin() {
		try {
			//Center the window
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dlgSize = AdDlg.getPreferredSize();
			AdDlg.AUP.jTextFieldDIR.setText(DIR_PATHS.ProfileLoad);
			AdDlg.UpdateUserInfoTable();
			// Centering uses half the free space, e.g. screen 1280x1024 and dialog 400x300 give
			// (440, 362).
			AdDlg.setLocation((screenSize.width - dlgSize.width) / 2,
			                  (screenSize.height - dlgSize.height) / 2);
			AdDlg.setModal(true);

			AdDlg.pack();
			// The modal show blocks until the dialog closes, so the directory read next is the
			// edited value.
			AdDlg.show();
			DIR_PATHS.ProfileLoad = AdDlg.AUP.jTextFieldDIR.getText();

		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	public void promptLogin() {
		try {
			LogDlg.reset(); // reset the dlg after previous login
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dlgSize = LogDlg.getPreferredSize();
			LogDlg.setLocation((screenSize.width - dlgSize.width) / 2,
			                   (screenSize.height - dlgSize.height) / 2);
			LogDlg.setModal(true);

			LogDlg.pack();
			// The modal dialog blocks here. A null CurrUser afterwards means no user logged in,
			// and no profile is loaded.
			LogDlg.show();
			if (LoginUtils.CurrUser == null) {
				return;
			}
			LoadProfile(LoginUtils.CurrUser.DefProfile);

		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}
}
