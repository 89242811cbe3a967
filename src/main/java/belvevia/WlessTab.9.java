package belvevia;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WlessTab
    extends JPanel {

  Object   CC_Step = null;
  static int localdevID = -1;

  AssocStationsDlg ASD;
  Frame LocalParent;
  CertProgDlg FWProg;

  static byte[]  CertBuffer = null;
  static int     CertBufferFrag = 0;
  static int     CertType = 0;
  int            FRAGMENT_SIZE = 20000;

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

  /**
   * Parses the association-list reply and appends its entries to the named interface's AssocList.
   * After the 10-byte header the layout is: a 16-byte interface name, one count byte, then per
   * entry a 40-byte alias, a 6-byte MAC, quality, RSSI, noise and rate bytes, a 4-byte idle time,
   * a type byte, an IP count byte and 4 bytes per IP. An entry with n IPs therefore takes 56 + 4n
   * bytes.
   */
  public void ParseAssocList_102() throws ICP_Exception{
    try {

      NetIface     SelIface = null;
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      char[]          BufferCopyChar = new char[ICP.BytesRec];
      byte[]          BufferCopyByte = new byte[ICP.BytesRec];
      // payload starts after the 10-byte header
      for (int i=0; i<ICP.BytesRec-10; i++){
        BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
        BufferCopyByte[i] = ICP.RxBuffer[i+10];
      }

      int currentIndex = 0;
      int          IfaceIndex=0;
      String       CurrentIfaceName = new String();
      // The name ends at the first NUL, or fills all 16 bytes with no NUL.
      for (int i=currentIndex; i<currentIndex+16; i++){
        if(BufferCopyChar[i] != (char)0x0)
          IfaceIndex++;
        else
          break;
      }
      CurrentIfaceName = CurrentIfaceName.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
      // Skips the whole 16-byte field whatever the name length, so the count byte is always at
      // offset 16.
      currentIndex += 16;

      SelIface = RTF.GetIfByName(localdevID, CurrentIfaceName);
      // An unknown interface stops parsing before any entry is added.
      if (SelIface == null) throw new ICP_Exception("");

      ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;

      Integer currentInt = new Integer(0);
      int NumOfEntries = BufferCopyChar[currentIndex++];
      int g = 0;
      for (int i=0; i<NumOfEntries; i++){
        AssocEntry AEntry = new AssocEntry();

        int          AliasIndex = 0;
        String       Alias = new String();
        // The alias uses the same NUL-or-full-width rule over 40 bytes.
        for (int k=currentIndex; k<currentIndex+40; k++){
          if (BufferCopyChar[k] != (char)0x0)
            AliasIndex++;
          else
            break;
        }
        Alias = Alias.copyValueOf(BufferCopyChar, currentIndex, AliasIndex);
        AEntry.Alias = Alias;
        currentIndex += 40;

        g = 0;
        int InstCurrentIndex = currentIndex;
        // This loop only counts six steps; the bytes are copied in wire order.
        for (int keyIndex=InstCurrentIndex+6; keyIndex>InstCurrentIndex; keyIndex--){
          AEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
          g++;
        }

        AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");

        AEntry.Quality = (BufferCopyByte[currentIndex++]&0xff);
        AEntry.RSSI    = (BufferCopyByte[currentIndex++]&0xff);
        AEntry.Noise   = (BufferCopyByte[currentIndex++]&0xff);
        AEntry.Rate    = (BufferCopyByte[currentIndex++]&0xff);
        AEntry.IdleTime = (BufferCopyByte[currentIndex++]&0xff);
        // Idle time is little-endian: bytes 0x10 0x27 0x00 0x00 give 16 + 0x27*256 = 10000.
        AEntry.IdleTime += ((BufferCopyByte[currentIndex++]&0xff)*256);
        AEntry.IdleTime += ((BufferCopyByte[currentIndex++]&0xff)*256*256);
        AEntry.IdleTime += ((BufferCopyByte[currentIndex++]&0xff)*256*256*256);

        // 0 and any value above 4 map to CLIENT.
        switch (BufferCopyByte[currentIndex++]&0xff){
          case 1: AEntry.ClType = "AP ADAPTER";
            break;
          case 2: AEntry.ClType = "AP CLIENT";
            break;
          case 3: AEntry.ClType = "AP REPEATER";
            break;
          case 4: AEntry.ClType = "WDS NODE";
            break;
          default: AEntry.ClType = "CLIENT";
            break;
        }

        int numberofIPs = (BufferCopyByte[currentIndex++]&0xff);
        for (int k=0; k<numberofIPs; k++){
          g = 0;
          InstCurrentIndex = currentIndex;
          int[] IP = new int[4];
          for (int keyIndex=InstCurrentIndex+4; keyIndex>InstCurrentIndex; keyIndex--){
            IP[g] = (BufferCopyByte[currentIndex++] & 0xff);
            g++;
          }

          String IP_Str = new String();

          IP_Str = new StringBuffer().append(IP[0]).append(".").append(IP[1]).append(".").append(IP[2]).
              append(".").append(IP[3]).toString();
          AEntry.IPs.add(IP_Str);

        }

        // Entries are appended to the interface's own list; nothing here clears it first.
        AL.add(AEntry);
      }

      // Both views are refreshed once, after every entry is parsed, from the same list. ASD must
      // be set.
      this.ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
      this.WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);

    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    }
    catch (Exception e){
      WlessLogger.LogAndMail(e);
    }
  }

  /**
   * Parses the shorter reply layout. After the 16-byte name and the count byte, each entry is 8
   * bytes: type, RSSI, then a 6-byte MAC. There is no alias, statistics or IP list, and type 4 is
   * not recognised, so it falls to CLIENT.
   */
  public void ParseAssocList() throws ICP_Exception{
    try {

      NetIface     SelIface = null;
      RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
      char[]          BufferCopyChar = new char[ICP.BytesRec];
      byte[]          BufferCopyByte = new byte[ICP.BytesRec];
      for (int i = 0; i<ICP.BytesRec-10; i++){
        BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
        BufferCopyByte[i] = ICP.RxBuffer[i+10];
      }

      int currentIndex = 0;
      int          IfaceIndex=0;
      String       CurrentIfaceName = new String();
      for (int i=currentIndex; i<currentIndex+16; i++){
        if(BufferCopyChar[i] != (char)0x0)
          IfaceIndex++;
        else
          break;
      }
      CurrentIfaceName = CurrentIfaceName.copyValueOf(BufferCopyChar, currentIndex, IfaceIndex);
      currentIndex += 16;

      SelIface = RTF.GetIfByName(this.localdevID, CurrentIfaceName);
      if (SelIface == null) throw new ICP_Exception("");

      ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
      Integer currentInt = new Integer(0);

      int NumOfEntries = BufferCopyChar[currentIndex++];
      int g = 0;
      for (int i=0; i<NumOfEntries; i++){
      AssocEntry AEntry = new AssocEntry();

      switch (BufferCopyByte[currentIndex++]&0xff){
        case 1: AEntry.ClType = "AP ADAPTER";
          break;
        case 2: AEntry.ClType = "AP CLIENT";
          break;
        case 3: AEntry.ClType = "AP REPEATER";
          break;
        default: AEntry.ClType = "CLIENT";
          break;
      }

      AEntry.RSSI = BufferCopyByte[currentIndex++]&0xff;

      g = 0;
      int InstCurrentIndex = currentIndex;
      for (int keyIndex=InstCurrentIndex+6; keyIndex>InstCurrentIndex; keyIndex--){
        AEntry.MACADDR[g] = (BufferCopyByte[currentIndex++] & 0xff);
        g++;
      }
      AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");

      AL.add(AEntry);

      }

      this.ASD.UpdateAssocListTable(SelIface.WlessAdv.AP_OpMode.AssocList);
      this.WlUpdateAssocList(SelIface.WlessAdv.AP_OpMode.AssocList);

    } catch (ArrayIndexOutOfBoundsException e) {

    }
    catch (Exception e){
      WlessLogger.LogAndMail(e);
    }
  }

  JToggleButton jToggleButtonFreq = new JToggleButton();
  /**
   * The WPA sub-panel follows the operating mode: indices 0, 3 and 4 show the AP panel, and 1 and
   * 2 show the client panel. A PSK key-management choice then replaces either one. Removing a
   * panel that is not a child does nothing, so each branch can remove both others unconditionally.
   */
  void jComboBoxKeyMgmtMode_actionPerformed(ActionEvent e) {
    int SelIndex = jComboBoxOpMode.getSelectedIndex();
    switch (SelIndex){
      case 0: case 3:case 4:
        jPanelWPA.remove(jPanelWPA_CL);
        jPanelWPA.remove(jPanelWPA_PSK);
        jPanelWPA.add(jPanelWPA_AP, null);
        jPanelWPA_AP.repaint();
        break;
      case 1: case 2:
        jPanelWPA.remove(jPanelWPA_AP);
        jPanelWPA.remove(jPanelWPA_PSK);
        jPanelWPA.add(jPanelWPA_CL, null);
        jPanelWPA_CL.repaint();
        break;
      default:
        break;
    }
    try {
      // matches() needs the whole item to be "PSK", not just to contain it.
      if (((String) this.jComboBoxKeyMgmtMode.getSelectedItem()).matches("PSK")) {
        jPanelWPA.remove(jPanelWPA_AP);
        jPanelWPA.remove(jPanelWPA_CL);
        jPanelWPA.add(jPanelWPA_PSK, null);
      }
      else {
        jPanelWPA.remove(jPanelWPA_PSK);
      }
      jPanelWPA_PSK.repaint();
      jPanelWPA.repaint();
      jPanelWPA.doLayout();
    }
    catch (Exception ex) {
    }
  }

  /**
   * Re-sends the country code after the user accepts the device's question. Unlike the first send,
   * the payload ends with a 0xff byte. CC_Step is only parsed when the same code and firmware test
   * passes; every branch of jButtonSubmitCC that passes that test sets it.
   */
  public void ConfirmCC(){
    byte[] BufferSized = null;
    int CC = CountryCodes.GetCountryCode((String)this.jComboBoxCountryCode.getSelectedItem());
    String FW = ((NetDevice)(BelveVia_MainFrame.DevVector.get(this.localdevID))).netSettings.FW_Version;
    if ((CC == 0x0001) && !ParseUtil.WRAP_120(FW)){
      BufferSized = new byte[4];
      // The code goes out big-endian: 0x0348 becomes {0x03, 0x48}.
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
      BufferSized[2] = (byte)(Integer.parseInt((String)CC_Step));
      BufferSized[3] = (byte)(0xff);
    }
    else {
      BufferSized = new byte[3];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
      BufferSized[2] = (byte)(0xff);
    }

    NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(this.localdevID))).netSettings;
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    // The payload size is little-endian, the reverse of the code bytes.
    Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0xff);
    Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xff00) >>> 8);
    // The updater is installed before the command is committed so the reply finds it.
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update(){

        try{
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          WlessTab.this.GetCountryCodeInfo();
        }
        catch (ICP_Exception ex) {
          AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
        }

      }
    };

    // When the commit returns null, the status bar is left unchanged.
    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);

  }

  /**
   * Sends the selected country code. For code 0x0001 on firmware failing WRAP_120, a
   * frequency-step byte follows: vendors 4 and 0 choose 5, 10 or 20, and others always send 20.
   * The payload is 3 bytes with the step, otherwise 2.
   */
  void jButtonSubmitCC_actionPerformed(ActionEvent e) {
    NetSettings NetSets      = ((NetDevice)(BelveVia_MainFrame.DevVector.get(this.localdevID))).netSettings;
    byte[] BufferSized = null;
    int CC = CountryCodes.GetCountryCode((String)this.jComboBoxCountryCode.getSelectedItem());

    String FW = ((NetDevice)(BelveVia_MainFrame.DevVector.get(this.localdevID))).netSettings.FW_Version;
    if ((CC == 0x0001) && !ParseUtil.WRAP_120(FW) &&
        ((IkarusStaticConf.VENDOR == 4) || (IkarusStaticConf.VENDOR == 0))){
      // Returns one of the three option strings, or null on cancel. Cancelling sends nothing.
      this.CC_Step = JOptionPane.showInputDialog(LocalParent,"Frequency Step","Select a Frequency Step",    3,null,new String[]{"5","10","20"},"");
      if (this.CC_Step == null) return;
      BufferSized = new byte[3];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
      BufferSized[2] = (byte)(Integer.parseInt((String)CC_Step));
    }
    else if ((CC == 0x0001) && !ParseUtil.WRAP_120(FW)){
      this.CC_Step = "20";
      BufferSized = new byte[3];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
      BufferSized[2] = (byte)(Integer.parseInt((String)CC_Step));
    }
    else {
      BufferSized = new byte[2];
      BufferSized[1] = (byte)(CC & 0xff);
      BufferSized[0] = (byte)((CC&0xff00)>>>8);
    }

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetCountryCode;
    Head.sizeOfPayload[0] = (byte)(BufferSized.length & 0xff);
    Head.sizeOfPayload[1] = (byte)((BufferSized.length & 0xff00) >>> 8);
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update(){

        try{
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
          WlessTab.this.GetCountryCodeInfo();
        }
        catch (ICP_Exception ex) {
          // an error ending in '?' asks the user to confirm the change
          if (ex.getError().endsWith("?")){
            int result = OptionDialog.yesno(ex.getError());
            if (result == 0){
              WlessTab.this.ConfirmCC();
            }
          }
          else {
            AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
            OptionDialog.ok(ex.getError());
          }
        }

      }
    };

    if (NetSets.CommProt.CommitCommand(BufferSized, Head) == null) return;

    AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);

  }

  void jToggleButtonFreq_actionPerformed(ActionEvent e) {
      WlessFuncs.transformChannelCombo(this.jComboBoxPhysical.getSelectedIndex(),
                                       this.jComboBoxChannel, this.jComboBoxPhysical,
                                       (String) jComboBoxSelIface.getSelectedItem(),
                                       jToggleButtonFreq.isSelected());
  }

  void jComboBoxPairwiseChiper_actionPerformed(ActionEvent e) {
    try{
      // BOTH is refused in op-mode indices 1 and 2 and reset to TKIP. That reset fires this
      // handler again, but TKIP does not match, so it does not repeat.
      if(((String)this.jComboBoxPairwiseChiper.getSelectedItem()).matches("BOTH")){
        int SelIndex = this.jComboBoxOpMode.getSelectedIndex();
        if ((SelIndex == 1) || (SelIndex == 2)){
          OptionDialog.ok("BOTH is not allowed in CLIENT modes");
          this.jComboBoxPairwiseChiper.setSelectedItem("TKIP");
        }
      }
    }
    catch (Exception ex){
    }
  }

  /**
   * Starts a certificate upload by sending only a header that carries the total file size.
   * CertBuffer must be loaded and CertBufferFrag must be 0, because it is not reset here. On a
   * good reply, the first segment goes out.
   */
  public void CheckFileSize(){
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings;
    ICP_Header Head = new ICP_Header();
    if (this.CertType == 1)
      Head.cmdID = ICP_IDs.ClientCert;
    else Head.cmdID = ICP_IDs.ServerCert;
    int TotalLength = WlessTab.CertBuffer.length;
    Head.Type = (byte)ICP_Header.FILE_TRANSFER;
    // Total size is 4 bytes little-endian: 45000 (0xAFC8) gives C8 AF 00 00.
    Head.FileSize[0] = (byte)(TotalLength & 0xff);
    Head.FileSize[1] = (byte)((TotalLength & 0xff00) >>> 8);
    Head.FileSize[2] = (byte)((TotalLength & 0xff0000) >>> 16);
    Head.FileSize[3] = (byte)((TotalLength & 0xff000000) >>> 24);
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update(){

        try{
          ICP.CheckErrorStatus();

          NetSettings NetSets = new NetSettings();
          NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(
              AP_TabbedPane.localdevID))).netSettings;

          WlessTab.this.SendFileSegment(NetSets);
        }

        catch(ICP_Exception ex){
          WlessTab.this.FWProg.jButtonCancel.setText("OK");
          WlessTab.this.FWProg.setTitle("Certificate transfer failed");
          AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
          WlessTab.this.FWProg.jProgressBar1.setValue(100);
          OptionDialog.ok(ex.getError());
        }
      }};

      if (NetSets.CommProt.CommitCommand(null, Head) == null) return;

  }

  /**
   * Sends the fragment numbered CertBufferFrag and installs a reply handler that sends the next
   * one. The transfer is driven entirely by replies. The state is static, so only one upload can
   * run at a time.
   */
  public void SendFileSegment(NetSettings NetSets){

    int TotalLength = WlessTab.CertBuffer.length;

    byte[] TxBuffer = null;
    // the last fragment holds the remainder, all others are full-sized
    if (WlessTab.CertBufferFrag == (TotalLength/FRAGMENT_SIZE))
      TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
    else
      TxBuffer = new byte[FRAGMENT_SIZE];
    if (TxBuffer != null){
      for (int i=0; i< TxBuffer.length; i++){
        TxBuffer[i] = WlessTab.CertBuffer[(WlessTab.CertBufferFrag*FRAGMENT_SIZE)+i];
      }
      // The counter is raised before the header is built, so only the first fragment is
      // FILE_TRANSFER and the rest are FILE_TRANSFER_CONT.
      WlessTab.CertBufferFrag++;

      ICP_Header Head = new ICP_Header();
      if (this.CertType == 1) Head.cmdID = ICP_IDs.ClientCert;
      else Head.cmdID = ICP_IDs.ServerCert;
      if (WlessTab.CertBufferFrag==1) Head.Type = (byte)ICP_Header.FILE_TRANSFER;
      else Head.Type = (byte)ICP_Header.FILE_TRANSFER_CONT;
      Head.FileSize[0] = (byte)(TotalLength & 0xff);
      Head.FileSize[1] = (byte)((TotalLength & 0xff00) >>> 8);
      Head.FileSize[2] = (byte)((TotalLength & 0xff0000) >>> 16);
      Head.FileSize[3] = (byte)((TotalLength & 0xff000000) >>> 24);
      // The payload size has only two bytes, so FRAGMENT_SIZE must stay at or below 65535.
      Head.sizeOfPayload[0] = (byte)(TxBuffer.length & 0xff);
      Head.sizeOfPayload[1] = (byte)((TxBuffer.length & 0xff00) >>> 8);

      NetSets.CommProt.updater = new SwingUpdater(){
        public void update(){

          try{
            NetSettings NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings;
            ICP.CheckErrorStatus();
            int NumOfFrags = 0;
            // Round up: 45000 bytes make 3 fragments.
            if (WlessTab.CertBuffer.length % WlessTab.this.FRAGMENT_SIZE >0)
              NumOfFrags++;
            NumOfFrags += (WlessTab.CertBuffer.length / WlessTab.this.FRAGMENT_SIZE);
            if (WlessTab.CertBufferFrag < NumOfFrags){
              try{
                ICP.CheckErrorStatus();
                if (ICP.isActive()){
                  WlessTab.this.SendFileSegment(NetSets);
                  AP_TabbedPane.UpdateStatusBar("Transfering Certificate file",false);
                  // After fragment 1 of 3 the bar shows 33.
                  WlessTab.this.FWProg.jProgressBar1.setValue((int)(((float)WlessTab.
                                                                      CertBufferFrag/NumOfFrags)*100));
                  int RemainingTime = (int)(((NumOfFrags - WlessTab.CertBufferFrag)*60000)/ICP.
                                            CurrentRate);
                  String remSecs = new String();
                  remSecs = Integer.toString(RemainingTime);
                  remSecs = remSecs + " secs";
                  WlessTab.this.FWProg.jLabelSecs.setText(remSecs);
                  return;
                }
                else {
                  WlessTab.this.FWProg.jButtonCancel.setText("OK");
                  WlessTab.this.FWProg.setTitle("Certificate file transfer failed");
                  AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
                  WlessTab.this.FWProg.jProgressBar1.setValue(100);
                  return;
                }
              }
              catch(ICP_Exception ex){
                WlessTab.this.FWProg.cancel();
                OptionDialog.ok(ex.getError());
                AP_TabbedPane.UpdateStatusBar("Certificate transfer failed", false);
                WlessTab.this.FWProg.jProgressBar1.setValue(0);
                return;
              }
            }
            else{
              WlessTab.this.FWProg.setTitle("Certificate transfer completed succesfully");
              WlessTab.this.FWProg.jButtonCancel.setText("OK");
              WlessTab.this.FWProg.jProgressBar1.setValue(0);
              AP_TabbedPane.UpdateStatusBar("Certificate transfer completed", false);
              return;
            }
          }

          catch (Exception ex){
            WlessTab.this.FWProg.cancel();
            WlessTab.this.FWProg.jProgressBar1.setValue(0);
            AP_TabbedPane.UpdateStatusBar("Certificate file transfer failed", false);
          }
        }};

      if (NetSets.CommProt.CommitCommand(TxBuffer, Head) == null) return;
    }
  }

}
