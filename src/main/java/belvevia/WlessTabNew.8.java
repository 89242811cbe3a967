package belvevia;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * Wireless status tab. It sends association-list, site-survey and alignment commands for the
 * selected interface and shows client, adapter and repeater link readings.
 */
public class WlessTabNew extends JPanel {

  /**
   * Shared by all instances. It indexes BelveVia_MainFrame.DevVector and stays -1 until
   * assigned.
   */
  static int localdevID = -1;
  SiteSurveyDlg SSD;
  SiteSurveyAlign SSDAlign;
  AssocStationsDlg ASD;

  Frame LocalParent;

  JComboBox jComboBoxSelIface = new JComboBox();
  JTextField jTextFieldClState = new JTextField();
  JProgressBar jProgressBarLink = new JProgressBar();
  JProgressBar jProgressBarRSSI = new JProgressBar();
  JTextField jTextFieldAdpState = new JTextField();
  JProgressBar jProgressBarRSSIAdp = new JProgressBar();
  JProgressBar jProgressBarLinkAdp = new JProgressBar();
  JProgressBar jProgressBarLinkRep = new JProgressBar();
  JTextField jTextFieldRepState = new JTextField();
  JProgressBar jProgressBarRSSIRep = new JProgressBar();
  JTextField jTextFieldClientRate = new JTextField();
  JTextField jTextFieldAdapterRate = new JTextField();
  JTextField jTextFieldRepeaterRate = new JTextField();

  void AssocStationsRefresh_actionPerformed(ActionEvent e) {
    try {
      ASD.ClearTable();
      int numOfEntries = 0;

      String SelectedIfaceName = new String();
      SelectedIfaceName = ((String) jComboBoxSelIface.getSelectedItem());

      NetSettings NetSets = new NetSettings();
      NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;
      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) {
        return;
      }

      numOfEntries = SelIface.WlessAdv.AP_OpMode.AssocList.size();
      // The size is captured first, and removing index 0 that many times empties the list before
      // the new reply is parsed.
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.AssocList.remove(0);
      }

      // Installed on the device's CommProt before CommitCommand. It reports the retrieval result
      // in the status bar.
      NetSets.CommProt.updater = new SwingUpdater() {
        public void update() {
          try {
            ICP.CheckErrorStatus();
            try {
              NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.
                  get(localdevID);
              // String.matches treats the version as a regex, so each "." matches any character.
              // Only versions matching 1.0.0 or 1.0.1 use the older parser. The device here is
              // looked up by AP_TabbedPane.localdevID.
              if (((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).
                  netSettings.FW_Version.matches("1.0.0") ||
                  ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).
                  netSettings.FW_Version.matches("1.0.1")) {
                ParseAssocList();
              } else {
                ParseAssocList_102();
              }
              AP_TabbedPane.UpdateStatusBar(
                  "Association list retrieved succesfully", false);
            } catch (ICP_Exception ex) {
              AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
              return;
            }
          } catch (ICP_Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
          }
        }
      };

      char[] Iface = SelectedIfaceName.toCharArray();
      // Fixed 16-byte name field. Each char keeps only its low 8 bits, and unused bytes stay zero.
      // A name over 16 chars throws ArrayIndexOutOfBoundsException, which the outer catch logs.
      byte[] IfaceByte = new byte[16];
      for (int i = 0; i < Iface.length; i++) {
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.AssocList;

      // The payload size is two bytes, low byte first. A 16-byte payload gives 0x10, 0x00. The 18-
      // and 19-byte align payloads give 0x12 or 0x13, then 0x00.
      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0xFF);
      Head.sizeOfPayload[1] = (byte) ( (IfaceByte.length & 0xFF00) >>> 8);

