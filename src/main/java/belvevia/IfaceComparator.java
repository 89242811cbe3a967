/*
 * Orders StationRules entries by interface name, then by ShapedIP_S, both in plain String order.
 */
package belvevia;

import java.util.Comparator;

class IfaceComparator implements Comparator
{
  //=================  Override compare  =================
  public int compare(Object o1,Object o2)
  {
    String strValue1 = "";
    String strValue2 = "";
    String strValue3 = "";
    String strValue4 = "";
    // If either object is not a StationRules, the cast fails, the exception is passed to
    // WlessLogger.LogAndMail, and the pair counts as equal.
    try
    {
      strValue1 = ((StationRules)o1).IfaceName;    //to compare
      strValue3 = ((StationRules)o1).ShapedIP_S;
      strValue2 = ((StationRules)o2).IfaceName;
      strValue4 = ((StationRules)o2).ShapedIP_S;
    }
    catch(Exception e)
    {
      WlessLogger.LogAndMail(e);
      return 0;
    }
    if(strValue1.compareTo(strValue2)<0)
    {
      return -1;
    }
    else if(strValue1.equals(strValue2))
    {
      // Addresses compare as text, not as numbers: with equal names, "x.2" sorts after "x.10"
      // because '2' is greater than '1'.
      if(strValue3.compareTo(strValue4)<0)
      {
        // strValue3 < strValue4
        return -1;
      }
      else if(strValue3.compareTo(strValue4)>0)
      {
        // strValue3 > strValue4
        return  1;
      }
      else if(strValue3.equals(strValue4))
      {
        return 0;
      }
    }
    if(strValue1.compareTo(strValue2)>0)
    {
      return 1;
    }
    else
    {
      return  0;
    }
  }
  /*------------------------- equals ----------------------------------------*/
  public boolean equals(Object obj)
  {
    return super.equals(obj);
  }
} //end members of class
