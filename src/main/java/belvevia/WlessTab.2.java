package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Wireless configuration panel with tabs for operating mode, radio, security and extra
 * capabilities. A few shared Rectangle fields hold the positions reused by matching controls
 * across several tabs.
 */
public class WlessTab extends JPanel {
    /**
     * This field is static, so every WlessTab instance shares one button, and each instance's
     * setup adds one more listener to it.
     */
    public static JButton jButtonRSSIUpdate = new JButton();
    /**
     * Component.setBounds copies the rectangle's values. Sharing one Rectangle among several
     * controls therefore ties only their initial placement, and changing it later moves nothing.
     */
    Rectangle SSID_Bounds = new Rectangle(118, 19, 232, 21);
    /**
     * Same y as InactivityBounds. The controls using them sit on different tabs, so they do not
     * collide.
     */
    Rectangle PrefBSSID_Bounds = new Rectangle(118, 43, 110, 21);
    Rectangle PanelLink_Bounds = new Rectangle(149, 119, 122, 68);
    Rectangle ClState_Bounds = new Rectangle(118, 67, 110, 21);
    Rectangle InactivityBounds = new Rectangle(118, 43, 63, 21);
    Rectangle BeaconBounds = new Rectangle(118, 68, 63, 21);
    Rectangle SurveyButtBounds = new Rectangle(11, 162, 125, 25);
    Rectangle AssocButtBounds = new Rectangle(11, 132, 125, 25);
    /**
     * Left margin shared with labels that hard-code x=14. Change both together to keep the label
     * columns aligned.
     */
    int alignX = 14;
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
    JComboBox jComboBoxSelIface = new JComboBox<String>();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelWlOpModeTOP = new JPanel();
    JComboBox jComboBoxOpMode = new JComboBox<String>();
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
    JFormattedTextField jTextFieldWDS7;
    JCheckBox jCheckBoxWDS4 = new JCheckBox();
    JCheckBox jCheckBoxWDS8 = new JCheckBox();
    JCheckBox jCheckBoxWDS3 = new JCheckBox();
    JCheckBox jCheckBoxWDS10 = new JCheckBox();
    JFormattedTextField jTextFieldWDS1;
    JCheckBox jCheckBoxWDS7 = new JCheckBox();
    JFormattedTextField jTextFieldWDS6;
    JFormattedTextField jTextFieldWDS9;
    JFormattedTextField jTextFieldWDS5;
    JFormattedTextField jTextFieldWDS2;
    JCheckBox jCheckBoxWDS6 = new JCheckBox();
    JFormattedTextField jTextFieldWDS4;
    JCheckBox jCheckBoxWDS1 = new JCheckBox();
    JCheckBox jCheckBoxWDS5 = new JCheckBox();
    JCheckBox jCheckBoxWDS9 = new JCheckBox();
    JFormattedTextField jTextFieldWDS3;
    JFormattedTextField jTextFieldWDS8;
    JFormattedTextField jTextFieldWDS10;
    TitledBorder titledBorder10;
    TitledBorder titledBorder11;
    TitledBorder titledBorder12;
    JLabel jLabelChannel = new JLabel();
    JCheckBox jCheckBoxRTSEnable = new JCheckBox();
    JLabel jLabelFragmentation = new JLabel();
    JLabel jLabelMbps = new JLabel();
    JTextField jTextFieldFrag;
    JCheckBox jCheckBoxFragEnable = new JCheckBox();
    JTextField jTextFieldRTS;

