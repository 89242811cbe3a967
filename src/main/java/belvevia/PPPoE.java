/*
 * Builds a fixed 800x600 panel of absolutely positioned sub-panels with a heading, and keeps a
 * list of interface names taken from one device's network settings. The device is picked by an
 * index set through set_BWMgmt_DevID, and SetPhysIfaces and UpdateComboIfaces look it up in
 * BelveVia_MainFrame.DevVector when called, so the index must be set first. Each of these methods
 * empties PhysIfaces, then refills it from the device's interfaces and their slave interfaces.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Device settings panel laid out with absolute coordinates. Its data comes from the entry at index
 * localdevID in BelveVia_MainFrame.DevVector.
 */
public class PPPoE extends JPanel {

    /**
     * Holds interface name Strings in device order, with each interface's slaves listed after it.
     */
    ArrayList PhysIfaces = new ArrayList();
    public static int RowToEdit;
    /**
     * Index into BelveVia_MainFrame.DevVector; stays 0 until set_BWMgmt_DevID changes it, and is
     * not range-checked here.
     */
    int localdevID = 0;
    Frame LocalParent;
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JLabel jLabelPPPoE = new JLabel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabelSelectStation = new JLabel();
    JPanel jPanelSelections = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JLabel jLabelSNMPSetts = new JLabel();

    public PPPoE() {
        try {
            // An exception thrown while laying out goes to WlessLogger.LogAndMail instead of
            // escaping the constructor.
            initComponents();
        } catch (Exception e) {
            WlessLogger.LogAndMail(e);
        }
    }

    private void initComponents() throws Exception {
        // With a null layout, each child shows only with explicit bounds, which every component
        // below receives.
        jPanel1.setLayout(null);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setBounds(new Rectangle(15, 10, 755, 66));
        jPanel1.setBackground(GuiProperties.DescColor);
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(null);
        // Style 1 is Font.BOLD.
        jLabelPPPoE.setFont(new java.awt.Font("Dialog", 1, 17));
        jLabelPPPoE.setForeground(SystemColor.activeCaptionBorder);
        jLabelPPPoE.setText("PPPoE Configuration");
        jLabelPPPoE.setBounds(new Rectangle(15, 9, 253, 23));
        jPanel2.setBackground(GuiProperties.DescColor);
        jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel2.setBounds(new Rectangle(17, 95, 755, 281));
        jPanel2.setLayout(null);
        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);
        jPanel3.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel3.setBounds(new Rectangle(28, 30, 696, 110));
        jPanel3.setLayout(null);
        jPanel4.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel4.setBounds(new Rectangle(28, 153, 696, 110));
        jPanel4.setLayout(null);
        jLabelSNMPSetts.setText("DHCP Settings");
        jLabelSNMPSetts.setBounds(new Rectangle(274, 9, 114, 15));
        // Heading sits in jPanelSelections inside jPanel1, while jPanel3 with its label and
        // jPanel4 sit in jPanel2; each child's bounds are relative to its parent.
        jPanelSelections.add(jLabelPPPoE, null);
        jPanel1.add(jPanelSelections, null);
        this.add(jPanel2, null);
        jPanel2.add(jPanel3, null);
        jPanel3.add(jLabelSNMPSetts, null);
        jPanel2.add(jPanel4, null);
        this.add(jPanel1, null);
    }

    /**
     * Only stores the index; PhysIfaces is refreshed only when one of the rebuild methods runs.
     */
    public void set_BWMgmt_DevID(int devID) {
        localdevID = devID;
    }

    public void SetParent(Frame Parent) {
        try {
            this.LocalParent = Parent;
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

    void SetPhysIfaces() {
        NetSettings NetSets = new NetSettings();
        // Exceptions from this lookup or cast reach the caller, unlike in UpdateComboIfaces, which
        // catches them.
        NetSets = ((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
        // Size is read once because each remove(0) shrinks the list, so this loop empties it
        // completely.
        int PhysIfacesSize = PhysIfaces.size();
        for (int i = 0; i < PhysIfacesSize; i++) {
            PhysIfaces.remove(0);
        }

        for (int i = 0; i < NetSets.Ifaces.size(); i++) {
            String IfaceName = ((NetIface) NetSets.Ifaces.get(i)).IfaceName;
            // Names starting with br or lo are skipped, e.g. eth0 is kept while br0 and lo are
            // dropped.
            if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo")) {
                PhysIfaces.add(IfaceName);
            }

            // Slave names get the same prefix check and follow their parent.
            for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                String SlaveIfaceName = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                if (!SlaveIfaceName.startsWith("br") && !SlaveIfaceName.startsWith("lo")) {
                    PhysIfaces.add(SlaveIfaceName);
                }
            }
        }
    }

    void UpdateComboIfaces() {
        // rebuild the list of physical interfaces
        NetSettings NetSets = new NetSettings();
        NetDevice NetDev = new NetDevice();
        try {
            NetDev = (NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID));
            NetSets = ((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
            // remove previous entries
            int PhysIfSize = PhysIfaces.size();
            for (int i = 0; i < PhysIfSize; i++) {
                PhysIfaces.remove(0);
            }
            String IfaceName;
            for (int i = 0; i < NetSets.Ifaces.size(); i++) {
                IfaceName = ((NetIface) NetSets.Ifaces.get(i)).IfaceName;
                if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo")) {
                    PhysIfaces.add(IfaceName);
                }

                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                    IfaceName = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                    // Slave names are added here without the br/lo check, so a slave named br1
                    // would be listed.
                    PhysIfaces.add(IfaceName);
                }
            }
        } catch (Exception ex) {
            // If the lookup or cast fails, PhysIfaces may stay empty or partly filled.
            WlessLogger.LogAndMail(ex);
        }

    }
}
