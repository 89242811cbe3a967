/*
 * Provides a modal dialog that collects a user name, a password and a type, ADMIN or LIMITED. OK
 * builds a UserInfo from the fields, appends it to the shared LoginUtils.Users list and closes the
 * dialog. Cancel, the Escape key and closing the window all just dispose of the dialog without
 * saving anything. The buttons reach the package-private handlers through separate adapter classes
 * that hold a reference back to this dialog.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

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

public class UserDlg extends JDialog implements ActionListener {
  JPanel jPanel1 = new JPanel();
  JLabel jLabelUserName = new JLabel();
  JTextField jTextFieldUserName = new JTextField();
  JLabel jLabelPasswd = new JLabel();
  JTextField jTextFieldPasswd = new JTextField();
  JLabel jLabelType = new JLabel();
  JComboBox jComboBoxType = new JComboBox();
  JPanel jPanel2 = new JPanel();
  JButton jButtonCancel = new JButton();
  JButton jButtonOK = new JButton();

  //Constructor
  public UserDlg(Frame parent) {
    // Passing true makes the dialog modal, so showing it blocks the caller until dispose is
    // reached.
    super(parent, true);
    // Enabling window events lets processWindowEvent receive the closing event even when no
    // WindowListener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception ex) {
      // Init failures are handed to WlessLogger rather than thrown, so the dialog can open partly
      // built.
      WlessLogger.LogAndMail(ex);
    }
  }

  protected void processWindowEvent(WindowEvent e) {
    // Closing the window goes through cancel, and the event is then passed to super for the
    // default handling.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void cancel() {
    dispose();
  }

  public void actionPerformed(ActionEvent e) {
    cancel();
  }

  //component initialization
  private void jbInit() throws Exception  {
      /** A key for escape */
      KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

      /** A named action for escape */
      Action escapeAction = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          cancel();
        }
      };

      // WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever child has focus. The string "ESCAPE"
      // must match the key used in the action map on the next line.
      getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
      getRootPane().getActionMap().put("ESCAPE", escapeAction);

      this.setTitle("Add new user");
      // With a null layout, the setBounds calls below place each control, and the 300x100
      // preferred size gives the dialog a size when it is packed.
      jPanel1.setLayout(null);
      jPanel1.setPreferredSize(new Dimension(300, 100));
      jLabelUserName.setText("User Name:");
      jLabelUserName.setBounds(new Rectangle(18, 19, 78, 15));
      jTextFieldUserName.setText("");
      jTextFieldUserName.setBounds(new Rectangle(128, 13, 125, 21));
      jLabelPasswd.setText("User Password:");
      jLabelPasswd.setBounds(new Rectangle(18, 49, 94, 15));
      jTextFieldPasswd.setText("");
      jTextFieldPasswd.setBounds(new Rectangle(128, 43, 125, 21));
      jLabelType.setText("Type:");
      jLabelType.setBounds(new Rectangle(18, 78, 34, 15));
      jComboBoxType.setBounds(new Rectangle(128, 72, 125, 21));
      jButtonCancel.setText("Cancel");
      jButtonCancel.addActionListener(new UserDlg_jButtonCancel_actionAdapter(this));
      jButtonOK.setMaximumSize(new Dimension(67, 25));
      jButtonOK.setMinimumSize(new Dimension(67, 25));
      jButtonOK.setPreferredSize(new Dimension(67, 25));
      jButtonOK.setText("OK");
      jButtonOK.addActionListener(new UserDlg_jButtonOK_actionAdapter(this));
      this.getContentPane().add(jPanel1, BorderLayout.CENTER);
      jPanel1.add(jLabelUserName, null);
      jPanel1.add(jTextFieldPasswd, null);
      jPanel1.add(jLabelPasswd, null);
      jPanel1.add(jComboBoxType, null);
      jPanel1.add(jLabelType, null);
      jPanel1.add(jTextFieldUserName, null);
      this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
      jPanel2.add(jButtonOK, null);
      jPanel2.add(jButtonCancel, null);
      // Items are added after the layout is built; the first item, ADMIN, becomes the initial
      // selection.
      jComboBoxType.addItem("ADMIN");
      jComboBoxType.addItem("LIMITED");
  }
  void jButtonCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }
  void jButtonOK_actionPerformed(ActionEvent e) {
    UserInfo UI = new UserInfo();
    UI.UserName = jTextFieldUserName.getText();
    UI.UserPasswd = jTextFieldPasswd.getText();
    String Type =(String)jComboBoxType.getSelectedItem();
    // matches treats "ADMIN" as a regex without metacharacters, so it is true only for the exact
    // string. The other item, "LIMITED", yields false.
    if(Type.matches("ADMIN"))
      UI.isAdmin = true;
    else
      UI.isAdmin = false;
    // Empty fields and repeated names are appended as they are, since nothing here checks them
    // before the add.
    LoginUtils.Users.add(UI);
   this.dispose();

  }
}
