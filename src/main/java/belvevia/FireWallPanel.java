/*
 * Shows, edits, uploads and downloads the firewall rules of one network device: the INPUT, OUTPUT
 * and FORWARD chains plus a separate flowmark list, all held as FireWallRule lists in the
 * NetSettings of BelveVia_MainFrame.DevVector at index localdevID. The rule table mirrors
 * whichever chain jComboBoxChain names and the flowmark table mirrors FlowRulesList, with table
 * row i matching list element i, so edits, removals and moves change the list and the table
 * together. Uploading serializes each chain with SetFWTxBuffer and sends four ICP commands in
 * turn, each step's CommProt.updater callback starting the next. Downloading chains four requests
 * the same way and decodes each reply with ParseFwRule, which reads the layout SetFWTxBuffer
 * writes. set_FireWall_DevID and SetParent must be called before the handlers are used.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.text.MaskFormatter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class FireWallPanel extends JPanel {
    /**
     * Static, so one copy is shared by every FireWallPanel. Only FWExt_Update_actionAdapter writes
     * these two fields, comparing each external-update event's timestamp with the one stored in
     * previousMess.
     */
    static boolean doubleEvent=false;
    static long previousMess=0;

    public static boolean clicked=false;
    int FWSequence=0;

    /**
     * A single adapter instance is registered on both tables. On each mouse press it records in
     * SelectedTable which table was pressed, and the button and menu handlers read that value.
     */
    RowSelAdapter RSA = new RowSelAdapter();

	MaskFormatter fmt = null;
    /**
     * Rebuilt from scratch on each use. SetPhysIfaces fills it with interface names that do not
     * start with "lo"; UpdateComboIfaces also adds every slave interface name.
     */
    ArrayList PhysIfaces = new ArrayList();
    /**
     * Index of the rule being edited, read by jButtonSubmitNewRl. An index inside the target list
     * replaces that element in place; -1 (set by the add handler) or any other out-of-range value
     * appends. Because the field is static, all panels share it.
     */
    public static int RowToEdit;
    int localdevID = 0;
    /**
     * Stays -1 until a table is pressed. Handlers treat 2 as the flowmark table and any other
     * value as the rule table. repaintTable, jUpdateFW and jButtonUpdate_actionPerformed reset it
     * to 1.
     */
    public int SelectedTable = -1;

    /**
     * One menu is shared by both tables. Its items reuse the buttons' adapter classes, so each
     * entry acts on whichever table SelectedTable currently names.
     */
    final JPopupMenu popupFW = new JPopupMenu();

    Station CurrentSelectedStation = null;
    InsStationDlg InsStDlg;
    FireWallRuleDlg FWRuleDlg;
    Frame LocalParent;
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("InterFaces");
    DefaultTreeModel dtm = new DefaultTreeModel(root);
    
    /**
     * These buttons are static, and every panel's initComponents adds another listener to them. An
     * action fired on FWExternalUpdate therefore reaches jUpdateFW of every panel created so far.
     */
    static JButton FWExternalUpdate = new JButton();
    static JButton FTExternalUpdate = new JButton();
    
    JPanel jPanel1 = new JPanel();
    JLabel jLabelFireWall = new JLabel();
    
    JList jListRegDevices = new JList();
    JList jListDevicesToDiscover = new JList();
    JPanel jPanel2 = new JPanel();
    JLabel jLabelSelectStation = new JLabel();
    JPanel jPanelSelections = new JPanel();
    JButton jButtonInsertStation = new JButton();
    JScrollPane jScrollPaneTCTable = new JScrollPane();    
    
    /**
     * FWModel holds one row per rule of the chain selected in jComboBoxChain, and FTModel holds
     * one row per FlowRulesList entry. Remove, edit and move all take the selected table row as
     * the list index, so rows must stay in list order.
     */
    FW_Rules_model FWModel = new FW_Rules_model();
    FlowTableModel FTModel = new FlowTableModel();
    		
    JTable jTable1 = new JTable(FWModel);
    JButton jButtonEditFWRule = new JButton();
    JButton jButtonAddFWRule = new JButton();
    JButton jButtonSubmitFWRules = new JButton();
    JButton jButtonRemoveRule = new JButton();
    JButton jButtonUpdate = new JButton();
    JButton jButtonMoveUp = new JButton();
    JButton jButtonMoveDown = new JButton();
    JScrollPane jScrollPaneFlowTable = new    JScrollPane();
    
    JPanel jPanelFlow = new JPanel();
    JTable jTable2 = new JTable(FTModel);
    JLabel jLabelFireWallRules = new    JLabel();
    JLabel jLabelFireWallFlows = new JLabel();
    JLabel jLabelSelChain = new JLabel();
    JComboBox jComboBoxChain = new JComboBox();
    
    JLabel jLabelPolicy = new JLabel();
    JComboBox jComboPolicy = new JComboBox();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new    BorderLayout();
    
    JButton jButtonNAV = new JButton();
    

    public class RowSelAdapter extends MouseAdapter
    {
        public void mousePressed(MouseEvent me)
        {
             // Tells the tables apart by the tooltip text set in initComponents. Changing either
             // tooltip string changes which table the handlers act on. The flowmark string
             // contains no regex metacharacters, so matches here is an exact comparison.
             if ( ((JTable)me.getSource()).getToolTipText().matches("Display of Flowmarks") )
             {
                 SelectedTable = 2;
             }
             else SelectedTable = 1;
        }

        public void mouseReleased(MouseEvent me)
        {
        }

    }




