/*
 * Modal login dialog that checks a typed user name and password against LoginUtils and, on
 * success, records the matching UserInfo as LoginUtils.CurrUser. Closing the window, pressing
 * Escape and any ActionEvent sent to this dialog all go through cancel, which disposes it.
 * validateInput clears the current user before checking, so a failed attempt leaves no user logged
 * in. reset empties both fields so the dialog can be shown again.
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
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class LoginDlg extends JDialog implements ActionListener
{
  public LoginDlg(Frame frame)
  {
    super(frame, true);//true: blocking parent window
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try
    {
      initLayout();
    }
    catch (Exception e)
    {
    	WlessLogger.LogAndMail(e);
    }
  }

  /**
   * WINDOW_CLOSING reaches here only because the constructor enabled WINDOW_EVENT_MASK. cancel
   * runs before the default handling.
   */
  protected void processWindowEvent(WindowEvent e)
	{
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      cancel();
    }
    super.processWindowEvent(e);
  }
  
  void cancel()
  {
    dispose();
  }
  
	/**
	 * Any component that registers this dialog as its listener closes it without validating the
	 * input.
	 */
	public void actionPerformed(ActionEvent e)
	{
  	cancel();
  }

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelLog = new JPanel();
  JLabel jLabel1 = new JLabel();
  JPasswordField jPasswordFieldUserPasswd = new JPasswordField();
  JLabel jLabel2 = new JLabel();
  JButton jButtonOK = new JButton();
  JTextField jTextFieldUserName = new JTextField();

  private void initLayout () throws Exception
	{
    //hack to close window on escape
    KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    Action escapeAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
	    {
	    	cancel();
     	}
    };
    this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
    this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
    setTitle("User Login");
    setResizable(false);
    getContentPane().setLayout(borderLayout1);
    // Children are placed by fixed bounds, and the panel's 300x120 preferred size is chosen to
    // hold them.
    jPanelLog.setLayout(null);
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel1.setText("User Name:");
    jLabel1.setBounds(new Rectangle(36, 19, 99, 15));
    jPasswordFieldUserPasswd.setBounds(new Rectangle(134, 48, 109, 21));
    jPasswordFieldUserPasswd.setText("jPasswordField1");
    // This later call overrides the previous text, so the password field starts empty.
    jPasswordFieldUserPasswd.setText("");
    jLabel2.setBounds(new Rectangle(36, 54, 99, 15));
    jLabel2.setText("Password:");
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
    jButtonOK.setBounds(new Rectangle(33, 86, 73, 25));
    jButtonOK.setText("OK");
    jPanelLog.setPreferredSize(new Dimension(300, 120));
    jTextFieldUserName.setText("");
    jTextFieldUserName.setBounds(new Rectangle(134, 13, 109, 21));
    getContentPane().add(jPanelLog, BorderLayout.CENTER);
    jPanelLog.add(jLabel1, null);
    jPanelLog.add(jLabel2, null);
    jPanelLog.add(jPasswordFieldUserPasswd, null);
    jPanelLog.add(jButtonOK, null);
    jPanelLog.add(jTextFieldUserName, null);
  }

  /**
   * Returns null after showing a message when the user name is unknown or the password differs.
   * The comparison uses String.equals, so the password must match exactly, including case.
   */
  public UserInfo validateInput()
	{
    String UserName = jTextFieldUserName.getText();
    String Passwd = jPasswordFieldUserPasswd.getText();
    // Clearing first means a failed attempt also drops any user who was logged in before.
    LoginUtils.CurrUser = null;// logout first
		UserInfo UI = LoginUtils.FindUser (UserName);
    if (UI == null)
		{
      OptionDialog.ok ("Invalid User Name");
      return null;
    }
		if (!UI.UserPasswd.equals (Passwd))
		{
      OptionDialog.ok ("Invalid Password");
      return null;
    }
    LoginUtils.CurrUser = UI;
    // The dialog is disposed only on success, so after an error message the user can try again.
    cancel();         //success!
    return UI;
  }
  /**
   * Clears both inputs but does not change LoginUtils.CurrUser.
   */
  public void reset ()
  {
    jTextFieldUserName.setText("");
    jPasswordFieldUserPasswd.setText("");
  }
}
