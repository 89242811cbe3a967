package belvevia;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import org.jrobin.mrtg.client.Client;

public class BelveVia_MainFrame extends JFrame 
{
   
    public static ArrayList EventArray = new ArrayList();
    //JFileChooser access across the project
    JFileChooser fc = new JFileChooser(); 

    static String StatusText;
    
    static byte[] FWBuffer = null;
    
    //Used to transmit fragmented firmware files
    static int FWBufferFrag =0;
    
    static int ConfBuffIndex=0;
    
    //Used to enable fast repaint due to manual selections
    public static boolean repaint = false;
    
    public static boolean indeterminate = false;
    
    
    //Dispatcher used to transmit poll packets
    IPP IPP_inst = new IPP();

    Image FrameImageIcon;
   
    //-------------- Windows associated with this wireless OS manager
    TopologyPanel Topology = new TopologyPanel();
    BelveVia_MainFrame_InsertNode InsertNodedlg = new BelveVia_MainFrame_InsertNode(this);
      
    FWProgressDlg FWProg = new FWProgressDlg(this);
    Client MrtgClient;
    WlessAbout about = new WlessAbout(this);
    
    //Devices managed by the application
    static volatile Vector DevVector = new Vector();
    
    //Top Device, the device at the leftmost of the top panel
    public static int TOP_DEVID = -1;
    
    //The Status bar at the bottom of the frame used to display runtime
    //information to the user
    JLabel statusBar = new JLabel();
    
    JProgressBar jProgressBarMain = new JProgressBar();
    
    public void VectToList()
    {
        InsertNodedlg.repaint();
    }   
    
        
    //Help | About action performed
    public void jMenuAbout_actionPerformed(ActionEvent e) {
        Dimension dlgSize = about.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        about.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        
        about.setModal(true);
        
        about.pack();
        
        about.show();
        
    }


    public void jMenuAddRemove_actionPerformed(ActionEvent e)
    {
        try
        {
        Dimension dlgSize = InsertNodedlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        InsertNodedlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        InsertNodedlg.setModal(true);
        
        InsertNodedlg.pack();
        
        InsertNodedlg.resetFields();
        InsertNodedlg.show(); 
        
        }
        catch (Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
        
    }


    public void jMenuMrtg_actionPerformed(ActionEvent e) 
    {
        try
        {
            Dimension dlgSize = MrtgClient.getPreferredSize();
            Dimension frmSize = getSize();
            Point loc = getLocation();
            
            int xLocation = frmSize.width - dlgSize.width;
            int yLocation = frmSize.height - dlgSize.height;
            if (xLocation < 0) xLocation = (int) getLocation().getX();
            if (yLocation < 0) yLocation = (int) getLocation().getY();

            MrtgClient.setLocation(xLocation/2, yLocation/2);
            
            MrtgClient.setModal(true);
            
            MrtgClient.pack();
            
            MrtgClient.show();
        }
        catch (Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }

    }
    
    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e) 
    {
        try{
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
        }
        catch (Exception ex)
        {
            WlessLogger.LogAndMail(ex); 
        }
    }
    
    //Places the AP on the topology panel and marks it as displayed
    void updateTopology(AP Ap)
    {
        try
        {
            Topology.SetAPToPanel(Ap);
            Ap.AP_Graphic.isDisplayed=true;

        }
        catch (Exception e) 
        { 
            WlessLogger.LogAndMail(e);
        }
    }
    
    public String CheckIPFieldValidity(String TextField,JLabel label)
    {
        try
        {
        Integer CurrentNum = new Integer(0);
        
        if (TextField.equalsIgnoreCase(""))
        {
            label.setForeground(Color.red);
            return null;
        }
        
        if (TextField.endsWith("   ")) 
        {
            label.setForeground(Color.red);
            return null;            
        }

        if (TextField.endsWith("  ")) 
        {
            TextField = TextField.substring(0,1);
            return TextField;
        }

        if (TextField.endsWith(" ")) 
        {
            TextField = TextField.substring(0,2);
            return TextField;
        }
        
        
        
        if (Integer.parseInt(TextField)< (255))
        {
            return TextField;
        }
        else
        {
            label.setForeground(Color.red);
            return null;
        }
        
        }
        catch (Exception e)
        {
            WlessLogger.LogAndMail(e);
            return null;
        }
        
    }   
    
