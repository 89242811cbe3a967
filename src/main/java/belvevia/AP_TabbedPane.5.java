package belvevia;
import java.awt.event.ActionEvent;
import javax.swing.JTabbedPane;
import javax.swing.event.TreeSelectionListener;

/**
 * Panel state shared by the submit handlers below. Each submit builds a payload, writes its 16-bit
 * size into an ICP_Header, installs a SwingUpdater on the device's CommProt and sends through
 * CommitCommand.
 */
public class AP_TabbedPane implements TreeSelectionListener {
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    /**
     * A non-zero first octet marks a pending change of the device's main IP. The reply handlers
     * read it to tell an expected connection loss from a real failure, then clear it.
     */
    int[] newMainIP = new int[4];


    NetIface CurrentSelIface = new NetIface();

    /**
     * This is static, so every instance targets the same device. It must hold a valid DevVector
     * index before any submit. At -1 the get call throws, and the catch only logs it.
     */
    static int localdevID = -1;


    DynRoutingPanel RoutePanel = new DynRoutingPanel();


    /**
     * Same steps as InterfaceSubmit: save the dotted address, check enabled interfaces, then send
     * SetIfaces.
     */
    void jButtonSubmitIfaceSets_actionPerformed(ActionEvent e) {
        try {
            Integer RandNumber = new Integer(0);

            CurrentSelIface.IP_Address = Integer.toString(CurrentSelIface.IP_Address_int[0]);
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[1]));
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[2]));
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[3]));

            // The settings are saved before CheckValidIfaces, so they stay saved even when the
            // user declines to continue.
            SaveSetts(CurrentSelIface.IP_Address);

            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
            int br = 0;
            // A result of 1 cancels the send. Any other value, including 0 when every enabled
            // interface has an IP, goes ahead.
            if ((br=CheckValidIfaces())==1) {
                return;
            }

            char[] Buffer = new char[12000];

            NetFuncs NF = new NetFuncs();
            int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
            byte[] BufferSized = new byte[BuffSize];
            // Each char keeps only its low 8 bits in the byte payload.
            for (int k=0; k<(BuffSize); k++) {
                BufferSized[k] = (byte) Buffer[k];
            }

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetIfaces;
            // The payload size is little-endian, low byte first. For 300 bytes that is [0]=0x2C
            // and [1]=0x01. Sizes above 65535 would lose their high bits, but the 12000-char
            // buffer stays below that.
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
            // This assignment replaces the handler of any earlier submit, since CommProt holds a
            // single updater field.
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
                    } catch (ICP_Exception ex) {
                        // When a main IP change is pending, a failed reply is taken as the device
                        // moving to its new address. The address is adopted instead of reporting
                        // an error.
                        if (newMainIP[0]!=0) {
                            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
                            Integer RandNumber = new Integer(0);
                            //Auto-compensate for the change in main IP
                            for (int k=0; k<4; k++) NetSets.IP_int[k] = newMainIP[k];
                            NetSets.IP_Address = Integer.toString(newMainIP[0]);
                            // Only octet 0 is cleared. It has already been read above, and octets
                            // 1 to 3 are still read below. Clearing it any earlier would put "0"
                            // in the stored address.
                            newMainIP[0] = 0;
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[1]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[2]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[3]));

                            AP_TabbedPane.UpdateStatusBar("Main IP Address has changed",false);
                        }
                        else {
                            OptionDialog.ok(ex.getError());
                            AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                        }
                    } catch (Exception exe){
                        if (newMainIP[0]!=0) {
                            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
                            Integer RandNumber = new Integer(0);
                            //Auto-compensate for the change in main IP
                            for (int k=0; k<4; k++) NetSets.IP_int[k] = newMainIP[k];
                            NetSets.IP_Address = Integer.toString(newMainIP[0]);
                            newMainIP[0] = 0;
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[1]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[2]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[3]));

                            AP_TabbedPane.UpdateStatusBar("Main IP Address has changed",false);
                        }
                        else {
                            AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                        }
                    }
                }
            };

            // A null result stops here, and the "Setting" status message is not shown.
            if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                return;
            UpdateStatusBar("Setting IP configuration",true);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Tab 0 sends static routes, and any other tab sends routing rules. The routes and rules are
     * built from the same 12000-char buffer.
     */
    public void RouteSubmit() {
        try {
            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            if (jTabbedPane1.getSelectedIndex()==0) {
            char[] Buffer = new char[12000];

            int BuffSize = BuildRoutesFrame(Buffer);
            byte[] BufferSized = new byte[BuffSize];
            for (int k=0; k<(BuffSize); k++) {
                BufferSized[k] = (byte) Buffer[k];
            }

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetRoutes;
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
            // This handler reports only ICP_Exception. Other exceptions thrown from update are not
            // caught here.
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Static routes set succesfully",false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Static routes set failed",false);
                    }
                }
            };

            if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                return;
            UpdateStatusBar("Setting static routes",true);
            }

            else {
                char[] Buffer = new char[12000];

                int BuffSize = BuildRulesFrame(Buffer);
                byte[] BufferSized = new byte[BuffSize];
                for (int k=0; k<(BuffSize); k++) {
                    BufferSized[k] = (byte) Buffer[k];
                }

                ICP_Header Head = new ICP_Header();
                Head.cmdID = ICP_IDs.SetRules;
                Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
                Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
                NetSets.CommProt.updater = new SwingUpdater() {
                    public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Routing rules set succesfully",false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Routing rules set failed",false);
                    }
                    }

                };

                if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                    return;
                UpdateStatusBar("Setting routing rules",true);
            }

        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * The dynamic routing payload comes from RoutePanel, not from the char buffer.
     */
    public void DynRouteSubmit() {
        try {
            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
            byte[] BufferOrg = RoutePanel.BuildDynRoute();
            // The copy is one byte longer than BufferOrg, so a trailing zero byte is sent and
            // counted in the size. A 20-byte route goes out as 21 bytes.
            byte[] BufferSized = new byte[BufferOrg.length+1];
            for (int i=0; i<BufferOrg.length;i++) BufferSized[i]=BufferOrg[i];
            int BuffSize = BufferSized.length;
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetDynRoute;
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Dynamic routing set successfully",false);
                    } catch (ICP_Exception ex) {
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Dynamic routing set failed",false);
                    }
                }
            };

            if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                return;
            UpdateStatusBar("Setting dynamic routing",true);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Identical to jButtonSubmitIfaceSets_actionPerformed, so any change must be made in both.
     */
    public void InterfaceSubmit() {
        try {
            Integer RandNumber = new Integer(0);

            CurrentSelIface.IP_Address = Integer.toString(CurrentSelIface.IP_Address_int[0]);
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[1]));
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[2]));
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(".");
            CurrentSelIface.IP_Address =  CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[3]));

            // The address is saved before validation, as in the button handler.
            SaveSetts(CurrentSelIface.IP_Address);

            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
            int br = 0;
            if ((br=CheckValidIfaces())==1) {
                return;
            }

            char[] Buffer = new char[12000];

            NetFuncs NF = new NetFuncs();
            int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
            byte[] BufferSized = new byte[BuffSize];
            for (int k=0; k<(BuffSize); k++) {
                BufferSized[k] = (byte) Buffer[k];
            }

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SetIfaces;
            Head.sizeOfPayload[0] = (byte) (BuffSize & 0xFF);
            Head.sizeOfPayload[1] = (byte) ((BuffSize & 0xFF00) >>> 8);
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
                    } catch (ICP_Exception ex) {
                        // A pending main IP change turns a failed reply into adopting newMainIP as
                        // the device address.
                        if (newMainIP[0]!=0) {
                            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
                            Integer RandNumber = new Integer(0);
                            //Auto-compensate for the change in main IP
                            for (int k=0; k<4; k++) NetSets.IP_int[k] = newMainIP[k];
                            NetSets.IP_Address = Integer.toString(newMainIP[0]);
                            // Octet 0 is cleared after it is read, and octets 1 to 3 are still
                            // read below.
                            newMainIP[0] = 0;
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[1]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[2]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[3]));

                            AP_TabbedPane.UpdateStatusBar("Main IP Address has changed",false);
                        }
                        else {
                            OptionDialog.ok(ex.getError());
                            AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                        }
                    } catch (Exception exe){
                        if (newMainIP[0]!=0) {
                            NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
                            Integer RandNumber = new Integer(0);
                            //Auto-compensate for the change in main IP
                            for (int k=0; k<4; k++) NetSets.IP_int[k] = newMainIP[k];
                            NetSets.IP_Address = Integer.toString(newMainIP[0]);
                            newMainIP[0] = 0;
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[1]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[2]));
                            NetSets.IP_Address =  NetSets.IP_Address.concat(".");
                            NetSets.IP_Address =  NetSets.IP_Address.concat(Integer.toString(newMainIP[3]));

                            AP_TabbedPane.UpdateStatusBar("Main IP Address has changed",false);
                        }
                        else {
                            AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                        }
                    }
                }
            };

            if(NetSets.CommProt.CommitCommand(BufferSized, Head)== null)
                return;
            UpdateStatusBar("Setting IP configuration",true);
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Returns 0 when no enabled interface lacks an IP. Otherwise it returns what
     * OptionDialog.yesno gives for the warning, and the callers cancel only on 1.
     */
    int CheckValidIfaces() {
        // Check that all interfaces that have status set to enabled have an IP set.
        // Display a warning if some do not, and ask whether to continue anyway.
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        String Warning = new String("Interfaces with no IP set:");
        NetIface currentIface;
        NetIface slaveIface;
        NetIface virtualIface;
        for (int i=0;i<NetSets.Ifaces.size();i++) {
            currentIface = (NetIface) NetSets.Ifaces.get(i);
            if (currentIface.status==true) {
                // An interface counts as having no IP only when all four octets are 0.
                if ( (currentIface.IP_Address_int[0]==(byte)0) &&
                     (currentIface.IP_Address_int[1]==(byte)0) &&
                     (currentIface.IP_Address_int[2]==(byte)0) &&
                     (currentIface.IP_Address_int[3]==(byte)0)
                ) Warning += ("\n"+currentIface.IfaceName);
            }
            for (int j=0;j<currentIface.SlaveIfaces.size();j++) {
                slaveIface = (NetIface) currentIface.SlaveIfaces.get(j);
                if ( (slaveIface.IP_Address_int[0]==(byte)0) &&
                     (slaveIface.IP_Address_int[1]==(byte)0) &&
                     (slaveIface.IP_Address_int[2]==(byte)0) &&
                     (slaveIface.IP_Address_int[3]==(byte)0)
                ) {}
            }
            for (int j=0;j<currentIface.VirtualIfaces.size();j++) {
                virtualIface = (NetIface) currentIface.VirtualIfaces.get(j);
            }
        }
        // The header has no regex metacharacters, so this matches only when no interface name was
        // appended.
        if (Warning.matches("Interfaces with no IP set:")) return 0;
        Warning += "\nContinue anyway?";
        return (OptionDialog.yesno(Warning));
    }
}
