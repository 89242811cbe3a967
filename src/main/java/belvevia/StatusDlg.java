/*
 * Modal dialog that shows one device's firmware version, key level and uptime, and lets the user
 * edit its host name, using the ICP command protocol. GetSystemSetts closes any open socket and
 * sends GetSystemProps with no payload. Its updater checks the ICP error status, then
 * ParseSystemSetts decodes ICP.RxBuffer into the NetDevice chosen by AP_TabbedPane.localdevID, and
 * fillFields copies that device into the text fields. Ok calls SetSystemSetts, which sends the
 * host name only if it changed, and then disposes. Escape and the window's close button both just
 * dispose.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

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
import javax.swing.text.PlainDocument;

public class StatusDlg extends JDialog implements ActionListener {
    JPanel panel1 = new JPanel();
    ImageIcon image1 = new ImageIcon();
    javax.swing.text.MaskFormatter fmt = null;
    public int devID = -1;
    JPanel jPanel1 = new JPanel();
    public JButton InsertOK = new JButton(); 
    JLabel jLabFWVersion = new JLabel();
    JTextField jTextFieldFW = new JTextField();
    TitledBorder titledBorder1;

 

    TitledBorder titledBorder2;

    JLabel jLabUpTime = new JLabel();
    JTextField jTextFieldUpTime = new JTextField();
    JLabel jLabKeyLevel = new JLabel();
    JTextField jTextFieldLockLevel = new JTextField();
    JLabel jLabUpTime1 = new JLabel();
    JLabel jLabUpTime2 = new JLabel();
    JTextField jTextHostName = new JTextField();

    /**
     * The dialog is modal to parent. Window events are enabled so that processWindowEvent sees
     * WINDOW_CLOSING. If initGui throws, the trace is printed and the dialog is still built,
     * possibly half laid out.
     */
    public StatusDlg(Frame parent) {
        super(parent, true);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            initGui();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() throws Exception {
        // Bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so Escape reaches cancel whichever
        // child holds focus.
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

        Action escapeAction = new AbstractAction() 
        {

          public void actionPerformed(ActionEvent e) 
          {
            cancel();
          }

        };

       this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
       this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

        setResizable(false);

        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("");

        

        image1 = new ImageIcon( BelveVia_MainFrame.class.getResource("about.png"));
        // Both panels use null layouts, so each child appears only where its setBounds rectangle
        // places it, in absolute pixels.
        panel1.setLayout(null);
        panel1.setBackground(Color.lightGray);


        panel1.setPreferredSize(new Dimension(490,170));
        jPanel1.setLayout(null);
        
        

       
        InsertOK.setBounds(new Rectangle(185, 109, 89, 25));
        InsertOK.setText("Ok");
        // Pressing Ok runs this anonymous listener, which sends the host name and disposes, and
        // also this dialog's own actionPerformed, registered below.
        InsertOK.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            InsertOK_actionPerformed(e);
          }
        });
        InsertOK.addActionListener(this);


        jPanel1.setBackground(SystemColor.activeCaptionBorder);
        jPanel1.setBorder(titledBorder2);
        jPanel1.setBounds(new Rectangle(17, 10, 454, 146));

        
        jLabFWVersion.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabFWVersion.setBounds(new Rectangle(19, 19, 73, 16));
        jLabFWVersion.setText("FW Version:");

        jTextFieldFW.setEditable(false);

        jTextFieldFW.setBounds(new Rectangle(104, 16, 144, 19));
        jLabUpTime.setText("Up Time:");
        jLabUpTime.setBounds(new Rectangle(19, 49, 73, 16));
        jLabUpTime.setFont(new java.awt.Font("Dialog", 1, 12));
        jTextFieldUpTime.setEditable(false);
        
        jTextFieldUpTime.setBounds(new Rectangle(104, 46, 111, 19));
        jLabKeyLevel.setText("Key Level:");
        jLabKeyLevel.setBounds(new Rectangle(250, 19, 73, 16));
        jLabKeyLevel.setFont(new java.awt.Font("Dialog", 1, 12));
        jTextFieldLockLevel.setEditable(false);
        jTextFieldLockLevel.setBounds(new Rectangle(316, 16, 111, 19));
        jLabUpTime1.setFont(new java.awt.Font("Dialog", 0, 12));
        jLabUpTime1.setBounds(new Rectangle(227, 49, 65, 16));
        jLabUpTime1.setText("d/h/m/s");
        jLabUpTime2.setFont(new java.awt.Font("Dialog", 1, 12));
        jLabUpTime2.setBounds(new Rectangle(18, 78, 73, 16));
        jLabUpTime2.setText("Host Name:");
        // The host name is the only editable field; its text is what SetSystemSetts compares and
        // sends.
        jTextHostName.setEditable(true);
        jTextHostName.setBounds(new Rectangle(103, 75, 218, 19));
        this.getContentPane().add(panel1, BorderLayout.CENTER);
        
        panel1.add(jPanel1, null);
        jPanel1.add(jLabFWVersion, null);
        jPanel1.add(jTextFieldFW, null);
        // With VENDOR 20 the key-level label and field are never added, although fillFields still
        // sets the field's text.
        if(IkarusStaticConf.VENDOR!=20)
            jPanel1.add(jLabKeyLevel, null);
        if(IkarusStaticConf.VENDOR!=20)
            jPanel1.add(jTextFieldLockLevel, null);
        jPanel1.add(jLabUpTime, null);
       
        jPanel1.add(jTextFieldUpTime, null);
        jPanel1.add(jLabUpTime1, null);
        jPanel1.add(jLabUpTime2, null);
        jPanel1.add(jTextHostName, null);
        
        jPanel1.add(InsertOK, null);

        // This overrides the earlier setResizable(false), so the dialog ends up resizable.
        this.setResizable(true);
    }

    /**
     * A close request is routed to cancel before default processing, so closing disposes the
     * dialog.
     */
    protected void processWindowEvent(WindowEvent e) {
        if(e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    void cancel() {
        dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource() == InsertOK)
      {
        

      }
    }



    /**
     * Vendor 21 shows the version through ParseUtil.MapInspairVersion. Other vendors show version
     * and type joined, e.g. "2.1.0 - BETA". If uptime formatting throws, the uptime field is left
     * empty instead of failing the whole fill.
     */
    public void fillFields(NetDevice netDev)
    {

      
      this.setTitle("Current Status of node "+ netDev.AccessPoint.AP_Graphic.alias);

      jTextFieldLockLevel.setText(netDev.KeyLevel);
      if(IkarusStaticConf.VENDOR==21)
        jTextFieldFW.setText(ParseUtil.MapInspairVersion(netDev.netSettings.FW_Version));
      else
        jTextFieldFW.setText(netDev.netSettings.FW_Version +" - "+netDev.netSettings.FW_Type);
      jTextHostName.setText(netDev.HostName);
      Integer Temp = new Integer(0);
      try
      {
        jTextFieldUpTime.setText(ParseUtil.HourFormatS(netDev.UpTime));
      }
      catch(Exception ex)
      {
        jTextFieldUpTime.setText("");

      }



    }

    /**
     * The payload after the 10-byte header is laid out as: byte 0 key level, bytes 1-3 firmware
     * parts, an optional type byte, a 4-byte big-endian uptime, then a host name of up to 33 bytes
     * ended by a zero. Results are written straight into the selected NetDevice.
     */
    public void ParseSystemSetts()
    {
      int DeviceIndex = AP_TabbedPane.localdevID;

      NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);

      int FW1,FW2,FW3;


      // Both copies are sized BytesRec but only the first BytesRec-10 entries are filled, so the
      // tail stays zero. A negative BytesRec would throw here, outside the try.
      char[] BufferCopyChar = new char[ICP.BytesRec];

      byte[] BufferCopyByte = new byte[ICP.BytesRec];



      // payload starts after the 10-byte header
      try
      {
        // Any exception while copying, such as RxBuffer holding fewer than BytesRec bytes, returns
        // before the device is touched.
        for(int i=0;i<ICP.BytesRec-10;i++)
          {
            BufferCopyChar[i] = (char)(ICP.RxBuffer[i+10] & 0xFF);
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
          }
      }
      catch(Exception ex)
      {
        return;
      }




        int BufIndex = 0;

       


        // Masking with 0xFF turns the signed byte into 0..255, e.g. byte -1 becomes 255 and gives
        // "Level 255".
        int KeyLevel  = ((int)(BufferCopyByte[BufIndex++]))&0xFF;

        dev.KeyLevel = "Level "+KeyLevel;

        FW1 = ((int)(BufferCopyByte[BufIndex++]))&0xFF;
        FW2 = ((int)(BufferCopyByte[BufIndex++]))&0xFF;
        FW3 = ((int)(BufferCopyByte[BufIndex++]))&0xFF;

        // The type byte is present only when the version is above 1.0.x. For 1.0.5 no byte is
        // read, FW_Type keeps its old value and uptime starts at offset 4. For 1.1.0 or 2.0.0 the
        // type is read, uptime starts at offset 5, and type 1 means "BETA" while anything else
        // means "COMMERCIAL".
        if((FW1>1) || (FW2>=1))
        {
          int type = ((int)(BufferCopyByte[BufIndex++]))&0xFF;

          if(type==1)
            dev.netSettings.FW_Type = "BETA";
          else
            dev.netSettings.FW_Type = "COMMERCIAL";

        }

        dev.netSettings.FW_Version= FW1+"."+FW2+"."+FW3;

        int upTime=0;

        // Big-endian assembly: bytes 00 01 02 03 give 1*65536 + 2*256 + 3 = 66051. A top byte of
        // 0x80 or more wraps the int to a negative value.
        upTime  = (((int)BufferCopyByte[BufIndex++])&0xFF)*256*256*256;
        upTime += (((int)BufferCopyByte[BufIndex++])&0xFF)*256*256;
        upTime += (((int)BufferCopyByte[BufIndex++])&0xFF)*256;
        upTime += ((int)BufferCopyByte[BufIndex++])&0xFF;

        dev.UpTime = upTime;

        char[] HostNameChar = new char[33];
        int HostIndex = 0;

        // Counts host-name bytes up to the first zero, at most 33. The zeroed tail of the copy
        // normally ends the scan when the name is shorter.
        for(int i = BufIndex;i<BufIndex+33;i++)
          if(BufferCopyByte[i]!=0)
            HostIndex++;
          else
            break;

        String s = new String();

        s = dev.HostName;

        // The name is built from the char copy, so each byte becomes one char in 0..255.
        dev.HostName = String.copyValueOf(BufferCopyChar,BufIndex,HostIndex);
    }

    /**
     * The comparison ignores case, so changing only letter case sends nothing; the socket is just
     * closed. Otherwise the payload is a fixed 33 bytes: longer names are cut to 33 chars, shorter
     * ones are zero-padded, and each char keeps only its low 8 bits.
     */
    public void SetSystemSetts()
    {
      String HostN = jTextHostName.getText();

      NetSettings NetSets = new NetSettings();

      NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

      if(HostN.equalsIgnoreCase((((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).HostName)))
      {
        FinTCP();
        return;
      }

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.SetSystemProps;

      byte[] BufferSized    = new byte[33];

      char[] comm = new char[33];

      comm = HostN.toCharArray();

      for (int k = 0; k < comm.length && k < BufferSized.length; k++)
      {
        BufferSized[k] = (byte)comm[k];
      }

      // The size is stored low byte first: 33 becomes {0x21, 0x00}.
      Head.sizeOfPayload[0] = (byte) (BufferSized.length & 0x00FF);
      Head.sizeOfPayload[1] = (byte) ((BufferSized.length & 0xFF00) >>> 8);

      // On success or on ICP_Exception the shared socket is closed. On failure the error text is
      // shown in an OptionDialog.
      NetSets.CommProt.updater = new SwingUpdater()
      {
        public void update()
        {
          try
          {
            ICP.CheckErrorStatus();

            AP_TabbedPane.UpdateStatusBar("System Settings set succesfully",false);

            FinTCP();

          }
          catch (ICP_Exception ex)
          {
            FinTCP();

            AP_TabbedPane.UpdateStatusBar("System Settings set failed",false);
            OptionDialog.ok(ex.getError());
            return;
          }

          return;
        }
      };


      // No Initialize call is made here, unlike in GetSystemSetts. A null return from
      // CommitCommand leaves without the status-bar message.
      if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null)
      {
        return;
      }



      AP_TabbedPane.UpdateStatusBar("Saving system settings of "+NetSets.IP_Address,true);
      
    }


    /**
     * Closes the shared static ICP socket and ignores every exception. A second call just swallows
     * the NullPointerException from the already nulled socket.
     */
    public void FinTCP()
    {
      try
      {
        ICP.clientSocket.close();
      }
      catch (Exception ex)
      {
      }
        ICP.clientSocket = null;
    }

    /**
     * The previous socket is closed before CommProt is reinitialized from the device's settings.
     * The updater parses before it fills, so the fields show the freshly decoded values.
     */
    public void GetSystemSetts()
    {
      FinTCP();

      NetSettings NetSets = new NetSettings();

      NetSets  = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      NetSets.CommProt.Initialize(NetSets);

      ICP_Header Head = new ICP_Header();
      Head.cmdID = ICP_IDs.GetSystemProps;


      NetSets.CommProt.updater = new SwingUpdater()
      {
        public void update()
        {
          try
          {
            ICP.CheckErrorStatus();
            ParseSystemSetts();
            fillFields((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID));

            AP_TabbedPane.UpdateStatusBar("System Settings retrieved succesfully",false);
          }
          catch (ICP_Exception ex)
          {
            OptionDialog.ok(ex.getError());

            AP_TabbedPane.UpdateStatusBar("System Settings retrieval failed",false);
            return;
          }
        }
      };


      if (NetSets.CommProt.CommitCommand(null,Head) == null)
      {
        return;
      }



      AP_TabbedPane.UpdateStatusBar("Retrieving system settings of "+NetSets.IP_Address,true);
    }

    /**
     * Disposes right after issuing the command without waiting. The updater then touches only the
     * status bar, the socket and OptionDialog, not this dialog.
     */
    void InsertOK_actionPerformed(ActionEvent e)
    {

      SetSystemSetts();
      this.dispose();
    }

    /**
     * Document that accepts an insertion only while the current content length is within limit.
     * PlainDocument content counts an implicit trailing newline, and the length of str is not
     * checked, so one insertion is taken whole.
     */
    class CharLimitedDocument extends PlainDocument
      {
         private int limit;
         private JTextField textField; 
     
         public void setLimit( int limit ) 
         { 
            this.limit = limit;
         }
         
     
         public int getLimit() {
            return limit;
         }
         
     
         public CharLimitedDocument( int limit ) 
         { 
            super();
            this.limit = limit;
         }
         
     
         public CharLimitedDocument( int limit, JTextField textField ) 
         { 
            this( limit );
            this.textField = textField;
         }
         
     
         public void insertString( int offs, String str, 
               AttributeSet attributes ) throws BadLocationException  
         {
            if( getContent().length() <= limit ) {
               super.insertString( offs, str, attributes );
            }
         }

      };
};
