/*
 * Orders FireWallRule objects by their Index string read as a decimal int, ascending. For example,
 * indexes "2" and "10" compare to -1, so 2 sorts before 10, unlike text order.
 */
package belvevia;

import java.util.Comparator;

class FWIndexComp implements Comparator {

    public int compare(Object o1, Object o2) {
        String strValue1 = "";
        String strValue2 = "";
        int intValue1 = 0;
        int intValue2 = 0;
        Integer comparison = new Integer(0);
        try {
            intValue1 = Integer.parseInt(((FireWallRule) o1).Index);
            intValue2 = Integer.parseInt(((FireWallRule) o2).Index);
        }
        catch (Exception e) {

            WlessLogger.LogAndMail(e);
            return 0;
        }
        if (intValue1 < intValue2) {
            return -1;
        }
        else if (intValue1 == intValue2) {
            return 0;
        }
        else if (intValue1 > intValue2) {
            return 1;
        }

        else {
            return 0;
        }

    }

    public boolean equals(Object obj) {
        return super.equals(obj);
    }


}
