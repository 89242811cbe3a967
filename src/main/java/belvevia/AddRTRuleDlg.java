/*
 * Presents a dialog for entering a routing policy rule: source and destination address and subnet
 * as sixteen octet fields, plus interface, action and table combo boxes. ResetEntries sets every
 * octet to 0 and rebuilds the interface list from the local device's network settings.
 * RestoreFields loads an existing RT_PolicyRule into the controls, and it can select an interface
 * only among the items ResetEntries has put in the list. FillEntry validates the octets and writes
 * them and the combo selections into an RT_PolicyRule. Each octet field is capped at three
 * characters by IPLimitedDocument and selects its text on focus, and jFocusEvent_actionPerformed
 * moves focus along a fixed octet order. Escape, closing the window and actionPerformed all
 * dispose the dialog through cancel.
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
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Implementing ActionListener lets the dialog itself be registered as a listener; its
 * actionPerformed only closes the dialog.
 */
public class AddRTRuleDlg extends JDialog implements ActionListener{

   ImageIcon image1 = new ImageIcon();
   JPanel jPanel1 = new JPanel();
   BorderLayout borderLayout1 = new BorderLayout();
   BorderLayout borderLayout2 = new BorderLayout();
   JButton jButtonSubmitNewRule = new JButton();
   JLabel jLabelSourceIP = new JLabel();
   /**
    * Source address octets. On screen they run IP1, IP2, IP3, IP4 from left to right at x 126,
    * 160, 194 and 228, and FillEntry stores them in SrcIP_int[0..3] in that order, whatever order
    * they are declared in.
    */
   JTextField jTextFieldIP1, jTextFieldIP2, jTextFieldIP4, jTextFieldIP3;
   JLabel jLabelIface = new JLabel();
   /**
    * Interface choices. ResetEntries refills it with All followed by each device interface and
    * that interface's slave interfaces.
    */
   JComboBox jComboRTIface = new JComboBox();
   JLabel jLabelSourceSubnet = new JLabel();
   /**
    * Source subnet octets Sub1 to Sub4, at x 332, 367, 401 and 436 on the source row, stored in
    * SrcSubnet_int[0..3].
    */
   JTextField jTextFieldSub2, jTextFieldSub3, jTextFieldSub1, jTextFieldSub4;
   /**
    * Destination address octets IP5 to IP8 (IP7 is declared on a later line). They sit on the
    * second row at the same x positions as IP1 to IP4 and are stored in DstIP_int[0..3].
    */
   JTextField jTextFieldIP5, jTextFieldIP8, jTextFieldIP6;
   JLabel jLabelDestIP = new JLabel();
   /**
    * Sub5 to Sub8 hold the destination subnet octets, stored in DstSubnet_int[0..3]. Sub7 sits
    * left of Sub8 on screen despite their declaration order.
    */
   JTextField jTextFieldIP7, jTextFieldSub5, jTextFieldSub6;
   /**
    * Label of the destination subnet row. FillEntry turns it red when a destination subnet octet
    * fails.
    */
   JLabel jLabelSourceSubnet1 = new JLabel();
   JTextField jTextFieldSub8, jTextFieldSub7;
   JLabel jLabelAction = new JLabel();
   JComboBox jComboBoxAction = new JComboBox();
   JLabel jLabelTable = new JLabel();
   /**
    * Its items are only read and selected in the code here. ResetEntries and
    * jComboBoxAction_actionPerformed move it to index 0, and FillEntry copies its selection only
    * when one exists.
    */
   JComboBox jComboBoxTable = new JComboBox();

   //Construct the dialog
   public AddRTRuleDlg(Frame owner) {
	      super(owner);
	      // Window events are enabled so processWindowEvent receives WINDOW_CLOSING even when no
	      // WindowListener is registered.
	      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	      // A failure during setup is logged rather than thrown, so the constructor still returns
	      // a dialog, possibly with only part of its controls set up.
	      try {
	        initComponents();
	      }
	      catch(Exception e) {
	         WlessLogger.LogAndMail(e);
	      }
	   }

   //Component initialization
   private void initComponents() throws Exception {

	   // Escape is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it closes the dialog
	   // whichever child component has focus.
	   final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
	    final Action escapeAction = new AbstractAction() {
	        public void actionPerformed(ActionEvent e) {
	            cancel();
	        }
	    };
	    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, "ESCAPE");
	    getRootPane().getActionMap().put("ESCAPE", escapeAction);


	  // The octet fields are declared without initializers, so each one is created here before its
	  // document and listeners are set.
	  jTextFieldSub1 = new JTextField();
      jTextFieldIP5 = new JTextField();
      jTextFieldIP8 = new JTextField();
      jTextFieldIP6 = new JTextField();
      jTextFieldIP7 = new JTextField();
      jTextFieldSub5 = new JTextField();
      jTextFieldSub6 = new JTextField();
      jTextFieldSub8 = new JTextField();
      jTextFieldSub7 = new JTextField();
      // Each field gets its own IPLimitedDocument capped at three characters, enough for any octet
      // from 0 to 255. Only length is limited here; FillEntry checks that the text is a number in
      // range.
      jTextFieldSub1.setDocument(new IPLimitedDocument(3)); //allow 3 characters

      jTextFieldSub2 = new JTextField();
      jTextFieldSub2.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub3 = new JTextField();
      jTextFieldSub3.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub4 = new JTextField();
      jTextFieldSub4.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub5.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub6.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub8.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub7.setDocument(new IPLimitedDocument(3)); //allow 3 characters

      jTextFieldIP1 = new JTextField();
      jTextFieldIP1.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP2 = new JTextField();
      jTextFieldIP2.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP4 = new JTextField();
      jTextFieldIP4.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP3 = new JTextField();
      jTextFieldIP3.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP5.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP8.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP6.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP7.setDocument(new IPLimitedDocument(3)); //allow 3 characters

