/*
 * Builds a fixed-layout Swing panel for turning NAT on, choosing one of four protection levels
 * and, when IkarusStaticConf.VENDOR equals 18, setting a proxy server. It also moves these
 * settings between the widgets and the shared HotSpotTab.DHCP_Buffer. AddNatFields writes the
 * widget state into the buffer at fixed offsets starting at 54, and restoreFields fills the
 * widgets from a HotNAT_Conf. The same vendor check appears in all three places, so the proxy
 * block is shown, written and restored together. Changing the check in one place alone would leave
 * the screen and the buffer out of step.
 */
package belvevia;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class HotNAT extends JPanel {
	TitledBorder titledBorder1;

	JLabel jLabelNATEnable = new JLabel();

	TitledBorder titledBorder2;

	JCheckBox jCheckBoxNATEnable = new JCheckBox();

	JLabel jLabelProtLevel = new JLabel();

	JRadioButton jRadioButtonNOPrt = new JRadioButton();

	JRadioButton jRadioButtonLOWPrt = new JRadioButton();

	JRadioButton jRadioButtonMEDIUMPrt = new JRadioButton();

	JRadioButton jRadioButtonHIGHPrt = new JRadioButton();

	JPanel jPanel1 = new JPanel();

	TitledBorder titledBorder3;

	TitledBorder titledBorder4;

	/**
	 * Makes the four protection radio buttons mutually exclusive; none is selected until
	 * restoreFields runs or the user picks one.
	 */
	ButtonGroup group = new ButtonGroup();

	/**
	 * Write cursor into HotSpotTab.DHCP_Buffer; AddNatFields resets it to 54 on each call, so
	 * repeated calls overwrite the same slots.
	 */
	int NATField_index = 54;

	JPanel jPanelProxy = new JPanel();

	TitledBorder titledBorder5;

	TitledBorder titledBorder6;

	JLabel jLabel1 = new JLabel();

	JTextField jTextFieldProxyDomain = new JTextField();

	JLabel jLabel2 = new JLabel();

	JTextField jTextFieldProxyPort = new JTextField();

	JLabel jLabel3 = new JLabel();

	JCheckBox jCheckBoxEnableProxy = new JCheckBox();

	/**
	 * Layout errors are printed rather than thrown, so construction always returns a panel,
	 * possibly only partly built.
	 */
	public HotNAT() {
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		titledBorder5 = new TitledBorder("");
		titledBorder6 = new TitledBorder("Proxy Server");
		jPanelProxy.setBorder(titledBorder6);
		jPanelProxy.setBounds(new Rectangle(166, 102, 434, 99));
		jPanelProxy.setLayout(null);
		jLabel1.setFont(new Font("Dialog", 1, 11));
		jLabel1.setText("IP Address / Domain name:");
		jLabel1.setBounds(new Rectangle(16, 33, 188, 15));
		jTextFieldProxyDomain.setText("");
		jTextFieldProxyDomain.setBounds(new Rectangle(217, 27, 182, 21));
		jLabel2.setBounds(new Rectangle(16, 53, 188, 15));
		jLabel2.setText("Port:");
		jLabel2.setFont(new Font("Dialog", 1, 11));
		jTextFieldProxyPort.setBounds(new Rectangle(217, 47, 69, 21));
		jTextFieldProxyPort.setText("");
		jLabel3.setFont(new Font("Dialog", 1, 11));
		jLabel3.setText("Enable:");
		jLabel3.setBounds(new Rectangle(16, 71, 188, 15));
		jCheckBoxEnableProxy.setText("");
		jCheckBoxEnableProxy.setBounds(new Rectangle(213, 65, 83, 23));
		group.add(jRadioButtonHIGHPrt);
		group.add(jRadioButtonLOWPrt);
		group.add(jRadioButtonMEDIUMPrt);
		group.add(jRadioButtonNOPrt);
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
		titledBorder4 = new TitledBorder("");
		jLabelNATEnable.setFont(new Font("Dialog", 3, 12));
		jLabelNATEnable
			.setToolTipText("By enabling this option all the source IPs are translated to the public IP of the WAN interface");
		jLabelNATEnable.setText("NAT Enable");
		jLabelNATEnable.setBounds(new Rectangle(19, 30, 90, 15));
		this.setBorder(titledBorder2);
		this.setLayout(null);
		jCheckBoxNATEnable.setText("");
		jCheckBoxNATEnable.setBounds(new Rectangle(106, 25, 83, 23));
		jLabelProtLevel.setBounds(new Rectangle(17, 82, 114, 15));
		jLabelProtLevel.setText("Protection Level:");
		jLabelProtLevel.setToolTipText("");
		jLabelProtLevel.setFont(new Font("Dialog", 3, 12));
		jRadioButtonNOPrt.setText("No Protection");
		jRadioButtonNOPrt.setBounds(new Rectangle(6, 3, 114, 23));
		jRadioButtonLOWPrt.setBounds(new Rectangle(6, 32, 91, 23));
		jRadioButtonLOWPrt.setText("LOW");
		jRadioButtonMEDIUMPrt.setBounds(new Rectangle(6, 62, 91, 23));
		jRadioButtonMEDIUMPrt.setActionCommand("jRadioButton1");
		jRadioButtonMEDIUMPrt.setText("MEDIUM");
		jRadioButtonHIGHPrt.setBounds(new Rectangle(6, 91, 91, 23));
		jRadioButtonHIGHPrt.setText("HIGH");
		jPanel1.setBorder(titledBorder4);
		jPanel1.setBounds(new Rectangle(17, 107, 130, 117));
		jPanel1.setLayout(null);
		this.add(jLabelNATEnable, null);
		this.add(jCheckBoxNATEnable, null);
		this.add(jLabelProtLevel, null);

		this.add(jPanel1, null);
		jPanel1.add(jRadioButtonNOPrt, null);
		jPanel1.add(jRadioButtonLOWPrt, null);
		jPanel1.add(jRadioButtonMEDIUMPrt, null);
		jPanel1.add(jRadioButtonHIGHPrt, null);
		// The proxy widgets are still added to jPanelProxy below, but that panel is attached to
		// this one only for this vendor value.
		if (IkarusStaticConf.VENDOR == 18) {
			this.add(jPanelProxy, null);
		}
		jPanelProxy.add(jLabel1, null);
		jPanelProxy.add(jTextFieldProxyDomain, null);
		jPanelProxy.add(jLabel2, null);
		jPanelProxy.add(jTextFieldProxyPort, null);
		jPanelProxy.add(jLabel3, null);
		jPanelProxy.add(jCheckBoxEnableProxy, null);
	}


	/**
	 * Layout for the start of 54: the NAT flag goes at 54 and the protection level at 55, followed
	 * by a 14-slot gap. For vendor 18, the proxy flag then goes at 70, the domain at 71 to 198 and
	 * the port bytes at 199 and 200.
	 */
	public void AddNatFields() {
		NATField_index = 54;
		if (jCheckBoxNATEnable.isSelected()) {
			HotSpotTab.DHCP_Buffer[NATField_index++] = 0x01;
		} else {
			HotSpotTab.DHCP_Buffer[NATField_index++] = 0x00;
		}

		// If no button is chosen, the final else writes 0, the same code as No Protection.
		if (jRadioButtonNOPrt.isSelected()) {
			HotSpotTab.DHCP_Buffer[NATField_index++] = 0x00;
		} else if (jRadioButtonLOWPrt.isSelected()) {
			HotSpotTab.DHCP_Buffer[NATField_index++] = 0x01;
		} else if (jRadioButtonMEDIUMPrt.isSelected()) {
			HotSpotTab.DHCP_Buffer[NATField_index++] = 0x02;
		} else if (jRadioButtonHIGHPrt.isSelected()) {
			HotSpotTab.DHCP_Buffer[NATField_index++] = 0x03;
		} else {
			HotSpotTab.DHCP_Buffer[NATField_index++] = 0x00;
		}
		// skip ahead to the proxy fields
		NATField_index += 14;

		if (IkarusStaticConf.VENDOR == 18) {
			if (jCheckBoxEnableProxy.isSelected()) {
				HotSpotTab.DHCP_Buffer[NATField_index++] = 0x01;
			} else {
				HotSpotTab.DHCP_Buffer[NATField_index++] = 0x00;
			}
			String Proxy_Domain = jTextFieldProxyDomain.getText();
			char[] Domain_char = Proxy_Domain.toCharArray();
			// Each character goes into one slot unchanged; text longer than 128 characters is cut
			// off there.
			for (int i = 0; i < Domain_char.length && i < 128; i++) {
				HotSpotTab.DHCP_Buffer[NATField_index++] = Domain_char[i];
			}
			// the domain field is 128 chars wide
			NATField_index += 128 - Math.min(Domain_char.length, 128);
			int port = 0;
			// An empty or non-numeric port leaves port at 0, so two zero bytes are written.
			try {
				port = Integer.parseInt(jTextFieldProxyPort.getText());
			} catch (Exception ex) {
			}

			// port is stored high byte first
			HotSpotTab.DHCP_Buffer[NATField_index++] = (char) ((port & 0xFF00) >>> 8);
			HotSpotTab.DHCP_Buffer[NATField_index++] = (char) (port & 0x00FF);
		}
	}

	/**
	 * Any NAT_Enable value other than 1 clears the checkbox.
	 */
	public void restoreFields(HotNAT_Conf conf) {
		if (conf.NAT_Enable == 1) {
			jCheckBoxNATEnable.setSelected(true);
		} else {
			jCheckBoxNATEnable.setSelected(false);
		}

		// A Prot_Level outside 0 to 3 matches no case and leaves the current radio selection as it
		// was.
		switch (conf.Prot_Level) {
			case 0:
				jRadioButtonNOPrt.setSelected(true);
				break;
			case 1:
				jRadioButtonLOWPrt.setSelected(true);
				break;
			case 2:
				jRadioButtonMEDIUMPrt.setSelected(true);
				break;
			case 3:
				jRadioButtonHIGHPrt.setSelected(true);
				break;
		}

		// Proxy values are loaded only under the same vendor check that shows and writes them.
		if (IkarusStaticConf.VENDOR == 18) {
			jCheckBoxEnableProxy.setSelected(conf.ProxyEnable);
			jTextFieldProxyDomain.setText(conf.Proxy);
			jTextFieldProxyPort.setText(conf.Port);
		}
	}

}
