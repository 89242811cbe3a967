/*
 * Shows, for the device chosen by AP_TabbedPane.localdevID, its per-interface traffic and error
 * counters as a chart, its ARP entries and its connection entries, each on a left-side tab. A
 * Refresh button, or a tab switch that clicks that tab's button, stores a SwingUpdater on the
 * device's CommProt and commits an ICP command. The updater checks ICP error status and decodes
 * the shared ICP.RxBuffer into the NetDevice in BelveVia_MainFrame.DevVector. It then copies that
 * data into a table model or the chart's AL list. In each callback decoding comes first, because
 * the display methods read only the device objects.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The models, the chart and the widgets are fields so that the parse, table and chart methods and
 * the button callbacks can all reach them. Device data is never held here: every method reads it
 * through BelveVia_MainFrame.DevVector at index AP_TabbedPane.localdevID, so changing that index
 * changes which device every later refresh reads and writes.
 */
public class NetStatsPanel extends JPanel {

    /**
     * Row model shown directly by jTableARPEntries; UpdateTable empties it and refills it from the
     * device's ARPs list.
     */
    ARPModel ARPM;
    /**
     * Row model for connection entries; the table never sees it directly, only through the
     * ConnsSorter wrapper.
     */
    OpenConnsModel OCM;
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane Tabbed = new JTabbedPane();
    JPanel jPanelGraph = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Chart component; its AL list is emptied and refilled by the repaintgraph methods and then
     * handed to UpDateStats.
     */
    NetStatsGraph NSG = new NetStatsGraph();
    JPanel jPanel3 = new JPanel();
    JButton jButtonRefreshGraph = new JButton();
    JButton jButtonReset = new JButton();
    JPanel jPanel2 = new JPanel();
    /**
     * Filled with interface names by UpdateStatsCombo; the selected name decides which interface's
     * counters are charted, both on refresh and on selection change.
     */
    JComboBox jComboBoxSelIface = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanelARPs = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPaneARP = new JScrollPane();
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
    /**
     * Wraps OCM and is the model of jTableOpenConns, so row counts taken from that table pass
     * through the sorter.
     */
    TableSorter ConnsSorter;
    JPanel jPanel4 = new JPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    JButton jButtonRefreshOpenConns = new JButton();
    /**
     * Read-only field that receives the trailing total decoded at the end of ParseOpenConnsPacket;
     * that value comes from its own field in the reply, not from counting table rows.
     */
    JTextField jTextFieldOC = new JTextField();
    JLabel jLabel1 = new JLabel();

    /**
     * Class object for java.lang.Integer, filled on the first call to initUi and, being static,
     * reused by every later instance.
     */
    static Class integerClass;

