/*
 * A modal Swing dialog shows twelve network tuning values of the device at
 * AP_TabbedPane.localdevID in BelveVia_MainFrame.DevVector. Each value has a read-only default
 * field beside an editable current field. Refresh clears the fields, installs a SwingUpdater on
 * the device's CommProt and commits a GetSysTune command. When the reply is handled,
 * ParseSysctrlData decodes ICP.RxBuffer and SetFields fills the fields. Submit and Restore both
 * read every field through GetFields, pack either the current or the default values into a 48-byte
 * payload and commit SetSysTune. Three adapter classes forward button clicks, and Escape or
 * closing the window disposes the dialog.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

 /**
  * Holds every widget as a field so that GetFields, SetFields and resetFields can reach them after
  * initComponents has placed them. The actionPerformed it implements as an ActionListener only
  * disposes the dialog.
  */
 class SysCtlDlg extends JDialog implements ActionListener {
  /**
   * Layout of the content pane; jPanelMain is added to its CENTER, so it takes the whole dialog.
   */
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  JPanel jPanel1 = new JPanel();
  /**
   * The titled borders are created in initComponents, not here, so they stay null until it runs;
   * each of titledBorder1 to titledBorder12 is then attached to exactly one panel.
   */
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  /**
   * Tuning values come in pairs. The _def field is made read-only in initComponents and the _cur
   * field is left editable. GetFields parses both, and SetFields writes both.
   */
  JTextField jTextField_ip_conntrack_max_def = new JTextField();
  JTextField jTextField_ip_conntrack_max_cur = new JTextField();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel3 = new JLabel();
  JTextField jTextField_ip_conntrack_tcp_timeout_established_cur = new JTextField();
  JLabel jLabel4 = new JLabel();
  JTextField jTextField_ip_conntrack_tcp_timeout_established_def = new JTextField();
  JLabel jLabel5 = new JLabel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel6 = new JLabel();
  JTextField jTextField_ip_conntrack_tcp_timeout_time_wait_cur = new JTextField();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JPanel jPanel4 = new JPanel();
  JTextField jTextField_ip_conntrack_tcp_timeout_time_wait_def = new JTextField();
  JTextField jTextField_tcp_fin_timeout_cur = new JTextField();
  JTextField jTextField_tcp_fin_timeout_def = new JTextField();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JTextField jTextField_tcp_syncookies_def = new JTextField();
  JPanel jPanel5 = new JPanel();
  JTextField jTextField_neigh_gc_thresh1_cur = new JTextField();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JTextField jTextField_tcp_syn_retries_cur = new JTextField();
  JLabel jLabel13 = new JLabel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JLabel jLabel14 = new JLabel();
  JTextField jTextField_tcp_synack_retries_cur = new JTextField();
  JLabel jLabel15 = new JLabel();
  JTextField jTextField_neigh_gc_thresh1_def = new JTextField();
  JTextField jTextField_tcp_synack_retries_def = new JTextField();
  JPanel jPanel8 = new JPanel();
  JTextField jTextField_tcp_syncookies_cur = new JTextField();
  JTextField jTextField_tcp_syn_retries_def = new JTextField();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JTextField jTextField_tcp_keepalive_time_def = new JTextField();
  JTextField jTextField_neigh_gc_thresh3_def = new JTextField();
  JLabel jLabel18 = new JLabel();
  JTextField jTextField_neigh_gc_thresh2_def = new JTextField();
  JTextField jTextField_neigh_gc_thresh3_cur = new JTextField();
  JPanel jPanel9 = new JPanel();
  JLabel jLabel19 = new JLabel();
  JLabel jLabel20 = new JLabel();
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  JTextField jTextField_neigh_gc_thresh2_cur = new JTextField();
  JLabel jLabel21 = new JLabel();
  JTextField jTextField_tcp_max_syn_backlog_def = new JTextField();
  JPanel jPanel12 = new JPanel();
  JTextField jTextField_tcp_keepalive_time_cur = new JTextField();
  JLabel jLabel110 = new JLabel();
  JLabel jLabel22 = new JLabel();
  JLabel jLabel23 = new JLabel();
  TitledBorder titledBorder5;
  TitledBorder titledBorder6;
  TitledBorder titledBorder7;
  TitledBorder titledBorder8;
  TitledBorder titledBorder9;
  TitledBorder titledBorder10;
  TitledBorder titledBorder11;
  TitledBorder titledBorder12;
  /**
   * Shows and supplies the tcp_fin_timeout default: SetFields writes Data.tcp_fin_timeout_def here
   * and GetFields reads it back from this same field.
   */
  JTextField jTextField_ip_conntrack_tcp_timeout_time_fin_def = new JTextField();
  JTextField jTextField_tcp_max_syn_backlog_cur = new JTextField();
  /**
   * The three buttons sit in one row below the panels and reach the dialog through the adapter
   * classes declared after it.
   */
  JButton jButtonRefresh = new JButton();
  JButton jButtonSubmit = new JButton();
  JButton jButtonRestore = new JButton();
  /**
   * Passing true to super makes the dialog modal over parent. Enabling WINDOW_EVENT_MASK makes
   * processWindowEvent receive window events even though no WindowListener is added.
   */
  public SysCtlDlg(Frame parent) {
    super(parent, true);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // A failure while building is printed and swallowed, so the constructor still returns a dialog
    // that may be only partly built.
    try {
      initComponents();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Builds the whole widget tree in this order: titled borders, absolute bounds for each panel,
   * label and field, button wiring, and finally the parent-child adds.
   */
  private void initComponents() throws Exception {
    this.setTitle("System Tuning");
    // Escape with no modifiers, fired on key press because onKeyRelease is false.
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
        0, false);
    Action escapeAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
    cancel();
  }
};
// Binding on the root pane with WHEN_IN_FOCUSED_WINDOW lets Escape close the dialog whichever
// child has focus. The "ESCAPE" string ties this input-map entry to the action-map entry on the
// next line, so the two keys must match.
getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
 escapeKeyStroke, "ESCAPE");
