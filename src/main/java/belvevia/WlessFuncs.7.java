package belvevia;

import java.util.ArrayList;

import javax.swing.JComboBox;

public class WlessFuncs {
    
    public void ParseGetCC_new(JComboBox jComboBoxCountryCode)
    {
        WlessCountryCode WlessCC = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC;
        
        try
        {
            // Payload starts 10 bytes into RxBuffer. If BytesRec is below 10, the array size is
            // negative and the throw lands in the catch block below.
            char[] BufferCopyChar = new char[ICP.BytesRec-10];
            byte[] BufferCopyByte = new byte[ICP.BytesRec-10];
            
            for(int i=0; i<ICP.BytesRec-10; i++) BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
            for(int i=0; i<ICP.BytesRec-10; i++) BufferCopyByte[i] = ICP.RxBuffer[i+10];
            
            // Lists are cleared before parsing. A payload that fails early therefore leaves empty
            // lists, not the previous country's.
            WlessCC.ResetLists();
            
            ArrayList CurrentChannelList=null;
            ArrayList CurrentFreqList=null;
            
            //parse country code
            int CountryCode=0;
            // Country code is big-endian, unlike the entries that follow: bytes 0x03,0x48 give
            // 3*256 + 72 = 840.
            CountryCode = (BufferCopyByte[0]&0xff) *256;
            CountryCode+= (BufferCopyByte[1]&0xff);   
            
            //store it
            WlessCountryCode.CountryCode = CountryCode;
            
            //GUI: set country code combobox
            String CN = CountryCodes.GetCountryName(CountryCode);
            // A failed selection in the country combobox is ignored, so parsing still goes on.
            try{jComboBoxCountryCode.setSelectedItem(CN);}catch(Exception E){;}            
            
            // The header must be 255 followed by a known type code. Otherwise CurrentChannelList
            // stays null, the first add throws, and the lists stay empty after ResetLists.
            if((BufferCopyByte[2]&0xff)==255)
            {
                switch((BufferCopyByte[3]&0xff))
                {
                    case 210:
                        CurrentChannelList = WlessCC.A_Channel;
                        CurrentFreqList = WlessCC.A_Freq;
                        break;
                    case 230:   //TA
                        CurrentChannelList = WlessCC.TurboA_Channel;
                        CurrentFreqList = WlessCC.TurboA_Freq;
                        break;
                    case 240:   //TG
                        CurrentChannelList = WlessCC.TurboG_Channel;
                        CurrentFreqList = WlessCC.TurboG_Freq;
                        break;
                    case 220:
                        CurrentChannelList = WlessCC.BG_Channel;
                        CurrentFreqList = WlessCC.BG_Freq;
                        break;
                }
            }
            
            // Entries always start at byte 4, whether or not the header marker was recognised.
            int BuffIndex = 4;
            
            //parse entries until the buffer runs out (ends in an exception)
            while(true)
            {
                String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                // Re-checked on every entry. The old layout is 3 bytes per entry (1-byte channel,
                // 2-byte frequency) and the new layout is 4 (2-byte channel, 2-byte frequency).
                // Reading with the wrong width shifts every later entry.
                if(ParseUtil.WRAP_120(FW))   //old NICs
                {
                    //channel
                    CurrentChannelList.add(new String(Integer.toString(BufferCopyByte[BuffIndex++]&0xff))); //1 byte

                    //freq
                    int Freq = (BufferCopyByte[BuffIndex++]&0xff);
                    // Frequency is little-endian, low byte first: bytes 0x14,0x14 give 20 + 20*256
                    // = 5140.
                    Freq+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentFreqList.add(new String(Integer.toString(Freq)));  
                }
                else    //new NICs
                {
                    //channel
                    int Chan = (BufferCopyByte[BuffIndex++]&0xff);
                    Chan+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentChannelList.add(new String(Integer.toString(Chan))); //2 byte
                    
                    //freq
                    int Freq = (BufferCopyByte[BuffIndex++]&0xff);
                    Freq+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentFreqList.add(new String(Integer.toString(Freq)));
                    
                }    
                
                //next if another type of physical
                if((BufferCopyByte[BuffIndex]&0xff)==255)
                {
                    switch((BufferCopyByte[BuffIndex+1]&0xff))
                    {
                        case 210:
                            CurrentChannelList = WlessCC.A_Channel;
                            CurrentFreqList = WlessCC.A_Freq;
                            BuffIndex+=2;
                            break;
                        case 230:   //TA
                            CurrentChannelList = WlessCC.TurboA_Channel;
                            CurrentFreqList = WlessCC.TurboA_Freq;
                            BuffIndex+=2;
                            break;
                        case 240:   //TG
                            CurrentChannelList = WlessCC.TurboG_Channel;
                            CurrentFreqList = WlessCC.TurboG_Freq;
                            BuffIndex+=2;
                            break;
                        case 220:
                            CurrentChannelList = WlessCC.BG_Channel;
                            CurrentFreqList = WlessCC.BG_Freq;
                            BuffIndex+=2;
                            break;
                    }
                }                
            }
        }
        catch(Exception exc)
        {
            try{
                // Runs after every parse. The step is the gap between the first two A frequencies,
                // e.g. "5180" and "5200" give "20". If A has fewer than two entries, the step
                // comes from the first two B/G frequencies instead.
                WlessTabNew.CC_Step = Integer.toString(Integer.parseInt((String)WlessCC.A_Freq.get(1))-Integer.parseInt((String)WlessCC.A_Freq.get(0)));
                WlessTabVap.CC_Step = WlessTabNew.CC_Step; //set global step value for VAP panes
            }catch(Exception E){
                WlessTabNew.CC_Step = Integer.toString(Integer.parseInt((String)WlessCC.BG_Freq.get(1))-Integer.parseInt((String)WlessCC.BG_Freq.get(0)));
                WlessTabVap.CC_Step = WlessTabNew.CC_Step; //set global step value for VAP panes
            }
           ParseUtil.debug("WlessTabNew.CC_Step="+WlessTabNew.CC_Step);
           return;
        }
    }
            
