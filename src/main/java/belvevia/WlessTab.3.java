package belvevia;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;

public class WlessTab extends JPanel
{
    public static boolean UpdateCombo = false; //used to prevent the combo loop (sel iface >> upd >> combo >> sel iface...) and detect if the actionPerformed function is called due to the combo updating
    /**
     * Static, so every WlessTab shares one device index; it stays -1 until set_Wless_DevID is
     * called, and DevVector.get(-1) throws.
     */
    static int localdevID = -1;
    
    //Tabs
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    
    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxOpMode = new JComboBox();
    
    JTabbedPane jTabbedPaneOpMode = new JTabbedPane(); //Selects the fields of OpMode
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
    JComboBox jComboBoxTxPower = new JComboBox();
    JTextField jTextFieldPrefSSID = new JTextField();
    JTextField jTextFieldPrefSSIDAdp = new JTextField();
    JTextField jTextFieldPrefSSIDRep = new JTextField();
    JComboBox jComboBoxKeyMgmtMode = new JComboBox();
    JPanel jPanelWPA_CL = new JPanel();
    JPanel jPanelWPA_AP = new JPanel();
    JPanel jPanelWPA_PSK = new JPanel();

    public void UpdateWlessCombo(){
        UpdateCombo = true; //used to prevent the combo loop (sel iface >> upd >> combo >> sel iface...)
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        String PrevIface = null;
        try{
            // With nothing selected getSelectedItem returns null and the String constructor
            // throws, leaving PrevIface null; the catch at 76 then picks the first item if there
            // is one.
            PrevIface = new String((String)jComboBoxSelIface.getSelectedItem());
        }
        catch(Exception e){}
        ResetWlessCombo();

        int i=0; //index interfaces
        for (i=0; i < NetSets.Ifaces.size(); i++)
        { //Add the iface to the combo
            // Names rejected by ParseUtil.isValidIface are left out of the list, so combo
            // positions do not follow the order of NetSets.Ifaces. Handlers find the interface by
            // name.
            if(ParseUtil.isValidIface(((NetIface)NetSets.Ifaces.get(i)).IfaceName))
                jComboBoxSelIface.addItem(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
            for (int j=0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
            { //Add the Slave to the combo
                if(ParseUtil.isValidIface(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName))
                    jComboBoxSelIface.addItem(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
            }
        }

        // Cleared before the re-selection so that jComboBoxSelIface_actionPerformed does not
        // ignore it; the adds above ran with the flag set, so their selection events were dropped.
        UpdateCombo = false;
        try{
            // matches treats its argument as a regular expression and must cover the whole string,
            // so only an empty previous name takes this branch.
            if(PrevIface.matches("")) //no previous selection, select the first item
                jComboBoxSelIface.setSelectedIndex(0);
            else{
                jComboBoxSelIface.setSelectedItem(PrevIface); //re-select like before
            }
        }catch(Exception exe){
            if(jComboBoxSelIface.getItemCount() > 0) //select first interface
                jComboBoxSelIface.setSelectedIndex(0);
        }
    }

    public void ResetWlessCombo(){ //empties the combo box
        jComboBoxSelIface.removeAllItems();
    }

    void jComboBoxOpMode_actionPerformed(ActionEvent e){
        try{
            String SelectedIfaceName = new String();
            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            NetIface SelIface = new NetIface(); //the selected interface by the combo
            NetSettings NetSets = new NetSettings(); //current touched settings
            // An empty device list returns quietly; an out-of-range localdevID throws instead and
            // is logged by the outer catch.
            if(BelveVia_MainFrame.DevVector.size() == 0){ //no devices loaded
                return;
            }
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            //retrieve the selected interface info
            boolean found = false;
            try{
                for(int i=0; i < NetSets.Ifaces.size(); i++) {
                    if(SelectedIfaceName == null)
                        return;
                    // The lookup goes one level deep: masters, then each master's direct slaves. A
                    // master name wins over its slaves, and since the slave loop does not break,
                    // the last matching slave of that master wins.
                    if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                        SelIface = (NetIface)NetSets.Ifaces.get(i);
                        found = true;
                        break;
                    }
                    for(int j=0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                        if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                            SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                            found = true;
                        }
                    }
                    if(found)
                        break;
                }
            }catch(NullPointerException ex){
                WlessLogger.LogAndMail(ex);
                return;
            }

            //finished: now SelIface is the selected interface

            //enable or disable the security settings tab
            int SelIndex = jComboBoxOpMode.getSelectedIndex();
            // Operating mode indexes are 0 AP, 1 CL, 2 REP, 3 ADP, 4 WDS. Each equals the index of
            // its sub-tab in jTabbedPaneOpMode, and tab 2 of jTabbedPane2 is disabled only for CL
            // and REP.
            if(SelIndex == 1 || SelIndex == 2) //Client mode
                 jTabbedPane2.setEnabledAt(2, false);
            else
                jTabbedPane2.setEnabledAt(2, true);

            //no sub-panel selected
            if(jTabbedPaneOpMode.getSelectedIndex() == -1)
                return;

            //switch to the sub-panel of the selected operating mode
            switch(SelIndex)
            {
                case 0: //AP mode ESSID and SSID
                    jTabbedPaneOpMode.setSelectedIndex(0); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, true); // enabled
                    jTabbedPaneOpMode.setEnabledAt(1, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(2, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(3, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(4, false); //disabled
                    // Before RoutingSNMPFuncs.GuiProcCompleted is set, AP and CL modes only switch
                    // tabs; they neither change the interface data nor fill the text field.
                    if(RoutingSNMPFuncs.GuiProcCompleted){
                        // This edits the shared interface object, not just the field, so the
                        // cleared ESSID stays in the device settings.
                        if(SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2)
                            SelIface.WlessAdv.AP_OpMode.ESSID = ""; //fix previously unset essid
                        jTextFieldSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    }
                    break;
                case 1: //CL mode Preferred ESSID
                    jTabbedPaneOpMode.setSelectedIndex(1); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(1, true);
                    jTabbedPaneOpMode.setEnabledAt(2, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(3, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(4, false); //disabled
                    if(RoutingSNMPFuncs.GuiProcCompleted){
                        if(SelIface.WlessAdv.AP_OpMode.OpModeType_int == 3)
                            SelIface.WlessAdv.AP_OpMode.ESSID = ""; //fix previously unset essid
                        // Switching to CL also resets the stored client state to 0 and an empty
                        // string.
                        SelIface.WlessAdv.AP_OpMode.ClientState_int = 0;
                        SelIface.WlessAdv.AP_OpMode.ClientState = "";
                        jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    }
                    break;
                case 2: //REP mode Preferred ESSID
                    jTabbedPaneOpMode.setSelectedIndex(2); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(1, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(2, true);
                    jTabbedPaneOpMode.setEnabledAt(3, false); //disabled
                    jTabbedPaneOpMode.setEnabledAt(4, false); //disabled
                    jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    break;
                case 3: //ADP mode Preferred SSID
                    jTabbedPaneOpMode.setSelectedIndex(3); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(1, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(2, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(3, true); // enabled
                    jTabbedPaneOpMode.setEnabledAt(4, false); // disabled
                    jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    break;
                case 4: //WDS mode Preferred SSID
                    jTabbedPaneOpMode.setSelectedIndex(4); // the selected one
                    jTabbedPaneOpMode.setEnabledAt(0, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(1, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(2, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(3, false); // disabled
                    jTabbedPaneOpMode.setEnabledAt(4, true); // enabled
                    jTextFieldSSIDWDS.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                    break;
                default:
                    break;
            }

            try{
                // A null key management selection throws here; the empty catch then skips the
                // panel swap. With PSK the WPA panel is left as it is.
                if(((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK")) //if selected PSK
                    return; //no more operation needed

                switch(SelIndex)
                {
                    case 0:
                    case 3:
                    case 4:
                        // enable AP panel
                        jPanelWPA.remove(jPanelWPA_CL);
                        jPanelWPA.remove(jPanelWPA_PSK);
                        jPanelWPA.add(jPanelWPA_AP,null);
                        jPanelWPA_AP.repaint();
                        jPanelWPA.repaint();
                        jPanelWPA.doLayout();
                        break;
                    case 1:
                    case 2:
                        // enable CL panel
                        jPanelWPA.remove(jPanelWPA_AP);
                        jPanelWPA.remove(jPanelWPA_PSK);
                        jPanelWPA.add(jPanelWPA_CL,null);
                        jPanelWPA_CL.repaint();
                        jPanelWPA.repaint();
                        jPanelWPA.doLayout();
                        break;
                    default:
                        break;
                }
            }catch(Exception ex){}

        }
        catch(Exception exe){
            WlessLogger.LogAndMail(exe);
        }
    }

    /**
     * Returns -1 and leaves the combo unchanged when the interface is not found, has no physical
     * modes, the combo has fewer than 3 items, or none of bits 2, 4 and 8 is set.
     */
    public int SetValidPhysical(){ //set the combo to a valid physical type and return the index
        String SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
        if(SelIface == null)
            return -1;
        if(SelIface.WlessAdv.SupportedPhysical == 0) //no physical modes (not a wireless)
            return -1;
        
        if(jComboBoxPhysical.getItemCount() < 3)
            return -1;
        // SupportedPhysical is a bit mask checked in a fixed order: bit 2 picks index 1, bit 4
        // picks index 2, bit 8 picks index 3. For example 12 (4|8) selects index 2.
        if((SelIface.WlessAdv.SupportedPhysical & 2) > 0){
            jComboBoxPhysical.setSelectedIndex(1);
            return 1;
        }
        else if((SelIface.WlessAdv.SupportedPhysical & 4) > 0){
            jComboBoxPhysical.setSelectedIndex(2);
            return 2;
        }
        else if((SelIface.WlessAdv.SupportedPhysical & 8) > 0){
            jComboBoxPhysical.setSelectedIndex(3);
            return 3;
        }
        return -1;
    }

    void transformRateCombo(int PhysType){ //fill the rate combo with the corresponding rates
        Integer RateInt = 0;
        try{
            jComboBoxTxRate.removeAllItems(); //reset
            // "Auto" is always item 0. An unknown PhysType leaves only "Auto" and keeps the
            // combo's enabled state.
            jComboBoxTxRate.addItem("Auto");
            switch(PhysType)
            {
                case 0:  //Switch off the rate attribs and set the AUTO
                    jComboBoxTxRate.setSelectedItem("Auto");
                    jComboBoxTxRate.setEnabled(false);
                    break;
                case 1:  //A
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
                case 2:  //B
                    jComboBoxTxRate.setEnabled(true);
                    jComboBoxTxRate.addItem("1");
                    jComboBoxTxRate.addItem("2");
                    jComboBoxTxRate.addItem("5.5");
                    jComboBoxTxRate.addItem("11");
                    break;
                case 3:  //G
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
                default:
                    break;
                }
        } catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * The index is static, so setting it here changes it for every WlessTab.
     */
    public void set_Wless_DevID(int devID){
        localdevID = devID;
    }

    void jComboBoxWEPType_actionPerformed(ActionEvent e){
        // Index 0 uses the 64-bit formatter and index 1 the 128-bit one, on all four key fields
        // together. Any other index leaves the formatters as they are.
        switch(jComboBoxWEPType.getSelectedIndex()){
            case 0:
                jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
                jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
                break;
            case 1:
                jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
                jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
                break;
            default:
        }
    }

    void jComboBoxSelIface_actionPerformed(ActionEvent e)
    {
        try{
            // Ignores events while UpdateWlessCombo rebuilds the list, which would otherwise
            // reload the tabs once per added item.
            if(jComboBoxSelIface.getItemCount() == 0 || UpdateCombo) //not yet loaded or combo is reloading (ignore actionPerformed)
                return;
            if((String)jComboBoxSelIface.getSelectedItem() == null)
                return; //null only while the item list is emptying

            String SelectedIfaceName = new String();
            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            NetIface SelIface = null;

            //retrieve the selected interface info
            boolean found = false;
            if(SelectedIfaceName == null)
                return;
            for(int i=0; i < NetSets.Ifaces.size(); i++)
            {
                if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
                {
                    SelIface = (NetIface)NetSets.Ifaces.get(i);
                    found = true;
                    break;
                }
                for(int j=0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
                {
                    if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                    {
                        SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                        found = true;
                    }
                }
                if(found)
                    break;
            }
            // An unknown name returns without changing any tab.
            if(!found)
                return;
            //finished

            //for "wlan" interfaces disable TxPower and the tab at index 3
            if(SelIface.IfaceName.startsWith("wlan")){
                // Move off tab 3 before disabling it so the selected tab is never a disabled one.
                if(jTabbedPane1.getSelectedIndex() == 3) //if the user was in the tab at index 3
                    jTabbedPane1.setSelectedIndex(0); //go to the first tab
                jComboBoxTxPower.setEnabled(false);
                jTabbedPane1.setEnabledAt(3, false);
            }
            else{ //else enable them
                jComboBoxTxPower.setEnabled(true);
                jTabbedPane1.setEnabledAt(3, true);
            }

            //fill infos into the advanced tab
            UpdateAdvWless(SelIface,true);
        } catch(Exception ex){
            WlessLogger.LogAndMail(ex);
        }
    }
}
