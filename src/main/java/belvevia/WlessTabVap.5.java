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
 * Panel of wireless, VAP and security widgets. SaveWlessSetts writes their state into a NetIface.
 */
public class WlessTabVap extends JPanel {

 JCheckBox CAth_Comp= new JCheckBox("Compression"); 
    JCheckBox CAth_Burst= new JCheckBox("Bursting"); 
    JCheckBox CAth_FF= new JCheckBox("Fast Frames"); 
    JCheckBox CAth_XR= new JCheckBox("XR (e\u03a7tended Range)"); 
    JCheckBox CAth_AR= new JCheckBox("AR"); 
    JCheckBox CAth_dotH= new JCheckBox("DFS - TPC (802.11h)"); 
     JCheckBox CAth_PureG= new JCheckBox("Pure G"); 
/**
 * Index into BelveVia_MainFrame.DevVector for the channel and frequency lists when the physical
 * code is 1 or 4 to 8. It must point at the current device before saving with those codes. It is
 * static, so all instances share it.
 */
static int localdevID=-1;

/**
 * Its position, read through OpModeGetIndex, chooses the branch in SaveWlessSetts.
 */
JComboBox jComboBoxOpMode = new JComboBox<>();
JTextField jTextFieldSSIDWDS = new JTextField();
JTextField jTextFieldInactivityWDS = new JTextField();
JTextField jTextFieldBeaconWDS = new JTextField();

JTextField jTextFieldBeacon = new JTextField();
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
JCheckBox jCheckBoxRTSEnable = new JCheckBox();
JTextField jTextFieldFrag;
JCheckBox jCheckBoxFragEnable = new JCheckBox();
JComboBox jComboBoxTxRate = new JComboBox<>();
JTextField jTextFieldRTS;
/**
 * The selected index is a position in both the channel list and the frequency list for the chosen
 * physical mode.
 */
JComboBox jComboBoxChannel = new JComboBox<>();
JComboBox jComboBoxPhysical = new JComboBox<>();
JComboBox jComboBoxAuthMethod = new JComboBox<>();

JFormattedTextField jTextFieldWep2Masked;
JRadioButton jRadioButton1 = new JRadioButton();
JFormattedTextField jTextFieldWep3Masked;
JRadioButton jRadioButton2 = new JRadioButton();
JRadioButton jRadioButton3 = new JRadioButton();
JFormattedTextField jTextFieldWep1Masked;
JComboBox jComboBoxWEPType = new JComboBox<>();
JFormattedTextField jTextFieldWep4Masked;
JCheckBox jCheckBoxACLEnable = new JCheckBox();
JComboBox jComboBoxACL_Policy = new JComboBox<>();
JTextField jTextFieldDist = new JTextField();
JCheckBox jCheckBoxDiversity = new JCheckBox();
JComboBox jComboBoxTxPower = new JComboBox<>();
JComboBox jComboBox1 = new JComboBox<>();
JTextField jTextFieldPrefSSID = new JTextField();
JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
JTextField jTextFieldPrefSSIDAdp = new JTextField();
JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
JTextField jTextFieldPrefSSIDRep = new JTextField();
JComboBox jComboBoxKeyMgmtMode = new JComboBox<>();
JComboBox jComboBoxPairwiseChiper = new JComboBox<>();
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
JFormattedTextField jFormattedTextFieldSpoof;
 /**
  * Copies the widget state into SelIface.WlessAdv. Steps run in order, and only some parses have
  * their own try. Anything else that throws lands in the outer catch, which logs and returns.
  * Fields written before the failure keep their new values, and all later fields keep the old
  * ones. A null SelIface saves nothing.
  */
 void SaveWlessSetts(NetIface SelIface)
    {
        //Saves existing settings of element to this nic
        try
        {
             //Check if anything is selected
               if(SelIface==null) return; 
        
            //Basic Settings
            String VAP=null;
            OpModeGetIndex(jComboBoxOpMode);
            VAP= (String) jComboBoxVAP.getSelectedItem();

            AP_WlessAdv AdvSets=null;
            
               // WlessAdv and its sub-objects must be non-null. A null here throws below and
               // nothing is saved.
               AdvSets=SelIface.WlessAdv;
            
            
            AP_Beacon beaconSetts = AdvSets.AP_beacon;
            Encryption encrSetts  = AdvSets.AP_encryption;
            OpMode opModeSetts= AdvSets.AP_OpMode;
            AP_Radio radioSetts= AdvSets.AP_radio;
            AP_Debug AP_dbg= AdvSets.AP_dbg;
           
             Integer HardwareIndex_INT= new Integer(0);
                  
            ////otan einai Vap, set to mac address ... sthn virtual wireless tha exei alles plhrofories
            
            if (SelIface.IfaceName.startsWith("VAP")==true)
            {
                try
                {
                     // The text is stored before parsing. A malformed address keeps the string but
                     // leaves MAC_int as the parse left it. The error is only printed and the save
                     // goes on.
                     SelIface.MACADDRESS= this.jFormattedTextFieldVAPMAC.getText();
                     //Parse MAC Address
                     ParseUtil.FormHexToMatrInt(SelIface.MACADDRESS, SelIface.MAC_int, 6);
                }
                catch(Exception ex)
                {
                    System.err.println("Invalid MACADDRESS");
                }
                
                     // The status follows the enable checkbox only for VAP interfaces. Other
                     // interfaces keep their status.
                     SelIface.status=this.jCheckBoxVAPEnable.isSelected();
                

            }
           
            /////////Now beacon settings
               //BeaconInterval
            beaconSetts.BeaconInterval= this.jTextFieldBeacon.getText().trim();
            try
            {
                beaconSetts.BeaconInterval_int= Integer.parseInt(beaconSetts.BeaconInterval );
            }
            catch(Exception ex)
            {
                // Unreadable or empty text falls back to 100. The non-AP branches below may
                // replace this value.
                beaconSetts.BeaconInterval_int=100;
            }
            
           
            ////////////////////ENCRYPTION//////
            
               if (SelIface.IfaceName.matches("ath1"))
               {
               }
        
        encrSetts.EncryptionType=(String) this.jComboBoxAuthMethod.getSelectedItem();
        encrSetts.WEP_Mode=this.jComboWEPMode.getSelectedIndex();
        
        // matches() needs the whole string to match. Any other value leaves EncryptionType_int
        // unchanged. A null selection throws here and the rest of the save is skipped.
        if (encrSetts.EncryptionType.matches("NONE"))
            encrSetts.EncryptionType_int=0;
        else if (encrSetts.EncryptionType.matches("WEP"))
            encrSetts.EncryptionType_int=1;
        else 
            if (encrSetts.EncryptionType.matches("WPA"))
            encrSetts.EncryptionType_int=2;
        
          //Selected Key
        if (this.jRadioButton1.isSelected())
        { 
            encrSetts.SelectedKey=1;
        }
        else
        if (jRadioButton2.isSelected())
        {
            encrSetts.SelectedKey=2;
        }
        else
        if (jRadioButton3.isSelected())
         {
            encrSetts.SelectedKey=3;
        } 
        else
        {
            // Key 4 is stored whenever none of the first three buttons is selected.
            encrSetts.SelectedKey=4;
        }

        
        
          //String Keys
        encrSetts.Key1= this.jTextFieldWep1Masked.getText();
        encrSetts.Key2= this.jTextFieldWep2Masked.getText();
        encrSetts.Key3= this.jTextFieldWep3Masked.getText();
        encrSetts.Key4= this.jTextFieldWep4Masked.getText();
        
        //WPA
        
        encrSetts.WPA.keymgmtMode= this.jComboBoxKeyMgmtMode.getSelectedIndex()+1;
        encrSetts.WPA.SelectedCipher=this.jComboBoxPairwiseChiper.getSelectedIndex()+1;
        
        encrSetts.WPA.PassPhrase=this.jPasswordFieldPassPhrase.getText();
        
        encrSetts.WPA.EAP_Identity=this.jTextFieldEAPIdentity.getText();
        encrSetts.WPA.PrivCertPasswd=this.jTextFieldPCKPasswd.getText();
        //Authentication server setts
        
        if (jRadioButtonWPA1.isSelected())
            encrSetts.WPA.WPAType=1;
        else
            encrSetts.WPA.WPAType=2;
            
        
        
        Integer iServerIPint= new Integer(0); 
        
        // Octets are stored one by one with no range check. A non-numeric octet stops the block,
        // so earlier octets take the new value and later ones keep the old. The three server
        // blocks below behave the same way.
        try
        {
        encrSetts.WPA.ServerIP[0]=Integer.parseInt(this.jTextFieldServerIP1.getText().trim());
        encrSetts.WPA.ServerIP[1]=Integer.parseInt(this.jTextFieldServerIP2.getText().trim());
        encrSetts.WPA.ServerIP[2]=Integer.parseInt(this.jTextFieldServerIP3.getText().trim());
        encrSetts.WPA.ServerIP[3]=Integer.parseInt(this.jTextFieldServerIP4.getText().trim());
        }
        catch(Exception ex){}
        
        
        try{
        // The port keeps its previous value when the text is not a number.
        encrSetts.WPA.ServerPort=Integer.parseInt(this.jTextFieldServerPort.getText().trim());
        }
        catch(Exception ex){}
        
        encrSetts.WPA.ServerSecret=this.jTextFieldServerSecret.getText();
        
        //Acctounting Server
        try
        {
        encrSetts.WPA.ServerIP_Acct[0]=Integer.parseInt(this.jTextFieldServerIP1_Acct.getText().trim());
        encrSetts.WPA.ServerIP_Acct[1]=Integer.parseInt(this.jTextFieldServerIP2_Acct.getText().trim());
        encrSetts.WPA.ServerIP_Acct[2]=Integer.parseInt(this.jTextFieldServerIP3_Acct.getText().trim());
        encrSetts.WPA.ServerIP_Acct[3]=Integer.parseInt(this.jTextFieldServerIP4_Acct.getText().trim());
        }
        catch(Exception ex){}
        
        try{
        encrSetts.WPA.ServerPort_Acct=Integer.parseInt(this.jTextFieldServerPort_Acct.getText().trim());
        }
        catch(Exception ex){}
        
        encrSetts.WPA.ServerSecret_Acct=this.jTextFieldServerSecretAcct.getText();


//Authentication server setts #2
        try
        {
        encrSetts.WPA.ServerIP_Auth2[0]=Integer.parseInt(this.jTextFieldServerIP1_Auth2.getText().trim());
        encrSetts.WPA.ServerIP_Auth2[1]=Integer.parseInt(this.jTextFieldServerIP2_Auth2.getText().trim());
        encrSetts.WPA.ServerIP_Auth2[2]=Integer.parseInt(this.jTextFieldServerIP3_Auth2.getText().trim());
        encrSetts.WPA.ServerIP_Auth2[3]=Integer.parseInt(this.jTextFieldServerIP4_Auth2.getText().trim());
        }
        catch(Exception ex){}
        
        try{
        encrSetts.WPA.ServerPort_Auth2=Integer.parseInt(this.jTextFieldServerPort_Auth2.getText().trim());
        }
        catch(Exception ex){}
        
        encrSetts.WPA.ServerSecret_Auth2=this.jTextFieldServerSecret_Auth2.getText();

//Acctounting Server #2
        try
        {
        encrSetts.WPA.ServerIP_Acct2[0]=Integer.parseInt(this.jTextFieldServerIP1_Acct2.getText().trim());
        encrSetts.WPA.ServerIP_Acct2[1]=Integer.parseInt(this.jTextFieldServerIP2_Acct2.getText().trim());
        encrSetts.WPA.ServerIP_Acct2[2]=Integer.parseInt(this.jTextFieldServerIP3_Acct2.getText().trim());
        encrSetts.WPA.ServerIP_Acct2[3]=Integer.parseInt(this.jTextFieldServerIP4_Acct2.getText().trim());
        }
        catch(Exception ex){}
        
        try{
        encrSetts.WPA.ServerPort_Acct2=Integer.parseInt(this.jTextFieldServerPort_Acct2.getText().trim());
        }
        catch(Exception ex){}
        
        encrSetts.WPA.ServerSecret_Acct2=this.jTextFieldServerSecret_Acct2.getText();
        
        
        //WEP TYPE
    
        if (((String)this.jComboBoxWEPType.getSelectedItem()).matches("WEP-64"))
        {
            encrSetts.Key1Size= 5;
            encrSetts.Key2Size= 5;
            encrSetts.Key3Size= 5;
            encrSetts.Key4Size= 5;
            
            encrSetts.Key1Set= true;
            encrSetts.Key2Set= true;
            encrSetts.Key3Set= true;
            encrSetts.Key4Set= true;
            
        }
            else
            if (((String)this.jComboBoxWEPType.getSelectedItem()).matches("WEP-128"))
            {
                    encrSetts.Key1Size= 13;
                    encrSetts.Key2Size= 13;
                    encrSetts.Key3Size= 13;
                    encrSetts.Key4Size= 13;
           
                    encrSetts.Key1Set= true;
                    encrSetts.Key2Set= true;
                    encrSetts.Key3Set= true;
                    encrSetts.Key4Set= true;
                
            }
         
        //Parse Key strings to ints
      
        try
        {
         // Keys are parsed with the sizes chosen above. If one fails, the later keys in this block
         // are not parsed and keep their previous int values.
         ParseUtil.FormHexToMatrInt( encrSetts.Key1,encrSetts.Key1_int, encrSetts.Key1Size);
         ParseUtil.FormHexToMatrInt( encrSetts.Key2,encrSetts.Key2_int, encrSetts.Key2Size);
         ParseUtil.FormHexToMatrInt( encrSetts.Key3,encrSetts.Key3_int, encrSetts.Key3Size);
         ParseUtil.FormHexToMatrInt( encrSetts.Key4,encrSetts.Key4_int, encrSetts.Key4Size);
        }
        catch(Exception ex)
        {
           System.err.println("!!!!!!!!!!!CRITICAL WEP ERROR"); 
        }
      
              
        //////////////////////RADIO SETTS ///////////////
        
           //Fragmentation Settings
            if (this.jCheckBoxFragEnable.isSelected())
                radioSetts.Fragmentation_Enabled=true;
            else
                radioSetts.Fragmentation_Enabled=false;
             
            try
            {
                radioSetts.Fragmentation_Value= this.jTextFieldFrag.getText().trim();
            }
            catch(Exception ex)
            {
                radioSetts.Fragmentation_Value="0";
            }
            
             //Save distance
            
              try
              {
                 radioSetts.DistMetric_int= Integer.parseInt(this.jTextFieldDist.getText().trim());
              }
              catch (Exception ex)
              {
                  radioSetts.DistMetric_int=0;
              }
              
            
            //Save Compression and Burst/////////////////////////////////////////
            radioSetts.Ath_Compression= this.CAth_Comp.isSelected();
            radioSetts.Ath_Burst=this.CAth_Burst.isSelected();
            radioSetts.Ath_FF=this.CAth_FF.isSelected();
            radioSetts.Ath_XR=this.CAth_XR.isSelected();
            radioSetts.Ath_AR=this.CAth_AR.isSelected();
            // With AIREZ set, 802.11h is stored off whatever the checkbox shows.
            if (IkarusStaticConf.AIREZ==true)
               radioSetts.Ath_dotH=false;
            else
                radioSetts.Ath_dotH=this.CAth_dotH.isSelected();
            radioSetts.Ath_PureG=this.CAth_PureG.isSelected();
            radioSetts.Ath_WMM = this.jCheckBoxWMM.isSelected();
             
            
            try
            {
                // The int is refreshed only while fragmentation is enabled; when disabled it keeps
                // its previous value. The text above is always stored.
                if (radioSetts.Fragmentation_Enabled==true)
                radioSetts.Fragmentation_Value_int= Integer.parseInt(radioSetts.Fragmentation_Value);
            }
            catch(NumberFormatException ec)
            {
                radioSetts.Fragmentation_Value_int=0;
            }
            
            if (this.jCheckBoxRTSEnable.isSelected())
                radioSetts.RTS_Enabled=true;
            else
                radioSetts.RTS_Enabled=false;
                
            radioSetts.RTS_Value=this.jTextFieldRTS.getText().trim();
            
            try
            {
                // As with fragmentation, the int is refreshed only while RTS is enabled.
                if (this.jCheckBoxRTSEnable.isSelected())
                    radioSetts.RTS_Value_int= Integer.parseInt(radioSetts.RTS_Value);
            }
             catch(NumberFormatException ex)
             {
                 radioSetts.RTS_Value_int=0;
             }
                    
                
              //Save Physical
              
              if (IkarusStaticConf.AIREZ==true)
              {
                  radioSetts.Physical_int= this.getInsPairIndex((String) this.jComboBoxPhysical.getSelectedItem());
                  
              }
              else
              {
                  radioSetts.Physical_int=this.jComboBoxPhysical.getSelectedIndex();
              }
              //Channel
              int ChannelIndex= this.jComboBoxChannel.getSelectedIndex(); // combo index
              ArrayList ChannelList=null,FreqList=null;
              
              // Physical codes 0 to 8 pick the channel source. Any other code leaves both lists
              // null.
              switch (radioSetts.Physical_int)
              {
                  // Auto disables the channel combo as a side effect of saving and leaves the
                  // lists null. Channel is forced to "0" further down.
                  case 0:
                  {
                    // 802.11auto
                      jComboBoxChannel.setEnabled(false);
                      break;
                  }
                  case 1:
                  {
                      ChannelList= ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
                      FreqList   = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
                      break;
                  }
                  case 2:
                  case 3:
                  {
                      /////////////Betimes otan einai wlanaki kai interface 80211 g kanei get , to hardware
                      //Dhladh ..prosoxh idaitero get
                      if (SelIface.IfaceName.startsWith("wlan")==true)
                      {
                          ChannelList= BelveVia_MainFrame.BArrayChannel_Hard;
                          FreqList   = BelveVia_MainFrame.BArrayFreq_Hard;
                      }
                      else
                            {
                                 ChannelList= ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                                 FreqList   = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
                            }
                      break;
                      
                  }
                  case 4:
                  {
                      ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
                      break;
                  }
                  case 5:
                  {
                      ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
                      break;
                  }
                  case 6:
                  {
                      ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B900_Freq;
                      break;
                  }
                  case 7:
                  {
                      ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B3_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B3_Freq;
                      break;
                  }
                  case 8:
                  {
                       ChannelList= ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B4_Channel;
                      FreqList   = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.B4_Freq;
                      break;
                      
                  }
              }
               // One combo index selects from both lists, so ChannelList and FreqList must have
               // the same length and order. A null list (auto, or a physical code the switch does
               // not handle) or an index out of range throws here. That exception is swallowed,
               // and Channel and Freq keep their previous values.
               try
                {
                    radioSetts.Channel=(String) ChannelList.get(ChannelIndex);
                    radioSetts.Freq=(String) FreqList.get(ChannelIndex);
                    
              }
                catch(Exception ex)
                {
                }
                    
              //////////////////!!!!!!!!!!!!!!!!!!!!!!!!Bitrate settings///////////////////////////////////
                radioSetts.Bitrate_Fixed=true;
                // Entries are megabits per second, stored as bits per second: "5.5" becomes
                // 5500000. matches() is a whole-string regex, so "." matches any character. Any
                // text not listed stores 0 and clears Bitrate_Fixed. A null selection throws, and
                // the outer catch then skips everything below.
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("1"))      radioSetts.Bitrate_Value_int=1000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("2"))      radioSetts.Bitrate_Value_int=2000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("5.5"))      radioSetts.Bitrate_Value_int=5500000; else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("6"))      radioSetts.Bitrate_Value_int=6000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("9"))      radioSetts.Bitrate_Value_int=9000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("11"))     radioSetts.Bitrate_Value_int=11000000;  else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("12"))    radioSetts.Bitrate_Value_int=12000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("18"))    radioSetts.Bitrate_Value_int=18000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("24"))    radioSetts.Bitrate_Value_int=24000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("36"))    radioSetts.Bitrate_Value_int=36000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("48"))    radioSetts.Bitrate_Value_int=48000000;   else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("54"))    radioSetts.Bitrate_Value_int=54000000; else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("1.5"))   radioSetts.Bitrate_Value_int=1500000; else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("3"))     radioSetts.Bitrate_Value_int=3000000;  else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("4.5"))   radioSetts.Bitrate_Value_int=4500000;  else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("13.5"))  radioSetts.Bitrate_Value_int=13500000; else
                if (((String)jComboBoxTxRate.getSelectedItem()).matches("27"))    radioSetts.Bitrate_Value_int=27000000; else
                { radioSetts.Bitrate_Value_int=0;   radioSetts.Bitrate_Fixed=false;}
                
                 
                // Only codes 0 to 3 set the Physical text; codes 4 to 8 keep the previous text.
                // Auto also replaces the channel picked above with "0", so Channel_int becomes 0.
                switch (radioSetts.Physical_int)
                {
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
                
                
                try
                {
                    radioSetts.Channel_int= Integer.parseInt(radioSetts.Channel);
                }
                catch(Exception ex)
                {
                  radioSetts.Channel_int=0;
                }
                 try
                {
                      radioSetts.Freq_int = Integer.parseInt(radioSetts.Freq);
                }
                catch(Exception ex)
                {
                      radioSetts.Freq_int=0;
                }
                
                if (this.jCheckBoxOverride.isSelected()==false)
                {
                 try
                {
                 radioSetts.TxPower_Value_int= Integer.parseInt((String) jComboBoxTxPower.getSelectedItem());
                }
                catch(Exception ex)
                {
                 radioSetts.TxPower_Value_int=30;
                }
                }
                else
                {
                  try
                {
                 // Override mode stores the dBm value plus 90, so "17" becomes 107. An unreadable
                 // entry falls back to 24 dBm, stored as 114. The non-override branch above stores
                 // the plain combo value and falls back to 30.
                 radioSetts.TxPower_Value_int= 90+Integer.parseInt((String)jComboBoxTxPowerDBM.getSelectedItem());
  
                }
                catch(Exception ex)
                {
                 radioSetts.TxPower_Value_int=24+90;
                }                    
                }
                 radioSetts.Antenna= jComboBox1.getSelectedIndex();
                 radioSetts.Short_preamble= this.jCheckBoxPreamble.isSelected();
                 
                 
                 if  (this.jCheckBoxDiversity.isSelected())
                     radioSetts.DiversityEnabled=1;
                 else
                     radioSetts.DiversityEnabled=0;
                 
            ///////////////////////////////////////////END RADIO SETTS ///////////////////////////////////////////////
               
            ///////////////////////////////////////////OP Mode SETTS ///////////////////////////////////////////////
                 
                 //Get selected index
                 int OpModeIndex=OpModeGetIndex(jComboBoxOpMode);
                 
                 
                 
                 if (OpModeIndex==0)  //AP
                 {
                     
                     opModeSetts.OpModeType_int=3;
                   
                     
                     //Save ESSID
                     opModeSetts.ESSID=this.jTextFieldSSID.getText().trim();
                     
                     
                     if (this.jCheckBoxPollingAP.isSelected())
                     opModeSetts.Polling=1;
                     else
                      opModeSetts.Polling=0;
                    
                     
                      if (this.jCheckBoxStealth.isSelected())
                         opModeSetts.Stealth=1;
                     else
                         opModeSetts.Stealth=0;
                     
                      if (this.jCheckBoxW2W.isSelected())
                          opModeSetts.W2W=1;
                      else
                           opModeSetts.W2W=0;
                      
                       if (this.jCheckHideESSID.isSelected())
                           opModeSetts.HideESSID=1;
                      else
                           opModeSetts.HideESSID=0;
                       
                       //, Max Inactivity DTIM
                       
                       opModeSetts.MaxInactivity = this.jTextFieldInactivity.getText().trim();
                       
                       try
                       {
                           opModeSetts.MaxInactivity_int= Integer.parseInt(opModeSetts.MaxInactivity);
                       }
                       catch(Exception ex)
                       {
                             opModeSetts.MaxInactivity_int=0;
                       }
                       //////////////////
                       
                       opModeSetts.DTIM_str = jTextFieldDTIMAP.getText();
                       
                         try
                       {
                           opModeSetts.DTIM= Integer.parseInt(opModeSetts.DTIM_str);
                       }
                       catch(Exception ex)
                       {
                              opModeSetts.DTIM=0;
                       }
                       
                         //////////////////
                 }
                 else
                 {
                  // Station stores no inactivity, DTIM, stealth or beacon values; they keep what
                  // was saved before.
                  if (OpModeIndex==2) //Sta 
                     {
                       //Adh
                       if (this.jCheckBoxPollingStation.isSelected())
                           opModeSetts.Polling=1;
                       else
                           opModeSetts.Polling=0;
                      
                       opModeSetts.OpModeType_int=9;
                       
                       // This parse has no local try. A malformed BSSID throws before the string
                       // and ESSID are stored, and the outer catch abandons the rest of the save.
                       ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSIDAdp.getText(), opModeSetts.PreferredBSSID_int, 6);
                       opModeSetts.PreferredBSSID = this.jTextFieldPrefBSSIDAdp.getText();
                        opModeSetts.ESSID=this.jTextFieldPrefSSIDAdp.getText().trim();   
                        
                         
                     }
                     else
                         if (OpModeIndex==4) //WDS
                         {
                             
                               opModeSetts.OpModeType_int=10;
        
                               // WDS, repeater and ad-hoc replace the beacon interval read earlier
                               // with their own field. On bad input they fall back to 0 rather
                               // than 100.
                               beaconSetts.BeaconInterval = this.jTextFieldBeaconWDS.getText().trim();
                               
                                try
                                {
                                    beaconSetts.BeaconInterval_int= Integer.parseInt(beaconSetts.BeaconInterval);
                                }
                                catch(Exception ex)
                                {
                                    beaconSetts.BeaconInterval_int=0;
                                }
                                
                                 opModeSetts.ESSID=this.jTextFieldSSIDWDS.getText().trim();
                                 
                                 // WDS reads the checkboxes ending in 2, the repeater branch reads
                                 // those ending in 1, and AP reads the unsuffixed ones.
                                 if (this.jCheckBoxStealth2.isSelected())
                                     opModeSetts.Stealth=1;
                                 else
                                      opModeSetts.Stealth=0;
                                 
                                 if (this.jCheckBoxW2W2.isSelected())
                                     opModeSetts.W2W=1;
                                 else
                                     opModeSetts.W2W=0;
                                 
                                 if (this.jCheckHideESSID2.isSelected())
                                     opModeSetts.HideESSID=1;
                                 else
                                     opModeSetts.HideESSID=0;
                                 
                                 
                                 //Max_In.                   
                               opModeSetts.MaxInactivity = this.jTextFieldInactivityWDS.getText().trim();
                       
                               try
                               {
                                   opModeSetts.MaxInactivity_int= Integer.parseInt(opModeSetts.MaxInactivity);
                               }
                                catch(Exception ex)
                               {
                                   opModeSetts.MaxInactivity_int=0;
                               }
                               
                               //DTIM
                               opModeSetts.DTIM_str = jTextFieldDTIMWDS.getText();
                               
                                 try
                               {
                                   opModeSetts.DTIM= Integer.parseInt(opModeSetts.DTIM_str);
                               }
                               catch(Exception ex)
                               {
                                      opModeSetts.DTIM=0;
                               }
                         
                         }
                         else
                             if (OpModeIndex==3) //rep
                             {
                                 opModeSetts.OpModeType_int=11;
                                 ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSIDRep.getText(), opModeSetts.PreferredBSSID_int, 6);
                                 opModeSetts.PreferredBSSID = this.jTextFieldPrefBSSIDRep.getText();
                              
                                opModeSetts.ESSID=this.jTextFieldPrefSSIDRep.getText().trim();
                    
                                //Max Inact,beacon,Dtim
                                
                                //Max_In.                   
                               opModeSetts.MaxInactivity = this.jTextFieldInactivityREP.getText().trim();
                       
                               try
                               {
                                   opModeSetts.MaxInactivity_int= Integer.parseInt(opModeSetts.MaxInactivity);
                               }
                                catch(Exception ex)
                               {
                                   opModeSetts.MaxInactivity_int=0;
                               }
                               
                               //Beacon Interval
                                beaconSetts.BeaconInterval = this.jTextFieldBeaconRep.getText().trim();
                                
                                 try
                                {
                                    beaconSetts.BeaconInterval_int= Integer.parseInt(beaconSetts.BeaconInterval);
                                }
                                catch(Exception ex)
                                {

                                  beaconSetts.BeaconInterval_int=0;

                                }
                                
                                //Stealth w2w
                                if (this.jCheckBoxStealth1.isSelected())
                                     opModeSetts.Stealth=1;
                                 else
                                      opModeSetts.Stealth=0;
                                  if (this.jCheckBoxW2W1.isSelected())
                                      opModeSetts.W2W=1;
                                  else
                                      opModeSetts.W2W=0;
                                  if (this.jCheckHideESSID1.isSelected())
                                       opModeSetts.HideESSID=1;
                                 else
                                       opModeSetts.HideESSID=0;
                                
                                  //DTIM
                               opModeSetts.DTIM_str = jTextFieldDTIMRep.getText();
                               
                                 try
                               {
                                   opModeSetts.DTIM= Integer.parseInt(opModeSetts.DTIM_str);
                               }
                               catch(Exception ex)
                               {
                                      opModeSetts.DTIM=0;
                               }
                               
                              }
                             else
                                 if (OpModeIndex==5) //ad-hoc
                     {
                       opModeSetts.OpModeType_int=13;
                      
                       opModeSetts.ESSID=this.jTextFieldSSIDADHOC.getText().trim();
                       
                       
                      beaconSetts.BeaconInterval = this.jTextFieldBeaconADHOC.getText().trim();
                               
                                 try
                                {
                                    beaconSetts.BeaconInterval_int= Integer.parseInt(beaconSetts.BeaconInterval);
                                }
                                catch(Exception ex)
                                {

                                  beaconSetts.BeaconInterval_int=0;

                                }
                     }
                         else
                     {     
                      // Same order as the station branch: a malformed BSSID aborts before
                      // PreferredBSSID and Polling are stored.
                      opModeSetts.OpModeType_int=2;
                      opModeSetts.ESSID=this.jTextFieldPrefSSID.getText().trim();
                      ParseUtil.FormHexToMatrInt(this.jTextFieldPrefBSSID.getText(), opModeSetts.PreferredBSSID_int, 6);
                      opModeSetts.PreferredBSSID = this.jTextFieldPrefBSSID.getText();
                       
                      if (this.jCheckBoxPollingClient.isSelected())
                           opModeSetts.Polling=1;
                       else
                           opModeSetts.Polling=0;
                     }
                 }
                 ////////////////////////////////////////END QPMODE ///////////////////////////////////////////////
                  
                 //ACL TAB/////////////////////////////////////////////
                  

                 if (this.jCheckBoxACLEnable.isSelected())
                    opModeSetts.ACL_AP.enable=true;
                 else
                   opModeSetts.ACL_AP.enable=false;   
                 
                 opModeSetts.ACL_AP.Policy=(String) this.jComboBoxACL_Policy.getSelectedItem();
                 
                 // Only an exact "ALLOW" stores 1; every other policy string stores 0.
                 if (opModeSetts.ACL_AP.Policy.matches("ALLOW"))
                     opModeSetts.ACL_AP.Policy_int=1;
                 else
                     opModeSetts.ACL_AP.Policy_int=0;
                 
                 //Save spoof
                 ParseUtil.FormHexToMatrInt(this.jFormattedTextFieldSpoof.getText(),radioSetts.MAC_int, 6);
                 
                 // This line runs only if the spoof MAC above parsed. A malformed spoof address
                 // also leaves every WDS field unsaved.
                 if (this.jCheckBoxEnSPOOF.isSelected())
                     radioSetts.SpoofEnable=1;
                 else
                     radioSetts.SpoofEnable=0;
                 
                 ///////////////////////////////////////////////////////////////////
                 //////////////////////WDS ROUTER ////////////////////////////////
                 ///////////////////////////////////////////////////////////////////
                 opModeSetts.WDS_APS.WDS1= this.jTextFieldWDS1.getText();
                 // All peer strings are stored before any is parsed, so the text survives a parse
                 // failure.
                 opModeSetts.WDS_APS.WDS2= this.jTextFieldWDS2.getText();
                 opModeSetts.WDS_APS.WDS3= this.jTextFieldWDS3.getText();
                 opModeSetts.WDS_APS.WDS4= this.jTextFieldWDS4.getText();
                 opModeSetts.WDS_APS.WDS5= this.jTextFieldWDS5.getText();
                 opModeSetts.WDS_APS.WDS6= this.jTextFieldWDS6.getText();
                 opModeSetts.WDS_APS.WDS7= this.jTextFieldWDS7.getText();
                 opModeSetts.WDS_APS.WDS8= this.jTextFieldWDS8.getText();
                 opModeSetts.WDS_APS.WDS9= this.jTextFieldWDS9.getText();
                 opModeSetts.WDS_APS.WDS10= this.jTextFieldWDS10.getText();
                 
                 //Parse MacAddresses
                 try
                 {
                     // One malformed address skips the remaining parses, and those entries keep
                     // their old int values. The enable flags below are still saved.
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS1, opModeSetts.WDS_APS.WDS1_int, 6);
                     if (opModeSetts.WDS_APS.WDS1_int[0]==0)
                     {
                     }
                     
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS2, opModeSetts.WDS_APS.WDS2_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS3, opModeSetts.WDS_APS.WDS3_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS4, opModeSetts.WDS_APS.WDS4_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS5, opModeSetts.WDS_APS.WDS5_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS6, opModeSetts.WDS_APS.WDS6_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS7, opModeSetts.WDS_APS.WDS7_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS8, opModeSetts.WDS_APS.WDS8_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS9, opModeSetts.WDS_APS.WDS9_int, 6);
                     ParseUtil.FormHexToMatrInt(opModeSetts.WDS_APS.WDS10, opModeSetts.WDS_APS.WDS10_int, 6);
                    
                 }
                 
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
                 
                 
                 opModeSetts.WDS_APS.WDS1enable= this.jCheckBoxWDS1.isSelected();
                 opModeSetts.WDS_APS.WDS2enable= this.jCheckBoxWDS2.isSelected();
                 opModeSetts.WDS_APS.WDS3enable= this.jCheckBoxWDS3.isSelected();
                 opModeSetts.WDS_APS.WDS4enable= this.jCheckBoxWDS4.isSelected();
                 opModeSetts.WDS_APS.WDS5enable= this.jCheckBoxWDS5.isSelected();
                 opModeSetts.WDS_APS.WDS6enable= this.jCheckBoxWDS6.isSelected();
                 opModeSetts.WDS_APS.WDS7enable= this.jCheckBoxWDS7.isSelected();
                 opModeSetts.WDS_APS.WDS8enable= this.jCheckBoxWDS8.isSelected();
                 opModeSetts.WDS_APS.WDS9enable= this.jCheckBoxWDS9.isSelected();
                 opModeSetts.WDS_APS.WDS10enable= this.jCheckBoxWDS10.isSelected(); 
                   }
        catch(Exception ex)
        {
            // Logs and mails the exception. Whatever was written before the failure stays written.
            WlessLogger.LogAndMail(ex);
        }
         
        
    }
    
    }
