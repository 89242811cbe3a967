/*
 * Builds and runs a modal dialog for entering a bandwidth rule for one station. The rule covers a
 * shaped IPv4 address and prefix, a second address with prefix and port, a bps limit, an interface
 * and a peer-to-peer flag, and the second address's labels switch between destination and source
 * with the UpLink/DownLink choice. Each octet and prefix box is its own text field whose document
 * caps its length, while focus and key handlers select a box's text on entry and jump to the next
 * box once it is full. resetFields and restoreFields fill the controls, and Escape, the close box
 * and actionPerformed all end in cancel, which disposes the dialog.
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
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

/**
 * Implements ActionListener so that any component routing its actions to this dialog closes it
 * through cancel.
 */
public class StationBWMgmtDlg extends JDialog implements ActionListener{
	MaskFormatter fmt = null;
	    ImageIcon image1 = new ImageIcon();
	    JPanel jPanelParent = new JPanel();
	    BorderLayout borderLayout1 = new BorderLayout();
	    BorderLayout borderLayout2 = new BorderLayout();
	    JButton jButtonSubmitNewLimit = new JButton();
	    JLabel jLabelStationIP = new JLabel();
	    JLabel jLabelStationIface = new JLabel();
	    /**
	     * First octet box of the shaped address; it and the other three station octet boxes each
	     * hold one octet, capped at three characters by a CharLimitedDocument.
	     */
	    JTextField jTextFieldStationIP1 = new JTextField();
	    JLabel jLabelBWThreshold = new JLabel();
	    JTextField jTextFieldLimitValue = new JTextField();
	    JButton jButtonCancelNewLimit = new JButton();
	    JLabel jLabelbps = new JLabel();
	    JLabel jLabelBWType = new JLabel();
	    JComboBox jComboBoxBWType = new JComboBox();
	    JLabel jLabelBWSecIP = new JLabel();
	    JLabel jLabelBWSecPort = new JLabel();
	    JTextField jTextFieldSecPort = new JTextField();
	    JComboBox jComboBoxIface = new JComboBox();
	    JLabel jLabelSlash = new JLabel();
	    /**
	     * Prefix length typed after the slash of the shaped address, capped at two characters, so
	     * it holds 0 to 99.
	     */
	    JTextField jTextFieldStationSub = new JTextField();
	    /**
	     * First octet box of the second address, whose labels read Destination or Source depending
	     * on the bandwidth type.
	     */
	    JTextField jTextFieldSecIP1 = new JTextField();
	    JLabel jLabelSlash1 = new JLabel();
	    JTextField jTextFieldSecSub = new JTextField();
	    JPanel jPanelMain = new JPanel();
	    JTextField jTextFieldStationIP2 = new JTextField();
	    JTextField jTextFieldStationIP3 = new JTextField();
	    JTextField jTextFieldStationIP4 = new JTextField();
	    JTextField jTextFieldSecIP2 = new JTextField();
	    JTextField jTextFieldSecIP4 = new JTextField();
	    JTextField jTextFieldSecIP3 = new JTextField();
	    JCheckBox jCheckBoxP2P = new JCheckBox();
	    JLabel jLabelPeer2Peer = new JLabel();
    /**
     * Static cache shared by every dialog instance, filled on first use through classForName and
     * then reused, so the class lookup runs once per class loader.
     */
    static Class wlessMainFrameClass;

