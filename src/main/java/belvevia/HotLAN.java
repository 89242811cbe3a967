/*
 * Lets a user choose which of a network device's interfaces form a hotspot bridge, and writes that
 * choice into the device's interface settings and a packed frame. SetPhysIfaces or restoreLAN
 * first load names from the NetSettings of the device at an index in BelveVia_MainFrame.DevVector.
 * Mouse, key and button handlers then move names between the static PhysIfaces and HotIfaces
 * vectors and refresh the two lists. SetLan applies the result: it ensures a br_HotSpot bridge
 * exists, empties it, moves every listed interface into it as a slave, then builds a frame into
 * HotSpotTab.LAN_Buffer. Both vectors are static, so all panels and listeners share one copy, and
 * each list's row order must match its vector.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Holds the physical and hotspot lists with the >>> and <<< buttons between them; the static
 * vectors below are the data behind the two lists.
 */
public class HotLAN extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanelConf = new JPanel();
  JLabel jLabelPhysIfaces = new JLabel();
  JPanel jPanel3 = new JPanel();
  
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  ButtonGroup group = new ButtonGroup();
  HOTWanPPoE PPPoEPanel = new HOTWanPPoE();
  HOTWanPPTP PPTP_Panel =  new HOTWanPPTP();
  HOTWanStaticIP StIPPanel = new HOTWanStaticIP();

  BorderLayout borderLayout2 = new BorderLayout();
  TitledBorder titledBorder3;

  TitledBorder titledBorder4 ;
  
  TitledBorder titledBorder5 ;
  BorderLayout borderLayout3 = new BorderLayout();
  JList jListHotIfaces = new JList();
  JLabel jLabelHotIfaces = new JLabel();
  JButton jButtonSetHotSpot = new JButton();
  JList jListPhysIfaces = new JList();


  /**
   * Names shown in jListPhysIfaces, in row order; the double-click and Enter handlers index it by
   * row number, so it must be refilled together with the list, as SetPhysIfaces does.
   */
  public static Vector PhysIfaces = new Vector();
  /**
   * Names chosen for the hotspot, kept free of repeats by the add handlers; being static, every
   * HotLAN and both key listeners edit this same vector.
   */
  public static Vector HotIfaces = new Vector();


  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  JButton jButtonReSetHotSpot = new JButton();

  /**
   * Any exception from initComponents is only printed, so the panel may come up partly built.
   */
  public HotLAN() {
    try {
      initComponents();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {
        // Double-clicking a physical row appends that name to HotIfaces unless a hot name already
        // matches it.
        MouseListener mouseListener = new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {

	       // locationToIndex gives the nearest row, or -1 only for an empty list, so a click below
	       // the last row still picks the last name.
	       int index = jListPhysIfaces.locationToIndex(e.getPoint());
                  if (index < 0) return;
                  boolean found = false;
                  for( int j=0; j< HotIfaces.size(); j++)
                  { if(((String)PhysIfaces.get(index)).matches((String)HotIfaces.get(j))) {
                      found = true;
                      break;
                    }
                  }
                  if (!found)
                      HotIfaces.add( (String)PhysIfaces.get(index));
                  else
                      found = false;

                  // The list gets a fresh copy rather than HotIfaces itself, so changes to
                  // HotIfaces show only through explicit refreshes like this one.
                  Vector Hot = new Vector();
                  for(int i=0; i<HotIfaces.size(); i++ )
                      Hot.add(new String((String)HotIfaces.get(i)));
                  jListHotIfaces.setListData(Hot);
             }
          }
        };

        // Double-clicking a hot row removes that row's name from HotIfaces.
        MouseListener HotIfacesmouseListener = new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) {

	       int index = jListHotIfaces.locationToIndex(e.getPoint());
                  // The cell-bounds test rejects clicks in the empty area below the last row,
                  // which locationToIndex would otherwise map to the last row.
                  if (index < 0 || !jListHotIfaces.getCellBounds(index, index).contains(e.getPoint())) return;
                  // Removal by index relies on the rows being in the same order as HotIfaces,
                  // which every refresh in this class keeps.
                  HotIfaces.remove(index);
                  Vector Hot = new Vector();
                  for (int i = 0; i < HotIfaces.size(); i++)
                      Hot.add(new String((String)HotIfaces.get(i)));
                  jListHotIfaces.setListData(Hot);
             }
          }
        };

         // The physical list gets double-click and Enter to add names; the hot list gets
         // double-click and Delete to remove them.
         jListPhysIfaces.addMouseListener(mouseListener);
         jListPhysIfaces.addKeyListener(new ListKeyListener(jListPhysIfaces));
         jListHotIfaces.addMouseListener(HotIfacesmouseListener);
         jListHotIfaces.addKeyListener(new HotListKeyListener(jListHotIfaces));


    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    titledBorder5 = new TitledBorder("");

    jPanelConf.setLayout(borderLayout2);

    jPanel1.setBorder(titledBorder4);
    jPanelConf.setBorder(titledBorder5);
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");

    this.setLayout(borderLayout1);
    // jPanel1 has no layout manager, so each child below is placed by its setBounds rectangle; the
    // preferred height of 150 fixes this strip at NORTH while jPanelConf fills the rest.
    jPanel1.setPreferredSize(new Dimension(10, 150));
    jPanel1.setLayout(null);

    // Style 3 is Font.BOLD | Font.ITALIC.
    jLabelPhysIfaces.setFont(new Font("Dialog", 3, 12));
    jLabelPhysIfaces.setText("Physical Interfaces:");
    jLabelPhysIfaces.setBounds(new Rectangle(21, 27, 132, 15));
    jPanel3.setBorder(titledBorder2);
    jPanel3.setBounds(new Rectangle(297, 44, 213, 96));
    jPanel3.setLayout(borderLayout3);

    jLabelHotIfaces.setBounds(new Rectangle(297, 27, 132, 15));
    jLabelHotIfaces.setText("HotSpot Interfaces:");
    jLabelHotIfaces.setFont(new Font("Dialog", 3, 12));
    jButtonSetHotSpot.setBounds(new Rectangle(233, 53, 58, 25));
    jButtonSetHotSpot.setText(" >>>");
    jButtonSetHotSpot.addActionListener(new
        HotLAN_jButtonSetHotSpot_actionAdapter(this));

    jPanel4.setLayout(borderLayout4);
    jPanel4.setBounds(new Rectangle(16, 44, 213, 96));
    jPanel4.setBorder(titledBorder2);
    jPanel4.setLayout(borderLayout4);
    jPanel4.setBounds(new Rectangle(16, 44, 213, 96));
    jPanel4.setBorder(titledBorder2);
    jButtonReSetHotSpot.setBounds(new Rectangle(233, 81, 58, 25));
    jButtonReSetHotSpot.setText("<<<");
    jButtonReSetHotSpot.addActionListener(new
        HotLAN_jButtonReSetHotSpot_actionAdapter(this));


    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabelPhysIfaces, null);
    this.add(jPanelConf, BorderLayout.CENTER);


    jPanel1.add(jPanel3, null);

    // Each list sits in a scroll pane so long interface lists scroll inside the 213 by 96 frames.
    jPanel3.add(new JScrollPane(jListHotIfaces), BorderLayout.CENTER);
    jPanel1.add(jLabelHotIfaces, null);

    jPanel4.add(new JScrollPane(jListPhysIfaces), BorderLayout.CENTER);
    jPanel1.add(jPanel4, null);
    jPanel1.add(jButtonSetHotSpot, null);

    jPanel1.add(jButtonReSetHotSpot, null);
  }

