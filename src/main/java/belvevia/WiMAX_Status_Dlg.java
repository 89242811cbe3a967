/*
 * A modal dialog that shows radio status readings in ten read-only text fields, each with a bold
 * caption on its left and most with a unit label on its right. All placement uses absolute bounds
 * inside null-layout panels. A Refresh button sits in a flow panel at the bottom. The Escape key
 * and the window's close button both lead to cancel, which disposes the dialog. An inner document
 * class can cap how many characters a text field accepts.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

/**
 * Nothing in this class sets the field texts, so each field shows an empty string until some other
 * code writes to it.
 */
public class WiMAX_Status_Dlg extends JDialog implements ActionListener
{
    MaskFormatter fmt = null;
       
    public int devID=-1;
        
    TitledBorder titledBorder1;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton jButtonRefresh = new JButton();
    JPanel jPanel3 = new JPanel();
    TitledBorder titledBorder3;
    TitledBorder titledBorder2;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextField jTextFieldCINR = new JTextField();
    JTextField jTextFieldDlFreq = new JTextField();
    JTextField jTextFieldUlFreq = new JTextField();
    JTextField jTextFieldDuplex = new JTextField();
    JTextField jTextFieldMaxTxPower = new JTextField();
    JTextField jTextFieldMinTxPower = new JTextField();
    JTextField jTextFieldCurTxPower = new JTextField();
    JTextField jTextFieldRSSI = new JTextField();
    JTextField jTextFieldRxFreq = new JTextField();
    JTextField jTextFieldTxFreq = new JTextField();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    JLabel jLabel19 = new JLabel();

