package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

//-----------------------------------------------------------------------------------------------------------------------//
//-- This class is the access point link step of the wireless wizard. It holds the wireless settings of the 		 --// 
//-- rendered wireless interface. All Combo Box and Field updates are taking place in events handled   --//
//-- from this class. Related Actions is the jToggleButtonFreq button.  											 --//
//---+++----------------------------------------------------------------------------------------------------------+++---//

public class WEW_Back2 extends JPanel {

  // Reusable Borders
  TitledBorder 		titledBorder1;

  // Container of the Access point Wireless Settings
  JPanel 			jPanel1 = new JPanel();
  TitledBorder  	titledBorder2;

  // Holds CHannel Settings
  JComboBox 		jComboBoxInterface = new JComboBox();
  JLabel 			jLabelIface = new JLabel();
  JLabel 			jLabelIface1 = new JLabel();
  JComboBox 		jComboBoxPhysical = new JComboBox();
  JLabel 			jLabelIface2 = new JLabel();
  JComboBox 		jComboBoxChannel = new JComboBox();
  JLabel 			jLabelIface3 = new JLabel();
  JTextField 		jTextFieldSSID = new JTextField();
  JPanel 			jPanel2 = new JPanel();
  JPanel 			jPanel3 = new JPanel();
  TitledBorder 		titledBorder3;
  JLabel 			jLabelTip = new JLabel();
  TitledBorder 		titledBorder4;
  JLabel 			jLabelTipInfo = new JLabel();
  JToggleButton 	jToggleButtonFreq = new JToggleButton();
  JButton 			jButtonNext = new JButton();
  JLabel 			jLabel1 = new JLabel();
  JButton 			jButtonBack = new JButton();

  public WEW_Back2() {
	  
	// Called on creation
	try {
	  // Any exception from initComponents is only printed, so the panel is still returned,
	  // possibly with only part of its layout built.
	  initComponents();
	}
	catch (Exception e) {
	  e.printStackTrace();
	}
  }

