package belvevia;

import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Wireless settings tab for the device at localdevID. It reads the country code and wireless
 * configuration from the device and sends changed settings back.
 */
public class WlessTabNew extends javax.swing.JPanel
{
    /**
     * Read as a String both for the frequency toggle check and for the width field.
     */
    public static Object CC_Step = null;
    /**
     * Index into DevVector; -1 until set, and a get with -1 throws, which is caught and logged by
     * each caller.
     */
    static int localdevID = -1;

    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxOpMode = new JComboBox();
    JComboBox jComboBoxChannel = new JComboBox();
    JComboBox jComboBoxPhysical = new JComboBox();
    JTextField jTextFieldClState = new JTextField();
    JProgressBar jProgressBarLink = new JProgressBar();
    JTextField jTextFieldPrefSSID = new JTextField();
    JProgressBar jProgressBarRSSI = new JProgressBar();
    JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
    JTextField jTextFieldAdpState = new JTextField();
    JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
    JTextField jTextFieldPrefSSIDAdp = new JTextField();
    JProgressBar jProgressBarRSSIAdp = new JProgressBar();
    JProgressBar jProgressBarLinkAdp = new JProgressBar();
    JProgressBar jProgressBarLinkRep = new JProgressBar();
    JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
    JTextField jTextFieldRepState = new JTextField();
    JTextField jTextFieldPrefSSIDRep = new JTextField();
    JProgressBar jProgressBarRSSIRep = new JProgressBar();
    JComboBox jComboBoxCountryCode = new JComboBox();
    JToggleButton jToggleButtonFreq = new JToggleButton();
    JTextField jTextFieldWidth = new JTextField();

