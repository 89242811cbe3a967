/*
 * Builds a fixed-size wizard page with a header banner, a form holding two text fields for a
 * network bridge address and subnet plus Back and Next buttons, and a tip box. The constructor
 * lays everything out once with absolute bounds. localRepaint later fills the tip text and
 * repaints the form. The page reads nothing from its own fields; they and the buttons have package
 * access, so code in belvevia can read the entered values and attach listeners.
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

public class WEW_Back4 extends JPanel {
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
  JTextField jTextFieldBrIP = new JTextField();
  JTextField jTextFieldBrSub = new JTextField();
  JButton jButtonBack = new JButton();

/**
 * Constructor for the WEW_Back4 object
 */
  public WEW_Back4() {
    try {
      // Any exception from the layout is printed and swallowed, so the object is still created,
      // possibly with only some components added.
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
    jTextFieldBrIP.setBounds(new Rectangle(172, 35, 144, 21));
    // Style 1 is Font.BOLD. The banner below uses the same style at size 40, and the TIP heading
    // uses 3, bold plus italic.
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel3.setText("Network Bridge Subnet:");
    jLabel3.setBounds(new Rectangle(23, 66, 148, 19));
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel2.setText("Network Bridge IP:");
    jLabel2.setBounds(new Rectangle(23, 38, 130, 19));
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With a null layout manager the setBounds values are the final positions, so moving a
    // component means editing its rectangle; the panels reach x 760 inside the 767-wide preferred
    // size.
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
    // Back spans x 124 to 240 and Next starts at 241, so they sit side by side at y 194. Next has
    // no action command set, so it reports its text, "Next".
    jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
    jButtonNext.setText("Next");
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("IP Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    jTextFieldBrSub.setBounds(new Rectangle(172, 60, 144, 21));
    jButtonBack.setBounds(new Rectangle(124, 194, 116, 25));
	jButtonBack.setActionCommand("Back4");
    jButtonBack.setText("Back");
    this.add(jPanel1, null);
    jPanel1.add(jButtonNext, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jTextFieldBrIP, null);
    jPanel1.add(jTextFieldBrSub, null);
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
    // The <html> wrapper makes the JLabel render the text as HTML, so it wraps inside the label's
    // fixed 303 by 129 bounds instead of running off one line.
    String message="<html>Both wireless interfaces will be set as slave under one network bridge. </html>";
    jLabelTipInfo.setText(message);
    // setText on the tip label already repaints that label; this repaint refreshes the form panel
    // holding the fields and buttons.
    jPanel1.repaint();
    jPanel1.doLayout();
  }
}
