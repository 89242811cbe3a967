package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Configuration panel for one wireless device, laid out as four side tabs: OpMode, Radio, Security
 * and a capabilities tab. Which modes, bands and controls appear depends on the static flags in
 * IkarusStaticConf and on the low six bits of the selected device's VendorID. Two instances can
 * therefore hold different sets of components.
 */
public class WlessTabVap extends JPanel
{
//Common for all panels on all the tabs of the interface - Processing vars:
  CheckBoxList CBL = new CheckBoxList();
  /**
   * Static, so every instance shares one value. It starts at -1, which is not a valid index into
   * any list.
   */
  static int localdevID = -1;
  /**
   * Static, so all instances share one button object. A Swing component can sit in only one parent
   * at a time.
   */
  public static JButton jButtonRSSIUpdate = new JButton();

  /**
   * Component.setBounds(Rectangle) copies x, y, width and height. These rectangles can therefore
   * be passed to several components, and changing one later does not move components already
   * placed.
   */
  Rectangle SSID_Bounds = new Rectangle(118, 19, 232, 21);
  Rectangle PrefBSSID_Bounds = new Rectangle(118, 43, 110, 21);
  Rectangle PanelLink_Bounds = new Rectangle(149, 119, 122, 68);
  Rectangle ClState_Bounds = new Rectangle(118, 67, 110, 21);
  Rectangle SurveyButtBounds = new Rectangle(11, 162, 125, 25);

