package belvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Firewall and NAT tabs on a node of the device stand-in (vendor 0, firmware 2.4.1). */
public class FirewallNatTest
{
    static BelveVia_MainFrame f;
    static AP_TabbedPane ap;
    static NetSettings ns;

    @BeforeClass
    public static void start() throws Exception
    {
        DeviceFixture.startDevice("device.properties");
        f = DeviceFixture.startProgram();
        int idx = DeviceFixture.addNode(f, "fw", "admin");
        ap = DeviceFixture.openDevice(f, idx);
        ns = BelveVia_MainFrame.DevVector.get(idx).netSettings;
    }

    @AfterClass
    public static void stop()
    {
        OptionDialog.show = false;
        DeviceFixture.stopDevice();
    }

    /** Clicks a button that opens a modal dialog and waits until the dialog shows. */
    static void open(final AbstractButton b, final Dialog d) throws Exception
    {
        SwingUtilities.invokeLater(() -> b.doClick(0));
        DeviceFixture.waitFor(() -> d.isShowing());
    }

    static void edt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    @Test
    public void firewallRules() throws Exception
    {
        final FireWallPanel fw = ap.FWPnl;
        final FireWallRuleDlg d = fw.FWRuleDlg;
        DeviceFixture.click(fw.jButtonUpdate);
        System.out.println("rows " + fw.FWModel.getRowCount() + " " + fw.FTModel.getRowCount() + " pol " + ns.InputPolicy);
        // a flow mark
        open(fw.jButtonAddFWRule, d);
        edt(() -> {
            d.jComboBoxFWAction.setSelectedItem("MARK");
            d.jTextFieldNewFlowmark.setText("video");
            d.jTextFieldStationIP1.setText("10");
            d.jTextFieldStationSub.setText("8");
            d.jComboProtocol.setSelectedItem("UDP");
            d.jTextFieldSrcPort.setText("5004");
            d.jButtonSubmitNewRule.doClick(0);
        });
        DeviceFixture.idle();
        System.out.println("flow rows " + fw.FTModel.getRowCount() + " showing " + d.isShowing());
        // an input rule
        open(fw.jButtonAddFWRule, d);
        edt(() -> {
            d.jComboBoxFWAction.setSelectedItem("DROP");
            d.jTextFieldSecIP1.setText("192");
            d.jTextFieldSecIP2.setText("168");
            d.jTextFieldSecIP3.setText("1");
            d.jTextFieldSecIP4.setText("0");
            d.jTextFieldSecSub.setText("24");
            d.jComboProtocol.setSelectedItem("TCP");
            d.jTextFieldSecPort.setText("80");
            d.jCheckBoxStateNew.setSelected(true);
            d.jTextFieldLimitRate.setText("100");
            d.jTextFieldLimitBurst.setText("5");
            d.jTextFieldMAC1.setText("2");
            d.jTextFieldMAC6.setText("a");
            d.jComboExistedFlowmark.setSelectedItem("video");
            d.jTextFieldComment.setText("web");
            d.jButtonSubmitNewRule.doClick(0);
        });
        DeviceFixture.idle();
        System.out.println("rule rows " + fw.FWModel.getRowCount() + " showing " + d.isShowing());
        for (int c = 0; c < fw.FWModel.getColumnCount(); c++) System.out.print(fw.FWModel.getValueAt(fw.FWModel.getRowCount()-1, c) + " | ");
        System.out.println();
        edt(() -> fw.jComboPolicy.setSelectedItem("DROP"));
        DeviceFixture.click(fw.jButtonSubmitFWRules);
        DeviceFixture.click(fw.jButtonUpdate);
        System.out.println("after refresh rows " + fw.FWModel.getRowCount() + " " + fw.FTModel.getRowCount() + " pol " + ns.InputPolicy);
        for (int c = 0; c < fw.FWModel.getColumnCount(); c++) System.out.print(fw.FWModel.getValueAt(fw.FWModel.getRowCount()-1, c) + " | ");
        System.out.println();
        for (int c = 0; c < fw.FTModel.getColumnCount(); c++) System.out.print(fw.FTModel.getValueAt(fw.FTModel.getRowCount()-1, c) + " | ");
        System.out.println();
        FireWallRule r = (FireWallRule) ns.InputChain.get(ns.InputChain.size()-1);
        System.out.println("lim " + r.LimitRate + " " + r.LimitBurst + " state " + r.TCP_State + " mac " + r.SrcMac + " fm " + r.FlowMark);
        // edit the flow mark via popup
        edt(() -> fw.jTable2.setRowSelectionInterval(0, 0));
        fw.SelectedTable = 2;
        open(fw.jButtonEditFWRule, d);
        System.out.println("edit flow: name '" + d.jTextFieldNewFlowmark.getText() + "' sport " + d.jTextFieldSrcPort.getText());
        edt(() -> d.jButtonCancelNewRule.doClick(0));
    }

    @Test
    public void natRules() throws Exception
    {
        final NAT_Tab nat = ap.NATTab;
        final NATRuleDlg d = nat.NATDlg;
        DeviceFixture.click(nat.jButtonUpdate);
        System.out.println("nat rows " + nat.NATModel.getRowCount());
        open(nat.jButtonAddNATRule, d);
        edt(() -> {
            d.jTextFieldStationIP1.setText("10");
            d.jTextFieldStationSub.setText("8");
            d.jTextFieldStationIP5.setText("127");
            d.jTextFieldStationIP6.setText("0");
            d.jTextFieldStationIP7.setText("0");
            d.jTextFieldStationIP8.setText("1");
            d.jTextFieldStationIP9.setText("5");
            d.jButtonSubmitNewRule.doClick(0);
        });
        DeviceFixture.idle();
        System.out.println("nat rows " + nat.NATModel.getRowCount() + " showing " + d.isShowing());
        edt(() -> nat.jComboBoxNATKind.setSelectedIndex(1));
        open(nat.jButtonAddNATRule, d);
        edt(() -> {
            d.jComboProtocol.setSelectedItem("TCP");
            d.jTextFieldSecPort.setText("8080");
            d.jCheckBoxMasquarade.setSelected(true);
            d.jTextFieldTargetPort.setText("80");
            d.jTextFieldTargetPort1.setText("80");
            d.jButtonSubmitNewRule.doClick(0);
        });
        DeviceFixture.idle();
        DeviceFixture.click(nat.jButtonSubmitNATRules);
        DeviceFixture.click(nat.jButtonUpdate);
        System.out.println("snat " + ns.SnatChain.size() + " dnat " + ns.DnatChain.size() + " rows " + nat.NATModel.getRowCount());
        for (int c = 0; c < nat.NATModel.getColumnCount(); c++) System.out.print(nat.NATModel.getValueAt(nat.NATModel.getRowCount()-1, c) + " | ");
        System.out.println();
    }
}
