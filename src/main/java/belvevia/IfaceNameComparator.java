/*
 * Orders NetIface objects by IfaceName using String ordering, reduced to -1, 0 or 1; for example
 * "eth0" against "eth1" gives -1. A failed cast is logged and the pair treated as equal.
 */
package belvevia;

import java.util.Comparator;

class IfaceNameComparator implements Comparator {

  public int compare(Object o1, Object o2) {
    String strValue1 = "";
    String strValue2 = "";
    try {
      strValue1 = ( (NetIface) o1).IfaceName;
      strValue2 = ( (NetIface) o2).IfaceName;
    }
    catch (Exception e) {
      WlessLogger.LogAndMail(e);
      return 0;
    }
    if (strValue1.compareTo(strValue2) < 0) { // <
      return -1;
    }
    else if (strValue1.equals(strValue2)) { // =
      return 0;
    }
    else if (strValue1.compareTo(strValue2) > 0) {
      return 1;
    }
    return 0;
  }

  /**
   * Delegates to Object.equals, so only the same comparator instance is equal.
   */
  public boolean equals(Object obj) {
    return super.equals(obj);
  }

}
