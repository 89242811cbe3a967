/*
 * Builds a fixed-position Swing panel for PPPoE client settings: user name, password, an
 * authentication protocol choice and an ISP name. initComponents, run once from the constructor,
 * places every widget by absolute bounds inside jPanel4 and fills the protocol list. getFields
 * copies the widgets into a PPPoE_Conf and restoreFields loads one back, so both must map the same
 * widget to the same field.
 */
package belvevia;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class HOTWanPPoE extends JPanel {
  JLabel jLabelPPTPConfig = new JLabel();
  JLabel jLabelUserName = new JLabel();
  JComboBox     jComboBoxPPPoEProtocol  = new JComboBox();
  JLabel jLabelPasswd = new JLabel();
  JLabel jLabelProtocol = new JLabel();
  JTextField    jTextFieldUserNamePPPoE = new  JTextField();
  JPanel jPanel4 = new JPanel();
  JLabel jLabelISPName = new JLabel();
  JTextField    jTextFieldPPPoEISPName = new JTextField();
  JPasswordField jPasswordFieldPPPoE = new JPasswordField();
  
  public HOTWanPPoE() {
    try {
      initComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void initComponents() throws Exception {
    jLabelPPTPConfig.setFont(new java.awt.Font("Dialog", 3, 12));
    jLabelPPTPConfig.setText("PPPoE Client Configuration");
    jLabelPPTPConfig.setBounds(new Rectangle(21, 5, 251, 15));
    // With no layout manager each child needs explicit bounds, and the preferred size is what a
    // parent layout sees. Children of jPanel4 are placed relative to it, so the user name field at
    // y 4 lands at y 31 within this panel (27 + 4).
    setLayout(null);
    setPreferredSize(new Dimension(534, 200));
    jLabelUserName.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelUserName.setText("User Name:");
    jLabelUserName.setBounds(new Rectangle(9, 10, 63, 15));
    jComboBoxPPPoEProtocol.setBounds(new Rectangle(78, 32, 103, 21));
    jLabelPasswd.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelPasswd.setText("Password:");
    jLabelPasswd.setBounds(new Rectangle(271, 10, 70, 15));
    jLabelProtocol.setBounds(new Rectangle(9, 38, 63, 15));
    jLabelProtocol.setText("Protocol:");
    jLabelProtocol.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldUserNamePPPoE.setText("");
    jTextFieldUserNamePPPoE.setBounds(new Rectangle(78, 4, 168, 21));
    jPanel4.setBounds(new Rectangle(23, 27, 511, 139));
    jPanel4.setLayout(null);
    jLabelISPName.setBounds(new Rectangle(9, 65, 63, 15));
    jLabelISPName.setText("ISP Name:");
    jLabelISPName.setFont(new java.awt.Font("Dialog", 1, 11));
    jTextFieldPPPoEISPName.setBounds(new Rectangle(78, 59, 168, 21));
    jTextFieldPPPoEISPName.setText("");
    jPasswordFieldPPPoE.setText("");
    jPasswordFieldPPPoE.setBounds(new Rectangle(337, 4, 168, 21));
    add(jLabelPPTPConfig, null);
    add(jPanel4, null);
    jPanel4.add(jLabelUserName, null);
    jPanel4.add(jTextFieldUserNamePPPoE, null);
    jPanel4.add(jLabelPasswd, null);
    jPanel4.add(jPasswordFieldPPPoE, null);
    jPanel4.add(jLabelProtocol, null);
    jPanel4.add(jComboBoxPPPoEProtocol, null);
    jPanel4.add(jLabelISPName, null);
    jPanel4.add(jTextFieldPPPoEISPName, null);
    
    // Insertion order fixes the AUTH_Type numbering: 0 NONE, 1 PAP, 2 CHAP. The first item added
    // becomes the selection, so the default index is 0.
    jComboBoxPPPoEProtocol.addItem("NONE");
    jComboBoxPPPoEProtocol.addItem("PAP");
    jComboBoxPPPoEProtocol.addItem("CHAP");
  }
                /**
                 * Copies the widget values into conf with no validation, so blank fields give
                 * empty strings and AUTH_Type is the combo index.
                 */
                public void getFields(PPPoE_Conf conf)
                {
                    Integer tmp = new Integer(0);;
                    conf.AUTH_Type      = jComboBoxPPPoEProtocol.getSelectedIndex();
                    conf.ISP_Name    = jTextFieldPPPoEISPName.getText();
                    conf.UserName    = jTextFieldUserNamePPPoE.getText();
                    conf.UserPasswd = jPasswordFieldPPPoE.getText();
                    conf.AUTH_Type = jComboBoxPPPoEProtocol.getSelectedIndex();
                    
                    
                }
                public void restoreFields(PPPoE_Conf conf)
                {
                    Integer tmp = new Integer(0);;
                    // setSelectedIndex throws IllegalArgumentException when AUTH_Type is below -1
                    // or not under 3; because it runs first, the text fields below then keep their
                    // old values.
                    jComboBoxPPPoEProtocol.setSelectedIndex(conf.AUTH_Type);
                    jTextFieldPPPoEISPName.setText(conf.ISP_Name);
                    jTextFieldUserNamePPPoE.setText(conf.UserName);
                    jPasswordFieldPPPoE.setText(conf.UserPasswd);

                    
                }
}
