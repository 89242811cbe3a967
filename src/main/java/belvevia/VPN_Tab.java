/*
 * Shows the device's VPN tunnel rules in a table and lets the user add, edit and remove them
 * through a modal VPN_RuleDlg, opened from toolbar buttons or a double-click popup menu. RuleList
 * holds one VPNRule per table row in the same order, so every change touches both lists at the
 * same index. Refresh sends a GET_VPN command and, when the reply arrives, ParseVPNBuffer rebuilds
 * RuleList from the received bytes and repaintVPN_Table redraws the table. Submit packs RuleList
 * with BuildVPNBUffer into fixed-size 469-byte records and sends them with SET_VPN. SetParent must
 * run before Add or Edit, because it creates the dialog and stores the frame used to center it.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class VPN_Tab extends JPanel
{

  /**
   * Context menu offering Add, Remove and Edit; it is shown over the table on a double-click and
   * runs the same handlers as the toolbar buttons.
   */
  final JPopupMenu popupVPN = new JPopupMenu();




  /**
   * One tunnel rule as held in RuleList; the default constructor yields a disabled rule with empty
   * strings and zero codes.
   */
  public class VPNRule
  {

    boolean status;

    String LocalSubnet;

    String RemoteSubnet;

    String RemoteGW;

    String LocalGW;

    /**
     * NegotiationMode, EncryptionAlgo and HASH_Algo hold zero-based combo box indices from the
     * dialog, while DH_Group holds the group number parsed from the DH combo text.
     */
    int NegotiationMode;

    int EncryptionAlgo;

    int HASH_Algo;

    int DH_Group;

    String PSK;

    String Description;

    public VPNRule()
    {
      status = false;
      LocalSubnet = new String();
      RemoteSubnet = new String();
      RemoteGW = new String();
      LocalGW = new String();
      NegotiationMode = 0;
      EncryptionAlgo = 0;
      HASH_Algo = 0;
      DH_Group = 0;
      PSK = new String();
      Description = new String();
    }
  }

  /**
   * Filled by SetPhysIfaces with every interface name of the current device that does not start
   * with "lo"; it is cleared before each refill.
   */
  ArrayList PhysIfaces = new ArrayList(); // contains the physical interface

  ArrayList RuleList = new ArrayList(); // contains list of VPN_Rule objects

  /**
   * Index of the row the dialog is editing; -1, or any value outside RuleList, makes
   * FetchVPNFields append a new rule instead of replacing one.
   */
  int RowToEdit = -1;

  /**
   * Null until SetParent runs, so the Add and Edit handlers depend on SetParent having been called
   * first.
   */
  VPN_RuleDlg VPNRuleDlg;

  Frame LocalParent; // The frame of the widow that this panel is displayed on

  BorderLayout borderLayout2 = new BorderLayout();

  BorderLayout borderLayout3 = new BorderLayout();

  JPanel jPanel1 = new JPanel();

  JPanel jPanel2 = new JPanel();

  JPanel jPanelSelections = new JPanel();

  JScrollPane jScrollPaneVPNTable = new JScrollPane();

  /**
   * Table rows mirror RuleList by index; each row holds local subnet, local gateway, remote
   * subnet, remote gateway, algorithm name, status text and description.
   */
  VPN_RulesModel VPNModel = new VPN_RulesModel();

  JTable jTable1 = new JTable(VPNModel);

  JButton jButtonEditVPNRule = new JButton();

  JButton jButtonAddVPNRule = new JButton();

  JButton jButtonSubmitVPNRules = new JButton();

  JButton jButtonRemoveRule = new JButton();

  JButton jButtonUpdate = new JButton();

  BorderLayout borderLayout1 = new BorderLayout();

  BorderLayout borderLayout4 = new BorderLayout();

  JLabel jLabelVPN = new JLabel();

  public VPN_Tab()
  {
    try
    {
      initComponents();
    }
    catch (Exception e)
    {
      WlessLogger.LogAndMail(e);
    }
  }

  private void initComponents () throws Exception
  {
    DataTipManager.get().register(jTable1);
    // The popup items reuse the toolbar handlers, so both paths act on the current table selection
    // and RowToEdit in the same way.
    JMenuItem m_menuAdd = new JMenuItem("Add");
    m_menuAdd.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
          {
              jButtonAddVPNRule_actionPerformed(e);
          }
      });
      JMenuItem m_menuRemove = new JMenuItem("Remove");
      m_menuRemove.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {

              jButtonRemoveRule_actionPerformed(e);
          }
      });
      JMenuItem m_menuEdit = new JMenuItem("Edit");
      m_menuEdit.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              jButtonEditVPNRule_actionPerformed(e);
          }
      });

      jButtonUpdate.setOpaque(false);
      jButtonUpdate.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              jButtonUpdate_actionPerformed(e);
          }
      });

      jButtonAddVPNRule.setOpaque(false);
      jButtonAddVPNRule.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              jButtonAddVPNRule_actionPerformed(e);
          }
      });
      jButtonRemoveRule.setOpaque(false);
      jButtonRemoveRule.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              jButtonRemoveRule_actionPerformed(e);
          }
      });
      jButtonEditVPNRule.setOpaque(false);
      jButtonEditVPNRule.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              jButtonEditVPNRule_actionPerformed(e);
          }
      });
      jButtonSubmitVPNRules.setOpaque(false);
      jButtonSubmitVPNRules.addActionListener(new java.awt.event.ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
              jButtonSubmitVPNRules_actionPerformed(e);
          }
      });
      this.popupVPN.add(m_menuAdd);
      this.popupVPN.add(m_menuRemove);
      this.popupVPN.add(m_menuEdit);
      // Either a click or a press event with a click count of two shows the popup at the pointer,
      // relative to the table.
      jTable1.addMouseListener(new java.awt.event.MouseAdapter()
      {
          public void mouseClicked(MouseEvent e)
          {
              if(e.getClickCount()==2)
                  showPopup(e);
          }

          public void mousePressed(MouseEvent e)
          {
              if(e.getClickCount()==2)
                  showPopup(e);
          }

          public void showPopup(MouseEvent e)
          {
              popupVPN.show(jTable1,e.getX(),e.getY());
          }
      });




      jTable1.setToolTipText("Display of VPN Tunnels");
      jTable1.setRowSelectionAllowed(true);
      jTable1.setSelectionBackground(GuiProperties.SelRow);
      // With a null layout the header panel places its children only through their setBounds
      // rectangles.
      jPanel1.setLayout(null);
      jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
      jPanel1.setMinimumSize(new Dimension(1, 1));
      jPanel1.setPreferredSize(new Dimension(1200, 70));
      jPanel1.setBackground(GuiProperties.DescColor);
      this.setMinimumSize(new Dimension(800, 600));
      this.setPreferredSize(new Dimension(1200, 1200));
      this.setLayout(borderLayout1);
      jLabelVPN.setFont(new java.awt.Font("Dialog", 1, 17));
      jLabelVPN.setForeground(SystemColor.activeCaptionBorder);
      jLabelVPN.setText("VPN");
      jLabelVPN.setBounds(new Rectangle(15, 9, 80, 23));
      jPanel2.setBackground(GuiProperties.DescColor);
      jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
      jPanel2.setPreferredSize(new Dimension(458, 428));
      jPanel2.setLayout(borderLayout4);
      jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
      jPanelSelections.setBackground(GuiProperties.DescColor);
      jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
      jPanelSelections.setLayout(null);
      // The icon buttons are 32 pixels wide at x 197, 229, 261 and 293, so Add, Remove, Edit and
      // Submit sit edge to edge to the right of the Refresh button (x 100 to 187).
      jButtonEditVPNRule.setBounds(new Rectangle(261, 11, 32, 20));
      jButtonEditVPNRule.setMaximumSize(new Dimension(32, 20));
      jButtonEditVPNRule.setMinimumSize(new Dimension(32, 20));
      jButtonEditVPNRule.setPreferredSize(new Dimension(32, 20));
      jButtonEditVPNRule.setText("");
      jButtonEditVPNRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
      jButtonAddVPNRule.setBounds(new Rectangle(197, 11, 32, 20));
      jButtonAddVPNRule.setMaximumSize(new Dimension(32, 20));
      jButtonAddVPNRule.setMinimumSize(new Dimension(32, 20));
      jButtonAddVPNRule.setPreferredSize(new Dimension(32, 20));
      jButtonAddVPNRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
      jButtonAddVPNRule.setText("");
      jButtonSubmitVPNRules.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ACCEPT2.gif")));
      jButtonSubmitVPNRules.setText("");
      jButtonSubmitVPNRules.setBounds(new Rectangle(293, 11, 32, 20));
      jButtonSubmitVPNRules.setMaximumSize(new Dimension(32, 20));
      jButtonSubmitVPNRules.setMinimumSize(new Dimension(32, 20));
      jButtonSubmitVPNRules.setPreferredSize(new Dimension(32, 20));
      jButtonRemoveRule.setBounds(new Rectangle(229, 11, 32, 20));
      jButtonRemoveRule.setMaximumSize(new Dimension(32, 20));
      jButtonRemoveRule.setMinimumSize(new Dimension(32, 20));
      jButtonRemoveRule.setPreferredSize(new Dimension(32, 20));
      jButtonRemoveRule.setText("");
      jButtonRemoveRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
      jButtonUpdate.setBounds(new Rectangle(100, 11, 87, 20));
      jButtonUpdate.setText("Refresh");
      jScrollPaneVPNTable.setPreferredSize(new Dimension(454, 424));
      jPanel1.add(jPanelSelections, null);
      jPanelSelections.add(jLabelVPN, null);
      jPanelSelections.add(jButtonUpdate, null);
      jPanelSelections.add(jButtonAddVPNRule, null);
      jPanelSelections.add(jButtonRemoveRule, null);
      jPanelSelections.add(jButtonEditVPNRule, null);
      jPanelSelections.add(jButtonSubmitVPNRules, null);
      this.add(jPanel2, BorderLayout.CENTER);
      jPanel2.add(jScrollPaneVPNTable, BorderLayout.CENTER);
      jScrollPaneVPNTable.getViewport().add(jTable1, null);
      this.add(jPanel1, BorderLayout.NORTH);
  }

  /**
   * Wired in SetParent to the dialog's own Submit button, so it runs while the modal dialog is
   * still open.
   */
  void jButtonSubmitRule_actionPerformed(ActionEvent e)
  {
    FetchVPNFields(); // The user is pressing the Submit button in the
    // add VPN rule dialog

  }

  void jButtonAddVPNRule_actionPerformed(ActionEvent e)
  {
    try
    {
      // Clearing RowToEdit makes the later FetchVPNFields call append rather than overwrite
      // whichever row was edited last.
      RowToEdit = -1; // add VPN rule in a new row

      Dimension dlgSize = VPNRuleDlg.getPreferredSize();
      Dimension frmSize = LocalParent.getSize();
      Point loc = LocalParent.getLocation();
      // Centers the dialog over the parent frame; for a 1000x800 frame at (100,50) and a 400x300
      // dialog this gives x = 300+100 = 400 and y = 250+50 = 300.
      VPNRuleDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2
          + loc.y);
      VPNRuleDlg.setTitle("Add VPN Tunnel");
      // Clears values left in the dialog by an earlier add or edit.
      VPNRuleDlg.resetFields();
      VPNRuleDlg.setModal(true);
      VPNRuleDlg.pack();
      VPNRuleDlg.show();

    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Copies a rule into the dialog; the algorithm, hash and negotiation combos are set by index,
   * while the DH combo is set by matching the group number's text, e.g. 2 selects the item "2".
   */
  public void editVPNRule (VPNRule Rule)
  {

    VPNRuleDlg.jCheckBoxEnable.setSelected(Rule.status);
    VPNRuleDlg.jTextFieldDescription.setText(Rule.Description);
    VPNRuleDlg.jTextFieldLocalNetwork.setText(Rule.LocalSubnet);
    VPNRuleDlg.jTextFieldLocalGW.setText(Rule.LocalGW);
    VPNRuleDlg.jTextFieldRemoteGW.setText(Rule.RemoteGW);
    VPNRuleDlg.jTextFieldRemoteNetwork.setText(Rule.RemoteSubnet);
    VPNRuleDlg.jComboBoxAlgo.setSelectedIndex(Rule.EncryptionAlgo);
    VPNRuleDlg.jComboBoxDH.setSelectedItem(Integer.toString(Rule.DH_Group));
    VPNRuleDlg.jComboBoxHash.setSelectedIndex(Rule.HASH_Algo);
    VPNRuleDlg.jComboBoxNegMode.setSelectedIndex(Rule.NegotiationMode);
    VPNRuleDlg.jTextFieldPSK.setText(Rule.PSK);

  }

  /**
   * Builds a new VPNRule from the dialog, either replaces the rule at RowToEdit or appends it,
   * mirrors the change in the table model and closes the dialog.
   */
  public void FetchVPNFields ()
  {
    VPNRule Rule = new VPNRule();
    Vector Row = new Vector();
    Rule.LocalSubnet = VPNRuleDlg.jTextFieldLocalNetwork.getText();
    Rule.RemoteSubnet = VPNRuleDlg.jTextFieldRemoteNetwork.getText();
    Rule.RemoteGW = VPNRuleDlg.jTextFieldRemoteGW.getText();
    Rule.LocalGW = VPNRuleDlg.jTextFieldLocalGW.getText();
    Rule.Description = VPNRuleDlg.jTextFieldDescription.getText();
    // The DH combo item is parsed as a decimal number; text that is not a number throws
    // NumberFormatException here, before any list is changed.
    Rule.DH_Group = Integer.parseInt((String) VPNRuleDlg.jComboBoxDH.getSelectedItem());
    Rule.EncryptionAlgo = VPNRuleDlg.jComboBoxAlgo.getSelectedIndex();
    Rule.HASH_Algo = VPNRuleDlg.jComboBoxHash.getSelectedIndex();
    Rule.NegotiationMode = VPNRuleDlg.jComboBoxNegMode.getSelectedIndex();
    Rule.PSK = VPNRuleDlg.jTextFieldPSK.getText();
    Rule.status = VPNRuleDlg.jCheckBoxEnable.isSelected();

    // Update the Table
    Row.add(Rule.LocalSubnet);
    Row.add(Rule.LocalGW);
    Row.add(Rule.RemoteSubnet);
    Row.add(Rule.RemoteGW);
    // The table shows the algorithm combo's display text, while the rule stores only its index.
    Row.add(VPNRuleDlg.jComboBoxAlgo.getSelectedItem());
    if (Rule.status == true)
        Row.add("ENABLED");
    else
        Row.add("DISABLED");
    Row.add(Rule.Description);
    // Only an index inside RuleList counts as an edit; the rule and the table row are swapped at
    // the same position so the two lists stay aligned.
    if ((RowToEdit < RuleList.size()) && (RowToEdit >= 0))
    {
      RuleList.remove(RowToEdit);
      // remove rule in RuleList at index RowToEdit
      RuleList.add(RowToEdit, Rule); // put the new one
      VPNModel.removeRow(RowToEdit);
      VPNModel.insertRow(RowToEdit, Row);
    }
    else
    {
      RuleList.add(Rule);
      VPNModel.addRow(Row);
    }
    // The model is refired and the table relaid and repainted so the new or changed row shows at
    // once.
    VPNModel.fireTableDataChanged();
    jTable1.setModel(VPNModel);
    jTable1.doLayout();
    jTable1.repaint();
    jScrollPaneVPNTable.repaint();
    // Closes the dialog once the rule has been stored.
    VPNRuleDlg.cancel();
  }

  /**
   * Serializes RuleList as one count byte followed by one 469-byte record per rule: status (1),
   * local gateway, local subnet, remote gateway and remote subnet (20 each), description (128),
   * negotiation mode, algorithm, hash and DH group (1 each) and PSK (256).
   */
  public byte[] BuildVPNBUffer()
  {

    int currentIndex = 0;

    // One count byte, then 469 bytes per rule.
    byte Buffer[] = new byte[1 + RuleList.size() * 469];

    /*
     * builds the buffer that will be sent to the ICP by copying all VPN rules
     * (items) from RuleList *
     */

    int size = RuleList.size();
    // The count is a single byte, so only its low eight bits are kept; 300 rules would be written
    // as 44.
    Buffer[currentIndex++] = (byte) size;

    for (int i = 0; i < size; i++)
    {
      int tmpIndex;

      VPNRule Rule = (VPNRule) RuleList.get(i);

      // Status is written as 0x01 for enabled and 0x00 for disabled.
      if (Rule.status == true)
        Buffer[currentIndex++]= 0x01;
      else
        Buffer[currentIndex++]= 0x00;

      // Each string field takes a fixed slot: its platform-default bytes are copied up to the slot
      // length, longer text is cut off, shorter text leaves the rest of the freshly zeroed array
      // as zeros, and the index always advances by the full slot size.
      byte LocalGW[] = Rule.LocalGW.getBytes();
      tmpIndex = currentIndex;
      for (int j = 0; j < LocalGW.length && j < 20; j++)
        Buffer[tmpIndex++] = LocalGW[j];
      currentIndex += 20;

      byte LocalSubnet[] = Rule.LocalSubnet.getBytes();
      tmpIndex = currentIndex;
      for (int j = 0; j < LocalSubnet.length && j < 20; j++)
        Buffer[tmpIndex++] = LocalSubnet[j];
      currentIndex += 20;

      byte RemoteGW[] = Rule.RemoteGW.getBytes();
      tmpIndex = currentIndex;
      for (int j = 0; j < RemoteGW.length && j < 20; j++)
        Buffer[tmpIndex++] = RemoteGW[j];
      currentIndex += 20;

      byte RemoteSubnet[] = Rule.RemoteSubnet.getBytes();
      tmpIndex = currentIndex;
      for (int j = 0; j < RemoteSubnet.length && j < 20; j++)
        Buffer[tmpIndex++] = RemoteSubnet[j];
      currentIndex += 20;

      byte Descr[] = Rule.Description.getBytes();
      tmpIndex = currentIndex;
      for (int j = 0; j < Descr.length && j < 128; j++)
        Buffer[tmpIndex++] = Descr[j];
      currentIndex += 128;

      // Index-based codes go out one higher than the combo index, so index 0 is sent as 1;
      // ParseVPNBuffer subtracts the one again.
      Buffer[currentIndex++] = (byte) (Rule.NegotiationMode + 1);
      Buffer[currentIndex++] = (byte) (Rule.EncryptionAlgo + 1);
      Buffer[currentIndex++] = (byte) (Rule.HASH_Algo + 1);
      // The DH group goes out as its number, unshifted.
      Buffer[currentIndex++] = (byte) Rule.DH_Group;

      byte PSK[] = Rule.PSK.getBytes();
      tmpIndex = currentIndex;
      for (int j = 0; j < PSK.length && j < 256; j++)
        Buffer[tmpIndex++] = PSK[j];
      currentIndex += 256;
    }

    /* trim the buffer to the size of the data */
    byte retBuffer[];
    // The buffer is already sized to count byte plus whole records, so this copy has the same
    // length, e.g. 939 bytes for two rules.
    retBuffer = new byte[currentIndex];
    for (int i = 0; i < currentIndex; i++)
      retBuffer[i] = Buffer[i];

    return retBuffer; // this will be sent to the ICP
  }

  /* parse VPN tunnel buffer received from ICP */
  public void ParseVPNBuffer()
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    char BufferCopyChar[] = new char[ICP.BytesRec];
    byte BufferCopyByte[] = new byte[ICP.BytesRec];
    byte tempBuffer[] = new byte[300];

    // The first 10 received bytes are a header and are skipped, so index 0 of the copies is the
    // rule count.
    for (int i = 0; i < (ICP.BytesRec - 10); i++)
    { // copy the buffer to parse
      // without header of 10 bytes
      BufferCopyChar[i] = (char) ICP.RxBuffer[i + 10];
      BufferCopyByte[i] = ICP.RxBuffer[i + 10];
    }

    int currentIndex = 0;
    VPNRule Rule;
    // First clear the RuleList to prevent presence of redundant rules
    int listSize = RuleList.size();
    // RuleList is emptied first so that the device's rules replace, rather than add to, those
    // shown before.
    for (int i = 0; i < listSize; i++)
    {
      RuleList.remove(0);
    }

    // Masking with 0xff reads the count as 0 to 255 instead of a negative byte value.
    int NumOfEntries = BufferCopyByte[currentIndex++] & 0xff;
    try
    {
      for (int i = 0; i < NumOfEntries; i++)
      {
        Rule = new VPNRule();
        int currentByte = BufferCopyByte[currentIndex++] & 0xff;
        int status = currentByte;

        if (status == 0x01)
          Rule.status = true;
        else
          Rule.status = false;
        // read from the buffer the fields into the VPN_Rule record
        System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 20);
        currentIndex += 20;
        // Fields are read in the same order and slot sizes that BuildVPNBUffer writes, with
        // trailing zeros trimmed before conversion to a string.
        Rule.LocalGW = new String(ParseUtil.trimZeros(tempBuffer));

        System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 20);
        currentIndex += 20;
        Rule.LocalSubnet = new String(ParseUtil.trimZeros(tempBuffer));

        System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 20);
        currentIndex += 20;
        Rule.RemoteGW = new String(ParseUtil.trimZeros(tempBuffer));

        System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 20);
        currentIndex += 20;
        Rule.RemoteSubnet = new String(ParseUtil.trimZeros(tempBuffer));

        System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 128);
        currentIndex += 128;
        Rule.Description = new String(ParseUtil.trimZeros(tempBuffer));

        // One is taken off each code to turn the wire value back into the combo index the dialog
        // uses.
        Rule.NegotiationMode = (BufferCopyByte[currentIndex++] & 0xff) - 1;
        Rule.EncryptionAlgo = (BufferCopyByte[currentIndex++] & 0xff) - 1;
        Rule.HASH_Algo = (BufferCopyByte[currentIndex++] & 0xff) - 1;
        Rule.DH_Group = BufferCopyByte[currentIndex++] & 0xff;

        System.arraycopy(BufferCopyByte, currentIndex, tempBuffer, 0, 256);
        currentIndex += 256;
        Rule.PSK = new String(ParseUtil.trimZeros(tempBuffer));

        // Each rule is added only after all its fields are read, so RuleList keeps the rules
        // parsed before any exception.
        RuleList.add(Rule);
      }
    }
    catch (Exception ex)
    {
    }

  }

  /**
   * Removes the selected rule from both RuleList and the table model using the same row index,
   * which keeps them aligned.
   */
  void jButtonRemoveRule_actionPerformed(ActionEvent e) /*
                                                           * Remove a rule item from the list (which represents the vpn tunneles
                                                           * table)
                                                           */
  {
    if (jTable1.getRowCount() == 0)
      return;
    if (jTable1.getSelectedRow() < 0)
      return; // nothing selected for removal
    // The selected row is read before the model row is removed, so the same index is used for both
    // removals.
    RuleList.remove(jTable1.getSelectedRow());
    VPNModel.removeRow(jTable1.getSelectedRow());
    VPNModel.fireTableDataChanged();
    jTable1.setModel(VPNModel);
  }

  /**
   * Opens the dialog filled from the selected rule; RowToEdit remembers that row so FetchVPNFields
   * replaces it on submit.
   */
  void jButtonEditVPNRule_actionPerformed(ActionEvent e)
  {
    if (jTable1.getSelectedRow() < 0)
      return; // nothing selected for editing
    Dimension dlgSize = VPNRuleDlg.getPreferredSize();
    Dimension frmSize = LocalParent.getSize();
    Point loc = LocalParent.getLocation();
    VPNRuleDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    VPNRuleDlg.setTitle("Edit VPN Tunnel");
    VPNRuleDlg.resetFields();
    VPNRuleDlg.setModal(true);
    VPNRuleDlg.pack();
    // RowToEdit is set after resetFields and before editVPNRule, so the reset does not wipe the
    // values copied in for the selected rule.
    RowToEdit = jTable1.getSelectedRow();
    VPNRule Rule = (VPNRule) RuleList.get(RowToEdit);
    editVPNRule(Rule);
    VPNRuleDlg.show();

  }

  /**
   * Sends the whole rule list to the current device with a SET_VPN command and reports the result
   * on the status bar.
   */
  void jButtonSubmitVPNRules_actionPerformed(ActionEvent e)
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

    // The updater is installed before the command is sent; it runs when the reply arrives, checks
    // ICP's error status and either reports success or shows the error text in a dialog.
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          ICP.CheckErrorStatus();
          AP_TabbedPane.UpdateStatusBar("VPN configuration set successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    };

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.SET_VPN;
    // TimeOut is in milliseconds, so the device has one minute to answer.
    Head.TimeOut = 60000; // one minute
    byte Buffer[];
    Buffer = BuildVPNBUffer();
    // The payload length is written little-endian in two bytes, e.g. 939 (0x03AB) gives 0xAB then
    // 0x03.
    Head.sizeOfPayload[0] = (byte) (Buffer.length & 0xff);
    Head.sizeOfPayload[1] = (byte) ((Buffer.length & 0xff00) >>> 8);

    // When CommitCommand returns null the handler stops without setting the "in progress" status
    // text.
    if (NetSets.CommProt.CommitCommand(Buffer, Head) == null)
      return;

    AP_TabbedPane.UpdateStatusBar("Setting VPN configuration", true);

  }

    /**
     * Supplies the label "VPN" wherever this panel is shown as text.
     */
    public String toString()
    {
      return "VPN";
    }

    /**
     * Must be called before Add or Edit: it stores the frame used to center the dialog, creates
     * the dialog and routes the dialog's Submit button to jButtonSubmitRule_actionPerformed.
     */
    public void SetParent(Frame Parent)
  {
    try
    {
      LocalParent = Parent;
      VPNRuleDlg = new VPN_RuleDlg(Parent);
      VPNRuleDlg.jButtonSubmit.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
            {
                jButtonSubmitRule_actionPerformed(e);
            }
        });
    }
    catch (Exception ex)
    {
      WlessLogger.LogAndMail(ex);
    }
  }

  /**
   * Rebuilds PhysIfaces from the interfaces of the device selected by AP_TabbedPane.localdevID,
   * leaving out names that start with "lo".
   */
  void SetPhysIfaces ()
  {
    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

    int PhysIfacesSize = PhysIfaces.size();
    for (int i = 0; i < PhysIfacesSize; i++)
      PhysIfaces.remove(0);

    for (int i = 0; i < NetSets.Ifaces.size(); i++)
    {
      String IfaceName = ((NetIface) NetSets.Ifaces.get(i)).IfaceName;
      if (!IfaceName.startsWith("lo"))
        PhysIfaces.add(IfaceName);
    }

  }

  /**
   * Redraws the table from RuleList: every model row is removed, then one row per rule is added in
   * list order, so row i always shows RuleList entry i.
   */
  public void repaintVPN_Table ()
  {
    // First clear the Table
    int rowCount = VPNModel.getRowCount();
    for (int i = 0; i < rowCount; i++)
      VPNModel.removeRow(0);
    VPNModel.fireTableDataChanged();

    // Plot the actual rules
    int size = RuleList.size();
    Vector Row;

    for (int i = 0; i < size; i++)
    {
      Row = new Vector();
      VPNRule Rule = (VPNRule) RuleList.get(i);

      Row.add(Rule.LocalSubnet); // add the Local subnet
      Row.add(Rule.LocalGW);
      Row.add(Rule.RemoteSubnet);
      Row.add(Rule.RemoteGW);

      // The stored index is turned into a display name: 0 is 3DES, 1 is AES128 and 2 is AES256.
      switch (Rule.EncryptionAlgo)
      {
      case 0:
        Row.add("3DES");
        break;

      case 1:
        Row.add("AES128");
        break;

      case 2:
        Row.add("AES256");
        break;
      }

      if (Rule.status == true)
        Row.add("ENABLED");
      else
        Row.add("DISABLED");
      Row.add(Rule.Description);

      VPNModel.addRow(Row);
    }
    VPNModel.fireTableDataChanged();
  }

  /**
   * Asks the current device for its VPN rules with GET_VPN; the physical interface list is
   * refreshed first.
   */
  void jButtonUpdate_actionPerformed(ActionEvent e) /* readvpn tunnels from the ICP */
  {
    SetPhysIfaces();

    NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

    // When the reply arrives the updater checks ICP's error status, then parses ICP's receive
    // buffer into RuleList and redraws the table; on an ICP error the message is shown and the
    // status bar is cleared.
    NetSets.CommProt.updater = new SwingUpdater()
    {
      public void update()
      {
        try
        {
          ICP.CheckErrorStatus();
          ParseVPNBuffer();
          repaintVPN_Table();
          AP_TabbedPane.UpdateStatusBar("VPN configuration retrieved successfuly", false);
        }
        catch (ICP_Exception ex)
        {
          OptionDialog.ok(ex.getError());
          AP_TabbedPane.UpdateStatusBar("", false);
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    };

    ICP_Header Head = new ICP_Header();
    Head.cmdID = ICP_IDs.GET_VPN;
    Head.TimeOut = 60000; // one minute timeout
    // GET_VPN carries no payload, so null is passed as the buffer; a null result ends the handler
    // without the "retrieving" status text.
    if (NetSets.CommProt.CommitCommand(null, Head) == null)
      return;

    AP_TabbedPane.UpdateStatusBar("Retrieving VPN configuration", true);

  }
}
