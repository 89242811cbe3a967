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

public class WlessTabZinwell extends JPanel {
    static int localdevID = -1;
    Frame LocalParent;
    AssocStationsDlg ASD;
    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxOpMode = new JComboBox();
    JPanel jPanelWPA = new JPanel();
    JTextField jTextFieldClState = new JTextField();
    JProgressBar jProgressBarLink = new JProgressBar();
    JProgressBar jProgressBarRSSI = new JProgressBar();
    JTextField jTextFieldAdpState = new JTextField();
    JProgressBar jProgressBarRSSIAdp = new JProgressBar();
    JProgressBar jProgressBarLinkAdp = new JProgressBar();
    JProgressBar jProgressBarLinkRep = new JProgressBar();
    JTextField jTextFieldRepState = new JTextField();
    JProgressBar jProgressBarRSSIRep = new JProgressBar();
    JComboBox jComboBoxKeyMgmtMode = new JComboBox();
    JPanel jPanelWPA_CL = new JPanel();
    JPanel jPanelWPA_AP = new JPanel();
    JPanel jPanelWPA_PSK = new JPanel();
	void jButtonRSSIUpdate_actionPerformed(ActionEvent e) {
        String SelectedIfaceName = new String();
        NetSettings NetSets = new NetSettings();
        try {
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        } catch (Exception ex) { return; }
        NetIface SelIface = null;
        int i = 0;
        int j = 0;
        boolean found = false;
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        found = false;
        for (i = 0; i < NetSets.Ifaces.size(); ++i) {
            try {
                if (((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface)NetSets.Ifaces.get(i);
                    found = true;
                    break;
                }
            } catch (Exception ex) { return; }
            for (j = 0; j < ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); ++j) {
                if (((NetIface) ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)) {
                    SelIface = (NetIface) ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
                    found = true;
                }
            }
            if (found) break;
        }
        if (!found) return;
        TinyWlessInfo TW = SelIface.WlessAdv.TW;
        Integer I = new Integer(0);
        if (SelIface.IfaceName.matches(TW.IfaceName)) {
            if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 2) {
                jTextFieldClState.setText(TW.State);
                if (TW.State.matches("Associated")) {
                    jProgressBarLink.setString(TW.Quality + "%");
                    jProgressBarRSSI.setString("-" + TW.RSSI + "dbm");
                    jProgressBarLink.setValue(TW.Quality);
                    jProgressBarRSSI.setValue(100 - TW.RSSI);
                }
                else {
                    jProgressBarLink.setString("%");
                    jProgressBarRSSI.setString("dbm");
                    jProgressBarLink.setValue(0);
                    jProgressBarRSSI.setValue(0);
                }
            }
            else if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 9) {
                jTextFieldAdpState.setText(TW.State);
                if (TW.State.matches("Associated")) {
                    jProgressBarLinkAdp.setString(TW.Quality + "%");
                    jProgressBarRSSIAdp.setString("-" + TW.RSSI + "dbm");
                    jProgressBarLinkAdp.setValue(TW.Quality);
                    jProgressBarRSSIAdp.setValue(100 - TW.RSSI);
                }
                else {
                    jProgressBarLinkAdp.setString("%");
                    jProgressBarRSSIAdp.setString("dbm");
                    jProgressBarLinkAdp.setValue(0);
                    jProgressBarRSSIAdp.setValue(0);
                }                
            }
            else if (SelIface.WlessAdv.AP_OpMode.OpModeType_int == 11) {
                jTextFieldRepState.setText(TW.State);
                if (TW.State.matches("Associated")) {
                    jProgressBarLinkRep.setString(TW.Quality + "%");
                    jProgressBarRSSIRep.setString("-" + TW.RSSI + "dbm");
                    jProgressBarLinkRep.setValue(TW.Quality);
                    jProgressBarRSSIRep.setValue(100 - TW.RSSI);
                }
                else {
                    jProgressBarLinkRep.setValue(0);
                    jProgressBarRSSIRep.setValue(0);
                    jProgressBarLinkRep.setString("%");
                    jProgressBarRSSIRep.setString("dbm");
                }                
            }
        }
    }


    void jButtonAssocListAP_actionPerformed(ActionEvent e) {
        try {
            Dimension dlgSize = ASD.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            ASD.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                            (frmSize.height - dlgSize.height) / 2 + loc.y);
            
            ASD.setModal(true);                        
            ASD.pack();
            ASD.ClearTable();
            ASD.jButtonRefresh.doClick(1);
            ASD.setTitle ("Associated stations for wireless interface " + (String)jComboBoxSelIface.getSelectedItem());
            ASD.show(); 

        } catch (Exception ex){WlessLogger.LogAndMail(ex);}  
    }

    public String toString () {
		return "WLESS";
	}
	

	void jButtonTest_actionPerformed(ActionEvent e) {
        NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater () {
            public void update () {
                WlessUpdate ();
            }
        };
    
        byte[] comm = new byte[0xffff];
        ICP_Header Head = new ICP_Header();
        Head.cmdID[0] = (byte) 0xffff;
        Head.cmdID[1] = (byte) 0xffff;
        Head.cmdID[2] = 0;
        Head.sizeOfPayload[0] = (byte) 0xff;
        Head.sizeOfPayload[1] = (byte) 0xff;
        for (int i = 0; i < 0xffff; ++i) {
            comm[i] = (byte) (i % 0xff);
        }

        NetSets.CommProt.CommitCommand(comm, Head);
    }

    public void WlessUpdate() {
        try {
            ICP.CheckErrorStatus();
        }
        catch (ICP_Exception ex) {
            OptionDialog.ok (ex.getError ());
            return;
        }
    }

    public void ParseSurveyList () throws ICP_Exception {
        try {
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs ();
            
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            // Creating a copy of received bytes without preceding command Header
            // block
            for (int i = 0; i < ICP.BytesRec - 10; ++i) {
                BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
            }
            
            int currentIndex = 0;
            int g = 0;
            
            // Getting iface name which is in this response 
            int IfaceIndex = 0;
            String CurrentIfaceName = new String ();
            for (int i = currentIndex; (i < currentIndex + 16) && (BufferCopyChar[i] != '\0'); ++i ) {
                ++IfaceIndex;
            }
            CurrentIfaceName = CurrentIfaceName.copyValueOf (BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex = currentIndex + 16;
            
            SelIface = RTF.GetIfByName (localdevID, CurrentIfaceName);
            if (SelIface == null) throw new ICP_Exception ("");
            ArrayList SL = SelIface.WlessAdv.AP_OpMode.SurveyList;
            
            Integer I = new Integer(0);
            int NumOfEntries = (int) BufferCopyChar[currentIndex++];

            for (int i = 0; i < NumOfEntries; ++i) {
                SurveyEntry SSEntry = new SurveyEntry();
                g = 0;
                {
                    int InstCurrentIndex = currentIndex;
                    for (int keyIndex = 6 + InstCurrentIndex; keyIndex > InstCurrentIndex; --keyIndex) {
                        SSEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
                        ++g;
                    }
                    SSEntry.MACADDR_S = ParseUtil.IntToFormHex (SSEntry.MACADDR, ":");
                }                        
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if (ParseUtil.WRAP_120 (FW)) {
                    SSEntry.Channel = (int) (BufferCopyByte[currentIndex++] & 0xff);
                    SSEntry.Channel_S = Integer.toString (SSEntry.Channel);
                }
                else {
                    SSEntry.Frequency = (int) (BufferCopyByte[currentIndex++] & 0xff);
                    SSEntry.Frequency += (int) (BufferCopyByte[currentIndex++] & 0xff) * 256;
                    SSEntry.Frequency_S = Integer.toString (SSEntry.Frequency);
                }
                SSEntry.Encr = (int) (BufferCopyByte[currentIndex++] & 0xff);
                switch (SSEntry.Encr) {
                case 0x00:
                    SSEntry.Encr_S = "NONE";
                    break;
                case 0x01: 
                    SSEntry.Encr_S = "WEP";
                    break;
                case 0x02: 
                    SSEntry.Encr_S = "WPA";
                    break;
                default: 
                    SSEntry.Encr_S = "NONE";
                }
                
                String SSID_Str = new String();
                IfaceIndex = 0;
                for (int j = currentIndex; (j < currentIndex + 32) &&
                                           (BufferCopyByte[j] != '\u0000'); ++j) {
                    ++IfaceIndex;
                }
                SSID_Str = SSID_Str.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
                currentIndex = currentIndex + 32 + 1; // 1 for terminating zero
                SSEntry.ESSID = SSID_Str;

                currentIndex++;
                SSEntry.RSSI = (BufferCopyByte[currentIndex] & 0xff);
                currentIndex += 2;
                SSEntry.Power = 256 - (BufferCopyByte[currentIndex++] & 0xff);
                SSEntry.Noise = (BufferCopyByte[currentIndex++] & 0xff) - 256;
                
                // Quality from RSSI, or from noise and power when RSSI is zero
                if (SSEntry.RSSI != 0 ) {                
                    SSEntry.QualityPerCent = 100 * (float) (Math.log((float) SSEntry.RSSI)/Math.log (92));
                }
                else {
                    SSEntry.QualityPerCent = 100 * (float) (Math.log ((float) (Math.abs(SSEntry.Noise)-SSEntry.Power))/Math.log (92));
                }
                SL.add (SSEntry);
            }            
            WlUpdateSurvey (SelIface.WlessAdv.AP_OpMode.SurveyList);
        }
        catch (Exception e) {WlessLogger.LogAndMail(e);}
    }
    
    public void ParseAssocList_102 () throws ICP_Exception {
        try {
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs ();
            
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            // Creating a copy of received bytes without preceding command Header
            // block
            for (int i = 0; i < ICP.BytesRec - 10; ++i) {
                BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
            }
            
            int currentIndex = 0;
            int g = 0;
            
            // Getting iface name which is in this response 
            int IfaceIndex = 0;
            String CurrentIfaceName = new String ();
            for (int i = currentIndex; (i < currentIndex + 16) && (BufferCopyChar[i] != '\0'); ++i ) {
                ++IfaceIndex;
            }
            CurrentIfaceName = CurrentIfaceName.copyValueOf (BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex = currentIndex + 16;
            
            SelIface = RTF.GetIfByName (localdevID, CurrentIfaceName);
            if (SelIface == null) throw new ICP_Exception ("");
            ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
            
            Integer I = new Integer(0);
            int NumOfEntries = (int) BufferCopyChar[currentIndex++];
            for (int i = 0; i < NumOfEntries; ++i) {
                AssocEntry AEntry = new AssocEntry();
                
                int AliasIndex = 0;
                String Alias = new String ();
                for (int k = currentIndex; (k < currentIndex + 40) && (BufferCopyChar[k] != '\0'); ++k ) {
                    ++AliasIndex;
                }
                Alias = Alias.copyValueOf (BufferCopyChar, currentIndex, AliasIndex);
                AEntry.Alias = Alias;
                currentIndex = currentIndex + 40;
                
                g = 0;
                {
                    int InstCurrentIndex = currentIndex;
                    for (int keyIndex = 6 + InstCurrentIndex; keyIndex > InstCurrentIndex; --keyIndex) {
                        AEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
                        ++g;
                    }
                    AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");
                }                        
                
                AEntry.Quality = (int) (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.RSSI = (int) (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.Noise = (int) (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.Rate = (int) (BufferCopyByte[currentIndex++] & 0xff);
                
                AEntry.IdleTime = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.IdleTime += (BufferCopyByte[currentIndex++] & 0xff)*256;
                AEntry.IdleTime += (BufferCopyByte[currentIndex++] & 0xff)*256*256;
                AEntry.IdleTime += (BufferCopyByte[currentIndex++] & 0xff)*256*256*256;
                
                int IKARUS_Type = 0;
                String ClMode = new String ();
                IKARUS_Type = (int) (BufferCopyByte[currentIndex++] & 0xff);
                switch (IKARUS_Type) {
                case 1: ClMode = "AP ADAPTER"; break;
                case 2: ClMode = "AP CLIENT"; break;
                case 3: ClMode = "AP REPEATER"; break;
                case 4: ClMode = "WDS NODE"; break;
                default: ClMode = "CLIENT";
                }
                AEntry.ClType = ClMode;
                
                int numberofIPs = (int) (BufferCopyByte[currentIndex++] & 0xff);
                for (int k = 0; k < numberofIPs; ++k) {
                    g = 0;
                    int[] IP = new int[4];
                    {
                        int InstCurrentInd = currentIndex;
                        for (int keyIndex = 4 + InstCurrentInd; keyIndex > InstCurrentInd; --keyIndex) {
                            IP[g] = (BufferCopyByte[currentIndex++] & 0xff);
                            ++g;
                        }    
                    }
                    String IP_Str = new String ();
                    IP_Str = IP[0]+"."+IP[1]+"."+IP[2]+"."+IP[3];
                    AEntry.IPs.add (IP_Str);
                }

                AL.add (AEntry);
            }
            
            ASD.UpdateAssocListTable (SelIface.WlessAdv.AP_OpMode.AssocList);
            WlUpdateAssocList (SelIface.WlessAdv.AP_OpMode.AssocList);
        }
        catch (ArrayIndexOutOfBoundsException e) { e.printStackTrace(); }
        catch (Exception e) {WlessLogger.LogAndMail(e); }
    }
    
	public void ParseAssocList() throws ICP_Exception {
		try {
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs ();
            
            char[] BufferCopyChar = new char[ICP.BytesRec];
			byte[] BufferCopyByte = new byte[ICP.BytesRec];

			// Creating a copy of received bytes without preceding command Header
			// block
			for (int i = 0; i < ICP.BytesRec - 10; ++i) {
				BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
				BufferCopyByte[i] = (byte) ICP.RxBuffer[i + 10];
			}
            
            int currentIndex = 0;
			int g = 0;
            
            // Getting iface name which is in this response 
            int IfaceIndex = 0;
			String CurrentIfaceName = new String ();
            for (int i = currentIndex; (i < currentIndex + 16) && (BufferCopyChar[i] != '\0'); ++i ) {
                ++IfaceIndex;
            }
            CurrentIfaceName = CurrentIfaceName.copyValueOf (BufferCopyChar, currentIndex, IfaceIndex);
            currentIndex = currentIndex + 16;
            
            SelIface = RTF.GetIfByName (localdevID, CurrentIfaceName);
            if (SelIface == null) throw new ICP_Exception ("");
            ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
            
            Integer I = new Integer(0);
			int NumOfEntries = (int) BufferCopyChar[currentIndex++];

			for (int i = 0; i < NumOfEntries; ++i) {
                AssocEntry AEntry = new AssocEntry();
                int IK320_Type = (int) (BufferCopyByte[currentIndex++] & 0xff);
                String ClMode = new String ();
                switch (IK320_Type) {
                case 1: ClMode = "IKARUS ADAPTER"; break;
                case 2: ClMode = "IKARUS CLIENT"; break;
                case 3: ClMode = "IKARUS REPEATER"; break;
                default: ClMode = "CLIENT";
                }
                AEntry.ClType = ClMode;
                
                AEntry.RSSI = (int) (BufferCopyByte[currentIndex++] & 0xff);

				g = 0;
				{
					int InstCurrentIndex = currentIndex;
					for (int keyIndex = 6 + InstCurrentIndex; keyIndex > InstCurrentIndex; --keyIndex) {
						AEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
                        ++g;
					}
                    AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");
				}
                AL.add (AEntry);
            }
            ASD.UpdateAssocListTable (SelIface.WlessAdv.AP_OpMode.AssocList);
            WlUpdateAssocList (SelIface.WlessAdv.AP_OpMode.AssocList);
		} catch (ArrayIndexOutOfBoundsException e) {
        }
		catch (Exception e) { WlessLogger.LogAndMail(e); }
	}
    
    void jComboBoxKeyMgmtMode_actionPerformed(ActionEvent e) {
        int SelIndex = jComboBoxOpMode.getSelectedIndex();
        switch (SelIndex) {
        case 0: case 3: case 4:
            jPanelWPA.remove (jPanelWPA_CL);
            jPanelWPA.remove (jPanelWPA_PSK);
            jPanelWPA.add (jPanelWPA_AP, null);
            jPanelWPA_AP.repaint ();
            break;
        case 1: case 2:
            jPanelWPA.remove (jPanelWPA_AP);
            jPanelWPA.remove (jPanelWPA_PSK);
            jPanelWPA.add (jPanelWPA_CL, null);            
            jPanelWPA_CL.repaint ();
            break;
        }
        try {
            if (((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches ("PSK")) {
                jPanelWPA.remove (jPanelWPA_AP);
                jPanelWPA.remove (jPanelWPA_CL);
                jPanelWPA.add (jPanelWPA_PSK, null);
            }
            else jPanelWPA.remove (jPanelWPA_PSK);
            jPanelWPA_PSK.repaint ();
            jPanelWPA.repaint ();
            jPanelWPA.doLayout ();
        } catch (Exception ex) {}
    }
    
}
