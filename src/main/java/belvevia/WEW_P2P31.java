/*
 * Builds one fixed-position Swing wizard page for entering an IP address and subnet mask. It has a
 * header band, a bordered entry area with two labelled text fields and Back/Next buttons, and a
 * tip panel on the right. The constructor places every component through jbInit. The tip label
 * stays empty until localRepaint runs, which should happen before the page is shown. The entered
 * values are held only in the two text fields, and each button carries an action command string
 * for a listener added from outside.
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

public class WEW_P2P31 extends JPanel {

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
  JButton jButtonBack = new JButton();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField jTextFieldIPAddress = new JTextField();
  JTextField jTextFieldSubnet = new JTextField();
  public WEW_P2P31() {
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
    jTextFieldIPAddress.setText("");
    // Labels span x 32 to 118, leaving a 10 pixel gap before the fields at x 128. Fields at y 35
    // and 67 with height 21 end at 56 and 88, the same bottoms as the 15 pixel labels at y 41 and
    // 73, so each text baseline lines up.
    jTextFieldIPAddress.setBounds(new Rectangle(128, 35, 128, 21));
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel3.setText("Subnet Mask:");
    jLabel3.setBounds(new Rectangle(32, 73, 86, 15));
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel2.setText("IP Address:");
    jLabel2.setBounds(new Rectangle(32, 41, 86, 15));
    jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
    // "BackP2P31" and "NextP2P31" are what a listener gets from getActionCommand to tell this
    // page's buttons apart from other pages'.
    jButtonBack.setActionCommand("BackP2P31");
    jButtonBack.setText("Back"); 
    jButtonNext.setActionCommand("NextP2P31");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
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
    jTextFieldSubnet.setBounds(new Rectangle(128, 67, 128, 21));
    jTextFieldSubnet.setText("jTextField1");
    // This call replaces the text set just above, so the subnet field starts empty.
    jTextFieldSubnet.setText("");
   
    this.add(jPanel1, null);
    jPanel1.add(jButtonNext, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);   
    jPanel1.add(jButtonBack, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jLabel3, null);  
    jPanel1.add(jTextFieldIPAddress, null);
    jPanel1.add(jTextFieldSubnet, null);
  }
  public void localRepaint() {
      // Wrapping in html lets the 303 pixel wide tip label break the sentence into lines instead
      // of clipping it.
      jLabelTipInfo.setText("<html>The IP address currently used on interface eth0 will be also kept in order not to lose connectivity with the device during configuration.</html>");
    jPanel1.repaint();
    jPanel1.doLayout(); 
  }
}
