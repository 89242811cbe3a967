package belvevia;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Panel holding the wireless form controls. SaveWlessSetts writes their state into an interface's
 * settings objects.
 */
public class WlessTabNew  extends javax.swing.JPanel{
	JCheckBox CAth_Comp = new JCheckBox("Compression");
	JCheckBox CAth_Burst = new JCheckBox("Bursting");
	JCheckBox CAth_FF = new JCheckBox("Fast Frames");
	JCheckBox CAth_XR = new JCheckBox("XR (e\u03a7tended Range)");
	JCheckBox CAth_AR = new JCheckBox("AR");
	JCheckBox CAth_dotH = new JCheckBox("DFS - TPC (802.11h)");
	JCheckBox CAth_PureG = new JCheckBox("Pure G");

	/**
	 * Shared by all instances and used as the index into BelveVia_MainFrame.DevVector when
	 * loading channel lists. It must point at the current device before saving with Physical_int
	 * 1, 4, 5 or 6, or 2/3 on a non-"wlan" interface.
	 */
	static int localdevID = -1;
	JComboBox jComboBoxOpMode = new JComboBox();
	JTextField jTextFieldSSIDWDS = new JTextField();
	JTextField jTextFieldInactivityWDS = new JTextField();
	JTextField jTextFieldBeaconWDS = new JTextField();
	JTextField jTextFieldBeacon = new JTextField();
	JTextField jTextFieldInactivity = new JTextField();
	JTextField jTextFieldSSID = new JTextField();
	JCheckBox jCheckBoxWDS2 = new JCheckBox();
	/**
	 * WDS text fields 1 to 10 pair by number with checkboxes 1 to 10 and with WDS1 to WDS10 in the
	 * saved settings.
	 */
	JFormattedTextField jTextFieldWDS7;
	JCheckBox jCheckBoxWDS4 = new JCheckBox();
	JCheckBox jCheckBoxWDS8 = new JCheckBox();
	JCheckBox jCheckBoxWDS3 = new JCheckBox();
	JCheckBox jCheckBoxWDS10 = new JCheckBox();
	JFormattedTextField jTextFieldWDS1;
	JCheckBox jCheckBoxWDS7 = new JCheckBox();
	JFormattedTextField jTextFieldWDS6;
	JFormattedTextField jTextFieldWDS9;
	JFormattedTextField jTextFieldWDS5;
	JFormattedTextField jTextFieldWDS2;
	JCheckBox jCheckBoxWDS6 = new JCheckBox();
	JFormattedTextField jTextFieldWDS4;
	JCheckBox jCheckBoxWDS1 = new JCheckBox();
	JCheckBox jCheckBoxWDS5 = new JCheckBox();
	JCheckBox jCheckBoxWDS9 = new JCheckBox();
	JFormattedTextField jTextFieldWDS3;
	JFormattedTextField jTextFieldWDS8;
	JFormattedTextField jTextFieldWDS10;
	JCheckBox jCheckBoxRTSEnable = new JCheckBox();
	JTextField jTextFieldFrag;
	JCheckBox jCheckBoxFragEnable = new JCheckBox();
	JComboBox jComboBoxTxRate = new JComboBox();
	JTextField jTextFieldRTS;
	JComboBox jComboBoxChannel = new JComboBox();
	JComboBox jComboBoxPhysical = new JComboBox();
	JComboBox jComboBoxAuthMethod = new JComboBox();
	JFormattedTextField jTextFieldWep2Masked;
	JRadioButton jRadioButton1 = new JRadioButton();
	JFormattedTextField jTextFieldWep3Masked;
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	JFormattedTextField jTextFieldWep1Masked;
	JComboBox jComboBoxWEPType = new JComboBox();
	JFormattedTextField jTextFieldWep4Masked;
	JCheckBox jCheckBoxACLEnable = new JCheckBox();
	JComboBox jComboBoxACL_Policy = new JComboBox();
	JTextField jTextFieldDist = new JTextField();
	JCheckBox jCheckBoxDiversity = new JCheckBox();
	JComboBox jComboBoxTxPower = new JComboBox();
	JComboBox jComboBox1 = new JComboBox();
	JTextField jTextFieldPrefSSID = new JTextField();
	/**
	 * Each mode has its own preferred SSID/BSSID pair: the plain fields for the default client
	 * branch, Adp for Station and Rep for Repeater.
	 */
	JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
	JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
	JTextField jTextFieldPrefSSIDAdp = new JTextField();
	JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
	JTextField jTextFieldPrefSSIDRep = new JTextField();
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
	JRadioButton jRadioButtonWPA1 = new JRadioButton();
	/**
	 * Its text is always converted into MAC_int as 6 bytes, even when spoofing is not enabled.
	 */
	JFormattedTextField jFormattedTextFieldSpoof;
	
