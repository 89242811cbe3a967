/*
 * Builds a fixed-layout Swing dialog that holds one firewall match rule. The Basic tab carries
 * source and destination IPv4 address plus prefix, input and output interface, existing and new
 * flowmark, action and comment. The Advanced tab carries protocol, ports, source MAC, connection
 * state, SYN flag, ICMP type and rate limits. jbInit creates and places every widget with absolute
 * bounds, and resetFields and restoreFields copy values into them. Two combo handlers keep the
 * form consistent: the protocol choice swaps the port, SYN and ICMP sub-panels, and the action
 * choice decides whether the new flowmark and output interface can be edited. Escape, window
 * closing and actionPerformed all end in cancel, which disposes the dialog.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

/**
 * The dialog is its own ActionListener; its actionPerformed closes the dialog for any action event
 * that reaches it.
 */
public class FireWallRuleDlg
    extends JDialog
    implements ActionListener {
  MaskFormatter fmt =  null;
  ImageIcon image1 = new ImageIcon();
  /**
   * Name of the chain the rule belongs to, compared as exactly "INPUT" by
   * jComboBoxFWAction_actionPerformed; while it is empty, any non-MARK action re-enables the
   * output interface controls.
   */
  String SelectedChain= new String();
  JPanel jPanelParent = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JLabel jLabelAction = new JLabel();
  JComboBox jComboBoxFWAction = new JComboBox();
  JTextField jTextFieldStationIP3 = new JTextField();
  JTextField jTextFieldComment = new JTextField();
  JTextField jTextFieldStationSub = new JTextField();
  JTextField jTextFieldStationIP1 = new JTextField();
  JButton jButtonSubmitNewRule = new JButton();
  JComboBox jComboBoxOuIface = new JComboBox();
  JComboBox jComboBoxIface = new JComboBox();
  JLabel jLabelBWSecIP = new JLabel();
  JCheckBox jCheckBoxInIface = new JCheckBox();
  JLabel jLabelExistedFlowMark = new JLabel();
  JCheckBox jCheckBoxSrcIP = new JCheckBox();
  JLabel jLabelNewFlowmark = new JLabel();
  JTextField jTextFieldStationIP2 = new JTextField();
  JLabel jLabelSlash = new JLabel();
  JComboBox jComboExistedFlowmark = new JComboBox();
  JTextField jTextFieldSecIP4 = new JTextField();
  JButton jButtonCancelNewRule = new JButton();
  JPanel jPanelBasic = new JPanel();
  JPanel jPanelAdvanced = new JPanel();
  JCheckBox jCheckBoxDstIP = new JCheckBox();
  JLabel jLabelOutputIface1 = new JLabel();
  JTextField jTextFieldSecIP1 = new JTextField();
  JCheckBox jCheckBoxExFlowMark = new JCheckBox();
  JCheckBox jCheckBoxOutIface = new JCheckBox();
  JLabel jLabelComment = new JLabel();
  JTextField jTextFieldSecIP3 = new JTextField();
  JTextField jTextFieldNewFlowmark = new JTextField();
  JLabel jLabelStationIP = new JLabel();
  JLabel jLabelInputIface = new JLabel();
  JTextField jTextFieldSecSub = new JTextField();
  JTextField jTextFieldSecIP2 = new JTextField();
  JLabel jLabelSlash1 = new JLabel();
  JTextField jTextFieldStationIP4 = new JTextField();
  /**
   * The thirteen titled borders are all created with empty titles in jbInit; of these, jbInit
   * attaches only titledBorder11 (connection state) and titledBorder13 (limits) to a panel.
   */
  TitledBorder titledBorder1;
  JCheckBox jCheckBoxProtocol = new JCheckBox();
  JComboBox jComboProtocol = new JComboBox();
  JLabel jLabelProtocol = new JLabel();
  JCheckBox jCheckBoxDstPort = new JCheckBox();
  JTextField jTextFieldSrcPort = new JTextField();
  JLabel jLabelBWSrcPort = new JLabel();
  JTextField jTextFieldSecPort = new JTextField();
  JCheckBox jCheckBoxSrcPort = new JCheckBox();
  JLabel jLabelBWSecPort = new JLabel();
  JCheckBox jCheckBoxSrcMac = new JCheckBox();
  JTextField jTextFieldMAC1 = new JTextField();
  JLabel jLabelSourceMAC = new JLabel();
  JTextField jTextFieldMAC4 = new JTextField();
  JTextField jTextFieldMAC3 = new JTextField();
  JTextField jTextFieldMAC2 = new JTextField();
  JTextField jTextFieldMAC5 = new JTextField();
  JTextField jTextFieldMAC6 = new JTextField();
  /**
   * Content panel of the Advanced tab; the protocol handler adds and removes the port, SYN and
   * ICMP sub-panels here, so its child list changes at run time.
   */
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  JComboBox jComboBoxSYN = new JComboBox();
  JLabel jLabelSYNFlag = new JLabel();
  JLabel jLabelTCPSTate = new JLabel();
  JCheckBox jCheckBoxStateNew = new JCheckBox();
  JCheckBox jCheckBoxStateEstablished = new JCheckBox();
  JCheckBox jCheckBoxStateInvalid = new JCheckBox();
  JCheckBox jCheckBoxStateRelated = new JCheckBox();
  /**
   * Source and destination port row; it is shown for TCP and UDP and is taken out of jPanel1 for
   * every other handled protocol.
   */
  JPanel jPanelPorts = new JPanel();
  TitledBorder titledBorder4;
  TitledBorder titledBorder5;
  JPanel jPanelConnState = new JPanel();
  /**
   * ICMP type row; its bounds overlap jPanelPorts, so the protocol handler never leaves both
   * inside jPanel1 at once.
   */
  JPanel jPanelICMP = new JPanel();
  TitledBorder titledBorder6;
  TitledBorder titledBorder7;
  TitledBorder titledBorder8;
  TitledBorder titledBorder9;
  JComboBox jComboBoxICMP = new JComboBox();
  JLabel jLabelICMPType = new JLabel();
  /**
   * SYN flag row, placed to the right of the protocol combo and shown only while TCP is selected.
   */
  JPanel jPanelSYN = new JPanel();
  JLabel jLabelLimit = new JLabel();
  JTextField jTextFieldLimitRate = new JTextField();
  JTextField jTextFieldLimitBurst = new JTextField();
  TitledBorder titledBorder10;
  TitledBorder titledBorder11;
  JPanel jPanel2 = new JPanel();
  TitledBorder titledBorder12;
  TitledBorder titledBorder13;
  JLabel jLabelLimitRate = new JLabel();
  JLabel jLabelLimitRate1 = new JLabel();

  public FireWallRuleDlg(Frame parent) {
    super(parent);
    // Window events must be enabled so that processWindowEvent receives WINDOW_CLOSING even though
    // no WindowListener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // An exception anywhere in jbInit stops construction at that point; the dialog still exists,
      // but every widget after the failing step is left unplaced or unfilled.
      jbInit();
    }
    catch (Exception e) {
      // Construction failures are only printed, so callers get a dialog object either way.
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception  {

	  // Escape is bound to the same cancel path as closing the window.
	  KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
	  Action escapeAction = new AbstractAction() {
	    public void actionPerformed(ActionEvent e) {
	        cancel();
	      }
	    };
	    // WHEN_IN_FOCUSED_WINDOW lets Escape fire while focus is in any child field, not only when
	    // the root pane itself has focus.
	    this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
	      escapeKeyStroke, "ESCAPE");
	    this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

	    // getResource returns null when about.png is not beside BelveVia_MainFrame, and
	    // ImageIcon then throws on the null URL. The constructor catches this, which skips every
	    // step below.
	    image1 = new ImageIcon(BelveVia_MainFrame.class.getResource("about.png"));
    // The borders get empty titles here, and most are never attached; only two of them end up
    // framing panels further down.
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
    // Every panel uses a null layout with hard-coded bounds, so resizing would only expose empty
    // space; the dialog is fixed in size.
    this.setResizable(false);
    this.setTitle("Insert New Station");
    this.getContentPane().setLayout(borderLayout2);
    jPanelParent.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanelParent.setDoubleBuffered(true);
    jPanelParent.setMaximumSize(new Dimension(32767, 32767));
    jPanelParent.setMinimumSize(new Dimension(515, 150));
    jPanelParent.setPreferredSize(new Dimension(700, 260));
    // Null layout: children are placed only by their setBounds calls, and a component added
    // without bounds stays invisible at size zero.
    jPanelParent.setLayout(null);
    jTabbedPane1.setBorder(null);
    // The tab pane fills the top of jPanelParent down to y=222; the Submit and Cancel buttons sit
    // below it at y=230, outside the tabs, so they are visible on both tabs.
    jTabbedPane1.setBounds(new Rectangle(1, 2, 712, 220));
    MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
    jTabbedPane1.setUI(mtpui);
    jLabelAction.setText("Action:");
    jLabelAction.setBounds(new Rectangle(6, 101, 104, 19));
    jLabelAction.setForeground(Color.black);
    jLabelAction.setFont(new java.awt.Font("Dialog", 1, 12));
    jComboBoxFWAction.setBounds(new Rectangle(174, 99, 118, 21));
    // Changing the action re-runs jComboBoxFWAction_actionPerformed, which toggles the new
    // flowmark field and the output interface controls.
    jComboBoxFWAction.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboBoxFWAction_actionPerformed(e);
      }
    });
    jComboBoxFWAction.addActionListener(new FireWallRuleDlg_jComboBoxFWAction_actionAdapter(this));
    // Selecting the whole field on focus means the next keystroke overwrites the old octet instead
    // of appending to it; the selection end is clamped to the text length when the text is shorter
    // than three characters.
    jTextFieldStationIP3.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }
      public void focusGained(FocusEvent e) {
        jTextFieldStationIP3.setSelectionStart(0);
        jTextFieldStationIP3.setSelectionEnd(3);
      }
    });
    // Every address, prefix and MAC field gets a jFocFormat_actionAdapter key listener, and
    // jFocusFormat_actionPerformed moves focus between those fields.
    jTextFieldStationIP3.addKeyListener(new jFocFormat_actionAdapter(this));
    // The document is replaced before the text is set, so the following setText("") already goes
    // through the three-character limit.
    jTextFieldStationIP3.setDocument(new CharLimitedDocument(3));
    jTextFieldStationIP3.setBounds(new Rectangle(239, 6, 28, 21));
    jTextFieldStationIP3.setText("");
    jTextFieldStationIP3.setEditable(true);
    jTextFieldStationIP3.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldStationIP3.setBackground(Color.white);
    // The comment is capped at 19 characters; restoreFields may also lock it read-only.
    jTextFieldComment.setDocument(new CharLimitedDocument(19));
    jTextFieldComment.setBounds(new Rectangle(552, 99, 122, 21));
    jTextFieldComment.setEditable(true);
    jTextFieldComment.setText("");
    jTextFieldStationSub.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldStationSub.setSelectionStart(0);
        jTextFieldStationSub.setSelectionEnd(2);
      }
    });
    jTextFieldStationSub.addKeyListener(new jFocFormat_actionAdapter(this));
    // Prefix length fields take two characters, enough for values up to 32.
    jTextFieldStationSub.setDocument(new CharLimitedDocument(2));
    jTextFieldStationSub.setBounds(new Rectangle(310, 6, 22, 21));
    jTextFieldStationSub.setText("");
    jTextFieldStationSub.setBackground(Color.white);
    jTextFieldStationSub.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldStationSub.setEditable(true);
    jTextFieldStationIP1.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldStationIP1.setSelectionStart(0);
        jTextFieldStationIP1.setSelectionEnd(3);
      }
    });
    jTextFieldStationIP1.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldStationIP1.setDocument(new CharLimitedDocument(3));
    jTextFieldStationIP1.setBackground(Color.white);
    jTextFieldStationIP1.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldStationIP1.setEditable(true);
    jTextFieldStationIP1.setText("");
    jTextFieldStationIP1.setBounds(new Rectangle(174, 6, 28, 21));

    jButtonSubmitNewRule.setBounds(new Rectangle(242, 230, 119, 25));
    jButtonSubmitNewRule.setText("Submit");

    jComboBoxOuIface.setBounds(new Rectangle(597, 36, 77, 21));
    jComboBoxIface.setBounds(new Rectangle(597, 6, 77, 21));
    jLabelBWSecIP.setText("Destination IP:");
    jLabelBWSecIP.setBounds(new Rectangle(6, 40, 87, 19));
    jLabelBWSecIP.setForeground(Color.black);
    jLabelBWSecIP.setFont(new java.awt.Font("Dialog", 1, 12));
    // Each "Not" box sits just left of the control it qualifies and is copied from the matching
    // flag_ field of the rule in restoreFields.
    jCheckBoxInIface.setBounds(new Rectangle(549, 4, 48, 23));
    jCheckBoxInIface.setText("Not");
    jCheckBoxInIface.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabelExistedFlowMark.setForeground(Color.black);
    jLabelExistedFlowMark.setToolTipText("Matches current rule with an existed flowmark");
    jLabelExistedFlowMark.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelExistedFlowMark.setText("Existed Flowmark:");
    jLabelExistedFlowMark.setBounds(new Rectangle(6, 73, 108, 15));
    jCheckBoxSrcIP.setHorizontalTextPosition(SwingConstants.LEFT);
    jCheckBoxSrcIP.setText("Not");
    jCheckBoxSrcIP.setBounds(new Rectangle(126, 4, 48, 23));
    jLabelNewFlowmark.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelNewFlowmark.setForeground(Color.black);
    jLabelNewFlowmark.setToolTipText("Set the current rule to a new flowmark that can be used later");
    jLabelNewFlowmark.setBounds(new Rectangle(410, 71, 115, 19));
    jLabelNewFlowmark.setText("New Flowmark:");
    jTextFieldStationIP2.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldStationIP2.setSelectionStart(0);
        jTextFieldStationIP2.setSelectionEnd(3);
      }
    });
    jTextFieldStationIP2.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldStationIP2.setDocument(new CharLimitedDocument(3));
    jTextFieldStationIP2.setBounds(new Rectangle(207, 6, 28, 21));
    jTextFieldStationIP2.setText("");
    jTextFieldStationIP2.setEditable(true);

    jTextFieldStationIP2.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldStationIP2.setBackground(Color.white);
    jLabelSlash.setFont(new java.awt.Font("Dialog", 1, 16));
    jLabelSlash.setText("/");
    jLabelSlash.setBounds(new Rectangle(302, 12, 11, 15));
    jComboExistedFlowmark.setToolTipText("Matches current rule with an existed flowmark");
    // Holds the existing flowmark names; restoreFields selects by name, so a name missing from
    // this list leaves the reset selection in place.
    jComboExistedFlowmark.setBounds(new Rectangle(174, 67, 158, 21));
    jTextFieldSecIP4.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldSecIP4.setSelectionStart(0);
        jTextFieldSecIP4.setSelectionEnd(3);
      }
    });
    jTextFieldSecIP4.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldSecIP4.setDocument(new CharLimitedDocument(3));
    jTextFieldSecIP4.setBounds(new Rectangle(272, 38, 28, 21));
    jTextFieldSecIP4.setText("");
    jTextFieldSecIP4.setBackground(Color.white);
    jTextFieldSecIP4.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSecIP4.setEditable(true);
    jButtonCancelNewRule.setBounds(new Rectangle(365, 230, 119, 25));
    jButtonCancelNewRule.setText("Cancel");
    jPanelBasic.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanelBasic.setLayout(null);
    jPanelAdvanced.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanelAdvanced.setLayout(null);
    jCheckBoxDstIP.setBounds(new Rectangle(126, 36, 48, 23));
    jCheckBoxDstIP.setText("Not");
    jCheckBoxDstIP.setAlignmentY((float) 0.0);
    jCheckBoxDstIP.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabelOutputIface1.setForeground(Color.black);
    jLabelOutputIface1.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelOutputIface1.setText("Output Interface:");
    jLabelOutputIface1.setBounds(new Rectangle(410, 42, 98, 15));
    jTextFieldSecIP1.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldSecIP1.setSelectionStart(0);
        jTextFieldSecIP1.setSelectionEnd(3);
      }
    });
    jTextFieldSecIP1.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldSecIP1.setDocument(new CharLimitedDocument(3));
    jTextFieldSecIP1.setBounds(new Rectangle(174, 38, 28, 21));
    jTextFieldSecIP1.setText("");
    jTextFieldSecIP1.setBackground(Color.white);
    jTextFieldSecIP1.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSecIP1.setEditable(true);
    jCheckBoxExFlowMark.setAlignmentY((float) 0.0);
    jCheckBoxExFlowMark.setHorizontalTextPosition(SwingConstants.LEFT);
    jCheckBoxExFlowMark.setText("Not");
    jCheckBoxExFlowMark.setBounds(new Rectangle(126, 65, 48, 23));
    jCheckBoxOutIface.setHorizontalTextPosition(SwingConstants.LEFT);
    jCheckBoxOutIface.setText("Not");
    jCheckBoxOutIface.setBounds(new Rectangle(549, 34, 48, 23));
    jLabelComment.setBounds(new Rectangle(410, 105, 108, 15));
    jLabelComment.setText("Comment:");
    jLabelComment.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelComment.setToolTipText("");
    jLabelComment.setForeground(Color.black);
    jTextFieldSecIP3.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldSecIP3.setSelectionStart(0);
        jTextFieldSecIP3.setSelectionEnd(3);
      }
    });
    jTextFieldSecIP3.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldSecIP3.setDocument(new CharLimitedDocument(3));
    jTextFieldSecIP3.setEditable(true);

    jTextFieldSecIP3.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSecIP3.setBackground(Color.white);
    jTextFieldSecIP3.setText("");
    jTextFieldSecIP3.setBounds(new Rectangle(239, 38, 28, 21));
    jTextFieldNewFlowmark.setToolTipText("Set the current rule to a new flowmark that can be used later");
    jTextFieldNewFlowmark.setText("");
    jTextFieldNewFlowmark.setBounds(new Rectangle(552, 69, 122, 21));
    jLabelStationIP.setBounds(new Rectangle(6, 12, 73, 15));
    jLabelStationIP.setEnabled(true);
    jLabelStationIP.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelStationIP.setText("Source IP:");
    jLabelInputIface.setBounds(new Rectangle(410, 12, 98, 15));
    jLabelInputIface.setText("Input Interface:");
    jLabelInputIface.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelInputIface.setForeground(Color.black);

    jTextFieldSecSub.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldSecSub.setSelectionStart(0);
        jTextFieldSecSub.setSelectionEnd(2);
      }
    });
    jTextFieldSecSub.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldSecSub.setDocument(new CharLimitedDocument(2));
    jTextFieldSecSub.setBackground(Color.white);
    jTextFieldSecSub.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSecSub.setText("");
    jTextFieldSecSub.setBounds(new Rectangle(310, 38, 22, 21));
    jTextFieldSecSub.addActionListener(new FireWallRuleDlg_jTextFieldSecSub_actionAdapter(this));
    jTextFieldSecIP2.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldSecIP2.setSelectionStart(0);
        jTextFieldSecIP2.setSelectionEnd(3);
      }
    });
    jTextFieldSecIP2.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldSecIP2.setDocument(new CharLimitedDocument(3));
    jTextFieldSecIP2.setEditable(true);
    jTextFieldSecIP2.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSecIP2.setBackground(Color.white);
    jTextFieldSecIP2.setText("");
    jTextFieldSecIP2.setBounds(new Rectangle(207, 38, 28, 21));
    jLabelSlash1.setBounds(new Rectangle(303, 44, 11, 15));
    jLabelSlash1.setText("/");
    jLabelSlash1.setFont(new java.awt.Font("Dialog", 1, 16));
    jTextFieldStationIP4.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldStationIP4.setSelectionStart(0);
        jTextFieldStationIP4.setSelectionEnd(3);
      }
    });
    jTextFieldStationIP4.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldStationIP4.setDocument(new CharLimitedDocument(3));
    jTextFieldStationIP4.setBackground(Color.white);
    jTextFieldStationIP4.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldStationIP4.setEditable(true);
    jTextFieldStationIP4.setText("");
    jTextFieldStationIP4.setBounds(new Rectangle(272, 6, 28, 21));
    jCheckBoxProtocol.setBounds(new Rectangle(110, 7, 54, 23));
    jCheckBoxProtocol.setText("Not");
    jCheckBoxProtocol.setHorizontalTextPosition(SwingConstants.LEFT);
    jComboProtocol.setBounds(new Rectangle(164, 9, 80, 21));
    // Each protocol change runs jComboProtocol_actionPerformed, which rebuilds the Advanced tab
    // for the chosen protocol.
    jComboProtocol.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboProtocol_actionPerformed(e);
      }
    });
    jComboProtocol.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboProtocol_actionPerformed(e);
      }
    });
    jComboProtocol.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboProtocol_actionPerformed(e);
      }
    });
    jComboProtocol.addActionListener(new FireWallRuleDlg_jComboProtocol_actionAdapter(this));
    jComboProtocol.setToolTipText("Matches current rule with an existed flowmark");
    jLabelProtocol.setBounds(new Rectangle(11, 15, 82, 15));
    jLabelProtocol.setText("Protocol:");
    jLabelProtocol.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelProtocol.setToolTipText("");
    jLabelProtocol.setForeground(Color.black);
    jCheckBoxDstPort.setHorizontalTextPosition(SwingConstants.LEFT);
    jCheckBoxDstPort.setText("Not");
    jCheckBoxDstPort.setBounds(new Rectangle(388, 3, 48, 23));
    // Port fields have no length-limited document and take free text in the syntax the tooltip
    // gives, e.g. "80-443" or "1000:2000".
    jTextFieldSrcPort.setToolTipText("Different ports are separated with \"-\" and range is set using \":\"");
    jTextFieldSrcPort.setText("");
    jTextFieldSrcPort.setBounds(new Rectangle(158, 5, 77, 21));
    jLabelBWSrcPort.setText("Souce Port(s):");
    jLabelBWSrcPort.setBounds(new Rectangle(6, 7, 92, 19));
    jLabelBWSrcPort.setForeground(Color.black);
    jLabelBWSrcPort.setFont(new java.awt.Font("Dialog", 1, 12));
    jTextFieldSecPort.setBounds(new Rectangle(438, 5, 77, 21));
    jTextFieldSecPort.setToolTipText("Different ports are separated with \"-\" and range is set using \":\"");
    jTextFieldSecPort.setText("");
    jCheckBoxSrcPort.setBounds(new Rectangle(102, 3, 56, 23));
    jCheckBoxSrcPort.setText("Not");
    jCheckBoxSrcPort.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabelBWSecPort.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelBWSecPort.setForeground(Color.black);
    jLabelBWSecPort.setBounds(new Rectangle(275, 7, 114, 19));
    jLabelBWSecPort.setText("Destination Port(s):");
    jCheckBoxSrcMac.setBounds(new Rectangle(393, 65, 48, 23));
    jCheckBoxSrcMac.setText("Not");
    jCheckBoxSrcMac.setAlignmentY((float) 0.0);
    jCheckBoxSrcMac.setHorizontalTextPosition(SwingConstants.LEFT);
    jTextFieldMAC1.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldMAC1.setSelectionStart(0);
        jTextFieldMAC1.setSelectionEnd(2);
      }
    });
    jTextFieldMAC1.addKeyListener(new jFocFormat_actionAdapter(this));
    // MAC bytes take two characters, matching the unpadded hex text restoreFields writes for
    // values up to 255.
    jTextFieldMAC1.setDocument(new CharLimitedDocument(2));
    jTextFieldMAC1.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldMAC1.setBounds(new Rectangle(444, 65, 24, 21));
    jLabelSourceMAC.setText("Source MAC:");
    jLabelSourceMAC.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelSourceMAC.setEnabled(true);
    jLabelSourceMAC.setBounds(new Rectangle(282, 68, 73, 15));
    jTextFieldMAC4.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldMAC4.setSelectionStart(0);
        jTextFieldMAC4.setSelectionEnd(2);
      }
    });
    jTextFieldMAC4.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldMAC4.setDocument(new CharLimitedDocument(2));
    jTextFieldMAC4.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldMAC4.setBounds(new Rectangle(529, 65, 24, 21));
    jTextFieldMAC3.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldMAC3.setSelectionStart(0);
        jTextFieldMAC3.setSelectionEnd(2);
      }
    });
    jTextFieldMAC3.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldMAC3.setDocument(new CharLimitedDocument(2));
    jTextFieldMAC3.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldMAC3.setBounds(new Rectangle(500, 65, 24, 21));
    jTextFieldMAC2.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldMAC2.setSelectionStart(0);
        jTextFieldMAC2.setSelectionEnd(2);
      }
    });
    jTextFieldMAC2.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldMAC2.setDocument(new CharLimitedDocument(2));
    jTextFieldMAC2.setBackground(Color.white);
    jTextFieldMAC2.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldMAC2.setEditable(true);
    jTextFieldMAC2.setText("");
    jTextFieldMAC2.setBounds(new Rectangle(472, 65, 24, 21));
    jTextFieldMAC2.setDocument(new CharLimitedDocument(2));
    jTextFieldMAC2.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldMAC2.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldMAC2.setSelectionStart(0);
        jTextFieldMAC2.setSelectionEnd(2);
      }
    });
    jTextFieldMAC5.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldMAC5.setSelectionStart(0);
        jTextFieldMAC5.setSelectionEnd(2);
      }
    });
    jTextFieldMAC5.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldMAC5.setDocument(new CharLimitedDocument(2));
    jTextFieldMAC5.setBounds(new Rectangle(557, 65, 24, 21));
    jTextFieldMAC5.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldMAC6.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }

      public void focusGained(FocusEvent e) {
        jTextFieldMAC6.setSelectionStart(0);
        jTextFieldMAC6.setSelectionEnd(2);
      }
    });
    jTextFieldMAC6.addKeyListener(new jFocFormat_actionAdapter(this));
    jTextFieldMAC6.setDocument(new CharLimitedDocument(2));
    jTextFieldMAC6.setBounds(new Rectangle(585, 65, 24, 21));
    jTextFieldMAC6.setBorder(BorderFactory.createLineBorder(Color.black));
    // Container for the whole Advanced tab; like every other panel here it uses absolute
    // positions.
    jPanel1.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel1.setBounds(new Rectangle(36, 6, 625, 161));
    jPanel1.setLayout(null);
    jComboBoxSYN.setBounds(new Rectangle(171, 2, 93, 21));
    jLabelSYNFlag.setForeground(Color.black);
    jLabelSYNFlag.setToolTipText("");
    jLabelSYNFlag.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelSYNFlag.setText("SYN flag:");
    jLabelSYNFlag.setBounds(new Rectangle(8, 10, 66, 15));
    jLabelTCPSTate.setBounds(new Rectangle(6, 8, 113, 15));
    jLabelTCPSTate.setText("Connection State:");
    jLabelTCPSTate.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelTCPSTate.setToolTipText("");
    jLabelTCPSTate.setForeground(Color.black);
    jCheckBoxStateNew.setActionCommand("jCheckBox1");
    jCheckBoxStateNew.setText("New");
    jCheckBoxStateNew.setBounds(new Rectangle(132, 5, 83, 23));
    jCheckBoxStateEstablished.setBounds(new Rectangle(132, 23, 95, 23));
    jCheckBoxStateEstablished.setText("Established");
    jCheckBoxStateEstablished.setActionCommand("jCheckBox1");
    jCheckBoxStateInvalid.setBounds(new Rectangle(132, 58, 83, 23));
    jCheckBoxStateInvalid.setText("Invalid");
    jCheckBoxStateInvalid.setActionCommand("jCheckBox1");
    jCheckBoxStateRelated.setBounds(new Rectangle(132, 40, 83, 23));
    jCheckBoxStateRelated.setText("Related");
    jCheckBoxStateRelated.setActionCommand("jCheckBox1");
    jPanelPorts.setBorder(null);
    jPanelPorts.setDebugGraphicsOptions(0);
    // Ports row at y=31; the ICMP row at y=36 covers the same area, which is why the protocol
    // handler swaps them rather than showing both.
    jPanelPorts.setBounds(new Rectangle(7, 31, 568, 30));
    jPanelPorts.setLayout(null);
    jPanelICMP.setBorder(null);
    jPanelICMP.setBounds(new Rectangle(6, 36, 568, 88));
    jPanelICMP.setLayout(null);
    // Only this panel and jPanel2 get a titled frame, and both titles are empty, so only the frame
    // lines show.
    jPanelConnState.setBorder(titledBorder11);
    jPanelConnState.setBounds(new Rectangle(6, 66, 238, 88));
    jPanelConnState.setLayout(null);
    jComboBoxICMP.setBounds(new Rectangle(157, 5, 81, 21));
    jLabelICMPType.setForeground(Color.black);
    jLabelICMPType.setToolTipText("");
    jLabelICMPType.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelICMPType.setText("ICMP Type:");
    jLabelICMPType.setBounds(new Rectangle(4, 7, 108, 15));
    jPanelSYN.setBorder(null);
    jPanelSYN.setBounds(new Rectangle(274, 5, 340, 30));
    jPanelSYN.setLayout(null);
    jLabelLimit.setBounds(new Rectangle(5, 6, 73, 15));
    jLabelLimit.setEnabled(true);
    jLabelLimit.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelLimit.setText("Limit:");
    jTextFieldLimitRate.setToolTipText("");
    jTextFieldLimitRate.setText("");
    jTextFieldLimitRate.setBounds(new Rectangle(78, 3, 57, 21));
    // The burst field has no tooltip or document limit; resetFields and restoreFields write
    // integers into it as text.
    jTextFieldLimitBurst.setBounds(new Rectangle(78, 29, 57, 21));
    jPanel2.setBorder(titledBorder13);
    jPanel2.setBounds(new Rectangle(282, 96, 329, 58));
    jPanel2.setLayout(null);
    jLabelLimitRate.setText("Limit Rate in secs.");
    jLabelLimitRate.setFont(new java.awt.Font("Dialog", 0, 12));
    jLabelLimitRate.setEnabled(true);
    jLabelLimitRate.setBounds(new Rectangle(142, 9, 116, 15));
    jLabelLimitRate1.setBounds(new Rectangle(142, 31, 116, 15));
    jLabelLimitRate1.setEnabled(true);
    jLabelLimitRate1.setFont(new java.awt.Font("Dialog", 0, 12));
    jLabelLimitRate1.setText("Limit Burst.");
    // Assembly starts here; the widget setup above only configures components, and nothing is
    // visible until it is added to a parent below.
    this.getContentPane().add(jPanelParent, BorderLayout.CENTER);
    jPanelParent.add(jTabbedPane1, null);
    // Tab titles include trailing spaces as given; the custom tab UI draws them as they are.
    jTabbedPane1.add(jPanelBasic, "Basic   ");
    jTabbedPane1.add(jPanelAdvanced, "Advanced");
    jPanelBasic.add(jLabelStationIP, null);
    jPanelBasic.add(jLabelBWSecIP, null);
    jPanelBasic.add(jComboBoxOuIface, null);
    jPanelBasic.add(jLabelOutputIface1, null);
    jPanelBasic.add(jTextFieldStationIP2, null);
    jPanelBasic.add(jTextFieldSecIP1, null);
    jPanelBasic.add(jCheckBoxDstIP, null);
    jPanelBasic.add(jTextFieldStationIP1, null);
    jPanelBasic.add(jTextFieldSecIP2, null);
    jPanelBasic.add(jTextFieldStationIP3, null);
    jPanelBasic.add(jTextFieldSecIP3, null);
    jPanelBasic.add(jTextFieldStationIP4, null);
    jPanelBasic.add(jTextFieldSecIP4, null);
    jPanelBasic.add(jTextFieldStationSub, null);
    jPanelBasic.add(jLabelSlash, null);
    jPanelBasic.add(jLabelSlash1, null);
    jPanelBasic.add(jTextFieldSecSub, null);
    jPanelBasic.add(jComboExistedFlowmark, null);
    jPanelBasic.add(jCheckBoxExFlowMark, null);
    jPanelBasic.add(jCheckBoxSrcIP, null);
    jPanelBasic.add(jLabelInputIface, null);
    jPanelBasic.add(jCheckBoxInIface, null);
    jPanelBasic.add(jComboBoxIface, null);
    jPanelBasic.add(jCheckBoxOutIface, null);
    jPanelBasic.add(jLabelExistedFlowMark, null);
    jPanelBasic.add(jLabelNewFlowmark, null);
    jPanelBasic.add(jTextFieldNewFlowmark, null);
    jPanelBasic.add(jComboBoxFWAction, null);
    jPanelBasic.add(jLabelComment, null);
    jPanelBasic.add(jTextFieldComment, null);
    jPanelBasic.add(jLabelAction, null);
    jPanelPorts.add(jLabelBWSrcPort, null);
    jPanelPorts.add(jCheckBoxSrcPort, null);
    jPanelPorts.add(jTextFieldSrcPort, null);
    jPanelPorts.add(jLabelBWSecPort, null);
    jPanelPorts.add(jCheckBoxDstPort, null);
    jPanelPorts.add(jTextFieldSecPort, null);
    // The limit group is nested inside jPanel1, so its coordinates are relative to jPanel1, not to
    // the tab.
    jPanel1.add(jPanel2, null);
    jPanel2.add(jLabelLimit, null);
    jPanel2.add(jTextFieldLimitRate, null);
    jPanel2.add(jTextFieldLimitBurst, null);
    jPanel2.add(jLabelLimitRate, null);
    jPanelConnState.add(jLabelTCPSTate, null);
    jPanelConnState.add(jCheckBoxStateNew, null);
    jPanelConnState.add(jCheckBoxStateEstablished, null);
    jPanelConnState.add(jCheckBoxStateRelated, null);
    jPanelConnState.add(jCheckBoxStateInvalid, null);
    jPanel1.add(jPanelConnState, null);
    jPanelICMP.add(jComboBoxICMP, null);
    jPanelICMP.add(jLabelICMPType, null);
    jPanelSYN.add(jComboBoxSYN, null);
    jPanelSYN.add(jLabelSYNFlag, null);
    // The ports and SYN rows are added now but the ICMP row is not, so the Advanced tab starts in
    // the TCP arrangement until the protocol handler runs.
    jPanel1.add(jPanelPorts, null);
    jPanel1.add(jComboProtocol, null);
    jPanel1.add(jTextFieldMAC1, null);
    jPanel1.add(jTextFieldMAC2, null);
    jPanel1.add(jTextFieldMAC3, null);
    jPanel1.add(jTextFieldMAC4, null);
    jPanel1.add(jTextFieldMAC5, null);
    jPanel1.add(jTextFieldMAC6, null);
    jPanel1.add(jCheckBoxSrcMac, null);
    jPanel1.add(jLabelSourceMAC, null);
    jPanel1.add(jCheckBoxProtocol, null);
    jPanel1.add(jLabelProtocol, null);
    jPanel1.add(jPanelSYN, null);
    jPanelAdvanced.add(jPanel1, null);
    jPanel2.add(jLabelLimitRate1, null);
    // The buttons are placed on jPanelParent rather than inside a tab, so switching tabs never
    // hides them.
    jPanelParent.add(jButtonSubmitNewRule, null);
    jPanelParent.add(jButtonCancelNewRule, null);
    // Action names are compared as text: the action handler looks for exactly "MARK" and
    // restoreFields selects by the rule's Action string, so these spellings must match both.
    jComboBoxFWAction.addItem("ACCEPT");
    jComboBoxFWAction.addItem("REJECT");
    jComboBoxFWAction.addItem("DROP");
    jComboBoxFWAction.addItem("FORWARD");
    jComboBoxFWAction.addItem("MARK");
    // PROTO_DEFS fills the protocol list; the handler turns the selected entry back into a number
    // with PROTO_DEFS.GetIntType, so entries and switch cases must agree.
    PROTO_DEFS.popCombo(jComboProtocol);
    // The position in this list is the stored value: restoreFields selects index TCP_Syn, so 0 =
    // ALL, 1 = SET, 2 = NOT SET.
    jComboBoxSYN.addItem("ALL");
    jComboBoxSYN.addItem("SET");
    jComboBoxSYN.addItem("NOT SET");
    // Likewise ICMP_Type is used directly as the index: 0 = ANY, 1 = REQUEST, 2 = RESPONSE.
    jComboBoxICMP.addItem("ANY");
    jComboBoxICMP.addItem("REQUEST");
    jComboBoxICMP.addItem("RESPONSE");
  }

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // Closing through the title bar takes the same cancel path as Escape, before the default
    // window handling runs.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  //Close the dialog
  void cancel() {
    // dispose releases the native window.
    this.dispose();
  }

  //Close the dialog on a button event
  public void actionPerformed(ActionEvent e) {
    // Any action event delivered to the dialog itself closes it.
    cancel();
  }

  void jTextFieldSecSub_actionPerformed(ActionEvent e) {

  }

  // Moves the focus to the next address field once the current one is full or TAB is pressed
  void jFocusFormat_actionPerformed(KeyEvent e) {
  try {


    // Arrow keys only move the caret, so they must not count as a finished entry and push focus
    // onward.
    if ((e.getKeyCode() == e.VK_LEFT) || (e.getKeyCode() == e.VK_RIGHT)) return;
    // Shift in the first field of an address group (source IP, destination IP, MAC) reselects its
    // whole text; in every case the method then returns without moving focus.
    if (e.getKeyCode() == e.VK_SHIFT)
    {
      if (jTextFieldStationIP1.hasFocus()) {
        jTextFieldStationIP1.setSelectionStart(0);
        jTextFieldStationIP1.setSelectionEnd(3);
        return;
      }
      else if(jTextFieldSecIP1.hasFocus()) {
        jTextFieldSecIP1.setSelectionStart(0);
        jTextFieldSecIP1.setSelectionEnd(3);
        return;
      }
      else if (jTextFieldMAC1.hasFocus()) {
        jTextFieldMAC1.setSelectionStart(0);
        jTextFieldMAC1.setSelectionEnd(2);
      }
      return;
    }


  // The first field of each address advances as soon as it holds three characters, without the
  // selection and TAB checks the later fields use.
  if (    jTextFieldStationIP1.hasFocus() && (jTextFieldStationIP1.getText().length()==3)    ) {
    jTextFieldStationIP2.requestFocus();
    jTextFieldStationIP2.setSelectionStart(0);
    jTextFieldStationIP2.setSelectionEnd(3);
  }
  else if (	jTextFieldStationIP2.hasFocus() && ((jTextFieldStationIP2.getText().length()==3 && jTextFieldStationIP2.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB))) {
      jTextFieldStationIP3.requestFocus();
      jTextFieldStationIP3.setSelectionStart(0);
      jTextFieldStationIP3.setSelectionEnd(3);
  }
  else if ( jTextFieldStationIP3.hasFocus() && ((jTextFieldStationIP3.getText().length()==3 && jTextFieldStationIP3.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB))) {
      // Selecting before requestFocus is harmless because the focus handler selects the whole
      // field again when focus arrives.
      jTextFieldStationIP4.setSelectionStart(0);
      jTextFieldStationIP4.setSelectionEnd(3);
      jTextFieldStationIP4.requestFocus();
  }
  else if (jTextFieldStationIP4.hasFocus() && ((jTextFieldStationIP4.getText().length()==3 && jTextFieldStationIP4.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB)))
  {
    jTextFieldStationSub.setSelectionStart(0);
    jTextFieldStationSub.setSelectionEnd(2);
    jTextFieldStationSub.requestFocus();
  }
  else if ( jTextFieldStationSub.hasFocus() && ((jTextFieldStationSub.getText().length()==2 && jTextFieldStationSub.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB))  )
  {
    // A complete source prefix jumps to the source port field on the Advanced tab, skipping the
    // destination address.
    jTextFieldSrcPort.requestFocus();
  }
  else if ( (jTextFieldSecIP1.hasFocus() && jTextFieldSecIP1.getText().length()==3)) {
      jTextFieldSecIP2.requestFocus();
      jTextFieldSecIP2.setSelectionStart(0);
      jTextFieldSecIP2.setSelectionEnd(3);
  }
  else if (	jTextFieldSecIP2.hasFocus() && ((jTextFieldSecIP2.getText().length()==3 && jTextFieldSecIP2.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB))) {
      jTextFieldSecIP3.requestFocus();
      jTextFieldSecIP3.setSelectionStart(0);
      jTextFieldSecIP3.setSelectionEnd(3);
  }
  else if ( jTextFieldSecIP3.hasFocus() && ((jTextFieldSecIP3.getText().length()==3 && jTextFieldSecIP3.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB))) {
      jTextFieldSecIP4.setSelectionStart(0);
      jTextFieldSecIP4.setSelectionEnd(3);
      jTextFieldSecIP4.requestFocus();
  }
  else if (jTextFieldSecIP4.hasFocus() && ((jTextFieldSecIP4.getText().length()==3 && jTextFieldSecIP4.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB)))
  {
    jTextFieldSecSub.setSelectionStart(0);
    jTextFieldSecSub.setSelectionEnd(2);
    jTextFieldSecSub.requestFocus();
  }
  else if (jTextFieldMAC1.hasFocus() && ((jTextFieldMAC1.getText().length()==2&& jTextFieldMAC1.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB)))
  {
    jTextFieldMAC2.setSelectionStart(0);
    jTextFieldMAC2.setSelectionEnd(2);
    jTextFieldMAC2.requestFocus();
  }
  else if (jTextFieldMAC2.hasFocus() && ((jTextFieldMAC2.getText().length()==2&& jTextFieldMAC2.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB)))
  {
    jTextFieldMAC3.setSelectionStart(0);
    jTextFieldMAC3.setSelectionEnd(2);
    jTextFieldMAC3.requestFocus();
  }
  else if (jTextFieldMAC3.hasFocus() && ((jTextFieldMAC3.getText().length()==2 && jTextFieldMAC3.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB)))
  {
    jTextFieldMAC4.setSelectionStart(0);
    jTextFieldMAC4.setSelectionEnd(2);
    jTextFieldMAC4.requestFocus();
  }
  else if (jTextFieldMAC4.hasFocus() && ((jTextFieldMAC4.getText().length()==2&& jTextFieldMAC4.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB)))
  {
    jTextFieldMAC5.setSelectionStart(0);
    jTextFieldMAC5.setSelectionEnd(2);
    jTextFieldMAC5.requestFocus();
  }
  else if (jTextFieldMAC5.hasFocus() && ((jTextFieldMAC5.getText().length()==2&& jTextFieldMAC5.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB)))
  {
    jTextFieldMAC6.setSelectionStart(0);
    jTextFieldMAC6.setSelectionEnd(2);
    jTextFieldMAC6.requestFocus();
  }
  else if (jTextFieldSecSub.hasFocus() && ((jTextFieldSecSub.getText().length()==2 && jTextFieldSecSub.getSelectionStart()!=0) || (e.getKeyCode() == e.VK_TAB)))
  {
    jTextFieldSecPort.requestFocus();
  }
  }
  catch (Exception ex)
  {
    // Any exception while moving focus is handed to WlessLogger.LogAndMail and the key event is
    // otherwise ignored.
    WlessLogger.LogAndMail(ex);
  }
  }

  /**
   * Returns every widget to its blank state: text fields to "0" or empty, every checkbox cleared,
   * every combo to its first entry, and the comment editable again.
   */
  public void resetFields()
  {
    try {


    this.jCheckBoxStateEstablished.setSelected(false);
    this.jCheckBoxStateInvalid.setSelected(false);
    this.jCheckBoxStateNew.setSelected(false);
    this.jCheckBoxStateRelated.setSelected(false);
    // Numeric fields get "0" rather than empty text, so a reset form shows an all-zero rule.
    this.jTextFieldLimitBurst.setText("0");
    this.jTextFieldLimitRate.setText("0");
    // Index 0 is "ALL" for SYN and "ANY" for ICMP, per the lists built in jbInit.
    this.jComboBoxSYN.setSelectedIndex(0);
    this.jComboBoxICMP.setSelectedIndex(0);
    this.jTextFieldNewFlowmark.setText("");
    this.jTextFieldSecIP1.setText("0");
    this.jTextFieldSecIP2.setText("0");
    this.jTextFieldSecIP3.setText("0");
    this.jTextFieldSecIP4.setText("0");
    this.jTextFieldSecPort.setText("0");
    this.jTextFieldSecSub.setText("0");
    this.jTextFieldStationIP1.setText("0");
    this.jTextFieldStationIP2.setText("0");
    this.jTextFieldStationIP3.setText("0");
    this.jTextFieldStationIP4.setText("0");
    this.jTextFieldStationSub.setText("0");
    this.jTextFieldSrcPort.setText("0");
    this.jTextFieldNewFlowmark.setText("");
    this.jTextFieldMAC1.setText("0");
    this.jTextFieldMAC2.setText("0");
    this.jTextFieldMAC3.setText("0");
    this.jTextFieldMAC4.setText("0");
    this.jTextFieldMAC5.setText("0");
    this.jTextFieldMAC6.setText("0");
	  // Selecting a protocol runs the protocol handler, so resetting also rebuilds the Advanced
	  // tab for the first protocol in the list.
	  jComboProtocol.setSelectedIndex(0);
	  // Resetting to the first action ("ACCEPT") runs the action handler, which makes the new
	  // flowmark field read-only again.
	  jComboBoxFWAction.setSelectedIndex(0);
	  // The interface and flowmark lists can be empty, and setSelectedIndex(0) on an empty combo
	  // throws, so these selections are guarded.
	  if (jComboBoxIface.getItemCount() > 0)
	    jComboBoxIface.setSelectedIndex(0);
	  if (jComboBoxOuIface.getItemCount() > 0)
	    jComboBoxOuIface.setSelectedIndex(0);
	  if (jComboExistedFlowmark.getItemCount() > 0)
	    jComboExistedFlowmark.setSelectedIndex(0);
	  if (jComboProtocol.getItemCount() > 0)
	  jComboProtocol.setSelectedIndex(0);
	  jCheckBoxDstIP.setSelected(false);
	  jCheckBoxDstPort.setSelected(false);
	  jCheckBoxExFlowMark.setSelected(false);
	  jCheckBoxInIface.setSelected(false);
	  jCheckBoxOutIface.setSelected(false);
	  jCheckBoxProtocol.setSelected(false);
	  jCheckBoxSrcIP.setSelected(false);
	  jCheckBoxSrcMac.setSelected(false);
	  jCheckBoxSrcPort.setSelected(false);
	  jTextFieldComment.setText("");
	  // Undoes a read-only comment left by an earlier restoreFields.
	  jTextFieldComment.setEditable(true);
    }
    catch (Exception e)
    {
      // A failure part way leaves the remaining widgets as they were and is handed to
      // WlessLogger.LogAndMail.
      WlessLogger.LogAndMail(e);
    }
  }

  /**
   * Loads the given rule into the form: it resets first, then copies each field of the rule into
   * its widget, converting numbers to text.
   */
  public void restoreFields(FireWallRule FW)
  {
    try{
    // Resetting first means any widget this method fails to set, or any name missing from a combo,
    // falls back to its blank value.
    resetFields();
    int i = 0;
    // Connection state bits: 1 = invalid, 2 = established, 4 = related, 8 = new
    if ((FW.TCP_State & 1) > 0)
        this.jCheckBoxStateInvalid.setSelected(true);
    else
        this.jCheckBoxStateInvalid.setSelected(false);
    // Each bit is tested on its own. Example: TCP_State 10 (8 + 2) ticks New and Established and
    // clears Invalid and Related.
    if ((FW.TCP_State & 2) > 0)
        this.jCheckBoxStateEstablished.setSelected(true);
    else
        this.jCheckBoxStateEstablished.setSelected(false);

    if ((FW.TCP_State & 4) > 0)
        this.jCheckBoxStateRelated.setSelected(true);
    else
        this.jCheckBoxStateRelated.setSelected(false);

    if ((FW.TCP_State & 8) > 0)
        this.jCheckBoxStateNew.setSelected(true);
    else
        this.jCheckBoxStateNew.setSelected(false);

    // TCP_Syn and ICMP_Type are used directly as list indexes; a value outside 0 to 2 makes
    // setSelectedIndex throw, and every field after it keeps its reset value.
    this.jComboBoxSYN.setSelectedIndex(FW.TCP_Syn);
    this.jComboBoxICMP.setSelectedIndex(FW.ICMP_Type);
    // Limits are written as plain decimal text, e.g. LimitRate 5 becomes "5".
    this.jTextFieldLimitBurst.setText(Integer.toString(FW.LimitBurst));
    this.jTextFieldLimitRate.setText(Integer.toString(FW.LimitRate));
    this.jTextFieldNewFlowmark.setText(FW.NewFlowMark);
    // Octets are written through the three-character document; because setText removes the old
    // text before inserting, a value with more than three digits leaves the field empty instead of
    // showing "0".
    this.jTextFieldStationIP1.setText(Integer.toString(FW.SrcIP_int[0]));
    this.jTextFieldStationIP2.setText(Integer.toString(FW.SrcIP_int[1]));
    this.jTextFieldStationIP3.setText(Integer.toString(FW.SrcIP_int[2]));
    this.jTextFieldStationIP4.setText(Integer.toString(FW.SrcIP_int[3]));
    // Prefix lengths go through the two-character document the same way, e.g. 24 becomes "24".
    this.jTextFieldStationSub.setText(Integer.toString(FW.SrcSub_int));
    this.jTextFieldSecIP1.setText(Integer.toString(FW.DstIP_int[0]));
    this.jTextFieldSecIP2.setText(Integer.toString(FW.DstIP_int[1]));
    this.jTextFieldSecIP3.setText(Integer.toString(FW.DstIP_int[2]));
    this.jTextFieldSecIP4.setText(Integer.toString(FW.DstIP_int[3]));
    this.jTextFieldSecSub.setText(Integer.toString(FW.DstSub_int));
    // Ports are copied as text without any length limit.
    this.jTextFieldSrcPort.setText(FW.SrcPort);
    this.jTextFieldSecPort.setText(FW.DstPort);
    // MAC bytes are written as unpadded lower-case hex: 255 becomes "ff" and 10 becomes "a".
    this.jTextFieldMAC1.setText(Integer.toHexString(FW.SrcMac_int[0]));
    this.jTextFieldMAC2.setText(Integer.toHexString(FW.SrcMac_int[1]));
    this.jTextFieldMAC3.setText(Integer.toHexString(FW.SrcMac_int[2]));
    this.jTextFieldMAC4.setText(Integer.toHexString(FW.SrcMac_int[3]));
    this.jTextFieldMAC5.setText(Integer.toHexString(FW.SrcMac_int[4]));
    this.jTextFieldMAC6.setText(Integer.toHexString(FW.SrcMac_int[5]));
    // setSelectedItem on these non-editable combos leaves the reset selection in place when the
    // name is not in the list.
    jComboExistedFlowmark.setSelectedItem(FW.FlowMark);
    this.jComboBoxIface.setSelectedItem(FW.InIface);
    this.jComboBoxOuIface.setSelectedItem(FW.OutIface);
    // Selecting the action runs the action handler after the output interface was set above; for
    // MARK the handler disables it and returns it to index 0, overriding OutIface.
    this.jComboBoxFWAction.setSelectedItem(FW.Action);
    // The stored protocol number is turned into its list name, and the selection then rearranges
    // the Advanced tab.
    this.jComboProtocol.setSelectedItem(PROTO_DEFS.GetStringType(FW.protocol));
    this.jCheckBoxDstIP.setSelected(FW.flag_DstIP);
    this.jCheckBoxDstPort.setSelected(FW.flag_DstPort);
    this.jCheckBoxExFlowMark.setSelected(FW.flag_ExFlow);
    this.jCheckBoxInIface.setSelected(FW.flag_InIface);
    this.jCheckBoxOutIface.setSelected(FW.flag_OutIface);
    this.jCheckBoxProtocol.setSelected(FW.flag_protocol);
    this.jCheckBoxSrcIP.setSelected(FW.flag_SrcIP);
    this.jCheckBoxSrcMac.setSelected(FW.flag_SrcMac);
    this.jCheckBoxSrcPort.setSelected(FW.flag_SrcPort);
    jTextFieldComment.setText(FW.Comment);
    // A Comm_ReadOnly of 0 keeps the comment editable; any other value locks it.
    if (FW.Comm_ReadOnly == 0)
    	jTextFieldComment.setEditable(true);
    else
       jTextFieldComment.setEditable(false);
  }
  catch (Exception e)
  {
    // A failure part way leaves later widgets at their reset values and is handed to
    // WlessLogger.LogAndMail.
    WlessLogger.LogAndMail(e);
  }
  }

  /**
   * Runs on every action change, including the selections made by resetFields and restoreFields.
   */
  void jComboBoxFWAction_actionPerformed(ActionEvent e) {
    // String.matches tests the whole string against the pattern, so only the exact text "MARK"
    // takes this branch.
    if (((String)jComboBoxFWAction.getSelectedItem()).matches("MARK"))
    {
      jTextFieldNewFlowmark.setEditable(true);
      jComboBoxOuIface.setEnabled(false);
      jCheckBoxOutIface.setEnabled(false);
      // MARK has no output interface; it is disabled and put back on the first entry, with a guard
      // for an empty list.
      if (jComboBoxOuIface.getItemCount() >0 )
        jComboBoxOuIface.setSelectedIndex(0);
    }
    else
    {
      jTextFieldNewFlowmark.setEditable(false);
      // For other actions the output interface is re-enabled only when SelectedChain is not
      // exactly "INPUT"; on INPUT its enabled state is left as it was.
      if (!SelectedChain.matches("INPUT"))
      {
        jComboBoxOuIface.setEnabled(true);
        jCheckBoxOutIface.setEnabled(true);
      }
    }

  }

  void jTextFieldMAC2_focusGained(FocusEvent e) {

  }

  void jTextFieldMAC2_focusLost(FocusEvent e) {

  }

  /**
   * Shows only the sub-panels that apply to the selected protocol; a number that has no case
   * leaves the Advanced tab unchanged.
   */
  void jComboProtocol_actionPerformed(ActionEvent e) {

	// The selected name is mapped to its protocol number, and the numbers 0, 1, 6, 17, 47, 50 and
	// 51 choose the layout.
	switch (PROTO_DEFS.GetIntType((String)jComboProtocol.getSelectedItem()))
	{
	/*ANY*/
	case 0:
	/*GRE*/
	case 47:
	/*IPSEC_ESP*/
	case 50:
	/*IPSEC_AH*/
	case 51:
      // Removing a panel that is not in jPanel1 has no effect, so these calls need no prior check.
      jPanel1.remove(jPanelPorts);
      jPanel1.remove(jPanelSYN);
      jPanel1.remove(jPanelICMP);
      // remove does not repaint by itself, so the area of the removed panels is redrawn here.
      jPanel1.repaint();
      jPanel1.doLayout();
      break;
	/*ICMP*/
    case 1:
      jPanel1.remove(jPanelPorts);
      jPanel1.remove(jPanelSYN);
      // The ICMP row replaces the ports row, since both occupy the same area under the protocol
      // combo.
      jPanel1.add(jPanelICMP, null);
      jPanelICMP.repaint();
      jPanelICMP.doLayout();
      jPanel1.repaint();
      jPanel1.doLayout();
      this.repaint();
      this.doLayout();
      break;
    /*TCP*/
    case 6:
      // Adding a panel that is already a child first takes it out, so choosing TCP repeatedly does
      // not duplicate the rows.
      jPanel1.add(jPanelPorts, null);
      jPanel1.add(jPanelSYN, null);
      jPanelConnState.repaint();
      // The ICMP row is taken out so it does not overlap the ports row just added.
      jPanel1.remove(jPanelICMP);
      jPanel1.repaint();
      jPanel1.doLayout();
      break;
    /*UDP*/
    case 17:
      // UDP has ports but no SYN flag or ICMP type.
      jPanel1.add(jPanelPorts, null);
      jPanel1.remove(jPanelSYN);
      jPanel1.remove(jPanelICMP);
      jPanel1.repaint();
      jPanel1.doLayout();
      break;
    }

  }

  // Offers the known aliases as auto-completion for the new flowmark field
  public void UpdateDictionary() {
    // The dictionary holds one alias per AssocHandler.AliasMapList entry, in list order; an empty
    // list gives an empty dictionary.
    int size = AssocHandler.AliasMapList.size();
    String[] dictionary = new String[size];
    // Each entry is cast to AliasMap, and only its ALIAS text is kept.
    for (int i = 0; i < size; i++) {
      AliasMap AM = (AliasMap) AssocHandler.AliasMapList.get(i);
      dictionary[i] = AM.ALIAS;
    }
    // Installing the new document drops the text currently in the new-flowmark field, so it is
    // called before restoreFields.
    AutoCompleteDocument doc = new AutoCompleteDocument(jTextFieldNewFlowmark, dictionary);
    jTextFieldNewFlowmark.setDocument(doc);
  }

