/*
 * Builds one fixed-position Swing wizard page that asks a yes/no question. It has a coloured
 * header band, a bordered question area with YES/NO radio buttons and Back/Next buttons, and a tip
 * panel on the right. The constructor places every component through jbInit. The question and tip
 * labels stay empty until localRepaint runs, so it must be called before the page is shown. The
 * answer is held only in the radio buttons' selection state.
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

public class WEW_P2P3 extends JPanel {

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
   * Putting both radio buttons in one group makes selecting one deselect the other, so exactly one
   * answer is selected once YES is clicked below.
   */
  ButtonGroup group = new ButtonGroup();
  JRadioButton jRadioButtonYES = new JRadioButton();
  JRadioButton jRadioButtonNO = new JRadioButton();
  JLabel jLabelQuestion = new JLabel();
  JButton jButtonBack = new JButton();
  public WEW_P2P3() {
    // Any exception from jbInit is printed and swallowed, leaving a partly built panel instead of
    // failing construction.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {    
    jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
    // An ActionListener reads this string through getActionCommand, so "BackP2P3" and "NextP2P3"
    // tell it which button on which page fired.
    jButtonBack.setActionCommand("BackP2P3");
    jButtonBack.setText("Back"); 
    jButtonNext.setActionCommand("NextP2P3");
    group.add(jRadioButtonYES);
    group.add(jRadioButtonNO);
    // Clicking YES after both buttons are grouped makes YES the default answer; no listener is
    // attached yet, so the click only changes the selection.
    jRadioButtonYES.doClick();
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    // 767 by 410 holds every fixed child: the header ends at x 13 + 746 = 759, the tip panel at
    // 448 + 312 = 760, and the content panel at y 128 + 229 = 357.
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With no layout manager each child appears only where its setBounds rectangle puts it.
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
    // Style 3 is Font.BOLD | Font.ITALIC; style 1 used further down is bold only.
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
    jLabel1.setText("IP Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    jRadioButtonYES.setText("YES");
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
  public void localRepaint() {
      // Wrapping the text in html lets the JLabel break it into lines inside its fixed bounds
      // instead of clipping one long line.
      jLabelQuestion.setText("<html>Do you want to start a DHCP server on the ethernet side of that link?</html>"); 
      jLabelTipInfo.setText("<html>Setting a DHCP server may simplify the maintenance and scalability of your network. If you have selected same subnet for both peers only one DHCP server is required.   </html>");
    jPanel1.repaint();
    jPanel1.doLayout(); 
  }
}