  /**
   * Left edge used by some labels. Others hard-code the same 14, so changing it here moves only
   * the labels that read it.
   */
  int alignX = 14;
//Common for all panels on all the tabs of the interface - GUI Vars:
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanelSelections = new JPanel();
    JLabel jLabelWless = new JLabel();
    JPanel jPanelMain = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelSelIface = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanelOpMode = new JPanel();
    JPanel jPanelRadio = new JPanel();
    JPanel jPanelSec = new JPanel();
    JLabel jLabelSelWlessIface = new JLabel();
    JComboBox jComboBoxSelIface = new JComboBox();
//The Operational Mode Tab Panel items:
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelWlOpModeTOP = new JPanel();
    JComboBox jComboBoxOpMode = new JComboBox();
    JLabel jLabelSelMode = new JLabel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    JTabbedPane jTabbedPaneOpMode = new JTabbedPane();
    JPanel jPanelAP = new JPanel();
    JPanel jPanelAPCl = new JPanel();
    JPanel jPanelAdapter = new JPanel();
    JPanel jPanelRepeater = new JPanel();
    JPanel jPanelWDS = new JPanel();
    JLabel jLabelSSID = new JLabel();
    JLabel jLabelInactivity = new JLabel();
    JLabel jLabelBeacon = new JLabel();
    JTextField jTextFieldSSIDWDS = new JTextField();
    JTextField jTextFieldInactivityWDS = new JTextField();
    JTextField jTextFieldBeaconWDS = new JTextField();
    JCheckBox jCheckBoxInactWDS = new JCheckBox();
    JLabel jLabelSSID1 = new JLabel();
    JTextField jTextFieldBeacon = new JTextField();
    JLabel jLabelInactivity1 = new JLabel();
    JCheckBox jCheckBoxInact = new JCheckBox();
    JTextField jTextFieldInactivity = new JTextField();
    JLabel jLabelBeacon1 = new JLabel();
    JTextField jTextFieldSSID = new JTextField();
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    TitledBorder titledBorder7;
    TitledBorder titledBorder8;
    TitledBorder titledBorder9;
    JCheckBox jCheckBoxWDS2 = new JCheckBox();
    JFormattedTextField jTextFieldWDS1;
    JCheckBox jCheckBoxWDS3 = new JCheckBox();
    JCheckBox jCheckBoxWDS4 = new JCheckBox();
    JCheckBox jCheckBoxWDS8 = new JCheckBox();
    JFormattedTextField jTextFieldWDS6;
    JCheckBox jCheckBoxWDS1 = new JCheckBox();
    JFormattedTextField jTextFieldWDS3;
    JCheckBox jCheckBoxWDS5 = new JCheckBox();
    JFormattedTextField jTextFieldWDS10;
    JFormattedTextField jTextFieldWDS9;
    JFormattedTextField jTextFieldWDS8;
    JCheckBox jCheckBoxWDS9 = new JCheckBox();
    JCheckBox jCheckBoxWDS7 = new JCheckBox();
    JFormattedTextField jTextFieldWDS7;
    JCheckBox jCheckBoxWDS6 = new JCheckBox();
    JFormattedTextField jTextFieldWDS5;
    JFormattedTextField jTextFieldWDS4;
    JFormattedTextField jTextFieldWDS2;
    JCheckBox jCheckBoxWDS10 = new JCheckBox();
    TitledBorder titledBorder10;
    TitledBorder titledBorder11;
//Physical Parameters section:
    TitledBorder titledBorder12;
    JLabel jLabelChannel = new JLabel();
    JCheckBox jCheckBoxRTSEnable = new JCheckBox();
    JLabel jLabelFragmentation = new JLabel();
    JLabel jLabelMbps = new JLabel();
    JTextField jTextFieldFrag;
    JCheckBox jCheckBoxFragEnable = new JCheckBox();
    JComboBox jComboBoxTxRate = new JComboBox();
    JLabel jLabelRTS = new JLabel();
    JLabel jLabelTxRate = new JLabel();
    TitledBorder titledBorder13;

//Common for all panels on the tab - initialization of GUI elements:
  private void initVapComponents() throws Exception
  {
    // Builds and places every component of the panel. Fields declared without initializers (the
    // frag and RTS fields, the masked fields) must be assigned before the first call on them, or
    // that call throws NullPointerException. The device at AP_TabbedPane.localdevID must exist in
    // DevVector before the vendor checks run.
    jComboBoxVAP.addItem ("-----");
    // Index 0 holds the dash placeholder, so each VAP's index equals its number: "VAP 2" sits at
    // index 2.
    jComboBoxVAP.addItem ("VAP 1");
    jComboBoxVAP.addItem ("VAP 2");
    jComboBoxVAP.addItem ("VAP 3");
    jComboWEPMode.addItem ("OPEN");
    jComboWEPMode.addItem ("SHARED");

    // jTextFieldFrag and jTextFieldRTS have no initializer. These four assignments make them the
    // same objects as the controls inside tasFrag and tasRTS, so every later bounds, enable and
    // add call acts on those controls. They must stay ahead of the setEditable calls that follow.
    jTextFieldFrag = tasFrag.Text;
    jTextFieldRTS = tasRTS.Text;
    jSliderFrag = tasFrag.slid;
    jSliderRTS = tasRTS.slid;

    // Neither text field can be typed into, which leaves the sliders as the only user control for
    // these values.
    jTextFieldFrag.setEditable(false);
    jTextFieldRTS.setEditable(false);

    // TitledBorder("") draws the frame with no caption. Each setBorder call reads its field when
    // it runs. A border created after its setBorder call therefore leaves that panel with no
    // border at all.
    titledBorder37 = new TitledBorder("");
    titledBorder38 = new TitledBorder("");
    titledBorder39 = new TitledBorder("");
    titledBorder40 = new TitledBorder("");

    // Keeps the RTS text field and slider enabled or disabled together with the box. An
    // ItemListener runs only on a state change, so both keep their starting enabled state until
    // the box is first toggled.
    jCheckBoxRTSEnable.addItemListener(new ItemListener()
    {
         public void itemStateChanged(ItemEvent e)
         {
             if (jCheckBoxRTSEnable.isSelected())
             {
                 jTextFieldRTS.setEnabled(true);
                 jSliderRTS.setEnabled(true);
             }
             else
             {
                 jTextFieldRTS.setEnabled(false);
                 jSliderRTS.setEnabled(false);
             }
         }
    }
    );

    // After the first toggle, exactly one of the two power combos is enabled: the dBm list while
    // Override is checked, the other list otherwise.
    jCheckBoxOverride.addItemListener(new ItemListener()
    {
         public void itemStateChanged(ItemEvent e)
         {
             if (jCheckBoxOverride.isSelected())
             {
                 jComboBoxTxPower.setEnabled(false);
                 jComboBoxTxPowerDBM.setEnabled(true);
             }
             else
             {
                 jComboBoxTxPowerDBM.setEnabled(false);
                 jComboBoxTxPower.setEnabled(true);
             }

         }
    }
    );

    // Same pairing as the RTS box, applied to the fragmentation field and slider.
    jCheckBoxFragEnable.addItemListener(new ItemListener()
    {
         public void itemStateChanged(ItemEvent e)
         {
             if (jCheckBoxFragEnable.isSelected())
             {
                 jTextFieldFrag.setEnabled(true);
                 jSliderFrag.setEnabled(true);
             }
             else
             {
                 jTextFieldFrag.setEnabled(false);
                 jSliderFrag.setEnabled(false);
             }
         }
    }
    );

    titledBorder35 = new TitledBorder("");
    titledBorder36 = new TitledBorder("Atheros Advanced Capabilities");

    jButtonSubmitCC.setOpaque(false);
    jButtonSubmitWless.setOpaque(false);
    jButtonSubmitRefresh.setOpaque(false);
    jComboBoxCountryCode.setOpaque(false);
//====================================Masked Fields:=======================================
    try
    {
      // In a MaskFormatter mask, 'H' accepts one hex digit and '_' marks positions not yet typed.
      // Five byte groups hold 10 hex digits, a 40-bit WEP key.
      WEP64 = new MaskFormatter("HH-HH-HH-HH-HH");
      WEP64.setPlaceholderCharacter('_');

      // Thirteen byte groups hold 26 hex digits, a 104-bit WEP key.
      WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
      WEP128.setPlaceholderCharacter('_');

      // Six colon-separated byte groups give the usual 17-character MAC address form.
      MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
      MAC_ADDRESS.setPlaceholderCharacter('_');

      // The formatted fields are created only inside this block, so it must run before any later
      // statement touches them.
      jFormattedTextFieldSpoof = new JFormattedTextField(MAC_ADDRESS);
      jFormattedTextFieldVAPMAC = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS1 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS2 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS3 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS4 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS5 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS6 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS7 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS8 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS9 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldWDS10 = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldACLMAC1 =  new JFormattedTextField(MAC_ADDRESS);
      jTextFieldPrefBSSID = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldPrefBSSIDAdp = new JFormattedTextField(MAC_ADDRESS);
      jTextFieldPrefBSSIDRep = new JFormattedTextField(MAC_ADDRESS);
      // All four key fields start on the 128-bit mask.
      jTextFieldWep1Masked = new JFormattedTextField(WEP128);
      jTextFieldWep2Masked = new JFormattedTextField(WEP128);
      jTextFieldWep3Masked = new JFormattedTextField(WEP128);
      jTextFieldWep4Masked = new JFormattedTextField(WEP128);
      // One factory per key length. Passing one to a key field's setFormatterFactory switches that
      // field between 10 and 26 hex digits.
      WEP64factory = new DefaultFormatterFactory(WEP64);
      WEP128factory = new DefaultFormatterFactory(WEP128);
    }
    catch (ParseException ex)
    {
    }

    titledBorder31 = new TitledBorder("");
    titledBorder32 = new TitledBorder("");
    titledBorder33 = new TitledBorder("");
    titledBorder34 = new TitledBorder("");
    // jPanelWPA_AP keeps a BorderLayout, so its tabbed pane fills it and child bounds are ignored.
    // jPanelWPA_PSK uses a null layout, so each child needs explicit bounds or it shows at zero
    // size.
    jPanelWPA_AP.setBorder(titledBorder32);
    jPanelWPA_AP.setBounds(new Rectangle(261, 12, 439, 135));
    jPanelWPA_AP.setLayout(borderLayout6);

    jPanelWPA_PSK.setBorder(titledBorder34);
    jPanelWPA_PSK.setBounds(new Rectangle(261, 12, 409, 89));
    jPanelWPA_PSK.setLayout(null);

        jButtonSubmitCC.setBounds(new Rectangle(504, 13, 97, 19));
        // The device is looked up by AP_TabbedPane.localdevID, and an index outside DevVector
        // makes get throw. A device must therefore be selected before this panel is built.
        // NetSetts is reused for every family check below.
        NetSettings NetSetts = ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings;
        // Only the low six bits of VendorID pick the family, e.g. 0x49 & 0x3f = 9 and 0x4B & 0x3f
        // = 11. For families 9 and 11, this button is relabelled. Further down, the same families
        // lose the country-code combo and get a shorter mode list.
        if ((((NetSetts.VendorID & 0x3f)==9) || ((NetSetts.VendorID & 0x3f)==11)))
            jButtonSubmitCC.setText("Set width");
        else
            jButtonSubmitCC.setText("Set CC");
    jButtonSubmitCC.addActionListener(new WlessTabVap_jButtonSubmitCC_actionAdapter(this));

    jToggleButtonFreq.setText("Frequency");
    jToggleButtonFreq.setBounds(new Rectangle(389, 20, 103, 23));
    jToggleButtonFreq.addActionListener(new WlessTabVap_jToggleButtonFreq_actionAdapter(this));

    // This listener is attached before the cipher items are added. A JComboBox selects the first
    // item added to an empty list and fires an action event. The handler therefore already runs
    // during construction, when "TKIP" is added.
    jComboBoxPairwiseChiper.addActionListener(new WlessTabVap_jComboBoxPairwiseChiper_actionAdapter(this));
    jCheckBoxStealth.setText("Stealth Mode");
    jCheckBoxStealth.setBounds(new Rectangle(286, 99, 108, 23));
    jCheckHideESSID.setBounds(new Rectangle(160, 121, 108, 23));
    jCheckHideESSID.setText("Hide ESSID");
    jCheckBoxW2W.setBounds(new Rectangle(160, 145, 264, 23));
    jCheckBoxW2W.setText("Stop Wireless to Wireless Traffic");
    jCheckHideESSID1.setText("Hide ESSID");
    jCheckHideESSID1.setBounds(new Rectangle(286, 124, 108, 23));
    jCheckBoxW2W1.setText("Stop Wireless to Wireless Traffic");
    jCheckBoxW2W1.setBounds(new Rectangle(278, 156, 264, 23));
    jCheckBoxStealth1.setBounds(new Rectangle(286, 99, 108, 23));
    jCheckBoxStealth1.setText("Stealth Mode");
    jCheckHideESSID2.setText("Hide ESSID");
    jCheckHideESSID2.setBounds(new Rectangle(143, 134, 108, 23));
    jCheckBoxW2W2.setText("Stop Wireless to Wireless Traffic");
    jCheckBoxW2W2.setBounds(new Rectangle(143, 158, 221, 23));
    jCheckBoxStealth2.setBounds(new Rectangle(143, 103, 108, 23));
    jCheckBoxStealth2.setText("Stealth Mode");
  jButtonUploadServerCert.setBounds(new Rectangle(205, 57, 73, 25));
  jButtonUploadServerCert.setText("Server");
    jButtonUploadServerCert.addActionListener(new
        WlessTabVap_jButtonUploadServerCert_actionAdapter(this));
    jButtonUploadServerCert.addActionListener(new
        WlessTabVap_jButtonUploadServerCert_actionAdapter(this));
    jButtonUploadClientCert.setText("Client");
    jButtonUploadClientCert.addActionListener(new
        WlessTabVap_jButtonUploadClientCert_actionAdapter(this));
    jButtonUploadClientCert.setBounds(new Rectangle(293, 58, 73, 25));
    jLabelPCKPasswd1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPCKPasswd1.setText("Upload Certificates:");
    jLabelPCKPasswd1.setBounds(new Rectangle(11, 63, 195, 15));
    jLabelMAC_SPOOF.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelMAC_SPOOF.setText("MAC Address:");
    jLabelMAC_SPOOF.setBounds(new Rectangle(14, 134, 88, 15));
    jFormattedTextFieldSpoof.setText("");
    jFormattedTextFieldSpoof.setBounds(new Rectangle(115, 126, 119, 20));
    jButtonBestChannel.setBounds(new Rectangle(11, 160, 125, 25));
    jButtonBestChannel.setText("Best Channel");
    jButtonBestChannel.addActionListener(new
        WlessTabVap_jButtonBestChannel_actionAdapter(this));
    jCheckBoxEnSPOOF.setText("Enable Spoofing");
    jCheckBoxEnSPOOF.setBounds(new Rectangle(257, 123, 126, 23));
    jScrollPaneACL.setBounds(new Rectangle(179, 8, 152, 134));
    jButtonAddACL.setBounds(new Rectangle(13, 34, 145, 25));
    jButtonAddACL.setText("Add");
    jButtonAddACL.addActionListener(new WlessTabVap_jButtonAddACL_actionAdapter(this));
    jButtonRemoveACL.setText("Remove");
    jButtonRemoveACL.addActionListener(new
        WlessTabVap_jButtonRemoveACL_actionAdapter(this));
    jButtonRemoveACL.setBounds(new Rectangle(13, 59, 145, 25));
    jButtonExtractACL.setBounds(new Rectangle(13, 85, 145, 25));
    jButtonExtractACL.setText("Extract to File");
    jButtonExtractACL.addActionListener(new
        WlessTabVap_jButtonExtractACL_actionAdapter(this));
    jButtonAppendACL.setText("Append from File");
    jButtonAppendACL.addActionListener(new
        WlessTabVap_jButtonAppendACL_actionAdapter(this));
    jButtonAppendACL.setBounds(new Rectangle(13, 110, 145, 25));
    jComboBoxSelIface.addActionListener(new
        WlessTabVap_jComboBoxSelIface_actionAdapter(this));
    jComboBoxVAP.addActionListener(new
        WlessTabVap_jComboBoxVAP_actionAdapter(this));
    jCheckBoxInact.addActionListener(new
        WlessTabVap_jCheckBoxInact_actionAdapter(this));
    jCheckBoxInactWDS.addActionListener(new
        WlessTabVap_jCheckBoxInactWDS_actionAdapter(this));
    jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
    jButtonNAV.setText("");
    // getResource with a relative name resolves against the package of BelveVia_MainFrame. A
    // missing image yields a null URL, and new ImageIcon with a null URL throws
    // NullPointerException, which aborts construction. The same applies to the image loaded below.
    jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
    jCheckBoxWMM.setText("Enable");
    jCheckBoxWMM.setBounds(new Rectangle(137, 60, 83, 23));
    jLabelTxpower3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelTxpower3.setText("WMM (Layer2 QoS) :");
    jLabelTxpower3.setBounds(new Rectangle(14, 64, 122, 15));
    jLabelAth.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource(
        "ATH.gif")));
    jLabelAth.setBounds(new Rectangle(13, 122, 92, 90));
    jPanelAthCaps.setBorder(titledBorder36);
    jPanelAthCaps.setBounds(new Rectangle(19, 31, 592, 227));
    jPanelAthCaps.setLayout(null);
    jSliderFrag.setBounds(new Rectangle(200, 72, 242, 24));
    jSliderRTS.setBounds(new Rectangle(200, 99, 242, 24));
    jButtonWMMAdv.setBounds(new Rectangle(12, 82, 186, 25));
    jButtonWMMAdv.setText("Advanced WMM Settings");
    jButtonWMMAdv.addActionListener(new WlessTabVap_jButtonWMMAdv_actionAdapter(this));
    jLabelTxpower4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelTxpower4.setText("Short Preamble:");
    jLabelTxpower4.setBounds(new Rectangle(14, 237, 94, 15));
    jCheckBoxPreamble.setText("Enable");
    jCheckBoxPreamble.setToolTipText("Supported since FW version 2.1.1");
    jCheckBoxPreamble.setBounds(new Rectangle(113, 232, 83, 23));
    jPanelAtheCaps.setBorder(titledBorder38);
    jPanelAtheCaps.setBounds(new Rectangle(280, 29, 198, 179));
    jPanelAtheCaps.setLayout(borderLayout5);
    jLabelInactivity2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelInactivity2.setText("DTIM:");
    jLabelInactivity2.setBounds(new Rectangle(14, 95, 86, 15));
    jTextFieldDTIMAP.setText("");
    jTextFieldDTIMAP.setBounds(new Rectangle(118, 91, 63, 21));
    jLabelPrefBSSID3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefBSSID3.setText("DTIM:");
    jLabelPrefBSSID3.setBounds(new Rectangle(14, 116, 98, 15));
    jTextFieldDTIMRep.setText("");
    jTextFieldDTIMRep.setBounds(new Rectangle(118, 110, 57, 21));
    jLabelInactivity3.setBounds(new Rectangle(14, 102, 86, 15));
    jLabelInactivity3.setText("DTIM:");
    jLabelInactivity3.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldDTIMWDS.setText("");
    jTextFieldDTIMWDS.setBounds(new Rectangle(118, 95, 63, 21));
    jLabelPrefBSSID4.setBounds(new Rectangle(14, 71, 98, 15));
    jLabelPrefBSSID4.setText("Beacon Period:");
    jLabelPrefBSSID4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefBSSID5.setBounds(new Rectangle(14, 93, 98, 15));
    jLabelPrefBSSID5.setText("Inactivity Limit:");
    jLabelPrefBSSID5.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldBeaconRep.setText("");
    jTextFieldBeaconRep.setBounds(new Rectangle(118, 65, 57, 21));
    jTextFieldInactivityREP.setBounds(new Rectangle(118, 87, 57, 21));
    jTextFieldInactivityREP.setText("");
    jLabelAntennaPic.setBounds(new Rectangle(402, 123, 195, 179));
    jLabel1.setText("Channel Width:");
    jLabel1.setBounds(new Rectangle(548, 21, 92, 15));
    jTextFieldWidth.setSelectionStart(11);
    jTextFieldWidth.setText("");
    jTextFieldWidth.setBounds(new Rectangle(640, 15, 43, 21));
    jLabel2.setBounds(new Rectangle(685, 21, 81, 15));
    jLabel2.setText("MHz");
    jTabbedPane3.setTabPlacement(JTabbedPane.BOTTOM);
    jPanelAuthServer.setLayout(null);
    jPanelAcctServer1.setLayout(null);
    jPanelAuthServer2.setLayout(null);
    jPanelAcctServer2.setLayout(null);
    jLabelServerSecret1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerSecret1.setText("Server Secret:");
    jLabelServerSecret1.setBounds(new Rectangle(14, 63, 85, 15));
    jTextFieldServerIP1_Acct.setBounds(new Rectangle(207, 7, 44, 21));
    jTextFieldServerIP1_Acct.setText("");
    // setDocument replaces the text model, so text set before it is dropped. Starting text has to
    // be set after this call. Each server address is four octet fields laid out left to right in
    // IP1 to IP4 order; here x is 207, 258, 309 and 360.
    jTextFieldServerIP1_Acct.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP3_Acct.setBounds(new Rectangle(309, 7, 44, 21));
    jTextFieldServerIP3_Acct.setText("");
    jTextFieldServerIP3_Acct.setDocument(new CharLimitedDocument(3));
    jLabelServerPort1.setBounds(new Rectangle(14, 39, 85, 15));
    jLabelServerPort1.setText("Server Port:");
    jLabelServerPort1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP1.setText("Server IP:");
    jLabelServerIP1.setBounds(new Rectangle(14, 13, 85, 15));
    jTextFieldServerSecretAcct.setBounds(new Rectangle(205, 57, 198, 21));
    jTextFieldServerSecretAcct.setText("");
    jTextFieldServerSecretAcct.setDocument(new CharLimitedDocument(8));
    jTextFieldServerPort_Acct.setText("");
    jTextFieldServerPort_Acct.setBounds(new Rectangle(206, 33, 69, 21));
    jTextFieldServerIP2_Acct.setText("");
    jTextFieldServerIP2_Acct.setBounds(new Rectangle(258, 7, 44, 21));
    jTextFieldServerIP2_Acct.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP4_Acct.setText("");
    jTextFieldServerIP4_Acct.setBounds(new Rectangle(360, 7, 44, 21));
    jTextFieldServerIP4_Acct.setDocument(new CharLimitedDocument(3));
    jLabelServerSecret2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerSecret2.setText("Server Secret:");
    jLabelServerSecret2.setBounds(new Rectangle(11, 64, 85, 15));
    jTextFieldServerIP1_Auth2.setBounds(new Rectangle(204, 8, 44, 21));
    jTextFieldServerIP1_Auth2.setText("");
    jTextFieldServerIP1_Auth2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP3_Auth2.setBounds(new Rectangle(306, 8, 44, 21));
    jTextFieldServerIP3_Auth2.setText("");
    jTextFieldServerIP3_Auth2.setDocument(new CharLimitedDocument(3));
    jLabelServerPort2.setBounds(new Rectangle(11, 40, 85, 15));
    jLabelServerPort2.setText("Server Port:");
    jLabelServerPort2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP2.setText("Server IP:");
    jLabelServerIP2.setBounds(new Rectangle(11, 14, 85, 15));
    jTextFieldServerSecret_Auth2.setBounds(new Rectangle(202, 58, 198, 21));
    jTextFieldServerSecret_Auth2.setText("");
    jTextFieldServerSecret_Auth2.setDocument(new CharLimitedDocument(8));
    jTextFieldServerPort_Auth2.setText("");
    jTextFieldServerPort_Auth2.setBounds(new Rectangle(203, 34, 69, 21));
    jTextFieldServerIP2_Auth2.setText("");
    jTextFieldServerIP2_Auth2.setBounds(new Rectangle(255, 8, 44, 21));
    jTextFieldServerIP2_Auth2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP4_Auth2.setText("");
    jTextFieldServerIP4_Auth2.setBounds(new Rectangle(357, 8, 44, 21));
    jTextFieldServerIP4_Auth2.setDocument(new CharLimitedDocument(3));
    jLabelServerSecret3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerSecret3.setText("Server Secret:");
    jLabelServerSecret3.setBounds(new Rectangle(13, 64, 85, 15));
    jTextFieldServerIP1_Acct2.setBounds(new Rectangle(206, 8, 44, 21));
    jTextFieldServerIP1_Acct2.setText("");
    jTextFieldServerIP1_Acct2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP3_Acct2.setBounds(new Rectangle(308, 8, 44, 21));
    jTextFieldServerIP3_Acct2.setText("");
    jTextFieldServerIP3_Acct2.setDocument(new CharLimitedDocument(3));
    jLabelServerPort3.setBounds(new Rectangle(13, 40, 85, 15));
    jLabelServerPort3.setText("Server Port:");
    jLabelServerPort3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelServerIP3.setText("Server IP:");
    jLabelServerIP3.setBounds(new Rectangle(13, 14, 85, 15));
    jTextFieldServerSecret_Acct2.setBounds(new Rectangle(204, 58, 198, 21));
    jTextFieldServerSecret_Acct2.setText("");
    jTextFieldServerSecret_Acct2.setDocument(new CharLimitedDocument(8));
    jTextFieldServerPort_Acct2.setText("");
    jTextFieldServerPort_Acct2.setBounds(new Rectangle(205, 34, 69, 21));
    jTextFieldServerIP2_Acct2.setText("");
    jTextFieldServerIP2_Acct2.setBounds(new Rectangle(257, 8, 44, 21));
    jTextFieldServerIP2_Acct2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP4_Acct2.setText("");
    jTextFieldServerIP4_Acct2.setBounds(new Rectangle(359, 8, 44, 21));
    jTextFieldServerIP4_Acct2.setDocument(new CharLimitedDocument(3));
    jCheckBoxOverride.setText("Override");
    jCheckBoxOverride.setBounds(new Rectangle(202, 205, 83, 23));
    jCheckBoxOverride.addActionListener(new
        WlessTabVap_jCheckBoxOverride_actionAdapter(this));
    jComboBoxTxPowerDBM.setBounds(new Rectangle(288, 206, 78, 21));
    jLabel3.setForeground(Color.red);
    jLabel3.setText("dBm");
    jLabel3.setBounds(new Rectangle(373, 212, 34, 15));
    jCheckBoxPollingAP.setText("Polling Protocol");
    jCheckBoxPollingAP.setBounds(new Rectangle(160, 169, 171, 23));
    jCheckBoxPollingClient.setText("Polling Protocol");
    jCheckBoxPollingClient.setBounds(new Rectangle(14, 95, 171, 23));
    jCheckBoxPollingStation.setText("Polling Protocol");
    jCheckBoxPollingStation.setBounds(new Rectangle(14, 95, 171, 23));
    jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel4.setText("Rate:");
    jLabel4.setBounds(new Rectangle(14, 97, 34, 15));
    jTextFieldClientRate.setText("");
    jTextFieldClientRate.setBounds(new Rectangle(118, 91, 57, 21));
    jLabel5.setText("Mbps");
    jLabel5.setBounds(new Rectangle(182, 97, 34, 15));
    jLabel6.setBounds(new Rectangle(14, 96, 34, 15));
    jLabel6.setText("Rate:");
    jLabel6.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldAdapterRate.setBounds(new Rectangle(118, 90, 57, 21));
    jTextFieldAdapterRate.setText("");
    jLabel7.setBounds(new Rectangle(183, 96, 34, 15));
    jLabel7.setText("Mbps");
    jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel8.setText("Rate:");
    jLabel8.setBounds(new Rectangle(238, 139, 34, 15));
    jLabel9.setText("Mbps");
    jLabel9.setBounds(new Rectangle(340, 139, 34, 15));
    jTextFieldRepeaterRate.setText("");
    jTextFieldRepeaterRate.setBounds(new Rectangle(273, 133, 57, 21));
    jPanelADHOC.setBorder(titledBorder40);
    jPanelADHOC.setLayout(null);
    jLabelSSID2.setBounds(new Rectangle(17, 25, 86, 15));
    jLabelSSID2.setText("SSID:");
    jLabelSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldBeaconADHOC.setText("");
    jTextFieldBeaconADHOC.setText("");
    jTextFieldBeaconADHOC.setBounds(new Rectangle(121, 44, 63, 21));
    jLabelBeacon2.setBounds(new Rectangle(17, 50, 89, 15));
    jLabelBeacon2.setText("Beacon Period:");
    jLabelBeacon2.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldSSIDADHOC.setText("");
    // 32 is the 802.11 maximum SSID length in octets.
    jTextFieldSSID.setDocument(new CharLimitedDocument(32));
    jLabelWEPType1.setBounds(new Rectangle(14, 48, 63, 15));
    jLabelWEPType1.setText("WEP Mode");
    jLabelWEPType1.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldSSIDADHOC.setBounds(new Rectangle(121, 19, 232, 21));
    jButtonSiteSurveyADHOC.setBounds(new Rectangle(17, 76, 104, 25));
    jButtonSiteSurveyADHOC.setText("Site Survey");
    jButtonSiteSurveyADHOC.addActionListener(new
        WlessTabVap_jButtonSiteSurveyADHOC_actionAdapter(this));
    jComboWEPMode.setBounds(new Rectangle(88, 42, 108, 21));
    jComboBoxVAP.setBounds(new Rectangle(485, 19, 113, 21));
    jLabelSSID3.setBounds(new Rectangle(396, 25, 99, 15));
    jLabelSSID3.setText("Virtual BSSID:");
    jLabelSSID3.setFont(new java.awt.Font("Dialog", 1, 11));
    jCheckBoxVAPEnable.setText("Enable");
    jCheckBoxVAPEnable.setBounds(new Rectangle(609, 17, 83, 23));
    jLabelSSID4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSSID4.setText("MAC address:");
    jLabelSSID4.setBounds(new Rectangle(396, 46, 99, 15));
    // The starting value has the 17-character layout the MAC mask expects. The field is read-only,
    // so only code can change it.
    jFormattedTextFieldVAPMAC.setValue("00:00:00:00:00:00");
    jFormattedTextFieldVAPMAC.setEditable(false);
    jFormattedTextFieldVAPMAC.setBounds(new Rectangle(485, 41, 119, 20));
    jPanelLinkRssi2.add(jProgressBarRSSIRep, null);
    jPanelLinkRssi2.add(jProgressBarLinkRep, null);
    jPanelLinkRssi2.add(jLabelLinkQuality2, null);
    jPanelLinkRssi2.add(jLabelRSSI2, null);
    jPanelRepeater.add(jCheckBoxW2W1, null);
    jPanelRepeater.add(jLabel8, null);
    jPanelRepeater.add(jTextFieldRepeaterRate, null);
    jPanelRepeater.add(jLabel9, null);

    // ButtonGroup makes the WPA and RSN buttons exclusive. Adding them selects neither, so no mode
    // is selected until code or the user picks one.
    WPA_Type.add(jRadioButtonWPA1);
    WPA_Type.add(jRadioButtonWPA2);

    titledBorder27 = new TitledBorder("");
    titledBorder28 = new TitledBorder("");
    titledBorder29 = new TitledBorder("");
    titledBorder30 = new TitledBorder("");

    // These items go in before the key-management listener is attached further down. Selecting
    // "PSK" here therefore runs no handler.
    jComboBoxKeyMgmtMode.addItem("EAP");
    jComboBoxKeyMgmtMode.addItem("PSK");
    jComboBoxKeyMgmtMode.setSelectedItem("PSK");

    // Adding "TKIP" to the empty list selects it and fires the handler attached earlier. The
    // setSelectedItem call that follows picks that same item.
    jComboBoxPairwiseChiper.addItem("TKIP");
    jComboBoxPairwiseChiper.addItem("CCMP-AES");
    jComboBoxPairwiseChiper.addItem("BOTH");
    jComboBoxPairwiseChiper.setSelectedItem("TKIP");

    jTextFieldServerIP1.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP2.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP3.setDocument(new CharLimitedDocument(3));
    jTextFieldServerIP4.setDocument(new CharLimitedDocument(3));
    jTextFieldEAPIdentity.setDocument(new CharLimitedDocument(32));
    jTextFieldPCKPasswd.setDocument(new CharLimitedDocument(32));
    jTextFieldServerSecret.setDocument(new CharLimitedDocument(8));
    // 64 covers both the 63-character WPA-PSK passphrase maximum and the 64-hex-digit raw key
    // form.
    jPasswordFieldPassPhrase.setDocument(new CharLimitedDocument(64));

    titledBorder16 = new TitledBorder("");
    titledBorder17 = new TitledBorder("");
    titledBorder18 = new TitledBorder("");
    titledBorder19 = new TitledBorder("");
    titledBorder20 = new TitledBorder("");
    titledBorder21 = new TitledBorder("");
    titledBorder22 = new TitledBorder("");
    titledBorder23 = new TitledBorder("");
    titledBorder24 = new TitledBorder("");
    titledBorder25 = new TitledBorder("");
    titledBorder26 = new TitledBorder("");

    // The button is static, so each instance built adds one more adapter, bound to itself, to the
    // same button. One click then runs all of them.
    jButtonRSSIUpdate.addActionListener(new
        Wl_jButtonRSSIUpdate_actionAdapter(this));
    titledBorder14 = new TitledBorder("");
    titledBorder15 = new TitledBorder("");
    jComboBoxAuthMethod.addItem("NONE");
    jComboBoxAuthMethod.addItem("WEP");
    jComboBoxAuthMethod.addItem("WPA");
    // Mode items follow the same order and conditions as the jTabbedPaneOpMode tabs added further
    // down, so a combo index matches a tab index. Family 9 gets 1 entry, family 11 gets 2, and
    // others get 5, or 6 with AD-HOC. A change on one side must be mirrored on the other.
    if (((NetSetts.VendorID & 0x3f)==9))
        jComboBoxOpMode.addItem("Base Station");
    else if(((NetSetts.VendorID & 0x3f)==11))
    {
        jComboBoxOpMode.addItem("CPE");
        jComboBoxOpMode.addItem("Repeater");
    }
    else
    {
    jComboBoxOpMode.addItem("Access Point");
    jComboBoxOpMode.addItem("AP Client");
    jComboBoxOpMode.addItem("Station");
    jComboBoxOpMode.addItem("Repeater");
    jComboBoxOpMode.addItem("WDS");
    if(!IkarusStaticConf.AIREZ&&IkarusStaticConf.ADHOC_ENABLE)
        jComboBoxOpMode.addItem("AD-HOC");
    }
    // "AUTO" exists only when AIREZ is false, which shifts every later index by one between the
    // two builds. With VENDOR not 31, "802.11 A" is index 1 normally and index 0 under AIREZ.
    if(!IkarusStaticConf.AIREZ)
        jComboBoxPhysical.addItem("AUTO");
    // With VENDOR 31, the band list depends on the family. Families 9 and 11 get three band items,
    // and family 10 gets the five 802.11 and Turbo items. Any other family gets nothing beyond the
    // optional "AUTO", so its list is empty under AIREZ.
    if(IkarusStaticConf.VENDOR==31)
    {
        if (((NetSetts.VendorID & 0x3f)==9)||((NetSetts.VendorID & 0x3f)==11))
        {
            jComboBoxPhysical.addItem("5G-HDR");
            jComboBoxPhysical.addItem("2G-LDR");
            jComboBoxPhysical.addItem("2G-HDR");
        }
        else if((NetSetts.VendorID & 0x3f)==10)
        {
            jComboBoxPhysical.addItem("802.11 A");
            jComboBoxPhysical.addItem("802.11 B");
            jComboBoxPhysical.addItem("802.11 B-G");
            jComboBoxPhysical.addItem("Turbo A");
            jComboBoxPhysical.addItem("Turbo G");
        }
    }
    else
    {
        jComboBoxPhysical.addItem("802.11 A");
        jComboBoxPhysical.addItem("802.11 B");
        jComboBoxPhysical.addItem("802.11 B-G");
        // Under AIREZ only the three plain 802.11 bands remain: 3 items instead of 9.
        if(!IkarusStaticConf.AIREZ)
        {
            jComboBoxPhysical.addItem("Turbo A");
            jComboBoxPhysical.addItem("Turbo G");
            jComboBoxPhysical.addItem("900 MHz");
            jComboBoxPhysical.addItem("3 GHz");
            jComboBoxPhysical.addItem("4 GHz");
        }

    }

    // Borders 1 to 13 are created here, ahead of the setBorder calls below that read them.
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    titledBorder5 = new TitledBorder("");
    titledBorder6 = new TitledBorder("");
    titledBorder7 = new TitledBorder("");
    titledBorder8 = new TitledBorder("");
    titledBorder9 = new TitledBorder("");
    titledBorder10 = new TitledBorder("");
    titledBorder11 = new TitledBorder("");
    titledBorder12 = new TitledBorder("");
    titledBorder13 = new TitledBorder("");
    jPanel1.setBackground(GuiProperties.DescColor);
    // As the NORTH child of a BorderLayout, only the preferred height of 70 counts. The width is
    // stretched to the panel.
    jPanel1.setPreferredSize(new Dimension (1200, 70));
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel1.setLayout(null);
    // The layout must be set before the add calls with "North" and "Center". Under JPanel's
    // default FlowLayout those constraints are ignored.
    this.setLayout(borderLayout1);
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground( GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    jPanelSelections.setLayout(null);
    jLabelWless.setFont(new java.awt.Font("Dialog", 1, 17));
    jLabelWless.setForeground(SystemColor.activeCaptionBorder);
    jLabelWless.setText("Wireless Configuration");
    jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
    jPanelMain.setLayout(borderLayout2);
    jPanelSelIface.setBorder(titledBorder2);
    // Under BorderLayout NORTH only the height of 50 matters, and the width of 10 is stretched.
    jPanelSelIface.setMinimumSize(new Dimension(10, 50));
    jPanelSelIface.setPreferredSize(new Dimension(10, 50));
    jPanelSelIface.setLayout(null);
    jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);
    jTabbedPane1.setBorder(titledBorder4);
    jLabelSelWlessIface.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSelWlessIface.setText("Selected Wireless Interface:");
    jLabelSelWlessIface.setBounds(new Rectangle(18, 18, 161, 15));
    jComboBoxSelIface.setBounds(new Rectangle(183, 13, 101, 21));
    jPanelOpMode.setLayout(borderLayout3);
    jPanelWlOpModeTOP.setBorder(titledBorder9);
    jPanelWlOpModeTOP.setPreferredSize(new Dimension(10, 30));
    jPanelWlOpModeTOP.setLayout(null);
    jComboBoxOpMode.setBounds(new Rectangle(179, 6, 167, 21));
    jComboBoxOpMode.addActionListener(new WlessTabVap_jComboBoxOpMode_actionAdapter(this));
    jLabelSelMode.setBounds(new Rectangle(14, 11, 161, 15));
    jLabelSelMode.setText("Selected Operational Mode:");
    jLabelSelMode.setFont(new java.awt.Font("Dialog", 1, 11));

    jPanelWDS.setLayout(null);
    jLabelSSID.setBounds(new Rectangle(14, 25, 86, 15));
    jLabelSSID.setText("SSID:");
    jLabelSSID.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelInactivity.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelInactivity.setText("Inactivity Limit:");
    jLabelInactivity.setBounds(new Rectangle(14, 76, 86, 15));
    jLabelBeacon.setBounds(new Rectangle(13, 52, 89, 15));
    jLabelBeacon.setText("Beacon Period:");
    jLabelBeacon.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldSSIDWDS.setText("");
    // The WDS, AP and client SSID fields share SSID_Bounds, so they line up across the mode tabs.
    jTextFieldSSIDWDS.setBounds(SSID_Bounds);
    jTextFieldInactivityWDS.setBounds(new Rectangle(118, 70, 63, 21));
    jTextFieldInactivityWDS.setText("jTextField1");
    jTextFieldInactivityWDS.setText("");
    jTextFieldBeaconWDS.setText("");
    jTextFieldBeaconWDS.setText("");
    jTextFieldBeaconWDS.setBounds(new Rectangle(118, 46, 63, 21));
    jCheckBoxInactWDS.setText("Enable");
    jCheckBoxInactWDS.setBounds(new Rectangle(201, 47, 83, 23));
    jPanelAP.setLayout(null);
    jLabelSSID1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSSID1.setText("SSID:");
    jLabelSSID1.setBounds(new Rectangle(alignX, 25, 86, 15));
    jTextFieldBeacon.setBounds(new Rectangle(118, 44, 63, 21));
    jTextFieldBeacon.setText("");
    jTextFieldBeacon.setText("");
    jLabelInactivity1.setBounds(new Rectangle(14, 73, 86, 15));
    jLabelInactivity1.setText("Inactivity Limit:");
    jLabelInactivity1.setFont(new java.awt.Font("Dialog", 1, 11));

    jCheckBoxInact.setBounds(new Rectangle(208, 41, 83, 23));
    jCheckBoxInact.setText("Enable");
    jTextFieldInactivity.setText("");
    jTextFieldInactivity.setText("");
    jTextFieldInactivity.setBounds(new Rectangle(118, 67, 63, 21));
    jLabelBeacon1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelBeacon1.setText("Beacon Period:");
    jLabelBeacon1.setBounds(new Rectangle(14, 50, 89, 15));
    jTextFieldSSID.setBounds(SSID_Bounds);
    jTextFieldSSID.setText("");
    jTabbedPaneOpMode.setBorder(titledBorder6);
    jPanelAP.setBorder(titledBorder8);
    // Ten WDS peer entries sit in two columns: fields 1-5 at x=16 and fields 6-10 at x=167, rows
    // 24 pixels apart from y=27. Each checkbox sits just right of the field with the same number,
    // e.g. field 7 at (167,51) and checkbox 7 at (281,55).
    jCheckBoxWDS2.setBounds(new Rectangle(133, 55, 26, 17));
    jCheckBoxWDS2.setText("");
    jTextFieldWDS7.setBounds(new Rectangle(167, 51, 115, 21));
    jCheckBoxWDS4.setBounds(new Rectangle(133, 103, 26, 17));
    jCheckBoxWDS4.setText("");
    jCheckBoxWDS8.setText("");
    jCheckBoxWDS8.setBounds(new Rectangle(281, 79, 26, 17));
    jCheckBoxWDS3.setBounds(new Rectangle(133, 79, 26, 17));
    jCheckBoxWDS3.setText("");
    jCheckBoxWDS10.setText("");
    jCheckBoxWDS10.setBounds(new Rectangle(281, 127, 26, 17));
    jTextFieldWDS1.setBounds(new Rectangle(16, 27, 115, 21));
    jCheckBoxWDS7.setText("");
    jCheckBoxWDS7.setBounds(new Rectangle(281, 55, 26, 17));
    jTextFieldWDS6.setBounds(new Rectangle(167, 27, 115, 21));
    jTextFieldWDS9.setBounds(new Rectangle(167, 99, 115, 21));
    jTextFieldWDS5.setBounds(new Rectangle(16, 123, 115, 21));
    jTextFieldWDS2.setBounds(new Rectangle(16, 51, 115, 21));
    jCheckBoxWDS6.setBounds(new Rectangle(281, 31, 26, 17));
    jCheckBoxWDS6.setText("");
    jTextFieldWDS4.setBounds(new Rectangle(16, 99, 115, 21));
    jCheckBoxWDS1.setText("");
    jCheckBoxWDS1.setBounds(new Rectangle(133, 31, 26, 17));
    jCheckBoxWDS5.setBounds(new Rectangle(133, 127, 26, 17));
    jCheckBoxWDS5.setText("");
    jCheckBoxWDS9.setText("");
    jCheckBoxWDS9.setBounds(new Rectangle(281, 103, 26, 17));
    jTextFieldWDS3.setBounds(new Rectangle(16, 75, 115, 21));
    jTextFieldWDS8.setBounds(new Rectangle(167, 75, 115, 21));
    jTextFieldWDS10.setBounds(new Rectangle(167, 123, 115, 21));
    jPanelWDS.setBorder(titledBorder11);
    jPanelRadio.setLayout(null);
    jPanelRadio.setBorder(titledBorder13);
    jLabelChannel.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelChannel.setText("Channel:");
    jLabelChannel.setBounds(new Rectangle(226, 28, 57, 15));
    jCheckBoxRTSEnable.setText("Enable");
    jCheckBoxRTSEnable.setBounds(new Rectangle(449, 96, 70, 23));
    jLabelFragmentation.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelFragmentation.setText("Frag:");
    jLabelFragmentation.setBounds(new Rectangle(14, 81, 35, 15));
    jLabelMbps.setText("");
    jLabelMbps.setBounds(new Rectangle(189, 55, 44, 15));
    jLabelMbps.setText("Mbps");
    jTextFieldFrag.setBounds(new Rectangle(115, 75, 71, 21));
    jTextFieldFrag.setText("");
    jCheckBoxFragEnable.setBounds(new Rectangle(449, 69, 70, 23));
    jCheckBoxFragEnable.setText("Enable");
    jComboBoxTxRate.setBounds(new Rectangle(115, 49, 70, 21));
    jLabelRTS.setBounds(new Rectangle(14, 108, 34, 15));
    jLabelRTS.setText("RTS:");
    jLabelRTS.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelTxRate.setBounds(new Rectangle(14, 55, 48, 15));
    jLabelTxRate.setText("TxRate:");
    jLabelTxRate.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPhysical.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPhysical.setText("Physical:");
    jLabelPhysical.setBounds(new Rectangle(alignX, 28, 58, 15));
    jTextFieldRTS.setText("");
    jTextFieldRTS.setBounds(new Rectangle(115, 102, 71, 21));
    jComboBoxChannel.setBounds(new Rectangle(284, 22, 86, 21));
    jComboBoxPhysical.setBounds(new Rectangle(115, 22, 101, 21));
    jComboBoxPhysical.addActionListener(new
        WlessTabVap_jComboBoxPhysical_actionAdapter(this));
    jPanelSec.setLayout(borderLayout4);
    jLabelEncrMode.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelEncrMode.setText("Selected Encryption Mode:");
    jLabelEncrMode.setBounds(new Rectangle(14, 11, 161, 15));
    jPanelWlOpModeTOP1.setLayout(null);
    jPanelWlOpModeTOP1.setPreferredSize(new Dimension(10, 30));
    jPanelWlOpModeTOP1.setBorder(titledBorder9);
    jComboBoxAuthMethod.setBounds(new Rectangle(179, 6, 101, 21));
    jComboBoxAuthMethod.addActionListener(new
        WlessTabVap_jComboBoxAuthMethod_actionAdapter(this));
    jTabbedPane2.setBorder(titledBorder15);
    jPanelWEP.setLayout(null);
    jRadioButton4.setText("");
    jRadioButton4.setBounds(new Rectangle(254, 133, 30, 23));
    jLabelWepKey1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWepKey1.setText("Wep Key #1");
    jLabelWepKey1.setBounds(new Rectangle(14, 67, 63, 15));
    jTextFieldWep2Masked.setBounds(new Rectangle(88, 86, 160, 21));
    jRadioButton1.setText("");
    jRadioButton1.setBounds(new Rectangle(254, 63, 28, 23));
    jTextFieldWep3Masked.setBounds(new Rectangle(88, 109, 160, 21));
    jRadioButton2.setBounds(new Rectangle(254, 86, 28, 23));
    jRadioButton2.setText("");
    jLabelWepKey2.setBounds(new Rectangle(14, 90, 65, 15));
    jLabelWepKey2.setText("Wep Key #2");
    jLabelWepKey2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWEPType.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWEPType.setText("WEP Type");
    jLabelWEPType.setBounds(new Rectangle(14, 24, 63, 15));
    jRadioButton3.setBounds(new Rectangle(254, 109, 27, 23));
    jRadioButton3.setText("");
    jLabelWepKey3.setBounds(new Rectangle(14, 112, 63, 15));
    jLabelWepKey3.setText("Wep Key #3");
    jLabelWepKey3.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldWep1Masked.setBounds(new Rectangle(88, 63, 160, 21));
    jComboBoxWEPType.setBounds(new Rectangle(88, 20, 108, 21));
    jComboBoxWEPType.addActionListener(new
        WlessTabVap_jComboBoxWEPType_actionAdapter(this));
    jTextFieldWep4Masked.setBounds(new Rectangle(88, 133, 160, 21));
    jLabelWepKey4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWepKey4.setText("Wep Key #4");
    jLabelWepKey4.setBounds(new Rectangle(15, 137, 64, 15));
    jPanelACL.setLayout(null);
    jCheckBoxACLEnable.setText("Enable");
    jCheckBoxACLEnable.setBounds(new Rectangle(167, 23, 83, 23));
    jComboBoxACL_Policy.setBounds(new Rectangle(78, 24, 78, 21));
    jTextFieldACLMAC1.setBounds(new Rectangle(13, 8, 127, 21));
    jLabelACLPolicy.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelACLPolicy.setText("Policy:");
    jLabelACLPolicy.setBounds(new Rectangle(19, 26, 51, 15));
    jPanelOutDoor.setLayout(null);
    jTextFieldDist.setBounds(new Rectangle(98, 32, 80, 21));
    jTextFieldDist.setText("");
    jCheckBoxDiversity.setText("Enable");
    jCheckBoxDiversity.setBounds(new Rectangle(113, 156, 70, 23));
    jComboBoxTxPower.setBounds(new Rectangle(115, 206, 80, 21));
    jLabelAntenna.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelAntenna.setText("Antenna:");
    jLabelAntenna.setBounds(new Rectangle(14, 187, 56, 15));

    jLabelDistL.setText("meters");
    jLabelDistL.setBounds(new Rectangle(195, 38, 45, 15));
    jLabelTxpower.setBounds(new Rectangle(14, 212, 82, 15));
    jLabelTxpower.setText("Tx Power:");
    jLabelTxpower.setFont(new java.awt.Font("Dialog", 1, 11));
    jComboBox1.setBounds(new Rectangle(115, 181, 80, 21));
    jLabelDiversity.setBounds(new Rectangle(14, 161, 56, 15));
    jLabelDiversity.setText("Diversity:");
    jLabelDiversity.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDist.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDist.setText("Link Distance:");
    jLabelDist.setBounds(new Rectangle(15, 38, 82, 15));

    jPanelAPCl.setLayout(null);
    jPanelLinkRssi.setBorder(titledBorder8);
    jPanelLinkRssi.setBounds(PanelLink_Bounds);
    jPanelLinkRssi.setLayout(null);

    jTextFieldClState.setEditable(false);
    jTextFieldClState.setText("");
    jTextFieldClState.setBounds(ClState_Bounds);
    jLabelPrefBSSID.setBounds(new Rectangle(14, 49, 98, 15));
    jLabelPrefBSSID.setText("Preferred BSSID:");
    jLabelPrefBSSID.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelLinkQuality.setText("Link Quality");
    jLabelLinkQuality.setBounds(new Rectangle(7, 2, 69, 15));
    jLabelRSSI.setBounds(new Rectangle(8, 30, 69, 15));
    jLabelRSSI.setText("Signal Level");
    jLabelClientState.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelClientState.setText("State:");
    jLabelClientState.setBounds(new Rectangle(14, 73, 98, 15));
    jProgressBarLink.setStringPainted(true);
    jProgressBarLink.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarLink.setBounds(new Rectangle(7, 15, 105, 16));
    jTextFieldPrefSSID.setText("");
    jTextFieldPrefSSID.setBounds(SSID_Bounds);
    jProgressBarRSSI.setStringPainted(true);
    jProgressBarRSSI.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarRSSI.setBounds(new Rectangle(8, 44, 104, 16));
    jLabelPrefSSID.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefSSID.setText("Preferred SSID:");
    jLabelPrefSSID.setBounds(new Rectangle(14, 25, 98, 15));
    jTextFieldPrefBSSID.setBounds(PrefBSSID_Bounds);
    jTextFieldPrefBSSID.setValue("00:00:00:00:00:00");
    jPanelAdapter.setLayout(null);
    jTextFieldAdpState.setEditable(false);
    jTextFieldAdpState.setText("");
    jTextFieldAdpState.setBounds(ClState_Bounds);
    jLabelClientState1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelClientState1.setText("State:");
    jLabelClientState1.setBounds(new Rectangle(14, 73, 98, 15));
    jLabelPrefSSID1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefSSID1.setText("Preferred SSID:");
    jLabelPrefSSID1.setBounds(new Rectangle(14, 25, 98, 15));
    jTextFieldPrefBSSIDAdp.setBounds(PrefBSSID_Bounds);
    jTextFieldPrefBSSIDAdp.setValue("00:00:00:00:00:00");
    jTextFieldPrefSSIDAdp.setText("");
    jTextFieldPrefSSIDAdp.setBounds(SSID_Bounds);
    jProgressBarRSSIAdp.setStringPainted(true);
    jProgressBarRSSIAdp.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarRSSIAdp.setBounds(new Rectangle(8, 44, 104, 16));
    jLabelRSSI1.setBounds(new Rectangle(8, 30, 69, 15));
    jLabelRSSI1.setText("Signal Level");
    jProgressBarLinkAdp.setStringPainted(true);
    jProgressBarLinkAdp.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarLinkAdp.setBounds(new Rectangle(7, 15, 105, 16));
    jLabelPrefBSSID1.setBounds(new Rectangle(14, 49, 98, 15));
    jLabelPrefBSSID1.setText("Preferred BSSID:");
    jLabelPrefBSSID1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelLinkQuality1.setText("Link Quality");
    jLabelLinkQuality1.setBounds(new Rectangle(7, 2, 69, 15));
    jPanelLinkRssi1.setLayout(null);
    jPanelLinkRssi1.setBounds(PanelLink_Bounds);
    jPanelLinkRssi1.setBorder(titledBorder8);

    jPanelRepeater.setLayout(null);
    jProgressBarLinkRep.setStringPainted(true);
    jProgressBarLinkRep.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarLinkRep.setBounds(new Rectangle(7, 15, 105, 16));
    jLabelLinkQuality2.setText("Link Quality");
    jLabelLinkQuality2.setBounds(new Rectangle(7, 2, 69, 15));
    jTextFieldPrefBSSIDRep.setBounds(new Rectangle(118, 42, 110, 21));
    jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");

    jPanelLinkRssi2.setLayout(null);
    jPanelLinkRssi2.setBounds(new Rectangle(149, 157, 122, 68));
    jPanelLinkRssi2.setBorder(titledBorder8);
    jTextFieldRepState.setEditable(false);
    jTextFieldRepState.setText("");
    jTextFieldRepState.setBounds(new Rectangle(118, 133, 110, 21));
    jLabelClientState2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelClientState2.setText("State:");
    jLabelClientState2.setBounds(new Rectangle(14, 139, 98, 15));
    jTextFieldPrefSSIDRep.setText("");
    jTextFieldPrefSSIDRep.setBounds(SSID_Bounds);
    jLabelRSSI2.setBounds(new Rectangle(8, 30, 69, 15));
    jLabelRSSI2.setText("Signal Level");
    jProgressBarRSSIRep.setStringPainted(true);
    jProgressBarRSSIRep.setOrientation(SwingConstants.HORIZONTAL);
    jProgressBarRSSIRep.setBounds(new Rectangle(8, 44, 104, 16));
    jLabelPrefSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPrefSSID2.setText("Preferred SSID:");
    jLabelPrefSSID2.setBounds(new Rectangle(alignX, 25, 98, 15));
    jLabelPrefBSSID2.setBounds(new Rectangle(14, 48, 98, 15));
    jLabelPrefBSSID2.setText("Preferred BSSID:");
    jLabelPrefBSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
    jButtonSubmitWless.setBounds(new Rectangle(304, 13, 97, 19));
    jButtonSubmitWless.setText("Submit");
    jButtonSubmitWless.addActionListener(new
        WlessTabVap_jButtonSubmitWless_actionAdapter(this));
    jButtonSubmitRefresh.setText("Refresh");
    jButtonSubmitRefresh.addActionListener(new
        WlessTabVap_jButtonSubmitRefresh_actionAdapter(this));
    jButtonSubmitRefresh.setBounds(new Rectangle(205, 13, 97, 19));
    jPanelNOEncr.setLayout(null);
    jLabelNoEncr.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelNoEncr.setText("No Encryption is set");
    jLabelNoEncr.setBounds(new Rectangle(9, 14, 120, 15));
    jLabelNONEEncr.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelNONEEncr.setText("No Encryption is set.");
    jLabelNONEEncr.setBounds(new Rectangle(17, 26, 122, 15));
    jLabelNoEn.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelNoEn.setText("No Encryption is selected.");
    jLabelNoEn.setBounds(new Rectangle(21, 21, 180, 15));
    jButtonSiteSurvey.setBounds(SurveyButtBounds);
    jButtonSiteSurvey.setText("Site Survey");
    jButtonSiteSurvey.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurveyADHOC.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));

    jPanelAPCl.setBorder(titledBorder17);
    jPanelAdapter.setBorder(titledBorder19);
    jPanelRepeater.setBorder(titledBorder21);
    jButtonSiteSurvey1.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurvey1.setText("Site Survey");
    jButtonSiteSurvey1.setBounds(SurveyButtBounds);
    jButtonSiteSurvey2.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurveyAP.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurveyWDS.addActionListener(new
        WlessTabVap_jButtonSiteSurvey_actionAdapter(this));
    jButtonSiteSurvey2.setText("Site Survey");
    jButtonSiteSurveyAP.setText("Site Survey");
    jButtonSiteSurveyWDS.setText("Site Survey");
    jButtonSiteSurvey2.setBounds(new Rectangle(11, 157, 125, 25));
    jButtonSiteSurveyAP.setBounds(new Rectangle(12, 120, 125, 25));
    jButtonSiteSurveyWDS.setBounds(new Rectangle(11, 131, 125, 25));
    jPanelACLedMACs.setBorder(titledBorder23);
    jPanelACLedMACs.setBounds(new Rectangle(16, 53, 342, 152));
    jPanelACLedMACs.setLayout(null);
    jPanelRegWDS.setBorder(titledBorder25);
    jPanelRegWDS.setBounds(new Rectangle(368, 76, 313, 161));
    jPanelRegWDS.setLayout(null);
    jLabelREgWDS.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelREgWDS.setText("Registered WDS nodes:");
    jLabelREgWDS.setBounds(new Rectangle(19, 8, 152, 15));
    jPanelOutDoor.setBorder(titledBorder26);
    jButtonAssocListAP.setBounds(new Rectangle(12, 147, 125, 25));
    jButtonAssocListAP.setText("Association List");
    jButtonAssocListAP.addActionListener(new
        WlessTabVap_jButtonAssocListAP_actionAdapter(this));
    jButtonAssocListAP1.addActionListener(new
        WlessTabVap_jButtonAssocListAP_actionAdapter(this));
    jButtonAssocListAP1.setText("Association List");
    jButtonAssocListAP1.setBounds(new Rectangle(11, 184, 125, 25));
    jButtonAssocListAP2.setBounds(new Rectangle(11, 158, 125, 25));
    jButtonAssocListAP2.setText("Association List");
    jButtonAssocListAP2.addActionListener(new
        WlessTabVap_jButtonAssocListAP_actionAdapter(this));
    jLabelDisabled.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDisabled.setForeground(Color.red);
    jLabelDisabled.setText("");
    jLabelDisabled.setBounds(new Rectangle(309, 19, 177, 15));
    jPanelWPA.setLayout(null);
    jLabelKeyMgmtMode.setBounds(new Rectangle(15, 87, 132, 15));
    jLabelKeyMgmtMode.setText("Key Management Mode:");
    jLabelKeyMgmtMode.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelKeyMgmtMode.setMaximumSize(new Dimension(132, 17));
    jComboBoxKeyMgmtMode.setBounds(new Rectangle(164, 81, 94, 21));
    jComboBoxKeyMgmtMode.addActionListener(new
        WlessTabVap_jComboBoxKeyMgmtMode_actionAdapter(this));
    jLabelSelCipher.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSelCipher.setText("Pairwise Cipher:");
    jLabelSelCipher.setBounds(new Rectangle(15, 110, 134, 15));
    jComboBoxPairwiseChiper.setBounds(new Rectangle(164, 104, 94, 21));
  jLabelPassPhrase.setBounds(new Rectangle(11, 11, 84, 15));
  jLabelPassPhrase.setText("Pass Phrase:");
  jLabelPassPhrase.setFont(new java.awt.Font("Dialog", 1, 11));
  jPasswordFieldPassPhrase.setText("");
  jPasswordFieldPassPhrase.setBounds(new Rectangle(204, 5, 198, 21));
  jLabelSelCipher1.setBounds(new Rectangle(15, 132, 134, 15));
  jLabelSelCipher1.setText("Group Cipher:");
  jLabelSelCipher1.setFont(new java.awt.Font("Dialog", 1, 11));
  jLabelServerSecret.setBounds(new Rectangle(13, 64, 85, 15));
  jLabelServerSecret.setText("Server Secret:");
  jLabelServerSecret.setFont(new java.awt.Font("Dialog", 1, 11));
  jTextFieldServerIP1.setText("");
  jTextFieldServerIP1.setBounds(new Rectangle(206, 8, 44, 21));
  jLabelPCKPasswd.setBounds(new Rectangle(12, 38, 195, 15));
  jLabelPCKPasswd.setText("Private Certificate Key password:");
  jLabelPCKPasswd.setFont(new java.awt.Font("Dialog", 1, 11));
  jTextFieldServerIP3.setText("");
  jTextFieldServerIP3.setBounds(new Rectangle(308, 8, 44, 21));
  jLabelServerPort.setFont(new java.awt.Font("Dialog", 1, 11));
  jLabelServerPort.setText("Server Port:");
  jLabelServerPort.setBounds(new Rectangle(13, 40, 85, 15));
  jLabelServerIP.setBounds(new Rectangle(13, 14, 85, 15));
  jLabelServerIP.setText("Server IP:");
  jLabelServerIP.setFont(new java.awt.Font("Dialog", 1, 11));
	jTextFieldServerSecret.setText("");
  jTextFieldServerSecret.setBounds(new Rectangle(204, 58, 198, 21));
  jTextFieldPCKPasswd.setBounds(new Rectangle(205, 32, 198, 21));
  jTextFieldPCKPasswd.setText("");
  jTextFieldEAPIdentity.setText("");
  jTextFieldEAPIdentity.setBounds(new Rectangle(205, 7, 198, 21));
  jTextFieldServerPort.setBounds(new Rectangle(205, 34, 69, 21));
  jTextFieldServerPort.setText("");
  jPanelWPA_CL.setLayout(null);
  jTextFieldServerIP2.setText("");
  jTextFieldServerIP2.setBounds(new Rectangle(257, 8, 44, 21));
  jTextFieldServerIP4.setText("");
  jTextFieldServerIP4.setBounds(new Rectangle(359, 8, 44, 21));
  jLabelEAPIdent.setFont(new java.awt.Font("Dialog", 1, 11));
  jLabelEAPIdent.setText("EAP Identity:");
  jLabelEAPIdent.setBounds(new Rectangle(12, 13, 85, 15));
  jPanelWPA_CL.setBorder(titledBorder28);
  jPanelWPA_CL.setBounds(new Rectangle(261, 12, 409, 89));
  jComboBoxCountryCode.setBounds(new Rectangle(609, 11, 98, 21));
  jPanel2.setBorder(titledBorder30);
  jPanel2.setBounds(new Rectangle(15, 11, 243, 60));
  jPanel2.setLayout(null);
  jLaelWPAMode.setMaximumSize(new Dimension(132, 17));
  jLaelWPAMode.setFont(new java.awt.Font("Dialog", 1, 11));
  jLaelWPAMode.setText("WPA Mode:");
  jLaelWPAMode.setBounds(new Rectangle(9, 8, 110, 15));
  jRadioButtonWPA1.setFont(new java.awt.Font("Dialog", 1, 11));
  jRadioButtonWPA1.setText("WPA");
  jRadioButtonWPA1.setBounds(new Rectangle(110, 8, 91, 23));
  jRadioButtonWPA2.setFont(new java.awt.Font("Dialog", 1, 11));
  jRadioButtonWPA2.setText("RSN (WPA 2)");
  jRadioButtonWPA2.setBounds(new Rectangle(110, 31, 110, 23));
  jTextFieldGroupCipher.setEditable(false);
  jTextFieldGroupCipher.setBounds(new Rectangle(164, 126, 94, 21));
