package belvevia;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.TreeSelectionListener;

/**
 * Pane for one device's routing tables and policy rules; also parses interface and route replies
 * into that device's DevVector entry.
 */
public class AP_TabbedPane
        implements TreeSelectionListener {

    /**
     * Index into BelveVia_MainFrame.DevVector of the device this pane works on. Static, so
     * shared by all instances; -1 is not a valid index, so device access fails until it is set.
     */
    static int localdevID = -1;


    JTabbedPane jTabbedPane1 = new JTabbedPane();

    JTable jTable1 = new JTable(RT);
    JTable jTableRTRules = new JTable(RTRules);

    JComboBox jComboBoxRT_Table = new JComboBox();


    /**
     * Moves the selected route (tab 0) or policy rule up by one, assuming table row r is list
     * index r. Removing r-1 and reinserting it at r swaps the pair: [A,B,C] with row 1 gives
     * [B,A,C]. Row 0 and no selection (-1) are refused. Exceptions are logged, not shown.
     */
    void jButtonUpRoute_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPane1.getSelectedIndex() == 0) {
                int SelectedRow = jTable1.getSelectedRow();
                if (SelectedRow <= 0) {
                    OptionDialog.ok("Select a valid entry");
                    return;
                }
                ArrayList ListOfTables = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
                RoutingTableObject SelectedTable = null;
                String SelectedTableName = (String) jComboBoxRT_Table.getSelectedItem();

                for (int i = 0; i < ListOfTables.size(); i++) {
                    // The combo text is used as a regular expression against each table name; the
                    // first hit wins. With no hit SelectedTable stays null and the get below
                    // throws, which the catch logs.
                    if (((RoutingTableObject) ListOfTables.get(i)).RT_name.matches(SelectedTableName)) {
                        SelectedTable = (RoutingTableObject) ListOfTables.get(i);
                        break;
                    }
                }
                RoutingTableEntry NewEntry = (RoutingTableEntry) (SelectedTable.RT_Entries.get(SelectedRow - 1));
                SelectedTable.RT_Entries.remove(SelectedRow - 1);
                SelectedTable.RT_Entries.add(SelectedRow, NewEntry);

                // Update entries
                UpdateRouteEntries(SelectedTableName);

                // Keeps the moved entry selected after the table is refilled.
                jTable1.setRowSelectionInterval(SelectedRow - 1, SelectedRow - 1);
            } else {
                // Rules
                int SelectedRow = jTableRTRules.getSelectedRow();
                if (SelectedRow <= 0){
                    OptionDialog.ok("Select a valid entry");
                    return;
                }
                NetSettings NetSets = new NetSettings();
                ArrayList RT_Rules = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
                RT_PolicyRule RT_Rule = (RT_PolicyRule) RT_Rules.get(SelectedRow - 1);
                RT_Rules.remove(SelectedRow - 1);
                RT_Rules.add(SelectedRow, RT_Rule);
                UpdateRuleEntries();
                jTableRTRules.setRowSelectionInterval(SelectedRow - 1, SelectedRow - 1);
            }
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }

    /**
     * Moves the selected route or rule down by one. Removing r+1 and reinserting it at r: [A,B,C]
     * with row 1 gives [A,C,B]. The last row and no selection are refused.
     */
    void jButtonDownRoute_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPane1.getSelectedIndex() == 0) {
                int SelectedRow = jTable1.getSelectedRow();
                if ((SelectedRow < 0) || (SelectedRow >= jTable1.getRowCount() - 1)) {
                    OptionDialog.ok("Select a valid entry");
                    return;
                }
                ArrayList ListOfTables = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
                RoutingTableObject SelectedTable = null;
                String SelectedTableName = (String) jComboBoxRT_Table.getSelectedItem();

                for (int i = 0; i < ListOfTables.size(); i++) {
                    if (((RoutingTableObject) ListOfTables.get(i)).RT_name.matches(SelectedTableName)) {
                        SelectedTable = (RoutingTableObject) ListOfTables.get(i);
                        break;
                    }
                }
                RoutingTableEntry NewEntry = (RoutingTableEntry) (SelectedTable.RT_Entries.get(SelectedRow + 1));
                SelectedTable.RT_Entries.remove(SelectedRow + 1);
                SelectedTable.RT_Entries.add(SelectedRow, NewEntry);

                // Update entries
                UpdateRouteEntries(SelectedTableName);

                jTable1.setRowSelectionInterval(SelectedRow + 1, SelectedRow + 1);
            } else {
                // Rules
                int SelectedRow = jTableRTRules.getSelectedRow();
                if ((SelectedRow < 0) || (SelectedRow >= jTableRTRules.getRowCount() - 1)) {
                    OptionDialog.ok("Select a valid entry");
                    return;
                }
                NetSettings NetSets = new NetSettings();
                ArrayList RT_Rules = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
                RT_PolicyRule RT_Rule = (RT_PolicyRule) RT_Rules.get(SelectedRow + 1);
                RT_Rules.remove(SelectedRow + 1);
                RT_Rules.add(SelectedRow, RT_Rule);
                UpdateRuleEntries();
                jTableRTRules.setRowSelectionInterval(SelectedRow + 1, SelectedRow + 1);
            }
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }


    void jComboBoxTxRate_actionPerformed(ActionEvent e) {

    }

    public void Level1_Restrict() {

    }

    public void Level1_Free() {

    }


    /**
     * Sends SAVE_CONFIG through the settings of DevVector entry 0.
     */
    void jButtonSaveCurrentConfiguration_actionPerformed(ActionEvent e) {
        char[] TxBuffer = new char[2];
        RoutingSNMPFuncs RT = new RoutingSNMPFuncs();
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(0)).netSettings;
        ICP_Header Head = new ICP_Header();


        Head.cmdID = ICP_IDs.SAVE_CONFIG;


        // The updater is installed before the command is committed so the reply handling is in
        // place; it reports success or shows the ICP error.
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();

                    UpdateStatusBar("Configuration saved succesfully", false);
                } catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    UpdateStatusBar("Configuration save failed", false);

                }
            }
        };

        // On a null result the method returns without the "Saving" status message.
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {

            return;
        }

        UpdateStatusBar("Saving current configuration of " + NetSets.IP_Address, true);
    }


    /**
     * Rebuilds the interface list of device localdevID from the last reply. After the 10 skipped
     * bytes: byte 0 is the number of interface blocks, virtual and slave ones included; 1-4
     * default gateway; 5 IP forwarding, on only when 1; with DNS_ENABLE, 6-9 and 10-13 the two DNS
     * servers and blocks from 14, otherwise blocks from 6. Any exception is rethrown as
     * ICP_Exception, leaving the list with whatever was parsed before it.
     */
    public void ParseIfaceFrame() throws ICP_Exception

    {
        try {


            int DeviceIndex = localdevID ;
            ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).AccessPoint.isDiscovered = true;

            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            try {

                // Skips the first 10 bytes of RxBuffer; the copies are BytesRec long, so their
                // last 10 bytes stay zero. If RxBuffer is shorter than BytesRec the method returns
                // here, keeping the old interfaces but with isDiscovered already set.
                for (int i = 0; i < ICP.BytesRec - 10; i++) {
                    BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
                    BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
                }
            } catch (Exception ex) {
                return; // Worng responce
            }

            // remove old ifaces

            int SizeofList = 0;

            // The size is taken once so the loop removes exactly the old entries, always from the
            // front.
            SizeofList = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.size();
            for (int f = 0; f < SizeofList; f++) {
                ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.remove(0);
            }

            NetSettings netSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;

            int currentIndex = 1;
            int tmpIndex = 0;

            int[] DefGW = new int[4];
            // parse default GW
            for (int gwIndex = currentIndex; gwIndex < currentIndex + 4; gwIndex++) {
                // Masked to 0..255 so octets above 127 are not negative.
                netSets.GW_char[tmpIndex] = BufferCopyByte[gwIndex] & 0x000000FF;
                tmpIndex++;
            }

            // Parse IPForwarding status
            if ((BufferCopyByte[5] & 0x000000FF) == 1) {
                netSets.IP_FWD = true;
            } else {
                netSets.IP_FWD = false;
            }


            if (IkarusStaticConf.DNS_ENABLE) {
                //parse DNS1
                currentIndex = 6;
                tmpIndex = 0;
                for (int dns1Index = currentIndex; dns1Index < currentIndex + 4; dns1Index++) {
                    netSets.DNS1_char[tmpIndex] = BufferCopyByte[dns1Index] & 0x000000FF;
                    tmpIndex++;
                }

                //parse DNS2
                currentIndex = 10;
                tmpIndex = 0;
                for (int dns2Index = currentIndex; dns2Index < currentIndex + 4; dns2Index++) {
                    netSets.DNS2_char[tmpIndex] = BufferCopyByte[dns2Index] & 0x000000FF;
                    tmpIndex++;
                }

                // Update current index
                currentIndex = 14;
            } else {
                // Update current index
                currentIndex = 6;
            }


            // The count byte is signed, so only 0 to 127 start the loop. i advances by each
            // primary plus its secondaries, matching a count that includes every block.
            for (int i = 0; i < (int) BufferCopyByte[0];) {  // While isn't the last Iface

                int NumOfSecondaryIfaces[] = new int[4];
                NetIface NI = new NetIface();

                // A null return makes the next line throw, which ends in ICP_Exception.
                NumOfSecondaryIfaces = GetIfaceInfo(NI, currentIndex, DeviceIndex, BufferCopyChar, BufferCopyByte, 1);
                NI.IfaceKind = NumOfSecondaryIfaces[3];
                ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.add(NI);
                currentIndex = NumOfSecondaryIfaces[2];

                // Count this iface together with its virtual and slave ifaces
                i += NumOfSecondaryIfaces[0] + NumOfSecondaryIfaces[1] + 1;

                for (int j = 0; j < NumOfSecondaryIfaces[0]; j++) {

                    // A count above 10 reads none of these blocks.
                    if (NumOfSecondaryIfaces[0] > 10) {
                        break;
                    }

                    NetIface VirtualIface = new NetIface();
                    int[] ind = new int[3];
                    // Calc iface index

                    int currentIndIface = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.size() - 1;

                    // The primary added just before is the last list entry, so each virtual
                    // interface is attached to it.
                    ind = GetIfaceInfo(VirtualIface, currentIndex, DeviceIndex, BufferCopyChar, BufferCopyByte, 6);

                    ( (NetIface)( ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.get(currentIndIface))).VirtualIfaces.add(VirtualIface);
                    currentIndex = ind[2];
                }


                for (int j = 0; j < NumOfSecondaryIfaces[1]; j++) {

                    if (NumOfSecondaryIfaces[1] > 10) {
                        break;
                    }


                    NetIface SlaveIface = new NetIface();
                    int[] ind = new int[4];
                    // Calc iface index


                    int currentIndIface = ((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.size() - 1;


                    // Slave interfaces likewise attach to the primary added last.
                    ind = GetIfaceInfo(SlaveIface, currentIndex, DeviceIndex, BufferCopyChar, BufferCopyByte, 3);

                    ( (NetIface)( ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.get(currentIndIface))).SlaveIfaces.add(SlaveIface);
                    currentIndex = ind[2];
                }


            }


        } catch (Exception ex) {
            throw new ICP_Exception("Error in Interface parsing");
        }
    }

    /**
     * Parses one interface block starting at ImpcurrentIndex into NI_arg. Offsets within the
     * block: 0-1 block length, low byte first; 2-17 name; 18-21 IP; 22-25 point-to-point IP; 26-29
     * subnet; 30 spoofing flag; 31-36 MAC; 37 status, up only when 1; 38 kind; 39 HOT_TYPE; 40
     * virtual count; 41 slave count. Iface_Type is not read. Returns {virtual count, slave count,
     * next block offset, kind}, or null after logging any exception.
     */
    public int[] GetIfaceInfo(NetIface NI_arg, int ImpcurrentIndex, int DeviceIndex, char[] ResponceValue, byte[] ResponceValueb, int Iface_Type) {

        try {


            int tmpIndex = 0;
            int currentIndex = ImpcurrentIndex;

            String IfaceNameStr = new String();


            // Length bytes 0x2A, 0x00 give 42.
            short SizeOfData = (short) ResponceValueb[currentIndex];
            currentIndex++;
            SizeOfData += (short) ResponceValueb[currentIndex] * 256;
            currentIndex++;

            // Iface name starts at ResponceValue[2];
            int NameIndex = 0;

            // The name field is always 16 bytes wide; the name ends at the first zero byte or
            // after all 16, and the next field starts 16 bytes on either way.
            for (int i = currentIndex; i < (currentIndex + 16); i++) {
                // try to get the ending token 0x00
                if ((int) ResponceValueb[i] == 0) {
                    break;
                }
                NameIndex++;

            }
            String prevIfaceName = IfaceNameStr;
            IfaceNameStr = String.copyValueOf(ResponceValue, currentIndex, NameIndex);


            tmpIndex = currentIndex + 16;


            // parse Iface IP
            int[] IfaceIPAddress = new int[4];
            int IfaceIPAddressIndex = 0;
            currentIndex = tmpIndex;


            String IPAddress = new String();
            Integer IpPart = new Integer(0);

            for (int i = currentIndex; i < (currentIndex + 4); i++) {
                IfaceIPAddress[IfaceIPAddressIndex] = (int) ResponceValueb[i];

                NI_arg.IP_Address_int[IfaceIPAddressIndex] = (int) ResponceValueb[i];
                // Same effect as masking with 0xFF: byte -64 becomes 192.
                if (NI_arg.IP_Address_int[IfaceIPAddressIndex] < 0) {
                    NI_arg.IP_Address_int[IfaceIPAddressIndex] =  256 + NI_arg.IP_Address_int[IfaceIPAddressIndex];
                }

                IPAddress = IPAddress.concat(Integer.toString(NI_arg.IP_Address_int[IfaceIPAddressIndex]));
                tmpIndex++;
                IfaceIPAddressIndex++;
            }


            int[] Iface_ptp_IP = new int[4];
            int Iface_ptp_Index = 0;
            currentIndex = tmpIndex;
            for (int i = currentIndex; i < (currentIndex + 4); i++) {

                Iface_ptp_IP[Iface_ptp_Index] = (int) ResponceValueb[i] & 0x000000FF;

                NI_arg.IP_ptp_int[Iface_ptp_Index] = (int) ResponceValueb[i] & 0x000000FF;

                tmpIndex++;
                Iface_ptp_Index++;
            }


            // parse Iface Subnet
            int[] IfaceSubnet = new int[4];
            int IfaceSubnetIndex = 0;
            currentIndex = tmpIndex;

            for (int i = currentIndex; i < (currentIndex + 4); i++) {

                IfaceSubnet[IfaceSubnetIndex] = (int) ResponceValueb[i] & 0x000000FF;


                NI_arg.Subnet_int[IfaceSubnetIndex] = (int) ResponceValueb[i] & 0x000000FF;


                tmpIndex++;
                IfaceSubnetIndex++;
            }

            // parse MAc adddress
            char[] IfaceMacAddress = new char[6];
            int IfaceMacAddressIndex = 0;
            currentIndex = tmpIndex;

            NI_arg.EnableSpoofing = (int) ResponceValueb[currentIndex++] & 0x000000FF;

            NI_arg.MAC1_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[0] = (int) ResponceValueb[currentIndex] & 0x000000FF;

            currentIndex++;

            NI_arg.MAC2_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[1] = (int) ResponceValueb[currentIndex] & 0x000000FF;

            currentIndex++;
            NI_arg.MAC3_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[2] = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;
            NI_arg.MAC4_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[3] = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;
            NI_arg.MAC5_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[4] = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;
            NI_arg.MAC6_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
            NI_arg.MAC_int[5] = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;


            // parse Iface state
            boolean IfaceStatus = false;
            if (((int) (ResponceValueb[currentIndex]) & 0x000000FF) == 1) {
                IfaceStatus = true;
                NI_arg.status = true;
            } else {
                IfaceStatus = false;
                NI_arg.status = false;
            }
            currentIndex++;

            int Ifacekind = ResponceValueb[currentIndex];
            currentIndex++;

            NI_arg.HOT_TYPE = (int) ResponceValueb[currentIndex] & 0x000000FF;
            currentIndex++;

            // Both counts are read as signed bytes.
            int NumberOfVirtualIfaces = ResponceValueb[currentIndex];
            currentIndex++;
            int NumberOfSlaveIfaces = ResponceValueb[currentIndex];
            currentIndex++;

            NI_arg.IfaceName = new String(IfaceNameStr);
            NI_arg.status = IfaceStatus;



            // return Number of Secondary ifaces and the current pointer
            int[] ReturnValue = new int[4];


            NI_arg.IfaceName = new String(IfaceNameStr);
            ReturnValue[0] = NumberOfVirtualIfaces;
            ReturnValue[1] = NumberOfSlaveIfaces;
            // The next block starts after the whole block
            ReturnValue[2] = ImpcurrentIndex + SizeOfData;
            ReturnValue[3] = Ifacekind;

            return ReturnValue;
        } catch (Exception e) {
            WlessLogger.LogAndMail(e);
            return null;
        }
    }


    /**
     * Rebuilds the device's routing tables from the reply. Each table record: 1 byte table ID,
     * 16-byte name, 1 byte entry count, then 33-byte entries (4 destination, 4 subnet, 4 gateway,
     * 4 preferred source, 1 distance, 16-byte interface name). A table with 2 entries takes
     * 1+16+1+66 = 84 bytes. Any exception becomes ICP_Exception, leaving the tables cleared and
     * refilled only up to the failure.
     */
    public void ParseGetRoutes() throws ICP_Exception {
        try {

            int DeviceIndex = localdevID;

            NetDevice dev = (NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex);

            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            try {

                for (int i = 0; i < ICP.BytesRec - 10; i++) {
                    BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
                    BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
                }
            } catch (Exception ex) {
                return; // Worng responce
            }

            // Remove all the entries in the table if any
            int PrevNumbOfTables = dev.RT_Tables.size();
            for (int i = 0; i < PrevNumbOfTables; i++) {
                dev.RT_Tables.remove(0);
            }

            // Get routes
            int currentIndex = 0;
            while (currentIndex < BufferCopyByte.length) {
                // A zero table ID ends the list; the ten zero bytes at the end of the copy provide
                // one when the records run up to the end of the payload.
                if (BufferCopyByte[currentIndex] == 0) {
                    break;
                }
                // Create a new RTObject
                RoutingTableObject RTO = new RoutingTableObject();
                RTO.TableID = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                currentIndex++;
                // TableName
                int NameIndex = 0;


                for (int j = currentIndex; j < (currentIndex + 16); j++) {
                    // try to get the ending token 0x00
                    if ((int) BufferCopyByte[j] == 0) {
                        break;
                    }
                    NameIndex++;

                }
                String prevTableName = RTO.RT_name;
                RTO.RT_name = String.copyValueOf(BufferCopyChar, currentIndex, NameIndex);
                currentIndex = currentIndex + 16;

                // Read as a signed byte, so counts above 127 give no entries.
                int numOfEntries = (int) BufferCopyByte[currentIndex];
                currentIndex++;

                Integer tmpInt = new Integer(0);
                for (int i = 0; i < numOfEntries; i++) {
                    RoutingTableEntry RTE = new RoutingTableEntry();
                    // Only DestIP is reset; the other three strings are appended to whatever a new
                    // RoutingTableEntry holds.
                    RTE.DestIP = "";
                    // Dest IP
                    for (int j = 0; j < 4; j++) {
                        RTE.DestIP_int[j] = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                        RTE.DestIP = RTE.DestIP.concat(Integer.toString(RTE.DestIP_int[j]));
                        currentIndex++;
                        if (j != 3) {
                            RTE.DestIP = RTE.DestIP.concat(".");
                        }
                    }

                    // Dest Subnet
                    for (int j = 0; j < 4; j++) {
                        RTE.DestSubnet_int[j] = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                        RTE.DestSubnet = RTE.DestSubnet.concat(Integer.toString(RTE.DestSubnet_int[j]));
                        currentIndex++;
                        if (j != 3) {
                            RTE.DestSubnet = RTE.DestSubnet.concat(".");
                        }
                    }

                    //GW
                    for (int j = 0; j < 4; j++) {
                        RTE.GateWay_int[j] = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                        RTE.GateWay = RTE.GateWay.concat(Integer.toString(RTE.GateWay_int[j]));
                        currentIndex++;
                        if (j != 3) {
                            RTE.GateWay = RTE.GateWay.concat(".");
                        }
                    }

                    // PrefferedSrc
                    for (int j = 0; j < 4; j++) {
                        RTE.PreferredSrc_int[j] = (int) BufferCopyByte[currentIndex] & 0x000000FF;
                        RTE.PreferredSrc = RTE.PreferredSrc.concat(Integer.toString(RTE.PreferredSrc_int[j]));
                        currentIndex++;
                        if (j != 3) {
                            RTE.PreferredSrc = RTE.PreferredSrc.concat(".");
                        }
                    }

                    // Distance
                    RTE.Distance = Integer.toString((int) BufferCopyByte[currentIndex] & 0x000000FF);
                    currentIndex++;


                    // Interface
                    NameIndex = 0;
                    for (int j = currentIndex; j < (currentIndex + 16); j++) {
                        // try to get the ending token 0x00
                        if ((int) BufferCopyByte[j] == 0) {
                            break;
                        }
                        NameIndex++;

                    }
                    String prevInterface = RTE.Interface;
                    RTE.Interface = String.copyValueOf(BufferCopyChar, currentIndex, NameIndex);
                    currentIndex += 16;
                    RTO.RT_Entries.add(RTE);
                }


                dev.RT_Tables.add(RTO);
            }
        } catch (Exception e) {
            throw new ICP_Exception("Error in Routing Frame");
        }

    }

}