getRootPane().getActionMap().put("ESCAPE", escapeAction);
// jPanelMain has no layout manager and so does not derive a size from its children. The size is
// set here to fit both columns, which end at x 890 (459 + 431), and the button row, which ends at
// y 379 (354 + 25).
jPanelMain.setPreferredSize(new Dimension(910,400));
// Each border title names one tuning value. The setBorder calls below decide which panel gets
// which border, and the number in a border's name does not match its panel's number; for example,
// titledBorder10 goes on jPanel5.
titledBorder1 = new TitledBorder("Max concurrent open connections");
titledBorder2 = new TitledBorder("TCP Timeout for established connections");
titledBorder3 = new TitledBorder("TCP Timeout for time-waiting connections");
titledBorder4 = new TitledBorder("TCP Timeout for finalized connections");
titledBorder5 = new TitledBorder("TCP Keepalive time");
titledBorder6 = new TitledBorder("Max concurrent TCP SYN requests");
titledBorder7 = new TitledBorder(
		"Max reretransmitions of the SYN,ACK reply to an SYN request");
titledBorder8 = new TitledBorder(
		"Max retransmitions of the initial SYN packet for an active " +
		"TCP connection attempt");
titledBorder9 = new TitledBorder("Send cookies to identify a valid " +
		"TCP connection");
titledBorder10 = new TitledBorder("ARP table \"safe\" number of "
	+ "elements");
titledBorder11 = new TitledBorder("Soft limit for ARP "
	+ "table's elements (start deleting)");
titledBorder12 = new TitledBorder("Max elements in arp table");
this.getContentPane().setLayout(borderLayout1);
// With a null layout, every setBounds below is in absolute pixels relative to the parent. The left
// column sits at x 23 and is 428 wide, and the right column sits at x 459 and is 431 wide. Rows
// are at y 30, 85, 140, 195, 248 and 303, each 46 high.
jPanelMain.setLayout(null);
jPanel1.setBorder(titledBorder1);
jPanel1.setBounds(new Rectangle(23, 30, 428, 46));
jPanel1.setLayout(null);
// Within each panel the default label starts near x 14 and its field near x 110, and the current
// label starts near x 224 and its field near x 325. Small offsets differ from panel to panel.
jLabel1.setText("Default Value:");
jLabel1.setBounds(new Rectangle(14, 26, 124, 15));
jLabel2.setBounds(new Rectangle(224, 26, 102, 15));
jLabel2.setText("Current Value:");
// Default fields are read-only so that only current values are edited. Their text is still parsed
// by GetFields, so Restore sends exactly what these fields show.
jTextField_ip_conntrack_max_def.setEditable(false);
jTextField_ip_conntrack_max_def.setText("");
jTextField_ip_conntrack_max_def.setBounds(
		new Rectangle(110, 20, 91, 21));
jTextField_ip_conntrack_max_cur.setText("");
jTextField_ip_conntrack_max_cur.setBounds(
		new Rectangle(325, 20, 91, 21));
jPanel2.setLayout(null);
jPanel2.setBounds(new Rectangle(23, 85, 428, 46));
jPanel2.setBorder(titledBorder2);
jLabel3.setBounds(new Rectangle(223, 26, 102, 15));
jLabel3.setText("Current Value:");
jTextField_ip_conntrack_tcp_timeout_established_cur.setText("");
jTextField_ip_conntrack_tcp_timeout_established_cur.setBounds(
		new Rectangle(324, 20, 91, 21));
jLabel4.setText("Default Value:");
jLabel4.setBounds(new Rectangle(14, 26, 124, 15));
jTextField_ip_conntrack_tcp_timeout_established_def.setEditable(false);
jTextField_ip_conntrack_tcp_timeout_established_def.setText("");
jTextField_ip_conntrack_tcp_timeout_established_def.setBounds(
		new Rectangle(110, 20, 91, 21));
jLabel5.setBounds(new Rectangle(13, 25, 124, 15));
jLabel5.setText("Default Value:");
jPanel3.setLayout(null);
jPanel3.setBounds(new Rectangle(23, 140, 428, 46));
jPanel3.setBorder(titledBorder3);
jLabel6.setBounds(new Rectangle(224, 25, 102, 15));
jLabel6.setText("Current Value:");
jTextField_ip_conntrack_tcp_timeout_time_wait_cur.setText("");
jTextField_ip_conntrack_tcp_timeout_time_wait_cur.setBounds(
		new Rectangle(325, 19, 91, 21));
jLabel7.setText("Default Value:");
jLabel7.setBounds(new Rectangle(14, 27, 124, 15));
jLabel8.setBounds(new Rectangle(222, 27, 102, 15));
jLabel8.setText("Current Value:");
jPanel4.setLayout(null);
jPanel4.setBounds(new Rectangle(23, 195, 428, 46));
jPanel4.setBorder(titledBorder4);
jTextField_ip_conntrack_tcp_timeout_time_wait_def.setEditable(false);
jTextField_ip_conntrack_tcp_timeout_time_wait_def.setText("");
jTextField_ip_conntrack_tcp_timeout_time_wait_def.setBounds(
		new Rectangle(110, 21, 91, 21));
jTextField_tcp_fin_timeout_cur.setText("");
jTextField_tcp_fin_timeout_cur.setBounds(new Rectangle(323, 21, 91, 21));
jLabel9.setText("Current Value:");
jLabel9.setBounds(new Rectangle(227, 26, 102, 15));
jLabel10.setBounds(new Rectangle(14, 26, 124, 15));
jLabel10.setText("Default Value:");
jTextField_tcp_syncookies_def.setBounds(new Rectangle(110, 21, 91, 21));
jTextField_tcp_syncookies_def.setText("");
jTextField_tcp_syncookies_def.setEditable(false);
// Right column from top to bottom: jPanel7 (SYN-ACK retries), jPanel8 (SYN retries), jPanel6
// (syncookies), jPanel5 (neigh_gc_thresh1), jPanel11 (neigh_gc_thresh2) and jPanel12
// (neigh_gc_thresh3). A panel's contents are decided by the add calls at the end, not by its
// number.
jPanel5.setBorder(titledBorder10);
jPanel5.setBounds(new Rectangle(459, 195, 431, 46));
jPanel5.setLayout(null);
jTextField_neigh_gc_thresh1_cur.setText("");
jTextField_neigh_gc_thresh1_cur.setBounds(new Rectangle(328, 20, 91, 21)
		);
