/*
 * Edits a hotspot's authentication settings: a UAM section with enable flag, domain, secret, port
 * and a Local option, and a MAC section with enable flag, password and suffix. getFields copies
 * the widgets into a HotAuth_Conf and restoreFields does the reverse. BuildBuffer serializes a
 * HotAuth_Conf into the fixed-length HotSpotTab.AUTH_Buffer. SetAuth runs getFields then
 * BuildBuffer and stores the same conf on the current device's HSglob.Auth. The panel and both
 * inner panels use a null layout, so every component sits at its setBounds rectangle.
 */
package belvevia;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class HotAuth extends JPanel
{
	JLabel jLabelUAM = new JLabel();
	JPanel jPanel1=new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JLabel jLabelDomain = new JLabel();
	JTextField jTextFieldDomain = new JTextField();
	JTextField jTextFieldSecret = new JTextField();
	JLabel jLabelSecret = new JLabel();
	JLabel jLabelPort = new JLabel();
	JTextField jTextFieldPort = new JTextField();
	JCheckBox jCheckBoxUAMEnable = new JCheckBox();
	JLabel jLabelDomain1 = new JLabel();
	JPanel jPanel2=new JPanel();
	JTextField jTextFieldPasswd = new JTextField();
	JLabel jLabelSuffix = new JLabel();
	JLabel jLabelMACEn = new JLabel();
	JCheckBox jCheckBoxMACEnable = new JCheckBox();
	JLabel jLabelPasswd = new JLabel();
	JTextField jTextFieldSuffix = new JTextField();
	JLabel jLabeMAC = new JLabel();
	JCheckBox jCheckBoxRedirection = new JCheckBox();
	
  public HotAuth()
  {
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
      titledBorder1=new TitledBorder("");
      titledBorder2=new TitledBorder("");

      jLabelUAM.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      jLabelUAM.setText("UAM Authentication");
      jLabelUAM.setBounds(new Rectangle(6, 5, 127, 15));
      this.setLayout(null);
      jPanel1.setBorder(titledBorder2);
      jPanel1.setBounds(new Rectangle(12, 36, 332, 112));
      jPanel1.setLayout(null);
      jLabelDomain.setBounds(new Rectangle(6, 35, 51, 15));
      jLabelDomain.setText("Domain:");
      jLabelDomain.setFont(new Font("Dialog", Font.BOLD, 11));
      jTextFieldDomain.setEditable(true);
      jTextFieldDomain.setText("");
      jTextFieldDomain.setBounds(new Rectangle(52, 29, 181, 21));
      jTextFieldSecret.setBounds(new Rectangle(51, 55, 276, 21));
      jTextFieldSecret.setText("jTextField1");
      jTextFieldSecret.setText("");
      jLabelSecret.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabelSecret.setText("Secret:");
      jLabelSecret.setBounds(new Rectangle(5, 61, 51, 15));
      jLabelPort.setBounds(new Rectangle(5, 87, 51, 15));
      jLabelPort.setText("Port:");
      jLabelPort.setFont(new Font("Dialog", Font.BOLD, 11));
      jTextFieldPort.setText("");
      jTextFieldPort.setBounds(new Rectangle(51, 81, 61, 21));
      jCheckBoxUAMEnable.setText("");
      jCheckBoxUAMEnable.setBounds(new Rectangle(50, 3, 80, 23));
      jLabelDomain1.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabelDomain1.setText("Enable:");
      jLabelDomain1.setBounds(new Rectangle(6, 8, 51, 15));
      jPanel2.setLayout(null);
      jPanel2.setBounds(new Rectangle(12, 203, 332, 88));
      jPanel2.setBorder(titledBorder2);
      jTextFieldPasswd.setText("");
      jTextFieldPasswd.setBounds(new Rectangle(52, 29, 276, 21));
      jLabelSuffix.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabelSuffix.setText("Suffix:");
      jLabelSuffix.setBounds(new Rectangle(5, 61, 51, 15));
      jLabelMACEn.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabelMACEn.setText("Enable:");
      jLabelMACEn.setBounds(new Rectangle(6, 8, 51, 15));
      jCheckBoxMACEnable.setText("");
      jCheckBoxMACEnable.setBounds(new Rectangle(50, 3, 80, 23));
      jLabelPasswd.setBounds(new Rectangle(6, 35, 51, 15));
      jLabelPasswd.setText("Passwd:");
      jLabelPasswd.setFont(new Font("Dialog", Font.BOLD, 11));
      jTextFieldSuffix.setBounds(new Rectangle(51, 55, 276, 21));
      jTextFieldSuffix.setText("jTextField1");
      jTextFieldSuffix.setText("");
      jLabeMAC.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      jLabeMAC.setText("MAC Authentication");
      jLabeMAC.setBounds(new Rectangle(6, 172, 127, 15));
      jCheckBoxRedirection.setText("Local");
      jCheckBoxRedirection.setBounds(new Rectangle(237, 28, 83, 23));
      // Two listeners react to this checkbox: the adapter forwards clicks to
      // jCheckBoxRedirection_actionPerformed, while the item listener below also fires when
      // setSelected changes the state from code, as restoreFields does.
      jCheckBoxRedirection.addActionListener(new HotAuth_jCheckBoxRedirection_actionAdapter(this));
      jCheckBoxRedirection.addItemListener(new ItemListener()
        {
          public void itemStateChanged(ItemEvent e)
          {
            // Selected means Local: the domain is forced to "localhost" and locked; clearing the
            // box empties the domain and unlocks it, discarding whatever was typed.
            if(jCheckBoxRedirection.isSelected())
            {
              jTextFieldDomain.setText("localhost");
              jTextFieldDomain.setEditable(false);
            }
            else
            {
              jTextFieldDomain.setText("");
              jTextFieldDomain.setEditable(true);
            }
          }
        });
      this.add(jLabelUAM, null);
      this.add(jPanel1, null);
      jPanel1.add(jLabelDomain, null);
      jPanel1.add(jTextFieldDomain, null);
      jPanel1.add(jLabelSecret, null);
      jPanel1.add(jTextFieldSecret, null);
      jPanel1.add(jLabelPort, null);
      jPanel1.add(jTextFieldPort, null);
      jPanel1.add(jLabelDomain1, null);
      jPanel1.add(jCheckBoxUAMEnable, null);
      jPanel1.add(jCheckBoxRedirection, null);
      jPanel2.add(jLabelPasswd, null);
      jPanel2.add(jTextFieldPasswd, null);
      jPanel2.add(jLabelSuffix, null);
      jPanel2.add(jTextFieldSuffix, null);
      jPanel2.add(jLabelMACEn, null);
      jPanel2.add(jCheckBoxMACEnable, null);
      this.add(jLabeMAC, null);
      this.add(jPanel2, null);

  }
  public void resetFields()
  {
	  jTextFieldDomain.setText("");
	  jTextFieldPasswd.setText("");
	  jTextFieldPort.setText("");
	  jTextFieldSecret.setText("");
	  jTextFieldSuffix.setText("");
	  jCheckBoxMACEnable.setSelected(false);
	  jCheckBoxUAMEnable.setSelected(false);
  }

  /**
   * Loads conf into the widgets; every string in conf must be non-null, and an enable flag shows
   * as checked only when it equals exactly 1.
   */
  public void restoreFields(HotAuth_Conf conf)
  {
	  Integer temp = new Integer(0);
	  if(conf.MAC_Enable == 1)
		  jCheckBoxMACEnable.setSelected(true);
	  else
		  jCheckBoxMACEnable.setSelected(false);
	  if(conf.UAM_Enable == 1)
		  jCheckBoxUAMEnable.setSelected(true);
	  else
		  jCheckBoxUAMEnable.setSelected(false);
	  jTextFieldSuffix.setText(conf.MAC_Suffix);
	  jTextFieldPasswd.setText(conf.MAC_Passwd);
	  jTextFieldDomain.setText(conf.UAM_Domain);
	  // The regex "localhost" has no special characters, so this is an exact, case-sensitive
	  // whole-string comparison.
	  if(conf.UAM_Domain.matches("localhost"))
		  jCheckBoxRedirection.setSelected(true);
	  else
	  {
		  // If the box was selected, unselecting it fires the item listener, which blanks the
		  // domain field; the next line writes the stored domain back.
		  jCheckBoxRedirection.setSelected(false);
		  jTextFieldDomain.setText(conf.UAM_Domain);
	  }
	  // The port is written in decimal, so 0 from a fresh conf shows as "0" rather than an empty
	  // field.
	  jTextFieldPort.setText(Integer.toString(conf.UAM_port));
	  jTextFieldSecret.setText(conf.UAM_Secret);
  }

  /**
   * Copies the widgets into conf as they are: text fields are not trimmed, except that the port is
   * trimmed before parsing.
   */
  public void getFields(HotAuth_Conf conf)
  {
	  Integer temp = new Integer(0);

	  if(jCheckBoxMACEnable.isSelected())
		  conf.MAC_Enable = 1;
	  else
		  conf.MAC_Enable = 0;
	  if(jCheckBoxUAMEnable.isSelected())
		  conf.UAM_Enable = 1;
	  else
		  conf.UAM_Enable = 0;
	  conf.MAC_Suffix = (String)jTextFieldSuffix.getText();
	  conf.MAC_Passwd = (String)jTextFieldPasswd.getText();
	  conf.UAM_Domain = (String)jTextFieldDomain.getText();
	  try
	  {
		conf.UAM_port = Integer.parseInt(jTextFieldPort.getText().trim());
	  }
	  catch(NumberFormatException ee)
	  {
		  // An empty or non-numeric port falls back to 3990; numeric values are kept as typed,
		  // with no range check here.
		  conf.UAM_port = 3990;
	  }
	  conf.UAM_Secret = (String)jTextFieldSecret.getText();
  }

  public void RefreshSysSets()
  {
	  
  }

  // Layout: UAM enable, domain (128), secret (128), port (2 bytes, low first),
  // MAC enable, password (128), suffix (100)
  public void BuildBuffer(HotAuth_Conf conf)
  {
	  // The layout always totals 488 slots, 1 + 128 + 128 + 2 + 1 + 128 + 100, since every string
	  // is cut to its limit and padded by advancing BuffIndex over slots that stay 0.
	  int LocalBuffer[] = new int[800];
	  int BuffIndex = 0;
	  
	  LocalBuffer[BuffIndex++] = conf.UAM_Enable;
	  String UAM_Domain = conf.UAM_Domain;
	  char[] Domain_char = UAM_Domain.substring(0, Math.min(128, UAM_Domain.length())).toCharArray();
	  for(int i = 0; i < Domain_char.length; i++)
		  LocalBuffer[BuffIndex++] = Domain_char[i];
	  BuffIndex += (128-Domain_char.length);
	  String UAM_Secret = conf.UAM_Secret;
	  char[] Secret_char = UAM_Secret.substring(0, Math.min(128, UAM_Secret.length())).toCharArray();
	  for(int i = 0; i < Secret_char.length; i++)
		  LocalBuffer[BuffIndex++] = Secret_char[i];
	  BuffIndex += (128-Secret_char.length);
	  // Only the low 16 bits of the port survive: 3990 is 0x0F96, stored as 150 then 15.
	  LocalBuffer[BuffIndex++] = conf.UAM_port & 0xff;
	  LocalBuffer[BuffIndex++] = (conf.UAM_port & 0xff00) >>> 8;
	  
	  // Starts at offset 259, after the enable flag, two 128-char strings and the two port bytes.
	  LocalBuffer[BuffIndex++] = conf.MAC_Enable;
	  String MAC_Passwd = conf.MAC_Passwd;
	  char[] Passwd_char = MAC_Passwd.substring(0, Math.min(128, MAC_Passwd.length())).toCharArray();
	  for(int i = 0; i < Passwd_char.length; i++)
		  LocalBuffer[BuffIndex++] = Passwd_char[i];
	  BuffIndex += (128 - Passwd_char.length);
	  String MAC_Suffix = conf.MAC_Suffix;
	  char[] Suffix_char = MAC_Suffix.substring(0, Math.min(100, MAC_Suffix.length())).toCharArray();
	  for(int i = 0; i < Suffix_char.length; i++)
		  LocalBuffer[BuffIndex++] = Suffix_char[i];
	  BuffIndex += (100 - Suffix_char.length);

	  // Each int becomes one char of the shared buffer, so the flags travel as char values 0 or 1
	  // and text as full UTF-16 chars, not bytes.
	  HotSpotTab.AUTH_Buffer = new char[BuffIndex];
	  for(int i = 0; i < BuffIndex; i++)
		  HotSpotTab.AUTH_Buffer[i] = (char)LocalBuffer[i];
  }
  /**
   * Order matters: getFields fills the new conf before BuildBuffer serializes it, and the device's
   * HSglob.Auth is then replaced by this same object.
   */
  public void SetAuth()
  {
	HotAuth_Conf conf = new HotAuth_Conf();
	getFields(conf);
	BuildBuffer(conf);    
	// The wizard's Summary reads HSglob, so it shows what was just entered.
	((NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID)).HSglob.Auth = conf;
  }
  /**
   * Runs for clicks, not for setSelected calls, and applies the same Local rule as the item
   * listener, so a click runs both with the same result.
   */
  void jCheckBoxRedirection_actionPerformed(ActionEvent e)
  {
    if(jCheckBoxRedirection.isSelected())
    {
      jTextFieldDomain.setText("localhost");
      jTextFieldDomain.setEditable(false);
    }
    else
    {
      jTextFieldDomain.setText("");
      jTextFieldDomain.setEditable(true);
    }
  }
}
