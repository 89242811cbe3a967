/*
 * Builds and runs a modal Swing dialog for one network device, chosen by the static index
 * currentDevID into BelveVia_MainFrame.DevVector. fillFields copies that device's IP octets, SSH
 * password, destination port, icon name and alias into the form. BasSetsSubmit and
 * jBasicSettingsSubmit_actionPerformed write edited values back into the shared NetDevice objects
 * and refresh the device panel's tooltip, returning 1 on success and 0 on failure. The four IP
 * fields hold at most three characters each through CharLimitedDocument, and
 * jFormat_actionPerformed moves focus from a filled octet field to the next. SetIcon and GetIcon
 * translate between icon names and list rows 0 to 10, so the two must change together.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Modal dialog that edits the connection settings of the device at index currentDevID in
 * BelveVia_MainFrame.DevVector: the IP octets, alias, icon, SSH password and destination port.
 */
public class ConnSettsDlg extends JDialog
{
  /**
   * Shared by every instance and read on each DevVector access, so it must hold a valid index
   * before fillFields or either submit method runs; an out-of-range value makes those methods
   * throw, and their catch blocks log it.
   */
  static int currentDevID;
  
  /**
   * Set back to 0 each time jFormat_actionPerformed moves focus to the next IP field.
   */
  int prevKeyCode = 0;

  JLabel jLabel2 = new JLabel();
  JButton jBasicSettingsSubmit = new JButton();

  TitledBorder titledBorder1;
  JPanel jPanel1 = new JPanel();

  JPanel jPanel2 = new JPanel();

  JLabel jChannel = new JLabel();
  JComboBox jComboChannel = new JComboBox();
  JLabel jOpMode = new JLabel();
  JComboBox jComboOpMode = new JComboBox();
  JLabel jOpMode1 = new JLabel();
  JTextField jTextFieldSSID = new JTextField();
  JLabel jIPAddress = new JLabel();
  /**
   * After initGui each octet field holds a CharLimitedDocument with a limit of 3, so it can never
   * contain more than three characters.
   */
  JTextField jIPField1 = new JTextField();
  JTextField jIPField2 = new JTextField();
  JTextField jIPField3 = new JTextField();
  JTextField jIPField4 = new JTextField();
  JLabel jLabelAlias = new JLabel();
  JTextField jTextAlias = new JTextField();
  JLabel jLabelIface = new JLabel();
  JComboBox jComboBoxIface = new JComboBox();
  JLabel jLabelPhysical = new JLabel();
  JTextField jTextFieldPhysical = new JTextField();
  JLabel jLabelEncryption = new JLabel();
  JLabel jLabelVersion = new JLabel();
  JTextField jTextFieldVersion = new JTextField();

  JComboBox jComboEncryption = new JComboBox();
  JButton jButtonOK = new JButton();

  TitledBorder titledBorder2;
  JPasswordField jPasswordFieldSSH = new JPasswordField();
  JLabel jLabelPasswdSNMP1 = new JLabel();
  JButton jButtonCancel = new JButton();

  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Its row index is the icon code shared by SetIcon and GetIcon: row 0 is AP, up to row 10 for
   * WL_ROUTER.
   */
  JList jListIcon = new JList();
  JLabel jLabelPasswdSNMP2 = new JLabel();
  JLabel jLabelPasswdSNMP3 = new JLabel();
  JTextField jTextFieldPort = new JTextField();

  public ConnSettsDlg(Frame parent) {
    // Passing true makes the dialog modal, so setVisible(true) blocks the caller until the dialog
    // is closed.
    super(parent, true);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Any exception from initGui is logged and mailed rather than thrown, so the dialog is still
    // created but may be only partly built.
    try {
      initGui();
    } catch (Exception e) {
        WlessLogger.LogAndMail(e);
    }
  }