    public void ParseGetCC_900(JComboBox jComboBoxCountryCode)
    {
        WlessCountryCode WlessCC = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC;
        
        try
        {
            char[] BufferCopyChar = new char[ICP.BytesRec-10];
            byte[] BufferCopyByte = new byte[ICP.BytesRec-10];
            
            for(int i=0; i<ICP.BytesRec-10; i++) BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
            for(int i=0; i<ICP.BytesRec-10; i++) BufferCopyByte[i] = ICP.RxBuffer[i+10];

            WlessCC.ResetLists();
            
            ArrayList CurrentChannelList=null;
            ArrayList CurrentFreqList=null;

            //parsing model of 900 mod
            int BuffIndex=0;
            
            // Layout here is a 2-byte country code, a 1-byte step, then the 255 marker and type
            // code, then entries.
            int CountryCode = (BufferCopyByte[BuffIndex++]&0xff) *256;      //GEO region, std country code in this case
            CountryCode+= (BufferCopyByte[BuffIndex++]&0xff);
            
            //Freq Step Bytes
            int step = BufferCopyByte[BuffIndex++]&0xff;
            // A zero step byte means the NIC sent no step. 20 is used so the VAP panes never get a
            // zero step.
            if(step==0) step=20;  //if NIC does not transmit, default to 20
            WlessTabNew.CC_Step = Integer.toString(step);            
            WlessTabVap.CC_Step = WlessTabNew.CC_Step; //set global step value for VAP panes

            //store it
            WlessCountryCode.CountryCode = CountryCode;            
            
            //GUI: set country code combobox
            String CN = CountryCodes.GetCountryName(CountryCode);
            try{jComboBoxCountryCode.setSelectedItem(CN);}catch(Exception E){;}    
            
            //Physical Mode
            if((BufferCopyByte[BuffIndex++]&0xff)==255)
            {
                switch((BufferCopyByte[BuffIndex++]&0xff))
                {
                    case 210:
                        CurrentChannelList = WlessCC.A_Channel;
                        CurrentFreqList = WlessCC.A_Freq;
                        break;
                    case 230:   //TA
                        CurrentChannelList = WlessCC.TurboA_Channel;
                        CurrentFreqList = WlessCC.TurboA_Freq;
                        break;
                    case 240:   //TG
                        CurrentChannelList = WlessCC.TurboG_Channel;
                        CurrentFreqList = WlessCC.TurboG_Freq;
                        break;
                    case 220:
                        CurrentChannelList = WlessCC.BG_Channel;
                        CurrentFreqList = WlessCC.BG_Freq;
                        break;
                    case 250:
                        CurrentChannelList = WlessCC.B900_Channel;
                        CurrentFreqList = WlessCC.B900_Freq;
                        break;
                    case 253:
                        CurrentChannelList = WlessCC.B3_Channel;
                        CurrentFreqList = WlessCC.B3_Freq;
                        break;
                    case 254:
                        CurrentChannelList = WlessCC.B4_Channel;
                        CurrentFreqList = WlessCC.B4_Freq;
                        break;
                    }
            }                     
            
            //parse entries until the buffer runs out (ends in an exception)
            while(true)
            {
                String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if(ParseUtil.WRAP_120(FW))   //old NICs
                {
                    //channel
                    CurrentChannelList.add(new String(Integer.toString(BufferCopyByte[BuffIndex++]&0xff))); //1 byte

                    //freq
                    int Freq = (BufferCopyByte[BuffIndex++]&0xff);
                    Freq+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentFreqList.add(new String(Integer.toString(Freq)));  
                }
                else    //new NICs
                {
                    //channel
                    int Chan = (BufferCopyByte[BuffIndex++]&0xff);
                    Chan+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentChannelList.add(new String(Integer.toString(Chan))); //2 byte
                    
                    //freq
                    int Freq = (BufferCopyByte[BuffIndex++]&0xff);
                    Freq+=(BufferCopyByte[BuffIndex++]&0xff)*256;
                    CurrentFreqList.add(new String(Integer.toString(Freq)));
                    
                }    
                
                //next if another type of physical
                if((BufferCopyByte[BuffIndex]&0xff)==255)
                {
                    switch((BufferCopyByte[BuffIndex+1]&0xff))
                    {
                        case 210:
                            CurrentChannelList = WlessCC.A_Channel;
                            CurrentFreqList = WlessCC.A_Freq;
                            BuffIndex+=2;
                            break;
                        case 230:   //TA
                            CurrentChannelList = WlessCC.TurboA_Channel;
                            CurrentFreqList = WlessCC.TurboA_Freq;
                            BuffIndex+=2;
                            break;
                        case 240:   //TG
                            CurrentChannelList = WlessCC.TurboG_Channel;
                            CurrentFreqList = WlessCC.TurboG_Freq;
                            BuffIndex+=2;
                            break;
                        case 220:
                            CurrentChannelList = WlessCC.BG_Channel;
                            CurrentFreqList = WlessCC.BG_Freq;
                            BuffIndex+=2;
                            break;
                        case 250:
                            CurrentChannelList = WlessCC.B900_Channel;
                            CurrentFreqList = WlessCC.B900_Freq;
                            BuffIndex+=2;
                            break;
                        case 253:
                            CurrentChannelList = WlessCC.B3_Channel;
                            CurrentFreqList = WlessCC.B3_Freq;
                            BuffIndex+=2;
                            break;
                        case 254:
                            CurrentChannelList = WlessCC.B4_Channel;
                            CurrentFreqList = WlessCC.B4_Freq;
                            BuffIndex+=2;
                            break;
                    }                    
                }                
            }            
        }
        catch(Exception exc){
           ParseUtil.debug("WlessTabNew.CC_Step="+WlessTabNew.CC_Step);
           return;
        }
    }
   
