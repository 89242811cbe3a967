/*
 * Builds a smaller variant of the IP configuration page with only two text fields, for a backhaul
 * link address and subnet. It also holds Back and Next buttons with their own action commands, a
 * header banner and a tip box. Layout is done once with absolute bounds in initComponents.
 * localRepaint sets the tip box to an empty HTML string and repaints the form.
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

public class WEW_Back4_3 extends JPanel {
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
  JTextField jTextFieldBackIP = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField jTextFieldBackSubnet = new JTextField();
  JLabel jLabel3 = new JLabel();
  JButton jButtonBack = new JButton();

/**
 * Constructor for the WEW_Back4_3 object
 */
  public WEW_Back4_3() {
    // A failure during layout is printed and ignored, so callers get an instance even if some
    // components were never added.
    try {
      initComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the components and places them with absolute bounds.
   * @exception Exception Description of the Exception
   */
  private void initComponents() throws Exception  //Initialize the Form
  {
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    // The IP field sits at y 16 and the subnet field at y 41, each 21 high, so they stack with a
    // 4-pixel gap. Their labels end at x 149 and 167, left of the fields at x 168.
    jLabel3.setBounds(new Rectangle(19, 47, 148, 19));
    jLabel3.setText("Backhaul Link Subnet:");
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
    jTextFieldBackSubnet.setBounds(new Rectangle(168, 41, 144, 21));
    jLabel2.setBounds(new Rectangle(19, 19, 130, 19));
    jLabel2.setText("Backhaul Link IP:");
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
    jTextFieldBackIP.setBounds(new Rectangle(168, 16, 144, 21));
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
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
    jLabelTip.setFont(new java.awt.Font("Dialog", 3, 15));
    jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTip.setText("TIP");
    jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
    jLabelTipInfo.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelTipInfo.setText("");
    jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
    jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
    jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
	// The Next buttons that leave their command unset report their text, "Next". This one reports
	// "Next4_3", so a listener shared among pages can tell it apart.
	jButtonNext.setActionCommand("Next4_3");
    jButtonNext.setText("Next");
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("IP Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
	jButtonBack.setBounds(new Rectangle(124, 194, 116, 25));
	// Back4_3 likewise gives this page's Back button a command distinct from the "Back4" used by
	// the two other IP configuration pages.
	jButtonBack.setActionCommand("Back4_3");
	jButtonBack.setText("Back");
    this.add(jPanel1, null);
    jPanel1.add(jButtonNext, null);
    jPanel1.add(jTextFieldBackIP, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jTextFieldBackSubnet, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jButtonBack, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
  }

/**
 * A method to call to repaint the applet as it was built with a layout set to
 * zero
 */
  public void localRepaint() {
    // An empty HTML body clears any tip text the label held, leaving the tip box with only its TIP
    // heading.
    String str="<html></html>";
    jLabelTipInfo.setText(str);
	jPanel1.repaint();
    jPanel1.doLayout();
  }
}
