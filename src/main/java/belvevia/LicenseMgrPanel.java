/*
 * Lists every known network device in a license table and runs two device walks over the shared
 * BelveVia_MainFrame.DevVector. RefreshTable rebuilds the rows from each NetDevice's flags, level
 * and address. "Get Info" copies the column 0 checkboxes into each device's LicInfoReq and starts
 * RetrieveLic, which sends a GET_KEY request to each flagged device. "Set Keys" starts SendKey,
 * which sends SET_KEY to each device that has a key provided but not yet set. Both walks move
 * forward by recursion through the static devID cursor, one reply callback at a time, and finish
 * by clearing ICP.ICP_SEMAPHORE, redrawing the table and closing the static ICP socket. The export
 * and import buttons hand a file path to LicenseManager.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Devices, the ICP connection and the walk cursor are all static, so every instance of this panel
 * works on the same devices and the same connection.
 */
public class LicenseMgrPanel extends JPanel
{
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * Shared cursor into BelveVia_MainFrame.DevVector for the SendKey and RetrieveLic walks. The
     * reply callbacks read it rather than a captured index, so nothing else may move it while a
     * command is waiting for its reply.
     */
    public static int devID = 0;
    static JButton BWExternalUpdate = new JButton();

    JPanel jPanel1 = new JPanel();
    JLabel jLabelLicMgr = new JLabel();
    JList jListRegDevices = new JList();
    JList jListDevicesToDiscover = new JList();
    JPanel jPanel2 = new JPanel();
    JLabel jLabelSelectStation = new JLabel();
    JPanel jPanelSelections = new JPanel();
  JButton jButtonInsertStation = new JButton();
  JScrollPane jScrollPaneTCTable = new JScrollPane();
  /**
   * Table rows have six columns: 0 the Get Info checkbox (LicInfoReq), 1 the IP address used to
   * find the NetDevice again, 2 the alias, 3 the info status text, 4 the export checkbox, and 5
   * the key level text.
   */
  LicenseTableModel LC_tableModel = new LicenseTableModel();
  /**
   * LA draws column 4 and KeyReq draws column 0; both are checkbox renderers, so both columns must
   * hold Boolean values.
   */
  LockAction LA = new LockAction();
  LockAction KeyReq = new LockAction();
  LockLevel LV = new LockLevel();
  JTable jTable1 = new JTable(LC_tableModel);
  JButton jButtonExportLicenseInfo = new JButton();
  JButton jButtonUpdateLicTable = new JButton();
  /**
   * Static and public, and wired in initUI to the same refresh adapter as the Update button, so
   * code outside this panel can reload the table by clicking it.
   */
  public static JButton jButtonUpdateExt = new JButton();
  JButton jButtonImportLicenseInfo = new JButton();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  JButton jButtonRetrieveInfo = new JButton();
  JButton jButtonSetKeys = new JButton();

    /**
     * A failure while building the UI is passed to WlessLogger.LogAndMail and not rethrown, so the
     * panel can still be constructed with only part of its layout.
     */
    public LicenseMgrPanel()
    {
        try
        {
            initUI();
        } catch (Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }

    private void initUI() throws Exception
    {
       
      DataTipManager.get().register(jTable1);
      
      // Column indices here must match the order in which RefreshTable adds values to each row.
      jTable1.getColumnModel().getColumn(4).setCellRenderer(LA);
      jTable1.getColumnModel().getColumn(0).setCellRenderer(KeyReq);
    
    
      // Checkbox editors make columns 0 and 4 editable in place; RetrieveInfo and Export read the
      // edited Booleans back from the model.
      jTable1.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(new JCheckBox()));
      jTable1.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(new JCheckBox()));
     // Column 5 can only be edited to "Level 1" or "Level 2". These strings become
     // NetDevice.RequestLevel when exporting, so a row is flagged as invalid only while it still
     // shows "Level 0" or "UNKNOWN".
     JComboBox LicLevels = new JComboBox();
     LicLevels.addItem("Level 1");
     LicLevels.addItem("Level 2");
     LicLevels.setSelectedIndex(0);
      jTable1.getColumnModel().getColumn(5).setCellEditor(new DefaultCellEditor (LicLevels));

        
        
