/*
 * Builds a modal dialog for naming a new routing table. It has a label, a text field capped at 16
 * characters by the nested CharLimitedDocument, and a Submit button, all at fixed positions on a
 * null-layout panel. The cap is enforced in the document's insertString, so it holds for both
 * typing and pasting. Escape, the window close box and actionPerformed each dispose the dialog via
 * cancel. The about.png icon is resolved against a lazily cached BelveVia_MainFrame Class object.
 */
package belvevia;

import java.awt.BorderLayout;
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
import javax.swing.JTextField;
import javax.swing.KeyStroke;

//===============================================================================
public class AddRT_Table extends JDialog implements	ActionListener
{
	// IDE Icon link
	ImageIcon image1 = new ImageIcon();
	// IDE panel
	JPanel jPanel1 = new JPanel();
	// IDE layouts
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();

	// labels
	javax.swing.JLabel jLabelTableName = new javax.swing.JLabel();

	// text fields
	javax.swing.JTextField jTextFieldTableName = new javax.swing.JTextField();

	// buttons
	javax.swing.JButton jButtonSubmitNewTable = new javax.swing.JButton();

	//==================================================================================================
	class CharLimitedDocument
	extends javax.swing.text.PlainDocument
	{
		/**
		 * The maximum total length of the document's text. setLimit affects only later inserts and
		 * never trims text already present.
		 */
		private int limit;
		//.................................................
		public void setLimit(int l) { limit = l; }
		public int  getLimit() { return limit; }
		//.........................................
		public CharLimitedDocument(int limit)
		{
			this.limit = limit;
		}//c-tor 1
		//........................................
		public CharLimitedDocument(int limit, JTextField te2)
		{
			this(limit);
			textField = te2;
		}//c-tor 2

        /**
         * Don't let the length of the string buffer go over
         * the max length.
         */
        public void insertString(int offs,
                                 String str,
                                 javax.swing.text.AttributeSet a)
        throws javax.swing.text.BadLocationException {
            // We can only insert up to the max length.
            if (str == null || getLength() + str.length() <= limit)
			{
                // An insert that would pass the limit is dropped whole, not truncated: with 14
                // characters present, pasting 3 gives 17, which is over 16, so nothing is added
                // and no exception is raised.
                super.insertString(offs, str, a);
            }
        }//insertString()
        //.........................
        private JTextField textField;
    }//CharLimitedDocumentFilter
	//==================================================================================================

	//===============================================================================
	public AddRT_Table(Frame frame)
	{
		super(frame, true);
		// Enables window events so processWindowEvent receives WINDOW_CLOSING without a registered
		// listener.
		enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			initUi();
		}catch(Exception e)
		{
			// Exceptions from initUi are logged and mailed, so the dialog may open with only the
			// parts built before the failure.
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
		// WHEN_IN_FOCUSED_WINDOW lets Escape close the dialog even while the text field holds
		// focus.
		getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);

		// icon root
		image1 = new ImageIcon(((mainFrameClass == null) ?
				(mainFrameClass = classForName("belvevia.BelveVia_MainFrame")) :
			mainFrameClass).getResource("about.png"));
		// fields +++++++++++++++++++++++++++++++++
		// Table Name text field field
		jTextFieldTableName.setBounds(new Rectangle(86, 9, 81, 21));
		// Replacing the document discards any text the field held. It is set here before anything
		// is typed, so the field starts empty with the 16-character cap.
		jTextFieldTableName.setDocument ( new CharLimitedDocument( 16 ) );

		// dialog +++++++++++++++++++++++++++++++++
		this.setResizable(false);
		this.setTitle("Insert New Routing Table");
		this.getContentPane().setLayout(borderLayout2);
		jPanel1.setMinimumSize(new Dimension(200, 100));
		jPanel1.setPreferredSize(new Dimension(200, 100));
		// Because the layout is null, each child is placed only by the bounds set on it.
		jPanel1.setLayout(null);
		jLabelTableName.setText("Table Name:");
		jLabelTableName.setBounds(new Rectangle(16, 13, 73, 15));
		jButtonSubmitNewTable.setBounds(new Rectangle(59, 42, 73, 25));
		jButtonSubmitNewTable.setText("Submit");
		// en qid -------------------------------
		jPanel1.add(jLabelTableName, null);
		jPanel1.add(jTextFieldTableName, null);
		jPanel1.add(jButtonSubmitNewTable, null);
		// en dialog -----------------------------------------------------------------------
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
	}//initUi()
	//===============================================================================
	protected void processWindowEvent(WindowEvent e)
	{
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
			// Rethrown as an Error, which the constructor's catch of Exception does not intercept.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}//classForName
	/**
	 * Set on the first initUi call and shared by every later AddRT_Table.
	 */
	static Class mainFrameClass;
}//class
//===============================================================================
