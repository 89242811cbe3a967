/*
 * Swing panel that reads and writes a device's WiMAX channel bandwidth, modulation scheme and
 * frequency, and shows a status dialog. Each action looks up the current device's NetSettings in
 * BelveVia_MainFrame.DevVector by AP_TabbedPane.localdevID. It then installs a SwingUpdater
 * callback on its CommProt and commits an ICP command (WiMAX_GET, WiMAX_SET or WiMAX_GETSTATUS).
 * The callbacks check ICP's error status and, for the two reads, decode the static ICP receive
 * buffer into the combo boxes or the WiMAX_Status_Dlg text fields.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

class WiMAX_Panel extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanelSelections = new JPanel();
  JLabel jLabelWless = new JLabel();
  JButton jButtonGET_WIMAX = new JButton();
  JButton jButtonSET_WIMAX = new JButton();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  Frame LocalParent;
  TitledBorder titledBorder2;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JComboBox jComboBoxChannelBW = new JComboBox();
  JComboBox jComboBoxModulation = new JComboBox();
  JComboBox jComboBoxFreq = new JComboBox();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JButton jButton1 = new JButton();
  /**
   * Created once in jbInit and reused for every status display; ParseStatusInfo writes into its
   * text fields, and its Refresh button sends the status request again.
   */
  WiMAX_Status_Dlg Status = null;

  public String toString()
  {
      return "WIMAX";
  }

  /**
   * LocalParent is dereferenced when the status dialog is centered, so this must be called before
   * the "Show Status Info" button is pressed.
   */
  public void SetParent(Frame Parent)
  {
	LocalParent = Parent;
  }



  public WiMAX_Panel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * The combo contents are part of the wire format: decoded values are matched against these exact
   * strings, and the modulation list position is the code on the wire.
   */
  private void jbInit() throws Exception {
	  jComboBoxChannelBW.addItem("3.5");
	  jComboBoxChannelBW.addItem("7");
	  jComboBoxChannelBW.addItem("10");
	  // List position plus one is the modulation code sent and received: TDD is 1, FDD 2, HFDD 3.
	  jComboBoxModulation.addItem("TDD");
	  jComboBoxModulation.addItem("FDD");
	  jComboBoxModulation.addItem("HFDD");
	  // Only 3425 is offered, so any other frequency decoded from a reply leaves this box's
	  // selection unchanged.
	  jComboBoxFreq.addItem("3425");
	  Status = new WiMAX_Status_Dlg(LocalParent);
	  
    titledBorder2 = new TitledBorder("WiMAX COnfiguration Options");
    jPanel1.setLayout(null);
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel1.setPreferredSize(new Dimension(1200, 70));
    jPanel1.setBackground(GuiProperties.DescColor);
    this.setLayout(borderLayout1);
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground(GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    jPanelSelections.setLayout(null);
    jLabelWless.setFont(new Font("Dialog", 1, 17));
    jLabelWless.setForeground(SystemColor.activeCaptionBorder);
    jLabelWless.setText("WiMAX Configuration");
    jLabelWless.setBounds(new Rectangle(15, 9, 208, 23));
    jButtonGET_WIMAX.setOpaque(false);
    jButtonGET_WIMAX.setText("Refresh");
    jButtonGET_WIMAX.addActionListener(new
        WlessTabNew_jButtonSubmitRefresh_actionAdapter(this));
    jButtonGET_WIMAX.setBounds(new Rectangle(205, 13, 97, 19));
    jButtonSET_WIMAX.setOpaque(false);
    jButtonSET_WIMAX.setBounds(new Rectangle(304, 13, 97, 19));
    jButtonSET_WIMAX.setText("Submit");
    jButtonSET_WIMAX.addActionListener(new
    	WiMAX_Panel_jButtonSET_WIMAX_actionAdapter(this));
    jPanel2.setLayout(null);
    jPanel3.setBorder(titledBorder2);
    jPanel3.setBounds(new Rectangle(30, 36, 423, 130));
    jPanel3.setLayout(null);
    jLabel1.setFont(new Font("Dialog", 1, 11));
    jLabel1.setText("Channel Bandwidth:");
    jLabel1.setBounds(new Rectangle(15, 36, 140, 15));
    jLabel2.setBounds(new Rectangle(15, 61, 140, 15));
    jLabel2.setText("Modulation Scheme:");
    jLabel2.setFont(new Font("Dialog", 1, 11));
    jLabel3.setBounds(new Rectangle(15, 85, 140, 15));
    jLabel3.setText("Selected Frequency:");
    jLabel3.setFont(new Font("Dialog", 1, 11));
    jComboBoxChannelBW.setBounds(new Rectangle(154, 30, 87, 21));
    jComboBoxModulation.setBounds(new Rectangle(154, 55, 87, 21));
    jComboBoxFreq.setBounds(new Rectangle(154, 79, 87, 21));
    jLabel4.setText("MHz");
    jLabel4.setBounds(new Rectangle(246, 36, 34, 15));
    jLabel5.setBounds(new Rectangle(246, 85, 34, 15));
    jLabel5.setText("MHz");
    jButton1.setBounds(new Rectangle(33, 171, 144, 25));
    jButton1.setText("Show Status Info");
    jButton1.addActionListener(new WiMAX_Panel_jButton1_actionAdapter(this));
    jPanelSelections.add(jLabelWless, null);
    jPanelSelections.add(jButtonSET_WIMAX, null);
    jPanelSelections.add(jButtonGET_WIMAX, null);
    this.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jPanel3, null);
    jPanel3.add(jLabel1, null);
    jPanel3.add(jLabel2, null);
    jPanel3.add(jLabel3, null);
    jPanel3.add(jComboBoxChannelBW, null);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jPanelSelections, null);
    jPanel3.add(jComboBoxModulation, null);
    jPanel3.add(jComboBoxFreq, null);
    jPanel3.add(jLabel4, null);
    jPanel3.add(jLabel5, null);
    jPanel2.add(jButton1, null);
    
	  // Refreshing from inside the dialog sends a new status request; the reply's callback refills
	  // the same dialog's fields.
	  Status.jButtonRefresh.addActionListener(
	          new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	              RetrieveStatus();
	            }
	          });
	  
	  
  }

  /**
   * Requests the current WiMAX settings with an empty payload; the reply is handled asynchronously
   * by the updater installed below, which fills the combo boxes via ParseWiMAXConf.
   */
  void jButtonSubmitRefresh_actionPerformed(ActionEvent e) {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

    // The callback checks the reply status first, so an ICP_Exception skips parsing and is shown
    // in a dialog with the status bar cleared; any other exception is printed and reported as a
    // failed retrieval.
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          ParseWiMAXConf();
          AP_TabbedPane.UpdateStatusBar(
              "WiMax configuration retrieved successfuly", false);
        } catch (ICP_Exception ex) {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        } catch (Exception ex) {
          ex.printStackTrace();
          AP_TabbedPane.UpdateStatusBar("WiMax configuration retrieval failed", false);
        }
      }
    };

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.WiMAX_GET;
    Head.TimeOut = 60000;
    // A null result from CommitCommand returns early, so the status bar is not switched to the
    // busy "Retrieving" message.
    if (NetSets.CommProt.CommitCommand(null, Head) == null)
    {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Retrieving WiMax configuration", true);
  }

  /**
   * Decodes the four-byte WiMAX_GET reply held in the static ICP receive buffer, so it reads
   * whatever reply ICP last stored; it is called only from the updater installed in
   * jButtonSubmitRefresh_actionPerformed.
   */
  public void ParseWiMAXConf() {
    NetSettings NetSets = new NetSettings();

    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

    char[] BufferCopyChar = new char[ICP.BytesRec];
    byte[] BufferCopyByte = new byte[ICP.BytesRec];
    byte[] tempBuffer = new byte[14];
    
    
    // Skips the first ten received bytes; the copies are BytesRec long, so their last ten slots
    // stay zero.
    for (int i = 0; i < ICP.BytesRec-10; i++) {
      BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
      BufferCopyByte[i] = ICP.RxBuffer[i+10];
    }
    
    int currentIndex = 0;
    
    // Masking with 0xFF reads the byte as unsigned, e.g. 0xF0 gives 240 rather than -16.
    int ChannelBW=BufferCopyByte[currentIndex++] &  0xFF;
    System.err.println("ChannelBW="+ChannelBW);
    String ChannelBW_Str="";
    try
    {
    	ChannelBW_Str = Integer.toString(ChannelBW);
    	// matches tests the whole string, so only a code of exactly 3 becomes "3.5"; 7 and 10 are
    	// already list items as they stand.
    	if (ChannelBW_Str.matches("3"))
    		ChannelBW_Str="3.5";
    	
    }
    catch(Exception ex)
    {
    	System.err.println("Error in getting Channel BW");
    }
    // For a non-editable JComboBox, a string not in the list leaves the current selection
    // unchanged.
    jComboBoxChannelBW.setSelectedItem(ChannelBW_Str);
    
    int Mod = BufferCopyByte[currentIndex++] &  0xFF;
    System.err.println("Mod="+Mod);
    try
    {
    	// Codes are one-based: Mod 2 selects index 1 (FDD). Mod 0 gives -1, which clears the
    	// selection; Mod above 3 throws IllegalArgumentException, which is caught and logged.
    	jComboBoxModulation.setSelectedIndex(Mod-1);
    }
    catch(Exception ex)
    {
    	System.err.println("Error in getting Modulation");
    }
    
    // frequency is two bytes, low byte first
    int Freq = BufferCopyByte[currentIndex++] &  0xFF;
    // Example: bytes 0x61 then 0x0D give 97 + 13 * 256 = 3425, the only listed frequency.
    Freq += (BufferCopyByte[currentIndex++] &  0xFF)*256;
    System.err.println("Freq="+Freq);
    try
    {
        jComboBoxFreq.setSelectedItem(Integer.toString(Freq));	
    }
    catch(Exception ex)
    {
    	System.err.println("Error in getting Frequency");
    }    
    
  }

  
  /**
   * Encodes the three selections into a four-byte payload, the mirror image of ParseWiMAXConf, and
   * sends it as WiMAX_SET.
   */
  public void SetWiMAXConf() {
    NetSettings NetSets = new NetSettings();

    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    
    byte [] Buffer = new byte [4];
    String BW = (String)jComboBoxChannelBW.getSelectedItem();
    // "3.5" is sent as code 3 because Integer.parseInt rejects a decimal point.
    if (BW.matches("3.5"))
    	BW="3";
    Buffer[0] = (byte) Integer.parseInt(BW);
    // With nothing selected, getSelectedIndex returns -1, so code 0 would be sent.
    Buffer[1] = (byte) (jComboBoxModulation.getSelectedIndex()+1);
    int Freq = Integer.parseInt((String)jComboBoxFreq.getSelectedItem());
    // Little-endian split: 3425 gives Buffer[2] = 97 (0x61) and Buffer[3] = 13 (0x0D).
    Buffer[2] = (byte)(Freq);
    Buffer[3] = (byte)(Freq >> 8);
    
    // On success only the status bar changes; a non-ICP exception is printed, and the busy message
    // set below is left in place.
    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar(
              "WiMax configuration set successfuly", false);
        } catch (ICP_Exception ex) {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    };

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.WiMAX_SET;
    Head.TimeOut = 60000;
    if (NetSets.CommProt.CommitCommand(Buffer, Head) == null)
    {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Setting WiMax configuration", true);
	  
  }
  
  /**
   * Decodes the WiMAX_GETSTATUS reply as ten consecutive 10-byte text fields, 100 bytes in all
   * after the ten skipped bytes. A shorter copy makes arraycopy throw IndexOutOfBoundsException,
   * which RetrieveStatus's callback reports as a failed retrieval.
   */
  public void ParseStatusInfo() {

	    NetSettings NetSets = new NetSettings();
	    
	    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

	    char[] BufferCopyChar = new char[ICP.BytesRec];
	    byte[] BufferCopyByte = new byte[ICP.BytesRec];
	    byte[] tempBuffer = new byte[14];

	    for (int i = 0; i < ICP.BytesRec-10; i++) {
	      BufferCopyChar[i] = (char) ICP.RxBuffer[i+10];
	      BufferCopyByte[i] = ICP.RxBuffer[i+10];
	    }
	    
	    int currentIndex=0;
	    String CINR, Dl_Freq, Ul_Freq;
	    String Duplex, MaxTxPower, MinTxPower, CurTxPower;
	    String RSSI, RxFreq, TxFreq;
	    
	    
	    // tempBuffer is 14 bytes but only its first 10 are overwritten each time, so bytes 10 to
	    // 13 stay zero throughout. Each chunk passes through ParseUtil.trimZeros before being
	    // decoded with the platform default charset.
	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    CINR = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;
	    
	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    Dl_Freq = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;
	    
	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    Ul_Freq = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;

	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    Duplex = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;

	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    MaxTxPower = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;

	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    MinTxPower = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;

	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    CurTxPower = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;

	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    RSSI = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;

	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    RxFreq = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;

	    System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 10);
	    TxFreq = new String(ParseUtil.trimZeros(tempBuffer));
	    currentIndex+=10;
	    
	    //Now set on UI
	    Status.jTextFieldCINR.setText(CINR);
	    // Field order in the reply is CINR, DL frequency, UL frequency, duplex, max, min and
	    // current Tx power, RSSI, Rx frequency, Tx frequency; the setText calls below need not
	    // follow it.
	    Status.jTextFieldCurTxPower.setText(CurTxPower);
	    Status.jTextFieldDlFreq.setText(Dl_Freq);
	    Status.jTextFieldDuplex.setText(Duplex);
	    Status.jTextFieldMaxTxPower.setText(MaxTxPower);
	    Status.jTextFieldMinTxPower.setText(MinTxPower);
	    Status.jTextFieldRSSI.setText(RSSI);
	    Status.jTextFieldRxFreq.setText(RxFreq);
	    Status.jTextFieldTxFreq.setText(TxFreq);
	    Status.jTextFieldUlFreq.setText(Ul_Freq);
	    
	  }	  
  
  
  /**
   * Shared by the "Show Status Info" button and the dialog's own Refresh button; sends
   * WiMAX_GETSTATUS with no payload, and the callback fills the dialog through ParseStatusInfo.
   */
  public void RetrieveStatus() {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

    NetSets.CommProt.updater = new SwingUpdater() {
      public void update() {
        try {
          ICP.CheckErrorStatus();
          ParseStatusInfo();
          AP_TabbedPane.UpdateStatusBar(
              "WiMax Status information retrieved successfuly", false);
        } catch (ICP_Exception ex) {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        } catch (Exception ex) {
          ex.printStackTrace();
          AP_TabbedPane.UpdateStatusBar("WiMax Status information retrieval failed", false);
        }
      }
    };

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.WiMAX_GETSTATUS;
    Head.TimeOut = 60000;
    if (NetSets.CommProt.CommitCommand(null, Head) == null)
    {
      return;
    }
    AP_TabbedPane.UpdateStatusBar("Retrieving WiMax Status information", true);
	  
  }

  /**
   * The request is sent before the dialog opens because show() on a modal dialog blocks this
   * handler until the dialog is closed.
   */
  void jButton1_actionPerformed(ActionEvent e) {

	  RetrieveStatus();
	  Status.setTitle("WiMAX Current Status");
	  Dimension dlgSize = Status.getPreferredSize();
	  Dimension frmSize = LocalParent.getSize();
	  Point loc = LocalParent.getLocation();
	  // Centers on the parent frame; e.g. an 800x600 frame at (100,50) and a 400x300 dialog give
	  // (300,200). The size is read before pack(), so it is the dialog's preferred size at that
	  // moment.
	  Status.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
	                           (frmSize.height - dlgSize.height) / 2 + loc.y);
	  Status.setModal(true);
	  Status.pack();
	  Status.show();

  }

  /**
   * Sends the current selections straight away with no confirmation; the combo boxes are not
   * re-read from the device afterwards.
   */
  void jButtonSET_WIMAX_actionPerformed(ActionEvent e) {

    SetWiMAXConf();
  }

}
