package belvevia;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.plaf.metal.MetalProgressBarUI;

//-----------------------------------------------------------------------------------------------------------------------------------------------
public class WlessTabZinwell extends JPanel {
	static int localdevID = -1;

	SiteSurveyDlg SSD;
	CertProgDlg FWProg;

	static public boolean doubleEvent = false;
	public static long previousMess = 0;
    
	JComboBox jComboBoxSelIface = new JComboBox();

	// Packs the association list commands and sends them to the device
	public void SetAssocCommands(ArrayList AL) {
		NetSettings NetSets = null;
		
	    NetSets = ((NetDevice)  BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
	    new RoutingSNMPFuncs();
	    
	    char[] Buffer = new char[12000];
	    
	    int BuffSize = BuildAssocCommands(Buffer, AL);

		byte[] BufferSized = new byte[BuffSize];
		
		// Only the low 8 bits of each char are sent, so non-Latin-1 characters in names or aliases
		// are altered.
		for(int k = 0; k < BuffSize; k++)
			BufferSized[k] = (byte) Buffer[k];

		ICP_Header Head = new ICP_Header();
		
	    Head.cmdID = ICP_IDs.SetAssocList;
	    // The payload size is little-endian, low byte first, in two bytes, so at most 65535.
	    // Example: 158 gives [0]=0x9E, [1]=0x00.
	    Head.sizeOfPayload[0] = (byte) ((BuffSize) & 0xFF);
	    Head.sizeOfPayload[1] = (byte) (((BuffSize) & 0xFF00) >>> 8);
		
		NetSets.CommProt.updater = new SwingUpdater() {
			public void update() {
				try {
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("Association List set succesfully", false);
				} catch (ICP_Exception ex) {
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("Association List set failed", false);
				}
            }
        };
        
        // If CommitCommand returns null, the status bar is not switched to the busy message.
        if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null )
        	return;
        
		AP_TabbedPane.UpdateStatusBar("Setting Association list", true);
	}

	/**
	 * Builds the association payload in Buffer and returns its length. The layout is 16 chars of
	 * interface name, 1 count byte, then 47 chars per entry: 1 type, 6 MAC, 40 alias. Buffer must
	 * start zeroed, because short names and aliases are not padded here.
	 */
	public int BuildAssocCommands(char[] Buffer, ArrayList AL) {
		
		// Example: 3 entries give 3 * 47 + 1 + 16 = 158. In the 12000-char buffer from
		// SetAssocCommands, at most 254 entries fit.
		int totalSize = AL.size() * 47 + 1 + 16; // + 16 for interface name

		String SelectedIfaceName = new String();
		SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
		// The interface name must be at most 16 chars, or it runs into the count byte. A null
		// selection throws here.
		System.arraycopy(SelectedIfaceName.toCharArray(), 0, Buffer, 0, SelectedIfaceName.toCharArray().length);

		int CurrentIndex = 16;

	    // The count is one byte once packed. More than 255 entries wrap, while totalSize still
	    // counts every entry.
	    Buffer[CurrentIndex] = (char)AL.size();
	    CurrentIndex++;
	    
		for (int i = 0; i < AL.size(); i++) {
			AssocCommand AC = (AssocCommand) AL.get(i);

			Buffer[CurrentIndex] = (char)AC.type;
			CurrentIndex++;
			
			for (int j = 0; j < 6; j++) {
				Buffer[CurrentIndex] = (char)AC.MAC[j];
				CurrentIndex++;
			}

			// Each alias gets a fixed 40-char slot whatever its length. It must be at most 40
			// chars, or it runs into the next entry.
			System.arraycopy(AC.Alias.toCharArray(), 0, Buffer, CurrentIndex, AC.Alias.toCharArray().length);
			CurrentIndex += 40;
		}

		return totalSize;
	}

//-----------------------------------------------------------------------------------------------------------------------------------------------

