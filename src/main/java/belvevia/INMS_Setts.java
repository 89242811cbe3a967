/*
 * Presents a modal settings dialog for the polling interval and polling port held in INMS_Props,
 * and stores those two values in a Props.txt file in the current working directory. A caller fills
 * the text fields from INMS_Props with fillFields before showing the dialog. Pressing Ok copies
 * the parsed field values back into INMS_Props, writes them as port#interval and closes the
 * dialog. LoadProps is static and needs no dialog instance; it reads the same port#interval format
 * back into INMS_Props. Escape and the window close button both dispose the dialog without saving.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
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

public class INMS_Setts extends JDialog implements ActionListener
{
   JPanel panel1 = new JPanel();
   ImageIcon image1 = new ImageIcon();
   MaskFormatter fmt = null;
   public int devID = -1;

   JPanel jPanel1 = new JPanel();
   JButton InsertOK = new JButton();
   JLabel jLabelPollingInt = new JLabel();
   JTextField jTextFieldPollInt = new JTextField();
   TitledBorder titledBorder1;
   TitledBorder titledBorder2;
   JLabel jLabPollingPort = new JLabel();
   JTextField jTextFieldPollPort = new JTextField();
   JLabel jLabUpTime1 = new JLabel();
   //Construct the dialog
   public INMS_Setts(Frame parent) {
      // Passing true makes the dialog modal, so showing it blocks input to the parent frame until
      // it is disposed.
      super(parent, true);
      // Window events must be enabled for processWindowEvent below to receive WINDOW_CLOSING.
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      try  {
         // Any exception during component setup is only printed, so construction still returns a
         // dialog, possibly with a partly built layout.
         jbInit();
       }
       catch (Exception e)  {
         e.printStackTrace();
       }
    }

   //Component initialization
   private void jbInit() throws Exception  {
      Action escapeAction;
      KeyStroke escapeKeyStroke;
      escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

      escapeAction = new AbstractAction()
      {
         public void actionPerformed(ActionEvent e)
         {
            cancel();
         }
      };
      // Binding in the WHEN_IN_FOCUSED_WINDOW map lets Escape close the dialog whichever child
      // component holds focus; the "ESCAPE" name links this input map entry to the action map
      // entry on the next line.
      getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
      getRootPane().getActionMap().put("ESCAPE", escapeAction);
      setTitle(IkarusStaticConf.Prop.getProperty("NAME") + " Settings");
      titledBorder1 = new TitledBorder("");
      titledBorder2 = new TitledBorder("");

      // The icon is resolved relative to BelveVia_MainFrame's package on the classpath.
      image1 = new ImageIcon(belvevia.BelveVia_MainFrame.class.getResource("about.png"));
      // With a null layout every child is placed only by its setBounds rectangle, so moving or
      // resizing a control means editing those coordinates by hand.
      panel1.setLayout(null);
      panel1.setBackground(Color.lightGray);
      panel1.setPreferredSize(new Dimension(490, 150));
      jPanel1.setLayout(null);
      InsertOK.setBounds(new Rectangle(177, 78, 89, 25));
      InsertOK.setText("Ok");
      InsertOK.addActionListener(new ActionListener()  {

        public void actionPerformed(ActionEvent e) {
           InsertOK_actionPerformed(e);
        }
      });
      InsertOK.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
         InsertOK_actionPerformed(e);
      }
      });
      InsertOK.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
         InsertOK_actionPerformed(e);
      }
      });
      InsertOK.addActionListener(this);

      jPanel1.setBackground(SystemColor.activeCaptionBorder);
      jPanel1.setBorder(titledBorder2);
      jPanel1.setBounds(new Rectangle(18, 22, 454, 114));
      jLabelPollingInt.setText("Polling Interval:");
      jLabelPollingInt.setBounds(new Rectangle(19, 19, 97, 16));
      jLabelPollingInt.setToolTipText("");
      jLabelPollingInt.setFont(new Font("Dialog", Font.BOLD, 12));
      jTextFieldPollInt.setEditable(true);
      jTextFieldPollInt.setBounds(new Rectangle(118, 16, 67, 19));

      jLabPollingPort.setText("Polling Port:");
      jLabPollingPort.setBounds(new Rectangle(19, 48, 73, 16));
      jLabPollingPort.setToolTipText("");
      jLabPollingPort.setFont(new Font("Dialog", Font.BOLD, 12));
      jTextFieldPollPort.setEditable(true);
      jTextFieldPollPort.setBounds(new Rectangle(118, 45, 67, 19));

      jLabUpTime1.setFont(new Font("Dialog", Font.PLAIN, 12));
      jLabUpTime1.setToolTipText("");
      jLabUpTime1.setBounds(new Rectangle(192, 19, 65, 16));
      // Labels the unit of the interval field; SetAPStatus compares the interval against
      // millisecond timestamps.
      jLabUpTime1.setText("msecs");

      panel1.add(jPanel1, null);
      this.getContentPane().add(panel1, BorderLayout.CENTER);
      jPanel1.add(jLabelPollingInt, null);
      jPanel1.add(jTextFieldPollInt, null);
      jPanel1.add(jLabPollingPort, null);
      jPanel1.add(jTextFieldPollPort, null);
      jPanel1.add(jLabUpTime1, null);
      jPanel1.add(InsertOK, null);
      setResizable(true);
   }

   //Dispose the dialog when the window is closed
   protected void processWindowEvent(WindowEvent e) {
      // Closing the window takes the same cancel path as Escape, disposing without calling
      // getFields, so edits are discarded; the event is still passed to super afterwards.
      if (e.getID() == WindowEvent.WINDOW_CLOSING)
      {
         cancel();
      }
      super.processWindowEvent(e);
   }

  //Close the dialog
   void cancel() {
      dispose();
    }
   public void actionPerformed(ActionEvent e) {
   if (e.getSource() == InsertOK)
   {
   }
   }

   /**
    * Shows the current INMS_Props values as decimal text; call it before the dialog becomes
    * visible, since construction leaves both fields empty.
    */
   public void fillFields()
   {
      Integer w = new Integer(0);
      jTextFieldPollInt.setText(Integer.toString(INMS_Props.PollInterval));
      jTextFieldPollPort.setText(Integer.toString(INMS_Props.PollPort));
   }

   /**
    * Both fields are parsed in one try block. A bad interval entry skips the port and leaves it
    * unchanged. A bad port entry keeps the interval that was already stored. Whitespace is trimmed
    * first, so " 1000 " becomes 1000.
    */
   public void getFields()
   {
      Integer w = new Integer(0);
      try {
         INMS_Props.PollInterval = Integer.parseInt(jTextFieldPollInt.getText().trim());
         INMS_Props.PollPort = Integer.parseInt(jTextFieldPollPort.getText().trim());
      }catch(Exception ex)  {}
   }

   /**
    * Saves even when parsing failed, writing whatever INMS_Props then holds. Port is written first
    * to match the order LoadProps reads: port 5000 and interval 1000 give exactly 5000#1000 with
    * no newline. Write errors are swallowed and the dialog is disposed either way.
    */
   void InsertOK_actionPerformed(ActionEvent e)
   {
      getFields();
      FileWriter FW = null;
      // A File with an empty path resolves to the current working directory, so the settings
      // file's location depends on where the program was started.
      File path = new File("");
      String FileName = new String(path.getAbsolutePath() + "/Props.txt");
      try  {
         FW = new FileWriter(FileName);
         FW.write(INMS_Props.PollPort + "#" + INMS_Props.PollInterval);
         FW.close();
      }catch(Exception ex){}
      finally { try { if (FW != null) FW.close(); } catch (Exception ex) {} }
      dispose();
   }

   public static void LoadProps()
   {
      // At most 500 characters are read in one call, which is enough for the short port#interval
      // record the Ok handler writes.
      char[] Buffer = new char[500];
      int x;
      String ReadBuffer = new String();
      File path = new File("");
      FileReader FR = null;
      String FileName = new String(path.getAbsolutePath() + "/Props.txt");
      try
      {
         FR = new FileReader(FileName);
         x = FR.read(Buffer);
         // A missing file leaves ReadBuffer empty. An empty file makes read return -1, copyValueOf
         // then throws, and the buffer also stays empty.
         ReadBuffer = ReadBuffer.copyValueOf(Buffer, 0, x);
      }
      catch (Exception ex){}
      finally { try { if (FR != null) FR.close(); } catch (Exception ex) {} }
      try
      {
         // Tokens are taken port first, then interval. An empty buffer makes nextToken throw, so
         // nothing changes. A record holding only a port updates the port and keeps the old
         // interval.
         StringTokenizer ST = new StringTokenizer(ReadBuffer, "#");
         String T = new String();
         T = ST.nextToken();
         INMS_Props.PollPort = Integer.parseInt(T);
         T = ST.nextToken();
         INMS_Props.PollInterval = Integer.parseInt(T);
      }
      catch (Exception ex){}

   }

   /**
    * Rejects any insertion that would push the text past limit characters, dropping the whole
    * inserted string instead of truncating it. With limit 5 and "abc" present, pasting "def" is
    * ignored while "de" is accepted.
    */
   class CharLimitedDocument extends PlainDocument
   {
        private int limit;
        private JTextField textField;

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
          super();
          this.limit = limit;
        }

        public CharLimitedDocument(int limit, JTextField textField)
        {
          this(limit);
          this.textField = textField;
        }

        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException
        {
          // The current text length plus the length of str is compared with limit.
          if (str != null && this.getLength() + str.length() <= limit)
                super.insertString(offs, str, a);
        }
   }
}
