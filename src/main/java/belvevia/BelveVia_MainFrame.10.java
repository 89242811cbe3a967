package belvevia;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.PanelUI;
import javax.swing.plaf.metal.MetalProgressBarUI;

import org.jgraph.graph.CellView;

public class BelveVia_MainFrame extends JFrame 
{

  JTabbedPane            jTabbedPane1           = new JTabbedPane();
  AP_TabbedPane 		 AP_Tab				    = new AP_TabbedPane();
  DiscoveryDlg           DiscDlg 			    = new DiscoveryDlg(this);
  StatusDlg              StatDlg 			    = new StatusDlg(this);
  LiveDlg 				 livDlg 				= new LiveDlg(this);
  GetKeyDlg 			 KeyDlg	 				= new GetKeyDlg(this);
  SetKeyDlg 			 SKeyDlg	 			= new SetKeyDlg(this);
  INMS_Setts             INMS_SettsDlg 			= new INMS_Setts(this);
  ConnSettsDlg           CSDlg                  = new ConnSettsDlg(this);
  public static int      GC_COUNTER             = 0;
  
  /**
   * Shared with timer tasks; volatile covers only the reference, not the Vector's contents.
   */
  static volatile Vector DevVector              = new Vector();
  NetDevice              netDev                 = new NetDevice();
  public class ThroughInfo
  {
	long[]  Rx;
	long[]  Tx;
  }
  public class ColoredProgressBarUI extends MetalProgressBarUI 
  {
  }
  public class myPanelUI extends PanelUI 
  {     
  }
   
  Timer                  pt                     = null;
  Timer                  SB                  	= null;

  NewTopology            NTop                   = new NewTopology();
  DeviceList             DevList                = new DeviceList();
  NetEvents              NetEvn                 = new NetEvents();
  public static int      TOP_DEVID              = -1;
  JLabel                 statusBar              = new JLabel();
  
  public static ArrayList EventArray            = new ArrayList();
  public static boolean   repaint               = false;
  class Poll extends TimerTask 
  {
    public void run() 
    {
      SendSNMPPoll(-1);
    }
  }
  class PollTimer 
  {
     public PollTimer() 
     {
       // A daemon timer, so it does not keep the JVM alive.
       pt = new Timer(true);
     }
     public void StartPolling() 
     {
     
     }
  }
  
  class UpTop implements Runnable{
    
	public void run() 
    {
    	// GC_COUNTER cycles through 1 to 9 and then 0, wrapping back to 0 on every tenth run.
    	GC_COUNTER++;
    	if (GC_COUNTER   == 10)
    	{
    		GC_COUNTER = 0;
    	}
    	for (int i=0;i<DevVector.size();i++)
    	{
    		NetDevice netDev = ((NetDevice)DevVector.get(i));
    		CellView v = NTop.graph.getGraphLayoutCache().getMapping(netDev.vertex,false);
    		if (v != null)
    		{
    			v.refresh(true);
    			v.update(); 
    		}
    	}
    	
    	// This stays 0 if the local device lookup throws, and then the Zinwell branch below is
    	// never taken.
    	int VendorID=0;
    	
    	try 
    	{
    		VendorID= ((NetDevice)DevVector.get(AP_TabbedPane.localdevID)).netSettings.VendorID;
    	}
    	catch(Exception e) {}
        
    	// refresh the RSSI view of the wireless tab matching the device type
    	try
    	{
    		NetSettings NetSetts = ((NetDevice)DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    		
    		// Vendor 5 is checked before the firmware tests, so it wins even when a firmware test
    		// would also match.
    		if (VendorID==5) // ZINWELL
            {
    			WlessTabZinwell.jButtonRSSIUpdate.doClick(1);
            }
    		else if (ParseUtil.WRAP_210(NetSetts.FW_Version))
        	{
        		WlessTab.jButtonRSSIUpdate.doClick(1);
        	}
        	else if (ParseUtil.WRAP_236(NetSetts.FW_Version)||
        			IkarusStaticConf.VENDOR == 21)
        	{
        		WlessTabNew.jButtonRSSIUpdate.doClick(1);
        	}
        	else
        	{ 
        		WlessTabVap.jButtonRSSIUpdate.doClick(1);
        	}
    		
    	} catch (Exception E){}
    	
   	NTop.graph.repaint();
    	
    	if (jTabbedPane1.getSelectedIndex() == 1)
    	{
    		DevList.updateTable();
    	}

    	// The events tab exists only when there are three tabs; index 2 is assumed to be that tab.
    	if (jTabbedPane1.getComponentCount() == 3)
    	{
    		if (jTabbedPane1.getSelectedIndex() == 1)
    		{
    			DevList.updateTable();
    		}
    		else
    		if (jTabbedPane1.getSelectedIndex() == 2)
    		{
    			NetEvn.updateTable();	
    		}
    		
    		// The events tab title turns red while there are events not yet shown in its table,
    		// unless that tab is the one selected.
    		if (    EventArray.size() > NetEvn.EventTable.getRowCount()
    			 && jTabbedPane1.getSelectedIndex() != 2)
    		{
    			jTabbedPane1.setForegroundAt(2, Color.red);
    		}
    		else
    			jTabbedPane1.setForegroundAt(2, Color.black);
    	}
    	
      }
  }

