/*
 * Builds a routing table page: a JTable backed by a RouteModel inside a scroll pane, with Back and
 * Next buttons, a header banner and a tip box. initComponents creates the table and its model
 * first. That way the table can be registered with DataTipManager and placed in the scroll pane
 * before the rest of the layout. RM is a package-visible field, so code in belvevia can reach the
 * model behind the table directly.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class WEW_Back6 extends JPanel {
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
  JScrollPane jScrollPaneRout = new JScrollPane();

  JTable RouteTable;
  /**
   * The table reads its cells from this same instance, which initComponents hands to the JTable
   * constructor.
   */
  RouteModel RM;
  JButton jButtonBack = new JButton();

/**
 * Constructor for the WEW_Back6 object
 */
  public WEW_Back6() {
    // Exceptions are printed and swallowed, so the page exists even if the table or its model
    // failed to build.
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
	  RM = new RouteModel();
	  RouteTable = new JTable(RM);
	  // Registration needs the table object, so it must follow the JTable construction above.
	  DataTipManager.get().register(RouteTable);
	  jButtonBack.setBounds(new Rectangle(125, 194, 116, 25));
	  jButtonBack.setActionCommand("Back6");
	  jButtonBack.setText("Back");

	  // Adding the table as the viewport's view lets it scroll. A JTable inside a scroll pane also
	  // installs its column header there when it is displayed.
	  jScrollPaneRout.getViewport().add(RouteTable, null);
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
    // The scroll pane spans y 15 to 182 inside the form, leaving room for Back (x 125) and Next (x
    // 241) at y 194.
    jScrollPaneRout.setBounds(new Rectangle(15, 15, 389, 167));
    this.add(jPanel1, null);
    jPanel1.add(jButtonNext, null);
    this.add(jPanel2, null);
    jPanel2.add(jLabel1, null);
    this.add(jPanel3, null);
    jPanel3.add(jLabelTip, null);
    jPanel3.add(jLabelTipInfo, null);
    jPanel1.add(jScrollPaneRout, null);
    jPanel1.add(jButtonBack, null);

  }

/**
 * A method to call to repaint the applet as it was built with a layout set to
 * zero
 */
  public void localRepaint() {
		// The <html> wrapper lets the tip wrap inside the 303-pixel-wide label.
		String str="<html>Insert new entries by editing the elements of the matrix.</html>";
		jLabelTipInfo.setText(str);
		jPanel1.repaint();
		jPanel1.doLayout();
  }
}