jLabel11.setText("Default Value:");
jLabel11.setBounds(new Rectangle(14, 26, 124, 15));
jLabel12.setBounds(new Rectangle(229, 26, 102, 15));
jLabel12.setText("Current Value:");
jTextField_tcp_syn_retries_cur.setText("");
jTextField_tcp_syn_retries_cur.setBounds(new Rectangle(330, 20, 91, 21));
jLabel13.setText("Default Value:");
jLabel13.setBounds(new Rectangle(14, 27, 124, 15));
jPanel6.setLayout(null);
jPanel6.setBounds(new Rectangle(459, 140, 431, 46));
jPanel6.setBorder(titledBorder9);
jPanel7.setBorder(titledBorder7);
jPanel7.setBounds(new Rectangle(459, 30, 431, 46));
jPanel7.setLayout(null);
jLabel14.setBounds(new Rectangle(229, 27, 102, 15));
jLabel14.setText("Current Value:");
jTextField_tcp_synack_retries_cur.setText("");
jTextField_tcp_synack_retries_cur.setBounds(
		new Rectangle(330, 21, 91, 21));
jLabel15.setBounds(new Rectangle(228, 27, 102, 15));
jLabel15.setText("Current Value:");
jTextField_neigh_gc_thresh1_def.setEditable(false);
jTextField_neigh_gc_thresh1_def.setText("");
jTextField_neigh_gc_thresh1_def.setBounds(
		new Rectangle(109, 19, 91, 21));
jTextField_tcp_synack_retries_def.setEditable(false);
jTextField_tcp_synack_retries_def.setText("");
jTextField_tcp_synack_retries_def.setBounds(
		new Rectangle(110, 20, 91, 21));
jPanel8.setLayout(null);
jPanel8.setBounds(new Rectangle(459, 85, 431, 46));
jPanel8.setBorder(titledBorder8);
jTextField_tcp_syncookies_cur.setText("");
jTextField_tcp_syncookies_cur.setBounds(new Rectangle(329, 21, 91, 21));
jTextField_tcp_syn_retries_def.setEditable(false);
jTextField_tcp_syn_retries_def.setText("");
jTextField_tcp_syn_retries_def.setBounds(new Rectangle(110, 20, 91, 21));
jLabel16.setBounds(new Rectangle(13, 25, 124, 15));
jLabel16.setText("Default Value:");
jLabel17.setText("Current Value:");
jLabel17.setBounds(new Rectangle(220, 26, 102, 15));
jTextField_tcp_keepalive_time_def.setBounds(new Rectangle(110, 21, 91, 21));
jTextField_tcp_keepalive_time_def.setText("");
jTextField_tcp_keepalive_time_def.setEditable(false);
jTextField_neigh_gc_thresh3_def.setBounds(new Rectangle(109, 19, 91, 21));
jTextField_neigh_gc_thresh3_def.setText("");
jTextField_neigh_gc_thresh3_def.setEditable(false);
jLabel18.setText("Default Value:");
jLabel18.setBounds(new Rectangle(13, 25, 124, 15));
jTextField_neigh_gc_thresh2_def.setEditable(false);
jTextField_neigh_gc_thresh2_def.setText("");
jTextField_neigh_gc_thresh2_def.setBounds(
		new Rectangle(110, 21, 91, 21));
jTextField_neigh_gc_thresh3_cur.setBounds(
		new Rectangle(326, 19, 91, 21));
jTextField_neigh_gc_thresh3_cur.setText("");
jPanel9.setBorder(titledBorder6);
// The left column continues with jPanel10 (keepalive) at y 248 and jPanel9 (SYN backlog) at y 303,
// so panel numbers do not follow screen order in this column either.
jPanel9.setBounds(new Rectangle(23, 303, 428, 46));
jPanel9.setLayout(null);
jLabel19.setText("Default Value:");
jLabel19.setBounds(new Rectangle(14, 27, 124, 15));
jLabel20.setText("Default Value:");
jLabel20.setBounds(new Rectangle(14, 27, 124, 15));
jPanel10.setLayout(null);
jPanel10.setBounds(new Rectangle(23, 248, 428, 46));
jPanel10.setBorder(titledBorder5);
jPanel11.setLayout(null);
jPanel11.setBounds(new Rectangle(459, 248, 431, 46));
jPanel11.setBorder(titledBorder11);
jTextField_neigh_gc_thresh2_cur.setText("");
jTextField_neigh_gc_thresh2_cur.setBounds(new Rectangle(326, 19, 91, 21)
		);
jLabel21.setBounds(new Rectangle(221, 27, 102, 15));
jLabel21.setText("Current Value:");
jTextField_tcp_max_syn_backlog_def.setEditable(false);
jTextField_tcp_max_syn_backlog_def.setText("");
jTextField_tcp_max_syn_backlog_def.setBounds(
		new Rectangle(109, 19, 91, 21));
jPanel12.setBorder(titledBorder12);
jPanel12.setBounds(new Rectangle(459, 303, 431, 46));
jPanel12.setLayout(null);
jTextField_tcp_keepalive_time_cur.setText("");
jTextField_tcp_keepalive_time_cur.setBounds(
		new Rectangle(322, 21, 91, 21));
jLabel110.setBounds(new Rectangle(225, 25, 102, 15));
jLabel110.setText("Current Value:");
jLabel22.setText("Current Value:");
jLabel22.setBounds(new Rectangle(225, 25, 102, 15));
jLabel23.setBounds(new Rectangle(13, 25, 124, 15));
jLabel23.setText("Default Value:");
jTextField_ip_conntrack_tcp_timeout_time_fin_def.setBounds(
		new Rectangle(110, 20, 91, 21));
