package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.MaskFormatter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Builds the access point view: a top tabbed pane holding Configuration, Statistics and, depending
 * on VENDOR, System Properties. The configuration is split into NetWork, Wireless and further
 * tabs. The instance itself is registered as the selection listener of IfacesTree.
 */
public class AP_TabbedPane implements TreeSelectionListener {
	NetStatsPanel NetStatsG = new NetStatsPanel();
	WlessStatsPanel WlessStatsG = new WlessStatsPanel();
	MonUtilsP MonUtilsG = new MonUtilsP();

	JTabbedPane jTabbedAP = new JTabbedPane();
	SystemProps SP = new SystemProps();
	JPanel jAPTopology = new JPanel();
	JPanel jStatistics = new JPanel();
	JTabbedPane jTabbedStats = new JTabbedPane();
	JPanel jWlessStats = new JPanel();
	JPanel jNetStats = new JPanel();
	JPanel jMonUtils = new JPanel();

	JPanel jConfiguration = new JPanel();
	JTabbedPane jConfTabs = new JTabbedPane();
	Panel jNetConf = new Panel();

	JPanel jPanelGenConf = new JPanel();

	JPanel jPanelWDSMode = new JPanel();
	JTabbedPane jTabbedPaneOpMode = new JTabbedPane();
	JPanel jPanelREPMode = new JPanel();
	JPanel jPanelWBP2P = new JPanel();
	JPanel jPanelWBP2MP = new JPanel();
	JLabel jLabelWDSAuto = new JLabel();
	JCheckBox jCheckBoxWDSAuto = new JCheckBox();
	DefaultMutableTreeNode root = new DefaultMutableTreeNode("InterFaces");
	DefaultTreeModel dtm = new DefaultTreeModel(root);
	JTree IfacesTree = new JTree(dtm);
	JPanel jPanelTreeContainer = new JPanel();
	JPanel jPanel2 = new JPanel();
	JLabel jLabelIP = new JLabel();
	JLabel jLabelSubnet = new JLabel();
	JLabel jLabelMAC = new JLabel();
	JLabel jLabelMAC1 = new JLabel();
	JTextField jTextIP1 = new JTextField();
	JTextField jTextIP2 = new JTextField();
	JTextField jTextIP3 = new JTextField();
	JTextField jTextIP4 = new JTextField();
	JTextField jTextSub4 = new JTextField();
	JTextField jTextSub1 = new JTextField();
	JTextField jTextSub2 = new JTextField();
	JTextField jTextSub3 = new JTextField();
	JCheckBox jCheckBoxEnableIface = new JCheckBox();
	ButtonGroup group = new ButtonGroup();
	Border border1;
	JTextField jTextIP_ptp4 = new JTextField();
	JTextField jTextIP_ptp1 = new JTextField();
	JTextField jTextIP_ptp2 = new JTextField();
	JTextField jTextIP_ptp3 = new JTextField();
	JLabel jLabel_ptpIP = new JLabel();
	JRadioButton jRadioButtonStatic = new JRadioButton();
	JRadioButton jRadioButtonDHCPClient = new JRadioButton();
	JRadioButton jRadioButtonDHCPServer = new JRadioButton();
	JRadioButton jRadioButtonDHCPRelay = new JRadioButton();
	JTextField jText_MAC1 = new JTextField();
	JTextField jText_MAC2 = new JTextField();
	JTextField jText_MAC3 = new JTextField();
	JTextField jText_MAC4 = new JTextField();
	JTextField jText_MAC5 = new JTextField();
	JTextField jText_MAC6 = new JTextField();

	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanelRoutes = new JPanel();
	JTable jTable1 = new JTable(RT);
	JTable jTableRTRules = new JTable(RTRules);
	JScrollPane jScrollPane1 = new JScrollPane(jTable1);
	JScrollPane jScrollPane1RouteRules = new JScrollPane(jTableRTRules);
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanelRules = new JPanel();
	JPanel jPanel1 = new JPanel();
	JLabel jLabelStaticRouting = new JLabel();
	JToolBar jToolBarRoute = new JToolBar();
	JButton jButtonEditRoute = new JButton();
	JButton jButtonRemoveRoute = new JButton();
	JButton jButtonAddRoute = new JButton();
	JLabel jLabelRT_Tables = new JLabel();
	JComboBox jComboBoxRT_Table = new JComboBox<>();
	JButton jButtonAddRoutingTable = new JButton();
	JButton jButtonRemoveRoutingTable = new JButton();
	/**
	 * Static, so one button is shared by every AP_TabbedPane. Each instance adds its own action
	 * adapter during init. One event on this button therefore reaches the adapters of all panes
	 * built so far, and each new pane adds one more.
	 */
	public static JButton jButtonInternalUpdate = new JButton();
	MaskFormatter WEP64 = null;
	MaskFormatter WEP128 = null;
	MaskFormatter MAC_ADDRESS = null;
	JButton jButtonCrNewBr = new JButton();
	JButton jButtonRmBr = new JButton();
	JButton jButtonAddIfToBr = new JButton();
	JButton jButtonRmIfFromBr = new JButton();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;
	TitledBorder titledBorder5;
	TitledBorder titledBorder6;