      // A null result ends the method before the "Retrieving" status is shown.
      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null) {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Retrieving Association list", true);
    } catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  void SurveyQuit_actionPerformed(ActionEvent e) {
    // The refresh button is re-enabled whether or not the interface is found. A missing interface
    // skips clearing and cancelling SSDAlign.
    SSD.jButtonRefresh.setEnabled(true);

    String SelectedIfaceName = new String();
    SelectedIfaceName = ((String) jComboBoxSelIface.getSelectedItem());

    NetSettings NetSets = new NetSettings();
    NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;
    NetIface SelIface = null;

    boolean found = false;

    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
      // IfaceName.matches takes the selected name as a regex and needs a whole-string match.
      // Top-level interfaces are tried first, then their slaves. If several slaves of one
      // interface match, the last one wins.
      if ( ( (NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(
          SelectedIfaceName)) {
        SelIface = (NetIface) NetSets.Ifaces.get(i);
        found = true;
        break;
      }
      for (int j = 0; j < ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();
           j++) {
        if ( ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(
            j)).IfaceName.matches(SelectedIfaceName)) {
          SelIface = (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).
              SlaveIfaces.get(j);
          found = true;
        }
      }
      if (found) {
        break;
      }
    }

    if (!found) {
      SSD.jButtonRefresh.setEnabled(true);
      return;
    }
    SSDAlign.ClearEntries();
    SSDAlign.cancel();
  }

  public void ExitAlign() {
    int numOfEntries = 0;

    String SelectedIfaceName = new String();
    SelectedIfaceName = ((String) jComboBoxSelIface.getSelectedItem());

    NetSettings NetSets = new NetSettings();
    NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;
    NetIface SelIface = null;

    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface == null) {
      return;
    }

    numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
    for (int i = 0; i < numOfEntries; i++) {
      SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
    }

    char[] Iface = SelectedIfaceName.toCharArray();
    byte[] AlignData = null;
    String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).
        netSettings.FW_Version;
    if (ParseUtil.WRAP_120(FW)) {
      AlignData = new byte[18];
    } else {
      AlignData = new byte[19];
    }
    for (int i = 0; i < Iface.length; i++) {
      AlignData[i] = (byte) Iface[i];
    }
    // Zero goes into the channel slot that SurveyAlign_actionPerformed fills. In the 19-byte form,
    // byte 18 is left zero by the allocation, so the whole channel field is zero.
    AlignData[17] = 0;

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SurveyAlign;
    Head.sizeOfPayload[0] = (byte) (AlignData.length & 0xFF);
    Head.sizeOfPayload[1] = (byte) ( (AlignData.length & 0xFF00) >>> 8);

    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          // PEND_EXIT is cleared only when the device reports no error.
          SSDAlign.PEND_EXIT = false;
        } catch (ICP_Exception ex) {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment disable failed", false);
        }
      }
    };

    if (NetSets.CommProt.CommitCommand(AlignData, Head) == null) {
      return;
    }
  }

  void SurveyAlign_actionPerformed(ActionEvent e) {
    int SelRow = SSD.SurveyTable.getSelectedRow();

    int channel = 0;
    int numOfEntries = 0;

    // A row of -1 means no selection. Column 0 is BSS, column 1 is MAC and column 2 is the
    // channel. A non-numeric channel makes parseInt throw NumberFormatException, which is not
    // caught here.
    if (SelRow >= 0) {
      String Channel = (String) SSD.SSM.getValueAt(SelRow, 2);
      Integer ch = new Integer(0);
      channel = Integer.parseInt(Channel);
      SSDAlign.MAC = (String) SSD.SSM.getValueAt(SelRow, 1);
      SSDAlign.SetBSSvals( (String) SSD.SSM.getValueAt(SelRow, 0),
                          (String) SSD.SSM.getValueAt(SelRow, 1),
                          (String) SSD.SSM.getValueAt(SelRow, 2));
    } else {
      OptionDialog.ok("Select a valid BSSID");
      return;
    }

    String SelectedIfaceName = new String();
    SelectedIfaceName = ((String) jComboBoxSelIface.getSelectedItem());

    NetSettings NetSets = new NetSettings();
    NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;
    NetIface SelIface = null;

    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    if (SelIface == null) {
      return;
    }

    numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
    for (int i = 0; i < numOfEntries; i++) {
      SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
    }

    char[] Iface = SelectedIfaceName.toCharArray();
    byte[] AlignData = null;
    String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).
        netSettings.FW_Version;
    // WRAP_120 firmware takes an 18-byte payload with a one-byte channel at index 17. Other
    // firmware takes 19 bytes with the channel as two bytes, low byte first. For example, channel
    // 36 gives byte 17 = 0x24 and byte 18 = 0x00. Bytes 0-15 hold the interface name and byte 16
    // stays zero.
    if (ParseUtil.WRAP_120(FW)) {
      AlignData = new byte[18];
      for (int i = 0; i < Iface.length; i++) {
        AlignData[i] = (byte) Iface[i];
      }
      AlignData[17] = (byte) (channel & 0xFF);
    } else {
      AlignData = new byte[19];
      for (int i = 0; i < Iface.length; i++) {
        AlignData[i] = (byte) Iface[i];
      }
      AlignData[17] = (byte) (channel & 0xFF);
      AlignData[18] = (byte) ( (channel & 0xFF00) >>> 8);
    }

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SurveyAlign;
    Head.sizeOfPayload[0] = (byte) (AlignData.length & 0xFF);
    Head.sizeOfPayload[1] = (byte) ( (AlignData.length & 0xFF00) >>> 8);

    // This check runs after the survey list has been emptied. On this early return the list stays
    // empty and nothing is sent.
    if (SSD.jToggleSurveyRefr.isSelected()) {
      OptionDialog.ok("Continuous refresh must be disabled");
      return;
    }

    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          Dimension dlgSize = SSDAlign.getPreferredSize();
          Dimension frmSize = LocalParent.getSize();
          Point loc = LocalParent.getLocation();
          // Centers the dialog on the parent frame. For example, an 800x600 frame at (100,50) with
          // a 400x300 dialog gives (300,200). The preferred size is read before pack().
          SSDAlign.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
          // The dialog is modal, so show() blocks until it closes. ALIGNED and the survey refresh
          // must be set up before show(), not after it.
          SSDAlign.setModal(true);
          SSDAlign.pack();
          SSDAlign.ClearEntries();
          SSD.ClearTable();
          SSDAlign.ALIGNED = true;
          SendSurveyRefresh();
          AP_TabbedPane.UpdateStatusBar("Aligment Option set succesfully", false);
          SSDAlign.show();
        } catch (ICP_Exception ex) {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("Aligment Option set failed", false);
        }
      }
    };

    if (NetSets.CommProt.CommitCommand(AlignData, Head) == null) {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting Aligment Option", true);
  }

  /**
   * Sends the site-survey request without the 60 s timeout or the "Retrieving" status. The reply
   * only updates the status bar.
   */
  public void SendSurveyRefresh() {
    try {
      int numOfEntries = 0;

      String SelectedIfaceName = new String();
      SelectedIfaceName = ( (String) jComboBoxSelIface.getSelectedItem());

      NetSettings NetSets = new NetSettings();
      NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;
      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) {
        return;
      }

      numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      NetSets.CommProt.updater = new SwingUpdater() {
        public void update() {
          try {
            ICP.CheckErrorStatus();
            try {
              ParseSurveyList();
              // In continuous mode the status bar stays busy after each list instead of showing
              // completion.
              if (SSD.jToggleSurveyRefr.isSelected()) {
                AP_TabbedPane.UpdateStatusBar("Continuous scanning", true);
              } else {
                AP_TabbedPane.UpdateStatusBar("", false);
              }
            } catch (ICP_Exception ex) {
              AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
              return;
            }
          } catch (ICP_Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
          }
        }
      };

      char[] Iface = SelectedIfaceName.toCharArray();
      byte[] IfaceByte = new byte[16];
      for (int i = 0; i < Iface.length; i++) {
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyList;

      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0xFF);
      Head.sizeOfPayload[1] = (byte) ( (IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null) {
        return;
      }
      return;
    } catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  void SurveyRefresh_actionPerformed(ActionEvent e) {
    try {
      SSD.ClearTable();
      int numOfEntries = 0;

      String SelectedIfaceName = new String();
      SelectedIfaceName = ( (String) jComboBoxSelIface.getSelectedItem());

      NetSettings NetSets = new NetSettings();
      NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;
      NetIface SelIface = null;

      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
      if (SelIface == null) {
        return;
      }

      numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
      for (int i = 0; i < numOfEntries; i++) {
        SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
      }

      NetSets.CommProt.updater = new SwingUpdater() {
        public void update() {
          try {
            ICP.CheckErrorStatus();
            try {
              ParseSurveyList();
              AP_TabbedPane.UpdateStatusBar("Site Survey list retrieved succesfully", false);
            } catch (ICP_Exception ex) {
              AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
              return;
            }
          } catch (ICP_Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
          }
        }
      };

      char[] Iface = SelectedIfaceName.toCharArray();
      byte[] IfaceByte = new byte[16];
      for (int i = 0; i < Iface.length; i++) {
        IfaceByte[i] = (byte) Iface[i];
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SurveyList;
      // A manual survey waits up to 60 s, which is 60 * 1000 ms. SendSurveyRefresh leaves the
      // header's default timeout.
      Head.TimeOut = 60 * 1000;

      Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0xFF);
      Head.sizeOfPayload[1] = (byte) ( (IfaceByte.length & 0xFF00) >>> 8);

      if (NetSets.CommProt.CommitCommand(IfaceByte, Head) == null) {
        return;
      }
      AP_TabbedPane.UpdateStatusBar("Retrieving Site Survey list", true);
    } catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  void jButtonRSSIUpdate_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = new String();
    NetSettings NetSets = new NetSettings();
    try {
      // An unset localdevID (-1) or a stale index makes the lookup throw, and the update is
      // skipped.
      NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
          netSettings;
    } catch (Exception ex) {
      return;
    }
    NetIface SelIface = null;

    boolean found = false;
    SelectedIfaceName = ( (String) jComboBoxSelIface.getSelectedItem());

    found = false;
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
      try {
        // Same lookup as in SurveyQuit_actionPerformed. An exception while reading a top-level
        // name ends the update silently.
        if ( ( (NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(
            SelectedIfaceName)) {
          SelIface = (NetIface) NetSets.Ifaces.get(i);
          found = true;
          break;
        }
      } catch (Exception ex) {
        return;
      }
      for (int j = 0;
           j < ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
        if ( ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(
            j)).IfaceName.matches(SelectedIfaceName)) {
          SelIface = (NetIface) ( (NetIface) NetSets.Ifaces.get(i)).
              SlaveIfaces.get(j);
          found = true;
        }
      }
      if (found) {
        break;
      }
    }

    if (!found) {
      return;
    }

    TinyWlessInfo TW = SelIface.WlessAdv.TW;
    Integer in = new Integer(0);

    // The readings apply only when TW belongs to the selected interface.
    if (SelIface.IfaceName.matches(TW.IfaceName)) {
      String TxRate = new String();
      // Converts the bit rate in bits per second to the text shown in the rate field. Any value
      // not listed leaves TxRate empty.
      if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 1000000) {
        TxRate = "1";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 1500000) {
        TxRate = "1.5";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 2000000) {
        TxRate = "2";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 3000000) {
        TxRate = "3";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 4500000) {
        TxRate = "4.5";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 5000000) {
        TxRate = "5.5";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 6000000) {
        TxRate = "6";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 9000000) {
        TxRate = "9";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 11000000) {
        TxRate = "11";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 12000000) {
        TxRate = "12";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 13500000) {
        TxRate = "13.5";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 18000000) {
        TxRate = "18";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 24000000) {
        TxRate = "24";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 27000000) {
        TxRate = "27";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 36000000) {
        TxRate = "36";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 48000000) {
        TxRate = "48";
      }

      else if (SelIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int == 54000000) {
        TxRate = "54";
      }

      // Only modes 2, 9 and 11 are shown; they fill the Cl, Adp and Rep widgets. Any other mode
      // leaves the display unchanged.
      if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) {
        jTextFieldClState.setText(TW.State);
        // Only an exact "Associated" state shows figures. Any other state resets the bars to 0 and
        // clears the rate.
        if (TW.State.matches("Associated")) {
          jProgressBarLink.setString(TW.Quality + "%");
          jProgressBarRSSI.setString("-" + TW.RSSI + "dbm");
          jProgressBarLink.setValue(TW.Quality);
          // RSSI is shown as a negative dBm value, and the bar grows as the signal gets stronger.
          // RSSI 60 shows "-60dbm" with bar value 40.
          jProgressBarRSSI.setValue(100 - TW.RSSI);
          jTextFieldClientRate.setText(TxRate);
        } else {
          jProgressBarLink.setString("%");
          jProgressBarRSSI.setString("dbm");
          jProgressBarLink.setValue(0);
          jProgressBarRSSI.setValue(0);
          jTextFieldClientRate.setText("");
        }
      } else if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 9) {
        jTextFieldAdpState.setText(TW.State);
        if (TW.State.matches("Associated")) {
          jProgressBarLinkAdp.setString(TW.Quality + "%");
          jProgressBarRSSIAdp.setString("-" + TW.RSSI + "dbm");
          jProgressBarLinkAdp.setValue(TW.Quality);
          jProgressBarRSSIAdp.setValue(100 - TW.RSSI);
          jTextFieldAdapterRate.setText(TxRate);
        } else {
          jProgressBarLinkAdp.setString("%");
          jProgressBarRSSIAdp.setString("dbm");
          jProgressBarLinkAdp.setValue(0);
          jProgressBarRSSIAdp.setValue(0);
          jTextFieldAdapterRate.setText("");
        }
      } else if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 11) {
        jTextFieldRepState.setText(TW.State);
        if (TW.State.matches("Associated")) {
          jProgressBarLinkRep.setString(TW.Quality + "%");
          jProgressBarRSSIRep.setString("-" + TW.RSSI + "dbm");
          jProgressBarLinkRep.setValue(TW.Quality);
          jProgressBarRSSIRep.setValue(100 - TW.RSSI);
          jTextFieldRepeaterRate.setText(TxRate);
        } else {
          jProgressBarLinkRep.setValue(0);
          jProgressBarRSSIRep.setValue(0);
          jProgressBarLinkRep.setString("%");
          jProgressBarRSSIRep.setString("dbm");
          jTextFieldRepeaterRate.setText("");
        }
      }
    }
  }
}
