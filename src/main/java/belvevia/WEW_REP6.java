/*
 * Builds a fixed-size form page with a title banner, an input area and a tip area. The input area
 * holds two framed groups: the client side with address, mask and gateway fields, and the AP side
 * with address and mask only. Back and Submit buttons sit below them. The constructor builds
 * everything once through initComponents. No listener is attached here: the buttons' action
 * commands are what a listener receives to tell them apart. localRepaint clears the tip text and
 * leaves the typed values in place.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Repeater wizard page for the client-side (brCPE) and AP-side (brAP) bridge addresses, shown when
 * REP5 answers YES; InitWizard.presetREP reads its fields. Every child is placed by
 * absolute bounds, so moving one means changing its coordinates by hand.
 */
public class WEW_REP6 extends JPanel 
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
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel7 = new JLabel();
  /**
   * Client-side inputs, in jPanel4: address, mask and gateway.
   */
  JTextField jTextFieldIPAddress = new JTextField();
  JTextField jTextFieldSubnet = new JTextField();
  JTextField jTextFieldGW = new JTextField();
  JLabel jLabel6 = new JLabel();
  JPanel jPanel5 = new JPanel();
  /**
   * AP-side mask input, in jPanel5; with jTextFieldIPAddress1 below, the AP side has no gateway
   * field.
   */
  JTextField jTextFieldSubnet1 = new JTextField();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JTextField jTextFieldIPAddress1 = new JTextField();

  public WEW_REP6() 
  {
    try 
	{
      initComponents();
    }
    catch (Exception e) 
	{
      // A failure inside initComponents is only printed, so the page can end up partly built and
      // still be shown.
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception 
  {
    jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
    // A listener matches "BackREP6", not the visible text, so relabelling the button does not
    // change how it is handled.
    jButtonBack.setActionCommand("BackREP6");
    jButtonBack.setText("Back");
    
    // The command stays "NextREP6" even though the visible text is set to "Submit" further down.
    jButtonNext.setActionCommand("NextREP6");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    // Minimum and preferred size are equal because every child has hard-coded bounds that must fit
    // in 767x410. For example, jPanel3 ends at x 448+312=760 and jPanel1 at y 128+229=357.
    setMinimumSize(new Dimension(767, 410));
    setPreferredSize(new Dimension(767, 410));
    
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    // setBounds only positions the children because this null layout lets no layout manager move
    // them.
    setLayout(null);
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
    // Font style 3 is Font.BOLD|Font.ITALIC (1+2); the later styles of 1 are plain bold.
    jLabelTip.setFont(new Font("Dialog", 3, 15));
    jLabelTip.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTip.setText("TIP");
    jLabelTip.setBounds(new Rectangle(13, 13, 281, 29));
    jLabelTipInfo.setFont(new Font("Dialog", 1, 12));
    jLabelTipInfo.setText("");
    jLabelTipInfo.setVerticalAlignment(SwingConstants.TOP);
    jLabelTipInfo.setBounds(new Rectangle(14, 56, 303, 129));
    jButtonNext.setBounds(new Rectangle(241, 194, 116, 25));
    jButtonNext.setText("Submit");
                
    jLabel1.setFont(new Font("Dialog", 1, 40));
    jLabel1.setForeground(new Color(221, 255, 166));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Repeater IP Configuration");
    jLabel1.setBounds(new Rectangle(18, 24, 693, 57));
    
    jLabel2.setFont(new Font("Dialog", 1, 12));
    jLabel2.setText("IP Address:");
    jLabel2.setBounds(new Rectangle(10, 33, 103, 15));
    jLabel3.setBounds(new Rectangle(10, 54, 103, 15));
    jLabel3.setText("Subnet Mask:");
    jLabel3.setFont(new Font("Dialog", 1, 12));
    jLabel4.setFont(new Font("Dialog", 1, 12));
    jLabel4.setText("Default Gateway:");
    jLabel4.setBounds(new Rectangle(10, 74, 103, 15));
    jPanel4.setBorder(BorderFactory.createLineBorder(Color.black));
    // jPanel4 spans y 8 to 104 inside jPanel1, so jPanel5 at y 107 sits just below it.
    jPanel4.setBounds(new Rectangle(11, 8, 388, 96));
    jPanel4.setLayout(null);
    jLabel7.setBounds(new Rectangle(8, 8, 216, 15));
    jLabel7.setText("Client Side (connected to AP)");
    jLabel7.setFont(new Font("Dialog", 1, 12));
    jLabel7.setForeground(Color.red);
    jTextFieldIPAddress.setText("");
    jTextFieldIPAddress.setBounds(new Rectangle(112, 27, 143, 21));
    jTextFieldSubnet.setBounds(new Rectangle(112, 48, 143, 21));
    jTextFieldSubnet.setText("jTextField1");
    jTextFieldSubnet.setText("");
    jTextFieldGW.setText("");
    jTextFieldGW.setText("");
    jTextFieldGW.setBounds(new Rectangle(112, 68, 143, 21));
    // The AP-side labels reuse the client side's coordinates because bounds are relative to their
    // own parent panel (jPanel5 vs jPanel4).
    jLabel6.setBounds(new Rectangle(10, 33, 103, 15));
    jLabel6.setText("IP Address:");
    jLabel6.setFont(new Font("Dialog", 1, 12));
    jPanel5.setLayout(null);
    // jPanel5 ends at y 107+77=184, so the buttons at y 194 clear it. Back spans x 125 to 241 and
    // Submit starts at 241, so the two buttons touch.
    jPanel5.setBounds(new Rectangle(11, 107, 388, 77));
    jPanel5.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextFieldSubnet1.setBounds(new Rectangle(112, 48, 143, 21));
    jTextFieldSubnet1.setText("jTextField1");
    jTextFieldSubnet1.setText("");
    jLabel8.setBounds(new Rectangle(10, 54, 103, 15));
    jLabel8.setText("Subnet Mask:");
    jLabel8.setFont(new Font("Dialog", 1, 12));
    jLabel9.setBounds(new Rectangle(8, 8, 216, 15));
    jLabel9.setText("AP side");
    jLabel9.setFont(new Font("Dialog", 1, 12));
    jLabel9.setForeground(Color.red);
    jTextFieldIPAddress1.setText("");
    jTextFieldIPAddress1.setBounds(new Rectangle(112, 27, 143, 21));
    this.add(jPanel1, null);
    jPanel1.add(jButtonNext, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
    jPanel1.add(jButtonBack, null);
    jPanel1.add(jPanel4, null);
    jPanel4.add(jLabel7, null);
    jPanel4.add(jLabel3, null);
    jPanel4.add(jLabel4, null);
    jPanel4.add(jLabel2, null);
    jPanel4.add(jTextFieldIPAddress, null);
    jPanel4.add(jTextFieldSubnet, null);
    jPanel4.add(jTextFieldGW, null);
    jPanel5.add(jLabel9, null);
    jPanel5.add(jLabel8, null);
    jPanel5.add(jLabel6, null);
    jPanel5.add(jTextFieldIPAddress1, null);
    jPanel5.add(jTextFieldSubnet1, null);
    jPanel1.add(jPanel5, null);
  }
  
  public void localRepaint() 
  {
    // Resets the tip to an empty HTML body and redraws the input panel; the entered addresses are
    // not touched.
    jLabelTipInfo.setText("<html></html>");
    jPanel1.repaint();
    jPanel1.doLayout();
  }
}
