/*
 * A Swing panel that edits DHCP settings: a dynamic and a static address, each as four octet
 * fields plus a two-digit prefix after a slash, two DNS servers of four octets each, a domain and
 * a lease in seconds. Every numeric field uses an IPLimitedDocument to cap its length and a
 * DHCP_FocusManager that passes each key release to jFocusEvent_actionPerformed, which moves focus
 * along the fields in a fixed order. resetFields and restoreValues fill the fields, and getValues
 * reads them back into a HotDHCP_Conf. BuildDHCPSNMP turns those values into a flat char buffer
 * stored in the static HotSpotTab.DHCP_Buffer and returns its length.
 */
package belvevia;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * All components are package fields created with the panel; the StartIP fields form the row
 * labelled Dynamic IPs, the EndIP fields the row labelled Static IPs, DNS1 to DNS4 the first
 * server and DNS5 to DNS8 the second.
 */
public class HotDHCP extends JPanel {
	JLabel jLabelConflict = new JLabel();
	JTextField jTextFieldConflict = new JTextField();
	JLabel jLabelOffer = new JLabel();
	JLabel jLabelDynamicIPs = new JLabel();
	/**
	 * Fields 1 to 4 of each address each hold one octet of at most three characters, and field 5
	 * holds the prefix shown after the slash label, at most two characters.
	 */
	JTextField jTextStartIP1 = new JTextField();
	JTextField jTextStartIP2 = new JTextField();
	JTextField jTextStartIP3 = new JTextField();
	JTextField jTextStartIP4 = new JTextField();
	JTextField jTextEndIP4 = new JTextField();
	JTextField jTextEndIP1 = new JTextField();
	JTextField jTextEndIP3 = new JTextField();
	JTextField jTextEndIP2 = new JTextField();
	JTextField jTextDNS8 = new JTextField();
	JTextField jTextDNS6 = new JTextField();
	JLabel jLabelDefGW = new JLabel();
	JTextField jTextDNS7 = new JTextField();
	JTextField jTextDNS5 = new JTextField();
	JTextField jTextDNS2 = new JTextField();
	JLabel jLabelDNS1 = new JLabel();
	JTextField jTextDNS4 = new JTextField();
	JTextField jTextDNS3 = new JTextField();
	JTextField jTextDNS1 = new JTextField();
	JLabel jLabelDomain = new JLabel();
	JTextField jTextFieldDomain = new JTextField();
	JLabel jLabelLeaseTime = new JLabel();
	JTextField jTextFieldLease = new JTextField();
	JLabel jLabelsecs = new JLabel();
	JTextField jTextStartIP5 = new JTextField();
	JLabel jLabelDynamicIPs1 = new JLabel();
	JLabel jLabelSlash1 = new JLabel();
	JLabel jLabelSlash2 = new JLabel();
	JTextField jTextEndIP5 = new JTextField();

