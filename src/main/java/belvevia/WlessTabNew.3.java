package belvevia;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;

public class WlessTabNew extends JPanel {

    public static Object CC_Step = null;
    public static boolean UpdateCombo = false;
    /**
     * Static, so it is shared by every instance. It stays -1 until set_Wless_DevID is called, and
     * DevVector.get(-1) throws.
     */
    static int localdevID = -1;

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxOpMode = new JComboBox();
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

    public void UpdateWlessCombo() {
        // Suppresses jComboBoxSelIface_actionPerformed while the list is rebuilt, so the events
        // fired by removeAllItems and addItem do not reload the panel for a half-filled list.
        UpdateCombo = true;
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        //remember the current selection
        String PrevIface;
        PrevIface = null;
        try {
            // When nothing is selected, getSelectedItem returns null and new String throws; the
            // catch leaves PrevIface null, and the restore below then falls back to index 0.
            PrevIface = new String((String) jComboBoxSelIface.getSelectedItem());
        } catch (Exception ex) {
        }
        this.ResetWlessCombo();
        // Each master interface is listed first, then its slaves. Every name must pass
        // isValidIface, so a slave can appear even when its master is left out.
        for (int i = 0; i < NetSets.Ifaces.size(); i++) {
            if (ParseUtil.isValidIface(((NetIface) NetSets.Ifaces.get(i)).IfaceName)) {
                jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
            }
            for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                if (ParseUtil.isValidIface(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName)) {
                    jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
                }
            }
        }
        // The flag is cleared before the old selection is restored, so that one restore does fire
        // a normal selection event and reloads the panel.
        UpdateCombo = false;
        try {
            // matches("") is true only for an empty name. A null PrevIface throws here and is
            // handled by the catch, which selects index 0 only when the list is not empty.
            if (PrevIface.matches("")) {
                jComboBoxSelIface.setSelectedIndex(0);
            } else {
                jComboBoxSelIface.setSelectedItem(PrevIface);
            }

        } catch (Exception ex) {
            if (jComboBoxSelIface.getItemCount() > 0) {
                jComboBoxSelIface.setSelectedIndex(0);
            }
        }
    }

    public void ResetWlessCombo() {
        jComboBoxSelIface.removeAllItems();
    }

    void jComboBoxOpMode_actionPerformed(ActionEvent e) {
        try {
            String SelectedIfaceName = new String();
            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

            NetIface SelIface = new NetIface();
            NetSettings NetSets = new NetSettings();

            if (BelveVia_MainFrame.DevVector.size() == 0) {
                return;
            }
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            boolean found = false;
            try {
                for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                    if (SelectedIfaceName == null) {
                        return;
                    }
                    // The selected name is used as a regular expression, so the whole name must
                    // match and any regex characters keep their regex meaning. The first matching
                    // master wins.
                    if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                        SelIface = (NetIface) NetSets.Ifaces.get(i);
                        found = true;
                        break;
                    }
                    // The slave loop does not break, so when several slaves match, the last one
                    // wins.
                    for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                        if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                            SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                            found = true;
                        }
                    }
                    if (found) {
                        break;
                    }
                }

                int SelIndex = jComboBoxOpMode.getSelectedIndex();
                //third security tab is not available for op modes 1, 2 and 5
                if (SelIndex != 1 && SelIndex != 2 && SelIndex != 5) {
                    jTabbedPane2.setEnabledAt(2, true);
                } else {
                    jTabbedPane2.setEnabledAt(2, false);
                }
                // No tab is selected while the op mode tabs are still empty, so nothing is
                // switched yet.
                if (jTabbedPaneOpMode.getSelectedIndex() == -1) {
                    return;
                }
                // SelIndex is also the op mode tab index, and only that tab is left enabled. Tab 5
                // is not touched when AIREZ is set.
                switch (SelIndex) {
                    case 0:
                        jTabbedPaneOpMode.setSelectedIndex(0);
                        jTabbedPaneOpMode.setEnabledAt(0, true);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        // The stored interface data is edited only once GUI processing has
                        // completed. Before that, the stored ESSID is left as loaded.
                        if (RoutingSNMPFuncs.GuiProcCompleted) {
                            if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) {
                                SelIface.WlessAdv.AP_OpMode.ESSID = "";
                            }
                            jTextFieldSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        }
                        break;
                    case 1:
                        jTabbedPaneOpMode.setSelectedIndex(1);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, true);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        if (RoutingSNMPFuncs.GuiProcCompleted) {
                            if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 3) {
                                SelIface.WlessAdv.AP_OpMode.ESSID = "";
                            }
                            SelIface.WlessAdv.AP_OpMode.ClientState_int = 0;
                            SelIface.WlessAdv.AP_OpMode.ClientState = "";
                            jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        }
                        break;
                    case 2:
                        jTabbedPaneOpMode.setSelectedIndex(2);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, true);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        // The repeater, adapter and WDS fields are filled whether or not GUI
                        // processing has completed, and mode 5 fills no field.
                        jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        break;
                    case 3:
                        jTabbedPaneOpMode.setSelectedIndex(3);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, true);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        break;
                    case 4:
                        jTabbedPaneOpMode.setSelectedIndex(4);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, true);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, false);
                        }
                        jTextFieldSSIDWDS.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                        break;
                    case 5:
                        jTabbedPaneOpMode.setSelectedIndex(5);
                        jTabbedPaneOpMode.setEnabledAt(0, false);
                        jTabbedPaneOpMode.setEnabledAt(1, false);
                        jTabbedPaneOpMode.setEnabledAt(2, false);
                        jTabbedPaneOpMode.setEnabledAt(3, false);
                        jTabbedPaneOpMode.setEnabledAt(4, false);
                        if (!IkarusStaticConf.AIREZ) {
                            jTabbedPaneOpMode.setEnabledAt(5, true);
                        }
                        break;
                    default:
                        break;
                }
                //swap the WPA sub panel for the selected op mode
                try {
                    // The WPA sub panel is swapped only when key management is not PSK. A null
                    // selection throws and is ignored by the catch below.
                    if (!((String) jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK")) {
                        switch (SelIndex) {
                            case 0:
                            case 3:
                            case 4:
                                // Removing a panel that is not a child does nothing, so both other
                                // panels are removed before the one for this mode is added. Mode 5
                                // leaves the panel unchanged.
                                jPanelWPA.remove(jPanelWPA_CL);
                                jPanelWPA.remove(jPanelWPA_PSK);
                                jPanelWPA.add(jPanelWPA_AP, null);
                                jPanelWPA_AP.repaint();
                                jPanelWPA.repaint();
                                jPanelWPA.doLayout();
                                return;
                            case 1:
                            case 2:
                                jPanelWPA.remove(jPanelWPA_AP);
                                jPanelWPA.remove(jPanelWPA_PSK);
                                jPanelWPA.add(jPanelWPA_CL, null);
                                jPanelWPA_CL.repaint();
                                jPanelWPA.repaint();
                                jPanelWPA.doLayout();
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                } catch (Exception ex) {
                    return;
                }
            } catch (NullPointerException ex) {
                WlessLogger.LogAndMail(ex);
                return;
            }
        } catch (Exception exe) {
            WlessLogger.LogAndMail(exe);
            return;
        }
    }

    void transformRateCombo(int PhysType) {

        Integer selectedChannel;
        selectedChannel = new Integer(0);

        //Obtain Country Code
        int CC;
        // Stays -1 when the country lookup fails, which selects the 20 MHz rate list.
        CC = -1;
        try {
            CC = CountryCodes.GetCountryCode((String) jComboBoxCountryCode.getSelectedItem());
        } catch (Exception ex) {
        }

        int channel_step;
        // Kept at 20 when CC_Step is null, not a String, or not numeric.
        channel_step = 20;//default value
        try {
            channel_step = Integer.parseInt((String) WlessTabNew.CC_Step);
        } catch (Exception ex) {
        }

        try {
            jComboBoxTxRate.removeAllItems();
            // "Auto" is always the first entry. An unknown PhysType leaves only "Auto" and does
            // not change the enabled state.
            jComboBoxTxRate.addItem("Auto");
            switch (PhysType) {
                case 0:
                    jComboBoxTxRate.setSelectedItem("Auto");
                    jComboBoxTxRate.setEnabled(false);
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    jComboBoxTxRate.setEnabled(true);
                    // For country codes 1 and 840, narrow channels scale the 20 MHz rates. A 10
                    // MHz step halves them, so 54 becomes 27. A 5 MHz step quarters them, so 54
                    // becomes 13.5.
                    if (((CC == 1) || (CC == 840)) && (channel_step == 5)) {
                        //5 MHz channel rates
                        jComboBoxTxRate.addItem("1.5");
                        jComboBoxTxRate.addItem("2");
                        jComboBoxTxRate.addItem("3");
                        jComboBoxTxRate.addItem("4.5");
                        jComboBoxTxRate.addItem("6");
                        jComboBoxTxRate.addItem("9");
                        jComboBoxTxRate.addItem("12");
                        jComboBoxTxRate.addItem("13.5");

                    } else {
                        if (((CC == 1) || (CC == 840)) && (channel_step == 10)) {
                            //10 MHz channel rates
                            jComboBoxTxRate.addItem("3");
                            jComboBoxTxRate.addItem("4.5");
                            jComboBoxTxRate.addItem("6");
                            jComboBoxTxRate.addItem("9");
                            jComboBoxTxRate.addItem("12");
                            jComboBoxTxRate.addItem("18");
                            jComboBoxTxRate.addItem("24");
                            jComboBoxTxRate.addItem("27");
                        } else {
                            jComboBoxTxRate.addItem("6");
                            jComboBoxTxRate.addItem("9");
                            jComboBoxTxRate.addItem("12");
                            jComboBoxTxRate.addItem("18");
                            jComboBoxTxRate.addItem("24");
                            jComboBoxTxRate.addItem("36");
                            jComboBoxTxRate.addItem("48");
                            jComboBoxTxRate.addItem("54");
                        }
                    }

                    break;
                // PhysType 2 gets the 1 to 11 rate list instead.
                case 2:
                    jComboBoxTxRate.setEnabled(true);
                    jComboBoxTxRate.addItem("1");
                    jComboBoxTxRate.addItem("2");
                    jComboBoxTxRate.addItem("5.5");
                    jComboBoxTxRate.addItem("11");
                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    public void set_Wless_DevID(int devID) {
        localdevID = devID;
    }

    /**
     * Swaps the input format of all four key fields together. Any other index keeps the current
     * format. The fields and both factories must be set before this runs, or it throws.
     */
    void jComboBoxWEPType_actionPerformed(ActionEvent e) {

        switch (jComboBoxWEPType.getSelectedIndex()) {
            case 0://64 bits
                jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
                break;
            case 1://128 bits
                jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
                break;
            default:
                break;
        }
    }

    void jComboBoxSelIface_actionPerformed(ActionEvent e) {
        try {
            // Skipped while the combo is empty or being rebuilt by UpdateWlessCombo.
            if ((jComboBoxSelIface.getItemCount() == 0) || (UpdateCombo)) {//ignore when blank
                return;
            }
            if ((String) jComboBoxSelIface.getSelectedItem() == null) {
                return;
            }

            String SelectedIfaceName = new String();
            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

            NetSettings NetSets = new NetSettings();

            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            NetIface SelIface = null;
            boolean found = false;

            if (SelectedIfaceName == null) {
                return;
            }

            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface) NetSets.Ifaces.get(i);
                    found = true;
                    break;
                }
                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                    if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                        SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                        found = true;
                    }
                }
                if (found) {
                    break;
                }
            }
            // A name that matches no master or slave leaves the panel as it is.
            if (!found) {
                return;
            }

            if (SelIface.IfaceName.startsWith("wlan")) {
                // The selection is moved off tab 3 before that tab is disabled, so a disabled tab
                // is not left selected.
                if (WlessTabNew.this.jTabbedPane1.getSelectedIndex() == 3) {
                    WlessTabNew.this.jTabbedPane1.setSelectedIndex(0);
                }
                // Tx power is disabled for wlan interfaces except for vendors 3, 4, 8 and 21. The
                // else branch does not enable it again.
                if ((IkarusStaticConf.VENDOR != 4) &&
                        (IkarusStaticConf.VENDOR != 3) &&
                        (IkarusStaticConf.VENDOR != 8) &&
                        (IkarusStaticConf.VENDOR != 21)) {
                    jComboBoxTxPower.setEnabled(false);
                }
                WlessTabNew.this.jTabbedPane1.setEnabledAt(3, false);
            } else {
                // For vendor 4, tab 3 is never enabled here.
                if (IkarusStaticConf.VENDOR != 4) {
                    WlessTabNew.this.jTabbedPane1.setEnabledAt(3, true);
                }
            }
            UpdateAdvWless(SelIface, true);
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }
}
