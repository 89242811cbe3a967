/*
 * Swing panel that edits the hotspot wireless settings of each interface listed in
 * HotSpotTab.HotWlessIfaces: ESSID, physical mode, channel and four WEP keys, all held in each
 * NetIface's WlessAdv object. preset fills the interface combo. Each change of selection first
 * writes the widgets back into the interface shown before (PrevSelIface) through SaveWlessSetts,
 * then loads the newly selected interface into the widgets. setWless saves the current selection
 * and then builds a wireless frame into HotSpotTab.Wless_Buffer. Device data comes from the static
 * BelveVia_MainFrame.DevVector, indexed by HotSpotTab.localdevID or AP_TabbedPane.localdevID.
 */
package belvevia;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Every widget is placed with absolute bounds, and each combo's listener is registered through a
 * HotWless_..._actionAdapter object that is given this panel.
 */
public class HotWless extends JPanel{
	

	
	/**
	 * Interface whose settings the widgets currently show; it is null until the first selection,
	 * and SaveWlessSetts returns without saving when given null.
	 */
	NetIface PrevSelIface = null;
	
	JLabel jLabelWlessIfaces = new JLabel();
	JComboBox jComboBoxIface = new JComboBox();
	JLabel jLabelPhysical = new JLabel();
	JComboBox jComboBoxPhys = new JComboBox();
	JComboBox jComboBoxChannel = new JComboBox();
	JLabel jLabelChannel = new JLabel();
	JLabel jLabelSSID = new JLabel();
	JTextField jTextFieldESSID = new JTextField();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanelWEP = new JPanel();
	JPanel jPanelWPA = new JPanel();
	JPanel jPanel1x = new JPanel();
	JLabel jLabelEncryption = new JLabel();
	JComboBox jComboBoxAuthMethod = new JComboBox();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JComboBox jComboBoxWEPType = new JComboBox();
	JLabel jLabelWEPType = new JLabel();
	/**
	 * The four key fields start with the 128 mask and get their masks from the formatter factories
	 * when the WEP type changes.
	 */
	JFormattedTextField jTextFieldWep1Masked;
	JFormattedTextField jTextFieldWep2Masked;
	JFormattedTextField jTextFieldWep3Masked;
	JFormattedTextField jTextFieldWep4Masked;
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	JRadioButton jRadioButton4 = new JRadioButton();
	JLabel jLabelWEPKey1 = new JLabel();
	JLabel jLabelWEPKey2 = new JLabel();
	JLabel jLabelWEPKey3 = new JLabel();
	JLabel jLabelWEPKey4 = new JLabel();
	/**
	 * In a MaskFormatter each 'H' takes one hex digit, so WEP64 holds 5 byte pairs (10 digits) and
	 * WEP128 holds 13 pairs (26 digits), matching the key sizes 5 and 13 stored on save.
	 */
	MaskFormatter WEP64 = null;
	MaskFormatter WEP128 = null;
	TitledBorder titledBorder3;
	TitledBorder titledBorder4;
	TitledBorder titledBorder5;
	TitledBorder titledBorder6;
	TitledBorder titledBorder7;
	/**
	 * Makes the four key-selection radio buttons mutually exclusive.
	 */
	ButtonGroup group = new ButtonGroup();
	/**
	 * Given to the key fields when the WEP type combo switches between 64 and 128.
	 */
	DefaultFormatterFactory WEP64factory;
	DefaultFormatterFactory WEP128factory;
	JPanel jPanelNONE = new JPanel();
	JLabel jLabelEncryptionNONE = new JLabel();
	TitledBorder titledBorder8;
	
    public HotWless() {
        try {
            initUI();
        } catch(Exception e) {
            // A failure during layout is only printed, so the panel can be left partly built.
            e.printStackTrace();
        }
    }

