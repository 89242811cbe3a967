/*
 * Builds a yes/no question page for IP routing: a form with a question label, two mutually
 * exclusive radio buttons with YES preselected, Back and Next buttons, a header banner and a tip
 * box. The constructor lays out fixed bounds. The question and tip texts only appear once
 * localRepaint is called. The radio buttons are package-visible fields, so code in belvevia can
 * read which answer is selected.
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
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class WEW_Back5 extends JPanel {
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
  JRadioButton jRadioButtonYES = new JRadioButton();
  JRadioButton jRadioButtonNO = new JRadioButton();
  JLabel jLabelQuestion = new JLabel();
  JButton jButtonBack = new JButton();

/**
 * Constructor for the WEW_Back5 object
 */
  public WEW_Back5() {
    // Exceptions from initComponents are only printed, so a partially built page can still be
    // shown.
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
	  jButtonBack.setBounds(new Rectangle(124, 194, 116, 25));
	  jButtonBack.setActionCommand("Back5");
	  jButtonBack.setText("Back");

	  // Putting both radio buttons in one ButtonGroup means selecting either one deselects the
	  // other, so only one answer is set at a time.
	  group.add(jRadioButtonYES);
	  group.add(jRadioButtonNO);
	  // doClick runs inside the constructor, before outside code holds a reference and could add
	  // listeners, so it only makes YES the initial selection.
	  jRadioButtonYES.doClick();
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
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
    jButtonNext.setText("Next");
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("IP Routing Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    jRadioButtonYES.setText("YES");
    // YES at y 132 and NO at y 165 sit below the question label, which spans y 21 to 119. NO ends
    // at 188, above the buttons at y 194.
    jRadioButtonYES.setBounds(new Rectangle(27, 132, 91, 23));
    jRadioButtonNO.setText("NO");
    jRadioButtonNO.setBounds(new Rectangle(27, 165, 91, 23));
    jLabelQuestion.setBackground(Color.white);
    jLabelQuestion.setFont(new java.awt.Font("Dialog", 3, 14));
    jLabelQuestion.setText("");
    jLabelQuestion.setBounds(new Rectangle(17, 21, 387, 98));
    this.add(jPanel1, null);
    jPanel1.add(jButtonNext, null);
    jPanel1.add(jRadioButtonYES, null);
    jPanel1.add(jRadioButtonNO, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
    jPanel1.add(jLabelQuestion, null);
	jPanel1.add(jButtonBack, null);

  }

/**
 * A method to call to repaint the applet as it was built with a layout set to
 * zero
 */
  public void localRepaint() {
    // Both strings are wrapped in <html> so the labels wrap them, the question across its 387 by
    // 98 area and the tip within the 303-wide tip label.
    String str1="<html>Are there any private IPs or subnets that need to be forwarded directly from Backhaul AP?</html>";
	String str2="<html>Those IPs will be translated (masqueraded) to the public IP address set to your ethernet interface (eth0)</html>";
    jLabelQuestion.setText(str1);
	jLabelTipInfo.setText(str2);
    // jLabelQuestion lives in jPanel1, so this repaint refreshes the question; the tip label
    // repaints itself on setText.
    jPanel1.repaint();
    jPanel1.doLayout();
  }
}
