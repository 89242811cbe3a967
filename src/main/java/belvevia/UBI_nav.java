/*
 * Builds a white, display-only panel that shows an image with blue bold section captions (IP
 * Settings, Firewall & NAT, Services, Wireless, QoS, Hot Spot, DHCP, WAN) laid over it at fixed
 * pixel positions. The constructor runs initComponents once. That method sets the properties of
 * every component first and only then assembles the tree, so the order of the adds in its final
 * block fixes both nesting and stacking. The top row centres the caption canvas between two
 * spacers, and a wide lower panel with side spacers fills the rest. The image is loaded as a
 * classpath resource through a class looked up by name and cached in a static field.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class UBI_nav extends JPanel
{
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabelLogo = new JLabel();
  /**
   * Top row under FlowLayout, holding spacer, caption canvas, spacer in that order, so the canvas
   * sits centred between two 80-pixel gaps.
   */
  JPanel jPanel1 = new JPanel();
  /**
   * Caption canvas with no layout manager: the logo and each section panel keep exactly the bounds
   * given to them below.
   */
  JPanel jPanel2 = new JPanel();
  TitledBorder titledBorder1;
  /**
   * Each section panel from here on is a white box at absolute bounds inside jPanel2 that holds a
   * single caption label.
   */
  JPanel jPanelWless = new JPanel();
  JPanel jPanelNet = new JPanel();
  JPanel jPanelFireWall_NAT = new JPanel();
  JPanel jPane_QoS = new JPanel();
  JPanel jPanel_HS = new JPanel();
  JPanel jPanelDHCP = new JPanel();
  JPanel jPanelWAN = new JPanel();
  JPanel jPanelServices = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel3 = new JLabel();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabelIP = new JLabel();
  BorderLayout borderLayout4 = new BorderLayout();
  JLabel jLabelFW = new JLabel();
  BorderLayout borderLayout5 = new BorderLayout();
  JLabel jLabelQOS = new JLabel();
  BorderLayout borderLayout6 = new BorderLayout();
  JLabel jLabelHS = new JLabel();
  BorderLayout borderLayout7 = new BorderLayout();
  JLabel jLabelDHCP = new JLabel();
  BorderLayout borderLayout8 = new BorderLayout();
  JLabel jLabelWAN = new JLabel();
  BorderLayout borderLayout9 = new BorderLayout();
  JLabel jLabelServ = new JLabel();
  Border border1;
  /**
   * Fills the CENTER of this panel and carries only the two 120-pixel spacers on its east and west
   * sides.
   */
  JPanel jPanel3 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout10 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  /**
   * Any Exception from initComponents is printed and swallowed, so a partly built panel is still
   * returned; a NoClassDefFoundError from loadClass is an Error and passes through to the caller.
   */
  public UBI_nav()
  {
    try
    {
      initComponents();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initComponents() throws Exception
  {
    titledBorder1 = new TitledBorder("");
    border1 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.blue, Color.white, new Color(124, 124, 124), new Color(178, 178, 178)), BorderFactory.createEmptyBorder(100,0,0,0));
    // This panel's BorderLayout places jPanel1 in NORTH and jPanel3 in CENTER.
    this.setLayout(borderLayout1);
    jLabelLogo.setBackground(Color.white);
    jLabelLogo.setAlignmentY(0.5F);
    jLabelLogo.setBorder(null);
    jLabelLogo.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelLogo.setHorizontalTextPosition(SwingConstants.CENTER);
    // Bounds are relative to jPanel2's origin, because the logo is added to that null-layout
    // panel.
    jLabelLogo.setBounds(new Rectangle(5, 8, 563, 295));
    this.setBackground(Color.white);
    jPanelWless.setBackground(Color.white);
    jPanelWless.setBounds(new Rectangle(8, 236, 110, 32));
    jPanelWless.setLayout(borderLayout2);
    jPanelNet.setBackground(Color.white);
    jPanelNet.setBounds(new Rectangle(24, 97, 105, 64));
    jPanelNet.setLayout(borderLayout3);
    jPanel2.setBorder(null);
    // A null-layout panel cannot compute its own preferred size, so this fixed 550x300 is what
    // jPanel1's FlowLayout uses to size and centre it.
    jPanel2.setPreferredSize(new Dimension(550, 300));
    jPanelFireWall_NAT.setBackground(Color.white);
    jPanelFireWall_NAT.setBounds(new Rectangle(100, 52, 120, 55));
    jPanelFireWall_NAT.setLayout(borderLayout4);
    jPane_QoS.setBackground(Color.white);
    jPane_QoS.setBounds(new Rectangle(330, 32, 115, 37));
    jPane_QoS.setLayout(borderLayout5);
    jPanel_HS.setBackground(Color.white);
    jPanel_HS.setBounds(new Rectangle(449, 84, 110, 56));
    jPanel_HS.setLayout(borderLayout6);
    jPanelDHCP.setBackground(Color.white);
    jPanelDHCP.setBounds(new Rectangle(465, 234, 114, 38));
    jPanelDHCP.setLayout(borderLayout7);
    jPanelWAN.setBackground(Color.white);
    jPanelWAN.setBounds(new Rectangle(308, 236, 93, 43));
    jPanelWAN.setLayout(borderLayout8);
    jPanelServices.setBackground(Color.white);
    jPanelServices.setBounds(new Rectangle(190, 198, 104, 29));
    jPanelServices.setLayout(borderLayout9);
    // Style 1 is Font.BOLD, and every caption below repeats this Dialog 14-point bold font in
    // blue.
    jLabel3.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabel3.setForeground(Color.blue);
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("Wireless");
    // The first call resolves and caches the class, and later calls reuse the cached value.
    // getResource finds UBI_NAV.gif relative to that class's package, so the image must sit beside
    // it on the classpath.
    jLabelLogo.setIcon(new ImageIcon((mainFrameClass == null ? (mainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : mainFrameClass).getResource("UBI_NAV.gif")));
    jLabelIP.setText("IP Settings");
    jLabelIP.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelIP.setForeground(Color.blue);
    jLabelIP.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabelFW.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabelFW.setForeground(Color.blue);
    jLabelFW.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelFW.setText("Firewall & NAT");
    jLabelQOS.setText("QoS");
    jLabelQOS.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelQOS.setForeground(Color.blue);
    jLabelQOS.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabelHS.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabelHS.setForeground(Color.blue);
    jLabelHS.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelHS.setText("Hot Spot");
    jLabelDHCP.setText("DHCP");
    jLabelDHCP.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelDHCP.setForeground(Color.blue);
    jLabelDHCP.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabelWAN.setFont(new java.awt.Font("Dialog", 1, 14));
    jLabelWAN.setForeground(Color.blue);
    jLabelWAN.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelWAN.setText("WAN");
    jLabelServ.setText("Services");
    jLabelServ.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelServ.setForeground(Color.blue);
    jLabelServ.setFont(new java.awt.Font("Dialog", 1, 14));
    jPanel1.setBackground(Color.white);
    jPanel1.setLayout(flowLayout2);
    jPanel2.setBackground(Color.white);
    // With a null layout, only the setBounds values above decide where children appear.
    jPanel2.setLayout(null);
    jPanel3.setLayout(borderLayout10);
    jScrollPane1.getViewport().setBackground(Color.white);
    jScrollPane1.setMaximumSize(new Dimension(32767, 80));
    jScrollPane1.setPreferredSize(new Dimension(780, 80));
    jScrollPane2.getViewport().setBackground(Color.white);
    jScrollPane2.setMaximumSize(new Dimension(32767, 80));
    jScrollPane2.setMinimumSize(new Dimension(25, 80));
    jScrollPane2.setPreferredSize(new Dimension(780, 80));
    jPanel3.setBackground(Color.white);
    jPanel3.setMinimumSize(new Dimension(771, 200));
    // BorderLayout takes the larger of the NORTH width and this width, so the whole panel prefers
    // at least 2281 pixels across. Its preferred height is 310 for the top row plus 250 here,
    // which gives 560.
    jPanel3.setPreferredSize(new Dimension(2281, 250));
    jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel1.setForeground(Color.blue);
    jLabel1.setText("                                                      Association List for interface ath0                                                      ");
    jLabel2.setText("                                                      Association List for interface ath1                                                      ");
    jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabel2.setForeground(Color.blue);
    jPanel5.setBackground(Color.white);
    // Worked width of the top row under FlowLayout's default 5-pixel gaps: 5 + 80 + 5 + 550 + 5 +
    // 80 + 5 = 730 pixels.
    jPanel5.setPreferredSize(new Dimension(80, 10));
    jPanel4.setBackground(Color.white);
    jPanel4.setPreferredSize(new Dimension(80, 10));
    jPanel6.setBackground(Color.white);
    // The 120-pixel widths become the EAST and WEST strips of jPanel3; the 10-pixel heights are
    // stretched to the panel's height by BorderLayout.
    jPanel6.setPreferredSize(new Dimension(120, 10));
    jPanel7.setBackground(Color.white);
    jPanel7.setPreferredSize(new Dimension(120, 10));
    // Adding jPanel1 first and jPanel5 before jPanel2 before jPanel4 fixes the left-to-right order
    // of the spacer, the canvas and the second spacer.
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jPanel5, null);
    jPanel1.add(jPanel2, null);
    jPanel2.add(jPanelNet, null);
    jPanelNet.add(jLabelIP, BorderLayout.CENTER);
    jPanel2.add(jPanelFireWall_NAT, null);
    jPanelFireWall_NAT.add(jLabelFW, BorderLayout.CENTER);
    jPanel2.add(jPanelServices, null);
    jPanelServices.add(jLabelServ, BorderLayout.NORTH);
    // Under a null layout, the missing constraint has the same effect as passing null in the other
    // adds.
    jPanel2.add(jPanelWless);
    jPanelWless.add(jLabel3, BorderLayout.NORTH);
    jPanel2.add(jPane_QoS, null);
    // SOUTH pins the QoS caption to the bottom edge of its 37-pixel-high panel, while NORTH
    // captions hug the top edge and CENTER captions fill the whole panel.
    jPane_QoS.add(jLabelQOS, BorderLayout.SOUTH);
    jPanel2.add(jPanel_HS, null);
    jPanel_HS.add(jLabelHS, BorderLayout.CENTER);
    jPanel2.add(jPanelDHCP, null);
    jPanelDHCP.add(jLabelDHCP, BorderLayout.NORTH);
    jPanel2.add(jPanelWAN, null);
    jPanelWAN.add(jLabelWAN, BorderLayout.NORTH);
    // Added last, the logo has the highest index and is painted beneath every section panel added
    // before it. If it were added first, it would cover the captions.
    jPanel2.add(jLabelLogo);
    jPanel1.add(jPanel4, null);
    this.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jPanel6, BorderLayout.EAST);
    jPanel3.add(jPanel7, BorderLayout.WEST);
  }

  // Cached class used to look up the logo resource
  static Class mainFrameClass;
  /**
   * Converts a ClassNotFoundException into a NoClassDefFoundError that carries the same message,
   * so a missing class surfaces as an Error.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