	/**
	 * Copies every control on this panel into the settings objects under SelIface.WlessAdv. A null
	 * interface returns with nothing changed. Any exception that escapes the inner try blocks is
	 * passed to WlessLogger.LogAndMail and ends the save there, so fields written before it keep
	 * their new values and the rest keep their old ones.
	 */
	void SaveWlessSetts(NetIface SelIface){
	    try{
	        if(SelIface == null)
	            return;
	        
            AP_WlessAdv AdvSets = SelIface.WlessAdv;
            AP_Beacon beaconSetts	= AdvSets.AP_beacon;
            Encryption encrSetts 	= AdvSets.AP_encryption;
            OpMode	opModeSetts 	= AdvSets.AP_OpMode;
            AP_Radio	radioSetts  	= AdvSets.AP_radio;
            AP_Debug	AP_dbg			= AdvSets.AP_dbg;
            Integer helper = new Integer(0);
            

            beaconSetts.BeaconInterval = jTextFieldBeacon.getText().trim();
            // This parse is not guarded. If the selected item is not a number, the whole save
            // stops here, after only BeaconInterval has been written.
            opModeSetts.AssocStations = Integer.parseInt((String)jComboBoxAssocLimit.getSelectedItem());
            
            // An empty or non-numeric interval is stored as 0, while the text form keeps what was
            // typed.
            try{ 
            	beaconSetts.BeaconInterval_int = Integer.parseInt(beaconSetts.BeaconInterval);
            } catch(Exception e){
            	beaconSetts.BeaconInterval_int = 0;
            }
            
            if(SelIface.IfaceName.matches("ath1")){
            }
            
            encrSetts.EncryptionType = (String)jComboBoxAuthMethod.getSelectedItem();
            encrSetts.WEP_Mode = jComboWEPMode.getSelectedIndex();
            
            
            // matches compares the whole string. A type other than NONE, WEP or WPA leaves
            // EncryptionType_int unchanged, and a null selection throws and stops the save.
            if(encrSetts.EncryptionType.matches("NONE")){
                encrSetts.EncryptionType_int = 0;
            } else if(encrSetts.EncryptionType.matches("WEP")){
                encrSetts.EncryptionType_int = 1;
            } else if(encrSetts.EncryptionType.matches("WPA")){
                encrSetts.EncryptionType_int = 2;
            }


            // Key 4 is chosen whenever none of buttons 1 to 3 is selected.
            if (jRadioButton1.isSelected()) {
            	
                encrSetts.SelectedKey = 1;
            }else if (jRadioButton2.isSelected()) {
                encrSetts.SelectedKey = 2;
            }else if (jRadioButton3.isSelected()) {
                encrSetts.SelectedKey = 3;
            } else {
                encrSetts.SelectedKey = 4;
            }
           
            encrSetts.Key1 = jTextFieldWep1Masked.getText();
            encrSetts.Key2 = jTextFieldWep2Masked.getText();
            encrSetts.Key3 = jTextFieldWep3Masked.getText();
            encrSetts.Key4 = jTextFieldWep4Masked.getText();

            
            // Combo index is shifted by one, so the first entry is stored as 1 and no selection as
            // 0.
            encrSetts.WPA.keymgmtMode = jComboBoxKeyMgmtMode.getSelectedIndex() + 1;
            encrSetts.WPA.SelectedCipher = jComboBoxPairwiseChiper.getSelectedIndex() + 1;
            encrSetts.WPA.PassPhrase = jPasswordFieldPassPhrase.getText();
            encrSetts.WPA.EAP_Identity = jTextFieldEAPIdentity.getText();
            encrSetts.WPA.PrivCertPasswd = jTextFieldPCKPasswd.getText();
            
            // Any state other than WPA1 selected is stored as type 2.
            if (jRadioButtonWPA1.isSelected()) {
                encrSetts.WPA.WPAType = 1;
            } else {
                encrSetts.WPA.WPAType = 2;
            }                    

            helper = new Integer(0);
            
            // The four octets share one try block. A bad field at octet n keeps octets 0 to n-1
            // new and the rest old. No range check is made on the values.
            try{
                encrSetts.WPA.ServerIP[0] = Integer.parseInt(jTextFieldServerIP1.getText().trim());
                encrSetts.WPA.ServerIP[1] = Integer.parseInt(jTextFieldServerIP2.getText().trim());
                encrSetts.WPA.ServerIP[2] = Integer.parseInt(jTextFieldServerIP3.getText().trim());
                encrSetts.WPA.ServerIP[3] = Integer.parseInt(jTextFieldServerIP4.getText().trim());
            } catch (Exception ex) {} 
            // On an empty or non-numeric port the previous ServerPort is kept.
            try{
            	encrSetts.WPA.ServerPort = Integer.parseInt(jTextFieldServerPort.getText().trim());
            } catch (Exception ex) {} 
            
            encrSetts.WPA.ServerSecret = jTextFieldServerSecret.getText();
            

            try{
                encrSetts.WPA.ServerIP_Acct[0] = Integer.parseInt(jTextFieldServerIP1_Acct.getText().trim());
                encrSetts.WPA.ServerIP_Acct[1] = Integer.parseInt(jTextFieldServerIP2_Acct.getText().trim());
                encrSetts.WPA.ServerIP_Acct[2] = Integer.parseInt(jTextFieldServerIP3_Acct.getText().trim());
                encrSetts.WPA.ServerIP_Acct[3] = Integer.parseInt(jTextFieldServerIP4_Acct.getText().trim());
            } catch (Exception ex) {} 
            try{
            	encrSetts.WPA.ServerPort_Acct = Integer.parseInt(jTextFieldServerPort_Acct.getText().trim());
            } catch (Exception ex) {} 
            
            encrSetts.WPA.ServerSecret_Acct = jTextFieldServerSecretAcct.getText();

            try{
                encrSetts.WPA.ServerIP_Auth2[0] = Integer.parseInt(jTextFieldServerIP1_Auth2.getText().trim());
                encrSetts.WPA.ServerIP_Auth2[1] = Integer.parseInt(jTextFieldServerIP2_Auth2.getText().trim());
                encrSetts.WPA.ServerIP_Auth2[2] = Integer.parseInt(jTextFieldServerIP3_Auth2.getText().trim());
                encrSetts.WPA.ServerIP_Auth2[3] = Integer.parseInt(jTextFieldServerIP4_Auth2.getText().trim());
            } catch (Exception ex) {} 
            try{
            	encrSetts.WPA.ServerPort_Auth2 = Integer.parseInt(jTextFieldServerPort_Auth2.getText().trim());
            } catch (Exception ex) {} 
            
            encrSetts.WPA.ServerSecret_Auth2 = jTextFieldServerSecret_Auth2.getText();
            

            try{
                encrSetts.WPA.ServerIP_Acct2[0] = Integer.parseInt(jTextFieldServerIP1_Acct2.getText().trim());
                encrSetts.WPA.ServerIP_Acct2[1] = Integer.parseInt(jTextFieldServerIP2_Acct2.getText().trim());
                encrSetts.WPA.ServerIP_Acct2[2] = Integer.parseInt(jTextFieldServerIP3_Acct2.getText().trim());
                encrSetts.WPA.ServerIP_Acct2[3] = Integer.parseInt(jTextFieldServerIP4_Acct2.getText().trim());
            } catch (Exception ex) {} 
            try{
            	encrSetts.WPA.ServerPort_Acct2 = Integer.parseInt(jTextFieldServerPort_Acct2.getText().trim());
            } catch (Exception ex) {} 
            
            encrSetts.WPA.ServerSecret_Acct2 = jTextFieldServerSecret_Acct2.getText();
            

            // Key sizes are in bytes: 5 for WEP-64 and 13 for WEP-128. Any other selection leaves
            // the sizes and the Set flags as they were. This method never sets a Set flag to
            // false.
            if(((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-64")){
                encrSetts.Key1Size = 5;
                encrSetts.Key2Size = 5;
                encrSetts.Key3Size = 5;
                encrSetts.Key4Size = 5;
                encrSetts.Key1Set = true;
                encrSetts.Key2Set = true;
                encrSetts.Key3Set = true;
                encrSetts.Key4Set = true;
            } else if(((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-128")){
                encrSetts.Key1Size = 13;
                encrSetts.Key2Size = 13;
                encrSetts.Key3Size = 13;
                encrSetts.Key4Size = 13;                
                encrSetts.Key1Set = true;
                encrSetts.Key2Set = true;
                encrSetts.Key3Set = true;
                encrSetts.Key4Set = true;
            }

            // Uses the sizes set just above. The first key that fails to convert skips the keys
            // after it, and those keep their earlier int arrays.
            try{
                ParseUtil.FormHexToMatrInt(encrSetts.Key1, encrSetts.Key1_int, encrSetts.Key1Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key2, encrSetts.Key2_int, encrSetts.Key2Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key3, encrSetts.Key3_int, encrSetts.Key3Size);
                ParseUtil.FormHexToMatrInt(encrSetts.Key4, encrSetts.Key4_int, encrSetts.Key4Size);
            } catch (Exception ex) {} 
            
            if (jCheckBoxFragEnable.isSelected()) {
                radioSetts.Fragmentation_Enabled = true;
            } else {
                radioSetts.Fragmentation_Enabled = false;
            }                    

            try{
                radioSetts.Fragmentation_Value	= jTextFieldFrag.getText().trim();
            }catch (Exception ex) {
                radioSetts.Fragmentation_Value	= "0";
            }

            
            try{
                radioSetts.DistMetric_int	= Integer.parseInt(jTextFieldDist.getText().trim());
            }catch (Exception ex) {
                radioSetts.DistMetric_int	= 0;
            }

            radioSetts.Ath_Compression = CAth_Comp.isSelected();
            radioSetts.Ath_Burst       = CAth_Burst.isSelected();
            radioSetts.Ath_FF          = CAth_FF.isSelected();
            radioSetts.Ath_XR          = CAth_XR.isSelected();
            radioSetts.Ath_AR          = CAth_AR.isSelected();
            // When AIREZ is set, DFS-TPC is always saved as off, whatever the checkbox shows.
            if(IkarusStaticConf.AIREZ)
                radioSetts.Ath_dotH     = false;
            else
                radioSetts.Ath_dotH        = CAth_dotH.isSelected();
            radioSetts.Ath_PureG       = CAth_PureG.isSelected();
            radioSetts.Ath_WMM         = jCheckBoxWMM.isSelected();
            
            // Updated only while fragmentation is enabled. When it is disabled, the previous
            // Fragmentation_Value_int is kept.
            try{
                if(radioSetts.Fragmentation_Enabled)
                    radioSetts.Fragmentation_Value_int
                    = Integer.parseInt(radioSetts.Fragmentation_Value);
            }catch (NumberFormatException ec) {
                radioSetts.Fragmentation_Value_int   = 0;
            }

            
            if (jCheckBoxRTSEnable.isSelected()) {
                radioSetts.RTS_Enabled = true;
            } else {
                radioSetts.RTS_Enabled = false;
            }                    
            
            radioSetts.RTS_Value = jTextFieldRTS.getText().trim();

            // Like fragmentation, RTS_Value_int changes only when RTS is enabled, and becomes 0 on
            // bad text.
            try{
                if(jCheckBoxRTSEnable.isSelected())
                    radioSetts.RTS_Value_int = Integer.parseInt(radioSetts.RTS_Value);
            } catch (NumberFormatException ex) {
                radioSetts.RTS_Value_int = 0;
            }

//          =============== Radio ====================
            
//          == Physical == 
            
            if(IkarusStaticConf.AIREZ)
            	radioSetts.Physical_int = getInsPairIndex((String)jComboBoxPhysical.getSelectedItem());
            else
            	radioSetts.Physical_int = jComboBoxPhysical.getSelectedIndex();

            //          == Channel && Freq ==
            
            int ChannelIndex = jComboBoxChannel.getSelectedIndex();
            ArrayList ChannelList = null;
            ArrayList FreqList = null;

            // Picks the channel and frequency lists for Physical_int from the device at
            // localdevID. Case 0 and any value above 6 leave both lists null, so the lookup below
            // fails and Channel and Freq keep their earlier values.
            switch (radioSetts.Physical_int) {
                case 0:
                	jComboBoxChannel.setEnabled(false);
                break;
                
                case 1:
                   ChannelList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                   FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
                break;

                case 2:
                case 3:
                    // "wlan" interfaces use the fixed B/G lists from the main frame for both b and
                    // g, not the device's country lists.
                    if(SelIface.IfaceName.startsWith("wlan")){
                    	ChannelList   = BelveVia_MainFrame.BArrayChannel_Hard;
                    	FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                    	
                    } else{
                    	ChannelList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                    	FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
                    }
                    break;
                
                case 4:
                    ChannelList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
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
            }
            // ChannelList and FreqList are indexed in parallel by the same combo index. An index
            // of -1, an index out of range or a null list leaves the values unchanged. If Channel
            // is read but Freq fails, Channel is updated and Freq is not.
            try{
                radioSetts.Channel 	= (String)ChannelList.get(ChannelIndex);
                radioSetts.Freq	   	=	(String)FreqList.get(ChannelIndex);
            } catch (Exception ex) { } 
            
//          == Bit Rate ==
            
            radioSetts.Bitrate_Fixed = true;
            
            // Converts the rate label in Mbps to bits per second, so "5.5" gives 5500000. matches
            // needs the whole label to match, so "1" does not catch "1.5". Any label not listed
            // turns fixed bitrate off with value 0. A null selection throws here and stops the
            // save.
            if     (((String)jComboBoxTxRate.getSelectedItem()).matches("1"))
                radioSetts.Bitrate_Value_int = 1000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("2"))
                radioSetts.Bitrate_Value_int = 2000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("5.5"))
                radioSetts.Bitrate_Value_int = 5500000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("6"))
                radioSetts.Bitrate_Value_int = 6000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("9"))
                radioSetts.Bitrate_Value_int = 9000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("11"))
                radioSetts.Bitrate_Value_int = 11000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("12"))
                radioSetts.Bitrate_Value_int = 12000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("18"))
                radioSetts.Bitrate_Value_int = 18000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("24"))
                radioSetts.Bitrate_Value_int = 24000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("36"))
                radioSetts.Bitrate_Value_int = 36000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("48"))
                radioSetts.Bitrate_Value_int = 48000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("54"))
                radioSetts.Bitrate_Value_int = 54000000;
            
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("1.5"))
                radioSetts.Bitrate_Value_int = 1500000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("3"))
                radioSetts.Bitrate_Value_int = 3000000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("4.5"))
                radioSetts.Bitrate_Value_int = 4500000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("13.5"))
                radioSetts.Bitrate_Value_int = 13500000;
            else if(((String)jComboBoxTxRate.getSelectedItem()).matches("27"))
                radioSetts.Bitrate_Value_int = 27000000;

            else{
                radioSetts.Bitrate_Value_int = 0;
                radioSetts.Bitrate_Fixed     = false;
            }
            
            //	Mode - Physical Translate
            switch (radioSetts.Physical_int) {
            	// Only codes 0 to 3 set the Physical text, so 4 to 6 keep the previous string.
            	// Code 0 forces Channel to "0", which makes Channel_int 0 below.
            	case 0:	radioSetts.Physical = "802.11 Auto"; radioSetts.Channel = "0"; break;
            	case 1:	radioSetts.Physical = "802.11a"; break;
            	case 2:	radioSetts.Physical = "802.11b"; break;
            	case 3:	radioSetts.Physical = "802.11g"; break;
            }
            
            // Channel and frequency text that does not parse as an integer gives 0.
            try{
                radioSetts.Channel_int 	= Integer.parseInt(radioSetts.Channel);    
            } catch(Exception ex){
                radioSetts.Channel_int = 0;
            }
            
            try{
                radioSetts.Freq_int	   	= Integer.parseInt(radioSetts.Freq);       
            } catch(Exception ex){
                radioSetts.Freq_int = 0;
            }
            

            // With override on, the combo holds dBm and the stored value is offset by 90: "20"
            // gives 110. A failed parse falls back to 114, which is 24 + 90. VENDOR 3 and 8 always
            // take the plain TxPower combo, and a failed parse there gives 30.
            if(jCheckBoxOverride.isSelected() &&
            		IkarusStaticConf.VENDOR != 3 &&
            		IkarusStaticConf.VENDOR != 8){
                try{
                	radioSetts.TxPower_Value_int = Integer.parseInt((String)jComboBoxTxPowerDBM.getSelectedItem()) + 90;
                } catch(Exception ex){
                	radioSetts.TxPower_Value_int = 114;
                }
            } else{
                try{
                    radioSetts.TxPower_Value_int = Integer.parseInt((String)jComboBoxTxPower.getSelectedItem());
                } catch(Exception ex){
                    radioSetts.TxPower_Value_int = 30;
                }
            }
            
            // Stores the combo index directly, so no selection is stored as -1.
            radioSetts.Antenna         = jComboBox1.getSelectedIndex();
            radioSetts.Short_preamble  = jCheckBoxPreamble.isSelected();
            
            if(jCheckBoxDiversity.isSelected())
                radioSetts.DiversityEnabled = 1;
            else radioSetts.DiversityEnabled = 0;


            

            opModeSetts.OpModeType       = (String)jComboBoxOpMode.getSelectedItem();
            

            //          == Access Point ==
            
            if(opModeSetts.OpModeType.matches("Access Point")){
                // Each mode writes a numeric code: Access Point 3, Station 9, WDS 10, Repeater 11,
                // AD-HOC 13, and anything else 2. Fields a branch does not set keep the values
                // from before, for example Stealth in Station mode.
                opModeSetts.OpModeType_int	= 3;
                opModeSetts.ESSID         	= jTextFieldSSID.getText().trim();
                
                if(jCheckBoxPollingAP.isSelected())
                    opModeSetts.Polling = 1;
                else opModeSetts.Polling = 0;
                
                if(jCheckBoxStealth.isSelected())
                    opModeSetts.Stealth = 1;
                else opModeSetts.Stealth = 0;

                if(jCheckBoxW2W.isSelected())
                    opModeSetts.W2W = 1;
                else opModeSetts.W2W = 0;
                
                if(jCheckHideESSID.isSelected())
                	opModeSetts.HideESSID = 1;
                else opModeSetts.HideESSID = 0;
                
                opModeSetts.MaxInactivity = jTextFieldInactivity.getText().trim();
                try{
                    opModeSetts.MaxInactivity_int	= Integer.parseInt(opModeSetts.MaxInactivity);
                }catch(Exception ex){
                	opModeSetts.MaxInactivity_int   = 0;
                }
                
                opModeSetts.DTIM_str = jTextFieldDTIMAP.getText();
                 
                try{
                    opModeSetts.DTIM = Integer.parseInt(opModeSetts.DTIM_str);
                }catch(Exception ex){
                	opModeSetts.DTIM = 0;
                }
                           
            }
