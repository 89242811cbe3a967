/*
 * Builds and runs a modal Swing dialog for one NAT rule: source and destination IPv4 addresses
 * each with a two-character value after a slash, ports, input and output interfaces, an existing
 * flowmark, protocol, source MAC, a translated source address and port range, and a comment.
 * initComponents places every widget at fixed pixel positions, caps the octet, MAC and slash
 * fields with CharLimitedDocument, and selects a field's whole text when it gains focus.
 * jFocusFormat_actionPerformed takes key events and moves focus to the next field once the current
 * one is full or tab is pressed. resetFields fills the widgets with zeros and cleared boxes, while
 * restoreFields copies a FireWallRule into the same widgets; the masquerade box greys out the
 * translated address fields while it is selected. Escape, closing the window and any ActionEvent
 * delivered to the dialog all dispose it.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

/**
 * Every widget is a package-visible field created when the object is built, so the listeners,
 * resetFields and restoreFields reach them directly, and other classes in belvevia can read or set
 * them too.
 */
public class NATRuleDlg extends JDialog implements ActionListener
{
	/* MaskFormatter for text fields*/
	MaskFormatter fmt = null;
	
	/* image icon */
	ImageIcon image1 = new ImageIcon();
	
	/* parent panel*/
	JPanel jPanelParent = new JPanel();
	
	/* layout manager for panel*/
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Set as the content pane's layout in initComponents; jPanelParent is added to its SOUTH area,
	 * where the panel's preferred height of 250 decides how tall it is.
	 */
	BorderLayout borderLayout2 = new BorderLayout();
	
	/* submit button */
	JButton jButtonSubmitNewRule = new JButton();
	
	/* SRC IP Label */
	JLabel jLabelStationIP = new JLabel();
	
	/* Input Interface Label */
	JLabel jLabelInputIface = new JLabel();
	
	/* SRC IP Text Field*/
	JTextField jTextFieldStationIP1 = new JTextField();
	
	/* cancel button*/
	JButton jButtonCancelNewRule = new JButton();
	
	/* Destination IP Label */
	JLabel jLabelBWSecIP = new JLabel();
	
	/* Port label */
	JLabel jLabelBWSecPort = new JLabel();
	
	/* Dst port text field*/
	JTextField jTextFieldSecPort = new JTextField();
	
	/* Input Interface combo*/
	JComboBox jComboBoxIface = new JComboBox();
	
	/* NM label */
	JLabel jLabelSlash = new JLabel();
	
	/* Src NM */
	JTextField jTextFieldStationSub = new JTextField();
	
	/* Dst IP Text Field */
	JTextField jTextFieldSecIP1 = new JTextField();
	
	/* dst NM label */
	JLabel jLabelSlash1 = new JLabel();
	
	/* Dst NM Text Field*/
	JTextField jTextFieldSecSub = new JTextField();
	
	/* Interior Panel for all the fields */
	JPanel jPanelMain = new JPanel();
	
	/* SRC IP TextField2 */
	JTextField jTextFieldStationIP2 = new JTextField();
	
	/* SRC IP Text Field3 */
	JTextField jTextFieldStationIP3 = new JTextField();
	
	/* SRC IP Text Field4 */
	JTextField jTextFieldStationIP4 = new JTextField();
	
	/* Dst IP Text Field2*/
	JTextField jTextFieldSecIP2 = new JTextField();
	
	/* DST IP TextField4 */
	JTextField jTextFieldSecIP4 = new JTextField();
	
	/* Dst IP Text Field3 */
	JTextField jTextFieldSecIP3 = new JTextField();
	
	/* Src Port Label */
	JLabel jLabelBWSrcPort = new JLabel();
	
	/* Src Port Text Field */
	JTextField jTextFieldSrcPort = new JTextField();
	
	/* Output Interface Combo*/
	JComboBox jComboBoxOuIface = new JComboBox();
	
	/* Output Interface Label */
	JLabel jLabelOutputIface1 = new JLabel();
	
	/* Existed Flow Mark combo*/
	JComboBox jComboExistedFlowmark = new JComboBox();
	
	/* Existed Flow Mark Label */
	JLabel jLabelExistedFlowMark = new JLabel();
	
	/* Protocol Combo */
	JComboBox jComboProtocol = new JComboBox();
	
	/* Protocol Label*/
	JLabel jLabelProtocol = new JLabel();
	
	/* MAC Address Text Fields*/
	JTextField jTextFieldMAC1 = new JTextField();
	/**
	 * One field per MAC byte, placed left to right at x 172, 199, 227, 254, 282 and 309 in number
	 * order; each is capped at two characters and shown upper-cased.
	 */
	JTextField jTextFieldMAC3 = new JTextField();
	JTextField jTextFieldMAC4 = new JTextField();
	JTextField jTextFieldMAC2 = new JTextField();
	JTextField jTextFieldMAC5 = new JTextField();
	JTextField jTextFieldMAC6 = new JTextField();
	
	/* Source MAC Label */
	JLabel jLabelSourceMAC = new JLabel();
	
	/* Comment Label */
	JLabel jLabelComment = new JLabel();
	
	/* Negation Checkboxes */
	JCheckBox jCheckBoxSrcIP = new JCheckBox();
	/**
	 * Each of these boxes reads "Not" and sits just left of the value it negates; restoreFields
	 * loads them from the rule's flag_ fields and resetFields clears them.
	 */
	JCheckBox jCheckBoxDstIP = new JCheckBox();
	JCheckBox jCheckBoxDstPort = new JCheckBox();
	JCheckBox jCheckBoxSrcPort = new JCheckBox();
	JCheckBox jCheckBoxProtocol = new JCheckBox();
	JCheckBox jCheckBoxOutIface = new JCheckBox();
	JCheckBox jCheckBoxExFlowMark = new JCheckBox();
	JCheckBox jCheckBoxInIface = new JCheckBox();
	JCheckBox jCheckBoxSrcMac = new JCheckBox();
	
	/* Nat IP label*/
	JLabel jLabelTargerIP = new JLabel();
	
	/* Nat IP text fields*/
	JTextField jTextFieldStationIP5 = new JTextField();
	/**
	 * StationIP5 to StationIP8 take NatIP_int[0] to NatIP_int[3], the four octets left of the dash
	 * label, and StationIP9 to the right of the dash takes NatIP_int[4].
	 */
	JTextField jTextFieldStationIP6 = new JTextField();
	JTextField jTextFieldStationIP7 = new JTextField();
	JTextField jTextFieldStationIP8 = new JTextField();
	
	/* Nat IP range seperator (-) */
	JLabel jLabelDash = new JLabel();
	
	/* Nat IP end text fields */
	JTextField jTextFieldStationIP9 = new JTextField();
	
	/* masqueuerade checkbox */
	JCheckBox jCheckBoxMasquarade = new JCheckBox();
	
	/* target port label */
	JLabel jLabelTargerPort = new JLabel();
	
	/* target port 1 */
	JTextField jTextFieldTargetPort = new JTextField();
	
	/* target port seperator (-) */
	JLabel jLabelDash1 = new JLabel();
	
	/* target port 2 */
	JTextField jTextFieldTargetPort1 = new JTextField();
	
	/* comment text field */
	JTextField jTextFieldComment = new JTextField();
	
