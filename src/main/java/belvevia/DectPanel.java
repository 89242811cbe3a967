/*
 * Shows and edits the telephony (DECT) settings of the device picked by AP_TabbedPane.localdevID,
 * keeping the values in that device's NetSettings.DECT_CONF and its module1 and module2 records.
 * Refresh sends GetDect: ParseDectConfiguration decodes the reply from ICP.RxBuffer by a fixed
 * byte layout, and UpdateFields then copies the result into the controls. Submit goes the other
 * way: saveMod and saveGen copy the controls into DECT_CONF, and SetGenDect packs them into the
 * same layout. The module combo box chooses which module record the module controls show, and it
 * saves the edits of the module being left first. Each device command installs a SwingUpdater on
 * the device's CommProt before CommitCommand, and that updater handles the reply. Firmware upgrade
 * reads a file into the shared FWBuffer and sends it in FRAGMENT_SIZE pieces, and each reply's
 * updater sends the next piece.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

//**************************************************************
// DectPanel class creates DECT panel
//**************************************************************
public class DectPanel extends JPanel
{
	/**
	 * Holds the text of the module entry whose fields are on screen.
	 * jComboBoxModuleNum_actionPerformed compares the new selection with it to decide whether a
	 * save is needed, then stores the new text here.
	 */
	public String currentModule = new String();
	/**
	 * Bytes per firmware fragment in SendFileSegment. A 31000-byte file goes out as 15000, 15000
	 * and 1000 bytes.
	 */
	int FRAGMENT_SIZE = 15000;
	/**
	 * Command ID chosen in jButtonUpgrade_actionPerformed. CheckFileSize and every SendFileSegment
	 * header reuse it, so it must be set before FW_Upgrade runs.
	 */
	byte[] selectedCommand = null;
	/**
	 * Progress dialog shared by every firmware transfer. The segment updaters set its bar, its
	 * remaining-time label and its button text, and they cancel it when the transfer ends or
	 * fails.
	 */
	FWProgressDlg FWProg = null;
	/**
	 * Frame used to centre the firmware dialog. FW_Upgrade reads its size and location, so
	 * SetParent must be called before an upgrade.
	 */
	Frame LocalParent;
	/**
	 * Start of the current countdown in epoch milliseconds. InitCountDown sets it and ProgUpdate
	 * reads it.
	 */
	long InTime = 0;
	/**
	 * Countdown length in milliseconds. ProgUpdate divides the elapsed time by it to get a 0 to
	 * 100 percentage.
	 */
	int DurTime = 60000;
	/**
	 * Created fresh by each InitCountDown and cancelled by termCountDown. termCountDown needs a
	 * prior InitCountDown, because it calls cancel on this field.
	 */
	Timer UpdTimer = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelMain = new JPanel();
	JPanel jPanelMod1 = new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JPanel jPanel1 = new JPanel();
	TitledBorder titledBorder3;
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPaneVersion = new JScrollPane();
	/**
	 * Read-only text that shows DECT_CONF.Version. saveGen copies its text back into Version on
	 * every submit.
	 */
	JTextArea jTextAreaVersion = new JTextArea();
	JCheckBox jCheckBoxEnableTelephony = new JCheckBox();
	JPanel jPanel2 = new JPanel();
	TitledBorder titledBorder4;
	TitledBorder titledBorder5;
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField jTextFieldGWIP = new JTextField();
	JTextField jTextFieldGWSub = new JTextField();
	JButton jButtonSubmitDect = new JButton();
	JLabel jLabel3 = new JLabel();
	JTextField jTextFieldPIN1 = new JTextField();
	JButton jButtonSetRegistration = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	JLabel jLabel4 = new JLabel();
	/**
	 * Shows the IPUI Vector of the selected module. updateModuleFields, UpdateFields and the
	 * registration updater pass it that module's own Vector.
	 */
	JList jList1 = new JList();
	JPanel jPanel3 = new JPanel();
	JPanel jPanelSelections = new JPanel();
	JLabel jLabelDect = new JLabel();
	JButton jButtonSubmitRefresh = new JButton();
	JLabel jLabel5 = new JLabel();
	JProgressBar jProgressBar1 = new JProgressBar();
	JButton jButtonUpgrade = new JButton();
	JLabel jLabel9 = new JLabel();
	JComboBox jComboBoxVOIP_Protocol = new JComboBox();
	JCheckBox jCheckBoxProgressTone = new JCheckBox();
	/**
	 * Module selector with the items "1" and "2". Throughout the class, index 0 maps to module1
	 * and index 1 maps to module2.
	 */
	JComboBox jComboBoxModuleNum = new JComboBox();
	JLabel jLabel10 = new JLabel();
	JTextField jTextFieldARI = new JTextField();
	JLabel jLabel11 = new JLabel();
	JTextField jTextFieldRPN = new JTextField();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	/**
	 * Distance choices from "300" to "7500" in steps of 100, which makes 73 items. saveMod parses
	 * the selected text back to an int.
	 */
	JComboBox jComboBoxDistance = new JComboBox();
	JCheckBox jCheckBoxEnableDectModule = new JCheckBox();
	JLabel jLabel14 = new JLabel();
	JComboBox jComboBoxVersion = new JComboBox();
	JLabel jLabel15 = new JLabel();
	JComboBox jComboBoxFreqs = new JComboBox();
	JButton jButton1 = new JButton();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JTextField jTextFieldLocationCall = new JTextField();
	JCheckBox jCheckBoxLocCall = new JCheckBox();

	//******************************************************
	// Construct the panel
	//******************************************************
	public DectPanel()
	{
		// If building the controls throws, the exception is printed and the panel keeps whatever
		// was built before the failure.
		try
		{
			initComponents();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Stores the frame that FW_Upgrade uses to place the progress dialog. Call it before any
	 * upgrade.
	 */
	public void SetParent(Frame Parent)
	{
		LocalParent = Parent;
	}

	//******************************************************
	// Initialize components of panel
	//******************************************************
	private void initComponents() throws Exception
	{
		//********************************************************
		// Protocol combo box - HARDCODED
		//********************************************************
		jComboBoxVOIP_Protocol.addItem("H.323");
		// Item order defines the protocol code. saveGen stores the index plus one, so the first
		// item is 1 and the second is 2, and UpdateFields maps back with Protocol minus one.
		jComboBoxVOIP_Protocol.addItem("SIP");
		//********************************************************
		// Module numbers - HARDCODED
		//********************************************************		
		jComboBoxModuleNum.addItem("1");
		jComboBoxModuleNum.addItem("2");
		// The initial selection is recorded before the action listener is added further down.
		// Adding the items above therefore cannot reach jComboBoxModuleNum_actionPerformed.
		currentModule = (String)jComboBoxModuleNum.getSelectedItem();
		//********************************************************
		// Version numbers - HARDCODED
		//********************************************************		
		jComboBoxVersion.addItem("HW86010");
		// Item order gives ModuleVersion. saveMod stores the index plus one, and
		// updateModuleFields and UpdateFields select the value minus one.
		jComboBoxVersion.addItem("HW86012");		
		//********************************************************
		// Frequencies Version numbers - HARDCODED
		//********************************************************		
		jComboBoxFreqs.addItem("1.88 - 1.90");
		// The same index-plus-one mapping is used for Freqs. The first item is stored as 1 and the
		// second as 2.
		jComboBoxFreqs.addItem("1.91 - 1.93");		
		//********************************************************
		// Manage location call
		//********************************************************			
		jCheckBoxLocCall.addItemListener(
				new ItemListener()
				{
					public void itemStateChanged(ItemEvent e) 
					{
						// The location call text is editable only while its checkbox is ticked.
						// UpdateFields repeats this after it sets the checkbox from the device.
						jTextFieldLocationCall.setEditable(jCheckBoxLocCall.isSelected());
					}
				}
		);		
		//********************************************************
		// Distances - HARDCODED
		//********************************************************				
		for(int i=300;i<=7500;i+=100)
		{
			// Each item is the decimal text of its value.
			// setSelectedItem(Integer.toString(distance)) therefore finds a match only for
			// multiples of 100 between 300 and 7500. For any other value, this non-editable combo
			// box keeps its current selection.
			jComboBoxDistance.addItem(Integer.toString(i));
		}
		//******************************************************
		// Init progress dialog
		//******************************************************
		FWProg = new FWProgressDlg(LocalParent);
		jButtonUpgrade.setOpaque(false);		
		//********************************************************
		// Limit PIN code length and colour IP fields
		//********************************************************			
		jTextFieldPIN1.setDocument(new CharLimitedDocument(8));
		// Runs colourText_IP on all three key events. keyTyped and keyPressed arrive before the
		// field inserts the character, so keyReleased is the call that checks the updated text.
		jTextFieldGWIP.addKeyListener(new KeyListener()
                    {
                      public void keyTyped(KeyEvent e) 
                      {
                        colourText_IP(jTextFieldGWIP);
                      }
                      public void keyPressed(KeyEvent e) 
                      {
                        colourText_IP(jTextFieldGWIP);
                      }
                      public void keyReleased(KeyEvent e) 
                      {
                        colourText_IP(jTextFieldGWIP);
                      }
                  });
		
	  // Applies the same red or black validity colouring to the subnet mask field on every key
	  // event.
	  jTextFieldGWSub.addKeyListener(new KeyListener()
                    {
                      public void keyTyped(KeyEvent e) 
                      {
                        colourText_IP(jTextFieldGWSub);
                      }
                      public void keyPressed(KeyEvent e) 
                      {
                        colourText_IP(jTextFieldGWSub);
                      }
                      public void keyReleased(KeyEvent e) 
                      {
                        colourText_IP(jTextFieldGWSub);
                      }
                  });		
		jPanel3.setBackground(GuiProperties.DescColor);
		titledBorder1 = new TitledBorder("Dect Module 2");
		titledBorder2 = new TitledBorder("Dect Module Configuration");
		titledBorder3 = new TitledBorder("Version Information");
		titledBorder4 = new TitledBorder("General Settings");
		titledBorder5 = new TitledBorder("");
		this.setLayout(borderLayout1);
		// This panel and its null-layout sub-panels place each child only by its setBounds
		// rectangle. Moving or resizing a control means editing those numbers, and nothing reflows
		// when the window size changes.
		jPanelMain.setLayout(null);
		jPanelMod1.setBorder(titledBorder2);
		jPanelMod1.setBounds(new Rectangle(374, 6, 351, 355));
		jPanelMod1.setLayout(null);
		jPanel1.setBorder(titledBorder3);
		jPanel1.setBounds(new Rectangle(20, 222, 276, 139));
		jPanel1.setLayout(borderLayout2);
		jTextAreaVersion.setEditable(false);
		jTextAreaVersion.setText("");
		jCheckBoxEnableTelephony.setFont(new java.awt.Font("Dialog", 1, 11));
		jCheckBoxEnableTelephony.setForeground(Color.red);
		jCheckBoxEnableTelephony.setText("Enable/Disable Telephony");
		jCheckBoxEnableTelephony.setBounds(new Rectangle(7, 145, 209, 23));
		jPanel2.setBorder(titledBorder4);
		jPanel2.setBounds(new Rectangle(19, 6, 275, 213));
		jPanel2.setLayout(null);
		jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel1.setText("IP Address:");
		jLabel1.setBounds(new Rectangle(13, 25, 90, 15));
		jLabel2.setBounds(new Rectangle(13, 48, 90, 15));
		jLabel2.setText("Subnet Mask:");
		jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
		jTextFieldGWIP.setText("");
		jTextFieldGWIP.setBounds(new Rectangle(107, 19, 119, 21));
		jTextFieldGWSub.setBounds(new Rectangle(107, 42, 119, 21));
		jTextFieldGWSub.setText("jTextField1");
		jTextFieldGWSub.setText("");
		jButtonSubmitDect.setBounds(new Rectangle(347, 13, 97, 19));
		jButtonSubmitDect.setOpaque(false);
		jButtonSubmitDect.setText("Submit");
		// Submit runs jButtonSubmitDect_actionPerformed. That method saves the controls into
		// DECT_CONF and sends the packed general and module settings.
		jButtonSubmitDect.addActionListener(new DectPanel_jButtonSubmitDect_actionAdapter(this));
		jLabel3.setBounds(new Rectangle(8, 115, 90, 15));
		jLabel3.setText("PIN Code:");
		jLabel3.setFont(new java.awt.Font("Dialog", 1, 11));
		jTextFieldPIN1.setBounds(new Rectangle(101, 110, 82, 21));
		jTextFieldPIN1.setText("");
		jButtonSetRegistration.setText("Set");
		// The Set button starts a registration for the module selected in the combo box and runs
		// the countdown bar.
		jButtonSetRegistration.addActionListener(
				new DectPanel_jButtonSetRegistration_actionAdapter(this));
		jButtonSetRegistration.setBounds(new Rectangle(167, 221, 65, 25));
		jScrollPane1.setBounds(new Rectangle(10, 258, 167, 91));
		jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel4.setText("IPui List:");
		jLabel4.setBounds(new Rectangle(14, 246, 90, 15));
		jPanel3.setLayout(null);
		jPanel3.setBorder(BorderFactory.createLineBorder(Color.black));
		jPanel3.setPreferredSize(new Dimension(1200, 70));
		jPanel3.setBounds(new Rectangle(37, 12, 844, 70));
		jPanel3.setBackground(GuiProperties.DescColor);
		jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		jPanelSelections.setBackground(GuiProperties.DescColor);
		jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
		jPanelSelections.setLayout(null);
		jLabelDect.setFont(new java.awt.Font("Dialog", 1, 17));
		jLabelDect.setForeground(SystemColor.activeCaptionBorder);
		jLabelDect.setText("Telephony Configuration");
		jLabelDect.setBounds(new Rectangle(15, 9, 223, 23));
		jButtonSubmitRefresh.setOpaque(false);
		jButtonSubmitRefresh.setText("Refresh");
		jButtonSubmitRefresh.addActionListener(
				new DectPanel_jButtonSubmitRefresh_actionAdapter(this));
		jButtonSubmitRefresh.setBounds(new Rectangle(239, 13, 97, 19));
		jLabel5.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel5.setText("Registration mode:");
		jLabel5.setBounds(new Rectangle(13, 214, 121, 15));
		jProgressBar1.setBounds(new Rectangle(12, 227, 150, 16));
		jButtonUpgrade.setBounds(new Rectangle(8, 177, 183, 25));
		jButtonUpgrade.setText("Telephony Upgrade");
		// The upgrade button asks whether to keep the configuration, then starts the firmware file
		// transfer.
		jButtonUpgrade.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonUpgrade_actionPerformed(e);
			}
		});
		jLabel9.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel9.setText("VOIP Protocol:");
		jLabel9.setBounds(new Rectangle(13, 71, 90, 15));
		jComboBoxVOIP_Protocol.setBounds(new Rectangle(107, 65, 92, 21));
		jCheckBoxProgressTone.setFont(new java.awt.Font("Dialog", 1, 11));
		jCheckBoxProgressTone.setText("Enable/Disable Progress Tone");
		jCheckBoxProgressTone.setBounds(new Rectangle(7, 127, 220, 23));
		jComboBoxModuleNum.setBounds(new Rectangle(139, 20, 43, 21));
		// Fires on every selection, including picking the entry that is already shown. The handler
		// filters out that case by comparing with currentModule.
		jComboBoxModuleNum.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jComboBoxModuleNum_actionPerformed(e);
			}
		});
		jLabel10.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel10.setText("Selected DECT Module:");
		jLabel10.setBounds(new Rectangle(8, 25, 140, 15));
		jTextFieldARI.setText("");
		jTextFieldARI.setBounds(new Rectangle(101, 40, 231, 21));
		// Limits ARI and RPN to 256 characters each, matching their 256-byte slots in the
		// configuration layout.
		jTextFieldARI.setDocument(new CharLimitedDocument(256));
		jTextFieldARI.setEditable(true);
		jLabel11.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel11.setText("RPN:");
		jLabel11.setBounds(new Rectangle(192, 67, 90, 15));
		jTextFieldRPN.setText("");
		jTextFieldRPN.setBounds(new Rectangle(252, 63, 80, 21));
		jTextFieldRPN.setDocument(new CharLimitedDocument(256));
		jTextFieldRPN.setEditable(true);
		jLabel12.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel12.setText("Version:");
		jLabel12.setBounds(new Rectangle(8, 69, 90, 15));
		jLabel13.setBounds(new Rectangle(192, 90, 90, 15));
		jLabel13.setText("Distance:");
		jLabel13.setFont(new java.awt.Font("Dialog", 1, 11));
		jComboBoxDistance.setBounds(new Rectangle(252, 85, 81, 21));
		jCheckBoxEnableDectModule.setBounds(new Rectangle(6, 145, 209, 23));
		jCheckBoxEnableDectModule.setText("Enable/Disable Dect Module");
		jCheckBoxEnableDectModule.setForeground(Color.red);
		jCheckBoxEnableDectModule.setFont(new java.awt.Font("Dialog", 1, 11));
		jComboBoxVersion.setBounds(new Rectangle(101, 63, 81, 21));
		jLabel15.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel15.setText("Frequencies:");
		jLabel15.setBounds(new Rectangle(8, 92, 90, 15));
		jComboBoxFreqs.setBounds(new Rectangle(101, 86, 81, 21));
		jButton1.setBounds(new Rectangle(9, 178, 186, 24));
		jButton1.setText("DECT Module Upgrade");
		jButton1.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton1_actionPerformed(e);
			}
		});
		jLabel16.setBounds(new Rectangle(8, 46, 90, 15));
		jLabel16.setText("ARI:");
		jLabel16.setFont(new java.awt.Font("Dialog", 1, 11));
		jLabel17.setBounds(new Rectangle(13, 92, 90, 15));
		jLabel17.setText("Location call:");
		jLabel17.setFont(new java.awt.Font("Dialog", 1, 11));
		jTextFieldLocationCall.setBounds(new Rectangle(107, 88, 89, 21));
		jCheckBoxLocCall.setText("Enable");
		jCheckBoxLocCall.setBounds(new Rectangle(197, 88, 69, 23));
		jPanelMod1.add(jLabel10, null);
		// The panel uses BorderLayout: the header strip jPanel3 sits at the top and the absolutely
		// positioned jPanelMain fills the rest.
		this.add(jPanelMain, BorderLayout.CENTER);
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel2.add(jLabel1, null);
		jPanel2.add(jTextFieldGWIP, null);
		jPanel2.add(jLabel2, null);
		jPanel2.add(jTextFieldGWSub, null);
		jPanel2.add(jLabel9, null);
		jPanel2.add(jComboBoxVOIP_Protocol, null);
		jPanel2.add(jCheckBoxProgressTone, null);
		jPanel2.add(jCheckBoxEnableTelephony, null);
		jPanel2.add(jButtonUpgrade, null);
		jPanel2.add(jLabel17, null);
		jPanel2.add(jTextFieldLocationCall, null);
		jPanelMain.add(jPanel1, null);
		jPanel1.add(jScrollPaneVersion, BorderLayout.CENTER);
		// The version text area scrolls inside jPanel1 and fills its centre.
		jScrollPaneVersion.getViewport().add(jTextAreaVersion, null);
		jPanel3.add(jPanelSelections, null);
		jPanelSelections.add(jLabelDect, null);
		jPanelSelections.add(jButtonSubmitRefresh, null);
		jPanelSelections.add(jButtonSubmitDect, null);
		jPanelMain.add(jPanelMod1, null);
		jPanelMain.add(jPanel2, null);
		jPanelMod1.add(jTextFieldARI, null);
		jPanelMod1.add(jComboBoxModuleNum, null);
		jPanelMod1.add(jLabel12, null);
		jPanelMod1.add(jComboBoxVersion, null);
		jPanelMod1.add(jLabel15, null);
		jPanelMod1.add(jComboBoxFreqs, null);
		jPanelMod1.add(jLabel5, null);
		jPanelMod1.add(jProgressBar1, null);
		jPanelMod1.add(jLabel4, null);
		jPanelMod1.add(jScrollPane1, null);
		jPanelMod1.add(jLabel16, null);
		jPanelMod1.add(jButtonSetRegistration, null);
		jPanelMod1.add(jCheckBoxEnableDectModule, null);
		jPanelMod1.add(jButton1, null);
		jPanelMod1.add(jLabel11, null);
		jPanelMod1.add(jTextFieldRPN, null);
		jPanelMod1.add(jLabel13, null);
		jPanelMod1.add(jComboBoxDistance, null);
		jPanelMod1.add(jLabel3, null);
		jPanelMod1.add(jTextFieldPIN1, null);
		// The IPUI list sits inside its scroll pane, so long lists scroll within the fixed
		// rectangle set earlier.
		jScrollPane1.getViewport().add(jList1, null);
		jPanel2.add(jCheckBoxLocCall, null);
	}

	//******************************************************
	// This routine terminates count down
	//******************************************************	
	public void termCountDown()
	{
		// Stops further ProgUpdate runs and then puts the bar back to zero.
		UpdTimer.cancel();
		jProgressBar1.setValue(0);
	}

	//******************************************************
	// This routine starts count down
	//******************************************************	
	public void InitCountDown(int id)
	{

		// A new Timer is created for each countdown, because a cancelled java.util.Timer cannot
		// schedule tasks again.
		UpdTimer  = new Timer();
		Date InitTime = new Date();
		// InTime marks time zero for the percentage that ProgUpdate computes.
		InTime = InitTime.getTime();
		if(id==1)
		{
			// For id 1, ProgUpdate runs at once and then every 500 ms to move the bar. Any other
			// id schedules ProgUpdate2 at the same rate.
			UpdTimer.scheduleAtFixedRate(new ProgUpdate(), 0, 500);
		}
		else
		{
			UpdTimer.scheduleAtFixedRate(new ProgUpdate2(), 0, 500);
		}
	}

	//******************************************************
	// Name of Tab Panel
	//******************************************************	
	public String toString()
	{
		// The tabbed pane shows this text as the tab title.
		return "Telephony";
	}

	//******************************************************
	// Reset controls to their defaults
	//******************************************************	
	public void reset()
	{
		// Clears the general fields, the PIN and the IPUI list. ARI, RPN and the module combo
		// boxes keep their values, and DECT_CONF itself is not changed.
		jCheckBoxEnableTelephony.setSelected(false);
		jTextAreaVersion.setText("");
		jTextFieldGWIP.setText("");
		jTextFieldGWSub.setText("");
		jTextFieldPIN1.setText("");
		jCheckBoxLocCall.setSelected(false);
		jTextFieldLocationCall.setText("");
		jList1.setListData(new Vector());
	}

	//******************************************************
	// Parsing routine for IPUI after registration
	//******************************************************	
	public String ParseIPUI()
	{
		// Like every parse, save and command method here, this looks up the selected device's
		// NetSettings in BelveVia_MainFrame.DevVector by AP_TabbedPane.localdevID. The freshly
		// constructed NetSettings is replaced by that lookup.
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		// Both copies are sized by ICP.BytesRec. The loop fills them from offset 10 of
		// ICP.RxBuffer, so index 0 here is received byte 10, and the last 10 positions stay zero.
		char[] BufferCopyChar  = new char[ICP.BytesRec];
		byte[] BufferCopyByte  = new byte[ICP.BytesRec];
		byte[] tempBuffer = new byte[80];
		
		for (int i=0;i<ICP.BytesRec-10;i++)
		{
			BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
			BufferCopyByte[i] = (byte)ICP.RxBuffer[i+10];
		}
		//***************************************************
		// Parse IPUI ...
		//***************************************************				
		try
		{
			int currentIndex = 0;
			//***************************************************
			// Parse IPUI string ...
			//***************************************************
			System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,16);
			currentIndex+=16;
			String IPUI_Str = new String(ParseUtil.trimZeros(tempBuffer));
			
			// matches("") is true only when trimZeros leaves no characters. In that case null is
			// returned, and the registration updater adds nothing to the list.
			if(IPUI_Str.matches(""))
			{
				return null;
			}
			else
			{
				return IPUI_Str;
			}
		}
		catch(Exception ex)
		{
		}
		return null;		
	}

	//******************************************************
	// This routine parses Dect configuration
	//******************************************************		
	public String ParseDectConfiguration()
	{
		// Decodes a GetDect reply into the selected device's DECT_CONF, field by field at fixed
		// widths, and returns the trailing log text or null. Every step before the log section
		// runs outside any try, so a short or malformed reply throws to the caller, and fields
		// already stored stay changed.
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		char[] BufferCopyChar  = new char[ICP.BytesRec];
		byte[] BufferCopyByte  = new byte[ICP.BytesRec];
		byte[] tempBuffer = new byte[1380];
		
		for (int i=0;i<ICP.BytesRec-10;i++)
		{
			BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
			BufferCopyByte[i] = (byte)ICP.RxBuffer[i+10];
		}
		//***************************************************
		// Parse DECT configuration ...
		//***************************************************				
		int currentIndex = 0;

		//***************************************************
		// Parse DECT version information ...
		//***************************************************
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,1280);
		String Version = new String(ParseUtil.trimZeros(tempBuffer));
		currentIndex+=1280;

		NetSets.DECT_CONF.Version = Version;

		//***************************************************
		// Parse DECT enables
		//***************************************************
		int enable = (int)
		(BufferCopyByte[currentIndex++]&0xFF);
		// Only a byte value of 1 counts as enabled; 0 or any other value gives false. The same
		// rule applies to every flag below.
		if(enable==1)
		{
			NetSets.DECT_CONF.enabled = true;
		}
		else
		{
			NetSets.DECT_CONF.enabled = false;
		}		
		//***************************************************
		// Parse DECT Progress tone
		//***************************************************
		int Progress = (int)
		(BufferCopyByte[currentIndex++]&0xFF);
		if(Progress==1)
		{
			NetSets.DECT_CONF.ProgressTone = true;
		}
		else
		{
			NetSets.DECT_CONF.ProgressTone = false;
		}							
		//***************************************************
		// Parse DECT protocol
		//***************************************************
		NetSets.DECT_CONF.Protocol = (int)(BufferCopyByte[currentIndex++]&0xFF);
		//************************************************************
		// increase indices
		//************************************************************
		currentIndex++;
		//***************************************************
		// Parse DECT IP Address
		//***************************************************
		tempBuffer = new byte[1050];
		// Byte 1283 is skipped by the increment above, so the IP address starts at 1284 and the
		// subnet mask at 1300. SetGenDect skips the same byte when it builds the reply layout.
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,16);
		String IP = new String(ParseUtil.trimZeros(tempBuffer));
		currentIndex+=16;
		NetSets.DECT_CONF.IP_ADDRESS = IP;
		//***************************************************
		// Parse DECT Subnet Mask
		//***************************************************
		tempBuffer = new byte[1050];
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,16);
		String SUB = new String(ParseUtil.trimZeros(tempBuffer));
		currentIndex+=16;
		NetSets.DECT_CONF.Subnet = SUB;
		//***************************************************
		// Location call enable
		//***************************************************
		int LocCallEnable = (int)
		(BufferCopyByte[currentIndex++]&0xFF);		
		// The location call flag is byte 1316, and its 64-byte text follows at 1317 to 1380.
		if(LocCallEnable==1)
		{
			NetSets.DECT_CONF.LocationCallEnable = true;
		}
		else
		{
			NetSets.DECT_CONF.LocationCallEnable = false;
			
		}
		//***************************************************
		// Parse Location call
		//***************************************************
		tempBuffer = new byte[1050];
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,64);
		String LocationCall = new String(
				ParseUtil.trimZeros(tempBuffer));
		currentIndex+=64;
		NetSets.DECT_CONF.LocationCall = LocationCall;		
		//***************************************************
		// Parse PIN CODE 1
		//***************************************************
		tempBuffer = new byte[1050];
		// Module 1 starts at 1381 with an 8-byte PIN. The 256-byte ARI follows at 1389, and the
		// 256-byte RPN at 1645.
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,8);
		String PIN1 = new String(ParseUtil.trimZeros(tempBuffer));
		currentIndex+=8;
		NetSets.DECT_CONF.module1.PinCode = PIN1;
		//***************************************************
		// Parse ARI code 1
		//***************************************************
		tempBuffer = new byte[1050];
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,256);
		currentIndex+=256;		
		String ARI1 = new String(ParseUtil.trimZeros(tempBuffer));
		NetSets.DECT_CONF.module1.ARI = ARI1;
		//***************************************************
		// Parse RPN 1
		//***************************************************
		tempBuffer = new byte[1050];
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,256);
		currentIndex+=256;				
		String RPN1 = new String(ParseUtil.trimZeros(tempBuffer));
		NetSets.DECT_CONF.module1.RPN = RPN1;
		//***************************************************
		// Parse Distance
		//***************************************************
		int distance = 0;
		// The distance takes four bytes at 1901 to 1904, most significant first. For example, the
		// bytes 00 00 0B B8 give 11*256+184 = 3000. A first byte of 128 or more wraps the int
		// negative.
		distance+=(((int)(BufferCopyByte[currentIndex++]&0xFF))*256*256*256);
		distance+=(((int)(BufferCopyByte[currentIndex++]&0xFF))*256*256);
		distance+=(((int)(BufferCopyByte[currentIndex++]&0xFF))*256);
		distance+=(((int)(BufferCopyByte[currentIndex++]&0xFF)));
		NetSets.DECT_CONF.module1.distance = distance;
		//***************************************************
		// Parse Version 1
		//***************************************************
		NetSets.DECT_CONF.module1.ModuleVersion = (int)
		(BufferCopyByte[currentIndex++]&0xFF);
		//***************************************************
		// Parse Frequencies 1
		//***************************************************
		NetSets.DECT_CONF.module1.Freqs = (int)(BufferCopyByte[currentIndex++]&0xFF);
		//***************************************************
		// Parse module 1 enable
		//***************************************************
		int mod_enable = (int)
		(BufferCopyByte[currentIndex++]&0xFF);
		// ModuleVersion is byte 1905, Freqs is byte 1906, and the module enable flag is byte 1907.
		if(mod_enable==1)
		{
			NetSets.DECT_CONF.module1.enabled = true;
		}
		else
		{
			NetSets.DECT_CONF.module1.enabled = false;
		}					
		//***************************************************
		// Parse IPUI number 1
		//***************************************************
		int sizeIPUI = (int)(BufferCopyByte[currentIndex++]&0xFF)*256;
		sizeIPUI += (int)(BufferCopyByte[currentIndex++]&0xFF);
		// A new Vector replaces the old list, so IPUIs added by earlier registrations are dropped
		// in favour of the device's list.
		NetSets.DECT_CONF.module1.IPUIs = new Vector();
		for (int i=0;i<sizeIPUI;i++)
		{
			tempBuffer = new byte[1050];
			System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,16);
			currentIndex+=16;
			String IPUI_Str = new String(ParseUtil.trimZeros(tempBuffer));			
			NetSets.DECT_CONF.module1.IPUIs.add(IPUI_Str);
		}
		//***************************************************
		// Parse PIN CODE 2
		//***************************************************
		tempBuffer = new byte[1050];
		// Module 2 uses the same widths and order as module 1: PIN 8, ARI 256, RPN 256, distance
		// 4, version 1, frequencies 1, enable 1, then the count and its IPUIs.
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,8);
		String PIN2 = new String(ParseUtil.trimZeros(tempBuffer));
		currentIndex+=8;
		NetSets.DECT_CONF.module2.PinCode = PIN2;
		//***************************************************
		// Parse ARI code 2
		//***************************************************
		tempBuffer = new byte[1050];
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,256);
		currentIndex+=256;		
		String ARI2 = new String(ParseUtil.trimZeros(tempBuffer));
		NetSets.DECT_CONF.module2.ARI = ARI2;
		//***************************************************
		// Parse RPN 2
		//***************************************************
		tempBuffer = new byte[1050];
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,256);
		currentIndex+=256;				
		String RPN2 = new String(ParseUtil.trimZeros(tempBuffer));
		NetSets.DECT_CONF.module2.RPN = RPN2;
		//***************************************************
		// Parse Distance
		//***************************************************
		int distance2 = 0;
		// The same big-endian assembly as module 1's distance. Four bytes 00 00 1D 4C give
		// 29*256+76 = 7500.
		distance2+=(((int)(BufferCopyByte[currentIndex++]&0xFF))*256*256*256);
		distance2+=(((int)(BufferCopyByte[currentIndex++]&0xFF))*256*256);
		distance2+=(((int)(BufferCopyByte[currentIndex++]&0xFF))*256);
		distance2+=(((int)(BufferCopyByte[currentIndex++]&0xFF)));		
		NetSets.DECT_CONF.module2.distance = distance2;
		//***************************************************
		// Parse Version 2
		//***************************************************
		NetSets.DECT_CONF.module2.ModuleVersion = (int)(BufferCopyByte[currentIndex++]&0xFF);				
		//***************************************************
		// Parse frequencies 2
		//***************************************************
		NetSets.DECT_CONF.module2.Freqs = (int)(BufferCopyByte[currentIndex++]&0xFF);								
		//***************************************************
		// Parse module 2 enable
		//***************************************************
		int mod_enable2 = (int)
		(BufferCopyByte[currentIndex++]&0xFF);
		if(mod_enable2==1)
		{
			NetSets.DECT_CONF.module2.enabled = true;
		}
		else
		{
			NetSets.DECT_CONF.module2.enabled = false;
		}							
		//***************************************************
		// Parse IPUI number 2
		//***************************************************
		int sizeIPUI2 = (int)(BufferCopyByte[currentIndex++]&0xFF)*256;
		sizeIPUI2 += (int)(BufferCopyByte[currentIndex++]&0xFF);
		NetSets.DECT_CONF.module2.IPUIs = new Vector();
		for (int i=0;i<sizeIPUI2;i++)
		{
			tempBuffer = new byte[1050];
			System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,16);
			currentIndex+=16;
			String IPUI_Str = new String(ParseUtil.trimZeros(tempBuffer));			
			NetSets.DECT_CONF.module2.IPUIs.add(IPUI_Str);
		}
		//***************************************************
		// Parse Log message
		//***************************************************
		tempBuffer = new byte[1300];
		try
		{
			// The log slot follows module 2's IPUIs. If fewer than 1280 bytes remain, the copy
			// throws and null is returned, but every field above has already been stored in
			// DECT_CONF.
			System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,1280);
			String Log = new String(ParseUtil.trimZeros(tempBuffer));
			currentIndex+=1280;
			// A non-empty log is returned, and the refresh updater shows it in a dialog after
			// updating the fields.
			if(Log.matches(""))
			{
				return null;
			}
			else
			{
				return Log;
			}
		}
		catch(Exception ex)
		{
		}
		return null;
	}

	//******************************************************
	// This routine parses Log
	//******************************************************		
	public String ParseLog()
	{
		// Reads only a 1280-byte log text at payload offset 0, after the same 10-byte skip.
		// Nothing here is caught, so a reply shorter than 1280 payload bytes throws to the caller.
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		char[] BufferCopyChar  = new char[ICP.BytesRec];
		byte[] BufferCopyByte  = new byte[ICP.BytesRec];
		byte[] tempBuffer = new byte[1380];
		
		for (int i=0;i<ICP.BytesRec-10;i++)
		{
			BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
			BufferCopyByte[i] = (byte)ICP.RxBuffer[i+10];
		}
		int currentIndex = 0;

		//***************************************************
		// Parse Log message ...
		//***************************************************
		System.arraycopy(BufferCopyByte,currentIndex,tempBuffer,0,1280);
		String Log = new String(ParseUtil.trimZeros(tempBuffer));
		currentIndex+=1280;

		// An empty trimmed log returns null, so callers can test for null before showing anything.
		if(Log.matches(""))
		{
			return null;
		}
		else
		{
			return Log;
		}
	}	

	//******************************************************
	// This routine updates module fields according to the
	// selected module.
	//******************************************************	
	public void updateModuleFields()
	{
		// Copies only the module-specific controls, from module1 or module2 as the combo index
		// picks. The module-change handler calls it after saving the previous module's edits.
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		DECT_Module mod = null;
		if(jComboBoxModuleNum.getSelectedIndex()==0)
		{
			mod = NetSets.DECT_CONF.module1;
		}
		else
		{
			mod = NetSets.DECT_CONF.module2;
		}
		jTextFieldARI.setText(mod.ARI);
		jTextFieldPIN1.setText(mod.PinCode);
		jTextFieldRPN.setText(mod.RPN);
		// Selects the matching distance text. Values that are not one of the 73 items leave the
		// current selection unchanged.
		jComboBoxDistance.setSelectedItem(Integer.toString(mod.distance));
		try
		{
			// A stored value of 1 selects the first item and 2 the second. An index past the end
			// of the list throws, and the catch selects the first entry.
			jComboBoxFreqs.setSelectedIndex(mod.Freqs -1);
		}
		catch(Exception ex)
		{
			jComboBoxFreqs.setSelectedIndex(0);
		}
		try
		{
			jComboBoxVersion.setSelectedIndex(mod.ModuleVersion - 1);
		}
		catch(Exception ex)
		{
			jComboBoxVersion.setSelectedIndex(0);
		}		
		
		jCheckBoxEnableDectModule.setSelected(mod.enabled);	
		// The list is given the module's own Vector, so later additions to mod.IPUIs appear after
		// another setListData call.
		jList1.setListData(mod.IPUIs);		
	}

	//******************************************************
	// This routine updates fields according to Dect
	// configuration
	//******************************************************	
	public void UpdateFields()
	{
		// Fills the general controls and then the selected module's controls from DECT_CONF. The
		// refresh updater calls it right after ParseDectConfiguration, because it only reads what
		// that parse stored.
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);

		jTextAreaVersion.setText(NetSets.DECT_CONF.Version);		
		jTextFieldGWIP.setText(NetSets.DECT_CONF.IP_ADDRESS);
		jTextFieldGWSub.setText(NetSets.DECT_CONF.Subnet);
		try
		{
			// Protocol 1 selects the first item and 2 the second. An index past the end of the
			// list throws, and the catch falls back to the first item.
			jComboBoxVOIP_Protocol.setSelectedIndex(NetSets.DECT_CONF.Protocol-1);
		}
		catch(Exception ex)
		{
			jComboBoxVOIP_Protocol.setSelectedIndex(0);
		}
		jCheckBoxEnableTelephony.setSelected(
				NetSets.DECT_CONF.enabled);
		jCheckBoxProgressTone.setSelected(
				NetSets.DECT_CONF.ProgressTone);
		jCheckBoxLocCall.setSelected(
				NetSets.DECT_CONF.LocationCallEnable);
		jTextFieldLocationCall.setText(NetSets.DECT_CONF.LocationCall);
		// Keeps the location call field's editability matching the checkbox just set. The checkbox
		// listener would also fire, but only if the state changed.
		jTextFieldLocationCall.setEditable(jCheckBoxLocCall.isSelected());
		DECT_Module mod = null;
		if(jComboBoxModuleNum.getSelectedIndex()==0)
		{
			mod = NetSets.DECT_CONF.module1;
		}
		else
		{
			mod = NetSets.DECT_CONF.module2;
		}
		jTextFieldARI.setText(mod.ARI);
		jTextFieldPIN1.setText(mod.PinCode);
		jTextFieldRPN.setText(mod.RPN);
		jComboBoxDistance.setSelectedItem(Integer.toString(mod.distance));
		try
		{
			jComboBoxFreqs.setSelectedIndex(mod.Freqs -1);
		}
		catch(Exception ex)
		{
			jComboBoxFreqs.setSelectedIndex(0);
		}
		try
		{
			jComboBoxVersion.setSelectedIndex(mod.ModuleVersion - 1);
		}
		catch(Exception ex)
		{
			jComboBoxVersion.setSelectedIndex(0);
		}
		jCheckBoxEnableDectModule.setSelected(mod.enabled);
				
		jList1.setListData(mod.IPUIs);
	}
	//******************************************************
	// This routine saves all general fields
	//******************************************************	
	public void saveGen()
	{
		// Writes the general controls into DECT_CONF: text fields as typed, Protocol as index plus
		// one, and the two flags from their checkboxes.
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);			
		NetSets.DECT_CONF.Version=jTextAreaVersion.getText();
		NetSets.DECT_CONF.IP_ADDRESS=jTextFieldGWIP.getText();
		NetSets.DECT_CONF.Subnet=jTextFieldGWSub.getText();
		NetSets.DECT_CONF.Protocol=(jComboBoxVOIP_Protocol.getSelectedIndex()+1);
		NetSets.DECT_CONF.LocationCallEnable=jCheckBoxLocCall.isSelected();
		NetSets.DECT_CONF.LocationCall=jTextFieldLocationCall.getText();
		if(jCheckBoxEnableTelephony.isSelected())
		{
			NetSets.DECT_CONF.enabled=true;
		}	
		else
		{
			NetSets.DECT_CONF.enabled=false;
		}
		if(jCheckBoxProgressTone.isSelected())
		{
			NetSets.DECT_CONF.ProgressTone=true;
		}	
		else
		{
			NetSets.DECT_CONF.ProgressTone=false;
		}				
	}		

	//******************************************************
	// This routine saves module fields
	//******************************************************	
	public void saveMod(DECT_Module mod)
	{
		// Writes the module controls into the given record. ModuleVersion and Freqs become index
		// plus one, and IPUIs are left untouched, so the list survives a save.
		mod.ModuleVersion = jComboBoxVersion.getSelectedIndex() + 1;
		mod.PinCode = jTextFieldPIN1.getText();
		// Every item is numeric text, so parsing succeeds whenever an item is selected.
		mod.distance = Integer.parseInt((String)jComboBoxDistance.getSelectedItem());
		mod.ARI = jTextFieldARI.getText();
		mod.RPN = jTextFieldRPN.getText();
		mod.Freqs = jComboBoxFreqs.getSelectedIndex() + 1;
		mod.enabled = jCheckBoxEnableDectModule.isSelected();
		
	}

	//******************************************************
	// Refresh button was pressed - Retrieve Dect configuration
	// from device
	//******************************************************	
	void jButtonSubmitRefresh_actionPerformed(ActionEvent e)
	{
		//*****************************************
		// Get settings of selected device
		//*****************************************
		NetSettings NetSets = new NetSettings();
		// Installs the reply handler first, then sends GetDect with no payload and a 60000
		// timeout. The updater parses, refreshes the controls, shows any log and reports status.
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		//*****************************************
		// Set updater to perform this task
		//*****************************************
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				// ParseDectConfiguration fills NetSets and UpdateFields then reads it, so the
				// order matters. A malformed reply raises a plain Exception, which is reported,
				// and the fields on screen are not refreshed.
				try
				{
					//*****************************************
					// No Exceptions occoured
					//*****************************************
					ICP.CheckErrorStatus();
					//*****************************************
					// Parse configuration
					//*****************************************
					String Log = ParseDectConfiguration();
					//*****************************************
					// Update fields on screen
					//*****************************************
					UpdateFields();
					//*****************************************
					// If Log contains data display it in a dialog
					//*****************************************
					if(Log!=null)
					{
						OptionDialog.ok(Log);
					}
					//*****************************************
					// Change Status Bar
					//*****************************************
					AP_TabbedPane.UpdateStatusBar("DECT configuration retrieved successfuly",false);
				}
				catch(ICP_Exception ex)
				{
					//*****************************************
					// A problem occoured up the stream
					//*****************************************
					OptionDialog.ok(ex.getError());
					// After an ICP error, the device's message is shown and the status text is
					// cleared. The fields keep their previous values.
					AP_TabbedPane.UpdateStatusBar("",false);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					OptionDialog.ok("Invalid DECT configuration received");
					AP_TabbedPane.UpdateStatusBar("",false);
				}
			}
		};
		//*****************************************
		// Perform the refresh
		//*****************************************
		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.GetDect;
		Head.TimeOut = 60000;
		// When CommitCommand returns null, the method returns before setting the "Retrieving"
		// status text.
		if(NetSets.CommProt.CommitCommand(null,Head)==null)
		{
			return;
		}
		AP_TabbedPane.UpdateStatusBar(
				"Retrieving DECT configuration",true);
	}

	//******************************************************
	// This routine generates setPin message
	//******************************************************		
	public byte[] setPin(int id)
	{
		// Builds a 12-byte payload. Byte 0 is the id, bytes 1 to 3 stay zero, and the PIN bytes
		// start at 4. The 8-character field limit keeps ASCII PIN text within bytes 4 to 11.
		byte[] buffer = new byte[12];
		buffer[0] = (byte)id;
		String Pin = new String();
		if(id==1)
		{
			Pin = jTextFieldPIN1.getText();
		}
		byte[] StringBuff = Pin.getBytes();
		for(int i=0 ; i<StringBuff.length;i++)
		{
			buffer[4+i]=StringBuff[i];
		}
		return buffer;	
	}

	//******************************************************
	// Sets PIN 1 on device
	//******************************************************		
	void jButtonSetPIn1_actionPerformed(ActionEvent e)
	{
		//*****************************************
		// Get settings of selected device
		//*****************************************
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		//*****************************************
		// Set updater to perform this task
		//*****************************************
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try
				{
					//*****************************************
					// No Exceptions occoured
					//*****************************************
					ICP.CheckErrorStatus();
					//*****************************************
					// Change Status Bar
					//*****************************************
					AP_TabbedPane.UpdateStatusBar("PIN Code set successfuly",false);
				}
				catch(ICP_Exception ex)
				{
					//*****************************************
					// A problem occoured up the stream
					//*****************************************
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("",false);
				}
			}
		};
		//*****************************************
		// Perform the setting PIN
		//*****************************************		
		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SetDectPin;
		Head.TimeOut = 60000;
		byte[] Buffer = setPin(1);
		// The payload length is sent as two bytes, low byte first, so 12 becomes 0x0C then 0x00.
		// The same encoding is used for every sized command here.
		Head.sizeOfPayload [0] = (byte)(Buffer.length&0xFF);
		Head.sizeOfPayload [1] = (byte)((Buffer.length&0xFF00)>>>8);
		
		if(NetSets.CommProt.CommitCommand(Buffer,Head)==null)
		{
			return;
		}
		AP_TabbedPane.UpdateStatusBar(
				"Setting PIN Code",true);
	}

	//******************************************************
	// Sets PIN 2 on device
	//******************************************************		
	void jButtonSetPIn2_actionPerformed(ActionEvent e)
	{
		//*****************************************
		// Get settings of selected device
		//*****************************************
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		//*****************************************
		// Set updater to perform this task
		//*****************************************
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try
				{
					//*****************************************
					// No Exceptions occoured
					//*****************************************
					ICP.CheckErrorStatus();
					//*****************************************
					// Change Status Bar
					//*****************************************
					AP_TabbedPane.UpdateStatusBar("PIN Code set successfuly",false);
				}
				catch(ICP_Exception ex)
				{
					//*****************************************
					// A problem occoured up the stream
					//*****************************************
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("",false);
				}
			}
		};
		//*****************************************
		// Perform the setting PIN
		//*****************************************		
		ICP_Header Head = new ICP_Header();
		// Follows the same flow as the PIN 1 handler, but builds its payload with setPin(2).
		Head.cmdID = ICP_IDs.SetDectPin;
		Head.TimeOut = 60000;
		byte[] Buffer = setPin(2);
		Head.sizeOfPayload [0] = (byte)(Buffer.length&0xFF);
		Head.sizeOfPayload [1] = (byte)((Buffer.length&0xFF00)>>>8);
		
		if(NetSets.CommProt.CommitCommand(Buffer,Head)==null)
		{
			return;
		}
		AP_TabbedPane.UpdateStatusBar(
				"Setting PIN Code",true);
	}

	//******************************************************
	// Commits a registration procedure for the selected module
	//******************************************************		
	void jButtonSetRegistration_actionPerformed(ActionEvent e)
	{
		//*****************************************
		// Get settings of selected device
		//*****************************************
		NetSettings NetSets = new NetSettings();
		// Sends SetDectReg for the selected module and starts countdown 1. The reply handler adds
		// any returned IPUI and stops the countdown.
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		//*****************************************
		// Set updater to perform this task
		//*****************************************
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try
				{
					//*****************************************
					// No Exceptions occoured
					//*****************************************
					ICP.CheckErrorStatus();
					//*****************************************
					// Change Status Bar
					//*****************************************
					AP_TabbedPane.UpdateStatusBar("Registration mode completed successfuly",false);
					//*****************************************
					// Parse IPUI information
					//*****************************************
					String IPUI = ParseIPUI();
					// When a reply carries an IPUI, it goes to the module selected in the combo
					// box when the reply is handled, not when the command was sent.
					if(IPUI!=null)
					{
						DECT_Module mod = null;
						//*****************************************
						// Fill in the IPUI
						//*****************************************
						NetSettings NetSets = new NetSettings();
						NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
						AP_TabbedPane.localdevID))).netSettings);
						if(jComboBoxModuleNum.getSelectedIndex()==0)
						{
							mod = NetSets.DECT_CONF.module1;
						}
						else
						{
							mod = NetSets.DECT_CONF.module2;
						}
						// The IPUI is appended to the module's shared Vector. Calling setListData
						// again rebuilds the JList model, so the new entry becomes visible.
						mod.IPUIs.add(IPUI);
						//*****************************************
						// Add IPUI to list
						//*****************************************
						jList1.setListData(mod.IPUIs);
					}
					//*****************************************
					// Terminate count down process
					//*****************************************																		
					termCountDown();
				}
				catch(ICP_Exception ex)
				{
					//*****************************************
					// A problem occoured up the stream
					//*****************************************
					termCountDown();
					// After an ICP error, the countdown stops before the error dialog is shown, so
					// the bar returns to zero.
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("",false);
				}
			}
		};
		//*****************************************
		// Commit a registration procedure for the selected module
		//*****************************************		
		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SetDectReg;
		// The registration timeout is 120000, twice the 60000 that the other commands use.
		Head.TimeOut = 120000;
		byte[] Buffer = new byte[4];
		try
		{
			// The module number is parsed from the combo text, "1" or "2". If parsing fails it
			// falls back to 1, and bytes 1 to 3 of the payload stay zero.
			Buffer[0] = (byte)Integer.parseInt(
					(String)(jComboBoxModuleNum.getSelectedItem()));		
		}
		catch(Exception ex)
		{
			Buffer[0] = 1;
		}
		Head.sizeOfPayload [0] = (byte)(Buffer.length&0xFF);
		Head.sizeOfPayload [1] = (byte)((Buffer.length&0xFF00)>>>8);
		if(NetSets.CommProt.CommitCommand(Buffer,Head)==null)
		{
			return;
		}
		AP_TabbedPane.UpdateStatusBar(
				"Registration mode",true);
		// The countdown starts only after CommitCommand returns non-null. The early return above
		// skips both the status text and the timer.
		InitCountDown(1);		
	}

	//******************************************************
	// Commits a registration procedure for module 2
	//******************************************************		
	void jButtonSetRegistration1_actionPerformed(ActionEvent e)
	{
		//*****************************************
		// Get settings of selected device
		//*****************************************
		NetSettings NetSets = new NetSettings();
		// Registers module 2 directly, whatever the combo box shows. It uses countdown id 2, and
		// its reply handler does not read an IPUI.
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		//*****************************************
		// Set updater to perform this task
		//*****************************************
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try
				{
					//*****************************************
					// No Exceptions occoured
					//*****************************************
					ICP.CheckErrorStatus();
					//*****************************************
					// Change Status Bar
					//*****************************************
					AP_TabbedPane.UpdateStatusBar("Registration mode completed successfuly",true);
					termCountDown();
				}
				catch(ICP_Exception ex)
				{
					//*****************************************
					// A problem occoured up the stream
					//*****************************************
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("",false);
					termCountDown();
				}
			}
		};
		//*****************************************
		// Commit a registration procedure for module two
		//*****************************************		
		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SetDectReg;
		Head.TimeOut = 120000;
		byte[] Buffer = new byte[4];
		Buffer[0] = (byte)2;	
		Head.sizeOfPayload [0] = (byte)(Buffer.length&0xFF);
		Head.sizeOfPayload [1] = (byte)((Buffer.length&0xFF00)>>>8);
		if(NetSets.CommProt.CommitCommand(Buffer,Head)==null)
		{
			return;
		}
		AP_TabbedPane.UpdateStatusBar(
				"Registration mode",true);
		InitCountDown(2);		
	}

	//******************************************************
	// Set DECT configuration
	//******************************************************		
	void jButtonSubmitDect_actionPerformed(ActionEvent e)
	{
		//*****************************************
		// Get settings of selected device
		//*****************************************
		NetSettings NetSets = new NetSettings();
		// Installs the reply handler, then sends SetDectGen with the payload that SetGenDect
		// builds from the current controls.
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		//*****************************************
		// Set updater to perform this task
		//*****************************************
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try
				{
					//*****************************************
					// No Exceptions occoured
					//*****************************************
					ICP.CheckErrorStatus();
					//*****************************************
					// Change Status Bar
					//*****************************************
					AP_TabbedPane.UpdateStatusBar("DECT configuration set successfuly",false);
				}
				catch(ICP_Exception ex)
				{
					//*****************************************
					// A problem occoured up the stream
					//*****************************************
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("",false);
				}
			}
		};
		//*****************************************
		// Send configuration with the Updater
		//*****************************************				
		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SetDectGen;
		Head.TimeOut = 60000;
		// SetGenDect first saves the controls into DECT_CONF and then packs them. The result is
		// 2439 bytes, so the size bytes are 0x87 and 0x09.
		byte[] Buffer = SetGenDect();
		Head.sizeOfPayload [0] = (byte)(Buffer.length&0xFF);
		Head.sizeOfPayload [1] = (byte)((Buffer.length&0xFF00)>>>8);
		
		if(NetSets.CommProt.CommitCommand(Buffer,Head)==null)
		{
			return;
		}
		AP_TabbedPane.UpdateStatusBar(
				"Setting DECT configuration",true);
	}

	//******************************************************
	// This routine generates Gen buffer
	//******************************************************		
	public byte[] SetGenDect()
	{
		// Uses a 4000-byte scratch buffer that is trimmed to currIndex at the end. Every slot is
		// zero unless written, so shorter strings end up zero-padded to their slot width.
		byte[] Buffer = new byte[4000];		
		int currIndex = 0;

		// The first 1280 bytes are left zero, in the slot the parser reads as version text, so
		// every offset below lines up with ParseDectConfiguration.
		currIndex+=1280;

		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);	
		//***************************************************
		// Save configuration
		//***************************************************
		DECT_Module save_mod = null;
		// Only the selected module is saved from the controls. The other module is sent with
		// whatever its record last held, from the last module switch or refresh.
		if(jComboBoxModuleNum.getSelectedIndex()==0)
		{
			save_mod = NetSets.DECT_CONF.module1;
		}
		else
		{
			save_mod = NetSets.DECT_CONF.module2;
		}
		saveMod(save_mod);
		saveGen();
		
		//***************************************************
		// Build DECT configuration ...
		//***************************************************				
		//***************************************************
		// enable state
		//***************************************************
		if(NetSets.DECT_CONF.enabled)
		{
			// Flags are written as 1 or 0, the values the parser compares with 1.
			Buffer[currIndex++] = 1;
		}
		else
		{
			Buffer[currIndex++] = 0;
		}
		//***************************************************
		// Progress state
		//***************************************************
		if(NetSets.DECT_CONF.ProgressTone)
		{
			Buffer[currIndex++] = 1;
		}
		else
		{
			Buffer[currIndex++] = 0;
		}		
		//***************************************************
		// Protocol
		//***************************************************
		Buffer[currIndex++] = (byte)NetSets.DECT_CONF.Protocol;	
		
		//************************************************************
		// increase indices
		//************************************************************
		currIndex++;

		// IP and subnet go into 16-byte slots at 1284 and 1300. tmpIndex writes the text while
		// currIndex moves by the fixed width, so the next field starts at the same offset whatever
		// the text length.
		byte[] IP = NetSets.DECT_CONF.IP_ADDRESS.getBytes();
		byte[] Sub = NetSets.DECT_CONF.Subnet.getBytes();
		int tmpIndex = currIndex;
		for(int i=0;i<IP.length;i++)
		{
			Buffer[tmpIndex++]=IP[i];
		}
		currIndex+=16;
		tmpIndex = currIndex;
		for(int i=0;i<Sub.length;i++)
		{
			Buffer[tmpIndex++]=Sub[i];
		}
		currIndex+=16;

		//***************************************************
		// location call enable
		//***************************************************
		if(NetSets.DECT_CONF.LocationCallEnable)
		{
			Buffer[currIndex++] = 1;
		}
		else
		{
			Buffer[currIndex++] = 0;
		}
		//***************************************************
		// Location call
		//***************************************************
		byte[] LocationCall = NetSets.DECT_CONF.LocationCall.getBytes();
		tmpIndex = currIndex;
		// The location call text is cut at 64 bytes so that it stays within its slot at 1317 to
		// 1380.
		for(int i=0;i<LocationCall.length && i<64;i++)
		{
			Buffer[tmpIndex++]=LocationCall[i];
		}
		currIndex+=64;
		//***************************************************
		// Module 1
		//***************************************************

		byte[] PIN1 = NetSets.DECT_CONF.module1.PinCode.getBytes();
		// Module 1's PIN starts at 1381. Its ARI follows at 1389 and its RPN at 1645, each written
		// the same way into a fixed-width slot.
		tmpIndex = currIndex;
		for(int i=0;i<PIN1.length;i++)
		{
			Buffer[tmpIndex++]=PIN1[i];
		}
		currIndex+=8;

		byte[] ARI = NetSets.DECT_CONF.module1.ARI.getBytes();
		tmpIndex = currIndex;
		for(int i=0;i<ARI.length;i++)
		{
			Buffer[tmpIndex++]=ARI[i];
		}
		currIndex+=256;

		byte[] RPN = NetSets.DECT_CONF.module1.RPN.getBytes();
		tmpIndex = currIndex;
		for(int i=0;i<RPN.length;i++)
		{
			Buffer[tmpIndex++]=RPN[i];
		}
		currIndex+=256;		

		// The distance goes into four bytes at 1901. The parser reads this slot most significant
		// byte first.
		byte[] Dist = ParseUtil.LittleToBigEndian(
				ParseUtil.toByteArray((int)NetSets.DECT_CONF.module1.distance));
		for(int i = 0 ; i< 4 ; i++)
		{
			Buffer[currIndex++] = Dist[i];
		}

		// ModuleVersion and Freqs are stored as single bytes at 1905 and 1906, already in the
		// index-plus-one form from saveMod.
		Buffer[currIndex++] = (byte)NetSets.DECT_CONF.module1.ModuleVersion;
		Buffer[currIndex++] = (byte)NetSets.DECT_CONF.module1.Freqs;
		//***************************************************
		// Enable state
		//***************************************************
		if(NetSets.DECT_CONF.module1.enabled)
		{
			Buffer[currIndex++] = 1;
		}
		else
		{
			Buffer[currIndex++] = 0;
		}
		//************************************************************
		// Skip IPUI count (IPUIs are not sent)
		//************************************************************
		currIndex+=2;		

		// The two bytes skipped just above stay zero where the parser reads the IPUI count, and no
		// IPUI entries follow. Module 2 therefore starts at 1910, with its PIN at 1910, ARI at
		// 1918 and RPN at 2174.
		byte[] PIN2 = NetSets.DECT_CONF.module2.PinCode.getBytes();
		tmpIndex = currIndex;
		for(int i=0;i<PIN2.length;i++)
		{
			Buffer[tmpIndex++]=PIN2[i];
		}
		currIndex+=8;

		byte[] ARI2 = NetSets.DECT_CONF.module2.ARI.getBytes();
		tmpIndex = currIndex;
		for(int i=0;i<ARI2.length;i++)
		{
			Buffer[tmpIndex++]=ARI2[i];
		}
		currIndex+=256;

		byte[] RPN2 = NetSets.DECT_CONF.module2.RPN.getBytes();
		tmpIndex = currIndex;
		for(int i=0;i<RPN2.length;i++)
		{
			Buffer[tmpIndex++]=RPN2[i];
		}
		currIndex+=256;		

		// Module 2's distance goes into 2430 to 2433, then version, frequencies and enable at 2434
		// to 2436, and finally two zero count bytes.
		byte[] Dist2 = ParseUtil.LittleToBigEndian(
				ParseUtil.toByteArray((int)NetSets.DECT_CONF.module2.distance));
		for(int i = 0 ; i< 4 ; i++)
		{
			Buffer[currIndex++] = Dist2[i];
		}

		Buffer[currIndex++] = (byte)NetSets.DECT_CONF.module2.ModuleVersion;
		Buffer[currIndex++] = (byte)NetSets.DECT_CONF.module2.Freqs;
		//***************************************************
		// Enable state
		//***************************************************
		if(NetSets.DECT_CONF.module2.enabled)
		{
			Buffer[currIndex++] = 1;
		}
		else
		{
			Buffer[currIndex++] = 0;
		}
		//************************************************************
		// Skip IPUI count (IPUIs are not sent)
		//************************************************************
		currIndex+=2;							
		
		// The trimmed copy has currIndex bytes, which is always 2439 for this layout. The caller
		// encodes that size in the header.
		byte[] buff = new byte[currIndex];
		for(int i=0;i<currIndex;i++)
		{
			buff[i] = Buffer[i];
		}
		return buff; 
	}
	//****************************************************
	// colours text fields red or black
	//****************************************************	
	public void colourText_IP(JTextField tx)
	{
		// Colours the text black when ParseUtil accepts it as an IP address and red otherwise.
		// Only the colour changes; the text is never altered or rejected.
		boolean x = ParseUtil.validateAnIpAddressWithRegularExpression(tx.getText());
		if(x == true) tx.setForeground (Color.black);
		else tx.setForeground (Color.red);
	}
	//**************************************************************
	// Document for Text Field with configurable char limit
	//**************************************************************
	class CharLimitedDocument extends PlainDocument {

		/**
		 * Maximum total number of characters in the document. setLimit affects only later inserts;
		 * text already present is kept.
		 */
		private int charLimit=0;
		private JTextField textField;

		//**************************************************************
		// Set limit of chars in field
		//**************************************************************
		public void setLimit(int limit) 
		{
			charLimit = limit;
		}
		//**************************************************************
		// Get limit of chars in field
		//**************************************************************
		public int getLimit() 
		{
			return charLimit;
		}

		public CharLimitedDocument(int limit) 
		{
			super();
			// save the limit
			charLimit = limit;
		}

		public CharLimitedDocument(int limit, JTextField textField) 
		{
			this(limit);
			this.textField = textField;

		}

		/**
		 * Rejects the whole insertion when the result would exceed the limit; nothing is
		 * truncated. With limit 8 and 6 characters present, typing one more is accepted, but
		 * pasting "abc" inserts nothing. setText also passes through here, so a longer stored
		 * value leaves the field empty.
		 */
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
		{
			// if the document would become too long, don't insert the string
			if (str != null && (getLength() + str.length()) <= charLimit) 
			{
				super.insertString(offs, str, a);
			}   
		}  
	}
	//**************************************************************
	// This class updates the progress bar
	//**************************************************************
	class ProgUpdate extends TimerTask
	{
		/**
		 * Sets the bar to the elapsed time divided by DurTime, times 100. After 30000 ms that
		 * gives 50. Past 60 s the value exceeds 100, and the bar's default model clamps it to its
		 * maximum. This runs on the Timer's own thread.
		 */
		public void run()
		{
			Date TimeNow = new Date();
			jProgressBar1.setValue((int)(((float)(
					(TimeNow.getTime()-InTime)/(float)DurTime) *100)));		
		}
	}
	//**************************************************************
	// Timer task for module 2 registration; does not update the
	// progress bar
	//**************************************************************
	class ProgUpdate2 extends TimerTask
	{
		public void run()
		{
			new Date();
		}
	}

	//******************************************************
	// Upgrade button was pressed
	//******************************************************	
	void jButtonUpgrade_actionPerformed(ActionEvent e)
	{
		// A return of 0 selects UpgradeDect and 1 selects UpgradeDectOver, both followed by
		// FW_Upgrade. A return of 2, or any other value, starts nothing.
		int ret = OptionDialog.yesnocancel("Do you wish to maintain current configuration?");
		if(ret==0)
		{
			selectedCommand = ICP_IDs.UpgradeDect;
			FW_Upgrade();
		}
		else if(ret==1)
		{
			selectedCommand = ICP_IDs.UpgradeDectOver;
			FW_Upgrade();
		}
		else if(ret==2)
		{
			return;
		}
	}

	//******************************************************
	// Responsible for the Firmware Upgrade
	//******************************************************
	void FW_Upgrade()
	{
		// Starts an upgrade. It loads the chosen file into BelveVia_MainFrame.FWBuffer, closes the
		// current socket, reinitialises CommProt, and, if the connection is active, announces the
		// file size through CheckFileSize. The fragments then follow through chained updaters, and
		// finally the modal progress dialog opens.
		try
		{
			JFileChooser fc = new JFileChooser();
			FileInputStream fis = null;

			int IdOfSelectedDev = AP_TabbedPane.localdevID;

			// The chooser opens in DIR_PATHS.FWUpgrade. After a file is approved, that path is
			// replaced with the folder the user ended in.
			fc.setCurrentDirectory(new File(DIR_PATHS.FWUpgrade));
			fc.setFileFilter(new FWFilter());
			fc.setAcceptAllFileFilterUsed(false);

			int returnVal = fc.showDialog(this, "Select");

			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
			}
			else
			{
				// Cancelling or closing the chooser returns before any file is read or any
				// connection is touched.
				return;
			}

			java.io.File file = fc.getSelectedFile();
			//***************************************************
			// Store current Dir
			//***************************************************
			DIR_PATHS.FWUpgrade = fc.getCurrentDirectory().getPath();

			ProfileMngr PrfMngr = new ProfileMngr();
			NetSettings netSets = new NetSettings();
			NetDevice netDev = (
					(NetDevice)(BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)));
			netSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(IdOfSelectedDev))).netSettings);
			AP ap = (((NetDevice)(BelveVia_MainFrame.DevVector.get(IdOfSelectedDev))).AccessPoint);

			// The whole file is read in a single call into a buffer sized from the channel. Sizes
			// above Integer.MAX_VALUE do not fit the int cast.
			fis = new FileInputStream(file.getPath());
			long fileSize = fis.getChannel().size();
			BelveVia_MainFrame.FWBuffer = new byte[(int)fileSize];
			java.util.Arrays.fill(BelveVia_MainFrame.FWBuffer,(byte)0);
			int readSize = fis.read(BelveVia_MainFrame.FWBuffer);
			fis.close();
			//***************************************************
			// Read error
			//***************************************************
			if(readSize!=(int)fileSize)
			{
				// If one read returns fewer bytes than the file size, the upgrade ends without a
				// message and the socket stays open.
				return;
			}
			// The socket is closed and the fragment counter reset to 0 before CommProt.Initialize
			// is called, so the transfer starts at the first fragment.
			SoftfinalizeTCPCons();
			BelveVia_MainFrame.FWBufferFrag = 0;
			netSets.CommProt.Initialize(netSets);
			if(netSets.CommProt.isActive())
			{
				// The size header is committed only while the connection is active. If it is not,
				// the method returns and no dialog opens.
				CheckFileSize();
			}
			else
			{
				return;
			}
			FWProg.setTitle("Transferring Firmware file to "+(ap.AP_Graphic.alias));
			//**************************************************************
			// Show the progress dialog centred on the parent
			//**************************************************************
			Dimension dlgSize = FWProg.getPreferredSize();
			Dimension frmSize = LocalParent.getSize();
			Point loc = LocalParent.getLocation();
			// Centres the dialog on the parent. For an 800x600 frame at (100,50) and a 400x200
			// dialog, the location is (300,250).
			FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
					(frmSize.height - dlgSize.height) / 2 + loc.y);

			FWProg.jButtonCancel.setText("Cancel");
			FWProg.setModal(true);
			FWProg.pack();
			// show() on a modal dialog blocks here until the dialog closes. The size command has
			// already been committed by then.
			FWProg.show();
		}
		catch(Exception ex)
		{
			// Any exception during the setup, including a file read error, goes to
			// WlessLogger.LogAndMail, and the method returns.
			WlessLogger.LogAndMail(ex);
			return;
		}		
	}		

	//************************************************************
	// Announces the firmware file size, then starts the transfer
	//************************************************************
	public void CheckFileSize()
	{
		// Sends a FILE_TRANSFER header with no payload that carries only the total file size. On a
		// successful reply, its updater sends the first fragment through SendFileSegment.
		int TotalLength;
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);		
		ICP_Header Head = new ICP_Header();
		Head.cmdID = selectedCommand;
		//*****************************************
		// get file length
		//*****************************************
		TotalLength = BelveVia_MainFrame.FWBuffer.length;
		Head.Type = (byte)(ICP_Header.FILE_TRANSFER);

		// The file size is sent as four bytes, low byte first. For example, 100000 (0x186A0)
		// becomes A0 86 01 00.
		Head.FileSize[0] = (byte)( TotalLength&0xFF);
		Head.FileSize[1] = (byte)((TotalLength&0xFF00)>>>8);
		Head.FileSize[2] = (byte)((TotalLength&0xFF0000)>>>16);
		Head.FileSize[3] = (byte)((TotalLength&0xFF000000)>>>24);

		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try
				{
					//*****************************************
					// No Exceptions occoured
					//*****************************************
					ICP.CheckErrorStatus();
					//*****************************************
					// send first Firmware Chunk
					//*****************************************				
					NetSettings NetSets = new NetSettings();
					NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
					AP_TabbedPane.localdevID))).netSettings);
					SendFileSegment(NetSets);				
				}
				catch(ICP_Exception ex)
				{
					//*****************************************
					// A problem occoured up the stream
					//*****************************************
					FWProg.jButtonCancel.setText("OK");
					// When the size command fails, the dialog stays open with an OK button and a
					// full bar, so the user sees the failure and closes it.
					FWProg.setTitle("Firmware transfer failed");
					AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
					FWProg.jProgressBar1.setValue(100);
					OptionDialog.ok(ex.getError());
				}
			}
		};
		if(NetSets.CommProt.CommitCommand(null,Head)==null)
		{
			return;
		}
	}

	//************************************************************
	// Sends the next firmware fragment; the updater chains the
	// following one until all fragments are sent
	//************************************************************
	public void SendFileSegment(NetSettings NetSets)
	{
		// Sends fragment number FWBufferFrag and installs an updater that, on a good reply, sends
		// the next fragment. The shared counter in BelveVia_MainFrame links each call to the next.
		int TotalLength;
		//*****************************************
		// get file length
		//*****************************************
		TotalLength = BelveVia_MainFrame.FWBuffer.length;
		byte[] TxBuffer=null;
		// Only the fragment numbered TotalLength/FRAGMENT_SIZE gets the remainder size. For 31000
		// bytes that is fragment 2, with 1000 bytes. When the length is an exact multiple, the
		// updater's fragment count stops the chain before this zero-length case is reached.
		if(BelveVia_MainFrame.FWBufferFrag==TotalLength/FRAGMENT_SIZE)
		{
			TxBuffer = new byte[TotalLength%FRAGMENT_SIZE];
		}
		else
		{
			TxBuffer = new byte[FRAGMENT_SIZE];
		}
		if (TxBuffer!=null)
		{
			for(int i=0;i<TxBuffer.length;i++)
			{
				// Fragment n starts at byte n*15000 of FWBuffer, so fragment 2 of a 31000-byte
				// file copies bytes 30000 to 30999.
				TxBuffer[i] = BelveVia_MainFrame.FWBuffer[BelveVia_MainFrame.FWBufferFrag*
				                                            FRAGMENT_SIZE+i];
			}
			// The counter is increased before the reply arrives. The updater therefore reads it as
			// the number of fragments already sent.
			BelveVia_MainFrame.FWBufferFrag++;
			ICP_Header Head = new ICP_Header();
			Head.cmdID = selectedCommand;
			// The first fragment is marked FILE_TRANSFER and every later one FILE_TRANSFER_CONT.
			// Each also repeats the total file size.
			if(BelveVia_MainFrame.FWBufferFrag==1)
			{
				Head.Type = (byte)( ICP_Header.FILE_TRANSFER);
			}
			else
			{
				Head.Type = (byte)( ICP_Header.FILE_TRANSFER_CONT);
			}
			Head.FileSize[0] = (byte)( TotalLength&0xFF);
			Head.FileSize[1] = (byte)((TotalLength&0xFF00)>>>8);
			Head.FileSize[2] = (byte)((TotalLength&0xFF0000)>>>16);
			Head.FileSize[3] = (byte)((TotalLength&0xFF000000)>>>24);
			// The fragment length goes into two bytes, low byte first. A full 15000-byte fragment
			// gives 0x98 then 0x3A.
			Head.sizeOfPayload[0] = (byte)(TxBuffer.length&0xFF);
			Head.sizeOfPayload[1] = (byte)((TxBuffer.length&0xFF00)>>>8);
			Head.TimeOut = 40000;
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{	
					try
					{
						//*****************************************
						// Check status
						//*****************************************
						NetSettings NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
						AP_TabbedPane.localdevID))).netSettings);					
						ICP.CheckErrorStatus();

						// NumOfFrags is the length divided by FRAGMENT_SIZE, rounded up. 31000
						// bytes gives 3, and 30000 gives 2.
						int NumOfFrags=0;;
						if((BelveVia_MainFrame.FWBuffer.length%FRAGMENT_SIZE)>0)
						{
							NumOfFrags=1;	
						}
						NumOfFrags+=BelveVia_MainFrame.FWBuffer.length/FRAGMENT_SIZE;						

						// More fragments remain while the sent count is below NumOfFrags.
						// Otherwise the else branch at the end closes the dialog as completed.
						if(BelveVia_MainFrame.FWBufferFrag<(NumOfFrags))
						{
							try
							{
								ICP.CheckErrorStatus();
								//*************************************
								// Check if Connection is idle
								//*************************************
								if(NetSets.CommProt.isActive())
								{
									//*************************************************************
									// Send next Frag
									//*************************************************************
									SendFileSegment(NetSets);
									//*************************************************************
									// Update status bar
									//*************************************************************						
									AP_TabbedPane.UpdateStatusBar("Transfering Firmware file",false);
									//*************************************************************
									// Show current progress
									//*************************************************************
									FWProg.jProgressBar1.setValue((int)(BelveVia_MainFrame.FWBufferFrag/
											(float)NumOfFrags*100));
									//*************************************************************
									// Show remaining seconds
									//*************************************************************						
									try
									{
										// The label shows the remaining fragments times 60000,
										// divided by ICP.CurrentRate, with " secs" appended. Any
										// exception here leaves the label as it was.
										int RemainingTime = (int)(((NumOfFrags)-(
												BelveVia_MainFrame.FWBufferFrag)) *60000/ICP.CurrentRate);
										String remSecs = new String();
										remSecs = Integer.toString(RemainingTime);
										remSecs = remSecs + " secs";
										FWProg.jLabelSecs.setText(remSecs);
									}
									catch(Exception ex)
									{
									}
								}
								else if(ICP.clientSocket!=null)
								{
									// If the connection is no longer active but a socket still
									// exists, the transfer is marked failed and the dialog waits
									// for OK. If the socket is null, nothing is changed.
									FWProg.jButtonCancel.setText("OK");
									FWProg.setTitle("Firmware transfer failed");
									//*************************************************************
									// Update status bar
									//*************************************************************						
									AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
									FWProg.jProgressBar1.setValue(100);
								}
							}
							catch(ICP_Exception ex)
							{
							//*****************************************
							// A problem occoured up the stream
							//*****************************************
								FWProg.cancel();
								OptionDialog.ok(ex.getError());
								//*****************************************
								// Update Status bar
								//*****************************************
								AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
								FWProg.jProgressBar1.setValue(0);							
							}
							catch (Exception exe)
							{
								AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
								FWProg.cancel();
								FWProg.jProgressBar1.setValue(0);							
							}
						}
						else
						{
							// All fragments are acknowledged, so the dialog closes, the bar resets
							// and the status bar shows completion.
							FWProg.cancel();
							FWProg.jProgressBar1.setValue(0);
							AP_TabbedPane.UpdateStatusBar("Firmware transfer completed",false);
						}
					}
					catch(Exception ex)
					{	
						// Anything thrown outside the inner try, including the first status check,
						// resets the bar, reports failure and closes the dialog.
						FWProg.jProgressBar1.setValue(0);						
						AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
						FWProg.cancel();
					}
				}
			};
			if(NetSets.CommProt.CommitCommand(TxBuffer,Head)==null)
			{
				return;
			}
		}		
	}	

	//************************************************************
	// Closes the current TCP connection
	//************************************************************
	public static void SoftfinalizeTCPCons()
	{
		// Exceptions from close, for example when no socket exists, are ignored. ICP.clientSocket
		// is null afterwards in every case, and the status text is cleared.
		try
		{
			ICP.clientSocket.close();
		}
		catch(Exception ex)
		{
		}
		AP_TabbedPane.UpdateStatusBar("",false);
		ICP.clientSocket = null;
	}


	/**
	 * Runs when the module selection changes. It saves the edits of the module being left into its
	 * record, then loads the newly selected module's values into the controls.
	 */
	void jComboBoxModuleNum_actionPerformed(ActionEvent e)
	{
		// Skips the save when the same module is picked again. currentModule starts as the
		// initial selection and is updated here on each change.
		if(currentModule.matches((String)jComboBoxModuleNum.getSelectedItem()))
		{
			return;
		}
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);		
		//***************************************************
		// Save fields of the previously selected module
		//***************************************************
		DECT_Module save_mod = null;
		// With two entries, selecting index 0 means module 2 was on screen before, and selecting
		// index 1 means module 1 was. The record saved is the opposite of the new selection.
		if(jComboBoxModuleNum.getSelectedIndex()==0)
		{
			save_mod = NetSets.DECT_CONF.module2;
		}
		else
		{
			save_mod = NetSets.DECT_CONF.module1;
		}
		//***************************************************
		// Save current configuration
		//***************************************************
		saveMod(save_mod);
		// Loading must follow saveMod, because updateModuleFields overwrites the same controls
		// that saveMod has just read.
		updateModuleFields();
		currentModule = (String)jComboBoxModuleNum.getSelectedItem();;
	}

	void jButton1_actionPerformed(ActionEvent e)
	{
		// After a yes/no confirmation, sends UpgradeDectModule with a one-byte payload holding the
		// selected module number, 1 or 2.
		int result;
		//*****************************************
		// Get settings of selected device
		//*****************************************
		NetSettings NetSets = new NetSettings();
		NetSets = (((NetDevice)(BelveVia_MainFrame.DevVector.get(
		AP_TabbedPane.localdevID))).netSettings);
		//*****************************************
		// Verify with user
		//*****************************************
		result = OptionDialog.yesno("Are you sure?");
		// A return of 1 from the confirmation stops here, before any updater is installed.
		if (result == 1)
		{
			return;
		}
		//*****************************************
		// Set updater to perform this task
		//*****************************************
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try
				{
					//*****************************************
					// No Exceptions occoured
					//*****************************************
					ICP.CheckErrorStatus();
					//*****************************************
					// Change Status Bar
					//*****************************************
					AP_TabbedPane.UpdateStatusBar("DECT module upgraded successfuly",false);
				}
				catch(ICP_Exception ex)
				{
					//*****************************************
					// A problem occoured up the stream
					//*****************************************
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("",false);
				}
			}
		};
		//*****************************************
		// Send upgrade command with the Updater
		//*****************************************				
		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.UpgradeDectModule;
		Head.TimeOut = 60000;
		byte[] Buffer = new byte[1];
		// The combo index plus one gives the module number, so index 0 sends 1.
		Buffer[0] = (byte)(jComboBoxModuleNum.getSelectedIndex() + 1);
		Head.sizeOfPayload [0] = (byte)(Buffer.length&0xFF);
		Head.sizeOfPayload [1] = (byte)((Buffer.length&0xFF00)>>>8);
		
		if(NetSets.CommProt.CommitCommand(Buffer,Head)==null)
		{
			return;
		}
		AP_TabbedPane.UpdateStatusBar(
				"Upgrading DECT module",true);
	}
}

