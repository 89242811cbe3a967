/*
 * Builds a Swing panel that shows and changes a cellular modem's settings on the device selected
 * in the main frame, and sends the matching requests to that device. Each request method runs in
 * the same order. It looks up the current device's NetSettings through
 * BelveVia_MainFrame.DevVector and AP_TabbedPane.localdevID, installs a SwingUpdater on that
 * device's shared CommProt, builds an ICP_Header with a 60-second timeout (and, in most methods, a
 * command ID), then calls CommitCommand. Replies are read from the static ICP.RxBuffer and
 * ICP.BytesRec, so the parse methods run inside the updater callbacks, after the error check, and
 * write decoded values straight into the widgets.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Holds both the widgets and the request logic. Every widget is a field so the parse methods can
 * fill it long after construction.
 */
class GSM_Panel extends JPanel
{
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanelSelections = new JPanel();
  JLabel jLabelWless = new JLabel();
  JButton jButtonGET_GSM = new JButton();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  /**
   * Frame given through SetParent; nothing else in this class assigns it.
   */
  Frame LocalParent;
  TitledBorder titledBorder2;
  JLabel jLabelMDN = new JLabel();
  JLabel jLabelMSID = new JLabel();
  JTextField jTextFieldMDN = new JTextField();
  JTextField jTextFieldMSID = new JTextField();
  JLabel jLabelSPC = new JLabel();
  JTextField jTextFieldSPC = new JTextField();
  JCheckBox jCheckBoxEnable = new JCheckBox();
  JPanel jPanel4 = new JPanel();
  TitledBorder titledBorder1;
  JLabel jLabelInitString2 = new JLabel();
  JProgressBar jProgressBar1 = new JProgressBar();
  JLabel jLabelCurrentStatus = new JLabel();
  JTextField jTextFieldStatus = new JTextField();
  JLabel jLabelInitString1 = new JLabel();
  JTextField jTextFieldUptime = new JTextField();
  JLabel jLabelInitString3 = new JLabel();
  JTextField jTextFieldModType = new JTextField();
  JButton jButtonReboot = new JButton();
  JLabel jLabelPassword1 = new JLabel();
  JTextField jTextFieldATCOmmand = new JTextField();
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  JButton jButtonSendAT = new JButton();
  JPanel jPanel5 = new JPanel();
  TitledBorder titledBorder5;
  TitledBorder titledBorder6;
  JLabel jLabelCurrentStatus1 = new JLabel();
  JTextField jTextFieldIPAddress = new JTextField();
  JTextField jTextFieldData = new JTextField();
  JLabel jLabelInitString4 = new JLabel();
  JButton jButtonSubmitActivation = new JButton();
  JButton jButtonInterfaceStatus = new JButton();
  JTextField jTextFieldESN = new JTextField();
  JLabel jLabelSPC1 = new JLabel();
  JLabel jLabelCurrentStatus2 = new JLabel();
  JTextField jTextFieldActivationStatus = new JTextField();
  JTextField jTextFieldConnectionStatus = new JTextField();
  JLabel jLabelCurrentStatus3 = new JLabel();
  /**
   * Gives the panel the fixed text CELLULAR wherever it is turned into a string, whatever its
   * state.
   */
  public String toString()
  { 
    return "CELLULAR"; 
  }
  public void SetParent(Frame Parent)
  {
    this.LocalParent = Parent;
  }
  /**
   * Builds the whole widget tree at construction. An exception from initComponents is printed
   * rather than thrown, so construction still finishes, possibly with only part of the layout in
   * place.
   */
  public GSM_Panel()
  {
    try {
      initComponents();
     } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Places every widget with absolute pixel bounds inside null layouts, so moving a field means
   * editing its Rectangle and usually its label's too. Labels sit six pixels below their field's y
   * so the text lines up, for example MDN label at y 36 beside its field at y 30.
   */
  private void initComponents() throws Exception
  {
    titledBorder2 = new TitledBorder("CELLULAR Configuration Options");
    titledBorder1 = new TitledBorder("Cellular Statistics");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    titledBorder5 = new TitledBorder("");
    titledBorder6 = new TitledBorder("");
    // With a null layout the setBounds values below are used as given, and no layout manager
    // resizes the children.
    jPanel1.setLayout(null);
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    // BorderLayout gives the NORTH strip its preferred height of 70 but stretches its width to the
    // panel's, so the 1200 only matters as a request.
    jPanel1.setPreferredSize(new Dimension(1200, 70));
    jPanel1.setBackground(GuiProperties.DescColor);
    this.setLayout(borderLayout1);
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground(GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    jPanelSelections.setLayout(null);
    // Font style 1 is Font.BOLD. The same bold Dialog face at size 11 is reused for every field
    // label below.
    jLabelWless.setFont(new Font("Dialog", 1, 17));
    jLabelWless.setForeground(SystemColor.activeCaptionBorder);
    jLabelWless.setText("CELLULAR Configuration");
    jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
    jButtonGET_GSM.setOpaque(false);
    jButtonGET_GSM.setText("Refresh");
    // The Refresh button in the header strip gets its listener through this adapter, built around
    // this panel.
    jButtonGET_GSM.addActionListener(new WlessTabNew_jButtonSubmitGSMRefresh_actionAdapter(this));
    jButtonGET_GSM.setBounds(new Rectangle(247, 10, 97, 19));
    jPanel2.setLayout(null);
    // jPanel3 is the configuration box, holding editable inputs and action buttons. jPanel4 below
    // it is the read-only statistics box.
    jPanel3.setBorder(titledBorder2);
    jPanel3.setBounds(new Rectangle(33, 8, 619, 156));
    jPanel3.setLayout(null);
    jLabelMDN.setFont(new Font("Dialog", 1, 11));
    jLabelMDN.setText("MDN:");
    jLabelMDN.setBounds(new Rectangle(15, 36, 140, 15));
    jLabelMSID.setBounds(new Rectangle(15, 59, 140, 15));
    jLabelMSID.setText("MSID:");
    jLabelMSID.setFont(new Font("Dialog", 1, 11));
    jTextFieldMDN.setText("");
    jTextFieldMDN.setBounds(new Rectangle(153, 30, 113, 21));
    jTextFieldMSID.setBounds(new Rectangle(153, 53, 113, 21));
    jTextFieldMSID.setText("");
    jLabelSPC.setFont(new Font("Dialog", 1, 11));
    jLabelSPC.setText("SPC:");
    jLabelSPC.setBounds(new Rectangle(338, 36, 140, 15));
    jTextFieldSPC.setText("");
    jTextFieldSPC.setBounds(new Rectangle(476, 30, 113, 21));
    jCheckBoxEnable.setFont(new Font("Dialog", 1, 11));
    jCheckBoxEnable.setForeground(SystemColor.desktop);
    jCheckBoxEnable.setText("Enable Cellular Interface");
    jCheckBoxEnable.setBounds(new Rectangle(13, 77, 179, 23));
    jPanel4.setBorder(titledBorder1);
    // Placed at y 169, five pixels below the configuration box, which ends at 8 + 156 = 164.
    jPanel4.setBounds(new Rectangle(34, 169, 617, 156));
    jPanel4.setLayout(null);
    jLabelInitString2.setBounds(new Rectangle(324, 111, 119, 15));
    jLabelInitString2.setText("Signal Strength:");
    jLabelInitString2.setFont(new Font("Dialog", 1, 11));
    // No range is set, so the bar keeps the JProgressBar default of 0 to 100. ParseCellStats sets
    // its value from the signal-strength text.
    jProgressBar1.setBounds(new Rectangle(460, 110, 140, 16));
    jLabelCurrentStatus.setFont(new Font("Dialog", 1, 11));
    jLabelCurrentStatus.setText("Hardware Status:");
    jLabelCurrentStatus.setBounds(new Rectangle(17, 30, 140, 15));
    // The statistics fields are not editable; in this class only ParseCellStats writes them.
    jTextFieldStatus.setEditable(false);
    jTextFieldStatus.setText("");
    jTextFieldStatus.setBounds(new Rectangle(152, 24, 140, 21));
    jLabelInitString1.setFont(new Font("Dialog", 1, 11));
    jLabelInitString1.setText("Up Time:");
    jLabelInitString1.setBounds(new Rectangle(324, 30, 140, 15));
    jTextFieldUptime.setEditable(false);
    jTextFieldUptime.setText("");
    jTextFieldUptime.setBounds(new Rectangle(460, 24, 140, 21));
    jLabelInitString3.setBounds(new Rectangle(324, 57, 140, 15));
    jLabelInitString3.setText("Module Type:");
    jLabelInitString3.setFont(new Font("Dialog", 1, 11));
    jTextFieldModType.setBounds(new Rectangle(460, 51, 140, 21));
    jTextFieldModType.setText("");
    jTextFieldModType.setEditable(false);
    jButtonReboot.setBounds(new Rectangle(455, 125, 113, 21));
    jButtonReboot.setText("Reboot");
    jButtonReboot.addActionListener(new GSM_Panel_jButtonReboot_actionAdapter(this));
    jLabelPassword1.setFont(new Font("Dialog", 1, 11));
    jLabelPassword1.setText("AT command:");
    jLabelPassword1.setBounds(new Rectangle(15, 129, 140, 15));
    jTextFieldATCOmmand.setText("");
    jTextFieldATCOmmand.setBounds(new Rectangle(153, 123, 175, 21));
    jButtonSendAT.setText("Submit AT");
    jButtonSendAT.addActionListener(new GSM_Panel_jButtonSendAT_actionAdapter(this));
    jButtonSendAT.setBounds(new Rectangle(334, 125, 113, 21));
    jPanel5.setBorder(titledBorder6);
    // A 10-pixel-high strip with an untitled border, placed between the check box row (ending at y
    // 100) and the AT command row (y 123). Its border draws as a divider line.
    jPanel5.setBounds(new Rectangle(15, 105, 577, 10));
    jLabelCurrentStatus1.setBounds(new Rectangle(17, 111, 140, 15));
    jLabelCurrentStatus1.setText("IP Address:");
    jLabelCurrentStatus1.setFont(new Font("Dialog", 1, 11));
    jTextFieldIPAddress.setBounds(new Rectangle(152, 105, 140, 21));
    jTextFieldIPAddress.setText("");
    jTextFieldIPAddress.setEditable(false);
    jTextFieldData.setEditable(false);
    jTextFieldData.setText("");
    jTextFieldData.setBounds(new Rectangle(460, 78, 140, 21));
    jLabelInitString4.setFont(new Font("Dialog", 1, 11));
    jLabelInitString4.setText("Data Over WAN (KBs):");
    jLabelInitString4.setBounds(new Rectangle(324, 84, 140, 15));
    // The activation and interface-status buttons share the row at y 79, side by side: 224 + 184 =
    // 408, where the activation button begins.
    jButtonSubmitActivation.setBounds(new Rectangle(408, 79, 184, 19));
    jButtonSubmitActivation.setText("Submit Activation");
    jButtonSubmitActivation.addActionListener(new GSM_Panel_jButtonSubmitActivation_actionAdapter(this));
    jButtonInterfaceStatus.setText("Submit Interface Status");
    jButtonInterfaceStatus.addActionListener(new GSM_Panel_jButtonInterfaceStatus_actionAdapter(this));
    jButtonInterfaceStatus.setBounds(new Rectangle(224, 79, 184, 19));
    // The ESN sits in the configuration box but is read-only. SetActivation sends only MDN, MSID
    // and SPC, while ParseCellStats fills the ESN from the device.
    jTextFieldESN.setEditable(false);
    jTextFieldESN.setText("");
    jTextFieldESN.setBounds(new Rectangle(476, 53, 113, 21));
    jLabelSPC1.setBounds(new Rectangle(338, 59, 140, 15));
    jLabelSPC1.setText("ESN:");
    jLabelSPC1.setFont(new Font("Dialog", 1, 11));
    jLabelCurrentStatus2.setBounds(new Rectangle(17, 57, 140, 15));
    jLabelCurrentStatus2.setText("Activation Status:");
    jLabelCurrentStatus2.setFont(new Font("Dialog", 1, 11));
    jTextFieldActivationStatus.setBounds(new Rectangle(152, 51, 140, 21));
    jTextFieldActivationStatus.setText("");
    jTextFieldActivationStatus.setEditable(false);
    jTextFieldConnectionStatus.setEditable(false);
    jTextFieldConnectionStatus.setText("");
    jTextFieldConnectionStatus.setBounds(new Rectangle(152, 78, 140, 21));
    jLabelCurrentStatus3.setFont(new Font("Dialog", 1, 11));
    jLabelCurrentStatus3.setText("Connection Status:");
    jLabelCurrentStatus3.setBounds(new Rectangle(17, 84, 140, 15));
    // Children are added only after all bounds are set. With null layouts the add order affects
    // only stacking when widgets overlap, not position.
    jPanelSelections.add(jLabelWless, null);
    jPanelSelections.add(jButtonGET_GSM, null);
    // BorderLayout places children by constraint, so adding CENTER before NORTH gives the same
    // result as the reverse order.
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel3.add(jLabelMDN, null);
    jPanel3.add(jLabelMSID, null);
    jPanel3.add(jTextFieldMDN, null);
    jPanel3.add(jTextFieldMSID, null);
    jPanel3.add(jLabelSPC, null);
    jPanel3.add(jTextFieldSPC, null);
    jPanel2.add(jPanel4, null);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jPanelSelections, null);
    jPanel4.add(jTextFieldStatus, null);
    jPanel4.add(jLabelCurrentStatus, null);
    jPanel2.add(jPanel3, null);
    jPanel4.add(jLabelInitString1, null);
    jPanel4.add(jLabelInitString3, null);
    jPanel4.add(jTextFieldUptime, null);
    jPanel4.add(jTextFieldModType, null);
    jPanel4.add(jTextFieldData, null);
    jPanel4.add(jLabelInitString4, null);
    jPanel3.add(jLabelPassword1, null);
    jPanel3.add(jTextFieldATCOmmand, null);
    jPanel3.add(jButtonSendAT, null);
    jPanel3.add(jButtonReboot, null);
    jPanel3.add(jPanel5, null);
    jPanel3.add(jCheckBoxEnable, null);
    jPanel3.add(jButtonInterfaceStatus, null);
    jPanel3.add(jButtonSubmitActivation, null);
    jPanel3.add(jLabelSPC1, null);
    jPanel3.add(jTextFieldESN, null);
    jPanel4.add(jLabelCurrentStatus2, null);
    jPanel4.add(jTextFieldActivationStatus, null);
    jPanel4.add(jLabelInitString2, null);
    jPanel4.add(jProgressBar1, null);
    jPanel4.add(jTextFieldConnectionStatus, null);
    jPanel4.add(jLabelCurrentStatus3, null);
    jPanel4.add(jTextFieldIPAddress, null);
    jPanel4.add(jLabelCurrentStatus1, null);
    
    
  }

  /**
   * Asks the device for the full cellular record with no payload. In the callback the error check
   * runs first, so an error reply shows a dialog and never reaches ParseCellStats.
   */
  void jButtonSubmitRefresh_actionPerformed(ActionEvent e)
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    // The updater is installed before CommitCommand so it is in place for this command. CommProt
    // holds one updater, so every request method replaces it and the most recent request decides
    // which callback is installed.
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try {
          // An ICP_Exception is shown in a dialog and clears the status bar. Any other exception,
          // including an index error while parsing, is only printed to the console.
          ICP.CheckErrorStatus();
          
          ParseCellStats();
          AP_TabbedPane.UpdateStatusBar("CELLULAR Information retrieved successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    };
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.GetSprintInfo;
    Head.TimeOut = 60000;
    // On a null result the method returns without showing the in-progress status text.
    if (NetSets.CommProt.CommitCommand(null, Head) == null)
      return;
    // Passes true with the in-progress text. The callback later replaces it with a result message
    // passed false.
    AP_TabbedPane.UpdateStatusBar("Retrieving CELLULAR Information", true);
  }
  /**
   * Copies the reply from its eleventh byte onward, then reads the first payload byte as an
   * unsigned value.
   */
  public void ParseGSMConf()
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    // Both copies are BytesRec long but filled only up to BytesRec - 10, so their last ten entries
    // stay zero. Every parser in this class uses the same ten-byte skip.
    char[] BufferCopyChar = new char[ICP.BytesRec];
    byte[] BufferCopyByte = new byte[ICP.BytesRec];
    byte[] tempBuffer = new byte[14];
    
    for (int i = 0; i < ICP.BytesRec - 10; ++i)
    {
      BufferCopyChar[i] = ((char)ICP.RxBuffer[(i + 10)]);
      BufferCopyByte[i] = ICP.RxBuffer[(i + 10)];
    }
    
    int currentIndex = 0;
    
    // The & 0xFF mask turns the signed byte into 0..255. For example, a received 0xC8 is -56 as a
    // Java byte and 200 here.
    int ChannelBW = BufferCopyByte[(currentIndex++)] & 0xFF;
  }

  /**
   * Sends the AT command text in a fixed 128-byte payload. The text bytes start at offset 0 and
   * the rest stay zero, so a 6-byte command leaves bytes 6 to 127 zero.
   */
  public void SubmitATCommand()
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    byte[] Buffer = new byte[128];
    
    // getBytes uses the platform default charset, so a non-ASCII character may take more than one
    // byte. Text longer than 128 bytes makes the arraycopy below throw IndexOutOfBoundsException
    // before anything is sent.
    byte[] BufferAT = jTextFieldATCOmmand.getText().getBytes();
    
    System.arraycopy(BufferAT, 0, Buffer, 0, BufferAT.length);
    
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("AT Command submitted successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    };
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetSprintATCommand;
    Head.TimeOut = 60000;
    if (NetSets.CommProt.CommitCommand(Buffer, Head) == null)
      return;
    AP_TabbedPane.UpdateStatusBar("Submitting AT Command", true);
  }
  /**
   * Sends the reboot request with no payload. The callback only checks the error status and
   * reports, since nothing is decoded from this reply.
   */
  public void SubmitInterfaceReboot() {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try {
          ICP.CheckErrorStatus();
          
          AP_TabbedPane.UpdateStatusBar("Reboot command submitted successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    };
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetSprintRebootCommand;
    Head.TimeOut = 60000;
    if (NetSets.CommProt.CommitCommand(null, Head) == null)
      return;
    AP_TabbedPane.UpdateStatusBar("Sending Reboot Command", true);
  }

  /**
   * Encodes the Enable check box as one byte, 1 when selected and 0 otherwise. ParseCellStats
   * reads the same first byte back to set the check box.
   */
  public void SubmitInterfaceStatus()
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    byte[] Buffer = new byte[1];
    
    if (jCheckBoxEnable.isSelected())
      Buffer[0] = 1;
    else {
      Buffer[0] = 0;
    }
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("Interface status submitted successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    };
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetSprintStatus;
    Head.TimeOut = 60000;
    if (NetSets.CommProt.CommitCommand(Buffer, Head) == null)
      return;
    AP_TabbedPane.UpdateStatusBar("Submitting Interface Status", true);
  }

  /**
   * Decodes the reply in a fixed order: one enable byte, then fixed-width text fields. These are
   * MDN, MSID and ESN (64 bytes each); hardware, activation and connection status (256 each); then
   * up time, signal strength, module type, IP address and data (64 each), ending at offset 1281.
   * Each field goes through ParseUtil.trimZerosX and is decoded with the default charset. The
   * return value is always null; the callback calls this only for its effect on the widgets.
   */
  public String ParseCellStats()
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    char[] BufferCopyChar = new char[ICP.BytesRec];
    byte[] BufferCopyByte = new byte[ICP.BytesRec];
    byte[] tempBuffer = new byte[1380];
    
    for (int i = 0; i < ICP.BytesRec - 10; ++i)
    {
      BufferCopyChar[i] = ((char)ICP.RxBuffer[(i + 10)]);
      BufferCopyByte[i] = ICP.RxBuffer[(i + 10)];
    }
    int currentIndex = 0;

    // Only exactly 1 selects the check box; every other value clears it.
    int status = BufferCopyByte[(currentIndex++)] & 0xFF;
    
    if (status == 1)
      jCheckBoxEnable.setSelected(true);
    else {
      jCheckBoxEnable.setSelected(false);
    }
    // The MDN starts at offset 1, right after the enable byte, so the MSID starts at 65 and the
    // ESN at 129.
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 64);
    String MDN = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldMDN.setText(MDN);
    currentIndex += 64;
    
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 64);
    String MSID = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldMSID.setText(MSID);
    currentIndex += 64;
    
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 64);
    String ESN = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldESN.setText(ESN);
    currentIndex += 64;
    
