/*
 * Builds a Swing panel with side tabs for the SNMP, HTTP or FTP, SSH, NTP, password, date and
 * ping-watchdog settings of one device in BelveVia_MainFrame.DevVector, and moves those settings
 * to and from that device over its CommProt link. GetServices clears the form and sends
 * GET_SERV_ALL. Its SwingUpdater callback then decodes the reply into the device's NetServices
 * with ParseServicesFrame and shows it with FillFields. Each Submit handler first copies every
 * widget into that same NetServices with SaveFields, then packs one section into a little-endian
 * byte payload and commits it with a callback that reports the result. Certificate and key uploads
 * read a file into static buffers and send it as a chain of 20000-byte fragments, where the reply
 * to each fragment triggers the next. SetParent must run before an upload, because the progress
 * dialog and its owner frame come from it.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
* This class is used for configuring various network services, which are:
* <br>Simple Network Management Protocol (SNMP)</b>
* <br>HyperText Transfer Protocol  (HTTP)</br>
* <br>File Transfer Protocol  (FTP)</br>
* <br>Secure Shell   (SSH)</br>
* <br>Network Time Protocol  (NTP)</br>
*
* <br><b>Services</b> - This is an extension of javax.swing.JPanel</br>
*
* @see	javax.swing.JPanel
*/
public class SSH_SNMP_Tab extends JPanel 
{
	public static int RowToEdit;
	/**
	 * Whole file being uploaded. It is static, so every instance of this panel shares one upload
	 * in progress, and the fragment callbacks read it long after the click handler has returned.
	 */
	static byte[] CertBuffer = null;
	/**
	 * Index of the next fragment that SendFileSegment will send. It is reset to 0 before each
	 * upload and incremented once for each fragment sent.
	 */
	static int CertBufferFrag = 0;
	/**
	 * Set to 1 by Upload SSL Certificate and to 2 by Upload Key File. CheckFileSize and
	 * SendFileSegment use it to pick their command IDs.
	 */
	static int CertType = 0;
	/**
	 * Bytes per certificate fragment. A 45000-byte file goes out as fragments of 20000, 20000 and
	 * 5000 bytes.
	 */
	int FRAGMENT_SIZE = 20000;
	/**
	 * Interface names kept by SetPhysIfaces and UpdateComboIfaces. Both methods empty this list
	 * and refill it in place.
	 */
	ArrayList PhysIfaces = new ArrayList();
	/**
	 * Index into BelveVia_MainFrame.DevVector of the device that most handlers here read and
	 * write; it is set through set_BWMgmt_DevID.
	 */
	int localdevID = 0;
	/**
	 * Owner frame passed to SetParent, used to centre the certificate progress dialog.
	 */
	Frame LocalParent;
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JLabel jLabelSNMP = new JLabel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanelSelections = new JPanel();
	JLabel jLabelGlobSNMP = new JLabel();
	JLabel jLabelGlobSSH = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	JCheckBox jCheckBoxEncrTest = new JCheckBox();
	JButton jButtonSubmitRefresh = new JButton();
	JTabbedPane jTabbedPaneServices = new JTabbedPane();
	JPanel jPanelSNMP = new JPanel();
	JPanel jPanelHTTP = new JPanel();
	JPanel jPanelSSH = new JPanel();
	JTextField jTextFieldSNMPCommunity = new JTextField();
	JLabel jLabelSNMPCommunity = new JLabel();
	JCheckBox jCheckBoxSNMPEnable = new JCheckBox();
	TitledBorder titledBorder4;
	TitledBorder titledBorder5;
	JPanel jPanelNTP = new JPanel();
	JPanel jPanelSec = new JPanel();
	JTextField jTextFieldSNMPPort = new JTextField();
	JLabel jLabelSNMPPort = new JLabel();
	JLabel jLabelGlobHTTP = new JLabel();
	JTextField jTextFieldPortHTTP = new JTextField();
	JLabel jLabelPortHTTP = new JLabel();
	JCheckBox jCheckBoxHTTPEnable = new JCheckBox();
	TitledBorder titledBorder6;
	TitledBorder titledBorder7;
	JButton jButtonSubmitSNMP = new JButton();
	TitledBorder titledBorder8;
	TitledBorder titledBorder9;
	JLabel jLabelPortSSH = new JLabel();
	JCheckBox jCheckBoxSSHEnable = new JCheckBox();
	JTextField jTextFieldPortSSH = new JTextField();
	JButton jButtonSubmitSSH_ = new JButton();
	TitledBorder titledBorder10;
	TitledBorder titledBorder11;
	JLabel jLabelPortNtp = new JLabel();
	JTextField jTextFieldSNMPCommunity1 = new JTextField();
	JLabel jLabelDomainNTP = new JLabel();
	JCheckBox jCheckBoxNTPEnable = new JCheckBox();
	JTextField jTextFieldPortNTP = new JTextField();
	TitledBorder titledBorder12;
	TitledBorder titledBorder13;
	JTextField jTextFieldInterval = new JTextField();
	JLabel jLabelInterval = new JLabel();
	JButton jButtonSubmitHTTP = new JButton();
	JLabel jLabelGlobNTP = new JLabel();
	JButton jButtonSubmitNTP = new JButton();
	TitledBorder titledBorder14;
	TitledBorder titledBorder15;
	JPanel jPanel3 = new JPanel();
	TitledBorder titledBorder16;
	TitledBorder titledBorder17;
	JTextPane jTextPane1 = new JTextPane();
	JLabel jLabelGlobSec = new JLabel();
	JLabel jLabelPasswd = new JLabel();
	JButton jButtonUploadCert = new JButton();
	JButton jButtonUploadCert1 = new JButton();
	/**
	 * Progress dialog for certificate transfers, created in SetParent. The transfer callbacks set
	 * its title, button text and progress bar.
	 */
	CertProgDlg FWProg;
	JPasswordField jPasswordFieldOld = new JPasswordField();
	JLabel jLabelPasswd1 = new JLabel();
	JPasswordField jPasswordFieldOld1 = new JPasswordField();
	JLabel jLabelPasswd2 = new JLabel();
	JPasswordField jPasswordFieldOld2 = new JPasswordField();
	/**
	 * Declared as the nested ToolButt so that this button's tooltip, which contains line breaks,
	 * is built by JMultiLineToolTip.
	 */
	ToolButt jButtonSubmitSec = new ToolButt();
	JButton jButtonNAV = new JButton();
	JPanel jPanelDate = new JPanel();
	TitledBorder titledBorder18;
	TitledBorder titledBorder19;
	JLabel jLabelGlobSec1 = new JLabel();
	JLabel jLabelGlobSec2 = new JLabel();
	JLabel jLabelGlobSec3 = new JLabel();
	JLabel jLabelGlobSec4 = new JLabel();
	JTextField jTextFieldDay = new JTextField();
	JTextField jTextFieldMonth = new JTextField();
	JTextField jTextFieldYear = new JTextField();
	JButton jButtonSubmitDate = new JButton();
	JPanel jPanel4 = new JPanel();
	TitledBorder titledBorder20;
	TitledBorder titledBorder21;
	JLabel jLabelGlobSec5 = new JLabel();
	JCheckBox jCheckBoxWDEnable = new JCheckBox();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JTextField jTextFieldNumOfFailures = new JTextField();
	JTextField jTextFieldWD_Interval = new JTextField();
	JTextField jTextFieldPrimaryIP = new JTextField();
	JTextField jTextFieldSecondaryIP = new JTextField();
	JButton jButtonSubmitWD = new JButton();

	/**
	 * Constructor
	 * <br><b>Services</b> - creates the object</br>
	 */
	public SSH_SNMP_Tab()
	{
		// A failure part way through initComponents is logged and mailed rather than thrown, so
		// the panel can end up with only some of its components placed.
		try
		{
			initComponents();
		}
		catch(Exception e)
		{
			// The exception stops here, so callers of the constructor cannot tell whether the
			// layout was completed.
			WlessLogger.LogAndMail(e);
		}
	}

