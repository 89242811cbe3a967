/*
 * Edits the RIP dynamic-routing settings of the device at AP_TabbedPane.localdevID and shows its
 * routing table. Update methods copy the device's NetSettings model into the widgets: RIP_Global
 * holds the device-wide values and each NetIface's RIP_Iface holds per-interface values. Save
 * methods copy the widgets back. Refresh sends GetDynRoute; its reply resets and reloads the model
 * and form, then GetRIP_Table is requested and its binary reply fills the table. Submit saves the
 * form, builds an XML document in DataBuffer from three builders called in a fixed order, and
 * sends it with SetDynRoute.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Implements TreeSelectionListener so the interface tree reports selection changes to
 * valueChanged, which swaps the per-interface form from one interface to another.
 */
public class DynRoutingPanel extends JPanel implements TreeSelectionListener {
    /**
     * Interface whose RIP settings the per-interface widgets currently show; null until the first
     * tree selection. Form edits are written into it only when another interface is selected or
     * when BuildDynRoute runs.
     */
    NetIface CurrentRIPIface=null;
    /**
     * Accumulates the outgoing XML text. XML_PreIfaces replaces it and the other two builders
     * append to it, so it holds a whole document only after XML_RIP has run all three in order.
     */
    String DataBuffer=new String();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelMain = new JPanel();
    /**
     * Root of the interface tree. UpdateTreeEntries clears and refills its children, and
     * valueChanged treats a childless root as nothing to select.
     */
    DefaultMutableTreeNode root=new DefaultMutableTreeNode("InterFaces");
    DefaultTreeModel dtm=new DefaultTreeModel(root);
    JTree IfacesTree = new JTree(dtm);
    JPanel jPanelTreeContainer = new JPanel();
    BorderLayout borderLayout11 = new BorderLayout();
    JScrollPane jScrollPaneTree = new JScrollPane();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanelTabbedRIP = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelRIPBasics = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JLabel jLabelMetric1 = new JLabel();
    JLabel jLabelMetric2 = new JLabel();
    JLabel jLabelMetric3 = new JLabel();

    /**
     * Table model for the Routing Table tab; UpdateRouteEntries empties it and adds one six-value
     * row per entry of the chosen table.
     */
    RoutingTableModel RT=new RoutingTableModel();
    JTable jTable1 = new JTable(RT);

    int min=1;
    int max=15;
    int step=1;
    int initValue=1;
    SpinnerModel model = new SpinnerNumberModel(initValue, min, max, step);


    JComboBox jComboBoxConnect = new JComboBox();
    JComboBox jComboBoxSendV = new JComboBox();
    JComboBox jComboBoxReceiveV = new JComboBox();
    JTabbedPane jTabbedPane2 = new JTabbedPane();
    JPanel jPanelProtocol = new JPanel();
    JPanel jPanelRedistribute = new JPanel();
    JLabel jLabelMetric4 = new JLabel();
    /**
     * The three timer spinners accept 5 to 999 in steps of 1; 5 is also the value UpdateRIP_Global
     * falls back to when a stored timer is not a number.
     */
    JSpinner jSpinnerUpdate = new JSpinner(new SpinnerNumberModel(5,5,999,1));
    JLabel jLabelMetric5 = new JLabel();
    JSpinner jSpinnerTimeout = new JSpinner(new SpinnerNumberModel(5,5,999,1));
    JSpinner jSpinnerGarbager = new JSpinner(new SpinnerNumberModel(5,5,999,1));
    JLabel jLabelMetric6 = new JLabel();
    JCheckBox jCheckBoxStatic = new JCheckBox();
    JCheckBox jCheckBoxOSPF = new JCheckBox();
    JCheckBox jCheckBoxBGP = new JCheckBox();

    /**
     * Hop spinners for redistribution accept 1 to 15; 1 is the value shown when a redistribution
     * is off or its stored metric does not parse.
     */
    JSpinner jSpinnerStaticHops = new JSpinner(new SpinnerNumberModel(1,1,15,1));
    JLabel jLabel1 = new JLabel();
    JSpinner jSpinnerOSPFHops = new JSpinner(new SpinnerNumberModel(1,1,15,1));
    JSpinner jSpinnerBGPHops = new JSpinner(new SpinnerNumberModel(1,1,15,1));

    JComboBox jComboBoxAuthType = new JComboBox();
    JLabel jLabelMetric8 = new JLabel();
    JLabel jLabelMetric9 = new JLabel();
    JTextField jTextFieldpasswd = new JTextField();
    JLabel jLabelMetric10 = new JLabel();
    JComboBox jComboBoxState = new JComboBox();
    JCheckBox jCheckBoxDefault = new JCheckBox();
    JLabel jLabel4 = new JLabel();
    JSpinner jSpinnerDefaultHops = new JSpinner(new SpinnerNumberModel(1,1,15,1));
    JLabel jLabel5 = new JLabel();
    JCheckBox jCheckBoxConnected = new JCheckBox();
    JSpinner jSpinnerConnectedHops = new JSpinner(new SpinnerNumberModel(1,1,15,1));
    JCheckBox jCheckBoxEnableRIP = new JCheckBox();
    JCheckBox jCheckBoxSplitHorizon = new JCheckBox();
    JCheckBox jCheckBoxPoison = new JCheckBox();
    JPanel jPanelNeighs = new JPanel();
    TitledBorder titledBorder3;
    JScrollPane jScrollPaneNeghs = new JScrollPane();
    TitledBorder titledBorder4;
    JList jListNeighs = new JList();
    JLabel jLabel2 = new JLabel();
    JTextField jTextFieldNeighIP = new JTextField();
    JButton jButtonInsert = new JButton();
    JButton jButtonRemove = new JButton();
    JLabel jLabelDect = new JLabel();

    JPanel jPanelSelections = new JPanel();
    JButton jButtonSubmitDynRouting = new JButton();

    JButton jButtonSubmitRefresh = new JButton();
    JPanel jPanel3 = new JPanel();
    JPanel jPanelRoutingTable = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();

    JScrollPane jScrollPane1 = new JScrollPane(jTable1);


    public String toString(){
        return "ROUTE";
    }