  private void initGui() throws Exception
  {

        setTitle("Node Connectivity Settings");

	// Eleven entries give the list the rows 0 through 10 that SetIcon and GetIcon map to icon
	// names; what each row shows comes from IconListRender.
	Object[] IconObjects = new Object[11];

	KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
	Action escapeAction = new AbstractAction() {
       	public void actionPerformed(ActionEvent e) {
            ConnSettsDlg.this.dispose();
        		 }
    		};

	// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child holds focus; it disposes the dialog
	// without saving anything from the form.
	this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
	

	IconObjects[0] = "";
	IconObjects[1] = "";
	IconObjects[2] = "";
	IconObjects[3] = "";
	IconObjects[4] = "";
	IconObjects[5] = "";
	IconObjects[6] = "";
	IconObjects[7] = "";
	IconObjects[8] = "";
	IconObjects[9] = "";
	IconObjects[10] = "";

	jListIcon.setListData(IconObjects);

	ParseUtil.debug("LIST DATA=" + jListIcon.getModel().getSize());

	jListIcon.setCellRenderer(new IconListRender());
	jListIcon.setSelectionBackground(Color.lightGray);
	// With rows 45 pixels high and a scroll pane 78 pixels tall (set below), about one and a half
	// rows show at a time.
	jListIcon.setFixedCellHeight(45);

	titledBorder2 = new TitledBorder("");

	jIPField1.addKeyListener(new jFormatConn_actionAdapter(this));
	
	jIPField1.addFocusListener(
		new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {
			}
			public void focusGained(FocusEvent e) {
				// Selecting the octet on focus lets the next typed digit replace it: replacing a
				// selection removes the old text before inserting, so the three-character limit
				// does not block typing. End 3 matches that limit.
				jIPField1.setSelectionStart(0);
				jIPField1.setSelectionEnd(3);
			}
		});
	
