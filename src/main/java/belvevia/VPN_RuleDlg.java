/*
 * A modal Swing dialog collects one VPN tunnel's settings. These are the local and remote
 * networks, the two gateway addresses, a description, the authentication choices (negotiation
 * mode, encryption, hash, DH group and passphrase) and an enable flag. Every control sits at fixed
 * pixel bounds inside null-layout panels. Key listeners on the four address fields recolour each
 * field red or black as the user types, based on ParseUtil validation. The Escape key, the Cancel
 * button, closing the window and the dialog's own actionPerformed all end in cancel(), which
 * disposes the dialog. resetFields puts every control back to its first choice or empty text.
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
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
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
import javax.swing.border.TitledBorder;
import javax.swing.text.MaskFormatter;

/**
 * Also serves as an ActionListener: any source that registers this dialog closes it, whatever the
 * action command.
 */
public class VPN_RuleDlg extends JDialog implements ActionListener {
	
    MaskFormatter fmt = null;
    ImageIcon image1 = new ImageIcon();
    ArrayList VPNRules = new ArrayList();
    JPanel jPanelParent = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabelLocalSubnet = new JLabel();
    JPanel jPanelMain = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextFieldLocalNetwork = new JTextField();
    JTextField jTextFieldRemoteNetwork = new JTextField();
    JTextField jTextFieldRemoteGW = new JTextField();
    JButton jButtonSubmit = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelDescr = new JLabel();
    JTextField jTextFieldDescription = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField jTextFieldLocalGW = new JTextField();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JPanel jPanelAuth = new JPanel();
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    JLabel jLabel6 = new JLabel();
    JComboBox jComboBoxNegMode = new JComboBox();
    JLabel jLabel7 = new JLabel();
    JComboBox jComboBoxAlgo = new JComboBox();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JComboBox jComboBoxHash = new JComboBox();
    JComboBox jComboBoxDH = new JComboBox();
    JLabel jLabel10 = new JLabel();
    JTextField jTextFieldPSK = new JTextField();
    JCheckBox jCheckBoxEnable = new JCheckBox();

