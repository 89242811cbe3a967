package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class AP_TabbedPane implements TreeSelectionListener
{

WlessTab WlTab = new WlessTab();

WlessTabZinwell WlTabZin = new WlessTabZinwell();
WlessTabNew WlTabNew = new WlessTabNew();
WlessTabVap WlTabVap = new WlessTabVap();

DectPanel    Dect = new DectPanel();
WiMAX_Panel  WiMAX = new WiMAX_Panel();
GSM_Panel  GSM = new GSM_Panel();
HotSpotTab  HotSpot = new HotSpotTab();

MonUtilsP MonUtilsG = new MonUtilsP();

QoSMain QoSTab = new QoSMain();

VLAN_Tab VLAN = new VLAN_Tab();

//Parent frame
java.awt.Frame LocalParent;


AddBrDlg AddBrDialog;
AddRT_Table AddRTableDlg;
AddRTRuleDlg AddRuleDlg;
AddIfaceToBrDlg AddIfToBrDlg;
SiteSurveyDlg SSD;
SiteSurveyAlign SSDAlign;
AssocStationsDlg ASD;
IfaceMatrixDlg   IfaceMatrix;
public static int RowToEdit;
AddRouteDlg AddRTDlg;


NetIface CurrentSelIface = new NetIface();

DefaultTreeModel dtm = new DefaultTreeModel (root);
JTree IfacesTree = new JTree(dtm);
JTextField jTextIP1 = new JTextField(),jTextIP2 = new JTextField(),jTextIP3 = new JTextField(),jTextIP4 = new JTextField(),jTextSub4 = new JTextField(),jTextSub1 = new JTextField(),jTextSub2 = new JTextField(),jTextSub3 = new JTextField();
JCheckBox jCheckBoxEnableIface = new JCheckBox();
static int localdevID = -1;


JTextField jTextIP_ptp4 = new JTextField(),jTextIP_ptp1 = new JTextField(),jTextIP_ptp2 = new JTextField(),jTextIP_ptp3 = new JTextField();
JTextField jText_MAC1 = new JTextField();
JTextField jText_MAC2 = new JTextField();
JTextField jText_MAC3 = new JTextField();
JTextField jText_MAC4 = new JTextField();
JTextField jText_MAC5 = new JTextField();
JTextField jText_MAC6 = new JTextField();

//Routes
javax.swing.JComboBox jComboBoxRT_Table = new JComboBox();

JCheckBox jCheckBoxIPFWD = new JCheckBox();
JCheckBox jCheckBoxMacSpoof = new JCheckBox();
JCheckBox jCheckBoxSTPEn = new JCheckBox();



/**
 * On a new tree selection, saves the address of the interface shown so far, then loads the
 * selected one into the fields. Every failure is logged rather than thrown to Swing.
 */
public void valueChanged(TreeSelectionEvent tse)
{
  try
  {
     if(((DefaultMutableTreeNode)dtm.getRoot()).getChildCount()==0)
         return;
      if ((DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent() == null) return;
      DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
      String SelectedIfaceName = (String)dmtn.getUserObject();
      Integer index = new Integer(0);
      NetIface SelIface=new NetIface();
      NetSettings NetSets=new NetSettings();
       // localdevID starts at -1, so set_AP_Tabbed_DevID must run before the first selection.
       NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      java.util.ArrayList IfacesVector=NetSets.Ifaces;
      boolean found = false;
       // A top-level name match stops at once. Slave and virtual matches of interface i are only
       // checked after its own name fails, and the last match in each inner list wins.
       loop:
      for(int i=0;i<IfacesVector.size();i++)
      {
          //the name of the selected interface is matched against the list of available interfaces.
          if (((NetIface)IfacesVector.get(i)).IfaceName.matches(SelectedIfaceName))
          {
             SelIface=(NetIface)IfacesVector.get(i);
             found=true;
             break;
          }
          else
          {
              //If the selected name is not in the list of available interfaces, maybe it's in the list of slave interfaces.
              for(int j=0;j<((NetIface)IfacesVector.get(i)).SlaveIfaces.size();j++)
              {

                  // matches() uses the selected name as a regular expression that must cover the
                  // whole interface name. The virtual check below uses a plain, case-insensitive
                  // comparison instead.
                  if(((NetIface)((NetIface)IfacesVector.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName))
                  {
                      SelIface=((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j));
                      found=true;
                  }
              }
              for(int j=0;j<((NetIface)IfacesVector.get(i)).VirtualIfaces.size();j++)
              {
                  String VirtName=((NetIface)((NetIface)IfacesVector.get(i)).VirtualIfaces.get(j)).IfaceName;


                  if(VirtName.equalsIgnoreCase(SelectedIfaceName))
                  {
                      SelIface=((NetIface)((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.get(j));
                      found=true;
                  }
              }
          if(found)
          {
              break loop;
          }
          }
    }
    if(found == false)
    {
        return;
    }

    Integer I_Idx = new Integer(0);
    if(SelIface!=null && (SelIface.IfaceName.startsWith("br")))
    {
        jCheckBoxSTPEn.setEnabled(true);
    }
    else
    {
        jCheckBoxSTPEn.setEnabled(false);
    }

    if(SelIface!=null && (SelIface.IfaceKind==6))
    {
        jCheckBoxEnableIface.setEnabled(false);
    }
    else
    {
        jCheckBoxEnableIface.setEnabled(true);
    }



     if(CurrentSelIface!=null)
     {
       CurrentSelIface.IP_Address=Integer.toString(CurrentSelIface.IP_Address_int[0]);
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(".");
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[1]));
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(".");
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[2]));
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(".");
       CurrentSelIface.IP_Address=CurrentSelIface.IP_Address.concat(Integer.toString(CurrentSelIface.IP_Address_int[3]));
       SaveSetts(CurrentSelIface.IP_Address);
     }

    CurrentSelIface = SelIface;

    // IP forwarding comes from the device settings, not from the interface, so it is the same for
    // every entry.
    jCheckBoxIPFWD.setSelected(NetSets.IP_FWD);
    jTextIP1.setText(Integer.toString(SelIface.IP_Address_int[0]));
    jTextIP1.repaint();
    jTextIP2.setText(Integer.toString(SelIface.IP_Address_int[1]));
    jTextIP2.repaint();
    jTextIP3.setText(Integer.toString(SelIface.IP_Address_int[2]));
    jTextIP3.repaint();
    jTextIP4.setText(Integer.toString(SelIface.IP_Address_int[3]));
    jTextIP4.repaint();

    jTextSub1.setText(Integer.toString(SelIface.Subnet_int[0]));
    jTextSub1.repaint();
    jTextSub2.setText(Integer.toString(SelIface.Subnet_int[1]));
    jTextSub2.repaint();
    jTextSub3.setText(Integer.toString(SelIface.Subnet_int[2]));
    jTextSub3.repaint();
    jTextSub4.setText(Integer.toString(SelIface.Subnet_int[3]));
    jTextSub4.repaint();

    jTextIP_ptp1.setText(Integer.toString(SelIface.IP_ptp_int[0]));
    jTextIP_ptp1.repaint();
    jTextIP_ptp2.setText(Integer.toString(SelIface.IP_ptp_int[1]));
    jTextIP_ptp2.repaint();
    jTextIP_ptp3.setText(Integer.toString(SelIface.IP_ptp_int[2]));
    jTextIP_ptp3.repaint();
    jTextIP_ptp4.setText(Integer.toString(SelIface.IP_ptp_int[3]));
    jTextIP_ptp4.repaint();

    if(SelIface.EnableSpoofing==1)
    {
      jCheckBoxMacSpoof.setSelected(true);
    }
    else
    {
      jCheckBoxMacSpoof.setSelected(false);
    }

    if(SelIface.EnableSTP==1)
    {
        jCheckBoxSTPEn.setSelected(true);
    }
    else
    {
        jCheckBoxSTPEn.setSelected(false);
    }

          jText_MAC1.setText(SelIface.MAC1_HEX);
          jText_MAC1.repaint();
          jText_MAC2.setText(SelIface.MAC2_HEX);
          jText_MAC2.repaint();
          jText_MAC3.setText(SelIface.MAC3_HEX);
          jText_MAC3.repaint();
          jText_MAC4.setText(SelIface.MAC4_HEX);
          jText_MAC4.repaint();
          jText_MAC5.setText(SelIface.MAC5_HEX);
          jText_MAC5.repaint();
          jText_MAC6.setText(SelIface.MAC6_HEX);
          jText_MAC6.repaint();

    if(SelIface.status)
    {
      jCheckBoxEnableIface.setSelected(true);
    }
    else
    {
      jCheckBoxEnableIface.setSelected(false);
    }

    // This runs after the IfaceKind check, so its result is the one that sets whether
    // jCheckBoxEnableIface can be clicked.
    if(SelIface.IfaceName.indexOf("VAP") >= 0)
    {
        jCheckBoxEnableIface.setEnabled(false);
        jCheckBoxMacSpoof.setEnabled(false);
    }
    else
    {
        jCheckBoxEnableIface.setEnabled(true);
        jCheckBoxMacSpoof.setEnabled(true);
    }
  }
  catch(Exception e)
  {
    WlessLogger.LogAndMail( e);
  }
}



/**
 * localdevID is static, so this changes the device for every AP_TabbedPane, not only this one.
 */
public void set_AP_Tabbed_DevID (int devID)
{
 this.localdevID = devID;
}


/*  New Bridge Management */

void jButtonCreateNewBridge_actionPerformed(ActionEvent e)
   {

       try
       {
      //Show the form centered on the parent, so the user can fill in
      //the information needed to create the new bridge.

      Dimension dlgSize = AddBrDialog.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      // Centers the dialog on the parent. With a frame of 800x600 at (100,50) and a dialog of
      // 300x200, the dialog goes to (350,250).
      AddBrDialog.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);


      // Modal, so show() blocks until the dialog is closed.
      AddBrDialog.setModal(true);
      AddBrDialog.pack();
      AddBrDialog.show();
       }
       catch (Exception ex)
       {
       WlessLogger.LogAndMail( ex);
       }
   }

   /**
    * Must run before any button handler, because it creates the dialogs those handlers use. Each
    * call creates new dialogs and attaches new listeners to them.
    */
   public void SetParent(java.awt.Frame Parent)
   {
	  try
	    {
		  LocalParent=Parent;
		  AddBrDialog = new AddBrDlg(Parent);
		  AddIfToBrDlg = new AddIfaceToBrDlg(Parent);
		  AddRTDlg = new AddRouteDlg(Parent);
		  AddRTableDlg = new AddRT_Table(Parent);
		  AddRuleDlg = new AddRTRuleDlg(Parent);
		  QoSTab.setlocalParent(Parent);
		  QoSTab.TT.setlocalParent(Parent);
		  WlTab.SetWlessParents(Parent);
		  Dect.SetParent(Parent);
		  WiMAX.SetParent(Parent);
		  GSM.SetParent(Parent);
		  WlTabZin.SetWlessParents(Parent);
		  WlTabNew.SetWlessParents(Parent);
		  WlTabVap.SetWlessParents(Parent);
		  VLAN.SetVLANParents(LocalParent);
		  SSD=new SiteSurveyDlg(LocalParent);
		  SSDAlign = new SiteSurveyAlign(LocalParent);
		  ASD = new AssocStationsDlg(LocalParent);
		  IfaceMatrix = new IfaceMatrixDlg(LocalParent);

		  HotSpot.SetParent(Parent);
		  MonUtilsG.SetParent(Parent);
		  // The listeners go on the dialogs created above, so these lines must stay after the
		  // constructors.
		  AddRuleDlg.jButtonSubmitNewRule.addActionListener(new AddRT_Table_jButtonSubmitNewRule_actionAdapter(this));
		  AddRTDlg.jButtonSubmitNewRoute.addActionListener(new AddRT_Table_jButtonSubmitNewRoute_actionAdapter(this));
		  AddRTableDlg.jButtonSubmitNewTable.addActionListener(new AddRT_Table_jButtonSubmitNewTable_actionAdapter(this));
		  AddBrDialog.jButtonSubmitNewBr.addActionListener(new AddBrDlg_jButtonSubmitNewBr_actionAdapter(this));
		  AddIfToBrDlg.jButtonSubmitNewIface.addActionListener(new AddIfDlg_jButtonSubmitNewIf_actionAdapter(this));
	    }
	 catch(Exception e)
  	  {
      	WlessLogger.LogAndMail( e);
  	   }
    }

   /**
    * Moves the selected top-level interface under the bridge chosen in the dialog, then rebuilds
    * the tree.
    */
   void jButtonAddIf_actionPerformed(ActionEvent e)
   {
      try
      {
      AddIfToBrDlg.cancel();
      String BrName = new String();
      NetIface BrIface=null;
      NetIface SelIface=null;
      BrName=(String)AddIfToBrDlg.jComboBoxBr.getSelectedItem();
      NetSettings NetSets=new NetSettings();

      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

      DefaultMutableTreeNode dmtn = null;
      //get the name of the selected interface in the GUI list
      dmtn = (DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent();
      // Only top-level interfaces are searched, so an interface that is already a slave or virtual
      // is never found here.
      for(int i=0;i<NetSets.Ifaces.size();i++)
      {
        //dmtn.toString match the name of the selected interface in the list of available interfaces.
        //If so, we get the object reference (found in this same list)
        if(((String)dmtn.getUserObject()).matches(((NetIface)NetSets.Ifaces.get(i)).IfaceName))
           SelIface=(NetIface)NetSets.Ifaces.get(i);

        if(BrName.matches(((NetIface)NetSets.Ifaces.get(i)).IfaceName))
          BrIface = (NetIface)NetSets.Ifaces.get(i);
      }
      // If the bridge or the interface was not found, nothing changes and only the tree is
      // rebuilt.
      if(BrIface!=null && SelIface != null)
      {
        SelIface.status = true;
        BrIface.SlaveIfaces.add(SelIface);
        String InsIfaceIP = new String();
        Integer I_Idx = new Integer(0);
        InsIfaceIP=Integer.toString(SelIface.IP_Address_int[0]);
        InsIfaceIP=InsIfaceIP.concat(".");
        InsIfaceIP=InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[1]));
        InsIfaceIP=InsIfaceIP.concat(".");
        InsIfaceIP=InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[2]));
        InsIfaceIP=InsIfaceIP.concat(".");
        InsIfaceIP=InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[3]));
        String BrIP=  new StringBuffer().append(BrIface.IP_Address_int[0]).append(".").append(BrIface.IP_Address_int[1]).append(".").append(BrIface.IP_Address_int[2]).append(".").append(BrIface.IP_Address_int[3]).toString();
        // The built string only matches when all four octets are 0. In that case the bridge takes
        // the slave's address and subnet, and is enabled.
        if(BrIP.matches("0.0.0.0"))
        {
          for(int i=0;i<4;i++)
          {
            BrIface.IP_Address_int[i]=SelIface.IP_Address_int[i];
          }
        for(int i=0;i<4;i++)
        {
            BrIface.Subnet_int[i]=SelIface.Subnet_int[i];
        }
        BrIface.status = true;
        }
        // The interface has already been added to SlaveIfaces, so this moves it rather than
        // dropping it.
        NetSets.Ifaces.remove(SelIface);
      }
      ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
      UpdateTreeEntries();
      dtm.reload();
      }catch(Exception ex){WlessLogger.LogAndMail( ex);}

   }

    /////////////////////////////////////////////
    //New Policy routing Rule
    ////////////////////////////////////////////

    void jButtonSubmitNewRuleEntry_actionPerformed(ActionEvent e)
    {
     RT_PolicyRule NewEntry = new RT_PolicyRule();
     try
     {
         // A return of 0 leaves the dialog open and the rules unchanged.
         if(AddRuleDlg.FillEntry(NewEntry)==0) return;

          NetSettings NetSets = new NetSettings();
          ArrayList RT_Rules = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Rules;
          // RowToEdit is shared and static. An index below the size replaces that row in place,
          // and any larger value appends.
          if( RowToEdit < RT_Rules.size())
          {
                 RT_Rules.remove(RowToEdit);
                 RT_Rules.add(RowToEdit,NewEntry);
          }
          else
          {
                RT_Rules.add(NewEntry);
          }

          UpdateRuleEntries();
          AddRuleDlg.cancel();
      }
        catch(Exception ex)
        {
        WlessLogger.LogAndMail( ex);
        }

    }

    /////////////////////////////////////////
    //New Route
    /////////////////////////////////////////
    void jButtonSubmitNewRouteEntry_actionPerformed(ActionEvent e)
    {
        try
        {
            //make the selection of a Table mandatory
            ArrayList ListOfTables = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables;
            RoutingTableObject SelectedTable=null;
            String SelectedTableName =(String) jComboBoxRT_Table.getSelectedItem();
            for(int i=0;i<ListOfTables.size();i++)
            {
                // The table is found by a regular expression match on the name shown in the combo
                // box.
                if( ((RoutingTableObject)ListOfTables.get(i)).RT_name.matches(SelectedTableName))
                {
                    // An empty name never counts as a selected table.
                    if(SelectedTableName.matches(""))
                    {
                    }
                    else
                    {
                    SelectedTable = (RoutingTableObject)ListOfTables.get(i);
                    }
                    break;
                }
            }
            if(SelectedTable==null)
            {
                // The dialog is closed before the message appears, so the entered route is not
                // kept.
                AddRTDlg.cancel();
                OptionDialog.ok("Select a valid table before inserting a route.");
              return;
            }

            //////////////
            RoutingTableEntry NewEntry = new RoutingTableEntry();
            //fill the details of the entry through this callback method.
            if(AddRTDlg.FillEntry(NewEntry)==0)
            {
                return;
            }

            //if the Row is already there, try to replace it
            if(RowToEdit < SelectedTable.RT_Entries.size())
            {
                SelectedTable.RT_Entries.remove(RowToEdit);
                SelectedTable.RT_Entries.add(RowToEdit,NewEntry);
            }
            else
            {
                SelectedTable.RT_Entries.add(NewEntry);
            }

            UpdateRouteEntries(SelectedTableName);
            AddRTDlg.cancel();
        }
        catch(Exception ex)
        {
        WlessLogger.LogAndMail( ex);
        }

    }
    /////////////////////////////////////////
    //New Table
    /////////////////////////////////////////    
    void UpdateComboTables()
    {
    try
    {
         String SelTable = new String();
         // Read before the list is cleared, since removeAllItems() drops the selection.
         SelTable = (String)jComboBoxRT_Table.getSelectedItem();
          jComboBoxRT_Table.removeAllItems();
          AddRuleDlg.jComboBoxTable.removeAllItems();
          // The rule dialog's list starts with a placeholder entry, so its table names sit one
          // index later than in jComboBoxRT_Table.
          AddRuleDlg.jComboBoxTable.addItem("------");
        for(int i=0;i<((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.size();i++)
        {
          jComboBoxRT_Table.addItem( ((RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).RT_name);
          AddRuleDlg.jComboBoxTable.addItem( ((RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).RT_Tables.get(i)).RT_name);
        }
         AddRuleDlg.jComboBoxTable.repaint();
         try
         {

          if (SelTable  != null && !SelTable.matches(""))
          {
              jComboBoxRT_Table.setSelectedItem(SelTable);
          }
          else
              jComboBoxRT_Table.setSelectedIndex(0);
         }catch(Exception ex)
         {
         // With no tables, setSelectedIndex(0) throws IllegalArgumentException. That exception is
         // ignored here, so the combo box is left empty.
         try{
                 jComboBoxRT_Table.setSelectedIndex(0);
         }catch(Exception ax){}
         }
         jComboBoxRT_Table.repaint();

     }catch(Exception ex){WlessLogger.LogAndMail( ex);}
    }
}
