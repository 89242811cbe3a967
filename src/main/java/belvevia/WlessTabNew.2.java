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
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Wireless configuration panel. Most children are placed by fixed pixel bounds, so moving one
 * widget usually means adjusting its neighbours' numbers as well.
 */
public class WlessTabNew extends javax.swing.JPanel  {
    
/**
* CheckBoxList AtheCaps
*/  
    CheckBoxList CBL=new CheckBoxList();
    
    /**
     * Static, so one button is shared by every instance of this class. Listeners added to it in
     * initWidgets pile up across instances and are never removed here.
     */
    public  static JButton jButtonRSSIUpdate = new JButton();

    /**
     * setBounds copies the rectangle's four numbers, so one Rectangle can be shared by several
     * fields. Changing these objects after initWidgets moves nothing.
     */
    Rectangle SSID_Bounds          = new Rectangle(118, 19, 232, 21);
    Rectangle PrefBSSID_Bounds     = new Rectangle(118, 43, 110, 21);
    Rectangle PanelLink_Bounds     = new Rectangle(149, 119, 122, 68);
    Rectangle ClState_Bounds       = new Rectangle(118, 67, 110, 21);
    Rectangle SurveyButtBounds     = new Rectangle(11, 162, 125, 25);
    /**
     * Only the labels built with alignX follow it. Other labels hard-code the same 14, so changing
     * alignX shifts just the SSID and physical labels that use it.
     */
    int                 alignX     = 14;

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
    /**
     * The formatted fields stay null here and are built in initWidgets, where the checked
     * ParseException declared by the MaskFormatter constructor can be caught.
     */
    JFormattedTextField jTextFieldWDS7 ;
    JCheckBox jCheckBoxWDS4 = new JCheckBox();
    JCheckBox jCheckBoxWDS8 = new JCheckBox();
    JCheckBox jCheckBoxWDS3 = new JCheckBox();
    JCheckBox jCheckBoxWDS10 = new JCheckBox();
    JFormattedTextField jTextFieldWDS1 ;
    JCheckBox jCheckBoxWDS7 = new JCheckBox();
    JFormattedTextField jTextFieldWDS6 ;
    JFormattedTextField jTextFieldWDS9 ;
    JFormattedTextField jTextFieldWDS5 ;
    JFormattedTextField jTextFieldWDS2 ;
    JCheckBox jCheckBoxWDS6 = new JCheckBox();
    JFormattedTextField jTextFieldWDS4 ;
    JCheckBox jCheckBoxWDS1 = new JCheckBox();
    JCheckBox jCheckBoxWDS5 = new JCheckBox();
    JCheckBox jCheckBoxWDS9 = new JCheckBox();
    JFormattedTextField jTextFieldWDS3 ;
    JFormattedTextField jTextFieldWDS8 ;
    JFormattedTextField jTextFieldWDS10 ;
    TitledBorder titledBorder10;
    TitledBorder titledBorder11;
    TitledBorder titledBorder12;
    JLabel jLabelChannel = new JLabel();
    JCheckBox jCheckBoxRTSEnable = new JCheckBox();
    JLabel jLabelFragmentation = new JLabel();
    JLabel jLabelMbps = new JLabel();
    JTextField jTextFieldFrag ;
    JCheckBox jCheckBoxFragEnable = new JCheckBox();
    JComboBox jComboBoxTxRate = new JComboBox();
    JLabel jLabelRTS = new JLabel();
    JLabel jLabelTxRate = new JLabel();
    JLabel jLabelPhysical = new JLabel();

