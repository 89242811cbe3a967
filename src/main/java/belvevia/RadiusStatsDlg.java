/*
 * A modal dialog that shows sixteen RADIUS counters in read-only text fields, arranged in two
 * columns of labels and fields placed by absolute coordinates. A caller supplies values by calling
 * fillFields with a RadiusStats object and can blank every field again with ResetFields. The OK
 * button, the Escape key and the window close box all end in dispose(), which closes the dialog
 * and releases the modal wait of whoever showed it. An inner PlainDocument subclass can reject
 * text once the document's content has grown past a set length.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MaskFormatter;
import javax.swing.text.PlainDocument;

/**
 * Dialog for showing Radius Statistics of the AP
 */
public class RadiusStatsDlg extends JDialog implements ActionListener
{

	JPanel panel1 = new JPanel();
	ImageIcon image1 = new ImageIcon();
	MaskFormatter fmt = null;
	public int devID = -1;
	JPanel jPanel1 = new JPanel();
	JButton InsertOK = new JButton();
	JLabel jLockedSt = new JLabel();
	JTextField jTextFieldTimeOuts = new JTextField();
	JLabel jLabSendFails = new JLabel();
	JTextField jTextFieldSendFailures = new JTextField();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JLabel jLabAccessRequests = new JLabel();
	JTextField jTextFieldAccessReq = new JTextField();
	JTextField jTextFieldAccessRejects = new JTextField();
	JLabel jLockedSt1 = new JLabel();
	JLabel jLabSendFails1 = new JLabel();
	JTextField jTextFieldAccessAccept = new JTextField();
	JTextField jTextFieldDiscRejects1 = new JTextField();
	JLabel jLockedSt2 = new JLabel();
	JTextField jTextFieldDiscReq = new JTextField();
	JTextField jTextFieldDiscAccept1 = new JTextField();
	JLabel jLabSendFails2 = new JLabel();
	JLabel jLabAccessRequests1 = new JLabel();
	JTextField jTextFieldStatusRejects = new JTextField();
	JLabel jLockedSt3 = new JLabel();
	JTextField jTextFieldStatusReq = new JTextField();
	JTextField jTextFieldStatusAccept = new JTextField();
	JLabel jLabSendFails3 = new JLabel();
	JLabel jLabAccessRequests2 = new JLabel();
	JLabel jLabAccessRequests3 = new JLabel();
	JLabel jLockedSt4 = new JLabel();
	JTextField jTextFieldAccountReqs = new JTextField();
	JTextField jTextFieldAccountResps = new JTextField();
	JLabel jLockedSt5 = new JLabel();
	JTextField jTextFieldAccessChallSent = new JTextField();
	JTextField jTextFieldAccessChannelRec = new JTextField();
	JLabel jLabAccessRequests4 = new JLabel();
	JLabel jLockedSt6 = new JLabel();
	JTextField jTextFieldUnknown = new JTextField();
	JButton jButtonRefresh = new JButton();

