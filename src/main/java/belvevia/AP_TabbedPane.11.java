package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class AP_TabbedPane implements TreeSelectionListener
{

	Frame LocalParent;
	IfaceMatrixDlg IfaceMatrix;
	DefaultTreeModel dtm = new DefaultTreeModel(root);
	JTree IfacesTree = new JTree(dtm);

	

	/**
	 * Shared by every instance and used as the index into BelveVia_MainFrame.DevVector, so it
	 * must hold a valid device index before any of the methods below run.
	 */
	static int localdevID = -1;

	
	/* IP Networking - Start */
	JTabbedPane jTabbedPaneIP = new JTabbedPane();
	
	/**
	 * Rebuilds the device's policy rules from the last received frame. Each rule record is 35
	 * bytes: four 4-byte addresses, a 16-byte interface name, then flow mark, action and table id
	 * bytes. Rule i therefore starts at 1 + 35*i, so the third rule starts at 71.
	 */
	public void ParseGetRules() throws ICP_Exception
	{
		try
		{
		
			int DeviceIndex = localdevID;
			NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
			/* Creating a local copy of the buffer without the 10 first 8-bit wide fields */
			char[] BufferCopyChar  = new char[ICP.BytesRec];
			byte[] BufferCopyByte  = new byte[ICP.BytesRec];
			try
			{
				// The first 10 received bytes are skipped. If this copy fails, the method returns
				// before the old rules are wiped, so they stay as they were.
				for(int i=0;i<(ICP.BytesRec - 10);i++)
					{
						BufferCopyChar[i] = (char)(ICP.RxBuffer[i+10]);
						BufferCopyByte[i] = (byte)(ICP.RxBuffer[i+10]);
					}
			} catch(Exception ex)
					{return;}
			
									
			// The list is cleared before parsing, so a failure partway through leaves only the
			// rules parsed so far.
			int PrevNumbOfRules = dev.RT_Rules.size();
			for(int i=0; i<PrevNumbOfRules; i++)
			{
				dev.RT_Rules.remove(0); //Wipe out everything
			}	
			
			// Offset 0 holds the rule count, so the records start at 1.
			int currentIndex = 1;
			Integer Naccum = new Integer(0);
			
			// The count is a signed byte, so a count above 127 reads as negative and no rules are
			// parsed.
			for(int i=0;i<BufferCopyByte[0];i++)
			{
				RT_PolicyRule CurrentRule = new RT_PolicyRule();
				CurrentRule.SrcIP = "";
				for(int j=0; j<4; j++)
				{
					CurrentRule.SrcIP_int[j] = (int)(BufferCopyByte[currentIndex++]&0xff);
					CurrentRule.SrcIP += Integer.toString(CurrentRule.SrcIP_int[j]);
					if (j!=3) {CurrentRule.SrcIP += ".";}
				}
				
				CurrentRule.SrcSubnet = "";
				for(int j=0; j<4; j++)
				{
					CurrentRule.SrcSubnet_int[j] = (int)(BufferCopyByte[currentIndex++]&0xff);
					CurrentRule.SrcSubnet += Integer.toString(CurrentRule.SrcSubnet_int[j]);
					if (j!=3) {CurrentRule.SrcSubnet += ".";}
				}
				
				CurrentRule.DstIP = "";
				for(int j=0; j<4; j++)
				{
					CurrentRule.DstIP_int[j] = (int)(BufferCopyByte[currentIndex++]&0xff);
					CurrentRule.DstIP += Integer.toString(CurrentRule.DstIP_int[j]);
					if (j!=3) {CurrentRule.DstIP += ".";}
				}
				
				CurrentRule.DstSubnet = "";
				for(int j=0; j<4; j++)
				{
					CurrentRule.DstSubnet_int[j] = (int)(BufferCopyByte[currentIndex++]&0xff);
					CurrentRule.DstSubnet += Integer.toString(CurrentRule.DstSubnet_int[j]);
					if (j!=3) {CurrentRule.DstSubnet += ".";}
				}
				
				// The name field is always 16 bytes. The name ends at the first zero byte or at 16
				// characters, and currentIndex always advances by the full 16.
				int NameIndex = 0;
				for (int j=currentIndex; j<(currentIndex+16); j++)
				{
					if (BufferCopyByte[j] == 0) {break;}
					else {NameIndex++;}
				}
				String s = CurrentRule.Interface;
				CurrentRule.Interface = String.copyValueOf(BufferCopyChar,currentIndex,NameIndex);  currentIndex += 16;
				
				CurrentRule.FlowMark = Integer.toString(BufferCopyByte[currentIndex++]&0xff);
				
				// Action codes are 0 LookUp, 1 Unreachable and 2 Drop. Any other value becomes
				// "Undefined".
				if ((BufferCopyByte[currentIndex]&0xff)==0)
				{ CurrentRule.Action = "LookUp";}
				else if ((BufferCopyByte[currentIndex]&0xff)==2)
				{ CurrentRule.Action = "Drop";}
				else if ((BufferCopyByte[currentIndex]&0xff)==1)
				{ CurrentRule.Action = "Unreachable";}
				else
				{ CurrentRule.Action = "Undefined";}
				currentIndex++;
				
				// A table id with no matching table leaves the name empty.
				CurrentRule.Table = "";
				for (int j=0; j<((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size(); j++)
				{
					RoutingTableObject RTO = (RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(j);
					if (RTO.TableID == (int)(BufferCopyByte[currentIndex]&0xff))
					{
						CurrentRule.Table = RTO.RT_name;
						break;
					}
				}
				currentIndex++;
				
				// A rule is dropped only when it has no known table and its action is LookUp.
				if (!(CurrentRule.Table.matches("")) || !(CurrentRule.Action.matches("LookUp")))
				{
					dev.RT_Rules.add(CurrentRule);
				}
			}
		} catch(Exception e)
				{throw new ICP_Exception("Error in Rules Frame");}
	
	}

	/**
	 * Serialises every routing table of the device into MainBuffer and returns the count of chars
	 * written, or 0 on any exception. Per table: id, 16-char name, entry count (18 chars), then 33
	 * chars per entry. One table with two entries gives 18 + 66 = 84.
	 */
	int BuildRoutesFrame(char[] MainBuffer)
	{
		try
		{
			int[] LocalBuffer = new int[MainBuffer.length]; /* Stores the Routing Entries from ALL Tables */
			int BuffIndex = 0;
			NetSettings NetSets = new NetSettings(); NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			ArrayList ListOfTables = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
			for (int Tables=0; Tables<ListOfTables.size(); Tables++)
			{
				RoutingTableObject RTO = (RoutingTableObject)ListOfTables.get(Tables);
				int NumberOfRouteEntries = RTO.RT_Entries.size();
				LocalBuffer[BuffIndex] = RTO.TableID; BuffIndex++;
				
				char[] TableName = new char[16];
				TableName = RTO.RT_name.toCharArray();
				for (int k=0; k<TableName.length; k++) {LocalBuffer[BuffIndex++] = (int) TableName[k];}
				// Shorter names leave zeros, since new int arrays start zeroed.
				BuffIndex += (16 - TableName.length);
				LocalBuffer[BuffIndex] = NumberOfRouteEntries; BuffIndex++;
							
				for (int i=0; i<NumberOfRouteEntries; i++)
				{
					RoutingTableEntry RTE = ((RoutingTableEntry)RTO.RT_Entries.get(i));
					for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) RTE.DestIP_int[j];}
					for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) RTE.DestSubnet_int[j];}
					for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) RTE.GateWay_int[j];}
					for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) RTE.PreferredSrc_int[j];}
					
					Integer tmp = new Integer(0);
					// Distance is stored as text, so a non-numeric value throws and the method
					// returns 0.
					LocalBuffer[BuffIndex++] = (int) Integer.parseInt(RTE.Distance);

					char[] IfaceName = new char[16];
					IfaceName = RTE.Interface.toCharArray();
					for (int k=0; k<IfaceName.length; k++) {LocalBuffer[BuffIndex++] = (int) IfaceName[k];}
					BuffIndex += (16 - IfaceName.length);
				}
			}
			// MainBuffer is written only after the whole frame is built, so it is unchanged when 0
			// is returned.
			for(int i=0; i<BuffIndex; i++) { MainBuffer[i] = (char)(LocalBuffer[i]); }
			return BuffIndex;
		} catch (Exception ex) {ex.printStackTrace(); return 0;}
}

	/**
	 * Writes the rules in the same 35-char record layout that ParseGetRules reads, after a leading
	 * count. Two rules give 1 + 70 = 71 chars.
	 */
	int BuildRulesFrame(char[] MainBuffer)
	{
			int[] LocalBuffer = new int[MainBuffer.length]; /* Stores the IP Entries */
			int BuffIndex = 0;
			ArrayList RulesList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
			int NumOfEntries = RulesList.size();
			
			LocalBuffer[BuffIndex] = NumOfEntries; BuffIndex++;
			for (int i=0; i<NumOfEntries; i++)
			{
				RT_PolicyRule CurrentRule = (RT_PolicyRule) RulesList.get(i);
				
				for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) CurrentRule.SrcIP_int[j];}
				for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) CurrentRule.SrcSubnet_int[j];}
										
				for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) CurrentRule.DstIP_int[j];}
				for (int j=0; j<4; j++) {LocalBuffer[BuffIndex++] = (int) CurrentRule.DstSubnet_int[j];}
				
				char[] IfaceName = new char[16];
				IfaceName = CurrentRule.Interface.toCharArray();
				for (int k=0; k<IfaceName.length; k++) {LocalBuffer[BuffIndex++] = (int) IfaceName[k];}
				BuffIndex += (16 - IfaceName.length);
				
				LocalBuffer[BuffIndex++] = 0; // flow mark is always sent as 0
				if (CurrentRule.Action.matches("LookUp")) { LocalBuffer[BuffIndex++] = 0; }
				else if (CurrentRule.Action.matches("Unreachable")) { LocalBuffer[BuffIndex++] = 1; }
				else if (CurrentRule.Action.matches("Drop")) { LocalBuffer[BuffIndex++] = 2; }
				else { LocalBuffer[BuffIndex++] = 0; } 
				
				// Stays -1 when no table name matches. When several match, the last one wins.
				int TableID = -1;
				for (int j=0; j<((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size(); j++)
				{
					RoutingTableObject RTO = (RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(j);
					if (RTO.RT_name.matches(CurrentRule.Table)) {TableID = RTO.TableID;}
				}
				LocalBuffer[BuffIndex++] = TableID;	
			}	
			for(int i=0; i<BuffIndex; i++) { MainBuffer[i] = (char)(LocalBuffer[i]); }
			return BuffIndex;
	}
	/* IP Networking - End */


	void jButtonCreateNewVirt_actionPerformed(ActionEvent e)
	{
		NetSettings NetSets = new NetSettings(); NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		NetIface SelIface=null;
		
		DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
				
		try
		{
			for (int i = 0; i< NetSets.Ifaces.size(); i++)
			{
				if ( ((String)dmtn.getUserObject()).matches( ((NetIface)NetSets.Ifaces.get(i)).IfaceName ) )
					{ SelIface = ((NetIface)NetSets.Ifaces.get(i)); }
			}
		} catch (Exception ex) {return;}
		
		try
		{
			SelIface.status = true;
		} catch (Exception ex) {return;}
		NetIface newVirtual = new NetIface();
		newVirtual.status = true;
		// Picks the lowest free suffix from 1 upward, so a name freed by a deletion is reused.
		if (SelIface.VirtualIfaces.size() != 0)
		{
			int index = 0;
			while (true)
			{
				index++;
				newVirtual.IfaceName = 	SelIface.IfaceName + "[" + Integer.toString(index) + "]";
				boolean match = false;
				for (int j = 0; j<SelIface.VirtualIfaces.size(); j++)
				{
					if ( ((NetIface)SelIface.VirtualIfaces.get(j)).IfaceName.equalsIgnoreCase(newVirtual.IfaceName) ) { match = true; break; }
				}
				if (!match) {break;}
			}
		}
		else { newVirtual.IfaceName = 	SelIface.IfaceName + "[" + Integer.toString(SelIface.VirtualIfaces.size()+1) + "]"; }
		newVirtual.IfaceKind = 6;
		newVirtual.Subnet_int[0] = 255; newVirtual.Subnet_int[1] = 255; newVirtual.Subnet_int[2] = 255; newVirtual.Subnet_int[3] = 0;
		SelIface.VirtualIfaces.add(newVirtual);
		// The rows must be saved before the tree is cleared and reloaded, which drops the
		// selection.
		int[] sel = IfacesTree.getSelectionRows();
		((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
		UpdateTreeEntries();
		dtm.reload();
		IfacesTree.expandRow(sel[0]);
		IfacesTree.setSelectionRows(sel);

	}

	void jButtonDelVirt_actionPerformed(ActionEvent e)
	{
		NetIface VirtualIface = null;
		try
		{
			DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
			NetSettings NetSets = new NetSettings(); NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			
			if (dmtn == null) { return; }
			
			String SelectedIfaceName = (String) dmtn.getUserObject();
			int mainIfSize = NetSets.Ifaces.size();
			for (int i=0; i<mainIfSize; i++)
			{
				int VirtualIfSize = ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.size(); 
				for (int j=0; j<VirtualIfSize; j++)
				{
					if ( ((NetIface)( ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces ).get(j)).IfaceName.equalsIgnoreCase(SelectedIfaceName) )
					{
						VirtualIface = (NetIface)( ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces ).get(j);
						// The interface is only flagged, not removed from VirtualIfaces, so it
						// keeps its name slot.
						VirtualIface.status = false;
						VirtualIface.GHOST = true;
					}
				}
			} /* END OF searching which Interface to be deleted */
			int[] sel = IfacesTree.getSelectionRows();
			((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
			UpdateTreeEntries();
			dtm.reload();
			IfacesTree.expandRow(sel[0]);
			IfacesTree.setSelectionRow(sel[0]);
		} catch (Exception ex) {WlessLogger.LogAndMail(ex);}
	}

	void jButtonSubmit_actionPerformed(ActionEvent e)
	{
		// Only tabs 0 to 2 submit anything. Any other tab does nothing.
		if (jTabbedPaneIP.getSelectedIndex() == 0)
		{
			InterfaceSubmit();
		}
		else if (jTabbedPaneIP.getSelectedIndex() == 1)
		{
			RouteSubmit();
		}
		else if (jTabbedPaneIP.getSelectedIndex() == 2)
		{
			DynRouteSubmit();
		}
	}

	void jButtonRefresh_actionPerformed(ActionEvent e)
	{
		NetSettings NetSets = new NetSettings();
		UpdateStatusBar("Retrieving IP settings", true);
		GetBulkIP();
	}

	void jButtonMatrixView_actionPerformed(ActionEvent e)
	{
		try
		{

			/* THE CODE BELOW IS FOR Centering the modal frame AND making it Modal */
			Dimension dlgSize = IfaceMatrix.getContentPane().getSize();
			Dimension frmSize = LocalParent.getSize();
			Point loc = LocalParent.getLocation();
			// Centres the dialog over the parent, using its content size from before pack.
			IfaceMatrix.setLocation((frmSize.width  - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			IfaceMatrix.UpdateMatrixView();
			IfacesTree.setSelectionRow(0);
			IfaceMatrix.setModal(true);		
			IfaceMatrix.pack();
			IfaceMatrix.show();
		} catch (Exception ex) {WlessLogger.LogAndMail(ex);}

	}

}
