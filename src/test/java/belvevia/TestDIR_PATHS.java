/*
 * Checks that DIR_PATHS falls back to folders beside the working directory when Dirs.txt is
 * absent, and that it reads a '#'-separated Dirs.txt by position, an empty field included. setUp
 * and tearDown delete the file so no test sees another's copy.
 */
package belvevia;

import java.io.File;
import java.io.FileWriter;

import junit.framework.TestCase;

public class TestDIR_PATHS extends TestCase
{
    private DIR_PATHS dirPaths = null;
    /**
     * Resolved against the working directory, where these tests expect LoadDIR_File to look.
     */
    private File dirs = new File(new File("").getAbsolutePath() + "/Dirs.txt");

    protected void setUp() throws Exception
    {
        super.setUp();
        dirPaths = new DIR_PATHS();
        dirs.delete();
    }

    protected void tearDown() throws Exception
    {
        dirs.delete();
        dirPaths = null;
        super.tearDown();
    }

    public void testLoadDIR_File()
    {
        // Without Dirs.txt every folder defaults to one beside the working directory.
        DIR_PATHS.LoadDIR_File();
        assertTrue(DIR_PATHS.ProfileLoad.endsWith("/../Profiles/"));
        assertTrue(DIR_PATHS.CONFS.endsWith("/../CONFS/"));
    }

    public void testSaveAndLoadKeepsAnEmptyField() throws Exception
    {
        // Written as SaveDIR_File writes it, with no default profile: the later fields keep their places.
        FileWriter fw = new FileWriter(dirs);
        // The doubled '#' after ls is the empty default-profile field.
        fw.write("pl#ps#bi#c1#fw#wl#wc#ll#ls##acl#confs");
        fw.close();
        DIR_PATHS.LoadDIR_File();
        assertEquals("pl", DIR_PATHS.ProfileLoad);
        assertEquals("ls", DIR_PATHS.LicSave);
        assertEquals("", DIR_PATHS.DefaultProfile);
        assertEquals("acl", DIR_PATHS.ACL_PATH);
        assertEquals("confs", DIR_PATHS.CONFS);
        DIR_PATHS.SaveDIR_File();
        // The reload only restores "acl" if SaveDIR_File wrote it back to Dirs.txt.
        DIR_PATHS.ACL_PATH = "x";
        DIR_PATHS.LoadDIR_File();
        assertEquals("acl", DIR_PATHS.ACL_PATH);
    }

}
