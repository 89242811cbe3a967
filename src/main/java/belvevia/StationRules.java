/*
 * StationRules is a plain data holder with no methods. Every String starts empty rather than null,
 * every array has four elements, LimitType starts at -1, and both currentMask and SubnetMask start
 * at 32.
 */
package belvevia;

class StationRules{

  String           IfaceName                 = new String();
  String           IfaceUplink               = new String();
  String           IfaceDownLink             = new String();
  int              StationRuleLength;
  /**
   * -1 is the value before anything assigns a limit type.
   */
  int              LimitType                 = -1;
  String           LimitValue                = new String();
  /**
   * The four-element sizes are fixed only at construction; a later assignment can replace any
   * array with one of another length.
   */
  char             LimitValue_b[]            = new char[4];
  int              currentStation[]          = new int[4];
  char             currentStationRate[]      = new char[4];
  int              currentMask               = 32;
  int              srcIP[]                   = new int[4];
  String           srcIP_S                   = new String();
  int              dstIP[]                   = new int[4];
  String           dstIP_S                   = new String();
  int              SrcSub;
  String           SrcSub_S                  = new String();
  int              DstSub;
  String           DstSub_S                  = new String();
  int              SrcPort;
  String           SrcPort_S                 = new String();
  int              DstPort;
  String           DstPort_S                 = new String();
  String           ShapedIP_S                = new String();
  int              ShapedIP[]                = new int[4];
  /**
   * ShapedSub starts at 0, while the two mask fields start at 32.
   */
  int              ShapedSub                 = 0;
  int              SubnetMask                = 32;
  /**
   * P2PEnable is off unless some caller sets it.
   */
  boolean          P2PEnable                 = false;
};
