package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class WlessTab extends JPanel {

    /**
     * Stays -1 until assigned. Every DevVector.get(localdevID) here depends on it being a valid
     * index.
     */
    static int localdevID = -1;
 
    SiteSurveyDlg SSD;
    SiteSurveyAlign SSDAlign;
    AssocStationsDlg ASD;
   
    Frame LocalParent;

    JComboBox jComboBoxSelIface = new JComboBox();
 
    JTextField jTextFieldClState = new JTextField();
    JProgressBar jProgressBarLink = new JProgressBar();
    JProgressBar jProgressBarRSSI = new JProgressBar();
    
    JTextField jTextFieldAdpState = new JTextField();
    JProgressBar jProgressBarRSSIAdp = new JProgressBar();
    JProgressBar jProgressBarLinkAdp = new JProgressBar();
    
    JProgressBar jProgressBarLinkRep = new JProgressBar();
    JTextField jTextFieldRepState = new JTextField();
    JProgressBar jProgressBarRSSIRep = new JProgressBar();
    
    /**
     * Sends a survey-list request for the selected interface without setting TimeOut, so the
     * header keeps its default.
     */
    public void SendSurveyRefresh(){

        try {
        	String SelectedIfaceName = new String();
            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            NetIface SelIface=null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            
            SelIface = RTF.GetIfByName( localdevID , SelectedIfaceName);
            if(SelIface == null) return;
            int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
            // Empties the list by removing the head numOfEntries times, so the reply handler
            // builds a fresh list.
            for(int i=0; i < numOfEntries; i++){
                SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
            }
            
            // The updater is installed before CommitCommand so it is in place when the reply
            // arrives. The status text depends on whether continuous scanning is toggled on.
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try{
                        ICP.CheckErrorStatus();
                        try {
                            ParseSurveyList();
                            if(SSD.jToggleSurveyRefr.isSelected())
                                AP_TabbedPane.UpdateStatusBar("Continuous scanning", true);
                            else AP_TabbedPane.UpdateStatusBar("", false);
                        } catch (ICP_Exception ex1) {
                            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
                        }
                    }
                    catch(ICP_Exception ex){                       
                        AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
                    }
                }
            };
            
            /* PAYLOAD PROCESSING */
            char[] Iface = SelectedIfaceName.toCharArray();
            // The name is copied one char per byte into a fixed 16-byte field, and unused bytes
            // stay zero as the terminator. A name longer than 16 chars throws, and the outer catch
            // logs it.
            byte[] IfaceByte = new byte[16];
            for(int i=0; i<Iface.length; i++){
                IfaceByte[i] = (byte) Iface[i];
            }
            
            /* HEADER PROCESSING */
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SurveyList;
            
            // Payload size is two bytes, low byte first: 16 gives 0x10, 0x00.
            Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xff00) >>> 8);
            
            if(NetSets.CommProt.CommitCommand(IfaceByte, Head)==null) return;
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
            return;
        }
    }

    void SurveyRefresh_actionPerformed(ActionEvent e) {
        try {
            // The table is cleared before the request, so it stays empty if the request fails.
            SSD.ClearTable();
            
            String SelectedIfaceName = new String();
            SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            NetIface SelIface=null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            
            SelIface = RTF.GetIfByName( localdevID , SelectedIfaceName);
            if(SelIface == null) return;
            int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
            for(int i=0; i < numOfEntries; i++){
                SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
            }
            
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try{
                        ICP.CheckErrorStatus();
                        try {
                            ParseSurveyList();
                            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieved succesfully", false);
                        } catch (ICP_Exception ex1) {
                            AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
                        }
                    }
                    catch(ICP_Exception ex){
                        AP_TabbedPane.UpdateStatusBar("Site Survey list retrieval failed", false);
                    }
                }
            };
        
            /* PAYLOAD PROCESSING */
            char[] Iface = SelectedIfaceName.toCharArray();
            byte[] IfaceByte = new byte[16];
            for(int i=0; i<Iface.length; i++){
                IfaceByte[i] = (byte) Iface[i];
            }
            
            /* HEADER PROCESSING */
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SurveyList;
            // This manual refresh sets TimeOut to 60000, unlike SendSurveyRefresh.
            Head.TimeOut = 60000;
            Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((IfaceByte.length & 0xff00) >>> 8);
            
            if(NetSets.CommProt.CommitCommand(IfaceByte, Head) == null) return;
            
            // The busy status is shown only when CommitCommand returned a non-null result.
            AP_TabbedPane.UpdateStatusBar("Retrieving Site Survey list", true);
            
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }
    void SurveyAlign_actionPerformed(ActionEvent e) {
        int SelRow = SSD.SurveyTable.getSelectedRow();
        int channel = 0;
        
        if(SelRow>=0){
            String Channel = (String) SSD.SSM.getValueAt(SelRow, 2);
            Integer MACI = new Integer(0);
            // Column 2 of the survey table must hold a decimal channel number. Columns 0, 1 and 2
            // are handed to SetBSSvals in that order.
            channel = MACI.parseInt(Channel);
            
            SSDAlign.MAC = (String) SSD.SSM.getValueAt(SelRow, 1);
            SSDAlign.SetBSSvals((String) SSD.SSM.getValueAt(SelRow, 0), (String) SSD.SSM.getValueAt(SelRow, 1), (String) SSD.SSM.getValueAt(SelRow, 2));
        }
        else{
            OptionDialog.ok("Select a valid BSSID");
            return;
        }
       
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        
        NetIface SelIface=null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        
        SelIface = RTF.GetIfByName( localdevID , SelectedIfaceName);
        if(SelIface == null) return;
        int numOfEntries = SelIface.WlessAdv.AP_OpMode.SurveyList.size();
        for(int i=0; i < numOfEntries; i++){
            SelIface.WlessAdv.AP_OpMode.SurveyList.remove(0);
        }
        /* PAYLOAD PROCESSING */
            char[] Iface = SelectedIfaceName.toCharArray();
            byte[] AlignData = null;
            String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
            if(ParseUtil.WRAP_120(FW)){
                AlignData = new byte[18];
                for(int i=0; i<Iface.length; i++){
                    AlignData[i] = (byte) Iface[i];
                }
                // Alignment payload: bytes 0..15 hold the interface name and byte 16 stays zero.
                // The channel starts at byte 17, as one byte for WRAP_120 firmware (18 bytes
                // total) or two bytes low first (19 bytes total).
                AlignData[17] = (byte) channel;
            }
            else{
                AlignData = new byte[19];
                for(int i=0; i<Iface.length; i++){
                    AlignData[i] = (byte) Iface[i];
                }
                AlignData[17] = (byte) (channel & 0xff);
                // Channel 2412 is sent as 0x6C at byte 17 and 0x09 at byte 18.
                AlignData[18] = (byte) ((channel & 0xff00) >>> 8);
            }
            
            /* HEADER PROCESSING */
            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.SurveyAlign;
            
            Head.sizeOfPayload[0] = (byte) (AlignData.length & 0x00ff);
            Head.sizeOfPayload[1] = (byte) ((AlignData.length & 0xff00) >>> 8);
            
            // The survey list has already been cleared at this point, but no updater is installed
            // and nothing is sent while continuous refresh is on.
            if(SSD.jToggleSurveyRefr.isSelected()){
                OptionDialog.ok("Continuous refresh must be disabled");
                return;
            }
            
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try{
                        ICP.CheckErrorStatus();
                        
                        Dimension dlgSize = SSDAlign.getPreferredSize();
                        Dimension frmSize = LocalParent.getSize();
                        Point loc = LocalParent.getLocation();
                        SSDAlign.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                        SSDAlign.setModal(true);
                        SSDAlign.pack();
                        SSDAlign.ClearEntries();
                        SSD.ClearTable();
                        SSDAlign.ALIGNED=true;
                        // The follow-up survey is requested before show(). The dialog is modal, so
                        // show() blocks until it is closed.
                        SendSurveyRefresh();
                        AP_TabbedPane.UpdateStatusBar("Aligment Option set succesfully", false);
                        SSDAlign.show();
                    }
                    catch(ICP_Exception ex){                       
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Aligment Option set failed", false);
                    }
                }
            };
            
            if(NetSets.CommProt.CommitCommand(AlignData, Head) == null) return;
            AP_TabbedPane.UpdateStatusBar("Setting Aligment Option", true);
            
    }

    void jButtonRSSIUpdate_actionPerformed(ActionEvent e) {
        
        String SelectedIfaceName = new String();
        NetSettings NetSets = new NetSettings();
        try{
            // With no device at localdevID, for example while it is still -1, the method returns
            // silently.
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        }
        catch(Exception ex){
            return;
        }
        NetIface SelIface=null;
        boolean found = false;
        
        SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        /* SEARCH BY SELECTED DEVICE's INTERFACES*/
        for(int i=0; i<NetSets.Ifaces.size(); i++){
            try{
                // matches() treats the selected name as a regular expression that must match the
                // whole interface name.
                if(((NetIface) NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)){
                    found = true;
                    SelIface = (NetIface) NetSets.Ifaces.get(i);
                    break;
                }
            }
            catch(Exception ex){
                return;
            }
            // Slave interfaces are searched only when their parent did not match. The slave loop
            // has no break, so the last matching slave wins.
            for(int j=0; j<((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++){
                if(((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)){
                    found = true;
                    SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                }
            }
            if(found) break;
        }
        if(found==false) return;
        
        TinyWlessInfo TW = SelIface.WlessAdv.TW;
        Integer IntInt = new Integer(0);
        
        // Nothing is updated unless the TinyWlessInfo belongs to the selected interface.
        if(SelIface.IfaceName.matches(TW.IfaceName)){
            if((int) SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2){
                jTextFieldClState.setText(TW.State);
    
                if(TW.State.matches("Associated")){
                    jProgressBarLink.setString(((Integer) TW.Quality).toString()+"%");
                    // The RSSI is shown negated in the text and as 100-RSSI on the bar: RSSI 60
                    // gives "-60dbm" and a bar value of 40.
                    jProgressBarRSSI.setString("-"+((Integer) TW.RSSI).toString()+"dbm");
                    jProgressBarLink.setValue(TW.Quality);
                    jProgressBarRSSI.setValue(100-TW.RSSI);
                }
                else{
                    // When not associated, both bars are reset to 0 and keep only their unit
                    // strings.
                    jProgressBarLink.setString("%");
                    jProgressBarRSSI.setString("dbm");
                    jProgressBarLink.setValue(0);
                    jProgressBarRSSI.setValue(0);
                }
            }
            else if(SelIface.WlessAdv.AP_OpMode.OpModeType_int == 9){
                
                jTextFieldAdpState.setText(TW.State);
    
                if(TW.State.matches("Associated")){
                    jProgressBarLinkAdp.setString(((Integer) TW.Quality).toString()+"%");
                    jProgressBarRSSIAdp.setString("-"+((Integer) TW.RSSI).toString()+"dbm");
                    jProgressBarLinkAdp.setValue(TW.Quality);
                    jProgressBarRSSIAdp.setValue(100-TW.RSSI);
                }
                else{
                    jProgressBarLinkAdp.setString("%");
                    jProgressBarRSSIAdp.setString("dbm");
                    jProgressBarLinkAdp.setValue(0);
                    jProgressBarRSSIAdp.setValue(0);
                }
            }
            else if(SelIface.WlessAdv.AP_OpMode.OpModeType_int == 11){
               
                jTextFieldRepState.setText(TW.State);
                if(TW.State.matches("Associated")){
                    jProgressBarLinkRep.setString(((Integer) TW.Quality).toString()+"%");
                    jProgressBarRSSIRep.setString("-"+((Integer) TW.RSSI).toString()+"dbm");
                    jProgressBarLinkRep.setValue(TW.Quality);
                    jProgressBarRSSIRep.setValue(100-TW.RSSI);
                }
                else{
                    jProgressBarLinkRep.setValue(0);
                    jProgressBarRSSIRep.setValue(0);
                    jProgressBarLinkRep.setString("%");
                    jProgressBarRSSIRep.setString("dbm");
                }
            }
        }
    }
 
    void jButtonAssocListAP_actionPerformed(ActionEvent e) {
        try{
            Dimension dlgSize = ASD.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            // Centers the dialog over LocalParent: (frame size - dialog size) / 2, offset by the
            // frame's location.
            ASD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            ASD.setModal(true);
            ASD.pack();
            ASD.ClearTable();
            // The refresh click runs before show(), because the modal show() blocks until the
            // dialog closes.
            ASD.jButtonRefresh.doClick(1);
            ASD.setTitle("Associated stations for wireless interface " + (String) jComboBoxSelIface.getSelectedItem());
            ASD.show();
        }
        catch(Exception ex){
            WlessLogger.LogAndMail(ex);
        }
    }
    
    public String toString(){
        return "WLESS";
    }
    void jButtonTest_actionPerformed(ActionEvent e) {
       NetSettings NetSets = new NetSettings();
       NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
       NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                WlessUpdate();
            }
       };
       
       // Test frame with a 65535-byte payload of the repeating pattern 0..254 (i % 255). Size
       // bytes 0xff, 0xff encode 65535.
       byte[] comm = new byte[65535];
       ICP_Header Head = new ICP_Header();
       // Unlike the other commands, cmdID is filled byte by byte here: 0xff, 0xff, 0x00.
       Head.cmdID[0] = (byte) 0xff;
       Head.cmdID[1] = (byte) 0xff;
       Head.cmdID[2] = (byte) 0x00;
       Head.sizeOfPayload[0]=(byte) 0xff;
       Head.sizeOfPayload[1]=(byte) 0xff;
       for(int i=0;i<65535;i++){
           comm[i] = (byte) (i%255);
       }
       NetSets.CommProt.CommitCommand(comm, Head);
        
    }
    
    /**
     * Only reports an error status. No reply data is parsed.
     */
    public void WlessUpdate(){
        try{
            ICP.CheckErrorStatus();
        }
        catch(ICP_Exception ex){
            OptionDialog.ok(ex.getError());
        }
    }
    
    public void ParseSurveyList() throws ICP_Exception{
        try{
            String SelectedIfaceName = new String();
            int currentIndex = 0;
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];
            
            // Skips the first 10 bytes of RxBuffer, so index 0 of both copies is the first payload
            // byte. Only BytesRec-10 bytes are filled and the rest stay zero.
            for(int i=0; i< ICP.BytesRec-10; i++){
                BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
                BufferCopyByte[i] = ICP.RxBuffer[i+10];
            }
                       
            /* INTERFACE NAME PARSING*/
            int IfaceIndex = 0;
            // The reply starts with the interface name in a 16-byte zero-padded field, the same
            // layout the request sends.
            String CurrentIfaceName = new String();
            for(int i=currentIndex; i<currentIndex+16; i++){
                if(BufferCopyChar[i]!=0)
                    IfaceIndex++;
                else break;
            }
            SelectedIfaceName = CurrentIfaceName;
            CurrentIfaceName = String.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex += 16;
            
            SelIface = RTF.GetIfByName(localdevID, CurrentIfaceName);
            if(SelIface==null) throw new ICP_Exception("");
            
            // Entries are appended to the interface's own SurveyList, which the sender emptied
            // before the request went out.
            ArrayList SL = SelIface.WlessAdv.AP_OpMode.SurveyList;
            
            /* # OF SITES PARSING */
            Integer Integ = new Integer(0);
            int NumOfEntries;
            // The number of entries is a single byte right after the 16-byte name field.
            NumOfEntries = (int) BufferCopyChar[currentIndex++];
            
            int macIndex=0;
            for(int i=0; i<NumOfEntries; i++){
                SurveyEntry SSEntry = new SurveyEntry();                
                /*MAC PARSING*/
                macIndex=0;
                // Reads exactly six bytes (countdown is currentIndex+5, inclusive) into MACADDR,
                // masked to 0..255, then formats them joined by ':'.
                for(int j=currentIndex, countdown=currentIndex+5; j<=(countdown); ){
                    SSEntry.MACADDR[macIndex] = (int) BufferCopyByte[currentIndex++] & 0xff;
                    j++;
                    macIndex++;
                }
                SSEntry.MACADDR_S = ParseUtil.IntToFormHex(SSEntry.MACADDR,":");
                                
                /* CHANNEL / FREQUENCY PARSING*/               
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if(ParseUtil.WRAP_120(FW)){
                    SSEntry.Channel = (int) BufferCopyByte[currentIndex++] & 0xff;
                    SSEntry.Channel_S = Integ.toString(SSEntry.Channel);
                }
                else{
                    // Frequency is two bytes, low byte first: 0x6C, 0x09 gives 108 + 9*256 = 2412.
                    // Older WRAP_120 firmware sends a one-byte channel instead, so each entry is
                    // one byte shorter.
                    SSEntry.Frequency = (int) BufferCopyByte[currentIndex++] & 0xff;
                    SSEntry.Frequency += (int) (BufferCopyByte[currentIndex++] & 0xff) * 256;
                    SSEntry.Frequency_S = Integ.toString(SSEntry.Frequency);
                }
                
                /* ENCRYPTION PARSING*/
                SSEntry.Encr = (int) BufferCopyByte[currentIndex++] & 0xff;
                // Codes other than 0, 1 and 2 are shown as NONE.
                switch(SSEntry.Encr){
                    case 0: SSEntry.Encr_S = "NONE";
                        break;
                    case 1: SSEntry.Encr_S = "WEP";
                        break;
                    case 2: SSEntry.Encr_S = "WPA";
                        break;
                    default: SSEntry.Encr_S = "NONE";
                        break;
                }
                
                /* SSID PARSING*/
                int SSIDIndex = 0;
                String SSID_Str = new String();
                // The SSID field is 33 bytes: up to 32 characters, cut at the first zero. The
                // index always advances by the full 33.
                for(int j=currentIndex; j<currentIndex+32; j++){
                    if(BufferCopyByte[j]!=0)
                        SSIDIndex++;
                    else break;
                }
                SSID_Str = String.copyValueOf(BufferCopyChar, currentIndex, SSIDIndex);
                currentIndex += 33;
                SSEntry.ESSID = SSID_Str;
                
                /* RSSI PARSING */
                currentIndex++; /* skip one byte before the RSSI value */
                SSEntry.RSSI = (int) BufferCopyByte[currentIndex] & 0xff;
                currentIndex+=2;
                
                /* SIGNAL LEVEL PARSING */
                SSEntry.Power = 256 - ((int) (BufferCopyByte[currentIndex++] & 0xff));
                
                /* NOISE LEVEL PARSING */
                SSEntry.Noise = ((int) (BufferCopyByte[currentIndex++] & 0xff)) - 256;
                
                /* LINK QUALITY PERCENTAGE */
                
                if(SSEntry.RSSI!=0)
                    SSEntry.QualityPerCent = 100 * (float) (Math.log((float) SSEntry.RSSI / 1) / Math.log(92));
                else
                    SSEntry.QualityPerCent = 100 * (float) (Math.log(Math.abs(SSEntry.Noise)-SSEntry.Power) / Math.log(92));
                    
                
                SL.add(SSEntry);
            }
           
            WlUpdateSurvey(SelIface.WlessAdv.AP_OpMode.SurveyList);
        } catch (Exception e) {
            WlessLogger.LogAndMail(e);
            return;
        }
        
    }
}
