package belvevia;
import java.awt.event.ActionEvent;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Swing panel for a device's wireless settings. Reads go out as ICP commands, and the replies are
 * handled in SwingUpdater callbacks that fill the form fields.
 */
public class WlessTabVap extends JPanel
{
    
	/**
	 * Must hold a String once a country code reply is parsed. The reply handler compares it with
	 * "20" and copies it into the width field.
	 */
	public static Object CC_Step = null; 
	/**
	 * Index into BelveVia_MainFrame.DevVector. While it is still -1, every lookup throws, and
	 * the exception is only logged.
	 */
	static int localdevID = -1;
	
	JComboBox jComboBoxSelIface = new JComboBox();
	JComboBox jComboBoxOpMode = new JComboBox();
	JTextField jTextFieldSSIDWDS = new JTextField();
	JTextField jTextFieldInactivityWDS = new JTextField();
	JTextField jTextFieldBeaconWDS = new JTextField();
	JCheckBox jCheckBoxInactWDS = new JCheckBox();
	JTextField jTextFieldBeacon = new JTextField();
	JCheckBox jCheckBoxInact = new JCheckBox();
	JTextField jTextFieldInactivity = new JTextField();
	JTextField jTextFieldSSID = new JTextField();
	JFormattedTextField jTextFieldWDS7;
	JFormattedTextField jTextFieldWDS1;
	JFormattedTextField jTextFieldWDS6;
	JFormattedTextField jTextFieldWDS9;
	JFormattedTextField jTextFieldWDS5;
	JFormattedTextField jTextFieldWDS2;
	JFormattedTextField jTextFieldWDS4;
	JFormattedTextField jTextFieldWDS3;
	JFormattedTextField jTextFieldWDS8;
	JFormattedTextField jTextFieldWDS10;
	JTextField jTextFieldFrag;
	JTextField jTextFieldRTS;
	JComboBox jComboBoxChannel = new JComboBox();
	JComboBox jComboBoxPhysical = new JComboBox();
	JFormattedTextField jTextFieldWep2Masked;
	JFormattedTextField jTextFieldWep3Masked;
	JFormattedTextField jTextFieldWep1Masked;
	JFormattedTextField jTextFieldWep4Masked;
	
	JFormattedTextField jTextFieldACLMAC1;
	
	JTextField jTextFieldDist = new JTextField();
	JCheckBox jCheckBoxDiversity = new JCheckBox();
	JComboBox jComboBox1 = new JComboBox();
	JTextField jTextFieldClState = new JTextField();
	JProgressBar jProgressBarLink = new JProgressBar();
	JTextField jTextFieldPrefSSID = new JTextField();
	JProgressBar jProgressBarRSSI = new JProgressBar();
	JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
	JTextField jTextFieldAdpState = new JTextField();
	JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
	JTextField jTextFieldPrefSSIDAdp = new JTextField();
	JProgressBar jProgressBarRSSIAdp = new JProgressBar();
	JProgressBar jProgressBarLinkAdp = new JProgressBar();
	JProgressBar jProgressBarLinkRep = new JProgressBar();
	JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
	JTextField jTextFieldRepState = new JTextField();
	JTextField jTextFieldPrefSSIDRep = new JTextField();
	JProgressBar jProgressBarRSSIRep = new JProgressBar();
	JComboBox jComboBoxKeyMgmtMode = new JComboBox();
	JComboBox jComboBoxPairwiseChiper = new JComboBox();
	JPasswordField jPasswordFieldPassPhrase = new JPasswordField();
	JTextField jTextFieldServerIP1 = new JTextField();
	JTextField jTextFieldServerIP3 = new JTextField();
	JTextField jTextFieldServerSecret = new JTextField();
	JTextField jTextFieldPCKPasswd = new JTextField();
	JTextField jTextFieldEAPIdentity = new JTextField();
	JTextField jTextFieldServerPort = new JTextField();
	JTextField jTextFieldServerIP2 = new JTextField();
	JTextField jTextFieldServerIP4 = new JTextField();
	JComboBox jComboBoxCountryCode = new JComboBox();
	JToggleButton jToggleButtonFreq = new JToggleButton();
	JCheckBox jCheckBoxStealth = new JCheckBox();
	JCheckBox jCheckHideESSID = new JCheckBox();
	JCheckBox jCheckBoxW2W = new JCheckBox();
	JCheckBox jCheckHideESSID1 = new JCheckBox();
	JCheckBox jCheckBoxW2W1 = new JCheckBox();
	JCheckBox jCheckBoxStealth1 = new JCheckBox();
	JCheckBox jCheckHideESSID2 = new JCheckBox();
	JCheckBox jCheckBoxW2W2 = new JCheckBox();
	JCheckBox jCheckBoxStealth2 = new JCheckBox();
	JCheckBox jCheckBoxWMM = new JCheckBox();
	JCheckBox jCheckBoxPreamble = new JCheckBox();
	JTextField jTextFieldDTIMAP = new JTextField();
	JTextField jTextFieldDTIMRep = new JTextField();
	JTextField jTextFieldDTIMWDS = new JTextField();
	JTextField jTextFieldBeaconRep = new JTextField();
	JTextField jTextFieldWidth = new JTextField();
	JComboBox jComboBoxVAP = new JComboBox();
	
	
	
