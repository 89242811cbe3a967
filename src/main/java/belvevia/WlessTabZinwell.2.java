package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.text.ParseException;

import javax.swing.BorderFactory;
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
 * Swing panel for wireless settings. A header row holds Submit, Refresh and the country-code
 * controls. Below it sit the interface selector and a left-placed tab pane with OpMode, Radio and
 * Security pages. Most child panels use a null layout, so the hard-coded bounds given to each
 * component are what place it.
 */
public  class WlessTabZinwell extends JPanel
{
    /**
     * Static, so every instance of this panel shares the one button. Each run of initComponents
     * adds another Wl_jButtonRSSIUpdate_actionAdapter to it, bound to the panel that ran it.
     */
    public static JButton jButtonRSSIUpdate = new JButton();
    /**
     * These rectangles are handed to several components. Component.setBounds copies the four
     * numbers, so changing one of these fields after initComponents does not move components that
     * were already placed with it.
     */
    Rectangle SSID_Bounds = new Rectangle(118, 19, 232, 21);
    Rectangle PrefBSSID_Bounds = new Rectangle(118, 43, 110, 21);
    Rectangle PanelLink_Bounds=new Rectangle(149, 119, 122, 68);
    Rectangle ClState_Bounds = new Rectangle(118, 67, 110, 21);
    /**
     * Same origin as PrefBSSID_Bounds but narrower. Inactivity fields sit on the AP/WDS pages and
     * the preferred-BSSID fields on the station pages, so the two never share a panel.
     */
    Rectangle InactivityBounds = new Rectangle(118, 43, 63, 21);
    Rectangle BeaconBounds = new Rectangle(118, 68, 63, 21);
    Rectangle SurveyButtBounds = new Rectangle(11, 162, 125, 25);
    Rectangle AssocButtBounds = new Rectangle(11, 132, 125, 25);
    /**
     * Left edge used by labels on several pages. Some label bounds use the literal 14 instead, so
     * changing this value moves only the labels that reference alignX.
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
    JComboBox jComboBoxSelIface = new JComboBox();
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
    JCheckBox jCheckBoxWDS4 = new JCheckBox();
    JCheckBox jCheckBoxWDS8 = new JCheckBox();
    JCheckBox jCheckBoxWDS3 = new JCheckBox();
    JCheckBox jCheckBoxWDS10 = new JCheckBox();
    JCheckBox jCheckBoxWDS1 = new JCheckBox();
    JCheckBox jCheckBoxWDS7 = new JCheckBox();
    JCheckBox jCheckBoxWDS5 = new JCheckBox();
    JCheckBox jCheckBoxWDS9 = new JCheckBox();
    JCheckBox jCheckBoxWDS6 = new JCheckBox();
    JFormattedTextField jTextFieldWDS7;
    JFormattedTextField jTextFieldWDS1;
    JFormattedTextField jTextFieldWDS6;
    JFormattedTextField jTextFieldWDS9;
    JFormattedTextField jTextFieldWDS5;
    JFormattedTextField jTextFieldWDS2;
    JFormattedTextField jTextFieldWDS4;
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
    JTextField jTextFieldFrag = new JTextField();
    JCheckBox jCheckBoxFragEnable = new JCheckBox();


    /**
     * Builds and wires every component, then nests them into the panel tree. Steps that create
     * formatters, borders or documents must run before the calls that use them. Adding a combo's
     * items after its listener makes that listener run here.
     */
    private void initComponents() throws Exception
    {
        // Input masks for WEP keys and MAC addresses
        try{

            // Five hex pairs: 10 digits, 5 bytes, the 40-bit secret of WEP-64 (40 key bits plus
            // the 24-bit IV make 64).
            WEP64 = new MaskFormatter("HH-HH-HH-HH-HH");
            WEP64.setPlaceholderCharacter('_');
            // Thirteen hex pairs: 26 digits, 13 bytes, the 104-bit secret of WEP-128 (104 + 24 =
            // 128).
            WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH" );
            WEP128.setPlaceholderCharacter('_');
            // Six hex pairs, for 12 digits, as in a standard MAC address.
            MAC_ADDRESS =new MaskFormatter("HH:HH:HH:HH:HH:HH");
            MAC_ADDRESS.setPlaceholderCharacter('_');
            // Each formatted field is created only inside this try. Every later call on these
            // fields assumes the block finished, so they must stay before any setBounds or add
            // that touches them.
            jFormattedTextFieldSpoof=new JFormattedTextField(MAC_ADDRESS);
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
            jTextFieldACLMAC1 =new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSID = new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSIDAdp =new JFormattedTextField(MAC_ADDRESS);
            jTextFieldPrefBSSIDRep =new JFormattedTextField(MAC_ADDRESS);
            // All four key fields start with the 26-digit WEP128 mask, whatever WEP type is
            // selected when the combo is filled further down.
            jTextFieldWep1Masked=new JFormattedTextField(WEP128);
            jTextFieldWep2Masked=new JFormattedTextField(WEP128);
            jTextFieldWep3Masked=new JFormattedTextField(WEP128);
            jTextFieldWep4Masked=new JFormattedTextField(WEP128);

            // Each factory wraps one of the two key masks. A key field can move between 10- and
            // 26-digit input by setFormatterFactory with one of these.
            WEP64factory =new DefaultFormatterFactory(WEP64);
            WEP128factory =new DefaultFormatterFactory(WEP128);





        }
        catch (ParseException e) {

        }
        // A TitledBorder field must be assigned before the setBorder call that reads it, or that
        // call receives null and leaves the panel with no border. Each group of border creations
        // here comes ahead of its first use.
        titledBorder31 = new TitledBorder("");
        titledBorder32 = new TitledBorder("");
        titledBorder33 = new TitledBorder("");
        titledBorder34 = new TitledBorder("");

        // jPanelWPA_AP, jPanelWPA_PSK and jPanelWPA_CL get identical bounds, (261, 12, 409×89).
        // Whichever of them sit in jPanelWPA cover exactly the same area.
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
        // In these Font calls style 1 is Font.BOLD; every caption label uses bold Dialog at 11 pt.
        jLabelPCKPasswd1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPCKPasswd1.setText("Upload Certificates:");
        jLabelPCKPasswd1.setBounds(new Rectangle(11, 63, 195, 15));

        jLabelMAC_SPOOF.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelMAC_SPOOF.setText("MAC Address:");
        jLabelMAC_SPOOF.setBounds(new Rectangle(14, 107, 88, 15));
        // Clearing the text leaves the mask with no committed value. The placeholder underscores
        // appear once the field is edited.
        jFormattedTextFieldSpoof.setText("");
        jFormattedTextFieldSpoof.setBounds(new Rectangle(115, 99, 119, 20));

        jButtonBestChannel.setBounds(new Rectangle(11, 160, 125, 25));
        jButtonBestChannel.setText("Best Channel");
        jButtonBestChannel.addActionListener(new WlessTab_jButtonBestChannel_actionAdapter(this));
        jCheckBoxEnSPOOF.setText("Enable Spoofing");
        jCheckBoxEnSPOOF.setBounds(new Rectangle(257, 96, 126, 23));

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
        jLabelTxpower.setBounds(new Rectangle(14, 130, 82, 15));
        jLabelTxpower.setText("Tx Power:");
        jLabelTxpower.setFont(new java.awt.Font("Dialog", 1, 11));
        jComboBoxTxPower.setBounds(new Rectangle(115, 124, 80, 21));
        // The button group lets at most one of WPA and RSN be selected. Neither is selected until
        // code or the user picks one.
        WPA_Type.add(jRadioButtonWPA1);
        WPA_Type.add(jRadioButtonWPA2);

        titledBorder27 = new TitledBorder("");
        titledBorder28 = new TitledBorder("");
        titledBorder29 = new TitledBorder("");
        titledBorder30 = new TitledBorder("");

        // These items are added before jComboBoxKeyMgmtMode gets its listener further down.
        // Neither the first addItem nor selecting "PSK" reaches the handler; moving the listener
        // above these lines would run it during construction.
        jComboBoxKeyMgmtMode.addItem("EAP");
        jComboBoxKeyMgmtMode.addItem("PSK");
        jComboBoxKeyMgmtMode.setSelectedItem("PSK");
        // jComboBoxPairwiseChiper already has its listener, added near the top of this method.
        // Adding "TKIP" to the empty list selects it and runs the listener. setSelectedItem then
        // fires an action event again even though the selection does not change.
        jComboBoxPairwiseChiper.addItem("TKIP");
        jComboBoxPairwiseChiper.addItem("CCMP-AES");
        jComboBoxPairwiseChiper.addItem("BOTH");
        jComboBoxPairwiseChiper.setSelectedItem("TKIP");
        // setDocument replaces the field's document, so each setText("") further down must come
        // after these calls. The argument 3 matches the widest octet text, as in 255.
        jTextFieldServerIP1.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP2.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP3.setDocument(new CharLimitedDocument(3));
        jTextFieldServerIP4.setDocument(new CharLimitedDocument(3));

        jTextFieldEAPIdentity.setDocument(new CharLimitedDocument(32));
        jTextFieldPCKPasswd.setDocument(new CharLimitedDocument(32));

        // The server secret field gets a document sized 8, smaller than the 32 used for EAP
        // identity and key password.
        jTextFieldServerSecret. setDocument(new CharLimitedDocument(8));

        // 64 leaves room for the WPA-PSK forms: a passphrase of 8 to 63 characters, or a raw key
        // of 64 hex digits.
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
        jButtonRSSIUpdate.addActionListener(
            new Wl_jButtonRSSIUpdate_actionAdapter(this));
        titledBorder14 = new TitledBorder("");
        titledBorder15 = new TitledBorder("");

        // Items for the auth-method, op-mode and physical combos are all added before their
        // listeners are attached below. Filling them triggers no handler, and the first item of
        // each ends up selected.
        jComboBoxAuthMethod.addItem("NONE");
        jComboBoxAuthMethod.addItem("WEP");
        jComboBoxOpMode.addItem("Access Point");
        jComboBoxOpMode.addItem("Station");
        jComboBoxOpMode.addItem("WDS");
        jComboBoxPhysical.addItem("AUTO");
        jComboBoxPhysical.addItem("802.11 A");
        jComboBoxPhysical.addItem("802.11 B");
        jComboBoxPhysical.addItem("802.11 B-G");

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
        // jPanel1 sits in BorderLayout.NORTH, where only the preferred height counts. The panel is
        // 70 px tall and stretched to the container width, whatever the 1200 asks for.
        jPanel1.setBackground(GuiProperties.DescColor);
        jPanel1.setPreferredSize(new Dimension(1200, 70));
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        // With a null layout nothing sizes the children. A child added without setBounds keeps a
        // 0×0 size and never shows.
        jPanel1.setLayout(null);
        this.setLayout(borderLayout1);
        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);
        jLabelWless.setFont(new java.awt.Font("Dialog", 1, 17));
        jLabelWless.setForeground(SystemColor.activeCaptionBorder);
        jLabelWless.setText("Wireless Configuration");
        jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
        jPanelMain.setLayout(borderLayout2);
        jPanelSelIface.setBorder(titledBorder2);
        // Also placed NORTH, so only the 50 px height matters; the width of 10 is ignored.
        jPanelSelIface.setMinimumSize(new Dimension(10, 50));
        jPanelSelIface.setPreferredSize(new Dimension(10, 50));
        jPanelSelIface.setLayout(null);
        // Tabs run down the left edge, leaving the full width for the OpMode, Radio and Security
        // pages.
        jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);
        jTabbedPane1.setBorder(titledBorder4);
        jLabelSelWlessIface.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelSelWlessIface.setText("Selected Wireless Interface:");
        jLabelSelWlessIface.setBounds(new Rectangle(18, 18, 161, 15));
        jComboBoxSelIface.setBounds(new Rectangle(183, 13, 101, 21));
        jComboBoxSelIface.addActionListener(new WlessTab_jComboBoxSelIface_actionAdapter(this));
        jPanelOpMode.setLayout(borderLayout3);
        jPanelWlOpModeTOP.setBorder(titledBorder9);
        // Fixes the mode-selector strip at 30 px tall above the op-mode tabs. The same sizing is
        // repeated for the encryption strip, jPanelWlOpModeTOP1.
        jPanelWlOpModeTOP.setPreferredSize(new Dimension(10, 30));
        jPanelWlOpModeTOP.setLayout(null);
        jComboBoxOpMode.setBounds(new Rectangle(179, 6, 167, 21));
        jComboBoxOpMode.addActionListener(new WlessTab_jComboBoxOpMode_actionAdapter(this));
        jLabelSelMode.setBounds(new Rectangle(14, 11, 161, 15));
        jLabelSelMode.setText("Selected Operational Mode:");
        jLabelSelMode.setFont(new java.awt.Font("Dialog", 1, 11));
        jPanelWDS.setLayout(null);
        jLabelSSID.setBounds(new Rectangle(14, 25, 86, 15));
        jLabelSSID.setText("SSID:");
        jLabelSSID.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelInactivity.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelInactivity.setText("Inactivity Limit:");
        jLabelInactivity.setBounds(new Rectangle(14, 49, 86, 15));
        jLabelBeacon.setBounds(new Rectangle(14, 74, 89, 15));
        jLabelBeacon.setText("Beacon Period:");
        jLabelBeacon.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldSSIDWDS.setText("");
        jTextFieldSSIDWDS.setBounds(SSID_Bounds);
        jTextFieldInactivityWDS.setBounds(InactivityBounds);
        jTextFieldInactivityWDS.setText("jTextField1");
        jTextFieldInactivityWDS.setText("");
        jTextFieldBeaconWDS.setText("");
        jTextFieldBeaconWDS.setText("");
        jTextFieldBeaconWDS.setBounds(BeaconBounds);
        jCheckBoxInactWDS.setText("Enable");
        jCheckBoxInactWDS.setBounds(new Rectangle(201, 47, 83, 23));
        jPanelAP.setLayout(null);
        jLabelSSID1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelSSID1.setText("SSID:");
        // jLabelSSID1, jLabelInactivity1 and jLabelBeacon1 sit at y 25, 49 and 74, lining up with
        // the 21 px fields at y 19, 43 and 68 in SSID_Bounds, InactivityBounds and BeaconBounds.
        jLabelSSID1.setBounds(new Rectangle(alignX, 25, 86, 15));
        jTextFieldBeacon.setBounds(BeaconBounds);
        jTextFieldBeacon.setText("");
        jTextFieldBeacon.setText("");
        jLabelInactivity1.setBounds(new Rectangle(alignX, 49, 86, 15));
        jLabelInactivity1.setText("Inactivity Limit:");
        jLabelInactivity1.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxInact.setBounds(new Rectangle(208, 41, 83, 23));
        jCheckBoxInact.setText("Enable");
        jTextFieldInactivity.setText("");
        jTextFieldInactivity.setText("");
        jTextFieldInactivity.setBounds(InactivityBounds);
        jLabelBeacon1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelBeacon1.setText("Beacon Period:");
        jLabelBeacon1.setBounds(new Rectangle(alignX, 74, 89, 15));
        jTextFieldSSID.setBounds(SSID_Bounds);
        jTextFieldSSID.setText("");
        jTabbedPaneOpMode.setBorder(titledBorder6);
        jPanelAP.setBorder(titledBorder8);
        // WDS peers form two columns of five. Fields 1–5 sit at x 16 and fields 6–10 at x 167,
        // with rows at y 27, 51, 75, 99 and 123 (24 px apart). Each peer's checkbox sits right of
        // its field at x 133 or 281, 4 px lower than the field.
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
        // jCheckBoxRTSEnable and jCheckBoxFragEnable share the bounds (169, 73, 70×23). The RTS
        // and Frag labels and text fields also occupy the same spots, so any of these placed
        // together on jPanelRadio overlap.
        jCheckBoxRTSEnable.setBounds(new Rectangle(169, 73, 70, 23));
        jLabelFragmentation.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelFragmentation.setText("Frag:");
        jLabelFragmentation.setBounds(new Rectangle(14, 81, 35, 15));
        jLabelMbps.setText("");
        jLabelMbps.setBounds(new Rectangle(189, 55, 44, 15));
        jLabelMbps.setText("Mbps");
        jTextFieldFrag.setBounds(new Rectangle(115, 75, 45, 21));
        jTextFieldFrag.setText("");
        jCheckBoxFragEnable.setBounds(new Rectangle(169, 73, 70, 23));
        jCheckBoxFragEnable.setText("Enable");
        jComboBoxTxRate.setBounds(new Rectangle(115, 49, 70, 21));
        jLabelRTS.setBounds(new Rectangle(14, 81, 34, 15));
        jLabelRTS.setText("RTS:");
        jLabelRTS.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelTxRate.setBounds(new Rectangle(14, 55, 48, 15));
        jLabelTxRate.setText("TxRate:");
        jLabelTxRate.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPhysical.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPhysical.setText("Physical:");
        // Radio page, first row: Physical at x 14, its combo at x 115, Channel at x 226 and its
        // combo at x 284. The next rows hold TxRate at y 49 and RTS at y 75.
        jLabelPhysical.setBounds(new Rectangle(alignX, 28, 58, 15));
        jTextFieldRTS.setText("");
        jTextFieldRTS.setBounds(new Rectangle(115, 75, 45, 21));
        jComboBoxChannel.setBounds(new Rectangle(284, 22, 86, 21));
        jComboBoxPhysical.setBounds(new Rectangle(115, 22, 101, 21));
        jComboBoxPhysical.addActionListener(new WlessTab_jComboBoxPhysical_actionAdapter(this));
        jPanelSec.setLayout(borderLayout4);
        jLabelEncrMode.setFont(new java.awt.Font("Dialog", 1, 11));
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
        jRadioButton4.setBounds(new Rectangle(254, 111, 30, 23));
        jLabelWepKey1.setFont(new java.awt.Font("Dialog", 1, 11));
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
        jLabelWepKey2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelWEPType.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelWEPType.setText("WEP Type");
        jLabelWEPType.setBounds(new Rectangle(14, 24, 63, 15));
        jRadioButton3.setBounds(new Rectangle(254, 87, 27, 23));
        jRadioButton3.setText("");
        jLabelWepKey3.setBounds(new Rectangle(14, 90, 63, 15));
        jLabelWepKey3.setText("Wep Key #3");
        jLabelWepKey3.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldWep1Masked.setBounds(new Rectangle(88, 41, 160, 21));
        jComboBoxWEPType.setBounds(new Rectangle(88, 20, 108, 21));
        jComboBoxWEPType.addActionListener(new WlessTab_jComboBoxWEPType_actionAdapter(this));
        jTextFieldWep4Masked.setBounds(new Rectangle(88, 111, 160, 21));
        jLabelWepKey4.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelWepKey4.setText("Wep Key #4");
        jLabelWepKey4.setBounds(new Rectangle(15, 115, 64, 15));
        jPanelACL.setLayout(null);
        jCheckBoxACLEnable.setText("Enable");
        jCheckBoxACLEnable.setBounds(new Rectangle(167, 23, 83, 23));
        jComboBoxACL_Policy.setBounds(new Rectangle(78, 24, 78, 21));
        jTextFieldACLMAC1.setBounds(new Rectangle(13, 8, 127, 21));
        jLabelACLPolicy.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelACLPolicy.setText("Policy:");
        jLabelACLPolicy.setBounds(new Rectangle(19, 26, 51, 15));
        jPanelAPCl.setLayout(null);
        // A single titledBorder8 instance is set on jPanelAP and on all three link/RSSI panels.
        // Borders can be shared in Swing, but changing its title would change it everywhere.
        jPanelLinkRssi.setBorder(titledBorder8);
        jPanelLinkRssi.setBounds(PanelLink_Bounds);
        jPanelLinkRssi.setLayout(null);
        // Client state fields are display-only, the user cannot type into them. jTextFieldAdpState
        // and jTextFieldRepState follow the same rule.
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

        // Painting the string shows the bar's percentage inside the bar. The same setup repeats
        // for the Adp and Rep bar pairs.
        jProgressBarLink.setStringPainted(true);
        jProgressBarLink.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarLink.setBounds(new Rectangle(7, 15, 105, 16));
        jTextFieldPrefSSID.setText("");
        jTextFieldPrefSSID.setBounds(SSID_Bounds);
        jProgressBarRSSI.setStringPainted(true);
        jProgressBarRSSI.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSI.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelPrefSSID.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPrefSSID.setText("Preferred SSID:");
        jLabelPrefSSID.setBounds(new Rectangle(14, 25, 98, 15));
        jTextFieldPrefBSSID.setBounds(PrefBSSID_Bounds);
        // The initial value has to fit the MAC mask, 12 hex digits in colon-separated pairs, or
        // the formatter cannot display it. The Adp and Rep BSSID fields get the same value.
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
        jProgressBarRSSIAdp.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSIAdp.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelRSSI1.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI1.setText("Signal Level");
        jProgressBarLinkAdp.setStringPainted(true);
        jProgressBarLinkAdp.setOrientation(JProgressBar.HORIZONTAL);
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
        jProgressBarLinkRep.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarLinkRep.setBounds(new Rectangle(7, 15, 105, 16));

        jLabelLinkQuality2.setText("Link Quality");
        jLabelLinkQuality2.setBounds(new Rectangle(7, 2, 69, 15));
        jTextFieldPrefBSSIDRep.setBounds(PrefBSSID_Bounds);
        jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");
        jPanelLinkRssi2.setLayout(null);
        // The repeater's link panel sits at y 105, 14 px above PanelLink_Bounds (y 119), so it
        // does not share that rectangle with the other two.
        jPanelLinkRssi2.setBounds(new Rectangle(149, 105, 122, 68));
        jPanelLinkRssi2.setBorder(titledBorder8);
        jTextFieldRepState.setEditable(false);
        jTextFieldRepState.setText("");
        jTextFieldRepState.setBounds(ClState_Bounds);
        jLabelClientState2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelClientState2.setText("State:");
        jLabelClientState2.setBounds(new Rectangle(14, 73, 98, 15));
        jTextFieldPrefSSIDRep.setText("");
        jTextFieldPrefSSIDRep.setBounds(SSID_Bounds);
        jLabelRSSI2.setBounds(new Rectangle(8, 30, 69, 15));
        jLabelRSSI2.setText("Signal Level");
        jProgressBarRSSIRep.setStringPainted(true);
        jProgressBarRSSIRep.setOrientation(JProgressBar.HORIZONTAL);
        jProgressBarRSSIRep.setBounds(new Rectangle(8, 44, 104, 16));
        jLabelPrefSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelPrefSSID2.setText("Preferred SSID:");
        jLabelPrefSSID2.setBounds(new Rectangle(alignX, 25, 98, 15));
        jLabelPrefBSSID2.setBounds(new Rectangle(alignX, 49, 98, 15));
        jLabelPrefBSSID2.setText("Preferred BSSID:");
        jLabelPrefBSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
        jButtonSubmitWless.setBounds(new Rectangle(304, 13, 97, 19));
        jButtonSubmitWless.setText("Submit");
        jButtonSubmitWless.addActionListener(new WlessTab_jButtonSubmitWless_actionAdapter(this));
        jButtonSubmitRefresh.setText("Refresh");
        jButtonSubmitRefresh.addActionListener(new WlessTab_jButtonSubmitRefresh_actionAdapter(this));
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
        // The station, repeater, AP and WDS pages each get their own Site Survey button. All are
        // wired to separate instances of the same adapter class, so they share one handler.
        jButtonSiteSurvey.setBounds(SurveyButtBounds);
        jButtonSiteSurvey.setText("Site Survey");
        jButtonSiteSurvey.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jPanelAPCl.setBorder(titledBorder17);

        jPanelAdapter.setBorder(titledBorder19);

        jPanelRepeater.setBorder(titledBorder21);
        jButtonSiteSurvey1.addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurvey1.setText("Site Survey");
        jButtonSiteSurvey1.setBounds(SurveyButtBounds);
        jButtonSiteSurvey2. addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurveyAP. addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
        jButtonSiteSurveyWDS. addActionListener(new WlessTab_jButtonSiteSurvey_actionAdapter(this));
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
        jPanelRegWDS.setBounds(new Rectangle(363, 19, 313, 161));
        jPanelRegWDS.setLayout(null);
        jLabelREgWDS.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelREgWDS.setText("Registered WDS nodes:");
        jLabelREgWDS.setBounds(new Rectangle(19, 8, 152, 15));
        jButtonAssocListAP. setBounds(new Rectangle(9, 58, 125, 25));
        jButtonAssocListAP. setText("Association List");
        jButtonAssocListAP. addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        // The three Association List buttons likewise share one adapter class, on the AP, repeater
        // and WDS pages.
        jButtonAssocListAP1. addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jButtonAssocListAP1.setText("Association List");
        jButtonAssocListAP1.setBounds(AssocButtBounds);
        jButtonAssocListAP2.setBounds(new Rectangle(11, 50, 125, 25));
        jButtonAssocListAP2.setText("Association List");
        jButtonAssocListAP2. addActionListener(new WlessTab_jButtonAssocListAP_actionAdapter(this));
        jLabelDisabled.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelDisabled.setForeground(Color.red);
        // Starts empty and red, so it shows nothing until other code sets a message. It sits
        // beside the interface selector at x 309.
        jLabelDisabled.setText("");
        jLabelDisabled.setBounds(new Rectangle(309, 19, 177, 15));
        jPanelWPA.setLayout(null);
        jLabelKeyMgmtMode.setBounds(new Rectangle(15, 87, 132, 15));
        jLabelKeyMgmtMode.setText("Key Management Mode:");
        jLabelKeyMgmtMode.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelKeyMgmtMode.setMaximumSize(new Dimension(132, 17));
        jComboBoxKeyMgmtMode.setBounds(new Rectangle(164, 81, 94, 21));
        jComboBoxKeyMgmtMode.addActionListener(new WlessTab_jComboBoxKeyMgmtMode_actionAdapter(this));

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
        jLabelServerSecret.setBounds(new Rectangle(9, 61, 85, 15));
        jLabelServerSecret.setText("Server Secret:");
        jLabelServerSecret.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldServerIP1 .setText("");
        // The four server IP octet fields are 44 px wide at x 204, 255, 306 and 357. Each is 51 px
        // from the last, leaving 7 px gaps.
        jTextFieldServerIP1.setBounds(new Rectangle(204, 5, 44, 21));

        jLabelPCKPasswd.setBounds(new Rectangle(12, 38, 195, 15));
        jLabelPCKPasswd.setText("Private Certificate Key password:");
        jLabelPCKPasswd.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldServerIP3.setText("");
        jTextFieldServerIP3.setBounds(new Rectangle(306, 5, 44, 21));
        jLabelServerPort.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelServerPort.setText("Server Port:");
        jLabelServerPort.setBounds(new Rectangle(10, 37, 85, 15));
        jLabelServerIP.setBounds(new Rectangle(11, 11, 85, 15));
        jLabelServerIP.setText("Server IP:");
        jLabelServerIP.setFont(new java.awt.Font("Dialog", 1, 11));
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

        // The group cipher is shown but not edited here.
        jTextFieldGroupCipher.setEditable(false);
        jTextFieldGroupCipher.setBounds(new Rectangle(164, 126, 94, 21));
        jPanelLinkRssi2.add(jProgressBarRSSIRep, null);
        jPanelLinkRssi2.add(jProgressBarLinkRep, null);
        jPanelLinkRssi2.add(jLabelLinkQuality2, null);
        jPanelLinkRssi2.add(jLabelRSSI2, null);

        jPanelRepeater.add(jCheckBoxStealth1, null);
        jPanelRepeater.add(jCheckHideESSID1, null);
        jPanelRepeater.add(jCheckBoxW2W1, null);
        jPanelRepeater.add(jButtonSiteSurvey2, null);
        jPanelRepeater.add(jButtonAssocListAP1, null);
        jPanelRepeater.add(jTextFieldRepState, null);

        jPanelLinkRssi1.add(jProgressBarRSSIAdp, null);
        jPanelLinkRssi1.add(jProgressBarLinkAdp, null);
        jPanelLinkRssi1.add(jLabelLinkQuality1, null);
        jPanelLinkRssi1.add(jLabelRSSI1, null);

        jPanelAdapter.add(jButtonSiteSurvey1, null);
        jPanelAdapter.add(jTextFieldAdpState, null);

        // Top-level layout: the header strip goes NORTH of this panel, and jPanelMain goes CENTER.
        // jPanelMain holds the interface strip NORTH and the main tab pane CENTER.
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jPanelSelections, null);
        jPanelSelections.add(jLabelWless, null);
        jPanelSelections.add(jButtonSubmitWless, null);
        jPanelSelections.add(jButtonSubmitRefresh, null);
        jPanelSelections.add(jComboBoxCountryCode, null);
        jPanelSelections.add(jButtonSubmitCC, null);
        this.add(jPanelMain, BorderLayout.CENTER);
        jPanelMain.add(jPanelSelIface, BorderLayout.NORTH);
        jPanelSelIface.add(jLabelSelWlessIface, null);
        jPanelMain.add(jTabbedPane1, BorderLayout.CENTER);
        // Page order in the left tab pane: OpMode, Radio, Security.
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
        // Op-mode tabs are added in the order AP, Station, WDS, the same order as
        // jComboBoxOpMode's items "Access Point", "Station", "WDS".
        jTabbedPaneOpMode.add(jPanelAP, "AP");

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
        jPanelRepeater.add(jLabelClientState2, null);
        jPanelRepeater.add(jTextFieldPrefSSIDRep, null);
        jPanelRepeater.add(jLabelPrefSSID2, null);
        jPanelRepeater.add(jLabelPrefBSSID2, null);
        jPanelRepeater.add(jTextFieldPrefBSSIDRep, null);
        jTabbedPaneOpMode.add(jPanelWDS, "WDS");
        jPanelWDS.add(jLabelSSID, null);
        jPanelWDS.add(jTextFieldSSIDWDS, null);
        jPanelAP.add(jLabelSSID1, null);
        jPanelAP.add(jTextFieldSSID, null);
        jPanelAP.add(jButtonAssocListAP, null);
        jPanelRadio.add(jLabelTxRate, null);
        jPanelRadio.add(jLabelPhysical, null);
        jPanelRadio.add(jComboBoxPhysical, null);
        jPanelRadio.add(jComboBoxTxRate, null);
        jPanelRadio.add(jLabelMbps, null);
        jPanelRadio.add(jLabelChannel, null);
        jPanelRadio.add(jComboBoxChannel, null);
        jPanelRadio.add(jToggleButtonFreq, null);

        // Security tabs begin NONE, WEP, following the order of jComboBoxAuthMethod's items
        // "NONE", "WEP"; the ACL tab comes after them.
        jTabbedPane2.add(jPanelNOEncr, "NONE");
        jPanelNOEncr.add(jLabelNoEn, null);
        jTabbedPane2.add(jPanelWEP, "WEP");
        jTabbedPane2.add(jPanelACL, "ACL");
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

        // The WEP type listener is attached further up, so adding the first item to the empty
        // combo selects "WEP-64" and runs that handler during construction. At that moment the
        // four key fields still carry the WEP128 mask they were created with.
        jComboBoxWEPType.addItem("WEP-64");
        jComboBoxWEPType.addItem("WEP-128");
        jComboBoxACL_Policy.addItem("ALLOW");
        jComboBoxACL_Policy.addItem("DENY");
        // Radio buttons 1–4 sit on the rows of WEP keys 1–4 (y 41, 64, 87, 111). The group allows
        // at most one of them selected, and none is selected at start.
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
        jPanelWDS.add(jButtonAssocListAP2, null);
        jPanelWDS.add(jPanelRegWDS, null);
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
        jPanelWPA_CL.add(jButtonUploadClientCert, null);
        jPanelWPA_CL.add(jLabelPCKPasswd1, null);
        jPanelRadio.add(jLabelRTS, null);
        jPanelRadio.add(jTextFieldRTS, null);
        jPanelRadio.add(jCheckBoxRTSEnable, null);
        jPanelRadio.add(jLabelMAC_SPOOF, null);
        jPanelRadio.add(jFormattedTextFieldSpoof, null);
        jPanelRadio.add(jCheckBoxEnSPOOF, null);
        jPanelRadio.add(jComboBoxTxPower, null);
        jPanelRadio.add(jLabelTxpower, null);
        jPanelACLedMACs.add(jButtonRemoveACL, null);
        jPanelACLedMACs.add(jButtonExtractACL, null);
        jPanelACLedMACs.add(jButtonAppendACL, null);
        jPanelACLedMACs.add(jScrollPaneACL, null);
        // Adding to the viewport makes jListACL the scroll pane's view. Adding it to the scroll
        // pane itself would not.
        jScrollPaneACL.getViewport().add(jListACL, null);

        // Runs last, after jComboBoxTxPower already has its bounds and sits on jPanelRadio.
        configureTxPower(jComboBoxTxPower);
    }
}