jTextField_ip_conntrack_tcp_timeout_time_fin_def.setText("");
jTextField_ip_conntrack_tcp_timeout_time_fin_def.setEditable(false);
jTextField_tcp_max_syn_backlog_cur.setBounds(
		new Rectangle(321, 17, 91, 21));
jTextField_tcp_max_syn_backlog_cur.setText("");
// Buttons are 162 wide with 16-pixel gaps: Refresh at x 198, Submit at 376 (198 + 162 + 16), and
// Restore at 554 (376 + 162 + 16).
jButtonRefresh.setBounds(new Rectangle(198, 354, 162, 25));
jButtonRefresh.setText("Refresh");
// Each adapter keeps a reference to this dialog and forwards the click to the matching
// jButton..._actionPerformed method.
jButtonRefresh.addActionListener(new
		SysCtlDlg_jButtonRefresh_actionAdapter(this));
jButtonSubmit.setBounds(new Rectangle(376, 354, 162, 25));
jButtonSubmit.setText("Submit");
jButtonSubmit.addActionListener(new SysCtlDlg_jButtonSubmit_actionAdapter(
		this));
jButtonRestore.setBounds(new Rectangle(554, 354, 162, 25));
jButtonRestore.setText("Restore Defaults");
jButtonRestore.addActionListener(new
		SysCtlDlg_jButtonRestore_actionAdapter(this));
// The order of the adds below does not affect placement, because every position comes from the
// setBounds calls above.
this.getContentPane().add(jPanelMain, BorderLayout.CENTER);
jPanelMain.add(jPanel1, null);
jPanel1.add(jLabel1, null);
jPanel1.add(jTextField_ip_conntrack_max_def, null);
jPanel1.add(jLabel2, null);
jPanel1.add(jTextField_ip_conntrack_max_cur, null);
jPanelMain.add(jPanel2, null);
jPanel2.add(jLabel4, null);
jPanel2.add(jTextField_ip_conntrack_tcp_timeout_established_def, null);
jPanel2.add(jTextField_ip_conntrack_tcp_timeout_established_cur, null);
jPanel2.add(jLabel3, null);
jPanel3.add(jLabel7, null);
jPanel3.add(jTextField_ip_conntrack_tcp_timeout_time_wait_def, null);
jPanel3.add(jTextField_ip_conntrack_tcp_timeout_time_wait_cur, null);
jPanel3.add(jLabel6, null);
jPanelMain.add(jPanel7, null);
jPanelMain.add(jPanel4, null);
jPanel4.add(jLabel5, null);
jPanel4.add(jTextField_tcp_fin_timeout_def, null);
jPanel4.add(jTextField_tcp_fin_timeout_cur, null);
jPanel4.add(jLabel8, null);
jPanel4.add(jTextField_ip_conntrack_tcp_timeout_time_fin_def, null);
jPanel5.add(jLabel16, null);
jPanel5.add(jTextField_neigh_gc_thresh1_def, null);
jPanel5.add(jTextField_neigh_gc_thresh1_cur, null);
jPanel5.add(jLabel9, null);
jPanelMain.add(jPanel11, null);
jPanel6.add(jLabel13, null);
jPanel6.add(jTextField_tcp_syncookies_def, null);
jPanel6.add(jTextField_tcp_syncookies_cur, null);
jPanel6.add(jLabel15, null);
jPanelMain.add(jPanel5, null);
jPanel7.add(jLabel11, null);
jPanel7.add(jTextField_tcp_synack_retries_def, null);
jPanel7.add(jTextField_tcp_synack_retries_cur, null);
jPanel7.add(jLabel14, null);
jPanelMain.add(jPanel8, null);
jPanel8.add(jLabel10, null);
jPanel8.add(jTextField_tcp_syn_retries_def, null);
jPanel8.add(jTextField_tcp_syn_retries_cur, null);
jPanel8.add(jLabel12, null);
jPanelMain.add(jPanel6, null);
jPanel9.add(jLabel23, null);
jPanel9.add(jTextField_tcp_max_syn_backlog_def, null);
jPanel9.add(jLabel17, null);
jPanelMain.add(jPanel10, null);
jPanel10.add(jLabel20, null);
jPanel10.add(jTextField_tcp_keepalive_time_def, null);
jPanel10.add(jTextField_tcp_keepalive_time_cur, null);
jPanel10.add(jLabel21, null);
jPanel11.add(jLabel19, null);
jPanel11.add(jTextField_neigh_gc_thresh2_def, null);
jPanel11.add(jLabel110, null);
jPanel11.add(jTextField_neigh_gc_thresh2_cur, null);
jPanelMain.add(jPanel12, null);
jPanel12.add(jLabel18, null);
jPanel12.add(jTextField_neigh_gc_thresh3_def, null);
jPanel12.add(jTextField_neigh_gc_thresh3_cur, null);
jPanel12.add(jLabel22, null);
jPanelMain.add(jPanel9, null);
jPanelMain.add(jPanel3, null);
jPanel9.add(jTextField_tcp_max_syn_backlog_cur, null);
jPanelMain.add(jButtonSubmit, null);
jPanelMain.add(jButtonRefresh, null);
jPanelMain.add(jButtonRestore, null);
}
/**
 * Asks the selected device for its tuning values. The device is looked up again on each call, so
 * the request goes to whichever device is selected at that moment. The fields are emptied first,
 * so a failed reply leaves them empty rather than showing the previous numbers.
 */
