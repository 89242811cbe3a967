package belvevia;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Timer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

public class BelveVia_MainFrame extends JFrame
{
	
	/**
	 * Receive and transmit values for one throughput sample, passed together to
	 * DynGraph.UpdateValues.
	 */
	public class ThroughInfo
	{
	    long[] Rx;
	    long[] Tx;
	}
	
	/**
	 * Fragment length in bytes, used for both configuration and firmware transfers. It goes out in
	 * a two-byte payload size field, so it must not exceed 65535.
	 */
	int FRAGMENT_SIZE = 15000;
	
	DynGraph CurrentThroughput = null;
	/**
	 * FWBuffer and FWBufferFrag are static and shared by configuration and firmware transfers, so
	 * only one transfer can be in progress at a time.
	 */
	static byte[] FWBuffer = null;
    static int FWBufferFrag = 0;
    
    AP_TabbedPane AP_Tab = new AP_TabbedPane();
    FWProgressDlg FWProg = new FWProgressDlg(this);
    
    volatile static Vector DevVector = new Vector(); 
    Timer ThroughTimer = null;
	/**
	 * Index into DevVector of the device that every command here addresses. While it is -1,
	 * DevVector.get throws.
	 */
	public static int TOP_DEVID = -1;
	JProgressBar jProgressBarMain = new JProgressBar();
	