    public void ParseGetCC(JComboBox jComboBoxCountryCode)
    {
        String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
        // WRAP_120 firmware is tested first. So, when reached from here, ParseGetCC_new serves
        // WRAP_220 firmware and all other firmware goes to ParseGetCC_900.
        if(ParseUtil.WRAP_120(FW))   //old NICs
            ParseGetCC_old(jComboBoxCountryCode);
        else if(ParseUtil.WRAP_220(FW))
            ParseGetCC_new(jComboBoxCountryCode);
        else
            ParseGetCC_900(jComboBoxCountryCode);
    }

    public static void transformChannelCombo(int PhysType, JComboBox jComboBoxChannel, JComboBox jComboBoxPhysical, String Iface, boolean freq)
    {
        if(Iface == null) return;
        // matches("") is true only for the empty string, so a blank interface name leaves the
        // combo untouched.
        if(Iface.matches("")) return;

        ArrayList B_Array=null; //g
        ArrayList A_Array=null;
        ArrayList TG_Array=null; //turbo g
        ArrayList TA_Array=null;
        ArrayList B900_Array=null; //900 mod
        ArrayList B3_Array=null; //new NICs
        ArrayList B4_Array=null; //new NICs
        
        // The index is saved before the combo is cleared and re-applied after refilling. If the
        // new list is shorter, the selection fails silently, which the catch at line 395 allows
        // for.
        int SelIndex = jComboBoxChannel.getSelectedIndex();
        jComboBoxChannel.removeAllItems();
        
        //check transition
        if(CheckPhysicalCombat(PhysType, Iface)==-1) //-1:invalid transition
        {
            OptionDialog.ok("Selected Physical is not supported by NIC");
            PhysType = SetValidPhysical(Iface, jComboBoxPhysical);
            if(PhysType == -1) return;
        }
        //vendor 19 may also use other physicals with CC "ALL"
        if((CheckPhysicalCombat(PhysType, Iface)==-2)&&(IkarusStaticConf.VENDOR!=19))
        {
            OptionDialog.ok("Country Code \"ALL\" allows only A,B as physical");
            PhysType = SetValidPhysical(Iface, jComboBoxPhysical);
            if(PhysType == -1) return;
        }
        
        NetDevice MasterDev=null;
        try{
            MasterDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
        }
        catch(Exception exc){return;}        
        
        if(freq==false)
        {
            // For wlan interfaces, B and B+G use the hardware-capability list from the main frame
            // instead of the country-code list. All other physicals always use the country-code
            // lists.
            if(Iface.startsWith("wlan")) B_Array = BelveVia_MainFrame.BArrayChannel_Hard; //hardware capabilities
            else B_Array=MasterDev.WlessCC.BG_Channel;  //available for any slot
            A_Array=MasterDev.WlessCC.A_Channel;
            TA_Array=MasterDev.WlessCC.TurboA_Channel;
            TG_Array=MasterDev.WlessCC.TurboG_Channel;
            B900_Array=MasterDev.WlessCC.B900_Channel;
            B3_Array=MasterDev.WlessCC.B3_Channel;
            B4_Array=MasterDev.WlessCC.B4_Channel;
        }
        else
        {
            if(Iface.startsWith("wlan")) B_Array = BelveVia_MainFrame.BArrayFreq_Hard; //hardware capabilities
            else B_Array=MasterDev.WlessCC.BG_Freq;  //available for any slot
            A_Array=MasterDev.WlessCC.A_Freq;
            TA_Array=MasterDev.WlessCC.TurboA_Freq;
            TG_Array=MasterDev.WlessCC.TurboG_Freq;
            B900_Array=MasterDev.WlessCC.B900_Freq;
            B3_Array=MasterDev.WlessCC.B3_Freq;
            B4_Array=MasterDev.WlessCC.B4_Freq;
        }        
        
        //transform combo based on requested physical
        try
        {
            // PhysType 0 disables the combo. Types 2 and 3 share the B list, and unknown types
            // leave the combo empty but enabled state unchanged.
            switch(PhysType)
            {
                case 0:
                    jComboBoxChannel.setEnabled(false);
                    break;
                case 1:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<A_Array.size(); i++) jComboBoxChannel.addItem(A_Array.get(i));
                    break;
                case 4:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<TA_Array.size(); i++) jComboBoxChannel.addItem(TA_Array.get(i));
                    break;
                case 2:
                case 3: //b+g
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<B_Array.size(); i++) jComboBoxChannel.addItem(B_Array.get(i));
                    break;
                case 5:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<TG_Array.size(); i++) jComboBoxChannel.addItem(TG_Array.get(i));
                    break;    
                case 6: //900 mod support 
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<B900_Array.size(); i++) jComboBoxChannel.addItem(B900_Array.get(i));
                    break;
                case 7:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<B3_Array.size(); i++) jComboBoxChannel.addItem(B3_Array.get(i));
                    break;    
                case 8:
                    jComboBoxChannel.setEnabled(true);
                    for(int i=0; i<B4_Array.size(); i++) jComboBoxChannel.addItem(B4_Array.get(i));
                    break;
            }
       
            try{jComboBoxChannel.setSelectedIndex(SelIndex);}catch(Exception e){;}
            
        }catch(Exception E){
            WlessLogger.LogAndMail(E);     
        }
    }   
    
    public static int SetValidPhysical(String SelectedIfaceName, JComboBox jComboBoxPhysical)
    {
        NetIface SelIface=null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
        if(SelIface==null) return -1; //null
        if(SelIface.WlessAdv.SupportedPhysical==0) return -1; //no physical supported

        // Returns -1 until at least 3 physical items are loaded, so selecting index 1 to 3 cannot
        // fail.
        if(jComboBoxPhysical.getItemCount()<3) return -1; //wait until loading combobox elements otherwise will result in excpetion
        
        // Bits are tested from lowest to highest, so the lowest supported bit wins. Bits 1 and 2
        // both select A. The combobox index equals the returned PhysType, so the physical combobox
        // must list its items in PhysType order.
        if((SelIface.WlessAdv.SupportedPhysical&1)>0)   //all
        {
            jComboBoxPhysical.setSelectedIndex(1);
            return 1;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&2)>0)   //a
        {
            jComboBoxPhysical.setSelectedIndex(1);
            return 1;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&4)>0)   //b        
        {
            jComboBoxPhysical.setSelectedIndex(2);
            return 2;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&8)>0)   //b+g        
        {
            jComboBoxPhysical.setSelectedIndex(3);
            return 3;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&16)>0)   //b_900        
        {
            jComboBoxPhysical.setSelectedIndex(6);
            return 6;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&32)>0)   //b3        
        {
            jComboBoxPhysical.setSelectedIndex(7);
            return 7;
        }
        else if((SelIface.WlessAdv.SupportedPhysical&64)>0)   //b4        
        {
            jComboBoxPhysical.setSelectedIndex(8);
            return 8;
        }
        return -1;
    }
    
    public static int CheckPhysicalCombat(int PhysType, String SelectedIfaceName)
    {
        NetIface SelIface=null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        // An unknown or null interface returns 0, which callers treat as a valid combination.
        if(SelectedIfaceName==null) return 0;
        SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
        if(SelIface==null) return 0;
        
        //check cc usual validity
        if(((SelIface.WlessAdv.SupportedPhysical&1)>0)) //all
        {
            // When the "all" bit is set, only A, B, B+G and 900 are accepted. Anything else
            // returns -2, which callers treat separately from -1.
            if((PhysType==1)||(PhysType==2)||(PhysType==3)||(PhysType==6)) return 0; //a b bg 900
            else return -2; //special case for CC
        }
        else if(SelIface.WlessAdv.SupportedPhysical == 0) return 0;
        
        switch(PhysType){
            // Turbo A is checked against the A bit and Turbo G against the B+G bit; there are no
            // separate turbo bits.
            case 1: //A
            case 4: //TA
                if((SelIface.WlessAdv.SupportedPhysical&2)>0) return 0; //A is supported by this NIC
                else return -1;     
            case 2: //B
                if((SelIface.WlessAdv.SupportedPhysical&4)>0) return 0; //B is supported by this NIC
                else return -1;
            case 3: //BG
            case 5: //TG
                if((SelIface.WlessAdv.SupportedPhysical&8)>0) return 0; //BG is supported by this NIC
                else return -1;
            case 6: //900           
                if((SelIface.WlessAdv.SupportedPhysical&16)>0) return 0; //900 is supported by this NIC
                else return -1;
            case 7: //B3           
                if((SelIface.WlessAdv.SupportedPhysical&32)>0) return 0; //B3 is supported by this NIC
                else return -1;
            case 8: //B4
                if((SelIface.WlessAdv.SupportedPhysical&64)>0) return 0; //B4 is supported by this NIC
                else return -1;
        }
        // PhysType 0 and any unlisted code are accepted.
        return 0;
    }

}