//          == Station ==
            
            else if(opModeSetts.OpModeType.matches("Station")){
                if(jCheckBoxPollingStation.isSelected())
                    opModeSetts.Polling = 1;
                else opModeSetts.Polling = 0;

                opModeSetts.OpModeType_int	= 9; 
                // This conversion is not inside a local try. If it throws, the save stops before
                // the ACL, MAC spoofing and WDS peer settings. The same holds for the Repeater and
                // Client branches.
                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSIDAdp.getText(), opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSIDAdp.getText();

                opModeSetts.ESSID        = jTextFieldPrefSSIDAdp.getText().trim();
            }
//          == WDS ==
            
            else if(opModeSetts.OpModeType.matches("WDS")){
                opModeSetts.OpModeType_int	= 10;
                // WDS, Repeater and AD-HOC replace the beacon interval stored at the top with
                // their own field. The main beacon field therefore only takes effect in the other
                // modes.
                beaconSetts.BeaconInterval = jTextFieldBeaconWDS.getText().trim();

                try{
                    beaconSetts.BeaconInterval_int	= Integer.parseInt(beaconSetts.BeaconInterval);
                } catch(Exception e){
                    beaconSetts.BeaconInterval_int = 0;
                }
                
                opModeSetts.ESSID         	= jTextFieldSSIDWDS.getText().trim();
                
                if(jCheckBoxStealth2.isSelected())
                    opModeSetts.Stealth = 1;
                else opModeSetts.Stealth = 0;

                if(jCheckBoxW2W2.isSelected())
                    opModeSetts.W2W = 1;
                else opModeSetts.W2W = 0;
                    
                if(jCheckHideESSID2.isSelected())
                	opModeSetts.HideESSID = 1;
                else opModeSetts.HideESSID = 0;
                
                opModeSetts.MaxInactivity = jTextFieldInactivityWDS.getText().trim();
                try{
                    opModeSetts.MaxInactivity_int	= Integer.parseInt(opModeSetts.MaxInactivity);
                }catch(Exception ex){
                	opModeSetts.MaxInactivity_int   = 0;
                }
                
                opModeSetts.DTIM_str = jTextFieldDTIMWDS.getText();
                 
                try{
                    opModeSetts.DTIM = Integer.parseInt(opModeSetts.DTIM_str);
                }catch(Exception ex){
                	opModeSetts.DTIM = 0;
                }
                
            }
