/*
 * Builds the wireless statistics view and fetches three kinds of data from the device at
 * AP_TabbedPane.localdevID: per-interface wireless frame counters, ARP entries and open
 * connections. Each refresh or reset handler installs a SwingUpdater on that device's CommProt and
 * then sends one ICP command. When the updater runs, it checks the reply's error status, parses
 * ICP.RxBuffer into the device's model objects and refreshes the graph or a table. The three
 * parsers read fixed-width little-endian records after the first 10 received bytes. The interface
 * combo, filled by UpdateStatsCombo, picks which interface's stored counters repaintgraph draws,
 * both on selection and after each statistics refresh.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * Panel that shows wireless frame statistics and requests them over CommProt. Every action works
 * on the device at AP_TabbedPane.localdevID in BelveVia_MainFrame.DevVector.
 */
public class WlessStatsPanel extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane Tabbed = new JTabbedPane();
    JPanel jPanelGraph = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Chart placed in the graph tab's CENTER. ResetGraph and repaintgraph empty NSG.AL with
     * repeated remove(0), optionally add ChartValues to it, and pass it to UpDateStats before
     * repainting.
     */
    NetStatsGraph NSG = new NetStatsGraph();
    JPanel jPanel3 = new JPanel();
    JButton jButtonRefreshGraph = new JButton();
    JButton jButtonReset = new JButton();
    JPanel jPanel2 = new JPanel();
    /**
     * Filled with interface names by UpdateStatsCombo. Its current selection decides whose
     * counters are charted on selection, after a stats refresh and for the reset command.
     */
    JComboBox jComboBoxSelIface = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanelARPs = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPaneARP = new JScrollPane();
    /**
     * ARPM and OCM are created in jbInit before the JTables that wrap them. UpdateTable and
     * UpdateOpenConnsTable rewrite their rows from the device's ARPs and OpenConnections lists.
     */
    ARPModel ARPM;
    OpenConnsModel OCM;
    JTable jTableARPEntries;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    JPanel jPanel1 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    JButton jButtonRefreshARPs = new JButton();
    JPanel jPanelOppenConns = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTableOpenConns;
    JPanel jPanel4 = new JPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    JButton jButtonRefreshOpenConns = new JButton();

    /**
     * Any exception from jbInit is only printed, so construction still completes and returns a
     * panel with whatever controls were set up before the failure.
     */
    public WlessStatsPanel()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }        
    }
    /**
     * Creates the table models before their JTables, sizes every control and then assembles the
     * component tree. The tabbed pane fills this panel's CENTER. The graph tab holds the chart in
     * CENTER and a 110-pixel WEST column with the combo and the Refresh and Reset buttons. Each
     * button and the combo forward their action events to this panel through an adapter object.
     */
    private void jbInit() throws Exception 
    {
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        ARPM = new ARPModel();
        OCM = new OpenConnsModel();
        jTableARPEntries = new JTable(ARPM);
        jTableOpenConns = new JTable(OCM);
        this.setLayout(borderLayout1);
        
        // Tabs sit on the left edge and are painted by MyTabbedPaneUI, which setUI installs in
        // place of the look-and-feel's default tab UI.
        Tabbed.setTabPlacement(JTabbedPane.LEFT);
        MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
        Tabbed.setUI(mtpui);
        
        Tabbed.setBorder(BorderFactory.createLineBorder(Color.black));
        Tabbed.setPreferredSize(new Dimension(1024, 768));
        jPanelGraph.setBorder(titledBorder2);
        jPanelGraph.setPreferredSize(new Dimension(454, 404));
        jPanelGraph.setBounds(new Rectangle(19, 11, 707, 399));
        jPanelGraph.setLayout(borderLayout2);
        // Equal minimum, preferred and maximum sizes pin each button at 100x25, and the combo at
        // 100x21, whatever the layout offers.
        jButtonRefreshGraph.setMaximumSize(new Dimension(100, 25));
        jButtonRefreshGraph.setMinimumSize(new Dimension(100, 25));
        jButtonRefreshGraph.setPreferredSize(new Dimension(100, 25));
        jButtonRefreshGraph.setText("Refresh");
        jButtonRefreshGraph.addActionListener( new WlessStatsPanel_jButtonRefreshGraph_actionAdapter(this) );
        jButtonReset.setMaximumSize(new Dimension(100, 25));
        jButtonReset.setMinimumSize(new Dimension(100, 25));
        jButtonReset.setPreferredSize(new Dimension(100, 25));
        jButtonReset.setText("Reset");
        jButtonReset.addActionListener( new WlessStatsPanel_jButtonReset_actionAdapter(this) );
        jComboBoxSelIface.setMaximumSize(new Dimension(100, 21));
        jComboBoxSelIface.setMinimumSize(new Dimension(100, 21));
        jComboBoxSelIface.setPreferredSize(new Dimension(100, 21));
        jComboBoxSelIface.addActionListener( new WlessStatsPanel_jComboBoxSelIface_actionAdapter(this) );
        // jPanel2 is 110 pixels wide and its FlowLayout has 5-pixel gaps, so 5 + 100 + 5 = 110
        // fits exactly one 100-pixel control per row and the combo and buttons stack vertically.
        jPanel2.setMaximumSize(new Dimension(110, 32767));
        jPanel2.setPreferredSize(new Dimension(110, 35));
        jPanel2.setLayout(flowLayout1);
        this.setPreferredSize(new Dimension(1024, 768));
        jPanelARPs.setLayout(borderLayout3);
        NSG.setBorder(titledBorder4);
        NSG.setPreferredSize(new Dimension(454, 404));
        jPanelARPs.setPreferredSize(new Dimension(454, 404));
        jPanel1.setMinimumSize(new Dimension(110, 10));
        jPanel1.setPreferredSize(new Dimension(110, 10));
        jPanel1.setLayout(flowLayout2);
        jButtonRefreshARPs.setMaximumSize(new Dimension(100, 25));
        jButtonRefreshARPs.setMinimumSize(new Dimension(100, 25));
        jButtonRefreshARPs.setPreferredSize(new Dimension(100, 25));
        jButtonRefreshARPs.setText("Refresh");
        jButtonRefreshARPs.addActionListener( new WlessStatsPanel_jButtonRefreshARPs_actionAdapter(this) );
        jPanelOppenConns.setLayout(borderLayout4);
        jPanel4.setMinimumSize(new Dimension(110, 10));
        jPanel4.setPreferredSize(new Dimension(110, 10));
        jPanel4.setLayout(flowLayout3);
        jButtonRefreshOpenConns.setMaximumSize(new Dimension(100, 25));
        jButtonRefreshOpenConns.setMinimumSize(new Dimension(100, 25));
        jButtonRefreshOpenConns.setPreferredSize(new Dimension(100, 25));
        jButtonRefreshOpenConns.setText("Refresh");
        jButtonRefreshOpenConns.addActionListener( new WlessStatsPanel_jButtonRefreshOpenConns_actionAdapter(this) );
        // With jPanel3 SOUTH and jPanel2 WEST, the chart in CENTER gets all remaining space in the
        // graph tab.
        jPanelGraph.add(NSG,  BorderLayout.CENTER);
        jPanelGraph.add(jPanel3,  BorderLayout.SOUTH);
        Tabbed.add(jPanelGraph,    "Packet Stats");
        this.add(Tabbed, BorderLayout.CENTER);
        jPanelGraph.add(jPanel2, BorderLayout.WEST);
        jPanel2.add(jComboBoxSelIface, null);
        jPanel2.add(jButtonRefreshGraph, null);
        jPanel2.add(jButtonReset, null);
        jPanelARPs.add(jScrollPaneARP, BorderLayout.CENTER);
        jPanelARPs.add(jPanel1,   BorderLayout.WEST);
        jPanel1.add(jButtonRefreshARPs, null);
        jPanelOppenConns.add(jScrollPane1,  BorderLayout.CENTER);
        jPanelOppenConns.add(jPanel4, BorderLayout.WEST);
        jPanel4.add(jButtonRefreshOpenConns, null);
        // Adding the tables to the scroll panes' viewports lets JScrollPane supply scrolling and
        // show each table's column header.
        jScrollPane1.getViewport().add(jTableOpenConns,  null);
        jScrollPaneARP.getViewport().add(jTableARPEntries, null);
    
    }
    /**
     * Requests counters for every interface the device reports. The method only installs the reply
     * handler and sends ICP_IDs.GetWlessStats with no payload; parsing and drawing happen later in
     * the updater.
     */
    void jButtonRefreshGraph_actionPerformed(ActionEvent e) {
        // The device is looked up when the button is pressed. The updater reads localdevID again,
        // and so does ParseStatsPacket, so the reply is applied to whichever device is current
        // when the updater runs.
        NetDevice nd = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);             
        NetSettings NetSets = nd.netSettings;
        // The updater field of the device's CommProt is shared by every request on this panel. It
        // is assigned before CommitCommand, and the latest request's handler replaces any earlier
        // one.
        NetSets.CommProt.updater = new SwingUpdater()
        {            
            public void update()
            {
                try 
                {
                    // CheckErrorStatus runs first so that an error reply is never parsed as data.
                    // An ICP_Exception shows the failure text. Any other exception is printed
                    // and also shows the failure text.
                    ICP.CheckErrorStatus();                    
                    ParseStatsPacket();        
                    // The reply is parsed for all interfaces at once, but only the interface
                    // selected in the combo is charted. The other interfaces' counters remain
                    // stored in their WlessStats for when the combo selection changes.
                    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();    
                    NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxSelIface.getSelectedItem());
                    repaintgraph(SelIface.WlessStats);
                    AP_TabbedPane.UpdateStatusBar("Wireless Statistics retrieved succesfully", false);
                }
                catch(ICP_Exception ex)
                {
                    ex.printStackTrace();   
                    AP_TabbedPane.UpdateStatusBar("Wireless Statistics retrieval failed", false);
                }
                catch(Exception exe)
                {
                    AP_TabbedPane.UpdateStatusBar("Wireless Statistics retrieval failed", false);
                    exe.printStackTrace();   
                }                    
            }
        }; 
        
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetWlessStats;
        
        // A null result from CommitCommand ends the method without showing the 'Retrieving' text.
        // Otherwise that text stays on the status bar until the updater writes its success or
        // failure message.
        if(NetSets.CommProt.CommitCommand(null, Head) == null) return;
        AP_TabbedPane.UpdateStatusBar("Retrieving Interface Statistics", false);         
    }
   
    /**
     * Removes index 0 once per original entry until NSG.AL is empty, then passes it to
     * UpDateStats. It then repaints and lays out the chart, the tabbed pane and this panel so the
     * emptied chart is shown.
     */
    public void ResetGraph()
    {
        int InitSize = NSG.AL.size();
        for(int i=0; i < InitSize; i++)
            NSG.AL.remove(0);        
        NSG.UpDateStats(NSG.AL);
        NSG.repaint();
        NSG.doLayout();
        Tabbed.repaint();
        Tabbed.doLayout();
        this.repaint();
        this.doLayout();
    }
    
    /**
     * Rebuilds the chart from one interface's counters. Eight management values come first:
     * association, authentication, deauthentication and disassociation, each as received and then
     * sent. Three control values follow. Each counter is cast to int and given a label and the
     * group text 'Mgmt Stats' or 'Ctrl Stats'.
     */
    public void repaintgraph(IfaceWlessStats WS)
    {             
        int InitSize = NSG.AL.size();
        for(int i=0; i < InitSize; i++)
            NSG.AL.remove(0);        
        NSG.AL.add(new ChartValues((int) WS.assocRxFrames, "assoc Rx", "Mgmt Stats"));
        NSG.AL.add(new ChartValues((int) WS.assocTxFrames, "assoc Tx", "Mgmt Stats"));
        NSG.AL.add(new ChartValues((int) WS.authRxFrames, "auth Rx", "Mgmt Stats"));
        NSG.AL.add(new ChartValues((int) WS.authTxFrames, "auth Tx", "Mgmt Stats"));
        NSG.AL.add(new ChartValues((int) WS.deauthRxFrames, "Deauth Rx", "Mgmt Stats"));
        NSG.AL.add(new ChartValues((int) WS.deauthTxFrames, "Deauth Tx", "Mgmt Stats"));
        NSG.AL.add(new ChartValues((int) WS.disassocRxFrames, "Disassoc Rx", "Mgmt Stats"));
        NSG.AL.add(new ChartValues((int) WS.disassocTxFrames, "Disassoc Tx", "Mgmt Stats"));
        // Control values are added as RTS Tx, Ctrl Rx, CTS Tx. This differs from their order in
        // the reply, where ctrlRxFrames comes before rtsTxFrames and ctsTxFrames.
        NSG.AL.add(new ChartValues((int) WS.rtsTxFrames, "RTS Tx", "Ctrl Stats"));
        NSG.AL.add(new ChartValues((int) WS.ctrlRxFrames, "Ctrl Rx", "Ctrl Stats"));
        NSG.AL.add(new ChartValues((int) WS.ctsTxFrames, "CTS Tx", "Ctrl Stats"));       
        // Repaint and doLayout run on the chart, then the tabbed pane, then this panel, so each
        // level is marked for repainting and laid out again with the new values.
        NSG.UpDateStats(NSG.AL);
        NSG.repaint();
        NSG.doLayout();
        Tabbed.repaint();
        Tabbed.doLayout();
        this.repaint();
        this.doLayout();
    }
    
    /**
     * Rewrites the ARP table from the device's ARPs list, which ParseARPsPacket fills; called
     * before parsing, it would show the previous list. It removes row 0 as many times as the
     * JTable reports rows. Each new row then holds IP, MAC and interface name in that column
     * order.
     */
    public void UpdateTable()
    {                
        int entries  = jTableARPEntries.getRowCount();
        for(int i=0; i < entries; i++)        
            ARPM.removeRow(0);
        // A data-changed event is fired after clearing and again after refilling so the JTable
        // rereads the model. An empty ARPs list leaves the table empty.
        ARPM.fireTableDataChanged();
        NetDevice nd = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);  
        ArrayList ARP_list = nd.ARPs;
        
        for(int i=0; i < ARP_list.size(); i++)
        {
            Vector Entry = new Vector();
            ARP_Entry AE = (ARP_Entry) ARP_list.get(i);
            Entry.add(AE.IP); 
            Entry.add(AE.MAC);
            Entry.add(AE.Interface);             
            ARPM.addRow(Entry);
        }
        ARPM.fireTableDataChanged();
    }
    
    /**
     * Uses the same clear-and-refill steps as UpdateTable, reading the device's OpenConnections
     * after ParseOpenConnsPacket. Each row has nine values: protocol, source IP, destination IP,
     * source port, destination port, state, flags, timeout and open time.
     */
    public void UpdateOpenConnsTable()
    {                
        int entries  = jTableOpenConns.getRowCount();        
        for(int i=0; i < entries; i++)        
            OCM.removeRow(0);
        OCM.fireTableDataChanged();
        NetDevice nd = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);         
        ArrayList OC_list = nd.OpenConnections;
        
        for(int i=0; i < OC_list.size(); i++)
        {
            Vector Entry = new Vector();
            OpenConns OE = (OpenConns) OC_list.get(i);
            Entry.add(OE.protocol); 
            Entry.add(OE.SourceIP);           
            Entry.add(OE.DestIP);   
            Entry.add(OE.SourcePort);  
            Entry.add(OE.DestPort);
            Entry.add(OE.state);
            Entry.add(OE.flags);
            Entry.add(OE.timeout);
            Entry.add(OE.openTime);
            OCM.addRow(Entry);
        }
        OCM.fireTableDataChanged();
    }
    
    /**
     * Reads the ARP reply into the device's ARPs list, replacing its earlier entries. After the
     * first 10 bytes come a 2-byte little-endian entry count and that many 56-byte records. Each
     * record is a 20-byte IP text, a 20-byte MAC text and a 16-byte interface name, and each text
     * ends at its first NUL or at its full width.
     */
    public void ParseARPsPacket()
    {
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];
        
        // Both copies start at RxBuffer[10], so index 0 here is the eleventh received byte. The
        // char copy feeds the text fields and the byte copy feeds the numeric ones. The last 10
        // slots of each copy are never written and stay zero.
        for(int i=0; i < ICP.BytesRec - 10; i++)
        {
            BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
            BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
        }
        
        int Entries;
        int IPIndex;
        int MACIndex;
        int IfaceIndex;
        int currentIndex = 0;
        
        // The count is read low byte first, so bytes 0x2C 0x01 give 44 + 1 × 256 = 300 entries.
        // Masking with 0xFF keeps byte values of 128 and above positive.
        int size = ((int) BufferCopyByte[currentIndex++] & 0xFF);
        size += (((int) BufferCopyByte[currentIndex++] & 0xFF) * 256);
                
        ArrayList ARP_list = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).ARPs;
        
        // The list is emptied in place rather than replaced, so every reference to this same
        // ArrayList sees the new entries.
        int Size = ARP_list.size();
        for(int i=0; i < Size; i++)
            ARP_list.remove(0);
                
        for(Entries = 0; Entries < size; Entries++)
        {
            ARP_Entry AE = new ARP_Entry();
            
            IPIndex = 0;            
            for(int i=currentIndex; i < currentIndex + 20; i++)
            {
                if(BufferCopyChar[i] == '\0') break;
                IPIndex++;
            }
            AE.IP = String.copyValueOf(BufferCopyChar,currentIndex, IPIndex );
            currentIndex += 20;
            
            MACIndex = 0;            
            for(int i=currentIndex; i < currentIndex + 20; i++)
            {
                if(BufferCopyChar[i] == '\0') break;
                MACIndex++;
            }
            AE.MAC = String.copyValueOf(BufferCopyChar,currentIndex, MACIndex );
            currentIndex += 20;
            
            IfaceIndex = 0;            
            // The interface field is 16 bytes wide, so each record ends 20 + 20 + 16 = 56 bytes
            // after it began.
            for(int i=currentIndex; i < currentIndex + 16; i++)
            {
                if(BufferCopyChar[i] == '\0') break;
                IfaceIndex++;
            }
            AE.Interface = String.copyValueOf(BufferCopyChar,currentIndex, IfaceIndex );
            currentIndex += 16;
            
            ARP_list.add(AE);
        }
    }
    
    /**
     * Reads the open-connections reply into the device's OpenConnections list, replacing its
     * earlier entries. A 2-byte little-endian count follows the first 10 bytes, and then come
     * fixed 56-byte records. The walk below reads bytes strictly in record order, so changing any
     * field's width shifts every later field.
     */
    public void ParseOpenConnsPacket()
    {      
              
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];
        
        for(int i=0; i < ICP.BytesRec - 10; i++)
        {
            BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
            BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
        }
        
        int Entries;        
        int currentIndex = 0;
        
        int size = ((int) BufferCopyByte[currentIndex++] & 0xFF);
        size += (((int) BufferCopyByte[currentIndex++] & 0xFF) * 256);
                
        ArrayList Open_list = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).OpenConnections;
        
        int Size = Open_list.size();
        for(int i=0; i < Size; i++)
            Open_list.remove(0);
                
        for(Entries = 0; Entries < size; Entries++)
        {
            OpenConns OE = new OpenConns();
            
            int Proto = (BufferCopyByte[currentIndex++] & 0xFF);
            Proto    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);                
            OE.protocol = OpenConns.GetProtocol(Proto);
            
            // A flags byte of 2 maps to UNREPLIED and 1 maps to ASSURED. Any other value, such as
            // 0 or 3, maps to UNKNOWN.
            int flags = (BufferCopyByte[currentIndex++] & 0xFF);
            if(flags == 2)
                OE.flags = "UNREPLIED";
            else if(flags == 1)
                OE.flags = "ASSURED";
            else
                OE.flags = "UNKNOWN";
                            
            // The byte after the flags byte is stepped over without being read.
            currentIndex++;
            
            // Four bytes are read low byte first, and the top byte is multiplied as a long through
            // 256L. Bytes 0x00 0x00 0x00 0x80 therefore give 2147483648 instead of overflowing
            // int.
            long TimeOut = (BufferCopyByte[currentIndex++] & 0xFF);
            TimeOut    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
            TimeOut    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
            TimeOut    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256L * 256 * 256);
            
            Long lonTemp = new Long(0);
            Integer intTemp = new Integer(0);
            
            OE.timeout = Long.toString(TimeOut);    
            
            long OpenTime = (BufferCopyByte[currentIndex++] & 0xFF);
            OpenTime    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
            OpenTime    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
            OpenTime    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256L * 256 * 256);
            
            OE.openTime = Long.toString(OpenTime);
            
            int IP_Seg = 0;
            IP_Seg = (BufferCopyByte[currentIndex++] & 0xFF);
            OE.SourceIP = Integer.toString(IP_Seg) + ".";
            IP_Seg = (BufferCopyByte[currentIndex++] & 0xFF);
            OE.SourceIP = OE.SourceIP + Integer.toString(IP_Seg) + ".";
            IP_Seg = (BufferCopyByte[currentIndex++] & 0xFF);
            OE.SourceIP = OE.SourceIP + Integer.toString(IP_Seg) + ".";
            IP_Seg = (BufferCopyByte[currentIndex++] & 0xFF);
            OE.SourceIP = OE.SourceIP + Integer.toString(IP_Seg) ;
            
            IP_Seg = (BufferCopyByte[currentIndex++] & 0xFF);
            OE.DestIP = Integer.toString(IP_Seg) + ".";
            IP_Seg = (BufferCopyByte[currentIndex++] & 0xFF);
            OE.DestIP = OE.DestIP + Integer.toString(IP_Seg) + ".";
            IP_Seg = (BufferCopyByte[currentIndex++] & 0xFF);
            OE.DestIP = OE.DestIP + Integer.toString(IP_Seg) + ".";
            IP_Seg = (BufferCopyByte[currentIndex++] & 0xFF);
            OE.DestIP = OE.DestIP + Integer.toString(IP_Seg) ;
                       
            // The 24 bytes between the destination address and the state field are skipped.
            currentIndex += 24;
            
            // The state, source port and destination port are each 2 bytes, low byte first, so
            // bytes 0x50 0x00 read as port 80.
            int TcpState = (BufferCopyByte[currentIndex++] & 0xFF);
            TcpState    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);                
            OE.state = OpenConns.GetState(TcpState);
            
            int SrcPort = (BufferCopyByte[currentIndex++] & 0xFF);
            SrcPort    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);                
            OE.SourcePort = Integer.toString(SrcPort);
            
            int DstPort = (BufferCopyByte[currentIndex++] & 0xFF);
            DstPort    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);                
            // The record's last 6 bytes are skipped, making the record 2+1+1+4+4+4+4+24+2+2+2+6 =
            // 56 bytes.
            currentIndex += 4;
            currentIndex += 2;
            OE.DestPort = Integer.toString(DstPort);
        
            Open_list.add(OE);
        }        
    }
    
    /**
     * Writes counters from the stats reply into the IfaceWlessStats of each named interface on the
     * current device; it changes no list and draws nothing. Each interface has a 95-byte record.
     * The record holds a 16-byte NUL-terminated name, fourteen 4-byte little-endian counters and
     * 23 skipped bytes.
     */
    public void ParseStatsPacket()
    {
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];
        
        for(int i=0; i < ICP.BytesRec - 10; i++)
        {
            BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
            BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
        }
        
        int Ifaces;
        int IfaceIndex;
        int currentIndex = 0;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface;
        String CurrentIfaceName = new String();
        String MatchIfaceName;
        
        // Only one count byte is read here, unlike the 2-byte counts of the ARP and connection
        // replies, so at most 255 interface records are parsed.
        int size = ((int) BufferCopyByte[currentIndex++] & 0xFF);
        
        for(Ifaces = 0; Ifaces < size; Ifaces++)
        {
                //Interface Name
                SelIface = null;
                IfaceIndex = 0;            
                for(int i=currentIndex; i < currentIndex + 16; i++)
                {
                    if(BufferCopyChar[i] == '\0') break;
                    IfaceIndex++;
                }
                MatchIfaceName = CurrentIfaceName;
                CurrentIfaceName =  String.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex );
                currentIndex += 16; 
                
                // matches("") is true only for an empty name. Parsing then stops at once, and any
                // later records, and the counters of their interfaces, are left as they were.
                if(CurrentIfaceName.matches(""))
                    return;
                
                // Each record's name picks the NetIface that receives its counters, so records can
                // arrive in any order.
                SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, CurrentIfaceName);
                // WS is the interface's own stats object, so the assignments below update that
                // interface in place. Each counter is read low byte first: bytes 0x0A 0x01 0x00
                // 0x00 give 10 + 256 = 266.
                IfaceWlessStats WS = SelIface.WlessStats;                
                
                //Beacon Tx                    
                WS.BeaconTx = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.BeaconTx    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.BeaconTx    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.BeaconTx    += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Control Rx Frames                 
                WS.ctrlRxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.ctrlRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.ctrlRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.ctrlRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //RTS Tx
                WS.rtsTxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.rtsTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.rtsTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.rtsTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //CTS Tx
                WS.ctsTxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.ctsTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.ctsTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.ctsTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Mgmt Tx Frames
                WS.mgmtTxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.mgmtTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.mgmtTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.mgmtTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Mgmt Rx Frames
                WS.mgmtRxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.mgmtRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.mgmtRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.mgmtRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Auth Tx
                WS.authTxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.authTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.authTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.authTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Auth Rx
                WS.authRxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.authRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.authRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.authRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Assoc Tx
                WS.assocTxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.assocTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.assocTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.assocTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Asoc Rx
                WS.assocRxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.assocRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.assocRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.assocRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Disassoc Rx
                WS.disassocRxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.disassocRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.disassocRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.disassocRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Disassoc Tx
                WS.disassocTxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.disassocTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.disassocTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.disassocTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Deauth Rx
                WS.deauthRxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.deauthRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.deauthRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.deauthRxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                //Deauth Tx
                WS.deauthTxFrames = (BufferCopyByte[currentIndex++] & 0xFF);
                WS.deauthTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256);
                WS.deauthTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256);
                WS.deauthTxFrames += ((BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256);
                
                // The 23 bytes after the last counter are skipped, so the next interface's name
                // starts 16 + 56 + 23 = 95 bytes after this one's.
                currentIndex += 16;
                currentIndex += 7;
            
        }
    }
    
    
    /**
     * Refills the combo from the current device's interfaces. Each top-level interface that passes
     * ParseUtil.isValidIfacePlusVAPS is added, followed right after it by its passing slave
     * interfaces, so a parent and its slaves stay adjacent. A slave is checked on its own even
     * when its parent fails the check.
     */
    public void UpdateStatsCombo()
    {
        try
        {
            NetSettings NetSets = new NetSettings();
            
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
            // Clearing first keeps names from a previously shown device out of the list. Adding
            // the first item to the empty combo selects it, which fires the combo's action
            // listener and charts that interface's stored counters.
            ResetStatsCombo();   
            for(int i=0; i < NetSets.Ifaces.size(); i++)
            {                
                if(ParseUtil.isValidIfacePlusVAPS( ((NetIface) NetSets.Ifaces.get(i)).IfaceName ))
                	jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
                
                for(int j=0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
                {
                    String IfName = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                    if(ParseUtil.isValidIfacePlusVAPS( ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName ))
                    	jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
                }
            }
        }
        catch(Exception exe)
        {
            // On any failure, the names added before it stay in the combo, and the first one is
            // selected when there is at least one.
            exe.printStackTrace();
            if(jComboBoxSelIface.getItemCount() > 0)
                jComboBoxSelIface.setSelectedIndex(0);            
        }
    }
    
    public void ResetStatsCombo()
    {        
         jComboBoxSelIface.removeAllItems();
    }

    /**
     * Charts the stored counters of the newly selected interface without contacting the device.
     */
    void jComboBoxSelIface_actionPerformed(ActionEvent e) {
       
        
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();    
        // removeAllItems can fire this event with nothing selected, and an empty combo has no
        // selection either; in both cases the method returns here.
        if((String) jComboBoxSelIface.getSelectedItem() == null) return;
        NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxSelIface.getSelectedItem());
        repaintgraph(SelIface.WlessStats);
    }

    /**
     * Uses the same request pattern as the statistics refresh, with ICP_IDs.GetARPs and no
     * payload. The updater must parse before calling UpdateTable because the table is built from
     * the list ParseARPsPacket fills.
     */
    void jButtonRefreshARPs_actionPerformed(ActionEvent e) 
    {        
        NetDevice nd = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);        
        NetSettings NetSets = nd.netSettings;
        NetSets.CommProt.updater = new SwingUpdater()
        {            
            public void update()
            {
                try 
                {
                    ICP.CheckErrorStatus();                    
                    ParseARPsPacket();
                    UpdateTable();
                    AP_TabbedPane.UpdateStatusBar("ARP Entries retrieved succesfully", false);
                }
                catch(ICP_Exception ex)
                {
                    ex.printStackTrace();   
                    AP_TabbedPane.UpdateStatusBar("ARP Entries retrieval failed", false);
                }
                catch(Exception exe)
                {
                    AP_TabbedPane.UpdateStatusBar("ARP Entries retrieval failed", false);
                    exe.printStackTrace();   
                }                    
            }
        }; 

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetARPs;
        
        if(NetSets.CommProt.CommitCommand(null, Head) == null) return;
        AP_TabbedPane.UpdateStatusBar("Retrieving ARP Entries", false);               
    }


    /**
     * Uses the same request pattern with ICP_IDs.GetOpenConns and no payload. ParseOpenConnsPacket
     * must run before UpdateOpenConnsTable, which reads the list the parser has just refilled.
     */
    void jButtonRefreshOpenConns_actionPerformed(ActionEvent e) 
    {        
        NetDevice nd = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);           
        NetSettings NetSets = nd.netSettings;
        NetSets.CommProt.updater = new SwingUpdater()
        {            
            public void update()
            {
                try 
                {
                    ICP.CheckErrorStatus();                    
                    ParseOpenConnsPacket();
                    UpdateOpenConnsTable();
                    AP_TabbedPane.UpdateStatusBar("Open Connections retrieved succesfully", false);
                }
                catch(ICP_Exception ex)
                {
                    ex.printStackTrace();   
                    AP_TabbedPane.UpdateStatusBar("Open Connections retrieval failed", false);
                }
                catch(Exception exe)
                {
                    AP_TabbedPane.UpdateStatusBar("Open Connections retrieval failed", false);
                    exe.printStackTrace();   
                }                    
            }
        }; 

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetOpenConns;
        
        if(NetSets.CommProt.CommitCommand(null, Head) == null) return;
        AP_TabbedPane.UpdateStatusBar("Retrieving Open Connections", false);               
    }

    /**
     * Asks the device to reset the counters of the interface selected in the combo, and sends
     * nothing when the combo is empty. The payload is the interface name in a fixed 16-byte field
     * padded with zero bytes.
     */
    void jButtonReset_actionPerformed(ActionEvent e)
    {                
        NetDevice nd = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);           
        NetSettings NetSets = nd.netSettings;
        if((String) jComboBoxSelIface.getSelectedItem() == null) return;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();    
        NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxSelIface.getSelectedItem());
                
        // getBytes encodes the name with the platform default charset. A name longer than 16 bytes
        // makes the copy throw ArrayIndexOutOfBoundsException before anything is sent.
        byte[] Iface = new byte [16];
        byte[] IfaceNameBytes = SelIface.IfaceName.getBytes();
        for(int i=0; i < IfaceNameBytes.length ; i++)                            
            Iface[i] = IfaceNameBytes[i];
                
        NetSets.CommProt.updater = new SwingUpdater()
        {            
            public void update()
            {
                try 
                {
                    ICP.CheckErrorStatus();                    
                    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();    
                    NetIface SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxSelIface.getSelectedItem());
                          
                    // On success, the chart is emptied locally rather than fetched again, so it
                    // stays blank until the next refresh or combo selection.
                    ResetGraph();
                    AP_TabbedPane.UpdateStatusBar("Wireless Statistics reset succesfully", false);                    
                }
                catch(ICP_Exception ex)
                {
                    ex.printStackTrace();   
                    AP_TabbedPane.UpdateStatusBar("Wireless Statistics reset failed", false);
                }
                catch(Exception exe)
                {
                    AP_TabbedPane.UpdateStatusBar("Wireless Statistics reset failed", false);
                    exe.printStackTrace();   
                }                    
            }
        }; 
        
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetWlessStats;
        // The payload length goes into the header's two size bytes low byte first, so 16 gives
        // 0x10 and then 0x00.
        Head.sizeOfPayload[0] = (byte) ((Iface.length) & 0xFF);
        Head.sizeOfPayload[1] = (byte) (((Iface.length) & 0xFF00) >>> 8);        
        
        // As with the other requests, a null from CommitCommand skips the 'Reseting' status text.
        if(NetSets.CommProt.CommitCommand(Iface, Head) == null) return;
        AP_TabbedPane.UpdateStatusBar("Reseting wireless Statistics", false);
    }


}
