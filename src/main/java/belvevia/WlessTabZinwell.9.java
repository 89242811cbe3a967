package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/*--------------------------------------------------------------------------------*
*                                                                                 *
*      Wireless Settings Tab for 802.11 APs                                       *
*                                                                                 *
*--------------------------------------------------------------------------------*/
public class WlessTabZinwell extends JPanel
{   

  public boolean BestChannel = false; 
  static int localdevID = -1;     //the id of the selected AP in the AP list

  AssocStationsDlg ASD; //the dlg where we get the data about the connected stations
  Frame LocalParent; //The local parent dlg passed by whoever called this tab
  CertProgDlg FWProg;
  
  static byte[] CertBuffer = null; //file Uploader
  static int CertBufferFrag = 0;
  static int CertType = 0;
  int FRAGMENT_SIZE = 20000;

  JComboBox jComboBoxSelIface = new JComboBox<>();
  JComboBox jComboBoxOpMode = new JComboBox<>();
  JComboBox jComboBoxChannel = new JComboBox<>();
  JComboBox jComboBoxPhysical = new JComboBox<>();
  JButton jButtonSubmitWless = new JButton();
  JComboBox jComboBoxPairwiseChiper = new JComboBox<>();
  JComboBox jComboBoxCountryCode = new JComboBox<>();
  JToggleButton jToggleButtonFreq = new JToggleButton();
  
  class CharLimitedDocument extends PlainDocument 
  {
      private int maxLength;
      private JTextField textField;
      
      public void setLimit(int limit)
      {
        maxLength = limit;
      }  
      
      public int getLimit()
      {
        return maxLength;
      }  
  
      public CharLimitedDocument(int limit)
      {
         super();
         maxLength = limit;
      }   
      
      public CharLimitedDocument(int limit, JTextField textField)
      {
         this(limit);
         this.textField = textField;
      }   
  
      public void insertString(int offset, String  s, AttributeSet attributeSet) throws BadLocationException
      {    
          // The limit is checked against the content length before the insertion, not against the
          // length after it.
          if((getContent().length() <= maxLength))
          {
              super.insertString(offset, s, attributeSet);
          }
      }
  } 
  
