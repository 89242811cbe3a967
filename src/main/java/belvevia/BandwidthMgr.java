/*
 * Shows and edits one network device's bandwidth-limit rules in a table, and sends them to the
 * device or fetches them back over the ICP command channel.
 * BelveVia_MainFrame.DevVector.get(localdevID).netSettings.BWRulesList holds the rules, and
 * TC_tableModel mirrors it row for row, so a table row index is used directly as a list index. The
 * add and edit buttons open StationBWDlg, and its submit handler writes a StationRules into the
 * list, either appending it or replacing the row in the static RowToEdit. Submitting sorts a copy
 * of the list, packs it into a byte payload with TranslateRulesToSNMP and hands it to CommProt.
 * Refresh requests the rules, and its updater decodes the reply with parseRxBuffer before updateBW
 * rebuilds the table. SetParent and set_BWMgmt_DevID must run before any handler, because the
 * handlers use the dialogs, LocalParent and the device index.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.MaskFormatter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The panel uses a BorderLayout: jPanel1, a 70-pixel strip laid out by absolute bounds, holds the
 * title and the buttons in the north, and jPanel2 holds the scrolling rules table in the centre.
 */
public class BandwidthMgr extends JPanel{
	MaskFormatter fmt=null;
	
	/**
	 * Interface names, refilled by SetPhysIfaces and UpdateComboIfaces. Both methods empty the
	 * list before refilling it, and its order decides the order of the interface records that
	 * TranslateRulesToSNMP writes.
	 */
	ArrayList PhysIfaces=new ArrayList();
	/**
	 * Static, so all instances share it. The add handler sets it to -1 so the dialog's submit
	 * appends a rule, and the edit handler sets it to the selected row so the submit replaces that
	 * rule in place.
	 */
	public static int RowToEdit;
	/**
	 * Index of the current device in BelveVia_MainFrame.DevVector. Every handler looks the
	 * device up again through it.
	 */
	int localdevID=0;
	
	/**
	 * Not read or written by any code in this class.
	 */
	Station CurrentSelectedStation=null;
	
	/**
	 * InsStDlg, StationBWDlg and LocalParent stay null until SetParent runs. A handler called
	 * earlier throws NullPointerException, which its own catch block logs.
	 */
	InsStationDlg InsStDlg;
	StationBWMgmtDlg StationBWDlg;
	Frame LocalParent;
	

	BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  DefaultMutableTreeNode root = new DefaultMutableTreeNode("InterFaces");
  DefaultTreeModel dtm=new DefaultTreeModel(root);


  /**
   * Static button that is never added to a panel. The move handlers call doClick on it so that its
   * Update_actionAdapter listener runs. Each new BandwidthMgr registers one more listener on this
   * same shared button.
   */
  static JButton BWExternalUpdate=new JButton();
  JPanel jPanel1 = new JPanel();
  JLabel jLabelBWMgmt = new JLabel();
  JList jListRegDevices = new JList();
  JList jListDevicesToDiscover = new JList();
  JPanel jPanel2 = new JPanel();
  
  JLabel jLabelSelectStation = new JLabel();
  JPanel jPanelSelections = new JPanel();
  JButton jButtonInsertStation = new JButton();
  JScrollPane jScrollPaneTCTable = new JScrollPane();
    /**
     * Rows are added as Vectors in a fixed column order: interface, link rate, destination,
     * destination port, source, source port, limit, direction, P2P flag.
     */
    TC_RulesTable TC_tableModel=new TC_RulesTable();
  JTable jTable1=new JTable(TC_tableModel);
  JButton jButtonEditTCRule = new JButton();
  JButton jButtonAddTCRule = new JButton();
  JButton jButtonSubmitBWRules = new JButton();
  JButton jButtonRemoveRoute = new JButton();
  JButton jButtonUpdate = new JButton();
  JButton jButtonMoveUp = new JButton();
  JButton jButtonMoveDown = new JButton();
  /**
   * One renderer instance serves every cell of the P2P column.
   */
  P2PAct P2Pact =new P2PAct();


  BorderLayout borderLayout1 = new BorderLayout();
  
  BorderLayout borderLayout4 = new BorderLayout();

	
	 /**
	  * Draws the P2P column as a check box. The same component is reconfigured on each call and
	  * returned, which is how Swing renderers are normally reused.
	  */
	 class P2PAct extends JCheckBox implements TableCellRenderer {
    P2PAct() {
      setBorderPainted(false);
    }

    /**
     * Only Boolean values update the box. For any other value the box keeps the selection and
     * background from the cell drawn before it.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
					    boolean isSelected, boolean hasFocus, int row, int col) {
      // inherit the background color
      

	if(value instanceof Boolean )
	    { 
		// Uses the table's normal background rather than its selection colour, so the check box
		// does not take on the highlight of a selected row.
		setBackground(table.getBackground());
		
		boolean v=((Boolean)value).booleanValue();
		setSelected(v);
	    }

	

      return this;
    }
  }
	
	
  /**
   * If jbInit throws, the error is logged and mailed, and the panel stays only partly built with
   * no further retry.
   */
  public BandwidthMgr() {
    try {
      jbInit();
    }
    catch(Exception e) {
        WlessLogger.LogAndMail(e);
    }
  }
  /**
   * Builds the component tree and wires each button to its adapter. The button-to-handler mapping
   * is fixed here, so any new button has to be registered in this method.
   */
  private void jbInit() throws Exception {
  	
    jButtonUpdate.setOpaque(false);
    jButtonAddTCRule.setOpaque( false);
    jButtonEditTCRule.setOpaque(false);
    jButtonInsertStation.setOpaque(false);
    jButtonMoveDown.setOpaque(false);
    jButtonMoveUp.setOpaque(false);
    jButtonRemoveRoute.setOpaque(false);
    jButtonSubmitBWRules.setOpaque(false);
    
    // Column index 8 is the ninth column, which gets the Boolean P2P flag that the row builders
    // add last. A model with fewer columns throws here, and the constructor catches and logs that.
    jTable1.getColumnModel().getColumn(8).setCellRenderer(P2Pact);
		 
	 
	 jTable1.setRowSelectionAllowed(true);
	 jTable1.setSelectionBackground(GuiProperties.SelRow);
	 // Registers the table with the xswing DataTipManager, which handles the tips shown over its
	 // cells.
	 DataTipManager.get().register(jTable1);
    



    // With a null layout every child of jPanel1 must get explicit bounds, or it is not shown.
    jPanel1.setLayout(null);
    jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
    jPanel1.setMaximumSize(new Dimension(32767, 70));
    jPanel1.setMinimumSize(new Dimension(1, 1));
    jPanel1.setPreferredSize(new Dimension(1200, 70));
    jPanel1.setBackground(GuiProperties.DescColor);
    this.setMinimumSize(new Dimension(800, 600));
    this.setPreferredSize(new Dimension(1200, 1200));
    this.setLayout(borderLayout1);
    jLabelBWMgmt.setFont(new Font("Dialog", 1, 17));
    jLabelBWMgmt.setForeground(SystemColor.activeCaptionBorder);
    jLabelBWMgmt.setText("Bandwidth Management");
    jLabelBWMgmt.setBounds(new Rectangle(15, 9, 195, 23));
    // The shared static button gets a listener bound to this instance, which is how the move
    // handlers reach this panel through doClick.
    BWExternalUpdate.addActionListener( new Update_actionAdapter(this) );
    jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel2.setMaximumSize(new Dimension(2147483647, 2147483647));
    jPanel2.setMinimumSize(new Dimension(453, 423));
    jPanel2.setPreferredSize(new Dimension(458, 428));
    
    jPanel2.setLayout(borderLayout4);
    jPanelSelections.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    jPanelSelections.setBackground(GuiProperties.DescColor);
    jPanelSelections.setBounds(new Rectangle(11, 13, 732, 41));
    // jPanelSelections also uses absolute positioning. The 32x20 icon buttons are set side by side
    // at x = 327, 358, 389, 420, 451 and 482.
    jPanelSelections.setLayout(null);
    jButtonInsertStation.setBounds(new Rectangle(273, 35, 102, 25));
    jButtonInsertStation.setText("Insert Station");
    jButtonEditTCRule.setBounds(new Rectangle(451, 10, 32, 20));
    jButtonEditTCRule.setMaximumSize(new Dimension(32, 20));
    jButtonEditTCRule.setMinimumSize(new Dimension(32, 20));
    jButtonEditTCRule.setPreferredSize(new Dimension(32, 20));
    jButtonEditTCRule.setText("");
    jButtonEditTCRule.addActionListener(new BandWidthMgr_jButtonEdiTCRule_actionAdapter(this));
    jButtonEditTCRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CHANGE.gif")));
    jButtonAddTCRule.setBounds(new Rectangle(327, 10, 32, 20));
    jButtonAddTCRule.setMaximumSize(new Dimension(32, 20));
    jButtonAddTCRule.setMinimumSize(new Dimension(32, 20));
    jButtonAddTCRule.setPreferredSize(new Dimension(32, 20));
    jScrollPaneTCTable.setViewportBorder(null);
    jScrollPaneTCTable.setAlignmentX((float) 0.5);
    jScrollPaneTCTable.setAlignmentY((float) 0.5);
    jScrollPaneTCTable.setMinimumSize(new Dimension(453, 423));
    jScrollPaneTCTable.setPreferredSize(new Dimension(453, 423));
    jButtonAddTCRule.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ADD.gif")));
    jButtonAddTCRule.setText("");
    // The add button's adapter is created with this panel and routes clicks back into it.
    jButtonAddTCRule.addActionListener(new BandwidthMgr_jButtonSetLimitPerStation_actionAdapter(this));
    jButtonSubmitBWRules.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ACCEPT2.gif")));
    jButtonSubmitBWRules.setText("");
    jButtonSubmitBWRules.addActionListener(new BandwidthMgr_jButtonSubmitRules_actionAdapter(this));
    jButtonSubmitBWRules.setBounds(new Rectangle(482, 10, 32, 20));
    jButtonSubmitBWRules.setMaximumSize(new Dimension(32, 20));
    jButtonSubmitBWRules.setMinimumSize(new Dimension(32, 20));
    jButtonSubmitBWRules.setPreferredSize(new Dimension(32, 20));
    jButtonRemoveRoute.setBounds(new Rectangle(358, 10, 32, 20));
    jButtonRemoveRoute.setMaximumSize(new Dimension(32, 20));
    jButtonRemoveRoute.setMinimumSize(new Dimension(32, 20));
    jButtonRemoveRoute.setPreferredSize(new Dimension(32, 20));
    jButtonRemoveRoute.setText("");
    jButtonRemoveRoute.addActionListener(new BandwidthMgr_jButtonRemoveTCRule_actionAdapter(this));
    jButtonRemoveRoute.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/CANCEL.gif")));
    jButtonUpdate.setBounds(new Rectangle(230, 10, 87, 20));
    jButtonUpdate.setText("Refresh");

    
    jButtonUpdate.addActionListener(new BandwidthMgr_jButtonUpdate_actionAdapter(this));
    jButtonMoveUp.addActionListener(new BandwidthMgr_jButtonMoveUp_actionAdapter(this));
    
    jButtonMoveUp.setText("");
    jButtonMoveUp.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowUp.gif")));
    jButtonMoveUp.setPreferredSize(new Dimension(32, 20));
    jButtonMoveUp.setMinimumSize(new Dimension(32, 20));
    jButtonMoveUp.setMaximumSize(new Dimension(32, 20));
    jButtonMoveUp.setBounds(new Rectangle(389, 10, 32, 20));
    jButtonMoveDown.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("icons/arrowDown.gif")));
    jButtonMoveDown.addActionListener(new BandwidthMgr_jButtonMoveDown_actionAdapter(this));
    jButtonMoveDown.setText("");
    jButtonMoveDown.setPreferredSize(new Dimension(32, 20));
    jButtonMoveDown.setMinimumSize(new Dimension(32, 20));
    jButtonMoveDown.setMaximumSize(new Dimension(32, 20));
    jButtonMoveDown.setBounds(new Rectangle(420, 10, 32, 20));

    

