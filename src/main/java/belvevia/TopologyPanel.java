/*
 * Draws the network topology: a background image stretched to 800x600, a graphic component for
 * each displayed access point placed by absolute coordinates, and a line for each connected device
 * pair, red or green depending on whether either end is disabled. paintComponent reads
 * BelveVia_MainFrame.DevVector and ConnectedDevices while holding the DevVector lock, clamps each
 * graphic into the visible area and adds it as a child. SetAPToPanel gives an access point its
 * first position from the shared InitX/InitY cursor. The constructor wires the static TrigTopology
 * button and a right-click popup menu, and exceptions go to WlessLogger.LogAndMail.
 */
package belvevia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Topology window
 */

public class TopologyPanel extends JPanel
{
    ImageIcon logo_wless = new ImageIcon();
    
    Image backImage;
    JLabel imageLabel = new JLabel();
    /**
     * Static, so every TopologyPanel constructed adds its own TopAdapter to this one button, and
     * firing it repaints all of them.
     */
    public static JButton TrigTopology = new JButton();
    JPopupMenu m_popup = new JPopupMenu();

    JMenuItem m_menuAddNewNode = new JMenuItem("Add New Node");
    JMenuItem m_menuLicenseMngr= new JMenuItem("License Manager");

    JMenuItem m_menuZoomIn = new JMenuItem("Zoom In");
    JMenuItem m_menuZoomOut = new JMenuItem("Zoom Out");
    
    public TopologyPanel()
    {
	loadBackImage();
	setBounds(0,0,800,600);
	setPreferredSize( new Dimension( 800, 600 ) );

	m_menuZoomIn.setEnabled(false);
	m_menuZoomOut.setEnabled(false);

	setBackground(Color.WHITE);
	setForeground(Color.BLACK);

	try
	{
	    initListeners();
	}
	catch (Exception e)
	{
	    WlessLogger.LogAndMail(e);
	}	
    }

    private void loadBackImage()
    {
	String fileName = "back.jpg";
	try
	{
	    URL url = getClass().getResource( fileName );
	    backImage = ImageIO.read(url);
	}
	catch (MalformedURLException mue)
	{
	    WlessLogger.LogAndMail(mue);
	
	}
	catch (IOException ioe)
	{
	    WlessLogger.LogAndMail(ioe);
	
	}
    }

    /**
     * Replaces the background with an image read from a file path. Read errors are swallowed and
     * leave the previous image, but ImageIO.read returns null when no reader fits the file, which
     * leaves backImage null. Nothing repaints here, so the caller must repaint to show the new
     * image.
     */
    public void loadExtImage(String fileName)
    {
	try
	{
	    File file = new File(fileName);
	    backImage = ImageIO.read(file);
	}
	catch (MalformedURLException mue)
	{
	
	}
	catch (IOException ioe)
	{
	
	}
    }