/** Document that limits the number of characters typed into a text field. */
class CharLimitedDocument extends PlainDocument {
  /**
   * Largest number of characters the document accepts, e.g. 3 for an octet and 19 for the comment.
   */
  private int maxLength;
  private JTextField textField;
  /**
   * A new limit applies only to later inserts; text already longer than it is kept.
   */
  public void setLimit(int limit) {
    this.maxLength = limit;
  }
  public int getLimit() {
    return maxLength;
  }

  public CharLimitedDocument( int maxLength) {
    this.maxLength = maxLength;
  }
  /**
   * Stores the field alongside the limit; the limit check uses only the length of the text.
   */
  public CharLimitedDocument( int maxLength, JTextField textField) {
    this(maxLength);
    this.textField =  textField;
  }

  /**
   * Accepts or rejects the whole insert; text that would exceed the limit is dropped entirely, not
   * cut short, so pasting "1234" into an empty three-character field inserts nothing.
   */
  public void insertString(int offs,
                           String str,
                           AttributeSet a) throws BadLocationException {
    // getContent() of a PlainDocument includes the trailing newline the document always keeps,
    // hence the minus one. Example with limit 3: with "12" present the content length is 3, so 2 +
    // 1 = 3 allows a third digit, and with "123" present 3 + 1 = 4 rejects a fourth. A null string
    // skips the check and goes to the superclass.
    if (str == null || (getContent().length() - 1) + str.length() <= maxLength)
    {
      super.insertString(offs, str, a);
    }
  }

}
}