    jPanel1.add(jListRegDevices, null);
    jPanel1.add(jListDevicesToDiscover, null);
    
    jPanel1.add(jPanelSelections, null);
    // Fills the list from a shared static ListData held by another class.
    jListRegDevices.setListData(BelveVia_MainFrame_InsertNode.ListData);

    jPanelSelections.add(jButtonUpdate, null);
    jPanelSelections.add(jButtonAddTCRule, null);
    jPanelSelections.add(jButtonRemoveRoute, null);      
    jPanelSelections.add(jButtonMoveUp, null);
    jPanelSelections.add(jButtonMoveDown, null);
    jPanelSelections.add(jButtonEditTCRule, null);
    jPanelSelections.add(jButtonSubmitBWRules, null);
    jPanelSelections.add(jLabelBWMgmt, null);
    // The table goes into the scroll pane's viewport so that its header and scrolling work.
    jScrollPaneTCTable.getViewport().add(jTable1, null);
    jPanel2.getPreferredSize();
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.CENTER);
    
    
    
 
    jPanel2.add(jScrollPaneTCTable,  BorderLayout.CENTER);
    
  }

/**
 * No range check is made here. An index outside DevVector makes the next handler throw
 * IndexOutOfBoundsException, which that handler's catch block logs.
 */
public void set_BWMgmt_DevID(int devID)
{
    this.localdevID=devID;
}


