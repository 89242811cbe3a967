package belvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main window started as BelveVia_Main starts it, with a node of the device stand-in. */
public class MainWindowTest
{
    static BelveVia_MainFrame f;

    @BeforeClass
    public static void start() throws Exception
    {
        DeviceFixture.startDevice("device.properties");
        f = DeviceFixture.startProgram();
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    @Test
    public void addNodeTurnsGreenAndOpensDeviceWindow() throws Exception
    {
        int idx = DeviceFixture.addNode(f, "standin", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
        AP_TabbedPane ap = DeviceFixture.openDevice(f, idx);
        assertEquals("2.4.1", nd.netSettings.FW_Version);
        assertTrue(nd.netSettings.Ifaces.size() >= 2);
        System.out.println("tabs: " + ap.jConfTabs.getTabCount());
        for (int i = 0; i < ap.jConfTabs.getTabCount(); i++) System.out.println(ap.jConfTabs.getTitleAt(i));
    }
}
