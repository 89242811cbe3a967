package belvevia;

import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;

/*
 * Wireless tab handling: filling the interface and rate combos, switching
 * operation modes, and WEP formatter selection.
 */
public class WlessTabVap extends JPanel {
  /**
   * Static, so all instances share one device index; set_Wless_DevID must run first, since index
   * -1 makes DevVector.get throw.
   */
  static int localdevID = -1;

  JTabbedPane jTabbedPane1 = new JTabbedPane();
  //Interface Selection ComboBox
  JComboBox jComboBoxSelIface = new JComboBox();
  JComboBox jComboBoxOpMode = new JComboBox();
  //Operation Mode TabbedPane
  JTabbedPane jTabbedPaneOpMode = new JTabbedPane();
  JTextField jTextFieldSSIDWDS = new JTextField();
  JTextField jTextFieldSSID = new JTextField();
  JComboBox jComboBoxTxRate = new JComboBox();
  JTabbedPane jTabbedPane2 = new JTabbedPane();
  JPanel jPanelWPA = new JPanel();
  JFormattedTextField jTextFieldWep2Masked;
  JFormattedTextField jTextFieldWep3Masked;
  JFormattedTextField jTextFieldWep1Masked;
  JComboBox jComboBoxWEPType = new JComboBox();
  JFormattedTextField jTextFieldWep4Masked;
  DefaultFormatterFactory WEP64factory;
  DefaultFormatterFactory WEP128factory;
  JComboBox jComboBoxTxPower = new JComboBox();
  JTextField jTextFieldPrefSSID = new JTextField();
  JTextField jTextFieldPrefSSIDAdp = new JTextField();
  JTextField jTextFieldPrefSSIDRep = new JTextField();
  JComboBox jComboBoxKeyMgmtMode = new JComboBox();
  JPanel jPanelWPA_CL = new JPanel();
  JComboBox jComboBoxCountryCode = new JComboBox();
  JPanel jPanelWPA_AP = new JPanel();
  JPanel jPanelWPA_PSK = new JPanel();
   public static Object CC_Step = null;
   public static boolean UpdateCombo = false;     //Parameter for disabling checks on jComboBoxSelIface actionPerformed method

  public void UpdateWlessCombo() {

    // While true, jComboBoxSelIface_actionPerformed ignores the events fired by clearing and
    // refilling the combo.
    UpdateCombo = true;

    //Get information about Wireless Interfaces
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

    String PrevIface=null;
    // If nothing was selected, the String copy throws and PrevIface stays null; the restore step
    // then falls into its catch, which picks index 0 when items exist.
    try {
      //Saving the currently selected item (interface)
      PrevIface = new String((String) jComboBoxSelIface.getSelectedItem());
    } catch (Exception exe) {
    }

    ResetWlessCombo();
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
      if (ParseUtil.isValidIface(((NetIface) NetSets.Ifaces.get(i)).IfaceName)) {
        jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
        }

      for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++){
        if (ParseUtil.isValidIface(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName))
          jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
        }
    }

    // Cleared before restoring the selection, so that restoring it runs the selection handler with
    // its checks active.
    UpdateCombo = false;

    //Set the ComboBox in the previous status
    try {
      // matches("") is true only for an empty name, which falls back to the first interface.
      if (PrevIface.matches("")) {
	jComboBoxSelIface.setSelectedIndex(0);
	}
      else{
	jComboBoxSelIface.setSelectedItem(PrevIface);
	}
    }
    catch(Exception exe) {
      if (jComboBoxSelIface.getItemCount() > 0)
	jComboBoxSelIface.setSelectedIndex(0);
    }
  }

  public void ResetWlessCombo() {
    jComboBoxSelIface.removeAllItems();
  }