	jIPField2.addFocusListener(
		new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {
			}
			public void focusGained(FocusEvent e) {
				jIPField2.setSelectionStart(0);
				jIPField2.setSelectionEnd(3);
			}
		});
	jIPField3.addFocusListener(
		new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {
			}
			public void focusGained(FocusEvent e) {
				jIPField3.setSelectionStart(0);
				jIPField3.setSelectionEnd(3);
			}
		});
	jIPField4.addFocusListener(
		new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {
			}
			public void focusGained(FocusEvent e) {
				jIPField4.setSelectionStart(0);
				jIPField4.setSelectionEnd(3);
			}
		});

	jTextAlias.addFocusListener(
		new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {
			}
			public void focusGained(FocusEvent e) {
				jTextAlias.setSelectionStart(0);
				// The alias has no length limit, so the selection end uses its current length
				// instead of 3.
				jTextAlias.setSelectionEnd(jTextAlias.getText().length());
			}
		});

	jIPField2.addKeyListener(new jFormatConn_actionAdapter(this));
	jIPField3.addKeyListener(new jFormatConn_actionAdapter(this));
	jIPField4.addKeyListener(new jFormatConn_actionAdapter(this));

	// Installing the limited documents replaces whatever text the fields held; the key and focus
	// listeners stay because they belong to the fields, not to the documents.
	jIPField1.setDocument(new CharLimitedDocument(3));
	jIPField2.setDocument(new CharLimitedDocument(3));
	jIPField3.setDocument(new CharLimitedDocument(3));
	jIPField4.setDocument(new CharLimitedDocument(3));

	// Adding to an empty combo model selects its first item, so the channel starts at 1 and the
	// mode at Access Point.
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

	jComboOpMode.addItem("Access Point");
	jComboOpMode.addItem("AP Client");

        titledBorder1 = new TitledBorder("");
	this.setBackground(Color.lightGray);
	// jPanel5 places its children by absolute bounds (null layout below), so this preferred size
	// is what the BorderLayout center region works from.
	jPanel5.setPreferredSize(new Dimension(530, 225));
	this.setSize(new Dimension(536, 290));
	this.getContentPane().setLayout(borderLayout2);
	jBasicSettingsSubmit.setBounds(new Rectangle(26, 189, 132, 25));
	jBasicSettingsSubmit.setText(LANG_WRAPER.ConnSettsDlg_Str2);
	jPanel1.setBackground(SystemColor.activeCaptionBorder);
	jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
	jPanel1.setBounds(new Rectangle(27, 65, 205, 190));
	jPanel1.setLayout(null);
	jPanel2.setBorder(null);
	jPanel2.setBounds(new Rectangle(10, 43, 511, 25));
	jPanel2.setLayout(null);
	jChannel.setFont(new Font("Dialog", 1, 11));
	jChannel.setText(LANG_WRAPER.ConnSettsDlg_Str4);
	jChannel.setBounds(new Rectangle(5, 121, 48, 15));
	jOpMode.setText(LANG_WRAPER.ConnSettsDlg_Str5);
	jOpMode.setBounds(new Rectangle(6, 72, 55, 15));
	jOpMode.setFont(new Font("Dialog", 1, 11));

	jOpMode1.setFont(new Font("Dialog", 1, 11));
	jOpMode1.setText(LANG_WRAPER.ConnSettsDlg_Str6);
	jOpMode1.setBounds(new Rectangle(7, 48, 33, 15 ));
	jTextFieldSSID.setText("");
	jTextFieldSSID.setBounds(new Rectangle(68, 43, 131, 19));
	jIPAddress.setText(LANG_WRAPER.ConnSettsDlg_Str7);
	jIPAddress.setBounds(new Rectangle(17, 19, 64, 15));
	jIPAddress.setFont(new Font("Dialog", 1, 11));
	jIPField1.setText("");
	jIPField1.setBounds(new Rectangle(96, 15, 38, 20));
	jIPField2.setText("");
	jIPField2.setBounds(new Rectangle(137, 15, 38, 20));
	jIPField3.setText("");
	jIPField3.setBounds(new Rectangle(177, 15, 38, 20));
	jIPField4.setText("");
	jIPField4.setBounds(new Rectangle(218, 15, 38, 20));
	jComboOpMode.setBounds(new Rectangle(68, 69, 77, 19));
	jComboChannel.setBounds(new Rectangle(68, 115, 75, 19));
	jLabelAlias.setFont(new Font("Dialog", 1, 11));
	jLabelAlias.setBounds(new Rectangle(275, 19, 60, 15));
	jLabelAlias.setText(LANG_WRAPER.ConnSettsDlg_Str8);
	jTextAlias.setBounds(new Rectangle(349, 14, 162, 21));
	jLabelIface.setBounds(new Rectangle(7, 21, 60, 15));
	jLabelIface.setText(LANG_WRAPER.ConnSettsDlg_Str9);
	jLabelIface.setFont(new Font("Dialog", 1, 11));
	jComboBoxIface.setBounds(new Rectangle(70, 17, 75, 21));
	jLabelPhysical.setBounds(new Rectangle(6, 96, 56, 15));
	jLabelPhysical.setText(LANG_WRAPER.ConnSettsDlg_Str10);
	jLabelPhysical.setFont(new Font("Dialog", 1, 11));
	jTextFieldPhysical.setText("");
	jTextFieldPhysical.setBounds(new Rectangle(67, 93, 76, 19));
	jLabelEncryption.setBounds(new Rectangle(5, 143, 67, 15));
	jLabelEncryption.setText(LANG_WRAPER.ConnSettsDlg_Str11);
	jLabelEncryption.setFont(new Font("Dialog", 1, 11));
	jLabelVersion.setFont(new Font("Dialog", 1, 11));
	jLabelVersion.setText(LANG_WRAPER.ConnSettsDlg_Str12);
	jLabelVersion.setBounds(new Rectangle(5, 163, 73, 15));
	jTextFieldVersion.setBounds(new Rectangle(68, 160, 128, 17));
	jTextFieldVersion.setText("");

	jComboEncryption.setBounds(new Rectangle(68, 138, 75, 19));
	jButtonOK.setText(LANG_WRAPER.ConnSettsDlg_Str13);
	jButtonOK.setBounds(new Rectangle(199, 189, 132, 25));
	jPasswordFieldSSH.setBounds(new Rectangle(86, 0, 417, 21));
	jPasswordFieldSSH.setText("");
	jLabelPasswdSNMP1.setFont(new Font("Dialog", 1, 11));
	jLabelPasswdSNMP1.setBounds(new Rectangle(6, 6, 74, 15));
	jLabelPasswdSNMP1.setText("Password:");
	jButtonCancel.setBounds(new Rectangle(372, 189, 132, 25));
	jButtonCancel.setText(LANG_WRAPER.ConnSettsDlg_Str16);
	jPanel5.setLayout(null);
	jPanel6.setLayout(borderLayout1);
	jScrollPane1.setBounds(new Rectangle(94, 95, 102, 78));
	jLabelPasswdSNMP2.setText("Icon:");
	jLabelPasswdSNMP2.setBounds(new Rectangle(17, 99, 74, 15));
	jLabelPasswdSNMP2.setFont(new Font("Dialog", 1, 11));

	jLabelPasswdSNMP3.setFont(new Font("Dialog", 1, 11));
	jLabelPasswdSNMP3.setBounds(new Rectangle(17, 75, 74, 15));
	jLabelPasswdSNMP3.setText("Dest Port:");
	jTextFieldPort.setText("");
	jTextFieldPort.setBounds(new Rectangle(96, 69, 57, 21));

	getContentPane().add(jLabel2,  BorderLayout.SOUTH);
	getContentPane().add(jPanel6,  BorderLayout.CENTER);
	jPanel6.add(jPanel5,  BorderLayout.CENTER);
	// jPanel2 holds the password row and sits at y 43 inside jPanel5, between the IP row at y 15
	// and the port row at y 69.
	jPanel2.add(jPasswordFieldSSH, null);
	jPanel2.add(jLabelPasswdSNMP1, null);
	jPanel5.add(jTextFieldPort, null);
	jPanel1.add(jLabelIface, null);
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
	jPanel5.add(jIPAddress,  null);
	jPanel5.add(jIPField1,  null);
	jPanel5.add(jIPField2,  null);
	jPanel5.add(jIPField3,  null);
	jPanel5.add(jIPField4,  null);
	jPanel5.add(jLabelAlias,  null);
	jPanel5.add(jTextAlias,  null);
	// The list goes into the viewport so rows beyond the visible height can be scrolled to.
	jScrollPane1.getViewport().add(jListIcon,  null);
	jPanel5.add(jScrollPane1,  null);
	jPanel5.add(jButtonOK,  null);
	jPanel5.add(jBasicSettingsSubmit,  null);
	jPanel5.add(jButtonCancel,  null);
	jPanel5.add(jLabelPasswdSNMP2, null);
	jPanel5.add(jLabelPasswdSNMP3, null);
	jPanel5.add(jPanel2, null);

	// Logged again after layout; the model still has the 11 entries set above.
	ParseUtil.debug("LIST DATA=" + jListIcon.getModel().getSize());

	// As with the other combos, the first item added, NONE, becomes the initial selection.
	jComboEncryption.addItem("NONE");
	jComboEncryption.addItem("WEP");
	jComboEncryption.addItem("WPA");

  }

  /**
   * Left and Right return at once, so caret moves never change focus. Shift reselects the focused
   * field's first three characters. Otherwise field 1 advances when it holds three characters or
   * Tab was pressed; fields 2 and 3 advance on Tab, or when full with the selection start not at
   * 0, so a field whose whole text was just selected on arrival does not jump on at once. Field 4
   * never advances.
   */
  void jFormat_actionPerformed(KeyEvent e)
  {
      try {
	//***Arrow Key Action***
	if( (e.getKeyCode() == e.VK_LEFT) || 
	    (e.getKeyCode() == e.VK_RIGHT) )
	    return;
	//***Shift Key Action***
	if(e.getKeyCode() == e.VK_SHIFT){
		if(jIPField4.hasFocus()){
			jIPField4.setSelectionStart(0);
			jIPField4.setSelectionEnd(3);
			return ;
		}
		if(jIPField3.hasFocus()){
			jIPField3.setSelectionStart(0);
			jIPField3.setSelectionEnd(3);
			return ;
		}
		if(jIPField2.hasFocus()){
			jIPField2.setSelectionStart(0);
			jIPField2.setSelectionEnd(3);
			return ;
		}
		if(jIPField1.hasFocus()){
			jIPField1.setSelectionStart(0);
			jIPField1.setSelectionEnd(3);
			return ;
		}
		return ;
	}

	// Example: once field 1 holds 192, focus passes to field 2 with all of its text selected,
	// ready to be typed over.
	if( jIPField1.hasFocus() && ((jIPField1.getText().length() == 3) || (e.getKeyCode() == e.VK_TAB))){
		jIPField2.requestFocus();
		jIPField2.setSelectionStart(0);
		jIPField2.setSelectionEnd(jIPField2.getText().length());
		prevKeyCode = 0;
	}else
	if( jIPField2.hasFocus() && 	((jIPField2.getText().length() == 3) && (jIPField2.getSelectionStart() != 0) || (e.getKeyCode() == e.VK_TAB))){
		jIPField3.requestFocus();
		jIPField3.setSelectionStart(0);
		jIPField3.setSelectionEnd(jIPField3.getText().length());
		prevKeyCode = 0;
	}else 
	if( jIPField3.hasFocus() &&
		((jIPField3.getText().length() == 3) && (jIPField3.getSelectionStart() != 0) || (e.getKeyCode() == e.VK_TAB))){
		// Field 4's own focus listener also selects characters 0 to 3 when it gains focus.
		jIPField4.setSelectionStart(0);
		jIPField4.setSelectionEnd(jIPField4.getText().length());
		jIPField4.requestFocus();
		prevKeyCode = 0;
	  }

    } catch (Exception ex) {
		WlessLogger.LogAndMail(ex);
    }
  }

