/*
 * Builds a modal dialog for entering a bridge name, with a label, a bordered text field and a
 * Submit button placed at fixed pixel positions on a panel with no layout manager. Escape, the
 * window close box and actionPerformed all go through cancel, which disposes the dialog. The
 * about.png icon is resolved against BelveVia_MainFrame's Class object, which is looked up once
 * and cached in a static field.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

//===============================================================================
public class AddBrDlg extends JDialog implements	ActionListener
{
	// IDE Icon link
	ImageIcon image1 = new ImageIcon();
	// IDE panel
	JPanel jPanel1 = new JPanel();
	// IDE layouts
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();

	// labels
	javax.swing.JLabel jLabelBrName = new javax.swing.JLabel();

	// text fields
	javax.swing.JTextField jTextFieldBrName = new javax.swing.JTextField();

	// buttons
	javax.swing.JButton jButtonSubmitNewBr = new javax.swing.JButton();


	//===============================================================================
	public AddBrDlg(Frame frame)
	{
		// The true argument makes the dialog modal, so showing it blocks the caller until the
		// dialog is disposed.
		super(frame, true);
		// Window events must be enabled for processWindowEvent to receive WINDOW_CLOSING when no
		// WindowListener is registered.
		enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			initUi();
		}catch(Exception e)
		{
			// Any Exception from initUi is logged and mailed, leaving only the parts set up before
			// the failure; a NoClassDefFoundError from classForName is an Error and escapes this
			// catch.
			WlessLogger.LogAndMail(e);
		}
	}//c-tor
	//=======================================
	private void initUi()throws Exception
	{
		// Escape is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it closes the dialog
		// whichever child has focus.
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
				0, false);
		javax.swing.Action escapeAction = new javax.swing.AbstractAction() {
			public void actionPerformed(ActionEvent e) { cancel(); }
		};
		getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);

		// icon root
		image1 = new ImageIcon(((mainFrameClass == null) ?
				(mainFrameClass = classForName("belvevia.BelveVia_MainFrame")) :
			mainFrameClass).getResource("about.png"));
		// fields +++++++++++++++++++++++++++++++++
		// Bridge Name text field field
		jTextFieldBrName.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
		// Fixed pixel bounds are needed because jPanel1 has a null layout; without them the field
		// would have zero size and not show.
		jTextFieldBrName.setBounds(new Rectangle(97, 9, 81, 21));

		// dialog +++++++++++++++++++++++++++++++++
		this.setResizable(false);
		this.setTitle("Insert New Bridge");
		this.getContentPane().setLayout(borderLayout2);
		jPanel1.setMinimumSize(new Dimension(200, 100));
		jPanel1.setPreferredSize(new Dimension(200, 100));
		jPanel1.setLayout(null);
		jLabelBrName.setText("Bridge Name:");
		jLabelBrName.setBounds(new Rectangle(16, 13, 88, 15));
		jButtonSubmitNewBr.setBounds(new Rectangle(59, 42, 73, 25));
		jButtonSubmitNewBr.setText("Submit");
		// en qid -------------------------------
		jPanel1.add(jLabelBrName, null);
		jPanel1.add(jButtonSubmitNewBr, null);
		// en qid -----------------------------------------------------------------------
		jPanel1.add(jTextFieldBrName, null);
		// en dialog -----------------------------------------------------------------------
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
	}//initUi()
	//===============================================================================
	protected void processWindowEvent(WindowEvent e)
	{
		// WINDOW_CLOSING is handled before the superclass, so dispose runs whatever the default
		// close operation is.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) cancel();
		super.processWindowEvent(e);
	}
	//===============================================================================
	/** Closes the dialog */
	void cancel()
	{
		dispose();
	}
	//===============================================================================
	public void actionPerformed(ActionEvent e)
	{
		// close dialog
		cancel();
	}
	//===============================================================================
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}//classForName
	/**
	 * Filled on the first initUi call and reused by later dialogs; BelveVia_MainFrame must be on
	 * the classpath.
	 */
	static Class mainFrameClass;
}//class
//===============================================================================
