/*
 * Swing panel for editing the settings of two RADIUS servers: each server has an IPv4 address
 * split into four octet fields and a domain, and the servers share an authentication method,
 * secret key, NAS ID, and authentication and accounting ports. restoreFields copies a Radius_conf
 * into the widgets, and getFields parses the widgets back into a Radius_conf, falling back to
 * defaults when text is not a number. SetRadius runs getFields and then buildRadiusBuffer, which
 * writes a fixed-layout char array into the shared HotSpotTab.RADIUS_Buffer, and finally stores
 * the conf on the current device. The eight octet fields use IPLimitedDocument to cap their length
 * at three characters. Radius_FocusManager forwards their key releases to
 * jFocusEvent_actionPerformed, which moves the caret forward through the octets.
 */
package belvevia;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * All widgets are created when the fields are initialised, and initComponents only configures and
 * places them, so every field is non-null once construction finishes.
 */
public class HotRadius extends JPanel
{
    JLabel jLabelRadConfig       = new JLabel();
    JLabel jLabelRadIPAddress    = new JLabel();
    JPanel jPanel1               = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    /**
     * jTextFieldIP1 to IP4 hold the first server's octets and IP5 to IP8 hold the second's; they
     * are declared out of order, but setBounds places them left to right by number.
     */
    JTextField jTextFieldIP1 = new JTextField();
    JTextField jTextFieldIP2 = new JTextField();
    JTextField jTextFieldIP4 = new JTextField();
    JTextField jTextFieldIP3 = new JTextField();
    JLabel jLabelAuthMethod = new JLabel();
    JComboBox jComboBoxAuthType = new JComboBox();
    JLabel jLabelSecretKey = new JLabel();
    JTextField jTextFieldSecrKey = new JTextField();
    JLabel jLabelNASID = new JLabel();
    JTextField jTextFieldNASID = new JTextField();
    JTextField jTextFieldAuthPort = new JTextField();
    JLabel jLabelAuthPort = new JLabel();
    JLabel jLabelAuthPort1 = new JLabel();
    JTextField jTextFieldAcctPort = new JTextField();
    JTextField jTextFieldIP6 = new JTextField();
    JTextField jTextFieldIP7 = new JTextField();
    JTextField jTextFieldIP5 = new JTextField();
    JTextField jTextFieldIP8 = new JTextField();
    JLabel jLabelRadIPAddress1 = new JLabel();
    JLabel jLabelRadIPAddress2 = new JLabel();
    JLabel jLabelRadIPAddress3 = new JLabel();
    JTextField jTextFieldDomain1 = new JTextField();
    JTextField jTextFieldDomain2 = new JTextField();

