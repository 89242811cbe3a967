/*
 * Builds a fixed-layout Swing panel for setting up a backhaul wireless link. It holds combos for
 * interface, physical mode and channel, a frequency toggle, an SSID field and a tip label.
 * UpdateWlessCombo fills the interface combo from the current device's interfaces and their
 * slaves, then lists the 802.11a-capable ones in the tip; PhysA relies on that combo already being
 * filled. A change to the interface, the physical mode or the frequency toggle rebuilds the
 * channel combo through WlessFuncs.transformChannelCombo. SetValidPhysical and CheckPhysicalCombat
 * read the selected interface's SupportedPhysical bit mask, which RoutingSNMPFuncs looks up by
 * name for AP_TabbedPane.localdevID.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class WEW_Back1 extends JPanel {
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JComboBox jComboBoxInterface = new JComboBox();
  JLabel jLabelIface = new JLabel();
  JLabel jLabelIface1 = new JLabel();
  JComboBox jComboBoxPhysical = new JComboBox();
  JLabel jLabelIface2 = new JLabel();
  JComboBox jComboBoxChannel = new JComboBox();
  JLabel jLabelIface3 = new JLabel();
  JTextField jTextFieldSSID = new JTextField();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  TitledBorder titledBorder3 = new TitledBorder("");
  JLabel jLabelTip = new JLabel();
  TitledBorder titledBorder4 = new TitledBorder("");
  JLabel jLabelTipInfo = new JLabel();
  JToggleButton jToggleButtonFreq = new JToggleButton();
  /**
   * Static, so one value is shared by every instance of this panel.
   */
  public static String BackhaulInterface;
  JButton jButtonNext = new JButton();
  JLabel jLabel1 = new JLabel();

  /**
   * Any exception from initComponents is printed and swallowed, so the panel can come out only
   * partly built.
   */
  public WEW_Back1() {
    try {
      initComponents();
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With a null layout every child is placed by the pixel rectangles given to setBounds, so
    // nothing reflows when the panel is resized.
    this.setLayout( null);
    jPanel1.setBorder(titledBorder2);
    jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
    jPanel1.setLayout(null);
    jComboBoxInterface.setBounds(new Rectangle(91, 12, 118, 21));
    jComboBoxInterface.addActionListener(new
    WEW_Back1_jComboBoxInterface_actionAdapter(this));
    jLabelIface.setText("Interface");
    jLabelIface.setBounds(new Rectangle(31, 18, 72, 15));
    jLabelIface1.setBounds(new Rectangle(31, 46, 72, 15));
    jLabelIface1.setText("Physical");
    jComboBoxPhysical.setBounds(new Rectangle(91, 40, 118, 21));
    jComboBoxPhysical.addActionListener(new
     WEW_Back1_jComboBoxPhysical_actionAdapter(this));
    jLabelIface2.setBounds(new Rectangle(31, 75, 72, 15));
    jLabelIface2.setText("Channel");
    jComboBoxChannel.setBounds(new Rectangle(91, 69, 118, 21));
    jLabelIface3.setText("SSID");
    jLabelIface3.setBounds(new Rectangle(31, 103, 72, 15));
    jTextFieldSSID.setText("");
    jTextFieldSSID.setBounds(new Rectangle(91, 97, 318, 21));
    jPanel2.setBackground(SystemColor.activeCaption);
    jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
    jPanel2.setLayout(null);
    jPanel3.setBackground(SystemColor.inactiveCaptionText);
    jPanel3.setBorder(titledBorder4);
    jPanel3.setBounds(new Rectangle(448, 129, 312, 227)); 
    jPanel3.setLayout(null);
    jLabelTip.setFont(new java.awt.Font("Dialog", Font.BOLD | Font.ITALIC, 15));
    jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTip.setText("TIP");
    jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
    jLabelTipInfo.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
    jLabelTipInfo.setText("");
    jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
    jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
    jToggleButtonFreq.setText("Frequency");
    jToggleButtonFreq.setBounds(new Rectangle(213, 67, 103, 23));
    jToggleButtonFreq.addActionListener(new WEW_Back1_jToggleButtonFreq_actionAdapter(this));
    jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
    
    jButtonNext.setText("Next");
    jLabel1.setFont(new java.awt.Font("Dialog", Font.BOLD, 40));
    jLabel1.setForeground(new Color(221, 255, 166));    
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Backhaul Link Configuration");
    jLabel1.setBounds(new Rectangle(26, 25, 693, 57));

    this.add(jPanel1, null);
    jPanel1.add(jLabelIface, null);
    jPanel1.add(jComboBoxInterface, null);
    jPanel1.add(jLabelIface1, null);
    jPanel1.add(jComboBoxPhysical, null);
    jPanel1.add(jLabelIface2, null);
    jPanel1.add(jComboBoxChannel, null);
    jPanel1.add(jLabelIface3, null);
    jPanel1.add(jTextFieldSSID, null);
    jPanel1.add(jToggleButtonFreq, null);
    jPanel1.add(jButtonNext, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
    // The order of these entries is relied on by index: 0 AUTO, 1 802.11 A, 2 802.11 B, 3 802.11
    // B-G, 4 Turbo A, 5 Turbo G. SetValidPhysical selects by these indices, and the cases in
    // CheckPhysicalCombat match them.
    jComboBoxPhysical.addItem("AUTO");
    jComboBoxPhysical.addItem("802.11 A");
    jComboBoxPhysical.addItem("802.11 B");
    jComboBoxPhysical.addItem("802.11 B-G");
    jComboBoxPhysical.addItem("Turbo A");
    jComboBoxPhysical.addItem("Turbo G");    
  }

  /**
   * Repaints and re-lays out the three combos and the form panel, for use after their contents are
   * changed from outside.
   */
  public void localRepaint() {
    jComboBoxInterface.repaint();
    jComboBoxInterface.doLayout();
    jComboBoxChannel.repaint();
    jComboBoxChannel.doLayout();
    jComboBoxPhysical.repaint();
    jComboBoxPhysical.doLayout();
    jPanel1.repaint();
    jPanel1.doLayout();

  }

  public void UpdateWlessCombo() {
    NetSettings NetSets = new NetSettings();
    // Takes the network settings of the device at index localdevID in the shared
    // BelveVia_MainFrame.DevVector.
    NetSets = ( (NetDevice) (BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).
        netSettings;
    // Clearing first keeps repeated calls from adding the same names twice.
    ResetWlessCombo();
    // Each top-level interface is added, followed by its slave interfaces, each only if
    // ParseUtil.isValidIface accepts its name; slaves are still checked when their parent is
    // rejected.
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
      if (ParseUtil.isValidIface( ( (NetIface) (NetSets.Ifaces.get(i))).IfaceName))
        jComboBoxInterface.addItem( ( (NetIface) (NetSets.Ifaces.get(i))).IfaceName);
      for (int j = 0; j<( (NetIface) (NetSets.Ifaces.get(i))).SlaveIfaces.size(); j++) {
        if (ParseUtil.isValidIface( ((NetIface) ((NetIface) (NetSets.Ifaces.get(i))).
                                     SlaveIfaces.
                                     get(j)).IfaceName))
          jComboBoxInterface.addItem( ( (NetIface) ( ( (NetIface) (NetSets.Ifaces.get(i))).
                                       SlaveIfaces.get(j))).
                                     IfaceName);
      }

    }
    // Must run after the loop above, because PhysA reads the names that are now in the interface
    // combo.
    ArrayList AL = PhysA();
    String TipInfo = "<html>Backhaul links usually require high bandwidth, usually provided by 802.11A protocol. The NICs on you target configuration board that support 802.11a are:";
    // Names are joined with ", " and nothing follows the last one, so two names give "a, b". The
    // first name follows the colon with no space. The html tags let the JLabel wrap the text.
    for (int i = 0; i<AL.size(); i++) {
      TipInfo += (String) AL.get(i);
      if (i != AL.size() - 1) {
        TipInfo += ", ";
      }
    }
    TipInfo += "</html>";
    jLabelTipInfo.setText(TipInfo);
  }

  public void ResetWlessCombo() {
    jComboBoxInterface.removeAllItems();
  }

  /**
   * Selects the physical mode for the first supported bit, checked in the order 2 (a), 4 (b), 8
   * (b/g), and returns the index it picked. It returns -1 when the interface is not found, the
   * mask is zero, or no bit matches. Example: a mask of 12 fails the check for 2, passes the check
   * for 4, so index 2 is selected and 2 is returned.
   */
  public int SetValidPhysical() {
    String SelectedIfaceName = (String) jComboBoxInterface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF=new  RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);

    if (SelIface == null)
      return -1; //cannot decide/check
    if (SelIface.WlessAdv.SupportedPhysical == 0)
      return -1;
    // Requires at least three entries in the physical combo before any index is set.
    if (jComboBoxPhysical.getItemCount() < 3)
      return -1;
    // bit 2: 802.11a, bit 4: 802.11b, bit 8: 802.11b/g
    if ( (SelIface.WlessAdv.SupportedPhysical & 2) > 0) {
      jComboBoxPhysical.setSelectedIndex(1);
      return 1;
    }
    if ( (SelIface.WlessAdv.SupportedPhysical & 4) > 0) {
      jComboBoxPhysical.setSelectedIndex(2);
      return 2;
    }
    if ( (SelIface.WlessAdv.SupportedPhysical & 8) >
        0) {
      jComboBoxPhysical.setSelectedIndex(3);
      return 3;
    }
    return -1;
  }

  /**
   * Looks up each interface combo entry by name and keeps, in combo order, those whose mask has
   * bit 2 (802.11a). An empty combo gives an empty list.
   */
  public ArrayList PhysA() {
    ArrayList IfA = new ArrayList();
    RoutingSNMPFuncs RTF=new  RoutingSNMPFuncs();
    for (int i = 0; i < this.jComboBoxInterface.getItemCount(); i++) {
        NetIface NI = RTF.GetIfByName(AP_TabbedPane.localdevID, (String)this.jComboBoxInterface.getItemAt(i));

      // interfaces supporting 802.11a
      if ((NI.WlessAdv.SupportedPhysical & 2) == 2) {
          IfA.add(NI.IfaceName);
      }
    }
    return IfA;
  }

  /**
   * Returns true when the selected interface's mask lacks the bit that PhysType needs, that is,
   * when the mode is not supported. It returns false when the mode is supported, cannot be
   * checked, or PhysType is 0 (AUTO) or unknown. Example: with a mask of 4 and a PhysType of 1, 4
   * & 2 is 0, so the result is true.
   */
  public boolean CheckPhysicalCombat(int PhysType) {
    String SelectedIfaceName = (String) jComboBoxInterface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF=new  RoutingSNMPFuncs();
    if (SelectedIfaceName==null)
        return false;
    SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);

    if (SelIface == null) //cannot decide/check
      return false;
    if (SelIface.WlessAdv.SupportedPhysical == 0)
      return false;
    if (jComboBoxPhysical.getItemCount() < 3)
      return false;

    switch (PhysType) {
      // Turbo A (4) shares the 802.11a bit with 802.11 A (1).
      case 1:
      case 4:
        if ( (SelIface.WlessAdv.SupportedPhysical & 2) >
            0) {
          return false;
        }
        else {
          return true;
        }
      case 2:
        if ( (SelIface.WlessAdv.SupportedPhysical & 4) >
            0) {
          return false;
        }
        else {
          return true;
        }
      case 3:
      // Turbo G (5) shares the b/g bit with 802.11 B-G (3).
      case 5:
        if ( (SelIface.WlessAdv.SupportedPhysical & 8) >
            0) {
          return false;
        }
        else {
          return true;
        }
      default:
        return false;

    }
  }

  /**
   * Rebuilds the channel combo for the current physical index, the selected interface name and the
   * state of the frequency toggle.
   */
  void jComboBoxInterface_actionPerformed(ActionEvent e) {
    String IfName = (String) this.jComboBoxInterface.getSelectedItem();
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    RTF.GetIfByName(AP_TabbedPane.localdevID,IfName);
    WlessFuncs.transformChannelCombo(this.jComboBoxPhysical.getSelectedIndex(),
                       this.jComboBoxChannel,
                       this.jComboBoxPhysical,
                       (String) this.jComboBoxInterface.getSelectedItem(),
                       this.jToggleButtonFreq.isSelected());
  }

  /**
   * Same rebuild as for an interface change, with the new toggle state passed as the last
   * argument.
   */
  void jToggleButtonFreq_actionPerformed(ActionEvent e) {
    String IfName = (String) this.jComboBoxInterface.getSelectedItem();
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    RTF.GetIfByName(AP_TabbedPane.localdevID,IfName);
    WlessFuncs.transformChannelCombo(this.jComboBoxPhysical.getSelectedIndex(),
                       this.jComboBoxChannel,
                       this.jComboBoxPhysical,
                       (String) this.jComboBoxInterface.getSelectedItem(),
                       this.jToggleButtonFreq.isSelected());
  }

  /**
   * Unlike the other two handlers, this one catches failures from the rebuild and hands them to
   * WlessLogger.LogAndMail instead of letting them reach the Swing event thread.
   */
  void jComboBoxPhysical_actionPerformed(ActionEvent e) {
    try {
      WlessFuncs.transformChannelCombo(this.jComboBoxPhysical.
                                       getSelectedIndex(),
                                       this.jComboBoxChannel,
                                       this.jComboBoxPhysical,
                                       (String) this.jComboBoxInterface.
                                       getSelectedItem(),
                                       this.jToggleButtonFreq.isSelected());
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

}
