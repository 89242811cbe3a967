/*
 * Edits the NAT rules of one managed device. The rules live in two lists on that device's
 * NetSettings, and jTable1 shows one list at a time. Refresh replaces both lists with what the
 * device returns, and each reply is decoded from ICP.RxBuffer. Apply packs and sends both lists.
 * Each network step is started by the previous reply's SwingUpdater, so the steps never overlap.
 * Add, edit, remove and move change the in-memory list first and then rebuild the table, which
 * keeps list index and table row equal. set_NAT_DevID picks the device by its DevVector position,
 * and SetParent must run before any rule dialog is opened.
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
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The "NAT" tab: FireWallPanel's design with two chains, source NAT (NetSettings.SnatChain) and
 * destination NAT (NetSettings.DnatChain), picked by jComboBoxNATKind and shown in one table.
 * Rules are read with GetSNAT then GetDNAT and written with SetSNAT then SetDNAT; the rule layout
 * is written by InitWizard.SetFWRulesBuffer (chain 0 SNAT, 1 DNAT) and read back by ParseNATRule.
 */
public class NAT_Tab extends JPanel {

    /**
     * Static, so it is shared by every NAT_Tab. -1 means the next dialog submit appends a rule;
     * any index within the selected chain means the submit replaces that entry.
     */
    public static int RowToEdit;
    /**
     * Position of the device in BelveVia_MainFrame.DevVector. Every handler looks the device up
     * through it, so it must be valid before any button is used.
     */
    int localdevID = 0;
    /**
     * Names of the interfaces offered in the dialog's interface combos. It is rebuilt by
     * UpdateComboIfaces each time the dialog opens.
     */
    ArrayList PhysIfaces = new ArrayList();

    /**
     * Null until SetParent runs. The add, edit, submit and cancel handlers all dereference it.
     */
    NATRuleDlg NATDlg;
    /**
     * Frame the rule dialog is centred on. It is set together with NATDlg.
     */
    Frame LocalParent;

    /**
     * One button object shared by all instances. Each constructor adds another listener to it, so
     * firing its action refreshes the table of every NAT_Tab built so far.
     */
    static JButton NATExternalUpdate = new JButton();

    JPanel jPanel1 = new JPanel();
    JPanel jPanelSelections = new JPanel();
    JLabel jLabelNAT = new JLabel();
    JScrollPane jScrollPaneNATTable = new JScrollPane();

    /**
     * Holds the rows of the selected chain. repaintTable fills it so that row i is list element i.
     */
    NAT_Rules_model NATModel = new NAT_Rules_model();

    /**
     * The remove, move and edit handlers use its selected row directly as an index into
     * GetChain().
     */
    JTable jTable1 = new JTable(NATModel);
    JButton jButtonEditNATRule = new JButton();
    JButton jButtonAddNATRule = new JButton();
    JButton jButtonSubmitNATRules = new JButton();
    JButton jButtonRemoveRule = new JButton();
    JButton jButtonUpdate = new JButton();
    JButton jButtonMoveUp = new JButton();
    JButton jButtonMoveDown = new JButton();
    JLabel jLabelNATRules = new JLabel();
    JLabel jLabelNATKind = new JLabel();
    JComboBox jComboBoxNATKind = new JComboBox();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();

/**
 * Constructor for NAT_Tab
 */
    public NAT_Tab() {
        // A failure during layout is only logged, so the panel may come up partly built rather
        // than failing to construct.
        try
        {
            initComponents();
        }
        catch (Exception e) { WlessLogger.LogAndMail(e); }
    }

/**
 * Component initialization
 *
 * @throws java.lang.Exception	 */
    private void initComponents() throws Exception {
        // The seven toolbar buttons get tooltips here but no text. Their icons are set at the end
        // of initComponents.
        jButtonAddNATRule.setOpaque(false);
        jButtonAddNATRule.setToolTipText("Insert new NAT rule");
        jButtonEditNATRule.setOpaque(false);
        jButtonEditNATRule.setToolTipText("Edit selected NAT rule");
        jButtonMoveDown.setOpaque(false);
        jButtonMoveDown.setToolTipText("Move down NAT rule");
        jButtonMoveUp.setOpaque(false);
        jButtonMoveUp.setToolTipText("Move up NAT rule");
        jButtonRemoveRule.setOpaque(false);
        jButtonRemoveRule.setToolTipText("Remove selected NAT rule");
        jButtonSubmitNATRules.setOpaque(false);
        jButtonSubmitNATRules.setToolTipText("Apply NAT rules");
        jButtonUpdate.setOpaque(false);
        jComboBoxNATKind.setOpaque(false);

        jTable1.setRowSelectionAllowed(true);
        jTable1.setSelectionBackground(GuiProperties.SelRow);
        // jPanel1 and jPanelSelections use no layout manager, so each child placed in them needs
        // the explicit setBounds given below.
        jPanel1.setLayout(null);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setPreferredSize(new Dimension(1200, 70));
        jPanel1.setBackground(GuiProperties.DescColor);
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(borderLayout5);
        jLabelNAT.setFont(new Font("Dialog", 1, 17));
        jLabelNAT.setForeground(SystemColor.activeCaptionBorder);
        jLabelNAT.setText("NAT");
        jLabelNAT.setBounds(new Rectangle(15, 9, 80, 23));
        jPanel2.setBackground(GuiProperties.DescColor);
        jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel2.setLayout(borderLayout6);

        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);

        // Static, so every constructed panel adds its own listener to the same button.
        NATExternalUpdate.addActionListener( new NATExt_Update_actionAdapter(this) );

