/*
 * Swing panel that shows one table row for each NetDevice in the shared static
 * BelveVia_MainFrame.DevVector. updateTable first empties the DeviceListModel through ClearTable,
 * then appends one row per device in vector order, then redraws the table. The table sits in a
 * scroll pane inside an inner BorderLayout panel. Exceptions raised while clearing or filling are
 * passed to WlessLogger.LogAndMail instead of being thrown.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class DeviceList
    extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable DevTable;
  DeviceListModel DevModel;

  public DeviceList() {
    try {
      initLayout();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initLayout() throws Exception {
    DevModel = new DeviceListModel();
    DevTable = new JTable(DevModel);
    // The selection colours match the normal colours, so a selected row is not highlighted.
    DevTable.setSelectionBackground(DevTable.getBackground());
    DevTable.setSelectionForeground(DevTable.getForeground());
    DataTipManager.get().register(DevTable);
    jScrollPane1.getViewport().add(DevTable);
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
  }

  public void ClearTable() {
    try {
      // The row count is read once before the loop, so removing row 0 that many times empties the
      // model even as it shrinks.
      int X1 = DevModel.getRowCount();
      for (int i = 0; i < X1; i++) {
        DevModel.removeRow(0);
      }
      DevModel.fireTableDataChanged();
      DevTable.setModel(DevModel);
      DevTable.doLayout();
      DevTable.repaint();
    }
    catch (Exception e) {
        WlessLogger.LogAndMail(e);

      return;
    }
  }

  public void updateTable() {
    try {
      ClearTable();
      Vector DV = BelveVia_MainFrame.DevVector;
      Integer Count = new Integer(0);
      for (int j = 0; j < DV.size(); j++) {
        NetDevice AE = (NetDevice) DV.get(j);
        Vector ASEVector = new Vector();
        // The columns, in order, are AP alias, IP address, key level, firmware and uptime.
        ASEVector.add(AE.AccessPoint.AP_Graphic.alias);
        ASEVector.add(AE.netSettings.IP_Address);
	ASEVector.add(AE.KeyLevel);

		// For vendor code 21 the raw firmware version goes through ParseUtil.MapInspairVersion;
		// every other vendor shows the version and type joined by a dash.
		if (IkarusStaticConf.VENDOR==21){
        ASEVector.add(ParseUtil.MapInspairVersion(AE.netSettings.FW_Version));
		}else{
        ASEVector.add(AE.netSettings.FW_Version + " - " + AE.netSettings.FW_Type);
		}
        ASEVector.add(ParseUtil.HourFormatS(AE.UpTime));


        DevModel.addRow(ASEVector);
      }
      DevModel.fireTableDataChanged();
      DevTable.setModel(DevModel);
      DevTable.doLayout();
      DevTable.repaint();
    }
    catch (Exception e) {
        WlessLogger.LogAndMail(e);
      return;
    }
  }

  void jButtonReset_actionPerformed(ActionEvent e) {
    // Replaces the shared event list with a new empty ArrayList; any code that still holds the old
    // list object keeps it.
    BelveVia_MainFrame.EventArray = new ArrayList();
  }

}