//Main Screen Layout:
    jPanelRepeater.add(jTextFieldRepState,null);
    jPanelRepeater.add(jLabelPrefBSSID5,null);
    jPanelRepeater.add(jLabelPrefBSSID4,null);
    jPanelRepeater.add(jTextFieldBeaconRep,null);
    jPanelLinkRssi1.add(jProgressBarRSSIAdp,null);
    jPanelLinkRssi1.add(jProgressBarLinkAdp,null);
    jPanelLinkRssi1.add(jLabelLinkQuality1,null);
    jPanelLinkRssi1.add(jLabelRSSI1,null);
    jPanelAdapter.add(jButtonSiteSurvey1,null);
    jPanelAdapter.add(jTextFieldAdpState,null);
    // "North" and "Center" are the string values of BorderLayout.NORTH and BorderLayout.CENTER.
    this.add(jPanel1, "North");
    jPanel1.add(jPanelSelections, null);
    jPanelSelections.add(jLabelWless, null);
    jPanelSelections.add(jButtonSubmitWless, null);
    jPanelSelections.add(jButtonSubmitRefresh, null);
    // Families 9 and 11 get no country-code combo. The button beside it is added either way, and
    // for those families it reads "Set width".
    if (!((NetSetts.VendorID & 0x3f)==9) && !((NetSetts.VendorID & 0x3f)==11))
        jPanelSelections.add(jComboBoxCountryCode, null);
    jPanelSelections.add(jButtonSubmitCC, null);
    this.add(jPanelMain, "Center");
    jPanelMain.add(jPanelSelIface, "North");
    jPanelSelIface.add(jLabelSelWlessIface, null);
    jPanelMain.add(jTabbedPane1, "Center");
