package belvevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/** Displays general system settings/props/info - Presents view CPU, storage, memory and OS info
 */
public class SystemProps extends JPanel {
  Frame LocalParent = null;
  SysCtrl SysCtrlData = new SysCtrl();
  SysCtlDlg SysDlg = null;
  JPanel jPanelCPU = new JPanel();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JLabel jLabelVendor = new JLabel();
  JLabel jLabelVendor1 = new JLabel();
  JLabel jLabelVendor2 = new JLabel();
  JLabel jLabelVendor3 = new JLabel();
  JLabel jLabelVendor4 = new JLabel();
  JTextField jTextFieldCPUVendor = new JTextField();
  JTextField jTextFieldCPUModel = new JTextField();
  JTextField jTextFieldCPUCache = new JTextField();
  JTextField jTextFieldCPUBogoMips = new JTextField();
  JTextField jTextFieldCPUMHz = new JTextField();
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  JTextField jTextFieldMemmemFree = new JTextField();
  JLabel jLabelVendor5 = new JLabel();
  JLabel jLabelVendor6 = new JLabel();
  JTextField jTextFieldMemFSSize = new JTextField();
  JTextField jTextFieldMemFlashSize = new JTextField();
  JLabel jLabelVendor7 = new JLabel();
  JLabel jLabelVendor8 = new JLabel();
  JTextField jTextFieldMemFSFree = new JTextField();
  JTextField jTextFieldMemFlashFree = new JTextField();
  JLabel jLabelVendor9 = new JLabel();
  JPanel jPanelCPU1 = new JPanel();
  JTextField jTextFieldMemmemTotal = new JTextField();
  JLabel jLabelVendor10 = new JLabel();
  JButton jButtonRefresh = new JButton();
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder5;
  TitledBorder titledBorder6;
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();
  JButton jButtonSystemTune = new JButton();

