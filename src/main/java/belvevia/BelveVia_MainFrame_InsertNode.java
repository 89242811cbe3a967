/*
 * Builds a modal dialog for entering a node: four octet fields capped at three characters each, an
 * alias, an SSH password, a destination port preset to 3517 and an icon list, all placed by
 * absolute bounds. Each octet field selects its whole text on focus, so typing overwrites the
 * octet instead of being refused by the cap. jFormat_actionPerformed moves focus through the
 * octets and on to the alias field as keys arrive. The Escape key, the window close box and the
 * Cancel button all lead to cancel, which disposes the dialog, and resetFields restores the empty
 * state.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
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
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

public class BelveVia_MainFrame_InsertNode extends JDialog implements ActionListener{
  JPanel panel1=new JPanel();
   ImageIcon image1 = new ImageIcon();
  MaskFormatter fmt=null;
  static Object[] ListData=new Object[100];
 
/**
 * Add node panel
 */
  JPanel jPanel1 = new JPanel();
  JButton InsertOK = new JButton();
  JButton jButtonAddNode = new JButton();
  JLabel jDevIP= new JLabel();
  JLabel jInsertAlias = new JLabel();
  JTextField jAliasField = new JTextField();
  JTextField jTextIP1=new JTextField();

  JTextField jTextIP2=new JTextField();
  JTextField jTextIP3=new JTextField();
  JTextField jTextIP4=new JTextField();
 TitledBorder titledBorder1;
 TitledBorder titledBorder2;
  
  JLabel jIPSets=new JLabel();
  JLabel jSSHSetts=new JLabel();
  JPasswordField jPasswordSSHField=new JPasswordField();
  JLabel jInsertPasswordSSH=new JLabel();
  JButton jButtonCancel = new JButton();
  JList jListIcon=new JList();
  JScrollPane jScrollPane1 = new JScrollPane();
  TitledBorder titledBorder3;
  JLabel jIPSets1=new JLabel();
  JLabel jInsertPasswordSSH1=new JLabel();
  JTextField jTextFieldDestPort=new JTextField();
  /**
   * Construct the dialog
   */
  public BelveVia_MainFrame_InsertNode(Frame parent) {super(parent, true);
             // Enabling window events lets processWindowEvent receive WINDOW_CLOSING even though
             // no WindowListener is added.
             enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      initComponents();
    }
    catch(Exception e) {
      // An Exception from initComponents is only printed, so the dialog still exists with whatever
      // layout was built before the failure. An Error such as the NoClassDefFoundError from
      // loadClass is not caught here and escapes the constructor.
      e.printStackTrace();
    }
  }
  /**
   * Component initialization
   *
   * @throws java.lang.Exception
   */
  private void initComponents() throws Exception
  {
    // ESCAPE KEY PRESSED -> CLOSE DIALOG
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
           cancel();
      }
    };
    // The binding is on the root pane for WHEN_IN_FOCUSED_WINDOW, so Escape closes the dialog
    // whichever child component holds the focus.
    this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
      
   titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    
   jTextIP1.addKeyListener(
    new jInsFormat_actionAdapter(this));
   jTextIP2.addKeyListener(
    new jInsFormat_actionAdapter(this));
   jTextIP3.addKeyListener(
    new jInsFormat_actionAdapter(this));
 jTextIP4.addKeyListener(
    new jInsFormat_actionAdapter(this));
 
    
    // The cap of three must stay in step with the 0..3 selections below and the length()==3 checks
    // in jFormat_actionPerformed. Changing one of them alone breaks either the auto-advance or the
    // overwrite on focus.
    jTextIP1.setDocument(new CharLimitedDocument(3));
    jTextIP2.setDocument(new CharLimitedDocument(3));
    jTextIP3.setDocument(new CharLimitedDocument(3));
    jTextIP4.setDocument(new CharLimitedDocument(3));

  
    // Selecting the whole octet on focus lets the next keystroke replace it: replacing a selection
    // removes the old text before inserting, so the three-character cap does not refuse the new
    // digit. The text component clamps the end of 3 to the current length, so a short or empty
    // field is also handled.
    jTextIP1.addFocusListener(new FocusListener()
    {
     public void focusLost(FocusEvent e)
     {}

     public void focusGained(FocusEvent e)
     {
      jTextIP1.setSelectionStart(0);
      jTextIP1.setSelectionEnd(3);
     }
    });
    
    jTextIP2.addFocusListener(new FocusListener()
    {
     public void focusLost(FocusEvent e)
     {}

     public void focusGained(FocusEvent e)
     {
      jTextIP2.setSelectionStart(0);
      jTextIP2.setSelectionEnd(3);
     }
    });

    jTextIP3.addFocusListener(new FocusListener()
    {
     public void focusLost(FocusEvent e)
     {}
     public void focusGained(FocusEvent e)
     {
      jTextIP3.setSelectionStart(0);
      jTextIP3.setSelectionEnd(3);
     }
    });

 jTextIP4.addFocusListener(new FocusListener()
    {
     public void focusLost(FocusEvent e)
     {}
     public void focusGained(FocusEvent e)
     {
      jTextIP4.setSelectionStart(0);
      jTextIP4.setSelectionEnd(3);
     }
    });

	// frameClass is filled on first use. The image is looked up next to BelveVia_MainFrame. If
	// the resource is missing, getResource returns null and ImageIcon throws, which ends
	// initComponents before the layout below is built.
	image1 =
        new ImageIcon( (frameClass == null ? (frameClass = loadClass(
        "belvevia.BelveVia_MainFrame")) : frameClass).
                      getResource("about.png"));

        // A VENDOR value of 0 picks the Ikarus title, and every other value falls to the generic
        // title.
        switch ( IkarusStaticConf.VENDOR )
        {
          case 0:
        setTitle("Insert Ikarus node");break;
          default:
        setTitle("Insert New node");break;
        }

	// With a null layout, children are placed only by their setBounds calls, so each component
	// added below needs explicit bounds or it stays at zero size. The preferred size is what gives
	// panel1 its extent inside the BorderLayout center.
	panel1.setLayout(null);panel1.setBackground(java.awt.Color.lightGray);
    panel1.setPreferredSize(new Dimension(610, 215));

	jPanel1.setLayout(null);
	InsertOK.setBounds(new Rectangle(195, 148, 89, 25));

    InsertOK.setText("Ok");
	InsertOK.addActionListener(this);

	jButtonAddNode.setBounds(new Rectangle(86, 148, 89, 25));
	jButtonAddNode.setText("Add");

	jDevIP.setFont(new Font("Dialog", 1, 12));
	jDevIP.setText("IP Address:");
	jDevIP.setBounds(new Rectangle(23, 40, 72, 16));
	jPanel1.setBackground(SystemColor.activeCaptionBorder);
	jPanel1.setBorder(titledBorder2);
	jPanel1.setBounds(new Rectangle(18, 22, 571, 177));
	jInsertAlias.setText("alias:");
	jInsertAlias.setBounds(new Rectangle(260, 38, 41, 16));
	jInsertAlias.setToolTipText("This optional field helps you to distinguish " +
		"devices in Topology view");
	jInsertAlias.setFont(new Font("Dialog", 1, 12));
	jAliasField.setBounds(new Rectangle(300, 37, 111, 19));
	jTextIP1.setText("");
	jTextIP1.setBounds(new Rectangle(99, 34, 37, 21));
	jTextIP2.setBounds(new Rectangle(141, 34, 36, 21));
	jTextIP2.setText("333");
	jTextIP2.setText("");
	jTextIP3.setBounds(new Rectangle(180, 34, 35, 21));
	jTextIP3.setText("");
	jTextIP4.setText("");
	jTextIP4.setText("");
	jTextIP4.setBounds(new Rectangle(217, 34, 36, 21));
	jIPSets.setFont(new Font("Dialog", 1, 13));
	jIPSets.setToolTipText("");
	jIPSets.setForeground(GuiProperties.DescColor);
	jIPSets.setBounds(new Rectangle(23, 11, 111, 16));
    jIPSets.setText("IP Settings");
	jIPSets.setForeground(GuiProperties.DescColor);

	jSSHSetts.setFont(new Font("Dialog", 1, 13));
	jSSHSetts.setToolTipText("Used for FW upgrade and execution of Test Tools");
    jSSHSetts.setForeground(GuiProperties.DescColor);
	jSSHSetts.setBounds(new Rectangle(23, 72, 128, 16));
	jSSHSetts.setForeground(GuiProperties.DescColor);
	jSSHSetts.setText("SSH Settings");
	jPasswordSSHField.setBounds(new Rectangle(99, 92, 312, 19));
	jPasswordSSHField.setText("");
	jTextFieldDestPort.setText("3517");
	jInsertPasswordSSH.setFont(new Font("Dialog", 1, 12));
	jInsertPasswordSSH.setToolTipText("");
	jInsertPasswordSSH.setBounds(new Rectangle(23, 95, 73, 16));
	jInsertPasswordSSH.setText("Password:");
	jButtonCancel.setBounds(new Rectangle(303, 148, 89, 25));
	jButtonCancel.setText("Cancel");
	jButtonCancel.addActionListener(new BelveVia_MainFrame_InsertNode_jButtonCancel_actionAdapter(this));
        // The list holds eleven placeholder entries, and how each entry is drawn is left entirely
        // to IconListRender.
        Object [] IconObjects={"","","","","","","","","","",""};
        jListIcon.setListData(IconObjects);
        jListIcon.setCellRenderer(new IconListRender());
        jListIcon.setSelectionBackground(java.awt.Color.lightGray);
        // A fixed height of 45 pixels makes every row the same height whatever the renderer
        // returns. With the 78-pixel-high scroll pane set below, fewer than two rows are visible
        // at a time.
        jListIcon.setFixedCellHeight(45);
	jScrollPane1.setBorder(titledBorder3);
    jScrollPane1.setBounds(new Rectangle(444, 36, 102, 78));
	jIPSets1.setForeground(GuiProperties.DescColor);
	jIPSets1.setText("Displayed Icon");
	jIPSets1.setBounds(new Rectangle(444, 11, 111, 16));
	jIPSets1.setForeground(GuiProperties.DescColor);
	jIPSets1.setToolTipText("");
	jIPSets1.setFont(new Font("Dialog", 1, 13));
	jInsertPasswordSSH1.setText("Dest Port:");
	jInsertPasswordSSH1.setBounds(new Rectangle(23, 122, 73, 16));
	jInsertPasswordSSH1.setToolTipText("");
	jInsertPasswordSSH1.setFont(new Font("Dialog", 1, 12));
	jTextFieldDestPort.setText("3517");
	jTextFieldDestPort.setBounds(new Rectangle(99, 117, 65, 21));
   panel1.add(jPanel1, null);
	this.getContentPane().add(panel1, BorderLayout.CENTER);
	jPanel1.add(jTextIP1, null);
	jPanel1.add(jAliasField, null);
	jPanel1.add(jIPSets, null);
	jPanel1.add(jDevIP, null);
	jPanel1.add(jPasswordSSHField, null);
	jPanel1.add(jTextIP2, null);
	jPanel1.add(jTextIP3, null);
	jPanel1.add(jTextIP4, null);
	jPanel1.add(jInsertAlias, null);
	jPanel1.add(jSSHSetts, null);
	jPanel1.add(jInsertPasswordSSH, null);
	jPanel1.add(jScrollPane1, null);
	jPanel1.add(jIPSets1, null);
	jPanel1.add(jButtonAddNode, null);
	jPanel1.add(InsertOK, null);
	jPanel1.add(jButtonCancel, null);
	jPanel1.add(jInsertPasswordSSH1, null);
	jPanel1.add(jTextFieldDestPort, null);
	jScrollPane1.getViewport().add(jListIcon, null);
    this.setResizable(true);

  }
   /**
   * Overridden so the dialog is closed when the window is closing
   */
  protected void processWindowEvent(WindowEvent e) {
    // cancel disposes the window first, and the event is then still passed to the superclass so
    // the dialog's normal closing handling runs.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }
  /**
   * Close the dialog
   */
  void cancel() {
    dispose();
  }

  public void actionPerformed(ActionEvent e) {
      if(e.getSource() == InsertOK) {
      }
  }
/**
   * Clears all input fields of the dialog
   */
  public void resetFields() {
    // Every setText goes through the field's document, so the octets are emptied through
    // CharLimitedDocument. The port is reset to the same 3517 preset used in initComponents. Any
    // failure is handed to WlessLogger.LogAndMail rather than thrown to the caller.
    try{
        jAliasField.setText("");
        jTextIP1.setText("");
        jTextIP2.setText("");
        jTextIP3.setText("");
        jTextIP4.setText("");
        jPasswordSSHField.setText("");
        jTextFieldDestPort.setText("3517");
      }catch(Exception e){
      WlessLogger.LogAndMail(e);
    }
  }
   void jFormat_actionPerformed(KeyEvent e) {
    // Moves the focus to the next IP octet field once the current one is full or TAB is pressed
    try{
      // Arrow keys return early, so moving the caret inside an octet never triggers an advance to
      // the next field.
      if (e.getKeyCode() == e.VK_LEFT || e.getKeyCode() == e.VK_RIGHT)
          return;
      if (e.getKeyCode() == e.VK_SHIFT) // Shift selects the whole focused field
      {
        if(jTextIP1.hasFocus()){
                    jTextIP1.setSelectionStart(0);
                    jTextIP1.setSelectionEnd(3);
              }else if (jTextIP2.hasFocus()) {
                jTextIP2.setSelectionStart(0);
                jTextIP2.setSelectionEnd(3);
              }else if(jTextIP3.hasFocus()){
                    jTextIP3.setSelectionStart(0);
                    jTextIP3.setSelectionEnd(3);
              }else if(jTextIP4.hasFocus()){
                    jTextIP4.setSelectionStart(0);
                    jTextIP4.setSelectionEnd(3);
              }
              return;
      }

      // The first octet advances on length 3 alone. Later octets also require a selection start
      // other than 0.
      if(jTextIP1.hasFocus() && (jTextIP1.getText().length()==3 || (e.getKeyCode() == e.VK_TAB)) ) {
            jTextIP2.requestFocus();
            jTextIP2.setSelectionStart(0);
            jTextIP2.setSelectionEnd(3);
      }
      else if (jTextIP2.hasFocus() && ( (jTextIP2.getText().length()==3 && jTextIP2.getSelectionStart()!=0) ||(e.getKeyCode() == e.VK_TAB))) {
            jTextIP3.requestFocus();
            jTextIP3.setSelectionStart(0);
            jTextIP3.setSelectionEnd(3);
              }
      else if(jTextIP3.hasFocus() && ( (jTextIP3.getText().length()==3 && jTextIP3.getSelectionStart()!=0) ||(e.getKeyCode() == e.VK_TAB) ) ) {
            jTextIP4.setSelectionStart(0);
            jTextIP4.setSelectionEnd(3);
            jTextIP4.requestFocus();
      }else if (jTextIP4.hasFocus() && ( (jTextIP4.getText().length()==3 && jTextIP4.getSelectionStart()!=0) ||(e.getKeyCode() == e.VK_TAB) ))
            jAliasField.requestFocus();
    }catch(Exception ex)
    { WlessLogger.LogAndMail(ex); }
  }
  void jButtonCancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  /**
   * frameClass is static, so the class lookup done for the icon is shared by every instance of the
   * dialog.
   */
  static Class frameClass;
  /**
   * A failed lookup is rethrown as NoClassDefFoundError, which is an Error and not an Exception.
   * It therefore passes the throws Exception of initComponents and the catch block in the
   * constructor.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Each octet field gets its own instance, so every field has its own limit. setLimit affects
   * only later inserts, and text already longer than a new limit is left as it is.
   */
  class CharLimitedDocument extends PlainDocument{
        private int maxChars;
         private JTextField textField;

        public void setLimit(int limit) {
                this.maxChars = limit;
               }

        public int getLimit() {
           return this.maxChars;
               }

        public CharLimitedDocument(int limit){
               this.maxChars = limit;
               }

    public CharLimitedDocument(int limit,JTextField textField){
      this(limit);
      this.textField = textField;
               }

        /**
         * An insert is either applied whole or dropped. The check adds the length of str to the
         * current text length.
         */
        public void insertString( int offs, String str,
           AttributeSet a ) throws BadLocationException {
           // With a limit of 3, inserting "3" into "12" gives 2 + 1 = 3, so it is applied. Pasting
           // "34" into "12" gives 2 + 2 = 4, so nothing at all is inserted.
           if ( str == null || this.getLength() + str.length() <= this.maxChars )
              super.insertString( offs, str, a );
               }
     }
}