    /**
     * Exceptions thrown by initUi are printed and swallowed, so construction can finish with a
     * partly built panel; an Error such as the NoClassDefFoundError from classForName is not an
     * Exception and still propagates.
     */
    public NetStatsPanel() {
        try {
            initUi();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the table models and lays out the statistics, ARP and open connection tabs.
     */
    private void initUi() throws Exception {
        // Models come first because each JTable is built around its model; the connection table
        // gets the sorting wrapper while the ARP table gets the bare model.
        ARPM = new ARPModel();
        OCM = new OpenConnsModel();
        ConnsSorter = new TableSorter(OCM);
        jTableARPEntries = new JTable(ARPM);
        jTableOpenConns = new JTable(ConnsSorter);

        DataTipManager.get().register(jTableARPEntries);
        DataTipManager.get().register(jTableOpenConns);

        // One left-aligned renderer serves every column of the connection table whose class is
        // Integer, overriding JTable's default renderer, which right-aligns numbers; the ARP table
        // keeps its defaults.
        DefaultTableCellRenderer FDC = new DefaultTableCellRenderer();

        FDC.setHorizontalAlignment(SwingConstants.LEFT);

        // The conditional fills the static integerClass cache on the first call and reuses it
        // afterwards, so the class lookup runs once per program run rather than once per panel.
        jTableOpenConns.setDefaultRenderer(integerClass == null
                ? (integerClass = classForName("java.lang.Integer"))
                : integerClass, FDC);

        // Needs the table to exist, which is why it follows the creation of jTableOpenConns; the
        // sorter gets the header of the same table that displays it.
        ConnsSorter.setTableHeader(jTableOpenConns.getTableHeader());

        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        this.setLayout(borderLayout1);
        // Tabs are placed on the left and drawn by MyTabbedPaneUI; the 1024 by 768 preferred size
        // matches the size the panel gives itself further down.
        Tabbed.setTabPlacement(SwingConstants.LEFT);
        MyTabbedPaneUI mtpui = new MyTabbedPaneUI();

        Tabbed.setUI(mtpui);
        Tabbed.setBorder(BorderFactory.createLineBorder(Color.black));
        Tabbed.setPreferredSize(new Dimension(1024, 768));
        jPanelGraph.setBorder(titledBorder2);
        jPanelGraph.setPreferredSize(new Dimension(454, 404));
        jPanelGraph.setBounds(new Rectangle(19, 11, 707, 399));
        jPanelGraph.setLayout(borderLayout2);
        jButtonRefreshGraph.setMaximumSize(new Dimension(100, 25));
        jButtonRefreshGraph.setMinimumSize(new Dimension(100, 25));
        jButtonRefreshGraph.setPreferredSize(new Dimension(100, 25));
        jButtonRefreshGraph.setText("Refresh");
        // Each listener is a small adapter object built with this panel that forwards the event to
        // the matching package-private handler below.
        jButtonRefreshGraph.addActionListener(new NetStatsPanel_jButtonRefreshGraph_actionAdapter(this));
        jButtonReset.setMaximumSize(new Dimension(100, 25));
        jButtonReset.setMinimumSize(new Dimension(100, 25));
        jButtonReset.setPreferredSize(new Dimension(100, 25));
        jButtonReset.setText("Reset");
        jComboBoxSelIface.setMaximumSize(new Dimension(100, 21));
        jComboBoxSelIface.setMinimumSize(new Dimension(100, 21));
        jComboBoxSelIface.setPreferredSize(new Dimension(100, 21));
        jComboBoxSelIface.addActionListener(new NetStatsPanel_jComboBoxSelIface_actionAdapter(this));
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
        jButtonRefreshARPs.addActionListener(new NetStatsPanel_jButtonRefreshARPs_actionAdapter(this));
        jPanelOppenConns.setLayout(borderLayout4);
        jPanel4.setMinimumSize(new Dimension(110, 10));
        jPanel4.setPreferredSize(new Dimension(110, 10));
        jPanel4.setLayout(flowLayout3);
        jButtonRefreshOpenConns.setMaximumSize(new Dimension(100, 25));
        jButtonRefreshOpenConns.setMinimumSize(new Dimension(100, 25));
        jButtonRefreshOpenConns.setPreferredSize(new Dimension(100, 25));
        jButtonRefreshOpenConns.setText("Refresh");
        jButtonRefreshOpenConns.addActionListener(new NetStatsPanel_jButtonRefreshOpenConns_actionAdapter(this));
        jTextFieldOC.setPreferredSize(new Dimension(77, 21));
        jTextFieldOC.setEditable(false);
        jTextFieldOC.setText("");
        jLabel1.setText("Open Connections:");
        // The Packet Stats tab puts the chart in the centre, jPanel3 in the south, and the
        // interface combo with its Refresh button in a 110-pixel west column.
        jPanelGraph.add(NSG, BorderLayout.CENTER);
        jPanelGraph.add(jPanel3, BorderLayout.SOUTH);
        // Tabs are added in the order Packet Stats, ARP Entries, Open Connections, which gives
        // them indexes 0, 1 and 2; StatsTab_actionPerformed relies on exactly these indexes.
        Tabbed.add(jPanelGraph, "Packet Stats");
        this.add(Tabbed, BorderLayout.CENTER);
        jPanelGraph.add(jPanel2, BorderLayout.WEST);
        jPanel2.add(jComboBoxSelIface, null);
        jPanel2.add(jButtonRefreshGraph, null);

        Tabbed.add(jPanelARPs, "ARP Entries");
        jPanelARPs.add(jScrollPaneARP, BorderLayout.CENTER);
        jPanelARPs.add(jPanel1, BorderLayout.WEST);
        jPanel1.add(jButtonRefreshARPs, null);
        Tabbed.add(jPanelOppenConns, "Open Connections");
        jPanelOppenConns.add(jScrollPane1, BorderLayout.CENTER);
        jPanelOppenConns.add(jPanel4, BorderLayout.WEST);
        jPanel4.add(jButtonRefreshOpenConns, null);
        jPanel4.add(jLabel1, null);
        jPanel4.add(jTextFieldOC, null);
        // Placing each table in a scroll pane's viewport lets Swing put the column header above
        // the scrolling rows.
        jScrollPane1.getViewport().add(jTableOpenConns, null);
        jScrollPaneARP.getViewport().add(jTableARPEntries, null);
        // The change listener is added only after all three tabs exist; adding the first tab has
        // already selected index 0, and since no listener was registered yet, building the panel
        // sends no command.
        Tabbed.addChangeListener(new StatsTab_changeAdapter(this));

    }

    /**
     * Starts a fresh fetch of interface counters: a callback is stored in the device's
     * CommProt.updater, then a GetIfacesStats command is committed.
     */
    void jButtonRefreshGraph_actionPerformed(ActionEvent e) {

        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

        // Assigning updater replaces whatever callback an earlier refresh on any of the three tabs
        // stored there; the field only ever holds the most recent one.
        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    // The error check runs before any decoding; if it throws ICP_Exception,
                    // parsing and charting are skipped and the failure message is posted instead.
                    ICP.CheckErrorStatus();
                    // Decoding updates the *_stat holders of every interface named in the reply,
                    // not only the one shown, so a later combo change can chart the others without
                    // a new request.
                    ParseStatsPacket2();
                    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
                    NetIface SelIface;

                    // The combo is read when update runs, so the chart shows whichever interface
                    // is selected at that moment, not the one selected when the button was
                    // pressed.
                    SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID,
                            (String) jComboBoxSelIface.getSelectedItem());
                    repaintgraph2(SelIface.Stats);

                    AP_TabbedPane.UpdateStatusBar("Interface Statistics retrieved succesfully", false);

                } catch (ICP_Exception ex) {
                    ex.printStackTrace();
                    AP_TabbedPane.UpdateStatusBar("Interface Statistics retrieval failed", false);
                } catch (Exception exe) {
                    exe.printStackTrace();
                }

            }

        };

        ICP_Header Head = new ICP_Header();

        Head.cmdID = ICP_IDs.GetIfacesStats;
        // A null result from CommitCommand ends the handler without the Retrieving message; the
        // updater assigned above stays in place.
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Retrieving Interface Statistics", false);
    }

    /**
     * Rebuilds the chart from the plain long counters filled by ParseStatsPacket, except for the
     * first entry, which takes its value and exponent from rx_packets_stat as repaintgraph2 does.
     */
    public void repaintgraph(IfaceStats IS) {
        int InitSize = NSG.AL.size();

        // Removing index 0 as many times as the list held entries empties AL in place, so NSG
        // keeps working with the same list object.
        for (int i = 0; i < InitSize; i++) {
            NSG.AL.remove(0);
        }
        NSG.AL.add(new ChartValues((int) IS.rx_packets_stat.StatBig.intValue(), "packets * 10^" + IS.rx_packets_stat.kil, "Rx Stats"));
        // kil is zeroed only after it has been copied into the label text, so this call still
        // shows the old exponent while any later reader of rx_packets_stat.kil sees 0.
        IS.rx_packets_stat.kil = 0;
        // Bytes are shown in whole kilobytes by integer division: 5,242,880 bytes gives 5120, and
        // anything under 1024 bytes shows as 0.
        NSG.AL.add(new ChartValues((int) (IS.rx_bytes / 1024), "Kbytes", "Rx Stats"));
        // Each (int) cast keeps only the low 32 bits of the long counter it narrows.
        NSG.AL.add(new ChartValues((int) IS.rx_errors, "errors", "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_compressed, "compressed", "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_dropped, "dropped", "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_multicast, "multicast", "Rx Stats"));
        // Entries follow in the groups Rx Stats, Tx Stats, Rx Error Stats and Tx Error Stats, the
        // group name being the third argument; collisions is not among them.
        NSG.AL.add(new ChartValues((int) IS.tx_packets, "packets", "Tx Stats"));
        NSG.AL.add(new ChartValues((int) (IS.tx_bytes / 1024), "Kbytes", "Tx Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_errors, "errors", "Tx Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_compressed, "compressed", "Tx Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_dropped, "dropped", "Tx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_crc_errors, "crc", "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_fifo_errors, "fifo", "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_frame_errors, "frame", "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_length_errors, "length", "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_missed_errors, "misses", "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_over_errors, "over", "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_aborted_errors, "aborted", "Tx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_carrier_errors, "carrier", "Tx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_fifo_errors, "fifo", "Tx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_heartbeat_errors, "heartbeat", "Tx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_window_errors, "window", "Tx Error Stats"));

        // UpDateStats receives the refilled list; the chart, the tabbed pane and the panel are
        // then repainted and laid out again so the new values appear.
        NSG.UpDateStats(NSG.AL);
        NSG.repaint();
        NSG.doLayout();
        Tabbed.repaint();
        Tabbed.doLayout();
        this.repaint();
        this.doLayout();
    }

    /**
     * Charts the 22 BigInteger-backed counters filled by ParseStatsPacket2; each value is
     * StatBig.intValue() and each label names the counter with its exponent, so a holder with kil
     * 3 gets the label "packets * 10^3".
     */
    public void repaintgraph2(IfaceStats IS) {
        int InitSize = NSG.AL.size();

        for (int i = 0; i < InitSize; i++) {
            NSG.AL.remove(0);
        }

        // intValue returns only the low 32 bits of StatBig, so a stored value above 2,147,483,647
        // wraps when charted.
        NSG.AL.add(new ChartValues((int) IS.rx_packets_stat.StatBig.intValue(), "packets * 10^" + IS.rx_packets_stat.kil, "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_bytes_stat.StatBig.intValue(), "bytes * 10^" + IS.rx_bytes_stat.kil, "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_errors_stat.StatBig.intValue(), "errors * 10^" + IS.rx_errors_stat.kil, "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_compressed_stat.StatBig.intValue(), "compressed * 10^" + IS.rx_compressed_stat.kil, "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_dropped_stat.StatBig.intValue(), "dropped * 10^" + IS.rx_dropped_stat.kil, "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_multicast_stat.StatBig.intValue(), "multicast * 10^" + IS.rx_multicast_stat.kil, "Rx Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_packets_stat.StatBig.intValue(), "packets * 10^" + IS.tx_packets_stat.kil, "Tx Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_bytes_stat.StatBig.intValue(), "bytes * 10^" + IS.tx_bytes_stat.kil, "Tx Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_errors_stat.StatBig.intValue(), "errors * 10^" + IS.tx_errors_stat.kil, "Tx Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_compressed_stat.StatBig.intValue(), "compressed * 10^" + IS.tx_compressed_stat.kil, "Tx Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_dropped_stat.StatBig.intValue(), "dropped * 10^" + IS.tx_dropped_stat.kil, "Tx Stats"));
        // The error counters follow the general Rx and Tx groups; collisions_stat is decoded by
        // ParseStatsPacket2 but not charted here.
        NSG.AL.add(new ChartValues((int) IS.rx_crc_errors_stat.StatBig.intValue(), "crc * 10^" + IS.rx_crc_errors_stat.kil, "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_fifo_errors_stat.StatBig.intValue(), "fifo * 10^" + IS.rx_fifo_errors_stat.kil, "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_frame_errors_stat.StatBig.intValue(), "frame * 10^" + IS.rx_frame_errors_stat.kil, "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_length_errors_stat.StatBig.intValue(), "length * 10^" + IS.rx_length_errors_stat.kil, "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_missed_errors_stat.StatBig.intValue(), "missed * 10^" + IS.rx_missed_errors_stat.kil, "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.rx_over_errors_stat.StatBig.intValue(), "over * 10^" + IS.rx_over_errors_stat.kil, "Rx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_aborted_errors_stat.StatBig.intValue(), "aborted * 10^" + IS.tx_aborted_errors_stat.kil, "Tx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_carrier_errors_stat.StatBig.intValue(), "carrier * 10^" + IS.tx_carrier_errors_stat.kil, "Tx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_fifo_errors_stat.StatBig.intValue(), "fifo * 10^" + IS.tx_fifo_errors_stat.kil, "Tx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_heartbeat_errors_stat.StatBig.intValue(), "heartbeat * 10^" + IS.tx_heartbeat_errors_stat.kil, "Tx Error Stats"));
        NSG.AL.add(new ChartValues((int) IS.tx_window_errors_stat.StatBig.intValue(), "window * 10^" + IS.tx_window_errors_stat.kil, "Tx Error Stats"));

        NSG.UpDateStats(NSG.AL);
        NSG.repaint();
        NSG.doLayout();
        Tabbed.repaint();
        Tabbed.doLayout();
        this.repaint();
        this.doLayout();
    }

    /**
     * Empties the chart list and redraws, leaving the chart with no entries; the stored IfaceStats
     * of the interfaces are not touched, so selecting an interface again redraws its last values.
     */
    public void resetgraph() {
        int InitSize = NSG.AL.size();

        for (int i = 0; i < InitSize; i++) {
            NSG.AL.remove(0);
        }
        NSG.UpDateStats(NSG.AL);
        NSG.repaint();
        NSG.doLayout();
        Tabbed.repaint();
        Tabbed.doLayout();
        this.repaint();
        this.doLayout();
    }

    /**
     * Rebuilds the ARP table from the device's ARPs list, which ParseARPsPacket must fill first;
     * the ARP refresh callback calls the two in that order.
     */
    public void UpdateTable() {
        // The ARP table shows ARPM directly, so its row count equals the model's, and removing row
        // 0 that many times empties the model.
        int entries = jTableARPEntries.getRowCount();
        Vector Entry;

        for (int i = 0; i < entries; i++) {
            ARPM.removeRow(0);
        }
        // Firing after the clear and again after the refill makes the table redraw both times; an
        // empty ARPs list leaves it empty.
        ARPM.fireTableDataChanged();

        ArrayList ARP_list = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).ARPs;

        for (int i = 0; i < ARP_list.size(); i++) {
            Entry = new Vector();
            ARP_Entry AE = (ARP_Entry) ARP_list.get(i);

            Entry.add(AE.IP);
            Entry.add(AE.MAC);
            Entry.add(AE.Interface);
            ARPM.addRow(Entry);
        }
        ARPM.fireTableDataChanged();

    }

    /**
     * Same rebuild as UpdateTable, for the OpenConnections list filled by ParseOpenConnsPacket,
     * with nine cells per row.
     */
    public void UpdateOpenConnsTable() {
        // This row count is taken through ConnsSorter, while the removals go to OCM itself, always
        // at model row 0.
        int entries = jTableOpenConns.getRowCount();
        Vector Entry;

        for (int i = 0; i < entries; i++) {
            OCM.removeRow(0);
        }
        OCM.fireTableDataChanged();

        ArrayList OC_list = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).OpenConnections;

        for (int i = 0; i < OC_list.size(); i++) {
            Entry = new Vector();
            OpenConns OE = (OpenConns) OC_list.get(i);

            // The parser stores ports, timeout and open time as strings, so every cell added here
            // holds text, including the numeric ones.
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
     * Decodes the ARP reply in ICP.RxBuffer into ARP_Entry objects and replaces the contents of
     * the device's ARPs list with them.
     */
    public void ParseARPsPacket() {

        // Both copies start at RxBuffer offset 10 but have length BytesRec, so their last ten
        // slots stay zero; reads past the copied data yet inside the array return 0 instead of
        // throwing.
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];

        for (int i = 0; i < ICP.BytesRec - 10; i++) {
            BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
            BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
        }

        int currentIndex = 0;
        // The entry count is two bytes, low byte first, each masked with 0xFF to undo sign
        // extension: bytes 2C 01 give 44 + 1 * 256 = 300.
        int size = BufferCopyByte[currentIndex++] & 0x000000FF;

        size += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;

        // The device's own list is emptied in place rather than replaced, so UpdateTable later
        // reads this same object.
        ArrayList ARP_list = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).ARPs;
        int Size = ARP_list.size();

        for (int i = 0; i < Size; i++) {
            ARP_list.remove(0);
        }

        // Each entry is a fixed 56-byte record: 20 bytes of IP text, 20 of MAC text and 16 of
        // interface name, each padded with NULs; currentIndex moves by the full field width
        // whatever the text length.
        for (int Entries = 0; Entries < size; Entries++) {
            ARP_Entry AE = new ARP_Entry();
            int IPIndex = 0;

            // The scan stops at the first NUL or at the end of the 20-byte field, so a field
            // without a NUL yields all 20 characters and a leading NUL yields an empty string.
            for (int i = currentIndex; (i < (currentIndex + 20)) && (BufferCopyChar[i] != 0x00); i++) {
                IPIndex++;
            }
            AE.IP = String.copyValueOf(BufferCopyChar, currentIndex, IPIndex);
            currentIndex += 20;

            int MACIndex = 0;

            for (int i = currentIndex; (i < (currentIndex + 20)) && (BufferCopyChar[i] != 0x00); i++) {
                MACIndex++;
            }
            AE.MAC = String.copyValueOf(BufferCopyChar, currentIndex, MACIndex);
            currentIndex += 20;

            int IfaceIndex = 0;

            // Interface names use the same 16-byte field width that the stats parsers read names
            // from.
            for (int i = currentIndex; (i < (currentIndex + 16)) && (BufferCopyChar[i] != 0x00); i++) {
                IfaceIndex++;
            }
            AE.Interface = String.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex += 16;
            ARP_list.add(AE);
        }
    }

    /**
     * Decodes connection records from ICP.RxBuffer into OpenConns objects, replaces the device's
     * OpenConnections list with them, and writes the trailing total into jTextFieldOC.
     */
    public void ParseOpenConnsPacket() {
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];

        for (int i = 0; i < ICP.BytesRec - 10; i++) {
            BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
            BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
        }

        int currentIndex = 0;

        // The record count is two bytes, low byte first, as in ParseARPsPacket.
        int size = BufferCopyByte[currentIndex++] & 0x000000FF;

        size += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;

        ArrayList Open_list = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).OpenConnections;
        int Size = Open_list.size();

        for (int i = 0; i < Size; i++) {
            Open_list.remove(0);
        }

        // Each record is 56 bytes: protocol 2, flags 1, second flags byte 1, timeout 4, open time
        // 4, source address 4, destination address 4, skipped 24, state 2, source port 2,
        // destination port 2, then 6 skipped.
        for (int Entries = 0; Entries < size; Entries++) {

            OpenConns OE = new OpenConns();

            // The protocol number is two bytes, low byte first; PROTO_DEFS.GetStringType turns it
            // into text.
            int Proto = BufferCopyByte[currentIndex++] & 0x000000FF;

            Proto += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            OE.protocol = PROTO_DEFS.GetStringType(Proto);

            // matches takes a regular expression, here the plain text ALL, so only an exact "ALL"
            // result is replaced by the number in lowercase hex, for example 300 becomes "12c".
            if (OE.protocol.matches("ALL")) {
                OE.protocol = Integer.toHexString(Proto);
            }

            // Only flag values 1 and 2 get names; any other byte, 0 included, maps to UNKNOWN.
            int flags = BufferCopyByte[currentIndex++] & 0x000000FF;

            if (flags == 2) {
                OE.flags = "UNREPLIED";
            } else if (flags == 1) {
                OE.flags = "ASSURED";
            } else {
                OE.flags = "UNKNOWN";
            }

            // second flags byte is not used
            currentIndex++;
            // The timeout is four bytes, low byte first, summed into a long: 10 00 00 00 gives 16.
            long TimeOut = BufferCopyByte[currentIndex++] & 0x000000FF;

            TimeOut += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            TimeOut += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            TimeOut += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;
            new Long(0);
            new Integer(0);
            OE.timeout = Long.toString(TimeOut);
            // The open time has the same four-byte, low-byte-first layout as the timeout.
            long OpenTime = BufferCopyByte[currentIndex++] & 0x000000FF;

            OpenTime += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            OpenTime += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            OpenTime += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;
            OE.openTime = Long.toString(OpenTime);

            int IP_Seg = 0;

            IP_Seg = BufferCopyByte[currentIndex++] & 0x000000FF;
            OE.SourceIP = Integer.toString(IP_Seg) + ".";
            IP_Seg = BufferCopyByte[currentIndex++] & 0x000000FF;
            OE.SourceIP = OE.SourceIP + Integer.toString(IP_Seg) + ".";
            IP_Seg = BufferCopyByte[currentIndex++] & 0x000000FF;
            OE.SourceIP = OE.SourceIP + Integer.toString(IP_Seg) + ".";
            IP_Seg = BufferCopyByte[currentIndex++] & 0x000000FF;
            OE.SourceIP = OE.SourceIP + Integer.toString(IP_Seg);

            IP_Seg = BufferCopyByte[currentIndex++] & 0x000000FF;
            OE.DestIP = Integer.toString(IP_Seg) + ".";
            IP_Seg = BufferCopyByte[currentIndex++] & 0x000000FF;
            OE.DestIP = OE.DestIP + Integer.toString(IP_Seg) + ".";
            IP_Seg = BufferCopyByte[currentIndex++] & 0x000000FF;
            OE.DestIP = OE.DestIP + Integer.toString(IP_Seg) + ".";
            IP_Seg = BufferCopyByte[currentIndex++] & 0x000000FF;
            OE.DestIP = OE.DestIP + Integer.toString(IP_Seg);

            // The 24 bytes after the destination address are stepped over without being read.
            currentIndex += 24;
            // The state is two bytes, low byte first, turned into text by OpenConns.GetState.
            int TcpState = BufferCopyByte[currentIndex++] & 0x000000FF;

            TcpState += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            OE.state = OpenConns.GetState(TcpState);

            // Ports are two bytes, low byte first: 50 00 gives 80.
            int SrcPort = BufferCopyByte[currentIndex++] & 0x000000FF;

            SrcPort += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            OE.SourcePort = Integer.toString(SrcPort);
            int DstPort = BufferCopyByte[currentIndex++] & 0x000000FF;

            DstPort += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;

            // Six more bytes are skipped, in steps of 4 and 2, which brings currentIndex to the
            // start of the next record.
            currentIndex += 4;

            currentIndex += 2;

            // The skips only move currentIndex, so assigning DestPort after them does not change
            // its value.
            OE.DestPort = Integer.toString(DstPort);
            Open_list.add(OE);
        }
        try {
            // This total is read most significant byte first, unlike the fields above: 00 00 01 2C
            // gives 300. Because the copies keep ten zero slots at the end, a short packet can
            // yield a partial or zero total rather than an exception.
            long NumOpenConns = (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            NumOpenConns += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            NumOpenConns += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            NumOpenConns += (BufferCopyByte[currentIndex++] & 0x000000FF);
            jTextFieldOC.setText(Long.toString(NumOpenConns));
        } catch (Exception ex) {
            // the trailing connection total may be missing from the packet
        }
    }

    /**
     * Decodes per-interface counters into the plain long fields of each interface's IfaceStats,
     * finding each interface by the name in its record.
     */
    public void ParseStatsPacket() {
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];

        for (int i = 0; i < ICP.BytesRec - 10; i++) {
            BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
            BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
        }

        int currentIndex = 0;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        String CurrentIfaceName = new String();

        // The interface count is a single byte, so at most 255 records are read.
        int size = BufferCopyByte[currentIndex++] & 0x000000FF;

        // Each record is 124 bytes: a 16-byte name, four 8-byte counters and nineteen 4-byte
        // counters, all low byte first.
        for (int iface = 0; iface < size; iface++) {
            NetIface SelIface = null;
            int IfaceIndex = 0;

            for (int i = currentIndex; (i < (currentIndex + 16)) && (BufferCopyChar[i] != 0x00); i++) {
                IfaceIndex++;
            }

            String s = CurrentIfaceName;

            CurrentIfaceName = String.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex += 16;
            // matches("") is true only for an empty name; the method then returns at once, leaving
            // any remaining records unread.
            if (CurrentIfaceName.matches("")) {
                return;
            }

            // The name is resolved against the device at localdevID, and the counters are written
            // into the IfaceStats object held by the returned interface, not into a new one.
            SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, CurrentIfaceName);

            IfaceStats IS = SelIface.Stats;

            // Eight bytes, low byte first: 34 12 followed by six zero bytes gives 0x34 + 0x12 *
            // 256 = 4660. From the fourth byte on, the factor starts with 256L, so it is computed
            // in long arithmetic.
            IS.rx_packets = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256;
            IS.rx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256;
            IS.rx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256;
            IS.rx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256 * 256;
            IS.rx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256 * 256 * 256;

            IS.tx_packets = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256;
            IS.tx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256;
            IS.tx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256;
            IS.tx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256 * 256;
            IS.tx_packets += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256 * 256 * 256;

            IS.rx_bytes = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256;
            IS.rx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256;
            IS.rx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256;
            IS.rx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256 * 256;
            IS.rx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256 * 256 * 256;

            IS.tx_bytes = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256;
            IS.tx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256;
            IS.tx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256;
            IS.tx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256 * 256;
            IS.tx_bytes += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256L * 256 * 256 * 256 * 256 * 256 * 256;

            // After the four 8-byte counters come nineteen 4-byte counters in a fixed order,
            // rx_errors first and tx_window_errors last; reordering these blocks would shift every
            // later field.
            IS.rx_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.tx_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_dropped = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_dropped += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_dropped += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_dropped += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.tx_dropped = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_dropped += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_dropped += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_dropped += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_multicast = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_multicast += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_multicast += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_multicast += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_compressed = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_compressed += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_compressed += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_compressed += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.tx_compressed = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_compressed += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_compressed += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_compressed += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            // collisions sits between tx_compressed and rx_length_errors; it is stored here
            // although neither repaint method charts it.
            IS.collisions = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.collisions += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.collisions += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.collisions += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_length_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_length_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_length_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_length_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_over_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_over_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_over_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_over_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_crc_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_crc_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_crc_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_crc_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_frame_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_frame_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_frame_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_frame_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_fifo_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_fifo_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_fifo_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_fifo_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.rx_missed_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.rx_missed_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.rx_missed_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.rx_missed_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.tx_aborted_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_aborted_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_aborted_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_aborted_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.tx_carrier_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_carrier_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_carrier_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_carrier_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.tx_fifo_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_fifo_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_fifo_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_fifo_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.tx_heartbeat_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_heartbeat_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_heartbeat_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_heartbeat_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;

            IS.tx_window_errors = BufferCopyByte[currentIndex++] & 0x000000FF;
            IS.tx_window_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256;
            IS.tx_window_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256;
            IS.tx_window_errors += (BufferCopyByte[currentIndex++] & 0x000000FF) * 256 * 256 * 256;
        }
    }

    /**
     * Uses the same record layout, name lookup and early return on an empty name as
     * ParseStatsPacket, but stores each counter as a BigInteger in its *_stat holder and passes
     * that holder to IS.reduce.
     */
    public void ParseStatsPacket2() {
        char[] BufferCopyChar = new char[ICP.BytesRec];
        byte[] BufferCopyByte = new byte[ICP.BytesRec];

        for (int i = 0; i < ICP.BytesRec - 10; i++) {
            BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
            BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
        }

        int currentIndex = 0;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        String CurrentIfaceName = new String();
        int size = BufferCopyByte[currentIndex++] & 0x000000FF;

        for (int iface = 0; iface < size; iface++) {
            NetIface SelIface = null;
            int IfaceIndex = 0;

            for (int i = currentIndex; (i < (currentIndex + 16)) && (BufferCopyChar[i] != 0x00); i++) {
                IfaceIndex++;
            }

            String s = CurrentIfaceName;

            CurrentIfaceName = String.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex += 16;
            if (CurrentIfaceName.matches("")) {
                return;
            }

            SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, CurrentIfaceName);

            IfaceStats IS = SelIface.Stats;
            // Two scratch arrays per counter: tmpByte2 takes the raw slice from the buffer, and
            // tmpByte takes the reordered bytes that are flipped and handed to BigInteger.
            byte tmpByte2[] = new byte[8];
            byte tmpByte[] = new byte[8];

            // each counter is little-endian; it is byte-swapped and bit-inverted before conversion
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 8);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 8;
            for (int i = 0; i < 8; i++) {
                // byte ^ 0xffffffff promotes the byte to int and inverts every bit, and the cast
                // back keeps the low eight, so 0x05 becomes 0xFA.
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            // BigInteger reads the swapped, flipped bytes as a signed two's complement number,
            // most significant byte first, and not() flips the bits back. For example, a four-byte
            // field 05 00 00 00 swaps to 00 00 00 05, flips to FF FF FF FA, is read as -6, and
            // not() gives 5.
            IS.rx_packets_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_packets_stat.StatBig = IS.rx_packets_stat.StatBig.not();
            // Each holder goes to IS.reduce right after its StatBig is set; repaintgraph2 later
            // reads StatBig and kil from these same holders.
            IS.reduce(IS.rx_packets_stat);

            tmpByte2 = new byte[8];
            tmpByte = new byte[8];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 8);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 8;
            for (int i = 0; i < 8; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_packets_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_packets_stat.StatBig = IS.tx_packets_stat.StatBig.not();
            IS.reduce(IS.tx_packets_stat);

            tmpByte2 = new byte[8];
            tmpByte = new byte[8];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 8);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            for (int i = 0; i < 8; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }

            // Here currentIndex advances after the bit flip rather than before it; the slice has
            // already been copied, so the result is the same.
            currentIndex += 8;
            IS.rx_bytes_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_bytes_stat.StatBig = IS.rx_bytes_stat.StatBig.not();
            IS.reduce(IS.rx_bytes_stat);

            tmpByte2 = new byte[8];
            tmpByte = new byte[8];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 8);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 8;
            for (int i = 0; i < 8; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_bytes_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_bytes_stat.StatBig = IS.tx_bytes_stat.StatBig.not();
            IS.reduce(IS.tx_bytes_stat);

            // From rx_errors on, slices are four bytes, matching the 4-byte counters that
            // ParseStatsPacket reads at the same positions.
            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_errors_stat.StatBig = IS.rx_errors_stat.StatBig.not();
            IS.reduce(IS.rx_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_errors_stat.StatBig = IS.tx_errors_stat.StatBig.not();
            IS.reduce(IS.tx_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_dropped_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_dropped_stat.StatBig = IS.rx_dropped_stat.StatBig.not();
            IS.reduce(IS.rx_dropped_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_dropped_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_dropped_stat.StatBig = IS.tx_dropped_stat.StatBig.not();
            IS.reduce(IS.tx_dropped_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_multicast_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_multicast_stat.StatBig = IS.rx_multicast_stat.StatBig.not();
            IS.reduce(IS.rx_multicast_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_compressed_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_compressed_stat.StatBig = IS.rx_compressed_stat.StatBig.not();
            IS.reduce(IS.rx_compressed_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_compressed_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_compressed_stat.StatBig = IS.tx_compressed_stat.StatBig.not();
            IS.reduce(IS.tx_compressed_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            // collisions_stat is decoded and reduced like the others, but repaintgraph2 leaves it
            // out of the chart.
            IS.collisions_stat.StatBig = new BigInteger(tmpByte);
            IS.collisions_stat.StatBig = IS.collisions_stat.StatBig.not();
            IS.reduce(IS.collisions_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_length_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_length_errors_stat.StatBig = IS.rx_length_errors_stat.StatBig.not();
            IS.reduce(IS.rx_length_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_over_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_over_errors_stat.StatBig = IS.rx_over_errors_stat.StatBig.not();
            IS.reduce(IS.rx_over_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_crc_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_crc_errors_stat.StatBig = IS.rx_crc_errors_stat.StatBig.not();
            IS.reduce(IS.rx_crc_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_frame_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_frame_errors_stat.StatBig = IS.rx_frame_errors_stat.StatBig.not();
            IS.reduce(IS.rx_frame_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_fifo_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_fifo_errors_stat.StatBig = IS.rx_fifo_errors_stat.StatBig.not();
            IS.reduce(IS.rx_fifo_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.rx_missed_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.rx_missed_errors_stat.StatBig = IS.rx_missed_errors_stat.StatBig.not();
            IS.reduce(IS.rx_missed_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_aborted_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_aborted_errors_stat.StatBig = IS.tx_aborted_errors_stat.StatBig.not();
            IS.reduce(IS.tx_aborted_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_carrier_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_carrier_errors_stat.StatBig = IS.tx_carrier_errors_stat.StatBig.not();
            IS.reduce(IS.tx_carrier_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_fifo_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_fifo_errors_stat.StatBig = IS.tx_fifo_errors_stat.StatBig.not();
            IS.reduce(IS.tx_fifo_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            IS.tx_heartbeat_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_heartbeat_errors_stat.StatBig = IS.tx_heartbeat_errors_stat.StatBig.not();
            IS.reduce(IS.tx_heartbeat_errors_stat);

            tmpByte2 = new byte[4];
            tmpByte = new byte[4];
            System.arraycopy(BufferCopyByte, currentIndex, tmpByte2, 0, 4);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 4;
            for (int i = 0; i < 4; i++) {
                tmpByte[i] = (byte) (tmpByte[i] ^ 0xffffffff);
            }
            // tx_window_errors ends the 124-byte record, so the next pass of the loop reads the
            // following interface name from the current position.
            IS.tx_window_errors_stat.StatBig = new BigInteger(tmpByte);
            IS.tx_window_errors_stat.StatBig = IS.tx_window_errors_stat.StatBig.not();
            IS.reduce(IS.tx_window_errors_stat);
        }
    }

    /**
     * Refills the interface combo from the device's netSettings.Ifaces, adding each interface and
     * then its slave interfaces directly after it, one level deep.
     */
    public void UpdateStatsCombo() {
        try {
            NetSettings NetSets = new NetSettings();

            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
            // Clearing first keeps names from piling up across repeated calls.
            ResetStatsCombo();

            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                jComboBoxSelIface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                    jComboBoxSelIface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
                }
            }
        } catch (Exception exe) {
            exe.printStackTrace();
            // Only the exception path selects the first item explicitly; on the normal path the
            // default combo model selects the first item added to an empty combo.
            if (jComboBoxSelIface.getItemCount() > 0) {
                jComboBoxSelIface.setSelectedIndex(0);
            }
        }
    }

    public void ResetStatsCombo() {
        jComboBoxSelIface.removeAllItems();
    }

    /**
     * Redraws the chart from the counters already stored for the newly selected interface; no
     * command is sent, so it shows the values from the last stats reply.
     */
    void jComboBoxSelIface_actionPerformed(ActionEvent e) {

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface;

        // A null selection, as when the combo is empty, returns before any lookup or redraw.
        if ((String) jComboBoxSelIface.getSelectedItem() == null) {
            return;
        }

        SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxSelIface.getSelectedItem());
        repaintgraph2(SelIface.Stats);
    }

    /**
     * Follows the same pattern as the graph refresh with the GetARPs command; the callback decodes
     * the reply into the device's ARPs list and then rebuilds the table from it.
     */
    void jButtonRefreshARPs_actionPerformed(ActionEvent e) {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    // Decoding must come before UpdateTable, which reads only the device's list
                    // and never the receive buffer.
                    ParseARPsPacket();
                    UpdateTable();
                    AP_TabbedPane.UpdateStatusBar("ARP Entries retrieved succesfully", false);
                } catch (ICP_Exception ex) {
                    ex.printStackTrace();
                    AP_TabbedPane.UpdateStatusBar("ARP Entries retrieval failed", false);
                } catch (Exception exe) {
                    exe.printStackTrace();
                }

            }

        };

        ICP_Header Head = new ICP_Header();

        Head.cmdID = ICP_IDs.GetARPs;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Retrieving ARP Entries", false);

    }

    /**
     * Follows the same pattern with the GetOpenConns command, replacing the updater that any
     * earlier refresh stored.
     */
    void jButtonRefreshOpenConns_actionPerformed(ActionEvent e) {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

        NetSets.CommProt.updater = new SwingUpdater() {

            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    // ParseOpenConnsPacket also sets the total field; UpdateOpenConnsTable then
                    // copies the decoded list into the sorted table.
                    ParseOpenConnsPacket();
                    UpdateOpenConnsTable();
                    AP_TabbedPane.UpdateStatusBar("Open Connections retrieved succesfully", false);
                } catch (ICP_Exception ex) {
                    ex.printStackTrace();
                    AP_TabbedPane.UpdateStatusBar("Open Connections retrieval failed", false);
                } catch (Exception exe) {
                    exe.printStackTrace();
                }

            }

        };

        ICP_Header Head = new ICP_Header();

        Head.cmdID = ICP_IDs.GetOpenConns;
        if (NetSets.CommProt.CommitCommand(null, Head) == null) {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Retrieving Open Connections", false);
    }

    /**
     * Clears the status bar on every tab change, then refreshes the tab now shown by clicking its
     * Refresh button in code; doClick(1) holds the press for one millisecond and fires that
     * button's action listeners.
     */
    void StatsTab_actionPerformed(ChangeEvent e) {
        AP_TabbedPane.UpdateStatusBar("", false);
        // Index 0 is Packet Stats, 1 is ARP Entries and 2 is Open Connections, following the order
        // in which initUi added the tabs.
        if (Tabbed.getSelectedIndex() == 0) {
            jButtonRefreshGraph.doClick(1);
        } else if (Tabbed.getSelectedIndex() == 1) {
            jButtonRefreshARPs.doClick(1);
        } else if (Tabbed.getSelectedIndex() == 2) {
            jButtonRefreshOpenConns.doClick(1);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
     * same message, so the expression in initUi needs no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }

    /**
     * Forwards every selection change of Tabbed to StatsTab_actionPerformed on the panel it was
     * built with.
     */
    class StatsTab_changeAdapter implements ChangeListener {

        NetStatsPanel adaptee;

        StatsTab_changeAdapter(NetStatsPanel adaptee) {
            this.adaptee = adaptee;
        }

        public void stateChanged(ChangeEvent e) {
            adaptee.StatsTab_actionPerformed(e);
        }
    }
}
