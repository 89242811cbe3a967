package belvevia;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class AP_TabbedPane implements TreeSelectionListener{

  public static boolean CONSTR=false;
  static boolean doubleEvent = false;
  static long previousMess = 0;


  
  Frame LocalParent ;
  JTabbedPane jConfTabs = new JTabbedPane();
  Panel jNetConf=new Panel();
  static int localdevID=-1;
  BandwidthMgr BWMgr = new BandwidthMgr();
  BW_LS BWLS = new BW_LS();
  FireWallPanel FWPnl = new FireWallPanel();
  SSH_SNMP_Tab SNMPTab= new SSH_SNMP_Tab();
  DHCP_Tab DHCPTab = new DHCP_Tab();
  WAN_Tab WANTab= new WAN_Tab();
  HotSpotTab HotSpot = new HotSpotTab();
  NAT_Tab NATTab= new NAT_Tab();
  VPN_Tab VPNTab= new VPN_Tab();
  WlessTab WlTab = new WlessTab();
  DectPanel Dect = new DectPanel();
  VEYU_Mesh_Panel MeshPanel = new VEYU_Mesh_Panel();
  WiMAX_Panel WiMAX = new WiMAX_Panel();
  GSM_Panel GSM = new GSM_Panel();
  DynRoutingPanel RoutePanel= new DynRoutingPanel();
  WlessTabNew WlTabNew = new WlessTabNew();
  WlessTabVap WlTabVap = new WlessTabVap();
  WlessTabZinwell WlTabZin = new WlessTabZinwell();
  QoSMain QoSTab= new QoSMain();

  VLAN_Tab VLAN = new VLAN_Tab();

/**
 * Rebuilds the tab set for the current device from a vendor byte. The low six bits pick the
 * layout, bit 0x40 must agree with VENDOR 21 or 33, and bit 0x80 adds Dynamic Routing. Returns 0
 * when tabs were rebuilt, -1 on a board mismatch and -2 when VENDOR 31 gets an unsupported layout.
 */
public  int   fixAdvbyVendor(int vendorID)
   {
  
	// localdevID starts at -1 and must hold a valid DevVector index before this is called,
	// otherwise get throws.
	NetSettings NetSetts = ((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;

	// CONSTR is reset only at the end of the method, so the early returns below leave it true.
	CONSTR=true;
 	// Every tab is removed first so each case builds its layout from an empty pane. Removing a tab
 	// that is not present has no effect. Tab order afterwards follows the order of the add calls.
 	jConfTabs.remove(jNetConf);
	jConfTabs.remove(WlTab);
	jConfTabs.remove(Dect);
	jConfTabs.remove(WiMAX);
 	jConfTabs.remove(GSM);
	jConfTabs.remove(MeshPanel);
	jConfTabs.remove(WlTabZin);
	jConfTabs.remove(WlTabNew);
	jConfTabs.remove(WlTabVap);
	jConfTabs.remove(FWPnl);
	jConfTabs.remove(NATTab);
	jConfTabs.remove(RoutePanel);
	jConfTabs.remove(SNMPTab);
	jConfTabs.remove(DHCPTab);
	jConfTabs.remove(WANTab);
	jConfTabs.remove(VLAN);
	jConfTabs.remove(BWMgr);
	jConfTabs.remove(BWLS);
	jConfTabs.remove(HotSpot);
	jConfTabs.remove(QoSTab);
	jConfTabs.remove(VPNTab);

        // -1 is treated as 0 and falls into case 0, unless VENDOR is 21 or 33, where the missing
        // 0x40 bit returns -1.
        if(vendorID==-1) vendorID=0;
        
        //Check if AIREZ Board
        if((vendorID& 0x40)>0 && (IkarusStaticConf.VENDOR==21 || IkarusStaticConf.VENDOR==33) )
        {
          System.err.println("INSPIAIR BOARD");
          //Actually continue and check other vendor stats 
        }else if((vendorID& 0x40)>0 && IkarusStaticConf.VENDOR!=21 && IkarusStaticConf.VENDOR!=33 )
        {
         System.err.println("NON INSPIAIR BOARD");
         return(-1);
        }else if((vendorID& 0x40)<=0 && (IkarusStaticConf.VENDOR==21 || IkarusStaticConf.VENDOR==33)  )
        { System.err.println(vendorID);
            return(-1);}


        // Only the low six bits select the case. For example 0xC9 gives v=9, with 0x40 and 0x80
        // both set.
        int v=vendorID & 0x3F;
        System.err.println("***VendorID="+v);
        // For VENDOR 31 only layouts 9, 10 and 11 are accepted.
        if(IkarusStaticConf.VENDOR==31 && v!=9  && v!=10 && v!=11)
	  { return(-2); }

	// A value with no case adds no tabs but still returns 0.
	switch(vendorID & 0x3F)
	{
			case 5:
			   // A fresh panel replaces the field on every call, after the old one was removed
			   // above.
			   WlTabZin = new WlessTabZinwell();
			   WlTabZin.SetWlessParents(LocalParent);
			   jConfTabs.add(jNetConf, "NetWork");
			   jConfTabs.add(WlTabZin,"Wireless");
			   jConfTabs.add(BWMgr,"Bandwidth Manager");
			   jConfTabs.add(FWPnl,"Firewall");
			   jConfTabs.add(NATTab,"NAT");
			   jConfTabs.add(SNMPTab,"Services");
			   jConfTabs.add(DHCPTab,"DHCP"); 
			   if(!IkarusStaticConf.AIREZ) jConfTabs.add(WANTab,"WAN");
			   jConfTabs.add(VLAN,"VLAN");
			   break;

	                case 9:
	                case 10:
	                case 11:
	                case 12:
	                case 0:
			   // This firmware test is repeated when adding the tab, and both chains must agree.
			   // WRAP_210 takes precedence over WRAP_236, and VENDOR 21 always gets WlTabNew
			   // unless WRAP_210 matches.
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version)) {
					WlTab = new WlessTab();
					WlTab.SetWlessParents(LocalParent);
			   }else if (ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21) {
					WlTabNew = new WlessTabNew();
					WlTabNew.SetWlessParents(LocalParent);
			   }else {/*VAPS*/
					WlTabVap = new WlessTabVap();
					WlTabVap.SetWlessParents(LocalParent);
			   }

			   jConfTabs.add(jNetConf, "NetWork");
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version)) {
				jConfTabs.add(WlTab,"Wireless");
			   }else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21) {
				jConfTabs.add(WlTabNew,"Wireless");
			   }else {/*VAPS*/
				jConfTabs.add(WlTabVap,"Wireless");
			   }
			   	
			   if (IkarusStaticConf.MESH_ENABLE)
  				jConfTabs.add(MeshPanel,"MESH");

			   if(IkarusStaticConf.AIREZ==false) //AIREZ
				if((vendorID & 0x80)>0 ) 
				   jConfTabs.add(RoutePanel,"Dynamic Routing");
			   jConfTabs.add(FWPnl,"Firewall");
			   jConfTabs.add(NATTab,"NAT");
			   // Only one of BWMgr or QoSTab is shown, chosen by firmware.
			   if(ParseUtil.WRAP_120(NetSetts.FW_Version)) {
				jConfTabs.add(BWMgr,"Bandwidth Manager");
			   } else {
				jConfTabs.add(QoSTab,"QoS");
			   }
			   jConfTabs.add(SNMPTab,"Services");
			   jConfTabs.add(DHCPTab,"DHCP"); 
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
			   jConfTabs.add(WANTab,"WAN");
			   jConfTabs.add(VLAN,"VLAN");
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
			   if((vendorID & 0x3F) != 10) {
			      jConfTabs.add(HotSpot,"HotSpot");
			   }
			   break;

			case 7:
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version))
			   {
	  		   	WlTab = new WlessTab();
			   	WlTab.SetWlessParents(LocalParent);
			   } else if (ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
			   {
			   	WlTabNew = new WlessTabNew();
			   	WlTabNew.SetWlessParents(LocalParent);
	    		   }else /*VAPS*/ {
				WlTabVap = new WlessTabVap();
				WlTabVap.SetWlessParents(LocalParent);
			   }
			   jConfTabs.add(jNetConf, "NetWork");
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version))
				jConfTabs.add(WlTab,"Wireless");
			   else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
				jConfTabs.add(WlTabNew,"Wireless");
			   else /*VAPS*/ 
				jConfTabs.add(WlTabVap,"Wireless");
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
				if((vendorID & 0x80)>0) 
				   jConfTabs.add(RoutePanel,"Dynamic Routing");
			   jConfTabs.add(FWPnl,"Firewall");
			   jConfTabs.add(NATTab,"NAT");
			   if(ParseUtil.WRAP_120(NetSetts.FW_Version))
				   jConfTabs.add(BWMgr,"Bandwidth Manager");
			   else
			           jConfTabs.add(QoSTab,"QoS");

			   jConfTabs.add(SNMPTab,"Services");
			   jConfTabs.add(DHCPTab,"DHCP"); 
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
			      jConfTabs.add(WANTab,"WAN");
			   jConfTabs.add(VLAN,"VLAN");
			   break;

			case 6:
			  if(ParseUtil.WRAP_210(NetSetts.FW_Version))
			  {
				WlTab = new WlessTab();
			   	WlTab.SetWlessParents(LocalParent);
			  } else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
			  {
				WlTabNew = new WlessTabNew();
			   	WlTabNew.SetWlessParents(LocalParent);
			   } else /*VAPS*/ 
			   {
				WlTabVap = new WlessTabVap();
				WlTabVap.SetWlessParents(LocalParent);
			   }
			


			  jConfTabs.add(jNetConf, "NetWork");
			  if(ParseUtil.WRAP_210(NetSetts.FW_Version))
				jConfTabs.add(WlTab,"Wireless");
			  else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
				jConfTabs.add(WlTabNew,"Wireless");
			  else /*VAPS*/ 
				jConfTabs.add(WlTabVap,"Wireless");

			  jConfTabs.add(WiMAX,"WiMAX");
			  jConfTabs.add(Dect,"Telephony");
        		  if(IkarusStaticConf.AIREZ==false) //AIREZ
				if((vendorID & 0x80)>0 ) 
					jConfTabs.add(RoutePanel,"Dynamic Routing");
			  // Only this layout adds a VPN tab, and under AIREZ it also hides Firewall, NAT and
			  // VPN.
			  if(IkarusStaticConf.AIREZ==false) //AIREZ
			  {
				jConfTabs.add(FWPnl,"Firewall");
				jConfTabs.add(NATTab,"NAT");
				jConfTabs.add(VPNTab,"VPN");
			  }
				if(ParseUtil.WRAP_120(NetSetts.FW_Version))
					jConfTabs.add(BWMgr,"Bandwidth Manager");
				else
				        jConfTabs.add(QoSTab,"QoS");

			  jConfTabs.add(SNMPTab,"Services");
			  jConfTabs.add(DHCPTab,"DHCP"); 
			  if(IkarusStaticConf.AIREZ==false) //AIREZ
			      jConfTabs.add(WANTab,"WAN");
			  jConfTabs.add(VLAN,"VLAN");
			  if(IkarusStaticConf.AIREZ==false) //AIREZ
				jConfTabs.add(HotSpot,"HotSpot");

			  break;
			case 8:
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version)) 
			   {
			  	WlTab = new WlessTab();
			   	WlTab.SetWlessParents(LocalParent);
			    } else if(ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
			    {
				WlTabNew = new WlessTabNew();
			   	WlTabNew.SetWlessParents(LocalParent);
			    } else /*VAPS*/ 
			   {
				WlTabVap = new WlessTabVap();
				WlTabVap.SetWlessParents(LocalParent);
			   }
			   jConfTabs.add(jNetConf, "NetWork");
			   if(ParseUtil.WRAP_210(NetSetts.FW_Version))
				jConfTabs.add(WlTab,"Wireless");
			   else if (ParseUtil.WRAP_236(NetSetts.FW_Version) || IkarusStaticConf.VENDOR==21)
				jConfTabs.add(WlTabNew,"Wireless");
			   else /*VAPS*/ 
				jConfTabs.add(WlTabVap,"Wireless");

			   if(IkarusStaticConf.AIREZ==false) //AIREZ
				if((vendorID & 0x80)>0) 
					jConfTabs.add(RoutePanel,"Dynamic Routing");
			   jConfTabs.add(FWPnl,"Firewall");
			   jConfTabs.add(NATTab,"NAT");

			   // Case 8 uses BWLS under the same "Bandwidth Manager" title, whatever the firmware.
			   jConfTabs.add(BWLS,"Bandwidth Manager");
			   jConfTabs.add(SNMPTab,"Services");
			   jConfTabs.add(DHCPTab,"DHCP");
			   if(IkarusStaticConf.AIREZ==false) //AIREZ
			 
			      jConfTabs.add(WANTab,"WAN");
			   jConfTabs.add(VLAN,"VLAN");

			   break;
	}

  CONSTR=false;
	return(0);
  }
 
 

