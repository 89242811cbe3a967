/*
 * Shows a table of the network interfaces of the selected device (name, IP address, subnet mask,
 * MAC) and writes edited addresses back to the interface objects. UpdateMatrixView must run first:
 * it records the device index in MatrixDevID and fills the table model from that device's
 * settings. The OK handler then walks the model rows in order, looks each interface up by the name
 * in column 0 on that same device, and overwrites its IP and subnet arrays. Escape closes the
 * dialog without applying edits.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class IfaceMatrixDlg extends JDialog {
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable IfTable;
  IfaceModel IM;
  /**
   * Device index captured by UpdateMatrixView; the OK handler looks interfaces up on this device,
   * so it is only meaningful after a refresh.
   */
  int MatrixDevID;
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanelButts = new JPanel();
  JButton jButtonOK = new JButton();

  public IfaceMatrixDlg(Frame parent) {
    super(parent);
    IM = new IfaceModel();
    IfTable = new JTable(IM);
    // Registers the table with DataTipManager before jbInit places it in the scroll pane.
    DataTipManager.get().register(IfTable);
    this.setTitle("Interface configuration");
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction() {
        public void actionPerformed(ActionEvent e){
          dispose();
        }
    };
    // WHEN_IN_FOCUSED_WINDOW lets Escape fire while any child, such as the table, has focus; the
    // bound action disposes the dialog without reading the table.
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    getRootPane().getActionMap().put("ESCAPE", escapeAction);

    getContentPane().setLayout(borderLayout2);
    jPanelMain.setLayout(borderLayout3);
    jPanelMain.setPreferredSize(new Dimension(500, 400));
    jButtonOK.setText("OK");
    jButtonOK.addActionListener(new IfaceMatrixDlg_jButtonOK_actionAdapter(this));

    jScrollPane1.getViewport().add(IfTable, null);
    jPanelMain.add(jScrollPane1, BorderLayout.CENTER);
    jPanelMain.add(jPanelButts, BorderLayout.SOUTH);
    getContentPane().add(jPanelMain, BorderLayout.CENTER);
    jPanelButts.add(jButtonOK, null);
    getContentPane().setSize(500,400);
  }

  public void UpdateMatrixView() {
    NetSettings NetSets = new NetSettings();
    MatrixDevID = AP_TabbedPane.localdevID;
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(MatrixDevID)).netSettings;
    int RowCount = IM.getRowCount();
    // RowCount is read once and row 0 is removed that many times, so every old row goes even
    // though indices shift after each removal.
    for(int i=0;i<RowCount;i++)
      IM.removeRow(0);
    try {
    for(int i=0;i< NetSets.Ifaces.size();i++) {
      Vector IfaceInfo = new Vector();
      NetIface Iface = (NetIface)NetSets.Ifaces.get(i);
      IfaceInfo.add(Iface.IfaceName);
      IfaceInfo.add(Iface.IP_Address_int[0]+"."+Iface.IP_Address_int[1]+"."+Iface.IP_Address_int[2]+"."+Iface.IP_Address_int[3]);
      IfaceInfo.add(Iface.Subnet_int[0]+"."+Iface.Subnet_int[1]+"."+Iface.Subnet_int[2]+"."+Iface.Subnet_int[3]);
      IfaceInfo.add(ParseUtil.IntToFormHex(Iface.MAC_int, ":"));
      IM.addRow(IfaceInfo);
      for(int j=0; j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
        Vector SlaveIfaceInfo = new Vector();
        NetIface SlaveIface = (NetIface) ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
        SlaveIfaceInfo.add(SlaveIface.IfaceName);
        SlaveIfaceInfo.add(SlaveIface.IP_Address_int[0]+"."+SlaveIface.IP_Address_int[1]+"."+SlaveIface.IP_Address_int[2]+"."+SlaveIface.IP_Address_int[3]);
        SlaveIfaceInfo.add(SlaveIface.Subnet_int[0]+"."+SlaveIface.Subnet_int[1]+"."+SlaveIface.Subnet_int[2]+"."+SlaveIface.Subnet_int[3]);
        SlaveIfaceInfo.add(ParseUtil.IntToFormHex(SlaveIface.MAC_int, ":"));
        IM.addRow(SlaveIfaceInfo); 
      }
       
      // Virtual interfaces marked GHOST get no row, so the OK handler never updates them.
      for(int j=0; j< ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.size(); j++) {
        if(!((NetIface)((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.get(j)).GHOST) {
          Vector VirtualIfaceInfo = new Vector();
          NetIface VirtualIface = (NetIface) ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.get(j);
          VirtualIfaceInfo.add(VirtualIface.IfaceName);
          VirtualIfaceInfo.add(VirtualIface.IP_Address_int[0]+"."+VirtualIface.IP_Address_int[1]+"."+VirtualIface.IP_Address_int[2]+"."+VirtualIface.IP_Address_int[3]);
          VirtualIfaceInfo.add(VirtualIface.Subnet_int[0]+"."+VirtualIface.Subnet_int[1]+"."+VirtualIface.Subnet_int[2]+"."+VirtualIface.Subnet_int[3]);
          VirtualIfaceInfo.add(ParseUtil.IntToFormHex(VirtualIface.MAC_int, ":"));
          IM.addRow(VirtualIfaceInfo);
        }
      }
      // Sent once per top-level interface, after its slave and virtual rows are added.
      IM.fireTableDataChanged();
    }
    } catch(Exception ex) {  WlessLogger.LogAndMail(ex); }
  }

  /**
   * Applies the edits: rows are processed top to bottom and each row's IP and subnet text is
   * parsed into the matching interface found by name; the MAC column is not written back.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    this.setTitle("Interface configuration");
    try {
    // A cell still being edited holds its value in the editor, so editing is stopped first to
    // commit it to the model; when no cell is being edited getCellEditor returns null and the
    // exception is ignored.
    IfTable.getCellEditor().stopCellEditing(); } catch( Exception ex) { }
    int RowCount = IM.getRowCount();
    for(int i=0; i<RowCount; i++) {
      RoutingSNMPFuncs RTS = new RoutingSNMPFuncs();
      NetIface Iface = RTS.GetIfByName(MatrixDevID, (String)IM.getValueAt(i,0));
      // String.matches needs the whole cell to equal the text, and this branch changes the title
      // and returns without disposing, leaving rows already processed updated and later rows
      // untouched.
      if(((String)IM.getValueAt(i, 1)).matches("VENDOR")) {
        this.setTitle("Example Wireless Co");
        return;
      }
      Iface.IP_Address_int = ParseUtil.IPStrToInt((String)IM.getValueAt(i, 1));
      Iface.Subnet_int = ParseUtil.IPStrToInt((String)IM.getValueAt(i, 2));
    }
    this.dispose();
  }
}
