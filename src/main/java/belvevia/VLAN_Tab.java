/*
 * A Swing panel that lists, adds, edits and removes 802.1Q VLAN sub-interfaces of the currently
 * selected device, showing each as a table row of tag, interface label and "address/prefix". Rows
 * come from the VlanIfaces lists inside the netSettings of the device at AP_TabbedPane.localdevID
 * in BelveVia_MainFrame.DevVector, and dialog edits change both the table model VM and those
 * lists. Refresh sends a GetIfaces command through CommProt and rebuilds the rows in the
 * SwingUpdater callback, while Submit serializes the in-memory interface settings into a SetIfaces
 * frame and sends it. SetVLANParents must run before Add or Edit, because it creates the dialog
 * and hooks its submit button.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class VLAN_Tab extends JPanel {

  /**
   * -1 means a dialog submission appends a new row; any other value is the model row that the
   * submission replaces. Add sets it to -1 and Edit to the selected row, in both cases before the
   * modal dialog is shown.
   */
  public int RowToEdit=-1;

BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPaneVLAN = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  JList jListDevicesToDiscover = new JList();
  JPanel jPanelSelections = new JPanel();
  JLabel jLabelBWMgmt = new JLabel();
  JButton jButtonSubmitVLAN = new JButton();
  JButton jButtonAddVLAN = new JButton();
  JButton jButtonRemoveVLAN = new JButton();
  JButton jButtonUpdate = new JButton();
  JList jListRegDevices = new JList();
  JButton jButtonEditVLAN = new JButton();

/**
 * Each row holds three strings: VLAN tag, interface label ("parent" or "slave/parent") and
 * "a.b.c.d/prefix".
 */
VLAN_model VM = new VLAN_model();
JTable VT=null;

/**
 * Stays null until SetVLANParents runs, so Add, Edit and the combo updates depend on that call.
 */
