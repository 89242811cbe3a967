/*
 * Drives the WlessTab Wireless tab of a device window through its Swing controls and checks the
 * widgets, the status text and the wireless model from DeviceFixture.wlan0(). Every test shares
 * one device, frame and tab. start configures the device with survey, association and
 * country-code-question overrides, waits for a poll, opens the window and loads the form. Each
 * test edits widgets on the event thread, acts through DeviceFixture.click or open, then reads
 * back. Beyond the form round trips, it checks how transmit rates are stored and parses raw
 * country-code bytes straight from the receive buffer.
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

/** The Wireless tab of firmware up to 2.1.2 (WlessTab) on its device window, against the stand-in. */
public class WlessTabTest
{
    /**
     * Shared by every test and never reassigned; values submitted by one test remain on the device
     * for the rest.
     */
    static BelveVia_MainFrame f;
    static AP_TabbedPane ap;
    static WlessTab w;

    @BeforeClass
    public static void start() throws Exception
    {
        // The overrides give a country-code question ending in '?', two survey entries and two
        // associated stations, counted by the survey and association tests.
        DeviceFixture.startDevice("vendor9-fw212.properties", "countryCodeQuestion=Changing the country code resets the radio. Continue?",
            "wlan0.survey=far-ap/02:00:00:00:00:77/2/40;near-ap/02:00:00:00:00:88/0/70",
            "wlan0.assoc=02:00:00:00:00:31/laptop;02:00:00:00:00:32/phone");
        f = DeviceFixture.startProgram();
        int idx = DeviceFixture.addNode(f, "standin", "admin");
        final NetDevice nd = BelveVia_MainFrame.DevVector.get(idx);
        // Blocks until the device has answered at least one poll; the window is opened only after
        // that.
        DeviceFixture.waitFor(() -> nd.RxPolls > 0);
        ap = DeviceFixture.openDevice(f, idx);
        w = ap.WlTab;
        // Loads the form once so each test starts with widgets filled from the device.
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
        // The selection must finish on the event thread before the submit click reads it.
        SwingUtilities.invokeAndWait(() -> w.jComboBoxOpMode.setSelectedItem(mode));
        DeviceFixture.click(w.jButtonSubmitWless);
    }

    /**
     * Expects the device's starting values; submitThenRefreshShowsTheEditedValues and other tests
     * overwrite several of them on the shared device.
     */
    @Test
    public void refreshFillsTheFormForTheInterface() throws Exception
    {
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("Wireless configuration retrieved succesfully", BelveVia_MainFrame.StatusText);
        assertEquals("wlan0", w.jComboBoxSelIface.getSelectedItem());
        assertEquals("standin-v9-212", w.jTextFieldSSID.getText());
        assertEquals("802.11 B", w.jComboBoxPhysical.getSelectedItem());
        assertEquals("6", w.jComboBoxChannel.getSelectedItem());
        assertEquals("Auto", w.jComboBoxTxRate.getSelectedItem());
        assertEquals("NONE", w.jComboBoxAuthMethod.getSelectedItem());
    }

