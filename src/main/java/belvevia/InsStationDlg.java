/*
 * Builds a modal dialog for entering a new station: four IP octet fields, six MAC byte fields, a
 * name field, an interface combo box and a Submit button. All of these sit at absolute coordinates
 * on a null-layout panel. Each octet and MAC field gets a document from an inner class that
 * filters typed or pasted text and, once the field is full, moves focus to the next field, so an
 * address can be typed without tabbing. Escape, the window close box and the dialog's own
 * actionPerformed all go through cancel, which disposes the dialog.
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
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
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
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

public class InsStationDlg extends JDialog implements ActionListener {

    MaskFormatter fmt = null;
    ImageIcon image1 = new ImageIcon();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabelStationName = new JLabel();
    JTextField jTextFieldStName = new JTextField();
    JButton jButtonSubmitNewSt = new JButton();
    JLabel jLabelStationIP = new JLabel();
    JLabel jLabelStationMAC = new JLabel();
    /**
     * Created in initComponents rather than here, because each one needs its own filtering
     * document set before use.
     */
    JTextField jFormattedMac1, jFormattedMac2, jFormattedMac3, jFormattedMac4, jFormattedMac5, jFormattedMac6;
    JTextField jTextFieldIP1, jTextFieldIP2, jTextFieldIP4, jTextFieldIP3;
    JLabel jLabelStationIface = new JLabel();
    JComboBox jComboStIface = new JComboBox();
    /**
     * Lazily filled cache of the BelveVia_MainFrame class, used only to locate about.png; being
     * static, the lookup runs at most once for all dialogs.
     */
    static Class mainFrameClass;

    //Construct the dialog
    public InsStationDlg(Frame parent) {
        // Passing true makes the dialog modal, so setVisible(true) blocks the caller until the
        // dialog is disposed.
        super(parent, true);
        // Needed so processWindowEvent below receives WINDOW_CLOSING even though no WindowListener
        // is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            initComponents();
        } catch (Exception e) {
            // A failure here still returns a partly built dialog to the caller; the exception is
            // only handed to WlessLogger.LogAndMail.
            WlessLogger.LogAndMail(e);
        }
    }

    //Component initialization
    private void initComponents() throws Exception {

        // Binds Escape on the root pane with WHEN_IN_FOCUSED_WINDOW, so it closes the dialog
        // whichever child has focus; the key ESCAPE links the input map entry to the action map
        // entry.
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction;
        escapeAction = new AbstractAction() {
            //close the dialog
            private final InsStationDlg dialog;

            {
                // Captures the enclosing dialog in an instance initializer, since an anonymous
                // class cannot declare a constructor.
                dialog = InsStationDlg.this;
            }

            public void actionPerformed(ActionEvent e) {
                dialog.cancel();
            }
        };
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
        try {
            fmt = new MaskFormatter("HH");
            // Each MAC field takes at most two hex characters and each IP field at most three
            // digits; the document enforces this, not the text field.
            jFormattedMac1 = new JTextField();
            jFormattedMac1.setDocument(new MacLimitedDocument(2));
            jFormattedMac2 = new JTextField();
            jFormattedMac2.setDocument(new MacLimitedDocument(2));
            jFormattedMac3 = new JTextField();
            jFormattedMac3.setDocument(new MacLimitedDocument(2));
            jFormattedMac4 = new JTextField();
            jFormattedMac4.setDocument(new MacLimitedDocument(2));
            jFormattedMac5 = new JTextField();
            jFormattedMac5.setDocument(new MacLimitedDocument(2));
            jFormattedMac6 = new JTextField();
            jFormattedMac6.setDocument(new MacLimitedDocument(2));
            jTextFieldIP1 = new JTextField();
            jTextFieldIP1.setDocument(new IPLimitedDocument(3));
            jTextFieldIP2 = new JTextField();
            jTextFieldIP2.setDocument(new IPLimitedDocument(3));
            jTextFieldIP4 = new JTextField();
            jTextFieldIP4.setDocument(new IPLimitedDocument(3));
            jTextFieldIP3 = new JTextField();
            jTextFieldIP3.setDocument(new IPLimitedDocument(3));



        } catch (ParseException ex) {
        }

        // The image is resolved relative to BelveVia_MainFrame's package, so the file is
        // belvevia/about.png on the classpath. If that class is missing, classForName throws
        // NoClassDefFoundError.
        image1 = new ImageIcon((mainFrameClass == null ? (mainFrameClass = InsStationDlg.classForName("belvevia.BelveVia_MainFrame")) : mainFrameClass).getResource("about.png"));
        // Coordinates are absolute pixels because jPanel1 has a null layout; the rows sit at y 7
        // (IP), 28 (MAC), 50 (name), 73 (interface) and 110 (Submit).
        jTextFieldStName.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextFieldStName.setBounds(new Rectangle(134, 50, 94, 21));
        this.setResizable(false);
        this.setTitle("Insert New Station");
        getContentPane().setLayout(borderLayout2);
        jPanel1.setBackground(Color.lightGray);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setDoubleBuffered(true);
        // With no layout manager the panel cannot derive a size from its children, so this fixed
        // size is what the BorderLayout south slot uses.
        jPanel1.setMinimumSize(new Dimension(300, 150));
        jPanel1.setPreferredSize(new Dimension(300, 150));
        jPanel1.setLayout(null);
        // Style 0 is Font.PLAIN and 1 is Font.BOLD, so the IP and MAC labels are bold and the name
        // and interface labels plain.
        jLabelStationName.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabelStationName.setForeground(Color.blue);
        jLabelStationName.setText("Station Name:");
        jLabelStationName.setBounds(new Rectangle(8, 55, 81, 15));
        jButtonSubmitNewSt.setBounds(new Rectangle(102, 110, 73, 25));
        jButtonSubmitNewSt.setText("Submit");
        jLabelStationIP.setBounds(new Rectangle(9, 11, 73, 15));
        jLabelStationIP.setEnabled(true);
        jLabelStationIP.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabelStationIP.setForeground(Color.blue);
        jLabelStationIP.setText("Station IP:");
        jLabelStationMAC.setBounds(new Rectangle(9, 33, 120, 15));
        jLabelStationMAC.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabelStationMAC.setForeground(Color.blue);

        jLabelStationMAC.setText("Station Macaddress:");
        jFormattedMac1.setBorder(BorderFactory.createLineBorder(Color.black));
        jFormattedMac1.setText("");
        jFormattedMac1.setBounds(new Rectangle(134, 28, 20, 20));
        // Only the first MAC field gets an action listener; pressing Enter there moves to the
        // second field when two characters are present.
        jFormattedMac1.addActionListener(new InsStationDlg_jFormattedMac1_actionAdapter(this));
        jFormattedMac2.setBounds(new Rectangle(157, 28, 21, 20));
        jFormattedMac2.setText("");
        jFormattedMac2.setBorder(BorderFactory.createLineBorder(Color.black));
        jFormattedMac3.setBounds(new Rectangle(181, 28, 21, 20));
        jFormattedMac3.setText("");
        jFormattedMac3.setBorder(BorderFactory.createLineBorder(Color.black));
        jFormattedMac4.setBorder(BorderFactory.createLineBorder(Color.black));
        jFormattedMac4.setText("");
        jFormattedMac4.setBounds(new Rectangle(205, 28, 20, 20));
        jFormattedMac5.setBounds(new Rectangle(228, 28, 20, 20));
        jFormattedMac5.setText("");
        jFormattedMac5.setBorder(BorderFactory.createLineBorder(Color.black));
        jFormattedMac6.setBorder(BorderFactory.createLineBorder(Color.black));
        jFormattedMac6.setText("");
        jFormattedMac6.setBounds(new Rectangle(251, 28, 21, 20));
        jTextFieldIP1.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextFieldIP1.setBounds(new Rectangle(134, 7, 25, 19));

        jTextFieldIP2.setBounds(new Rectangle(163, 7, 25, 19));
        jTextFieldIP2.setBorder(BorderFactory.createLineBorder(Color.black));

        jTextFieldIP4.setBorder(BorderFactory.createLineBorder(Color.black));
        jTextFieldIP4.setBounds(new Rectangle(221, 7, 25, 19));
        // IP3 is placed left of IP4 (x 192 versus 221) even though it is declared after it,
        // matching the focus order IP1, IP2, IP3, IP4 that IPLimitedDocument follows.
        jTextFieldIP3.setBounds(new Rectangle(192, 7, 25, 19));
        jTextFieldIP3.setBorder(BorderFactory.createLineBorder(Color.black));
        jLabelStationIface.setBounds(new Rectangle(8, 77, 104, 15));
        jLabelStationIface.setText("Master Interface:");
        jLabelStationIface.setForeground(Color.blue);
        jLabelStationIface.setFont(new java.awt.Font("Dialog", 0, 12));

        jComboStIface.setBorder(BorderFactory.createLineBorder(Color.black));
        jComboStIface.setBounds(new Rectangle(134, 73, 66, 21));
        jPanel1.add(jTextFieldStName, null);
        jPanel1.add(jFormattedMac1, null);
        jPanel1.add(jFormattedMac2, null);
        jPanel1.add(jFormattedMac3, null);
        jPanel1.add(jFormattedMac4, null);
        jPanel1.add(jFormattedMac5, null);
        jPanel1.add(jFormattedMac6, null);
        jPanel1.add(jTextFieldIP1, null);
        jPanel1.add(jTextFieldIP2, null);
        jPanel1.add(jTextFieldIP4, null);
        jPanel1.add(jTextFieldIP3, null);
        jPanel1.add(jLabelStationMAC, null);
        jPanel1.add(jLabelStationIP, null);
        jPanel1.add(jLabelStationName, null);
        jPanel1.add(jButtonSubmitNewSt, null);
        jPanel1.add(jLabelStationIface, null);
        this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jComboStIface, null);

    }

    //Overridden so we can close the dialog when the window is closed
    @Override
    protected void processWindowEvent(WindowEvent e) {
        // Closing from the window frame goes through cancel, the same path as Escape, before the
        // default handling runs.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    //Close the dialog
    void cancel() {
        // For this modal dialog, dispose also returns control to the code that showed it.
        dispose();
    }

    //Close the dialog on a button event
    public void actionPerformed(ActionEvent e) {
        cancel();
    }

    /**
     * Reached through InsStationDlg_jFormattedMac1_actionAdapter when Enter is pressed in the
     * first MAC field.
     */
    void jFormattedMac1_actionPerformed(ActionEvent e) {

        if (jFormattedMac1.getText().length() == 2) {
            jFormattedMac2.requestFocus();
        }
    }

    /**
     * Document for one MAC byte field: it accepts only hex characters, at most limit of them, and
     * when the field becomes full it moves focus along Mac1 to Mac6.
     */
    class MacLimitedDocument extends PlainDocument {

        //Causes JTextfield to auto-tab

        private int limit;
        private JTextField textField;
        /**
         * The enclosing dialog, kept so insertString can check and move focus among its other
         * fields.
         */
        private final InsStationDlg dialog;

        //sets the class limits
        public void setLimit(int limit) {
            this.limit = limit;
        }

        //Returns the class limit
        public int getLimit() {
            return limit;
        }

        //Default Class Constructor
        public MacLimitedDocument(int limit) {
            this.dialog = InsStationDlg.this;
            this.limit = limit;
        }

        //Another Class Constructor that also takes the text field
        public MacLimitedDocument(int limit, JTextField textField) {
            this(limit);
            this.textField = textField;
        }

        //Overriding the insertString Method to enforce our Criteria
        //This method checks for a permitted Character Pattern
        @Override
        public void insertString(int offs, String str,
                AttributeSet attrs) throws BadLocationException {

            // One disallowed character rejects the whole string, so pasting 1G inserts nothing,
            // not even the 1.
            char[] insertChars = str.toCharArray();

            for (int i = 0; i < str.length(); i++) {

                if (Character.isLetterOrDigit(insertChars[i])) {
                    // Checked against the ASCII range because the decimal-digit category also
                    // covers digits from other scripts, which would pass isLetterOrDigit.
                    if (Character.getType(insertChars[i]) == Character.DECIMAL_DIGIT_NUMBER) {

                        if ((insertChars[i] < '0')
                                || (insertChars[i] > '9')) {
                            return;
                        }
                    } else {

                        // Letters pass only if they are A to F in either case, so g or z is
                        // refused.
                        if ((insertChars[i] != 'A') && (insertChars[i] != 'B') && (insertChars[i] != 'C') && (insertChars[i] != 'D') && (insertChars[i] != 'E') && (insertChars[i] != 'F') && (insertChars[i] != 'a') && (insertChars[i] != 'b') && (insertChars[i] != 'c') && (insertChars[i] != 'd') && (insertChars[i] != 'e') && (insertChars[i] != 'f')) {
                            return;
                        }
                    }
                } else {
                    return;
                }
            }


            //Creates the Character Limit
            if (getLength() + str.length() <= limit) {
                super.insertString(offs, str, attrs);
            }
            //once the limit is exceeded, move focus to the next field
            if (getContent().length() > limit) {
                if (dialog.jFormattedMac1.hasFocus()) {
                    dialog.jFormattedMac2.requestFocus();
                } else if (dialog.jFormattedMac2.hasFocus()) {
                    dialog.jFormattedMac3.requestFocus();
                } else if (dialog.jFormattedMac3.hasFocus()) {
                    dialog.jFormattedMac4.requestFocus();
                } else if (dialog.jFormattedMac4.hasFocus()) {
                    dialog.jFormattedMac5.requestFocus();

                } else {
                    // Any other case, including focus on Mac5, on Mac6 itself or on no MAC field,
                    // requests Mac6.
                    dialog.jFormattedMac6.requestFocus();
                }

            }
        }
    }

    /**
     * Same scheme as MacLimitedDocument for an IP octet: ASCII digits only, at most limit of them,
     * and a full field passes focus along IP1 to IP4 and then to the first MAC field.
     */
    class IPLimitedDocument extends PlainDocument {

        //Causes JTextfield to auto-tab

        private int limit;
        private JTextField textField;
        private final InsStationDlg dialog;

        //sets the class limits
        public void setLimit(int limit) {
            this.limit = limit;
        }

        //Returns the class limit
        public int getLimit() {
            return limit;
        }

        //Default Class Constructor
        public IPLimitedDocument(int limit) {
            this.dialog = InsStationDlg.this;
            this.limit = limit;
        }

        //Another Class Constructor that also takes the text field
        public IPLimitedDocument(int limit, JTextField textField) {
            this(limit);
            this.textField = textField;
        }

        //Overriding the insertString Method to enforce our Criteria
        //This method checks for a permitted Character Pattern
        @Override
        public void insertString(int offs, String str,
                AttributeSet attrs) throws BadLocationException {

            char[] insertChars = str.toCharArray();

            for (int i = 0; i < str.length(); i++) {

                // isDigit also accepts digits from other scripts, so this range check is what
                // restricts input to 0 through 9.
                if (Character.isDigit(insertChars[i])) {
                    if ((insertChars[i] >= '0') && (insertChars[i] <= '9')) {
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }


            //Creates the Character Limit
            if (getLength() + str.length() <= limit) {
                super.insertString(offs, str, attrs);
            }
            //once the limit is exceeded, move focus to the next field
            if (getContent().length() > limit) {
                if (dialog.jTextFieldIP1.hasFocus()) {
                    dialog.jTextFieldIP2.requestFocus();
                } else if (dialog.jTextFieldIP2.hasFocus()) {
                    dialog.jTextFieldIP3.requestFocus();
                } else if (dialog.jTextFieldIP3.hasFocus()) {
                    dialog.jTextFieldIP4.requestFocus();
                } else {
                    // From IP4, or with focus anywhere else, the chain continues into the MAC row
                    // at jFormattedMac1.
                    dialog.jFormattedMac1.requestFocus();
                }

            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked Error, so the inline lookup in
     * initComponents needs no catch of its own.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }
}
