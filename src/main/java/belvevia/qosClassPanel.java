/*
 * Builds a two-tab Swing editor for one traffic class: a MATCHES tab with source and destination
 * IP/subnet, port range and MAC, plus protocol and application, each paired with a NOT check box,
 * and a TARGET tab with CIR, PIR, CBS, EBS and priority. SetFieds first calls Activate to enable
 * every field and then copies a TrafficClass into the widgets. ApplyChanges copies the widget
 * contents back into a TrafficClass, and ReSetFieds clears and disables the fields. The panel
 * keeps no TrafficClass of its own, so the widgets are the only state shared between these calls
 * and the caller must pass the object in each time. Key listeners on the IP and port fields
 * recolour the text red or black as the user types, using the ParseUtil validators.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * Widgets are package-private fields created when the object is constructed. The two MAC fields
 * are the exception: they stay null until jbinit creates them around the shared MaskFormatter.
 */
public class qosClassPanel extends JPanel {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField jTextFieldSourceIP = new JTextField();
	JTextField jTextFieldDestIP = new JTextField();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    /**
     * Assigned only inside the try block in jbinit, yet later steps of jbinit and every public
     * method call methods on them.
     */
    JFormattedTextField jFormattedTextSourceMAC;
    JFormattedTextField jFormattedTextDestMAC;
    /**
     * One formatter instance backs both MAC fields, so they share the same mask and placeholder
     * setup.
     */
    MaskFormatter MAC_ADDRESS=null;
	JButton jButtonApplyChanges = new JButton();
	JTabbedPane jTabbedPaneQoS = new JTabbedPane();
    JPanel jPanelTARGET = new JPanel();
    JLabel jLabel8 = new JLabel();
	JTextField jTextFieldRateG = new JTextField();
    JLabel jLabel7 = new JLabel();
	JTextField jTextFieldBurst = new JTextField();
	JTextField jTextFieldRateCeil = new JTextField();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel9 = new JLabel();
	JTextField jTextFieldSourcePort1 = new JTextField();
	JTextField jTextFieldSourcePort2 = new JTextField();
    JLabel jLabel10 = new JLabel();
	JTextField jTextFieldDestPort1 = new JTextField();
	JTextField jTextFieldDestPort2 = new JTextField();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
	JCheckBox jCheckBoxNotSourceIP = new JCheckBox();
	JCheckBox jCheckBoxNotSourcePorts = new JCheckBox();
	JCheckBox jCheckBoxNotSourceMAC = new JCheckBox();
	JCheckBox jCheckBoxNotDestIP = new JCheckBox();
	JCheckBox jCheckBoxNotDestPorts = new JCheckBox();
	JCheckBox jCheckBoxNotDestMAC = new JCheckBox();
    /**
     * Filled by PROTO_DEFS.SetSuppProtos. ApplyChanges casts the selected item to PR, so every
     * entry must be a PR object, not a plain string.
     */
    JComboBox jComboBoxProtos = new JComboBox();
    /**
     * Items "0" to "7" are added in order, so a selected index equals the priority number it
     * shows. SetFieds and ApplyChanges rely on this and use the index directly as
     * TrafficClass.Priority.
     */
    JComboBox jComboBoxPriority = new JComboBox();
    JLabel jLabel13 = new JLabel();
	JTextField jTextFieldCBurst = new JTextField();
    JLabel jLabel14 = new JLabel();
    JCheckBox jCheckBoxNotProto = new JCheckBox();
    JLabel jLabel15 = new JLabel();
    /**
     * Entries are upper case while TrafficClass.App is stored in lower case. SetFieds and
     * ApplyChanges convert between the two forms.
     */
    JComboBox jComboBoxApp = new JComboBox();
	JCheckBox jCheckBoxNotApp = new JCheckBox();
	JPanel jPanel2 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jButtonWiz = new JButton();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JLabel jLabel18 = new JLabel();
    JLabel jLabel19 = new JLabel();
		
