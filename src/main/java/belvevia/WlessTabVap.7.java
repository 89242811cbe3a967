package belvevia;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class WlessTabVap extends JPanel {

	static int localdevID = -1;
	SiteSurveyDlg SSD;
	WMMDlg WMM;
	SiteSurveyAlign SSDAlign;
	AssocStationsDlg ASD;
	Frame LocalParent;
	CertProgDlg FWProg;
	JComboBox jComboBoxSelIface = new JComboBox();
	JComboBox jComboBoxAuthMethod = new JComboBox();
	JTabbedPane jTabbedPane2 = new JTabbedPane();
	
	JComboBox jComboBoxTxPower = new JComboBox();
	JButton jButtonSubmitWless = new JButton();
	JButton jButtonSubmitRefresh = new JButton();
	
    //Adapters for buttons
    class WlAssocStations_jButtonRefresh_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		WlAssocStations_jButtonRefresh_actionAdapter(
			WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
			
		public void actionPerformed(ActionEvent e){
			adaptee.AssocStationsRefresh_actionPerformed(e);
		}
	}
		
	class WlAssocStations_jButtonExpand_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		WlAssocStations_jButtonExpand_actionAdapter(
			WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e){
			adaptee.jButtonExpand_actionPerformed(e);
		}
	}
		
	class WlAssocStations_jButtonCommands_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		WlAssocStations_jButtonCommands_actionAdapter(
			WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e){
			adaptee.jButtonSetAlias_actionPerformed(e);
		}
	}
		
	class WlSiteSurvey_jButtonAlign_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		WlSiteSurvey_jButtonAlign_actionAdapter(WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e){
			adaptee.SurveyAlign_actionPerformed(e);
		}
	}
		
	class WlSiteSurveyAlign_jButtonQuit_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		WlSiteSurveyAlign_jButtonQuit_actionAdapter(WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e){
			adaptee.SurveyQuit_actionPerformed(e);
		}
	}	
		
	class WlSiteSurvey_jButtonRefresh_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		WlSiteSurvey_jButtonRefresh_actionAdapter(
			WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e){
			adaptee.SurveyRefresh_actionPerformed(e);
		}
	}
	
	class jButtonCancelFileTransfer_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		jButtonCancelFileTransfer_actionAdapter(
			WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e){
			adaptee.FWProg.cancel();
		}
	}
		
	class WlSiteSurvey_jButtonConnect_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		WlSiteSurvey_jButtonConnect_actionAdapter(
			WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e){
			adaptee.SurveyConnect_actionPerformed(e);
		}
	}
	
    class WlSiteSurvey_jButtonContRefresh_actionAdapter
	implements ActionListener {
		WlessTabVap adaptee;
		
		WlSiteSurvey_jButtonContRefresh_actionAdapter(
			WlessTabVap adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e){
			// This only starts the refresh chain when the toggle turns on. Turning it off just
			// stops WlUpdateSurvey from sending again.
			if( adaptee.SSD.jToggleSurveyRefr.isSelected() ){
				adaptee.SurveyRefresh_actionPerformed(e);
			}
		}
	}
		
	public void resetTxPower(){
		jComboBoxTxPower.removeAllItems();
		// Firmware "1.0.0" and "1.0.1" get the 5 to 30 scale and every other version gets 1 to 6.
		// matches() must match the whole string, so "1.0.0-x" falls into the 1 to 6 branch.
		if( ! ( ( ( (NetDevice)
				(BelveVia_MainFrame.DevVector.get
				(AP_TabbedPane.localdevID) ) ).netSettings.FW_Version.matches("1.0.0")|| 
				((NetDevice) (BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID) ) ).netSettings.FW_Version.matches("1.0.1") ) ) ) {
			jComboBoxTxPower.addItem("1");
			jComboBoxTxPower.addItem("2");
			jComboBoxTxPower.addItem("3");
			jComboBoxTxPower.addItem("4");
			jComboBoxTxPower.addItem("5");
			jComboBoxTxPower.addItem("6");
		}
		else{
			jComboBoxTxPower.addItem("5");
			jComboBoxTxPower.addItem("10");
			jComboBoxTxPower.addItem("15");
			jComboBoxTxPower.addItem("20");
			jComboBoxTxPower.addItem("25");
			jComboBoxTxPower.addItem("30");
		}
	}
	
	void jComboBoxAuthMethod_actionPerformed(ActionEvent e) {
		// Each method enables exactly one of tabs 0, 1 and 3 and selects it. Tab 2 is never
		// touched, and any other value leaves the tabs as they were.
		if( ( (String) jComboBoxAuthMethod.getSelectedItem() ).matches("NONE") ){
			jTabbedPane2.setSelectedIndex(0);
			jTabbedPane2.setEnabledAt(0, true);
			jTabbedPane2.setEnabledAt(1, false);
			jTabbedPane2.setEnabledAt(3, false);
		}
		else if(((String) jComboBoxAuthMethod.getSelectedItem()).matches("WEP")){
			jTabbedPane2.setSelectedIndex(1);
			jTabbedPane2.setEnabledAt(0, false);
			jTabbedPane2.setEnabledAt(1, true);
			jTabbedPane2.setEnabledAt(3, false);		
		}
		else if(((String) jComboBoxAuthMethod.getSelectedItem()).matches("WPA")){
			jTabbedPane2.setSelectedIndex(3);
			jTabbedPane2.setEnabledAt(0, false);
			jTabbedPane2.setEnabledAt(1, false);
			jTabbedPane2.setEnabledAt(3, true);
		}
	}

	public void WlUpdateSurvey(ArrayList SurveyResults){
		// The order matters. Alignment takes priority over a pending exit, and a pending exit
		// leaves without merging results.
		if( SSDAlign.ALIGNED ){
			SSDAlign.UpdateAlignEntries( SurveyResults );
			SendSurveyRefresh();
		}
		else if( SSDAlign.PEND_EXIT ){
			ExitAlign();
		}
		else if( SSD.jToggleSurveyRefr.isSelected() ){
			SSD.MergeSurveyTable( SurveyResults );
			SendSurveyRefresh();
		}
		else{
			SSD.MergeSurveyTable( SurveyResults );
			SSD.jButtonRefresh.setEnabled(true);
		}
	}

	public void WlUpdateAssocList(ArrayList AssocResults){
		ASD.UpdateAssocListTable(AssocResults);
	}
	
	public void ActivButts(String butts){
		if( butts.matches("SURVEY") ){
			SSD.jButtonRefresh.setEnabled(true);
		}
		else if( butts.matches("ASSOC_LIST") ){
		}
		else if( butts.matches("WLESS") ){
			jButtonSubmitRefresh.setEnabled(true);
			jButtonSubmitWless.setEnabled(true);
		}
	}
	
	/**
	 * This must run before any handler here, because SSD, SSDAlign, ASD, WMM and FWProg stay null
	 * until now. The device id is copied here too, so later handlers reading localdevID see the id
	 * from this call.
	 */
	public void SetWlessParents( Frame Parent ){
		localdevID = AP_TabbedPane.localdevID;
		LocalParent = Parent;
		SSD = new SiteSurveyDlg( Parent );
		SSDAlign = new SiteSurveyAlign( Parent );
		ASD = new AssocStationsDlg( Parent );
		WMM = new WMMDlg(Parent);
        WMM.jButtonSubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            	NetIface SelIface;
            	String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
            	SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
                // The dialog fields are written into the selected interface's radio settings
                // before Submit sends them.
                WMM.GetFields(SelIface.WlessAdv.AP_radio);
                WMM.cancel();
                Submit();
            }
        });
		ASD.AssocListTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
				}
			}
		});
		FWProg = new CertProgDlg( Parent );
		FWProg.jButtonCancel.addActionListener( new jButtonCancelFileTransfer_actionAdapter(this) );
		SSD.jButtonConnect.addActionListener( new WlSiteSurvey_jButtonConnect_actionAdapter(this) );
		SSD.jButtonRefresh.addActionListener( new WlSiteSurvey_jButtonRefresh_actionAdapter(this) );
		SSD.jToggleSurveyRefr.addActionListener( new WlSiteSurvey_jButtonContRefresh_actionAdapter(this) );
		SSD.jButtonAlign.addActionListener( new WlSiteSurvey_jButtonAlign_actionAdapter(this) );
		SSDAlign.jButtonQuit.addActionListener( new WlSiteSurveyAlign_jButtonQuit_actionAdapter(this) );
		ASD.jButtonRefresh.addActionListener( new WlAssocStations_jButtonRefresh_actionAdapter(this) );
		ASD.jButtonSetAlias.addActionListener( new WlAssocStations_jButtonCommands_actionAdapter(this) );
		ASD.jToggleButtonExpand.addActionListener( new WlAssocStations_jButtonExpand_actionAdapter(this) );
	}


	void jButtonSiteSurvey_actionPerformed( ActionEvent e ){
		try{
			Dimension dlgSize = SSD.getPreferredSize();
			Dimension frmSize = LocalParent.getSize();
			Point loc = LocalParent.getLocation();
			// This centres the dialog on the parent. For example, an 800x600 frame at (100,50)
			// with a 400x300 dialog gives (300,200).
			SSD.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y );
			SSD.setModal(true);
			SSD.pack();
			SSD.ClearTable();
			// The first refresh is fired before show(), since the modal show() blocks until the
			// dialog closes.
			SSD.jButtonRefresh.doClick(1);

			String SelectedIfaceName = new String();
			NetSettings NetSets = new NetSettings();
			try{
				NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			}
			catch(Exception ex){
				// If the device lookup fails, the dialog is never shown.
				return;
			}
			NetIface SelIface = null;
			RoutingSNMPFuncs RSF;
			RSF = new RoutingSNMPFuncs();
	    	SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
			SelIface = RSF.GetIfByName(localdevID, SelectedIfaceName);
			int mode = SelIface.WlessAdv.AP_OpMode.OpModeType_int;
			// Op modes 3 and 10 disable Connect.
			if(mode == 3 || mode == 10){
				SSD.jButtonConnect.setEnabled(false);
			}
			else{
				SSD.jButtonConnect.setEnabled(true);
			}
			SSD.show();
		}
		catch(Exception ex){
			WlessLogger.LogAndMail(ex);
		}
	}

	void SurveyConnect_actionPerformed(ActionEvent e)
	{
		String SelectedIfaceName = new String();
		try{
			SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();

	        NetIface SelIface = null;
	        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
			SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);
			if( SelIface == null)
				return;
			int APSelected = SSD.SurveyTable.getSelectedRow();
			if( APSelected < 0){
				OptionDialog.ok("Select an AP to connect");
				return;
			}
			String ESSID = null;
			String PrefBSSID = null;
			int SelRow = -1;
			Vector ColumnNames = new Vector();
	
			SelRow = SSD.SurveyTable.getSelectedRow();
			if( SelRow == -1 )
				return;
			// Column 0 holds the ESSID and column 1 holds the BSSID.
			ESSID = (String) SSD.SSM.getValueAt(SelRow, 0);
			PrefBSSID = (String) SSD.SSM.getValueAt(SelRow, 1);
	
			SelIface.WlessAdv.AP_OpMode.ESSID = ESSID;
			// For vendor 7 the preferred BSSID is left as it was, and only the ESSID is taken.
			if( IkarusStaticConf.VENDOR != 7 ){
				SelIface.WlessAdv.AP_OpMode.PreferredBSSID = PrefBSSID;
			}
	
			// Only the panel for the current op mode index (1, 2 or 3) gets the new target. Its
			// state text and link and RSSI bars are reset to wait for fresh values.
			if( OpModeGetIndex( jComboBoxOpMode ) == 1 ){
				jTextFieldPrefBSSID.setValue( SelIface.WlessAdv.AP_OpMode.PreferredBSSID );
				jTextFieldPrefSSID.setText( SelIface.WlessAdv.AP_OpMode.ESSID );
				jTextFieldClState.setText("");
				jProgressBarLink.setValue(0);
				jProgressBarRSSI.setValue(0);
				jProgressBarLink.setString("%");
				jProgressBarRSSI.setString("dbm");
			}
			else if( OpModeGetIndex( jComboBoxOpMode ) == 2 ){
				jTextFieldPrefBSSIDAdp.setValue( SelIface.WlessAdv.AP_OpMode.PreferredBSSID );
				jTextFieldPrefSSIDAdp.setText( SelIface.WlessAdv.AP_OpMode.ESSID );
				jTextFieldAdpState.setText("");
				jProgressBarLinkAdp.setValue(0);
				jProgressBarRSSIAdp.setValue(0);
				jProgressBarLinkAdp.setString("%");
				jProgressBarRSSIAdp.setString("dbm");
			}
			else if( OpModeGetIndex( jComboBoxOpMode ) == 3 ){
				jTextFieldPrefBSSIDRep.setValue( SelIface.WlessAdv.AP_OpMode.PreferredBSSID );
				jTextFieldPrefSSIDRep.setText( SelIface.WlessAdv.AP_OpMode.ESSID );
				jTextFieldRepState.setText("");
				jProgressBarLinkRep.setValue(0);
				jProgressBarRSSIRep.setValue(0);
				jProgressBarLinkRep.setString("%");
				jProgressBarRSSIRep.setString("dbm");
			}
			SSD.cancel();
			// The chosen AP only reaches the device through the regular wireless submit.
			jButtonSubmitWless.doClick(1);
		}
		catch(Exception ex){
			WlessLogger.LogAndMail(ex);
		}
	}

	void SurveyQuit_actionPerformed(ActionEvent e)
	{
		SSD.jButtonRefresh.setEnabled(true);
		String SelectedIfaceName = new String();
		SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
		NetIface SelIface = null;
		boolean found = false;
		// Top-level interfaces are searched first, then their slaves. The slave loop does not
		// break, so the last matching slave wins.
		for( int i = 0; i < NetSets.Ifaces.size(); i++  ){
			if( ( (NetIface) NetSets.Ifaces.get(i) ).IfaceName.matches( SelectedIfaceName ) ){
				SelIface = (NetIface) NetSets.Ifaces.get(i);
				found = true;
				break;
			}
			for( int j = 0; j < ( (NetIface) NetSets.Ifaces.get(i) ).SlaveIfaces.size(); j++  ){
				if( ( (NetIface) ( (NetIface) NetSets.Ifaces.get(i) ).SlaveIfaces.get(j) ).IfaceName.matches( SelectedIfaceName ) ){
					SelIface = (NetIface) ( (NetIface) NetSets.Ifaces.get(i) ).SlaveIfaces.get(j);
					found = true;
				}
			}
			if( found )
				break;
		}
		// When no interface matches, the align dialog is left open and its entries are kept.
		if( ! found ){
			SSD.jButtonRefresh.setEnabled(true);
			return;
		}

		SSDAlign.ClearEntries();
		SSDAlign.cancel();
	}

	void jButtonExpand_actionPerformed(ActionEvent e) {
		RoutingSNMPFuncs RSF;
		RSF = new RoutingSNMPFuncs();
		NetIface SelIface = null;

		OpModeGetIndex(jComboBoxOpMode);
		// A "VAP"-prefixed selection uses the two-name lookup, and anything else uses the
		// interface name alone.
		if ( ! ( (String) jComboBoxVAP.getSelectedItem() ).startsWith("VAP") )
			SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxSelIface.getSelectedItem() );
		else
			SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID, (String) jComboBoxVAP.getSelectedItem(),  (String) jComboBoxSelIface.getSelectedItem() );
		ASD.ResizeCells(SelIface.WlessAdv.AP_OpMode.AssocList);
	}
		
	void AssocStationsRefresh_actionPerformed(ActionEvent e) {//Refresh Assoc List
		try{
			ASD.ClearTable();
            String SelectedIfaceName = new String();
			SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
			NetSettings NetSets = new NetSettings();
			NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			NetIface SelIface = null;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			
			OpModeGetIndex(jComboBoxOpMode);
			if ( ! ( (String) jComboBoxVAP.getSelectedItem() ).startsWith("VAP") )
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,  (String) jComboBoxSelIface.getSelectedItem() );
			else
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,  (String) jComboBoxVAP.getSelectedItem() ,(String) jComboBoxSelIface.getSelectedItem() );
			if( SelIface == null )
				return;
			// The size is read once before the loop, so removing index 0 that many times empties
			// the list.
			int numOfEntries = SelIface.WlessAdv.AP_OpMode.AssocList.size();
			for(int i = 0; i < numOfEntries; i++)
				SelIface.WlessAdv.AP_OpMode.AssocList.remove(0);
			// The updater is installed before CommitCommand so the reply to this request is parsed
			// by it.
			NetSets.CommProt.updater = new SwingUpdater() {
				public void update() {//Update Assoc List
					try{
						ICP.CheckErrorStatus();
						try{
							NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);
							
							// The firmware check picks the parser: "1.0.0" and "1.0.1" use
							// ParseAssocList, and every other version uses ParseAssocList_102.
							if( ( ( (NetDevice) (BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID) ) ).netSettings.FW_Version.matches("1.0.0") || 
									((NetDevice) (BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID) ) ).netSettings.FW_Version.matches("1.0.1") ) ) {
								ParseAssocList();
							}
							else{
								ParseAssocList_102();
							}
							AP_TabbedPane.UpdateStatusBar("Association list retrieved succesfully", false);
						}
						catch(ICP_Exception ex){
							AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
						}
					}
					catch(ICP_Exception ex){
						AP_TabbedPane.UpdateStatusBar("Association list retrieval failed", false);
					}
				}
			};

			OpModeGetIndex(jComboBoxOpMode);
			if ( ! ( (String) jComboBoxVAP.getSelectedItem() ).startsWith("VAP") )
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,  (String) jComboBoxSelIface.getSelectedItem() );
			else
				SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,  (String) jComboBoxVAP.getSelectedItem() ,(String) jComboBoxSelIface.getSelectedItem() );
			
			char[] Iface = SelectedIfaceName.toCharArray();
			// The interface name always goes out as a fixed 16-byte field, zero-padded. Each char
			// is cut to its low byte, and a name longer than 16 chars throws here, which the outer
			// catch logs.
			byte[] IfaceByte = new byte[16];
			for( int i = 0; i < Iface.length; i++ )
				IfaceByte[i] = (byte) Iface[i];

			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.AssocList;
			// The payload size is sent low byte first, so 16 gives [0]=0x10 and [1]=0x00.
			Head.sizeOfPayload[0] = (byte) (IfaceByte.length & 0xFF);
			Head.sizeOfPayload[1] = (byte) ( (IfaceByte.length & 0xFF00) >>> 8);

			// A null result ends the method before the "Retrieving" status is shown.
			if( NetSets.CommProt.CommitCommand(IfaceByte, Head) == null )
				return;
			AP_TabbedPane.UpdateStatusBar("Retrieving Association list", true);
		}
		catch(Exception ex){
			WlessLogger.LogAndMail(ex);
		}
   	}
}
