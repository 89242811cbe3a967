/*
 * Modal dialog that looks up a user's account on a remote service, requests an unlock key for the
 * network device selected by AP_TabbedPane.localdevID, and sends that key to the device. The login
 * button sends the user name and password through SSL_Conn and fills the balance and two price
 * fields from a '#'-separated reply. The unlock button builds a request string with PepKey and
 * sends it with the same credentials. ValidateKey turns the hex reply into an int array on the
 * NetDevice, then SendKey transmits it. RetrieveLic and SendKey each install a SwingUpdater on the
 * device's CommProt before committing an ICP command, and that updater handles the reply.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class LiveDlg extends JDialog
{
	/**
	 * Set true just before SendKey commits SET_KEY and cleared by the first update() call, so the
	 * reply is handled only once even if the updater is called again.
	 */
	public boolean UPDATER			= false;

  /**
   * A failure inside initLayout only prints the stack trace, so the dialog can open partly built.
   */
  public LiveDlg(Frame frame)
  {
    super(frame, true);//true: blocking parent window
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      initLayout();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initLayout() throws Exception
	{
    // Escape pressed in any focused child disposes the dialog, because the binding is on the root
    // pane's WHEN_IN_FOCUSED_WINDOW map and is linked to the action through the shared key
    // "ESCAPE".
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
	    {
        LiveDlg.this.dispose();
      }//end method
    };
    this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    this.setTitle("Live unlock mechanism");
    this.getContentPane().setSize(500, 200);
    this.getContentPane().setLayout(borderLayout1);
    // With a null layout, every child of jPanelMain and jPanelUser is placed only by the setBounds
    // calls below. A new component needs its own bounds or it keeps a zero size.
    jPanelMain.setLayout(null);
    jPanelMain.setPreferredSize(new Dimension(500, 200));
    jPanelUser.setBorder(titledBorder1);

    jPanelUser.setBounds(new Rectangle(27, 16, 444, 182));
    jPanelUser.setLayout(null);

    jLabelPasswd.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPasswd.setText(LANG_WRAPER.LiveDlg_Str1);
    jLabelPasswd.setBounds(new Rectangle(229, 13, 86, 15));

    jLabelLevel1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelLevel1.setText(LANG_WRAPER.LiveDlg_Str2);

    jLabelLevel1.setBounds(new Rectangle(10, 93, 103, 15));
    jButtonLogin.setBounds(new Rectangle(19, 140, 201, 23));
    jButtonLogin.setText(LANG_WRAPER.LiveDlg_Str4);

    // The adapter routes clicks to jButtonLogin_actionPerformed.
    jButtonLogin.addActionListener(new LiveDlg_jButtonLogin_actionAdapter(this));
    jTextFieldLevel2Price.setEditable(false);
    jTextFieldLevel2Price.setText("");
    jTextFieldLevel2Price.setBounds(new Rectangle(112, 88, 63, 20));
    jPasswordFieldUser.setText("");
    jPasswordFieldUser.setBounds(new Rectangle(301, 6, 127, 22));
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel2.setText(LANG_WRAPER.LiveDlg_Str5);
    jLabel2.setBounds(new Rectangle(14, 13, 86, 15));
    jTextField1.setBounds(new Rectangle(86, 8, 127, 20));
    jTextFieldAccountB.setEditable(false);

    jTextFieldAccountB.setBounds(new Rectangle(112, 43, 63, 20));
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel1.setText(LANG_WRAPER.LiveDlg_Str6);
    jLabel1.setBounds(new Rectangle(10, 48, 103, 15));

    jLabel3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel3.setText(LANG_WRAPER.LiveDlg_Str3);
    jLabel3.setBounds(new Rectangle(10, 71, 103, 15));
    jTextFieldLevel1Price.setEditable(false);
    jTextFieldLevel1Price.setBounds(new Rectangle(112, 66, 63, 20));
    jLabelNodeIndo.setText(LANG_WRAPER.LiveDlg_Str7);

    jLabelNodeIndo.setBounds(new Rectangle(227, 47, 95, 15));
    jLabelNodeIndo.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldLicStatus.setEditable(false);
    jTextFieldLicStatus.setText("");
    jTextFieldLicStatus.setBounds(new Rectangle(316, 42, 114, 21));
    jLabelLevel.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelLevel.setBounds(new Rectangle(225, 90, 80, 15));
    jLabelLevel.setText(LANG_WRAPER.LiveDlg_Str8);
    jComboBox1.setBounds(new Rectangle(315, 65, 117, 21));
    jButtonUnlockNode.setBounds(new Rectangle(228, 138, 205, 25));
    jButtonUnlockNode.setText(LANG_WRAPER.LiveDlg_Str9);

    jButtonUnlockNode.addActionListener(new LiveDlg_jButtonUnlockNode_actionAdapter(this));

    jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel4.setText(LANG_WRAPER.LiveDlg_Str10);
    jLabel4.setBounds(new Rectangle(227, 68, 80, 15));
    jTextFieldKeyComment.setText("");
    jTextFieldKeyComment.setBounds(new Rectangle(315, 88, 116, 20));
    this.getContentPane().add(jPanelMain, BorderLayout.CENTER);

    jPanelMain.add(jPanelUser);
    jPanelUser.add(jLabel2);
    jPanelUser.add(jTextField1);
    jPanelUser.add(jLabelPasswd);
    jPanelUser.add(jPasswordFieldUser);
    jPanelUser.add(jLabel1);
    jPanelUser.add(jTextFieldAccountB);

    jPanelUser.add(jLabelNodeIndo);
    jPanelUser.add(jTextFieldLicStatus);
    jPanelUser.add(jLabel4);
    jPanelUser.add(jComboBox1);
    jPanelUser.add(jLabelLevel);

    jPanelUser.add(jTextFieldKeyComment);
    jPanelUser.add(jButtonLogin);
    jPanelUser.add(jButtonUnlockNode);
    jPanelUser.add(jLabel3);
    jPanelUser.add(jLabelLevel1);

    jPanelUser.add(jTextFieldLevel2Price);
    jPanelUser.add(jTextFieldLevel1Price);
    // The item index is used as the level number. Index 0 is rejected by the unlock handler and
    // PepKey. The item texts must equal the "Level N" strings stored in NetDevice.KeyLevel for
    // setSelectedItem and matches to line up.
    jComboBox1.addItem("Level 0");
    jComboBox1.addItem("Level 1");
    jComboBox1.addItem("Level 2");
  }

  /**
   * These fields are declared after initLayout, but instance initializers run before the
   * constructor body, so they already exist when initLayout uses them.
   */
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  JPanel jPanelUser = new JPanel();
  TitledBorder titledBorder1 = new TitledBorder("");
  JLabel jLabelPasswd = new JLabel();
  JLabel jLabelLevel1 = new JLabel();
  JButton jButtonLogin = new JButton();
  JTextField jTextFieldLevel2Price = new JTextField();
  JPasswordField jPasswordFieldUser = new JPasswordField();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextFieldAccountB = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField jTextFieldLevel1Price = new JTextField();
  TitledBorder titledBorder2;
  TitledBorder titledBorder3;
  JLabel jLabelNodeIndo = new JLabel();
  JTextField jTextFieldLicStatus = new JTextField();
  JLabel jLabelLevel = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JButton jButtonUnlockNode = new JButton();
  JLabel jLabel4 = new JLabel();
  JTextField jTextFieldKeyComment = new JTextField();

  /**
   * A null reply reports a retrieval failure, and a reply starting with "Error" is shown as is.
   * Any other reply must hold at least three '#'-separated tokens: "120#10#25" puts 120 in the
   * balance field, 10 in the level 1 price and 25 in the level 2 price. Fewer tokens make
   * nextToken throw NoSuchElementException.
   */
  public void jButtonLogin_actionPerformed(ActionEvent e)
	{
    SSL_Conn ssl = new SSL_Conn();
    String UserName = jTextField1.getText();
    String Passwd = jPasswordFieldUser.getText();

 		String deposit = ssl.SSL_Command ("?cmd=deposit&user=" + UserName + "&pass=" + Passwd );
    if (deposit == null)
		{
      OptionDialog.ok("Account Info retrieval failed");
      return;
    }
    if (deposit.startsWith ("Error"))
		{
      OptionDialog.ok(deposit);
      return;
    }
    StringTokenizer ST = new StringTokenizer(deposit, "#");
    jTextFieldAccountB.setText(ST.nextToken());
    jTextFieldLevel1Price.setText (ST.nextToken());
    jTextFieldLevel2Price.setText (ST.nextToken());
  }

  /**
   * Clears only the output fields. User name, password and the level selection are kept.
   */
  public void ResetFields()
	{
    jTextFieldAccountB.setText("");
    jTextFieldLevel1Price.setText("");
    jTextFieldLevel2Price.setText("");
    jTextFieldLicStatus.setText("");
    jTextFieldKeyComment.setText("");
  }

  /**
   * Clears the fields, initializes the selected device's protocol and sends GET_KEY with a random
   * payload. The payload size is stored low byte first: [16, 0] declares 16 bytes. Nothing is sent
   * while ICP.isActive() is false.
   */
  public void RetrieveLic()
	{
    ResetFields();
    NetSettings NetSets;
    SNMP_Settings SNMP_Sets;
    NetSets = new NetSettings();
    SNMP_Sets = new SNMP_Settings();
    int IdOfSelectedDev = AP_TabbedPane.localdevID;
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).netSettings;
    NetSets.CommProt.Initialize(NetSets);

    ICP_Header Head = new ICP_Header();
    Head.TimeOut 		= 30000;
    Head.cmdID   		= ICP_IDs.GET_KEY;
    byte [] Rand 		= ParseUtil.RandomBytes();
    Head.sizeOfPayload[0] = 16;
    Head.sizeOfPayload[1] = 0;
    if (ICP.isActive())
		{
      NetSets.CommProt.updater = new SwingUpdater()
			{
        public void update()
				{
          try
					{
            // An error reply throws ICP_Exception, whose text is shown. Otherwise KeyFuncs parses
            // the key for the device, and the combo box is set to the device's KeyLevel string.
            ICP.CheckErrorStatus();
            KeyFuncs KF = new KeyFuncs();
            KF.ParseGetKey (AP_TabbedPane.localdevID);
            jTextFieldLicStatus.setText(LANG_WRAPER.LiveDlg_Str11);
            jComboBox1.setSelectedItem (((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).KeyLevel);
          }
          catch (ICP_Exception e)
					{
            OptionDialog.ok(e.getError());
            return;
          }
          catch(Exception exe)
					{
            exe.printStackTrace();
            return;
          }
        }
      };
      if (NetSets.CommProt.CommitCommand (Rand , Head) == null) return;
    }
  }

  public void ValidateKey (String KeyFromWeb)
	{
    //first find @@ delimeter and drop off the HEX Request Key
    StringTokenizer ST = new StringTokenizer (KeyFromWeb, "@@");
    ST.nextToken();     //drop off the HEX request Key
    String Unlock = ST.nextToken();         // get access to the HEX Unlock Key
    // Each pair of hex characters becomes one int, so "0F10" yields an array of length 2. With an
    // odd length such as 5, the loop reaches substring(4,6) and throws
    // StringIndexOutOfBoundsException.
    int [] KeyInt = new int [Unlock.getBytes().length / 2];      //hex to int array for key
    int keyIndex = 0;
    int pos = 0;
    while (pos < Unlock.getBytes().length)
		{
      KeyInt[keyIndex] = ParseUtil.HexToInt(Unlock.substring(pos,pos+2));
      pos += 2;
      keyIndex++;
    }
    //On success, get key and store it to the node in memory
    NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
    // Stored on the NetDevice before SendKey, which reads the key back from the same device.
    netDev.LicenseKey = KeyInt;
    netDev.LicenseKeyIsProvided = true;
    //Now send the key to the node!
    SendKey();
  }

  /**
   * Sends the stored license key as a SET_KEY payload. The reply's key level becomes the device's
   * KeyLevel, and a success message naming the device's IP address is shown.
   */
  public void SendKey()
	{
    NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
    NetSettings NetSets;
    NetSets = netDev.netSettings;
    NetSets.CommProt.Initialize(NetSets);

    ICP_Header Head = new ICP_Header();
    Head.TimeOut 		= 30000;
    Head.cmdID   		= ICP_IDs.SET_KEY;
		//Fill the key to send
		int [] Key = netDev.LicenseKey;
    // The payload length is split into two bytes, low byte first: 20 entries give [20, 0], and 300
    // give [44, 1].
    Head.sizeOfPayload[0] = (byte)(Key.length & 0xFF); //byte cast
    Head.sizeOfPayload[1] = (byte)((Key.length & 0xFF00) >>>8);
		byte [] BufferSized = new byte [Key.length];

    for (int i = 0; i < Key.length; i ++)
		{
     	// The cast keeps the low 8 bits. A value such as 200 is stored as a negative byte with the
     	// same bit pattern.
     	BufferSized[i] = (byte)Key[i];
		}
    if (ICP.isActive())
		{
      UPDATER = true;
      NetSets.CommProt.updater = new SwingUpdater()
			{
        public void update()
				{
          // This gate stops a repeated update() call from showing the result twice.
          if (!UPDATER) return;
    			UPDATER = false;
					try
					{
            ICP.CheckErrorStatus ();
            // The mask turns the signed byte into 0..255, for example -1 into 255. "Level " +
            // KeyLevel then matches the combo box item texts.
            int KeyLevel = ICP.RxBuffer[10] & 0x00FF;
            //always change netdevice KeyLevel
            ((NetDevice)(BelveVia_MainFrame.DevVector.get (AP_TabbedPane.localdevID))).KeyLevel = "Level " + KeyLevel;
            OptionDialog.info ("Key applied succesfully to node " + ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.IP_Address);
					}
					catch (ICP_Exception e)//error received
          {
            OptionDialog.ok (e.getError());
            return;
          }
        }
      };
      if (NetSets.CommProt.CommitCommand (BufferSized , Head) == null) return;
    }
  }

  /**
   * Concatenates ParseUtil.IntToHex of every RequestKey entry, then IntToHex of the selected level
   * (1 or 2), then "@@". Returns null when the selected index is anything else, including 0 or -1,
   * or when any exception occurs, such as a null device or RequestKey.
   */
  public String PepKey()
	{
		try
		{
			String Key = new String();
			NetDevice netDev = null;
			Integer index = new Integer(0);
			String keyLevel = new String();
			netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
			for (int i = 0; i < netDev.RequestKey.length; i++)
				Key = Key + ParseUtil.IntToHex(netDev.RequestKey[i]);
			index = jComboBox1.getSelectedIndex();
			if (index == 1)
				Key = Key + ParseUtil.IntToHex(1);
			else if (index == 2)
				Key = Key + ParseUtil.IntToHex(2);
			else
				return null;
			Key = Key + "@@";
			return Key;
		}
		catch (Exception e)
		{
			return null;
    }
  }

  void jButtonUnlockNode_actionPerformed(ActionEvent e)
	{
		//First check if current node's KeyLevel is not equals to selected level
		NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
		// The level names hold no regex metacharacters, so matches acts here as an exact string
		// comparison.
		if (netDev.KeyLevel.matches ((String)jComboBox1.getSelectedItem()))
		{
			OptionDialog.ok ("Node is already unlocked to " + netDev.KeyLevel);
  		return;
  	}
  	int level = jComboBox1.getSelectedIndex();
  	if (level == 0)
  	{
  		OptionDialog.ok ("No valid level selected");
  		return;
  	}
    // matches("") is true only for empty text, so both the user name and the password must be
    // filled.
    if(jTextField1.getText().matches("") || jPasswordFieldUser.getText().matches(""))
    {
      OptionDialog.ok("Please Fill Your Account Information");
      return;
    }
  	//Key is the hex request key, followed by the hex level and "@@"
  	String Key = PepKey();
    SSL_Conn ssl = new SSL_Conn();
    String UserName = jTextField1.getText();
    String Passwd = jPasswordFieldUser.getText();
    String Comment = jTextFieldKeyComment.getText();

 		// The reply is checked like the login reply: null or "Error..." stops here. Any other
 		// reply goes to ValidateKey, which expects the request key, "@@" and then the hex unlock
 		// key.
 		String Unlock = ssl.SSL_Command ("?cmd=pur_key&user=" + UserName + "&pass=" + Passwd + "&key=" + Key + "&Comment=" + Comment);
    if (Unlock == null)
		{
      OptionDialog.ok("Unlock Key Retrieval failed");
      return;
    }
    if (Unlock.startsWith ("Error"))
		{
      OptionDialog.ok(Unlock);
      return;
    }
    //Succesfully retrieved the unlock Key. Send it over to the
    //node and wait for confirmation.
    ValidateKey (Unlock);
  }
}