	class WlessTab_jComboBoxOpMode_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxOpMode_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxOpMode_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxWEPType_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxWEPType_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxWEPType_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxSelIface_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxSelIface_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxSelIface_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxPhysical_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxPhysical_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxPhysical_actionPerformed(e);
		}
	}



	class WlessTab_jButtonSubmitRefresh_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonSubmitRefresh_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSubmitRefresh_actionPerformed(e);
		}
	}

	class WlessTab_jButtonSubmitWless_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonSubmitWless_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSubmitWless_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxAuthMethod_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxAuthMethod_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxAuthMethod_actionPerformed(e);
		}
	}

	class WlessTab_jButtonSiteSurvey_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonSiteSurvey_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSiteSurvey_actionPerformed(e);
		}
	}

	class jButtonCancelFileTransfer_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		jButtonCancelFileTransfer_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// FWProg must be non-null when this fires.
			adaptee.FWProg.cancel();
		}
	}
	
	
	class WlSiteSurvey_jButtonConnect_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurvey_jButtonConnect_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.SurveyConnect_actionPerformed(e);
		}
	}

	class WlSiteSurvey_jButtonRefresh_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurvey_jButtonRefresh_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.SurveyRefresh_actionPerformed(e);
		}
	}

	class WlSiteSurveyAlign_jButtonQuit_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.SurveyQuit_actionPerformed(e);
		}
	}

	class WlSiteSurvey_jButtonAlign_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurvey_jButtonAlign_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.SurveyAlign_actionPerformed(e);
		}
	}

	class WlAssocStations_jButtonRefresh_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlAssocStations_jButtonRefresh_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.AssocStationsRefresh_actionPerformed(e);
		}
	}

	class WlAssocStations_jButtonExpand_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlAssocStations_jButtonExpand_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonExpand_actionPerformed(e);
		}
	}
	
	class WlAssocStations_jButtonCommands_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlAssocStations_jButtonCommands_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSetAlias_actionPerformed(e);
		}
	}
	
	class WlSiteSurvey_jButtonContRefresh_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlSiteSurvey_jButtonContRefresh_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// Refreshes only while the survey's continuous-refresh toggle is selected. Otherwise
			// the event is ignored.
			if (adaptee.SSD.jToggleSurveyRefr.isSelected() == true)
				adaptee.SurveyRefresh_actionPerformed(e);
		}
	}

	class Wl_jButtonRSSIUpdate_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		Wl_jButtonRSSIUpdate_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// Two deliveries with the same millisecond timestamp count as one click delivered
			// twice. The handler can then check doubleEvent. Both fields are static, so this check
			// is shared by every instance.
			if( previousMess == e.getWhen() )
				doubleEvent = true;
			else 
				doubleEvent = false;
			previousMess = e.getWhen();	
			adaptee.jButtonRSSIUpdate_actionPerformed(e);
		}
	}

	class WlessTab_jButtonAssocListAP_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonAssocListAP_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonAssocListAP_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxKeyMgmtMode_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxKeyMgmtMode_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxKeyMgmtMode_actionPerformed(e);
		}
	}

	

	class WlessTab_jButtonSubmitCC_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonSubmitCC_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonSubmitCC_actionPerformed(e);
		}
	}



	class WlessTab_jToggleButtonFreq_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jToggleButtonFreq_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jToggleButtonFreq_actionPerformed(e);
		}
	}

	class WlessTab_jComboBoxPairwiseChiper_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jComboBoxPairwiseChiper_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxPairwiseChiper_actionPerformed(e);
		}
	}
	
	class WlessTab_jButtonUploadServerCert_actionAdapter implements
			ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonUploadServerCert_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonUploadServerCert_actionPerformed(e);
		}
	}

	class WlessTab_jButtonUploadClientCert_actionAdapter implements
			ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonUploadClientCert_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonUploadClientCert_actionPerformed(e);
		}
	}

	class WlessTab_jButtonBestChannel_actionAdapter implements ActionListener {
		WlessTabZinwell adaptee;

		WlessTab_jButtonBestChannel_actionAdapter(WlessTabZinwell adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonBestChannel_actionPerformed(e);
		}
	}

	public class ColoredProgressBarUI extends MetalProgressBarUI {
	}
	
	void jButtonTest1_actionPerformed(ActionEvent e) {
	    
		// localdevID starts at -1 and must be set to a valid DevVector index before this runs, or
		// get() throws.
		NetSettings NetSets = ((NetDevice)  BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
	    
		int CC = 1;
		byte[] BufferSized = new byte[2];
		
		// The country code is packed big-endian, high byte first, unlike the little-endian header
		// size. CC = 1 gives {0x00, 0x01}.
		BufferSized[1] = (byte) (CC & 0xFF);
		BufferSized[0] = (byte) ((CC & 0xFF00) >>> 8);
		
		ICP_Header Head = new ICP_Header();
		
	    Head.cmdID = ICP_IDs.SetCountryCode;
	    Head.sizeOfPayload[0] = (byte) ((BufferSized.length) & 0xFF);
	    Head.sizeOfPayload[1] = (byte) (((BufferSized.length) & 0xFF00) >>> 8);
		
		NetSets.CommProt.updater = new SwingUpdater() {
			public void update() {
				try {
					ICP.CheckErrorStatus();
					AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);

					// Read the country code back from the AP
					GetCountryCodeInfo();
				} catch (ICP_Exception ex) {
					// An error ending in '?' asks the user to confirm and resend
					if (ex.getError().endsWith("?") == true) {
						int result = OptionDialog.yesno(ex.getError());
						if (result == JOptionPane.YES_OPTION) {
							NetSettings NetSets = ((NetDevice)  BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
							
							int CC = 1;
							byte[] BufferSized = new byte[3];
							
							BufferSized[1] = (byte) (CC & 0xFF);
							BufferSized[0] = (byte) ((CC & 0xFF00) >>> 8);
							BufferSized[2] = (byte) 255;
							
							ICP_Header Head = new ICP_Header();
							
						    Head.cmdID = ICP_IDs.SetCountryCode;
						    Head.sizeOfPayload[0] = (byte) ((BufferSized.length) & 0xFF);
						    Head.sizeOfPayload[1] = (byte) (((BufferSized.length) & 0xFF00) >>> 8);
							
							if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null )
					        	return;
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
		
		if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null )
        	return;

		AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
	}
	


}
