/*
 * Builds the first panel of a point-to-point wireless link setup, where the user picks a local
 * interface, a physical mode, a channel and a peer MAC address. UpdateWlessCombo fills the
 * interface combo from the settings of the device at AP_TabbedPane.localdevID and writes a tip
 * that lists the interfaces PhysA finds. A change to the interface, the physical mode or the
 * frequency toggle reaches a handler through an adapter class, and each handler rebuilds the
 * channel combo with WlessFuncs.transformChannelCombo. SetValidPhysical and CheckPhysicalCombat
 * compare the selected interface's SupportedPhysical bit mask with the physical combo's entries.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

public class WEW_P2P1 extends JPanel {
    TitledBorder titledBorder1;
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder2;
    JComboBox jComboBoxInterface = new JComboBox();
    JLabel jLabelIface = new JLabel();
    JLabel jLabelIface1 = new JLabel();
    JComboBox jComboBoxPhysical = new JComboBox();
    JLabel jLabelIface2 = new JLabel();
    JComboBox jComboBoxChannel = new JComboBox();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    TitledBorder titledBorder3;
    JLabel jLabelTip = new JLabel();
    TitledBorder titledBorder4;
    JLabel jLabelTipInfo = new JLabel();
    JToggleButton jToggleButtonFreq = new JToggleButton();
    JButton jButtonNext = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabelIface4 = new JLabel();
    JFormattedTextField jFormattedTextFieldMAC;
    MaskFormatter MAC_ADDRESS = null;
    /**
     * Static and public, so one value is shared by every instance of this panel.
     */
    public static String BackhaulInterface;



    /**
     * Any exception thrown while building the components is printed and swallowed, so construction
     * still returns a panel even if setup stopped partway.
     */
    public WEW_P2P1() {
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception {

        try {
          // Each H admits one hexadecimal character, so the field takes six two-character hex
          // groups with fixed colons, and '_' marks positions not yet typed.
          MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
          MAC_ADDRESS.setPlaceholderCharacter( '_' );
          jFormattedTextFieldMAC=new JFormattedTextField(MAC_ADDRESS);

        } catch (ParseException e)
        { }
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        this.setMinimumSize(new Dimension(767, 410));
        this.setPreferredSize(new Dimension(767, 410));
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        // Absolute positioning: every child is placed by its own setBounds, so moving or resizing
        // a control means editing its Rectangle.
        this.setLayout(null);
        jPanel1.setBorder(titledBorder2);
        jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
        jPanel1.setLayout(null);
        jComboBoxInterface.setBounds(new Rectangle(91, 12, 118, 21));
        // Listeners are registered through small adapter classes that call back into the
        // package-private handlers below.
        jComboBoxInterface.addActionListener(new WEW_P2P1_jComboBoxInterface_actionAdapter(this));
        jLabelIface.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabelIface.setText("Interface");
        jLabelIface.setBounds(new Rectangle(31, 18, 72, 15));
        jLabelIface1.setBounds(new Rectangle(31, 46, 72, 15));
        jLabelIface1.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabelIface1.setText("Physical");
        jComboBoxPhysical.setBounds(new Rectangle(91, 40, 118, 21));
        jComboBoxPhysical.addActionListener(new WEW_P2P1_jComboBoxPhysical_actionAdapter(this));
        jLabelIface2.setBounds(new Rectangle(31, 75, 72, 15));
        jLabelIface2.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabelIface2.setText("Channel");
        jComboBoxChannel.setBounds(new Rectangle(91, 69, 118, 21));
        jPanel2.setBackground(SystemColor.activeCaption);
        jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
        jPanel2.setLayout(null);
        jPanel3.setBackground(SystemColor.inactiveCaptionText);
        jPanel3.setBorder(titledBorder4);
        jPanel3.setBounds(new Rectangle(448, 129, 312, 227));
        jPanel3.setLayout(null);
        jLabelTip.setFont(new java.awt.Font("Dialog", 3, 15));
        jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTip.setText("TIP");
        jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
        jLabelTipInfo.setFont(new java.awt.Font("Dialog", 1, 12));
        // Left empty here; UpdateWlessCombo fills it with the interface names PhysA returns.
        jLabelTipInfo.setText("");
        jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
        jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
        jToggleButtonFreq.setText("Frequency");
        jToggleButtonFreq.setBounds(new Rectangle(213, 67, 103, 23));
        jToggleButtonFreq.addActionListener(new WEW_P2P1_jToggleButtonFreq_actionAdapter(this));
        jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
        // The panel adds no listener to Next itself; this command string is what identifies the
        // button in the ActionEvent it fires.
        jButtonNext.setActionCommand("NextP2P1");
        jButtonNext.setText("Next");
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
        jLabel1.setForeground(new Color(221, 255, 166));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("P2P Wireless Link Configuration");
        jLabel1.setBounds(new Rectangle(26, 25, 693, 57));
        jLabelIface4.setBounds(new Rectangle(31, 106, 130, 15));
        jLabelIface4.setText("Peer Mac Address:");
        jLabelIface4.setFont(new java.awt.Font("Dialog", 1, 12));
        jFormattedTextFieldMAC.setText("");
        jFormattedTextFieldMAC.setBounds(new Rectangle(146, 99, 143, 20));
        this.add(jPanel1, null);
        jPanel1.add(jLabelIface, null);
        jPanel1.add(jComboBoxInterface, null);
        jPanel1.add(jLabelIface1, null);
        jPanel1.add(jComboBoxPhysical, null);
        jPanel1.add(jLabelIface2, null);
        jPanel1.add(jComboBoxChannel, null);
        jPanel1.add(jToggleButtonFreq, null);
        jPanel1.add(jButtonNext, null);
        jPanel1.add(jFormattedTextFieldMAC, null);
        jPanel1.add(jLabelIface4, null);
        this.add(jPanel2, null);
        jPanel2.add(jLabel1, null);
        this.add(jPanel3, null);
        jPanel3.add(jLabelTip, null);
        jPanel3.add(jLabelTipInfo, null);

        // Order matters: SetValidPhysical selects indices 1, 2 and 3 for support bits 2, 4 and 8,
        // and both checks need at least three entries. The physical listener is already attached,
        // so adding the first item selects it and fires jComboBoxPhysical_actionPerformed during
        // construction, while the interface combo is still empty.
        jComboBoxPhysical.addItem("AUTO");
        jComboBoxPhysical.addItem("802.11 A");
        jComboBoxPhysical.addItem("802.11 B");
        jComboBoxPhysical.addItem("802.11 B-G");
        jComboBoxPhysical.addItem("Turbo A");
        jComboBoxPhysical.addItem("Turbo G");
    }
    /**
     * Repaints and re-lays out the three combos and their panel, for callers that have changed
     * their contents.
     */
    public void  localRepaint()
    {
              jComboBoxInterface.repaint();
              jComboBoxInterface.doLayout();
              jComboBoxChannel.repaint();
              jComboBoxChannel.doLayout();
              jComboBoxPhysical.repaint();
              jComboBoxPhysical.doLayout();
              jPanel1.repaint();
              jPanel1.doLayout();
    }

    public void UpdateWlessCombo()
    {
        NetSettings NetSets= new NetSettings();
        // Takes the settings of the element at index AP_TabbedPane.localdevID in
        // BelveVia_MainFrame.DevVector; the cast fails if that element is not a NetDevice.
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;



        // Clearing first keeps repeated calls from duplicating entries; clearing and refilling
        // also change the selection, which fires jComboBoxInterface_actionPerformed.
        ResetWlessCombo();
        // Each top-level interface is followed by its slave interfaces, each added only if
        // ParseUtil.isValidIface accepts its name; slaves are still checked when their parent was
        // rejected.
        for(int i=0;i<NetSets.Ifaces.size();i++)
        {
            if (ParseUtil.isValidIface(((NetIface) NetSets.Ifaces.get(i)).IfaceName))
            {
                jComboBoxInterface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
            }
            for(int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
            {
                if (ParseUtil.isValidIface(((NetIface)((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName))
                {
                    jComboBoxInterface.addItem(((NetIface)((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
                }
            }
        }
        // Must come after the combo is filled, because PhysA reads its entries.
        ArrayList AL=PhysA();
        String TipInfo="<html>"+"P2P links usually require high bandwidth, usually provided by 802.11A protocol. The NICs on you target configuration board that support 802.11a are:";
        // Names are joined with ", " and nothing after the last, so names a and b give "...are:a,
        // b"; with no names the text ends at the colon.
        for(int i=0;i<AL.size();i++)
        {
            TipInfo+=(String)AL.get(i);
            if(i!=AL.size()-1)
              TipInfo+=", ";
        }
        TipInfo+="</html>";
        jLabelTipInfo.setText(TipInfo);

    }

    public void ResetWlessCombo()
    {
        jComboBoxInterface.removeAllItems();
    }
    /**
     * Selects the first physical entry the selected interface supports and returns its index,
     * testing bit 2, then 4, then 8, so a mask of 6 picks index 1. Returns -1 when the interface
     * is not found, its mask is 0, the combo has fewer than three entries, or none of those bits
     * is set, as with a mask of 16.
     */
    public int SetValidPhysical()


    {
        String SelectedIfaceName=(String)jComboBoxInterface.getSelectedItem();
        NetIface SelIface=null;
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);
        if(SelIface==null)
                return -1;
        else
            if(SelIface.WlessAdv.SupportedPhysical==0)
              return -1;
        else if(jComboBoxPhysical.getItemCount()<3)
          return -1;
        else if((SelIface.WlessAdv.SupportedPhysical&2)>0)
                {
                   jComboBoxPhysical.setSelectedIndex(1);
                   return 1;
                }
        else if((SelIface.WlessAdv.SupportedPhysical&4)>0)
                 {
                    jComboBoxPhysical.setSelectedIndex(2);
                    return 2;
                 }
        else if((SelIface.WlessAdv.SupportedPhysical&8)>0)
                 {
                    jComboBoxPhysical.setSelectedIndex(3);
                    return 3;
                 }
        else
            return -1;
    }

    /**
     * Returns the names of listed interfaces whose SupportedPhysical has bit 2 set, the bit
     * SetValidPhysical maps to "802.11 A". Expects GetIfByName to find every name in the combo.
     */
    public ArrayList PhysA()
    {
        ArrayList IfA = new ArrayList();
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        for(int i=0;i<jComboBoxInterface.getItemCount();i++)
        {
            NetIface NI = RTF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxInterface.getItemAt(i));
            if ((NI.WlessAdv.SupportedPhysical & 2) == 2)
                IfA.add(NI.IfaceName);
        }
        return IfA;
    }
    /**
     * Returns true when the selected interface lacks support for PhysType, and false when it has
     * it or the check cannot be made: no selection, interface not found, mask 0, fewer than three
     * combo entries, or an unknown type.
     */
    public boolean CheckPhysicalCombat(int PhysType)

    {
        String SelectedIfaceName=(String)jComboBoxInterface.getSelectedItem();
        NetIface SelIface=null;
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        if(SelectedIfaceName==null)
            return false;
        else
           {
                SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);
                if(SelIface==null)
                       return false;
                else
                    if(SelIface.WlessAdv.SupportedPhysical==0)
                      return false;
                else if(jComboBoxPhysical.getItemCount()<3)
                  return false;
                else
                    switch (PhysType) {
                        // Types 1 and 4 test bit 2, type 2 tests bit 4, and types 3 and 5 test bit
                        // 8; with a mask of 4, type 1 gives true and type 2 gives false.
                        case 1:
                        case 4: {
                            if ((SelIface.WlessAdv.SupportedPhysical & 2) > 0) {
                                return (false);
                            } else
                                return (true);
                        }
                        case 2: {
                            if ((SelIface.WlessAdv.SupportedPhysical & 4) > 0) {
                                return (false);
                            } else
                                return (true);
                        }
                        case 3:
                        case 5: {
                            if ((SelIface.WlessAdv.SupportedPhysical & 8) > 0) {
                                return (false);
                            } else
                                return (true);
                        }
                        default:
                            return false;
                    }
           }
    }

    /**
     * Rebuilds the channel combo for the new interface from the current physical index and toggle
     * state; the selected name can be null while the combo is being cleared or refilled.
     */
    void jComboBoxInterface_actionPerformed(ActionEvent e) {
         String  IfName  = (String)jComboBoxInterface.getSelectedItem();
         RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
         RTF.GetIfByName(AP_TabbedPane.localdevID,IfName);

          WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel,
                                           jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(),
                                           jToggleButtonFreq.isSelected());
     }

  /**
   * Handles the variation of the transformChannelCombo if the frequency button is pushed.
   */
  void jToggleButtonFreq_actionPerformed(ActionEvent e) {
         String  IfName  = (String)jComboBoxInterface.getSelectedItem();
         RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
         RTF.GetIfByName(AP_TabbedPane.localdevID,IfName);
         WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel,
                                          jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(),
                                          jToggleButtonFreq.isSelected());
     }

    /**
     * Unlike the other two handlers, this one catches failures and hands them to
     * WlessLogger.LogAndMail; it also runs during construction, before any interface is listed.
     */
    void jComboBoxPhysical_actionPerformed(ActionEvent e) {
        try {
            WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel,
                                             jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(),
                                             jToggleButtonFreq.isSelected());
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
       }
    }

}