	/**
	 * Any exception while building the panel is printed and swallowed, so the constructor still
	 * returns a panel, possibly only partly laid out.
	 */
	public HotDHCP() {
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		// Each field gets its own document instance because the limit lives in the document; the
		// limits 3 and 2 match the lengths that jFocusEvent_actionPerformed treats as a full
		// field.
		this.jTextStartIP1.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextStartIP2.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextStartIP3.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextStartIP4.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextStartIP5.setDocument(new HotDHCP.IPLimitedDocument(2));
		this.jTextEndIP1.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextEndIP2.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextEndIP3.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextEndIP4.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextEndIP5.setDocument(new HotDHCP.IPLimitedDocument(2));
		this.jTextDNS1.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextDNS2.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextDNS3.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextDNS4.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextDNS5.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextDNS6.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextDNS7.setDocument(new HotDHCP.IPLimitedDocument(3));
		this.jTextDNS8.setDocument(new HotDHCP.IPLimitedDocument(3));
		// Every numeric field gets its own DHCP_FocusManager, all pointing back at this panel,
		// plus a focus handler that selects the field's text so that typing replaces it.
		this.jTextDNS1.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextDNS1.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				// Selection end 3 covers a whole octet; select clamps the end to the text length,
				// so an empty or shorter value is selected in full as well.
				HotDHCP.this.jTextDNS1.setSelectionStart(0);
				HotDHCP.this.jTextDNS1.setSelectionEnd(3);
			}
		});
		this.jTextDNS2.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextDNS2.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextDNS2.setSelectionStart(0);
				HotDHCP.this.jTextDNS2.setSelectionEnd(3);
			}
		});
		this.jTextDNS3.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextDNS3.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextDNS3.setSelectionStart(0);
				HotDHCP.this.jTextDNS3.setSelectionEnd(3);
			}
		});
		this.jTextDNS4.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextDNS4.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextDNS4.setSelectionStart(0);
				HotDHCP.this.jTextDNS4.setSelectionEnd(3);
			}
		});
		this.jTextStartIP1.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextStartIP1.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextStartIP1.setSelectionStart(0);
				HotDHCP.this.jTextStartIP1.setSelectionEnd(3);
			}
		});
		this.jTextStartIP2.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextStartIP2.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextStartIP2.setSelectionStart(0);
				HotDHCP.this.jTextStartIP2.setSelectionEnd(3);
			}
		});
		this.jTextStartIP3.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextStartIP3.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextStartIP3.setSelectionStart(0);
				HotDHCP.this.jTextStartIP3.setSelectionEnd(3);
			}
		});
		this.jTextStartIP4.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextStartIP4.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextStartIP4.setSelectionStart(0);
				HotDHCP.this.jTextStartIP4.setSelectionEnd(3);
			}
		});
		this.jTextStartIP5.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextStartIP5.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextStartIP5.setSelectionStart(0);
				// The prefix field selects 2 characters, its full limit.
				HotDHCP.this.jTextStartIP5.setSelectionEnd(2);
			}
		});
		this.jTextEndIP1.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextEndIP1.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextEndIP1.setSelectionStart(0);
				HotDHCP.this.jTextEndIP1.setSelectionEnd(3);
			}
		});
		this.jTextEndIP2.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextEndIP2.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextEndIP2.setSelectionStart(0);
				HotDHCP.this.jTextEndIP2.setSelectionEnd(3);
			}
		});
		this.jTextEndIP3.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextEndIP3.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextEndIP3.setSelectionStart(0);
				HotDHCP.this.jTextEndIP3.setSelectionEnd(3);
			}
		});
		this.jTextEndIP4.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextEndIP4.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextEndIP4.setSelectionStart(0);
				HotDHCP.this.jTextEndIP4.setSelectionEnd(3);
			}
		});
		this.jTextEndIP5.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextEndIP5.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextEndIP5.setSelectionStart(0);
				HotDHCP.this.jTextEndIP5.setSelectionEnd(3);
			}
		});
		this.jTextDNS5.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextDNS5.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextDNS5.setSelectionStart(0);
				HotDHCP.this.jTextDNS5.setSelectionEnd(3);
			}
		});
		this.jTextDNS6.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextDNS6.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextDNS6.setSelectionStart(0);
				HotDHCP.this.jTextDNS6.setSelectionEnd(3);
			}
		});
		this.jTextDNS7.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextDNS7.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextDNS7.setSelectionStart(0);
				HotDHCP.this.jTextDNS7.setSelectionEnd(3);
			}
		});
		this.jTextDNS8.addKeyListener(new HotDHCP.DHCP_FocusManager(this));
		this.jTextDNS8.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextDNS8.setSelectionStart(0);
				HotDHCP.this.jTextDNS8.setSelectionEnd(3);
			}
		});
		// Components are placed by absolute bounds, which hold because the layout is set to null
		// below; the octet boxes sit 40 pixels apart, for example x 452, 492, 532 and 572 on the
		// static row and 97, 137, 177 and 217 on the dynamic row.
		this.jTextEndIP2.setBounds(new Rectangle(492, 18, 36, 21));
		this.jTextEndIP2.setText("");
		this.jTextEndIP3.setText("");
		this.jTextEndIP3.setBounds(new Rectangle(532, 18, 36, 21));
		this.jTextEndIP1.setText("");
		this.jTextEndIP1.setBounds(new Rectangle(452, 18, 36, 21));
		this.jTextEndIP4.setText("");
		this.jTextEndIP4.setBounds(new Rectangle(572, 18, 36, 21));
		// Font style 1 is Font.BOLD; the secs label further down uses 0, Font.PLAIN.
		this.jLabelDynamicIPs.setFont(new Font("Dialog", 1, 11));
		this.jLabelDynamicIPs.setText("Dynamic IPs:");
		this.jLabelDynamicIPs.setBounds(new Rectangle(13, 24, 75, 15));
		// With no layout manager, each child keeps exactly the bounds given here, whether they
		// were set before or after this call.
		this.setLayout(null);
		this.jTextStartIP1.setText("");
		this.jTextStartIP1.setBounds(new Rectangle(97, 18, 36, 21));
		this.jTextStartIP2.setBounds(new Rectangle(137, 18, 36, 21));
		this.jTextStartIP2.setText("");
		this.jTextStartIP3.setText("");
		this.jTextStartIP3.setBounds(new Rectangle(177, 18, 36, 21));
		this.jTextStartIP4.setText("");
		this.jTextStartIP4.setBounds(new Rectangle(217, 18, 36, 21));
		this.jTextDNS8.setText("");
		this.jTextDNS8.setBounds(new Rectangle(216, 76, 36, 21));
		this.jTextDNS6.setBounds(new Rectangle(136, 76, 36, 21));
		this.jTextDNS6.setText("");
		this.jLabelDefGW.setFont(new Font("Dialog", 1, 11));
		// This label reads DNS 2 and sits at the start of the second DNS row, y 76, beside DNS5 to
		// DNS8.
		this.jLabelDefGW.setText("DNS 2:");
		this.jLabelDefGW.setBounds(new Rectangle(49, 82, 39, 15));
		this.jTextDNS7.setText("");
		this.jTextDNS7.setBounds(new Rectangle(176, 76, 36, 21));
		this.jTextDNS5.setText("");
		this.jTextDNS5.setBounds(new Rectangle(96, 76, 36, 21));
		this.jTextDNS2.setText("");
		this.jTextDNS2.setBounds(new Rectangle(137, 47, 36, 21));
		this.jLabelDNS1.setBounds(new Rectangle(50, 53, 38, 15));
		this.jLabelDNS1.setText("DNS 1:");
		this.jLabelDNS1.setFont(new Font("Dialog", 1, 11));
		this.jTextDNS4.setBounds(new Rectangle(217, 47, 36, 21));
		this.jTextDNS4.setText("");
		this.jTextDNS3.setBounds(new Rectangle(177, 47, 36, 21));
		this.jTextDNS3.setText("");
		this.jTextDNS1.setBounds(new Rectangle(97, 47, 36, 21));
		this.jTextDNS1.setText("");
		this.jLabelDomain.setBounds(new Rectangle(37, 114, 51, 15));
		this.jLabelDomain.setText("Domain:");
		this.jLabelDomain.setFont(new Font("Dialog", 1, 11));
		this.jLabelDomain.setToolTipText("");
		// The domain field has no document limit, but BuildDHCPSNMP keeps only its first 32
		// characters.
		this.jTextFieldDomain.setText("");
		this.jTextFieldDomain.setBounds(new Rectangle(95, 105, 157, 24));
		this.jLabelLeaseTime.setFont(new Font("Dialog", 1, 11));
		this.jLabelLeaseTime.setText("Lease:");
		this.jLabelLeaseTime.setBounds(new Rectangle(287, 114, 41, 15));
		this.jTextFieldLease.setBounds(new Rectangle(334, 105, 80, 24));
		// The lease is free text; BuildDHCPSNMP parses it and writes 0 when it is not a whole
		// number.
		this.jTextFieldLease.setText("");
		this.jLabelsecs.setBounds(new Rectangle(416, 114, 41, 15));
		this.jLabelsecs.setText("secs");
		this.jLabelsecs.setFont(new Font("Dialog", 0, 11));
		this.jTextStartIP5.setBounds(new Rectangle(266, 18, 36, 21));
		this.jTextStartIP5.setText("");
		this.jTextStartIP5.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextStartIP4.setSelectionStart(0);
				HotDHCP.this.jTextStartIP4.setSelectionEnd(3);
			}
		});
		this.jLabelDynamicIPs1.setBounds(new Rectangle(387, 24, 71, 15));
		this.jLabelDynamicIPs1.setText("Static IPs:");
		this.jLabelDynamicIPs1.setFont(new Font("Dialog", 1, 11));
		this.jLabelSlash1.setBounds(new Rectangle(258, 22, 13, 15));
		this.jLabelSlash1.setText("/");
		this.jLabelSlash1.setFont(new Font("Dialog", 1, 13));
		this.jLabelSlash2.setFont(new Font("Dialog", 1, 13));
		this.jLabelSlash2.setText("/");
		this.jLabelSlash2.setBounds(new Rectangle(611, 23, 13, 15));
		this.jTextEndIP5.setBounds(new Rectangle(618, 18, 36, 21));
		this.jTextEndIP5.setText("");
		this.jTextEndIP5.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
			}

			public void focusGained(FocusEvent e) {
				HotDHCP.this.jTextEndIP4.setSelectionStart(0);
				HotDHCP.this.jTextEndIP4.setSelectionEnd(3);
			}
		});
		// A null constraint suits the null layout, and only the components added here appear on
		// the panel.
		this.add(this.jLabelDynamicIPs, (Object) null);
		this.add(this.jTextStartIP1, (Object) null);
		this.add(this.jTextStartIP2, (Object) null);
		this.add(this.jTextStartIP3, (Object) null);
		this.add(this.jTextStartIP4, (Object) null);
		this.add(this.jTextEndIP1, (Object) null);
		this.add(this.jTextEndIP2, (Object) null);
		this.add(this.jTextEndIP3, (Object) null);
		this.add(this.jTextEndIP4, (Object) null);
		this.add(this.jLabelDynamicIPs1, (Object) null);
		this.add(this.jLabelSlash1, (Object) null);
		this.add(this.jTextStartIP5, (Object) null);
		this.add(this.jLabelSlash2, (Object) null);
		this.add(this.jTextEndIP5, (Object) null);
		this.add(this.jLabelDNS1, (Object) null);
		this.add(this.jTextDNS1, (Object) null);
		this.add(this.jTextDNS2, (Object) null);
		this.add(this.jTextDNS3, (Object) null);
		this.add(this.jTextDNS4, (Object) null);
		this.add(this.jLabelDefGW, (Object) null);
		this.add(this.jTextDNS5, (Object) null);
		this.add(this.jTextDNS6, (Object) null);
		this.add(this.jTextDNS7, (Object) null);
		this.add(this.jTextDNS8, (Object) null);
		this.add(this.jLabelDomain, (Object) null);
		this.add(this.jTextFieldDomain, (Object) null);
		this.add(this.jLabelLeaseTime, (Object) null);
		this.add(this.jTextFieldLease, (Object) null);
		this.add(this.jLabelsecs, (Object) null);
	}

	/**
	 * A plain text model that refuses any insert that would push its length past limit. The check
	 * is all or nothing, so pasting four digits into an empty three-character field inserts
	 * nothing at all, not the first three.
	 */
	class IPLimitedDocument extends PlainDocument {
		/**
		 * The maximum character count, read on every insert, so a setLimit call affects only later
		 * inserts.
		 */
		private int limit;
		private JTextField textField;

		public void setLimit(int limit) {
			this.limit = limit;
		}

		public int getLimit() {
			return this.limit;
		}

		public IPLimitedDocument(int limit) {
			this.limit = limit;
		}

		public IPLimitedDocument(int limit, JTextField textField) {
			this(limit);
			this.textField = textField;
		}

		/**
		 * setText empties the document before inserting, so a value set from code (resetFields,
		 * restoreValues) is checked by its own length.
		 */
		public void insertString(int offset, String text, AttributeSet attrs) throws BadLocationException {
			// A period becomes a space and the text is then trimmed, so typing '.' inserts an
			// empty string and leaves the field unchanged, while its key release still lets
			// jFocusEvent_actionPerformed move on. A period inside pasted text, as in 1.2, stays
			// as a space and counts toward the limit.
			text = text.replace('.', ' ');
			text = text.trim();
			// The inserted text counts too, so the field never holds more than limit characters.
			if (this.getLength() + text.length() <= this.limit) {
				// Typing over a selection removes the selection first, so a full field whose text
				// focusGained selected has length 0 at the check and accepts the new digit.
				super.insertString(offset, text, attrs);
			}

		}
	}

	/**
	 * Runs on each key release in a numeric field and walks the fields in the order StartIP1 to 5,
	 * EndIP1 to 5, DNS1 to 8, then the domain field. Only the first branch whose field has focus
	 * and whose condition holds runs, so one release moves focus by at most one field.
	 */
	void jFocusEvent_actionPerformed(KeyEvent e) {
		// Key code 16 is KeyEvent.VK_SHIFT. Releasing Shift in StartIP1 reselects its text, and in
		// any other field it does nothing.
		if (e.getKeyCode() == 16) {
			if (this.jTextStartIP1.hasFocus()) {
				this.jTextStartIP1.setSelectionStart(0);
				this.jTextStartIP1.setSelectionEnd(3);
			}

		} else {
			// 9 is KeyEvent.VK_TAB and 46 is KeyEvent.VK_PERIOD, so releasing either key advances
			// from any field in the chain; StartIP1 also advances once it holds 3 characters.
			if (this.jTextStartIP1.hasFocus() && (this.jTextStartIP1.getText().length() == 3 || e.getKeyCode() == 9
					|| e.getKeyCode() == 46)) {
				this.jTextStartIP2.requestFocus();
				this.jTextStartIP2.setSelectionStart(0);
				this.jTextStartIP2.setSelectionEnd(3);
			} else if (this.jTextStartIP2.hasFocus()
					&& (this.jTextStartIP2.getText().length() == 3 && this.jTextStartIP2.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				// StartIP2 had focus and either Tab or period was released, or it holds 3
				// characters with a selection not starting at 0. A full field still selected from
				// 0, as focusGained leaves it, stays put. After typing 1, 6, 8 the caret is at 3,
				// so releasing 8 moves on.
				this.jTextStartIP3.requestFocus();
				this.jTextStartIP3.setSelectionStart(0);
				this.jTextStartIP3.setSelectionEnd(3);
			} else if (this.jTextStartIP3.hasFocus()
					&& (this.jTextStartIP3.getText().length() == 3 && this.jTextStartIP3.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextStartIP4.requestFocus();
				this.jTextStartIP4.setSelectionStart(0);
				this.jTextStartIP4.setSelectionEnd(3);
			} else if (this.jTextStartIP4.hasFocus()
					&& (this.jTextStartIP4.getText().length() == 3 && this.jTextStartIP4.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				// The selection end of 3 is clamped to the prefix field's two characters.
				this.jTextStartIP5.requestFocus();
				this.jTextStartIP5.setSelectionStart(0);
				this.jTextStartIP5.setSelectionEnd(3);
			} else if (this.jTextStartIP5.hasFocus()
					&& (this.jTextStartIP5.getText().length() == 2 && this.jTextStartIP5.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				// Prefix fields count as full at 2 characters, matching their document limit, for
				// example 24.
				this.jTextEndIP1.requestFocus();
				this.jTextEndIP1.setSelectionStart(0);
				this.jTextEndIP1.setSelectionEnd(3);
			} else if (this.jTextEndIP1.hasFocus()
					&& (this.jTextEndIP1.getText().length() == 3 && this.jTextEndIP1.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextEndIP2.requestFocus();
				this.jTextEndIP2.setSelectionStart(0);
				this.jTextEndIP2.setSelectionEnd(3);
			} else if (this.jTextEndIP2.hasFocus()
					&& (this.jTextEndIP2.getText().length() == 3 && this.jTextEndIP2.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextEndIP3.requestFocus();
				this.jTextEndIP3.setSelectionStart(0);
				this.jTextEndIP3.setSelectionEnd(3);
			} else if (this.jTextEndIP3.hasFocus()
					&& (this.jTextEndIP3.getText().length() == 3 && this.jTextEndIP3.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextEndIP4.requestFocus();
				this.jTextEndIP4.setSelectionStart(0);
				this.jTextEndIP4.setSelectionEnd(3);
			} else if (this.jTextEndIP4.hasFocus()
					&& (this.jTextEndIP4.getText().length() == 3 && this.jTextEndIP4.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextEndIP5.requestFocus();
				this.jTextEndIP5.setSelectionStart(0);
				this.jTextEndIP5.setSelectionEnd(3);
			} else if (this.jTextEndIP5.hasFocus()
					&& (this.jTextEndIP5.getText().length() == 2 && this.jTextEndIP5.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				// From the static prefix, focus moves to the first octet of the first DNS server.
				this.jTextDNS1.requestFocus();
				this.jTextDNS1.setSelectionStart(0);
				this.jTextDNS1.setSelectionEnd(3);
			} else if (this.jTextDNS1.hasFocus()
					&& (this.jTextDNS1.getText().length() == 3 && this.jTextDNS1.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextDNS2.requestFocus();
				this.jTextDNS2.setSelectionStart(0);
				this.jTextDNS2.setSelectionEnd(3);
			} else if (this.jTextDNS2.hasFocus()
					&& (this.jTextDNS2.getText().length() == 3 && this.jTextDNS2.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextDNS3.requestFocus();
				this.jTextDNS3.setSelectionStart(0);
				this.jTextDNS3.setSelectionEnd(3);
			} else if (this.jTextDNS3.hasFocus()
					&& (this.jTextDNS3.getText().length() == 3 && this.jTextDNS3.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextDNS4.requestFocus();
				this.jTextDNS4.setSelectionStart(0);
				this.jTextDNS4.setSelectionEnd(3);
			} else if (this.jTextDNS4.hasFocus()
					&& (this.jTextDNS4.getText().length() == 3 && this.jTextDNS4.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				// From the last octet of the first server, focus moves on to the second server's
				// first octet in DNS5.
				this.jTextDNS5.requestFocus();
				this.jTextDNS5.setSelectionStart(0);
				this.jTextDNS5.setSelectionEnd(3);
			} else if (this.jTextDNS5.hasFocus()
					&& (this.jTextDNS5.getText().length() == 3 && this.jTextDNS5.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextDNS6.requestFocus();
				this.jTextDNS6.setSelectionStart(0);
				this.jTextDNS6.setSelectionEnd(3);
			} else if (this.jTextDNS6.hasFocus()
					&& (this.jTextDNS6.getText().length() == 3 && this.jTextDNS6.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextDNS7.requestFocus();
				this.jTextDNS7.setSelectionStart(0);
				this.jTextDNS7.setSelectionEnd(3);
			} else if (this.jTextDNS7.hasFocus()
					&& (this.jTextDNS7.getText().length() == 3 && this.jTextDNS7.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				this.jTextDNS8.requestFocus();
				this.jTextDNS8.setSelectionStart(0);
				this.jTextDNS8.setSelectionEnd(3);
			} else if (this.jTextDNS8.hasFocus()
					&& (this.jTextDNS8.getText().length() == 3 && this.jTextDNS8.getSelectionStart() != 0
							|| e.getKeyCode() == 9 || e.getKeyCode() == 46)) {
				// After the last DNS octet, focus moves to the domain field without selecting its
				// text; the domain field has no key listener, so the chain ends there.
				this.jTextFieldDomain.requestFocus();
			}

		}
	}

	/**
	 * Only key releases are forwarded. By then the typed character has already passed through the
	 * document, so the length checks see the field's new text.
	 */
	class DHCP_FocusManager implements KeyListener {
		HotDHCP adaptee;

		DHCP_FocusManager(HotDHCP adaptee) {
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			this.adaptee.jFocusEvent_actionPerformed(e);
		}

		public void keyPressed(KeyEvent e) {
		}

		public void keyTyped(KeyEvent e) {
		}
	}

	public void resetFields() {
		this.jTextDNS1.setText("0");
		this.jTextDNS2.setText("0");
		this.jTextDNS3.setText("0");
		this.jTextDNS4.setText("0");
		this.jTextEndIP1.setText("0");
		this.jTextEndIP2.setText("0");
		this.jTextEndIP3.setText("0");
		this.jTextEndIP4.setText("0");
		this.jTextDNS5.setText("0");
		this.jTextDNS6.setText("0");
		this.jTextDNS7.setText("0");
		this.jTextDNS8.setText("0");
		this.jTextStartIP1.setText("192");
		this.jTextStartIP2.setText("168");
		this.jTextStartIP3.setText("0");
		this.jTextStartIP4.setText("0");
		this.jTextStartIP5.setText("24");
		this.jTextEndIP1.setText("0");
		this.jTextEndIP2.setText("0");
		this.jTextEndIP3.setText("0");
		this.jTextEndIP4.setText("0");
		this.jTextEndIP5.setText("0");
		this.jTextFieldDomain.setText("");
		this.jTextFieldLease.setText("600");
	}

	/**
	 * Copies every numeric field into its slot in conf. Each text is trimmed and parsed, and any
	 * failure stores 0: an empty field, letters, or an inner space left by a pasted period. No
	 * range check is made, so 999 stays 999. conf must already hold arrays with at least 4 slots
	 * per DNS server and 5 per address.
	 */
	public void getValues(HotDHCP_Conf conf) {
		new Integer(0);

		try {
			// DNS5 to DNS8 hold the second server, so they fill DNS2_int.
			conf.DNS2_int[0] = Integer.parseInt(this.jTextDNS5.getText().trim());
		} catch (Exception e) {
			conf.DNS2_int[0] = 0;
		}

		try {
			conf.DNS2_int[1] = Integer.parseInt(this.jTextDNS6.getText().trim());
		} catch (Exception e) {
			conf.DNS2_int[1] = 0;
		}

		try {
			conf.DNS2_int[2] = Integer.parseInt(this.jTextDNS7.getText().trim());
		} catch (Exception e) {
			conf.DNS2_int[2] = 0;
		}

		try {
			conf.DNS2_int[3] = Integer.parseInt(this.jTextDNS8.getText().trim());
		} catch (Exception e) {
			conf.DNS2_int[3] = 0;
		}

		try {
			conf.DNS1_int[0] = Integer.parseInt(this.jTextDNS1.getText().trim());
		} catch (Exception e) {
			conf.DNS1_int[0] = 0;
		}

		try {
			conf.DNS1_int[1] = Integer.parseInt(this.jTextDNS2.getText().trim());
		} catch (Exception e) {
			conf.DNS1_int[1] = 0;
		}

		try {
			conf.DNS1_int[2] = Integer.parseInt(this.jTextDNS3.getText().trim());
		} catch (Exception e) {
			conf.DNS1_int[2] = 0;
		}

		try {
			conf.DNS1_int[3] = Integer.parseInt(this.jTextDNS4.getText().trim());
		} catch (Exception e) {
			conf.DNS1_int[3] = 0;
		}

		try {
			conf.DynIP_int[0] = Integer.parseInt(this.jTextStartIP1.getText().trim());
		} catch (Exception e) {
			conf.DynIP_int[0] = 0;
		}

		try {
			conf.DynIP_int[1] = Integer.parseInt(this.jTextStartIP2.getText().trim());
		} catch (Exception e) {
			conf.DynIP_int[1] = 0;
		}

		try {
			conf.DynIP_int[2] = Integer.parseInt(this.jTextStartIP3.getText().trim());
		} catch (Exception e) {
			conf.DynIP_int[2] = 0;
		}

		try {
			conf.DynIP_int[3] = Integer.parseInt(this.jTextStartIP4.getText().trim());
		} catch (Exception e) {
			conf.DynIP_int[3] = 0;
		}

		try {
			conf.DynIP_int[4] = Integer.parseInt(this.jTextStartIP5.getText().trim());
		} catch (Exception e) {
			conf.DynIP_int[4] = 0;
		}

		try {
			conf.StaticIP_int[0] = Integer.parseInt(this.jTextEndIP1.getText().trim());
		} catch (Exception e) {
			conf.StaticIP_int[0] = 0;
		}

		try {
			conf.StaticIP_int[1] = Integer.parseInt(this.jTextEndIP2.getText().trim());
		} catch (Exception e) {
			conf.StaticIP_int[1] = 0;
		}

		try {
			conf.StaticIP_int[2] = Integer.parseInt(this.jTextEndIP3.getText().trim());
		} catch (Exception e) {
			conf.StaticIP_int[2] = 0;
		}

		try {
			conf.StaticIP_int[3] = Integer.parseInt(this.jTextEndIP4.getText().trim());
		} catch (Exception e) {
			conf.StaticIP_int[3] = 0;
		}

		try {
			conf.StaticIP_int[4] = Integer.parseInt(this.jTextEndIP5.getText().trim());
		} catch (Exception e) {
			conf.StaticIP_int[4] = 0;
		}

		// Domain and lease are copied as raw, untrimmed text; the lease is parsed only in
		// BuildDHCPSNMP.
		conf.Domain = this.jTextFieldDomain.getText();
		conf.leaseTime = this.jTextFieldLease.getText();
	}

	/**
	 * Reads the panel into a fresh conf and writes one value per slot. Slots 0 to 4 hold the
	 * dynamic address and prefix, 5 to 9 the static ones, 10 to 13 the first DNS server and 14 to
	 * 17 the second. Slots 18 to 49 hold the zero-padded domain and 50 to 53 the lease, followed
	 * by 16 zero slots. That gives 70 slots, or 201 when IkarusStaticConf.VENDOR is 18.
	 */
	public int BuildDHCPSNMP() {
		int i = 0;
		int leaseTime = 0;
		int BuffIndex = 0;
		HotDHCP_Conf conf = new HotDHCP_Conf();
		this.getValues(conf);
		// 500 slots exceed the largest layout of 201, and Java zero-fills new int arrays, so every
		// padded slot is 0 without an explicit write.
		int[] LocalBuffer = new int[500];

		int j;
		String domain;
		char[] domain_char;
		// No lengths or tags are written, so each group is known only by its position in the
		// buffer.
		for (j = 0; j < 5; ++j) {
			LocalBuffer[BuffIndex++] = conf.DynIP_int[j];
		}

		for (j = 0; j < 5; ++j) {
			LocalBuffer[BuffIndex++] = conf.StaticIP_int[j];
		}

		for (j = 0; j < 4; ++j) {
			LocalBuffer[BuffIndex++] = conf.DNS1_int[j];
		}

		for (j = 0; j < 4; ++j) {
			LocalBuffer[BuffIndex++] = conf.DNS2_int[j];
		}

		// A 40-character domain keeps only its first 32 characters; a 10-character one leaves i at
		// 10, and the padding below then skips 22 slots.
		domain = conf.Domain;
		domain_char = domain.toCharArray();

		// Each domain character fills one slot, at most 32, so the lease always starts at
		// offset 50.
		for (i = 0; i < domain_char.length && i < 32; ++i) {
			LocalBuffer[BuffIndex++] = domain_char[i];
		}

		// the domain occupies a fixed 32-character field
		BuffIndex += 32 - i;
		new Integer(0);

		// A blank or non-numeric lease leaves leaseTime at 0, and the exception is ignored.
		try {
			leaseTime = Integer.parseInt(conf.leaseTime.trim());
		} catch (Exception ex) {
			;
		}

		// lease time, least significant byte first
		LocalBuffer[BuffIndex++] = leaseTime & 255;
		// For the default 600 (0x258) the four bytes are 88, 2, 0, 0. The masks are 0xFF00,
		// 0xFF0000 and 0xFF000000, and the unsigned shift keeps the top byte of a negative lease
		// in 0 to 255, so -1 gives 255 four times.
		LocalBuffer[BuffIndex++] = (leaseTime & '\uff00') >>> 8;
		LocalBuffer[BuffIndex++] = (leaseTime & 16711680) >>> 16;
		LocalBuffer[BuffIndex++] = (leaseTime & -16777216) >>> 24;
		// Adds 16 trailing zero slots after the lease.
		BuffIndex += 16;
		// This vendor setting appends 131 more zero slots.
		if (IkarusStaticConf.VENDOR == 18) {
			BuffIndex += 131;
		}

		// Replaces the shared static buffer on every call. Each int is narrowed to a char, keeping
		// its low 16 bits, so an octet typed as 999 is stored as 999 and is not wrapped to a byte.
		HotSpotTab.DHCP_Buffer = new char[BuffIndex];

		for (j = 0; j < BuffIndex; ++j) {
			HotSpotTab.DHCP_Buffer[j] = (char) LocalBuffer[j];
		}

		// The returned count, 70 or 201, equals the length of the new DHCP_Buffer.
		return BuffIndex;
	}

	/**
	 * The reverse of getValues: each number is written in decimal into its field. A value longer
	 * than the field's limit, such as 1000 in an octet field or 100 in a prefix field, is refused
	 * by IPLimitedDocument, and the field is left empty.
	 */
	public void restoreValues(HotDHCP_Conf conf) {
		new Integer(0);
		this.jTextDNS1.setText(Integer.toString(conf.DNS1_int[0]));
		this.jTextDNS2.setText(Integer.toString(conf.DNS1_int[1]));
		this.jTextDNS3.setText(Integer.toString(conf.DNS1_int[2]));
		this.jTextDNS4.setText(Integer.toString(conf.DNS1_int[3]));
		this.jTextEndIP1.setText(Integer.toString(conf.StaticIP_int[0]));
		this.jTextEndIP2.setText(Integer.toString(conf.StaticIP_int[1]));
		this.jTextEndIP3.setText(Integer.toString(conf.StaticIP_int[2]));
		this.jTextEndIP4.setText(Integer.toString(conf.StaticIP_int[3]));
		this.jTextEndIP5.setText(Integer.toString(conf.StaticIP_int[4]));
		this.jTextDNS5.setText(Integer.toString(conf.DNS2_int[0]));
		this.jTextDNS6.setText(Integer.toString(conf.DNS2_int[1]));
		this.jTextDNS7.setText(Integer.toString(conf.DNS2_int[2]));
		this.jTextDNS8.setText(Integer.toString(conf.DNS2_int[3]));
		this.jTextStartIP1.setText(Integer.toString(conf.DynIP_int[0]));
		this.jTextStartIP2.setText(Integer.toString(conf.DynIP_int[1]));
		this.jTextStartIP3.setText(Integer.toString(conf.DynIP_int[2]));
		this.jTextStartIP4.setText(Integer.toString(conf.DynIP_int[3]));
		this.jTextStartIP5.setText(Integer.toString(conf.DynIP_int[4]));
		// Domain and lease go back as the raw strings that getValues stored.
		this.jTextFieldDomain.setText(conf.Domain);
		this.jTextFieldLease.setText(conf.leaseTime);
	}
}