/**
 * Fills 'jListPhysIfaces' with the device's interfaces and bridge slave
 * interfaces, leaving out bridges and loopback.
 */
void SetPhysIfaces(/**  index of NetDevice */ int localdevID) {
   // Clearing first is needed because the rows are rebuilt from scratch and must line up index for
   // index with PhysIfaces.
   PhysIfaces.removeAllElements();
   NetSettings NetSets = new NetSettings();
   // Names come from the live settings of the device at localdevID; an index outside DevVector
   // throws, and this method has no catch.
   NetSets =((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID) )).netSettings;
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
            String IfaceName = ((NetIface)NetSets.Ifaces.get(i)).IfaceName;
            // The prefix test drops any name starting with br or lo, so bridges are skipped but
            // their slaves, checked below, are listed; top-level eth0, lo and br0 with slave eth1
            // yield eth0 then eth1.
            if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo") )
                PhysIfaces.add(IfaceName);
            for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
                String SlaveIfaceName = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                if (!SlaveIfaceName.startsWith("br") && !SlaveIfaceName.startsWith("lo") )
                    PhysIfaces.add(SlaveIfaceName);
            }
    }

        Vector Phys = new Vector();
        for(int i=0; i<PhysIfaces.size(); i++ )
          Phys.add(new String((String)PhysIfaces.get(i)));
        jListPhysIfaces.setListData(Phys);

}

  /**
   * <p>Here the selected NetIface of 'jListPhysIfaces' component simply
   * transfered to 'jListHotIfaces', skipping those already listed there.</p>
   *
   * @param e ActionEvent
   */