  //Component initialization
  private void initComponents() throws Exception  {

    // UI Handling
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    // The layout is null, so every child is placed by absolute bounds inside this fixed 767x410
    // area. Resizing means recalculating those bounds.
    setMinimumSize(new Dimension(767, 410));
    setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    setLayout(null);
    
    // Defines Wireless interface settings pane
    jPanel1.setBorder(titledBorder2);
    jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
    jPanel1.setLayout(null);
    
    // Defines the Combo information
    jComboBoxInterface.setBounds(new Rectangle(91, 12, 118, 21));
    // The listener is attached before UpdateWlessCombo fills the combo, so every refill fires it:
    // the first item added becomes selected.
    jComboBoxInterface.addActionListener(new WEW_Back2_jComboBoxInterface_actionAdapter(this));
    jLabelIface.setText("Interface");
    jLabelIface.setBounds(new Rectangle(31, 18, 72, 15));
    jLabelIface1.setBounds(new Rectangle(31, 46, 72, 15));
    jLabelIface1.setText("Physical");
    jComboBoxPhysical.setBounds(new Rectangle(91, 40, 118, 21));
    // The listener is attached before the items below are added, so adding "AUTO" selects index 0
    // and runs the physical handler once during construction.
    jComboBoxPhysical.addActionListener(new WEW_Back2_jComboBoxPhysical_actionAdapter(this));
    jLabelIface2.setBounds(new Rectangle(31, 75, 72, 15));
    jLabelIface2.setText("Channel");
    jComboBoxChannel.setBounds(new Rectangle(91, 69, 118, 21));
    jLabelIface3.setText("SSID");
    jLabelIface3.setBounds(new Rectangle(31, 103, 72, 15));
    jTextFieldSSID.setText("");
    jTextFieldSSID.setBounds(new Rectangle(91, 97, 318, 21));
    jPanel2.setBackground(SystemColor.activeCaption);
    jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
    jPanel2.setLayout(null);
    jPanel3.setBackground(SystemColor.inactiveCaptionText);
    jPanel3.setBorder(titledBorder4);
    jPanel3.setBounds(new Rectangle(448, 129, 312, 227));
    jPanel3.setLayout(null);
    // Style 3 is Font.BOLD | Font.ITALIC, and style 1 further down is Font.BOLD.
    jLabelTip.setFont(new java.awt.Font("Dialog", 3, 15));
    jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTip.setText("TIP");
    jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
    jLabelTipInfo.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelTipInfo.setText("");
    jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
    jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
    jToggleButtonFreq.setText("Frequency");
    jToggleButtonFreq.setBounds(new Rectangle(213, 67, 103, 23));
    jToggleButtonFreq.addActionListener(new WEW_Back2_jToggleButtonFreq_actionAdapter(this));
    jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
    jButtonNext.setText("Next");
    
    // Creates the Label that shows the name of the Action
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Access Point Link Configuration");
    jLabel1.setBounds(new Rectangle(13, 20, 693, 57));
    
    // The back Button
    jButtonBack.setBounds(new Rectangle(124, 194, 116, 25));
    // Both wizard steps label their button "Back"; only this command string tells it apart from
    // WEW_Back3's "Back3".
    jButtonBack.setActionCommand("Back2");
    jButtonBack.setText("Back");
    
    // Container related Settings
    this.add(jPanel1, null);
    jPanel1.add(jLabelIface, null);
    jPanel1.add(jComboBoxInterface, null);
    jPanel1.add(jLabelIface1, null);
    jPanel1.add(jComboBoxPhysical, null);
    jPanel1.add(jLabelIface2, null);
    jPanel1.add(jComboBoxChannel, null);
    jPanel1.add(jLabelIface3, null);
    jPanel1.add(jTextFieldSSID, null);
    jPanel1.add(jToggleButtonFreq, null);
    jPanel1.add(jButtonNext, null);
    jPanel1.add(jButtonBack, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
    //	Adds Physical Settings in the related Combo
    jComboBoxPhysical.addItem("AUTO");
    jComboBoxPhysical.addItem("802.11 A");
    jComboBoxPhysical.addItem("802.11 B");
    jComboBoxPhysical.addItem("802.11 B-G");
    jComboBoxPhysical.addItem("Turbo A");
    jComboBoxPhysical.addItem("Turbo G");
  }
  
  // Returns True if no iface is available
	public boolean SingleRadio()
	{
		 // The combo is rebuilt first, so the result reflects the current device and backhaul
		 // choice. True means every interface was excluded as backhaul or rejected by
		 // isValidIface.
		 UpdateWlessCombo();
		 
		 if(jComboBoxInterface.getItemCount()==0)
			 return true;
		 else
			 return false;
	}
  
  // Repaints the combos and the settings pane
  public void localRepaint() {
	  
	//	Updates UI fields
    jComboBoxInterface.repaint();
    jComboBoxInterface.doLayout();
    jComboBoxChannel.repaint();
    jComboBoxChannel.doLayout();
    jComboBoxPhysical.repaint();
    jComboBoxPhysical.doLayout();
    jPanel1.repaint();
    jPanel1.doLayout();
  }
    
  // Updates the Combo of the wireless interfaces
  public void UpdateWlessCombo() {
    
    ParseUtil.debug(WEW_Back1.BackhaulInterface);
   
    // Updates the Wireless Combo
    int i, j=0;
    NetSettings NetSets = new NetSettings();
    // The interfaces come from the device at AP_TabbedPane.localdevID in
    // BelveVia_MainFrame.DevVector.
    NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
    // Clearing and refilling fire the interface listener whenever the selection changes.
    ResetWlessCombo();
    
    // Gets the Ifaces from the NetSets and Adds it to the List
    for(i=0;i<NetSets.Ifaces.size();i++){
    	// Depending on the Backhaul iFace, not to add the Iface.
    	if(!((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(WEW_Back1.BackhaulInterface)){
	    	// If Iname can be used as a wireless Combo
	    	if(ParseUtil.isValidIface(((NetIface)NetSets.Ifaces.get(i)).IfaceName))
	    		jComboBoxInterface.addItem(((NetIface)NetSets.Ifaces.get(i)).IfaceName);
	    	
	    	// Slaves are validated on their own, so a slave can be listed even when its parent
	    	// fails isValidIface.
	    	for(j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++){
	    		if(!((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(WEW_Back1.BackhaulInterface))
	    			if(ParseUtil.isValidIface(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName))
	    				jComboBoxInterface.addItem(((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName);
	    	}
    	}
    }

    // Updates the tooltip related to the Backhaul iface
    String TipInfo = "<html>";
    // The tip always names the backhaul interface, even when none of the listed interfaces was
    // excluded.
    TipInfo += "Wireless interface ";
    TipInfo +=WEW_Back1.BackhaulInterface;
    TipInfo +=" is unavailable because it will be used for the backhaul link.";
    TipInfo +="</html>";
    jLabelTipInfo.setText(TipInfo);
    return;
  }
  
  //	Clears up the Wireless Combo
  public void ResetWlessCombo(){
    jComboBoxInterface.removeAllItems();
    return;
  }
  
  // Set Valid Physical depending on the selected interface. Returns the Selected Physical Parameter.
  // -1  It cannot be set Give Message
  // 1   Selected Physical 802.11A
  // 2   Selected Physical 802.11B
  // 3   Selected Physical 802.11B-G
  
  public int SetValidPhysical(){

    // Picks the first physical the interface supports, testing SupportedPhysical bits in order 2
    // (A), 4 (B), 8 (B-G). For example, a mask of 12 (4|8) selects index 2, "802.11 B". Turbo
    // modes are never picked, and a mask with none of these bits returns -1.
    String SelectedIfaceName = (String)jComboBoxInterface.getSelectedItem();
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
   
  //	Check if found
  	if(SelIface == null){
  	    return -1;
  	}
  	
  //	Check the supported physical params
  	if( SelIface.WlessAdv.SupportedPhysical == 0 )
  	{
	    return -1;
  	} 

  //	Check if Physical combo loaded
	if(jComboBoxPhysical.getItemCount()<3)
		// Combo setings not set yet.
		return -1;
	
  //	Update the combo
  	if( (SelIface.WlessAdv.SupportedPhysical & 2) > 0){
	    // setSelectedIndex fires the physical combo listener, which rebuilds the channel list for
	    // the new index.
	    jComboBoxPhysical.setSelectedIndex(1);
	    return 1;
	    
  	}else if( (SelIface.WlessAdv.SupportedPhysical & 4) > 0) {
	    jComboBoxPhysical.setSelectedIndex(2);
	    return 2;
	    
  	}else if( (SelIface.WlessAdv.SupportedPhysical & 8) > 0) {
	    jComboBoxPhysical.setSelectedIndex(3);
	    return 3;
  	}
  	  
  //	shouldnt go here
  	return -1;  
  }
  
  
  // Return a logical Array with the iFaces that have A Physical
  public ArrayList PhysA() {
		
  	// Only interfaces currently in the interface combo are checked, with bit 2 marking A support.
  	// An empty combo gives an empty list.
  	ArrayList IfA = new ArrayList();	  
  	RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
  	NetIface NI;
  	
  // Gets all Iface that support A Physical
  	
  	for(int i=0; i<this.jComboBoxInterface.getItemCount(); i++)
  	{
  	  // gets the Iface Structure
      NI = RTF.GetIfByName(AP_TabbedPane.localdevID, (String)jComboBoxInterface.getItemAt(i));
      // Check whether its A. If it is adds it to the ArrayList
      if( (NI.WlessAdv.SupportedPhysical & 2) == 2)
       	IfA.add(NI.IfaceName);
  	}
  	
  	return IfA;
  }   
  
  /*---- CheckPhysicalCombat --------*/
  //	Check if selected IFace combat with the Phsical passed
  public boolean CheckPhysicalCombat(int PhysType) {
    
  	//  Initialize
    String SelectedIfaceName = (String)jComboBoxInterface.getSelectedItem();
    // Returns true when the selected interface lacks the requested physical, so true means a
    // conflict. It returns false when nothing is selected, the interface is unknown, its mask is
    // 0, the physical combo is not filled yet, or PhysType is 0 (AUTO) or out of range.
    NetIface SelIface = null;
    RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
    
    //	assert
    if( SelectedIfaceName == null)
    	return false;
    
    //	Get the Iface Structure
    SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, SelectedIfaceName);
    
  	//	Check if found
    if(SelIface==null)
      return false;
    
  	//	Check the physical params
  	if( SelIface.WlessAdv.SupportedPhysical == 0 ){
     return false;
    } 

  	//	Check if Physical combo loaded
	if(jComboBoxPhysical.getItemCount()<3)
		// Combo setings not set yet.
		return false;
	
	//	Check if Performs the correct Action
	switch(PhysType){
	    
	    case 1:
	    // Turbo A is tested against the same bit 2 as plain A.
	    case 4:  // Actually 802.11A or TurboA		    	
	    			if( (SelIface.WlessAdv.SupportedPhysical & 2) > 0)
	    				return false;
	    			else
	    				return true;
	    			
	    case 2:  	// Actually 802.11B
	    			if( (SelIface.WlessAdv.SupportedPhysical & 4) > 0)
	    				return false;
	    			else
	    				return true;
	    				
	    case 3:
	    // Turbo G shares bit 8 with B-G, so codes 3 and 5 both need it.
	    case 5:	// Actually 802.11G or TurboG
	    			if( (SelIface.WlessAdv.SupportedPhysical & 8) > 0)
	    				return false;
	    			else
	    				return true;
	    				
	    default:return false; 
	}
  }
  
  // Changes the channel Bound
  void transformChannelCombo(int PhysType) {
        
    // Despite its name, this is a device index into DevVector, not an interface index.
    int SelIfaceIndex = AP_TabbedPane.localdevID;
    Integer t = new Integer(0);
    java.util.ArrayList B_Array = null;
    java.util.ArrayList A_Array = null;
    java.util.ArrayList TG_Array = null;
    java.util.ArrayList TA_Array = null;
    // Captured before the combo is cleared, so the same position can be reselected in the new
    // list.
    int SelIndex = jComboBoxChannel.getSelectedIndex();
	
    // The combo is cleared before the conflict check, so an early return leaves it empty.
    jComboBoxChannel.removeAllItems();
    
    //	Check If the selected iface physical isnt acceptable
    if(CheckPhysicalCombat(PhysType))
    {
    	// SHow Message and reset
    	OptionDialog.ok("Selected Physical is not supported by NIC");
    	// Reset Physical
    	PhysType = this.SetValidPhysical();
    	// -1 means no supported physical could be chosen. Otherwise PhysType becomes 1, 2 or 3,
    	// and the list is built for that code.
    	if(PhysType==-1)
    		return;
    }
    
    // Use the local devid to remap the visual fields
  	
    // Load wlessSettings of the NetDevice
  	if(jToggleButtonFreq.isSelected()==false)
  	  {
  		  // Channel
          B_Array = ((NetDevice)BelveVia_MainFrame.DevVector.get(SelIfaceIndex)).WlessCC.BG_Channel;
          // The BG list serves both 802.11 B and B-G (codes 2 and 3).
          A_Array = ((NetDevice)BelveVia_MainFrame.DevVector.get(SelIfaceIndex)).WlessCC.A_Channel;
          TA_Array = ((NetDevice)BelveVia_MainFrame.DevVector.get(SelIfaceIndex)).WlessCC.TurboA_Channel;
          TG_Array = ((NetDevice)BelveVia_MainFrame.DevVector.get(SelIfaceIndex)).WlessCC.TurboG_Channel;
      }
      else
      {
    	  // FRequency
    	  B_Array = ((NetDevice)BelveVia_MainFrame.DevVector.get(SelIfaceIndex)).WlessCC.BG_Freq;
          // With the toggle selected, the same four lists are loaded as frequencies instead of
          // channel numbers.
          A_Array = ((NetDevice)BelveVia_MainFrame.DevVector.get(SelIfaceIndex)).WlessCC.A_Freq;
          TA_Array = ((NetDevice)BelveVia_MainFrame.DevVector.get(SelIfaceIndex)).WlessCC.TurboA_Freq;
          TG_Array = ((NetDevice)BelveVia_MainFrame.DevVector.get(SelIfaceIndex)).WlessCC.TurboG_Freq;
      }
    
    try {
	    /*            PhysicalParams: 1 A_Mode             
	                                2 B_Mode             
	                                3 B+G_Mode           
	     							4 TurboA_Mode        
	     							5 TurboG_Mode  */      
	    switch(PhysType){
		    case 0 : // Reset State
		    		 // AUTO disables the channel combo and leaves it empty. Codes outside 0 to 5
		    		 // add nothing and keep the previous enabled state.
		    		 jComboBoxChannel.setEnabled(false);
		    		 break;
		    
		    case 1:  // WLESS Channel.802_11A 	 
		    		 jComboBoxChannel.setEnabled(true);
		    		 for(int i=0; i<A_Array.size(); i++)
		    		 {
		    	  		jComboBoxChannel.addItem(A_Array.get(i));
		    		 }
		    		 break;
		    		 
		    case 2:  // WLESS Channel.802_11B
		    		 jComboBoxChannel.setEnabled(true);
		    		 for(int i=0; i<B_Array.size(); i++)
		    		 {
		    	  		jComboBoxChannel.addItem(B_Array.get(i));
		    		 }
		    		 break;  
		   
		    case 3:  // WLESS Channel.802_11G
		    		 jComboBoxChannel.setEnabled(true);
		    		 for(int i=0; i<B_Array.size(); i++)
		    		 {
		    	  		jComboBoxChannel.addItem(B_Array.get(i));
		    		 }
		    		 break; 
		    		 
		    case 4:  // WLESS Channel.802_11_AdvA
			     	 jComboBoxChannel.setEnabled(true);
			     	 for(int i=0; i<TA_Array.size(); i++)
			     	 {
			         	jComboBoxChannel.addItem(TA_Array.get(i));
			     	 }
			     	 break; 
			     	 
		    case 5:  // WLESS Channel.802_11_AdvG
			     	 jComboBoxChannel.setEnabled(true);
			     	 for(int i=0; i<TG_Array.size(); i++)
			         {
			         	jComboBoxChannel.addItem(TG_Array.get(i));
			         }
			     	 break; 		     	 
	    }
	    
	  // Restores the previous selection
	    try{
	    	// If the new list is shorter than SelIndex, setSelectedIndex throws
	    	// IllegalArgumentException. That is ignored and the first added item stays selected. A
	    	// SelIndex of -1 selects nothing.
	    	jComboBoxChannel.setSelectedIndex(SelIndex);
	    }catch(Exception ex){}
	    
    }catch(Exception ex){
    	// Log
    	WlessLogger.LogAndMail(ex);
    }
  }

  // Set Channel settings
  void jComboBoxInterface_actionPerformed(ActionEvent e) {
	  
	  	// Rebuilds the channel list for the new interface, passing the physical combo index as the
	  	// physical code.
	  	String IfName = (String)jComboBoxInterface.getSelectedItem();
	  	RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
	  	NetIface SelIface = null;
	  	// Clearing the list on a second visit (Back, then Next) fires this with nothing selected.
	  	if (IfName == null) return;
	  	SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, IfName);
	  	
	 // Load wlessSettings of the NetDevice
	  	WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(), jToggleButtonFreq.isSelected());
  }

  // Set Channel settings depending on button.
  void jToggleButtonFreq_actionPerformed(ActionEvent e) {
	  	// Switches the channel list between channel numbers and frequencies for the current
	  	// interface and physical.
	  	String IfName = (String)jComboBoxInterface.getSelectedItem();
	  	RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
	  	NetIface SelIface = null;
	  	
	  	SelIface = RTF.GetIfByName(AP_TabbedPane.localdevID, IfName);
	  	WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(), jToggleButtonFreq.isSelected());
  }
  
  // Changes Physical Action 1-A 2-B 3-B+G 4-Turbo 5.TurboG
  void jComboBoxPhysical_actionPerformed(ActionEvent e) {

	//	Update the channel combo
	  try{
		  // Runs on every physical selection change, including the one during construction and
		  // those made by SetValidPhysical. Failures are logged instead of reaching Swing.
		  WlessFuncs.transformChannelCombo(jComboBoxPhysical.getSelectedIndex(), jComboBoxChannel, jComboBoxPhysical, (String)jComboBoxInterface.getSelectedItem(), jToggleButtonFreq.isSelected());
	  }catch(Exception ex){
		  // Log
		  WlessLogger.LogAndMail(ex);  
	  }
	  
  }  
}