    public StationBWMgmtDlg(Frame parent) {
        // The dialog is modal, so showing it blocks the caller's event flow until cancel disposes
        // it.
        super(parent, true);
        // Window events must be enabled for processWindowEvent to receive WINDOW_CLOSING, since no
        // WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
          }
        catch(Exception e) {
            // A failure in jbInit is only printed, so the constructor still returns a dialog whose
            // later components may be unconfigured.
            e.printStackTrace();
        }
    }

    // Component initialization
    private void jbInit() throws Exception  {
                // Escape is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it closes the
                // dialog whichever field has focus.
                KeyStroke escapeKeyStroke =  KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
            
                Action escapeAction = new AbstractAction()
                  {
                    public void actionPerformed(ActionEvent e)
                    {
                      // Close the dialog
                      cancel();
                    }
                  };
         
               // Bind the Escape key on the root pane
               getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
               getRootPane().getActionMap().put("ESCAPE", escapeAction);
        
 	      // On entry each octet box selects characters 0 to 3; select clamps the end to the text
 	      // length, so a box holding "7" selects just that digit. With the whole octet selected,
 	      // the next keystroke replaces it through remove-then-insert instead of being refused by
 	      // the three-character limit.
 	      jTextFieldStationIP1.addFocusListener(new java.awt.event.FocusListener() {
    	         public void focusLost(FocusEvent e) {
    	         }
    	         public void focusGained(FocusEvent e) {
    	        	 jTextFieldStationIP1.setSelectionStart(0);
    	        	 jTextFieldStationIP1.setSelectionEnd(3);
    	         }
    	       });        
 	      jTextFieldStationIP2.addFocusListener(new java.awt.event.FocusListener() {
    	         public void focusLost(FocusEvent e) {
    	         }
    	         public void focusGained(FocusEvent e) {
    	        	 jTextFieldStationIP2.setSelectionStart(0);
    	        	 jTextFieldStationIP2.setSelectionEnd(3);
    	         }
    	       });        
 	      jTextFieldStationIP3.addFocusListener(new java.awt.event.FocusListener() {
    	         public void focusLost(FocusEvent e) {
    	         }
    	         public void focusGained(FocusEvent e) {
    	        	 jTextFieldStationIP3.setSelectionStart(0);
    	        	 jTextFieldStationIP3.setSelectionEnd(3);
    	         }
    	       });        
 	      jTextFieldStationIP4.addFocusListener(new java.awt.event.FocusListener() {
    	         public void focusLost(FocusEvent e) {
    	         }
    	         public void focusGained(FocusEvent e) {
    	        	 jTextFieldStationIP4.setSelectionStart(0);
    	        	 jTextFieldStationIP4.setSelectionEnd(3);
    	         }
    	       }); 
 	      jTextFieldSecIP1.addFocusListener(new java.awt.event.FocusListener() {
       	         public void focusLost(FocusEvent e) {
       	         }
       	         public void focusGained(FocusEvent e) {
       	        	 jTextFieldSecIP1.setSelectionStart(0);
       	        	 jTextFieldSecIP1.setSelectionEnd(3);
       	         }
       	       });        
    	      jTextFieldSecIP2.addFocusListener(new java.awt.event.FocusListener() {
       	         public void focusLost(FocusEvent e) {
       	         }
       	         public void focusGained(FocusEvent e) {
       	        	 jTextFieldSecIP2.setSelectionStart(0);
       	        	 jTextFieldSecIP2.setSelectionEnd(3);
       	         }
       	       });        
    	      jTextFieldSecIP3.addFocusListener(new java.awt.event.FocusListener() {
       	         public void focusLost(FocusEvent e) {
       	         }
       	         public void focusGained(FocusEvent e) {
       	        	 jTextFieldSecIP3.setSelectionStart(0);
       	        	 jTextFieldSecIP3.setSelectionEnd(3);
       	         }
       	       });        
    	      jTextFieldSecIP4.addFocusListener(new java.awt.event.FocusListener() {
       	         public void focusLost(FocusEvent e) {
       	         }
       	         public void focusGained(FocusEvent e) {
       	        	 jTextFieldSecIP4.setSelectionStart(0);
       	        	 jTextFieldSecIP4.setSelectionEnd(3);
       	         }
       	       });
    	      
    	      // The two prefix boxes select only two characters, matching their two-character
    	      // limit.
    	      jTextFieldStationSub.addFocusListener(new java.awt.event.FocusListener() {
         	         public void focusLost(FocusEvent e) {
         	         }
         	         public void focusGained(FocusEvent e) {
         	        	jTextFieldStationSub.setSelectionStart(0);
         	        	jTextFieldStationSub.setSelectionEnd(2);
         	         }
         	       }); 
    	      jTextFieldSecSub.addFocusListener(new java.awt.event.FocusListener() {
        	         public void focusLost(FocusEvent e) {
        	         }
        	         public void focusGained(FocusEvent e) {
        	        	jTextFieldSecSub.setSelectionStart(0);
        	        	jTextFieldSecSub.setSelectionEnd(2);
        	         }
        	       });     	      
    	      
    	      
    	      // Every octet and prefix box gets its own jFocusFormat_actionAdapter key listener,
    	      // built with a reference to this dialog.
    	      jTextFieldStationIP1.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldStationIP2.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldStationIP3.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldStationIP4.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldSecIP1.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldSecIP2.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldSecIP4.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldSecIP3.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldStationSub.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      jTextFieldSecSub.addKeyListener(new jFocusFormat_actionAdapter(this)); 
    	      
    	      
    	      // The documents are replaced after the listeners are attached; that is harmless
    	      // because the focus and key listeners hang on the text fields, not on their
    	      // documents. Any text set later goes into the capped documents.
    	      jTextFieldStationIP1.setDocument(new CharLimitedDocument(3));
    	      jTextFieldStationIP2.setDocument(new CharLimitedDocument(3));
    	      jTextFieldStationIP3.setDocument(new CharLimitedDocument(3));
    	      jTextFieldStationIP4.setDocument(new CharLimitedDocument(3));
    	      jTextFieldSecIP1.setDocument(new CharLimitedDocument(3));
    	      jTextFieldSecIP2.setDocument(new CharLimitedDocument(3));
    	      jTextFieldSecIP4.setDocument(new CharLimitedDocument(3));
    	      jTextFieldSecIP3.setDocument(new CharLimitedDocument(3));
    	      jTextFieldStationSub.setDocument(new CharLimitedDocument(2));
    	      jTextFieldSecSub.setDocument(new CharLimitedDocument(2));


        
      // The resource name is relative, so about.png is looked up in the package of the loaded
      // class, belvevia.
      image1 = new ImageIcon((wlessMainFrameClass == null ? (wlessMainFrameClass = classForName("belvevia.BelveVia_MainFrame")) : wlessMainFrameClass).getResource("about.png"));
      // The panels use null layouts, so every component needs explicit bounds; coordinates of
      // components inside jPanelMain are relative to that panel, not to the dialog.
      jButtonCancelNewLimit.setBounds(new Rectangle(92, 124, 73, 25));
      jButtonCancelNewLimit.setText("Cancel");
      jTextFieldLimitValue.setBounds(new Rectangle(101, 77, 85, 21));
      jTextFieldLimitValue.setText("");
      jLabelBWThreshold.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelBWThreshold.setForeground(Color.black);
      jLabelBWThreshold.setBounds(new Rectangle(8, 79, 115, 19));
      jLabelBWThreshold.setText("Bandwidth limit:");
      setResizable(false);
      setTitle("Insert New Station");
      this.getContentPane().setLayout(borderLayout2);
      jPanelParent.setBackground(Color.lightGray);
      jPanelParent.setBorder(BorderFactory.createLineBorder(Color.black));
      jPanelParent.setDoubleBuffered(true);
      jPanelParent.setMaximumSize(new Dimension(32767, 32767));
      jPanelParent.setMinimumSize(new Dimension(515, 150));
      // The preferred size fixes the dialog's size once packed, since jPanelParent is the only
      // child of the content pane and the dialog is not resizable.
      jPanelParent.setPreferredSize(new Dimension(515, 160));
      jPanelParent.setLayout(null);
      jButtonSubmitNewLimit.setBounds(new Rectangle(15, 124, 73, 25));
      jButtonSubmitNewLimit.setText("Submit");
      jLabelStationIP.setBounds(new Rectangle(8, 12, 73, 15));
      jLabelStationIP.setEnabled(true);
      jLabelStationIP.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelStationIP.setForeground(GuiProperties.DescColor);
      jLabelStationIP.setText("Shaped IP:");
      jLabelStationIface.setBounds(new Rectangle(344, 59, 60, 15));
      jLabelStationIface.setText("Interface:");
      jLabelStationIface.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelStationIface.setForeground(Color.black);
      jTextFieldStationIP1.setBackground(Color.white);
      jTextFieldStationIP1.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldStationIP1.setEditable(true);
      jTextFieldStationIP1.setText("");
      jTextFieldStationIP1.setBounds(new Rectangle(98, 6, 28, 21));

      jLabelbps.setText("bps");
      jLabelbps.setBounds(new Rectangle(186, 84, 23, 15));
      
      jLabelBWType.setText("Bandwidth Type:");
      jLabelBWType.setBounds(new Rectangle(305, 8, 104, 19));
      jLabelBWType.setForeground(Color.black);
      jLabelBWType.setFont(new java.awt.Font("Dialog", 1, 12));

      jComboBoxBWType.setBounds(new Rectangle(413, 7, 76, 21));
      // The listener is attached before the items are added, so it also sees the selection made
      // when "UpLink" is added to the empty combo and becomes the selected item.
      jComboBoxBWType.addActionListener(new StationBWMgmtDlg_jComboBoxBWType_actionAdapter(this));
      // Index 0 is UpLink and index 1 is DownLink; resetFields and restoreFields select by these
      // indexes, so reordering the items changes their meaning.
      jComboBoxBWType.addItem("UpLink");
      jComboBoxBWType.addItem("DownLink");
      jLabelBWSecIP.setText("Destination IP:");
      jLabelBWSecIP.setBounds(new Rectangle(8, 32, 87, 19));
      jLabelBWSecIP.setForeground(Color.black);
      jLabelBWSecIP.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelBWSecPort.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelBWSecPort.setForeground(Color.black);
      jLabelBWSecPort.setBounds(new Rectangle(304, 30, 104, 19));
      jLabelBWSecPort.setText("Destination Port:");
      jTextFieldSecPort.setBounds(new Rectangle(412, 31, 77, 21));
      jTextFieldSecPort.setText("");

      jComboBoxIface.setBounds(new Rectangle(412, 56, 77, 21));
      jLabelSlash.setFont(new java.awt.Font("Dialog", 1, 16));
      jLabelSlash.setText("/");
      jLabelSlash.setBounds(new Rectangle(226, 8, 11, 15));
      jTextFieldStationSub.setBounds(new Rectangle(234, 6, 22, 21));
      jTextFieldStationSub.setText("");
      jTextFieldStationSub.setBackground(Color.white);
      jTextFieldStationSub.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldStationSub.setEditable(true);
      jTextFieldSecIP1.setBounds(new Rectangle(98, 30, 28, 21));
      jTextFieldSecIP1.setText("");
      jTextFieldSecIP1.setBackground(Color.white);
      jTextFieldSecIP1.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldSecIP1.setEditable(true);
      jLabelSlash1.setBounds(new Rectangle(227, 31, 11, 15));
      jLabelSlash1.setText("/");
      jLabelSlash1.setFont(new java.awt.Font("Dialog", 1, 16));
      jTextFieldSecSub.setBackground(Color.white);
      jTextFieldSecSub.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldSecSub.setText("");
      jTextFieldSecSub.setBounds(new Rectangle(234, 30, 22, 21));
      jTextFieldSecSub.addActionListener(new StationBWMgmtDlg_jTextFieldSecSub_actionAdapter(this));
      jPanelMain.setBorder(BorderFactory.createLineBorder(Color.black));
      // The main panel spans y 13 to 121 inside jPanelParent, leaving the Submit and Cancel
      // buttons at y 124 below it.
      jPanelMain.setBounds(new Rectangle(14, 13, 493, 108));
      jPanelMain.setLayout(null);
      jTextFieldStationIP2.setBounds(new Rectangle(131, 6, 28, 21));
      jTextFieldStationIP2.setText("");
      jTextFieldStationIP2.setEditable(true);
      jTextFieldStationIP2.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldStationIP2.setBackground(Color.white);
      jTextFieldStationIP3.setBounds(new Rectangle(163, 6, 28, 21));
      jTextFieldStationIP3.setText("");
      jTextFieldStationIP3.setEditable(true);
      jTextFieldStationIP3.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldStationIP3.setBackground(Color.white);
      jTextFieldStationIP4.setBackground(Color.white);
      jTextFieldStationIP4.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldStationIP4.setEditable(true);
      jTextFieldStationIP4.setText("");
      jTextFieldStationIP4.setBounds(new Rectangle(196, 6, 28, 21));
      jTextFieldSecIP2.setEditable(true);
      jTextFieldSecIP2.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldSecIP2.setBackground(Color.white);
      jTextFieldSecIP2.setText("");
      jTextFieldSecIP2.setBounds(new Rectangle(131, 30, 28, 21));
      jTextFieldSecIP4.setBounds(new Rectangle(196, 30, 28, 21));
      jTextFieldSecIP4.setText("");
      jTextFieldSecIP4.setBackground(Color.white);
      jTextFieldSecIP4.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldSecIP4.setEditable(true);
      jTextFieldSecIP3.setEditable(true);
      jTextFieldSecIP3.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextFieldSecIP3.setBackground(Color.white);
      jTextFieldSecIP3.setText("");
      jTextFieldSecIP3.setBounds(new Rectangle(163, 30, 28, 21));
      jCheckBoxP2P.setText("Enable");
      jCheckBoxP2P.setBounds(new Rectangle(98, 54, 83, 23));
      jLabelPeer2Peer.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelPeer2Peer.setForeground(Color.black);
      jLabelPeer2Peer.setRequestFocusEnabled(true);
      jLabelPeer2Peer.setBounds(new Rectangle(8, 55, 87, 19));
      jLabelPeer2Peer.setText("Peer To Peer:");
      
      // jPanelParent carries every visible control, and the content pane's other BorderLayout
      // regions stay empty.
      this.getContentPane().add(jPanelParent, BorderLayout.SOUTH);
      jPanelMain.add(jLabelBWType, null);
      jPanelMain.add(jLabelBWSecPort, null);
      jPanelMain.add(jLabelStationIface, null);
      jPanelMain.add(jComboBoxIface, null);
      jPanelMain.add(jTextFieldSecPort, null);
      jPanelMain.add(jComboBoxBWType, null);
      jPanelParent.add(jButtonSubmitNewLimit, null);
      jPanelParent.add(jButtonCancelNewLimit, null);
      jPanelParent.add(jPanelMain, null);
      jPanelMain.add(jLabelStationIP, null);
      jPanelMain.add(jLabelBWSecIP, null);
      jPanelMain.add(jTextFieldSecIP1, null);
      jPanelMain.add(jTextFieldStationIP1, null);
      jPanelMain.add(jTextFieldStationIP2, null);
      jPanelMain.add(jTextFieldSecIP2, null);
      jPanelMain.add(jTextFieldSecIP3, null);
      jPanelMain.add(jTextFieldStationIP3, null);
      jPanelMain.add(jTextFieldStationIP4, null);
      jPanelMain.add(jTextFieldSecIP4, null);
      jPanelMain.add(jLabelSlash1, null);
      jPanelMain.add(jLabelSlash, null);
      jPanelMain.add(jTextFieldStationSub, null);
      jPanelMain.add(jTextFieldSecSub, null);
      jPanelMain.add(jLabelBWThreshold, null);
      jPanelMain.add(jTextFieldLimitValue, null);
      jPanelMain.add(jLabelbps, null);
      jPanelMain.add(jCheckBoxP2P, null);
      jPanelMain.add(jLabelPeer2Peer, null);

      
    }

    // Dispose the dialog when the window is closing
    protected void processWindowEvent(WindowEvent e) {
        // cancel disposes the dialog before the superclass handles the same closing event.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    // Close the dialog
    void cancel() {
        dispose();
    }

    // Close the dialog on an action event
    public void actionPerformed(ActionEvent e) {
        cancel();
    }
    
    /**
     * Relabels the second address fields so that they name the far end of the traffic: the
     * destination for UpLink and the source for every other selection. matches with a plain
     * literal pattern must match the whole string, so only exactly "UpLink" takes the first
     * branch; a null selection throws on the cast and goes to the logger.
     */
    void jComboBoxBWType_actionPerformed(ActionEvent e) {
    	try{
    	if(((String)jComboBoxBWType.getSelectedItem()).matches("UpLink"))
    	{
    		jLabelBWSecIP.setText("Destination IP:");
    		// Each label is repainted right after its text changes so the new wording shows at
    		// once.
    		jLabelBWSecIP.repaint();
    		jLabelBWSecPort.setText("Destination Port:");
    		jLabelBWSecPort.repaint();
    	}    	
    	else
    	{
    		jLabelBWSecIP.setText("Source IP:");
    		jLabelBWSecIP.repaint();
    		jLabelBWSecPort.setText("Source Port:");
    		jLabelBWSecPort.repaint();
    	}
    	}
    	catch(Exception ex)
        {
        	// Any failure is passed to WlessLogger.LogAndMail and the labels keep their previous
        	// text.
        	WlessLogger.LogAndMail(ex);
        }
    }

    /**
     * Caps the number of characters a text field may hold by refusing any insertion that would
     * exceed the limit.
     */
    class CharLimitedDocument extends PlainDocument {
    	private int limit;
    	
    	public void setLimit(int limit) {
			this.limit = limit;
		}

		public int getLimit() {
			return limit;
		}

    	/**
    	 * Optional field bound by the two-argument constructor; the boxes set up in jbInit use the
    	 * one-argument form, so it stays null for them.
    	 */
    	private JTextField textField;
    	public CharLimitedDocument(int limit)
    	{
    		super();
    		this.limit = limit;
    	}
    	public CharLimitedDocument(int limit, JTextField textField)
    	{
    		this(limit);
    		this.textField = textField;
    	}

    	// Accept the insertion only while the text stays within the limit
    	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
    	{
    		// The check is all or nothing: with limit 3 and "19" present, inserting "25" gives 2 +
    		// 2 = 4 > 3, so nothing is inserted and the text is not cut to fit. Text setters go
    		// through remove then insert, so setting a value longer than the limit, such as "1000"
    		// on an octet box, leaves the box empty. A null string is passed on to the superclass.
    		if (str == null || getLength() + str.length() <= limit) {
    			super.insertString(offs, str, a);
    		}
    	}
    }

	void jTextFieldSecSub_actionPerformed(ActionEvent e) {
		
	}
	
	// Move focus to the next address field once the current one is full, or on Tab
	void jFocusFormat_actionPerformed(KeyEvent e)
	{
		try{
	      // Arrow keys only move the caret, so they never trigger a jump to another box.
	      if(e.getKeyCode()==KeyEvent.VK_LEFT || e.getKeyCode()==KeyEvent.VK_RIGHT) return;
	      // Shift reselects the first octet of whichever address is focused, so a Shift+Tab back
	      // into that box still leaves its whole value ready to be overwritten.
	      if(e.getKeyCode()==KeyEvent.VK_SHIFT){
	          if(jTextFieldStationIP1.hasFocus()){
	        	  jTextFieldStationIP1.setSelectionStart(0);
	        	  jTextFieldStationIP1.setSelectionEnd(3);
	          }
	          else if (jTextFieldSecIP1.hasFocus()){
	        	  jTextFieldSecIP1.setSelectionStart(0);
	        	  jTextFieldSecIP1.setSelectionEnd(3);
	          }
	        return;
	      }
	      // The boxes form one chain: station octets 1 to 4, station prefix, second octets 1 to 4,
	      // second prefix, then the port. The first octet box of each address advances as soon as
	      // it holds three characters, with no selection or Tab test.
	      if(jTextFieldStationIP1.hasFocus() && jTextFieldStationIP1.getText().length()==3){
	    	  jTextFieldStationIP2.requestFocus();
	    	  jTextFieldStationIP2.setSelectionStart(0);
	    	  jTextFieldStationIP2.setSelectionEnd(3);
	      }
	      else if(jTextFieldStationIP2.hasFocus() &&
	             ((jTextFieldStationIP2.getText().length()==3 && jTextFieldStationIP2.getSelectionStart()!=0) || e.getKeyCode()==KeyEvent.VK_TAB)){
	    	  jTextFieldStationIP3.requestFocus();
	    	  jTextFieldStationIP3.setSelectionStart(0);
	    	  jTextFieldStationIP3.setSelectionEnd(3);
	      }
	      else if(jTextFieldStationIP3.hasFocus() &&
	             ((jTextFieldStationIP3.getText().length()==3 && jTextFieldStationIP3.getSelectionStart()!=0) || e.getKeyCode()==KeyEvent.VK_TAB)){
	    	  // Here the target's selection is set before focus is requested; its focus listener
	    	  // sets the same 0 to 3 selection again when focus arrives, so the order makes no
	    	  // difference.
	    	  jTextFieldStationIP4.setSelectionStart(0);
	    	  jTextFieldStationIP4.setSelectionEnd(3);
	    	  jTextFieldStationIP4.requestFocus();
	      }
	      else if(jTextFieldStationIP4.hasFocus() &&
		             ((jTextFieldStationIP4.getText().length()==3 && jTextFieldStationIP4.getSelectionStart()!=0) || e.getKeyCode()==KeyEvent.VK_TAB)){
	    	  jTextFieldStationSub.setSelectionStart(0);
	    	  jTextFieldStationSub.setSelectionEnd(2);
	    	  jTextFieldStationSub.requestFocus();
	      }
	      
	      else if(jTextFieldStationSub.hasFocus() &&
		             ((jTextFieldStationSub.getText().length()==2 && jTextFieldStationSub.getSelectionStart()!=0) || e.getKeyCode()==KeyEvent.VK_TAB)){
	    	  jTextFieldSecIP1.setSelectionStart(0);
	    	  jTextFieldSecIP1.setSelectionEnd(3);
	    	  jTextFieldSecIP1.requestFocus();
	      }
	      else if(jTextFieldSecIP1.hasFocus() && jTextFieldSecIP1.getText().length()==3){
	          jTextFieldSecIP2.requestFocus();
	          jTextFieldSecIP2.setSelectionStart(0);
	          jTextFieldSecIP2.setSelectionEnd(3);
	       }
	       else if(jTextFieldSecIP2.hasFocus() &&
	             ((jTextFieldSecIP2.getText().length()==3 && jTextFieldSecIP2.getSelectionStart()!=0) || e.getKeyCode()==KeyEvent.VK_TAB)){
	          jTextFieldSecIP3.requestFocus();
	          jTextFieldSecIP3.setSelectionStart(0);
	          jTextFieldSecIP3.setSelectionEnd(3);
	       }
	       else if(jTextFieldSecIP3.hasFocus() &&
	             ((jTextFieldSecIP3.getText().length()==3 && jTextFieldSecIP3.getSelectionStart()!=0) || e.getKeyCode()==KeyEvent.VK_TAB)){
	          jTextFieldSecIP4.setSelectionStart(0);
	          jTextFieldSecIP4.setSelectionEnd(3);
	          jTextFieldSecIP4.requestFocus();
	       }
	       else if(jTextFieldSecIP4.hasFocus() &&
		             ((jTextFieldSecIP4.getText().length()==3 && jTextFieldSecIP4.getSelectionStart()!=0) || e.getKeyCode()==KeyEvent.VK_TAB)){
	           jTextFieldSecSub.setSelectionStart(0);
	           jTextFieldSecSub.setSelectionEnd(2);
	           jTextFieldSecSub.requestFocus();
	       }
	       else if(jTextFieldSecSub.hasFocus() &&
		             ((jTextFieldSecSub.getText().length()==2 && jTextFieldSecSub.getSelectionStart()!=0) || e.getKeyCode()==KeyEvent.VK_TAB)){
	           // The port box gets focus with no selection set and has no key listener, so the
	           // chain stops here.
	           jTextFieldSecPort.requestFocus();
	       }
		}
		 catch(Exception ex)
	        {
	        	// A failure in the handler is sent to the logger and focus stays where it was.
	        	WlessLogger.LogAndMail(ex);
	        }

	    }
	
	/**
	 * Puts every text field back to "0", the bandwidth type back to UpLink and peer-to-peer off.
	 * The interface selection is left as it is.
	 */
	public void resetFields()
    {
    	try{
    		jTextFieldLimitValue.setText("0");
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
    		jTextFieldStationSub.setText("0");
            // Index 0 selects UpLink, which also relabels the second address fields through the
            // combo's action listener path.
            jComboBoxBWType.setSelectedIndex(0);

    		jCheckBoxP2P.setSelected(false);
    	}
    	catch(Exception e)
        {
        	WlessLogger.LogAndMail(e);
        }
    }
    
    /**
     * Copies a StationRules into the controls. The shaped address and prefix always come from
     * ShapedIP and ShapedSub; which end fills the second address depends on whether the shaped
     * address is the source.
     */
    public void restoreFields(StationRules ST)
    {
    	try{
    	Integer dot=new Integer(0);
		// The limit is copied as text, while the octets, port and ShapedSub are ints turned to
		// text; an octet above 999 or a prefix above 99 does not fit its capped box and leaves it
		// empty.
		jTextFieldLimitValue.setText(ST.LimitValue);
		jTextFieldStationIP1.setText(Integer.toString(ST.ShapedIP[0]));
		jTextFieldStationIP2.setText(Integer.toString(ST.ShapedIP[1]));
		jTextFieldStationIP3.setText(Integer.toString(ST.ShapedIP[2]));
		jTextFieldStationIP4.setText(Integer.toString(ST.ShapedIP[3]));
		jTextFieldStationSub.setText(Integer.toString(ST.ShapedSub));
		// String.matches treats srcIP_S as a regular expression that must match the whole of
		// ShapedIP_S. When it does, the shaped station is taken as the source and the fields show
		// the destination; otherwise they show the source.
		if(ST.ShapedIP_S.matches(ST.srcIP_S))
		{
			jTextFieldSecIP1.setText(Integer.toString(ST.dstIP[0]));
			jTextFieldSecIP2.setText(Integer.toString(ST.dstIP[1]));
			jTextFieldSecIP3.setText(Integer.toString(ST.dstIP[2]));
			jTextFieldSecIP4.setText(Integer.toString(ST.dstIP[3]));
			// The prefix is copied from the ready-made string form, not converted from an int like
			// the octets.
			jTextFieldSecSub.setText(ST.DstSub_S);
			jTextFieldSecPort.setText(Integer.toString(ST.DstPort));
		}
		else
		{
			jTextFieldSecIP1.setText(Integer.toString(ST.srcIP[0]));
			jTextFieldSecIP2.setText(Integer.toString(ST.srcIP[1]));
			jTextFieldSecIP3.setText(Integer.toString(ST.srcIP[2]));
			jTextFieldSecIP4.setText(Integer.toString(ST.srcIP[3]));
			jTextFieldSecSub.setText(ST.SrcSub_S);
			jTextFieldSecPort.setText(Integer.toString(ST.SrcPort));
		}

        // LimitType 0 selects DownLink (index 1); every other value selects UpLink (index 0).
        if(ST.LimitType==0)
            jComboBoxBWType.setSelectedIndex(1);
        else
        	jComboBoxBWType.setSelectedIndex(0);		
        // setSelectedItem picks the entry equal to IfaceName; with no matching entry in the combo
        // the selection is not changed to it.
        jComboBoxIface.setSelectedItem(ST.IfaceName);
        
        jCheckBoxP2P.setSelected(ST.P2PEnable);
    	}
    	catch(Exception e)
        {
        	// A null ST or field, or a short array, throws here; controls filled before the
        	// failure keep their new values and the rest keep their old ones.
        	WlessLogger.LogAndMail(e);
        }
    	
    }
    
    /**
     * Loads a class by name and rethrows a missing class as NoClassDefFoundError, so callers such
     * as the lazy cache in jbInit need no checked-exception handling.
     */
    static Class classForName(String name) {
    	try {
    		return Class.forName(name);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
	}

}