    @Test
    public void submitThenRefreshShowsTheEditedValues() throws Exception
    {
        // One event-thread call sets the whole form before the submit. The following refresh shows
        // the values were stored on the device, not just kept in the widgets.
        SwingUtilities.invokeAndWait(() -> {
            w.jComboBoxOpMode.setSelectedItem("Access Point");
            w.jTextFieldSSID.setText("edited-ssid");
            w.jComboBoxPhysical.setSelectedItem("802.11 B-G");
            w.jComboBoxChannel.setSelectedItem("11");
            w.jComboBoxTxRate.setSelectedItem("24");
            w.jComboBoxAuthMethod.setSelectedItem("WEP");
        });
        DeviceFixture.click(w.jButtonSubmitWless);
        assertEquals("Wireless Configuration set succesfully", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("edited-ssid", w.jTextFieldSSID.getText());
        assertEquals("802.11 B-G", w.jComboBoxPhysical.getSelectedItem());
        assertEquals("11", w.jComboBoxChannel.getSelectedItem());
        assertEquals("24", w.jComboBoxTxRate.getSelectedItem());
        assertEquals("WEP", w.jComboBoxAuthMethod.getSelectedItem());
    }

    /** Station (item 2) and Repeater (item 3) show the interface's ESSID in their own tab's field, the one the save reads. */
    @Test
    public void stationAndRepeaterShowTheEssidInTheirOwnField() throws Exception
    {
        // Refreshing first aligns the model's ESSID with the device before it serves as the
        // expected value.
        DeviceFixture.click(w.jButtonSubmitRefresh);
        final String essid = wlan0().WlessAdv.AP_OpMode.ESSID;
        // The field is cleared before switching, so only the mode switch can refill it.
        SwingUtilities.invokeAndWait(() -> { w.jTextFieldPrefSSIDAdp.setText(""); w.jComboBoxOpMode.setSelectedItem("Station"); });
        assertEquals(essid, w.jTextFieldPrefSSIDAdp.getText());
        SwingUtilities.invokeAndWait(() -> { w.jTextFieldPrefSSIDRep.setText(""); w.jComboBoxOpMode.setSelectedItem("Repeater"); });
        assertEquals(essid, w.jTextFieldPrefSSIDRep.getText());
        // Reloads the form, dropping the mode chosen here, which was never submitted.
        DeviceFixture.click(w.jButtonSubmitRefresh);
    }

    /** Rates go out in bit/s and come back as the combo's Mb/s text; Auto is an unfixed rate. */
    @Test
    public void rateEncodingRoundTrips() throws Exception
    {
        // B-G is selected first; each rate is then submitted and read back into the combo.
        SwingUtilities.invokeAndWait(() -> w.jComboBoxPhysical.setSelectedItem("802.11 B-G"));
        // Auto comes last, so the model checks after the loop see the Auto setting: a zero bit
        // rate that is not fixed.
        for (final String rate : new String[] {"5.5", "Auto"})
        {
            SwingUtilities.invokeAndWait(() -> w.jComboBoxTxRate.setSelectedItem(rate));
            DeviceFixture.click(w.jButtonSubmitWless);
            DeviceFixture.click(w.jButtonSubmitRefresh);
            assertEquals(rate, w.jComboBoxTxRate.getSelectedItem());
        }
        assertEquals(0, wlan0().WlessAdv.AP_radio.Bitrate_Value_int);
        assertFalse(wlan0().WlessAdv.AP_radio.Bitrate_Fixed);
    }

    /** The device answers a new code with a question ending in '?': No keeps the code, Yes resends it confirmed. */
    @Test
    public void setCountryCodeAsksTheDevicesQuestion() throws Exception
    {
        // The No answer leaves US on refresh, so US is the device's code before the change.
        SwingUtilities.invokeAndWait(() -> w.jComboBoxCountryCode.setSelectedItem("GR"));
        DeviceFixture.answer("No");
        DeviceFixture.click(w.jButtonSubmitCC);
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("US", w.jComboBoxCountryCode.getSelectedItem());
        SwingUtilities.invokeAndWait(() -> w.jComboBoxCountryCode.setSelectedItem("GR"));
        DeviceFixture.answer("Yes");
        // After Yes, the status is the retrieve message, so the confirmed change ends with the
        // configuration read back from the device.
        DeviceFixture.click(w.jButtonSubmitCC);
        assertEquals("Wireless configuration retrieved succesfully", BelveVia_MainFrame.StatusText);
        assertEquals("GR", w.jComboBoxCountryCode.getSelectedItem());
    }

    /** Channel and frequency lists of each GetCountryCode layout: the device's (up to 2.2.0) and the oldest one. */
    @Test
    public void countryCodeChannelAndFrequencyLists() throws Exception
    {
        // Refreshing first fills the country-code lists from the device.
        DeviceFixture.click(w.jButtonSubmitRefresh);
        WlessCountryCode cc = BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID).WlessCC;
        // Eleven B/G channels: channel 1 pairs with 2412, and A entry 7 is channel 64 at 5320.
        // Channel and frequency lists stay index-aligned.
        assertEquals(11, cc.BG_Channel.size());
        assertEquals(Arrays.asList("1", "2412"), Arrays.asList(cc.BG_Channel.get(0), cc.BG_Freq.get(0)));
        assertEquals(Arrays.asList("64", "5320"), Arrays.asList(cc.A_Channel.get(7), cc.A_Freq.get(7)));
        // CC_Step is a static field of WlessTabNew, and reading this device's country code is
        // expected to leave it at 20.
        assertEquals("20", WlessTabNew.CC_Step);
        // firmware up to 1.2.0: [CC][0xDC|0xD2 band marker][channel][freq LE16]...
        final NetSettings ns = BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID).netSettings;
        // The firmware is set to 1.1.2 only for this parse, so ParseGetCC takes the oldest layout.
        // It is restored in the same event-thread call.
        SwingUtilities.invokeAndWait(() -> {
            String fw = ns.FW_Version;
            ns.FW_Version = "1.1.2";
            byte[] old = {3, 0x48, (byte) 0xDC, 1, 0x6C, 9, 2, 0x71, 9, (byte) 0xD2, 36, 0x14, 0x14};
            // The bytes go in from offset 10 of the shared receive buffer, and BytesRec is set to
            // 10 plus their count (23), so ParseGetCC reads them as a received reply.
            System.arraycopy(old, 0, ICP.RxBuffer, 10, old.length);
            ICP.BytesRec = 10 + old.length;
            new WlessFuncs().ParseGetCC(w.jComboBoxCountryCode);
            ns.FW_Version = fw;
        });
        // The old layout yields two B/G channels and one A channel, each frequency at the same
        // index as its channel.
        assertEquals(Arrays.asList("1", "2"), cc.BG_Channel);
        assertEquals(Arrays.asList("2412", "2417"), cc.BG_Freq);
        assertEquals(Arrays.asList("36"), cc.A_Channel);
        assertEquals(Arrays.asList("5140"), cc.A_Freq);
        // ResetLists is expected to empty all four lists.
        cc.ResetLists();
        assertTrue(cc.BG_Channel.isEmpty() && cc.BG_Freq.isEmpty() && cc.A_Channel.isEmpty() && cc.A_Freq.isEmpty());
    }

    @Test
    public void siteSurveyAlignAndConnect() throws Exception
    {
        // Station mode is submitted so that its survey button is used from a submitted mode.
        opMode("Station");
        open(() -> w.jButtonSiteSurvey1.doClick(0), w.SSD);
        assertEquals(2, w.SSD.SurveyTable.getRowCount());
        assertEquals("far-ap", w.SSD.SSM.getValueAt(0, 0));
        // Row 1 is near-ap, whose survey entry ends in 70, and the align dialog is expected to
        // read -70 dbm.
        SwingUtilities.invokeAndWait(() -> w.SSD.SurveyTable.setRowSelectionInterval(1, 1));
        open(() -> w.SSD.jButtonAlign.doClick(0), w.SSDAlign);
        DeviceFixture.waitFor(() -> "-70 dbm".equals(w.SSDAlign.jProgressBarRSSI.getString()));
        SwingUtilities.invokeAndWait(() -> w.SSDAlign.jButtonQuit.doClick(0));
        // Lets the quit finish before checking that the dialog is hidden and has no exit pending.
        DeviceFixture.idle();
        assertFalse(w.SSDAlign.isShowing());
        assertFalse(w.SSDAlign.PEND_EXIT);
        DeviceFixture.click(w.SSD.jButtonRefresh);
        SwingUtilities.invokeAndWait(() -> w.SSD.SurveyTable.setRowSelectionInterval(0, 0));
        // Connecting to row 0 (far-ap) closes the survey, fills the Station SSID field and submits
        // the configuration.
        DeviceFixture.click(w.SSD.jButtonConnect);
        assertFalse(w.SSD.isShowing());
        assertEquals("far-ap", w.jTextFieldPrefSSIDAdp.getText());
        assertEquals("Wireless Configuration set succesfully", BelveVia_MainFrame.StatusText);
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("far-ap", wlan0().WlessAdv.AP_OpMode.ESSID);
        // Unlike in WlessTabNewTest, the connect also stores the chosen row's BSSID, far-ap's from
        // the survey property.
        assertEquals("02:00:00:00:00:77", wlan0().WlessAdv.AP_OpMode.PreferredBSSID);
    }

    @Test
    public void associationListAndCommands() throws Exception
    {
        // Access Point mode is submitted before its association list is opened.
        opMode("Access Point");
        open(() -> w.jButtonAssocListAP.doClick(0), w.ASD);
        assertEquals(2, w.ASD.AssocListTable.getRowCount());
        assertEquals("02:00:00:00:00:31", w.ASD.SSM.getValueAt(0, 1));
        // Column 1 is the station MAC, column 0 the alias, column 9 the row command: row 1 gets
        // Remove, and row 0 gets alias printer with Set Alias.
        SwingUtilities.invokeAndWait(() -> {
            w.ASD.SSM.setValueAt("Remove", 1, 9);
            w.ASD.SSM.setValueAt("printer", 0, 0);
            w.ASD.SSM.setValueAt("Set Alias", 0, 9);
        });
        // A single click is expected to run both row commands, leaving one row with the new alias.
        DeviceFixture.click(w.ASD.jButtonSetAlias);
        assertEquals(1, w.ASD.AssocListTable.getRowCount());
        assertEquals("printer", w.ASD.SSM.getValueAt(0, 0));
        // Expanded, a station's row is tall enough for all of its addresses
        final AssocEntry e = new AssocEntry();
        e.IPs.add("10.0.0.5");
        e.IPs.add("10.0.0.6");
        SwingUtilities.invokeAndWait(() -> {
            w.ASD.jToggleButtonExpand.setSelected(true);
            w.ASD.UpdateAssocListTable(new java.util.ArrayList<AssocEntry>(java.util.Arrays.asList(e)));
            // The renderer prepared for column 2 supplies the font. The row must fit at least two
            // of its text lines, one per address.
            java.awt.Component c = w.ASD.AssocListTable.prepareRenderer(w.ASD.AssocListTable.getCellRenderer(0, 2), 0, 2);
            assertTrue(w.ASD.AssocListTable.getRowHeight(0) >= 2 * c.getFontMetrics(c.getFont()).getHeight());
            // Disposed inside the same event-thread call after the check.
            w.ASD.dispose();
        });
    }

    /** Add, extract to a *.ACLF file, remove, append from the file, then Submit carries the list to the device. */
    @Test
    public void aclFileRoundTripAndSubmit() throws Exception
    {
        File dir = Files.createTempDirectory("acl").toFile();
        // Each MAC is typed and added in separate event-thread calls, so the add reads the text
        // just set.
        for (final String mac : new String[] {"02:00:00:00:00:41", "02:00:00:00:00:42"})
        {
            SwingUtilities.invokeAndWait(() -> w.jTextFieldACLMAC1.setText(mac));
            SwingUtilities.invokeAndWait(() -> w.jButtonAddACL.doClick(0));
        }
        // invokeLater keeps the test thread free while the click's file chooser is open;
        // chooseAndWait picks macs, and the file is written as macs.ACLF with both MACs joined by
        // '#'.
        SwingUtilities.invokeLater(() -> w.jButtonExtractACL.doClick(0));
        chooseAndWait(new File(dir, "macs"));
        File file = new File(dir, "macs.ACLF");
        assertEquals(Arrays.asList("02:00:00:00:00:41#02:00:00:00:00:42"), Files.readAllLines(file.toPath()));
        SwingUtilities.invokeAndWait(() -> w.jListACL.setSelectedIndex(0));
        // Removing entry 0 leaves only the second MAC in the model list.
        SwingUtilities.invokeAndWait(() -> w.jButtonRemoveACL.doClick(0));
        assertEquals(Arrays.asList("02:00:00:00:00:42"), wlan0().WlessAdv.AP_OpMode.ACL_AP.MAC_String);
        // The list is emptied so the append alone must bring back both MACs in file order.
        SwingUtilities.invokeAndWait(() -> wlan0().WlessAdv.AP_OpMode.ACL_AP.ResetACL());
        SwingUtilities.invokeLater(() -> w.jButtonAppendACL.doClick(0));
        chooseAndWait(file);
        assertEquals(Arrays.asList("02:00:00:00:00:41", "02:00:00:00:00:42"), wlan0().WlessAdv.AP_OpMode.ACL_AP.MAC_String);
        DeviceFixture.click(w.jButtonSubmitWless);
        // Emptying the model after the submit means the refresh can only refill it from the
        // device.
        SwingUtilities.invokeAndWait(() -> wlan0().WlessAdv.AP_OpMode.ACL_AP.ResetACL());
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals(Arrays.asList("02:00:00:00:00:41", "02:00:00:00:00:42"), wlan0().WlessAdv.AP_OpMode.ACL_AP.MAC_String);
        file.delete();
        dir.delete();
    }

    @Test
    public void wmmDialogValuesAreSubmitted() throws Exception
    {
        // open clicks the button and waits for the WMM dialog to appear.
        open(() -> w.jButtonWMMAdv.doClick(0), w.WMM);
        SwingUtilities.invokeAndWait(() -> { w.WMM.jTextFieldBEAifs.setText("7"); w.WMM.jComboBoxBEcwMax.setSelectedItem("63"); });
        DeviceFixture.click(w.WMM.jButtonSubmit);
        assertFalse(w.WMM.isShowing());
        // Blanking the model value makes the refreshed 7 proof that the device stored it.
        wlan0().WlessAdv.AP_radio.BE.AIFs = "";
        DeviceFixture.click(w.jButtonSubmitRefresh);
        assertEquals("7", wlan0().WlessAdv.AP_radio.BE.AIFs);
        assertEquals("63", wlan0().WlessAdv.AP_radio.BE.cwMax);
    }

    @Test
    public void certificateUploadShowsProgress() throws Exception
    {
        // The certificate is 45000 zero bytes; only the transfer's progress and outcome are
        // checked.
        File cert = File.createTempFile("client", ".pem");
        Files.write(cert.toPath(), new byte[45000]);
        // Queued rather than awaited because the button opens a file chooser that chooseAndWait
        // answers.
        SwingUtilities.invokeLater(() -> w.jButtonUploadClientCert.doClick(0));
        chooseAndWait(cert);
        DeviceFixture.waitFor(() -> w.FWProg.isShowing());
        // idle waits for the transfer to finish before the dialog title and status are read.
        DeviceFixture.idle();
        assertEquals("Certificate transfer completed succesfully", w.FWProg.getTitle());
        assertEquals("Certificate transfer completed", BelveVia_MainFrame.StatusText);
        SwingUtilities.invokeAndWait(() -> w.FWProg.jButtonCancel.doClick(0));
        cert.delete();
    }

    /** The poll's link state and RSSI fill the client panel of the selected interface. */
    @Test
    public void liveRssiFromThePoll() throws Exception
    {
        // AP Client mode is submitted so that the poll fills the client panel's state and RSSI.
        opMode("AP Client");
        DeviceFixture.waitFor(() -> "Associated".equals(w.jTextFieldClState.getText()));
        // The pattern has no space before dbm, unlike the align dialog. The actual text serves as
        // the failure message.
        assertTrue(w.jProgressBarRSSI.getString(), w.jProgressBarRSSI.getString().matches("-\\d+dbm"));
    }
}