        jPanel1.setLayout(borderLayout4);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setMinimumSize(new Dimension(3, 3));
        jPanel1.setPreferredSize(new Dimension(405, 65));
        jPanel1.setBackground(GuiProperties.DescColor);
        this.setMinimumSize(new Dimension(800, 600));
        this.setLayout(borderLayout5);
        jLabelLicMgr.setFont(new java.awt.Font("Dialog", 1, 17));
        jLabelLicMgr.setForeground(Color.black);
        jLabelLicMgr.setText("License Manager");
        jLabelLicMgr.setBounds(new Rectangle(5, 10, 195, 23));
        jPanel2.setBackground(GuiProperties.DescColor);
        jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel2.setLayout(borderLayout1);
        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setMinimumSize(new Dimension(400, 50));
        jPanelSelections.setPreferredSize(new Dimension(400, 65));
        // With a null layout, the setBounds rectangles below are absolute pixel positions inside
        // this strip.
        jPanelSelections.setLayout(null);
        jButtonExportLicenseInfo.setBounds(new Rectangle(569, 4, 215, 28));
        jButtonExportLicenseInfo.setMaximumSize(new Dimension(32, 20));
        jButtonExportLicenseInfo.setMinimumSize(new Dimension(32, 20));
        jButtonExportLicenseInfo.setPreferredSize(new Dimension(32, 20));
        jButtonExportLicenseInfo.setToolTipText("Exports License info to file");
        jButtonExportLicenseInfo.setHorizontalTextPosition(SwingConstants.LEADING);
        jButtonExportLicenseInfo.
                        setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/OpenLicense.gif")));

        jButtonExportLicenseInfo.setText("Export License Request");
        jButtonExportLicenseInfo.addActionListener(new
                                                 LicenseMgrPanel_jButtonExportLicenseInfo_actionAdapter(this));
        jButtonUpdateLicTable.setBounds(new Rectangle(227, 7, 87, 20));
        jButtonUpdateLicTable.setText("Update");
        jButtonUpdateLicTable.addActionListener(new LicenseMgrPanel_jButtonUpdateLicTable_actionAdapter(this));
        // Has no bounds and is not added here; it only shares the Update action.
        jButtonUpdateExt.addActionListener(new LicenseMgrPanel_jButtonUpdateLicTable_actionAdapter(this));

        jButtonImportLicenseInfo.setText("Load Unlock File             ");
        jButtonImportLicenseInfo.
                addActionListener(new LicenseMgrPanel_jButtonImportLicenseInfo_actionAdapter(this));
        jButtonImportLicenseInfo.
                        setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/SaveLicense.gif")));