        // The toolbar buttons sit side by side at y 11, each 32 pixels wide after Refresh, in the
        // order add, remove, up, down, edit, apply.
        jButtonUpdate.setBounds(new Rectangle(100, 11, 87, 20));
        jButtonUpdate.setText("Refresh");
        jButtonUpdate.addActionListener(new NATTab_jButtonUpdate_actionAdapter(this));
        jButtonAddNATRule.setBounds(new Rectangle(197, 11, 32, 20));
        jButtonAddNATRule.setPreferredSize(new Dimension(32, 20));
        jButtonAddNATRule.setText("");
        jButtonAddNATRule.addActionListener(new NATTab_jButtonAddNATRule_actionAdapter(this));
        jButtonRemoveRule.setBounds(new Rectangle(229, 11, 32, 20));
        jButtonRemoveRule.setPreferredSize(new Dimension(32, 20));
        jButtonRemoveRule.setText("");
        jButtonRemoveRule.addActionListener(new NATTab_jButtonRemoveFWRule_actionAdapter(this));
        jButtonMoveUp.setBounds(new Rectangle(261, 11, 32, 20));
        jButtonMoveUp.setPreferredSize(new Dimension(32, 20));
        jButtonMoveUp.setText("");
        jButtonMoveUp.addActionListener(new NATTab_jButtonMoveUp_actionAdapter(this));
        jButtonMoveDown.setBounds(new Rectangle(292, 11, 32, 20));
        jButtonMoveDown.setPreferredSize(new Dimension(32, 20));
        jButtonMoveDown.setText("");
        jButtonMoveDown.addActionListener(new NATTab_jButtonMoveDown_actionAdapter(this));
        jButtonEditNATRule.setBounds(new Rectangle(324, 11, 32, 20));
        jButtonEditNATRule.setPreferredSize(new Dimension(32, 20));
        jButtonEditNATRule.setText("");
        jButtonEditNATRule.addActionListener(new NATTab_jButtonEdiFWRule_actionAdapter(this));
        jButtonSubmitNATRules.setBounds(new Rectangle(356, 11, 32, 20));
        jButtonSubmitNATRules.setPreferredSize(new Dimension(32, 20));
        jButtonSubmitNATRules.setText("");
        jButtonSubmitNATRules.addActionListener(new NATTab_jButtonSubmitRules_actionAdapter(this));

        jLabelNATKind.setFont(new Font("Dialog", 1, 11));
        jLabelNATKind.setForeground(Color.lightGray);
        // The kind label and combo follow the buttons on the same toolbar row.
        jLabelNATKind.setText(LANG_WRAPER.NAT_Tab_Str1);
        jLabelNATKind.setBounds(new Rectangle(407, 15, 70, 15));
        jComboBoxNATKind.setBounds(new Rectangle(480, 11, 180, 20));
        // Index 0 is the source NAT chain, index 1 the destination NAT chain (GetChain).
        jComboBoxNATKind.addItem(LANG_WRAPER.NAT_Tab_Str8);
        jComboBoxNATKind.addItem(LANG_WRAPER.NAT_Tab_Str9);
        // Items are added before the listener, so filling the combo runs no handler.
        jComboBoxNATKind.addActionListener(new NAT_Tab_jComboBoxChain_actionAdapter(this));

        // The centre area stacks the "Rules" heading above a bevelled panel holding the scrollable
        // table.
        jLabelNATRules.setText("Rules");
        jLabelNATRules.setFont(new Font("Dialog", 1, 15));
        jLabelNATRules.setForeground(Color.black);
        jPanel3.setBorder(null);
        jPanel3.setLayout(borderLayout1);

