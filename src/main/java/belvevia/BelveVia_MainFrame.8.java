package belvevia;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jgraph.graph.CellView;

/**
 * The main window switches between the topology view and the advanced configuration tabs of one
 * device, and sends device commands for the selected node.
 */
public class BelveVia_MainFrame extends JFrame		
{
	public static boolean TopologyView             = true;		//FALSE ==> SingleUnitView
	public static boolean repaint				   = false;
	public static int SingleUnit                   = 		 -5;
								
	JPanel contentPane;
	JTabbedPane jTabbedPane1       				   = new JTabbedPane();
	AP_TabbedPane  AP_Tab		    			   = new AP_TabbedPane();
	BelveVia_MainFrame_InsertNode InsertNodedlg  = new BelveVia_MainFrame_InsertNode(this);

	ConnSettsDlg CSDlg                             = new ConnSettsDlg(this);

	/**
	 * This holds NetDevice entries indexed by TOP_DEVID.
	 */
	static volatile Vector DevVector      		   = new Vector();
	/**
	 * This holds ConnectedPair entries, also indexed by TOP_DEVID in EditConneLabel.
	 */
	static Vector ConnectedDevices        		   = new Vector();

//-------------------------------------------------
	JLabel main_imageLabel = new JLabel();
	static boolean doubleEvent = false;
	static long previousMess = 0;
//-------------------------------------------------
	
	NewTopology NTop = new NewTopology();
	
	
////////////////////////////////////////////////  TOPOLOGY   /////////////////////////////////////////////////
    public static int TopCommand     = -1;
	/**
	 * The index of the selected node in DevVector. -1 means none is selected.
	 */
	public static int TOP_DEVID      = -1;
////////////////////////////////////////////////////////////////////////////////////////////////////////////   

