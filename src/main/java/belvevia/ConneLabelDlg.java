/*
 * Presents a modal, non-resizable dialog titled "Insert New Connection Label", with a bordered
 * text field and a Submit button placed at fixed coordinates. Escape, the window close box and
 * Submit each call cancel, which only disposes the dialog; this code never reads the text field's
 * contents. Construction also loads about.png into image1 through BelveVia_MainFrame's class
 * resources, with that class found once by loadClass and cached in the static mainFrameClass.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class ConneLabelDlg extends JDialog implements ActionListener {

  ImageIcon image1 = new ImageIcon();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JTextField jTextFieldBrName = new JTextField();
  JButton jButtonSubmitNewBr = new JButton();

  public ConneLabelDlg(Frame parent)
  {
	    super(parent, true);
	    // Enables window events so processWindowEvent receives WINDOW_CLOSING without a listener.
	    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	    try
	    {
	      initComponents();
	    }
	    catch (Exception e)
	    {
	          WlessLogger.LogAndMail(e);

	    }
  }

  //Component initialization
  private void initComponents() throws Exception
  {
	  KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
	  Action escapeAction = new AbstractAction()
	  {
		  public void actionPerformed(ActionEvent e)
		  {
            cancel();
		  }
	  };
	  // Escape is bound across the whole focused window and runs the same cancel as the close box.
	  this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
      this.getRootPane().getActionMap().put("ESCAPE", escapeAction);
	  // The icon is looked up relative to BelveVia_MainFrame, so about.png must sit beside that
	  // class; the Class is cached in mainFrameClass after the first lookup.
	  image1 = new ImageIcon((mainFrameClass == null ? (mainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : mainFrameClass).getResource("about.png"));
	  jTextFieldBrName.setBorder(BorderFactory.createLineBorder(Color.black));
	  jTextFieldBrName.setBounds(new Rectangle(17, 9, 353, 21));
	  this.setResizable(false);
	  this.setTitle("Insert New Connection Label");
	  // The panel sits in the CENTER region, so its 400x70 preferred size sets the dialog's packed
	  // size.
	  this.getContentPane().setLayout(borderLayout2);
	  jPanel1.setMinimumSize(new Dimension(400, 70));
	  jPanel1.setPreferredSize(new Dimension(400, 70));
	  // A null layout means the field and button appear only where setBounds places them.
	  jPanel1.setLayout(null);
	  jButtonSubmitNewBr.setBounds(new Rectangle(154, 33, 73, 25));
	  jButtonSubmitNewBr.setText("Submit");
	  jButtonSubmitNewBr.addActionListener(new ConneLabelDlg_jButtonSubmitNewBr_actionAdapter(this));
	  jPanel1.add(jTextFieldBrName, null);
	  jPanel1.add(jButtonSubmitNewBr, null);
	  this.getContentPane().add(jPanel1, BorderLayout.CENTER);
  }

  //Override so we can dispose when window is closed
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void cancel() {
    dispose();
  }
  
  void jButtonSubmitNewBr_actionPerformed(ActionEvent e) 
  {
		// Submit only closes the dialog.
		this.cancel();	
  }

  public void actionPerformed(ActionEvent e) 
  {
	    cancel();
  }
  
  /**
   * Shared by all instances, so the class lookup happens at most once after it succeeds.
   */
  static Class mainFrameClass;
  /**
   * The checked ClassNotFoundException becomes NoClassDefFoundError, an Error, which the
   * constructor's catch of Exception does not intercept.
   */
  static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch(ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
      }
  }
  
  
}