    protected void paintComponent(Graphics g1)
    {
	try
	{
	    // Holds the DevVector monitor for the whole paint, so any other block synchronizing on the
	    // same vector waits until drawing is done.
	    synchronized (BelveVia_MainFrame.DevVector)
	    {
		super.paintComponent(g1);
		Graphics2D g = (Graphics2D)g1;

		int panelWidth = getWidth();
		int panelHeight = getHeight();

		g.setColor(getForeground());

		// The background is always scaled to 800x600, whatever the panel's current size.
		g.drawImage(backImage, 0, 0, 800,600,this);
    
		//First Cleaning Panel - Refreshing
		if (BelveVia_MainFrame.resetTopology ==true)
		{
		    BelveVia_MainFrame.resetTopology=false;
		    removeAll();
		    return;//allow panel to refresh
		}
	
		for (int i=0;i<BelveVia_MainFrame.DevVector.size();i++)
		{
		    // setBounds keeps each graphic at its current location but re-applies its preferred
		    // size, in case the size has changed since it was last laid out.
		    if (BelveVia_MainFrame.DevVector.get(i).AccessPoint.AP_Graphic.isDisplayed==true)
		    {
			AP ApToDisplay = (AP)BelveVia_MainFrame.DevVector.get(i).AccessPoint;

			int x = BelveVia_MainFrame.DevVector.get(i).AccessPoint.AP_Graphic.getX();
			int y = BelveVia_MainFrame.DevVector.get(i).AccessPoint.AP_Graphic.getY();

			BelveVia_MainFrame.DevVector.get(i).AccessPoint.AP_Graphic.setBounds(
			    x,
			    y,
			    (int)BelveVia_MainFrame.DevVector.get(i).AccessPoint.AP_Graphic.getPreferredSize().getWidth(),
			    (int)BelveVia_MainFrame.DevVector.get(i).AccessPoint.AP_Graphic.getPreferredSize().getHeight());
						    
			// Clamps x into 0..744 and stores the result in GraphicX: x = 790 becomes 744 and x =
			// -5 becomes 0. An x of exactly 0 falls through to the last branch and stays 0.
			if ((ApToDisplay.AP_Graphic.getX() < 744) && 
			    (ApToDisplay.AP_Graphic.getX() > 0))
			{
			    ApToDisplay.GraphicX = ApToDisplay.AP_Graphic.getX();
			}
			else if((ApToDisplay.AP_Graphic.getX() >= 744))
			{
			    ApToDisplay.GraphicX = 744;
			    ApToDisplay.AP_Graphic.setLocation(744, ApToDisplay.AP_Graphic.getY());
			}
			else
			{
			    ApToDisplay.GraphicX = 0;
			    ApToDisplay.AP_Graphic.setLocation(0, ApToDisplay.AP_Graphic.getY());
			}

			// Same clamp for y into 0..445: y = 500 becomes 445 and y = -10 becomes 0.
			if ((ApToDisplay.AP_Graphic.getY() < 445)&&
			    (ApToDisplay.AP_Graphic.getY() > 0 ))
			{
			    ApToDisplay.GraphicY = ApToDisplay.AP_Graphic.getY();					
			}
			else if((ApToDisplay.AP_Graphic.getY() >= 445))
			{
			    ApToDisplay.GraphicY = 445;
			    ApToDisplay.AP_Graphic.setLocation(ApToDisplay.AP_Graphic.getX(), ApToDisplay.GraphicY);
			}
			else
			{
			    ApToDisplay.GraphicY = 0;
			    ApToDisplay.AP_Graphic.setLocation(ApToDisplay.AP_Graphic.getX(), ApToDisplay.GraphicY);
			}
		
			// Runs on every paint; Container.add on a component already in this panel moves it to
			// the end instead of adding it twice.
			add( BelveVia_MainFrame.DevVector.get(i).AccessPoint.AP_Graphic, null);
		    }
		}
	
		//Rendering Lines
		for(int i=0;i<BelveVia_MainFrame.ConnectedDevices.size();i++)
		{
		    NetDevice StartDev  = BelveVia_MainFrame.ConnectedDevices.get(i).StartDev;
		    NetDevice EndDev    = BelveVia_MainFrame.ConnectedDevices.get(i).EndDev;

		    // The status is recomputed on every paint: 0 (drawn red) when either end's graphic is
		    // disabled, otherwise 1 (drawn green).
		    if(StartDev.AccessPoint.AP_Graphic.disable || EndDev.AccessPoint.AP_Graphic.disable)
			BelveVia_MainFrame.ConnectedDevices.get(i).ConnectionStatus=0;
		    else
			BelveVia_MainFrame.ConnectedDevices.get(i).ConnectionStatus=1;
		
		    if(BelveVia_MainFrame.ConnectedDevices.get(i).ConnectionStatus==0)
		        g.setColor(Color.red);
		    else
			g.setColor(Color.green);
		    
		    // Both endpoints use the same fixed offset (22, 13) from the graphic's top-left
		    // corner, so the line joins the same point on each icon.
		    g.drawLine(BelveVia_MainFrame.ConnectedDevices.get(i).StartDev.AccessPoint.AP_Graphic.getX()+22,
			       BelveVia_MainFrame.ConnectedDevices.get(i).StartDev.AccessPoint.AP_Graphic.getY()+13,
			       BelveVia_MainFrame.ConnectedDevices.get(i).EndDev.AccessPoint.AP_Graphic.getX()+22,
			       BelveVia_MainFrame.ConnectedDevices.get(i).EndDev.AccessPoint.AP_Graphic.getY()+13);
		}
	    }
	}
	catch (Exception e)
	{
	    WlessLogger.LogAndMail(e);
	    
	}
    }