public void refreshSysTune() {
	NetSettings NetSets = (((NetDevice) BelveVia_MainFrame.DevVector
			.get(AP_TabbedPane.localdevID)).netSettings);
	resetFields();
	// Runs when the reply is handled, and replaces any updater set before. An ICP_Exception shows
	// the failure in the status bar. Any other exception, such as a short reply in
	// ParseSysctrlData, is printed and also shown as a failure in the status bar.
	NetSets.CommProt.updater = new SwingUpdater() {
		public void update() {
			try {
				// CheckErrorStatus runs first, so an error status throws before RxBuffer is read,
				// and the fields keep the empty text that resetFields gave them.
				ICP.CheckErrorStatus();
				// All 24 values are decoded before any field is written, so an exception during
				// decoding leaves every field empty.
				SysCtrl Data = ParseSysctrlData();
				SetFields(Data);
				RoutingSNMPFuncs routefuncs=new RoutingSNMPFuncs();
				AP_TabbedPane.UpdateStatusBar(
						"System Properties retrieved succesfully", false);
			} catch (ICP_Exception ex) {
				ex.printStackTrace();
				AP_TabbedPane.UpdateStatusBar(
						"System Properties retrieval failed", false);
			} catch (Exception exe) {
				exe.printStackTrace();
				AP_TabbedPane.UpdateStatusBar(
						"System Properties retrieval failed", false);
			}
		}
	};
	/* Update Header Information and command for device to send */
	ICP_Header Head = new ICP_Header();
	// GetSysTune carries no payload: CommitCommand gets null as the buffer, and the header's
	// payload size is not set here.
	Head.cmdID = ICP_IDs.GetSysTune;
	// When CommitCommand returns null, the method stops without the "Retrieving" status message,
	// and the updater assigned above stays in place.
	if (NetSets.CommProt.CommitCommand(null, Head) == null)
		return;
	AP_TabbedPane.UpdateStatusBar(
			"Retrieving System Properties", false);
}
/**
 * Empties the 24 text fields that SetFields writes and GetFields reads. Until a refresh fills them
 * again, GetFields throws NumberFormatException on the first empty field, because Integer.parseInt
 * rejects empty text.
 */
public void resetFields() {
	jTextField_ip_conntrack_max_cur.setText("");
	jTextField_ip_conntrack_max_def.setText("");
	jTextField_ip_conntrack_tcp_timeout_established_cur.setText("");
	jTextField_ip_conntrack_tcp_timeout_established_def.setText("");
	jTextField_ip_conntrack_tcp_timeout_time_fin_def.setText("");
	jTextField_ip_conntrack_tcp_timeout_time_wait_cur.setText("");
	jTextField_ip_conntrack_tcp_timeout_time_wait_def.setText("");
	jTextField_neigh_gc_thresh1_cur.setText("");
	jTextField_neigh_gc_thresh1_def.setText("");
	jTextField_neigh_gc_thresh2_cur.setText("");
	jTextField_neigh_gc_thresh2_def.setText("");
	jTextField_neigh_gc_thresh3_cur.setText("");
	jTextField_neigh_gc_thresh3_def.setText("");
	jTextField_tcp_fin_timeout_cur.setText("");
	jTextField_tcp_keepalive_time_cur.setText("");
	jTextField_tcp_keepalive_time_def.setText("");
	jTextField_tcp_max_syn_backlog_cur.setText("");
	jTextField_tcp_max_syn_backlog_def.setText("");
	jTextField_tcp_syn_retries_cur.setText("");
	jTextField_tcp_syn_retries_def.setText("");
	jTextField_tcp_synack_retries_cur.setText("");
	jTextField_tcp_synack_retries_def.setText("");
	jTextField_tcp_syncookies_cur.setText("");
	jTextField_tcp_syncookies_def.setText("");
}
/**
 * Parses all 24 fields, defaults included, into a new SysCtrl. Integer.parseInt throws
 * NumberFormatException on empty text, spaces, decimals or values outside int range, which aborts
 * the whole read; the Submit and Restore handlers catch it. A leading minus sign is accepted, so
 * negative values pass through.
 */
public SysCtrl GetFields() {
	SysCtrl Data = new SysCtrl();
	Data.ip_conntrack_max_cur = Integer
	.parseInt(jTextField_ip_conntrack_max_cur.getText());
	Data.ip_conntrack_max_def = Integer
	.parseInt(jTextField_ip_conntrack_max_def.getText());
	Data.ip_conntrack_tcp_timeout_established_cur = Integer
	.parseInt(jTextField_ip_conntrack_tcp_timeout_established_cur
			.getText());
	Data.ip_conntrack_tcp_timeout_established_def = Integer
	.parseInt(jTextField_ip_conntrack_tcp_timeout_established_def
			.getText());
	// tcp_fin_timeout_def is read from the time_fin field, which is where SetFields writes it.
	Data.tcp_fin_timeout_def = Integer
	.parseInt(jTextField_ip_conntrack_tcp_timeout_time_fin_def
			.getText());
	Data.ip_conntrack_tcp_timeout_time_wait_cur = Integer
	.parseInt(jTextField_ip_conntrack_tcp_timeout_time_wait_cur
			.getText());
	Data.ip_conntrack_tcp_timeout_time_wait_def = Integer
	.parseInt(jTextField_ip_conntrack_tcp_timeout_time_wait_def
			.getText());
	Data.neigh_gc_thresh1_cur = Integer
	.parseInt(jTextField_neigh_gc_thresh1_cur.getText());
	Data.neigh_gc_thresh1_def = Integer
	.parseInt(jTextField_neigh_gc_thresh1_def.getText());
	Data.neigh_gc_thresh2_cur = Integer
	.parseInt(jTextField_neigh_gc_thresh2_cur.getText());
	Data.neigh_gc_thresh2_def = Integer
	.parseInt(jTextField_neigh_gc_thresh2_def.getText());
	Data.neigh_gc_thresh3_cur = Integer
	.parseInt(jTextField_neigh_gc_thresh3_cur.getText());
	Data.neigh_gc_thresh3_def = Integer
	.parseInt(jTextField_neigh_gc_thresh3_def.getText());
	Data.tcp_fin_timeout_cur = Integer
	.parseInt(jTextField_tcp_fin_timeout_cur.getText());
	Data.tcp_keepalive_time_cur = Integer
	.parseInt(jTextField_tcp_keepalive_time_cur.getText());
	Data.tcp_keepalive_time_def = Integer
	.parseInt(jTextField_tcp_keepalive_time_def.getText());
	Data.tcp_max_syn_backlog_cur = Integer
	.parseInt(jTextField_tcp_max_syn_backlog_cur.getText());
	Data.tcp_max_syn_backlog_def = Integer
	.parseInt(jTextField_tcp_max_syn_backlog_def.getText());
	Data.tcp_syn_retries_cur = Integer
	.parseInt(jTextField_tcp_syn_retries_cur.getText());
	Data.tcp_syn_retries_def = Integer
	.parseInt(jTextField_tcp_syn_retries_def.getText());
	Data.tcp_synack_retries_cur = Integer
	.parseInt(jTextField_tcp_synack_retries_cur.getText());
	Data.tcp_synack_retries_def = Integer
	.parseInt(jTextField_tcp_synack_retries_def.getText());
	Data.tcp_syncookies_cur = Integer
	.parseInt(jTextField_tcp_syncookies_cur.getText());
	Data.tcp_syncookies_def = Integer
	.parseInt(jTextField_tcp_syncookies_def.getText());
	return Data;
}
/**
 * Writes each value as decimal text with Integer.toString, so any int, negative ones included,
 * comes back unchanged through GetFields. Every field is overwritten, so no value from an earlier
 * refresh survives a successful one.
 */
