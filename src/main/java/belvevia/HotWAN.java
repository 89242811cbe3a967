/*
 * Builds a Swing panel for choosing the hotspot WAN interface and its connection type, and writes
 * that choice into the shared device model. SetPhysIfaces fills the interface combo from the
 * device's interface tree. Picking an entry loads that interface's stored PPPoE, PPTP and static
 * IP values into three reusable sub-panels, and the four grouped radio buttons swap the matching
 * sub-panel into the central config area. restoreValues sets these controls from the model, and
 * SetWAN reads them back into the model, leaving the encoded result in HotSpotTab.WAN_Buffer.
 * SetWAN returns without change while the combo has no selection, so SetPhysIfaces must run first.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class HotWAN extends JPanel {


	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanelConf = new JPanel();
	JLabel jLabelWANIface = new JLabel();
	JComboBox jComboBoxWANIface = new JComboBox();
	JLabel jLabelWANType = new JLabel();
	JPanel jPanel3 = new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JRadioButton jRadioButtonStaticIP = new JRadioButton();
	JRadioButton jRadioButtonDHCPClient = new JRadioButton();
	JRadioButton jRadioButtonPPTPClient = new JRadioButton();
	JRadioButton jRadioButtonPPoEClient = new JRadioButton();
	/**
	 * Makes the four connection-type buttons mutually exclusive, so each handler can test
	 * isSelected on its own button alone.
	 */
	ButtonGroup group = new ButtonGroup();
	/**
	 * The three sub-panels are created once and reused, so values typed into them survive
	 * switching between connection types.
	 */
	HOTWanPPoE PPPoEPanel =new HOTWanPPoE();
	HOTWanPPTP PPTP_Panel =new HOTWanPPTP();
  HOTWanStaticIP StIPPanel=new HOTWanStaticIP();

	public HotWAN()
	{
		try {
			// An exception here is only printed, so the panel can be left partly built.
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	TitledBorder titledBorder3;
	TitledBorder titledBorder4;
	TitledBorder titledBorder5;
	BorderLayout borderLayout2 = new BorderLayout();

	private void buildLayout()
		throws Exception {

		 titledBorder3 = new TitledBorder("");
		 titledBorder4 = new TitledBorder("");
		 titledBorder5 = new TitledBorder("");
		 jRadioButtonStaticIP.addActionListener(new
        HotWAN_jRadioButtonStaticIP_actionAdapter(this));
    jPanelConf.setLayout(borderLayout2);

    jRadioButtonPPTPClient.addActionListener(new
        HotWAN_jRadioButtonPPTPClient_actionAdapter(this));
    jRadioButtonPPoEClient.addActionListener(new
        HotWAN_jRadioButtonPPoEClient_actionAdapter(this));
    jPanel1.setBorder(titledBorder4);
    jPanelConf.setBorder(titledBorder5);
    jComboBoxWANIface.addActionListener(new
        HotWAN_jComboBoxWANIface_actionAdapter(this));

    jRadioButtonDHCPClient.addActionListener(new
        HotWAN_jRadioButtonDHCPClient_actionAdapter(this));
    group.add(jRadioButtonStaticIP);
    group.add(jRadioButtonDHCPClient);
    group.add(jRadioButtonPPTPClient);
    group.add(jRadioButtonPPoEClient);

		 titledBorder1 = new TitledBorder("");
		 titledBorder2 = new TitledBorder("");
		 setLayout(borderLayout1);
		 // Under BorderLayout.NORTH only the preferred height of 150 counts; the width stretches
		 // to fill the panel.
		 jPanel1.setPreferredSize(new Dimension(10, 150));
		 // Null layout: every child below is placed by its absolute setBounds rectangle.
		 jPanel1.setLayout(null);
		 // Style 3 is bold plus italic; the radio buttons below use style 1, bold only.
		 jLabelWANIface.setFont(new java.awt.Font("Dialog", 3, 12));
		 jLabelWANIface.setText("Select WAN Interface:");
		 jLabelWANIface.setBounds(new Rectangle(21, 27, 132, 15));
		 jComboBoxWANIface.setBounds(new Rectangle(156, 22, 100, 21));
		 jLabelWANType.setFont(new java.awt.Font("Dialog", 3, 12));
		 jLabelWANType.setText("WAN Type:");
		 jLabelWANType.setBounds(new Rectangle(3, 5, 68, 15));
		 jPanel3.setBorder(titledBorder2);
		 jPanel3.setBounds(new Rectangle(297, 22, 213, 118));
		 jPanel3.setLayout(null);
		 jRadioButtonStaticIP.setFont(new java.awt.Font("Dialog", 1, 11));
		 // 11 is SwingConstants.LEADING, which puts the label text on the leading side of the
		 // button.
		 jRadioButtonStaticIP.setHorizontalTextPosition(11);
		 jRadioButtonStaticIP.setText("Static IP");
		 jRadioButtonStaticIP.setBounds(new Rectangle(74, 20, 114, 23));
		 jRadioButtonDHCPClient.setBounds(new Rectangle(74, 40, 114, 23));
		 jRadioButtonDHCPClient.setText("DHCP Client");
		 jRadioButtonDHCPClient.setFont(new java.awt.Font("Dialog", 1, 11));
		 jRadioButtonDHCPClient.setHorizontalTextPosition(11);
		 jRadioButtonPPTPClient.setFont(new java.awt.Font("Dialog", 1, 11));
		 jRadioButtonPPTPClient.setActionCommand("PPTP Client");
		 jRadioButtonPPTPClient.setHorizontalTextPosition(11);
		 jRadioButtonPPTPClient.setText("PPTP Client");
		 jRadioButtonPPTPClient.setBounds(new Rectangle(74, 63, 114, 23));
		 jRadioButtonPPoEClient.setBounds(new Rectangle(74, 84, 114, 23));
		 jRadioButtonPPoEClient.setText("PPPoE Client");
		 jRadioButtonPPoEClient.setActionCommand("PPPoE Client");
		 jRadioButtonPPoEClient.setHorizontalTextPosition(11);
		 jRadioButtonPPoEClient.setFont(new java.awt.Font("Dialog", 1, 11));
		 add(jPanel1, BorderLayout.NORTH);
		 jPanel1.add(jLabelWANIface, null);
		 add(jPanelConf, BorderLayout.CENTER);
		 jPanel1.add(jComboBoxWANIface, null);
		 jPanel1.add(jPanel3, null);
		 jPanel3.add(jLabelWANType, null);
		 jPanel3.add(jRadioButtonStaticIP, null);
		 jPanel3.add(jRadioButtonDHCPClient, null);
		 jPanel3.add(jRadioButtonPPTPClient, null);
		 jPanel3.add(jRadioButtonPPoEClient, null);
	 // setSelected fires no action event, so the static IP sub-panel is not shown until a click or
	 // doClick.
	 jRadioButtonStaticIP.setSelected(true);

  }

	/**
	 * Runs on every click of the button, including doClick from restoreValues, and puts the static
	 * IP sub-panel in the config area.
	 */
	void jRadioButtonStaticIP_actionPerformed(ActionEvent e)
	{
    if(jRadioButtonStaticIP.isSelected())
    {
      // Clearing first keeps exactly one sub-panel in the config area. Without it, adding to
      // CENTER only replaces the layout's reference, and the old child stays in the container.
      jPanelConf.removeAll();
      jPanelConf.add(StIPPanel,BorderLayout.CENTER);
      jPanelConf.doLayout();
      repaint();
      doLayout();
    }

	}

  /**
   * Same swap as the static IP handler, for the PPTP sub-panel.
   */
  void jRadioButtonPPTPClient_actionPerformed(ActionEvent e) {
 if(jRadioButtonPPTPClient.isSelected())
 {
   jPanelConf.removeAll();
   jPanelConf.add(PPTP_Panel,BorderLayout.CENTER);
   PPTP_Panel.repaint();
   PPTP_Panel.doLayout();
   jPanelConf.doLayout();
   repaint();
   doLayout();
 }
  }

  /**
   * Same swap as the static IP handler, for the PPPoE sub-panel.
   */
  void jRadioButtonPPoEClient_actionPerformed(ActionEvent e)
  {
 if(jRadioButtonPPoEClient.isSelected())
 {
   jPanelConf.removeAll();
   jPanelConf.add(PPPoEPanel,BorderLayout.CENTER);
   PPPoEPanel.repaint();
     PPPoEPanel.doLayout();
     jPanelConf.doLayout();
     repaint();
     doLayout();
 }
  }
  /**
   * Detaches the first slave interface named SelectedIfaceName from its master and makes it a
   * top-level interface of the device at localdevID. If no slave matches, the tree is left as it
   * is.
   */
  public void removeIfFromBridge(int localdevID,String SelectedIfaceName)
  {
   int i=0,j=0;
   NetIface SlaveIface=null;
   try {
   NetSettings NetSets=new NetSettings();
   NetSets =
       ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

   int mainIfSize=NetSets.Ifaces.size();
   int SlaveIfSize;
   for(i=0;i<mainIfSize;i++)
   {
     SlaveIfSize=((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();
     // matches treats SelectedIfaceName as a regular expression that must cover the whole
     // interface name.
     for(j=0;j<SlaveIfSize;j++)
       if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
       {
         SlaveIface=(NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
         if(SlaveIface!=null){
           // The slave is appended after the masters and then deleted from its master. mainIfSize
           // was read before the loop and the return ends it, so the appended entry is never
           // revisited. Example: [br0{eth0,eth1}] with eth1 becomes [br0{eth0}, eth1].
           NetSets.Ifaces.add(SlaveIface);
           ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.remove(j);
           return;
         }
       }
   }
   }
   catch(Exception ex)
   {
     // Any failure, such as a bad device index, is handed to WlessLogger.LogAndMail instead of
     // being thrown.
     WlessLogger.LogAndMail(ex);
   }
  }
  /**
   * Commits the combo and radio choice to the selected interface of the device at
   * HotSpotTab.localdevID. It leaves the encoded WAN settings in HotSpotTab.WAN_Buffer.
   */
  public void SetWAN()
  {
    NetDevice netDev=
      (NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID);
    HotSpotGlobal HSB=netDev.HSglob;
    NetIface SelIface=null;
   String IfName=(String)jComboBoxWANIface.getSelectedItem();
   if(IfName==null) return;
   SelIface=GetIfByName(HotSpotTab.localdevID,IfName);
   // Marks the interface as WAN; restoreValues looks for this value 4 when it reloads.
   SelIface.HOT_TYPE=4;
   // Names starting with br are kept as bridges. Any other interface is taken out of the bridge
   // that holds it, using the AP_TabbedPane device index.
   if( SelIface.IfaceName.startsWith("br"))//bridge
     SelIface.IfaceKind = 1;
   else // physical interface
   {
     SelIface.IfaceKind = 0;
     removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
   }



    if(jRadioButtonDHCPClient.isSelected())
    {
      // DHCP client path: the buffer is a single element with value 1. The early return skips
      // setting HSB.wan.WanIface and calling BuildWAN.
      HotSpotTab.WAN_Buffer = new
          char[1];
      HotSpotTab.WAN_Buffer[0] = 1;
      SelIface.WAN_conf.PPPoEc.Enable = 0;
      SelIface.WAN_conf.PPPoE_Enable = 0;
      SelIface.WAN_conf.PPTPc.Enable = 0;
      SelIface.WAN_conf.PPTP_Enable = 0; //clients are all disabled
      return;
    }
    else if(jRadioButtonPPoEClient.isSelected())
    {
     SelIface.WAN_conf.PPPoEc.Enable = 1;
     SelIface.WAN_conf.PPPoE_Enable = 1;
     SelIface.WAN_conf.PPTPc.Enable = 0;
     SelIface.WAN_conf.PPTP_Enable=0;

     PPPoEPanel.getFields(SelIface.WAN_conf.PPPoEc);
     // Set after getFields, so 1412 overrides any mtu that the PPPoE panel wrote.
     SelIface.WAN_conf.PPPoEc.mtu=1412;
     }
     else if(jRadioButtonPPTPClient.isSelected())
     {
     SelIface.WAN_conf.PPPoEc.Enable = 0;
     SelIface.WAN_conf.PPPoE_Enable = 0;
     SelIface.WAN_conf.PPTPc.Enable = 1;
     SelIface.WAN_conf.PPTP_Enable=1;
     PPTP_Panel.getFields(SelIface.WAN_conf.PPTPc);
      }
      else if(jRadioButtonStaticIP.isSelected())
      {
      if(SelIface!=null)
      {
      SelIface.WAN_conf.PPPoEc.Enable = 0;
      SelIface.WAN_conf.PPPoE_Enable = 0;
      SelIface.WAN_conf.PPTPc.Enable = 0;
      SelIface.WAN_conf.PPTP_Enable=0;
      StIPPanel.getFields(SelIface);
     }
     }
   HSB.wan.WanIface=SelIface;
   WAN_Funcs WF=new WAN_Funcs();
   // BuildWAN fills this scratch array and returns how many entries it used. The copy narrows each
   // int to a char, keeping its low 16 bits. Example: a return of 40 gives a 40-char WAN_Buffer
   // copied from buff[0..39].
   int buff[]=new int[3000];
   int BuffIndex=WF.BuildWAN(buff,netDev,SelIface);
   HotSpotTab.WAN_Buffer = new char[BuffIndex];
   for(int i=0;i<BuffIndex;i++)
     HotSpotTab.WAN_Buffer[i]=(char)buff[i];
     return;

  }
  /**
   * Refills the WAN combo with the interface names of the device's tree, each top-level name
   * followed by its slaves' names. Names starting with lo are skipped.
   */
  void SetPhysIfaces(int localdevID)
  {
    Vector PhysIfaces=new Vector();
    NetSettings NetSets=new NetSettings();
    NetSets =
        ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

    for(int i=0;i<NetSets.Ifaces.size();i++)
    {
      String IfaceName=((NetIface) NetSets.Ifaces.get(i)).IfaceName;
      if(!IfaceName.startsWith("lo"))
      {
        PhysIfaces.add(IfaceName);
      }

      // Slaves are scanned even when their master was skipped for starting with lo.
      for(int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
      {
        String SlaveIfaceName=((NetIface)((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
        if(!SlaveIfaceName.startsWith("lo"))
        {
          PhysIfaces.add(SlaveIfaceName);
        }

      }

    }
    // With a default combo model, adding the first item into the emptied list selects it. That
    // fires the combo's action listener, which loads that interface's values into the sub-panels.
    jComboBoxWANIface.removeAllItems();

    for(int i=0;i<PhysIfaces.size();i++)
    {
      jComboBoxWANIface.addItem((String)PhysIfaces.get(i));

    }
  }

  /**
   * Loads the stored PPPoE, PPTP and static IP values of the newly selected interface into all
   * three sub-panels, whichever one is showing.
   */
  void jComboBoxWANIface_actionPerformed(ActionEvent e)
  {
    NetIface SelIface=null;
    String IfName=(String)jComboBoxWANIface.getSelectedItem();
    if(IfName==null) return;
    SelIface=GetIfByName(HotSpotTab.localdevID,IfName);
    Integer IFType=0;
    if(SelIface!=null)
    {

      StIPPanel.setIPsets(SelIface);
      PPPoEPanel.jTextFieldUserNamePPPoE.setText(SelIface.WAN_conf.PPPoEc.UserName);
      PPPoEPanel.jTextFieldPPPoEISPName.setText(SelIface.WAN_conf.PPPoEc.ISP_Name);
      // AUTH_Type is used directly as the protocol list index. setSelectedIndex throws
      // IllegalArgumentException for values outside -1 to item count minus one.
      PPPoEPanel.jComboBoxPPPoEProtocol.setSelectedIndex(SelIface.WAN_conf.PPPoEc.AUTH_Type);
      PPTP_Panel.jTextFieldUserNamePPPoE1.setText(SelIface.WAN_conf.PPTPc.UserName);
      PPTP_Panel.jComboBoxPPPoEProtocol1.setSelectedIndex(SelIface.WAN_conf.PPTPc.AUTH_Type);
      PPTP_Panel.jTextFieldPPPoEISPName1.setText(SelIface.WAN_conf.PPTPc.Domain_Name);
      // The four dial_IP entries fill the four address fields in order.
      PPTP_Panel.jTextFieldIP1.setText(Integer.toString(SelIface.WAN_conf.PPTPc.dial_IP[0]));
      PPTP_Panel.jTextFieldIP2.setText(Integer.toString(SelIface.WAN_conf.PPTPc.dial_IP[1]));
      PPTP_Panel.jTextFieldIP3.setText(Integer.toString(SelIface.WAN_conf.PPTPc.dial_IP[2]));
      PPTP_Panel.jTextFieldIP4.setText(Integer.toString(SelIface.WAN_conf.PPTPc.dial_IP[3]));

    }

  }
  /**
   * Sets the combo and radio buttons from the model of the device at AP_TabbedPane.localdevID.
   * Only top-level interfaces are scanned, and the first with HOT_TYPE 4 wins. Its connection type
   * is chosen in the order PPPoE, PPTP, DHCP client, static IP.
   */
  public void restoreValues()
  {
    NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    int i;
    NetIface SelIface;
    for(i=0;i<NetSets.Ifaces.size();i++)
    {
      String IfaceName=((NetIface) NetSets.Ifaces.get(i)).IfaceName;
      SelIface=(NetIface)NetSets.Ifaces.get(i);
      if(SelIface.HOT_TYPE==4) // WAN
      {
      // Selecting fires the combo handler, which fills the sub-panels before a radio button is
      // clicked.
      jComboBoxWANIface.setSelectedItem(IfaceName);
      // doClick runs the button's action handler, so the matching sub-panel is shown; doClick(1)
      // holds the press for one millisecond.
      if(SelIface.WAN_conf.PPPoE_Enable==1)
        jRadioButtonPPoEClient.doClick();
        else
      if(SelIface.WAN_conf.PPTP_Enable==1)
        jRadioButtonPPTPClient.doClick();
         else
      if(SelIface.DHCP_cnf.ClientEnable==1)
        jRadioButtonDHCPClient.doClick();
        else
          jRadioButtonStaticIP.doClick(1);

          jComboBoxWANIface.setSelectedItem(IfaceName);
      break; // found
      }
      else
      {
        // With no WAN found among the top-level interfaces, falls back to the first item and
        // static IP. With an empty combo this never runs.
        if(i==NetSets.Ifaces.size()-1 && jComboBoxWANIface.getItemCount()>0){ // tried every interface without finding.
          jComboBoxWANIface.setSelectedIndex(0);
          jRadioButtonStaticIP.doClick(1);
        }
      }
    }

  }

  /**
   * Finds an interface by a whole-name regex match and returns null when nothing matches. Each
   * top-level entry is checked before its slaves, and a top-level match returns at once. Within
   * one master's slaves the last match wins, because that loop does not break. Example:
   * [br0{eth0}, eth1] with eth0 returns the slave of br0.
   */
  public NetIface GetIfByName(int devIndex,String SelectedIfaceName)
  {
    int i,j=0;
    NetIface SelIface=null;
    NetSettings NetSets=new NetSettings();
    NetSets =
        ((NetDevice) BelveVia_MainFrame.DevVector.get(devIndex)).netSettings;
   boolean found=false;
   for(i=0;i<NetSets.Ifaces.size();i++)
   {
     if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
     {
       SelIface=(NetIface)NetSets.Ifaces.get(i);
       found=true;
       break;
     }
     j=0;
          while(j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size())
          {
            if(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
            {
              SelIface=(NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
              found=true;
            }
            j++;
          }
     // stop after the first master whose slaves contain a match
     if(found)
       break;
   }
   return SelIface;
  }

  /**
   * DHCP has no sub-panel, so the config area is just emptied.
   */
  void jRadioButtonDHCPClient_actionPerformed(ActionEvent e) {
    jPanelConf.removeAll();
    repaint();
    doLayout();
  }
}
