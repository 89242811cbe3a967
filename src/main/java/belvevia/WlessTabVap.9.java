package belvevia;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WlessTabVap extends JPanel
{
    public void ParseSurveyList() throws ICP_Exception
    {
        try
        {
            NetIface SelIface = null;
            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            // The first 10 received bytes are skipped, so index 0 of both copies is the start of
            // the payload. The last 10 slots of each copy stay zero.
            for(int i = 0; i < (ICP.BytesRec - 10); i++)
            {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = ICP.RxBuffer[i + 10];
            }

            int currentIndex = 0, IfaceIndex = 0;
            String CurrentIfaceName = new String();

            for(int i = currentIndex; ((i < (currentIndex + 16)) && (BufferCopyChar[i] != '\0')); i++)
                IfaceIndex++;
            CurrentIfaceName = new String(String.copyValueOf(BufferCopyChar, currentIndex,IfaceIndex));
            // The interface name field is always 16 bytes, whatever the name length.
            currentIndex += ( 16 );
            int NumOfEntries;
            OpModeGetIndex(jComboBoxOpMode);

            if (!(((String)this.jComboBoxVAP.getSelectedItem()).startsWith("VAP")))
            {
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxSelIface.getSelectedItem());
            }
            else
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,(String)jComboBoxVAP.getSelectedItem(), (String)jComboBoxSelIface.getSelectedItem());
            
            // This throw is caught by the catch below and logged, so it never reaches the caller.
            if (SelIface == null) 
                throw new ICP_Exception("");

            // Entries are appended to the interface's existing list, which is not cleared here.
            ArrayList SL = SelIface.WlessAdv.AP_OpMode.SurveyList;
            NumOfEntries = new Integer(0);
            NumOfEntries = BufferCopyChar[currentIndex++];
            int endofip = 0, k , g = 0;

            for(int i = 0; i < NumOfEntries; i++)
            {
                SurveyEntry SSEntry = new SurveyEntry();
                g = 0;
                for(k = currentIndex, endofip = k + 6; k < endofip; k++)
                {
                    SSEntry.MACADDR[g++] = (BufferCopyByte[currentIndex++] & 0xff);
                }

                SSEntry.MACADDR_S = ParseUtil.IntToFormHex(SSEntry.MACADDR,":");
                String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if(ParseUtil.WRAP_120(FW))
                {
                    // Firmware matching WRAP_120 sends a one-byte channel. Other firmware sends a
                    // two-byte little-endian frequency, e.g. 0x6C 0x09 gives 108 + 9*256 = 2412.
                    SSEntry.Channel = BufferCopyByte[currentIndex++] & 0xFF;
                    SSEntry.Channel_S = Integer.toString(SSEntry.Channel);
                }
                else
                {
                    SSEntry.Frequency = BufferCopyByte[currentIndex++] & 0xFF;
                    SSEntry.Frequency += (BufferCopyByte[currentIndex++] & 0xFF) * 256;
                    SSEntry.Frequency_S = Integer.toString(SSEntry.Frequency);
                }
                SSEntry.Encr = BufferCopyByte[currentIndex++] & 0xFF;
                // Only 1 and 2 are named. Every other value is shown as NONE.
                switch(SSEntry.Encr)
                {
                    case 0:
                        SSEntry.Encr_S = "NONE";
                        break;

                    case 1:
                        SSEntry.Encr_S = "WEP";
                        break;

                    case 2:
                        SSEntry.Encr_S = "WPA";
                        break;

                    default:
                        SSEntry.Encr_S = "NONE";
                        break;
                }
                String SSID_Str = new String();
                int SSIDIndex = 0;
                // The SSID stops at the first zero byte or after 32 bytes. The field itself takes
                // 33 bytes.
                for(int j = currentIndex; ((j < (currentIndex + 32)) && (BufferCopyByte[j] != 0)); j++)
                    SSIDIndex++;
                SSID_Str = new String(String.copyValueOf(BufferCopyChar, currentIndex,SSIDIndex));
                currentIndex += (32 + 1); //Skip last entry
                SSEntry.ESSID = SSID_Str;
                // One byte is skipped before RSSI. RSSI takes one byte and the byte after it is
                // skipped too, hence += 2.
                currentIndex ++; //One Indirect

                SSEntry.RSSI = BufferCopyByte[currentIndex] & 0xFF;
                currentIndex += 2; //Two Indirect
                // Power is 256 minus the byte, e.g. 0xA6 (166) gives 90. Noise is the byte minus
                // 256, e.g. 0xA1 (161) gives -95.
                SSEntry.Power = 256 - (BufferCopyByte[currentIndex++] & 0xFF);
                SSEntry.Noise = (BufferCopyByte[currentIndex++] & 0xFF) - 256;

                float maxval = 92;
                // Quality is 100*ln(x)/ln(92), so x = 92 gives 100 and RSSI 10 gives about 50.9.
                // With RSSI 0, x is |Noise| - Power, e.g. 95 - 90 = 5 gives about 35.6. An x of
                // zero gives negative infinity and a negative x gives NaN.
                if(SSEntry.RSSI != 0) 
                    SSEntry.QualityPerCent = 100.0f*(float)(Math.log((float)(SSEntry.RSSI))/(Math.log(maxval)));
                else
                    SSEntry.QualityPerCent = 100.0f*(float)(Math.log((float)(Math.abs(SSEntry.Noise) - SSEntry.Power))/(Math.log(maxval)));

                SL.add(SSEntry);
            }
            WlUpdateSurvey(SelIface.WlessAdv.AP_OpMode.SurveyList);
           
        }
        catch(Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }
    
    public void ParseAssocList_102() throws ICP_Exception
    {
        try
        {
            NetIface SelIface = null;
            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];

            for(int i = 0; i < (ICP.BytesRec - 10); i++)
            {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = ICP.RxBuffer[i + 10];
            }

            int currentIndex = 0, IfaceIndex = 0;
            String CurrentIfaceName = new String();

            for(int i = currentIndex; ((i < (currentIndex + 16)) && (BufferCopyChar[i] != '\0')); i++)
                IfaceIndex++;
            CurrentIfaceName = new String(String.copyValueOf(BufferCopyChar, currentIndex,IfaceIndex));
            currentIndex += ( 16 );
            int NumOfEntries;
            OpModeGetIndex(jComboBoxOpMode);

            if (!(((String)this.jComboBoxVAP.getSelectedItem()).startsWith("VAP")))
            {
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem());
            }
            else
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(), (String)jComboBoxSelIface.getSelectedItem());
            
            if (SelIface == null) 
                throw new ICP_Exception("");

            ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
            NumOfEntries = new Integer(0);
            // The count is masked to one unsigned byte, 0..255.
            NumOfEntries =  BufferCopyByte[currentIndex++] & 0xFF;
            int endofip = 0, k , g = 0;
            for(int i = 0; i < NumOfEntries; i++)
            {
                AssocEntry AEntry = new AssocEntry();
                int AliasIndex = 0;
                String Alias = new String();
                // The alias is a fixed 40-byte field that need not end in a zero. It is read up to
                // the first zero and always advances 40 bytes.
                for(k = currentIndex; ((k < (currentIndex + 40)) && (BufferCopyChar[k] != 0)); k++)
                    AliasIndex++;
                Alias = new String(String.copyValueOf(BufferCopyChar, currentIndex, AliasIndex));
                AEntry.Alias = Alias;
                currentIndex += (40);//Fixed length no 0terminated array

                g = 0;
                for(k = currentIndex, endofip = k + 6; k < endofip; k++)
                {
                    AEntry.MACADDR[g++] = (BufferCopyByte[currentIndex++] & 0xff);
                }
                AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR,":");
                AEntry.Quality = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.RSSI = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.Noise = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.Rate = (BufferCopyByte[currentIndex++] & 0xff);
                // Idle time is four bytes, little-endian, e.g. 0x10 0x27 0 0 gives 16 + 39*256 =
                // 10000. A top byte of 0x80 or more makes the int negative.
                AEntry.IdleTime = (BufferCopyByte[currentIndex++] & 0xff);
                AEntry.IdleTime += ((BufferCopyByte[currentIndex++] & 0xff)*256);
                AEntry.IdleTime += ((BufferCopyByte[currentIndex++] & 0xff)*256*256);
                AEntry.IdleTime += ((BufferCopyByte[currentIndex++] & 0xff)*256*256*256);
                // Values 1 to 4 are named. Anything else counts as a plain client.
                switch((BufferCopyByte[currentIndex++] & 0xff))
                {
                    case 1:
                        AEntry.ClType = "AP ADAPTER";
                        break;
                    case 2:
                        AEntry.ClType = "AP CLIENT";
                        break;
                    case 3:
                        AEntry.ClType = "AP REPEATER";
                        break;
                    case 4:
                        AEntry.ClType = "WDS NODE";
                        break;
                    default:
                        AEntry.ClType = "CLIENT";
                        break;
                }
                // One count byte, then 4 bytes per address, turned into dotted form.
                int numberofIPs = BufferCopyByte[currentIndex++] & 0xff;
                for(int o = 0; o < numberofIPs; o++)
                {
                    g = 0;
                    int IP[] = new int[4];
                    for(k = currentIndex, endofip = k + 4; k < endofip; k++)
                    {
                        IP[g++] = BufferCopyByte[currentIndex++] & 0xff;
                    }
                    String IP_Str = new String();
                    IP_Str = new StringBuffer().append(IP[0]).append(".").append(IP[1]).append(".").append(IP[2]).append(".").append(IP[3]).toString();
                    AEntry.IPs.add(IP_Str);
                }
                AL.add(AEntry);
            }
            ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
            WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);
        }
        catch (java.lang.ArrayIndexOutOfBoundsException e) 
        {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }

    
    public void ParseAssocList() throws ICP_Exception
    {
        try
        {
           
            NetIface SelIface = null;
            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            char[] BufferCopyChar = new char[ICP.BytesRec];
            byte[] BufferCopyByte = new byte[ICP.BytesRec];
 
            for(int i = 0; i < (ICP.BytesRec - 10); i++)
            {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i + 10];
                BufferCopyByte[i] = ICP.RxBuffer[i + 10];
            }

            int currentIndex = 0, IfaceIndex = 0;
            String CurrentIfaceName = new String();

            for(int i = currentIndex; ((i < (currentIndex + 16)) && (BufferCopyChar[i] != '\0')); i++)
                IfaceIndex++;
            CurrentIfaceName = new String(String.copyValueOf(BufferCopyChar, currentIndex,IfaceIndex));
            currentIndex += ( 16 );
            int NumOfEntries;
            OpModeGetIndex(jComboBoxOpMode);

            if (!(((String)this.jComboBoxVAP.getSelectedItem()).startsWith("VAP")))
            {
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxSelIface.getSelectedItem());
            }
            else
                SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxVAP.getSelectedItem(), (String)jComboBoxSelIface.getSelectedItem());
            
            if (SelIface == null) 
                throw new ICP_Exception("");

            ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
            NumOfEntries = new Integer(0);
            NumOfEntries =  BufferCopyChar[currentIndex++];
            int endofip = 0;
            int k , g = 0;

            for(int i = 0; i < NumOfEntries; i++)
            {
                AssocEntry AEntry = new AssocEntry();
                // In this layout each entry is 8 bytes: type, RSSI, then the 6-byte MAC. Type 4 is
                // not named here.
                switch((BufferCopyByte[currentIndex++] & 0xff))
                {
                    case 1:
                        AEntry.ClType = "AP ADAPTER";
                        break;
                    case 2:
                        AEntry.ClType = "AP CLIENT";
                        break;
                    case 3:
                        AEntry.ClType = "AP REPEATER";
                        break;
                    default:
                        AEntry.ClType = "CLIENT";
                        break;
                }
                
                AEntry.RSSI = BufferCopyByte[currentIndex++] & 0xff;
                
                g = 0;
                for(k = currentIndex, endofip = k + 6; k < endofip; k++)
                {
                    AEntry.MACADDR[g++] = (BufferCopyByte[currentIndex++] & 0xff);
                }
                AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR,":");
 
                AL.add(AEntry);
            }
            ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
            WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);
        }catch(java.lang.ArrayIndexOutOfBoundsException e){}
        catch(Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }

   Frame LocalParent;
  
   /**
    * Holds the step chosen on submit, so that ConfirmCC can resend it after the device asks for
    * confirmation.
    */
   public static Object CC_Step = null;
   static int localdevID = -1;

   JComboBox jComboBoxSelIface = new JComboBox();
   JComboBox jComboBoxOpMode = new JComboBox();
   JComboBox jComboBoxChannel = new JComboBox();

   JComboBox jComboBoxPhysical = new JComboBox();

    AssocStationsDlg ASD;

    void jComboBoxKeyMgmtMode_actionPerformed(ActionEvent e) {
        int SelIndex = OpModeGetIndex(jComboBoxOpMode);
        // Op mode indexes 0, 3 and 4 show the AP WPA panel, and 1 and 2 show the client panel.
        // Other indexes leave the panels as they are.
        switch(SelIndex)
        {
            case 0:
            case 3:
            case 4:
                // Removing a panel that is not a child does nothing, so each case can remove both
                // others unconditionally.
                jPanelWPA.remove(jPanelWPA_CL);
                jPanelWPA.remove(jPanelWPA_PSK);
                jPanelWPA.add(jPanelWPA_AP, null);
                jPanelWPA_AP.repaint();
                break;
            case 1:
            case 2:
                jPanelWPA.remove(jPanelWPA_AP);
                jPanelWPA.remove(jPanelWPA_PSK);
                jPanelWPA.add(jPanelWPA_CL, null);
                jPanelWPA_CL.repaint();
                break;
        }
        try
        {
            // matches() needs the whole item to be exactly PSK. PSK then replaces whichever panel
            // the switch added.
            if(((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK"))
            {
                jPanelWPA.remove(jPanelWPA_AP);
                jPanelWPA.remove(jPanelWPA_CL);
                jPanelWPA.add(jPanelWPA_PSK, null);
            }
            else
            {
                jPanelWPA.remove(jPanelWPA_PSK);
            }
            jPanelWPA_PSK.repaint();
            jPanelWPA.repaint();
            jPanelWPA.doLayout();
        }catch(Exception ex){}
    }

   JPanel jPanelWPA = new JPanel();
   JComboBox jComboBoxKeyMgmtMode = new JComboBox();
   JComboBox jComboBoxPairwiseChiper = new JComboBox();
   JPanel jPanelWPA_CL = new JPanel();

   public void ConfirmCC()
   {
       byte[] BufferSized = null;
       int CC = CountryCodes.GetCountryCode((String)this.jComboBoxCountryCode.getSelectedItem());

       String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;

       if((CC == 1 || CC == 840) && (!ParseUtil.WRAP_120(FW)))
       {
           BufferSized = new byte[4];
           // The country code is sent high byte first, e.g. 840 = 0x0348 gives 0x03, 0x48.
           BufferSized[1] = (byte)(CC & 0xff);
           BufferSized[0] = (byte)((CC & 0xff00) >>> 8);

           int step = 0;
           try
           {
               // A null, non-numeric, zero or over-20 step falls back to 20.
               step = Integer.parseInt((String)CC_Step);
           }catch(Exception ex){}
           if(step == 0 || step > 20) step = 20;

           BufferSized[2] = (byte)step;
           // This confirming request ends with a 0xFF byte, which the submit request does not
           // send.
           BufferSized[3] = -1;

       }
       else
       {
           BufferSized = new byte[3];
           BufferSized[1] = (byte)(CC & 0xff);
           BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
           BufferSized[2] = -1;

       }

       NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
       
       ICP_Header Head = new ICP_Header();
       Head.cmdID = ICP_IDs.SetCountryCode;
       // The payload size goes in the header low byte first.
       Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0xff);
       Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xff00) >>> 8);

       NetSets.CommProt.updater = new SwingUpdater()
       {
           public void update()
           {
               try
               {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully",false);
                    GetCountryCodeInfo();
               }
               catch (ICP_Exception ex)
               {
                    AP_TabbedPane.UpdateStatusBar("Country Code set failed",false);
               }
           }
       };

       // A null from CommitCommand returns before the status bar shows "Setting".
       if(NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

       AP_TabbedPane.UpdateStatusBar("Setting Country Code",true);
   }

   JPanel jPanelWPA_AP = new JPanel();

//    S U B M I T  C. C. //

   JPanel jPanelWPA_PSK = new JPanel();
   JComboBox jComboBoxCountryCode = new JComboBox();
    JComboBox jComboBoxVAP = new JComboBox();

   void jButtonSubmitCC_actionPerformed(ActionEvent e) {
       byte[] BufferSized = null;
       NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

       int CC = CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
       String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;

        // The low 6 bits of VendorID equal to 10 skip every step prompt and fall through to the
        // default step of 20.
        if((CC == 1) && (!ParseUtil.WRAP_120(FW)) && ((NetSets.VendorID & 0x3F) != 10))
        {
            // showInputDialog returns the chosen String, or null when cancelled. Here a cancel
            // aborts the whole submit.
            CC_Step = JOptionPane.showInputDialog(LocalParent,
                "Frequency Step",
                "Select a Frequency Step",
                JOptionPane.QUESTION_MESSAGE,
                null,
                new String[]{"5","10","20"} ,
                "");
            if(CC_Step == null)
                return;

            BufferSized = new byte[3];
            BufferSized[1] = (byte)(CC & 0xff);
            BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
            BufferSized[2] = (byte) Integer.parseInt((String)CC_Step);
        }
    else if((CC == 840) && (FW.matches("2.2.2")) && ((NetSets.VendorID & 0x3F) != 10))
            {
                BufferSized = new byte[3];
                BufferSized[1] = (byte)(CC & 0xff);
                BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
                BufferSized[2] = (byte) 20;
            }
        else if((CC == 840) && (!ParseUtil.WRAP_222(FW)) && ((NetSets.VendorID & 0x3F) != 10))
            {
                // On cancel, step 20 is used, unlike the CC 1 branch.
                CC_Step = JOptionPane.showInputDialog(LocalParent,
                    "Frequency Step",
                    "Select a Frequency Step",
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    new String[]{"5","10","20"} ,
                    "");
                if(CC_Step == null)
                CC_Step = "20";

                BufferSized = new byte[3];
                BufferSized[1] = (byte)(CC & 0xff);
                BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
                BufferSized[2] = (byte) Integer.parseInt((String)CC_Step);
            }
        else if((CC == 1) && (!ParseUtil.WRAP_120(FW)) && ((NetSets.VendorID & 0x3F) != 10))
        {
            CC_Step = "20";
            
            BufferSized = new byte[3];
            BufferSized[1] = (byte)(CC & 0xff);
            BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
            BufferSized[2] = (byte) Integer.parseInt((String)CC_Step);
        }
         else // default case
       {
           BufferSized = new byte[3];
           BufferSized[1] = (byte)(CC & 0xff);
           BufferSized[0] = (byte)((CC & 0xff00) >>> 8);
           BufferSized[2] = 20;
       }
       
       ICP_Header Head = new ICP_Header();
       Head.cmdID = ICP_IDs.SetCountryCode;
       Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0xff);
       Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xff00) >>> 8);

       NetSets.CommProt.updater = new SwingUpdater()
       {
           public void update()
           {
               try
               {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully",false);
                    GetCountryCodeInfo();
               }
               catch (ICP_Exception ex)
               {
                    // An error ending in "?" is treated as a question. Answer 0 resends through
                    // ConfirmCC with the stored step.
                    if (ex.getError().endsWith("?"))
                    {
                        int result = OptionDialog.yesno(ex.getError());
                        if (result == 0) ConfirmCC();
                    } else {
                       AP_TabbedPane.UpdateStatusBar("Country Code set failed",false);
                       OptionDialog.ok(ex.getError());
                    }
               }
           }
       };

       if(NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

       AP_TabbedPane.UpdateStatusBar("Setting Country Code",true);
   }

   JToggleButton jToggleButtonFreq = new JToggleButton();
   void jToggleButtonFreq_actionPerformed(ActionEvent e) {
       // With AIREZ set, the index comes from the physical item's name. Otherwise the combo's own
       // position is used.
       if(IkarusStaticConf.AIREZ)
           WlessFuncs.transformChannelCombo(getInsPairIndex((String)jComboBoxPhysical.getSelectedItem()), jComboBoxChannel,jComboBoxPhysical,(String)jComboBoxSelIface.getSelectedItem(),jToggleButtonFreq.isSelected());
       else
           WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel,jComboBoxPhysical,(String)jComboBoxSelIface.getSelectedItem(),jToggleButtonFreq.isSelected());
   }

    void jComboBoxPairwiseChiper_actionPerformed(ActionEvent e) {
        try
        {
            if(((String)jComboBoxPairwiseChiper.getSelectedItem()).matches("BOTH"))
            {
                int SelIndex = OpModeGetIndex(jComboBoxOpMode);
                if(SelIndex == 1 || SelIndex == 2)
                {
                    OptionDialog.ok("BOTH is not allowed in CLIENT modes");
                    // Setting TKIP fires this handler again, but TKIP does not match BOTH, so it
                    // does not loop. Indexes 1 and 2 are the same client modes that show the
                    // client WPA panel.
                    jComboBoxPairwiseChiper.setSelectedItem("TKIP");
                }
            }
        }
        catch(Exception ex){}
    }

}
