/*
 * Shows and edits a device's mesh settings in a Swing panel with two tabs: a Configuration tab
 * with ten numeric parameters, an ACCEPT/REJECT policy and a MAC address list, and a Statistics
 * tab with fifteen counters. Every device exchange looks up the selected device's NetSettings,
 * installs a SwingUpdater on its CommProt, then commits an ICP command; the updater checks ICP's
 * error status and decodes the reply from the shared ICP.RxBuffer. Refresh chains three requests,
 * MESH_GET, then MESH_FILTER_GET, then MESH_STATS, each one issued from the previous reply's
 * updater. Submit sends MESH_SET and sends MESH_FILTER_SET only after that succeeds. Numeric
 * fields on the wire are two bytes, low byte first, and MAC addresses are six raw bytes.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

class VEYU_Mesh_Panel extends JPanel {
  JPanel jPanelMain = new JPanel();
  /**
   * Six-element int arrays, one per filter address, kept in the same order as MAC_IDs_Str;
   * BuildMeshFilters sends these values.
   */
  Vector MAC_IDs = new Vector();
  /**
   * Display strings for the same addresses at the same indexes. The JList is shown from this
   * vector, so a list selection index is valid for both vectors.
   */
  Vector MAC_IDs_Str = new Vector();

  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JTextField jTextField_LinkBroadcastInterval = new JTextField();
  JTextField jTextField_IdleNeighTimeout = new JTextField();
  JTextField jTextField_MaxRouteDelay = new JTextField();
  JTextField jTextField_MinRouteDelay = new JTextField();
  JTextField jTextField_RouteFrameAge = new JTextField();
  JTextField jTextField_RouteBroadInt = new JTextField();
  JTextField jTextField_BestMetricValue = new JTextField();
  JTextField jTextField_WorstMetricValue = new JTextField();
  JTextField jTextField_MaxNumOfHops = new JTextField();
  JTextField jTextField_RouteEntryTimeout = new JTextField();
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JPanel jPanel2 = new JPanel();
  TitledBorder titledBorder3;
  JScrollPane jScrollPane1 = new JScrollPane();
  JButton jButtonADD_ID = new JButton();
  JButton jButtonREMOVE_ID = new JButton();
  JList jListMAC_IDs = new JList();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JComboBox jComboBoxPolicy = new JComboBox();
  /**
   * Stays null if creating the MAC mask throws in initComponents.
   */
  JFormattedTextField jFormattedTextField1 = null;
  /**
   * With MaskFormatter each H accepts one hexadecimal character, so this mask takes six hex pairs
   * with fixed colons between them.
   */
  MaskFormatter MAC_ADDRESS = null;
  JButton jButtonSET_MESH = new JButton();
  JPanel jPanel3 = new JPanel();
  JButton jButtonGET_MESH = new JButton();
  JPanel jPanelSelections = new JPanel();
  JLabel jLabelWless = new JLabel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JLabel jLabel18 = new JLabel();
  JLabel jLabel19 = new JLabel();
  JLabel jLabel110 = new JLabel();
  JLabel jLabel111 = new JLabel();
  JLabel jLabel112 = new JLabel();
  JLabel jLabel113 = new JLabel();
  JLabel jLabel114 = new JLabel();
  JTextField jTextField_clear_time = new JTextField();
  JTextField jTextField_link_frames_tx = new JTextField();
  JTextField jTextField_link_frames_rx = new JTextField();
  JTextField jTextField_link_frames_discard = new JTextField();
  JTextField jTextField_link_neighbors_now = new JTextField();
  JTextField jTextField_route_frame_tx = new JTextField();
  JTextField jTextField_route_frame_rtx = new JTextField();
  JTextField jTextField_route_frame_rx = new JTextField();
  JTextField jTextField_route_frame_discard = new JTextField();
  JTextField jTextField_rtable_entries_now = new JTextField();
  JTextField jTextField_protocol_ip_rx = new JTextField();
  JTextField jTextField_protocol_ip_tx = new JTextField();
  JLabel jLabel115 = new JLabel();
  JTextField jTextField_protocol_broadcast_rx = new JTextField();
  JTextField jTextField_protocol_broadcast_discard = new JTextField();
  JLabel jLabel116 = new JLabel();
  JLabel jLabel117 = new JLabel();
  JTextField jTextField_protocol_broadcast_rtx = new JTextField();
  JButton jButtonResetStats = new JButton();
  JButton jButtonResetConfig = new JButton();

  /**
   * Any exception from building the components is printed and swallowed, so the panel is still
   * constructed even if it is only partly populated.
   */
  public VEYU_Mesh_Panel() {
    try {
      initComponents();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the whole widget tree. Every inner panel uses a null layout, so each child is placed
   * only by its setBounds rectangle, and moving a control means editing its coordinates. Only the
   * outer panel uses BorderLayout.
   */
  private void initComponents() throws Exception {
  try
      {
          // The field accepts exactly twelve hex characters with the colons fixed in place, and
          // '_' marks positions that have not been typed yet.
          MAC_ADDRESS=new MaskFormatter("HH:HH:HH:HH:HH:HH");
          MAC_ADDRESS.setPlaceholderCharacter('_');
          jFormattedTextField1 = new JFormattedTextField(MAC_ADDRESS);
      }
      catch(Exception ex)
      {
      }
      titledBorder1 = new TitledBorder("Mesh Configuration Parameters");
      titledBorder2 = new TitledBorder("");
      titledBorder3 = new TitledBorder("Filtering Configuration");
    setLayout(borderLayout1);
    jPanelMain.setLayout(null);
    // Font style 1 is Font.BOLD. All labels in both tabs use this bold 11-point Dialog font.
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel1.setText("Link Broadcast Interval:");
    jLabel1.setBounds(new Rectangle(26, 37, 138, 15));
    jLabel2.setBounds(new Rectangle(26, 61, 138, 15));
    jLabel2.setText("Idle Neighbor Timeout:");
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel3.setText("Maximum Route delay:");
    jLabel3.setBounds(new Rectangle(26, 86, 138, 15));
    jLabel4.setBounds(new Rectangle(26, 110, 138, 15));
    jLabel4.setText("Minimum Route delay:");
    jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel5.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel5.setText("Route Frame Age:");
    jLabel5.setBounds(new Rectangle(26, 135, 138, 15));
    jLabel6.setBounds(new Rectangle(26, 184, 138, 15));
    jLabel6.setText("Best Metric Value:");
    jLabel6.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel7.setBounds(new Rectangle(26, 208, 138, 15));
    jLabel7.setText("Worst Metric Value:");
    jLabel7.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel8.setBounds(new Rectangle(26, 159, 138, 15));
    jLabel8.setText("Route Broadcast Interval:");
    jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel9.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel9.setText("Maximum Number of Hops:");
    jLabel9.setBounds(new Rectangle(26, 233, 180, 15));
    jLabel10.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel10.setText("Routing Entry Timeout:");
    jLabel10.setBounds(new Rectangle(26, 257, 138, 15));
    // Configuration fields start empty and are filled only by ParseMeshConf after a Refresh.
    // BuildMeshFrame reads them with Integer.parseInt, so pressing Submit while a field is empty
    // throws NumberFormatException before anything is sent.
    jTextField_LinkBroadcastInterval.setText("");
    jTextField_LinkBroadcastInterval.setBounds(new Rectangle(190, 31, 109, 21));
    jTextField_IdleNeighTimeout.setBounds(new Rectangle(190, 55, 109, 21));
    jTextField_IdleNeighTimeout.setText("");
    jTextField_MaxRouteDelay.setText("");
    jTextField_MaxRouteDelay.setBounds(new Rectangle(190, 80, 109, 21));
    jTextField_MinRouteDelay.setText("");
    jTextField_MinRouteDelay.setBounds(new Rectangle(190, 104, 109, 21));
    jTextField_RouteFrameAge.setBounds(new Rectangle(190, 129, 109, 21));
    jTextField_RouteFrameAge.setText("");
    jTextField_RouteBroadInt.setBounds(new Rectangle(190, 153, 109, 21));
    jTextField_RouteBroadInt.setText("");
    jTextField_BestMetricValue.setBounds(new Rectangle(190, 178, 109, 21));
    jTextField_BestMetricValue.setText("");
    jTextField_WorstMetricValue.setBounds(new Rectangle(190, 202, 109, 21));
    jTextField_WorstMetricValue.setText("");
    jTextField_MaxNumOfHops.setBounds(new Rectangle(190, 227, 109, 21));
    jTextField_MaxNumOfHops.setText("");
    jTextField_RouteEntryTimeout.setBounds(new Rectangle(190, 251, 109, 21));
    jTextField_RouteEntryTimeout.setText("");
    jPanel1.setBorder(titledBorder1);
    // The two group boxes sit side by side inside jPanelMain, with the parameters on the left at x
    // 20 and the filtering box on the right at x 362.
    jPanel1.setBounds(new Rectangle(20, 9, 327, 299));
    jPanel1.setLayout(null);
    jPanel2.setBorder(titledBorder3);
    jPanel2.setBounds(new Rectangle(362, 9, 280, 299));
    jPanel2.setLayout(null);
    jScrollPane1.setBounds(new Rectangle(118, 119, 151, 151));
    jButtonADD_ID.setBounds(new Rectangle(13, 118, 99, 25));
    jButtonADD_ID.setText("Insert");
    jButtonREMOVE_ID.setText("Remove");
    jButtonREMOVE_ID.addActionListener(new belvevia.VEYU_Mesh_Panel_jButtonREMOVE_ID_actionAdapter(this));
    jButtonREMOVE_ID.setBounds(new Rectangle(13, 149, 98, 25));
    jLabel11.setBounds(new Rectangle(17, 32, 61, 15));
    jLabel11.setText("Policy:");
    jLabel11.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel12.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel12.setText("MAC ID:");
    jLabel12.setBounds(new Rectangle(17, 62, 90, 15));
    jComboBoxPolicy.setBounds(new Rectangle(113, 26, 101, 21));
    // Item order matters: index 0 is ACCEPT and index 1 is REJECT, which matches the wire policy
    // values 1 and 2 used by ParseMeshFilters and BuildMeshFilters.
    jComboBoxPolicy.addItem("ACCEPT");
    jComboBoxPolicy.addItem("REJECT");
    jFormattedTextField1.setText("");
    jFormattedTextField1.setBounds(new Rectangle(113, 57, 119, 20));
    jButtonSET_MESH.setText("Submit");
    jButtonSET_MESH.addActionListener(new belvevia.VEYU_Mesh_Panel_jButtonSET_MESH_actionAdapter(this));
    jButtonSET_MESH.setBounds(new Rectangle(304, 13, 97, 19));
    jButtonSET_MESH.setOpaque(false);
    // BorderLayout uses only the preferred height for the north region and stretches its width, so
    // this bar is always 70 pixels tall.
    jPanel3.setBackground(GuiProperties.DescColor);
    jPanel3.setPreferredSize(new Dimension(1200, 70));
    jPanel3.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel3.setLayout(null);
    jButtonGET_MESH.setOpaque(false);
    jButtonGET_MESH.setText("Refresh");
    jButtonGET_MESH.addActionListener(new belvevia.VEYU_Mesh_Panel_jButtonGET_MESH_actionAdapter(this));
    // Refresh and Submit sit in the header bar outside the tabs, so either button can be used
    // whichever tab is showing.
    jButtonGET_MESH.setBounds(new Rectangle(205, 13, 97, 19));
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground(GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    jPanelSelections.setLayout(null);
    jLabelWless.setFont(new java.awt.Font("Dialog", 1, 17));
    jLabelWless.setForeground(SystemColor.activeCaptionBorder);
    jLabelWless.setText("MESH Configuration");
    jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
    jPanel4.setLayout(null);
    jLabel13.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel13.setText("Clear Time:");
    jLabel13.setBounds(new Rectangle(27, 25, 146, 15));
    jLabel14.setBounds(new Rectangle(27, 49, 158, 15));
    jLabel14.setText("Transmitted Link Frames:");
    jLabel14.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel15.setBounds(new Rectangle(27, 74, 146, 15));
    jLabel15.setText("Received Link Frames:");
    jLabel15.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel16.setBounds(new Rectangle(27, 98, 146, 15));
    jLabel16.setText("Discarded Link Frames:");
    jLabel16.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel17.setBounds(new Rectangle(27, 122, 146, 15));
    jLabel17.setText("Number of Neighbors:");
    jLabel17.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel18.setBounds(new Rectangle(27, 147, 184, 15));
    jLabel18.setText("Transmitted Route Frames:");
    jLabel18.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel19.setBounds(new Rectangle(27, 171, 175, 15));
    jLabel19.setText("Retransmitted Route Frames:");
    jLabel19.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel110.setBounds(new Rectangle(27, 196, 146, 15));
    jLabel110.setText("Received Route Frames:");
    jLabel110.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel111.setBounds(new Rectangle(27, 220, 146, 15));
    jLabel111.setText("Discarded Route Frames:");
    jLabel111.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel112.setBounds(new Rectangle(27, 244, 146, 15));
    jLabel112.setText("Routing Table Entries:");
    jLabel112.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel113.setBounds(new Rectangle(27, 269, 146, 15));
    jLabel113.setText("IP Protocol Rx:");
    jLabel113.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel114.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel114.setText("IP Protocol Tx:");
    jLabel114.setBounds(new Rectangle(27, 293, 146, 15));
    jTextField_clear_time.setText("");
    jTextField_clear_time.setBounds(new Rectangle(214, 19, 76, 21));
    jTextField_link_frames_tx.setBounds(new Rectangle(214, 43, 76, 21));
    jTextField_link_frames_tx.setText("");
    jTextField_link_frames_rx.setText("");
    jTextField_link_frames_rx.setBounds(new Rectangle(214, 68, 76, 21));
    jTextField_link_frames_discard.setText("");
    jTextField_link_frames_discard.setBounds(new Rectangle(214, 92, 76, 21));
    jTextField_link_neighbors_now.setText("");
    jTextField_link_neighbors_now.setBounds(new Rectangle(214, 116, 76, 21));
    jTextField_route_frame_tx.setText("");
    jTextField_route_frame_tx.setBounds(new Rectangle(214, 141, 76, 21));
    jTextField_route_frame_rtx.setText("");
    jTextField_route_frame_rtx.setBounds(new Rectangle(214, 165, 76, 21));
    jTextField_route_frame_rx.setText("");
    jTextField_route_frame_rx.setBounds(new Rectangle(214, 190, 76, 21));
    jTextField_route_frame_discard.setText("");
    jTextField_route_frame_discard.setBounds(new Rectangle(214, 214, 76, 21));
    jTextField_rtable_entries_now.setText("");
    jTextField_rtable_entries_now.setBounds(new Rectangle(214, 238, 76, 21));
    jTextField_protocol_ip_rx.setBounds(new Rectangle(214, 263, 76, 21));
    jTextField_protocol_ip_rx.setText("");
    jTextField_protocol_ip_tx.setBounds(new Rectangle(214, 287, 76, 21));
    jTextField_protocol_ip_tx.setText("");
    jLabel115.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel115.setText("Retransmitted Broadcast Frames:");
    jLabel115.setBounds(new Rectangle(346, 49, 212, 15));
    jTextField_protocol_broadcast_rx.setBounds(new Rectangle(558, 19, 76, 21));
    jTextField_protocol_broadcast_rx.setText("");
    jTextField_protocol_broadcast_discard.setText("");
    jTextField_protocol_broadcast_discard.setBounds(new Rectangle(558, 68, 76, 21));
    jLabel116.setBounds(new Rectangle(346, 74, 195, 15));
    jLabel116.setText("Discarded Broadcast Frames:");
    jLabel116.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel117.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel117.setText("Received Broadcast Frames:");
    jLabel117.setBounds(new Rectangle(346, 25, 164, 15));
    jTextField_protocol_broadcast_rtx.setText("");
    jTextField_protocol_broadcast_rtx.setBounds(new Rectangle(558, 43, 76, 21));
    jButtonResetStats.setBounds(new Rectangle(346, 119, 166, 25));
    jButtonResetStats.setText("Reset Statistics");
    jButtonResetStats.addActionListener(new belvevia.VEYU_Mesh_Panel_jButtonResetStats_actionAdapter(this));
    jButtonResetConfig.setBounds(new Rectangle(22, 308, 184, 25));
    jButtonResetConfig.setText("Reset Configuration");
    jButtonResetConfig.addActionListener(new belvevia.VEYU_Mesh_Panel_jButtonResetConfig_actionAdapter(this));
    // The Configuration tab is jPanelMain, which holds both group boxes and the Reset
    // Configuration button. The Statistics tab added below is jPanel4.
    jTabbedPane1.add(jPanelMain, "Configuration");
    jPanel1.add(jLabel1, null);
    jPanel1.add(jTextField_LinkBroadcastInterval, null);
    jPanel1.add(jTextField_IdleNeighTimeout, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jTextField_MaxRouteDelay, null);
    jPanel1.add(jTextField_MinRouteDelay, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(jTextField_RouteFrameAge, null);
    jPanel1.add(jLabel8, null);
    jPanel1.add(jTextField_RouteBroadInt, null);
    jPanel1.add(jLabel6, null);
    jPanel1.add(jTextField_BestMetricValue, null);
    jPanel1.add(jTextField_WorstMetricValue, null);
    jPanel1.add(jLabel7, null);
    jPanel1.add(jLabel9, null);
    jPanel1.add(jTextField_MaxNumOfHops, null);
    jPanel1.add(jTextField_RouteEntryTimeout, null);
    jPanel1.add(jLabel10, null);
    jPanelMain.add(jPanel2, null);
    jPanel2.add(jButtonADD_ID, null);
    jPanel2.add(jButtonREMOVE_ID, null);
    jPanel2.add(jLabel11, null);
    jPanel2.add(jLabel12, null);
    jPanel2.add(jComboBoxPolicy, null);
    jPanel2.add(jFormattedTextField1, null);
    jPanel2.add(jScrollPane1, null);
    jPanelMain.add(jButtonResetConfig, null);
    // The list goes into the scroll pane's viewport, so a long address list scrolls inside the
    // fixed 151 by 151 box.
    jScrollPane1.getViewport().add(jListMAC_IDs, null);
    jPanelMain.add(jPanel1, null);
    jTabbedPane1.add(jPanel4, "Statistics");
    jPanel4.add(jLabel13, null);
    jPanel4.add(jLabel14, null);
    jPanel4.add(jLabel15, null);
    jPanel4.add(jLabel16, null);
    jPanel4.add(jLabel17, null);
    jPanel4.add(jLabel18, null);
    jPanel4.add(jLabel19, null);
    jPanel4.add(jLabel110, null);
    jPanel4.add(jLabel111, null);
    jPanel4.add(jLabel112, null);
    jPanel4.add(jLabel113, null);
    jPanel4.add(jLabel114, null);
    jPanel4.add(jTextField_clear_time, null);
    jPanel4.add(jTextField_link_frames_tx, null);
    jPanel4.add(jTextField_link_frames_rx, null);
    jPanel4.add(jTextField_link_frames_discard, null);
    jPanel4.add(jTextField_link_neighbors_now, null);
    jPanel4.add(jTextField_route_frame_tx, null);
    jPanel4.add(jTextField_route_frame_rtx, null);
    jPanel4.add(jTextField_route_frame_rx, null);
    jPanel4.add(jTextField_route_frame_discard, null);
    jPanel4.add(jTextField_rtable_entries_now, null);
    jPanel4.add(jTextField_protocol_ip_rx, null);
    jPanel4.add(jTextField_protocol_ip_tx, null);
    jPanel4.add(jTextField_protocol_broadcast_rx, null);
    jPanel4.add(jTextField_protocol_broadcast_discard, null);
    jPanel4.add(jTextField_protocol_broadcast_rtx, null);
    jPanel4.add(jLabel117, null);
    jPanel4.add(jLabel115, null);
    jPanel4.add(jLabel116, null);
    jPanel4.add(jButtonResetStats, null);
    // "North" and "Center" are the string values of BorderLayout.NORTH and BorderLayout.CENTER.
    add(jPanel3, "North");
    jPanel3.add(jPanelSelections, null);
    jPanelSelections.add(jLabelWless, null);
    jPanelSelections.add(jButtonSET_MESH, null);
    jPanelSelections.add(jButtonGET_MESH, null);
    add(jTabbedPane1, "Center");
  jButtonADD_ID.addActionListener(new belvevia.VEYU_Mesh_Panel_jButtonADD_ID_actionAdapter(this));
  }

  /**
   * Reads the masked text, converts it to six ints with ParseUtil.FormHexToMatrInt, appends both
   * forms to the parallel vectors and refreshes the list. Nothing is sent to the device here; the
   * list reaches the device only on Submit. There is no duplicate check, so inserting the same
   * address twice leaves two entries.
   */
  void jButtonADD_ID_actionPerformed(ActionEvent e) {
      String new_MACID=jFormattedTextField1.getText();
      int [] newMACID_int = new int [6];

      ParseUtil.FormHexToMatrInt(new_MACID,newMACID_int,6);
      MAC_IDs.add(newMACID_int);
      MAC_IDs_Str.add(new_MACID);
      // setListData is called after every change so the JList shows the vector's current contents.
      jListMAC_IDs.setListData(MAC_IDs_Str);
  }


  /**
   * Removes the selected address from both vectors at the same index, which keeps them parallel.
   */
  void jButtonREMOVE_ID_actionPerformed(ActionEvent e) {
      // getSelectedIndex returns -1 when nothing is selected. Vector.remove(-1) then throws on
      // MAC_IDs before MAC_IDs_Str is touched, and the catch ignores it, so both vectors stay
      // unchanged.
      int selIndex = jListMAC_IDs.getSelectedIndex();

      try
      {
          MAC_IDs.remove(selIndex);
          MAC_IDs_Str.remove(selIndex);
          jListMAC_IDs.setListData(MAC_IDs_Str);
      }
      catch(Exception ex)
      {

      }
  }

  /**
   * Gives the panel the text MESH wherever it is shown through its string form.
   */
  public String toString() {
      return "MESH";
  }



  /**
   * First step of Refresh: sends MESH_GET with no payload. Its updater decodes the reply into the
   * configuration fields and then calls GetMeshFilters, which in turn ends by calling GetStats.
   */
  void jButtonGET_MESH_actionPerformed(ActionEvent e) {
      NetSettings NetSets=new NetSettings();

      // The NetSettings used is that of the device at index AP_TabbedPane.localdevID in
      // BelveVia_MainFrame.DevVector.
      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      // The updater is assigned to the shared CommProt before the command is committed. It
      // replaces whatever updater an earlier request left there.
      NetSets.CommProt.updater=new SwingUpdater(){
          public void update(){
              try {
			// CheckErrorStatus runs first. If it throws ICP_Exception, parsing is skipped and the
			// error text is shown in a dialog, followed by a failed status.
			ICP.CheckErrorStatus();
			ParseMeshConf();
			// GetMeshFilters is reached only when ParseMeshConf completes without throwing, so a
			// bad configuration reply also stops the filter and statistics requests.
			GetMeshFilters();
		    }catch (ICP_Exception ex) {
			OptionDialog.ok(ex.getError());
		        AP_TabbedPane.UpdateStatusBar("Retrieving MESH configuration failed",false);
		    }catch (Exception ex) {
               ex.printStackTrace();
		        AP_TabbedPane.UpdateStatusBar("Retrieving MESH configuration failed",false);
            }

          }
      };

       ICP_Header Head=new ICP_Header();
       Head.cmdID=ICP_IDs.MESH_GET;
       Head.TimeOut=60000;
       // If CommitCommand returns null, the method returns before the busy status is shown, and
       // the updater installed above stays on CommProt.
       if (NetSets.CommProt.CommitCommand(null, Head)==null) return;

       // Throughout this panel, true is passed for in-progress messages and false for final
       // results.
       AP_TabbedPane.UpdateStatusBar("Retrieving MESH configuration",true);
  }

  /**
   * Decodes the MESH_GET reply from ICP.RxBuffer, whose length is ICP.BytesRec. Ten two-byte
   * little-endian values follow the header, 20 bytes in all, in exactly the order BuildMeshFrame
   * writes them. Each value is shown in its text field as a decimal number.
   */
  public void ParseMeshConf() {
      NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

      char [] BufferCopyChar=new char [ICP.BytesRec];
      byte [] BufferCopyByte=new byte [ICP.BytesRec];
      byte [] tempBuffer=new byte [14];


                // payload starts after the 10-byte reply header
                for(int i =0;i< ICP.BytesRec-10;i++)
                {
                  // The payload is copied to the start of BufferCopyByte, so the offsets below
                  // count from zero at the first payload byte.
                  BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
                  BufferCopyByte[i]=ICP.RxBuffer[i+10];
                }



                // currentIndex advances by two per value, so the order of the reads below is the
                // wire order. Inserting or reordering a read shifts every value after it.
                int currentIndex = 0;

                int link_broadcast_interval;
                // Each value is the low byte plus 256 times the high byte, and & 0xff first turns
                // Java's signed bytes into 0..255. For the bytes 0x2C then 0x01 this gives 44 +
                // 1*256 = 300; without the mask a byte of 0xFF would count as -1.
                link_broadcast_interval=BufferCopyByte[currentIndex++] & 0xff;
                link_broadcast_interval+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int link_dead_interval;
                link_dead_interval=BufferCopyByte[currentIndex++] & 0xff;
                link_dead_interval+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int route_max_delay;
                route_max_delay=BufferCopyByte[currentIndex++] & 0xff;
                route_max_delay+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int route_min_delay;
                route_min_delay=BufferCopyByte[currentIndex++] & 0xff;
                route_min_delay+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int route_frame_age;
                route_frame_age=BufferCopyByte[currentIndex++] & 0xff;
                route_frame_age+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int route_broadcast_interval;
                route_broadcast_interval=BufferCopyByte[currentIndex++] & 0xff;
                route_broadcast_interval+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int route_metric_best;
                route_metric_best=BufferCopyByte[currentIndex++] & 0xff;
                route_metric_best+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int route_metric_worse;
                route_metric_worse=BufferCopyByte[currentIndex++] & 0xff;
                route_metric_worse+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int maximum_hops;
                maximum_hops=BufferCopyByte[currentIndex++] & 0xff;
                maximum_hops+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int rt_entry_timeout;
                rt_entry_timeout=BufferCopyByte[currentIndex++] & 0xff;
                rt_entry_timeout+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                // The fields are filled in a different order from the decoding above, which is
                // harmless because every value is already decoded.
                jTextField_BestMetricValue.setText(Integer.toString (route_metric_best));
                jTextField_IdleNeighTimeout.setText(Integer.toString (link_dead_interval));
                jTextField_LinkBroadcastInterval.setText(Integer.toString (link_broadcast_interval));
                jTextField_MaxNumOfHops.setText(Integer.toString (maximum_hops));
                jTextField_MaxRouteDelay.setText(Integer.toString (route_max_delay));
                jTextField_MinRouteDelay.setText(Integer.toString (route_min_delay));
                jTextField_RouteBroadInt.setText(Integer.toString (route_broadcast_interval));
                jTextField_RouteEntryTimeout.setText(Integer.toString (rt_entry_timeout));
                jTextField_RouteFrameAge.setText(Integer.toString (route_frame_age));
                jTextField_WorstMetricValue.setText(Integer.toString (route_metric_worse));
  }



    /**
     * Second step of Refresh: sends MESH_FILTER_GET. Its updater decodes the policy and address
     * list and then calls GetStats.
     */
    public void GetMeshFilters() {
      NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      // This assignment replaces the updater whose update() is calling this method.
      NetSets.CommProt.updater=new SwingUpdater(){
          public void update(){
              try {
			ICP.CheckErrorStatus();
			ParseMeshFilters();
                        GetStats();
		    }catch (ICP_Exception ex) {
			OptionDialog.ok(ex.getError());
		        AP_TabbedPane.UpdateStatusBar("Retrieving MESH filtering failed",false);
		    }catch (Exception ex) {
               ex.printStackTrace();
		        AP_TabbedPane.UpdateStatusBar("Retrieving MESH filtering failed",false);
            }

          }
      };

       ICP_Header Head=new ICP_Header();
       Head.cmdID=ICP_IDs.MESH_FILTER_GET;
       Head.TimeOut=60000;
       if (NetSets.CommProt.CommitCommand(null, Head)==null) return;
       AP_TabbedPane.UpdateStatusBar("Retrieving MESH filtering",true);
    }

    /**
     * Decodes the MESH_FILTER_GET reply: a two-byte policy mode, a two-byte entry count, then
     * count addresses of six bytes each. For a count of 2 the payload is 4 + 2*6 = 16 bytes. The
     * decoded list replaces both MAC vectors, which discards any inserts or removals that were not
     * yet submitted.
     */
    public void ParseMeshFilters() {
      NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

                char [] BufferCopyChar=new char [ICP.BytesRec];
                byte [] BufferCopyByte=new byte [ICP.BytesRec];
                byte [] tempBuffer=new byte [14];


                for(int i =0;i< ICP.BytesRec-10;i++)
                {
                  BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
                  BufferCopyByte[i]=ICP.RxBuffer[i+10];
                }


                  int currentIndex = 0;

                  int mode;
                  mode=BufferCopyByte[currentIndex++] & 0xff;
                  mode+=(BufferCopyByte[currentIndex++] & 0xff)*256;

                int count;
                count=BufferCopyByte[currentIndex++] & 0xff;
                count+=(BufferCopyByte[currentIndex++] & 0xff)*256;


                  // Fresh vectors are assigned rather than the old ones cleared, and at the end
                  // the JList is pointed at the new MAC_IDs_Str.
                  MAC_IDs=new Vector();
                  MAC_IDs_Str=new Vector();

                  int g;
                  int InstCurrentIndex = 0;
                  for(int i =0; i<count;i++)
                  {
                      g=0;
                      boolean skip=false;

                      InstCurrentIndex = currentIndex;

                      int [] MAC_int = new int [6];
                      String MAC_Str = new String();


                      // The loop runs six times, with keyIndex counting down from
                      // InstCurrentIndex+6 to InstCurrentIndex+1. keyIndex only counts;
                      // currentIndex and g read the bytes forward into MAC_int[0] through
                      // MAC_int[5].
                      for( int keyIndex = InstCurrentIndex +6;keyIndex>InstCurrentIndex;keyIndex--)
                      {
                          MAC_int[g]=BufferCopyByte[currentIndex++] & 0xff;
		          g++;
                      }

                      // IntToFormHex joins the six values with ':'. Because currentIndex has
                      // already moved past the six bytes, the continue below for a skipped slot
                      // does not shift the next address.
                      MAC_Str=ParseUtil.IntToFormHex(MAC_int,":");

                      // empty slots are reported as all-zero addresses
                      if(MAC_Str.equalsIgnoreCase("00:00:00:00:00:00"))
                          continue;


                      if(skip==false)
                      {
		          MAC_Str=ParseUtil.IntToFormHex(MAC_int,":");
			  MAC_IDs.add(MAC_int);
			  MAC_IDs_Str.add(MAC_Str);
                      }

                  }



                // Wire mode 1 selects index 0 (ACCEPT) and mode 2 selects index 1 (REJECT). Mode 0
                // gives -1, which JComboBox takes as no selection. A mode above 2 makes
                // setSelectedIndex throw IllegalArgumentException; the calling updater catches it
                // and reports that retrieving filtering failed, so the list is not updated and
                // GetStats is never reached.
                jComboBoxPolicy.setSelectedIndex(mode-1);
                jListMAC_IDs.setListData(MAC_IDs_Str);

    }


    /**
     * Last step of Refresh: sends MESH_STATS. On success its updater fills the Statistics tab and
     * sets the status bar to a single space, which clears the busy message.
     */
    public void GetStats() {
      NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      NetSets.CommProt.updater=new SwingUpdater(){
          public void update(){
              try {
			ICP.CheckErrorStatus();
			ParseMeshStats();
                        AP_TabbedPane.UpdateStatusBar(" ",false);
		    }catch (ICP_Exception ex) {
			OptionDialog.ok(ex.getError());
		        AP_TabbedPane.UpdateStatusBar("Retrieving MESH filteing failed",false);
		    }catch (Exception ex) {
               ex.printStackTrace();
		        AP_TabbedPane.UpdateStatusBar("Retrieving MESH filteing failed",false);
            }

          }
      };

       ICP_Header Head=new ICP_Header();
       Head.cmdID=ICP_IDs.MESH_STATS;
       Head.TimeOut=60000;
       if (NetSets.CommProt.CommitCommand(null, Head)==null) return;
       AP_TabbedPane.UpdateStatusBar("Retrieving MESH Statistics",true);
    }


     /**
      * Decodes the MESH_STATS reply as fifteen two-byte little-endian counters, 30 bytes in all,
      * each in the range 0 to 65535. Each counter is written to its field as soon as it is
      * decoded, so a failure part way through leaves the earlier fields already updated.
      */
     public void ParseMeshStats() {
      NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

                char [] BufferCopyChar=new char [ICP.BytesRec];
                byte [] BufferCopyByte=new byte [ICP.BytesRec];
                byte [] tempBuffer=new byte [14];

                for(int i =0;i< ICP.BytesRec-10;i++)
                {
                  BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
                  BufferCopyByte[i]=ICP.RxBuffer[i+10];
                }

                int currentIndex = 0;

                  int clear_time;
                  clear_time=BufferCopyByte[currentIndex++] & 0xff;
                  clear_time+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_clear_time.setText(Integer.toString (clear_time));

                  int link_frames_tx;
                  link_frames_tx=BufferCopyByte[currentIndex++] & 0xff;
                  link_frames_tx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_link_frames_tx.setText(Integer.toString (link_frames_tx));

                  int link_frames_rx;
                  link_frames_rx=BufferCopyByte[currentIndex++] & 0xff;
                  link_frames_rx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_link_frames_rx.setText(Integer.toString (link_frames_rx));

                  int link_frames_discard;
                  link_frames_discard=BufferCopyByte[currentIndex++] & 0xff;
                  link_frames_discard+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_link_frames_discard.setText(Integer.toString (link_frames_discard));

                  int link_neighbors_now;
                  link_neighbors_now=BufferCopyByte[currentIndex++] & 0xff;
                  link_neighbors_now+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_link_neighbors_now.setText(Integer.toString (link_neighbors_now));

                  int route_frame_tx;
                  route_frame_tx=BufferCopyByte[currentIndex++] & 0xff;
                  route_frame_tx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_route_frame_tx.setText(Integer.toString (route_frame_tx));

                  int route_frame_rtx;
                  route_frame_rtx=BufferCopyByte[currentIndex++] & 0xff;
                  route_frame_rtx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_route_frame_rtx.setText(Integer.toString (route_frame_rtx));

                  int route_frame_rx;
                  route_frame_rx=BufferCopyByte[currentIndex++] & 0xff;
                  route_frame_rx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_route_frame_rx.setText(Integer.toString (route_frame_rx));

                  int route_frame_discard;
                  route_frame_discard=BufferCopyByte[currentIndex++] & 0xff;
                  route_frame_discard+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_route_frame_discard.setText(Integer.toString (route_frame_discard));

                  int rtable_entries_now;
                  rtable_entries_now=BufferCopyByte[currentIndex++] & 0xff;
                  rtable_entries_now+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_rtable_entries_now.setText(Integer.toString (rtable_entries_now));

                  int protocol_ip_rx;
                  protocol_ip_rx=BufferCopyByte[currentIndex++] & 0xff;
                  protocol_ip_rx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_protocol_ip_rx.setText(Integer.toString (protocol_ip_rx));

                  int protocol_ip_tx;
                  protocol_ip_tx=BufferCopyByte[currentIndex++] & 0xff;
                  protocol_ip_tx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_protocol_ip_tx.setText(Integer.toString (protocol_ip_tx));

                  // The three broadcast counters arrive as rx, rtx, discard, which is the same
                  // top-to-bottom order as their fields in the right column.
                  int protocol_broadcast_rx;
                  protocol_broadcast_rx=BufferCopyByte[currentIndex++] & 0xff;
                  protocol_broadcast_rx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_protocol_broadcast_rx.setText(Integer.toString (protocol_broadcast_rx));

                  int protocol_broadcast_rtx;
                  protocol_broadcast_rtx=BufferCopyByte[currentIndex++] & 0xff;
                  protocol_broadcast_rtx+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_protocol_broadcast_rtx.setText(Integer.toString (protocol_broadcast_rtx));

                  int protocol_broadcast_discard;
                  protocol_broadcast_discard=BufferCopyByte[currentIndex++] & 0xff;
                  protocol_broadcast_discard+=(BufferCopyByte[currentIndex++] & 0xff)*256;
                  jTextField_protocol_broadcast_discard.setText(Integer.toString (protocol_broadcast_discard));


     }

      /**
       * Blanks all fifteen statistics fields. It is called only from the Reset Statistics updater,
       * after the device reports no error.
       */
      public void ResetStatsValues() {
          jTextField_clear_time.setText("");
          jTextField_link_frames_tx.setText("");
          jTextField_link_frames_rx.setText("");
          jTextField_link_frames_discard.setText("");
          jTextField_link_neighbors_now.setText("");
          jTextField_route_frame_tx.setText("");
          jTextField_route_frame_rtx.setText("");
          jTextField_route_frame_rx.setText("");
          jTextField_route_frame_discard.setText("");
          jTextField_rtable_entries_now.setText("");
          jTextField_protocol_ip_rx.setText("");
          jTextField_protocol_ip_tx.setText("");
          jTextField_protocol_broadcast_rx.setText("");
          jTextField_protocol_broadcast_rtx.setText("");
          jTextField_protocol_broadcast_discard.setText("");
      }

    /**
     * Sends MESH__RESET_STATS with no payload. The displayed counters are blanked only after the
     * reply passes CheckErrorStatus, and they stay blank until the next Refresh reads new values.
     */
    void jButtonResetStats_actionPerformed(ActionEvent e) {
        NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      NetSets.CommProt.updater=new SwingUpdater(){
          public void update(){
              try {
			ICP.CheckErrorStatus();
			ResetStatsValues();
                    }catch (ICP_Exception ex) {
			OptionDialog.ok(ex.getError());
		        AP_TabbedPane.UpdateStatusBar("Reset of MESH statistics failed",false);
		    }catch (Exception ex) {
               ex.printStackTrace();
            }

          }
      };

       ICP_Header Head=new ICP_Header();
       Head.cmdID=ICP_IDs.MESH__RESET_STATS;
       Head.TimeOut=60000;
       if (NetSets.CommProt.CommitCommand(null, Head)==null) return;
       AP_TabbedPane.UpdateStatusBar("Resetting MESH statistics",true);
    }

    /**
     * Serialises the filter settings into MainBuffer, one byte value per char: the policy
     * (selected index plus one), a zero byte, the address count, a zero byte, then six bytes per
     * address from MAC_IDs. It returns the length used, 4 + 6*n, so two addresses give 16.
     * LocalBuffer is sized from MainBuffer, so the 6000-char buffer from SetMeshFilters holds at
     * most 999 addresses.
     */
    public int BuildMeshFilters(char [] MainBuffer)
    {
        int [] LocalBuffer=new int[MainBuffer.length];

        int BuffIndex=0;

        LocalBuffer[BuffIndex++]=jComboBoxPolicy.getSelectedIndex()+1;
        // The skipped slot keeps the int array's default of 0. The two-byte field therefore
        // carries the value in its low byte with a zero high byte, matching how ParseMeshFilters
        // reads the low byte first.
        BuffIndex++;

        int MACIDs_Number=MAC_IDs.size();
        // The count is taken from MAC_IDs, so it always equals the number of six-byte groups
        // written below.
        LocalBuffer[BuffIndex++] =  MACIDs_Number;
        BuffIndex++;

        for(int i=0;i<MAC_IDs.size();i++)
        {
            for(int j=0;j<6;j++)
            LocalBuffer[BuffIndex++]=((int[])MAC_IDs.get(i))[j];
        }

        // Only the used prefix is copied, and chars in MainBuffer past BuffIndex are left as they
        // were.
        for(int k=0;k<BuffIndex;k++)
            MainBuffer[k]=(char)LocalBuffer[k];

        return BuffIndex;
    }

    /**
     * Serialises the ten configuration fields into MainBuffer as two-byte little-endian values, 20
     * chars in all, in the order ParseMeshConf reads them, and returns 20. Each text is read with
     * Integer.parseInt, so an empty or non-numeric field throws NumberFormatException and nothing
     * is copied into MainBuffer.
     */
    public int BuildMeshFrame(char [] MainBuffer)
    {
        int [] LocalBuffer=new int[MainBuffer.length];

        int BuffIndex=0;

        // each value is written as two bytes, low byte first
        int link_broadcast_interval;
        link_broadcast_interval = Integer.parseInt(jTextField_LinkBroadcastInterval.getText());
        // For example, 300 splits into a high part of 300/256 = 1 at BuffIndex+1 and a low part of
        // 300%256 = 44 at BuffIndex, the reverse of the decoding in ParseMeshConf. A value fits
        // the two bytes only from 0 to 65535; for larger values the (byte) cast in
        // jButtonSET_MESH_actionPerformed keeps only the low eight bits of the high part.
        LocalBuffer[BuffIndex+1] = link_broadcast_interval /256;
        LocalBuffer[BuffIndex ] = link_broadcast_interval % 256;
        BuffIndex+=2;

        int link_dead_interval;
        link_dead_interval = Integer.parseInt(jTextField_IdleNeighTimeout.getText());
        LocalBuffer[BuffIndex+1] = link_dead_interval /256;
        LocalBuffer[BuffIndex ] = link_dead_interval % 256;
        BuffIndex+=2;

        int route_max_delay;
        route_max_delay = Integer.parseInt(jTextField_MaxRouteDelay.getText());
        LocalBuffer[BuffIndex+1] = route_max_delay /256;
        LocalBuffer[BuffIndex ] = route_max_delay % 256;
        BuffIndex+=2;



        int route_min_delay;
        route_min_delay = Integer.parseInt(jTextField_MinRouteDelay.getText());
        LocalBuffer[BuffIndex+1] = route_min_delay /256;
        LocalBuffer[BuffIndex ] = route_min_delay % 256;
        BuffIndex+=2;



        int route_frame_age;
        route_frame_age = Integer.parseInt(jTextField_RouteFrameAge.getText());
        LocalBuffer[BuffIndex+1] = route_frame_age /256;
        LocalBuffer[BuffIndex ] = route_frame_age % 256;
        BuffIndex+=2;

        int route_broadcast_interval;
        route_broadcast_interval = Integer.parseInt(jTextField_RouteBroadInt.getText());
        LocalBuffer[BuffIndex+1] = route_broadcast_interval /256;
        LocalBuffer[BuffIndex ] = route_broadcast_interval % 256;
        BuffIndex+=2;


        int route_metric_best;
        route_metric_best = Integer.parseInt(jTextField_BestMetricValue.getText());
        LocalBuffer[BuffIndex+1] = route_metric_best/256;
        LocalBuffer[BuffIndex ] = route_metric_best % 256;
        BuffIndex+=2;

        int route_metric_worse;
        route_metric_worse = Integer.parseInt(jTextField_WorstMetricValue.getText());
        LocalBuffer[BuffIndex+1] = route_metric_worse /256;
        LocalBuffer[BuffIndex ] = route_metric_worse % 256;
        BuffIndex+=2;


        int maximum_hops;
        maximum_hops = Integer.parseInt(jTextField_MaxNumOfHops.getText());
        LocalBuffer[BuffIndex+1] = maximum_hops/256;
        LocalBuffer[BuffIndex ] = maximum_hops % 256;
        BuffIndex+=2;


        int rt_entry_timeout;
        rt_entry_timeout = Integer.parseInt(jTextField_RouteEntryTimeout.getText());
        LocalBuffer[BuffIndex+1] = rt_entry_timeout /256;
        LocalBuffer[BuffIndex ] = rt_entry_timeout % 256;
        BuffIndex+=2;

        for(int k=0;k<BuffIndex;k++)
            MainBuffer[k]=(char)LocalBuffer[k];

        return BuffIndex;
    }

    /**
     * Sends the filter frame from BuildMeshFilters with MESH_FILTER_SET. It is called only from
     * the Submit updater after MESH_SET has passed CheckErrorStatus, so filters are not sent when
     * the configuration step fails.
     */
    public void SetMeshFilters() {
      NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

      // The 6000-char buffer is the size limit for the frame; BuildMeshFilters shows how many
      // addresses fit in it.
      char [] Buffer=new char[6000];
      int BuffSize=BuildMeshFilters(Buffer);

      // The array is sized to the built length, so only the real frame bytes are committed.
      byte [] BufferSized = new byte[BuffSize];

      for(int k=0;k<BuffSize;k++)
      {
          // The cast keeps the low eight bits of each char, which is the range BuildMeshFilters
          // stores for the policy and address bytes.
          BufferSized[k]=(byte)Buffer[k];
      }


      NetSets.CommProt.updater=new SwingUpdater(){
          public void update(){
              try {
			ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("MESH Filters set successfuly",false);

		    }catch (ICP_Exception ex) {
			OptionDialog.ok(ex.getError());
		        AP_TabbedPane.UpdateStatusBar("MESH Filters set failed",false);
		    }catch (Exception ex) {
               ex.printStackTrace();
            }

          }
      };

       ICP_Header Head=new ICP_Header();
       Head.cmdID=ICP_IDs.MESH_FILTER_SET;
       Head.TimeOut=60000;
       if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) return;
       AP_TabbedPane.UpdateStatusBar("Setting MESH Filters",true);
    }

    /**
     * Submit: builds the ten-value configuration frame and commits it with MESH_SET. On success
     * the updater shows a success status and then calls SetMeshFilters, whose own busy message
     * replaces that status if its command is committed.
     */
    void jButtonSET_MESH_actionPerformed(ActionEvent e) {
       NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

      char [] Buffer=new char[6000];
      // If any field does not parse, BuildMeshFrame throws here, before the updater is installed
      // or any command is committed.
      int BuffSize=BuildMeshFrame(Buffer);

      byte [] BufferSized = new byte[BuffSize];

      for(int k=0;k<BuffSize;k++)
      {
          BufferSized[k]=(byte)Buffer[k];
      }


      NetSets.CommProt.updater=new SwingUpdater(){
          public void update(){
              try {
			ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("MESH configuration set successfuly",false);
                        SetMeshFilters();

		    }catch (ICP_Exception ex) {
			OptionDialog.ok(ex.getError());
		        AP_TabbedPane.UpdateStatusBar("MESH configuration set failed",false);
		    }catch (Exception ex) {
               ex.printStackTrace();
            }

          }
      };

       ICP_Header Head=new ICP_Header();
       Head.cmdID=ICP_IDs.MESH_SET;
       Head.TimeOut=60000;
       if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null) return;
       AP_TabbedPane.UpdateStatusBar("Setting MESH configuration",true);
    }

    /**
     * Sends MESH_RESET with no payload. On success the fields are not reloaded; the status text
     * asks the user to refresh, and a Refresh is what brings the reset values into the panel.
     */
    void jButtonResetConfig_actionPerformed(ActionEvent e) {
        NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      NetSets.CommProt.updater=new SwingUpdater(){
          public void update(){
              try {
			ICP.CheckErrorStatus();
			AP_TabbedPane.UpdateStatusBar("Reset of MESH configuration succeded -- Please update",false);
		    }catch (ICP_Exception ex) {
			OptionDialog.ok(ex.getError());
		        AP_TabbedPane.UpdateStatusBar("Reset of MESH configuration failed",false);
		    }catch (Exception ex) {
               ex.printStackTrace();
            }

          }
      };

       ICP_Header Head=new ICP_Header();
       Head.cmdID=ICP_IDs.MESH_RESET;
       Head.TimeOut=60000;
       if (NetSets.CommProt.CommitCommand(null, Head)==null) return;
       AP_TabbedPane.UpdateStatusBar("Resetting MESH configuration",true);
    }
}