//          == Repeater ==
            else if(opModeSetts.OpModeType.matches("Repeater")){
                opModeSetts.OpModeType_int	= 11;

                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSIDRep.getText(), opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSIDRep.getText();
  
                opModeSetts.ESSID        = jTextFieldPrefSSIDRep.getText().trim();
               
                opModeSetts.MaxInactivity = jTextFieldInactivityREP.getText().trim();
                try{
                    opModeSetts.MaxInactivity_int	= Integer.parseInt(opModeSetts.MaxInactivity);
                }catch(Exception ex){ 
                	opModeSetts.MaxInactivity_int   = 0; 
                }
                
                beaconSetts.BeaconInterval = jTextFieldBeaconRep.getText().trim();

                try{
                    beaconSetts.BeaconInterval_int	= Integer.parseInt(beaconSetts.BeaconInterval);
                } catch(Exception e){
                	beaconSetts.BeaconInterval_int = 0;
                }
                
                if(jCheckBoxStealth1.isSelected())
                    opModeSetts.Stealth = 1;
                else opModeSetts.Stealth = 0;

                if(jCheckBoxW2W1.isSelected())
                    opModeSetts.W2W = 1;
                else opModeSetts.W2W = 0;

                if(jCheckHideESSID1.isSelected())
                	opModeSetts.HideESSID = 1;
                else opModeSetts.HideESSID = 0;                
                
                opModeSetts.DTIM_str = jTextFieldDTIMRep.getText();
                 
                try{
                    opModeSetts.DTIM = Integer.parseInt(opModeSetts.DTIM_str);
                }catch(Exception ex){
                	opModeSetts.DTIM = 0;
                }
            }
