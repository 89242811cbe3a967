/*
 * Builds one fixed-position Swing wizard page that collects DHCP pool settings in four labelled
 * text fields: start IP, end IP, subnet mask and domain. A Back button and a forward button
 * labelled Submit sit under the fields, with a header band above and a tip panel on the right. The
 * constructor places every component through jbInit. The tip label stays empty until localRepaint
 * runs, so that call should come before the page is shown. The typed values are held only in the
 * text fields, and a listener added from outside tells the buttons apart by their action command
 * strings.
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

public class WEW_P2P4 extends JPanel {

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
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField jTextFieldSubnetMask = new JTextField();
  JTextField jTextFieldDomain = new JTextField();
  JTextField jTextFieldStartIP = new JTextField();
  JTextField jTextFieldEndIP = new JTextField();
  public WEW_P2P4() {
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
    // Rows are spaced 25 pixels apart, with fields at y 20, 45, 70 and 95. Each label sits 6
    // pixels lower with height 15, so its bottom matches the 21 pixel field's bottom, for example
    // 26 + 15 = 20 + 21 = 41.
    jTextFieldSubnetMask.setText("");
    jTextFieldSubnetMask.setBounds(new Rectangle(128, 70, 111, 21));
    jLabel5.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel5.setText("Domain:");
    jLabel5.setBounds(new Rectangle(26, 101, 68, 15));
    jLabel4.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel4.setText("Subnet Mask:");
    jLabel4.setBounds(new Rectangle(26, 76, 113, 15));
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel3.setText("End IP:");
    jLabel3.setBounds(new Rectangle(26, 51, 68, 15));
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel2.setText("Start IP:");
    jLabel2.setBounds(new Rectangle(26, 26, 68, 15));
    jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
    // A listener reads "BackP2P4" through getActionCommand to know the Back button on this page
    // fired.
    jButtonBack.setActionCommand("BackP2P4");
    jButtonBack.setText("Back"); 
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    this.setMinimumSize(new Dimension(767, 410));
    this.setPreferredSize(new Dimension(767, 410));
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // With no layout manager each child appears only where its setBounds rectangle puts it, so the
    // order of the setBounds and setText calls here does not change placement.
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
    // The button's visible text is Submit, but the command a listener receives is still
    // "NextP2P4"; changing the label does not change that string.
    jButtonNext.setActionCommand("NextP2P4");
    jButtonNext.setText("Submit"); 
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("DHCP Server Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    jTextFieldDomain.setBounds(new Rectangle(128, 95, 111, 21));
    jTextFieldDomain.setText("jTextField1");
    // The last setText wins, so the domain field starts empty, as do the start IP field below and
    // the end IP field.
    jTextFieldDomain.setText("");
    jTextFieldStartIP.setBounds(new Rectangle(128, 20, 111, 21));
    jTextFieldStartIP.setText("jTextField1");
    jTextFieldStartIP.setText("");      
    jTextFieldEndIP.setText("");
    jTextFieldEndIP.setText(""); 
    jTextFieldEndIP.setBounds(new Rectangle(128, 45, 111, 21));
    
    // Positions come only from the bounds set above, so the order of these add calls does not move
    // anything on screen.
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
    jPanel1.add(jLabel4, null);
    jPanel1.add(jLabel5, null);  
    jPanel1.add(jTextFieldSubnetMask, null);  
    jPanel1.add(jTextFieldDomain, null);
    jPanel1.add(jTextFieldStartIP, null);
    jPanel1.add(jTextFieldEndIP, null);
  }
  public void localRepaint() {
      // Wrapping in html lets the tip label break the sentence into lines within its 303 by 129
      // pixel bounds.
      jLabelTipInfo.setText("<html>Note that the IP-pool of DHCP server must be compatible with the IP and subnet of your eth0 IP settings.</html>");
    jPanel1.repaint();
    jPanel1.doLayout(); 
  }
}
