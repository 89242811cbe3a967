/*
 * Builds one fixed-layout Swing page for entering Ethernet IP settings. The page has text fields
 * for the public interface address, subnet mask, gateway and DNS, plus Back and Submit buttons, a
 * title banner and a tip box. The constructor lays everything out once, and localRepaint later
 * fills in the tip text and repaints the form panel. The panel only holds what the user typed; it
 * neither reads nor checks it.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class WEW_Back7 extends JPanel {
  TitledBorder titledBorder1;
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder2;
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  TitledBorder titledBorder3;
  JLabel jLabelTip = new JLabel();
  TitledBorder titledBorder4;
  JLabel jLabelTipInfo = new JLabel();
  JButton jButtonNext = new JButton();
  JLabel jLabel1 = new JLabel();
  ButtonGroup group = new ButtonGroup();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /**
   * These fields are package-private, so classes in belvevia can read the typed text; nothing in
   * this class reads or checks it.
   */
  JTextField jTextFieldIP = new JTextField();
  JTextField jTextFieldSub = new JTextField();
  JTextField jTextFieldGW = new JTextField();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField jTextFieldDNS = new JTextField();
  JButton jButtonBack = new JButton();

  /**
   * Any exception thrown while building the layout is printed and swallowed, so the panel is still
   * created but may be only partly filled.
   */
  public WEW_Back7() {
    try {
      initComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {
    // An empty title makes a TitledBorder draw just its etched outline with no caption.
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    jTextFieldIP.setBounds(new Rectangle(205, 36, 144, 21));
    // Font style 1 is Font.BOLD; every form label uses this same bold 12-point Dialog font.
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel3.setText("Subnet Mask:");
    jLabel3.setBounds(new Rectangle(23, 65, 148, 19));
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel2.setText("IP Address of public interface:");
    jLabel2.setBounds(new Rectangle(23, 38, 179, 19));
    // Minimum and preferred size are set by hand because a null layout cannot compute them. 767 by
    // 410 fits the banner (x 13 + width 746 = 759) and the form panel (y 128 + height 229 = 357).
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With a null layout, each child needs explicit bounds; a component added without setBounds
    // keeps zero size and is not shown.
    this.setLayout(null);
    jPanel1.setBorder(titledBorder2);
    jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
    jPanel1.setLayout(null);
    jPanel2.setBackground(SystemColor.activeCaption);
    jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
    jPanel2.setLayout(null);
    jPanel3.setBackground(SystemColor.inactiveCaptionText);
    jPanel3.setBorder(titledBorder4);
    jPanel3.setBounds(new Rectangle(448, 129, 312, 227));
    jPanel3.setLayout(null);
    // Style 3 is BOLD | ITALIC (1 + 2).
    jLabelTip.setFont(new java.awt.Font("Dialog", 3, 15));
    jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTip.setText("TIP");
    jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
    jLabelTipInfo.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelTipInfo.setText("");
    jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
    jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
    jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
    // No action command is set, so getActionCommand on this button's events falls back to its
    // text, "Submit".
    jButtonNext.setText("Submit");
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("IP Configuration - Ethernet");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    jTextFieldSub.setBounds(new Rectangle(205, 63, 144, 21));
    jTextFieldGW.setBounds(new Rectangle(205, 90, 144, 21));
    jLabel4.setBounds(new Rectangle(23, 92, 148, 19));
    jLabel4.setText("Gateway:");
    jLabel4.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel5.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel5.setText("DNS:");
    jLabel5.setBounds(new Rectangle(23, 118, 148, 19));
    jTextFieldDNS.setBounds(new Rectangle(205, 116, 144, 21));
    jButtonBack.setBounds(new Rectangle(124, 194, 116, 25));
    // A listener can tell this button's events apart by the command "Back7"; this class registers
    // no listener itself.
    jButtonBack.setActionCommand("Back7");
    jButtonBack.setText("Back");
    // Each rectangle above is relative to the parent the component is added to here. For example,
    // jButtonNext at (241, 194) sits inside jPanel1, not at that point on the whole page.
    this.add(jPanel1, null);
    jPanel1.add(jButtonNext, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jTextFieldIP, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jTextFieldSub, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(jTextFieldGW, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(jTextFieldDNS, null);
    jPanel1.add(jButtonBack, null);
  }

  /**
   * The tip is wrapped in <html> so the JLabel breaks the long sentence into lines within its
   * 303-pixel width. Each call writes the same text again and repaints jPanel1.
   */
  public void localRepaint() {
    jLabelTipInfo.setText("<html>Your current IP settings of eth0 will be kept as a virtual interface. It is recommended to verify that the configuration is correct and remove that virtual interface if it is not required any more.</html>");
    jPanel1.repaint();
    jPanel1.doLayout();
  }
}