void jButtonSetHotSpot_actionPerformed(ActionEvent e) {
       int[] x = jListPhysIfaces.getSelectedIndices();
       // Each selected row is checked against HotIfaces on its own; found is reset after a hit so
       // the next selection starts clear.
       boolean found = false;
       for(int i=0; i<x.length; i++)
       {
         for( int j=0; j<HotIfaces.size(); j++)
            { if (( (String) PhysIfaces.get(x[i])).matches((String)HotIfaces.get(j))) {
                  found = true;
                  break;
            }
         }
         if (!found) HotIfaces.add( (String)PhysIfaces.get(x[i]));
         else  found = false;
       }

      Vector Hot = new Vector();
      for(int i=0; i<HotIfaces.size(); i++ )
          Hot.add(new String((String)HotIfaces.get(i)));
      jListHotIfaces.setListData(Hot);
}

/**
 * Makes sure the device's top-level interfaces include one named br_HotSpot with IfaceKind 1,
 * HOT_TYPE 5 and status on: an existing entry is updated in place, otherwise a new one is
 * appended. Failures are logged through WlessLogger.LogAndMail and not rethrown.
 */
public void CreateBridge( int localdevID) {
	try{
        NetSettings NetSets = new NetSettings();
        NetSets =((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID) )).netSettings;
        String Br_name = new String("br_HotSpot");
        for (int i = 0; i < NetSets.Ifaces.size(); i++) {
            // Only the first matching entry is updated, because of the return.
            if(((NetIface)NetSets.Ifaces.get(i)).IfaceName.matches(Br_name))
            { ((NetIface)NetSets.Ifaces.get(i)).HOT_TYPE = 5;
	      ((NetIface)NetSets.Ifaces.get(i)).status = true;
	      ((NetIface)NetSets.Ifaces.get(i)).IfaceKind = 1;
	      return;
	    }
        }

       NetIface NewIface = new NetIface();
       NewIface.IfaceName= Br_name;
       NewIface.IfaceKind = 1;
       NewIface.HOT_TYPE = 5;
       NewIface.status = true;
       NetSets.Ifaces.add(NewIface);
      } catch(Exception ex ){
	WlessLogger.LogAndMail(ex);}
}


/**
 * Rebuilds HotIfaces from the device's saved settings instead of from user picks, so the hot list
 * shows what is already marked with HOT_TYPE 5.
 */
public void restoreLAN( /** Index of NetDevice */ int localdevID) {

    Vector HotIfaces_c = new Vector();

    NetSettings NetSets = new NetSettings();
    NetSets =((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID) )).netSettings;
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {

        String IfaceName = ((NetIface)NetSets.Ifaces.get(i)).IfaceName;
        NetIface SelIface = (NetIface) NetSets.Ifaces.get(i);
        // A top-level name counts only when its own HOT_TYPE is 5.
        if (!IfaceName.startsWith("br") && !IfaceName.startsWith("lo") && SelIface.HOT_TYPE == 5)
            HotIfaces_c.add(IfaceName);
        for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
            String SlaveIfaceName = ((NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
            // For slaves the test reads the parent's HOT_TYPE, so every slave of br_HotSpot, which
            // CreateBridge marks 5, is listed unless its name starts with br or lo.
            if (!SlaveIfaceName.startsWith("br") && !SlaveIfaceName.startsWith("lo") && SelIface.HOT_TYPE == 5)
                HotIfaces_c.add(SlaveIfaceName);
        }

    }
    // HotIfaces is cleared only after the scan finishes, so if the scan throws it keeps its old
    // contents.
    HotIfaces.removeAllElements();
    for (int i = 0; i < HotIfaces_c.size(); i++)
        HotIfaces.add((String) new String((String)HotIfaces_c.get(i)));
    // Here the list is handed HotIfaces itself rather than a copy.
    jListHotIfaces.setListData(HotIfaces);

}

