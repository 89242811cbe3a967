package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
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

public class VLAN_Dlg extends JDialog implements ActionListener{
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /**
   * Base interface choices; Fill and Reset select within it, and Reset expects at least one item
   * to exist.
   */
  JComboBox jComboBoxInterface = new JComboBox();
  JTextField jTextFieldVLANID = new JTextField();
  JTextField jTextFieldIPAddress = new JTextField();
  JLabel jLabel4 = new JLabel();
  JTextField jTextFieldSubnet = new JTextField();
  JPanel jPanel1 = new JPanel();
  JButton jButtonSubmit = new JButton();
  JButton jButtonCancel = new JButton();
  JLabel jLabel5 = new JLabel();
  /**
   * Bridge choices; an entry whose text starts with "---" stands for no bridge and keeps the
   * address fields editable.
   */
  JComboBox jComboBoxInterfaceBridge = new JComboBox();

  public VLAN_Dlg(Frame Parent ) {
    // Passing true makes the dialog modal, so showing it blocks input to the parent frame until it
    // is disposed.
    super(Parent, true);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Setup failures are only printed, so a dialog can come back partly built.
    try {
        initComponents();
    }
    catch (Exception e) {
        e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {



    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction()
    {
          public void actionPerformed( ActionEvent e )
          {
                cancel();
          }
    };
    // Binding in the WHEN_IN_FOCUSED_WINDOW map lets Escape cancel no matter which child component
    // holds focus.
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW) .put(escapeKeyStroke,"ESCAPE");
    getRootPane().getActionMap().put("ESCAPE",escapeAction);

    this.getContentPane().setLayout(borderLayout1);
    // With no layout manager, each component is placed only by the setBounds calls below.
    jPanelMain.setLayout(null);
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel1.setText("VLAN TagID (0-4094):");
    jLabel1.setBounds(new Rectangle(27, 28, 118, 15));
    jLabel2.setBounds(new Rectangle(27, 53, 118, 15));
    jLabel2.setText("Interface:");
    jLabel2.setToolTipText("Only enabled interfaces are populated");
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel3.setText("IP Address/Subnet Mask:");
    jLabel3.setBounds(new Rectangle(27, 104, 143, 15));
    jComboBoxInterface.setBounds(new Rectangle(186, 49, 104, 21));
    jTextFieldVLANID.setText("");
    jTextFieldVLANID.setBounds(new Rectangle(186, 22, 57, 21));
    jTextFieldIPAddress.setBounds(new Rectangle(186, 97, 104, 21));
    jTextFieldIPAddress.setText("jTextField1");
    jTextFieldIPAddress.setText("");
    jLabel4.setBounds(new Rectangle(292, 104, 15, 15));
    jLabel4.setText("/");
    jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldSubnet.setBounds(new Rectangle(299, 98, 37, 21));
    jTextFieldSubnet.setText("");
    // A null layout computes no useful preferred size, so this fixed 350x130 size is what the
    // centre panel reports to the BorderLayout.
    jPanelMain.setPreferredSize(new Dimension(350, 130));
    jButtonSubmit.setText("Submit");
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new VLAN_Dlg_jButtonCancel_actionAdapter(this));
    jLabel5.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel5.setToolTipText("Only enabled interfaces are populated");
    jLabel5.setText("Bridge:");
    jLabel5.setBounds(new Rectangle(27, 79, 118, 15));
    jComboBoxInterfaceBridge.setBounds(new Rectangle(186, 73, 104, 21));
    // The bridge box listener drives the locking and unlocking of the address fields.
    jComboBoxInterfaceBridge.addActionListener(new VLAN_Dlg_jComboBoxInterfaceBridge_actionAdapter(this));
    this.getContentPane().add(jPanelMain, BorderLayout.CENTER);
    jPanelMain.add(jLabel1, null);
    jPanelMain.add(jLabel2, null);
    jPanelMain.add(jComboBoxInterface, null);
    jPanelMain.add(jTextFieldVLANID, null);
    jPanelMain.add(jLabel3, null);
    jPanelMain.add(jTextFieldIPAddress, null);
    jPanelMain.add(jLabel4, null);
    jPanelMain.add(jTextFieldSubnet, null);
    jPanelMain.add(jLabel5, null);
    jPanelMain.add(jComboBoxInterfaceBridge, null);
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButtonSubmit, null);
    jPanel1.add(jButtonCancel, null);
  }

  public void actionPerformed(ActionEvent e) {
     cancel();
  }

  void cancel() {
    dispose();
  }


  void jButtonCancel_actionPerformed(ActionEvent e) {
    cancel();
  }

  public void Fill(String ID, String Iface, String IP, String sub){
        // An Iface of "eth0/br0" gives index 4, sending "eth0" to the interface box and "br0" to
        // the bridge box; index 0 or -1 (a leading slash or no slash) selects the whole string as
        // the interface.
        int index = Iface.indexOf("/");
        String slaveIf = new String();
        if (index > 0){
                slaveIf = Iface.substring(0,index);
                Iface = Iface.substring(index+1,Iface.length());
                jComboBoxInterfaceBridge.setSelectedItem(Iface);
                jComboBoxInterface.setSelectedItem(slaveIf);
        } else { jComboBoxInterface.setSelectedItem(Iface); }
    jTextFieldIPAddress.setText(IP);
    jTextFieldVLANID.setText(ID);
    jTextFieldSubnet.setText(sub);
  }

  public void Reset(){
    // setSelectedIndex(0) throws if the interface box is empty.
    jComboBoxInterface.setSelectedIndex(0);
    // Return the bridge box to its "no bridge" entry so the address fields unlock.
    for (int i = 0; i < jComboBoxInterfaceBridge.getItemCount(); i++) {
        // String.valueOf turns a null item into "null" instead of failing; if no entry starts with
        // "---", the bridge selection is left as it was.
        if (String.valueOf(jComboBoxInterfaceBridge.getItemAt(i)).startsWith("---")) {
            jComboBoxInterfaceBridge.setSelectedIndex(i);
            break;
        }
    }
    jTextFieldIPAddress.setText("");
    jTextFieldVLANID.setText("");
    jTextFieldSubnet.setText("");
  }

  void jComboBoxInterfaceBridge_actionPerformed(ActionEvent e) {
    try{
        // A null selection or a non-String item throws here, and the catch treats that the same as
        // the "---" case.
        if (!((String)jComboBoxInterfaceBridge.getSelectedItem()).startsWith("---")){
            jTextFieldIPAddress.setEditable(false);
            jTextFieldSubnet.setEditable(false);
            jTextFieldIPAddress.setText("0.0.0.0");
            jTextFieldSubnet.setText("0");
        } else
        {
            // Unlocking keeps whatever text the fields already held, including an earlier 0.0.0.0.
            jTextFieldIPAddress.setEditable(true);
            jTextFieldSubnet.setEditable(true);
        }
    } catch (Exception ex){
        jTextFieldIPAddress.setEditable(true);
        jTextFieldSubnet.setEditable(true);
    }
  }

}
