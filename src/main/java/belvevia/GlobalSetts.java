/*
 * Writes one string to a named file, replacing any contents there; StoreDir opens a FileWriter
 * kept in a field, writes the string and closes it.
 */
package belvevia;

import java.io.FileWriter;
import java.io.IOException;

class GlobalSetts
{
    FileWriter ProfileDir;
 
    public GlobalSetts()
    {
        
    }
    
    public void StoreDir(String FileName, String DirName)
    {
        try
        {
            ProfileDir = new FileWriter(FileName);
            ProfileDir.write(DirName);
            ProfileDir.close();
        }
        catch(IOException e)
        {
            // Write failures are swallowed here, so the caller cannot tell whether the file was
            // written.
            if (ProfileDir != null)
            {
                try
                {
                    ProfileDir.close();
                }
                catch(IOException ce)
                {
                }
            }
        }
        
        
    }
}