/**
 * Empties br_HotSpot by returning each slave to the top level with IfaceKind and HOT_TYPE reset to
 * 0; the bridge entry itself stays.
 */
public void ResetHotBridge(int localdevID){
 NetIface SlaveIface = null;
 try{
 NetSettings NetSets = new NetSettings();
 NetSets =((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID) )).netSettings;
 NetIface Br = null;
 // The size is taken before the loop, so slaves appended to the end during the loop are not
 // revisited.
 int mainIfSize = NetSets.Ifaces.size();
 int SlaveIfSize;
 for (int i = 0; i < mainIfSize; i++) {
      Br = (NetIface) NetSets.Ifaces.get(i);
      if(Br.IfaceName.matches("br_HotSpot")) {
        SlaveIfSize = Br.SlaveIfaces.size();
        // Each pass moves the current first slave to the top level as an ordinary interface and
        // drops it from the bridge; after SlaveIfSize passes the bridge has no slaves.
        for( int j=0; j<SlaveIfSize; j++){
         ((NetIface)Br.SlaveIfaces.get(0)).IfaceKind = 0;
         ((NetIface)Br.SlaveIfaces.get(0)).HOT_TYPE = 0;
         NetSets.Ifaces.add(Br.SlaveIfaces.get(0));
         Br.SlaveIfaces.remove(0);
        }
      }
 }
} catch(Exception ex){
	WlessLogger.LogAndMail(ex);
  }
}
/**
   * <p>If any bridge is availabe then mainain that and sets 'SlaveInterfaces'
   * of bridge from the list of 'jListHotIfaces'</p>
   *
   * <p>Create a Bridge named br_HotSpot and insert all the Hotspot Interfaces
   * as 'SlaveInterfaces' of this bridge.</p>
   *
   * Now calls 'BuildSNMP_IfaceFrame' to added the netsettings of the interfaces
   * to 'HotSpotTab.LAN_Buffer'</p>
   *
   */