	/**
	 * Any exception from jbinit is only printed, so construction still returns a panel that may be
	 * only partly built.
	 */
	public qosClassPanel() {
		try {
			jbinit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Order matters here: the combos are filled and the MAC fields are created before any widget
	 * is configured. The setValue and setBounds calls on the MAC fields further down would
	 * otherwise dereference null.
	 */
	private void jbinit() throws Exception {

	jComboBoxPriority.addItem("0");
	jComboBoxPriority.addItem("1");
	jComboBoxPriority.addItem("2");
	jComboBoxPriority.addItem("3");
	jComboBoxPriority.addItem("4");
	jComboBoxPriority.addItem("5");
	jComboBoxPriority.addItem("6");
	jComboBoxPriority.addItem("7");

	// Index 0 is a dashed placeholder for no application. SetFieds selects it when App is empty,
	// and ReSetFieds selects it when clearing. Lowercasing leaves dashes unchanged, so
	// ApplyChanges stores the dashes themselves when the placeholder is selected.
	jComboBoxApp.addItem("-------");
	jComboBoxApp.addItem("ALL PEER TO PEER");
	jComboBoxApp.addItem("AIM");
	jComboBoxApp.addItem("AIMWEBCONTENT");
	jComboBoxApp.addItem("ARES");
	jComboBoxApp.addItem("BGP");
	jComboBoxApp.addItem("CISCOVPN");
	jComboBoxApp.addItem("CVS");
	jComboBoxApp.addItem("DHCP");
	jComboBoxApp.addItem("DIRECTCONNECT");
	jComboBoxApp.addItem("DNS");
	jComboBoxApp.addItem("EDONKEY");
	jComboBoxApp.addItem("FASTTRACK");
	jComboBoxApp.addItem("FREENET");
	jComboBoxApp.addItem("FTP");
	jComboBoxApp.addItem("GOPHER");
	jComboBoxApp.addItem("H323");
	jComboBoxApp.addItem("HOTLINE");
	jComboBoxApp.addItem("HTTP");
	jComboBoxApp.addItem("IDENT");
	jComboBoxApp.addItem("IMAP");
	jComboBoxApp.addItem("IPP");
	jComboBoxApp.addItem("IRC");
	jComboBoxApp.addItem("IPD");
	jComboBoxApp.addItem("MSN-FILETRANSFER");
	jComboBoxApp.addItem("MSNMESSENGER");
	jComboBoxApp.addItem("NCP");
	jComboBoxApp.addItem("NETBIOS");
	jComboBoxApp.addItem("NNTP");
	jComboBoxApp.addItem("POP3");
	jComboBoxApp.addItem("SIP");
	jComboBoxApp.addItem("SKYPEOUT");
	jComboBoxApp.addItem("SKYPETOSKYPE");
	jComboBoxApp.addItem("SMB");
	jComboBoxApp.addItem("SMTP");
	jComboBoxApp.addItem("SNMP");
	jComboBoxApp.addItem("SSH");
	jComboBoxApp.addItem("TELNET");
	jComboBoxApp.addItem("TFTP");
	jComboBoxApp.addItem("TLS");
	jComboBoxApp.addItem("VNC");
	jComboBoxApp.addItem("X11");
	jComboBoxApp.addItem("XBOXLIVE");
	jComboBoxApp.addItem("YAHOO");
	jComboBoxApp.addItem("X11");	
	jComboBoxApp.addItem("UNKNOWN");

	try{
	// Each H in the mask accepts one hex digit, and the colons are fixed literals. Unfilled
	// positions show '_', so an entry typed only as far as "0a1b" displays "0a:1b:__:__:__:__".
	MAC_ADDRESS = new MaskFormatter("HH:HH:HH:HH:HH:HH");
	MAC_ADDRESS.setPlaceholderCharacter('_');
	jFormattedTextSourceMAC = new JFormattedTextField(MAC_ADDRESS);
	jFormattedTextDestMAC = new JFormattedTextField(MAC_ADDRESS);
	}
	catch (Exception ex){}
	
	// The protocol combo must be filled before SetFieds or ReSetFieds selects an index in it. The
	// debug line reports how many entries were loaded.
	PROTO_DEFS.SetSuppProtos(jComboBoxProtos);
	ParseUtil.debug ("Number of protos" + jComboBoxProtos.getItemCount());

		// The outer panel puts the button bar (jPanel2) at the top and the tabs in the centre.
		// jPanel1 uses a null layout, so every child appears only where its setBounds rectangle
		// places it.
		this.setLayout(borderLayout1);
        jPanel1.setLayout(null);
        jLabel1.setText("Source IP/ Sub:");
        jLabel1.setBounds(new Rectangle(9, 12, 109, 15));
        jLabel2.setBounds(new Rectangle(9, 136, 213, 15));
        jLabel2.setText("Destination MAC:");
        jTextFieldSourceIP.setText("");
        jTextFieldSourceIP.setBounds(new Rectangle(127, 6, 129, 21));
		// All three key events re-check the whole text. Swing delivers keyPressed and keyTyped to
		// listeners before the typed character reaches the document, so those two calls see the
		// previous text. keyReleased sees the updated text and sets the colour that finally stays.
		jTextFieldSourceIP.addKeyListener(new KeyListener() {
           public void keyTyped(KeyEvent e) {
			   boolean x=ParseUtil.validateAnIpSubAddressWithRegularExpression (jTextFieldSourceIP.getText()) ;
			   if (x) {
			   jTextFieldSourceIP.setForeground(Color.black);
			   } else {
			   jTextFieldSourceIP.setForeground(Color.red);
			   }
           }
           public void keyPressed(KeyEvent e) {
			   boolean x=ParseUtil.validateAnIpSubAddressWithRegularExpression (jTextFieldSourceIP.getText()) ;
			   if (x) {
			   jTextFieldSourceIP.setForeground(Color.black);
			   } else {
			   jTextFieldSourceIP.setForeground(Color.red);
			   }
		   }
           public void keyReleased(KeyEvent e) {
			   boolean x=ParseUtil.validateAnIpSubAddressWithRegularExpression (jTextFieldSourceIP.getText()) ;
			   if (x) {
			   jTextFieldSourceIP.setForeground(Color.black);
			   } else {
			   jTextFieldSourceIP.setForeground(Color.red);
			   }
		   }
		});            
		// Same validation as the source IP field, bound to the destination IP field.
		jTextFieldDestIP.addKeyListener(new KeyListener() {
           public void keyTyped(KeyEvent e) {
			   boolean x=ParseUtil.validateAnIpSubAddressWithRegularExpression (jTextFieldDestIP.getText()) ;
			   if (x) {
			   jTextFieldDestIP.setForeground(Color.black);
			   } else {
			   jTextFieldDestIP.setForeground(Color.red);
			   }
           }
           public void keyPressed(KeyEvent e) {
			   boolean x=ParseUtil.validateAnIpSubAddressWithRegularExpression (jTextFieldDestIP.getText()) ;
			   if (x) {
			   jTextFieldDestIP.setForeground(Color.black);
			   } else {
			   jTextFieldDestIP.setForeground(Color.red);
			   }
		   }
           public void keyReleased(KeyEvent e) {
			   boolean x=ParseUtil.validateAnIpSubAddressWithRegularExpression (jTextFieldDestIP.getText()) ;
			   if (x) {
			   jTextFieldDestIP.setForeground(Color.black);
			   } else {
			   jTextFieldDestIP.setForeground(Color.red);
			   }
		   }
		});            
        // Each of the four port fields delegates to colourText_Port on all three key events, for
        // the same reason: only keyReleased sees the text after the keystroke.
        jTextFieldDestPort1.addKeyListener(new KeyListener() {
           public void keyTyped(KeyEvent e) {
 				colourText_Port(jTextFieldDestPort1);
           }
           public void keyPressed(KeyEvent e) {
				colourText_Port(jTextFieldDestPort1);
		   }
           public void keyReleased(KeyEvent e) {
				colourText_Port(jTextFieldDestPort1);
		   }
		});            
        jTextFieldDestPort2.addKeyListener(new KeyListener() {
           public void keyTyped(KeyEvent e) {
				colourText_Port(jTextFieldDestPort2);
           }
           public void keyPressed(KeyEvent e) {
				colourText_Port(jTextFieldDestPort2);
		   }
           public void keyReleased(KeyEvent e) {
				colourText_Port(jTextFieldDestPort2);
		   }
		});            
        jTextFieldSourcePort1.addKeyListener(new KeyListener() {
           public void keyTyped(KeyEvent e) {
				colourText_Port(jTextFieldSourcePort1);
           }
           public void keyPressed(KeyEvent e) {
				colourText_Port(jTextFieldSourcePort1);
		   }
           public void keyReleased(KeyEvent e) {
				colourText_Port(jTextFieldSourcePort1);
		   }
		});            
        jTextFieldSourcePort2.addKeyListener(new KeyListener() {
           public void keyTyped(KeyEvent e) {
				colourText_Port(jTextFieldSourcePort2);
           }
           public void keyPressed(KeyEvent e) {
				colourText_Port(jTextFieldSourcePort2);
		   }
           public void keyReleased(KeyEvent e) {
				colourText_Port(jTextFieldSourcePort2);
		   }
		});            
        // The MATCHES tab is laid out in rows. The source fields sit at y 6 to 50 and the
        // destination fields at y 86 to 131, with NOT boxes at x 258 to the right of each row.
        jTextFieldDestIP.setBounds(new Rectangle(127, 86, 129, 21));
        jTextFieldDestIP.setText("jTextField1");
        jTextFieldDestIP.setText("");
        jLabel3.setBounds(new Rectangle(9, 55, 122, 15));
        jLabel3.setText("Source MAC:");
        jLabel4.setText("Destination Port(s):");
        jLabel4.setBounds(new Rectangle(9, 114, 126, 15));
        // The all-zero text fits the mask exactly, so both MAC fields start with a complete value
        // rather than placeholder underscores.
        jFormattedTextSourceMAC.setValue("00:00:00:00:00:00");
        jFormattedTextSourceMAC.setBounds(new Rectangle(127, 50, 129, 20));
        jFormattedTextDestMAC.setValue("00:00:00:00:00:00");
        jFormattedTextDestMAC.setBounds(new Rectangle(127, 131, 129, 20));
        jButtonApplyChanges.setText("Apply Changes");
		
        // The TARGET tab also uses a null layout. Inputs at x 193 are stacked CIR (y 12), PIR
        // (34), CBS (56), EBS (78) and priority (100), and each row lines up with its label at x 8
        // or 9.
        jPanelTARGET.setLayout(null);
        jLabel8.setText("PRIORITY:");
        jLabel8.setBounds(new Rectangle(8, 106, 117, 15));
		jTextFieldRateG.setText("");
		jTextFieldRateG.setBounds(new Rectangle(193, 12, 80, 21));
        jLabel7.setBounds(new Rectangle(8, 62, 207, 15));
        jLabel7.setText("Commited Burst Size (CBS):");
		jTextFieldBurst.setBounds(new Rectangle(193, 56, 80, 21));
        jTextFieldBurst.setText("jTextField1");
        jTextFieldBurst.setText("");
		jTextFieldRateCeil.setBounds(new Rectangle(193, 34, 80, 21));
        jTextFieldRateCeil.setText("jTextField1");
        jTextFieldRateCeil.setText("");
        jLabel6.setText("Peak Information Rate (PIR):");
        jLabel6.setBounds(new Rectangle(8, 40, 216, 15));
        jLabel5.setBounds(new Rectangle(8, 18, 226, 15));
        jLabel5.setText("Commited Information Rate (CIR):");
        jLabel9.setBounds(new Rectangle(9, 34, 162, 15));
        jLabel9.setText("Source Port(s):");
		jTextFieldSourcePort1.setBounds(new Rectangle(127, 28, 50, 21));
        jTextFieldSourcePort1.setText("");
		jTextFieldSourcePort2.setText("");
        jTextFieldSourcePort2.setBounds(new Rectangle(206, 28, 50, 21));
        jLabel10.setText("--");
        jLabel10.setBounds(new Rectangle(188, 33, 16, 15));
        jTextFieldDestPort1.setText("");
        jTextFieldDestPort1.setBounds(new Rectangle(127, 108, 50, 21));
        jTextFieldDestPort2.setBounds(new Rectangle(206, 108, 50, 21));
        jTextFieldDestPort2.setText("");
        jLabel11.setText("Destination IP/ Sub:");
        jLabel11.setBounds(new Rectangle(9, 92, 150, 15));
        jLabel12.setBounds(new Rectangle(188, 114, 16, 15));
        jLabel12.setText("--");
        jCheckBoxNotSourceIP.setText("NOT");
        jCheckBoxNotSourceIP.setBounds(new Rectangle(258, 4, 83, 23));
        jCheckBoxNotSourcePorts.setBounds(new Rectangle(258, 26, 83, 23));
        jCheckBoxNotSourcePorts.setText("NOT");
        jCheckBoxNotSourceMAC.setBounds(new Rectangle(258, 47, 83, 23));
        jCheckBoxNotSourceMAC.setText("NOT");
        jCheckBoxNotDestIP.setBounds(new Rectangle(258, 84, 83, 23));
        jCheckBoxNotDestIP.setText("NOT");
		jCheckBoxNotDestPorts.setBounds(new Rectangle(258, 106, 83, 23));
        jCheckBoxNotDestPorts.setText("NOT");
        jCheckBoxNotDestMAC.setBounds(new Rectangle(258, 128, 83, 23));
        jCheckBoxNotDestMAC.setText("NOT");
        jComboBoxProtos.setBounds(new Rectangle(127, 178, 129, 21));
        // The tooltip gives the meaning of the index stored in Priority: 0 is highest and 7 is
        // lowest.
        jComboBoxPriority.setToolTipText("Highest priority is \"0\" and lowest is \"7\"");
        jComboBoxPriority.setBounds(new Rectangle(193, 100, 80, 21));
        jLabel13.setText("Excess Burst Size (EBS):");
        jLabel13.setBounds(new Rectangle(9, 84, 203, 15));
		jTextFieldCBurst.setText("");
        jTextFieldCBurst.setText("");
		jTextFieldCBurst.setBounds(new Rectangle(193, 78, 80, 21));
        // The tooltips on the protocol and application labels say these matches apply when no
        // ports are set. In this panel both combos are enabled and saved regardless of what the
        // port fields contain.
        jLabel14.setToolTipText("Enabled if ports are not set");
        jLabel14.setText("Protocol:");
        jLabel14.setBounds(new Rectangle(9, 184, 213, 15));
        jCheckBoxNotProto.setText("NOT");
        jCheckBoxNotProto.setBounds(new Rectangle(258, 176, 83, 23));
        jLabel15.setBounds(new Rectangle(9, 208, 108, 15));
        jLabel15.setText("Application:");
        jLabel15.setToolTipText("Enabled if ports are not set");
        jComboBoxApp.setBounds(new Rectangle(127, 208, 129, 21));
        jCheckBoxNotApp.setBounds(new Rectangle(258, 206, 83, 23));
        jCheckBoxNotApp.setText("NOT");
        jPanel2.setLayout(flowLayout1);
        jPanel2.setPreferredSize(new Dimension(10, 40));
		jButtonWiz.setMaximumSize(new Dimension(109, 25));
		jButtonWiz.setMinimumSize(new Dimension(109, 25));
		jButtonWiz.setPreferredSize(new Dimension(109, 25));
		jButtonWiz.setText("New Client");
        // Unit labels at x 273 line up with their input rows by y. CIR and PIR are in Kbits/sec,
        // and CBS and EBS are in bytes.
        jLabel16.setText("Kbits/sec");
        jLabel16.setBounds(new Rectangle(273, 18, 55, 15));
        jLabel17.setBounds(new Rectangle(273, 40, 55, 15));
        jLabel17.setText("Kbits/sec");
        jLabel18.setText("Bytes");
        jLabel18.setBounds(new Rectangle(273, 62, 55, 15));
        jLabel19.setText("Bytes");
        jLabel19.setBounds(new Rectangle(273, 84, 55, 15));
        // MATCHES is added first and TARGET second, which fixes the tab order. The custom
        // MyTabbedPaneUI replaces the pane's default look.
        jTabbedPaneQoS.add(jPanel1, "MATCHES");
           MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
           jTabbedPaneQoS.setUI(mtpui);
        // With a null layout, the order of add calls only affects painting order where bounds
        // overlap. Position comes from each component's own bounds.
        jPanel1.add(jLabel1, null);
        jPanel1.add(jLabel9, null);
        jTabbedPaneQoS.add(jPanelTARGET, "TARGET");
        this.add(jTabbedPaneQoS, BorderLayout.CENTER);
        jPanelTARGET.add(jLabel7, null);
        jPanelTARGET.add(jLabel6, null);
        jPanelTARGET.add(jLabel5, null);
        jPanelTARGET.add(jLabel8, null);
        jPanelTARGET.add(jLabel13, null);
        jPanelTARGET.add(jTextFieldRateG, null);
        jPanelTARGET.add(jTextFieldRateCeil, null);
        jPanelTARGET.add(jTextFieldBurst, null);
        jPanelTARGET.add(jTextFieldCBurst, null);
        jPanelTARGET.add(jComboBoxPriority, null);
        jPanelTARGET.add(jLabel17, null);
        jPanelTARGET.add(jLabel18, null);
        jPanelTARGET.add(jLabel19, null);
        jPanelTARGET.add(jLabel16, null);
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jButtonApplyChanges, null);
        jPanel2.add(jButtonWiz, null);
        jPanel1.add(jFormattedTextSourceMAC, null);
        jPanel1.add(jFormattedTextDestMAC, null);
        jPanel1.add(jTextFieldDestIP, null);
        jPanel1.add(jTextFieldDestPort1, null);
        jPanel1.add(jTextFieldDestPort2, null);
        jPanel1.add(jLabel12, null);
        jPanel1.add(jTextFieldSourcePort2, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(jTextFieldSourcePort1, null);
        jPanel1.add(jLabel11, null);
        jPanel1.add(jLabel4, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jCheckBoxNotSourcePorts, null);
        jPanel1.add(jCheckBoxNotSourceMAC, null);
        jPanel1.add(jCheckBoxNotDestIP, null);
        jPanel1.add(jCheckBoxNotDestPorts, null);
        jPanel1.add(jCheckBoxNotDestMAC, null);
        jPanel1.add(jTextFieldSourceIP, null);
        jPanel1.add(jLabel10, null);
        jPanel1.add(jCheckBoxNotSourceIP, null);
        jPanel1.add(jComboBoxProtos, null);
        jPanel1.add(jLabel14, null);
        jPanel1.add(jCheckBoxNotProto, null);
        jPanel1.add(jLabel15, null);
        jPanel1.add(jComboBoxApp, null);
	}

//	Setup Fields for Selected ClassTree Element
	public void SetFieds(TrafficClass TC){
		// Activate runs first because ReSetFieds leaves every field disabled. Setting text from
		// code fires no key events, so a red or black colour left over from earlier typing is not
		// recomputed for the loaded values.
		Activate();
		jTextFieldDestIP.setText(TC.Dest_IP_Address);
		jCheckBoxNotDestIP.setSelected(TC.NotDest_IP_Address);
		jFormattedTextDestMAC.setValue(TC.Dest_MAC_Address);
		jCheckBoxNotDestMAC.setSelected(TC.NotDest_MAC_Address);
		jTextFieldDestPort1.setText(TC.DstPort1);
		jTextFieldDestPort2.setText(TC.DstPort2);
		jCheckBoxNotDestPorts.setSelected(TC.NotDstPort);
		jTextFieldSourceIP.setText(TC.Source_IP_Address);
		jCheckBoxNotSourceIP.setSelected(TC.NotSource_IP_Address);
		jFormattedTextSourceMAC.setValue(TC.Source_MAC_Address);
		jCheckBoxNotSourceMAC.setSelected(TC.NotSource_MAC_Address);
		jTextFieldSourcePort1.setText(TC.SrcPort1);
		jTextFieldSourcePort2.setText(TC.SrcPort2);
		jCheckBoxNotSourcePorts.setSelected(TC.NotSrcPort);
		// PROTO_DEFS.comboIndex maps a protocol id to its combo position. It is the inverse of
		// ApplyChanges, which reads the id from the selected PR.
		jComboBoxProtos.setSelectedIndex(PROTO_DEFS.comboIndex(TC.Proto));
		jCheckBoxNotProto.setSelected(TC.NotProto);
		jTextFieldRateG.setText(TC.CIR);
		// jTextFieldBurst holds CBS and jTextFieldCBurst holds EBS. ApplyChanges writes them back
		// the same way, so the pair round-trips.
		jTextFieldBurst.setText(TC.CBS);
		jTextFieldCBurst.setText(TC.EBS);
		jTextFieldRateCeil.setText(TC.PIR);
		// Priority is used directly as the index. JComboBox throws IllegalArgumentException for
		// any value outside -1 to 7, and -1 clears the selection.
		jComboBoxPriority.setSelectedIndex(TC.Priority);
		// matches("") is true only for an empty string. Any other value is upper-cased to match
		// the list, so "http" selects "HTTP". A value not in the list leaves the previous
		// selection unchanged, because the combo is not editable.
		if (TC.App.matches("")){
			jComboBoxApp.setSelectedIndex(0);			
		}else {
			jComboBoxApp.setSelectedItem(TC.App.toUpperCase());
		}
	}
//Enabled all parent Fields
	public void Activate(){
		// Turns on every input that ReSetFieds turns off. The buttons and the application NOT box
		// are never disabled, so they are not touched here.
		jTextFieldDestIP.setEnabled(true);
		jCheckBoxNotDestIP.setEnabled(true);
		jFormattedTextDestMAC.setEnabled(true);
		jCheckBoxNotDestMAC.setEnabled(true);
		jTextFieldDestPort1.setEnabled(true);
		jTextFieldDestPort2.setEnabled(true);
		jCheckBoxNotDestPorts.setEnabled(true);
		jTextFieldSourceIP.setEnabled(true);
		jCheckBoxNotSourceIP.setEnabled(true);
		jFormattedTextSourceMAC.setEnabled(true);
		jCheckBoxNotSourceMAC.setEnabled(true);
		jTextFieldSourcePort1.setEnabled(true);
		jTextFieldSourcePort2.setEnabled(true);
		jCheckBoxNotSourcePorts.setEnabled(true);
		jComboBoxProtos.setEnabled(true);
		jCheckBoxNotProto.setEnabled(true);
		jTextFieldRateG.setEnabled(true);
		jTextFieldBurst.setEnabled(true);
		jTextFieldCBurst.setEnabled(true);
		jTextFieldRateCeil.setEnabled(true);
		jComboBoxPriority.setEnabled(true);
		jComboBoxApp.setEnabled(true);
	}
//Disables and Reset all parent Fields
	public void ReSetFieds(){
		// Each field has its value cleared before it is disabled. Combos go back to index 0, which
		// is priority "0", the application placeholder and the first protocol entry.
		jTextFieldDestIP.setText("");
		jTextFieldDestIP.setEnabled(false);
		jCheckBoxNotDestIP.setSelected(false);
		jCheckBoxNotDestIP.setEnabled(false);
		jFormattedTextDestMAC.setValue("");
		jFormattedTextDestMAC.setEnabled(false);
		jCheckBoxNotDestMAC.setSelected(false);
		jCheckBoxNotDestMAC.setEnabled(false);
		jTextFieldDestPort1.setText("");
		jTextFieldDestPort1.setEnabled(false);
		jTextFieldDestPort2.setText("");
		jTextFieldDestPort2.setEnabled(false);
		jCheckBoxNotDestPorts.setSelected(false);
		jCheckBoxNotDestPorts.setEnabled(false);
		jTextFieldSourceIP.setText("");
		jTextFieldSourceIP.setEnabled(false);
		jCheckBoxNotSourceIP.setSelected(false);
		jCheckBoxNotSourceIP.setEnabled(false);
		jFormattedTextSourceMAC.setValue("");
		jFormattedTextSourceMAC.setEnabled(false);
		jCheckBoxNotSourceMAC.setSelected(false);
		jCheckBoxNotSourceMAC.setEnabled(false);
		jTextFieldSourcePort1.setText("");
		jTextFieldSourcePort1.setEnabled(false);
		jTextFieldSourcePort2.setText("");
		jTextFieldSourcePort2.setEnabled(false);
		jCheckBoxNotSourcePorts.setSelected(false);
		jCheckBoxNotSourcePorts.setEnabled(false);
		jComboBoxProtos.setSelectedIndex(0);
		jComboBoxProtos.setEnabled(false);
		jCheckBoxNotProto.setSelected(false);
		jCheckBoxNotProto.setEnabled(false);
		jTextFieldRateG.setText("");
		jTextFieldRateG.setEnabled(false);
		jTextFieldBurst.setText("");
		jTextFieldBurst.setEnabled(false);
		jTextFieldCBurst.setText("");
		jTextFieldCBurst.setEnabled(false);
		jTextFieldRateCeil.setText("");
		jTextFieldRateCeil.setEnabled(false);
		jComboBoxPriority.setSelectedIndex(0);
		jComboBoxPriority.setEnabled(false);
		jComboBoxApp.setSelectedIndex(0);
		jComboBoxApp.setEnabled(false);
	}

//Save All changes in parent Object
	public void ApplyChanges (TrafficClass TC) {	
		// Values are copied as raw text without running the validators. A field shown in red is
		// therefore saved exactly as typed.
		TC.Dest_IP_Address=jTextFieldDestIP.getText();
		TC.NotDest_IP_Address = jCheckBoxNotDestIP. isSelected();
		// getText on a masked field returns the displayed text, placeholders included. An
		// incomplete entry is stored as, for example, "0a:1b:__:__:__:__".
		TC.Dest_MAC_Address =jFormattedTextDestMAC.getText();
		TC.NotDest_MAC_Address = jCheckBoxNotDestMAC.isSelected();
		TC.SrcPort1 = jTextFieldSourcePort1.getText();
		TC.SrcPort2 = jTextFieldSourcePort2.getText();
		TC.NotSrcPort = jCheckBoxNotSourcePorts.isSelected();
		TC.Source_IP_Address = jTextFieldSourceIP.getText();
		TC.NotSource_IP_Address = jCheckBoxNotSourceIP.isSelected();
		TC.Source_MAC_Address = jFormattedTextSourceMAC.getText();
		TC.NotSource_MAC_Address = jCheckBoxNotSourceMAC.isSelected();
		TC.DstPort1 = jTextFieldDestPort1.getText();
		TC.DstPort2 = jTextFieldDestPort2.getText();
		TC.NotDstPort = jCheckBoxNotDestPorts.isSelected();
		// The stored value is the PR entry's id, not its display text. SetFieds maps it back
		// through PROTO_DEFS.comboIndex.
		TC.Proto = ((PR)jComboBoxProtos.getSelectedItem()).id;
		TC.NotProto = jCheckBoxNotProto.isSelected();
		// Lowercasing mirrors the toUpperCase in SetFieds, so "HTTP" is stored as "http" and
		// reloads as "HTTP".
		TC.App = ((String)jComboBoxApp.getSelectedItem()).toLowerCase();
		TC.CIR = jTextFieldRateG.getText();
		TC.PIR =jTextFieldRateCeil.getText();
		TC.CBS = jTextFieldBurst.getText();
		TC.EBS = jTextFieldCBurst.getText();
		// The index doubles as the priority value, because the items are "0" to "7" in order.
		TC.Priority = jComboBoxPriority.getSelectedIndex();
	}
	
  void jButtonApplyChanges_actionPerformed(ActionEvent e) {}

//	Text Color Highlighter for Port fields validation 
	public void colourText_Port(JTextField tx ){
		// Checks the whole field text with the port validator. Valid text turns black and invalid
		// text turns red, so an empty field gets whichever colour the validator returns for "".
		boolean x =ParseUtil.validatePortWithRegularExpression (tx.getText());
		   if (x) {
			   tx.setForeground(Color.black);
		   } else {
			   tx.setForeground(Color.red);
		   }           		
	}
//	Text Color Highlighter for IP fields validation
	public void colourText_IP(JTextField tx ){
		// Same colouring rule, using the IP/subnet validator. The source and destination IP
		// listeners in jbinit apply this check inline rather than through this method.
		boolean x =ParseUtil.validateAnIpSubAddressWithRegularExpression (tx.getText());
		   if (x) {
			   tx.setForeground(Color.black);
		   } else {
			   tx.setForeground(Color.red);
		   }           
	}	
	
}