  void jButtonSubmitCC_actionPerformed(ActionEvent e) 
  {
    NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    
    byte [] BufferSized = new byte[2];
    
    int CC = CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
    
    // The country code payload is high byte first, the reverse of the header size fields, e.g. 840
    // = 0x0348 gives {0x03, 0x48}.
    BufferSized[1] = (byte) (CC & 0x000000ff);
    BufferSized[0] = (byte) ((CC & 0x0000ff00) >>> 8);
    
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    // Payload size is two bytes, low byte first: here {2, 0}.
    Head.sizeOfPayload[0] = (byte)(BufferSized.length & 255);
    Head.sizeOfPayload[1] = (byte)((BufferSized.length & 65280) >>> 8);
    
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
        }
        catch(ICP_Exception ex)
        {
          //an error ending with "?" asks for confirmation
          if (ex.getError().endsWith("?"))
          {
            int result = OptionDialog.yesno(ex.getError());
            if (result == 0)
            {
              ConfirmCC();
            }
          }
          else
          {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
            OptionDialog.ok(ex.getError());
          }
        }
      }
    };
    
    // When the command cannot be committed, the status bar is left unchanged.
    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
      return;
    }
  
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }
  
  
  public void ConfirmCC()
  {
    byte [] BufferSized = new byte[3];
    
    int CC = CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
    
    BufferSized[1] = (byte) (CC & 0x000000ff);
    BufferSized[0] = (byte) ((CC & 0x0000ff00) >>> 8);
    
    // The extra 0xFF third byte is the only difference from the first request, and it makes the
    // payload size 3 instead of 2.
    BufferSized[2] = -1;
    
    NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
    
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0] = (byte)(BufferSized.length & 255);
    Head.sizeOfPayload[1] = (byte)((BufferSized.length & 65280) >>> 8);
    
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      { 
        try
        {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          GetCountryCodeInfo();
        }
        catch(ICP_Exception ex)
        {
          AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
        }
      }
    };
    
    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) {
      return;
    }
    
    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
  }
  
  void jToggleButtonFreq_actionPerformed(ActionEvent e) 
  {
    WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
  }
  
  void jComboBoxPairwiseChiper_actionPerformed(ActionEvent e) 
  {
    try
    {
      // matches needs the whole string to be "BOTH". A null selection throws here, and the catch
      // below ignores it.
      if(((String)jComboBoxPairwiseChiper.getSelectedItem()).matches("BOTH"))
      {
        int SelIndex = jComboBoxOpMode.getSelectedIndex();
        // Op mode indexes 1 and 2 are the client modes; for them the cipher is forced back to
        // TKIP.
        if(SelIndex == 1 || SelIndex == 2)
        {
         OptionDialog.ok("BOTH is not allowed in CLIENT modes");
         jComboBoxPairwiseChiper.setSelectedItem("TKIP");
        }
      }
    }
    //not yet selected
    catch(Exception ex)
    {
      return;
    }
  }
  
  public void CheckFileSize()
  {
    NetSettings NetSets = new NetSettings();
    
      NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    ICP_Header Head = new ICP_Header();
    
    //the request has no payload
    if(CertType == 1)
      Head.cmdID = ICP_IDs.ClientCert;
    else
      Head.cmdID = ICP_IDs.ServerCert;
    
    // This first command carries only the header with the total size and no payload; the fragments
    // follow from its reply handler.
    int TotalLength = CertBuffer.length;
    Head.Type = (byte) ICP_Header.FILE_TRANSFER;
    Head.FileSize[0] = (byte)(TotalLength & 255);
    Head.FileSize[1] = (byte)((TotalLength & 0xff00) >>> 8);
    Head.FileSize[2] = (byte)((TotalLength & 0xff0000) >>> 16);
    Head.FileSize[3] = (byte)((TotalLength & 0xff000000) >>> 24);
    
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          //process the returnFrame            
          ICP.CheckErrorStatus(); 
          
          NetSettings NetSets = new NetSettings();

            NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;          
          
          // The first data fragment goes out only after the device has accepted the announced
          // size.
          SendFileSegment(NetSets);
        }
        catch(ICP_Exception ex)
        {
          // On a rejected size the dialog turns into a finished failure: the button becomes "OK"
          // and the bar is filled.
          FWProg.jButtonCancel.setText("OK");
          FWProg.setTitle("Certificate transfer failed");
          AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
          FWProg.jProgressBar1.setValue(100);
          OptionDialog.ok(ex.getError());
        }
      }
    };
    if (NetSets.CommProt.CommitCommand(null, Head) == null) {
      return;
    }
  }
  
  public void SendFileSegment(NetSettings NetSets)
  {
    //the length of the certfile
    int TotalLength = CertBuffer.length;
    byte [] TxBuffer = null;
    
    // The last fragment is the remainder: with 45000 bytes and FRAGMENT_SIZE 20000, fragments 0
    // and 1 carry 20000 bytes each, and fragment 2 (45000/20000 = 2) carries 45000 % 20000 = 5000.
    if(CertBufferFrag == TotalLength/FRAGMENT_SIZE)
      TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
    else
    {
      if(TotalLength % FRAGMENT_SIZE != 0)
        TxBuffer = new byte[FRAGMENT_SIZE];
    }
    
    if(TxBuffer != null)
    {
      for(int i=0;i<TxBuffer.length;i++)
      {
        TxBuffer[i] = CertBuffer[CertBufferFrag*FRAGMENT_SIZE+i];
      }
      // The counter is advanced before the header is built, so the value 1 below marks the first
      // fragment.
      CertBufferFrag++;
      ICP_Header Head = new ICP_Header();
      
      if(CertType == 1)
        Head.cmdID = ICP_IDs.ClientCert;
      else
        Head.cmdID = ICP_IDs.ServerCert;
      
      // Only the first fragment is typed FILE_TRANSFER; every later one is FILE_TRANSFER_CONT.
      if(CertBufferFrag == 1)
        Head.Type = (byte) ICP_Header.FILE_TRANSFER;
      else
        Head.Type = (byte) ICP_Header.FILE_TRANSFER_CONT;
      
      // The total size is sent little-endian in four bytes on every fragment, e.g. 45000 = 0xAFC8
      // gives {0xC8, 0xAF, 0x00, 0x00}.
      Head.FileSize[0] = (byte)(TotalLength & 255);
      Head.FileSize[1] = (byte)((TotalLength & 0xff00) >>> 8);
      Head.FileSize[2] = (byte)((TotalLength & 0xff0000) >>> 16);
      Head.FileSize[3] = (byte)((TotalLength & 0xff000000) >>> 24);
      // The payload size is two bytes, low byte first, so a fragment can be at most 65535 bytes;
      // FRAGMENT_SIZE has to stay below that.
      Head.sizeOfPayload[0] = (byte)(TxBuffer.length & 255);
      Head.sizeOfPayload[1] = (byte)((TxBuffer.length & 0xff00) >>> 8);
      
      NetSets.CommProt.updater = new SwingUpdater()
      {
        public void update()
        {
          try
          {
              NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;          
            
            ICP.CheckErrorStatus();
            
            //total fragments
            int NumOfFrags = 0;
            // A partial trailing fragment counts as one more: 45000 bytes gives 1 + 2 = 3
            // fragments.
            if((CertBuffer.length % FRAGMENT_SIZE)>0)
              NumOfFrags++;
            NumOfFrags += CertBuffer.length/FRAGMENT_SIZE;
                  
            // Each reply sends the next fragment, so the transfer runs as a chain of replies and
            // stops once CertBufferFrag reaches NumOfFrags.
            if(CertBufferFrag < NumOfFrags)
            {
              try
              {    
                ICP.CheckErrorStatus(); 
                // isActive is false after a failed transmission, and then the chain ends without
                // sending more.
                if(NetSets.CommProt.isActive()) //if something was wrong in the transmission, the isActive is false
                {   
                    SendFileSegment(NetSets);
                    AP_TabbedPane.UpdateStatusBar("Transfering Certificate file", false);
                    // The percentage is taken after the next fragment was committed, e.g. 2 of 3
                    // fragments gives 66.
                    float Percentage = (float)CertBufferFrag/NumOfFrags * 100;
                    FWProg.jProgressBar1.setValue((int)Percentage);
                    // With 2 fragments left and a rate of 1 per period this shows 2*60000/1 =
                    // 120000.
                    int RemainingTime = (int)((NumOfFrags - CertBufferFrag)*60000/ICP.CurrentRate); //the 60000 is the timer period in ms (60 sec)
                    String remSecs = new String();
                    remSecs = Integer.toString(RemainingTime);
                    remSecs += " secs";                
                    FWProg.jLabelSecs.setText(remSecs);
                  return;
                }
                else
                {  
                  FWProg.jButtonCancel.setText("OK");
                  FWProg.setTitle("Certificate file transfer failed");
                  AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
                  FWProg.jProgressBar1.setValue(100);
                }
              }
              catch(ICP_Exception ex)
              {
                FWProg.cancel();            
                OptionDialog.ok(ex.getError());
                AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
                FWProg.jProgressBar1.setValue(0);
              }
            }
            else
            {      
              //"Close" button can appear
              FWProg.setTitle("Certificate transfer completed succesfully");
              FWProg.jButtonCancel.setText("OK");            
              FWProg.jProgressBar1.setValue(0);
              AP_TabbedPane.UpdateStatusBar("Certificate transfer completed", false);
            }
          }
          catch(Exception ex)
          {
            FWProg.cancel();            
            FWProg.jProgressBar1.setValue(0);
            AP_TabbedPane.UpdateStatusBar("Certificate file transfer failed", false);
          }
        }
      };
      if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) {
        return;
      }
    }
    return;
  }
  
  //buttonAction for server certificate uploading
  void jButtonUploadServerCert_actionPerformed(ActionEvent e) 
  {
    try
    {
      FileInputStream fis = null;
      JFileChooser fc = new JFileChooser();
            
      fc.setFileFilter(new CertFilter());
      fc.setAcceptAllFileFilterUsed(false);
      fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
        
      int returnVal = fc.showDialog(WlessTabZinwell.this, "Select");
   
      if (returnVal != JFileChooser.APPROVE_OPTION) {
         return;
      }
      
      File file = fc.getSelectedFile();
    
      fis = new FileInputStream(file.getPath());
      // The directory is remembered only after the file has opened.
      DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
      
      FileChannel fChan = fis.getChannel();
      long fileSize = fChan.size();
      
      // The whole file is held in memory, and its size is cast to int.
      CertBuffer = new byte[(int)fileSize];     
      
      int readSize = fis.read(CertBuffer);
      fis.close();
      
      // A single read has to fill the buffer; if it returns fewer bytes, no transfer is started
      // and no dialog is shown.
      if(readSize == (int)fileSize)
      {
        CertBufferFrag = 0;
        NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      
        // CertType 1 selects ClientCert and any other value ServerCert. The type and the fragment
        // counter are static and must be set before CheckFileSize reads them.
        CertType = 2;
        // The command is committed before the modal dialog is shown, because show() blocks until
        // the dialog closes.
        CheckFileSize();
        
        FWProg.setTitle("Transferring Server Certificate file");
        Dimension dlgSize = FWProg.getPreferredSize();
        Dimension frmSize = LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        // This centres the dialog on the parent, e.g. a 600-wide parent at x=100 and a 200-wide
        // dialog give x = 200 + 100 = 300.
        FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);  
        FWProg.jButtonCancel.setText("Cancel");
        FWProg.setModal(true);
        FWProg.pack();
        FWProg.show();
      }
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }  
  }

  //buttonAction for client certificate uploading
  void jButtonUploadClientCert_actionPerformed(ActionEvent e) 
  {    
    try 
    {
      FileInputStream fis = null;
      JFileChooser fc = new JFileChooser();  
       
      fc.setFileFilter(new CertFilter());
      fc.setAcceptAllFileFilterUsed(false);
      fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
        
      int returnVal = fc.showDialog(WlessTabZinwell.this, "Select");
   
      if (returnVal != JFileChooser.APPROVE_OPTION) {
         return;
      }
    
      File file = fc.getSelectedFile();
      // The directory is remembered here even if opening the file fails.
      DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
    
      fis = new FileInputStream(file.getPath());
    
      FileChannel fChan = fis.getChannel();
      
      long fileSize = fChan.size();
      
      CertBuffer = new byte[(int)fileSize];
      
      int readSize = fis.read(CertBuffer);
      fis.close();
      
      if(readSize == (int)fileSize)
      {
        CertBufferFrag = 0;
        NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        
        CertType = 1;
        CheckFileSize();
        
        FWProg.setTitle("Transferring Client Certificate file");
        Dimension dlgSize = FWProg.getPreferredSize();
        Dimension frmSize = LocalParent.getSize();
        Point loc = LocalParent.getLocation();
        FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);  
        FWProg.jButtonCancel.setText("Cancel");
        FWProg.setModal(true);
        FWProg.pack();
        FWProg.show();
      }
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }
 
  public void GetIfaces()
  { 
    
  NetSettings NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
 
  NetSets.CommProt.updater = new SwingUpdater()
  {
      public void update()
      {      
         try
        {  
          //process the returnFrame            
          ICP.CheckErrorStatus();                
          NetFuncs NF = new NetFuncs();
          // The interface list is parsed before the combo is refilled, and advanced settings are
          // requested only after that.
          NF.ParseIfaceFrame();
          UpdateWlessCombo();
          GetAdvWless();
          
        }
        catch(ICP_Exception ex)
        {
          AP_TabbedPane.UpdateStatusBar("Network Interface retrieval failed", false);
        }                 
      }
  };
  
  ICP_Header Head = new ICP_Header();
  
      //the request has no payload
      Head.cmdID = ICP_IDs.GetIfaces;
  
  if (NetSets.CommProt.CommitCommand(null, Head) == null) {
  return;
  }
  }
  
  void jButtonBestChannel_actionPerformed(ActionEvent e) 
  {
     String SelectedIfaceName = new String();
     
     SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
     
    NetSettings NetSets = new NetSettings();
          NetSets = (NetSettings) ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
          
      NetIface SelIface = null;
  
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      
      SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
    
    if(SelIface == null) return;
     
    char[] Iface = SelectedIfaceName.toCharArray();
   
    // The interface name is copied into a zero-padded 16-byte block. Each char keeps only its low
    // byte, and a name longer than 16 chars throws here.
    byte [] AlignData = new byte[16];
    for(int i=0;i<Iface.length;i++)
        AlignData[i] = (byte)Iface[i];
    
    ICP_Header Head = new ICP_Header();
    
    Head.cmdID = ICP_IDs.BestChannel;
    Head.sizeOfPayload[0] = (byte)(AlignData.length & 255);
    Head.sizeOfPayload[1] = (byte)((AlignData.length & 0xff00) >>> 8);
    
    // The flag lets the handler below act on one reply only; it is cleared on the first call, so
    // later calls return at once.
    BestChannel = true;

          NetSets.CommProt.updater = new SwingUpdater()
          {
              public void update()
              {
                  if(!BestChannel){
                     return;
                  }
                  BestChannel = false;

                  try
                  {
                      ICP.CheckErrorStatus();
                      AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval completed succesfully", false);
                      int ret = 1;                 
                          // The channel number is read unsigned from byte 10 of the reply, so
                          // values 128 to 255 do not turn negative.
                          ret = OptionDialog.yesno("Best Channel Retrieved is " + (int) (ICP.RxBuffer[10] & 0xFF) + ". Do you want to set it?");
                          ICP.RxBuffer[0] = 0;
                          Integer temp = new Integer(0);

                      if (ret == 0){
                          jComboBoxChannel.setSelectedItem(Integer.toString(ICP.RxBuffer[10] & 0xFF));
                          // Accepting selects the channel and fires the wireless submit button,
                          // which sends the whole form with the new channel.
                          jButtonSubmitWless.doClick(1);
                      }
                  }
                  catch (ICP_Exception ex)
                  {
                      AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval failed", false);
                      OptionDialog.ok(ex.getError());
                  }
              }
          };
        
        if (NetSets.CommProt.CommitCommand(AlignData, Head) == null) {
            return;
        }

        AP_TabbedPane.UpdateStatusBar("Calculating Best Channel", false);
  }
  
  void jButtonSetAlias_actionPerformed(ActionEvent e) 
  {
    try
    {
        // This commits any alias still being edited in the table. When no cell is being edited the
        // call throws, and that is ignored.
        ASD.AssocListTable.getCellEditor().stopCellEditing();
    }
    catch(Exception ex)
    {
    }
    
     
    ArrayList AL = new ArrayList();   
      
    for (int j = 0; j < ASD.AssocListTable.getRowCount(); j++) 
    {  
         // Column 9 holds the pending command, column 1 the MAC as hex and column 0 the alias;
         // rows marked "Not Set" are skipped.
         if(!((String)ASD.SSM.getValueAt(j, 9)).matches("Not Set"))
           {
               AssocCommand AC = new AssocCommand();
               ParseUtil.FormHexToMatrInt((String)ASD.SSM.getValueAt(j, 1), AC.MAC, 6);
               AC.Alias = (String)ASD.SSM.getValueAt(j, 0);
               String Command = (String)ASD.SSM.getValueAt(j, 9);
               
                // The commands map to types 1 to 4; any other text leaves the type at its default.
                if(Command.matches("Remove"))
                AC.type = 1;
                else if(Command.matches("Deassociate"))
                AC.type = 2;
                else if(Command.matches("Deny association"))
                AC.type = 3;
                else if(Command.matches("Set Alias"))
                AC.type = 4;
               
               
                AL.add(AC);
           }
     }
    
    SetAssocCommands(AL);
  }
  
}
