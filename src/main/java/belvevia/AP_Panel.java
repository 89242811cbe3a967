/*
 * Shows each network node as a 46x36 bevelled tile with a logo and a status LED, which the user
 * can drag within its parent. A right-click opens a popup whose configuration items follow the
 * disable flag. Shift plus left-click toggles the node in BelveVia_MainFrame.CandidatePair, and
 * the red background marks it as selected. activeLink takes a reachability result: success turns
 * the LED green and clears the failure count, while repeated failures turn the LED red and mark
 * the node unreachable or upgrading.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Draggable node icon with a status LED and a right-click menu. Local_devID indexes
 * BelveVia_MainFrame.DevVector, so SetPopUPMnemonics must set it before any click or activeLink
 * call.
 */
public class AP_Panel extends JPanel
{

  /**
   * Press point inside the panel, saved by mousePressed so that mouseDragged can move the panel by
   * the drag offset.
   */
  int mx;
  int my;
  int Local_devID;
  boolean isDisplayed=false;
  String alias=new String();
  AP_BasicSettings BasSettings=new AP_BasicSettings();
  boolean InitLocation=false;
  /**
   * Starts true and stays true until activeLink reports a live link; while true, the right-click
   * menu greys out the advanced, save and firmware items.
   */
  public boolean disable=true;
  /**
   * Base tooltip text; activeLink appends the firmware version to it on success.
   */
  String OrgToolTip=new String();
  AP_Panel AP_Ref=this;
  Timer t=null;
  ImageIcon deviceLogo=new ImageIcon();
  ImageIcon LedGreen=new ImageIcon();
  ImageIcon LedRed=new ImageIcon();
  JLabel imageLabel=new JLabel();
  JLabel imageLabelLed=new JLabel();
  JPopupMenu m_popup=new JPopupMenu();

  JMenuItem m_menuBasSets = new JMenuItem("GUI-Node Connectivity Settings");
  JMenuItem m_menuStatusWindow = new JMenuItem("Open Status Window");
  JMenuItem m_menuAdvSets = new JMenuItem("Advanced Node Configuration");
  JMenuItem m_menuSaveConf = new JMenuItem("Save Configuration");
  JMenuItem m_menuFW = new JMenuItem("FW Upgrade");

  Timer pt=null;

  /**
   * Consecutive failed activeLink calls; reset to 0 on success and set back to 1 after each fourth
   * failure.
   */
  public int ActiveCount=0;
  /**
   * While true, activeLink treats even an active link as a failure and puts UPGRADING in the
   * tooltip.
   */
  boolean UPGRADE=false;
  public String FW_Version=new String();

  public AP_Panel() {
    try {
      initPanel();
    } catch (Exception e) {
      WlessLogger.LogAndMail(e);
    }
  }