    void jComboBoxPhysical_actionPerformed(ActionEvent e)
    {
        try
       {
            // With AIREZ, the physical mode index comes from getInsPairIndex on the item text
            // rather than its position in the combo. The channel combo is rebuilt before the rate
            // combo.
            if(IkarusStaticConf.AIREZ)
            {
                WlessFuncs.transformChannelCombo(
                getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()),
                jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected()
                );
                transformRateCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()));
            }
            else
            {
                WlessFuncs.transformChannelCombo(
                jComboBoxPhysical.getSelectedIndex(),
                jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected()
                );
                transformRateCombo(jComboBoxPhysical.getSelectedIndex());
            }
        }

        catch(Exception ex)
        {
            // Errors from combo rebuilding are logged, and the combos keep whatever state they
            // reached.
            WlessLogger.LogAndMail(ex);
        }
    }

    public void GetCountryCodeInfo()
    {
        try
        {
                // Clears the wireless fields before the new country code and configuration arrive.
                ResetAdvWless();
                SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

                RoutingSNMPFuncs RSNMPF = new RoutingSNMPFuncs();

                NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

                NetSets.CommProt.updater = new SwingUpdater()
                  {
                  public void update()
                    {
                    try
                    {
                        ICP.CheckErrorStatus();
                        WlessFuncs WF = new WlessFuncs();
                        WF.ParseGetCC(jComboBoxCountryCode);

                        // The frequency toggle stays usable only for a specific country code (not
                        // "ALL") with a 20 step. Otherwise it is forced on and locked. CC_Step
                        // must hold a String by this point.
                        if( !((String)jComboBoxCountryCode.getSelectedItem()).matches("ALL") && ((String)CC_Step).matches("20") )
                            jToggleButtonFreq.setEnabled( true );
                        else
                        {
                            jToggleButtonFreq.setSelected( true );
                            jToggleButtonFreq.setEnabled( false );
                        }

                        // Interfaces are fetched only after the country code reply has set the
                        // toggle state.
                        GetIfaces();
                        jTextFieldWidth.setText((String)CC_Step);
                    }
                    catch(ICP_Exception ex)
                    {
                        AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed", false);
                    }
                    }
                };

                ICP_Header Head = new ICP_Header();

                Head.cmdID = ICP_IDs.GetCountryCode;

                // A null result means the request was not committed, so the status bar keeps its
                // old text.
                if(NetSets.CommProt.CommitCommand(null, Head) == null) return;

                AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration", true);
        }

        catch(Exception ex)
        {
           WlessLogger.LogAndMail(ex);
        }
    }


    /**
     * Requests the full wireless configuration. On reply it parses it and refreshes the wireless
     * combo.
     */
    public void GetAdvWless()
    {
        try
        {
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            RoutingSNMPFuncs RSNMPF = new RoutingSNMPFuncs();

            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            NetSets.CommProt.updater = new SwingUpdater()
              {
              public void update()
                {
                try
                {
                    ICP.CheckErrorStatus();
                    WlessFuncs WF = new WlessFuncs();
                    WF.ParseGetAdvWlessNew();
                    UpdateWlessCombo();
                    AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieved succesfully", false);
                }
                catch(ICP_Exception ex)
                {
                    AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieval failed", false);
                }
                }
            };

            ICP_Header Head = new ICP_Header();

            Head.cmdID = ICP_IDs.GetWless;

            if(NetSets.CommProt.CommitCommand(null, Head) == null) return;
        }

        catch(Exception ex)
        {
           WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * A refresh starts from the country code request, whose reply handler then loads the
     * interfaces.
     */
    void jButtonSubmitRefresh_actionPerformed(ActionEvent e)
    {
        try
        {
            GetCountryCodeInfo();
        }
        catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Builds and sends a SetWless frame for the interface selected in jComboBoxSelIface. It does
     * nothing if no interface is selected or none matches.
     */
    public void Submit()
    {
        NetIface SelIface = new NetIface();
        NetSettings NetSets = new NetSettings();
        try
        {
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            // Set before the early returns below, so it stays set even when no command is sent.
            AP_TabbedPane.DiscardPoll = localdevID;
            String SelectedIfaceName = new String();
            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            boolean found = false;
            if(SelectedIfaceName == null) return;

            // Look for the selected interface among the interfaces and their slaves
            for(int i=0;i<NetSets.Ifaces.size();i++)
            {
                // matches() reads the selected name as a regular expression that must cover the
                // whole interface name, not as a plain string.
                if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
                {
                    SelIface = (NetIface)NetSets.Ifaces.get(i); found=true;
                    break;

                }
                else
                {
                        // The inner loop does not break, so when several slaves match, the last
                        // one wins. The outer loop stops only after all slaves of this interface
                        // have been checked.
                        for(int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
                        {
                                if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                                {
                                        SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                                        found = true;
                                }
                        }

                        if(found) break;
                }
            }

            if(!found) return;

            // Saved before the fields below are filled from SelIface.WlessAdv, so they show the
            // values just stored.
            SaveWlessSetts(SelIface);

            // Only op-mode indices 1, 2 and 3 reset their status fields. Link and RSSI drop to 0
            // until fresh values arrive. Any other index leaves the fields as they are.
            if(this.jComboBoxOpMode.getSelectedIndex() == 1)
            {
                this.jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                this.jTextFieldClState.setText("");
                this.jProgressBarLink.setValue(0);
                this.jProgressBarRSSI.setValue(0);
                this.jProgressBarLink.setString("%");
                this.jProgressBarRSSI.setString("%");

            }
            else if(this.jComboBoxOpMode.getSelectedIndex() == 2)
            {
                this.jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                this.jTextFieldAdpState.setText("");
                this.jProgressBarLinkAdp.setValue(0);
                this.jProgressBarRSSIAdp.setValue(0);
                this.jProgressBarLinkAdp.setString("%");
                this.jProgressBarRSSIAdp.setString("dbm");

            }
            else if(this.jComboBoxOpMode.getSelectedIndex() == 3)
            {
                this.jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                this.jTextFieldRepState.setText("");
                this.jProgressBarLinkRep.setValue(0);
                this.jProgressBarRSSIRep.setValue(0);
                this.jProgressBarLinkRep.setString("%");
                this.jProgressBarRSSIRep.setString("dbm");

            }

            RoutingSNMPFuncs RSNMPF = new RoutingSNMPFuncs();
            char[] Buffer = new char[52000];
            WlessFuncs WF = new WlessFuncs();

            // The returned count is the number of chars written, and BufferSized is sized to
            // exactly that many.
            int BuffSize = WF.BuildAdvWlessFrameNew(Buffer, this.jComboBoxSelIface);

            byte[] BufferSized = new byte[BuffSize];

            // Each char is narrowed to its low 8 bits, so the frame builder must put one byte
            // value in each char.
            for(int k=0;k<BuffSize;k++) BufferSized[k] = (byte)Buffer[k];

            ICP_Header Head = new ICP_Header();

            Head.cmdID = ICP_IDs.SetWless;

            // Two-byte little-endian payload length holding only the low 16 bits of BuffSize. For
            // example, 1234 (0x04D2) gives [0]=0xD2 and [1]=0x04. The 52000-char buffer (0xCB20)
            // always fits in 16 bits.
            Head.sizeOfPayload[0] = (byte)(BuffSize & 0xFF);

            Head.sizeOfPayload[1] = (byte)((BuffSize & 0xFF00) >>> 8);

            // Assigned before CommitCommand and replaces the previous updater on this device's
            // CommProt.
            NetSets.CommProt.updater = new SwingUpdater()
              {
              public void update()
                {
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
                }
                catch(ICP_Exception ex)
                {
					OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
                }

                }
            };

            // A null result means the command was not committed, and the "Setting" status is then
            // not shown.
            if(NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

            AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);
        }

        catch(Exception ex)
        {
			WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Same steps as Submit, started from the submit button.
     */
    void jButtonSubmitWless_actionPerformed(ActionEvent e)
    {
        NetIface SelIface = new NetIface();
        NetSettings NetSets = new NetSettings();
        try
        {
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        // Set before any early return, so it stays set even when nothing is sent.
        AP_TabbedPane.DiscardPoll = localdevID;
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        boolean found = false;
        if(SelectedIfaceName == null) return;

        // Look for the selected interface among the interfaces and their slaves
        for(int i=0;i<NetSets.Ifaces.size();i++)
        {
            if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
            {
                SelIface = (NetIface)NetSets.Ifaces.get(i); found=true;
                break;

            }
            else
            {
                    for(int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
                    {
                            if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                            {
                                    SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                                    found = true;
                            }
                    }

                    if(found) break;
            }
        }

        if(!found) return;

        SaveWlessSetts(SelIface);

        if(this.jComboBoxOpMode.getSelectedIndex() == 1)
        {
            this.jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
            this.jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
            this.jTextFieldClState.setText("");
            this.jProgressBarLink.setValue(0);
            this.jProgressBarRSSI.setValue(0);
            this.jProgressBarLink.setString("%");
            this.jProgressBarRSSI.setString("%");

        }
        else if(this.jComboBoxOpMode.getSelectedIndex() == 2)
        {
            this.jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
            this.jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
            this.jTextFieldAdpState.setText("");
            this.jProgressBarLinkAdp.setValue(0);
            this.jProgressBarRSSIAdp.setValue(0);
            this.jProgressBarLinkAdp.setString("%");
            this.jProgressBarRSSIAdp.setString("dbm");

        }
        else if(this.jComboBoxOpMode.getSelectedIndex() == 3)
        {
            this.jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
            this.jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
            this.jTextFieldRepState.setText("");
            this.jProgressBarLinkRep.setValue(0);
            this.jProgressBarRSSIRep.setValue(0);
            this.jProgressBarLinkRep.setString("%");
            this.jProgressBarRSSIRep.setString("dbm");

        }

        RoutingSNMPFuncs RSNMPF = new RoutingSNMPFuncs();
        char[] Buffer = new char[52000];
        WlessFuncs WF = new WlessFuncs();

        int BuffSize = WF.BuildAdvWlessFrameNew(Buffer, this.jComboBoxSelIface);

        byte[] BufferSized = new byte[BuffSize];

        // Narrows each char to its low 8 bits; the builder must write one byte value per char.
        for(int k=0;k<BuffSize;k++) BufferSized[k] = (byte)Buffer[k];

        ICP_Header Head = new ICP_Header();

        Head.cmdID = ICP_IDs.SetWless;

        // Little-endian 16-bit length, as in Submit. For example, 1234 gives [0]=0xD2 and
        // [1]=0x04.
        Head.sizeOfPayload[0] = (byte)(BuffSize & 0xFF);

        Head.sizeOfPayload[1] = (byte)((BuffSize & 0xFF00) >>> 8);

        NetSets.CommProt.updater = new SwingUpdater()
          {
          public void update()
            {
            try
            {
                ICP.CheckErrorStatus();
                AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
            }
            catch(ICP_Exception ex)
            {
				OptionDialog.ok(ex.getError());
                AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
            }

            }
        };

        // On a null result nothing was committed and the status bar stays unchanged.
        if(NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

        AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);
        }

        catch(Exception ex)
        {
			WlessLogger.LogAndMail(ex);
        }
    }
}