        jButtonImportLicenseInfo.setPreferredSize(new Dimension(32, 20));
        jButtonImportLicenseInfo.setToolTipText("Loads provided license file");
        jButtonImportLicenseInfo.setHorizontalTextPosition(SwingConstants.LEADING);
        jButtonImportLicenseInfo.setMinimumSize(new Dimension(32, 20));
        jButtonImportLicenseInfo.setMaximumSize(new Dimension(32, 20));
        jButtonImportLicenseInfo.setBounds(new Rectangle(569, 33, 215, 28));
        jButtonRetrieveInfo.setBounds(new Rectangle(322, 7, 87, 20));
        jButtonRetrieveInfo.setText("Get Info");
        jButtonRetrieveInfo.addActionListener(new LicenseMgrPanel_jButtonRetrieveInfo_actionAdapter(this));
        jButtonSetKeys.setBounds(new Rectangle(322, 28, 87, 20));
        jButtonSetKeys.setText("Set Keys");
        jButtonSetKeys.addActionListener(new LicenseMgrPanel_jButtonSetKeys_actionAdapter(this));
        jPanelSelections.add(jLabelLicMgr, null);
        jPanelSelections.add(jButtonRetrieveInfo, null);
        jPanelSelections.add(jButtonUpdateLicTable, null);
        jPanelSelections.add(jButtonSetKeys, null);
        jPanelSelections.add(jButtonExportLicenseInfo, null);
        jPanelSelections.add(jButtonImportLicenseInfo, null);
        jPanel2.add(jScrollPaneTCTable, BorderLayout.CENTER);
        jScrollPaneTCTable.getViewport().add(jTable1, null);
        jPanel1.add(jListRegDevices, BorderLayout.CENTER);
        jPanel1.add(jListDevicesToDiscover, BorderLayout.WEST);
        jPanel1.add(jPanelSelections, BorderLayout.NORTH);
        // The registered device list is filled once here from
        // BelveVia_MainFrame_InsertNode.ListData and is not refreshed by RefreshTable.
        jListRegDevices.setListData(BelveVia_MainFrame_InsertNode.ListData);
        add(jPanel1, BorderLayout.NORTH);
        add(jPanel2, BorderLayout.CENTER);
    }


  void jButtonUpdateLicTable_actionPerformed(ActionEvent e)
  {
      RefreshTable();
  }
  /**
   * Rebuilds every row from BelveVia_MainFrame.DevVector, in vector order, so row j and device j
   * line up only right after a refresh. Export and Get Info still look devices up by IP rather
   * than by row.
   */
  public void RefreshTable()
  {
       

      int RowCount;
      RowCount =LC_tableModel.getRowCount();
      // Removing row 0 RowCount times empties the model. RowCount is read once before the loop
      // because the count drops with each removal.
      for (int i=0;i<RowCount;i++)
      {
          LC_tableModel.removeRow(0);          
      }
      for (int i=0;i<BelveVia_MainFrame.DevVector.size();i++)
      {
            Vector LV = new Vector();
            NetDevice netDev = (NetDevice)BelveVia_MainFrame.DevVector.get(i);
            NetSettings NetSets= netDev.netSettings;
            SNMP_Settings SNMPSets = netDev.snmpSettings;
            LicInfo LI = new LicInfo();
            LI.IP_Addr = netDev.netSettings.IP_Address;
            LI.Alias = netDev.AccessPoint.AP_Graphic.alias;
            // LicenseKeyIsRetrieved is set outside this panel, for example when a GET_KEY reply is
            // parsed, and it decides both the status text and the level column.
            if (netDev.LicenseKeyIsRetrieved)
            {
                LI.Status = new String("INFO AVAILABLE");
            }
            else
            {
                LI.Status = new String("INFO UNAVAILABLE");
            }
            // The export column always starts unchecked after a refresh, so export selections are
            // lost whenever the table is rebuilt.
            LI.Locked = new Boolean(false);
            LV.add(new Boolean (netDev.LicInfoReq)); 
            LV.add(LI.IP_Addr);
            LV.add(LI.Alias);
            LV.add(LI.Status);
            LV.add(LI.Locked);
            // String.matches needs the whole string to match the pattern; this pattern has no
            // regex metacharacters, so it behaves like equals.
            if(LI.Status.matches("INFO UNAVAILABLE"))
            {
                LV.add(new String("UNKNOWN"));
            }
            else
            {
                LV.add(netDev.KeyLevel);
            }
            LC_tableModel.addRow(LV);
      }
      // Ends by clearing the status bar text.
      LC_tableModel.fireTableDataChanged();
      AP_TabbedPane.UpdateStatusBar("", false);
  }
  
  /**
   * Any exception from close, including the one thrown when no socket is open, is ignored. The
   * field is then always set to null, so the next Initialize starts without an old connection.
   */
  public static void finalizeTCPCons()
  {
      try
      {            
        ICP.clientSocket.close();
      }
      catch (Exception ex) {}
      ICP.clientSocket = null;
  }
  /**
   * Handles the device at devID. When it needs nothing, it moves devID on and calls itself.
   * Otherwise it sends SET_KEY and returns, and the reply callback moves devID on and calls
   * SendKey again. Only one command is waiting at any time, and the walk ends when devID runs past
   * the last device.
   */
  public void SendKey()
  {
      NetSettings NetSets = new NetSettings();
      SNMP_Settings SNMPSets = new SNMP_Settings();
      int IdOfSelectedDev = devID; 
         
           try
           {
           // A device is skipped when its key is already set or no key has been provided for it.
           // Each skip recurses at once, with no network traffic.
           if ((((NetDevice)BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).LicenseKeyIsSet)||(!((NetDevice)BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).LicenseKeyIsProvided))
           {
             devID ++;
             SendKey();                     
               return;
           }
           }
           catch(Exception exe)
           {
               // When devID is past the end of DevVector, Vector.get throws and this catch ends
               // the walk with a table refresh. Through this path, ICP.ICP_SEMAPHORE is not
               // cleared here.
               RefreshTable();
               return;
           }
         NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).netSettings;
           // The previous device's socket is closed before Initialize opens a connection for this
           // device's settings.
           finalizeTCPCons();
           NetSets.CommProt.Initialize(NetSets);
           ICP_Header Head = new ICP_Header();
           Head.cmdID = ICP_IDs.SET_KEY;
           int[] Key = ((NetDevice)BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).LicenseKey;
           // The payload length is written low byte first. A 300-element key gives 0x2C in byte 0
           // and 0x01 in byte 1.
           Head.sizeOfPayload[0] = (byte)(Key.length & 0xFF);
           Head.sizeOfPayload[1] = (byte)((Key.length & 0xFF00)>>>8);
           byte[] BufferSized = new byte[Key.length];
           // Each int of LicenseKey is narrowed to its low 8 bits, so a value must lie in 0..255
           // to be sent unchanged.
           for (int i=0;i < Key.length;i++)
           {
               BufferSized[i] = (byte)Key[i];
           }      
           // If Initialize did not leave the connection active, the device is skipped by the else
           // branch below and nothing is sent to it.
           if (ICP.isActive())
           {
           // The updater must be set before CommitCommand, because it is the callback for this
           // command's reply. It reads devID, not IdOfSelectedDev, which relies on devID being
           // unchanged while the command waits.
           NetSets.CommProt.updater = new SwingUpdater()
           {
               public void update()
               {
                   try
                   {
                        ICP.CheckErrorStatus();
                        // Byte 10 of the reply holds the granted level as an unsigned byte; a
                        // value of 2 is stored as "Level 2".
                        int KeyLevel = ((int)(ICP.RxBuffer[10])) & 0x000000FF;
                        new String (((NetDevice)BelveVia_MainFrame.DevVector.get(devID)).KeyLevel);
                        ((NetDevice)BelveVia_MainFrame.DevVector.get(devID)).KeyLevel = "Level "+KeyLevel;
                        devID ++;
                        // If devices remain, the next SET_KEY starts from inside this callback.
                        // Otherwise the walk ends: the semaphore is cleared, the table is redrawn
                        // and any open socket is closed.
                        if (devID<BelveVia_MainFrame.DevVector.size())
                        {
                          SendKey();
                          return;
                        }
                        else
                        {
                            if (ICP.isActive())
                            {
                                    ICP.ICP_SEMAPHORE = false;
                                    RefreshTable();
                                    finalizeTCPCons();
                                    return;
                            }
                            else
                            { 
                             RefreshTable();
                             ICP.ICP_SEMAPHORE = false;
                             return;
                            }
                        }                    
                   }    
                   catch (ICP_Exception ex)
                   {
                       // An error reply shows a dialog and returns without moving devID on, so the
                       // walk stops at this device.
                       OptionDialog.ok(ex.getError());
                       return;
                   }
               }
         };        
         // When CommitCommand returns null, this method returns with devID still on the current
         // device, and no later call moves it on.
         if (NetSets.CommProt.CommitCommand(BufferSized, Head)==null)
         {
             return;
         }           
       }
       else //not active
       {
           // Ends the walk the same way as the callback, but closes the socket only if the
           // connection is still active.
           devID++;
           if (devID<BelveVia_MainFrame.DevVector.size())
           {
             SendKey();                     
             return;
           }
           else
           {
               {
                   if (!ICP.isActive())
                           {
                                   ICP.ICP_SEMAPHORE = false;                                   
                                   RefreshTable();
                                   return;                                    
                           }
                           else
                           { 
                            ICP.ICP_SEMAPHORE = false;                            
                            finalizeTCPCons();                            
                            RefreshTable();
                            return;                               
                           }
               }
           }          
       }
      

  }
  
  
  
  /**
   * Walks DevVector like SendKey, but it asks each device whose LicInfoReq is true for its key
   * information. Unlike SendKey, the reply callback goes on to the next device even when the reply
   * carries an error.
   */
  public void RetrieveLic()
  {
      NetSettings NetSets = new NetSettings();
      SNMP_Settings SNMPSets = new SNMP_Settings();
        
      int IdOfSelectedDev = devID; 
      try
      {
      // LicInfoReq is set only by the Get Info button handler, so calling this method at any other
      // time uses flags left from the last click.
      if (!((NetDevice)BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).LicInfoReq)
      {
          devID ++;
          RetrieveLic();
          return;
      }
      }
      catch (Exception exe)
      {
          RefreshTable();
          return;
      }
      NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).netSettings;         
      
      finalizeTCPCons();
      NetSets.CommProt.Initialize(NetSets);
      ICP_Header Head = new ICP_Header();
      // GET_KEY carries its own timeout of 15000 in the header, in place of whatever default
      // ICP_Header holds.
      Head.TimeOut = 15000;
      Head.cmdID = ICP_IDs.GET_KEY ;
      // The payload is the array from ParseUtil.RandomBytes. The header declares a size of exactly
      // 16 bytes, low byte first.
      byte[] Rand = ParseUtil.RandomBytes();
      Head.sizeOfPayload[0] =  16;
      Head.sizeOfPayload[1] =  0;
         
           if (ICP.isActive())
           {      
           NetSets.CommProt.updater = new SwingUpdater()
           {
         
             public void update()
               {
                   try
                   {
                        // KeyFuncs.ParseGetKey is given the shared devID and not a captured index,
                        // so it works on the device this request was sent to only while devID has
                        // not moved.
                        ICP.CheckErrorStatus();
                        KeyFuncs KF = new KeyFuncs();
                        KF.ParseGetKey(devID);
                        devID++;
                        if (devID<BelveVia_MainFrame.DevVector.size())
                        {
                                RetrieveLic();
                                return;
                        }
                        else
                        {
                                if (ICP.isActive())
                                {
                                    ICP.ICP_SEMAPHORE = false;
                                    RefreshTable();
                                    finalizeTCPCons();
                                    return;
                                }
                                else
                                { 
                                 RefreshTable();
                                 ICP.ICP_SEMAPHORE = false;
                                 return;
                                }

                        }

                   }    
                   catch (ICP_Exception ex)
                   {
                       // After the error dialog is closed, the walk goes on to the next device
                       // instead of stopping as SendKey does.
                       OptionDialog.ok(ex.getError());
                       devID++;
                        if (devID<BelveVia_MainFrame.DevVector.size())
                        {
                                RetrieveLic();
                                return;
                        }
                        else
                        {
                                if (ICP.isActive())
                                {
                                    ICP.ICP_SEMAPHORE = false;
                                    RefreshTable();
                                    finalizeTCPCons();
                                    return;
                                }
                                else
                                { 
                                 RefreshTable();
                                 ICP.ICP_SEMAPHORE = false;
                                 return;
                                }

                        }

                    }
                    catch ( Exception exe )
                    {
                       // Any other failure while parsing is ignored with no dialog, and the walk
                       // goes on to the next device.
                       devID++;
                        if (devID<BelveVia_MainFrame.DevVector.size())
                        {
                                RetrieveLic();
                                return;
                        }
                        else
                        {
                                if (ICP.isActive())
                                {
                                    ICP.ICP_SEMAPHORE = false;
                                    RefreshTable();
                                    finalizeTCPCons();
                                    return;
                                }
                                else
                                { 
                                 RefreshTable();
                                 ICP.ICP_SEMAPHORE = false;
                                 return;
                                }

                        }
                    }                    

               }
         };        
         // When CommitCommand returns null, the walk stops with devID on this device and the
         // semaphore left as it is.
         if (NetSets.CommProt.CommitCommand(Rand, Head)==null)
         {
             return;
         }
       
       }
       else //not active
       {
           // A device whose connection could not be made active is skipped, and the walk goes on.
           devID++;
           if (devID<BelveVia_MainFrame.DevVector.size())
           {
             RetrieveLic();                     
             return;
           }
           else
           {
               {
                   if (!ICP.isActive())
                           {
                                   ICP.ICP_SEMAPHORE = false;                                   
                                   RefreshTable();
                                   return;                                    
                           }
                           else
                           { 
                            ICP.ICP_SEMAPHORE = false;                            
                            finalizeTCPCons();                            
                            RefreshTable();
                            return;                               
                           }
               }
           }          
       }
      
   
  
  }
  
  
  
  
  /**
   * Asks for a target file, starting in the folder saved in DIR_PATHS.LicSave, and has
   * LicenseManager write the requested keys. Any exception, including one from StoreLicenseKeys,
   * is ignored without a message.
   */
  public void SaveLicInfo()
  {
    try
    {
     JFileChooser fc = new JFileChooser();
     fc.setFileFilter(new LicenseFilter ());
     fc.setAcceptAllFileFilterUsed(false);
     File file = null;
     fc.setCurrentDirectory(new File(DIR_PATHS.LicSave));
     int returnVal = fc.showDialog(LicenseMgrPanel.this,
                                          "Save License Request");

     // A return value of 0 is JFileChooser.APPROVE_OPTION; a cancel or a dialog error writes
     // nothing and keeps the old folder.
     if (returnVal == 0)
     {
       LicenseManager LicMngr = new LicenseManager();
       file = fc.getSelectedFile();
       DIR_PATHS.LicSave = fc.getCurrentDirectory().getPath();
       // The ".lic" extension is added when it is missing, so the name "keys" is saved as
       // "keys.lic" and "keys.lic" is kept as it is.
       if (!file.getName().endsWith(".lic"))
           LicMngr.StoreLicenseKeys(file.getPath().concat(".lic"));
       else
           LicMngr.StoreLicenseKeys(file.getPath());
      }
    } catch (Exception ex)
    {
    }      
  }
  
  
  /**
   * Copies each row's export checkbox and level into the matching NetDevices, collects any
   * warnings, then saves. It must run before SaveLicInfo, because LicenseManager reads
   * LicenseKeyIsRequested and RequestLevel from the devices.
   */
  void jButtonExportLicenseInfo_actionPerformed(ActionEvent e)
  {  
     String InvalidEntries = new String();
     String LackInfo = new String();
     Boolean NO_SELECTION = true;
      // A row is linked to a device by using the row's IP text as the pattern for String.matches
      // against each device's address. Every device that matches gets the same update.
      for (int j=0;j<jTable1.getRowCount();j++)
         {
             Boolean x = (Boolean)LC_tableModel.getValueAt(j, 4);
             String ReqLevel = (String)LC_tableModel.getValueAt(j, 5);
             // Column 4 is read without stopping an edit in progress, so a checkbox still being
             // edited may not be counted yet.
             if (x)
             {                
                 for (int k=0;k<BelveVia_MainFrame.DevVector.size();k++)
                 {
                     if (((NetDevice)BelveVia_MainFrame.DevVector.get(k)).netSettings.IP_Address.matches((String)LC_tableModel.getValueAt(j, 1)))
                     {
                         ((NetDevice)BelveVia_MainFrame.DevVector.get(k)).LicenseKeyIsRequested = true;
                         ((NetDevice)BelveVia_MainFrame.DevVector.get(k)).RequestLevel = ReqLevel;
                         NO_SELECTION = false;
                         if(!((NetDevice)BelveVia_MainFrame.DevVector.get(k)).LicenseKeyIsRetrieved)
                         {
                           LackInfo +=  (String)LC_tableModel.getValueAt(j, 1);
                           LackInfo += "\n";   
                         }
                         // "Level 0" or "UNKNOWN" in column 5 marks the IP as invalid. "UNKNOWN"
                         // comes from RefreshTable for devices with no key info.
                         if (((NetDevice)BelveVia_MainFrame.DevVector.get(k)).RequestLevel.matches("Level 0"))
                         {
                           InvalidEntries += (String)LC_tableModel.getValueAt(j, 1);
                           InvalidEntries +=  "\n";
                         }
                         else if (((NetDevice)BelveVia_MainFrame.DevVector.get(k)).RequestLevel.matches("UNKNOWN"))
                         {
                           InvalidEntries +=  (String)LC_tableModel.getValueAt(j, 1);
                           InvalidEntries += "\n";
                         }   
                     }
                 }
             }
             else
             {
                 // Unchecked rows clear the request flag but still copy the shown level into
                 // RequestLevel.
                 for (int k=0;k<BelveVia_MainFrame.DevVector.size();k++)
                 {
                          if (((NetDevice)BelveVia_MainFrame.DevVector.get(k)).netSettings.IP_Address.matches((String)LC_tableModel.getValueAt(j, 1)))
                             {
                                 ((NetDevice)BelveVia_MainFrame.DevVector.get(k)).LicenseKeyIsRequested = false;
                                  ((NetDevice)BelveVia_MainFrame.DevVector.get(k)).RequestLevel = ReqLevel;
                             }
                 }         
             }
         }
         // NO_SELECTION stays true unless a checked row matched at least one device, so checked
         // rows with no matching device count as no selection.
         if (NO_SELECTION)
         {
           OptionDialog.ok("Please select the nodes, for which you want to export license keys");
           return;
         }   
         int res;
         // Only one warning is shown. Missing info takes priority, so after a "yes" to it the
         // invalid-level list is never shown and the file is saved.
         if (!LackInfo.matches(""))
         {
             res = OptionDialog.yesno("No key info is retrieved for nodes:"+"\n"+LackInfo+"Continue anyway?");
             if (res==JOptionPane.YES_OPTION)
             {
                 SaveLicInfo();
             }
             else return;
         }
         else if (!InvalidEntries.matches(""))
         {
             res = OptionDialog.yesno("No valid Level is selected for nodes:"+"\n"+InvalidEntries+"Continue anyway?");
                 if (res==JOptionPane.YES_OPTION)
                 {
                     SaveLicInfo();
                 }
                else return;
         }                
         else
         {                 
           SaveLicInfo();            
         }
      
       
  
  }

  /**
   * Asks for a license file, starting in DIR_PATHS.LicLoad, and passes its path unchanged to
   * LicenseManager.LoadLicenseMatchKeys. Unlike export, no ".lic" is added, and any exception is
   * ignored without a message.
   */
  void jButtonImportLicenseInfo_actionPerformed(ActionEvent e)
  {
    try
    {
     JFileChooser fc = new JFileChooser();
     fc.setFileFilter(new LicenseFilter ());
     fc.setAcceptAllFileFilterUsed(false);
     File file = null;
     fc.setCurrentDirectory(new File(DIR_PATHS.LicLoad));
     int returnVal = fc.showDialog(LicenseMgrPanel.this,
                                          "Load License File");
     if (returnVal == 0)
     {
       LicenseManager LicMngr = new LicenseManager();
       file = fc.getSelectedFile();
       DIR_PATHS.LicLoad = fc.getCurrentDirectory().getPath();
       LicMngr.LoadLicenseMatchKeys(file.getPath());
     }
    } catch (Exception ex)
    {
    }

 

  }

  /**
   * Reads the column 0 checkboxes into the LicInfoReq flags, then starts the RetrieveLic walk from
   * the first device.
   */
  void jButtonRetrieveInfo_actionPerformed(ActionEvent e)
  {
       try
       {
       // Stopping the edit first commits a checkbox that is still being edited. When nothing is
       // being edited, getCellEditor returns null and the resulting exception is ignored.
       jTable1.getCellEditor().stopCellEditing();
       }catch (Exception ex)
       {
       }       
        //refresh selection statuses (all to false)
         for (int k=0;k<BelveVia_MainFrame.DevVector.size();k++)
         {
             ((NetDevice)BelveVia_MainFrame.DevVector.get(k)).LicInfoReq = false;
         }
         for (int j=0;j<jTable1.getRowCount();j++)
         {
             Boolean x = (Boolean)LC_tableModel.getValueAt(j, 0);
             if (x)
             {                
                 for (int k=0;k<BelveVia_MainFrame.DevVector.size();k++)
                 {
                     if (((NetDevice)BelveVia_MainFrame.DevVector.get(k)).netSettings.IP_Address.matches((String)LC_tableModel.getValueAt(j, 1)))
                     {
                         ((NetDevice)BelveVia_MainFrame.DevVector.get(k)).LicInfoReq = true;
                     }
                 }
                
             }
             else
             {
                 for (int k=0;k<BelveVia_MainFrame.DevVector.size();k++)
                 {
                          if (((NetDevice)BelveVia_MainFrame.DevVector.get(k)).netSettings.IP_Address.matches((String)LC_tableModel.getValueAt(j, 1)))
                             {
                                 ((NetDevice)BelveVia_MainFrame.DevVector.get(k)).LicInfoReq = false;
                             }
                 }          
             }
         }
         // The cursor must go back to 0 before the walk starts, because RetrieveLic begins at
         // whatever devID holds.
         devID =0;
         RetrieveLic();
         
          
          
 
  }

  /**
   * Device choice comes only from each device's LicenseKeyIsSet and LicenseKeyIsProvided flags,
   * not from any table checkbox.
   */
  void jButtonSetKeys_actionPerformed(ActionEvent e)
  {
    devID =0;
    SendKey();
        
   
  }
  /**
   * Holds the CellEditorListener Class after the first lookup, so classForName runs only while
   * this field is still null.
   */
  static Class cellEditorListenerClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers such as the
   * listener methods below need no throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
	throw new NoClassDefFoundError(e.getMessage());
    }
}
  
  /**
   * A combo box that acts as its own table cell editor, offering Level 0 to Level 2. It keeps its
   * own CellEditorListener list and reports the selected position as an Integer.
   */
  public class LockLevel extends JComboBox implements TableCellEditor
{
  protected EventListenerList listenerList = new EventListenerList();
  protected ChangeEvent changeEvent = new ChangeEvent(this);

