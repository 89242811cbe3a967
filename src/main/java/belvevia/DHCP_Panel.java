package belvevia;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * "DHCP Configuration" page of the main window: a combo with the IP of every DevVector entry
 * (filled by BelveVia_MainFrame.jButtonDHCP_actionPerformed) over the interface tree of the chosen
 * device. It holds no DHCP_Tab or WAN_Tab, which each keep one of these panels themselves.
 */
public class DHCP_Panel extends JPanel {

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelSelections = new JPanel();
  JLabel jLabelSelDevice = new JLabel();
  JComboBox jComboDevices = new JComboBox();
  JScrollPane jScrollPane1 = new JScrollPane();
  DefaultMutableTreeNode root = new DefaultMutableTreeNode("InterFaces");
  DefaultTreeModel dtm = new DefaultTreeModel(root);
  JTree IfacesTree = new JTree(dtm);

  public DHCP_Panel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      WlessLogger.LogAndMail(e);
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jLabelSelDevice.setText("Select Device:");
    jComboDevices.addActionListener(new DHCP_jComboDevices_actionAdapter(this));
    jPanelSelections.add(jLabelSelDevice, null);
    jPanelSelections.add(jComboDevices, null);
    jScrollPane1.getViewport().add(IfacesTree, null);
    this.add(jPanelSelections, BorderLayout.NORTH);
    this.add(jScrollPane1, BorderLayout.CENTER);
  }

  /**
   * Shows the interfaces of the chosen device, built as jButtonDHCP_actionPerformed builds them for
   * the first one. The combo lists DevVector in order, so its index is the DevVector position;
   * removeAllItems leaves no selection (-1), which shows nothing new.
   */
  void jComboDevices_actionPerformed(ActionEvent e) {
    int sel = jComboDevices.getSelectedIndex();
    if (sel < 0 || sel >= BelveVia_MainFrame.DevVector.size())
      return;
    NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(sel)).netSettings;
    root.removeAllChildren();
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
      NetIface Iface = (NetIface) NetSets.Ifaces.get(i);
      DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(Iface);
      root.insert(currentIface, 0);
      for (int j = 0; j < Iface.SlaveIfaces.size(); j++)
        currentIface.insert(new DefaultMutableTreeNode(((NetIface) Iface.SlaveIfaces.get(j)).IfaceName), j);
      for (int j = 0; j < Iface.VirtualIfaces.size(); j++)
        currentIface.insert(new DefaultMutableTreeNode(((NetIface) Iface.VirtualIfaces.get(j)).IfaceName), j);
    }
    dtm.reload();
  }
}
