/*
 * Edits the DHCP settings of each interface on the device at the static index localdevID, reading
 * and writing the per-interface DHCP_Conf objects held in BelveVia_MainFrame.DevVector. When a
 * node is selected in the interface tree, valueChanged saves the form into the previously shown
 * interface with SaveSetts, reloads the fields and redraws the form through DHCPTypeEvent in
 * server, relay or client mode. Submit serialises the selected interface with DHCP_Funcs and sends
 * SET_DHCP; Refresh clears every config and sends GET_DHCP; Leases Info sends GetLeases, decodes
 * the reply in ParseGetLease and shows it in a modal DHCPLeasesDlg. Each exchange installs a
 * SwingUpdater on the device's CommProt before CommitCommand, and that callback checks ICP's error
 * status and writes the status bar. set_DHCP_DevID and SetParent must run before these handlers,
 * since they supply the device index and the leases dialog.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * initComponents registers the panel as IfacesTree's selection listener, so valueChanged runs on
 * every selection change in the interface tree and drives each reload of the form.
 */
public class DHCP_Tab extends JPanel implements TreeSelectionListener
{
/**
 * Holds interface names as Strings in a raw ArrayList, so a reader must cast them. SetPhysIfaces
 * and UpdateComboIfaces empty it and rebuild it from the device's interfaces each time they run.
 */
ArrayList PhysIfaces=new ArrayList();

  /**
   * Any exception thrown while building the widgets is passed to WlessLogger.LogAndMail instead of
   * propagating, so construction still returns a panel even when initComponents stopped part way
   * through.
   */
  public DHCP_Tab() {
    try
    {
      // Everything visible, including the listeners on the tree, buttons and octet fields, is
      // created in initComponents; the field initialisers at the end of the class have already run
      // by this point, so every widget it touches exists.
      initComponents();
      }

      catch(Exception e)
      {
        WlessLogger.LogAndMail(e);
        }
  }



  /**
   * localdevID is static, so calling this switches the device for every DHCP_Tab instance at once.
   * Every handler below fetches BelveVia_MainFrame.DevVector at this index, so it must be set
   * before the tree is filled or any button is used.
   */
  public void set_DHCP_DevID(int devID)
  {
  this.localdevID=devID;
  }

  /**
   * Stores the frame that the leases dialog is sized against and centred on, and creates that
   * dialog. DLD and LocalParent stay null until this runs, so the lease handlers depend on it
   * having been called first.
   */
  public void SetParent(Frame Parent)
  {
    try
    {
      LocalParent=Parent;

      DLD=new DHCPLeasesDlg(Parent);
      // The dialog's Refresh button is given the same adapter class that initComponents attaches
      // to jButtonLeases, so pressing it inside the dialog triggers the same lease action as the
      // button on the server tab.
      DLD.jButtonRefresh.addActionListener(new
        DHCP_Tab_jButtonLeases_actionAdapter(this));



      }

      catch
      (Exception ex)
      {
        // Failures while creating the dialog are logged and mailed, not rethrown; DLD can then
        // stay null.
        WlessLogger.LogAndMail(ex);
        }
    }

