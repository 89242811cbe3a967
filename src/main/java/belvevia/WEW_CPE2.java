/*
 * Builds a fixed-layout page for a wireless link: an interface combo box, an SSID field, a masked
 * peer MAC address field, Back and Next buttons, a title banner and a tip box. UpdateWlessCombo
 * fills the combo with interface names from the device at AP_TabbedPane.localdevID in
 * BelveVia_MainFrame.DevVector. It then calls PhysA, which looks up each listed name and keeps
 * those whose supported-physical mask has bit 0x2 set, and writes them into the tip. Combo action
 * events reach jComboBoxInterface_actionPerformed through a separate adapter class.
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

public class WEW_CPE2 extends JPanel {
  /**
   * This field is static, so one value is shared by every WEW_CPE2 and is reachable through the
   * class name.
   */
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
   * In the mask, each H accepts one hex digit (0-9, a-f, A-F) and the colons are literals, so a
   * complete entry looks like 00:1A:2B:3C:4D:5E.
   */
  MaskFormatter MAC_ADDRESS = null;

  public WEW_CPE2() {
    try {
      initComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {
    try {
      // The formatter and field are built here rather than at the field declaration because the
      // MaskFormatter constructor can throw ParseException.
      MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
      // Unfilled positions show as '_', so an untouched field reads __:__:__:__:__:__.
      MAC_ADDRESS.setPlaceholderCharacter('_');
      jFormattedTextFieldMAC = new JFormattedTextField(MAC_ADDRESS);
    } catch (ParseException e) {
    }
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
    // Selection changes in the combo, including the first item being added to an empty combo, fire
    // action events that the adapter forwards to jComboBoxInterface_actionPerformed.
    jComboBoxInterface.addActionListener(new WEW_CPE2_jComboBoxInterface_actionAdapter(this));
    jLabelIface.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelIface.setText("Interface");
    jLabelIface.setBounds(new Rectangle(31, 18, 72, 15));
    jLabelIface3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelIface3.setText("SSID");
    jLabelIface3.setBounds(new Rectangle(30, 47, 72, 15));
    jTextFieldSSID.setText("");
    jTextFieldSSID.setBounds(new Rectangle(146, 41, 262, 21));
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
    jLabelTipInfo.setText("");
    jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
    jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
    jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
    // "NextCPE2" and "BackCPE2" let a single ActionListener tell the two buttons apart through
    // getActionCommand.
    jButtonNext.setActionCommand("NextCPE2");
    jButtonNext.setText("Next");
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("CPE wireless link");
    jLabel1.setBounds(new Rectangle(26, 25, 693, 57));
    jButtonBack.setBounds(new Rectangle(124, 194, 116, 25));
    jButtonBack.setActionCommand("BackCPE2");
    jButtonBack.setText("Back");
    jLabelIface4.setBounds(new Rectangle(30, 72, 112, 15));
    jLabelIface4.setText("Peer MAC Address:");
    jLabelIface4.setFont(new java.awt.Font("Dialog", 1, 11));
    jFormattedTextFieldMAC.setBounds(new Rectangle(145, 67, 119, 20));
    this.add(jPanel1, null);
    jPanel1.add(jLabelIface, null);
    jPanel1.add(jButtonNext, null);
    jPanel1.add(jTextFieldSSID, null);
    jPanel1.add(jLabelIface3, null);
    jPanel1.add(jButtonBack, null);
    jPanel1.add(jLabelIface4, null);
    jPanel1.add(jComboBoxInterface, null);
    jPanel1.add(jFormattedTextFieldMAC, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
  }

  /**
   * This only repaints; the tip text on this page is written by UpdateWlessCombo.
   */
  public void localRepaint() {
    jComboBoxInterface.repaint();
    jComboBoxInterface.doLayout();
    jPanel1.repaint();
    jPanel1.doLayout();
  }
  /**
   * Rebuilds the combo, then derives the tip from it. The order matters: PhysA reads the combo
   * items, not the device data, so it must run after the combo is filled.
   */
  public void UpdateWlessCombo() {
    NetSettings NetSets = new NetSettings();
    // Takes the NetSettings of the device stored at index AP_TabbedPane.localdevID in
    // BelveVia_MainFrame.DevVector.
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    // Clearing first keeps repeated calls from listing an interface twice.
    ResetWlessCombo(); //Resets the ports combobox
    //----------------------------------------------------------------------------
    // Retrieves the available interface names and add them to the combobox
    //----------------------------------------------------------------------------
    for(int i = 0; i < NetSets.Ifaces.size(); i++) {
      if (true == ParseUtil.isValidIface(((NetIface) NetSets.Ifaces.get(i)).IfaceName))
      jComboBoxInterface.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
      // Each slave is checked on its own, so a slave is listed even when its parent's name fails
      // isValidIface. The resulting order is each parent followed by its slaves, in list order.
      for (int j=0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
        if (true == ParseUtil.isValidIface(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName))
        jComboBoxInterface.addItem(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
      }
    }
    ArrayList AL;
    AL = PhysA();
    String TipInfo, IfaToStr;
    TipInfo = "<html>NICs on you target configuration board that support 802.11a are:";
    // Names are joined with ", " and nothing follows the last one. For [ath0, ath1] the tip ends
    // "...are:ath0, ath1</html>"; with no matches, only the header text remains.
    for(int i=0; i < AL.size(); i++) {
      IfaToStr = (String) AL.get(i);
      TipInfo = TipInfo + IfaToStr;
      if (i != (AL.size()- 1)) TipInfo = TipInfo + ", ";
    }
    TipInfo = TipInfo + "</html>";
    jLabelTipInfo.setText(TipInfo);
  }
  public void ResetWlessCombo() {
    jComboBoxInterface.removeAllItems();
  }
  /**
   * Returns, in combo order, the names whose interface has bit 0x2 set in
   * WlessAdv.SupportedPhysical. Each name is resolved for the current device with a fresh
   * RoutingSNMPFuncs lookup.
   */
  public ArrayList PhysA() {
    ArrayList IfA = new ArrayList();
    NetIface NI;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    for (int j=0; j<jComboBoxInterface.getItemCount(); j++) {
      // For example, SupportedPhysical 6 (binary 110) & 0x2 gives 2, so the name is added; 5
      // (binary 101) & 0x2 gives 0, so it is skipped.
      NI = RTF.GetIfByName(AP_TabbedPane.localdevID,
                           (String) jComboBoxInterface.getItemAt(j));
      //------------------------------------------------------------------
      // If the card supports 802.11a then add it to the list
      // Checks the 2nd LSB
      //------------------------------------------------------------------
      if ((NI.WlessAdv.SupportedPhysical & 0x2) == 0x2) IfA.add(NI.IfaceName);
    }
    return IfA;
  }
  /**
   * Runs on each combo action event: it reads the selected name and looks up its NetIface for the
   * device at AP_TabbedPane.localdevID.
   */
  void jComboBoxInterface_actionPerformed(ActionEvent e) {
      String IfName;
      NetIface NI;
      IfName = (String) jComboBoxInterface.getSelectedItem();
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      NI = RTF.GetIfByName(AP_TabbedPane.localdevID, IfName);
  }
}