	public void ShowINMSSetts()
	{
	  INMS_SettsDlg.fillFields();
	  
	  Dimension dlgSize = INMS_SettsDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  // Centres the dialog on the frame. With a frame width of 800 and a dialog width of 300, the
	  // dialog sits 250 pixels from the frame's left edge.
	  INMS_SettsDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  // The dialog is modal, so show() blocks; the poll sockets and timer start only after the
	  // dialog closes.
	  INMS_SettsDlg.setModal(true);
	  INMS_SettsDlg.pack();
	  INMS_SettsDlg.show();
	  
	  IPP.InitPollSock();
	  IPP_Rx.InitPollSock();
	  InitTimer();
	}

	public void ShowStatus()
	{
	  AP_Panel 	   ap 	= new AP_Panel();
	  int    		IdOfSelectedDev=-1;
	  NetSettings   NetSets =new NetSettings();
	  SNMP_Settings SNMPSets=new SNMP_Settings();
	  
	  // TOP_DEVID must be a valid index into DevVector. Its initial value of -1 makes get throw.
	  ap      =((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
	  NetSets =((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
	  SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
	  
	  AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);


	  IdOfSelectedDev=TOP_DEVID;


	  
	  StatDlg.GetSystemSetts();
	  
	  Dimension dlgSize = StatDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  StatDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  StatDlg.setModal(true);

	  StatDlg.pack();
	  ICP temp = NetSets.CommProt;
	  // When the communication protocol is inactive, the dialog is packed but never shown.
	  if (temp.isActive()==false)
		  return;
	  StatDlg.show();
	} //end ShowStatus()




	public void GKey()
	{
	  AP_Panel 	   ap 	= new AP_Panel();
	  int    		IdOfSelectedDev=-1;
	  NetSettings   NetSets =new NetSettings();
	  SNMP_Settings SNMPSets=new SNMP_Settings();

	  
	  ap      =((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
	  NetSets =((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
	  SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
	  
	  AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);


	  IdOfSelectedDev=TOP_DEVID;

	  
 	  Dimension dlgSize = KeyDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  KeyDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  KeyDlg.setModal(true);
	  KeyDlg.pack();
	  // Clearing the field before the modal show keeps a previous key from reappearing.
	  KeyDlg.jTextFieldRetrKey.setText("");
	  KeyDlg.show();

	}
	
	public void SKey()
	{
	  AP_Panel 	   ap 	= new AP_Panel();
	  int    		IdOfSelectedDev=-1;
	  NetSettings   NetSets =new NetSettings();
	  SNMP_Settings SNMPSets=new SNMP_Settings();

	  
	  ap      =((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
	  NetSets =((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
	  SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
	  
	  AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);


	  IdOfSelectedDev=TOP_DEVID;

	  
	  Dimension dlgSize = SKeyDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  SKeyDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  SKeyDlg.setModal(true);
	  SKeyDlg.pack();
	  SKeyDlg.jTextFieldRetrKey.setText("");
	  SKeyDlg.show();
	}

	public void LiveConne()
	{
	  AP_Panel 	   ap 	= new AP_Panel();
	  int    		IdOfSelectedDev=-1;
	  NetSettings   NetSets =new NetSettings();
	  SNMP_Settings SNMPSets=new SNMP_Settings();

	  ap      =((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
	  NetSets =((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
	  SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
	  
	  AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);
	  IdOfSelectedDev=TOP_DEVID;

	  Dimension dlgSize = livDlg.getPreferredSize();
	  Dimension frmSize = this.getSize();
	  Point loc ;
	  loc = this.getLocation();
	  
	  // Set before retrieval so that this text remains whenever RetrieveLic does not replace it.
	  livDlg.jTextFieldLicStatus.setText("UNAVAILABLE");
	  livDlg.RetrieveLic();
	  
	  livDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	  livDlg.setModal(true);
	  livDlg.pack();
	  livDlg.show();

	}

	
    class DiscoveryHandler extends TimerTask 
    {
     public void run() 
     {
       DiscDlg.FinDisc();
     }

   };

   class StatusBarUpdate extends TimerTask 
   {
     public void run() 
     {
       statusBar.setText(" ");
       statusBar.repaint();
       // Cancelling SB makes this a one-shot clear of the status bar.
       SB.cancel();

     }
   }

   class UpdTask extends TimerTask 
   {
     public void run() 
     {
       statusBar.setText(" ");
       statusBar.repaint();
       SB.cancel();

     }
   }
    
   
   public void ConnSetts()
   {
	   try 
	   {
		    AP_Panel 	 ap 	= new AP_Panel();
			int 		 IdOfSelectedDev=-1;
			NetSettings   NetSets =new NetSettings();
			SNMP_Settings SNMPSets=new SNMP_Settings();
			
			ap=((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic;
			NetSets=((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
			SNMPSets=((NetDevice)DevVector.get(TOP_DEVID)).snmpSettings;
			
			AP_Tab.set_AP_Tabbed_DevID(TOP_DEVID);
			IdOfSelectedDev=TOP_DEVID;
		   
			// Set before fillFields so that the fields are filled for the selected device.
			CSDlg.currentDevID=IdOfSelectedDev;
			CSDlg.fillFields(); 
			
			Dimension dlgSize = CSDlg.getPreferredSize();
			Dimension frmSize = this.getSize();
			Point loc ;
			loc = this.getLocation();
			CSDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			CSDlg.setModal( true );
			CSDlg.pack();
			CSDlg.show();
			
			new RoutingSNMPFuncs();
			// Reached only after the modal dialog has closed.
			AP_TabbedPane.AdvancedWless = false;
	   }
	   catch(Exception E){WlessLogger.LogAndMail(E);}
   }




  

	public String[] ParseThroughIfaces()
	{
		try
		{
			char[] BufferCopyChar = new char[ICP.BytesRec];
			byte[] BufferCopyByte = new byte[ICP.BytesRec];
			// The first 10 received bytes are skipped, so index 0 here is buffer byte 10; the last
			// 10 slots stay zero.
			for (int i=0;i<ICP.BytesRec-10;i++)
			{
				BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
				BufferCopyByte[i] = ICP.RxBuffer[i+10];
			}
			int		i,j;
			int		currentIndex=0;
			int		IfaceIndex;
			// The first copied byte is the interface count (0 to 255); each record then takes 24
			// bytes, of which the first 16 hold a zero-terminated name. With a count of 2, the
			// names start at offsets 1 and 25.
			String[] Ifaces = new String[BufferCopyChar[currentIndex++] & 0xff];
	   
			for (i=0;i<Ifaces.length;i++)
			{
				IfaceIndex=0;
				// A name with no zero among its 16 bytes is cut to 16 characters.
				for (j=currentIndex;j<currentIndex+16;j++)
				{
					if (BufferCopyChar[j]!=0)
					{
						IfaceIndex++;
					}
					else
						break;
				}
					
				Ifaces[i] = String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
				currentIndex+=24;
			}
			
			return Ifaces;
	   	}
		catch(Exception e)
		{
			return null;
		}
	}



	public ThroughInfo ParseThroughValues()
	{
		try
		{
			char[] BufferCopyChar = new char[ICP.BytesRec];
			byte[] BufferCopyByte = new byte[ICP.BytesRec];
			for (int i=0;i<ICP.BytesRec-10;i++)
			{
				BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
				BufferCopyByte[i] = ICP.RxBuffer[i+10];
			}
			int		currentIndex=0;
			ThroughInfo Info = new ThroughInfo();

			Info.Rx = new long[BufferCopyChar[currentIndex++] & 0xff];
			// Tx has the same length as Rx, so index i refers to the same interface in both.
			Info.Tx = new long[Info.Rx.length];
	   
			for (int i=0;i<Info.Rx.length;i++)
			{
				// Skip the 16 name bytes; the remaining 8 bytes of the 24-byte record are Rx, then
				// Tx, each little-endian. Bytes 10 27 00 00 (hex) give 10000.
				currentIndex+=16;
				Info.Rx[i] =  (BufferCopyByte[currentIndex++] & 0xff);
				Info.Rx[i] += (256 * (BufferCopyByte[currentIndex++] & 0xff));
				Info.Rx[i] += (256*256 * (BufferCopyByte[currentIndex++] & 0xff));
				// 256L makes this sum long; in int, 256*256*256*255 would overflow past
				// Integer.MAX_VALUE.
				Info.Rx[i] += (256L*256*256 * (BufferCopyByte[currentIndex++] & 0xff));
				Info.Tx[i] =  (BufferCopyByte[currentIndex++] & 0xff);
				Info.Tx[i] += (256 * (BufferCopyByte[currentIndex++] & 0xff));
				Info.Tx[i] += (256*256 * (BufferCopyByte[currentIndex++] & 0xff));
				Info.Tx[i] += (256L*256*256 * (BufferCopyByte[currentIndex++] & 0xff));
				
				try{
				
				// For vendor 23 the counters are divided by 1024 with truncation, so 10000 becomes
				// 9.
				if (IkarusStaticConf.VENDOR == 23)
				{
					Info.Rx[i] = (long)Info.Rx[i]/1024;
					Info.Tx[i] = (long)Info.Tx[i]/1024;
				}
				
				}catch(Exception e){System.err.println("Rounding Error");}
				
			}
			
			return Info;
	   	}
		catch(Exception e)
		{
		  e.printStackTrace();
		  return null;	
		}
	}

	

}
