package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Controller behind the device's network tabs. It edits the settings of the device at localdevID
 * in BelveVia_MainFrame.DevVector in place and rebuilds the interface tree, routing table and
 * policy rule views from them.
 */
public class AP_TabbedPane implements TreeSelectionListener
{
    Frame LocalParent;
    
    AddBrDlg AddBrDialog;
    AddRT_Table AddRTableDlg;
    AddRTRuleDlg AddRuleDlg;
    AddIfaceToBrDlg AddIfToBrDlg;
    
    RoutingTableModel RT = new RoutingTableModel();
    RT_PolicyRuleModel RTRules = new RT_PolicyRuleModel();
    
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("InterFaces");
    DefaultTreeModel dtm = new DefaultTreeModel(root);
    JTree IfacesTree = new JTree(dtm);
    
    /**
     * Shared by all instances. It must hold a valid DevVector index before any handler runs: with
     * -1, every lookup throws and the handler only logs the error.
     */
    static int localdevID = -1;  
    
    JTable jTable1 = new JTable(RT);
    JTable jTableRTRules = new JTable(RTRules);
    JComboBox jComboBoxRT_Table = new JComboBox();
    
    JTextField jTextDefGW3 = new JTextField();
    JTextField jTextDefGW4 = new JTextField();
    JTextField jTextDefGW2 = new JTextField();
    JTextField jTextDefGW1 = new JTextField();
    