    public DynRoutingPanel() {

        // Any exception while building the widgets is only printed, so the panel can come up
        // partly built instead of failing construction.
        try{
            initComponents();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds the widget tree and wires the listeners. Most inner panels use a null layout, so
     * every child sits at the setBounds rectangle given here and nothing reflows when the window
     * is resized.
     */
    private void initComponents() throws Exception{

        DataTipManager.get().register(jTable1);

        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("Neighbors");
        // The length limit lives in the document itself, so typed and pasted text are both held to
        // 16 characters.
        jTextFieldpasswd.setDocument(new CharLimitedDocument(16));
        jComboBoxSendV.addItem("v1");
        jComboBoxSendV.addItem("v2");
        jComboBoxSendV.addItem("v1,v2");

        // Registered while the tree is still empty; UpdateTreeEntries fills it later, and from
        // then on each selection change reaches valueChanged.
        IfacesTree.addTreeSelectionListener(this);

        jComboBoxReceiveV.addItem("v1");
        jComboBoxReceiveV.addItem("v2");
        jComboBoxReceiveV.addItem("v1,v2");
        titledBorder2 = new TitledBorder("Interface:");
        IfacesTree.setCellRenderer(new IfaceRenderer());
        DataTipManager.get().register(IfacesTree);
        setLayout(borderLayout1);
        jPanelMain.setLayout(null);
        // A null-layout panel has no layout manager to compute its size, so this fixed value is
        // the width BorderLayout.WEST gives it inside the RIP tab.
        jPanelMain.setPreferredSize(new Dimension(1400, 1400));
        this.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanelTabbedRIP.setLayout(borderLayout2);
        jPanelRIPBasics.setBorder(titledBorder2);
        jPanelRIPBasics.setBounds(new Rectangle(170, 43, 503, 121));
        jPanelRIPBasics.setLayout(null);
        jLabelMetric1.setBounds(new Rectangle(30, 97, 86, 15));
        jLabelMetric1.setText("Connectivity:");
        jLabelMetric1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelMetric2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelMetric2.setText("Receive Version:");
        jLabelMetric2.setBounds(new Rectangle(30, 72, 108, 15));
        jLabelMetric3.setBounds(new Rectangle(30, 46, 95, 15));
        jLabelMetric3.setText("Send Version:");
        jLabelMetric3.setFont(new java.awt.Font("Dialog", 1, 11));
        jComboBoxConnect.setBounds(new Rectangle(141, 91, 86, 21));
        jComboBoxConnect.addItem("normal");
        jComboBoxConnect.addItem("passive");
        jComboBoxSendV.setBounds(new Rectangle(141, 40, 86, 21));
        jComboBoxReceiveV.setBounds(new Rectangle(141, 66, 86, 21));
        jTabbedPane2.setTabPlacement(JTabbedPane.TOP);
        jTabbedPane2.setBounds(new Rectangle(172, 169, 497, 125));
        jPanelProtocol.setLayout(null);
        jPanelRedistribute.setLayout(null);
        jLabelMetric4.setBounds(new Rectangle(31, 22, 59, 15));
        jLabelMetric4.setText("Update:");
        jLabelMetric4.setFont(new java.awt.Font("Dialog", 1, 11));
        jSpinnerUpdate.setBounds(new Rectangle(142, 13, 44, 24));
        jPanelTreeContainer.setBorder(BorderFactory.createLoweredBevelBorder());
        jPanelTreeContainer.setBounds(new Rectangle(6, 6, 150, 292));
        jPanelTreeContainer.setLayout(borderLayout11);
        jLabelMetric5.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelMetric5.setText("Timeout:");
        jLabelMetric5.setBounds(new Rectangle(31, 49, 59, 15));
        jSpinnerTimeout.setBounds(new Rectangle(142, 40, 44, 24));
        jSpinnerGarbager.setBounds(new Rectangle(142, 67, 44, 24));
        jLabelMetric6.setBounds(new Rectangle(31, 76, 59, 15));
        jLabelMetric6.setText("Garbager:");
        jLabelMetric6.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxStatic.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxStatic.setText("Static");
        jCheckBoxStatic.setBounds(new Rectangle(14, 40, 83, 23));
        jCheckBoxOSPF.setBounds(new Rectangle(23, 41, 83, 23));
        jCheckBoxOSPF.setText("OSPF");
        jCheckBoxOSPF.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxBGP.setBounds(new Rectangle(23, 67, 83, 23));
        jCheckBoxBGP.setText("BGP");
        jCheckBoxBGP.setFont(new java.awt.Font("Dialog", 1, 11));
        jSpinnerStaticHops.setBounds(new Rectangle(132, 39, 39, 24));
        jLabel1.setText("hops");
        jLabel1.setBounds(new Rectangle(173, 48, 34, 15));
        jSpinnerOSPFHops.setBounds(new Rectangle(116, 40, 39, 24));
        jSpinnerBGPHops.setBounds(new Rectangle(116, 66, 39, 24));
        jComboBoxAuthType.setBounds(new Rectangle(348, 14, 121, 21));
        jComboBoxAuthType.addItem("NONE");
        jComboBoxAuthType.addItem("CLEARTEXT");
        jComboBoxAuthType.addItem("CRYPTOGRAPHIC");
        // The listener is added after the three items, so filling the combo box does not run the
        // password-field toggle.
        jComboBoxAuthType.addActionListener(new
                DynRoutingPanel_jComboBoxAuthType_actionAdapter(this));
        jLabelMetric8.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelMetric8.setText("Auth Type:");
        jLabelMetric8.setBounds(new Rectangle(264, 20, 86, 15));
        jLabelMetric9.setBounds(new Rectangle(264, 46, 86, 15));
        jLabelMetric9.setText("Password:");
        jLabelMetric9.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldpasswd.setText("");
        jTextFieldpasswd.setBounds(new Rectangle(348, 40, 119, 21));
        jLabelMetric10.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelMetric10.setForeground(Color.red);
        jLabelMetric10.setText("State:");
        jLabelMetric10.setBounds(new Rectangle(30, 20, 86, 15));
        jComboBoxState.setBounds(new Rectangle(141, 14, 86, 21));
        // Added before the items: adding "enabled" as the first item selects it and already
        // reaches jComboBoxState_actionPerformed while CurrentRIPIface is still null, which that
        // handler's catch absorbs.
        jComboBoxState.addActionListener(new
                                         DynRoutingPanel_jComboBoxState_actionAdapter(this));
        jComboBoxState.addItem("enabled");
        jComboBoxState.addItem("disabled");
        jCheckBoxDefault.setBounds(new Rectangle(14, 70, 83, 23));
        jCheckBoxDefault.setText("Default");
        jCheckBoxDefault.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel4.setText("hops");
        jLabel4.setBounds(new Rectangle(173, 17, 34, 15));
        jSpinnerDefaultHops.setBounds(new Rectangle(132, 69, 39, 24));
        jLabel5.setBounds(new Rectangle(173, 78, 34, 15));
        jLabel5.setText("hops");
        jCheckBoxConnected.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxConnected.setText("Connected");
        jCheckBoxConnected.setBounds(new Rectangle(14, 9, 102, 23));
        jSpinnerConnectedHops.setBounds(new Rectangle(132, 8, 39, 24));
        jCheckBoxEnableRIP.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxEnableRIP.setText("Enable RIP");
        jCheckBoxEnableRIP.setBounds(new Rectangle(175, 13, 83, 23));
        jCheckBoxSplitHorizon.setFont(new java.awt.Font("Dialog", 1, 11));
        jCheckBoxSplitHorizon.setText("Split Horizon");
        jCheckBoxSplitHorizon.setBounds(new Rectangle(344, 68, 127, 23));
        // The Split Horizon handler keeps Poison Reverse usable only while Split Horizon is
        // checked.
        jCheckBoxSplitHorizon.addActionListener(new
                                                DynRoutingPanel_jCheckBoxSplitHorizon_actionAdapter(this));
        jCheckBoxPoison.setBounds(new Rectangle(344, 90, 127, 23));
        jCheckBoxPoison.setText("Poison Reverse");
        jCheckBoxPoison.setFont(new java.awt.Font("Dialog", 1, 11));
        jPanelNeighs.setBorder(titledBorder4);
        jPanelNeighs.setBounds(new Rectangle(219, 3, 259, 93));
        jPanelNeighs.setLayout(null);
        jScrollPaneNeghs.setBounds(new Rectangle(124, 16, 119, 71));
        jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabel2.setText("IP:");
        jLabel2.setBounds(new Rectangle(8, 22, 20, 15));
        jTextFieldNeighIP.setBounds(new Rectangle(26, 16, 81, 21));
        // All three key events recolour the IP field, so the colour follows the text as it is
        // typed; jButtonInsert_actionPerformed later reads that colour.
        jTextFieldNeighIP.addKeyListener(new java.awt.event.KeyListener() {

            public void keyTyped(KeyEvent e) {
                colourText_IP(jTextFieldNeighIP);
            }

            public void keyPressed(KeyEvent e) {
                colourText_IP(jTextFieldNeighIP);
            }

            public void keyReleased(KeyEvent e) {
                colourText_IP(jTextFieldNeighIP);
            }
        });
        jButtonInsert.setBounds(new Rectangle(26, 38, 81, 23));
        jButtonInsert.setText("Insert");
        jButtonInsert.addActionListener(new DynRoutingPanel_jButtonInsert_actionAdapter(this));
        jButtonRemove.setText("Remove");
        jButtonRemove.addActionListener(new DynRoutingPanel_jButtonRemove_actionAdapter(this));
        jButtonRemove.setBounds(new Rectangle(26, 62, 81, 23));
        jLabelDect.setFont(new java.awt.Font("Dialog", 1, 17));
        jLabelDect.setForeground(SystemColor.activeCaptionBorder);
        jLabelDect.setText("Dynamic Routing");
        jLabelDect.setBounds(new Rectangle(15, 9, 223, 23));

        jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
        jPanelSelections.setBackground(GuiProperties.DescColor);
        jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
        jPanelSelections.setLayout(null);

        jButtonSubmitDynRouting.setBounds(new Rectangle(347, 13, 97, 19));
        jButtonSubmitDynRouting.setOpaque(false);
        jButtonSubmitDynRouting.setText("Submit");
        jButtonSubmitDynRouting.addActionListener(new
                                                  DynRoutingPanel_jButtonSubmitDynRouting_actionAdapter(this));

        jButtonSubmitRefresh.setOpaque(false);
        jButtonSubmitRefresh.setText("Refresh");
        jButtonSubmitRefresh.addActionListener(new
                                               DynRoutingPanel_jButtonSubmitRefresh_actionAdapter(this));
        jButtonSubmitRefresh.setBounds(new Rectangle(239, 13, 97, 19));
        jPanel3.setBackground(GuiProperties.DescColor);
        jPanel3.setLayout(null);
        jPanel3.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel3.setPreferredSize(new Dimension(1200, 70));
        jPanel3.setBackground(GuiProperties.DescColor);
        jPanelRoutingTable.setLayout(borderLayout3);
        // The tree sits at the left of jPanelMain, which fills the RIP tab, while the header strip
        // with Refresh and Submit goes to the NORTH of this panel.
        jPanelMain.add(jPanelTreeContainer, null);
        jPanelTreeContainer.add(jScrollPaneTree, BorderLayout.CENTER);
        jScrollPaneTree.getViewport().add(IfacesTree, null);
        jTabbedPane1.add(jPanelTabbedRIP,  "RIP" );
        jPanelTabbedRIP.add(jPanelMain, BorderLayout.WEST);
        this.add(jTabbedPane1, BorderLayout.CENTER);
        this.add(jPanel3,  BorderLayout.NORTH );
        jPanel3.add(jPanelSelections, null);
        jPanelSelections.add(jLabelDect, null);
        jPanelSelections.add(jButtonSubmitRefresh, null);
        jPanelSelections.add(jButtonSubmitDynRouting, null);
        jPanelRIPBasics.add(jLabelMetric10, null);
        jPanelRIPBasics.add(jComboBoxState, null);
        jPanelRIPBasics.add(jLabelMetric3, null);
        jPanelRIPBasics.add(jComboBoxSendV, null);
        jPanelRIPBasics.add(jLabelMetric8, null);
        jPanelRIPBasics.add(jComboBoxAuthType, null);
        jPanelRIPBasics.add(jTextFieldpasswd, null);
        jPanelRIPBasics.add(jLabelMetric9, null);
        jPanelRIPBasics.add(jComboBoxReceiveV, null);
        jPanelRIPBasics.add(jLabelMetric2, null);
        jPanelRIPBasics.add(jCheckBoxPoison, null);
        jPanelRIPBasics.add(jLabelMetric1, null);
        jPanelRIPBasics.add(jComboBoxConnect, null);
        jPanelRIPBasics.add(jCheckBoxSplitHorizon, null);


        // Second tab of the outer pane; its rows come only from UpdateRouteEntries.
        jTabbedPane1.add(jPanelRoutingTable,  "Routing Table" );


        jPanelMain.add(jCheckBoxEnableRIP, null);
        jPanelMain.add(jTabbedPane2, null);
        jTabbedPane2.add(jPanelProtocol,  "Protocol" );
        jPanelProtocol.add(jLabelMetric4, null);
        jPanelProtocol.add(jSpinnerUpdate, null);
        jTabbedPane2.add(jPanelRedistribute,  "Redistribute" );
        jPanelProtocol.add(jLabelMetric5, null);
        jPanelProtocol.add(jLabelMetric6, null);
        jPanelProtocol.add(jSpinnerTimeout, null);
        jPanelProtocol.add(jSpinnerGarbager, null);
        jPanelProtocol.add(jPanelNeighs, null);
        jPanelMain.add(jPanelRIPBasics, null);
        jPanelRedistribute.add(jCheckBoxStatic, null);
        jPanelRedistribute.add(jSpinnerStaticHops, null);
        jPanelRedistribute.add(jLabel1, null);
        jPanelRedistribute.add(jCheckBoxConnected, null);
        jPanelRedistribute.add(jSpinnerConnectedHops, null);
        jPanelRedistribute.add(jLabel4, null);
        jPanelRedistribute.add(jCheckBoxDefault, null);
        jPanelRedistribute.add(jSpinnerDefaultHops, null);
        jPanelRedistribute.add(jLabel5, null);
        jPanelNeighs.add(jTextFieldNeighIP, null);
        jPanelNeighs.add(jLabel2, null);
        jPanelNeighs.add(jButtonInsert, null);


        jPanelNeighs.add(jButtonRemove, null);
        jPanelNeighs.add(jScrollPaneNeghs, null);
        jScrollPaneNeghs.getViewport().add(jListNeighs, null);


        jPanelRoutingTable.add(jScrollPane1, java.awt.BorderLayout.CENTER);

    }

    /**
     * Rebuilds the tree children from the device's interface list, skipping IfaceKind 3 exactly as
     * XML_Ifaces does, so each tree node has a matching interface block in the submitted XML.
     * Every node is inserted at index 0, so the tree lists interfaces in reverse order: interfaces
     * A, B, C appear as C, B, A.
     */
    void UpdateTreeEntries(){
        ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
        DefaultMutableTreeNode currentIface;
        NetSettings NetSets=new NetSettings();
        // The NetSettings created on the line above is replaced at once by the device's own
        // object, so changes made through NetSets change the shared device model; the same pattern
        // recurs in the methods below.
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        for(int i=0;i<NetSets.Ifaces.size();i++)
        {
            if(((NetIface)NetSets.Ifaces.get(i)).IfaceKind==3)
                continue;
            currentIface = new
                           DefaultMutableTreeNode(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
            dtm.insertNodeInto(currentIface,root,0);
        }
        // removeAllChildren on the node fires no model event, so reload is what makes the JTree
        // redraw from the rebuilt root.
        dtm.reload();
    }


    /**
     * Copies the per-interface widgets into NI.RIP; a null NI, as before the first tree selection,
     * does nothing. Combo values are stored as their item strings and the two checkboxes become
     * "enabled" or "disabled".
     */
    public void SaveRIP_IfacesSettings(NetIface NI)
    {
        if(NI==null)
            return;

        RIP_Iface RIP=NI.RIP;
        RIP.AuthType=(String)jComboBoxAuthType.getSelectedItem();
        RIP.Connectivity=(String)jComboBoxConnect.getSelectedItem();
        RIP.passwd=jTextFieldpasswd.getText();
        RIP.ReceiveVersion=(String)jComboBoxReceiveV.getSelectedItem();
        RIP.SendVersion=(String)jComboBoxSendV.getSelectedItem();
        RIP.State=(String)jComboBoxState.getSelectedItem();
        if(jCheckBoxSplitHorizon.isSelected())
            RIP.SplitHorizon=new String("enabled");
        else
            RIP.SplitHorizon=new String("disabled");
        if(jCheckBoxPoison.isSelected())
            RIP.Poison=new String("enabled");
        else
            RIP.Poison=new String("disabled");
    }
    /**
     * Passes en straight to setEnabled on the eight per-interface widgets: true makes them usable,
     * false greys them out. False is used until an interface is chosen and when loading one fails.
     */
    public void Disable_IfaceSetts(boolean en)
    {
        jComboBoxAuthType.setEnabled(en);
        jComboBoxConnect.setEnabled(en);
        jTextFieldpasswd.setEnabled(en);
        jComboBoxReceiveV.setEnabled(en);
        jComboBoxSendV.setEnabled(en);
        jComboBoxState.setEnabled(en);
        jCheckBoxSplitHorizon.setEnabled(en);
        jCheckBoxPoison.setEnabled(en);
    }

    /**
     * Writes the device-wide widgets into RIP_G. Each redistribution is stored as its hop count
     * text when checked and as an empty string when not, the on/off encoding that UpdateRIP_Global
     * and XML_PreIfaces read back: Static checked at 3 hops stores "3", unchecked stores "".
     */
    public void SaveRIP_Global()
    {
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        RIP_Global RIP_G=NetSets.RIP_G;

        if(jCheckBoxEnableRIP.isSelected())
            RIP_G.state="enabled";
        else
            RIP_G.state="disabled";

        // The Integer casts hold because each spinner read here was built on a SpinnerNumberModel
        // with int values, so getValue returns an Integer.
        RIP_G.garbage_timer=((Integer)jSpinnerGarbager.getValue()).toString();
        RIP_G.update_timer=((Integer)jSpinnerUpdate.getValue()).toString();
        RIP_G.timeout_timer=((Integer)jSpinnerTimeout.getValue()).toString();

        if(jCheckBoxBGP.isSelected()==false)
            RIP_G.Red_BGP="";
        else
            RIP_G.Red_BGP=((Integer)jSpinnerBGPHops.getValue()).toString();

        if(jCheckBoxOSPF.isSelected()==false)
            RIP_G.Red_OSPF="";
        else
            RIP_G.Red_OSPF=((Integer)jSpinnerOSPFHops.getValue()).toString();


        if(jCheckBoxStatic.isSelected()==false)
            RIP_G.Red_Static="";
        else
            RIP_G.Red_Static=((Integer)jSpinnerStaticHops.getValue()).toString();


        if(jCheckBoxDefault.isSelected()==false)
            RIP_G.Red_Def="";
        else
            RIP_G.Red_Def=((Integer)jSpinnerDefaultHops.getValue()).toString();


        if(jCheckBoxConnected.isSelected()==false)
            RIP_G.Red_Connected="";
        else
            RIP_G.Red_Connected=((Integer)jSpinnerConnectedHops.getValue()).toString();

    }


    /**
     * Loads NI.RIP into the per-interface widgets; null does nothing. setSelectedItem leaves a
     * combo box unchanged when the stored string is not one of its items. Poison Reverse shows
     * checked only when both SplitHorizon and Poison are "enabled"; with SplitHorizon off it is
     * cleared and disabled, as the Split Horizon handler does on a click.
     */
    public void UpdateRIP_IfacesSettings(NetIface NI)
    {
        if(NI==null)
            return;

        RIP_Iface RIP=NI.RIP;

        jComboBoxAuthType.setSelectedItem(RIP.AuthType);
        jComboBoxConnect.setSelectedItem(RIP.Connectivity);
        int metric=0;
        jTextFieldpasswd.setText(RIP.passwd);
        jComboBoxReceiveV.setSelectedItem(RIP.ReceiveVersion);
        jComboBoxSendV.setSelectedItem(RIP.SendVersion);
        jComboBoxState.setSelectedItem(RIP.State);

        // matches takes a regular expression, but "enabled" has no special characters, so here it
        // acts as an exact whole-string comparison.
        if(RIP.SplitHorizon.matches("enabled")==true)
        {
            jCheckBoxSplitHorizon.setSelected(true);
            if(RIP.Poison.matches("enabled")==true)
                jCheckBoxPoison.setSelected(true);
            else
                jCheckBoxPoison.setSelected(false);
        }
        else
        {
            jCheckBoxSplitHorizon.setSelected(false);
            jCheckBoxPoison.setSelected(false);
            jCheckBoxPoison.setEnabled(false);
        }


    }

    /**
     * Puts RIP_G back to fixed defaults before a reload: RIP off, no neighbors, connected routes
     * redistributed at 1 hop, the other redistributions off, and timers update 80, timeout 180,
     * garbage 150. A new Vector replaces the neighbor list, so the list object held before is no
     * longer part of the model.
     */
    public void resetRIP() {
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        RIP_Global RIP_G=NetSets.RIP_G;


        RIP_G.neighbors = new java.util.Vector<String>();
        RIP_G.state = "disabled";
        RIP_G.Red_BGP = "";
        RIP_G.Red_Connected = "1";
        RIP_G.Red_Def = "";
        RIP_G.Red_OSPF = "";
        RIP_G.Red_Static = "";
        RIP_G.update_timer = "80";
        RIP_G.timeout_timer = "180";
        RIP_G.garbage_timer = "150";

    }

    /**
     * Loads RIP_G into the device-wide widgets and the neighbor list. For each redistribution an
     * empty string means off, shown unchecked at 1 hop; any other string checks the box and is
     * parsed for the hops with 1 as fallback: "3" shows checked at 3, "x" checked at 1, ""
     * unchecked at 1.
     */
    public void UpdateRIP_Global()
    {
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        RIP_Global RIP_G=NetSets.RIP_G;

        if(RIP_G.state.matches("enabled"))
            jCheckBoxEnableRIP.setSelected(true);
        else
            jCheckBoxEnableRIP.setSelected(false);

        int metric;
        // matches("") is true only for the empty string, so this branch runs for any non-empty
        // value.
        if(RIP_G.Red_BGP.matches("")==false)
        {
            jCheckBoxBGP.setSelected(true);
            metric=0;
            try{
                metric=Integer.parseInt(RIP_G.Red_BGP);
            }catch(Exception ex){
                metric=1;
            }
            jSpinnerBGPHops.setValue(new Integer(metric));
        }
        else
        {
            jCheckBoxBGP.setSelected(false);
            jSpinnerBGPHops.setValue(new Integer(1));

        }

        if(RIP_G.Red_OSPF.matches("")==false)
        {
            jCheckBoxOSPF.setSelected(true);
            metric=0;
            try{
                metric=Integer.parseInt(RIP_G.Red_OSPF);
            }catch(Exception ex){
                metric=1;
            }
            jSpinnerOSPFHops.setValue(new Integer(metric));
        }
        else
        {
            jCheckBoxOSPF.setSelected(false);
            jSpinnerOSPFHops.setValue(new Integer(1));
        }

        if(RIP_G.Red_Static.matches("")==false)
        {
            jCheckBoxStatic.setSelected(true);
            metric=0;
            try{
                metric=Integer.parseInt(RIP_G.Red_Static);
            }catch(Exception ex){
                metric=1;
            }
            jSpinnerStaticHops.setValue(new Integer(metric));
        }
        else
        {
            jCheckBoxStatic.setSelected(false);
            jSpinnerStaticHops.setValue(new Integer(1));

        }

        if(RIP_G.Red_Def.matches("")==false)
        {
            jCheckBoxDefault.setSelected(true);
            metric=0;
            try{
                metric=Integer.parseInt(RIP_G.Red_Def);
            }catch(Exception ex){
                metric=1;
            }
            jSpinnerDefaultHops.setValue(new Integer(metric));
        }
        else
        {
            jCheckBoxDefault.setSelected(false);
            jSpinnerDefaultHops.setValue(new Integer(1));

        }

        if(RIP_G.Red_Connected.matches("")==false)
        {
            jCheckBoxConnected.setSelected(true);
            metric=0;
            try{
                metric=Integer.parseInt(RIP_G.Red_Connected);
            }catch(Exception ex){
                metric=1;
            }
            jSpinnerConnectedHops.setValue(new Integer(metric));
        }
        else
        {
            jCheckBoxConnected.setSelected(false);
            jSpinnerConnectedHops.setValue(new Integer(1));

        }

        // A timer that does not parse falls back to 5, the lowest value the timer spinners accept;
        // one variable is reused for all three timers.
        int timer=0;
        try{
            timer=Integer.parseInt(RIP_G.garbage_timer);
        }catch(Exception ex)
        {
            timer=5;
        }
        jSpinnerGarbager.setValue(new Integer(timer));

        try{
            timer=Integer.parseInt(RIP_G.timeout_timer);
        }catch(Exception ex)
        {
            timer=5;
        }
        jSpinnerTimeout.setValue(new Integer(timer));



        try{
            timer=Integer.parseInt(RIP_G.update_timer);
        }catch(Exception ex)
        {

            timer=5;
        }
        jSpinnerUpdate.setValue(new Integer(timer));

        // The list is given the neighbors Vector itself, so it shows the entries XML_PreIfaces
        // will emit.
        jListNeighs.setListData(RIP_G.neighbors);

    }


    /**
     * Switches the per-interface form to the selected tree node. The node's user object is the
     * interface name string set by UpdateTreeEntries, and that name is used to look up the
     * NetIface.
     */
    public void valueChanged(TreeSelectionEvent tse) {
        if(((DefaultMutableTreeNode)dtm.getRoot()).getChildCount()==0)
            return;// if there are not children


        // With no selection, as after a reload emptied the tree, the form is left as it is.
        if(((DefaultMutableTreeNode)IfacesTree.getLastSelectedPathComponent())==null)
            return;
        DefaultMutableTreeNode dmtn=(DefaultMutableTreeNode)IfacesTree.
                                                getLastSelectedPathComponent();
        String SelectedIfaceName=(String)dmtn.getUserObject();

        //Find SelectedIface handler
        RoutingSNMPFuncs RSF=new RoutingSNMPFuncs();
        NetIface NI=RSF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);

        // Save the current RIP iface settings before switch to another.
        try{
            // The outgoing interface's widgets are saved before NI's values overwrite them. On the
            // first selection CurrentRIPIface is null, and a null NI also throws here; either way
            // the empty catch skips the save. When the name is unchanged no save happens and the
            // load below shows the stored values.
            if(CurrentRIPIface.IfaceName.matches(NI.IfaceName)==false)
            {

                SaveRIP_IfacesSettings(CurrentRIPIface);
            }
        }catch(Exception ex){

        }

        CurrentRIPIface=NI;

        // If NI is null, reading its name throws before anything else, so the catch sets a bare
        // title and greys out the per-interface widgets instead of leaving the previous
        // interface's values editable.
        try{
            titledBorder2.setTitle("Interface:"+CurrentRIPIface.IfaceName);
            Disable_IfaceSetts(true);
            UpdateRIP_IfacesSettings(NI);
        }catch(Exception ex){
            titledBorder2.setTitle("Interface:");
            Disable_IfaceSetts(false);
        }
        jPanelRIPBasics.updateUI();
    }

    /**
     * NONE makes the password field read-only and any other type makes it editable. The text is
     * kept either way and XML_Ifaces still writes it.
     */
    void jComboBoxAuthType_actionPerformed(ActionEvent e) {
        if(((String)jComboBoxAuthType.getSelectedItem()).matches("NONE"))
            jTextFieldpasswd.setEditable(false);
        else
            jTextFieldpasswd.setEditable(true);
    }

    /**
     * The order is required: XML_PreIfaces starts a new DataBuffer, XML_Ifaces appends the
     * interfaces, and XML_PostIfaces closes the RIP and DynamicRouting elements.
     */
    public void XML_RIP()
    {
        XML_PreIfaces();
        XML_Ifaces();
        XML_PostIfaces();
    }

    /**
     * Starts DataBuffer afresh with the XML declaration, opens DynamicRouting and RIP, and writes
     * the device-wide settings. RIP_G values are concatenated as stored, with no escaping.
     */
    public void XML_PreIfaces()
    {
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        RIP_Global RIP_G=NetSets.RIP_G;

        DataBuffer=new String("<?xml version=\"1.0\"?>");
        // OPENING XML
        DataBuffer=DataBuffer + "<DynamicRouting>";


        // implementation_version
        DataBuffer=DataBuffer+ "<implementation_version>";
        DataBuffer=DataBuffer+ "1000";
        DataBuffer=DataBuffer+ "</implementation_version>";




        // OPEN RIP
        DataBuffer=DataBuffer + "<RIP>";


        // Version
        DataBuffer=DataBuffer + "<version>";
        DataBuffer=DataBuffer + "v1v2";
        DataBuffer=DataBuffer + "</version>";


        // STATE
        DataBuffer=DataBuffer + "<state>";
        DataBuffer=DataBuffer + RIP_G.state;
        DataBuffer=DataBuffer + "</state>";

        // network_protocol
        DataBuffer=DataBuffer + "<network_protocol>";
        DataBuffer=DataBuffer + "IPv4";
        DataBuffer=DataBuffer + "</network_protocol>";



        // neighbors
        DataBuffer=DataBuffer + "<neighbors>";
        // One neighbor element per list entry, in list order; an empty list still writes the empty
        // neighbors element.
        for(int i=0;i<RIP_G.neighbors.size();i++)
        {
            DataBuffer=DataBuffer + "<neighbor>";
            DataBuffer=DataBuffer + (String)RIP_G.neighbors.get(i);
            DataBuffer=DataBuffer + "</neighbor>";
        }
        DataBuffer=DataBuffer + "</neighbors>";



        // redistributions
        DataBuffer=DataBuffer + "<redistributions>";

        // A redistribute block is written only for a non-empty field, in the fixed order
        // CONNECTED, DEFAULT-ROUTE, OSPFv2, BGPv4, STATIC. With the resetRIP defaults only
        // CONNECTED appears, as
        // <redistribute><protocol>CONNECTED</protocol><default-metric>1</default-metric></redistribute>.
        if(RIP_G.Red_Connected.matches("")==false)
        {

            // <redistribute>
            DataBuffer=DataBuffer + "<redistribute>";

            // <protocol>
            DataBuffer=DataBuffer + "<protocol>";
            DataBuffer=DataBuffer + "CONNECTED";
            DataBuffer=DataBuffer + "</protocol>";

            // <default-metric>
            DataBuffer=DataBuffer + "<default-metric>";
            DataBuffer=DataBuffer  + RIP_G.Red_Connected;
            DataBuffer=DataBuffer + "</default-metric>";


            DataBuffer=DataBuffer + "</redistribute>";

        }

        if(RIP_G.Red_Def.matches("")==false)
        {
            // <redistribute>
            DataBuffer=DataBuffer + "<redistribute>";

            // <protocol>
            DataBuffer=DataBuffer + "<protocol>";
            DataBuffer=DataBuffer + "DEFAULT-ROUTE";
            DataBuffer=DataBuffer + "</protocol>";

            // <default-metric>
            DataBuffer=DataBuffer + "<default-metric>";
            DataBuffer=DataBuffer  + RIP_G.Red_Def;
            DataBuffer=DataBuffer + "</default-metric>";


            DataBuffer=DataBuffer + "</redistribute>";

        }

        if(RIP_G.Red_OSPF.matches("")==false)
        {
            // <redistribute>
            DataBuffer=DataBuffer + "<redistribute>";

            // <protocol>
            DataBuffer=DataBuffer + "<protocol>";
            DataBuffer=DataBuffer + "OSPFv2";
            DataBuffer=DataBuffer + "</protocol>";

            // <default-metric>
            DataBuffer=DataBuffer + "<default-metric>";
            DataBuffer=DataBuffer  + RIP_G.Red_OSPF;
            DataBuffer=DataBuffer + "</default-metric>";


            DataBuffer=DataBuffer + "</redistribute>";

        }

        if(RIP_G.Red_BGP.matches("")==false)
        {
            // <redistribute>
            DataBuffer=DataBuffer + "<redistribute>";

            // <protocol>
            DataBuffer=DataBuffer + "<protocol>";
            DataBuffer=DataBuffer + "BGPv4";
            DataBuffer=DataBuffer + "</protocol>";

            // <default-metric>
            DataBuffer=DataBuffer + "<default-metric>";
            DataBuffer=DataBuffer + RIP_G.Red_BGP;
            DataBuffer=DataBuffer + "</default-metric>";


            DataBuffer=DataBuffer + "</redistribute>";

        }


        if(RIP_G.Red_Static.matches("")==false)
        {
            // <redistribute>
            DataBuffer=DataBuffer + "<redistribute>";

            // <protocol>
            DataBuffer=DataBuffer + "<protocol>";
            DataBuffer=DataBuffer + "STATIC";
            DataBuffer=DataBuffer + "</protocol>";

            // <default-metric>
            DataBuffer=DataBuffer + "<default-metric>";
            DataBuffer=DataBuffer + RIP_G.Red_Static;
            DataBuffer=DataBuffer + "</default-metric>";


            DataBuffer=DataBuffer + "</redistribute>";

        }


        DataBuffer=DataBuffer + "</redistributions>";


        // Timers
        DataBuffer=DataBuffer + "<timers>";


        // <update_timer>
        DataBuffer=DataBuffer + "<update_timer>";
        DataBuffer=DataBuffer  +  RIP_G.update_timer;
        DataBuffer=DataBuffer + "</update_timer>";

        // <garbage_timer>
        DataBuffer=DataBuffer + "<garbage_timer>";
        DataBuffer=DataBuffer  +  RIP_G.garbage_timer;
        DataBuffer=DataBuffer + "</garbage_timer>";

        // <timeout_timer>
        DataBuffer=DataBuffer + "<timeout_timer>";
        DataBuffer=DataBuffer  +  RIP_G.timeout_timer;
        DataBuffer=DataBuffer + "</timeout_timer>";

        DataBuffer=DataBuffer + "</timers>";


    }

    /**
     * Must run last: it closes the two elements XML_PreIfaces left open, after XML_Ifaces has
     * added the interfaces inside RIP.
     */
    public void XML_PostIfaces()
    {
        // CLOSE RIP
        DataBuffer=DataBuffer + "</RIP>";

        // CLOSE XML
        DataBuffer=DataBuffer + "</DynamicRouting>";

    }



    /**
     * Appends one interface element per device interface, skipping IfaceKind 3 as the tree does,
     * and writes the type as ethernet in every case. Only the password passes through
     * ProfileMngr.xmlText; the other values go in as stored. An interface never opened in the form
     * contributes whatever its RIP_Iface already holds.
     */
    public void XML_Ifaces()
    {
        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;



        // OPEN IFACES
        DataBuffer=DataBuffer + "<interfaces>";


        for(int i=0;i<NetSets.Ifaces.size();i++)
        {
            NetIface NI=(NetIface)NetSets.Ifaces.get(i);
            if(NI.IfaceKind==3)
                continue;

            RIP_Iface RIP=NI.RIP;
            // OPEN IFACE
            DataBuffer=DataBuffer + "<interface>";

            // name
            DataBuffer=DataBuffer + "<name>";
            DataBuffer=DataBuffer + NI.IfaceName;
            DataBuffer=DataBuffer + "</name>";

            // type
            DataBuffer=DataBuffer + "<type>";
            DataBuffer=DataBuffer + "ethernet";
            DataBuffer=DataBuffer + "</type>";


            // state
            DataBuffer=DataBuffer + "<state>";
            DataBuffer=DataBuffer + RIP.State;
            DataBuffer=DataBuffer + "</state>";


            // connectivity
            DataBuffer=DataBuffer + "<connectivity>";
            DataBuffer=DataBuffer + RIP.Connectivity;
            DataBuffer=DataBuffer + "</connectivity>";


            // split-horizon
            DataBuffer=DataBuffer + "<split-horizon>";
            DataBuffer=DataBuffer + RIP.SplitHorizon;
            DataBuffer=DataBuffer + "</split-horizon>";


            // poison-reverse
            DataBuffer=DataBuffer + "<poison-reverse>";
            DataBuffer=DataBuffer + RIP.Poison;
            DataBuffer=DataBuffer + "</poison-reverse>";

            // connectivity
            DataBuffer=DataBuffer + "<connectivity>";
            DataBuffer=DataBuffer + RIP.Connectivity;
            DataBuffer=DataBuffer + "</connectivity>";


            // version
            DataBuffer=DataBuffer + "<version>";

            // version send
            DataBuffer=DataBuffer + "<send>";
            DataBuffer=DataBuffer + RIP.SendVersion;
            DataBuffer=DataBuffer + "</send>";


            // version receive
            DataBuffer=DataBuffer + "<receive>";
            DataBuffer=DataBuffer + RIP.ReceiveVersion;
            DataBuffer=DataBuffer + "</receive>";

            // version
            DataBuffer=DataBuffer + "</version>";


            // authentication
            DataBuffer=DataBuffer + "<authentication>";
            //type
            DataBuffer=DataBuffer + "<type>";
            DataBuffer=DataBuffer + RIP.AuthType;
            DataBuffer=DataBuffer + "</type>";


            //password
            DataBuffer=DataBuffer + "<password>";
            DataBuffer=DataBuffer + ProfileMngr.xmlText(RIP.passwd);
            DataBuffer=DataBuffer + "</password>";


            // authentication
            DataBuffer=DataBuffer + "</authentication>";

            // CLOSE IFACE
            DataBuffer=DataBuffer + "</interface>";

        }

        // CLOSE IFACES
        DataBuffer=DataBuffer + "</interfaces>";


    }





    /**
     * Adds the typed neighbor address to RIP_G.neighbors, refreshes the list and clears the field.
     * Duplicates are not checked, so the same address can be added twice.
     */
    void jButtonInsert_actionPerformed(ActionEvent e) {

        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        RIP_Global RIP_G=NetSets.RIP_G;

        // Red text means the last key event found the address invalid. The check reads the colour,
        // and an empty field is refused as well.
        if(jTextFieldNeighIP.getForeground()==Color.red || jTextFieldNeighIP.getText().length()==0)
        {
            OptionDialog.ok("Invalid IP inserted");
            return;
        }

        RIP_G.neighbors.add(jTextFieldNeighIP.getText());
        jListNeighs.setListData(RIP_G.neighbors);
        jTextFieldNeighIP.setText("");
    }


    /**
     * Reloads the form after a GetDynRoute reply. resetRIP runs first so anything the parse step
     * leaves untouched keeps its default; the tree is rebuilt and the per-interface widgets stay
     * greyed until an interface is selected. Only after the parse are the device-wide widgets
     * refreshed from RIP_G. CurrentRIPIface is not cleared here.
     */
    public void ParseDynRoute(){

        resetRIP();


        UpdateTreeEntries();
        Disable_IfaceSetts(false);



        DynRoute_overXML parser=new DynRoute_overXML();
        parser.DynRoute_overXML("XML_test.xml");

        UpdateRIP_Global();
    }

    /**
     * Returns the XML to send with SetDynRoute. The form is saved into the model first, because
     * per-interface edits otherwise exist only in the widgets; the interface save is skipped
     * before any selection. getBytes uses the platform default charset.
     */
    public byte[] BuildDynRoute(){



        SaveRIP_Global();
        if(CurrentRIPIface!=null)
        SaveRIP_IfacesSettings(CurrentRIPIface);


        XML_RIP();
        return DataBuffer.getBytes();
    }





    /**
     * Removes the selected neighbor. With nothing selected getSelectedIndex returns -1,
     * Vector.remove throws, and the user is asked to pick an entry while the list stays as it was.
     */
    void jButtonRemove_actionPerformed(ActionEvent e) {

        int index=jListNeighs.getSelectedIndex();

        NetSettings NetSets=new NetSettings();
        NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        RIP_Global RIP_G=NetSets.RIP_G;
        try{
            RIP_G.neighbors.remove(index);
        }catch(Exception ex){
            OptionDialog.ok("Please select a valid entry to remove");
            return;
        }
        jListNeighs.setListData(RIP_G.neighbors);
    }

    /**
     * Warns when "enabled" is chosen for an interface whose status flag is false; the choice
     * itself is kept. With no current interface the field access throws and the empty catch
     * ignores it.
     */
    void jComboBoxState_actionPerformed(ActionEvent e) {
        if(((String)jComboBoxState.getSelectedItem()).matches("enabled"))
        {
        try{
            if(CurrentRIPIface.status==false)
                OptionDialog.ok("Interface "+CurrentRIPIface.IfaceName+
                                 " is disabled. \nPlease activate it through \"Interface Configuration\" subpanel.");

        }catch(Exception ex){
        }
        }
    }



    /**
     * Document that refuses any insert that would take the text past limit characters; an
     * over-long paste is dropped whole, not cut short. With limit 16 and 14 characters present,
     * inserting 3 more is refused while inserting 2 succeeds.
     */
    class CharLimitedDocument extends PlainDocument {
            private int limit;
            private JTextField textField;

            /**
             * A new limit applies only to later inserts; text already longer than it is left
             * alone.
             */
            public void setLimit(int limit) { this.limit = limit; }

            public int getLimit() { return limit; }



        public CharLimitedDocument(int limit) {
            super();
            this.limit = limit;
        }

            public CharLimitedDocument(int limit, JTextField textField) {
                this(limit);
                this.textField = textField;
            }


        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {
            // The check uses the length after the insert. getContent() always holds
            // one character more than the visible text.
            if (str == null || getLength() + str.length() <= limit) super.insertString(offs, str, a);
        }


    }




    /**
     * Colours tx black when ParseUtil accepts its text as an IP address and red otherwise; the
     * colour is the only record of the result that this panel keeps.
     */
    public void colourText_IP(JTextField tx){
    boolean x=ParseUtil.validateAnIpAddressWithRegularExpression
    (tx.getText());
    if(x)
        tx.setForeground(Color.black);
    else
        tx.setForeground(Color.red);

    }

    /**
     * Poison Reverse is usable only with Split Horizon on; turning Split Horizon off clears and
     * disables it, so SaveRIP_IfacesSettings then stores Poison as "disabled".
     */
    void jCheckBoxSplitHorizon_actionPerformed(ActionEvent e) {
        if(jCheckBoxSplitHorizon.isSelected()==true)
            jCheckBoxPoison.setEnabled(true);
        else
        {
            jCheckBoxPoison.setSelected(false);
            jCheckBoxPoison.setEnabled(false);
        }
    }




    /**
     * Requests the RIP settings. The updater is installed on CommProt before CommitCommand so the
     * reply handler is in place. On success it reloads the form and then calls GetRoutes, which
     * sends a second command with its own updater; an error reported by ICP.CheckErrorStatus skips
     * both. A null from CommitCommand returns without the busy status message.
     */
    void jButtonSubmitRefresh_actionPerformed(ActionEvent e) {


        NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                NetSets.CommProt.updater=new SwingUpdater(){
                    public void update(){
                        try{
                            ICP.CheckErrorStatus();
                            ParseDynRoute();
                            AP_TabbedPane.UpdateStatusBar("Dynamic Routing retrieved succesfully",false);
                            GetRoutes();
                        }catch(ICP_Exception ex){
                            AP_TabbedPane.UpdateStatusBar("Dynamic Routing retrieval failed",false);
                        }
                    }
                };

        ICP_Header Head=new ICP_Header();
        Head.cmdID=ICP_IDs.GetDynRoute;

        if(NetSets.CommProt.CommitCommand(null,Head)==null)
            return;
        AP_TabbedPane.UpdateStatusBar("Retrieving Dynamic Routing settings",true);
    }

    /**
     * Sends the built XML with SetDynRoute. The payload size goes into two header bytes, low byte
     * first: for 300 bytes (0x012C) sizeOfPayload[0] is 0x2C and sizeOfPayload[1] is 0x01. Only
     * the low 16 bits of the size are carried. Any exception is passed to WlessLogger.LogAndMail,
     * and nothing is sent if it comes before CommitCommand.
     */
    public void DynRouteSubmit()
    {
    try{

    NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    SNMP_Settings SNMPSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).snmpSettings;

    byte []BufferOrg;
    byte []BufferSized;

    BufferOrg=BuildDynRoute();
    // A new byte array starts zeroed, so the one extra element needs no explicit write.
    BufferSized=new byte[BufferOrg.length+1];

        // Payload is sent with one trailing zero byte
        for(int i=0;i<BufferOrg.length;i++)
        BufferSized[i]=BufferOrg[i];

        int BuffSize=BufferSized.length;
        ICP_Header Head=new ICP_Header();

        Head.cmdID=ICP_IDs.SetDynRoute;

        Head.sizeOfPayload[0]= (byte)(BuffSize & 0x00ff);
        Head.sizeOfPayload[1]= (byte)((BuffSize & 0xff00) >>> 8);

            // Installed before CommitCommand so the reply handler is ready; on error the message
            // is shown in a dialog as well as in the status bar.
            NetSets.CommProt.updater=new SwingUpdater(){
                public void update(){
                    try{
                        ICP.CheckErrorStatus();
                        AP_TabbedPane.UpdateStatusBar("Dynamic routing set successfully",false);
                    }catch(ICP_Exception ex){
                        OptionDialog.ok(ex.getError());
                        AP_TabbedPane.UpdateStatusBar("Dynamic routing set failed",false);
                    }
                }
            };

        if(NetSets.CommProt.CommitCommand(BufferSized,Head)==null)
            return;
        AP_TabbedPane.UpdateStatusBar("Setting dynamic routing",true);
        }catch(Exception ex)
        {
            WlessLogger.LogAndMail(ex);

        }

    }



    void jButtonSubmitDynRouting_actionPerformed(ActionEvent e) {

        DynRouteSubmit();
    }


/**
 * Requests the routing table with GetRIP_Table. Its reply handler parses the binary frame into the
 * device's RT_Tables and then shows only the table named main.
 */
public void GetRoutes()
{
    NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

        NetSets.CommProt.updater = new SwingUpdater() {
                                   public void update() {
                                       try {
                                           ICP.CheckErrorStatus();
                                           ParseGetRoutes();
                                           UpdateRouteEntries("main");

                                           AP_TabbedPane.UpdateStatusBar(
                                                   "Routing table information retrieved successfuly",
                                                   false);
                                       } catch (ICP_Exception ex) {
                                           AP_TabbedPane.UpdateStatusBar(
                                                   "Routing table information retrieval failed",
                                                   false);
                                       }
                                   }
                               };

        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetRIP_Table;


        if (NetSets.CommProt.CommitCommand(null, Head) == null)
        return;
        AP_TabbedPane.UpdateStatusBar(
                "Retrieving Routing Table Information",
                true);
}

/**
 * Fills the JTable from the device table whose RT_name matches SelectedTableName. A null name or
 * no match returns before the old rows are removed, so they stay. matches treats the name as a
 * regular expression; for main it is an exact comparison.
 */
void UpdateRouteEntries(String SelectedTableName)
{
    try{
    ArrayList ListOfTables=
    ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).RT_Tables;

    RoutingTableObject SelectedTable=null;

    if(SelectedTableName==null)
        return;

    for(int i=0;i<ListOfTables.size();i++)
        if(((RoutingTableObject)ListOfTables.get(i)).RT_name.matches(SelectedTableName))
        {
                SelectedTable=(RoutingTableObject)ListOfTables.get(i);
                break;
        }

    if(SelectedTable==null)
        return;

    // Remove previous table rows
    int rowCount=RT.getRowCount();
    for(int i=0; i<rowCount; i++)
    {
        RT.removeRow(0);

    }

    // Update new table entries
    for(int i=0;i<SelectedTable.RT_Entries.size();i++)
    {
        // Six values per row in this order: destination, subnet, gateway, preferred source,
        // distance, interface.
        Vector TableEntry=new Vector();
        RoutingTableEntry CurrentEntry=(RoutingTableEntry)
                                       SelectedTable.RT_Entries.get(i);
        TableEntry.add(CurrentEntry.DestIP );
        TableEntry.add(CurrentEntry.DestSubnet );
        TableEntry.add(CurrentEntry.GateWay );
        TableEntry.add(CurrentEntry.PreferredSrc );
        TableEntry.add(CurrentEntry.Distance );
        TableEntry.add(CurrentEntry.Interface );




        RT.addRow(TableEntry);
        RT.fireTableDataChanged();
        jTable1.setModel(RT);
    }
    }catch(Exception ex)
    {
        WlessLogger.LogAndMail(ex);
    }


}




