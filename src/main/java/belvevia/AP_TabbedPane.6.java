package belvevia;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionListener;

/**
 * Edit fields for one interface plus the device-wide gateway, DNS and forwarding settings of the
 * device at localdevID. SaveSetts writes them back and BuildSNMP_IfaceFrame encodes them.
 */
public class AP_TabbedPane
   implements TreeSelectionListener {

    /**
     * The same array is returned by every SaveSetts call, so it keeps the previous values when the
     * main IP is unchanged.
     */
    int[]         newMainIP = new int[4];

    /**
     * SaveSetts writes the per-interface fields into this object.
     */
    NetIface      CurrentSelIface = new NetIface();
    
    JTextField    jTextIP1 = new JTextField();
    JTextField    jTextIP2 = new JTextField();
    JTextField    jTextIP3 = new JTextField();
    JTextField    jTextIP4 = new JTextField();

    JTextField    jTextSub4 = new JTextField();
    JTextField    jTextSub1 = new JTextField();
    JTextField    jTextSub2 = new JTextField();
    JTextField    jTextSub3 = new JTextField();

    JCheckBox     jCheckBoxEnableIface = new JCheckBox();

    static   int         localdevID = -1;   // The ID of the active device

    JTextField    jTextIP_ptp4 = new JTextField();
    JTextField    jTextIP_ptp1 = new JTextField();
    JTextField    jTextIP_ptp2 = new JTextField();
    JTextField    jTextIP_ptp3 = new JTextField();
    /**
     * MAC octets are entered as hex text; SaveSetts keeps both the text and the integer value.
     */
    JTextField    jText_MAC1 = new JTextField();
    JTextField    jText_MAC2 = new JTextField();
    JTextField    jText_MAC3 = new JTextField();
    JTextField    jText_MAC4 = new JTextField();
    JTextField    jText_MAC5 = new JTextField();
    JTextField    jText_MAC6 = new JTextField();
   
    JTextField    jTextDefGW3 = new JTextField();
    JTextField    jTextDefGW4 = new JTextField();
    JTextField    jTextDefGW2 = new JTextField();
    JTextField    jTextDefGW1 = new JTextField();
    JCheckBox     jCheckBoxIPFWD = new JCheckBox();
    /**
     * DNS1 to DNS4 hold the first server, and DNS5 to DNS8 the second.
     */
    JTextField    jTextDNS1 = new JTextField();
    JTextField    jTextDNS2 = new JTextField();
    JTextField    jTextDNS3 = new JTextField();
    JTextField    jTextDNS4 = new JTextField();
    JTextField    jTextDNS5 = new JTextField();
    JTextField    jTextDNS6 = new JTextField();
    JTextField    jTextDNS7 = new JTextField();
    JTextField    jTextDNS8 = new JTextField();
    JCheckBox     jCheckBoxMacSpoof = new JCheckBox();
    JCheckBox     jCheckBoxSTPEn = new JCheckBox();
 



 /**
  * Serialises the device's net settings into MainBuffer, one value per char. The order is: total
  * interface count, gateway, IP_FWD, optional DNS, then each main interface followed by its slaves
  * and then its virtuals. Returns the frame length.
  */
 int BuildSNMP_IfaceFrame( char[] MainBuffer )
       {
       try {

        // SNMP Interface Frame Creation
        int        k, j, i;
        // Header of 1+4+1+8 = 14 slots, then 42 per record: at most (5000-14)/42 = 118 records in
        // total before an index exception.
        int[]      LocalBuffer = new int[5000];
        int        BuffIndex = 0;
        NetIface   SelIface = new NetIface();
        NetSettings    NetSets = new NetSettings();
        
        NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
      
        int InitSize;
        int SizeOfSlaveIface;
        int SizeOfVirtualIface;
        int TotalIfaceCounter = 0;
        int TestIndex = 0;

        // a) set counter of interfaces
        BuffIndex = BuffIndex+1;  // leave the first slot for total iface counter

        // b) put in frame the default gateway
        for (k=0; k<4; k++)
          LocalBuffer[BuffIndex++] = (int)NetSets.GW_char[k];
        
        // c) put in frame the IP_FWD flag
        if ( NetSets.IP_FWD )  LocalBuffer[BuffIndex++] = 1;
        else  LocalBuffer[BuffIndex++] = 0; 
        
        // d) put in frame the DNS settings
        if (IkarusStaticConf.DNS_ENABLE==true)  {
           
          // The frame is 8 slots shorter when DNS_ENABLE is off, so the reader must use the same
          // setting.
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = NetSets.DNS1_char[k];
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = NetSets.DNS2_char[k]; 
          }
        
        // e) read Main Interfaces from Interfaces vector
        for (i=0; i<NetSets.Ifaces.size(); i++)  {
          
          // Reset for every main interface; MainIfaceCounter is always 1 here.
          int MainIfaceCounter = 0;
          int SlaveIfaceCounter = 0;
          int VirtuaIfaceCounter = 0;
          int SlaveIfaceIndex = 0;
          int VirtualIfaceIndex = 0;
          int IfaceSize;

          int IndexSizeOfIfaceStruct = BuffIndex;

          MainIfaceCounter++;
          InitSize = BuffIndex;
          BuffIndex = BuffIndex + 2;  // keep 2 bytes for total iface size

          SelIface = (NetIface)(NetSets.Ifaces.get(i));
          char[]     IfaceName = new char[16];
          IfaceName = SelIface.IfaceName.toCharArray();
          for (k=0; k<IfaceName.length; k++)
            LocalBuffer[BuffIndex++] = (int)IfaceName[k];
          // The net advance for the name is always 16 slots. Unused slots stay 0 because
          // LocalBuffer is freshly allocated.
          BuffIndex = BuffIndex + 16-IfaceName.length;
          
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
          for (k=0; k<4; k++)
            LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
          LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
          for (k=0; k<6; k++)
            LocalBuffer[BuffIndex++] = SelIface.MAC_int[k];
          if (SelIface.status)  LocalBuffer[BuffIndex++] = 1;
          else  LocalBuffer[BuffIndex++] = 0;
          LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
          LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
          
          // The virtual count slot comes before the slave count slot. Both are filled only after
          // the child records are written.
          VirtualIfaceIndex = BuffIndex++;
          SlaveIfaceIndex = BuffIndex++;

          // The size counts its own two size slots and the record's fields but not the slave or
          // virtual records that follow. A main record is always 2+16+4+4+4+1+6+1+1+1+2 = 42
          // slots. The high byte goes first, so 42 is stored as 0 then 42.
          IfaceSize = BuffIndex-InitSize;
          LocalBuffer[IndexSizeOfIfaceStruct+1] = IfaceSize % 0x0100;
          LocalBuffer[IndexSizeOfIfaceStruct]   = IfaceSize >> 0x0008;

          // f) read Slave Interfaces from Interface.Slave_ifaces vector

          for (j=0; j<((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.size(); j++)  {
           
           SlaveIfaceCounter++;
           InitSize = BuffIndex;
           SizeOfSlaveIface = 0;
           BuffIndex = BuffIndex + 2;  // keep 2 bytes for total iface size

           SelIface = (NetIface)(((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.get(j));
           char[]     SlaveIfaceName = new char[16];
           SlaveIfaceName = SelIface.IfaceName.toCharArray();
           for (k=0; k<SlaveIfaceName.length; k++)
              LocalBuffer[BuffIndex++] = (int)SlaveIfaceName[k];
           BuffIndex = BuffIndex + 16-SlaveIfaceName.length;
          
           for (k=0; k<4; k++)  {
              TestIndex = BuffIndex;
              LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
              }
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
           LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
           for (k=0; k<6; k++)
              LocalBuffer[BuffIndex++] = SelIface.MAC_int[k];
           if (SelIface.status)  LocalBuffer[BuffIndex++] = 1;
           else  LocalBuffer[BuffIndex++] = 0;
           LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
           LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
           // Slave and virtual records reuse the 42-slot layout with both count slots set to 0, so
           // every record can be read the same way.
           LocalBuffer[BuffIndex++] = 0;
           LocalBuffer[BuffIndex++] = 0;

           SizeOfSlaveIface = BuffIndex-InitSize;
           LocalBuffer[InitSize+1] = SizeOfSlaveIface % 0x0100;
           LocalBuffer[InitSize]   = SizeOfSlaveIface >> 0x0008;
           }
          LocalBuffer[SlaveIfaceIndex] = SlaveIfaceCounter;
          
          // g) read VIRTUAL Interfaces from Interface.Virtual_ifaces vector
          
          for (j=0; j<((NetIface)(NetSets.Ifaces.get(i))).VirtualIfaces.size(); j++)  {
           
           VirtuaIfaceCounter++;
           InitSize = BuffIndex;
           SizeOfVirtualIface = 0;
           BuffIndex = BuffIndex + 2;  // keep 2 bytes for total iface size

           SelIface = (NetIface)(((NetIface)(NetSets.Ifaces.get(i))).VirtualIfaces.get(j));
           char[]     VirtualIfaceName = new char[16];
           VirtualIfaceName = SelIface.IfaceName.toCharArray();
           for (k=0; k<VirtualIfaceName.length; k++)
              LocalBuffer[BuffIndex++] = (int)VirtualIfaceName[k];
           BuffIndex = BuffIndex + 16-VirtualIfaceName.length;
          
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
           for (k=0; k<4; k++)
              LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
           LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
           for (k=0; k<6; k++)
              LocalBuffer[BuffIndex++] = SelIface.MAC_int[k];
           if (SelIface.status)  LocalBuffer[BuffIndex++] = 1;
           else  LocalBuffer[BuffIndex++] = 0;
           LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
           LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
           LocalBuffer[BuffIndex++] = 0;
           LocalBuffer[BuffIndex++] = 0;

           SizeOfVirtualIface = BuffIndex-InitSize;
           LocalBuffer[InitSize+1] = SizeOfVirtualIface % 0x0100;
           LocalBuffer[InitSize]   = SizeOfVirtualIface >> 0x0008;
           }
          LocalBuffer[SlaveIfaceIndex] = SlaveIfaceCounter;
          LocalBuffer[VirtualIfaceIndex] = VirtuaIfaceCounter; 

          TotalIfaceCounter = TotalIfaceCounter + MainIfaceCounter +
                              SlaveIfaceCounter + VirtuaIfaceCounter;
          }

         // The count includes main, slave and virtual interfaces, and is known only after all
         // records are written.
         LocalBuffer[0] = TotalIfaceCounter;
        
         // Copies exactly the frame length; MainBuffer must hold at least that many chars.
         for (i=0; i<BuffIndex; i++) MainBuffer[i] = (char)(LocalBuffer[i]); 
         return (BuffIndex);
        
         }
        catch (Exception ex)
          { WlessLogger.LogAndMail(ex);
            // A valid frame is at least 6 slots (counter, gateway, flag), so 0 signals failure.
            // This includes localdevID being -1 and MainBuffer being too short; in the second case
            // MainBuffer is already partly written.
            return (0);
          }
        
    }


  /**
   * Puts every field back to "0" and clears every checkbox, including those for the device-wide
   * settings.
   */
  public void resetIfaceFields()
     {
     try {
        
        jTextDNS1.setText("0");
        jTextDNS2.setText("0");
        jTextDNS3.setText("0");
        jTextDNS4.setText("0");
        jTextDNS5.setText("0");
        jTextDNS6.setText("0");
        jTextDNS7.setText("0");
        jTextDNS8.setText("0");
    
        jTextIP1.setText("0");
        jTextIP2.setText("0");
        jTextIP3.setText("0");
        jTextIP4.setText("0");
    
        jTextSub1.setText("0");
        jTextSub2.setText("0");
        jTextSub3.setText("0");
        jTextSub4.setText("0");
    
        jTextIP_ptp1.setText("0");
        jTextIP_ptp2.setText("0");
        jTextIP_ptp3.setText("0");
        jTextIP_ptp4.setText("0");
    
        jText_MAC1.setText("0");
        jText_MAC2.setText("0");
        jText_MAC3.setText("0");
        jText_MAC4.setText("0");
        jText_MAC5.setText("0");
        jText_MAC6.setText("0");
        jCheckBoxMacSpoof.setSelected(false);
        jCheckBoxSTPEn.setSelected(false);
   
        jTextDefGW1.setText("0");
        jTextDefGW2.setText("0");
        jTextDefGW3.setText("0");
        jTextDefGW4.setText("0");
   
        jCheckBoxIPFWD.setSelected(false);
    
        jCheckBoxEnableIface.setSelected(false);
        }
     catch (Exception ex)
       { WlessLogger.LogAndMail(ex); }
 }


  /**
   * Set when the main IP changes and never cleared in this class.
   */
  public static String NewIP;
  public static boolean modifIP = false;

  // Stores the edited settings into the device's net settings and the selected
  // interface. It returns the 4 bytes of the new main IP address, which are only
  // filled in when the device's main IP address has been changed.
  public int[]  SaveSetts( String PrevIP )
     { 
       try {

         Integer newM;
         newM = new Integer (0);
         
         String modifiedIP = new String();
         // Dotted text built from the four octet fields, used only for the main-IP comparison.
         modifiedIP = jTextIP1.getText().trim();
         modifiedIP = modifiedIP.concat(".");
         modifiedIP = modifiedIP.concat(jTextIP2.getText().trim());
         modifiedIP = modifiedIP.concat(".");
         modifiedIP = modifiedIP.concat(jTextIP3.getText().trim());
         modifiedIP = modifiedIP.concat(".");
         modifiedIP = modifiedIP.concat(jTextIP4.getText().trim());
         
         NetSettings NetSets = new NetSettings();
         NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).netSettings;
         AP AP_temp = ((NetDevice)(BelveVia_MainFrame.DevVector.get(localdevID))).AccessPoint;
         boolean mainIP = false;
         
         // check if device's main IP has been changed
         if (  (PrevIP.matches(NetSets.IP_Address)) &&
               (!modifiedIP.matches(NetSets.IP_Address)) &&
               (!modifiedIP.matches("0.0.0.0")) )   {
   OptionDialog.ok( "You have changed the main IP address of the device\nfrom "
                    +PrevIP+" to "+modifiedIP );
           NewIP = modifiedIP;
           modifIP = true;
           // A non-numeric octet throws here, before any setting below is stored. The outer
           // handler logs it and returns the array partly overwritten, after the dialog has
           // already been shown.
           newMainIP[0] = Integer.parseInt(jTextIP1.getText().trim());
           newMainIP[1] = Integer.parseInt(jTextIP2.getText().trim());
           newMainIP[2] = Integer.parseInt(jTextIP3.getText().trim());
           newMainIP[3] = Integer.parseInt(jTextIP4.getText().trim());

           // Visual update of the modified node
           AP_temp.AP_Graphic.setToolTipText("IP:"+modifiedIP
                                                       +"\nalias:"
                                                       +AP_temp.AP_Graphic.alias);
           
           mainIP = true;
           }
         
         try  {
              
            // Any NumberFormatException below is swallowed by the empty handler. Fields parsed
            // before the bad entry are stored and the rest keep their old values. A bad gateway
            // octet therefore saves nothing, while a bad MAC-flag-free subnet octet leaves the
            // gateway, DNS and IP already updated.
            NetSets.GW_char[0] = Integer.parseInt(jTextDefGW1.getText().trim());
            NetSets.GW_char[1] = Integer.parseInt(jTextDefGW2.getText().trim());
            NetSets.GW_char[2] = Integer.parseInt(jTextDefGW3.getText().trim());
            NetSets.GW_char[3] = Integer.parseInt(jTextDefGW4.getText().trim());
            
            // DNS fields are read only under the same flag that puts them in the frame.
            if (IkarusStaticConf.DNS_ENABLE==true)  {
               NetSets.DNS1_char[0] = Integer.parseInt(jTextDNS1.getText().trim());
               NetSets.DNS1_char[1] = Integer.parseInt(jTextDNS2.getText().trim());
               NetSets.DNS1_char[2] = Integer.parseInt(jTextDNS3.getText().trim());
               NetSets.DNS1_char[3] = Integer.parseInt(jTextDNS4.getText().trim());
               NetSets.DNS2_char[0] = Integer.parseInt(jTextDNS5.getText().trim());
               NetSets.DNS2_char[1] = Integer.parseInt(jTextDNS6.getText().trim());
               NetSets.DNS2_char[2] = Integer.parseInt(jTextDNS7.getText().trim());
               NetSets.DNS2_char[3] = Integer.parseInt(jTextDNS8.getText().trim());
               }

            // Read before any interface field, so it is kept even if a later field fails to parse.
            NetSets.IP_FWD = jCheckBoxIPFWD.isSelected();

            CurrentSelIface.IP_Address_int[0] = Integer.parseInt(jTextIP1.getText().trim());
            CurrentSelIface.IP_Address_int[1] = Integer.parseInt(jTextIP2.getText().trim());
            CurrentSelIface.IP_Address_int[2] = Integer.parseInt(jTextIP3.getText().trim());
            CurrentSelIface.IP_Address_int[3] = Integer.parseInt(jTextIP4.getText().trim());
            CurrentSelIface.Subnet_int[0]     = Integer.parseInt(jTextSub1.getText().trim());
            CurrentSelIface.Subnet_int[1]     = Integer.parseInt(jTextSub2.getText().trim());
            CurrentSelIface.Subnet_int[2]     = Integer.parseInt(jTextSub3.getText().trim());
            CurrentSelIface.Subnet_int[3]     = Integer.parseInt(jTextSub4.getText().trim());
            CurrentSelIface.IP_ptp_int[0]     = Integer.parseInt(jTextIP_ptp1.getText().trim());
            CurrentSelIface.IP_ptp_int[1]     = Integer.parseInt(jTextIP_ptp2.getText().trim());
            CurrentSelIface.IP_ptp_int[2]     = Integer.parseInt(jTextIP_ptp3.getText().trim());
            CurrentSelIface.IP_ptp_int[3]     = Integer.parseInt(jTextIP_ptp4.getText().trim());
            
            // MAC spoofing flag and STP enable flag configuration
            if (jCheckBoxMacSpoof.isSelected()==true)
              CurrentSelIface.EnableSpoofing = 1;
            else CurrentSelIface.EnableSpoofing = 0;
        
            if (jCheckBoxSTPEn.isSelected()==true)
              CurrentSelIface.EnableSTP = 1;
            else CurrentSelIface.EnableSTP = 0;
        
            // HEX MAC representation configuration
            // NetIface deals with the integer value of HEX number
            int jText_MAC1_int, jText_MAC2_int, jText_MAC3_int,
                jText_MAC4_int, jText_MAC5_int, jText_MAC6_int;
            jText_MAC1_int = ParseUtil.HexToInt(jText_MAC1.getText().trim());
            jText_MAC2_int = ParseUtil.HexToInt(jText_MAC2.getText().trim());
            jText_MAC3_int = ParseUtil.HexToInt(jText_MAC3.getText().trim());
            jText_MAC4_int = ParseUtil.HexToInt(jText_MAC4.getText().trim());
            jText_MAC5_int = ParseUtil.HexToInt(jText_MAC5.getText().trim());
            jText_MAC6_int = ParseUtil.HexToInt(jText_MAC6.getText().trim());
            CurrentSelIface.MAC_int[0] = jText_MAC1_int;
            CurrentSelIface.MAC_int[1] = jText_MAC2_int;
            CurrentSelIface.MAC_int[2] = jText_MAC3_int;
            CurrentSelIface.MAC_int[3] = jText_MAC4_int;
            CurrentSelIface.MAC_int[4] = jText_MAC5_int;
            CurrentSelIface.MAC_int[5] = jText_MAC6_int;
            CurrentSelIface.MAC1_HEX = jText_MAC1.getText().trim();
            CurrentSelIface.MAC2_HEX = jText_MAC2.getText().trim();
            CurrentSelIface.MAC3_HEX = jText_MAC3.getText().trim();
            CurrentSelIface.MAC4_HEX = jText_MAC4.getText().trim();
            CurrentSelIface.MAC5_HEX = jText_MAC5.getText().trim();
            CurrentSelIface.MAC6_HEX = jText_MAC6.getText().trim();
        
            // This part handles the interface status checkbox
            if ( (jCheckBoxEnableIface.isSelected()) &&
                 (CurrentSelIface.GHOST!=true) )
              CurrentSelIface.status = true;
            else CurrentSelIface.status = false;
            }
         catch (NumberFormatException nfex)
           {}
               
        }
       catch (Exception ex)
         { WlessLogger.LogAndMail(ex); }
      return(newMainIP);
   }


}