public void SetFields(SysCtrl Data) {
	jTextField_ip_conntrack_max_cur
	.setText(Integer.toString(Data.ip_conntrack_max_cur));
	jTextField_ip_conntrack_max_def
	.setText(Integer.toString(Data.ip_conntrack_max_def));
	jTextField_ip_conntrack_tcp_timeout_established_cur
	.setText(Integer.toString(Data.ip_conntrack_tcp_timeout_established_cur));
	jTextField_ip_conntrack_tcp_timeout_established_def
	.setText(Integer.toString(Data.ip_conntrack_tcp_timeout_established_def));
	jTextField_ip_conntrack_tcp_timeout_time_fin_def
	.setText(Integer.toString(Data.tcp_fin_timeout_def));
	jTextField_ip_conntrack_tcp_timeout_time_wait_cur
	.setText(Integer.toString(Data.ip_conntrack_tcp_timeout_time_wait_cur));
	jTextField_ip_conntrack_tcp_timeout_time_wait_def
	.setText(Integer.toString(Data.ip_conntrack_tcp_timeout_time_wait_def));
	jTextField_neigh_gc_thresh1_cur
	.setText(Integer.toString(Data.neigh_gc_thresh1_cur));
	jTextField_neigh_gc_thresh1_def
	.setText(Integer.toString(Data.neigh_gc_thresh1_def));
	jTextField_neigh_gc_thresh2_cur
	.setText(Integer.toString(Data.neigh_gc_thresh2_cur));
	jTextField_neigh_gc_thresh2_def
	.setText(Integer.toString(Data.neigh_gc_thresh2_def));
	jTextField_neigh_gc_thresh3_cur
	.setText(Integer.toString(Data.neigh_gc_thresh3_cur));
	jTextField_neigh_gc_thresh3_def
	.setText(Integer.toString(Data.neigh_gc_thresh3_def));
	jTextField_tcp_fin_timeout_cur
	.setText(Integer.toString(Data.tcp_fin_timeout_cur));
	jTextField_tcp_keepalive_time_cur
	.setText(Integer.toString(Data.tcp_keepalive_time_cur));
	jTextField_tcp_keepalive_time_def
	.setText(Integer.toString(Data.tcp_keepalive_time_def));
	jTextField_tcp_max_syn_backlog_cur
	.setText(Integer.toString(Data.tcp_max_syn_backlog_cur));
	jTextField_tcp_max_syn_backlog_def
	.setText(Integer.toString(Data.tcp_max_syn_backlog_def));
	jTextField_tcp_syn_retries_cur
	.setText(Integer.toString(Data.tcp_syn_retries_cur));
	jTextField_tcp_syn_retries_def
	.setText(Integer.toString(Data.tcp_syn_retries_def));
	jTextField_tcp_synack_retries_cur
	.setText(Integer.toString(Data.tcp_synack_retries_cur));
	jTextField_tcp_synack_retries_def
	.setText(Integer.toString(Data.tcp_synack_retries_def));
	jTextField_tcp_syncookies_cur
	.setText(Integer.toString(Data.tcp_syncookies_cur));
	jTextField_tcp_syncookies_def
	.setText(Integer.toString(Data.tcp_syncookies_def));
}
/**
 * Packs the twelve current values into the 48-byte SetSysTune payload, four bytes each. The order
 * is conntrack max, established, time-wait, fin timeout, keepalive, SYN backlog, SYN-ACK retries,
 * SYN retries, syncookies, then the three neighbour thresholds. ParseSysctrlData reads its current
 * block in this same order, so a value read by Refresh is sent back in the same slot. Default
 * values are not included.
 */
public byte[] BuildBuffer(SysCtrl Data) {
	int[] LocalBuffer = new int[48];
	byte[] retBuffer = new byte[48];
	int BuffIndex = 0;
	byte Byte_Val[] = new byte[4];
	// Each value goes through ParseUtil.toByteArray and then ParseUtil.LittleToBigEndian, and only
	// the first four bytes of the result are copied. BuffIndex advances by four per value, so the
	// twelfth value fills positions 44 to 47 and the buffer ends exactly full.
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.ip_conntrack_max_cur));
	// Masking with 0xFF stores each byte as 0 to 255 in the int array, and the final cast back to
	// byte restores the same bit pattern; for example, 0xC8 is held as 200 and sent as byte -56.
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.ip_conntrack_tcp_timeout_established_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.ip_conntrack_tcp_timeout_time_wait_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_fin_timeout_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_keepalive_time_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_max_syn_backlog_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_synack_retries_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_syn_retries_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_syncookies_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.neigh_gc_thresh1_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.neigh_gc_thresh2_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.neigh_gc_thresh3_cur));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	// Copies the int staging array into the byte array that is returned; both are 48 long, twelve
	// values times four bytes.
	for (int i = 0; i < LocalBuffer.length; i++) {
		retBuffer[i] = (byte) LocalBuffer[i];
	}
	return retBuffer;
}
/**
 * Uses the same layout and order as BuildBuffer but takes the _def values, so Restore sends the
 * defaults shown in the read-only fields in the slots where Submit sends current values. Both use
 * the same SetSysTune command ID.
 */