//First main tab - Operational mode:
    jTabbedPane1.add(jPanelOpMode,  "OpMode");
//Second main tab - Radio parameters (Grouped into panel jPanelRadio):
    jTabbedPane1.add(jPanelRadio, "Radio" );
//Third main tab - Security parameters (Grouped into panel jPanelSec):
    jTabbedPane1.add(jPanelSec, "Security" );
    jPanelSec.add(jPanelWlOpModeTOP1, "North");
    jPanelWlOpModeTOP1.add(jComboBoxAuthMethod, null);
    jPanelWlOpModeTOP1.add(jLabelEncrMode, null);
    jPanelSec.add(jTabbedPane2, "Center");
    jPanelSelIface.add(jComboBoxSelIface, null);
    jPanelSelIface.add(jLabelDisabled, null);
    // The width label uses the same condition as the width field and "MHz" label added further
    // down. Both conditions must stay identical, or the label and field can appear without each
    // other.
    if(IkarusStaticConf.VENDOR != 4&&!IkarusStaticConf.AIREZ
                &&(IkarusStaticConf.VENDOR != 31||((NetSetts.VendorID&0x3F)!=10))
            )
      jPanelSelIface.add(jLabel1, null);
  //First main tab - Operational mode panel:
    jPanelOpMode.add(jPanelWlOpModeTOP, "North");
    jPanelWlOpModeTOP.add(jComboBoxOpMode, null);
    jPanelWlOpModeTOP.add(jLabelSelMode, null);
    jPanelOpMode.add(jTabbedPaneOpMode, "Center");
    // Tabs follow the same order and conditions as the jComboBoxOpMode items.
    if (((NetSetts.VendorID & 0x3f)==9))
      jTabbedPaneOpMode.add(jPanelAP, "Base Station");
    else if (((NetSetts.VendorID & 0x3f)==11))
    {
        jTabbedPaneOpMode.add(jPanelAPCl, "CPE");
        jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
    }
    else
    {
    jTabbedPaneOpMode.add(jPanelAP, "AP");
    jTabbedPaneOpMode.add(jPanelAPCl, "AP-Client");
    jTabbedPaneOpMode.add(jPanelAdapter, "Station");
    jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
    jTabbedPaneOpMode.add(jPanelWDS, "WDS");
    if(!IkarusStaticConf.AIREZ&&IkarusStaticConf.ADHOC_ENABLE)
        jTabbedPaneOpMode.add(jPanelADHOC, "AD-HOC");
    }
  jPanelLinkRssi.add(jProgressBarRSSI, null);
  jPanelLinkRssi.add(jProgressBarLink, null);
  jPanelLinkRssi.add(jLabelLinkQuality, null);
  jPanelLinkRssi.add(jLabelRSSI, null);
  // The polling boxes for AP-Client, AP and Station are added only when POLL_ENABLE is set. They
  // are created and placed either way.
  if(IkarusStaticConf.POLL_ENABLE)
  jPanelAPCl.add(jCheckBoxPollingClient,null);
  jPanelAPCl.add(jTextFieldClState, null);
  jPanelAPCl.add(jButtonSiteSurvey, null);
  jPanelAPCl.add(jLabelPrefBSSID, null);
  jPanelAPCl.add(jLabelClientState, null);
  jPanelAPCl.add(jTextFieldPrefSSID, null);
  jPanelAPCl.add(jLabelPrefSSID, null);
  jPanelAPCl.add(jTextFieldPrefBSSID, null);
  jPanelAPCl.add(jPanelLinkRssi, null);
  jPanelAdapter.add(jLabelClientState1, null);
  jPanelAdapter.add(jLabelPrefSSID1, null);
  jPanelAdapter.add(jTextFieldPrefBSSIDAdp, null);
  jPanelAdapter.add(jTextFieldPrefSSIDAdp, null);
  jPanelAdapter.add(jLabelPrefBSSID1,null);
  jPanelRepeater.add(jTextFieldPrefSSIDRep, null);
  jPanelRepeater.add(jLabelPrefSSID2, null);
  jPanelRepeater.add(jLabelPrefBSSID2, null);
  jPanelRepeater.add(jTextFieldPrefBSSIDRep, null);
  jPanelWDS.add(jLabelSSID, null);
  jPanelWDS.add(jTextFieldSSIDWDS, null);

  jPanelAP.add(jLabelSSID1, null);
  jPanelAP.add(jTextFieldSSID, null);
  jPanelRadio.add(jLabelTxRate, null);
  jPanelRadio.add(jLabelPhysical, null);
  jPanelRadio.add(jComboBoxPhysical, null);
  jPanelRadio.add(jComboBoxTxRate, null);
  jPanelRadio.add(jLabelMbps, null);
  jPanelRadio.add(jLabelChannel, null);
  jPanelRadio.add(jComboBoxChannel, null);
  jPanelRadio.add(jToggleButtonFreq, null);
  // Under AIREZ, the frag and RTS fields, their labels and the antenna combo stay off the Radio
  // tab. The matching sliders and enable boxes are left out further down under the same flag.
  if(!IkarusStaticConf.AIREZ)
  {
        jPanelRadio.add(jTextFieldFrag, null);
        jPanelRadio.add(jTextFieldRTS, null);
        jPanelRadio.add(jLabelFragmentation, null);
        jPanelRadio.add(jLabelRTS, null);
    jPanelRadio.add(jComboBox1, null);
  }
  // Security sub-tabs are NONE, WEP, ACL and WPA, while the auth method combo holds only NONE, WEP
  // and WPA. From WPA on, tab and combo indexes differ: WPA is tab 3 but combo item 2.
  jTabbedPane2.add(jPanelNOEncr, "NONE");
  jPanelNOEncr.add(jLabelNoEn, null);
  jTabbedPane2.add(jPanelWEP, "WEP");
  jTabbedPane2.add(jPanelACL, "ACL");
  jTabbedPane2.add(jPanelWPA, "WPA");
  // Fourth main tab, added after Security.
  jTabbedPane1.add(jPanelOutDoor, "Atheros");
  jPanelWEP.add(jLabelWEPType, null);
  jPanelWEP.add(jComboBoxWEPType, null);
  jPanelWEP.add(jComboWEPMode, null);
  jPanelWEP.add(jLabelWEPType1, null);
  jPanelWEP.add(jLabelWepKey2, null);
  jPanelWEP.add(jLabelWepKey1, null);
  jPanelWEP.add(jTextFieldWep1Masked, null);
  jPanelWEP.add(jRadioButton1, null);
  jPanelWEP.add(jTextFieldWep2Masked, null);
  jPanelWEP.add(jRadioButton2, null);
  jPanelWEP.add(jLabelWepKey3, null);
  jPanelWEP.add(jTextFieldWep3Masked, null);
  jPanelWEP.add(jRadioButton3, null);
  jPanelWEP.add(jRadioButton4, null);
  jPanelWEP.add(jTextFieldWep4Masked, null);
  jPanelWEP.add(jLabelWepKey4, null);

  jPanelACL.add(jCheckBoxACLEnable, null);
  jPanelACL.add(jComboBoxACL_Policy, null);
  jPanelACL.add(jLabelACLPolicy, null);
  jPanelACL.add(jPanelACLedMACs, null);
  // The WEP type listener is already attached, so adding "WEP-64" to the empty list selects it and
  // runs the handler. The key fields still carry the 128-bit mask they were created with.
  jComboBoxWEPType.addItem("WEP-64");
  jComboBoxWEPType.addItem("WEP-128");
  jComboBoxACL_Policy.addItem("ALLOW");
  jComboBoxACL_Policy.addItem("DENY");
  configureTxPower(jComboBoxTxPower, jComboBoxTxPowerDBM);

  jComboBox1.addItem("A-(MAIN)");
  jComboBox1.addItem("B-(AUX)");
  jComboBox1.addMouseListener(new MouseListener()
  {
    public void mouseClicked(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }
  }
  );

  // One group for the four key buttons, so only one key can be marked. Each button sits on the row
  // of the key field with its number (y = 63, 86, 109, 133).
  WEPGroup.add(jRadioButton1);
  WEPGroup.add(jRadioButton2);
  WEPGroup.add(jRadioButton3);
  WEPGroup.add(jRadioButton4);
  jPanelAdapter.add(jPanelLinkRssi1, null);
  jPanelACLedMACs.add(jTextFieldACLMAC1, null);
  jPanelACLedMACs.add(jButtonAddACL, null);
  jPanelRegWDS.add(jTextFieldWDS1, null);
  jPanelRegWDS.add(jCheckBoxWDS1, null);
  jPanelRegWDS.add(jTextFieldWDS6, null);
  jPanelRegWDS.add(jCheckBoxWDS6, null);
  jPanelRegWDS.add(jCheckBoxWDS7, null);
  jPanelRegWDS.add(jTextFieldWDS7, null);
  jPanelRegWDS.add(jCheckBoxWDS2, null);
  jPanelRegWDS.add(jTextFieldWDS2, null);
  jPanelRegWDS.add(jTextFieldWDS3, null);
  jPanelRegWDS.add(jCheckBoxWDS3, null);
  jPanelRegWDS.add(jTextFieldWDS8, null);
  jPanelRegWDS.add(jCheckBoxWDS8, null);
  jPanelRegWDS.add(jCheckBoxWDS9, null);
  jPanelRegWDS.add(jTextFieldWDS9, null);
  jPanelRegWDS.add(jCheckBoxWDS4, null);
  jPanelRegWDS.add(jTextFieldWDS4, null);
  jPanelRegWDS.add(jTextFieldWDS5, null);
  jPanelRegWDS.add(jCheckBoxWDS5, null);
  jPanelRegWDS.add(jTextFieldWDS10, null);
  jPanelRegWDS.add(jCheckBoxWDS10, null);
  jPanelRegWDS.add(jLabelREgWDS, null);
  jPanelWDS.add(jButtonSiteSurveyWDS, null);
  jPanelWDS.add(jCheckHideESSID2,null);
  jPanelWDS.add(jButtonAssocListAP2,null);

  jPanelWDS.add(jCheckBoxW2W2,null);
  jPanelWDS.add(jTextFieldInactivityWDS,null);
  jPanelWDS.add(jLabelInactivity,null);
  jPanelWDS.add(jLabelBeacon,null);
  jPanelWDS.add(jTextFieldBeaconWDS,null);


  jPanelWPA.add(jPanel2, null);
  jPanel2.add(jLaelWPAMode, null);
  jPanel2.add(jRadioButtonWPA1, null);
  jPanel2.add(jRadioButtonWPA2, null);
  jPanelWPA.add(jLabelKeyMgmtMode, null);
  jPanelWPA.add(jComboBoxKeyMgmtMode, null);
  jPanelWPA.add(jComboBoxPairwiseChiper, null);
  jPanelWPA.add(jLabelSelCipher, null);
  jPanelWPA.add(jLabelSelCipher1, null);