  private void initPanel() throws Exception
  {
    // Resources are resolved relative to BelveVia_MainFrame's package; if one is missing,
    // getResource returns null, the ImageIcon constructor throws, and the constructor logs the
    // exception.
    deviceLogo  = new ImageIcon(BelveVia_MainFrame.class.getResource("tiny_logo.png"));
    LedGreen  = new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ledgreen.gif"));
    LedRed  = new ImageIcon(BelveVia_MainFrame.class.getResource("icons/ledred.gif"));
    imageLabelLed.setOpaque(false);
    imageLabelLed.setIcon(LedRed);
    imageLabelLed.setBounds(new Rectangle(31, 22, 16, 16));
    imageLabel.setIcon(deviceLogo);
    imageLabel.setBounds(new Rectangle(3, 3, 42, 21));
    m_popup.setBackground(Color.lightGray);
    m_popup.setBorderPainted(true);
    m_menuBasSets.setBackground(Color.lightGray);
    m_menuStatusWindow.setBackground(Color.lightGray);
    m_menuStatusWindow.setEnabled(false);
    m_menuAdvSets.setBackground(Color.lightGray);
    m_menuSaveConf.setBackground(Color.lightGray);
    m_menuFW.setBackground(Color.lightGray);

    // Save stays disabled until the first right-click on a linked node; Open Status Window is
    // never enabled in this class.
    m_menuSaveConf.setEnabled(false);
    m_popup.add(m_menuBasSets);
    m_popup.add(m_menuStatusWindow);
    m_popup.add(m_menuAdvSets);
    m_popup.add(m_menuSaveConf);
    m_popup.add(m_menuFW);

    this.add(imageLabel);
    this.add(imageLabelLed);
    this.setForeground(Color.black);
    this.setBorder(BorderFactory.createRaisedBevelBorder());
    this.setMaximumSize(new Dimension(46, 36));
    this.setMinimumSize(new Dimension(46, 36));
    this.setPreferredSize(new Dimension(46, 36));

    // The layout is null, so the setBounds calls on the two labels decide where the logo and the
    // LED sit.
    this.setLayout(null);

    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent m)
      {
        mx=m.getX();
        my=m.getY();
      }
    } );

    addMouseMotionListener(new MouseMotionAdapter()
    {
      public void mouseDragged(MouseEvent m)
      {
        // New location is the current location plus the pointer movement since the press: a panel
        // at (100,50), pressed at (10,10) and dragged to (15,12), moves to (105,52).
        int x = getX()+m.getX()-mx;
        int y = getY()+m.getY()-my;
        setLocation(x,y);
        // The parent is repainted so that the area the panel left is redrawn.
        getParent().repaint();
      }
    } );
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent m)
      {
        // Modifiers must match exactly, so a right-click with any modifier key held does not open
        // the menu.
        if(m.getModifiers() == MouseEvent.BUTTON3_MASK)
        {
          if(disable)
          {
            m_menuAdvSets.setEnabled(false);
            m_menuSaveConf.setEnabled(false);
            m_menuFW.setEnabled   (false);
          }
          else
          {
            m_menuAdvSets.setEnabled(true);

            m_menuSaveConf.setEnabled(true);
            m_menuFW.setEnabled   (true);
          }
          // The popup opens in parent coordinates at the panel's top-left corner.
          m_popup.show(getParent(),getX(),getY());
          m.consume();
        }

        // Shift plus left-click with no other modifier toggles this node's candidate selection;
        // Local_devID must be a valid DevVector index here.
        if(m.getModifiers()== (MouseEvent.BUTTON1_MASK | MouseEvent.SHIFT_MASK))
        {

          // A red background means the node is already a candidate; a discovered node stays
          // selected, and only an undiscovered one is removed and greyed.
          if(getBackground() == Color.red )
          {
            if(((NetDevice)BelveVia_MainFrame.DevVector.get(Local_devID)).AccessPoint.isDiscovered)
            {
            }
            else
            {
              BelveVia_MainFrame.CandidatePair.remove((NetDevice)BelveVia_MainFrame.DevVector.get(Local_devID));
              setBackground(Color.gray);
            }
          }
          else
          {
            // Any other background adds the node to CandidatePair and marks it red.
            BelveVia_MainFrame.CandidatePair.add((NetDevice)BelveVia_MainFrame.DevVector.get(Local_devID));
            setBackground(Color.red);
          }

        }
        getParent().repaint();
      }
    } );
  }


  public void activeLink(boolean active)
  {
    // Success resets the failure count; during an upgrade even a live link takes the failure
    // branch.
    if( active && !UPGRADE)
    {
      this.setToolTipText(OrgToolTip + "\nFW_Version:" + FW_Version);
      disable=false;
      imageLabelLed.removeAll();
      imageLabelLed.setIcon(LedGreen);
      ActiveCount=0;
    }
    else
    {
      ActiveCount++;

      NetSettings NetSets=new NetSettings();
      SNMP_Settings SNMPSets=new SNMP_Settings();
      NetDevice dev=new NetDevice();
      NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(Local_devID)).netSettings;

      // When this node is the one open in AP_TabbedPane, the third straight failure reports lost
      // connectivity; if SingleUnit is negative, InvTopology is clicked first.
      if(AP_TabbedPane.localdevID==Local_devID && ActiveCount==3){
        if(BelveVia_MainFrame.SingleUnit<0) BelveVia_MainFrame.InvTopology.doClick(1);
        OptionDialog.ok("Node (IP: "+NetSets.IP_Address+" - " + "alias: "+alias+") has lost connectivity");
      }

      // Failures 1 to 3 return here, and the fourth turns the LED red and sets the count back to
      // 1. From then on the dialog fires at failures 6, 9 and so on, and the LED is set red again
      // at failures 7, 10 and so on.
      if(ActiveCount<4)
        return;
      else ActiveCount=1;

      String Mess=new String();
      if(UPGRADE)
      {
        Mess="IP: "+ NetSets.IP_Address + "\nalias: " + alias + "\nUPGRADING";
      }
      else
      {
        Mess="IP: "+ NetSets.IP_Address + "\nalias: " + alias + "\nUNREACHABLE";
      }
      this.setToolTipText(Mess);
      disable=true;
      imageLabelLed.removeAll();
      imageLabelLed.setIcon(LedRed);
    }

  }

  /**
   * Every menu item also gets devID as its mnemonic key code, so all five share one mnemonic.
   */
  public void SetPopUPMnemonics(int devID)
  {
    try
    {
      m_menuBasSets.setMnemonic(devID);
      m_menuStatusWindow.setMnemonic(devID);
      m_menuAdvSets.setMnemonic(devID);
      m_menuSaveConf.setMnemonic(devID);
      m_menuFW.setMnemonic(devID);
      Local_devID=devID;
    } catch (Exception e)
    {
      WlessLogger.LogAndMail(e);
    }
  }

  /**
   * Sets the colour and antialiasing but draws nothing itself; the child labels paint the logo and
   * the LED.
   */
  protected void paintComponent(Graphics _g)
  {
    super.paintComponent(_g);
    Graphics2D g = (Graphics2D)_g;
    g.setColor(getForeground());
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
  }

}