/**
 * Constructor for FireWallPanel
 */
	public FireWallPanel() {
		// A failure inside initComponents is only logged, so the panel may be left partly built
		// with no further error reported.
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
	private void     initComponents() throws Exception  {
        jButtonAddFWRule.setOpaque(false);
        jButtonAddFWRule.setToolTipText("Insert new firewall rule");
        jButtonEditFWRule.setOpaque(false);
        jButtonEditFWRule.setToolTipText("Edit selected firewall rule");
        jButtonMoveDown.setOpaque(false);
        jButtonMoveDown.setToolTipText("Move down firewall rule");
        jButtonMoveUp.setOpaque(false);
        jButtonMoveUp.setToolTipText("Move up firewall rule");
        jButtonRemoveRule.setOpaque(false);
        jButtonRemoveRule.setToolTipText("Remove selected firewall rule");
        jButtonSubmitFWRules.setOpaque(false);
        jButtonSubmitFWRules.setToolTipText("Apply firewall rules");
        jButtonUpdate.setOpaque(false);
        jComboBoxChain.setOpaque(false);
        jComboPolicy.setOpaque(false);

		DataTipManager.get().register(jTable1);
		DataTipManager.get().register(jTable2);

        jButtonNAV.setBounds(new Rectangle(761, 13, 67, 42));
        jButtonNAV.setText("");
        jButtonNAV.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/UBI_NAV.gif")));

        // Each menu item uses the same adapter class as the matching toolbar button further down;
        // Add shares its adapter with jButtonAddFWRule. The popup and the buttons therefore run
        // the same handlers.
        JMenuItem m_menuAdd = new JMenuItem("Add");
        m_menuAdd.addActionListener(new FireWallPanel_jButtonSetLimitPerStation_actionAdapter(this));

        JMenuItem m_menuRemove = new JMenuItem("Remove");
        m_menuRemove.addActionListener(new FireWallPanel_jButtonRemoveFWRule_actionAdapter(this));

        JMenuItem m_menuEdit = new JMenuItem("Edit");
        m_menuEdit.addActionListener(new FireWallPanel_jButtonEdiFWRule_actionAdapter(this));

        JMenuItem m_menuMoveUp = new JMenuItem("Move Up");
        m_menuMoveUp.addActionListener(new FireWallPanel_jButtonMoveUp_actionAdapter(this));
        JMenuItem m_menuMoveDown = new JMenuItem("Move Down");
        m_menuMoveDown.addActionListener(new FireWallPanel_jButtonMoveDown_actionAdapter(this));

        popupFW.add(m_menuAdd);
        popupFW.add(m_menuRemove);
        popupFW.add(m_menuEdit);
        popupFW.add(m_menuMoveUp);
        popupFW.add(m_menuMoveDown);

        // A double click opens the popup at the pointer position. Both mouseClicked and
        // mousePressed test for a click count of 2.
        jTable1.addMouseListener( new MouseAdapter()
            {
              public void mouseClicked(MouseEvent e)
              {
                 if(e.getClickCount() == 2)
                    showPopup(e);
              }
              public void mousePressed(MouseEvent e)
              {
                 if(e.getClickCount() == 2)
                    showPopup(e);
              }

              public void showPopup( MouseEvent e)
              {
                 popupFW.show(jTable1, e.getX(), e.getY());
              }

          });
        // Same popup behaviour for the flowmark table, with the menu anchored on jTable2 instead
        // of jTable1.
        jTable2.addMouseListener( new MouseAdapter()
          {
              public void mouseClicked(MouseEvent e)
              {
                 if(e.getClickCount() == 2)
                    showPopup(e);
              }
              public void mousePressed(MouseEvent e)
              {
                 if(e.getClickCount() == 2)
                    showPopup(e);
              }

              public void showPopup( MouseEvent e)
              {
                 popupFW.show(jTable2, e.getX(), e.getY());
              }

          } );



		
        // Items are added before the policy listener is attached further down. Filling the combo
        // therefore writes no policy into NetSettings; the first item added becomes the initial
        // selection.
        jComboPolicy.addItem("ACCEPT");
        jComboPolicy.addItem("DROP");

        jTable1.setToolTipText("Display of Firewall Rules");
        jTable2.setToolTipText("Display of Flowmarks");

        // RSA records the pressed table on every press, including the press that begins a popup
        // double click, so a menu action applies to the table that was clicked.
        jTable1.addMouseListener( RSA );
        jTable2.addMouseListener( RSA );

        jTable1.setRowSelectionAllowed(true);
        jTable1.setSelectionBackground(GuiProperties.SelRow);
        // With a null layout, children of this panel and of jPanelSelections appear only where
        // setBounds places them.
        jPanel1.setLayout(null);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setPreferredSize(new Dimension(1200, 70));
        jPanel1.setBackground(GuiProperties.DescColor);
        this.setMinimumSize(new Dimension(800, 600));
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(borderLayout5);
        jLabelFireWall.setFont(new Font("Dialog", 1, 17));
        jLabelFireWall.setForeground(SystemColor.activeCaptionBorder);
        jLabelFireWall.setText("Firewall");
        jLabelFireWall.setBounds(new Rectangle(15, 9, 80, 23));
        jPanel2.setBackground(GuiProperties.DescColor);
        jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanel2.setLayout(borderLayout6);

        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);
        jButtonInsertStation.setBounds(new Rectangle(273, 35, 102, 25));
        jButtonInsertStation.setText("Insert Station");
        jButtonEditFWRule.setBounds(new Rectangle(324, 11, 32, 20));
        jButtonEditFWRule.setMaximumSize(new Dimension(32, 20));
        jButtonEditFWRule.setMinimumSize(new Dimension(32, 20));
        jButtonEditFWRule.setPreferredSize(new Dimension(32, 20));
        jButtonEditFWRule.setText("");

        // This runs once per panel instance, so each new panel adds its own listener to the two
        // shared static buttons.
        FWExternalUpdate.addActionListener( new FWExt_Update_actionAdapter(this) );
        FTExternalUpdate.addActionListener( new FTExt_Update_actionAdapter(this) );

        jButtonEditFWRule.addActionListener(new FireWallPanel_jButtonEdiFWRule_actionAdapter(this));
        jButtonEditFWRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
        jButtonAddFWRule.setBounds(new Rectangle(197, 11, 32, 20));
        jButtonAddFWRule.setMaximumSize(new Dimension(32, 20));
        jButtonAddFWRule.setMinimumSize(new Dimension(32, 20));
        jButtonAddFWRule.setPreferredSize(new Dimension(32, 20));
        jButtonAddFWRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
        jButtonAddFWRule.setText("");
        jButtonAddFWRule.addActionListener(new FireWallPanel_jButtonSetLimitPerStation_actionAdapter(this));
        jButtonSubmitFWRules.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ACCEPT2.gif")));
        jButtonSubmitFWRules.setText("");
        jButtonSubmitFWRules.addActionListener(new FireWallPanel_jButtonSubmitRules_actionAdapter(this));
        jButtonSubmitFWRules.setBounds(new Rectangle(356, 11, 32, 20));
        jButtonSubmitFWRules.setMaximumSize(new Dimension(32, 20));
        jButtonSubmitFWRules.setMinimumSize(new Dimension(32, 20));
        jButtonSubmitFWRules.setPreferredSize(new Dimension(32, 20));
        jButtonRemoveRule.setBounds(new Rectangle(229, 11, 32, 20));
        jButtonRemoveRule.setMaximumSize(new Dimension(32, 20));
        jButtonRemoveRule.setMinimumSize(new Dimension(32, 20));
        jButtonRemoveRule.setPreferredSize(new Dimension(32, 20));
        jButtonRemoveRule.setText("");
        jButtonRemoveRule.addActionListener(new FireWallPanel_jButtonRemoveFWRule_actionAdapter(this));
        jButtonRemoveRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
        jButtonUpdate.setBounds(new Rectangle(100, 11, 87, 20));
        jButtonUpdate.setText("Refresh");
        jButtonUpdate.addActionListener(new FireWallPanel_jButtonUpdate_actionAdapter(this));
        jButtonMoveUp.addActionListener(new FireWallPanel_jButtonMoveUp_actionAdapter(this));
        jButtonMoveUp.setText("");
        jButtonMoveUp.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowUp.gif")));
        jButtonMoveUp.setPreferredSize(new Dimension(32, 20));
        jButtonMoveUp.setMinimumSize(new Dimension(32, 20));
        jButtonMoveUp.setMaximumSize(new Dimension(32, 20));
        jButtonMoveUp.setBounds(new Rectangle(261, 11, 32, 20));
        jButtonMoveDown.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowDown.gif")));
        jButtonMoveDown.addActionListener(new FireWallPanel_jButtonMoveDown_actionAdapter(this));
        jButtonMoveDown.setText("");
        jButtonMoveDown.setPreferredSize(new Dimension(32, 20));
        jButtonMoveDown.setMinimumSize(new Dimension(32, 20));
        jButtonMoveDown.setMaximumSize(new Dimension(32, 20));
        jButtonMoveDown.setBounds(new Rectangle(292, 11, 32, 20));
        jPanelFlow.setBackground(GuiProperties.DescColor);
        jPanelFlow.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanelFlow.setLayout(borderLayout7);
        jTable2.setRowSelectionAllowed(true);
        jTable2.setSelectionBackground(GuiProperties.SelRow);
        jLabelFireWallRules.setText("Rules");
        jLabelFireWallRules.setFont(new Font("Dialog", 1, 15));
        jLabelFireWallRules.setForeground(Color.black);
        jLabelFireWallFlows.setFont(new Font("Dialog", 1, 15));
        jLabelFireWallFlows.setForeground(Color.black);
        jLabelFireWallFlows.setText("Flowmarks");
        jLabelSelChain.setFont(new Font("Dialog", 1, 11));
        jLabelSelChain.setForeground(Color.lightGray);
        jLabelSelChain.setText("Select Chain:");
        jLabelSelChain.setBounds(new Rectangle(407, 15, 80, 15));
        jComboBoxChain.setBounds(new Rectangle(480, 11, 98, 20));
        // Items are added before the action listener on the next lines. Filling the combo
        // therefore does not call jComboBoxChain_actionPerformed, which looks up DevVector with
        // localdevID. INPUT, being first, is the initial chain.
        jComboBoxChain.addItem("INPUT");
        jComboBoxChain.addItem("OUTPUT");
        jComboBoxChain.addItem("FORWARD");
        jComboBoxChain.addActionListener(new FireWallPanel_jComboBoxChain_actionAdapter(this));
        jLabelPolicy.setBounds(new Rectangle(584, 15, 40, 15));
        jLabelPolicy.setText("Policy:");
        jLabelPolicy.setForeground(Color.lightGray);
        jLabelPolicy.setFont(new Font("Dialog", 1, 11));
        jComboPolicy.setBounds(new Rectangle(626, 11, 87, 20));
        jComboPolicy.addActionListener(new FireWallPanel_jComboPolicy_actionAdapter(this));
        jPanel3.setBorder(null);
        jPanel3.setPreferredSize(new Dimension(1200, 200));
        jPanel3.setLayout(borderLayout1);
        jPanel4.setBorder(null);
        jPanel4.setPreferredSize(new Dimension(1200, 200));
        jPanel4.setLayout(borderLayout4);
        // Final assembly: jPanel1 in the north holds the selection bar, jPanel3 in the centre
        // holds the rules table, and jPanel4 in the south holds the flowmark table.
        jPanel1.add(jListRegDevices, null);
        jPanel1.add(jListDevicesToDiscover, null);
        jPanel1.add(jPanelSelections, null);
        // The list is given the static BelveVia_MainFrame_InsertNode.ListData, so it shows that
        // shared data rather than a copy made for this panel.
        jListRegDevices.setListData(BelveVia_MainFrame_InsertNode.ListData);
        jPanelSelections.add(jLabelFireWall, null);
        jPanelSelections.add(jButtonUpdate, null);
        jPanelSelections.add(jButtonMoveUp, null);
        jPanelSelections.add(jButtonAddFWRule, null);
        jPanelSelections.add(jButtonMoveDown, null);
        jPanelSelections.add(jButtonRemoveRule, null);
        jPanelSelections.add(jButtonEditFWRule, null);
        jPanelSelections.add(jButtonSubmitFWRules, null);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jPanel2,  BorderLayout.CENTER);
        jPanel2.add(jScrollPaneTCTable,  BorderLayout.CENTER);
        jPanel3.add(jLabelFireWallRules, BorderLayout.NORTH);
        this.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jLabelFireWallFlows, BorderLayout.NORTH);
        jPanel4.add(jPanelFlow, BorderLayout.CENTER);
        jPanelFlow.add(jScrollPaneFlowTable,  BorderLayout.CENTER);
        jScrollPaneFlowTable.getViewport().add(jTable2, null);
        jScrollPaneTCTable.getViewport().add(jTable1, null);
        jPanelSelections.add(jLabelSelChain, null);
        jPanelSelections.add(jComboBoxChain, null);
        jPanelSelections.add(jLabelPolicy, null);
        jPanelSelections.add(jComboPolicy, null);

    }

	/** Set the associated device.
	*/
    public void set_FireWall_DevID(int devID)
    {
        // Index into BelveVia_MainFrame.DevVector. Every handler looks up the device by it, so
        // it must be set before the panel is used; the default is 0.
        localdevID = devID;
    }

    /**
     * Builds a Station from the insert-station dialog and appends it to the device's Stations
     * list. Any octet out of range turns the IP label red and returns with the dialog still open.
     * A non-numeric field throws NumberFormatException, which is only logged.
     */
    void jButtonSubmitNewSt_actionPerformed(ActionEvent e) {

            Integer temp = new Integer(0);
            try
            {
                    Station insSt = new Station();
                    insSt.IP_Address[0] = Integer.parseInt(InsStDlg.jTextFieldIP1.getText().trim());
                    if ( (insSt.IP_Address[0] <= 0) || (insSt.IP_Address[0] >= 254) )
                    {
                        InsStDlg.jLabelStationIP.setForeground(Color.red);
                        return;
                    }
                    insSt.IP_Address[1] = Integer.parseInt(InsStDlg.jTextFieldIP2.getText().trim());
                    if ( (insSt.IP_Address[1] < 0) || (insSt.IP_Address[1] >= 254) )
                    {
                        InsStDlg.jLabelStationIP.setForeground(Color.red);
                        return;
                    }
                    insSt.IP_Address[2] = Integer.parseInt(InsStDlg.jTextFieldIP3.getText().trim());
                    if ( (insSt.IP_Address[2] < 0) || (insSt.IP_Address[2] >= 254) )
                    {
                        InsStDlg.jLabelStationIP.setForeground(Color.red);
                        return;
                    }
                    insSt.IP_Address[3] = Integer.parseInt(InsStDlg.jTextFieldIP4.getText().trim());
                    if ( (insSt.IP_Address[3] < 0) || (insSt.IP_Address[3] >= 254) )
                    {
                        InsStDlg.jLabelStationIP.setForeground(Color.red);
                        return;
                    }
                    temp = Integer.parseInt(InsStDlg.jTextFieldIP1.getText().trim());
                    insSt.IP_Address_S = InsStDlg.jTextFieldIP1.getText().trim();
                    insSt.IP_Address_S = insSt.IP_Address_S.concat(".");
                    insSt.IP_Address_S = insSt.IP_Address_S.concat( InsStDlg.jTextFieldIP2.getText().trim() );
                    insSt.IP_Address_S = insSt.IP_Address_S.concat(".");
                    insSt.IP_Address_S = insSt.IP_Address_S.concat( InsStDlg.jTextFieldIP3.getText().trim() );
                    insSt.IP_Address_S = insSt.IP_Address_S.concat(".");
                    insSt.IP_Address_S = insSt.IP_Address_S.concat( InsStDlg.jTextFieldIP4.getText().trim() );
                    // The MAC string is the six trimmed fields joined with colons. Their contents
                    // are not checked here.
                    insSt.MAC_addr_S = InsStDlg.jFormattedMac1.getText().trim();
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat(":");
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat( InsStDlg.jFormattedMac2.getText().trim() );
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat(":");
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat( InsStDlg.jFormattedMac3.getText().trim() );
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat(":");
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat( InsStDlg.jFormattedMac4.getText().trim() );
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat(":");
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat( InsStDlg.jFormattedMac5.getText().trim() );
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat(":");
                    insSt.MAC_addr_S = insSt.MAC_addr_S.concat( InsStDlg.jFormattedMac6.getText().trim() );

                    insSt.aliasName = InsStDlg.jTextFieldStName.getText().trim();
                    insSt.HookedIface = (String) InsStDlg.jComboStIface.getSelectedItem();
                    NetSettings NetSets = new NetSettings();
                    ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).Stations.add(insSt);
                    InsStDlg.jLabelStationIP.setForeground(Color.BLUE);
        		    InsStDlg.cancel();

            }
            catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Creates the two dialogs and wires the rule dialog's submit and cancel buttons. Every handler
     * that opens or reads a dialog depends on this call having been made.
     */
    public void SetParent(Frame Parent)
    {
        try
        {
        LocalParent = Parent;
        InsStDlg = new InsStationDlg(Parent);
        FWRuleDlg = new FireWallRuleDlg(Parent);
        // Each call builds new dialogs with fresh listeners. Dialogs from an earlier call are
        // simply no longer referenced by this panel.
        FWRuleDlg.jButtonSubmitNewRule.addActionListener(new FWRuleDlg_jButtonSubmitNewRl_actionAdapter(this));
        FWRuleDlg.jButtonCancelNewRule.addActionListener(new FWRuleDlg_jButtonCancelNewRl_actionAdapter(this));
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    void jButtonCancelNewStUplink_actionPerformed(ActionEvent e) {
    }

    /**
     * Rebuilds PhysIfaces from the device's interface list. For example, interfaces "lo", "eth0"
     * and "wlan0" give [eth0, wlan0]; slave interfaces are not included here.
     */
    void SetPhysIfaces()
    {
     NetSettings NetSets = new NetSettings();
    NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

      int PhysIfacesSize = PhysIfaces.size();
      // Removing index 0 as many times as the list had entries empties it.
      for ( int i=0; i<PhysIfacesSize; i++ ) PhysIfaces.remove(0); //reset the list

      for (int i=0; i<NetSets.Ifaces.size(); i++)
      {
            String IfaceName = ((NetIface)NetSets.Ifaces.get(i)).IfaceName;
            if ( !IfaceName.startsWith("lo") )
            PhysIfaces.add(IfaceName);
      }
    }

    /**
     * First step of the upload sequence INPUT → FORWARD → OUTPUT → flowmarks. Each step's updater
     * sends the next step only when ICP.CheckErrorStatus does not throw, so the first chain to
     * fail stops the rest and names itself in the status bar.
     */
    void jButtonSubmitRules_actionPerformed(ActionEvent e) {
        try
        {

        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

        SetPhysIfaces();


        // Characters are used as bytes. A layout that needs more than 12000 positions throws
        // inside SetFWTxBuffer, which then returns 0 and this step reports failure.
        char [] Buffer = new char[12000];
        int BuffSize = SetFWTxBuffer(0, Buffer);
        // Zero comes only from SetFWTxBuffer's exception path. An empty chain still yields 32
        // bytes, the policy field alone.
        if ( BuffSize == 0 ) { AP_TabbedPane.UpdateStatusBar("Input Chain configuration set failed", false); return; }

        byte [] BufferSized = new byte [BuffSize];
        // Casting each char to byte keeps its low eight bits. Every value SetFWTxBuffer stores is
        // meant to fit in one byte.
        for (int k=0; k<BuffSize; k++)
        BufferSized[k]=(byte) Buffer[k];

        ICP_Header Head = new ICP_Header();

        Head.cmdID=ICP_IDs.SetFirewall_Input;
        // Payload size goes in two bytes, low byte first. For example, 229 becomes E5 00 and 300
        // becomes 2C 01. The largest possible size, 12000, fits in the two bytes.
        Head.sizeOfPayload[0]=(byte) (BuffSize & 0x00ff);
        Head.sizeOfPayload[1]=(byte) ((BuffSize & 0xff00) >>> 8);


        // CommProt.updater is a single field per device connection. Assigning it before the commit
        // decides what runs next and replaces any callback left from an earlier sequence.
        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ICP.CheckErrorStatus();
                    SendFwdChain();
                }
                catch ( ICP_Exception Exc )
                {
                    OptionDialog.ok(Exc.getError());
                    AP_TabbedPane.UpdateStatusBar("Input Chain configuration set failed", false);
                    return;
                }
             }
        };
        // If CommitCommand returns null, the step stops with no status message. The updater
        // assigned above stays installed.
        if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null ) //Error
            return;

        // This status text is shown once the INPUT command has been committed. The final success
        // text comes from SendFlowMarks' updater.
        AP_TabbedPane.UpdateStatusBar("Setting Firewall Rules", true);



        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Second upload step, chain index 1. It is started only from the INPUT step's updater; on
     * success its own updater calls SendOutChain.
     */
    public void SendFwdChain()
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

        SetPhysIfaces();

        char [] Buffer = new char[12000];
        int BuffSize = SetFWTxBuffer(1, Buffer);
        if ( BuffSize == 0 ) { AP_TabbedPane.UpdateStatusBar("Forward Chain configuration set failed", false); return; }

        byte [] BufferSized = new byte [BuffSize];
        for (int k=0; k<BuffSize; k++)
        BufferSized[k]=(byte) Buffer[k];

        ICP_Header Head = new ICP_Header();

        Head.cmdID=ICP_IDs.SetFirewall_Fwd;
        Head.sizeOfPayload[0]=(byte) (BuffSize & 0x00ff);
        Head.sizeOfPayload[1]=(byte) ((BuffSize & 0xff00) >>> 8);


        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ICP.CheckErrorStatus();
                    SendOutChain();
                }
                catch ( ICP_Exception Exc )
                {
                    OptionDialog.ok(Exc.getError());
                    AP_TabbedPane.UpdateStatusBar("Forward Chain configuration set failed", false);
                    return;
                }
             }
        };
        if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null ) //Error
            return;
    }

    /**
     * Third upload step, chain index 2; on success its updater calls SendFlowMarks. SetFWTxBuffer
     * never reads PhysIfaces, so skipping SetPhysIfaces here does not change the bytes produced.
     */
    public void SendOutChain()
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

        char [] Buffer = new char[12000];
        int BuffSize = SetFWTxBuffer(2, Buffer);
        if ( BuffSize == 0 ) { AP_TabbedPane.UpdateStatusBar("Output Chain configuration set failed", false); return; }

        byte [] BufferSized = new byte [BuffSize];
        for (int k=0; k<BuffSize; k++)
        BufferSized[k]=(byte) Buffer[k];

        ICP_Header Head = new ICP_Header();

        Head.cmdID=ICP_IDs.SetFirewall_Out;
        Head.sizeOfPayload[0]=(byte) (BuffSize & 0x00ff);
        Head.sizeOfPayload[1]=(byte) ((BuffSize & 0xff00) >>> 8);


        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ICP.CheckErrorStatus();
                    SendFlowMarks();
                }
                catch ( ICP_Exception Exc )
                {
                    OptionDialog.ok(Exc.getError());
                    AP_TabbedPane.UpdateStatusBar("Output Chain configuration set failed", false);
                    return;
                }
             }
        };
        if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null ) //Error
            return;
    }

    /**
     * Last upload step. It serializes FlowRulesList as chain index 3, whose policy field is all
     * zeros, and its updater posts the overall success message.
     */
    public void SendFlowMarks()
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

        SetPhysIfaces();

        char [] Buffer = new char[12000];
        int BuffSize = SetFWTxBuffer(3, Buffer);
        if ( BuffSize == 0 ) { AP_TabbedPane.UpdateStatusBar("Flowmark Chain configuration set failed", false); return; }

        byte [] BufferSized = new byte [BuffSize];
        for (int k=0; k<BuffSize; k++)
        BufferSized[k]=(byte) Buffer[k];

        ICP_Header Head = new ICP_Header();

        Head.cmdID=ICP_IDs.SetFirewall_FlowMarks;
        Head.sizeOfPayload[0]=(byte) (BuffSize & 0x00ff);
        Head.sizeOfPayload[1]=(byte) ((BuffSize & 0xff00) >>> 8);


        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Firewall rules set succesfully", false);
                }
                catch ( ICP_Exception Exc )
                {
                    OptionDialog.ok(Exc.getError());
                    AP_TabbedPane.UpdateStatusBar("Flowmark Chain configuration set failed", false);
                    return;
                }
             }
        };
        if ( NetSets.CommProt.CommitCommand(BufferSized, Head) == null ) //Error
            return;
    }

    /**
     * Writes one chain into Buffer and returns the number of positions used. Layout: a 32-byte
     * policy field, then per rule a 179-byte fixed record and tagged optional blocks. A fresh Java
     * char array is all zeros, so every skipped region is sent as zero bytes. ParseFwRule reads
     * this same layout, so both must change together.
     */
    int SetFWTxBuffer(int ChainIndex, char [] Buffer)
    {
        int j, k;
        int BuffIndex=0;

        Integer temp = new Integer(0);
        ArrayList CurrentChain = null;

        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        char [] Policy = null;

        try {
            // Index 0, 1 and 2 select the INPUT, FORWARD and OUTPUT lists with their policy
            // strings. Any other value, 3 in practice, selects FlowRulesList.
            if ( ChainIndex == 0 )      //For Input Chain
                {
                    CurrentChain = NetSets.InputChain;
                    Policy = NetSets.InputPolicy.toCharArray();
                }
            else if ( ChainIndex == 1 ) //For Forward Chain
                {
                    CurrentChain = NetSets.ForwardChain;
                    Policy = NetSets.ForwardPolicy.toCharArray();
                }
            else if ( ChainIndex == 2 ) //For Output Chain
                {
                    CurrentChain = NetSets.OutPutChain;
                    Policy = NetSets.OutputPolicy.toCharArray();
                }
            else    //for flowmarks
                {
                    CurrentChain = NetSets.FlowRulesList;
                    // The flowmark list has no policy. Five zero characters leave the policy field
                    // all zeros, which ParseFwRule reads back as an empty string.
                    Policy = new char[5];  //dummy
                }

            BuffIndex=0;
            //First I place the policy of the chain
            for (k=BuffIndex; k<Policy.length + BuffIndex; k++)
                Buffer[k] = Policy[ k-BuffIndex ];

            BuffIndex+=32;
            // Fixed record offsets, counted from the read-only byte at 0: source IP 1–4,
            // destination IP 5–8, source prefix 9, destination prefix 13, in-interface 17,
            // out-interface 33, protocol 97, inversion flags 100, comment read-only flag 129,
            // comment 130, target name 149. The optional blocks follow from offset 179.
            for (j=0; j<CurrentChain.size(); j++)
            {
                FireWallRule CurrFWRule = (FireWallRule)CurrentChain.get(j);
                BuffIndex+=1;   //to simulate the ReadOnly char that
                                //only topologizer changes not GUI
                //To be sent as binary integers
                for (k=0; k<4; k++)
                    Buffer[BuffIndex++]=(char)CurrFWRule.SrcIP_int[k];

                for (k=0; k<4; k++)
                    Buffer[BuffIndex++]=(char)CurrFWRule.DstIP_int[k];

                // Each prefix length takes one byte followed by three zero bytes, for example 24
                // then 0 0 0.
                Buffer[BuffIndex++]=(char)CurrFWRule.SrcSub_int;
                BuffIndex+=3;
                Buffer[BuffIndex++]=(char)CurrFWRule.DstSub_int;
                BuffIndex+=3;

                // "ANY" leaves the 16-byte name field all zeros, which ParseFwRule turns back into
                // "ANY". Any other name is copied as characters from the start of the field.
                if ( !CurrFWRule.InIface.matches("ANY") )
                {
                    char [] IfInStrname = CurrFWRule.InIface.toCharArray();
                    for ( k=BuffIndex; k<IfInStrname.length+BuffIndex; k++ )
                        Buffer[k]=IfInStrname[k-BuffIndex];
                }
                BuffIndex += 16;

                if ( !CurrFWRule.OutIface.matches("ANY") )
                {
                    char [] IfOutStrname = CurrFWRule.OutIface.toCharArray();
                    for ( k=BuffIndex; k<IfOutStrname.length+BuffIndex; k++ )
                        Buffer[k]=IfOutStrname[k-BuffIndex];
                }
                BuffIndex += 16 + 16 + 16;  //For SrcMac, DstMac, VENDOR strings

                // Protocol number, e.g. 6 for TCP. The proto_len byte and the byte after it stay
                // zero.
                Buffer[BuffIndex++]= (char) CurrFWRule.protocol;
                BuffIndex++;    //proto_len;

                BuffIndex++;

                // The inversion bits are ORed into record offset 100, which starts as zero, so
                // each set flag adds its FireWallRule.IPT_INV_* bit.
                if (CurrFWRule.flag_DstIP) Buffer[BuffIndex] |= FireWallRule.IPT_INV_DSTIP;
                if (CurrFWRule.flag_protocol) Buffer[BuffIndex] |= FireWallRule.IPT_INV_PROTO;
                if (CurrFWRule.flag_SrcIP) Buffer[BuffIndex] |= FireWallRule.IPT_INV_SRCIP;
                if (CurrFWRule.flag_InIface)  Buffer[BuffIndex] |= FireWallRule.IPT_INV_VIA_IN;
                if (CurrFWRule.flag_OutIface) Buffer[BuffIndex] |= FireWallRule.IPT_INV_VIA_OUT;

                BuffIndex++;

                // These skips, with the one before, move the index from offset 101 to offset 129,
                // where the comment read-only flag is written.
                BuffIndex+=12; //offs, xoff, xVis, invflags

                BuffIndex+=8;  //#entries, invFlags, isEntry0
                BuffIndex+=8;  //First byte before prob/reference/syn
                Buffer[BuffIndex++]=(char)CurrFWRule.Comm_ReadOnly;

                // At most 19 characters are copied. A 25-character comment is cut to its first 19;
                // a shorter one is followed by zeros, which end it when parsed.
                char [] Comment_char = CurrFWRule.Comment.toCharArray();
                for ( k=BuffIndex; k<Math.min(Comment_char.length, 19)+BuffIndex; k++ )
                    Buffer[k]=Comment_char[k-BuffIndex];

                BuffIndex+=19;
                char [] TargetName;
                
                // The target name fills a 30-byte field. A MARK rule also gets the tag-5 block
                // further down, which carries NewFlowMark.
                if ( CurrFWRule.Action.matches("MARK") )
                TargetName = "MARK".toCharArray();
                else TargetName = CurrFWRule.Action.toCharArray();
                
                for ( k=BuffIndex; k<TargetName.length + BuffIndex; k++ )     	
                    Buffer[k]=TargetName[k-BuffIndex];
                
                BuffIndex += 30;

                // The '+' block is written only for a positive rate: tag, four bytes of rate, then
                // four bytes of burst, each low byte first. For example, rate 300 gives 2C 01 00
                // 00. A rate of 0, the dialog's fallback for bad input, writes no block.
                if ( CurrFWRule.LimitRate > 0 )
                {
                    Buffer[BuffIndex++] = '+';
                    int LimitRate = CurrFWRule.LimitRate;
                    int BurstRate = CurrFWRule.LimitBurst;
                    Buffer[BuffIndex++] = (char)(LimitRate & 0x000000ff);
                    Buffer[BuffIndex++] = (char)((LimitRate & 0x0000ff00) >>> 8);
                    Buffer[BuffIndex++] = (char)((LimitRate & 0x00ff0000) >>> 16);
                    Buffer[BuffIndex++] = (char)((LimitRate & 0xff000000) >>> 24);
                    Buffer[BuffIndex++] = (char)(BurstRate & 0x000000ff);
                    Buffer[BuffIndex++] = (char)((BurstRate & 0x0000ff00) >>> 8);
                    Buffer[BuffIndex++] = (char)((BurstRate & 0x00ff0000) >>> 16);
                    Buffer[BuffIndex++] = (char)((BurstRate & 0xff000000) >>> 24);
                }
                

                int ICMPType;

                // Only ICMP, TCP and UDP get a protocol block. Other protocol numbers go straight
                // to the state block.
                switch ( CurrFWRule.protocol )
                {
                    case 1:     //ICMP
                        // ICMP block: tag '*' and four bytes. Combo index 0 is sent as 255, index
                        // 1 as 8 and any other index as 0; ParseFwRule maps those values back to
                        // the same indexes.
                        Buffer[BuffIndex++] = '*';
                        if ( CurrFWRule.ICMP_Type == 0 ) ICMPType = 255;
                        else if ( CurrFWRule.ICMP_Type == 1 ) ICMPType = 8;
                        else ICMPType = 0;
                        
                        Buffer[BuffIndex++]=(char) ICMPType; //ICMP Type
                        Buffer[BuffIndex++] = 0;
                        Buffer[BuffIndex++] = 255;
                        Buffer[BuffIndex++] = 0;    //invFlags;

                    break;

                    case 6:     //TCP
                    case 17:    //UDP
                        // Port block: tag '3' and 12 bytes. Ports are parsed from text; empty or
                        // non-numeric text becomes 0. Each port is written twice as a range with
                        // equal start and end, low byte first, so 8080 (0x1F90) is written as 90
                        // 1F 90 1F.
                        Buffer[BuffIndex++] = '3';
                        int srcPort = 0;
                        int dstPort = 0;
                        try { srcPort = Integer.parseInt(CurrFWRule.SrcPort); }
                        catch (Exception ex) { srcPort = 0; }
                        Buffer[BuffIndex++] = (char)(srcPort & 0xff);
                        Buffer[BuffIndex++] = (char)((srcPort & 0xff00)>>> 8 );

                        Buffer[BuffIndex++] = (char)(srcPort & 0xff); //again for end==start
                        Buffer[BuffIndex++] = (char)((srcPort & 0xff00)>>> 8 );

                        try { dstPort = Integer.parseInt(CurrFWRule.DstPort); }
                        catch (Exception ex) { dstPort = 0; }

                        Buffer[BuffIndex++] = (char)(dstPort & 0xff);
                        Buffer[BuffIndex++] = (char)((dstPort & 0xff00)>>> 8 );

                        Buffer[BuffIndex++] = (char)(dstPort & 0xff); //again dst#dst
                        Buffer[BuffIndex++] = (char)((dstPort & 0xff00)>>> 8 );


                        if (CurrFWRule.protocol == 6)
                        {
                         // The four SYN bytes come from FireWallRule's TCP_SYN_* arrays, chosen by
                         // combo index. Bit 1 of the last byte marks source-port inversion and bit
                         // 2 destination-port inversion.
                         int [] SYN_VAL = new int [4];

                         if ( CurrFWRule.TCP_Syn == 0 ) SYN_VAL = FireWallRule.TCP_SYN_ANY;
                         else if (CurrFWRule.TCP_Syn == 1) SYN_VAL = FireWallRule.TCP_SYN_SET;
                         else  SYN_VAL = FireWallRule.TCP_SYN_NOTSET;

                         for ( int i=0; i<4; i++ )
                         {
                            Buffer[BuffIndex++] = (char) SYN_VAL[i] ;
                         }

                         if (CurrFWRule.flag_SrcPort) Buffer[BuffIndex - 1] |= 1;
                         if (CurrFWRule.flag_DstPort) Buffer[BuffIndex - 1] |= 2;
                        }
                        else
                        {
                            // For UDP, three zero bytes precede the flags byte, so the block has
                            // the same 12-byte length as for TCP and ParseFwRule reads both the
                            // same way.
                            BuffIndex+=3;


                            if (CurrFWRule.flag_SrcPort) Buffer[BuffIndex] |= 1;
                            if (CurrFWRule.flag_DstPort) Buffer[BuffIndex] |= 2;
                            BuffIndex++; //invFlags
                        }

                    break;



                default:
                break;
                }

                // Every rule gets this state block: tag, the TCP_State bit set and three zero
                // bytes. It matches case 53 in ParseFwRule.
                Buffer[BuffIndex++] = '5';    //Constant here

                Buffer[BuffIndex++]=(char)CurrFWRule.TCP_State;
                BuffIndex+=3;

                // The match block for an existing flowmark is written unless FlowMark is "----"
                // (the placeholder UpdateComboIfaces puts first in the dialog combo) or empty. The
                // block is tag, 8 zero bytes, the ExFlow flag, 3 zero bytes and a 24-byte name.
                if ( (!(CurrFWRule.FlowMark.matches("----")))
                &&   (!(CurrFWRule.FlowMark.matches("")))
                   )
                {
                    Buffer[BuffIndex++] = '-';

                    BuffIndex+=8; //mark & mask;

                    if (CurrFWRule.flag_ExFlow)
                    {
                       Buffer[BuffIndex++] = 1;
                    }
                    else Buffer[BuffIndex++] = 0;
                    BuffIndex+=3; //NextFree Mask so 24 bits to left;

                    char [] MarkAlias = CurrFWRule.FlowMark.toCharArray();
                    for ( k=BuffIndex; k<Math.min(MarkAlias.length, 24) + BuffIndex; k++ )
                        Buffer[k]=MarkAlias[k-BuffIndex];

                    BuffIndex += 24;
                }

                // The source-MAC block is skipped for "", ":::::" and "ANY". Otherwise it is tag
                // ',' and 11 bytes: six MAC bytes, two zero bytes, the inversion flag and three
                // zero bytes.
                if ( (!(CurrFWRule.SrcMac.matches("")) ) &&
                     (!(CurrFWRule.SrcMac.matches(":::::")) ) &&
                     (!(CurrFWRule.SrcMac.matches("ANY")) ) )
                {
                    Buffer[BuffIndex++] = ',';
                    for (int mac=0; mac<6; mac++)
                    Buffer[BuffIndex++] = (char)(CurrFWRule.SrcMac_int[mac]);
                    BuffIndex+=2; //Indexes 10,11 reserved

                    if (CurrFWRule.flag_SrcMac)
                    Buffer[BuffIndex++] = 1;
                    else
                    Buffer[BuffIndex++] = 0;
                    BuffIndex+=3;
                }

                // A MARK rule ends with a tag-5 block laid out like the flowmark match block,
                // carrying NewFlowMark cut to 24 characters.
                if ( CurrFWRule.Action.matches("MARK") )
                {
                    Buffer[BuffIndex++] = '\5';
                    BuffIndex+=8; //mark & mask;

                    if (CurrFWRule.flag_ExFlow)
                    {
                       Buffer[BuffIndex++] = 1;
                    }
                    else Buffer[BuffIndex++] = 0;
                    BuffIndex+=3; //NextFree Mask so 24 bits to left;

                    char [] MarkAlias = CurrFWRule.NewFlowMark.toCharArray();
                    for ( k=BuffIndex; k<Math.min(MarkAlias.length, 24) + BuffIndex; k++ )
                        Buffer[k]=MarkAlias[k-BuffIndex];

                    BuffIndex += 24;

                }

                char [] BufferSized = new char[BuffIndex];

                for (int s=0; s<BuffIndex; s++)
                BufferSized[s]=Buffer[s];
            }   //END of for j
            // Total positions used. For example, one TCP rule with ports and no optional extras
            // uses 32 + 179 + 13 + 5 = 229.
            return BuffIndex;   //return new Size of the buffer.
        }
        catch (Exception ex)
        {
            // Any exception, such as running past the 12000 positions, is logged and gives 0,
            // which every send step treats as failure.
            WlessLogger.LogAndMail(ex);
        }
        return 0;
    }

    /**
     * Returns the live list from NetSettings, not a copy, so callers that add, remove or reorder
     * change the device's stored chain directly.
     */
    public ArrayList GetChain()
    {
            NetSettings NetSets = new NetSettings();
            NetDevice NetDev = new NetDevice();
            NetDev = ( (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID));
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            if ( ((String)jComboBoxChain.getSelectedItem()).matches("INPUT") )
            return NetSets.InputChain;
            else if( ((String)jComboBoxChain.getSelectedItem()).matches("OUTPUT") )
            return NetSets.OutPutChain;
            else if( ((String)jComboBoxChain.getSelectedItem()).matches("FORWARD") )
            return NetSets.ForwardChain;

            // Reached only when the combo text matches none of the three chains. With the items
            // added in initComponents one always matches.
            return null;
    }

    /**
     * Removes the selected row from the list behind the table SelectedTable names, and the same
     * row from that table's model. An empty table or no selection returns without change.
     */
    public void jButtonRemoveFWRule_actionPerformed(ActionEvent e) {
        NetSettings NetSets = new NetSettings();
        NetDevice NetDev = new NetDevice();
        try
        {
            NetDev = ( (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID));
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            ArrayList SelectedChain = GetChain();

            if ( SelectedTable == 2 )
            {
                if ((jTable2.getRowCount() == 0) || (jTable2.getSelectedRow() < 0)) return;

                // getSelectedRow is read again after the list removal, but the table has not
                // changed yet, so it still gives the same index for the model removal below.
                NetSets.FlowRulesList.remove(jTable2.getSelectedRow());
                FTModel.removeRow(jTable2.getSelectedRow());
                FTModel.fireTableDataChanged();
                jTable2.setModel(FTModel);
                return;
            }

            if ( (jTable1.getRowCount() == 0) || (jTable1.getSelectedRow() < 0) ) return;
            // Same pairing for the rule table: list element and model row share the index, which
            // keeps the two aligned for later edits and moves.
            SelectedChain.remove(jTable1.getSelectedRow());

            FWModel.removeRow(jTable1.getSelectedRow());
            FWModel.fireTableDataChanged();
            jTable1.setModel(FWModel);
        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }

    }

    /**
     * Rebuilds the flowmark table from FlowRulesList with eight values per row, without the
     * Comment value that repaintTable and jButtonSubmitNewRl add.
     */
    public void jUpdateFT(ActionEvent e)
    {
        NetSettings NetSets = new NetSettings();
        NetDevice NetDev = new NetDevice();
        try
        {
            NetDev = ( (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID));
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            // The count is taken before removing, because repeatedly removing row 0 shrinks
            // getRowCount as the loop runs.
            int RowsToRemove = FTModel.getRowCount();

            for ( int i=0; i<RowsToRemove ; i++ )
            {
                FTModel.removeRow(0);
            }
            FTModel.fireTableDataChanged();

            for ( int j=0; j<NetSets.FlowRulesList.size(); j++ )
            {
                FireWallRule FWRule;
                FWRule = (FireWallRule) NetSets.FlowRulesList.get(j);

                Vector FWRuleVector = new Vector();

                FWRuleVector.add( FWRule.NewFlowMark );
                FWRuleVector.add( FWRule.SrcIP );
                FWRuleVector.add( FWRule.DstIP );
                FWRuleVector.add( FWRule.InIface );
                FWRuleVector.add( FWRule.OutIface );
                FWRuleVector.add( FWRule.SrcPort );
                FWRuleVector.add( FWRule.DstPort );
                FWRuleVector.add( PROTO_DEFS.GetStringType(FWRule.protocol) );

                FTModel.addRow( FWRuleVector );
             }
            FTModel.fireTableDataChanged();

        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    
    /**
     * Rebuilds both tables from NetSettings: the flowmark table from FlowRulesList and the rule
     * table from the chain chosen in jComboBoxChain. It also resets SelectedTable to 1. Exceptions
     * are printed, not logged.
     */
    public void repaintTable()
    {
        NetSettings NetSets = new NetSettings();
        NetDevice NetDev = new NetDevice();
        try
        {
            jComboBoxChain.setSelectedIndex ( jComboBoxChain.getSelectedIndex() );

            NetDev = ( (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID));
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            
            int RowsToRemove = FTModel.getRowCount();

            for ( int i=0; i<RowsToRemove ; i++ )
            {
                FTModel.removeRow(0);
            }
            FTModel.fireTableDataChanged();

            for ( int j=0; j<NetSets.FlowRulesList.size(); j++ )
            {
                FireWallRule FWRule;
                FWRule = (FireWallRule) NetSets.FlowRulesList.get(j);

                Vector FWRuleVector = new Vector();

                FWRuleVector.add( FWRule.NewFlowMark );
                FWRuleVector.add( FWRule.SrcIP );
                FWRuleVector.add( FWRule.DstIP );
                FWRuleVector.add( FWRule.InIface );
                FWRuleVector.add( FWRule.OutIface );
                FWRuleVector.add( FWRule.SrcPort );
                FWRuleVector.add( FWRule.DstPort );
                FWRuleVector.add( PROTO_DEFS.GetStringType(FWRule.protocol) );
                // Flowmark rows here carry nine values, ending with Comment; the first value is
                // the rule's NewFlowMark.
                FWRuleVector.add( FWRule.Comment );

                FTModel.addRow( FWRuleVector );
                FTModel.fireTableDataChanged();
            }

            // After a flowmark edit or move, the next button action targets the rule table unless
            // a flowmark row is pressed again, because this resets SelectedTable.
            SelectedTable = 1;
            int RowsToRemove1 = FWModel.getRowCount();

            for ( int i=0; i<RowsToRemove1 ; i++ ) FWModel.removeRow(0);

            ArrayList SelectedChain = GetChain();

            for ( int j=0; j<SelectedChain.size(); j++ )
            {
                FireWallRule FWRule;
                FWRule = (FireWallRule) SelectedChain.get(j);

                Vector FWRuleVector = new Vector();

                // Rule-table rows hold ten values in this order; jButtonSubmitNewRl and jUpdateFW
                // build rows in the same order.
                FWRuleVector.add( FWRule.SrcIP );
                FWRuleVector.add( FWRule.DstIP );
                FWRuleVector.add( FWRule.InIface );
                FWRuleVector.add( FWRule.OutIface );
                FWRuleVector.add( FWRule.SrcPort );
                FWRuleVector.add( FWRule.DstPort );
                FWRuleVector.add( PROTO_DEFS.GetStringType(FWRule.protocol) );
                FWRuleVector.add( FWRule.FlowMark );
                FWRuleVector.add( FWRule.Action );
                FWRuleVector.add( FWRule.Comment );

                FWModel.addRow( FWRuleVector );
                FWModel.fireTableDataChanged();
            }
        }
        catch (Exception ex) { ex.printStackTrace(); }
    }
    
    /**
     * Called through FWExt_Update_actionAdapter. It rebuilds only the table SelectedTable names;
     * the flowmark branch also resets SelectedTable to 1.
     */
    public void jUpdateFW(ActionEvent e) {
        NetSettings NetSets = new NetSettings();
        NetDevice NetDev = new NetDevice();
        try
        {
         int i, j;
            jComboBoxChain.setSelectedIndex ( jComboBoxChain.getSelectedIndex() );

            NetDev = ( (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID));
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

		if ( SelectedTable == 2 )
		{
            int RowsToRemove1 = FTModel.getRowCount();

            for ( i=0; i<RowsToRemove1 ; i++ )
            {
                FTModel.removeRow(0);
            }
            FTModel.fireTableDataChanged();

            for ( j=0; j<NetSets.FlowRulesList.size(); j++ )
			{
				FireWallRule FWRule;
				FWRule = (FireWallRule) NetSets.FlowRulesList.get(j);

				Vector FWRuleVector = new Vector();

                FWRuleVector.add( FWRule.NewFlowMark );
				FWRuleVector.add( FWRule.SrcIP );
				FWRuleVector.add( FWRule.DstIP );
				FWRuleVector.add( FWRule.InIface );
				FWRuleVector.add( FWRule.OutIface );
                FWRuleVector.add( FWRule.SrcPort );
                FWRuleVector.add( FWRule.DstPort );
				FWRuleVector.add( PROTO_DEFS.GetStringType(FWRule.protocol) );

                FTModel.addRow( FWRuleVector );
			}
		FTModel.fireTableDataChanged();
		SelectedTable = 1;

		return;
		}

            // Rebuilds the rule table from the chain chosen in jComboBoxChain. The explicit change
            // notification and success message wait on the three static retrieval counters.
            int RowsToRemove1 = FWModel.getRowCount();

            for ( i=0; i<RowsToRemove1 ; i++ )
			{
				FWModel.removeRow(0);
			}

            ArrayList SelectedChain = GetChain();


            for ( j=0; j<SelectedChain.size(); j++ )
            {
                FireWallRule FWRule;
                FWRule = (FireWallRule) SelectedChain.get(j);

                Vector FWRuleVector = new Vector();

                FWRuleVector.add( FWRule.SrcIP );
                FWRuleVector.add( FWRule.DstIP );
                FWRuleVector.add( FWRule.InIface );
                FWRuleVector.add( FWRule.OutIface );
                FWRuleVector.add( FWRule.SrcPort );
                FWRuleVector.add( FWRule.DstPort );
                FWRuleVector.add( PROTO_DEFS.GetStringType(FWRule.protocol) );
                FWRuleVector.add( FWRule.FlowMark );
                FWRuleVector.add( FWRule.Action );
                FWRuleVector.add( FWRule.Comment );

                FWModel.addRow( FWRuleVector );
            }

            // Only report success once all three chains have been retrieved
            if ( (NetSettings.OutChainRetrSize == 0) &&
                 (NetSettings.InChainRetrSize == 0) &&
                 (NetSettings.FrwChainRetrSize == 0) )
            {
                FWModel.fireTableDataChanged();
                AP_TabbedPane.UpdateStatusBar("Firewall Rules retrieved succesfully", false);
            }

        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }

    }

    /**
     * Builds a FireWallRule from the rule dialog and stores it. MARK rules go to FlowRulesList and
     * the flowmark table; all others go to the chain chosen in jComboBoxChain and the rule table.
     * RowToEdit decides between replacing in place and appending.
     */
    void jButtonSubmitNewRl_actionPerformed(ActionEvent e) {

        NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        Vector FWRuleVector = new Vector();
        FireWallRule FWRule = new FireWallRule();
        Integer temp = new Integer(0);

        // SelectedChain is set by UpdateComboIfaces when the dialog is prepared.
        FWRule.HostChain = FWRuleDlg.SelectedChain;

        // Builds the display string from the trimmed fields. The numeric copy parsed next is what
        // SetFWTxBuffer sends.
        FWRule.SrcIP = FWRuleDlg.jTextFieldStationIP1.getText().trim();
        FWRule.SrcIP = FWRule.SrcIP.concat(".");
        FWRule.SrcIP = FWRule.SrcIP.concat( FWRuleDlg.jTextFieldStationIP2.getText().trim() );
        FWRule.SrcIP = FWRule.SrcIP.concat(".");
        FWRule.SrcIP = FWRule.SrcIP.concat( FWRuleDlg.jTextFieldStationIP3.getText().trim() );
        FWRule.SrcIP = FWRule.SrcIP.concat(".");
        FWRule.SrcIP = FWRule.SrcIP.concat( FWRuleDlg.jTextFieldStationIP4.getText()).trim() ;

        try
        {
            // Only numeric format is checked, not the 0–255 range. A non-number shows a message
            // and returns with the dialog still open and nothing stored.
            FWRule.SrcIP_int[0] = Integer.parseInt(FWRuleDlg.jTextFieldStationIP1.getText().trim());
            FWRule.SrcIP_int[1] = Integer.parseInt(FWRuleDlg.jTextFieldStationIP2.getText().trim());
            FWRule.SrcIP_int[2] = Integer.parseInt(FWRuleDlg.jTextFieldStationIP3.getText().trim());
            FWRule.SrcIP_int[3] = Integer.parseInt(FWRuleDlg.jTextFieldStationIP4.getText().trim());
        } 
        catch (NumberFormatException ex) 
        { 
            OptionDialog.ok("Invalid Source IP");
            return;
        }


        FWRule.SrcSub = FWRuleDlg.jTextFieldStationSub.getText().trim();
        FWRule.SrcIP = FWRule.SrcIP.concat(" / ");
        FWRule.SrcIP = FWRule.SrcIP.concat(FWRule.SrcSub);
        if (FWRule.SrcIP.matches("0.0.0.0 / 0"))
            FWRule.SrcIP = "ANY";

        try
        {
            FWRule.SrcSub_int = Integer.parseInt(FWRule.SrcSub);
        } 
        catch (NumberFormatException ex) 
        { 
            OptionDialog.ok("Invalid Source Subnet");
            return;
        }


        FWRule.DstIP = FWRuleDlg.jTextFieldSecIP1.getText().trim();
        FWRule.DstIP = FWRule.DstIP.concat(".");
        FWRule.DstIP = FWRule.DstIP.concat( FWRuleDlg.jTextFieldSecIP2.getText().trim() );
        FWRule.DstIP = FWRule.DstIP.concat(".");
        FWRule.DstIP = FWRule.DstIP.concat( FWRuleDlg.jTextFieldSecIP3.getText().trim() );
        FWRule.DstIP = FWRule.DstIP.concat(".");
        FWRule.DstIP = FWRule.DstIP.concat( FWRuleDlg.jTextFieldSecIP4.getText()).trim() ;

        try
        {
            FWRule.DstIP_int[0] = Integer.parseInt(FWRuleDlg.jTextFieldSecIP1.getText().trim());
            FWRule.DstIP_int[1] = Integer.parseInt(FWRuleDlg.jTextFieldSecIP2.getText().trim());
            FWRule.DstIP_int[2] = Integer.parseInt(FWRuleDlg.jTextFieldSecIP3.getText().trim());
            FWRule.DstIP_int[3] = Integer.parseInt(FWRuleDlg.jTextFieldSecIP4.getText().trim());
        } 
        
        catch (NumberFormatException ex) 
        { 
            // Unlike the other input errors, a bad destination octet closes the dialog before the
            // message is shown.
            FWRuleDlg.cancel();        
            OptionDialog.ok("Invalid Source IP");
            return;
        }


        FWRule.DstSub = FWRuleDlg.jTextFieldSecSub.getText().trim();
        FWRule.DstIP = FWRule.DstIP.concat(" / ");
        FWRule.DstIP = FWRule.DstIP.concat( FWRule.DstSub );
        if (FWRule.DstIP.matches("0.0.0.0 / 0"))
            FWRule.DstIP = "ANY";

        try
        {
            FWRule.DstSub_int = Integer.parseInt(FWRule.DstSub);
        } 
        catch (NumberFormatException ex) 
        { 
            OptionDialog.ok("Invalid Source Subnet");
            return;
        }


        // Display form of the MAC, the six trimmed fields joined with colons. The bytes sent come
        // from SrcMac_int, parsed below.
        FWRule.SrcMac = FWRuleDlg.jTextFieldMAC1.getText().trim();
        FWRule.SrcMac = FWRule.SrcMac.concat(":");
        FWRule.SrcMac = FWRule.SrcMac + FWRuleDlg.jTextFieldMAC2.getText().trim();
        FWRule.SrcMac = FWRule.SrcMac.concat(":");
        FWRule.SrcMac = FWRule.SrcMac + FWRuleDlg.jTextFieldMAC3.getText().trim();
        FWRule.SrcMac = FWRule.SrcMac.concat(":");
        FWRule.SrcMac = FWRule.SrcMac + FWRuleDlg.jTextFieldMAC4.getText().trim();
        FWRule.SrcMac = FWRule.SrcMac.concat(":");
        FWRule.SrcMac = FWRule.SrcMac + FWRuleDlg.jTextFieldMAC5.getText().trim();
        FWRule.SrcMac = FWRule.SrcMac.concat(":");
        FWRule.SrcMac = FWRule.SrcMac + FWRuleDlg.jTextFieldMAC6.getText().trim();

        // The protocol name chosen in the combo is turned into its protocol number by PROTO_DEFS.
        FWRule.protocol = PROTO_DEFS.GetIntType((String) FWRuleDlg.jComboProtocol.getSelectedItem());
        // Starts from 0 and ORs in one FireWallRule.TCP_STATE_* bit for each ticked checkbox, so
        // no ticks gives 0.
        FWRule.TCP_State = 0;
        if (FWRuleDlg.jCheckBoxStateEstablished.isSelected()) FWRule.TCP_State |= FireWallRule.TCP_STATE_ESTABLISHED;
        if (FWRuleDlg.jCheckBoxStateInvalid.isSelected()) FWRule.TCP_State |= FireWallRule.TCP_STATE_INVALID;
        if (FWRuleDlg.jCheckBoxStateNew.isSelected()) FWRule.TCP_State |= FireWallRule.TCP_STATE_NEW;
        if (FWRuleDlg.jCheckBoxStateRelated.isSelected()) FWRule.TCP_State |= FireWallRule.TCP_STATE_RELATED;

        // Stored as combo indexes. SetFWTxBuffer turns them into SYN bytes and ICMP type values,
        // and ParseFwRule turns those back into indexes.
        FWRule.TCP_Syn = FWRuleDlg.jComboBoxSYN.getSelectedIndex();
        FWRule.ICMP_Type = FWRuleDlg.jComboBoxICMP.getSelectedIndex();

        // Empty or non-numeric text gives 0. A zero rate means SetFWTxBuffer writes no limit
        // block.
        try { FWRule.LimitRate = Integer.parseInt(FWRuleDlg.jTextFieldLimitRate.getText()); }
        catch ( Exception ex ) { FWRule.LimitRate = 0; }

        try { FWRule.LimitBurst= Integer.parseInt(FWRuleDlg.jTextFieldLimitBurst.getText()); }
        catch ( Exception ex ) { FWRule.LimitBurst = 0; }

        try
        {
            // A parse failure only shows a message; the rule is still stored. MAC entries parsed
            // before the failing field keep their values.
            FWRule.SrcMac_int[0] = ParseUtil.HexToInt(FWRuleDlg.jTextFieldMAC1.getText().trim());
            FWRule.SrcMac_int[1] = ParseUtil.HexToInt(FWRuleDlg.jTextFieldMAC2.getText().trim());
            FWRule.SrcMac_int[2] = ParseUtil.HexToInt(FWRuleDlg.jTextFieldMAC3.getText().trim());
            FWRule.SrcMac_int[3] = ParseUtil.HexToInt(FWRuleDlg.jTextFieldMAC4.getText().trim());
            FWRule.SrcMac_int[4] = ParseUtil.HexToInt(FWRuleDlg.jTextFieldMAC5.getText().trim());
            FWRule.SrcMac_int[5] = ParseUtil.HexToInt(FWRuleDlg.jTextFieldMAC6.getText().trim());
        }
        catch (Exception ex) 
        {
            OptionDialog.ok("Invalid MAC");
        }


        // An all-empty or all-zero MAC becomes "ANY", which SetFWTxBuffer skips when deciding
        // whether to write the MAC block.
        if ( (FWRule.SrcMac.matches(":::::")) || (FWRule.SrcMac.matches("0:0:0:0:0:0")) )
         FWRule.SrcMac = "ANY";

        FWRule.SrcPort = FWRuleDlg.jTextFieldSrcPort.getText();
        FWRule.DstPort = FWRuleDlg.jTextFieldSecPort.getText();
        FWRule.Action = (String) FWRuleDlg.jComboBoxFWAction.getSelectedItem();
        
        // A new flowmark beginning with "p2p" in any letter case is refused for MARK rules.
        // UpdateComboIfaces also leaves such names out of the existing-flowmark combo.
        if ( FWRule.Action.matches("MARK") && FWRuleDlg.jTextFieldNewFlowmark.getText().toLowerCase().startsWith("p2p") )
        {
        	OptionDialog.ok("Flowmark beginning with \"P2P\" is invalid");
        	return;
        }
        

        // "----" is the combo's placeholder meaning no flowmark match. SetFWTxBuffer writes the
        // match block only for other non-empty values.
        FWRule.FlowMark = (String) FWRuleDlg.jComboExistedFlowmark.getSelectedItem();
        FWRule.InIface = (String) FWRuleDlg.jComboBoxIface.getSelectedItem();
        FWRule.OutIface = (String) FWRuleDlg.jComboBoxOuIface.getSelectedItem();
        FWRule.NewFlowMark = FWRuleDlg.jTextFieldNewFlowmark.getText();



        FWRule.flag_DstIP = FWRuleDlg.jCheckBoxDstIP.isSelected();
        FWRule.flag_DstPort = FWRuleDlg.jCheckBoxDstPort.isSelected();
        FWRule.flag_ExFlow = FWRuleDlg.jCheckBoxExFlowMark.isSelected();
        FWRule.flag_InIface = FWRuleDlg.jCheckBoxInIface.isSelected();
        FWRule.flag_OutIface = FWRuleDlg.jCheckBoxOutIface.isSelected();
        FWRule.flag_protocol = FWRuleDlg.jCheckBoxProtocol.isSelected();
        FWRule.flag_SrcIP = FWRuleDlg.jCheckBoxSrcIP.isSelected();
        FWRule.flag_SrcMac = FWRuleDlg.jCheckBoxSrcMac.isSelected();
        FWRule.flag_SrcPort = FWRuleDlg.jCheckBoxSrcPort.isSelected();

        FWRule.Comment = FWRuleDlg.jTextFieldComment.getText();

        // The read-only flag follows the comment field: a field that cannot be edited stores 1, an
        // editable one 0.
        if ( FWRuleDlg.jTextFieldComment.isEditable() ) FWRule.Comm_ReadOnly = 0;
        else FWRule.Comm_ReadOnly = 1;

            if ( FWRule.Action.matches("MARK") )
            {

				FWRuleVector.add( FWRule.NewFlowMark );
                FWRuleVector.add( FWRule.SrcIP );
                FWRuleVector.add( FWRule.DstIP );
                FWRuleVector.add( FWRule.InIface );
                FWRuleVector.add( FWRule.OutIface );
                FWRuleVector.add( FWRule.SrcPort );
                FWRuleVector.add( FWRule.DstPort );
                FWRuleVector.add( PROTO_DEFS.GetStringType(FWRule.protocol) );
                FWRuleVector.add( FWRule.Comment );

                // An in-range RowToEdit replaces both the list element and the table row at that
                // index, keeping their order aligned. For example, the add handler's -1 always
                // takes the append branch.
                if ( RowToEdit < NetSets.FlowRulesList.size() && RowToEdit >= 0)
                {
                    NetSets.FlowRulesList.remove ( RowToEdit );
                    NetSets.FlowRulesList.add( RowToEdit, FWRule );

                    FTModel.removeRow(RowToEdit);
                    FTModel.insertRow(RowToEdit, FWRuleVector);
                }
                else
                {
                    NetSets.FlowRulesList.add(FWRule);

                    FTModel.addRow(FWRuleVector);
                }

                FTModel.fireTableDataChanged();
                jTable2.setModel(FTModel);
                jTable2.doLayout();
                jTable2.repaint();
                jScrollPaneFlowTable.repaint();
                FWRuleDlg.cancel();
            }
            else
            {
                // Non-MARK rules go to whichever chain jComboBoxChain shows now. That is normally
                // the chain named in the dialog title, since UpdateComboIfaces reads the same
                // combo.
                ArrayList SelectedChain = GetChain();

                FWRuleVector.add( FWRule.SrcIP );
                FWRuleVector.add( FWRule.DstIP );
                FWRuleVector.add( FWRule.InIface );
                FWRuleVector.add( FWRule.OutIface );
                FWRuleVector.add( FWRule.SrcPort );
                FWRuleVector.add( FWRule.DstPort );
                FWRuleVector.add( PROTO_DEFS.GetStringType(FWRule.protocol) );
				FWRuleVector.add( FWRule.FlowMark );

                FWRuleVector.add(FWRule.Action);
                FWRuleVector.add(FWRule.Comment);
                if ( RowToEdit < SelectedChain.size() && RowToEdit >= 0)
                {
                    SelectedChain.remove ( RowToEdit );
                    SelectedChain.add( RowToEdit, FWRule );
                    FWModel.removeRow(RowToEdit);
                    FWModel.insertRow(RowToEdit, FWRuleVector);
                }
                else
                {
                    SelectedChain.add(FWRule);
                    FWModel.addRow(FWRuleVector);
                }

                FWModel.fireTableDataChanged();
                jTable1.setModel(FWModel);
				
                jTable1.doLayout();
                jTable1.repaint();
                jScrollPaneTCTable.repaint();
                FWRuleDlg.cancel();
            }

    }

    void jButtonCancelNewRl_actionPerformed(ActionEvent e) {
        FWRuleDlg.cancel();
    }

    /**
     * Centres the rule dialog on the parent frame, loads the selected rule from the list
     * SelectedTable names, and shows it modally. Saving goes through jButtonSubmitNewRl with
     * RowToEdit set here.
     */
    void jButtonEditRl_actionPerformed(ActionEvent e) {
        try
        {
            Dimension dlgSize = FWRuleDlg.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            // For example, a 1000×800 frame at (100, 50) with a 400×300 dialog places the dialog
            // at ((1000−400)/2+100, (800−300)/2+50) = (400, 300).
            FWRuleDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);

                FireWallRule FW = null;

                if ( SelectedTable == 2 )
                {
                    // The selected row index doubles as the index into FlowRulesList, relying on
                    // the table being filled in list order.
                    RowToEdit = jTable2.getSelectedRow();
                    if ( RowToEdit < 0 )
                    {
                        OptionDialog.ok("No Flowmark selected");
                        return;
                    }

                    FW = (FireWallRule)
                    ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FlowRulesList.get(RowToEdit);
                }
                else
                {
                    RowToEdit = jTable1.getSelectedRow();
                    if ( RowToEdit < 0 )
                    {
                        OptionDialog.ok("No rule selected");
                        return;
                    }
                    ArrayList SelectedChain = GetChain();

                    FW = (FireWallRule) SelectedChain.get(RowToEdit);
                }

                if ( FW!= null )
                {
                  // The dialog's interface and flowmark combos are refilled before restoreFields
                  // loads the rule, so they already hold the current device's entries.
                  UpdateComboIfaces();
                  FWRuleDlg.UpdateDictionary();
                  FWRuleDlg.restoreFields (FW);
                  FWRuleDlg.setModal(true);
                  FWRuleDlg.pack();
                  FWRuleDlg.show();
                }

        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Starts the download sequence INPUT → FORWARD → OUTPUT → flowmarks. Each updater parses one
     * reply into its list and then requests the next.
     */
    void jButtonUpdate_actionPerformed(ActionEvent e) {
    try
    {

        SetPhysIfaces();
            NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;

            RoutingSNMPFuncs RoutSnmpF = new RoutingSNMPFuncs();
      // Both tables and all four lists are emptied first because ParseFwRule only appends; without
      // this a second refresh would duplicate every rule.
      int RowsToRemove = FWModel.getRowCount();

      for ( int i=0; i<RowsToRemove ; i++ )
            {
                FWModel.removeRow(0);
            }
      FWModel.fireTableDataChanged();                     

	  RowsToRemove = FTModel.getRowCount();

      for ( int i=0; i<RowsToRemove ; i++ )
            {
            	FTModel.removeRow(0);
            }
      FTModel.fireTableDataChanged();


         int InSize = NetSets.InputChain.size();
            for ( int i=0; i<InSize; i++ )
            {
                 NetSets.InputChain.remove(0);
            }
         int FwdSize = NetSets.ForwardChain.size();
            for ( int i=0; i<FwdSize; i++ )
            {
                 NetSets.ForwardChain.remove(0);
            }
         int OutSize = NetSets.OutPutChain.size();
            for ( int i=0; i<OutSize; i++ )
            {
                 NetSets.OutPutChain.remove(0);
            }
		 int FLSize = NetSets.FlowRulesList.size();
            for ( int i=0; i<FLSize; i++ )
            {
                 NetSets.FlowRulesList.remove(0);
            }

        SelectedTable = 1;

        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    // ParseFwRule catches its own exceptions, so a damaged reply does not reach
                    // this catch and GetFWQueue still runs.
                    ParseFwRule(0);
                }
                catch ( Exception Exc )
                {
                    AP_TabbedPane.UpdateStatusBar("Firewall Rules retrieval failed", false);
                    return;
                }
                GetFWQueue();
             }
        };

        ICP_Header Head = new ICP_Header();
            // Retrieval requests carry no payload; only the command ID in the header differs
            // between the four steps.
            Head.cmdID = ICP_IDs.GetFirewall_Input;
                if ( NetSets.CommProt.CommitCommand(null, Head) == null ) //Error
                return;
        clicked = false;
        AP_TabbedPane.UpdateStatusBar("Retrieving Firewall Rules", true);
    }
    catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Second download step: after the FORWARD reply is parsed, it requests the OUTPUT chain
     * through GetOutQueue.
     */
    public void GetFWQueue()
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ParseFwRule(1);
                }
                catch (Exception Exc )
                {
                    AP_TabbedPane.UpdateStatusBar("Firewall Rules retrieval failed", false);
                    return;
                }
                GetOutQueue();
            }
        };

        ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetFirewall_Fwd;
                if ( NetSets.CommProt.CommitCommand(null, Head) == null ) //Error
                return;
    }

    /**
     * Last download step: parses the flowmark reply, posts the success text and rebuilds both
     * tables with repaintTable.
     */
    public void GetFlowMarks()
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ParseFwRule(3);
                    AP_TabbedPane.UpdateStatusBar("Firewall Rules retrieved succesfully", false);
                }
                catch ( Exception Exc )
                {
                    AP_TabbedPane.UpdateStatusBar("Firewall Rules retrieval failed", false);
                    return;
                }
                repaintTable();
             }
        };
        
        ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetFirewall_FlowMarks;
                if ( NetSets.CommProt.CommitCommand(null, Head) == null ) //Error
                return;
    }
    
    /**
     * Third download step: parses the OUTPUT reply into OutPutChain, then requests flowmarks
     * through GetFlowMarks.
     */
    public void GetOutQueue()
    {
        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

        NetSets.CommProt.updater = new SwingUpdater()
        {
             public void update()
             {
                try
                {
                    ParseFwRule(2);
                }
                catch ( Exception Exc )
                {
                    AP_TabbedPane.UpdateStatusBar("Firewall Rules retrieval failed", false);
                    return;
                }

                GetFlowMarks();
             }
        };

        ICP_Header Head = new ICP_Header();
            Head.cmdID = ICP_IDs.GetFirewall_Out;
                if ( NetSets.CommProt.CommitCommand(null, Head) == null ) //Error
                return;
    }

    /**
     * Swaps the selected entry with the one above it. For example, [A,B,C] with row 2 selected: B
     * is taken from index 1, removed to give [A,C], and reinserted at 2 to give [A,C,B]. The
     * tables are then rebuilt and the selection follows the moved entry to row 1.
     */
    void jButtonMoveUp_actionPerformed(ActionEvent e) {

        try {

            if ( SelectedTable == 2 )
            {
                int SelectedRow = jTable2.getSelectedRow();
                // Row 0 cannot move up, and -1 means nothing is selected; both show a message.
                if ( SelectedRow <=0 ) 
                {
                    OptionDialog.ok("Select a valid entry");
                    return;
                }

                ArrayList FT_Rules = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FlowRulesList;
                FireWallRule CurrentEntry = (FireWallRule) FT_Rules.get(SelectedRow - 1);
                FT_Rules.remove(SelectedRow - 1);
                FT_Rules.add(SelectedRow, CurrentEntry );

                // repaintTable rebuilds both tables from the lists and resets SelectedTable to 1,
                // so the selection is set again afterwards.
                repaintTable();
                jTable2.setRowSelectionInterval( SelectedRow - 1 , SelectedRow - 1 );
            }
            else
            {
                int SelectedRow = jTable1.getSelectedRow();
                if ( SelectedRow > 0 ) 
                {
                ArrayList FW_Rules = GetChain();

                FireWallRule CurrentEntry = (FireWallRule) FW_Rules.get(SelectedRow-1);
                FW_Rules.remove(SelectedRow -1 );
                FW_Rules.add(SelectedRow, CurrentEntry );

                repaintTable();
                jTable1.setRowSelectionInterval( SelectedRow - 1 , SelectedRow - 1 );

                }
                else 
                {
                    OptionDialog.ok("Select a valid entry");
                }
            }
        }        
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Swaps the selected entry with the one below it. For example, [A,B,C] with row 0 selected: B
     * is taken from index 1, removed to give [A,C], and inserted at 0 to give [B,A,C]. The
     * selection moves to row 1. The last row and no selection show a message.
     */
    void jButtonMoveDown_actionPerformed(ActionEvent e) {

        try {

            if ( SelectedTable == 2 )
            {
                int SelectedRow = jTable2.getSelectedRow();
                if ( SelectedRow >= 0 && SelectedRow < jTable2.getRowCount()-1 ) 
                {
                    ArrayList FT_Rules = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FlowRulesList;
                    FireWallRule CurrentEntry = (FireWallRule) FT_Rules.get(SelectedRow + 1);
                    FT_Rules.remove(SelectedRow + 1);
                    FT_Rules.add(SelectedRow, CurrentEntry );

                    repaintTable();
                    jTable2.setRowSelectionInterval( SelectedRow + 1 , SelectedRow + 1 );
                }
                else 
                {
                    OptionDialog.ok("Select a valid entry");
                }
            }
            else
            {
                int SelectedRow = jTable1.getSelectedRow();
                if ( SelectedRow >= 0 && SelectedRow < jTable1.getRowCount()-1 ) 
                {
                    ArrayList FW_Rules = GetChain();

                    FireWallRule CurrentEntry = (FireWallRule) FW_Rules.get(SelectedRow + 1);
                    FW_Rules.remove(SelectedRow + 1);
                    FW_Rules.add(SelectedRow, CurrentEntry );

                    repaintTable();
                    jTable1.setRowSelectionInterval( SelectedRow + 1 , SelectedRow + 1 );
                }
                else 
                {
                    OptionDialog.ok("Select a valid entry");
                }
            }
        }        
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Opens the rule dialog, centred like the edit dialog, with cleared fields and combos refilled
     * for the current device and chain.
     */
    void jButtonAddNewFWRule_actionPerformed(ActionEvent e) {
        try
        {
            Dimension dlgSize = FWRuleDlg.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            FWRuleDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            // -1 is out of range for every list, so jButtonSubmitNewRl appends the new rule
            // instead of replacing one.
            RowToEdit = -1;
            // UpdateComboIfaces, called before show, replaces this title with one naming the
            // current chain.
            FWRuleDlg.setTitle("Add FireWall Rule");
            FWRuleDlg.resetFields();
            FWRuleDlg.setModal(true);
            FWRuleDlg.pack();
            UpdateComboIfaces();
            FWRuleDlg.UpdateDictionary();
            FWRuleDlg.show();

        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * Refills the rule dialog's interface and flowmark combos from the device, also rebuilding
     * PhysIfaces. It records the chain chosen in jComboBoxChain as the dialog's SelectedChain and
     * enables the interface controls that chain allows.
     */
    void UpdateComboIfaces()
    {
        NetSettings NetSets = new NetSettings();
        NetDevice NetDev = new NetDevice();
        try
        {

            NetDev = ( (NetDevice)BelveVia_MainFrame.DevVector.get(localdevID));
            NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

            FWRuleDlg.jComboBoxIface.removeAllItems();
            FWRuleDlg.jComboBoxOuIface.removeAllItems();
            FWRuleDlg.jComboBoxIface.addItem("ANY");
            FWRuleDlg.jComboBoxOuIface.addItem("ANY");

      int PhysIfSize = PhysIfaces.size();
      for ( int i=0; i<PhysIfSize; i++ ) PhysIfaces.remove(0); //reset the list

            FWRuleDlg.jComboExistedFlowmark.removeAllItems();
            FWRuleDlg.jComboExistedFlowmark.addItem("----");

            for ( int i = 0; i<NetSets.FlowRulesList.size(); i++ )
            {
            	// Existing flowmarks are listed after the "----" placeholder, leaving out names
            	// that begin with "p2p" in any letter case.
            	if ( !((FireWallRule)NetSets.FlowRulesList.get(i) ).NewFlowMark.toLowerCase().startsWith("p2p") )
            		FWRuleDlg.jComboExistedFlowmark.addItem( ((FireWallRule)NetSets.FlowRulesList.get(i) ).NewFlowMark );
            }

            for (int i=0; i<NetSets.Ifaces.size(); i++)
            {
                  String IfaceName = ((NetIface)NetSets.Ifaces.get(i)).IfaceName;
                  if ( !IfaceName.startsWith("lo") )
                      {
                          PhysIfaces.add(IfaceName);
                          FWRuleDlg.jComboBoxIface.addItem(IfaceName);
                          FWRuleDlg.jComboBoxOuIface.addItem(IfaceName);
                      }
                  // Slave interfaces are added for every interface, including those whose own name
                  // starts with "lo", and without a prefix check of their own.
                  for (int j=0; j<  ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++  )
                  {
                     IfaceName = ((NetIface)(((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces).get(j)).IfaceName;
                     FWRuleDlg.jComboBoxIface.addItem(IfaceName);
                     FWRuleDlg.jComboBoxOuIface.addItem(IfaceName);
                     PhysIfaces.add(IfaceName);
                  }
            }

        FWRuleDlg.setTitle("FireWall Rule Configuration for " + jComboBoxChain.getSelectedItem() + " chain.");
        FWRuleDlg.SelectedChain = (String) jComboBoxChain.getSelectedItem();

        // INPUT allows only an in-interface, OUTPUT only an out-interface, and FORWARD both.
        if (FWRuleDlg.SelectedChain.matches("INPUT"))
        {
             FWRuleDlg.jComboBoxIface.setEnabled(true);
             FWRuleDlg.jCheckBoxInIface.setEnabled(true);
             FWRuleDlg.jComboBoxOuIface.setEnabled(false);
             FWRuleDlg.jCheckBoxOutIface.setEnabled(false);
        }
        else if (FWRuleDlg.SelectedChain.matches("OUTPUT"))
        {
             FWRuleDlg.jComboBoxIface.setEnabled(false);
             FWRuleDlg.jCheckBoxInIface.setEnabled(false);
             FWRuleDlg.jComboBoxOuIface.setEnabled(true);
             FWRuleDlg.jCheckBoxOutIface.setEnabled(true);
        }
        else if (FWRuleDlg.SelectedChain.matches("FORWARD"))
        {
             FWRuleDlg.jComboBoxIface.setEnabled(true);
             FWRuleDlg.jCheckBoxInIface.setEnabled(true);
             FWRuleDlg.jComboBoxOuIface.setEnabled(true);
             FWRuleDlg.jCheckBoxOutIface.setEnabled(true);
        }
        else
        {
             // An unknown chain name leaves SelectedChain empty. With the three combo items from
             // initComponents this branch is not reached.
             FWRuleDlg.SelectedChain = "";
        }

        }
        catch (Exception ex) { WlessLogger.LogAndMail(ex); }
    }

    /**
     * On a chain change, rebuilds the tables for the new chain and shows that chain's stored
     * policy in the policy combo.
     */
    void jComboBoxChain_actionPerformed(ActionEvent e) {
        repaintTable();
        NetSettings NetSets = new NetSettings();
        
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        if ( ((String)jComboBoxChain.getSelectedItem()).matches("INPUT") )
            jComboPolicy.setSelectedItem(NetSets.InputPolicy);
        else if( ((String)jComboBoxChain.getSelectedItem()).matches("OUTPUT") )
            jComboPolicy.setSelectedItem(NetSets.OutputPolicy);
        else if( ((String)jComboBoxChain.getSelectedItem()).matches("FORWARD") )
            jComboPolicy.setSelectedItem(NetSets.ForwardPolicy);

    }

    /**
     * Empties both table models only. The rule lists in NetSettings are left untouched, so
     * repaintTable or a refresh refills the tables.
     */
    public void ResetFWPanel()
    {
        int RowsToRemove1 = FWModel.getRowCount();

        for (int i=0; i<RowsToRemove1 ; i++) FWModel.removeRow(0);
        FWModel.fireTableDataChanged();
	          
	    int RowsToRemove = FTModel.getRowCount();

        for ( int i=0; i<RowsToRemove ; i++ )
            {
           	    FTModel.removeRow(0);
            }
        FTModel.fireTableDataChanged();
    }
 
    /**
     * Stores the shown policy into the NetSettings field of the chain chosen in jComboBoxChain.
     * SetFWTxBuffer reads that field for the policy bytes of the next upload.
     */
    void jComboPolicy_actionPerformed(ActionEvent e) {
        NetSettings NetSets = new NetSettings();
        NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        String SelChain = (String)jComboBoxChain.getSelectedItem();
        if ( SelChain.matches("INPUT") )
            NetSets.InputPolicy = (String)jComboPolicy.getSelectedItem();
        else if ( SelChain.matches("FORWARD") )
            NetSets.ForwardPolicy = (String)jComboPolicy.getSelectedItem();
        else if ( SelChain.matches("OUTPUT") )
            NetSets.OutputPolicy = (String)jComboPolicy.getSelectedItem();
    }

    public String toString()
    {
        return "FIREWALL";
    }
    
    /**
     * Decodes the last received ICP reply into the list chosen by Chain (0 INPUT, 1 FORWARD, 2
     * OUTPUT, 3 flowmarks), appending one FireWallRule per record in the layout SetFWTxBuffer
     * writes. All exceptions are handled inside, so callers never see a parse failure.
     */
    public void ParseFwRule(int Chain)
    {
    try
    {
        int BufIndex=0;

        NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
        SNMP_Settings SNMPSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).snmpSettings;     
        RoutingSNMPFuncs RoutSNMPF = new RoutingSNMPFuncs();

            // Received data starts after the first 10 bytes of ICP.RxBuffer. Both copies are sized
            // ICP.BytesRec but only BytesRec − 10 entries are filled, so the last ten positions
            // stay zero.
            char [] BufferCopyChar = new char[ICP.BytesRec];
            byte [] BufferCopyByte = new byte[ICP.BytesRec];
            
            try
            {

                for (int i=0; i<ICP.BytesRec - 10; i++)
                {
                BufferCopyChar[i]= (char) (ICP.RxBuffer[10+i] & 0xff);
                BufferCopyByte[i]= ICP.RxBuffer[10+i];
                }
            }
            catch (Exception ex) { return; }

            try
            {
            String Policy = new String();

            int PolicyIndex=0;
            // The policy is the text before the first zero byte, read from at most 16 bytes.
            for (int i=0; i<16 && BufferCopyByte[i] != 0; i++) PolicyIndex++;

            Policy = Policy.copyValueOf(BufferCopyChar, 0, PolicyIndex);

            // Chain 3, the flowmark list, has no policy, so nothing is stored for it.
            switch ( Chain )
            {
                case 0: NetSets.InputPolicy=Policy; break;
                case 1: NetSets.ForwardPolicy=Policy; break;
                case 2: NetSets.OutputPolicy=Policy; break;
            }

                BufIndex+=32;   //to skip the policy field

            // The loop has no exit test. It ends when reading past the copied data throws, which
            // the catch at the end of this block treats as the normal end.
            while ( true )
            {
                FireWallRule FWR = new FireWallRule();

                Integer temp = new Integer(0);

                // Any non-zero value marks the rule read-only. The inner tag loop below stops on a
                // zero byte without consuming it, so that byte is read here as the next rule's
                // flag.
                int ReadFlag = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                if ( ReadFlag != 0 )
                {
                 FWR.ReadOnly = true;
                }

                for (int j=0; j<4; j++) { FWR.SrcIP_int[j] = (int) ( BufferCopyByte[BufIndex++] & 0x00ff); FWR.SrcIP += Integer.toString(FWR.SrcIP_int[j]); if (j!=3) FWR.SrcIP+="."; }
                for (int j=0; j<4; j++) { FWR.DstIP_int[j] = (int) (BufferCopyByte[BufIndex++] & 0x00ff); FWR.DstIP += Integer.toString(FWR.DstIP_int[j]); if (j!=3) FWR.DstIP+="."; }

                FWR.SrcSub_int = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                FWR.SrcIP += " / ";
                FWR.SrcIP += Integer.toString(FWR.SrcSub_int);
                if (FWR.SrcIP.matches("0.0.0.0 / 0"))
                    FWR.SrcIP = "ANY";


                BufIndex+=3;

                FWR.DstSub_int = (int) (BufferCopyByte[BufIndex++] & 0x00ff);

                FWR.DstIP += " / ";
                FWR.DstIP += Integer.toString(FWR.DstSub_int);
                if (FWR.DstIP.matches("0.0.0.0 / 0"))
                    FWR.DstIP = "ANY";

                BufIndex+=3;

                int IfaceIndex=0;

                // Interface names are read up to the first zero within their 16-byte fields. An
                // empty name becomes "ANY", mirroring how SetFWTxBuffer leaves "ANY" as zeros.
                for (int i=BufIndex; i<BufIndex + 16 && BufferCopyByte[i] != 0; i++)
                    IfaceIndex++;

                FWR.InIface = FWR.InIface.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);
                if ( FWR.InIface.matches("") ) FWR.InIface = "ANY";

                BufIndex+=16;

                IfaceIndex=0;

                for (int i=BufIndex; i<BufIndex + 16 && BufferCopyByte[i] != 0; i++)
                    IfaceIndex++;

                FWR.OutIface = FWR.OutIface.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);
                if ( FWR.OutIface.matches("") ) FWR.OutIface = "ANY";

                BufIndex+=16;   //Input Mac

                BufIndex+=16;   //Output Mac

                BufIndex+=16;   //VENDOR string

                // Record offset 97. The two following bytes are skipped, and the inversion flags
                // are read from offset 100.
                FWR.protocol = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                
                BufIndex++;     //Proto_len;

                BufIndex++;
                
                if (( ( BufferCopyByte[BufIndex] & 0x00ff ) & FireWallRule.IPT_INV_DSTIP) != 0 )
                    FWR.flag_DstIP = true; else FWR.flag_DstIP = false;
                if (( ( BufferCopyByte[BufIndex] & 0x00ff ) & FireWallRule.IPT_INV_PROTO ) != 0 )
                    FWR.flag_protocol = true; else FWR.flag_protocol = false;
                if (( ( BufferCopyByte[BufIndex] & 0x00ff ) & FireWallRule.IPT_INV_SRCIP ) != 0 )
                    FWR.flag_SrcIP = true; else FWR.flag_SrcIP = false;
                if (( ( BufferCopyByte[BufIndex] & 0x00ff ) & FireWallRule.IPT_INV_VIA_IN ) != 0 )
                    FWR.flag_InIface = true; else FWR.flag_InIface = false;
                if (( ( BufferCopyByte[BufIndex] & 0x00ff ) & FireWallRule.IPT_INV_VIA_OUT ) != 0 )
                    FWR.flag_OutIface = true; else FWR.flag_OutIface = false;

                BufIndex++;

                BufIndex+=12;   // offs, xoff, xVis, invflag
                
                BufIndex+=8;
                BufIndex+=8;
                
                // Offset 129, after the fixed skips; the comment is read from 130 and the target
                // name from 149.
                FWR.Comm_ReadOnly = (int) ( BufferCopyByte[BufIndex++] & 0x00ff ); //comm_readonly
                
                IfaceIndex=0;
                for (int i=BufIndex; i<BufIndex + 19 && BufferCopyByte[i] != 0; i++)
                    IfaceIndex++;

                FWR.Comment = FWR.Comment.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);

                BufIndex+=19;

                IfaceIndex=0;
                for (int i=BufIndex; i<BufIndex + 30 && BufferCopyByte[i] != 0; i++)
                    IfaceIndex++;

                FWR.Action = FWR.Action.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);

                BufIndex+=30;


                // Optional match blocks follow, each introduced by a tag byte; a zero byte ends the rule
                while ( true )
                {
                // The tag byte is checked without advancing, so a zero stays in place to become
                // the next rule's read-only flag.
                temp = (int) (BufferCopyByte[BufIndex] & 0x00ff);
                if ( temp == 0 ) break;
                int AdditionalData = (int) ( BufferCopyByte[BufIndex++] & 0x00ff );

                switch ( AdditionalData )
                {

                // Source-MAC block, the same 11 bytes after the tag as SetFWTxBuffer writes. The
                // text form comes from ParseUtil.IntToFormHex with ':' between the bytes.
                case 44:    // ',' source MAC
                    for(int i=0; i<6; i++) FWR.SrcMac_int[i] = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    FWR.SrcMac = ParseUtil.IntToFormHex( FWR.SrcMac_int ,":");                    

                    BufIndex+=2;

                    if ((BufferCopyByte[BufIndex++] & 0x00ff) == 0x01)
                        FWR.flag_SrcMac = true;
                    else
                        FWR.flag_SrcMac = false;

                    BufIndex+=3;
                    
                    break;
                    
                // Reads one byte after the tag. The counting loops do not move BufIndex, so this
                // block consumes exactly one byte beyond its tag.
                case 47:    //User Limit Match
                    temp = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    if ( temp == 0x01 )
                    {
                        int DummyCnt = (int) (BufferCopyByte[BufIndex] & 0x00ff);
                        for ( ; DummyCnt>0; DummyCnt-- ) {}
                    }
                    else if ( (BufferCopyByte[BufIndex] & 0x00ff) == 0 )
                    {
                        int DummyCnt = (int) (BufferCopyByte[BufIndex] & 0x00ff);
                        for ( ; DummyCnt>0; DummyCnt-- ) {}
                    }
                    break;
                    
                // Rate and burst are rebuilt from four bytes each, low byte first, so 2C 01 00 00
                // gives 300.
                case 43:    // '+' limit rate & burst

                    FWR.LimitRate = BufferCopyByte[BufIndex++] & 0x00ff;
                    FWR.LimitRate += (BufferCopyByte[BufIndex++] & 0x00ff) * 256;
                    FWR.LimitRate += (BufferCopyByte[BufIndex++] & 0x00ff) * 256 * 256;
                    FWR.LimitRate += (BufferCopyByte[BufIndex++] & 0x00ff) * 256 * 256 * 256;

                    FWR.LimitBurst = BufferCopyByte[BufIndex++] & 0x00ff;
                    FWR.LimitBurst += (BufferCopyByte[BufIndex++] & 0x00ff) * 256;
                    FWR.LimitBurst += (BufferCopyByte[BufIndex++] & 0x00ff) * 256 * 256;
                    FWR.LimitBurst += (BufferCopyByte[BufIndex++] & 0x00ff) * 256 * 256 * 256;

                    // The stored rate becomes 10000 divided by the received value: 100 gives 100
                    // and 400 gives 25. A received 0 throws ArithmeticException, which ends
                    // parsing through the catch below.
                    FWR.LimitRate = 10000 / FWR.LimitRate;
                    break;

                // MARK target block: ExFlow flag after 8 skipped bytes, then up to 24 characters
                // of the new flowmark name before the first zero.
                case 5:     // MARK target, new flowmark
                    
                    BufIndex+=8;    //mark & mask;

                    if ((BufferCopyByte[BufIndex++] & 0x00ff) == 0x01)
                        FWR.flag_ExFlow = true;
                    else
                        FWR.flag_ExFlow = false;

                    BufIndex+=3; //padding
  
                    int length=0;
                    for (int i=BufIndex; i<BufIndex + 24 && BufferCopyByte[i] != 0; i++)
                        length++;

                    FWR.NewFlowMark = FWR.NewFlowMark.copyValueOf(BufferCopyChar, BufIndex, length);

                    BufIndex += 24;
                    break;

                // Existing-flowmark match block with the same layout as case 5. Here the ExFlow
                // flag is only ever set true, never cleared.
                case 45:    // '-' existing flowmark match
                    
                    BufIndex+=8;    //mark & mask;

                    if ((BufferCopyByte[BufIndex++] & 0x00ff) == 0x01)
                        FWR.flag_ExFlow = true;

                    BufIndex+=3; //padding

                    length=0;
                    for (int i=BufIndex; i<BufIndex + 24 && BufferCopyByte[i] != 0; i++)
                        length++;

                    FWR.FlowMark = FWR.FlowMark.copyValueOf(BufferCopyChar, BufIndex, length);

                    BufIndex += 24;

                break;
                
                // Turns the received type back into the dialog's combo index: 255 → 0, 8 → 1, 0 →
                // 2. Any other value also becomes 0.
                case 42:    // '*' ICMP
                    int Type = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    if ( Type == 255 )
                        FWR.ICMP_Type = 0;
                        else 
                        if ( Type == 8 )
                                FWR.ICMP_Type = 1;
                        else 
                            if ( Type == 0 ) 
                                FWR.ICMP_Type = 2;
                            else FWR.ICMP_Type = 0;

                    BufIndex+=3;
                break;


                // Only the first copy of each port is read, low byte first; the repeated range end
                // is skipped.
                case 51:    // '3' TCP/UDP ports

                    int SrcPort = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    SrcPort += (int) (BufferCopyByte[BufIndex++] & 0x00ff ) * 256;
                    FWR.SrcPort = Integer.toString(SrcPort);

                    BufIndex+=2;    //min src

                    int DstPort = (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    DstPort += (int) (BufferCopyByte[BufIndex++] & 0x00ff ) * 256;
                    FWR.DstPort = Integer.toString(DstPort);

                    BufIndex+=2;    //min dst

                    int [] SYN_Flags = new int[4];
                    for ( int i=0; i<4; i++ )
                        SYN_Flags[i] =  (int) (BufferCopyByte[BufIndex++] & 0x00ff);
                    // Port inversion comes from bits 1 and 2 of the last of the four trailing
                    // bytes, as SetFWTxBuffer sets them.
                    if ( ( SYN_Flags[3] & 1 ) == 1 )
                    FWR.flag_SrcPort = true;
                    if ( ( SYN_Flags[3] & 2 ) == 2 )
                    FWR.flag_DstPort = true;

                    // The SYN combo index is recovered by testing particular byte values, which
                    // must stay consistent with FireWallRule's TCP_SYN_* arrays used when sending.
                    // No match gives 0.
                    if ( ( SYN_Flags[3] & 4) == 4 && ( SYN_Flags[0] & 4 ) == 4 )
                    FWR.TCP_Syn = 2;
                    else
                    if ( SYN_Flags[1] == 22 && SYN_Flags[2] == 2 )
                    FWR.TCP_Syn = 1;
                    else FWR.TCP_Syn = 0;

                break;

                // State block: one TCP_State byte, then three skipped bytes.
                case 53:    // '5' state
                FWR.TCP_State = (int) (BufferCopyByte[BufIndex++] & 0x00ff );
                BufIndex+=3;
                break;

                // An unknown tag consumes only its own byte, so any data belonging to it would be
                // read as further tags.
                default:
                break;
                }
                }

                // The rule is stored only after its optional blocks end on a zero tag byte. A
                // record cut short by the end of the data throws first and is never added.
                switch ( Chain )
                {
                case 0: NetSets.InputChain.add(FWR); break;
                case 1: NetSets.ForwardChain.add(FWR); break;
                case 2: NetSets.OutPutChain.add(FWR); break;
                case 3: NetSets.FlowRulesList.add(FWR); break;//this is for Flowmarks
                }

            }   //while
        }

        catch (Exception ex)
        {
          // Running off the end of the copied data is the normal way parsing ends and returns
          // silently. Any other exception is printed, and the rule being read is discarded.
          if (BufIndex >= BufferCopyByte.length) return;
          ex.printStackTrace();
        }


    }
    catch (Exception e)
    {
      	return;
    }
    }

    

    /**
     * Listener on the static FWExternalUpdate button, one per panel, that forwards each action to
     * that panel's jUpdateFW.
     */
    class FWExt_Update_actionAdapter implements ActionListener
    {
        FireWallPanel adaptee;

        FWExt_Update_actionAdapter(FireWallPanel adaptee)
        {
          this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e) {

            // Compares the event time with the previous one stored in the static field. Every
            // panel's adapter reads and overwrites the same previousMess.
            if ( previousMess != e.getWhen() ) doubleEvent = false;
                else doubleEvent = true;
            previousMess = e.getWhen();

            if ( doubleEvent == true ) {doubleEvent = false; }
          // jUpdateFW runs for every event, whatever the timestamp comparison above decided.
          adaptee.jUpdateFW(e);
        }
      }

}
