/*
 * A Swing panel that reads and sets two bandwidth limits, in KBits/sec, for the currently selected
 * device: one for Wireless to Ethernet and one for Ethernet to Wireless. Refresh sends a GETLSBW
 * command and, once the reply arrives, parseRxBuffer decodes it into the two text fields. Submit
 * packs the fields into an eight-byte payload with BuildBuffer and sends it as SETLSBW. Both
 * handlers look up the device through BelveVia_MainFrame.DevVector at AP_TabbedPane.localdevID,
 * and install a SwingUpdater on that device's CommProt before committing the command, so the
 * callback reports success or failure in the status bar.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

///////////////////////////////////////////////////////////////////////////////////////////////
// Bandwidth Mgmt per LS
///////////////////////////////////////////////////////////////////////////////////////////////
public class BW_LS extends JPanel  {
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabelIPMain = new JLabel();
    JButton jButtonSubmit = new JButton();
    /**
     * Holds the title label and the Refresh and Submit buttons; it sits inside jPanelMain at the
     * top of the panel.
     */
    JPanel jPanelSelections = new JPanel();
    JButton jButtonRefresh = new JButton();
    JPanel jPanelMain = new JPanel();
    JPanel jPanelFields = new JPanel();
    /**
     * Both text fields hold plain decimal integers; BuildBuffer parses them and parseRxBuffer
     * writes into them.
     */
    JTextField jTextFieldWirelessToEthernet = new JTextField();
    JTextField jTextFieldEthernetToWireless = new JTextField();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();

    /**
     * Any layout exception is only printed, so a failure in initLayout leaves a partly built panel
     * rather than aborting construction.
     */
    public BW_LS()  {
        try  {
            initLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jPanelMain goes NORTH and jPanelFields goes CENTER of the BorderLayout; inside them every
     * child is placed at absolute pixel bounds.
     */
    private void initLayout() throws Exception {

        // With a null layout each child's setBounds decides its position, so every added component
        // needs explicit bounds or it stays invisible.
        jPanelSelections.setLayout(null);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jButtonSubmit.setText("Submit");
        jButtonSubmit.addActionListener(new BW_LS_jButtonSubmit_actionAdapter(this));
        jButtonSubmit.setOpaque(false);
        jButtonSubmit.setBounds(new Rectangle(304, 13, 97, 19));
        jLabelIPMain.setBounds(new Rectangle(15, 9, 208, 23));
        jLabelIPMain.setText("Bandwidth Mgmt");
        jLabelIPMain.setForeground(SystemColor.activeCaptionBorder);
        jLabelIPMain.setFont(new java.awt.Font("Dialog", 1, 17));
        this.setLayout(borderLayout1);
        jButtonRefresh.setBounds(new Rectangle(205, 13, 97, 19));
        jButtonRefresh.setOpaque(false);
        jButtonRefresh.setText("Refresh");
        jButtonRefresh.addActionListener(new BW_LS_jButtonRefresh_actionAdapter(this));
        jPanelMain.setLayout(null);
        jPanelMain.setBorder(BorderFactory.createLineBorder(Color.black));
        // Fixes the height of the NORTH strip at 70 pixels; the width hint is wider than the
        // selections panel inside it.
        jPanelMain.setPreferredSize(new Dimension(1200, 70));
        jPanelMain.setBackground(GuiProperties.DescColor);
        jPanelFields.setLayout(null);
        jTextFieldWirelessToEthernet.setText("");
        jTextFieldWirelessToEthernet.setBounds(new Rectangle(170, 14, 81, 21));
        jTextFieldEthernetToWireless.setText("");
        jTextFieldEthernetToWireless.setBounds(new Rectangle(170, 40, 81, 21));
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel1.setText("Wireless --> Ethernet:");
        jLabel1.setBounds(new Rectangle(41, 20, 128, 15));
        jLabel2.setBounds(new Rectangle(41, 46, 128, 15));
        jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel2.setText("Ethernet --> Wireless:");
        jLabel3.setText("KBits/sec");
        jLabel3.setBounds(new Rectangle(267, 20, 61, 15));
        jLabel4.setBounds(new Rectangle(267, 46, 61, 15));
        jLabel4.setText("KBits/sec");
        jPanelSelections.add(jLabelIPMain, null);
        jPanelSelections.add(jButtonSubmit, null);
        jPanelSelections.add(jButtonRefresh, null);
        this.add(jPanelFields,  BorderLayout.CENTER);
        this.add(jPanelMain,  BorderLayout.NORTH);
        jPanelMain.add(jPanelSelections, null);
        jPanelFields.add(jLabel1, null);
        jPanelFields.add(jLabel2, null);
        jPanelFields.add(jTextFieldWirelessToEthernet, null);
        jPanelFields.add(jTextFieldEthernetToWireless, null);
        jPanelFields.add(jLabel3, null);
        jPanelFields.add(jLabel4, null);
    }

    /**
     * Requests the current limits from the device, and the reply is handled asynchronously by the
     * updater installed here.
     */
    void jButtonRefresh_actionPerformed(ActionEvent e) {
        try {
            // The element of DevVector at localdevID is cast to NetDevice, and a missing or
            // different element lands in the outer catch as a retrieval failure.
            NetSettings NetSets =
                    ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

            // Set before CommitCommand so it is already in place for this command's reply; a parse
            // failure is reported through the same failed-retrieval message.
            NetSets.CommProt.updater = new SwingUpdater() {
                public void update() {
                    try {
                        ICP.CheckErrorStatus();
                        parseRxBuffer();
                        AP_TabbedPane.UpdateStatusBar("Bandwidth retrieved succesfully", false);
                    }catch (ICP_Exception ex) {
                        AP_TabbedPane.UpdateStatusBar("Bandwidth rules retrieval failed", false);
                    }
                }
            };

            ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GETLSBW;
            // A null return ends the handler without showing the in-progress status.
            if (NetSets.CommProt.CommitCommand(null,Head) == null)
                return;
            AP_TabbedPane.UpdateStatusBar("Retrieving Bandwidth rules", true);
        }
        catch (Exception ex) {
            AP_TabbedPane.UpdateStatusBar("Bandwidth rules retrieval failed", false);
        }
    }

    /**
     * Lays out W2E in bytes 0 to 3 and E2W in bytes 4 to 7, which is the same order parseRxBuffer
     * reads them back in.
     */
    public byte[] BuildBuffer() {
        int LocalBuffer[] = new int[8];
        byte retBuffer[] = new byte[8];
        int BuffIndex =0;
        byte Byte_Val[] = new byte[4];

        // parseInt throws NumberFormatException on empty or non-numeric text, and BuildBuffer does
        // not catch it.
        int W2E = Integer.parseInt(jTextFieldWirelessToEthernet.getText());
        Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil.toByteArray(W2E));
        for (int i=0;i< 4; i++) {
            LocalBuffer[BuffIndex++] = (Byte_Val[i] & 0xFF);
        }

        int E2W = Integer.parseInt(jTextFieldEthernetToWireless.getText());
        Byte_Val = ParseUtil.LittleToBigEndian(ParseUtil.toByteArray(E2W));
        for (int i=0;i<4; i++) {
            LocalBuffer[BuffIndex++] = (Byte_Val[i] & 0xFF);
        }

        // Narrows each int back to a byte; the & 0xFF above already kept each value in 0 to 255,
        // so no information is lost.
        for (int i=0;i<LocalBuffer.length; i++) {
            retBuffer[i] = (byte)LocalBuffer[i];
        }

        return retBuffer;
    }

    /**
     * Skips the first ten bytes of ICP.RxBuffer and reads two four-byte values with the most
     * significant byte first.
     */
    public void parseRxBuffer() throws ICP_Exception  {
        try {
            long W2E,E2W;

            // Both copies are sized BytesRec but filled only with BytesRec-10 bytes, so positions
            // past the received data read as zero.
            char BufferCopyChar[] = new char[ICP.BytesRec];
            byte BufferCopyByte[] = new byte[ICP.BytesRec];

            for (int i=0; i<(ICP.BytesRec-10);i++) {
                BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
                BufferCopyByte[i] = ICP.RxBuffer[i+10];
            }

            int BufIndex =0;
            // For example, the bytes 00 00 03 E8 give 0 + 0 + 3*256 + 232 = 1000.
            W2E = ((BufferCopyByte[BufIndex++]&0xFF)*256*256*256);
            W2E += (long)((BufferCopyByte[BufIndex++]&0xFF)*256*256);
            W2E += (long)((BufferCopyByte[BufIndex++]&0xFF)*256);
            W2E += (long)(BufferCopyByte[BufIndex++]&0xFF);

            E2W = ((BufferCopyByte[BufIndex++]&0xFF)*256*256*256);
            E2W += (long)((BufferCopyByte[BufIndex++]&0xFF)*256*256);
            E2W += (long)((BufferCopyByte[BufIndex++]&0xFF)*256);
            E2W += (long)(BufferCopyByte[BufIndex++]&0xFF);

            jTextFieldWirelessToEthernet.setText(Long.toString(W2E));
            jTextFieldEthernetToWireless.setText(Long.toString(E2W));
        }catch (Exception ex) {
            // Any failure, such as a reply shorter than eight bytes causing an index error,
            // surfaces to the updater as an ICP_Exception.
            throw(new ICP_Exception(""));
        }
    }
    /**
     * Sends the two field values to the device, and the installed updater shows the outcome in a
     * dialog and the status bar.
     */
    void jButtonSubmit_actionPerformed(ActionEvent e) {

        NetSettings NetSets =
                ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        byte BufferSized[] = BuildBuffer();

        int BuffSize = BufferSized.length;

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.SETLSBW;
        // Submit sets its own timeout, while Refresh keeps the header's default value.
        Head.TimeOut = 40000;
        // The size is stored low byte first: with the eight-byte buffer, index 0 gets 8 and index
        // 1 gets 0.
        Head.sizeOfPayload[0] = (byte)(BuffSize & 0xFF);
        Head.sizeOfPayload[1] = (byte)((BuffSize & 0xFF00)>>>8);
        NetSets.CommProt.updater = new SwingUpdater() {
            public void update() {
                try {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Bandwidth rules set succesfully", false);
                }catch (ICP_Exception ex) {
                    OptionDialog.ok(ex.getError());
                    AP_TabbedPane.UpdateStatusBar("Bandwidth rules set failed", false);
                }
            }
        };

        // As in Refresh, a null result returns before the in-progress status is shown.
        if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null)
            return;
        AP_TabbedPane.UpdateStatusBar("Setting Bandwidth rules", true);

    }

    /**
     * Returns a fixed label whatever the field contents are.
     */
    public String toString() {
        return "BWLS";
    }

}