//----------------------------------------------------------------
void jButtonSubmitNewSt_actionPerformed(ActionEvent e) {
	
	
	// Builds a Station from the insert dialog and appends it to the current device's Stations
	// list. Any octet outside 1..253 turns the IP label red and returns, leaving the dialog open
	// and adding nothing. Non-numeric text throws NumberFormatException, which is logged with no
	// visible sign in the dialog.
	Integer NumOfNetSt = 0;
	try
	{
		Station insSt=new Station();
		
		
		//get IP
		insSt.IP_Address[0]=Integer.parseInt(InsStDlg.jTextFieldIP1.getText().trim());
		// The test rejects both 0 and 254 and up. For example, "254" turns the label red, while
		// "1" and "253" pass.
		if( (insSt.IP_Address[0]<=0) || (insSt.IP_Address[0]>=254))
		{
   			InsStDlg.jLabelStationIP.setForeground(Color.red);	
			return;
		}
		insSt.IP_Address[1]=Integer.parseInt(InsStDlg.jTextFieldIP2.getText().trim());
		if( (insSt.IP_Address[1]<=0) || (insSt. IP_Address[1]>=254))
		{
 			InsStDlg.jLabelStationIP.setForeground(Color.red);	
			return;
		}
		insSt.IP_Address[2]=Integer.parseInt(InsStDlg.jTextFieldIP3.getText().trim());
		if( (insSt.IP_Address[2]<=0) || (insSt. IP_Address[2]>=254))
		{
			InsStDlg.jLabelStationIP.setForeground(Color.red);
			return;
		}
		insSt.IP_Address[3]=Integer.parseInt(InsStDlg.jTextFieldIP4.getText().trim());
		if( (insSt. IP_Address[3]<=0) || (insSt. IP_Address[3]>=254))
		{
  			InsStDlg.jLabelStationIP.setForeground(Color.red);
			return;
		}
		
		int Val=Integer.parseInt(InsStDlg.jTextFieldIP1.getText().trim());
		// The display string is built from the trimmed field text, not from the parsed numbers. A
		// field typed as "010" is stored as 10 in the array but as "010" in IP_Address_S.
		insSt.IP_Address_S=InsStDlg.jTextFieldIP1.getText().trim();
		insSt.IP_Address_S=insSt.IP_Address_S.concat(".");
		insSt.IP_Address_S=insSt.IP_Address_S.concat(InsStDlg.jTextFieldIP2.getText().trim());
		insSt.IP_Address_S=insSt.IP_Address_S.concat(".");
		insSt.IP_Address_S=insSt.IP_Address_S.concat(InsStDlg.jTextFieldIP3.getText().trim());
		insSt.IP_Address_S=insSt.IP_Address_S.concat(".");
		insSt.IP_Address_S=insSt.IP_Address_S.concat(InsStDlg.jTextFieldIP4.getText().trim());
	
		//get MAC
		insSt.MAC_addr_S=InsStDlg.jFormattedMac1.getText().trim();
		// The six MAC fields are joined with ':' as typed, with no format check in this method.
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(":");
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(InsStDlg.jFormattedMac2.getText().trim());
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(":");
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(InsStDlg.jFormattedMac3.getText().trim());
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(":");
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(InsStDlg.jFormattedMac4.getText().trim());
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(":");
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(InsStDlg.jFormattedMac5.getText().trim());
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(":");
		insSt.MAC_addr_S=insSt.MAC_addr_S.concat(InsStDlg.jFormattedMac6.getText().trim());
		
		//get Alias Name
		insSt.aliasName=InsStDlg.jTextFieldStName.getText().trim();
		
		// The station is tied to whatever interface name is selected in the dialog's combo box,
		// and a null selection is stored as is.
		insSt.HookedIface=(String)InsStDlg.jComboStIface.getSelectedItem();
		
		//now update the Array List
		NetSettings NetSets=new NetSettings();
		
		((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).Stations.add(insSt);	
		
		//set the label to BLUE
		InsStDlg.jLabelStationIP.setForeground(Color.BLUE);
		
		//close the frame
		InsStDlg.cancel();
		
	
		
	}catch (Exception ex)
	{

	    	WlessLogger.LogAndMail(ex);	
	}
	
	
	
	  
  
}
//----------------------------------------------------------------

//--
public void SetParent(Frame Parent)
{

	// Creates fresh dialogs on every call and wires the submit and cancel buttons of each dialog
	// to this panel. Calling this twice leaves the earlier dialogs unreferenced, with their
	// listeners still attached.
	try
	{
		LocalParent=Parent;
	    InsStDlg=new InsStationDlg(Parent);
	    StationBWDlg=new StationBWMgmtDlg(Parent);
	    InsStDlg.jButtonSubmitNewSt.addActionListener(new AddNewSt_jButtonSubmitNewSt_actionAdapter(this));
	    
		StationBWDlg.jButtonSubmitNewLimit.addActionListener(new AddNewLimit_jButtonSubmitNewLimit_actionAdapter(this));
	    StationBWDlg.jButtonCancelNewLimit.addActionListener(new AddNewLimit_jButtonCancelNewLimit_actionAdapter(this));
	}catch(Exception ex)
	{	
	    	WlessLogger.LogAndMail(ex);
    }
}    
//--
    
  

void jButtonCancelNewStUplink_actionPerformed(ActionEvent e) {

   StationBWDlg.cancel();
	
}

/**
 * Turns the rate-limit dialog into one StationRules entry. In the downlink branch the dialog's
 * second address and port are the source, the station is the destination, and LimitType is 0. In
 * the uplink branch these are reversed, and LimitType is 1. A parse failure shows a message and
 * returns before the list, the table or the dialog is touched.
 */
void jButtonSubmitNewStUplink_actionPerformed(ActionEvent e) {
try
{
	NetDevice NetDev=(NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID);
	NetSettings NetSets= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
	Vector BWRuleVector=new Vector();
	StationRules StRule=new StationRules();
	Integer TempAlias=0;
	
	
		// String.matches is a whole-string regex test, so only the exact item "DownLink" picks
		// this branch and any other item goes to the uplink branch. A null selection throws
		// NullPointerException, which is caught at the bottom.
		if(((String)StationBWDlg.jComboBoxBWType.getSelectedItem()).matches("DownLink"))
           {
				
			//Arranging Data
	      StRule.SrcPort_S=StationBWDlg.jTextFieldSecPort.getText().trim();
	      try{
		StRule.SrcPort=Integer.parseInt(StRule.SrcPort_S);
		// Only values above 65535 are rejected here. For example, 70000 shows "Invalid Port",
		// while 8080 passes.
		if(StRule.SrcPort>65535)
		  {
		      	OptionDialog.ok("Invalid Port");
			return;
		  }
	      }catch(NumberFormatException ex)
	       {
		
		   	OptionDialog.ok("Invalid Port");
			return;
	       }    
	      // A downlink rule matches any destination port. The text "ANY" is for display, and 0 is
	      // the value that is packed for the device.
	      StRule.DstPort_S="ANY";
	      StRule.DstPort=0;
	      StRule.LimitValue=StationBWDlg.jTextFieldLimitValue.getText().trim();
	      StRule.LimitType=0;// 0 is downlink , 1 uplink
	 	
	      try{
		      StRule.SubnetMask=Integer.parseInt(StationBWDlg.jTextFieldStationSub.getText().trim());
	      }catch(NumberFormatException ex)
	      { 
		 OptionDialog.ok("Invalid arguments 2");
		 return;
	      }
	      
	      StRule.srcIP_S=StationBWDlg.jTextFieldSecIP1.getText().trim();
	      StRule.srcIP_S=StRule.srcIP_S.concat(".");
	      StRule.srcIP_S=StRule.srcIP_S.concat(StationBWDlg.jTextFieldSecIP2.getText().trim());
	      StRule.srcIP_S=StRule.srcIP_S.concat(".");
	      StRule.srcIP_S=StRule.srcIP_S.concat(StationBWDlg.jTextFieldSecIP3.getText().trim());
	      StRule.srcIP_S=StRule.srcIP_S.concat(".");
	      // The fourth field is appended untrimmed, and the trim on the next line removes only its
	      // trailing blanks.
	      StRule.srcIP_S=StRule.srcIP_S.concat(StationBWDlg.jTextFieldSecIP4.getText());
	      StRule.srcIP_S=StRule.srcIP_S.trim();
	      try{
		StRule.srcIP[0]=Integer.parseInt(StationBWDlg.jTextFieldSecIP1.getText().trim());
		StRule.srcIP[1]=Integer.parseInt(StationBWDlg.jTextFieldSecIP2.getText().trim());
		StRule.srcIP[2]=Integer.parseInt(StationBWDlg.jTextFieldSecIP3.getText().trim());
		StRule.srcIP[3]=Integer.parseInt(StationBWDlg.jTextFieldSecIP4.getText().trim());
	      }catch(NumberFormatException ex)
	       {
		
		   	OptionDialog.ok("Invalid Source IP");
			return;
	       }
	      StRule.SrcSub_S=StationBWDlg.jTextFieldSecSub.getText().trim();
	      StRule.srcIP_S=StRule.srcIP_S.concat(" / ");
	      StRule.srcIP_S=StRule.srcIP_S.concat(StRule.SrcSub_S);
	      try{
		      StRule.SrcSub=Integer.parseInt(StRule.SrcSub_S);
	      }catch(NumberFormatException ex)
	      { 
		 OptionDialog.ok("Invalid Source Subnet");
		 return;
	      }
	      //a source starting with 0.0.0.0 is shown as any address
	      if(StRule.srcIP_S.startsWith("0.0.0.0"))
		StRule.srcIP_S="ANY";
	      
	      
	      
	      StRule.dstIP_S=StationBWDlg.jTextFieldStationIP1.getText().trim();
	      StRule.dstIP_S=StRule.dstIP_S.concat(".");
		StRule.dstIP_S=StRule.dstIP_S.concat(StationBWDlg.jTextFieldStationIP2.getText().trim());
	        StRule.dstIP_S=StRule.dstIP_S.concat(".");
		StRule.dstIP_S=StRule.dstIP_S.concat(StationBWDlg.jTextFieldStationIP3.getText().trim());
	        StRule.dstIP_S=StRule.dstIP_S.concat(".");
		StRule.dstIP_S=StRule.dstIP_S.concat(StationBWDlg.jTextFieldStationIP4.getText().trim());
	        // In this branch only DstSub_S is set and DstSub stays untouched. TranslateRulesToSNMP
	        // therefore parses the destination mask from DstSub_S rather than reading a numeric
	        // field.
	        StRule.DstSub_S=StationBWDlg.jTextFieldStationSub.getText().trim();
		StRule.dstIP_S=StRule.dstIP_S.concat(" / ");
		StRule.dstIP_S=StRule.dstIP_S.concat(StRule.DstSub_S);
		
		// ShapedIP_S names the limited station. TranslateRulesToSNMP groups neighbouring rules
		// into one station record by comparing this exact string, mask text included.
		StRule.ShapedIP_S=StRule.dstIP_S;
		
		
		try{
		      StRule.ShapedSub=Integer.parseInt(StRule.DstSub_S);
	      }catch(NumberFormatException ex)
	      { 
		 OptionDialog.ok("Invalid Subnet Mask");
		 return;
	      }
	      
	      
	      try{
		StRule.dstIP[0]=Integer.parseInt(StationBWDlg.jTextFieldStationIP1.getText().trim());
		StRule.dstIP[1]=Integer.parseInt(StationBWDlg.jTextFieldStationIP2.getText().trim());
		StRule.dstIP[2]=Integer.parseInt(StationBWDlg.jTextFieldStationIP3.getText().trim());
		StRule.dstIP[3]=Integer.parseInt(StationBWDlg.jTextFieldStationIP4.getText().trim());
	      }catch(NumberFormatException ex)
	       {
		
		   	OptionDialog.ok("Invalid arguments 3");
			return;
	       }
	       // The shaped-station octets are copied from the destination octets, because in a
	       // downlink rule the station is the destination.
	       for(int i=0;i<4;i++)
	       StRule.ShapedIP[i]=StRule.dstIP[i];
	       
	       try{
		      StRule.ShapedSub=Integer.parseInt(StRule.DstSub_S);
	      }catch(NumberFormatException ex)
	      { 
		 OptionDialog.ok("Invalid Subnet Mask");
		 return;
	      }
	      
	      
	      try{
		// A value outside the int range already fails in parseInt and lands in the catch block
		// below. The comparison with Integer.MAX_VALUE cannot be true for a parsed int.
		StRule.LimitValue_b=ParseUtil.toCharArray(Integer.parseInt(StRule.LimitValue));
		if(Integer.parseInt(StRule.LimitValue)>Integer.MAX_VALUE)
		  {
		    OptionDialog.ok("Invalid Limit Value");
		  }
	      }catch(NumberFormatException ex)
	       {
		
		   	OptionDialog.ok("Invalid Limit Value");
			return;
	       } 
	      
    	      
           }
        else   //UplinkButton
        {
          	
		//arranging Data  
	      StRule.DstPort_S=StationBWDlg.jTextFieldSecPort.getText().trim();
	      // For uplink traffic the dialog's port becomes the destination port, and the source port
	      // is fixed at 0 ("ANY").
	      try{
		StRule.DstPort=Integer.parseInt(StRule.DstPort_S);
		if(StRule.DstPort>65535)
		  {
		      	OptionDialog.ok("Invalid Port");
			return;
		  }
	      }catch(NumberFormatException ex)
	       {
		
		   	OptionDialog.ok("Invalid Port");
			return;
	       }

	      
	      StRule.SrcPort_S="ANY";
	      StRule.SrcPort=0;
	      
	      StRule.LimitType=1;// 0 is downlink , 1 uplink
	     
	     //source is the Station
	     
	      StRule.SrcSub_S=StationBWDlg.jTextFieldStationSub.getText().trim();
	      // For uplink traffic the station fields become the source, and the shaped station is
	      // taken from those same fields.
	      try{
		      StRule.SrcSub=Integer.parseInt(StRule.SrcSub_S);
	      }catch(NumberFormatException ex)
	      { 
		 OptionDialog.ok("Invalid Source Subnet");
		 return;
	      }
	      
	      
	      StRule.srcIP_S=StationBWDlg.jTextFieldStationIP1.getText().trim();
	      StRule.srcIP_S=StRule.srcIP_S.concat(".");
	      StRule.srcIP_S=StRule.srcIP_S.concat(StationBWDlg.jTextFieldStationIP2.getText().trim());
	      StRule.srcIP_S=StRule.srcIP_S.concat(".");
	      StRule.srcIP_S=StRule.srcIP_S.concat(StationBWDlg.jTextFieldStationIP3.getText().trim());
	      StRule.srcIP_S=StRule.srcIP_S.concat(".");
	      StRule.srcIP_S=StRule.srcIP_S.concat(StationBWDlg.jTextFieldStationIP4.getText().trim());
	      StRule.srcIP_S=StRule.srcIP_S.concat(" / ");
	      StRule.srcIP_S=StRule.srcIP_S.concat(StRule.SrcSub_S);
	      
	          StRule.ShapedIP_S=StRule.srcIP_S;
		   try{
		      StRule.ShapedSub=Integer.parseInt(StRule.SrcSub_S);
	      }catch(NumberFormatException ex)
	      { 
		 OptionDialog.ok("Invalid Subnet Mask");
		 return;
	      }
	      
	      
	      try{
		StRule.srcIP[0]=Integer.parseInt(StationBWDlg.jTextFieldStationIP1.getText().trim());
		StRule.srcIP[1]=Integer.parseInt(StationBWDlg.jTextFieldStationIP2.getText().trim());
		StRule.srcIP[2]=Integer.parseInt(StationBWDlg.jTextFieldStationIP3.getText().trim());
		StRule.srcIP[3]=Integer.parseInt(StationBWDlg.jTextFieldStationIP4.getText().trim());
	      }catch(NumberFormatException ex)
	       {
		
		   	OptionDialog.ok("Invalid Source IP");
			return;
	       }
	       for(int i=0;i<4;i++)
	       StRule.ShapedIP[i]=StRule.srcIP[i];
	       
	        try{
		      StRule.ShapedSub=Integer.parseInt(StRule.SrcSub_S);
	      }catch(NumberFormatException ex)
	      { 
		 OptionDialog.ok("Invalid Subnet Mask");
		 return;
	      }
	      
	      StRule.DstSub_S=StationBWDlg.jTextFieldSecSub.getText().trim();
	      try{
		      StRule.DstSub=Integer.parseInt(StRule.DstSub_S);
	      }catch(NumberFormatException ex)
	      { 
		 OptionDialog.ok("Invalid Destination Subnet");
		 return;
	      }
	      StRule.dstIP_S=StationBWDlg.jTextFieldSecIP1.getText().trim();
	      StRule.dstIP_S=StRule.dstIP_S.concat(".");
	      StRule.dstIP_S=StRule.dstIP_S.concat(StationBWDlg.jTextFieldSecIP2.getText().trim());
	      StRule.dstIP_S=StRule.dstIP_S.concat(".");
	      StRule.dstIP_S=StRule.dstIP_S.concat(StationBWDlg.jTextFieldSecIP3.getText().trim());
	      StRule.dstIP_S=StRule.dstIP_S.concat(".");
	      StRule.dstIP_S=StRule.dstIP_S.concat(StationBWDlg.jTextFieldSecIP4.getText().trim());
	      StRule.dstIP_S=StRule.dstIP_S.concat(" / ");
	      StRule.dstIP_S=StRule.dstIP_S.concat(StRule.DstSub_S);
	      
	      // Only the display string becomes "ANY". The destination octets are still parsed from
	      // the fields below and packed as typed.
	      if(StRule.dstIP_S.startsWith("0.0.0.0"))
	      StRule.dstIP_S="ANY";
	      try{
		StRule.dstIP[0]=Integer.parseInt(StationBWDlg.jTextFieldSecIP1.getText().trim());
		StRule.dstIP[1]=Integer.parseInt(StationBWDlg.jTextFieldSecIP2.getText().trim());
		StRule.dstIP[2]=Integer.parseInt(StationBWDlg.jTextFieldSecIP3.getText().trim());
		StRule.dstIP[3]=Integer.parseInt(StationBWDlg.jTextFieldSecIP4.getText().trim());
	      }catch(NumberFormatException ex)
	       {
		
		   	OptionDialog.ok("Invalid Destination IP");
			return;
	       }
	      
	      
	      //----------------------------------------------------------
		      StRule.LimitValue=StationBWDlg.jTextFieldLimitValue.getText().trim();
		try{
		StRule.LimitValue_b=ParseUtil.toCharArray(Integer.parseInt(StRule.LimitValue));
		if(Integer.parseInt(StRule.LimitValue)>Integer.MAX_VALUE)
		  {
		    OptionDialog.ok("Invalid Limit Value");
		    return;
		  }
	      }catch(NumberFormatException ex)
	       {
		
		   	OptionDialog.ok("Invalid Limit Value");
			return;
	       }        
        }
        
      // The interface name comes from the combo box, which UpdateComboIfaces fills. Rule packing
      // only includes rules whose IfaceName matches a name in PhysIfaces.
      StRule.IfaceName=(String)StationBWDlg.jComboBoxIface.getSelectedItem();
      StRule.P2PEnable=StationBWDlg.jCheckBoxP2P.isSelected();

      // An index inside the list replaces the rule at that position and keeps the order. Any other
      // value, including -1, appends. For example, with 3 rules, RowToEdit 1 replaces the second
      // rule, while -1 or 3 appends a fourth.
      if((RowToEdit<NetSets.BWRulesList.size())&&(RowToEdit>=0))
      {
	      NetSets.BWRulesList.remove(RowToEdit);
	      NetSets.BWRulesList.add(RowToEdit,StRule);
      }
      else
      {
         NetSets.BWRulesList.add(StRule);
      }
      
      
      //-----------------------------------------------------------------
      
      

        //set the TableEntry
        
        BWRuleVector.add( StRule.IfaceName);
	
	// matches("") is true only for an empty string. In that case the rate column shows "MAX
	// SUPPORTED" instead of the interface rate.
	if(StRule.IfaceDownLink.matches(""))
	{
		BWRuleVector.add("MAX SUPPORTED");
	}
	else
	{
		BWRuleVector.add(StRule.IfaceDownLink);
	} 
	// The cells are added in the table's column order. Destination comes before source, and the
	// P2P Boolean comes last so that it lands in column 8 with its check-box renderer.
	BWRuleVector.add(StRule.dstIP_S);
	BWRuleVector.add(StRule.DstPort_S);
	BWRuleVector.add(StRule.srcIP_S);
	BWRuleVector.add(StRule.SrcPort_S);
	
	BWRuleVector.add(StRule.LimitValue);
		
	if(StRule.LimitType==1)
	{
		BWRuleVector.add("Uplink");
	}
	else
	{
		BWRuleVector.add("Downlink");
	}
			
	BWRuleVector.add(new Boolean(StRule.P2PEnable));
					
	
	
      // The table is updated by the same RowToEdit value: -1 appends a row, and any other value
      // removes the row at that index and inserts the new one in its place.
      if(RowToEdit==-1)
      {
	TC_tableModel.addRow(BWRuleVector);
      }
      else
      {
	TC_tableModel.removeRow(RowToEdit);
	TC_tableModel.insertRow(RowToEdit,BWRuleVector);
      }
      
      // The data-changed event, re-setting the model and repainting make sure the table redraws
      // after the row changes.
      TC_tableModel.fireTableDataChanged();
      jTable1.setModel(TC_tableModel);
      jTable1.doLayout();
      jTable1.repaint();
      jScrollPaneTCTable.repaint();
      
      
      //close the frame
      StationBWDlg.cancel();
	      	
}catch (Exception ex)
{
	
	WlessLogger.LogAndMail(ex);
}
	
	
  
  
  
}

/**
 * Opens the rate dialog titled for uplink. Unlike the add handler, it neither clears the fields
 * nor resets RowToEdit, so the dialog's submit reuses whatever row index was last set.
 */
void jButtonSetUpLinkOfStation_actionPerformed(ActionEvent e) {

	
	
	try
	{
		
		
		
		// Centres the dialog over the parent frame. For example, a 1000x800 frame at (100,50) with
		// a 400x300 dialog gives (600/2+100, 500/2+50) = (400,300).
		Dimension dlgSize = StationBWDlg.getPreferredSize();
    	Dimension frmSize = LocalParent.getSize();
    	Point loc = LocalParent.getLocation();
    	StationBWDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                   (frmSize.height - dlgSize.height) / 2 + loc.y);
		
	    StationBWDlg.setTitle("Set Uplink Rate");
	    StationBWDlg.setModal(true);
	 
	    // pack runs before the combo box is refilled, so the dialog's size is worked out from the
	    // combo's previous contents.
	    StationBWDlg.pack();
		UpdateComboIfaces();
		
		// The P2P check box is enabled or disabled only from the device's VendorID compared
		// against 5. The same check appears in each handler that opens this dialog.
		if(((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings.VendorID==5)
		{
				StationBWDlg.jCheckBoxP2P.setEnabled(false);
		}
		else
		{
				StationBWDlg.jCheckBoxP2P.setEnabled(true);
		}StationBWDlg.show();
	    
		
	}catch (Exception ex)
	{
		
		WlessLogger.LogAndMail(ex);
	}
	
	    
	  
  
	
  
}
/**
 * Rebuilds PhysIfaces from the device's interfaces and their slave interfaces, skipping any name
 * that starts with "br" or "lo". For example, eth0, then br0 with slaves ath0 and eth1, then lo
 * give [eth0, ath0, eth1].
 */
void SetPhysIfaces()
{
		NetSettings NetSets=new NetSettings();
		NetSets= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
		
		 int PhysIfacesSize=this.PhysIfaces.size();
		for(int i=0;i<PhysIfacesSize;i++)
		{
			// Removing index 0 once per original element empties the list. The count is read once
			// before the loop because size() shrinks as elements are removed.
			this.PhysIfaces.remove(0);
		}
		
		for(int i=0;i<NetSets.Ifaces.size();i++)
		{
		    String IfaceName=((NetIface)NetSets.Ifaces.get(i)).IfaceName;
		    if(!IfaceName.startsWith("br") && !IfaceName.startsWith("lo") )
			this.PhysIfaces.add(IfaceName);
		    
		    for(int j=0;j< ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
		    {
			    String SlaveIfaceName=((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
			    if(!SlaveIfaceName.startsWith("br") && !SlaveIfaceName.startsWith("lo") )
				this.PhysIfaces.add(SlaveIfaceName);
		    }
		}	
	

	}
/**
 * Refills both the dialog's interface combo box and PhysIfaces. Top-level names are filtered by
 * the "br"/"lo" prefixes, but slave names are added unfiltered, so the result can contain names
 * that SetPhysIfaces leaves out.
 */
void UpdateComboIfaces()
{
			NetSettings NetSets=new NetSettings();
			NetDevice NetDev=new NetDevice();
			
			try{
				NetDev=(NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID);
				NetSets= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
			
				 // The combo box is cleared first so that repeated openings do not pile up
				 // duplicate entries.
				 StationBWDlg.jComboBoxIface.removeAllItems();
				
				int PhysIfSize=this.PhysIfaces.size();
				for(int i=0;i<PhysIfSize;i++)
				{
					this.PhysIfaces.remove(0);
				}
				for(int i=0;i<NetSets.Ifaces.size();i++)
				{
					String IfaceName=((NetIface)NetSets.Ifaces.get(i)).IfaceName;
					if(!IfaceName.startsWith("br") && !IfaceName.startsWith("lo") )
					{
					    this.PhysIfaces.add(IfaceName);
					    StationBWDlg.jComboBoxIface.addItem(IfaceName);
					}
					
					for(int j=0;j< ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
					{
						IfaceName=((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
						StationBWDlg.jComboBoxIface.addItem(IfaceName);
						this.PhysIfaces.add(IfaceName);
						
				
					}
				}
			}//try end
			catch(Exception ex)
			{
			    	WlessLogger.LogAndMail(ex);
	}
				
}
	 
	
	
	
	
	
	
/**
 * Entry point for adding a rule. It sets RowToEdit to -1 so that the dialog's submit appends, and
 * it clears the dialog fields before showing it.
 */
void jButtonSetLimitPerStation_actionPerformed(ActionEvent e) {

	
	try
	{
		Dimension dlgSize = StationBWDlg.getPreferredSize();
    	Dimension frmSize = LocalParent.getSize();
    	Point loc = LocalParent.getLocation();
    	StationBWDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                   (frmSize.height - dlgSize.height) / 2 + loc.y);
		
		RowToEdit=-1;
		
	    StationBWDlg.setTitle("Set Rate Limit");
	   
	    StationBWDlg.resetFields();
	    
	    StationBWDlg.setModal(true);
	 
	    StationBWDlg.pack();
		UpdateComboIfaces();
		
		if(((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings.VendorID==5)
		{
				StationBWDlg.jCheckBoxP2P.setEnabled(false);
		}
		else
		{
				StationBWDlg.jCheckBoxP2P.setEnabled(true);
		}
		// The dialog was made modal above, so showing it blocks this handler until the dialog is
		// hidden by submit or cancel.
		StationBWDlg.show();

	   
	    
		
	}catch (Exception ex)
	{
	    	WlessLogger.LogAndMail(ex);
	}
	
	    
	  
	
	
}

/**
 * Opens the dialog titled for downlink without calling UpdateComboIfaces, so the interface combo
 * box keeps the items from the last time it was filled.
 */
void jButtonSetDownLinkOfStation_actionPerformed(ActionEvent e) {

	
	try
	{
		
		
		Dimension dlgSize = StationBWDlg.getPreferredSize();
    	Dimension frmSize = LocalParent.getSize();
    	Point loc = LocalParent.getLocation();
    	StationBWDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                   (frmSize.height - dlgSize.height) / 2 + loc.y);
		
	    StationBWDlg.setTitle("Set DownLink Rate");
	  
	    StationBWDlg.setModal(true);
	 
	    StationBWDlg.pack();
		
		if(((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings.VendorID==5)
		{
				StationBWDlg.jCheckBoxP2P.setEnabled(false);
		}
		else
		{
				StationBWDlg.jCheckBoxP2P.setEnabled(true);
		}
		
		StationBWDlg.show();
	    
		
	}catch (Exception ex)
	{
	    	WlessLogger.LogAndMail(ex);
	}
	
	    
	  
	
	
}

/**
 * Sends every rule of the current device. PhysIfaces is refreshed, the rules are sorted on a copy
 * so that BWRulesList keeps its user order, and the copy is packed into a byte payload and passed
 * to CommitCommand. A packing failure (-1) or a null result from CommitCommand returns with no
 * status-bar change.
 */
void jButtonSubmitRules_actionPerformed(ActionEvent e)
{

try
{
	NetSettings NetSets;
 	SNMP_Settings SNMPSets;
	
	NetSets= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
	SNMPSets=((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).snmpSettings;
	this.SetPhysIfaces();
	
	
	IfaceComparator IC=new IfaceComparator();
	
	// The sort works on a copy. The order that IfaceComparator gives affects which neighbouring
	// rules share one station record in TranslateRulesToSNMP.
	ArrayList SortedIfaces=new ArrayList(NetSets.BWRulesList);
	
	Collections.sort(SortedIfaces,IC);
	
	// Fixed 12000-char scratch buffer. Rules that need more space make TranslateRulesToSNMP throw
	// ArrayIndexOutOfBoundsException and return -1, so nothing is sent.
	char Buffer[]=new char[12000];
	
	int BuffSize=TranslateRulesToSNMP(Buffer, this.PhysIfaces, SortedIfaces);
	if(BuffSize<0)
		return;
		
	byte BufferSized[]=new byte[BuffSize];
	for(int k=0;k<BuffSize;k++)
	{
		// Each char is narrowed to its low 8 bits. The packer only stores values meant as bytes,
		// and values like 0xff survive as byte -1.
		BufferSized[k]=(byte)Buffer[k];
		
	}

	ICP_Header Head=new ICP_Header();
	Head.cmdID=ICP_IDs.SETTCRules;
	Head.TimeOut=40000;
	// The payload size is split into two bytes, low byte first. For example, 300 gives 0x2C then
	// 0x01. Only 16 bits are carried, which covers the 12000-char maximum.
	Head.sizeOfPayload[0]=(byte)(BuffSize&0x00ff);
	Head.sizeOfPayload[1]=(byte)((BuffSize&0xff00)>>>8);
	// The updater is installed on the shared CommProt before the command is committed. Its
	// update() reads the outcome through ICP.CheckErrorStatus and reports success or the error
	// text.
	NetSets.CommProt.updater=new SwingUpdater()
	{
		public void update()
		{
			try{
				ICP.CheckErrorStatus();
				
				AP_TabbedPane.UpdateStatusBar("Bandwidth rules set succesfully",false);
			}catch (ICP_Exception ex)
			{
				OptionDialog.ok(ex.getError());
				
				AP_TabbedPane.UpdateStatusBar("Bandwidth rules set failed",false);
				
					
			}
		}
	};
	
	if(NetSets.CommProt.CommitCommand(BufferSized, Head)==null)
		return;
	 
	AP_TabbedPane.UpdateStatusBar("Setting Bandwidth rules",true);
	
	
	
}catch(Exception ex)
{
    	WlessLogger.LogAndMail(ex);
}

}

/**
 * Packs the rules into the device's binary layout and returns the number of chars used. Each
 * interface that has at least one rule gets a record: 0x01, a 2-byte length, a 16-char name, four
 * 0 bytes and 0x01. Then come station records, each made of 0x03, a 2-byte length, the shaped IP,
 * its mask and 5 spare bytes, followed by 23 bytes per rule. Interfaces with no rules are skipped
 * completely.
 */
int TranslateRulesToSNMP(char [] Buffer, ArrayList PhysIfaces, ArrayList BWRulList)
{
	int BuffIndex=0;
	int SizeIndex=BuffIndex;
	
	String CurrentStationIP=new String();
	int MarkedIfaceLength=0;
	int IfaceLengthCounter=0;
	int MarkedStationLength=0;
	int StationLengthCounter=0;
	int RuleCounter=0;
	int IfaceLength=0;
	boolean activeIface=false;
	Integer RadioNumber=0;

	try
	{
	
		for(int i=0;i<PhysIfaces.size();i++)
		{
			
			// CurrentStationIP is reset for each interface, so a station record never spans two
			// interface records.
			CurrentStationIP="";
			activeIface=false;
			
			for(int j=0;j<BWRulList.size();j++)
			{
			    
			    // IfaceName.matches treats the interface name as a regex that must match the whole
			    // string. This first pass only decides whether the interface gets a record.
			    if( ((StationRules)BWRulList.get(j)).IfaceName.matches((String)PhysIfaces.get(i)))
			    {
				activeIface=true;
			    }
			}
			
			if(activeIface==true)
			{
				// interface record marker
				Buffer[BuffIndex++]=(char)0x01;

				
				// The position of the 2-byte interface length is remembered, and the length is
				// filled in after all of the interface's rules have been written.
				MarkedIfaceLength=BuffIndex;
				BuffIndex+=2;
				IfaceLengthCounter=BuffIndex;
				
				
				
				char [] IfStrname=((String)PhysIfaces.get(i)).toCharArray();
				// The name is copied char by char into its field. Unused positions in the 16-char
				// field stay 0 because the buffer is freshly allocated, and the parser reads the
				// name up to the first 0.
				for(int j=BuffIndex;j<BuffIndex+((String)PhysIfaces.get(i)).toCharArray().length;j++)
				{

					Buffer[j]=IfStrname[j-BuffIndex];

					
				}
				

				
				
				// Skips the fixed 16-char name field. The parser relies on these 16 chars plus 5
				// more to find the first 0x03 at offset 24 of the record.
				BuffIndex+=16;
				Buffer[BuffIndex]=0x00;
				BuffIndex++;
				Buffer[BuffIndex]=0x00;
				BuffIndex++;
				Buffer[BuffIndex]=0x00;
				BuffIndex++;
				Buffer[BuffIndex]=0x00;
				BuffIndex++;
				
				
				// This 0x01 ends the 21 chars counted after the length field. parseRxBuffer skips
				// these 5 bytes (four zeros and this one) without reading them.
				Buffer[BuffIndex++]=(char)0x01;
				
				for(int j=0;j<BWRulList.size();j++)
				{
					StationRules SR=(StationRules)BWRulList.get(j);
					
					if( SR.IfaceName.matches((String)PhysIfaces.get(i)))
					{
						

						// A rule whose ShapedIP_S differs from the previous rule's starts a new
						// station record. Equal neighbours only add rule bytes and update the
						// length already written. For example, rules for A, A and B give a record
						// for A with length 56 and a record for B with length 33.
						if(  !SR.ShapedIP_S.matches( CurrentStationIP ) )
						{
							
							// new shaped station record
							Buffer[BuffIndex++]=(char)0x03;
							// A station record's length counts the bytes after its 2-byte length
							// field: 4 IP bytes, 1 mask byte, 5 spare bytes and 23 per rule, so
							// one rule gives 10 + 23 = 33. The parser checks that (length-10)
							// divides by 23.
							RuleCounter=33;
							char [] SizeChar=new char[2];
							SizeChar=ParseUtil.toCharArray(RuleCounter);
							MarkedStationLength=BuffIndex;
							
							
							
							Buffer[BuffIndex++]=SizeChar[0];
							Buffer[BuffIndex++]=SizeChar[1];
							for(int k=0;k<4;k++)
								Buffer[BuffIndex++]=(char)SR.ShapedIP[k];
							
							Buffer[BuffIndex++]=(char)SR.ShapedSub;
							
							
							// The 5 spare bytes are left at 0 from the fresh buffer. The parser
							// skips them.
							BuffIndex+=5;
							  
					
							 CurrentStationIP=SR.ShapedIP_S;
								  
												
						}
						else
						{
							

							// each further rule adds 23 bytes to the station record
							RuleCounter+=23;
							
							
							char [] SizeChar=new char[2];
							SizeChar=ParseUtil.toCharArray(RuleCounter);
							
							Buffer[MarkedStationLength]=SizeChar[0];
							Buffer[MarkedStationLength+1]=SizeChar[1];
							
						
							
				
						}
						
						
						// A rule body is 23 bytes: source IP 4, mask 1, port 2, filler 2, then
						// destination IP 4, mask 1, port 2, filler 2, then rate 4 and P2P 1. This
						// must stay in step with the 23 used in the length and in parseRxBuffer.
						for(int k=0;k<4;k++)
							Buffer[BuffIndex++]=(char)SR.srcIP[k];
						Buffer[BuffIndex++]=(char)SR.SrcSub;
						
						
						
						
						//---------------------------------------
						
						char []PORT=new char[2];
						
						PORT=ParseUtil.toCharArray(SR.SrcPort);
						
						Buffer[BuffIndex++]=PORT[0];
						Buffer[BuffIndex++]=PORT[1];
						// Two 0xff filler bytes follow each port. parseRxBuffer steps over them
						// without reading them.
						Buffer[BuffIndex++]=(char)0xff;
						Buffer[BuffIndex++]=(char)0xff;
						
						
						//-------------
						for(int k=0;k<4;k++)
							Buffer[BuffIndex++]=(char)SR.dstIP[k];
						// The destination subnet is parsed from its string form here. A
						// non-numeric DstSub_S throws and makes the whole call return -1.
						Buffer[BuffIndex++]=(char)Integer.parseInt(SR.DstSub_S);
						
						
						
						PORT=ParseUtil.toCharArray(SR.DstPort);
						
						Buffer[BuffIndex++]=PORT[0];
						Buffer[BuffIndex++]=PORT[1];
						Buffer[BuffIndex++]=(char)0xff;
						Buffer[BuffIndex++]=(char)0xff;
						
						//---------------
						
						char [] Rate=new char[4];
						
						// The limit text is parsed again here. A non-numeric LimitValue throws,
						// which makes the whole call return -1 and stops the send.
						Rate=ParseUtil.toCharArray(Integer.parseInt(SR.LimitValue));
						for(int k=0;k<4;k++)
							Buffer[BuffIndex++]=Rate[k];
						
						
						
						
						if(SR.P2PEnable)
									Buffer[BuffIndex++]=1;		
								else
									Buffer[BuffIndex++]=0;
						
					
					
					}
					
				}
				
				
				
				
				
				char[] IF_LENGTH=new char[2];
				// The interface length counts from just after its 2-byte length field to the
				// current end. For example, one interface with one one-rule station gives 21 + 2 +
				// 1 + 33 = 57.
				IfaceLength=BuffIndex-IfaceLengthCounter;
								
				IF_LENGTH=ParseUtil.toCharArray(IfaceLength);
				
				
				Buffer[MarkedIfaceLength++]=IF_LENGTH[0];
				Buffer[MarkedIfaceLength]=IF_LENGTH[1];
				
				

			}
			
		}
		

		// The returned index is the payload size, because writing starts at 0 and records are
		// packed with no gaps.
		return BuffIndex;
	 
	}
	catch(Exception ex)
	{
	    WlessLogger.LogAndMail(ex);
	    // On any exception the caller gets -1 and sends nothing.
	    return -1;
	}
	
}
 
 
/**
 * Opens the dialog filled from the selected rule. RowToEdit takes the table row, which is also
 * used as the BWRulesList index, and this holds because every table rebuild adds rows in list
 * order.
 */
public void jButtonEditTCRule_actionPerformed(ActionEvent e){


try
	{
		Dimension dlgSize = StationBWDlg.getPreferredSize();
    	Dimension frmSize = LocalParent.getSize();
    	Point loc = LocalParent.getLocation();
    	StationBWDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                   (frmSize.height - dlgSize.height) / 2 + loc.y);
		
	    StationBWDlg.setTitle("Set Rate Limit");
		
		
		// With no row selected, getSelectedRow returns -1, and the handler shows a message and
		// leaves RowToEdit at -1.
		RowToEdit=jTable1.getSelectedRow();
		if (RowToEdit<0)
		{
			OptionDialog.ok("No rule selected");
			return;
		}
		
		StationRules ST=(StationRules)((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings.BWRulesList.get(RowToEdit);
		
		UpdateComboIfaces();
	    
	    StationBWDlg.restoreFields(ST);
 	  
	    StationBWDlg.setModal(true);
	 
	    StationBWDlg.pack();
		if(((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings.VendorID==5)
		{
				StationBWDlg.jCheckBoxP2P.setEnabled(false);
		}
		else
		{
				StationBWDlg.jCheckBoxP2P.setEnabled(true);
		}
		StationBWDlg.show();
	    
		
	}catch (Exception ex)
	{
	    	WlessLogger.LogAndMail(ex);
	}
	  
	
	
	
	
}

/**
 * Removes the selected rule from both the device list and the table at the same index. The table
 * is changed after the list, so the second getSelectedRow call still returns the same row.
 */
public void jButtonRemoveTCRule_actionPerformed(ActionEvent e){


NetSettings NetSets=new NetSettings();
			NetDevice NetDev=new NetDevice();
			
			try{
				NetDev=(NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID);
				NetSets= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
				if (jTable1.getRowCount()==0)
					return;
				if(jTable1.getSelectedRow()<0)
					return;
				NetSets.BWRulesList.remove(jTable1.getSelectedRow());
				TC_tableModel.removeRow(jTable1.getSelectedRow());
				TC_tableModel.fireTableDataChanged();
				jTable1.setModel(TC_tableModel);
			
			}//try end
			catch(Exception ex)
			{
			    	WlessLogger.LogAndMail(ex);
	}

	
	
}

/**
 * Rebuilds the table from BWRulesList. It first removes every row, then adds one row per rule in
 * list order, so table and list indices line up. Same logic as updateBW.
 */
public void jUpdateTC(ActionEvent e)
{
	NetSettings NetSets=new NetSettings();
	NetDevice NetDev=new NetDevice();
	
	try{
				NetDev=(NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID);
				NetSets= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
				Vector BWRuleVector=new Vector();
				
				int rowCount=TC_tableModel.getRowCount();
				for(int i=0;i<rowCount;i++)
				{
				      TC_tableModel.removeRow(0);
				}
				
				TC_tableModel.fireTableDataChanged();
				jTable1.setModel(TC_tableModel);
				jTable1.doLayout();
				jTable1.repaint();
				
				for(int j=0;j<NetSets.BWRulesList.size();j++)
				{
					StationRules ST=(StationRules)NetSets.BWRulesList.get(j);
					
						BWRuleVector=new Vector();
					
						BWRuleVector.add(ST.IfaceName);
			
						if(ST.LimitType==0)
					
						{
							// The rate column shows the interface's downlink or uplink rate to
							// match the rule's direction, or "MAX SUPPORTED" when that rate string
							// is empty.
							if(ST.IfaceDownLink.matches(""))
							{
								BWRuleVector.add("MAX SUPPORTED");
							}
							else
							{
								BWRuleVector.add(ST.IfaceDownLink);
							}
						}
						else
						{
							if(ST.IfaceUplink.matches(""))
							{
								BWRuleVector.add("MAX SUPPORTED");
							}
							else
							{
								BWRuleVector.add(ST.IfaceUplink);
							}
						}
						
						if(ST.dstIP_S.matches("0.0.0.0 / 0"))
						{
							BWRuleVector.add("ANY");
						}
						else
						{
							BWRuleVector.add(ST.dstIP_S);
						}
					
						// Port 0 is shown as "ANY". This is the form parseRxBuffer produces for
						// ports the device returns as 0.
						if(ST.DstPort_S.matches("0"))
						{
							BWRuleVector.add("ANY");
						}
						else
						{
							BWRuleVector.add(ST.DstPort_S);
						}
					
						if(ST.srcIP_S.matches("0.0.0.0 / 0"))
						{
							BWRuleVector.add("ANY");
						}
						else
						{
							BWRuleVector.add(ST.srcIP_S);
						}
						
						if(ST.SrcPort_S.matches("0"))
						{
							BWRuleVector.add("ANY");
						}
						else
						{
							BWRuleVector.add(ST.SrcPort_S);
						}
					
						BWRuleVector.add(ST.LimitValue);
					
						if(ST.LimitType==0)
						{
							BWRuleVector.add("DownLink");
						}
						else
						{
							BWRuleVector.add("Uplink");
						}
					
						BWRuleVector.add(new Boolean(ST.P2PEnable));
					
					TC_tableModel.addRow(BWRuleVector);
					
				
					
				}
				
				TC_tableModel.fireTableDataChanged();
			
			}//try end
			catch(Exception ex)
			{
			    	WlessLogger.LogAndMail(ex);
	}


}
	
/**
 * Clears the table and rebuilds one row per rule in BWRulesList order. The refresh updater calls
 * it after parseRxBuffer has replaced the list, so the table shows the rules just received.
 */
public void updateBW()
{
	NetSettings NetSets=new NetSettings();
	NetDevice NetDev=new NetDevice();
	
	try{
				NetDev=(NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID);
				NetSets= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
				Vector BWRuleVector=new Vector();
				
				int rowCount=TC_tableModel.getRowCount();
				for(int i=0;i<rowCount;i++)
				{
				      TC_tableModel.removeRow(0);
				}
				
				TC_tableModel.fireTableDataChanged();
				jTable1.setModel(TC_tableModel);
				jTable1.doLayout();
				jTable1.repaint();
				
				for(int j=0;j<NetSets.BWRulesList.size();j++)
				{
					StationRules ST=(StationRules)NetSets.BWRulesList.get(j);
					
						BWRuleVector=new Vector();
					
						BWRuleVector.add(ST.IfaceName);
			
						if(ST.LimitType==0)
					
						{
							if(ST.IfaceDownLink.matches(""))
							{
								BWRuleVector.add("MAX SUPPORTED");
							}
							else
							{
								BWRuleVector.add(ST.IfaceDownLink);
							}
						}
						else
						{
							if(ST.IfaceUplink.matches(""))
							{
								BWRuleVector.add("MAX SUPPORTED");
							}
							else
							{
								BWRuleVector.add(ST.IfaceUplink);
							}
						}
						
						if(ST.dstIP_S.matches("0.0.0.0 / 0"))
						{
							BWRuleVector.add("ANY");
						}
						else
						{
							BWRuleVector.add(ST.dstIP_S);
						}
					
						if(ST.DstPort_S.matches("0"))
						{
							BWRuleVector.add("ANY");
						}
						else
						{
							BWRuleVector.add(ST.DstPort_S);
						}
					
						if(ST.srcIP_S.matches("0.0.0.0 / 0"))
						{
							BWRuleVector.add("ANY");
						}
						else
						{
							BWRuleVector.add(ST.srcIP_S);
						}
						
						if(ST.SrcPort_S.matches("0"))
						{
							BWRuleVector.add("ANY");
						}
						else
						{
							BWRuleVector.add(ST.SrcPort_S);
						}
					
						BWRuleVector.add(ST.LimitValue);
					
						if(ST.LimitType==0)
						{
							BWRuleVector.add("DownLink");
						}
						else
						{
							BWRuleVector.add("Uplink");
						}
					
						BWRuleVector.add(new Boolean(ST.P2PEnable));
					
					TC_tableModel.addRow(BWRuleVector);
					
				
					
				}
				
				TC_tableModel.fireTableDataChanged();
			
			}//try end
			catch(Exception ex)
			{
			    	WlessLogger.LogAndMail(ex);
	}

	
}

/**
 * Asks the device for its rules. The table is emptied before the request, and the updater fills it
 * again only on success, so a failed retrieval leaves the table empty while BWRulesList keeps its
 * old contents.
 */
void jButtonUpdate_actionPerformed(ActionEvent e)
{
	
try
{
	this.SetPhysIfaces();
	 NetSettings NetSets;
	 SNMP_Settings SNMPSets;
	 
	 NetSets= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
	 SNMPSets=((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).snmpSettings;
	  RoutingSNMPFuncs RoutSNMP=new RoutingSNMPFuncs();
          int rowCount=TC_tableModel.getRowCount();
          for(int i=0;i<rowCount;i++)
          {
                TC_tableModel.removeRow(0);
          }

          
          TC_tableModel.fireTableDataChanged();
          jTable1.setModel(TC_tableModel);
          jTable1.doLayout();
          jTable1.repaint();
	 
	 NetSets.CommProt.updater=new SwingUpdater()
	{
		public void update()
		{
			try{
				ICP.CheckErrorStatus();
				// parseRxBuffer empties BWRulesList before decoding and turns other errors into
				// ICP_Exception. A malformed reply therefore shows the failure message after the
				// list has already been cleared or only partly filled.
				parseRxBuffer();
			    
			    updateBW();
				AP_TabbedPane.UpdateStatusBar("Bandwidth retrieved succesfully",false);
			}catch (ICP_Exception ex)
			{
			
				AP_TabbedPane.UpdateStatusBar("Bandwidth rules retrieval failed",false);
				
					
			}
		}
	};
	ICP_Header Head=new ICP_Header();
	Head.cmdID=ICP_IDs.GETTCRules;
	// GETTCRules is sent with no payload. The reply is read later from ICP.RxBuffer inside the
	// updater.
	if(NetSets.CommProt.CommitCommand(null, Head)==null)
		return;
	
	AP_TabbedPane.UpdateStatusBar("Retrieving Bandwidth rules",true);
	
}//try end
catch(Exception ex)
{
    	WlessLogger.LogAndMail(ex);
}

}



/**
 * Replaces BWRulesList with the rules decoded from the last reply in ICP.RxBuffer, reading the
 * layout that TranslateRulesToSNMP writes. Decoding stops without error at the first malformed or
 * truncated record and keeps the rules decoded up to that point. A reply with BytesRec of 0 throws
 * ArrayIndexOutOfBoundsException on the first read and leaves the list empty.
 */
public void parseRxBuffer() throws ICP_Exception
{
	
	char [] BufferCopyChar=new char[ICP.BytesRec];
	byte [] BufferCopyByte=new byte[ICP.BytesRec];
	// The first 10 received bytes are skipped. Byte i of the payload is copied to index i, and the
	// last 10 slots of the copies stay 0, so the interface loop stops on a 0 after the final
	// record.
	for(int i=0;i<ICP.BytesRec-10;i++)
	{
		BufferCopyChar[i]=(char)(ICP.RxBuffer[i+10]&0xff);
		BufferCopyByte[i]=(byte)ICP.RxBuffer[i+10];
		
	}
	
	NetDevice dev= ((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID));
	
	int PrevNumbOfTables=dev.netSettings.BWRulesList.size();
		// The old rules are removed before parsing begins, so the list is not restored if decoding
		// fails.
		for(int i=0;i<PrevNumbOfTables;i++)
		{
		    //remove all previously configured rules
		    dev.netSettings.BWRulesList.remove(0);
		}
	
	
	 try{
		int BufIndex=0;
		int IfaceRulesLength=0;
		int while_limit=0;
		// each interface record starts with 0x01
		while(BufferCopyChar[BufIndex]==0x01)
				{
					String CurrentIfaceName=new String();
					
				
					try
					{
					// The first station marker must sit at offset 24 of the interface record (1
					// marker + 2 length + 16 name + 5 spare), or parsing stops.
					if(BufferCopyChar[BufIndex+24]!=0x03)
						return;
					}
					catch(ArrayIndexOutOfBoundsException ex)
					{
					    return; 
					}
					Integer RadioNumber=0;
					
					BufIndex++;
					// Interface lengths are added up across records, low byte first, plus 3 each
					// for the marker and length bytes. The running total therefore equals the
					// absolute end of the current record: for example, lengths 57 and 80 give ends
					// at 60 and 143.
					IfaceRulesLength+=((int)BufferCopyByte[BufIndex++]&0x000000ff);
					IfaceRulesLength+=((int)BufferCopyByte[BufIndex++]&0x000000ff)*0x100;
					
					IfaceRulesLength+=3;


				
					while_limit=IfaceRulesLength;
					
					int IfaceIndex=0;
					for(int i=BufIndex;i<BufIndex+16;i++)
					{
						if(BufferCopyChar[i] == 0x00)
							break;
						IfaceIndex++;
					}

					// The name ends at the first 0 within its 16-char field, or after all 16 chars
					// if none is 0.
					CurrentIfaceName=String.copyValueOf(BufferCopyChar, BufIndex, IfaceIndex);
					
					
					BufIndex+=16;
					
				
					BufIndex+=5;
									
					while(BufIndex<while_limit)
					{
							int ClientRuleLength=0;
							int numOfRules=0; 
							
							// Only 0x03 station records are decoded. Any other marker byte is
							// consumed and skipped, and the loop tries again at the next byte.
							switch ((char)(BufferCopyChar[BufIndex++]))
							{
								
								case 0x03:
								{
									StationRules ST;
									
									int [] ShapedIPCopy_int=new int[4];
									
									int Shaped_Sub=0;
									ClientRuleLength=((int)BufferCopyByte[BufIndex++]&0x000000ff);
									ClientRuleLength+=((int)BufferCopyByte[BufIndex++]&0x000000ff)*0x100;
									 // A length that does not equal 10 plus a multiple of 23 ends
									 // the whole parse. For example, 56 gives 2 rules, while 50
									 // returns at once.
									 if((ClientRuleLength-10)%23!=0)
										    return;
									for(int j=0;j<4;j++)
									{
											ShapedIPCopy_int[j]=(int)((int)BufferCopyByte[BufIndex++]&0x000000ff);

									}
									
									Shaped_Sub=(int)BufferCopyByte[BufIndex++]&0x000000ff;
									
									BufIndex+=5;
								
									numOfRules=(ClientRuleLength-10)/23;
									
									for(int j=0;j<numOfRules;j++)
									{
											

											ST=new StationRules();
											
											//--------------------------Shaped IP
											for(int k=0;k<4;k++)
											{
												ST.ShapedIP[k]=ShapedIPCopy_int[k];
											}
											
											ST.ShapedSub=Shaped_Sub;
											//----------------------------Source IP
											for(int k=0;k<4;k++)
											{
							
												ST.srcIP[k]=(int)(BufferCopyByte[BufIndex++]&0x000000ff);
												
												
											}
											ST.SrcSub=(int)(BufferCopyByte[BufIndex++]&0x000000ff);
											
											
											// Ports are read low byte first. For example, bytes
											// 0x50,0x00 give 80, and the two following filler
											// bytes are skipped.
											ST.SrcPort=(int)((BufferCopyByte[BufIndex+1]&0x000000ff)*256);
											ST.SrcPort+=(int)(BufferCopyByte[BufIndex]&0x000000ff);
											
											BufIndex+=2;
											BufIndex+=2;
											//----------------------------Dest IP
											for(int k=0;k<4;k++)
												ST.dstIP[k]=(int)(BufferCopyByte[BufIndex++]&0x000000ff);
											
											ST.DstSub=(int)(BufferCopyByte[BufIndex++]&0x000000ff);
											
											ST.DstPort=(int)((BufferCopyByte[BufIndex+1]&0x000000ff)*256);
											ST.DstPort+=(int)(BufferCopyByte[BufIndex]&0x000000ff);
											BufIndex+=2;
											BufIndex+=2;
											
											//-------------------------------------------------------------
											int Limit=0;
											// The limit is four bytes, low byte first. For
											// example, 0x00,0x04,0x00,0x00 gives 1024. A top byte
											// of 0x80 or more makes the int negative.
											Limit=(int)((BufferCopyByte[BufIndex+3]&0x000000ff)*256*256*256);
											Limit+=(int)((BufferCopyByte[BufIndex+2]&0x000000ff)*256*256);
											Limit+=(int)((BufferCopyByte[BufIndex+1]&0x000000ff)*256);
											Limit+=(int)(BufferCopyByte[BufIndex]&0x000000ff);
											BufIndex+=4;
											if((BufferCopyByte[BufIndex++]&0x000000ff)==0x01)
											    ST.P2PEnable=true;
											else
											    ST.P2PEnable=false;
											
												
												ST.srcIP_S=Integer.toString(ST.srcIP[0]);
									
												ST.srcIP_S=ST.srcIP_S.concat(".");
												
												ST.srcIP_S=ST.srcIP_S.concat((Integer.toString(ST.srcIP[1])));
												
												ST.srcIP_S=ST.srcIP_S.concat(".");
												
												ST.srcIP_S=ST.srcIP_S.concat((Integer.toString(ST.srcIP[2])));
												
												ST.srcIP_S=ST.srcIP_S.concat(".");
												
												ST.srcIP_S=ST.srcIP_S.concat((Integer.toString(ST.srcIP[3])));
												ST.srcIP_S=ST.srcIP_S.concat(" / ");
												ST.srcIP_S=ST.srcIP_S.concat(Integer.toString(ST.SrcSub));
												
												ST.SrcSub_S=Integer.toString(ST.SrcSub);
												ST.SrcPort_S=Integer.toString(ST.SrcPort);
												
												
												ST.dstIP_S=Integer.toString(ST.dstIP[0]);
									
												ST.dstIP_S=ST.dstIP_S.concat(".");
												
												ST.dstIP_S=ST.dstIP_S.concat((Integer.toString(ST.dstIP[1])));
												
												ST.dstIP_S=ST.dstIP_S.concat(".");
												
												ST.dstIP_S=ST.dstIP_S.concat((Integer.toString(ST.dstIP[2])));
												
												ST.dstIP_S=ST.dstIP_S.concat(".");
												
												ST.dstIP_S=ST.dstIP_S.concat((Integer.toString(ST.dstIP[3])));
												ST.dstIP_S=ST.dstIP_S.concat(" / ");
												ST.dstIP_S=ST.dstIP_S.concat(Integer.toString(ST.DstSub));
												
												ST.DstSub_S=Integer.toString(ST.DstSub);
												ST.DstPort_S=Integer.toString(ST.DstPort);	
												
												//--------------------------------------

												ST.ShapedIP_S=Integer.toString(ST.ShapedIP[0]);
									
												ST.ShapedIP_S=ST.ShapedIP_S.concat(".");
												
												ST.ShapedIP_S=ST.ShapedIP_S.concat((Integer.toString(ST.ShapedIP[1])));
												
												ST.ShapedIP_S=ST.ShapedIP_S.concat(".");
												
												ST.ShapedIP_S=ST.ShapedIP_S.concat((Integer.toString(ST.ShapedIP[2])));
												
												ST.ShapedIP_S=ST.ShapedIP_S.concat(".");
												
												ST.ShapedIP_S=ST.ShapedIP_S.concat((Integer.toString(ST.ShapedIP[3])));
												ST.ShapedIP_S=ST.ShapedIP_S.concat(" / ");
												ST.ShapedIP_S=ST.ShapedIP_S.concat(Integer.toString(ST.ShapedSub));
												
												ParseUtil.debug(CurrentIfaceName);
												ST.IfaceName=CurrentIfaceName;
												
												ST.LimitValue=Integer.toString(Limit);
												
												
												if(ST.ShapedIP_S.matches(ST.srcIP_S))
												    ST.LimitType=1;
												else
												    ST.LimitType=0;
												    
												dev.netSettings.BWRulesList.add(ST);
									}
									
									break;	
								}
							}
					}
						
					
				}
	}
	catch(ArrayIndexOutOfBoundsException ex)
	{
		 // An out-of-range index ends the parse quietly with the rules read so far. Any other
		 // exception becomes an ICP_Exception, which the refresh updater reports as a failure.
		 return;
	}
	
	catch(Exception ex)
			  {
			      throw new ICP_Exception("");
			  }
	
	
}


/**
 * Moves the selected rule up one place in BWRulesList by taking out the rule above it and
 * reinserting that rule after it. For example, [A,B,C] with row 2 selected becomes [A,C,B]. It
 * then fires the shared refresh button and selects the moved rule's new row.
 */
void jButtonMoveUp_actionPerformed(ActionEvent e) {

	try{
	    	
	    int SelectedRow=jTable1.getSelectedRow();
	    // Row 0 has nothing above it, and -1 means no selection, so both are refused with a
	    // message.
	    if(SelectedRow<=0)
	    {
	        OptionDialog.ok("Select a valid entry");
		return;
	    }
	    ArrayList BW_Rules=(ArrayList)((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings.BWRulesList;
	    
	    StationRules CurrentEntry=(StationRules)BW_Rules.get(SelectedRow-1);
	    
	    BW_Rules.remove(SelectedRow-1);
	    BW_Rules.add(SelectedRow,CurrentEntry);
	    // doClick runs the BWExternalUpdate listeners before the selection is set on the next
	    // line.
	    BWExternalUpdate.doClick(1);
	    jTable1.setRowSelectionInterval(SelectedRow-1,SelectedRow-1);
	   
	    
	}
	catch(Exception ex)
	{
	    WlessLogger.LogAndMail(ex);
	}
	

	
}

/**
 * Moves the selected rule down one place by taking out the rule below it and inserting that rule
 * at the selected index. For example, [A,B,C] with row 0 selected becomes [B,A,C], and row 1 is
 * selected afterwards. The last row and no selection are refused.
 */
void jButtonMoveDown_actionPerformed(ActionEvent e) {

	try{
	    	
	    int SelectedRow=jTable1.getSelectedRow();
	    if((SelectedRow<0)||(SelectedRow>=jTable1.getRowCount()-1))
	    {
	        OptionDialog.ok("Select a valid entry");
		return;
	    }
	    ArrayList BW_Rules=(ArrayList)((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings.BWRulesList;
	    
	    StationRules CurrentEntry=(StationRules)BW_Rules.get(SelectedRow+1);
	    
	    BW_Rules.remove(SelectedRow+1);
	    BW_Rules.add(SelectedRow,CurrentEntry);
	    BWExternalUpdate.doClick(1);
	    
	    jTable1.setRowSelectionInterval(SelectedRow+1,SelectedRow+1);
	   
	    
	}
	catch(Exception ex)
	{
		WlessLogger.LogAndMail(ex); 
	}
	
}
	 
	
	/**
	 * Empties both the device's rule list and the table, removing index 0 repeatedly from counts
	 * read before each loop.
	 */
	public void ResetBWTab()
	{
	    NetSettings NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(this.localdevID)).netSettings;
	    int  BW_Size=NetSets.BWRulesList.size(); 
	    for(int i=0;i<BW_Size;i++)
	    {
		NetSets.BWRulesList.remove(0);
	    }
		
	    int TableSize=this.TC_tableModel.getRowCount();
	    for(int i=0;i<TableSize;i++)
	    {
		this.TC_tableModel.removeRow(0);
	    }
		
	    this.TC_tableModel.fireTableDataChanged();
		
	    
	}  
        public String toString()
        {
	    return "BW";
	}
}