public byte[] BuildDefaultBuffer(SysCtrl Data) {
	int[] LocalBuffer = new int[48];
	byte[] retBuffer = new byte[48];
	int BuffIndex = 0;
	byte Byte_Val[] = new byte[4];
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.ip_conntrack_max_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.ip_conntrack_tcp_timeout_established_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.ip_conntrack_tcp_timeout_time_wait_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_fin_timeout_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_keepalive_time_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_max_syn_backlog_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_synack_retries_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_syn_retries_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.tcp_syncookies_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.neigh_gc_thresh1_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.neigh_gc_thresh2_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil
			.toByteArray(Data.neigh_gc_thresh3_def));
	for (int i = 0; i < 4; i++)
		LocalBuffer[BuffIndex++] = Byte_Val[i] & 0xFF;
	for (int i = 0; i < LocalBuffer.length; i++) {
		retBuffer[i] = (byte) LocalBuffer[i];
	}
	return retBuffer;
}
/**
 * Decodes a GetSysTune reply held in ICP.RxBuffer. The first 10 received bytes are skipped, and
 * the rest is copied to the start of BufferCopyByte. Twenty-four four-byte values follow, 96 bytes
 * in all: the twelve current values in BuildBuffer's order, then the twelve defaults in the same
 * order.
 */
public SysCtrl ParseSysctrlData() {
SysCtrl Data = new SysCtrl();
int BufIndex = 0;
// The copy array is BytesRec long, but only BytesRec - 10 bytes are filled. When BytesRec is at
// least 96 but fewer than 96 payload bytes arrived, the missing trailing bytes read as zero. When
// BytesRec is below 96, reading throws an index exception.
byte BufferCopyByte[] = new byte[ICP.BytesRec];
for (int i = 0; i < ICP.BytesRec - 10; i++)
	BufferCopyByte[i] = ICP.RxBuffer[i + 10];
// Each value is big-endian: the first byte is weighted 256*256*256, then 65536, 256 and 1. For
// bytes 00 01 86 A0 that gives 0 + 65536 + 34304 + 160 = 100000. The & 0xFF keeps bytes above 0x7F
// positive before weighting. A first byte of 0x80 or more makes the int wrap, so the result equals
// the signed 32-bit reading of the four bytes.
Data.ip_conntrack_max_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256
	* 256;
Data.ip_conntrack_max_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.ip_conntrack_max_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.ip_conntrack_max_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.ip_conntrack_tcp_timeout_established_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
	* 256 * 256;
Data.ip_conntrack_tcp_timeout_established_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.ip_conntrack_tcp_timeout_established_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.ip_conntrack_tcp_timeout_established_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.ip_conntrack_tcp_timeout_time_wait_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.ip_conntrack_tcp_timeout_time_wait_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.ip_conntrack_tcp_timeout_time_wait_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.ip_conntrack_tcp_timeout_time_wait_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_fin_timeout_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_fin_timeout_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_fin_timeout_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_fin_timeout_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_keepalive_time_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_keepalive_time_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_keepalive_time_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_keepalive_time_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_max_syn_backlog_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_max_syn_backlog_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_max_syn_backlog_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_max_syn_backlog_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_synack_retries_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_synack_retries_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_synack_retries_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_synack_retries_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_syn_retries_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_syn_retries_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_syn_retries_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_syn_retries_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_syncookies_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_syncookies_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_syncookies_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_syncookies_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.neigh_gc_thresh1_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.neigh_gc_thresh1_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.neigh_gc_thresh1_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.neigh_gc_thresh1_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.neigh_gc_thresh2_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.neigh_gc_thresh2_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.neigh_gc_thresh2_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.neigh_gc_thresh2_cur += (BufferCopyByte[BufIndex++] & 0xFF);

Data.neigh_gc_thresh3_cur = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.neigh_gc_thresh3_cur += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.neigh_gc_thresh3_cur += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.neigh_gc_thresh3_cur += (BufferCopyByte[BufIndex++] & 0xFF);


// The default block starts at offset 48 of the copied payload, which is offset 58 of RxBuffer,
// right after the twelfth current value.
Data.ip_conntrack_max_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256
* 256;
Data.ip_conntrack_max_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.ip_conntrack_max_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.ip_conntrack_max_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.ip_conntrack_tcp_timeout_established_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.ip_conntrack_tcp_timeout_established_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.ip_conntrack_tcp_timeout_established_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.ip_conntrack_tcp_timeout_established_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.ip_conntrack_tcp_timeout_time_wait_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.ip_conntrack_tcp_timeout_time_wait_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.ip_conntrack_tcp_timeout_time_wait_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.ip_conntrack_tcp_timeout_time_wait_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_fin_timeout_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_fin_timeout_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_fin_timeout_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_fin_timeout_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_keepalive_time_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_keepalive_time_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_keepalive_time_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_keepalive_time_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_max_syn_backlog_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_max_syn_backlog_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_max_syn_backlog_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_max_syn_backlog_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_synack_retries_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_synack_retries_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_synack_retries_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_synack_retries_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_syn_retries_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_syn_retries_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_syn_retries_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_syn_retries_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.tcp_syncookies_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.tcp_syncookies_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.tcp_syncookies_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.tcp_syncookies_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.neigh_gc_thresh1_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.neigh_gc_thresh1_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.neigh_gc_thresh1_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.neigh_gc_thresh1_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.neigh_gc_thresh2_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.neigh_gc_thresh2_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.neigh_gc_thresh2_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.neigh_gc_thresh2_def += (BufferCopyByte[BufIndex++] & 0xFF);

Data.neigh_gc_thresh3_def = (BufferCopyByte[BufIndex++] & 0xFF) * 256
* 256 * 256;
Data.neigh_gc_thresh3_def += (BufferCopyByte[BufIndex++] & 0xFF) * 256 * 256;
Data.neigh_gc_thresh3_def += ((BufferCopyByte[BufIndex++] & 0xFF) * 256);
Data.neigh_gc_thresh3_def += (BufferCopyByte[BufIndex++] & 0xFF);


return Data;
}
/**
 * Disposes the dialog and releases its window. Escape, window closing and actionPerformed all
 * route here.
 */
