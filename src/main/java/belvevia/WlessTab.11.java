package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class WlessTab extends JPanel {
  /**
   * The value is static, so it is shared by every tab. It stays -1 until a device is assigned.
   */
  static int localdevID = -1;
  SiteSurveyDlg SSD;
  WMMDlg WMM;
  Frame LocalParent;
  JComboBox jComboBoxSelIface = new JComboBox();
  JCheckBox jCheckBoxInactWDS = new JCheckBox();
  JCheckBox jCheckBoxInact = new JCheckBox();
  JList jListACL = new JList();
  CertProgDlg FWProg;

  void jButtonAppendACL_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    NetIface SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    AP_WlessAdv AdvSets = SelIface.WlessAdv;
    OpMode opModeSetts = AdvSets.AP_OpMode;
    JFileChooser fc = new JFileChooser();
    fc.setFileFilter(new ACL_Filter());
    fc.setAcceptAllFileFilterUsed(false);
    fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));
    int returnVal = fc.showDialog(this, "Select");
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = fc.getSelectedFile();
      // The folder is stored only on approval, so the next chooser opens where the user last
      // picked a file. Cancelling leaves the old path as it was.
      DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();
      ACL acl = opModeSetts.ACL_AP;
      acl.LoadFromFile(file.getAbsolutePath(), opModeSetts.ACL_AP.MAC_String,
                       opModeSetts.ACL_AP.MAC_Int);
      // The list is refilled from MAC_String after the load call, so it shows the interface's ACL
      // as it stands now.
      jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }
  }

   void jCheckBoxInact_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    // An unknown or unselected interface leaves the settings unchanged.
    if (SelIface == null)
      return;
    if (jCheckBoxInact.isSelected())
      SelIface.WlessAdv.AP_OpMode.InactEnable = true;
    else
      SelIface.WlessAdv.AP_OpMode.InactEnable = false;
  }

   void jCheckBoxInactWDS_actionPerformed(ActionEvent e) {
    String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    // An unknown or unselected interface leaves the settings unchanged.
    if (SelIface == null)
      return;
    if (jCheckBoxInactWDS.isSelected())
      SelIface.WlessAdv.AP_OpMode.InactEnable = true;
    else
      SelIface.WlessAdv.AP_OpMode.InactEnable = false;
  }

  void jButtonWMMAdv_actionPerformed(ActionEvent e) {
    try {
      Dimension dlgSize = WMM.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      // This centres the dialog on the parent frame. For a frame of 800x600 at (100,50) and a
      // dialog of 400x300, the dialog goes to (300,200).
      WMM.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                       (frmSize.height - dlgSize.height) / 2 + loc.y);
      // Because the dialog is modal, show() blocks until it is closed.
      WMM.setModal(true);
      WMM.pack();
      RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
      String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
      NetIface SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,
                                          SelectedIfaceName);
      WMM.setFields(SelIface.WlessAdv.AP_radio);
      WMM.show();
    }
    catch (Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  public void configureTxPower(JComboBox B) {
    // The items are cleared first, so calling this again does not duplicate entries.
    B.removeAllItems();
    // vendor 8 gets 1 dB steps, the others 5 dB steps
    if (IkarusStaticConf.VENDOR == 8) {
      // This gives 30 entries, "1" to "30".
      for (int i = 1; i <= 30; i += 1)
        B.addItem(Integer.toString(i));
      return;
    }
    // This gives 6 entries: "5", "10", "15", "20", "25", "30".
    for (int i = 5; i <= 30; i += 5)
      B.addItem(Integer.toString(i));
  }

    public class ColoredProgressBarUI
            extends javax.swing.plaf.metal.MetalProgressBarUI {
        public ColoredProgressBarUI() {
            super();
        }
    }
/**
 * Each adapter holds its tab and forwards the event unchanged to the matching WlessTab handler.
 */
class WlessTab_jButtonBestChannel_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonBestChannel_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonBestChannel_actionPerformed(e);
  }
}

class WlessTab_jButtonUploadClientCert_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonUploadClientCert_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUploadClientCert_actionPerformed(e);
  }
}

class WlessTab_jButtonUploadServerCert_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonUploadServerCert_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUploadServerCert_actionPerformed(e);
  }
}

class WlessTab_jComboBoxPairwiseChiper_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxPairwiseChiper_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxPairwiseChiper_actionPerformed(e);
  }
}

class WlessTab_jToggleButtonFreq_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jToggleButtonFreq_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButtonFreq_actionPerformed(e);
  }

}

class WlessTab_jButtonSubmitCC_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonSubmitCC_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitCC_actionPerformed(e);
  }
}

