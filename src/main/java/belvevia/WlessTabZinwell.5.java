package belvevia;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WlessTabZinwell  extends JPanel {
    /**
     * Must hold a valid index into BelveVia_MainFrame.DevVector before a save with Physical 1, 4
     * or 5, or with 2 or 3 on an interface not starting with "wlan"; those paths read the device's
     * WlessCC lists through it.
     */
    static int localdevID = -1;

    JComboBox		jComboBoxOpMode = new JComboBox();
    JTextField jTextFieldSSIDWDS = new JTextField();
    JTextField   		jTextFieldInactivityWDS = new JTextField();
    JTextField 		jTextFieldBeacon = new JTextField();
    JTextField jTextFieldInactivity = new JTextField();
    JTextField jTextFieldSSID = new JTextField();

    JCheckBox jCheckBoxWDS2 = new JCheckBox();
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
    JCheckBox 	jCheckBoxRTSEnable = new JCheckBox();
    JTextField 			jTextFieldFrag = new JTextField();
    JCheckBox 		jCheckBoxFragEnable = new JCheckBox();
    JComboBox jComboBoxTxRate = new JComboBox();
    JTextField jTextFieldRTS = new JTextField();
    JComboBox				jComboBoxChannel = new JComboBox();

    JComboBox			jComboBoxPhysical = new JComboBox();
    JComboBox 				jComboBoxAuthMethod = new JComboBox();

    JFormattedTextField     jTextFieldWep2Masked;
    JRadioButton jRadioButton1 = new JRadioButton();

    JFormattedTextField jTextFieldWep3Masked;

    JRadioButton 			jRadioButton2 = new JRadioButton();
    JRadioButton 			jRadioButton3 = new JRadioButton();

    JFormattedTextField     jTextFieldWep1Masked;
    JComboBox				jComboBoxWEPType = new JComboBox();

    JFormattedTextField     jTextFieldWep4Masked;

    JCheckBox       		jCheckBoxACLEnable = new JCheckBox();
    JComboBox				jComboBoxACL_Policy = new JComboBox();

    JTextField 				jTextFieldPrefSSID = new JTextField();
    JFormattedTextField 	jTextFieldPrefBSSID = new JFormattedTextField();
    JFormattedTextField		jTextFieldPrefBSSIDAdp = new JFormattedTextField();
    JTextField		jTextFieldPrefSSIDAdp = new JTextField();
    JFormattedTextField 	jTextFieldPrefBSSIDRep = new JFormattedTextField();
    JTextField 				jTextFieldPrefSSIDRep = new JTextField();

    JComboBox jComboBoxKeyMgmtMode = new JComboBox();
    JComboBox jComboBoxPairwiseChiper = new JComboBox();
    JPasswordField 	jPasswordFieldPassPhrase = new JPasswordField();
    JTextField jTextFieldServerIP1 = new JTextField();
    JTextField jTextFieldServerIP3 = new JTextField();
    JTextField jTextFieldServerSecret = new JTextField();
    JTextField jTextFieldPCKPasswd= new JTextField();
    JTextField jTextFieldEAPIdentity= new JTextField();
    JTextField jTextFieldServerPort= new JTextField();
    JTextField jTextFieldServerIP2 = new JTextField();
    JTextField jTextFieldServerIP4 = new JTextField();
    JRadioButton jRadioButtonWPA1 = new JRadioButton();
    JCheckBox jCheckBoxStealth = new JCheckBox();
    JCheckBox jCheckHideESSID = new JCheckBox();
    JCheckBox jCheckBoxW2W = new JCheckBox();
    JCheckBox 			jCheckHideESSID1 = new JCheckBox();
    JCheckBox 			jCheckBoxW2W1 = new JCheckBox();
    JCheckBox 			jCheckBoxStealth1 = new JCheckBox();
    JCheckBox jCheckHideESSID2 = new JCheckBox();
    JCheckBox jCheckBoxW2W2 = new JCheckBox();
    JCheckBox jCheckBoxStealth2 = new JCheckBox();
    JFormattedTextField jFormattedTextFieldSpoof;
    JCheckBox jCheckBoxEnSPOOF = new JCheckBox();
    JComboBox jComboBoxTxPower = new JComboBox();



    /**
     * Copies the panel's current values into the settings objects under SelIface.WlessAdv. A null
     * interface saves nothing. Any exception that escapes the inner guards is passed to
     * WlessLogger.LogAndMail, and the fields already written before it stay written, so a failure
     * can leave a partial save.
     */
    void SaveWlessSetts(NetIface SelIface)
    { 	try{
	if(SelIface==null)return;  		
        AP_WlessAdv AdvSets=SelIface.WlessAdv;
        AP_Beacon beaconSetts=AdvSets.AP_beacon;
        Encryption encrSetts=AdvSets.AP_encryption;
        OpMode opModeSetts=AdvSets.AP_OpMode;
        AP_Radio radioSetts=AdvSets.AP_radio;
        AP_Debug AP_dbg=AdvSets.AP_dbg;	  		

        Integer tmpInt=new Integer(0);
        beaconSetts.BeaconInterval=jTextFieldBeacon.getText().trim();

        // Non-numeric beacon text is stored as 0, while the trimmed text is still kept.
        try { beaconSetts.BeaconInterval_int=Integer.parseInt(beaconSetts.BeaconInterval);
        }catch(Exception e){beaconSetts.BeaconInterval_int=0;}

        if(SelIface.IfaceName.matches("ath1")){	
        }

        //security
        encrSetts.EncryptionType=(String)this.jComboBoxAuthMethod.getSelectedItem();		  	
        // String.matches has to match the whole text, so "WEP" does not match a longer item. If
        // nothing matches, EncryptionType_int keeps its previous value.
        if(encrSetts.EncryptionType.matches("NONE"))
            encrSetts.EncryptionType_int=0;
        else          if(encrSetts.EncryptionType.matches("WEP"))
            encrSetts.EncryptionType_int=1;
        else          if(encrSetts.EncryptionType.matches("WPA"))
            encrSetts.EncryptionType_int=2;

        // Key 4 is the fallback whenever none of the first three buttons is selected.
        if(this.jRadioButton1.isSelected())encrSetts.SelectedKey=1;
        else 
            if(this.jRadioButton2.isSelected())encrSetts.SelectedKey=2;
        else 
          if(this.jRadioButton3.isSelected())encrSetts.SelectedKey=3;
        else 
            encrSetts.SelectedKey=4;
        encrSetts.Key1=this.jTextFieldWep1Masked.getText();
        encrSetts.Key2=this.jTextFieldWep2Masked.getText();	
        encrSetts.Key3=this.jTextFieldWep3Masked.getText();
        encrSetts.Key4=this.jTextFieldWep4Masked.getText();

        // The combo index is 0-based and the stored mode is 1-based. With no selection,
        // getSelectedIndex is -1, so 0 is stored.
        encrSetts.WPA.keymgmtMode= this.jComboBoxKeyMgmtMode.getSelectedIndex()+1;
        encrSetts.WPA.SelectedCipher= this.jComboBoxPairwiseChiper.getSelectedIndex()+1;
        encrSetts.WPA.PassPhrase= this.jPasswordFieldPassPhrase.getText();
        encrSetts.WPA.EAP_Identity= this.jTextFieldEAPIdentity.getText();
        encrSetts.WPA.PrivCertPasswd= this.jTextFieldPCKPasswd.getText();		

        if(this.jRadioButtonWPA1.isSelected()==true)encrSetts.WPA.WPAType=1;
        else encrSetts.WPA.WPAType=2;		  
        Integer tmpVal=new Integer(0);		  
        // The octets are parsed in order. If one octet is not a number, that octet and the ones
        // after it keep their old values, while the earlier octets are already updated.
        try{
          encrSetts.WPA.ServerIP[0]=   Integer.parseInt(this.jTextFieldServerIP1.getText().trim());		   
          encrSetts.WPA.ServerIP[1]=   Integer.parseInt(this.jTextFieldServerIP2.getText().trim());
          encrSetts.WPA.ServerIP[2]=   Integer.parseInt(this.jTextFieldServerIP3.getText().trim());	
          encrSetts.WPA.ServerIP[3]=   Integer.parseInt(this.jTextFieldServerIP4.getText().trim());			  		  		  
      }catch(Exception ec2){}
        try{
          encrSetts.WPA.ServerPort=   Integer.parseInt(this.jTextFieldServerPort.getText().trim());		   
      }catch(Exception ex){}
        encrSetts.WPA.ServerSecret=this.jTextFieldServerSecret.getText();		  

        // WEP-64 means 5-byte keys and WEP-128 means 13-byte keys. Any other selection leaves the
        // sizes and Set flags unchanged.
        if(((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-64"))
        {encrSetts.Key1Size=5;encrSetts.Key2Size=5;encrSetts.Key3Size=5;encrSetts.Key4Size=5;
            encrSetts.Key1Set=true;encrSetts.Key2Set=true;encrSetts.Key3Set=true;encrSetts.Key4Set=true;
        }        
        else  if(((String)jComboBoxWEPType.getSelectedItem()).matches("WEP-128"))
        {encrSetts.Key1Size=13;encrSetts.Key2Size=13;encrSetts.Key3Size=13;encrSetts.Key4Size=13;
            encrSetts.Key1Set=true;encrSetts.Key2Set=true;encrSetts.Key3Set=true;encrSetts.Key4Set=true;
        }
        //form other data from strings
        try{	
          ParseUtil.FormHexToMatrInt(encrSetts.Key1,encrSetts.Key1_int,encrSetts.Key1Size); 
          ParseUtil.FormHexToMatrInt(encrSetts.Key2,encrSetts.Key2_int,encrSetts.Key2Size);
          ParseUtil.FormHexToMatrInt(encrSetts.Key3,encrSetts.Key3_int,encrSetts.Key3Size);
          ParseUtil.FormHexToMatrInt(encrSetts.Key4,encrSetts.Key4_int,encrSetts.Key4Size);
      }catch(Exception e){}   


        //radio advanced   radioSetts
        if(jCheckBoxFragEnable.isSelected()==true)radioSetts.Fragmentation_Enabled=true; 
        else radioSetts.Fragmentation_Enabled=false;  
        {
          try{
              radioSetts.Fragmentation_Value=this.jTextFieldFrag.getText().trim();
              }catch(Exception ec){radioSetts.Fragmentation_Value="0";}
                  // The number is only parsed when fragmentation is enabled; otherwise the old
                  // Fragmentation_Value_int is kept. Bad input shows a dialog and stores 0.
                  try{     if(radioSetts.Fragmentation_Enabled==true)radioSetts.Fragmentation_Value_int=Integer.parseInt(radioSetts.Fragmentation_Value);
                  }
                  catch (NumberFormatException ec){ OptionDialog.ok("Invalid Fragmentation value");radioSetts.Fragmentation_Value_int=0;}
              }
        if(jCheckBoxRTSEnable.isSelected()==true)radioSetts.RTS_Enabled=true; 
        else radioSetts.RTS_Enabled=false; 

        radioSetts.RTS_Value=this.jTextFieldRTS.getText().trim();  
            // Same rule as fragmentation, but bad input stores 0 without a dialog.
            try{if( jCheckBoxRTSEnable.isSelected()==true)radioSetts.RTS_Value_int=Integer.parseInt(radioSetts.RTS_Value);}
              catch (NumberFormatException ec){    radioSetts.RTS_Value_int=0; }  



        radioSetts.Physical_int=jComboBoxPhysical.getSelectedIndex();

        // The index is read before the switch, because case 0 disables the combo as a side effect
        // of saving.
        int ChannelIndex=jComboBoxChannel.getSelectedIndex();
        ArrayList ChannelList=null;
        ArrayList FreqList=null;

        switch(radioSetts.Physical_int){
        case 0: //AUTO
            jComboBoxChannel.setEnabled(false);
            break;
        case 1: //802.11 A
			   ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
			   FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
			   break;						 
        // Falls through on purpose: B and G share one channel table. Interfaces named "wlan…" use
        // the main frame's fixed B arrays instead of the device's lists.
        case 2: //802.11 B						   
        case 3://802.11 G
            if(SelIface.IfaceName.startsWith("wlan")){ChannelList=BelveVia_MainFrame.BArrayChannel_Hard;FreqList=BelveVia_MainFrame.BArrayFreq_Hard;}
            else{ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
            }
            break;							     
        case 4: //Turbo A:							   
			   ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
			   FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
			   break;
		case 5: //Turbo g:							   
			   ChannelList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
			   FreqList=((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
			   break;							     
        }


	    try{
	        // Channel and frequency lists are read at the same position, so the two lists must
	        // stay parallel. A null list (Physical 0 or an unlisted value) or an index out of
	        // range is swallowed here, and Channel and Freq keep their earlier values.
	        radioSetts.Channel=(String)ChannelList.get(ChannelIndex);	 
	        radioSetts.Freq=(String)FreqList.get(ChannelIndex);
	  	}catch(Exception ec){}
		// Fixed by default and cleared only when the rate text is none of the listed values. Mbps
		// text becomes bits per second, for example "5.5" becomes 5500000.
		radioSetts.Bitrate_Fixed=true;

		if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("1"))
				radioSetts.Bitrate_Value_int=1000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("2"))
				radioSetts.Bitrate_Value_int=2000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("5.5"))
				radioSetts.Bitrate_Value_int=5500000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("6"))
				radioSetts.Bitrate_Value_int=6000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("9"))
				radioSetts.Bitrate_Value_int=9000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("11"))
				radioSetts.Bitrate_Value_int=11000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("12"))
				radioSetts.Bitrate_Value_int=12000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("18"))
				radioSetts.Bitrate_Value_int=18000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("24"))
				radioSetts.Bitrate_Value_int=24000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("36"))
				radioSetts.Bitrate_Value_int=36000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("48"))
				radioSetts.Bitrate_Value_int=48000000;
		else	if(((String)this.jComboBoxTxRate.getSelectedItem()).matches("54"))
				radioSetts.Bitrate_Value_int=54000000;
		else {radioSetts.Bitrate_Value_int=0;radioSetts.Bitrate_Fixed=false;
		}
		// Must run after the channel lookup so that Auto always ends with Channel "0", and so
		// Channel_int 0. Values 4 and 5 leave Physical as it was.
		switch(radioSetts.Physical_int){
			case 0:
			   radioSetts.Physical="802.11 Auto";
			   radioSetts.Channel="0";
			   break;
			case 1:
			   radioSetts.Physical="802.11a";
			   break;
			case 2:
			   radioSetts.Physical="802.11b";
			   break;
			case 3:
			   radioSetts.Physical="802.11g";
			   break;
		}
		try{
		radioSetts.Channel_int=Integer.parseInt(radioSetts.Channel);
		}catch(Exception ec){radioSetts.Channel_int=0;}
		try{
		radioSetts.Freq_int=Integer.parseInt(radioSetts.Freq);
		}catch(Exception ec){radioSetts.Freq_int=0;}
		// This parse has no guard of its own. A non-numeric power item jumps to the outer catch,
		// so the op mode, ACL, spoof and WDS steps below are not saved.
		radioSetts.TxPower_Value_int=Integer.parseInt((String)this.jComboBoxTxPower.getSelectedItem());

        // Mode codes are: Access Point 3, Station 9, WDS 10, Repeater 11, anything else 2. Each
        // mode reads its own SSID/BSSID fields. Station and the fallback leave Stealth, W2W,
        // HideESSID and MaxInactivity untouched, and Repeater leaves MaxInactivity untouched.
        opModeSetts.OpModeType=(String)this.jComboBoxOpMode.getSelectedItem();
        if(opModeSetts.OpModeType.matches("Access Point"))
        {
            opModeSetts.OpModeType_int=3;
            opModeSetts.ESSID=   this.jTextFieldSSID.getText().trim();
            if(this.jCheckBoxStealth.isSelected()==true){opModeSetts.Stealth=1;}
            else {opModeSetts.Stealth=0; }
            if(this.jCheckBoxW2W.isSelected()==true){opModeSetts.W2W=1;}
            else {opModeSetts.W2W=0; }    
            if(this.jCheckHideESSID.isSelected()==true){opModeSetts.HideESSID=1;}
            else {opModeSetts.HideESSID=0; }  

    	    opModeSetts.MaxInactivity=this.jTextFieldInactivity.getText().trim();
         	 // Non-numeric inactivity text is stored as 0, while the trimmed text is still kept.
         	 try{opModeSetts.MaxInactivity_int=Integer.parseInt(opModeSetts.MaxInactivity); }
             catch(Exception ec)
             {opModeSetts.MaxInactivity_int=0;}
        }
        else if(opModeSetts.OpModeType.matches("Station"))
        {
            opModeSetts.OpModeType_int=9;
            // A 6-byte BSSID is parsed from hex text. This parse is unguarded here, so a failure
            // goes to the outer catch and skips everything below.
            ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSIDAdp.getText(),opModeSetts.PreferredBSSID_int,6);
            opModeSetts.PreferredBSSID=this.jTextFieldPrefBSSIDAdp.getText();	    	 	
            opModeSetts.ESSID=   this.jTextFieldPrefSSIDAdp.getText().trim();

        }
        else if(opModeSetts.OpModeType.matches("WDS"))
        {
            opModeSetts.OpModeType_int=10;
            opModeSetts.ESSID=   this.jTextFieldSSIDWDS.getText().trim();
            if(this.jCheckBoxStealth2.isSelected()==true){opModeSetts.Stealth=1;}
            else {opModeSetts.Stealth=0; }
            if(this.jCheckBoxW2W2.isSelected()==true){opModeSetts.W2W=1;}
            else {opModeSetts.W2W=0; }    
            if(this.jCheckHideESSID2.isSelected()==true){opModeSetts.HideESSID=1;}
            else {opModeSetts.HideESSID=0; }  	 	 	
    		 opModeSetts.MaxInactivity=this.jTextFieldInactivityWDS.getText().trim();
         	 try{opModeSetts.MaxInactivity_int=Integer.parseInt(opModeSetts.MaxInactivity); }
             catch(Exception ec)
             {opModeSetts.MaxInactivity_int=0;}
        }	  	  
        else if(opModeSetts.OpModeType.matches("Repeater"))
        {
            opModeSetts.OpModeType_int=11;
            ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSIDRep.getText(),opModeSetts.PreferredBSSID_int,6);
            opModeSetts.PreferredBSSID=this.jTextFieldPrefBSSIDRep.getText();	    	 	
            opModeSetts.ESSID=   this.jTextFieldPrefSSIDRep.getText().trim();
            if(this.jCheckBoxStealth1.isSelected()==true){opModeSetts.Stealth=1;}
            else {opModeSetts.Stealth=0; }
            if(this.jCheckBoxW2W1.isSelected()==true){opModeSetts.W2W=1;}
            else {opModeSetts.W2W=0; }    
            if(this.jCheckHideESSID1.isSelected()==true){opModeSetts.HideESSID=1;}
            else {opModeSetts.HideESSID=0; }  	 	 	
        }	  	  
		else
        {
            opModeSetts.OpModeType_int=2;
            opModeSetts.ESSID=   this.jTextFieldPrefSSID.getText().trim();
            ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSID.getText(),opModeSetts.PreferredBSSID_int,6);
            opModeSetts.PreferredBSSID=this.jTextFieldPrefBSSID.getText();

        }


        if(jCheckBoxACLEnable.isSelected()==true)opModeSetts.ACL_AP.enable=true;
        else opModeSetts.ACL_AP.enable=false;


        opModeSetts.ACL_AP.Policy=(String)this.jComboBoxACL_Policy.getSelectedItem();
        // Only the exact text "ALLOW" gives 1; every other policy gives 0.
        if(opModeSetts.ACL_AP.Policy.matches("ALLOW"))opModeSetts.ACL_AP.Policy_int=1;
        else opModeSetts.ACL_AP.Policy_int=0;	
        //mac spoof

        ParseUtil.FormHexToMatrInt(this.jFormattedTextFieldSpoof.getText(),radioSetts.MAC_int,6);
        // Reached only if the spoof MAC parse above did not throw.
        if(this.jCheckBoxEnSPOOF.isSelected()==true)radioSetts.SpoofEnable=1;
        else radioSetts.SpoofEnable=0;
        // The text is stored before parsing, so it is kept even if a parse below fails.
        opModeSetts.WDS_APS.WDS1=this.jTextFieldWDS1.getText();
        opModeSetts.WDS_APS.WDS2=this.jTextFieldWDS2.getText();
        opModeSetts.WDS_APS.WDS3=this.jTextFieldWDS3.getText();
        opModeSetts.WDS_APS.WDS4=this.jTextFieldWDS4.getText();
        opModeSetts.WDS_APS.WDS5=this.jTextFieldWDS5.getText();
        opModeSetts.WDS_APS.WDS6=this.jTextFieldWDS6.getText();
        opModeSetts.WDS_APS.WDS7=this.jTextFieldWDS7.getText();
        opModeSetts.WDS_APS.WDS8=this.jTextFieldWDS8.getText();
        opModeSetts.WDS_APS.WDS9=this.jTextFieldWDS9.getText();
        opModeSetts.WDS_APS.WDS10=this.jTextFieldWDS10.getText();
        // All ten addresses share one guard. The first failure skips the remaining parses and is
        // only printed, not logged. The enable flags after this are still saved.
        try{
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS1,opModeSetts.WDS_APS.WDS1_int,6);
            if(opModeSetts.WDS_APS.WDS1_int[0]==0){}			  	
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS2,opModeSetts.WDS_APS.WDS2_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS3,opModeSetts.WDS_APS.WDS3_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS4,opModeSetts.WDS_APS.WDS4_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS5,opModeSetts.WDS_APS.WDS5_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS6,opModeSetts.WDS_APS.WDS6_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS7,opModeSetts.WDS_APS.WDS7_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS8,opModeSetts.WDS_APS.WDS8_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS9,opModeSetts.WDS_APS.WDS9_int,6);
            ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS10,opModeSetts.WDS_APS.WDS10_int,6);
        }catch(Exception ex){ex.printStackTrace();}
        opModeSetts.WDS_APS.WDS1enable=this.jCheckBoxWDS1.isSelected();
        opModeSetts.WDS_APS.WDS2enable=this.jCheckBoxWDS2.isSelected();
        opModeSetts.WDS_APS.WDS3enable=this.jCheckBoxWDS3.isSelected();
        opModeSetts.WDS_APS.WDS4enable=this.jCheckBoxWDS4.isSelected();
        opModeSetts.WDS_APS.WDS5enable=this.jCheckBoxWDS5.isSelected();
        opModeSetts.WDS_APS.WDS6enable=this.jCheckBoxWDS6.isSelected();
        opModeSetts.WDS_APS.WDS7enable=this.jCheckBoxWDS7.isSelected();
        opModeSetts.WDS_APS.WDS8enable=this.jCheckBoxWDS8.isSelected();
        opModeSetts.WDS_APS.WDS9enable=this.jCheckBoxWDS9.isSelected();
        opModeSetts.WDS_APS.WDS10enable=this.jCheckBoxWDS10.isSelected();	
    	}catch(Exception ec){WlessLogger.LogAndMail(ec);}   
    }



}
