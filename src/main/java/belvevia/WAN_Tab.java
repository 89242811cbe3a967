/*
 * Swing panel for viewing and editing the PPPoE and PPTP WAN settings of one device, the entry at
 * localdevID in BelveVia_MainFrame.DevVector, whose interfaces and slave interfaces are listed in
 * a tree. Selecting an interface first writes the form into the previously selected interface's
 * WAN_conf through SaveSetts. It then fills both tabs from the new interface through WANTypeEvent
 * and re-clicks the current radio button so the matching tab is shown. WANSelIface ties these
 * steps together: every save goes into it, and it changes only after the new interface's values
 * are loaded. Submit saves the form, serialises the interface with WAN_Funcs.BuildWAN and sends it
 * as a SetWan command; Refresh sends GetWan and, in its callback, parses the answer and reloads
 * the form through MyChange. set_WAN_DevID must be called before the tree is filled or any of
 * these run.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Panel for the WAN settings of one device, chosen by localdevID in
 * BelveVia_MainFrame.DevVector. The tree lists that device's interfaces. The fields show the
 * WAN_conf of the selected interface, and edits are copied back by SaveSetts.
 */
public class WAN_Tab extends JPanel implements TreeSelectionListener{

    /**
     * Names of the device's interfaces as strings, not NetIface objects; SetPhysIfaces and
     * UpdateComboIfaces empty it and fill it again.
     */
    ArrayList PhysIfaces=new ArrayList();

    public static int RowToEdit;

    /**
     * Index of the device in BelveVia_MainFrame.DevVector; it is -1 until set_WAN_DevID runs, and
     * only UpdateTreeEntries checks for that value before indexing.
     */
    int localdevID=-1;

    /**
     * Interface whose WAN_conf the form was last loaded from, and the target of every SaveSetts
     * call in this class; it is null until a tree selection or MyChange resolves to an interface,
     * and Submit does nothing before then.
     */
    NetIface WANSelIface;
    Frame LocalParent;

    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JLabel jLabelWAN = new JLabel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabelSelectStation = new JLabel();
    JPanel jPanelSelections = new JPanel();
    DHCP_Panel DHCP_P = new DHCP_Panel();
    JPanel jPanelMain = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * Root node labelled "InterFaces"; selecting it looks up that text as an interface name, which
     * on a device with no such interface finds nothing and hides the PPPoE fields.
     */
    DefaultMutableTreeNode root =   new DefaultMutableTreeNode("InterFaces");
    DefaultTreeModel dtm =  new DefaultTreeModel(root);
    JTree IfacesTree = new JTree(dtm);
    JLabel jLabelSelDevice = new JLabel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel41 = new JPanel();
    JLabel jLabelUserName = new JLabel();
    JButton jButtonSubmitWAN = new JButton();
    JTabbedPane jTabbedPaneConf = new JTabbedPane();
    JPanel jPanelServer = new JPanel();
    JPanel jPanelPPTP = new JPanel();
    /**
     * Hidden radio button: neither this one nor jRadioButtonWANDummy2 is placed in a panel, but
     * both belong to group, so selecting one clears the visible choices. Because this one is
     * static, all WAN_Tab instances share the same button, and each constructor adds one more
     * listener to it.
     */
    public static JRadioButton jRadioButtonWANDummy = new JRadioButton();
    JRadioButton jRadioButtonWANDummy2 = new JRadioButton();
    /**
     * Makes the radio buttons mutually exclusive, including the two hidden dummies.
     */
    ButtonGroup group = new ButtonGroup();
    JButton jButtonSubmitRefresh = new JButton();
    JPanel jPanel5 = new JPanel();
    JCheckBox jCheckBoxPPTPActive = new JCheckBox();
    JRadioButton jRadioButtonWANReserved = new JRadioButton();
    JRadioButton jRadioButtonWANPPTP = new JRadioButton();
    JRadioButton jRadioButtonWANPPPoE = new JRadioButton();
    JCheckBox jCheckBoxPPPoEActive = new JCheckBox();
    JCheckBox jCheckBoxReserved = new JCheckBox();
    JLabel jLabelPasswd = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    TitledBorder titledBorder5;
    TitledBorder titledBorder6;
    JTextField jTextFieldUserNamePPPoE = new JTextField();
    JPasswordField jPasswordFieldPPPoE = new JPasswordField();
    JLabel jLabelProtocol = new JLabel();
    JComboBox jComboBoxPPPoEProtocol = new JComboBox();
    JLabel jLabelISPName = new JLabel();
    JTextField jTextFieldPPPoEISPName = new JTextField();
    JLabel jLabelMTUSize = new JLabel();
    JTextField jTextFieldPPPoEMTUSiz = new JTextField();
    JCheckBox jCheckBoxEnOnDemPPPoE = new JCheckBox();
    JLabel jLabelDemandTime = new JLabel();
    JTextField jTextFieldDemandTime = new JTextField();
    JLabel jLabelUserName1 = new JLabel();
    JComboBox jComboBoxPPTPProtocol = new JComboBox();
    JLabel jLabelPasswd1 = new JLabel();
    JLabel jLabelProtocol1 = new JLabel();
    JTextField jTextFieldUserNamePPTP = new JTextField();
    JTextField jTextFieldDemandTimePPTP = new JTextField();
    JCheckBox jCheckBoxEnOnDemPPTP = new JCheckBox();
    JLabel jLabelDemandTime1 = new JLabel();
    JLabel jLabelISPName1 = new JLabel();
    /**
     * PPTP "ISP Name" field; SaveSetts stores it in PPTPc.Domain_Name.
     */
    JTextField jTextFieldDomainName = new JTextField();
    JPasswordField jPasswordFieldPasswdPPTP = new JPasswordField();
    TitledBorder titledBorder7;
    TitledBorder titledBorder8;

    JLabel jLabelDialIP = new JLabel();
    JTextField jTextFieldIP1 = new JTextField();
    JTextField jTextFieldIP2 = new JTextField();
    JTextField jTextFieldIP3 = new JTextField();
    JTextField jTextFieldIP4 = new JTextField();
    JLabel jLabelRemoteIP = new JLabel();
    JTextField jTextFieldRemIP1 = new JTextField();
    JTextField jTextFieldRemIP2 = new JTextField();
    JTextField jTextFieldRemIP3 = new JTextField();
    JTextField jTextFieldRemIP4 = new JTextField();
    JLabel jLabelIRemDomain = new JLabel();
    JTextField jTextFieldPPPoERemDomain = new JTextField();
    /**
     * PPPoE box, stored as PPPoEc.KeepDNS_GW; jCheckBoxKeepDNS1 is the PPTP box, stored as
     * PPTPc.KeepDNS.
     */
    JCheckBox jCheckBoxKeepDNS = new JCheckBox();
    JCheckBox jCheckBoxKeepDNS1 = new JCheckBox();
    /**
     * Holds the PPPoE demand time, remote IP and remote domain; it sits inside jPanel4 only while
     * Enable On Demand is ticked.
     */
    JPanel jPanelEnOnDemand = new JPanel();
    TitledBorder titledBorder9;
    TitledBorder titledBorder10;
    JLabel jLabelISPName2 = new JLabel();
    /**
     * PPTP "Authenticator" field, stored in PPTPc.Domain_Authenticator.
     */
    JTextField jTextFieldDomainName1 = new JTextField();
    JLabel jLabelISPName3 = new JLabel();
    /**
     * Read-only display of PPTPc.Status; SaveSetts does not copy it back, and the same holds for
     * jTextFieldPPPoEStatus and PPPoEc.Status.
     */
    JTextField jTextFieldPPTP_Status = new JTextField();
    JLabel jLabelISPName4 = new JLabel();
    JTextField jTextFieldPPPoEStatus = new JTextField();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JButton jButtonNAV = new JButton();
    /**
     * Loaded on first use in jbInit and reused after that.
     */
    static Class mainFrameClass; //used to load the navigate button icon

    /**
     * Builds the form in jbInit. An Exception is logged and mailed through WlessLogger instead of
     * being thrown, so the panel can be left partly built. An Error, such as the one loadClass
     * throws, is not caught.
     */
    public  WAN_Tab() {
        try {
            jbInit();
        }
        catch (Exception e) {
            WlessLogger.LogAndMail(e);
        }
    }