public void SetLan(/**   <p>index of NetDevice</p>      */int localdevID) {

        // Order matters: CreateBridge guarantees the bridge exists and ResetHotBridge then empties
        // it, so afterwards its slaves are exactly the names inserted below.
        CreateBridge(localdevID);
	ResetHotBridge(localdevID);
        // Selecting every row and reading the selection back yields all hot names in row order.
        jListHotIfaces.setSelectionInterval(0, jListHotIfaces.getModel().getSize() - 1);
        Object[] Ifaces = jListHotIfaces.getSelectedValues();

        /**  this piece of code to remove all previously added addresses of 'WirelessIfaces'
         * in the 'HotSpotTab.HotWlessIfaces' array*/
        int WlessIfSize = HotSpotTab.HotWlessIfaces.size();
        // Removing index 0 once per element empties the shared vector in place, so HotSpotTab
        // keeps the same vector object.
        for(int i = 0; i<WlessIfSize; i++)
          HotSpotTab.HotWlessIfaces.remove(0);

        for (int i = 0; i < Ifaces.length; i++) {
                // Only names accepted by ParseUtil.isValidIface get an entry in
                // HotSpotTab.HotWlessIfaces; every name, accepted or not, is still moved into the
                // bridge.
                if(ParseUtil.isValidIface( (String) Ifaces[i])){
                    HotWlessStr HW = new HotWlessStr();
                    HW.IfName=(String) Ifaces[i];
                    HotSpotTab.HotWlessIfaces.add((HotWlessStr) HW);
                }
		// InsIfaceToBr searches only top-level interfaces, so the name must first be pulled out of
		// any bridge it sits in.
		removeIfFromBridge(localdevID, (String) Ifaces[i]); //Remove the interface from SlaveIfaces of Br_HotSpot if it exists
                InsIfaceToBr(localdevID, (String) Ifaces[i]);       //Insert this interface to Br_HotSpot as SlaveIface
        }
        // The frame is built in a 1200-char scratch buffer and then trimmed, so LAN_Buffer holds
        // exactly TxLength chars.
        char[]  Buffer = new char[1200];
        NetFuncs NF = new NetFuncs();
        int TxLength = NF.BuildSNMP_IfaceFrame(Buffer);
        HotSpotTab.LAN_Buffer = new char[TxLength];
        for (int i = 0; i < TxLength; i++)
               HotSpotTab.LAN_Buffer[i] = Buffer[i];
}
       /**
   * <p>This method is used to append the netsettings from the NetSettings to
   * the 'MainBuffer'<p>
   *
   * <p>The frame starts with the total interface count (1 byte), the gateway
   * address (4 bytes), the ip forwarding flag (1 byte) and, if enabled, the two
   * DNS servers (4 bytes each). Then each interface of 'NetSettings' follows
   * with its slave and virtual interfaces.<p>
   *
   * @param MainBuffer  the destination buffer
   * @return  total size of the buffer
   */
  int BuildSNMP_IfaceFrame(/** index of NetDevice */int localdevID, char[] MainBuffer) {
   try{
    // Scratch space of 1200 ints; running past it or past MainBuffer throws, and the catch turns
    // that into a logged error and a return of 0.
    int []  LocalBuffer = new int[1200];
    int  BuffIndex = 0;
    NetIface SelIface = new NetIface();
    NetSettings NetSets = new NetSettings();
    NetSets =((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID) )).netSettings;
    int TotalIfaceCounter = 0;
    int TestIndex = 0;
    // Slot 0 is skipped now and receives the total interface count only after all records are
    // written.
    BuffIndex++;
    for (int k = 0; k < 4; k++) {
        LocalBuffer[BuffIndex++] = NetSets.GW_char[k];
    }
    // The header is 6 slots, or 14 when IkarusStaticConf.DNS_ENABLE adds the two 4-slot DNS
    // addresses.
    if (NetSets.IP_FWD == true) LocalBuffer[BuffIndex++] = 1;
    else LocalBuffer[BuffIndex++] = 0;
    if (IkarusStaticConf.DNS_ENABLE) {
        for (int k = 0; k < 4; k++) {
            LocalBuffer[BuffIndex++] = NetSets.DNS1_char[k];
        }
        for (int k = 0; k < 4; k++) {
            LocalBuffer[BuffIndex++] = NetSets.DNS2_char[k];
        }
    }
    for (int i = 0; i < NetSets.Ifaces.size(); i++) {
        int MainIfaceCounter = 0;
        int SlaveIfaceCounter = 0;
        int VirtuaIfaceCounter = 0;
        int SlaveIfaceIndex = 0;
        int VirtualIfaceIndex = 0;
        /** here assign the index of 'BuffIndex' to 'IndexSizeOfIfaceStruct'
         * and after this assign the total length of this NetIface in 2 bytes
         * as  IndexSizeOfIfaceStruct=TotalLength/256 and IndexSizeOfIfaceStruct+1=TotalLength%256  */
        int IndexSizeOfIfaceStruct = BuffIndex;
        MainIfaceCounter++;
        int InitSize = BuffIndex;
        // Two slots are reserved for the record size, filled once the fixed fields are written.
        BuffIndex += 2;
        SelIface = (NetIface) NetSets.Ifaces.get(i);
        char[] IfaceName = new char[16];
        // The name field is 16 slots; a shorter name leaves the remaining slots at zero, since a
        // new int array starts zeroed.
        IfaceName = SelIface.IfaceName.toCharArray();
        for (int k = 0; k < IfaceName.length; k++) {
             LocalBuffer[BuffIndex++] = IfaceName[k];
        }
        BuffIndex += 16 - IfaceName.length;
        for (int k = 0; k < 4; k++) {
            LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
        }
        for (int k = 0; k < 4; k++) {
            LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
        }
        for (int k = 0; k < 4; k++) {
            LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
        }
        LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
        // Six zero slots follow the spoofing flag.
        for (int k = 0; k < 6; k++) {
            LocalBuffer[BuffIndex++] = 0;
        }
        if (SelIface.status == true)
            LocalBuffer[BuffIndex++] = 1;
        else
            LocalBuffer[BuffIndex++] = 0;
        LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
        LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
        // Slots for the virtual and slave counts are reserved now and filled after the child
        // records are written.
        VirtualIfaceIndex = BuffIndex++;
        SlaveIfaceIndex = BuffIndex++;
        // Each record, main, slave or virtual, takes 42 slots: 2 size, 16 name, 12 address, 1
        // spoofing, 6 zero, then status, kind, HOT_TYPE and the two counts. A main record's size
        // covers only itself, not its children.
        int IfaceSize = BuffIndex - InitSize;
        LocalBuffer[IndexSizeOfIfaceStruct+1] = IfaceSize % 256;
        // The size is stored high byte first: 42 gives 0 then 42, and 300 would give 1 then 44.
        LocalBuffer[IndexSizeOfIfaceStruct] = IfaceSize >> 8;
        // Slave records follow their parent directly, each writing 0 for its own virtual and slave
        // counts.
        for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size(); j++) {
            SlaveIfaceCounter++;
            InitSize = BuffIndex;
            int SizeOfSlaveIface = 0;
            BuffIndex += 2;
            SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
            char[] SlaveIfaceName = new char[16];
            SlaveIfaceName = SelIface.IfaceName.toCharArray();
            for (int k = 0; k < SlaveIfaceName.length; k++) {
                LocalBuffer[BuffIndex++] = SlaveIfaceName[k]; ;
            }
            BuffIndex += 16 - SlaveIfaceName.length;
            for (int k = 0; k < 4; k++) {
                TestIndex = BuffIndex;
                LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
            }
            for (int k = 0; k < 4; k++) {
                LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
            }
            for (int k = 0; k < 4; k++) {
                LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
            }
            LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
            for (int k = 0; k < 6; k++) {
                LocalBuffer[BuffIndex++] = 0;
            }
            if (SelIface.status == true)
                LocalBuffer[BuffIndex++] = 1;
            else
                LocalBuffer[BuffIndex++] = 0;
            LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
            LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
            LocalBuffer[BuffIndex++] = 0; //Virtual Iface Counter
            LocalBuffer[BuffIndex++] = 0; //Slave Iface Counter
            SizeOfSlaveIface = BuffIndex - InitSize;
            LocalBuffer[InitSize + 1] = SizeOfSlaveIface % 256;
            LocalBuffer[InitSize] = SizeOfSlaveIface >> 8;
        }
        LocalBuffer[SlaveIfaceIndex] = SlaveIfaceCounter;

        // Virtual records come after all slave records of the same parent.
        for (int j = 0; j < ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.size(); j++) {
            VirtuaIfaceCounter++;
            int SizeOfVirtualIface = 0;
            InitSize = BuffIndex;
            BuffIndex += 2;
            SelIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).VirtualIfaces.get(j);
            char[] VirtualIfaceName = new char[16];
            VirtualIfaceName = SelIface.IfaceName.toCharArray();
            for (int k = 0; k < VirtualIfaceName.length; k++) {
                LocalBuffer[BuffIndex++] = VirtualIfaceName[k]; ;
            }
            BuffIndex += 16 - VirtualIfaceName.length;
            for (int k = 0; k < 4; k++) {
                LocalBuffer[BuffIndex++] = SelIface.IP_Address_int[k];
            }
            for (int k = 0; k < 4; k++) {
                LocalBuffer[BuffIndex++] = SelIface.IP_ptp_int[k];
            }
            for (int k = 0; k < 4; k++) {
                LocalBuffer[BuffIndex++] = SelIface.Subnet_int[k];
            }
            LocalBuffer[BuffIndex++] = SelIface.EnableSpoofing;
            for (int k = 0; k < 6; k++) {
                LocalBuffer[BuffIndex++] = 0;
            }
            if (SelIface.status == true)
                LocalBuffer[BuffIndex++] = 1;
            else
                LocalBuffer[BuffIndex++] = 0;
            LocalBuffer[BuffIndex++] = SelIface.IfaceKind;
            LocalBuffer[BuffIndex++] = SelIface.HOT_TYPE;
            LocalBuffer[BuffIndex++] = 0; //Virtual Iface Counter
            LocalBuffer[BuffIndex++] = 0; //Slave Iface Counter
            SizeOfVirtualIface = BuffIndex - InitSize;
            LocalBuffer[InitSize + 1] = SizeOfVirtualIface % 256;
            LocalBuffer[InitSize] = SizeOfVirtualIface >> 8;
        }
        LocalBuffer[SlaveIfaceIndex]   = SlaveIfaceCounter;
        LocalBuffer[VirtualIfaceIndex] = VirtuaIfaceCounter;

        // Example: two top-level interfaces, one with two slaves, give a count of 4; with DNS
        // enabled the frame is 14 + 4 × 42 = 182 slots.
        TotalIfaceCounter = TotalIfaceCounter + MainIfaceCounter + SlaveIfaceCounter + VirtuaIfaceCounter;
    }

    LocalBuffer[0] = TotalIfaceCounter;
    for (int i = 0; i < BuffIndex; i++) {
        // Each int is narrowed to a char; the returned BuffIndex is the number of chars written.
        MainBuffer[i] = (char) LocalBuffer[i];
    }
    return BuffIndex;
  }catch(Exception e){
	WlessLogger.LogAndMail(e);
	return 0;
  }
}
/**
   * <p>From the 'NetSettings' of 'NetDevice' if the interface is a Slave
   * interface and matches with 'SelectedIfaceName then simply the 'NetIface'
   * deleted from the 'SlaveIfaces' of its parent and added to the
   * 'NetSettings' of 'NetDevice' as Main interface</p>
   *
   *
   * @param SelectedIfaceName this is the interface name to be removed from
   *                          'SlaveIfaces' of 'NetSettings' of 'NetDevice'.
   *        localdevID the index of 'DevVector'
   */