    /**
     * Passing true to the superclass makes the dialog modal, so showing it blocks the caller until
     * it is disposed. An exception in initComponents is printed and swallowed, so the dialog is
     * still returned, possibly only partly built.
     */
    public VPN_RuleDlg(Frame parent) {
        super(parent, true);
        // Window events must be enabled explicitly, because processWindowEvent below is only
        // called for event types that are enabled or that have listeners.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try  {
          initComponents();
        }  catch(Exception e) {
         e.printStackTrace();
        }
    }

    /**
     * The combo boxes are filled before anything else, so their item at index 0 becomes the
     * default that resetFields later selects.
     */
    private void initComponents() throws Exception { //set the data

            jComboBoxAlgo.addItem("3DES");
            jComboBoxAlgo.addItem("AES128");
            jComboBoxAlgo.addItem("AES256");

            // DH groups are stored as strings, so the selected item is text such as "14" rather
            // than an int; "2" is the reset default.
            jComboBoxDH.addItem("2");
            jComboBoxDH.addItem("5");
            jComboBoxDH.addItem("14");
            jComboBoxDH.addItem("15");
            jComboBoxDH.addItem("16");
            jComboBoxDH.addItem("17");
            jComboBoxDH.addItem("18");

            // SHA1 is listed first and is therefore the hash chosen by resetFields.
            jComboBoxHash.addItem("SHA1");
            jComboBoxHash.addItem("MD5");

            jComboBoxNegMode.addItem("main");

            jComboBoxNegMode.addItem("aggressive");



        // The false argument binds the stroke to key press rather than key release.
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

        javax.swing.Action escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        };

        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("Authentication");
        // WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever child holds focus. The "ESCAPE" key
        // string is what links this input-map entry to the action stored in the action map on the
        // next line.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke,
            "ESCAPE");
        this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
        
        // The resource name is resolved against the package of BelveVia_MainFrame, not this
        // class.
        image1 = new javax.swing.ImageIcon(belvevia.BelveVia_MainFrame.class.getResource(
        "about.png"));

        setResizable(false);
        setTitle("Insert New VPN Tunnel");
        this.getContentPane().setLayout(borderLayout2);
        // The parent panel has a null layout, so its preferred size of 635x290 is what the
        // BorderLayout content pane uses. jPanelMain, at x 14 with width 606, ends at x 620 inside
        // it.
        jPanelParent.setMaximumSize(new Dimension(32767, 32767));
        jPanelParent.setMinimumSize(new Dimension(515, 150));
        jPanelParent.setPreferredSize(new Dimension(635, 290));
        // With a null layout, a child that never gets setBounds keeps size 0x0 and does not show.
        // Each component added below therefore gets explicit bounds first.
        jPanelParent.setLayout(null);
        jPanelMain.setBorder(titledBorder2);
        jPanelMain.setBounds(new Rectangle(14, 0, 606, 288));
        jPanelMain.setLayout(null);
        // Font style 1 is Font.BOLD at 11 points, the same for every label in the dialog.
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel1.setText("Local Network:");
        jLabel1.setBounds(new Rectangle(26, 18, 95, 15));
        jLabel2.setBounds(new Rectangle(312, 18, 118, 15));
        jLabel2.setText("Remote Network:");
        jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel3.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel3.setText("Remote Gateway:");
        jLabel3.setBounds(new Rectangle(311, 50, 118, 15));
        jTextFieldLocalNetwork.setText("");
        jTextFieldLocalNetwork.setBounds(new Rectangle(136, 12, 119, 21));
        jTextFieldRemoteNetwork.setBounds(new Rectangle(425, 12, 119, 21));
        jTextFieldRemoteNetwork.setText("");
        // The same check runs on pressed, typed and released. Listeners are notified before the
        // text field applies the key, so the pressed and typed checks see the old text. The
        // released check sees the edited text and sets the colour that stays.
        jTextFieldLocalNetwork.addKeyListener(
            new java.awt.event.KeyListener() {
            public void keyTyped(KeyEvent e) {
                // The network fields use the sub-address check. The gateway fields further down
                // use the plain address check instead.
                boolean x = belvevia.ParseUtil.
                             validateAnIpSubAddressWithRegularExpression(
                                 jTextFieldLocalNetwork.getText());
                // Only the colour changes. Invalid text is not blocked or corrected, so a red
                // field can still hold any text.
                if (x) {
                    jTextFieldLocalNetwork.setForeground(Color.black);
                } else {
                    jTextFieldLocalNetwork.setForeground(Color.red);
                }
            }

            public void keyPressed(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpSubAddressWithRegularExpression(
                                 jTextFieldLocalNetwork.getText());
                if (x) {
                    jTextFieldLocalNetwork.setForeground(Color.black);
                } else {
                    jTextFieldLocalNetwork.setForeground(Color.red);
                }
            }

            public void keyReleased(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpSubAddressWithRegularExpression(
                                 jTextFieldLocalNetwork.getText());
                if (x) {
                    jTextFieldLocalNetwork.setForeground(Color.black);
                } else {
                    jTextFieldLocalNetwork.setForeground(Color.red);
                }
            }
        });
        // Same three-event colouring as the local network field, using the sub-address check.
        jTextFieldRemoteNetwork.addKeyListener(
            new java.awt.event.KeyListener() {
            public void keyTyped(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpSubAddressWithRegularExpression(
                                 jTextFieldRemoteNetwork.getText());
                if (x) {
                    jTextFieldRemoteNetwork.setForeground(Color.black);
                } else {
                    jTextFieldRemoteNetwork.setForeground(Color.red);
                }
            }

            public void keyPressed(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpSubAddressWithRegularExpression(
                                 jTextFieldRemoteNetwork.getText());
                if (x) {
                    jTextFieldRemoteNetwork.setForeground(Color.black);
                } else {
                    jTextFieldRemoteNetwork.setForeground(Color.red);
                }
            }

            public void keyReleased(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpSubAddressWithRegularExpression(
                                 jTextFieldRemoteNetwork.getText());
                if (x) {
                    jTextFieldRemoteNetwork.setForeground(Color.black);
                } else {
                    jTextFieldRemoteNetwork.setForeground(Color.red);
                }
            }
        });
        // The gateway fields use validateAnIpAddressWithRegularExpression, not the sub-address
        // variant, so they accept a different format from the network fields.
        jTextFieldRemoteGW.addKeyListener(new java.awt.event.KeyListener() {
            public void keyTyped(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpAddressWithRegularExpression(
                                 jTextFieldRemoteGW.getText());
                if (x) {
                    jTextFieldRemoteGW.setForeground(Color.black);
                } else {
                    jTextFieldRemoteGW.setForeground(Color.red);
                }
            }

            public void keyPressed(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpAddressWithRegularExpression(
                                 jTextFieldRemoteGW.getText());
                if (x) {
                    jTextFieldRemoteGW.setForeground(Color.black);
                } else {
                    jTextFieldRemoteGW.setForeground(Color.red);
                }
            }

            public void keyReleased(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpAddressWithRegularExpression(
                                 jTextFieldRemoteGW.getText());
                if (x) {
                    jTextFieldRemoteGW.setForeground(Color.black);
                } else {
                    jTextFieldRemoteGW.setForeground(Color.red);
                }
            }
        });
        // setText fires no key event, so the foreground colour is not recomputed here or in
        // resetFields. It keeps its last value until the user next types in the field.
        jTextFieldRemoteGW.setText("");
        jTextFieldRemoteGW.setBounds(new Rectangle(425, 44, 119, 21));
        // Both buttons sit on one row at y 256, below the enable checkbox at y 228. Cancel starts
        // 15 pixels after Submit's right edge (10 + 73 = 83, then 98).
        jButtonSubmit.setBounds(new Rectangle(10, 256, 73, 25));
        jButtonSubmit.setText("Submit");
        jButtonCancel.setBounds(new Rectangle(98, 256, 73, 25));
        jButtonCancel.setText("Cancel");
        // The click is routed through jButtonCancel_actionPerformed to cancel(), the same exit
        // path as Escape and window closing.
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonCancel_actionPerformed(e);
            }
        });
        jLabelDescr.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelDescr.setText("Description");
        jLabelDescr.setBounds(new Rectangle(28, 79, 95, 15));
        jTextFieldDescription.setBounds(new Rectangle(136, 73, 165, 21));
        jLabel5.setBounds(new Rectangle(26, 47, 95, 15));
        jLabel5.setText("Local Gateway:");
        jLabel5.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldLocalGW.setBounds(new Rectangle(136, 43, 119, 21));
        jTextFieldLocalGW.setText("");
        // Same colouring as the remote gateway field, using the plain IP address check.
        jTextFieldLocalGW.addKeyListener(new java.awt.event.KeyListener() {
            public void keyTyped(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpAddressWithRegularExpression(
                                 jTextFieldLocalGW.getText());
                if (x) {
                    jTextFieldLocalGW.setForeground(Color.black);
                } else {
                    jTextFieldLocalGW.setForeground(Color.red);
                }
            }

            public void keyPressed(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpAddressWithRegularExpression(
                                 jTextFieldLocalGW.getText());
                if (x) {
                    jTextFieldLocalGW.setForeground(Color.black);
                } else {
                    jTextFieldLocalGW.setForeground(Color.red);
                }
            }

            public void keyReleased(KeyEvent e) {
                boolean x = belvevia.ParseUtil.
                             validateAnIpAddressWithRegularExpression(
                                 jTextFieldLocalGW.getText());
                if (x) {
                    jTextFieldLocalGW.setForeground(Color.black);
                } else {
                    jTextFieldLocalGW.setForeground(Color.red);
                }
            }
        });
        // The authentication group spans y 107 to 215 of jPanelMain. This keeps it clear of the
        // description row above (ending at y 94) and the checkbox below (starting at y 228).
        jPanelAuth.setBorder(titledBorder4);
        jPanelAuth.setBounds(new Rectangle(7, 107, 593, 108));
        jPanelAuth.setLayout(null);
        jLabel6.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel6.setText("Negotiation Mode:");
        jLabel6.setBounds(new Rectangle(21, 26, 130, 15));
        jComboBoxNegMode.setBounds(new Rectangle(139, 20, 105, 21));
        jLabel7.setBounds(new Rectangle(22, 53, 130, 15));
        jLabel7.setText("Encryption algo:");
        jLabel7.setFont(new java.awt.Font("Dialog", 1, 11));
        jComboBoxAlgo.setBounds(new Rectangle(139, 47, 105, 21));
        jLabel8.setBounds(new Rectangle(317, 26, 130, 15));
        jLabel8.setText("HASH Algo:");
        jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel9.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel9.setText("DH Key group:");
        jLabel9.setBounds(new Rectangle(317, 53, 130, 15));
        jComboBoxHash.setBounds(new Rectangle(418, 20, 105, 21));
        jComboBoxDH.setBounds(new Rectangle(418, 47, 105, 21));
        jLabel10.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel10.setText("PassPhrase:");
        jLabel10.setBounds(new Rectangle(23, 80, 112, 15));
        // The passphrase field is a plain JTextField, so its text is shown as typed. It is 429
        // wide and ends at x 568, inside the panel's 593 width.
        jTextFieldPSK.setBounds(new Rectangle(139, 74, 429, 21));
        jCheckBoxEnable.setFont(new java.awt.Font("Dialog", 1, 11));
        // The checkbox text is drawn red regardless of its state. Its state starts unchecked at
        // construction and is set to checked by resetFields.
        jCheckBoxEnable.setForeground(Color.red);
        jCheckBoxEnable.setText("Enable this TUNNEL");
        jCheckBoxEnable.setBounds(new Rectangle(28, 228, 215, 23));

        // Building the component tree comes last, after all bounds and listeners are configured.
        this.getContentPane().add(jPanelParent, BorderLayout.CENTER);
        jPanelParent.add(jPanelMain, null);
        jPanelMain.add(jLabel1, null);
        jPanelMain.add(jLabel2, null);
        jPanelMain.add(jLabel3, null);
        jPanelMain.add(jTextFieldLocalNetwork, null);
        jPanelMain.add(jTextFieldRemoteNetwork, null);
        jPanelMain.add(jTextFieldRemoteGW, null);
        jPanelMain.add(jLabel5, null);
        jPanelMain.add(jTextFieldLocalGW, null);
        jPanelMain.add(jLabelDescr, null);
        jPanelMain.add(jTextFieldDescription, null);
        // Positions of the authentication controls are relative to jPanelAuth, not jPanelMain. For
        // example, the passphrase field at x 139 appears at x 146 of jPanelMain, because the panel
        // starts at x 7.
        jPanelAuth.add(jLabel6, null);
        jPanelAuth.add(jComboBoxNegMode, null);
        jPanelAuth.add(jLabel7, null);
        jPanelAuth.add(jComboBoxAlgo, null);
        jPanelAuth.add(jLabel8, null);
        jPanelAuth.add(jLabel9, null);
        jPanelAuth.add(jComboBoxHash, null);
        jPanelAuth.add(jComboBoxDH, null);
        jPanelAuth.add(jLabel10, null);
        jPanelAuth.add(jTextFieldPSK, null);
        jPanelMain.add(jButtonSubmit, null);
        jPanelMain.add(jButtonCancel, null);
        jPanelMain.add(jCheckBoxEnable, null);
        jPanelMain.add(jPanelAuth, null);
    }

    // Dispose the dialog when the window is closed
    protected void processWindowEvent(WindowEvent e) {
	// cancel() disposes the dialog before the superclass sees the event. The superclass call still
	// follows, so registered WindowListeners and JDialog's default close handling receive the
	// event.
	if (e.getID() == WindowEvent.WINDOW_CLOSING) {
	    cancel();
	}
	super.processWindowEvent(e);
    }

    /**
     * Single exit path shared by Escape, the Cancel button, window closing and actionPerformed.
     * dispose releases the window's native resources, but the field values stay in place. A later
     * display shows the old entries unless resetFields is called first.
     */
    void cancel() {
	dispose();
    }

    /**
     * Any action event reaching this dialog closes it; the event itself is not inspected.
     */
    public void actionPerformed(ActionEvent e) {
	cancel();
    }
    
    /**
     * Precondition: the combo boxes must already be filled by initComponents. setSelectedIndex(0)
     * on an empty JComboBox throws IllegalArgumentException. After a reset, the choices are 3DES,
     * DH group 2, SHA1 and main mode.
     */
    public void resetFields() {
    
        jTextFieldDescription.setText("");
        jTextFieldLocalNetwork.setText("");
        jTextFieldLocalGW.setText("");
        jTextFieldRemoteGW.setText("");
        jTextFieldRemoteNetwork.setText("");
        jComboBoxAlgo.setSelectedIndex(0);
        jComboBoxDH.setSelectedIndex(0);
        jComboBoxHash.setSelectedIndex(0);
        jComboBoxNegMode.setSelectedIndex(0);
        jTextFieldPSK.setText("");
        // Resetting checks the enable box, whereas a freshly constructed dialog leaves it
        // unchecked.
        jCheckBoxEnable.setSelected(true);
    
    }
    public void restoreFields(FireWallRule rule) {
    
    }
    /**
     * Applies the red/black rule to any caller-supplied field, using ParseUtil's port check
     * instead of an address check.
     */
    public void colourText_Port(JTextField tx) {
        boolean x = belvevia.ParseUtil.
                    validatePortWithRegularExpression(tx.
                    getText());
        if (x) {
            tx.setForeground(Color.black);
        } else {
            tx.setForeground(Color.red);
        }
        
    }

    /**
     * Uses the same sub-address check as the local and remote network listeners, but on whatever
     * field the caller passes.
     */
    public void colourText_IP(JTextField tx) {
        boolean x = belvevia.ParseUtil.
                    validateAnIpSubAddressWithRegularExpression(tx.
                    getText());
        if (x) {
            tx.setForeground(Color.black);
        } else {
            tx.setForeground(Color.red);
        }
    }
    void jTextFieldRemoteNetwork_keyTyped(KeyEvent e) {
        
    }

    void jTextFieldRemoteNetwork_keyPressed(KeyEvent e) {
    }

    void jTextFieldRemoteNetwork_keyReleased(KeyEvent e) {
    }

    void jTextFieldLocalGW_keyTyped(KeyEvent e) {
    }

    void jTextFieldLocalGW_keyPressed(KeyEvent e) {
    }

    void jTextFieldLocalGW_keyReleased(KeyEvent e) {
    }

    /**
     * Called from the Cancel button's anonymous listener; delegates to cancel() to dispose the
     * dialog.
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
	cancel();
    }
}