jPanelWPA_CL.add(jLabelEAPIdent, null);
  jPanelWPA_CL.add(jTextFieldEAPIdentity, null);
  jPanelWPA_CL.add(jLabelPCKPasswd, null);
  jPanelWPA_CL.add(jTextFieldPCKPasswd, null);
  jPanelWPA_CL.add(jButtonUploadServerCert, null);

  jPanelWPA.add(jTextFieldGroupCipher, null);
  jPanelWPA.add(jPanelWPA_AP, null);
  jPanelWPA_AP.add(jTabbedPane3, "Center");
  jTabbedPane3.add(jPanelAuthServer, "Auth Server 1");
  jTabbedPane3.add(jPanelAcctServer1, "Acct Server 1");
  jTabbedPane3.add(jPanelAuthServer2, "Auth Server 2");
  jTabbedPane3.add(jPanelAcctServer2, "Acct Server 2");

  jPanelWPA_PSK.add(jLabelPassPhrase, null);
  jPanelWPA_PSK.add(jPasswordFieldPassPhrase, null);
  jPanelAP.add(jLabelBeacon1, null);
  jPanelAP.add(jTextFieldBeacon, null);
  jPanelAP.add(jTextFieldInactivity, null);
  jPanelAP.add(jLabelInactivity1, null);