//          == AD-HOC ==
            else if(opModeSetts.OpModeType.matches("AD-HOC")){
                opModeSetts.OpModeType_int	= 13;
                opModeSetts.ESSID         	= jTextFieldSSIDADHOC.getText().trim();
                beaconSetts.BeaconInterval = jTextFieldBeaconADHOC.getText().trim();

                try{
                    beaconSetts.BeaconInterval_int = Integer.parseInt(beaconSetts.BeaconInterval);
                } catch(Exception e){
                	beaconSetts.BeaconInterval_int = 0;
                }
            }
//          == Default - Client ==             
            else{
                opModeSetts.OpModeType_int = 2;
                opModeSetts.ESSID            = jTextFieldPrefSSID.getText().trim();
                ParseUtil.FormHexToMatrInt(jTextFieldPrefBSSID.getText(), opModeSetts.PreferredBSSID_int, 6);
                opModeSetts.PreferredBSSID = jTextFieldPrefBSSID.getText();
                
                if(jCheckBoxPollingClient.isSelected())
                	opModeSetts.Polling = 1;
                else opModeSetts.Polling = 0;
            }
            
            if(jCheckBoxACLEnable.isSelected())
                opModeSetts.ACL_AP.enable = true;
            else opModeSetts.ACL_AP.enable = false;                

            opModeSetts.ACL_AP.Policy = (String) jComboBoxACL_Policy.getSelectedItem();
            // Only the exact text "ALLOW" gives 1. Every other policy text gives 0, and a null
            // selection throws.
            if (opModeSetts.ACL_AP.Policy.matches("ALLOW")) {
                opModeSetts.ACL_AP.Policy_int = 1;
            } else {
                opModeSetts.ACL_AP.Policy_int = 0;
            }                    

            
            //          == MAC Spoofing ==
            ParseUtil.FormHexToMatrInt(jFormattedTextFieldSpoof.getText(), radioSetts.MAC_int, 6);
            if(jCheckBoxEnSPOOF.isSelected())
                radioSetts.SpoofEnable = 1;
            else radioSetts.SpoofEnable = 0;
            
