package belvevia;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionListener;

 /**
  * Form logic for one interface's settings: Save copies the text fields and check boxes into the
  * selected interface and the device's NetSettings, and the key handler moves focus from one
  * address field to the next.
  */
 public class AP_TabbedPane implements TreeSelectionListener {


 	/**
 	 * Save writes the address, subnet, point-to-point, MAC and enable values into this object, not
 	 * into NetSets.
 	 */
 	NetIface  CurrentSelIface = new NetIface();
 	
 	JTextField jTextIP1 = new JTextField(); 
 	JTextField jTextIP2 = new JTextField(); 
 	JTextField jTextIP3 = new JTextField(); 
 	JTextField jTextIP4 = new JTextField(); 
 	JTextField jTextSub4 = new JTextField(); 

	JTextField jTextSub1 = new JTextField(); 
	JTextField jTextSub2 = new JTextField(); 
	JTextField jTextSub3 = new JTextField(); 
	
	JCheckBox jCheckBoxEnableIface = new JCheckBox(); 
	
	/**
	 * Static, so every instance shares one device index. It must hold a valid index into DevVector
	 * before Save runs.
	 */
	static int localdevID=-1;
	
	JTextField jTextIP_ptp4 = new JTextField(); 
	JTextField jTextIP_ptp1 = new JTextField(); 
	JTextField jTextIP_ptp2 = new JTextField(); 
	JTextField jTextIP_ptp3 = new JTextField(); 
	
	JTextField jText_MAC1 = new JTextField(); 
	JTextField jText_MAC2 = new JTextField();	 
	JTextField jText_MAC3 = new JTextField(); 
	JTextField jText_MAC4 = new JTextField();	 
	JTextField jText_MAC5 = new JTextField(); 
	JTextField jText_MAC6 = new JTextField();

	JTextField jTextDefGW3 = new JTextField(); 
	JTextField jTextDefGW4 = new JTextField(); 
	JTextField jTextDefGW2 = new JTextField(); 
	JTextField jTextDefGW1 = new JTextField(); 

	JCheckBox jCheckBoxIPFWD  = new JCheckBox(); 

	JTextField jTextDNS1 = new JTextField(); 
	JTextField jTextDNS2 = new JTextField(); 
	JTextField jTextDNS3 = new JTextField(); 
	JTextField jTextDNS4 = new JTextField(); 
	JTextField jTextDNS5 = new JTextField(); 
	JTextField jTextDNS6 = new JTextField(); 
	JTextField jTextDNS7 = new JTextField(); 
	JTextField jTextDNS8 = new JTextField(); 

	/**
	 * Needs localdevID set first. With the default -1 the device lookup throws, the catch below
	 * logs it, and nothing is written.
	 */
	void jButtonSaveSettings_actionPerformed(ActionEvent e) {
	 // Each value is written the moment it parses. If one field fails, the earlier fields keep
	 // their new values and the later ones keep their old values.
	 try {

		 Integer IntegerCurIp1 = new Integer(0);

// Get the current selected device from 
// the vector
	    NetDevice  CurDev = (NetDevice) BelveVia_MainFrame.DevVector.get(localdevID);

	    NetSettings      		NetSets    = CurDev.netSettings; 
	    
	    
// copy the values of the JTextFields into the 
// class members		
	    
	  CurrentSelIface.IP_Address_int[0] = Integer.parseInt(jTextIP1.getText().trim());
	  // parseInt throws on an empty field or on text that is not a number, such as "1a". Values
	  // are not range-checked here, so "300" is stored as 300.
	  CurrentSelIface.IP_Address_int[1] = Integer.parseInt(jTextIP2.getText().trim());
	  CurrentSelIface.IP_Address_int[2] = Integer.parseInt(jTextIP3.getText().trim());
	  CurrentSelIface.IP_Address_int[3]= Integer.parseInt(jTextIP4.getText().trim());

      NetSets.GW_char[0] = Integer.parseInt(jTextDefGW1.getText().trim());
      NetSets.GW_char[1] = Integer.parseInt(jTextDefGW2.getText().trim());
      NetSets.GW_char[2] = Integer.parseInt(jTextDefGW3.getText().trim());
      NetSets.GW_char[3] = Integer.parseInt(jTextDefGW4.getText().trim());

      
      // With DNS disabled the DNS fields are neither parsed nor written, so NetSets keeps its
      // earlier DNS values and bad text in them cannot abort the save.
      if(IkarusStaticConf.DNS_ENABLE) {
      NetSets.DNS1_char[0]=Integer.parseInt(jTextDNS1.getText().trim());
      NetSets.DNS1_char[1]=Integer.parseInt(jTextDNS2.getText().trim());
      NetSets.DNS1_char[2]=Integer.parseInt(jTextDNS3.getText().trim());
      NetSets.DNS1_char[3]=Integer.parseInt(jTextDNS4.getText().trim());

      NetSets.DNS2_char[0]=Integer.parseInt(jTextDNS5.getText().trim());
      NetSets.DNS2_char[1]=Integer.parseInt(jTextDNS6.getText().trim());
      NetSets.DNS2_char[2]=Integer.parseInt(jTextDNS7.getText().trim());
      NetSets.DNS2_char[3]=Integer.parseInt(jTextDNS8.getText().trim());
      }
      
      // Written whether or not DNS is enabled. It is only reached if the IP and gateway fields
      // parsed.
      NetSets.IP_FWD = jCheckBoxIPFWD.isSelected(); 


      CurrentSelIface.Subnet_int[0]= Integer.parseInt(jTextSub1.getText().trim());
      CurrentSelIface.Subnet_int[1]= Integer.parseInt(jTextSub2.getText().trim());
      CurrentSelIface.Subnet_int[2]= Integer.parseInt(jTextSub3.getText().trim());
      CurrentSelIface.Subnet_int[3]= Integer.parseInt(jTextSub4.getText().trim());
      
      CurrentSelIface.IP_ptp_int[0]= Integer.parseInt(jTextIP_ptp1.getText().trim());
      CurrentSelIface.IP_ptp_int[1]= Integer.parseInt(jTextIP_ptp2.getText().trim());
      CurrentSelIface.IP_ptp_int[2]= Integer.parseInt(jTextIP_ptp3.getText().trim());
      CurrentSelIface.IP_ptp_int[3]= Integer.parseInt(jTextIP_ptp4.getText().trim());

      
      // MAC parts are kept as trimmed text, so they can be empty and never throw here.
      CurrentSelIface.MAC1_HEX=jText_MAC1.getText().trim();
      CurrentSelIface.MAC2_HEX=jText_MAC2.getText().trim();
      CurrentSelIface.MAC3_HEX=jText_MAC3.getText().trim();
      CurrentSelIface.MAC4_HEX=jText_MAC4.getText().trim();
      CurrentSelIface.MAC5_HEX=jText_MAC5.getText().trim();
      CurrentSelIface.MAC6_HEX=jText_MAC6.getText().trim();

      if(jCheckBoxEnableIface.isSelected()) {
    	  CurrentSelIface.status=true;
      } 
      else {
    	  CurrentSelIface.status=false; 
      }

	} catch (Exception ex) {
	 	// Errors are only logged and mailed. The caller gets no signal that the save stopped
	 	// partway.
	 	WlessLogger.LogAndMail(ex); 
	}

	}
	
	/**
	 * Field order for auto-advance: IP1-4, Sub1-4, DefGW1-4, DNS1-8, IP_ptp1-4, MAC1-6. A field
	 * moves on when it holds its full width, 3 characters or 2 for MAC, or when Tab is pressed.
	 */
	void jFocusEvent_actionPerformed(KeyEvent e) {
		 
		// Arrow keys return first so that moving the caret inside a full field does not jump to
		// the next one.
		try {

			// left and right arrows should 
		    // do nothing
		 	if(e.getKeyCode() ==  KeyEvent.VK_LEFT) {
		 		return; // do nothing
		 	}
		    		    	
		 	if(e.getKeyCode() ==  KeyEvent.VK_RIGHT) {
		 		return; // do nothing
		 	}


		 	// Shift only reselects the focused field's contents and then always returns, so it
		 	// never triggers an advance.
		 	if(e.getKeyCode() ==  KeyEvent.VK_SHIFT) {
		 		if(jTextIP1.hasFocus()) {
		 			// JTextComponent clamps the selection end to the text length, so a field
		 			// shorter than 3 characters is simply fully selected.
		 			jTextIP1.setSelectionStart(0);
		 			jTextIP1.setSelectionEnd(3);	
		 		return;
		 		}
		 		if(jTextIP2.hasFocus()) {
		 			jTextIP2.setSelectionStart(0);
		 			jTextIP2.setSelectionEnd(3);
		 			
		 		return;
		 		}

		 		if(jTextIP3.hasFocus()) {
		 			jTextIP3.setSelectionStart(0);
		 			jTextIP3.setSelectionEnd(3);
		 		return;
		 		}
		 		
		 		if(jTextIP4.hasFocus()) {
		 			jTextIP4.setSelectionStart(0);
		 			jTextIP4.setSelectionEnd(3);
		 		return;
		 		}
		 		
			 		if(jTextSub1.hasFocus()) {
			 			jTextSub1.setSelectionStart(0);
			 			jTextSub1.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextSub2.hasFocus()) {
			 			jTextSub2.setSelectionStart(0);
			 			jTextSub2.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextSub3.hasFocus()) {
			 			jTextSub3.setSelectionStart(0);
			 			jTextSub3.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextSub4.hasFocus()) {
			 			jTextSub4.setSelectionStart(0);
			 			jTextSub4.setSelectionEnd(3);
			 		return;
			 		}

			 		if(jTextDefGW1.hasFocus()) {
			 			jTextDefGW1.setSelectionStart(0);
			 			jTextDefGW1.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextDefGW2.hasFocus()) {
			 			jTextDefGW2.setSelectionStart(0);
			 			jTextDefGW2.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextDefGW3.hasFocus()) {
			 			jTextDefGW3.setSelectionStart(0);
			 			jTextDefGW3.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextDefGW4.hasFocus()) {
			 			jTextDefGW4.setSelectionStart(0);
			 			jTextDefGW4.setSelectionEnd(3);
			 		return;
			 		}

			 		if(jTextDNS1.hasFocus()) {
			 			jTextDNS1.setSelectionStart(0);
			 			jTextDNS1.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextDNS2.hasFocus()) {
			 			jTextDNS2.setSelectionStart(0);
			 			jTextDNS2.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextDNS3.hasFocus()) {
			 			jTextDNS3.setSelectionStart(0);
			 			jTextDNS3.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextDNS4.hasFocus()) {
			 			jTextDNS4.setSelectionStart(0);
			 			jTextDNS4.setSelectionEnd(3);
			 		return;
			 		}

			 		if(jTextDNS5.hasFocus()) {
			 			jTextDNS5.setSelectionStart(0);
			 			jTextDNS5.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextDNS6.hasFocus()) {
			 			jTextDNS6.setSelectionStart(0);
			 			jTextDNS6.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextDNS7.hasFocus()) {
			 			jTextDNS7.setSelectionStart(0);
			 			jTextDNS7.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextDNS8.hasFocus()) {
			 			jTextDNS8.setSelectionStart(0);
			 			jTextDNS8.setSelectionEnd(3);
			 		return;
			 		}

			 		
			 		if(jTextSub4.hasFocus()) {
			 			jTextSub4.setSelectionStart(0);
			 			jTextSub4.setSelectionEnd(3);
			 		return;
			 		}

			 		if(jTextIP_ptp1.hasFocus()) {
			 			jTextIP_ptp1.setSelectionStart(0);
			 			jTextIP_ptp1.setSelectionEnd(3);
			 		return;
			 		}
			 		if(jTextIP_ptp2.hasFocus()) {
			 			jTextIP_ptp2.setSelectionStart(0);
			 			jTextIP_ptp2.setSelectionEnd(3);
			 			
			 		return;
			 		}

			 		if(jTextIP_ptp3.hasFocus()) {
			 			jTextIP_ptp3.setSelectionStart(0);
			 			jTextIP_ptp3.setSelectionEnd(3);
			 		return;
			 		}
			 		
			 		if(jTextIP_ptp4.hasFocus()) {
			 			jTextIP_ptp4.setSelectionStart(0);
			 			jTextIP_ptp4.setSelectionEnd(3);
			 		return;
			 		}
			 		// MAC Addresses
			 		if(jText_MAC1.hasFocus()) {
			 			jText_MAC1.setSelectionStart(0);
			 			// MAC parts are two hex digits wide, so their selection stops at 2.
			 			jText_MAC1.setSelectionEnd(2);
			 		return;
			 		}
			 		if(jText_MAC2.hasFocus()) {
			 			jText_MAC2.setSelectionStart(0);
			 			jText_MAC2.setSelectionEnd(2);
			 			
			 		return;
			 		}

			 		if(jText_MAC3.hasFocus()) {
			 			jText_MAC3.setSelectionStart(0);
			 			jText_MAC3.setSelectionEnd(2);
			 		return;
			 		}
			 		
			 		if(jText_MAC4.hasFocus()) {
			 			jText_MAC4.setSelectionStart(0);
			 			jText_MAC4.setSelectionEnd(2);
			 		return;
			 		}

			 		if(jText_MAC5.hasFocus()) {
			 			jText_MAC5.setSelectionStart(0);
			 			jText_MAC5.setSelectionEnd(2);
			 		return;
			 		}
			 		if(jText_MAC6.hasFocus()) {
			 			jText_MAC6.setSelectionStart(0);
			 			jText_MAC6.setSelectionEnd(2);
			 			
			 		return;
			 		}
			 		
			 		
		 		// Reached when Shift is pressed outside these fields. It still skips the advance
		 		// checks below.
		 		return;
		 	}
		 	
		 // Unlike the later fields, this one has no selection-start check. Any key other than the
		 // ones handled above, while three characters are present, moves focus on.
		 if(jTextIP1.hasFocus() &&  (jTextIP1.getText().length()==3 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextIP2.requestFocus();
	 			jTextIP2.setSelectionStart(0);
	 			jTextIP2.setSelectionEnd(3);
		 }
		 
		 else if(jTextIP2.hasFocus() && 
				 ((jTextIP2.getText().length()==3 && jTextIP2.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			 	// In this and the following branches, selection start 0 on a full field means its
			 	// text is still selected from arriving by auto-advance, so it does not skip
			 	// straight on.
			 	jTextIP3.requestFocus();
	 			jTextIP3.setSelectionStart(0);
	 			jTextIP3.setSelectionEnd(3);
		}
		else if(jTextIP3.hasFocus() && 
				 ((jTextIP3.getText().length()==3 && jTextIP3.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {

	 			jTextIP4. setSelectionStart(0);
	 			jTextIP4.setSelectionEnd(3);
	 			jTextIP4.requestFocus();
		}
		
		else if(jTextIP4.hasFocus() && 
				 ((jTextIP4.getText().length()==3 && jTextIP4.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextSub1.setSelectionStart(0);
	 			jTextSub1.setSelectionEnd(3);
	 			jTextSub1.requestFocus();
		}
		else if(jTextSub1.hasFocus() && 
				 ((jTextSub1.getText().length()==3 && jTextSub1.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextSub2.setSelectionStart(0);
	 			jTextSub2.setSelectionEnd(3);
	 			jTextSub2.requestFocus();
		}

		else if(jTextSub2.hasFocus() && 
				 ((jTextSub2.getText().length()==3 && jTextSub2.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextSub3.setSelectionStart(0);
	 			jTextSub3.setSelectionEnd(3);
	 			jTextSub3.requestFocus();
		}
		else if(jTextSub3.hasFocus() && 
				 ((jTextSub3.getText().length()==3 && jTextSub3.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextSub4. setSelectionStart(0);
	 			jTextSub4.setSelectionEnd(3);
	 			jTextSub4.requestFocus();
		}
		else if(jTextSub4.hasFocus() && 
				 ((jTextSub4.getText().length()==3 && jTextSub4.getSelectionStart()!=0)
						 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
	 			jTextDefGW1.setSelectionStart(0);
	 			jTextDefGW1.setSelectionEnd(3);
	 			jTextDefGW1.requestFocus();
		}
		else if(jTextDefGW1.hasFocus() && (jTextDefGW1.getText().length()==3 && jTextDefGW1.getSelectionStart()!=0
				|| e.getKeyCode() ==  KeyEvent.VK_TAB) ) {
	 			// && binds tighter than ||, so this groups exactly like the other branches: (full
	 			// and selection start not 0) or Tab.
	 			jTextDefGW2.setSelectionStart(0);
	 			jTextDefGW2.setSelectionEnd(3);
	 			jTextDefGW2.requestFocus();
		}
		else if(jTextDefGW2.hasFocus() && (jTextDefGW2.getText().length()==3 && jTextDefGW2.getSelectionStart()!=0
				|| e.getKeyCode() ==  KeyEvent.VK_TAB) ) {
	 			jTextDefGW3. setSelectionStart(0);
	 			jTextDefGW3.setSelectionEnd(3);
	 			
	 		jTextDefGW3.requestFocus();
		}
		
		else if(jTextDefGW3.hasFocus() && (jTextDefGW3.getText().length()==3 && jTextDefGW3.getSelectionStart()!=0
				|| e.getKeyCode() ==  KeyEvent.VK_TAB) ) {
	 			jTextDefGW4. setSelectionStart(0);
	 			jTextDefGW4.setSelectionEnd(3);
	 			
	 		jTextDefGW4.requestFocus();
		}
		
		else if(jTextDefGW4.hasFocus() && (jTextDefGW4.getText().length()==3 && jTextDefGW4.getSelectionStart()!=0
				|| e.getKeyCode() ==  KeyEvent.VK_TAB) ) {
	 			
			
			
			// The DNS fields are in the chain even when DNS is disabled, and the gateway always
			// hands focus to DNS1.
			jTextDNS1.setSelectionStart(0);	 			
			jTextDNS1.setSelectionEnd(3);
		 			
		 		jTextDNS1.requestFocus();
			}
			else if(jTextDNS1.hasFocus() && 
					 ((jTextDNS1.getText().length()==3 && jTextDNS1.getSelectionStart()!=0)
							 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {

		 			jTextDNS2.setSelectionStart(0);
		 			jTextDNS2.setSelectionEnd(3);
		 			
		 			jTextDNS2.requestFocus();
			}
			else if(jTextDNS2.hasFocus() && 
					 ((jTextDNS2.getText().length()==3 && jTextDNS2.getSelectionStart()!=0)
							 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
		 			jTextDNS3. setSelectionStart(0);
		 			jTextDNS3.setSelectionEnd(3);
		 			
		 		jTextDNS3.requestFocus();
			}
			
			else if(jTextDNS3.hasFocus() && 
					 ((jTextDNS3.getText().length()==3 && jTextDNS3.getSelectionStart()!=0)
							 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
		 			jTextDNS4. setSelectionStart(0);
		 			jTextDNS4.setSelectionEnd(3);
		 			
		 		jTextDNS4.requestFocus();
			}
		
			else if(jTextDNS4.hasFocus() && 
					 ((jTextDNS4.getText().length()==3 && jTextDNS4.getSelectionStart()!=0)
							 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			
		 			
		 			jTextDNS5.setSelectionStart(0);	 			
		 			jTextDNS5.setSelectionEnd(3);
			 			
			 		jTextDNS5.requestFocus();
				}
				else if(jTextDNS5.hasFocus() && 
						 ((jTextDNS5.getText().length()==3 && jTextDNS5.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {

			 			jTextDNS6.setSelectionStart(0);
			 			jTextDNS6.setSelectionEnd(3);
			 			
			 			jTextDNS6.requestFocus();
				}
				else if(jTextDNS6.hasFocus() && 
						 ((jTextDNS6.getText().length()==3 && jTextDNS6.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 			jTextDNS7. setSelectionStart(0);
			 			jTextDNS7.setSelectionEnd(3);
			 			
			 		jTextDNS7.requestFocus();
				}
				
				else if(jTextDNS7.hasFocus() && 
						 ((jTextDNS7.getText().length()==3 && jTextDNS7.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 			jTextDNS8. setSelectionStart(0);
			 			jTextDNS8.setSelectionEnd(3);
			 			
			 		jTextDNS8.requestFocus();
				}
				else if(jTextDNS8.hasFocus() && 
						 ((jTextDNS8.getText().length()==3 && jTextDNS8.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			// IP PTP1
			 			jTextIP_ptp1.setSelectionStart(0);
			 			jTextIP_ptp1.setSelectionEnd(3);
			 			
			 		jTextIP_ptp1.requestFocus();
				}
				else if(jTextIP_ptp1.hasFocus() && 
						 ((jTextIP_ptp1.getText().length()==3 && jTextIP_ptp1.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			// IP PTP2
			 			jTextIP_ptp2.setSelectionStart(0);
			 			jTextIP_ptp2.setSelectionEnd(3);
			 			
			 		jTextIP_ptp2.requestFocus();
				}

				else if(jTextIP_ptp2.hasFocus() && 
						 ((jTextIP_ptp2.getText().length()==3 && jTextIP_ptp2.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			// IP PTP3
			 			jTextIP_ptp3.setSelectionStart(0);
			 			jTextIP_ptp3.setSelectionEnd(3);
			 			
			 		jTextIP_ptp3.requestFocus();
				}

				else if(jTextIP_ptp3.hasFocus() && 
						 ((jTextIP_ptp3.getText().length()==3 && jTextIP_ptp3.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	
			// IP PTP4
			 			jTextIP_ptp4.setSelectionStart(0);
			 			jTextIP_ptp4.setSelectionEnd(3);
			 			
			 		jTextIP_ptp4.requestFocus();
				}
				
				
				else if(jTextIP_ptp4.hasFocus() && 
						 ((jTextIP_ptp4.getText().length()==3 && jTextIP_ptp4.getSelectionStart()!=0)
								 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
			 	

							 			
							 // The last point-to-point field hands over to the MAC fields, which
							 // use width 2.
							 jText_MAC1. setSelectionStart(0);
							 jText_MAC1.setSelectionEnd(2);
							 			
							 jText_MAC1.requestFocus(); 
			
				}
			else if(jText_MAC1.hasFocus() && 
							 ((jText_MAC1.getText().length()==2 && jText_MAC1.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC2. setSelectionStart(0);
				 			jText_MAC2.setSelectionEnd(2);
				 			
				 			jText_MAC2.requestFocus();
					}
					
			else if(jText_MAC2.hasFocus() && 
							 ((jText_MAC2.getText().length()==2 && jText_MAC2.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC3. setSelectionStart(0);
				 			jText_MAC3.setSelectionEnd(2);
				 			
				 			jText_MAC3.requestFocus();
					}

			else if(jText_MAC3.hasFocus() && 
							 ((jText_MAC3.getText().length()==2 && jText_MAC3.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC4. setSelectionStart(0);
				 			jText_MAC4.setSelectionEnd(2);
				 			
				 			jText_MAC4.requestFocus();
					}

			else if(jText_MAC4.hasFocus() && 
							 ((jText_MAC4.getText().length()==2 && jText_MAC4.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			jText_MAC5. setSelectionStart(0);
				 			jText_MAC5.setSelectionEnd(2);
				 			
				 			jText_MAC5.requestFocus();
					}

			else if(jText_MAC5.hasFocus() && 
							 ((jText_MAC5.getText().length()==2 && jText_MAC5.getSelectionStart()!=0)
									 || e.getKeyCode() ==  KeyEvent.VK_TAB)) {
				 			// MAC6 is the end of the chain. No branch handles a full MAC6, so
				 			// focus stays there.
				 			jText_MAC6. setSelectionStart(0);
				 			jText_MAC6.setSelectionEnd(2);
				 			
				 			jText_MAC6.requestFocus();
					}
			
	}	catch(Exception ex) {
		WlessLogger.LogAndMail(ex); 
	}

	}

}