    /**
     * Places every widget with absolute bounds in null layouts, wires the listeners and leaves
     * both tabs disabled. The PPPoE tab holds jPanelServer, which holds jPanel4 with the PPPoE
     * fields. Other methods take jPanel4 out or put it back, and test whether jPanelServer is
     * empty to tell whether those fields are showing. The PPTP tab holds jPanelPPTP with jPanel41,
     * which stays in place.
     */
    private void jbInit() throws Exception {
        // Registers the interface tree with the xswing DataTipManager for cell data tips.
        DataTipManager.get().register(IfacesTree);
        jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
        jButtonNAV.setText("");
        // getResource resolves the relative name against the package of the loaded class, so the
        // icon is looked up under belvevia/icons.
        jButtonNAV.setIcon(new ImageIcon(  (mainFrameClass == null ? mainFrameClass = loadClass("belvevia.BelveVia_MainFrame") : mainFrameClass).getResource("icons/UBI_NAV.gif")));
        titledBorder9 = new TitledBorder("");
        titledBorder10 = new TitledBorder("");
        // Each octet field gets its own IPLimitedDocument, which drops any insert that would make
        // the text longer than three characters; setText inserts through the same document, so the
        // limit applies to loaded values too.
        jTextFieldIP1.setDocument(new IPLimitedDocument(3)); //3 is the maxnr of characters
        jTextFieldIP2.setDocument(new IPLimitedDocument(3));
        jTextFieldIP3.setDocument(new IPLimitedDocument(3));
        jTextFieldIP4.setDocument(new IPLimitedDocument(3));

        jTextFieldRemIP1.setDocument(new IPLimitedDocument(3));
        jTextFieldRemIP2.setDocument(new IPLimitedDocument(3));
        jTextFieldRemIP3.setDocument(new IPLimitedDocument(3));
        jTextFieldRemIP4.setDocument(new IPLimitedDocument(3));

        // A WAN_FocusManager built on this panel takes the field's key events; the focus listener
        // below selects the octet when the field gains focus.
        jTextFieldIP1.addKeyListener(new WAN_FocusManager(this));
        jTextFieldIP1.addFocusListener(new java.awt.event.FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                // Swing clamps the selection end to the text length, so "12" is fully selected
                // too. With the text selected, a typed digit replaces it: the selection is removed
                // before the insert, so the three-character limit does not refuse the digit.
                jTextFieldIP1.setSelectionStart(0);
                jTextFieldIP1.setSelectionEnd(3);
            }

        }
                                  );

        jTextFieldIP2.addKeyListener(new WAN_FocusManager(this));
        jTextFieldIP2.addFocusListener(new java.awt.event.FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                jTextFieldIP2.setSelectionStart(0);
                jTextFieldIP2.setSelectionEnd(3);
            }

        }
                                  );

        jTextFieldIP3.addKeyListener(new WAN_FocusManager(this));
        jTextFieldIP3.addFocusListener(new java.awt.event.FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                jTextFieldIP3.setSelectionStart(0);
                jTextFieldIP3.setSelectionEnd(3);
            }

        }
                                  );

        jTextFieldIP4.addKeyListener(new WAN_FocusManager(this));
        jTextFieldIP4.addFocusListener(new java.awt.event.FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                jTextFieldIP4.setSelectionStart(0);
                jTextFieldIP4.setSelectionEnd(3);
            }

        }
                                  );

        jTextFieldRemIP1.addKeyListener(new WAN_FocusManager(this));
        jTextFieldRemIP1.addFocusListener(new java.awt.event.FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                // Same rule as for the dial octets: the whole remote octet is selected, so typing
                // replaces it.
                jTextFieldRemIP1.setSelectionStart(0);
                jTextFieldRemIP1.setSelectionEnd(3);
            }

        }
                                  );

        jTextFieldRemIP2.addKeyListener(new WAN_FocusManager(this));
        jTextFieldRemIP2.addFocusListener(new java.awt.event.FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                jTextFieldRemIP2.setSelectionStart(0);
                jTextFieldRemIP2.setSelectionEnd(3);
            }

        }
                                  );

        jTextFieldRemIP3.addKeyListener(new WAN_FocusManager(this));
        jTextFieldRemIP3.addFocusListener(new java.awt.event.FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                jTextFieldRemIP3.setSelectionStart(0);
                jTextFieldRemIP3.setSelectionEnd(3);
            }

        }
                                  );

        jTextFieldRemIP4.addKeyListener(new WAN_FocusManager(this));
        jTextFieldRemIP4.addFocusListener(new java.awt.event.FocusListener() {

            public void focusLost(FocusEvent e) {
            }

            public void focusGained(FocusEvent e) {
                jTextFieldRemIP4.setSelectionStart(0);
                jTextFieldRemIP4.setSelectionEnd(3);
            }

        }
                                  );

        titledBorder7 = new TitledBorder("");
        titledBorder8 = new TitledBorder("");
        // The index of each entry is what is stored as PPPoEc.AUTH_Type: 0 is NONE, 1 is PAP, 2 is
        // CHAP. WANTypeEvent selects by that index, so a stored value below -1 or above 2 makes
        // setSelectedIndex throw IllegalArgumentException.
        jComboBoxPPPoEProtocol.addItem("NONE");
        jComboBoxPPPoEProtocol.addItem("PAP");
        jComboBoxPPPoEProtocol.addItem("CHAP");
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        titledBorder5 = new TitledBorder("");
        titledBorder6 = new TitledBorder("");
        jCheckBoxReserved.setText("Active");
        jCheckBoxReserved.setBounds(new Rectangle(74, 37, 83, 20));
        jCheckBoxPPPoEActive.setBounds(new Rectangle(74, 4, 83, 20));
        jCheckBoxPPPoEActive.setText("Active");
        jRadioButtonWANPPPoE.setBounds(new Rectangle(2, 3, 73, 22));
        jRadioButtonWANPPPoE.addActionListener(new
                                               WAN_Tab_jRadioButtonWANPPPoE_actionAdapter(this));
        jRadioButtonWANDummy2.addActionListener(new WAN_Tab_jRadioButtonWANDummy_actionAdapter(this));
        jRadioButtonWANPPPoE.setText("PPPoE");
        jRadioButtonWANPPTP.setText("PPTP");
        jRadioButtonWANPPTP.setBounds(new Rectangle(2, 20, 72, 22));
        jRadioButtonWANPPTP.addActionListener(new
                                              WAN_Tab_jRadioButtonWANPPTP_actionAdapter(this));
        jRadioButtonWANReserved.setBounds(new Rectangle(2, 37, 63, 22));
        jRadioButtonWANReserved.addActionListener(new
                                                  WAN_Tab_jRadioButtonWANReserved_actionAdapter(this));

        // The static dummy is given the Reserved adapter, not the dummy adapter, and this runs
        // again for every new WAN_Tab.
        jRadioButtonWANDummy.addActionListener(new
                                                  WAN_Tab_jRadioButtonWANReserved_actionAdapter(this));
        jRadioButtonWANReserved.setText("Reserved");


        jCheckBoxPPTPActive.setText("Active");
        jCheckBoxPPTPActive.setBounds(new Rectangle(74, 20, 72, 20));
        jPanel5.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel5.setBounds(new Rectangle(22, 137, 148, 60));
        jPanel5.setLayout(null);
        jButtonSubmitRefresh.addActionListener(new
                                               WAN_Tab_jButtonSubmitRefresh_actionAdapter(this));
        jButtonSubmitRefresh.setText("Refresh");
        jButtonSubmitRefresh.setBounds(new Rectangle(205, 13, 97, 19));
        jButtonSubmitRefresh.setOpaque(false);
        jPanelPPTP.setLayout(null);
        jLabelPasswd.setFont(new Font("Dialog", 1, 11));
        jLabelPasswd.setText("Password:");
        jLabelPasswd.setBounds(new Rectangle(276, 11, 70, 15));
        jPanel1.setPreferredSize(new Dimension(1400,70));
        jPanelMain.setMaximumSize(new Dimension(32767, 200));
        jPanelMain.setMinimumSize(new Dimension(1, 100));
        jPanelMain.setPreferredSize(new Dimension(1400,100));
        jTextFieldUserNamePPPoE.setText("");
        jTextFieldUserNamePPPoE.setBounds(new Rectangle(78, 4, 180, 21));
        jPasswordFieldPPPoE.setText("");
        jPasswordFieldPPPoE.setBounds(new Rectangle(362, 5, 168, 21));
        jLabelProtocol.setBounds(new Rectangle(9, 38, 63, 15));
        jLabelProtocol.setText("Protocol:");
        jLabelProtocol.setFont(new Font("Dialog", 1, 11));
        jComboBoxPPPoEProtocol.setBounds(new Rectangle(78, 32, 103, 21));
        jLabelISPName.setBounds(new Rectangle(276, 39, 86, 15));
        jLabelISPName.setText("Concentrator:");
        jLabelISPName.setFont(new Font("Dialog", 1, 11));
        jTextFieldPPPoEISPName.setBounds(new Rectangle(362, 33, 168, 21));
        jTextFieldPPPoEISPName.setText("");
        jLabelMTUSize.setFont(new Font("Dialog", 1, 11));
        jLabelMTUSize.setText("MTU size:");
        jLabelMTUSize.setBounds(new Rectangle(276, 67, 63, 15));
        jTextFieldPPPoEMTUSiz.setText("");
        jTextFieldPPPoEMTUSiz.setBounds(new Rectangle(362, 60, 73, 21));
        jCheckBoxEnOnDemPPPoE.setFont(new Font("Dialog", 1, 11));
        // 10 is SwingConstants.LEADING, which puts the label text before the box; the Keep DNS
        // boxes use 2, SwingConstants.LEFT.
        jCheckBoxEnOnDemPPPoE.setHorizontalTextPosition(10);
        jCheckBoxEnOnDemPPPoE.setMargin(new Insets(0, 0, 0, 0));
        jCheckBoxEnOnDemPPPoE.setText("Enable On Demand");
        jCheckBoxEnOnDemPPPoE.setBounds(new Rectangle(8, 83, 149, 23));
        // Both listeners run the same add-or-remove logic. The item listener also fires when
        // setSelected changes the box from code, as in ResetValues and WANTypeEvent, so the
        // on-demand panel follows loaded values. On a click both listeners fire, and the second
        // finds the panel already in place.
        jCheckBoxEnOnDemPPPoE.addActionListener(new
                                                WAN_Tab_jCheckBoxEnOnDemPPPoE_actionAdapter(this));
        jCheckBoxEnOnDemPPPoE.addItemListener(new WAN_Tab_jCheckBoxEnOnDemPPPoE_ItemAdapter(this));

        jLabelDemandTime.setBounds(new Rectangle(6, 38, 87, 15));
        jLabelDemandTime.setText("Demand Time:");
        jLabelDemandTime.setFont(new Font("Dialog", 1, 11));
        jTextFieldDemandTime.setText("");
        jTextFieldDemandTime.setBounds(new Rectangle(97, 32, 57, 21));
        jLabelUserName1.setBounds(new Rectangle(9, 10, 63, 15));
        jLabelUserName1.setText("User Name:");
        jLabelUserName1.setFont(new Font("Dialog", 1, 11));
        jComboBoxPPTPProtocol.setBounds(new Rectangle(91, 32, 103, 21));
        jLabelPasswd1.setBounds(new Rectangle(271, 10, 70, 15));
        jLabelPasswd1.setText("Password:");
        jLabelPasswd1.setFont(new Font("Dialog", 1, 11));
        jLabelProtocol1.setFont(new Font("Dialog", 1, 11));
        jLabelProtocol1.setText("Protocol:");
        jLabelProtocol1.setBounds(new Rectangle(9, 38, 63, 15));
        jTextFieldUserNamePPTP.setBounds(new Rectangle(91, 4, 168, 21));
        jTextFieldUserNamePPTP.setText("");
        jTextFieldDemandTimePPTP.setBounds(new Rectangle(294, 113, 57, 21));
        jTextFieldDemandTimePPTP.setText("");
        jCheckBoxEnOnDemPPTP.setBounds(new Rectangle(6, 115, 149, 23));
        jCheckBoxEnOnDemPPTP.setText("Enable On Demand");
        jCheckBoxEnOnDemPPTP.setHorizontalTextPosition(10);
        jCheckBoxEnOnDemPPTP.setFont(new Font("Dialog", 1, 11));
        jLabelDemandTime1.setFont(new Font("Dialog", 1, 11));
        jLabelDemandTime1.setText("Demand Time:");
        jLabelDemandTime1.setBounds(new Rectangle(211, 119, 87, 15));
        jLabelISPName1.setFont(new Font("Dialog", 1, 11));
        jLabelISPName1.setText("ISP Name:");
        jLabelISPName1.setBounds(new Rectangle(9, 65, 63, 15));
        jTextFieldDomainName.setText("");
        jTextFieldDomainName.setBounds(new Rectangle(91, 59, 168, 21));
        jPasswordFieldPasswdPPTP.setBounds(new Rectangle(337, 4, 168, 21));
        jPasswordFieldPasswdPPTP.setText("");
        jPanelPPTP.setBorder(titledBorder7);
        jPanelServer.setBorder(titledBorder8);
        jLabelDialIP.setFont(new Font("Dialog", 1, 11));
        jLabelDialIP.setText("Dial IP:");
        jLabelDialIP.setBounds(new Rectangle(271, 38, 70, 15));
        jTextFieldIP1.setText("");
        jTextFieldIP1.setBounds(new Rectangle(336, 32, 41, 21));
        jTextFieldIP2.setBounds(new Rectangle(379, 32, 41, 21));
        jTextFieldIP2.setText("");
        jTextFieldIP3.setText("");
        jTextFieldIP3.setBounds(new Rectangle(421, 32, 41, 21));
        jTextFieldIP4.setBounds(new Rectangle(464, 32, 41, 21));
        jTextFieldIP4.setText("");
        jLabelRemoteIP.setFont(new Font("Dialog", 1, 11));
        jLabelRemoteIP.setText("Remote IP:");
        jLabelRemoteIP.setBounds(new Rectangle(287, 11, 63, 15));
        jTextFieldRemIP1.setText("");
        jTextFieldRemIP1.setBounds(new Rectangle(356, 5, 43, 21));
        jTextFieldRemIP2.setBounds(new Rectangle(402, 5, 43, 21));
        jTextFieldRemIP2.setText("jTextField1");
        jTextFieldRemIP2.setText("");
        jTextFieldRemIP3.setText("");
        jTextFieldRemIP3.setText("");
        jTextFieldRemIP3.setBounds(new Rectangle(447, 5, 43, 21));
        jTextFieldRemIP4.setBounds(new Rectangle(493, 5, 43, 21));
        jTextFieldRemIP4.setText("");
        jTextFieldRemIP4.setText("");
        jLabelIRemDomain.setFont(new Font("Dialog", 1, 11));
        jLabelIRemDomain.setText("Remote Domain:");
        jLabelIRemDomain.setBounds(new Rectangle(6, 10, 93, 15));
        jTextFieldPPPoERemDomain.setText("");
        jTextFieldPPPoERemDomain.setBounds(new Rectangle(97, 5, 168, 21));
        jCheckBoxKeepDNS.setFont(new Font("Dialog", 1, 11));
        jCheckBoxKeepDNS.setHorizontalTextPosition(2);
        jCheckBoxKeepDNS.setMargin(new Insets(0, 0, 0, 0));
        jCheckBoxKeepDNS.setText("Keep DNS And Gateway");
        jCheckBoxKeepDNS.setBounds(new Rectangle(8, 60, 164, 23));
        jCheckBoxKeepDNS1.setBounds(new Rectangle(271, 58, 164, 23));
        jCheckBoxKeepDNS1.setText("Keep DNS And Gateway");
        jCheckBoxKeepDNS1.setHorizontalTextPosition(2);
        jCheckBoxKeepDNS1.setFont(new Font("Dialog", 1, 11));
        jCheckBoxKeepDNS1.setMargin(new Insets(0, 0, 0, 0));

        jPanelEnOnDemand.setBorder(titledBorder10);
        jPanelEnOnDemand.setBounds(new Rectangle(10, 107, 548, 62));
        jPanelEnOnDemand.setLayout(null);
        jLabelISPName2.setBounds(new Rectangle(9, 91, 84, 15));
        jLabelISPName2.setText("Authenticator:");
        jLabelISPName2.setFont(new Font("Dialog", 1, 11));
        jTextFieldDomainName1.setBounds(new Rectangle(91, 85, 168, 21));
        jTextFieldDomainName1.setText("");
        jLabelISPName3.setFont(new Font("Dialog", 1, 11));
        jLabelISPName3.setForeground(Color.blue);
        jLabelISPName3.setText("Current Status:");
        jLabelISPName3.setBounds(new Rectangle(8, 210, 84, 15));

        jTextFieldPPTP_Status.setEditable(false);
        jTextFieldPPTP_Status.setText("");
        jTextFieldPPTP_Status.setBounds(new Rectangle(104, 205, 249, 21));
        jLabelISPName4.setBounds(new Rectangle(12, 211, 84, 15));
        jLabelISPName4.setText("Current Status:");
        jLabelISPName4.setFont(new Font("Dialog", 1, 11));
        jLabelISPName4.setForeground(Color.blue);
        jTextFieldPPPoEStatus.setBounds(new Rectangle(108, 206, 249, 21));
        jTextFieldPPPoEStatus.setText("");
        jTextFieldPPPoEStatus.setEditable(false);
        jButtonSubmitWAN.setOpaque(false);
        group.add(jRadioButtonWANDummy);
        group.add(jRadioButtonWANPPPoE);
        group.add(jRadioButtonWANReserved);
        group.add(jRadioButtonWANDummy2);

        group.add(jRadioButtonWANPPTP);
        jPanel1.setLayout(null);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setBackground(GuiProperties.DescColor);
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(borderLayout1);
        jLabelWAN.setFont(new java.awt.Font("Dialog", 1, 17));
        jLabelWAN.setForeground(SystemColor.activeCaptionBorder);
        jLabelWAN.setText("WAN Configuration");
        jLabelWAN.setBounds(new Rectangle(15, 9, 253, 23));
        jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel2.setBounds(new Rectangle(17, 95, 755, 281));
        jPanel2.setLayout(null);
        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);
        jPanelMain.setBorder(titledBorder4);
        jPanelMain.setLayout(null);
        jPanel3.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel3.setBounds(new Rectangle(22, 15, 148, 123));
        jPanel3.setLayout(borderLayout4);
        IfacesTree.addTreeSelectionListener(this);
        IfacesTree.setCellRenderer(new IfaceRenderer());

        jPanel4.setBounds(new Rectangle(1, 1, 590, 229));
        jPanel4.setLayout(null);
        jPanel41.setBounds(new Rectangle(1, 1, 511, 227));
        jPanel41.setLayout(null);
        jLabelUserName.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelUserName.setText("User Name:");
        jLabelUserName.setBounds(new Rectangle(9, 10, 63, 15));
        jButtonSubmitWAN.setBounds(new Rectangle(304, 13, 97, 19));
        jButtonSubmitWAN.setText("Submit");
        jButtonSubmitWAN.addActionListener(new WAN_Tab_jButtonSubmitWAN_actionAdapter(this));
        // 2 is SwingConstants.LEFT, so the tabs run down the left side.
        jTabbedPaneConf.setTabPlacement(2);
        jTabbedPaneConf.setOpaque(true);
        jTabbedPaneConf.setBorder(titledBorder6);
        jTabbedPaneConf.setBounds(new Rectangle(179, 16, 612, 250));
        jPanelServer.setDebugGraphicsOptions(0);
        jPanelServer.setLayout(null);

        // jPanel4 starts inside the PPPoE tab; reset, WANTypeEvent and the tree handlers take it
        // out and put it back.
        jPanelServer.add(jPanel4);

        jPanelSelections.add(jLabelWAN, null);
        jPanelSelections.add(jButtonSubmitRefresh, null);
        jPanelSelections.add(jButtonSubmitWAN, null);
        add(jPanelMain, BorderLayout.CENTER);
        jPanelMain.add(jLabelSelDevice, null);
        jPanel1.add(jPanelSelections, null);
        MyTabbedPaneUI mtpui;
        mtpui = new MyTabbedPaneUI();
        jTabbedPaneConf.setUI(mtpui);
        add(jPanel1, BorderLayout.NORTH);
        jPanelMain.add(jPanel3, null);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(IfacesTree, null);
        jPanelMain.add(jTabbedPaneConf, null);
        // Tab 0 is PPPoE and tab 1 is PPTP; WANTypeEvent refers to them by these indices.
        jTabbedPaneConf.add(jPanelServer, "PPPoE");
        jTabbedPaneConf.add(jPanelPPTP, "PPTP");

        jPanelPPTP.add(jPanel41);
        jPanel41.add(jLabelUserName1, null);
        jPanel41.add(jComboBoxPPTPProtocol, null);
        jPanel41.add(jLabelPasswd1, null);

        jPanel41.add(jLabelProtocol1, null);
        jPanel41.add(jTextFieldUserNamePPTP, null);

        jPanel41.add(jTextFieldDemandTimePPTP, null);
        jPanel41.add(jCheckBoxEnOnDemPPTP, null);

        jPanel41.add(jLabelDemandTime1, null);
        jPanel41.add(jLabelISPName1, null);
        jPanel41.add(jTextFieldDomainName, null);
        jPanel41.add(jPasswordFieldPasswdPPTP, null);

        jPanel41.add(jLabelDialIP, null);
        jPanelMain.add(jPanel5, null);
        jPanel4.add(jLabelUserName, null);
        jPanel5.add(jCheckBoxPPTPActive, null);

        jPanel5.add(jRadioButtonWANPPTP, null);
        jPanel5.add(jRadioButtonWANPPPoE, null);

        jPanel5.add(jCheckBoxPPPoEActive, null);

        jPanel4.add(jTextFieldUserNamePPPoE, null);
        jPanel4.add(jLabelProtocol, null);
        jPanel4.add(jComboBoxPPPoEProtocol, null);
        jPanel41.add(jTextFieldIP1, null);
        jPanel41.add(jTextFieldIP2, null);
        jPanel41.add(jTextFieldIP3, null);
        jPanel41.add(jTextFieldIP4, null);
        jPanel4.add(jPasswordFieldPPPoE, null);
        jPanel4.add(jTextFieldPPPoEISPName, null);
        jPanelEnOnDemand.add(jLabelDemandTime, null);
        jPanelEnOnDemand.add(jTextFieldDemandTime, null);
        jPanelEnOnDemand.add(jLabelRemoteIP, null);
        jPanelEnOnDemand.add(jTextFieldRemIP4, null);
        jPanelEnOnDemand.add(jTextFieldRemIP3, null);
        jPanelEnOnDemand.add(jTextFieldRemIP2, null);
        jPanelEnOnDemand.add(jTextFieldRemIP1, null);
        jPanelEnOnDemand.add(jLabelIRemDomain, null);
        jPanelEnOnDemand.add(jTextFieldPPPoERemDomain, null);
        jPanel4.add(jLabelPasswd, null);
        jPanel4.add(jLabelISPName, null);
        jPanel4.add(jLabelMTUSize, null);

        jPanel4.add(jCheckBoxEnOnDemPPPoE, null);
        jPanel4.add(jCheckBoxKeepDNS, null);

        jPanel4.add(jTextFieldPPPoEMTUSiz, null);

        jPanel41.add(jCheckBoxKeepDNS1, null);

        jPanel41.add(jLabelISPName2, null);

        jPanel41.add(jTextFieldDomainName1, null);

        jPanel41.add(jLabelISPName3);

        jPanel41.add(jTextFieldPPTP_Status);
        jPanel4.add(jLabelISPName4, null); //Current Status


        jPanel4.add(jTextFieldPPPoEStatus, null);//Current Status
        // Both tabs start disabled; WANTypeEvent enables only the one for the loaded type.
        jTabbedPaneConf.setEnabledAt(0, false);
        jTabbedPaneConf.setEnabledAt(1, false);
        // Same index mapping as the PPPoE combo, stored in PPTPc.AUTH_Type.
        jComboBoxPPTPProtocol.addItem("NONE");
        jComboBoxPPTPProtocol.addItem("PAP");
        jComboBoxPPTPProtocol.addItem("CHAP");
    }


    /**
     * Chooses which device the panel edits; every other method that reads DevVector uses this
     * index, so it must be set first.
     */
    public void set_WAN_DevID(int devID)
    {
        localdevID=devID;
    }

    /**
     * Keeps the owning frame in LocalParent.
     */
    public void SetParent(Frame Parent)
    {

        try
        {
            LocalParent=Parent;
        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }

    }

    /**
     * Rebuilds PhysIfaces from the device's interfaces and their slaves, skipping any name that
     * begins with "br" or "lo". For br0 with slaves eth0 and ath0, followed by lo, the list
     * becomes eth0, ath0: br0 and lo are dropped, but the slaves of br0 are still added.
     */
    void SetPhysIfaces()
    {
        String IfaceName,SlaveIfaceName;
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        // The size is read once before the loop because each remove(0) shrinks the list; testing
        // size() in the condition would stop after half the entries, for example 2 of 4.
        int PhysIfacesSize=PhysIfaces.size();
        for (int i=0;i<PhysIfacesSize;i++)
        {
            PhysIfaces.remove(0);
        }
        for (int i=0;i<NetSets.Ifaces.size();i++)
        {
            IfaceName=((NetIface)NetSets.Ifaces.get(i)).IfaceName;
            if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo"))
            {
                PhysIfaces.add(IfaceName);
            }
            for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
            {
                SlaveIfaceName=((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                if (!SlaveIfaceName.startsWith("br") &&  !SlaveIfaceName.startsWith("lo"))
                {
                    PhysIfaces.add(SlaveIfaceName);
                }
            }

        }
    }
    /**
     * Same rebuild as SetPhysIfaces, except that slave names are added without the "br" and "lo"
     * test, and any failure is logged and mailed instead of thrown. For br0 with slaves eth0 and
     * lo1, this list gets eth0 and lo1, where SetPhysIfaces would skip lo1.
     */
    void UpdateComboIfaces()
    {
        String IfaceName;
        NetSettings NetSets=new NetSettings();
        NetDevice NetDev=new NetDevice();

        try
        {
            NetDev=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID));

            NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            int PhysIfSize=PhysIfaces.size();

            for (int i=0;i<PhysIfSize;i++)
            {
                PhysIfaces.remove(0);
            }
            for (int i=0;i<NetSets.Ifaces.size();i++)
            {
                IfaceName=((NetIface)NetSets.Ifaces.get(i)).IfaceName;
                if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo"))
                {
                    PhysIfaces.add(IfaceName);
                }
                for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
                {
                    IfaceName=((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                    PhysIfaces.add(IfaceName);
                }

            }
        }
        catch (Exception ex) {

            WlessLogger.LogAndMail(ex);
        }
    }


    /**
     * Expands or collapses every node of the given tree, starting at its model root.
     */
    public void expandAll(JTree tree, boolean expand) {
        TreeNode root = (TreeNode)tree.getModel().getRoot();

        // Traverse tree from root
        expandNode(tree, new TreePath(root), expand);
    }

    /**
     * Depth-first walk in which a node's children are handled before its own path.
     */
    private void expandNode(JTree tree, TreePath parent, boolean expand) {
        // Traverse children
        TreeNode node = (TreeNode)parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
            for (Enumeration e=node.children(); e.hasMoreElements(); ) {
                TreeNode n = (TreeNode)e.nextElement();
                // pathByAddingChild extends the full path from the root, which expandPath and
                // collapsePath take.
                TreePath path = parent.pathByAddingChild(n);
                expandNode(tree, path, expand);
            }
        }

        // Expansion or collapse must be done bottom-up
        if (expand) {
            tree.expandPath(parent);
        } else {
            tree.collapsePath(parent);
        }
    }

    /**
     * Discards the device's WAN settings. Every interface and slave gets a new WAN_Conf, the PPPoE
     * fields are hidden, and the form and Active boxes are cleared. The current radio button is
     * then clicked so its tab is drawn from the new config, and row 1 is selected.
     */
    public void reset()
    {
        NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        boolean found=false;
        for (int i=0;i<NetSets.Ifaces.size();i++)
        {
            ((NetIface)NetSets.Ifaces.get(i)).WAN_conf=new WAN_Conf();
            for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
            {
                ((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).WAN_conf=new WAN_Conf();
            }
        }
        // jPanelServer has content only while jPanel4 is in it, so this test tells whether the
        // PPPoE fields are showing.
        if (((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
        {
            ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);

            jTabbedPaneConf.setSelectedIndex(0);
            this.repaint();
            this.doLayout();

        }
        jCheckBoxReserved.setSelected(false);
        // The handler clicked below first saves the fields into the current interface, so they are
        // cleared as its new configuration is.
        ResetValues();
        jCheckBoxPPPoEActive.setSelected(false);
        jCheckBoxPPTPActive.setSelected(false);

        this.repaint();
        // doClick fires the button's action listeners even when it is already selected, so one of
        // the two handlers runs each time.
        if(jRadioButtonWANPPTP.isSelected())
            jRadioButtonWANPPTP.doClick();
        else
            jRadioButtonWANPPPoE.doClick();

        jCheckBoxPPPoEActive.setSelected(false);
        // Selecting row 1 fires valueChanged if it changes the selection.
        IfacesTree.setSelectionRow(1);

    }

    /**
     * Clears every editable field of both tabs and both status fields, sets both protocol combos
     * back to NONE, and unticks the on-demand and Keep DNS boxes; the Active and Reserved boxes
     * are left as they are. If Enable On Demand was ticked, unticking it fires its item listener,
     * which takes the on-demand panel out of jPanel4.
     */
    public void ResetValues()
    {
        jTextFieldDemandTime.setText("");
        jTextFieldPPPoEISPName.setText("");
        jTextFieldPPPoEMTUSiz.setText("");
        jTextFieldUserNamePPPoE.setText("");
        jPasswordFieldPPPoE.setText("");
        jCheckBoxEnOnDemPPPoE.setSelected(false);
        jComboBoxPPPoEProtocol.setSelectedIndex(0);


        jTextFieldRemIP1.setText("");
        jTextFieldRemIP2.setText("");
        jTextFieldRemIP3.setText("");
        jTextFieldRemIP4.setText("");
        jTextFieldPPPoERemDomain.setText("");

        jTextFieldDemandTimePPTP.setText("");
        jTextFieldDomainName.setText("");
        jTextFieldDomainName1.setText("");
        jTextFieldUserNamePPTP.setText("");
        jPasswordFieldPasswdPPTP.setText("");

        jTextFieldIP1.setText("");
        jTextFieldIP2.setText("");
        jTextFieldIP3.setText("");
        jTextFieldIP4.setText("");

        jTextFieldPPTP_Status.setText("");
        jTextFieldPPPoEStatus.setText("");
        jCheckBoxEnOnDemPPTP.setSelected(false);
        jComboBoxPPTPProtocol.setSelectedIndex(0);
        jCheckBoxKeepDNS.setSelected(false);
        jCheckBoxKeepDNS1.setSelected(false);
    }

    /**
     * Loads the configuration of the interface selected in the tree for one WAN type and shows
     * that tab. The interface is found by name among the top-level interfaces and their slaves.
     * PPPoE_Type fills the PPPoE fields and enables only tab 0; PPTP_Type fills the PPTP fields
     * and enables only tab 1; any other value hides the PPPoE fields and disables both tabs.
     * Whenever an interface is found, the Active and Reserved boxes are then set from its stored
     * flags, replacing unsaved ticks.
     */
    public void WANTypeEvent(int WAN_TYPE)
    {
        if (((DefaultMutableTreeNode)dtm.getRoot()).getChildCount()==0) //there are no ifaces listed
            return;

        // The selection can be empty, for example after it is cleared, and then there is no node
        // to read.
        if (((DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent())==null)
            return;

        DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
        String SelectedIfaceName=((String)dmtn.getUserObject());

        Integer ChosenID=new Integer(0);
        NetIface SelIface=new NetIface();
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        boolean found=false;


        for (int i=0;i<NetSets.Ifaces.size();i++)
        {
            // matches treats the selected name as a regular expression that must cover the whole
            // interface name, so a plain name such as eth0 acts as an equality test. A top-level
            // interface is checked before its slaves, and within one parent the last matching
            // slave is kept, because the inner loop has no break.
            if (((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
            {
                SelIface=(NetIface)NetSets.Ifaces.get(i);
                found=true;
                break;
            }
            for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
            {
                if (((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                {
                    SelIface=(NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                    found=true;
                }
            }
            if (found)
                break;

        }
        // Reached when no interface has the selected name, as for the root node; the PPPoE fields
        // are hidden and the enabled state of the tabs is left unchanged.
        if  (!found)
        {
            if (((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
                ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);
            jTabbedPaneConf.setSelectedIndex(0);
            this.repaint();
            this.doLayout();
            return;
        }


        PPPoE_Conf  pppoe;
        WAN_Conf WANc=SelIface.WAN_conf;

        PPTP_conf pptp;
        new Integer(0);
        if (WAN_TYPE==WAN_Conf.PPPoE_Type)
        {
            // An earlier call for another type may have taken jPanel4 out, so it is put back
            // before the fields are filled.
            if (((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()==0)
                ((JPanel)jTabbedPaneConf.getComponentAt(0)).add(jPanel4);

            pppoe=WANc.PPPoEc;
            // A stored demand time of 0 shows as "0", not as an empty field.
            jTextFieldDemandTime.setText(Integer.toString(pppoe.demandTime));
            jTextFieldPPPoEISPName.setText(pppoe.ISP_Name);
            jTextFieldPPPoEMTUSiz.setText(Integer.toString(pppoe.mtu));
            jTextFieldUserNamePPPoE.setText(pppoe.UserName);
            jPasswordFieldPPPoE.setText(pppoe.UserPasswd);
            jTextFieldPPPoEStatus.setText(pppoe.Status);

            // Each octet is shown with Integer.toString; a value of four or more characters, such
            // as 1000, is refused by the field's IPLimitedDocument and leaves that field empty.
            jTextFieldRemIP1.setText(Integer.toString(pppoe.RemoteIP[0]));
            jTextFieldRemIP2.setText(Integer.toString(pppoe.RemoteIP[1]));
            jTextFieldRemIP3.setText(Integer.toString(pppoe.RemoteIP[2]));
            jTextFieldRemIP4.setText(Integer.toString(pppoe.RemoteIP[3]));

            jTextFieldPPPoERemDomain.setText(pppoe.RemoteDomain);

            // Only a stored 1 ticks the box; any other value, such as 2, leaves it unticked. The
            // change also fires the item listener that shows or hides the on-demand panel.
            if (pppoe.EnableOnDem==1)
                jCheckBoxEnOnDemPPPoE.setSelected(true);
            else
                jCheckBoxEnOnDemPPPoE.setSelected(false);

            jComboBoxPPPoEProtocol.setSelectedIndex(pppoe.AUTH_Type);

            if (pppoe.KeepDNS_GW==1)
                jCheckBoxKeepDNS.setSelected(true);
            else
                jCheckBoxKeepDNS.setSelected(false);

            // Only the PPPoE tab stays enabled, so the PPTP fields cannot be reached by clicking
            // their tab.
            jTabbedPaneConf.setSelectedIndex(0);
            jTabbedPaneConf.setEnabledAt(0,true);
            jTabbedPaneConf.setEnabledAt(1,false);
            this.repaint();
            this.doLayout();
        }
        else
            if (WAN_TYPE==WAN_Conf.PPTP_Type)
            {
                pptp=WANc.PPTPc;
                jTextFieldDemandTimePPTP.setText(Integer.toString(pptp.demandTime));
                jTextFieldDomainName.setText(pptp.Domain_Name);
                jTextFieldDomainName1.setText(pptp.Domain_Authenticator);
                jTextFieldUserNamePPTP.setText(pptp.UserName);
                jPasswordFieldPasswdPPTP.setText(pptp.UserPasswd);
                if (pptp.EnableOnDem==1)
                    jCheckBoxEnOnDemPPTP.setSelected(true);
                else
                    jCheckBoxEnOnDemPPTP.setSelected(false);

                if (pptp.KeepDNS==1)
                    jCheckBoxKeepDNS1.setSelected(true);
                else
                    jCheckBoxKeepDNS1.setSelected(false);

                jTextFieldPPTP_Status.setText(pptp.Status);
                jComboBoxPPTPProtocol.setSelectedIndex(pptp.AUTH_Type);

                // Same octet rule as for RemoteIP: a value longer than three characters leaves its
                // field empty.
                jTextFieldIP1.setText(Integer.toString(pptp.dial_IP[0]));
                jTextFieldIP2.setText(Integer.toString(pptp.dial_IP[1]));
                jTextFieldIP3.setText(Integer.toString(pptp.dial_IP[2]));
                jTextFieldIP4.setText(Integer.toString(pptp.dial_IP[3]));

                jTabbedPaneConf.setSelectedIndex(1);
                jTabbedPaneConf.setEnabledAt(1,true);
                jTabbedPaneConf.setEnabledAt(0,false);
                this.repaint();
                this.doLayout();
            }
            else
            {
                // Any type other than PPPoE_Type and PPTP_Type lands here: no fields are filled,
                // the PPPoE fields are hidden and neither tab can be chosen.
                if (((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
                    ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);

                jTabbedPaneConf.setSelectedIndex(0);
                this.repaint();
                this.doLayout();
                jTabbedPaneConf.setEnabledAt(1,false);
                jTabbedPaneConf.setEnabledAt(0,false);

            }


        // This runs after every branch, so the Active and Reserved boxes follow the stored flags;
        // callers that must keep the user's ticks run SaveSetts first.
        if (WANc.PPPoE_Enable==1)
            jCheckBoxPPPoEActive.setSelected(true);
        else
            jCheckBoxPPPoEActive.setSelected(false);

        if (WANc.PPTP_Enable==1)
            jCheckBoxPPTPActive.setSelected(true);
        else
            jCheckBoxPPTPActive.setSelected(false);

        if (WANc.Reserved_Enable==1)
            jCheckBoxReserved.setSelected(true);
        else
            jCheckBoxReserved.setSelected(false);

    }

    /**
     * Reloads the form from the interface selected in the tree without first saving the form into
     * WANSelIface, then makes that interface the new WANSelIface. GetWAN_SNMP calls it from its
     * reply callback, when the form was cleared at the start of the request; a save at that point
     * would write the cleared fields into an interface's WAN_conf.
     */
    public void MyChange()
    {
        if (((DefaultMutableTreeNode)dtm.getRoot()).getChildCount()==0) //there are no ifaces listed
            return;

        if (((DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent())==null)
            return;

        DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
        String SelectedIfaceName=((String)dmtn.getUserObject());

        Integer ChosenID=new Integer(0);
        NetIface SelIface=new NetIface();
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        boolean found=false;

        for (int i=0;i<NetSets.Ifaces.size();i++)
        {
            if (((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
            {
                SelIface=(NetIface)NetSets.Ifaces.get(i);
                found=true;
                break;
            }
            for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
            {
                if (((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                {
                    SelIface=(NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                    found=true;
                }
            }
            if (found)
                break;

        }
        if  (!found)
        {
            if (((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
                ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);
            jTabbedPaneConf.setSelectedIndex(0);
            this.repaint();
            this.doLayout();
            return;
        }

        ResetValues();

        WAN_Conf WANc=SelIface.WAN_conf;
        if (WANc.PPPoE_Enable==1)
            jCheckBoxPPPoEActive.setSelected(true);
        else
            jCheckBoxPPPoEActive.setSelected(false);

        if (WANc.PPTP_Enable==1)
            jCheckBoxPPTPActive.setSelected(true);
        else
            jCheckBoxPPTPActive.setSelected(false);

        if (WANc.Reserved_Enable==1)
            jCheckBoxReserved.setSelected(true);
        else
            jCheckBoxReserved.setSelected(false);

        // Selecting the hidden dummy deselects every other button in the group without firing an
        // action. The check below then finds PPTP unselected, so the PPPoE button is the one
        // clicked. Both tabs are filled first, as its handler saves both into the interface.
        jRadioButtonWANDummy2.setSelected(true);
        WANTypeEvent(WAN_Conf.PPPoE_Type);
        WANTypeEvent(WAN_Conf.PPTP_Type);
        // Set only after both tabs hold this interface's values, so the save run by the click
        // below writes back the values just loaded.
        WANSelIface=SelIface;
        if(jRadioButtonWANPPTP.isSelected())
            jRadioButtonWANPPTP.doClick();
        else
            jRadioButtonWANPPPoE.doClick();
        this.repaint();
        this.doLayout();
    }

    /**
     * Runs on each selection change in the tree. It saves the form into the interface selected
     * before, then loads the newly selected one. With no node selected, or with a node that
     * matches no interface, it returns early, and WANSelIface keeps the previous interface, so
     * later saves still go to it.
     */
    public void valueChanged(TreeSelectionEvent tse)
    {
        if (((DefaultMutableTreeNode)dtm.getRoot()).getChildCount()==0) //there are no ifaces listed
            return;

        if (((DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent())==null)
            return;

        DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
        String SelectedIfaceName=((String)dmtn.getUserObject());

        Integer ChosenID=new Integer(0);
        NetIface SelIface=new NetIface();
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        boolean found=false;

        for (int i=0;i<NetSets.Ifaces.size();i++)
        {
            if (((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
            {
                SelIface=(NetIface)NetSets.Ifaces.get(i);
                found=true;
                break;
            }
            for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
            {
                if (((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                {
                    SelIface=(NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                    found=true;
                }
            }
            if (found)
                break;

        }
        if  (!found)
        {
            if (((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
                ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);
            jTabbedPaneConf.setSelectedIndex(0);
            this.repaint();
            this.doLayout();
            return;
        }

        // The save must come before ResetValues and the loads below, which overwrite the fields;
        // on the first selection there is nothing to save.
        if (WANSelIface!=null)
            SaveSetts(WANSelIface);

        ResetValues();

        WAN_Conf WANc=SelIface.WAN_conf;

        if (WANc.PPPoE_Enable==1)
            jCheckBoxPPPoEActive.setSelected(true);
        else
            jCheckBoxPPPoEActive.setSelected(false);

        if (WANc.PPTP_Enable==1)
            jCheckBoxPPTPActive.setSelected(true);
        else
            jCheckBoxPPTPActive.setSelected(false);

        if (WANc.Reserved_Enable==1)
            jCheckBoxReserved.setSelected(true);
        else
            jCheckBoxReserved.setSelected(false);

        // SaveSetts stores the fields of both tabs, so both are filled from the new interface. The
        // radio button that is already selected is then clicked again, so its tab is shown; its
        // handler saves the fields into the new interface, which they were just filled from.
        WANTypeEvent(WAN_Conf.PPPoE_Type);
        WANTypeEvent(WAN_Conf.PPTP_Type);
        // The handler clicked below saves into WANSelIface, so the new interface must be set
        // first; set after the click, the new values would be saved into the old interface.
        WANSelIface=SelIface;
        if(jRadioButtonWANPPTP.isSelected())
            jRadioButtonWANPPTP.doClick();
        else
            jRadioButtonWANPPPoE.doClick();
        this.repaint();
        this.doLayout();
    }

    /**
     * Adds a tree node for each top-level interface whose IfaceKind is not 3, with its slave
     * interfaces as children. Each top-level node is inserted at index 0, so the tree lists them
     * in reverse order, while slaves keep their order. For eth0 followed by br0 with slaves ath0
     * and eth1, the root shows br0 (ath0, eth1) above eth0. Nodes already under the root are not
     * removed, so each call adds another set.
     */
    void UpdateTreeEntries()
    {

        if (localdevID==-1)
            return;
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        for (int i=0;i<NetSets.Ifaces.size();i++)
        {

            if (((NetIface)NetSets.Ifaces.get(i)).IfaceKind!=3)
            {
                DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
                dtm.insertNodeInto(currentIface,root,0);
                for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
                {
                    dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName),currentIface,j);
                }
            }

        }
        // reload fires a structure change from the root, so the tree rebuilds its rows from the
        // model.
        dtm.reload();

    }
    /**
     * Moves focus along the four dial-IP fields, and along the four remote-IP fields, as octets
     * are typed. The Shift key only reselects the first dial octet and returns. A field passes
     * focus to the next when Tab is pressed or when it holds three characters. From the second
     * field on, those characters must also not be selected from position 0, which is how a field
     * is left when it gains focus. Typing 1, 9, 2 into the second dial field leaves the caret at
     * 3, so focus moves to the third field with its text selected.
     */
    void jFocusEvent_actionPerformed(KeyEvent e)
    {
        if(e.getKeyCode()==KeyEvent.VK_SHIFT)
        {
            if (jTextFieldIP1.hasFocus())
            {
                jTextFieldIP1.setSelectionStart(0);
                jTextFieldIP1.setSelectionEnd(3);

            }
            return;

        }
        // The first field has no selection test, so if it already holds three characters, the next
        // key event passed here moves focus on.
        if (jTextFieldIP1.hasFocus() && (jTextFieldIP1.getText().length()==3 || e.getKeyCode()==KeyEvent.VK_TAB))
        {
            jTextFieldIP2.requestFocus();
            jTextFieldIP2.setSelectionStart(0);
            jTextFieldIP2.setSelectionEnd(3);
        }
        else if (jTextFieldIP2.hasFocus() && (jTextFieldIP2.getText().length()==3 &&jTextFieldIP2.getSelectionStart()!=0||e.getKeyCode()==KeyEvent.VK_TAB))
        {
            jTextFieldIP3.requestFocus();
            jTextFieldIP3.setSelectionStart(0);
            jTextFieldIP3.setSelectionEnd(3);
        }
        else if (jTextFieldIP3.hasFocus() && (jTextFieldIP3.getText().length()==3 &&jTextFieldIP3.getSelectionStart()!=0||e.getKeyCode()==KeyEvent.VK_TAB))
        {
            jTextFieldIP4.requestFocus();
            jTextFieldIP4.setSelectionStart(0);
            jTextFieldIP4.setSelectionEnd(3);
        }
        else if (jTextFieldIP4.hasFocus() && (jTextFieldIP4.getText().length()==3 &&jTextFieldIP4.getSelectionStart()!=0 ||e.getKeyCode()==KeyEvent.VK_TAB))
        {
        }

        // A separate chain for the remote octets; only one field has focus at a time, so at most
        // one chain acts.
        if (jTextFieldRemIP1.hasFocus() && (jTextFieldRemIP1.getText().length()==3  || e.getKeyCode()==KeyEvent.VK_TAB))
        {
            jTextFieldRemIP2.requestFocus();
            jTextFieldRemIP2.setSelectionStart(0);
            jTextFieldRemIP2.setSelectionEnd(3);
        }
        else if (jTextFieldRemIP2.hasFocus() && (jTextFieldRemIP2.getText().length()==3 &&jTextFieldRemIP2.getSelectionStart()!=0|| e.getKeyCode()==KeyEvent.VK_TAB))
        {
            jTextFieldRemIP3.requestFocus();
            jTextFieldRemIP3.setSelectionStart(0);
            jTextFieldRemIP3.setSelectionEnd(3);
        }
        else if (jTextFieldRemIP3.hasFocus() && (jTextFieldRemIP3.getText().length()==3 &&jTextFieldRemIP3.getSelectionStart()!=0||e.getKeyCode()==KeyEvent.VK_TAB))
        {
            jTextFieldRemIP4.requestFocus();
            jTextFieldRemIP4.setSelectionStart(0);
            jTextFieldRemIP4.setSelectionEnd(3);
        }
        else if (jTextFieldRemIP4.hasFocus() && (jTextFieldRemIP4.getText().length()==3 &&jTextFieldRemIP4.getSelectionStart()!=0 ||e.getKeyCode()==KeyEvent.VK_TAB))
        {
        }

    }

    /**
     * Sends the selected interface's WAN settings to the device. The form is saved into
     * WANSelIface first, so unsent edits are included; with no interface selected the method
     * returns before sending.
     */
    void jButtonSubmitWAN_actionPerformed(ActionEvent e)
    {
        try
        {
            // NetDev is passed to BuildWAN along with the interface, and its netSettings supplies
            // the CommProt that sends the command.
            NetDevice NetDev=(NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
            NetSettings NetSets=NetDev.netSettings;

            if (WANSelIface!=null)
                SaveSetts(WANSelIface);
            else
                return;

            WAN_Conf WANf=WANSelIface.WAN_conf;

            WAN_Funcs WF=new WAN_Funcs();

            int BuffIndex=0;
            // BuildWAN fills this buffer and returns the count of entries it used, which becomes
            // the payload length.
            int[] preBuffer=new int[3450];

            BuffIndex=WF.BuildWAN(preBuffer,NetDev,WANSelIface);

            byte[] BufferSized=new byte[BuffIndex];
            for (int i=0;i<BuffIndex;i++)
            {
                // The cast keeps the low 8 bits of each int, so 300 would be sent as 44 and -1 as
                // 0xFF.
                BufferSized[i]=(byte)preBuffer[i];
            }

            ICP_Header Head=new ICP_Header();

            Head.cmdID=ICP_IDs.SetWan;
            // The payload length is stored in two bytes, low byte first: a length of 300 (0x012C)
            // is stored as 0x2C, then 0x01. Any bits above 16 are lost.
            Head.sizeOfPayload[0]=(byte)(BuffIndex&0xFF);
            Head.sizeOfPayload[1]=(byte)((BuffIndex&0xFF00)>>>8);
            // The updater is set before CommitCommand runs. It checks the ICP error status and
            // reports success, or shows the error in a dialog and reports failure.
            NetSets.CommProt.updater=new SwingUpdater()	{
                public void update()
                    {
                    	try
                        {
                            ICP.CheckErrorStatus();
                            AP_TabbedPane.UpdateStatusBar("WAN configuration set succesfully",false);
                        }
                        catch(ICP_Exception ex) {
                            OptionDialog.ok(ex.getError());
                            AP_TabbedPane.UpdateStatusBar("WAN configuration set failed",false);
                        }
                    }
            };

            // A null result ends the method without the in-progress status message.
            if (NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
                return;

            AP_TabbedPane.UpdateStatusBar("Setting WAN configuration",true);

        }
        catch(Exception ex) {
            // Any other failure, such as a bad localdevID or an exception from BuildWAN, is
            // printed and reported as a failed set.
            ex.printStackTrace();
            AP_TabbedPane.UpdateStatusBar("WAN configuration set failed",false);
        }
    }

    /**
     * Asks the device for its WAN settings with a GetWan command that carries no payload. The form
     * is cleared at once. The updater callback checks for an ICP error, parses the answer with
     * WAN_Funcs.ParseWAN, reselects the first selected tree row and reloads the form through
     * MyChange.
     */
    public void GetWAN_SNMP()
    {
        ResetValues();
        SNMP_Settings SNMPSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
        RoutingSNMPFuncs RSF=new RoutingSNMPFuncs();
        NetSettings NetSets=new NetSettings();
        // The command goes through the device's CommProt, the same one Submit uses.
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        NetSets.CommProt.updater=new SwingUpdater()	{
            public void update()
                {
	            	try
	                {
	                	ICP.CheckErrorStatus();

	                	WAN_Funcs WF=new WAN_Funcs();
	                	WF.ParseWAN();
	                	// The selection is read at callback time, as it may have changed while the
	                	// request was pending. With nothing selected, no row is reselected and
	                	// MyChange returns early, so the form stays cleared.
	                	int[] selRows=IfacesTree.getSelectionRows();
	                	if (selRows!=null && selRows.length>0)
	                		IfacesTree.setSelectionRow(selRows[0]);

	                	MyChange();

	                	AP_TabbedPane.UpdateStatusBar("WAN settings retrieved succesfully",false);
	                }
	                catch(ICP_Exception ex) {
	                	// Only an ICP_Exception is caught here, and the fields cleared at the
	                	// start of the method stay empty.
	                	AP_TabbedPane.UpdateStatusBar("WAN settings retrieval failed",false);
	                }
                }
        };

        ICP_Header Head=new ICP_Header();

        Head.cmdID=ICP_IDs.GetWan;
        // On a null result the in-progress status is not shown.
        if (NetSets.CommProt.CommitCommand(null,Head)==null)
            return;

        AP_TabbedPane.UpdateStatusBar("Retrieving WAN configuration",true);


    }

    /**
     * Copies every widget of both tabs into PrevIface.WAN_conf, whichever tab is showing, so a
     * PPPoE edit survives switching to PPTP and back. A number field that does not parse is stored
     * as 0; a blank demand time, for example, becomes 0. Octets are not range-checked, so 999 is
     * stored as 999.
     */
    public void SaveSetts(NetIface PrevIface)
    {
        WAN_Conf WANc;

        WANc=PrevIface.WAN_conf;

        Integer ChosenID=new Integer(0);

        if (jCheckBoxPPPoEActive.isSelected())
            WANc.PPPoE_Enable=(byte)1;
        else
            WANc.PPPoE_Enable=(byte)0;

        if (jCheckBoxPPTPActive.isSelected())
            WANc.PPTP_Enable=(byte)1;
        else
            WANc.PPTP_Enable=(byte)0;

        if (jCheckBoxReserved.isSelected())
            WANc.Reserved_Enable=(byte)1;
        else
            WANc.Reserved_Enable=(byte)0;

        WANc.PPPoEc.AUTH_Type=jComboBoxPPPoEProtocol.getSelectedIndex();

        try
        {
            WANc.PPPoEc.demandTime=Integer.parseInt(jTextFieldDemandTime.getText().trim());
        }
        catch (NumberFormatException ex) {
            WANc.PPPoEc.demandTime=0;
        }

        WANc.PPPoEc.ISP_Name=jTextFieldPPPoEISPName.getText();


        try
        {
            // Unlike the other number fields, the MTU text is not trimmed, so " 1492" fails to
            // parse and is stored as 0.
            WANc.PPPoEc.mtu=Integer.parseInt(jTextFieldPPPoEMTUSiz.getText());
        }
        catch (NumberFormatException ex) {
            WANc.PPPoEc.mtu=0;
        }


        WANc.PPPoEc.UserName=jTextFieldUserNamePPPoE.getText();
        WANc.PPPoEc.UserPasswd=jPasswordFieldPPPoE.getText();

        try
        {
            // Any bad remote octet sets all four remote octets to 0.
            WANc.PPPoEc.RemoteIP[0]=Integer.parseInt(jTextFieldRemIP1.getText().trim());
            WANc.PPPoEc.RemoteIP[1]=Integer.parseInt(jTextFieldRemIP2.getText().trim());
            WANc.PPPoEc.RemoteIP[2]=Integer.parseInt(jTextFieldRemIP3.getText().trim());
            WANc.PPPoEc.RemoteIP[3]=Integer.parseInt(jTextFieldRemIP4.getText().trim());
        } catch (Exception ex) {
            WANc.PPPoEc.RemoteIP[0]=0;
            WANc.PPPoEc.RemoteIP[1]=0;
            WANc.PPPoEc.RemoteIP[2]=0;
            WANc.PPPoEc.RemoteIP[3]=0;
        }

        // Of the text fields, only the remote domain is trimmed; names, user names and passwords
        // are stored exactly as typed.
        WANc.PPPoEc.RemoteDomain=jTextFieldPPPoERemDomain.getText().trim();

        if (jCheckBoxEnOnDemPPPoE.isSelected())
            WANc.PPPoEc.EnableOnDem=(byte)1;
        else
            WANc.PPPoEc.EnableOnDem=(byte)0;

        if (jCheckBoxKeepDNS.isSelected())
            WANc.PPPoEc.KeepDNS_GW=(byte)1;
        else
            WANc.PPPoEc.KeepDNS_GW=(byte)0;

        WANc.PPPoEc.AUTH_Type=jComboBoxPPPoEProtocol.getSelectedIndex();

        if (jCheckBoxPPTPActive.isSelected())
            WANc.PPTP_Enable=(byte)1;
        else
            WANc.PPTP_Enable=(byte)0;

        WANc.PPTPc.AUTH_Type=jComboBoxPPTPProtocol.getSelectedIndex();

        if (jCheckBoxEnOnDemPPTP.isSelected())
            WANc.PPTPc.EnableOnDem=(byte)1;
        else
            WANc.PPTPc.EnableOnDem=(byte)0;

        if (jCheckBoxKeepDNS1.isSelected())
            WANc.PPTPc.KeepDNS=(byte)1;
        else
            WANc.PPTPc.KeepDNS=(byte)0;

        try
        {
            WANc.PPTPc.demandTime=Integer.parseInt(jTextFieldDemandTimePPTP.getText().trim());
        }
        catch (NumberFormatException ex) {
            WANc.PPTPc.demandTime=0;
        }

        WANc.PPTPc.Domain_Name=jTextFieldDomainName.getText();
        WANc.PPTPc.Domain_Authenticator=jTextFieldDomainName1.getText();

        try
        {
            WANc.PPTPc.dial_IP[0]=Integer.parseInt(jTextFieldIP1.getText().trim());
            WANc.PPTPc.dial_IP[1]=Integer.parseInt(jTextFieldIP2.getText().trim());
            WANc.PPTPc.dial_IP[2]=Integer.parseInt(jTextFieldIP3.getText().trim());
            WANc.PPTPc.dial_IP[3]=Integer.parseInt(jTextFieldIP4.getText().trim());

        }
        catch (NumberFormatException ex) {
            // As for RemoteIP, any bad dial octet sets all four dial octets to 0.
            WANc.PPTPc.dial_IP[0]=0;
            WANc.PPTPc.dial_IP[1]=0;
            WANc.PPTPc.dial_IP[2]=0;
            WANc.PPTPc.dial_IP[3]=0;

        }
        WANc.PPTPc.UserName=jTextFieldUserNamePPTP.getText();
        WANc.PPTPc.UserPasswd=jPasswordFieldPasswdPPTP.getText();

        // PPTPc.Enable follows the Enable On Demand box, like PPTPc.EnableOnDem above, while the
        // PPTP Active box is stored in WANc.PPTP_Enable.
        if (jCheckBoxEnOnDemPPTP.isSelected())
            WANc.PPTPc.Enable=(byte)1;
        else
            WANc.PPTPc.Enable=(byte)0;

        WANc.PPTPc.AUTH_Type=jComboBoxPPTPProtocol.getSelectedIndex();

    }


    /**
     * Document for the octet fields that refuses an insert, typed or pasted, that would take the
     * field past maxLength characters.
     */
    class IPLimitedDocument extends PlainDocument {
        private int maxLength;  // максимальная длина текста в поле
        /**
         * Set only by the two-argument constructor; the octet fields are built with the
         * one-argument constructor, so here it stays null.
         */
        private JTextField textField;

        // Метод доступа для задания значения в поле maxLength
        public void setLimit(int limit) {
            // A new limit applies only to later inserts; text that is already longer is kept.
            maxLength = limit;
        }
        // Метод доступа для чтения значения в поле maxLength
        public int getLimit() {
            return maxLength;
        }

        /**
         * All eight octet fields use a limit of 3.
         */
        public IPLimitedDocument(int limit) {
            super();
            maxLength = limit;
        }

        public IPLimitedDocument(int limit, JTextField textField) {
            this(limit);
            this.textField = textField;
        }

        // Переопределение метода insertString суперкласса PlainDocument
        public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
            /* Если длина текста вместе со вставляемой строкой не превышает
             * значение, записанное в переменной maxLength, вызвать
             * метод insertString() суперкласса
             */
            if (str == null || getLength() + str.length() <= maxLength) {
                // The whole insert is either kept or dropped. With "19" in the field, typing 2
                // gives "192", but pasting "23" is refused rather than cut to "2". A null string
                // is passed on to the superclass.
                super.insertString(offs, str, a);
            }
        }
    }

    /**
     * Reads the settings from the device again, replacing what the form shows.
     */
    void jButtonSubmitRefresh_actionPerformed(ActionEvent e)
    {
        GetWAN_SNMP();
    }

    /**
     * Saves the form into the current interface, then shows the PPPoE tab loaded from the
     * interface selected in the tree.
     */
    void jRadioButtonWANPPPoE_actionPerformed(ActionEvent e)
    {
        // The fields are saved first, as WANTypeEvent reloads them and the Active boxes.
        if (WANSelIface!=null)
            SaveSetts(WANSelIface);
        WANTypeEvent(WAN_Conf.PPPoE_Type);

    }
    /**
     * WANTypeEvent fills a tab only for PPPoE_Type and PPTP_Type; for any other value it hides the
     * PPPoE fields and disables both tabs. No save runs first, so unsaved Active ticks are
     * replaced by the stored flags.
     */
    void jRadioButtonWANDummy_actionPerformed(ActionEvent e)
    {
        WANTypeEvent(-1);
    }

    /**
     * PPTP counterpart of the PPPoE handler: save first, then load and show the PPTP tab.
     */
    void jRadioButtonWANPPTP_actionPerformed(ActionEvent e)
    {
        if (WANSelIface!=null)
            SaveSetts(WANSelIface);
        WANTypeEvent(WAN_Conf.PPTP_Type);
    }

    /**
     * No save runs before the load, so unsaved Active and Reserved ticks are replaced by the
     * stored flags; the tabs follow the rule WANTypeEvent applies to this type.
     */
    void jRadioButtonWANReserved_actionPerformed(ActionEvent e)
    {
        WANTypeEvent(WAN_Conf.Reserved_Type);

    }

    /**
     * The fixed label "WAN" replaces the default component description.
     */
    public String toString()
    {
        return "WAN";
    }

    /**
     * On a click, adds the PPPoE on-demand panel to jPanel4 or removes it, to match the box; the
     * item handler below does the same for changes made from code.
     */
    void jCheckBoxEnOnDemPPPoE_actionPerformed(ActionEvent e) {
        if (jCheckBoxEnOnDemPPPoE.isSelected())
        {
            // Adding a component that is already in jPanel4 moves it within the same parent, and
            // removing one that is absent does nothing, so both handlers can run for one click.
            jPanel4.add(jPanelEnOnDemand,null);

        }
        else
            jPanel4.remove(jPanelEnOnDemand);
        jPanelEnOnDemand.repaint();
        jPanel4.repaint();
        jPanel4.doLayout();

    }

    /**
     * Item-listener counterpart of the click handler above, also fired by setSelected.
     */
    void jCheckBoxEnOnDemPPPoE_statePerformed(ItemEvent e) {

        if (jCheckBoxEnOnDemPPPoE.isSelected())
        {
            jPanel4.add(jPanelEnOnDemand,null);

        }
        else
            jPanel4.remove(jPanelEnOnDemand);
        jPanelEnOnDemand.repaint();
        jPanel4.repaint();
        jPanel4.doLayout();

    }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError so the lookup can sit
     * inside an expression; the constructor catches only Exception, so a missing class escapes it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
