package belvevia;

import junit.framework.TestCase;

public class TestDIR_PATHS extends TestCase
{
    private DIR_PATHS dirPaths = null;

    protected void setUp() throws Exception
    {
        super.setUp();
        dirPaths = new DIR_PATHS();
    }

    protected void tearDown() throws Exception
    {
        dirPaths = null;
        super.tearDown();
    }

    public void testLoadDIR_File()
    {
        // Passes as long as LoadDIR_File returns without throwing; nothing is asserted, and the
        // static call does not use dirPaths.
        DIR_PATHS.LoadDIR_File();
    }

}
