/*
 * Modal dialog for entering a QoS entry: an alias, an IP address, an interface picked from a combo
 * box, and uplink and downlink target rates, each typed into two boxes separated by a dash. The
 * constructor builds every widget once with fixed pixel positions. UpdateComboIfaces refills the
 * interface list from the local device in BelveVia_MainFrame.DevVector, and resetFields clears the
 * inputs so the same dialog object can be shown again. Escape, the Cancel button and any source
 * registered with the dialog as a listener all reach cancel, which disposes the window.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class QoSWizDlg extends JDialog implements ActionListener{
    JPanel jPanel1 = new JPanel();
    JLabel jLabelAlias = new JLabel();
    JTextField jTextFieldAlias = new JTextField();
    JLabel jLabelIP = new JLabel();
    JTextField jTextFieldIP = new JTextField();
    JTextField jTextFieldUp1 = new JTextField();
    JLabel jLabelRates = new JLabel();
    JPanel jPanelRates = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JTextField jTextFieldUp2 = new JTextField();
    JTextField jTextFieldDown2 = new JTextField();
    JLabel jLabelRates1 = new JLabel();
    JTextField jTextFieldDown1 = new JTextField();
    JLabel jLabelIP1 = new JLabel();
    /**
     * Filled only by UpdateComboIfaces, and it starts empty.
     */
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabelRates2 = new JLabel();
    JLabel jLabelRates3 = new JLabel();
    JButton jButtonSubmit = new JButton();
    JButton jButtonCancel = new JButton();
        
    public QoSWizDlg(Frame Parent){        
        // The true argument makes the dialog modal, so setVisible(true) blocks the caller until
        // the dialog is disposed.
        super(Parent,true);
        // Window events reach this component's processWindowEvent even when no WindowListener has
        // been added.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // If buildUi fails, the stack trace is printed and the dialog is still constructed,
        // possibly with only some widgets in place.
        try {
            buildUi();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * dispose frees the native window but keeps the components, so a later show reuses the same
     * fields and their contents.
     */
    void cancel() {
        dispose();
    }
    
    /**
     * buildUi never registers the dialog itself as a listener, so this runs only for sources a
     * caller adds it to, and it always closes the dialog.
     */
    public void actionPerformed(ActionEvent e) {
        cancel();
    }

    private void buildUi() throws Exception {
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        };
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has focus; the "ESCAPE" key
        // must match in both the input map and the action map.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE",escapeAction);
        setTitle("New QoS Entry");
        titledBorder1 = new TitledBorder("");
        titledBorder2 = new TitledBorder("Target Rate");
        // With a null layout every child needs setBounds, and the preferred size gives pack a size
        // because no layout manager computes one.
        jPanel1.setLayout(null);
        jPanel1.setPreferredSize(new Dimension(330, 220));
        // Style 1 is Font.BOLD.
        jLabelAlias.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelAlias.setText("Alias:");
        jLabelAlias.setBounds(new Rectangle(13, 15, 59, 15));
        jTextFieldAlias.setText("");
        jTextFieldAlias.setBounds(new Rectangle(108, 9, 165, 21));
        jLabelIP.setBounds(new Rectangle(13, 42, 91, 15));
        jLabelIP.setText("IP Address:");
        jLabelIP.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldIP.setBounds(new Rectangle(108, 36, 165, 21));
        jTextFieldIP.setText("");
        jTextFieldUp1.setText("");
        // Bounds of widgets added to jPanelRates are relative to that panel, not to jPanel1.
        jTextFieldUp1.setBounds(new Rectangle(109, 18, 77, 21));
        jLabelRates.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelRates.setText("Uplink:");
        jLabelRates.setBounds(new Rectangle(13, 24, 91, 15));
        jPanelRates.setBorder(titledBorder2);
        // The panel spans y 99 to 180, just above the buttons at y 183.
        jPanelRates.setBounds(new Rectangle(13, 99, 307, 81));
        jPanelRates.setLayout(null);
        jTextFieldUp2.setBounds(new Rectangle(199, 18, 77, 21));
        jTextFieldUp2.setText("");
        jTextFieldDown2.setText("");
        jTextFieldDown2.setBounds(new Rectangle(199, 52, 77, 21));
        jLabelRates1.setBounds(new Rectangle(13, 58, 91, 15));
        jLabelRates1.setText("Downlink:");
        jLabelRates1.setFont(new java.awt.Font("Dialog", 1, 11));
        jTextFieldDown1.setBounds(new Rectangle(109, 52, 77, 21));
        jTextFieldDown1.setText("");
        jLabelIP1.setFont(new java.awt.Font("Dialog", 1, 11));
        jLabelIP1.setText("Interface:");
        jLabelIP1.setBounds(new Rectangle(13, 70, 91, 15));
        jComboBox1.setBounds(new Rectangle(108, 64, 126, 21));
        // At x 184 the dash sits between the first box, which ends at 186, and the second box,
        // which starts at 199.
        jLabelRates2.setBounds(new Rectangle(184, 24, 22, 15));
        jLabelRates2.setText(" -");
        jLabelRates2.setFont(new java.awt.Font("Dialog", 1, 18));
        jLabelRates3.setFont(new java.awt.Font("Dialog", 1, 18));
        jLabelRates3.setText(" -");
        jLabelRates3.setBounds(new Rectangle(184, 56, 22, 15));
        jButtonSubmit.setBounds(new Rectangle(77, 183, 73, 25));
        jButtonSubmit.setText("Submit");
        jButtonCancel.setBounds(new Rectangle(157, 183, 73, 25));
        jButtonCancel.setText("Cancel");
        // The adapter forwards the click to jButtonCancel_actionPerformed, which calls cancel.
        jButtonCancel.addActionListener(new QoSWizDlg_jButtonCancel_actionAdapter(this));
        jPanelRates.add(jLabelRates, null);
        jPanelRates.add(jTextFieldUp1, null);
        jPanelRates.add(jTextFieldUp2, null);
        jPanelRates.add(jLabelRates1, null);
        jPanelRates.add(jTextFieldDown1, null);
        jPanelRates.add(jTextFieldDown2, null);
        jPanelRates.add(jLabelRates2, null);
        jPanelRates.add(jLabelRates3, null);
        jPanel1.add(jButtonSubmit, null);
        jPanel1.add(jButtonCancel, null);
        jPanel1.add(jLabelAlias, null);
        jPanel1.add(jTextFieldAlias, null);
        jPanel1.add(jLabelIP, null);
        jPanel1.add(jTextFieldIP, null);
        jPanel1.add(jLabelIP1, null);
        jPanel1.add(jComboBox1, null);
        jPanel1.add(jPanelRates, null);
        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
    }

    void jButtonCancel_actionPerformed(ActionEvent e) {        
        cancel();
    }
    
    public void resetFields()
    {
        jTextFieldAlias.setText("");
        jTextFieldDown1.setText("");
        jTextFieldDown2.setText("");
        jTextFieldIP.setText("");
        jTextFieldUp1.setText("");
        jTextFieldUp2.setText("");        
        try
        {
            // setSelectedIndex(0) throws IllegalArgumentException when the combo is empty; the
            // exception is ignored so a reset still works before the list is filled.
            jComboBox1.setSelectedIndex(0);
        }
        catch (Exception ex){}        
    }
    
    /**
     * Lists the local device's interfaces in order, each followed by its slaves. Example: eth0,
     * br0 with slaves eth1 and eth2, and lo give eth0, eth1, eth2.
     */
    void UpdateComboIfaces()
    {
        NetSettings NetSets=new NetSettings();
        NetDevice NetDev = new NetDevice();
        // Clearing first keeps repeated calls from duplicating entries; if an exception occurs
        // later, the items added before it stay.
        jComboBox1.removeAllItems();
        try
        {
            // An out-of-range localdevID or an entry of another type throws here, and the catch
            // below handles it.
            NetDev =  (NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
            for (int i=0;i<NetSets.Ifaces.size();i++)
            {
                String IfaceName=((NetIface)NetSets.Ifaces.get(i)).IfaceName;
                // The br and lo prefix filter applies only to top-level interfaces.
                if(!IfaceName.startsWith("br") && !IfaceName.startsWith("lo"))
                    jComboBox1.addItem(IfaceName);
                // Slave interfaces are added unfiltered, straight after their parent.
                for (int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
                {   
                    IfaceName=((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName;
                    jComboBox1.addItem(IfaceName);    
                }            
            }
        }
        catch(Exception ex)
        {
            // Failures are logged and mailed, not rethrown, so the caller sees only a shorter or
            // empty list.
            WlessLogger.LogAndMail(ex);
        }
    }
}