    /**
     * Parses the GetRIP_Table reply in ICP.RxBuffer into dev.RT_Tables; the payload starts at
     * offset 10. Each table is a 1-byte table ID, a 16-byte zero-padded name, a 1-byte entry
     * count, then 33 bytes per entry: four 4-byte addresses, a 1-byte distance and a 16-byte
     * zero-padded interface name. A table ID of 0 ends the list, so a table with 2 entries takes
     * 18 + 66 = 84 bytes.
     */
    public void ParseGetRoutes() throws ICP_Exception{


        try {



        int DeviceIndex=AP_TabbedPane.localdevID;
        NetDevice dev=(NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
        // Both copies are ICP.BytesRec long but only BytesRec-10 bytes are filled, so the last ten
        // stay zero and stop the table loop when the data ends cleanly. The char copy gives each
        // byte the char of the same value, 0 to 255, for building names.
        char [] BufferCopyChar=new char[ICP.BytesRec];
        byte [] BufferCopyByte=new byte[ICP.BytesRec];
        try{
        for(int i=0;i<ICP.BytesRec-10;i++)
        {
            BufferCopyChar[i]=(char)(ICP.RxBuffer[i+10] & 0xff);
            BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }
        }catch(Exception ex){
            // If RxBuffer holds fewer bytes than BytesRec the copy throws, and returning here
            // leaves the previous tables in place because they are removed only afterwards.
            return;
        }

        int currentIndex=0;

        // Once the old tables are removed, a frame that fails partway keeps the tables already
        // added and raises ICP_Exception.
        int PrevNumbOfTables=dev.RT_Tables.size();
        for(int i=0;i<PrevNumbOfTables;i++)
            dev.RT_Tables.remove(0);

        // The zero table ID check inside is what normally ends this loop; the length bound only
        // guards the index.
        while(currentIndex<BufferCopyByte.length)
        {

            if(BufferCopyByte[currentIndex]==0)
                break;

            // New Table Reset
            RoutingTableObject RTO=new RoutingTableObject();

            // Get TableID
            RTO.TableID=(int)(BufferCopyByte[currentIndex] & 0xff);
            currentIndex++;


            // Get TableName
            int NameIndex=0;
            // Counts characters up to the first zero within the 16-byte field, while the index
            // then always advances the full 16; a name of main gives NameIndex 4.
            for(int j=currentIndex;j<currentIndex+16;j++)
            {
                    if(BufferCopyByte[j]==0)
                        break;
                    NameIndex++;
            }
            RTO.RT_name=String.copyValueOf(BufferCopyChar,currentIndex,NameIndex);
            currentIndex+=16;

            // Entries In table
            int numOfEntries=BufferCopyByte[currentIndex++] & 0xff;


            Integer ArrayInitStoragePoint=new Integer(0);

            for(int i=0;i<numOfEntries;i++)
            {

                RoutingTableEntry RTE=new RoutingTableEntry();

                //Get Dest-IP
                RTE.DestIP ="";
                // Each address is four unsigned bytes joined with dots, with the numbers also kept
                // in the matching _int array; bytes C0 A8 01 00 become 192.168.1.0.
                for(int j=0;j<4;j++)
                {
                    RTE.DestIP_int[j]=(int)
                    (BufferCopyByte[currentIndex++] & 0xff);
                    RTE.DestIP =RTE.DestIP.concat(Integer.toString(RTE.DestIP_int[j]));
                    if(j!=3)
                        RTE.DestIP =RTE.DestIP.concat(".");
                }

                // Get DestSubnet
                for(int j=0;j<4;j++)
                {
                    RTE.DestSubnet_int[j]=(int)
                    (BufferCopyByte[currentIndex++] & 0xff);
                    RTE.DestSubnet=RTE.DestSubnet.
                                   concat(Integer.toString(RTE.DestSubnet_int[j]));
                    if(j!=3)
                        RTE.DestSubnet=RTE.DestSubnet.concat(".");
                }

                // Get GateWay
                for(int j=0;j<4;j++)
                {
                    RTE.GateWay_int[j]=(int)
                    (BufferCopyByte[currentIndex++] & 0xff);
                    RTE.GateWay=RTE.GateWay.
                                   concat(Integer.toString(RTE.GateWay_int[j]));
                    if(j!=3)
                        RTE.GateWay=RTE.GateWay.concat(".");
                }

                // Get PreferredSrc
                for(int j=0;j<4;j++)
                {
                    RTE.PreferredSrc_int [j]=(int)
                    (BufferCopyByte[currentIndex++] & 0xff);
                    RTE.PreferredSrc=RTE.PreferredSrc.
                                   concat(Integer.toString(RTE.PreferredSrc_int[j]));
                    if(j!=3)
                        RTE.PreferredSrc=RTE.PreferredSrc.concat(".");
                }


                // Get Distance
                RTE.Distance = Integer.toString(BufferCopyByte[currentIndex++] & 0xff);




                //Get Interface Name
                NameIndex=0;
                for(int j=currentIndex;j<currentIndex+16;j++)
                {
                        if(BufferCopyByte[j]==0)
                            break;
                        NameIndex++;
                }
                RTE.Interface=String.copyValueOf(BufferCopyChar,currentIndex,NameIndex);
                currentIndex+=16;


                RTO.RT_Entries.add(RTE);
        }



        dev.RT_Tables.add(RTO);

        }
        }catch(Exception e)
        {
            // Any read past the array end or other failure becomes ICP_Exception, which the
            // GetRoutes reply handler reports as a failed retrieval.
            throw new ICP_Exception("Error in Routing Frame");
        }
}

}



/**
 * Holds the panel and forwards each combo box action to its package-private handler; the six
 * classes below follow the same pattern, one per widget.
 */
class DynRoutingPanel_jComboBoxAuthType_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jComboBoxAuthType_actionAdapter(DynRoutingPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBoxAuthType_actionPerformed(e);
    }
}