class WlessTab_jComboBoxKeyMgmtMode_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxKeyMgmtMode_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxKeyMgmtMode_actionPerformed(e);
  }
}

class WlessTab_jButtonAssocListAP_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  WlessTab_jButtonAssocListAP_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAssocListAP_actionPerformed(e);
  }
}

class Wl_jButtonRSSIUpdate_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  Wl_jButtonRSSIUpdate_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // flag events that carry the same timestamp as the previous one
    if (previousMess == e.getWhen()) doubleEvent = true;
    else {
      doubleEvent = false;
    }
    previousMess = e.getWhen();
    adaptee.jButtonRSSIUpdate_actionPerformed(e);
  }

}

class CharLimitedDocument extends PlainDocument {
  private JTextField textField;

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int getLimit() {
    return limit;
  }

  private int limit;

  public CharLimitedDocument(int limit) {
    super();
    this.limit = limit;
  }

  /**
   * The text field is only stored here. The limit applies whether or not a field is given.
   */
  public CharLimitedDocument(int limit, JTextField textField) {
    this(limit);
    this.textField = textField;

  }

  /**
   * Only the current length is checked, not the length of str. The content of a PlainDocument
   * always holds one extra implied newline. With limit 5, "abcd" gives a content length of 5 and
   * the insert goes through, while "abcde" gives 6 and it is dropped. A single insert (such as a
   * paste) is accepted whole whenever the check passes.
   */
  public void insertString(int offs, String str, AttributeSet a) throws
      BadLocationException {
    if (getContent().length() <= limit)
      super.insertString(offs, str, a);

  }
}

class WlSiteSurvey_jButtonContRefresh_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // The refresh runs only while the survey refresh toggle is on. Otherwise the event is ignored.
    if (adaptee.SSD.jToggleSurveyRefr.isSelected())
        adaptee.SurveyRefresh_actionPerformed(e);

  }

}

class WlAssocStations_jButtonCommands_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlAssocStations_jButtonCommands_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSetAlias_actionPerformed(e);
  }

}

class WlAssocStations_jButtonExpand_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  WlAssocStations_jButtonExpand_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonExpand_actionPerformed(e);
  }

}

class WlAssocStations_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  WlAssocStations_jButtonRefresh_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.AssocStationsRefresh_actionPerformed(e);
  }

}

class WlSiteSurvey_jButtonAlign_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  WlSiteSurvey_jButtonAlign_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SurveyAlign_actionPerformed(e);
  }
}

class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SurveyQuit_actionPerformed(e);
  }
}

class WlSiteSurvey_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SurveyRefresh_actionPerformed(e);
  }
}

class WlSiteSurvey_jButtonConnect_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlSiteSurvey_jButtonConnect_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SurveyConnect_actionPerformed(e);
  }
}

class jButtonCancelFileTransfer_actionAdapter implements java.awt.event.ActionListener {
  WlessTab adaptee;

  jButtonCancelFileTransfer_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // FWProg must be assigned before this button can fire, or the call throws a
    // NullPointerException.
    adaptee.FWProg.cancel();
  }
}

class WlessTab_jButtonSiteSurvey_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonSiteSurvey_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSiteSurvey_actionPerformed(e);
  }
}

class WlessTab_jComboBoxAuthMethod_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxAuthMethod_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxAuthMethod_actionPerformed(e);
  }
}

class WlessTab_jButtonSubmitWless_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonSubmitWless_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitWless_actionPerformed(e);
  }
}

class WlessTab_jButtonSubmitRefresh_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jButtonSubmitRefresh_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSubmitRefresh_actionPerformed(e);
  }
}

class WlessTab_jComboBoxPhysical_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxPhysical_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxPhysical_actionPerformed(e);
  }
}

class WlessTab_jComboBoxSelIface_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxSelIface_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxSelIface_actionPerformed(e);
  }
}

class WlessTab_jComboBoxWEPType_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxWEPType_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxWEPType_actionPerformed(e);
  }
}

class WlessTab_jComboBoxOpMode_actionAdapter implements java.awt.event.ActionListener{
  WlessTab adaptee;

  WlessTab_jComboBoxOpMode_actionAdapter(WlessTab adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxOpMode_actionPerformed(e);
  }
}

/**
 * These are static, so every RSSI adapter instance shares one flag and one last timestamp.
 */
public static boolean doubleEvent = false;
/**
 * Zero means no event has been seen yet. An event whose getWhen() is 0 would therefore count as a
 * double.
 */
public static long previousMess = 0;
}