    /**
     * Builds and wires every control of this panel, so a control must exist before its bounds,
     * listeners or parent are set. Most containers use a null layout, so each child shows only
     * where its setBounds rectangle places it.
     */
    private void setUpControls() throws Exception {
        // These four assignments must come first: the slider and text-field references are null
        // until here, and the bounds calls and panel adds below use them.
        jTextFieldFrag = tasFrag.Text;
        jTextFieldRTS = tasRTS.Text;
        jSliderFrag = tasFrag.slid;
        jSliderRTS = tasRTS.slid;
        // Keeps the RTS text field and slider enabled only while the box is ticked. The listener
        // runs only on state changes, so it does not set the initial enabled state.
        jCheckBoxRTSEnable.addItemListener(new ItemListener() {
            private final WlessTab outer;

            {
                // Same object as WlessTab.this. Holding it in a field keeps the handler body
                // short.
                outer = WlessTab.this;
            }

            public void itemStateChanged(ItemEvent e) {
                if (outer.jCheckBoxRTSEnable.isSelected()) {
                    outer.jTextFieldRTS.setEnabled(true);
                    outer.jSliderRTS.setEnabled(true);
                } else {
                    outer.jTextFieldRTS.setEnabled(false);
                    outer.jSliderRTS.setEnabled(false);
                }
            }
        });
        // Keeps the fragmentation text field and slider enabled only while the box is ticked, with
        // the same change-only behaviour as the RTS handler.
        jCheckBoxFragEnable.addItemListener(new ItemListener() {
            private final WlessTab outer;

            {
                outer = WlessTab.this;
            }

            public void itemStateChanged(ItemEvent e) {
                if (outer.jCheckBoxFragEnable.isSelected()) {
                    outer.jTextFieldFrag.setEnabled(true);
                    outer.jSliderFrag.setEnabled(true);
                } else {
                    outer.jTextFieldFrag.setEnabled(false);
                    outer.jSliderFrag.setEnabled(false);
                }
            }
        });
        titledBorder35 = new TitledBorder("");
        titledBorder36 = new TitledBorder("Atheros Advanced Capabilities");
        jButtonSubmitCC.setOpaque(false);
        jButtonSubmitWless.setOpaque(false);
        jButtonSubmitRefresh.setOpaque(false);
        jComboBoxCountryCode.setOpaque(false);
        try {
            // 'H' accepts one hexadecimal digit and '_' marks unfilled positions. Five pairs give
            // 10 hex digits, or 40 bits of key.
            WEP64 = new MaskFormatter("HH-HH-HH-HH-HH");
            WEP64.setPlaceholderCharacter('_');
            // Thirteen pairs give 26 hex digits, or 104 bits of key.
            WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
            WEP128.setPlaceholderCharacter('_');
            // Six pairs give 12 hex digits, or 48 bits, in the usual colon-separated MAC form, 17
            // characters long.
            MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
            MAC_ADDRESS.setPlaceholderCharacter('_');
            // Every formatted field used later is created only inside this block, so it must run
            // before their setBounds calls and adds.
            jFormattedTextFieldSpoof = new JFormattedTextField(MAC_ADDRESS);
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
            jTextFieldACLMAC1 = new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSID = new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSIDAdp = new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSIDRep = new JFormattedTextField(MAC_ADDRESS);
            // All four key fields start with the 128-bit mask, whatever type is first selected in
            // jComboBoxWEPType.
            jTextFieldWep1Masked = new JFormattedTextField(WEP128);
            jTextFieldWep2Masked = new JFormattedTextField(WEP128);
            jTextFieldWep3Masked = new JFormattedTextField(WEP128);
            jTextFieldWep4Masked = new JFormattedTextField(WEP128);
            // The factories are kept so the key fields can be switched between the 10-digit and
            // 26-digit masks after construction.
            WEP64factory = new DefaultFormatterFactory(WEP64);
            WEP128factory = new DefaultFormatterFactory(WEP128);
        } catch (ParseException e) {
        }
        titledBorder31 = new TitledBorder("");
        titledBorder32 = new TitledBorder("");
        titledBorder33 = new TitledBorder("");
        titledBorder34 = new TitledBorder("");
        // jPanelWPA_AP, jPanelWPA_PSK and jPanelWPA_CL all get the rectangle (261, 12, 409, 89).
        // They overlap completely whenever more than one sits in jPanelWPA.
        jPanelWPA_AP.setBorder(titledBorder32);
        jPanelWPA_AP.setBounds(new Rectangle(261, 12, 409, 89));
        jPanelWPA_AP.setLayout(null);
        jPanelWPA_PSK.setBorder(titledBorder34);
        jPanelWPA_PSK.setBounds(new Rectangle(261, 12, 409, 89));
        jPanelWPA_PSK.setLayout(null);
        jButtonSubmitCC.setBounds(new Rectangle(504, 13, 97, 19));
        jButtonSubmitCC.setText("Set CC");
        jButtonSubmitCC.addActionListener(new WlessTab_jButtonSubmitCC_actionAdapter(this));
        jToggleButtonFreq.setText("Frequency");
        jToggleButtonFreq.setBounds(new Rectangle(389, 20, 103, 23));
        jToggleButtonFreq.addActionListener(new WlessTab_jToggleButtonFreq_actionAdapter(this));
        jComboBoxPairwiseChiper.addActionListener(new WlessTab_jComboBoxPairwiseChiper_actionAdapter(this));
        jCheckBoxStealth.setText("Stealth Mode");
        jCheckBoxStealth.setBounds(new Rectangle(286, 99, 108, 23));
        jCheckHideESSID.setBounds(new Rectangle(286, 124, 108, 23));
        jCheckHideESSID.setText("Hide ESSID");
        jCheckBoxW2W.setBounds(new Rectangle(286, 148, 264, 23));
        jCheckBoxW2W.setText("Stop Wireless to Wireless Traffic");
        jCheckHideESSID1.setText("Hide ESSID");
        jCheckHideESSID1.setBounds(new Rectangle(286, 124, 108, 23));
        jCheckBoxW2W1.setText("Stop Wireless to Wireless Traffic");
        jCheckBoxW2W1.setBounds(new Rectangle(286, 148, 264, 23));
        jCheckBoxStealth1.setBounds(new Rectangle(286, 99, 108, 23));
        jCheckBoxStealth1.setText("Stealth Mode");
        jCheckHideESSID2.setText("Hide ESSID");
        jCheckHideESSID2.setBounds(new Rectangle(143, 128, 108, 23));
        jCheckBoxW2W2.setText("Stop Wireless to Wireless Traffic");
        jCheckBoxW2W2.setBounds(new Rectangle(143, 152, 228, 23));
        jCheckBoxStealth2.setBounds(new Rectangle(143, 103, 108, 23));
        jCheckBoxStealth2.setText("Stealth Mode");
        jButtonUploadServerCert.setBounds(new Rectangle(205, 57, 73, 25));
        jButtonUploadServerCert.setText("Server");
        jButtonUploadServerCert.addActionListener(new WlessTab_jButtonUploadServerCert_actionAdapter(this));
        jButtonUploadServerCert.addActionListener(new WlessTab_jButtonUploadServerCert_actionAdapter(this));
        jButtonUploadClientCert.setText("Client");
        jButtonUploadClientCert.addActionListener(new WlessTab_jButtonUploadClientCert_actionAdapter(this));
        jButtonUploadClientCert.setBounds(new Rectangle(293, 58, 73, 25));
        jLabelPCKPasswd1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPCKPasswd1.setText("Upload Certificates:");
        jLabelPCKPasswd1.setBounds(new Rectangle(11, 63, 195, 15));
        jLabelMAC_SPOOF.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelMAC_SPOOF.setText("MAC Address:");
        jLabelMAC_SPOOF.setBounds(new Rectangle(14, 134, 88, 15));
        jFormattedTextFieldSpoof.setText("");
        jFormattedTextFieldSpoof.setBounds(new Rectangle(115, 126, 119, 20));
        jButtonBestChannel.setBounds(new Rectangle(11, 160, 125, 25));
        jButtonBestChannel.setText("Best Channel");
        jButtonBestChannel.addActionListener(new WlessTab_jButtonBestChannel_actionAdapter(this));
        jCheckBoxEnSPOOF.setText("Enable Spoofing");
        jCheckBoxEnSPOOF.setBounds(new Rectangle(257, 123, 126, 23));
        jScrollPaneACL.setBounds(new Rectangle(179, 8, 152, 134));
        jButtonAddACL.setBounds(new Rectangle(13, 34, 145, 25));
        jButtonAddACL.setText("Add");
        jButtonAddACL.addActionListener(new WlessTab_jButtonAddACL_actionAdapter(this));
        jButtonRemoveACL.setText("Remove");
        jButtonRemoveACL.addActionListener(new WlessTab_jButtonRemoveACL_actionAdapter(this));
        jButtonRemoveACL.setBounds(new Rectangle(13, 59, 145, 25));
        jButtonExtractACL.setBounds(new Rectangle(13, 85, 145, 25));
        jButtonExtractACL.setText("Extract to File");
        jButtonExtractACL.addActionListener(new WlessTab_jButtonExtractACL_actionAdapter(this));
        jButtonAppendACL.setText("Append from File");
        jButtonAppendACL.addActionListener(new WlessTab_jButtonAppendACL_actionAdapter(this));
        jButtonAppendACL.setBounds(new Rectangle(13, 110, 145, 25));
        jComboBoxSelIface.addActionListener(new WlessTab_jComboBoxSelIface_actionAdapter(this));
        jCheckBoxInact.addActionListener(new WlessTab_jCheckBoxInact_actionAdapter(this));
        jCheckBoxInactWDS.addActionListener(new WlessTab_jCheckBoxInactWDS_actionAdapter(this));
        jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
        jButtonNAV.setText("");
        // The path resolves against the belvevia package because the lookup goes through
        // BelveVia_MainFrame's class. If the image is absent, getResource returns null and the
        // ImageIcon constructor throws.
        jButtonNAV.setIcon(new ImageIcon((class$belvevia$BelveVia_MainFrame == null ? (class$belvevia$BelveVia_MainFrame = class$("belvevia.BelveVia_MainFrame")) : class$belvevia$BelveVia_MainFrame).getResource("icons/UBI_NAV.gif")));
        jCheckBoxFFEnable.setText("Enable");
        jCheckBoxFFEnable.setBounds(new Rectangle(144, 62, 83, 23));
        jLabelTxpower1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelTxpower1.setText("Fast Frames:");
        jLabelTxpower1.setBounds(new Rectangle(15, 70, 82, 15));
        jCheckBoxBurstEn.setBounds(new Rectangle(144, 94, 83, 23));
        jCheckBoxBurstEn.setText("Enable");
        jLabelTxpower2.setBounds(new Rectangle(15, 102, 108, 15));
        jLabelTxpower2.setText("Packet Bursting:");
        jLabelTxpower2.setFont(new Font("Dialog", Font.BOLD, 11));
        jCheckBoxWMM.setText("Enable");
        jCheckBoxWMM.setBounds(new Rectangle(144, 126, 83, 23));
        jLabelTxpower3.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelTxpower3.setText("WMM (Layer2 QoS) :");
        jLabelTxpower3.setBounds(new Rectangle(15, 134, 122, 15));
        jLabelAth.setIcon(new ImageIcon((class$belvevia$BelveVia_MainFrame == null ? (class$belvevia$BelveVia_MainFrame = class$("belvevia.BelveVia_MainFrame")) : class$belvevia$BelveVia_MainFrame).getResource("ATH.gif")));
        jLabelAth.setBounds(new Rectangle(298, 12, 92, 90));
        jPanelAthCaps.setBorder(titledBorder36);
        jPanelAthCaps.setBounds(new Rectangle(19, 31, 431, 195));
        jPanelAthCaps.setLayout(null);
        // Each slider spans x 200 to 442, just left of its Enable box at x 449, and sits in the
        // same row as its text field.
        jSliderFrag.setBounds(new Rectangle(200, 72, 242, 24));
        jSliderRTS.setBounds(new Rectangle(200, 99, 242, 24));
        jButtonWMMAdv.setBounds(new Rectangle(15, 153, 186, 25));
        jButtonWMMAdv.setText("Advanced WMM Settings");
        jButtonWMMAdv.addActionListener(new WlessTab_jButtonWMMAdv_actionAdapter(this));
        jLabelTxpower4.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelTxpower4.setText("Short Preamble:");
        jLabelTxpower4.setBounds(new Rectangle(14, 237, 94, 15));
        jCheckBoxPreamble.setText("Enable");
        jCheckBoxPreamble.setToolTipText("Supported since FW version 2.1.1");
        jCheckBoxPreamble.setBounds(new Rectangle(113, 232, 83, 23));
        WPA_Type.add(jRadioButtonWPA1);
        WPA_Type.add(jRadioButtonWPA2);
        titledBorder27 = new TitledBorder("");
        titledBorder28 = new TitledBorder("");
        titledBorder29 = new TitledBorder("");
        titledBorder30 = new TitledBorder("");
        // These items are added before this combo box's action listener is registered further
        // down, so filling it here fires no action events.
        jComboBoxKeyMgmtMode.addItem("EAP");
        jComboBoxKeyMgmtMode.addItem("PSK");
        jComboBoxKeyMgmtMode.setSelectedItem("PSK");
        // This combo box's action adapter is registered above. Adding the first item selects it
        // and can invoke the adapter during setup, before the rest of the panel is built.
        jComboBoxPairwiseChiper.addItem("TKIP");
        jComboBoxPairwiseChiper.addItem("CCMP-AES");
        jComboBoxPairwiseChiper.addItem("BOTH");
        jComboBoxPairwiseChiper.setSelectedItem("TKIP");
        // The length argument is 3 for each IPv4 octet box, because an octet is at most three
        // digits ("255"). Each field gets its own document instance.
        jTextFieldServerIP1.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP2.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP3.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP4.setDocument(new CharLimitedDocument(3));
        jTextFieldEAPIdentity.setDocument(new CharLimitedDocument(32));
        jTextFieldPCKPasswd.setDocument(new CharLimitedDocument(32));
        jTextFieldServerSecret.setDocument(new CharLimitedDocument(8));
        // 64 covers the longest WPA pre-shared key entry, a raw 64-hex-digit key; text passphrases
        // are shorter.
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
        // The listener goes onto the shared static button, so it is added again for each panel
        // instance built.
        jButtonRSSIUpdate.addActionListener(new Wl_jButtonRSSIUpdate_actionAdapter(this));
        titledBorder14 = new TitledBorder("");
        titledBorder15 = new TitledBorder("");
        // Security modes are listed by name. They do not line up by index with jTabbedPane2: WPA
        // is item 2 here but tab 3 there, because ACL sits between.
        jComboBoxAuthMethod.addItem("NONE");
        jComboBoxAuthMethod.addItem("WEP");
        jComboBoxAuthMethod.addItem("WPA");
        // Item order matches the tab order of jTabbedPaneOpMode (AP, AP-Client, Station, Repeater,
        // WDS). Reordering one without the other breaks that correspondence.
        jComboBoxOpMode.addItem("Access Point");
        jComboBoxOpMode.addItem("AP Client");
        jComboBoxOpMode.addItem("Station");
        jComboBoxOpMode.addItem("Repeater");
        jComboBoxOpMode.addItem("WDS");
        jComboBoxPhysical.addItem("AUTO");
        jComboBoxPhysical.addItem("802.11 A");
        jComboBoxPhysical.addItem("802.11 B");
        jComboBoxPhysical.addItem("802.11 B-G");
        jComboBoxPhysical.addItem("Turbo A");
        jComboBoxPhysical.addItem("Turbo G");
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
        // The panel added at NORTH keeps only its preferred height of 70. The width follows the
        // frame.
        jPanel1.setBackground(GuiProperties.DescColor);
        jPanel1.setPreferredSize(new Dimension(1200, 70));
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setLayout(null);
        setLayout(borderLayout1);
        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);
        jLabelWless.setFont(new Font("Dialog", Font.BOLD, 17));
        jLabelWless.setForeground(SystemColor.activeCaptionBorder);
        jLabelWless.setText("Wireless Configuration");
        jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
        jPanelMain.setLayout(borderLayout2);
        jPanelSelIface.setBorder(titledBorder2);
        // In a BorderLayout NORTH slot only the height, 50, takes effect. The width of 10 is
        // stretched to the container.
        jPanelSelIface.setMinimumSize(new Dimension(10, 50));
        jPanelSelIface.setPreferredSize(new Dimension(10, 50));
        jPanelSelIface.setLayout(null);
        // Tabs sit down the left edge so the four main sections stack vertically.
        jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);
        jTabbedPane1.setBorder(titledBorder4);
        jLabelSelWlessIface.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelSelWlessIface.setText("Selected Wireless Interface:");
        jLabelSelWlessIface.setBounds(new Rectangle(18, 18, 161, 15));
        jComboBoxSelIface.setBounds(new Rectangle(183, 13, 101, 21));
        jComboBoxSelIface.addActionListener(new WlessTab_jComboBoxSelIface_actionAdapter(this));
        jPanelOpMode.setLayout(borderLayout3);
        jPanelWlOpModeTOP.setBorder(titledBorder9);
        jPanelWlOpModeTOP.setPreferredSize(new Dimension(10, 30));
        jPanelWlOpModeTOP.setLayout(null);
        jComboBoxOpMode.setBounds(new Rectangle(179, 6, 167, 21));
        jComboBoxOpMode.addActionListener(new WlessTab_jComboBoxOpMode_actionAdapter(this));
        jLabelSelMode.setBounds(new Rectangle(14, 11, 161, 15));
        jLabelSelMode.setText("Selected Operational Mode:");
        jLabelSelMode.setFont(new Font("Dialog", Font.BOLD, 11));
        jPanelWDS.setLayout(null);
        jLabelSSID.setBounds(new Rectangle(14, 25, 86, 15));
        jLabelSSID.setText("SSID:");
        jLabelSSID.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelInactivity.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelInactivity.setText("Inactivity Limit:");
        jLabelInactivity.setBounds(new Rectangle(14, 49, 86, 15));
        jLabelBeacon.setBounds(new Rectangle(14, 74, 89, 15));
        jLabelBeacon.setText("Beacon Period:");
        jLabelBeacon.setFont(new Font("Dialog", Font.BOLD, 11));
        jTextFieldSSIDWDS.setText("");
        // The AP and WDS tabs reuse the same SSID, inactivity and beacon rectangles, so their
        // fields line up when switching tabs.
        jTextFieldSSIDWDS.setBounds(SSID_Bounds);
        jTextFieldInactivityWDS.setBounds(InactivityBounds);
        jTextFieldInactivityWDS.setText("jTextField1");
        jTextFieldInactivityWDS.setText("");
        jTextFieldBeaconWDS.setText("");
        jTextFieldBeaconWDS.setText("");
        jTextFieldBeaconWDS.setBounds(BeaconBounds);
        jCheckBoxInactWDS.setText("Enable");
        // This Enable box sits at x 201 while the AP tab's box sits at x 208. The two rows are
        // positioned independently.
        jCheckBoxInactWDS.setBounds(new Rectangle(201, 47, 83, 23));
        jPanelAP.setLayout(null);
        jLabelSSID1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelSSID1.setText("SSID:");
        jLabelSSID1.setBounds(new Rectangle(alignX, 25, 86, 15));
        jTextFieldBeacon.setBounds(BeaconBounds);
        jTextFieldBeacon.setText("");
        jTextFieldBeacon.setText("");
        jLabelInactivity1.setBounds(new Rectangle(alignX, 49, 86, 15));
        jLabelInactivity1.setText("Inactivity Limit:");
        jLabelInactivity1.setFont(new Font("Dialog", Font.BOLD, 11));
        jCheckBoxInact.setBounds(new Rectangle(208, 41, 83, 23));
        jCheckBoxInact.setText("Enable");
        jTextFieldInactivity.setText("");
        jTextFieldInactivity.setText("");
        jTextFieldInactivity.setBounds(InactivityBounds);
        jLabelBeacon1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelBeacon1.setText("Beacon Period:");
        jLabelBeacon1.setBounds(new Rectangle(alignX, 74, 89, 15));
        jTextFieldSSID.setBounds(SSID_Bounds);
        jTextFieldSSID.setText("");
        jTabbedPaneOpMode.setBorder(titledBorder6);
        jPanelAP.setBorder(titledBorder8);
        // The WDS entries form two columns of five. Fields 1 to 5 are at x 16 with boxes at x 133,
        // and fields 6 to 10 at x 167 with boxes at x 281. Rows are 24 px apart: field n of a
        // column sits at y = 27 + 24*(row-1), so WDS4 is at 27 + 72 = 99. Each box sits 4 px lower
        // than its field.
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
        jLabelChannel.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelChannel.setText("Channel:");
        jLabelChannel.setBounds(new Rectangle(226, 28, 57, 15));
        jCheckBoxRTSEnable.setText("Enable");
        jCheckBoxRTSEnable.setBounds(new Rectangle(449, 96, 70, 23));
        jLabelFragmentation.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelFragmentation.setText("Frag:");
        jLabelFragmentation.setBounds(new Rectangle(14, 81, 35, 15));
        jLabelMbps.setText("");
        jLabelMbps.setBounds(new Rectangle(189, 55, 44, 15));
        jLabelMbps.setText("Mbps");
        // Text fields start at x 115, the value column used by every control on the radio tab.
        jTextFieldFrag.setBounds(new Rectangle(115, 75, 71, 21));
        jTextFieldFrag.setText("");
        jCheckBoxFragEnable.setBounds(new Rectangle(449, 69, 70, 23));
        jCheckBoxFragEnable.setText("Enable");
        jComboBoxTxRate.setBounds(new Rectangle(115, 49, 70, 21));
        jLabelRTS.setBounds(new Rectangle(14, 108, 34, 15));
        jLabelRTS.setText("RTS:");
        jLabelRTS.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelTxRate.setBounds(new Rectangle(14, 55, 48, 15));
        jLabelTxRate.setText("TxRate:");
        jLabelTxRate.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPhysical.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPhysical.setText("Physical:");
        jLabelPhysical.setBounds(new Rectangle(alignX, 28, 58, 15));
        jTextFieldRTS.setText("");
        jTextFieldRTS.setBounds(new Rectangle(115, 102, 71, 21));
        jComboBoxChannel.setBounds(new Rectangle(284, 22, 86, 21));
        jComboBoxPhysical.setBounds(new Rectangle(115, 22, 101, 21));
        jComboBoxPhysical.addActionListener(new WlessTab_jComboBoxPhysical_actionAdapter(this));
        jPanelSec.setLayout(borderLayout4);
        jLabelEncrMode.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelEncrMode.setText("Selected Encryption Mode:");
        jLabelEncrMode.setBounds(new Rectangle(14, 11, 161, 15));
        jPanelWlOpModeTOP1.setLayout(null);
        jPanelWlOpModeTOP1.setPreferredSize(new Dimension(10, 30));
        jPanelWlOpModeTOP1.setBorder(titledBorder9);
        jComboBoxAuthMethod.setBounds(new Rectangle(179, 6, 101, 21));
        jComboBoxAuthMethod.addActionListener(new WlessTab_jComboBoxAuthMethod_actionAdapter(this));
        jTabbedPane2.setBorder(titledBorder15);
        jPanelWEP.setLayout(null);
        jRadioButton4.setText("");
        // Radio button n lines up with WEP key field n: the y values are 41, 64, 87 and 111 for
        // both.
        jRadioButton4.setBounds(new Rectangle(254, 111, 30, 23));
        jLabelWepKey1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelWepKey1.setText("Wep Key #1");
        jLabelWepKey1.setBounds(new Rectangle(14, 45, 63, 15));
        jTextFieldWep2Masked.setBounds(new Rectangle(88, 64, 160, 21));
        jRadioButton1.setText("");
        jRadioButton1.setBounds(new Rectangle(254, 41, 28, 23));
        jTextFieldWep3Masked.setBounds(new Rectangle(88, 87, 160, 21));
        jRadioButton2.setBounds(new Rectangle(254, 64, 28, 23));
        jRadioButton2.setText("");
        jLabelWepKey2.setBounds(new Rectangle(14, 68, 65, 15));
        jLabelWepKey2.setText("Wep Key #2");
        jLabelWepKey2.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelWEPType.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelWEPType.setText("WEP Type");
        jLabelWEPType.setBounds(new Rectangle(14, 24, 63, 15));
        jRadioButton3.setBounds(new Rectangle(254, 87, 27, 23));
        jRadioButton3.setText("");
        jLabelWepKey3.setBounds(new Rectangle(14, 90, 63, 15));
        jLabelWepKey3.setText("Wep Key #3");
        jLabelWepKey3.setFont(new Font("Dialog", Font.BOLD, 11));
        jTextFieldWep1Masked.setBounds(new Rectangle(88, 41, 160, 21));
        jComboBoxWEPType.setBounds(new Rectangle(88, 20, 108, 21));
        jComboBoxWEPType.addActionListener(new WlessTab_jComboBoxWEPType_actionAdapter(this));
        jTextFieldWep4Masked.setBounds(new Rectangle(88, 111, 160, 21));
        jLabelWepKey4.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelWepKey4.setText("Wep Key #4");
        jLabelWepKey4.setBounds(new Rectangle(15, 115, 64, 15));
        jPanelACL.setLayout(null);
        jCheckBoxACLEnable.setText("Enable");
        jCheckBoxACLEnable.setBounds(new Rectangle(167, 23, 83, 23));
        jComboBoxACL_Policy.setBounds(new Rectangle(78, 24, 78, 21));
        jTextFieldACLMAC1.setBounds(new Rectangle(13, 8, 127, 21));
        jLabelACLPolicy.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelACLPolicy.setText("Policy:");
        jLabelACLPolicy.setBounds(new Rectangle(19, 26, 51, 15));
        jPanelOutDoor.setLayout(null);
        jTextFieldDist.setBounds(new Rectangle(98, 32, 80, 21));
        jTextFieldDist.setText("");
        jCheckBoxDiversity.setText("Enable");
        jCheckBoxDiversity.setBounds(new Rectangle(113, 156, 70, 23));
        jComboBoxTxPower.setBounds(new Rectangle(115, 206, 80, 21));
        jLabelAntenna.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelAntenna.setText("Antenna:");
        jLabelAntenna.setBounds(new Rectangle(14, 187, 56, 15));
        jLabelDistL.setText("meters");
        jLabelDistL.setBounds(new Rectangle(195, 38, 45, 15));
        jLabelTxpower.setBounds(new Rectangle(14, 212, 82, 15));
        jLabelTxpower.setText("Tx Power:");
        jLabelTxpower.setFont(new Font("Dialog", Font.BOLD, 11));
        jComboBox1.setBounds(new Rectangle(115, 181, 80, 21));
        jLabelDiversity.setBounds(new Rectangle(14, 161, 56, 15));
        jLabelDiversity.setText("Diversity:");
        jLabelDiversity.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelDist.setFont(new Font("Dialog", Font.BOLD, 11));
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
        jLabelPrefBSSID.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelLinkQuality.setText("Link Quality");
        jLabelLinkQuality.setBounds(new Rectangle(7, 2, 69, 15));
        jLabelRSSI.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI.setText("Signal Level");
        jLabelClientState.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelClientState.setText("State:");
        jLabelClientState.setBounds(new Rectangle(14, 73, 98, 15));
        jProgressBarLink.setStringPainted(true);
        jProgressBarLink.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarLink.setBounds(new Rectangle(7, 15, 105, 16));
        jTextFieldPrefSSID.setText("");
        jTextFieldPrefSSID.setBounds(SSID_Bounds);
        jProgressBarRSSI.setStringPainted(true);
        jProgressBarRSSI.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSI.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelPrefSSID.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPrefSSID.setText("Preferred SSID:");
        jLabelPrefSSID.setBounds(new Rectangle(14, 25, 98, 15));
        jTextFieldPrefBSSID.setBounds(PrefBSSID_Bounds);
        // The initial value uses the same six colon-separated pairs as the MAC mask, so it fits
        // the field's formatter.
        jTextFieldPrefBSSID.setValue("00:00:00:00:00:00");
        jPanelAdapter.setLayout(null);
        jTextFieldAdpState.setEditable(false);
        jTextFieldAdpState.setText("");
        jTextFieldAdpState.setBounds(ClState_Bounds);
        jLabelClientState1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelClientState1.setText("State:");
        jLabelClientState1.setBounds(new Rectangle(14, 73, 98, 15));
        jLabelPrefSSID1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPrefSSID1.setText("Preferred SSID:");
        jLabelPrefSSID1.setBounds(new Rectangle(14, 25, 98, 15));
        jTextFieldPrefBSSIDAdp.setBounds(PrefBSSID_Bounds);
        jTextFieldPrefBSSIDAdp.setValue("00:00:00:00:00:00");
        jTextFieldPrefSSIDAdp.setText("");
        jTextFieldPrefSSIDAdp.setBounds(SSID_Bounds);
        jProgressBarRSSIAdp.setStringPainted(true);
        jProgressBarRSSIAdp.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSIAdp.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelRSSI1.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI1.setText("Signal Level");
        jProgressBarLinkAdp.setStringPainted(true);
        jProgressBarLinkAdp.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarLinkAdp.setBounds(new Rectangle(7, 15, 105, 16));
        jLabelPrefBSSID1.setBounds(new Rectangle(14, 49, 98, 15));
        jLabelPrefBSSID1.setText("Preferred BSSID:");
        jLabelPrefBSSID1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelLinkQuality1.setText("Link Quality");
        jLabelLinkQuality1.setBounds(new Rectangle(7, 2, 69, 15));
        jPanelLinkRssi1.setLayout(null);
        jPanelLinkRssi1.setBounds(PanelLink_Bounds);
        jPanelLinkRssi1.setBorder(titledBorder8);
        jPanelRepeater.setLayout(null);
        jProgressBarLinkRep.setStringPainted(true);
        jProgressBarLinkRep.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarLinkRep.setBounds(new Rectangle(7, 15, 105, 16));
        jLabelLinkQuality2.setText("Link Quality");
        jLabelLinkQuality2.setBounds(new Rectangle(7, 2, 69, 15));
        jTextFieldPrefBSSIDRep.setBounds(PrefBSSID_Bounds);
        jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");
        jPanelLinkRssi2.setLayout(null);
        // The Repeater tab's link panel sits at y 105 instead of PanelLink_Bounds' y 119. It
        // follows its Site Survey button, which is also 105 on that tab.
        jPanelLinkRssi2.setBounds(new Rectangle(149, 105, 122, 68));
        jPanelLinkRssi2.setBorder(titledBorder8);
        jTextFieldRepState.setEditable(false);
        jTextFieldRepState.setText("");
        jTextFieldRepState.setBounds(ClState_Bounds);
        jLabelClientState2.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelClientState2.setText("State:");
        jLabelClientState2.setBounds(new Rectangle(14, 73, 98, 15));
        jTextFieldPrefSSIDRep.setText("");
        jTextFieldPrefSSIDRep.setBounds(SSID_Bounds);
        jLabelRSSI2.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI2.setText("Signal Level");
        jProgressBarRSSIRep.setStringPainted(true);
        jProgressBarRSSIRep.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSIRep.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelPrefSSID2.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelPrefSSID2.setText("Preferred SSID:");
        jLabelPrefSSID2.setBounds(new Rectangle(alignX, 25, 98, 15));
        jLabelPrefBSSID2.setBounds(new Rectangle(alignX, 49, 98, 15));
        jLabelPrefBSSID2.setText("Preferred BSSID:");
        jLabelPrefBSSID2.setFont(new Font("Dialog", Font.BOLD, 11));
        jButtonSubmitWless.setBounds(new Rectangle(304, 13, 97, 19));
        jButtonSubmitWless.setText("Submit");
        jButtonSubmitWless.addActionListener(new WlessTab_jButtonSubmitWless_actionAdapter(this));
        jButtonSubmitRefresh.setText("Refresh");
        jButtonSubmitRefresh.addActionListener(new WlessTab_jButtonSubmitRefresh_actionAdapter(this));
        jButtonSubmitRefresh.setBounds(new Rectangle(205, 13, 97, 19));
        jPanelNOEncr.setLayout(null);
        jLabelNoEncr.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelNoEncr.setText("No Encryption is set");
        jLabelNoEncr.setBounds(new Rectangle(9, 14, 120, 15));
        jLabelNONEEncr.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelNONEEncr.setText("No Encryption is set.");
        jLabelNONEEncr.setBounds(new Rectangle(17, 26, 122, 15));
        jLabelNoEn.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelNoEn.setText("No Encryption is selected.");
        jLabelNoEn.setBounds(new Rectangle(21, 21, 180, 15));
        // Five Site Survey buttons share one adapter class. The AP-Client and Station buttons use
        // SurveyButtBounds (y 162), while the Repeater, AP and WDS ones sit at y 105.
        jButtonSiteSurvey.setBounds(SurveyButtBounds);
        jButtonSiteSurvey.setText("Site Survey");
        jButtonSiteSurvey.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jPanelAPCl.setBorder(titledBorder17);
        jPanelAdapter.setBorder(titledBorder19);
        jPanelRepeater.setBorder(titledBorder21);
        jButtonSiteSurvey1.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurvey1.setText("Site Survey");
        jButtonSiteSurvey1.setBounds(SurveyButtBounds);
        jButtonSiteSurvey2.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurveyAP.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurveyWDS.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurvey2.setText("Site Survey");
        jButtonSiteSurveyAP.setText("Site Survey");
        jButtonSiteSurveyWDS.setText("Site Survey");
        jButtonSiteSurvey2.setBounds(new Rectangle(11, 105, 125, 25));
        jButtonSiteSurveyAP.setBounds(new Rectangle(11, 105, 125, 25));
        jButtonSiteSurveyWDS.setBounds(new Rectangle(11, 105, 125, 25));
        jPanelACLedMACs.setBorder(titledBorder23);
        jPanelACLedMACs.setBounds(new Rectangle(16, 53, 342, 152));
        jPanelACLedMACs.setLayout(null);
        jPanelRegWDS.setBorder(titledBorder25);
        jPanelRegWDS.setBounds(new Rectangle(372, 18, 313, 161));
        jPanelRegWDS.setLayout(null);
        jLabelREgWDS.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelREgWDS.setText("Registered WDS nodes:");
        jLabelREgWDS.setBounds(new Rectangle(19, 8, 152, 15));
        jPanelOutDoor.setBorder(titledBorder26);
        // The three Association List buttons share AssocButtBounds (y 132) and the same adapter
        // class on the AP, Repeater and WDS tabs.
        jButtonAssocListAP.setBounds(AssocButtBounds);
        jButtonAssocListAP.setText("Association List");
        jButtonAssocListAP.addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jButtonAssocListAP1.addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jButtonAssocListAP1.setText("Association List");
        jButtonAssocListAP1.setBounds(AssocButtBounds);
        jButtonAssocListAP2.setBounds(AssocButtBounds);
        jButtonAssocListAP2.setText("Association List");
        jButtonAssocListAP2.addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jLabelDisabled.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelDisabled.setForeground(Color.red);
        jLabelDisabled.setText("");
        jLabelDisabled.setBounds(new Rectangle(309, 19, 177, 15));
        jPanelWPA.setLayout(null);
        jLabelKeyMgmtMode.setBounds(new Rectangle(15, 87, 132, 15));
        jLabelKeyMgmtMode.setText("Key Management Mode:");
        jLabelKeyMgmtMode.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelKeyMgmtMode.setMaximumSize(new Dimension(132, 17));
        jComboBoxKeyMgmtMode.setBounds(new Rectangle(164, 81, 94, 21));
        jComboBoxKeyMgmtMode.addActionListener(new WlessTab_jComboBoxKeyMgmtMode_actionAdapter(this));
        jLabelSelCipher.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelSelCipher.setText("Pairwise Cipher:");
        jLabelSelCipher.setBounds(new Rectangle(15, 110, 134, 15));
        jComboBoxPairwiseChiper.setBounds(new Rectangle(164, 104, 94, 21));
        jLabelPassPhrase.setBounds(new Rectangle(11, 11, 84, 15));
        jLabelPassPhrase.setText("Pass Phrase:");
        jLabelPassPhrase.setFont(new Font("Dialog", Font.BOLD, 11));
        jPasswordFieldPassPhrase.setText("");
        // The passphrase field and the first server IP box both use (204, 5). They live in
        // different WPA subpanels that occupy the same spot.
        jPasswordFieldPassPhrase.setBounds(new Rectangle(204, 5, 198, 21));
        jLabelSelCipher1.setBounds(new Rectangle(15, 132, 134, 15));
        jLabelSelCipher1.setText("Group Cipher:");
        jLabelSelCipher1.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelServerSecret.setBounds(new Rectangle(9, 61, 85, 15));
        jLabelServerSecret.setText("Server Secret:");
        jLabelServerSecret.setFont(new Font("Dialog", Font.BOLD, 11));
        jTextFieldServerIP1.setText("");
        // The four octet boxes step by 51 px at x 204, 255, 306 and 357, each 44 px wide, leaving
        // 7 px between boxes.
        jTextFieldServerIP1.setBounds(new Rectangle(204, 5, 44, 21));
        jLabelPCKPasswd.setBounds(new Rectangle(12, 38, 195, 15));
        jLabelPCKPasswd.setText("Private Certificate Key password:");
        jLabelPCKPasswd.setFont(new Font("Dialog", Font.BOLD, 11));
        jTextFieldServerIP3.setText("");
        jTextFieldServerIP3.setBounds(new Rectangle(306, 5, 44, 21));
        jLabelServerPort.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelServerPort.setText("Server Port:");
        jLabelServerPort.setBounds(new Rectangle(10, 37, 85, 15));
        jLabelServerIP.setBounds(new Rectangle(11, 11, 85, 15));
        jLabelServerIP.setText("Server IP:");
        jLabelServerIP.setFont(new Font("Dialog", Font.BOLD, 11));
        jTextFieldServerSecret.setText("");
        jTextFieldServerSecret.setBounds(new Rectangle(202, 55, 198, 21));
        jTextFieldPCKPasswd.setBounds(new Rectangle(205, 32, 198, 21));
        jTextFieldPCKPasswd.setText("");
        jTextFieldEAPIdentity.setText("");
        jTextFieldEAPIdentity.setBounds(new Rectangle(205, 7, 198, 21));
        jTextFieldServerPort.setBounds(new Rectangle(203, 31, 69, 21));
        jTextFieldServerPort.setText("");
        jPanelWPA_CL.setLayout(null);
        jTextFieldServerIP2.setBounds(new Rectangle(255, 5, 44, 21));
        jTextFieldServerIP2.setText("");
        jTextFieldServerIP4.setBounds(new Rectangle(357, 5, 44, 21));
        jTextFieldServerIP4.setText("");
        jLabelEAPIdent.setFont(new Font("Dialog", Font.BOLD, 11));
        jLabelEAPIdent.setText("EAP Identity:");
        jLabelEAPIdent.setBounds(new Rectangle(12, 13, 85, 15));
        jPanelWPA_CL.setBorder(titledBorder28);
        jPanelWPA_CL.setBounds(new Rectangle(261, 12, 409, 89));
        jComboBoxCountryCode.setBounds(new Rectangle(609, 11, 98, 21));
        jPanel2.setBorder(titledBorder30);
        jPanel2.setBounds(new Rectangle(15, 11, 243, 60));
        jPanel2.setLayout(null);
        jLaelWPAMode.setMaximumSize(new Dimension(132, 17));
        jLaelWPAMode.setFont(new Font("Dialog", Font.BOLD, 11));
        jLaelWPAMode.setText("WPA Mode:");
        jLaelWPAMode.setBounds(new Rectangle(9, 8, 110, 15));
        jRadioButtonWPA1.setFont(new Font("Dialog", Font.BOLD, 11));
        jRadioButtonWPA1.setText("WPA");
        jRadioButtonWPA1.setBounds(new Rectangle(110, 8, 91, 23));
        jRadioButtonWPA2.setFont(new Font("Dialog", Font.BOLD, 11));
        jRadioButtonWPA2.setText("RSN (WPA 2)");
        jRadioButtonWPA2.setBounds(new Rectangle(110, 31, 110, 23));
        jTextFieldGroupCipher.setEditable(false);
        jTextFieldGroupCipher.setBounds(new Rectangle(164, 126, 94, 21));
        // In a Swing container the component added first is painted on top. Add order therefore
        // decides what shows where children overlap.
        jPanelLinkRssi2.add(jProgressBarRSSIRep, null);
        jPanelLinkRssi2.add(jProgressBarLinkRep, null);
        jPanelLinkRssi2.add(jLabelLinkQuality2, null);
        jPanelLinkRssi2.add(jLabelRSSI2, null);
        jPanelRepeater.add(jCheckBoxStealth1, null);
        jPanelRepeater.add(jCheckHideESSID1, null);
        jPanelRepeater.add(jCheckBoxW2W1, null);
        jPanelRepeater.add(jButtonSiteSurvey2, null);
        jPanelAP.add(jButtonSiteSurveyAP, null);
        jPanelWDS.add(jButtonSiteSurveyWDS, null);
        jPanelRepeater.add(jButtonAssocListAP1, null);
        jPanelRepeater.add(jTextFieldRepState, null);
        jPanelLinkRssi1.add(jProgressBarRSSIAdp, null);
        jPanelLinkRssi1.add(jProgressBarLinkAdp, null);
        jPanelLinkRssi1.add(jLabelLinkQuality1, null);
        jPanelLinkRssi1.add(jLabelRSSI1, null);
        jPanelAdapter.add(jButtonSiteSurvey1, null);
        jPanelAdapter.add(jTextFieldAdpState, null);
        // Top-level layout: the title bar with the submit, refresh and country-code controls goes
        // north, and everything else goes in jPanelMain at center.
        add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanelSelections, null);
        jPanelSelections.add(jLabelWless, null);
        jPanelSelections.add(jButtonSubmitWless, null);
        jPanelSelections.add(jButtonSubmitRefresh, null);
        jPanelSelections.add(jComboBoxCountryCode, null);
        jPanelSelections.add(jButtonSubmitCC, null);
        add(jPanelMain, BorderLayout.CENTER);
        jPanelMain.add(jPanelSelIface, BorderLayout.NORTH);
        jPanelSelIface.add(jLabelSelWlessIface, null);
        jPanelMain.add(jTabbedPane1, BorderLayout.CENTER);
        // Tab indices follow add order: OpMode 0, Radio 1, Security 2, and the panel added later
        // becomes 3.
        jTabbedPane1.add(jPanelOpMode, "OpMode");
        jTabbedPane1.add(jPanelRadio, "Radio");
        jTabbedPane1.add(jPanelSec, "Security");
        jPanelSec.add(jPanelWlOpModeTOP1, BorderLayout.NORTH);
        jPanelWlOpModeTOP1.add(jComboBoxAuthMethod, null);
        jPanelWlOpModeTOP1.add(jLabelEncrMode, null);
        jPanelSec.add(jTabbedPane2, BorderLayout.CENTER);
        jPanelSelIface.add(jComboBoxSelIface, null);
        jPanelSelIface.add(jLabelDisabled, null);
        jPanelOpMode.add(jPanelWlOpModeTOP, BorderLayout.NORTH);
        jPanelWlOpModeTOP.add(jComboBoxOpMode, null);
        jPanelWlOpModeTOP.add(jLabelSelMode, null);
        jPanelOpMode.add(jTabbedPaneOpMode, BorderLayout.CENTER);
        // Operating-mode tab indices are AP 0, AP-Client 1, Station 2, Repeater 3 and WDS 4, in
        // the same order as jComboBoxOpMode's items.
        jTabbedPaneOpMode.add(jPanelAP, "AP");
        jTabbedPaneOpMode.add(jPanelAPCl, "AP-Client");
        jPanelLinkRssi.add(jProgressBarRSSI, null);
        jPanelLinkRssi.add(jProgressBarLink, null);
        jPanelLinkRssi.add(jLabelLinkQuality, null);
        jPanelLinkRssi.add(jLabelRSSI, null);
        jPanelAPCl.add(jTextFieldClState, null);
        jPanelAPCl.add(jButtonSiteSurvey, null);
        jPanelAPCl.add(jLabelPrefBSSID, null);
        jPanelAPCl.add(jLabelClientState, null);
        jPanelAPCl.add(jTextFieldPrefSSID, null);
        jPanelAPCl.add(jLabelPrefSSID, null);
        jPanelAPCl.add(jTextFieldPrefBSSID, null);
        jPanelAPCl.add(jPanelLinkRssi, null);
        jTabbedPaneOpMode.add(jPanelAdapter, "Station");
        jPanelAdapter.add(jLabelClientState1, null);
        jPanelAdapter.add(jLabelPrefSSID1, null);
        jPanelAdapter.add(jTextFieldPrefBSSIDAdp, null);
        jPanelAdapter.add(jTextFieldPrefSSIDAdp, null);
        jPanelAdapter.add(jLabelPrefBSSID1, null);
        jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
        jPanelRepeater.add(jLabelClientState2, null);
        jPanelRepeater.add(jTextFieldPrefSSIDRep, null);
        jPanelRepeater.add(jLabelPrefSSID2, null);
        jPanelRepeater.add(jLabelPrefBSSID2, null);
        jPanelRepeater.add(jTextFieldPrefBSSIDRep, null);
        jTabbedPaneOpMode.add(jPanelWDS, "WDS");
        jPanelWDS.add(jLabelSSID, null);
        jPanelWDS.add(jLabelInactivity, null);
        jPanelWDS.add(jLabelBeacon, null);
        jPanelWDS.add(jTextFieldSSIDWDS, null);
        jPanelWDS.add(jTextFieldInactivityWDS, null);
        jPanelWDS.add(jTextFieldBeaconWDS, null);
        jPanelWDS.add(jCheckBoxInactWDS, null);
        jPanelAP.add(jLabelSSID1, null);
        jPanelAP.add(jTextFieldBeacon, null);
        jPanelAP.add(jLabelInactivity1, null);
        jPanelAP.add(jCheckBoxInact, null);
        jPanelAP.add(jTextFieldInactivity, null);
        jPanelAP.add(jLabelBeacon1, null);
        jPanelAP.add(jTextFieldSSID, null);
        jPanelAP.add(jButtonAssocListAP, null);
        jPanelAP.add(jCheckBoxStealth, null);
        jPanelRadio.add(jLabelFragmentation, null);
        jPanelRadio.add(jLabelRTS, null);
        jPanelRadio.add(jLabelTxRate, null);
        jPanelRadio.add(jLabelPhysical, null);
        jPanelRadio.add(jLabelMAC_SPOOF, null);
        jPanelRadio.add(jComboBoxPhysical, null);
        jPanelRadio.add(jComboBoxTxRate, null);
        jPanelRadio.add(jTextFieldFrag, null);
        jPanelRadio.add(jTextFieldRTS, null);
        jPanelRadio.add(jLabelMbps, null);
        jPanelRadio.add(jLabelChannel, null);
        jPanelRadio.add(jComboBoxChannel, null);
        jPanelRadio.add(jToggleButtonFreq, null);
        jPanelRadio.add(jComboBox1, null);
        // Security tab indices are NONE 0, WEP 1, ACL 2 and WPA 3.
        jTabbedPane2.add(jPanelNOEncr, "NONE");
        jPanelNOEncr.add(jLabelNoEn, null);
        jTabbedPane2.add(jPanelWEP, "WEP");
        jTabbedPane2.add(jPanelACL, "ACL");
        jTabbedPane2.add(jPanelWPA, "WPA");
        jTabbedPane1.add(jPanelOutDoor, "Atheros");
        jPanelWEP.add(jRadioButton4, null);
        jPanelWEP.add(jLabelWepKey1, null);
        jPanelWEP.add(jTextFieldWep2Masked, null);
        jPanelWEP.add(jRadioButton1, null);
        jPanelWEP.add(jTextFieldWep3Masked, null);
        jPanelWEP.add(jRadioButton2, null);
        jPanelWEP.add(jLabelWepKey2, null);
        jPanelWEP.add(jLabelWEPType, null);
        jPanelWEP.add(jRadioButton3, null);
        jPanelWEP.add(jLabelWepKey3, null);
        jPanelWEP.add(jTextFieldWep1Masked, null);
        jPanelWEP.add(jComboBoxWEPType, null);
        jPanelWEP.add(jTextFieldWep4Masked, null);
        jPanelWEP.add(jLabelWepKey4, null);
        jPanelACL.add(jCheckBoxACLEnable, null);
        jPanelACL.add(jComboBoxACL_Policy, null);
        jPanelACL.add(jLabelACLPolicy, null);
        jPanelACL.add(jPanelACLedMACs, null);
        // The WEP type listener is already registered at this point, and adding the first item to
        // an empty combo box selects it, which can fire that listener during setup. It therefore
        // runs only after the masks and formatter factories above exist.
        jComboBoxWEPType.addItem("WEP-64");
        jComboBoxWEPType.addItem("WEP-128");
        jComboBoxACL_Policy.addItem("ALLOW");
        jComboBoxACL_Policy.addItem("DENY");
        configureTxPower(jComboBoxTxPower);
        jComboBox1.addItem("LEFT");
        jComboBox1.addItem("RIGHT");
        // Grouping makes the four key selectors mutually exclusive, so only one key is chosen at a
        // time. The order of adding does not matter.
        WEPGroup.add(jRadioButton1);
        WEPGroup.add(jRadioButton2);
        WEPGroup.add(jRadioButton3);
        WEPGroup.add(jRadioButton4);
        jPanelAdapter.add(jPanelLinkRssi1, null);
        jPanelRepeater.add(jPanelLinkRssi2, null);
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
        jPanelWDS.add(jCheckBoxStealth2, null);
        jPanelWDS.add(jCheckHideESSID2, null);
        jPanelWDS.add(jCheckBoxW2W2, null);
        jPanelWDS.add(jButtonAssocListAP2, null);
        jPanelWDS.add(jPanelRegWDS, null);
        // jPanelWPA_CL is added before jPanelWPA_PSK. Since both use the same rectangle,
        // jPanelWPA_CL is painted on top wherever both are present.
        jPanelWPA.add(jPanelWPA_CL, null);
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
        jPanelWPA.add(jPanelWPA_PSK, null);
        jPanelWPA_AP.add(jLabelServerIP, null);
        jPanelWPA_AP.add(jTextFieldServerIP1, null);
        jPanelWPA_AP.add(jTextFieldServerIP2, null);
        jPanelWPA_AP.add(jTextFieldServerIP3, null);
        jPanelWPA_AP.add(jTextFieldServerIP4, null);
        jPanelWPA_AP.add(jLabelServerPort, null);
        jPanelWPA_AP.add(jTextFieldServerPort, null);
        jPanelWPA_AP.add(jLabelServerSecret, null);
        jPanelWPA_AP.add(jTextFieldServerSecret, null);
        jPanelWPA_PSK.add(jLabelPassPhrase, null);
        jPanelWPA_PSK.add(jPasswordFieldPassPhrase, null);
        jPanelAP.add(jCheckHideESSID, null);
        jPanelAP.add(jCheckBoxW2W, null);
        jPanelAP.add(jButtonBestChannel, null);
        jPanelWPA_CL.add(jButtonUploadClientCert, null);
        jPanelWPA_CL.add(jLabelPCKPasswd1, null);
        jPanelRadio.add(jFormattedTextFieldSpoof, null);
        jPanelRadio.add(jCheckBoxEnSPOOF, null);
        jPanelRadio.add(jLabelDiversity, null);
        jPanelRadio.add(jLabelAntenna, null);
        jPanelRadio.add(jCheckBoxDiversity, null);
        jPanelACLedMACs.add(jButtonRemoveACL, null);
        jPanelACLedMACs.add(jButtonExtractACL, null);
        jPanelACLedMACs.add(jButtonAppendACL, null);
        jPanelACLedMACs.add(jScrollPaneACL, null);
        // Adding to the viewport makes the list the scroll pane's view, so the list scrolls
        // instead of being laid out beside the scroll bars.
        jScrollPaneACL.getViewport().add(jListACL, null);
        jPanelRadio.add(jLabelTxpower, null);
        jPanelRadio.add(jComboBoxTxPower, null);
        jPanelRadio.add(jCheckBoxFragEnable, null);
        jPanelRadio.add(jCheckBoxRTSEnable, null);
        // The slider is added here rather than with its text field. Its position comes only from
        // its bounds, so add order matters only for overlap.
        jPanelRadio.add(jSliderFrag, null);
        jPanelOutDoor.add(jPanelAthCaps, null);
        jPanelAthCaps.add(jLabelAth, null);
        jPanelAthCaps.add(jLabelDist, null);
        jPanelAthCaps.add(jTextFieldDist, null);
        jPanelAthCaps.add(jLabelDistL, null);
        jPanelAthCaps.add(jLabelTxpower1, null);
        jPanelAthCaps.add(jCheckBoxFFEnable, null);
        jPanelAthCaps.add(jCheckBoxBurstEn, null);
        jPanelAthCaps.add(jLabelTxpower2, null);
        jPanelAthCaps.add(jLabelTxpower3, null);
        jPanelAthCaps.add(jCheckBoxWMM, null);
        jPanelAthCaps.add(jButtonWMMAdv, null);
        jPanelRadio.add(jSliderRTS, null);
        jPanelRadio.add(jLabelTxpower4, null);
        jPanelRadio.add(jCheckBoxPreamble, null);

    }
}