    /**
     * Places an access point graphic and adds it to the panel. The shared cursor advances by 100
     * before each placement, even for graphics that already have a position, and wraps to a new
     * row 50 px lower once it passes the preferred width of 800. Example: InitX 700 becomes 800,
     * which is not above 800, so the graphic goes at x = 800; the next call gives 900, so InitX
     * resets to 0 and InitY grows by 50.
     */
    void SetAPToPanel(AP ApToDisplay)
    {
	try
	{	
	    BelveVia_MainFrame.InitX+=100;
		
	    if (BelveVia_MainFrame.InitX > this.getPreferredSize().getWidth())
	    {
		BelveVia_MainFrame.InitX=0;
		BelveVia_MainFrame.InitY +=50;
	    }

	    // The first placement takes the cursor position and records it in GraphicX/GraphicY. Later
	    // calls reuse those stored values, so a graphic added again returns to the position the
	    // last paint clamped it to.
	    if (ApToDisplay.AP_Graphic.InitLocation == false)
	    {
		ApToDisplay.AP_Graphic.setBounds(
		    BelveVia_MainFrame.InitX,
		    BelveVia_MainFrame.InitY,
		    (int)ApToDisplay.AP_Graphic.getPreferredSize().getWidth(),
		    (int)ApToDisplay.AP_Graphic.getPreferredSize().getHeight());	
		ApToDisplay.AP_Graphic.InitLocation = true;
		ApToDisplay.GraphicX = ApToDisplay.AP_Graphic.getX();
		ApToDisplay.GraphicY = ApToDisplay.AP_Graphic.getY();
	    }
	    else
	    {
		ApToDisplay.AP_Graphic.setBounds(
		    ApToDisplay.GraphicX,
		    ApToDisplay.GraphicY,
		    (int)ApToDisplay.AP_Graphic.getPreferredSize().getWidth(),
		    (int)ApToDisplay.AP_Graphic.getPreferredSize().getHeight());	
	    }
		
	    add( ApToDisplay.AP_Graphic, null);
	    repaint();
	}
	catch (Exception e)
	{
	    WlessLogger.LogAndMail(e);
	    
	}
	

    }
    
    private void initListeners() throws Exception
    {
	TrigTopology.addActionListener(new TopAdapter(this));

	m_popup.setBackground(Color.lightGray);
	m_popup.setBorderPainted(true);
	
	m_menuAddNewNode.setBackground(Color.lightGray);

	m_popup.add(m_menuAddNewNode);
	m_popup.add(m_menuLicenseMngr);
	m_popup.add(m_menuZoomIn);
	m_popup.add(m_menuZoomOut);
	
	setPreferredSize(new Dimension(800, 600));
	// With no layout manager, children stay where setBounds and setLocation put them; a layout
	// manager would override those positions on each validation.
	setLayout(null);
	
	addMouseListener(new MouseAdapter()
	    {
		public void mouseClicked(MouseEvent m)
		{
		    // Compares the modifiers for an exact match with BUTTON3_MASK, so a right-click with
		    // Shift or Ctrl held does not open the menu. Every click, consumed or not, repaints
		    // the parent.
		    if(m.getModifiers() == InputEvent.BUTTON3_MASK)
		    {
			m_popup.show(getParent(),m.getX(),m.getY());
			m.consume();
		    }
		    getParent().repaint();
		}
	    });
    }
    

}
