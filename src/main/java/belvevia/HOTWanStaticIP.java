/*
 * Shows sixteen one-octet text fields in four rows of four, for an address, a subnet mask, a DNS
 * server and a gateway, and moves those values between the fields and the program's interface and
 * device settings objects. Every field gets its own IPLimitedDocument, which drops periods and
 * refuses any insert that would take the field past three characters. Every field also gets a
 * WANStatic_FocusManager, which hands each key release to jFocusEvent_actionPerformed so the
 * cursor jumps to the next field. A focus listener on each field selects its text, so typing
 * overwrites the whole octet. setIPsets fills the fields from a NetIface and from the netSettings
 * of the device at HotSpotTab.localdevID in BelveVia_MainFrame.DevVector, and getFields parses
 * them back into the same places, so both need that entry to exist and to be a NetDevice.
 */
package belvevia;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Fields are numbered in reading order: 1 to 4 are the address row at y 23, 5 to 8 the subnet row
 * at y 49, 9 to 12 the DNS row at y 75 and 13 to 16 the gateway row at y 101. The number decides
 * both the place in the focus chain and the array slot each field reads and writes.
 */
public class HOTWanStaticIP extends JPanel  {
       /**
        * Heading label whose text is set to "Static IP Configuration" in initComponents.
        */
       JLabel jLabelPPTPConfig = new JLabel();
       JLabel jLabelIPAddress = new JLabel();
       JTextField jTextFieldIP1 = new JTextField();
       JTextField jTextFieldIP2 = new JTextField();
       JTextField jTextFieldIP3 = new JTextField();
       JTextField jTextFieldIP4 = new JTextField();
       JLabel jLabelIPAddressSubnet = new JLabel();
       /**
        * Fields 5 to 8 carry the subnet octets and 9 to 12 the DNS octets, which setIPsets and
        * getFields map to Subnet_int and DNS1_char slots 0 to 3.
        */
       JTextField jTextFieldIP5 = new JTextField();
       JTextField jTextFieldIP6 = new JTextField();
       JTextField jTextFieldIP7 = new JTextField();
       JTextField jTextFieldIP8 = new JTextField();
       JTextField jTextFieldIP9 = new JTextField();
       JTextField jTextFieldIP10 = new JTextField();
       JTextField jTextFieldIP11 = new JTextField();
       JTextField jTextFieldIP12 = new JTextField();
       JLabel jLabelIPAddressDNS = new JLabel();
       /**
        * Fields 13 to 16 carry the gateway octets, stored in GW_char slots 0 to 3.
        */
       JTextField jTextFieldIP13 = new JTextField();
       JTextField jTextFieldIP14 = new JTextField();
       JTextField jTextFieldIP15 = new JTextField();
       JTextField jTextFieldIP16 = new JTextField();
       /**
        * Label for the fourth row; its text is "Gateway:", and it sits beside fields 13 to 16.
        */
       JLabel jLabelIPAddressSubnet2 = new JLabel();

               
        /**
         * Any exception from initComponents is printed and swallowed, so the panel is still
         * constructed, holding whatever had been set up before the failure.
         */
        public HOTWanStaticIP() {
              
             try { 
                    initComponents();
            }
            catch(Exception e) {
            
               e.printStackTrace();
            
            }
              
        }
        
   
     /**
      * Documents are installed before the listeners and before any setText, so every later text
      * change, including those from setIPsets, passes through the three-character limit. Positions
      * come last because the panel uses no layout manager.
      */
     private void initComponents() throws Exception  {
                
               // Each field needs its own document instance; fields that shared one would show and
               // edit the same text.
               jTextFieldIP1.setDocument(new IPLimitedDocument(3));
               jTextFieldIP2.setDocument(new IPLimitedDocument(3));
               jTextFieldIP3.setDocument(new IPLimitedDocument(3));
               jTextFieldIP4.setDocument(new IPLimitedDocument(3));
               jTextFieldIP5.setDocument(new IPLimitedDocument(3));
               jTextFieldIP6.setDocument(new IPLimitedDocument(3));
               jTextFieldIP7.setDocument(new IPLimitedDocument(3));
               jTextFieldIP8.setDocument(new IPLimitedDocument(3));    
               jTextFieldIP9.setDocument(new IPLimitedDocument(3));
               jTextFieldIP10.setDocument(new IPLimitedDocument(3));
               jTextFieldIP11.setDocument(new IPLimitedDocument(3));
               jTextFieldIP12.setDocument(new IPLimitedDocument(3));   
               jTextFieldIP13.setDocument(new IPLimitedDocument(3));
               jTextFieldIP14.setDocument(new IPLimitedDocument(3));
               jTextFieldIP15.setDocument(new IPLimitedDocument(3));
               jTextFieldIP16.setDocument(new IPLimitedDocument(3));
                 
              // The key listener acts on key release and drives the forward jump, while the focus
              // listener selects the octet whenever the field gains focus, whether by that jump,
              // by Tab or by a mouse click.
              jTextFieldIP1.addKeyListener(new WANStatic_FocusManager(this));
              jTextFieldIP1.addFocusListener(new java.awt.event.FocusListener() {
            
           public void focusLost(FocusEvent e) {
           }

           public void focusGained(FocusEvent e) {
                  // With a limit of 3, selecting 0 to 3 covers the whole octet, and on shorter
                  // text JTextComponent clamps the end to the text length. Typing over a selection
                  // removes it before inserting, so the next digit passes the limit check: over a
                  // selected "192" the check sees 0 + 1.
                  jTextFieldIP1.setSelectionStart(0); 
                  jTextFieldIP1.setSelectionEnd(3);
           }
        });
           
        
        
        // Same pair of listeners as field 1; only the field reference differs, and the pattern
        // repeats for every field down to 16.
        jTextFieldIP2.addKeyListener(new WANStatic_FocusManager(this));
        jTextFieldIP2.addFocusListener(new java.awt.event.FocusListener() {
            
           public void focusLost(FocusEvent e) {
           }

           public void focusGained(FocusEvent e) {
               jTextFieldIP2.setSelectionStart(0); 
               jTextFieldIP2.setSelectionEnd(3);
           }
        });
        
        
        
        jTextFieldIP3.addKeyListener(new WANStatic_FocusManager(this));
        jTextFieldIP3.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP3.setSelectionStart(0); 
             jTextFieldIP3.setSelectionEnd(3);
          }
        });
        
        
        jTextFieldIP4.addKeyListener(new WANStatic_FocusManager(this));
        jTextFieldIP4.addFocusListener(new java.awt.event.FocusListener() {
            
           public void focusLost(FocusEvent e) {
           }

           public void focusGained(FocusEvent e) {
              jTextFieldIP4.setSelectionStart(0); 
              jTextFieldIP4.setSelectionEnd(3);
           }
        });
        
        
        jTextFieldIP5.addKeyListener(new WANStatic_FocusManager(this));
        jTextFieldIP5.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP5.setSelectionStart(0); 
             jTextFieldIP5.setSelectionEnd(3);
          }
        });
        
        
         jTextFieldIP6.addKeyListener(new WANStatic_FocusManager(this));
         jTextFieldIP6.addFocusListener(new java.awt.event.FocusListener() {
            
           public void focusLost(FocusEvent e) {
           }

           public void focusGained(FocusEvent e) {
              jTextFieldIP6.setSelectionStart(0); 
              jTextFieldIP6.setSelectionEnd(3);
           }
        });
        
        
         
         jTextFieldIP7.addKeyListener(new WANStatic_FocusManager(this));
         jTextFieldIP7.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP7.setSelectionStart(0); 
             jTextFieldIP7.setSelectionEnd(3);
          }
        });
        
        
         jTextFieldIP8.addKeyListener(new WANStatic_FocusManager(this));
         jTextFieldIP8.addFocusListener(new java.awt.event.FocusListener() {
            
           public void focusLost(FocusEvent e) {
           }

           public void focusGained(FocusEvent e) {
              jTextFieldIP8.setSelectionStart(0); 
              jTextFieldIP8.setSelectionEnd(3);
           }
        });
        
        
        jTextFieldIP9.addKeyListener(new WANStatic_FocusManager(this));
        jTextFieldIP9.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP9.setSelectionStart(0); 
             jTextFieldIP9.setSelectionEnd(3);
          }
        });
        
         jTextFieldIP10.addKeyListener(new WANStatic_FocusManager(this));
         jTextFieldIP10.addFocusListener(new java.awt.event.FocusListener() {
            
           public void focusLost(FocusEvent e) {
           }

           public void focusGained(FocusEvent e) {
              jTextFieldIP10.setSelectionStart(0); 
              jTextFieldIP10.setSelectionEnd(3);
           }
        });
        
        
          jTextFieldIP11.addKeyListener(new WANStatic_FocusManager(this));
          jTextFieldIP11.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP11.setSelectionStart(0); 
             jTextFieldIP11.setSelectionEnd(3);
          }
        });
        
        
          jTextFieldIP12.addKeyListener(new WANStatic_FocusManager(this));
          jTextFieldIP12.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP12.setSelectionStart(0); 
             jTextFieldIP12.setSelectionEnd(3);
          }
        });
          
          
          jTextFieldIP13.addKeyListener(new WANStatic_FocusManager(this));
          jTextFieldIP13.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP13.setSelectionStart(0); 
             jTextFieldIP13.setSelectionEnd(3);
          }
        });
          
          
          
          jTextFieldIP14.addKeyListener(new WANStatic_FocusManager(this));
          jTextFieldIP14.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP14.setSelectionStart(0); 
             jTextFieldIP14.setSelectionEnd(3);
          }
        });
          
          
          
          jTextFieldIP15.addKeyListener(new WANStatic_FocusManager(this));
          jTextFieldIP15.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP15.setSelectionStart(0); 
             jTextFieldIP15.setSelectionEnd(3);
          }
        });
        
        jTextFieldIP16.addKeyListener(new WANStatic_FocusManager(this));
        jTextFieldIP16.addFocusListener(new java.awt.event.FocusListener() {
            
          public void focusLost(FocusEvent e) {
          }

          public void focusGained(FocusEvent e) {
             jTextFieldIP16.setSelectionStart(0); 
             jTextFieldIP16.setSelectionEnd(3);
          }
        });
        
        
        
          // Style 3 is Font.BOLD combined with Font.ITALIC; the row labels below use style 1, bold
          // only.
          jLabelPPTPConfig.setFont(new Font("Dialog", 3, 12));
          jLabelPPTPConfig.setText("Static IP Configuration");
          jLabelPPTPConfig.setBounds(new Rectangle(21, 5, 251, 15));
                
          // With a null layout the bounds below fix every position and size, and the panel
          // computes no size of its own, so a preferred size of 400 by 200 is given for whatever
          // container holds it.
          setLayout(null);
          setPreferredSize(new Dimension(400, 200));
          jLabelIPAddress.setFont(new Font("Dialog", 1, 11));
          jLabelIPAddress.setText("IP Address:");
          jLabelIPAddress.setBounds(new Rectangle(29, 29, 71, 15));
          jTextFieldIP1.setText("");
          // Columns sit at x 97, 143, 188 and 234, each 39 wide, and rows step by 26 from y 23;
          // each label is placed 6 lower than its row so it lines up with the field text.
          jTextFieldIP1.setBounds(new Rectangle(97, 23, 39, 21));
          jTextFieldIP2.setBounds(new Rectangle(143, 23, 39, 21));
          jTextFieldIP2.setText("");
          jTextFieldIP3.setBounds(new Rectangle(188, 23, 39, 21));
          jTextFieldIP3.setText("");
          jTextFieldIP4.setBounds(new Rectangle(234, 23, 39, 21));
          jTextFieldIP4.setText("");
          jLabelIPAddressSubnet.setBounds(new Rectangle(29, 55, 59, 15));
          jLabelIPAddressSubnet.setText("Subnet:");
          jLabelIPAddressSubnet.setFont(new Font("Dialog", 1, 11));
          jTextFieldIP5.setBounds(new Rectangle(97, 49, 39, 21));
          jTextFieldIP5.setText("");
          jTextFieldIP6.setText("");
          jTextFieldIP6.setBounds(new Rectangle(143, 49, 39, 21));
          jTextFieldIP7.setText("");
          jTextFieldIP7.setBounds(new Rectangle(188, 49, 39, 21));
          jTextFieldIP8.setText("");
          jTextFieldIP8.setBounds(new Rectangle(234, 49, 39, 21));
          jTextFieldIP9.setText("");
          jTextFieldIP9.setBounds(new Rectangle(97, 75, 39, 21));
          jTextFieldIP10.setText("");
          jTextFieldIP10.setBounds(new Rectangle(143, 75, 39, 21));
          jTextFieldIP11.setText("");
          jTextFieldIP11.setBounds(new Rectangle(188, 75, 39, 21));
          jTextFieldIP12.setText("");
          jTextFieldIP12.setBounds(new Rectangle(234, 75, 39, 21));
          jLabelIPAddressDNS.setFont(new Font("Dialog", 1, 11));
          jLabelIPAddressDNS.setText("DNS:");
          // The DNS label at y 81 pairs with fields 9 to 12 at y 75, matching getFields, which
          // stores those fields into DNS1_char.
          jLabelIPAddressDNS.setBounds(new Rectangle(29, 81, 59, 15));
          jTextFieldIP13.setBounds(new Rectangle(97, 101, 39, 21));
          jTextFieldIP13.setText("");
          jTextFieldIP14.setBounds(new Rectangle(143, 101, 39, 21));
          jTextFieldIP14.setText("");
          jTextFieldIP15.setBounds(new Rectangle(188, 101, 39, 21));
          jTextFieldIP15.setText("");
          jTextFieldIP16.setBounds(new Rectangle(234, 101, 39, 21));
          jTextFieldIP16.setText("");
          jLabelIPAddressSubnet2.setBounds(new Rectangle(29, 107, 59, 15));
          jLabelIPAddressSubnet2.setText("Gateway:");
          jLabelIPAddressSubnet2.setFont(new Font("Dialog", 1, 11));

       
      
          // Add order does not decide positions here, since every component already has bounds; a
          // null constraint is passed to each add.
          this.add(jLabelPPTPConfig, null);
          this.add(jLabelIPAddress, null);
          this.add(jTextFieldIP4, null);
          this.add(jTextFieldIP8, null);
          this.add(jTextFieldIP7, null);
          this.add(jTextFieldIP1, null);
          this.add(jLabelIPAddressSubnet, null);
          this.add(jTextFieldIP5, null);
          this.add(jTextFieldIP3, null);
          this.add(jTextFieldIP2, null);
          this.add(jTextFieldIP6, null);
          this.add(jTextFieldIP12, null);
          this.add(jTextFieldIP11, null);
          this.add(jTextFieldIP10, null);
          this.add(jTextFieldIP9, null);
          this.add(jLabelIPAddressDNS, null);
          this.add(jLabelIPAddressSubnet2, null);
          this.add(jTextFieldIP13, null);
          this.add(jTextFieldIP14, null);
          this.add(jTextFieldIP15, null);
          this.add(jTextFieldIP16, null);
            
      }
    
       /**
        * Non-static inner class, so each instance belongs to a panel; initComponents creates
        * sixteen instances, all with the one-argument constructor and a limit of 3.
        */
       class IPLimitedDocument extends PlainDocument {
           
            /**
             * Largest total number of characters the document will hold, checked against the
             * length the text would have after an insert.
             */
            private int limit;
            private JTextField textField;
            
            
            /**
             * A new limit applies only to later inserts; text already longer than it is kept.
             */
            public void setLimit(int limit) {
                  this.limit = limit;
               }

            public int getLimit() {
                  return limit;
               }
    
               // constructor to set limit only
               public IPLimitedDocument(int limit) {
                  super();
                  this.limit = limit;
               }

               // constructor to set limit and textfield
               public IPLimitedDocument(int limit, JTextField textField) {
                  // Delegates to the one-argument constructor so the limit is set in one place.
                  this(limit);  // call the other constructor
                  this.textField = textField;
               }

               /**
                * Both typed characters and setText reach this method, because
                * AbstractDocument.replace without a filter removes the old text and then calls
                * insertString. So when setIPsets sets a value whose decimal form has four
                * characters, such as -100, the field is left empty rather than truncated.
                */
               public void insertString(int offs, String text, 
                  AttributeSet attrs) throws BadLocationException 
               {
                   
                    // Periods become spaces and trim strips leading and trailing whitespace. A
                    // typed "." therefore inserts nothing, and its key release is left to move the
                    // focus. A pasted "192." becomes "192", but "1.2" keeps an inner space as "1
                    // 2". A null text throws NullPointerException here.
                    text = text.replace('.',' ');
                    text = text.trim();
                  
                  // The text after the insert must fit the limit. With limit 3, an empty field and
                  // "19" both accept a keystroke, "192" drops a fourth one, and a pasted string
                  // that would make the octet longer than 3 is dropped.
                  if(this.getLength() + text.length() <= limit) {
                    // offs is where the text lands, but the check ignores position and looks only
                    // at the resulting length.
                    super.insertString(offs, text, attrs);
                  }
               }
         }


           
             /**
              * Adapter that routes only key releases to the panel. By release time the typed
              * character is already in the document, so the length test in
              * jFocusEvent_actionPerformed sees the new text.
              */
             class WANStatic_FocusManager implements KeyListener {

                      /**
                       * Panel whose handler receives the events; each field gets its own adapter,
                       * but all sixteen point at the same panel.
                       */
                      HOTWanStaticIP adaptee;

                      WANStatic_FocusManager(HOTWanStaticIP adaptee) {
                                   this.adaptee = adaptee;
                               }

                       /**
                        * Only release events reach the panel; pressed and typed events are
                        * ignored.
                        */
                       public void keyReleased(KeyEvent e)   { adaptee.jFocusEvent_actionPerformed(e); }
                       public void keyPressed(KeyEvent e)    { }
                       public void keyTyped(KeyEvent e)      { }
                 }

            
        /**
         * Runs on every key release in any of the sixteen fields. The else-if chain tests fields 1
         * to 15 in order, and each branch requires that field to have focus, so at most one branch
         * runs and focus moves forward by exactly one field. Example: typing 1, 9, 2 into empty
         * field 1 leaves the caret at 3 with no selection after the 2 is released, so focus moves
         * to field 2.
         */
        void jFocusEvent_actionPerformed(KeyEvent e) {
               
               // Releasing Shift returns before any field is tested, whatever field has focus, so
               // a Shift release never moves focus; only field 1 has its text reselected.
               if(e.getKeyCode() == KeyEvent.VK_SHIFT) {
               
                   if(jTextFieldIP1.hasFocus()) {
                 
                          // 0 to 3 selects the whole octet again, the same range the focus
                          // listener uses.
                          jTextFieldIP1.setSelectionStart(0);
                          jTextFieldIP1.setSelectionEnd(3);
               
                    }
                   
                   return;
               
               } 
       
             //IP 1    
               if( (jTextFieldIP1.hasFocus()) && ( (((jTextFieldIP1.getText().length()) == 3) && (jTextFieldIP1.getSelectionStart() != 0)) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) ) {
                   
                   
                        // Field 1 advances when it holds three characters and the selection
                        // does not start at 0, or on Tab or period.
                        jTextFieldIP2.requestFocus();
                        // Setting the selection start to 0 also keeps the next field from jumping
                        // on at once. A full field whose selection starts at 0 fails the length
                        // test, so it waits until its text changes or the caret leaves 0.
                        // requestFocus does not complete at once, and the focus listener selects
                        // the same range again when focus arrives.
                        jTextFieldIP2.setSelectionStart(0);
                        jTextFieldIP2.setSelectionEnd(3);
                
               //IP 2    
               } else if( ((jTextFieldIP2.hasFocus()) && ( ((jTextFieldIP2.getText().length() == 3) && (jTextFieldIP2.getSelectionStart() != 0) ) || (e.getKeyCode() == KeyEvent.VK_TAB ) || (e.getKeyCode() == KeyEvent.VK_PERIOD)) )) {
                        
                      // Same move, from field 2 to field 3, under the same three-part test.
                      jTextFieldIP3.requestFocus();
                      jTextFieldIP3.setSelectionStart(0);
                      jTextFieldIP3.setSelectionEnd(3);
               
               //IP 3    
               } else if( ( (jTextFieldIP3.hasFocus() ) && ( ((jTextFieldIP3.getText().length() == 3) && (jTextFieldIP3.getSelectionStart() != 0)) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) )) {
                   
                 
                      jTextFieldIP4.requestFocus();
                      jTextFieldIP4.setSelectionStart(0);
                      jTextFieldIP4.setSelectionEnd(3);
                      
               //IP 4    
               } else if( (jTextFieldIP4.hasFocus()) && (  ((jTextFieldIP4.getText().length() == 3) && (jTextFieldIP4.getSelectionStart() != 0)) || (e.getKeyCode() == KeyEvent.VK_TAB)  || (e.getKeyCode() == KeyEvent.VK_PERIOD)) ) {
                   
                     // Field 4 ends the address row, so this jump goes down to the first subnet
                     // field.
                     jTextFieldIP5.requestFocus();
                     jTextFieldIP5.setSelectionStart(0);
                     jTextFieldIP5.setSelectionEnd(3);
               
                    
               //Subnet 1      
               } else if( (jTextFieldIP5.hasFocus()) && ( (jTextFieldIP5.getText().length() == 3) && (jTextFieldIP5.getSelectionStart() != 0) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) ) {
           
                          // The condition for field 5 lacks the inner parentheses used for fields
                          // 1 to 4, but && binds tighter than ||, so it means the same: three
                          // characters with the selection starting past 0, or Tab, or period.
                          // Fields 6 and 7 are written the same way.
                          jTextFieldIP6.requestFocus();
                          jTextFieldIP6.setSelectionStart(0);
                          jTextFieldIP6.setSelectionEnd(3);
               
               //Subnet 2    
               } else if(  ( (jTextFieldIP6.hasFocus() ) && ( (jTextFieldIP6.getText().length() == 3) && (jTextFieldIP6.getSelectionStart() != 0 ) || (e.getKeyCode() == KeyEvent.VK_TAB)  || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) ) ) {
           
                         
                          jTextFieldIP7.requestFocus();
                          jTextFieldIP7.setSelectionStart(0);
                          jTextFieldIP7.setSelectionEnd(3);
                 
              //Subnet 3
               } else if( ( (jTextFieldIP7.hasFocus()) && ( (jTextFieldIP7.getText().length() == 3) && (jTextFieldIP7.getSelectionStart() != 0)  || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) ) ) {
             
                          jTextFieldIP8.requestFocus();
                          jTextFieldIP8.setSelectionStart(0);
                          jTextFieldIP8.setSelectionEnd(3);
                 
               //Subnet 4  
               } else if( (jTextFieldIP8.hasFocus()) && ( ( (jTextFieldIP8.getText().length() == 3) && (jTextFieldIP8.getSelectionStart() != 0)) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) ) {
          
                         
                          // Field 8 ends the subnet row, so focus goes down to the first DNS
                          // field.
                          jTextFieldIP9.requestFocus();
                          jTextFieldIP9.setSelectionStart(0);
                          jTextFieldIP9.setSelectionEnd(3);
                 
              //DNS 1 
               }  else if( (jTextFieldIP9.hasFocus()) && ( ( (jTextFieldIP9.getText().length() == 3) && (jTextFieldIP9.getSelectionStart() != 0)) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD)) ) {
                  
                                  
                          jTextFieldIP10.requestFocus();
                          jTextFieldIP10.setSelectionStart(0);
                          jTextFieldIP10.setSelectionEnd(3);
                  
              //DNS 2
               }  else if( (jTextFieldIP10.hasFocus()) && ( ( (jTextFieldIP10.getText().length() == 3) && (jTextFieldIP10.getSelectionStart() != 0) ) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD)) ) {
                   
                                       
                          jTextFieldIP11.requestFocus();
                          jTextFieldIP11.setSelectionStart(0);
                          jTextFieldIP11.setSelectionEnd(3);
                 
              //DNS 3   
               } else if( (jTextFieldIP11.hasFocus()) && ( ( (jTextFieldIP11.getText().length() == 3) && (jTextFieldIP11.getSelectionStart() != 0)) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) ) {
                                       
                                       
                        jTextFieldIP12.requestFocus();
                        jTextFieldIP12.setSelectionStart(0);
                        jTextFieldIP12.setSelectionEnd(3);
               
              //DNS 4    
               } else if( (jTextFieldIP12.hasFocus()) && ( ( (jTextFieldIP12.getText().length() == 3) && (jTextFieldIP12.getSelectionStart() != 0) ) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) ) {
                                  
                                   
                              
                        // Field 12 ends the DNS row; the next field is the first gateway octet.
                        jTextFieldIP13.requestFocus();
                        jTextFieldIP13.setSelectionStart(0);
                        jTextFieldIP13.setSelectionEnd(3);
               
              //GW 1   
               } else if( (jTextFieldIP13.hasFocus()) && ( ( (jTextFieldIP13.getText().length() == 3) && (jTextFieldIP13.getSelectionStart() != 0) ) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD)) ) {
                                  
                                   
                              
                        jTextFieldIP14.requestFocus();
                        jTextFieldIP14.setSelectionStart(0);
                        jTextFieldIP14.setSelectionEnd(3);
                
                
                //GW 2   
                } else if( (jTextFieldIP14.hasFocus()) && ( ((jTextFieldIP14.getText().length() == 3) && (jTextFieldIP14.getSelectionStart() != 0)) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD)) ) {
                                  
                                   
                              
                        jTextFieldIP15.requestFocus();
                        jTextFieldIP15.setSelectionStart(0);
                        jTextFieldIP15.setSelectionEnd(3);
                
                
                //GW 3
                 } else if( (jTextFieldIP15.hasFocus()) && ( ((jTextFieldIP15.getText().length() == 3) && (jTextFieldIP15.getSelectionStart() != 0)) || (e.getKeyCode() == KeyEvent.VK_TAB) || (e.getKeyCode() == KeyEvent.VK_PERIOD) ) ) {
                                  
                                   
                              
                        // Field 16 has no branch of its own, so keys released there never move the
                        // focus.
                        jTextFieldIP16.requestFocus();
                        jTextFieldIP16.setSelectionStart(0);
                        jTextFieldIP16.setSelectionEnd(3);
                
               } 
    }



        /**
         * The DevVector lookup and cast run before any field is set, so if they throw, all sixteen
         * fields keep their old text. Address and subnet come from SelIface, each of whose arrays
         * must have at least four entries.
         */
        public void setIPsets(NetIface SelIface) {
     
               Integer Length = new Integer(0);
               NetSettings NetSets = new NetSettings();
               // Replaces the NetSettings created above with the one held by the selected device
               // in BelveVia_MainFrame.DevVector. The cast requires that entry to be a
               // NetDevice.
               NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID)).netSettings;
               
               // Each value passes through IPLimitedDocument, so a number whose decimal form is
               // longer than three characters, such as 1000 or -100, leaves the field empty rather
               // than cut short.
               jTextFieldIP1.setText(Integer.toString(SelIface.IP_Address_int[0])); 
                
               jTextFieldIP2.setText(Integer.toString(SelIface.IP_Address_int[1]));
               
               jTextFieldIP3.setText(Integer.toString(SelIface.IP_Address_int[2]));
               
               jTextFieldIP4.setText(Integer.toString(SelIface.IP_Address_int[3]));
               
               jTextFieldIP5.setText(Integer.toString(SelIface.Subnet_int[0]));
                 
               jTextFieldIP6.setText(Integer.toString(SelIface.Subnet_int[1]));
               
               jTextFieldIP7.setText(Integer.toString(SelIface.Subnet_int[2]));
              
               jTextFieldIP8.setText(Integer.toString(SelIface.Subnet_int[3]));
                   
               // DNS and gateway are read from the device entry, not from SelIface, so a different
               // SelIface changes only the sources of the first eight fields.
               jTextFieldIP9.setText(Integer.toString(NetSets.DNS1_char[0]));
                      
               jTextFieldIP10.setText(Integer.toString(NetSets.DNS1_char[1]));
                
               jTextFieldIP11.setText(Integer.toString(NetSets.DNS1_char[2]));
              
               jTextFieldIP12.setText(Integer.toString(NetSets.DNS1_char[3]));
               
               jTextFieldIP13.setText(Integer.toString(NetSets.GW_char[0]));
                      
               jTextFieldIP14.setText(Integer.toString(NetSets.GW_char[1]));
                
               jTextFieldIP15.setText(Integer.toString(NetSets.GW_char[2]));
              
               jTextFieldIP16.setText(Integer.toString(NetSets.GW_char[3]));
             }

        /**
         * Reads the fields in order and writes each parsed value straight into its target.
         * Integer.parseInt throws NumberFormatException on an empty field or on text such as "1
         * 2", and writes already made stay in place. So a failure at field 9 leaves the address
         * and subnet updated but DNS and gateway unchanged. Values are bounded only by the
         * three-character document, so "999" or "-12" parse and are stored as they are.
         */
        public void getFields(NetIface WanIface) {
              
                    Integer Length = new Integer(0);
                    NetSettings NetSets = new NetSettings();
                    // NetSets holds a reference to the device's own settings object, so the DNS
                    // and gateway assignments below change that DevVector entry directly.
                    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID)).netSettings;
                   
                    //WAN 1 IP
                    WanIface.IP_Address_int[0] = Integer.parseInt(jTextFieldIP1.getText().trim());
                    
                    //WAN 2 IP
                    WanIface.IP_Address_int[1] = Integer.parseInt(jTextFieldIP2.getText().trim());
                    
                    //WAN 3 IP
                    WanIface.IP_Address_int[2] = Integer.parseInt(jTextFieldIP3.getText().trim());
                    
                    //WAN 4 IP
                    WanIface.IP_Address_int[3] = Integer.parseInt(jTextFieldIP4.getText().trim());
               
                    //Subnet 1
                    WanIface.Subnet_int[0] = Integer.parseInt(jTextFieldIP5.getText().trim());
                    
                    //Subnet 2
                    WanIface.Subnet_int[1] = Integer.parseInt(jTextFieldIP6.getText().trim());
                    
                    //Subnet 3
                    WanIface.Subnet_int[2] = Integer.parseInt(jTextFieldIP7.getText().trim());
                    
                    //Subnet 4
                    WanIface.Subnet_int[3] = Integer.parseInt(jTextFieldIP8.getText().trim());
                    
                    //DNS 1
                    NetSets.DNS1_char[0] = Integer.parseInt(jTextFieldIP9.getText().trim());
                    
                    //DNS 2
                    NetSets.DNS1_char[1] = Integer.parseInt(jTextFieldIP10.getText().trim());
                    
                    //DNS 3
                    NetSets.DNS1_char[2] = Integer.parseInt(jTextFieldIP11.getText().trim());
                  
                    //DNS 4
                    NetSets.DNS1_char[3] = Integer.parseInt(jTextFieldIP12.getText().trim());
                  
                    //GW 1
                    NetSets.GW_char[0] = Integer.parseInt(jTextFieldIP13.getText().trim());
                    
                    //GW 2
                    NetSets.GW_char[1] = Integer.parseInt(jTextFieldIP14.getText().trim());
                    
                    //GW 3
                    NetSets.GW_char[2] = Integer.parseInt(jTextFieldIP15.getText().trim());
                  
                    //GW 4
                    NetSets.GW_char[3] = Integer.parseInt(jTextFieldIP16.getText().trim());
                  
                    
                    // Reached only after all sixteen parses succeed; if any one throws, HOT_TYPE
                    // keeps its previous value.
                    WanIface.HOT_TYPE = 4;
             }

        
      
    
}
