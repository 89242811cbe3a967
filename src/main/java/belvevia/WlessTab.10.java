package belvevia;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JPanel;

// This file shows part of the WlessTab class. This part handles the wireless tab's
// certificate uploads, interface and channel retrieval, association lists, country codes
// and access control lists. Members used here but declared elsewhere in the class:
//   public void UpdateWlessCombo()
//   public void GetCountryCodeInfo()
//   public void GetAdvWless()
//   public String toString()
//   public void CheckFileSize()
public class WlessTab extends JPanel
{
    public boolean BestChannel = false;   //prohibit an unexpected event from occurring
    static int localdevID = -1;
    AssocStationsDlg ASD;
    Frame LocalParent;//for the FWProg child
    CertProgDlg FWProg;
    /**
     * These are static, so every instance shares one certificate buffer, fragment counter and
     * type.
     */
    static byte[] CertBuffer = null;
    static int CertBufferFrag=0;
    static int CertType=0;
    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxChannel = new JComboBox();
    JFormattedTextField jTextFieldACLMAC1;
    JButton jButtonSubmitWless = new JButton();
    JList jListACL = new JList();

    void jButtonUploadServerCert_actionPerformed(ActionEvent e)
    {
        try
        {
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new CertFilter());
            fc.setAcceptAllFileFilterUsed(false);

            fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));

            int returnVal = fc.showDialog(this, "Select");
            if (returnVal==JFileChooser.APPROVE_OPTION)
            {
                File file = fc.getSelectedFile();
                FileInputStream fis = null;
                fis = new FileInputStream(file.getPath());
                // Remembers the directory for the next certificate chooser.
                DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();

                long fileSize = fis.getChannel().size();
                // The buffer is sized to the whole file. A short read at 64 abandons the upload
                // without showing the dialog.
                CertBuffer  = new byte[(int)fileSize];

                int readSize = fis.read(CertBuffer);
                fis.close();
                if(readSize!=(int)fileSize)return;
                // Resets the fragment counter so the transfer starts from the first fragment.
                CertBufferFrag=0;
                // The device is looked up by AP_TabbedPane.localdevID, not by this class's static
                // localdevID.
                NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
                NetSettings NetSets = CurrentDevice.netSettings;
                // Type 2 is used for the server certificate and 1 for the client certificate.
                CertType=2;
                CheckFileSize();
                FWProg.setTitle("Transferring Server Certificate file");
                Dimension dlgSize = FWProg.getPreferredSize();
                Dimension frmSize = LocalParent.getSize();
                Point loc = LocalParent.getLocation();
                // Centres the dialog over the parent. For example, a frame of 800x600 at (100,50)
                // and a dialog of 300x100 place it at (350,300).
                FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                FWProg.jButtonCancel.setText("Cancel");
                // Being modal, show() blocks until the progress dialog closes.
                FWProg.setModal(true);
                FWProg.pack();
                FWProg.show();
            }
        }catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }
    void jButtonUploadClientCert_actionPerformed(ActionEvent e)
    {
        try
        {
            JFileChooser fc = new JFileChooser();
            fc.setFileFilter(new CertFilter());
            fc.setAcceptAllFileFilterUsed(false);
            fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));

            int returnVal = fc.showDialog(this, "Select");
            if (returnVal==JFileChooser.APPROVE_OPTION)
            {
                File file = fc.getSelectedFile();
                DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();

                FileInputStream fis = null;
                fis = new FileInputStream(file.getPath());

                long fileSize = fis.getChannel().size();
                CertBuffer  = new byte[(int)fileSize];

                int readSize = fis.read(CertBuffer);
                fis.close();
                if(readSize!=(int)fileSize)return;
                CertBufferFrag=0;
                NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
                NetSettings NetSets = CurrentDevice.netSettings;
                CertType=1;
                CheckFileSize();
                FWProg.setTitle("Transferring Client Certificate file");
                Dimension dlgSize = FWProg.getPreferredSize();
                Dimension frmSize = LocalParent.getSize();
                Point loc = LocalParent.getLocation();
                FWProg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                FWProg.jButtonCancel.setText("Cancel");
                FWProg.setModal(true);
                FWProg.pack();
                FWProg.show();
            }
        }catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);
        }
    }

    public void GetIfaces()
    {
        NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = CurrentDevice.netSettings;

        // The updater must be assigned before CommitCommand so the reply is handled by it.
        // CommProt holds only one updater, and each command here replaces it.
        NetSets.CommProt.updater = new SwingUpdater()
        {
        public void update(){
                try
                {
                    ICP.CheckErrorStatus();
                    NetFuncs NF = new NetFuncs();
                    NF.ParseIfaceFrame();
                    UpdateWlessCombo();
                    GetAdvWless();
                }catch(ICP_Exception ex)
                {
                    AP_TabbedPane.UpdateStatusBar("Network Interface retrieval failed", false);
                }
            }
        };

        ICP_Header Head = new ICP_Header();
        Head.cmdID=ICP_IDs.GetIfaces;
        // A null return means the command was not committed. No status message is shown then.
        if(NetSets.CommProt.CommitCommand(null,Head)==null)
        {
            return;
        }
    }
    void jButtonBestChannel_actionPerformed(ActionEvent e)
    {
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

        NetDevice CurrentDevice;
        NetSettings NetSets = new NetSettings();
        CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
        NetSets = CurrentDevice.netSettings;

        NetIface SelIface=null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);
        if(SelIface==null)return;

        char[] Iface = SelectedIfaceName.toCharArray();

        // The name is copied into a fixed 16-byte field with zero padding. Names longer than 16
        // characters overflow the array.
        byte[] AlignData = new byte[16];
        for(int i=0;i<Iface.length;i++) AlignData[i]=(byte)Iface[i];

        ICP_Header Head=new ICP_Header();
        Head.cmdID=ICP_IDs.BestChannel;
        // The payload length is always 16, so [0]=16 and [1]=0.
        Head.sizeOfPayload[0] = (byte)(AlignData.length&0xFF);
        Head.sizeOfPayload[1] = (byte)((AlignData.length&0xFF00)>>>8);

        // The flag is set before the updater is installed and cleared on its first run, so a
        // repeated update call does nothing.
        BestChannel=true;  //update is called only when this boolean is true

        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update(){
                if(BestChannel==false)return;
                BestChannel=false;
                try
                {
                    ICP.CheckErrorStatus();
                    String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
                    int ret=1;
                    // Byte 10 is the low byte. Unless WRAP_120(FW) holds, byte 11 is added as the
                    // high byte. For example, 0x6C and 0x09 give 108+9*256 = 2412.
                    int freq=ICP.RxBuffer[10]&0xFF;
                    if(ParseUtil.WRAP_120(FW)==false){
                        freq+=(ICP.RxBuffer[11]&0xFF)*256;
                    }
                    AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval completed succesfully", false);
                    ret = OptionDialog.yesno("Best Channel Retrieved is " + freq + ". Do you want to set it?");
                    ICP.RxBuffer[0]=0;//zero the "type" field
                    Integer Freq = new Integer(0);
                    ArrayList[] AL = GetFreqLilsts();
                    ArrayList ChannelList = AL[0];
                    ArrayList FreqList = AL[1];
                    if(ret==0){
                        int Index=0;
                        // When WRAP_120 holds, the value is looked up in the channel list,
                        // otherwise in the frequency list. The lists hold strings, so the int is
                        // converted first. An absent value gives -1, which clears the combo
                        // selection.
                        if(ParseUtil.WRAP_120(FW))
                            Index=ChannelList.indexOf(Integer.toString(freq));
                        else
                            Index=FreqList.indexOf(Integer.toString(freq));
                        jComboBoxChannel.setSelectedIndex(Index);
                        // Pressing submit sends the chosen channel through the normal submit path.
                        jButtonSubmitWless.doClick(1);
                    }
                } catch (ICP_Exception ex)
                {
                    AP_TabbedPane.UpdateStatusBar("Best Channel Retrieval failed", false);
                    OptionDialog.ok(ex.getError());
                }
            }
        };
        if(NetSets.CommProt.CommitCommand(AlignData,Head)==null)
        {
            return;
        }
        // Reached only when the command was committed.
        AP_TabbedPane.UpdateStatusBar("Calculating Best Channel", false);
    }