public void removeIfFromBridge ( /** index of NetDevice 0-first device */
int localdevID, /** name of the interface to take out of its bridge */
String SelectedIfaceName
){

 NetIface SlaveIface = null;
 try{
  NetSettings NetSets = new NetSettings();
  NetSets =((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID) )).netSettings;
  int mainIfSize = NetSets.Ifaces.size();
int SlaveIfSize;
 // Scans the slaves of every top-level interface; the first slave whose name matches is appended
 // to the top level and removed from its parent, and the method returns, so at most one slave
 // moves per call.
 for (int i = 0; i < mainIfSize; i++) {
        SlaveIfSize = ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();
        for (int j = 0; j < SlaveIfSize; j++) {
            // The given name acts as a regular expression that must match the whole slave name;
            // the moved slave's IfaceKind and HOT_TYPE are left as they were.
            if( ( (NetIface)((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName) ){
        	SlaveIface = (NetIface)((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
        	if( SlaveIface!= null){
        	 // Appending before removing works because the append goes to the end, so index i
        	 // still refers to the parent.
        	 NetSets.Ifaces.add(SlaveIface);
             ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.remove(j);
                return;
        	}
            }
        }
    }
 }catch(Exception ex){
 	WlessLogger.LogAndMail(ex);
 }
}
/**
   * <p>This method take 'localdevID', the index of 'NetDevice' and 'HotIface'
   * interface name as  parameter</p>
   *
   * <p>This method simply checks for bridge interface and the name of bridge is
   * fixed as 'br_HotSpot' and checked for any matched interface
   * for 'HotIface'.If both interfaces are found then simply this
   * matched interface is inserted in the 'SlaveIfaces' of 'br_HotSpot' of the NetDevice at
   * 'localdevID' index and removed from 'NetDevice.NetSettings'</p>
   *
   *
   *
   * @param localdevID index of 'NetDevice'
   * @param HotIface physical interface name
   */
public void InsIfaceToBr (/**  index of NetDevice */
int localdevID, /**  physical interface name*/
String HotIface
){

try{
        String BrName = new String("br_HotSpot");
        NetIface BrIface = null;
        NetIface SelIface = null;
        NetSettings NetSets = new NetSettings();
        NetSets =((NetDevice) (BelveVia_MainFrame.DevVector.get(localdevID) )).netSettings;
       for (int i = 0; i < NetSets.Ifaces.size(); i++) {
            // Here the interface name is the pattern and HotIface the text; both searches run over
            // the whole list, so the last match of each wins.
            if (HotIface.matches(((NetIface) NetSets.Ifaces.get(i)).IfaceName)) {
                SelIface = (NetIface) NetSets.Ifaces.get(i);
        }
        if (BrName.matches(((NetIface) NetSets.Ifaces.get(i)).IfaceName)){
           BrIface  = (NetIface)NetSets.Ifaces.get(i);
       }
       }


       // Nothing changes unless both the bridge and a top-level interface with that name exist; a
       // name still inside some bridge's slave list is not found.
       if(BrIface != null && SelIface!= null){
         SelIface.status = true;
         SelIface.IfaceKind = 2;
         SelIface.HOT_TYPE = 5;
         BrIface.SlaveIfaces.add(SelIface);

         String InsIfaceIP = new String();
         InsIfaceIP = Integer.toString(SelIface.IP_Address_int[0]);
         InsIfaceIP =  InsIfaceIP.concat(".");
         InsIfaceIP =  InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[1]));
         InsIfaceIP =  InsIfaceIP.concat(".");
         InsIfaceIP =  InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[2]));
         InsIfaceIP =  InsIfaceIP.concat(".");
         InsIfaceIP =  InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[3]));
         // When the moved interface holds the device's own address, the bridge takes over that
         // address and subnet.
         if(InsIfaceIP.matches(NetSets.IP_Address)) {
            for(int i = 0; i < 4;i++)
              BrIface.IP_Address_int[i] = SelIface.IP_Address_int[i];
            for(int i = 0; i < 4;i++)
              BrIface.Subnet_int[i] = SelIface.Subnet_int[i];
            BrIface.status = true;
         }
         // From here the interface lives only in the bridge's slave list.
         NetSets.Ifaces.remove( SelIface );
       }
    }catch(Exception ex){
    	WlessLogger.LogAndMail(ex);
   }
}
/**
 * Inner class, so it reads the outer panel's lists and vectors directly; releasing Enter adds the
 * selected physical names to the hot list with the same duplicate check as the >>> button.
 */