class DynRoutingPanel_jButtonInsert_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jButtonInsert_actionAdapter(DynRoutingPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonInsert_actionPerformed(e);
    }
}

class DynRoutingPanel_jButtonRemove_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jButtonRemove_actionAdapter(DynRoutingPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonRemove_actionPerformed(e);
    }
}

/**
 * Forwarding here also carries the action fired while initComponents adds the first State item,
 * before any interface is current.
 */
class DynRoutingPanel_jComboBoxState_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jComboBoxState_actionAdapter(DynRoutingPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jComboBoxState_actionPerformed(e);
    }
}

/**
 * Every click on Split Horizon passes through here, so Poison Reverse's enabled state follows each
 * click.
 */
class DynRoutingPanel_jCheckBoxSplitHorizon_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jCheckBoxSplitHorizon_actionAdapter(DynRoutingPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBoxSplitHorizon_actionPerformed(e);
    }
}

/**
 * Refresh clicks reach jButtonSubmitRefresh_actionPerformed, which starts the two-step retrieval
 * of settings and then routes.
 */
class DynRoutingPanel_jButtonSubmitRefresh_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jButtonSubmitRefresh_actionAdapter(DynRoutingPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSubmitRefresh_actionPerformed(e);
    }
}

/**
 * Submit clicks reach jButtonSubmitDynRouting_actionPerformed, whose only work is DynRouteSubmit.
 */
class DynRoutingPanel_jButtonSubmitDynRouting_actionAdapter implements java.awt.event.ActionListener {
    DynRoutingPanel adaptee;

    DynRoutingPanel_jButtonSubmitDynRouting_actionAdapter(DynRoutingPanel adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonSubmitDynRouting_actionPerformed(e);
    }
}