      // Each of the sixteen octet fields receives its own Add_Rule_FocusManager, built with this
      // dialog. The remaining ones are attached after the focus listeners below.
      jTextFieldSub1.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldSub2.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldSub3.addKeyListener(new Add_Rule_FocusManager(this));

      // Selecting from 0 to 3 on focus gain highlights the whole octet, so typing replaces it
      // instead of being refused by the three-character cap. Every octet field gets the same kind
      // of listener.
      jTextFieldSub1.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
    	  jTextFieldSub1.setSelectionStart(0);
    	  jTextFieldSub1.setSelectionEnd(3);
      }
      });

      jTextFieldSub2.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
          jTextFieldSub2.setSelectionStart(0);
      	  jTextFieldSub2.setSelectionEnd(3);
      }
      });

      jTextFieldSub3.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
          jTextFieldSub3.setSelectionStart(0);
      	  jTextFieldSub3.setSelectionEnd(3);
      }
      });

      jTextFieldSub4.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
          jTextFieldSub4.setSelectionStart(0);
      	  jTextFieldSub4.setSelectionEnd(3);
      }
      });

      jTextFieldSub1.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
    	  jTextFieldSub1.setSelectionStart(0);
    	  jTextFieldSub1.setSelectionEnd(3);
      }
      });

      jTextFieldSub5.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
    	  jTextFieldSub5.setSelectionStart(0);
    	  jTextFieldSub5.setSelectionEnd(3);
      }
      });

      jTextFieldSub6.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
          jTextFieldSub6.setSelectionStart(0);
    	  jTextFieldSub6.setSelectionEnd(3);
      }
      });

      jTextFieldSub7.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
          jTextFieldSub7.setSelectionStart(0);
    	  jTextFieldSub7.setSelectionEnd(3);
      }
      });

      jTextFieldSub8.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
      public void focusGained(FocusEvent e) {
          jTextFieldSub8.setSelectionStart(0);
    	  jTextFieldSub8.setSelectionEnd(3);
      }
      });

      jTextFieldIP1.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
	  public void focusGained(FocusEvent e) {
	  jTextFieldIP1.setSelectionStart(0);
	  jTextFieldIP1.setSelectionEnd(3);
	  }
      });

      jTextFieldIP2.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
	  public void focusGained(FocusEvent e) {
	  jTextFieldIP2.setSelectionStart(0);
	  jTextFieldIP2.setSelectionEnd(3);
	  }
      });

      jTextFieldIP3.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
	  public void focusGained(FocusEvent e) {
	  jTextFieldIP3.setSelectionStart(0);
	  jTextFieldIP3.setSelectionEnd(3);
	  }
      });

      jTextFieldIP4.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
	  public void focusGained(FocusEvent e) {
	  jTextFieldIP4.setSelectionStart(0);
	  jTextFieldIP4.setSelectionEnd(3);
	  }
      });

      jTextFieldIP5.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
	  public void focusGained(FocusEvent e) {
	  jTextFieldIP5.setSelectionStart(0);
	  jTextFieldIP5.setSelectionEnd(3);
	  }
      });

      jTextFieldIP6.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
	  public void focusGained(FocusEvent e) {
	  jTextFieldIP6.setSelectionStart(0);
	  jTextFieldIP6.setSelectionEnd(3);
	  }
      });

      jTextFieldIP7.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
	  public void focusGained(FocusEvent e) {
	  jTextFieldIP7.setSelectionStart(0);
	  jTextFieldIP7.setSelectionEnd(3);
	  }
      });

      jTextFieldIP8.addFocusListener(new FocusListener() {
      public void focusLost(FocusEvent e) {}
	  public void focusGained(FocusEvent e) {
	  jTextFieldIP8.setSelectionStart(0);
	  jTextFieldIP8.setSelectionEnd(3);
	  }
      });

      jTextFieldSub4.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldSub5.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldSub6.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldSub8.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldSub7.addKeyListener(new Add_Rule_FocusManager(this));

      jTextFieldIP1.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldIP2.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldIP3.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldIP4.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldIP5.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldIP8.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldIP6.addKeyListener(new Add_Rule_FocusManager(this));
      jTextFieldIP7.addKeyListener(new Add_Rule_FocusManager(this));



     // The icon is looked up through BelveVia_MainFrame's class, so the relative name about.png
     // resolves inside that class's package on the classpath. loadClass turns a missing class into
     // an Error rather than a checked exception.
     image1 = new ImageIcon(AddRTRuleDlg.loadClass("belvevia.BelveVia_MainFrame").getResource("about.png"));
      setResizable(false);
      this.setTitle("Insert New Rule");
      getContentPane().setLayout(borderLayout2);
      jPanel1.setDoubleBuffered(true);
      jPanel1.setMaximumSize(new Dimension(450, 200));
      jPanel1.setMinimumSize(new Dimension(450, 200));
      jPanel1.setPreferredSize(new Dimension(488, 200));
      // With no layout manager, every control is placed by the setBounds calls below. Row y 16
      // holds the source address and subnet, 43 the destination, 68 the interface, 93 the action
      // and table, and 124 the Submit button. Moving a control means editing its rectangle by
      // hand.
      jPanel1.setLayout(null);
      jButtonSubmitNewRule.setBounds(new Rectangle(22, 124, 73, 25));
      jButtonSubmitNewRule.setText("Submit");
      jLabelSourceIP.setBounds(new Rectangle(25, 20, 99, 15));
      jLabelSourceIP.setEnabled(true);
      jLabelSourceIP.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelSourceIP.setForeground(Color.black);
      jLabelSourceIP.setText("Source Address:");
      jTextFieldIP1.setBounds(new Rectangle(126, 16, 34, 19));
      jTextFieldIP2.setBounds(new Rectangle(160, 16, 34, 19));
      jTextFieldIP4.setBounds(new Rectangle(228, 16, 34, 19));
      jTextFieldIP3.setBounds(new Rectangle(194, 16, 34, 19));
      jLabelIface.setBounds(new Rectangle(25, 72, 104, 15));
      jLabelIface.setText("Interface:");
      jLabelIface.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelIface.setForeground(Color.black);
      jComboRTIface.setBounds(new Rectangle(126, 68, 88, 21));
      jLabelSourceSubnet.setText("Subnet:");
      jLabelSourceSubnet.setForeground(Color.blue);
      jLabelSourceSubnet.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelSourceSubnet.setEnabled(true);
      jLabelSourceSubnet.setBounds(new Rectangle(277, 20, 62, 15));
      jLabelSourceSubnet.setForeground(Color.black);
      jTextFieldSub2.setBounds(new Rectangle(367, 16, 34, 19));
      jTextFieldSub3.setBounds(new Rectangle(401, 16, 34, 19));
      jTextFieldSub1.setBounds(new Rectangle(332, 16, 34, 19));
      jTextFieldSub4.setBounds(new Rectangle(436, 16, 34, 19));
      jTextFieldIP5.setBounds(new Rectangle(126, 43, 34, 19));
      jTextFieldIP5.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP8.setBounds(new Rectangle(228, 43, 34, 19));
      jTextFieldIP8.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldIP6.setBounds(new Rectangle(160, 43, 34, 19));
      jTextFieldIP6.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jLabelDestIP.setText("Dest Address:");
      jLabelDestIP.setForeground(Color.black);
      jLabelDestIP.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelDestIP.setEnabled(true);
      jLabelDestIP.setBounds(new Rectangle(25, 46, 99, 15));
      jTextFieldIP7.setBounds(new Rectangle(194, 43, 34, 19));
      jTextFieldIP7.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub5.setBounds(new Rectangle(332, 43, 34, 19));
      jTextFieldSub5.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub6.setBounds(new Rectangle(367, 43, 34, 19));
      jTextFieldSub6.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jLabelSourceSubnet1.setForeground(Color.black);
      jLabelSourceSubnet1.setBounds(new Rectangle(277, 46, 62, 15));
      jLabelSourceSubnet1.setEnabled(true);
      jLabelSourceSubnet1.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelSourceSubnet1.setForeground(Color.black);
      jLabelSourceSubnet1.setText("Subnet:");
      jTextFieldSub8.setBounds(new Rectangle(436, 43, 34, 19));
      jTextFieldSub8.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jTextFieldSub7.setBounds(new Rectangle(401, 43, 34, 19));
      jTextFieldSub7.setDocument(new IPLimitedDocument(3)); //allow 3 characters
      jLabelAction.setBounds(new Rectangle(24, 98, 75, 15));
      jLabelAction.setEnabled(true);
      jLabelAction.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelAction.setForeground(Color.black);
      jLabelAction.setText("Action:");
      jComboBoxAction.setBounds(new Rectangle(125, 93, 88, 21));
      jComboBoxAction.addActionListener(new AddRTRuleDlg_jComboBoxAction_actionAdapter(this));
      // Item order matters: index 0, LookUp, is the default that ResetEntries selects, and
      // jComboBoxAction_actionPerformed compares the selection against this exact text.
      jComboBoxAction.addItem("LookUp");
      jComboBoxAction.addItem("Unreachable");
      jComboBoxAction.addItem("Drop");
      jLabelTable.setText("Table:");
      jLabelTable.setForeground(Color.black);
      jLabelTable.setFont(new java.awt.Font("Dialog", 1, 12));
      jLabelTable.setEnabled(true);
      jLabelTable.setBounds(new Rectangle(277, 96, 75, 15));
      jComboBoxTable.setBounds(new Rectangle(330, 93, 88, 21));
      // The panel fills the center of the content pane's BorderLayout.
      getContentPane().add(jPanel1, BorderLayout.CENTER);
      jPanel1.add(jLabelSourceIP, null);
      jPanel1.add(jTextFieldIP1, null);
      jPanel1.add(jTextFieldIP5, null);
      jPanel1.add(jTextFieldIP6, null);
      jPanel1.add(jLabelDestIP, null);
      jPanel1.add(jTextFieldIP7, null);
      jPanel1.add(jComboRTIface, null);
      jPanel1.add(jLabelIface, null);
      jPanel1.add(jTextFieldIP2, null);
      jPanel1.add(jTextFieldIP3, null);
      jPanel1.add(jTextFieldIP4, null);
      jPanel1.add(jLabelSourceSubnet, null);
      jPanel1.add(jTextFieldSub1, null);
      jPanel1.add(jTextFieldSub2, null);
      jPanel1.add(jTextFieldSub3, null);
      jPanel1.add(jTextFieldSub4, null);
      jPanel1.add(jLabelSourceSubnet1, null);
      jPanel1.add(jTextFieldSub5, null);
      jPanel1.add(jTextFieldSub6, null);
      jPanel1.add(jTextFieldSub7, null);
      jPanel1.add(jTextFieldSub8, null);
      jPanel1.add(jTextFieldIP8, null);
      jPanel1.add(jLabelAction, null);
      jPanel1.add(jComboBoxAction, null);
      jPanel1.add(jLabelTable, null);
      jPanel1.add(jComboBoxTable, null);
      jPanel1.add(jButtonSubmitNewRule, null);

   }

   //Overridden so the dialog is disposed when the window is closed
   protected void processWindowEvent(WindowEvent e) {
      // Closing from the window frame disposes the dialog. The event is still passed to the
      // superclass afterwards, so registered window listeners and JDialog's own close handling
      // still run.
      if (e.getID() == WindowEvent.WINDOW_CLOSING) {
         cancel();
      }
      super.processWindowEvent(e);
   }

   /**
    * This is the one exit path for Escape, window closing and actionPerformed. It disposes the
    * dialog without reading or clearing any field.
    */
   void cancel() {
      dispose();
   }

   /**
    * Any ActionEvent delivered to this listener closes the dialog, whatever its source.
    */
   public void actionPerformed(ActionEvent e) {
	   cancel();
	}

   /**
    * Moves focus one step along the fixed order IP1 to IP4, Sub1 to Sub4, IP5 to IP8, then Sub5 to
    * Sub8, and selects the new field's whole octet. A step happens when the focused field is full
    * or the key is Tab. The else-if chain advances at most once per call.
    */
   void jFocusEvent_actionPerformed(KeyEvent e){
   	try{
   		// The first field advances on its length alone. Example: once IP1 holds three characters,
   		// such as 192, a call moves focus to IP2.
   		if((jTextFieldIP1.hasFocus()) && ((jTextFieldIP1.getText().length()==3) || (e.getKeyCode()==e.VK_TAB))){
   			jTextFieldIP2.requestFocus();
   			jTextFieldIP2.setSelectionStart(0);
   			jTextFieldIP2.setSelectionEnd(3);
   	    }else
   	  	if((jTextFieldIP2.hasFocus()) && (((jTextFieldIP2.getText().length()==3) && (jTextFieldIP2.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
   	  		jTextFieldIP3.requestFocus();
   	  		jTextFieldIP3.setSelectionStart(0);
   	  		jTextFieldIP3.setSelectionEnd(3);
   	  	}else
   	    if((jTextFieldIP3.hasFocus()) && (((jTextFieldIP3.getText().length()==3) && (jTextFieldIP3.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
   	    	jTextFieldIP4.requestFocus();
   	    	jTextFieldIP4.setSelectionStart(0);
   	    	jTextFieldIP4.setSelectionEnd(3);
   	    }else
   	    if((jTextFieldIP4.hasFocus()) && (((jTextFieldIP4.getText().length()==3) && (jTextFieldIP4.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
	    	// The end of the source address row jumps to the source subnet, so the order follows
	    	// the screen row rather than pairing the addresses.
	    	jTextFieldSub1.requestFocus();
	    	jTextFieldSub1.setSelectionStart(0);
	    	jTextFieldSub1.setSelectionEnd(3);
	    }else
	    if((jTextFieldSub1.hasFocus()) && (((jTextFieldSub1.getText().length()==3) && (jTextFieldSub1.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	jTextFieldSub2.requestFocus();
       	jTextFieldSub2.setSelectionStart(0);
       	jTextFieldSub2.setSelectionEnd(3);
        }else
       	if((jTextFieldSub2.hasFocus()) && (((jTextFieldSub2.getText().length()==3) && (jTextFieldSub2.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       			jTextFieldSub3.requestFocus();
       			jTextFieldSub3.setSelectionStart(0);
       			jTextFieldSub3.setSelectionEnd(3);
       	}else
       		if((jTextFieldSub3.hasFocus()) && (((jTextFieldSub3.getText().length()==3) && (jTextFieldSub3.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       			jTextFieldSub4.requestFocus();
       			jTextFieldSub4.setSelectionStart(0);
       			jTextFieldSub4.setSelectionEnd(3);
       	}else
       	    if((jTextFieldSub4.hasFocus()) && (((jTextFieldSub4.getText().length()==3) && (jTextFieldSub4.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	    	// Sub4 ends the source row, so focus goes on to IP5, the first destination address
       	    	// field.
       	    	jTextFieldIP5.requestFocus();
       	    	jTextFieldIP5.setSelectionStart(0);
       	    	jTextFieldIP5.setSelectionEnd(3);
       	    }else
       	    if((jTextFieldIP5.hasFocus()) && (((jTextFieldIP5.getText().length()==3) && (jTextFieldIP5.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	    	jTextFieldIP6.requestFocus();
       	    	jTextFieldIP6.setSelectionStart(0);
       	    	jTextFieldIP6.setSelectionEnd(3);
       	    }else
       	    if((jTextFieldIP6.hasFocus()) && (((jTextFieldIP6.getText().length()==3) && (jTextFieldIP6.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	    	jTextFieldIP7.requestFocus();
       	    	jTextFieldIP7.setSelectionStart(0);
       	    	jTextFieldIP7.setSelectionEnd(3);
       	    }else
       	    if((jTextFieldIP7.hasFocus()) && (((jTextFieldIP7.getText().length()==3) && (jTextFieldIP7.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	    	jTextFieldIP8.requestFocus();
       	    	jTextFieldIP8.setSelectionStart(0);
       	    	jTextFieldIP8.setSelectionEnd(3);
   	        }else
       	    if((jTextFieldIP8.hasFocus()) && (((jTextFieldIP8.getText().length()==3) && (jTextFieldIP8.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	    	// IP8 ends the destination address, so focus goes on to Sub5, the first
       	    	// destination subnet field.
       	    	jTextFieldSub5.requestFocus();
       	    	jTextFieldSub5.setSelectionStart(0);
       	    	jTextFieldSub5.setSelectionEnd(3);
   	        }else
       	    if((jTextFieldSub5.hasFocus()) && (((jTextFieldSub5.getText().length()==3) && (jTextFieldSub5.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	    	jTextFieldSub6.requestFocus();
       	    	jTextFieldSub6.setSelectionStart(0);
       	    	jTextFieldSub6.setSelectionEnd(3);
   	        }else
       	    if((jTextFieldSub6.hasFocus()) && (((jTextFieldSub6.getText().length()==3) && (jTextFieldSub6.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	    	jTextFieldSub7.requestFocus();
       	    	jTextFieldSub7.setSelectionStart(0);
       	    	jTextFieldSub7.setSelectionEnd(3);
   	        }else
       	    if((jTextFieldSub7.hasFocus()) && (((jTextFieldSub7.getText().length()==3) && (jTextFieldSub7.getSelectionStart()!=0)) || (e.getKeyCode()==e.VK_TAB))){
       	    	// Sub8 has no branch of its own, so nothing here moves focus out of the last
       	    	// field.
       	    	jTextFieldSub8.requestFocus();
       	    	jTextFieldSub8.setSelectionStart(0);
       	    	jTextFieldSub8.setSelectionEnd(3);
   	        }
   	}catch(Exception ex){
   		// Exceptions are logged instead of being passed up through key event handling.
   		WlessLogger.LogAndMail(ex);
   	}
  }

   /**
    * Copies an RT_PolicyRule into the controls: the four int arrays go into the octet fields in
    * index order, then the interface, action and table are selected. Combo items are matched with
    * String.matches, a whole-string regular expression match, except the table, which uses equals.
    * When no item matches, the previous selection stays. Any exception stops the remaining steps
    * and is logged, leaving the earlier fields already set.
    */
   void RestoreFields(RT_PolicyRule RTR){
	 try{
	  // setText empties the field before inserting, so each value of up to three characters
	  // passes the IPLimitedDocument length check and is shown in full.
	  jTextFieldIP1.setText(new Integer(RTR.SrcIP_int[0]).toString());
	  jTextFieldIP2.setText(new Integer(RTR.SrcIP_int[1]).toString());
	  jTextFieldIP3.setText(new Integer(RTR.SrcIP_int[2]).toString());
	  jTextFieldIP4.setText(new Integer(RTR.SrcIP_int[3]).toString());
	  jTextFieldIP5.setText(new Integer(RTR.DstIP_int[0]).toString());
	  jTextFieldIP6.setText(new Integer(RTR.DstIP_int[1]).toString());
	  jTextFieldIP7.setText(new Integer(RTR.DstIP_int[2]).toString());
	  jTextFieldIP8.setText(new Integer(RTR.DstIP_int[3]).toString());
	  jTextFieldSub1.setText(new Integer(RTR.SrcSubnet_int[0]).toString());
	  jTextFieldSub2.setText(new Integer(RTR.SrcSubnet_int[1]).toString());
	  jTextFieldSub3.setText(new Integer(RTR.SrcSubnet_int[2]).toString());
	  jTextFieldSub4.setText(new Integer(RTR.SrcSubnet_int[3]).toString());
	  jTextFieldSub5.setText(new Integer(RTR.DstSubnet_int[0]).toString());
	  jTextFieldSub6.setText(new Integer(RTR.DstSubnet_int[1]).toString());
	  jTextFieldSub7.setText(new Integer(RTR.DstSubnet_int[2]).toString());
	  jTextFieldSub8.setText(new Integer(RTR.DstSubnet_int[3]).toString());


	  // Here RTR.Interface is the pattern applied to each item name. The loop at the end searches
	  // again with the item names as patterns, and a hit there replaces the index chosen here.
	  for(int i=0; i<jComboRTIface.getItemCount(); i++){
	  	if(((String)jComboRTIface.getItemAt(i)).matches(RTR.Interface)){
	  		jComboRTIface.setSelectedIndex(i);
	  		break;
	  	}
	  }


	  // Each action item is used as the pattern. The three items contain no regular expression
	  // metacharacters, so only the exact text LookUp, Unreachable or Drop matches.
	  for(int i=0; i<jComboBoxAction.getItemCount(); i++){
		  	if(RTR.Action.matches((String)jComboBoxAction.getItemAt(i))){
		  		jComboBoxAction.setSelectedIndex(i);
		  		break;
		  	}
	  }
	  // Table names are compared with equals, so they must match exactly, including case.
	  for(int i=0; i<jComboBoxTable.getItemCount(); i++){
		  	if(RTR.Table.equals(jComboBoxTable.getItemAt(i))){
		  		jComboBoxTable.setSelectedIndex(i);
		  		break;
		  	}
	  }

	  // Searches the interfaces again with each item as the pattern. If an item matches, its index
	  // replaces any selection made by the first loop.
	  for(int i=0; i<jComboRTIface.getItemCount(); i++){
		  	if(RTR.Interface.matches((String)jComboRTIface.getItemAt(i))){
		  		jComboRTIface.setSelectedIndex(i);
		  		break;
		  	}
	  }
   }catch(Exception e){
      WlessLogger.LogAndMail(e);
   }
}


   /**
    * Prepares the dialog for a new rule. Every octet is set to 0, the interface list is rebuilt
    * from the local device, and each non-empty combo goes back to index 0.
    */
   void ResetEntries(){
 	  try{
   	     jTextFieldIP1.setText("0");
   	     jTextFieldIP2.setText("0");
   	     jTextFieldIP3.setText("0");
   	     jTextFieldIP4.setText("0");
   	     jTextFieldIP5.setText("0");
         jTextFieldIP6.setText("0");
   	     jTextFieldIP7.setText("0");
   	     jTextFieldIP8.setText("0");
   	     jTextFieldSub1.setText("0");
	     jTextFieldSub2.setText("0");
	     jTextFieldSub3.setText("0");
	     jTextFieldSub4.setText("0");
	     jTextFieldSub5.setText("0");
		 jTextFieldSub6.setText("0");
		 jTextFieldSub7.setText("0");
		 jTextFieldSub8.setText("0");

	      int i;
	      // The device is taken from BelveVia_MainFrame.DevVector at index
	      // AP_TabbedPane.localdevID, and its netSettings supply the interface names.
	      NetDevice dev = BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
	      NetSettings NetSets = new NetSettings();
	      NetSets=dev.netSettings;

	      // Clearing the list first keeps repeated calls from appending a second copy of the
	      // interfaces.
	      if((jComboRTIface.getItemCount()) > 0)
	        jComboRTIface.removeAllItems();

	      /**add an ALL option to interface selection list*/
	      jComboRTIface.addItem("All");

	      // Each interface is listed directly before its slave interfaces. Example: interface A
	      // with slaves A1 and A2, then interface B, gives All, A, A1, A2, B.
	      for(i=0; i<NetSets.Ifaces.size(); i++){
	   		 jComboRTIface.addItem(NetSets.Ifaces.get(i).IfaceName);
	   		 for(int j=0; j<NetSets.Ifaces.get(i).SlaveIfaces.size(); j++){
	   			 jComboRTIface.addItem(NetSets.Ifaces.get(i).SlaveIfaces.get(j).IfaceName);
	   		 }
	   	  }

	      // Index 0 selects LookUp in the action list and All in the interface list. The
	      // item-count checks keep setSelectedIndex away from empty lists.
	      if((jComboBoxAction.getItemCount() > 0))
	  	  	jComboBoxAction.setSelectedIndex(0);
	      if((jComboBoxTable.getItemCount()) > 0)
		    jComboBoxTable.setSelectedIndex(0);
	      if((jComboRTIface.getItemCount()) > 0)
		    jComboRTIface.setSelectedIndex(0);
 	  }catch(Exception e){
 	      WlessLogger.LogAndMail(e);
 	  }
    }


   /**
    * Validates the sixteen octet fields in order: source address, source subnet, destination
    * address, destination subnet. It then copies them and the combo selections into NewEntry. It
    * returns 0 at the first empty, non-numeric or out-of-range octet and turns that group's label red.
    * Later fields are then neither checked nor copied, and NewEntry keeps whatever was written
    * before the failure. It returns 1 otherwise, including when an unexpected exception was caught
    * and logged.
    */
   int FillEntry(RT_PolicyRule NewEntry){
	   // The outer try is for unexpected exceptions. Parse failures are caught per field below and
	   // return 0 at once.
	   try{
	  Integer dummy_int = new Integer(0);
      // All five group labels start black, so red marks left by an earlier failed call disappear
      // before the fields are checked again.
      jLabelAction.setForeground(Color.black);
      jLabelDestIP.setForeground(Color.black);
      jLabelSourceIP.setForeground(Color.black);
      jLabelSourceSubnet.setForeground(Color.black);
      jLabelSourceSubnet1.setForeground(Color.black);

      // matches with an empty pattern is true only for an empty field, and an empty field fails
      // the whole group.
      if((jTextFieldIP1.getText().matches(""))){
      	jLabelSourceIP.setForeground(Color.red);
      	return 0;
      }else{
    	  NewEntry.SrcIP = jTextFieldIP1.getText();
    	  try{
    		  // parseInt refuses letters and spaces. The three-character cap still lets text such
    		  // as -1 through; it parses, and the range check below then refuses it.
    		  NewEntry.SrcIP_int[0] = (Integer.parseInt(jTextFieldIP1.getText()));
    	  }catch(NumberFormatException e){ jLabelSourceIP.setForeground(Color.red);return 0;}
    		  // Values outside 0-255 are refused; by then the parsed number is already stored in
    		  // SrcIP_int.
    		  if(NewEntry.SrcIP_int[0] < 0 || NewEntry.SrcIP_int[0] > 255) {jLabelSourceIP.setForeground(Color.red); return 0;}

      jLabelSourceIP.setForeground(Color.black);
      NewEntry.SrcIP=NewEntry.SrcIP.concat(".");
      }
      if((jTextFieldIP2.getText().matches(""))){
    	  jLabelSourceIP.setForeground(Color.red);
      	return 0;
      }else{
    	  try{
    		  NewEntry.SrcIP_int[1]= (Integer.parseInt(jTextFieldIP2.getText()));
    	  }catch(NumberFormatException e){ jLabelSourceIP.setForeground(Color.red);return 0;}
    		  if(NewEntry.SrcIP_int[1] < 0 || NewEntry.SrcIP_int[1] > 255) {jLabelSourceIP.setForeground(Color.red); return 0;}

      jLabelSourceIP.setForeground(Color.black);
      NewEntry.SrcIP = NewEntry.SrcIP.concat(jTextFieldIP2.getText());
      NewEntry.SrcIP=NewEntry.SrcIP.concat(".");
      }
      if((jTextFieldIP3.getText().matches(""))){
    	  jLabelSourceIP.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.SrcIP_int[2]= (Integer.parseInt(jTextFieldIP3.getText()));
    	  }catch(NumberFormatException e){ jLabelSourceIP.setForeground(Color.red);return 0;}
    		  if(NewEntry.SrcIP_int[2] < 0 || NewEntry.SrcIP_int[2] > 255) {jLabelSourceIP.setForeground(Color.red); return 0;}

      jLabelSourceIP.setForeground(Color.black);
      NewEntry.SrcIP = NewEntry.SrcIP.concat(jTextFieldIP3.getText());
      NewEntry.SrcIP=NewEntry.SrcIP.concat(".");
      }
      if((jTextFieldIP4.getText().matches(""))){
    	  jLabelSourceIP.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.SrcIP_int[3] = (Integer.parseInt(jTextFieldIP4.getText()));
    	  }catch(NumberFormatException e){ jLabelSourceIP.setForeground(Color.red);return 0;}
    		  if(NewEntry.SrcIP_int[3] < 0 || NewEntry.SrcIP_int[3] > 255) {jLabelSourceIP.setForeground(Color.red); return 0;}

      jLabelSourceIP.setForeground(Color.black);
      NewEntry.SrcIP = NewEntry.SrcIP.concat(jTextFieldIP4.getText());
      }

      // The subnet string starts fresh from Sub1's text, as SrcIP starts from IP1, so each call
      // overwrites the previous value instead of appending to it.
      if((jTextFieldSub1.getText().matches(""))){
    	  jLabelSourceSubnet.setForeground(Color.red);
          return 0;
      }else{
    	  NewEntry.SrcSubnet = jTextFieldSub1.getText();
    	  try{
    		  NewEntry.SrcSubnet_int[0] = (Integer.parseInt(jTextFieldSub1.getText()));
    	  } catch(NumberFormatException e){ jLabelSourceSubnet.setForeground(Color.red);return 0;}
    		  if(NewEntry.SrcSubnet_int[0] < 0 || NewEntry.SrcSubnet_int[0] > 255) {jLabelSourceSubnet.setForeground(Color.red); return 0;}

      jLabelSourceSubnet.setForeground(Color.black);
      NewEntry.SrcSubnet = NewEntry.SrcSubnet.concat(".");
      }
      if((jTextFieldSub2.getText().matches(""))){
      	jLabelSourceSubnet.setForeground(Color.red);
      	return 0;
      }else{
    	  try{
    	  	  NewEntry.SrcSubnet_int[1] = (Integer.parseInt(jTextFieldSub2.getText()));
    	  } catch(NumberFormatException e){ jLabelSourceSubnet.setForeground(Color.red);return 0;}
    	  	  if(NewEntry.SrcSubnet_int[1] < 0 || NewEntry.SrcSubnet_int[1] > 255) {jLabelSourceSubnet.setForeground(Color.red); return 0;}

      jLabelSourceSubnet.setForeground(Color.black);
      NewEntry.SrcSubnet = NewEntry.SrcSubnet.concat(jTextFieldSub2.getText());
      NewEntry.SrcSubnet=NewEntry.SrcSubnet.concat(".");
      }
      if((jTextFieldSub3.getText().matches(""))){
      	jLabelSourceSubnet.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.SrcSubnet_int[2] = (Integer.parseInt(jTextFieldSub3.getText()));
    	  } catch(NumberFormatException e){ jLabelSourceSubnet.setForeground(Color.red);return 0;}
    		  if(NewEntry.SrcSubnet_int[2] < 0 || NewEntry.SrcSubnet_int[2] > 255) {jLabelSourceSubnet.setForeground(Color.red); return 0;}

      jLabelSourceSubnet.setForeground(Color.black);
      NewEntry.SrcSubnet = NewEntry.SrcSubnet.concat(jTextFieldSub3.getText());
      NewEntry.SrcSubnet=NewEntry.SrcSubnet.concat(".");
      }
      if((jTextFieldSub4.getText().matches(""))){
      	jLabelSourceSubnet.setForeground(Color.red);
          return 0;
      }else{

    	  try{
    		  NewEntry.SrcSubnet_int[3] = (Integer.parseInt(jTextFieldSub4.getText()));
    	  } catch(NumberFormatException e){ jLabelSourceSubnet.setForeground(Color.red);return 0;}
    		  if(NewEntry.SrcSubnet_int[3] < 0 || NewEntry.SrcSubnet_int[3] > 255) {jLabelSourceSubnet.setForeground(Color.red); return 0;}


      jLabelSourceSubnet.setForeground(Color.black);
      NewEntry.SrcSubnet = NewEntry.SrcSubnet.concat(jTextFieldSub4.getText());
      }

      // The destination address follows the same steps, and its failures turn jLabelDestIP red.
      if((jTextFieldIP5.getText().matches(""))){
      	jLabelDestIP.setForeground(Color.red);
          return 0;
      }else{
    	  NewEntry.DstIP = jTextFieldIP5.getText();
    	  try{
    		  NewEntry.DstIP_int[0] = (Integer.parseInt(jTextFieldIP5.getText()));
    	  } catch(NumberFormatException e){ jLabelDestIP.setForeground(Color.red);return 0;}
    		  if(NewEntry.DstIP_int[0] < 0 || NewEntry.DstIP_int[0] > 255) {jLabelDestIP.setForeground(Color.red); return 0;}


      jLabelDestIP.setForeground(Color.black);
      NewEntry.DstIP = NewEntry.DstIP.concat(".");
      }
      if((jTextFieldIP6.getText().matches(""))){
      	jLabelDestIP.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.DstIP_int[1]= (Integer.parseInt(jTextFieldIP6.getText()));
    	  }   catch(NumberFormatException e){ jLabelDestIP.setForeground(Color.red);return 0;}
    		  if(NewEntry.DstIP_int[1] < 0 || NewEntry.DstIP_int[1] > 255) {jLabelDestIP.setForeground(Color.red); return 0;}
      jLabelDestIP.setForeground(Color.black);
      NewEntry.DstIP = NewEntry.DstIP.concat(jTextFieldIP6.getText());
      NewEntry.DstIP=NewEntry.DstIP.concat(".");
      }
      if((jTextFieldIP7.getText().matches(""))){
      	jLabelDestIP.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.DstIP_int[2]= (Integer.parseInt(jTextFieldIP7.getText()));
    	   }  catch(NumberFormatException e){ jLabelDestIP.setForeground(Color.red);return 0;}
    		  if(NewEntry.DstIP_int[2] < 0 || NewEntry.DstIP_int[2] > 255) {jLabelDestIP.setForeground(Color.red); return 0;}


      jLabelDestIP.setForeground(Color.black);
      NewEntry.DstIP = NewEntry.DstIP.concat(jTextFieldIP7.getText());
      NewEntry.DstIP=NewEntry.DstIP.concat(".");
      }
      if((jTextFieldIP8.getText().matches(""))){
      	jLabelDestIP.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.DstIP_int[3]= (Integer.parseInt(jTextFieldIP8.getText()));
    	  }   catch(NumberFormatException e){ jLabelDestIP.setForeground(Color.red);return 0;}
    		  if(NewEntry.DstIP_int[3] < 0 || NewEntry.DstIP_int[3] > 255) {jLabelDestIP.setForeground(Color.red); return 0;}


      jLabelDestIP.setForeground(Color.black);
      NewEntry.DstIP=NewEntry.DstIP.concat(jTextFieldIP8.getText());
      }


      // Destination subnet failures turn jLabelSourceSubnet1 red, since that label stands on the
      // destination row.
      if((jTextFieldSub5.getText().matches(""))){
      	jLabelSourceSubnet1.setForeground(Color.red);
          return 0;
      }else{
    	  NewEntry.DstSubnet = jTextFieldSub5.getText();
    	  try{
    		  NewEntry.DstSubnet_int[0] = (Integer.parseInt(jTextFieldSub5.getText()));
    	  }  catch(NumberFormatException e){ jLabelSourceSubnet1.setForeground(Color.red);return 0;}
    		  if(NewEntry.DstSubnet_int[0] < 0 || NewEntry.DstSubnet_int[0] > 255) {jLabelSourceSubnet1.setForeground(Color.red); return 0;}

      jLabelSourceSubnet1.setForeground(Color.black);
      NewEntry.DstSubnet=NewEntry.DstSubnet.concat(".");
      }
      if((jTextFieldSub6.getText().matches(""))){
      	jLabelSourceSubnet1.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.DstSubnet_int[1] = (Integer.parseInt(jTextFieldSub6.getText()));
    	  }     catch(NumberFormatException e){ jLabelSourceSubnet1.setForeground(Color.red);return 0;}
    		  if(NewEntry.DstSubnet_int[1] < 0 || NewEntry.DstSubnet_int[1] > 255) {jLabelSourceSubnet1.setForeground(Color.red); return 0;}

      jLabelSourceSubnet1.setForeground(Color.black);
      NewEntry.DstSubnet=NewEntry.DstSubnet.concat(jTextFieldSub6.getText());
      NewEntry.DstSubnet =NewEntry.DstSubnet.concat(".");
      }
      if((jTextFieldSub7.getText().matches(""))){
      	jLabelSourceSubnet1.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.DstSubnet_int[2] = (Integer.parseInt(jTextFieldSub7.getText()));
    	  } catch(NumberFormatException e){ jLabelSourceSubnet1.setForeground(Color.red);return 0;}
    		  if(NewEntry.DstSubnet_int[2] < 0 || NewEntry.DstSubnet_int[2] > 255) {jLabelSourceSubnet1.setForeground(Color.red); return 0;}

      jLabelSourceSubnet1.setForeground(Color.black);
      NewEntry.DstSubnet=NewEntry.DstSubnet.concat(jTextFieldSub7.getText());
      NewEntry.DstSubnet =NewEntry.DstSubnet.concat(".");
      }
      if((jTextFieldSub8.getText().matches(""))){

      	jLabelSourceSubnet1.setForeground(Color.red);
          return 0;
      }else{
    	  try{
    		  NewEntry.DstSubnet_int[3]= (Integer.parseInt(jTextFieldSub8.getText()));
    	  } 	 catch(NumberFormatException e){ jLabelSourceSubnet1.setForeground(Color.red);return 0;}
    		  if(NewEntry.DstSubnet_int[3] < 0 || NewEntry.DstSubnet_int[3] > 255) {jLabelSourceSubnet1.setForeground(Color.red); return 0;}
      jLabelSourceSubnet1.setForeground(Color.black);
      NewEntry.DstSubnet=NewEntry.DstSubnet.concat(jTextFieldSub8.getText());
      }
      // The combo selections are copied only after all sixteen octets pass. Interface and Action
      // are copied as selected. Table is copied only when something is selected, so an empty table
      // list leaves NewEntry.Table as it was.
      NewEntry.Interface= (String)jComboRTIface.getSelectedItem();
      if(jComboBoxTable.getSelectedItem()!=null)
      NewEntry.Table = (String)jComboBoxTable.getSelectedItem();
      NewEntry.Action = (String)jComboBoxAction.getSelectedItem();

	   }catch(Exception e){
		   WlessLogger.LogAndMail(e);
	   }
      return 1;
   }


   /**
    * Switching the action away from LookUp puts the table selection back at index 0. Choosing
    * LookUp leaves the table untouched. The pattern has no metacharacters, so only the exact text
    * LookUp counts.
    */
   void jComboBoxAction_actionPerformed(ActionEvent e) {
	   try{
	      if(!((String)jComboBoxAction.getSelectedItem()).matches("LookUp")){
	    	  jComboBoxTable.setSelectedIndex(0);
	      }
           }catch(Exception ex){
        	   WlessLogger.LogAndMail(ex);
           }
         }
   /**
    * Wraps Class.forName so callers need not handle the checked ClassNotFoundException. A missing
    * class becomes a NoClassDefFoundError carrying the same message.
    */
   static Class loadClass(String className) {
      try {return Class.forName(className);}
      catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());    } }

   /**
    * A text document that refuses any insert that would push its length past limit. The dialog
    * uses it with limit 3 on every octet field.
    */
   class IPLimitedDocument extends PlainDocument{

	   /**
	    * Maximum number of characters. setLimit changes it only for later inserts and does not
	    * trim text already held.
	    */
	   private int limit;
	   private JTextField textField;
	   public void setLimit(int val){
		   limit = val;
	   }
	   public int getLimit(){
		   return limit;
	   }
	   /**
	    * This is the constructor used by every octet field in the dialog.
	    */
	   public IPLimitedDocument( int limit ){
	        super();
	        this.limit = limit;
	    }

	    public IPLimitedDocument(int limit, JTextField textField )
	    {
	        this(limit); // call constructor above
	        this.textField = textField;
	    }

	    /**
	     * Example: with limit 3 and 19 in the field, a typed 2 is accepted because the length
	     * becomes 3. A pasted 28 would make it 4, so it is refused whole and the field stays 19.
	     */
	    @Override
		public void insertString( int offs, String str, AttributeSet a )
	        throws BadLocationException{

	        // getLength counts only the visible text. An insert is accepted only when the text it
	        // yields stays within limit; otherwise nothing is added.
	        if ( str == null || getLength() + str.length() <= limit){
	            super.insertString( offs, str, a );
	        }

	    }



	}


}
//End of class
