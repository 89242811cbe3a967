package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Access-point configuration tabs for routes, policy rules, and network and wireless settings. All
 * device data is read from DevVector at localdevID.
 */
public class AP_TabbedPane
    implements TreeSelectionListener  {

  /**
   * Table name whose entries case 2 loads and then selects in the combo.
   */
  static String CurrentTableName = new String();

  static NetIface ParsedIface=null;
  JTabbedPane jTabbedAP = new JTabbedPane();
  Frame LocalParent;
  AddRT_Table AddRTableDlg;
  AddRTRuleDlg AddRuleDlg;
  SiteSurveyDlg SSD;
  AssocStationsDlg ASD;

  /**
   * Shared with the add/edit dialogs: 1000 for a new entry, otherwise the row being edited.
   */
  public static int RowToEdit;
  AddRouteDlg AddRTDlg;
  RoutingTableModel RT = new RoutingTableModel();
  RT_PolicyRuleModel RTRules = new RT_PolicyRuleModel();
  JTabbedPane jConfTabs = new JTabbedPane();

  DefaultTreeModel dtm = new DefaultTreeModel(root);

  static int localdevID = -1;
  JTabbedPane jTabbedPane1 = new JTabbedPane();

  JTable jTable1 = new JTable(RT);
  JTable jTableRTRules = new JTable(RTRules);
  JComboBox jComboBoxRT_Table = new JComboBox();

  JTextField jTextDefGW3 = new JTextField();
  JTextField jTextDefGW4 = new JTextField();
  JTextField jTextDefGW2 = new JTextField();
  JTextField jTextDefGW1 = new JTextField();
  WlessTab WlTab = new WlessTab();
  JCheckBox jCheckBoxIPFWD = new JCheckBox();
  JTextField jTextDNS1 = new JTextField();
  JTextField jTextDNS2 = new JTextField();
  JTextField jTextDNS3 = new JTextField();
  JTextField jTextDNS4 = new JTextField();
  JTextField jTextDNS5 = new JTextField();
  JTextField jTextDNS6 = new JTextField();
  JTextField jTextDNS7 = new JTextField();
  JTextField jTextDNS8 = new JTextField();
  JPanel jPanel3 = new JPanel();
  JLabel jLabelMAC3 = new JLabel();
  JButton jButtonCreateNewVirt = new JButton();
  JButton jButtonDelVirt = new JButton();

  void jButtonAddRoute_actionPerformed(ActionEvent e) {

    try
    {
      // Add sets RowToEdit to 1000, while edit sets it to the selected row index. The shared
      // static value therefore tells the two actions apart.
      RowToEdit=1000;

      if (jTabbedPane1.getSelectedIndex()==0) // routes
      {
        AddRTDlg.ResetEntries();
        Dimension dlgSize = AddRTDlg.getPreferredSize();
        Dimension frmSize = this.LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        // Centers the dialog on the parent. For example, an 800x600 frame at (100,50) and a
        // 300x200 dialog give (350,250). The preferred size is read before pack.
        AddRTDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                         (frmSize.height - dlgSize.height) / 2 + loc.y);
        AddRTDlg.setModal(true);
        AddRTDlg.pack();
        AddRTDlg.show();
      }
      else
      {
        AddRuleDlg.ResetEntries();
        Dimension dlgSize = AddRuleDlg.getPreferredSize();
        Dimension frmSize = LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        AddRuleDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                           (frmSize.height - dlgSize.height) / 2 + loc.y);
        AddRuleDlg.setModal(true);
        AddRuleDlg.pack();
        AddRuleDlg.show();
      }
    }catch   (Exception ex)
    {
    WlessLogger.LogAndMail(ex);
    }
  }//add route
  void jButtonRemoveRoute_actionPerformed(ActionEvent e) {
    try
    {
    if (jTabbedPane1.getSelectedIndex()==0) //routes
    {
      // get selected Routing table //
      // check for index errors //
      if (jTable1.getRowCount()==0) return; // no routes
      if (jTable1.getSelectedRow()<0)
      {
        OptionDialog.ok("No route selected");
        return;
      }
      ArrayList ListOfTables;
      ListOfTables =  ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Tables;

      RoutingTableObject SelectedTable=null;
    // get the selected routing table based on combo item

      String SelectedTableName = (String)jComboBoxRT_Table.getSelectedItem();
      for (int i=0;i<ListOfTables.size();i++)
      {
        // String.matches takes the combo text as a regular expression and must match the whole
        // table name. The first table that matches is used.
        if ( ((RoutingTableObject)ListOfTables.get(i)).RT_name.matches(SelectedTableName))
        {
          SelectedTable = (RoutingTableObject)ListOfTables.get(i);
          break;
        }
      }

    if (SelectedTable==null) return;

    // The list entry is removed before the model row because both calls read the current
    // selection, and removing the model row can shift or clear that selection. This relies on
    // table rows being in the same order as RT_Entries.
    SelectedTable.RT_Entries.remove(jTable1.getSelectedRow());

      RT.removeRow(jTable1.getSelectedRow());
    RT.fireTableDataChanged();

    jTable1.setModel(RT);
    }
    else
    {
      // The selection is checked before the row count, so an empty rule table still shows "No rule
      // selected".
      if (jTableRTRules.getSelectedRow()<0)
      {
        OptionDialog.ok("No rule selected");
        return;
      }
      if (jTableRTRules.getRowCount()==0) return; // no rules

    NetSettings NetSets = new NetSettings();
    ArrayList RT_Rules = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Rules;
    // The device rule list is trimmed before the model row, for the same reason as in the route
    // branch. Both calls read the current selection.
    RT_Rules.remove(jTableRTRules.getSelectedRow());
      RTRules.removeRow(jTableRTRules.getSelectedRow());
    RTRules.fireTableDataChanged();

    jTableRTRules.setModel(RTRules);
    }
    } catch (Exception ex)
  {
    WlessLogger.LogAndMail(ex);
    }
  }//remove route

  void ResetMatrices()
  {
    try {
      jComboBoxRT_Table.removeAllItems(); // removes all of them

    int rowCount = RT.getRowCount();
    for (int i = 0; i < rowCount; i++)
    {
      // Row 0 is removed rowCount times, and the count is taken before the loop, because
      // getRowCount shrinks with each removal.
      RT.removeRow(0);
    }
    RT.fireTableDataChanged();
    jTable1.setModel(RT);

    rowCount = RTRules.getRowCount();
    for (int i = 0; i < rowCount; i++)
    {
      RTRules.removeRow(0);
    }
    RTRules.fireTableDataChanged();
    jTableRTRules.setModel(RTRules);

   // The virtual-interface buttons and label are shown only when the firmware version does not
   // match "1.0.0" and AIREZ is off. In every other case they are removed.
   if (!((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings.FW_Version.matches("1.0.0"))
   {
    if (!IkarusStaticConf.AIREZ)
    {
      jPanel3.add(jButtonCreateNewVirt, null);
      jPanel3.add(jButtonDelVirt, null);
      jPanel3.add(jLabelMAC3, null);
      }
    else
    {
      jPanel3.remove(jButtonCreateNewVirt);
      jPanel3.remove(jButtonDelVirt);
      jPanel3.remove(jLabelMAC3);
    }
    }
    else
      {
      jPanel3.remove(jButtonCreateNewVirt);
      jPanel3.remove(jButtonDelVirt);
      jPanel3.remove(jLabelMAC3);
    }

    // Components were added or removed, so the panel is repainted and laid out again.
    jPanel3.repaint();
    jPanel3.doLayout();

    }catch (Exception ex)
    {
    WlessLogger.LogAndMail(ex);
    }

  }
  void jButtonEditRoute_actionPerformed(ActionEvent e) {

    try
    {
    if (jTabbedPane1.getSelectedIndex()==0) // edit route
    {
      RowToEdit = jTable1.getSelectedRow();
      if (RowToEdit<0)
      {
        OptionDialog.ok("No route selected");
        return;
      }
      AddRTDlg.ResetEntries();

      ArrayList ListOfTables;
      ListOfTables =  ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Tables;
      RoutingTableObject SelectedTable=null;
    // get the selected routing table based on combo item
      String SelectedTableName = (String)jComboBoxRT_Table.getSelectedItem();
      for (int i=0;i<ListOfTables.size();i++)
      {
        if ( ((RoutingTableObject)ListOfTables.get(i)).RT_name.matches(SelectedTableName))
        {
          SelectedTable = (RoutingTableObject)ListOfTables.get(i);
          break;
        }
      }

    // If no table name matched, SelectedTable stays null, and the exception goes to the catch
    // below without opening the dialog.
    RoutingTableEntry NewEntry = (RoutingTableEntry) SelectedTable.RT_Entries.get(jTable1.getSelectedRow());
      AddRTDlg.RestoreFields(NewEntry);
        Dimension dlgSize = AddRTDlg.getPreferredSize();
        Dimension frmSize = this.LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        AddRTDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                           (frmSize.height - dlgSize.height) / 2 + loc.y);
        AddRTDlg.setModal(true);
        AddRTDlg.pack();
        AddRTDlg.show();
    }
    else
    {
      RowToEdit = jTableRTRules.getSelectedRow();
      if (RowToEdit<0) OptionDialog.ok("No rule selected");
      else
      {
      NetSettings NetSets = new NetSettings();
      ArrayList RT_Rules = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Rules;

      RT_PolicyRule NewEntry = (RT_PolicyRule) RT_Rules.get(jTableRTRules.getSelectedRow());
      // The rule dialog's combo is filled only when it is empty. RestoreFields runs after it so
      // the restored values are not cleared by a reset.
      if (AddRuleDlg.jComboRTIface.getItemCount()==0) // fills the combo
      {
      AddRuleDlg.ResetEntries();
      }
      AddRuleDlg.RestoreFields(NewEntry);

        Dimension dlgSize = AddRuleDlg.getPreferredSize();
        Dimension frmSize = this.LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        AddRuleDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                           (frmSize.height - dlgSize.height) / 2 + loc.y);
        AddRuleDlg.setModal(true);
        AddRuleDlg.pack();
        AddRuleDlg.show();
    }
    }
    } catch (Exception ex)
  {
    WlessLogger.LogAndMail(ex);
    }

  }
  void jButtonSubmitRoute_actionPerformed(ActionEvent e) {

  try{
    NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
    SNMP_Settings SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;

    if (jTabbedPane1.getSelectedIndex()==0) // routes
    {
      char[] Buffer = new char[12000];
      int BuffSize= BuildRoutesFrame(Buffer);
      byte[] BufferSized = new byte[BuffSize];
      // Each char is narrowed to its low byte, so the frame builder must only write values 0 to
      // 255.
      for (int k=0;k<BuffSize;k++) BufferSized[k]=(byte)Buffer[k];
      ICP_Header Head = new ICP_Header();
      Head.cmdID=ICP_IDs.SetRoutes;
      // The payload size goes little-endian into two bytes. For example, 300 = 0x012C gives
      // [0]=0x2C and [1]=0x01. The 12000-char buffer keeps any size within the 16 bits.
      Head.sizeOfPayload[0]=(byte)(BuffSize&0x00FF);
      Head.sizeOfPayload[1]=(byte)((BuffSize&0xFF00)>>>8);

      // The updater checks the ICP error status and reports success or failure on the status bar.
      // It replaces any updater left by an earlier command.
      NetSets.CommProt.updater =  new SwingUpdater()
      {
        public void update()
        {
            try
            {
              ICP.CheckErrorStatus();
              AP_TabbedPane.UpdateStatusBar("Static routes set succesfully",false);
            }catch(ICP_Exception ex)
            {
              OptionDialog.ok(ex.getError());
              AP_TabbedPane.UpdateStatusBar("Static routes set failed",false);
            }
        }
      };

      // A null result from CommitCommand leaves the status bar unchanged. "Setting static routes"
      // is shown only once the command was accepted.
      if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null) return;
      UpdateStatusBar("Setting static routes",true);
    }
    else // rules
    {
      char[] Buffer = new char[12000];
      int BuffSize= BuildRulesFrame(Buffer);
      byte[] BufferSized = new byte[BuffSize];
      for (int k=0;k<BuffSize;k++) BufferSized[k]=(byte)Buffer[k];
      ICP_Header Head = new ICP_Header();
      Head.cmdID=ICP_IDs.SetRules;
      Head.sizeOfPayload[0]=(byte)(BuffSize&0x00FF);
      Head.sizeOfPayload[1]=(byte)((BuffSize&0xFF00)>>>8);

      NetSets.CommProt.updater =  new SwingUpdater()
      {
        public void update()
        {
            try
            {
              ICP.CheckErrorStatus();
              AP_TabbedPane.UpdateStatusBar("Routing rules set succesfully",false);
            }catch(ICP_Exception ex)
            {
              OptionDialog.ok(ex.getError());
              AP_TabbedPane.UpdateStatusBar("Routing rules set failed",false);
            }
        }
      };

      if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null) return;

      UpdateStatusBar("Setting routing rules",true);
    }
    }
    catch (Exception ex)
    {
    WlessLogger.LogAndMail(ex);
    }
  }

  void jButtonAddRoutingTable_actionPerformed(ActionEvent e) {

    try
    {
    AddRTableDlg.jTextFieldTableName.setText("");
    Dimension dlgSize = AddRTableDlg.getPreferredSize();
    Dimension frmSize = this.LocalParent.getSize();
    Point loc = LocalParent.getLocation();
    AddRTableDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                       (frmSize.height - dlgSize.height) / 2 + loc.y);
    AddRTableDlg.setModal(true);
    AddRTableDlg.pack();
    AddRTableDlg.show();
    }catch  (Exception ex)
    {
    WlessLogger.LogAndMail(ex);
    }
  }

  void jButtonRemoveRoutingTable_actionPerformed(ActionEvent e) {

    try
    {
    NetSettings NetSets;
    SNMP_Settings SNMPSets;

    ArrayList RTList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
    RoutingTableObject RTO=null;

    int TableIndex=-1;
// find the corresponding table
    for (int i=0;i<RTList.size();i++)
    {
      if ( ((RoutingTableObject)RTList.get(i)).RT_name.
                                                        matches((String)jComboBoxRT_Table.getSelectedItem()))
      {
      RTO = (RoutingTableObject)RTList.get(i);
      TableIndex=i;
      break;
      }
    }
    if (RTO!=null)
{
    NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
    SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;

    char[] TxBuffer = new char[2];
    TxBuffer[0]=(char)RTO.TableID;
    String RemDel = new String();
    Integer ST = new Integer(0);

    RoutingSNMPFuncs NetGetter = new RoutingSNMPFuncs();

        // The table is dropped from the combo and from the device list at the index found above.
        // Nothing happens when no name matches.
        jComboBoxRT_Table.removeItem(RTO.RT_name);
        RTList.remove(TableIndex); // remove table
}
    } catch (Exception ex)
  {
    WlessLogger.LogAndMail(ex);
    }
  }

  void jComboBoxRT_Table_actionPerformed(ActionEvent e) {
    try {
    ArrayList ListOfTables;
    ListOfTables =  ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).RT_Tables;
    String SelectedTableName = (String)jComboBoxRT_Table.getSelectedItem();
    // Selecting a table in the combo reloads its route entries.
    UpdateRouteEntries(SelectedTableName);
    } catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
      }
  }

  // dispatches GUI updates by the mnemonic of the source button
  void jButtonInternalUpdate_actionPerformed(ActionEvent e) {
    try{
    // The button mnemonic serves as the command ID for the switch below. It is read before the
    // device check, so a non-button source throws into the silent catch.
    int ID = (((JButton)e.getSource())).getMnemonic();
    // -1 means no device is connected, and no tab is updated.
    if (localdevID == -1) return; // if no device is connected return from this
    jTabbedAP.requestFocus(true);

    NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
    SNMP_Settings SNMPSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).snmpSettings;
    RoutingSNMPFuncs NetGetter = new RoutingSNMPFuncs();

    switch (ID){
    case 1: // routing tables
      // GuiProcCompleted is cleared while the GUI is updated and set again afterwards. If an
      // update throws, the empty catch leaves it false.
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateComboTables();
      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 2: // routing entries
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateRouteEntries(CurrentTableName);
      jComboBoxRT_Table.setSelectedItem(CurrentTableName);
      RoutingSNMPFuncs.GuiProcCompleted=true;
      UpdateStatusBar("Routing Entries Retrieved.",false);
      break;
    case 3: // rules
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateRuleEntries();
      jComboBoxRT_Table.setSelectedItem(jComboBoxRT_Table.getSelectedItem());
      RoutingSNMPFuncs.GuiProcCompleted=true;
      UpdateStatusBar("Rules Retrieved.",false);
      break;
    case 4: //net refresh
    // Net refresh and main tab share one handler.
    case 6: //main tab 0 and 1
    {
      // Tab 1 stays disabled until the advanced settings arrive in case 7.
      jConfTabs.setEnabledAt(1,false);

      WlTab.ResetWlessCombo();

      RoutingSNMPFuncs.GuiProcCompleted=false;

      AP ap = new AP();
      ap = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).AccessPoint;

      ap.AP_Graphic.m_menuAdvSets.setEnabled(true);
      ap.AP_Graphic.m_menuSaveConf.setEnabled(true);
      ap.AP_Graphic.m_menuFW.setEnabled(true);

      ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();

      UpdateTreeEntries();

      NetSettings NetSetts = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
      Integer ST = new Integer(0);

      jCheckBoxIPFWD.setSelected(NetSetts.IP_FWD);
      jTextDefGW1.setText(Integer.toString(NetSetts.GW_char[0]));
      jTextDefGW2.setText(Integer.toString(NetSetts.GW_char[1]));
      jTextDefGW3.setText(Integer.toString(NetSetts.GW_char[2]));
      jTextDefGW4.setText(Integer.toString(NetSetts.GW_char[3]));

      // The DNS fields are filled only when DNS is enabled and otherwise keep their previous text.
      if (IkarusStaticConf.DNS_ENABLE)
      {
        jTextDNS1.setText(Integer.toString(NetSetts.DNS1_char[0]));
        jTextDNS2.setText(Integer.toString(NetSetts.DNS1_char[1]));
        jTextDNS3.setText(Integer.toString(NetSetts.DNS1_char[2]));
        jTextDNS4.setText(Integer.toString(NetSetts.DNS1_char[3]));
        jTextDNS5.setText(Integer.toString(NetSetts.DNS2_char[0]));
        jTextDNS6.setText(Integer.toString(NetSetts.DNS2_char[1]));
        jTextDNS7.setText(Integer.toString(NetSetts.DNS2_char[2]));
        jTextDNS8.setText(Integer.toString(NetSetts.DNS2_char[3]));
      }

      dtm.reload();
      RoutingSNMPFuncs.GuiProcCompleted=true;

      break;
    }
    case 14: // assoc list
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateStatusBar("Assoc List retrieval Completed.",false);

      // Cases 14, 5 and 9 read the static ParsedIface, which must be set before these IDs are
      // dispatched.
      ASD.UpdateAssocListTable(ParsedIface.WlessAdv.AP_OpMode.AssocList);

      ASD.jButtonRefresh.setEnabled(true);

      WlTab.WlUpdateAssocList(ParsedIface.WlessAdv.AP_OpMode.AssocList);

      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 5: //basic
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateBasWless(ParsedIface);
      UpdateStatusBar("Basic Settings Retrieved.",false);
      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 7: //advanced
      jConfTabs.setEnabledAt(1,true);

      RoutingSNMPFuncs.GuiProcCompleted=false;

      WlTab.UpdateWlessCombo();

      UpdateStatusBar("Advanced Settings Retrieved.",false);

      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    case 9: //survey
      RoutingSNMPFuncs.GuiProcCompleted=false;
      UpdateStatusBar("Site Survey Completed.",false);

      WlTab.WlUpdateSurvey(ParsedIface.WlessAdv.AP_OpMode.SurveyList);

      RoutingSNMPFuncs.GuiProcCompleted=true;
      break;
    // Cases 13, 11, 15, 16 and 17 only switch buttons or access levels and do not touch
    // GuiProcCompleted.
    case 13: // wless tab, click... activate buttons
      WlTab.ActivButts("WLESS");
      break;
    case 11: // wless tab activate the survey button...
      WlTab.ActivButts("SURVEY");
      SSD.jButtonRefresh.setEnabled(true);
      break;
    case 15:
      WlTab.ActivButts("ASSOC_LIST");
      ASD.jButtonRefresh.setEnabled(true);
      break;
    case 16:
      Level1_Restrict();
      break;
    case 17:
      Level1_Free();
      break;
    }

    } catch (Exception ex)
    {
      }
  }
}