void jComboBoxOpMode_actionPerformed(ActionEvent e) {
    try
    {
      String SelectedIfaceName = new String();
      SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
      NetIface SelIface = new NetIface();


      NetSettings NetSets = new NetSettings();
      if (BelveVia_MainFrame.DevVector.size() == 0)
	return;
      NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

      //check every interface of the device
      boolean found = false;

      try
      {
	for (int i = 0; i < NetSets.Ifaces.size(); i++) {
	  // Checked only inside the loop, so with no interfaces a null selection still reaches the tab
	  // updates.
	  if (SelectedIfaceName==null)
		  return;
			  // matches treats the selected name as a regular expression that must cover the whole
			  // interface name.
			  if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
	    SelIface = (NetIface) NetSets.Ifaces.get(i);
	    found = true;
	    break;
	  }
	  else {
	    // This loop does not stop at a hit, so the last matching slave of this parent wins; the
	    // outer loop stops after it.
	    for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
	      if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches
		  (SelectedIfaceName)) {
		SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
		found = true;
	      }
	    }
	    if (found)
	      break;
	  }
	}
	int SelIndex = OpModeGetIndex(jComboBoxOpMode);

	// Modes 1, 2 and 5 disable tab 2 of jTabbedPane2; every other mode enables it.
	if ((SelIndex == 1)||(SelIndex == 2)||(SelIndex == 5))
	{//for these modes tab 2 is disabled
	  jTabbedPane2.setEnabledAt(2,false);
	}
	else {//otherwise - enable this tab
		jTabbedPane2.setEnabledAt(2,true);
	}

	// No selected tab means the op-mode pane has no tabs, so the tab indexes below would be
	// invalid.
	if (jTabbedPaneOpMode.getSelectedIndex()==-1)
		return;

	//Disabling in any device all OM and selecting only correspondent for the chosen interface
		  jTabbedPaneOpMode.setEnabledAt(0,false);
				  jTabbedPaneOpMode.setEnabledAt(1,false);
				NetSettings NetSetts = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

	  //Tabs 2-4 are only kept enabled for vendor IDs 11 and 9
	  if ((NetSetts.VendorID & 63)!= 11) {
	    jTabbedPaneOpMode.setEnabledAt(2,false);
	    if ((NetSetts.VendorID & 63) != 9) {
	      jTabbedPaneOpMode.setEnabledAt(3,false);
	      jTabbedPaneOpMode.setEnabledAt(4,false);
	    }
	  }

	   switch(SelIndex)
      {
       case 0:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(0));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(0), true);
	  // The stored ESSID is changed only once GUI processing has completed; here it is blanked
	  // when the stored type is 2.
	  if (RoutingSNMPFuncs.GuiProcCompleted) {
	     if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) SelIface.WlessAdv.AP_OpMode.ESSID = "";
            jTextFieldSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 }
	 break;
       }
       case 1:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(1));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(1), true);
	  if (RoutingSNMPFuncs.GuiProcCompleted) {
	     // Here the ESSID is blanked for stored type 3, and the client state is reset.
	     if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 3) SelIface.WlessAdv.AP_OpMode.ESSID = "";
	    SelIface.WlessAdv.AP_OpMode.ClientState_int = 0;
	    SelIface.WlessAdv.AP_OpMode.ClientState = "";
	    jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 }
	 break;
       }
       case 2:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(2));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(2), true);
			 jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 break;
       }
       case 3:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(3));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(3), true);
							jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 break;
       }
       case 4:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(4));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(4), true);
			 jTextFieldSSIDWDS.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
	 break;
       }
       case 5:
       {
	 jTabbedPaneOpMode.setSelectedIndex(OpModeSetTab(5));
	 jTabbedPaneOpMode.setEnabledAt(OpModeSetTab(5), true);
						 break;
	}
      }
       //Showing the WPA panel matching the operation mode unless PSK is selected
       try{
       // With PSK selected the WPA panel is left as it is, and mode 5 leaves it too; a null
       // selection throws here and is swallowed.
       if (!((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK"))
       switch(SelIndex)
	 {
	  //case1: enabling CLIENT mode to WPA
	case 1:
	case 2:
	 {
	  // Removing both other subpanels first keeps exactly one of them inside jPanelWPA; removing a
	  // panel that is not a child does nothing.
	  jPanelWPA.remove(jPanelWPA_AP);
	  jPanelWPA.remove(jPanelWPA_PSK);
	  jPanelWPA.add(jPanelWPA_CL, null);
	  jPanelWPA_CL.repaint();
	  jPanelWPA.repaint();
	 jPanelWPA.doLayout();

	 break;
	}
	case 0:
	    //case2: enabling AP mode to WPA
	case 3:
	case 4:
	{
	 jPanelWPA.remove(jPanelWPA_CL);
	 jPanelWPA.remove(jPanelWPA_PSK);
	 jPanelWPA.add(jPanelWPA_AP, null);
	 jPanelWPA_AP.repaint();
	 jPanelWPA.repaint();
	jPanelWPA.doLayout();
	break;
	}
	}
       }
       catch (Exception ex){}
      } catch (NullPointerException ex) {
	WlessLogger.LogAndMail(ex);
      }
    }
    catch(Exception exe) {
	WlessLogger.LogAndMail(exe);
     }
    }

