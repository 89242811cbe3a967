/*
 * Holds one interface's limit settings: name, limit type (-1 until set), queue type (default 1),
 * limit value as text and a list of rules.
 */
package belvevia;

import java.util.ArrayList;

class IfaceRules {

  static final int DOWNLINK = 0;
  static final int UPLINK = 1;
  
  int RuleLength;
  String IfaceName = new String();
  int LimitType = -1;
  int QueueType = 1;
  String LimitValue = new String();
  
  ArrayList StRulesList = new ArrayList();
  IfaceRules() { }

}