//          == WDS PeerList ==
            
            opModeSetts.WDS_APS.WDS1 = jTextFieldWDS1.getText();
            opModeSetts.WDS_APS.WDS2 = jTextFieldWDS2.getText();
            opModeSetts.WDS_APS.WDS3 = jTextFieldWDS3.getText();
            opModeSetts.WDS_APS.WDS4 = jTextFieldWDS4.getText();
            opModeSetts.WDS_APS.WDS5 = jTextFieldWDS5.getText();
            opModeSetts.WDS_APS.WDS6 = jTextFieldWDS6.getText();
            opModeSetts.WDS_APS.WDS7 = jTextFieldWDS7.getText();
            opModeSetts.WDS_APS.WDS8 = jTextFieldWDS8.getText();
            opModeSetts.WDS_APS.WDS9 = jTextFieldWDS9.getText();
            opModeSetts.WDS_APS.WDS10 = jTextFieldWDS10.getText();

            // All ten peer addresses are converted in one try block. A failure at peer n prints
            // the trace and leaves the int arrays of peers n and later unchanged, but the save
            // goes on.
            try{
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS1, 	opModeSetts.WDS_APS.WDS1_int, 6);
                
                if(opModeSetts.WDS_APS.WDS1_int[0] == 0x00)
                    ;
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS2, 	opModeSetts.WDS_APS.WDS2_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS3, 	opModeSetts.WDS_APS.WDS3_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS4, 	opModeSetts.WDS_APS.WDS4_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS5, 	opModeSetts.WDS_APS.WDS5_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS6, 	opModeSetts.WDS_APS.WDS6_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS7, 	opModeSetts.WDS_APS.WDS7_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS8, 	opModeSetts.WDS_APS.WDS8_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS9, 	opModeSetts.WDS_APS.WDS9_int, 6);
            	ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS10, 	opModeSetts.WDS_APS.WDS10_int, 6);
            } catch(Exception ex){
            	ex.printStackTrace();
            }
            

            // Enable flags are stored whether or not the matching address converted.
            opModeSetts.WDS_APS.WDS1enable =	jCheckBoxWDS1.isSelected();
            opModeSetts.WDS_APS.WDS2enable = 	jCheckBoxWDS2.isSelected();
            opModeSetts.WDS_APS.WDS3enable = 	jCheckBoxWDS3.isSelected();
            opModeSetts.WDS_APS.WDS4enable = 	jCheckBoxWDS4.isSelected();
            opModeSetts.WDS_APS.WDS5enable = 	jCheckBoxWDS5.isSelected();
            opModeSetts.WDS_APS.WDS6enable = 	jCheckBoxWDS6.isSelected();
            opModeSetts.WDS_APS.WDS7enable = 	jCheckBoxWDS7.isSelected();
            opModeSetts.WDS_APS.WDS8enable = 	jCheckBoxWDS8.isSelected();
            opModeSetts.WDS_APS.WDS9enable = 	jCheckBoxWDS9.isSelected();
            opModeSetts.WDS_APS.WDS10enable = 	jCheckBoxWDS10.isSelected();
	    } catch (Exception ex){
	        WlessLogger.LogAndMail(ex);
	    }
	} 

}
