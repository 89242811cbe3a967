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
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class WlessTabNew extends JPanel {
    public boolean BestChannel = false;
    static int localdevID = -1;
    AssocStationsDlg ASD;
    Frame LocalParent;
    CertProgDlg FWProg;
    /**
     * CertBuffer, CertBufferFrag and CertType are static, so all instances share them. Only one
     * certificate transfer can be in progress at a time.
     */
    static byte[] CertBuffer = null;
    static int CertBufferFrag = 0;
    static int CertType = 0; //1 for client 2 for server
    int FRAGMENT_SIZE = 20000;
    JComboBox jComboBoxSelIface = new JComboBox();
    JComboBox jComboBoxChannel = new JComboBox();
    JButton jButtonSubmitWless = new JButton();


    public void CheckFileSize() {
        NetSettings NetSets = new NetSettings();
        NetSets = (NetSettings) ( (NetDevice)
                                  BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        ICP_Header Head = new ICP_Header();
        // The file length goes out in a header with no payload before any data. CertType must
        // already be set, because it decides the command ID.
        if (CertType == 1) {
            Head.cmdID = ICP_IDs.ClientCert;
        }
        else {
            Head.cmdID = ICP_IDs.ServerCert;
        }
        int TotalLength = CertBuffer.length;
        Head.Type = ( (byte) ICP_Header.FILE_TRANSFER);
        Head.FileSize[0] = ( (byte) ( (TotalLength & 0x000000FF)));
        Head.FileSize[1] = ( (byte) ( (TotalLength & 0x0000FF00) >>> 8));
        Head.FileSize[2] = ( (byte) ( (TotalLength & 0x00FF0000) >>> 16));
        Head.FileSize[3] = ( (byte) ( (TotalLength & 0xFF000000) >>> 24));
        // The reply to this header-only command starts the fragment chain. Each command replaces
        // NetSets.CommProt.updater, so the callback must be set before CommitCommand.
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try
                {
                    // CheckErrorStatus throws ICP_Exception when the reply reports an error. That
                    // moves the dialog to its failed state.
                    ICP.CheckErrorStatus();
                    NetSettings NetSets = new NetSettings();
                    NetSets = (NetSettings) ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                    SendFileSegment(NetSets);
                }

                catch (ICP_Exception ex) {
                    FWProg.jButtonCancel.setText("OK");
                    FWProg.setTitle("Certificate transfer failed");
                    AP_TabbedPane.UpdateStatusBar(
                        "Certificate transfer failed", false);
                    FWProg.jProgressBar1.setValue(100);
                    OptionDialog.ok(ex.getError());
                }
            }
        };
        if ( (NetSets.CommProt.CommitCommand(null, Head)) == null) {
            return;
        }
    }


    public void SendFileSegment(NetSettings NetSets) {
        int TotalLength = CertBuffer.length;
        byte[] TxBuffer = null;
        // Picks the size of the next fragment. With 45000 bytes and FRAGMENT_SIZE 20000, fragments
        // 0 and 1 take 20000 bytes each, and fragment 2 (45000 / 20000 = 2) takes the remaining
        // 5000 bytes from offset 40000.
        if (CertBufferFrag == TotalLength / FRAGMENT_SIZE) {
            TxBuffer = new byte[TotalLength % FRAGMENT_SIZE];
        }
        else if ( (TotalLength % FRAGMENT_SIZE) != 0) {
            TxBuffer = new byte[FRAGMENT_SIZE];
        }
        if (TxBuffer != null) {
            for (int i = 0; i < TxBuffer.length; i++) {
                TxBuffer[i] = CertBuffer[CertBufferFrag * FRAGMENT_SIZE + i];
            }
            // CertBufferFrag is advanced before the header is built, so the value 1 below marks
            // the first fragment. After this line it counts the fragments already handed to
            // CommitCommand.
            CertBufferFrag++;

            ICP_Header Head = new ICP_Header();
            if (CertType == 1) {
                Head.cmdID = ICP_IDs.ClientCert;
            }
            else {
                Head.cmdID = ICP_IDs.ServerCert;
            }
            // The first fragment opens the transfer with FILE_TRANSFER. Every later one uses
            // FILE_TRANSFER_CONT so the fragments are joined into one file.
            if (CertBufferFrag == 1) {
                Head.Type = ( (byte) ICP_Header.FILE_TRANSFER);
            }
            else {
                Head.Type = ( (byte) ICP_Header.FILE_TRANSFER_CONT);
            }
            // Every fragment repeats the full file length, not the fragment length. It is packed
            // as four bytes with the low byte first.
            Head.FileSize[0] = ( (byte) ( (TotalLength & 0x000000FF)));
            Head.FileSize[1] = ( (byte) ( (TotalLength & 0x0000FF00) >>> 8));
            Head.FileSize[2] = ( (byte) ( (TotalLength & 0x00FF0000) >>> 16));
            Head.FileSize[3] = ( (byte) ( (TotalLength & 0xFF000000) >>> 24));
            // The payload length takes two bytes, low byte first, so FRAGMENT_SIZE must stay at or
            // below 65535. For example, 20000 (0x4E20) is sent as 0x20, 0x4E.
            Head.sizeOfPayload[0] = ( (byte) ( (TxBuffer.length & 0x00FF)));
            Head.sizeOfPayload[1] = ( (byte) ( (TxBuffer.length & 0xFF00) >>> 8));
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        NetSettings NetSets = (NetSettings) ( (NetDevice)
                             BelveVia_MainFrame.DevVector
                             .get(AP_TabbedPane.localdevID)).netSettings;

                        ICP.CheckErrorStatus();
                        int NumOfFrags = 0;
                        // This rounds the fragment count up: 45000 bytes gives 2 full fragments
                        // plus 1 partial, so 3.
                        if ( (CertBuffer.length % FRAGMENT_SIZE) > 0) {
                            NumOfFrags++;
                        }
                        NumOfFrags += CertBuffer.length / FRAGMENT_SIZE;
                        if (CertBufferFrag < NumOfFrags) {
                            try {
                                ICP.CheckErrorStatus();

                            if (ICP.isActive()) {
                                // This sends the next fragment and installs a fresh callback for
                                // its reply. The transfer advances one fragment per reply.
                                SendFileSegment(NetSets);
                                AP_TabbedPane.UpdateStatusBar(
                                    "Transfering Certificate file", false);
                                // CertBufferFrag has already been advanced by the call above, so
                                // this counts the fragment just sent. After 2 of 3 fragments the
                                // bar shows 66.
                                FWProg.jProgressBar1.setValue( (int)
                                    (( (float) CertBufferFrag) / NumOfFrags *
                                     100f));
                                int RemainingTime = (int) (( (NumOfFrags -
                                    CertBufferFrag) * 60 * 1000) /
                                    ICP.CurrentRate);
                                String remSecs = new String();
                                remSecs = Integer.toString(RemainingTime);
                                remSecs += " secs";
                                FWProg.jLabelSecs.setText(remSecs);
                            }
                            else {

                                FWProg.jButtonCancel.setText("OK");
                                FWProg.setTitle(
                                    "Certificate file transfer failed");
                                AP_TabbedPane.UpdateStatusBar(
                                    "Certificate transfer failed", false);
                                FWProg.jProgressBar1.setValue(100);
                            }
                            }
                            catch (ICP_Exception ex) {
                                FWProg.cancel();
                                OptionDialog.ok(ex.getError());
                                AP_TabbedPane.UpdateStatusBar(
                                    "Certificate transfer failed", false);
                                FWProg.jProgressBar1.setValue(0);
                            }
                        }
                        else { //file transferred succesfully
                            FWProg.setTitle(
                                "Certificate transfer completed succesfully");
                            FWProg.jButtonCancel.setText("OK");
                            FWProg.jProgressBar1.setValue(0);
                            AP_TabbedPane.UpdateStatusBar(
                                "Certificate transfer completed", false);
                        }
                    }

                    catch (Exception ex) {
                        FWProg.cancel();
                        FWProg.jProgressBar1.setValue(0);
                        AP_TabbedPane.UpdateStatusBar(
                            "Certificate file transfer failed", false);
                    }
                }
            };

            if ( (NetSets.CommProt.CommitCommand(TxBuffer, Head)) == null) {
                return;
            }
        }
    }





    void jButtonUploadServerCert_actionPerformed(ActionEvent e) {
        try {
            final JFileChooser fc = new JFileChooser();

                fc.setFileFilter(new CertFilter());
                fc.setAcceptAllFileFilterUsed(false);
                fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
                int returnVal = fc.showDialog(this, "Select");
                if (returnVal != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                final File file = fc.getSelectedFile();
                FileInputStream fis = null;
                int readSize;
                fis = new FileInputStream(file.getPath());
                // The chosen directory is remembered so the next chooser for either certificate
                // opens there.
                DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
                long fileSize = fis.getChannel().size();
                CertBuffer = new byte[ (int) fileSize];
                readSize = fis.read(CertBuffer);
                fis.close();
                // A short read ends the upload before any command is sent or the dialog is shown.
                if (readSize != (int) fileSize) {
                    return;
                }
                // SendFileSegment uses CertBufferFrag as the index of the next fragment, so it
                // must restart at 0 for each file.
                CertBufferFrag = 0;

                NetSettings NetSets = (NetSettings) ( (NetDevice)
                        BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                CertType = 2;
                // The first command is committed before the modal dialog opens. show() blocks this
                // handler, and replies then drive the dialog through the callbacks.
                CheckFileSize();
                FWProg.setTitle("Transferring Server Certificate file");
                Dimension dlgSize = FWProg.getPreferredSize();
                Dimension frmSize = LocalParent.getSize();
                Point loc = LocalParent.getLocation();
                // Centres the dialog on the parent. For example, an 800-wide frame at x 100 with a
                // 300-wide dialog gives x = (800 - 300) / 2 + 100 = 350.
                FWProg.setLocation( (frmSize.width - dlgSize.width) / 2 +
                                    loc.x,
                                    (frmSize.height - dlgSize.height) / 2 +
                                    loc.y);
                FWProg.jButtonCancel.setText("Cancel");
                FWProg.setModal(true);
                FWProg.pack();
                FWProg.show();



        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }



    void jButtonUploadClientCert_actionPerformed(ActionEvent e) {
        try {
            final JFileChooser fc = new JFileChooser();

                fc.setFileFilter(new CertFilter());
                fc.setAcceptAllFileFilterUsed(false);
                fc.setCurrentDirectory(new File(DIR_PATHS.CertLoad1x));
                int returnVal = fc.showDialog(this, "Select");
                if (returnVal != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                final File file = fc.getSelectedFile();
                DIR_PATHS.CertLoad1x = fc.getCurrentDirectory().getPath();
                FileInputStream fis = null;
                int readSize;
                fis = new FileInputStream(file.getPath());
                long fileSize = fis.getChannel().size();
                CertBuffer = new byte[ (int) fileSize];
                readSize = fis.read(CertBuffer);
                fis.close();
                if (readSize != (int) fileSize) {
                    return;
                }
                CertBufferFrag = 0;

                NetSettings NetSets = (NetSettings) ( (NetDevice)
                        BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                CertType = 1;
                CheckFileSize();
                FWProg.setTitle("Transferring Client Certificate file");
                Dimension dlgSize = FWProg.getPreferredSize();
                Dimension frmSize = LocalParent.getSize();
                Point loc = LocalParent.getLocation();
                FWProg.setLocation( (frmSize.width - dlgSize.width) / 2 +
                                    loc.x,
                                    (frmSize.height - dlgSize.height) / 2 +
                                    loc.y);
                FWProg.jButtonCancel.setText("Cancel");
                FWProg.setModal(true);
                FWProg.pack();
                FWProg.show();



        }
        catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }




    public void GetIfaces() {
        NetSettings NetSets = (NetSettings) ( (NetDevice)
                                              BelveVia_MainFrame.DevVector.
                                              get(localdevID)).netSettings;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    NetFuncs NF = new NetFuncs();
                    // The interface frame must be parsed and the combo filled before GetAdvWless
                    // runs. That keeps the reads in the order the interface list is needed.
                    NF.ParseIfaceFrame();
                    UpdateWlessCombo();
                    GetAdvWless();
                }
                catch (ICP_Exception ex) {
                   AP_TabbedPane.UpdateStatusBar("Network Interface retrieval failed",false);
                }
            }
        };

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetIfaces;
        if ( (NetSets.CommProt.CommitCommand(null, Head)) == null) {
            return;
        }
    }


    void jButtonBestChannel_actionPerformed(ActionEvent e) {
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetSettings NetSets = new NetSettings();
        NetSets = (NetSettings) ( (NetDevice)
                                  BelveVia_MainFrame.DevVector.get(
            localdevID)).netSettings;
        NetIface SelIface = null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
        if (SelIface == null) {
            return;
        }

        // The interface name is sent in a fixed 16-byte field, one byte per char, with the rest
        // left at zero. A name longer than 16 chars throws ArrayIndexOutOfBoundsException.
        char[] Iface = SelectedIfaceName.toCharArray();
        byte[] AlignData = new byte[16];
        for (int i = 0; i < Iface.length; i++) {
            AlignData[i] = (byte) Iface[i];
        }

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.BestChannel;
        Head.sizeOfPayload[0] = ( (byte) ( (AlignData.length & 0x00FF)));
        Head.sizeOfPayload[1] = ( (byte) ( (AlignData.length & 0xFF00) >>> 8));
        BestChannel = true;
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                // The flag is set only by the button, and the callback clears it at once. Any
                // later call through the same updater is therefore ignored, and the dialog appears
                // at most once per request.
                if (BestChannel == false) {
                    return;
                }
                BestChannel = false;
                int ret = 1;
                try {
                    ICP.CheckErrorStatus();
                    String FW = ( (NetDevice)
                                 BelveVia_MainFrame.DevVector.get(localdevID)).
                        netSettings.FW_Version;

                    // Byte 10 is the low byte. Firmware for which WRAP_120 is false also sends a
                    // high byte in byte 11. For example, 0x6C and 0x09 give 108 + 9 * 256 = 2412.
                    int freq = ( (int) (ICP.RxBuffer[10] & 0xff));
                    if (ParseUtil.WRAP_120(FW) == false)
                        freq += ( ( (int) ICP.RxBuffer[11]) & 0xff) * 256;
                    AP_TabbedPane.UpdateStatusBar(
                        "Best Channel Retrieval completed succesfully", false);
                    ret = OptionDialog.yesno(
                        "Best Channel Retrieved is " + freq +
                        ". Do you want to set it?");
                    ICP.RxBuffer[0] = 0;
                    Integer I = new Integer(0);
                    ArrayList[] AL = GetFreqLilsts();
                    ArrayList ChannelList = AL[0];
                    ArrayList FreqList = AL[1];
                    if (ret == JOptionPane.YES_OPTION) {
                        int Index = 0;
                        // For WRAP_120 firmware the value is looked up among channel numbers,
                        // otherwise among frequencies. Both lists hold Strings. If the value is
                        // not found, indexOf gives -1, and setSelectedIndex(-1) clears the
                        // selection.
                        if (ParseUtil.WRAP_120(FW))
                            Index = ChannelList.indexOf(Integer.toString(freq));
                        else
                            Index = FreqList.indexOf(Integer.toString(freq));
                        jComboBoxChannel.setSelectedIndex(Index);
                        // Submits the new channel at once, as if the user had pressed the submit
                        // button.
                        jButtonSubmitWless.doClick(1);
                    }
                }
                catch (ICP_Exception ex) {
                    AP_TabbedPane.UpdateStatusBar(
                        "Best Channel Retrieval failed", false);
                    OptionDialog.ok(ex.getError());
                }
            }
        };

        if ( (NetSets.CommProt.CommitCommand(AlignData, Head)) == null) {
            return;
        }

        // The status is shown only once CommitCommand has accepted the command.
        AP_TabbedPane.UpdateStatusBar("Calculating Best Channel", false);
    }



    public ArrayList[] GetFreqLilsts() {
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface ParsedIface = RTF.GetIfByName(localdevID,
                                               ( (String) jComboBoxSelIface.
                                                getSelectedItem()));
        ArrayList ChannelList = null;
        ArrayList FreqList = null;
        AP_Radio RadioSetts = ParsedIface.WlessAdv.AP_radio;
        // Returns {channels, freqs} for the selected interface's radio mode. Mode 0 disables the
        // channel combo, and mode 0 and unknown modes return two nulls.
        switch (RadioSetts.Physical_int) {
            case 0:
                jComboBoxChannel.setEnabled(false);
                break;
            case 1: //802.11a
                ChannelList = ( (NetDevice)
                               BelveVia_MainFrame.DevVector.get(localdevID)).
                              WlessCC.A_Channel;
                FreqList = ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(localdevID)).
                           WlessCC.A_Freq;
                break;
            case 2: //802.11b
            case 3: //802.11g
                // Interfaces whose names start with "wlan" use the fixed B/G lists from the main
                // frame instead of the device's WlessCC lists.
                if (ParsedIface.IfaceName.startsWith("wlan")) {
                    ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
                    FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
                }
                else {
                    ChannelList = ( (NetDevice)
                                   BelveVia_MainFrame.DevVector.get(
                        localdevID)).
                                  WlessCC.BG_Channel;
                    FreqList = ( (NetDevice)
                                BelveVia_MainFrame.DevVector.get(localdevID)).
                               WlessCC.BG_Freq;
                }
                break;
            case 4: //802.11a Turbo
                ChannelList = ( (NetDevice)
                               BelveVia_MainFrame.DevVector.get(localdevID)).
                              WlessCC.TurboA_Channel;
                FreqList = ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(localdevID)).
                           WlessCC.TurboA_Freq;
                break;
            case 5: //802.11g Turbo
                ChannelList = ( (NetDevice)
                               BelveVia_MainFrame.DevVector.get(localdevID)).
                              WlessCC.TurboG_Channel;
                FreqList = ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(localdevID)).
                           WlessCC.TurboG_Freq;
                break;
            case 6: //802.11 900Mhz
                ChannelList = ( (NetDevice)
                               BelveVia_MainFrame.DevVector.get(localdevID)).
                              WlessCC.B900_Channel;
                FreqList = ( (NetDevice)
                            BelveVia_MainFrame.DevVector.get(localdevID)).
                           WlessCC.B900_Freq;
                break;
            default:
                break;
        }
        ArrayList[] AL = new ArrayList[2];
        AL[0] = ChannelList;
        AL[1] = FreqList;
        return AL;
    }


    void jButtonSetAlias_actionPerformed(ActionEvent e) {
        try {
            // This commits an edit still open in the table so the model holds the typed value.
            // When no cell is being edited there is no editor, and the exception is ignored.
            ASD.AssocListTable.getCellEditor().stopCellEditing();
        }
        catch (Exception ex) {} ;
        ArrayList AL = new ArrayList();
        for (int j = 0; j < ASD.AssocListTable.getRowCount(); j++) {
            // Column 9 holds the chosen command. Rows still at "Not Set" are not sent. Column 1
            // holds the MAC in hex and column 0 the alias.
            if ( ( (String) ASD.SSM.getValueAt(j, 9)).matches("Not Set") ==
                false) {
                AssocCommand AC = new AssocCommand();
                ParseUtil.FormHexToMatrInt( (String) ASD.SSM.getValueAt(j, 1),
                                           AC.MAC, 6);
                AC.Alias = (String) ASD.SSM.getValueAt(j, 0);
                String Command = (String) ASD.SSM.getValueAt(j, 9);
                // Type codes are 1 Remove, 2 Deassociate, 3 Deny association and 4 Set Alias. A
                // command text matching none of them keeps AssocCommand's default type.
                if (Command.matches("Remove")) {
                    AC.type = 1;
                }
                else if (Command.matches("Deassociate")) {
                    AC.type = 2;
                }
                else if (Command.matches("Deny association")) {
                    AC.type = 3;
                }
                else if (Command.matches("Set Alias")) {
                    AC.type = 4;
                }
                AL.add(AC);
            }
            ;
        }
        SetAssocCommands(AL);

    }


    public void SetAssocCommands(ArrayList AL) {
        NetSettings NetSets = null;
        NetSets = (NetSettings) ( (NetDevice)
                                  BelveVia_MainFrame.DevVector.get(
            AP_TabbedPane.localdevID)).netSettings;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        char[] Buffer = new char[12000];
        int BuffSize = BuildAssocCommands(Buffer, AL);

        // Each char is narrowed to its low 8 bits, so non-ASCII characters in names or aliases are
        // not preserved.
        byte[] BufferSized = new byte[BuffSize];
        for (int k = 0; k < BuffSize; k++) {
            BufferSized[k] = (byte) Buffer[k];
        }

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SetAssocList;
        Head.sizeOfPayload[0] = ( (byte) ( (BuffSize & 0x000000FF)));
        Head.sizeOfPayload[1] = ( (byte) ( (BuffSize & 0x0000FF00) >>> 8));
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    // On success the association list is reloaded, so the table shows what the
                    // device now holds.
                    ASD.jButtonRefresh.doClick(1);
                    AP_TabbedPane.UpdateStatusBar(
                        "Association List set succesfully",false);
                }
                catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                   AP_TabbedPane.UpdateStatusBar("Association List set failed",false);
                }
            }
        };
        if ( (NetSets.CommProt.CommitCommand(BufferSized, Head)) == null) {
            return;
        }
        AP_TabbedPane.UpdateStatusBar("Setting Association list",true);
    }


    public int BuildAssocCommands(char[] Buffer, ArrayList AL) {
        // The layout is a 16-byte interface name, a 1-byte entry count, then 47 bytes per entry (1
        // type, 6 MAC, 40 alias). Three entries give 3 * 47 + 17 = 158 bytes.
        int totalSize = AL.size() * (1 + 6 + 40) + 1 + 16;
        String SelectedIfaceName = new String();
        SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        System.arraycopy(SelectedIfaceName.toCharArray(), 0, Buffer, 0,
                         SelectedIfaceName.toCharArray().length);
        // The count is later narrowed to one byte, so more than 255 entries would wrap. The
        // 12000-char buffer already limits the list to 254 entries.
        Buffer[16] = (char) AL.size();
        int CurrentIndex = 17;
        for (int i = 0; i < AL.size(); i++) {
            AssocCommand AC = (AssocCommand) AL.get(i);
            Buffer[CurrentIndex++] = (char) AC.type;
            for (int j = 0; j < 6; j++) {
                Buffer[CurrentIndex++] = (char) AC.MAC[j];
            }
            // Each alias takes a fixed 40-char slot. Shorter aliases leave zeros, because the
            // caller passes a freshly allocated buffer.
            System.arraycopy(AC.Alias.toCharArray(), 0, Buffer, CurrentIndex,
                             AC.Alias.toCharArray().length);
            CurrentIndex += 40;
        }
        return totalSize;
    }


}