        // The selection strip goes inside jPanel1, which is the NORTH band of the tab; jPanel3
        // fills the rest.
        jPanel1.add(jPanelSelections, null);
        jPanelSelections.add(jLabelNAT, null);
        jPanelSelections.add(jButtonUpdate, null);
        jPanelSelections.add(jButtonMoveUp, null);
        jPanelSelections.add(jButtonAddNATRule, null);
        jPanelSelections.add(jButtonMoveDown, null);
        jPanelSelections.add(jButtonRemoveRule, null);
        jPanelSelections.add(jButtonEditNATRule, null);
        jPanelSelections.add(jButtonSubmitNATRules, null);
        jPanelSelections.add(jLabelNATKind, null);
        jPanelSelections.add(jComboBoxNATKind, null);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jLabelNATRules, BorderLayout.NORTH);
        jPanel3.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPaneNATTable, BorderLayout.CENTER);
        jScrollPaneNATTable.getViewport().add(jTable1, null);

        // Icons last: a missing icon file throws here, after the panel is already laid out.
        jButtonAddNATRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
        // Each icon is loaded from the icons folder next to BelveVia_MainFrame's class.
        jButtonRemoveRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
        jButtonMoveUp.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowUp.gif")));
        jButtonMoveDown.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowDown.gif")));
        jButtonEditNATRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
        jButtonSubmitNATRules.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ACCEPT2.gif")));
    }

    /** Set the associated device.
    */
    public void set_NAT_DevID(int devID)
    {
        // The value is only stored. The next refresh or edit reads the device at this index.
        localdevID = devID;
    }

    /**
     * Must run before the rule dialog is used. It creates NATRuleDlg, stores the frame used to
     * centre it and wires the dialog's submit and cancel buttons to this panel.
     */
    public void SetParent(Frame Parent)
    {
        // NATDlg and its listeners are created once per call. Calling this again builds a new
        // dialog and drops the old one.
        try
        {
        LocalParent = Parent;
        NATDlg = new NATRuleDlg(Parent);
        // The dialog's buttons report back to this panel, so submit and cancel run
        // jButtonSubmitNewRl_actionPerformed and jButtonCancelNewRl_actionPerformed.
        NATDlg.jButtonSubmitNewRule.addActionListener(new NATRuleDlg_jButtonSubmitNewRl_actionAdapter(this));
        NATDlg.jButtonCancelNewRule.addActionListener(new NATRuleDlg_jButtonCancelNewRl_actionAdapter(this));
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Returns the live list for the kind shown in jComboBoxNATKind: index 0 SnatChain, 1 DnatChain.
     * Row i of jTable1 is element i of this list.
     */
    public ArrayList GetChain()
    {
        // The device is looked up again on every call, so a change of localdevID takes effect at
        // once.
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        // Any index other than 0 selects the DNAT list, including -1 when nothing is selected.
        if ( jComboBoxNATKind.getSelectedIndex() == 0 )
            return NetSets.SnatChain;
        return NetSets.DnatChain;
    }

    /**
     * Rebuilds jTable1 from the chain selected in jComboBoxNATKind. Row values are positional, in
     * NAT_Rules_model's column order.
     */
    public void repaintTable()
    {
        try
        {
            // The count is taken first because each removeRow(0) shifts the remaining rows up. For
            // example, 3 rows take 3 removals of row 0.
            int RowsToRemove = NATModel.getRowCount();
            for ( int i=0; i<RowsToRemove ; i++ ) NATModel.removeRow(0);

            ArrayList SelectedChain = GetChain();

            for ( int j=0; j<SelectedChain.size(); j++ )
            {
                FireWallRule FWRule = (FireWallRule) SelectedChain.get(j);

                // The vector carries eleven values, one per NAT_Rules_model column, in the same
                // order.
                Vector FWRuleVector = new Vector();

                FWRuleVector.add( FWRule.SrcIP );
                FWRuleVector.add( FWRule.DstIP );
                FWRuleVector.add( FWRule.InIface );
                FWRuleVector.add( FWRule.OutIface );
                FWRuleVector.add( FWRule.SrcPort );
                FWRuleVector.add( FWRule.DstPort );
                // The protocol is kept as a number in the rule and turned into its display name
                // here.
                FWRuleVector.add( PROTO_DEFS.GetStringType(FWRule.protocol) );
                FWRuleVector.add( FWRule.FlowMark );
                // A masquerade or redirect rule has no NAT address; its target name is shown.
                FWRuleVector.add( FWRule.masquerade ? FWRule.Action : FWRule.NatIP );
                // The NAT port range is shown as "from - to". For example, NatPort 1024 and
                // NatPort2 2048 display as "1024 - 2048".
                FWRuleVector.add( FWRule.NatPort + " - " + FWRule.NatPort2 );
                FWRuleVector.add( FWRule.Comment );

                // The row is added after it is complete, so a rule whose fields throw part-way is
                // not shown, and the rules after it are not shown either.
                NATModel.addRow( FWRuleVector );
            }
            NATModel.fireTableDataChanged();
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Called by the static NATExternalUpdate button.
     */
    public void jUpdateNAT(ActionEvent e)
    {
        // Redraws from the rule lists already held in memory; it does not query the device.
        repaintTable();
    }

    void jComboBoxNATKind_actionPerformed(ActionEvent e) {
        // Switching the kind only redraws the other list; nothing is fetched from the device.
        repaintTable();
    }

    /**
     * Empties the table model but leaves the device's rule lists unchanged.
     */
    public void resetNatTab()
    {
        // The count is taken first for the same reason as in repaintTable.
        int RowsToRemove = NATModel.getRowCount();

        for (int i=0; i<RowsToRemove ; i++) NATModel.removeRow(0);
        NATModel.fireTableDataChanged();
    }

    /**
     * Clears the table and both NAT lists, because ParseNATRule only appends. It then fetches
     * the SNAT chain and, from that reply's updater, the DNAT chain.
     */
    void jButtonUpdate_actionPerformed(ActionEvent e) {
    try
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        // The table is emptied together with the lists, so no stale rows remain visible while the
        // replies are pending.
        resetNatTab();
        NetSets.SnatChain.clear();
        NetSets.DnatChain.clear();

        // The updater is installed before the command is committed so that the SNAT reply reaches
        // this handler and not an older one.
        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    // A parse failure stops the sequence here, and the DNAT list is not fetched.
                    ParseNATRule(0);
                }
                catch ( Exception Exc )
                {
                    AP_TabbedPane.UpdateStatusBar("NAT Rules retrieval failed", false);
                    return;
                }
                GetDNATQueue();
             }
        };

        // The request has no payload: the command ID alone asks for the chain.
        ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetSNAT;
                // A null result from CommitCommand means the request was not sent. The status bar
                // is then left unchanged and no updater runs.
                if ( NetSets.CommProt.CommitCommand(null, Head) == null ) //Error
                return;
        AP_TabbedPane.UpdateStatusBar("Retrieving NAT Rules", true);
    }
    catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Second fetch: parses the reply as the DNAT chain, then rebuilds the table.
     */
    public void GetDNATQueue()
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        // Replaces the SNAT updater, so the reply to GetDNAT is parsed into the DNAT list.
        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ParseNATRule(1);
                    AP_TabbedPane.UpdateStatusBar("NAT Rules retrieved succesfully", false);
                }
                catch ( Exception Exc )
                {
                    AP_TabbedPane.UpdateStatusBar("NAT Rules retrieval failed", false);
                    return;
                }
                // The table is rebuilt only after both lists are filled. If either step fails, the
                // table stays empty from the earlier reset.
                repaintTable();
             }
        };

        // As with GetSNAT, the request is the bare command header.
        ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetDNAT;
                if ( NetSets.CommProt.CommitCommand(null, Head) == null ) //Error
                return;
    }

    /**
     * First of two sends: SNAT, then DNAT from the SNAT command's update(), only after
     * ICP.CheckErrorStatus passes.
     */
    void jButtonSubmitRules_actionPerformed(ActionEvent e) {
        try
        {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        // The DNAT chain is sent only after the device accepts the SNAT chain, so a rejected SNAT
        // leaves the DNAT chain unsent.
        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    // Throws ICP_Exception when the last reply carries an error status. The catch
                    // below shows that error to the user.
                    ICP.CheckErrorStatus();
                    SendDNATChain();
                }
                catch ( ICP_Exception Exc )
                {
                    OptionDialog.ok(Exc.getError());
                    AP_TabbedPane.UpdateStatusBar("SNAT Chain configuration set failed", false);
                    return;
                }
             }
        };
        // The updater above must already be in place, because SendChain commits at once.
        if ( SendChain(0, ICP_IDs.SetSNAT) == null ) //Error
            return;

        AP_TabbedPane.UpdateStatusBar("Setting NAT Rules", true);
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Second send, started from the SNAT updater. Only its success reports the rules as applied.
     */
    public void SendDNATChain()
    {
        // Installing this updater replaces the SNAT one before the second command goes out.
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("NAT rules set succesfully", false);
                }
                catch ( ICP_Exception Exc )
                {
                    OptionDialog.ok(Exc.getError());
                    AP_TabbedPane.UpdateStatusBar("DNAT Chain configuration set failed", false);
                    return;
                }
             }
        };
        // The result is ignored here. If the send fails, no success message is shown.
        SendChain(1, ICP_IDs.SetDNAT);
    }

    /**
     * Packs one chain (0 SNAT, 1 DNAT) with InitWizard.SetFWRulesBuffer and commits it under
     * cmdID with the updater already installed. Returns CommitCommand's result.
     */
    Object SendChain(int ChainType, byte[] cmdID)
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        // The chain is written into a fixed 12000-character buffer. SetFWRulesBuffer returns how
        // many characters it used.
        char [] Buffer = new char[12000];
        int BuffSize = InitWizard.SetFWRulesBuffer(ChainType, Buffer);

        byte [] BufferSized = new byte [BuffSize];
        // Each char is narrowed to its low 8 bits, so the buffer is sent as one byte per
        // character.
        for (int k=0; k<BuffSize; k++)
        BufferSized[k]=(byte) Buffer[k];

        ICP_Header Head = new ICP_Header();

        Head.cmdID=cmdID;
        // The payload size goes into two bytes, low byte first. For example, 1000 (0x03E8) is
        // stored as 0xE8 then 0x03.
        Head.sizeOfPayload[0]=(byte) (BuffSize & 0x00ff);
        Head.sizeOfPayload[1]=(byte) ((BuffSize & 0xff00) >>> 8);

        return NetSets.CommProt.CommitCommand(BufferSized, Head);
    }

    /**
     * Appends the rules in the last reply (ICP.RxBuffer) to SnatChain (Chain 0) or DnatChain
     * (Chain 1). The fixed part is FireWallPanel.ParseFwRule's; the tagged blocks are those
     * InitWizard.SetFWRulesBuffer writes: '3' ports, '-' flowmark, ',' MAC and the target tails
     * 9 SNAT, 3 DNAT, 6 MASQUERADE, 7 REDIRECT. A zero byte ends a rule; the loop ends when a read
     * runs past the end of the buffer.
     */
    public void ParseNATRule(int Chain)
    {
        // Offset into the copied payload. The catch at the end compares it with the buffer length
        // to tell a cut-off rule from a real failure.
        int BufIndex=0;

        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            // The char copy is used to read text fields with String.copyValueOf, and the byte copy
            // to read numbers and flags.
            char [] BufferCopyChar = new char[ICP.BytesRec];
            byte [] BufferCopyByte = new byte[ICP.BytesRec];

            try
            {
                // The reply's first ten bytes are skipped, so payload index i is RxBuffer[10 + i].
                for (int i=0; i<ICP.BytesRec - 10; i++)
                {
                BufferCopyChar[i]= (char) ICP.RxBuffer[10+i];
                BufferCopyByte[i]= ICP.RxBuffer[10+i];
                }
            }
            catch (Exception ex) { return; }

            try
            {
                // Each rule then has a fixed part of 179 bytes. It is followed by zero or more
                // tagged blocks and a terminating zero byte.
                BufIndex+=32;   //to skip the policy field

            // A payload of the header alone (no rule) must not give a rule of zeros.
            while ( BufIndex < ICP.BytesRec - 10 )
            {
                FireWallRule FWR = new FireWallRule();

                // A non-zero first byte marks the rule as read-only.
                int ReadFlag = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                if ( ReadFlag != 0 )
                {
                 FWR.ReadOnly = true;
                }

                for (int j=0; j<4; j++) { FWR.SrcIP_int[j] = (int) ( BufferCopyByte[BufIndex++] & 0x00ff); FWR.SrcIP += Integer.toString(FWR.SrcIP_int[j]); if (j!=3) FWR.SrcIP+="."; }
                for (int j=0; j<4; j++) { FWR.DstIP_int[j] = (int) (BufferCopyByte[BufIndex++] & 0x00ff); FWR.DstIP += Integer.toString(FWR.DstIP_int[j]); if (j!=3) FWR.DstIP+="."; }

                // The one-byte mask follows both addresses; each mask is followed by three bytes
                // that are not read.
                FWR.SrcSub_int = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                FWR.SrcIP += " / ";
                FWR.SrcIP += Integer.toString(FWR.SrcSub_int);
                if (FWR.SrcIP.matches("0.0.0.0 / 0"))
                    FWR.SrcIP = "ANY";

                // Skips the three bytes after the source mask.
                BufIndex+=3;

                FWR.DstSub_int = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                FWR.DstIP += " / ";
                FWR.DstIP += Integer.toString(FWR.DstSub_int);
                if (FWR.DstIP.matches("0.0.0.0 / 0"))
                    FWR.DstIP = "ANY";

                // Skips the three bytes after the destination mask.
                BufIndex+=3;

                // An interface name fills 16 bytes and ends at the first zero byte, or at 16
                // characters if there is none. An empty name becomes "ANY".
                int IfaceIndex=0;
                for (int i=BufIndex; i<BufIndex + 16 && BufferCopyByte[i] != 0; i++)
                    IfaceIndex++;

                FWR.InIface = String.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);
                if ( FWR.InIface.matches("") ) FWR.InIface = "ANY";

                BufIndex+=16;

                IfaceIndex=0;
                for (int i=BufIndex; i<BufIndex + 16 && BufferCopyByte[i] != 0; i++)
                    IfaceIndex++;

                FWR.OutIface = String.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);
                if ( FWR.OutIface.matches("") ) FWR.OutIface = "ANY";

                // Three further 16-byte fields are skipped without being read.
                BufIndex+=16;   //Input Mac
                BufIndex+=16;   //Output Mac
                BufIndex+=16;   //VENDOR string

                // Protocol number; repaintTable converts it to a name for display.
                FWR.protocol = (int) (BufferCopyByte[BufIndex++] & 0x00ff);

                BufIndex++;     //Proto_len;
                BufIndex++;

                // One byte of inversion bits. Each bit sets the matching "not" flag of the rule,
                // using the same bit values FireWallRule defines for the encoder.
                int InvFlags = BufferCopyByte[BufIndex] & 0x00ff;
                FWR.flag_DstIP = ( InvFlags & FireWallRule.IPT_INV_DSTIP ) != 0;
                FWR.flag_protocol = ( InvFlags & FireWallRule.IPT_INV_PROTO ) != 0;
                FWR.flag_SrcIP = ( InvFlags & FireWallRule.IPT_INV_SRCIP ) != 0;
                FWR.flag_InIface = ( InvFlags & FireWallRule.IPT_INV_VIA_IN ) != 0;
                FWR.flag_OutIface = ( InvFlags & FireWallRule.IPT_INV_VIA_OUT ) != 0;

                BufIndex++;
                // Twenty-nine bytes in total are skipped here before the comment's read-only byte.
                BufIndex+=12;   // offs, xoff, xVis, invflag
                BufIndex+=8;
                BufIndex+=8;

                // Non-zero means the comment is read-only. The dialog submit writes this value
                // back as 0 or 1.
                FWR.Comm_ReadOnly = (int) ( BufferCopyByte[BufIndex++] & 0x00ff ); //comm_readonly

                // The comment fills 19 bytes and the target name 30, each ending at its first zero
                // byte.
                IfaceIndex=0;
                for (int i=BufIndex; i<BufIndex + 19 && BufferCopyByte[i] != 0; i++)
                    IfaceIndex++;

                FWR.Comment = String.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);

                BufIndex+=19;

                IfaceIndex=0;
                for (int i=BufIndex; i<BufIndex + 30 && BufferCopyByte[i] != 0; i++)
                    IfaceIndex++;

                FWR.Action = String.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);
                // A target name of MASQUERADE or REDIRECT sets masquerade. repaintTable then shows
                // that name instead of a NAT address.
                if ( FWR.Action.matches("MASQUERADE") || FWR.Action.matches("REDIRECT") )
                    FWR.masquerade = true;

                BufIndex+=30;

                // Optional blocks follow, each introduced by a tag byte; a zero byte ends the
                // rule and is read again as the next rule's read-only flag.
                while ( BufIndex < ICP.BytesRec - 10 && BufferCopyByte[BufIndex] != 0 )
                {
                // An unknown tag consumes only its own byte, and the byte after it is then read as
                // the next tag.
                int AdditionalData = (int) ( BufferCopyByte[BufIndex++] & 0x00ff );

                switch ( AdditionalData )
                {
                case 51:    // '3' TCP/UDP ports
                    // Ports are 16-bit values, low byte first. For example, bytes 0x50,0x00 give
                    // 80. The two bytes after each port are not read.
                    int SrcPort = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    SrcPort += (int) (BufferCopyByte[BufIndex++] & 0x00ff ) * 256;
                    FWR.SrcPort = Integer.toString(SrcPort);
                    BufIndex+=2;
                    int DstPort = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    DstPort += (int) (BufferCopyByte[BufIndex++] & 0x00ff ) * 256;
                    FWR.DstPort = Integer.toString(DstPort);
                    BufIndex+=2;
                    // Bit 0 of the flag byte inverts the source port and bit 1 the destination
                    // port. That byte and the three after it are skipped.
                    FWR.flag_SrcPort = ( BufferCopyByte[BufIndex] & 1 ) == 1;
                    FWR.flag_DstPort = ( BufferCopyByte[BufIndex] & 2 ) == 2;
                    BufIndex+=4;
                    break;

                case 45:    // '-' existing flowmark match
                    // The flowmark block is 8 skipped bytes, one "existing flowmark" flag, 3
                    // padding bytes and a name of up to 24 characters.
                    BufIndex+=8;    //mark & mask;
                    FWR.flag_ExFlow = (BufferCopyByte[BufIndex++] & 0x00ff) == 0x01;
                    BufIndex+=3; //padding
                    IfaceIndex=0;
                    for (int i=BufIndex; i<BufIndex + 24 && BufferCopyByte[i] != 0; i++)
                        IfaceIndex++;
                    FWR.FlowMark = String.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);
                    BufIndex += 24;
                    break;

                case 44:    // ',' source MAC
                    // The six MAC bytes are formatted as hexadecimal with colons. They are
                    // followed by 2 skipped bytes, a one-byte invert flag and 3 more skipped
                    // bytes.
                    for(int i=0; i<6; i++) FWR.SrcMac_int[i] = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    FWR.SrcMac = ParseUtil.IntToFormHex( FWR.SrcMac_int ,":");
                    BufIndex+=2;
                    FWR.flag_SrcMac = (BufferCopyByte[BufIndex++] & 0x00ff) == 0x01;
                    BufIndex+=3;
                    break;

                case 3:     // DNAT target
                case 9:     // SNAT target
                    BufIndex+=4;
                    // Only bit 0 of this byte is tested. It decides whether the range end read
                    // below is kept.
                    boolean range = (BufferCopyByte[BufIndex++] & 1) == 1;
                    BufIndex+=3;
                    // The four address bytes come first, then three skipped bytes, then the single
                    // byte that ends the address range.
                    for (int f=0; f<4; f++) FWR.NatIP_int[f] = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    BufIndex+=3;
                    // The range end is kept only when the range flag is set.
                    FWR.NatIP_int[4] = range ? (int) (BufferCopyByte[BufIndex] & 0x00ff) : 0;
                    BufIndex++;
                    for (int f=0; f<5; f++)
                    {
                        FWR.NatIP += Integer.toString(FWR.NatIP_int[f]);
                        if (f<3) FWR.NatIP += ".";
                        else if (f==3) FWR.NatIP += " - ";
                    }
                    // Each NAT port is a 4-byte little-endian value, read with ReadInt. The first
                    // is the start and the second the end of the port range.
                    FWR.NatPort = ReadInt(BufferCopyByte, BufIndex);
                    FWR.NatPort2 = ReadInt(BufferCopyByte, BufIndex + 4);
                    BufIndex+=8;
                    break;

                case 6:     // MASQUERADE target
                case 7:     // REDIRECT target
                    // A masquerade or redirect block has 12 leading bytes and then the same two
                    // 4-byte ports, but no address.
                    BufIndex+=4;
                    BufIndex+=8;
                    FWR.NatPort = ReadInt(BufferCopyByte, BufIndex);
                    FWR.NatPort2 = ReadInt(BufferCopyByte, BufIndex + 4);
                    BufIndex+=8;
                    break;

                default:
                break;
                }
                }

                // The rule is stored only after all of its blocks are read. A failure part-way
                // through leaves it out.
                if ( Chain == 0 ) NetSets.SnatChain.add(FWR);
                else NetSets.DnatChain.add(FWR);
            }   //while
        }
        catch (Exception ex)
        {
          // A rule cut off at the end of the buffer is not stored; the rules before it stay.
          if (BufIndex >= BufferCopyByte.length) return;
          // Any other failure is printed, and the rules read before it stay in the list.
          ex.printStackTrace();
        }
    }

    /** Reads a 4-byte little-endian value. */
    static int ReadInt(byte [] Buf, int Index)
    {
        // Byte 0 is the lowest. For example, bytes 0x10,0x27,0,0 give 16 + 39 * 256 = 10000.
        return (Buf[Index] & 0xff) + (Buf[Index+1] & 0xff) * 256
             + (Buf[Index+2] & 0xff) * 256 * 256 + (Buf[Index+3] & 0xff) * 256 * 256 * 256;
    }

    /**
     * Removes the selected row. Both the device list and the table model lose the same index.
     */
    public void jButtonRemoveFWRule_actionPerformed(ActionEvent e) {
        try
        {
            ArrayList SelectedChain = GetChain();

            // Does nothing when the table is empty or no row is selected; no message is shown.
            if ( (jTable1.getRowCount() == 0) || (jTable1.getSelectedRow() < 0) ) return;
            // The rule is removed from the device list first. The model row at the same, still
            // selected, index goes next, so list and table keep the same order.
            SelectedChain.remove(jTable1.getSelectedRow());

            NATModel.removeRow(jTable1.getSelectedRow());
            NATModel.fireTableDataChanged();
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Swaps the selected row with the one above it. Row 0 cannot move up.
     */
    void jButtonMoveUp_actionPerformed(ActionEvent e) {
        try {
            int SelectedRow = jTable1.getSelectedRow();
            // Only row 1 and below can move up; row 0 and "no selection" (-1) both show the
            // message.
            if ( SelectedRow > 0 )
            {
                ArrayList NAT_Rules = GetChain();

                FireWallRule CurrentEntry = (FireWallRule) NAT_Rules.get(SelectedRow-1);
                // The rule above is moved below the selection. For example, with [A,B,C] and C
                // selected, B is removed to give [A,C], then added at 2 to give [A,C,B].
                NAT_Rules.remove(SelectedRow -1 );
                NAT_Rules.add(SelectedRow, CurrentEntry );

                repaintTable();
                // The table is rebuilt from the list, so the moved rule is selected again at its
                // new index.
                jTable1.setRowSelectionInterval( SelectedRow - 1 , SelectedRow - 1 );
            }
            else
            {
                OptionDialog.ok("Select a valid entry");
            }
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Swaps the selected row with the one below it. The last row cannot move down.
     */
    void jButtonMoveDown_actionPerformed(ActionEvent e) {
        try {
            int SelectedRow = jTable1.getSelectedRow();
            // The last row, and "no selection", show the message instead.
            if ( SelectedRow >= 0 && SelectedRow < jTable1.getRowCount()-1 )
            {
                ArrayList NAT_Rules = GetChain();

                FireWallRule CurrentEntry = (FireWallRule) NAT_Rules.get(SelectedRow + 1);
                // With [A,B,C] and A selected, B is removed to give [A,C], then added at 0 to give
                // [B,A,C], so A is now at index 1.
                NAT_Rules.remove(SelectedRow + 1);
                NAT_Rules.add(SelectedRow, CurrentEntry );

                repaintTable();
                jTable1.setRowSelectionInterval( SelectedRow + 1 , SelectedRow + 1 );
            }
            else
            {
                OptionDialog.ok("Select a valid entry");
            }
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    void jButtonAddNewNATRule_actionPerformed(ActionEvent e) {
        try
        {
            // The dialog is centred on the parent frame. For example, a 1000x800 frame at (100,50)
            // and a 400x300 dialog give (400,300).
            Dimension dlgSize = NATDlg.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            NATDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            // -1 makes the submit append the new rule.
            RowToEdit = -1;
            // The combos are refilled before resetFields, so the cleared dialog starts from the
            // current device's interfaces and flowmarks.
            UpdateComboIfaces();
            NATDlg.resetFields();
            NATDlg.setModal(true);
            NATDlg.pack();
            // The dialog is modal, so show blocks until submit or cancel closes it.
            NATDlg.show();
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Opens the dialog on the selected row and sets RowToEdit so that submit replaces that entry.
     */
    void jButtonEditRl_actionPerformed(ActionEvent e) {
        try
        {
            Dimension dlgSize = NATDlg.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            NATDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);

            // The row index is also the list index, because repaintTable keeps them equal.
            RowToEdit = jTable1.getSelectedRow();
            if ( RowToEdit < 0 )
            {
                OptionDialog.ok("No rule selected");
                return;
            }
            FireWallRule FW = (FireWallRule) GetChain().get(RowToEdit);

            // The combos are refilled before restoreFields, so the stored values can be selected.
            UpdateComboIfaces();
            NATDlg.restoreFields (FW);
            NATDlg.setModal(true);
            NATDlg.pack();
            NATDlg.show();
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Refills the dialog combos from the current device, as FireWallPanel.UpdateComboIfaces does:
     * "ANY" and "----" first, then interfaces not starting with "lo" and every slave interface,
     * then the flowmarks. The dialog is labelled for the selected kind: a source NAT rule takes an
     * out interface, a destination NAT rule an in interface.
     */
    void UpdateComboIfaces()
    {
        try
        {
            NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            // Both interface combos are emptied, and each starts again with "ANY", which the
            // parser also uses for an empty interface name.
            NATDlg.jComboBoxIface.removeAllItems();
            NATDlg.jComboBoxOuIface.removeAllItems();
            NATDlg.jComboBoxIface.addItem("ANY");
            NATDlg.jComboBoxOuIface.addItem("ANY");

            int PhysIfSize = PhysIfaces.size();
            // Removing index 0 as many times as the list holds entries clears it.
            for ( int i=0; i<PhysIfSize; i++ ) PhysIfaces.remove(0); //reset the list

            NATDlg.jComboExistedFlowmark.removeAllItems();
            NATDlg.jComboExistedFlowmark.addItem("----");

            for ( int i = 0; i<NetSets.FlowRulesList.size(); i++ )
                NATDlg.jComboExistedFlowmark.addItem( ((FireWallRule)NetSets.FlowRulesList.get(i) ).NewFlowMark );

            for (int i=0; i<NetSets.Ifaces.size(); i++)
            {
                  String IfaceName = ((NetIface)NetSets.Ifaces.get(i)).IfaceName;
                  // Interfaces whose name starts with "lo" are left out, but their slave
                  // interfaces are still added.
                  if ( !IfaceName.startsWith("lo") )
                      {
                          PhysIfaces.add(IfaceName);
                          NATDlg.jComboBoxIface.addItem(IfaceName);
                          NATDlg.jComboBoxOuIface.addItem(IfaceName);
                      }
                  for (int j=0; j<  ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++  )
                  {
                     IfaceName = ((NetIface)(((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces).get(j)).IfaceName;
                     NATDlg.jComboBoxIface.addItem(IfaceName);
                     NATDlg.jComboBoxOuIface.addItem(IfaceName);
                     PhysIfaces.add(IfaceName);
                  }
            }

        // Only one interface combo and its check box are active: the out interface for source NAT,
        // the in interface for destination NAT.
        boolean Source = jComboBoxNATKind.getSelectedIndex() == 0;
        NATDlg.setTitle("NAT Rule Configuration for " + jComboBoxNATKind.getSelectedItem());
        NATDlg.jLabelTargerIP.setText( Source ? LANG_WRAPER.NAT_Tab_Str3 : LANG_WRAPER.NAT_Tab_Str5 );
        NATDlg.jLabelTargerPort.setText( Source ? LANG_WRAPER.NAT_Tab_Str2 : LANG_WRAPER.NAT_Tab_Str4 );
        NATDlg.jCheckBoxMasquarade.setText( Source ? LANG_WRAPER.NAT_Tab_Str6 : LANG_WRAPER.NAT_Tab_Str7 );
        NATDlg.jComboBoxIface.setEnabled(!Source);
        NATDlg.jCheckBoxInIface.setEnabled(!Source);
        NATDlg.jComboBoxOuIface.setEnabled(Source);
        NATDlg.jCheckBoxOutIface.setEnabled(Source);
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Builds a rule from NATRuleDlg into the chain selected in jComboBoxNATKind. If RowToEdit is
     * within range, that entry is replaced in both list and model; otherwise the rule is appended.
     * A field that does not parse keeps the dialog open.
     */
    void jButtonSubmitNewRl_actionPerformed(ActionEvent e) {

        FireWallRule FWRule = new FireWallRule();
        boolean Source = jComboBoxNATKind.getSelectedIndex() == 0;

        // The host chain is taken from the kind selected when submit runs.
        FWRule.HostChain = Source ? "SNAT" : "DNAT";

        try
        {
            FWRule.SrcIP_int[0] = Integer.parseInt(NATDlg.jTextFieldStationIP1.getText().trim());
            FWRule.SrcIP_int[1] = Integer.parseInt(NATDlg.jTextFieldStationIP2.getText().trim());
            FWRule.SrcIP_int[2] = Integer.parseInt(NATDlg.jTextFieldStationIP3.getText().trim());
            FWRule.SrcIP_int[3] = Integer.parseInt(NATDlg.jTextFieldStationIP4.getText().trim());
            FWRule.SrcSub_int = Integer.parseInt(NATDlg.jTextFieldStationSub.getText().trim());
        }
        catch (NumberFormatException ex)
        {
            OptionDialog.ok("Invalid Source IP");
            return;
        }
        FWRule.SrcIP = FWRule.SrcIP_int[0] + "." + FWRule.SrcIP_int[1] + "." + FWRule.SrcIP_int[2] + "." + FWRule.SrcIP_int[3] + " / " + FWRule.SrcSub_int;
        if (FWRule.SrcIP.matches("0.0.0.0 / 0"))
            FWRule.SrcIP = "ANY";

        try
        {
            FWRule.DstIP_int[0] = Integer.parseInt(NATDlg.jTextFieldSecIP1.getText().trim());
            FWRule.DstIP_int[1] = Integer.parseInt(NATDlg.jTextFieldSecIP2.getText().trim());
            FWRule.DstIP_int[2] = Integer.parseInt(NATDlg.jTextFieldSecIP3.getText().trim());
            FWRule.DstIP_int[3] = Integer.parseInt(NATDlg.jTextFieldSecIP4.getText().trim());
            FWRule.DstSub_int = Integer.parseInt(NATDlg.jTextFieldSecSub.getText().trim());
        }
        catch (NumberFormatException ex)
        {
            OptionDialog.ok("Invalid Destination IP");
            return;
        }
        FWRule.DstIP = FWRule.DstIP_int[0] + "." + FWRule.DstIP_int[1] + "." + FWRule.DstIP_int[2] + "." + FWRule.DstIP_int[3] + " / " + FWRule.DstSub_int;
        if (FWRule.DstIP.matches("0.0.0.0 / 0"))
            FWRule.DstIP = "ANY";

        // SetFWRulesBuffer sends the ports as numbers, so each must parse (empty means none).
        FWRule.SrcPort = NATDlg.jTextFieldSrcPort.getText().trim();
        FWRule.DstPort = NATDlg.jTextFieldSecPort.getText().trim();
        try
        {
            if ( !FWRule.SrcPort.matches("") ) Integer.parseInt(FWRule.SrcPort);
            if ( !FWRule.DstPort.matches("") ) Integer.parseInt(FWRule.DstPort);
        }
        catch (NumberFormatException ex)
        {
            OptionDialog.ok("Invalid Port");
            return;
        }
        // An empty port is stored as "0" once it has passed the number check.
        if ( FWRule.SrcPort.matches("") ) FWRule.SrcPort = "0";
        if ( FWRule.DstPort.matches("") ) FWRule.DstPort = "0";

        // All five NAT address fields and both NAT ports must parse even when masquerade is
        // ticked, since they are read regardless of it.
        FWRule.masquerade = NATDlg.jCheckBoxMasquarade.isSelected();
        try
        {
            FWRule.NatIP_int[0] = Integer.parseInt(NATDlg.jTextFieldStationIP5.getText().trim());
            FWRule.NatIP_int[1] = Integer.parseInt(NATDlg.jTextFieldStationIP6.getText().trim());
            FWRule.NatIP_int[2] = Integer.parseInt(NATDlg.jTextFieldStationIP7.getText().trim());
            FWRule.NatIP_int[3] = Integer.parseInt(NATDlg.jTextFieldStationIP8.getText().trim());
            FWRule.NatIP_int[4] = Integer.parseInt(NATDlg.jTextFieldStationIP9.getText().trim());
        }
        catch (NumberFormatException ex)
        {
            OptionDialog.ok("Invalid NAT IP");
            return;
        }
        try
        {
            FWRule.NatPort = Integer.parseInt(NATDlg.jTextFieldTargetPort.getText().trim());
            FWRule.NatPort2 = Integer.parseInt(NATDlg.jTextFieldTargetPort1.getText().trim());
        }
        catch (NumberFormatException ex)
        {
            OptionDialog.ok("Invalid NAT Port");
            return;
        }
        // Builds the same "a.b.c.d - e" text that ParseNATRule builds from a reply.
        for (int f=0; f<5; f++)
        {
            FWRule.NatIP += Integer.toString(FWRule.NatIP_int[f]);
            if (f<3) FWRule.NatIP += ".";
            else if (f==3) FWRule.NatIP += " - ";
        }
        // The target names SetFWRulesBuffer writes for this chain and flag.
        if ( Source ) FWRule.Action = FWRule.masquerade ? "MASQUERADE" : "SNAT";
        else FWRule.Action = FWRule.masquerade ? "REDIRECT" : "DNAT";

        // The MAC text is built from the six fields as typed. Six empty fields give ":::::", which
        // is shown as "ANY", as is 0:0:0:0:0:0.
        FWRule.SrcMac = NATDlg.jTextFieldMAC1.getText().trim() + ":" + NATDlg.jTextFieldMAC2.getText().trim() + ":"
                      + NATDlg.jTextFieldMAC3.getText().trim() + ":" + NATDlg.jTextFieldMAC4.getText().trim() + ":"
                      + NATDlg.jTextFieldMAC5.getText().trim() + ":" + NATDlg.jTextFieldMAC6.getText().trim();
        try
        {
            FWRule.SrcMac_int[0] = ParseUtil.HexToInt(NATDlg.jTextFieldMAC1.getText().trim());
            FWRule.SrcMac_int[1] = ParseUtil.HexToInt(NATDlg.jTextFieldMAC2.getText().trim());
            FWRule.SrcMac_int[2] = ParseUtil.HexToInt(NATDlg.jTextFieldMAC3.getText().trim());
            FWRule.SrcMac_int[3] = ParseUtil.HexToInt(NATDlg.jTextFieldMAC4.getText().trim());
            FWRule.SrcMac_int[4] = ParseUtil.HexToInt(NATDlg.jTextFieldMAC5.getText().trim());
            FWRule.SrcMac_int[5] = ParseUtil.HexToInt(NATDlg.jTextFieldMAC6.getText().trim());
        }
        catch (Exception ex)
        {
            OptionDialog.ok("Invalid MAC");
            return;
        }
        // The check runs only after all six fields have passed HexToInt.
        if ( (FWRule.SrcMac.matches(":::::")) || (FWRule.SrcMac.matches("0:0:0:0:0:0")) )
         FWRule.SrcMac = "ANY";

        // The protocol name from the combo is stored as its number, which repaintTable turns back
        // into a name.
        FWRule.protocol = PROTO_DEFS.GetIntType((String) NATDlg.jComboProtocol.getSelectedItem());
        FWRule.FlowMark = (String) NATDlg.jComboExistedFlowmark.getSelectedItem();
        FWRule.InIface = (String) NATDlg.jComboBoxIface.getSelectedItem();
        FWRule.OutIface = (String) NATDlg.jComboBoxOuIface.getSelectedItem();

        FWRule.flag_DstIP = NATDlg.jCheckBoxDstIP.isSelected();
        FWRule.flag_DstPort = NATDlg.jCheckBoxDstPort.isSelected();
        FWRule.flag_ExFlow = NATDlg.jCheckBoxExFlowMark.isSelected();
        FWRule.flag_InIface = NATDlg.jCheckBoxInIface.isSelected();
        FWRule.flag_OutIface = NATDlg.jCheckBoxOutIface.isSelected();
        FWRule.flag_protocol = NATDlg.jCheckBoxProtocol.isSelected();
        FWRule.flag_SrcIP = NATDlg.jCheckBoxSrcIP.isSelected();
        FWRule.flag_SrcMac = NATDlg.jCheckBoxSrcMac.isSelected();
        FWRule.flag_SrcPort = NATDlg.jCheckBoxSrcPort.isSelected();

        FWRule.Comment = NATDlg.jTextFieldComment.getText();
        // A comment the dialog lets the user edit is stored as writable (0); otherwise as
        // read-only (1).
        if ( NATDlg.jTextFieldComment.isEditable() ) FWRule.Comm_ReadOnly = 0;
        else FWRule.Comm_ReadOnly = 1;

        // GetChain reads the kind combo at this moment, so the rule goes into whichever chain is
        // shown.
        ArrayList SelectedChain = GetChain();
        // A RowToEdit outside the chain, such as -1 from Add, appends the rule instead of
        // replacing one.
        if ( RowToEdit < SelectedChain.size() && RowToEdit >= 0)
        {
            // Removing and then adding at the same index replaces the entry in place, so the other
            // rules keep their order.
            SelectedChain.remove ( RowToEdit );
            SelectedChain.add( RowToEdit, FWRule );
        }
        else
        {
            SelectedChain.add(FWRule);
        }

        // The table is rebuilt from the list. The new rule reaches the device only when Apply is
        // pressed.
        repaintTable();
        NATDlg.cancel();
    }

    void jButtonCancelNewRl_actionPerformed(ActionEvent e) {
        // Closes the dialog without touching either chain.
        NATDlg.cancel();
    }

    public String toString()
    {
        // The name shown wherever the panel is displayed through toString.
        return "NAT";
    }

    /**
     * Passes events from the static NATExternalUpdate button to jUpdateNAT on the panel that
     * registered it.
     */
    class NATExt_Update_actionAdapter implements ActionListener
    {
        /**
         * The panel whose table this listener refreshes.
         */
        NAT_Tab adaptee;

        NATExt_Update_actionAdapter(NAT_Tab adaptee)
        {
          this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e) {
          // Runs for each registered panel when the shared button fires.
          adaptee.jUpdateNAT(e);
        }
    }
}
