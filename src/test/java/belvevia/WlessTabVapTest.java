/*
 * Drives the Wireless tab (WlessTabVap) of one device window through its Swing controls and checks
 * both the widgets and the wlan0 interface model after each round trip to the device. start() runs
 * the device with a settings file plus extra key=value entries, starts the program, adds the node,
 * waits for its first poll reply, opens the window and refreshes the tab once. The frame, window
 * and tab are shared statics, so settings one test submits (op mode, country code, ACL, VAP) are
 * still on the device for the next. Widgets are changed on the event thread with invokeAndWait,
 * and buttons that talk to the device are pressed through DeviceFixture.click.
 */
package belvevia;

import static belvevia.DeviceFixture.open;
import static belvevia.DeviceFixture.chooseAndWait;
import static belvevia.DeviceFixture.wlan0;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Wireless tab of firmware up to 2.1.2 (WlessTabNew) on its device window, against the stand-in. */
public class WlessTabVapTest
{
    static BelveVia_MainFrame f;
    static AP_TabbedPane ap;
    static WlessTabVap w;

    @BeforeClass
    public static void start() throws Exception
    {
        // After the settings file come entries for this class: the question the device returns for
        // a new country code, two survey sites and two associated stations as MAC/alias. Row 1 of
        // the survey is near-ap, whose entry ends in 70, and the align test waits for -70 dbm on
        // that row.
        DeviceFixture.startDevice("device.properties", "countryCodeQuestion=Changing the country code resets the radio. Continue?",
            "wlan0.survey=far-ap/02:00:00:00:00:77/2/40;near-ap/02:00:00:00:00:88/0/70",
            "wlan0.assoc=02:00:00:00:00:31/laptop;02:00:00:00:00:32/phone");
        f = DeviceFixture.startProgram();
        int idx = DeviceFixture.addNode(f, "standin", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        // The window is opened only once the node has counted at least one poll reply.
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
        ap = DeviceFixture.openDevice(f, idx);
        w = ap.WlTabVap;
        // One refresh loads the form from the device before any test edits it.
        DeviceFixture.click(w.jButtonSubmitRefresh);
    }

    @AfterClass
    public static void stop()
    {
        DeviceFixture.stopDevice();
    }

    /** Selects the op mode and submits it, as a user does before using that mode's panel. */
    static void opMode(final String mode) throws Exception
    {
        // Swing components are changed on the event thread; the submit that follows is what sends
        // the choice.
        SwingUtilities.invokeAndWait(() -> w.jComboBoxOpMode.setSelectedItem(mode));
        DeviceFixture.click(w.jButtonSubmitWless);
    }

    @Test
    public void refreshFillsTheFormForTheInterface() throws Exception
    {
        DeviceFixture.click(w.jButtonSubmitRefresh);
        // The expected status strings are compared letter for letter with the program's messages,
        // spelling included.
        assertEquals("Wireless configuration retrieved succesfully", BelveVia_MainFrame.StatusText);
        assertEquals("wlan0", w.jComboBoxSelIface.getSelectedItem());
        assertEquals("standin-ap", w.jTextFieldSSID.getText());
        assertEquals("802.11 B", w.jComboBoxPhysical.getSelectedItem());
        assertEquals("6", w.jComboBoxChannel.getSelectedItem());
        assertEquals("Auto", w.jComboBoxTxRate.getSelectedItem());
        assertEquals("NONE", w.jComboBoxAuthMethod.getSelectedItem());
    }

    @Test
    public void submitThenRefreshShowsTheEditedValues() throws Exception
    {
        // All edits go into one event-thread task, so the form is complete before Submit reads it.
        SwingUtilities.invokeAndWait(() -> {
            w.jComboBoxOpMode.setSelectedItem("Access Point");
            w.jTextFieldSSID.setText("edited-ssid");
            w.jComboBoxPhysical.setSelectedItem("802.11 B-G");
            w.jComboBoxChannel.setSelectedItem("2462"); // this tab lists frequencies
            w.jComboBoxTxRate.setSelectedItem("24");
            w.jComboBoxAuthMethod.setSelectedItem("WEP");
        });
        DeviceFixture.click(w.jButtonSubmitWless);
        assertEquals("Wireless Configuration set succesfully", BelveVia_MainFrame.StatusText);
        // The refresh reads back from the device, so the checks below show the submit reached it
        // rather than the form keeping its own text.
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("edited-ssid", w.jTextFieldSSID.getText());
        assertEquals("802.11 B-G", w.jComboBoxPhysical.getSelectedItem());
        assertEquals("2462", w.jComboBoxChannel.getSelectedItem());
        assertEquals("24", w.jComboBoxTxRate.getSelectedItem());
        assertEquals("WEP", w.jComboBoxAuthMethod.getSelectedItem());
    }


    /** The device answers a new code with a question ending in '?': No keeps the code, Yes resends it confirmed;
     *  for US the frequency step (channel width) is asked first and carried into the confirmed code. */
    @Test
    public void setCountryCodeAndChannelWidth() throws Exception
    {
        // GR is first refused: answering No to the device's question must leave the device on its
        // starting code US, as the refresh shows.
        SwingUtilities.invokeAndWait(() -> w.jComboBoxCountryCode.setSelectedItem("GR"));
        DeviceFixture.answer("No");
        DeviceFixture.click(w.jButtonSubmitCC);
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("US", w.jComboBoxCountryCode.getSelectedItem());
        SwingUtilities.invokeAndWait(() -> w.jComboBoxCountryCode.setSelectedItem("GR"));
        // The answer is queued before the click because the question comes up while the click is
        // handled; with Yes the program resends the code confirmed and the combo shows GR without
        // a refresh.
        DeviceFixture.answer("Yes");
        DeviceFixture.click(w.jButtonSubmitCC);
        assertEquals("GR", w.jComboBoxCountryCode.getSelectedItem());
        SwingUtilities.invokeAndWait(() -> w.jComboBoxCountryCode.setSelectedItem("US"));
        // For US two replies are queued, the step 10 and then Yes; CC_Step is a static of the tab
        // class and keeps the step that went out.
        DeviceFixture.input("10");
        DeviceFixture.answer("Yes");
        DeviceFixture.click(w.jButtonSubmitCC);
        assertEquals("US", w.jComboBoxCountryCode.getSelectedItem());
        assertEquals("10", WlessTabVap.CC_Step);
        DeviceFixture.input("20"); // the same code again: no question from the device
        DeviceFixture.click(w.jButtonSubmitCC);
        assertEquals("20", WlessTabVap.CC_Step);
    }

    @Test
    public void siteSurveyAlignAndConnect() throws Exception
    {
        opMode("Station");
        // open() clicks Site Survey and waits for the survey dialog; its two rows come from the
        // survey entries given in start(), in that order.
        open(() -> w.jButtonSiteSurvey1.doClick(0), w.SSD);
        assertEquals(2, w.SSD.SurveyTable.getRowCount());
        assertEquals("far-ap", w.SSD.SSM.getValueAt(0, 0));
        SwingUtilities.invokeAndWait(() -> w.SSD.SurveyTable.setRowSelectionInterval(1, 1));
        // With row 1 (near-ap) selected, Align opens the alignment dialog, and the next line waits
        // until its RSSI bar reads -70 dbm.
        open(() -> w.SSD.jButtonAlign.doClick(0), w.SSDAlign);
        DeviceFixture.waitFor(() -> "-70 dbm".equals(w.SSDAlign.jProgressBarRSSI.getString()));
        SwingUtilities.invokeAndWait(() -> w.SSDAlign.jButtonQuit.doClick(0));
        // After Quit the test waits for the program to go idle, then checks that the dialog is
        // hidden and its PEND_EXIT flag cleared, so no exit is left pending.
        DeviceFixture.idle();
        assertFalse(w.SSDAlign.isShowing());
        assertFalse(w.SSDAlign.PEND_EXIT);
        DeviceFixture.click(w.SSD.jButtonRefresh);
        SwingUtilities.invokeAndWait(() -> w.SSD.SurveyTable.setRowSelectionInterval(0, 0));
        // Connect on row 0 (far-ap) closes the survey, copies its SSID into the preferred SSID
        // field and submits the wireless configuration, as the status shows.
        DeviceFixture.click(w.SSD.jButtonConnect);
        assertFalse(w.SSD.isShowing());
        assertEquals("far-ap", w.jTextFieldPrefSSIDAdp.getText());
        assertEquals("Wireless Configuration set succesfully", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(w.jButtonSubmitRefresh);
        // The refresh shows far-ap reached the device's ESSID, not just the form.
        assertEquals("far-ap", wlan0().WlessAdv.AP_OpMode.ESSID);
        // the preferred BSSID is taken over only when VENDOR is not 7 (the default vendor)
        assertEquals("00:00:00:00:00:00", wlan0().WlessAdv.AP_OpMode.PreferredBSSID);
    }

    @Test
    public void associationListAndCommands() throws Exception
    {
        opMode("Access Point");
        // The association dialog lists both stations from start(); column 1 holds the MAC.
        open(() -> w.jButtonAssocListAP.doClick(0), w.ASD);
        assertEquals(2, w.ASD.AssocListTable.getRowCount());
        assertEquals("02:00:00:00:00:31", w.ASD.SSM.getValueAt(0, 1));
        // Column 9 holds a command per row: row 1 is marked Remove, and row 0 gets the alias
        // printer in column 0 and Set Alias. One Set Alias click carries out both, and the table
        // already shows one row named printer without a Refresh.
        SwingUtilities.invokeAndWait(() -> {
            w.ASD.SSM.setValueAt("Remove", 1, 9);
            w.ASD.SSM.setValueAt("printer", 0, 0);
            w.ASD.SSM.setValueAt("Set Alias", 0, 9);
        });
        DeviceFixture.click(w.ASD.jButtonSetAlias);
        assertEquals(1, w.ASD.AssocListTable.getRowCount());
        assertEquals("printer", w.ASD.SSM.getValueAt(0, 0));
        // The dialog is disposed so it does not stay open into later tests.
        SwingUtilities.invokeAndWait(() -> w.ASD.dispose());
    }

    /** Add, extract to a *.ACLF file, remove, append from the file, then Submit carries the list to the device. */
    @Test
    public void aclFileRoundTripAndSubmit() throws Exception
    {
        File dir = Files.createTempDirectory("acl").toFile();
        for (final String mac : new String[] {"02:00:00:00:00:41", "02:00:00:00:00:42"})
        {
            // Each MAC is typed and added in its own event-thread step, giving the list in the
            // order 41, 42.
            SwingUtilities.invokeAndWait(() -> w.jTextFieldACLMAC1.setText(mac));
            SwingUtilities.invokeAndWait(() -> w.jButtonAddACL.doClick(0));
        }
        // Extract opens a modal file chooser inside doClick, so it is posted with invokeLater;
        // invokeAndWait would block the test thread until the chooser closed, and chooseAndWait
        // could never pick the file.
        SwingUtilities.invokeLater(() -> w.jButtonExtractACL.doClick(0));
        chooseAndWait(new File(dir, "macs"));
        // Given the name macs, the program writes macs.ACLF: one line with the MACs joined by '#'.
        File file = new File(dir, "macs.ACLF");
        assertEquals(Arrays.asList("02:00:00:00:00:41#02:00:00:00:00:42"), Files.readAllLines(file.toPath()));
        SwingUtilities.invokeAndWait(() -> w.jListACL.setSelectedIndex(0));
        SwingUtilities.invokeAndWait(() -> w.jButtonRemoveACL.doClick(0));
        // Removing list index 0 also removes 02:00:00:00:00:41 from the interface model's
        // MAC_String.
        assertEquals(Arrays.asList("02:00:00:00:00:42"), wlan0().WlessAdv.AP_OpMode.ACL_AP.MAC_String);
        // The model list is cleared so that whatever Append produces can come only from the file.
        SwingUtilities.invokeAndWait(() -> wlan0().WlessAdv.AP_OpMode.ACL_AP.ResetACL());
        SwingUtilities.invokeLater(() -> w.jButtonAppendACL.doClick(0));
        chooseAndWait(file);
        assertEquals(Arrays.asList("02:00:00:00:00:41", "02:00:00:00:00:42"), wlan0().WlessAdv.AP_OpMode.ACL_AP.MAC_String);
        // Submit, clear the local list, refresh: both MACs coming back shows the list went to the
        // device and returned.
        DeviceFixture.click(w.jButtonSubmitWless);
        SwingUtilities.invokeAndWait(() -> wlan0().WlessAdv.AP_OpMode.ACL_AP.ResetACL());
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals(Arrays.asList("02:00:00:00:00:41", "02:00:00:00:00:42"), wlan0().WlessAdv.AP_OpMode.ACL_AP.MAC_String);
        file.delete();
        dir.delete();
    }

    @Test
    public void wmmDialogValuesAreSubmitted() throws Exception
    {
        open(() -> w.jButtonWMMAdv.doClick(0), w.WMM);
        SwingUtilities.invokeAndWait(() -> { w.WMM.jTextFieldBEAifs.setText("7"); w.WMM.jComboBoxBEcwMax.setSelectedItem("63"); });
        // Submit sends the WMM values and closes the dialog.
        DeviceFixture.click(w.WMM.jButtonSubmit);
        assertFalse(w.WMM.isShowing());
        // Blanking AIFs in the model means only the refresh can bring 7 back, from the device.
        wlan0().WlessAdv.AP_radio.BE.AIFs = "";
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("7", wlan0().WlessAdv.AP_radio.BE.AIFs);
        assertEquals("63", wlan0().WlessAdv.AP_radio.BE.cwMax);
    }

    @Test
    public void certificateUploadShowsProgress() throws Exception
    {
        File cert = File.createTempFile("client", ".pem");
        // The file holds 45000 zero bytes; only the transfer and its reporting are checked, not
        // the contents.
        Files.write(cert.toPath(), new byte[45000]);
        // Posted with invokeLater for the same reason as the ACL file chooser: the chooser is
        // modal.
        SwingUtilities.invokeLater(() -> w.jButtonUploadClientCert.doClick(0));
        chooseAndWait(cert);
        // The progress window appears once the upload starts; after idle its title and the status
        // bar both report completion, and Cancel then closes it.
        DeviceFixture.waitFor(() -> w.FWProg.isShowing());
        DeviceFixture.idle();
        assertEquals("Certificate transfer completed succesfully", w.FWProg.getTitle());
        assertEquals("Certificate transfer completed", BelveVia_MainFrame.StatusText);
        SwingUtilities.invokeAndWait(() -> w.FWProg.jButtonCancel.doClick(0));
        cert.delete();
    }

    /** A virtual AP of the interface: enable it and name it, submit, refresh, and it is shown again. */
    @Test
    public void virtualApsAddEditSubmitRefresh() throws Exception
    {
        // VAP 2 is edited through the same SSID field and enable box as the main interface, with
        // Access Point mode selected.
        SwingUtilities.invokeAndWait(() -> { w.jComboBoxOpMode.setSelectedItem("Access Point"); w.jComboBoxVAP.setSelectedItem("VAP 2"); });
        SwingUtilities.invokeAndWait(() -> { w.jCheckBoxVAPEnable.setSelected(true); w.jTextFieldSSID.setText("guest-net"); });
        DeviceFixture.click(w.jButtonSubmitWless);
        assertEquals("Wireless Configuration set succesfully", BelveVia_MainFrame.StatusText);
        // Index 0 is selected before Refresh, and VAP 2's model is then read at VAPIfaces index 1.
        SwingUtilities.invokeAndWait(() -> w.jComboBoxVAP.setSelectedIndex(0));
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("guest-net", ((NetIface) wlan0().VAPIfaces.get(1)).WlessAdv.AP_OpMode.ESSID);
        // Switching the combo reloads the form from the models without another refresh: VAP 2
        // shows what was submitted, untouched VAP 1 shows an empty SSID and is disabled, and index
        // 0 shows the main interface's SSID.
        SwingUtilities.invokeAndWait(() -> w.jComboBoxVAP.setSelectedItem("VAP 2"));
        assertEquals("guest-net", w.jTextFieldSSID.getText());
        assertTrue(w.jCheckBoxVAPEnable.isSelected());
        SwingUtilities.invokeAndWait(() -> w.jComboBoxVAP.setSelectedItem("VAP 1"));
        assertEquals("", w.jTextFieldSSID.getText());
        assertFalse(w.jCheckBoxVAPEnable.isSelected());
        SwingUtilities.invokeAndWait(() -> w.jComboBoxVAP.setSelectedIndex(0));
        assertNotEquals("guest-net", w.jTextFieldSSID.getText());
    }

    /** The poll's link state and RSSI fill the client panel of the selected interface. */
    @Test
    public void liveRssiFromThePoll() throws Exception
    {
        // In AP Client mode the poll fills the client state field; the test waits for Associated,
        // then expects RSSI text such as -70dbm, with no space, unlike the align dialog's -70 dbm.
        opMode("AP Client");
        DeviceFixture.waitFor(() -> "Associated".equals(w.jTextFieldClState.getText()));
        assertTrue(w.jProgressBarRSSI.getString(), w.jProgressBarRSSI.getString().matches("-\\d+dbm"));
    }

    /** A survey reply listing 128 or more sites: every site reaches the survey table. */
    @Test
    public void surveyOfManySitesFillsTheTable() throws Exception
    {
        // 130 sites pass 127, the largest value a signed byte holds: the count byte written below
        // is 0x82, which read as signed would be -126, so a table of 130 rows shows the count is
        // read unsigned.
        final int sites = 130;
        // WRAP_120 applied to the local device's firmware version picks which channel encoding the
        // parser expects, and the reply is built to match.
        boolean wrap = ParseUtil.WRAP_120(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID).netSettings.FW_Version);
        final java.io.ByteArrayOutputStream r = new java.io.ByteArrayOutputStream();
        // Reply layout: a 10-byte header, the interface name padded with zeros to 16 bytes, one
        // count byte, then per site a 6-byte MAC, the channel, an encryption byte, the SSID padded
        // to 33 bytes and five more bytes.
        r.write(new byte[10], 0, 10); // reply header
        r.write(Arrays.copyOf("wlan0".getBytes(), 16), 0, 16);
        r.write(sites);
        for (int i = 0; i < sites; i++)
        {
            // The last MAC byte is the site index, so all 130 MACs differ.
            r.write(new byte[] {2, 0, 0, 0, 1, (byte) i}, 0, 6); // MAC
            // With WRAP_120 the channel goes as the number 6; otherwise as a frequency, low byte
            // first: 0x09 * 256 + 0x6C = 2412.
            if (wrap) r.write(6);
            else { r.write(0x6C); r.write(0x09); } // 2412 MHz
            r.write(0); // no encryption
            r.write(Arrays.copyOf(("site" + i).getBytes(), 33), 0, 33);
            r.write(0); r.write(40); r.write(0); r.write(216); r.write(161);
        }
        // The program is left to go idle before its shared receive buffer is overwritten with this
        // reply.
        DeviceFixture.idle();
        SwingUtilities.invokeAndWait(() -> {
            byte[] b = r.toByteArray();
            // The bytes and their count go into ICP's receive buffer, the model list and the table
            // are emptied, and ParseSurveyList runs on the event thread; its checked ICP_Exception
            // is rewrapped because the Runnable cannot throw it.
            System.arraycopy(b, 0, ICP.RxBuffer, 0, b.length);
            ICP.BytesRec = b.length;
            wlan0().WlessAdv.AP_OpMode.SurveyList.clear();
            w.SSD.ClearTable();
            try { w.ParseSurveyList(); } catch (ICP_Exception ex) { throw new RuntimeException(ex); }
        });
        assertEquals(sites, w.SSD.SurveyTable.getRowCount());
    }
}