	private void initUI() throws Exception {
    		
		// MaskFormatter throws ParseException for a malformed mask; the catch ignores it.
		try{
			WEP64  = new MaskFormatter("HH-HH-HH-HH-HH");
			WEP64.setPlaceholderCharacter('_');
			WEP128 = new MaskFormatter("HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH-HH");
			WEP128.setPlaceholderCharacter('_');
			jTextFieldWep1Masked = new JFormattedTextField(WEP128);
			jTextFieldWep2Masked = new JFormattedTextField(WEP128);
			jTextFieldWep3Masked = new JFormattedTextField(WEP128);
			jTextFieldWep4Masked = new JFormattedTextField(WEP128);
			
			WEP64factory = new DefaultFormatterFactory(WEP64);
			WEP128factory = new DefaultFormatterFactory(WEP128);
			
		}catch(ParseException e){
			
		}
		
		titledBorder8 = new TitledBorder("");
		
		jComboBoxWEPType.addActionListener( new HotWless_jComboBoxWEPType_actionAdapter(this)  );
		
		jComboBoxAuthMethod.addActionListener( new HotWless_jComboBoxAuthMethod_actionAdapter(this)  );
		
		jPanelNONE.setLayout(null);
		jLabelEncryptionNONE.setBounds(new Rectangle(  4, 8,  163, 15));
		jLabelEncryptionNONE.setText("No encryption method set.");
		jLabelEncryptionNONE.setFont(new Font("Dialog", 1, 12));
		jPanelNONE.setBorder(titledBorder8);
		
		
		group.add(jRadioButton1);
		group.add(jRadioButton2);
		group.add(jRadioButton3);
		group.add(jRadioButton4);
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		titledBorder4 = new TitledBorder("");
		titledBorder5 = new TitledBorder("");
		titledBorder6 = new TitledBorder("");
		titledBorder7 = new TitledBorder("");
		jLabelWlessIfaces.setFont(new Font("Dialog", 3, 12));
		jLabelWlessIfaces.setText("HotSpot Wireless Interface:");
		jLabelWlessIfaces.setBounds(new Rectangle(13, 17, 177, 15));
		// With a null layout, each child is placed only by the setBounds rectangles given here.
		this.setLayout(null);
		jComboBoxIface.setBounds(new Rectangle(182, 11, 125, 21));
		jComboBoxIface.addActionListener(new HotWless_jComboBoxIface_actionAdapter( this ) );
		jLabelPhysical.setBounds(new Rectangle(16, 48, 177, 15));
		jLabelPhysical.setText("Physical:");
		jLabelPhysical.setFont(new Font("Dialog", 3, 12));
		jComboBoxPhys.setBounds(new Rectangle(182, 42, 125, 21));
		jComboBoxPhys.addActionListener(new HotWless_jComboBoxPhys_actionAdapter(this));
		jComboBoxChannel.setBounds(new Rectangle(182, 73, 125, 21));
		jLabelChannel.setFont(new Font("Dialog", 3, 12));
		jLabelChannel.setText("Wireless Channel:");
		jLabelChannel.setBounds(new Rectangle(14, 79, 177, 15));
		jLabelSSID.setBounds(new Rectangle( 16, 110, 163, 15));
		jLabelSSID.setText("ESSID:");
		jLabelSSID.setFont(new Font("Dialog", 3, 12));
		jTextFieldESSID.setText("");
		jTextFieldESSID.setBounds(new Rectangle(182, 104, 175, 21));
		
		jTabbedPane1.setBorder(null);
		jTabbedPane1.setBounds(new Rectangle(17, 161, 498, 136));
		jLabelEncryption.setFont(new Font("Dialog", 3, 12));
		jLabelEncryption.setText("Encryption:");
		jLabelEncryption.setBounds(new Rectangle( 17, 141, 163, 15));
		jComboBoxAuthMethod.setBounds(new Rectangle(182, 135, 125, 21));
		jPanelWEP.setBorder(titledBorder4);
		
		
		jPanelWEP.setMinimumSize(new Dimension(48, 68));
		jPanelWEP.setPreferredSize(new Dimension(49, 68));
		jPanelWEP.setLayout(null);
		jPanelWPA.setLayout(null);
		jPanelWPA.setBorder(titledBorder6);
		jPanelWPA.setMinimumSize(new Dimension(49, 68));
		jPanelWPA.setPreferredSize(new Dimension(49, 68));
		jPanel1x.setLayout(null);
		jPanel1x.setBorder(titledBorder7);
		jPanel1x.setMinimumSize(new Dimension(49, 68));
		jPanel1x.setPreferredSize(new Dimension(49, 68));
		jComboBoxWEPType.setBounds(new Rectangle(  71, 3, 102, 21));
		jLabelWEPType.setFont(new Font("Dialog", 1, 11));
		jLabelWEPType.setText("WEP Type:");
		jLabelWEPType.setBounds(new Rectangle(  8, 9, 63, 15));
		jTextFieldWep1Masked.setValue("");
		jTextFieldWep1Masked.setBounds(new Rectangle(  254, 3, 198, 20));

		jTextFieldWep2Masked.setBounds(new Rectangle(  254, 24, 198, 20));
		jTextFieldWep2Masked.setText("jFormattedTextField1");
		jTextFieldWep2Masked.setValue("");
		jTextFieldWep3Masked.setBounds(new Rectangle(  254, 45, 198, 20));
		jTextFieldWep3Masked.setText("jFormattedTextField1");
		jTextFieldWep3Masked.setValue("");
		jTextFieldWep4Masked.setValue("");
		
		jTextFieldWep4Masked.setValue("");
		jTextFieldWep4Masked.setBounds(new Rectangle(  254, 66, 198, 20));

		jRadioButton1.setText("");
		jRadioButton1.setBounds(new Rectangle(  451, 3, 27, 23));
		jRadioButton2.setBounds(new Rectangle(  451, 21, 27, 23));
		jRadioButton2.setText("");
		jRadioButton3.setBounds(new Rectangle(  451, 42, 27, 23));
		jRadioButton3.setText("");
		jRadioButton4.setText("");
		jRadioButton4.setBounds(new Rectangle(  451, 63, 27, 23));
		jLabelWEPKey1.setBounds(new Rectangle( 215, 8, 38, 15));
		jLabelWEPKey1.setText("Key 1:");
		jLabelWEPKey1.setFont(new Font("Dialog", 1, 11));
		jLabelWEPKey2.setFont(new Font("Dialog", 1, 11));
		jLabelWEPKey2.setText("Key 2:");
		jLabelWEPKey2.setBounds(new Rectangle( 215, 29, 38, 15));
		jLabelWEPKey3.setFont(new Font("Dialog", 1, 11));
		jLabelWEPKey3.setText("Key 3:");
		jLabelWEPKey3.setBounds(new Rectangle( 215, 50, 38, 15));
		jLabelWEPKey4.setFont(new Font("Dialog", 1, 11));
		jLabelWEPKey4.setText("Key 4:");
		jLabelWEPKey4.setBounds(new Rectangle( 215, 71, 38, 15));
		
		this.add(jLabelWlessIfaces, null);
		this.add(jComboBoxIface, null);
		this.add(jLabelPhysical, null);
		this.add(jComboBoxPhys, null);
		this.add(jComboBoxChannel, null);
		this.add(jLabelChannel, null);
		this.add(jLabelSSID, null);
		this.add(jTextFieldESSID, null);
		this.add(jTabbedPane1, null);
        // Tab order matters: index 0 is NONE and index 1 is WEP, the indexes that
        // jComboBoxAuthMethod_actionPerformed selects and enables.
        jTabbedPane1.add(jPanelNONE,"NONE");
        jTabbedPane1.add(jPanelWEP,"WEP");
		
		
		jPanelWEP.add(jLabelWEPType, null);
		jPanelWEP.add(jComboBoxWEPType, null);
		this.add(jLabelEncryption, null);
		this.add(jComboBoxAuthMethod, null);
		jPanelWEP.add(jTextFieldWep2Masked, null);
		jPanelWEP.add(jTextFieldWep3Masked, null);
		jPanelWEP.add(jTextFieldWep4Masked, null);
		jPanelWEP.add(jTextFieldWep1Masked, null);
		jPanelWEP.add(jRadioButton1, null);
		jPanelWEP.add(jRadioButton2, null);
		jPanelWEP.add(jRadioButton3, null);
		jPanelWEP.add(jRadioButton4, null);
		jPanelWEP.add(jLabelWEPKey1, null);
		jPanelWEP.add(jLabelWEPKey2, null);
		jPanelWEP.add(jLabelWEPKey3, null);
		jPanelWEP.add(jLabelWEPKey4, null);
		
		jPanelNONE.add(jLabelEncryptionNONE, null);
		
		// Item order defines Physical_int: 0 AUTO, 1 A, 2 B, 3 B-G, the codes used by the switches
		// in SaveWlessSetts and jComboBoxIface_actionPerformed.
		jComboBoxPhys.addItem("AUTO");
		jComboBoxPhys.addItem("802.11 A");
		jComboBoxPhys.addItem("802.11 B");
		jComboBoxPhys.addItem("802.11 B-G");
		

		
		// These strings are stored as EncryptionType and compared on save, where NONE maps to 0
		// and WEP maps to 1.
		jComboBoxAuthMethod.addItem("NONE");
		jComboBoxAuthMethod.addItem("WEP");
		
		
		// Index 0 selects the 64 mask and index 1 the 128 mask.
		jComboBoxWEPType.addItem("WEP 64");
		jComboBoxWEPType.addItem("WEP 128");

		
			
		MaskFormatter  WEP64  = null;
		MaskFormatter WEP128 = null;

    }
    

	
	/**
	 * Rebuilds both the shared HotSpotTab.HotWlessIfaces list and the interface combo from the
	 * given names, keeping only those that ParseUtil.isValidIface accepts; each element must be a
	 * String or the cast throws.
	 */
	public void preset(Object [] Ifaces){
		
		
		
		jComboBoxIface.removeAllItems();
		
		// The size is read once because each remove(0) shrinks the list; removing the head that
		// many times empties it.
		int WlessIfSize = HotSpotTab.HotWlessIfaces.size();
		

		for(int i=0;i<WlessIfSize;i++){
			HotSpotTab.HotWlessIfaces.remove(0);
		}
		
		
		for(int i=0;i<Ifaces.length;i++){
			
			if( ParseUtil.isValidIface((String)Ifaces[i]) ){
				
				HotWlessStr HW = new HotWlessStr();
					
				HW.IfName = (String)Ifaces[i];
					
				HotSpotTab.HotWlessIfaces.add(HW);	
			}				
		}
		
		// Each setSelectedItem fires the combo's action listener, so every listed interface is
		// loaded in turn and the one before it is saved; the last one stays selected.
		for(int i=0;i<HotSpotTab.HotWlessIfaces.size();i++){
			jComboBoxIface.addItem(  ((HotWlessStr)HotSpotTab.HotWlessIfaces.get(i)).IfName );
			jComboBoxIface.setSelectedItem( ((HotWlessStr)HotSpotTab.HotWlessIfaces.get(i)).IfName );
		}
		
	}
	
	
	/**
	 * Copies the widget state into the given interface's encryption, radio and operating-mode
	 * objects. A null interface is ignored, and any other exception is printed, leaving the fields
	 * written so far in place.
	 */
	void SaveWlessSetts(NetIface SelIface){
		
		try{
			
			if(SelIface==null)return;
			
			
			AP_WlessAdv  AdvSets = SelIface.WlessAdv;
			Encryption encrSetts = AdvSets.AP_encryption;
			OpMode opModeSetts   = AdvSets.AP_OpMode;
			AP_Radio  radioSetts    = AdvSets.AP_radio;
			
			new Integer(0);
			
			encrSetts.EncryptionType= (String)this.jComboBoxAuthMethod.getSelectedItem();
			
			
			// matches compares against the whole string: NONE gives 0, WEP gives 1, and any other
			// combo text gives 2.
			if(encrSetts.EncryptionType.matches("NONE") ){
				encrSetts.EncryptionType_int= 0;
			}else if(encrSetts.EncryptionType.matches("WEP") ){
				encrSetts.EncryptionType_int= 1;
			}else{
				encrSetts.EncryptionType_int= 2;
			}
			
			
			// When no radio button is selected, the key index falls to 4.
			if(jRadioButton1.isSelected()) encrSetts.SelectedKey=1;
			else if(jRadioButton2.isSelected()) encrSetts.SelectedKey=2;
			else if(jRadioButton3.isSelected()) encrSetts.SelectedKey=3;
			else encrSetts.SelectedKey=4;
			
			
			// Keys are stored as the displayed masked text, e.g. 11-22-33-44-55 for WEP 64.
			encrSetts.Key1 = jTextFieldWep1Masked.getText();
			encrSetts.Key2 = jTextFieldWep2Masked.getText();
			encrSetts.Key3 = jTextFieldWep3Masked.getText();
			encrSetts.Key4 = jTextFieldWep4Masked.getText();
			

							
			// Sizes in bytes follow the mask: WEP 64 holds 5 hex pairs and WEP 128 holds 13. If
			// neither text matches, the sizes and set flags keep their old values.
			if( ((String)jComboBoxWEPType.getSelectedItem()).matches("WEP 64" ) ){
			
				encrSetts.Key1Size=5;
				encrSetts.Key2Size=5;
				encrSetts.Key3Size=5;
				encrSetts.Key4Size=5;		
				
				encrSetts.Key1Set=true;
				encrSetts.Key2Set=true;
				encrSetts.Key3Set=true;
				encrSetts.Key4Set=true;		
				
				
			}else if( ((String)jComboBoxWEPType.getSelectedItem()).matches("WEP 128" ) ){
			
				encrSetts.Key1Size=13;
				encrSetts.Key2Size=13;
				encrSetts.Key3Size=13;
				encrSetts.Key4Size=13;
				
				
				encrSetts.Key1Set=true;
				encrSetts.Key2Set=true;
				encrSetts.Key3Set=true;
				encrSetts.Key4Set=true;		
			}
			
			
			// Converts each hex text into its Key*_int array for the given size; a failure in one
			// key silently skips the keys after it.
			try{
				
			ParseUtil.FormHexToMatrInt(encrSetts.Key1,encrSetts.Key1_int,encrSetts.Key1Size);
			ParseUtil.FormHexToMatrInt(encrSetts.Key2,encrSetts.Key2_int,encrSetts.Key2Size);
			ParseUtil.FormHexToMatrInt(encrSetts.Key3,encrSetts.Key3_int,encrSetts.Key3Size);
			ParseUtil.FormHexToMatrInt(encrSetts.Key4,encrSetts.Key4_int,encrSetts.Key4Size);
			
			}catch(Exception ex){}
			
			
			// Physical_int is the raw combo index, so -1 is stored when nothing is selected.
			radioSetts.Physical_int = this.jComboBoxPhys.getSelectedIndex();
			
			int ChannelIndex = this.jComboBoxChannel.getSelectedIndex();
			
			ArrayList ChannelList = null;
			ArrayList FreqList = null;
			
			// Picks the channel and frequency lists for the mode. For 0 (AUTO) both stay null, so
			// the lookup below throws and is ignored, and Channel is then forced to "0".
			switch(radioSetts.Physical_int ){
				case 0:
					this.jComboBoxChannel.setEnabled(false);
					break;
				case 1:
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Channel;
					FreqList    = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Freq;
					break;
				case 2:
				case 3:
					
					
					// Interfaces whose name starts with wlan use the main frame's fixed B lists
					// instead of the device's BG lists.
					if( SelIface.IfaceName.startsWith("wlan") ){
						ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
						FreqList    = BelveVia_MainFrame.BArrayFreq_Hard;
					}else{
						ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Channel;
						FreqList    = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Freq;
					}
					
					
					
					
					break;
				case 4:
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Channel;
					FreqList    = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Freq;
					break;
				case 5:
					ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Channel;
					FreqList    = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Freq;

					break;
					
					
			}			
			
			// Channel and frequency come from the same index of parallel lists; an index out of
			// range or a null list leaves the previous values.
			try{
				radioSetts.Channel =(String)ChannelList.get(ChannelIndex);
				radioSetts.Freq    =(String)FreqList.get(ChannelIndex);

			}catch(Exception ex){}
			
			
			
			// Only codes 0 to 3 set a Physical name; any other code keeps the earlier string.
			switch(radioSetts.Physical_int ){
				case 0:
					radioSetts.Physical = "802.11 Auto"; 
					radioSetts.Channel = "0";
					break;
				case 1:
					radioSetts.Physical = "802.11a";
					break;
				case 2:
					radioSetts.Physical = "802.11b";
					break;
				case 3:
					radioSetts.Physical = "802.11g";
					break;
			}
			
			
			// A null or non-numeric string becomes 0: Channel "6" gives 6, and a null Freq gives
			// 0.
			try{
				radioSetts.Channel_int =  Integer.parseInt(radioSetts.Channel);
			}catch(Exception ex){
				radioSetts.Channel_int=0;
			}
			
			try{
				radioSetts.Freq_int =  Integer.parseInt(radioSetts.Freq);
			}catch(Exception ex){
				radioSetts.Freq_int=0;
			}
			
			
			// These operating-mode fields are fixed on every save; only the ESSID comes from the
			// panel, trimmed of surrounding spaces.
			opModeSetts.OpModeType_int = 0x3;
			opModeSetts.W2W            = 1;

			opModeSetts.ESSID= this.jTextFieldESSID.getText().trim();
			opModeSetts.InactEnable=false;

			
				
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
	
	
	// Looks the name up among the top-level interfaces and their slave interfaces.
	public NetIface GetIfByName(int devIndex,String SelectedIfaceName){
		
		
		
		
		
		NetIface SelIface=null;
		
		
		
		NetSettings NetSets = new NetSettings();
		NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(devIndex)).netSettings;
		
		
		
		boolean found=false;
		
		
		// A top-level match breaks out at once. Otherwise that interface's slaves are scanned, and
		// the last matching slave is returned. Names are compared with String.matches, so
		// SelectedIfaceName is read as a regular expression against the whole name.
		for(int f=0;f<NetSets.Ifaces.size();f++){
		
		if( !((NetIface)NetSets.Ifaces.get(f)).IfaceName.matches( SelectedIfaceName ) ){
			
			for(int j=0;j< ((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.size();j++){
				if( ((NetIface)((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.get(j)).IfaceName.matches( SelectedIfaceName)){
  					SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.get(j);
  					found=true;
  				}
			}
  			
  			if(found) return SelIface;
		}
		else{
  			SelIface = (NetIface)NetSets.Ifaces.get(f);
  			found=true;
  			break;
  		}
		
		}
		
		// null when neither an interface nor a slave matches.
		return SelIface;
		
	}
	
	
    /**
     * Saves the widgets into the selected interface, then builds a frame for each listed interface
     * that resolves to a NetIface. ParseUtil.WRAP_210 on the firmware version chooses the builder.
     * Each frame is copied into a new Wless_Buffer cut to TxLength, so after the loop the buffer
     * holds the frame of the last resolved interface.
     */
    public void setWless() {
        
        String IfName = (String)this.jComboBoxIface.getSelectedItem();
        NetIface SelIface=null;
        
    	// With no selection there is nothing to save or build.
    	if(IfName==null) return;
    	
    	SelIface = GetIfByName(HotSpotTab.localdevID,IfName);
    	SaveWlessSetts(SelIface);
    	   	
    	for (int i = 0; i < HotSpotTab.HotWlessIfaces.size(); i++) {
    		
    		NetIface CurrIface = null;
    		HotWlessStr WlStr = (HotWlessStr)HotSpotTab.HotWlessIfaces.get(i);
    		
    		CurrIface = GetIfByName(HotSpotTab.localdevID,WlStr.IfName);
    		
    		if(CurrIface!=null){
    			
    			AP_WlessAdv  AdvSets = CurrIface.WlessAdv;
        		
        		new RoutingSNMPFuncs();
    			SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(HotSpotTab.localdevID)).snmpSettings;
    			

    			// Scratch buffer of 10000 chars, of which only the first TxLength chars are kept.
    			char[]      Buffer   = new char[10000];			
    			NetSettings NetSets = new NetSettings();
    	
    			NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;	
    			
    			WlessFuncs WF = new WlessFuncs();
    			int TxLength=0;
    			if( ParseUtil.WRAP_210(NetSets.FW_Version) )TxLength = WF.BuildAdvWlessFrame(Buffer,jComboBoxIface);
    			else TxLength = WF.BuildAdvWlessFrameNew(Buffer, jComboBoxIface);
    			HotSpotTab.Wless_Buffer  = new char[TxLength];
    			
    			
    			for(int j=0;j<TxLength;j++)HotSpotTab.Wless_Buffer[j]= Buffer[j];
    			
    		}
    		
    		
    	} 
    	
    }
	
	
	/**
	 * Runs on every interface selection. It saves the widgets into the interface shown before,
	 * then overwrites them with the new one, so edits made in the panel stay with the interface
	 * they were shown for.
	 */
	void jComboBoxIface_actionPerformed(ActionEvent e) {
		String IfName = (String)this.jComboBoxIface.getSelectedItem();
		NetIface SelIface=null;
		new Integer(0);
		
		
		// Returns when the combo has no selection, as after removeAllItems in preset.
		if(IfName==null) return;
		
		SelIface = GetIfByName(HotSpotTab.localdevID,IfName);
		
		
		// Order matters: saving after the widgets were reloaded would copy the new interface's
		// values into the old one.
		SaveWlessSetts(PrevSelIface);
		PrevSelIface  = SelIface;
		
		jTextFieldESSID.setText(SelIface.WlessAdv.AP_OpMode.ESSID);
		// setSelectedIndex fires jComboBoxPhys_actionPerformed, so the channel combo is rebuilt
		// for this mode before its index is set below.
		this.jComboBoxPhys.setSelectedIndex(SelIface.WlessAdv.AP_radio.Physical_int);
		
		ArrayList ChannelList = null;
		ArrayList FreqList = null;
		
		
		int localdevID = AP_TabbedPane.localdevID;
		
		
		
		// Same mode-to-list mapping as in SaveWlessSetts; mode 0 disables the channel combo and
		// leaves both lists null.
		switch(SelIface.WlessAdv.AP_radio.Physical_int  ){
		case 0:
			jComboBoxChannel.setEnabled(false);
			break;
		case 1:
			ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Channel;
			FreqList    = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.A_Freq;
			break;
		case 2:
		case 3:
			
			if( SelIface.IfaceName.startsWith("wlan") ){
				ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
				FreqList    = BelveVia_MainFrame.BArrayFreq_Hard;
			}else{
				ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Channel;
				FreqList    = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.BG_Freq;
			}
			
			
			break;
		case 4:
			ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Channel;
			FreqList    = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboA_Freq;
			break;
		case 5:
			ChannelList = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Channel;
			FreqList    = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).WlessCC.TurboG_Freq;
			break;
			
			
		}
		
		try{
			int Index = 0;
			String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(localdevID)).netSettings.FW_Version;
			
			// The firmware decides the lookup key. With WRAP_120 the channel list is searched by
			// number (Channel_int 6 looks up "6"); otherwise the frequency list is searched.
			// indexOf gives -1 for a miss, and a null list throws and is ignored.
			if( ParseUtil.WRAP_120(FW) )Index = ChannelList.indexOf(Integer.toString(SelIface.WlessAdv.AP_radio.Channel_int));
			else Index = FreqList.indexOf(Integer.toString(SelIface.WlessAdv.AP_radio.Freq_int));
			
			jComboBoxChannel.setSelectedIndex(Index);
		}catch(Exception ex){}
		
		Encryption encrSetts = SelIface.WlessAdv.AP_encryption;
		
		try{
			
			// Refreshes the integer key arrays from the stored hex text before the keys are
			// displayed.
			ParseUtil.FormHexToMatrInt(encrSetts.Key1,encrSetts.Key1_int,encrSetts.Key1Size);
			ParseUtil.FormHexToMatrInt(encrSetts.Key2,encrSetts.Key2_int,encrSetts.Key2Size);
			ParseUtil.FormHexToMatrInt(encrSetts.Key3,encrSetts.Key3_int,encrSetts.Key3Size);
			ParseUtil.FormHexToMatrInt(encrSetts.Key4,encrSetts.Key4_int,encrSetts.Key4Size);
			
		}catch(Exception ex){}
		
		jTextFieldWep1Masked.setValue(encrSetts.Key1);
		jTextFieldWep2Masked.setValue(encrSetts.Key2);
		jTextFieldWep3Masked.setValue(encrSetts.Key3);
		jTextFieldWep4Masked.setValue(encrSetts.Key4);
		
		
		// Fires jComboBoxAuthMethod_actionPerformed, which selects and enables the matching tab.
		jComboBoxAuthMethod.setSelectedItem(SelIface.WlessAdv.AP_encryption.EncryptionType);
		
		
		// Key1Size picks the mask: 13 selects WEP 128, and 5 or any other size selects WEP 64. The
		// selection fires the listener that swaps the key fields' formatter factory.
		if( SelIface.WlessAdv.AP_encryption.Key1Size==5 ){
			jComboBoxWEPType.setSelectedIndex(0);
		}else if(SelIface.WlessAdv.AP_encryption.Key1Size==13){
			jComboBoxWEPType.setSelectedIndex(1);
		}else{
			jComboBoxWEPType.setSelectedIndex(0);
		}
		
		
		
		
		// A stored key index outside 1 to 4 leaves the radio buttons as they were.
		switch(SelIface.WlessAdv.AP_encryption.SelectedKey){
		case 1:
			jRadioButton1.setSelected(true);
			break;
		case 2:
			jRadioButton2.setSelected(true);
			break;
		case 3:
			jRadioButton3.setSelected(true);
			break;
		case 4:
			jRadioButton4.setSelected(true);
			break;
		}
		
		
		// Keys are set again because the WEP type change above may have replaced the fields'
		// formatters.
		jTextFieldWep1Masked.setValue(SelIface.WlessAdv.AP_encryption.Key1);
		jTextFieldWep2Masked.setValue(SelIface.WlessAdv.AP_encryption.Key2);
		jTextFieldWep3Masked.setValue(SelIface.WlessAdv.AP_encryption.Key3);
		jTextFieldWep4Masked.setValue(SelIface.WlessAdv.AP_encryption.Key4);
		
		
	}
	
	
	void jComboBoxPhys_actionPerformed(ActionEvent e) {

		// Leaves rebuilding the channel combo to WlessFuncs.transformChannelCombo, passing the new
		// mode index and the current interface name.
		WlessFuncs.transformChannelCombo( this.jComboBoxPhys.getSelectedIndex(), this.jComboBoxChannel , this.jComboBoxPhys  , (String)this.jComboBoxIface.getSelectedItem() , true );
		
	}	
	
	void jComboBoxWEPType_actionPerformed(ActionEvent e) {
		// Index 0 puts the 5-byte mask on all four key fields and index 1 the 13-byte mask; any
		// other index changes nothing.
		switch (this.jComboBoxWEPType.getSelectedIndex()) {
		
		case 0:
			
			jTextFieldWep1Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep2Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep3Masked.setFormatterFactory(WEP64factory);
			jTextFieldWep4Masked.setFormatterFactory(WEP64factory);
			break;
		case 1:
			
			jTextFieldWep1Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep2Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep3Masked.setFormatterFactory(WEP128factory);
			jTextFieldWep4Masked.setFormatterFactory(WEP128factory);
			break;
		}
	
	}
	
	void jComboBoxAuthMethod_actionPerformed(ActionEvent e) {
		// Index 1 (WEP) shows only the WEP tab. Index 0, and indexes 2 and 3, which the two-item
		// combo built in initUI never yields, show only the NONE tab. The tab to show is selected
		// before the other is disabled.
		switch (this.jComboBoxAuthMethod.getSelectedIndex()) {
		case 0:
			jTabbedPane1.setSelectedIndex(0);
			jTabbedPane1.setEnabledAt(0, true);
			jTabbedPane1.setEnabledAt(1, false);
			break;
		case 1:
			
			jTabbedPane1.setSelectedIndex(1);
			jTabbedPane1.setEnabledAt(0, false);
			jTabbedPane1.setEnabledAt(1, true);
			break;
		case 2:
			jTabbedPane1.setSelectedIndex(0);
			jTabbedPane1.setEnabledAt(0, true);
			jTabbedPane1.setEnabledAt(1, false);
			break;
		case 3:
			jTabbedPane1.setSelectedIndex(0);
			jTabbedPane1.setEnabledAt(0, true);
			jTabbedPane1.setEnabledAt(1, false);
			break;
		}
	
	}

}