   /**
    * Passing true makes the dialog modal, so showing it blocks input to the parent frame until it
    * is disposed.
    */
   public WiMAX_Status_Dlg(Frame parent)
   {
      super(parent, true);
      
      // Without this event mask, processWindowEvent would not receive the window-closing event
      // that routes to cancel.
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      
      try
      {
         // A failure during layout is only printed, so the dialog can still be shown with whatever
         // components were set up before the exception.
         initComponents();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   private void initComponents() throws Exception
   {
       // preferred dialog size (600,380)
       this.getRootPane().setPreferredSize(new Dimension(600, 380));
       
       // The false argument binds the key press rather than the key release.
       KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

       // add proper key stroke for ESC button
       Action escapeAction = new AbstractAction()
       {
           public void actionPerformed(ActionEvent e)
           {
               cancel();
           }
       };
       
       titledBorder3 = new TitledBorder("");
       titledBorder2 = new TitledBorder("");
       
       // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the dialog has focus.
       getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
       getRootPane().getActionMap().put("ESCAPE", escapeAction);

       // If NAME is missing from the properties, string concatenation gives the title "null
       // Settings".
       setTitle(IkarusStaticConf.Prop.getProperty("NAME") + " Settings");
       titledBorder1 = new TitledBorder("");
       setResizable(true);
       // With a null layout, every child must get explicit bounds or it will not appear.
       jPanel1.setLayout(null);
       jButtonRefresh.setText("Refresh");
       
       jPanel3.setBorder(titledBorder3);
       // The inner panel is 512x250, and the last row ends at y=236, so all ten rows fit inside
       // it.
       jPanel3.setBounds(new Rectangle(39, 42, 512, 250));
       jPanel3.setLayout(null);
       // Style 1 is Font.BOLD, and every caption uses it.
       jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel1.setText("CINR:");
       // Each row is 23 pixels below the one above it. Caption k sits at y=14+23k, and field k
       // sits at y=8+23k with height 21. For example, row 9 (Transmit Frequency) has its caption
       // at 221 and its field at 215.
       jLabel1.setBounds(new Rectangle(19, 14, 78, 15));
       jLabel2.setBounds(new Rectangle(19, 37, 149, 15));
       jLabel2.setText("Downlink Frequency:");
       jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel3.setBounds(new Rectangle(19, 60, 139, 15));
       jLabel3.setText("Uplink Frequency:");
       jLabel3.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel4.setText("Duplex Mode:");
       jLabel4.setBounds(new Rectangle(19, 83, 134, 15));
       jLabel5.setBounds(new Rectangle(19, 106, 136, 15));
       jLabel5.setText("Maximum TxPower:");
       jLabel5.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel6.setBounds(new Rectangle(19, 129, 141, 15));
       jLabel6.setText("Minimum TxPower:");
       jLabel6.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel7.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel7.setText("Current TxPower:");
       jLabel7.setBounds(new Rectangle(19, 152, 129, 15));
       jLabel8.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel8.setText("RSSI:");
       jLabel8.setBounds(new Rectangle(19, 175, 119, 15));
       jLabel9.setBounds(new Rectangle(19, 198, 120, 15));
       jLabel9.setText("Receive Frequency:");
       jLabel9.setFont(new java.awt.Font("Dialog", 1, 11));
       jLabel10.setBounds(new Rectangle(19, 221, 133, 15));
       jLabel10.setText("Transmit Frequency:");
       jLabel10.setFont(new java.awt.Font("Dialog", 1, 11));
       // Every field is read-only and starts empty, at x=174 with width 124, so fields end at
       // x=298.
       jTextFieldCINR.setEditable(false);
       jTextFieldCINR.setText("");
       jTextFieldCINR.setBounds(new Rectangle(174, 8, 124, 21));
       jTextFieldDlFreq.setEditable(false);
       jTextFieldDlFreq.setText("");
       jTextFieldDlFreq.setBounds(new Rectangle(174, 31, 124, 21));
       jTextFieldUlFreq.setEditable(false);
       jTextFieldUlFreq.setText("");
       jTextFieldUlFreq.setBounds(new Rectangle(174, 54, 124, 21));
       jTextFieldDuplex.setEditable(false);
       jTextFieldDuplex.setText("");
       jTextFieldDuplex.setBounds(new Rectangle(174, 77, 124, 21));
       jTextFieldMaxTxPower.setEditable(false);
       jTextFieldMaxTxPower.setText("");
       jTextFieldMaxTxPower.setBounds(new Rectangle(174, 100, 124, 21));
       jTextFieldMinTxPower.setEditable(false);
       jTextFieldMinTxPower.setText("");
       jTextFieldMinTxPower.setBounds(new Rectangle(174, 123, 124, 21));
       jTextFieldCurTxPower.setEditable(false);
       jTextFieldCurTxPower.setText("");
       jTextFieldCurTxPower.setBounds(new Rectangle(174, 146, 124, 21));
       jTextFieldRSSI.setEditable(false);
       jTextFieldRSSI.setText("");
       jTextFieldRSSI.setBounds(new Rectangle(174, 169, 124, 21));
       jTextFieldRxFreq.setEditable(false);
       jTextFieldRxFreq.setText("");
       jTextFieldRxFreq.setBounds(new Rectangle(174, 192, 124, 21));
       jTextFieldTxFreq.setEditable(false);
       jTextFieldTxFreq.setText("");
       jTextFieldTxFreq.setBounds(new Rectangle(174, 215, 124, 21));
       // The unit labels go at x=305, 7 pixels right of each field's end, and each one shares its
       // row's caption y. The Duplex Mode row has none.
       jLabel11.setText("KHz");
       jLabel11.setBounds(new Rectangle(305, 198, 40, 15));
       jLabel12.setBounds(new Rectangle(305, 221, 40, 15));
       jLabel12.setText("KHz");
       jLabel13.setText("KHz");
       jLabel13.setBounds(new Rectangle(305, 60, 40, 15));
       jLabel14.setBounds(new Rectangle(305, 37, 40, 15));
       jLabel14.setText("KHz");
       jLabel15.setText("d\u0392m");
       jLabel15.setBounds(new Rectangle(305, 129, 41, 15));
       jLabel16.setBounds(new Rectangle(305, 152, 41, 15));
       jLabel16.setText("d\u0392m");
       jLabel17.setBounds(new Rectangle(305, 106, 41, 15));
       jLabel17.setText("d\u0392m");
       jLabel18.setText("d\u0392m");
       jLabel18.setBounds(new Rectangle(305, 175, 41, 15));
       jLabel19.setText("d\u0392");
       jLabel19.setBounds(new Rectangle(305, 14, 41, 15));
       // The content pane keeps its BorderLayout: the absolute-layout panel fills the centre and
       // the button panel takes the bottom.
       getContentPane().add(jPanel1, BorderLayout.CENTER);
       getContentPane().add(jPanel2, BorderLayout.SOUTH);
       jPanel2.add(jButtonRefresh, null);
       jPanel1.add(jPanel3, null);
       jPanel3.add(jLabel2, null);
       jPanel3.add(jLabel3, null);
       jPanel3.add(jLabel4, null);
       jPanel3.add(jLabel5, null);
       jPanel3.add(jLabel6, null);
       jPanel3.add(jLabel7, null);
       jPanel3.add(jLabel8, null);
       jPanel3.add(jLabel9, null);
       jPanel3.add(jLabel1, null);
       jPanel3.add(jLabel10, null);
       jPanel3.add(jTextFieldCINR, null);
       jPanel3.add(jTextFieldDlFreq, null);
       jPanel3.add(jTextFieldUlFreq, null);
       jPanel3.add(jTextFieldDuplex, null);
       jPanel3.add(jTextFieldMaxTxPower, null);
       jPanel3.add(jTextFieldMinTxPower, null);
       jPanel3.add(jTextFieldCurTxPower, null);
       jPanel3.add(jTextFieldDuplex, null);
       jPanel3.add(jTextFieldRSSI, null);
       jPanel3.add(jTextFieldRxFreq, null);
       jPanel3.add(jTextFieldTxFreq, null);
       jPanel3.add(jLabel11, null);
       jPanel3.add(jLabel12, null);
       jPanel3.add(jLabel13, null);
       jPanel3.add(jLabel14, null);
       jPanel3.add(jLabel15, null);
       jPanel3.add(jLabel16, null);
       jPanel3.add(jLabel17, null);
       jPanel3.add(jLabel18, null);
       jPanel3.add(jLabel19, null);
   }

    /**
     * The dialog is disposed on the closing event, and the event is then still passed to the
     * superclass.
     */
    @Override
    protected void processWindowEvent(WindowEvent e)
    {
        if(e.getID()==WindowEvent.WINDOW_CLOSING)
        {
            cancel();
        }
        
        super.processWindowEvent(e);
    }

    /**
     * The Escape action and the window-closing event both end up here.
     */
    void cancel()
    {
        dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
    }

    /**
     * A PlainDocument that checks the current content length against limit before it accepts an
     * insert.
     */
    class CharLimitedDocument extends PlainDocument
    {
        private int limit;
        private JTextField textField;

        /**
         * Applies only to later inserts; text already present is not trimmed.
         */
        public void setLimit(int limit)
        {
            this.limit = limit;
        }

        public int getLimit()
        {
            return limit;
        }

        public CharLimitedDocument(int limit)
        {
            this.limit = limit;
        }

        public CharLimitedDocument(int limit, JTextField textField)
        {
            this(limit);
            this.textField=textField;
        }

        /**
         * getContent().length() counts the document's implied trailing newline, so an empty
         * document measures 1. Only the length before the insert is checked, not the length of
         * str. Example with limit 3: at 2 characters the measure is 3, so the insert goes ahead.
         * At 3 characters the measure is 4, so every further insert is dropped without notice.
         */
        public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            if (getContent().length() <= limit)
            {
                super.insertString(offs, str, attributes);
            }
        }
    }
}