class  ListKeyListener implements KeyListener
{

JList adaptee;
ListKeyListener(JList adaptee) {
      this.adaptee = adaptee;
}

public void keyReleased(KeyEvent e) {
       if (e.getKeyCode() == KeyEvent.VK_ENTER) {

               int[] x = jListPhysIfaces.getSelectedIndices();
               boolean found = false;
               for(int i=0; i<x.length; i++)
               {
                 for( int j=0; j<HotIfaces.size(); j++)
                    { if (( (String) PhysIfaces.get(x[i])).matches((String)HotIfaces.get(j))) {
                          found = true;
                          break;
                    }
                 }
                 if (!found) HotIfaces.add( (String)PhysIfaces.get(x[i]));
                 else  found = false;
               }

	       Vector Hot = new Vector();
               for(int i=0; i<HotIfaces.size(); i++ )
               Hot.add(new String((String)HotIfaces.get(i)));
               jListHotIfaces.setListData(Hot);


       } else if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
              }

            }
            public void keyPressed(KeyEvent e){ }


            public void keyTyped(KeyEvent e) {
            }
}

/**
 * Releasing Delete removes every selected name from HotIfaces and refreshes the hot list.
 */
class  HotListKeyListener implements KeyListener
{

JList adaptee;
HotListKeyListener(JList adaptee) {
      this.adaptee = adaptee;
}

public void keyReleased(KeyEvent e) {
       if (e.getKeyCode() == KeyEvent.VK_ENTER) {

		   int index = adaptee.getSelectedIndex();
       }else if (e.getKeyCode() == KeyEvent.VK_DELETE)
       {
	       // Names are removed by value with removeElement, which drops the first equal occurrence
	       // per selected row and keeps the order of the remaining names.
	       Object[] index = adaptee.getSelectedValues();
            for (int i = 0; i < index.length; i++) {
             if(!((String) index[i]).matches(""))
                HotIfaces.removeElement((String)index[i]);
            }
	    Vector Hot = new Vector();
            for(int i=0; i<HotIfaces.size(); i++ )
               Hot.add(new String((String)HotIfaces.get(i)));
            jListHotIfaces.setListData(Hot);
       }
}
            public void keyPressed(KeyEvent e){ }
            public void keyTyped(KeyEvent e) { }
 }


  /**
   * Removes the selected hot names; the values are copied out first because the selected indices
   * would point at different rows once removal starts.
   */
  void jButtonReSetHotSpot_actionPerformed(ActionEvent e) {
      int[] x = jListHotIfaces.getSelectedIndices();
      String[] SelElements = new String[x.length];


      for (int i = 0; i < x.length; i++) {
        SelElements[i] = (String) jListHotIfaces.getModel().getElementAt(x[i]);
      }
       /** now remove the items from the list 'HotIfaces' */
         for (int i = 0; i < x.length; i++) {
           // Removal by value is unaffected by the shifting positions of earlier removals.
           HotIfaces.removeElement(SelElements[i]);
	}
        Vector Hot = new Vector();
        for(int i=0; i<HotIfaces.size(); i++ )
            Hot.add(new String((String)HotIfaces.get(i)));
        jListHotIfaces.setListData(Hot);

  }

}
