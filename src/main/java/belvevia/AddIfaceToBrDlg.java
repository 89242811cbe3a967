/*
 * Builds a modal dialog that offers a combo box for choosing a bridge and a Submit button, placed
 * at fixed pixel positions on a panel without a layout manager. The combo box starts empty here,
 * so its items have to come from the code that opens the dialog. Escape, the window close box and
 * actionPerformed all dispose the dialog through cancel. The about.png icon is resolved against a
 * BelveVia_MainFrame Class object cached in a static field.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

//===============================================================================
public class AddIfaceToBrDlg extends JDialog implements	ActionListener
{
	// IDE Icon link
	ImageIcon image1 = new ImageIcon();
	// IDE panel
	JPanel jPanel1 = new JPanel();
	// IDE layouts
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();

	// labels
	javax.swing.JLabel jLabelSelBr = new javax.swing.JLabel();

	// buttons
	javax.swing.JButton jButtonSubmitNewIface = new javax.swing.JButton();

	// combo box stuff
	JComboBox jComboBoxBr = new JComboBox();


	//===============================================================================
	public AddIfaceToBrDlg(Frame frame)
	{
		super(frame, true);
		// Enabling window events lets processWindowEvent see WINDOW_CLOSING even with no listener
		// attached.
		enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			initUi();
		}catch(Exception e)
		{
			// Failures in initUi are logged and mailed rather than thrown, so the dialog may come
			// up partly built.
			WlessLogger.LogAndMail(e);
		}
	}//c-tor
	//=======================================
	private void initUi()throws Exception
	{
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
				0, false);
		javax.swing.Action escapeAction = new javax.swing.AbstractAction() {
			public void actionPerformed(ActionEvent e) { cancel(); }
		};
		// Using the root pane map with WHEN_IN_FOCUSED_WINDOW makes Escape work even while the
		// combo box has focus.
		getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);

		// icon root
		image1 = new ImageIcon(((mainFrameClass == null) ?
				(mainFrameClass = classForName("belvevia.BelveVia_MainFrame")) :
			mainFrameClass).getResource("about.png"));
		// dialog +++++++++++++++++++++++++++++++++
		this.setResizable(false);
		this.setTitle("Insert Iface To Bridge");
		this.getContentPane().setLayout(borderLayout2);
		jPanel1.setMinimumSize(new Dimension(250, 100));
		jPanel1.setPreferredSize(new Dimension(200, 80));
		// With a null layout every child needs the explicit bounds set below, or it gets zero
		// size.
		jPanel1.setLayout(null);
		// Style 1 is Font.BOLD, so the label shows in 11-point bold Dialog.
		jLabelSelBr.setFont(new Font("Dialog", 1, 11));
		jLabelSelBr.setText("Select Bridge:");
		jLabelSelBr.setBounds(new Rectangle(16, 13, 103, 15));
		jButtonSubmitNewIface.setBounds(new Rectangle(59, 42, 73, 25));
		jButtonSubmitNewIface.setText("Submit");
		// combo box stuff
		jComboBoxBr.setBounds(new Rectangle(105, 9, 89, 21));
		// en qid -------------------------------
		jPanel1.add(jLabelSelBr, null);
		jPanel1.add(jButtonSubmitNewIface, null);
		// en qid -----------------------------------------------------------------------
		jPanel1.add(jComboBoxBr, null);
		// en dialog -----------------------------------------------------------------------
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
	}//initUi()
	//===============================================================================
	protected void processWindowEvent(WindowEvent e)
	{
		// Closing through the window frame goes through cancel first, then the default handling
		// runs.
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
			// This is an Error, not an Exception, so a missing BelveVia_MainFrame class escapes
			// the constructor's catch block.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}//classForName
	static Class mainFrameClass;
}//class
//===============================================================================
