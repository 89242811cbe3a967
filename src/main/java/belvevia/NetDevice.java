package belvevia;

import java.util.ArrayList;

import org.jgraph.graph.DefaultGraphCell;

public class NetDevice      // Object associated with each AP (i.e. it's graphic)
{

  /**
   * Every sub-object is created here, because the copy method writes into these existing objects
   * rather than replacing them.
   */
  public NetDevice(){
        snmpSettings            =   new SNMP_Settings();
        AccessPoint             =   new AP();              // Access Point
        netSettings             =   new NetSettings();
        Stations                =   new ArrayList();       // Array of Station objects
        RT_Tables               =   new ArrayList();       // Array of RT_Table objects
        RT_Rules                =   new ArrayList();
        FlowMarks               =   new ArrayList();
}

/**
 * Any later use of this device's fields after this call throws NullPointerException.
 */
public void destroy(){
        // destroys the NetDevice fields and liberates memory
        snmpSettings=null;
        // Drops the AP's link to its graphic before the AP itself is released.
        AccessPoint.AP_Graphic=null;
        AccessPoint=null;
        netSettings=null;
        Stations=null;
        RT_Tables=null;
        RT_Rules=null;
        FlowMarks=null;
}


/**
 * This is a void method, not a constructor. It copies settings, ID, host name and position only.
 * Stations, route tables, rules and flow marks are left as they are. Any exception is logged and
 * mailed, which can leave the copy partial.
 */
public void NetDevice(NetDevice ND) // Copies the settings of another device into this one
{
  try{
        this.snmpSettings.SNMP_Settings(ND.snmpSettings);
        this.AccessPoint.AP(ND.AccessPoint);
        this.SetDevID(ND.devID);
        // This must run after SetDevID so the popup mnemonics use the copied ID.
        this.AccessPoint.AP_Graphic.SetPopUPMnemonics(this.devID);
        this.netSettings.NetSettings(ND.netSettings);
        this.HostName               = ND.HostName;
        this.x                      = ND.x;
        this.y                      = ND.y;
  } catch( Exception e ){
    WlessLogger.LogAndMail(e);
  }
}

public void SetDevID(int ID)
{devID = ID;}
  // Class Fields of the NetDevice Class
  // only pointers and/or simple types should be used so that the NetDevice copy
  // method works fine
  int    devID;
  String HostName = new String();
  double x,y;
  DefaultGraphCell vertex = null;        // JGraph object
  SNMP_Settings snmpSettings;
  AP AccessPoint;
  NetSettings netSettings;
  java.util.ArrayList Stations;
  java.util.ArrayList<RoutingTableObject> RT_Tables;
  int RT_TablesID = 253;   // Table ID number counter
  java.util.ArrayList RT_Rules;
  java.util.ArrayList FlowMarks;
  java.util.ArrayList ARPs       = new ArrayList();     // ARP tables
  java.util.ArrayList OpenConnections = new ArrayList();
  String RequestLevel = new String();
  String KeyLevel = new String("UNKNOWN");
  int RequestKey[] = new int[100];
  String RequestKeyS = new String();
  String LicenseFile = new String();
  int  UpTime = 0;
  SystemPropsStruct SysProps = new SystemPropsStruct();
  HotSpotGlobal HSglob = new HotSpotGlobal();

  // Node display settings
  class NodeDisplay{
     public boolean UPGRADE       = false;
     public int ActiveCount      = 0;
     public boolean disable       = true;
     public boolean Green         = false;
     public long    timestamp     = 0;
     NodeDisplay(){}
  }
  NodeDisplay NodeDisp  = new NodeDisplay();

  boolean LicenseKeyIsRequested  = false;
  boolean LicInfoReq             = false;
  boolean LicenseKeyIsSet        = false;
  boolean LicenseKeyIsRetrieved  = false;
  boolean LicenseKeyIsProvided   = false;
  int LicenseKey[];

  DHCP_leases Leases = new DHCP_leases();
  WlessCountryCode WlessCC = new WlessCountryCode();
  NetServices Serv = new NetServices(); // Default constructor
  long TxPolls = 0, RxPolls = 0;
}