    void RebootDevice(int comm)
    {
    	try
    	{
			AP ap                  = new AP();
			NetSettings NetSets    = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev    = TOP_DEVID;
			ap					   = ((NetDevice)(DevVector.get(IdOfSelectedDev))).AccessPoint;
			NetSets                = ((NetDevice)(DevVector.get(IdOfSelectedDev))).netSettings;
			AP_Tab.set_AP_Tabbed_DevID(((NetDevice)(DevVector.get(IdOfSelectedDev))).devID);
			SNMPSets               = ((NetDevice)(DevVector.get(IdOfSelectedDev))).snmpSettings;
			ICP_Header Head        = new ICP_Header();
			Head.cmdID 			   = ICP_IDs.REBOOT; 
    		byte Data[] 		   = new byte[1];
    		Data[0]				   = (byte)comm;					
			// The payload size goes into two bytes, low byte first; a 1-byte payload gives
			// sizeOfPayload = {1, 0}.
			Head.sizeOfPayload[0]  = (byte)((Data.length)&0xFF);
			Head.sizeOfPayload[1]  = (byte)(((Data.length)&0xFF00)>>>8);
			// The updater is assigned before CommitCommand so that this command's handler, not one
			// left by an earlier command, reports the result.
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus(); // Throws Exception if there is Error
						AP_Tab.UpdateStatusBar("Reboot scheduled succesfully",false);
					} catch (ICP_Exception ex)
					  {
					    // A question from the device: yes reboots with option 1, no with option 2
					    if(ex.getError().endsWith("?")==true)
						{
							// The device replied with a question, so the reboot is sent again with
							// option 1 for yes or 2 for no. The new call installs its own updater.
							int ret = OptionDialog.yesnocancel(ex.getError());
		        			if(ret==JOptionPane.YES_OPTION) RebootDevice(1);
		        			else if(ret==JOptionPane.NO_OPTION) RebootDevice(2);
		        				 else AP_Tab.UpdateStatusBar("Reboot scheduling canceled",false);
								 
    						return;
						}
    					OptionDialog.ok(ex.getError());
					    AP_Tab.UpdateStatusBar("Reboot scheduling failed", false);
					  }
				}
			};
			// A null reply ends here without the "Scheduling" status. Otherwise the updater
			// reports the outcome later.
			byte ha[] = NetSets.CommProt.CommitCommand(Data,Head);
    		if (ha==null)
    		{
    			return;
    		}
    		else AP_Tab.UpdateStatusBar("Scheduling reboot of "+NetSets.IP_Address,true);
 
    	} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }	
    //*****************************************************************************************************************************************//
 	//
 	void SaveConfig()
    {
    	try
    	{
			AP ap                  = new AP();
			NetSettings NetSets    = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev    = TOP_DEVID;
			ap					   = ((NetDevice)(DevVector.get(IdOfSelectedDev))).AccessPoint;
			NetSets                = ((NetDevice)(DevVector.get(IdOfSelectedDev))).netSettings;
			AP_Tab.set_AP_Tabbed_DevID(((NetDevice)(DevVector.get(IdOfSelectedDev))).devID);
			SNMPSets               = ((NetDevice)(DevVector.get(IdOfSelectedDev))).snmpSettings;
			// SaveConfig calls SoftfinalizeTCPCons and then re-initializes before sending.
			// SaveConfigNoInit sends over whatever connection already exists.
			SoftfinalizeTCPCons();
			NetSets.CommProt.Initialize(NetSets);  		
			ICP_Header Head        = new ICP_Header();
			Head.cmdID 			   = ICP_IDs.SAVE_CONFIG; 
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus(); // Throws Exception if there is Error
						AP_Tab.UpdateStatusBar("Configuration saved succesfully",false);
					} catch (ICP_Exception ex)
					  {
					    OptionDialog.ok(ex.getError());
					    AP_Tab.UpdateStatusBar("Configuration save failed", false);
					  }
				}
			};
			byte ha[] = NetSets.CommProt.CommitCommand(null,Head);
    		if (ha==null)
    		{
    			return;
    		}
			else AP_Tab.UpdateStatusBar("Saving current configuration of "+NetSets.IP_Address,true);
    	} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }
	//
	void SaveConfigNoInit()
    {
    	try
    	{
			AP ap                  = new AP();
			NetSettings NetSets    = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev    = TOP_DEVID;
			ap					   = ((NetDevice)(DevVector.get(IdOfSelectedDev))).AccessPoint;
			NetSets                = ((NetDevice)(DevVector.get(IdOfSelectedDev))).netSettings;
			AP_Tab.set_AP_Tabbed_DevID(((NetDevice)(DevVector.get(IdOfSelectedDev))).devID);
			SNMPSets               = ((NetDevice)(DevVector.get(IdOfSelectedDev))).snmpSettings;
			ICP_Header Head        = new ICP_Header();
			Head.cmdID 			   = ICP_IDs.SAVE_CONFIG; 
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus(); // Throws Exception if there is Error
						AP_Tab.UpdateStatusBar("Configuration saved succesfully",false);
					} catch (ICP_Exception ex)
					  {
					    // matches() must match the whole text, so only an error that is exactly
					    // "Connection Closed" gets this hint.
					    if(ex.getError().matches("Connection Closed"))
						{
							OptionDialog.ok("Action is accessible only through \nAdvanced configuration panel");
					    	AP_Tab.UpdateStatusBar("Configuration save failed", false);
					    	return;
						}
						OptionDialog.ok(ex.getError());
					    AP_Tab.UpdateStatusBar("Configuration save failed", false);
					  }
				}
			};
    		byte ha[] = NetSets.CommProt.CommitCommand(null,Head);
    		if (ha==null)
    		{
    			return;
    		}
			else AP_Tab.UpdateStatusBar("Saving current configuration of "+NetSets.IP_Address,true);
    	} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }
		
	  //*****************************************************************************************************************************************//
	/**
     * Refreshes the topology view of the selected node.
     */
	public void UpdateNode()
	{
		// TOP_DEVID is -1 until a node is selected, and get(-1) throws. This method has no catch,
		// so the exception reaches the calling handler's catch.
		NetDevice netDev = (NetDevice) DevVector.get(TOP_DEVID);
		CellView scell = NTop.graph.getGraphLayoutCache().getMapping(netDev.vertex,false);
		if (scell!=null) 
		{
			ParseUtil.debug("REFRESH");
			scell.refresh(true);
			scell.update();
		  NTop.graph.repaint();
		} else ParseUtil.debug("NULL");  
	}
	void ConnSettsOK()
	{
		try {
			CSDlg.currentDevID = TOP_DEVID;
			// A result of 0 stops before the node is edited and before the dialog closes.
			if (CSDlg.BasSetsSubmit()==0) return;
			NTop.EditIkarusNode(TOP_DEVID,CSDlg.jTextAlias.getText());
			UpdateNode();
			CSDlg.dispose();
	   } catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
	void ConnSettsCancel()
	{
		try {
			CSDlg.dispose();
		} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
	void ConnSettsSubmit()
	{
		try {
			CSDlg.currentDevID = TOP_DEVID;
			if (CSDlg.BasSetsSubmit()==0) return;
			NTop.EditIkarusNode(TOP_DEVID,CSDlg.jTextAlias.getText());
			UpdateNode();
	   } catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
	public void jDecodeNodeAction(ActionEvent e)
	{			
		// Ignore a second event carrying the same timestamp
		if(previousMess==e.getWhen()) doubleEvent=true;
		else doubleEvent=false;
		previousMess = e.getWhen();
		if(doubleEvent) return;
		switch (TopCommand)
		{	    
	    	case 1  : TopInsertNewNode();	    			    	
	    	break;
	    	default : break;
		} 
	}
	//
	public void EditConneLabel()
	{
		try {
			ConneLabelDlg CL = new ConneLabelDlg(this);			
			ConnectedPair CPList = (ConnectedPair)ConnectedDevices.get(TOP_DEVID);
			CL.jTextFieldBrName.setText(CPList.ConneAlias);
			Dimension dlgSize = CL.getPreferredSize();
			Dimension frmSize = getSize();
			Point loc = getLocation();
			// This centres the dialog over the frame. A frame 800 wide and a dialog 300 wide give
			// x = 250 + loc.x.
			CL.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			CL.setModal(true);
			CL.pack();
	        // The dialog is modal, so show() blocks until it closes. The label text is read
	        // afterwards.
	        CL.show();
	        NTop.EditLabel(CL.jTextFieldBrName.getText());
		    repaint();
		} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
    public void TopInsertNewNode()
    {
    	try {
		    Dimension dlgSize = InsertNodedlg.getPreferredSize();
		    Dimension frmSize = getSize();
		    Point loc = getLocation();
		    InsertNodedlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		    InsertNodedlg.setModal(true);
		    InsertNodedlg.pack();
	        // The dialog is a reused field, so its fields are cleared before each showing.
	        InsertNodedlg.resetFields();
	        InsertNodedlg.show();	    
    	} catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }	
	void TOP_AdvSets_actionPerformed()
	{
		try {
			AP ap                  = new AP();
			NetSettings NetSets    = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev    = TOP_DEVID;
			ap					   = ((NetDevice)(DevVector.get(TOP_DEVID))).AccessPoint;
			NetSets                = ((NetDevice)(DevVector.get(TOP_DEVID))).netSettings;
			NetSets.CommProt.Initialize(NetSets);
			AP_Tab.set_AP_Tabbed_DevID(IdOfSelectedDev);
			SNMPSets               = ((NetDevice)(DevVector.get(TOP_DEVID))).snmpSettings;
			IdOfSelectedDev        = TOP_DEVID;
			NetSets                = ((NetDevice)(DevVector.get(IdOfSelectedDev))).netSettings;
			if(SingleUnit<0)
			{
			}
			// Initialize has already run, so an inactive protocol or a missing socket means the
			// connection failed. A non-null String_Error reports it as an authorization failure.
			if (!NetSets.CommProt.isActive() || NetSets.CommProt.clientSocket==null) {
				if(SocketOpener.String_Error!=null) AP_Tab.UpdateStatusBar("Authorization to "+ap.AP_Graphic.alias+" failed",false);
				else AP_Tab.UpdateStatusBar("Connection to "+ap.AP_Graphic.alias+" failed",false); 
				return;
			}
			// A negative status aborts while the topology view is still shown.
			int status = AP_Tab.fixAdvbyVendor(NetSets.VendorID);
			if(status<0) {
				AP_Tab.UpdateStatusBar("Connection to "+ap.AP_Graphic.alias+" failed // Incompatible Device",false);  
				return;
			}
			// The old view is removed only after the connection and vendor checks pass, so a
			// failure leaves the screen unchanged.
			remove(main_imageLabel);
			jTabbedPane1.removeAll();
			this.remove(jTabbedPane1);
			this.contentPane.repaint();
			new RoutingSNMPFuncs();
			AP_TabbedPane.AdvancedWless = true;
			AP_Tab.ResetMatrices();
			AP_Tab.resetIfaceFields();
			// Every sub-tab gets the same device index before its reset below.
			AP_Tab.BWMgr.set_BWMgmt_DevID(IdOfSelectedDev);
			AP_Tab.FWPnl.set_FireWall_DevID(IdOfSelectedDev);
			AP_Tab.NATTab.set_NAT_DevID(IdOfSelectedDev);
			AP_Tab.DHCPTab.set_DHCP_DevID(IdOfSelectedDev);
			AP_Tab.WANTab.set_WAN_DevID(IdOfSelectedDev);
			AP_Tab.SNMPTab.set_BWMgmt_DevID(IdOfSelectedDev);
			AP_Tab.PPPoETab.set_BWMgmt_DevID(IdOfSelectedDev); 
			AP_Tab.HotSpot.setHotSpotDevid(IdOfSelectedDev);
			AP_Tab.WlTab.set_Wless_DevID(IdOfSelectedDev);
			
			AP_Tab.WlTab.ResetAdvWless();
			AP_Tab.NetStatsG.resetgraph();
			AP_Tab.FWPnl.ResetFWPanel();
			AP_Tab.NATTab.resetNatTab();
			AP_Tab.BWMgr.ResetBWTab();
			AP_Tab.GetBulkIP();
			// Rebuild the interface tree from the device's interfaces
			((DefaultMutableTreeNode)AP_Tab.dtm.getRoot()).removeAllChildren(); 
			// removeAllChildren does not notify the tree model, so reload is needed before new
			// nodes are inserted.
			AP_Tab.dtm.reload(); 
			AP_Tab.IfacesTree.repaint();
			for (int i=0;i<NetSets.Ifaces.size();i++)
			{
				DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
				// Each interface goes in at index 0, so the tree lists them in reverse order of
				// Ifaces.
				AP_Tab.dtm.insertNodeInto(currentIface,AP_Tab.root,0);
				for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++) {
					AP_Tab.dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface)(((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j))).IfaceName),currentIface,j);
				}
				for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.size();j++) {
					// Virtual interfaces are also inserted at index j, which places them ahead of
					// the slaves already added. With slaves [s0, s1] and virtual [v0], the
					// children end up [v0, s0, s1].
					AP_Tab.dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface)(((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.get(j))).IfaceName),currentIface,j); 
				} 
			}
			AP_Tab.IfacesTree.repaint();
	
			AP_Tab.jTabbedAP.setSelectedIndex(0);
			AP_Tab.jConfTabs.setSelectedIndex(0);
			jTabbedPane1.add(AP_Tab.jTabbedAP,"Advanced Configuration of node:   \" "+((NetDevice)DevVector.get(IdOfSelectedDev)).AccessPoint.AP_Graphic.alias+" \"");
			contentPane.add(jTabbedPane1,"Center"); 
			this.contentPane.doLayout(); 
			AP_Tab.jTabbedAP.requestFocus();
			// False means the single-unit view is now showing.
			TopologyView = false;
	   } catch (Exception ex) { WlessLogger.LogAndMail(ex); }
	}
	
}