    // The hardware status starts at 129 + 64 = 193 and spans 256 bytes, so activation status
    // starts at 449 and connection status at 705.
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 256);
    String Status = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldStatus.setText(Status);
    currentIndex += 256;
    
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 256);
    String ActStatus = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldActivationStatus.setText(ActStatus);
    currentIndex += 256;
    
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 256);
    String ConnStatus = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldConnectionStatus.setText(ConnStatus);
    currentIndex += 256;
    
    // After the three 256-byte status fields, the up time starts at 193 + 768 = 961, and signal
    // strength follows at 1025.
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 64);
    String UpTime = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldUptime.setText(UpTime);
    currentIndex += 64;
    
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 64);
    String SignalStrength = new String(ParseUtil.trimZerosX(tempBuffer));
    System.err.println("Signal Strength...:::" + SignalStrength);
    // Text that is not a number makes parseInt throw. The exception is logged and the bar keeps
    // its previous value.
    try {
      jProgressBar1.setValue(Integer.parseInt(SignalStrength));
    } catch (Exception ex) {
      System.err.println("Exception");
    }
    currentIndex += 64;
    
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 64);
    String ModType = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldModType.setText(ModType);
    currentIndex += 64;
    
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 64);
    String IPAddr = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldIPAddress.setText(IPAddr);
    currentIndex += 64;
    
    // The last field spans offsets 1217 to 1280, so BytesRec must be at least 1281. With a shorter
    // reply an earlier arraycopy throws; the fields already set keep their new text and the later
    // ones keep their old text.
    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 64);
    String Data = new String(ParseUtil.trimZerosX(tempBuffer));
    jTextFieldData.setText(Data);
    currentIndex += 64;
    
    return null;
  }

  /**
   * Packs MDN, MSID and SPC into a 192-byte payload of three 64-byte slots at offsets 0, 64 and
   * 128. Unfilled bytes in each slot stay zero, so a 10-character MDN fills bytes 0 to 9 and
   * leaves 10 to 63 zero.
   */
  public void SetActivation()
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    byte[] Buffer = new byte[192];
    
    byte[] BufferMDN = jTextFieldMDN.getText().getBytes();
    byte[] BufferMSID = jTextFieldMSID.getText().getBytes();
    byte[] BufferSPC = jTextFieldSPC.getText().getBytes();
    
    // Each value is copied at its slot start without a length limit. A value longer than 64 bytes
    // continues into the next slot, and one that passes offset 192 makes arraycopy throw before
    // any request is sent.
    System.arraycopy(BufferMDN, 0, Buffer, 0, BufferMDN.length);
    System.arraycopy(BufferMSID, 0, Buffer, 64, BufferMSID.length);
    System.arraycopy(BufferSPC, 0, Buffer, 128, BufferSPC.length);
    
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try {
          ICP.CheckErrorStatus();
          
          AP_TabbedPane.UpdateStatusBar("CELLULAR activation submitted successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    };
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SetSprintActivation;
    Head.TimeOut = 60000;
    // the SPC part (from offset 128) is left out of the log
    for (int k = 0; k < 128; ++k)
      System.err.println(k + " --> " + Buffer[k]);
    if (NetSets.CommProt.CommitCommand(Buffer, Head) == null)
      return;
    AP_TabbedPane.UpdateStatusBar("Submitting CELLULAR activation", true);
  }
  /**
   * Commits a four-byte payload with the same error-check callback and 60-second timeout as the
   * other setters; only the status texts differ.
   */
  public void SetGSMConf() {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    byte[] Buffer = new byte[4];
 
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try {
          ICP.CheckErrorStatus();
          
          AP_TabbedPane.UpdateStatusBar("CELLULAR configuration set successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    };
    ICP_Header Head = new ICP_Header();
    Head.TimeOut = 60000;
    if (NetSets.CommProt.CommitCommand(Buffer, Head) == null)
      return;
    AP_TabbedPane.UpdateStatusBar("Setting CELLULAR configuration", true);
  }

  /**
   * Walks ten consecutive 10-byte fields at offsets 0, 10, up to 90, passing each through
   * ParseUtil.trimZeros. It reads up to offset 100, so BytesRec must be at least 100 for the
   * copies to stay in bounds.
   */
  public void ParseStatusInfo() {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

    char[] BufferCopyChar = new char[ICP.BytesRec];
    byte[] BufferCopyByte = new byte[ICP.BytesRec];
    // 14 bytes holds a 10-byte field. Bytes 10 to 13 are never written and stay zero for every
    // field.
    byte[] tempBuffer = new byte[14];

    for (int i = 0; i < ICP.BytesRec - 10; ++i) {
      BufferCopyChar[i] = ((char)ICP.RxBuffer[(i + 10)]);
      BufferCopyByte[i] = ICP.RxBuffer[(i + 10)];
    }
    int currentIndex = 0;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;

    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
    new String(ParseUtil.trimZeros(tempBuffer));

    currentIndex += 10;
  }

  /**
   * Sends a request with no payload and no command ID assigned here. After the error check, the
   * callback decodes the reply with ParseStatusInfo.
   */
  public void RetrieveStatus() {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          ICP.CheckErrorStatus();

          ParseStatusInfo();
          AP_TabbedPane.UpdateStatusBar("CELLULAR Status information retrieved successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    };
    ICP_Header Head = new ICP_Header();
    Head.TimeOut = 60000;
    if (NetSets.CommProt.CommitCommand(null, Head) == null) return;
  
    AP_TabbedPane.UpdateStatusBar("Retrieving CELLULAR Status information", true);
  }

  /**
   * Forwards to SetGSMConf; the event object is not read.
   */
  void jButtonSET_GSM_actionPerformed(ActionEvent e)
  {
    SetGSMConf();
  }

  /**
   * Sends whatever MDN, MSID and SPC text the fields hold at click time, which may be values
   * loaded earlier by ParseCellStats.
   */
  void jButtonSubmitActivation_actionPerformed(ActionEvent e)
  {
    SetActivation();
  }

  /**
   * Sends the check box's current state, which may differ from the value last read from the
   * device.
   */
  void jButtonInterfaceStatus_actionPerformed(ActionEvent e)
  {
    SubmitInterfaceStatus();
  }

  /**
   * Sends the AT field's current text; an empty field sends 128 zero bytes.
   */
  void jButtonSendAT_actionPerformed(ActionEvent e)
  {
    SubmitATCommand();
  }

  /**
   * Sends the reboot request at once, with no confirmation step in this class.
   */
  void jButtonReboot_actionPerformed(ActionEvent e)
  {
    SubmitInterfaceReboot();
  }
}
