/*
 * Builds a fixed-layout Swing form for one entry of BelveVia_MainFrame.DevVector and moves values
 * between that entry and the form. The entry is chosen by the shared static currentDevID.
 * fillFields copies the device's IP octets, SNMP community and credentials, SSH credentials, trap
 * flag and alias into the controls. The two submit methods read the controls back, parse the four
 * octets, and write into the device's NetSettings, SNMP_Settings and AP_Panel. CharLimitedDocument
 * caps each octet field at three characters, and jFormat_actionPerformed moves focus from one
 * octet field to the next as they fill.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Panel for editing the network, SNMP and SSH settings of the device at index currentDevID in
 * BelveVia_MainFrame.DevVector. It uses absolute positioning throughout, and results are written
 * straight into that device's objects.
 */
public class AP_BasicSettings
    extends JPanel {

/**
 * Shared by every instance of this panel. fillFields and both submit methods use it as the index
 * into DevVector, so it must name the intended device before any of them runs. A failing lookup
 * ends in that method's catch.
 */
static int            currentDevID;
/**
 * Set back to 0 by jFormat_actionPerformed each time it moves focus on to the next octet field.
 */
int                   prevKeyCode = 0;
JLabel                jLabel1  = new JLabel();
JLabel                jLabel2  = new JLabel();
JButton               jBasicSettingsSubmit  = new JButton();
TitledBorder          titledBorder1;
JPanel                jPanel1  = new JPanel();
JPanel                jPanel2  = new JPanel();
JLabel                jBasWlessHeader  = new JLabel();
JLabel                jBasNetHeader  = new JLabel();
JLabel                jChannel  = new JLabel();
/**
 * Holds the strings "1" to "14", added in initComponents.
 */
JComboBox             jComboChannel  = new JComboBox();
JLabel                jOpMode  = new JLabel();
/**
 * Holds only "Access Point" and "AP Client" here. The submit handler compares the selected string
 * against these and other mode names.
 */
JComboBox             jComboOpMode  = new JComboBox();
JLabel                jOpMode1  = new JLabel();
JTextField            jTextFieldSSID  = new JTextField();
JLabel                jIPAddress  = new JLabel();
/**
 * The four octet fields hold one dotted-quad part each. Each gets a three-character
 * CharLimitedDocument, a select-on-focus listener and a jFormat_actionAdapter key listener.
 */
JTextField            jIPField1  = new JTextField();
JTextField            jIPField2  = new JTextField();
JTextField            jIPField3  = new JTextField();
JTextField            jIPField4  = new JTextField();
JLabel				  jLabelAlias = new JLabel();
JTextField            jTextAlias  = new JTextField();
JLabel				  jLabelIface = new JLabel();
JComboBox             jComboBoxIface = new JComboBox();
JLabel				  jLabelPhysical = new JLabel();
JTextField            jTextFieldPhysical  = new JTextField();
JLabel			      jLabelEncryption = new JLabel();
JLabel			      jLabelVersion = new JLabel();
JTextField            jTextFieldVersion  = new JTextField();
JComboBox             jComboEncryption   = new JComboBox();
JPanel                jPanel3  = new JPanel();
JLabel                jBasNetSNMPHeader  = new JLabel();
JTextField            jTextFieldCommunity  = new JTextField();
JLabel                jLabelCommunity  = new JLabel();
JCheckBox             jCheckBoxTrapEnable  = new JCheckBox();
JLabel                jLabelTrapEnable  = new JLabel();
JButton               jButtonOK  = new JButton();
JTextField            jTextFieldUserNameSNMP  = new JTextField();
JLabel                jLabelUserNameSNMP  = new JLabel();
JLabel                jLabelPasswdSNMP  = new JLabel();
JPasswordField        jPasswordFieldSNMP  = new JPasswordField();
JLabel                jBasNetSNMPHeader1  = new JLabel();
JPanel                jPanel4  = new JPanel();
TitledBorder          titledBorder2;
JTextField            jTextFieldUserNameSSH  = new JTextField();
JPasswordField        jPasswordFieldSSH  = new JPasswordField();
JLabel                jLabelUserNameSNMP1  = new JLabel();
JLabel                jLabelPasswdSNMP1  = new JLabel();
JButton               jButtonCancel  = new JButton();

  /**
   * If initComponents throws, the exception goes to WlessLogger.LogAndMail and construction still
   * completes. The panel then has only the controls set up before the failing step.
   */
  public AP_BasicSettings() {
    try {
      initComponents();
    }

    catch (Exception e) {
      WlessLogger.LogAndMail(e);
    }
  }

  /**
   * Work runs in this order: listeners, replacement documents, combo items, fonts, text and
   * bounds, then adding each control to its parent. Every control is placed by absolute bounds
   * because the panel and its sub-panels use a null layout.
   */
  private void initComponents() throws Exception {
    titledBorder2 = new TitledBorder("");
    // The other three octet fields get the same key listener type after the focus listeners are in
    // place.
    jIPField1.addKeyListener(new jFormat_actionAdapter(this));
    jIPField1.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jIPField1.setSelectionStart(0);
        // select clamps the end to the text length, so for an octet holding "7" this selects just
        // that one character.
        jIPField1.setSelectionEnd(3);
      }
    } );

    jIPField2.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jIPField2.setSelectionStart(0);
        jIPField2.setSelectionEnd(3);
      }
    }

    );

    jIPField3.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jIPField3.setSelectionStart(0);
        jIPField3.setSelectionEnd(3);
      }
    }

    );

    jIPField4.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jIPField4.setSelectionStart(0);
        jIPField4.setSelectionEnd(3);
      }
    }

    );

    jTextAlias.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextAlias.setSelectionStart(0);
        // Selects the whole alias whatever its length, so typing after focus replaces it.
        jTextAlias.setSelectionEnd(jTextAlias.getText().length());
      }
    }

   );

  // The community, SNMP user name and SSH user name fields use the same select-all-on-focus
  // pattern as the alias.
  jTextFieldCommunity.addFocusListener(new java.awt.event.FocusListener() {
    public void focusLost(FocusEvent e) {
    }

    public void focusGained(FocusEvent e) {
      jTextFieldCommunity.setSelectionStart(0);
      jTextFieldCommunity.setSelectionEnd(jTextFieldCommunity.getText().length());
    }
  }

 );

    jIPField2.addKeyListener(new jFormat_actionAdapter(this));
    jIPField3.addKeyListener(new jFormat_actionAdapter(this));
    jIPField4.addKeyListener(new jFormat_actionAdapter(this));
    // The new documents replace the defaults, so the later setText("") calls and all user input go
    // through the three-character limit.
    jIPField1.setDocument(new CharLimitedDocument(3));
    jIPField2.setDocument(new CharLimitedDocument(3));
    jIPField3.setDocument(new CharLimitedDocument(3));
    jIPField4.setDocument(new CharLimitedDocument(3));
    jComboChannel.addItem("1");
    jComboChannel.addItem("2");
    jComboChannel.addItem("3");
    jComboChannel.addItem("4");
    jComboChannel.addItem("5");
    jComboChannel.addItem("6");
    jComboChannel.addItem("7");
    jComboChannel.addItem("8");
    jComboChannel.addItem("9");
    jComboChannel.addItem("10");
    jComboChannel.addItem("11");
    jComboChannel.addItem("12");
    jComboChannel.addItem("13");
    jComboChannel.addItem("14");
    // The op-mode combo gets only these two entries. The submit handler's other branches match
    // names that this panel never adds.
    jComboOpMode.addItem("Access Point");
    jComboOpMode.addItem("AP Client");
    titledBorder1 = new TitledBorder("");
    jLabel1.setFont(new Font("Dialog", 1, 16));
    jLabel1.setForeground(GuiProperties.DescColor);
    jLabel1.setText("Node Connectivity Settings");
    jLabel1.setBounds(new Rectangle(148, 7, 214, 21));
    this.setBackground(Color.lightGray);
    this.setBorder(BorderFactory.createRaisedBevelBorder());
    this.setOpaque(true);
    // A null layout computes no size of its own, so the fixed 530 by 285 preferred size tells the
    // enclosing container how much room the panel needs.
    this.setPreferredSize(new Dimension(530, 285));
    // With no layout manager, a control without setBounds keeps a zero size and does not show.
    this.setLayout(null);
    jLabel2.setBounds(new Rectangle(415, 301, 34, 15));
    jBasicSettingsSubmit.setBounds(new Rectangle(48, 223, 132, 25));
    jBasicSettingsSubmit.setText("Submit Changes");
    jPanel1.setBackground(SystemColor.activeCaptionBorder);
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel1.setBounds(new Rectangle(27, 65, 205, 190));
    jPanel1.setLayout(null);
    jPanel2.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel2.setBounds(new Rectangle(27, 65, 257, 69));
    jPanel2.setLayout(null);
    jBasWlessHeader.setFont(new Font("Dialog", 1, 12));
    jBasWlessHeader.setBounds(new Rectangle(27, 48, 63, 16));
    jBasNetHeader.setText("NetWork");
    jBasNetHeader.setBounds(new Rectangle(27, 46, 63, 16));
    jBasNetHeader.setFont(new Font("Dialog", 1, 12));
    jChannel.setFont(new Font("Dialog", 1, 11));
    jChannel.setText("Channel:");
    jChannel.setBounds(new Rectangle(5, 121, 48, 15));
    jOpMode.setText("OpMode:");
    jOpMode.setBounds(new Rectangle(6, 72, 55, 15));
    jOpMode.setFont(new Font("Dialog", 1, 11));
    jOpMode1.setFont(new Font("Dialog", 1, 11));
    jOpMode1.setText("SSID:");
    jOpMode1.setBounds(new Rectangle(7, 48, 33, 15));
    jTextFieldSSID.setText("");
    jTextFieldSSID.setBounds(new Rectangle(68, 43, 131, 19));
    jIPAddress.setText("IP Address:");
    jIPAddress.setBounds(new Rectangle(7, 9, 64, 15));
    jIPAddress.setFont(new Font("Dialog", 1, 11));
    jIPField1.setText("");
    // The octet fields sit in one row at x 86, 127, 167 and 208, each 38 pixels wide, with about
    // three-pixel gaps that stand in for the dots.
    jIPField1.setBounds(new Rectangle(86, 5, 38, 20));
    jIPField2.setText("");
    jIPField2.setBounds(new Rectangle(127, 5, 38, 20));
    jIPField3.setText("");
    jIPField3.setBounds(new Rectangle(167, 5, 38, 20));
    jIPField4.setText("");
    jIPField4.setBounds(new Rectangle(208, 5, 38, 20));
    jComboOpMode.setBounds(new Rectangle(68, 69, 77, 19));
    jComboChannel.setBounds(new Rectangle(68, 115, 75, 19));
    jLabelAlias.setFont(new Font("Dialog", 1, 11));
    jLabelAlias.setBounds(new Rectangle(11, 41, 60, 15));
    jLabelAlias.setText("Alias:");
    jTextAlias.setBounds(new Rectangle(85, 35, 162, 21));
    jLabelIface.setBounds(new Rectangle(7, 21, 60, 15));
    jLabelIface.setText("Interface:");
    jLabelIface.setFont(new Font("Dialog", 1, 11));
    jComboBoxIface.setBounds(new Rectangle(70, 17, 75, 21));
    jLabelPhysical.setBounds(new Rectangle(6, 96, 56, 15));
    jLabelPhysical.setText("Physical:");
    jLabelPhysical.setFont(new Font("Dialog", 1, 11));
    jTextFieldPhysical.setText("");
    jTextFieldPhysical.setBounds(new Rectangle(67, 93, 76, 19));
    jLabelEncryption.setBounds(new Rectangle(5, 143, 67, 15));
    jLabelEncryption.setText("Encryption:");
    jLabelEncryption.setFont(new Font("Dialog", 1, 11));
    jLabelVersion.setFont(new Font("Dialog", 1, 11));
    jLabelVersion.setText("Version:");
    jLabelVersion.setBounds(new Rectangle(5, 163, 73, 15));
    jTextFieldVersion.setBounds(new Rectangle(68, 160, 128, 17));
    jTextFieldVersion.setText("");
    jComboEncryption.setBounds(new Rectangle(68, 138, 75, 19));
    jPanel3.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel3.setBounds(new Rectangle(296, 65, 213, 155));
    jPanel3.setLayout(null);
    jBasNetSNMPHeader.setFont(new Font("Dialog", 1, 12));
    jBasNetSNMPHeader.setBounds(new Rectangle(296, 47, 63, 16));
    jBasNetSNMPHeader.setText("SNMP");
    jTextFieldCommunity.setText("");
    jTextFieldCommunity.setBounds(new Rectangle(104, 8, 101, 21));
    jLabelCommunity.setText("Community:");
    jLabelCommunity.setBounds(new Rectangle(11, 11, 74, 15));
    jLabelCommunity.setFont(new Font("Dialog", 1, 11));
    jCheckBoxTrapEnable.setBackground(SystemColor.activeCaptionBorder);
    jCheckBoxTrapEnable.setText("");
    jCheckBoxTrapEnable.setBounds(new Rectangle(102, 97, 83, 23));
    jLabelTrapEnable.setFont(new Font("Dialog", 1, 11));
    jLabelTrapEnable.setBounds(new Rectangle(10, 100, 74, 15));
    jLabelTrapEnable.setText("Trap Enable:");
    jButtonOK.setText("OK");
    jButtonOK.setBounds(new Rectangle(201, 224, 132, 25));
    jTextFieldUserNameSNMP.setBounds(new Rectangle(103, 37, 101, 21));
    jTextFieldUserNameSNMP.setText("");
    jTextFieldUserNameSNMP.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldUserNameSNMP.setSelectionStart(0);
        jTextFieldUserNameSNMP.setSelectionEnd(jTextFieldUserNameSNMP.getText().length());
      }
    }

    );

    jLabelUserNameSNMP.setFont(new Font("Dialog", 1, 11));
    jLabelUserNameSNMP.setBounds(new Rectangle(12, 42, 74, 15));
    jLabelUserNameSNMP.setText("User Name:");
    jLabelPasswdSNMP.setText("Password:");
    jLabelPasswdSNMP.setBounds(new Rectangle(11, 72, 74, 15));
    jLabelPasswdSNMP.setFont(new Font("Dialog", 1, 11));
    jPasswordFieldSNMP.setText("");
    jPasswordFieldSNMP.setBounds(new Rectangle(102, 66, 103, 21));
    jBasNetSNMPHeader1.setText("SSH");
    jBasNetSNMPHeader1.setBounds(new Rectangle(29, 139, 63, 16));
    jBasNetSNMPHeader1.setFont(new Font("Dialog", 1, 12));
    jPanel4.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel4.setBounds(new Rectangle(29, 156, 255, 62));
    jPanel4.setLayout(null);
    jTextFieldUserNameSSH.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldUserNameSSH.setSelectionStart(0);
        jTextFieldUserNameSSH.setSelectionEnd(jTextFieldUserNameSSH.getText().length());
      }
    }

   );

    jPasswordFieldSSH.setBounds(new Rectangle(95, 34, 151, 21));
    jPasswordFieldSSH.setText("");
    jLabelUserNameSNMP1.setText("User Name:");
    jLabelUserNameSNMP1.setBounds(new Rectangle(4, 11, 74, 15));
    jLabelUserNameSNMP1.setFont(new Font("Dialog", 1, 11));
    jLabelPasswdSNMP1.setFont(new Font("Dialog", 1, 11));
    jLabelPasswdSNMP1.setBounds(new Rectangle(4, 38, 74, 15));
    jLabelPasswdSNMP1.setText("Password:");
    jTextFieldUserNameSSH.setBounds(new Rectangle(95, 6, 150, 21));
    jButtonCancel.setBounds(new Rectangle(354, 225, 132, 25));
    jButtonCancel.setText("Cancel");
    // Children are added to their own sub-panels, so the bounds set above are relative to that
    // sub-panel, not to this panel.
    this.add(jLabel2, null);
    this.add(jPanel2, null);
    jPanel2.add(jIPAddress, null);
    this.add(jBasWlessHeader, null);
    jPanel3.add(jTextFieldCommunity, null);
    jPanel3.add(jLabelCommunity, null);
    jPanel3.add(jLabelUserNameSNMP, null);
    jPanel3.add(jTextFieldUserNameSNMP, null);
    jPanel3.add(jPasswordFieldSNMP, null);
    jPanel3.add(jLabelPasswdSNMP, null);
    jPanel3.add(jLabelTrapEnable, null);
    jPanel3.add(jCheckBoxTrapEnable, null);
    this.add(jBasicSettingsSubmit, null);
    this.add(jButtonOK, null);
    this.add(jButtonCancel, null);
    this.add(jBasNetSNMPHeader, null);
    this.add(jLabel1, null);
    this.add(jBasNetHeader, null);
    jPanel1.add(jLabelIface, null);
    jPanel2.add(jIPField1, null);
    jPanel2.add(jIPField2, null);
    jPanel2.add(jIPField3, null);
    jPanel2.add(jTextAlias, null);
    jPanel2.add(jLabelAlias, null);
    jPanel2.add(jIPField4, null);
    jPanel1.add(jOpMode1, null);
    jPanel1.add(jTextFieldSSID, null);
    jPanel1.add(jOpMode, null);
    jPanel1.add(jLabelPhysical, null);
    jPanel1.add(jLabelEncryption, null);
    jPanel1.add(jChannel, null);
    jPanel1.add(jLabelVersion, null);
    jPanel1.add(jTextFieldVersion, null);
    jPanel1.add(jComboChannel, null);
    jPanel1.add(jComboEncryption, null);
    jPanel1.add(jTextFieldPhysical, null);
    jPanel1.add(jComboOpMode, null);
    jPanel1.add(jComboBoxIface, null);
    this.add(jBasNetSNMPHeader1, null);
    this.add(jPanel4, null);
    jPanel4.add(jTextFieldUserNameSSH, null);
    jPanel4.add(jLabelUserNameSNMP1, null);
    jPanel4.add(jPasswordFieldSSH, null);
    jPanel4.add(jLabelPasswdSNMP1, null);
    this.add(jPanel3, null);
    // The encryption choices are added after layout. Nothing shown here reads jComboEncryption's
    // selection.
    jComboEncryption.addItem("NONE");
    jComboEncryption.addItem("WEP");
    jComboEncryption.addItem("WPA");

  }

  /**
   * Runs for key events on the octet fields, which reach it through jFormat_actionAdapter. It
   * reads the key code and which octet field has focus, and may move focus one field to the right.
   * Field 4 has no forward move, so typing there only fills that field.
   */
  void jFormat_actionPerformed(KeyEvent e) {

    try {

      // Left / right arrow keys
      if ((e.getKeyCode() == 37) || (e.getKeyCode() == 39)) {
        // Returning early on the arrow keys lets the caret move inside a full octet without the
        // length test below sending focus to the next field.
        return;
      }

      // Shift: reselect the focused octet
      if (e.getKeyCode() == 16) {
        // Shift reselects the focused octet, so a Shift-Tab back into a field leaves its digits
        // selected for overtyping. Only one field can match because focus is checked in turn.
        if (jIPField4.hasFocus()) {
          jIPField4.setSelectionStart(0);
          jIPField4.setSelectionEnd(3);
        }
        else if (jIPField3.hasFocus()) {
          jIPField3.setSelectionStart(0);
          jIPField3.setSelectionEnd(3);
        }
        else if (jIPField2.hasFocus()) {
          jIPField2.setSelectionStart(0);
          jIPField2.setSelectionEnd(3);
        }
        else if (jIPField1.hasFocus()) {
          jIPField1.setSelectionStart(0);
          jIPField1.setSelectionEnd(3);
        }
        return;
      }
      // Move to the next octet when the current one is full or Tab is pressed
      else if (jIPField1.hasFocus() &&
               ( (jIPField1.getText().length() == 3) ||
                 (e.getKeyCode() == 9))) {
        jIPField2.requestFocus();
        jIPField2.setSelectionStart(0);
        jIPField2.setSelectionEnd(jIPField2.getText().length());
        prevKeyCode = 0;
        return;
      }
      else if (jIPField2.hasFocus() &&
               ( ( jIPField2.getText().length() == 3 &&
                   jIPField2.getSelectionStart() != 0) ||
                 (e.getKeyCode() == 9))) {
        jIPField3.requestFocus();
        jIPField3.setSelectionStart(0);
        jIPField3.setSelectionEnd(jIPField3.getText().length());
        prevKeyCode = 0;
        return;
      }
      else if (jIPField3.hasFocus() &&
               ( (jIPField3.getText().length() == 3 &&
                  jIPField3.getSelectionStart() != 0) ||
                 (e.getKeyCode() == 9))) {
        // Here the selection is set before the focus request. Field 4's focus listener selects 0
        // to 3 again once focus actually arrives.
        jIPField4.setSelectionStart(0);
        jIPField4.setSelectionEnd(jIPField4.getText().length());
        jIPField4.requestFocus();
        prevKeyCode = 0;
        return;
      }

    }
    catch (Exception ex) {
      // Any exception is logged, and the key event is otherwise ignored.
      WlessLogger.LogAndMail(ex);
    }
  }
  /**
   * Writes the form into the device at currentDevID. It sets the icon for the op mode, the alias,
   * the IP address and octets, the SNMP community, the trap flag and the tooltip. It returns 1 on
   * success and 0 when the community is empty or anything throws. It does not store the SNMP or
   * SSH credentials.
   */
  int jBasicSettingsSubmit_actionPerformed(ActionEvent e) {
      try{
        // All four references come from the same DevVector entry. An out-of-range currentDevID or
        // an entry of another type throws here, before any field is changed.
        AP_Panel      ap_actionPerformed = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint.AP_Graphic;
        AP            AP_UpdateSets =  ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint;
        NetSettings   netSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).netSettings;
        SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).snmpSettings;

        // Reads the op-mode combo of the device's own AP_Panel.BasSettings, which need not be this
        // instance. "Access Point", "WDS" and "Repeater" set tiny_logo.png, while "AP Client" and
        // "WL Bridge" set symbol_wlbridge.png. Any other value leaves the icon as it was. A null
        // selection throws at the cast, so nothing is written.
        if(((String) AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("Access Point"))
        {
            AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
            // getResource resolves the image name against BelveVia_MainFrame's package.
            AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(BelveVia_MainFrame.class.getResource("tiny_logo.png"));
            AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
        }

        else if (((String) AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("WDS"))
        {
            AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
            AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(BelveVia_MainFrame.class.getResource("tiny_logo.png"));
            AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
        }

        else if (((String) AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("Repeater"))
        {
            AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
            AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(BelveVia_MainFrame.class.getResource("tiny_logo.png"));
            AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
        }

        else if( ((String) AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("AP Client"))
        {
            AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
            AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(BelveVia_MainFrame.class.getResource("symbol_wlbridge.png"));
            AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
        }

        else if( ((String) AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("WL Bridge"))
        {
            AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
            AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(BelveVia_MainFrame.class.getResource("symbol_wlbridge.png"));
            AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
        }

        else if( ((String) AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("WL Bridge"))
        {
            AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
            AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(BelveVia_MainFrame.class.getResource("symbol_wlbridge.png"));
            AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
        }
        // The alias is written before the octets are parsed, so it stays changed even when parsing
        // later fails.
        AP_UpdateSets.AP_Graphic.alias = ap_actionPerformed.BasSettings.jTextAlias.getText();

        Integer tmp = new Integer(0);
        String tmpIP = new String();
        tmpIP = jIPField1.getText().trim();
        tmpIP = tmpIP.concat(".");
        tmpIP = tmpIP.concat(jIPField2.getText().trim());
        tmpIP = tmpIP.concat(".");
        tmpIP = tmpIP.concat(jIPField3.getText().trim());
        tmpIP = tmpIP.concat(".");
        tmpIP = tmpIP.concat(jIPField4.getText().trim());


        for (int i = 0; i < BelveVia_MainFrame.DevVector.size(); i++)
        {
            if (((NetDevice) BelveVia_MainFrame.DevVector.get(i)).netSettings.IP_Address.matches(tmpIP)
                    && i == currentDevID)
            {
            }
        }

        // The octets are parsed before IP_Address is stored. An empty or non-numeric octet throws
        // NumberFormatException into the outer catch, and the method returns 0 with the old
        // address and IP_int kept.
        int[] octets = {Integer.parseInt(jIPField1.getText().trim()), Integer.parseInt(jIPField2.getText().trim()),
            Integer.parseInt(jIPField3.getText().trim()), Integer.parseInt(jIPField4.getText().trim())};
        netSets.IP_Address = tmpIP;
        //Update Vector IP based values of NetDevice
        System.arraycopy(octets, 0, netSets.IP_int, 0, 4);
        // The trimmed community is stored before it is checked. A blank or all-space entry is
        // saved as "" even though the method then returns 0.
        SNMPSets.Community = jTextFieldCommunity.getText().trim();
        if(SNMPSets.Community.matches(""))
        {
            // When this returns, the icon, alias, IP_Address and IP_int have already been updated
            // and are not rolled back.
            OptionDialog.ok("Community Field is Mandatory");
            return 0;
        }
        // The box sets TrapEnable when checked and clears it when cleared.
        if(jCheckBoxTrapEnable.isSelected())
        {
            if(!SNMPSets.TrapEnable)
            {
                SNMPSets.TrapEnable = true;
            }
        }
        else
        {
            if(SNMPSets.TrapEnable)
            {
                SNMPSets.TrapEnable = false;
            }
        }

        ap_actionPerformed.OrgToolTip = "IP:" +netSets.IP_Address + " \n"+"alias:" + AP_UpdateSets.AP_Graphic.alias;
        ap_actionPerformed.setToolTipText("IP:" +netSets.IP_Address + " \n"+"alias:" + AP_UpdateSets.AP_Graphic.alias);

        return 1;

		}
		catch (Exception ex) {
          WlessLogger.LogAndMail(ex);
		}
        // This is reached only after an exception has been logged.
        return 0;

  }


  /**
   * Writes the form into the device at currentDevID, like the action handler, but it also stores
   * the SNMP and SSH credentials and reports a bad IP with a dialog. It does not change the icon
   * or OrgToolTip. It returns 1 on success and 0 on a bad octet, an empty community or any other
   * exception. Missing credentials only produce warnings.
   */
  int BasSetsSubmit(){
    try{
    AP_Panel    ap_actionPerformed = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint.AP_Graphic;
    AP          AP_UpdateSets =  ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint;
    NetSettings netSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).netSettings;
    SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).snmpSettings;
    // The alias is committed first, so it survives an early return caused by a bad octet or an
    // empty community.
    AP_UpdateSets.AP_Graphic.alias = ap_actionPerformed.BasSettings.jTextAlias.getText();
    Integer tmp = new Integer(0);
    String tmpIP = new String();
    tmpIP = jIPField1.getText().trim();
    tmpIP = tmpIP.concat(".");
    tmpIP = tmpIP.concat(jIPField2.getText().trim());
    tmpIP = tmpIP.concat(".");
    tmpIP = tmpIP.concat(jIPField3.getText().trim());
    tmpIP = tmpIP.concat(".");
    tmpIP = tmpIP.concat(jIPField4.getText().trim());
    for (int i = 0; i < BelveVia_MainFrame.DevVector.size(); i++){
        if (((NetDevice) BelveVia_MainFrame.DevVector.get(i)).netSettings.IP_Address.matches(tmpIP)
                && i == currentDevID)
        {
        }
    }
    // A bad octet is reported and returns 0 here. All four octets are parsed before IP_Address
    // or IP_int is written, so the old address stays whole.
    try{//Check For Non Numerical values
    // parseInt throws on an empty or non-numeric octet such as "" or "1a". The inner catch turns
    // that into a dialog and a 0 return before anything later runs.
    int[] octets = {Integer.parseInt(jIPField1.getText().trim()), Integer.parseInt(jIPField2.getText().trim()),
        Integer.parseInt(jIPField3.getText().trim()), Integer.parseInt(jIPField4.getText().trim())};
    netSets.IP_Address = tmpIP;
    System.arraycopy(octets, 0, netSets.IP_int, 0, 4);
    }catch(NumberFormatException e){
    OptionDialog.ok("Invalid IP Address");
    return 0;
    }

    // Trimming means a community made only of spaces counts as empty and is refused, although ""
    // has already been stored.
    SNMPSets.Community = jTextFieldCommunity.getText().trim();

    if(SNMPSets.Community.matches(""))
    {
        OptionDialog.ok("Community Field is Mandatory");
        return 0;
    }

    // The user name is trimmed but the password is taken exactly as typed, spaces included.
    // copyValueOf builds a String from the field's char array.
    SNMPSets.UserName = jTextFieldUserNameSNMP.getText().trim();
    SNMPSets.Passwd = new String();
    SNMPSets.Passwd = String.copyValueOf(jPasswordFieldSNMP.getPassword());
    // An empty SNMP user name or password only warns. The values are still stored and the method
    // goes on.
    if(SNMPSets.UserName.matches("") || SNMPSets.Passwd.matches(""))
    {
        OptionDialog.ok("SNMP Authentication sets are not set. Privacy will not be supported");
    }
    // This is the same DevVector entry as netSets, read again to reach its SSH fields.
    NetDevice           netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID);
    netDev.netSettings.SSH_UserName = jTextFieldUserNameSSH.getText().trim();
    netDev.netSettings.SSH_Passwd = String.copyValueOf(jPasswordFieldSSH.getPassword());
    // As with SNMP, missing SSH credentials only warn. They are stored anyway and the method can
    // still return 1.
    if (netDev.netSettings.SSH_UserName.matches("") || netDev.netSettings.SSH_Passwd.matches(""))
    {
        OptionDialog.ok("SSH Authentication sets are not set. FW upgrade and Test Tools will not be supported");
    }

    // Only the live tooltip is refreshed here. OrgToolTip keeps whatever value it had.
    ap_actionPerformed.setToolTipText("IP:" +netSets.IP_Address + " \n"+"alias:" + AP_UpdateSets.AP_Graphic.alias);

    return 1;
    }catch(Exception e){
        WlessLogger.LogAndMail(e);
        return 0;
    }
  }


  /**
   * Loads the controls from the device at currentDevID, the reverse of the submit methods. It does
   * not touch the op mode, channel, SSID or encryption controls. Any exception is logged, and the
   * fields set before it keep their new values.
   */
  public void fillFields(){

    try
   {

      Integer tmp = new Integer(0);
      AP AP_t = new AP();
      NetDevice                 netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID);
      NetSettings netSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).netSettings;
      SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).snmpSettings;

      AP_t = ((NetDevice) BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint;

      // IP_int {192, 168, 0, 1} fills the fields with "192", "168", "0" and "1". An octet whose
      // text is longer than three characters, such as -100, is refused by CharLimitedDocument,
      // which leaves that field empty.
      jIPField1.setText(Integer.toString(netSets.IP_int[0]));
      jIPField2.setText(Integer.toString(netSets.IP_int[1]));
      jIPField3.setText(Integer.toString(netSets.IP_int[2]));
      jIPField4.setText(Integer.toString(netSets.IP_int[3]));

      jTextFieldCommunity.setText(SNMPSets.Community);
      jPasswordFieldSNMP.setText(SNMPSets.Passwd);
      jTextFieldUserNameSNMP.setText(SNMPSets.UserName);
      jPasswordFieldSSH.setText(netDev.netSettings.SSH_Passwd);
      jTextFieldUserNameSSH.setText(netDev.netSettings.SSH_UserName);
      // The checkbox mirrors TrapEnable in both directions, as the submit handler does.
      if(SNMPSets.TrapEnable)
        jCheckBoxTrapEnable.setSelected(true);
      else
        jCheckBoxTrapEnable.setSelected(false);

      // The alias comes from the device's AP_Panel, the same place both submit methods write it.
      jTextAlias.setText(AP_t.AP_Graphic.alias);

    }
    catch (Exception e) {
     // An exception from the lookup or a field is logged. Controls not yet reached keep their
     // earlier contents.
     WlessLogger.LogAndMail(e);
    }
  }

  /**
   * Document that refuses inserts that would take the field past its limit. Rejected inserts are dropped
   * silently, with no exception and no beep.
   */
  class CharLimitedDocument extends PlainDocument {
    /**
     * This is the maximum document length in characters. The IP octet fields use 3.
     */
    private int limit;

    private JTextField textField;

    public void setLimit(int l)
    {
        // A new limit applies only to later inserts. Text already longer than it is kept.
        this.limit = l;
    }

    public int getLimit()
    {
        return this.limit;
    }

    /**
     * Creates a document whose later inserts are capped at limit characters.
     */
    public CharLimitedDocument(int limit) {
        super();
        this.limit = limit;
    }

    public CharLimitedDocument(int limit, JTextField textField) {
        this(limit);
        this.textField = textField;
    }



    /**
     * An insert is accepted only when the text it yields stays within limit.
     */
    public void insertString(int offset, String str, AttributeSet attr)
                    throws BadLocationException {
        // The whole insert is accepted or dropped, with no truncation. With "5" in a limit-3
        // field, inserting "12" gives 1 + 2 = 3 and is kept, while pasting "1234" into an empty
        // field is refused entirely. Overtyping a selected full octet still works because Swing
        // removes the selection before it inserts.
        if (str == null || getLength() + str.length() <= limit) {
                super.insertString(offset, str, attr);
        }
    }
  }
}
