/*
 * Builds one fixed-position Swing page with three parts: a banner panel across the top, a form
 * panel on the left with IP address, subnet mask and default gateway fields and the Back and
 * Submit buttons, and a tip panel on the right. The constructor lays everything out once through
 * initComponents. The tip text stays empty until a caller runs localRepaint. The fields are
 * package-visible, so code in this package can read what the user typed, and this class itself
 * neither reads nor checks the entered values.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Last page of the repeater wizard when both sides share one bridge (brRPT). It holds a single
 * address block placed directly in jPanel1, inside the same outer frame and sizes as WEW_REP6.
 */
public class WEW_REP7 extends JPanel 
{
  TitledBorder titledBorder1;
  JPanel       jPanel1 = new JPanel();
  TitledBorder titledBorder2;
  JPanel       jPanel2 = new JPanel();
  JPanel       jPanel3 = new JPanel();
  TitledBorder titledBorder3;
  JLabel       jLabelTip = new JLabel();
  TitledBorder titledBorder4;
  JLabel       jLabelTipInfo = new JLabel();
  JButton      jButtonNext = new JButton();
  JLabel       jLabel1 = new JLabel();
  ButtonGroup  group = new ButtonGroup();
  JButton      jButtonBack = new JButton();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JTextField jTextFieldSubnet1 = new JTextField();
  JTextField jTextFieldIPAddress1 = new JTextField();
  JLabel jLabel9 = new JLabel();
  JTextField jTextFieldGW = new JTextField();

  /**
   * Any exception from initComponents is only printed, so construction still succeeds and returns
   * a panel that may be only partly built.
   */
  public WEW_REP7() 
  {
    try {
      initComponents();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void initComponents() throws Exception 
  {
    jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
    // Listeners get "BackREP7" or "NextREP7" from getActionCommand, so the Next button keeps its
    // "NextREP7" command even though its caption reads Submit.
    jButtonBack.setActionCommand("BackREP7");
    jButtonBack.setText("Back");
    
    jButtonNext.setActionCommand("NextREP7");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    // Matches the 767 by 410 size of WEW_REP6, so both pages share one footprint.
    setMinimumSize(new Dimension(767, 410));
    setPreferredSize(new Dimension(767, 410));
    
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With a null layout each child must get explicit bounds, and a component added without
    // setBounds has zero size and never shows.
    setLayout(null);
    jPanel1.setBorder(titledBorder2);
    // The form panel spans x 13 to 436 and the tip panel x 448 to 760, leaving a 12-pixel gap
    // between them. The banner, x 13 to 759, runs across both.
    jPanel1.setBounds(new Rectangle(13, 128, 423, 229));
    jPanel1.setLayout(null);
    
    jPanel2.setBackground(SystemColor.activeCaption);
    jPanel2.setBounds(new Rectangle(13, 13, 746, 96));
    jPanel2.setLayout(null);
    
    jPanel3.setBackground(SystemColor.inactiveCaptionText);
    jPanel3.setBorder(titledBorder4);
    jPanel3.setBounds(new Rectangle(448, 129, 312, 227));
    jPanel3.setLayout(null);
    // Font style 3 is Font.BOLD plus Font.ITALIC (1 + 2), and style 1 further down is plain bold.
    jLabelTip.setFont(new Font("Dialog", 3, 15));
    jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTip.setText("TIP");
    jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
    jLabelTipInfo.setFont(new Font("Dialog", 1, 12));
    jLabelTipInfo.setText("");
    // Top alignment makes the wrapped tip text start under the TIP heading, not in the middle of
    // its 129-pixel-high box.
    jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
    jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
    // Back covers x 125 to 241 and Submit starts at 241, so the two buttons sit edge to edge on
    // the same row at y 194.
    jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
    jButtonNext.setText("Submit");
    
    jLabel1.setFont(new Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Repeater IP Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    
    // Labels sit at x 13 and fields at x 115. The fields are 21 pixels high at y 20, 41 and 62, so
    // they stack with no gap, and each label is 6 pixels lower to line up with its field.
    jLabel8.setBounds(new Rectangle(13, 47, 103, 15));
    jLabel8.setText("Subnet Mask:");
    jLabel8.setFont(new Font("Dialog", 1, 12));
    jLabel6.setBounds(new Rectangle(13, 26, 103, 15));
    jLabel6.setText("IP Address:");
    jLabel6.setFont(new Font("Dialog", 1, 12));
    jTextFieldSubnet1.setBounds(new Rectangle(115, 41, 143, 21));
    jTextFieldSubnet1.setText("jTextField1");
    jTextFieldSubnet1.setText("");
    jTextFieldIPAddress1.setText("");
    jTextFieldIPAddress1.setBounds(new Rectangle(115, 20, 143, 21));
    jLabel9.setFont(new Font("Dialog", 1, 12));
    jLabel9.setText("Default Gateway:");
    jLabel9.setBounds(new Rectangle(13, 68, 103, 15));
    jTextFieldGW.setText("");
    jTextFieldGW.setText("");
    jTextFieldGW.setBounds(new Rectangle(115, 62, 143, 21));
    
    this.add(jPanel1, null);
    jPanel1.add(jButtonNext, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
                
    jPanel1.add(jButtonBack, null);
    jPanel1.add(jLabel8, null);
    jPanel1.add(jLabel6, null);
    jPanel1.add(jTextFieldSubnet1, null);
    jPanel1.add(jTextFieldIPAddress1, null);
    jPanel1.add(jLabel9, null);
    jPanel1.add(jTextFieldGW, null);
  }
  
  public void localRepaint() 
  {        
    // Wrapping the text in html tags lets the JLabel break this long sentence across lines within
    // its fixed bounds, where plain text would stay on one line and be cut off.
    jLabelTipInfo.setText("<html>Prior IP address of interface eth0 will be maintained in order not to lose connectivity with the device. You can remove it afterwards.</html>");
    jPanel1.repaint();
    jPanel1.doLayout();
  }
}
