/*
 * Builds a fixed-layout page that asks a yes/no question about the main access point. It has YES
 * and NO radio buttons, a Next button, a title banner and a tip box. The constructor builds the
 * layout with YES preselected, and localRepaint later writes the question and tip text and
 * repaints the form panel. The answer is held only in the radio buttons' selection state.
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

public class WEW_CPE1 extends JPanel {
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
   * Grouping makes the two radio buttons mutually exclusive, so selecting one clears the other.
   */
  ButtonGroup group = new ButtonGroup();
  JRadioButton jRadioButtonYES = new JRadioButton();
  JRadioButton jRadioButtonNO = new JRadioButton();
  JLabel jLabelQuestion = new JLabel();

  public WEW_CPE1() {
    try {
      initComponents();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception {
    // "NextCPE1" is the command string an ActionListener receives from this button; no listener is
    // registered in this class.
    jButtonNext.setActionCommand("NextCPE1");
    group.add(jRadioButtonYES);
    group.add(jRadioButtonNO);
    // This must follow both group.add calls so the group records the selection. doClick selects
    // YES as the default answer, as if the user had clicked it.
    jRadioButtonYES.doClick();
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    // A null layout cannot compute a size, so 767 by 410 is given explicitly for the parent
    // container to use.
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With a null layout, each child is placed only by its setBounds rectangle, relative to its
    // own parent.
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
    // Style 3 is bold italic. The label stays empty until localRepaint fills it, and its 98-pixel
    // height leaves room for the HTML text to wrap above the YES button at y 132.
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
  }

  /**
   * The <html> wrapping lets each JLabel break lines to fit its bounds. The texts are set here
   * rather than in initComponents, so every call rewrites them before jPanel1 is repainted.
   */
  public void localRepaint() {
    jLabelQuestion.setText("<html>Does main Access Point support transparent bridging?</html>");
    jLabelTipInfo.setText("<html>Transparent bridging uses the 4 address scheme as descibed in 802.11 standard.</html>");
    jPanel1.repaint();
    jPanel1.doLayout();
  }
}
