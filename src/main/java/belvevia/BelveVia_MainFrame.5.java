package belvevia;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class BelveVia_MainFrame extends JFrame {
	/**
	 * Holds an encoded path after a menu load, a bare profile name after LoadProfile, and an
	 * unencoded path after LoadDefProfile.
	 */
	public String CurrentLoadedProfile = new String();
	SwingUpdater Profile_SU = null;
	SwingWorker Profile_SW = null;

	String Profile = null;
	JFileChooser fc = new JFileChooser();
	static String CurrentBackImage = null;
	static boolean resetTopology = false;
	public static double Scale;
	public static boolean repaint = false;
	public static boolean LoadingProfile = false;
	JButton jButtonViewTop = new JButton();

	SupportDlg SuppDlg = new SupportDlg(this);
	ConnProgDlg ProfProgDlg = new ConnProgDlg(this);
	/**
	 * volatile covers only the reference. Each Vector call is synchronized, but a get(0)/remove(0)
	 * pair is not.
	 */
	static volatile Vector DevVector = new Vector();
	static Vector ConnectedDevices = new Vector();
	NewTopology NTop = new NewTopology();

	// Support Diagnostics Window Handler
	public void jMenuSupport_actionPerformed(ActionEvent e) {
		Dimension dlgSize = SuppDlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		// Centers the dialog on the frame. For a 800x600 frame at (100,50) and a 300x200 dialog,
		// it is placed at (350,250).
		SuppDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
				(frmSize.height - dlgSize.height) / 2 + loc.y);
		SuppDlg.setModal(true);
		SuppDlg.pack();
		SuppDlg.show();
	}

	// Launches the configured home page
	public void jMenuHomePage_actionPerformed(ActionEvent e) {
		try {
			// If the browser cannot be opened, the action ends without any message.
			BrowserLauncher.openURL(IkarusStaticConf.Prop.getProperty("WEB"));
		} catch (IOException ex) {

		}
	}

	// Launches the Help topics
	public void jMenuHelpTopics_actionPerformed(ActionEvent e) {
		try {
			// The relative path resolves against the process's working directory.
			BrowserLauncher.openURL("..\\helpFiles\\index.htm");
		} catch (IOException ex) {

		}
	}

	// License Key Entry Option
	public void jMenuKeyLic_actionPerformed(ActionEvent e) {
		LicenseManager LicMngr = new LicenseManager();
		LicMngr.LoadLicenseMatchKeys("first2.lic");
	}

	// License Request Option
	public void jMenuLicReq_actionPerformed(ActionEvent e) {

		try {
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new LicenseFilter());
			fc.setAcceptAllFileFilterUsed(false);
			File file = null;
			fc.setCurrentDirectory(new File(DIR_PATHS.LicSave));
			int returnVal = fc.showDialog(this, "License Request File");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				LicenseManager LicMngr = new LicenseManager();
				file = fc.getSelectedFile();
				// Remembers the directory so the next license chooser opens there.
				DIR_PATHS.LicSave = fc.getCurrentDirectory().getPath();
				// The check is case-sensitive, so "req" becomes "req.lic" but "req.LIC" becomes
				// "req.LIC.lic".
				if (!file.getName().endsWith(".lic"))
					LicMngr.StoreLicenseKeys(file.getPath().concat(".lic"));
				else
					LicMngr.StoreLicenseKeys(file.getPath());
			}
		} catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

	// LoadProfile Option
	public void jMenuLoadProfile_actionPerformed(ActionEvent e) {
		LoadingProfile = true;
		try {
			if (DevVector.size() > 0) {
				int response = 0;
				response = OptionDialog
						.yesno("Do you want to load new profile and delete previous entries?");
				// A response of 1 keeps the current entries and returns without loading anything.
				if (response == 1) {
					LoadingProfile = false;
					return;
				}
				try {
					NTop.ResetAll();
					resetTopology = true;
					// A new iterator is made on every pass, so this loop just runs until the
					// vector is empty. Each device is destroyed before it is removed from index 0.
					while (DevVector.iterator().hasNext()) {
						NetDevice tmpDev = (NetDevice) DevVector.get(0);
						tmpDev.destroy();
						tmpDev = null;
						DevVector.remove(0);
					}
					while (ConnectedDevices.iterator().hasNext()) {
						ConnectedDevices.remove(0);
					}
				} catch (ConcurrentModificationException ex) {
					LoadingProfile = true;
				}
			}
			// Presses jButtonViewTop for 1 ms, running its action listeners before the chooser
			// opens.
			jButtonViewTop.doClick(1);
			fc.setFileFilter(new ProfileFilter());
			fc.setAcceptAllFileFilterUsed(false);
			File file = null;
			fc.setCurrentDirectory(new File(DIR_PATHS.ProfileLoad));
			int returnVal = fc.showDialog(this, "Select Profile");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				Profile_SU = new SwingUpdater() {
					public void update() {
						VectToList();

						VectToBasSets();
						VectToTopology(-1);
						NTop.VectorToGraph();
						NTop.SetConnections();
						BelveVia_MainFrame.this.repaint();
						ProfProgDlg.cancel();
					}
				};
				Profile_SW = new SwingWorker() {
					public Object construct() {
						ProfileMngr profMngr = new ProfileMngr();
						File file = fc.getSelectedFile();
						DIR_PATHS.ProfileLoad = fc.getCurrentDirectory()
								.getPath();
						// DefaultProfile keeps the unencoded absolute path, and LoadDefProfile
						// encodes it itself.
						DIR_PATHS.DefaultProfile = file.getAbsolutePath();
						// Spaces are stored and passed as %20, for example "C:\my prof.prf"
						// becomes "C:\my%20prof.prf".
						CurrentLoadedProfile = file.getPath().replaceAll(" ",
								"%20");
						profMngr.loadProfile(file.getPath().replaceAll(" ",
								"%20"));
						NTop.graph.setScale(Scale);
						if (CurrentBackImage != null)
							NTop.loadextImage(CurrentBackImage);
						return null;
					}

					public void finished() {
						AP_TabbedPane.UpdateStatusBar("Profile loaded succesfully", false);
						// update runs only after construct has returned, so the lists, settings
						// and graph are built from the freshly loaded DevVector.
						Profile_SU.update();
					}
				};
				// The worker must start before the modal show() below, because show() blocks this
				// handler until the progress dialog closes.
				Profile_SW.start();
				ProfProgDlg.setTitle("Loading Profile");
				ProfProgDlg.jLabelConnStatus.setText("Loading Profile");
				AP_TabbedPane.UpdateStatusBar(
						"Loading Profile " + fc.getSelectedFile().getName(),
						false);
				Dimension dlgSize = ProfProgDlg.getPreferredSize();
				Dimension frmSize = getSize();
				Point loc = getLocation();
				ProfProgDlg.setLocation((frmSize.width - dlgSize.width) / 2
						+ loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
				ProfProgDlg.setModal(true);
				ProfProgDlg.pack();
				ProfProgDlg.show();

			}
		} catch (Exception ex) {
			LoadingProfile = false;
			WlessLogger.LogAndMail(ex);
		}
		// This is reached only after the modal dialog has closed, so LoadingProfile stays true for
		// the whole visible load.
		LoadingProfile = false;
	}

	public void LoadProfile(String Prf) {
		// matches("") is true only for the empty string.
		if (Prf == null || Prf.matches("")) {
			return;
		}
		CurrentLoadedProfile = Prf;
		UserPrfInfo UPI = LoginUtils.GetProfByName(LoginUtils.CurrUser, Prf);
		// The profile's GETONLY and MODIFY flags are copied into LoginUtils.NO_SET and
		// LoginUtils.MOD for the session.
		if (UPI.GETONLY) {
			LoginUtils.NO_SET = true;
		}
		else {
			LoginUtils.NO_SET = false;
		}
		if (UPI.MODIFY) {
			LoginUtils.MOD = true;
		}
		else {
			LoginUtils.MOD = false;
		}
		// For example, ProfileLoad "profiles" and Prf "lab" give "profiles/lab.prf".
		Profile = DIR_PATHS.ProfileLoad + "/" + Prf + ".prf";
		LoginUtils.CurrUser.DefProfile = Prf;
		LoadingProfile = true;
		try {
			// Unlike the menu path, this asks no confirmation and calls ResetTop rather than
			// ResetAll.
			NTop.ResetTop();
			resetTopology = true;
			while (DevVector.iterator().hasNext()) {
				NetDevice tmpDev = (NetDevice) DevVector.get(0);
				tmpDev.destroy();
				tmpDev = null;
				DevVector.remove(0);
			}
			while (ConnectedDevices.iterator().hasNext()) {
				ConnectedDevices.remove(0);
			}
		} catch (ConcurrentModificationException ex) {
			LoadingProfile = true;
		}
		jButtonViewTop.doClick(1);
		Profile_SU = new SwingUpdater() {
			public void update() {
				VectToList();
				VectToBasSets();
				VectToTopology(-1);
				NTop.VectorToGraph();
				NTop.SetConnections();
				BelveVia_MainFrame.this.repaint();
				ProfProgDlg.cancel();
			}
		};
		Profile_SW = new SwingWorker() {
			public Object construct() {
				ProfileMngr profMngr = new ProfileMngr();
				profMngr.loadProfile(Profile.replaceAll(" ", "%20"));
				NTop.graph.setScale(Scale);
				if (CurrentBackImage != null)
					NTop.loadextImage(CurrentBackImage);
				return null;
			}

			public void finished() {
				AP_TabbedPane.UpdateStatusBar("Profile loaded succesfully", false);
				Profile_SU.update();
			}
		};
		Profile_SW.start();
		ProfProgDlg.setTitle("Loading Profile");
		ProfProgDlg.jLabelConnStatus.setText("Loading Profile");
		AP_TabbedPane.UpdateStatusBar("Loading Profile " + Prf, false);
		Dimension dlgSize = ProfProgDlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		ProfProgDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
				(frmSize.height - dlgSize.height) / 2 + loc.y);
		ProfProgDlg.setModal(true);
		ProfProgDlg.pack();
		ProfProgDlg.show();
		LoadingProfile = false;
	}

	/**
	 * Loads synchronously, with no worker, progress dialog or repaint.
	 */
	public void LoadDefProfile() {
		if (DIR_PATHS.DefaultProfile.matches("")) {
			return;
		}
		CurrentLoadedProfile = DIR_PATHS.DefaultProfile;
		AP_TabbedPane.UpdateStatusBar("Loading Profile " + DIR_PATHS.DefaultProfile,
				false);
		ProfileMngr profMngr = new ProfileMngr();
		profMngr.loadProfile(DIR_PATHS.DefaultProfile.replaceAll(" ", "%20"));
		NTop.graph.setScale(Scale);
		if (CurrentBackImage != null)
			NTop.loadextImage(CurrentBackImage);
		AP_TabbedPane.UpdateStatusBar("Profile loaded succesfully", false);
		VectToList();
		VectToBasSets();
		VectToTopology(-1);
		NTop.VectorToGraph();
		NTop.SetConnections();
	}

	// Wires the access point graphics to the frame's handlers; Single == -1
	// handles every device, otherwise only the device at that index
	public void VectToTopology(int Single) {
		try {
			if (Single != -1) {
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic
						.SetPopUPMnemonics(((NetDevice) DevVector.get(Single)).devID);
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jBasicSettingsSubmit
						.setMnemonic(((NetDevice) DevVector.get(Single)).devID);
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jButtonOK
						.setMnemonic(((NetDevice) DevVector.get(Single)).devID);
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jButtonCancel
						.setMnemonic(((NetDevice) DevVector.get(Single)).devID);
				updateTopology(((NetDevice) DevVector.get(Single)).AccessPoint);
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.m_menuSaveConf
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jPopUPSaveConf_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jBasicSettingsSubmit
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonSubmit_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jButtonOK
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonOK_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(Single)).AccessPoint.AP_Graphic.BasSettings.jButtonCancel
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonCancel_actionPerformed(e);
							}
						});
				return;
			}
			for (int i = 0; i < DevVector.size(); i++) {
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic
						.SetPopUPMnemonics(((NetDevice) DevVector.get(i)).devID);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jBasicSettingsSubmit
						.setMnemonic(((NetDevice) DevVector.get(i)).devID);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jButtonOK
						.setMnemonic(((NetDevice) DevVector.get(i)).devID);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jButtonCancel
						.setMnemonic(((NetDevice) DevVector.get(i)).devID);
				updateTopology(((NetDevice) DevVector.get(i)).AccessPoint);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.m_menuSaveConf
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jPopUPSaveConf_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jBasicSettingsSubmit
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonSubmit_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jButtonOK
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonOK_actionPerformed(e);
							}
						});
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jButtonCancel
						.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								jBasButtonCancel_actionPerformed(e);
							}
						});
			}
			return;
		} catch (Exception e) {
			WlessLogger.LogAndMail(e);
		}
	}

	// Fills each device's basic settings widgets from its stored network settings
	public void VectToBasSets() {
		try {
			new String();
			for (int i = 0; i < DevVector.size(); i++) {
				String Str = ((NetDevice) DevVector.get(i)).netSettings.IP_Address;
				String TrimmedStr = new String();
				int currIndex = Str.indexOf(".");
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, currIndex);
				// With no dot, currIndex is -1 and substring(0) leaves Str unchanged.
				Str = Str.substring(currIndex + 1, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jIPField1.setText(TrimmedStr);
				new Integer(0);
				((NetDevice) DevVector.get(i)).netSettings.IP_int[0] = Integer.parseInt(TrimmedStr);
				currIndex = Str.indexOf(".");
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, currIndex);
				Str = Str.substring(currIndex + 1, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jIPField2.setText(TrimmedStr);
				((NetDevice) DevVector.get(i)).netSettings.IP_int[1] = Integer.parseInt(TrimmedStr);
				currIndex = Str.indexOf(".");
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, currIndex);
				Str = Str.substring(currIndex + 1, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jIPField3.setText(TrimmedStr);
				((NetDevice) DevVector.get(i)).netSettings.IP_int[2] = Integer.parseInt(TrimmedStr);
				// The fourth field is everything after the third dot, so "1.2.3.4.5" gives "4.5",
				// which parseInt rejects.
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jIPField4.setText(TrimmedStr);
				((NetDevice) DevVector.get(i)).netSettings.IP_int[3] = Integer.parseInt(TrimmedStr);
				Str = ((NetDevice) DevVector.get(i)).netSettings.SubnetMask;
				currIndex = Str.indexOf(".");
				if (currIndex == -1)
					TrimmedStr = "";
				else
					TrimmedStr = Str.substring(0, currIndex);
				Str = Str.substring(currIndex + 1, Str.length());
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jTextAlias
						.setText(((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.alias);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jTextFieldSSID
						.setText(((NetDevice) DevVector.get(i)).AccessPoint.SSID);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jComboChannel
						.setSelectedItem(((NetDevice) DevVector.get(i)).AccessPoint.Channel);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.BasSettings.jComboOpMode
						.setSelectedItem(((NetDevice) DevVector.get(i)).AccessPoint.OperationalMode);
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.OrgToolTip = "IP:"
						+ ((NetDevice) DevVector.get(i)).netSettings.IP_Address + "\nalias:"
						+ ((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.alias;
				((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic
						.setToolTipText("IP:"
								+ ((NetDevice) DevVector.get(i)).netSettings.IP_Address + "\nalias:"
								+ ((NetDevice) DevVector.get(i)).AccessPoint.AP_Graphic.alias);
			}
			return;
		} catch (Exception e) {
			WlessLogger.LogAndMail(e);
		}
	}

}
