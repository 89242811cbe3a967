package belvevia;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * Basic implementation of a WlessTab pane for the Ikarus BelveVia software
 * for directly updating the wireless module specific attributes.
 */
public class WlessTabZinwell extends JPanel
{

    /**
     * This field is shared by every instance and indexes BelveVia_MainFrame.DevVector. It stays
     * -1 until assigned.
     */
    static int localdevID = -1;

    //Advanced Setting Pannel
    JComboBox jComboBoxSelIface = new JComboBox();
    JCheckBox jCheckBoxInactWDS = new JCheckBox();
    JCheckBox jCheckBoxInact = new JCheckBox();
    JFormattedTextField jTextFieldACLMAC1;
    JList jListACL = new JList();

    void jButtonTest2_actionPerformed(ActionEvent e)
    {
        ICP_Header emptyICP_Header;
        NetDevice SelectedDevice = BelveVia_MainFrame.DevVector.get(localdevID);
        NetSettings NetSets = SelectedDevice.netSettings;

        int CC = 2;
        // Country code payload, high byte first
        byte[] BufferSized =
        { (byte) (CC >>> 8 & 0xFF), (byte) (CC & 0xFF) };


        emptyICP_Header = new ICP_Header();
        emptyICP_Header.cmdID = ICP_IDs.SetCountryCode;
        // The size field is written low byte first, unlike the payload, which is high byte first.
        // For a length of 2 it becomes [0x02, 0x00].
        emptyICP_Header.sizeOfPayload[0] = (byte) (BufferSized.length & 0xFF);
        emptyICP_Header.sizeOfPayload[1] = (byte) (BufferSized.length >>> 8 & 0xFF);

        // The updater is attached to the device's CommProt before the command is committed below.
        // Its update() reads the result through ICP.CheckErrorStatus and, on success, refreshes
        // the country code display.
        NetSets.CommProt.updater = new SwingUpdater()
        {
            public void update()
            {
                try
                {
                    ICP.CheckErrorStatus();
                    AP_TabbedPane.UpdateStatusBar("Country Code set succesfully", false);
                    GetCountryCodeInfo();
                }

                catch (ICP_Exception ex)
                {
                    // An error text ending in "?" is handled as a question to the user. Any other
                    // error is reported as a failure.
                    if (ex.getError().endsWith("?"))
                    {
                        int result = OptionDialog.yesno(ex.getError());

                        // Only a result of 0 resends the command. Any other answer leaves the
                        // handler without further status.
                        if (result == 0)
                        {
                            // The device is looked up again from the static localdevID when the
                            // dialog is answered, so it uses that field's value at that time.
                            NetDevice SelectedDevice = BelveVia_MainFrame.DevVector.get(localdevID);
                            NetSettings NetSets = SelectedDevice.netSettings;
                            // Same country code followed by a confirmation byte
                            byte[] BufferSized =
                            { (byte) (CC >>> 8 & 0xFF), (byte) (CC & 0xFF), (byte) (0xff & 0xFF) };
                            ICP_Header emptyICP_Header = new ICP_Header();
                            emptyICP_Header.cmdID = ICP_IDs.SetCountryCode;
                            emptyICP_Header.sizeOfPayload[0] = (byte) (BufferSized.length & 0xFF);
                            emptyICP_Header.sizeOfPayload[1] = (byte) (BufferSized.length >>> 8 & 0xFF);

                            if (NetSets.CommProt.CommitCommand(BufferSized, emptyICP_Header) == null)
                            {
                                return;
                            }
                            else
                            {
                                return;
                            }

                        }
                        else
                        {
                            return;
                        }
                    }

                    else
                    {
                        AP_TabbedPane.UpdateStatusBar("Country Code set failed", false);
                        OptionDialog.ok(ex.getError());
                    }
                }

            }
        };

        // A null result means the command was not committed, so the "Setting" message is shown
        // only after a successful commit.
        if (NetSets.CommProt.CommitCommand(BufferSized, emptyICP_Header) == null)
        {
            return;
        }

        AP_TabbedPane.UpdateStatusBar("Setting Country Code", true);

    }

    void jButtonAddACL_actionPerformed(ActionEvent e)
    {

        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;

        //Get Interface for Selected Device using device id
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        String newACL = jTextFieldACLMAC1.getText();
        // The array holds one value for each of the six MAC octets.
        int[] newACL_int = new int[6];

        // Parse the MAC string into six hex octet values
        ParseUtil.FormHexToMatrInt(newACL, newACL_int, 6);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        // MAC_Int and MAC_String are kept in step, so entry i in each describes the same MAC.
        // Removing by list index depends on this.
        opModeSetts.ACL_AP.MAC_Int.add(newACL_int);
        opModeSetts.ACL_AP.MAC_String.add(newACL);
        // The list shows MAC_String, so a list index is also an index into both ACL lists.
        jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }

    void jButtonRemoveACL_actionPerformed(ActionEvent e)
    {
        int selIndex = jListACL.getSelectedIndex();
        // getSelectedIndex returns -1 when nothing is selected, and then nothing is removed.
        if (selIndex < 0)
        {
            return;
        }

        //Get Interface for Selected Device using device id
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        opModeSetts.ACL_AP.MAC_Int.remove(selIndex);
        opModeSetts.ACL_AP.MAC_String.remove(selIndex);
        jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
    }