void transformRateCombo(int PhysType) {
		Integer twi = new Integer(0);
		int CC = -1;
		//Try to find out the selected country code
		try{
			// CC stays -1 when the lookup fails, which selects the full-rate list below.
			CC= CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
		} catch (Exception ex) {}

		//If the channel step is 5 or 10, there are other rates: 1.5; 2; 3 ...
		int channel_step = 20;
		try{
			// CC_Step must be a String holding an integer; anything else, including null, keeps
			// the 20 MHz default.
			channel_step = Integer.parseInt((String)CC_Step);
		} catch (Exception ex) {}
		try {
			jComboBoxTxRate.removeAllItems();
			// "Auto" is always the first entry, whatever the physical type.
			jComboBoxTxRate.addItem("Auto");

			//Set new set of values according to selected Physical Type
		switch (PhysType)
		{
		// Types not listed in this switch also keep only "Auto", but leave the enabled state
		// unchanged.
		case 0:
					jComboBoxTxRate.setSelectedItem("Auto");
					jComboBoxTxRate.setEnabled(false);
			break;

		case 2:
						jComboBoxTxRate.setEnabled(true);
						jComboBoxTxRate.addItem("1");
						jComboBoxTxRate.addItem("2");
						jComboBoxTxRate.addItem("5.5");
						jComboBoxTxRate.addItem(twi.toString(11));
			break;

		case 1:
		case 3:
		case 4:
		case 5:
		case 6:
						jComboBoxTxRate.setEnabled(true);
						// At 5 MHz each rate is a quarter of the 20 MHz one, e.g. 6/4 = 1.5 and
						// 54/4 = 13.5.
						if (((CC==1)||(CC==840))&&(channel_step==5)) //5 MHz channel step

						{
							jComboBoxTxRate.addItem("1.5");
							jComboBoxTxRate.addItem("2");
							jComboBoxTxRate.addItem("3");

							jComboBoxTxRate.addItem("4.5");
							jComboBoxTxRate.addItem("6");
							jComboBoxTxRate.addItem("9");
							jComboBoxTxRate.addItem("12");
							jComboBoxTxRate.addItem("13.5");
						}
						//10 MHz channel step
						else if (((CC==1)||(CC==840))&&(channel_step==10))
						{
							// At 10 MHz each rate is half of the 20 MHz one, e.g. 6/2 = 3 and 54/2
							// = 27.
							jComboBoxTxRate.addItem("3");
							jComboBoxTxRate.addItem("4.5");
							jComboBoxTxRate.addItem("6");
							jComboBoxTxRate.addItem("9");
							jComboBoxTxRate.addItem("12");
							jComboBoxTxRate.addItem("18");
							jComboBoxTxRate.addItem("24");
							jComboBoxTxRate.addItem("27");
						}
						else
						{
							jComboBoxTxRate.addItem("6");
							jComboBoxTxRate.addItem("9");
							jComboBoxTxRate.addItem("12");
							jComboBoxTxRate.addItem("18");
							jComboBoxTxRate.addItem("24");
							jComboBoxTxRate.addItem("36");
							jComboBoxTxRate.addItem("48");
							jComboBoxTxRate.addItem("54");
					}
			break;
				}
		} catch (Exception ex){
			WlessLogger.LogAndMail(ex);
		}
	}

  public void set_Wless_DevID(int devID) {
    localdevID = devID;
  }

  void jComboBoxWEPType_actionPerformed(ActionEvent e) {
    //Reseting the masks of the WEP fields
    switch (jComboBoxWEPType.getSelectedIndex()) {
      // Index 0 gives all four key fields WEP64factory and index 1 WEP128factory; no selection
      // (-1) leaves them unchanged.
      case 0:
	//Setting WEP64factory as Formatter Factory
	jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
	jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
	jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
	jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
	break;
      case 1:
	//Setting WEP128factory as Formatter Factory
	jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
	jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
	jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
	jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
	break;
    }
  }

  void jComboBoxSelIface_actionPerformed(ActionEvent e) {
    try
    {
      if (jComboBoxSelIface.getItemCount() != 0) {
	if (!UpdateCombo) {
	  if ((String) jComboBoxSelIface.getSelectedItem() == null)
	    return;
	  //Reading possible changes

	  String SelectedIfaceName = new String();
	  SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
	  NetSettings NetSets = new NetSettings();
	  NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
	  NetIface SelIface = null;

	  //check every interface of the device
	  boolean found = false;
	  if (SelectedIfaceName==null)
		  return;
	  for (int i = 0; i < NetSets.Ifaces.size(); i++) {

	    if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
	      SelIface = (NetIface) NetSets.Ifaces.get(i);
	      found = true;
	      break;
	    }
	    else {
	      for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
		if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches
		    (SelectedIfaceName)) {
		  SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
		  found = true;
		}
	      }
	      if (found)
		break;
	    }
	  }

	  if (!found)
	    return;

	  if (SelIface.IfaceName.startsWith("wlan")) {
	    // Moves off tab 3 before disabling it, so a disabled tab is not left selected.
	    if (jTabbedPane1.getSelectedIndex() == 3)
	      jTabbedPane1.setSelectedIndex(0);
	    // Tx power is disabled for wlan interfaces and is not re-enabled in the other branch.
	    jComboBoxTxPower.setEnabled(false);
	    jTabbedPane1.setEnabledAt(3, false);
	  }
	  else {
	    // Tab 3 is re-enabled for non-wlan interfaces unless VENDOR is 4.
	    if (IkarusStaticConf.VENDOR != 4)
	      jTabbedPane1.setEnabledAt(3, true);
	  }

	  UpdateAdvWless(SelIface, true,false);

	}
      }
    }
    catch(Exception ex) {
      WlessLogger.LogAndMail(ex);
    }

  }

}
