/*
 * Builds a fixed-layout page asking whether the CPE's Ethernet side should serve a different
 * subnet from its wireless link side. It has YES and NO radio buttons, Back and Next buttons, a
 * title banner and a tip box. The constructor builds the layout with NO preselected, and
 * localRepaint writes the question and tip and repaints the form panel. The answer is kept only in
 * the radio buttons' selection state.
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

public class WEW_CPE3 extends JPanel {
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
  /**
   * Grouping makes YES and NO mutually exclusive, so selecting one clears the other.
   */
  ButtonGroup group = new ButtonGroup();
  JRadioButton jRadioButtonYES = new JRadioButton();
  JRadioButton jRadioButtonNO = new JRadioButton();
  JLabel jLabelQuestion = new JLabel();
  JButton jButtonBack = new JButton();

  public WEW_CPE3() {
    try {
      initComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {
    jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
    // The commands "BackCPE3" and "NextCPE3" let one ActionListener tell the two buttons apart via
    // getActionCommand; none is registered in this class.
    jButtonBack.setActionCommand("BackCPE3");
    jButtonBack.setText("Back");
    jButtonNext.setActionCommand("NextCPE3");
    group.add(jRadioButtonYES);
    group.add(jRadioButtonNO);
    // This comes after both group.add calls so the group records the selection, making NO the
    // default answer as if the user had clicked it.
    jRadioButtonNO.doClick();
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    // A null layout cannot compute a size, so 767 by 410 is supplied for the parent container to
    // use.
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With a null layout, each child is placed only by its setBounds rectangle, relative to the
    // parent it is added to.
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
    jLabel1.setText("CPE Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    jRadioButtonYES.setText("YES");
    jRadioButtonYES.setBounds(new Rectangle(27, 132, 91, 23));
    jRadioButtonNO.setText("NO");
    jRadioButtonNO.setBounds(new Rectangle(27, 165, 91, 23));
    jLabelQuestion.setBackground(Color.white);
    jLabelQuestion.setFont(new java.awt.Font("Dialog", 3, 14));
    jLabelQuestion.setText("");
    // The question area spans y 21 to 119 (21 + 98), ending above the YES button at y 132. This
    // leaves room for the long HTML question to wrap over several lines.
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
   * The <html> wrapping lets each label break its long sentence to fit its bounds. Texts are set
   * here, not in initComponents, so each call rewrites them before jPanel1 is repainted.
   */
  public void localRepaint() {
    jLabelQuestion.setText("<html>Do you wish to set the Ethernet side of the CPE to serve a different subnet than the one set to the wireless link side?</html>");
    jLabelTipInfo.setText("<html>By using different subnets you reduce Layer 2 broadcast traffic on the wireless link.</html>");
    jPanel1.repaint();
    jPanel1.doLayout();
  }
}
