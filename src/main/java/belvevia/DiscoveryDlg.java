/*
 * Swing dialog for running an auto discovery over a subnet and listing the hosts found. Found
 * hosts live in the static DiscNodes list of DiscEntry objects, which all instances share, and the
 * static DiscInProg flag marks a run in progress. InitDisc must come before FinDisc. InitDisc
 * empties the list and the table, reads the timeout and starts a timer whose ProgUpdate task
 * advances the progress bar. FinDisc clears the flag, rebuilds the table from DiscNodes, zeroes
 * the bar and cancels that timer. Escape, the window close button and the Exit button all dispose
 * the dialog.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableCellRenderer;

public class DiscoveryDlg
    extends JDialog implements ActionListener {

  /**
   * Nothing in this class adds to this list; UpdateDiscoveryTable reads it, and InitDisc and Reset
   * empty it.
   */
  public static ArrayList DiscNodes = new ArrayList();
  public static boolean DiscInProg = false;

  /**
   * Start time of the current run, in epoch milliseconds, set by InitDisc.
   */
  long InTime = 0;
  /**
   * Expected length of the run in milliseconds; ProgUpdate divides the elapsed time by it.
   */
  int DurTime = 0;
  JPanel jPanelParent = new JPanel();
  JPanel jPanelMain = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  public DiscoveryModel DiscM;
  public JTable DiscoveryTable;

  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField jTextFieldIPs = new JTextField();
  JLabel jLabelIps = new JLabel();
  JLabel jLabelIpsDiscoveryRes = new JLabel();
  JCheckBox jCheckBoxBroadcast = new JCheckBox();
  JLabel jLabelIps1 = new JLabel();
  JTextField jTextFieldsecs = new JTextField();
  JButton jButtonSubmit = new JButton();
  JButton jButtonInitiate = new JButton();
  JButton jButton3 = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JProgressBar jProgressBar1 = new JProgressBar();

  /**
   * Created by InitDisc and cancelled by FinDisc; it stays null until InitDisc first runs.
   */
  Timer UpdTimer = null;
  JLabel jLabelIps2 = new JLabel();
  JLabel jLabelIps3 = new JLabel();

  public DiscoveryDlg(Frame parent) {
    super(parent);
    DiscM = new DiscoveryModel();
    DiscoveryTable = new JTable(DiscM);
    DataTipManager.get().register(DiscoveryTable);

    DiscoveryTable.getColumnModel();
    // Column 2 holds the Boolean selection flag, which is both drawn and edited as a check box.
    DiscoveryTable.getColumnModel().getColumn(2).
        setCellRenderer(new NULL_RENDER());
    DiscoveryTable.getColumnModel().getColumn(2).setCellEditor(new
        DefaultCellEditor(new JCheckBox()));

    // Needed so that processWindowEvent receives WINDOW_CLOSING and can dispose the dialog.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      initLayout();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void InitDisc() {

    DiscoveryDlg.DiscInProg = true;

    // The size is captured before the loop, so removing index 0 that many times empties the list.
    int ListSize = DiscoveryDlg.DiscNodes.size();

    for (int i = 0; i < ListSize; i++) {
      DiscoveryDlg.DiscNodes.remove(0);
    }

    ClearTable();

    Integer Count = new Integer(0);

    try {
      // The timeout field is in seconds, so "5" gives 5000 ms; empty or non-numeric text falls
      // back to 8000 ms.
      DurTime = 1000 * Integer.parseInt(jTextFieldsecs.getText().trim());
    }
    catch (Exception ex) {
      DurTime = 8000;
    }

    Date InitTime = new Date();
    InTime = InitTime.getTime();

    UpdTimer = new Timer();
    // Runs at once and then every 500 ms on the timer's own thread until FinDisc cancels it.
    UpdTimer.scheduleAtFixedRate(new ProgUpdate(), 0, 500);

  }

  public void FinDisc() {

    DiscInProg = false;
    UpdateDiscoveryTable();
    jProgressBar1.setValue(0);
    // Needs InitDisc to have run first, because UpdTimer is only assigned there.
    UpdTimer.cancel();

  }

  private void initLayout() throws Exception {
      // Pressing Escape anywhere in the dialog runs cancel, bound through the root pane's input
      // and action maps.
      final KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
      final Action escapeAction = new AbstractAction() {
          public void actionPerformed(final ActionEvent ev) {
              cancel();
          }
      };
      final String dispatchWindowClosingActionMapKey = "ESCAPE";
      
      getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, dispatchWindowClosingActionMapKey);
      getRootPane().getActionMap().put(dispatchWindowClosingActionMapKey, escapeAction);

    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    setResizable(false);
    setTitle("Auto Discovery");
    getContentPane().setLayout(borderLayout2);
    jPanelParent.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanelParent.setDoubleBuffered(true);
    jPanelParent.setMaximumSize(new Dimension(32767, 32767));
    jPanelParent.setMinimumSize(new Dimension(640, 350));
    jPanelParent.setPreferredSize(new Dimension(640, 350));
    // With a null layout, each child is placed by the absolute setBounds rectangles below, inside
    // a fixed 640 by 350 panel.
    jPanelParent.setLayout(null);
    jPanelMain.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanelMain.setBounds(new Rectangle(60, 130, 535, 145));
    jPanelMain.setLayout(borderLayout1);
    jScrollPane1.setBorder(titledBorder2);
    jTextFieldIPs.setToolTipText("i.e 192.168.1.0");
    jTextFieldIPs.setText("");
    jTextFieldIPs.setBounds(new Rectangle(165, 35, 96, 21));
    jLabelIps.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelIps.setText("Network Subnet:");
    jLabelIps.setBounds(new Rectangle(61, 40, 105, 15));
    jLabelIpsDiscoveryRes.setBounds(new Rectangle(61, 111, 125, 15));
    jLabelIpsDiscoveryRes.setText("Discovery Results");
    jLabelIpsDiscoveryRes.setFont(new java.awt.Font("Dialog", 1, 11));
    jCheckBoxBroadcast.setToolTipText("Broadcast discovery is appropriate for discovery in LANs");
    jCheckBoxBroadcast.setText("Enable Broadcast Discovery");
    jCheckBoxBroadcast.setBounds(new Rectangle(308, 34, 218, 23));
    jLabelIps1.setBounds(new Rectangle(61, 68, 61, 15));
    jLabelIps1.setText("Timeout:");
    jLabelIps1.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldsecs.setBounds(new Rectangle(165, 62, 76, 21));
    jTextFieldsecs.setText("");
    jTextFieldsecs.setToolTipText("i.e 192.168.1.0");
    jButtonSubmit.setBounds(new Rectangle(291, 279, 73, 25));
    jButtonSubmit.setText("Submit");
    jButtonInitiate.setBounds(new Rectangle(198, 279, 73, 25));
    jButtonInitiate.setText("Start");
    jButton3.setBounds(new Rectangle(384, 279, 73, 25));
    jButton3.setText("Exit");
    jButton3.addActionListener(new DiscoveryDlg_jButton3_actionAdapter(this));
    jProgressBar1.setBounds(new Rectangle(178, 110, 150, 16));
    jLabelIps2.setFont(new java.awt.Font("Dialog", 1, 12));
    // Fixed label shown beside the subnet field as a /24 suffix.
    jLabelIps2.setText("/24");
    jLabelIps2.setBounds(new Rectangle(268, 40, 30, 15));
    jLabelIps3.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabelIps3.setText("secs");
    jLabelIps3.setBounds(new Rectangle(242, 69, 61, 15));
    getContentPane().add(jPanelParent, java.awt.BorderLayout.CENTER);

    jPanelParent.add(jLabelIpsDiscoveryRes, null);
    jPanelParent.add(jPanelMain, null);
    jPanelMain.add(jScrollPane1, BorderLayout.CENTER);

    jScrollPane1.getViewport().add(DiscoveryTable, null);

    jPanelParent.add(jLabelIps, null);
    jPanelParent.add(jTextFieldIPs, null);
    jPanelParent.add(jCheckBoxBroadcast, null);
    jPanelParent.add(jLabelIps1, null);
    jPanelParent.add(jTextFieldsecs, null);
    jPanelParent.add(jProgressBar1, null);
    jPanelParent.add(jButtonInitiate, null);
    jPanelParent.add(jButtonSubmit, null);
    jPanelParent.add(jButton3, null);
    jPanelParent.add(jLabelIps2, null);
    jPanelParent.add(jLabelIps3, null);

  }

  protected void processWindowEvent(WindowEvent e) {
    // Closing the window disposes the dialog before the default handling runs.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void cancel() {
    dispose();
  }

  /**
   * Any action event delivered to the dialog as a listener disposes it.
   */
  public void actionPerformed(ActionEvent e) {

    cancel();

  }

  public void ClearTable() {
    try {
      // Uses the same pattern as for DiscNodes: take the count once, then remove row 0 that many
      // times.
      int X1 = DiscM.getRowCount();
      for (int i = 0; i < X1; i++) {
        DiscM.removeRow(0);
      }
      DiscM.fireTableDataChanged();
      DiscoveryTable.setModel(DiscM);
      DiscoveryTable.doLayout();
      DiscoveryTable.repaint();
    }
    catch (Exception e) {
        // Failures are passed to WlessLogger.LogAndMail instead of being thrown to the caller.
        WlessLogger.LogAndMail(e);

      return;
    }
  }

  public void UpdateDiscoveryTable() {
    try {
      ClearTable();
      Integer Count = new Integer(0);
      DiscM.fireTableDataChanged();
      // Each DiscEntry becomes a row of IP, host name, a check box preset to true and an empty
      // fourth cell. An element that is not a DiscEntry throws ClassCastException, which the catch
      // logs, and the rows added before it stay.
      for (int i = 0; i < DiscNodes.size(); i++) {

        Vector Entry = new Vector();

        Entry.add( ( (DiscEntry) DiscNodes.get(i)).IP);
        Entry.add( ( (DiscEntry) DiscNodes.get(i)).HostName);
        Entry.add(new Boolean(true));
        Entry.add("");

        DiscM.addRow(Entry);

      }
      DiscoveryTable.setModel(DiscM);
      DiscoveryTable.doLayout();
      DiscoveryTable.repaint();
    }
    catch (Exception e) {
        WlessLogger.LogAndMail(e);

      return;
    }

  }

  public void MergeDiscoveryTable(ArrayList SurveyEntries) {
    try {
      // Re-attaches the same model and fires a full data change, so the table redraws its current
      // rows.
      DiscoveryTable.setModel(DiscM);
      DiscM.fireTableDataChanged();
    }
    catch (Exception e) {
        WlessLogger.LogAndMail(e);

    }
  }

  /**
   * A single check box instance is reused to paint every cell of column 2.
   */
  class NULL_RENDER extends JCheckBox
      implements TableCellRenderer {

    NULL_RENDER() {
      setBorderPainted(false);

    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int col) {
      // Only Boolean values update the box; for any other value it keeps the state and background
      // left by the last cell it painted.
      if ( (value instanceof Boolean)) {
        setBackground(table.getBackground());
        boolean V = ( (Boolean) value).booleanValue();
        setSelected(V);
      }
      return this;
    }
  }
  class ProgUpdate extends TimerTask {

    ProgUpdate() {
    }

    public void run() {
      Date TimeNow = new Date();
      // Gives the percent of the timeout that has passed; for example, 4000 ms into an 8000 ms run
      // gives 50. Past the timeout the result goes above 100, which the bar's default 0 to 100
      // range clamps.
      jProgressBar1.setValue( (int) ( ( (float) (TimeNow.getTime() - InTime) /
                                       (float) DurTime) * 100));
    }
  }

  /**
   * Clears the table, both text fields, the broadcast box and DiscNodes; the timer and DiscInProg
   * are left as they are.
   */
  public void Reset() {
    ClearTable();
    jTextFieldIPs.setText("");
    jTextFieldsecs.setText("");
    jCheckBoxBroadcast.setSelected(false);
    int ListSize = DiscoveryDlg.DiscNodes.size();

    for (int i = 0; i < ListSize; i++) {
      DiscoveryDlg.DiscNodes.remove(0);
    }
  }

  /**
   * Handler for the Exit button, reached through DiscoveryDlg_jButton3_actionAdapter.
   */
  void jButton3_actionPerformed(ActionEvent e) {
    cancel();
  }
}
