/*
 * Plain data holder for one firewall rule, with no behaviour beyond field defaults. Text fields
 * sit beside parsed int-array forms and boolean flags. Shared numeric constants cover SYN
 * patterns, TCP state bits, inversion bits and numbered rule and match kinds.
 */
package belvevia;

class FireWallRule {
 public static int[] TCP_SYN_ANY = { 0x00 ,0x00   ,0x00  ,0x00 };
 public static int[] TCP_SYN_SET = { 0x00 ,0x16   ,0x02  ,0x00 };
 public static int[] TCP_SYN_NOTSET = { 0x04 ,0x16   ,0x02  ,0x04 };

 /**
  * Each state constant is a single distinct bit, so states combine with OR into one int. For
  * example, ESTABLISHED 0x02 | RELATED 0x04 gives 0x06.
  */
 public static int TCP_STATE_INVALID = 0x01;
 public static int TCP_STATE_ESTABLISHED = 0x02;
 public static int TCP_STATE_RELATED = 0x04;
 public static int TCP_STATE_NEW = 0x08;

 /**
  * These inversion constants are distinct bits no higher than 0x40, so any OR of them fits in the
  * byte invflag. For example, SRCIP 0x08 | DSTIP 0x10 gives 0x18.
  */
 public static int IPT_INV_VIA_IN = 0x01;
 public static int  IPT_INV_VIA_OUT=0x02;
 public static int IPT_INV_SRCIP=0x08;
 public static int IPT_INV_DSTIP=0x10;
 public static int IPT_INV_PROTO=0x40;
 
 /**
  * The kind numbers fall in two ranges, 0 to 9 and from 40 upward.
  */
 public static final int IKARUS_IPTABLES_RULE = 0;
 public static final int IKARUS_BALANCE = 1;
 public static final int IKARUS_CONNMARK = 2;
 public static final int IKARUS_DNAT = 3;
 public static final int IKARUS_LOG=4;
 public static final int IKARUS_MARK=5;
 public static final int IKARUS_MASQUERADE = 6;
 public static final int IKARUS_REDIRECT=7;
 public static final int IKARUS_REJECT=8;
 public static final int IKARUS_SNAT=9;
 public static final int IKARUS_MATCH_CONNBYTES = 40;
 public static final int IKARUS_MATCH_CONNMARK = 41;
 public static final int IKARUS_MATCH_LIMIT = 43;
 public static final int IKARUS_MATCH_MAC = 44;
 public static final int IKARUS_MATCH_MARK = 45;
 public static final int IKARUS_MATCH_MPORT = 46;
 public static final int IKARUS_MATCH_MULTIPORT = 47;
 public static final int IKARUS_MATCH_PHYDEV = 48;
 public static final int IKARUS_MATCH_PKTTYPE = 49;
 public static final int IKARUS_MATCH_STRING = 50;
 public static final int IKARUS_MATCH_TCP = 51;
 public static final int IKARUS_MATCH_TCP_STATE = 53;
 public static final int IKARUS_MATCH_ICMP = 42;
 public static final int IKARUS_MATCH_PORTS = 52;
 public static final int MARK_SIZE = 24;
 public static final int IKARUS_STATUS	 = 53;
  
  FireWallRule()
  {
	  
  } 
  
  /**
   * Every String field starts as an empty string rather than null, so length checks and
   * comparisons need no null test.
   */
  String HostChain = new String();
  String Index = new String();
  String SrcIP = new String();
  boolean flag_SrcIP = false;
  /**
   * The int arrays have fixed lengths: 4 entries for each address, 5 for NatIP_int, 10 for each
   * port array and 6 for SrcMac_int.
   */
  int[] SrcIP_int = new int[4];
  boolean flag_SrcSub = false;
  String SrcSub = new String();
  int SrcSub_int;
  boolean flag_DstIP = false;
  String DstIP =new String();
  int[] DstIP_int = new int[4];
  String NatIP = new String();
  int[] NatIP_int = new int[5];
  int NatPort = 0;
  int NatPort2 = 0;
  boolean flag_DstSub = false;
  String DstSub =new String();
  int DstSub_int;
  byte invflag;
  /**
   * Every flag_ boolean and masquerade start false, and every plain int starts at zero, until a
   * caller assigns them.
   */
  boolean flag_SrcPort = false;
  boolean flag_DstPort = false;
  boolean flag_protocol = false;
  boolean flag_ExFlow = false;
  
  boolean ReadOnly = false;
  
  String SrcPort =new String();
  String DstPort = new String();
  int[] SrcPort_int = new int[10];
  int[] DstPort_int = new int[10];
  boolean flag_SrcMac = false;
  String SrcMac =new String();
  int[] SrcMac_int = new int[6];
  String FlowMark = new String();
  String NewFlowMark = new String();
  boolean flag_InIface = false;
  boolean flag_OutIface = false;
  String InIface = new String();
  String OutIface =new String();
  String Action = new String();
  
  boolean masquerade = false;
  int protocol = 0;
  int TCP_State = 0;
  int TCP_Syn = 0;
  int ICMP_Type = 0;
  int ICMP_Inv = 0;
  int LimitRate = 0;
  int LimitBurst = 0;
  
  String Comment = new String();
  int Comm_ReadOnly = 0;
  
}
