/*
 * Holds one event: a severity from the INFO, WARN and ERROR constants (0 to 2, default INFO), a
 * timestamp taken at creation, a host, a message and notes.
 */
package belvevia;

import java.util.Date;

public class EventInfo  {

    public static final int INFO  = 0;
    public static final int WARN  = 1;
    public static final int ERROR = 2;

    // std vars here
    public int Severity = INFO;
    public Date date = new Date();
    public String Host = new String();
    public String Message = new String();
    public String Notes = new String();




}