	/**
	 * Cache for the belvevia.BelveVia_MainFrame class, null until the first dialog is built and
	 * then shared by every later instance, so the class lookup happens only once.
	 */
	static Class mainFrameClass;
	
	/**
	 * The dialog is modal to parent, so once shown it blocks input to parent until it is disposed.
	 */
	public NATRuleDlg(Frame parent)
	{
		/* modal dialog */
		super(parent,true);
		// Makes sure window events reach processWindowEvent below even when no WindowListener has
		// been added.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			initComponents();				
		}

		/* if an exception runs, print it */
		catch (Exception e)
		{
			// A failure partway through initComponents leaves the dialog built only up to that
			// step; the trace goes to standard error and construction still completes. An Error,
			// such as the NoClassDefFoundError from classForName, is not an Exception and passes
			// out of the constructor instead.
			e.printStackTrace();
		}
	}
	
	/**
	 * Three orderings matter here: focus and key listeners attach to each JTextField, so they
	 * survive the later setDocument calls; setDocument discards the old document with its text, so
	 * it runs before any setText; and every setBounds only counts because both panels use a null
	 * layout.
	 */
	private void initComponents() throws Exception
	{		
		/* Handle the escape button */
		KeyStroke escapeKeyStroke =
		  KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		  // Shares cancel() with the window-close path, so Escape disposes the dialog exactly as
		  // closing it does.
		  Action escapeAction = new AbstractAction()
		  {
				public void actionPerformed(ActionEvent e)
				{
					cancel();
				}
		  };
		  
		  // WHEN_IN_FOCUSED_WINDOW lets Escape fire from whichever component inside the dialog has
		  // focus, not only from the root pane; the string "ESCAPE" links this InputMap entry to
		  // the ActionMap entry on the next line.
		  getRootPane().getInputMap(
		  JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		  getRootPane().getActionMap().put("ESCAPE", escapeAction);

			/* Hilight the contents of the textfield in focus */
			jTextFieldMAC1.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){			
					}
					// Selecting 0 to 2 covers a whole MAC byte, so the next hex digit typed
					// replaces it instead of meeting the two-character cap and being dropped.
					// select clamps the end to the text length, so a field holding "A" gets 0 to
					// 1.
					public void focusGained(FocusEvent e){
						jTextFieldMAC1.setSelectionStart(0);
						jTextFieldMAC1.setSelectionEnd(2);
					}
				});

			jTextFieldMAC2.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){			
					}
					public void focusGained(FocusEvent e){
						jTextFieldMAC2.setSelectionStart(0);
						jTextFieldMAC2.setSelectionEnd(2);
					}
				});

			jTextFieldMAC3.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){			
					}
					public void focusGained(FocusEvent e){
						jTextFieldMAC3.setSelectionStart(0);
						jTextFieldMAC3.setSelectionEnd(2);
					}
				});

			jTextFieldMAC4.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){			
					}
					public void focusGained(FocusEvent e){
						jTextFieldMAC4.setSelectionStart(0);
						jTextFieldMAC4.setSelectionEnd(2);
					}
				});

			jTextFieldMAC5.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){			
					}
					public void focusGained(FocusEvent e){
						jTextFieldMAC5.setSelectionStart(0);
						jTextFieldMAC5.setSelectionEnd(2);
					}
				});

			jTextFieldMAC6.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){			
					}
					public void focusGained(FocusEvent e){
						jTextFieldMAC6.setSelectionStart(0);
						jTextFieldMAC6.setSelectionEnd(2);
					}
				});

			/* Hilight the contents of the textfield in focus */
			jTextFieldStationIP1.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					// Same pattern for the three-digit octets: 0 to 3 selects all of "192", so a
					// typed digit replaces the octet rather than being refused by the
					// three-character limit.
					public void focusGained(FocusEvent e){
						jTextFieldStationIP1.setSelectionStart(0);
						jTextFieldStationIP1.setSelectionEnd(3);
					}
				});

			jTextFieldStationIP2.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldStationIP2.setSelectionStart(0);
						jTextFieldStationIP2.setSelectionEnd(3);
					}
				});
			
			jTextFieldStationIP3.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldStationIP3.setSelectionStart(0);
						jTextFieldStationIP3.setSelectionEnd(3);
					}
				});
			
			jTextFieldStationIP4.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldStationIP4.setSelectionStart(0);
						jTextFieldStationIP4.setSelectionEnd(3);
					}
				});
			
			jTextFieldStationIP5.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldStationIP5.setSelectionStart(0);
						jTextFieldStationIP5.setSelectionEnd(3);
					}
				});
			
			jTextFieldStationIP6.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldStationIP6.setSelectionStart(0);
						jTextFieldStationIP6.setSelectionEnd(3);
					}
				});
			
			jTextFieldStationIP7.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldStationIP7.setSelectionStart(0);
						jTextFieldStationIP7.setSelectionEnd(3);
					}
				});
			
			jTextFieldStationIP8.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldStationIP8.setSelectionStart(0);
						jTextFieldStationIP8.setSelectionEnd(3);
					}
				});
			
			jTextFieldStationIP9.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldStationIP9.setSelectionStart(0);
						jTextFieldStationIP9.setSelectionEnd(3);
					}
				});

			jTextFieldSecIP1.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldSecIP1.setSelectionStart(0);
						jTextFieldSecIP1.setSelectionEnd(3);
					}
				});
			
			jTextFieldSecIP2.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldSecIP2.setSelectionStart(0);
						jTextFieldSecIP2.setSelectionEnd(3);
					}
				});
			
			jTextFieldSecIP3.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldSecIP3.setSelectionStart(0);
						jTextFieldSecIP3.setSelectionEnd(3);
					}
				});
			
			jTextFieldSecIP4.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){
					}
					public void focusGained(FocusEvent e){
						jTextFieldSecIP4.setSelectionStart(0);
						jTextFieldSecIP4.setSelectionEnd(3);
					}
				});

			jTextFieldStationSub.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){				
					}

					// The slash fields are capped at two characters, so 0 to 2 is their full
					// length; the destination slash field below works the same way.
					public void focusGained(FocusEvent e){
						jTextFieldStationSub.setSelectionStart(0);
						jTextFieldStationSub.setSelectionEnd(2);
					}
				});

			jTextFieldSecSub.addFocusListener(new FocusListener()
			{
					public void focusLost(FocusEvent e){				
					}

					public void focusGained(FocusEvent e){
						jTextFieldSecSub.setSelectionStart(0);
						jTextFieldSecSub.setSelectionEnd(2);
					}
				});
			
			/* Add the key listeners */
			jTextFieldMAC1.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldMAC2.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldMAC3.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldMAC4.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldMAC5.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldMAC6.addKeyListener(new jFFormat_actionAdapter(this));

			jTextFieldStationIP1.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldStationIP2.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldStationIP3.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldStationIP4.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldStationIP5.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldStationIP6.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldStationIP7.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldStationIP8.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldStationIP9.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldSecIP1.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldSecIP2.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldSecIP4.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldSecIP3.addKeyListener(new jFFormat_actionAdapter(this));

			jTextFieldStationSub.addKeyListener(new jFFormat_actionAdapter(this));
			jTextFieldSecSub.addKeyListener(new jFFormat_actionAdapter(this));

			/* Limit the input length of the text fields */
			jTextFieldMAC1.setDocument( new CharLimitedDocument(2));
			jTextFieldMAC2.setDocument( new CharLimitedDocument(2));
			jTextFieldMAC3.setDocument( new CharLimitedDocument(2));
			jTextFieldMAC4.setDocument( new CharLimitedDocument(2));
			jTextFieldMAC5.setDocument( new CharLimitedDocument(2));
			jTextFieldMAC6.setDocument( new CharLimitedDocument(2));

			jTextFieldStationIP1.setDocument( new CharLimitedDocument(3));
			jTextFieldStationIP2.setDocument( new CharLimitedDocument(3));
			jTextFieldStationIP3.setDocument( new CharLimitedDocument(3));
			jTextFieldStationIP4.setDocument( new CharLimitedDocument(3));
			jTextFieldStationIP5.setDocument( new CharLimitedDocument(3));
			jTextFieldStationIP6.setDocument( new CharLimitedDocument(3));
			jTextFieldStationIP7.setDocument( new CharLimitedDocument(3));
			jTextFieldStationIP8.setDocument( new CharLimitedDocument(3));
			jTextFieldStationIP9.setDocument( new CharLimitedDocument(3));
	        jTextFieldSecIP1.setDocument( new CharLimitedDocument(3));
			jTextFieldSecIP2.setDocument( new CharLimitedDocument(3));
			jTextFieldSecIP4.setDocument( new CharLimitedDocument(3));
			jTextFieldSecIP3.setDocument( new CharLimitedDocument(3));

			jTextFieldStationSub.setDocument( new CharLimitedDocument(2));
			jTextFieldSecSub.setDocument( new CharLimitedDocument(2));
						
      		// The Class is looked up once and cached in the static field. getResource resolves
      		// "about.png" relative to the belvevia package and returns null if the file is
      		// absent.
      		image1 =new ImageIcon((mainFrameClass == null
      		      			? (mainFrameClass = classForName("belvevia.BelveVia_MainFrame"))
      		                	: mainFrameClass)
      		           		.getResource("about.png"));
		// The Submit and Cancel buttons share the row at y 183, at x 1 and x 78 inside jPanelMain.
		jButtonCancelNewRule.setBounds(new Rectangle(78, 183, 73, 25));
		jButtonCancelNewRule.setText("Cancel");
		
		// A fixed size suits the absolute layout: every component sits at set pixel positions and
		// would not move or stretch if the window grew.
		this.setResizable(false);
		this.setTitle("Insert New Station");
		this.getContentPane().setLayout(borderLayout2);
		jPanelParent.setBackground(Color.lightGray);
		jPanelParent.setBorder(BorderFactory.createLineBorder(Color.black));
		jPanelParent.setDoubleBuffered(true);
		jPanelParent.setMaximumSize(new Dimension(32767, 32767));
		// jPanelParent is the only child of the content pane, added below, so its sizes are what
		// the content pane has to work with.
		jPanelParent.setMinimumSize(new Dimension(515, 150));
		jPanelParent.setPreferredSize(new Dimension(700, 250));
		// With a null layout jPanelMain, and everything inside it, is placed only by its setBounds
		// rectangle; a child without bounds would keep zero size and not show.
		jPanelParent.setLayout(null);
		jButtonSubmitNewRule.setBounds(new Rectangle(1, 183, 73, 25));
		jButtonSubmitNewRule.setText("Submit");
		jLabelStationIP.setBounds(new Rectangle(8, 12, 73, 15));
		jLabelStationIP.setEnabled(true);
		// Style 1 is Font.BOLD, used for the field labels; the slash and dash labels use the same
		// style at larger sizes.
		jLabelStationIP.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelStationIP.setText("Source IP:");
		jLabelInputIface.setBounds(new Rectangle(8, 59, 98, 15));
		jLabelInputIface.setText("Input Interface:");
		jLabelInputIface.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelInputIface.setForeground(Color.black);
		jTextFieldStationIP1.setBackground(Color.white);
		jTextFieldStationIP1.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP1.setEditable(true);
		jTextFieldStationIP1.setText("");
		// The source row sits at y 7 with octets at x 174, 207, 239 and 272, each 28 pixels wide,
		// then the slash at 302 and the two-character field at 310; the destination row repeats
		// these x positions at y 31.
		jTextFieldStationIP1.setBounds(new Rectangle(174, 7, 28, 21));
		jLabelBWSecIP.setText("Destination IP:");
		jLabelBWSecIP.setBounds(new Rectangle(8, 34, 87, 19));
		jLabelBWSecIP.setForeground(Color.black);
		jLabelBWSecIP.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelBWSecPort.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelBWSecPort.setForeground(Color.black);
		jLabelBWSecPort.setBounds(new Rectangle(410, 34, 114, 19));
		jLabelBWSecPort.setText("Destination Port(s):");
		jTextFieldSecPort.setBounds(new Rectangle(574, 30, 76, 21));
		jTextFieldSecPort.setText("");
		jComboBoxIface.setBounds(new Rectangle(174, 56, 77, 21));
		jLabelSlash.setFont(new java.awt.Font("Dialog", 1, 16));
		jLabelSlash.setText("/");
		jLabelSlash.setBounds(new Rectangle(302, 9, 11, 15));
		jTextFieldStationSub.setBounds(new Rectangle(310, 7, 22, 21));
		jTextFieldStationSub.setText("");
		jTextFieldStationSub.setBackground(Color.white);
		jTextFieldStationSub.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationSub.setEditable(true);
		jTextFieldSecIP1.setBounds(new Rectangle(174, 31, 28, 21));
		jTextFieldSecIP1.setText("");
		jTextFieldSecIP1.setBackground(Color.white);
		jTextFieldSecIP1.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldSecIP1.setEditable(true);
		jLabelSlash1.setBounds(new Rectangle(303, 32, 11, 15));
		jLabelSlash1.setText("/");
		jLabelSlash1.setFont(new java.awt.Font("Dialog", 1, 16));
		jTextFieldSecSub.setBackground(Color.white);
		jTextFieldSecSub.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldSecSub.setText("");
		jTextFieldSecSub.setBounds(new Rectangle(310, 31, 22, 21));
		// A JTextField fires an ActionEvent when Enter is pressed in it; this registers an adapter
		// built with this dialog on the destination slash field.
		jTextFieldSecSub.addActionListener(new NATRuleDlg_jTextFieldSecSub_actionAdapter(this));
		jPanelMain.setBorder(BorderFactory.createLineBorder(Color.black));
		// jPanelMain sits at 14, 13 inside jPanelParent and is 672 by 211, within the 700 by 250
		// preferred size; a child reaching below y 211 would be clipped, and the buttons at y 183
		// with height 25 end at 208.
		jPanelMain.setBounds(new Rectangle(14, 13, 672, 211));
		jPanelMain.setLayout(null);
		jTextFieldStationIP2.setBounds(new Rectangle(207, 7, 28, 21));
		jTextFieldStationIP2.setText("");
		jTextFieldStationIP2.setEditable(true);
		jTextFieldStationIP2.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP2.setBackground(Color.white);
		jTextFieldStationIP3.setBounds(new Rectangle(239, 7, 28, 21));
		jTextFieldStationIP3.setText("");
		jTextFieldStationIP3.setEditable(true);
		jTextFieldStationIP3.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP3.setBackground(Color.white);
		jTextFieldStationIP4.setBackground(Color.white);
		jTextFieldStationIP4.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP4.setEditable(true);
		jTextFieldStationIP4.setText("");
		jTextFieldStationIP4.setBounds(new Rectangle(272, 7, 28, 21));
		jTextFieldSecIP2.setEditable(true);
		jTextFieldSecIP2.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldSecIP2.setBackground(Color.white);
		jTextFieldSecIP2.setText("");
		jTextFieldSecIP2.setBounds(new Rectangle(207, 31, 28, 21));
		jTextFieldSecIP4.setBounds(new Rectangle(272, 31, 28, 21));
		jTextFieldSecIP4.setText("");
		jTextFieldSecIP4.setBackground(Color.white);
		jTextFieldSecIP4.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldSecIP4.setEditable(true);
		jTextFieldSecIP3.setEditable(true);
		jTextFieldSecIP3.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldSecIP3.setBackground(Color.white);
		jTextFieldSecIP3.setText("");
		jTextFieldSecIP3.setBounds(new Rectangle(239, 31, 28, 21));
		jLabelBWSrcPort.setText("Souce Port(s):");
		jLabelBWSrcPort.setBounds(new Rectangle(410, 9, 104, 19));
		jLabelBWSrcPort.setForeground(Color.black);
		jLabelBWSrcPort.setFont(new java.awt.Font("Dialog", 1, 12));
		jTextFieldSrcPort.setText("");
		jTextFieldSrcPort.setBounds(new Rectangle(574, 8, 76, 21));
		jComboBoxOuIface.setBounds(new Rectangle(574, 54, 80, 21));
		jLabelOutputIface1.setForeground(Color.black);
		jLabelOutputIface1.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelOutputIface1.setText("Output Interface:");
		jLabelOutputIface1.setBounds(new Rectangle(410, 58, 98, 15));
		jComboExistedFlowmark.setToolTipText("Matches current rule with an existed flowmark");
		jComboExistedFlowmark.setBounds(new Rectangle(174, 79, 77, 21));
		jLabelExistedFlowMark.setForeground(Color.black);
		jLabelExistedFlowMark.setToolTipText("Matches current rule with an existed flowmark");
		jLabelExistedFlowMark.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelExistedFlowMark.setText("Existed Flowmark:");
		jLabelExistedFlowMark.setBounds(new Rectangle(8, 81, 108, 15));
		jComboProtocol.setBounds(new Rectangle(574, 78, 80, 21));
		jComboProtocol.setToolTipText("Matches current rule with an existed flowmark");
		jLabelProtocol.setBounds(new Rectangle(410, 81, 108, 15));
		jLabelProtocol.setText("Protocol:");
		jLabelProtocol.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelProtocol.setToolTipText("");
		jLabelProtocol.setForeground(Color.black);
		jTextFieldMAC2.setBackground(Color.white);
		jTextFieldMAC2.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldMAC2.setEditable(true);
		jTextFieldMAC2.setText("");
		jTextFieldMAC2.setBounds(new Rectangle(199, 102, 24, 21));
		// This CharLimitedDocument replaces the one set on MAC2 earlier in the method; MAC2 is
		// still empty at this point, so no text is lost by the swap.
		jTextFieldMAC2.setDocument( new CharLimitedDocument(2));
		
		/* Add the key listeners */
		jTextFieldMAC2.addKeyListener(new jFFormat_actionAdapter(this));

		jTextFieldMAC2.addFocusListener(new FocusListener()
		{
				public void focusLost(FocusEvent e){}
				public void focusGained(FocusEvent e){
					jTextFieldStationIP2.setSelectionStart(0);
					jTextFieldStationIP2.setSelectionEnd(3);
				}
			});
		
		jTextFieldMAC1.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldMAC1.setBounds(new Rectangle(172, 102, 24, 21));
		jTextFieldMAC3.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldMAC3.setBounds(new Rectangle(227, 102, 24, 21));
		jTextFieldMAC4.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldMAC4.setBounds(new Rectangle(254, 102, 24, 21));
		jTextFieldMAC5.setBounds(new Rectangle(282, 102, 24, 21));
		jTextFieldMAC5.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldMAC6.setBounds(new Rectangle(309, 102, 24, 21));
		jTextFieldMAC6.setBorder(BorderFactory.createLineBorder(Color.black));
		jLabelSourceMAC.setText("Source MAC:");
		jLabelSourceMAC.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelSourceMAC.setEnabled(true);
		jLabelSourceMAC.setBounds(new Rectangle(8, 102, 95, 15));
		jLabelComment.setForeground(Color.black);
		jLabelComment.setToolTipText("");
		jLabelComment.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelComment.setText("Comment:");
		jLabelComment.setBounds(new Rectangle(410, 103, 108, 15));
		jCheckBoxSrcIP.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxSrcIP.setText("Not");
		jCheckBoxSrcIP.setBounds(new Rectangle(126, 6, 48, 23));
		jCheckBoxDstIP.setBounds(new Rectangle(126, 30, 48, 23));
		jCheckBoxDstIP.setText("Not");
		jCheckBoxDstIP.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxDstPort.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxDstPort.setText("Not");
		jCheckBoxDstPort.setBounds(new Rectangle(527, 31, 48, 23));
		jCheckBoxSrcPort.setBounds(new Rectangle(527, 9, 48, 23));
		jCheckBoxSrcPort.setText("Not");
		jCheckBoxSrcPort.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxProtocol.setBounds(new Rectangle(527, 75, 48, 23));
		jCheckBoxProtocol.setText("Not");
		jCheckBoxProtocol.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxOutIface.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxOutIface.setText("Not");
		jCheckBoxOutIface.setBounds(new Rectangle(527, 53, 48, 23));
		jCheckBoxExFlowMark.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxExFlowMark.setText("Not");
		jCheckBoxExFlowMark.setBounds(new Rectangle(126, 76, 48, 23));
		jCheckBoxInIface.setBounds(new Rectangle(126, 53, 48, 23));
		jCheckBoxInIface.setText("Not");
		jCheckBoxInIface.setHorizontalTextPosition(SwingConstants.LEFT);
		jCheckBoxSrcMac.setBounds(new Rectangle(126, 99, 48, 23));
		jCheckBoxSrcMac.setText("Not");
		jCheckBoxSrcMac.setHorizontalTextPosition(SwingConstants.LEFT);
		// The two translation labels take their colour from GuiProperties.DescColor, unlike the
		// black field labels above.
		jLabelTargerIP.setText("Translate Source IP To:");
		jLabelTargerIP.setForeground(GuiProperties.DescColor);
		jLabelTargerIP.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelTargerIP.setEnabled(true);
		jLabelTargerIP.setBounds(new Rectangle(8, 130, 146, 15));
		jTextFieldStationIP8.setBackground(Color.white);
		jTextFieldStationIP8.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP8.setEditable(true);
		jTextFieldStationIP8.setText("");
		jTextFieldStationIP8.setBounds(new Rectangle(269, 127, 28, 21));
		// As with MAC2, this replaces StationIP8's earlier document while the field is still
		// empty, keeping its limit of three characters.
		jTextFieldStationIP8.setDocument( new CharLimitedDocument(3));
		
		/* Add the key listeners */
		jTextFieldStationIP8.addKeyListener(new jFFormat_actionAdapter(this));

		jTextFieldStationIP8.addFocusListener(new FocusListener()
		{
				public void focusLost(FocusEvent e){}
				public void focusGained(FocusEvent e){
					jTextFieldStationIP2.setSelectionStart(0);
					jTextFieldStationIP2.setSelectionEnd(3);
				}
			});
		
		jTextFieldStationIP5.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP5.setBounds(new Rectangle(171, 127, 28, 21));
		jTextFieldStationIP6.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP6.setBounds(new Rectangle(204, 127, 28, 21));
		jTextFieldStationIP7.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP7.setBounds(new Rectangle(236, 127, 28, 21));
		jLabelDash.setFont(new java.awt.Font("Dialog", 1, 14));
		jLabelDash.setText("-");
		jLabelDash.setBounds(new Rectangle(299, 129, 20, 15));
		jTextFieldStationIP9.addFocusListener(new java.awt.event.FocusListener()
		{
			public void focusGained(FocusEvent e)
			{
				jTextFieldStationIP2.setSelectionStart(0);
				jTextFieldStationIP2.setSelectionEnd(3);
			}
			public void focusLost(FocusEvent e)
			{
				
			}
		});
		jTextFieldStationIP9.setBorder(BorderFactory.createLineBorder(Color.black));
		jTextFieldStationIP9.setBounds(new Rectangle(310, 127, 28, 21));
		// The same enable and disable logic is wired to both an ActionListener and an
		// ItemListener. A user click fires both; setSelected from resetFields or restoreFields
		// fires only the ItemListener, and only when the state actually changes, which is what
		// greys out the address fields when a masquerade rule is loaded.
		jCheckBoxMasquarade.setText("Masquerade");
		jCheckBoxMasquarade.setBounds(new Rectangle(359, 128, 92, 23));
		jCheckBoxMasquarade.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jCheckBoxMasquarade_actionPerformed(e);
			}
		});
		jCheckBoxMasquarade.addItemListener(new java.awt.event.ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				jCheckBoxMasquarade_itemPerformed(e);
			}
		});
		// Only the translated address fields react to masquerade; the target port fields below
		// stay enabled whatever the box holds.
		jLabelTargerPort.setBounds(new Rectangle(8, 156, 146, 15));
		jLabelTargerPort.setEnabled(true);
		jLabelTargerPort.setFont(new java.awt.Font("Dialog", 1, 12));
		jLabelTargerPort.setForeground(GuiProperties.DescColor);
		jLabelTargerPort.setText("Translate Source Port To:");
		
		// The target port fields are plain JTextFields with no length cap, upper-casing or key
		// adapter, so any text of any length is accepted as typed.
		jTextFieldTargetPort.setBounds(new Rectangle(171, 151, 47, 21));
		jTextFieldTargetPort.setText("");
		jLabelDash1.setBounds(new Rectangle(226, 156, 20, 15));
		jLabelDash1.setText("-");
		jLabelDash1.setFont(new java.awt.Font("Dialog", 1, 14));
		jTextFieldTargetPort1.setText("");
		jTextFieldTargetPort1.setBounds(new Rectangle(238, 151, 47, 21));
		jTextFieldComment.setText("");
		jTextFieldComment.setBounds(new Rectangle(500, 102, 154, 21));
		// All bounds are set before the adds; Swing reads each child's bounds when painting, and
		// the add order matters only where children overlap, the earlier-added child being drawn
		// on top.
		this.getContentPane().add(jPanelParent, BorderLayout.SOUTH);
		jPanelParent.add(jPanelMain, null);
		jPanelMain.add(jLabelStationIP, null);
		jPanelMain.add(jLabelBWSecIP, null);
		jPanelMain.add(jLabelInputIface, null);
		jPanelMain.add(jLabelExistedFlowMark, null);
		jPanelMain.add(jLabelSourceMAC, null);
		jPanelMain.add(jComboProtocol, null);
		jPanelMain.add(jComboBoxOuIface, null);
		jPanelMain.add(jTextFieldSecPort, null);
		jPanelMain.add(jTextFieldSrcPort, null);
		jPanelMain.add(jLabelBWSrcPort, null);
		jPanelMain.add(jLabelBWSecPort, null);
		jPanelMain.add(jLabelComment, null);
		jPanelMain.add(jLabelOutputIface1, null);
		jPanelMain.add(jLabelProtocol, null);
		jPanelMain.add(jCheckBoxSrcPort, null);
		jPanelMain.add(jCheckBoxDstPort, null);
		jPanelMain.add(jCheckBoxProtocol, null);
		jPanelMain.add(jCheckBoxOutIface, null);
		jPanelMain.add(jTextFieldStationIP2, null);
		jPanelMain.add(jTextFieldSecIP1, null);
		jPanelMain.add(jCheckBoxDstIP, null);
		jPanelMain.add(jTextFieldStationIP1, null);
		jPanelMain.add(jTextFieldSecIP2, null);
		jPanelMain.add(jTextFieldStationIP3, null);
		jPanelMain.add(jTextFieldSecIP3, null);
		jPanelMain.add(jTextFieldStationIP4, null);
		jPanelMain.add(jTextFieldSecIP4, null);
		jPanelMain.add(jTextFieldStationSub, null);
		jPanelMain.add(jLabelSlash, null);
		jPanelMain.add(jLabelSlash1, null);
		jPanelMain.add(jTextFieldSecSub, null);
		jPanelMain.add(jComboBoxIface, null);
		jPanelMain.add(jComboExistedFlowmark, null);
		jPanelMain.add(jTextFieldMAC1, null);
		jPanelMain.add(jTextFieldMAC2, null);
		jPanelMain.add(jTextFieldMAC3, null);
		jPanelMain.add(jTextFieldMAC4, null);
		jPanelMain.add(jTextFieldMAC5, null);
		jPanelMain.add(jTextFieldMAC6, null);
		jPanelMain.add(jCheckBoxExFlowMark, null);
		jPanelMain.add(jCheckBoxInIface, null);
		jPanelMain.add(jCheckBoxSrcMac, null);
		jPanelMain.add(jCheckBoxSrcIP, null);
		jPanelMain.add(jLabelTargerIP, null);
		jPanelMain.add(jTextFieldStationIP5, null);
		jPanelMain.add(jTextFieldStationIP6, null);
		jPanelMain.add(jTextFieldStationIP7, null);
		jPanelMain.add(jTextFieldStationIP8, null);
		jPanelMain.add(jLabelDash, null);
		jPanelMain.add(jTextFieldStationIP9, null);
		jPanelMain.add(jCheckBoxMasquarade, null);
		jPanelMain.add(jButtonSubmitNewRule, null);
		jPanelMain.add(jButtonCancelNewRule, null);
		jPanelMain.add(jTextFieldTargetPort, null);
		jPanelMain.add(jLabelTargerPort, null);
		jPanelMain.add(jLabelDash1, null);
		jPanelMain.add(jTextFieldTargetPort1, null);
		jPanelMain.add(jTextFieldComment, null);
		
		// PROTO_DEFS.popCombo is handed the protocol combo last, after it is in the panel;
		// resetFields and restoreFields later pick among whatever items it holds.
		PROTO_DEFS.popCombo(jComboProtocol);
	}

	/* Cancels the dialog when the window is being closed.*/
	protected void processWindowEvent(WindowEvent e)
	{
		// cancel disposes the dialog first, and super is still called for every event, including
		// this one, so normal window handling and any registered WindowListeners still run.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			cancel();
		}
		super.processWindowEvent(e);
	}

	/* closes the window*/
	void cancel()
	{
		// dispose releases the native window, but the Swing fields keep their values, so
		// resetFields or restoreFields can refill them before the dialog is shown again.
		dispose();
	}

	/* closes the window on any action event */
	public void actionPerformed(ActionEvent e)
	{
		// Any ActionEvent delivered here disposes the dialog whatever its source, so a component
		// that has this dialog as its listener acts as a close control.
		cancel();
	}

	void jTextFieldSecSub_actionPerformed(ActionEvent e)
	{
		
	}

	/* moves the focus to the next field once the current one is filled or tab is pressed */
	void jFocusFormat_actionPerformed(KeyEvent e)
	{
		// Works as one else-if chain keyed on which field has focus, so at most one branch runs
		// per key event. Each branch moves focus one step along source octets 1 to 4, source
		// slash, source port; destination octets 1 to 4, destination slash, destination port; MAC
		// 1 to 6, then translated octets 5 to 9, and selects the target's text so the next key
		// replaces it.
		try
		{
			// Arrow keys return at once, so moving the caret inside a full field does not trigger
			// a jump to the next field.
			if(e.getKeyCode() == 37 || e.getKeyCode() == 39)	//left hand arrow, right hand arrow
				return;
			
			// A Shift key event reselects the whole text of the first source octet, first
			// destination octet or first MAC byte if one of them has focus, and in every case ends
			// the method without moving focus.
			if(e.getKeyCode() == 16)	//shift key
			{
				if(jTextFieldStationIP1.hasFocus())
				{
					jTextFieldStationIP1.setSelectionStart(0);
					jTextFieldStationIP1.setSelectionEnd(3);
					return;
				}
				if(jTextFieldSecIP1.hasFocus())
				{
					jTextFieldSecIP1.setSelectionStart(0);
					jTextFieldSecIP1.setSelectionEnd(3);
					return;
				}
				if(jTextFieldMAC1.hasFocus())
				{
					jTextFieldMAC1.setSelectionStart(0);
					jTextFieldMAC1.setSelectionEnd(2);
				}
				return;
			}
			else if(jTextFieldStationIP1.hasFocus() && jTextFieldStationIP1.getText().length()==3)
			{
				jTextFieldStationIP2.requestFocus();
				jTextFieldStationIP2.setSelectionStart(0);
				jTextFieldStationIP2.setSelectionEnd(3);
			}
			else if(jTextFieldStationIP2.hasFocus() && 
					(jTextFieldStationIP2.getText().length()==3 && jTextFieldStationIP2.getSelectionStart()!=0	
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldStationIP3.requestFocus();
				jTextFieldStationIP3.setSelectionStart(0);
				jTextFieldStationIP3.setSelectionEnd(3);
			}
			else if(jTextFieldStationIP3.hasFocus() && 
					(jTextFieldStationIP3.getText().length()==3 && jTextFieldStationIP3.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				// Selection is set before requestFocus here and after it in octets 2 and 3; either
				// order ends with the text selected, since the target's own focusGained listener
				// selects it again on arrival.
				jTextFieldStationIP4.setSelectionStart(0);
				jTextFieldStationIP4.setSelectionEnd(3);
				jTextFieldStationIP4.requestFocus();
			}
			else if(jTextFieldStationIP4.hasFocus() && 
					(jTextFieldStationIP4.getText().length()==3 && jTextFieldStationIP4.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldStationSub.setSelectionStart(0);
				jTextFieldStationSub.setSelectionEnd(2);
			 	jTextFieldStationSub.requestFocus();
			}
			else if(jTextFieldStationSub.hasFocus() && 
					(jTextFieldStationSub.getText().length()==2 && jTextFieldStationSub.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				// From the source slash field focus goes to the source port field; no branch below
				// handles that field, so the automatic chain stops there.
				jTextFieldSrcPort.requestFocus();
			}

		/**
		 * Destination Address 
		 */
			else if(jTextFieldSecIP1.hasFocus() && jTextFieldSecIP1.getText().length()==3)
			{
				jTextFieldSecIP2.requestFocus();
				jTextFieldSecIP2.setSelectionStart(0);
				jTextFieldSecIP2.setSelectionEnd(3);
			}
			else if(jTextFieldSecIP2.hasFocus() && 
					(jTextFieldSecIP2.getText().length()==3 && jTextFieldSecIP2.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldSecIP3.requestFocus();
				jTextFieldSecIP3.setSelectionStart(0);
				jTextFieldSecIP3.setSelectionEnd(3);
			}
			else if(jTextFieldSecIP3.hasFocus() && 
					(jTextFieldSecIP3.getText().length()==3 && jTextFieldSecIP3.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldSecIP4.setSelectionStart(0);
				jTextFieldSecIP4.setSelectionEnd(3);
				jTextFieldSecIP4.requestFocus();
			}
			else if(jTextFieldSecIP4.hasFocus() && 
					(jTextFieldSecIP4.getText().length()==3 && jTextFieldSecIP4.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
			    jTextFieldSecSub.setSelectionStart(0);
			    jTextFieldSecSub.setSelectionEnd(2);
			 	jTextFieldSecSub.requestFocus();
			}			
	
		/**
		 * Source MAC and NAT address
		 */
			else if(jTextFieldMAC1.hasFocus() && 
					(jTextFieldMAC1.getText().length()==2 && jTextFieldMAC1.getSelectionStart()!=0	
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldMAC2.setSelectionStart(0);
				jTextFieldMAC2.setSelectionEnd(2);
				jTextFieldMAC2.requestFocus();
			}
			else if(jTextFieldMAC2.hasFocus() && 
					(jTextFieldMAC2.getText().length()==2 && jTextFieldMAC2.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldMAC3.setSelectionStart(0);
				jTextFieldMAC3.setSelectionEnd(2);
				jTextFieldMAC3.requestFocus();
			}
			else if(jTextFieldMAC3.hasFocus() && 
					(jTextFieldMAC3.getText().length()==2 && jTextFieldMAC3.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{	
				jTextFieldMAC4.setSelectionStart(0);
				jTextFieldMAC4.setSelectionEnd(2);
				jTextFieldMAC4.requestFocus();
			}
			else if(jTextFieldMAC4.hasFocus() && 
					(jTextFieldMAC4.getText().length()==2 && jTextFieldMAC4.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldMAC5.setSelectionStart(0);
				jTextFieldMAC5.setSelectionEnd(2);
				jTextFieldMAC5.requestFocus();
			}
			else if(jTextFieldMAC5.hasFocus() && 
					(jTextFieldMAC5.getText().length()==2 && jTextFieldMAC5.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldMAC6.setSelectionStart(0);
				jTextFieldMAC6.setSelectionEnd(2);
				jTextFieldMAC6.requestFocus();
			}
			else if(jTextFieldMAC6.hasFocus() && 
					(jTextFieldMAC6.getText().length()==2 && jTextFieldMAC6.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				// After the last MAC byte focus jumps to the first octet of the translated source
				// address.
				jTextFieldStationIP5.setSelectionStart(0);
				jTextFieldStationIP5.setSelectionEnd(2);
				jTextFieldStationIP5.requestFocus();
			}
			else if(jTextFieldStationIP5.hasFocus() && 
					(jTextFieldStationIP5.getText().length()==3 && jTextFieldStationIP5.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldStationIP6.requestFocus();
				jTextFieldStationIP6.setSelectionStart(0);
				jTextFieldStationIP6.setSelectionEnd(3);
			}
			else if(jTextFieldStationIP6.hasFocus() && 
					(jTextFieldStationIP6.getText().length()==3 && jTextFieldStationIP6.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldStationIP7.requestFocus();
				jTextFieldStationIP7.setSelectionStart(0);
				jTextFieldStationIP7.setSelectionEnd(3);
			}
			else if(jTextFieldStationIP7.hasFocus() && 
					(jTextFieldStationIP7.getText().length()==3 && jTextFieldStationIP7.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldStationIP8.requestFocus();
				jTextFieldStationIP8.setSelectionStart(0);
				jTextFieldStationIP8.setSelectionEnd(3);
			}
			else if(jTextFieldStationIP8.hasFocus() && 
					(jTextFieldStationIP8.getText().length()==3 && jTextFieldStationIP8.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				// StationIP9 has no branch of its own, so the chain ends once focus reaches the
				// end octet after the dash.
				jTextFieldStationIP9.requestFocus();
				jTextFieldStationIP9.setSelectionStart(0);
				jTextFieldStationIP9.setSelectionEnd(3);
			}
			else if(jTextFieldSecSub.hasFocus() && 
					(jTextFieldSecSub.getText().length()==2 && jTextFieldSecSub.getSelectionStart()!=0
					|| e.getKeyCode() == 9))	//tab key
			{
				jTextFieldSecPort.requestFocus();
			}
		}

		/* catches the exception */
		catch(Exception ex)
		{
			// Any exception from the focus or selection calls above goes to
			// WlessLogger.LogAndMail, and the key event is otherwise ignored.
			WlessLogger.LogAndMail(ex);
		}
	}
	
	/**
	 * Puts every widget back to a blank rule: each text field except the comment gets "0", each
	 * combo that has items goes to index 0, every checkbox is cleared, and the comment is emptied
	 * and made editable. "0" fits every capped field, whose limits are 2 or 3, so each setText
	 * takes effect.
	 */
	public void resetFields()
	{
		try
		{
			jTextFieldSecIP1.setText("0");
			jTextFieldSecIP2.setText("0");
			jTextFieldSecIP3.setText("0");
			jTextFieldSecIP4.setText("0");
			jTextFieldSecPort.setText("0");
			jTextFieldSecSub.setText("0");
			jTextFieldStationIP1.setText("0");
			jTextFieldStationIP2.setText("0");
			jTextFieldStationIP3.setText("0");
			jTextFieldStationIP4.setText("0");
			jTextFieldStationIP5.setText("0");
			jTextFieldStationIP6.setText("0");
			jTextFieldStationIP7.setText("0");
			jTextFieldStationIP8.setText("0");
			jTextFieldStationIP9.setText("0");
			// The port and target port fields are uncapped, so "0" is simply their starting text.
			jTextFieldTargetPort.setText("0");
			jTextFieldTargetPort1.setText("0");
			jTextFieldStationSub.setText("0");
			jTextFieldSrcPort.setText("0");
			jTextFieldMAC1.setText("0");
			jTextFieldMAC2.setText("0");
			jTextFieldMAC3.setText("0");
			jTextFieldMAC4.setText("0");
			jTextFieldMAC5.setText("0");
			jTextFieldMAC6.setText("0");
			// These count checks keep setSelectedIndex(0) from throwing on a combo that has no
			// items yet.
			if(this.jComboBoxIface.getItemCount() > 0)
			{
				this.jComboBoxIface.setSelectedIndex(0);
			}
			if(this.jComboBoxOuIface.getItemCount() > 0)
			{
				this.jComboBoxOuIface.setSelectedIndex(0);
			}
			if(this.jComboExistedFlowmark.getItemCount() > 0)
			{
				this.jComboExistedFlowmark.setSelectedIndex(0);
			}
			if(this.jComboProtocol.getItemCount() > 0)
			{
				this.jComboProtocol.setSelectedIndex(0);
			}
			jCheckBoxDstIP.setSelected(false);
			jCheckBoxDstPort.setSelected(false);
			jCheckBoxExFlowMark.setSelected(false);
			jCheckBoxInIface.setSelected(false);
			jCheckBoxOutIface.setSelected(false);
			jCheckBoxProtocol.setSelected(false);
			jCheckBoxSrcIP.setSelected(false);
			jCheckBoxSrcMac.setSelected(false);
			jCheckBoxSrcPort.setSelected(false);
			// Clearing masquerade fires its ItemListener only if the box was selected, which then
			// re-enables the five translated address fields.
			jCheckBoxMasquarade.setSelected(false);
			// This call has no item-count check; on an empty protocol combo JComboBox throws
			// IllegalArgumentException, which the catch below logs after every widget above has
			// already been reset.
			jComboProtocol.setSelectedIndex(0);
			jTextFieldComment.setText("");
			// A rule restored with Comm_ReadOnly 1 leaves the comment read-only; this line makes
			// it editable again for a new rule.
			jTextFieldComment.setEditable(true);
		}
		catch(Exception e)
		{
			WlessLogger.LogAndMail(e);
		}
	}
	
	/**
	 * Copies one FireWallRule into the widgets, the reverse of resetFields. Numbers go through
	 * Integer.toString, so SrcIP_int {192, 168, 1, 10} fills the four source octets with "192",
	 * "168", "1" and "10". Each string must fit its field's cap, or CharLimitedDocument drops it
	 * and the field is left empty; a slash value of 100 in a two-character field ends up blank.
	 */
	public void restoreFields(FireWallRule FW)
	{
		try
		{
			new Integer(0);
			// A null FW or an array shorter than the indexes used throws here or further down; the
			// catch logs it, and widgets set before that point keep their new values while the
			// rest keep their old ones.
			jTextFieldStationIP1.setText(Integer.toString(FW.SrcIP_int[0]));
			jTextFieldStationIP2.setText(Integer.toString(FW.SrcIP_int[1]));
			jTextFieldStationIP3.setText(Integer.toString(FW.SrcIP_int[2]));
			jTextFieldStationIP4.setText(Integer.toString(FW.SrcIP_int[3]));
			jTextFieldStationSub.setText(Integer.toString(FW.SrcSub_int));
			jTextFieldStationIP5.setText(Integer.toString(FW.NatIP_int[0]));
			jTextFieldStationIP6.setText(Integer.toString(FW.NatIP_int[1]));
			jTextFieldStationIP7.setText(Integer.toString(FW.NatIP_int[2]));
			jTextFieldStationIP8.setText(Integer.toString(FW.NatIP_int[3]));
			// NatIP_int is read at five indexes: four octets of the start address and the single
			// octet shown after the dash.
			jTextFieldStationIP9.setText(Integer.toString(FW.NatIP_int[4]));
			jTextFieldTargetPort.setText(Integer.toString(FW.NatPort));
			jTextFieldTargetPort1.setText(Integer.toString(FW.NatPort2));
			jTextFieldSecIP1.setText(Integer.toString(FW.DstIP_int[0]));
			jTextFieldSecIP2.setText(Integer.toString(FW.DstIP_int[1]));
			jTextFieldSecIP3.setText(Integer.toString(FW.DstIP_int[2]));
			jTextFieldSecIP4.setText(Integer.toString(FW.DstIP_int[3]));
			jTextFieldSecSub.setText(Integer.toString(FW.DstSub_int));
			// Ports are held as strings and go in unchanged, since these fields have no cap.
			jTextFieldSrcPort.setText(FW.SrcPort);
			jTextFieldSecPort.setText(FW.DstPort);
			// toHexString gives lower-case digits without padding, and CharLimitedDocument
			// upper-cases them: 171 shows as "AB" and 10 as "A". A value over 255, or a negative
			// one, yields more than two digits and is dropped, leaving the field empty.
			jTextFieldMAC1.setText(Integer.toHexString(FW.SrcMac_int[0]));
			jTextFieldMAC2.setText(Integer.toHexString(FW.SrcMac_int[1]));
			jTextFieldMAC3.setText(Integer.toHexString(FW.SrcMac_int[2]));
			jTextFieldMAC4.setText(Integer.toHexString(FW.SrcMac_int[3]));
			jTextFieldMAC5.setText(Integer.toHexString(FW.SrcMac_int[4]));
			jTextFieldMAC6.setText(Integer.toHexString(FW.SrcMac_int[5]));
			// setSelected fires the ItemListener when the state changes, so loading a masquerade
			// rule greys out the translated address fields.
			jCheckBoxMasquarade.setSelected(FW.masquerade);
			
			// These combos are not editable, so setSelectedItem leaves the selection as it was
			// when the value matches no item; an unknown flowmark or interface keeps whatever was
			// selected before.
			jComboExistedFlowmark.setSelectedItem(FW.FlowMark);
			jComboBoxIface.setSelectedItem(FW.InIface);
			jComboBoxOuIface.setSelectedItem(FW.OutIface);
			jCheckBoxDstIP.setSelected(FW.flag_DstIP);
			jCheckBoxDstPort.setSelected(FW.flag_DstPort);
			jCheckBoxExFlowMark.setSelected(FW.flag_ExFlow);
			jCheckBoxInIface.setSelected(FW.flag_InIface);
			jCheckBoxOutIface.setSelected(FW.flag_OutIface);
			jCheckBoxProtocol.setSelected(FW.flag_protocol);
			jCheckBoxSrcIP.setSelected(FW.flag_SrcIP);
			jCheckBoxSrcMac.setSelected(FW.flag_SrcMac);
			jCheckBoxSrcPort.setSelected(FW.flag_SrcPort);
			// The numeric protocol is turned into a display string by PROTO_DEFS.GetStringType and
			// then matched against the combo items under the same rule as above.
			jComboProtocol.setSelectedItem(PROTO_DEFS.GetStringType(FW.protocol));
			jTextFieldComment.setText(FW.Comment);
			// Only the value 1 locks the comment; any other value leaves it editable.
			if(FW.Comm_ReadOnly == 1)
			{
				jTextFieldComment.setEditable(false);
			}
			else
			{
				jTextFieldComment.setEditable(true);
			}
		}
		catch(Exception e)
		{
			WlessLogger.LogAndMail(e);
		}
	}
	
	/* document that limits its length and upper-cases inserted text */
	class CharLimitedDocument extends PlainDocument
	{
		/**
		 * Maximum total length of the document; setLimit affects only later insertions and does
		 * not trim text already present.
		 */
		private int limit;

		public void setLimit(int limit)
		{
			this.limit = limit;
		}

		public int getLimit()
		{
			return this.limit;
		}

		private JTextField textField;
		
		/**
		 * Called with 2 for MAC bytes and slash values and 3 for IP octets.
		 */
		public CharLimitedDocument(int limit)
		{
			super();
			this.limit = limit;
		}

		public CharLimitedDocument( int limit, JTextField textField )
		{
			this(limit);
			this.textField = textField;
		}

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
		{
			// The text already held plus str must fit the limit. With limit 3 and "19" typed,
			// "2" is accepted and gives "192"; the next key, or a longer paste or setText, is
			// dropped.
			if (getLength() + str.length() <= limit)
			{
				// Upper-casing leaves digits as they are and turns hex letters to capitals, so a
				// typed "a" is stored as "A".
				str=str.toUpperCase();
				super.insertString(offs, str, a);
			}
		}
	}

	void jTextFieldStationIP8_keyTyped(KeyEvent e)
	{
		
	}

	void jTextFieldStationIP8_keyPressed(KeyEvent e)
	{
		
	}

	void jTextFieldStationIP8_keyReleased(KeyEvent e)
	{
		
	}

	void jTextFieldStationIP9_focusGained(FocusEvent e)
	{
		
	}

	void jTextFieldStationIP9_focusLost(FocusEvent e)
	{
		
	}

	/**
	 * Runs on every selection change, including setSelected calls from resetFields and
	 * restoreFields; selected disables the five translated address fields and cleared enables
	 * them, with their text kept either way.
	 */
	void jCheckBoxMasquarade_itemPerformed(ItemEvent e)
	{
		if(this.jCheckBoxMasquarade.isSelected())
		{
			this.jTextFieldStationIP5.setEnabled(false);
			this.jTextFieldStationIP6.setEnabled(false);
			this.jTextFieldStationIP7.setEnabled(false);
			this.jTextFieldStationIP8.setEnabled(false);
			this.jTextFieldStationIP9.setEnabled(false);
		}
		else
		{
			this.jTextFieldStationIP5.setEnabled(true);
			this.jTextFieldStationIP6.setEnabled(true);
			this.jTextFieldStationIP7.setEnabled(true);
			this.jTextFieldStationIP8.setEnabled(true);
			this.jTextFieldStationIP9.setEnabled(true);
		}
	}

	/**
	 * Gives the same result as the item handler, for user clicks; running both on one click only
	 * repeats the same setEnabled calls.
	 */
	void jCheckBoxMasquarade_actionPerformed(ActionEvent e)
	{
		if(this.jCheckBoxMasquarade.isSelected())
		{
			this.jTextFieldStationIP5.setEnabled(false);
			this.jTextFieldStationIP6.setEnabled(false);
			this.jTextFieldStationIP7.setEnabled(false);
			this.jTextFieldStationIP8.setEnabled(false);
			this.jTextFieldStationIP9.setEnabled(false);
		}
		else
		{
			this.jTextFieldStationIP5.setEnabled(true);
			this.jTextFieldStationIP6.setEnabled(true);
			this.jTextFieldStationIP7.setEnabled(true);
			this.jTextFieldStationIP8.setEnabled(true);
			this.jTextFieldStationIP9.setEnabled(true);
		}
	}
	
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the lookup can sit inside the expression that builds image1; Class.forName also loads and
     * initialises the class on its first call.
     */
    static Class classForName(String className)
    {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
	
}
