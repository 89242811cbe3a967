/*
 * Attaches handlers to the shared static logger: a file handler writing plain-text records to
 * IkarusLog.txt and a console handler limited to SEVERE. Parent handlers are turned off, so
 * records go only to these two handlers.
 */
package belvevia;

import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

class WlessLogger
{
    public static Logger l=null;
    FileHandler FH = null;
    ConsoleHandler CH = null;
    
    public WlessLogger()
    {
        try
        {
            FH = new FileHandler("IkarusLog.txt");
            FH.setFormatter(new SimpleFormatter());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        CH = new ConsoleHandler();
        CH.setLevel(Level.SEVERE);    
        
        // The static field l starts as null, so it must be assigned before this constructor runs
        // or this line throws NullPointerException.
        l.setUseParentHandlers ( false );

        // If the log file could not be opened, only the console handler is attached.
        if (FH != null)
            l.addHandler(FH);
        l.addHandler(CH);
    }
    
    /**
     * Only prints the stack trace; nothing is logged through l here.
     */
    public static void LogAndMail(final Exception e)
    {
        e.printStackTrace();
    }      
}
