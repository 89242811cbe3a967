/*
 * Swing panel for SNMP discovery. In the upper box, the >> button copies selected entries from the
 * registered-device list into the devices-to-discover list. In the lower box, a community string
 * and port are written into the SNMP settings of the device chosen in that second list. Every
 * component is placed by absolute pixel bounds, and each wired button goes through its own adapter
 * class, which forwards the click to a package-private handler here. The handlers find devices in
 * the shared BelveVia_MainFrame.DevVector by matching a list entry against each device's
 * AccessPoint.MAC_ADDRESS.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class DiscoveryTabbedPane extends JPanel {
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonRemFromDisc = new JButton();
    JButton jButtonInsToDisc = new JButton();
    JLabel jLabelAddedNodes1 = new JLabel();
    JLabel jLabelAddedNodes = new JLabel();
    JLabel jLabel1 = new JLabel();
    JButton jButtonSubmitDiscovery = new JButton();

    /**
     * The left list shows registered devices. The right list holds only what >> copied into it,
     * and both submit handlers read their entries from this right list.
     */
    JList jListRegDevices = new JList();
    JList jListDevicesToDiscover = new JList();
    JPanel jPanel2 = new JPanel();
    JLabel jLabelSNMP_Setts = new JLabel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabelCommunity = new JLabel();
    JLabel jLabelPort = new JLabel();
    JLabel jLabelTrapEnable = new JLabel();
    JCheckBox jCheckBoxTrapEnable = new JCheckBox();
    JTextField jTextCommunity = new JTextField();
    JTextField jTextPort = new JTextField();
    JButton jButtonSubmitSNMPSetts = new JButton();
    JButton jButtonGC = new JButton();

    /**
     * Any exception from initComponents is only printed, so a failure partway through leaves the
     * panel partly built but still usable as a component.
     */
    public DiscoveryTabbedPane() {
        try {
            initComponents();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Component initialization.
     *
     * @throws java.lang.Exception
     */
    private void initComponents() throws Exception {
        // This panel and jPanel2 and jPanel3 use null layouts, so every child needs explicit
        // setBounds; a child added without bounds would have zero size and not show.
        jPanel1.setLayout(null);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setBounds(new Rectangle(17, 35, 755, 237));
        jPanel1.setBackground(GuiProperties.DescColor);
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(null);
        jButtonRemFromDisc.setBounds(new Rectangle(329, 127, 96, 25));
        jButtonRemFromDisc.setText("<<");
        jButtonInsToDisc.setBounds(new Rectangle(329, 89, 96, 25));
        jButtonInsToDisc.setText(">>");
        // Click handling is routed through a small adapter that calls
        // jButtonInsToDisc_actionPerformed on this panel.
        jButtonInsToDisc.addActionListener(new
                                            DiscoveryTabbedPane_jButtonInsToDisc_actionAdapter(this));

        jLabelAddedNodes1.setText("Devices to Discover");
        jLabelAddedNodes1.setBounds(new Rectangle(477, 44, 133, 18));
        jLabelAddedNodes1.setToolTipText("");
        jLabelAddedNodes1.setForeground(SystemColor.activeCaptionBorder);
        // Font style 1 is Font.BOLD, so these captions are bold Dialog at the given point size.
        jLabelAddedNodes1.setFont(new Font("Dialog", 1, 13));
        jLabelAddedNodes.setFont(new Font("Dialog", 1, 13));
        jLabelAddedNodes.setForeground(SystemColor.activeCaptionBorder);
        jLabelAddedNodes.setToolTipText("");
        jLabelAddedNodes.setText("Registered Devices");
        jLabelAddedNodes.setBounds(new Rectangle(29, 45, 133, 18));
        jLabel1.setFont(new Font("Dialog", 1, 17));
        jLabel1.setForeground(SystemColor.activeCaptionText);
        jLabel1.setText("Discovery via SNMP");
        jLabel1.setBounds(new Rectangle(300, 13, 157, 23));
        jButtonSubmitDiscovery.setBounds(new Rectangle(344, 190, 67, 25));
        jButtonSubmitDiscovery.setText("Submit");
        jButtonSubmitDiscovery.addActionListener(new
                                            DiscoveryTabbedPane_jButtonSubmitDiscovery_actionAdapter(this));
        jListRegDevices.setAutoscrolls(true);
        jListRegDevices.setBorder(BorderFactory.createLoweredBevelBorder());
        jListRegDevices.setVisibleRowCount(18);
        jListRegDevices.setBounds(new Rectangle(30, 72, 244, 136));
        jListDevicesToDiscover.setBorder(BorderFactory.createLoweredBevelBorder());
        jListDevicesToDiscover.setBounds(new Rectangle(477, 74, 243, 136));
        jPanel2.setBackground(GuiProperties.DescColor);
        jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel2.setBounds(new Rectangle(17, 276, 755, 166));
        jPanel2.setLayout(null);
        jLabelSNMP_Setts.setFont(new Font("Dialog", 1, 13));
        jLabelSNMP_Setts.setForeground(SystemColor.activeCaptionText);
        jLabelSNMP_Setts.setToolTipText("");
        jLabelSNMP_Setts.setText("SNMP Settings");
        jLabelSNMP_Setts.setBounds(new Rectangle(70, 8, 116, 18));
        jPanel3.setLayout(null);
        jLabelCommunity.setFont(new Font("Dialog", 1, 11));
        jLabelCommunity.setText("Community:");
        jLabelCommunity.setBounds(new Rectangle(16, 16, 67, 15));
        jLabelPort.setText("Port:");
        jLabelPort.setBounds(new Rectangle(15, 39, 67, 15));
        jLabelPort.setFont(new Font("Dialog", 1, 11));
        jLabelTrapEnable.setFont(new Font("Dialog", 1, 11));
        jLabelTrapEnable.setText("Trap Enable:");
        jLabelTrapEnable.setBounds(new Rectangle(16, 60, 67, 15));
        jPanel3.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel3.setBounds(new Rectangle(30, 28, 247, 127));
        jCheckBoxTrapEnable.setText("");
        jCheckBoxTrapEnable.setBounds(new Rectangle(83, 55, 21, 21));

        jButtonSubmitSNMPSetts.setBounds(new Rectangle(52, 86, 133, 25));
        jButtonSubmitSNMPSetts.setText("Submit new Settings");
        jButtonSubmitSNMPSetts.addActionListener(new
                                                 DiscoveryTabbedPane_jButtonSubmitSNMPSetts_actionAdapter(this));
        jTextCommunity.setText("");
        jTextCommunity.setBounds(new Rectangle(86, 14, 113, 18));
        jTextPort.setText("");
        jTextPort.setBounds(new Rectangle(85, 36, 114, 18));
        jButtonGC.setBounds(new Rectangle(379, 88, 73, 25));
        jButtonGC.setText("GC");
        jButtonGC.addActionListener(new DiscoveryTabbedPane_jButtonGC_actionAdapter(this));

        jPanel1.add(jLabelAddedNodes, null);
        jPanel1.add(jListRegDevices, null);
        jPanel1.add(jListDevicesToDiscover, null);
        jPanel1.add(jLabelAddedNodes1, null);
        jPanel1.add(jButtonInsToDisc, null);
        jPanel1.add(jButtonRemFromDisc, null);
        jPanel1.add(jButtonSubmitDiscovery, null);
        jPanel1.add(jLabel1, null);
        this.add(jPanel2, null);
          this.add(jPanel1, null);
          // The registered list is filled here, once, from BelveVia_MainFrame_InsertNode.ListData
          // at construction time.
          jListRegDevices.setListData(BelveVia_MainFrame_InsertNode.ListData);

        jPanel2.add(jLabelSNMP_Setts, null);
        jPanel2.add(jPanel3, null);
        jPanel3.add(jButtonSubmitSNMPSetts, null);
        jPanel3.add(jLabelTrapEnable, null);
        jPanel3.add(jCheckBoxTrapEnable, null);
        jPanel3.add(jTextPort, null);
        jPanel3.add(jLabelPort, null);
        jPanel3.add(jLabelCommunity, null);
        jPanel3.add(jTextCommunity, null);

        jPanel2.add(jButtonGC, null);

    }

    void jButtonInsToDisc_actionPerformed(ActionEvent e) {
         // This replaces the right list's contents rather than appending to them; with nothing
         // selected on the left, the right list becomes empty.
         jListDevicesToDiscover.setListData(jListRegDevices.getSelectedValues());
    }

    /**
     * Treats the first selected entry of the right list as a MAC address and writes the entered
     * community and port into the SNMP settings of the matching device.
     */
    void jButtonSubmitSNMPSetts_actionPerformed(ActionEvent e) {
        String SelValue=new String();
        SelValue=(String)jListDevicesToDiscover.getSelectedValue();

        SNMP_Settings SetSNMP_Sett=new SNMP_Settings();
        String Community=new String();
        Integer SupportedSNMPVersion=new Integer("0");

        int Port;
        try {
            // A blank or non-numeric port returns before anything is written, so the community
            // string is not applied either.
            Port=Integer.parseInt(jTextPort.getText());
        }
        catch (NumberFormatException ex) {
            return;
        }
        Community=jTextCommunity.getText();
        for (int i=0;i<BelveVia_MainFrame.DevVector.size();i++ ) {
            // String.matches treats SelValue as a regular expression that must match the whole MAC
            // string. A null selection fails this test for every device, so nothing is updated.
            if ((SelValue!=null)&&(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.MAC_ADDRESS.matches(SelValue))) {
             ((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings.SetCommunity(Community);
             // Host is set from the device's IP address only when it is currently the empty
             // string; a host that was already set is kept.
             if (((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings.Host.matches("")) {
                 ((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings.Host=(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.IP_Address);
             }
             ((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings.port=Port;
             // Only the first matching device in DevVector is updated.
             break;
            }
        }



    }
    void jButtonSubmitNewBr_actionPerformed(ActionEvent e) {

    }

    /**
     * Steps through the right list row by row using the selection state alone. All visible rows
     * are selected first, and getSelectedValue returns the lowest selected row. After each step,
     * rows 0..j are deselected, so the next pass sees row j+1. Example with rows 0..2: the
     * selection {0,1,2} yields row 0, then {1,2} yields row 1, then {2} yields row 2.
     */
    void jButtonSubmitDiscovery_actionPerformed(ActionEvent e) {
        ListSelectionModel sm = jListDevicesToDiscover.getSelectionModel();
        // With selection colours set to white background and black text, the bulk selection made
        // below looks like unselected rows.
        this.jListDevicesToDiscover.setSelectionBackground(Color.white);
        this.jListDevicesToDiscover.setSelectionForeground(Color.black);
        String SelValue=new String();
        AP AP_UpdateSets=new AP();
        NetSettings netSets=new NetSettings();
        SNMP_Settings SNMPSets=new SNMP_Settings();
        int IdOfSelectedDev=0;
        // Only rows up to the last visible index are covered. For an empty list that index is -1,
        // so no interval is added and the loop below does not run.
        sm.addSelectionInterval(0,this.jListDevicesToDiscover.getLastVisibleIndex() );
        for (int j=0;j<=this.jListDevicesToDiscover.getLastVisibleIndex();j++ ){
            SelValue=(String)jListDevicesToDiscover.getSelectedValue();              //The selected value is the value of the AP
            System.out.println("Sel Value Disc="+SelValue);
            //search for its node in DevVector (that contains all the devices)
            for (int i=0;i<BelveVia_MainFrame.DevVector.size();i++ ) {
                // The same whole-string regular-expression match against the MAC address as in the
                // SNMP settings handler is used here.
                if ((SelValue!=null)&&(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.MAC_ADDRESS.matches(SelValue))) {
                 AP_UpdateSets=((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint;
                 netSets=((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings;
                 SNMPSets=((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings;
                 // The matched device's AP, network settings, SNMP settings and ID are copied into
                 // locals; each outer pass overwrites them.
                 IdOfSelectedDev=((NetDevice)BelveVia_MainFrame.DevVector.get(i)).devID;

                   break;
                }
            }
            // drop the already handled entries so the next one becomes the first selected
            if (j!=this.jListDevicesToDiscover.getLastVisibleIndex()) {
              // This is skipped on the final row, so the last entry stays selected after the loop
              // ends.
              sm.removeSelectionInterval(0,j );
            }
        }
    }
    void jButtonGC_actionPerformed(ActionEvent e) {


    }


}
