package belvevia;

import java.util.Comparator;

class ShapedIPComp implements Comparator
{
  public int compare(Object o1, Object o2) {


    String strValue1="";
    String strValue2="";

    try
    {
      strValue1 = ( (StationRules)o1).ShapedIP_S;
      strValue2 = ( (StationRules)o2).ShapedIP_S;
    }
    catch ( Exception e )
    {
    	WlessLogger.LogAndMail( e );
      	return(0);
    }

    if(strValue1.compareTo(strValue2)<0)
      return(-1);
    else if (strValue1.equals(strValue2))
      return(0);
    else if( strValue1.compareTo(strValue2)> 0)
      return(1);

    return(0);  // just to make compiler happy - this statement
                // will never be reached
  }

   public boolean equals( Object obj)
   {
    return super.equals( obj );
   }

}