  public LockLevel()
  {
    super();
    this.addItem("Level 0");
    this.addItem("Level 1");
    this.addItem("Level 2");
    // Picking an item ends the edit straight away, so the table reads getCellEditorValue without
    // waiting for a focus change.
    this.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                fireEditingStopped();
            }
        });
  }

  public void addCellEditorListener(CellEditorListener listener)
  {
    // Listeners are stored under the CellEditorListener class key, and the fire methods search for
    // that same key.
    listenerList.add((cellEditorListenerClass == null) ? (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) : cellEditorListenerClass, listener);
  }

  public void removeCellEditorListener(CellEditorListener listener)
  {
    listenerList.remove((cellEditorListenerClass == null) ? (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) : cellEditorListenerClass, listener);
  }

  protected void fireEditingStopped()
  {
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList stores pairs, a class key followed by its listener, so a matching key at i
    // means the listener is at i+1.
    for (int i=0; i<listeners.length; i++)
      if (listeners[i] == ((cellEditorListenerClass == null) ? (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) : cellEditorListenerClass))
      {
        CellEditorListener listener = (CellEditorListener)listeners[i+1];
        listener.editingStopped(changeEvent);
      }
  }

  protected void fireEditingCanceled()
  {
    Object[] listeners = listenerList.getListenerList();
    for (int i=0; i<listeners.length; i++)
      if (listeners[i] == ((cellEditorListenerClass == null) ? (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) : cellEditorListenerClass))
      {
        CellEditorListener listener = (CellEditorListener)listeners[i+1];
        listener.editingCanceled(changeEvent);
      }
  }

  public void cancelCellEditing()
  {
    fireEditingCanceled();
  }

  public boolean stopCellEditing()
  {
    fireEditingStopped();
    return true;
  }

  public boolean isCellEditable(EventObject event)
  {
    return true;
  }

  public boolean shouldSelectCell(EventObject event)
  {
    return true;
  }

  /**
   * The value is the position and not the text, so "Level 2" is reported as 2; with nothing
   * selected, the value is -1.
   */
  public Object getCellEditorValue()
  {
    return new Integer(this.getSelectedIndex());
  }

  /**
   * The cell value must be an Integer index from 0 to 2. A String such as "Level 1" would fail the
   * cast, and an index outside that range would be rejected by setSelectedIndex.
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
    boolean isSelected, int row, int column)
  {
      Integer sel = (Integer) value;
      this.setSelectedIndex(sel.intValue());
    return this;
  }
}

    /**
     * A single checkbox is reused to draw every cell in its column, so a cell's look is whatever
     * state was last set on it.
     */
    class LockAction extends JCheckBox implements TableCellRenderer
    {
        LockAction()
       {


            this.setBorderPainted(false);
        }

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value, boolean isSelected, boolean hasFocus,
                                                       int row, int col)
        {
            // Style the Boolean cell.
           
            if (value instanceof Boolean)
            {
                // Only Boolean values reset the background and the tick. Any other value keeps the
                // state left by the previous cell.
                setBackground(table.getBackground());

                boolean v = ((Boolean) value).booleanValue();
                setSelected(v);

            }
         
           return this;
        }
    }
    
    /**
     * Draws a cell as a combo box that has no items added.
     */
    class LockLevelRenderer extends JComboBox implements TableCellRenderer 
    {
        LockLevelRenderer()
        {
            

        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
        {
            String SelItem = null;
            
            // Any non-null value passes this test. The value is then cast to Integer and used as
            // the selected index, so it must be a valid position in the combo's list.
            if (value instanceof Object)
            {
               setBackground(table.getBackground());
               this.setSelectedIndex(((Integer)value).intValue());
            }
         
           return this;
        }
    }
}
