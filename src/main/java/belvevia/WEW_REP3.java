/*
 * Builds the fixed-layout wizard step that configures a repeater's client radio: a banner, a left
 * form with interface and physical-mode drop-downs, an SSID field, a masked peer MAC field and
 * Back/Next buttons, and a right tip panel. UpdateWlessCombo fills the interface list from the
 * network settings of the device selected by AP_TabbedPane.localdevID. It then calls PhysA, which
 * looks up each listed interface through RoutingSNMPFuncs and collects those whose
 * physical-support bits include 0x02, and it lists those names in the tip. PhysA reads the combo's
 * current items, so it only sees what the latest refill added. Two adapter classes route the combo
 * boxes' action events back into this panel.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

public class WEW_REP3 extends JPanel {
    public static String BackhaulInterface;
    TitledBorder titledBorder1;
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder2;
    JComboBox jComboBoxInterface = new JComboBox();
    JLabel jLabelIface = new JLabel();
    JLabel jLabelIface3 = new JLabel();
    JTextField jTextFieldSSID = new JTextField();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    TitledBorder titledBorder3;
    JLabel jLabelTip = new JLabel();
    TitledBorder titledBorder4;
    JLabel jLabelTipInfo = new JLabel();
    JButton jButtonNext = new JButton();
    JLabel jLabel1 = new JLabel();
    JButton jButtonBack = new JButton();
    JLabel jLabelIface4 = new JLabel();
    JFormattedTextField jFormattedTextFieldMAC;
    /**
     * In this mask each H accepts one hexadecimal digit, giving six two-digit groups separated by
     * colons. The field stays null if the mask is rejected.
     */
    MaskFormatter MAC_ADDRESS  = null;
    JLabel jLabelIface1 = new JLabel();
    JComboBox jComboBoxPhysical = new JComboBox();

    public WEW_REP3() {
        try {
            initComponents();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void initComponents() throws Exception
    {
        try
        {
            // The MaskFormatter constructor declares ParseException, hence the try. The MAC field
            // must exist before setBounds and add use it further down.
            MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
            // Unfilled positions show as underscores, so an empty field displays
            // __:__:__:__:__:__.
            MAC_ADDRESS.setPlaceholderCharacter('_');
            jFormattedTextFieldMAC = new JFormattedTextField(MAC_ADDRESS);
        }
        catch(ParseException e)
        {}
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        this.setMinimumSize(new Dimension(767, 410));
        this.setPreferredSize(new Dimension(767, 410));
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        this.setLayout(null);
        jPanel1.setBorder(titledBorder2);
        jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
        jPanel1.setLayout(null);
        jComboBoxInterface.setBounds(new Rectangle(146, 14, 118, 21));
        // The listener is registered before any items exist. In Swing, adding the first item to an
        // empty combo box selects it and fires an action event, so this listener also runs while
        // UpdateWlessCombo refills the list.
        jComboBoxInterface.addActionListener(new WEW_REP3_jComboBoxInterface_actionAdapter(this));
        jLabelIface.setFont(new Font("Dialog", 1, 11));
        jLabelIface.setText("Interface");
        jLabelIface.setBounds(new Rectangle(31, 18, 72, 15));
        jLabelIface3.setFont(new Font("Dialog", 1, 11));
        jLabelIface3.setText("SSID");
        jLabelIface3.setBounds(new Rectangle(30, 73, 72, 15));
        jTextFieldSSID.setText("");
        jTextFieldSSID.setBounds(new Rectangle(146, 67, 262, 21));
        jPanel2.setBackground(SystemColor.activeCaption);
        jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
        jPanel2.setLayout(null);
        jPanel3.setBackground(SystemColor.inactiveCaptionText);
        jPanel3.setBorder(titledBorder4);
        jPanel3.setBounds(new Rectangle(448, 129, 312, 227));
        jPanel3.setLayout(null);
        jLabelTip.setFont(new Font("Dialog", 3, 15));
        jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTip.setText("TIP");
        jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
        jLabelTipInfo.setFont(new Font("Dialog", 1, 12));
        jLabelTipInfo.setText("");
        jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
        jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
        jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
        jButtonNext.setActionCommand("NextREP3");
        jButtonNext.setText("Next");
        jLabel1.setFont(new Font("Dialog", 1, 40));
        jLabel1.setForeground(new Color(221, 255, 166));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Repeater client radio");
        jLabel1.setBounds(new Rectangle(26, 25, 693, 57));
        jButtonBack.setBounds(new Rectangle(124, 194, 116, 25));
        jButtonBack.setActionCommand("BackREP3");
        jButtonBack.setText("Back");
        jLabelIface4.setBounds(new Rectangle(30, 98, 112, 15));
        jLabelIface4.setText("Peer MAC Address:");
        jLabelIface4.setFont(new Font("Dialog", 1, 11));
        jFormattedTextFieldMAC.setBounds(new Rectangle(145, 93, 119, 20));
        jLabelIface1.setBounds(new Rectangle(31, 45, 72, 15));
        jLabelIface1.setText("Physical");
        jLabelIface1.setFont(new Font("Dialog", 1, 11));
        jComboBoxPhysical.setBounds(new Rectangle(146, 40, 118, 21));
        jComboBoxPhysical.addActionListener(new WEW_REP3_jComboBoxPhysical_actionAdapter(this));
        this.add(jPanel1, null);
        jPanel1.add(jLabelIface, null);
        jPanel1.add(jButtonNext, null);
        jPanel1.add(jButtonBack, null);
        jPanel1.add(jComboBoxInterface, null);
        jPanel1.add(jTextFieldSSID, null);
        jPanel1.add(jLabelIface3, null);
        jPanel1.add(jLabelIface4, null);
        jPanel1.add(jFormattedTextFieldMAC, null);
        jPanel1.add(jLabelIface1, null);
        jPanel1.add(jComboBoxPhysical, null);
        this.add(jPanel2, null);
        jPanel2.add(jLabel1, null);
        this.add(jPanel3, null);
        jPanel3.add(jLabelTip, null);
        jPanel3.add(jLabelTipInfo, null);
        // The first item added, AUTO, becomes the initial selection.
        jComboBoxPhysical.addItem("AUTO");
        jComboBoxPhysical.addItem("802.11 A");
        jComboBoxPhysical.addItem("802.11 B");
        jComboBoxPhysical.addItem("802.11 B-G");
    }
    /**
     * Repaints the two drop-downs and the form panel after their contents change.
     */
    public void localRepaint()
    {
        jComboBoxPhysical.repaint();
        jComboBoxPhysical.doLayout();
        jComboBoxInterface.repaint();
        jComboBoxInterface.doLayout();
        jPanel1.repaint();
        jPanel1.doLayout();
    }
    public void UpdateWlessCombo()
    {
        NetSettings NetSets = new NetSettings();
        // The device is found by using AP_TabbedPane.localdevID as an index into
        // BelveVia_MainFrame.DevVector, and its netSettings supply the interface tree.
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        // Clearing first keeps repeated calls from appending the same names again.
        ResetWlessCombo();
        // Each top-level interface is offered before its own slave interfaces, and a slave is
        // checked even when its parent's name fails isValidIface. For ath0 with slave ath0.1
        // followed by eth0, all valid, the order is ath0, ath0.1, eth0.
        for(int i=0;i<NetSets.Ifaces.size();i++)
        {
            if(ParseUtil.isValidIface(((NetIface) NetSets.Ifaces.get(i)).IfaceName))
            {
                jComboBoxInterface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
            }
            //subifaces
            for(int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
            {
                if(ParseUtil.isValidIface(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName))
                {
                    jComboBoxInterface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
                }
            }
        }
        //check for .11a
        ArrayList AL = PhysA();
        String TipInfo = "<html>Repeater links usually require high bandwidth, usually provided by 802.11A "+
        "protocol. The NICs on you target configuration board that support 802.11a are:";
        // Names are joined with a comma and a space, with none after the last. For [ath0, ath1]
        // the text ends with "are:ath0, ath1", and an empty list leaves it ending at "are:".
        for(int i=0;i<AL.size();i++)
        {
            TipInfo = TipInfo+(String) AL.get(i);
            if(i!=(AL.size()-1))
            {TipInfo=TipInfo+", ";}
        }
        // The closing tag matches the opening <html> so the label renders the text as wrapped
        // HTML.
        TipInfo = TipInfo+"</html>";
        jLabelTipInfo.setText(TipInfo);
    }
    /**
     * Empties the interface drop-down so that UpdateWlessCombo can rebuild it from scratch.
     */
    public void ResetWlessCombo()
    {
        jComboBoxInterface.removeAllItems();
    }

    /**
     * Returns, in combo order, the names of listed interfaces whose SupportedPhysical bits include
     * 0x02, fetching each one by name from the local device through GetIfByName. For 0x06, 0x06 &
     * 0x02 is 0x02 and the name is kept; for 0x05 the result is 0 and it is skipped. The returned
     * names come from the looked-up NetIface and not from the combo text.
     */
    public ArrayList PhysA() //AP_TabbedPane.localdevID
    {
        ArrayList IfA = new ArrayList();
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        for(int i=0; i<jComboBoxInterface.getItemCount();i++)
        {
            NetIface NI = RTF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxInterface.getItemAt(i));
            //bit 0x02 marks 802.11a support
            if((NI.WlessAdv.SupportedPhysical&0x02)==0x02)
            {IfA.add(NI.IfaceName);}
        }
        return IfA;
    }
    //------------------------------------------------------------------
    void jComboBoxInterface_actionPerformed(ActionEvent e) {
        // Reads the chosen interface name and looks it up on the local device with the same call
        // PhysA makes for each entry.
        String IfName = (String) jComboBoxInterface.getSelectedItem();
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        RTF.GetIfByName(AP_TabbedPane.localdevID,IfName);
    }

}