    public HotRadius()
    {
    	
        // Any exception from initComponents is only printed, so construction still succeeds and
        // the panel may be left partly laid out.
        try
        {
            initComponents();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception
    {
    	// The item order defines the mapping to the stored protocol code: getFields stores index+2
    	// and restoreFields selects code-2, so PAP is 2 and CHAP is 3.
    	jComboBoxAuthType.addItem(new String("PAP"));
    	jComboBoxAuthType.addItem(new String("CHAP"));
    	
    	// Each octet field needs its own document instance. The three-character cap is what lets
    	// jFocusEvent_actionPerformed treat a text length of 3 as a complete octet.
    	jTextFieldIP1.setDocument(new IPLimitedDocument(3));
    
    	jTextFieldIP2.setDocument(new IPLimitedDocument(3));	
    	jTextFieldIP3.setDocument(new IPLimitedDocument(3));	
    	jTextFieldIP4.setDocument(new IPLimitedDocument(3));	
    	
      	jTextFieldIP5.setDocument(new IPLimitedDocument(3));
    	jTextFieldIP6.setDocument(new IPLimitedDocument(3));	
    	jTextFieldIP7.setDocument(new IPLimitedDocument(3));	
    	jTextFieldIP8.setDocument(new IPLimitedDocument(3));	
    	
    	
    	// The key listener drives auto-advance. The focus listener selects the whole octet so the
    	// next digits replace it instead of being rejected by the length cap; JTextComponent
    	// clamps the selection end of 3 to shorter text.
    	jTextFieldIP1.addKeyListener(new Radius_FocusManager(this) );   
		jTextFieldIP1.addFocusListener(new FocusListener() {
		    public void focusLost(FocusEvent e) {  }
	
	        public void focusGained(FocusEvent e) {
	            jTextFieldIP1.setSelectionStart ( 0 );
	            jTextFieldIP1.setSelectionEnd   ( 3 );    	            
	        }
	    });

		jTextFieldIP2.addKeyListener(new Radius_FocusManager(this) );   
		jTextFieldIP2.addFocusListener(new FocusListener() {
		    public void focusLost(FocusEvent e) {  }
	
	        public void focusGained(FocusEvent e) {
	            jTextFieldIP2.setSelectionStart ( 0 );
	            jTextFieldIP2.setSelectionEnd   ( 3 );    	            
	        }
	    });

		jTextFieldIP3.addKeyListener(new Radius_FocusManager(this) );   
		jTextFieldIP3.addFocusListener(new FocusListener() {
		    public void focusLost(FocusEvent e) {  }
	
	        public void focusGained(FocusEvent e) {
	            jTextFieldIP3.setSelectionStart ( 0 );
	            jTextFieldIP3.setSelectionEnd   ( 3 );    	            
	        }
	    });

		jTextFieldIP4.addKeyListener(new Radius_FocusManager(this) );   
		jTextFieldIP4.addFocusListener(new FocusListener() {
		    public void focusLost(FocusEvent e) {  }
	
	        public void focusGained(FocusEvent e) {
	            jTextFieldIP4.setSelectionStart ( 0 );
	            jTextFieldIP4.setSelectionEnd   ( 3 );    	            
	        }
	    });

    	
    	jTextFieldIP5.addKeyListener(new Radius_FocusManager(this) );   
		jTextFieldIP5.addFocusListener(new FocusListener() {
		    public void focusLost(FocusEvent e) {  }
	
	        public void focusGained(FocusEvent e) {
	            jTextFieldIP5.setSelectionStart ( 0 );
	            jTextFieldIP5.setSelectionEnd   ( 3 );    	            
	        }
	    });

		jTextFieldIP6.addKeyListener(new Radius_FocusManager(this) );   
		jTextFieldIP6.addFocusListener(new FocusListener() {
		    public void focusLost(FocusEvent e) {  }
	
	        public void focusGained(FocusEvent e) {
	            jTextFieldIP6.setSelectionStart ( 0 );
	            jTextFieldIP6.setSelectionEnd   ( 3 );    	            
	        }
	    });

		jTextFieldIP7.addKeyListener(new Radius_FocusManager(this) );   
		jTextFieldIP7.addFocusListener(new FocusListener() {
		    public void focusLost(FocusEvent e) {  }
	
	        public void focusGained(FocusEvent e) {
	            jTextFieldIP7.setSelectionStart ( 0 );
	            jTextFieldIP7.setSelectionEnd   ( 3 );    	            
	        }
	    });

		jTextFieldIP8.addKeyListener(new Radius_FocusManager(this) );   
		jTextFieldIP8.addFocusListener(new FocusListener() {
		    public void focusLost(FocusEvent e) {  }
	
	        public void focusGained(FocusEvent e) {
	            jTextFieldIP8.setSelectionStart ( 0 );
	            jTextFieldIP8.setSelectionEnd   ( 3 );    	            
	        }
	    });

    	
    	
    	titledBorder1 = new TitledBorder("");
    	titledBorder2 = new TitledBorder("");
    	
    	jLabelRadConfig.setFont(new java.awt.Font("Dialog", 3, 12));
    	jLabelRadConfig.setText("Radius Server (1)");
    	jLabelRadConfig.setBounds(new Rectangle(18, 14, 123, 15));
    	// With a null layout every setBounds call below is an absolute pixel position, and child
    	// bounds inside jPanel1 are relative to jPanel1. Font style 3 is bold plus italic, and
    	// style 1 is bold.
    	this.setLayout(null);
    	jLabelRadIPAddress.setFont(new java.awt.Font("Dialog", 1, 11));
    	jLabelRadIPAddress.setText("IP Address 1:");
    	jLabelRadIPAddress.setBounds(new Rectangle(5, 9, 77, 15));
    	jPanel1.setBorder(titledBorder2);
    	jPanel1.setBounds(new Rectangle(18, 45, 524, 182));
    	jPanel1.setLayout(null);
    	jTextFieldIP1.setText("");
    	// Octet fields are 40 px wide and start 43 px apart (86, 129, 172, 215, and 349, 392, 435,
    	// 478 for the second address), leaving a 3 px gap between them.
    	jTextFieldIP1.setBounds(new Rectangle(86, 3, 40, 21));
    	jTextFieldIP2.setText("");
    	jTextFieldIP2.setBounds(new Rectangle(129, 3, 40, 21));
    	jTextFieldIP4.setBounds(new Rectangle(215, 3, 40, 21));
    	jTextFieldIP4.setText("");
    	jTextFieldIP3.setBounds(new Rectangle(172, 3, 40, 21));
    	jTextFieldIP3.setText("");
    	jLabelAuthMethod.setBounds(new Rectangle(6, 65, 136, 15));
    	jLabelAuthMethod.setText("Authentication Method:");
    	jLabelAuthMethod.setFont(new java.awt.Font("Dialog", 1, 11));
    	jComboBoxAuthType.setBounds(new Rectangle(140, 59, 104, 21));
    	jLabelSecretKey.setFont(new java.awt.Font("Dialog", 1, 11));
    	jLabelSecretKey.setText("Secret Key:");
    	jLabelSecretKey.setBounds(new Rectangle(5, 92, 71, 15));
    	jTextFieldSecrKey.setText("");
    	jTextFieldSecrKey.setBounds(new Rectangle(72, 86, 169, 21));
    	jLabelNASID.setBounds(new Rectangle(305, 92, 42, 15));
    	jLabelNASID.setText("Nas ID:");
    	jLabelNASID.setFont(new java.awt.Font("Dialog", 1, 11));
    	jTextFieldNASID.setBounds(new Rectangle(349, 86, 169, 21));
    	jTextFieldNASID.setText("");
    	jTextFieldAuthPort.setText("");
    	jTextFieldAuthPort.setBounds(new Rectangle(148, 114, 93, 21));
    	jLabelAuthPort.setFont(new java.awt.Font("Dialog", 1, 11));
    	jLabelAuthPort.setText("Authentication Port:");
    	jLabelAuthPort.setBounds(new Rectangle(5, 120, 116, 15));
    	jLabelAuthPort1.setBounds(new Rectangle(4, 148, 116, 15));
    	jLabelAuthPort1.setText("Accounting Port:");
    	jLabelAuthPort1.setFont(new java.awt.Font("Dialog", 1, 11));
    	jTextFieldAcctPort.setBounds(new Rectangle(148, 142, 93, 21));
    	jTextFieldAcctPort.setText("");
    	jTextFieldIP6.setBounds(new Rectangle(392, 3, 40, 21));
    	jTextFieldIP6.setText("");
    	jTextFieldIP7.setText("");
    	jTextFieldIP7.setBounds(new Rectangle(435, 3, 40, 21));
    	jTextFieldIP5.setBounds(new Rectangle(349, 3, 40, 21));
    	jTextFieldIP5.setText("");
    	jTextFieldIP8.setText("");
    	jTextFieldIP8.setBounds(new Rectangle(478, 3, 40, 21));
    	jLabelRadIPAddress1.setBounds(new Rectangle(270, 9, 77, 15));
    	jLabelRadIPAddress1.setText("IP Address 2:");
    	jLabelRadIPAddress1.setFont(new java.awt.Font("Dialog", 1, 11));
    	jLabelRadIPAddress2.setBounds(new Rectangle(5, 33, 77, 15));
    	jLabelRadIPAddress2.setText("Domain 1:");
    	jLabelRadIPAddress2.setFont(new java.awt.Font("Dialog", 1, 11));
    	jLabelRadIPAddress3.setFont(new java.awt.Font("Dialog", 1, 11));
    	jLabelRadIPAddress3.setText("Domain 2:");
    	jLabelRadIPAddress3.setBounds(new Rectangle(269, 33, 77, 15));
    	jTextFieldDomain1.setText("");
    	jTextFieldDomain1.setBounds(new Rectangle(86, 28, 171, 21));
    	jTextFieldDomain2.setBounds(new Rectangle(350, 28, 171, 21));
    	jTextFieldDomain2.setText("jTextField1");
    	jTextFieldDomain2.setText("");
    	// Under the null layout, visibility depends only on each component's bounds, not on the
    	// order it is added.
    	this.add(jLabelRadConfig, null);
    	this.add(jPanel1, null);
    	jPanel1.add(jLabelRadIPAddress, null);
    	jPanel1.add(jTextFieldIP1, null);
    	jPanel1.add(jTextFieldIP2, null);
    	jPanel1.add(jTextFieldIP3, null);
    	jPanel1.add(jTextFieldIP4, null);
    	jPanel1.add(jTextFieldIP5, null);
    	jPanel1.add(jTextFieldIP6, null);
    	jPanel1.add(jTextFieldIP7, null);
    	jPanel1.add(jTextFieldIP8, null);
    	jPanel1.add(jLabelRadIPAddress1, null);
    	jPanel1.add(jLabelAuthMethod, null);
    	jPanel1.add(jComboBoxAuthType, null);
    	jPanel1.add(jLabelSecretKey, null);
    	jPanel1.add(jTextFieldSecrKey, null);
    	jPanel1.add(jTextFieldNASID, null);
    	jPanel1.add(jLabelNASID, null);
    	jPanel1.add(jTextFieldAuthPort, null);
    	jPanel1.add(jLabelAuthPort, null);
    	jPanel1.add(jLabelAuthPort1, null);
    	jPanel1.add(jTextFieldAcctPort, null);
    	jPanel1.add(jLabelRadIPAddress2, null);
    	jPanel1.add(jLabelRadIPAddress3, null);
    	jPanel1.add(jTextFieldDomain1, null);
    	jPanel1.add(jTextFieldDomain2, null);
    }
    
    
    // Moves focus to the next IP octet field once an octet is complete or Tab/'.' is pressed
    void jFocusEvent_actionPerformed(KeyEvent e) {

        // A released Shift key, as in Shift+Tab, is ignored so it never advances focus; if the
        // first octet has focus, its text is reselected instead.
        if ( e.getKeyCode() == KeyEvent.VK_SHIFT ) {
             if(jTextFieldIP1.hasFocus()) {
	            jTextFieldIP1.setSelectionStart ( 0 );
	            jTextFieldIP1.setSelectionEnd   ( 3 );    	            
	        }
            return;
        }
        
        // Only the first field advances on a full length alone. A released '.' also advances even
        // though IPLimitedDocument has stripped the dot from the text.
        if ( jTextFieldIP1.hasFocus() && 
            (jTextFieldIP1.getText().length() == 3             ||
             e.getKeyCode() == KeyEvent.VK_TAB            ||
             e.getKeyCode() == KeyEvent.VK_PERIOD)               ) {

             jTextFieldIP2.requestFocus();
             jTextFieldIP2.setSelectionStart ( 0 );
             jTextFieldIP2.setSelectionEnd   ( 3 );    
        }
        else 
        if ( jTextFieldIP2.hasFocus() &&
           ((jTextFieldIP2.getText().length() == 3 && jTextFieldIP2.getSelectionStart() != 0) ||
            e.getKeyCode() == KeyEvent.VK_TAB                            ||
            e.getKeyCode() == KeyEvent.VK_PERIOD)           )  {

             jTextFieldIP3.requestFocus();
             jTextFieldIP3.setSelectionStart ( 0 );
             jTextFieldIP3.setSelectionEnd   ( 3 );    

        }
        else 
        if ( jTextFieldIP3.hasFocus() && 
           ((jTextFieldIP3.getText().length() == 3 && jTextFieldIP3.getSelectionStart() != 0) ||
            e.getKeyCode() == KeyEvent.VK_TAB                               ||
            e.getKeyCode() == KeyEvent.VK_PERIOD)           )  {

             jTextFieldIP4.requestFocus();
             jTextFieldIP4.setSelectionStart ( 0 );
             jTextFieldIP4.setSelectionEnd   ( 3 );
        }
        else 
        if ( jTextFieldIP4.hasFocus() && 
           ((jTextFieldIP4.getText().length() == 3 && jTextFieldIP4.getSelectionStart() != 0) ||
            e.getKeyCode() == KeyEvent.VK_TAB                    || 
            e.getKeyCode() == KeyEvent.VK_PERIOD) )  {

             // The fourth octet of the first address hands focus to the first octet of the second
             // address, so the eight fields form one chain.
             jTextFieldIP5.requestFocus();
             jTextFieldIP5.setSelectionStart ( 0 );
             jTextFieldIP5.setSelectionEnd   ( 3 );

            }
        else 
        if ( jTextFieldIP5.hasFocus() && 
           ((jTextFieldIP5.getText().length() == 3 && jTextFieldIP5.getSelectionStart() != 0) ||
            e.getKeyCode() == KeyEvent.VK_TAB                          ||
            e.getKeyCode() == KeyEvent.VK_PERIOD)        )  {

             jTextFieldIP6.requestFocus();
             jTextFieldIP6.setSelectionStart ( 0 );
             jTextFieldIP6.setSelectionEnd   ( 3 );

        }
        else
        if ( jTextFieldIP6.hasFocus() && 
           ((jTextFieldIP6.getText().length() == 3 && jTextFieldIP6.getSelectionStart() != 0) ||
            e.getKeyCode() == KeyEvent.VK_TAB                           ||
            e.getKeyCode() == KeyEvent.VK_PERIOD)       )  {
             
             jTextFieldIP7.requestFocus();
             jTextFieldIP7.setSelectionStart ( 0 );
             jTextFieldIP7.setSelectionEnd   ( 3 );
        }
        else
        if ( jTextFieldIP7.hasFocus() && 
           ((jTextFieldIP7.getText().length() == 3 && jTextFieldIP7.getSelectionStart() != 0) ||
            e.getKeyCode() == KeyEvent.VK_TAB                           || 
            e.getKeyCode() == KeyEvent.VK_PERIOD)                    )  {
             
             // The chain stops at jTextFieldIP8: no branch tests it, so keys released there never
             // move focus.
             jTextFieldIP8.requestFocus();
             jTextFieldIP8.setSelectionStart ( 0 );
             jTextFieldIP8.setSelectionEnd   ( 3 );
        }

     }



    /**
     * Rejects a whole insert rather than truncating it. Typing "2" into "19" gives length 3 and is
     * accepted, but pasting "25" into "19" would give 4 and nothing is inserted. Dots become
     * spaces and are trimmed from the ends, so ".5" inserts "5", while "10.1" becomes "10 1"
     * (length 4) and is rejected. Digits are not checked here; getFields turns non-numeric text
     * into 0.
     */
    class IPLimitedDocument extends PlainDocument 
    {
	  	   
	   private JTextField textField;
	   private int limit;
	  
	   /**
	    * A new limit applies only to later inserts; text already in the document is not shortened.
	    */
	   public void setLimit (int limit ) { this.limit = limit; }
	    
	   public int getLimit ( ) { return this.limit; }
	   
	   public IPLimitedDocument(int limit) {
	    	this.limit = limit;
	   }
	   
	   public IPLimitedDocument(int limit, JTextField textField) {
				this(limit);
			 	this.textField = textField;
		}

		public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException 
		{
            // This filter runs for both typing and setText. AbstractDocument.replace removes the
            // old text and then calls insertString, so a value such as "1000" in restoreFields
            // leaves the field empty.
            str = str.replace('.',' ');
            str = str.trim();

			
			// An insert is accepted only if the field's text plus str stays within limit chars.
			if ( getLength() + str.length() <= limit  ) {
		    	super.insertString(offset, str, attr);
		    }
		}
	}
    
    /**
     * Listens on key release, not key press, because by then the typed character is already in the
     * document, so the length tests in jFocusEvent_actionPerformed see the new text.
     */
    class Radius_FocusManager implements KeyListener {
        
        HotRadius adaptee;
        
        Radius_FocusManager(HotRadius adaptee) {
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
     * Sets the ports to 1812 and 1813 (the standard RADIUS authentication and accounting ports)
     * and every octet to "0". The combo box is not touched, so the selected method carries over.
     */
    public void resetFields() {
    	jTextFieldAcctPort.setText("1813");
    	jTextFieldAuthPort.setText("1812");
    	
    	jTextFieldIP1.setText("0");
    	jTextFieldIP2.setText("0");
    	jTextFieldIP3.setText("0");
    	jTextFieldIP4.setText("0");

    	jTextFieldIP5.setText("0");
    	jTextFieldIP6.setText("0");
    	jTextFieldIP7.setText("0");
    	jTextFieldIP8.setText("0");
    	
    	
    	jTextFieldNASID.setText("");
    	jTextFieldSecrKey.setText("");
    	jTextFieldDomain1.setText("");
    	jTextFieldDomain2.setText("");
    	    	
    }


    /**
     * Requires RADIUS1 and RADIUS2 to have at least four entries. Octets and ports are shown in
     * decimal, and strings are passed to setText unchanged.
     */
    public void restoreFields(Radius_conf conf) {
        Integer I = new Integer(0);
    	jTextFieldAcctPort.setText ( Integer.toString(conf.AcctPort)  );
    	jTextFieldAuthPort.setText ( Integer.toString(conf.AuthPort)  );
    	
    	jTextFieldIP1.setText ( Integer.toString(conf.RADIUS1[0]) );
    	jTextFieldIP2.setText ( Integer.toString(conf.RADIUS1[1]) );
    	jTextFieldIP3.setText ( Integer.toString(conf.RADIUS1[2]) );
    	jTextFieldIP4.setText ( Integer.toString(conf.RADIUS1[3]) );

       	jTextFieldIP5.setText ( Integer.toString(conf.RADIUS2[0]) );
    	jTextFieldIP6.setText ( Integer.toString(conf.RADIUS2[1]) );
    	jTextFieldIP7.setText ( Integer.toString(conf.RADIUS2[2]) );
    	jTextFieldIP8.setText ( Integer.toString(conf.RADIUS2[3]) );
    	
    	
    	jTextFieldNASID.setText   ( conf.NAS_ID );
    	jTextFieldSecrKey.setText ( conf.SecretKey );
    	jTextFieldDomain1.setText ( conf.Radius1Domain );
    	jTextFieldDomain2.setText ( conf.Radius2Domain );
    	try {
    	    // JComboBox throws for indexes below -1 or past the end, and the catch falls back to
    	    // PAP. Code 3 selects index 1 (CHAP), code 7 selects PAP through the catch, and code 1
    	    // gives index -1, which clears the selection without throwing.
    	    jComboBoxAuthType.setSelectedIndex( conf.AuthProtocol-2 );
    	}
    	catch (Exception ex) {
    	    jComboBoxAuthType.setSelectedIndex( 0 ); 
    	}
    	    	
    }
    
    
    /**
     * Each numeric field is trimmed before parsing because Integer.parseInt rejects surrounding
     * spaces. Blank or non-numeric text falls back to 1813, 1812, or 0 for an octet. Ranges are
     * not checked, so "999" is stored as 999.
     */
    public void getFields(Radius_conf conf) {
        Integer I = new Integer(0);
        try 
        {
    	    conf.AcctPort = Integer.parseInt(jTextFieldAcctPort.getText().trim());
    	} 
    	catch (NumberFormatException e) 
    	{
	        conf.AcctPort = 1813;
	    }
    	
    	try 
    	{
    	    conf.AuthPort = Integer.parseInt(jTextFieldAuthPort.getText().trim());
    	} 
    	catch (NumberFormatException e) 
    	{
	        conf.AuthPort = 1812;
	    }
    	
    	try 
    	{
    	    conf.RADIUS1[0] = Integer.parseInt(jTextFieldIP1.getText().trim());
    	}
    	catch (NumberFormatException e) 
    	{
	        conf.RADIUS1[0] = 0;
	    }
    
    	try 
    	{
    	    conf.RADIUS1[1] = Integer.parseInt(jTextFieldIP2.getText().trim());
    	}
    	catch (NumberFormatException e) 
    	{
	        conf.RADIUS1[1] = 0;
	    }
    
    	try 
    	{
    	    conf.RADIUS1[2] = Integer.parseInt(jTextFieldIP3.getText().trim());
    	}
    	catch (NumberFormatException e) 
    	{
	        conf.RADIUS1[2] = 0;
	    }

    	try 
    	{
    	    conf.RADIUS1[3] = Integer.parseInt(jTextFieldIP4.getText().trim());
    	}
    	catch (NumberFormatException e) 
    	{
	        conf.RADIUS1[3] = 0;
	    }
    
    	
    	try 
    	{
    	    conf.RADIUS2[0] = Integer.parseInt(jTextFieldIP5.getText().trim());
    	}
    	catch (NumberFormatException e) 
    	{
	        conf.RADIUS2[0] = 0;
	    }

    	try 
    	{
    	    conf.RADIUS2[1] = Integer.parseInt(jTextFieldIP6.getText().trim());
    	}
    	catch (NumberFormatException e) 
    	{
	        conf.RADIUS2[1] = 0;
	    }

    	try 
    	{
    	    conf.RADIUS2[2] = Integer.parseInt(jTextFieldIP7.getText().trim());
    	}
    	catch (NumberFormatException e) 
    	{
	        conf.RADIUS2[2] = 0;
	    }

    	try 
    	{
    	    conf.RADIUS2[3] = Integer.parseInt(jTextFieldIP8.getText().trim());
    	}
    	catch (NumberFormatException e) 
    	{
	        conf.RADIUS2[3] = 0;
	    }
    	    	
    	
    	    	
    	// String fields are copied as typed, without trimming.
    	conf.NAS_ID      = jTextFieldNASID.getText();
    	conf.SecretKey   = jTextFieldSecrKey.getText();
    	conf.Radius1Domain = jTextFieldDomain1.getText();
    	conf.Radius2Domain = jTextFieldDomain2.getText();
    	// With no selection, getSelectedIndex returns -1, so the stored code becomes 1.
    	conf.AuthProtocol  = jComboBoxAuthType.getSelectedIndex()+2;

    }


    // Packs the configuration into HotSpotTab.RADIUS_Buffer; string fields occupy 128 slots each,
    // ports are stored low byte first
    public void buildRadiusBuffer ( Radius_conf conf )
    {
        // The layout always comes to exactly 525 entries: first address at 0–3, domain 1 at 4–131,
        // second address at 132–135, domain 2 at 136–263, protocol at 264, secret at 265–392, NAS
        // ID at 393–520, auth port at 521–522, and accounting port at 523–524. The 800-slot array
        // leaves headroom.
        int[]    LocalBuffer = new int[800];
        int      BuffIndex   = 0;
        
        for (int i=0; i< 4; i++)
        {
            LocalBuffer[ BuffIndex++ ] = (int)( conf.RADIUS1[i]);
        }

        String domain1 = conf.Radius1Domain;
        // Calling substring with Math.min keeps strings shorter than 128 characters intact and
        // cuts longer ones to exactly 128.
        char[] domain_char=domain1.substring(0, Math.min(128, domain1.length())).toCharArray();
        
        for (int i=0; i < domain_char.length; i++)
        {
            // Stores UTF-16 code units, one per slot, not encoded bytes.
            LocalBuffer[BuffIndex++] = (int)domain_char[i];
        }

        // Each string field takes exactly 128 slots: its chars, then zero padding, since a new int
        // array starts at zero. Longer domains, secrets and NAS IDs are cut to 128 chars.
        BuffIndex += 128-domain_char.length; 

        for (int i=0; i< 4; i++)
        {
            LocalBuffer[ BuffIndex++ ] = (int)( conf.RADIUS2[i]);
        }

        String domain2 = conf.Radius2Domain;
        char[] domain2_char=domain2.substring(0, Math.min(128, domain2.length())).toCharArray();
        
        for (int i=0; i < domain2_char.length; i++)
        {
            LocalBuffer[BuffIndex++] = (int)domain2_char[i];
        }

        BuffIndex += 128-domain2_char.length; 

        LocalBuffer[BuffIndex++] = conf.AuthProtocol;

        String secret = conf.SecretKey;
        char[] secret_char=secret.substring(0, Math.min(128, secret.length())).toCharArray();
        
        for (int i=0; i < secret_char.length; i++)
        {
            LocalBuffer[BuffIndex++] = (int)secret_char[i];
        }

        BuffIndex += 128-secret_char.length; 

        String NASID = conf.NAS_ID;
        char[] NASID_char=NASID.substring(0, Math.min(128, NASID.length())).toCharArray();
        
        for (int i=0; i < NASID_char.length; i++)
        {
            LocalBuffer[BuffIndex++] = (int)NASID_char[i];
        }

        BuffIndex += 128-NASID_char.length; 


        // Splits each port into two bytes. For 1812 (0x0714) the slots are 20 and then 7; for 1813
        // (0x0715) they are 21 and then 7. Bits above 16 are masked off, so 70000 is stored as
        // 4464.
        LocalBuffer[ BuffIndex++ ] = 0xFF & conf.AuthPort;
        LocalBuffer[ BuffIndex++ ] = (0xFF00 & conf.AuthPort) >>> 8;

        LocalBuffer[ BuffIndex++ ] = 0xFF & conf.AcctPort;
        LocalBuffer[ BuffIndex++ ] = (0xFF00 & conf.AcctPort) >>> 8;

        // A fresh array replaces the shared static reference on every call, so its length always
        // equals BuffIndex. Narrowing each int to char keeps only its low 16 bits.
        HotSpotTab.RADIUS_Buffer = new char[BuffIndex];
        for (int i=0; i < BuffIndex; i++)
        {
            HotSpotTab.RADIUS_Buffer[i] = (char)LocalBuffer[i];
        }
               
    }


    public void SetRadius()
    {
        // Uses a new conf on each call, so the object stored on the device is not shared with
        // earlier calls. getFields writes RADIUS1[0..3] and RADIUS2[0..3], so the conf must arrive
        // with those arrays. buildRadiusBuffer must run after getFields because it reads every
        // field getFields fills in. The entry at HotSpotTab.localdevID must be a NetDevice, or the
        // cast throws ClassCastException.
        Radius_conf       conf = new Radius_conf();
    	
        getFields ( conf                            );
        buildRadiusBuffer( conf                     );
        // The wizard's Summary reads HSglob, so it shows what was just entered.
        ((NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID)).HSglob.Radius = conf;
        
        
      
    }
}