// The AP site-survey button is left out when VENDOR is 31.
if(IkarusStaticConf.VENDOR!=31)
     jPanelAP.add(jButtonSiteSurveyAP, null);
  
  jPanelAP.add(jCheckHideESSID,null);
  jPanelAP.add(jButtonAssocListAP,null);
  jPanelAP.add(jCheckBoxW2W,null);

  jPanelAP.add(jLabelInactivity2, null);
  jPanelAP.add(jTextFieldDTIMAP, null);
  jPanelAP.add(jComboBoxVAP, null);
  jPanelAP.add(jLabelSSID3, null);
  jPanelAP.add(jCheckBoxVAPEnable, null);


  if(IkarusStaticConf.POLL_ENABLE)
  jPanelAP.add(jCheckBoxPollingAP,null);

  jPanelWPA_CL.add(jButtonUploadClientCert, null);
  jPanelWPA_CL.add(jLabelPCKPasswd1, null);

  if(!IkarusStaticConf.AIREZ&&IkarusStaticConf.VENDOR != 31)
  {
    jPanelRadio.add(jLabelDiversity, null);
    jPanelRadio.add(jLabelAntenna, null);
    jPanelRadio.add(jCheckBoxDiversity, null);
  }
  jPanelACLedMACs.add(jButtonRemoveACL, null);
  jPanelACLedMACs.add(jButtonExtractACL, null);
  jPanelACLedMACs.add(jButtonAppendACL, null);
  jPanelACLedMACs.add(jScrollPaneACL, null);
  // Adding to the viewport makes the list the scroll pane's view.
  jScrollPaneACL.getViewport().add(jListACL, null);
  jPanelRadio.add(jLabelTxpower, null);
  jPanelRadio.add(jComboBoxTxPower, null);
  if(!IkarusStaticConf.AIREZ)
  {
        jPanelRadio.add(jCheckBoxFragEnable, null);
        jPanelRadio.add(jCheckBoxRTSEnable, null);
        jPanelRadio.add(jSliderFrag, null);
        jPanelRadio.add(jSliderRTS, null);
  }
  // CBL fills the center of jPanelAtheCaps and is sized by its BorderLayout. jPanelAtheCaps itself
  // is added only when VENDOR is not 4.
  jPanelAtheCaps.add(CBL,  "Center");
  jPanelAthCaps.add(jLabelTxpower3, null);
  jPanelAthCaps.add(jCheckBoxWMM, null);
  jPanelAthCaps.add(jButtonWMMAdv, null);
  jPanelAthCaps.add(jLabelAth, null);
  jPanelOutDoor.add(jPanelAthCaps, null);
  jPanelAthCaps.add(jLabelDist, null);
  jPanelAthCaps.add(jTextFieldDist, null);
  jPanelAthCaps.add(jLabelDistL, null);
  if(IkarusStaticConf.VENDOR != 4 )
    jPanelAthCaps.add(jPanelAtheCaps, null);
  if(!IkarusStaticConf.AIREZ)
  {
        jPanelRadio.add(jLabelTxpower4, null);
        jPanelRadio.add(jCheckBoxPreamble, null);
  }
  // The Override box, the dBm combo and its "dBm" label share this vendor condition, repeated
  // twice below. Keep all three in step, so the box never toggles a combo that is not shown.
  if (IkarusStaticConf.VENDOR!=4&&IkarusStaticConf.VENDOR!=3&&IkarusStaticConf.VENDOR!=8)
    jPanelRadio.add(jCheckBoxOverride, null);
  jPanelRepeater.add(jLabelPrefBSSID3, null);
  jPanelRepeater.add(jTextFieldDTIMRep, null);
  jPanelRepeater.add(jLabelClientState2, null);
  jPanelWDS.add(jLabelInactivity3, null);
  jPanelWDS.add(jTextFieldDTIMWDS, null);
  jPanelWDS.add(jPanelRegWDS, null);
  jPanelRepeater.add(jTextFieldInactivityREP, null);
  jPanelRepeater.add(jButtonSiteSurvey2, null);
  jPanelRepeater.add(jButtonAssocListAP1, null);
  jPanelRepeater.add(jPanelLinkRssi2, null);
  // Same condition as the width label added earlier. Keep both identical.
  if(IkarusStaticConf.VENDOR != 4 &&!IkarusStaticConf.AIREZ
          &&(IkarusStaticConf.VENDOR != 31||((NetSetts.VendorID&0x3F)!=10))
          )
  {
     jPanelSelIface.add(jTextFieldWidth, null);
     jPanelSelIface.add(jLabel2, null);
 }
  jPanelAuthServer.add(jLabelServerIP, null);
  jPanelAuthServer.add(jTextFieldServerIP1, null);
  jPanelAuthServer.add(jTextFieldServerIP2, null);
  jPanelAuthServer.add(jTextFieldServerIP3, null);
  jPanelAuthServer.add(jTextFieldServerIP4, null);
  jPanelAuthServer.add(jTextFieldServerPort, null);
  jPanelAuthServer.add(jLabelServerPort, null);
  jPanelAuthServer.add(jLabelServerSecret, null);
  jPanelAuthServer.add(jTextFieldServerSecret, null);

  jPanelAcctServer1.add(jLabelServerIP1, null);
  jPanelAcctServer1.add(jTextFieldServerIP1_Acct, null);
  jPanelAcctServer1.add(jTextFieldServerIP2_Acct, null);
  jPanelAcctServer1.add(jTextFieldServerIP3_Acct, null);
  jPanelAcctServer1.add(jTextFieldServerIP4_Acct, null);
  jPanelAcctServer1.add(jTextFieldServerPort_Acct, null);
  jPanelAcctServer1.add(jLabelServerPort1, null);
  jPanelAcctServer1.add(jLabelServerSecret1, null);
  jPanelAcctServer1.add(jTextFieldServerSecretAcct, null);

  jPanelAuthServer2.add(jLabelServerIP2, null);
  jPanelAuthServer2.add(jTextFieldServerIP1_Auth2, null);
  jPanelAuthServer2.add(jTextFieldServerIP2_Auth2, null);
  jPanelAuthServer2.add(jTextFieldServerIP3_Auth2, null);
  jPanelAuthServer2.add(jTextFieldServerIP4_Auth2, null);
  jPanelAuthServer2.add(jTextFieldServerPort_Auth2, null);
  jPanelAuthServer2.add(jLabelServerPort2, null);
  jPanelAuthServer2.add(jLabelServerSecret2, null);
  jPanelAuthServer2.add(jTextFieldServerSecret_Auth2, null);

  jPanelAcctServer2.add(jLabelServerIP3, null);
  jPanelAcctServer2.add(jTextFieldServerIP1_Acct2, null);
  jPanelAcctServer2.add(jTextFieldServerIP2_Acct2, null);
  jPanelAcctServer2.add(jTextFieldServerIP3_Acct2, null);
  jPanelAcctServer2.add(jTextFieldServerIP4_Acct2, null);
  jPanelAcctServer2.add(jTextFieldServerPort_Acct2, null);
  jPanelAcctServer2.add(jLabelServerPort3, null);
  jPanelAcctServer2.add(jLabelServerSecret3, null);
  jPanelAcctServer2.add(jTextFieldServerSecret_Acct2, null);
  jPanelRadio.add(jLabelAntennaPic, null);
  // Same vendor condition as the Override box.
  if (IkarusStaticConf.VENDOR!=4&&IkarusStaticConf.VENDOR!=3&&IkarusStaticConf.VENDOR!=8)
    jPanelRadio.add(jComboBoxTxPowerDBM, null);
  if (IkarusStaticConf.VENDOR!=4&&IkarusStaticConf.VENDOR!=3&&IkarusStaticConf.VENDOR!=8)
    jPanelRadio.add(jLabel3, null);
  jPanelAPCl.add(jLabel4, null);
  jPanelAPCl.add(jTextFieldClientRate, null);
  jPanelAPCl.add(jLabel5, null);
  jPanelAdapter.add(jLabel6, null);
  jPanelAdapter.add(jLabel7, null);
  jPanelAdapter.add(jTextFieldAdapterRate, null);
  jPanelADHOC.add(jLabelSSID2,null);
  jPanelADHOC.add(jTextFieldSSIDADHOC,null);
  jPanelADHOC.add(jTextFieldBeaconADHOC,null);
  jPanelADHOC.add(jLabelBeacon2,null);
  jPanelADHOC.add(jButtonSiteSurveyADHOC,null);
  if(IkarusStaticConf.POLL_ENABLE)
    jPanelAdapter.add(jCheckBoxPollingStation,null);
} //initVapComponents

}