	/**
	 * <br><b>Services</b> - initializes the panel and adds listeners:</br>
	 * <br>jButtonSubmitSNMP </br>
	 * <br>jButtonSubmitHTTP </br>
	 * <br>jButtonSubmitNTP  </br>
	 * <br>jButtonSubmitSSH_ </br>
	 * <br>jButtonSubmitRefresh   </br>
	 * <br>jButtonUploadCert    </br>
	 * <br>jButtonUploadCert1    </br>
	 * <br>jButtonSubmitSec	    </br>
	 * <br>jButtonSubmitDate	    </br>
	 * <br>jButtonSubmitWD	    </br>
	 */
	private void initComponents() throws Exception
	{


		// Recolours the primary watchdog address on every key event: black when ParseUtil accepts
		// the text as an IP address, red otherwise.
		jTextFieldPrimaryIP.addKeyListener( new KeyListener(){

			public void keyTyped(KeyEvent e) 
			{				
				boolean valid = ParseUtil.validateAnIpAddressWithRegularExpression(jTextFieldPrimaryIP.getText());
				if (valid)
					jTextFieldPrimaryIP.setForeground(Color.black);
				else
					jTextFieldPrimaryIP.setForeground(Color.red);
			}

			public void keyPressed(KeyEvent e) 
			{
				boolean valid = ParseUtil.validateAnIpAddressWithRegularExpression(jTextFieldPrimaryIP.getText());
				if (valid)
					jTextFieldPrimaryIP.setForeground(Color.black);
				else
					jTextFieldPrimaryIP.setForeground(Color.red);
			}

			// Runs after the key has reached the document, so this check matches the visible text.
			// keyTyped and keyPressed test the text as it was before the key.
			public void keyReleased(KeyEvent e) 
			{
				boolean valid = ParseUtil.validateAnIpAddressWithRegularExpression(jTextFieldPrimaryIP.getText());
				if (valid)
					jTextFieldPrimaryIP.setForeground(Color.black);
				else
					jTextFieldPrimaryIP.setForeground(Color.red);
			}
			
		});

		// Applies the same black-or-red colouring to the secondary watchdog address field.
		jTextFieldSecondaryIP.addKeyListener( new KeyListener(){

			public void keyTyped(KeyEvent e) 
			{				
				boolean valid = ParseUtil.validateAnIpAddressWithRegularExpression(jTextFieldSecondaryIP.getText());
				if (valid)
					jTextFieldSecondaryIP.setForeground(Color.black);
				else
					jTextFieldSecondaryIP.setForeground(Color.red);
			}

			public void keyPressed(KeyEvent e) 
			{
				boolean valid = ParseUtil.validateAnIpAddressWithRegularExpression(jTextFieldSecondaryIP.getText());
				if (valid)
					jTextFieldSecondaryIP.setForeground(Color.black);
				else
					jTextFieldSecondaryIP.setForeground(Color.red);
			}

			public void keyReleased(KeyEvent e) 
			{
				boolean valid = ParseUtil.validateAnIpAddressWithRegularExpression(jTextFieldSecondaryIP.getText());
				if (valid)
					jTextFieldSecondaryIP.setForeground(Color.black);
				else
					jTextFieldSecondaryIP.setForeground(Color.red);
			}
			
		});


		titledBorder18 = new TitledBorder("");
		titledBorder19 = new TitledBorder("");
		titledBorder20 = new TitledBorder("");
		titledBorder21 = new TitledBorder("");
		jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
		jButtonNAV.setText("");
		jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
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
		titledBorder14 = new TitledBorder("");
		titledBorder15 = new TitledBorder("");
		titledBorder16 = new TitledBorder("");
		titledBorder17 = new TitledBorder("");
		// Panels with a null layout place each component by the absolute Rectangle given to it
		// here, so moving or resizing a widget means editing its bounds in this method.
		jPanel1.setLayout(null);
		jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
		jPanel1.setPreferredSize(new Dimension(1200, 70));
		jPanel1.setBackground(GuiProperties.DescColor);
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));
		this.setLayout(borderLayout1);
		jLabelSNMP.setFont(new java.awt.Font("Dialog", 1, 17));
		jLabelSNMP.setForeground(SystemColor.activeCaptionBorder);
		jLabelSNMP.setText("Services");
		jLabelSNMP.setBounds(new Rectangle(15, 9, 174, 23));
		jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanel2.setPreferredSize(new Dimension(1200, 1200));
		jPanel2.setLayout(null);
		jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		jPanelSelections.setBackground(GuiProperties.DescColor);
		jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
		jPanelSelections.setLayout(null);
		jLabelGlobSNMP.setFont(new java.awt.Font("Dialog", 1, 13));
		jLabelGlobSNMP.setText("SNMP Settings");
		jLabelGlobSNMP.setBounds(new Rectangle(19, 4, 114, 15));
		jLabelGlobSSH.setBounds(new Rectangle(19, 4, 114, 15));
		jLabelGlobSSH.setText("SSH Settings");
		jLabelGlobSSH.setFont(new java.awt.Font("Dialog", 1, 13));
		jCheckBoxEncrTest.setText("Encryption");
		jCheckBoxEncrTest.setBounds(new Rectangle(303, 30, 83, 23));
		// The Encryption checkbox sets the global IkarusStaticConf.ENCR flag through
		// jCheckBoxEncrTest_actionPerformed.
		jCheckBoxEncrTest.addActionListener(new SSH_SNMP_Tab_jCheckBoxEncrTest_actionAdapter(this));
		jButtonSubmitRefresh.setBounds(new Rectangle(205, 13, 97, 19));
		jButtonSubmitRefresh.setOpaque(false);
		jButtonSubmitRefresh.setText("Refresh");
		// Refresh rereads every service setting from the device through GetServices.
		jButtonSubmitRefresh.addActionListener(new SSH_SNMP_Tab_jButtonSubmitRefresh_actionAdapter(this));
		// Places the tabs down the left side and has MyTabbedPaneUI draw them.
		jTabbedPaneServices.setTabPlacement(JTabbedPane.LEFT);
		MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
		jTabbedPaneServices.setUI(mtpui);
		jTabbedPaneServices.setBorder(titledBorder5);
		jTabbedPaneServices.setBounds(new Rectangle(27, 19, 717, 178));
		jPanelSNMP.setLayout(null);
		jPanelHTTP.setLayout(null);
		jPanelSSH.setLayout(null);
		jTextFieldSNMPCommunity.setBounds(new Rectangle(106, 56, 132, 21));
		jTextFieldSNMPCommunity.setText("");
		jLabelSNMPCommunity.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabelSNMPCommunity.setText("Community:");
		jLabelSNMPCommunity.setBounds(new Rectangle(19, 62, 82, 15));
		jCheckBoxSNMPEnable.setFont(new java.awt.Font("Dialog", 1, 11));
		jCheckBoxSNMPEnable.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxSNMPEnable.setMargin(new Insets(0, -1, 0, 0));
		jCheckBoxHTTPEnable.setMargin(new Insets(0, -1, 0, 0));
		jCheckBoxNTPEnable.setMargin(new Insets(0, -1, 0, 0));
		jCheckBoxSSHEnable.setMargin(new Insets(0, -1, 0, 0));
		jCheckBoxSNMPEnable.setText("SNMP Enable    ");
		jCheckBoxSNMPEnable.setBounds(new Rectangle(19, 30, 115, 23));
		jPanelNTP.setLayout(null);
		jPanelSec.setLayout(null);
		jTextFieldSNMPPort.setText("");
		jTextFieldSNMPPort.setBounds(new Rectangle(179, 31, 59, 21));
		jLabelSNMPPort.setBounds(new Rectangle(139, 34, 82, 15));
		jLabelSNMPPort.setText("Port:");
		jLabelSNMPPort.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabelGlobHTTP.setBounds(new Rectangle(19, 4, 114, 15));
		// When IkarusStaticConf.VENDOR is 21, this test and the matching ones below label the HTTP
		// panel, checkbox and tab as FTP and leave the two upload buttons off the panel. The
		// payload and the SET_SERV_HTTP command stay the same.
		if(IkarusStaticConf.VENDOR == 21)
			jLabelGlobHTTP.setText("FTP Settings");
		else
			jLabelGlobHTTP.setText("HTTP Settings");

		jLabelGlobHTTP.setFont(new java.awt.Font("Dialog", 1, 13));
		jTextFieldPortHTTP.setText("");
		jTextFieldPortHTTP.setBounds(new Rectangle(179, 31, 59, 21));
		jLabelPortHTTP.setBounds(new Rectangle(139, 34, 82, 15));
		jLabelPortHTTP.setText("Port:");
		jLabelPortHTTP.setFont(new java.awt.Font("Dialog", 1, 11));
		jCheckBoxHTTPEnable.setBounds(new Rectangle(19, 30, 115, 23));
		if(IkarusStaticConf.VENDOR == 21)
			jCheckBoxHTTPEnable.setText("FTP Enable:    ");
		else
			jCheckBoxHTTPEnable.setText("HTTP Enable:    ");
		jCheckBoxHTTPEnable.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxHTTPEnable.setFont(new java.awt.Font("Dialog", 1, 11));
		// The action command stays "HTTP Enable:" even when the visible text reads FTP.
		jCheckBoxHTTPEnable.setActionCommand("HTTP Enable:");
		jPanelSNMP.setBorder(titledBorder7);
		jButtonSubmitSNMP.setBounds(new Rectangle(10, 108, 73, 25));
		jButtonSubmitSNMP.setText("Submit");
		jButtonSubmitSNMP.addActionListener(new SSH_SNMP_Tab_jButtonSubmitSNMP_actionAdapter(this));
		jPanelSSH.setBorder(titledBorder9);
		jLabelPortSSH.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabelPortSSH.setText("Port:");
		jLabelPortSSH.setBounds(new Rectangle(139, 34, 82, 15));
		jCheckBoxSSHEnable.setBounds(new Rectangle(19, 30, 115, 23));
		jCheckBoxSSHEnable.setText("SSH Enable    ");
		jCheckBoxSSHEnable.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxSSHEnable.setFont(new java.awt.Font("Dialog", 1, 11));
		jTextFieldPortSSH.setBounds(new Rectangle(179, 31, 59, 21));
		jTextFieldPortSSH.setText("");
		jButtonSubmitSSH_.setText("Submit");
		jButtonSubmitSSH_.addActionListener(new SSH_SNMP_Tab_jButtonSubmitSSH__actionAdapter(this));
		jButtonSubmitSSH_.setBounds(new Rectangle(10, 108, 73, 25));
		jPanelHTTP.setBorder(titledBorder11);
		jLabelPortNtp.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabelPortNtp.setText("Port:");
		jLabelPortNtp.setBounds(new Rectangle(139, 34, 82, 15));
		jTextFieldSNMPCommunity1.setText("");
		jTextFieldSNMPCommunity1.setBounds(new Rectangle(106, 56, 132, 21));
		jLabelDomainNTP.setBounds(new Rectangle(19, 62, 82, 15));
		jLabelDomainNTP.setText("Domain:");
		jLabelDomainNTP.setFont(new java.awt.Font("Dialog", 1, 11));
		jCheckBoxNTPEnable.setBounds(new Rectangle(19, 30, 115, 23));
		jCheckBoxNTPEnable.setText("NTP Enable    ");
		jCheckBoxNTPEnable.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxNTPEnable.setFont(new java.awt.Font("Dialog", 1, 11));
		jTextFieldPortNTP.setBounds(new Rectangle(179, 31, 59, 21));
		jTextFieldPortNTP.setText("");
		jPanelNTP.setBorder(titledBorder13);
		jTextFieldInterval.setText("");
		jTextFieldInterval.setBounds(new Rectangle(327, 56, 59, 21));
		jLabelInterval.setBounds(new Rectangle(272, 62, 82, 15));
		jLabelInterval.setText("Interval:");
		jLabelInterval.setFont(new java.awt.Font("Dialog", 1, 11));
		jButtonSubmitHTTP.setBounds(new Rectangle(10, 108, 73, 25));
		jButtonSubmitHTTP.setText("Submit");
		jButtonSubmitHTTP.addActionListener(new SSH_SNMP_Tab_jButtonSubmitHTTP_actionAdapter(this));
		jLabelGlobNTP.setFont(new java.awt.Font("Dialog", 1, 13));
		jLabelGlobNTP.setText("NTP Settings");
		jLabelGlobNTP.setBounds(new Rectangle(19, 4, 114, 15));
		jButtonSubmitNTP.setText("Submit");
		jButtonSubmitNTP.addActionListener(new SSH_SNMP_Tab_jButtonSubmitNTP_actionAdapter(this));
		jButtonSubmitNTP.setBounds(new Rectangle(10, 108, 73, 25));
		jPanelSec.setBorder(titledBorder15);
		jPanel3.setBorder(titledBorder17);
		jPanel3.setBounds(new Rectangle(393, 12, 228, 81));
		jPanel3.setLayout(null);
		jTextPane1.setBackground(SystemColor.control);
		jTextPane1.setFont(new java.awt.Font("Dialog", 0, 11));
		jTextPane1.setText("Changing security password will cause disconnection from node and authorization has to be reinitiated by setting the new password in connectivity settings");
		jTextPane1.setBounds(new Rectangle(7, 6, 216, 69));
		jLabelGlobSec.setBounds(new Rectangle(10, 11, 114, 15));
		jLabelGlobSec.setText("Security Settings");
		jLabelGlobSec.setFont(new java.awt.Font("Dialog", 1, 13));
		jLabelPasswd.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabelPasswd.setText("Old Password:");
		jLabelPasswd.setBounds(new Rectangle(11, 35, 82, 15));
		jButtonUploadCert.setBounds(new Rectangle(18, 54, 164, 23));
		jButtonUploadCert.setText("Upload SSL Certificate");
		jButtonUploadCert.addActionListener(new SSH_SNMP_Tab_jButtonUploadCert_actionAdapter(this));
		jButtonUploadCert1.setText("Upload Key File");
		jButtonUploadCert1.addActionListener(new SSH_SNMP_Tab_jButtonUploadCert1_actionAdapter(this));
		jButtonUploadCert1.setBounds(new Rectangle(196, 54, 164, 23));
		jPasswordFieldOld.setText("");
		jPasswordFieldOld.setBounds(new Rectangle(139, 30, 132, 21));
		jLabelPasswd1.setBounds(new Rectangle(11, 58, 120, 15));
		jLabelPasswd1.setText("New Password:");
		jLabelPasswd1.setFont(new java.awt.Font("Dialog", 1, 11));
		jPasswordFieldOld1.setBounds(new Rectangle(139, 53, 132, 21));
		jPasswordFieldOld1.setText("");
		jLabelPasswd2.setBounds(new Rectangle(11, 80, 82, 15));
		jLabelPasswd2.setText("Retype:");
		jLabelPasswd2.setFont(new java.awt.Font("Dialog", 1, 11));
		jPasswordFieldOld2.setBounds(new Rectangle(139, 75, 132, 21));
		jPasswordFieldOld2.setText("");
		jButtonSubmitSec.setBounds(new Rectangle(10, 108, 73, 25));
		jButtonSubmitSec.setText("Submit");
		// The text contains \n breaks, and the ToolButt type of this button is what routes it to
		// JMultiLineToolTip.
		jButtonSubmitSec.setToolTipText("Changing security password will cause disconnection\nfrom node and authorization has to be reinitiated by\nsetting the new password in connectivity settings");
		jButtonSubmitSec.addActionListener(new SSH_SNMP_Tab_jButtonSubmitSec_actionAdapter(this));
		jPanelDate.setLayout(null);
		jPanelDate.setBorder(titledBorder19);
		jLabelGlobSec1.setFont(new java.awt.Font("Dialog", 1, 13));
		jLabelGlobSec1.setText("System Date");
		jLabelGlobSec1.setBounds(new Rectangle(11, 12, 114, 15));
		jLabelGlobSec2.setBounds(new Rectangle(11, 43, 42, 15));
		jLabelGlobSec2.setText("Day:");
		jLabelGlobSec2.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabelGlobSec3.setBounds(new Rectangle(11, 65, 54, 15));
		jLabelGlobSec3.setText("Month:");
		jLabelGlobSec3.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabelGlobSec3.setVerifyInputWhenFocusTarget(true);
		jLabelGlobSec4.setBounds(new Rectangle(11, 87, 49, 15));
		jLabelGlobSec4.setText("Year:");
		jLabelGlobSec4.setFont(new java.awt.Font("Dialog", 1, 11));
		jTextFieldDay.setText("");
		jTextFieldDay.setBounds(new Rectangle(68, 38, 57, 21));
		jTextFieldMonth.setText("");
		jTextFieldMonth.setBounds(new Rectangle(68, 59, 57, 21));
		jTextFieldYear.setText("");
		jTextFieldYear.setBounds(new Rectangle(68, 81, 57, 21));
		jButtonSubmitDate.setBounds(new Rectangle(11, 109, 73, 25));
		jButtonSubmitDate.setText("Submit");
		jButtonSubmitDate.addActionListener(new SSH_SNMP_Tab_jButtonSubmitDate_actionAdapter(this));
		jPanel4.setLayout(null);
		jPanel4.setBorder(titledBorder21);
		jLabelGlobSec5.setBounds(new Rectangle(9, 8, 114, 15));
		jLabelGlobSec5.setText("Ping WatchDog");
		jLabelGlobSec5.setFont(new java.awt.Font("Dialog", 1, 13));
		jCheckBoxWDEnable.setFont(new java.awt.Font("Dialog", 1, 11));
		jCheckBoxWDEnable.setText("Enable");
		jCheckBoxWDEnable.setBounds(new Rectangle(9, 25, 83, 23));
		jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel1.setText("Primary IP:");
		jLabel1.setBounds(new Rectangle(9, 50, 61, 15));
		jLabel2.setBounds(new Rectangle(252, 50, 84, 15));
		jLabel2.setText("Secondary IP:");
		jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel3.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel3.setText("Time Interval:");
		jLabel3.setBounds(new Rectangle(9, 76, 84, 15));
		jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel4.setToolTipText("if this number of failures is reached, device will automatically perform a software reboot");
		jLabel4.setText("Number of failures:");
		jLabel4.setBounds(new Rectangle(252, 76, 121, 15));
		jTextFieldNumOfFailures.setToolTipText("if this number of failures is reached, device will automatically perform a software reboot");
		jTextFieldNumOfFailures.setText("");
		jTextFieldNumOfFailures.setBounds(new Rectangle(365, 70, 57, 21));
		jTextFieldWD_Interval.setBounds(new Rectangle(122, 70, 57, 21));
		jTextFieldWD_Interval.setText("");
		jTextFieldWD_Interval.setToolTipText("if this number of failures is reached, device will automatically perform a software reboot");
		jTextFieldPrimaryIP.setText("");
		jTextFieldPrimaryIP.setBounds(new Rectangle(122, 44, 115, 21));
		jTextFieldSecondaryIP.setText("");
		jTextFieldSecondaryIP.setBounds(new Rectangle(365, 44, 115, 21));
		jButtonSubmitWD.setBounds(new Rectangle(10, 110, 73, 25));
		jButtonSubmitWD.setText("Submit");
		jButtonSubmitWD.addActionListener(new SSH_SNMP_Tab_jButtonSubmitWD_actionAdapter(this));
		jPanelSelections.add(jLabelSNMP, null);
		jPanelSelections.add(jButtonSubmitRefresh, null);
		jPanel1.add(jPanelSelections, null);
		this.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jTabbedPaneServices, null);
		this.add(jPanel1, BorderLayout.NORTH);
		// The order of these adds fixes the tab indices: SNMP 0, HTTP or FTP 1, SSH 2, NTP 3,
		// Security 4, Date 5, Ping WatchDog 6. ResetFields enables or disables index 2, so
		// inserting a tab before SSH would change which tab it affects.
		jTabbedPaneServices.add(jPanelSNMP, "SNMP");
		if(IkarusStaticConf.VENDOR == 21)  
			jTabbedPaneServices.add(jPanelHTTP, "FTP");
		else
			jTabbedPaneServices.add(jPanelHTTP, "HTTP");
		jTabbedPaneServices.add(jPanelSSH, "SSH");
		jPanelSSH.add(jLabelGlobSSH, null);
		jTabbedPaneServices.add(jPanelNTP, "NTP");
		jPanelSNMP.add(jLabelGlobSNMP, null);
		jTabbedPaneServices.add(jPanelSec, "Security");
		jPanelSec.add(jLabelGlobSec, null);
		jPanelSNMP.add(jCheckBoxSNMPEnable, null);
		jPanelSNMP.add(jLabelSNMPCommunity, null);
		jPanelSNMP.add(jLabelSNMPPort, null);
		jPanelSNMP.add(jTextFieldSNMPPort, null);
		jPanelSNMP.add(jButtonSubmitSNMP, null);
		jPanelSNMP.add(jTextFieldSNMPCommunity, null);
		jPanelHTTP.add(jLabelGlobHTTP, null);
		jPanelHTTP.add(jCheckBoxHTTPEnable, null);
		jPanelSSH.add(jLabelPortSSH, null);
		jPanelSSH.add(jCheckBoxSSHEnable, null);
		jPanelSSH.add(jTextFieldPortSSH, null);
		jPanelSSH.add(jButtonSubmitSSH_, null);
		jPanelHTTP.add(jLabelPortHTTP, null);
		jPanelHTTP.add(jTextFieldPortHTTP, null);
		jPanelNTP.add(jLabelPortNtp, null);
		jPanelNTP.add(jTextFieldSNMPCommunity1, null);
		jPanelNTP.add(jLabelDomainNTP, null);
		jPanelNTP.add(jCheckBoxNTPEnable, null);
		jPanelNTP.add(jTextFieldPortNTP, null);
		jPanelHTTP.add(jButtonSubmitHTTP, null);
		jPanelNTP.add(jLabelGlobNTP, null);
		jPanelNTP.add(jLabelInterval, null);
		jPanelNTP.add(jTextFieldInterval, null);
		jPanelNTP.add(jButtonSubmitNTP, null);

		jPanelSec.add(jLabelPasswd, null);
		// The certificate and key upload buttons go on the HTTP tab only when VENDOR is not 21.
		if(IkarusStaticConf.VENDOR != 21)
		{
			jPanelHTTP.add(jButtonUploadCert, null);
			jPanelHTTP.add(jButtonUploadCert1, null);
		}
		jPanelSec.add(jLabelPasswd1, null);
		jPanelSec.add(jLabelPasswd2, null);
		jPanelSec.add(jPasswordFieldOld, null);
		jPanelSec.add(jPasswordFieldOld1, null);
		jPanelSec.add(jPasswordFieldOld2, null);
		jTabbedPaneServices.add(jPanelDate, "Date");
		jPanelSec.add(jButtonSubmitSec, null);
		jPanelDate.add(jLabelGlobSec1, null);
		jPanelDate.add(jLabelGlobSec2, null);
		jPanelDate.add(jLabelGlobSec3, null);
		jPanelDate.add(jLabelGlobSec4, null);
		jPanelDate.add(jTextFieldDay, null);
		jPanelDate.add(jTextFieldMonth, null);
		jPanelDate.add(jTextFieldYear, null);
		jPanelDate.add(jButtonSubmitDate, null);
		jTabbedPaneServices.add(jPanel4, "Ping WatchDog");
		jPanel4.add(jLabelGlobSec5, null);
		jPanel4.add(jLabel1, null);
		jPanel4.add(jCheckBoxWDEnable, null);
		jPanel4.add(jTextFieldPrimaryIP, null);
		jPanel4.add(jLabel2, null);
		jPanel4.add(jTextFieldSecondaryIP, null);
		jPanel4.add(jLabel3, null);
		jPanel4.add(jTextFieldWD_Interval, null);
		jPanel4.add(jLabel4, null);
		jPanel4.add(jTextFieldNumOfFailures, null);
		jPanel4.add(jButtonSubmitWD, null);
		// Replacing the documents limits day, month and year to two characters each, so the year
		// is entered as two digits such as 09. The new documents start empty, replacing the
		// earlier setText calls, and a three-digit value set later by FillFields is rejected and
		// leaves the field blank.
		jTextFieldDay.setDocument(new CharLimitedDocument(2));
		jTextFieldMonth.setDocument(new CharLimitedDocument(2));
		jTextFieldYear.setDocument(new CharLimitedDocument(2)); 
	}

	/**
	 * Chooses which DevVector entry most handlers use. ResetFields, the firmware lookup in
	 * ParseServicesFrame and the certificate methods read AP_TabbedPane.localdevID instead.
	 */
	public  void set_BWMgmt_DevID( int devID)
	{
		this.localdevID = devID;
	}

	/**
	 * Must run before either upload button is used. Both upload handlers read LocalParent and
	 * FWProg, and without them the resulting exception is only logged.
	 */
	public void SetParent(Frame Parent)
	{
		try
		{
			LocalParent = Parent;
			FWProg = new CertProgDlg(LocalParent);
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Rebuilds PhysIfaces from the device's interface list. Each top-level interface, and each of
	 * its slaves, is kept unless its name begins with br or lo, so eth0 is kept while br0 and lo
	 * are skipped.
	 */
	void SetPhysIfaces()
	{
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		// The size is read once and index 0 is removed that many times, which empties the list
		// before it is refilled.
		int PhysIfacesSize = PhysIfaces.size();
		for(int i = 0; i< PhysIfacesSize; i++)
			PhysIfaces.remove(0);

		for(int i = 0; i < NetSets.Ifaces.size(); i++)
		{
			String IfaceName = ((NetIface)NetSets.Ifaces.get(i)).IfaceName;
			if( !IfaceName.startsWith("br") && !IfaceName.startsWith("lo"))
			{
				PhysIfaces.add(IfaceName);
			}

			// Slave interfaces of each entry pass through the same br/lo prefix test as their
			// parent.
			for( int j = 0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
			{
				String SlaveIfaceName = ((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
				if( !SlaveIfaceName.startsWith("br") && !SlaveIfaceName.startsWith("lo"))
				{
					PhysIfaces.add(SlaveIfaceName);
				}
			}
		}
	}

	/**
	 * Builds the same list as SetPhysIfaces, except that slave interfaces are added whatever their
	 * names. Any exception, such as an index outside DevVector, is logged and can leave the list
	 * partly filled.
	 */
	void UpdateComboIfaces()
	{
		NetSettings NetSets = new NetSettings();
		NetDevice NetDev = new NetDevice();	
		String IfaceName;

		try
		{
			NetDev = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
			NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

			int PhysIfSize = PhysIfaces.size();
			for(int i = 0; i < PhysIfSize; i++)
				PhysIfaces.remove(0);

			for(int i = 0; i < NetSets.Ifaces.size(); i++)
			{
				IfaceName = ((NetIface)NetSets.Ifaces.get(i)).IfaceName;
				if( IfaceName.startsWith("br") || IfaceName.startsWith("lo"))
				{}
				else
					PhysIfaces.add(IfaceName);

				for(int j = 0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
				{
					IfaceName = ((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
					PhysIfaces.add(IfaceName);
				}
			}
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Copies the checkbox state into the static IkarusStaticConf.ENCR flag, which is shared rather
	 * than kept per panel.
	 */
	void jCheckBoxEncrTest_actionPerformed(ActionEvent e)
	{
		if( jCheckBoxEncrTest.isSelected() )
			IkarusStaticConf.ENCR = true;
		else
			IkarusStaticConf.ENCR = false;
	}

	/**
	 * Returns SNMP whatever tab is selected.
	 */
	public String toString()
	{
		return "SNMP";

	}

	void jButtonSubmitRefresh_actionPerformed(ActionEvent e)
	{
		GetServices();
	}

	public void ResetFields()
	{
		NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

		if(NetSets.VendorID == 7 || NetSets.VendorID == 8)
			jTabbedPaneServices.setEnabledAt(2, false);
		else
			jTabbedPaneServices.setEnabledAt(2, true);

		jPasswordFieldOld.setText("");
		jPasswordFieldOld1.setText("");
		jPasswordFieldOld2.setText("");

		jCheckBoxHTTPEnable.setSelected(false);
		jCheckBoxNTPEnable.setSelected(false);
		jCheckBoxSNMPEnable.setSelected(false);
		jCheckBoxSSHEnable.setSelected(false);

		jTextFieldInterval.setText("");
		jTextFieldPortHTTP.setText("");
		jTextFieldPortNTP.setText("");
		jTextFieldPortSSH.setText("");
		jTextFieldSNMPCommunity.setText("");
		jTextFieldSNMPCommunity1.setText("");

		jTextFieldDay.setText("");
		jTextFieldMonth.setText("");
		jTextFieldYear.setText("");

		jCheckBoxWDEnable.setEnabled(true);
		jCheckBoxWDEnable.setSelected(false);
		jTextFieldSNMPPort.setText("");
		jTextFieldPrimaryIP.setText("0.0.0.0");
		jTextFieldSecondaryIP.setText("0.0.0.0");
		jTextFieldWD_Interval.setText("0");
		jTextFieldNumOfFailures.setText("0");
	}

	/**
	 * Decodes the GET_SERV_ALL reply in the static ICP.RxBuffer into netSer. The first 10 received
	 * bytes are skipped. The rest is copied twice: into a byte array for numbers and into a char
	 * array for strings, with each byte widened to one char.
	 */
	public void ParseServicesFrame(NetServices netSer) throws Exception
	{
		// ICP.BytesRec must be at least 10, or the array size is negative and the allocation
		// throws.
		char[] BufferCopyChar = new char[ICP.BytesRec - 10];
		byte[] BufferCopyByte = new byte[ICP.BytesRec - 10];

		for(int i = 0; i< ICP.BytesRec - 10; i++)
		{
			BufferCopyChar[i] = (char)ICP.RxBuffer[i + 10];
			BufferCopyByte[i] = ICP.RxBuffer[i + 10];
		}

		int BuffIndex = 0;
		// Offsets after the skip: 0 SSH enable, 1-2 SSH port, 3 SNMP enable, 4-5 SNMP port, 6-38
		// community, 39 HTTP enable, 40-41 HTTP port, 42 NTP enable, 43-298 NTP domain, 299-300
		// NTP port, 301-302 NTP interval. Ports are little-endian: bytes 0x90 0x1F give 0x90 +
		// 0x1F*256 = 8080, and the 0xFF mask keeps bytes above 127 positive.
		netSer.ssh_enable = BufferCopyByte[BuffIndex++] & 0xFF;
		netSer.ssh_port = (int)(BufferCopyByte[BuffIndex++] & 0xFF);
		netSer.ssh_port += (int)((BufferCopyByte[BuffIndex++] & 0xFF) * 256);

		netSer.snmp_enable = BufferCopyByte[BuffIndex++] & 0xFF;
		netSer.snmp_port = BufferCopyByte[BuffIndex++] & 0xFF;
		netSer.snmp_port += (int)((BufferCopyByte[BuffIndex++] & 0xFF) * 256);

		int CommunityIndex = 0;

		// Counts bytes up to the first zero, at most 33, to get the community length. A community
		// that fills all 33 bytes has no terminator, and BuffIndex then skips the full field
		// whatever the length.
		for (int i = BuffIndex; (i < BuffIndex + 33) && (BufferCopyByte[i]!=0) ;i++ )
		{
			CommunityIndex++;
		}
		String snmp_community = netSer.snmp_community;
		netSer.snmp_community = String.copyValueOf(BufferCopyChar,BuffIndex,CommunityIndex );
		BuffIndex += 33;

		netSer.http_enable = BufferCopyByte[BuffIndex++] & 0xFF;

		netSer.http_port = (int)(BufferCopyByte[BuffIndex++] & 0xFF);
		netSer.http_port += (int)((BufferCopyByte[BuffIndex++] & 0xFF) * 256);

		netSer.ntp_enable = BufferCopyByte[BuffIndex++] & 0xFF;

		int ServerIndex = 0;

		// Applies the same zero-terminated scan to the 256-byte NTP domain field, which starts
		// right after the NTP enable byte.
		for (int i = BuffIndex; (i < BuffIndex + 256) && (BufferCopyByte[i]!=0) ;i++ )
		{
			ServerIndex++;
		}
		String ntp_domain = netSer.ntp_domain;
		netSer.ntp_domain = String.copyValueOf(BufferCopyChar,BuffIndex,ServerIndex );

		BuffIndex += 256;

		netSer.ntp_port = (int)(BufferCopyByte[BuffIndex++] & 0xFF);
		netSer.ntp_port += (int)((BufferCopyByte[BuffIndex++] & 0xFF) * 256);

		netSer.ntp_interval = (int)(BufferCopyByte[BuffIndex++] & 0xFF);
		netSer.ntp_interval += (int)((BufferCopyByte[BuffIndex++] & 0xFF) * 256);	

		// The firmware version of the device at AP_TabbedPane.localdevID decides which optional
		// trailing blocks the reply contains.
		String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;

		// Reads the date block (Year, Month, Day, one byte each) only when ParseUtil.WRAP_223
		// returns false for the firmware. Otherwise the three fields keep their earlier values and
		// the watchdog block starts three bytes sooner.
		if(!ParseUtil.WRAP_223(FW))
		{
			netSer.Year = (int)(BufferCopyByte[BuffIndex++] & 0xFF);
			netSer.Month = (int)(BufferCopyByte[BuffIndex++] & 0xFF);
			netSer.Day = (int)(BufferCopyByte[BuffIndex++] & 0xFF);
		}

		// Reads the 11-byte watchdog block only when ParseUtil.WRAP_230 returns false. The order
		// is enable, four primary address bytes, four secondary bytes, interval and failure count,
		// the same order jButtonSubmitWD_actionPerformed writes.
		if(!ParseUtil.WRAP_230(FW))
		{
			netSer.WD_Enable = BufferCopyByte[BuffIndex++] & 0xFF;
			netSer.WD_primIP[0] = BufferCopyByte[BuffIndex++] & 0xFF;
			netSer.WD_primIP[1] = BufferCopyByte[BuffIndex++] & 0xFF;
			netSer.WD_primIP[2] = BufferCopyByte[BuffIndex++] & 0xFF;
			netSer.WD_primIP[3] = BufferCopyByte[BuffIndex++] & 0xFF;									
			netSer.WD_secIP[0] = BufferCopyByte[BuffIndex++] & 0xFF;
			netSer.WD_secIP[1] = BufferCopyByte[BuffIndex++] & 0xFF;
			netSer.WD_secIP[2] = BufferCopyByte[BuffIndex++] & 0xFF;
			netSer.WD_secIP[3] = BufferCopyByte[BuffIndex++] & 0xFF;			
			netSer.WD_Interval = BufferCopyByte[BuffIndex++] & 0xFF;
			netSer.WD_failures = BufferCopyByte[BuffIndex++] & 0xFF;			
		}
	}

	/**
	 * Starts a read of every service setting, whose reply is handled by the callback set below.
	 * The fields are cleared first, so a failed read leaves blanks rather than earlier values.
	 */
	public void GetServices()
	{
		try
		{
			this.ResetFields();

			NetSettings NetSets = (NetSettings)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;		
			// The callback is stored in CommProt.updater before the command is committed. Each
			// later command on this CommProt replaces it, which is why every handler in this class
			// installs its own callback just before its commit.
			NetSets.CommProt.updater = new SwingUpdater(){

				public void update()
				{
					try
					{
						// CheckErrorStatus throws ICP_Exception when the reply reports an error.
						// In that case, and on any parse failure, the status bar shows failure and
						// the cleared fields stay blank.
						ICP.CheckErrorStatus();
						NetServices NetServs = (NetServices)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;
						// Decoding must come before FillFields, because FillFields shows the
						// NetServices object that ParseServicesFrame has just filled.
						ParseServicesFrame(NetServs);
						FillFields(NetServs);

						AP_TabbedPane.UpdateStatusBar("Network Services retrieved succesfully", false);						
					}
					catch(ICP_Exception ex)
					{
						AP_TabbedPane.UpdateStatusBar("Network Services retrieval failed", false);													
					}
					catch(Exception exe)
					{
						AP_TabbedPane.UpdateStatusBar("Network Services retrieval failed", false);																								
					}

				}};

				ICP_Header Head = new ICP_Header();
				Head.cmdID = ICP_IDs.GET_SERV_ALL;

				// GET_SERV_ALL carries no payload. A non-null result from CommitCommand shows the
				// pending message with true. A null result reports nothing.
				if( NetSets.CommProt.CommitCommand(null, Head) != null)
				{
					AP_TabbedPane.UpdateStatusBar("Retrieving Network Services", true);													
					return;
				}
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}


	/**
	 * Copies netSer into the widgets. Each checkbox is ticked only for the value 1, so 2 or any
	 * other non-zero value shows as unchecked. Numbers become decimal text, and the watchdog
	 * addresses are formatted by ParseUtil.IP_TO_STR.
	 */
	public void FillFields(NetServices netSer)
	{
		Integer portnum = new Integer(0);
		if(netSer.http_enable == 1)
			jCheckBoxHTTPEnable.setSelected(true);
		else
			jCheckBoxHTTPEnable.setSelected(false);

		if(netSer.ntp_enable == 1)
			jCheckBoxNTPEnable.setSelected(true);
		else
			jCheckBoxNTPEnable.setSelected(false);

		if(netSer.snmp_enable == 1)
			jCheckBoxSNMPEnable.setSelected(true);
		else
			jCheckBoxSNMPEnable.setSelected(false);

		if(netSer.ssh_enable == 1)
			jCheckBoxSSHEnable.setSelected(true);
		else
			jCheckBoxSSHEnable.setSelected(false);

		if(netSer.WD_Enable == 1)
			jCheckBoxWDEnable.setSelected(true);		
		else
			jCheckBoxWDEnable.setSelected(false);		

		jTextFieldInterval.setText(Integer.toString(netSer.ntp_interval));
		jTextFieldPortHTTP.setText(Integer.toString(netSer.http_port));
		jTextFieldPortNTP.setText(Integer.toString(netSer.ntp_port));
		jTextFieldPortSSH.setText(Integer.toString(netSer.ssh_port));
		jTextFieldSNMPPort.setText(Integer.toString(netSer.snmp_port));

		jTextFieldSNMPCommunity.setText(netSer.snmp_community);
		// The NTP domain goes into jTextFieldSNMPCommunity1, the Domain field on the NTP tab.
		jTextFieldSNMPCommunity1.setText(netSer.ntp_domain);

		// Day, month and year go into two-character fields. A value of 100 or more is rejected by
		// CharLimitedDocument and the field ends up empty.
		jTextFieldDay.setText(Integer.toString(netSer.Day));	
		jTextFieldMonth.setText(Integer.toString(netSer.Month));	
		jTextFieldYear.setText(Integer.toString(netSer.Year));

		jTextFieldPrimaryIP.setText(ParseUtil.IP_TO_STR(netSer.WD_primIP));
		jTextFieldSecondaryIP.setText(ParseUtil.IP_TO_STR(netSer.WD_secIP));
		jTextFieldWD_Interval.setText(Integer.toString(netSer.WD_Interval));
		jTextFieldNumOfFailures.setText(Integer.toString(netSer.WD_failures));
	}

	/**
	 * Copies every widget back into the device's shared NetServices, whatever section is being
	 * submitted, so each Submit also stores the edits made on other tabs. A day, month or year
	 * that fails to parse becomes 0. A port, interval, address or failure count that fails to
	 * parse keeps its earlier value: an HTTP port of "abc" keeps the last port read.
	 */
	public void SaveFields()
	{
		NetServices netSer = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;

		Integer portnum = new Integer(0);

		try
		{
			netSer.Day = Integer.parseInt(jTextFieldDay.getText());
		} 
		catch (Exception ex) 
		{
			netSer.Day = 0;
		}

		try
		{
			netSer.Month = Integer.parseInt(jTextFieldMonth.getText());
		} 
		catch (Exception ex)  
		{
			netSer.Month = 0;
		}

		try
		{
			netSer.Year = Integer.parseInt(jTextFieldYear.getText());
		} 
		catch (Exception ex) 
		{
			netSer.Year = 0;
		}

		if(jCheckBoxHTTPEnable.isSelected())
			netSer.http_enable = 1;
		else
			netSer.http_enable = 0;

		if(jCheckBoxNTPEnable.isSelected())
			netSer.ntp_enable = 1;
		else
			netSer.ntp_enable = 0;

		if(jCheckBoxSNMPEnable.isSelected())
			netSer.snmp_enable = 1;
		else
			netSer.snmp_enable = 0;

		if(jCheckBoxSSHEnable.isSelected())
			netSer.ssh_enable = 1;
		else
			netSer.ssh_enable = 0;

		try
		{
			// trim lets a value such as " 123 " parse. Without it parseInt would throw and the old
			// value would stay.
			netSer.ntp_interval = Integer.parseInt(jTextFieldInterval.getText().trim());
		}
		catch(Exception ex)
		{}

		try
		{
			netSer.http_port = Integer.parseInt(jTextFieldPortHTTP.getText().trim());
		}
		catch(Exception ex)
		{}	

		try
		{
			netSer.ntp_port = Integer.parseInt(jTextFieldPortNTP.getText().trim());		
		}
		catch(Exception ex)
		{}

		try
		{
			netSer.ssh_port = Integer.parseInt(jTextFieldPortSSH.getText().trim());
		}
		catch(Exception ex)
		{}	

		try
		{
			netSer.snmp_port = Integer.parseInt(jTextFieldSNMPPort.getText().trim());		
		}
		catch(Exception ex)
		{}

		// Community and domain are stored untrimmed. Their lengths are checked only by the SNMP
		// and NTP submit handlers.
		netSer.snmp_community = jTextFieldSNMPCommunity.getText();
		netSer.ntp_domain = jTextFieldSNMPCommunity1.getText();


		if(jCheckBoxWDEnable.isSelected())
			netSer.WD_Enable = 1;
		else
			netSer.WD_Enable = 0;

		try
		{
			// IPStrToInt replaces the whole address array. If it throws, the previous array stays.
			netSer.WD_primIP = ParseUtil.IPStrToInt(jTextFieldPrimaryIP.getText());
		}
		catch(Exception ex)
		{}

		try
		{
			netSer.WD_secIP = ParseUtil.IPStrToInt(jTextFieldSecondaryIP.getText());		
		}
		catch(Exception ex)
		{}

		try
		{
			netSer.WD_Interval = Integer.parseInt(jTextFieldWD_Interval.getText().trim());
		}
		catch(Exception ex)
		{}

		try
		{
			netSer.WD_failures = Integer.parseInt(jTextFieldNumOfFailures.getText().trim());
		}
		catch(Exception ex)
		{}
	}

	/**
	 * Sends SET_SERV_SNMP. SaveFields runs first because the payload is built from NetServices,
	 * not directly from the widgets.
	 */
	void jButtonSubmitSNMP_actionPerformed(ActionEvent e)
	{

		this.SaveFields();

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		NetServices netSers = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SET_SERV_SNMP;

		// The SNMP payload is 36 bytes: enable, port low, port high, then the community from
		// offset 3 in a 33-byte field. Unused bytes stay zero and end the string. A community
		// longer than 33 characters is refused with a message and nothing is sent.
		byte[] BufferSized = new byte[36];

		// The enable byte is 0 or 1, as set by SaveFields from the checkbox.
		BufferSized[0] = (byte)netSers.snmp_enable;

		char[] comm = new char[33];
		// toCharArray returns a new array of the community's own length, replacing the 33-slot
		// array above. Each char is later cut to its low 8 bits by the byte cast. A 33-character
		// community fills indices 3 to 35, the last byte of the payload.
		comm = netSers.snmp_community.toCharArray();
		if(comm.length > 33)
		{
			OptionDialog.ok("SNMP Community must not exceed 33 characters");
			return;
		}

		// The port is split little-endian: 161 is sent as 0xA1 then 0x00. Bits above the low 16
		// are dropped.
		BufferSized[1] =(byte) (netSers.snmp_port & 0x00FF);
		BufferSized[2] =(byte) ((netSers.snmp_port & 0xFF00) >>> 8);

		for(int i = 0; i < comm.length; i++)
			BufferSized[i+3] = (byte)comm[i];

		// The payload length goes into the header low byte first, so 36 becomes 36 then 0.
		Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0x00FF);
		Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xFF00) >>> 8);

		// On an error reply the callback shows the device's error text, then the failure status.
		NetSets.CommProt.updater = new SwingUpdater(){

			public void update()
			{
				try
				{
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("SNMP Configuration set succesfully", false);						
				}
				catch(ICP_Exception ex)
				{
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("SNMP Configuration set failed", false);
				}

			}};

			// A non-null commit result shows the pending message, with true as used for requests
			// still under way.
			if( NetSets.CommProt.CommitCommand(BufferSized, Head) != null)
			{
				AP_TabbedPane.UpdateStatusBar("Setting SNMP Configuration", true);																	
				return;
			}		
	}

	/**
	 * Sends SET_SERV_HTTP with three bytes: enable, then the port little-endian. An enabled port
	 * 8080 becomes 0x01 0x90 0x1F. The same command is used when the tab is labelled FTP.
	 */
	void jButtonSubmitHTTP_actionPerformed(ActionEvent e)
	{
		this.SaveFields();

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		NetServices netSers = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SET_SERV_HTTP;

		byte[] BufferSized = new byte[3];
		BufferSized[0] = (byte)netSers.http_enable;
		BufferSized[1] =(byte)(netSers.http_port & 0x00FF);
		BufferSized[2] =(byte)((netSers.http_port & 0xFF00) >>> 8);

		Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0x00FF);
		Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xFF00) >>> 8);

		NetSets.CommProt.updater = new SwingUpdater(){

			public void update()
			{
				try
				{
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("HTTP Configuration set succesfully", false);						
				}
				catch(ICP_Exception ex)
				{
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("HTTP Configuration set failed", false);
				}
			}};

			if( NetSets.CommProt.CommitCommand(BufferSized, Head) != null)
			{
				AP_TabbedPane.UpdateStatusBar("Setting HTTP Configuration", true);																					
				return;
			}		
	}

	/**
	 * Sends SET_SERV_SSH with the same three-byte layout as HTTP: an enabled port 22 becomes 0x01
	 * 0x16 0x00.
	 */
	void jButtonSubmitSSH__actionPerformed(ActionEvent e)
	{
		this.SaveFields();

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		NetServices netSers = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SET_SERV_SSH;

		byte[] BufferSized = new byte[3];
		BufferSized[0] = (byte)netSers.ssh_enable;
		BufferSized[1] =(byte) (netSers.ssh_port & 0x00FF);
		BufferSized[2] =(byte) ((netSers.ssh_port & 0xFF00) >>> 8);

		Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0x00FF);
		Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xFF00) >>> 8);

		NetSets.CommProt.updater = new SwingUpdater(){

			public void update()
			{
				try
				{
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("SSH Configuration set succesfully", false);						
				}
				catch(ICP_Exception ex)
				{
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("SSH Configuration set failed", false);
				}
			}};

			if( NetSets.CommProt.CommitCommand(BufferSized, Head) != null)
			{
				AP_TabbedPane.UpdateStatusBar("Setting SSH Configuration", true);																					
				return;
			}					
	}

	/**
	 * Sends SET_SERV_NTP with a 261-byte payload. Byte 0 is the enable flag, bytes 1-256 hold the
	 * domain, 257-258 the port and 259-260 the interval, both little-endian. A domain shorter than
	 * 256 leaves zero bytes after it, which ParseServicesFrame reads as its end.
	 */
	void jButtonSubmitNTP_actionPerformed(ActionEvent e)
	{
		this.SaveFields();

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		NetServices netSers = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SET_SERV_NTP;

		byte[] BufferSized = new byte[261];

		int BuffIndex = 0;
		BufferSized[BuffIndex++] = (byte)netSers.ntp_enable;

		char[] domain = new char[256];
		// A domain of exactly 256 characters is accepted and fills bytes 1 to 256 with no zero
		// after it. A longer one is refused before anything is sent.
		domain = netSers.ntp_domain.toCharArray();
		if(domain.length > 256)
		{
			OptionDialog.ok("NTP Domain must not exceed 256 characters");
			return;
		}

		for(int i = 0; i < domain.length; i++)
			BufferSized[BuffIndex + i] = (byte)domain[i];

		BuffIndex += 256;

		BufferSized[BuffIndex++] =(byte)(netSers.ntp_port & 0x00FF);
		BufferSized[BuffIndex++] =(byte)((netSers.ntp_port & 0xFF00) >>> 8);
		// An interval of 600 is 0x0258, sent as 0x58 then 0x02.
		BufferSized[BuffIndex++] =(byte)(netSers.ntp_interval & 0x00FF);
		BufferSized[BuffIndex++] =(byte)((netSers.ntp_interval & 0xFF00) >>> 8);

		Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0x00FF);
		Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xFF00) >>> 8);

		NetSets.CommProt.updater = new SwingUpdater(){

			public void update()
			{
				try
				{
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("NTP Configuration set succesfully", false);											
				}
				catch(ICP_Exception ex)
				{
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("NTP Configuration set failed", false);																
				}
			}};

			if( NetSets.CommProt.CommitCommand(BufferSized, Head) != null)
			{
				AP_TabbedPane.UpdateStatusBar("Setting NTP Configuration", true);										
				return;
			}				
	}	

	/**
	 * Lets the user pick a file through CertFilter and remembers its folder in DIR_PATHS.WebCert
	 * for the next chooser. It reads the whole file into CertBuffer and starts the transfer with
	 * CertType 1. Cancelling the chooser leaves CertBuffer as it was.
	 */
	void jButtonUploadCert_actionPerformed(ActionEvent e)
	{
		try
		{
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new CertFilter());
			fc.setAcceptAllFileFilterUsed(false);
			fc.setCurrentDirectory(new File(DIR_PATHS.WebCert));
			int returnVal = fc.showDialog(this,  "Select");
			if(returnVal == JFileChooser.APPROVE_OPTION)
			{
				File file = fc.getSelectedFile();
				ProfileMngr prof = new ProfileMngr();
				DIR_PATHS.WebCert = fc.getCurrentDirectory().getPath();

				FileInputStream fis = null;
				fis = new FileInputStream(file.getPath());
				// The size comes from the file channel and is cast to int for the buffer. A single
				// read call must fill the buffer: if it returns fewer bytes, nothing is sent and
				// no message is shown.
				long fileSize = fis.getChannel().size();
				CertBuffer = new byte[(int)fileSize];

				int readSize = fis.read(CertBuffer);
				fis.close();

				if(readSize == (int)fileSize)
				{
					CertBufferFrag = 0;
					NetDevice NetDev = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);

					NetSettings NetSets = NetDev.netSettings;

					CertType = 1;

					// CheckFileSize is called before show(). show() on a modal dialog does not
					// return until the dialog closes, so placed after it the transfer would start
					// only once the dialog was dismissed.
					CheckFileSize();

					FWProg.setTitle("Transferring Server Certificate file");
					Dimension dlgSize = FWProg.getPreferredSize();

					Dimension frmSize = LocalParent.getSize();
					Point loc = LocalParent.getLocation();

					// Centres the dialog on the parent frame: a frame 1000 wide at x 100 with a
					// dialog 400 wide gives x = (1000 - 400) / 2 + 100 = 400.
					FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
					FWProg.jButtonCancel.setText("Cancel");
					FWProg.setModal(true);

					FWProg.pack();
					FWProg.show();
				}
			}
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Announces an upload by sending a header-only command of type FILE_TRANSFER that carries the
	 * total length in FileSize. The command is ClientCert for CertType 1 and ServerCert otherwise.
	 * On a good reply it starts the fragment chain with SendFileSegment. CertBuffer and CertType
	 * must already be set by an upload handler.
	 */
	public void CheckFileSize()
	{
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

		ICP_Header Head = new ICP_Header();

		if(CertType == 1)
			Head.cmdID = ICP_IDs.ClientCert;
		else
			Head.cmdID = ICP_IDs.ServerCert;


		int TotalLength = CertBuffer.length;
		Head.Type = (byte)ICP_Header.FILE_TRANSFER;

		// The length goes out as four little-endian bytes: 45000 is 0x0000AFC8, sent as 0xC8,
		// 0xAF, 0x00, 0x00.
		Head.FileSize[0] = (byte)(TotalLength & 0x000000FF);
		Head.FileSize[1] = (byte)((TotalLength & 0x0000FF00) >>> 8);
		Head.FileSize[2] = (byte)((TotalLength & 0x00FF0000) >>> 16);
		Head.FileSize[3] = (byte)((TotalLength & 0xFF000000) >>> 24);

		NetSets.CommProt.updater = new SwingUpdater(){

			public void update()
			{
				try
				{
					ICP.CheckErrorStatus();

					NetSettings NetSets = new NetSettings();
					NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

					SendFileSegment(NetSets);					
				}
				catch(ICP_Exception ex)
				{
					// On an error reply the dialog is shown as a finished failure: the button
					// reads OK, the bar is full at 100, and the device's error text appears.
					FWProg.jButtonCancel.setText("OK");
					FWProg.setTitle("Certificate transfer failed");
					AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);																					
					FWProg.jProgressBar1.setValue(100);
					OptionDialog.ok(ex.getError());
				}
			}};

			if( NetSets.CommProt.CommitCommand(null, Head) == null)
			{
				return;
			}
	}

	/**
	 * Sends fragment number CertBufferFrag and advances the counter. The callback for each good
	 * reply calls this method again, so fragments go out one at a time, and the next leaves only
	 * after the previous one is acknowledged.
	 */
	public void SendFileSegment(NetSettings   NetSets)
	{
		int TotalLength = CertBuffer.length;
		byte[] TxBuffer = null;

		// The last fragment is the one whose index equals TotalLength / FRAGMENT_SIZE, and it
		// carries the remainder. When the length is an exact multiple, the chain stops before
		// that index, so every fragment sent is full.
		if(CertBufferFrag == (TotalLength/FRAGMENT_SIZE))
		{
			// For a 45000-byte file, fragment 2 gets 45000 % 20000 = 5000 bytes.
			TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
		}
		else
		{
			TxBuffer = new byte[FRAGMENT_SIZE];
		}

		if (TxBuffer != null)
		{
			for(int i = 0; i < TxBuffer.length; i++)
			{
				// Fragment n starts at n * 20000 in CertBuffer, so fragment 2 copies bytes 40000
				// to 44999.
				TxBuffer[i] = CertBuffer[CertBufferFrag*FRAGMENT_SIZE + i];
			}

			// The counter is incremented before the header is built, so the first fragment sees 1
			// here and is marked FILE_TRANSFER. Later fragments are marked FILE_TRANSFER_CONT.
			CertBufferFrag++;

			ICP_Header Head = new ICP_Header();					
			// CertType 1 sends fragments under SetHTTPCert1, and any other value under
			// SetHTTPCert2.
			if(CertType == 1)
				Head.cmdID = ICP_IDs.SetHTTPCert1;
			else
				Head.cmdID = ICP_IDs.SetHTTPCert2;

			if(CertBufferFrag == 1)
				Head.Type = (byte)ICP_Header.FILE_TRANSFER;
			else
				Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;

			// Every fragment repeats the total file length, not its own length.
			Head.FileSize[0] = (byte)(TotalLength & 0x000000FF);
			Head.FileSize[1] = (byte)((TotalLength & 0x0000FF00) >>> 8);
			Head.FileSize[2] = (byte)((TotalLength & 0x00FF0000) >>> 16);
			Head.FileSize[3] = (byte)((TotalLength & 0xFF000000) >>> 24);				

			// The fragment length takes two bytes: 20000 is 0x4E20, sent as 0x20 then 0x4E.
			// FRAGMENT_SIZE must stay below 65536 to fit.
			Head.sizeOfPayload[0] = (byte)(TxBuffer.length & 0x00FF);
			Head.sizeOfPayload[1] = (byte)((TxBuffer.length & 0xFF00) >>> 8);				

			NetSets.CommProt.updater = new SwingUpdater(){

				public void update()
				{

					try
					{						
						NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

						ICP.CheckErrorStatus();					
						// NumOfFrags rounds up: 45000 bytes gives 2 + 1 = 3, and 40000 gives 2.
						// The chain continues while CertBufferFrag, already past the acknowledged
						// fragment, is below this count.
						int NumOfFrags = 0;
						if(CertBuffer.length % FRAGMENT_SIZE > 0)
						{
							NumOfFrags++;
						}
						NumOfFrags += (CertBuffer.length/FRAGMENT_SIZE);
						if(CertBufferFrag < NumOfFrags )
						{
							try
							{								
								ICP.CheckErrorStatus();					
								ICP icp = NetSets.CommProt;

								// The next fragment goes out only while ICP.isActive() holds.
								// Otherwise the dialog shows failure with the bar at 100.
								if(ICP.isActive())
								{
									SendFileSegment(NetSets);
									AP_TabbedPane.UpdateStatusBar("Transfering Certificate file", false);									
									// Progress is computed after SendFileSegment has advanced the
									// counter. When fragment 1 of 3 is sent, it reads 2 / 3 * 100,
									// shown as 66.
									FWProg.jProgressBar1.setValue((int)((float)CertBufferFrag/(float)NumOfFrags * 100));

									// Remaining time is (NumOfFrags - CertBufferFrag) * 60000 /
									// ICP.CurrentRate, labelled in seconds. With 3 fragments and
									// the counter at 2, the numerator is 60000.
									int RemainingTime  = (int)((NumOfFrags-CertBufferFrag)*60000/ICP.CurrentRate);									
									String remSecs = new String();
									remSecs = Integer.toString(RemainingTime);
									remSecs = remSecs + " secs";
									FWProg.jLabelSecs.setText(remSecs);

									return;
								}
								else
								{
									FWProg.jButtonCancel.setText("OK");
									FWProg.setTitle("Certificate file transfer failed");
									AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);									
									FWProg.jProgressBar1.setValue(100);
									return;
								}
							}
							catch(ICP_Exception ex)
							{
								// An error status at this point cancels the dialog, shows the
								// device's error and resets the bar to 0.
								FWProg.cancel();
								OptionDialog.ok(ex.getError());																				
								AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);								
								FWProg.jProgressBar1.setValue(0);
								return;																				
							}
						}
						// Reached once CertBufferFrag equals NumOfFrags, that is, after the reply
						// to the last fragment has passed CheckErrorStatus.
						FWProg.setTitle("Certificate transfer completed succesfully");
						FWProg.jButtonCancel.setText("OK");
						FWProg.jProgressBar1.setValue(0);
						AP_TabbedPane.UpdateStatusBar("Certificate transfer completed", false);												
						return;
					}
					catch(Exception ex)
					{
						// Any exception reaching this outer catch cancels the dialog and resets
						// the bar, with only the status bar reporting the failure.
						FWProg.cancel();
						FWProg.jProgressBar1.setValue(0);
						AP_TabbedPane.UpdateStatusBar("Certificate file transfer failed", false);																
						return;
					}
				}};

				if( NetSets.CommProt.CommitCommand(TxBuffer, Head) == null)
				{
					return;
				}
		}
	}

	/**
	 * Follows the certificate upload flow but with CertType 2, which selects ServerCert for the
	 * announcement and SetHTTPCert2 for the fragments.
	 */
	void jButtonUploadCert1_actionPerformed(ActionEvent e)
	{
		try
		{
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new CertFilter());
			fc.setAcceptAllFileFilterUsed(false);
			fc.setCurrentDirectory(new File(DIR_PATHS.WebCert));
			int returnVal = fc.showDialog(this,  "Select");
			if(returnVal == JFileChooser.APPROVE_OPTION)
			{
				File file = fc.getSelectedFile();
				ProfileMngr prof = new ProfileMngr();
				DIR_PATHS.WebCert = fc.getCurrentDirectory().getPath();

				FileInputStream fis = null;
				fis = new FileInputStream(file.getPath());
				long fileSize = fis.getChannel().size();
				CertBuffer = new byte[(int)fileSize];

				int readSize = fis.read(CertBuffer);
				fis.close();

				if(readSize == (int)fileSize)
				{
					CertBufferFrag = 0;
					NetDevice NetDev = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);

					NetSettings NetSets = NetDev.netSettings;

					CertType = 2;

					CheckFileSize();

					FWProg.setTitle("Transferring Server Certificate file");
					Dimension dlgSize = FWProg.getPreferredSize();

					Dimension frmSize = LocalParent.getSize();
					Point loc = LocalParent.getLocation();

					FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
					FWProg.jButtonCancel.setText("Cancel");
					FWProg.setModal(true);
					FWProg.pack();
					FWProg.show();
				}
			}
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * The new password and its retype must match exactly. On a mismatch nothing is built or sent.
	 */
	void jButtonSubmitSec_actionPerformed(ActionEvent e)
	{
		if(!jPasswordFieldOld1.getText().equals(jPasswordFieldOld2.getText()))
		{
			OptionDialog.ok("New Password check failed");
			return;
		}

		// The password payload is 128 bytes: the key derived from the old password starts at byte
		// 0, and the new password's bytes start at byte 64. A new password longer than 64 bytes
		// is refused with a message. Unused bytes stay zero.
		byte[] Data = new byte[128];

		byte[] OldPasswd = ICP_EncrUtils.GetFullKey(jPasswordFieldOld.getText());

		System.arraycopy(OldPasswd, 0, Data, 0, OldPasswd.length);

		// getBytes uses the platform default charset, so the 64-byte limit counts bytes, not
		// characters, and a non-ASCII character may take more than one.
		byte[] NewPasswd = jPasswordFieldOld1.getText().getBytes();
		if(NewPasswd.length > 64)
		{
			OptionDialog.ok("New Password is too long");
			return;
		}

		System.arraycopy(NewPasswd, 0, Data, 64, NewPasswd.length);

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		NetServices netSers = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SET_SERV_PASSWD;

		// The payload length of 128 goes into the header as 0x80 then 0x00.
		Head.sizeOfPayload[0] = (byte)(Data.length & 0x00FF);
		Head.sizeOfPayload[1] = (byte)((Data.length & 0xFF00) >>> 8);

		NetSets.CommProt.updater = new SwingUpdater(){

			public void update()
			{
				try
				{
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("Password Configuration set succesfully", false);																
				}
				catch(ICP_Exception ex)
				{
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("Password Configuration set failed", false);																					
				}
			}};

			if( NetSets.CommProt.CommitCommand(Data, Head) != null)
			{
				AP_TabbedPane.UpdateStatusBar("Setting Password Configuration",true);																									
				return;
			}
	}

	/**
	 * Sends SET_SERV_DATE as three bytes in the order Year, Month, Day, the same order
	 * ParseServicesFrame reads. Each value keeps only its low byte, so the year 09 is sent as 9,
	 * and a field that failed to parse goes out as 0.
	 */
	void jButtonSubmitDate_actionPerformed(ActionEvent e)
	{
		this.SaveFields();

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		NetServices netSers = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SET_SERV_DATE;

		byte[] BufferSized = new byte[3];

		int BuffIndex = 0;

		BufferSized[BuffIndex++] =(byte)(netSers.Year & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.Month & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.Day & 0x00FF);

		Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0x00FF);
		Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xFF00) >>> 8);

		NetSets.CommProt.updater = new SwingUpdater(){

			public void update()
			{
				try
				{
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("Date Configuration set succesfully", false);								
				}
				catch(ICP_Exception ex)
				{
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("Date Configuration set failed", false);														
				}
			}};

			if( NetSets.CommProt.CommitCommand(BufferSized, Head) != null)
			{
				AP_TabbedPane.UpdateStatusBar("Setting Date Configuration", true);																		
				return;
			}				
	}

	/**
	 * Sends SET_SERV_WD as 11 bytes in the order ParseServicesFrame reads the watchdog block:
	 * enable, primary address, secondary address, interval, failures.
	 */
	void jButtonSubmitWD_actionPerformed(ActionEvent e)
	{
		this.SaveFields();

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		NetServices netSers = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).Serv;

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SET_SERV_WD;

		byte[] BufferSized = new byte[11];

		int BuffIndex = 0;

		BufferSized[BuffIndex++] =(byte)(netSers.WD_Enable & 0x00FF);

		// Address bytes go out in array order, starting with index 0.
		BufferSized[BuffIndex++] =(byte)(netSers.WD_primIP[0] & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.WD_primIP[1] & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.WD_primIP[2] & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.WD_primIP[3] & 0x00FF);

		BufferSized[BuffIndex++] =(byte)(netSers.WD_secIP[0] & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.WD_secIP[1] & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.WD_secIP[2] & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.WD_secIP[3] & 0x00FF);


		// The interval and failure count take one byte each: an interval of 300 is sent as 300 &
		// 0xFF = 44.
		BufferSized[BuffIndex++] =(byte)(netSers.WD_Interval & 0x00FF);
		BufferSized[BuffIndex++] =(byte)(netSers.WD_failures & 0x00FF);

		Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0x00FF);
		Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xFF00) >>> 8);

		NetSets.CommProt.updater = new SwingUpdater(){

			public void update()
			{
				try
				{
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("WatchDog Configuration set succesfully", false);																	
				}
				catch(ICP_Exception ex)
				{
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("WatchDog Configuration set failed", false);																						
				}
			}};

			if( NetSets.CommProt.CommitCommand(BufferSized, Head) != null)
			{
				AP_TabbedPane.UpdateStatusBar("Setting WatchDog Configuration", true);																							
				return;
			}				
	}	
	

	//sub class ToolButt: button with a multi-line tooltip
	public class ToolButt extends JButton
	{		
		/**
		 * Swing calls this to build the tip, so returning JMultiLineToolTip makes it handle the
		 * tooltip text of this button.
		 */
		public JToolTip createToolTip() 
		{
			return new JMultiLineToolTip();
		}
	}

	/**
	 * Plain document that refuses any insert that would take it past maxLength characters.
	 * Removals are not limited. It is used with a limit of 2 for the day, month and year fields.
	 */
	class CharLimitedDocument extends PlainDocument 
	  {
	    private int maxLength;

	    private JTextField textField;
	    
		/**
		 * A new limit applies only to later inserts. Text already longer than the limit is kept.
		 */
		public void setLimit(int limit)
	    {
	    	maxLength = limit;
	    }
	    public int getLimit()
	    {
	    	return maxLength;
	    }
	    
	    public CharLimitedDocument(int limit) 
	    {
	      super();
	      maxLength = limit;
	    }

	    public CharLimitedDocument(int limit, JTextField textField) 
	    {
	      this(limit);
	      this.textField = textField;
	    }

	    /**
	     * The text already held plus str must fit the limit. With limit 2, typing stops after two
	     * characters, and a longer paste or setText is dropped.
	     */
	    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
	    {
	      if (getLength() + str.length() <= maxLength) 
	      {
	        super.insertString(offs, str, a);
	      }
	    }
	  }
}
