package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WlessTabNew
    extends JPanel
  {
    /**
     * Shared by all instances. It holds the step chosen in jButtonSubmitCC so that ConfirmCC can
     * resend it.
     */
    public static  Object CC_Step=null;
    /**
     * -1 means no device is chosen. Every DevVector lookup here needs a valid index first.
     */
    static int localdevID=-1;
    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxOpMode = new JComboBox();
    JComboBox jComboBoxChannel = new JComboBox();
    JComboBox jComboBoxPhysical = new JComboBox();
    JPanel jPanelWPA = new JPanel();
    JComboBox jComboBoxKeyMgmtMode = new JComboBox();
    JComboBox jComboBoxPairwiseChiper = new JComboBox();

    JPanel jPanelWPA_CL = new JPanel();

    JComboBox jComboBoxCountryCode = new JComboBox();
    JPanel jPanelWPA_AP = new JPanel();
    JPanel jPanelWPA_PSK = new JPanel();
    AssocStationsDlg ASD;
    JToggleButton jToggleButtonFreq = new JToggleButton();
    Frame LocalParent;

    void jButtonAssocListAP_actionPerformed(ActionEvent e)
      {
        try{
          Dimension         dlgSize = ASD.getPreferredSize();
          Dimension         frmSize = LocalParent.getSize();
          Point             loc = LocalParent.getLocation();

          // Centers on the parent: an 800x600 frame at (100,50) with a 400x300 dialog gives
          // (300,200).
          ASD.setLocation((frmSize.width  - dlgSize.width ) / 2 + loc.x,
          (frmSize.height - dlgSize.height) / 2 + loc.y);
          ASD.setModal(true);
          ASD.pack();

          ASD.ClearTable();
          ASD.IfName=(String) jComboBoxSelIface.getSelectedItem();
          // Refresh runs before show(). show() on a modal dialog blocks until it closes, so the
          // table is filled first for the interface set above.
          ASD.jButtonRefresh.doClick(1);

          ASD.show();
          }catch(Exception ex){WlessLogger.LogAndMail(ex);}
      }



    public String toString()
    {
      return "WLESS";
    }

    void jButtonTest_actionPerformed(ActionEvent e)
    {
      NetSettings NetSets=new NetSettings();
      NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      NetSets.CommProt.updater=new SwingUpdater()
      {
        public void update()
        {
          WlessUpdate();
        }
      };
      // Fills the largest payload the two-byte size allows, 0xFFFF bytes, with the repeating
      // pattern 0 to 254.
      byte[] comm=new byte[0xFFFF];
      ICP_Header Head=new ICP_Header();
      Head.cmdID[0]=(byte)0xFF;
      Head.cmdID[1]=(byte)0xFF;
      Head.cmdID[2]=(byte)0x00;
      // Low byte first, as in ConfirmCC. FF FF means 65535.
      Head.sizeOfPayload[0]=(byte)0xFF;
      Head.sizeOfPayload[1]=(byte)0xFF;
      for (int loop=0;loop<0xFFFF;loop++)
      {
        comm[loop]=(byte)(loop%255);
      }
      NetSets.CommProt.CommitCommand(comm,Head);

    }


    public void WlessUpdate()
    {try{
      ICP.CheckErrorStatus();
    }
    catch(ICP_Exception ex)
    {

      OptionDialog.ok(ex.getError());
    }
    }



    /**
     * Reads a survey reply from ICP.RxBuffer: a 10-byte header, a 16-byte NUL-padded interface
     * name, one count byte, then fixed-size entries. Entries are appended to that interface's
     * SurveyList, and nothing here clears it first. Any exception, including the ICP_Exception
     * thrown below, is logged by the final catch and the list is then not redrawn.
     */
    public void ParseSurveyList()
     throws ICP_Exception
    {try{

        NetIface            SelIface=null;
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        char[] BufferCopyChar=new char[ICP.BytesRec];
        byte[] BufferCopyByte=new byte[ICP.BytesRec];
        // skip the 10-byte header of the received buffer
        for (int i=0;i<ICP.BytesRec-10;i++)
        {
          BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
          BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }
        int currentIndex=0;
        int IfaceIndex=0;
        String CurrentIfaceName= new String();
        for (int i=currentIndex;i<currentIndex+16;i++)
        {
          if (BufferCopyChar[i]==0) break;
          IfaceIndex++;
        }
        String prevIfaceName=CurrentIfaceName;
        CurrentIfaceName= String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
        currentIndex+=16;
        SelIface= RTF.GetIfByName(localdevID, CurrentIfaceName);
        if (SelIface==null)
          throw(new ICP_Exception(""));

        ArrayList SL=SelIface.WlessAdv.AP_OpMode.SurveyList;
        new Integer(0);

        int DataLen=ICP.BytesRec-10;
        if (currentIndex>=DataLen)
          throw(new ICP_Exception(""));
        // Count comes from the char copy. The loop below stops at the buffer end whatever the
        // count says.
        int NumOfEntries=BufferCopyChar[currentIndex++];
        int byteIndex=0;
        String DevFW=((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
        // Entry layout: MAC 6, channel 1 or frequency 2, encryption 1, SSID 33, one skipped byte,
        // RSSI plus one skipped byte, power 1 and noise 1. That makes 46 bytes for WRAP_120
        // firmware and 47 otherwise. Firmware is read from the device at AP_TabbedPane.localdevID,
        // not this tab's localdevID.
        int EntryLen=ParseUtil.WRAP_120(DevFW)?46:47;

        for (int i=0;i<NumOfEntries;i++)
        {
          // A truncated last entry is dropped, not half parsed.
          if (currentIndex+EntryLen>DataLen)
            break;
          SurveyEntry SSEntry=new SurveyEntry();
          byteIndex=0;
          // Runs six times, because the condition compares the fixed start with the advancing
          // currentIndex.
          for (int InstCurrentIndex=currentIndex;InstCurrentIndex+6>currentIndex;)
          {
            SSEntry.MACADDR[byteIndex]=(BufferCopyByte[currentIndex++]&0xFF);
            byteIndex++;
          }
          SSEntry.MACADDR_S=ParseUtil.IntToFormHex(SSEntry.MACADDR,":");
          // Check if this device is 120! then just take the channel (1 Byte)
          // else take the frequency (2 Bytes)!
          String FW=((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
          if(ParseUtil.WRAP_120(FW))
          {
            SSEntry.Channel= BufferCopyByte[currentIndex++]&0xFF;
            SSEntry.Channel_S=Integer.toString(SSEntry.Channel);
          }

          else
          {
            SSEntry.Frequency=BufferCopyByte[currentIndex++]&0xFF;       //lower

            // Little endian: bytes 6C 09 give 0x096C = 2412.
            SSEntry.Frequency +=(BufferCopyByte[currentIndex++]&0xFF)*256; //higher

            SSEntry.Frequency_S=Integer.toString(SSEntry.Frequency);
          }
          SSEntry.Encr= BufferCopyByte[currentIndex++]&0xFF;
          switch (SSEntry.Encr)
          {
            case 0: SSEntry.Encr_S="NONE";
              break;
            case 1: SSEntry.Encr_S="WEP";
              break;
            case 2: SSEntry.Encr_S="WPA";
              break;
            default: SSEntry.Encr_S="NONE";
              break;
            }
          String SSID_Str=new String();
          int SSIDIndex=0;
          // SSID text ends at the first NUL within 32 bytes, but the field takes 33, so the
          // pointer always moves by 33.
          for (int j=currentIndex;j<currentIndex+32;j++)
          {
            if (BufferCopyByte[j]==0)
            {break;}
            SSIDIndex++;
          }
          String prevSSID=SSID_Str;
          SSID_Str= String.copyValueOf(BufferCopyChar,currentIndex,SSIDIndex);
          currentIndex+=33;
          SSEntry.ESSID= SSID_Str;
          currentIndex++; // superfluous field

          SSEntry.RSSI=(int) BufferCopyByte[currentIndex]&0xFF;
          currentIndex+=2;
          // Power byte 0xBA gives 70, and noise byte 0xA0 gives -96.
          SSEntry.Power=256-(BufferCopyByte[currentIndex++]&0xFF);
          SSEntry.Noise=((BufferCopyByte[currentIndex++]&0xFF)-256);



          // Quality is log(value)/log(92) as a percentage, so 92 gives 100 and 10 gives about 51.
          // With RSSI 0 it uses |Noise| - Power instead: 96 - 70 = 26 gives about 72. Values above
          // 92 exceed 100, and a difference of 0 or less gives no finite value.
          if(SSEntry.RSSI!=0)
          {
            SSEntry.QualityPerCent=100*(float)(Math.log((float)SSEntry.RSSI)/Math.log(92.0));
          }else
          {
            SSEntry.QualityPerCent=100*(float)(Math.log((float)(Math.abs(SSEntry.Noise)-(SSEntry.Power)))/Math.log(92.0));
          }
          SL.add(SSEntry);
        }

       WlUpdateSurvey(SelIface.WlessAdv.AP_OpMode.SurveyList);
       }catch(Exception e){WlessLogger.LogAndMail(e);}


    }


    /**
     * Layout after the header, name and count byte: alias 40, MAC 6, quality, RSSI, noise and rate
     * 1 each, idle time 4, type 1 and IP count 1. That is a 56-byte fixed part, then 4 bytes per
     * IP. An index overrun is only printed, and other errors are logged.
     */
    public void ParseAssocList_102()
    throws ICP_Exception
    {try{

        NetIface            SelIface=null;
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        char[] BufferCopyChar=new char[ICP.BytesRec];
        byte[] BufferCopyByte=new byte[ICP.BytesRec];
        // skip the 10-byte header of the received buffer
        for (int i=0;i<ICP.BytesRec-10;i++)
        {
          BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
          BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }
        int currentIndex=0;
        int IfaceIndex=0;
        String CurrentIfaceName= new String();
        for (int i=currentIndex;i<currentIndex+16;i++)
        {
          if (BufferCopyChar[i]==0) break;
          IfaceIndex++;
        }
        String prevIfaceName=CurrentIfaceName;
        CurrentIfaceName= String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
        currentIndex+=16;
        SelIface= RTF.GetIfByName(localdevID, CurrentIfaceName);
        if (SelIface==null)
          throw(new ICP_Exception(""));

        ArrayList AL=SelIface.WlessAdv.AP_OpMode.AssocList;
        new Integer(0);

        int DataLen=ICP.BytesRec-10;
        if (currentIndex>=DataLen)
          throw(new ICP_Exception(""));
        // Masked, so the count is 0 to 255.
        int NumOfEntries=BufferCopyByte[currentIndex++]&0xFF;
        int byteIndex=0;

        for (int i=0;i<NumOfEntries;i++)
        {
          if (currentIndex+56>DataLen)
            break;
          AssocEntry AEntry=new AssocEntry();
          int AliasIndex = 0;
          String Alias = new String();
          //Alias
          for (int k=currentIndex;k<currentIndex+40;k++)
          {
          if (BufferCopyChar[k]==0) break;
          AliasIndex++;
          }
          String prevAlias=Alias;
          Alias=String.copyValueOf(BufferCopyChar,currentIndex,AliasIndex);
          AEntry.Alias = Alias;
          currentIndex += 40;


          byteIndex=0;
          for (int InstCurrentIndex=currentIndex;InstCurrentIndex+6>currentIndex;)
          {
            AEntry.MACADDR[byteIndex]=(BufferCopyByte[currentIndex++]&0xFF);
            byteIndex++;
          }
          AEntry.MACADDR_S=ParseUtil.IntToFormHex(AEntry.MACADDR,":");
          AEntry.Quality=(BufferCopyByte[currentIndex++]&0xFF);
          AEntry.RSSI= (BufferCopyByte[currentIndex++]&0xFF);
          AEntry.Noise= (BufferCopyByte[currentIndex++]&0xFF);
          AEntry.Rate= (BufferCopyByte[currentIndex++]&0xFF);

          // Four bytes little endian: 10 27 00 00 gives 10000.
          AEntry.IdleTime = (BufferCopyByte[currentIndex++]&0xFF);
          AEntry.IdleTime +=  (long)((BufferCopyByte[currentIndex++]&0xFF)*256);
          AEntry.IdleTime +=  (long)((BufferCopyByte[currentIndex++]&0xFF)*256 *256);
          AEntry.IdleTime +=  (long)((BufferCopyByte[currentIndex++]&0xFF)*256*256*256);

          int AssocType= BufferCopyByte[currentIndex++]&0xFF;
          // Codes 1 to 4 have names. Anything else, including 0, shows as CLIENT.
          switch (AssocType)
          {
            case 1:{ AEntry.ClType="AP ADAPTER";}break;
            case 2:{ AEntry.ClType="AP CLIENT";}break;
            case 3:{ AEntry.ClType="AP REPEATER";}break;
            case 4:{ AEntry.ClType="WDS NODE";}break;
            default: {AEntry.ClType="CLIENT";} break;
          }
          int numberofIPs= BufferCopyByte[currentIndex++]&0xFF;
          // If the IP list would run past the data, this entry and all later ones are dropped.
          if (currentIndex+4*numberofIPs>DataLen)
            break;
          for(int k=0; k<numberofIPs; k++)
          {

            byteIndex=0;
            int IP[]=new int[4];
            for (int InstCurrentInd=currentIndex;InstCurrentInd+4>currentIndex;)
            {
              IP[byteIndex]=(BufferCopyByte[currentIndex++]&0xFF);
              byteIndex++;
            }

            String IP_Str= new String();
            IP_Str = (new StringBuffer()).append(IP[0]).append(".")
            .append(IP[1]).append(".").append(IP[2]).append(".").append(IP[3]).toString();
            AEntry.IPs.add(IP_Str);
          }

          AL.add(AEntry);

        }
       // Both views get the whole list, including entries from earlier replies, because the list
       // is only appended to.
       ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
       WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);

       }catch (ArrayIndexOutOfBoundsException e){e.printStackTrace();}
        catch(Exception e)
          {WlessLogger.LogAndMail(e);}

    }



    /**
     * Short association format: per entry type 1, RSSI 1 and MAC 6, 8 bytes in all. Type 4 has no
     * name here and shows as CLIENT. An index overrun is ignored silently.
     */
    public void ParseAssocList()
    throws ICP_Exception
    {try{

        NetIface            SelIface=null;
        RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
        char[] BufferCopyChar=new char[ICP.BytesRec];
        byte[] BufferCopyByte=new byte[ICP.BytesRec];
        // skip the 10-byte header of the received buffer
        for (int i=0;i<ICP.BytesRec-10;i++)
        {
          BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];
          BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }
        int currentIndex=0;
        int IfaceIndex=0;
        String CurrentIfaceName= new String();
        for (int i=currentIndex;i<currentIndex+16;i++)
        {
          if (BufferCopyChar[i]==0) break;
          IfaceIndex++;
        }
        String prevIfaceName=CurrentIfaceName;
        CurrentIfaceName= String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
        currentIndex+=16;
        SelIface= RTF.GetIfByName(localdevID, CurrentIfaceName);
        if (SelIface==null)
          throw(new ICP_Exception(""));

        ArrayList AL=SelIface.WlessAdv.AP_OpMode.AssocList;
        new Integer(0);

        int DataLen=ICP.BytesRec-10;
        if (currentIndex>=DataLen)
          throw(new ICP_Exception(""));
        int NumOfEntries=BufferCopyChar[currentIndex++];
        int byteIndex=0;

        for (int i=0;i<NumOfEntries;i++)
        {
          if (currentIndex+8>DataLen)
            break;
          AssocEntry AEntry=new AssocEntry();



          int AssocType= BufferCopyByte[currentIndex++]&0xFF;
          switch (AssocType)
          {
            case 1:{ AEntry.ClType="AP ADAPTER";}break;
            case 2:{ AEntry.ClType="AP CLIENT";}break;
            case 3:{ AEntry.ClType="AP REPEATER";}break;
            default: {AEntry.ClType="CLIENT";} break;
          }

          AEntry.RSSI= (BufferCopyByte[currentIndex++]&0xFF);

          byteIndex=0;
          for (int InstCurrentIndex=currentIndex;InstCurrentIndex+6>currentIndex;)
          {
            AEntry.MACADDR[byteIndex]=(BufferCopyByte[currentIndex++]&0xFF);
            byteIndex++;
          }
          AEntry.MACADDR_S=ParseUtil.IntToFormHex(AEntry.MACADDR,":");

          AL.add(AEntry);

        }
       ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
       WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);

       }catch (ArrayIndexOutOfBoundsException e){}
        catch(Exception e)
          {WlessLogger.LogAndMail(e);}

    }


    void jComboBoxKeyMgmtMode_actionPerformed(ActionEvent e)
    {
      // Panel choice follows the operating mode index, not the key management selection: 1 and 2
      // show the client panel, and 0, 3 and 4 the AP panel. Any other index leaves the panels as
      // they were. Removing a panel that is not present does nothing, so the removes need no
      // check.
      int SelIndex=jComboBoxOpMode.getSelectedIndex();

// Clear jPanelWPA and repaint correct panels
      switch (SelIndex)
      {
        case 0 :
        {
          // clears jPanelWPA_CL panel
          jPanelWPA.remove(jPanelWPA_CL);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show RAW_PC_ID instead
          jPanelWPA.add(jPanelWPA_AP, null);
          jPanelWPA_AP.repaint();
          break;
        }
        case 1 : //CLIENT
        {
          // clears jPanelWPA_AP panel
          jPanelWPA.remove(jPanelWPA_AP);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show Server IP and SSID instead
          jPanelWPA.add(jPanelWPA_CL, null);
          jPanelWPA_CL.repaint();
          break;
        }
        case 2 : //CLIENT
        {
          // clears jPanelWPA_AP panel
          jPanelWPA.remove(jPanelWPA_AP);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show Server IP and SSID instead
          jPanelWPA.add(jPanelWPA_CL, null);
          jPanelWPA_CL.repaint();
          break;
        }
        case 3 :
        {
          // clears jPanelWPA_CL panel
          jPanelWPA.remove(jPanelWPA_CL);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show RAW_PC_ID instead
          jPanelWPA.add(jPanelWPA_AP, null);
          jPanelWPA_AP.repaint();
          break;
        }
        case 4 :
        {
          // clears jPanelWPA_CL panel
          jPanelWPA.remove(jPanelWPA_CL);
          // clears jPanelWPA_PSK panel
          jPanelWPA.remove(jPanelWPA_PSK);
          // Show RAW_PC_ID instead
          jPanelWPA.add(jPanelWPA_AP, null);
          jPanelWPA_AP.repaint();
          break;
        }
      }
      try{
        // matches needs the whole text to be PSK, and PSK then replaces whichever panel the mode
        // chose. A null selection throws, and the catch skips the repaint and layout.
        if(((String)jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK"))
        {
          // clears jPanelWPA_AP panel
          jPanelWPA.remove(jPanelWPA_AP);
          // clears jPanelWPA_CL panel
          jPanelWPA.remove(jPanelWPA_CL);
          //show PSK instead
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

    /**
     * Resends the country code after the device asked for confirmation in jButtonSubmitCC. The
     * code goes big endian: 840 = 0x0348 gives 03 48. Payloads here end with 0xFF, which the first
     * request does not add.
     */
    public void ConfirmCC()
    {
      byte[] BufferSized=null;
      int CC= CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
      String FW=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
      if((CC==1)||(CC==840))
        if(!ParseUtil.WRAP_120(FW))
        {
      BufferSized=new byte[4];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      int step=0;
      try
      {
        // CC_Step still holds the step from the first request. If it is missing, not a number, 0
        // or above 20, 20 is sent.
        step=Integer.parseInt((String)CC_Step);
      }catch(Exception ex){}
      if((step==0)||(step>20))
        step=20;
      BufferSized[2]=(byte)step;
      BufferSized[3]=(byte)0xFF;
    }
    else
    {
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)0xFF;
    }
      else
      {
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)0xFF;
      }
      NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      ICP_Header Head=new ICP_Header();

      Head.cmdID=ICP_IDs.SetCountryCode;

      Head.sizeOfPayload[0]=(byte)(BufferSized.length&0xFF);
      Head.sizeOfPayload[1]=(byte)((BufferSized.length&0xFF00)>>>8);
      // The updater must be set before CommitCommand, since it handles the reply. On success the
      // code is read back through GetCountryCodeInfo.
      NetSets.CommProt.updater =new SwingUpdater()
      {
        public void update()
        {
          try{
            ICP.CheckErrorStatus();
            AP_TabbedPane.UpdateStatusBar("Country Code set succesfully",false);
            GetCountryCodeInfo();
          }catch(ICP_Exception ex){AP_TabbedPane.UpdateStatusBar("Country Code set failed",false);}
      }
      };
      // A null result means nothing was sent, so the busy status is not shown.
      if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        return;
      AP_TabbedPane.UpdateStatusBar("Setting Country Code",true);
    }



    void jButtonSubmitCC_actionPerformed(ActionEvent e)
    {
      NetSettings NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
      int CC= CountryCodes.GetCountryCode((String)jComboBoxCountryCode.getSelectedItem());
      byte[] BufferSized;
      String FW=((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;

      if((CC==1&&(!ParseUtil.WRAP_120(FW))))
      {
      // Cancel here aborts the whole request. The dialog returns the chosen string, or null on
      // cancel.
      CC_Step=JOptionPane.showInputDialog(LocalParent, "Frequency Step", "Select a Frequency Step", JOptionPane.QUESTION_MESSAGE, null, new String []
          {"5","10","20"}, "");
      if(CC_Step==null)
        return;
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)Integer.parseInt((String)CC_Step);
      }
      else if((CC==840)&&(FW.matches("2.2.2")))
      {
        // "2.2.2" is a regex, so each dot matches any character. Matching firmware gets step 20
        // without asking.
        BufferSized=new byte[3];
        BufferSized[1]= (byte) (CC& 0xFF);
        BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
        BufferSized[2]=(byte)20;
      }
       else if((CC==840)&&(!ParseUtil.WRAP_222(FW)))
      {
      CC_Step=JOptionPane.showInputDialog(LocalParent, "Frequency Step", "Select a Frequency Step", JOptionPane.QUESTION_MESSAGE, null, new String []
          {"5","10","20"}, "");
      // Cancel here falls back to 20 instead of aborting.
      if(CC_Step==null)
        CC_Step="20";
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)Integer.parseInt((String)CC_Step);
      }
      else if((CC==1)&&(!ParseUtil.WRAP_120(FW)))
      {
      CC_Step="20";
      BufferSized=new byte[3];
      BufferSized[1]= (byte) (CC& 0xFF);
      BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      BufferSized[2]=(byte)Integer.parseInt((String)CC_Step);
      }

      else
      {
        // All remaining cases send only the two code bytes.
        BufferSized=new byte[2];
        BufferSized[1]= (byte) (CC& 0xFF);
        BufferSized[0]=(byte) ((CC& 0xFF00) >>> 8);
      }
      ICP_Header Head=new ICP_Header();
      Head.cmdID=ICP_IDs.SetCountryCode;
      Head.sizeOfPayload[0]=(byte)(BufferSized.length&0xFF);
      Head.sizeOfPayload[1]=(byte)((BufferSized.length&0xFF00)>>>8);
      NetSets.CommProt.updater =new SwingUpdater()
      {
        public void update()
        {
          try{
            ICP.CheckErrorStatus();
            AP_TabbedPane.UpdateStatusBar("Country Code set succesfully",false);
            GetCountryCodeInfo();
          }catch(ICP_Exception ex){
            // A device error ending in "?" is treated as a question. Answering yes (0) resends
            // through ConfirmCC with the extended payload.
            if(ex.getError().endsWith("?"))
            {
              int result=OptionDialog.yesno(ex.getError());
              if(result==0)
                ConfirmCC();
            }
            else
            {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed",false);
            OptionDialog.ok(ex.getError());
            }
          }
          }
      };
      if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        return;
      AP_TabbedPane.UpdateStatusBar("Setting Country Code",true);
    }
    void jToggleButtonFreq_actionPerformed(ActionEvent e)
    {
      // With AIREZ, the physical mode index comes from getInsPairIndex on the selected text
      // instead of the combo position.
      if (IkarusStaticConf.AIREZ)
        WlessFuncs.transformChannelCombo(getInsPairIndex((String) jComboBoxPhysical.getSelectedItem()),
               jComboBoxChannel,jComboBoxPhysical,(String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
      else
        WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(),
               jComboBoxChannel,jComboBoxPhysical,(String) jComboBoxSelIface.getSelectedItem(), jToggleButtonFreq.isSelected());
    }


    void jComboBoxPairwiseChiper_actionPerformed(ActionEvent e)
    {
      try{
        // BOTH is rejected in operating modes 1 and 2. Setting TKIP fires this handler again,
        // which then passes.
        if(((String)jComboBoxPairwiseChiper.getSelectedItem()).matches("BOTH"))
        {
          int SelIndex=jComboBoxOpMode.getSelectedIndex();
          if((SelIndex==1)||(SelIndex==2))
          {
            OptionDialog.ok("BOTH is not allowed in CLIENT modes");
            jComboBoxPairwiseChiper.setSelectedItem("TKIP");
          }

        }

      }catch(Exception ex){}

    }
  }