    public String CheckSubnetFieldValidity(String TextField,JLabel label)
    {
        try
        {         
            Integer CurrentNum = new Integer(0);
            
            if (TextField.equalsIgnoreCase(""))
            {
                label.setForeground(Color.red);
                return null;
            }
            
            if (TextField.equalsIgnoreCase("   ")) 
            {
                label.setForeground(Color.red);
                return null;
            }
            
            if (TextField.endsWith("  ")) 
            {
                TextField = TextField.substring(0,1);
                return TextField;
            }
            
            if (TextField.endsWith(" ")) 
            {
                TextField = TextField.substring(0,2);
                return TextField;
            }
            
            if (Integer.parseInt(TextField)<=(255))
            {
                return TextField;
            }
            else
            {
                label.setForeground(Color.red);
                return null;
            }
            
        }
        catch (Exception e)
        {
            WlessLogger.LogAndMail(e);
            return null;
        }
    }
    
    void jButtonUpdateConnections_actionPerformed(ActionEvent e) {
        Topology.repaint();
    }


    private void loadTitleImage() 
    {
        String fileName = null;
        fileName = IkarusStaticConf.Prop.getProperty("TITLE_IMAGE");
        
        try
        {
            //only images within the class path or/and JAR
            URL url = getClass().getResource(fileName);
            FrameImageIcon = ImageIO.read(url);
        }
        catch(MalformedURLException mue)
        {
            WlessLogger.LogAndMail(mue);
        }
        catch(IOException ioe)
        {
            WlessLogger.LogAndMail(ioe);
        }
        
        setIconImage(FrameImageIcon);
    }
    
    public void SetStatusText()
    {
        try
        {
            //Failures are shown in red
            if ((StatusText.endsWith("failed"))||(StatusText.startsWith("malformed")))
            {
                statusBar.setForeground(Color.red);
            }
            else
            {
                statusBar.setForeground(Color.black);
            }
            
            statusBar.setText(StatusText);
        }
        catch (Exception e) 
        {
            WlessLogger.LogAndMail(e);
        }         
    }
    
    void FinalizeFW(ActionEvent e)
    {
        FWProg.cancel();
    }
    
    void jButtonShowINMSSetts_actionPerformed(ActionEvent e)
    {
        ShowINMSSetts();
    }
    
    void jButtonStatusText_actionPerformed(ActionEvent e)
    {
        SetStatusText();
        jProgressBarMain.setIndeterminate(indeterminate);
        jProgressBarMain.repaint();
        repaint = true;
    }

    //Generates fixed test events for debugging
    public void CreateTestTrap()
    {

        EventInfo EI = new EventInfo();
        
        EI.Severity=0;
        
        EI.Host="SOME_HOST";
        EI.Message="SOME MESSAGE";
        
        Date d = new Date();
        EI.date=d;
        
        EI.Notes = "EXTRA NOTE";
        
        EventArray.add(0 ,EI);
        
        EI = new EventInfo();
        
        EI.Severity=1;
        
        EI.Host="OTHER_HOST";
        EI.Message="OTHER MESSAGE";
        
        d = new Date();
        EI.date=d;
        
        EI.Notes = "OTHER NOTE";   
        
        EventArray.add(0 ,EI);
        
        EI = new EventInfo();
        
        EI.Severity=2;
        
        EI.Host="OTHER_HOST";
        EI.Message="OTHER MESSAGE";
        
        d = new Date();
        EI.date=d;
        
        EI.Notes = "OTHER NOTE";        
        
        EventArray.add(0 ,EI);
    }
    