//**************************************************************
// Adapter Classes
//**************************************************************
class DectPanel_jButtonSubmitRefresh_actionAdapter implements java.awt.event.ActionListener
{
	/**
	 * The panel whose handler receives the event. It is set once in the constructor.
	 */
	DectPanel adaptee;

	DectPanel_jButtonSubmitRefresh_actionAdapter(DectPanel adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		// Forwards the Refresh button's event to the panel's handler.
		adaptee.jButtonSubmitRefresh_actionPerformed(e);
	}
}

/**
 * Forwards the Set button's events to jButtonSetRegistration_actionPerformed on the panel given to
 * the constructor.
 */
class DectPanel_jButtonSetRegistration_actionAdapter implements java.awt.event.ActionListener
{
	DectPanel adaptee;

	DectPanel_jButtonSetRegistration_actionAdapter(DectPanel adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSetRegistration_actionPerformed(e);
	}
}

/**
 * Forwards the Submit button's events to jButtonSubmitDect_actionPerformed on the panel given to
 * the constructor.
 */
class DectPanel_jButtonSubmitDect_actionAdapter implements java.awt.event.ActionListener
{
	DectPanel adaptee;

	DectPanel_jButtonSubmitDect_actionAdapter(DectPanel adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonSubmitDect_actionPerformed(e);
	}
}
