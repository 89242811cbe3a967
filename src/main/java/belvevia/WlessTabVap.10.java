package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class WlessTabVap extends JPanel{

	public boolean BestChannel = false;
	static int localdevID = -1;
	
	AssocStationsDlg ASD;
	
	Frame LocalParent;
	
	CertProgDlg FWProg;
	/**
	 * Transfer state is static and shared by all instances. Only one certificate upload can be in
	 * progress at a time.
	 */
	static byte[] CertBuffer =null;
	static int CertBufferFrag = 0;
	/**
	 * 1 selects ClientCert and any other value selects ServerCert; the upload handlers set 1 or 2.
	 */
	static int CertType= 0;
	int FRAGMENT_SIZE = 20000;

	JComboBox jComboBoxSelIface = new JComboBox();
	JComboBox jComboBoxOpMode = new JComboBox();
	JComboBox jComboBoxChannel = new JComboBox();


	JButton jButtonSubmitWless = new JButton();


	JComboBox jComboBoxVAP = new JComboBox();

	public void CheckFileSize(){

		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		ICP_Header Head =  new ICP_Header(); 
		if (CertType == 1) Head.cmdID = ICP_IDs.ClientCert;
		else Head.cmdID = ICP_IDs.ServerCert;
		
		int TotalLength = CertBuffer.length; 
		Head.Type = (byte)ICP_Header.FILE_TRANSFER;
		// The total length is stored little-endian: 70000 (0x00011170) becomes 0x70, 0x11, 0x01,
		// 0x00.
		Head.FileSize[0] = (byte)(TotalLength & 0x000000FF);
		Head.FileSize[1] = (byte)((TotalLength & 0x0000FF00) >>> 8);
		Head.FileSize[2] = (byte)((TotalLength & 0x00FF0000) >>> 16);
		Head.FileSize[3] = (byte)((TotalLength & 0xFF000000) >>> 24);


		
		// The updater must be installed before CommitCommand so that the reply to this header
		// starts the first segment.
		NetSets.CommProt.updater = new SwingUpdater() { 
		public void update() {
				
				try {
					ICP.CheckErrorStatus();
					NetSettings NetSets = new NetSettings();
					NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
					SendFileSegment(NetSets);
				} catch (ICP_Exception ex) {
					FWProg.jButtonCancel.setText("OK");
					FWProg.setTitle("Certificate transfer failed");
					AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
					FWProg.jProgressBar1.setValue(100);	
					OptionDialog.ok(ex.getError());
	
				}
			}
		};
		
		if (NetSets.CommProt.CommitCommand(null, Head) == null) return;

	}
	public void SendFileSegment(NetSettings NetSets){
		
		int TotalLength = CertBuffer.length; 
		byte[] TxBuffer = null;
		
		// Fragment k covers bytes k*20000 onward, and only the fragment at index TotalLength/20000
		// is short. For 45000 bytes, fragments 0 and 1 hold 20000 bytes each and fragment 2 holds
		// 5000.
		if (CertBufferFrag ==  TotalLength / FRAGMENT_SIZE){
			TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
		}else{
			TxBuffer = new byte[FRAGMENT_SIZE];
		}
		
		if (TxBuffer != null){
		
			for (int i=0; i < TxBuffer.length; i++){
	
				TxBuffer[i] = CertBuffer[CertBufferFrag * FRAGMENT_SIZE + i];
	
			}

			// The counter is advanced before the header is built, so the first segment (counter 1)
			// is marked FILE_TRANSFER and every later one FILE_TRANSFER_CONT.
			CertBufferFrag++;
			ICP_Header Head =  new ICP_Header(); 
			if (CertType == 1) Head.cmdID = ICP_IDs.ClientCert;
			else Head.cmdID = ICP_IDs.ServerCert;
			
			if (CertBufferFrag == 1) Head.Type = (byte)ICP_Header.FILE_TRANSFER;
			else Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;
	
			
			
			Head.FileSize[0] = (byte)(TotalLength & 0x000000FF);
			Head.FileSize[1] = (byte)((TotalLength & 0x0000FF00) >>> 8);
			Head.FileSize[2] = (byte)((TotalLength & 0x00FF0000) >>> 16);
			Head.FileSize[3] = (byte)((TotalLength & 0xFF000000) >>> 24);
			
			// The payload size takes two bytes, little-endian, so FRAGMENT_SIZE has to stay at or
			// below 65535. For example, 20000 (0x4E20) becomes 0x20, 0x4E.
			Head.sizeOfPayload[0] = (byte)(TxBuffer.length & 0x00FF);
			Head.sizeOfPayload[1] = (byte)((TxBuffer.length & 0xFF00) >>> 8);
			
			
			
			NetSets.CommProt.updater = new SwingUpdater() { 
			public void update() {
					try  {
			
						NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			
						ICP.CheckErrorStatus();
			
						
						// This is ceiling(length / FRAGMENT_SIZE), so 45000 bytes gives 2 + 1 = 3
						// and 40000 bytes gives 2 + 0 = 2.
						int NumOfFrags = 0;
						
						if (CertBuffer.length % FRAGMENT_SIZE > 0){
							NumOfFrags++; 
						}
						
						NumOfFrags = NumOfFrags + CertBuffer.length / FRAGMENT_SIZE;
						
						// CertBufferFrag counts the segments already committed. Each device reply
						// triggers this updater, which sends the next segment only while fewer
						// than NumOfFrags have gone out.
						if (CertBufferFrag < NumOfFrags ){ 
							try {
								ICP.CheckErrorStatus();
								if (ICP.isActive()){
		
									// SendFileSegment installs a fresh updater and increments
									// CertBufferFrag, so the progress below already counts the
									// segment just committed: 1 of 3 shows 33.
									SendFileSegment(NetSets);
									AP_TabbedPane.UpdateStatusBar("Transfering Certificate file", false); 
									FWProg.jProgressBar1.setValue((int)((float)CertBufferFrag/NumOfFrags * 100));
									// Example: 2 fragments left at a CurrentRate of 4000 gives
									// 2*60000/4000 = 30 secs.
									int RemainingTime =  (int)((NumOfFrags -  CertBufferFrag) * 60000 / ICP.CurrentRate);
									String remSecs = new String();
									remSecs = Integer.toString(RemainingTime);
									remSecs +=" secs";
									FWProg.jLabelSecs.setText(remSecs);
			
								}else{
									FWProg.jButtonCancel.setText("OK");
									FWProg.setTitle("Certificate file transfer failed");
									AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
									FWProg.jProgressBar1.setValue(100);	
		
								}
							}catch(ICP_Exception ex){
								FWProg.cancel();
								OptionDialog.ok(ex.getError());
								AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
								FWProg.jProgressBar1.setValue(0);	
								
							}
							
							
						}else{
							
							FWProg.setTitle("Certificate transfer completed succesfully");
							FWProg.jButtonCancel.setText("OK");
							FWProg.jProgressBar1.setValue(0);	
							AP_TabbedPane.UpdateStatusBar("Certificate transfer completed", false);
	
						}
					}catch(Exception ex){
						FWProg.cancel();
						FWProg.jProgressBar1.setValue(0);	
						AP_TabbedPane.UpdateStatusBar("Certificate file transfer failed", false);
						return;
					}
				}
			};
			if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) return;
		}
	}
	

	void jButtonUploadServerCert_actionPerformed(ActionEvent e) {
		try{
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter( new CertFilter());
			fc.setAcceptAllFileFilterUsed(false);
			fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
			int returnVal = fc.showDialog(this, "Select");
			// JFileChooser returns 0 (APPROVE_OPTION) only when a file was chosen. Cancel and
			// error both end the upload here.
			if (returnVal != 0) return;
			File file = fc.getSelectedFile();
			FileInputStream fis = null;
			fis = new FileInputStream(file.getPath());
			DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
			long fileSize = fis.getChannel().size();
			CertBuffer = new byte[(int)fileSize];
			int readSize = fis.read(CertBuffer);
			fis.close();
			// The upload starts only if a single read filled the whole buffer.
			if (readSize != (int)fileSize) return;
			else{
				// The fragment counter is static, so it must be reset before each new transfer.
				CertBufferFrag = 0; 
				NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
				// This must be set before CheckFileSize, which reads it to choose the command ID.
				CertType = 2;
				
				// The command is committed before the modal dialog is shown, because show() blocks
				// until the dialog closes. The replies update the dialog while it is open.
				CheckFileSize();
				
				FWProg.setTitle("Transferring Server Certificate file");
				Dimension dlgSize = FWProg.getPreferredSize();
			    Dimension frmSize = LocalParent.getSize();
			    Point loc = LocalParent.getLocation();
			    // The progress dialog is centred over the parent frame.
			    FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);

			    FWProg.jButtonCancel.setText("Cancel");	
		       	FWProg.setModal(true);
		      	FWProg.pack();
		      	FWProg.show();

			
				return;
			}						
		}catch(Exception ex){
			WlessLogger.LogAndMail(ex);
			return;
		}
	}

	void jButtonUploadClientCert_actionPerformed(ActionEvent e) {
		try{
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter( new CertFilter());
			fc.setAcceptAllFileFilterUsed(false);
			fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
			int returnVal = fc.showDialog(this, "Select");
			if (returnVal != 0) return;
			File file = fc.getSelectedFile();
			DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
			FileInputStream fis = null;
			fis = new FileInputStream(file.getPath());
			long fileSize = fis.getChannel().size();
			CertBuffer = new byte[(int)fileSize];
			int readSize = fis.read(CertBuffer);
			fis.close();
			if (readSize != (int)fileSize) return;
			else{
				CertBufferFrag = 0; 
				NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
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

			
				return;
			}						
		}catch(Exception ex){
			WlessLogger.LogAndMail(ex);
			return;
		}
	}

	public void GetIfaces(){
		
		NetSettings NetSets =  ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings; 
		
		NetSets.CommProt.updater = new SwingUpdater() { 
		public void update() {
				try {
					ICP.CheckErrorStatus();
					NetFuncs NF = new NetFuncs();
					// The reply is parsed first so the combo and the advanced settings request
					// both see the new interface list.
					NF.ParseIfaceFrame();
					UpdateWlessCombo();
					GetAdvWless();

				} catch (ICP_Exception ex) {
					AP_TabbedPane.UpdateStatusBar("Network Interface retrieval failed", false);
				}
			}
		};
		
		ICP_Header Head =  new ICP_Header(); 
		Head.cmdID = ICP_IDs.GetIfaces;
		if (NetSets.CommProt.CommitCommand(null, Head) == null) return;
	}


	void jButtonBestChannel_actionPerformed(ActionEvent e) {

		
		String SelectedIfaceName = new String();
		SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
		
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		NetIface SelIface = null;
		
		RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
		OpModeGetIndex(jComboBoxOpMode);

		// Entries in the VAP combo that start with "VAP" select the lookup that also takes the VAP
		// name.
		if (!((String)jComboBoxVAP.getSelectedItem()).startsWith("VAP"))
			SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxSelIface.getSelectedItem());
		else
			SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxVAP.getSelectedItem(),(String)jComboBoxSelIface.getSelectedItem());
		if (SelIface == null) return;
		
		
		char[] Iface = SelectedIfaceName.toCharArray(); 
		// interface name padded to a fixed 16-byte field
		byte[] AlignData = new byte[16];

		// Each char is narrowed to one byte. Bytes past the end of the name stay zero.
		for (int i=0; i < Iface.length;i++) AlignData[i] = (byte)Iface[i];
		ICP_Header Head =  new ICP_Header(); 
		Head.cmdID = ICP_IDs.BestChannel;
		Head.sizeOfPayload[0] = (byte)(AlignData.length & 0x000000FF);
		Head.sizeOfPayload[1] = (byte)((AlignData.length & 0x0000FF00) >>> 8);
		
		BestChannel = true;

		NetSets.CommProt.updater = new SwingUpdater() { 
		public void update() {
				// The flag makes this updater act on only one reply; later invocations return at
				// once.
				if (!BestChannel) return; else BestChannel = false;
				try {
					ICP.CheckErrorStatus();
					String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(WlessTabVap.localdevID)).netSettings.FW_Version;
					int ret = 1;
					// Byte 10 is the low byte of the value. For firmware other than WRAP_120, byte
					// 11 adds the high byte: 0x6C, 0x09 gives 108 + 256*9 = 2412.
					int freq = (ICP.RxBuffer[10] & 0x000000FF);
					if (!ParseUtil.WRAP_120(FW)) freq += 256 * (ICP.RxBuffer[11] & 0x000000FF);
					

					
					AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval completed succesfully", false);
					
					 // The code treats a return value of 0 as acceptance.
					 ret = OptionDialog.yesno("Best Channel Retrieved is " + freq + ". Do you want to set it?");


					ICP.RxBuffer[0] = 0;
					new Integer(0);

					ArrayList[] AL = GetFreqLilsts();
					ArrayList ChannelList = AL[0];
					ArrayList FreqList = AL[1];
					
					if (ret == 0) {
						int Index = 0;	
						// WRAP_120 firmware values are looked up in the channel list; others are
						// looked up in the frequency list. A value not found gives index -1, which
						// clears the combo's selection.
						if(ParseUtil.WRAP_120(FW)) Index = ChannelList.indexOf(Integer.toString(freq));
						else Index = FreqList.indexOf(Integer.toString((freq)));
						
						jComboBoxChannel.setSelectedIndex(Index);
						jButtonSubmitWless.doClick(1);
						
					}
					
					

				} catch (ICP_Exception ex) {
					AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval failed", false);
					OptionDialog.ok(ex.getError());
				}
			}
		};
		if (NetSets.CommProt.CommitCommand(AlignData, Head) == null) return;
		AP_TabbedPane.UpdateStatusBar("Calculating Best Channel", false);


		
		
	}

	/**
	 * Returns {channel list, frequency list} for the interface's Physical_int. Case 0 disables the
	 * channel combo, and both entries stay null for case 0 and for unlisted values.
	 */
	public ArrayList[] GetFreqLilsts(){
		RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
		NetIface ParsedIface = RTF.GetIfByName(localdevID,(String)jComboBoxSelIface.getSelectedItem());
		

		ArrayList ChannelList = null;
		ArrayList FreqList = null;

		AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;	
		
			switch(RadioSetts.Physical_int){
				case 0:    
						jComboBoxChannel.setEnabled(false);
						break;
				case 1:
						ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
						FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
						break;
			
				case  2: 
				case  3: 
					// For modes 2 and 3, interfaces named "wlan..." use the fixed tables from the
					// main frame instead of the device's lists.
					if (ParsedIface.IfaceName.startsWith("wlan")){
						ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
						FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
					}else{
						ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
						FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
					}
					break;
				case 4: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
					break;
				case 5: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
					break;		
				case 6: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Freq;
					break;
				case 7: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B3_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B3_Freq;
					break;
				case 8: 
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B4_Channel;
					FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B4_Freq;
					break;	
					
	    }

		ArrayList[] AL = new ArrayList[2];
		
		AL[0] = ChannelList;
		AL[1] = FreqList;
		
		return AL;

	}
	
	void jButtonSetAlias_actionPerformed(ActionEvent e) {
		
		try{
			// Ends any active cell edit so the typed value reaches the model before it is read.
			// With no editor active, the call throws and the exception is ignored.
			ASD.AssocListTable.getCellEditor().stopCellEditing();
		}catch(Exception ex){
			
		}
		
		
		ArrayList AL = new ArrayList();
		
		for (int j = 0; j < ASD.AssocListTable.getRowCount(); j++)
		{
			// Column 9 holds the command, column 1 the MAC in hex and column 0 the alias. Rows
			// still set to "Not Set" are skipped.
			if (!((String)ASD.SSM.getValueAt(j, 9)).matches("Not Set")) 
			{
				AssocCommand AC = new AssocCommand();
				
				ParseUtil.FormHexToMatrInt((String)ASD.SSM.getValueAt(j,1), AC.MAC, 6);
				AC.Alias = (String)ASD.SSM.getValueAt(j,0);
				
				String Command = (String)ASD.SSM.getValueAt(j, 9);
				// Command codes are 1 Remove, 2 Deassociate, 3 Deny association and 4 Set Alias.
				// Any other text leaves type at its default.
				if (Command.matches("Remove")) AC.type = 1;
				else if (Command.matches("Deassociate")) AC.type = 2;
				else if (Command.matches("Deny association")) AC.type = 3;
				else if (Command.matches("Set Alias")) AC.type = 4;
				
				AL.add(AC);
			}
		}
		SetAssocCommands(AL);
	}
	public void SetAssocCommands(ArrayList AL){
	
		NetSettings NetSets = null;
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        new RoutingSNMPFuncs();

		char[] Buffer = new char[12000];
		int BuffSize = BuildAssocCommands(Buffer, AL);
		byte[] BufferSized = new byte[BuffSize];
		// Each char is narrowed to its low byte before sending.
		for (int k=0; k < BuffSize; k++) BufferSized[k]= (byte)Buffer[k];
	
		ICP_Header Head =  new ICP_Header(); 
		Head.cmdID = ICP_IDs.SetAssocList;
		Head.sizeOfPayload[0] = (byte)(BuffSize & 0x000000FF);
		Head.sizeOfPayload[1] = (byte)((BuffSize & 0x0000FF00) >>> 8);
		
		NetSets.CommProt.updater = new SwingUpdater() { 
		public void update() {
				try {
					ICP.CheckErrorStatus();
					ASD.jButtonRefresh.doClick(1);
					AP_TabbedPane.UpdateStatusBar("Association List set succesfully", false);
					
				} catch (ICP_Exception ex) {
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("Association List set failed", false);
				}
			

			}
		};
		if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;
		AP_TabbedPane.UpdateStatusBar("Setting Association list", true);
		
	}
	public int BuildAssocCommands(char[] Buffer, ArrayList AL){
			
			int CurrentIndex = 0;
			
			// layout: 16-char interface name, command count, then per command type + 6-byte MAC + 40-char alias
			int totalSize = AL.size() * 47 + 1 + 16;
			String SelectedIfaceName = new String();
			SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
			
			OpModeGetIndex(jComboBoxOpMode);

	        if (jComboBoxVAP.getSelectedIndex() > 0){
	        	// A VAP index is spliced in before the last character of the name and appended
	        	// after it: "ath0" with VAP index 2 becomes "athVAP02".
	        	SelectedIfaceName = SelectedIfaceName.substring(0, SelectedIfaceName.length()-1)+ "VAP" + SelectedIfaceName.substring(SelectedIfaceName.length()-1, SelectedIfaceName.length())+ jComboBoxVAP.getSelectedIndex();
	        }
	        
	        int  IfaceName =  0;
	        
			char [] TempIfaceName = SelectedIfaceName.toCharArray();
			System.arraycopy(TempIfaceName, 0, Buffer, 0, TempIfaceName.length);

			
			IfaceName += 16;
			
			Buffer[IfaceName]= (char)AL.size();
			CurrentIndex = IfaceName + 1; 

			for (int i = 0; i < AL.size(); i++){

				AssocCommand AC = (AssocCommand)AL.get(i);
				
				
				Buffer[CurrentIndex++] = (char)AC.type; 
				for (int j = 0; j < 6; j++) Buffer[CurrentIndex++] = (char)AC.MAC[j];

				char [] TempCurr = AC.Alias.toCharArray();
				
				System.arraycopy(TempCurr, 0, Buffer, CurrentIndex, AC.Alias.toCharArray().length);
				// The alias field is a fixed 40 chars, and the index advances by 40 whatever the
				// alias length.
				CurrentIndex += 40;

			}
			
			// This equals CurrentIndex at this point, which is 17 + 47 per command.
			return totalSize;
	}

}