	public void SendConfSegment(NetSettings NetSets) 
	{
		int TotalLength = FWBuffer.length;
		byte[] TxBuffer = null;
		
		// FWBufferFrag is the index of the next fragment to send. Only the fragment at index
		// TotalLength/FRAGMENT_SIZE is short and holds the TotalLength%FRAGMENT_SIZE leftover
		// bytes. For example, 40000 bytes are sent as 15000, 15000 and 10000.
		if (FWBufferFrag == TotalLength/FRAGMENT_SIZE) 
		{
			TxBuffer = new byte[TotalLength%FRAGMENT_SIZE];
		} 
		else 
		{	
			TxBuffer = new byte[FRAGMENT_SIZE];
		}
		
		if (TxBuffer!=null) 
		{
			for (int i=0;i<TxBuffer.length;i++) 
				TxBuffer[i] = FWBuffer[FWBufferFrag*FRAGMENT_SIZE + i];
	    	
	    	FWBufferFrag++;
	    	//Now Send packet
	    	ICP_Header Head = new ICP_Header();
	    	Head.cmdID = ICP_IDs.RestoreConfig;
	    	
	    	// FWBufferFrag has already been incremented here, so a value of 1 marks the first
	    	// fragment. It must be 0 before the first call of a transfer.
	    	if (FWBufferFrag==1) Head.Type = (byte)ICP_Header.FILE_TRANSFER;
	    	else Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;
	    	
	    	// The total size is sent as four bytes, least significant first, so 40000 (0x9C40)
	    	// becomes 0x40, 0x9C, 0x00, 0x00.
	    	Head.FileSize[0] = (byte)(TotalLength&0xff);
	    	Head.FileSize[1] = (byte)((TotalLength&0xff00)>>>8);
	    	Head.FileSize[2] = (byte)((TotalLength&(0xff0000))>>>16);
	    	Head.FileSize[3] = (byte)((TotalLength&(0xff000000))>>>24);
	    	// The payload size field has only two bytes, so a fragment can be at most 65535 bytes.
	    	Head.sizeOfPayload[0] = (byte)(TxBuffer.length&(0xff));
	    	Head.sizeOfPayload[1] = (byte)((TxBuffer.length&(0xff00))>>>8);
	    	Head.TimeOut = 30000;
	    	
	    	// This callback runs on the reply to the fragment just committed and sends the next
	    	// fragment. The transfer therefore advances one acknowledged fragment at a time, and
	    	// each call replaces this updater with a new one.
	    	NetSets.CommProt.updater = new SwingUpdater() 
	    	{
	            public void update() 
	            {
	            	try
	            	{
			    	// Settings are looked up again for the device at TOP_DEVID when the reply
			    	// arrives; the method parameter is not used here.
			    	NetSettings NetSets = ((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
		    		ICP.CheckErrorStatus();
		    		int NumOfFrags = 0;
		    		// NumOfFrags is the ceiling of length over FRAGMENT_SIZE: 40000 gives 3 and
		    		// 30000 gives 2. When the length is an exact multiple, the empty trailing
		    		// fragment is therefore never requested.
		    		if (FWBuffer.length%FRAGMENT_SIZE > 0) NumOfFrags++;
		    		NumOfFrags+= (FWBuffer.length/FRAGMENT_SIZE);
		    		
		    		if (FWBufferFrag<NumOfFrags)
		    		{
				    	try 
				    	{		    				    		
				    		ICP.CheckErrorStatus();
				    		ICP icp = NetSets.CommProt;
			    		    if (ICP.isActive()) 
			    		    {
			                            SendConfSegment(NetSets);
			                            AP_TabbedPane.UpdateStatusBar("Transfering Configuration file",false);
			                            // This is read after SendConfSegment has advanced
			                            // FWBufferFrag, so it counts fragments already sent. With
			                            // 3 fragments it shows 66 after the second one.
			                            jProgressBarMain.setValue((int)(((float)FWBufferFrag/NumOfFrags)*100));
			                            FWProg.jProgressBar1.setValue((int)(((float)FWBufferFrag/NumOfFrags)*100));
			            				try
			            				{
			            				// This is the number of fragments still to go times 60000,
			            				// divided by CurrentRate. Any exception here only leaves
			            				// the label unchanged, and the transfer continues.
			            				int RemainingTime = (int)((NumOfFrags-FWBufferFrag)*60000/ICP.CurrentRate);
			            				
			            				
			    	        			String remSecs = new String();
			    	        			remSecs = Integer.toString(RemainingTime);
			    	        			remSecs +=" secs";
			    	       	 			FWProg.jLabelSecs.setText(remSecs);						    	            			
			            				}
			        	        	    catch(Exception ex) {}
			    		    }
			    		    else if (ICP.clientSocket!=null)
			    		    {
			    		    	FWProg.jButtonCancel.setText("OK");
			    		        FWProg.setTitle("Configuration transfer failed");
			    		        AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
			    		        jProgressBarMain.setValue(0);
			    		        FWProg.jProgressBar1.setValue(100);
			    		    }
				    	}
				        catch(ICP_Exception ex)
				        {
				        	FWProg.cancel();
				        	OptionDialog.ok(ex.getError());	        	
				        	AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
				        	jProgressBarMain.setValue(0);
				        	FWProg.jProgressBar1.setValue(0);
				        }
				        catch(Exception exe)
				        {
				        	AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
				        	FWProg.cancel();
				        	jProgressBarMain.setValue(0);
				        	FWProg.jProgressBar1.setValue(0);
				        }
		    		}
		    		else
		    		{
		    			// Every fragment has been acknowledged, so the dialog turns into a notice
		    			// with an OK button.
		    			FWProg.setTitle("Device is now performing Configuration Restore");
		    			FWProg.jButtonCancel.setText("OK");
		    			FWProg.jProgressBar1.setValue(0);
		    			AP_TabbedPane.UpdateStatusBar("Configuration transfer completed",false);
		    			jProgressBarMain.setValue(0);
		    		}
	            	}
	            	catch(Exception ex)
	            	{
	  		        	jProgressBarMain.setValue(0);
	  		        	FWProg.jProgressBar1.setValue(0);
	        	    	AP_TabbedPane.UpdateStatusBar("Configuration transfer failed",false);
	  		        	FWProg.cancel();
	            	}  		        
	            }
	        };
	        
	        if (NetSets.CommProt.CommitCommand(TxBuffer, Head)==null) 
	        {
	        }	    	 
		}
	}		
	
	/**
	 * Sends only a FW_Upgrade header carrying the total size and no payload. The first fragment is
	 * sent only after the reply passes CheckErrorStatus. FWBuffer must be loaded and FWBufferFrag
	 * must be 0 before this is called.
	 */
	public void CheckFileSize() 
	{
    	NetSettings NetSets = new NetSettings();
    	NetSets = ((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
    	
		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.FW_Upgrade;
		   
		int TotalLength = FWBuffer.length;
		Head.Type = (byte)ICP_Header.FILE_TRANSFER;
		Head.FileSize[0] = (byte)(TotalLength&0xff);
    	Head.FileSize[1] = (byte)((TotalLength&0xff00)>>>8);
    	Head.FileSize[2] = (byte)((TotalLength&(0xff0000))>>>16);
    	Head.FileSize[3] = (byte)((TotalLength&(0xff000000))>>>24);
		
		NetSets.CommProt.updater = new SwingUpdater() 
    	{
            public void update() 
            {  
		        try
		        {
		    		ICP.CheckErrorStatus();
		    		NetSettings NetSets = new NetSettings();
		        	NetSets = ((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
		    		SendFileSegment(NetSets);
		        }
		        catch(ICP_Exception ex)
		        {
		        	FWProg.jButtonCancel.setText("OK");
		        	FWProg.setTitle("Firmware transfer failed");
		        	AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
		        	jProgressBarMain.setValue(0);
		        	FWProg.jProgressBar1.setValue(100);
		        	OptionDialog.ok(ex.getError());	        	
		        }
            }
        };		
        
    	if (NetSets.CommProt.CommitCommand(null, Head)==null)return;
	}
	
	/**
	 * Firmware counterpart of SendConfSegment. It uses the same fragment layout and the same
	 * reply-driven chain, but with cmdID FW_Upgrade.
	 */
	public void SendFileSegment(NetSettings NetSets) 
	{
		int TotalLength = FWBuffer.length;
		byte[] TxBuffer = null;
		
		if (FWBufferFrag==TotalLength/FRAGMENT_SIZE) 
		{
			TxBuffer = new byte[TotalLength%FRAGMENT_SIZE];			
		}
		else 
		{			
			TxBuffer = new byte[FRAGMENT_SIZE];
		}
		
		if (TxBuffer!=null) 
		{
			for (int i=0;i<TxBuffer.length;i++) 
				TxBuffer[i] = FWBuffer[FWBufferFrag*FRAGMENT_SIZE + i];
	    	
	    	FWBufferFrag++;
	    	//Now Send packet
	    	ICP_Header Head = new ICP_Header();
	    	Head.cmdID = ICP_IDs.FW_Upgrade;
	    	if (FWBufferFrag==1) Head.Type = (byte)ICP_Header.FILE_TRANSFER;
	    	else Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;
	    	
	    	Head.FileSize[0] = (byte)(TotalLength&0xff);
	    	Head.FileSize[1] = (byte)((TotalLength&0xff00)>>>8);
	    	Head.FileSize[2] = (byte)((TotalLength&(0xff0000))>>>16);
	    	Head.FileSize[3] = (byte)((TotalLength&(0xff000000))>>>24);
	    	Head.sizeOfPayload[0] = (byte)(TxBuffer.length&(0xff));
	    	Head.sizeOfPayload[1] = (byte)((TxBuffer.length&(0xff00))>>>8);
	    	Head.TimeOut = 40000;
	    	
	    	NetSets.CommProt.updater = new SwingUpdater() 
	    	{
	            public void update() 
	            {
                	try
                	{
                    	NetSettings NetSets = ((NetDevice)DevVector.get(TOP_DEVID)).netSettings;
        	    		ICP.CheckErrorStatus();
        	    		int NumOfFrags = 0;
        	    		if (FWBuffer.length%FRAGMENT_SIZE > 0) NumOfFrags++;
        	    		NumOfFrags+= (FWBuffer.length/FRAGMENT_SIZE);
        	    		
        	    		if (FWBufferFrag<NumOfFrags)
        	    		{
            	    	try 
            	    	{		    				    		
            	    		ICP.CheckErrorStatus();
            	    		ICP icp = NetSets.CommProt;
            	    		    if (ICP.isActive()) 
            	    		    {
            	                            SendFileSegment(NetSets);
            	                            AP_TabbedPane.UpdateStatusBar("Transfering Firmware file",false);
            	                            jProgressBarMain.setValue((int)(((float)FWBufferFrag/NumOfFrags)*100));
            	                            FWProg.jProgressBar1.setValue((int)(((float)FWBufferFrag/NumOfFrags)*100));
            	            				try
            	            				{
            	            				int RemainingTime = (int)((NumOfFrags-FWBufferFrag)*60000/ICP.CurrentRate);
            	            				
            	            				
            	    	        			String remSecs = new String();
            	    	        			remSecs = Integer.toString(RemainingTime);
            	    	        			remSecs +=" secs";
            	    	       	 			FWProg.jLabelSecs.setText(remSecs);						    	            			
            	            				}
            	        	        	    catch(Exception ex) {}
            	            			            	                	    		        
            	    		    }
            	    		    else if (ICP.clientSocket!=null)
            	    		    {
            	        		FWProg.jButtonCancel.setText("OK");
            	        		FWProg.setTitle("Firmware transfer failed");
            	        		AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
            	        		jProgressBarMain.setValue(0);
            	        		FWProg.jProgressBar1.setValue(100);
            	        	}
            	    	}
            	        catch(ICP_Exception ex)
            	        {
            	        	FWProg.cancel();	        	
            	        	OptionDialog.ok(ex.getError());	        	
            	        	AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
            	        	jProgressBarMain.setValue(0);
            	        	FWProg.jProgressBar1.setValue(0);
            	        }
            	        catch(Exception exe)
            	        {
            	        	AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
            	        	FWProg.cancel();
            	        	jProgressBarMain.setValue(0);
            	        	FWProg.jProgressBar1.setValue(0);
            	        }
        	    		}
        	    		else
        	    		{
        	    			FWProg.setTitle("Device is now performing firmware Upgrade");
        	    			FWProg.jButtonCancel.setText("OK");
        	    			FWProg.jProgressBar1.setValue(0);
        	    			AP_TabbedPane.UpdateStatusBar("Firmware transfer completed",false);
        	    			jProgressBarMain.setValue(0);
        	    			OptionDialog.ok("Please do not reboot device. Upgrade procedure will be completed in 3-5 mins");
        	    		}
                	}
                	catch(Exception ex)
                	{
              	    	jProgressBarMain.setValue(0);
               	    	FWProg.jProgressBar1.setValue(0);
            	    	AP_TabbedPane.UpdateStatusBar("Firmware transfer failed",false);
                        	FWProg.cancel();
                	}  		        
	            }
	        };
	        
    	    if (NetSets.CommProt.CommitCommand(TxBuffer, Head)==null)
    	    {
    	    }		    			    
		}
	} 
	
	public void InitThroughput() 
	{
		try
		{		
			AP ap = new AP(); 
			NetSettings NetSets = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev = TOP_DEVID;
	       	ap = ((NetDevice)DevVector.get(IdOfSelectedDev)).AccessPoint;
	       	NetSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).netSettings;
	       	AP_Tab.set_AP_Tabbed_DevID(((NetDevice)DevVector.get(IdOfSelectedDev)).devID);
	       	SNMPSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).snmpSettings;
			
			// Existing connections are closed before Initialize sets up communication with this
			// device.
			finalizeTCPCons();

			NetSets.CommProt.Initialize(NetSets);  
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.GetThroughput;
			
			NetSets.CommProt.updater = new SwingUpdater() 
			{
		        public void update() 
		        {
		        	try
		        	{
		                ICP.CheckErrorStatus();
		                ThroughTimer = new Timer();
		                showThroughPut();
		        	}
		                catch(ICP_Exception ex)
		                {			        	
		        	    OptionDialog.ok(ex.getError());
		        	    AP_TabbedPane.UpdateStatusBar("Configuration save failed",false);
		        	}
		        }
		    };
		    
	    	if (NetSets.CommProt.CommitCommand(null, Head)==null)
	    	{
	    	}		    			    
		}
		catch(Exception ex)
		{
		    WlessLogger.LogAndMail(ex);			    	
		}
	}
	
	/**
	 * Each reply updates the graph and then issues the next request, so sampling repeats. A reply
	 * that fails CheckErrorStatus throws an ICP_Exception, which is swallowed and ends the loop.
	 */
	public void UpdateThroughput() 
	{
		try
		{		
			AP ap = new AP(); 
			NetSettings NetSets = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev = TOP_DEVID;
	       	ap = ((NetDevice)DevVector.get(IdOfSelectedDev)).AccessPoint;
	       	NetSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).netSettings;
	       	AP_Tab.set_AP_Tabbed_DevID(((NetDevice)DevVector.get(IdOfSelectedDev)).devID);
	       	SNMPSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).snmpSettings;
			
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.GetThroughput;
			
			NetSets.CommProt.updater = new SwingUpdater() 
			{
		        public void update() 
		        {
		        	try
		        	{
		                ICP.CheckErrorStatus();
		                ThroughInfo TI = ParseThroughValues();
		                CurrentThroughput.UpdateValues(TI.Rx,TI.Tx);
		                UpdateThroughput();
		        	}
		        	catch(ICP_Exception ex)
		        	{
		        	}
		        }
		    };
		    
		    if (NetSets.CommProt.CommitCommand(null,Head)==null)
		    {
		    }			    			    
		}
		catch(Exception ex)
		{
		    WlessLogger.LogAndMail(ex);			    	
		}
	}
	
	void showThroughPut()
	{
		String nodeName = ((NetDevice)DevVector.get(TOP_DEVID)).AccessPoint.AP_Graphic.alias;
		String[] Ifaces = ParseThroughIfaces();
		CurrentThroughput = new DynGraph(this,Ifaces);
		
		//コンテナおよびダイアログのサイズを取得
		Dimension dlgSize = CurrentThroughput.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		
		CurrentThroughput.SetChartTitle(nodeName);
		//ダイアログを中央に配置
		CurrentThroughput.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,(frmSize.height - dlgSize.height) / 2 + loc.y);
		CurrentThroughput.setModal(true);
		CurrentThroughput.pack();
		
		// The first request has to be issued before show(), because show() on a modal dialog does
		// not return until the dialog is closed.
		UpdateThroughput();
		
		CurrentThroughput.show();
		// This only runs once the dialog has been closed, and it closes the connection the polling
		// loop uses.
		finalizeTCPCons();
		CurrentThroughput.cancel();		
	}
	
	 void RestoreDefaults(int comm)
	 {
		try
		{
			AP ap = new AP(); 
			NetSettings NetSets = new NetSettings();
			SNMP_Settings SNMPSets = new SNMP_Settings();
			int IdOfSelectedDev = TOP_DEVID;
	       	ap = ((NetDevice)DevVector.get(IdOfSelectedDev)).AccessPoint;
	       	NetSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).netSettings;
	       	AP_Tab.set_AP_Tabbed_DevID(((NetDevice)DevVector.get(IdOfSelectedDev)).devID);
	       	SNMPSets = ((NetDevice)DevVector.get(IdOfSelectedDev)).snmpSettings;
			ICP_Header Head = new ICP_Header();			
	       	Head.cmdID = ICP_IDs.RESTORE;
	       	
	       	// The single payload byte carries comm, and a repeat after the confirmation question
	       	// uses 1.
	       	byte[] Data = new byte[1];
	       	Data[0] = (byte)comm;
	       	
	       	Head.sizeOfPayload[0] = (byte)(Data.length&(0xff));
	       	Head.sizeOfPayload[1] = (byte)((Data.length&(0xff00))>>>8);
	       	
	       	NetSets.CommProt.updater = new SwingUpdater() 
	       	{
		        public void update() 
		        {
		        	try
		        	{
		        		ICP.CheckErrorStatus();
		        		AP_TabbedPane.UpdateStatusBar("Restore to Defaults scheduled succesfully",false);
		        	}
		        catch(ICP_Exception ex)
		        {
		
		        	// An error text ending in "?" is treated as a question. A yesno result of 0
		        	// repeats the command with comm 1, and any other result cancels.
		        	if (ex.getError().endsWith("?"))
		        	{
		        		int ret = OptionDialog.yesno(ex.getError());
	           			if (ret ==  0)
	           			{
	           				RestoreDefaults(1);
	           			}
	           			else if (ret == 1)
	           			{
	           				AP_TabbedPane.UpdateStatusBar("Restore to Defaults scheduling canceled",false);
	           			}
	           			else
	           			{
	           				AP_TabbedPane.UpdateStatusBar("Restore to Defaults scheduling canceled",false);
	           			} 
	           			return;		        		
		        	}
		        	OptionDialog.ok(ex.getError());
		        	AP_TabbedPane.UpdateStatusBar("Restore to Defaults scheduling failed",false);
		        }
		        }
		    };
		    
		    // When CommitCommand returns null, the scheduling message is not shown.
		    if (NetSets.CommProt.CommitCommand(Data,Head)==null)
		    {
		    	return;
		    }			    			    
			AP_TabbedPane.UpdateStatusBar("Scheduling Restore to Defaults of "+NetSets.IP_Address,true);
		}
		catch(Exception ex)
		{
		    WlessLogger.LogAndMail(ex);			    	
		}
	}	
}