/**
 * Returns {channels, frequencies}. Both entries are null when Physical_int is 0 or outside 1 to 5.
 */
public ArrayList[] GetFreqLilsts(){
    ArrayList AL[] = new ArrayList[2]; // CHANNELS,FREQS
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    NetIface ParsedIface = RTF.GetIfByName(localdevID,(String)jComboBoxSelIface.getSelectedItem());
    ArrayList ChannelList=null;
    ArrayList FreqList=null;
    AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;
    switch(RadioSetts.Physical_int)
    {
    // Mode 0 also disables the channel combo as a side effect.
    case (0):   //AUTO
            jComboBoxChannel.setEnabled(false);
            break;
    case (1):   //A
            ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
            FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
            break;
    case (2):   //B
    case (3):   //G
            // For B/G, interfaces named "wlan..." use the fixed lists from the main frame instead
            // of the device's country-code lists.
            if(ParsedIface.IfaceName.startsWith("wlan"))
            {
                ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
                FreqList    = BelveVia_MainFrame.BArrayFreq_Hard;
            }
            else
            {
                ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
                FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
            }
            break;
    case (4):   //TurboA
            ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
            FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
            break;
    case (5):   //TurboG
            ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
            FreqList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
            break;
    }
    AL[0]=ChannelList;
    AL[1]=FreqList;
    return AL;
}

    void jButtonSetAlias_actionPerformed(ActionEvent e)
    {
        // This commits a value still being typed in the table before the rows are read. When
        // nothing is being edited, getCellEditor returns null and the resulting exception is
        // ignored.
        try{ASD.AssocListTable.getCellEditor().stopCellEditing();}catch(Exception ex){}
        ArrayList AL = new ArrayList();
        for(int j=0;j<ASD.AssocListTable.getRowCount();j++)
        {
            // Column 9 holds the command, 1 the MAC and 0 the alias. Rows marked "Not Set" are not
            // sent. matches() compares the whole string, so these act as exact comparisons.
            if(((String)ASD.SSM.getValueAt(j,9)).matches("Not Set"))continue;
            AssocCommand AC = new AssocCommand();
            ParseUtil.FormHexToMatrInt((String)ASD.SSM.getValueAt(j,1),AC.MAC,6);
            AC.Alias=(String)ASD.SSM.getValueAt(j,0);
            String Command =  (String)ASD.SSM.getValueAt(j,9);

            // A command text outside these four leaves AC.type at its default.
            if(Command.matches("Remove"))AC.type=1;
            else if(Command.matches("Deassociate"))AC.type=2;
            else if(Command.matches("Deny association"))AC.type=3;
            else if(Command.matches("Set Alias"))AC.type=4;
            AL.add(AC);
        }
        SetAssocCommands(AL);
    }

    public void SetAssocCommands(ArrayList AL)
    {
        NetSettings NetSets = null;
        NetDevice CD = (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
        NetSets=CD.netSettings;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        // With 17 header bytes and 47 per entry, 12000 chars hold at most 254 entries.
        char[] Buffer = new char[12000];
        int BuffSize = BuildAssocCommands(Buffer,AL);

        byte[] BufferSized = new byte[BuffSize];
        // Each char is narrowed to its low 8 bits, so only the byte values written by
        // BuildAssocCommands go on the wire.
        for(int k=0;k<BuffSize;k++)BufferSized[k]= (byte)Buffer[k];


        ICP_Header Head = new ICP_Header();
        Head.cmdID=ICP_IDs.SetAssocList;
        // The header payload size is little-endian, low byte first. For example, 158 gives
        // [0]=0x9E and [1]=0x00.
        Head.sizeOfPayload[0] = (byte)(BuffSize&0xFF);
        Head.sizeOfPayload[1] = (byte)((BuffSize&0xFF00)>>>8);

        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update(){
                try
                {
                    ICP.CheckErrorStatus();
                    // Refreshes the dialog so it shows the list as the device now has it.
                    ASD.jButtonRefresh.doClick(1);
                    AP_TabbedPane.UpdateStatusBar("Association List set succesfully", false);
                } catch (ICP_Exception ex)
                {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Association List set failed", false);
                }
            }
        };

        if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Setting Association list", true);
    }

    /**
     * Packet layout: a 16-byte interface name, a 1-byte entry count at offset 16, then 47 bytes
     * per entry (1 command, 6 MAC, 40 alias). For example, 3 entries give 3*47+1+16 = 158 bytes,
     * which is returned whatever the alias lengths are.
     */
    public int BuildAssocCommands(char[] Buffer,ArrayList AL)
    {
        //assocpacket: 16 bytes dev 1 byte count, then per entry 1 byte command 6 bytes mac 40 bytes name
        int totalSize=AL.size()*47+1+16;
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();

        char[] iface = SelectedIfaceName.toCharArray();
        // The interface name must be at most 16 characters, since the count is written at offset
        // 16 and the entries start at 17.
        System.arraycopy(iface,0,Buffer,0,iface.length);
        Buffer[16] = (char)AL.size();
        int CurrentIndex=17;

        for (int i=0;i<AL.size(); i++)
        {
            AssocCommand AC = (AssocCommand)AL.get(i);
            Buffer[CurrentIndex++]=(char)AC.type;
            for(int j=0;j<6;j++)
                Buffer[CurrentIndex++]=(char)AC.MAC[j];
            char[] Alias = AC.Alias.toCharArray();
            // The alias must be at most 40 characters to stay inside its own entry.
            System.arraycopy(Alias,0,Buffer,CurrentIndex,Alias.length);
            // Always advances the full 40 bytes, so every entry starts at 17+47*i. Alias bytes not
            // written stay zero because the char array starts zeroed.
            CurrentIndex+=40;
        }
        return totalSize;
    }

    //sets country code 1
    void jButtonTest1_actionPerformed(ActionEvent e)
    {
        NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = CurrentDevice.netSettings;

        byte[] BufferSized = new byte[2];
        int CC=1;
        // The country code payload is the other way round, high byte first. CC=1 gives {0x00,
        // 0x01}.
        BufferSized[1]=(byte)(CC&0xFF);
        BufferSized[0]=(byte)((CC&0xFF00)>>>8);

        ICP_Header Head = new ICP_Header();
        Head.cmdID=ICP_IDs.SetCountryCode;
        Head.sizeOfPayload[0] = (byte)(BufferSized.length&0xFF);
        Head.sizeOfPayload[1] = (byte)((BufferSized.length&0xFF00)>>>8);

        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update(){
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
                    GetCountryCodeInfo();
                }catch(ICP_Exception ex)
                {
                    // A device error ending in "?" is treated as a question. Answering yes (0)
                    // resends the same code with a third byte 0xFF.
                    if(ex.getError().endsWith("?"))
                    {
                        int result;
                        result = OptionDialog.yesno(ex.getError());
                        if(result==0)
                        {
                            NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
                            NetSettings NetSets = CurrentDevice.netSettings;

                            byte[] BufferSized = new byte[3];
                            int CC=1;
                            BufferSized[1]=(byte)(CC&0xFF);
                            BufferSized[0]=(byte)((CC&0xFF00)>>>8);
                            // No new updater is assigned before this resend.
                            BufferSized[2]=(byte)(0xFF);

                            ICP_Header Head = new ICP_Header();
                            Head.cmdID=ICP_IDs.SetCountryCode;
                            Head.sizeOfPayload[0] = (byte)(BufferSized.length&0xFF);
                            Head.sizeOfPayload[1] = (byte)((BufferSized.length&0xFF00)>>>8);
                            if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
                            {
                                return;
                            }
                        }
                    }else
                    {
                        AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
                        OptionDialog.ok(ex.getError());
                    }
                }
            }
        };
        if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
    }

    void jButtonTest2_actionPerformed(ActionEvent e)
    {
        NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = CurrentDevice.netSettings;

        byte[] BufferSized = new byte[2];
        int CC=2;
        BufferSized[1]=(byte)(CC&0xFF);
        BufferSized[0]=(byte)((CC&0xFF00)>>>8);

        ICP_Header Head = new ICP_Header();
        Head.cmdID=ICP_IDs.SetCountryCode;
        Head.sizeOfPayload[0] = (byte)(BufferSized.length&0xFF);
        Head.sizeOfPayload[1] = (byte)((BufferSized.length&0xFF00)>>>8);
        // Same flow as jButtonTest1, with country code 2.
        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update(){
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
                    GetCountryCodeInfo();
                }catch(ICP_Exception ex)
                {
                    if(ex.getError().endsWith("?"))
                    {
                        int result;
                        result = OptionDialog.yesno(ex.getError());
                        if(result==0)
                        {
                            NetDevice CurrentDevice = (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID);
                            NetSettings NetSets = CurrentDevice.netSettings;

                            byte[] BufferSized = new byte[3];
                            int CC=2;
                            BufferSized[1]=(byte)(CC&0xFF);
                            BufferSized[0]=(byte)((CC&0xFF00)>>>8);
                            BufferSized[2]=(byte)(0xFF);

                            ICP_Header Head = new ICP_Header();
                            Head.cmdID=ICP_IDs.SetCountryCode;
                            Head.sizeOfPayload[0] = (byte)(BufferSized.length&0xFF);
                            Head.sizeOfPayload[1] = (byte)((BufferSized.length&0xFF00)>>>8);
                            if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
                            {
                                return;
                            }
                        }
                    }else
                    {
                        AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
                        OptionDialog.ok(ex.getError());
                    }
                }
            }
        };
        if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
        {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);
    }

    void jButtonAddACL_actionPerformed(ActionEvent e)
    {
        String SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);

        String newACL = jTextFieldACLMAC1.getText();
        int[] newACL_int = new int[6];
        ParseUtil.FormHexToMatrInt(newACL,newACL_int,6);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;
        // MAC_Int and MAC_String are parallel lists: the same index must refer to the same MAC in
        // both. No duplicate check is made.
        opModeSetts.ACL_AP.MAC_Int.add(newACL_int);
        opModeSetts.ACL_AP.MAC_String.add(newACL);

        jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }

    void jButtonRemoveACL_actionPerformed(ActionEvent e)
    {
        int selIndex = jListACL.getSelectedIndex();
        // -1 means no row is selected.
        if(selIndex==-1)return;
        String SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        // Removes the same index from both lists to keep them aligned.
        opModeSetts.ACL_AP.MAC_Int.remove(selIndex);
        opModeSetts.ACL_AP.MAC_String.remove(selIndex);
        jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }

    void jButtonExtractACL_actionPerformed(ActionEvent e)
    {

        String SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface=RTF.GetIfByName(localdevID,SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ACL_Filter());
        fc.setAcceptAllFileFilterUsed(false);

        fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));

        int returnVal = fc.showDialog(this, "Select");
        if (returnVal==JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();
            DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();

            String FilePath = new String();
            FilePath = file.getAbsolutePath();
            // The check is case sensitive, so a name ending in ".aclf" gets ".ACLF" appended.
            if(!file.getName().endsWith(".ACLF"))
            {
                FilePath = FilePath+".ACLF";
            }

            ACL acl = opModeSetts.ACL_AP;
            ACL.ExtractToFile(FilePath,opModeSetts.ACL_AP.MAC_String);
        }
    }
}