    void jButtonExtractACL_actionPerformed(ActionEvent e)
    {

        //Get Interface for Selected Device using device id
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();
        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        // Create a file chooser
        JFileChooser fc = new JFileChooser();

        // Add a custom filter and disable the default
        // (Accept All) file filter
        fc.setFileFilter(new ACL_Filter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));

        // Show it
        int returnVal = fc.showDialog(this, "Select");

        // Process the results
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();

            // The chosen directory is remembered so the next chooser opens there.
            DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();

            String FilePath = new String();
            FilePath = file.getAbsolutePath();
            // The check is case-sensitive, so "x.aclf" is saved as "x.aclf.ACLF".
            if (!file.getName().endsWith(".ACLF"))
            {
                FilePath += ".ACLF";
            }
            ACL.ExtractToFile(FilePath, opModeSetts.ACL_AP.MAC_String);
        }
    }

    void jButtonAppendACL_actionPerformed(ActionEvent e)
    {

        //Get Interface for Selected Device using device id
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;
        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        AP_WlessAdv AdvSets = SelIface.WlessAdv;
        OpMode opModeSetts = AdvSets.AP_OpMode;

        // Create a file chooser
        JFileChooser fc = new JFileChooser();

        // Add a custom filter and disable the default
        // (Accept All) file filter
        fc.setFileFilter(new ACL_Filter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setCurrentDirectory(new File(DIR_PATHS.ACL_PATH));

        // Show it
        int returnVal = fc.showDialog(this, "Select");

        // Process the results
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = fc.getSelectedFile();

            DIR_PATHS.ACL_PATH = fc.getCurrentDirectory().getPath();

            // The loaded entries go into both parallel lists, and the list view is then refreshed
            // from MAC_String. No extension is added here.
            ACL.LoadFromFile(file.getAbsolutePath(), opModeSetts.ACL_AP.MAC_String, opModeSetts.ACL_AP.MAC_Int);
            jListACL.setListData(opModeSetts.ACL_AP.MAC_String);
        }
    }

    void jCheckBoxInact_actionPerformed(ActionEvent e)
    {

        //Get Interface for Selected Device using device id
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        // If no interface matches the selected name, the flag is left unchanged.
        if (SelIface == null)
        {
            return;
        }

        if (jCheckBoxInact.isSelected() == true)
        {
            SelIface.WlessAdv.AP_OpMode.InactEnable = true;
        }
        else
        {
            SelIface.WlessAdv.AP_OpMode.InactEnable = false;
        }
    }

    void jCheckBoxInactWDS_actionPerformed(ActionEvent e)
    {
        String SelectedIfaceName = (String) jComboBoxSelIface.getSelectedItem();
        NetIface SelIface = null;
        //Get Interface for Selected Device using device id

        RoutingSNMPFuncs RTF = new RoutingSNMPFuncs();

        SelIface = RTF.GetIfByName(localdevID, SelectedIfaceName);

        // If no interface matches the selected name, the flag is left unchanged.
        if (SelIface == null)
        {
            return;
        }

        if (jCheckBoxInactWDS.isSelected() == true)
        {
            SelIface.WlessAdv.AP_OpMode.InactEnable = true;
        }

        else
        {
            SelIface.WlessAdv.AP_OpMode.InactEnable = false;
        }
    }

    /**
     * Each adapter forwards its ActionEvent to the matching handler method of the given panel.
     */
    class WlessTab_jButtonAddACL_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jButtonAddACL_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButtonAddACL_actionPerformed(e);
        }
    }

    class WlessTab_jButtonRemoveACL_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jButtonRemoveACL_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButtonRemoveACL_actionPerformed(e);
        }
    }

    class WlessTab_jButtonExtractACL_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jButtonExtractACL_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButtonExtractACL_actionPerformed(e);
        }
    }

    class WlessTab_jButtonAppendACL_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jButtonAppendACL_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButtonAppendACL_actionPerformed(e);
        }
    }

    class WlessTab_jCheckBoxInact_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jCheckBoxInact_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jCheckBoxInact_actionPerformed(e);
        }
    }

    // Action adapter for the WDS inactivity checkbox
    class WlessTab_jCheckBoxInactWDS_actionAdapter implements ActionListener
    {
        WlessTabZinwell adaptee;

        WlessTab_jCheckBoxInactWDS_actionAdapter(WlessTabZinwell adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jCheckBoxInactWDS_actionPerformed(e);
        }
    }

    /**
     * Configure the output power of the transmitting device.
     * Different vendors make use of different numerical values
     * so set them accordingly.
     * @param B the combobox to be configured
     */
    public void configureTxPower(JComboBox B)
    {
        // The box is cleared first so repeated calls do not duplicate entries.
        B.removeAllItems();
        // When VENDOR is 8 the box lists 1 to 30 in steps of 1, giving 30 items. Otherwise it
        // lists 5, 10, 15, 20, 25 and 30.
        if (IkarusStaticConf.VENDOR == 8)
        {
            for (int i = 1; i <= 30; i++)
            {
                B.addItem(Integer.toString(i));
            }
        }
        else
        {
            for (int i = 5; i <= 30; i += 5)
            {
                B.addItem(Integer.toString(i));
            }
        }
    }
}