    public synchronized void SendSNMPPoll(int Local_devID)
    {
        Date Now = new Date();

        //Send poll packets
        IPP_inst.TxPollInDispatch();
        
        SwingUtilities.invokeLater(new UpTop());
        
        return;
    }

    
    void Conf_Retrieve()
    {
        //Get top selected Net settings
        int localdevID = this.TOP_DEVID;
        NetSettings NetSets = ((NetDevice) DevVector.get(localdevID)).netSettings;
        
        SoftfinalizeTCPCons();
        
        //Reset fragmentation
        FWBufferFrag=0;
                
        NetSets.CommProt.Initialize(NetSets);
        
        if (NetSets.CommProt.isActive()== false ) return;
        
        //On the device's reply start reassembling the configuration file
		NetSets.CommProt.updater = new  SwingUpdater()
		{
                    public void update()
                    {
                        try
                        {
                            ICP.CheckErrorStatus();

                            InitReassembly();       
                        }
                        catch(ICP_Exception ex)
                        {
                            OptionDialog.ok(ex.getError());
                            AP_TabbedPane.UpdateStatusBar("Configuration retrieval failed",false);
                        }

                    }
                    
		};
                
        
        int resp=OptionDialog.yesno("Last SAVED (not CURRENT) configuration will be retrieved. Continue?");
        //In case of yes, continue with the request
        if (resp!=JOptionPane.OK_OPTION) return;
        
        ICP_Header Head = new ICP_Header();
             
        Head.Type = (byte) ICP_Header.CONF_TRANSFER;
        
        Head.cmdID=ICP_IDs.GetConfig;

        
        if (NetSets.CommProt.CommitCommand(null,Head)== null) return;
    }

    public void InitReassembly()
    {                
        int DeviceIndex = this.TOP_DEVID;
        NetDevice dev =  (NetDevice) this.DevVector.get(DeviceIndex);  
        byte[] BufferCopyHeader = new byte[4];
        System.arraycopy(ICP.RxBuffer,6,BufferCopyHeader,0,4);
                
        //Total file length, little-endian
        int TotalLength=((int)(BufferCopyHeader[0]&0xFF)) ;
        TotalLength+= ((int)(BufferCopyHeader[1]&0xFF)) * 256;
        TotalLength+= ((int)(BufferCopyHeader[2]&0xFF)) * 256 * 256;
        TotalLength+= ((int)(BufferCopyHeader[3]&0xFF) )* 256 * 256 * 256;     
        
        if (TotalLength < 0)
        {
            AP_TabbedPane.UpdateStatusBar("Configuration Retrieval Failed",false);
            SoftfinalizeTCPCons();
            return;
        }
        
        try
        {
            FWBuffer = new byte[TotalLength];
        }
        catch (OutOfMemoryError oom)
        {
            FWBuffer = null;
            AP_TabbedPane.UpdateStatusBar("Configuration Retrieval Failed",false);
            SoftfinalizeTCPCons();
            return;
        }
        Arrays.fill(FWBuffer,(byte) 0);
        ConfBuffIndex=0;
        
        int state=ParseAssembly();
        if (state==0)
        {
            AP_TabbedPane.UpdateStatusBar("Configuration Retrieval Failed",false);
            SoftfinalizeTCPCons();
        }
        else if (state==1)
        {
            AP_TabbedPane.UpdateStatusBar("Retrieving Configuration File",true);

            GetAssembly();
        }
        else
        {
            AP_TabbedPane.UpdateStatusBar("Configuration Retrieval Failed",false);
            SoftfinalizeTCPCons();
        }
    }
    
