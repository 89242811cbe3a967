/*
 * Builds a fixed-layout wizard panel that asks, through a YES/NO radio pair, whether the backhaul
 * and access point link share one subnet, with a tip pane beside it. The constructor places every
 * component at absolute bounds. The question and tip texts stay empty until localRepaint fills
 * them, so localRepaint must be called before the step is shown. The chosen answer is held only in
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

//******************************************************************************************************************
//*** Wireless wizard step asking whether the backhaul and the access point link share the same subnet.       ****
//******************************************************************************************************************

public class WEW_Back3 extends JPanel {

  // Reusable Borders
  TitledBorder titledBorder1;

  // Initializes Container of the Access point Wireless Settings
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
   * Both radio buttons join this group, so at most one of them can be selected at a time.
   */
  ButtonGroup group = new ButtonGroup();
  JRadioButton jRadioButtonYES = new JRadioButton();
  JRadioButton jRadioButtonNO = new JRadioButton();
  
// Label to show question
  JLabel jLabelQuestion = new JLabel();
  JButton jButtonBack = new JButton();

 

  
  // Component initialization
  public WEW_Back3() {
    // Called on creation
	  try {
	      initComponents();
	    }
	    catch (Exception e) {
	      // Any exception from the layout code is only printed, so a failure leaves the panel
	      // partly built rather than aborting construction.
	      e.printStackTrace();
	    }
  }

  private void initComponents() throws Exception {
   
	//	BAck Button
    jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
    // Events from this button report "Back3" as their action command; the Next button has no
    // command set, so its events report its text, "Next".
    jButtonBack.setActionCommand("Back3");
    jButtonBack.setText("Back");
    
    // Two diff buttons
	 group.add( jRadioButtonYES );
	 group.add( jRadioButtonNO );
	
	 // doClick selects YES through the group, so YES is the default answer before the panel is
	 // ever shown.
	 jRadioButtonYES.doClick();
    
    // UI Handling
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With a null layout manager nothing is sized automatically, and each child appears only at
    // the Rectangle passed to its setBounds call.
    this.setLayout(null);

    // Defines Wireless interface settings pane
    jPanel1.setBorder(titledBorder2);
    jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
    jPanel1.setLayout(null);
     
    jPanel2.setBackground(SystemColor.activeCaption);
    jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
    jPanel2.setLayout(null);
    jPanel3.setBackground(SystemColor.inactiveCaptionText);
    jPanel3.setBorder(titledBorder4);
    // The tip pane sits right of jPanel1: 13 + 423 ends at x 436, leaving a 12-pixel gap before x
    // 448.
    jPanel3.setBounds(new Rectangle(448, 129, 312, 227));
    jPanel3.setLayout(null);
    // Font style 3 is Font.BOLD | Font.ITALIC (1 | 2); the tip body below uses style 1, bold only.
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
    
    // Creates the Label that shows the name of the Action
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("IP Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    jRadioButtonYES.setText("YES");
    jRadioButtonYES.setBounds(new Rectangle(27, 132, 91, 23));
    jRadioButtonNO.setText("NO");
    jRadioButtonNO.setBounds(new Rectangle(27, 165, 91, 23));
   
    // Label that shows the question
    jLabelQuestion.setBackground(Color.white);
    jLabelQuestion.setFont(new java.awt.Font("Dialog", 3, 14));
    // The question label starts empty; localRepaint supplies its text.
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
  
  //=--------------------------------------------  event Listeners or updaters ---------------------------------= 

  public void localRepaint(){
	  
	  // Repaints Text items
	  jLabelQuestion.setText("<html>Do you want to share the same subnet for the Backhaul and Access point link?</html>");
	  jLabelTipInfo.setText("<html>By using different subnets and applying the appropriate routing rules you achieve to reduce the traffic generated by broadcast packets. </html>");
	  
	  // Updates graphic items
	  jPanel1.repaint();
	  jPanel1.doLayout();
	  	 
  }
}