    /**
     * Builds the whole wireless page: fills the combos, wires the listeners, and places widgets by
     * absolute bounds on null-layout panels inside a BorderLayout frame. Which widgets appear
     * depends on IkarusStaticConf flags. Order matters in places: the frag/RTS fields, the masked
     * fields, the borders and the layouts must each exist before their first use below. Listeners
     * attached before a combo is filled fire during this method.
     */
    private void initWidgets() throws Exception
    {
      
       // Items are the strings "1" to "100", so the index is the limit minus one: index 0 is "1",
       // index 99 is "100".
       for (int i=1;i<=100;i++)
              jComboBoxAssocLimit.addItem(Integer.toString(i));

             // Index 0 is OPEN, index 1 is SHARED.
             jComboWEPMode.addItem("OPEN");
             jComboWEPMode.addItem("SHARED");

               // The frag and RTS text fields and sliders come from tasFrag and tasRTS rather than
               // being created here. These four fields are null until this point. They must be
               // assigned before the listeners below fire, and before the setBounds and add calls
               // further down, which dereference them.
               jTextFieldFrag  = tasFrag.Text;
               jTextFieldRTS   = tasRTS.Text;
               
               jSliderFrag     = tasFrag.slid;
               jSliderRTS      = tasRTS.slid; 
               // Not editable, so the value cannot be typed in. Only code can change the text.
               jTextFieldFrag.setEditable ( false );              
               jTextFieldRTS.setEditable ( false );
	       
       // Each TitledBorder must be created before the setBorder call that uses it. setBorder with
       // a still-null field raises no error, but it leaves the panel without a border.
       titledBorder37 = new TitledBorder("");
	   titledBorder38 = new TitledBorder("");
       titledBorder39 = new TitledBorder("");
	   titledBorder40 = new TitledBorder("");

       // An ItemListener, so it also runs when code calls setSelected, not only on clicks. No
       // event fires if the state does not change. Until the first change, the field and slider
       // keep whatever enabled state they already have.
       jCheckBoxRTSEnable.addItemListener(new ItemListener() {
           public void itemStateChanged(ItemEvent e) {
             
             // Reads isSelected rather than the event, so it acts on the box's current state. The
             // text field and slider are always switched together.
             if (jCheckBoxRTSEnable.isSelected()) {
               jTextFieldRTS.setEnabled ( true );              
               jSliderRTS.setEnabled ( true );
              
           }
           else {
             
                 jTextFieldRTS.setEnabled ( false );              
                 jSliderRTS.setEnabled ( false );
           }

           }
       });
	       
       jCheckBoxOverride.addItemListener(new java.awt.event.ItemListener() {
           public void itemStateChanged(ItemEvent e) {  
           // Returns early for VENDOR 4, 3, 8 and 21. For the same four values, the override
           // checkbox, jComboBoxTxPowerDBM and jLabel3 are never added to the radio panel. Keep
           // all these lists identical.
           if ((IkarusStaticConf.VENDOR==4) ||
                   (IkarusStaticConf.VENDOR==3) || 
                   (IkarusStaticConf.VENDOR==8) || 
                	(IkarusStaticConf.VENDOR==21)) return;
             
             // Exactly one power combo is enabled at a time: the dBm combo while Override is
             // ticked, jComboBoxTxPower otherwise.
             if (jCheckBoxOverride.isSelected()){
              
               jComboBoxTxPower.setEnabled ( false ); 
               jComboBoxTxPowerDBM.setEnabled ( true ); 
             }
             else { 
                 jComboBoxTxPowerDBM.setEnabled ( false ); 
                 jComboBoxTxPower.setEnabled ( true ); 
             }

           }
       });
      
       jCheckBoxFragEnable.addItemListener(new ItemListener() {
           public void itemStateChanged(ItemEvent e) {
           
           // Same rule as for RTS: the frag text field and slider follow the checkbox together, on
           // clicks and on setSelected calls that change the state.
           if (jCheckBoxFragEnable.isSelected())
           {
               jTextFieldFrag.setEnabled ( true );              
               jSliderFrag.setEnabled ( true );
           }
           else {
             
                 jTextFieldFrag.setEnabled ( false );              
                 jSliderFrag.setEnabled ( false );
           }

           }
       });
     
       titledBorder35 = new TitledBorder("");
       titledBorder36 = new TitledBorder("Atheros Advanced Capabilities");
       jButtonSubmitCC.setOpaque ( false );
       jButtonSubmitWless.setOpaque ( false );
       jButtonSubmitRefresh.setOpaque ( false );
       jComboBoxCountryCode.setOpaque ( false );
      
       try {
         // 'H' takes one hex digit, and the dashes and colons are fixed literals. WEP64 holds 5
         // pairs (10 digits, 40 bits), WEP128 holds 13 pairs (26 digits, 104 bits), and
         // MAC_ADDRESS holds 6 pairs (48 bits). By default the value includes the literals: 14
         // characters for WEP64, 38 for WEP128, 17 for a MAC.
         WEP64 = new MaskFormatter("HH-HH-HH-HH-HH");
         WEP64.setPlaceholderCharacter('_');
         WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
         WEP128.setPlaceholderCharacter('_');
         MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
         MAC_ADDRESS.setPlaceholderCharacter('_');
         jFormattedTextFieldSpoof  = new JFormattedTextField(MAC_ADDRESS);
         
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
         
         // The four key fields start with the 128-bit mask. The two factories below wrap WEP64 and
         // WEP128 in the form setFormatterFactory accepts, so a field's mask can be swapped
         // without rebuilding it.
         jTextFieldWep1Masked = new JFormattedTextField(WEP128);
         jTextFieldWep2Masked = new JFormattedTextField(WEP128);
         jTextFieldWep3Masked = new JFormattedTextField(WEP128);
         jTextFieldWep4Masked = new JFormattedTextField(WEP128);

        WEP64factory =  new DefaultFormatterFactory(WEP64);
        WEP128factory =  new DefaultFormatterFactory(WEP128);
      } catch (ParseException ex) {}

       // wpa gui
       titledBorder31 = new TitledBorder("");
	   titledBorder32 = new TitledBorder("");
       titledBorder33 = new TitledBorder("");
	   titledBorder34 = new TitledBorder("");
       jPanelWPA_AP.setBorder(titledBorder32);
		    // jPanelWPA_AP, jPanelWPA_PSK and jPanelWPA_CL all start at (261, 12) in jPanelWPA's
		    // coordinates. Having more than one on jPanelWPA at a time makes them overlap.
		    jPanelWPA_AP.setBounds(new Rectangle(261, 12, 439, 135));
		    jPanelWPA_AP.setLayout(borderLayout6);
		    jPanelWPA_PSK.setBorder(titledBorder34);
		    jPanelWPA_PSK.setBounds(new Rectangle(261, 12, 409, 89));
		    jPanelWPA_PSK.setLayout(null);
		    jButtonSubmitCC.setBounds(new Rectangle(504, 13, 97, 19));
		    jButtonSubmitCC.setText("Set CC");
		    jButtonSubmitCC.addActionListener(new WlessTabNew_jButtonSubmitCC_actionAdapter(this));
		    jToggleButtonFreq.setText("Frequency");
		    jToggleButtonFreq.setBounds(new Rectangle(389, 20, 103, 23));
		    jToggleButtonFreq.addActionListener(new WlessTabNew_jToggleButtonFreq_actionAdapter(this));
		    // This action listener is attached before the cipher items are added further down.
		    // Adding "TKIP" as the first item makes the model select it and fires the handler, and
		    // setSelectedItem("TKIP") fires it once more even though nothing changes. So the
		    // handler runs twice during construction, before many widgets below are placed.
		    jComboBoxPairwiseChiper.addActionListener(new WlessTabNew_jComboBoxPairwiseChiper_actionAdapter(this));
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
		    jButtonUploadServerCert.addActionListener(new WlessTabNew_jButtonUploadServerCert_actionAdapter(this));
		    jButtonUploadServerCert.addActionListener(new WlessTabNew_jButtonUploadServerCert_actionAdapter(this));
		    jButtonUploadClientCert.setText("Client");
		    jButtonUploadClientCert.addActionListener(new WlessTabNew_jButtonUploadClientCert_actionAdapter(this));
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
		    jButtonBestChannel.addActionListener(new WlessTabNew_jButtonBestChannel_actionAdapter(this));
		    jCheckBoxEnSPOOF.setText("Enable Spoofing");
		    jCheckBoxEnSPOOF.setBounds(new Rectangle(257, 123, 126, 23));
		    jScrollPaneACL.setBounds(new Rectangle(179, 8, 152, 134));
		    jButtonAddACL.setBounds(new Rectangle(13, 34, 145, 25));
		    jButtonAddACL.setText("Add");
		    jButtonAddACL.addActionListener(new WlessTabNew_jButtonAddACL_actionAdapter(this));
		    jButtonRemoveACL.setText("Remove");
		    jButtonRemoveACL.addActionListener(new WlessTabNew_jButtonRemoveACL_actionAdapter(this));
		    jButtonRemoveACL.setBounds(new Rectangle(13, 59, 145, 25));
		    jButtonExtractACL.setBounds(new Rectangle(13, 85, 145, 25));
		    jButtonExtractACL.setText("Extract to File");
		    jButtonExtractACL.addActionListener(new WlessTabNew_jButtonExtractACL_actionAdapter(this));
		    jButtonAppendACL.setText("Append from File");
		    jButtonAppendACL.addActionListener(new WlessTabNew_jButtonAppendACL_actionAdapter(this));
		    jButtonAppendACL.setBounds(new Rectangle(13, 110, 145, 25));
		    jComboBoxSelIface.addActionListener(new WlessTabNew_jComboBoxSelIface_actionAdapter(this));
		    jCheckBoxInact.addActionListener(new WlessTabNew_jCheckBoxInact_actionAdapter(this));
		    jCheckBoxInactWDS.addActionListener(new WlessTabNew_jCheckBoxInactWDS_actionAdapter(this));
		    jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
		    jButtonNAV.setText("");
		    // getResource resolves the name relative to BelveVia_MainFrame's package. If the
		    // file is missing, the URL is null and the ImageIcon constructor throws, which ends
		    // initWidgets.
		    jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
		    jCheckBoxWMM.setText("Enable");
		    jCheckBoxWMM.setBounds(new Rectangle(137, 60, 83, 23));
		    jLabelTxpower3.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelTxpower3.setText("WMM (Layer2 QoS) :");
		    jLabelTxpower3.setBounds(new Rectangle(14, 64, 122, 15));
		    // Same lookup as the icon above: a missing file ends initWidgets with an exception.
		    jLabelAth.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("ATH.gif")));
		    jLabelAth.setBounds(new Rectangle(13, 122, 92, 90));
		    jPanelAthCaps.setBorder(titledBorder36);
		    jPanelAthCaps.setBounds(new Rectangle(19, 31, 592, 227));
		    jPanelAthCaps.setLayout(null);
		    jSliderFrag.setBounds(new Rectangle(200, 72, 242, 24));
		    jSliderRTS.setBounds(new Rectangle(200, 99, 242, 24));
		    jButtonWMMAdv.setBounds(new Rectangle(12, 82, 186, 25));
		    jButtonWMMAdv.setText("Advanced WMM Settings");
		    jButtonWMMAdv.addActionListener(new WlessTabNew_jButtonWMMAdv_actionAdapter(this));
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
		    // setText("") on the line above wrote to the document replaced here. Only the document
		    // installed by this line remains in the field.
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
		    // This ActionListener runs only on clicks, in addition to the ItemListener set up at
		    // the top of the method. A setSelected call from code fires the ItemListener alone.
		    jCheckBoxOverride.addActionListener(new WlessTabNew_jCheckBoxOverride_actionAdapter(this));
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
		    jTextFieldSSIDADHOC.setBounds(new Rectangle(121, 19, 232, 21));
		    jButtonSiteSurveyADHOC.setBounds(new Rectangle(17, 76, 104, 25));
		    jButtonSiteSurveyADHOC.setText("Site Survey");
		    jButtonSiteSurveyADHOC.addActionListener(new WlessTabNew_jButtonSiteSurveyADHOC_actionAdapter(this));
		    jLabelWEPType1.setBounds(new Rectangle(14, 48, 63, 15));
		    jLabelWEPType1.setText("WEP Mode");
		    jLabelWEPType1.setFont(new java.awt.Font("Dialog", 1, 11));
		    jComboWEPMode.setBounds(new Rectangle(88, 42, 108, 21));
		    jButtonResetCard.setBounds(new Rectangle(516, 14, 135, 20));
		    jButtonResetCard.setText("Reset radio card");
		    jButtonResetCard.addActionListener(new WlessTabNew_jButtonResetCard_actionAdapter(this));
		    jLabel10.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabel10.setText("Association Limit:");
		    jLabel10.setBounds(new Rectangle(14, 184, 119, 15));
		    jComboBoxAssocLimit.setBounds(new Rectangle(118, 178, 57, 21));
		    jLabeldbmInspiair.setText("Mbps");
		    jLabeldbmInspiair.setBounds(new Rectangle(197, 211, 44, 15));
		    jLabeldbmInspiair.setText("dBm");
          // These adds to jPanelRepeater happen before its null layout is set further down. That
          // works because positions come from setBounds, and a layout is only applied when the
          // panel is validated.
          jPanelLinkRssi2.add(jProgressBarRSSIRep, null);  
          jPanelLinkRssi2.add(jProgressBarLinkRep, null);
          jPanelLinkRssi2.add(jLabelLinkQuality2, null); 
          jPanelLinkRssi2.add(jLabelRSSI2, null);  
          
          jPanelRepeater.add(jCheckBoxW2W1, null);
          
          jPanelRepeater.add(jLabel8, null);
          jPanelRepeater.add( jTextFieldRepeaterRate, null);
          jPanelRepeater.add(jLabel9, null);
         // mutually exclusive
         WPA_Type.add(jRadioButtonWPA1);
         WPA_Type.add(jRadioButtonWPA2);
         titledBorder27 = new TitledBorder("");
	 titledBorder28 = new TitledBorder("");
         titledBorder29 = new TitledBorder("");
	 titledBorder30 = new TitledBorder("");
         
	// Filled and preset to PSK before its action listener is attached further down, so these calls
	// run no handler. The other combos filled here (auth method, op mode, physical) also get their
	// items before their listeners and stay quiet. The pairwise cipher and WEP type combos are the
	// exceptions.
	jComboBoxKeyMgmtMode.addItem("EAP");
	jComboBoxKeyMgmtMode.addItem("PSK");
	jComboBoxKeyMgmtMode.setSelectedItem("PSK");

         jComboBoxPairwiseChiper.addItem("TKIP");
         jComboBoxPairwiseChiper.addItem("CCMP-AES");
         jComboBoxPairwiseChiper.addItem("BOTH");
         jComboBoxPairwiseChiper.setSelectedItem("TKIP");

         // Each of the four address boxes gets a CharLimitedDocument(3), sized for one
         // dotted-decimal octet such as "255". setDocument swaps in a new document, so text set
         // before it is lost. The setText("") calls further down act on the new one.
         jTextFieldServerIP1.setDocument(new CharLimitedDocument(3));
         jTextFieldServerIP2.setDocument(new CharLimitedDocument(3));
         jTextFieldServerIP3.setDocument(new CharLimitedDocument(3));
         jTextFieldServerIP4.setDocument(new CharLimitedDocument(3));
         // The EAP identity and the private key password share a limit of 32.
         jTextFieldEAPIdentity.setDocument(new CharLimitedDocument(32));
         jTextFieldPCKPasswd.setDocument(new CharLimitedDocument(32));
         // The same limit of 8 is given to the secret field on all four server tabs. Change them
         // together.
         jTextFieldServerSecret.setDocument(new CharLimitedDocument(8));
         // 64 leaves room for both forms of a WPA pre-shared key: a passphrase of 8 to 63
         // characters, or 64 hex digits.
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
         // jButtonRSSIUpdate is a static field, so every WlessTabNew that runs initWidgets adds
         // one more listener to the same button, each bound to its own instance. A single click
         // then runs the handler once per instance built so far.
         jButtonRSSIUpdate.addActionListener(new Wl_jButtonRSSIUpdate_actionAdapter(this));
         titledBorder14 = new TitledBorder("");
         titledBorder15 = new TitledBorder("");
         // The order is NONE, WEP, WPA. The security tabs below are NONE, WEP, ACL, WPA, so WPA is
         // item 2 here but tab 3.
         jComboBoxAuthMethod.addItem("NONE");
         jComboBoxAuthMethod.addItem("WEP");
         jComboBoxAuthMethod.addItem("WPA");
         // The item order matches the jTabbedPaneOpMode tab order built below: AP, AP-Client,
         // Station, Repeater, WDS, AD-HOC. Index n here and tab n name the same mode.
         jComboBoxOpMode.addItem("Access Point");
         jComboBoxOpMode.addItem("AP Client");
         jComboBoxOpMode.addItem("Station");
         jComboBoxOpMode.addItem("Repeater");
         jComboBoxOpMode.addItem("WDS");
         // AD-HOC is appended last, at index 5, only when AIREZ is false and ADHOC_ENABLE is true.
         // The AD-HOC tab added further down depends on AIREZ alone, so with ADHOC_ENABLE false
         // the tab exists without a matching combo item.
         if (!IkarusStaticConf.AIREZ && IkarusStaticConf.ADHOC_ENABLE)
           jComboBoxOpMode.addItem("AD-HOC");
         // Under AIREZ, "AUTO" and the last three entries are left out, which shifts every index.
         // "802.11 A" is index 1 normally but index 0 under AIREZ, and the list has 3 items
         // instead of 7. Selecting by string is unaffected; selecting by index is not.
         if (!IkarusStaticConf.AIREZ)
           jComboBoxPhysical.addItem("AUTO");
         jComboBoxPhysical.addItem("802.11 A");
         jComboBoxPhysical.addItem("802.11 B");
         jComboBoxPhysical.addItem("802.11 B-G");
         if (!IkarusStaticConf.AIREZ) {
           jComboBoxPhysical.addItem("Turbo A");
           jComboBoxPhysical.addItem("Turbo G");
           jComboBoxPhysical.addItem("900 MHz");
         }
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
		    // With a null layout the header cannot size itself, so this 70-pixel height is what
		    // BorderLayout.NORTH gives it. jPanelSelections spans y 13 to 54, which fits. The 1200
		    // width is stretched or shrunk by the layout.
		    jPanel1.setPreferredSize(new Dimension(1200, 70));
		    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
		    jPanel1.setLayout(null);
		    // The BorderLayout must be installed before the add calls that pass BorderLayout
		    // constraints further down. A default FlowLayout would drop the "North"/"Center"
		    // constraint at add time, and a later switch would not recover it. The same holds for
		    // jPanelMain, jPanelOpMode, jPanelSec, jPanelAtheCaps and jPanelWPA_AP, whose layouts
		    // are also set before their children are added.
		    setLayout(borderLayout1);
		    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		    jPanelSelections.setBackground(GuiProperties.DescColor);
		    // Inside this 732-wide strip: Refresh spans x 205-302, Submit 304-401, Set CC 504-601,
		    // and the country combo 609-707.
		    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
		    jPanelSelections.setLayout(null);
		    jLabelWless.setFont(new java.awt.Font("Dialog", 1, 17));
		    jLabelWless.setForeground(SystemColor.activeCaptionBorder);
		    jLabelWless.setText("Wireless Configuration");
		    jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
		    jPanelMain.setLayout(borderLayout2);
		    jPanelSelIface.setBorder(titledBorder2);
		    // A null-layout panel cannot size itself from its children, so this 50-pixel height
		    // sets the strip BorderLayout.NORTH gives it. Children ending below y 50 would be cut
		    // off; the widest here ends at 36. The 10 width is overridden by the layout.
		    jPanelSelIface.setMinimumSize(new Dimension(10, 50));
		    jPanelSelIface.setPreferredSize(new Dimension(10, 50));
		    jPanelSelIface.setLayout(null);
		    jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);
		    jTabbedPane1.setBorder(titledBorder4);
		    jLabelSelWlessIface.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelSelWlessIface.setText("Selected Wireless Interface:");
		    jLabelSelWlessIface.setBounds(new Rectangle(18, 18, 161, 15));
		    jComboBoxSelIface.setBounds(new Rectangle(183, 13, 101, 21));
		    jComboBoxSelIface.addActionListener(new WlessTabNew_jComboBoxSelIface_actionAdapter(this));
		    jPanelOpMode.setLayout(borderLayout3);
		    jPanelWlOpModeTOP.setBorder(titledBorder9);
		    // A height of 30 fits the combo at y 6 with height 21, whose bottom is at 27.
		    jPanelWlOpModeTOP.setPreferredSize(new Dimension(10, 30));
		    jPanelWlOpModeTOP.setLayout(null);
		    jComboBoxOpMode.setBounds(new Rectangle(179, 6, 167, 21));
		    jComboBoxOpMode.addActionListener(new WlessTabNew_jComboBoxOpMode_actionAdapter(this));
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
		    // Registered-WDS grid: fields 1-5 form the left column at x 16, and fields 6-10 the
		    // right column at x 167. Rows sit at y 27 + 24*(k-1), so field 7, row 2, is at y 51.
		    // Each checkbox sits 4 pixels below its field's top, at x 133 or 281. The last row
		    // ends at 144, inside the panel's 161 height.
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
		    jComboBoxPhysical.addActionListener(new WlessTabNew_jComboBoxPhysical_actionAdapter(this));
		    jPanelSec.setLayout(borderLayout4);
		    jLabelEncrMode.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelEncrMode.setText("Selected Encryption Mode:");
		    jLabelEncrMode.setBounds(new Rectangle(14, 11, 161, 15));
		    jPanelWlOpModeTOP1.setLayout(null);
		    jPanelWlOpModeTOP1.setPreferredSize(new Dimension(10, 30));
		    jPanelWlOpModeTOP1.setBorder(titledBorder9);
		    jComboBoxAuthMethod.setBounds(new Rectangle(179, 6, 101, 21));
		    jComboBoxAuthMethod.addActionListener(new WlessTabNew_jComboBoxAuthMethod_actionAdapter(this));
		    jTabbedPane2.setBorder(titledBorder15);
		    jPanelWEP.setLayout(null);
		    jRadioButton4.setText("");
		    jRadioButton4.setBounds(new Rectangle(254, 134, 30, 23));
		    jLabelWepKey1.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelWepKey1.setText("Wep Key #1");
		    jLabelWepKey1.setBounds(new Rectangle(14, 68, 63, 15));
		    jTextFieldWep2Masked.setBounds(new Rectangle(88, 87, 160, 21));
		    jRadioButton1.setText("");
		    jRadioButton1.setBounds(new Rectangle(254, 64, 28, 23));
		    jTextFieldWep3Masked.setBounds(new Rectangle(88, 110, 160, 21));
		    jRadioButton2.setBounds(new Rectangle(254, 87, 28, 23));
		    jRadioButton2.setText("");
		    jLabelWepKey2.setBounds(new Rectangle(14, 91, 65, 15));
		    jLabelWepKey2.setText("Wep Key #2");
		    jLabelWepKey2.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelWEPType.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelWEPType.setText("WEP Type");
		    jLabelWEPType.setBounds(new Rectangle(14, 24, 63, 15));
		    jRadioButton3.setBounds(new Rectangle(254, 110, 27, 23));
		    jRadioButton3.setText("");
		    jLabelWepKey3.setBounds(new Rectangle(14, 113, 63, 15));
		    jLabelWepKey3.setText("Wep Key #3");
		    jLabelWepKey3.setFont(new java.awt.Font("Dialog", 1, 11));
		    jTextFieldWep1Masked.setBounds(new Rectangle(88, 64, 160, 21));
		    jComboBoxWEPType.setBounds(new Rectangle(88, 20, 108, 21));
		    jComboBoxWEPType.addActionListener(new WlessTabNew_jComboBoxWEPType_actionAdapter(this));
		    jTextFieldWep4Masked.setBounds(new Rectangle(88, 134, 160, 21));
		    jLabelWepKey4.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelWepKey4.setText("Wep Key #4");
		    jLabelWepKey4.setBounds(new Rectangle(15, 138, 64, 15));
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
		    jProgressBarLink.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		    jProgressBarLink.setBounds(new Rectangle(7, 15, 105, 16));
		    jTextFieldPrefSSID.setText("");
		    jTextFieldPrefSSID.setBounds(SSID_Bounds);
		    jProgressBarRSSI.setStringPainted(true);
		    jProgressBarRSSI.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		    jProgressBarRSSI.setBounds(new Rectangle(8, 44, 104, 16));
		    jLabelPrefSSID.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelPrefSSID.setText("Preferred SSID:");
		    jLabelPrefSSID.setBounds(new Rectangle(14, 25, 98, 15));
		    jTextFieldPrefBSSID.setBounds(PrefBSSID_Bounds);
		    // setValue, unlike setText, passes the string through the MAC mask, so it must be six
		    // hex pairs joined by colons.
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
		    jProgressBarRSSIAdp.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		    jProgressBarRSSIAdp.setBounds(new Rectangle(8, 44, 104, 16));
		    jLabelRSSI1.setBounds(new Rectangle(8, 30, 69, 15));
		    jLabelRSSI1.setText("Signal Level");
		    jProgressBarLinkAdp.setStringPainted(true);
		    jProgressBarLinkAdp.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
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
		    jProgressBarLinkRep.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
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
		    jProgressBarRSSIRep.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
		    jProgressBarRSSIRep.setBounds(new Rectangle(8, 44, 104, 16));
		    jLabelPrefSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelPrefSSID2.setText("Preferred SSID:");
		    jLabelPrefSSID2.setBounds(new Rectangle(alignX, 25, 98, 15));
		    jLabelPrefBSSID2.setBounds(new Rectangle(14, 48, 98, 15));
		    jLabelPrefBSSID2.setText("Preferred BSSID:");
		    jLabelPrefBSSID2.setFont(new java.awt.Font("Dialog", 1, 11));
		    jButtonSubmitWless.setBounds(new Rectangle(304, 13, 97, 19));
		    jButtonSubmitWless.setText("Submit");
		    jButtonSubmitWless.addActionListener(new WlessTabNew_jButtonSubmitWless_actionAdapter(this));
		    jButtonSubmitRefresh.setText("Refresh");
		    jButtonSubmitRefresh.addActionListener(new WlessTabNew_jButtonSubmitRefresh_actionAdapter(this));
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
		    jButtonSiteSurvey.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jButtonSiteSurveyADHOC.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jPanelAPCl.setBorder(titledBorder17);
		    jPanelAdapter.setBorder(titledBorder19);
		    jPanelRepeater.setBorder(titledBorder21);
		    jButtonSiteSurvey1.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jButtonSiteSurvey1.setText("Site Survey");
		    jButtonSiteSurvey1.setBounds(SurveyButtBounds);
		    jButtonSiteSurvey2.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jButtonSiteSurveyAP.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
		    jButtonSiteSurveyWDS.addActionListener(new WlessTabNew_jButtonSiteSurvey_actionAdapter(this));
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
		    jPanelRegWDS.setBounds(new Rectangle(369, 18, 313, 161));
		    jPanelRegWDS.setLayout(null);
		    jLabelREgWDS.setFont(new java.awt.Font("Dialog", 1, 11));
		    jLabelREgWDS.setText("Registered WDS nodes:");
		    jLabelREgWDS.setBounds(new Rectangle(19, 8, 152, 15));
		    jPanelOutDoor.setBorder(titledBorder26);
		    jButtonAssocListAP.setBounds(new Rectangle(12, 147, 125, 25));
		    jButtonAssocListAP.setText("Association List");
		    jButtonAssocListAP.addActionListener(new WlessTabNew_jButtonAssocListAP_actionAdapter(this));
		    jButtonAssocListAP1.addActionListener(new WlessTabNew_jButtonAssocListAP_actionAdapter(this));
		    jButtonAssocListAP1.setText("Association List");
		    jButtonAssocListAP1.setBounds(new Rectangle(11, 184, 125, 25));
		    jButtonAssocListAP2.setBounds(new Rectangle(11, 158, 125, 25));
		    jButtonAssocListAP2.setText("Association List");
		    jButtonAssocListAP2.addActionListener(new WlessTabNew_jButtonAssocListAP_actionAdapter(this));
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
		    jComboBoxKeyMgmtMode.addActionListener(new WlessTabNew_jComboBoxKeyMgmtMode_actionAdapter(this));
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
		    // The four octet boxes sit 51 pixels apart (x 206, 257, 308, 359), each 44 wide,
		    // leaving 7 pixels between them. The other server tabs repeat this pattern, shifted by
		    // a pixel or two.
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
		    jTextFieldServerIP2.setBounds(new Rectangle(257, 8, 44, 21));
		    jTextFieldServerIP2.setText("");
		    jTextFieldServerIP4.setBounds(new Rectangle(359, 8, 44, 21));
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
	jTextFieldGroupCipher.setEditable(false);
	jTextFieldGroupCipher.setBounds(new Rectangle(164, 126, 94, 21));

		    jPanelRepeater.add(jTextFieldRepState, null);
		    jPanelRepeater.add(jLabelPrefBSSID5, null);
		    jPanelRepeater.add(jLabelPrefBSSID4, null);
		    jPanelRepeater.add(jTextFieldBeaconRep, null);
		    jPanelLinkRssi1.add(jProgressBarRSSIAdp, null);
		    jPanelLinkRssi1.add(jProgressBarLinkAdp, null);
		    jPanelLinkRssi1.add(jLabelLinkQuality1, null);
		    jPanelLinkRssi1.add(jLabelRSSI1, null);
		    jPanelAdapter.add(jButtonSiteSurvey1, null);
		    jPanelAdapter.add(jTextFieldAdpState, null);
		    // Relies on borderLayout1 having been set on this panel earlier in the method; see the
		    // layout note there.
		    add(jPanel1, BorderLayout.NORTH);
		    jPanel1.add(jPanelSelections, null);
		    jPanelSelections.add(jLabelWless, null);
		    jPanelSelections.add(jButtonSubmitWless, null);
		    jPanelSelections.add(jButtonSubmitRefresh, null);
		    // The country code combo and its button are added only when VENDOR is not 21. For 21,
		    // the reset-card button is added to the interface strip instead.
		    if (IkarusStaticConf.VENDOR != 21) {
		      jPanelSelections.add(jComboBoxCountryCode, null);
		      jPanelSelections.add(jButtonSubmitCC, null);
		    }
		    add(jPanelMain, BorderLayout.CENTER);
		    jPanelMain.add(jPanelSelIface, BorderLayout.NORTH);
		    jPanelSelIface.add(jLabelSelWlessIface, null);
		    jPanelMain.add(jTabbedPane1, BorderLayout.CENTER);
		    // Side tab indices: 0 OpMode, 1 Radio, 2 Security. jPanelOutDoor is added later as tab
		    // 3.
		    jTabbedPane1.add(jPanelOpMode, "OpMode");
		    jTabbedPane1.add(jPanelRadio, "Radio");
		    jTabbedPane1.add(jPanelSec, "Security");
		    jPanelSec.add(jPanelWlOpModeTOP1, BorderLayout.NORTH);
		    jPanelWlOpModeTOP1.add(jComboBoxAuthMethod, null);
		    jPanelWlOpModeTOP1.add(jLabelEncrMode, null);
		    jPanelSec.add(jTabbedPane2, BorderLayout.CENTER);
		    jPanelSelIface.add(jComboBoxSelIface, null);
		    jPanelSelIface.add(jLabelDisabled, null);
		    if (IkarusStaticConf.VENDOR == 21)
		      jPanelSelIface.add(jButtonResetCard, null);
		    // The "Channel Width:" label uses the same condition as the width field and "MHz"
		    // label near the end of the method. Change both conditions together, or a label will
		    // show without its field.
		    if ((IkarusStaticConf.VENDOR != 4) && !IkarusStaticConf.AIREZ)
		      jPanelSelIface.add(jLabel1, null);
		    jPanelOpMode.add(jPanelWlOpModeTOP, BorderLayout.NORTH);
		    jPanelWlOpModeTOP.add(jComboBoxOpMode, null);
		    jPanelWlOpModeTOP.add(jLabelSelMode, null);
		    jPanelOpMode.add(jTabbedPaneOpMode, BorderLayout.CENTER);
		    jTabbedPaneOpMode.add(jPanelAP, "AP");
		    jTabbedPaneOpMode.add(jPanelAPCl, "AP-Client");
		    jPanelLinkRssi.add(jProgressBarRSSI, null);
		    jPanelLinkRssi.add(jProgressBarLink, null);
		    jPanelLinkRssi.add(jLabelLinkQuality, null);
		    jPanelLinkRssi.add(jLabelRSSI, null);
		    // POLL_ENABLE governs all three polling checkboxes: this client one, the AP one and
		    // the station one further down.
		    if (IkarusStaticConf.POLL_ENABLE)
		      jPanelAPCl.add(jCheckBoxPollingClient, null);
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
		    jPanelRepeater.add(jTextFieldPrefSSIDRep, null);
		    jPanelRepeater.add(jLabelPrefSSID2, null);
		    jPanelRepeater.add(jLabelPrefBSSID2, null);
		    jPanelRepeater.add(jTextFieldPrefBSSIDRep, null);
		    jTabbedPaneOpMode.add(jPanelWDS, "WDS");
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
		    // Under AIREZ, the frag and RTS fields, their labels and the antenna combo stay off
		    // the panel. Their enable boxes and sliders are withheld under the same flag further
		    // down. The listeners stay attached to these hidden widgets, so only code can trigger
		    // them.
		    if (!IkarusStaticConf.AIREZ) {
		     jPanelRadio.add(jTextFieldFrag, null);
		     jPanelRadio.add(jTextFieldRTS, null);
		     jPanelRadio.add(jLabelFragmentation, null);
		     jPanelRadio.add(jLabelRTS, null);
		     jPanelRadio.add(jComboBox1, null);
		    }
		    // Security tab indices: 0 NONE, 1 WEP, 2 ACL, 3 WPA.
		    jTabbedPane2.add(jPanelNOEncr, "NONE");
		    jPanelNOEncr.add(jLabelNoEn, null);
		    jTabbedPane2.add(jPanelWEP, "WEP");
		    jTabbedPane2.add(jPanelACL, "ACL");
		    jTabbedPane2.add(jPanelWPA, "WPA");
		    jTabbedPane1.add(jPanelOutDoor, "Atheros");
		    jPanelWEP.add(jLabelWEPType, null);
		    jPanelWEP.add(jComboBoxWEPType, null);
		    jPanelWEP.add(jLabelWepKey1, null);
		    jPanelWEP.add(jTextFieldWep1Masked, null);
		    jPanelWEP.add(jRadioButton1, null);
		    jPanelWEP.add(jRadioButton2, null);
		    jPanelWEP.add(jTextFieldWep2Masked, null);
		    jPanelWEP.add(jLabelWepKey2, null);
		    jPanelWEP.add(jLabelWepKey3, null);
		    jPanelWEP.add(jTextFieldWep3Masked, null);
		    jPanelWEP.add(jRadioButton3, null);
		    jPanelWEP.add(jRadioButton4, null);
		    jPanelWEP.add(jTextFieldWep4Masked, null);
		    jPanelWEP.add(jLabelWepKey4, null);
		    jPanelWEP.add(jLabelWEPType1, null);
		    jPanelWEP.add(jComboWEPMode, null);
		    jPanelACL.add(jCheckBoxACLEnable, null);
		    jPanelACL.add(jComboBoxACL_Policy, null);
		    jPanelACL.add(jLabelACLPolicy, null);
		    jPanelACL.add(jPanelACLedMACs, null);
		    // jComboBoxWEPType got its action listener above, so adding "WEP-64", the first item,
		    // selects it and runs that handler once, here. By now the masked key fields and both
		    // formatter factories exist. Index 0 is WEP-64 and 1 is WEP-128.
		    jComboBoxWEPType.addItem("WEP-64");
		    jComboBoxWEPType.addItem("WEP-128");

		    // Index 0 is ALLOW, index 1 is DENY.
		    jComboBoxACL_Policy.addItem("ALLOW");
		    jComboBoxACL_Policy.addItem("DENY");

		    // Receives the two power combos that the override checkbox toggles between. It runs
		    // after the override listener is attached.
		    configureTxPower(jComboBoxTxPower, jComboBoxTxPowerDBM);
		    jComboBox1.addItem("A-(MAIN)");
		    jComboBox1.addItem("B-(AUX)");
		    jComboBox1.addMouseListener(new MouseListener() {
		        public void mouseClicked(MouseEvent e) {}

		        public void mousePressed(MouseEvent e) {}

		        public void mouseReleased(MouseEvent e) {}

		        public void mouseEntered(MouseEvent e) {}

		        public void mouseExited(MouseEvent e) {}
		    });
       
         // At most one of the four key radio buttons can be selected. None is selected at this
         // point.
         WEPGroup.add(jRadioButton1);
         WEPGroup.add(jRadioButton2);
         WEPGroup.add(jRadioButton3);
         WEPGroup.add(jRadioButton4);
         
              jPanelAdapter.add(jPanelLinkRssi1, null);