	/**
	 * Configures, wires and assembles every component of the pane. Many panels use null layouts,
	 * so each child's setBounds values are its final position. Several steps depend on order: the
	 * tab indices used by setEnabledAt and by the Alt shortcuts follow add order, and the change
	 * listeners are registered before the tabs they watch.
	 */
	private void initAllComponents() throws Exception {
		titledBorder32 = new TitledBorder("");
		jButtonRefresh.setOpaque(false);
		jButtonSubmit.setOpaque(false);
		DataTipManager.get().register(jTableRTRules);
		DataTipManager.get().register(jTable1);
		DataTipManager.get().register(IfacesTree);
		jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
		jButtonNAV.setText("");
		// getResource resolves the icon path relative to the package of BelveVia_MainFrame. If
		// the file is absent it returns null, and ImageIcon given a null URL throws a
		// NullPointerException. That ends initAllComponents at this point; the same holds for
		// every icon loaded below.
		jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));
		IfacesTree.setCellRenderer(new IfaceRenderer());

		titledBorder26 = new TitledBorder("");
		titledBorder27 = new TitledBorder("");
		titledBorder28 = new TitledBorder("");
		titledBorder29 = new TitledBorder("");
		titledBorder30 = new TitledBorder("");
		titledBorder31 = new TitledBorder("");
		jLabelDNS2.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelDNS2.setText("DNS 2");
		jLabelDNS2.setBounds(new Rectangle(338, 63, 37, 15));
		jTextDNS1.setText("");
		jTextDNS1.setBounds(new Rectangle(388, 36, 34, 19));
		jTextDNS2.setBounds(new Rectangle(425, 36, 34, 19));
		jTextDNS2.setText("");
		jTextDNS3.setText("");
		jTextDNS3.setBounds(new Rectangle(462, 36, 34, 19));
		jTextDNS4.setText("");
		jTextDNS4.setBounds(new Rectangle(499, 36, 34, 19));
		jTextDNS5.setText("");
		jTextDNS5.setBounds(new Rectangle(388, 59, 34, 19));
		jTextDNS6.setText("");
		jTextDNS6.setBounds(new Rectangle(425, 59, 34, 19));
		jTextDNS7.setText("");
		jTextDNS7.setBounds(new Rectangle(462, 59, 34, 19));
		jTextDNS8.setText("");
		jTextDNS8.setBounds(new Rectangle(499, 59, 34, 19));

		// 32767 is the customary Swing value for no practical limit, so only the width is capped
		// here, at 1200.
		jScrollPane1.setMaximumSize(new Dimension(1200, 32767));
		jText_MAC1.setEditable(true);
		jText_MAC2.setEditable(true);
		jText_MAC3.setEditable(true);
		jText_MAC4.setEditable(true);
		jText_MAC5.setEditable(true);
		jCheckBoxMacSpoof.setBounds(new Rectangle(385, 58, 22, 23));
		jCheckBoxMacSpoof.setText("");
		jLabelIPFWD1.setToolTipText(
			"IP Forwarding is set globally for all interfaces");
		jLabelIPFWD1.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIPFWD1.setText("MAC Spoofing:");
		jLabelIPFWD1.setBounds(new Rectangle(291, 62, 91, 15));
		jPanelProperties.setLayout(borderLayout9);
		jPanel3.setBorder(titledBorder27);
		jPanel3.setBounds(new Rectangle(159, 188, 590, 108));
		jPanel3.setLayout(null);
		jLabelMAC2.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelMAC2.setText("Network Bridge Commands");
		jLabelMAC2.setBounds(new Rectangle(17, 7, 173, 15));
		jLabelMAC3.setBounds(new Rectangle(261, 7, 173, 15));
		jLabelMAC3.setText("Virtual Iface Commands");
		jLabelMAC3.setFont(new java.awt.Font("Dialog", 1, 12));
		jButtonDelVirt.setActionCommand("Delete Iface       ");
		jButtonDelVirt.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonDelVirt_actionPerformed(e);
			}
		});

		jButtonCreateNewVirt.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCreateNewVirt_actionPerformed(e);
			}
		});
		jLabelRT_Tables.setForeground(Color.black);
		jLabelStaticRouting.setForeground(Color.black);
		jButtonAddRoutingTable.setBounds(new Rectangle(535, 4, 32, 18));
		jButtonRemoveRoutingTable.setBounds(new Rectangle(567, 4, 32, 18));
		jButtonSubmit.setBounds(new Rectangle(304, 13, 97, 19));
		jButtonSubmit.setText("Submit");
		jButtonSubmit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSubmit_actionPerformed(e);
			}
		});
		jButtonRefresh.setBounds(new Rectangle(205, 13, 97, 19));
		jButtonRefresh.setText("Refresh");
		jButtonRefresh.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonRefresh_actionPerformed(e);
			}
		});

		jPanel5.setBorder(titledBorder31);
		jPanel5.setBounds(new Rectangle(159, 100, 590, 87));
		jPanel5.setLayout(null);
		jLabelMAC4.setBounds(new Rectangle(16, 15, 173, 15));
		jLabelMAC4.setText("Global Settings");
		jLabelMAC4.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelStaticRouting1.setBounds(new Rectangle(388, 7, 145, 15));
		jLabelStaticRouting1.setText("Table Commands:");
		jLabelStaticRouting1.setFont(new java.awt.Font("Dialog", 0, 14));
		jLabelStaticRouting1.setForeground(Color.black);
		// The negative top inset pulls the check box content up 2 px.
		jCheckBoxIPFWD.setMargin(new Insets(-2, 2, 2, 2));
		jButtonMatrixView.setBounds(new Rectangle(7, 271, 147, 25));
		jButtonMatrixView.setText("Table View");
		jButtonMatrixView.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonMatrixView_actionPerformed(e);
			}
		});

		jLabelIPFWD2.setBounds(new Rectangle(431, 62, 72, 15));
		jLabelIPFWD2.setText("STP Enable:");
		jLabelIPFWD2.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIPFWD2.setToolTipText(
			"IP Forwarding is set globally for all interfaces");
		jCheckBoxSTPEn.setText("");
		jCheckBoxSTPEn.setBounds(new Rectangle(504, 58, 22, 23));
		jConfiguration.setBorder(null);
		jPanel10.add(jLabelIP, null);
		jPanel10.add(jTextIP1, null);
		jPanel10.add(jTextIP2, null);
		jPanel10.add(jTextIP3, null);
		jPanel10.add(jTextIP4, null);
		jPanel10.add(jTextSub4, null);
		jPanel10.add(jTextSub3, null);
		jPanel10.add(jTextSub2, null);
		jPanel10.add(jTextSub1, null);
		jPanel10.add(jLabelSubnet, null);
		// When AIREZ is set, the PTP address row is configured but never added, so it is not
		// shown. The same flag hides MAC spoofing, STP, the virtual interface buttons and the DNS
		// fields further down.
		if (!IkarusStaticConf.AIREZ) {
			jPanel10.add(jLabel_ptpIP, null);
			jPanel10.add(jTextIP_ptp1, null);
			jPanel10.add(jTextIP_ptp2, null);
			jPanel10.add(jTextIP_ptp3, null);
			jPanel10.add(jTextIP_ptp4, null);
		}
		jPanel10.add(jLabelMAC, null);
		jPanel10.add(jText_MAC6, null);
		jPanel10.add(jText_MAC5, null);
		jPanel10.add(jText_MAC4, null);
		jPanel10.add(jText_MAC3, null);
		jPanel10.add(jText_MAC2, null);
		jPanel10.add(jText_MAC1, null);
		// MaskFormatter declares a checked ParseException for a bad pattern, hence the catch. Had
		// it been thrown, the field being built would stay null, so users of WEP64, WEP128 and
		// MAC_ADDRESS must allow for null. In each mask H accepts one hexadecimal digit and '_'
		// marks unfilled positions. WEP64 has 8 pairs, WEP128 has 16 and MAC_ADDRESS has 6.
		try {
			WEP64 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH");
			WEP64.setPlaceholderCharacter('_');
			WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
			WEP128.setPlaceholderCharacter('_');
			MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
			MAC_ADDRESS.setPlaceholderCharacter('_');
		} catch (java.text.ParseException e) {
		}
		// An empty title makes a TitledBorder draw only its outline, with no caption.
		titledBorder18 = new TitledBorder("");
		titledBorder19 = new TitledBorder("");
		titledBorder20 = new TitledBorder("");
		titledBorder21 = new TitledBorder("");
		titledBorder22 = new TitledBorder("");
		titledBorder23 = new TitledBorder("");
		titledBorder24 = new TitledBorder("");
		titledBorder25 = new TitledBorder("");
		jPanelAlignLeft.setBackground(GuiProperties.DescColor);
		jPanelAlignRight.setBackground(GuiProperties.DescColor);
		titledBorder15 = new TitledBorder("");
		titledBorder16 = new TitledBorder("");
		titledBorder17 = new TitledBorder("");
		jTable1.setRowSelectionAllowed(true);
		jTable1.setSelectionBackground(GuiProperties.SelRow);
		jTableRTRules.setRowSelectionAllowed(true);
		jTableRTRules.setSelectionBackground(GuiProperties.SelRow);
		titledBorder13 = new TitledBorder("");
		titledBorder14 = new TitledBorder("");
		titledBorder7 = new TitledBorder("");
		titledBorder8 = new TitledBorder("");
		titledBorder9 = new TitledBorder("");
		titledBorder10 = new TitledBorder("");
		titledBorder11 = new TitledBorder("");
		titledBorder12 = new TitledBorder("");
		// Selecting characters 0 to 3 on focus matches the three-character limit that
		// CharLimitedDocument(3) puts on each octet field, so typing replaces the whole octet.
		// JTextComponent clamps the selection end to the text length, so a shorter or empty field
		// still works. The same holds for every listener of this shape below.
		jTextIP1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextIP1.setSelectionStart(0);
				jTextIP1.setSelectionEnd(3);

			}
		});
		jTextIP2.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextIP2.setSelectionStart(0);
				jTextIP2.setSelectionEnd(3);

			}
		});
		jTextIP3.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextIP3.setSelectionStart(0);
				jTextIP3.setSelectionEnd(3);

			}
		});
		jTextIP4.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextIP4.setSelectionStart(0);
				jTextIP4.setSelectionEnd(3);

			}
		});
		jTextDefGW1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW1.setSelectionStart(0);
				jTextDefGW1.setSelectionEnd(3);

			}
		});
		jTextDefGW2.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW2.setSelectionStart(0);
				jTextDefGW2.setSelectionEnd(3);

			}
		});
		jTextDefGW3.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW3.setSelectionStart(0);
				jTextDefGW3.setSelectionEnd(3);

			}
		});
		jTextDefGW4.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDefGW4.setSelectionStart(0);
				jTextDefGW4.setSelectionEnd(3);

			}
		});
		jTextSub1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub1.setSelectionStart(0);
				jTextSub1.setSelectionEnd(3);

			}
		});
		jTextSub2.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub2.setSelectionStart(0);
				jTextSub2.setSelectionEnd(3);

			}
		});
		jTextSub3.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub3.setSelectionStart(0);
				jTextSub3.setSelectionEnd(3);

			}
		});
		jTextSub4.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub4.setSelectionStart(0);
				jTextSub4.setSelectionEnd(3);

			}
		});
		jTextDNS1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS1.setSelectionStart(0);
				jTextDNS1.setSelectionEnd(3);

			}
		});
		jTextDNS2.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS2.setSelectionStart(0);
				jTextDNS2.setSelectionEnd(3);

			}
		});
		jTextDNS3.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS3.setSelectionStart(0);
				jTextDNS3.setSelectionEnd(3);

			}
		});
		jTextDNS4.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS4.setSelectionStart(0);
				jTextDNS4.setSelectionEnd(3);

			}
		});
		jTextDNS5.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS5.setSelectionStart(0);
				jTextDNS5.setSelectionEnd(3);

			}
		});
		jTextDNS6.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS6.setSelectionStart(0);
				jTextDNS6.setSelectionEnd(3);

			}
		});
		jTextDNS7.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS7.setSelectionStart(0);
				jTextDNS7.setSelectionEnd(3);

			}
		});
		jTextDNS8.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextDNS8.setSelectionStart(0);
				jTextDNS8.setSelectionEnd(3);

			}
		});


		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		titledBorder4 = new TitledBorder("");
		titledBorder5 = new TitledBorder("");
		titledBorder6 = new TitledBorder("");
		jWlessStats.setBackground(GuiProperties.DescColor);
		jText_MAC1.setText("");
		jText_MAC1.setBounds(new Rectangle(389, 36, 29, 19));
		// Each MAC field holds one two-character byte. The six fields together form the address,
		// drawn left to right from x 389 to 549 in steps of about 32 px.
		jText_MAC1.setDocument(new CharLimitedDocument(2));
		jText_MAC2.setDocument(new CharLimitedDocument(2));
		jText_MAC2.setBounds(new Rectangle(421, 36, 29, 19));
		jText_MAC2.setText("");
		jText_MAC3.setDocument(new CharLimitedDocument(2));
		jText_MAC3.setBounds(new Rectangle(453, 36, 29, 19));
		jText_MAC3.setText("");
		jText_MAC4.setText("");
		jText_MAC4.setBounds(new Rectangle(484, 36, 29, 19));
		jText_MAC4.setDocument(new CharLimitedDocument(2));
		jText_MAC5.setDocument(new CharLimitedDocument(2));
		jText_MAC5.setBounds(new Rectangle(516, 36, 30, 19));
		jText_MAC5.setText("");
		jText_MAC6.setText("");
		jText_MAC6.setBounds(new Rectangle(549, 36, 29, 19));
		jText_MAC6.setDocument(new CharLimitedDocument(2));

		jTextIP1.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextIP2.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextIP3.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextIP4.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS1.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS2.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS3.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS4.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS5.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS6.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS7.addKeyListener(
			new AP_TabbedPane_FocusManager(this));
		jTextDNS8.addKeyListener(
			new AP_TabbedPane_FocusManager(this));

		jTextDefGW1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextDefGW2.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextDefGW3.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextDefGW4.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextIP_ptp1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextIP_ptp2.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextIP_ptp3.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextIP_ptp4.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextSub1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextSub2.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextSub3.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextSub4.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC2.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC3.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC4.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC5.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jText_MAC6.addKeyListener(new AP_TabbedPane_FocusManager(this));

		jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanel2.setMaximumSize(new Dimension(32767, 210));
		jPanel2.setPreferredSize(new Dimension(1, 210));

		jPanelTreeContainer.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanelRoutes.setLayout(borderLayout1);
		jPanelRules.setLayout(borderLayout2);
		jScrollPane1.setAutoscrolls(true);
		jScrollPane1.setPreferredSize(new Dimension(700, 1200));
		jScrollPane1RouteRules.setAutoscrolls(true);
		jScrollPane1RouteRules.setPreferredSize(new Dimension(430, 424));
		jPanel1.setAlignmentY((float) 0.5);
		jPanel1.setBorder(titledBorder20);
		// The maximum height of 20 is below the preferred 27. BorderLayout sizes a NORTH child by
		// its preferred height, so the panel is laid out 27 px tall in jPanel9.
		jPanel1.setMaximumSize(new Dimension(32767, 20));
		jPanel1.setPreferredSize(new Dimension(1076, 27));
		jPanel1.setLayout(null);
		jLabelStaticRouting.setFont(new java.awt.Font("Dialog", 0, 14));
		jLabelStaticRouting.setText("Entries Commands:");
		jLabelStaticRouting.setBounds(new Rectangle(7, 9, 145, 15));
		jToolBarRoute.setBackground(GuiProperties.DescColor);
		jToolBarRoute.setFloatable(false);
		jToolBarRoute.setBounds(new Rectangle(121, 2, 131, 20));
		jButtonEditRoute.setMaximumSize(new Dimension(32, 20));
		jButtonEditRoute.setMinimumSize(new Dimension(32, 20));
		jButtonEditRoute.setPreferredSize(new Dimension(32, 20));
		jButtonEditRoute.setToolTipText("Edit selected entry");
		jButtonEditRoute.setText("");
		jButtonEditRoute.addActionListener(new AP_TabbedPane_jButtonEditRoute_actionAdapter(this));
		jButtonRemoveRoute.setMaximumSize(new Dimension(32, 20));
		jButtonRemoveRoute.setMinimumSize(new Dimension(32, 20));
		jButtonRemoveRoute.setPreferredSize(new Dimension(32, 20));
		jButtonRemoveRoute.setToolTipText("Delete selected entry");
		jButtonRemoveRoute.setText("");
		jButtonRemoveRoute.addActionListener(new AP_TabbedPane_jButtonRemoveRoute_actionAdapter(this));
		jButtonAddRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonEditRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonRemoveRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonAddRoute.setMaximumSize(new Dimension(32, 20));
		jButtonAddRoute.setMinimumSize(new Dimension(32, 20));
		jButtonAddRoute.setPreferredSize(new Dimension(32, 20));
		jButtonAddRoute.setBounds(new Rectangle(159, 4, 32, 20));
		jButtonRemoveRoute.setBounds(new Rectangle(191, 4, 32, 20));
		jButtonEditRoute.setBounds(new Rectangle(223, 4, 32, 20));
		jButtonAddRoute.setToolTipText("Add a new entry");
		jButtonAddRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
		jButtonEditRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
		jButtonRemoveRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
		jButtonAddRoute.setText("");
		jButtonAddRoute.addActionListener(new AP_TabbedPane_jButtonAddRoute_actionAdapter(this));
		jLabelRT_Tables.setBounds(new Rectangle(607, 5, 57, 15));
		jLabelRT_Tables.setText("Tables");
		jLabelRT_Tables.setFont(new java.awt.Font("Dialog", 0, 14));
		jComboBoxRT_Table.setBounds(new Rectangle(662, 3, 96, 19));
		jComboBoxRT_Table.addActionListener(new AP_TabbedPane_jComboBoxRT_Table_actionAdapter(this));
		jButtonAddRoutingTable.addActionListener(new AP_TabbedPane_jButtonAddRoutingTable_actionAdapter(this));
		jButtonAddRoutingTable.setText("");
		jButtonAddRoutingTable.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
		jButtonAddRoutingTable.setPreferredSize(new Dimension(32, 20));
		jButtonAddRoutingTable.setToolTipText("Add a new table");
		jButtonAddRoutingTable.setMinimumSize(new Dimension(32, 20));
		jButtonAddRoutingTable.setMaximumSize(new Dimension(32, 20));
		jButtonRemoveRoutingTable.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
		jButtonRemoveRoutingTable.addActionListener(new AP_TabbedPane_jButtonRemoveRoutingTable_actionAdapter(this));
		jButtonRemoveRoutingTable.setText("");
		jButtonRemoveRoutingTable.setPreferredSize(new Dimension(32, 20));
		jButtonRemoveRoutingTable.setToolTipText("Delete selected table");
		jButtonRemoveRoutingTable.setMinimumSize(new Dimension(32, 20));
		jButtonRemoveRoutingTable.setMaximumSize(new Dimension(32, 20));
		jButtonInternalUpdate.addActionListener(new AP_TabbedPane_jButtonInternalUpdate_actionAdapter(this));
		jButtonCreateNewVirt.setText("Add new Iface     ");
		jButtonCreateNewVirt.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
		jButtonCreateNewVirt.setPreferredSize(new Dimension(32, 20));
		jButtonCreateNewVirt.setBounds(new Rectangle(261, 24, 148, 18));
		jButtonCreateNewVirt.setBorder(BorderFactory.createLineBorder(Color.black));

		jButtonDelVirt.setText("Delete Iface         ");
		jButtonDelVirt.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
		jButtonDelVirt.setBounds(new Rectangle(261, 44, 148, 18));
		jButtonDelVirt.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonDelVirt.setPreferredSize(new Dimension(32, 20));
		jButtonCrNewBr.setText("Add new bridge     ");
		jButtonCrNewBr.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
		jButtonCrNewBr.setPreferredSize(new Dimension(32, 20));
		jButtonCrNewBr.setToolTipText("Create a new bridge");
		jButtonCrNewBr.setMinimumSize(new Dimension(32, 20));
		jButtonCrNewBr.setBounds(new Rectangle(16, 24, 148, 18));
		jButtonCrNewBr.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonCrNewBr.setMaximumSize(new Dimension(32, 20));
		jButtonRmBr.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
		jButtonRmBr.addActionListener(new AP_TabbedPane_jButtonRemoveBridge_actionAdapter(this));
		jButtonRmBr.setText("Delete Bridge        ");
		jButtonRmBr.setPreferredSize(new Dimension(32, 20));
		jButtonRmBr.setToolTipText("Remove existing bridge");
		jButtonRmBr.setMinimumSize(new Dimension(32, 20));
		jButtonRmBr.setBounds(new Rectangle(16, 44, 148, 18));
		jButtonRmBr.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonRmBr.setMaximumSize(new Dimension(32, 20));
		jButtonAddIfToBr.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
		jButtonAddIfToBr.addActionListener(new AP_TabbedPane_jButtonImportIfaces_actionAdapter(this));
		jButtonAddIfToBr.setText("Insert Interface      ");
		jButtonAddIfToBr.setPreferredSize(new Dimension(32, 20));
		jButtonAddIfToBr.setToolTipText(
			"Insert selected interface to bridge");
		jButtonAddIfToBr.setMinimumSize(new Dimension(32, 20));
		jButtonAddIfToBr.setBounds(new Rectangle(16, 63, 148, 18));
		jButtonAddIfToBr.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonAddIfToBr.setMaximumSize(new Dimension(32, 20));
		jButtonRmIfFromBr.setMaximumSize(new Dimension(32, 20));
		jButtonRmIfFromBr.setBounds(new Rectangle(16, 83, 148, 18));
		jButtonRmIfFromBr.setBorder(BorderFactory.createLineBorder(Color.black));
		jButtonRmIfFromBr.setMinimumSize(new Dimension(32, 20));
		jButtonRmIfFromBr.setPreferredSize(new Dimension(32, 20));
		jButtonRmIfFromBr.setToolTipText(
			"Remove Selected Interface from bridge");
		jButtonRmIfFromBr.setText("Remove Interface");
		jButtonRmIfFromBr.addActionListener(new AP_TabbedPane_jButtonRemoveIfaces_actionAdapter(this));
		jButtonRmIfFromBr.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE2.gif")));
		jTextDefGW1.setDocument(new CharLimitedDocument(3));
		jTextDefGW1.setBounds(new Rectangle(111, 35, 34, 19));
		jTextDefGW1.setText("");
		jTextDefGW1.addKeyListener(new AP_TabbedPane_FocusManager(this));
		jTextDefGW1.addFocusListener(new java.awt.event.FocusListener() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				jTextSub1.setSelectionStart(0);
				jTextSub1.setSelectionEnd(3);

			}
		});
		jTextDefGW3.setBounds(new Rectangle(185, 35, 35, 19));
		jTextDefGW4.setBounds(new Rectangle(222, 35, 36, 19));
		jTextDefGW2.setBounds(new Rectangle(149, 35, 34, 19));
		jLabelDefaultGW.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelDefaultGW.setText("Default GW");
		jLabelDefaultGW.setBounds(new Rectangle(33, 39, 65, 15));
		jTextIP_ptp1.setEditable(false);
		jTextIP_ptp2.setEditable(false);
		jTextIP_ptp3.setEditable(false);
		jTextIP_ptp4.setEditable(false);
		jButtonUpRoute.setToolTipText("Move Up Selected Entry");
		jButtonUpRoute.setPreferredSize(new Dimension(32, 20));
		jButtonUpRoute.setMinimumSize(new Dimension(32, 20));
		jButtonUpRoute.setMaximumSize(new Dimension(32, 20));
		jButtonUpRoute.setText("");
		jButtonUpRoute.addActionListener(new AP_TabbedPane_jButtonUpRoute_actionAdapter(this));
		jButtonUpRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowUp.gif")));
		jButtonUpRoute.setBounds(new Rectangle(255, 4, 32, 20));
		jButtonUpRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonUpRoute.setToolTipText("Move Up Selected Entry");
		jButtonUpRoute.setPreferredSize(new Dimension(32, 20));
		jButtonUpRoute.setMinimumSize(new Dimension(32, 20));
		jButtonUpRoute.setMaximumSize(new Dimension(32, 20));
		jButtonDownRoute.setText("");
		jButtonDownRoute.addActionListener(new AP_TabbedPane_jButtonDownRoute_actionAdapter(this));
		jButtonDownRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowDown.gif")));
		jButtonDownRoute.setBounds(new Rectangle(287, 4, 32, 20));
		jButtonDownRoute.setBorder(BorderFactory.createRaisedBevelBorder());
		jButtonDownRoute.setToolTipText("Move Down Selected Entry");
		jPanelBWMgmt.setLayout(null);
		jCheckBoxIPFWD.setText("");
		jCheckBoxIPFWD.setBounds(new Rectangle(108, 56, 22, 23));
		jLabelIPFWD.setBounds(new Rectangle(17, 59, 82, 15));
		jLabelIPFWD.setText("IP Forwarding");
		jLabelIPFWD.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIPFWD.setToolTipText(
			"IP Forwarding is set globally for all interfaces");
		jLabelDHCP.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelDHCP.setText("DHCP:");
		jLabelDHCP.setBounds(new Rectangle(253, 85, 95, 15));
		jPanelRepeater.setLayout(null);
		jPanelAdapter.setLayout(null);

		jLabelMAC1.setForeground(Color.red);
		jButtonSaveCurrentConfiguration.setBounds(new Rectangle(275, 398, 211, 25));
		jButtonSaveCurrentConfiguration.setToolTipText("Saves the current configuration of the device");
		jButtonSaveCurrentConfiguration.setText("Save Configuration");
		jButtonSaveCurrentConfiguration.addActionListener(new AP_TabbedPane_jButtonSaveCurrentConfiguration_actionAdapter(this));
		jConfiguration.setPreferredSize(new Dimension(1200, 1200));

		jTabbedPaneOpMode.setBounds(new Rectangle(370, 207, 373, 154));
		jPanelGenConf.setMaximumSize(new Dimension(450, 400));
		jPanelGenConf.setMinimumSize(new Dimension(450, 400));
		jPanelGenConf.setPreferredSize(new Dimension(450, 400));
		jPanelGenConf.setRequestFocusEnabled(true);
		// Each tabbed pane gets its own MyTabbedPaneUI instance, because setUI installs the
		// delegate on that one component. A new pane should get a new instance rather than reuse
		// one of these.
		MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
		jTabbedPane1.setUI(mtpui);
		MyTabbedPaneUI mtpui1 = new MyTabbedPaneUI();
		jTabbedAP.setUI(mtpui1);
		MyTabbedPaneUI mtpui2 = new MyTabbedPaneUI();
		jTabbedPaneIP.setUI(mtpui2);
		MyTabbedPaneUI mtpui3 = new MyTabbedPaneUI();
		jTabbedPaneOpMode.setUI(mtpui3);
		MyTabbedPaneUI mtpui4 = new MyTabbedPaneUI();
		jTabbedStats.setUI(mtpui4);
		jTabbedPane1.setPreferredSize(new Dimension(800, 1200));
		jPanel9.setPreferredSize(new Dimension(1600, 150));
		jPanel9.setLayout(borderLayout5);
		jPanelRoutes.setPreferredSize(new Dimension(1200, 1200));
		jPanelRules.setPreferredSize(new Dimension(1200, 1200));
		jPanel10.setBorder(titledBorder19);
		jPanel10.setBounds(new Rectangle(159, 6, 590, 93));
		// With a null layout, children keep the exact bounds given to them, in this panel's
		// coordinates. The 590 px width is what keeps the last MAC field, ending at x 578, inside
		// the panel.
		jPanel10.setLayout(null);
		SNMPTab.setMinimumSize(new Dimension(1200, 1200));
		SNMPTab.setPreferredSize(new Dimension(1200, 1200));
		jPanel11.setLayout(null);
		jPanel11.setBorder(BorderFactory.createLineBorder(Color.black));
		jPanel11.setPreferredSize(new Dimension(1200, 70));
		jPanel11.setBackground(GuiProperties.DescColor);
		jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
		jPanelSelections.setBackground(GuiProperties.DescColor);
		jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
		jPanelSelections.setLayout(null);
		jLabelIPMain.setFont(new java.awt.Font("Dialog", 1, 17));
		jLabelIPMain.setForeground(SystemColor.activeCaptionBorder);
		jLabelIPMain.setText("IP Configuration");
		jLabelIPMain.setBounds(new Rectangle(15, 9, 208, 23));
		jLabelDNS1.setBounds(new Rectangle(339, 40, 36, 15));
		jLabelDNS1.setText("DNS 1");
		jLabelDNS1.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIP.setHorizontalTextPosition(SwingConstants.RIGHT);
		jLabelSubnet.setHorizontalTextPosition(SwingConstants.TRAILING);
		// The group makes the four address-mode buttons mutually exclusive. Any further mode
		// button has to be added to it as well.
		group.add(jRadioButtonStatic);
		group.add(jRadioButtonDHCPClient);
		group.add(jRadioButtonDHCPServer);
		group.add(jRadioButtonDHCPRelay);
		border1 = BorderFactory.createLineBorder(Color.lightGray, 2);
		jTabbedAP.setMinimumSize(new Dimension(800, 600));
		jTabbedAP.setPreferredSize(new Dimension(1200, 1024));
		jStatistics.setLayout(borderLayout8);
		jTabbedStats.setTabPlacement(JTabbedPane.TOP);
		jAPTopology.setLayout(null);
		jConfiguration.setLayout(borderLayout3);
		jWlessStats.setLayout(borderLayout10);
		jNetStats.setLayout(borderLayout7);
		jMonUtils.setLayout(borderLayoutMonUtils);
		jNetConf.setLayout(borderLayout6);

		jPanelGenConf.setLayout(null);
		jPanelGenConf.setBorder(BorderFactory.createLineBorder(Color.black));
		jTabbedPaneOpMode.setOpaque(true);
		jPanelWDSMode.setEnabled(true);
		jPanelWDSMode.setLayout(null);
		jTabbedPaneOpMode.setBorder(titledBorder24);
		jTabbedPaneOpMode.setToolTipText("");
		jPanelREPMode.setBackground(Color.white);
		jPanelREPMode.setEnabled(true);
		jPanelWBP2P.setBackground(Color.white);
		jPanelWBP2P.setEnabled(true);
		jPanelWBP2MP.setBackground(Color.white);
		jPanelWBP2MP.setEnabled(true);
		jLabelWDSAuto.setBounds(new Rectangle(11, 10, 190, 15));
		jLabelWDSAuto.setText("WDS APs Autodetection");
		jLabelWDSAuto.setFont(new java.awt.Font("Dialog", 1, 11));
		jCheckBoxWDSAuto.setBackground(Color.white);
		jCheckBoxWDSAuto.setText("");
		jCheckBoxWDSAuto.setBounds(new Rectangle(148, 6, 83, 23));
		// Inserted through the model so DefaultTreeModel notifies the tree. Both children carry no
		// user object; the tree starts with these two under "InterFaces".
		dtm.insertNodeInto(new DefaultMutableTreeNode(), root, 0);
		dtm.insertNodeInto(new DefaultMutableTreeNode(), root, 1);

		jPanelTreeContainer.setBounds(new Rectangle(6, 6, 150, 265));
		jPanelTreeContainer.setLayout(borderLayout11);
		jPanel2.setLayout(null);
		jLabelIP.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelIP.setText("IP Address");
		jLabelIP.setBounds(new Rectangle(34, 13, 64, 15));
		// "Subnet Mask" needs a wider label, so it starts further left. 26 + 82 = 108 ends just
		// before the field at x 111, as 56 + 42 = 98 does for "Subnet".
		if (!IkarusStaticConf.AIREZ) {
			jLabelSubnet.setBounds(new Rectangle(56, 38, 42, 15));
			jLabelSubnet.setText("Subnet");
		} else {
			jLabelSubnet.setText("Subnet Mask");
			jLabelSubnet.setBounds(new Rectangle(26, 38, 82, 15));

		}
		jLabelSubnet.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelMAC.setBounds(new Rectangle(291, 38, 95, 15));
		jLabelMAC.setText("MAC ADDRESS");
		jLabelMAC.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelMAC1.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelMAC1.setText("Enable/Disable Selected Interface");
		jLabelMAC1.setBounds(new Rectangle(35, 65, 201, 15));
		jTextIP1.setText("");
		jTextIP1.setBounds(new Rectangle(111, 12, 34, 19));
		jTextIP2.setText("");
		jTextIP2.setBounds(new Rectangle(149, 12, 33, 19));
		jTextIP3.setText("");
		jTextIP3.setBounds(new Rectangle(186, 12, 33, 19));
		jTextIP4.setText("");
		jTextIP4.setBounds(new Rectangle(222, 12, 35, 19));
		jTextSub4.setText("");
		jTextSub4.setBounds(new Rectangle(222, 36, 36, 19));
		jTextSub1.setText("");
		jTextSub1.setBounds(new Rectangle(111, 35, 34, 19));
		jTextSub2.setText("");
		jTextSub2.setBounds(new Rectangle(149, 35, 34, 19));
		jTextSub3.setText("");
		jTextSub3.setBounds(new Rectangle(185, 35, 35, 19));
		jCheckBoxEnableIface.setText("");
		jCheckBoxEnableIface.setBounds(new Rectangle(232, 59, 28, 23));
		jButtonCrNewBr.addActionListener(new
																		 AP_TabbedPane_jButtonCreateNewBridge_actionAdapter(this));
		jTextIP_ptp4.setDocument(new CharLimitedDocument(3));
		jTextIP_ptp4.setBounds(new Rectangle(501, 12, 35, 19));
		jTextIP_ptp4.setText("");
		jTextIP_ptp1.setDocument(new CharLimitedDocument(3));
		jTextIP_ptp1.setBounds(new Rectangle(389, 12, 34, 19));
		jTextIP_ptp1.setText("");
		jTextIP_ptp2.setDocument(new CharLimitedDocument(3));
		jTextIP_ptp2.setBounds(new Rectangle(427, 12, 34, 19));
		jTextIP_ptp2.setText("");
		jTextIP_ptp3.setDocument(new CharLimitedDocument(3));
		jTextIP_ptp3.setBounds(new Rectangle(465, 12, 34, 19));
		jTextIP_ptp3.setText("");
		jLabel_ptpIP.setBounds(new Rectangle(290, 13, 92, 15));
		jLabel_ptpIP.setText("PTP IP Address");
		jLabel_ptpIP.setFont(new java.awt.Font("Dialog", 1, 12));
		jRadioButtonStatic.setText("Static");
		jRadioButtonStatic.setBounds(new Rectangle(294, 119, 93, 23));
		jRadioButtonDHCPClient.setBounds(new Rectangle(294, 98, 102, 23));
		jRadioButtonDHCPClient.setText("Dynamic");
		jRadioButtonDHCPServer.setText("DHCP Server");
		jRadioButtonDHCPServer.setBounds(new Rectangle(416, 98, 142, 23));
		jRadioButtonDHCPRelay.setBounds(new Rectangle(416, 119, 129, 23));
		jRadioButtonDHCPRelay.setText("DHCP Relay");

		jTabbedAP.add(jConfiguration, "Configuration");
		jTabbedAP.add(jStatistics, "Statistics");
		// Index 1 is the Statistics tab only because Configuration and Statistics were added in
		// this order just above. Calling this before the second add would throw
		// IndexOutOfBoundsException.
		jTabbedAP.setEnabledAt(1, true);
		jStatistics.add(jTabbedStats, BorderLayout.CENTER);
		jTabbedStats.add(jNetStats, "NetWork");
		jTabbedStats.add(jWlessStats, "Wireless");
		jTabbedStats.add(jMonUtils, "Monitor Utils");

		// Indices 0 to 2 are NetWork, Wireless and Monitor Utils, in the add order above.
		jTabbedStats.setEnabledAt(0, true);
		jTabbedStats.setEnabledAt(1, true);
		jTabbedStats.setEnabledAt(2, true);

		jNetStats.add(NetStatsG, BorderLayout.CENTER);

		jWlessStats.add(WlessStatsG, BorderLayout.CENTER);

		jMonUtils.add(MonUtilsG, BorderLayout.CENTER);

		jConfiguration.add(jConfTabs, BorderLayout.CENTER);

		jPanelWDSMode.add(jLabelWDSAuto, null);
		jPanelWDSMode.add(jCheckBoxWDSAuto, null);
		jPanel1.add(jLabelStaticRouting, null);

		jPanelProperties.add(SP, java.awt.BorderLayout.CENTER);
		// System Properties is appended last and only when VENDOR is not 20, so index 2 of
		// jTabbedAP may not exist. SP is still built and placed in jPanelProperties either way.
		if (20 != IkarusStaticConf.VENDOR)
			jTabbedAP.add(jPanelProperties, "System Properties");

		// These listeners are attached before any tab is added. Adding the first tab to an empty
		// JTabbedPane selects index 0 and fires a ChangeEvent. So StaticRoutingTab_changeAdapter
		// already runs when "Routes" is added below, and MainTab_changeAdapter runs when "NetWork"
		// is added to jConfTabs. Registering them after the adds would skip those initial events.
		jConfTabs.addChangeListener(new
																MainTab_changeAdapter(this));
		jTabbedPane1.addChangeListener(new
																	 StaticRoutingTab_changeAdapter(this));
		jTabbedPane1.add(jPanelRoutes, "Routes");
		jPanelRoutes.add(jScrollPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanelRules, "Rules");
		jPanelRules.add(jScrollPane1RouteRules, BorderLayout.CENTER);

		jNetConf.add(jPanel11, BorderLayout.NORTH);
		jPanel11.add(jPanelSelections, null);
		jPanelSelections.add(jLabelIPMain, null);

		jNetConf.add(jTabbedPaneIP, BorderLayout.CENTER);
		jPanel9.add(jTabbedPane1, BorderLayout.CENTER);
		// setDocument swaps in a new empty document, dropping any text set earlier. Listeners on
		// the field itself, such as the key and focus listeners above, survive the swap. A
		// DocumentListener added to the previous document would not.
		jTextIP1.setDocument(new CharLimitedDocument(3));
		jTextIP2.setDocument(new CharLimitedDocument(3));
		jTextIP3.setDocument(new CharLimitedDocument(3));
		jTextIP4.setDocument(new CharLimitedDocument(3));
		jTextDNS1.setDocument(new CharLimitedDocument(3));
		jTextDNS2.setDocument(new CharLimitedDocument(3));
		jTextDNS3.setDocument(new CharLimitedDocument(3));
		jTextDNS4.setDocument(new CharLimitedDocument(3));
		jTextDNS5.setDocument(new CharLimitedDocument(3));
		jTextDNS6.setDocument(new CharLimitedDocument(3));
		jTextDNS7.setDocument(new CharLimitedDocument(3));
		jTextDNS8.setDocument(new CharLimitedDocument(3));
		jTextDefGW1.setDocument(new CharLimitedDocument(3));
		jTextDefGW2.setDocument(new CharLimitedDocument(3));
		jTextDefGW3.setDocument(new CharLimitedDocument(3));
		jTextDefGW4.setDocument(new CharLimitedDocument(3));
		jTextSub1.setDocument(new CharLimitedDocument(3));
		jTextSub2.setDocument(new CharLimitedDocument(3));
		jTextSub3.setDocument(new CharLimitedDocument(3));
		jTextSub4.setDocument(new CharLimitedDocument(3));
		// Selection changes in IfacesTree are delivered to this instance as the
		// TreeSelectionListener.
		IfacesTree.addTreeSelectionListener(this);

		// The Save Configuration button is added only when SingleUnit is zero or more.
		if (BelveVia_MainFrame.SingleUnit >= 0)
			jNetConf.add(jButtonSaveCurrentConfiguration, null);
		jTabbedPaneIP.add(jPanel2, "Interface Configuration");
		jTabbedPaneIP.add(jPanel9, "Static Routing");

		jTabbedPaneOpMode.add(jPanelAdapter, "Station");
		jTabbedPaneOpMode.add(jPanelRepeater, "Repeater");
		// Station is index 0; it is selected explicitly once both mode tabs exist.
		jTabbedPaneOpMode.setSelectedIndex(0);
		jPanelGenConf.add(jTabbedPaneOpMode, null);
		jConfTabs.add(jNetConf, "NetWork");
		jConfTabs.add(WlTab, "Wireless");
		jConfTabs.add(BWMgr, "Bandwidth Manager");
		jConfTabs.add(FWPnl, "Firewall");
		jConfTabs.add(NATTab, "NAT");
		jConfTabs.add(SNMPTab, "Services");
		jConfTabs.add(DHCPTab, "DHCP");
		jConfTabs.add(WANTab, "WAN");
		jConfTabs.add(VLAN, "VLAN");
		jConfTabs.add(HotSpot, "HotSpot");
		jConfTabs.add(QoSTab, "QoS");
		// Alt+letter shortcuts switch between the configuration tabs
		jTabbedAP.addKeyListener(new
														 java.awt.event.KeyListener() {
			public void keyTyped(KeyEvent e) {}

			// The indices follow the order in which tabs were added to jConfTabs: N NetWork 0, W
			// Wireless 1, B Bandwidth Manager 2, F Firewall 3, T NAT 4, S Services 5, D DHCP 6, A
			// WAN 7, V VLAN 8, H HotSpot 9. QoS at 10 has no key. Reordering or inserting a tab
			// shifts every later index. The listener sits on jTabbedAP, so it only receives keys
			// while that pane itself holds keyboard focus.
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_N && e.isAltDown())
					jConfTabs.setSelectedIndex(0);
				else if (e.getKeyCode() == KeyEvent.VK_W && e.isAltDown())
					jConfTabs.setSelectedIndex(1);
				else if (e.getKeyCode() == KeyEvent.VK_B && e.isAltDown())
					jConfTabs.setSelectedIndex(2);
				else if (e.getKeyCode() == KeyEvent.VK_F && e.isAltDown())
					jConfTabs.setSelectedIndex(3);
				else if (e.getKeyCode() == KeyEvent.VK_T && e.isAltDown())
					jConfTabs.setSelectedIndex(4);
				else if (e.getKeyCode() == KeyEvent.VK_S && e.isAltDown())
					jConfTabs.setSelectedIndex(5);
				else if (e.getKeyCode() == KeyEvent.VK_D && e.isAltDown())
					jConfTabs.setSelectedIndex(6);
				else if (e.getKeyCode() == KeyEvent.VK_A && e.isAltDown())
					jConfTabs.setSelectedIndex(7);
				else if (e.getKeyCode() == KeyEvent.VK_V && e.isAltDown())
					jConfTabs.setSelectedIndex(8);
				else if (e.getKeyCode() == KeyEvent.VK_H && e.isAltDown())
					jConfTabs.setSelectedIndex(9);
			}

			public void keyReleased(KeyEvent e) {}
		});
		jPanel9.add(jPanel1, BorderLayout.NORTH);
		jPanel2.add(jPanel10, null);
		jPanel10.add(jLabelMAC1, null);
		jPanel10.add(jCheckBoxEnableIface, null);
		if (!IkarusStaticConf.AIREZ) {
			jPanel10.add(jLabelIPFWD1, null);
			jPanel10.add(jCheckBoxMacSpoof, null);
			jPanel10.add(jLabelIPFWD2, null);
			jPanel10.add(jCheckBoxSTPEn, null);

			jPanel3.add(jLabelMAC3, null);
		}
		if (!IkarusStaticConf.AIREZ) {
			jPanel3.add(jButtonCreateNewVirt, null);
			jPanel3.add(jButtonDelVirt, null);
		}
		jPanel3.add(jLabelMAC2, null);
		jPanel3.add(jButtonCrNewBr, null);
		jPanel3.add(jButtonRmBr, null);
		jPanel3.add(jButtonAddIfToBr, null);
		jPanel3.add(jButtonRmIfFromBr, null);
		jPanel2.add(jButtonMatrixView, null);
		jPanel2.add(jPanel5, null);
		jPanel5.add(jLabelMAC4, null);
		jPanel5.add(jLabelIPFWD, null);
		if (
			!IkarusStaticConf.AIREZ) {
			jPanel5.add(jLabelDNS1, null);
			jPanel5.add(jTextDNS1, null);
			jPanel5.add(jTextDNS2, null);
			jPanel5.add(jTextDNS3, null);
			jPanel5.add(jTextDNS4, null);
			jPanel5.add(jLabelDNS2, null);
			jPanel5.add(jTextDNS5, null);
			jPanel5.add(jTextDNS6, null);
			jPanel5.add(jTextDNS7, null);
			jPanel5.add(jTextDNS8, null);

		}
		jPanel5.add(jTextDefGW1, null);
		jPanel5.add(jTextDefGW2, null);
		jPanel5.add(jTextDefGW3, null);
		jPanel5.add(jTextDefGW4, null);
		jPanel5.add(jLabelDefaultGW, null);
		jPanel5.add(jCheckBoxIPFWD, null);
		jPanel2.add(jPanelTreeContainer, null);
		jPanelTreeContainer.add(jScrollPaneTree, BorderLayout.CENTER);
		jPanel2.add(jPanel3, null);
		// Adding to the viewport makes the tree its view, so the scroll pane scrolls the tree.
		jScrollPaneTree.getViewport().add(IfacesTree, null);
		jPanel1.add(jButtonAddRoute, null);
		jPanel1.add(jButtonRemoveRoute, null);
		jPanel1.add(jButtonEditRoute, null);
		jPanel1.add(jButtonUpRoute, null);
		jPanel1.add(jButtonDownRoute, null);
		jPanel1.add(jLabelStaticRouting1, null);
		jPanel1.add(jLabelRT_Tables, null);
		jPanel1.add(jComboBoxRT_Table, null);
		jPanel1.add(jButtonAddRoutingTable, null);
		jPanel1.add(jButtonRemoveRoutingTable, null);
		jPanelSelections.add(jButtonSubmit, null);
		jPanelSelections.add(jButtonRefresh, null);
	}
}