/**
 * Document that accepts an insert only while the current content length is at most maxLength. The
 * length of the inserted string is not part of the check.
 */
class CharLimitedDocument extends PlainDocument {

        public void setLimit(int l) {
            maxLength=l;
        }
        public int getLimit() {
            return maxLength;
        }
        private int maxLength;
        private JTextField textField;

        public CharLimitedDocument(int maxLength) {
            super();
            this.maxLength=maxLength;
        }
        public CharLimitedDocument(int maxLength, JTextField field) {
            this(maxLength);
            textField=field;
        }
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if ((getContent().length())<=maxLength) {
                super.insertString(offs, str, a);
            }
        }
    }


	/**
	 * Forwards button presses to the pane and records in doubleEvent whether the press repeats the
	 * previous timestamp.
	 */
	class AP_TabbedPane_jButtonInternalUpdate_actionAdapter implements ActionListener 
	{
		AP_TabbedPane adaptee;

		AP_TabbedPane_jButtonInternalUpdate_actionAdapter(
			AP_TabbedPane adaptee) 	{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) 	{

			// an event with the same timestamp as the previous one is flagged as a duplicate
			if(previousMess == e.getWhen() )
					doubleEvent = true;
			else doubleEvent = false;

			// Stored after the comparison so the next event is compared with this one. doubleEvent
			// and previousMess are static, so they are shared by every adapter.
			previousMess = e.getWhen();
			adaptee.jButtonInternalUpdate_actionPerformed(e);
		}
	}


}