  public SystemProps() {
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("CPU Information");
    titledBorder3 = new TitledBorder("Memory Information");
    titledBorder4 = new TitledBorder("");
    titledBorder5 = new TitledBorder("");
    titledBorder6 = new TitledBorder("System General Information");
    setLayout(null);
    jPanelCPU.setFont(new java.awt.Font("Dialog", 1, 12));
    jPanelCPU.setBorder(titledBorder2);
    jPanelCPU.setBounds(new Rectangle(46, 12, 279, 202));
    jPanelCPU.setLayout(null);
    jLabelVendor.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor.setText("Vendor");
    jLabelVendor.setBounds(new Rectangle(13, 45, 70, 15));
    jLabelVendor1.setBounds(new Rectangle(13, 70, 70, 15));
    jLabelVendor1.setText("Model");
    jLabelVendor1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor2.setBounds(new Rectangle(13, 96, 70, 15));
    jLabelVendor2.setText("Cache");
    jLabelVendor2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor3.setBounds(new Rectangle(13, 121, 70, 15));
    jLabelVendor3.setText("Bogomips");
    jLabelVendor3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor4.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor4.setText("MHz");
    jLabelVendor4.setBounds(new Rectangle(13, 146, 70, 15));
    jTextFieldCPUVendor.setEditable(false);
    jTextFieldCPUVendor.setText("");
    jTextFieldCPUVendor.setBounds(new Rectangle(96, 39, 160, 21));
    jTextFieldCPUModel.setBounds(new Rectangle(96, 64, 160, 21));
    jTextFieldCPUModel.setText("");
    jTextFieldCPUModel.setEditable(false);
    jTextFieldCPUCache.setBounds(new Rectangle(96, 90, 160, 21));
    jTextFieldCPUCache.setText("");
    jTextFieldCPUCache.setEditable(false);
    jTextFieldCPUBogoMips.setBounds(new Rectangle(96, 115, 160, 21));
    jTextFieldCPUBogoMips.setText("");
    jTextFieldCPUBogoMips.setEditable(false);
    jTextFieldCPUMHz.setBounds(new Rectangle(96, 140, 160, 21));
    jTextFieldCPUMHz.setText("");
    jTextFieldCPUMHz.setEditable(false);
    jTextFieldMemmemFree.setEditable(false);
    jTextFieldMemmemFree.setText("");
    jTextFieldMemmemFree.setBounds(new Rectangle(96, 140, 161, 21));
    jLabelVendor5.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor5.setText("FS Free");
    jLabelVendor5.setBounds(new Rectangle(13, 121, 70, 15));
    jLabelVendor6.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor6.setText("FS Size");
    jLabelVendor6.setBounds(new Rectangle(13, 96, 70, 15));
    jTextFieldMemFSSize.setEditable(false);
    jTextFieldMemFSSize.setText("");
    jTextFieldMemFSSize.setBounds(new Rectangle(96, 90, 161, 21));
    jTextFieldMemFlashSize.setBounds(new Rectangle(96, 39, 161, 21));
    jTextFieldMemFlashSize.setText("");
    jTextFieldMemFlashSize.setEditable(false);
    jLabelVendor7.setBounds(new Rectangle(13, 146, 70, 15));
    jLabelVendor7.setText("Mem Free");
    jLabelVendor7.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor8.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor8.setText("Flash Free");
    jLabelVendor8.setBounds(new Rectangle(13, 70, 70, 15));
    jTextFieldMemFSFree.setEditable(false);
    jTextFieldMemFSFree.setText("");
    jTextFieldMemFSFree.setBounds(new Rectangle(96, 115, 161, 21));
    jTextFieldMemFlashFree.setEditable(false);
    jTextFieldMemFlashFree.setText("");
    jTextFieldMemFlashFree.setBounds(new Rectangle(96, 64, 161, 21));
    jLabelVendor9.setBounds(new Rectangle(13, 45, 70, 15));
    jLabelVendor9.setText("Flash Size");
    jLabelVendor9.setFont(new java.awt.Font("Dialog", 1, 11));
    jPanelCPU1.setLayout(null);
    jPanelCPU1.setBounds(new Rectangle(350, 10, 280, 203));
    jPanelCPU1.setBorder(titledBorder3);
    jTextFieldMemmemTotal.setBounds(new Rectangle(95, 164, 161, 21));
    jTextFieldMemmemTotal.setText("");
    jTextFieldMemmemTotal.setEditable(false);
    jLabelVendor10.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelVendor10.setText("Mem Total");
    jLabelVendor10.setBounds(new Rectangle(13, 170, 70, 15));
    jButtonRefresh.setBounds(new Rectangle(251, 406, 100, 25));
    jButtonRefresh.setText("Refresh");
    jButtonRefresh.addActionListener(new SystemProps_jButtonRefresh_actionAdapter(this));
    jPanel1.setBorder(titledBorder6);
    jPanel1.setBounds(new Rectangle(47, 225, 582, 121));
    jPanel1.setLayout(borderLayout1);
    jButtonSystemTune.setBounds(new Rectangle(96, 406, 123, 25));
    jButtonSystemTune.setText("System Tune");
    jButtonSystemTune.addActionListener(new SystemProps_jButtonSystemTune_actionAdapter(this));
    jPanelCPU.add(jLabelVendor, null);
    jPanelCPU.add(jLabelVendor1, null);
    jPanelCPU.add(jLabelVendor2, null);
    jPanelCPU.add(jLabelVendor3, null);
    jPanelCPU.add(jLabelVendor4, null);
    jPanelCPU.add(jTextFieldCPUVendor, null);
    jPanelCPU.add(jTextFieldCPUModel, null);
    jPanelCPU.add(jTextFieldCPUCache, null);
    jPanelCPU.add(jTextFieldCPUBogoMips, null);
    jPanelCPU.add(jTextFieldCPUMHz, null);
    jPanelCPU1.add(jLabelVendor9, null);
    jPanelCPU1.add(jLabelVendor8, null);
    jPanelCPU1.add(jLabelVendor6, null);
    jPanelCPU1.add(jLabelVendor5, null);
    jPanelCPU1.add(jLabelVendor7, null);
    jPanelCPU1.add(jTextFieldMemFlashSize, null);
    jPanelCPU1.add(jTextFieldMemFlashFree, null);
    jPanelCPU1.add(jTextFieldMemFSSize, null);
    jPanelCPU1.add(jTextFieldMemFSFree, null);
    jPanelCPU1.add(jTextFieldMemmemFree, null);
    jPanelCPU1.add(jLabelVendor10, null);
    jPanelCPU1.add(jTextFieldMemmemTotal, null);
    this.add(jButtonSystemTune, null);
    this.add(jPanel1, null);
    jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextArea1, null);
    this.add(jPanelCPU, null);
    this.add(jButtonRefresh, null);
    this.add(jPanelCPU1, null);
  }

  /** Retrieves system properties via ICP packet
   */
  void jButtonRefresh_actionPerformed(ActionEvent e) {
    NetDevice Net = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
    NetSettings NetSets = Net.netSettings;
    ResetProps();
    /** Declare updater
     */
    NetSets.CommProt.updater = new SwingUpdater() {

      /** Proto response has arrived - extract the response and parse it
       */
      public void update() {
        try {
          ICP.CheckErrorStatus();
          ParsePropsPacket();
          UpdateProps();
          new RoutingSNMPFuncs();
          AP_TabbedPane.UpdateStatusBar("System Properties retrieved succesfully", false);
        }
        catch(ICP_Exception ex) {
          ex.printStackTrace();
          AP_TabbedPane.UpdateStatusBar("System Properties retrieval failed", false);
        }
        catch(Exception exe) {
          exe.printStackTrace();
          AP_TabbedPane.UpdateStatusBar("System Properties retrieval failed", false);
        }
      }
    };
    /** Send the command
     */
    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.GetProps;
    if(NetSets.CommProt.CommitCommand(null, Head) == null)
      return;
    AP_TabbedPane.UpdateStatusBar("Retrieving System Properties", false);
  }

  /** Parse a system properties settings packet
   */
  public void ParsePropsPacket() {
    char[] BufferCopyChar = new char[ICP.BytesRec];
    byte BufferCopyByte[] = new byte[ICP.BytesRec];

    for(int i = 0 ; i < ICP.BytesRec - 10 ; i++) {
      BufferCopyChar[i] = (char) (ICP.RxBuffer[i + 10] & 0xFF);
      BufferCopyByte[i] = ICP.RxBuffer[i + 10];
    }
    int currentIndex = 0;
    SystemPropsStruct SP = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).SysProps;
    /** Get Vendor
     */
    int VendorIndex = 0;
    for(int i = currentIndex ; i < currentIndex + 128 ; i++)
      if(BufferCopyChar[i] != '\u0000')
        VendorIndex++;
      else break;
    SP.vendor = String.copyValueOf(BufferCopyChar, currentIndex, VendorIndex);
    currentIndex += 128;
    /** Get Model
     */
    int ModelIndex = 0;
    for(int i = currentIndex ; i < currentIndex + 128 ; i++)
      if(BufferCopyChar[i] != '\u0000')
        ModelIndex++;
      else break;
    SP.model = String.copyValueOf(BufferCopyChar, currentIndex, ModelIndex);
    currentIndex += 128;
    /** Get Cache
     */
    int CacheIndex = 0;
    for(int i = currentIndex ; i < currentIndex + 16 ; i++)
      if(BufferCopyChar[i] != '\u0000')
        CacheIndex++;
      else break;
    SP.cache = String.copyValueOf(BufferCopyChar, currentIndex, CacheIndex);
    currentIndex += 16;
    /** Get Bogomips
     */
    int MipsIndex = 0;
    for(int i = currentIndex ; i < currentIndex + 16 ; i++)
      if(BufferCopyChar[i] != '\u0000')
        MipsIndex++;
      else break;
    SP.bogomips = String.copyValueOf(BufferCopyChar, currentIndex, MipsIndex);
    currentIndex += 16;
    /** Get MHz
     */
    int MHzIndex = 0;
    for(int i = currentIndex ; i < currentIndex + 16 ; i++)
      if(BufferCopyChar[i] != '\u0000')
        MHzIndex++;
      else break;
    SP.MHz = String.copyValueOf(BufferCopyChar, currentIndex, MHzIndex);
    currentIndex += 16;
    /** Get flash size
     */
    long flashSize = (int) (BufferCopyByte[currentIndex++] & 0xFF);
    flashSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256;
    flashSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256;
    flashSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256;
    flashSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256;
    flashSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256;
    flashSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256;
    flashSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256 * 256;
    Long tempObj = new Long(0);
    SP.flashSize = Long.toString(flashSize);
    /** Get flash free
     */
    long flashFree = (int) (BufferCopyByte[currentIndex++] & 0xFF);
    flashFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256;
    flashFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256;
    flashFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256;
    flashFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256;
    flashFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256;
    flashFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256;
    flashFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256 * 256;
    SP.flashFree = Long.toString(flashFree);
    /** Get FS size
     */
    long fsSize = (int) (BufferCopyByte[currentIndex++] & 0xFF);
    fsSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256;
    fsSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256;
    fsSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256;
    fsSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256;
    fsSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256;
    fsSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256;
    fsSize += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256 * 256;
    SP.fsSize = Long.toString(fsSize);
    /** Get FS free
     */
    long fsFree = (int) (BufferCopyByte[currentIndex++] & 0xFF);
    fsFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256;
    fsFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256;
    fsFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256;
    fsFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256;
    fsFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256;
    fsFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256;
    fsFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256 * 256;
    SP.fsFree = Long.toString(fsFree);
    /** Get mem free
     */
    long memFree = (int) (BufferCopyByte[currentIndex++] & 0xFF);
    memFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256;
    memFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256;
    memFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256;
    memFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256;
    memFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256;
    memFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256;
    memFree += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256 * 256;
    SP.memFree = Long.toString(memFree);
    /** Get mem total
     */
    long memTotal = (int) (BufferCopyByte[currentIndex++] & 0xFF);
    memTotal += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256;
    memTotal += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256;
    memTotal += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256;
    memTotal += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256;
    memTotal += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256;
    memTotal += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256;
    memTotal += (long) (BufferCopyByte[currentIndex++] & 0xFF) * 256 * 256 * 256 * 256 * 256 * 256 * 256;
    SP.memTotal = Long.toString(memTotal);

    NetDevice Net = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
    NetSettings NetSets = Net.netSettings;
    /** Get system general info
     */
    if(ParseUtil.WRAP_226(NetSets.FW_Version))
      return;
    int InfoIndex = 0;
    for(int i = currentIndex ; i < currentIndex + 512 ; i++)
      if(BufferCopyChar[i] != '\u0000')
        InfoIndex++;
      else break;
    SP.SystemInfo = String.copyValueOf(BufferCopyChar, currentIndex, InfoIndex);
    currentIndex += 512;
    return;
  }

  /** Clears the system info fields
   */
  public void ResetProps() {
    jTextFieldCPUBogoMips.setText("");
    jTextFieldCPUCache.setText("");
    jTextFieldCPUMHz.setText("");
    jTextFieldCPUModel.setText("");
    jTextFieldCPUVendor.setText("");
    jTextFieldMemFlashFree.setText("");
    jTextFieldMemFlashSize.setText("");
    jTextFieldMemFSFree.setText("");
    jTextFieldMemFSSize.setText("");
    jTextFieldMemmemFree.setText("");
    jTextFieldMemmemTotal.setText("");
    jTextArea1.setText("");
  }

  /** Updates system info fields from locally stored settings
   */
  public void UpdateProps() {
    SystemPropsStruct SP = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).SysProps;
    jTextFieldCPUBogoMips.setText(SP.bogomips);
    jTextFieldCPUCache.setText(SP.cache);
    jTextFieldCPUMHz.setText(SP.MHz);
    jTextFieldCPUModel.setText(SP.model);
    jTextFieldCPUVendor.setText(SP.vendor);
    jTextFieldMemFlashFree.setText(SP.flashFree);
    jTextFieldMemFlashSize.setText(SP.flashSize);
    jTextFieldMemFSFree.setText(SP.fsFree);
    jTextFieldMemFSSize.setText(SP.fsSize);
    jTextFieldMemmemFree.setText(SP.memFree);
    jTextFieldMemmemTotal.setText(SP.memTotal);
    jTextArea1.setText(SP.SystemInfo);
  }

  /** Set parent frame to enable dialog display
   */
  public void SetParent(Frame Parent) {
    try {
      LocalParent = Parent;
      SysDlg = new SysCtlDlg(LocalParent);
    }
    catch(Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }

  /** "System Tune" click
   */
  void jButtonSystemTune_actionPerformed(ActionEvent e) {
    try {
      Dimension dlgSize = SysDlg.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      SysDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
      SysDlg.refreshSysTune();
      SysDlg.setModal(true);
      SysDlg.pack();
      SysDlg.show();
    }
    catch(Exception ex) {
      WlessLogger.LogAndMail(ex);
    }
  }
}