  /**
   * Rebuilds PhysIfaces from the current device's NetSettings: each top-level interface name,
   * followed by the names of its slaves, skipping any name that begins with br or lo. For example,
   * eth0 with slave ath0 and br0 with slave ath1 give eth0, ath0, ath1, because each slave is
   * tested on its own name and not its parent's.
   */
  void SetPhysIfaces()
  {
    NetSettings NetSets=new NetSettings();
    NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;


    // The size is read once before the loop because each remove(0) shrinks the list; a loop bound
    // on size() would stop after removing only half of the entries.
    int PhysIfacesSize=PhysIfaces.size();
    for (int i=0;i<PhysIfacesSize;i++)
    PhysIfaces.remove(0);

    for (int i=0;i<NetSets.Ifaces.size();i++)
      {
        String IfaceName=((NetIface) NetSets.Ifaces.get(i)).IfaceName;

//skip bridge and loopback interfaces
        if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo")
              )
        PhysIfaces.add(IfaceName);


        // Slave names are filtered independently of the parent, so the non-bridge slaves of a
        // bridge are still listed.
        for(int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
        {
          String SlaveIfaceName=((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
if (!SlaveIfaceName.startsWith("br") && !SlaveIfaceName.startsWith("lo")
        ) //skip bridge and loopback interfaces
        PhysIfaces.add(SlaveIfaceName);



        }

        }
    }

  /**
   * Rebuilds PhysIfaces from the device's interfaces and appends every slave name after its
   * parent. Unlike SetPhysIfaces, the work is wrapped so that any failure, such as a device index
   * DevVector cannot resolve, is logged and mailed rather than thrown to the caller.
   */
  void UpdateComboIfaces()
  {
    NetSettings NetSets=new NetSettings();
    NetDevice NetDev=new NetDevice();


    try
    {
      NetDev=(NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
      NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      // A saved count of four means four calls to remove(0), which empties the list even though
      // its size drops after each call.
      int PhysIfSize=PhysIfaces.size();
      for (int i=0;i<PhysIfSize;i++)
      PhysIfaces.remove(0);

      for (int i=0;i<NetSets.Ifaces.size();i++)
        {
          String IfaceName=((NetIface) NetSets.Ifaces.get(i)).IfaceName;

//skip bridge and loopback interfaces
if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo")
      )
      PhysIfaces.add(IfaceName);

          for(int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
          {
            IfaceName=((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName  ;
PhysIfaces.add(IfaceName);

          }

          }


      }
      catch(Exception ex)
      {
        WlessLogger.LogAndMail(ex);
        }
  }

  /**
   * Runs whenever the tree selection changes. It takes the server panels down, finds the NetIface
   * named by the selected node, saves the form into the interface shown before (DHCPSelIface),
   * loads the new interface's values and then re-clicks the active mode button so that
   * DHCPTypeEvent redraws that mode. DHCPSelIface is updated last, so the SaveSetts call in the
   * middle still writes into the old interface.
   */
  public void valueChanged(TreeSelectionEvent tse)
  {


  // Tab 0's panel holds only jPanel4, so a non-zero count means the server form is on screen. It
  // and jPanelServers are taken down first, so nothing from the previous interface remains visible
  // if one of the early returns below ends the method.
  if(((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
    ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);
    jPanelMain.remove(jPanelServers);


    // An empty tree, or a cleared selection (getLastSelectedPathComponent returns null), leaves
    // the form hidden and DHCPSelIface unchanged.
    if(((DefaultMutableTreeNode)dtm.getRoot()).getChildCount()==0)
  return;

    if(((DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent())==null)
  return;

    DefaultMutableTreeNode dmtn= (DefaultMutableTreeNode) IfacesTree.getLastSelectedPathComponent();
    // Every node in the tree is built with a String user object, including the root, so the cast
    // holds for any selection.
    String SelectedIfaceName=(String) dmtn.getUserObject();

    Integer IfaceNum=new Integer(0);
    NetIface SelIface=new NetIface();
    NetSettings NetSets=new NetSettings();
    NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    boolean found=false;

    for (int i=0;i<NetSets.Ifaces.size();i++)
    {
      // The node text is used as a regular expression that must match the whole interface name, so
      // a node eth0 matches only an interface named eth0. Top-level interfaces are tested first;
      // when one does not match, its slaves are searched before the loop moves on to the next
      // top-level interface.
      if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
      {
        SelIface=(NetIface) NetSets.Ifaces.get(i);
        found=true;
        break;
        }
        else
        {
        for (int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
        {
if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
        {
        SelIface=(NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
        found=true;
        }
        }
        // The outer loop stops as soon as a slave has matched, so later top-level interfaces are
        // not examined.
        if (found)
        break;
        }
        }

    // No match, for example when the InterFaces root node itself is selected, leaves the form
    // hidden and returns before SaveSetts, so the interface shown before keeps whatever it last
    // saved.
    if (!found)
    {
      if(((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
        ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);

      return;
      }

    // Saving has to happen before ResetValues below, which blanks every field. Any exception from
    // SaveSetts is discarded so that the switch to the new interface still completes.
    try{
    if (DHCPSelIface!=null)
      SaveSetts(DHCPSelIface);
      }
      catch(Exception ex)
      {}


    // The modes fill different fields: client fills none, and relay fills only the relay octets.
    // DHCPTypeEvent(-1) therefore loads every field from the new interface first, so fields the
    // chosen mode does not show keep its stored values instead of the previous interface's.
    ResetValues();
    DHCPTypeEvent(-1);
    // The config object is read directly from the interface; reset hands every interface and slave
    // a new DHCP_Conf, so after a refresh this is the freshly parsed one.
    DHCP_Conf DHCPc=(DHCP_Conf) SelIface.DHCP_cnf;

            // The three Active boxes follow the stored flags, where only the value 1 checks a box
            // and any other value clears it; SaveSetts writes 1 or 0 back.
            if(DHCPc.ServerEnable==1)
              jCheckBoxServerActive.setSelected(true);
            else
              jCheckBoxServerActive.setSelected(false);



            if(DHCPc.RelayEnable==1)
              jCheckBoxRelayActive.setSelected(true);
            else
              jCheckBoxRelayActive.setSelected(false);


            if(DHCPc.ClientEnable==1 )
              jCheckBoxClientActive.setSelected(true);
            else
              jCheckBoxClientActive.setSelected(false);

// The form is taken down once more after DHCPTypeEvent(-1), so that the mode click below alone
// decides which panels come back.
if(((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
  ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);
            jPanelMain.remove(jPanelServers);
            // Components were removed from a container that is already visible, so the panel is
            // repainted and laid out here instead of waiting for the next validation.
            repaint();
        doLayout();

    // doClick(1) presses the button for one millisecond and fires its action listener, which calls
    // DHCPTypeEvent with 5 for client, 6 for relay or 4 for server. The mode chosen for the
    // previous interface is therefore kept for the new one, and when neither Client nor Relay is
    // selected, as on first use, Server is clicked.
    if (jRadioButtonDHCPClient.isSelected())
    jRadioButtonDHCPClient.doClick(1);
    else
    if (jRadioButtonDHCPRelay.isSelected())
    jRadioButtonDHCPRelay.doClick(1);
    else
    jRadioButtonDHCPServer.doClick(1);

    // Recorded last, so the next selection change or Submit writes the form into this interface.
    DHCPSelIface=SelIface;
  }


  /**
   * Adds a tree node for each top-level interface of the device, with child nodes for its slaves.
   * Each top-level node goes in at index 0, so the tree lists interfaces in reverse of their
   * Ifaces order: eth0 then eth1 in Ifaces shows eth1 above eth0. Slaves are inserted at index j
   * and keep their order. Nothing happens while localdevID is -1.
   */
  void UpdateTreeEntries()
  {
if (localdevID==-1)
return;
    NetSettings NetSets=new NetSettings();
    NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

    for (int i=0;i<NetSets.Ifaces.size();i++)
    {
      // An IfaceKind of 3 hits the empty branch, so that interface and all of its slaves get no
      // node and cannot be selected for DHCP settings.
      if (((NetIface) NetSets.Ifaces.get(i)).IfaceKind==3)
      {
        }
        else
      {
            DefaultMutableTreeNode currentIface=new DefaultMutableTreeNode(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
            // insertNodeInto goes through the model, so the tree is told of each insertion as it
            // happens; the parent node must already be in the model before its slaves are added
            // under it.
            dtm.insertNodeInto(currentIface,root,0);
            for (int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
            dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName),currentIface,j);
            }
      }
      // reload fires a structure change from the root once the loop is done, so the JTree redraws
      // everything added above in one pass.
      dtm.reload();
    }



  /**
   * Sends the selected interface's DHCP settings to the device with SET_DHCP. It does nothing when
   * no interface has been selected. Any exception raised while building or sending is caught,
   * logged, and reported in the status bar.
   */
  void jButtonSubmitDHCP_actionPerformed(ActionEvent e) {
  try{
          // The device and its settings are fetched before the null check, so an index DevVector
          // cannot resolve throws here and is handled by the catch at the end, which logs and
          // reports the failure.
          NetDevice NetDev=(NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
    NetSettings NetSets=NetDev.netSettings;

if (DHCPSelIface!=null)
{

  // SaveSetts copies the form into DHCPSelIface's config first, so the frame carries what is on
  // screen, including edits made since the last tree switch.
  SaveSetts(DHCPSelIface);
    DHCP_Conf DHCPf=(DHCP_Conf) DHCPSelIface.DHCP_cnf;

    ICP_Header Head=new ICP_Header();
  // The header's command ID tells the device what the payload is; only sizeOfPayload is filled in
  // besides it.
  Head.cmdID=ICP_IDs.SET_DHCP;

  // BuildDHCP_Frame writes the payload into this 10000-byte scratch buffer and returns the number
  // of bytes it used; only that many are copied into BufferSized, which is what gets sent.
  byte[] MainBuff=new byte[10000];

  DHCP_Funcs DH=new DHCP_Funcs();
  int size=DH.BuildDHCP_Frame(NetDev,DHCPSelIface,MainBuff);
    byte[] BufferSized = new byte[size];
    for(int i=0;i<size;i++)
    BufferSized[i]=MainBuff[i];

    // The payload length is sent in two bytes, low byte first. A 300-byte payload (0x012C) gives
    // sizeOfPayload[0] = 0x2C and sizeOfPayload[1] = 0x01; any bits above the sixteenth are
    // dropped.
    Head.sizeOfPayload[0] = (byte) (size & 0xFF);
Head.sizeOfPayload[1] = (byte) ((size & 0xFF00) >>> 8);

    // The updater is installed before CommitCommand, so the callback is already in place when the
    // reply is handled; each command in this panel replaces it with its own.
    NetSets.CommProt.updater= new SwingUpdater()
    {
      public void update()
      {
try
{
  // CheckErrorStatus throws ICP_Exception when the reply reports an error; the catch then shows
  // the error text in a dialog and writes the failure message in place of the success text.
  ICP.CheckErrorStatus();
    AP_TabbedPane.UpdateStatusBar("DHCP configration set succesfully",false);

  }
  catch(ICP_Exception ex)
  {
      OptionDialog.ok(ex.getError());
    AP_TabbedPane.UpdateStatusBar("DHCP configration set failed",false);
}
}
  };

  // A null return ends the handler without showing the in-progress message; otherwise that message
  // stays in the status bar until the updater overwrites it with success or failure.
  Object BufferReturned=NetSets.CommProt.CommitCommand(BufferSized,Head);
  if(BufferReturned==null)
  return;


      AP_TabbedPane.UpdateStatusBar("Setting DHCP configration",true);
}



      }

      catch(Exception ex)
      {
        // Any other exception while building or sending is logged and mailed, and the status bar
        // reports failure.
        WlessLogger.LogAndMail(ex);
        AP_TabbedPane.UpdateStatusBar("DHCP configration set failed",false);
      }

  }


  /**
   * The Refresh button reloads the DHCP settings of every interface of the device from the device
   * itself.
   */
  void jButtonSubmitRefresh_actionPerformed(ActionEvent e) {
    GetDHCP_SNMP();
  }

  /**
   * Clears every interface's DHCP_Conf through reset, then sends GET_DHCP with no payload. When
   * the reply arrives, the updater has DHCP_Funcs parse it and redraws the mode whose radio button
   * is selected, client 5, relay 6 or otherwise server 4, for the interface selected in the tree.
   * If CommitCommand returns null, the configs stay freshly reset.
   */
  public void GetDHCP_SNMP()
  {
    // reset runs before the request, so a failed or unanswered reply leaves every interface with a
    // fresh DHCP_Conf instead of its earlier values; the Active boxes are cleared at once, but the
    // text fields keep their text until a mode is redrawn.
    reset();
    SNMP_Settings SNMPSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
    RoutingSNMPFuncs SF=new RoutingSNMPFuncs();

    NetSettings NetSets=new NetSettings();
    NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    NetSets.CommProt.updater=new SwingUpdater()
{
  public void update()
  {
    try
{

  // An error status skips both the parse and the redraw, so the form is not redrawn from the reset
  // configs.
  ICP.CheckErrorStatus();

DHCP_Funcs DH=new DHCP_Funcs();
DH.ParseDHCPBuffer();

  // DHCPTypeEvent returns early when nothing is selected in the tree, so in that case the reply is
  // parsed but only the status line changes on screen.
  if (jRadioButtonDHCPClient.isSelected())
DHCPTypeEvent(5);
else
if (jRadioButtonDHCPRelay.isSelected())
DHCPTypeEvent(6);
else
DHCPTypeEvent(4);
 AP_TabbedPane.UpdateStatusBar("DHCP settings retrieved succesfully",false);


  }

  catch(ICP_Exception ex)
  {


    AP_TabbedPane.UpdateStatusBar("DHCP settings retrieval failed",false);
}
}
};
ICP_Header Head=new ICP_Header();
  // GET_DHCP carries no payload, so null is passed as the buffer and only the header goes out.
  Head.cmdID=ICP_IDs.GET_DHCP;

Object BufferReturned=NetSets.CommProt.CommitCommand(null,Head);
  if(BufferReturned==null)
  return;






       // Shown only after a successful CommitCommand; the updater replaces it with the outcome.
       AP_TabbedPane.UpdateStatusBar("Retrieving DHCP configuration",true);



  }

  /**
   * The Server radio button redraws the form in server mode, 4.
   */
  void jRadioButtonDHCPServer_actionPerformed(ActionEvent e) {
    DHCPTypeEvent(4);
  }

  /**
   * Redraws the configuration area for the interface selected in the tree, in one of four layouts
   * chosen by DHCP_TYPE: 4 shows and fills the server tab and the DNS, WINS and router panel; 6
   * shows and fills the relay tab; 5 shows the client tab and its Keep DNS box; any other value,
   * such as -1, fills every server and relay field while showing none of them. It ends by setting
   * the Active boxes from the stored flags.
   */
  public void DHCPTypeEvent(int DHCP_TYPE) {

    // These are the same guards as in valueChanged: an empty tree or no selection returns before
    // any field, tab or box changes, so a mode button pressed with nothing selected leaves the
    // form untouched.
    if(((DefaultMutableTreeNode)dtm.getRoot()).getChildCount()==0)
  return;

    if(((DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent())==null)
  return;

    DefaultMutableTreeNode dmtn= (DefaultMutableTreeNode) IfacesTree.getLastSelectedPathComponent();
    String SelectedIfaceName=(String) dmtn.getUserObject();

    Integer IfaceNum=new Integer(0);
    NetIface SelIface=new NetIface();
    NetSettings NetSets=new NetSettings();
    NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    boolean found=false;

    // The lookup repeats valueChanged's: the node text must match a whole interface name as a
    // regular expression, tried on top-level interfaces first and then on each one's slaves.
    for (int i=0;i<NetSets.Ifaces.size();i++)
    {
      if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName))
      {
        SelIface=(NetIface) NetSets.Ifaces.get(i);
        found=true;
        break;
        }
        else
        {
        for (int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
        {
if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
        {
        SelIface=(NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
        found=true;
        }
        }
        if (found)
        break;
        }
        }

    // An unknown name takes both server panels down and changes no field or box.
    if (!found)
    {
      if(((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
        ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);
        jPanelMain.remove(jPanelServers);


      return;
      }

// This method never calls SaveSetts, so modes 4, 6 and -1 rewrite their fields from the stored
// config, and text typed since the last save is replaced by the stored values.
DHCP_Conf DHCPc=(DHCP_Conf) SelIface.DHCP_cnf;

Integer IfaceInt=new Integer(0);

NetIface iface=(NetIface) SelIface;


{
  // jPanel4 is put back into tab 0's panel only when that panel is empty, as it is its only child.
  // jPanelServers is added even if it is already there, because Container.add first detaches a
  // component from its current parent, so it never appears twice.
  if (DHCP_TYPE==4)
{


  if(((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()==0)
    ((JPanel)jTabbedPaneConf.getComponentAt(0)).add(jPanel4);

  jPanelMain.add(jPanelServers,null);



          // Each IPv4 address is stored as four int octets, index 0 first, and each octet goes to
          // its own field; a stored 192, 168, 1, 10 fills StartIP1 to StartIP4 with 192, 168, 1
          // and 10.
          jTextStartIP1.setText(Integer.toString(DHCPc.StartIP_int[0]));
          jTextStartIP2.setText(Integer.toString(DHCPc.StartIP_int[1]));
          jTextStartIP3.setText(Integer.toString(DHCPc.StartIP_int[2]));
          jTextStartIP4.setText(Integer.toString(DHCPc.StartIP_int[3]));
          jTextEndIP1.setText(Integer.toString(DHCPc.EndIP_int[0]));
          jTextEndIP2.setText(Integer.toString(DHCPc.EndIP_int[1]));
          jTextEndIP3.setText(Integer.toString(DHCPc.EndIP_int[2]));
          jTextEndIP4.setText(Integer.toString(DHCPc.EndIP_int[3]));
          jTextBr1.setText(Integer.toString(DHCPc.Broadcast_int[0]));
          jTextBr2.setText(Integer.toString(DHCPc.Broadcast_int[1]));
          jTextBr3.setText(Integer.toString(DHCPc.Broadcast_int[2]));
          jTextBr4.setText(Integer.toString(DHCPc.Broadcast_int[3]));
          jTextSub1.setText(Integer.toString(DHCPc.Subnet_int[0]));
          jTextSub2.setText(Integer.toString(DHCPc.Subnet_int[1]));
          jTextSub3.setText(Integer.toString(DHCPc.Subnet_int[2]));
          jTextSub4.setText(Integer.toString(DHCPc.Subnet_int[3]));
          // The domain is set as the stored string itself; octets go through Integer.toString, so
          // a stored 7 shows as 7, not 007.
          jTextDomain1.setText(DHCPc.domain);
          // Three DNS servers use DNS1 to DNS12 in fours: Dns2_int[1] goes to jTextDNS6 and
          // Dns3_int[0] to jTextDNS9.
          jTextDNS1.setText(Integer.toString(DHCPc.Dns1_int[0]));
          jTextDNS2.setText(Integer.toString(DHCPc.Dns1_int[1]));
          jTextDNS3.setText(Integer.toString(DHCPc.Dns1_int[2]));
          jTextDNS4.setText(Integer.toString(DHCPc.Dns1_int[3]));
          jTextDNS5.setText(Integer.toString(DHCPc.Dns2_int[0]));
          jTextDNS6.setText(Integer.toString(DHCPc.Dns2_int[1]));
          jTextDNS7.setText(Integer.toString(DHCPc.Dns2_int[2]));
          jTextDNS8.setText(Integer.toString(DHCPc.Dns2_int[3]));
          jTextDNS9.setText(Integer.toString(DHCPc.Dns3_int[0]));
          jTextDNS10.setText(Integer.toString(DHCPc.Dns3_int[1]));
          jTextDNS11.setText(Integer.toString(DHCPc.Dns3_int[2]));
          jTextDNS12.setText(Integer.toString(DHCPc.Dns3_int[3]));
          // Two routers use Router1 to Router8, and the two WINS servers below use Wins1 to Wins8,
          // four fields per address.
          jTextRouter1.setText(Integer.toString(DHCPc.Router1_int[0]));
          jTextRouter2.setText(Integer.toString(DHCPc.Router1_int[1]));
          jTextRouter3.setText(Integer.toString(DHCPc.Router1_int[2]));
          jTextRouter4.setText(Integer.toString(DHCPc.Router1_int[3]));
          jTextRouter5.setText(Integer.toString(DHCPc.Router2_int[0]));
          jTextRouter6.setText(Integer.toString(DHCPc.Router2_int[1]));
          jTextRouter7.setText(Integer.toString(DHCPc.Router2_int[2]));
          jTextRouter8.setText(Integer.toString(DHCPc.Router2_int[3]));
          jTextWins1.setText(Integer.toString(DHCPc.WINS_Server1_int[0]));
          jTextWins2.setText(Integer.toString(DHCPc.WINS_Server1_int[1]));
          jTextWins3.setText(Integer.toString(DHCPc.WINS_Server1_int[2]));
          jTextWins4.setText(Integer.toString(DHCPc.WINS_Server1_int[3]));
          jTextWins5.setText(Integer.toString(DHCPc.WINS_Server2_int[0]));
          jTextWins6.setText(Integer.toString(DHCPc.WINS_Server2_int[1]));
          jTextWins7.setText(Integer.toString(DHCPc.WINS_Server2_int[2]));
          jTextWins8.setText(Integer.toString(DHCPc.WINS_Server2_int[3]));

          // Time values are shown as plain decimal integers without unit conversion; SaveSetts
          // parses them back the same way.
          jTextFieldConflict.setText(Integer.toString(DHCPc.conflictTime));
          jTextFieldDecline.setText(Integer.toString(DHCPc.declineTime));
          jTextFieldOffer.setText(Integer.toString(DHCPc.offerTime));


            jTextFieldLeaseTime.setText(Integer.toString(DHCPc.lease));
            jTextFieldMinLeaseTime.setText(Integer.toString(DHCPc.minLease));
            jTextFieldMaxLease.setText(Integer.toString(DHCPc.maxLease));
            // Tab 0 is the Server tab. Tab 1 is Relay when IkarusStaticConf.RELAY added it and
            // Client otherwise, and tab 2 exists only with RELAY, which is why disabling index 2
            // is guarded.
            jTabbedPaneConf.setSelectedIndex(0);
            jTabbedPaneConf.setEnabledAt(0,true);
            jTabbedPaneConf.setEnabledAt(1,false);
              if(IkarusStaticConf.RELAY)
                jTabbedPaneConf.setEnabledAt(2,false);

            // Panels were added or removed on a container that is already visible, so the panel is
            // repainted and laid out here.
            repaint();
    doLayout();
  }
  else if (DHCP_TYPE==6)
  {



    // Index 1 is the Relay tab when IkarusStaticConf.RELAY is set, which is also the only setting
    // under which initComponents puts the Relay radio button on screen.
    jTabbedPaneConf.setSelectedIndex(1);

    jTabbedPaneConf.setEnabledAt(1,true);
    jTabbedPaneConf.setEnabledAt(0,false);
        jTabbedPaneConf.setEnabledAt(2,false);
        // Relay mode uses only the relay tab, so the DNS, WINS and router panel is taken off
        // jPanelMain.
        jPanelMain.remove(jPanelServers);


    // The four relay servers, each four octets, fill Relay1 to Relay16 in order; for example,
    // Relay2_int[2] goes to jTextRelay7 and Relay4_int[0] to jTextRelay13.
    jTextRelay1.setText(Integer.toString(DHCPc.Relay1_int[0]));
          jTextRelay2.setText(Integer.toString(DHCPc.Relay1_int[1]));
          jTextRelay3.setText(Integer.toString(DHCPc.Relay1_int[2]));
          jTextRelay4.setText(Integer.toString(DHCPc.Relay1_int[3]));
          jTextRelay5.setText(Integer.toString(DHCPc.Relay2_int[0]));
          jTextRelay6.setText(Integer.toString(DHCPc.Relay2_int[1]));
          jTextRelay7.setText(Integer.toString(DHCPc.Relay2_int[2]));
          jTextRelay8.setText(Integer.toString(DHCPc.Relay2_int[3]));
          jTextRelay9.setText(Integer.toString(DHCPc.Relay3_int[0]));
          jTextRelay10.setText(Integer.toString(DHCPc.Relay3_int[1]));
          jTextRelay11.setText(Integer.toString(DHCPc.Relay3_int[2]));
          jTextRelay12.setText(Integer.toString(DHCPc.Relay3_int[3]));
          jTextRelay13.setText(Integer.toString(DHCPc.Relay4_int[0]));
          jTextRelay14.setText(Integer.toString(DHCPc.Relay4_int[1]));
          jTextRelay15.setText(Integer.toString(DHCPc.Relay4_int[2]));
          jTextRelay16.setText(Integer.toString(DHCPc.Relay4_int[3]));

        repaint();
    doLayout();

    }
    else if (DHCP_TYPE==5)
{
  // The Client tab's index depends on whether the Relay tab was added: it is 1 without RELAY and 2
  // with it, and the other tabs are disabled so that only the client settings can be opened.
  if (!IkarusStaticConf.RELAY)
{
  jTabbedPaneConf.setSelectedIndex(1);

  jTabbedPaneConf.setEnabledAt(1,true);
    jTabbedPaneConf.setEnabledAt(0,false);
  }
  else
  {
  jTabbedPaneConf.setSelectedIndex(2);
  jTabbedPaneConf.setEnabledAt(2,true);
    jTabbedPaneConf.setEnabledAt(0,false);
    jTabbedPaneConf.setEnabledAt(1,false);
  }

          // Client mode shows only the Keep DNS box, so only ClientKeepDNS is loaded here; the
          // server and relay fields keep whatever text they already held.
          if(DHCPc.ClientKeepDNS==1 )
              jCheckBoxKeepDNS.setSelected(true);
            else
              jCheckBoxKeepDNS.setSelected(false);
    jPanelMain.remove(jPanelServers);
  repaint();
  doLayout();
}

else
{
// Any other value, -1 from valueChanged and the dummy button, ends with tabs 0 and 1 (and 2 with
// RELAY) disabled and both server panels removed, so nothing is editable until a mode button
// redraws the form.
jTabbedPaneConf.setSelectedIndex(0);

jPanelMain.remove(jPanelServers);



          jTextStartIP1.setText(Integer.toString(DHCPc.StartIP_int[0]));
          jTextStartIP2.setText(Integer.toString(DHCPc.StartIP_int[1]));
          jTextStartIP3.setText(Integer.toString(DHCPc.StartIP_int[2]));
          jTextStartIP4.setText(Integer.toString(DHCPc.StartIP_int[3]));
          jTextEndIP1.setText(Integer.toString(DHCPc.EndIP_int[0]));
          jTextEndIP2.setText(Integer.toString(DHCPc.EndIP_int[1]));
          jTextEndIP3.setText(Integer.toString(DHCPc.EndIP_int[2]));
          jTextEndIP4.setText(Integer.toString(DHCPc.EndIP_int[3]));
          jTextBr1.setText(Integer.toString(DHCPc.Broadcast_int[0]));
          jTextBr2.setText(Integer.toString(DHCPc.Broadcast_int[1]));
          jTextBr3.setText(Integer.toString(DHCPc.Broadcast_int[2]));
          jTextBr4.setText(Integer.toString(DHCPc.Broadcast_int[3]));
          jTextSub1.setText(Integer.toString(DHCPc.Subnet_int[0]));
          jTextSub2.setText(Integer.toString(DHCPc.Subnet_int[1]));
          jTextSub3.setText(Integer.toString(DHCPc.Subnet_int[2]));
          jTextSub4.setText(Integer.toString(DHCPc.Subnet_int[3]));
          jTextDomain1.setText(DHCPc.domain);
          jTextDNS1.setText(Integer.toString(DHCPc.Dns1_int[0]));
          jTextDNS2.setText(Integer.toString(DHCPc.Dns1_int[1]));
          jTextDNS3.setText(Integer.toString(DHCPc.Dns1_int[2]));
          jTextDNS4.setText(Integer.toString(DHCPc.Dns1_int[3]));
          jTextDNS5.setText(Integer.toString(DHCPc.Dns2_int[0]));
          jTextDNS6.setText(Integer.toString(DHCPc.Dns2_int[1]));
          jTextDNS7.setText(Integer.toString(DHCPc.Dns2_int[2]));
          jTextDNS8.setText(Integer.toString(DHCPc.Dns2_int[3]));
          jTextDNS9.setText(Integer.toString(DHCPc.Dns3_int[0]));
          jTextDNS10.setText(Integer.toString(DHCPc.Dns3_int[1]));
          jTextDNS11.setText(Integer.toString(DHCPc.Dns3_int[2]));
          jTextDNS12.setText(Integer.toString(DHCPc.Dns3_int[3]));
          jTextRouter1.setText(Integer.toString(DHCPc.Router1_int[0]));
          jTextRouter2.setText(Integer.toString(DHCPc.Router1_int[1]));
          jTextRouter3.setText(Integer.toString(DHCPc.Router1_int[2]));
          jTextRouter4.setText(Integer.toString(DHCPc.Router1_int[3]));
          jTextRouter5.setText(Integer.toString(DHCPc.Router2_int[0]));
          jTextRouter6.setText(Integer.toString(DHCPc.Router2_int[1]));
          jTextRouter7.setText(Integer.toString(DHCPc.Router2_int[2]));
          jTextRouter8.setText(Integer.toString(DHCPc.Router2_int[3]));
          jTextWins1.setText(Integer.toString(DHCPc.WINS_Server1_int[0]));
          jTextWins2.setText(Integer.toString(DHCPc.WINS_Server1_int[1]));
          jTextWins3.setText(Integer.toString(DHCPc.WINS_Server1_int[2]));
          jTextWins4.setText(Integer.toString(DHCPc.WINS_Server1_int[3]));
          jTextWins5.setText(Integer.toString(DHCPc.WINS_Server2_int[0]));
          jTextWins6.setText(Integer.toString(DHCPc.WINS_Server2_int[1]));
          jTextWins7.setText(Integer.toString(DHCPc.WINS_Server2_int[2]));
          jTextWins8.setText(Integer.toString(DHCPc.WINS_Server2_int[3]));

          jTextFieldConflict.setText(Integer.toString(DHCPc.conflictTime));
          jTextFieldDecline.setText(Integer.toString(DHCPc.declineTime));
          jTextFieldOffer.setText(Integer.toString(DHCPc.offerTime));


            jTextFieldLeaseTime.setText(Integer.toString(DHCPc.lease));
            jTextFieldMinLeaseTime.setText(Integer.toString(DHCPc.minLease));
            jTextFieldMaxLease.setText(Integer.toString(DHCPc.maxLease));



        // Unlike server mode, this branch also loads the relay octets, so every address field in
        // the form is filled.
        jTextRelay1.setText(Integer.toString(DHCPc.Relay1_int[0]));
          jTextRelay2.setText(Integer.toString(DHCPc.Relay1_int[1]));
          jTextRelay3.setText(Integer.toString(DHCPc.Relay1_int[2]));
          jTextRelay4.setText(Integer.toString(DHCPc.Relay1_int[3]));
          jTextRelay5.setText(Integer.toString(DHCPc.Relay2_int[0]));
          jTextRelay6.setText(Integer.toString(DHCPc.Relay2_int[1]));
          jTextRelay7.setText(Integer.toString(DHCPc.Relay2_int[2]));
          jTextRelay8.setText(Integer.toString(DHCPc.Relay2_int[3]));
          jTextRelay9.setText(Integer.toString(DHCPc.Relay3_int[0]));
          jTextRelay10.setText(Integer.toString(DHCPc.Relay3_int[1]));
          jTextRelay11.setText(Integer.toString(DHCPc.Relay3_int[2]));
          jTextRelay12.setText(Integer.toString(DHCPc.Relay3_int[3]));
          jTextRelay13.setText(Integer.toString(DHCPc.Relay4_int[0]));
          jTextRelay14.setText(Integer.toString(DHCPc.Relay4_int[1]));
          jTextRelay15.setText(Integer.toString(DHCPc.Relay4_int[2]));
          jTextRelay16.setText(Integer.toString(DHCPc.Relay4_int[3]));



// jPanel4 is removed only after its fields are filled; a text field keeps its text while it is not
// displayed, so SaveSetts still reads these values.
if(((JPanel)jTabbedPaneConf.getComponentAt(0)).getComponentCount()!=0)
  ((JPanel)jTabbedPaneConf.getComponentAt(0)).remove(jPanel4);
            repaint();
        doLayout();



        jTabbedPaneConf.setEnabledAt(1,false);
        jTabbedPaneConf.setEnabledAt(0,false);
       if(IkarusStaticConf.RELAY)
        jTabbedPaneConf.setEnabledAt(2,false);
        }

  }


            // This is reached for every mode once the interface has been found: the Active boxes
            // follow ServerEnable, ClientEnable and RelayEnable as stored in this config.
            if(DHCPc.ServerEnable==1)
              jCheckBoxServerActive.setSelected(true);
            else
              jCheckBoxServerActive.setSelected(false);

            if(DHCPc.ClientEnable==1)
              jCheckBoxClientActive.setSelected(true);
            else
              jCheckBoxClientActive.setSelected(false);

            if(DHCPc.RelayEnable==1)
              jCheckBoxRelayActive.setSelected(true);
            else
              jCheckBoxRelayActive.setSelected(false);
}


  /**
   * Gives every top-level interface and every slave of the current device a new DHCP_Conf and
   * clears the three Active boxes. The text fields and Keep DNS are left alone, and DHCPSelIface
   * still refers to the same NetIface, whose config is now the new object.
   */
  public void reset()
  {
    NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    boolean found=false;

    for (int i=0;i<NetSets.Ifaces.size();i++)
    {
        ((NetIface) NetSets.Ifaces.get(i)).DHCP_cnf=new DHCP_Conf();
        // Slaves get their own DHCP_Conf too, because the tree lets each slave be selected and
        // configured separately.
        for (int j=0;j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
        {
         ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).DHCP_cnf=new DHCP_Conf();
        }
        }

  // Only the checkboxes are cleared here; the tabs and panels stay as they were until a mode is
  // redrawn.
  jCheckBoxServerActive.setSelected(false);
  jCheckBoxRelayActive.setSelected(false);
  jCheckBoxClientActive.setSelected(false);
  repaint();
  }

  /**
   * The dummy radio button calls mode -1, which fills every field but leaves no panel showing.
   */
  void jRadioButtonDHCPDummy_actionPerformed(ActionEvent e)
  {
    DHCPTypeEvent(-1);
    }

  /**
   * The Relay radio button redraws the form in relay mode, 6.
   */
  void jRadioButtonDHCPRelay_actionPerformed(ActionEvent e) {
    DHCPTypeEvent(6);
  }

  /**
   * The Client radio button redraws the form in client mode, 5.
   */
  void jRadioButtonDHCPClient_actionPerformed(ActionEvent e) {
    DHCPTypeEvent(5);
  }

  public void ResetValues()
  {


          jTextStartIP1.setText("");
          jTextStartIP2.setText("");
          jTextStartIP3.setText("");
          jTextStartIP4.setText("");
          jTextEndIP1.setText("");
          jTextEndIP2.setText("");
          jTextEndIP3.setText("");
          jTextEndIP4.setText("");
          jTextBr1.setText("");
          jTextBr2.setText("");
          jTextBr3.setText("");
          jTextBr4.setText("");
          jTextSub1.setText("");
          jTextSub2.setText("");
          jTextSub3.setText("");
          jTextSub4.setText("");
          // The domain is cleared along with the numeric fields, so a switch to an interface in
          // client or relay mode does not carry the previous interface's domain over.
          jTextDomain1.setText("");
          jTextDNS1.setText("");
          jTextDNS2.setText("");
          jTextDNS3.setText("");
          jTextDNS4.setText("");
          jTextDNS5.setText("");
          jTextDNS6.setText("");
          jTextDNS7.setText("");
          jTextDNS8.setText("");
          jTextDNS9.setText("");
          jTextDNS10.setText("");
          jTextDNS11.setText("");
          jTextDNS12.setText("");
          jTextRouter1.setText("");
          jTextRouter2.setText("");
          jTextRouter3.setText("");
          jTextRouter4.setText("");
          jTextRouter5.setText("");
          jTextRouter6.setText("");
          jTextRouter7.setText("");
          jTextRouter8.setText("");
          jTextWins1.setText("");
          jTextWins2.setText("");
          jTextWins3.setText("");
          jTextWins4.setText("");
          jTextWins5.setText("");
          jTextWins6.setText("");
          jTextWins7.setText("");
          jTextWins8.setText("");

          jTextFieldConflict.setText("");
          jTextFieldDecline.setText("");
          jTextFieldOffer.setText("");


            jTextFieldLeaseTime.setText("");
            jTextFieldMinLeaseTime.setText("");
            jTextFieldMaxLease.setText("");



          // Relay fields are cleared as well, whichever mode is shown, since SaveSetts reads them
          // in every mode.
          jTextRelay1.setText("");
          jTextRelay2.setText("");
          jTextRelay3.setText("");
          jTextRelay4.setText("");
          jTextRelay5.setText("");
          jTextRelay6.setText("");
          jTextRelay7.setText("");
          jTextRelay8.setText("");
          jTextRelay9.setText("");
          jTextRelay10.setText("");
          jTextRelay11.setText("");
          jTextRelay12.setText("");
          jTextRelay13.setText("");
          jTextRelay14.setText("");
          jTextRelay15.setText("");
          jTextRelay16.setText("");

  }

  /**
   * A Document for the octet fields that caps their content at limit characters; initComponents
   * gives each octet field its own instance with a limit of 3. Each field needs a separate
   * instance, since two fields sharing one Document would show the same text.
   */
  class IPLimitedDocument extends PlainDocument
 {
  /**
   * The maximum length in characters; setLimit changes it for later inserts only and does not trim
   * text already present.
   */
  private int limit;
  private JTextField textField;

  /**
   * This limit-only constructor is the one initComponents uses for every octet field.
   */
  public IPLimitedDocument (int limit)
  {

  this.limit = limit;
  }

  public void setLimit(int limit)
  {
  this.limit=limit;
  }
  public int getLimit()
  {
  return limit;
  }

  /**
   * Chains to the limit constructor, then records the field.
   */
  public IPLimitedDocument (int limit, JTextField textField)
  {
  this(limit);
  this.textField = textField;
  }

  /**
   * The text is inserted whole only when it fits, and otherwise dropped. Typing over a selection
   * still works in a full field, because the selection is removed first and insertString then
   * sees the shorter content.
   */
  public void insertString (int offs, String text, AttributeSet attrs) throws BadLocationException
  {
  // The inserted text counts too, so a pasted string cannot take an octet past three digits.
  if (text == null || getLength() + text.length() <= limit)
  {
  // With a limit of 3, typing 8 after 19 gives 198; a further digit would make 4 characters and is
  // dropped without an exception. A null text is passed on to PlainDocument unchanged.
  super.insertString (offs, text, attrs);
  }
  }
}


  /**
   * The fixed text DHCP takes the place of the default JPanel description wherever this panel is
   * turned into a String.
   */
  public String toString()
  {
    return "DHCP";
    }

  /**
   * Requests the lease table with GetLeases, then sizes, centres and opens the leases dialog. The
   * reply handler decodes the reply with ParseGetLease into the device's Leases and passes them to
   * the dialog with the selected interface's name. It relies on SetParent having created DLD and
   * set LocalParent, and the reply handler reads DHCPSelIface.IfaceName, so it expects an
   * interface to have been selected.
   */
  void jButtonLeases_actionPerformed(ActionEvent e)
  {
    RoutingSNMPFuncs SNMP=new RoutingSNMPFuncs();
    NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    SNMP_Settings SNMPSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
      NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;


NetSets.CommProt.updater=new SwingUpdater()
{
  public void update()
  {
      try
      {

        // An error status skips the parse, so the dialog keeps whatever rows it had and only the
        // failure message appears.
        ICP.CheckErrorStatus();


        // ParseGetLease returns 0 on every path, so the result carries no status; the decoded
        // leases are read from the device record on the next lines.
        int reult=ParseGetLease();


        NetDevice netDev=(NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);


          // The whole lease list goes to the dialog together with the name of the interface
          // currently selected in the tree.
          DLD.UpdateDHCPLeasesTable(DHCPSelIface.IfaceName, netDev.Leases.Leases);

        AP_TabbedPane.UpdateStatusBar("DHCP Leases retrieved succesfully",false);

        }

        catch(ICP_Exception ex)
        {
          AP_TabbedPane.UpdateStatusBar("DHCP Leases retrieval failed",false);
          }

    }
    };
        ICP_Header Head=new ICP_Header();
        // GetLeases carries no payload, so the buffer passed to CommitCommand is null.
        Head.cmdID=ICP_IDs.GetLeases;

      // If CommitCommand returns null, the handler ends here and the dialog is not opened.
      Object bufferReturned=NetSets.CommProt.CommitCommand(null,Head);
          if(bufferReturned==null)
          return;

            AP_TabbedPane.UpdateStatusBar("Retrieving DHCP Lease Info",true);






      try
      {
        // The dialog's content panel is made 30 pixels narrower and 80 shorter than the parent
        // frame: a 1000 x 700 frame gives 970 x 620.
        Dimension frmSize = LocalParent.getSize();

        Dimension newDim=new Dimension((int)frmSize.getWidth()-30,(int)frmSize.getHeight()-80);
        DLD.jPanelParent.setPreferredSize(newDim);

        Dimension dlgSize =DLD.getPreferredSize();

        Point loc =LocalParent.getLocation();

        // Centres the dialog on the frame: with a 1000 x 700 frame at (100, 50) and a preferred
        // dialog size of 980 x 660, the dialog goes to (110, 70).
        DLD.setLocation((frmSize.width-dlgSize.width)/2+loc.x,(frmSize.height-dlgSize.height)/2+loc.y);

        // The dialog is modal, so show() below blocks this handler until the dialog is closed.
        DLD.setModal(true);

        // pack sizes the dialog to its preferred layout, which now includes the panel size set
        // above.
        DLD.pack();
        // Rows from the last time the dialog was open are cleared before it appears.
        DLD.ClearTable();
        DLD.show();
        }

        catch(Exception ex)
        {
          // Sizing or showing failures are logged and mailed; the request has already been sent by
          // then.
          WlessLogger.LogAndMail(ex);
          }


  }


  /**
   * Decodes the GetLeases reply held in ICP.RxBuffer into the Leases list of the device at
   * AP_TabbedPane.localdevID, not this class's localdevID, replacing its previous contents. After
   * a 10-byte header, the payload is a two-byte lease count, low byte first, followed by one
   * 30-byte record per lease: a 16-byte interface name padded with zero bytes, a 6-byte MAC, a
   * 4-byte IP and a 4-byte expiry time, most significant byte first. It returns 0 in every case.
   */
  public int ParseGetLease()
{
int BufIndex=0;
int DeviceIndex=AP_TabbedPane.localdevID;
NetDevice dev=(NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex);
    NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
    SNMP_Settings SNMPSets=((NetDevice) BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
    RoutingSNMPFuncs SF=new RoutingSNMPFuncs();

    // Both copies hold the same payload bytes: the char copy lets a name be built with
    // String.copyValueOf, each byte 0-255 becoming the char with that code, and the byte copy is
    // read for the numbers.
    char[] BufferCopyChar=new char[ICP.BytesRec ];
    byte[] BufferCopyByte=new byte[ICP.BytesRec];

      int deviceIndex=AP_TabbedPane.localdevID;
      RoutingSNMPFuncs SNMP=new RoutingSNMPFuncs();

      // skip the 10-byte reply header
      for(int j=0;j<ICP.BytesRec-10;j++)
{
        BufferCopyChar[j]=(char) (ICP.RxBuffer[j+10] & 0xff);
        BufferCopyByte[j]=ICP.RxBuffer[j+10];
        }

      // The count is little-endian: bytes 0x03 0x00 give 3, and 0x2C 0x01 give 44 + 256 = 300, so
      // at most 65535 leases can be announced.
      int NumOfRules=(int) (BufferCopyByte[BufIndex++] & 0xFF);
    NumOfRules+=(int) (BufferCopyByte[BufIndex++] & 0xFF)*256;

    int prevLeases=0;
    Integer intg=new Integer(0);

    // Old leases are removed first, with a fixed count because remove(0) shrinks the list. New
    // records are then appended to the same list object, so anything that already holds
    // dev.Leases.Leases sees the new entries.
    prevLeases=dev.Leases.Leases.size() ;
for (int i=0;i<prevLeases;i++)
 dev.Leases.Leases.remove(0);

 DHCP_leases Leases=dev.Leases;

    // An exception inside the loop, such as a record running past the end of the copied buffer, is
    // printed and ends parsing; leases added before it stay in the list.
    try
    {
      for(int b=0;b<NumOfRules;b++)
    {

      // Each lease gets a fresh DHCP_singleLease, so entries in the list never share arrays.
      DHCP_singleLease singleLease=new DHCP_singleLease();




      // The name is the bytes up to the first zero within the 16-byte slot, or all 16 when none is
      // zero; BufIndex then always moves a full 16 bytes on. A slot holding the bytes for eth0
      // followed by zeros gives the four-character name eth0.
      int StrIndex=0;
      for(int j=BufIndex;j<BufIndex+16; j++)
      {
        if (BufferCopyByte[j]==0)
        break;

        StrIndex++;
        }
        String IfaceName=new String();
        IfaceName=String.copyValueOf(BufferCopyChar,BufIndex,StrIndex);
        BufIndex+=16;
        singleLease.Iface=IfaceName;


        // MAC and IP bytes are stored as unsigned values 0-255 through & 0xFF, so a byte 0xC0
        // becomes 192 rather than -64.
        for(int j=0;j<6;j++)
        singleLease.MAC[j]=(int) (BufferCopyByte[BufIndex++] & 0xFF);

for (int j=0;j<4;j++)
singleLease.IP[j]=(int) (BufferCopyByte[BufIndex++] & 0xFF);

// The expiry time is big-endian, unlike the count: bytes 00 00 0E 10 give 14 * 256 + 16 = 3600. A
// first byte of 0x80 or more overflows int and makes the value negative.
singleLease.exp_time=(int)(BufferCopyByte[BufIndex++] & 0xFF)*256*256*256;
singleLease.exp_time+=(int)(BufferCopyByte[BufIndex++] & 0xFF)*256*256;
singleLease.exp_time+=(int)(BufferCopyByte[BufIndex++] & 0xFF)*256;
singleLease.exp_time+=(int)(BufferCopyByte[BufIndex++] & 0xFF);



        // Each record is 16 + 6 + 4 + 4 = 30 bytes, so record b starts at offset 2 + 30 * b in the
        // copy; the third record (b = 2) starts at offset 62.
        Leases.Leases.add(singleLease);

    }

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      return 0;
      }



return 0;
}

  /**
   * Empties the leases dialog's table without contacting the device; DLD must already exist from
   * SetParent.
   */
  void jButtonRefreshInfo_actionPerformed(ActionEvent e) {
    RoutingSNMPFuncs SNMP=new RoutingSNMPFuncs();
    NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    SNMP_Settings SNMPSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;


    DLD.ClearTable();
  }

  /**
   * Refills the dialog table from the leases already stored on the device, with no new request; it
   * does nothing until an interface has been selected.
   */
  void jButtonLeasesInfo_actionPerformed(ActionEvent e) {
    NetDevice NetDev=(NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);

    if (DHCPSelIface!=null)
      DLD.UpdateDHCPLeasesTable(DHCPSelIface.IfaceName, NetDev.Leases.Leases);

  }



  /**
   * Copies the whole form into PrevIface's DHCP_Conf, whatever mode is on screen: the four
   * checkboxes as 1 or 0, each four-octet address group, the domain text and the six time values.
   * Text is trimmed and parsed as decimal; nothing checks that an octet lies in 0-255 or that the
   * start address precedes the end, so 300 is stored as 300.
   */
  public void SaveSetts(NetIface PrevIface)
  {
DHCP_Conf DHCPc=(DHCP_Conf) PrevIface.DHCP_cnf;
    // b unboxes to 0, the value stored for every cleared box.
    Integer b=new Integer(0);


          if(jCheckBoxServerActive.isSelected())
            DHCPc.ServerEnable=1;
          else
            DHCPc.ServerEnable=(int) b;


          if(jCheckBoxRelayActive.isSelected())
            DHCPc.RelayEnable=1;
          else
            DHCPc.RelayEnable=(int) b;


          if(jCheckBoxClientActive.isSelected() )
            DHCPc.ClientEnable=1;
          else
            DHCPc.ClientEnable=(int) b;



          // Keep DNS is saved from its box even when the Client tab is not showing; the box keeps
          // its state between mode switches.
          if (jCheckBoxKeepDNS.isSelected())
              DHCPc.ClientKeepDNS=1;
          else
            DHCPc.ClientKeepDNS=(int) b;


// An address group is parsed as a unit: if any of its four fields fails, all four octets become 0.
// For 192, 168, blank, 1, the first two octets are written, the third throws, and the catch resets
// the group to 0.0.0.0.
try
{
          DHCPc.StartIP_int[0]=Integer.parseInt(jTextStartIP1.getText().trim());
          DHCPc.StartIP_int[1]=Integer.parseInt(jTextStartIP2.getText().trim());
          DHCPc.StartIP_int[2]=Integer.parseInt(jTextStartIP3.getText().trim());
          DHCPc.StartIP_int[3]=Integer.parseInt(jTextStartIP4.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.StartIP_int[0]=0;
  DHCPc.StartIP_int[1]=0;
  DHCPc.StartIP_int[2]=0;
  DHCPc.StartIP_int[3]=0;
}
try
{
          DHCPc.EndIP_int[0]=Integer.parseInt(jTextEndIP1.getText().trim());
          DHCPc.EndIP_int[1]=Integer.parseInt(jTextEndIP2.getText().trim());
          DHCPc.EndIP_int[2]=Integer.parseInt(jTextEndIP3.getText().trim());
          DHCPc.EndIP_int[3]=Integer.parseInt(jTextEndIP4.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.EndIP_int[0]=0;
  DHCPc.EndIP_int[1]=0;
  DHCPc.EndIP_int[2]=0;
  DHCPc.EndIP_int[3]=0;
}

// Broadcast, subnet, DNS, WINS, router and relay groups follow the same all-or-nothing rule. With
// at most three characters per field, the values that can be accepted run from -99 to 999.
try
{
          DHCPc.Broadcast_int[0]=Integer.parseInt(jTextBr1.getText().trim());
          DHCPc.Broadcast_int[1]=Integer.parseInt(jTextBr2.getText().trim());
          DHCPc.Broadcast_int[2]=Integer.parseInt(jTextBr3.getText().trim());
          DHCPc.Broadcast_int[3]=Integer.parseInt(jTextBr4.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Broadcast_int[0]=0;
  DHCPc.Broadcast_int[1]=0;
  DHCPc.Broadcast_int[2]=0;
  DHCPc.Broadcast_int[3]=0;
}

try
{
          DHCPc.Subnet_int[0]=Integer.parseInt(jTextSub1.getText().trim());
          DHCPc.Subnet_int[1]=Integer.parseInt(jTextSub2.getText().trim());
          DHCPc.Subnet_int[2]=Integer.parseInt(jTextSub3.getText().trim());
          DHCPc.Subnet_int[3]=Integer.parseInt(jTextSub4.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Subnet_int[0]=0;
  DHCPc.Subnet_int[1]=0;
  DHCPc.Subnet_int[2]=0;
  DHCPc.Subnet_int[3]=0;
}

try
{
          DHCPc.Dns1_int[0]=Integer.parseInt(jTextDNS1.getText().trim());
          DHCPc.Dns1_int[1]=Integer.parseInt(jTextDNS2.getText().trim());
          DHCPc.Dns1_int[2]=Integer.parseInt(jTextDNS3.getText().trim());
          DHCPc.Dns1_int[3]=Integer.parseInt(jTextDNS4.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Dns1_int[0]=0;
  DHCPc.Dns1_int[1]=0;
  DHCPc.Dns1_int[2]=0;
  DHCPc.Dns1_int[3]=0;
}
try
{
          DHCPc.Dns2_int[0]=Integer.parseInt(jTextDNS5.getText().trim());
          DHCPc.Dns2_int[1]=Integer.parseInt(jTextDNS6.getText().trim());
          DHCPc.Dns2_int[2]=Integer.parseInt(jTextDNS7.getText().trim());
          DHCPc.Dns2_int[3]=Integer.parseInt(jTextDNS8.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Dns2_int[0]=0;
  DHCPc.Dns2_int[1]=0;
  DHCPc.Dns2_int[2]=0;
  DHCPc.Dns2_int[3]=0;
}

try
{
          DHCPc.Dns3_int[0]=Integer.parseInt(jTextDNS9.getText().trim());
          DHCPc.Dns3_int[1]=Integer.parseInt(jTextDNS10.getText().trim());
          DHCPc.Dns3_int[2]=Integer.parseInt(jTextDNS11.getText().trim());
          DHCPc.Dns3_int[3]=Integer.parseInt(jTextDNS12.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Dns3_int[0]=0;
  DHCPc.Dns3_int[1]=0;
  DHCPc.Dns3_int[2]=0;
  DHCPc.Dns3_int[3]=0;
}

try
{
          DHCPc.WINS_Server1_int[0]=Integer.parseInt(jTextWins1.getText().trim());
          DHCPc.WINS_Server1_int[1]=Integer.parseInt(jTextWins2.getText().trim());
          DHCPc.WINS_Server1_int[2]=Integer.parseInt(jTextWins3.getText().trim());
          DHCPc.WINS_Server1_int[3]=Integer.parseInt(jTextWins4.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.WINS_Server1_int[0]=0;
  DHCPc.WINS_Server1_int[1]=0;
  DHCPc.WINS_Server1_int[2]=0;
  DHCPc.WINS_Server1_int[3]=0;
}
try
{
          DHCPc.WINS_Server2_int[0]=Integer.parseInt(jTextWins5.getText().trim());
          DHCPc.WINS_Server2_int[1]=Integer.parseInt(jTextWins6.getText().trim());
          DHCPc.WINS_Server2_int[2]=Integer.parseInt(jTextWins7.getText().trim());
          DHCPc.WINS_Server2_int[3]=Integer.parseInt(jTextWins8.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.WINS_Server2_int[0]=0;
  DHCPc.WINS_Server2_int[1]=0;
  DHCPc.WINS_Server2_int[2]=0;
  DHCPc.WINS_Server2_int[3]=0;
}
try
{
          DHCPc.Router1_int[0]=Integer.parseInt(jTextRouter1.getText().trim());
          DHCPc.Router1_int[1]=Integer.parseInt(jTextRouter2.getText().trim());
          DHCPc.Router1_int[2]=Integer.parseInt(jTextRouter3.getText().trim());
          DHCPc.Router1_int[3]=Integer.parseInt(jTextRouter4.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Router1_int[0]=0;
  DHCPc.Router1_int[1]=0;
  DHCPc.Router1_int[2]=0;
  DHCPc.Router1_int[3]=0;
}
try
{
          DHCPc.Router2_int[0]=Integer.parseInt(jTextRouter5.getText().trim());
          DHCPc.Router2_int[1]=Integer.parseInt(jTextRouter6.getText().trim());
          DHCPc.Router2_int[2]=Integer.parseInt(jTextRouter7.getText().trim());
          DHCPc.Router2_int[3]=Integer.parseInt(jTextRouter8.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Router2_int[0]=0;
  DHCPc.Router2_int[1]=0;
  DHCPc.Router2_int[2]=0;
  DHCPc.Router2_int[3]=0;
}

          // The domain is copied as typed, without trimming, so an empty field stores an empty
          // string and surrounding spaces are kept.
          DHCPc.domain=jTextDomain1.getText();

// Each time value is parsed on its own, so a bad entry sets only that value to 0. These fields
// have no length cap, so a number above Integer.MAX_VALUE (2147483647) also fails to parse and
// stores 0.
try
{
            DHCPc.lease=Integer.parseInt(jTextFieldLeaseTime.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.lease=0;
}
try
{
            DHCPc.maxLease=Integer.parseInt(jTextFieldMaxLease.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.maxLease=0;
}
try
{
            DHCPc.minLease=Integer.parseInt(jTextFieldMinLeaseTime.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.minLease=0;
}
try
{
          DHCPc.conflictTime=Integer.parseInt(jTextFieldConflict.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.conflictTime=0;
}
try
{
          DHCPc.declineTime=Integer.parseInt(jTextFieldDecline.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.declineTime=0;
}
try
{
          DHCPc.offerTime=Integer.parseInt(jTextFieldOffer.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.offerTime=0;
}

// The relay groups are saved in every mode, so values loaded by DHCPTypeEvent(-1) go back
// unchanged when the relay tab was never shown.
try
{
          DHCPc.Relay1_int[0]=Integer.parseInt(jTextRelay1.getText().trim());
          DHCPc.Relay1_int[1]=Integer.parseInt(jTextRelay2.getText().trim());
          DHCPc.Relay1_int[2]=Integer.parseInt(jTextRelay3.getText().trim());
          DHCPc.Relay1_int[3]=Integer.parseInt(jTextRelay4.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Relay1_int[0]=0;
  DHCPc.Relay1_int[1]=0;
  DHCPc.Relay1_int[2]=0;
  DHCPc.Relay1_int[3]=0;
}
try
{
          DHCPc.Relay2_int[0]=Integer.parseInt(jTextRelay5.getText().trim());
          DHCPc.Relay2_int[1]=Integer.parseInt(jTextRelay6.getText().trim());
          DHCPc.Relay2_int[2]=Integer.parseInt(jTextRelay7.getText().trim());
          DHCPc.Relay2_int[3]=Integer.parseInt(jTextRelay8.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Relay2_int[0]=0;
  DHCPc.Relay2_int[1]=0;
  DHCPc.Relay2_int[2]=0;
  DHCPc.Relay2_int[3]=0;
}
try
{
          DHCPc.Relay3_int[0]=Integer.parseInt(jTextRelay9.getText().trim());
          DHCPc.Relay3_int[1]=Integer.parseInt(jTextRelay10.getText().trim());
          DHCPc.Relay3_int[2]=Integer.parseInt(jTextRelay11.getText().trim());
          DHCPc.Relay3_int[3]=Integer.parseInt(jTextRelay12.getText().trim());
}
catch(NumberFormatException ex)
{
  DHCPc.Relay3_int[0]=0;
  DHCPc.Relay3_int[1]=0;
  DHCPc.Relay3_int[2]=0;
  DHCPc.Relay3_int[3]=0;
}
try
{
          DHCPc.Relay4_int[0]=Integer.parseInt(jTextRelay13.getText().trim());
          DHCPc.Relay4_int[1]=Integer.parseInt(jTextRelay14.getText().trim());
          DHCPc.Relay4_int[2]=Integer.parseInt(jTextRelay15.getText().trim());
          DHCPc.Relay4_int[3]=Integer.parseInt(jTextRelay16.getText().trim());

}
catch(NumberFormatException ex)
{
  DHCPc.Relay4_int[0]=0;
  DHCPc.Relay4_int[1]=0;
  DHCPc.Relay4_int[2]=0;
  DHCPc.Relay4_int[3]=0;
}
        }


  /**
   * Moves focus along the address fields as octets are typed, so 192168001010 can be keyed into
   * four fields without leaving the keyboard. It checks which field has focus, in the order Start
   * IP, End IP, Broadcast, Subnet, then DNS, WINS and Router, then Relay; when that field is full,
   * the next one gets focus with its text selected. Sub4, Router8 and Relay16 end their chains,
   * and the domain and time fields are not handled.
   */
  void jFocusEvent_actionPerformed(KeyEvent e) {

  // Shift alone only selects all of StartIP1 when that field has focus, and never moves focus.
  if(e.getKeyCode()==KeyEvent.VK_SHIFT)
    {
      if (jTextStartIP1.hasFocus())
    {
      jTextStartIP1.setSelectionStart(0);
      jTextStartIP1.setSelectionEnd(3);
      }
    return;
    }

    if (jTextStartIP1.hasFocus())
      {
      // Unlike the fields after it, StartIP1 does not check the selection, so any key while it
      // holds three characters, or Tab, moves focus on.
      if((jTextStartIP1.getText().length()==3) || e.getKeyCode()==KeyEvent.VK_TAB)
      {
      jTextStartIP2.requestFocus();
      // Selecting 0 to 3 covers a whole octet; JTextComponent clamps the end to shorter text, so a
      // field holding 10 is fully selected and the next digit typed replaces it.
      jTextStartIP2.setSelectionStart(0);
      jTextStartIP2.setSelectionEnd(3);
      }
      }
      else
      if (jTextStartIP2.hasFocus())
      {
      // A selection start of 0 means the whole octet is still selected from focus gain, so a full
      // field just entered does not jump away again. Once a third digit is typed the caret sits at
      // 3 and focus moves: entering 168 into StartIP2 sends focus to StartIP3 with its text
      // selected.
      if( (jTextStartIP2.getText().length()==3 && jTextStartIP2.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextStartIP3.requestFocus();
      jTextStartIP3.setSelectionStart(0);
      jTextStartIP3.setSelectionEnd(3);
      }
      }
      else
      if (jTextStartIP3.hasFocus())
      {
      if( (jTextStartIP3.getText().length()==3 && jTextStartIP3.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextStartIP4.requestFocus();
      jTextStartIP4.setSelectionStart(0);
      jTextStartIP4.setSelectionEnd(3);
      }
      }
      else
      if (jTextStartIP4.hasFocus())
      {
      if( (jTextStartIP4.getText().length()==3 && jTextStartIP4.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      // StartIP4 hands on to EndIP1, joining the start and end rows of the server tab into one
      // chain.
      jTextEndIP1.requestFocus();
      jTextEndIP1.setSelectionStart(0);
      jTextEndIP1.setSelectionEnd(3);
      }
      }

      else
      if (jTextEndIP1.hasFocus())
      {
      if( (jTextEndIP1.getText().length()==3 && jTextEndIP1.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextEndIP2.requestFocus();
      jTextEndIP2.setSelectionStart(0);
      jTextEndIP2.setSelectionEnd(3);
      }
      }
      else
      if (jTextEndIP2.hasFocus())
      {
      if( (jTextEndIP2.getText().length()==3 && jTextEndIP2.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextEndIP3.requestFocus();
      jTextEndIP3.setSelectionStart(0);
      jTextEndIP3.setSelectionEnd(3);
      }
      }
      else
      if (jTextEndIP3.hasFocus())
      {
      if( (jTextEndIP3.getText().length()==3 && jTextEndIP3.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextEndIP4.requestFocus();
      jTextEndIP4.setSelectionStart(0);
      jTextEndIP4.setSelectionEnd(3);
      }
      }
      else
      if (jTextEndIP4.hasFocus())
      {
      if( (jTextEndIP4.getText().length()==3 && jTextEndIP4.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      // EndIP4 leads to Br1, and Br4 below leads to Sub1, so the start, end, broadcast and subnet
      // rows form a single chain.
      jTextBr1.requestFocus();
      jTextBr1.setSelectionStart(0);
      jTextBr1.setSelectionEnd(3);
      }
      }

      else
      if (jTextBr1.hasFocus())
      {
      if( (jTextBr1.getText().length()==3 && jTextBr1.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextBr2.requestFocus();
      jTextBr2.setSelectionStart(0);
      jTextBr2.setSelectionEnd(3);
      }
      }
      else
      if (jTextBr2.hasFocus())
      {
      if( (jTextBr2.getText().length()==3 && jTextBr2.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextBr3.requestFocus();
      jTextBr3.setSelectionStart(0);
      jTextBr3.setSelectionEnd(3);
      }
      }
      else
      if (jTextBr3.hasFocus())
      {
      if( (jTextBr3.getText().length()==3 && jTextBr3.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextBr4.requestFocus();
      jTextBr4.setSelectionStart(0);
      jTextBr4.setSelectionEnd(3);
      }
      }
      else
      if (jTextBr4.hasFocus())
      {
      if( (jTextBr4.getText().length()==3 && jTextBr4.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextSub1.requestFocus();
      jTextSub1.setSelectionStart(0);
      jTextSub1.setSelectionEnd(3);
      }
      }
      else
      if (jTextSub1.hasFocus())
      {
      if( (jTextSub1.getText().length()==3 && jTextSub1.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextSub2.requestFocus();
      jTextSub2.setSelectionStart(0);
      jTextSub2.setSelectionEnd(3);
      }
      }
      else
      if (jTextSub2.hasFocus())
      {
      if( (jTextSub2.getText().length()==3 && jTextSub2.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextSub3.requestFocus();
      jTextSub3.setSelectionStart(0);
      jTextSub3.setSelectionEnd(3);
      }
      }
      else
      if (jTextSub3.hasFocus())
      {
      if( (jTextSub3.getText().length()==3 && jTextSub3.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      // Sub3 leads to Sub4, where this chain stops; no branch handles a full Sub4, and DNS1 starts
      // a separate chain.
      jTextSub4.requestFocus();
      jTextSub4.setSelectionStart(0);
      jTextSub4.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS1.hasFocus())
      {
      if( (jTextDNS1.getText().length()==3 && jTextDNS1.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextDNS2.requestFocus();
      jTextDNS2.setSelectionStart(0);
      jTextDNS2.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS2.hasFocus())
      {
      if( (jTextDNS2.getText().length()==3 && jTextDNS2.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextDNS3.requestFocus();
      jTextDNS3.setSelectionStart(0);
      jTextDNS3.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS3.hasFocus())
      {
      if( (jTextDNS3.getText().length()==3 && jTextDNS3.getSelectionStart()!=0)
                || e.getKeyCode()==KeyEvent.VK_TAB )
      {
      jTextDNS4.requestFocus();
      jTextDNS4.setSelectionStart(0);
      jTextDNS4.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS4.hasFocus())
      {
      // From DNS4 onward, Tab is not tested here; only a full octet with the caret past the start
      // moves focus.
      if( (jTextDNS4.getText().length()==3 && jTextDNS4.getSelectionStart()!=0) )
      {
      jTextDNS5.requestFocus();
      jTextDNS5.setSelectionStart(0);
      jTextDNS5.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS5.hasFocus())
      {
      if( (jTextDNS5.getText().length()==3 && jTextDNS5.getSelectionStart()!=0) )
      {
      jTextDNS6.requestFocus();
      jTextDNS6.setSelectionStart(0);
      jTextDNS6.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS6.hasFocus())
      {
      if( (jTextDNS6.getText().length()==3 && jTextDNS6.getSelectionStart()!=0) )
      {
      jTextDNS7.requestFocus();
      jTextDNS7.setSelectionStart(0);
      jTextDNS7.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS7.hasFocus())
      {
      if( (jTextDNS7.getText().length()==3 && jTextDNS7.getSelectionStart()!=0) )
      {
      jTextDNS8.requestFocus();
      jTextDNS8.setSelectionStart(0);
      jTextDNS8.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS8.hasFocus())
      {
      if( (jTextDNS8.getText().length()==3 && jTextDNS8.getSelectionStart()!=0) )
      {
      jTextDNS9.requestFocus();
      jTextDNS9.setSelectionStart(0);
      jTextDNS9.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS9.hasFocus())
      {
      if( (jTextDNS9.getText().length()==3 && jTextDNS9.getSelectionStart()!=0) )
      {
      jTextDNS10.requestFocus();
      jTextDNS10.setSelectionStart(0);
      jTextDNS10.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS10.hasFocus())
      {
      if( (jTextDNS10.getText().length()==3 && jTextDNS10.getSelectionStart()!=0) )
      {
      jTextDNS11.requestFocus();
      jTextDNS11.setSelectionStart(0);
      jTextDNS11.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS11.hasFocus())
      {
      if( (jTextDNS11.getText().length()==3 && jTextDNS11.getSelectionStart()!=0) )
      {
      jTextDNS12.requestFocus();
      jTextDNS12.setSelectionStart(0);
      jTextDNS12.setSelectionEnd(3);
      }
      }
      else
      if (jTextDNS12.hasFocus())
      {
      // DNS12 hands on to WINS1, joining the DNS and WINS groups into one chain.
      if( (jTextDNS12.getText().length()==3 && jTextDNS12.getSelectionStart()!=0) )
      {
      jTextWins1.requestFocus();
      jTextWins1.setSelectionStart(0);
      jTextWins1.setSelectionEnd(3);
      }
      }
      else
      if (jTextWins1.hasFocus())
      {
      if( (jTextWins1.getText().length()==3 && jTextWins1.getSelectionStart()!=0) )
      {
      jTextWins2.requestFocus();
      jTextWins2.setSelectionStart(0);
      jTextWins2.setSelectionEnd(3);
      }
      }
      else
      if (jTextWins2.hasFocus())
      {
      if( (jTextWins2.getText().length()==3 && jTextWins2.getSelectionStart()!=0) )
      {
      jTextWins3.requestFocus();
      jTextWins3.setSelectionStart(0);
      jTextWins3.setSelectionEnd(3);
      }
      }
      else
      if (jTextWins3.hasFocus())
      {
      if( (jTextWins3.getText().length()==3 && jTextWins3.getSelectionStart()!=0) )
      {
      jTextWins4.requestFocus();
      jTextWins4.setSelectionStart(0);
      jTextWins4.setSelectionEnd(3);
      }
      }
      else
      if (jTextWins4.hasFocus())
      {
      if( (jTextWins4.getText().length()==3 && jTextWins4.getSelectionStart()!=0) )
      {
      jTextWins5.requestFocus();
      jTextWins5.setSelectionStart(0);
      jTextWins5.setSelectionEnd(3);
      }
      }
      else
      if (jTextWins5.hasFocus())
      {
      if( (jTextWins5.getText().length()==3 && jTextWins5.getSelectionStart()!=0) )
      {
      jTextWins6.requestFocus();
      jTextWins6.setSelectionStart(0);
      jTextWins6.setSelectionEnd(3);
      }
      }
      else
      if (jTextWins6.hasFocus())
      {
      if( (jTextWins6.getText().length()==3 && jTextWins6.getSelectionStart()!=0) )
      {
      jTextWins7.requestFocus();
      jTextWins7.setSelectionStart(0);
      jTextWins7.setSelectionEnd(3);
      }
      }
      else
      if (jTextWins7.hasFocus())
      {
      if( (jTextWins7.getText().length()==3 && jTextWins7.getSelectionStart()!=0) )
      {
      jTextWins8.requestFocus();
      jTextWins8.setSelectionStart(0);
      jTextWins8.setSelectionEnd(3);
      }
      }
      else
      if (jTextWins8.hasFocus())
      {
      // WINS8 leads to Router1, so this chain runs through DNS, WINS and then the routers.
      if( (jTextWins8.getText().length()==3 && jTextWins8.getSelectionStart()!=0) )
      {
      jTextRouter1.requestFocus();
      jTextRouter1.setSelectionStart(0);
      jTextRouter1.setSelectionEnd(3);
      }
      }
      else
      if (jTextRouter1.hasFocus())
      {
      if( (jTextRouter1.getText().length()==3 && jTextRouter1.getSelectionStart()!=0) )
      {
      jTextRouter2.requestFocus();
      jTextRouter2.setSelectionStart(0);
      jTextRouter2.setSelectionEnd(3);
      }
      }
      else
      if (jTextRouter2.hasFocus())
      {
      if( (jTextRouter2.getText().length()==3 && jTextRouter2.getSelectionStart()!=0) )
      {
      jTextRouter3.requestFocus();
      jTextRouter3.setSelectionStart(0);
      jTextRouter3.setSelectionEnd(3);
      }
      }
      else
      if (jTextRouter3.hasFocus())
      {
      if( (jTextRouter3.getText().length()==3 && jTextRouter3.getSelectionStart()!=0) )
      {
      jTextRouter4.requestFocus();
      jTextRouter4.setSelectionStart(0);
      jTextRouter4.setSelectionEnd(3);
      }
      }
      else
      if (jTextRouter4.hasFocus())
      {
      if( (jTextRouter4.getText().length()==3 && jTextRouter4.getSelectionStart()!=0) )
      {
      jTextRouter5.requestFocus();
      jTextRouter5.setSelectionStart(0);
      jTextRouter5.setSelectionEnd(3);
      }
      }
      else
      if (jTextRouter5.hasFocus())
      {
      if( (jTextRouter5.getText().length()==3 && jTextRouter5.getSelectionStart()!=0) )
      {
      jTextRouter6.requestFocus();
      jTextRouter6.setSelectionStart(0);
      jTextRouter6.setSelectionEnd(3);
      }
      }
      else
      if (jTextRouter6.hasFocus())
      {
      if( (jTextRouter6.getText().length()==3 && jTextRouter6.getSelectionStart()!=0) )
      {
      jTextRouter7.requestFocus();
      jTextRouter7.setSelectionStart(0);
      jTextRouter7.setSelectionEnd(3);
      }
      }
      else
      if (jTextRouter7.hasFocus())
      {
      if( (jTextRouter7.getText().length()==3 && jTextRouter7.getSelectionStart()!=0) )
      {
      // Router7 to Router8 is the last step of this chain; a full Router8 keeps focus.
      jTextRouter8.requestFocus();
      jTextRouter8.setSelectionStart(0);
      jTextRouter8.setSelectionEnd(3);
      }
      }
            else
      if (jTextRelay1.hasFocus())
      {
      // The relay fields form their own chain, Relay1 through Relay16, covering the four relay
      // server addresses in order.
      if( (jTextRelay1.getText().length()==3 && jTextRelay1.getSelectionStart()!=0) )
      {
      jTextRelay2.requestFocus();
      jTextRelay2.setSelectionStart(0);
      jTextRelay2.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay2.hasFocus())
      {
      if( (jTextRelay2.getText().length()==3 && jTextRelay2.getSelectionStart()!=0) )
      {
      jTextRelay3.requestFocus();
      jTextRelay3.setSelectionStart(0);
      jTextRelay3.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay3.hasFocus())
      {
      if( (jTextRelay3.getText().length()==3 && jTextRelay3.getSelectionStart()!=0) )
      {
      jTextRelay4.requestFocus();
      jTextRelay4.setSelectionStart(0);
      jTextRelay4.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay4.hasFocus())
      {
      if( (jTextRelay4.getText().length()==3 && jTextRelay4.getSelectionStart()!=0) )
      {
      jTextRelay5.requestFocus();
      jTextRelay5.setSelectionStart(0);
      jTextRelay5.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay5.hasFocus())
      {
      if( (jTextRelay5.getText().length()==3 && jTextRelay5.getSelectionStart()!=0) )
      {
      jTextRelay6.requestFocus();
      jTextRelay6.setSelectionStart(0);
      jTextRelay6.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay6.hasFocus())
      {
      if( (jTextRelay6.getText().length()==3 && jTextRelay6.getSelectionStart()!=0) )
      {
      jTextRelay7.requestFocus();
      jTextRelay7.setSelectionStart(0);
      jTextRelay7.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay7.hasFocus())
      {
      if( (jTextRelay7.getText().length()==3 && jTextRelay7.getSelectionStart()!=0) )
      {
      jTextRelay8.requestFocus();
      jTextRelay8.setSelectionStart(0);
      jTextRelay8.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay8.hasFocus())
      {
      if( (jTextRelay8.getText().length()==3 && jTextRelay8.getSelectionStart()!=0) )
      {
      jTextRelay9.requestFocus();
      jTextRelay9.setSelectionStart(0);
      jTextRelay9.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay9.hasFocus())
      {
      if( (jTextRelay9.getText().length()==3 && jTextRelay9.getSelectionStart()!=0) )
      {
      jTextRelay10.requestFocus();
      jTextRelay10.setSelectionStart(0);
      jTextRelay10.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay10.hasFocus())
      {
      if( (jTextRelay10.getText().length()==3 && jTextRelay10.getSelectionStart()!=0) )
      {
      jTextRelay11.requestFocus();
      jTextRelay11.setSelectionStart(0);
      jTextRelay11.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay11.hasFocus())
      {
      if( (jTextRelay11.getText().length()==3 && jTextRelay11.getSelectionStart()!=0) )
      {
      jTextRelay12.requestFocus();
      jTextRelay12.setSelectionStart(0);
      jTextRelay12.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay12.hasFocus())
      {
      if( (jTextRelay12.getText().length()==3 && jTextRelay12.getSelectionStart()!=0) )
      {
      jTextRelay13.requestFocus();
      jTextRelay13.setSelectionStart(0);
      jTextRelay13.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay13.hasFocus())
      {
      if( (jTextRelay13.getText().length()==3 && jTextRelay13.getSelectionStart()!=0) )
      {
      jTextRelay14.requestFocus();
      jTextRelay14.setSelectionStart(0);
      jTextRelay14.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay14.hasFocus())
      {
      if( (jTextRelay14.getText().length()==3 && jTextRelay14.getSelectionStart()!=0) )
      {
      jTextRelay15.requestFocus();
      jTextRelay15.setSelectionStart(0);
      jTextRelay15.setSelectionEnd(3);
      }
      }
      else
      if (jTextRelay15.hasFocus())
      {
      if( (jTextRelay15.getText().length()==3 && jTextRelay15.getSelectionStart()!=0) )
      {
      // Relay15 leads to Relay16, the last field handled; a full Relay16 keeps focus.
      jTextRelay16.requestFocus();
      jTextRelay16.setSelectionStart(0);
      jTextRelay16.setSelectionEnd(3);
      }
      }

  }


/**
 * Makes the Server, Relay, Client and two dummy buttons mutually exclusive, so valueChanged and
 * GetDHCP_SNMP can tell the current mode from which button is selected.
 */
ButtonGroup group=new ButtonGroup();
    /**
     * Builds the panel inside a BorderLayout, with absolute positions (null layouts and setBounds)
     * in the inner panels: jPanel1 on top with the title and the Refresh and Submit buttons, and
     * jPanelMain in the centre with the interface tree, the mode selector jPanel5 and the tabbed
     * pane. jPanelServers is built here but only added by DHCPTypeEvent in server mode. The Relay
     * tab and relay controls exist only when IkarusStaticConf.RELAY is set.
     */
    private void initComponents() throws Exception
    {


         // Registers the tree with xswing's DataTipManager, which shows cell content that does not
         // fit in the narrow tree area as a tip.
         DataTipManager.get().register(IfacesTree);



      jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
      jButtonNAV.setText("");
      jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.
          getResource("icons/UBI_NAV.gif")));



      jButtonLeasesInfo.addActionListener(new LeasesInfo_jButtonRefreshInfo_actionAdapter(this));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    titledBorder5 = new TitledBorder("");
    titledBorder6 = new TitledBorder("");
    // The three Active boxes sit at x 74 on the same rows as the Server, Relay and Client radio
    // buttons, at y about 4, 20 and 37, so each box reads as belonging to its mode.
    jCheckBoxClientActive.setText("Active");
    jCheckBoxClientActive.setBounds(new Rectangle(74, 37, 83, 20));
    jCheckBoxServerActive.setBounds(new Rectangle(74, 4, 83, 20));
    jCheckBoxServerActive.setText("Active");
    jRadioButtonDHCPDummy.addActionListener(new DHCP_Tab_jRadioButtonDHCPClient_actionAdapter(this));
    group.add(jRadioButtonDHCPDummy);
    jRadioButtonDHCPServer.setBounds(new Rectangle(2, 3, 73, 22));
    jRadioButtonDHCPServer.addActionListener(new DHCP_Tab_jRadioButtonDHCPServer_actionAdapter(this));
    jRadioButtonDHCPDummy2.addActionListener(new DHCP_Tab_jRadioButtonDHCPDummy_actionAdapter(this));
    jRadioButtonDHCPServer.setText("Server");
    jRadioButtonDHCPRelay.setText("Relay");
    jRadioButtonDHCPRelay.setBounds(new Rectangle(2, 20, 72, 22));
    jRadioButtonDHCPRelay.addActionListener(new DHCP_Tab_jRadioButtonDHCPRelay_actionAdapter(this));
    jRadioButtonDHCPClient.setBounds(new Rectangle(2, 37, 63, 22));
    jRadioButtonDHCPClient.addActionListener(new DHCP_Tab_jRadioButtonDHCPClient_actionAdapter(this));
    jRadioButtonDHCPClient.setText("Client");
    jCheckBoxRelayActive.setText("Active");
    jCheckBoxRelayActive.setBounds(new Rectangle(74, 20, 72, 20));
    jPanel5.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel5.setBounds(new Rectangle(22, 137, 148, 60));
    jPanel5.setLayout(null);
    jButtonSubmitRefresh.addActionListener(new DHCP_Tab_jButtonSubmitRefresh_actionAdapter(this));
    jButtonSubmitRefresh.setText("Refresh");
    jButtonSubmitRefresh.setBounds(new Rectangle(205, 13, 97, 19));
    jButtonSubmitRefresh.setOpaque(false);
    jPanelRelay.setLayout(null);
    jTextRelay5.setText("");
    jTextRelay5.setBounds(new Rectangle(73, 39, 37, 21));
    jTextRelay5.addFocusListener(new FocusListener(){
    public void focusLost(FocusEvent e)
    {
    }

    public void focusGained(FocusEvent e)
  {
    jTextBr1.setSelectionStart(0);
    jTextBr1.setSelectionEnd(3);

  }
  });
    jLabelBroadcast2.setBounds(new Rectangle(23, 45, 52, 15));
    jLabelBroadcast2.setText("Server 2:");
    // Font style 1 is Font.BOLD; labels throughout use bold 11-point Dialog.
    jLabelBroadcast2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelStartIP2.setBounds(new Rectangle(23, 18, 52, 15));
    jLabelStartIP2.setText("Server 1:");
    jLabelStartIP2.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextRelay6.setBounds(new Rectangle(113, 39, 37, 21));
    jTextRelay8.setBounds(new Rectangle(194, 39, 37, 21));
    jTextRelay4.setBounds(new Rectangle(194, 13, 37, 21));
    jTextRelay1.setBounds(new Rectangle(74, 13, 37, 21));
    jTextRelay7.setBounds(new Rectangle(154, 39, 37, 21));
    jTextRelay2.setBounds(new Rectangle(114, 13, 37, 21));
    jTextRelay3.setBounds(new Rectangle(154, 13, 37, 21));
    jTextRelay13.addFocusListener(new FocusListener(){
    public void focusLost(FocusEvent e)
    {
    }

    public void focusGained(FocusEvent e)
  {
    jTextBr1.setSelectionStart(0);
    jTextBr1.setSelectionEnd(3);

  }
  });
    jTextRelay10.setBounds(new Rectangle(391, 10, 37, 21));
    jTextRelay15.setBounds(new Rectangle(431, 36, 37, 21));
    jTextRelay11.setBounds(new Rectangle(431, 10, 37, 21));
    jTextRelay16.setBounds(new Rectangle(471, 36, 37, 21));
    jTextRelay12.setBounds(new Rectangle(471, 10, 37, 21));
    jTextRelay14.setBounds(new Rectangle(390, 36, 37, 21));
    jTextRelay9.setBounds(new Rectangle(351, 10, 37, 21));
    jTextRelay13.setBounds(new Rectangle(350, 36, 37, 21));
    jLabelBroadcast3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelBroadcast3.setText("Server 4:");
    jLabelBroadcast3.setBounds(new Rectangle(296, 41, 52, 15));
    jLabelStartIP3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelStartIP3.setText("Server 3:");
    jLabelStartIP3.setBounds(new Rectangle(296, 15, 52, 15));
    jTextSub4.setBounds(new Rectangle(455, 29, 37, 21));
    jTextSub4.setText("");
    jTextSub4.addFocusListener(new FocusListener(){
    public void focusLost(FocusEvent e)
    {
    }

    public void focusGained(FocusEvent e)
  {
    jTextEndIP4.setSelectionStart(0);
    jTextEndIP4.setSelectionEnd(3);

  }
  });
    jTextSub2.setBounds(new Rectangle(375, 29, 37, 21));
    jTextSub1.setBounds(new Rectangle(335, 29, 37, 21));
    jTextSub3.setBounds(new Rectangle(415, 29, 37, 21));
    jLabelSubnet.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelSubnet.setText("Subnet Mask:");
    jLabelSubnet.setBounds(new Rectangle(257, 33, 77, 15));
    // The preferred width of 1400 has no effect under BorderLayout: the north panel is stretched
    // to the container's width and only its height of 70 is used, and the centre panel fills what
    // is left.
    jPanel1.setPreferredSize(new Dimension(1400,70));
    jPanelMain.setMaximumSize(new Dimension(32767, 200));
    jPanelMain.setMinimumSize(new Dimension(1, 100));
    jPanelMain.setPreferredSize(new Dimension(1400, 100));
    jPanelServers.setPreferredSize(new Dimension(1400, 120));
    jPanelServers.setBounds(new Rectangle(21, 204, 731, 117));
    jLabeDNS.setForeground(Color.black);
    jLabelDNS1.setForeground(Color.black);
    jLabelDNS2.setForeground(Color.black);
    jLabelDNS3.setForeground(Color.black);
    jLabelWINS.setForeground(Color.black);
    jLabelWINS1.setForeground(Color.black);
    jLabelWINS2.setForeground(Color.black);
    jLabelRouters.setForeground(Color.black);
    jLabelRouter1.setForeground(Color.black);
    jLabelRouter2.setForeground(Color.black);
        // The Leases Info button sits inside jPanel4, so it can only be reached while server mode
        // is shown.
        jButtonLeases.setBounds(new Rectangle(397, 100, 112, 25));
        jButtonLeases.setText("Leases Info");
        jButtonLeases.addActionListener(new DHCP_Tab_jButtonLeases_actionAdapter(this));
        jPanelClient.setLayout(null);

        // Keep DNS is the only control on the Client tab; SaveSetts stores it as ClientKeepDNS.
        jCheckBoxKeepDNS.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxKeepDNS.setText("Keep DNS and Gateway");
        jCheckBoxKeepDNS.setBounds(new Rectangle(9, 9, 162, 23));
        jButtonSubmitDHCP.setOpaque(false);
    group.add(jRadioButtonDHCPServer);
    group.add(jRadioButtonDHCPClient);
    group.add(jRadioButtonDHCPDummy2);
    group.add(jRadioButtonDHCPRelay);

     // Each octet field gets its own three-character document; a shared instance would make the
     // fields mirror one another's text.
     jTextStartIP1.setDocument(new IPLimitedDocument(3));
    jTextStartIP2.setDocument(new IPLimitedDocument(3));
    jTextStartIP3.setDocument(new IPLimitedDocument(3));
    jTextStartIP4.setDocument(new IPLimitedDocument(3));

    jTextBr1.setDocument(new IPLimitedDocument(3));
    jTextBr2.setDocument(new IPLimitedDocument(3));
    jTextBr3.setDocument(new IPLimitedDocument(3));
    jTextBr4.setDocument(new IPLimitedDocument(3));

    jTextSub1.setDocument(new IPLimitedDocument(3));
    jTextSub2.setDocument(new IPLimitedDocument(3));
    jTextSub3.setDocument(new IPLimitedDocument(3));
    jTextSub4.setDocument(new IPLimitedDocument(3));

    jTextEndIP1.setDocument(new IPLimitedDocument(3));
    jTextEndIP2.setDocument(new IPLimitedDocument(3));
    jTextEndIP3.setDocument(new IPLimitedDocument(3));
    jTextEndIP4.setDocument(new IPLimitedDocument(3));

    jTextDNS1.setDocument(new IPLimitedDocument(3));
    jTextDNS2.setDocument(new IPLimitedDocument(3));
    jTextDNS3.setDocument(new IPLimitedDocument(3));
    jTextDNS4.setDocument(new IPLimitedDocument(3));

    jTextDNS5.setDocument(new IPLimitedDocument(3));
    jTextDNS6.setDocument(new IPLimitedDocument(3));
    jTextDNS7.setDocument(new IPLimitedDocument(3));
    jTextDNS8.setDocument(new IPLimitedDocument(3));

    jTextDNS9.setDocument(new IPLimitedDocument(3));
    jTextDNS10.setDocument(new IPLimitedDocument(3));
    jTextDNS11.setDocument(new IPLimitedDocument(3));
    jTextDNS12.setDocument(new IPLimitedDocument(3));

    jTextWins1.setDocument(new IPLimitedDocument(3));
    jTextWins2.setDocument(new IPLimitedDocument(3));
    jTextWins3.setDocument(new IPLimitedDocument(3));
    jTextWins4.setDocument(new IPLimitedDocument(3));

    jTextWins5.setDocument(new IPLimitedDocument(3));
    jTextWins6.setDocument(new IPLimitedDocument(3));
    jTextWins7.setDocument(new IPLimitedDocument(3));
    jTextWins8.setDocument(new IPLimitedDocument(3));

    jTextRouter1.setDocument(new IPLimitedDocument(3));
    jTextRouter2.setDocument(new IPLimitedDocument(3));
    jTextRouter3.setDocument(new IPLimitedDocument(3));
    jTextRouter4.setDocument(new IPLimitedDocument(3));


    jTextRouter5.setDocument(new IPLimitedDocument(3));
    jTextRouter6.setDocument(new IPLimitedDocument(3));
    jTextRouter7.setDocument(new IPLimitedDocument(3));
    jTextRouter8.setDocument(new IPLimitedDocument(3));

    jTextRelay1.setDocument(new IPLimitedDocument(3));
    jTextRelay2.setDocument(new IPLimitedDocument(3));
    jTextRelay3.setDocument(new IPLimitedDocument(3));
    jTextRelay4.setDocument(new IPLimitedDocument(3));

    jTextRelay5.setDocument(new IPLimitedDocument(3));
    jTextRelay6.setDocument(new IPLimitedDocument(3));
    jTextRelay7.setDocument(new IPLimitedDocument(3));
    jTextRelay8.setDocument(new IPLimitedDocument(3));

    jTextRelay9.setDocument(new IPLimitedDocument(3));
    jTextRelay10.setDocument(new IPLimitedDocument(3));
    jTextRelay11.setDocument(new IPLimitedDocument(3));
    jTextRelay12.setDocument(new IPLimitedDocument(3));

    jTextRelay13.setDocument(new IPLimitedDocument(3));
    jTextRelay14.setDocument(new IPLimitedDocument(3));
    jTextRelay15.setDocument(new IPLimitedDocument(3));
    jTextRelay16.setDocument(new IPLimitedDocument(3));

    // Each octet field gets a DHCP_FocusManager key listener, built with this panel, and a focus
    // listener that selects characters 0 to 3, the whole octet, when focus arrives, so the first
    // keystroke overwrites the old value.
    jTextDNS1.addKeyListener(new DHCP_FocusManager(this));
    jTextDNS1.addFocusListener(new FocusListener(){
    public void focusLost(FocusEvent e)
    {


    }

    public void focusGained(FocusEvent e)
  {
    jTextDNS1.setSelectionStart(0);
    jTextDNS1.setSelectionEnd(3);

  }
  });

     jTextDNS2.addKeyListener(new DHCP_FocusManager(this));
     jTextDNS2.addFocusListener(new FocusListener(){
     public void focusLost(FocusEvent e)
     {


     }

     public void focusGained(FocusEvent e)
   {
     jTextDNS2.setSelectionStart(0);
     jTextDNS2.setSelectionEnd(3);

   }
   });

       jTextDNS3.addKeyListener(new DHCP_FocusManager(this));
       jTextDNS3.addFocusListener(new FocusListener(){
       public void focusLost(FocusEvent e)
       {


       }

       public void focusGained(FocusEvent e)
     {
       jTextDNS3.setSelectionStart(0);
       jTextDNS3.setSelectionEnd(3);

     }
     });

         jTextDNS4.addKeyListener(new DHCP_FocusManager(this));
         jTextDNS4.addFocusListener(new FocusListener(){
         public void focusLost(FocusEvent e)
         {


         }

         public void focusGained(FocusEvent e)
       {
         jTextDNS4.setSelectionStart(0);
         jTextDNS4.setSelectionEnd(3);

       }
       });

           jTextDNS5.addKeyListener(new DHCP_FocusManager(this));
           jTextDNS5.addFocusListener(new FocusListener(){
           public void focusLost(FocusEvent e)
           {


           }

           public void focusGained(FocusEvent e)
         {
           jTextDNS5.setSelectionStart(0);
           jTextDNS5.setSelectionEnd(3);

         }
         });

             jTextDNS6.addKeyListener(new DHCP_FocusManager(this));
             jTextDNS6.addFocusListener(new FocusListener(){
             public void focusLost(FocusEvent e)
             {


             }

             public void focusGained(FocusEvent e)
           {
             jTextDNS6.setSelectionStart(0);
             jTextDNS6.setSelectionEnd(3);

           }
           });

               jTextDNS7.addKeyListener(new DHCP_FocusManager(this));
               jTextDNS7.addFocusListener(new FocusListener(){
               public void focusLost(FocusEvent e)
               {


               }

               public void focusGained(FocusEvent e)
             {
               jTextDNS7.setSelectionStart(0);
               jTextDNS7.setSelectionEnd(3);

             }
             });

                 jTextDNS8.addKeyListener(new DHCP_FocusManager(this));
                 jTextDNS8.addFocusListener(new FocusListener(){
                 public void focusLost(FocusEvent e)
                 {


                 }

                 public void focusGained(FocusEvent e)
               {
                 jTextDNS8.setSelectionStart(0);
                 jTextDNS8.setSelectionEnd(3);

               }
               });
                   jTextDNS9.addKeyListener(new DHCP_FocusManager(this));
                   jTextDNS9.addFocusListener(new FocusListener(){
                   public void focusLost(FocusEvent e)
                   {


                   }

                   public void focusGained(FocusEvent e)
                 {
                   jTextDNS9.setSelectionStart(0);
                   jTextDNS9.setSelectionEnd(3);

                 }
                 });

                     jTextDNS10.addKeyListener(new DHCP_FocusManager(this));
                     jTextDNS10.addFocusListener(new FocusListener(){
                     public void focusLost(FocusEvent e)
                     {


                     }

                     public void focusGained(FocusEvent e)
                   {
                     jTextDNS10.setSelectionStart(0);
                     jTextDNS10.setSelectionEnd(3);

                   }
                   });
                       jTextDNS11.addKeyListener(new DHCP_FocusManager(this));
                       jTextDNS11.addFocusListener(new FocusListener(){
                       public void focusLost(FocusEvent e)
                       {


                       }

                       public void focusGained(FocusEvent e)
                     {
                       jTextDNS11.setSelectionStart(0);
                       jTextDNS11.setSelectionEnd(3);

                     }
                     });

                         jTextDNS12.addKeyListener(new DHCP_FocusManager(this));
                         jTextDNS12.addFocusListener(new FocusListener(){
                         public void focusLost(FocusEvent e)
                         {


                         }

                         public void focusGained(FocusEvent e)
                       {
                         jTextDNS12.setSelectionStart(0);
                         jTextDNS12.setSelectionEnd(3);

                       }
                       });

                           jTextWins1.addKeyListener(new DHCP_FocusManager(this));
                           jTextWins1.addFocusListener(new FocusListener(){
                           public void focusLost(FocusEvent e)
                           {


                           }

                           public void focusGained(FocusEvent e)
                         {
                           jTextWins1.setSelectionStart(0);
                           jTextWins1.setSelectionEnd(3);

                         }
                         });

                             jTextWins2.addKeyListener(new DHCP_FocusManager(this));
                             jTextWins2.addFocusListener(new FocusListener(){
                             public void focusLost(FocusEvent e)
                             {


                             }

                             public void focusGained(FocusEvent e)
                           {
                             jTextWins2.setSelectionStart(0);
                             jTextWins2.setSelectionEnd(3);

                           }
                           });

                               jTextWins3.addKeyListener(new DHCP_FocusManager(this));
                               jTextWins3.addFocusListener(new FocusListener(){
                               public void focusLost(FocusEvent e)
                               {


                               }

                               public void focusGained(FocusEvent e)
                             {
                               jTextWins3.setSelectionStart(0);
                               jTextWins3.setSelectionEnd(3);

                             }
                             });

                                 jTextWins4.addKeyListener(new DHCP_FocusManager(this));
                                 jTextWins4.addFocusListener(new FocusListener(){
                                 public void focusLost(FocusEvent e)
                                 {


                                 }

                                 public void focusGained(FocusEvent e)
                               {
                                 jTextWins4.setSelectionStart(0);
                                 jTextWins4.setSelectionEnd(3);

                               }
                               });
                                   jTextWins5.addKeyListener(new DHCP_FocusManager(this));
                                   jTextWins5.addFocusListener(new FocusListener(){
                                   public void focusLost(FocusEvent e)
                                   {


                                   }

                                   public void focusGained(FocusEvent e)
                                 {
                                   jTextWins5.setSelectionStart(0);
                                   jTextWins5.setSelectionEnd(3);

                                 }
                                 });

                                     jTextWins6.addKeyListener(new DHCP_FocusManager(this));
                                     jTextWins6.addFocusListener(new FocusListener(){
                                     public void focusLost(FocusEvent e)
                                     {


                                     }

                                     public void focusGained(FocusEvent e)
                                   {
                                     jTextWins6.setSelectionStart(0);
                                     jTextWins6.setSelectionEnd(3);

                                   }
                                   });
                                       jTextWins7.addKeyListener(new DHCP_FocusManager(this));
                                       jTextWins7.addFocusListener(new FocusListener(){
                                       public void focusLost(FocusEvent e)
                                       {


                                       }

                                       public void focusGained(FocusEvent e)
                                     {
                                       jTextWins7.setSelectionStart(0);
                                       jTextWins7.setSelectionEnd(3);

                                     }
                                     });

                                         jTextWins8.addKeyListener(new DHCP_FocusManager(this));
                                         jTextWins8.addFocusListener(new FocusListener(){
                                         public void focusLost(FocusEvent e)
                                         {


                                         }

                                         public void focusGained(FocusEvent e)
                                       {
                                         jTextWins8.setSelectionStart(0);
                                         jTextWins8.setSelectionEnd(3);

                                       }
                                       });

                                           jTextRouter1.addKeyListener(new DHCP_FocusManager(this));
                                           jTextRouter1.addFocusListener(new FocusListener(){
                                           public void focusLost(FocusEvent e)
                                           {


                                           }

                                           public void focusGained(FocusEvent e)
                                         {
                                           jTextRouter1.setSelectionStart(0);
                                           jTextRouter1.setSelectionEnd(3);

                                         }
                                         });

                                             jTextRouter2.addKeyListener(new DHCP_FocusManager(this));
                                             jTextRouter2.addFocusListener(new FocusListener(){
                                             public void focusLost(FocusEvent e)
                                             {


                                             }

                                             public void focusGained(FocusEvent e)
                                           {
                                             jTextRouter2.setSelectionStart(0);
                                             jTextRouter2.setSelectionEnd(3);

                                           }
                                           });

                                               jTextRouter3.addKeyListener(new DHCP_FocusManager(this));
                                               jTextRouter3.addFocusListener(new FocusListener(){
                                               public void focusLost(FocusEvent e)
                                               {


                                               }

                                               public void focusGained(FocusEvent e)
                                             {
                                               jTextRouter3.setSelectionStart(0);
                                               jTextRouter3.setSelectionEnd(3);

                                             }
                                             });

                                                 jTextRouter4.addKeyListener(new DHCP_FocusManager(this));
                                                 jTextRouter4.addFocusListener(new FocusListener(){
                                                 public void focusLost(FocusEvent e)
                                                 {


                                                 }

                                                 public void focusGained(FocusEvent e)
                                               {
                                                 jTextRouter4.setSelectionStart(0);
                                                 jTextRouter4.setSelectionEnd(3);

                                               }
                                               });

                                                   jTextRouter5.addKeyListener(new DHCP_FocusManager(this));
                                                   jTextRouter5.addFocusListener(new FocusListener(){
                                                   public void focusLost(FocusEvent e)
                                                   {


                                                   }

                                                   public void focusGained(FocusEvent e)
                                                 {
                                                   jTextRouter5.setSelectionStart(0);
                                                   jTextRouter5.setSelectionEnd(3);

                                                 }
                                                 });

                                                     jTextRouter6.addKeyListener(new DHCP_FocusManager(this));
                                                     jTextRouter6.addFocusListener(new FocusListener(){
                                                     public void focusLost(FocusEvent e)
                                                     {


                                                     }

                                                     public void focusGained(FocusEvent e)
                                                   {
                                                     jTextRouter6.setSelectionStart(0);
                                                     jTextRouter6.setSelectionEnd(3);

                                                   }
                                                   });
                                                       jTextRouter7.addKeyListener(new DHCP_FocusManager(this));
                                                       jTextRouter7.addFocusListener(new FocusListener(){
                                                       public void focusLost(FocusEvent e)
                                                       {


                                                       }

                                                       public void focusGained(FocusEvent e)
                                                     {
                                                       jTextRouter7.setSelectionStart(0);
                                                       jTextRouter7.setSelectionEnd(3);

                                                     }
                                                     });

                                                         jTextRouter8.addKeyListener(new DHCP_FocusManager(this));
                                                         jTextRouter8.addFocusListener(new FocusListener(){
                                                         public void focusLost(FocusEvent e)
                                                         {


                                                         }

                                                         public void focusGained(FocusEvent e)
                                                       {
                                                         jTextRouter8.setSelectionStart(0);
                                                         jTextRouter8.setSelectionEnd(3);

                                                       }
                                                       });

                                                           // The Start IP, End IP, Broadcast and Subnet fields
                                                           // get the same pair of listeners as the DNS, WINS
                                                           // and router fields above.
                                                           jTextStartIP1.addKeyListener(new DHCP_FocusManager(this));
                                                           jTextStartIP1.addFocusListener(new FocusListener(){
                                                           public void focusLost(FocusEvent e)
                                                           {


                                                           }

                                                           public void focusGained(FocusEvent e)
                                                         {
                                                           jTextStartIP1.setSelectionStart(0);
                                                           jTextStartIP1.setSelectionEnd(3);

                                                         }
                                                         });

                                                             jTextStartIP2.addKeyListener(new DHCP_FocusManager(this));
                                                             jTextStartIP2.addFocusListener(new FocusListener(){
                                                             public void focusLost(FocusEvent e)
                                                             {


                                                             }

                                                             public void focusGained(FocusEvent e)
                                                           {
                                                             jTextStartIP2.setSelectionStart(0);
                                                             jTextStartIP2.setSelectionEnd(3);

                                                           }
                                                           });

                                                               jTextStartIP3.addKeyListener(new DHCP_FocusManager(this));
                                                               jTextStartIP3.addFocusListener(new FocusListener(){
                                                               public void focusLost(FocusEvent e)
                                                               {


                                                               }

                                                               public void focusGained(FocusEvent e)
                                                             {
                                                               jTextStartIP3.setSelectionStart(0);
                                                               jTextStartIP3.setSelectionEnd(3);

                                                             }
                                                             });

                                                                 jTextStartIP4.addKeyListener(new DHCP_FocusManager(this));
                                                                 jTextStartIP4.addFocusListener(new FocusListener(){
                                                                 public void focusLost(FocusEvent e)
                                                                 {


                                                                 }

                                                                 public void focusGained(FocusEvent e)
                                                               {
                                                                 jTextStartIP4.setSelectionStart(0);
                                                                 jTextStartIP4.setSelectionEnd(3);

                                                               }
                                                               });

                                                                   jTextEndIP1.addKeyListener(new DHCP_FocusManager(this));
                                                                   jTextEndIP1.addFocusListener(new FocusListener(){
                                                                   public void focusLost(FocusEvent e)
                                                                   {


                                                                   }

                                                                   public void focusGained(FocusEvent e)
                                                                 {
                                                                   jTextEndIP1.setSelectionStart(0);
                                                                   jTextEndIP1.setSelectionEnd(3);

                                                                 }
                                                                 });

                                                                     jTextEndIP2.addKeyListener(new DHCP_FocusManager(this));
                                                                     jTextEndIP2.addFocusListener(new FocusListener(){
                                                                     public void focusLost(FocusEvent e)
                                                                     {


                                                                     }

                                                                     public void focusGained(FocusEvent e)
                                                                   {
                                                                     jTextEndIP2.setSelectionStart(0);
                                                                     jTextEndIP2.setSelectionEnd(3);

                                                                   }
                                                                   });
                                                                       jTextEndIP3.addKeyListener(new DHCP_FocusManager(this));
                                                                       jTextEndIP3.addFocusListener(new FocusListener(){
                                                                       public void focusLost(FocusEvent e)
                                                                       {


                                                                       }

                                                                       public void focusGained(FocusEvent e)
                                                                     {
                                                                       jTextEndIP3.setSelectionStart(0);
                                                                       jTextEndIP3.setSelectionEnd(3);

                                                                     }
                                                                     });

                                                                         jTextEndIP4.addKeyListener(new DHCP_FocusManager(this));
                                                                         jTextEndIP4.addFocusListener(new FocusListener(){
                                                                         public void focusLost(FocusEvent e)
                                                                         {


                                                                         }

                                                                         public void focusGained(FocusEvent e)
                                                                       {
                                                                         jTextEndIP4.setSelectionStart(0);
                                                                         jTextEndIP4.setSelectionEnd(3);

                                                                       }
                                                                       });

                                                                           jTextBr1.addKeyListener(new DHCP_FocusManager(this));
                                                                           jTextBr1.addFocusListener(new FocusListener(){
                                                                           public void focusLost(FocusEvent e)
                                                                           {


                                                                           }

                                                                           public void focusGained(FocusEvent e)
                                                                         {
                                                                           jTextBr1.setSelectionStart(0);
                                                                           jTextBr1.setSelectionEnd(3);

                                                                         }
                                                                         });

                                                                             jTextBr2.addKeyListener(new DHCP_FocusManager(this));
                                                                             jTextBr2.addFocusListener(new FocusListener(){
                                                                             public void focusLost(FocusEvent e)
                                                                             {


                                                                             }

                                                                             public void focusGained(FocusEvent e)
                                                                           {
                                                                             jTextBr2.setSelectionStart(0);
                                                                             jTextBr2.setSelectionEnd(3);

                                                                           }
                                                                           });

                                                                               jTextBr3.addKeyListener(new DHCP_FocusManager(this));
                                                                               jTextBr3.addFocusListener(new FocusListener(){
                                                                               public void focusLost(FocusEvent e)
                                                                               {


                                                                               }

                                                                               public void focusGained(FocusEvent e)
                                                                             {
                                                                               jTextBr3.setSelectionStart(0);
                                                                               jTextBr3.setSelectionEnd(3);

                                                                             }
                                                                             });

                                                                                 jTextBr4.addKeyListener(new DHCP_FocusManager(this));
                                                                                 jTextBr4.addFocusListener(new FocusListener(){
                                                                                 public void focusLost(FocusEvent e)
                                                                                 {


                                                                                 }

                                                                                 public void focusGained(FocusEvent e)
                                                                               {
                                                                                 jTextBr4.setSelectionStart(0);
                                                                                 jTextBr4.setSelectionEnd(3);

                                                                               }
                                                                               });

                                                                                   jTextSub1.addKeyListener(new DHCP_FocusManager(this));
                                                                                   jTextSub1.addFocusListener(new FocusListener(){
                                                                                   public void focusLost(FocusEvent e)
                                                                                   {


                                                                                   }

                                                                                   public void focusGained(FocusEvent e)
                                                                                 {
                                                                                   jTextSub1.setSelectionStart(0);
                                                                                   jTextSub1.setSelectionEnd(3);

                                                                                 }
                                                                                 });

                                                                                     jTextSub2.addKeyListener(new DHCP_FocusManager(this));
                                                                                     jTextSub2.addFocusListener(new FocusListener(){
                                                                                     public void focusLost(FocusEvent e)
                                                                                     {


                                                                                     }

                                                                                     public void focusGained(FocusEvent e)
                                                                                   {
                                                                                     jTextSub2.setSelectionStart(0);
                                                                                     jTextSub2.setSelectionEnd(3);

                                                                                   }
                                                                                   });
                                                                                       jTextSub3.addKeyListener(new DHCP_FocusManager(this));
                                                                                       jTextSub3.addFocusListener(new FocusListener(){
                                                                                       public void focusLost(FocusEvent e)
                                                                                       {


                                                                                       }

                                                                                       public void focusGained(FocusEvent e)
                                                                                     {
                                                                                       jTextSub3.setSelectionStart(0);
                                                                                       jTextSub3.setSelectionEnd(3);

                                                                                     }
                                                                                     });

                                                                                         jTextSub4.addKeyListener(new DHCP_FocusManager(this));
                                                                                         jTextSub4.addFocusListener(new FocusListener(){
                                                                                         public void focusLost(FocusEvent e)
                                                                                         {


                                                                                         }

                                                                                         public void focusGained(FocusEvent e)
                                                                                       {
                                                                                         jTextSub4.setSelectionStart(0);
                                                                                         jTextSub4.setSelectionEnd(3);

                                                                                       }
                                                                                       });

                                                                                           // The relay fields get the same pair, so the relay
                                                                                           // chain behaves like the server tab's.
                                                                                           jTextRelay1.addKeyListener(new DHCP_FocusManager(this));
                                                                                           jTextRelay1.addFocusListener(new FocusListener(){
                                                                                           public void focusLost(FocusEvent e)
                                                                                           {


                                                                                           }

                                                                                           public void focusGained(FocusEvent e)
                                                                                         {
                                                                                           jTextRelay1.setSelectionStart(0);
                                                                                           jTextRelay1.setSelectionEnd(3);

                                                                                         }
                                                                                         });

                                                                                             jTextRelay2.addKeyListener(new DHCP_FocusManager(this));
                                                                                             jTextRelay2.addFocusListener(new FocusListener(){
                                                                                             public void focusLost(FocusEvent e)
                                                                                             {


                                                                                             }

                                                                                             public void focusGained(FocusEvent e)
                                                                                           {
                                                                                             jTextRelay2.setSelectionStart(0);
                                                                                             jTextRelay2.setSelectionEnd(3);

                                                                                           }
                                                                                           });

                                                                                               jTextRelay3.addKeyListener(new DHCP_FocusManager(this));
                                                                                               jTextRelay3.addFocusListener(new FocusListener(){
                                                                                               public void focusLost(FocusEvent e)
                                                                                               {


                                                                                               }

                                                                                               public void focusGained(FocusEvent e)
                                                                                             {
                                                                                               jTextRelay3.setSelectionStart(0);
                                                                                               jTextRelay3.setSelectionEnd(3);

                                                                                             }
                                                                                             });

                                                                                                 jTextRelay4.addKeyListener(new DHCP_FocusManager(this));
                                                                                                 jTextRelay4.addFocusListener(new FocusListener(){
                                                                                                 public void focusLost(FocusEvent e)
                                                                                                 {


                                                                                                 }

                                                                                                 public void focusGained(FocusEvent e)
                                                                                               {
                                                                                                 jTextRelay4.setSelectionStart(0);
                                                                                                 jTextRelay4.setSelectionEnd(3);

                                                                                               }
                                                                                               });

                                                                                                   jTextRelay5.addKeyListener(new DHCP_FocusManager(this));
                                                                                                   jTextRelay5.addFocusListener(new FocusListener(){
                                                                                                   public void focusLost(FocusEvent e)
                                                                                                   {


                                                                                                   }

                                                                                                   public void focusGained(FocusEvent e)
                                                                                                 {
                                                                                                   jTextRelay5.setSelectionStart(0);
                                                                                                   jTextRelay5.setSelectionEnd(3);

                                                                                                 }
                                                                                                 });

                                                                                                     jTextRelay6.addKeyListener(new DHCP_FocusManager(this));
                                                                                                     jTextRelay6.addFocusListener(new FocusListener(){
                                                                                                     public void focusLost(FocusEvent e)
                                                                                                     {


                                                                                                     }

                                                                                                     public void focusGained(FocusEvent e)
                                                                                                   {
                                                                                                     jTextRelay6.setSelectionStart(0);
                                                                                                     jTextRelay6.setSelectionEnd(3);

                                                                                                   }
                                                                                                   });
                                                                                                       jTextRelay7.addKeyListener(new DHCP_FocusManager(this));
                                                                                                       jTextRelay7.addFocusListener(new FocusListener(){
                                                                                                       public void focusLost(FocusEvent e)
                                                                                                       {


                                                                                                       }

                                                                                                       public void focusGained(FocusEvent e)
                                                                                                     {
                                                                                                       jTextRelay7.setSelectionStart(0);
                                                                                                       jTextRelay7.setSelectionEnd(3);

                                                                                                     }
                                                                                                     });

                                                                                                         jTextRelay8.addKeyListener(new DHCP_FocusManager(this));
                                                                                                         jTextRelay8.addFocusListener(new FocusListener(){
                                                                                                         public void focusLost(FocusEvent e)
                                                                                                         {


                                                                                                         }

                                                                                                         public void focusGained(FocusEvent e)
                                                                                                       {
                                                                                                         jTextRelay8.setSelectionStart(0);
                                                                                                         jTextRelay8.setSelectionEnd(3);

                                                                                                       }
                                                                                                       });

                                                                                                           jTextRelay9.addKeyListener(new DHCP_FocusManager(this));
                                                                                                           jTextRelay9.addFocusListener(new FocusListener(){
                                                                                                           public void focusLost(FocusEvent e)
                                                                                                           {


                                                                                                           }

                                                                                                           public void focusGained(FocusEvent e)
                                                                                                         {
                                                                                                           jTextRelay9.setSelectionStart(0);
                                                                                                           jTextRelay9.setSelectionEnd(3);

                                                                                                         }
                                                                                                         });

                                                                                                             jTextRelay10.addKeyListener(new DHCP_FocusManager(this));
                                                                                                             jTextRelay10.addFocusListener(new FocusListener(){
                                                                                                             public void focusLost(FocusEvent e)
                                                                                                             {


                                                                                                             }

                                                                                                             public void focusGained(FocusEvent e)
                                                                                                           {
                                                                                                             jTextRelay10.setSelectionStart(0);
                                                                                                             jTextRelay10.setSelectionEnd(3);

                                                                                                           }
                                                                                                           });

                                                                                                               jTextRelay11.addKeyListener(new DHCP_FocusManager(this));
                                                                                                               jTextRelay11.addFocusListener(new FocusListener(){
                                                                                                               public void focusLost(FocusEvent e)
                                                                                                               {


                                                                                                               }

                                                                                                               public void focusGained(FocusEvent e)
                                                                                                             {
                                                                                                               jTextRelay11.setSelectionStart(0);
                                                                                                               jTextRelay11.setSelectionEnd(3);

                                                                                                             }
                                                                                                             });

                                                                                                                 jTextRelay12.addKeyListener(new DHCP_FocusManager(this));
                                                                                                                 jTextRelay12.addFocusListener(new FocusListener(){
                                                                                                                 public void focusLost(FocusEvent e)
                                                                                                                 {


                                                                                                                 }

                                                                                                                 public void focusGained(FocusEvent e)
                                                                                                               {
                                                                                                                 jTextRelay12.setSelectionStart(0);
                                                                                                                 jTextRelay12.setSelectionEnd(3);

                                                                                                               }
                                                                                                               });

                                                                                                                   jTextRelay13.addKeyListener(new DHCP_FocusManager(this));
                                                                                                                   jTextRelay13.addFocusListener(new FocusListener(){
                                                                                                                   public void focusLost(FocusEvent e)
                                                                                                                   {


                                                                                                                   }

                                                                                                                   public void focusGained(FocusEvent e)
                                                                                                                 {
                                                                                                                   jTextRelay13.setSelectionStart(0);
                                                                                                                   jTextRelay13.setSelectionEnd(3);

                                                                                                                 }
                                                                                                                 });

                                                                                                                     jTextRelay14.addKeyListener(new DHCP_FocusManager(this));
                                                                                                                     jTextRelay14.addFocusListener(new FocusListener(){
                                                                                                                     public void focusLost(FocusEvent e)
                                                                                                                     {


                                                                                                                     }

                                                                                                                     public void focusGained(FocusEvent e)
                                                                                                                   {
                                                                                                                     jTextRelay14.setSelectionStart(0);
                                                                                                                     jTextRelay14.setSelectionEnd(3);

                                                                                                                   }
                                                                                                                   });
                                                                                                                       jTextRelay15.addKeyListener(new DHCP_FocusManager(this));
                                                                                                                       jTextRelay15.addFocusListener(new FocusListener(){
                                                                                                                       public void focusLost(FocusEvent e)
                                                                                                                       {


                                                                                                                       }

                                                                                                                       public void focusGained(FocusEvent e)
                                                                                                                     {
                                                                                                                       jTextRelay15.setSelectionStart(0);
                                                                                                                       jTextRelay15.setSelectionEnd(3);

                                                                                                                     }
                                                                                                                     });

                                                                                                                         jTextRelay16.addKeyListener(new DHCP_FocusManager(this));
                                                                                                                         jTextRelay16.addFocusListener(new FocusListener(){
                                                                                                                         public void focusLost(FocusEvent e)
                                                                                                                         {


                                                                                                                         }

                                                                                                                         public void focusGained(FocusEvent e)
                                                                                                                       {
                                                                                                                         jTextRelay16.setSelectionStart(0);
                                                                                                                         jTextRelay16.setSelectionEnd(3);

                                                                                                                       }
                                                                                                                       });
    jPanel1.setLayout(null);
    // The title panel has a black line border and the shared GuiProperties background colour,
    // which jPanelSelections inside it uses as well.
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel1.setBackground(GuiProperties.DescColor);
  // Minimum and preferred sizes are 800 x 600; the enclosing container's layout decides the final
  // size.
  this.setMinimumSize(new Dimension(800,600));
  this.setPreferredSize(new Dimension(800,600));

    this.setLayout(borderLayout1);
    jLabelDHCP.setFont(new java.awt.Font("Dialog", 1, 17));
    jLabelDHCP.setForeground(SystemColor.activeCaptionBorder);
    jLabelDHCP.setText("DHCP Configuration");
    jLabelDHCP.setBounds(new Rectangle(15, 9, 253, 23));
    jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel2.setBounds(new Rectangle(17, 95, 755, 281));
    jPanel2.setLayout(null);
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground(GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    jPanelSelections.setLayout(null);
    jPanelMain.setBorder(titledBorder4);
    jPanelMain.setLayout(null);
    jPanel3.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel3.setBounds(new Rectangle(22, 15, 148, 123));
    jPanel3.setLayout(borderLayout4);
    IfacesTree.setBounds(new Rectangle(7, 4, 134, 114));
    // The tree reports every selection change to this panel, and valueChanged then drives the save
    // and reload of the form.
    IfacesTree.addTreeSelectionListener(this);
    IfacesTree.setCellRenderer(new IfaceRenderer());
    jPanel4.setBounds(new Rectangle(1, 1, 511, 179));
    jPanel4.setLayout(null);
    jTextBr3.setBounds(new Rectangle(153, 30, 37, 21));
    jTextBr3.setText("");
    jLabelTimeParams1.setBounds(new Rectangle(12, 82, 146, 15));
    jLabelTimeParams1.setText("Time Parameters:");
    jLabelTimeParams1.setFont(new java.awt.Font("Dialog", 1, 13));
    jTextBr2.setBounds(new Rectangle(112, 30, 37, 21));
    jTextBr2.setText("");
    jTextStartIP4.setText("");
    jTextStartIP4.setBounds(new Rectangle(193, 4, 37, 21));
    jLabelBroadcast1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelBroadcast1.setText("Broadacst:");
    jLabelBroadcast1.setBounds(new Rectangle(11, 36, 63, 15));
    jTextStartIP1.setBounds(new Rectangle(73, 4, 37, 21));
    jTextStartIP1.setText("");
    jTextStartIP3.setText("");
    jTextStartIP3.setBounds(new Rectangle(153, 4, 37, 21));
    jTextEndIP2.setBounds(new Rectangle(375, 4, 37, 21));
    jTextEndIP2.setText("");
    jTextStartIP2.setText("");
    jTextStartIP2.setBounds(new Rectangle(113, 4, 37, 21));
    jTextEndIP3.setBounds(new Rectangle(415, 4, 37, 21));
    jTextEndIP3.setText("");
    jLabeldecline.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabeldecline.setText("Decline:");
    jLabeldecline.setBounds(new Rectangle(26, 131, 46, 15));
    jTextBr1.setBounds(new Rectangle(72, 30, 37, 21));
    jTextBr1.setText("");
    jTextBr4.setBounds(new Rectangle(193, 30, 37, 21));
    jTextBr4.setText("");
    jLabelStartIP1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelStartIP1.setText("Start IP:");
    jLabelStartIP1.setBounds(new Rectangle(28, 9, 46, 15));
    jTextFieldLeaseTime.setBounds(new Rectangle(70, 101, 57, 21));
    jTextFieldLeaseTime.setBackground(Color.white);
    jTextFieldLeaseTime.setText("");
    jLabelDomain1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDomain1.setText("Domain:");
    jLabelDomain1.setBounds(new Rectangle(25, 61, 48, 15));
    jTextEndIP1.setText("");
    jTextEndIP1.setBounds(new Rectangle(335, 4, 37, 21));
    jLabelLease1.setBounds(new Rectangle(31, 107, 41, 15));
    jLabelLease1.setText("Lease:");
    jLabelLease1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelEndIP1.setBounds(new Rectangle(297, 9, 37, 15));
    jLabelEndIP1.setText("End IP:");
    jLabelEndIP1.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextEndIP4.setText("");
    jTextEndIP4.setBounds(new Rectangle(455, 4, 37, 21));
    jTextDomain1.setBounds(new Rectangle(71, 55, 159, 21));
    jTextDomain1.setText("");
    jTextFieldDecline.setText("");
    jTextFieldDecline.setBounds(new Rectangle(70, 125, 57, 21));
    jTextRouter5.setText("");
    jTextRouter5.setBounds(new Rectangle(570, 60, 37, 21));
    jTextDNS9.setBounds(new Rectangle(61, 82, 37, 21));
    jTextDNS9.setText("");
    jLabelRouters.setBounds(new Rectangle(520, 21, 59, 15));
    jLabelRouters.setText("Routers:");
    jLabelRouters.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextWins7.setText("");
    jTextWins7.setBounds(new Rectangle(393, 59, 37, 21));
    jLabelWINS1.setBounds(new Rectangle(267, 42, 77, 15));
    jLabelWINS1.setText("WINS 1:");
    jLabelWINS1.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextWins3.setBounds(new Rectangle(393, 37, 37, 21));
    jTextWins3.setText("");
    jTextWins2.setBounds(new Rectangle(352, 37, 37, 21));
    jTextWins2.setText("");
    jTextDNS8.setText("");
    jTextDNS8.setBounds(new Rectangle(181, 59, 37, 21));
    jLabelWINS.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWINS.setText("WINS Servers:");
    jLabelWINS.setBounds(new Rectangle(266, 20, 97, 15));
    jTextWins4.setText("");
    jTextWins4.setBounds(new Rectangle(433, 36, 37, 21));
    jTextDNS12.setBounds(new Rectangle(181, 82, 37, 21));
    jTextDNS12.setText("");
    jPanelServers.setBorder(titledBorder2);
    jPanelServers.setLayout(null);
    jTextDNS7.setBounds(new Rectangle(141, 59, 37, 21));
    jTextDNS7.setText("");
    jLabelDNS2.setBounds(new Rectangle(16, 63, 45, 15));
    jLabelDNS2.setText("DNS2:");
    jLabelDNS2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelRouter1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelRouter1.setText("Router 1:");
    jLabelRouter1.setBounds(new Rectangle(520, 43, 53, 15));
    jTextWins5.setBounds(new Rectangle(312, 59, 37, 21));
    jTextWins5.setText("");
    jLabelWINS2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelWINS2.setText("WINS 2:");
    jLabelWINS2.setBounds(new Rectangle(267, 63, 45, 15));
    jTextDNS1.setBounds(new Rectangle(61, 37, 37, 21));
    jTextDNS1.setText("");
    jLabelDNS1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDNS1.setText("DNS 1:");
    jLabelDNS1.setBounds(new Rectangle(16, 42, 46, 15));
    jLabeDNS.setBounds(new Rectangle(15, 20, 79, 15));
    jLabeDNS.setText("DNS Servers:");
    jLabeDNS.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelRouter2.setBounds(new Rectangle(521, 64, 51, 15));
    jLabelRouter2.setText("Router 2:");
    jLabelRouter2.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextDNS11.setText("");
    jTextDNS11.setBounds(new Rectangle(141, 82, 37, 21));
    jTextRouter6.setBounds(new Rectangle(609, 60, 37, 21));
    jTextRouter6.setText("");
    jTextDNS5.setText("");
    jTextDNS5.setBounds(new Rectangle(61, 59, 37, 21));
    jTextDNS2.setText("");
    jTextDNS2.setBounds(new Rectangle(101, 37, 37, 21));
    jTextDNS4.setBounds(new Rectangle(181, 37, 37, 21));
    jTextDNS4.setText("");
    jTextRouter3.setText("");
    jTextRouter3.setBounds(new Rectangle(649, 38, 37, 21));
    jLabelDNS3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelDNS3.setText("DNS3:");
    jLabelDNS3.setBounds(new Rectangle(16, 83, 45, 15));
    jTextDNS10.setText("");
    jTextDNS10.setBounds(new Rectangle(101, 82, 37, 21));
    jTextWins8.setBounds(new Rectangle(433, 59, 37, 21));
    jTextWins8.setText("");
    jTextDNS3.setText("");
    jTextDNS3.setBounds(new Rectangle(141, 37, 37, 21));
    jTextRouter8.setText("");
    jTextRouter8.setBounds(new Rectangle(688, 60, 37, 21));
    jTextRouter2.setText("");
    jTextRouter2.setBounds(new Rectangle(609, 38, 37, 21));
    jTextWins6.setText("");
    jTextWins6.setBounds(new Rectangle(352, 59, 37, 21));
    jTextDNS6.setBounds(new Rectangle(101, 59, 37, 21));
    jTextDNS6.setText("");
    jTextRouter1.setBounds(new Rectangle(570, 38, 37, 21));
    jTextRouter1.setText("");
    jTextRouter7.setBounds(new Rectangle(649, 60, 37, 21));
    jTextRouter7.setText("");
    jTextRouter4.setBounds(new Rectangle(688, 38, 37, 21));
    jTextRouter4.setText("");
    jTextWins1.setText("");
    jTextWins1.setBounds(new Rectangle(312, 37, 37, 21));
    jLabelMinLease.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelMinLease.setText("Min lease:");
    jLabelMinLease.setBounds(new Rectangle(140, 107, 57, 15));
    jLabelMaxLease.setBounds(new Rectangle(264, 107, 61, 15));
    jLabelMaxLease.setText("Max lease:");
    jLabelMaxLease.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldMinLeaseTime.setText("");
    jTextFieldMinLeaseTime.setBackground(Color.white);
    jTextFieldMinLeaseTime.setBounds(new Rectangle(198, 101, 57, 21));
    jTextFieldMaxLease.setBounds(new Rectangle(323, 101, 57, 21));
    jTextFieldMaxLease.setText("");
    jButtonSubmitDHCP.setBounds(new Rectangle(304, 13, 97, 19));
    jButtonSubmitDHCP.setText("Submit");
    jButtonSubmitDHCP.addActionListener(new DHCP_Tab_jButtonSubmitDHCP_actionAdapter(this));
    // Tabs sit on the left of the pane; their indices, not their titles, are what DHCPTypeEvent
    // enables and selects.
    jTabbedPaneConf.setTabPlacement(JTabbedPane.LEFT);
    jTabbedPaneConf.setOpaque(true);
    jTabbedPaneConf.setBorder(titledBorder6);
    jTabbedPaneConf.setBounds(new Rectangle(179, 16, 573, 179));
    MyTabbedPaneUI mtpui=new MyTabbedPaneUI();
    jTabbedPaneConf.setUI(mtpui);

    jPanelServer.setDebugGraphicsOptions(0);
    jPanelServer.setLayout(null);
    jLabelConflict.setBounds(new Rectangle(151, 130, 46, 15));
    jLabelConflict.setText("Conflict:");
    jLabelConflict.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldConflict.setBounds(new Rectangle(198, 124, 57, 21));
    jTextFieldConflict.setText("");
    jLabelOffer.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelOffer.setText("Offer:");
    jLabelOffer.setBounds(new Rectangle(292, 129, 33, 15));
    jTextFieldOffer.setText("");
    jTextFieldOffer.setBounds(new Rectangle(323, 124, 57, 21));
        // jPanel4 holds the server fields and is the only child of jPanelServer, which is what the
        // getComponentCount tests in valueChanged and DHCPTypeEvent rely on.
        jPanelServer.add(jPanel4);
        jPanelSelections.add(jLabelDHCP, null);
        jPanelSelections.add(jButtonSubmitRefresh, null);
        jPanelSelections.add(jButtonSubmitDHCP, null);
        // The DNS, WINS and router fields go into jPanelServers, placed below the tabs at (21,
        // 204) and attached to jPanelMain only while server mode is shown.
        jPanelServers.add(jLabeDNS, null);
        jPanelServers.add(jLabelDNS1, null);
        jPanelServers.add(jTextDNS1, null);
        jPanelServers.add(jTextDNS2, null);
        jPanelServers.add(jTextDNS3, null);
        jPanelServers.add(jTextDNS8, null);
        jPanelServers.add(jTextDNS7, null);
        jPanelServers.add(jTextDNS6, null);
        jPanelServers.add(jTextDNS5, null);
        jPanelServers.add(jLabelDNS2, null);
        jPanelServers.add(jLabelDNS3, null);
        jPanelServers.add(jTextDNS9, null);
        jPanelServers.add(jTextDNS10, null);
        jPanelServers.add(jTextDNS11, null);
        jPanelServers.add(jTextDNS12, null);
        jPanelServers.add(jLabelWINS, null);
        jPanelServers.add(jLabelWINS1, null);
        jPanelServers.add(jTextWins1, null);
        jPanelServers.add(jTextWins2, null);
        jPanelServers.add(jTextWins3, null);
        jPanelServers.add(jTextWins8, null);
        jPanelServers.add(jTextWins7, null);
        jPanelServers.add(jTextWins6, null);
        jPanelServers.add(jTextWins5, null);
        jPanelServers.add(jLabelWINS2, null);
        jPanelServers.add(jTextDNS4, null);
        jPanelServers.add(jTextWins4, null);
        jPanelServers.add(jLabelRouters, null);
        jPanelServers.add(jLabelRouter1, null);
        jPanelServers.add(jLabelRouter2, null);
        jPanelServers.add(jTextRouter1, null);
        jPanelServers.add(jTextRouter5, null);
        jPanelServers.add(jTextRouter2, null);
        jPanelServers.add(jTextRouter6, null);
        jPanelServers.add(jTextRouter3, null);
        jPanelServers.add(jTextRouter7, null);
        jPanelServers.add(jTextRouter8, null);
        jPanelServers.add(jTextRouter4, null);
        // jPanelMain takes the centre of this BorderLayout and jPanel1 the top.
        this.add(jPanelMain,BorderLayout.CENTER);
        jPanelMain.add(jLabelSelDevice, null);
        jPanel1.add(jPanelSelections,null);
      this.add(jPanel1,BorderLayout.NORTH);
        jPanel4.add(jLabeldecline, null);
        jPanel4.add(jLabelTimeParams1, null);
        jPanel4.add(jLabelLease1, null);
        jPanel4.add(jTextFieldLeaseTime, null);
        jPanel4.add(jTextFieldDecline, null);
        jPanel4.add(jLabelMinLease, null);
        jPanel4.add(jTextFieldMinLeaseTime, null);
        jPanel4.add(jLabelMaxLease, null);
        jPanel4.add(jTextFieldMaxLease, null);
        jPanelMain.add(jPanel3, null);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        // The tree is the scroll pane's view, so a long interface list scrolls inside jPanel3.
        jScrollPane1.getViewport().add(IfacesTree, null);
        jPanelMain.add(jTabbedPaneConf, null);
        // The order of adding fixes the tab indices used elsewhere: Server is 0, Relay follows
        // only with RELAY, and Client is added last, at 1 or 2.
        jTabbedPaneConf.add(jPanelServer, "Server");
        if (IkarusStaticConf.RELAY)
        jTabbedPaneConf.add(jPanelRelay,  "Relay");
        jPanelRelay.add(jTextRelay6, null);
        jPanelRelay.add(jTextRelay8, null);
        jPanelRelay.add(jTextRelay4, null);
        jPanelRelay.add(jTextRelay1, null);
        jPanelRelay.add(jTextRelay7, null);
        jPanelRelay.add(jTextRelay2, null);
        jPanelRelay.add(jTextRelay3, null);
        jPanelRelay.add(jTextRelay5, null);
        jPanelRelay.add(jLabelBroadcast2, null);
        jPanelRelay.add(jLabelStartIP2, null);
        jPanelMain.add(jPanel5, null);
        jPanel4.add(jLabelConflict, null);
        jPanel4.add(jTextFieldConflict, null);
        jPanel4.add(jLabelOffer, null);
        jPanel4.add(jTextFieldOffer, null);
        jPanel4.add(jLabelStartIP1, null);
        jPanel4.add(jTextStartIP1, null);
        jPanel4.add(jTextStartIP2, null);
        jPanel4.add(jTextStartIP3, null);
        jPanel4.add(jTextStartIP4, null);
        jPanel4.add(jLabelEndIP1, null);
        jPanel4.add(jTextEndIP1, null);
        jPanel4.add(jTextEndIP2, null);
        jPanel4.add(jTextEndIP3, null);
        jPanel4.add(jTextEndIP4, null);
        jPanel4.add(jTextBr4, null);
        jPanel4.add(jTextBr3, null);
        jPanel4.add(jTextBr2, null);
        jPanel4.add(jTextBr1, null);
        jPanel4.add(jLabelBroadcast1, null);
        jPanel4.add(jLabelDomain1, null);
        jPanel4.add(jTextDomain1, null);
        jPanel4.add(jTextSub2, null);
        jPanel4.add(jTextSub1, null);
        jPanel4.add(jTextSub3, null);
        jPanel4.add(jTextSub4, null);
        jPanel4.add(jLabelSubnet, null);
        jPanel4.add(jButtonLeases, null);
        // The Relay radio button and its Active box are added only with RELAY, so without it relay
        // mode cannot be chosen on screen.
        if (IkarusStaticConf.RELAY)
            jPanel5.add(jCheckBoxRelayActive, null);

            if(IkarusStaticConf.RELAY)
        jPanel5.add(jRadioButtonDHCPRelay, null);

        jPanel5.add(jRadioButtonDHCPServer, null);
        jPanel5.add(jCheckBoxServerActive, null);
        jPanel5.add(jCheckBoxClientActive, null);
        jPanel5.add(jRadioButtonDHCPClient, null);
        jPanelRelay.add(jTextRelay16, null);
        jPanelRelay.add(jTextRelay12, null);
        jPanelRelay.add(jTextRelay14, null);
        jPanelRelay.add(jTextRelay9, null);
        jPanelRelay.add(jTextRelay13, null);
        jPanelRelay.add(jTextRelay10, null);
        jPanelRelay.add(jTextRelay15, null);
        jPanelRelay.add(jTextRelay11, null);
        jPanelRelay.add(jLabelStartIP3, null);
        jPanelRelay.add(jLabelBroadcast3, null);
          jTabbedPaneConf.add(jPanelClient, "Client");
          jPanelClient.add(jCheckBoxKeepDNS, null);
    // All tabs start disabled; DHCPTypeEvent enables the one that matches the chosen mode.
    jTabbedPaneConf.setEnabledAt(0,false);
    jTabbedPaneConf.setEnabledAt(1,false);
    if (IkarusStaticConf.RELAY)
    jTabbedPaneConf.setEnabledAt(2,false);
}

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JLabel jLabelSelectStation = new JLabel();
  DHCP_Panel DHCP_P = new DHCP_Panel();
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  /**
   * The root node is labelled InterFaces; UpdateTreeEntries puts the interface nodes under it, and
   * selecting the root itself matches no interface.
   */
  DefaultMutableTreeNode root = new DefaultMutableTreeNode("InterFaces");
  DefaultTreeModel dtm = new DefaultTreeModel(root);
  JTree IfacesTree = new JTree(dtm);
  JLabel jLabelSelDevice = new JLabel();
  /**
   * Server settings form, holding the address range, broadcast, subnet, domain, time values and
   * Leases button; it is put into and taken out of tab 0's panel at run time.
   */
  JPanel jPanel4 = new JPanel();
  TitledBorder titledBorder1;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  JTextField jTextBr3 = new JTextField();
  JLabel jLabelTimeParams1 = new JLabel();
  TitledBorder titledBorder5;
  JTextField jTextBr2 = new JTextField();
  JTextField jTextStartIP4 = new JTextField();
  JLabel jLabelBroadcast1 = new JLabel();
  JTextField jTextStartIP1 = new JTextField();
  JTextField jTextStartIP3 = new JTextField();
  JTextField jTextEndIP2 = new JTextField();
  JTextField jTextStartIP2 = new JTextField();
  JTextField jTextEndIP3 = new JTextField();
  JLabel jLabeldecline = new JLabel();
  JTextField jTextBr1 = new JTextField();
  JTextField jTextBr4 = new JTextField();
  JLabel jLabelStartIP1 = new JLabel();
  JTextField jTextFieldLeaseTime = new JTextField();
  JLabel jLabelDomain1 = new JLabel();
  JTextField jTextEndIP1 = new JTextField();
  JLabel jLabelLease1 = new JLabel();
  JLabel jLabelEndIP1 = new JLabel();
  JTextField jTextEndIP4 = new JTextField();
  JTextField jTextDomain1 = new JTextField();
  JTextField jTextFieldDecline = new JTextField();
  JTextField jTextRouter5 = new JTextField();
  JTextField jTextDNS9 = new JTextField();
  JLabel jLabelRouters = new JLabel();
  JTextField jTextWins7 = new JTextField();
  JLabel jLabelWINS1 = new JLabel();
  JTextField jTextWins3 = new JTextField();
  JTextField jTextWins2 = new JTextField();
  JTextField jTextDNS8 = new JTextField();
  JLabel jLabelWINS = new JLabel();
  JTextField jTextWins4 = new JTextField();
  JTextField jTextDNS12 = new JTextField();
  /**
   * Holds the DNS, WINS and router fields used in server mode; it is attached to jPanelMain only
   * while that mode is shown.
   */
  JPanel jPanelServers = new JPanel();
  TitledBorder titledBorder2;
  JTextField jTextDNS7 = new JTextField();
  JLabel jLabelDNS2 = new JLabel();
  JLabel jLabelRouter1 = new JLabel();
  JTextField jTextWins5 = new JTextField();
  JLabel jLabelWINS2 = new JLabel();
  JTextField jTextDNS1 = new JTextField();
  JLabel jLabelDNS1 = new JLabel();
  JLabel jLabeDNS = new JLabel();
  JLabel jLabelRouter2 = new JLabel();
  JTextField jTextDNS11 = new JTextField();
  JTextField jTextRouter6 = new JTextField();
  JTextField jTextDNS5 = new JTextField();
  JTextField jTextDNS2 = new JTextField();
  JTextField jTextDNS4 = new JTextField();
  JTextField jTextRouter3 = new JTextField();
  JLabel jLabelDNS3 = new JLabel();
  JTextField jTextDNS10 = new JTextField();
  JTextField jTextWins8 = new JTextField();
  JTextField jTextDNS3 = new JTextField();
  JTextField jTextRouter8 = new JTextField();
  JTextField jTextRouter2 = new JTextField();
  JTextField jTextWins6 = new JTextField();
  JTextField jTextDNS6 = new JTextField();
  JTextField jTextRouter1 = new JTextField();
  JTextField jTextRouter7 = new JTextField();
  JTextField jTextRouter4 = new JTextField();
  JTextField jTextWins1 = new JTextField();
  JLabel jLabelMinLease = new JLabel();
  JLabel jLabelMaxLease = new JLabel();
  JTextField jTextFieldMinLeaseTime = new JTextField();
  JTextField jTextFieldMaxLease = new JTextField();
  JButton jButtonSubmitDHCP = new JButton();
  /**
   * Configuration tabs: index 0 is Server, then Relay when RELAY is set, then Client.
   */
  JTabbedPane jTabbedPaneConf = new JTabbedPane();
  TitledBorder titledBorder6;
  JPanel jPanelServer = new JPanel();
  JPanel jPanelRelay = new JPanel();
  JLabel jLabelConflict = new JLabel();
  JTextField jTextFieldConflict = new JTextField();
  JLabel jLabelOffer = new JLabel();
  JTextField jTextFieldOffer = new JTextField();
  public static JRadioButton jRadioButtonDHCPDummy = new JRadioButton();
  JRadioButton jRadioButtonDHCPServer = new JRadioButton();
  JRadioButton jRadioButtonDHCPDummy2 = new JRadioButton();
  JButton jButtonSubmitRefresh = new JButton();
  JPanel jPanel5 = new JPanel();
  JCheckBox jCheckBoxRelayActive = new JCheckBox();
  JRadioButton jRadioButtonDHCPClient = new JRadioButton();
  JRadioButton jRadioButtonDHCPRelay = new JRadioButton();
  JCheckBox jCheckBoxServerActive = new JCheckBox();
  JCheckBox jCheckBoxClientActive = new JCheckBox();
  JTextField jTextRelay6 = new JTextField();
  JTextField jTextRelay8 = new JTextField();
  JTextField jTextRelay4 = new JTextField();
  JTextField jTextRelay1 = new JTextField();
  JTextField jTextRelay7 = new JTextField();
  JTextField jTextRelay2 = new JTextField();
  JTextField jTextRelay3 = new JTextField();
  JTextField jTextRelay5 = new JTextField();
  JLabel jLabelBroadcast2 = new JLabel();
  JLabel jLabelStartIP2 = new JLabel();
  JTextField jTextRelay16 = new JTextField();
  JTextField jTextRelay12 = new JTextField();
  JTextField jTextRelay14 = new JTextField();
  JTextField jTextRelay9 = new JTextField();
  JTextField jTextRelay13 = new JTextField();
  JTextField jTextRelay10 = new JTextField();
  JTextField jTextRelay15 = new JTextField();
  JTextField jTextRelay11 = new JTextField();
  JLabel jLabelBroadcast3 = new JLabel();
  JLabel jLabelStartIP3 = new JLabel();
  JTextField jTextSub2 = new JTextField();
  JTextField jTextSub1 = new JTextField();
  JTextField jTextSub3 = new JTextField();
  JTextField jTextSub4 = new JTextField();
  JLabel jLabelSubnet = new JLabel();
  JButton jButtonLeases = new JButton();
  JPanel jPanelClient=new JPanel();
  JCheckBox jCheckBoxKeepDNS=new JCheckBox();
  /**
   * Leases dialog, created by SetParent; the lease handlers use it and need that call to have
   * happened first.
   */
  DHCPLeasesDlg DLD;
  /**
   * The interface whose settings the form last loaded; SaveSetts writes into it on the next tree
   * selection and on Submit. It is null until the first successful selection.
   */
  NetIface DHCPSelIface;
  /**
   * Starts at -1, the value UpdateTreeEntries treats as no device.
   */
  public static int localdevID=-1;
  /**
   * Frame set by SetParent, used to size and centre the leases dialog.
   */
  Frame LocalParent;

  public static int RowToEdit;
  public static JButton jButtonLeasesInfo = new JButton();
JButton jButtonNAV = new JButton();
  JPanel jPanel1 = new JPanel();
  JLabel jLabelDHCP = new JLabel();

  JPanel jPanelSelections= new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();

}
