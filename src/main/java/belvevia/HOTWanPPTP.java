/*
 * Builds a fixed-position Swing panel for PPTP client settings: user name, password, an
 * authentication protocol choice, an ISP name and a dial IP split into four octet fields. Each
 * octet field caps its length through IPLimitedDocument and sends key releases through
 * WAN_FocusManager to jFocusEvent_actionPerformed, which moves focus to the next octet once one is
 * full or Tab is released. getFields copies the widgets into a PPTP_conf and restoreFields loads
 * one back, so both must map the same widget to the same field. initComponents runs once from the
 * constructor and lays out every widget before either can be used.
 */
package belvevia;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class HOTWanPPTP extends JPanel {
  JLabel jLabelPPTPConfig = new JLabel();
  JLabel jLabelISPName1 = new JLabel();
  JLabel jLabelDialIP = new JLabel();
  JLabel jLabelUserName1 = new JLabel();
  /**
   * Ordered left to right by their bounds, the octet fields are IP1, IP2, IP3, IP4, and they map
   * to dial_IP[0] through dial_IP[3] in getFields and restoreFields.
   */
  JTextField jTextFieldIP1 = new JTextField();
  JTextField jTextFieldIP4 = new JTextField();
  JTextField jTextFieldIP2 = new JTextField();
  JPasswordField jPasswordFieldPPPoE1 = new JPasswordField();
  JComboBox     jComboBoxPPPoEProtocol1  = new JComboBox();
  JTextField    jTextFieldUserNamePPPoE1 = new  JTextField();
  JTextField jTextFieldIP3 = new JTextField();
  JLabel jLabelPasswd1 = new JLabel();
  JLabel jLabelProtocol1 = new JLabel();
  JPanel jPanel41 = new JPanel();
  JTextField jTextFieldPPPoEISPName1 = new JTextField();
  
  public HOTWanPPTP() {
    try {
      initComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void initComponents() throws Exception {
    // Font style 3 is bold plus italic; the style 1 used for the labels below is bold alone.
    jLabelPPTPConfig.setFont(new java.awt.Font("Dialog", 3, 12));
    jLabelPPTPConfig.setText("PPTP Client Configuration");
    jLabelPPTPConfig.setBounds(new Rectangle(21, 5, 251, 15));
    // With no layout manager every child needs explicit bounds, and the preferred size set here is
    // what a parent layout sees, since none is computed.
    setLayout(null);
    setPreferredSize(new Dimension(534, 200));
    jLabelISPName1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelISPName1.setText("ISP Name:");
    jLabelISPName1.setBounds(new Rectangle(9, 65, 63, 15));
    jLabelDialIP.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDialIP.setText("Dial IP:");
    jLabelDialIP.setBounds(new Rectangle(271, 38, 70, 15));
    
    jLabelUserName1.setBounds(new Rectangle(9, 10, 63, 15));
    jLabelUserName1.setText("User Name:");
    jLabelUserName1.setFont(new java.awt.Font("Dialog", 1, 11));
    // Replacing the document drops any earlier text, so it is set before setText; a limit of 3
    // caps the octet at three characters.
    jTextFieldIP1.setDocument(new IPLimitedDocument(3));
    jTextFieldIP1.addKeyListener(new HOTWanPPTP.WAN_FocusManager(this));
    jTextFieldIP1.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }
      public void focusGained(FocusEvent e) {
        // Selecting the whole octet on focus lets the next keystroke overwrite it; appending to a
        // full field would be rejected by the 3-character limit.
        jTextFieldIP1.setSelectionStart(0);
        jTextFieldIP1.setSelectionEnd(3);
      }
    });
    jTextFieldIP1.setText("");
    jTextFieldIP1.setBounds(new Rectangle(336, 32, 41, 21));
    jTextFieldIP4.setDocument(new IPLimitedDocument(3));
    jTextFieldIP4.addKeyListener(new HOTWanPPTP.WAN_FocusManager(this));
    jTextFieldIP4.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }
      public void focusGained(FocusEvent e) {
        jTextFieldIP4.setSelectionStart(0);
        jTextFieldIP4.setSelectionEnd(3);
      }
    });
    jTextFieldIP4.setBounds(new Rectangle(464, 32, 41, 21));
    jTextFieldIP4.setText("");
    jTextFieldIP2.setDocument(new IPLimitedDocument(3));
    jTextFieldIP2.addKeyListener(new HOTWanPPTP.WAN_FocusManager(this));
    jTextFieldIP2.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }
      public void focusGained(FocusEvent e) {
        jTextFieldIP2.setSelectionStart(0);
        jTextFieldIP2.setSelectionEnd(3);
      }
    });
    jTextFieldIP2.setBounds(new Rectangle(379, 32, 41, 21));
    jTextFieldIP2.setText("");
    jPasswordFieldPPPoE1.setBounds(new Rectangle(337, 4, 168, 21));
    jPasswordFieldPPPoE1.setText("");
    
    
    jComboBoxPPPoEProtocol1.setBounds(new Rectangle(78, 32, 103, 21));
    jTextFieldUserNamePPPoE1.setBounds(new Rectangle(78, 4, 168, 21));
    jTextFieldUserNamePPPoE1.setText("");
    jTextFieldIP3.setDocument(new IPLimitedDocument(3));
    jTextFieldIP3.addKeyListener(new HOTWanPPTP.WAN_FocusManager(this));
    jTextFieldIP3.addFocusListener(new java.awt.event.FocusListener() {
      public void focusLost(FocusEvent e) {
      }
      public void focusGained(FocusEvent e) {
        jTextFieldIP3.setSelectionStart(0);
        jTextFieldIP3.setSelectionEnd(3);
      }
    });
    jTextFieldIP3.setText("");
    jTextFieldIP3.setBounds(new Rectangle(421, 32, 41, 21));
    jLabelPasswd1.setBounds(new Rectangle(271, 10, 70, 15));
    jLabelPasswd1.setText("Password:");
    jLabelPasswd1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelProtocol1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelProtocol1.setText("Protocol:");
    jLabelProtocol1.setBounds(new Rectangle(9, 38, 63, 15));
    // Children added to jPanel41 use bounds relative to it, so the user name field at y 4 sits at
    // y 31 within this panel (27 + 4).
    jPanel41.setBounds(new Rectangle(23, 27, 511, 139));
    jPanel41.setLayout(null);
    jTextFieldPPPoEISPName1.setText("");
    jTextFieldPPPoEISPName1.setBounds(new Rectangle(78, 59, 168, 21));
    add(jLabelPPTPConfig, null);
    add(jPanel41, null);
    jPanel41.add(jLabelUserName1, null);
    jPanel41.add(jComboBoxPPPoEProtocol1, null);
    jPanel41.add(jLabelPasswd1, null);
    jPanel41.add(jLabelProtocol1, null);
    jPanel41.add(jTextFieldUserNamePPPoE1, null);
    jPanel41.add(jLabelISPName1, null);
    jPanel41.add(jTextFieldPPPoEISPName1, null);
    jPanel41.add(jPasswordFieldPPPoE1, null);
    jPanel41.add(jLabelDialIP, null);
    jPanel41.add(jTextFieldIP1, null);
    jPanel41.add(jTextFieldIP2, null);
    jPanel41.add(jTextFieldIP3, null);
    jPanel41.add(jTextFieldIP4, null);
    
    // Insertion order fixes the AUTH_Type numbering used by getFields and restoreFields: 0 NONE, 1
    // PAP, 2 CHAP. The first item added becomes the selection, so the default index is 0.
    jComboBoxPPPoEProtocol1.addItem("NONE");
    jComboBoxPPPoEProtocol1.addItem("PAP");
    jComboBoxPPPoEProtocol1.addItem("CHAP");
  }
                class IPLimitedDocument extends PlainDocument
                {
                              private int limit;
                              private JTextField textField;
                              /**
                               * A new limit affects later inserts only; text already in the
                               * document is not trimmed.
                               */
                              public void setLimit( int limit){
                                            this.limit = limit;
                              }
                              public int getLimit(){
                                            return limit;
                              }
                              public IPLimitedDocument( int limit)
                              {
                                            super();
                                            this.limit = limit;
                              } // constructor
                              public IPLimitedDocument( int limit, JTextField textField)
                              {
                                            this(limit);
                                            this.textField = textField;
                              }
                              /**
                               * The text after the insert must fit the limit, so a field of limit 3
                               * never holds more than 3 characters, typed or pasted.
                               */
                              public void insertString( int offs, String str, AttributeSet a)throws BadLocationException
                              {
                                            // A null string goes straight to the superclass.
                                            // Pasting "23" into a field holding "19" gives 2 + 2 =
                                            // 4 > 3, so the whole insert is dropped, not cut to
                                            // "192". Only length is checked, so letters are
                                            // accepted.
                                            if (str == null || getLength() + str.length() <= limit)
                                                super.insertString(offs, str, a);
                              } // insertString
                }
                // moves the focus across the dial IP octet fields (16 = Shift, 9 = Tab)
                void jFocusEvent_actionPerformed(KeyEvent e)
                {
                    // Releasing Shift only reselects IP1's text and returns early, so none of the
                    // advance checks below run for a Shift key.
                    if(e.getKeyCode()==16) 
                    {
                            if(jTextFieldIP1.hasFocus())
                            {
                                jTextFieldIP1.setSelectionStart(0);
                                jTextFieldIP1.setSelectionEnd(3);
                            }
                        return;
                    }

                    // Runs on key release, so the length already includes the character just
                    // typed: entering "1", "9", "2" moves focus to IP2 on the third release.
                    // Selection is set here along with the focus request so the next digit
                    // replaces IP2's old value.
                    if (jTextFieldIP1.hasFocus() && (jTextFieldIP1.getText().length() == 3 || 
                                                (e.getKeyCode()==9 ) ) )  {
                            jTextFieldIP2.requestFocus();
                            jTextFieldIP2.setSelectionStart(0);
                            jTextFieldIP2.setSelectionEnd(3);
                    }
                    else if (jTextFieldIP2.hasFocus() && (jTextFieldIP2.getText().length() == 3 && jTextFieldIP2.getSelectionStart() != 0  || 
                                                (e.getKeyCode()==9 ) ) ){
                            jTextFieldIP3.requestFocus();
                            jTextFieldIP3.setSelectionStart(0);
                            jTextFieldIP3.setSelectionEnd(3);
                    } 
                    else if (jTextFieldIP3.hasFocus() && (jTextFieldIP3.getText().length() == 3 && jTextFieldIP3.getSelectionStart() != 0  || 
                                                (e.getKeyCode()==9  ) ) ){
                            jTextFieldIP4.requestFocus();
                            jTextFieldIP4.setSelectionStart(0);
                            jTextFieldIP4.setSelectionEnd(3);
                    }
                    else if (jTextFieldIP4.hasFocus() && (jTextFieldIP4.getText().length() != 3 || jTextFieldIP4.getSelectionStart() == 0) && 
                        (e.getKeyCode()==9)  ) 
                    {
                    }

                }
                /**
                 * Each octet field gets its own instance. Only keyReleased acts, because
                 * keyPressed and keyTyped arrive before the typed character is in the document, so
                 * the length checks would see one character too few.
                 */
                class WAN_FocusManager implements KeyListener {
                  HOTWanPPTP adaptee;
                  WAN_FocusManager(HOTWanPPTP adaptee) {
                    this.adaptee = adaptee;
                  }
                  public void keyReleased(KeyEvent e) {
                      adaptee.jFocusEvent_actionPerformed(e);
                  }
                  public void keyPressed(KeyEvent e) {
                  }
                  public void keyTyped(KeyEvent e) {
                  }
                }
                /**
                 * Copies the widget values into conf; AUTH_Type takes the combo index, 0 for NONE,
                 * 1 for PAP, 2 for CHAP.
                 */
                public void getFields(PPTP_conf conf)
                {
                    Integer tmp = new Integer(0);;
                    conf.AUTH_Type      = jComboBoxPPPoEProtocol1.getSelectedIndex();
                    conf.Domain_Name    = jTextFieldPPPoEISPName1.getText();
                    conf.UserName    = jTextFieldUserNamePPPoE1.getText();
                    conf.UserPasswd = jPasswordFieldPPPoE1.getText();
                    conf.AUTH_Type = jComboBoxPPPoEProtocol1.getSelectedIndex();
                    
                    try
                    {
                        // Octets parse in order and any failure zeroes all four: with "192",
                        // "168", "", "1" the empty third field throws, so the 192 and 168 already
                        // stored are reset and dial_IP ends as 0, 0, 0, 0. Values are not
                        // range-checked, so "300" is stored as 300.
                        conf.dial_IP[0]=Integer.parseInt(jTextFieldIP1.getText().trim());
                        conf.dial_IP[1]=Integer.parseInt(jTextFieldIP2.getText().trim());
                        conf.dial_IP[2]=Integer.parseInt(jTextFieldIP3.getText().trim());
                        conf.dial_IP[3]=Integer.parseInt(jTextFieldIP4.getText().trim());
                    }
                    catch(Exception ex)
                    {
                        conf.dial_IP[0]=0;
                        conf.dial_IP[1]=0;
                        conf.dial_IP[2]=0;
                        conf.dial_IP[3]=0;
                    }
                    
                    
                }
                /**
                 * Loads conf into the widgets. setSelectedIndex runs first and throws
                 * IllegalArgumentException when AUTH_Type is below -1 or not under 3, the combo's
                 * item count, leaving every field below unchanged.
                 */
                public void restoreFields(PPTP_conf conf)
                {
                    Integer tmp = new Integer(0);;
                    jComboBoxPPPoEProtocol1.setSelectedIndex(conf.AUTH_Type);
                    jTextFieldPPPoEISPName1.setText(conf.Domain_Name);
                    jTextFieldUserNamePPPoE1.setText(conf.UserName);
                    jPasswordFieldPPPoE1.setText(conf.UserPasswd);
                    // Each octet goes through IPLimitedDocument, so a value longer than three
                    // characters, such as 1000, is rejected and leaves that field empty, while a
                    // value such as -5 fits.
                    jTextFieldIP1.setText(Integer.toString(conf.dial_IP[0]));
                    jTextFieldIP2.setText(Integer.toString(conf.dial_IP[1]));
                    jTextFieldIP3.setText(Integer.toString(conf.dial_IP[2]));
                    jTextFieldIP4.setText(Integer.toString(conf.dial_IP[3]));

                    
                }
                
}