void cancel() {
    dispose();
  }
  /**
   * Any action event delivered to the dialog as a listener closes it.
   */
  public void actionPerformed(ActionEvent e) {
    cancel();
  }
  /**
   * On WINDOW_CLOSING the dialog disposes itself first, and the event still goes on to JDialog's
   * own handling afterwards.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }
  /**
   * Refresh only starts the request; the fields fill later, when the updater runs on the reply.
   */
  void jButtonRefresh_actionPerformed(ActionEvent e) {
    refreshSysTune();
  }
  /**
   * Sends the edited current values. GetFields runs before anything is sent, so a field that does
   * not parse throws and no command goes out. That exception, like any other in this block, goes
   * to WlessLogger.LogAndMail instead of the status bar.
   */
  void jButtonSubmit_actionPerformed(ActionEvent e) {
  	try{
    // The device is looked up again at click time, so if the selection changed since the last
    // Refresh, the values go to the newly selected device.
    NetSettings NetSets = (((NetDevice) BelveVia_MainFrame.DevVector
						.get(AP_TabbedPane.localdevID)).netSettings);
	SNMP_Settings SNMPSets = (((NetDevice) BelveVia_MainFrame.DevVector
			.get(AP_TabbedPane.localdevID)).snmpSettings);
	byte[] BufferSized = BuildBuffer(GetFields());
	ICP_Header Head = new ICP_Header();
	Head.cmdID = ICP_IDs.SetSysTune;
	// The payload length is split low byte first: sizeOfPayload[0] = 48 & 0xFF = 0x30 and
	// sizeOfPayload[1] = (48 & 0xFF00) >>> 8 = 0. Only two bytes are written, and this payload is
	// always 48 long.
	Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0xFF);
	Head.sizeOfPayload[1] = (byte) (((BufferSized.length & 0xFF00) >>> 8));
	// Inside the reply handler only ICP_Exception is caught. Its error text is shown through
	// OptionDialog.ok before the status bar reports failure, and any other exception propagates
	// out of update(). The fields are not touched on success.
	NetSets.CommProt.updater = new SwingUpdater() {
		public void update() {
			try {
				ICP.CheckErrorStatus();
				AP_TabbedPane.UpdateStatusBar(
						"System set successfuly", false);
			} catch (ICP_Exception ex) {
				OptionDialog.ok(ex.getError());
				AP_TabbedPane.UpdateStatusBar(
						"System set failed", false);
			}
		}
	};
	// If CommitCommand returns null, nothing more is shown. Otherwise the status bar reports that
	// the send is in progress until the updater posts the result.
	if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null)
		return;
	AP_TabbedPane.UpdateStatusBar(
			"Setting System Tuning", true);
	}catch(Exception ex)
	{WlessLogger.LogAndMail(ex);}
  }
  /**
   * Sends the default values in the SetSysTune layout. GetFields still parses all 24 fields, so an
   * empty or non-numeric current field makes Restore fail as well. The current fields are not
   * updated on success; a Refresh is needed to show the values the device now holds.
   */
  void jButtonRestore_actionPerformed(ActionEvent e) {
  	try{
    NetSettings NetSets = (((NetDevice) BelveVia_MainFrame.DevVector
						.get(AP_TabbedPane.localdevID)).netSettings);
	SNMP_Settings SNMPSets = (((NetDevice) BelveVia_MainFrame.DevVector
			.get(AP_TabbedPane.localdevID)).snmpSettings);
	// BuildDefaultBuffer ignores the parsed current values and packs only the twelve _def values.
	byte[] BufferSized = BuildDefaultBuffer(GetFields());
	ICP_Header Head = new ICP_Header();
	Head.cmdID = ICP_IDs.SetSysTune;
	Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0xFF);
	Head.sizeOfPayload[1] = (byte) (((BufferSized.length & 0xFF00) >>> 8));
	NetSets.CommProt.updater = new SwingUpdater() {
		public void update() {
			try {
				ICP.CheckErrorStatus();
				AP_TabbedPane.UpdateStatusBar(
						"Defaults restored successfuly", false);
			} catch (ICP_Exception ex) {
				OptionDialog.ok(ex.getError());
				AP_TabbedPane.UpdateStatusBar(
						"Restore to defaults failed", false);
			}
		}
	};
	if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null)
		return;
	AP_TabbedPane.UpdateStatusBar(
			"Restoring to defaults", true);
	}catch(Exception ex)
	{WlessLogger.LogAndMail(ex);}
  }
}
/**
 * Forwards Restore clicks to the dialog; the dialog it calls is fixed at construction.
 */
class SysCtlDlg_jButtonRestore_actionAdapter implements java.awt.event.ActionListener {
  SysCtlDlg adaptee;
  SysCtlDlg_jButtonRestore_actionAdapter(SysCtlDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRestore_actionPerformed(e);
  }
}
/**
 * Forwards Submit clicks to the same dialog instance that created it.
 */
class SysCtlDlg_jButtonSubmit_actionAdapter implements java.awt.event.ActionListener {
  SysCtlDlg adaptee;
  SysCtlDlg_jButtonSubmit_actionAdapter(SysCtlDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmit_actionPerformed(e);
  }
}
/**
 * Forwards Refresh clicks, which starts a new GetSysTune request on the dialog passed in.
 */
class SysCtlDlg_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
  SysCtlDlg adaptee;
  SysCtlDlg_jButtonRefresh_actionAdapter(SysCtlDlg adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRefresh_actionPerformed(e);
  }
}