    //Appends the payload of the last RxBuffer to FWBuffer
    //Returns 1 if more data is expected, 0 when done, -1 on error
    public int ParseAssembly()
    {
        try
        {
            ICP.CheckErrorStatus();
            int DeviceIndex = this.TOP_DEVID;
            NetDevice dev =  (NetDevice) this.DevVector.get(DeviceIndex);  
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];
          
            try
            {
                for (int i=0;i<ICP.BytesRec-10;i++) 
                {
                    BufferCopyChar[i]=(char) ICP.RxBuffer[i+10];

                    BufferCopyByte[i]=ICP.RxBuffer[i+10];
                }
            }

            catch (Exception ex)
            {
                return -1;
            }
            
            System.arraycopy(ICP.RxBuffer,10,FWBuffer,ConfBuffIndex,ICP.BytesRec-10);
            ConfBuffIndex+=ICP.BytesRec-10;
            
            if ( ConfBuffIndex < FWBuffer.length  && (ICP.BytesRec-10)!=0)
            {
                return 1;

            }
            
            else
            {
                return 0;    
            }
            
        
        
        }
        catch(ICP_Exception exex)
        {
            OptionDialog.ok(exex.getError());
            
            return -1;
        }
        catch (Exception exe)
        {
            return -1;
        }

    }
    
    public void GetAssembly() 
    {
        //Get top selected Net settings
        
        int localdevID = this.TOP_DEVID;
        NetSettings NetSets = ((NetDevice) DevVector.get(localdevID)).netSettings;
                
        //Continue Retrieving config file
        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update()
            {   
                try
                {
                    ICP.CheckErrorStatus();
                    int state=ParseAssembly();
                    if (state==0)
                    {
                        AP_TabbedPane.UpdateStatusBar("Configuration retrieval Completed",false);
                        SaveConfigFile();
                    }
                    else if (state==1)
                    {
                        GetAssembly();
                    }
                    else
                    {
                        AP_TabbedPane.UpdateStatusBar("Configuration retrieval failed",false);
                    }

                }
                catch (ICP_Exception ex)
                {
                    AP_TabbedPane.UpdateStatusBar("Configuration retrieval failed",false);

                }
            }
        };
        
        ICP_Header Head = new ICP_Header();
        
        Head.cmdID =ICP_IDs.GetConfig;
        Head.Type = (byte) ICP_Header.CONF_TRANSFER;
         
        if (NetSets.CommProt.CommitCommand(null,Head)== null) return;
    }
      
    public void SaveConfigFile()
    {
        
        try
        {
            fc.setCurrentDirectory(new File(DIR_PATHS.CONFS));
            fc.setFileFilter(new Conf_Filter());
            fc.setAcceptAllFileFilterUsed(false);
            File file=null;

            int returnVal = fc.showDialog(this, "Save Configuration File");

            if (returnVal == JFileChooser.APPROVE_OPTION) 
            {
              
              file = fc.getSelectedFile();
              String Path = new String();

              if (!file.getName().endsWith(".conf"))
              {
                  Path = file.getPath().concat(".conf");
              }
              else
              {
                  Path= file.getPath();
              }

              DIR_PATHS.CONFS=fc.getCurrentDirectory().getPath();

               FileOutputStream FOS = new FileOutputStream(Path);
               FOS.write(FWBuffer);
               FOS.close();
             }     
        }
        catch (Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }
    
    
    void Conf_Restore() 
    {
      try
      {
      JFileChooser fc = new JFileChooser();
      int IdOfSelectedDev = this.TOP_DEVID;

      fc.setCurrentDirectory(new File(DIR_PATHS.CONFS));
      fc.setFileFilter(new Conf_Filter());
      fc.setAcceptAllFileFilterUsed(false);

      
      int returnVal = fc.showDialog(this, "Select");

      if (returnVal != JFileChooser.APPROVE_OPTION) return;
      File file = fc.getSelectedFile();
      //Save end-dir
      DIR_PATHS.CONFS=fc.getCurrentDirectory().getPath();

      NetSettings netSets= new NetSettings();
      NetDevice netDev = (NetDevice) DevVector.get(IdOfSelectedDev);
      netSets = ((NetDevice) DevVector.get(IdOfSelectedDev)).netSettings;
      AP ap=((NetDevice) DevVector.get(IdOfSelectedDev)).AccessPoint;
      FileInputStream fis=null;
      
      fis = new FileInputStream(file.getPath()); 

      //Load the whole file into the cleared transfer buffer
      long fileSize=fis.getChannel().size();
     
      FWBuffer= new byte[(int)fileSize];         
      Arrays.fill(FWBuffer, (byte) 0);
      
      int readSize=fis.read(FWBuffer);
      fis.close();
      
      if (readSize != (int)fileSize) return;
      
      finalizeTCPCons();
      
      //Reset fragmentation
      FWBufferFrag=0;
                
      netSets.CommProt.Initialize(netSets);
      if (netSets.CommProt.isActive()== true) 
      {
            
            CheckConfSize(); 
       }
      
      else return;
      
      
      FWProg.setTitle("Transferring Conf file to "+ap.AP_Graphic.alias);
      
      Dimension dlgSize = FWProg.getPreferredSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      FWProg.jButtonCancel.setText("Cancel");
      FWProg.setModal(true);
      FWProg.pack();
      FWProg.show();
      
      }
      catch (Exception ex)
      {
          WlessLogger.LogAndMail(ex);
      }
    }

    void FW_Upgrade() 
    {
      try
      {
      JFileChooser fc = new JFileChooser();
      
      int IdOfSelectedDev = this.TOP_DEVID;
     

      fc.setCurrentDirectory(new File(DIR_PATHS.FWUpgrade));
      fc.setFileFilter(new FWFilter());
      fc.setAcceptAllFileFilterUsed(false);

      
      int returnVal = fc.showDialog(this, "Select");

      if (returnVal != JFileChooser.APPROVE_OPTION) return;
      File file = fc.getSelectedFile();
      
      //Save end-dir
      DIR_PATHS.FWUpgrade=fc.getCurrentDirectory().getPath();
      
      ProfileMngr Profile= new ProfileMngr();
      
      NetSettings netSets= new NetSettings();
      NetDevice netDev = (NetDevice) DevVector.get(IdOfSelectedDev);
      netSets = ((NetDevice) DevVector.get(IdOfSelectedDev)).netSettings;
      AP ap=((NetDevice) DevVector.get(IdOfSelectedDev)).AccessPoint;
      FileInputStream fis=null;
       
      fis = new FileInputStream(file.getPath()); 

      //Load the whole file into the cleared transfer buffer
      long fileSize=fis.getChannel().size();
      FWBuffer= new byte[(int)fileSize];
      
                     
      Arrays.fill(FWBuffer, (byte) 0);
      
      int readSize=fis.read(FWBuffer);
      fis.close();
      if (readSize != (int)fileSize) return;
      
	  //Discard previous cons on target device
	  SoftfinalizeTCPCons();
      
	  //Reset fragmentation
	  FWBufferFrag=0;
      netSets.CommProt.Initialize(netSets);
                
            if (netSets.CommProt.isActive()== true) 
            {
            
            CheckFileSize(); 
            }
            
            else return;
        
      
      FWProg.setTitle("Transferring Firmware file to "+ap.AP_Graphic.alias);
      
      Dimension dlgSize = FWProg.getPreferredSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      FWProg.jButtonCancel.setText("Cancel");
      FWProg.setModal(true);
      FWProg.pack();
      FWProg.show();
    
      }
      catch (Exception ex)
      {
          WlessLogger.LogAndMail(ex);
      }
    }

    //Announces the configuration size to the device; on its reply
    //the first configuration segment is sent
    public void CheckConfSize()
    {
        
        //Get top selected Net settings
        
        int localdevID = this.TOP_DEVID;
        NetSettings NetSets = new NetSettings();
        NetSets =  ((NetDevice) DevVector.get(localdevID)).netSettings;
        
        ICP_Header Head = new ICP_Header();
        
        Head.cmdID =ICP_IDs.RestoreConfig;
        
        int TotalLength= FWBuffer.length;
        
        Head.Type = (byte) ICP_Header.FILE_TRANSFER;

        //File length into FileSize[4], little-endian
        Head.FileSize[0]= (byte)((TotalLength)&0x00FF );
        Head.FileSize[1]= (byte)(((TotalLength)&0x00FF00) >>> 8);
        Head.FileSize[2]= (byte)(((TotalLength)&0x00FF0000) >>> 16); 
        Head.FileSize[3]= (byte)(((TotalLength)&0xFF000000) >>> 24);

        NetSets.CommProt.updater = new  SwingUpdater()
        {       
               public void update()
               {
                    try
                    {
                        ICP.CheckErrorStatus();
                        
                        //Send first segment
                        NetSettings NetSets = new NetSettings();
                        NetSets = ((NetDevice) DevVector.get(TOP_DEVID)).netSettings;
                        SendConfSegment(NetSets);          			
                    }
                    catch(ICP_Exception ex)
                    {
                        FWProg.jButtonCancel.setText("OK");
                        FWProg.setTitle("Configuration transfer failed");
                        AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
                        
                        jProgressBarMain.setValue(0);
                        FWProg.jProgressBar1.setValue(100);
                        OptionDialog.ok(ex.getError());
                        
                    }

               }
	};
       
        if (NetSets.CommProt.CommitCommand(null,Head)== null) return;
    }
}
