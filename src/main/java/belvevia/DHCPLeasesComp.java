/*
 * Orders DHCP_singleLease objects by their index field, lowest first, for use when sorting leases.
 */
package belvevia;

import java.util.Comparator;

class DHCPLeasesComp implements Comparator
	{

	    public int compare(Object o1, Object o2)
	    {
	    	Integer intValue1 = new Integer(0);
	    	Integer intValue2 = new Integer(0);
	    	
		// If either argument is null or not a DHCP_singleLease, the error is logged and mailed and
		// 0 is returned, so such a pair sorts as equal.
		try {
				intValue1 = ((DHCP_singleLease) o1).index;
			intValue2 = ((DHCP_singleLease) o2).index;
	    	}
	    	catch (Exception e) {WlessLogger.LogAndMail(e); return 0;}
	        
	        // Example: indexes 3 and 7 give -1, so the lease with index 3 sorts first.
	        if (intValue1.intValue() < intValue2.intValue())
	            return -1;
	        else if (intValue1.intValue() == intValue2.intValue())
	            return 0;
	        else if ( intValue1.intValue() > intValue2.intValue() )
	            return 1;    
	        else return 0;
	    }

		public boolean equals(Object obj) 
		{
			return super.equals(obj);
		}
}
