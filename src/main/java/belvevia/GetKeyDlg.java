/*
 * Modal dialog that fetches a key for the device at AP_TabbedPane.localdevID and shows it in a
 * read-only field. Retrieve Key runs RetrieveLic, which commits a GET_KEY command only while ICP
 * is active, after installing a SwingUpdater. When that updater runs, it checks ICP's error status
 * and parses the reply through KeyFuncs. It then selects the device's key level and fills the
 * field from PepKey.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class GetKeyDlg extends JDialog
{
  public GetKeyDlg(Frame parent)
  {
    super(parent, true);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try{
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
	KeyStroke escapeKeyStroke =
	KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
	Action escapeAction = new AbstractAction()
	{
		public void actionPerformed(ActionEvent e)
		{
			dispose();
		}};
	getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
	getRootPane().getActionMap().put("ESCAPE", escapeAction);

	// Index 0 is "Level 1" and index 1 is "Level 2". PepKey maps exactly these indexes to the
	// level values 0x01 and 0x02, so this order matters.
	jComboBox1.addItem("Level 1");
	jComboBox1.addItem("Level 2");
	getContentPane().setLayout(borderLayout1);
	setTitle("Get Node Key");
    jLabel1.setText("Key level");
    jLabel1.setBounds(new Rectangle(445, 5, 75, 15));
    jLabel2.setText("Retrieved Key");
    jLabel2.setBounds(new Rectangle(15, 7, 75, 15));
    jComboBox1.setBounds(new Rectangle(445, 23, 109, 19));
    jButtonRetrKey.setBounds(new Rectangle(201, 49, 167, 23));
    jButtonRetrKey.setText("Retrieve Key");
    jButtonRetrKey.addActionListener(new GetKeyDlg_jButtonRetrKey_actionAdapter(this));
    jPanel1.setPreferredSize(new Dimension(600, 100));
    jTextFieldRetrKey.setEditable(false);
    this.getContentPane().add(jPanel1, "Center");
    jPanel1.add(jTextFieldRetrKey);
    jPanel1.add(jLabel2);
    jPanel1.add(jLabel1);
    jPanel1.add(jComboBox1);
    jPanel1.add(jButtonRetrKey);
    jTextFieldRetrKey.setText("");
    jTextFieldRetrKey.setBounds(new Rectangle(13, 23, 416, 20));
    jPanel1.setLayout(null);
}  
  /**
   * Field initializers run right after super(parent, true) and before the constructor body, so
   * these components exist by the time jbInit uses them.
   */
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JTextField jTextFieldRetrKey = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JComboBox <Object>jComboBox1 = new JComboBox<Object>();
  JButton jButtonRetrKey = new JButton();
  
  public void jButtonRetrKey_actionPerformed(ActionEvent e)
  {
      RetrieveLic();
  }
  
  public String PepKey()
  { 
	  try{
		  String Key = new String();
		  NetDevice netDev = null;
		  Integer Datalen = new Integer(0);
		  String KeyStr = new String();
		  netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
		  // One hex piece per RequestKey entry comes first, then one for the level and the "@@"
		  // suffix. For two entries and Level 2 the result is hex(e0) + hex(e1) + hex(0x02) +
		  // "@@".
		  for(int j = 0; j < netDev.RequestKey.length; j++)
		  {
			  Key += ParseUtil.IntToHex(netDev.RequestKey[j]); 
		  }
		  int index = jComboBox1.getSelectedIndex();
		  
		  // Any other index, such as -1 when nothing is selected, yields null instead of a key.
		  if(index == 0)
			  Key += ParseUtil.IntToHex(0x01);
		  else if(index == 1)
			  Key += ParseUtil.IntToHex(0x02);
		  else
			  return null;
		  
		  Key += "@@";
		  return Key;
	  }
	  catch(Exception e){
		  return null;
	  }
	  
  }
  
  public void RetrieveLic()
  {	  
	/*
	 * Funktionsbeschreibung: Diese Funktion dient dazu einen gerätekey vom Accesspoint zu holen.  
	 */
	NetSettings NetSets = new NetSettings();
	SNMP_Settings snmp_sets;
	snmp_sets = new SNMP_Settings();
	int IdOfSelectedDev = AP_TabbedPane.localdevID;
	NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).netSettings;
	NetSets.CommProt.Initialize(NetSets);
	ICP_Header Head = new ICP_Header();
	Head.TimeOut = 30000;
	Head.cmdID = ICP_IDs.GET_KEY; 
	byte[] Rand = ParseUtil.RandomBytes();
	Head.sizeOfPayload[0] = 16;
	Head.sizeOfPayload[1] = 0;
	// This later assignment replaces the 30000 set above, so the command runs with a 20000
	// timeout.
	Head.TimeOut = 20000;
	// When ICP is not active, no updater is installed and no command is sent, so the button has no
	// effect.
	if(ICP.isActive()) {
		NetSets.CommProt.updater = new SwingUpdater() {
    public void update()
    {
    	try {
    		ICP.CheckErrorStatus();
    		
			KeyFuncs KF = new KeyFuncs();
			KF.ParseGetKey(AP_TabbedPane.localdevID);
			
			// On this non-editable combo, setSelectedItem leaves the selection unchanged if
			// KeyLevel matches neither item. It must run before PepKey, which reads the selected
			// index for the level value.
			jComboBox1.setSelectedItem(((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).KeyLevel);
			jTextFieldRetrKey.setText(PepKey());
			
        } catch (ICP_Exception ex) {
            OptionDialog.ok(ex.getError());
        } catch(Exception exe) { exe.printStackTrace(); }
    	}};
			if(NetSets.CommProt.CommitCommand(Rand, Head) == null)
				return;
	}
  }
}