VLAN_Dlg VL_Dlg=null;

  public VLAN_Tab() {
    try {
      initComponents();
    } catch (Exception e) {
			// A layout failure is only printed, so the panel is still constructed, possibly
			// incomplete.
			e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {
	  VT= new JTable(VM);

		DataTipManager.get().register(VT);
		jButtonAddVLAN.addActionListener(new
        VLAN_Tab_jButtonAddVLAN_actionAdapter(this));
    jButtonUpdate.addActionListener(new VLAN_Tab_jButtonUpdate_actionAdapter(
        this));
    jButtonSubmitVLAN.addActionListener(new
        VLAN_Tab_jButtonSubmitVLAN_actionAdapter(this));
    jButtonRemoveVLAN.addActionListener(new
        VLAN_Tab_jButtonRemoveVLAN_actionAdapter(this));
    jButtonEditVLAN.addActionListener(new VLAN_Tab_jButtonEditVLAN_actionAdapter(this));
    jButtonAddVLAN.setOpaque(false);
    jButtonRemoveVLAN.setOpaque(false);
    jButtonEditVLAN.setOpaque(false);
    jButtonSubmitVLAN.setOpaque(false);
    jButtonUpdate.setOpaque(false);

    jScrollPaneVLAN.getViewport().add(VT);
    this.setLayout(borderLayout1);

    // With a null layout the setBounds calls below place every child at fixed pixel positions.
    jPanel1.setLayout(null);

    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel1.setMaximumSize(new Dimension(32767, 70));
    jPanel1.setMinimumSize(new Dimension(1, 1));
    jPanel1.setPreferredSize(new Dimension(1200, 70));
    jPanel1.setBackground(GuiProperties.DescColor);
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground(GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    jPanelSelections.setLayout(null);
    jLabelBWMgmt.setFont(new Font("Dialog", 1, 17));
    jLabelBWMgmt.setForeground(SystemColor.activeCaptionBorder);
    jLabelBWMgmt.setText("Virtual LANs - 802.1Q");
    jLabelBWMgmt.setBounds(new Rectangle(15, 9, 195, 23));
    jButtonSubmitVLAN.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ACCEPT2.gif")));
    jButtonSubmitVLAN.setText("");
    jButtonSubmitVLAN.setBounds(new Rectangle(420, 10, 32, 20));
    jButtonSubmitVLAN.setMaximumSize(new Dimension(32, 20));
    jButtonSubmitVLAN.setMinimumSize(new Dimension(32, 20));
    jButtonSubmitVLAN.setPreferredSize(new Dimension(32, 20));
    jButtonAddVLAN.setBounds(new Rectangle(327, 10, 32, 20));
    jButtonAddVLAN.setMaximumSize(new Dimension(32, 20));
    jButtonAddVLAN.setMinimumSize(new Dimension(32, 20));
    jButtonAddVLAN.setPreferredSize(new Dimension(32, 20));
    jButtonAddVLAN.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
    jButtonAddVLAN.setText("");
    jButtonRemoveVLAN.setBounds(new Rectangle(358, 10, 32, 20));
    jButtonRemoveVLAN.setMaximumSize(new Dimension(32, 20));
    jButtonRemoveVLAN.setMinimumSize(new Dimension(32, 20));
    jButtonRemoveVLAN.setPreferredSize(new Dimension(32, 20));
    jButtonRemoveVLAN.setText("");
    jButtonRemoveVLAN.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
    jButtonUpdate.setBounds(new Rectangle(230, 10, 87, 20));
    jButtonUpdate.setText("Refresh");
    jButtonEditVLAN.setBounds(new Rectangle(389, 10, 32, 20));
    jButtonEditVLAN.setMaximumSize(new Dimension(32, 20));
    jButtonEditVLAN.setMinimumSize(new Dimension(32, 20));
    jButtonEditVLAN.setPreferredSize(new Dimension(32, 20));
    jButtonEditVLAN.setText("");
    jButtonEditVLAN.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
    this.add(jScrollPaneVLAN, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jListRegDevices, null);
    jPanel1.add(jListDevicesToDiscover, null);
    jPanel1.add(jPanelSelections, null);
    jPanelSelections.add(jButtonUpdate, null);
    jPanelSelections.add(jButtonAddVLAN, null);
    jPanelSelections.add(jButtonRemoveVLAN, null);
    jPanelSelections.add(jLabelBWMgmt, null);
    jPanelSelections.add(jButtonEditVLAN, null);
    jPanelSelections.add(jButtonSubmitVLAN, null);
    jListRegDevices.setListData(BelveVia_MainFrame_InsertNode.ListData);
   }

  public String toString() {
    return ("VLAN");
  }



public Frame LocalParent=null;

/**
 * Keeps the frame used to centre the dialog and creates the single dialog instance whose submit
 * button routes to jButtonSubmitDlg_actionPerformed on this panel.
 */
public void SetVLANParents(Frame Parent){

		LocalParent=Parent;

		 VL_Dlg=new VLAN_Dlg(Parent);

		VL_Dlg.jButtonSubmit.addActionListener(new VLAN_Dlg_jButtonSubmit_actionAdapter(this));

}

	void jButtonAddVLAN_actionPerformed(ActionEvent e) {
		try {
			Dimension dlgSize = VL_Dlg.getPreferredSize();
			Dimension frmSize = LocalParent.getSize();
			Point loc = LocalParent.getLocation();

			// Centres the dialog on the parent, e.g. frame 800x600 at (100,50) and dialog 300x200
			// give x = (800-300)/2+100 = 350 and y = (600-200)/2+50 = 250.
			VL_Dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (
					frmSize.height - dlgSize.height) / 2 + loc.y);
			VL_Dlg.setTitle("Create a new VLAN");
			VL_Dlg.setModal(true);
			VL_Dlg.pack();
			UpdateComboIfaces();
			UpdateComboIfacesBridge();
			VL_Dlg.Reset();
			// Must be set before show, since the modal show blocks while the submit handler reads
			// RowToEdit.
			RowToEdit=-1;
			VL_Dlg.show();
		}
		catch (Exception ex) {
			WlessLogger.LogAndMail(ex);
		}
	}

 ArrayList PhysIfaces = new ArrayList();

 /**
  * Rebuilds PhysIfaces from active top-level interfaces not starting with "lo", plus the slaves of
  * each active top-level interface; a slave is judged by its master's status, not its own.
  */
 void SetPhysIfaces(){
	 NetSettings NetSets=new NetSettings();
		NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

		int PhysIfacesSize = PhysIfaces.size();
		// Removing index 0 as many times as the list had entries empties it.
		for (int i = 0; i < PhysIfacesSize; i++) {
			PhysIfaces.remove(0);
		}

		for ( int i=0; i<NetSets.Ifaces.size(); i++){
			String IfaceName=((NetIface)NetSets.Ifaces.get(i)).IfaceName;
			if(((NetIface)NetSets.Ifaces.get(i)).status && !IfaceName.startsWith("lo"))
				PhysIfaces.add(IfaceName);

			for(int j=0; j< ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++){
					String SlaveIfaceName=((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
						if(((NetIface)NetSets.Ifaces.get(i)).status && !SlaveIfaceName.startsWith("lo"))
						PhysIfaces.add(SlaveIfaceName);
					}
		}

 }
  /**
   * Fills the interface combo with the names of active top-level interfaces not starting with "lo"
   * and refills PhysIfaces with the same names; slave interfaces are not offered here.
   */
  void UpdateComboIfaces() {
    NetSettings NetSets = new NetSettings();
	  NetDevice NetDev = new NetDevice();
 try{
	 	NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
	 	NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

	 VL_Dlg.jComboBoxInterface.removeAllItems();

		int PhysIfSize=PhysIfaces.size();
		for (int i = 0; i < PhysIfSize; i++) {
		PhysIfaces.remove(0);
	}
	  int i;
	for ( i=0; i<NetSets.Ifaces.size(); i++){
		String IfaceName=((NetIface)NetSets.Ifaces.get(i)).IfaceName;

		if(((NetIface)NetSets.Ifaces.get(i)).status && !IfaceName.startsWith("lo")){
			PhysIfaces.add(IfaceName);
			VL_Dlg.jComboBoxInterface.addItem(IfaceName);
		}

	}
}
    catch (Exception ex) {
     WlessLogger.LogAndMail(ex);
   }
}

/**
 * Fills the bridge combo with a "-----" entry meaning no bridge, then the names of active
 * interfaces beginning with "br". Because it clears PhysIfaces first, after Add or Edit that list
 * holds only these bridge names.
 */
void UpdateComboIfacesBridge() {
	NetSettings NetSets = new NetSettings();
	NetDevice NetDev = new NetDevice();
 try{
	 	NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
	 	NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

	 VL_Dlg.jComboBoxInterfaceBridge.removeAllItems();
	 VL_Dlg.jComboBoxInterfaceBridge. addItem("-----");

		int PhysIfSize=PhysIfaces.size();
		for (int i = 0; i < PhysIfSize; i++) {
		PhysIfaces.remove(0);
	}
	  int i;

 	for ( i=0; i<NetSets.Ifaces.size(); i++){
 		String IfaceName=((NetIface)NetSets.Ifaces.get(i)).IfaceName;

		if(((NetIface)NetSets.Ifaces.get(i)).status && !IfaceName.startsWith("lo") && IfaceName.startsWith("br")){
			PhysIfaces.add(IfaceName);
			VL_Dlg.jComboBoxInterfaceBridge.addItem(IfaceName);
 		}

 	}
}
    catch (Exception ex) {
     WlessLogger.LogAndMail(ex);
   }
}


/**
 * The row count is read once so that removing row 0 repeatedly empties the model, and the model is
 * then reattached and the table repainted.
 */
public void ClearTable(){
	try{
		  int rowCount, i;

			rowCount = VM.getRowCount();
			for (i = 0; i < rowCount; i++) {
					VM.removeRow(0);
			}
			VM.fireTableDataChanged();
			VT.setModel(VM);
			VT.doLayout();
			VT.repaint();
 }
 catch (Exception e){
   WlessLogger.LogAndMail(e);
 }
}


void jButtonUpdate_actionPerformed(ActionEvent e) {
	NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
	// The callback is installed before the command is sent so the reply can find it. On success it
	// refreshes PhysIfaces and appends rows via ParseVlanIfaces; an ICP_Exception from
	// CheckErrorStatus only changes the status text.
	NetSets.CommProt.updater=	new SwingUpdater(){
		public void update(){
			try{
				ICP.CheckErrorStatus();
				NetFuncs NF = new NetFuncs();
				NF.ParseIfaceFrame();
				SetPhysIfaces();
				ParseVlanIfaces();
				AP_TabbedPane.UpdateStatusBar("VLAN settings retrieved successfuly",false);
			}
			catch(ICP_Exception ex){
				AP_TabbedPane.UpdateStatusBar("VLAN settings retrieval failed",false);
			}
		}
	};

	ICP_Header Head = new ICP_Header();
	Head.cmdID = ICP_IDs.GetIfaces;


	// A null result from CommitCommand ends the handler, leaving the table and status bar
	// untouched.
	if(NetSets.CommProt.CommitCommand(null, Head)==null) return;

	ClearTable();
	AP_TabbedPane.UpdateStatusBar("Retrieving VLAN settings",true);
}

/**
 * Appends one row per entry in every top-level interface's VlanIfaces without clearing the table
 * first, so callers clear it beforehand.
 */
public void ParseVlanIfaces(){
	 NetSettings NetSets = new NetSettings();
   NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
	int mainIfSize = NetSets.Ifaces.size();

	for (int i = 0; i < mainIfSize; i++) {
		int VlanIfSize = ((NetIface) NetSets.Ifaces.get(i)).VlanIfaces.size();
		for (int j = 0; j < VlanIfSize; j++) {
				Vector NewEntry=new Vector();

				NetIface VIface=((NetIface)((NetIface)NetSets.Ifaces.get(i)).VlanIfaces.get(j));
				// The name splits at its last underscore, e.g. "br0_12" gives label "br0" and tag
				// "12"; a name without an underscore makes substring(0,-1) throw.
				String IfaceName=VIface.IfaceName.substring(0,VIface.IfaceName.lastIndexOf("_"));
				String Tag=VIface.IfaceName.substring(VIface.IfaceName.lastIndexOf("_")+1,VIface.IfaceName.length());

				// IP_ptp_int holds the short name of the slave interface, if any
				if (VIface.IP_ptp_int[0]!=0){
					String ExtraIf=new String();

					// The stored bytes rebuild the slave name, e.g. {'e','1'} gives "eth1" and the
					// label "eth1/br0", while {'v','0','3'} gives "athVAP03". An unlisted first
					// letter leaves ExtraIf empty, giving "/br0".
					char x=(char)VIface.IP_ptp_int[0];
					if(x=='a'){
								ExtraIf="ath"+(char)VIface.IP_ptp_int[1];
							}
					else if(x=='w'){
								ExtraIf="wlan"+(char)VIface.IP_ptp_int[1];
							}
					else if(x=='e'){
								ExtraIf="eth"+(char)VIface.IP_ptp_int[1];
							}
					else if(x=='v'){
								ExtraIf="athVAP"+(char)VIface.IP_ptp_int[1]+(char)VIface.IP_ptp_int[2];
							}

					IfaceName=ExtraIf+"/"+IfaceName;
				}

				int sub = ParseUtil.netmask2prefix(VIface.Subnet_int);
				String IP =VIface.IP_Address_int[0] + "." +
				VIface.IP_Address_int[1] + "." +
				VIface.IP_Address_int[2] + "." +
				VIface.IP_Address_int[3]  + "/" + sub;

				NewEntry.add(Tag);
				NewEntry.add(IfaceName);
				NewEntry.add(IP);

				VM.addRow(NewEntry);
			}
		}

	VM.fireTableDataChanged();

}

void jButtonSubmitDlg_actionPerformed(ActionEvent e) {
	// The dialog is disposed before its fields are read; the values stay readable afterwards.
	VL_Dlg.dispose();

	Vector NewEntry=new Vector();

	String Iface =(String)VL_Dlg.jComboBoxInterface.getSelectedItem();
	String Bridge =(String)VL_Dlg.jComboBoxInterfaceBridge.getSelectedItem();

	// Any choice other than the "-----" entry joins the two names as "slave/bridge", e.g. "eth1"
	// and "br0" give "eth1/br0".
	if(!Bridge.startsWith("---")){
		Iface=Iface+"/"+Bridge;
	}
	
	String ID =VL_Dlg.jTextFieldVLANID.getText();

	String IP_Str =VL_Dlg.jTextFieldIPAddress.getText();
	String sub_str=VL_Dlg.jTextFieldSubnet.getText();
  int []IP=new int[4];
  try{
                  // An unparsable address or prefix returns before the table or the settings are
                  // touched.
                  IP=ParseUtil.IPStrToInt(IP_Str);
      }
      catch (Exception exa){
        AP_TabbedPane.UpdateStatusBar("Invalid IP address",false);
        return;
      }
  int []subnet=new int[4];
  try{
    subnet = ParseUtil.prefix2netmask(Integer.parseInt(sub_str));
  }
  catch (Exception exa){
    AP_TabbedPane.UpdateStatusBar("Invalid subnet prefix",false);
    return;
  }


	NetSettings NS = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		NewEntry.add(ID);
		NewEntry.add(Iface);
		NewEntry.add(IP_Str + "/" + sub_str);

	if(RowToEdit==-1)
			VM.addRow(NewEntry);
	else{
		// The old entry's settings name is rebuilt as label plus "_" plus tag, and removeVLAN
		// drops any "slave/" part before matching. The row is then replaced at the same index.
		String IfaceSTR=(String)VM.getValueAt(RowToEdit, 1)+"_"+(String)VM.getValueAt(RowToEdit, 0);
		removeVLAN(IfaceSTR);
			VM.removeRow(RowToEdit);
			VM.insertRow(RowToEdit,NewEntry);
	}
			VM.fireTableDataChanged();


	NetIface NI;
	try {
	RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();

int index = Iface.indexOf("/");
String slaveIf=new String();
// "slave/bridge" form: keep a short name of the slave interface
if (index>0){
		slaveIf=Iface.substring(0,index);
    
		// Shortens the slave to the form ParseVlanIfaces decodes: "athVAP03" becomes "v03", "eth1"
		// becomes "e1" and "wlan0" becomes "w0". Iface is then left holding the bridge name.
		if(slaveIf.indexOf("VAP")>=0)
			slaveIf="v"+slaveIf.substring(slaveIf.length()-2,slaveIf.length());
		else
      slaveIf=slaveIf.substring(0, 1) + slaveIf.substring(slaveIf.length() - 1, slaveIf.length());
        
			Iface = Iface.substring(index + 1, Iface.length());

}
      // The new VLAN is attached to the named parent and called parent_tag, e.g. "br0_12", with
      // kind 8 and the parent's up/down status.
      NI = RSF.GetIfByName(AP_TabbedPane.localdevID, Iface);
      NetIface newVLAN=new NetIface();

				newVLAN.IP_Address_int=IP;
				newVLAN.Subnet_int=subnet;

				// With no bridge chosen slaveIf is empty, so nothing is copied into IP_ptp_int.
				byte[] matsako=slaveIf.getBytes();
				for(int k=0; k<matsako.length;k++)
					newVLAN.IP_ptp_int[k]=matsako[k];
        
		if (NI.status) {
			newVLAN.status = true;
		}
		else
			newVLAN.status = false;
    
		newVLAN.IfaceName = Iface + "_" + ID;
		newVLAN.IfaceKind = 8;
		NI.VlanIfaces.add(newVLAN);
	}
	catch (Exception ex) {
		// If building the entry fails, the row just added or replaced is removed from the table,
		// the appended last row when RowToEdit is -1.
		VM.removeRow(RowToEdit==-1 ? VM.getRowCount()-1 : RowToEdit);
		WlessLogger.LogAndMail(ex);
	}

	VM.fireTableDataChanged();

	}

void jButtonSubmitVLAN_actionPerformed(ActionEvent e) {
	new Integer(0);


	NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

	// The settings are serialized into a char buffer and each char is narrowed to its low 8 bits
	// for sending.
	char[] Buffer = new char[12000];
	NetFuncs NF = new NetFuncs();
	int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);

		byte[] BufferSized = new byte[BuffSize];

		for (int k = 0; k < BuffSize; k++)
			BufferSized[k] = (byte) Buffer[k];

	ICP_Header Head = new ICP_Header();
	Head.cmdID=ICP_IDs.SetIfaces;

	  // The payload length is stored little-endian in two bytes, e.g. 1000 = 0x03E8 gives {0xE8,
	  // 0x03}; only the low 16 bits are sent.
	  Head.sizeOfPayload[0]=(byte)(BuffSize & 0xff);
	  Head.sizeOfPayload[1]=(byte)((BuffSize & 0xff00)>>>8 );

	NetSets.CommProt.updater=	new SwingUpdater(){
		public void update(){
			try{
				ICP.CheckErrorStatus();
				
				AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
			}
			catch (ICP_Exception ex) {
				AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
                                // On a reported failure the error text is also shown in a dialog.
                                OptionDialog.ok(ex.getError());
                        }
		}
	};
	// When CommitCommand returns null the "Setting IP configuration" status is never shown.
	if(NetSets.CommProt.CommitCommand(BufferSized, Head)==null) return;
	AP_TabbedPane.UpdateStatusBar("Setting IP configuration",true);


	  }

/**
 * Takes a "slave/parent_tag" or "parent_tag" name and removes the first VLAN, across all top-level
 * interfaces, whose name matches the part after the slash ignoring case, e.g. "eth1/br0_12"
 * matches "br0_12". With no match nothing changes.
 */
public void removeVLAN(String SelectedIfaceName){
	int index = SelectedIfaceName.indexOf("/");
	if (index>0){
		SelectedIfaceName=SelectedIfaceName.substring(index+1,SelectedIfaceName.length());
	}
	NetIface SelIface = null;
  NetSettings NetSets = new NetSettings();
	NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
	boolean found = false;

	for (int f = 0; f < NetSets.Ifaces.size(); f++) {
		for(int j = 0; j < ((NetIface) NetSets.Ifaces.get(f)).VlanIfaces.size(); j++){
      if (((NetIface) ( (NetIface) NetSets.Ifaces.get(f)).VlanIfaces.get(j)).IfaceName.equalsIgnoreCase(SelectedIfaceName)) {
        ((NetIface) NetSets.Ifaces.get(f)).VlanIfaces.remove(j);
        return;
      }
    }
	}
}


void jButtonRemoveVLAN_actionPerformed(ActionEvent e) {
  NetSettings NetSets = new NetSettings();
  NetDevice NetDev = new NetDevice();
  try {
    int localdevID=AP_TabbedPane.localdevID;
    NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
    NetSets = ( (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).
        netSettings;
		// Without rows or a selection the handler does nothing.
		if (VT.getRowCount()==0) return;
		if (VT.getSelectedRow()<0) return;

		// Rebuilds the settings name as label + "_" + tag before dropping the entry from both the
		// settings and the table.
		String IfName=(String)VM.getValueAt(VT.getSelectedRow(), 1);
		IfName=IfName+"_";
		IfName=IfName+(String)VM.getValueAt(VT.getSelectedRow(), 0);
		removeVLAN(IfName);

		VM.removeRow(VT.getSelectedRow());
		VM.fireTableDataChanged();
		VT.setModel(VM);
  }
  catch (Exception ex) {
	  WlessLogger.LogAndMail(ex);
  }

}

void jButtonEditVLAN_actionPerformed(ActionEvent e) {
try{
	Dimension dlgSize = VL_Dlg.getPreferredSize();
	Dimension frmSize = LocalParent.getSize();
	Point loc = LocalParent.getLocation();

	VL_Dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (
			frmSize.height - dlgSize.height) / 2 + loc.y);
	VL_Dlg.setTitle("Edit VLAN entry");
	VL_Dlg.setModal(true);
	VL_Dlg.pack();
	UpdateComboIfaces();
            UpdateComboIfacesBridge();
			// The selected row is remembered so the submit handler replaces it instead of
			// appending.
			RowToEdit=(VT.getSelectedRow());
			String ID=(String)VM.getValueAt(RowToEdit, 0);
			String Iface=(String)VM.getValueAt(RowToEdit, 1);
			String IP_sub=(String)VM.getValueAt(RowToEdit, 2);
			String IP=IP_sub.substring(0,IP_sub.indexOf("/"));
			String Sub=IP_sub.substring(IP_sub.indexOf("/")+1,IP_sub.length());

			VL_Dlg.Fill(ID,Iface,IP,Sub);

	VL_Dlg.show();
	}
	catch
	(Exception ex) {
				WlessLogger.LogAndMail(ex);
			}


}

}
