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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class WlessTabNew extends JPanel {
        
	JTextField          jTextFieldSSIDWDS = new JTextField();
    JTextField          jTextFieldInactivityWDS = new JTextField();
    JTextField          jTextFieldBeaconWDS = new JTextField();
    JCheckBox           jCheckBoxInactWDS = new JCheckBox();
    JTextField          jTextFieldBeacon = new JTextField();
    JCheckBox           jCheckBoxInact = new JCheckBox();
    JTextField          jTextFieldInactivity = new JTextField();
    JTextField          jTextFieldSSID = new JTextField();
    JFormattedTextField jTextFieldWDS7;
    JFormattedTextField jTextFieldWDS1;
    JFormattedTextField jTextFieldWDS6;
    JFormattedTextField jTextFieldWDS9;
    JFormattedTextField jTextFieldWDS5;
    JFormattedTextField jTextFieldWDS2;
    JFormattedTextField jTextFieldWDS4;
    JFormattedTextField jTextFieldWDS3;
    JFormattedTextField jTextFieldWDS8;
    JFormattedTextField jTextFieldWDS10;
    JTextField          jTextFieldFrag;
    JTextField          jTextFieldRTS;
    JComboBox           jComboBoxAuthMethod = new JComboBox();
    JFormattedTextField jTextFieldWep2Masked;
    JFormattedTextField jTextFieldWep3Masked;
    JFormattedTextField jTextFieldWep1Masked;
    JFormattedTextField jTextFieldWep4Masked;
    JFormattedTextField jTextFieldACLMAC1;
    JTextField          jTextFieldDist = new JTextField();
    JCheckBox           jCheckBoxDiversity = new JCheckBox();
    JComboBox           jComboBoxTxPower = new JComboBox();
    JComboBox           jComboBox1 = new JComboBox();
    JProgressBar        jProgressBarLink = new JProgressBar();
    JTextField          jTextFieldPrefSSID = new JTextField();
    JProgressBar        jProgressBarRSSI = new JProgressBar();
    JFormattedTextField jTextFieldPrefBSSID = new JFormattedTextField();
    JTextField          jTextFieldAdpState = new JTextField();
    JFormattedTextField jTextFieldPrefBSSIDAdp = new JFormattedTextField();
    JTextField          jTextFieldPrefSSIDAdp = new JTextField();
    JProgressBar        jProgressBarRSSIAdp = new JProgressBar();
    JProgressBar        jProgressBarLinkAdp = new JProgressBar();
    JProgressBar        jProgressBarLinkRep = new JProgressBar();
    JFormattedTextField jTextFieldPrefBSSIDRep = new JFormattedTextField();
    JTextField          jTextFieldRepState = new JTextField();
    JTextField          jTextFieldPrefSSIDRep = new JTextField();
    JProgressBar        jProgressBarRSSIRep = new JProgressBar();
    JComboBox           jComboBoxKeyMgmtMode = new JComboBox();
    JComboBox           jComboBoxPairwiseChiper = new JComboBox();
    JPasswordField      jPasswordFieldPassPhrase = new JPasswordField();
    JTextField          jTextFieldServerIP1 = new JTextField();
    JTextField          jTextFieldServerIP3 = new JTextField();
    JTextField          jTextFieldServerSecret = new JTextField();
    JTextField          jTextFieldPCKPasswd = new JTextField();
    JTextField          jTextFieldEAPIdentity = new JTextField();
    JTextField          jTextFieldServerPort = new JTextField();
    JTextField          jTextFieldServerIP2 = new JTextField();
    JTextField          jTextFieldServerIP4 = new JTextField();
    JComboBox           jComboBoxCountryCode = new JComboBox();
    JCheckBox           jCheckBoxStealth = new JCheckBox();
    JCheckBox           jCheckHideESSID = new JCheckBox();
    JCheckBox           jCheckBoxW2W = new JCheckBox();
    JCheckBox           jCheckHideESSID1 = new JCheckBox();
    JCheckBox           jCheckBoxW2W1 = new JCheckBox();
    JCheckBox           jCheckBoxStealth1 = new JCheckBox();
    JCheckBox           jCheckHideESSID2 = new JCheckBox();
    JCheckBox           jCheckBoxW2W2 = new JCheckBox();
    JCheckBox           jCheckBoxStealth2 = new JCheckBox();
    JCheckBox           jCheckBoxWMM = new JCheckBox();
    JCheckBox           jCheckBoxPreamble = new JCheckBox();
    JTextField          jTextFieldDTIMAP = new JTextField();
    JTextField          jTextFieldDTIMRep = new JTextField();
    JTextField          jTextFieldDTIMWDS = new JTextField();
    JTextField          jTextFieldBeaconRep = new JTextField();
    JTextField          jTextFieldInactivityREP = new JTextField();
    JCheckBox           jCheckBoxPollingAP = new JCheckBox();
    JCheckBox           jCheckBoxPollingClient = new JCheckBox();
    JCheckBox           jCheckBoxPollingStation = new JCheckBox();
    JTextField          jTextFieldBeaconADHOC = new JTextField();
    JTextField          jTextFieldSSIDADHOC = new JTextField();
    
    /**
     * Restores every wireless field to its blank or default state. All steps share one try, so an
     * exception at any step skips every reset after it and is only logged.
     */
    void ResetAdvWless() {
        try {
            CountryCodes CC = new CountryCodes();
            // The country list is refilled first, so it is rebuilt even if a later step throws.
            CC.PopulateCC_Combo(jComboBoxCountryCode);
            //advanced
            this.jCheckBoxDiversity.setSelected(false);
            this.jCheckBoxPreamble.setSelected(false);
            this.jComboBox1.setSelectedIndex(0);
            //security
            //WEP            
            this.jTextFieldWep1Masked.setValue("");
            this.jTextFieldWep2Masked.setValue("");
            this.jTextFieldWep3Masked.setValue("");
            this.jTextFieldWep4Masked.setValue("");
            //WPA
            this.jComboBoxKeyMgmtMode.setSelectedIndex(0);
            this.jComboBoxPairwiseChiper.setSelectedIndex(0);
            this.jPasswordFieldPassPhrase.setText("");            
            this.jTextFieldEAPIdentity.setText("");
            this.jTextFieldPCKPasswd.setText("");
            Integer PortInt = new Integer(0);
            this.jTextFieldServerIP1.setText("");            
            this.jTextFieldServerIP2.setText("");
            this.jTextFieldServerIP3.setText("");
            this.jTextFieldServerIP4.setText("");            
            this.jTextFieldServerPort.setText("");            
            this.jTextFieldServerSecret.setText("");            
            
            //advanced 2
            this.jTextFieldRTS.setText("");            
            this.jTextFieldFrag.setText("");
            this.jTextFieldDist.setText("");            
            this.jCheckBoxWMM.setSelected(false);            
            this.jTextFieldSSID.setText("");
            this.jTextFieldSSIDADHOC.setText("");
            // Beacon, inactivity and DTIM fields go back to fixed defaults instead of empty. Keep
            // each default the same across all of its variants below.
            this.jTextFieldBeacon.setText("100");     
            this.jTextFieldBeaconRep.setText("100");            
            this.jTextFieldBeaconADHOC.setText("100");            
            this.jTextFieldBeaconWDS.setText("100");            
            this.jTextFieldInactivity.setText("10");   
            this.jTextFieldInactivityWDS.setText("10");
            this.jTextFieldInactivityREP.setText("10");
            this.jTextFieldDTIMAP.setText("1");
            this.jTextFieldDTIMWDS.setText("1");
            this.jTextFieldDTIMRep.setText("1");
            this.jCheckBoxInact.setSelected(false);
            this.jCheckBoxInactWDS.setSelected(false);
            this.jCheckBoxStealth.setSelected(false);
            this.jCheckBoxStealth1.setSelected(false);
            this.jCheckBoxStealth2.setSelected(false);
            this.jCheckBoxPollingAP.setSelected(false);
            this.jCheckBoxPollingStation.setSelected(false);
            this.jCheckBoxPollingClient.setSelected(false);
            this.jCheckBoxW2W.setSelected(false);
            this.jCheckBoxW2W1.setSelected(false);
            this.jCheckBoxW2W2.setSelected(false);
            this.jCheckHideESSID.setSelected(false);
            this.jCheckHideESSID1.setSelected(false);            
            this.jCheckHideESSID2.setSelected(false);
           
            //ACL
            this.jTextFieldACLMAC1.setValue("00:00:00:00:00:00");  
            //client           
            this.jTextFieldAdpState.setText("");
            this.jTextFieldRepState.setText("");
            this.jTextFieldDist.setText("");
            this.jCheckBoxWMM.setSelected(false);
            this.jTextFieldPrefBSSIDAdp.setValue("00:00:00:00:00:00");
            this.jTextFieldPrefBSSIDRep.setValue("00:00:00:00:00:00");
            this.jTextFieldPrefBSSID.setValue("00:00:00:00:00:00"); 
            this.jTextFieldPrefSSIDAdp.setText("");
            this.jTextFieldPrefSSIDRep.setText("");
            this.jTextFieldPrefSSID.setText("");
            
            //WDS
            this.jTextFieldSSIDWDS.setText("");
            this.jTextFieldWDS1.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS2.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS3.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS4.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS5.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS6.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS7.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS8.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS9.setValue("00:00:00:00:00:00");  
            this.jTextFieldWDS10.setValue("00:00:00:00:00:00");  
            
            //Link quality
            this.jProgressBarLink.setValue(0);
            this.jProgressBarLinkRep.setValue(0);
            this.jProgressBarLinkAdp.setValue(0);
            this.jProgressBarRSSI.setValue(0);
            this.jProgressBarRSSIRep.setValue(0);
            this.jProgressBarRSSIAdp.setValue(0);
            // The unit text shows only if string painting is enabled on the bar. Setting it also
            // replaces any stale reading.
            this.jProgressBarLink.setString("%");
            this.jProgressBarLinkRep.setString("%");
            this.jProgressBarLinkAdp.setString("%");
            this.jProgressBarRSSI.setString("dbm");
            this.jProgressBarRSSIRep.setString("dbm");
            this.jProgressBarRSSIAdp.setString("dbm");
            
        }catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }
    }

 
    /**
     * Rebuilds the transmit power choices for the current device. Old items are removed first so
     * the two lists never mix. String.matches is a whole-string regex whose dots match any
     * character, so "1.0.0" and "1.0.1" get 5 to 30 in steps of 5, and every other version gets 1
     * to 6. The device lookup has no guard here, so a bad index throws to the caller.
     */
    public void resetTxPower(){            
        jComboBoxTxPower.removeAllItems(); //reset tx power
        if(((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.0") || ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version.matches("1.0.1")) {
            jComboBoxTxPower.addItem("5");
            jComboBoxTxPower.addItem("10");
            jComboBoxTxPower.addItem("15");
            jComboBoxTxPower.addItem("20");
            jComboBoxTxPower.addItem("25");
            jComboBoxTxPower.addItem("30");
        }
        else{
            jComboBoxTxPower.addItem("1");
            jComboBoxTxPower.addItem("2");
            jComboBoxTxPower.addItem("3");
            jComboBoxTxPower.addItem("4");
            jComboBoxTxPower.addItem("5");
            jComboBoxTxPower.addItem("6");
        }      
    }        
  
    
    /**
     * Enables only the security tab for the chosen method: NONE uses tab 0, WEP tab 1 and WPA tab
     * 3. Tab 2 is never changed here, and any other item leaves the tabs as they are. The selected
     * item must not be null, since matches is called on it.
     */
    void jComboBoxAuthMethod_actionPerformed(ActionEvent e) {
        if(((String)this.jComboBoxAuthMethod.getSelectedItem()).matches("NONE")){
            this.jTabbedPane2.setSelectedIndex(0);
            this.jTabbedPane2.setEnabledAt(0, true);            
            this.jTabbedPane2.setEnabledAt(1, false);
            this.jTabbedPane2.setEnabledAt(3, false);            
        }
        else if(((String)this.jComboBoxAuthMethod.getSelectedItem()).matches("WEP")){
            this.jTabbedPane2.setSelectedIndex(1);
            this.jTabbedPane2.setEnabledAt(0, false);            
            this.jTabbedPane2.setEnabledAt(1, true);
            this.jTabbedPane2.setEnabledAt(3, false);
        }
        else if(((String)this.jComboBoxAuthMethod.getSelectedItem()).matches("WPA")){
            this.jTabbedPane2.setSelectedIndex(3);
            this.jTabbedPane2.setEnabledAt(0, false);            
            this.jTabbedPane2.setEnabledAt(1, false);
            this.jTabbedPane2.setEnabledAt(3, true);
        }
    }
   
    
    /**
     * Branch order matters. While ALIGNED is set, the results go to the align entries and another
     * refresh is sent, and a pending exit waits until ALIGNED is cleared. On a pending exit the
     * results are dropped. With continuous refresh on, results are merged and a new request is
     * sent at once. Only the one-shot case re-enables the Refresh button.
     */
    public void WlUpdateSurvey(ArrayList SurveyResults) {
        if(SSDAlign.ALIGNED){
            SSDAlign.UpdateAlignEntries(SurveyResults);
            SendSurveyRefresh();
        }
        else
            if(SSDAlign.PEND_EXIT)
                ExitAlign();
        else
            if(SSD.jToggleSurveyRefr.isSelected()){
                SSD.MergeSurveyTable(SurveyResults);   
                SendSurveyRefresh();
            }
        else{
            SSD.MergeSurveyTable(SurveyResults);   
            SSD.jButtonRefresh.setEnabled(true);
        }        
    }
        
    public void WlUpdateAssocList(ArrayList AssocResults) {
        ASD.UpdateAssocListTable(AssocResults);
    }        

    /**
     * The name must match as a whole string. ASSOC_LIST is accepted but re-enables nothing, and
     * unknown names are ignored.
     */
    public void ActivButts(String butts) {
        if(butts.matches("SURVEY"))
            SSD.jButtonRefresh.setEnabled(true);
        else if(butts.matches("ASSOC_LIST"))
            ;
        else if(butts.matches("WLESS")){
            this.jButtonSubmitRefresh.setEnabled(true);
            this.jButtonSubmitWless.setEnabled(true);
        }
    }
    
    /**
     * Must run before any dialog handler here is used, since it creates the dialogs those handlers
     * refer to.
     */
    public void SetWlessParents(Frame Parent){
        // The device index is copied once. Methods here that use localdevID keep this copy, while
        // the WMM submit handler and resetTxPower read AP_TabbedPane.localdevID each time.
        localdevID = AP_TabbedPane.localdevID;
        LocalParent = Parent;
        SSD = new SiteSurveyDlg(Parent);        
        SSDAlign = new SiteSurveyAlign(Parent);        
        ASD = new AssocStationsDlg(Parent);        
        WMM = new WMMDlg(Parent);        
           
        //WMM button listener
        WMM.jButtonSubmit.addActionListener(new ActionListener()  {            
            public void actionPerformed(ActionEvent e)  {                
                RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
                String SelectedIfaceName = (String )jComboBoxSelIface.getSelectedItem();
                NetIface SelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,SelectedIfaceName);
                // Copies the dialog's fields into the radio settings of the interface selected at
                // click time. The dialog is then closed before Submit runs.
                WMM.GetFields(SelIface.WlessAdv.AP_radio);
                WMM.cancel();
                Submit();
            }
        } );
        
        ASD.AssocListTable.addMouseListener(new MouseAdapter()  {            
            public void mouseClicked(MouseEvent e)  {                
                if(e.getClickCount() == 2){
                }
            }
        });
        
        //FW progress bar
        FWProg = new CertProgDlg(Parent);        
        FWProg.jButtonCancel.addActionListener(new jButtonCancelFileTransfer_actionAdapter(this));        
                
        SSD.jButtonConnect.addActionListener(new WlSiteSurvey_jButtonConnect_actionAdapter(this));
        SSD.jButtonRefresh.addActionListener(new WlSiteSurvey_jButtonRefresh_actionAdapter(this));
        SSD.jToggleSurveyRefr.addActionListener(new WlSiteSurvey_jButtonContRefresh_actionAdapter(this));
        SSD.jButtonAlign.addActionListener(new WlSiteSurvey_jButtonAlign_actionAdapter(this));
        SSDAlign.jButtonQuit.addActionListener(new WlSiteSurveyAlign_jButtonQuit_actionAdapter(this));
        
        //Associated stations dialog
        ASD.jButtonRefresh.addActionListener(new WlAssocStations_jButtonRefresh_actionAdapter(this));        
        ASD.jButtonSetAlias.addActionListener(new WlAssocStations_jButtonCommands_actionAdapter(this));
        ASD.jToggleButtonExpand.addActionListener(new WlAssocStations_jButtonExpand_actionAdapter(this));

    }        
        
    void jButtonSiteSurvey_actionPerformed(ActionEvent e) {        
        try{ 
            // Centres the dialog on the parent using its preferred size. For example, a frame 800
            // wide at x 100 with a dialog 400 wide gives x = (800 - 400) / 2 + 100 = 300.
            Dimension dlgSize = SSD.getPreferredSize();
            Dimension frmSize = LocalParent.getSize();
            Point loc = LocalParent.getLocation();
            SSD.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            SSD.setModal(true);         
            SSD.pack();        
            SSD.ClearTable();
            // The refresh is clicked before show(), because a modal show blocks this method until
            // the dialog is closed.
            this.SSD.jButtonRefresh.doClick(1);
            String SelectedIfaceName = new String();
            NetSettings NetSets = new NetSettings();
            // Without a device, the method returns before the dialog is shown, though the refresh
            // above has already been fired.
            try{
                NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
            }catch(Exception ex){
                return; //no dev available
            }
            NetIface SelIface = null;
            RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();

            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            SelIface = RSF.GetIfByName(localdevID,SelectedIfaceName);

            // Connect is disabled only for op modes 3 and 10.
            int mode = SelIface.WlessAdv.AP_OpMode.OpModeType_int;
            if(mode == 3 || mode == 10)
                SSD.jButtonConnect.setEnabled(false);
            else
                SSD.jButtonConnect.setEnabled(true);

            SSD.show();
        } catch (Exception ex) {
            WlessLogger.LogAndMail(ex);
        }        
    }
    
    /**
     * Takes the ESSID from column 0 and the BSSID from column 1 of the selected survey row, stores
     * them in the selected interface, then submits.
     */
    void SurveyConnect_actionPerformed(ActionEvent e) {
        String SelectedIfaceName = new String();
        try{
            SelectedIfaceName = (String)jComboBoxSelIface.getSelectedItem();
            NetIface SelIface = null;
            RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
            SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);        
            if(SelIface == null)
                return; //no iface available
            
            int APSelected = SSD.SurveyTable.getSelectedRow();
            // Without a selected row the user is told to pick one, and nothing is changed or
            // submitted.
            if(APSelected < 0){
                OptionDialog.ok("Select an AP to connect");
                return; //no value selected
            }
            String ESSID = null;
            String PrefBSSID = null;
            int SelRow = -1;
            Vector <String> MacVec = new Vector <String>();
            
            SelRow = SSD.SurveyTable.getSelectedRow();
            if(SelRow == -1)
                return; //not 1 row sel
            ESSID = (String)SSD.SSM.getValueAt(SelRow,0);
            PrefBSSID = (String)SSD.SSM.getValueAt(SelRow,1);
            
            SelIface.WlessAdv.AP_OpMode.ESSID = ESSID;
            // The preferred BSSID is stored only when VENDOR is not 7. Otherwise the interface
            // keeps its previous one, and that value is what the fields below show.
            if(IkarusStaticConf.VENDOR != 7)
                SelIface.WlessAdv.AP_OpMode.PreferredBSSID = PrefBSSID;
            
            // The op mode index picks which display fields are refreshed: 1 updates the unsuffixed
            // fields, 2 the Adp fields and 3 the Rep fields. Any other index updates no display
            // but still submits.
            if(jComboBoxOpMode.getSelectedIndex() == 1){
                this.jTextFieldPrefBSSID.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldClState.setText(""); //connecting
                jProgressBarLink.setValue(0);
                jProgressBarRSSI.setValue(0);
                jProgressBarLink.setString("%");
                jProgressBarRSSI.setString("dbm");
            }
            else if(jComboBoxOpMode.getSelectedIndex() == 2){
                this.jTextFieldPrefBSSIDAdp.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSIDAdp.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldAdpState.setText(""); //connecting
                jProgressBarLinkAdp.setValue(0);
                jProgressBarRSSIAdp.setValue(0);
                jProgressBarLinkAdp.setString("%");
                jProgressBarRSSIAdp.setString("dbm");
            }            
            else if(jComboBoxOpMode.getSelectedIndex() == 3){
                this.jTextFieldPrefBSSIDRep.setValue(SelIface.WlessAdv.AP_OpMode.PreferredBSSID);
                this.jTextFieldPrefSSIDRep.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
                jTextFieldRepState.setText(""); //connecting
                jProgressBarLinkRep.setValue(0);
                jProgressBarRSSIRep.setValue(0);
                jProgressBarLinkRep.setString("%");
                jProgressBarRSSIRep.setString("dbm");
            }
            SSD.cancel();
            this.jButtonSubmitWless.doClick(1);
                
        } catch (Exception ex){
            WlessLogger.LogAndMail(ex);
        }        
    }    
    
    /**
     * There is no null check here, so an unknown interface name throws from this method.
     */
    void jButtonExpand_actionPerformed(ActionEvent e) 
    {        
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        NetIface SelIface = RTF.GetIfByName(localdevID,(String)this.jComboBoxSelIface.getSelectedItem());
        ASD.ResizeCells(SelIface.WlessAdv.AP_OpMode.AssocList);
    }        
}
