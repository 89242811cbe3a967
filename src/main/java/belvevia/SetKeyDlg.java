/*
 * Modal dialog that takes a pasted unlock key, decodes its hex part into a license key and sends
 * that key to a device. A button click goes through SetKeyDlg_jButtonRetrKey_actionAdapter to
 * jButtonRetrKey_actionPerformed and then ValidateKey. ValidateKey stores the key on the NetDevice
 * at index AP_TabbedPane.localdevID of BelveVia_MainFrame.DevVector and then calls SendKey.
 * SendKey reads the key back from that same device, so the store must come first. Sending happens
 * only while ICP.isActive() is true.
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
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class SetKeyDlg extends JDialog
{
    public SetKeyDlg(Frame parent)
    {
      // Modal: once shown, the dialog blocks input to its owner until it is disposed, for example
      // with Esc.
      super(parent, true);
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      try
      {
         jbInit();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
    }


    private void jbInit() throws Exception {
    //Map the Esc key to closing the dialog
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false );
  	Action escapeAction = new AbstractAction()
  	{
				public void actionPerformed(ActionEvent e){dispose();}
  	};
  	// WHEN_IN_FOCUSED_WINDOW lets Esc close the dialog whichever child has the focus.
  	getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW ).put( escapeKeyStroke, "ESCAPE" );
    getRootPane().getActionMap().put("ESCAPE", escapeAction);
    this.getContentPane().setLayout( borderLayout1 );
    this.setTitle( "Get Node Key" );
    jLabel2.setText( "Unlock Key" );
    jLabel2.setBounds(new Rectangle(15, 7, 75, 15));
    jButtonRetrKey.setBounds(new Rectangle(201, 49, 167, 23));
    jButtonRetrKey.setText( "Apply Key" );

    	      //To register the listeners to the dialog
       jButtonRetrKey.addActionListener( new SetKeyDlg_jButtonRetrKey_actionAdapter(this) );
       jPanel1.setPreferredSize(new Dimension(550, 80));
       jTextFieldRetrKey.setEditable(true);
       this.getContentPane().add( jPanel1,  BorderLayout.CENTER);
       jPanel1.add( jTextFieldRetrKey );
       jPanel1.add( jLabel2 );
    jPanel1.add( jButtonRetrKey );
    jTextFieldRetrKey.setText( "" );
    jTextFieldRetrKey.setBounds(new Rectangle(13, 23, 512, 20));
    // The null layout is what makes the setBounds calls take effect; the panel's default
    // FlowLayout would otherwise reposition the children.
    jPanel1.setLayout(null);
    }




	/**
	 * These fields are initialized before the constructor body runs, so they already exist when
	 * jbInit uses them, even though they are declared after it.
	 */
	BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JTextField jTextFieldRetrKey = new JTextField();
    JLabel jLabel2 = new JLabel();
    JButton jButtonRetrKey = new JButton();



    public void jButtonRetrKey_actionPerformed(ActionEvent e)
    {
		ValidateKey( jTextFieldRetrKey.getText() );
	}

	public void ValidateKey( String KeyFromWeb )
	{
		// StringTokenizer treats each character of "@@" as a delimiter and skips runs of them, so
		// "abc@@0A1B" yields "abc" then "0A1B". Input with fewer than two tokens makes nextToken
		// throw NoSuchElementException.
		StringTokenizer ST = new StringTokenizer( KeyFromWeb, "@@" );
		//The first token is skipped, the second holds the hex-encoded key
		ST.nextToken();
		String Unlock = new String( ST.nextToken() );
		// One entry per two characters: "0A1B" gives two entries, from "0A" and "1B". An odd
		// length makes the final substring(i, i+2) run past the end and throw
		// StringIndexOutOfBoundsException.
		int KeyInt [] = new int [ Unlock.getBytes().length/2 ];
		int i = 0;
		int j = 0;

		while( i < Unlock.getBytes().length )
		{
			KeyInt[j] = ParseUtil.HexToInt( Unlock.substring( i, i+2 ) );
			i = i + 2;
			j++;
		}
		// SendKey reads the key from this same device entry, so it has to be stored here first.
		NetDevice netDev = ((NetDevice)BelveVia_MainFrame.DevVector.get( AP_TabbedPane.localdevID ) );
		netDev.LicenseKey = KeyInt;
		netDev.LicenseKeyIsProvided = true;

		SendKey(  );

	}

	public void SendKey( )
	{
		NetDevice netDev = ((NetDevice)BelveVia_MainFrame.DevVector.get( AP_TabbedPane.localdevID ) );
		NetSettings NetSets = netDev.netSettings;

      	NetSets.CommProt.Initialize( NetSets );
	  	ICP_Header Head  = new ICP_Header();
	  	Head.TimeOut = 30000;
	  	Head.cmdID = ICP_IDs.SET_KEY;

	  	int Key[] = netDev.LicenseKey;

	  	// The payload length is written low byte first: 20 key bytes give {0x14, 0x00} and 300
	  	// give {0x2C, 0x01}. Lengths over 65535 lose their upper bits.
	  	Head.sizeOfPayload[0] = (byte)(Key.length & 0x00FF);
	  	Head.sizeOfPayload[1] = (byte)((Key.length & 0xFF00)>>>8);

	  	byte [] BufferSized = new byte [ Key.length ];
	  	// The cast keeps only the low 8 bits of each key entry.
	  	for ( int i = 0; i<Key.length; i++ ) BufferSized[i] = (byte)Key[i];

		// When ICP is not active, nothing is sent and no message is shown.
		if ( ICP.isActive() )
	  	{
			// The updater is assigned before CommitCommand, so it is already in place for this
			// command.
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
						// Byte 10 of the receive buffer, masked to 0–255, becomes the device's
						// KeyLevel text; for example, 3 gives "Level 3".
						int KeyLevel = ( ICP.RxBuffer[10] & 0x000000FF );
						((NetDevice)BelveVia_MainFrame.DevVector.get( AP_TabbedPane.localdevID ) ).KeyLevel = new String( "Level " + KeyLevel);
						OptionDialog.info( "Key applied succesfully to node " + ( (NetDevice)BelveVia_MainFrame.DevVector.get( AP_TabbedPane.localdevID ) ).netSettings.IP_Address  );
					}
				  	catch( ICP_Exception ex )
				  	{
				   		// An error raised by CheckErrorStatus skips the KeyLevel update and is
				   		// shown to the user instead.
				   		OptionDialog.ok( ex.getError() );
				   	}
				}
		  	};
		  	Object buffer = NetSets.CommProt.CommitCommand( BufferSized, Head  );
		  	if ( buffer == null ){ 	return; }
		}
	}
}