	/**
	 * Rebuilds the channel and rate lists when the physical mode changes. Failures are logged and
	 * leave both combos as they were.
	 */
	void jComboBoxPhysical_actionPerformed(ActionEvent e)
	{
		try
		{
			// With AIREZ the channel list is keyed by the index that getInsPairIndex maps from the
			// shown text. Otherwise it uses the raw combo position. The rate list always uses the
			// mapped index.
			if( IkarusStaticConf.AIREZ )
			{
				WlessFuncs.transformChannelCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()),jComboBoxChannel,
							    jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());			
				transformRateCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()));
			}
			else
			{	
		WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),jComboBoxChannel,
							    jComboBoxPhysical, (String)jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());	
		transformRateCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()));
			}
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}
	
	
	//-----------------------------------------------------------------------------------
	public void GetCountryCodeInfo()
	{
		try
		{
			// Reset runs before the request so the country combo is repopulated before ParseGetCC
			// selects from it. It also means a failed reply leaves defaults in the form rather
			// than the previous device's values.
			this.ResetAdvWless();
			
			SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;		
			
			// The handler must be installed before CommitCommand. Assigning it replaces whatever
			// handler the previous command left on this protocol object.
			NetSets.CommProt.updater = new SwingUpdater()
			{
				@Override
				public void update()
				{
					try
					{
						// An error reply throws here, so nothing is parsed and only the status bar
						// reports the failure.
						ICP.CheckErrorStatus();												
						WlessFuncs WF = new WlessFuncs();
						WF.ParseGetCC(jComboBoxCountryCode);
						
						// matches("ALL") succeeds only on the exact text ALL. For ALL, the
						// frequency toggle is forced on and locked. For other codes, the user can
						// change it only when CC_Step is "20".
						if( ((String)jComboBoxCountryCode.getSelectedItem()).matches("ALL"))
						{	
							jToggleButtonFreq.setSelected(true);
							jToggleButtonFreq.setEnabled(false);
						}
						else
						{	
							if( ((String)CC_Step).matches("20") )
								jToggleButtonFreq.setEnabled(true);
							else
							{	
								jToggleButtonFreq.setSelected(true);
								jToggleButtonFreq.setEnabled(false);
							}	
						}
								
						// Runs after the toggle state is settled, so the interface fetch sees the
						// final frequency setting.
						GetIfaces();
						
						jTextFieldWidth.setText((String)CC_Step);
					}
					catch(ICP_Exception ex)
					{
						AP_TabbedPane.UpdateStatusBar("Country Code retrieval failed", false);
					}
				}
			
			} ;

			
			ICP_Header Head = new ICP_Header();
			Head.cmdID=ICP_IDs.GetCountryCode;
			
			// A null result ends the call without showing the busy status.
			if( NetSets.CommProt.CommitCommand(null, Head)==null )
				return;
			
			AP_TabbedPane.UpdateStatusBar("Retrieving Wireless configuration", true);
			
		} 		
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}		
		
	}
	
	//-----------------------------------------------------------------------------------
	public void GetAdvWless()
	{
		try
		{
			SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			
			NetSets.CommProt.updater = new SwingUpdater()
			{
				@Override
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();						
												
						WlessFuncs WF = new WlessFuncs();
						WF.ParseGetAdvWlessNew();
												
						UpdateWlessCombo();
						AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieved succesfully", false);
					}
					catch(ICP_Exception ex)
					{
						AP_TabbedPane.UpdateStatusBar("Wireless configuration retrieval failed", false);
					}
				}
			
			} ;

			
			ICP_Header Head = new ICP_Header();
			Head.cmdID=ICP_IDs.GetWless;
			
			if( NetSets.CommProt.CommitCommand(null, Head)==null )
				return;
			
		} 		
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}
	//-----------------------------------------------------------------------------------


	
	//-----------------------------------------------------------------------------------
	void jButtonSubmitRefresh_actionPerformed(ActionEvent e) 
	{
		try
		{
			// Uses AP_TabbedPane.localdevID, not this panel's localdevID.
			String FW=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
			// Firmware matched by WRAP_236 gets the VAP selector disabled. The refresh then starts
			// with the country code, which chains to the interface list.
			if( ParseUtil.WRAP_236(FW) )
				jComboBoxVAP.setEnabled(false);
			else
				jComboBoxVAP.setEnabled(true);	
					
			GetCountryCodeInfo();
				
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	};
	//-----------------------------------------------------------------------------------


	
	//-----------------------------------------------------------------------------------
	public void Submit( )
	{
		
		
		NetIface SelIface = new NetIface();
		NetSettings NetSets = new NetSettings();
		
		try
		{
			NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;				
						
			// exclude this device from polling
			AP_TabbedPane.DiscardPoll = localdevID;		
						
						
			// Now SET IT	
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();	
			
			OpModeGetIndex(jComboBoxOpMode);
			
			// Entries starting with "VAP" are looked up by VAP name together with the base
			// interface name. Any other entry is looked up by the base interface name alone.
			if (!( ((String) jComboBoxVAP.getSelectedItem()).startsWith("VAP") ))
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem() );
			else
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(), (String)jComboBoxSelIface.getSelectedItem() );
			
			// Must run before the status reset below. That reset reads PreferredBSSID and ESSID
			// back from SelIface, and the frame built later comes from the saved settings.
			SaveWlessSetts(SelIface);
				
			// Modes 1 to 3 each have their own status block. It shows the saved preferred BSSID
			// and SSID, clears the state text and zeroes both meters until the next poll.
			if (OpModeGetIndex(jComboBoxOpMode) == 1)
			{
				jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldClState.setText("");
				this.jProgressBarLink.setValue(0);
				this.jProgressBarRSSI.setValue(0);
				this.jProgressBarLink.setString("%");
				this.jProgressBarRSSI.setString("%");
			}
			else if (OpModeGetIndex(jComboBoxOpMode) == 2)
			{
				jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldAdpState.setText("");
				jProgressBarLinkAdp.setValue(0);
				jProgressBarRSSIAdp.setValue(0);
				jProgressBarLinkAdp.setString("%");
				jProgressBarRSSIAdp.setString("dbm");
			} 
			else if (OpModeGetIndex(jComboBoxOpMode) == 3)
			{
				jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldRepState.setText("");
				this.jProgressBarLinkRep.setValue(0);
				this.jProgressBarRSSIRep.setValue(0);
				this.jProgressBarLinkRep.setString("%");
				this.jProgressBarRSSIRep.setString("dbm");
			}	
			
			RoutingSNMPFuncs SNMP_SNMP = new RoutingSNMPFuncs();
			
	
			// The frame is built into a 52000-char buffer. Any size that fits in it stays below
			// 65536, so it fits the two-byte length field.
			char [] Buffer= new char[52000];
			
			WlessFuncs WF = new WlessFuncs();
			
			int BuffSize=WF.BuildAdvWlessFrameNew(Buffer, this.jComboBoxSelIface);
			
			// Trims the buffer to the built length. The byte cast keeps only the low 8 bits of
			// each char, so the builder must store byte values 0 to 255.
			byte[] BufferSized = new byte[BuffSize];
			for(int k=0; k<BuffSize; k++)
				BufferSized[k] = (byte)Buffer[k];
				
			
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.SetWless;			
					
			// Payload length is sent low byte first. Only the low 16 bits are kept, so 1000
			// (0x03E8) becomes [0]=0xE8, [1]=0x03.
			Head.sizeOfPayload[0] =  (byte) (BuffSize & 0xff);		
			Head.sizeOfPayload[1] =  (byte)((BuffSize & 0xff00)>>>8);
			
			
			NetSets.CommProt.updater = new SwingUpdater()
			{			
				@Override
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
			
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
					}
					catch( ICP_Exception ex)
					{	
						// A rejected set is shown in a dialog with the device's error text, as
						// well as in the status bar.
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
					}	
					
						
				}
				
				
			
			} ;

					
			if( NetSets.CommProt.CommitCommand((byte[])BufferSized, Head)==null )
				return;
									
			AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);								
		
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	
		
	}	
	
	//-----------------------------------------------------------------------------------			
	void jButtonSubmitWless_actionPerformed(ActionEvent e) 
	{
		
		
		NetIface SelIface = new NetIface();
		NetSettings NetSets = new NetSettings();
		
		try
		{
			NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;				
						
			// exclude this device from polling
			AP_TabbedPane.DiscardPoll = localdevID;		
						
						
			// Now SET IT	
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();	
			
			OpModeGetIndex(jComboBoxOpMode);
			
			if (!(    ((String) jComboBoxVAP.getSelectedItem()).startsWith("VAP")   ))
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem() );
			else
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(),  (String)jComboBoxSelIface.getSelectedItem() );
			
			SaveWlessSetts(SelIface);
				
			if (OpModeGetIndex(jComboBoxOpMode) == 1)
			{
				jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldClState.setText("");
				this.jProgressBarLink.setValue(0);
				this.jProgressBarRSSI.setValue(0);
				this.jProgressBarLink.setString("%");
				this.jProgressBarRSSI.setString("%");
			}
			else if (OpModeGetIndex(jComboBoxOpMode) == 2)
			{
				jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldAdpState.setText("");
				jProgressBarLinkAdp.setValue(0);
				jProgressBarRSSIAdp.setValue(0);
				jProgressBarLinkAdp.setString("%");
				jProgressBarRSSIAdp.setString("dbm");
			} 
			else if (OpModeGetIndex(jComboBoxOpMode) == 3)
			{
				jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
				jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
				jTextFieldRepState.setText("");
				this.jProgressBarLinkRep.setValue(0);
				this.jProgressBarRSSIRep.setValue(0);
				this.jProgressBarLinkRep.setString("%");
				this.jProgressBarRSSIRep.setString("dbm");
			}	
			
			RoutingSNMPFuncs SNMP_SNMP = new RoutingSNMPFuncs();
			
	
			char [] Buffer= new char[52000];
			
			WlessFuncs WF = new WlessFuncs();
			
			int BuffSize=WF.BuildAdvWlessFrameNew(Buffer, this.jComboBoxSelIface);
			
			byte[] BufferSized = new byte[BuffSize];
			for(int k=0; k<BuffSize; k++)
				BufferSized[k] = (byte)Buffer[k];
				
			
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.SetWless;			
					
			Head.sizeOfPayload[0] =  (byte) (BuffSize & 0xff);		
			Head.sizeOfPayload[1] =  (byte)((BuffSize & 0xff00)>>>8);
			
			
			NetSets.CommProt.updater = new SwingUpdater()
			{			
				@Override
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
			
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully", false);
					}
					catch( ICP_Exception ex)
					{	
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed", false);
					}	
					
						
				}
				
				
			
			} ;

					
			if( NetSets.CommProt.CommitCommand((byte[])BufferSized, Head)==null )
				return;
									
			AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration", true);								
		
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	
		
	}
	
	//-----------------------------------------------------------------------------------
	void ResetAdvWless()
	{
		try
		{	
			CountryCodes CC = new CountryCodes();
			// Repopulating the country combo comes first, so a failure there leaves every other
			// field untouched.
			CC.PopulateCC_Combo(jComboBoxCountryCode);
			
			this.jCheckBoxDiversity.setSelected(false);
			this.jCheckBoxPreamble.setSelected(false);
			this.jComboBox1.setSelectedIndex(0);
			this.jTextFieldWep1Masked.setValue("");
			this.jTextFieldWep2Masked.setValue("");
			this.jTextFieldWep3Masked.setValue("");
			this.jTextFieldWep4Masked.setValue("");
			this.jComboBoxKeyMgmtMode.setSelectedIndex(0);
			this.jComboBoxPairwiseChiper.setSelectedIndex(0);
			this.jPasswordFieldPassPhrase.setText("");
			this.jTextFieldEAPIdentity.setText("");
			this.jTextFieldPCKPasswd.setText("");
			Integer n = new Integer(0);
			this.jTextFieldServerIP1.setText("");
			this.jTextFieldServerIP2.setText("");
			this.jTextFieldServerIP3.setText("");
			this.jTextFieldServerIP4.setText("");
			this.jTextFieldServerPort.setText("");
			this.jTextFieldServerSecret.setText("");
			this.jTextFieldRTS.setText("");
			this.jTextFieldFrag.setText("");
			this.jTextFieldDist.setText("");
			this.jCheckBoxWMM.setSelected(false);
			this.jTextFieldSSID.setText("");
			this.jTextFieldSSIDADHOC.setText("");
			this.jTextFieldBeacon.setText("100");
			this.jTextFieldBeaconRep.setText("100");
			this.jTextFieldBeaconADHOC.setText("100");
			this.jTextFieldBeaconWDS.setText("100");
			this.jTextFieldInactivity.setText("10");
			this.jTextFieldInactivityWDS.setText("10");
			this.jTextFieldInactivityREP.setText("10");
			this.jTextFieldDTIMAP.setText("1");
			this.jTextFieldDTIMWDS.setText("1");
			this.jTextFieldDTIMRep.setText("1");
			this.jCheckBoxInact.setSelected(false);
			this.jCheckBoxInactWDS.setSelected(false);
			this.jCheckBoxStealth.setSelected(false);
			this.jCheckBoxStealth1.setSelected(false);
			this.jCheckBoxStealth2.setSelected(false);
			this.jCheckBoxPollingAP.setSelected(false);
			this.jCheckBoxPollingStation.setSelected(false);
			this.jCheckBoxPollingClient.setSelected(false);
			this.jCheckBoxW2W.setSelected(false);
			this.jCheckBoxW2W1.setSelected(false);
			this.jCheckBoxW2W2.setSelected(false);
			this.jCheckHideESSID.setSelected(false);
			this.jCheckHideESSID1.setSelected(false);
			this.jCheckHideESSID2.setSelected(false);
			this.jTextFieldACLMAC1.setValue("00:00:00:00:00:00");
			this.jTextFieldAdpState.setText("");
			this.jTextFieldRepState.setText("");
			this.jTextFieldDist.setText("");
			this.jCheckBoxWMM.setSelected(false);
			
			this.jTextFieldPrefBSSIDAdp.setValue("00:00:00:00:00:00");
			this.jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");
			this.jTextFieldPrefBSSID.setValue("00:00:00:00:00:00");
			
			this.jTextFieldPrefSSIDAdp.setText("");
			this.jTextFieldPrefSSIDRep.setText("");
			this.jTextFieldPrefSSID.setText("");
			
			this.jTextFieldSSIDWDS.setText("");			
			this.jTextFieldWDS1.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS2.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS3.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS4.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS5.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS6.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS7.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS8.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS9.setValue("00:00:00:00:00:00");
			this.jTextFieldWDS10.setValue("00:00:00:00:00:00");
			
			this.jProgressBarLink.setValue(0);
			this.jProgressBarLinkRep.setValue(0);
			this.jProgressBarLinkAdp.setValue(0);
			this.jProgressBarRSSI.setValue(0);
			this.jProgressBarRSSIRep.setValue(0);
			this.jProgressBarRSSIAdp.setValue(0);
			
			this.jProgressBarLink.setString("%");
			this.jProgressBarLinkRep.setString("%");
			this.jProgressBarLinkAdp.setString("%");
			this.jProgressBarRSSI.setString("dbm");
			this.jProgressBarRSSIRep.setString("dbm");
			this.jProgressBarRSSIAdp.setString("dbm");
			
			
		}
		catch(Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
		
	}	
	//-----------------------------------------------------------------------------------

}