/**
 * Takes the operating mode and alias from the device panel's own BasSettings dialog rather than
 * from this dialog's fields, then stores the IP typed here. Returns 1, or 0 after logging any
 * exception, including one from an empty or non-numeric octet.
 */
int jBasicSettingsSubmit_actionPerformed(ActionEvent e)
  {
    try {

	AP_Panel ap;
	AP AP_UpdateSets;
	NetSettings netSets;
	SNMP_Settings SNMPSets;
	
	// All four references come from the same NetDevice, so the writes below land in the DevVector
	// entry itself.
	ap = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint.AP_Graphic;
	AP_UpdateSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint;
	netSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).netSettings;
	SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).snmpSettings;

	// matches needs the whole string to fit the pattern, and these names hold no special
	// characters, so each test is an exact comparison. Access Point, WDS and Repeater get
	// tiny_logo.png; AP Client and WL Bridge get symbol_wlbridge.png; any other mode leaves the
	// image as it was.
	if(((String)AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("Access Point")){
		// Clears any child components of the label before the new icon is set on it.
		AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
        	// getResource resolves the image name relative to the belvevia package.
        	AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(loadClass("belvevia.BelveVia_MainFrame")
        	.getResource("tiny_logo.png"));
        	AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
	}else
	if(((String)AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("WDS")){
		AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
        	AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(loadClass("belvevia.BelveVia_MainFrame")
        	.getResource("tiny_logo.png"));
        	AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
	}else
	if(((String)AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("Repeater")){
		AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
        	AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(loadClass("belvevia.BelveVia_MainFrame")
        	.getResource("tiny_logo.png"));
        	AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
	}else
	if(((String)AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("AP Client")){
		AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
		AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(loadClass("belvevia.BelveVia_MainFrame")
        	.getResource("symbol_wlbridge.png"));
        	AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
	}else
	if(((String)AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("WL Bridge")){
		AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
		AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(loadClass("belvevia.BelveVia_MainFrame")
        	.getResource("symbol_wlbridge.png"));
        	AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
	}else
	if(((String)AP_UpdateSets.AP_Graphic.BasSettings.jComboOpMode.getSelectedItem()).matches("WL Bridge")){
		AP_UpdateSets.AP_Graphic.imageLabel.removeAll();
		AP_UpdateSets.AP_Graphic.deviceLogo = new ImageIcon(loadClass("belvevia.BelveVia_MainFrame")
        	.getResource("symbol_wlbridge.png"));
        	AP_UpdateSets.AP_Graphic.imageLabel.setIcon(AP_UpdateSets.AP_Graphic.deviceLogo);
	}

	AP_UpdateSets.AP_Graphic.alias = ap.BasSettings.jTextAlias.getText();

	Integer sameIPDetected = new Integer(0);
	int i;
	String tmpIP = new String();


	tmpIP = jIPField1.getText().trim();
	tmpIP = tmpIP.concat(".");
	tmpIP = tmpIP.concat(jIPField2.getText().trim());
	tmpIP = tmpIP.concat(".");
	tmpIP = tmpIP.concat(jIPField3.getText().trim());
	tmpIP = tmpIP.concat(".");
	tmpIP = tmpIP.concat(jIPField4.getText().trim());

	// Duplicate IP check; a match currently has no effect
	for(i=0;i < BelveVia_MainFrame.DevVector.size();i++){

		if( ((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.IP_Address.matches(tmpIP) && 
			(i != currentDevID)){
		}

	}

	// The octets are parsed before IP_Address is set, so a bad octet throws before the string or
	// any IP_int value is stored.
	int[] octets = {Integer.parseInt(jIPField1.getText().trim()), Integer.parseInt(jIPField2.getText().trim()),
		Integer.parseInt(jIPField3.getText().trim()), Integer.parseInt(jIPField4.getText().trim())};
	// Only the numeric form is checked, so an octet such as 300 parses and is stored as typed.
	// IP_int needs at least four slots; with fewer, arraycopy throws after IP_Address is already
	// set and the method returns 0.
	netSets.IP_Address = tmpIP;
	System.arraycopy(octets, 0, netSets.IP_int, 0, 4);

	// The tooltip text is also kept in OrgToolTip alongside the live tooltip.
	ap.OrgToolTip = "IP:"+netSets.IP_Address+" \n"+"alias:"+AP_UpdateSets.AP_Graphic.alias;
	ap.setToolTipText("IP:"+netSets.IP_Address+" \n"+	"alias:"+AP_UpdateSets.AP_Graphic.alias);

    } catch (Exception ex) {
		WlessLogger.LogAndMail(ex);
		return 0;
    }

    return 1;

  }

/**
 * Applies this dialog's own fields in a fixed order: icon, alias, IP, then SSH password and port,
 * then tooltip. Icon and alias are written before the IP is checked, so they stay changed even
 * when an invalid IP makes the method return 0. Any other exception is logged and returns 0.
 */
int BasSetsSubmit()
  {
    try {

	AP_Panel ap;
	AP AP_UpdateSets;
	NetSettings netSets;
	SNMP_Settings SNMPSets;
	
	ap = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint.AP_Graphic;
	AP_UpdateSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint;
	netSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).netSettings;
	SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).snmpSettings;

	// If no icon row is selected, GetIcon leaves the device's icon name unchanged.
	GetIcon(AP_UpdateSets);

	AP_UpdateSets.AP_Graphic.alias = jTextAlias.getText();

	Integer sameIPDetected = new Integer(0);
	int i;
	String tmpIP = new String();


	tmpIP = jIPField1.getText().trim();
	tmpIP = tmpIP.concat(".");
	tmpIP = tmpIP.concat(jIPField2.getText().trim());
	tmpIP = tmpIP.concat(".");
	tmpIP = tmpIP.concat(jIPField3.getText().trim());
	tmpIP = tmpIP.concat(".");
	tmpIP = tmpIP.concat(jIPField4.getText().trim());

	// Duplicate IP check; a match currently has no effect
	for(i=0;i < BelveVia_MainFrame.DevVector.size();i++){

		if( ((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.IP_Address.matches(tmpIP) && 
			(i != currentDevID)){
		}

              
	}

	// As above, all four octets are parsed before IP_Address or IP_int is written.
	try{
		int[] octets = {Integer.parseInt(jIPField1.getText().trim()), Integer.parseInt(jIPField2.getText().trim()),
			Integer.parseInt(jIPField3.getText().trim()), Integer.parseInt(jIPField4.getText().trim())};
		netSets.IP_Address = tmpIP;
		System.arraycopy(octets, 0, netSets.IP_int, 0, 4);

	}catch(NumberFormatException e){
		// A parse failure is reported and returns 0, so the dialog stays open for a correction;
		// the SSH fields below are saved by the next submit.
		OptionDialog.ok("Invalid IP Address");
		return 0;
		}

	// SSH settings

	String port_str = new String();

	NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID);
	// getPassword returns a char array, which copyValueOf turns into the String stored on the
	// device. The port text is stored unparsed, so any text, empty included, is accepted.
	netDev.netSettings.SSH_Passwd = String.copyValueOf(jPasswordFieldSSH.getPassword());
	netDev.netSettings.DestPort = jTextFieldPort.getText();
	
	// An empty password only shows a notice; the method still returns 1.
	if(netDev.netSettings.SSH_Passwd.matches("") )
		OptionDialog.ok("SSH Authentication sets are not set.");

	ap.setToolTipText("IP:"+netSets.IP_Address+" \n"+
				"alias:"+AP_UpdateSets.AP_Graphic.alias);


    } catch (Exception e) {
		WlessLogger.LogAndMail(e);
		return 0;
    }

    return 1;

  }

  /**
   * Loads the form from the device at currentDevID. An exception, such as an out-of-range index or
   * a null icon name reaching SetIcon, is logged and leaves the remaining fields unfilled; a null
   * icon stops before the alias is set.
   */
  public void fillFields() {

    try {

        Integer devNo = new Integer(0);
	AP AP_temp = new AP();

	NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID);
	NetSettings netSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).netSettings;
	SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).snmpSettings;
	AP_temp = ((NetDevice)BelveVia_MainFrame.DevVector.get(currentDevID)).AccessPoint;

	// Each value goes through the three-character document, so a number four or more characters
	// long, for example 1000, is rejected whole and leaves that field empty.
	jIPField1.setText(Integer.toString(netSets.IP_int[0]));
        jIPField2.setText(Integer.toString(netSets.IP_int[1]));
        jIPField3.setText(Integer.toString(netSets.IP_int[2]));
        jIPField4.setText(Integer.toString(netSets.IP_int[3]));

	jPasswordFieldSSH.setText(netDev.netSettings.SSH_Passwd);

	jTextFieldPort.setText(netDev.netSettings.DestPort);

	this.SetIcon(AP_temp.Icon);
	jTextAlias.setText(AP_temp.AP_Graphic.alias);

    } catch (Exception e) {
		WlessLogger.LogAndMail(e);
    }
}

/**
 * Maps an icon name to a list row and selects it. Because matches needs the whole string to fit,
 * ROUTER_FW is not taken by the ROUTER test and ends at row 7. A name missing from the table keeps
 * the default 10, the WL_ROUTER row, so loading and then saving such a device stores WL_ROUTER.
 */
public void SetIcon(String Icon){

  int SelIndex = 10;

  if(Icon.matches("AP")){
	SelIndex = 0;
  }else
  if(Icon.matches("DUAL_AP")){
	SelIndex = 1;
  }else
  if(Icon.matches("FW")){
	SelIndex = 2;
  }else
  if(Icon.matches("IP_TEL")){
	SelIndex = 3;
  }else
  if(Icon.matches("MOB_ACCESS")){
	SelIndex = 4;
  }else
  if(Icon.matches("NAT")){
	SelIndex = 5;
  }else
  if(Icon.matches("ROUTER")){
	SelIndex = 6;
  }else
  if(Icon.matches("ROUTER_FW")){
	SelIndex = 7;
  }else
  if(Icon.matches("VOICE_GW")){
	SelIndex = 8;
  }else
  if(Icon.matches("WL_BRIDGE")){
	SelIndex = 9;
  }else
  if(Icon.matches("WL_ROUTER")){
	SelIndex = 10;
  } 

  jListIcon.setSelectedIndex(SelIndex);
}

/**
 * Does the reverse of SetIcon, writing the name for the selected row into AP_temp.Icon. With no
 * selection getSelectedIndex gives -1, no case matches and Icon keeps its old value.
 */
public void GetIcon(AP AP_temp){
  int index;
  index = jListIcon.getSelectedIndex();

  switch(index){
	case 0:AP_temp.Icon = "AP";
		break;
	case 1:AP_temp.Icon = "DUAL_AP";
		break;
	case 2:AP_temp.Icon = "FW";
		break;
	case 3:AP_temp.Icon = "IP_TEL";
		break;
	case 4:AP_temp.Icon = "MOB_ACCESS";
		break;
	case 5:AP_temp.Icon = "NAT";
		break;
	case 6:AP_temp.Icon = "ROUTER";
		break;
	case 7:AP_temp.Icon = "ROUTER_FW";
		break;
	case 8:AP_temp.Icon = "VOICE_GW";
		break;
	case 9:AP_temp.Icon = "WL_BRIDGE";
		break;
	case 10:AP_temp.Icon = "WL_ROUTER";
		break;
  }
}

/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
 * message. Being an Error, it is not handled by the catch for Exception in the submit method that
 * calls this.
 */
static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

  // Limits the amount of characters typable in a JTextField
  class CharLimitedDocument extends PlainDocument {

    // Max amount of characters
    private int maxLength;

    // Associated JTextField, may be null
    private JTextField textField;

    // Sets the max length
    public void setLimit(int limit) {
      // A new limit applies only to later inserts; text already longer than the limit is kept.
      maxLength = limit;
    }

    // Gets the max length
    public int getLimit() {
      return maxLength;
    }

    // Creates a new char limited doc with the max amount of characters
    public CharLimitedDocument(int limit) {
      maxLength = limit;
    }

    public CharLimitedDocument(int limit, JTextField textField) {
      this(limit);
      this.textField = textField;
    }

    // Overrides the default insertString method to provide the functionality
    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {

      // Only insert when the text still fits within the max length
      if (str == null || getLength() + str.length() <= maxLength) {
        // The inserted string is never cut: it goes in whole or not at all. With a limit of 3,
        // text "19" takes "2" to make "192", and then no more.
        super.insertString(offs, str, a);
      }

    } // insertString

  } // CharLimitedDocument class


} //end of Class
