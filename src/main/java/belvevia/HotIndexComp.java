/*
 * Orders HotUserInfo objects by ascending Index; if reading either Index throws, the exception is
 * passed to WlessLogger.LogAndMail and the pair counts as equal.
 */
package belvevia;

import java.util.Comparator;

class HotIndexComp implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		Integer intValue1 = new Integer(0);
		Integer intValue2 = new Integer(0);
		try
		{
			intValue1 = ((HotUserInfo)o1).Index;
			intValue2 = ((HotUserInfo)o2).Index;
		}
		catch(Exception e)
		{
			WlessLogger.LogAndMail(e);
			return 0;
		}
		if(intValue1.intValue() < intValue2.intValue())
			return -1;
		else if(intValue1.intValue() == intValue2.intValue())
			return 0;
		else if(intValue1.intValue() > intValue2.intValue())
			return 1;
		return 0;
	}
	
	public boolean equals(Object obj)
	{
		return super.equals(obj);	
	}
}
