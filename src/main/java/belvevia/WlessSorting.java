/*
 * Provides three Comparator classes that sort StationRules objects by one string field each:
 * IfaceName, dstIP_S or srcIP_S. Ordering is plain lexicographic String.compareTo, collapsed to
 * -1, 0 or 1. If either object is not a StationRules, the cast throws and the pair counts as
 * equal.
 */
package belvevia;

import java.util.Comparator;

class WlessSorting
{
static class StrIfaceComparator implements Comparator {

	 public int compare(Object o1, Object o2) {

		  String strValue1="";
		  String strValue2="";

		  try{
				strValue1 = ((StationRules)o1).IfaceName;
				strValue2 = ((StationRules)o2).IfaceName;
		  } catch(Exception e) { return 0; }

		  if( strValue1.compareTo( strValue2 ) < 0) return -1;
		  else if (strValue1.equals(strValue2)) return 0;
		  else if (strValue1.compareTo( strValue2 ) > 0) return 1;

		  return 0;
	 }

	/**
	 * Keeps identity equality from Object.
	 */
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
};


static class StrDownLinkStationComparator implements Comparator
{
	 public int compare(Object o1, Object o2) {

		  String strValue1="";
		  String strValue2="";

		  try{
				strValue1 = ((StationRules)o1).dstIP_S;
				strValue2 = ((StationRules)o2).dstIP_S;
		  } catch(Exception e) { return 0; }



		  if( strValue1.compareTo( strValue2 ) < 0) return -1;
		  else if (strValue1.equals(strValue2)) return 0;
		  else if (strValue1.compareTo( strValue2 ) > 0) return 1;

		  return 0;
	}

	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}
};


static class StrUpLinkStationComparator implements Comparator
{
	public int compare(Object o1, Object o2) {

		  String strValue1="";
		  String strValue2="";

		  try{
				strValue1 = ((StationRules)o1).srcIP_S;
				strValue2 = ((StationRules)o2).srcIP_S;
		  } catch(Exception e) { return 0; }


		  if( strValue1.compareTo( strValue2 ) < 0) return -1;
		  else if (strValue1.equals(strValue2)) return 0;
		  else if (strValue1.compareTo( strValue2 ) > 0) return 1;

		  return 0;
	 }

	 public boolean equals(Object obj)
	 {
		return super.equals(obj);
	 }
};
};