    DHCP_Tab DHCPTab = new DHCP_Tab();
    WAN_Tab WANTab = new WAN_Tab();
    DynRoutingPanel RoutePanel = new DynRoutingPanel();
    
    
    JCheckBox jCheckBoxIPFWD = new JCheckBox();
    JTextField jTextDNS1 = new JTextField();
    JTextField jTextDNS2 = new JTextField();
    JTextField jTextDNS3 = new JTextField();
    JTextField jTextDNS4 = new JTextField();
    JTextField jTextDNS5 = new JTextField();
    JTextField jTextDNS6 = new JTextField();
    JTextField jTextDNS7 = new JTextField();
    JTextField jTextDNS8 = new JTextField();
    
  
  /**
   * Creates a routing table named from the dialog and gives it the highest free ID counting down
   * from 254.
   */
  void jButtonSubmitNewRTTable_actionPerformed(ActionEvent e) 
  {
          
      try
      {
          RoutingTableObject RT = new RoutingTableObject();
          RT.RT_name = AddRTableDlg.jTextFieldTableName.getText();
          
          boolean IDSET = true;
          int TestedID = 0;
          int count = 0;
          int InitID = 254;
          
          // Tries 254, 253, ... until an ID differs from every existing TableID. With no tables,
          // 254 is taken at once. With tables 254 and 253 it yields 252.
          while (IDSET)
          {
              count = 0;
              TestedID = InitID--;        
              
              if(((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size() == 0) {IDSET = false;} //No Rtables found
              
              for(int i = 0; i < ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size(); i++)
              {
                  // count reaches the table count only if no table uses TestedID, so one match
                  // moves the search to the next lower ID.
                  if (TestedID != ((RoutingTableObject) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).TableID) count++;
                  
                  if (count == ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size())
                  {   
                      //Get the ID by Brute Force..
                      IDSET = false;
                      break;
                  }
              }
          }
          
          RT.TableID = TestedID;
          ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.add(RT); //Add new table to routing tables
          
          // Both combo boxes are refilled in RT_Tables order. The rule dialog's list has the
          // placeholder at index 0, so its indices are one higher than the table list's.
          jComboBoxRT_Table.removeAllItems();
          AddRuleDlg.jComboBoxTable.removeAllItems();
          AddRuleDlg.jComboBoxTable.addItem("-----"); //Placeholder entry for no table

          for(int i = 0; i < ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size(); i++)
          {
             jComboBoxRT_Table.addItem(((RoutingTableObject) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).RT_name);
             AddRuleDlg.jComboBoxTable.addItem(((RoutingTableObject) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).RT_name);
          }
          
          jComboBoxRT_Table.setSelectedItem(RT.RT_name);
          AddRTableDlg.cancel();
       }
       catch(Exception ex)
       {
            WlessLogger.LogAndMail(ex);
       }
 		
  }
  
  
  
  void jButtonSubmitNewBr_actionPerformed(ActionEvent e) 
  {
    
      try
      {
            NetSettings NetSets = new NetSettings();
            // This is a reference to the device's own settings, so adding to Ifaces changes the
            // device directly.
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            for (int i = 0; i < NetSets.Ifaces.size(); i++)
            {
               // matches() treats the typed name as a regular expression and needs the whole
               // existing name to match it.
               if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(AddBrDialog.jTextFieldBrName.getText()))
               {
                  // A duplicate is checked before the "br" prefix and resets the field to that
                  // prefix.
                  OptionDialog.ok("Duplicated bridge name");
                  AddBrDialog.jTextFieldBrName.setText("br");
                  return;
               }
            }

            if (! AddBrDialog.jTextFieldBrName.getText().startsWith("br"))
            {
                  OptionDialog.ok("Set a valid bridge name starting with br");
                  return;
            }

            
            AddIfToBrDlg.jComboBoxBr.addItem(AddBrDialog.jTextFieldBrName.getText());
            AddBrDialog.cancel();
            
            //Add the new bridge to the interface list
            NetIface NewIface = new NetIface(); 
            NewIface.IfaceName = AddBrDialog.jTextFieldBrName.getText();
            // Kind 1 marks a bridge. The import dialog offers kind-1 interfaces even when they
            // have no slaves.
            NewIface.IfaceKind = 1;
            NewIface.status = true;
            
            NetSets.Ifaces.add(NewIface);
            
            ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
            // removeAllChildren sends no model events, so reload() must follow the rebuild or the
            // JTree keeps showing stale nodes.
            UpdateTreeEntries();
            dtm.reload();
        }
        catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
        
    }
    
    /**
     * Rebuilds the sibling tabs and this tab from the device settings. It does not clear its own
     * root, so callers must do that first or every interface shows up twice.
     */
    void UpdateTreeEntries()
    {
           try
           {
               ((DefaultMutableTreeNode)DHCPTab.dtm.getRoot()).removeAllChildren();//Remove all current DHCP NODES                       
               DHCPTab.UpdateTreeEntries();
               DHCPTab.dtm.reload();
               
               ((DefaultMutableTreeNode)WANTab.dtm.getRoot()).removeAllChildren();//Remove all current WAN NODES                       
               WANTab.UpdateTreeEntries();
               WANTab.dtm.reload();
               
               ((DefaultMutableTreeNode)RoutePanel.dtm.getRoot()).removeAllChildren();//Remove all current routing NODES                       
               RoutePanel.UpdateTreeEntries();
               RoutePanel.dtm.reload();
                   
               NetSettings NetSets = new NetSettings();
               NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
               
               Integer convint = new Integer(0);
               
               jCheckBoxIPFWD.setSelected(NetSets.IP_FWD);
               
               // The gateway and DNS servers are stored as four octets each and shown one per text
               // field.
               jTextDefGW1.setText(Integer.toString(NetSets.GW_char[0]));
               jTextDefGW2.setText(Integer.toString(NetSets.GW_char[1]));
               jTextDefGW3.setText(Integer.toString(NetSets.GW_char[2]));
               jTextDefGW4.setText(Integer.toString(NetSets.GW_char[3]));
               
               // When DNS is disabled, the DNS fields keep whatever text they had.
               if (IkarusStaticConf.DNS_ENABLE)
               {
                   jTextDNS1.setText(Integer.toString(NetSets.DNS1_char[0]));
                   jTextDNS2.setText(Integer.toString(NetSets.DNS1_char[1]));
                   jTextDNS3.setText(Integer.toString(NetSets.DNS1_char[2]));
                   jTextDNS4.setText(Integer.toString(NetSets.DNS1_char[3]));

                   jTextDNS5.setText(Integer.toString(NetSets.DNS2_char[0]));
                   jTextDNS6.setText(Integer.toString(NetSets.DNS2_char[1]));
                   jTextDNS7.setText(Integer.toString(NetSets.DNS2_char[2]));
                   jTextDNS8.setText(Integer.toString(NetSets.DNS2_char[3]));
               }

               for (int i = 0; i < NetSets.Ifaces.size(); i++)
               {
                  DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
                  // Each interface goes in at index 0, so the tree lists them in reverse of
                  // Ifaces.
                  dtm.insertNodeInto(currentIface, root, 0);

                  for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
                  {
                     dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName), currentIface, j);
                  }

                  int NO_HOLES = 0;
                  // Virtual interfaces go in from index 0 after the slaves, so they end up above
                  // them. GHOST entries are skipped.
                  for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.size(); j++)
                  {
                     try
                     {
                        if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.get(j)).GHOST == false)
                        {
                           // NO_HOLES counts only the nodes actually inserted. An index past the
                           // child count would make insertNodeInto throw.
                           dtm.insertNodeInto(new DefaultMutableTreeNode(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.get(j)).IfaceName), currentIface, NO_HOLES);
                           NO_HOLES++;
                        }
                     } 
                     catch (Exception ex)
                     {
                        // A failure here skips one virtual interface but keeps the rest of the
                        // tree.
                        ex.printStackTrace();
                     }
                  }
               }
           }
           catch(Exception ex)
           {
               WlessLogger.LogAndMail(ex);
           }
         
    }
    
      
     /**
      * Shows the entries of the first table whose name matches SelectedTableName as a regular
      * expression.
      */
     void UpdateRouteEntries(String SelectedTableName)
      {
           try
           {
                 
                ArrayList ListOfTables = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
               
               
                RoutingTableObject SelectedTable = null;
                
                if (SelectedTableName == null) return;//Empty combo box
                
                 for (int i = 0; i < ListOfTables.size(); i++)
                 {
                     if(((RoutingTableObject)ListOfTables.get(i)).RT_name.matches(SelectedTableName))
                     {
                        SelectedTable = (RoutingTableObject) ListOfTables.get(i);
                        break;
                     }
                 }
                 
                 // If no table matches, the view keeps the rows it already had.
                 if (SelectedTable == null) return;
                
                 
                 // The row count is read once and row 0 is removed each time, because the rows
                 // shift up after every removal.
                 int rowCount = RT.getRowCount();
                       
                 for(int i = 0; i < rowCount; i++)
                 {
                     RT.removeRow(0);
                 }
                         
                for (int i = 0; i < SelectedTable.RT_Entries.size(); i++)
		{
                        Vector TableEntry = new Vector();
					
			RoutingTableEntry CurrentEntry = (RoutingTableEntry)SelectedTable.RT_Entries.get(i);
						
			// Values are added in column order: destination, subnet, gateway, preferred source,
			// distance, interface.
			TableEntry.add(CurrentEntry.DestIP);
			TableEntry.add(CurrentEntry.DestSubnet);
			TableEntry.add(CurrentEntry.GateWay);
                        TableEntry.add(CurrentEntry.PreferredSrc);
			TableEntry.add(CurrentEntry.Distance);
			TableEntry.add(CurrentEntry.Interface);
                        
			
			RT.addRow(TableEntry);			
                        RT.fireTableDataChanged();
			this.jTable1.setModel(RT);
		}
                     
                     
                
                  
            }
           catch(Exception ex)
           {
               WlessLogger.LogAndMail(ex);
           }
         
    }
    
     /**
      * Refills the policy rule table from the device's RT_Rules. Columns run source IP/subnet,
      * destination IP/subnet, interface, action, table.
      */
     void UpdateRuleEntries()
     {
        try
    	{
            int rowCount = RTRules.getRowCount();
            for(int i = 0; i < rowCount; i++)
            {
                RTRules.removeRow(0);
            }
            
            NetSettings NetSets = new NetSettings();

            //Read and fill the policy rules table
            
            
            ArrayList RT_Rules = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
           
            for (int i = 0; i < RT_Rules.size(); i++)
            {
                Vector RuleEntry = new Vector();
		RT_PolicyRule CurrentEntry = (RT_PolicyRule)RT_Rules.get(i);
		RuleEntry.add(CurrentEntry.SrcIP);
		RuleEntry.add(CurrentEntry.SrcSubnet);
		RuleEntry.add(CurrentEntry.DstIP);
		RuleEntry.add(CurrentEntry.DstSubnet);
		RuleEntry.add(CurrentEntry.Interface);
		RuleEntry.add(CurrentEntry.Action);
                RuleEntry.add(CurrentEntry.Table);
                RTRules.addRow(RuleEntry);
            }
                        
            jTableRTRules.setModel(RTRules);
            RTRules.fireTableDataChanged();
             
      }
      catch (Exception ex)
      {
          WlessLogger.LogAndMail(ex);
      }
    }
    
    void jButtonRemoveBridge_actionPerformed(ActionEvent e) 
    {
        
        NetIface SlaveIface = null;
        
        try
        {
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)this.IfacesTree.getLastSelectedPathComponent();

            if(dmtn == null)
            {
               OptionDialog.ok("No bridge selected");
            }              
               else    
            {
                  // Only the "br" name prefix tells a bridge apart from other interfaces here.
                  if (((String)dmtn.getUserObject()).startsWith("br") == false)
                  {
                      OptionDialog.ok("Selected Iface is not bridge");
                      return;
                  }
                  //Release the interfaces held by the bridge
                  for (int i = 0; i < NetSets.Ifaces.size(); i++)
                  {
                        if (((String)dmtn.getUserObject()).matches(((NetIface) NetSets.Ifaces.get(i)).IfaceName))
                        {
                                for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++)
                                {     
                                        SlaveIface =  (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                                        // Slaves are appended to the top-level list, so they show
                                        // up again as standalone interfaces. This loop also visits
                                        // them, since its bound is re-read on every pass.
                                        if(SlaveIface != null)  NetSets.Ifaces.add(SlaveIface);
                                } 
                                
                                NetSets.Ifaces.remove(i);
                        }
                  }
               
              ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
              UpdateTreeEntries();
              dtm.reload();
              }
        }
        catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
        
     }
    
    void jButtonImportIfaces_actionPerformed(ActionEvent e)
    {
         try
         {     
             NetSettings NetSets = new NetSettings();
             NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
             
             DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)this.IfacesTree.getLastSelectedPathComponent();
             
             try
             { 
                 // A null selection throws here and is handled by the catch below, which logs it
                 // and does nothing more.
                 if (((String)dmtn.getUserObject()).startsWith("br") == true) 
                 {
                    OptionDialog.ok("Bridge can not be inserted to another bridge");
                    return;
                 }
             }
             catch (NullPointerException ex) //dmtn is null Captured..
             {
                 WlessLogger.LogAndMail(ex);
                 return;
             }
             
             AddIfToBrDlg.jComboBoxBr.removeAllItems();
             
             for (int i = 0; i < NetSets.Ifaces.size(); i++)
             {
                // The dialog offers bridges (kind 1) and any interface that already has slaves.
                if ((((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size() == 0) && (((NetIface) NetSets.Ifaces.get(i)).IfaceKind != 1))
                {

                }
                else
                {
                   AddIfToBrDlg.jComboBoxBr.addItem(((NetIface) NetSets.Ifaces.get(i)).IfaceName);
                }
             }
             
             // With no candidates the dialog is not shown and no message is given.
             if (AddIfToBrDlg.jComboBoxBr.getItemCount() == 0) //No Bridges Availible
             {
                return;
             }
             
             Dimension dlgSize = AddIfToBrDlg.getPreferredSize();
             Dimension frmSize = LocalParent.getSize();
             Point loc = LocalParent.getLocation();
             // Centres the dialog on the parent frame. For an 800x600 frame at (100,50) and a
             // 300x200 dialog, it lands at (350,250).
             AddIfToBrDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
             AddIfToBrDlg.setModal(true);
             AddIfToBrDlg.pack();
             AddIfToBrDlg.show();
         }
         catch(Exception exe)
         {
             WlessLogger.LogAndMail(exe);
         }
        
        
    }
    
        
    void jButtonRemoveIfaces_actionPerformed(ActionEvent e)
    {
        NetIface SlaveIface = null;
        
        try
        {   
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)this.IfacesTree.getLastSelectedPathComponent();
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            if (dmtn == null) return;

            String SelectedIfaceName = (String)dmtn.getUserObject();
            
            // The size is taken once, so interfaces appended below are not scanned in this pass.
            int mainIfSize = NetSets.Ifaces.size();
            
            for (int i = 0; i < mainIfSize; i++)
            {
                int SlaveIfSize = ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();
                
                for (int j = 0; j < SlaveIfSize; j++)
                {
                    if (((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                    {
                        SlaveIface =  (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                        
                        if(SlaveIface != null)
                        {
                            // The slave returns to the top level and is taken out of its master's
                            // list.
                            NetSets.Ifaces.add(SlaveIface);
                            ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.remove(j);
                            // Lowering the bound keeps j within the shortened slave list.
                            SlaveIfSize--; //One item has been removed
                        }
                        
                    }
                }

             }
            
            ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();//Remove all current INTERFACES NODES                        
            UpdateTreeEntries();
            dtm.reload(); 
        } 
        catch (Exception ex) 
        { 
            WlessLogger.LogAndMail(ex);
        }
        
    }
    
   
}