//ACL
          jPanelACLedMACs.add( jTextFieldACLMAC1, null);
          jPanelACLedMACs.add( jButtonAddACL, null);

 	    // Registered wds nodes.
            jPanelRegWDS.add(jTextFieldWDS1, null);
            // With a null layout, add order does not decide placement; the bounds set above do.
            jPanelRegWDS.add( jCheckBoxWDS1, null);
            jPanelRegWDS.add( jTextFieldWDS6, null);
            jPanelRegWDS.add(jCheckBoxWDS6, null);
            jPanelRegWDS.add( jCheckBoxWDS7, null);
            jPanelRegWDS.add( jTextFieldWDS7, null);
            jPanelRegWDS.add( jCheckBoxWDS2, null);
            jPanelRegWDS.add( jTextFieldWDS2, null);
            jPanelRegWDS.add( jTextFieldWDS3, null);
            jPanelRegWDS.add(jCheckBoxWDS3, null);
            jPanelRegWDS.add( jTextFieldWDS8, null);
            jPanelRegWDS.add(jCheckBoxWDS8, null);
            jPanelRegWDS.add(jCheckBoxWDS9, null);
            jPanelRegWDS.add( jTextFieldWDS9, null);
            jPanelRegWDS.add(jCheckBoxWDS4, null);
            jPanelRegWDS.add( jTextFieldWDS4, null);
            jPanelRegWDS.add( jTextFieldWDS5, null);
            jPanelRegWDS.add(jCheckBoxWDS5, null);
            jPanelRegWDS.add( jTextFieldWDS10, null);
            jPanelRegWDS.add(jCheckBoxWDS10, null);
            jPanelRegWDS.add(jLabelREgWDS, null);

	    jPanelWDS.add( jButtonSiteSurveyWDS, null);
	    jPanelWDS.add(jCheckHideESSID2, null);
	    jPanelWDS.add( jButtonAssocListAP2, null);
	    jPanelWDS.add(jCheckBoxW2W2, null);

	    jPanelWDS.add(jTextFieldInactivityWDS, null);
	    jPanelWDS.add(jLabelInactivity, null);
	    jPanelWDS.add(jLabelBeacon, null);
            jPanelWDS.add( jTextFieldBeaconWDS, null);
            jPanelWDS.add(jPanelRegWDS, null);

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
              jPanelWPA.add( jPanelWPA_AP, null);
                 // jPanelWPA_AP uses borderLayout6, so the server tabs fill it, with their tab
                 // strip along the bottom edge.
                 jPanelWPA_AP.add(jTabbedPane3, BorderLayout.CENTER);
                jTabbedPane3.add(jPanelAuthServer, "Auth Server 1");
             jTabbedPane3.add(jPanelAcctServer1, "Acct Server 1");
             jTabbedPane3.add(jPanelAuthServer2, "Auth Server 2");
             jTabbedPane3.add(jPanelAcctServer2, "Acct Server 2");
            jPanelWPA_PSK.add(jLabelPassPhrase, null);
            jPanelWPA_PSK.add(jPasswordFieldPassPhrase, null);
            jPanelAP.add( jLabelBeacon1, null);
            jPanelAP.add( jTextFieldBeacon, null);

            jPanelAP.add(jTextFieldInactivity, null);
            jPanelAP.add( jLabelInactivity1, null );
            jPanelAP.add( jButtonSiteSurveyAP, null);
            jPanelAP.add(jCheckHideESSID, null);
            jPanelAP.add( jButtonAssocListAP, null);
            jPanelAP.add(jCheckBoxW2W, null);
            jPanelAP.add( jLabelInactivity2, null);
            jPanelAP.add( jTextFieldDTIMAP, null);
            jPanelAP.add( jLabel10, null);
            jPanelAP.add( jComboBoxAssocLimit, null);
         
            if (IkarusStaticConf.POLL_ENABLE)
           jPanelAP.add(  jCheckBoxPollingAP, null);
          
         jPanelWPA_CL.add(jButtonUploadClientCert, null);
            jPanelWPA_CL.add(jLabelPCKPasswd1, null);

            if (!IkarusStaticConf.AIREZ) {
                jPanelRadio.add( jLabelDiversity, null);
                jPanelRadio.add(jLabelAntenna, null);
               jPanelRadio.add(jCheckBoxDiversity, null);
            }

            jPanelACLedMACs.add(jButtonRemoveACL, null);
            jPanelACLedMACs.add(jButtonExtractACL, null);
            jPanelACLedMACs.add(jButtonAppendACL, null);
            jPanelACLedMACs.add(jScrollPaneACL, null);
                // A scroll pane shows one component through its viewport. Adding jListACL to the
                // viewport makes it that view.
                jScrollPaneACL.getViewport().add( jListACL, null);
              jPanelRadio.add(jLabelTxpower, null);
              jPanelRadio.add( jComboBoxTxPower, null);
              // Same AIREZ condition as the frag and RTS text fields above. Splitting the
              // conditions would leave a slider without its value field.
              if (!IkarusStaticConf.AIREZ) {
               jPanelRadio.add(jCheckBoxFragEnable, null);
               jPanelRadio.add(jCheckBoxRTSEnable, null);
               jPanelRadio.add(jSliderFrag, null);
               jPanelRadio.add(jSliderRTS, null);
              }
               // jPanelAtheCaps uses borderLayout5, so CBL fills the panel.
               jPanelAtheCaps.add (CBL, BorderLayout.CENTER);
               
              jPanelAthCaps.add(jLabelTxpower3, null);
              jPanelAthCaps.add(jCheckBoxWMM, null);
              jPanelAthCaps.add( jButtonWMMAdv, null);
              jPanelAthCaps.add( jLabelAth, null);
              jPanelOutDoor.add(jPanelAthCaps, null);
              jPanelAthCaps.add(jLabelDist, null);
              jPanelAthCaps.add( jTextFieldDist, null);
              jPanelAthCaps.add(jLabelDistL, null);

              // The CheckBoxList panel is left out only for VENDOR 4.
              if (IkarusStaticConf.VENDOR != 4)
                jPanelAthCaps.add(jPanelAtheCaps, null);
              if (!IkarusStaticConf.AIREZ) {
                jPanelRadio.add( jLabelTxpower4, null);
                jPanelRadio.add( jCheckBoxPreamble, null);
              }
            // Empty branch: for VENDOR 4, 3, 8 and 21 the override checkbox is not added. The same
            // four values make the override listener return early and keep the dBm combo and
            // jLabel3 off the panel below.
            if ((IkarusStaticConf.VENDOR == 4) ||
                (IkarusStaticConf.VENDOR == 3)  || 
                (IkarusStaticConf.VENDOR == 8) || 
                (IkarusStaticConf.VENDOR == 21)) 
              ;
            else
              jPanelRadio.add(jCheckBoxOverride, null);

             jPanelRepeater.add( jLabelPrefBSSID3, null);
              jPanelRepeater.add(jTextFieldDTIMRep, null);
              jPanelRepeater.add(jLabelClientState2, null);
              jPanelWDS.add( jLabelInactivity3, null);
              jPanelWDS.add(jTextFieldDTIMWDS, null);
    // Tab 5, present only when AIREZ is false, regardless of ADHOC_ENABLE.
    if (!IkarusStaticConf.AIREZ)       
            jTabbedPaneOpMode.add(jPanelADHOC, "AD-HOC");      
            jPanelRepeater.add(jTextFieldInactivityREP, null);
            jPanelRepeater.add(jButtonSiteSurvey2, null);
            jPanelRepeater.add(jButtonAssocListAP1, null);
            jPanelRepeater.add(jPanelLinkRssi2, null);
         
        // Must match the condition on jLabel1 above.
        if (IkarusStaticConf.VENDOR != 4 && !IkarusStaticConf.AIREZ) {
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
	    jPanelAuthServer.add( jLabelServerSecret, null);
	    jPanelAuthServer.add(jTextFieldServerSecret, null);
              // accounting   server tab 

        jPanelAcctServer1.add( jLabelServerIP1, null);
                    jPanelAcctServer1.add(
                        jTextFieldServerIP1_Acct, null);
	    jPanelAcctServer1.add(
                        jTextFieldServerIP2_Acct, null);
               jPanelAcctServer1.add( 
                        jTextFieldServerIP3_Acct, null);
                    jPanelAcctServer1.add( 
                        jTextFieldServerIP4_Acct, null);
	    jPanelAcctServer1.add(
                        jTextFieldServerPort_Acct, null);
                    jPanelAcctServer1.add(
                        jLabelServerPort1, null);
                    jPanelAcctServer1.add(
                        jLabelServerSecret1, null);
                    jPanelAcctServer1.add(
                        jTextFieldServerSecretAcct, null);
            
            // Authentication Server  Tab 2
            jPanelAuthServer2.add(
                    jLabelServerIP2, null);
            jPanelAuthServer2.add(
                jTextFieldServerIP1_Auth2, null);
            jPanelAuthServer2.add(
                    jTextFieldServerIP2_Auth2, null);
                    jPanelAuthServer2.add(
                        jTextFieldServerIP3_Auth2, null);
                    jPanelAuthServer2.add(
                        jTextFieldServerIP4_Auth2, null);

	    jPanelAuthServer2.add(
              jTextFieldServerPort_Auth2, null);
                    jPanelAuthServer2.add(
                        jLabelServerPort2, null);
                    jPanelAuthServer2.add(
                        jLabelServerSecret2, null);
                    jPanelAuthServer2.add(
                        jTextFieldServerSecret_Auth2, null);

              // accounting   server Tab 2

        jPanelAcctServer2.add( jLabelServerIP3, null);
                    jPanelAcctServer2.add(
                        jTextFieldServerIP1_Acct2, null);
	    jPanelAcctServer2.add(
                        jTextFieldServerIP2_Acct2, null);
               jPanelAcctServer2.add( 
                        jTextFieldServerIP3_Acct2, null);
                    jPanelAcctServer2.add( 
                        jTextFieldServerIP4_Acct2, null);
	    jPanelAcctServer2.add(
                        jTextFieldServerPort_Acct2, null);
                    jPanelAcctServer2.add(
                        jLabelServerPort3, null);
                    jPanelAcctServer2.add(
                        jLabelServerSecret3, null);
                    jPanelAcctServer2.add(
                        jTextFieldServerSecret_Acct2, null);
                        
            jPanelRadio.add(jLabelAntennaPic, null);
            // Added only for VENDOR 21, right of jComboBoxTxPower, which ends at x 195.
            if (IkarusStaticConf.VENDOR == 21)
                jPanelRadio.add(jLabeldbmInspiair, null);

       // Same vendor exclusion as the override checkbox. Where the checkbox is absent, nothing in
       // the UI can enable this combo, so it is not shown either.
       if ((IkarusStaticConf.VENDOR != 4)  && (IkarusStaticConf.VENDOR != 3) && (IkarusStaticConf.VENDOR != 8) && (IkarusStaticConf.VENDOR != 21))
       jPanelRadio.add(jComboBoxTxPowerDBM, null);

        if ((IkarusStaticConf.VENDOR != 4)  && (IkarusStaticConf.VENDOR != 3) && (IkarusStaticConf.VENDOR != 8) && (IkarusStaticConf.VENDOR != 21))
       jPanelRadio.add(jLabel3, null);

            jPanelAPCl.add(jLabel4, null);
            jPanelAPCl.add(jTextFieldClientRate, null);
            jPanelAPCl.add(jLabel5, null);
            jPanelAdapter.add(jLabel6, null);
            jPanelAdapter.add(jLabel7, null);
            jPanelAdapter.add(jTextFieldAdapterRate, null);
            jPanelADHOC.add(jLabelSSID2, null);
            jPanelADHOC.add(jTextFieldSSIDADHOC, null);
            jPanelADHOC.add(jTextFieldBeaconADHOC, null);
            jPanelADHOC.add(jLabelBeacon2, null);
            jPanelADHOC.add(jButtonSiteSurveyADHOC, null);
            if (IkarusStaticConf.POLL_ENABLE)
                jPanelAdapter.add(jCheckBoxPollingStation, null);
      }

}