	/**
	 * Passing true makes the dialog modal to parent, so showing it blocks the caller until the
	 * dialog is disposed. Any exception from initComponents is printed and swallowed, which leaves
	 * the dialog built only up to the step that failed.
	 */
	public RadiusStatsDlg(Frame parent)
	{
		super(parent, true);
		// lets catch some events
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		try
		{
			initComponents();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the whole dialog with null layouts, so every component is placed by setBounds and
	 * nothing reflows when the resizable window changes size. The steps run in order: Escape
	 * binding, title and icon, setup of each component, then adding the children. An exception at
	 * any step stops the steps after it.
	 */
	private void initComponents() throws Exception
	{
		// Set ESC button to close wdw
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
		Action escapeAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancel();
			}
		};
		// Binding on the root pane with WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever child
		// has focus; the string key links the input map entry to the action map entry, so both
		// maps must use the same name.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", escapeAction);

		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		this.setTitle("Radius Statistics");
		// getResource resolves the name relative to the package of BelveVia_MainFrame, so the
		// image must be packaged beside that class.
		image1 = new javax.swing.ImageIcon(BelveVia_MainFrame.class.getResource("about.png"));

		// The preferred size of 555 by 330 leaves a margin around jPanel1, which spans x 18 to 541
		// and y 22 to 296.
		panel1.setLayout(null);
		panel1.setBackground(Color.lightGray);
		panel1.setPreferredSize(new Dimension(555, 330));
		jPanel1.setLayout(null);

		InsertOK.setBounds(new Rectangle(177, 243, 89, 25));
		InsertOK.setText("Ok");
		// Two listeners hear each OK click: this anonymous one disposes the dialog through
		// InsertOK_actionPerformed, and the dialog's own actionPerformed is also called.
		InsertOK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				InsertOK_actionPerformed(e);
			}
		});
		InsertOK.addActionListener(this);
		jPanel1.setBackground(SystemColor.activeCaptionBorder);
		jPanel1.setBorder(titledBorder2);
		jPanel1.setBounds(new Rectangle(18, 22, 523, 274));
		// Grid used by all rows: left labels at x 15 with fields at x 144, right labels at x 271
		// with fields at x 397; rows are 28 pixels apart (field y 16, 44, 72 up to 212), and each
		// label's y is its field's y plus 3.
		jLockedSt.setText("Time Outs:");
		jLockedSt.setBounds(new Rectangle(15, 19, 119, 16));
		jLockedSt.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		// The user cannot type into counter fields; their text comes from setText calls such as
		// those in fillFields and ResetFields.
		jTextFieldTimeOuts.setEditable(false);
		jTextFieldTimeOuts.setBounds(new Rectangle(144, 16, 88, 19));
		jLabSendFails.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabSendFails.setBounds(new Rectangle(15, 47, 119, 16));
		jLabSendFails.setText("Send Failures:");
		jTextFieldSendFailures.setEditable(false);
		jTextFieldSendFailures.setBounds(new Rectangle(144, 44, 88, 19));
		jLabAccessRequests.setText("Access Reqs:");
		jLabAccessRequests.setBounds(new Rectangle(15, 75, 119, 16));
		jLabAccessRequests.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jTextFieldAccessReq.setEditable(false);
		jTextFieldAccessReq.setBounds(new Rectangle(144, 72, 88, 19));
		jTextFieldAccessRejects.setBounds(new Rectangle(144, 128, 88, 19));
		jTextFieldAccessRejects.setEditable(false);
		jLockedSt1.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLockedSt1.setBounds(new Rectangle(15, 103, 119, 16));
		jLockedSt1.setText("Access Accepts:");
		jLabSendFails1.setText("Access Rejects:");
		jLabSendFails1.setBounds(new Rectangle(15, 131, 119, 16));
		jLabSendFails1.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jTextFieldAccessAccept.setBounds(new Rectangle(144, 100, 88, 19));
		jTextFieldAccessAccept.setEditable(false);
		jTextFieldDiscRejects1.setEditable(false);
		jTextFieldDiscRejects1.setBounds(new Rectangle(144, 212, 88, 19));
		jLockedSt2.setText("Disconnect Accepts:");
		jLockedSt2.setBounds(new Rectangle(15, 187, 119, 16));
		jLockedSt2.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jTextFieldDiscReq.setBounds(new Rectangle(144, 156, 88, 19));
		jTextFieldDiscReq.setEditable(false);
		jTextFieldDiscAccept1.setEditable(false);
		jTextFieldDiscAccept1.setBounds(new Rectangle(144, 184, 88, 19));
		jLabSendFails2.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabSendFails2.setBounds(new Rectangle(15, 215, 119, 16));
		jLabSendFails2.setText("Disconnect Rejects:");
		jLabAccessRequests1.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabAccessRequests1.setBounds(new Rectangle(15, 159, 119, 16));
		jLabAccessRequests1.setText("Disconnect Reqs:");
		jTextFieldStatusRejects.setEditable(false);
		jTextFieldStatusRejects.setBounds(new Rectangle(397, 128, 88, 19));
		jLockedSt3.setText("Status Accepts:");
		jLockedSt3.setBounds(new Rectangle(271, 103, 113, 16));
		jLockedSt3.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jTextFieldStatusReq.setBounds(new Rectangle(397, 72, 88, 19));
		jTextFieldStatusReq.setEditable(false);
		jTextFieldStatusAccept.setEditable(false);
		jTextFieldStatusAccept.setBounds(new Rectangle(397, 100, 88, 19));
		jLabSendFails3.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabSendFails3.setBounds(new Rectangle(271, 131, 113, 16));
		jLabSendFails3.setText("Status Rejects:");
		jLabAccessRequests2.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabAccessRequests2.setBounds(new Rectangle(271, 75, 113, 16));
		jLabAccessRequests2.setText("Status Reqs:");
		jLabAccessRequests3.setText("Account Reqs:");
		jLabAccessRequests3.setBounds(new Rectangle(271, 159, 113, 16));
		jLabAccessRequests3.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLockedSt4.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLockedSt4.setBounds(new Rectangle(271, 187, 113, 16));
		jLockedSt4.setText("Account Resps:");
		jTextFieldAccountReqs.setEditable(false);
		jTextFieldAccountReqs.setBounds(new Rectangle(397, 156, 88, 19));
		jTextFieldAccountResps.setBounds(new Rectangle(397, 184, 88, 19));
		jTextFieldAccountResps.setEditable(false);
		jLockedSt5.setText("Access Chall Rec:");
		jLockedSt5.setBounds(new Rectangle(271, 47, 113, 16));
		jLockedSt5.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jTextFieldAccessChallSent.setBounds(new Rectangle(397, 16, 88, 19));
		jTextFieldAccessChallSent.setEditable(false);
		jTextFieldAccessChannelRec.setEditable(false);
		jTextFieldAccessChannelRec.setBounds(new Rectangle(397, 44, 88, 19));
		jLabAccessRequests4.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabAccessRequests4.setBounds(new Rectangle(271, 19, 113, 16));
		jLabAccessRequests4.setText("Access Chall Sent:");
		jLockedSt6.setText("Unknown Packets:");
		jLockedSt6.setBounds(new Rectangle(271, 215, 113, 16));
		jLockedSt6.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jTextFieldUnknown.setEditable(false);
		jTextFieldUnknown.setBounds(new Rectangle(397, 212, 88, 19));
		// Refresh shares the bottom row at y 243 with OK, which spans x 177 to 266 while Refresh
		// spans x 272 to 361.
		jButtonRefresh.setBounds(new Rectangle(272, 243, 89, 25));
		jButtonRefresh.setText("Refresh");
		// With null layouts the order of these add calls sets painting order only; positions come
		// from the bounds set above.
		panel1.add(jPanel1, null);
		this.getContentPane().add(panel1, BorderLayout.CENTER);
		jPanel1.add(jLockedSt, null);
		jPanel1.add(jLabSendFails, null);
		jPanel1.add(jTextFieldSendFailures, null);
		jPanel1.add(jLabAccessRequests, null);
		jPanel1.add(jTextFieldAccessReq, null);
		jPanel1.add(jTextFieldAccessRejects, null);
		jPanel1.add(jLockedSt1, null);
		jPanel1.add(jLabSendFails1, null);
		jPanel1.add(jTextFieldAccessAccept, null);
		jPanel1.add(jTextFieldDiscReq, null);
		jPanel1.add(jLabSendFails2, null);
		jPanel1.add(jLabAccessRequests1, null);
		jPanel1.add(jTextFieldStatusRejects, null);
		jPanel1.add(jLockedSt3, null);
		jPanel1.add(jTextFieldStatusReq, null);
		jPanel1.add(jTextFieldStatusAccept, null);
		jPanel1.add(jLabSendFails3, null);
		jPanel1.add(jLabAccessRequests2, null);
		jPanel1.add(jLabAccessRequests3, null);
		jPanel1.add(jLockedSt4, null);
		jPanel1.add(jTextFieldAccountReqs, null);
		jPanel1.add(jTextFieldAccountResps, null);
		jPanel1.add(jLockedSt5, null);
		jPanel1.add(jTextFieldAccessChannelRec, null);
		jPanel1.add(jLabAccessRequests4, null);
		jPanel1.add(jTextFieldUnknown, null);
		jPanel1.add(jTextFieldTimeOuts, null);
		jPanel1.add(jTextFieldDiscAccept1, null);
		jPanel1.add(jTextFieldDiscRejects1, null);
		jPanel1.add(jTextFieldAccessChallSent, null);
		jPanel1.add(jLockedSt2, null);
		jPanel1.add(jLockedSt6, null);
		jPanel1.add(InsertOK, null);
		jPanel1.add(jButtonRefresh, null);
		setResizable(true);
	}

	/**
	 * The close box takes the same path as Escape, through cancel, before the default handling in
	 * super runs.
	 */
	protected void processWindowEvent(WindowEvent e)
	{
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			cancel();
		}
		super.processWindowEvent(e);
	}

	/**
	 * dispose releases the window's native resources and ends the modal wait of the caller that
	 * showed the dialog.
	 */
	void cancel()
	{
		dispose();
	}

	/**
	 * Runs for OK clicks next to the anonymous listener; its branch for InsertOK is empty, so
	 * closing on OK rests on InsertOK_actionPerformed.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == InsertOK)
		{
		}
	}

	/**
	 * Writes each of the sixteen int counters of RS into its field as a decimal string, e.g.
	 * radius_timeouts of 42 shows as 42 beside Time Outs. The challenges-received counter goes
	 * into jTextFieldAccessChannelRec. RS must be non-null; otherwise the first field read throws
	 * NullPointerException before any field changes.
	 */
	public void fillFields(RadiusStats RS)
	{
		Integer num = new Integer(0);
		jTextFieldAccessAccept.setText(Integer.toString(RS.radius_access_accepts));
		jTextFieldAccessChallSent.setText(Integer.toString(RS.radius_access_challenges_sent));
		jTextFieldAccessChannelRec.setText(Integer.toString(RS.radius_access_challenges_received));
		jTextFieldAccessRejects.setText(Integer.toString(RS.radius_access_rejects));
		jTextFieldAccessReq.setText(Integer.toString(RS.radius_access_requests));
		jTextFieldAccountReqs.setText(Integer.toString(RS.radius_account_requests));
		jTextFieldAccountResps.setText(Integer.toString(RS.radius_account_responses));
		jTextFieldDiscAccept1.setText(Integer.toString(RS.radius_disconnect_accepts));
		jTextFieldDiscRejects1.setText(Integer.toString(RS.radius_disconnect_rejects));
		jTextFieldDiscReq.setText(Integer.toString(RS.radius_disconnect_requests));
		jTextFieldSendFailures.setText(Integer.toString(RS.radius_send_failures));
		jTextFieldStatusAccept.setText(Integer.toString(RS.radius_status_accepts));
		jTextFieldStatusRejects.setText(Integer.toString(RS.radius_status_rejects));
		jTextFieldStatusReq.setText(Integer.toString(RS.radius_status_requests));
		jTextFieldTimeOuts.setText(Integer.toString(RS.radius_timeouts));
		jTextFieldUnknown.setText(Integer.toString(RS.radius_uknown_packets));
	}

	/**
	 * Blanks the same sixteen fields that fillFields writes and leaves the dialog open.
	 */
	public void ResetFields()
	{
		jTextFieldAccessAccept.setText("");
		jTextFieldAccessChallSent.setText("");
		jTextFieldAccessChannelRec.setText("");
		jTextFieldAccessRejects.setText("");
		jTextFieldAccessReq.setText("");
		jTextFieldAccountReqs.setText("");
		jTextFieldAccountResps.setText("");
		jTextFieldDiscAccept1.setText("");
		jTextFieldDiscRejects1.setText("");
		jTextFieldDiscReq.setText("");
		jTextFieldSendFailures.setText("");
		jTextFieldStatusAccept.setText("");
		jTextFieldStatusRejects.setText("");
		jTextFieldStatusReq.setText("");
		jTextFieldTimeOuts.setText("");
		jTextFieldUnknown.setText("");

	}

	/**
	 * Called by the OK button's anonymous listener; it disposes the dialog just as cancel does.
	 */
	void InsertOK_actionPerformed(ActionEvent e)
	{
		dispose();
	}



	/**
	 * Text document that accepts an insertion only while the content it already holds is no longer
	 * than limit. A refused string is dropped silently, with no exception.
	 */
	class CharLimitedDocument
	        extends PlainDocument
	{

		/**
		 * Can be changed at any time through setLimit; the new value applies from the next
		 * insertString call.
		 */
		private int limit;
		private JTextField textField;

		public void setLimit(int limit)
		{
			this.limit = limit;
		}

		public int getLimit()
		{
			return limit;
		}

		// Optional - constructor to limit size without a field.
		public CharLimitedDocument(int limit)
		{
			super();
			this.limit = limit;
		}

		/**
		 * Sets the limit through the one-argument constructor first, then stores the text field.
		 */
		public CharLimitedDocument(int limit, JTextField textField)
		{
			this(limit); // Use previous constructor
			this.textField = textField;
		}

		/**
		 * With limit 10, an insert goes ahead when the content length is 10 and is refused at 11.
		 * Refused calls return without inserting or throwing.
		 */
		public void insertString(int offs, String str, AttributeSet a)
		        throws BadLocationException
		{
			if (getContent().length() <= limit)
				super.insertString(offs, str, a);
		}

	}


}
