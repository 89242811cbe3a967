package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.plaf.metal.MetalProgressBarUI;

public class WlessTabVap
    extends JPanel
{
  /**
   * This is shared by all instances. It must hold a valid index into
   * BelveVia_MainFrame.DevVector before the handlers that read it run.
   */
  static int localdevID = -1;
  WMMDlg WMM;
  Frame LocalParent;

  JTabbedPane jTabbedPane1 = new JTabbedPane();

  JComboBox jComboBoxSelIface = new JComboBox();
  JComboBox jComboBoxOpMode = new JComboBox();

  JCheckBox jCheckBoxInactWDS = new JCheckBox();
  JTextField jTextFieldBeacon = new JTextField();
  JCheckBox jCheckBoxInact = new JCheckBox();
  JTextField jTextFieldInactivity = new JTextField();
  JFormattedTextField jTextFieldACLMAC1;
  JComboBox jComboBoxTxPower = new JComboBox();
  JList jListACL = new JList();
  JTextField jTextFieldDTIMAP = new JTextField();
  JCheckBox jCheckBoxOverride = new JCheckBox();
  JComboBox jComboBoxTxPowerDBM = new JComboBox();
  JComboBox jComboBoxVAP = new JComboBox();
  JCheckBox jCheckBoxVAPEnable = new JCheckBox();
  JFormattedTextField jFormattedTextFieldVAPMAC;

  void jButtonTest1_actionPerformed(ActionEvent e) {

    NetSettings NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;

    // Payload: country code as a big-endian 16-bit value
    byte[] BufferSized = new byte[2];
    // Country code 1 becomes the payload {0x00, 0x01}.
    int CC = 1;
    BufferSized[1] = (byte) (CC & 0XFF);
    BufferSized[0] = (byte) ( (CC & 0XFF00) >>> 8);

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    // The header length goes low byte first, the reverse of the payload order. A 2-byte payload
    // gives {0x02, 0x00}, and the 3-byte resend gives {0x03, 0x00}.
    Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0XFF);
    Head.sizeOfPayload[1] = (byte) ( (BufferSized.length & 0XFF00) >>> 8);
    // The updater is installed before CommitCommand below, so it is already in place when this
    // command's reply is handled. Keep that order.
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          // This throws ICP_Exception when the device reported an error. On success the country
          // code info is read back.
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
        }
        catch (ICP_Exception ex) {
          // An error text ending in "?" is treated as a question to the user. Any other error is
          // reported as a failed set and ends the handler.
          if (ex.getError().endsWith("?")) {
            int result = OptionDialog.yesno(ex.getError());
            // Only answer 0 resends the command. Any other answer drops it without a status
            // message.
            if (result == 0) {
              NetSettings NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
                  localdevID)).netSettings;

              // Confirmed: resend with an extra trailing byte set to 0xFF
              byte[] BufferSized = new byte[3];
              int CC = 1;
              BufferSized[1] = (byte) (CC & 0XFF);
              BufferSized[0] = (byte) ( (CC & 0XFF00) >>> 8);
              BufferSized[2] = (byte) (0XFF);
              ICP_Header Head = new ICP_Header();
              Head.cmdID = ICP_IDs.SetCountryCode;
              Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0XFF);
              Head.sizeOfPayload[1] = (byte) ( (BufferSized.length & 0XFF00) >>> 8);
              if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
              }
            }
            else {
              return;
            }
          }
          else {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
            OptionDialog.ok(ex.getError());
            return;
          }
        }
      }
    };

    // A null result ends the handler before the "Setting Country Code" status is shown.
    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }

  /**
   * This handler matches the one above, except that it sends country code 2.
   */
  void jButtonTest2_actionPerformed(ActionEvent e) {

    NetSettings NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;

    // Payload: country code as a big-endian 16-bit value
    byte[] BufferSized = new byte[2];
    // Country code 2 becomes the payload {0x00, 0x02}.
    int CC = 2;
    BufferSized[1] = (byte) (CC & 0XFF);
    BufferSized[0] = (byte) ( (CC & 0XFF00) >>> 8);

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0XFF);
    Head.sizeOfPayload[1] = (byte) ( (BufferSized.length & 0XFF00) >>> 8);
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
        }
        catch (ICP_Exception ex) {
          if (ex.getError().endsWith("?")) {
            int result = OptionDialog.yesno(ex.getError());
            if (result == 0) {
              NetSettings NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
                  localdevID)).netSettings;

              // Confirmed: resend with an extra trailing byte set to 0xFF
              byte[] BufferSized = new byte[3];
              int CC = 2;
              BufferSized[1] = (byte) (CC & 0XFF);
              BufferSized[0] = (byte) ( (CC & 0XFF00) >>> 8);
              BufferSized[2] = (byte) (0XFF);
              ICP_Header Head = new ICP_Header();
              Head.cmdID = ICP_IDs.SetCountryCode;
              Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0XFF);
              Head.sizeOfPayload[1] = (byte) ( (BufferSized.length & 0XFF00) >>> 8);
              if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
                return;
              }
            }
            else {
              return;
            }
          }
          else {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
            OptionDialog.ok(ex.getError());
            return;
          }
        }
      }
    };

    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }

  void jButtonAddACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    NetIface SelIface = null;

    // Entries not starting with "VAP" are looked up by interface name alone. VAP entries are
    // looked up by VAP name plus interface name. Both combos must hold a String selection.
    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }

    String newACL = jTextFieldACLMAC1.getText();
    int[] newACL_int = new int[6];
    // The text is parsed as 6 hex octets into newACL_int.
    ParseUtil.FormHexToMatrInt(newACL, newACL_int, 6);

    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;

    // MAC_Int and MAC_String are parallel lists, so every add and remove touches both at the same
    // index. Duplicates are not filtered, so the same MAC can be added twice.
    opModeSetts.ACL_AP.MAC_Int.add(newACL_int);
    opModeSetts.ACL_AP.MAC_String.add(newACL);
    // The list data is set again after each change so the JList shows the current entries.
    jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
  }

  void jButtonRemoveACL_actionPerformed(ActionEvent e) {
    int selIndex = jListACL.getSelectedIndex();
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    NetIface SelIface = null;

    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }

    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;

    // Nothing selected in the list
    if (selIndex < 0) {
      return;
    }
    opModeSetts.ACL_AP.MAC_Int.remove(selIndex);
    opModeSetts.ACL_AP.MAC_String.remove(selIndex);
    jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
  }

  void jButtonExtractACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    NetIface SelIface = null;

    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }

    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;

    JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      // Stores the chosen directory so the next ACL file chooser opens there.
      DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();
      String FilePath = new String();
      FilePath = file.getAbsolutePath();
      // endsWith is case-sensitive, so "list" becomes "list.ACLF", and "list.aclf" becomes
      // "list.aclf.ACLF".
      if (! (file.getName().endsWith(".ACLF"))) {
        FilePath += ".ACLF";
      }

      opModeSetts.ACL_AP.ExtractToFile(FilePath, opModeSetts.ACL_AP.MAC_String);
    }
  }

  void jButtonAppendACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    NetIface SelIface = null;

    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }

    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;

    JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();
      // Loads the file into both parallel lists before the JList is refreshed.
      opModeSetts.ACL_AP.LoadFromFile(file.getAbsolutePath(),
                                      opModeSetts.ACL_AP.MAC_String,
                                      opModeSetts.ACL_AP.MAC_Int);
      jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }
  }

  void jCheckBoxInact_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(WlessTabVap.localdevID, SelectedIfaceName);
    if (SelIface == null) {
      return;
    }
    if (jCheckBoxInact.isSelected()) {
      SelIface.WlessAdv.AP_OpMode.InactEnable = true;
    }
    else {
      SelIface.WlessAdv.AP_OpMode.InactEnable = false;
    }
  }

  void jCheckBoxInactWDS_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(WlessTabVap.localdevID, SelectedIfaceName);
    if (SelIface == null) {
      return;
    }

    if (jCheckBoxInactWDS.isSelected()) {
      SelIface.WlessAdv.AP_OpMode.InactEnable = true;
    }
    else {
      SelIface.WlessAdv.AP_OpMode.InactEnable = false;
    }

  }

  void jButtonWMMAdv_actionPerformed(ActionEvent e) {
    try {
      //	Center the dialog over the application
      Dimension dlgSize = WMM.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      // With a frame of 800x600 at (100,50) and a dialog of 400x300, the dialog goes to (300,200).
      WMM.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                      (frmSize.height - dlgSize.height) / 2 + loc.y);
      // The dialog is made modal and filled before show, so show blocks and opens with the
      // selected interface's radio values.
      WMM.setModal(true);
      WMM.pack();

      RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
      String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
      NetIface SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
      WMM.setFields(SelIface.WlessAdv.AP_radio);

      WMM.show();

    }
      catch (Exception ex) {
      // Any exception, including a failed interface lookup, is logged and mailed, and the dialog
      // is not shown if it occurs before show.
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * For vendor 8 only B is filled, with 1 to 30 in steps of 1, and C is left as is. Otherwise B
   * gets 5, 10, ..., 30 (6 items) and C gets 10 to 24 (15 items). C is not cleared first, so each
   * call appends another run.
   */
  public void configureTxPower(JComboBox B, JComboBox C) {
    B.removeAllItems();
    if (IkarusStaticConf.VENDOR == 8) {
      for (int i = 1; i <= 30; i++) {
        B.addItem(Integer.toString(i));
      }
      return;
    }
    for (int i = 5; i <= 30; i = i + 5) {
      B.addItem(Integer.toString(i));
    }

    for (int i = 10; i <= 24; i++) {
      C.addItem(Integer.toString(i));
    }
  }

  void jCheckBoxOverride_actionPerformed(ActionEvent e) {
    // Exactly one of the two power combos is enabled at a time. The dBm combo is enabled only
    // while the override is checked.
    if (jCheckBoxOverride.isSelected()) {
      jComboBoxTxPower.setEnabled(false);
      jComboBoxTxPowerDBM.setEnabled(true);
    }
    else {
      jComboBoxTxPowerDBM.setEnabled(false);
      jComboBoxTxPower.setEnabled(true);
    }
  }

  void jButtonSiteSurveyADHOC_actionPerformed(ActionEvent e) {}

  /**
   * String.matches needs the whole string to match a regex, where "." matches any character.
   * Unknown names fall back to 1, so "802.11 G" gives 1.
   */
  public int getInsPairIndex(String Phys) {
    int ret = 1;
    if (Phys.matches("802.11 A")) {
      ret = 1;
    }
    else if (Phys.matches("802.11 B")) {
      ret = 2;
    }
    else if (Phys.matches("802.11 B-G")) {
      ret = 3;
    }
    return ret;
  }

  /**
   * This is the inverse of getInsPairIndex for 1 to 3. Any other value gives "802.11 A".
   */
  public String setInsPairIndex(int Phys) {
    String ret = "802.11 A";
    if (Phys == 1) {
      ret = "802.11 A";
    }
    else if (Phys == 2) {
      ret = "802.11 B";
    }
    else if (Phys == 3) {
      ret = "802.11 B-G";
    }
    return ret;
  }

  void jComboBoxVAP_actionPerformed(ActionEvent e) {
    // Index 0 enables the base-interface controls and tabs 1 and 3, and disables the VAP controls.
    // Any other index does the reverse. jTabbedPane1 must have at least 4 tabs, or setEnabledAt
    // throws.
    if (jComboBoxVAP.getSelectedIndex() == 0) {
      jTabbedPane1.setEnabledAt(1, true);
      jTabbedPane1.setEnabledAt(3, true);
      jTextFieldInactivity.setEditable(true);
      jTextFieldBeacon.setEditable(true);
      jTextFieldDTIMAP.setEditable(true);

      jComboBoxOpMode.setEnabled(true);
      
      jCheckBoxVAPEnable.setEnabled(false);
      jFormattedTextFieldVAPMAC.setEnabled(false);
    }
    else {
      jTabbedPane1.setEnabledAt(1, false);
      jTabbedPane1.setEnabledAt(3, false);
      jTextFieldInactivity.setEditable(false);
      jComboBoxOpMode.setEnabled(false);
      jTextFieldBeacon.setEditable(false);
      jTextFieldDTIMAP.setEditable(false);

      jCheckBoxVAPEnable.setEnabled(true);
      jFormattedTextFieldVAPMAC.setEnabled(true);
    }

    NetIface SelIface = null;
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
    // The lookup decides by the "VAP" name prefix, while the enabling above decides by index 0.
    if (! ( (String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")) {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    else {
      SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                 (String) jComboBoxVAP.getSelectedItem(),
                                 (String) jComboBoxSelIface.getSelectedItem());
    }
    UpdateAdvWless(SelIface, true, true);

    // This runs after UpdateAdvWless, so for index 0 the VAP controls always end cleared with an
    // all-zero MAC.
    if (jComboBoxVAP.getSelectedIndex() == 0) {
      jCheckBoxVAPEnable.setSelected(false);
      jFormattedTextFieldVAPMAC.setValue("00:00:00:00:00:00");
    }
  }

  void jComboBoxVAPWDS_actionPerformed(ActionEvent e) {
    NetIface SelIface = null;
    RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();

  }

  /**
   * Returns the operation mode name shown for the device's hardware type
   * (hardware types 9 and 11 use their own labels).
   * @param Code String
   * @return String
   */
  String OpModeGetString(String Code) {
    NetSettings NetSetts = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
        AP_TabbedPane.localdevID)).netSettings;
    String ret = new String();
    // Only the low six bits of VendorID choose the labels. For example, 0x49 & 0x3f = 9. For type
    // 11 any other code gives an empty string.
    if ( (NetSetts.VendorID & 0x3f) == 9) {
      ret = "Base Station";
    }
    else if ( (NetSetts.VendorID & 0x3f) == 11) {
      if (Code.matches("AP Client")) {
        ret = "CPE";
      }
      else if (Code.matches("Access Point")) {
        ret = "Base Station";
      }
      else if (Code.matches("Repeater")) {
        ret = "Repeater";
      }
    }
    else {
      ret = Code;
    }
    return ret;
  }

  /**
   * Returns the tab index to select for the given operation mode, depending
   * on the device's hardware type.
   * @param OpMode int
   * @return int
   */
  int OpModeSetTab(int OpMode) {
    NetSettings NetSetts = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
        AP_TabbedPane.localdevID)).netSettings;
    // Type 9 always uses tab 0. Type 11 maps mode 1 to tab 0 and every other mode to tab 1. Other
    // types use the mode as the tab.
    int ret = -1;
    if ( (NetSetts.VendorID & 0x3f) == 9) {
      ret = 0;
    }
    else if ( (NetSetts.VendorID & 0x3f) == 11) {
      if (OpMode == 1) {
        ret = 0;
      }
      else {
        ret = 1;
      }
    }
    else {
      ret = OpMode;
    }
    return ret;
  }

  /**
   * Maps the operation mode selected in the gui to the device's operation
   * mode value, depending on the device's hardware type.
   * @return int
   */
  int OpModeGetIndex(JComboBox selection) {
    NetSettings NetSetts = ( (NetDevice) BelveVia_MainFrame.DevVector.get(
        AP_TabbedPane.localdevID)).netSettings;

    // Type 9 maps selections 0, 1, 2 to modes 0, 1, 3. Type 11 maps 0, 1 to modes 1, 3, which
    // OpModeSetTab turns back into tabs 0, 1. Unlisted selections return -1, and other types pass
    // the index through, -1 when nothing is selected.
    int SelIndex = -1;
    if ( (NetSetts.VendorID & 0x3f) == 9) {
      switch (selection.getSelectedIndex()) {
        case 0:
          SelIndex = 0;
          break;
        case 1:
          SelIndex = 1;
          break;
        case 2:
          SelIndex = 3;
          break;
      }
    }
    else if ( (NetSetts.VendorID & 0x3f) == 11) {
      switch (selection.getSelectedIndex()) {
        case 0:
          SelIndex = 1;
          break;
        case 1:
          SelIndex = 3;
          break;
      }
    }
    else {
      SelIndex = selection.getSelectedIndex();
    }

    return SelIndex;
  }

  /**
   * This adapter forwards the event to the panel's handler of the same name.
   */
  class WlessTabVap_jToggleButtonFreq_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jToggleButtonFreq_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jToggleButtonFreq_actionPerformed(e);
    }
  }

  class WlessTabVap_jComboBoxPairwiseChiper_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jComboBoxPairwiseChiper_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jComboBoxPairwiseChiper_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonUploadServerCert_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jButtonUploadServerCert_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonUploadServerCert_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonUploadClientCert_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jButtonUploadClientCert_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonUploadClientCert_actionPerformed(e);
    }
  }

  class WlessTabVap_jButtonBestChannel_actionAdapter
      implements java.awt.event.ActionListener {
    WlessTabVap adaptee;

    WlessTabVap_jButtonBestChannel_actionAdapter(WlessTabVap adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.jButtonBestChannel_actionPerformed(e);
    }
  }

  public class ColoredProgressBarUI
      extends MetalProgressBarUI {

    public ColoredProgressBarUI() {
      super();
    }

  }
}
