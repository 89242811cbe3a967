/*
 * Guides the user through setting up one device, the one at AP_TabbedPane.localdevID, as a
 * backhaul access point, a CPE, a repeater or a point-to-point link. A click on a hot zone of the
 * start image sets TYPE and starts three chained reads; the last reply shows page 1 of the chosen
 * flow. Page buttons reach the *_Step methods through the inner adapter classes, and each step
 * swaps one long-lived page into the content pane. Submitting resets the interface list to eth0
 * and re-reads it, then sends wireless, IP and NAT or DHCP settings in turn, each request's
 * updater starting the next.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class InitWizard extends JDialog {
	/**
	 * Reset to false just before the last IP, NAT or DHCP request is sent. The reply handlers that
	 * prompt to save set it first, so a repeated update call returns at once instead of prompting
	 * a second time.
	 */
	boolean called = false;
	/**
	 * Values for TYPE. They are final and initialized with constants, so they can label the cases
	 * of the switch in GetAdvWless.
	 */
	public final int BACKHAUL = 1;
	public final int CLIENT = 2;
	public final int REPEATER = 3;
	public final int P2P = 4;
	/**
	 * Set by a hot-zone click just before GetBulkIP, and read only by the GetAdvWless reply
	 * handler to pick the first page. Both CPE hot zones store CLIENT, so they lead to the same
	 * pages.
	 */
	public int TYPE = 0;
	/**
	 * Set at Back_Step2 from Back2.SingleRadio(). It then decides where Back5's Back button goes,
	 * whether SetBackHaul configures a second radio, and which branch of SetIPBackhaul runs.
	 */
	public boolean BACK_SINGLE = false;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	/**
	 * Shows the start image and also acts as the container of jLabel1, the hover description.
	 */
	JLabel jLabelWiz = new JLabel();
	/**
	 * Hot-zone panels placed with absolute bounds over the start image; each gets its own mouse
	 * listener in initComponents.
	 */
	JPanel jPanelBackHaul = new JPanel();
	TitledBorder titledBorder1;
	javax.swing.border.TitledBorder titledBorder2;
	JLabel jLabel1 = new JLabel();
	JPanel jPanelClientToBachhaul = new JPanel();
	JPanel jPanelRepeaterToBackhaul = new JPanel();
	JPanel jPanelClientToRepater = new JPanel();
	/**
	 * The pages are created once with the dialog and reused, so entries survive moving back and
	 * forth; the Step methods only re-add them to the content pane.
	 */
	WEW_Back1 Back1 = new WEW_Back1();
	WEW_Back2 Back2 = new WEW_Back2();
	WEW_Back3 Back3 = new WEW_Back3();
	WEW_Back4 Back4 = new WEW_Back4();
	WEW_Back4_2 Back4_2 = new WEW_Back4_2();
	WEW_Back4_3 Back4_3 = new WEW_Back4_3();
	WEW_Back5 Back5 = new WEW_Back5();
	WEW_Back6 Back6 = new WEW_Back6();
	WEW_Back7 Back7 = new WEW_Back7();
	WEW_P2P1 P2P1 = new WEW_P2P1();
	WEW_P2P2 P2P2 = new WEW_P2P2();
	WEW_P2P3 P2P3 = new WEW_P2P3();
	WEW_P2P31 P2P31 = new WEW_P2P31();
	WEW_P2P4 P2P4 = new WEW_P2P4();
	WEW_REP1 REP1 = new WEW_REP1();
	WEW_REP2 REP2 = new WEW_REP2();
	WEW_REP3 REP3 = new WEW_REP3();
	WEW_REP4 REP4 = new WEW_REP4();
	WEW_REP5 REP5 = new WEW_REP5();
	WEW_REP6 REP6 = new WEW_REP6();
	WEW_REP7 REP7 = new WEW_REP7();
	WEW_CPE1 CPE1 = new WEW_CPE1();
	WEW_CPE2 CPE2 = new WEW_CPE2();
	WEW_CPE3 CPE3 = new WEW_CPE3();
	WEW_CPE4 CPE4 = new WEW_CPE4();
	WEW_CPE5 CPE5 = new WEW_CPE5();
	JPanel jPanelP2P = new JPanel();

	/**
	 * If building the components throws, the stack trace is printed and the dialog is still
	 * constructed, with whatever was added before the failure.
	 */
	public InitWizard(Frame parent) {
		super(parent);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initialize the dialog.
	 */
	private void initComponents() throws Exception {
		// Binding Escape at window level disposes the dialog whichever child has focus, on the
		// start screen or any page.
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false );
		Action escapeAction = new AbstractAction() {
			public void actionPerformed( ActionEvent e ) {
				dispose();
			}
		};
		getRootPane().getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW )
		.put( escapeKeyStroke, "ESCAPE" );
		getRootPane().getActionMap().put( "ESCAPE", escapeAction );

		setTitle("WISP Easy Wizard (WEW)");
		// Each backhaul Next button gets the adapter for its own page, so the button alone fixes
		// which step follows.
		Back1.jButtonNext.addActionListener(new WEW_Back1_jButtonNext_actionAdapter(this));
		Back2.jButtonNext.addActionListener(new WEW_Back2_jButtonNext_actionAdapter(this));
		Back3.jButtonNext.addActionListener(new WEW_Back3_jButtonNext_actionAdapter(this));
		Back4.jButtonNext.addActionListener(new WEW_Back4_jButtonNext_actionAdapter(this));
		// Back4_2 and Back4_3 reuse the Back4 adapter, so all three bridge-address pages continue
		// to Back_Step5.
		Back4_2.jButtonNext.addActionListener(new WEW_Back4_jButtonNext_actionAdapter(this));
		Back4_3.jButtonNext.addActionListener(new WEW_Back4_jButtonNext_actionAdapter(this));
		Back5.jButtonNext.addActionListener(new WEW_Back5_jButtonNext_actionAdapter(this));
		Back6.jButtonNext.addActionListener(new WEW_Back6_jButtonNext_actionAdapter(this));
		Back7.jButtonNext.addActionListener(new WEW_Back7_jButtonNext_actionAdapter(this));
		// All backhaul Back buttons share one adapter that tells the pages apart by action
		// command; the P2P, repeater and CPE buttons below use one adapter per flow and direction
		// in the same way.
		Back2.jButtonBack.addActionListener(new WEW_Back2_jButtonBack_actionAdapter(this));
		Back3.jButtonBack.addActionListener(new WEW_Back2_jButtonBack_actionAdapter(this));
		Back4.jButtonBack.addActionListener(new WEW_Back2_jButtonBack_actionAdapter(this));
		Back4_2.jButtonBack.addActionListener(new WEW_Back2_jButtonBack_actionAdapter(this));
		Back4_3.jButtonBack.addActionListener(new WEW_Back2_jButtonBack_actionAdapter(this));
		Back5.jButtonBack.addActionListener(new WEW_Back2_jButtonBack_actionAdapter(this));
		Back6.jButtonBack.addActionListener(new WEW_Back2_jButtonBack_actionAdapter(this));
		Back7.jButtonBack.addActionListener(new WEW_Back2_jButtonBack_actionAdapter(this));
		// The first page of each flow (P2P1, REP1, CPE1, Back1) gets a Next listener but no Back
		// listener.
		P2P1.jButtonNext.addActionListener(new WEW_P2P_jButtonNext_actionAdapter(this));
		P2P2.jButtonNext.addActionListener(new WEW_P2P_jButtonNext_actionAdapter(this));
		P2P3.jButtonNext.addActionListener(new WEW_P2P_jButtonNext_actionAdapter(this));
		P2P31.jButtonNext.addActionListener(new WEW_P2P_jButtonNext_actionAdapter(this));
		P2P4.jButtonNext.addActionListener(new WEW_P2P_jButtonNext_actionAdapter(this));
		P2P2.jButtonBack.addActionListener(new WEW_P2P_jButtonBack_actionAdapter(this));
		P2P3.jButtonBack.addActionListener(new WEW_P2P_jButtonBack_actionAdapter(this));
		P2P31.jButtonBack.addActionListener(new WEW_P2P_jButtonBack_actionAdapter(this));
		P2P4.jButtonBack.addActionListener(new WEW_P2P_jButtonBack_actionAdapter(this));
		REP1.jButtonNext.addActionListener(new WEW_REP_jButtonNext_actionAdapter(this));
		REP2.jButtonNext.addActionListener(new WEW_REP_jButtonNext_actionAdapter(this));
		REP3.jButtonNext.addActionListener(new WEW_REP_jButtonNext_actionAdapter(this));
		REP4.jButtonNext.addActionListener(new WEW_REP_jButtonNext_actionAdapter(this));
		REP5.jButtonNext.addActionListener(new WEW_REP_jButtonNext_actionAdapter(this));
		REP6.jButtonNext.addActionListener(new WEW_REP_jButtonNext_actionAdapter(this));
		REP7.jButtonNext.addActionListener(new WEW_REP_jButtonNext_actionAdapter(this));
		REP2.jButtonBack.addActionListener(new WEW_REP_jButtonBack_actionAdapter(this));
		REP3.jButtonBack.addActionListener(new WEW_REP_jButtonBack_actionAdapter(this));
		REP4.jButtonBack.addActionListener(new WEW_REP_jButtonBack_actionAdapter(this));
		REP5.jButtonBack.addActionListener(new WEW_REP_jButtonBack_actionAdapter(this));
		REP6.jButtonBack.addActionListener(new WEW_REP_jButtonBack_actionAdapter(this));
		REP7.jButtonBack.addActionListener(new WEW_REP_jButtonBack_actionAdapter(this));
		CPE1.jButtonNext.addActionListener(new WEW_CPE_jButtonNext_actionAdapter(this));
		CPE2.jButtonNext.addActionListener(new WEW_CPE_jButtonNext_actionAdapter(this));
		CPE3.jButtonNext.addActionListener(new WEW_CPE_jButtonNext_actionAdapter(this));
		CPE4.jButtonNext.addActionListener(new WEW_CPE_jButtonNext_actionAdapter(this));
		CPE5.jButtonNext.addActionListener(new WEW_CPE_jButtonNext_actionAdapter(this));
		CPE2.jButtonBack.addActionListener(new WEW_CPE_jButtonBack_actionAdapter(this));
		CPE3.jButtonBack.addActionListener(new WEW_CPE_jButtonBack_actionAdapter(this));
		CPE4.jButtonBack.addActionListener(new WEW_CPE_jButtonBack_actionAdapter(this));
		CPE5.jButtonBack.addActionListener(new WEW_CPE_jButtonBack_actionAdapter(this));


		// One listener per hot zone: entering shows a description in jLabel1 and leaving clears
		// it.
		MouseListener mouseListener = new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				int clicks = e.getClickCount();
				// A double click also delivers an event with a count of 2, which is ignored, so
				// only the first click starts the read chain.
				if( clicks == 1 )
				{
					/*Backhaul Mode*/
					TYPE = BACKHAUL;
					GetBulkIP();
				}
			}
			public void mouseEntered ( MouseEvent e )
			{
				jLabel1.setText("<html>Configure node as Backhaul Access Point</html>");
			}
			public void mouseExited ( MouseEvent e )
			{
				jLabel1.setText("");		
			}
		};

		MouseListener mouseListenerClientToBackHaul = new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				int clicks = e.getClickCount();
				if( clicks == 1 )
				{
					/*Client Mode*/
					TYPE = CLIENT;
					GetBulkIP();
				}
			}
			public void mouseEntered ( MouseEvent e )
			{
				jLabel1.setText("<html>Configure node as CPE connected directly to Backhaul Access Point</html>");
			}
			public void mouseExited ( MouseEvent e )
			{
				jLabel1.setText("");		
			}
		};

		MouseListener mouseListenerRepeaterToBackHaul = new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				int clicks = e.getClickCount();
				if( clicks == 1 )
				{
					/*Repeater Mode*/
					TYPE = REPEATER;
					GetBulkIP();
				}
			}
			public void mouseEntered ( MouseEvent e )
			{
				jLabel1.setText("<html>Configure node as Repeater connected directly to Backhaul Access Point</html>");
			}
			public void mouseExited ( MouseEvent e )
			{
				jLabel1.setText("");
			}
		};
		// The CPE-behind-repeater zone stores CLIENT like the direct CPE zone, so both open the
		// same CPE pages.
		MouseListener mouseListenerCPEtoRepeater = new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				int clicks = e.getClickCount();
				if( clicks == 1 )
				{
					/*Client Mode*/
					TYPE = CLIENT;
					GetBulkIP();
				}
			}
			public void mouseEntered ( MouseEvent e )
			{
				jLabel1.setText("<html>Configure node as CPE connected to Repeater</html>");
			}
			public void mouseExited ( MouseEvent e )
			{
				jLabel1.setText("");
			}
		};

		MouseListener mouseListenerP2P = new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				int clicks = e.getClickCount();
				if( clicks == 1 )
				{
					/*Point to Point Mode*/
					TYPE = P2P;
					GetBulkIP();
				}
			}
			public void mouseEntered ( MouseEvent e )
			{
				jLabel1.setText("<html>Configure node as a Point to Point Link</html>");
			}
			public void mouseExited ( MouseEvent e )
			{
				jLabel1.setText("");
			}
		};

		titledBorder1 = new TitledBorder("");
		titledBorder2 = new javax.swing.border.TitledBorder("");
		this.getContentPane().setLayout(borderLayout1);
		// With a null layout, the image label and hot zones keep the setBounds rectangles given
		// below, as absolute pixels in jPanel1.
		jPanel1.setLayout(null);
		// The image is looked up next to BelveVia_MainFrame's class in the belvevia package.
		jLabelWiz.setIcon(new ImageIcon(class$("belvevia.BelveVia_MainFrame").getResource("wizard.jpg")));
		jLabelWiz.setText("");
		jLabelWiz.setBounds(new Rectangle(10, 9, 773, 406));
		jPanel1.setMinimumSize(new Dimension(767, 410));
		jPanel1.setPreferredSize(new Dimension(767, 410));
		jPanelBackHaul.setBounds(new Rectangle(139, 217, 92, 191));

		jPanelBackHaul.addMouseListener(mouseListener);
		jPanelClientToBachhaul.addMouseListener(mouseListenerClientToBackHaul);
		jPanelRepeaterToBackhaul.addMouseListener(mouseListenerRepeaterToBackHaul);
		jPanelClientToRepater.addMouseListener(mouseListenerCPEtoRepeater);
		jPanelP2P.addMouseListener(mouseListenerP2P);
		jLabel1.setFont(new java.awt.Font("Dialog", 1, 16));
		jLabel1.setForeground(Color.black);
		jLabel1.setText("");
		// jLabel1 sits at (27,28) inside the image label, 255 by 116 pixels; the <html> text set
		// on hover wraps within that width.
		jLabel1.setBounds(new Rectangle(27, 28, 255, 116));
		jPanelClientToBachhaul.setBounds(new Rectangle(254, 296, 139, 103));
		jPanelRepeaterToBackhaul.setBounds(new Rectangle(436, 16, 113, 196));
		jPanelClientToRepater.setBounds(new Rectangle(670, 69, 97, 126));
		jPanelP2P.setBounds(new Rectangle(536, 228, 202, 180));
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
		// A JLabel has no layout manager by default, so jLabel1's bounds hold inside jLabelWiz.
		jLabelWiz.add(jLabel1, null);
		jPanel1.add(jLabelWiz, null);
		jPanel1.add(jPanelBackHaul, null);
		jPanel1.add(jPanelClientToBachhaul, null);
		jPanel1.add(jPanelRepeaterToBackhaul, null);
		jPanel1.add(jPanelClientToRepater, null);
		jPanel1.add(jPanelP2P, null);
	}

	/**
	 * Every *_Step method follows one pattern: clear jPanel1 and the content pane, add one page at
	 * CENTER, then call localRepaint, repaint and doLayout on the page and the pane. Clearing
	 * jPanel1 drops the start image and hot zones for good, so the start screen is not shown again
	 * by this dialog.
	 */
	public void CPE_Step1()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		// The page must be in the pane before doLayout, so that BorderLayout sizes it to the pane.
		this.getContentPane().add(CPE1, BorderLayout.CENTER);
		CPE1.localRepaint();
		CPE1.repaint();
		CPE1.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}

	public void CPE_Step2()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(CPE2, BorderLayout.CENTER);
		CPE2.localRepaint();
		CPE2.repaint();
		CPE2.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}


	public void CPE_Step3()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(CPE3, BorderLayout.CENTER);
		CPE3.localRepaint();
		CPE3.repaint();
		CPE3.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}

	public void CPE_Step4()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(CPE4, BorderLayout.CENTER);
		CPE4.localRepaint();
		CPE4.repaint();
		CPE4.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}

	public void CPE_Step5()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(CPE5, BorderLayout.CENTER);
		CPE5.localRepaint();
		CPE5.repaint();
		CPE5.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}

	/**
	 * Shown by GetAdvWless for TYPE BACKHAUL after Back1's combo has been updated, and as the Back
	 * target from Back2 and Back4_3.
	 */
	public void Back_Step1()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(Back1, BorderLayout.CENTER);
		this.Back1.localRepaint();
		this.Back1.repaint();
		this.Back1.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}
	/**
	 * Reached by Next on Back1 and by Back on Back3, so BACK_SINGLE is recomputed on each visit.
	 */
	public void Back_Step2()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		// Copies Back1's combo choice into Back1.BackhaulInterface before the SingleRadio query.
		this.Back1.BackhaulInterface = (String) Back1.jComboBoxInterface.getSelectedItem();
		BACK_SINGLE = this.Back2.SingleRadio();
		// With one radio, Back2, Back3 and both two-radio bridge pages are skipped, and Back4_3
		// takes the single bridge address.
		if (BACK_SINGLE){
			this.Back_Step4_3();
			return;
		}

		this.getContentPane().add(Back2, BorderLayout.CENTER);	
		this.Back2.localRepaint();
		this.Back2.repaint();
		this.Back2.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}

	public void Back_Step3()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(Back3, BorderLayout.CENTER);
		this.Back3.localRepaint();
		this.Back3.repaint();
		this.Back3.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}

	/**
	 * Back3's YES shows Back4, one shared bridge; otherwise Back4_2 shows separate backhaul and
	 * local-AP addresses. SetIPBackhaul reads the same radio button to choose its branch.
	 */
	public void Back_Step4()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		if (this.Back3.jRadioButtonYES.isSelected())	
		{
			this.getContentPane().add(Back4, BorderLayout.CENTER);
			this.Back4.localRepaint();
			this.Back4.repaint();
			this.Back4.doLayout();
		}
		else 
		{
			this.getContentPane().add(Back4_2, BorderLayout.CENTER);
			this.Back4_2.localRepaint();
			this.Back4_2.repaint();
			this.Back4_2.doLayout();
		}
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}
	/**
	 * Single-radio bridge page, reached from Back_Step2 and from Back5's Back button when
	 * BACK_SINGLE is true.
	 */
	public void Back_Step4_3()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(Back4_3, BorderLayout.CENTER);
		this.Back4_3.localRepaint();
		this.Back4_3.repaint();
		this.Back4_3.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}
	/**
	 * Reached by Next on Back4, Back4_2 or Back4_3 and by Back on Back6 or Back7.
	 */
	public void Back_Step5()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(Back5, BorderLayout.CENTER);
		this.Back5.localRepaint();
		this.Back5.repaint();
		this.Back5.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}
	public void Back_Step6()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		// Back5's YES shows Back6, whose subnet table is later read by CreateVirtualIfaces and
		// SetNAT_Stuff; NO goes straight to Back7.
		if (this.Back5.jRadioButtonYES.isSelected())
		{
			this.getContentPane().add(Back6, BorderLayout.CENTER);
			this.Back6.localRepaint();
			this.Back6.repaint();
			this.Back6.doLayout();
		}
		else
		{
			this.getContentPane().add(Back7, BorderLayout.CENTER);
			this.Back7.localRepaint();
			this.Back7.repaint();
			this.Back7.doLayout();
		}
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}
	/**
	 * Reached by Next on Back6. Back7 holds the eth0 address, gateway and DNS fields, and its Next
	 * starts presetBackHaul.
	 */
	public void Back_Step7()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(Back7, BorderLayout.CENTER);
		this.Back7.localRepaint();
		this.Back7.repaint();
		this.Back7.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}
	/**
	 * Shown by GetAdvWless for TYPE P2P and by Back on P2P2.
	 */
	public void P2P_Step1()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(P2P1, BorderLayout.CENTER);
		this.P2P1.localRepaint();
		this.P2P1.repaint();
		this.P2P1.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}

	public void P2P_Step2()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(P2P2, BorderLayout.CENTER);
		this.P2P2.localRepaint();
		this.P2P2.repaint();
		this.P2P2.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}

	public void P2P_Step3()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(P2P3, BorderLayout.CENTER);
		this.P2P3.localRepaint();
		this.P2P3.repaint();
		this.P2P3.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}

	/**
	 * Next on P2P31 leads to P2P4 only when P2P3's YES is chosen and submits otherwise, so the
	 * button label is set to match before the page is shown.
	 */
	public void P2P_Step31()
	{
		if (this.P2P3.jRadioButtonYES.isSelected())
		{
			this.P2P31.jButtonNext.setText("Next");
		}
		else
		{
			this.P2P31.jButtonNext.setText("Submit");
		}

		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();


		this.getContentPane().add(P2P31, BorderLayout.CENTER);
		this.P2P31.localRepaint();
		this.P2P31.repaint();
		this.P2P31.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}

	/**
	 * With P2P3's YES, P2P4 is shown; otherwise the current page stays and presetP2P starts the
	 * submit chain at once.
	 */
	public void P2P_Step4()
	{
		if (this.P2P3.jRadioButtonYES.isSelected())
		{
			jPanel1.removeAll();
			this.getContentPane().removeAll();
			this.getContentPane().repaint();
			this.getContentPane().doLayout();

			this.getContentPane().add(P2P4, BorderLayout.CENTER);
			this.P2P4.localRepaint();
			this.P2P4.repaint();
			this.P2P4.doLayout();
			this.getContentPane().repaint();
			this.getContentPane().doLayout(); 
		}
		else
		{
			/*Submit Changes*/
			presetP2P();
		}
	}
	/**
	 * Shown by GetAdvWless for TYPE REPEATER and by Back on REP2.
	 */
	public void REP_Step1()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(REP1, BorderLayout.CENTER);
		this.REP1.localRepaint();
		this.REP1.repaint();
		this.REP1.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}

	public void REP_Step2()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(REP2, BorderLayout.CENTER);
		this.REP2.localRepaint();
		this.REP2.repaint();
		this.REP2.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}
	public void REP_Step3()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(REP3, BorderLayout.CENTER);
		this.REP3.localRepaint();
		this.REP3.repaint();
		this.REP3.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}
	public void REP_Step4()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		// Copies REP3's chosen interface into REP4.CPEInterface. REP2's YES (single radio) then
		// jumps to REP7, skipping REP4 to REP6, and SetIPRepeater reads REP7's fields for that
		// case.
		this.REP4.CPEInterface = (String) REP3.jComboBoxInterface.getSelectedItem();
		if (this.REP2.jRadioButtonYES.isSelected())
		{
			this.getContentPane().add(REP7, BorderLayout.CENTER);
			this.REP7.localRepaint();
			this.REP7.repaint();
			this.REP7.doLayout();
		}
		else
		{
			this.getContentPane().add(REP4, BorderLayout.CENTER);
			this.REP4.localRepaint();
			this.REP4.repaint();
			this.REP4.doLayout();
		}
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}
	public void REP_Step5()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		this.getContentPane().add(REP5, BorderLayout.CENTER);
		this.REP5.localRepaint();
		this.REP5.repaint();
		this.REP5.doLayout();
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 
	}

	/**
	 * REP5's YES shows REP6, with separate CPE and AP bridge addresses; NO shows REP7, with one
	 * bridge address. These match the routed and bridged branches of SetIPRepeater.
	 */
	public void REP_Step6()
	{
		jPanel1.removeAll();
		this.getContentPane().removeAll();
		this.getContentPane().repaint();
		this.getContentPane().doLayout();

		if (this.REP5.jRadioButtonYES.isSelected())	
		{
			this.getContentPane().add(REP6, BorderLayout.CENTER);
			this.REP6.localRepaint();
			this.REP6.repaint();
			this.REP6.doLayout();
		}
		else
		{
			this.getContentPane().add(REP7, BorderLayout.CENTER);
			this.REP7.localRepaint();
			this.REP7.repaint();
			this.REP7.doLayout();
		}
		this.getContentPane().repaint();
		this.getContentPane().doLayout(); 

	}

	/**
	 * First of three chained reads: asks for the interfaces, and the reply handler parses them and
	 * calls GetCountryCodeInfo, which in turn leads to GetAdvWless. An error found by
	 * CheckErrorStatus stops the chain with a status message, and no page changes.
	 */
	public void GetBulkIP()
	{
		NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		// The handler is installed before CommitCommand so that it is in place when the reply to
		// this request is handled.
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					NetFuncs NF = new NetFuncs();
					NF.ParseIfaceFrame();
					GetCountryCodeInfo();
				}catch (ICP_Exception ex)
				{
					AP_TabbedPane.UpdateStatusBar("WEW information retrieval failed",false);
				}			
			}
		};

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.GetIfaces;
		AP_TabbedPane.UpdateStatusBar("Retrieving WEW information",true);
		// On a null return the method just returns, leaving the busy status text set above.
		if (NetSets.CommProt.CommitCommand(null,Head) == null){
			return;
		}
	}

	/**
	 * Second read, the country code. Its reply handler sets the frequency toggle on Back1, Back2,
	 * P2P1 and REP4, then calls GetAdvWless.
	 */
	public void GetCountryCodeInfo()
	{
		try
		{
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try{
						ICP.CheckErrorStatus();
						WlessFuncs WF = new WlessFuncs();
						WF.ParseGetCC(null);
						String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
						// When WRAP_120 is false for the firmware string and CountryCode is 1, the
						// four toggles are forced on and locked. Any other case clears and unlocks
						// them, so a later read can undo an earlier lock.
						if (ParseUtil.WRAP_120(FW)==false && 
								WlessCountryCode.CountryCode == 1 )
						{
							Back1.jToggleButtonFreq.setSelected(true);
							Back1.jToggleButtonFreq.setEnabled(false);
							Back2.jToggleButtonFreq.setSelected(true);
							Back2.jToggleButtonFreq.setEnabled(false);
							P2P1.jToggleButtonFreq.setSelected(true);
							P2P1.jToggleButtonFreq.setEnabled(false);
							REP4.jToggleButtonFreq.setSelected(true);
							REP4.jToggleButtonFreq.setEnabled(false);
						}
						else
						{
							Back1.jToggleButtonFreq.setSelected(false);
							Back1.jToggleButtonFreq.setEnabled(true);
							Back2.jToggleButtonFreq.setSelected(false);
							Back2.jToggleButtonFreq.setEnabled(true);
							P2P1.jToggleButtonFreq.setSelected(false);
							P2P1.jToggleButtonFreq.setEnabled(true);
							REP4.jToggleButtonFreq.setSelected(false);
							REP4.jToggleButtonFreq.setEnabled(true);
						}

						GetAdvWless();
					}catch (ICP_Exception ex)
					{
						AP_TabbedPane.UpdateStatusBar("WEW information retrieval failed",false);
					}			
				}
			};

			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.GetCountryCode;
			if (NetSets.CommProt.CommitCommand(null,Head) == null){
				return;
			}
		}catch (Exception ex)
		{
			// Exceptions raised outside the reply handler, while preparing or sending this
			// request, are logged through WlessLogger.LogAndMail rather than shown.
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Last read, the wireless settings. On success, the handler updates the combo of the page that
	 * opens the chosen flow and shows that page.
	 */
	public void GetAdvWless()
	{
		try
		{
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try{
						ICP.CheckErrorStatus();
						WlessFuncs WF = new WlessFuncs();
						WF.ParseGetAdvWlessNew();
						AP_TabbedPane.UpdateStatusBar("WEW information retrieved succesfully",false);
						// UpdateWlessCombo is called on CPE2 and REP3 rather than on CPE1 and
						// REP1, since those are the pages whose jComboBoxInterface SetCPE and
						// SetRepeater read; Back1 and P2P1 are both first pages and combo sources.
						switch (TYPE)
						{
						case BACKHAUL:
							Back1.UpdateWlessCombo();
							Back_Step1();
							break;
						case CLIENT:
							CPE2.UpdateWlessCombo();
							CPE_Step1();
							break;
						case REPEATER:
							REP3.UpdateWlessCombo();
							REP_Step1();
							break;
						case P2P:
							P2P1.UpdateWlessCombo();
							P2P_Step1();
							break;
						}
					}catch (ICP_Exception ex)
					{
						AP_TabbedPane.UpdateStatusBar("WEW information retrieval failed",false);
					}			
				}
			};

			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.GetWless;
			if (NetSets.CommProt.CommitCommand(null,Head) == null){
				return;
			}
		}catch (Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * Backhaul Next handlers only advance; the branching is done inside the Step methods.
	 */
	void jButtonNextWEW_Back1_actionPerformed(ActionEvent e) {
		Back_Step2();
	}

	void jButtonNextWEW_Back2_actionPerformed(ActionEvent e) {
		Back_Step3();
	}

	void jButtonNextWEW_Back3_actionPerformed(ActionEvent e) {
		Back_Step4();
	}

	void jButtonNextWEW_Back4_actionPerformed(ActionEvent e) {
		Back_Step5();
	}

	void jButtonNextWEW_Back5_actionPerformed(ActionEvent e) {
		Back_Step6();
	}

	void jButtonNextWEW_Back6_actionPerformed(ActionEvent e) {
		Back_Step7();
	}

	/**
	 * Back7's Next submits. presetBackHaul resets the interfaces, and the chain goes on to
	 * SetBackHaul, SetIPBackhaul and SetNAT_Stuff.
	 */
	void jButtonNextWEW_Back7_actionPerformed(ActionEvent e) {
		presetBackHaul();
	}

	/**
	 * Final backhaul stage: rebuilds the SNAT chain with one masquerade rule per subnet row of
	 * Back6, packs it with SetFWRulesBuffer and sends SetSNAT. The reply offers to save and closes
	 * the wizard.
	 */
	public void SetNAT_Stuff()
	{
		try
		{
			NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			// The chain is replaced rather than appended to, so a second submit does not repeat
			// rules from an earlier run.
			NetSets.SnatChain = new ArrayList();

			// Ends any cell edit in progress so the value being typed reaches the model before the
			// rows are read; any exception here is ignored.
			try{Back6.RouteTable.getCellEditor().stopCellEditing();}catch (Exception ex){}
			int RowCount = Back6.RM.getRowCount();
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			for (int i=0;i<RowCount;i++)
			{
				String IP_Subnet = (String)Back6.RM.getValueAt(i,0);
				if (IP_Subnet != null)
				{
					if (IP_Subnet.trim().matches("")){}
					else
					{
						// A row with no '/' gives indexOf -1, so substring throws and the outer
						// catch shows the NAT error dialog. A non-numeric prefix does the same
						// through parseInt.
						String IP = IP_Subnet.substring(0,IP_Subnet.indexOf("/"));
						String Subnet = IP_Subnet.substring(IP_Subnet.indexOf("/")+1, IP_Subnet.length());
						int IP_int[] = ParseUtil.IPStrToInt(IP);
						int Subnet_int = Integer.parseInt(Subnet);
						InsertNewRule(IP_int,Subnet_int);
					}

				}
			}
			// A fresh array arrives zero-filled, as SetFWRulesBuffer requires.
			char[] Buffer = new char[12000];
			int BuffSize = this.SetFWRulesBuffer(0, Buffer);
			// Even with no rules, the packed size is 32, the header alone, and the request is
			// still sent. A size of 0 only comes from the packer's catch, which has already shown
			// a message.
			if (BuffSize == 0){return;}
			byte[] BufferSized = new byte[BuffSize];
			// The cast keeps each char's low 8 bits, so packed values must lie in 0 to 255 to
			// arrive unchanged; char 300, for example, would be sent as 44.
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetSNAT;
			// The payload length goes in two bytes, low byte first. A 216-byte payload (the header
			// plus one plain masquerade rule) gives 216 and 0, and 1000 gives 232 and 3; bits
			// above 65535 are dropped.
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);
			// Cleared just before the handler is installed, so the reply to this request may
			// prompt once.
			called = false;
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					if (called){
						return;
					}else{
						called = true;
					}

					try
					{
						ICP.CheckErrorStatus();
						// A result of 0 from yesno saves the configuration and then closes the
						// dialog; any other value only closes it.
						int ret = OptionDialog.yesno("Settings submitted successfuly, wizard will now exit.\n Do you wish to save current configuration?");
						if (ret == 0){
							SaveConfig();
							dispose();
						}else{
							dispose();
						}
						AP_TabbedPane.UpdateStatusBar("NAT rules set succesfully",false);
					} catch (ICP_Exception ex) {
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("NAT rules set failed",false);
					}
				}
			};
			NetSets.CommProt.CommitCommand(BufferSized,Head);

		}catch (Exception exeRep)
		{
			OptionDialog.ok("An error occured while setting NAT configuration.\nPlease recheck the configuration you have applied");
		}
	}

	/**
	 * Appends one masquerade rule for srcIP/Subnet to the device's SnatChain, with any protocol,
	 * any input interface, output eth0, and no destination, NAT address or ports. SetNAT_Stuff
	 * creates a fresh SnatChain before calling this.
	 */
	public void InsertNewRule(int[] srcIP, int Subnet)
	{
		NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
		NetSettings NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;

		Vector FWRules_Vec = new Vector();

		FireWallRule FWRule = new FireWallRule();

		Integer RowCount = new Integer(0);
		/*Inserting one masquerading SNAT rule*/
		FWRule.HostChain = "SNAT";
		/*source IP*/
		FWRule.SrcIP_int = srcIP;
		FWRule.SrcSub_int = Subnet;
		/*destination IP.if 0 - No destination IP*/
		FWRule.DstIP_int = new int[4];
		FWRule.DstSub_int = 0;
		// With masquerade true, SetFWRulesBuffer names the target MASQUERADE and writes the
		// 21-byte masquerade block, whose NatPort and NatPort2 of 0 pack as zeros.
		FWRule.masquerade = true;
		FWRule.SrcMac_int = new int[6];
		FWRule.NatIP_int = new int[4];
		FWRule.NatPort = 0;
		FWRule.NatPort2 = 0;
		FWRule.protocol = PROTO_DEFS.GetIntType("ALL");
		FWRule.FlowMark = "";
		FWRule.InIface = "ANY";
		FWRule.OutIface = "eth0";

		// All invert flags are false, so the matching-options byte packed for this rule stays 0.
		FWRule.flag_DstIP = false;
		FWRule.flag_DstPort = false;
		FWRule.flag_ExFlow = false;
		FWRule.flag_InIface = false;
		FWRule.flag_OutIface = false;
		FWRule.flag_protocol = false;
		FWRule.flag_SrcIP = false;
		FWRule.flag_SrcMac = false;
		FWRule.flag_SrcPort = false;
		// The 12-character tag fits within the 19 bytes that SetFWRulesBuffer reserves for a
		// comment.
		FWRule.Comment = "WEW_BackHaul";

		ArrayList SelectedChain = NetSets.SnatChain;
		SelectedChain.add(FWRule);
	}

	/**
	 * Packs the chosen NAT chain into Buffer and returns the packed length. ChainType 0 selects
	 * SnatChain and any other value selects DnatChain. Every field sits at a fixed offset, and
	 * skipped bytes are left untouched. The buffer must therefore arrive zero-filled: each caller
	 * passes a fresh array, and the |= writes below rely on those zeros. Static so that NAT_Tab
	 * sends its chains with it too; the device is AP_TabbedPane.localdevID.
	 */
	static int SetFWRulesBuffer(int ChainType,char[] Buffer)
	{
		int BuffIndex = 0;
		Integer row = new Integer(0);
		ArrayList CurrentChain = null;
		NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		try
		{
			if (ChainType == 0)
			{
				CurrentChain = NetSets.SnatChain;
			}/*SNAT*/
			else
			{
				CurrentChain =NetSets.DnatChain;
			}/*DNAT*/

			BuffIndex = 0;
			/*implicit allow declare*/
			BuffIndex+=32;

			// Each rule is packed as a record whose length depends on its optional blocks.
			// BuffIndex runs on without reset, so rule j starts where rule j-1 ended, the first at
			// offset 32 after the skipped header.
			for (int j = 0; j< CurrentChain.size();j++)
			{
				FireWallRule CurrFWRule = (FireWallRule)CurrentChain.get(j);
				/*enabled flag*/
				BuffIndex+=1;
				/*Source  IP*/
				for (int k = 0; k< 4;k++)
				{
					// A record starts with byte 0, the enabled flag (left zero), then bytes 1-4
					// for the source address and 5-8 for the destination. For the first rule these
					// fall at offsets 33-36 and 37-40.
					Buffer[BuffIndex++] = (char)(CurrFWRule.SrcIP_int[k]);
				}
				/*dest*/
				for (int k = 0; k< 4;k++)
				{
					Buffer[BuffIndex++] = (char)(CurrFWRule.DstIP_int[k]);
				}
				/*source subnet*/
				Buffer[BuffIndex++] = (char)(CurrFWRule.SrcSub_int);
				// Each one-byte prefix length is padded to four bytes: the source at record byte
				// 9, the destination at 13.
				BuffIndex+=3;

				/*dest subnet*/
				Buffer[BuffIndex++] = (char)(CurrFWRule.DstSub_int);
				BuffIndex+=3;

				/*in/out interface*/
				if (!CurrFWRule.InIface.matches("ANY"))
				{
					// A name is copied character by character only when it is not "ANY", so "ANY"
					// leaves the field zero. The copy has no length limit, so names must fit the
					// 16 bytes.
					char[] IfInStrname = CurrFWRule.InIface.toCharArray();
					for (int k = BuffIndex; k < IfInStrname.length+BuffIndex; k++)
					{
						Buffer[k] = IfInStrname[k-BuffIndex];
					}
				}
				// The input name occupies record bytes 17-32 and the output name 33-48. For
				// InsertNewRule's first rule, "ANY" leaves offsets 49-64 zero and "eth0" lands at
				// 65-68.
				BuffIndex+=16;/*max length of if name*/
				if (!CurrFWRule.OutIface.matches("ANY"))
				{
					char[] IfOutStrname = CurrFWRule.OutIface.toCharArray();
					for (int k = BuffIndex; k < IfOutStrname.length+BuffIndex; k++)
					{
						Buffer[k] = IfOutStrname[k-BuffIndex];
					}
				}
				BuffIndex+=16;/*max length of if name*/

				/*counters*/
				BuffIndex+=32;
				/*protocol*/
				Buffer[BuffIndex++] = (char)(CurrFWRule.protocol);
				// The 32 counter bytes at record 49-80 are skipped, the protocol goes in byte 81,
				// and byte 82 is padding.
				BuffIndex+=1;

				/*Matching Options*/
				BuffIndex+=1;
				// Byte 83 is skipped and the invert bits are ORed into record byte 84, which is
				// offset 116 for the first rule.
				if (CurrFWRule.flag_DstIP)
				{
					Buffer[BuffIndex] |= FireWallRule.IPT_INV_DSTIP;
				}
				if (CurrFWRule.flag_protocol)
				{
					Buffer[BuffIndex] |= FireWallRule.IPT_INV_PROTO;
				}
				if (CurrFWRule.flag_SrcIP)
				{
					Buffer[BuffIndex] |= FireWallRule.IPT_INV_SRCIP;
				}
				if (CurrFWRule.flag_InIface)
				{
					Buffer[BuffIndex] |= FireWallRule.IPT_INV_VIA_IN;
				}
				if (CurrFWRule.flag_OutIface)
				{
					Buffer[BuffIndex] |= FireWallRule.IPT_INV_VIA_OUT;
				}

				// Then 12 bytes of IP match options, 8 of flags and 8 of nflags are skipped, which
				// puts the read-only byte at record 113.
				BuffIndex+=1;
				/*IP match options set for NAT havnt upper-level protocol so this is ignored*/
				BuffIndex+=12;
				/*flags*/
				BuffIndex+=8;
				/*nflags*/
				BuffIndex+=8;
				/*comm is read only*/
				Buffer[BuffIndex++] = (char)(CurrFWRule.Comm_ReadOnly);
				// The comment text goes at record bytes 114-132; "WEW_BackHaul" fills 114-125 and
				// the rest stays zero. The copy has no limit, so a comment must fit in 19
				// characters.
				char[] Comment_char = CurrFWRule.Comment.toCharArray();
				for (int k = BuffIndex; k < Comment_char.length+BuffIndex; k++)
				{
					Buffer[k] = Comment_char[k-BuffIndex];
				}
				BuffIndex+=19;/*max lenth of comment string*/
				char[] TargetName;
				String TargName_s;

				/*SNAT - DNAT*/
				if (ChainType == 0) {
					// The target comes from the chain type and the masquerade flag: the SNAT chain
					// gives MASQUERADE or SNAT, and the DNAT chain gives REDIRECT or DNAT. It
					// fills record bytes 133-162.
					if (CurrFWRule.masquerade)
					{
						/*MASQUERADE*/
						TargName_s = new String("MASQUERADE");
					}
					else
					{
						/*SNAT*/
						TargName_s = new String("SNAT");
					}

					TargetName = TargName_s.toCharArray();
				}else{
					if (CurrFWRule.masquerade)
					{
						/*REDIRECT*/
						TargName_s = new String("REDIRECT");
					}
					else
					{
						/*DNAT*/
						TargName_s = new String("DNAT");
					}

					TargetName = TargName_s.toCharArray();
				}

				for (int k = BuffIndex; k < TargetName.length+BuffIndex; k++)
				{
					Buffer[k] = TargetName[k-BuffIndex];
				}

				BuffIndex+=30;/*max lenth of targetname string*/

				// The port block is written only when a source or destination port holds something
				// other than "" and "0". Both ports are then parsed, so an empty port beside a set
				// one throws, and the catch returns 0.
				if (!((CurrFWRule.SrcPort.matches("")||CurrFWRule.SrcPort.matches("0")) &&  
						(CurrFWRule.DstPort.matches("")||CurrFWRule.DstPort.matches("0"))
				)
				)/*Convert SrcPort/DstPort in int and them manipulate them in 4 char*/
				{
					// The 13-byte block is the '3' marker; source range start low and high and end
					// low and high, the same port twice; the same for the destination; then a flag
					// byte and three pad bytes. SrcPort "8080" (0x1F90) is written as 144, 31,
					// 144, 31.
					Buffer[BuffIndex++] = '3';
					int srcPort = Integer.parseInt(CurrFWRule.SrcPort);
					Buffer[BuffIndex++] = (char)((srcPort) & 0xff);
					Buffer[BuffIndex++] = (char)(((srcPort) & 0xff00) >>> 8);
					Buffer[BuffIndex++] = (char)((srcPort) & 0x00ff);
					Buffer[BuffIndex++] = (char)(((srcPort) & 0xff00) >>> 8);

					int dstPort = Integer.parseInt(CurrFWRule.DstPort);
					Buffer[BuffIndex++] = (char)((dstPort) & 0xff);
					Buffer[BuffIndex++] = (char)(((dstPort) & 0xff00) >>> 8);
					Buffer[BuffIndex++] = (char)((dstPort) & 0x00ff);
					Buffer[BuffIndex++] = (char)(((dstPort) & 0xff00) >>> 8);

					// Bit 0 inverts the source-port match and bit 1 the destination; both are ORed
					// into zero-filled memory.
					if (CurrFWRule.flag_SrcPort)
						Buffer[BuffIndex] |= 0x01;/*invert flag*/
					if (CurrFWRule.flag_DstPort)
						Buffer[BuffIndex] |= 0x02;/*invert flag*/

					BuffIndex+=4;
				}	

				/*FlowMark*/	
				if (!(CurrFWRule.FlowMark.matches("----")) && !CurrFWRule.FlowMark.matches(""))
				{

					// The 37-byte flow-mark block is written when FlowMark is neither "" nor
					// "----": the '-' marker, 8 skipped range bytes, the exclude flag, 3 pad
					// bytes, then the mark text in a 24-byte field.
					Buffer[BuffIndex++] = '-';/*flag*/
					BuffIndex+=4;
					BuffIndex+=4;/*start of the range*/
					if (CurrFWRule.flag_ExFlow)
						Buffer[BuffIndex++] = 1;
					else
						Buffer[BuffIndex++] = 0;
					BuffIndex+=3;
					char[] MarkAlias = CurrFWRule.FlowMark.toCharArray();
					for (int k = BuffIndex; k < MarkAlias.length+BuffIndex; k++)
					{
						Buffer[k] = MarkAlias[k-BuffIndex];
					}
					BuffIndex+=24;
				}
				/*Mac Address*/			
				if (!(CurrFWRule.SrcMac.matches("")) && !CurrFWRule.SrcMac.matches(":::::") &&  !CurrFWRule.SrcMac.matches("ANY"))
				{
					// The 13-byte MAC block is written when SrcMac is not "", ":::::" or "ANY":
					// the ',' marker, six address bytes, 2 pad bytes, the invert flag and 3 pad
					// bytes.
					Buffer[BuffIndex++] = ',';/*flag*/
					for (int mac = 0; mac<6; mac++)
					{
						Buffer[BuffIndex++] = (char)(CurrFWRule.SrcMac_int[mac]);
					}
					BuffIndex+=2;
					if (CurrFWRule.flag_SrcMac)
						Buffer[BuffIndex++] = 1;
					else
						Buffer[BuffIndex++] = 0;
					BuffIndex+=3;
				}
				/*NAT Rule*/
				if (TargName_s.matches("SNAT"))
				{
					// The 25-byte SNAT block is type 9 and a 1, 3 pad bytes, a 4-byte flag word
					// with bits 0 and 1 set from NatIP_int[4] and NatPort, seven address bytes
					// plus NatIP_int[4], then NatPort and NatPort2 as 4-byte little-endian values.
					Buffer[BuffIndex++] = 9;
					Buffer[BuffIndex++] = 1;
					BuffIndex+=3;
					if (CurrFWRule.NatIP_int[4] != 0 )
					{
						Buffer[BuffIndex] |= 1;
					}
					if (CurrFWRule.NatPort != 0)
					{	Buffer[BuffIndex] |= 2;}
					BuffIndex+=4;
					for (int f = 0; f<4; f++)
					{
						Buffer[BuffIndex++] = (char)(CurrFWRule.NatIP_int[f]);
					}
					for (int f = 0; f<3; f++)
					{
						Buffer[BuffIndex++] = (char)(CurrFWRule.NatIP_int[f]);
					}
					Buffer[BuffIndex++] = (char)(CurrFWRule.NatIP_int[4]);
					Buffer[BuffIndex++] = (char)((CurrFWRule.NatPort) & 0xff);
					Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff00) >>> 8);
					Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff0000) >>> 16);
					Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff000000) >>> 24);
					Buffer[BuffIndex++] = (char)((CurrFWRule.NatPort2) & 0xff);
					Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff00) >>> 8);
					Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff0000) >>> 16);
					Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff000000) >>> 24);

				}/*SNAT RULE*/
				else
					if 	(TargName_s.matches("MASQUERADE"))
					{
						// The 21-byte MASQUERADE block is type 6, a 4-byte flag word whose bit 1
						// marks a nonzero NatPort, 8 skipped bytes, then NatPort and NatPort2
						// little-endian; a NatPort of 8080 would pack as 144, 31, 0, 0.
						Buffer[BuffIndex++] = 6;
						if (CurrFWRule.NatPort != 0) {Buffer[BuffIndex] |= 2;}
						BuffIndex+=4;
						BuffIndex+=8;
						Buffer[BuffIndex++] = (char)((CurrFWRule.NatPort) & 0xff);
						Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff00) >>> 8);
						Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff0000) >>> 16);
						Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff000000) >>> 24);
						Buffer[BuffIndex++] = (char)((CurrFWRule.NatPort2) & 0xff);
						Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff00) >>> 8);
						Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff0000) >>> 16);
						Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff000000) >>> 24);
					}
					else

						if 	(TargName_s.matches("DNAT"))
						{
							// The DNAT block has the SNAT layout with type 3, except that bit 1 of
							// the flag word is set only together with bit 0.
							Buffer[BuffIndex++] = 3;
							Buffer[BuffIndex++] = 1;
							BuffIndex+=3;
							if (CurrFWRule.NatIP_int[4] != 0 )
							{
								Buffer[BuffIndex] |= 1;
								if (CurrFWRule.NatPort != 0)
									Buffer[BuffIndex] |= 2;
							}
							BuffIndex+=4;
							for (int f = 0; f<4; f++)
							{
								Buffer[BuffIndex++] = (char)(CurrFWRule.NatIP_int[f]);
							}
							for (int f = 0; f<3; f++)
							{
								Buffer[BuffIndex++] = (char)(CurrFWRule.NatIP_int[f]);
							}
							Buffer[BuffIndex++] = (char)(CurrFWRule.NatIP_int[4]);
							Buffer[BuffIndex++] = (char)((CurrFWRule.NatPort) & 0xff);
							Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff00) >>> 8);
							Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff0000) >>> 16);
							Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff000000) >>> 24);
							Buffer[BuffIndex++] = (char)((CurrFWRule.NatPort2) & 0xff);
							Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff00) >>> 8);
							Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff0000) >>> 16);
							Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff000000) >>> 24);
						}
						else

							if 	(TargName_s.matches("REDIRECT"))
							{
								// The REDIRECT block has the MASQUERADE layout with type 7.
								Buffer[BuffIndex++] = 7;
								if (CurrFWRule.NatPort != 0) {Buffer[BuffIndex] |= 2;}
								BuffIndex+=4;
								BuffIndex+=8;
								Buffer[BuffIndex++] = (char)((CurrFWRule.NatPort) & 0xff);
								Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff00) >>> 8);
								Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff0000) >>> 16);
								Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort) & 0xff000000) >>> 24);
								Buffer[BuffIndex++] = (char)((CurrFWRule.NatPort2) & 0xff);
								Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff00) >>> 8);
								Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff0000) >>> 16);
								Buffer[BuffIndex++] = (char)(((CurrFWRule.NatPort2) & 0xff000000) >>> 24);
							}/*REDIRECT RULE*/
			}/*loop each FW rule*/
			// The size of everything written, header included; callers copy exactly this many
			// chars.
			return BuffIndex;
		}catch (Exception ex)
		{
			// Any exception while packing lands here, shows this message and yields 0. Examples
			// are an unparsable port, or more records than fit the 12000-character buffer (at 184
			// bytes per plain masquerade rule, 65 fit after the header). SetNAT_Stuff then sends
			// nothing.
			OptionDialog.ok("Parsing error occured in private IPs settings.\nPlease recheck your entries");
			return 0;
		}
	}

	/**
	 * Takes the named interface out of whichever bridge holds it and puts it back in the top-level
	 * list. It returns that bridge's address as dotted text when the bridge is left empty and
	 * removed, and null otherwise. Empty bridges (names starting "br") met along the way are
	 * removed too. Callers run this before InsIfaceToBackHaulBr, which moves only top-level
	 * interfaces.
	 */
	public String removeIfFromBridge(int localdevID, String SelectedIfaceName)
	{
		NetIface SlaveIface = null;
		String ParentIP = new String();
		try {

			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			// The size is taken before the loop, so a slave appended to Ifaces below is not itself
			// scanned.
			int mainIfSize = NetSets.Ifaces.size();
			ArrayList AL = new ArrayList();
			for (int i = 0; i < mainIfSize; i++)
			{
				int SlaveIfSize =((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size();
				for (int j = 0; j < SlaveIfSize; j++)
				{
					// Names are compared exactly, and the first match ends the search with a
					// return.
					if (((NetIface)((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j)).IfaceName.equals(SelectedIfaceName) )
					{
						SlaveIface = (NetIface) ((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.get(j);
						if (SlaveIface != null ){
							NetSets.Ifaces.add(SlaveIface);
							int[] IP = ((NetIface) NetSets.Ifaces.get(i)).IP_Address_int;
							ParentIP = new StringBuffer().append(IP[0]).append(".").append(IP[1])
							.append(".").append(IP[2]).append(".").append(IP[3]).toString();
							((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.remove(j);
							boolean returnIP = false;
							// Only a bridge emptied by this removal gives back its address; a
							// bridge that still has slaves stays, and null is returned.
							if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.startsWith("br") && 
									((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size() == 0 )
							{
								AL.add((NetIface) NetSets.Ifaces.get(i));
								returnIP = true;
							}
							// Also drops the empty bridges queued from earlier entries before
							// returning.
							for (int k=0;k<AL.size();k++)
							{NetSets.Ifaces.remove(AL.get(k));}
							if (returnIP) {return ParentIP;}
							else {return null;}
						}
					}
				}	

				/*remove zombie bridges*/
				if (((NetIface) NetSets.Ifaces.get(i)).IfaceName.startsWith("br") && 
						((NetIface) NetSets.Ifaces.get(i)).SlaveIfaces.size() == 0 ){AL.add((NetIface) NetSets.Ifaces.get(i));}
			}

			// When no slave matched, every empty bridge is removed and null is returned, whether
			// the interface was top-level or not found at all.
			for (int i=0;i<AL.size();i++) {NetSets.Ifaces.remove(AL.get(i));}
			return null;
		}
		catch (Exception ex)
		{
			WlessLogger.LogAndMail(ex);
			return null;

		}
	}

	/**
	 * Moves the top-level interface HotIface into bridge BrName, first creating the bridge (kind
	 * 1, up) when no top-level entry has that name. If HotIface is not top-level, for instance
	 * still inside a bridge, nothing moves, but a new bridge may still have been created.
	 */
	public void InsIfaceToBackHaulBr(int localdevID, String HotIface, String BrName)
	{
		try
		{
			NetIface BrIface = null;
			NetIface SelIface = null;

			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(localdevID)).netSettings;
			// Both names are matched in one pass over the top-level list; if a name appears twice,
			// the later entry wins.
			for (int i=0; i<NetSets.Ifaces.size();i++)
			{
				if (HotIface.equals(((NetIface) NetSets.Ifaces.get(i)).IfaceName))
				{SelIface = (NetIface) NetSets.Ifaces.get(i);}
				if (BrName.equals(((NetIface) NetSets.Ifaces.get(i)).IfaceName))
				{BrIface = (NetIface) NetSets.Ifaces.get(i);}
			}

			if (BrIface == null)
			{
				BrIface = new NetIface();
				BrIface.IfaceName = BrName;
				BrIface.IfaceKind = 1;/*bridge*/
				NetSets.Ifaces.add(BrIface);
				BrIface.status = true;
			}

			if ((BrIface != null && SelIface != null))
			{
				SelIface.status = true;
				// Kind 2 marks a bridge slave; the interface is added to the bridge before it
				// leaves the top-level list.
				SelIface.IfaceKind = 2;/*bridge slave*/
				BrIface.SlaveIfaces.add(SelIface);
				String InsIfaceIP = new String();
				Integer row= new Integer(0);
				InsIfaceIP = Integer.toString(SelIface.IP_Address_int[0]);
				InsIfaceIP = InsIfaceIP.concat(".");
				InsIfaceIP = InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[1]));
				InsIfaceIP = InsIfaceIP.concat(".");
				InsIfaceIP = InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[2]));
				InsIfaceIP = InsIfaceIP.concat(".");
				InsIfaceIP = InsIfaceIP.concat(Integer.toString(SelIface.IP_Address_int[3]));

				if (InsIfaceIP.matches(NetSets.IP_Address))
				{
					for (int i=0; i<4; i++)
					{BrIface.IP_Address_int[i] = SelIface.IP_Address_int[i];}
					for (int i=0; i<4; i++)
					{BrIface.Subnet_int[i] = SelIface.Subnet_int[i];}
					BrIface.status = true;
				}
				// ArrayList.remove(Object) drops the first entry equal to SelIface, which is its
				// own top-level slot.
				NetSets.Ifaces.remove(SelIface);
			}
		}
		catch (Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}

	public boolean CheckDuplicatedVirtuals(int IP[],int subnet[])
	{
		NetIface NI_Back = null;
		NetIface NI_Local = null;
		RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
		// The YES layout has a single bridge, so only brBackHaul is checked.
		if (this.Back3.jRadioButtonYES.isSelected())
		{
			NI_Back = RSF.GetIfByName(AP_TabbedPane.localdevID,"brBackHaul");
			if ((NI_Back.IP_Address_int[0] == IP[0] && NI_Back.IP_Address_int[1] == IP[1] && NI_Back.IP_Address_int[2] == IP[2]) 
					&&
					(NI_Back.Subnet_int[0] == subnet[0] && NI_Back.Subnet_int[1] == subnet[1] && NI_Back.Subnet_int[2] == subnet[2] && NI_Back.Subnet_int[3] == subnet[3]) 
			)
			{return true;}
		}
		else
		{
			NI_Back = RSF.GetIfByName(AP_TabbedPane.localdevID,"brBackHaul");
			NI_Local = RSF.GetIfByName(AP_TabbedPane.localdevID,"brLocalAP");
			if ((NI_Back.IP_Address_int[0] == IP[0] && NI_Back.IP_Address_int[1] == IP[1] && NI_Back.IP_Address_int[2] == IP[2]) 
					&&
					(NI_Back.Subnet_int[0] == subnet[0] && NI_Back.Subnet_int[1] == subnet[1] && NI_Back.Subnet_int[2] == subnet[2] && NI_Back.Subnet_int[3] == subnet[3]) 
			)
			{return true;}
			if ((NI_Local.IP_Address_int[0] == IP[0] && NI_Local.IP_Address_int[1] == IP[1] && NI_Local.IP_Address_int[2] == IP[2]) 
					&&
					(NI_Local.Subnet_int[0] == subnet[0] && NI_Local.Subnet_int[1] == subnet[1] && NI_Local.Subnet_int[2] == subnet[2] && NI_Local.Subnet_int[3] == subnet[3]) 
			)
			{return true;}		
		}
		return false;
	}
	/**
	 * Fills NI's virtual list with one virtual interface (kind 6, up) for each nonblank Back6 row
	 * that does not match a bridge's network, using the row's network with its last octet set to 1
	 * and the prefix turned into a mask.
	 */
	public void CreateVirtualIfaces(NetIface NI)
	{
		/*Remove all virtual ifaces */
		try{Back6.RouteTable.getCellEditor().stopCellEditing();}catch (Exception ex){}
		int RowCount = Back6.RM.getRowCount();
		// Any earlier virtuals on NI are dropped here.
		NI.VirtualIfaces = new ArrayList();
		for (int i=0;i<RowCount;i++)
		{
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			String IP_Subnet = (String)Back6.RM.getValueAt(i,0);
			if (IP_Subnet != null)
			{
				if (IP_Subnet.trim().matches("")){}
				else
				{
					String IP = IP_Subnet.substring(0,IP_Subnet.indexOf("/"));
					String Subnet = IP_Subnet.substring(IP_Subnet.indexOf("/")+1, IP_Subnet.length());
					int[] IP_int = ParseUtil.IPStrToInt(IP.trim());
					IP_int[3] = 1;
					int Subnet_int = Integer.parseInt(Subnet.trim());
					NetIface Virtual = new NetIface();
					Virtual.status = true;
					Virtual.IfaceKind = 6;/*virtual*/
					Virtual.IP_Address_int = IP_int;
					Virtual.Subnet_int = ParseUtil.prefix2netmask(Subnet_int);
					if (!CheckDuplicatedVirtuals(Virtual.IP_Address_int,Virtual.Subnet_int)){
						// Names use the row index, so blank or skipped rows leave gaps: rows 0 and
						// 2 on brBackHaul give brBackHaul[0] and brBackHaul[2].
						Virtual.IfaceName = new StringBuffer().append(NI.IfaceName).append("[").append(i).append("]").toString();
						NI.VirtualIfaces.add(Virtual);
					}
				}
			}


		}
	}
	public void Virtualize(NetIface NI,int IP_old[],int subnet_old[],int IP_new[])
	{
		String IP_oldStr = new StringBuffer().append(IP_old[0]).append(".").append(IP_old[1]).append(".").append(IP_old[2]).append(".").append(IP_old[3]).toString();
		String IP_newStr = new StringBuffer().append(IP_new[0]).append(".").append(IP_new[1]).append(".").append(IP_new[2]).append(".").append(IP_new[3]).toString();


		if (!IP_oldStr.equals(IP_newStr))
		{
			NetIface newVirt = new NetIface();
			newVirt.IfaceName = new StringBuffer().append(NI.IfaceName).append("[0]").toString();
			newVirt.IfaceKind = 6;/*virtual*/
			newVirt.IP_Address_int = IP_old;
			newVirt.Subnet_int = subnet_old;
			newVirt.MAC_int = NI.MAC_int;
			newVirt.status = true;
			NI.VirtualIfaces.add(newVirt);

		}

	}
	/**
	 * Second backhaul submit stage: re-reads the interfaces after the reset, and on success
	 * SetBackHaul works on the parsed list.
	 */
	public void pregetBackHaul()
	{
		NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					NetFuncs NF = new NetFuncs();
					NF.ParseIfaceFrame();
					SetBackHaul();
				}catch (ICP_Exception ex)
				{
					AP_TabbedPane.UpdateStatusBar("WEW information retrieval failed",false);
				}			
			}
		};

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.GetIfaces;
		AP_TabbedPane.UpdateStatusBar("Retrieving WEW information",true);
		if (NetSets.CommProt.CommitCommand(null,Head) == null){
			return;
		}
	}

	public void presetBackHaul()
	{
		NetSettings NetSets = new NetSettings();
		NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
		NetIface main = new NetIface();
		main.IfaceName = "eth0";
		main.IfaceKind = 0;
		main.IP_Address_int = ParseUtil.IPStrToInt(NetSets.IP_Address);
		main.Subnet_int = ParseUtil.IPStrToInt("255.255.255.0");
		main.status = true;
		// All other interfaces are dropped here, so the later stages rebuild bridges from the list
		// that the preget step re-reads.
		NetSets.Ifaces = new ArrayList();
		NetSets.Ifaces.add(main);

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SetIfaces;

		// The frame is built only after Ifaces holds eth0 alone; the chars are narrowed to bytes
		// below.
		char[] Buffer = new char[12000];
		NetFuncs NF = new NetFuncs();
		int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
		byte[] BufferSized = new byte[BuffSize];
		for (int k = 0; k < BuffSize; k++)
		{
			BufferSized[k] = (byte) Buffer[k];
		}
		// The length is split low byte, then high byte, as in every request here.
		Head.sizeOfPayload[0] =  (byte) (BuffSize & 0xff);
		Head.sizeOfPayload[1] =  (byte) ((BuffSize & 0xff00) >>> 8);


		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					pregetBackHaul();
					AP_TabbedPane.UpdateStatusBar("IP configuration reset succesfully",false);
				}catch (ICP_Exception ex)
				{	
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("IP configuration reset failed",false);
				}	
				catch (Exception exe)
				{
					AP_TabbedPane.UpdateStatusBar("IP configuration reset failed",false);
				}
			}
		};

		if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){
			return;
		}

		// Set only when CommitCommand returned non-null; the handler's own message follows when
		// the reply arrives.
		AP_TabbedPane.UpdateStatusBar("Resetting IP configuration",true);

	}

	/*CPE*/
	public void pregetCPE()
	{
		// Re-reads the interfaces after presetCPE's reset, then SetCPE continues.
		NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					NetFuncs NF = new NetFuncs();
					NF.ParseIfaceFrame();
					SetCPE();
				}catch (ICP_Exception ex)
				{
					AP_TabbedPane.UpdateStatusBar("WEW information retrieval failed",false);
				}			
			}
		};

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.GetIfaces;
		AP_TabbedPane.UpdateStatusBar("Retrieving WEW information",true);
		if (NetSets.CommProt.CommitCommand(null,Head) == null){
			return;
		}
	}

	/**
	 * Same reset as presetBackHaul; its reply starts pregetCPE.
	 */
	public void presetCPE()
	{
		NetSettings NetSets = new NetSettings();
		NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
		NetIface main = new NetIface();
		main.IfaceName = "eth0";
		main.IfaceKind = 0;
		main.IP_Address_int = ParseUtil.IPStrToInt(NetSets.IP_Address);
		main.Subnet_int = ParseUtil.IPStrToInt("255.255.255.0");
		main.status = true;
		NetSets.Ifaces = new ArrayList();
		NetSets.Ifaces.add(main);

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SetIfaces;

		char[] Buffer = new char[12000];
		NetFuncs NF = new NetFuncs();
		int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
		byte[] BufferSized = new byte[BuffSize];
		for (int k = 0; k < BuffSize; k++)
		{
			BufferSized[k] = (byte) Buffer[k];
		}
		Head.sizeOfPayload[0] =  (byte) (BuffSize & 0xff);
		Head.sizeOfPayload[1] =  (byte) ((BuffSize & 0xff00) >>> 8);


		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					pregetCPE();
					AP_TabbedPane.UpdateStatusBar("IP configuration reset succesfully",false);
				}catch (ICP_Exception ex)
				{	
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("IP configuration reset failed",false);
				}	
				catch (Exception exe)
				{
					AP_TabbedPane.UpdateStatusBar("IP configuration reset failed",false);
				}
			}
		};

		if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){
			return;
		}

		AP_TabbedPane.UpdateStatusBar("Resetting IP configuration",true);

	}

	//P2P
	public void pregetP2P()
	{
		// Re-reads the interfaces after presetP2P's reset, then SetP2P continues.
		NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					NetFuncs NF = new NetFuncs();
					NF.ParseIfaceFrame();
					SetP2P();
				}catch (ICP_Exception ex)
				{
					AP_TabbedPane.UpdateStatusBar("WEW information retrieval failed",false);
				}			
			}
		};

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.GetIfaces;
		AP_TabbedPane.UpdateStatusBar("Retrieving WEW information",true);
		if (NetSets.CommProt.CommitCommand(null,Head) == null){
			return;
		}
	}

	/**
	 * Same reset as presetBackHaul; its reply starts pregetP2P, reached from P2P4's Next or from
	 * P2P_Step4 without DHCP.
	 */
	public void presetP2P()
	{
		NetSettings NetSets = new NetSettings();
		NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
		NetIface main = new NetIface();
		main.IfaceName = "eth0";
		main.IfaceKind = 0;
		main.IP_Address_int = ParseUtil.IPStrToInt(NetSets.IP_Address);
		main.Subnet_int = ParseUtil.IPStrToInt("255.255.255.0");
		main.status = true;
		NetSets.Ifaces = new ArrayList();
		NetSets.Ifaces.add(main);

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SetIfaces;

		char[] Buffer = new char[12000];
		NetFuncs NF = new NetFuncs();
		int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
		byte[] BufferSized = new byte[BuffSize];
		for (int k = 0; k < BuffSize; k++)
		{
			BufferSized[k] = (byte) Buffer[k];
		}
		Head.sizeOfPayload[0] =  (byte) (BuffSize & 0xff);
		Head.sizeOfPayload[1] =  (byte) ((BuffSize & 0xff00) >>> 8);


		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					pregetP2P();
					AP_TabbedPane.UpdateStatusBar("IP configuration reset succesfully",false);
				}catch (ICP_Exception ex)
				{	
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("IP configuration reset failed",false);
				}	
				catch (Exception exe)
				{
					AP_TabbedPane.UpdateStatusBar("IP configuration reset failed",false);
				}
			}
		};

		if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){
			return;
		}

		AP_TabbedPane.UpdateStatusBar("Resetting IP configuration",true);

	}

	//REP
	public void pregetREP()
	{
		// Re-reads the interfaces after presetREP's reset, then SetRepeater continues.
		NetSettings NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					NetFuncs NF = new NetFuncs();
					NF.ParseIfaceFrame();
					SetRepeater();
				}catch (ICP_Exception ex)
				{
					AP_TabbedPane.UpdateStatusBar("WEW information retrieval failed",false);
				}			
			}
		};

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.GetIfaces;
		AP_TabbedPane.UpdateStatusBar("Retrieving WEW information",true);
		if (NetSets.CommProt.CommitCommand(null,Head) == null){
			return;
		}
	}

	/**
	 * Same reset as presetBackHaul; its reply starts pregetREP, reached from Next on REP6 or REP7.
	 */
	public void presetREP()
	{
		NetSettings NetSets = new NetSettings();
		NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
		NetIface main = new NetIface();
		main.IfaceName = "eth0";
		main.IfaceKind = 0;
		main.IP_Address_int = ParseUtil.IPStrToInt(NetSets.IP_Address);
		main.Subnet_int = ParseUtil.IPStrToInt("255.255.255.0");
		main.status = true;
		NetSets.Ifaces = new ArrayList();
		NetSets.Ifaces.add(main);

		ICP_Header Head = new ICP_Header();
		Head.cmdID = ICP_IDs.SetIfaces;

		char[] Buffer = new char[12000];
		NetFuncs NF = new NetFuncs();
		int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
		byte[] BufferSized = new byte[BuffSize];
		for (int k = 0; k < BuffSize; k++)
		{
			BufferSized[k] = (byte) Buffer[k];
		}
		Head.sizeOfPayload[0] =  (byte) (BuffSize & 0xff);
		Head.sizeOfPayload[1] =  (byte) ((BuffSize & 0xff00) >>> 8);


		NetSets.CommProt.updater = new SwingUpdater()
		{
			public void update()
			{
				try{
					ICP.CheckErrorStatus();
					pregetREP();
					AP_TabbedPane.UpdateStatusBar("IP configuration reset succesfully",false);
				}catch (ICP_Exception ex)
				{	
					OptionDialog.ok(ex.getError());
					AP_TabbedPane.UpdateStatusBar("IP configuration reset failed",false);
				}	
				catch (Exception exe)
				{
					AP_TabbedPane.UpdateStatusBar("IP configuration reset failed",false);
				}
			}
		};

		if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){
			return;
		}

		AP_TabbedPane.UpdateStatusBar("Resetting IP configuration",true);

	}


	/**
	 * Third backhaul stage: sets eth0 from Back7, arranges the radios into one or two bridges,
	 * adds Back6's subnets as virtuals on brBackHaul, and sends SetIfaces; the reply runs
	 * SetNAT_Stuff.
	 */
	public void SetIPBackhaul()
	{
		try
		{

			/*IP Configuration*/
			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetIface Internet = RSF.GetIfByName(AP_TabbedPane.localdevID,"eth0");

			// Virtualize runs while eth0 still has its old address, so a changed address survives
			// as eth0[0].
			Virtualize(Internet,Internet.IP_Address_int,Internet.Subnet_int,ParseUtil.IPStrToInt(Back7.jTextFieldIP.getText()));
			Internet.IP_Address_int = ParseUtil.IPStrToInt(Back7.jTextFieldIP.getText());
			Internet.Subnet_int = ParseUtil.IPStrToInt(Back7.jTextFieldSub.getText());
			Internet.status = true;

			if (Back7.jTextFieldGW.getText().trim().matches(""))
			{Back7.jTextFieldGW.setText("0.0.0.0");}
			if (Back7.jTextFieldDNS.getText().trim().matches(""))
			{Back7.jTextFieldDNS.setText("0.0.0.0");}
			NetSets.GW_char = ParseUtil.IPStrToInt(Back7.jTextFieldGW.getText());
			NetSets.DNS1_char = ParseUtil.IPStrToInt(Back7.jTextFieldDNS.getText());

			// There are three layouts. Back3's YES with two radios puts both radios in brBackHaul
			// with Back4's address. Back3's NO with two radios puts Back1's radio in brBackHaul
			// and Back2's in brLocalAP, with Back4_2's two addresses. BACK_SINGLE puts Back1's
			// radio alone in brBackHaul with Back4_3's address.
			NetSets.IP_FWD = true;
			/*create/define bridge interface*/

			if (this.Back3.jRadioButtonYES.isSelected() && !BACK_SINGLE)
			{
				/*both radios in one bridge*/
				removeIfFromBridge(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem());
				// Each radio is pulled out of any bridge first, since InsIfaceToBackHaulBr only
				// moves top-level interfaces.
				removeIfFromBridge(AP_TabbedPane.localdevID,(String) Back2.jComboBoxInterface.getSelectedItem());				
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem(),"brBackHaul");
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,(String) Back2.jComboBoxInterface.getSelectedItem(),"brBackHaul");
				NetIface NI_Back = RSF.GetIfByName(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem());
				NetIface NI_Local = RSF.GetIfByName(AP_TabbedPane.localdevID,(String) Back2.jComboBoxInterface.getSelectedItem());
				NI_Back.status = true;
				NI_Local.status = true;
				NetIface NI_Bridge = RSF.GetIfByName(AP_TabbedPane.localdevID,"brBackHaul");
				NI_Bridge.IP_Address_int = ParseUtil.IPStrToInt(Back4.jTextFieldBrIP.getText());
				NI_Bridge.Subnet_int = ParseUtil.IPStrToInt(Back4.jTextFieldBrSub.getText());
				CreateVirtualIfaces(NI_Bridge);
			}
			else
				if (this.Back3.jRadioButtonNO.isSelected() && !BACK_SINGLE)
				{
					/*2 BRIDGES*/
					removeIfFromBridge(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem());
					removeIfFromBridge(AP_TabbedPane.localdevID,(String) Back2.jComboBoxInterface.getSelectedItem());			
					InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem(),"brBackHaul");
					InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,(String) Back2.jComboBoxInterface.getSelectedItem(),"brLocalAP");
					NetIface NI_Back = RSF.GetIfByName(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem());
					NetIface NI_Local = RSF.GetIfByName(AP_TabbedPane.localdevID,(String) Back2.jComboBoxInterface.getSelectedItem());
					NI_Back.status = true;
					NI_Local.status = true;

					NetIface NI_BackBridge = RSF.GetIfByName(AP_TabbedPane.localdevID,"brBackHaul");
					NetIface NI_LocalBridge = RSF.GetIfByName(AP_TabbedPane.localdevID,"brLocalAP");
					NI_BackBridge.IP_Address_int = ParseUtil.IPStrToInt(Back4_2.jTextFieldBackIP.getText());
					NI_BackBridge.Subnet_int = ParseUtil.IPStrToInt(Back4_2.jTextFieldBackSubnet.getText());
					NI_LocalBridge.IP_Address_int = ParseUtil.IPStrToInt(Back4_2.jTextFieldAPIP.getText());
					NI_LocalBridge.Subnet_int = ParseUtil.IPStrToInt(Back4_2.jTextFieldAPSub.getText());
					// Only the backhaul bridge receives the Back6 virtuals, though
					// CheckDuplicatedVirtuals still tests them against brLocalAP.
					CreateVirtualIfaces(NI_BackBridge);

				}
				else
				{
					/*Single Radio*/
					removeIfFromBridge(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem());			
					InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem(),"brBackHaul");
					NetIface NI_Back = RSF.GetIfByName(AP_TabbedPane.localdevID,(String) Back1.jComboBoxInterface.getSelectedItem());
					NI_Back.status = true;

					NetIface NI_Bridge = RSF.GetIfByName(AP_TabbedPane.localdevID,"brBackHaul");
					NI_Bridge.IP_Address_int = ParseUtil.IPStrToInt(Back4_3.jTextFieldBackIP.getText());
					NI_Bridge.Subnet_int = ParseUtil.IPStrToInt(Back4_3.jTextFieldBackSubnet.getText());
					CreateVirtualIfaces(NI_Bridge);
				}

			// The interface frame is built only after all the bridge and address changes above.
			char[] Buffer = new char[12000];
			NetFuncs NF = new NetFuncs();
			int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
			byte[] BufferSized = new byte[BuffSize];
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetIfaces;
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
						// NAT is sent from this reply, so it follows a successful interface
						// update.
						SetNAT_Stuff();
						AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
					}	catch (Exception exe)
					{
						AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
					}

				}
			};

			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting IP configuration",true);

		}catch (Exception exeRep)
		{
			exeRep.printStackTrace();
			OptionDialog.ok("An error occured while setting IP configuration.\nPlease recheck the configuration you have applied");
		}
	}

	/**
	 * CPE wireless stage, run after the reset and re-read: configures CPE2's chosen radio toward
	 * the given SSID and preferred BSSID and sends SetWless; on success it runs SetIPCPE.
	 */
	public void SetCPE()
	{
		try
		{
			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			String IfName = (String) CPE2.jComboBoxInterface.getSelectedItem();
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetIface NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
			// CPE1's YES stores mode 2 and NO stores mode 9.
			if (this.CPE1.jRadioButtonYES.isSelected())
			{
				NI.WlessAdv.AP_OpMode.OpModeType_int = 2;
			}
			else
			{
				NI.WlessAdv.AP_OpMode.OpModeType_int = 9;
			}
			NI.WlessAdv.AP_OpMode.ESSID = CPE2.jTextFieldSSID.getText();
			NI.WlessAdv.AP_radio.TxPower_Value_int = 30;
			NI.WlessAdv.AP_radio.Short_preamble = true;
			NI.WlessAdv.AP_radio.DiversityEnabled = 1;
			NI.WlessAdv.AP_beacon.BeaconEnabled = true;
			NI.WlessAdv.AP_beacon.BeaconInterval_int = 100;
			// Parses CPE2's MAC text as 6 hex bytes into PreferredBSSID_int.
			ParseUtil.FormHexToMatrInt((String)CPE2.jFormattedTextFieldMAC.getText(),NI.WlessAdv.AP_OpMode.PreferredBSSID_int,6);
			NI.WlessAdv.AP_radio.Physical_int = 1;

			char[] Buffer = new char[12000];
			WlessFuncs WF = new WlessFuncs();
			// A one-item combo holding only CPE2's choice is handed to the frame builder in place
			// of a page combo.
			JComboBox tmp = new JComboBox();
			tmp.addItem(CPE2.jComboBoxInterface.getSelectedItem());
			int BuffSize = 0;
			// When WRAP_210 is true for the firmware string, BuildAdvWlessFrame is used; otherwise
			// BuildAdvWlessFrameNew. Every wireless stage here makes the same test.
			if (ParseUtil.WRAP_210(NetSets.FW_Version))
			{
				BuffSize = WF.BuildAdvWlessFrame(Buffer,tmp);
			}
			else
			{
				BuffSize = WF.BuildAdvWlessFrameNew(Buffer,tmp);
			}
			byte[] BufferSized = new byte[BuffSize];
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetWless;
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully",false);
						SetIPCPE();
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed",false);
					}	
				}
			};

			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration",true);

		}catch (Exception exeRep)
		{
			// Any exception while filling the settings or building the frame ends here with a
			// dialog, and the wizard stays open.
			OptionDialog.ok("An error occured while setting Wireless configuration.\nPlease recheck the configuration you have applied");
		}
	}


	/**
	 * Last CPE stage. CPE3's NO bridges the radio with eth0 in brCPE under CPE5's address; YES
	 * keeps them apart, with brCPE holding the radio at CPE4's first address and eth0 taking
	 * CPE4's second. Either way, eth0's earlier address is kept as a virtual when it changes, and
	 * the reply offers to save and closes the wizard.
	 */
	public void SetIPCPE()
	{
		try
		{
			/*IP Configuration*/
			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			NetIface NI;
			String IfName;
			String ParentIP;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			if (this.CPE3.jRadioButtonNO.isSelected()) /*Bridge*/
			{
				IfName = (String) CPE2.jComboBoxInterface.getSelectedItem();
				RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
				// The radio leaves any old bridge before joining brCPE.
				removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brCPE");
				IfName = "eth0";
				NetIface NI_Eth = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
				ParentIP = removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brCPE");
				NetIface BrCPE = RSF.GetIfByName(AP_TabbedPane.localdevID,"brCPE");


				if (ParentIP != null)
				{
					NI_Eth.IP_Address_int = ParseUtil.IPStrToInt(ParentIP);
					NI_Eth.Subnet_int[0] = 255;
					NI_Eth.Subnet_int[1] = 255;
					NI_Eth.Subnet_int[2] = 255;
					NI_Eth.Subnet_int[3] = 0;
				}
				if (NI_Eth.IP_Address_int[0] != 0) //configured interface
				{Virtualize(BrCPE,NI_Eth.IP_Address_int,NI_Eth.Subnet_int,ParseUtil.IPStrToInt(CPE5.jTextFieldIPAddress1.getText()));}
				BrCPE.IP_Address_int = ParseUtil.IPStrToInt(CPE5.jTextFieldIPAddress1.getText());
				BrCPE.Subnet_int = ParseUtil.IPStrToInt(CPE5.jTextFieldSubnet1.getText());
				BrCPE.status = true;

				if (CPE5.jTextFieldGW.getText().trim().matches(""))
				{CPE5.jTextFieldGW.setText("0.0.0.0");}
				NetSets.GW_char = ParseUtil.IPStrToInt(CPE5.jTextFieldGW.getText());
			}
			else
			{
				IfName = (String) CPE2.jComboBoxInterface.getSelectedItem();
				NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
				removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
				// Routed layout: the radio alone forms brCPE.
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brCPE");
				NetIface BrCPE = RSF.GetIfByName(AP_TabbedPane.localdevID,"brCPE");
				BrCPE.IP_Address_int = ParseUtil.IPStrToInt(CPE4.jTextFieldIPAddress.getText());
				BrCPE.Subnet_int = ParseUtil.IPStrToInt(CPE4.jTextFieldSubnet.getText());
				BrCPE.status = true;


				IfName = "eth0";
				// eth0 stays top-level here, so only its address changes.
				ParentIP = removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
				NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
				if (ParentIP != null)
				{
					NI.IP_Address_int = ParseUtil.IPStrToInt(ParentIP);
					NI.Subnet_int[0] = 255;
					NI.Subnet_int[1] = 255;
					NI.Subnet_int[2] = 255;
					NI.Subnet_int[3] = 0;
				}
				// Here the old address is kept on eth0 itself rather than on the bridge.
				if (NI.IP_Address_int[0] != 0) //configured interface
				{Virtualize(NI,NI.IP_Address_int,NI.Subnet_int,ParseUtil.IPStrToInt(CPE4.jTextFieldIPAddress1.getText()));}
				NI.IP_Address_int = ParseUtil.IPStrToInt(CPE4.jTextFieldIPAddress1.getText());
				NI.Subnet_int = ParseUtil.IPStrToInt(CPE4.jTextFieldSubnet1.getText());
				NI.status = true;

				if (CPE4.jTextFieldGW.getText().trim().matches(""))
				{CPE4.jTextFieldGW.setText("0.0.0.0");}
				NetSets.GW_char = ParseUtil.IPStrToInt(CPE4.jTextFieldGW.getText());

			}
			// Forwarding is enabled for both layouts.
			NetSets.IP_FWD = true;
			char[] Buffer = new char[12000];
			NetFuncs NF = new NetFuncs();
			int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
			byte[] BufferSized = new byte[BuffSize];
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetIfaces;
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);
			called = false;

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{	
					if (called){return;}
					else{called = true;}
					try
					{
						ICP.CheckErrorStatus();
						int ret = OptionDialog.yesno("Settings submitted successfuly, wizard will now exit.\n Do you wish to save current configuration?");
						if (ret == 0)
						{
							SaveConfig();
							dispose();
						}
						else
						{dispose();}
						AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
					}	catch (Exception exe)
					{
						AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
					}
				}
			};

			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting IP configuration",true);


		}catch (Exception exeRep)
		{
			OptionDialog.ok("An error occured while setting IP configuration.\nPlease recheck the configuration you have applied");
		}
	}

	/**
	 * Repeater wireless stage. REP2's YES configures REP3's radio alone; otherwise REP3's radio
	 * takes the uplink settings and REP4's radio runs in mode 3 with its own SSID and channel. It
	 * sends SetWless, and on success runs SetIPRepeater.
	 */
	public void SetRepeater()
	{
		try
		{
			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			String IfName;
			NetIface NI;
			if (this.REP2.jRadioButtonYES.isSelected()) //SingleRadio
			{
				IfName = (String) REP3.jComboBoxInterface.getSelectedItem();
				RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
				NetIface NI_WLESS = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
				// REP1's YES stores mode 11; NO only shows a notice, keeps the radio's current
				// mode and carries on.
				if (this.REP1.jRadioButtonYES.isSelected())
				{NI_WLESS.WlessAdv.AP_OpMode.OpModeType_int = 11;}
				else
				{
					OptionDialog.ok("Single radio repeater prerequisites AP with transparent bridging support");
				}

				NI_WLESS.WlessAdv.AP_OpMode.ESSID = REP3.jTextFieldSSID.getText();
				ParseUtil.FormHexToMatrInt(REP3.jFormattedTextFieldMAC.getText(),NI_WLESS.WlessAdv.AP_OpMode.PreferredBSSID_int,6);

				NI_WLESS.WlessAdv.AP_radio.TxPower_Value_int = 30;
				NI_WLESS.WlessAdv.AP_radio.Short_preamble = true;
				NI_WLESS.WlessAdv.AP_radio.DiversityEnabled = 1;
				NI_WLESS.WlessAdv.AP_beacon.BeaconEnabled = true;
				NI_WLESS.WlessAdv.AP_beacon.BeaconInterval_int = 100;

				// The physical mode is REP3's combo index, stored as is.
				NI_WLESS.WlessAdv.AP_radio.Physical_int =  REP3.jComboBoxPhysical.getSelectedIndex();
			}
			else /*multiradio*/
			{
				IfName = (String) REP3.jComboBoxInterface.getSelectedItem();
				RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
				NetIface NI_WLESS = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
				// The multi-radio uplink gets mode 2 for YES or 9 for NO, the same pair SetCPE
				// uses.
				if (this.REP1.jRadioButtonYES.isSelected())
				{NI_WLESS.WlessAdv.AP_OpMode.OpModeType_int = 2;}
				else
				{
					NI_WLESS.WlessAdv.AP_OpMode.OpModeType_int = 9;
				}
				NI_WLESS.WlessAdv.AP_OpMode.ESSID = REP3.jTextFieldSSID.getText();
				NI_WLESS.WlessAdv.AP_radio.Short_preamble = true;
				NI_WLESS.WlessAdv.AP_radio.Physical_int = 1;
				NI_WLESS.WlessAdv.AP_radio.TxPower_Value_int = 30;
				NI_WLESS.WlessAdv.AP_radio.DiversityEnabled = 1;
				ParseUtil.FormHexToMatrInt((String)REP3.jFormattedTextFieldMAC.getText(),NI_WLESS.WlessAdv.AP_OpMode.PreferredBSSID_int,6);

				IfName = (String) REP4.jComboBoxInterface.getSelectedItem();
				NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);

				// REP4's radio gets mode 3, the value SetBackHaul gives its radios.
				NI.WlessAdv.AP_OpMode.OpModeType_int = 3;
				NI.WlessAdv.AP_OpMode.ESSID = REP4.jTextFieldSSID.getText();
				NI.WlessAdv.AP_radio.Physical_int = REP4.jComboBoxPhysical.getSelectedIndex();

				ArrayList ChannelList = null;
				ArrayList FreqList = null;
				// Channel and frequency lists by physical index: 1 takes the country A lists; 2
				// and 3 take the fixed B lists for names starting "wlan" and the country BG lists
				// otherwise; 4 and 5 take the turbo lists. Any other index leaves both null, and
				// the get below throws into the error dialog.
				switch (NI.WlessAdv.AP_radio.Physical_int)
				{
				case 1:/*A*/
					ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Channel;
					FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Freq;
					break;
				case 2:/*B*/
				case 3:/*G*/
					if (NI.IfaceName.startsWith("wlan"))
					{
						ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
						FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
					}
					else
					{
						ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Channel;
						FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Freq;
					}
					break;
				case 4:/*T*/
					ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Channel;
					FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Freq;
					break;
				case 5:/*T*/
					ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Channel;
					FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Freq;
					break;
				}
				// The combo index picks the same position in both lists, so the two must be
				// parallel: index 2 gives ChannelList.get(2) and FreqList.get(2), each parsed to
				// an int.
				int x = REP4.jComboBoxChannel.getSelectedIndex();
				NI.WlessAdv.AP_radio.Channel =  (String)ChannelList.get(x);
				NI.WlessAdv.AP_radio.Channel_int = Integer.parseInt(NI.WlessAdv.AP_radio.Channel);
				NI.WlessAdv.AP_radio.Short_preamble = true;

				NI.WlessAdv.AP_radio.Freq = (String)FreqList.get(x);
				NI.WlessAdv.AP_radio.Freq_int = Integer.parseInt(NI.WlessAdv.AP_radio.Freq);

				NI.WlessAdv.AP_radio.TxPower_Value_int = 30;
				NI.WlessAdv.AP_radio.DiversityEnabled = 1;
				NI.WlessAdv.AP_beacon.BeaconEnabled = true;
				NI.WlessAdv.AP_beacon.BeaconInterval_int = 100;

			}

			// Both radios' frames (with their virtual APs) need the wireless tab's 52000 chars.
			char[] Buffer = new char[52000];
			WlessFuncs WF = new WlessFuncs();
			int BuffSize = 0;
			// A single radio is packed through a one-item combo holding REP3's choice; multi-radio
			// passes REP3's whole combo.
			if (this.REP2.jRadioButtonYES.isSelected()) //SingleRadio
			{
				JComboBox tmp = new JComboBox();
				tmp.addItem(REP3.jComboBoxInterface.getSelectedItem());
				if (ParseUtil.WRAP_210(NetSets.FW_Version))
				{
					BuffSize = WF.BuildAdvWlessFrame(Buffer,tmp);
				}
				else
				{
					BuffSize = WF.BuildAdvWlessFrameNew(Buffer,tmp);
				}
			}
			else
			{
				if (ParseUtil.WRAP_210(NetSets.FW_Version))
				{
					BuffSize = WF.BuildAdvWlessFrame(Buffer,REP3.jComboBoxInterface);
				}
				else
				{
					BuffSize = WF.BuildAdvWlessFrameNew(Buffer,REP3.jComboBoxInterface);
				}
			}
			byte[] BufferSized = new byte[BuffSize];
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetWless;
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully",false);
						SetIPRepeater();
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed",false);
					}	
				}
			};

			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration",true);

		}catch (Exception exeRep)
		{
			OptionDialog.ok("An error occured while setting wireless configuration.\nPlease recheck the configuration you have applied");
		}
	}

	/**
	 * Repeater IP stage, with three layouts chosen by REP2 and REP5. Each ends with forwarding on,
	 * a SetIfaces request and the save-and-exit prompt.
	 */
	public void SetIPRepeater()
	{
		try
		{
			/*IP Configuration*/
			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			String IfName;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();

			// Single radio: REP3's radio and eth0 join brRPT under REP7's address, and eth0's
			// earlier address is kept as a virtual on brRPT.
			if (this.REP2.jRadioButtonYES.isSelected()) //SingleRadio
			{
				IfName = (String) REP3.jComboBoxInterface.getSelectedItem();
				NetIface NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
				/*1.IfName*/
				removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
				/*2.Create Br*/
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brRPT");
				/*3.Get eth0 parent information*/
				IfName = "eth0";
				// eth0's record is fetched before its bridge removal so that its address can be
				// reset from ParentIP.
				NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
				String ParentIP = removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
				/*4.virtualize the setings if needed*/
				NetIface BrRep = RSF.GetIfByName(AP_TabbedPane.localdevID,"brRPT");
				if (ParentIP != null)
				{
					NI.IP_Address_int = ParseUtil.IPStrToInt(ParentIP);
					NI.Subnet_int[0] = 255;
					NI.Subnet_int[1] = 255;
					NI.Subnet_int[2] = 255;
					NI.Subnet_int[3] = 0;
				}
				// Virtualize runs before eth0 joins brRPT and before brRPT's address is
				// overwritten.
				if (NI.IP_Address_int[0] != 0) //configured interface
				{Virtualize(BrRep,NI.IP_Address_int,NI.Subnet_int,ParseUtil.IPStrToInt(REP7.jTextFieldIPAddress1.getText()));}

				/*5.insert parent to Br*/
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brRPT");
				/*6.set bridge conf*/
				BrRep.IP_Address_int = BrRep.IP_Address_int = ParseUtil.IPStrToInt(REP7.jTextFieldIPAddress1.getText());
				BrRep.Subnet_int = ParseUtil.IPStrToInt(REP7.jTextFieldSubnet1.getText());
				BrRep.status = true;
				/*7.gateway*/
				if (REP7.jTextFieldGW.getText().trim().matches(""))
				{REP7.jTextFieldGW.setText("0.0.0.0");}
				NetSets.GW_char = ParseUtil.IPStrToInt(REP7.jTextFieldGW.getText());
				NetSets.IP_FWD = true;
			}
			else
				if (this.REP5.jRadioButtonNO.isSelected()) /*Bridge*/
				{
					/*1.first interface*/
					IfName = (String) REP3.jComboBoxInterface.getSelectedItem();
					// REP5's NO: both radios and eth0 join brRPT, addressed from REP7.
					NetIface NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
					removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
					/*2.rep*/
					InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brRPT");
					IfName = (String) REP4.jComboBoxInterface.getSelectedItem();
					removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
					/*3.create bridge*/
					InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brRPT");
					NetIface BrRep = RSF.GetIfByName(AP_TabbedPane.localdevID,"brRPT");
					/*4.Get eth0 parent*/
					IfName = "eth0";
					NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
					String ParentIP = removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
					if (ParentIP != null)
					{
						NI.IP_Address_int = ParseUtil.IPStrToInt(ParentIP);
						NI.Subnet_int[0] = 255;
						NI.Subnet_int[1] = 255;
						NI.Subnet_int[2] = 255;
						NI.Subnet_int[3] = 0;
					}
					/*5.virtualize if needed and insert parrent to br*/
					if (NI.IP_Address_int[0] != 0) //configured interface
					{Virtualize(BrRep,NI.IP_Address_int,NI.Subnet_int,ParseUtil.IPStrToInt(REP7.jTextFieldIPAddress1.getText()));}
					InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brRPT");

					/*5.set bridge ip*/
					BrRep.IP_Address_int = ParseUtil.IPStrToInt(REP7.jTextFieldIPAddress1.getText());
					BrRep.Subnet_int = ParseUtil.IPStrToInt(REP7.jTextFieldSubnet1.getText());
					BrRep.status = true;
					/*5.set gw if needed*/
					if (REP7.jTextFieldGW.getText().trim().matches(""))
					{REP7.jTextFieldGW.setText("0.0.0.0");}
					NetSets.GW_char = ParseUtil.IPStrToInt(REP7.jTextFieldGW.getText());
					NetSets.IP_FWD = true;

				}
				else
				{
					// Routed layout: REP3's radio forms brCPE and REP4's radio forms brAP, both
					// addressed from REP6; eth0 is left unchanged in this branch.
					IfName = (String) REP3.jComboBoxInterface.getSelectedItem();
					NetIface NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
					/*1.reemove from br*/
					removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
					/*2.insert to CPE*/
					InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brCPE");
					NetIface BrCPE = RSF.GetIfByName(AP_TabbedPane.localdevID,"brCPE");
					/*3.get their ip*/
					BrCPE.IP_Address_int = ParseUtil.IPStrToInt(REP6.jTextFieldIPAddress.getText());
					BrCPE.Subnet_int = ParseUtil.IPStrToInt(REP6.jTextFieldSubnet.getText());
					BrCPE.status = true;

					/*4.for AP */
					IfName = (String) REP4.jComboBoxInterface.getSelectedItem();
					NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
					/*5.move to AP bridge*/
					removeIfFromBridge(AP_TabbedPane.localdevID,IfName);
					InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,IfName,"brAP");
					NetIface BrAP = RSF.GetIfByName(AP_TabbedPane.localdevID,"brAP");
					/*6.get their ip*/
					BrAP.IP_Address_int = BrAP.IP_Address_int = ParseUtil.IPStrToInt(REP6.jTextFieldIPAddress1.getText());
					BrAP.Subnet_int = ParseUtil.IPStrToInt(REP6.jTextFieldSubnet1.getText());
					BrAP.status = true;
					/*7.gateway*/
					if (REP6.jTextFieldGW.getText().trim().matches(""))
					{REP6.jTextFieldGW.setText("0.0.0.0");}
					NetSets.GW_char = ParseUtil.IPStrToInt(REP6.jTextFieldGW.getText());

				}
			// Set for every layout, including the routed one, which does not set it above.
			NetSets.IP_FWD = true;

			char[] Buffer = new char[12000];
			NetFuncs NF = new NetFuncs();
			int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
			byte[] BufferSized = new byte[BuffSize];
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetIfaces;
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);
			called = false;

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{	
					if (called){return;}
					else{called = true;}
					try
					{
						ICP.CheckErrorStatus();
						int ret = OptionDialog.yesno("Settings submitted successfuly, wizard will now exit.\n Do you wish to save current configuration?");
						if (ret == 0)
						{
							SaveConfig();
							dispose();
						}
						else
						{dispose();}
						AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
					}	catch (Exception exe)
					{
						AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
					}
				}
			};

			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting IP configuration",true);


		}catch (Exception exeRep)
		{
			OptionDialog.ok("An error occured while setting IP configuration.\nPlease recheck the configuration you have applied");
		}
	}

	/**
	 * Backhaul wireless stage: Back1's radio, and Back2's unless BACK_SINGLE, run in mode 3 with
	 * their own SSID, physical mode and channel. It sends SetWless with Back1's full interface
	 * combo and on success runs SetIPBackhaul.
	 */
	public void SetBackHaul()
	{
		try
		{

			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			String IfName = (String) Back1.jComboBoxInterface.getSelectedItem();
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetIface NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);

			// Mode 3 is also what SetRepeater gives REP4's radio.
			NI.WlessAdv.AP_OpMode.OpModeType_int = 3;
			NI.WlessAdv.AP_OpMode.ESSID = Back1.jTextFieldSSID.getText();
			NI.WlessAdv.AP_radio.Physical_int = Back1.jComboBoxPhysical.getSelectedIndex();
			NI.WlessAdv.AP_radio.Short_preamble = true;
			NI.WlessAdv.AP_radio.TxPower_Value_int = 30;
			NI.WlessAdv.AP_radio.DiversityEnabled = 1;
			NI.WlessAdv.AP_beacon.BeaconEnabled = true;
			NI.WlessAdv.AP_beacon.BeaconInterval_int = 100;
			NI.WlessAdv.AP_radio.Short_preamble = true;
			ArrayList ChannelList = null;
			ArrayList FreqList = null;
			// The lists are chosen by physical index as in SetRepeater; an index outside 1-5
			// leaves them null, and the catch shows the wireless error.
			switch (NI.WlessAdv.AP_radio.Physical_int)
			{
			case 1:/*A*/
				ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Channel;
				FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Freq;
				break;
			case 2:/*B*/
			case 3:/*G*/
				if (NI.IfaceName.startsWith("wlan"))
				{
					ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
					FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
				}
				else
				{
					ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Channel;
					FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Freq;
				}
				break;
			case 4:/*T*/
				ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Channel;
				FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Freq;
				break;
			case 5:/*T*/
				ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Channel;
				FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Freq;
				break;
			}
			int x = Back1.jComboBoxChannel.getSelectedIndex();
			NI.WlessAdv.AP_radio.Channel =  (String)ChannelList.get(x);
			NI.WlessAdv.AP_radio.Channel_int = Integer.parseInt(NI.WlessAdv.AP_radio.Channel);
			NI.WlessAdv.AP_radio.Freq = (String)FreqList.get(x);
			NI.WlessAdv.AP_radio.Freq_int = Integer.parseInt(NI.WlessAdv.AP_radio.Freq);


			// The second radio is set only with two radios, from Back2's own SSID, physical mode
			// and channel.
			if (!BACK_SINGLE)
			{
				//Setting second radio
				IfName = (String) Back2.jComboBoxInterface.getSelectedItem();
				NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);

				NI.WlessAdv.AP_OpMode.OpModeType_int = 3;
				NI.WlessAdv.AP_OpMode.ESSID = Back2.jTextFieldSSID.getText();
				NI.WlessAdv.AP_radio.Physical_int = Back2.jComboBoxPhysical.getSelectedIndex();
				NI.WlessAdv.AP_radio.TxPower_Value_int = 30;
				NI.WlessAdv.AP_radio.DiversityEnabled = 1;
				NI.WlessAdv.AP_beacon.BeaconEnabled = true;
				NI.WlessAdv.AP_radio.Short_preamble = true;
				NI.WlessAdv.AP_beacon.BeaconInterval_int = 100;


				ChannelList = null;
				FreqList = null;
				switch (NI.WlessAdv.AP_radio.Physical_int)
				{
				case 1:/*A*/
					ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Channel;
					FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Freq;
					break;
				case 2:/*B*/
				case 3:/*G*/
					if (NI.IfaceName.startsWith("wlan"))
					{
						ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
						FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
					}
					else
					{
						ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Channel;
						FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Freq;
					}
					break;
				case 4:/*T*/
					ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Channel;
					FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Freq;
					break;
				case 5:/*T*/
					ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Channel;
					FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Freq;
					break;
				}
				x = Back2.jComboBoxChannel.getSelectedIndex();
				NI.WlessAdv.AP_radio.Channel =  (String)ChannelList.get(x);
				NI.WlessAdv.AP_radio.Channel_int = Integer.parseInt(NI.WlessAdv.AP_radio.Channel);
				NI.WlessAdv.AP_radio.Freq = (String)FreqList.get(x);
				NI.WlessAdv.AP_radio.Freq_int = Integer.parseInt(NI.WlessAdv.AP_radio.Freq);
			}
			// Both radios' frames (with their virtual APs) need the wireless tab's 52000 chars.
			char[] Buffer = new char[52000];
			WlessFuncs WF = new WlessFuncs();
			int BuffSize = 0;
			if (ParseUtil.WRAP_210(NetSets.FW_Version))
			{
				BuffSize = WF.BuildAdvWlessFrame(Buffer,Back1.jComboBoxInterface);
			}
			else
			{
				BuffSize = WF.BuildAdvWlessFrameNew(Buffer,Back1.jComboBoxInterface);
			}
			byte[] BufferSized = new byte[BuffSize];
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetWless;
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully",false);
						SetIPBackhaul();
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed",false);
					}	
				}
			};

			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration",true);

		}catch (Exception exeRep)
		{
			exeRep.printStackTrace();
			OptionDialog.ok("An error occured while setting Wireless configuration.\nPlease recheck the configuration you have applied");
		}
	}

	/* generate glue IPs of the local node and of the peer*/
	public String[] CreateGlueIPs(int[] myMAC, int[] PeerMAC)
	{
		// Builds a pair of 1.1.1.x addresses, local first, for the two ends of a routed link from
		// the two MAC addresses.
		String G_IPs[] = new String[2];
		int Index=-1;
		int myPostFix = 0;
		int PeerPostFix = 0;
		// Scans from the last byte for the first position where the MACs differ; they must differ
		// somewhere, since Index starts at -1 and is set only on a difference.
		for(int i=5;i>=0;i--)
		{
			if (myMAC[i] != PeerMAC[i])
			{	
				Index = i;
				break;
			}
		}
		if (myMAC[Index] == 0) {myPostFix = 1;}
		else
			if (myMAC[Index] == 255) {myPostFix = 254;}
			else
			{myPostFix = myMAC[Index];}

		if (PeerMAC[Index] == 0) {PeerPostFix = 1;}
		else
			if (PeerMAC[Index] == 255) {PeerPostFix = 254;}
			else
			{PeerPostFix = PeerMAC[Index];}

		// Element 0 is this node's address and element 1 the peer's; SetP2PIP uses them as the
		// local address and the gateway.
		G_IPs[0] = new StringBuffer().append("1.1.1.").append(myPostFix).toString();
		G_IPs[1] = new StringBuffer().append("1.1.1.").append(PeerPostFix).toString();

		return G_IPs;
	}

	/**
	 * P2P IP stage. P2P2's YES bridges the radio with eth0 in br_P2P under P2P31's address. NO
	 * puts the radio alone in br_P2P with a glue address, gives eth0 P2P31's address and routes
	 * through the peer's glue address. It sends SetIfaces, and on success runs SetDHCPP2P.
	 */
	public void SetP2PIP()
	{
		try
		{
			/*IP Configuration*/
			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			String IfName = (String) P2P1.jComboBoxInterface.getSelectedItem();
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetIface NI_Wless = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);
			NetIface NI_Eth = RSF.GetIfByName(AP_TabbedPane.localdevID,"eth0");
			NI_Wless.status = true;
			NI_Eth.status = true;

			NetSets.IP_FWD = true;
			// Both branches first pull the radio and eth0 out of any bridge, since
			// InsIfaceToBackHaulBr moves only top-level interfaces.
			if (this.P2P2.jRadioButtonYES.isSelected()) /*Bridge*/
			{
				/*remove from br*/
				removeIfFromBridge(AP_TabbedPane.localdevID,(String) P2P1.jComboBoxInterface.getSelectedItem());
				/*remove ETH*/
				String ParentIP = removeIfFromBridge(AP_TabbedPane.localdevID,"eth0");
				/*insert to br*/
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,(String) P2P1.jComboBoxInterface.getSelectedItem(),"br_P2P");
				/*insert to br*/
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,"eth0","br_P2P");
				/*get my bridge*/
				NetIface NI_P2PBridge = RSF.GetIfByName(AP_TabbedPane.localdevID,"br_P2P");


				if (ParentIP != null)
				{
					NI_Eth.IP_Address_int = ParseUtil.IPStrToInt(ParentIP);
					NI_Eth.Subnet_int[0] = 255;
					NI_Eth.Subnet_int[1] = 255;
					NI_Eth.Subnet_int[2] = 255;
					NI_Eth.Subnet_int[3] = 0;
				}
				// eth0's earlier address goes to br_P2P as a virtual when it differs from the new
				// bridge address.
				if (NI_Eth.IP_Address_int[0] != 0) //configured interface
				{Virtualize(NI_P2PBridge,NI_Eth.IP_Address_int,NI_Eth.Subnet_int,ParseUtil.IPStrToInt(P2P31.jTextFieldIPAddress.getText()));}
				NI_P2PBridge.IP_Address_int = ParseUtil.IPStrToInt(P2P31.jTextFieldIPAddress.getText());
				NI_P2PBridge.Subnet_int = ParseUtil.IPStrToInt(P2P31.jTextFieldSubnet.getText());
				NI_P2PBridge.status = true;
			}
			else
			{
				removeIfFromBridge(AP_TabbedPane.localdevID,(String) P2P1.jComboBoxInterface.getSelectedItem());
				String ParentIP = removeIfFromBridge(AP_TabbedPane.localdevID,"eth0");
				InsIfaceToBackHaulBr(AP_TabbedPane.localdevID,(String) P2P1.jComboBoxInterface.getSelectedItem(),"br_P2P");
				NetIface NI_P2PBridge = RSF.GetIfByName(AP_TabbedPane.localdevID,"br_P2P");
				if (ParentIP != null)
				{
					NI_Eth.IP_Address_int = ParseUtil.IPStrToInt(ParentIP);
					NI_Eth.Subnet_int[0] = 255;
					NI_Eth.Subnet_int[1] = 255;
					NI_Eth.Subnet_int[2] = 255;
					NI_Eth.Subnet_int[3] = 0;
				}
				// Routed layout: the old eth0 address is kept on eth0 itself.
				if (NI_Eth.IP_Address_int[0] != 0) //configured interface
				{Virtualize(NI_Eth,NI_Eth.IP_Address_int,NI_Eth.Subnet_int,ParseUtil.IPStrToInt(P2P31.jTextFieldIPAddress.getText()));}
				NI_Eth.IP_Address_int = ParseUtil.IPStrToInt(P2P31.jTextFieldIPAddress.getText());
				NI_Eth.Subnet_int = ParseUtil.IPStrToInt(P2P31.jTextFieldSubnet.getText());
				NI_P2PBridge.status = true;

				String GlueIPAdress = new String();
				String GlueGW = new String();
				// The peer MAC is WDS1_int, filled from P2P1 by SetP2P in the stage before.
				String[] Glue = CreateGlueIPs(NI_Wless.MAC_int,NI_Wless.WlessAdv.AP_OpMode.WDS_APS.WDS1_int);
				GlueIPAdress = Glue[0];
				GlueGW = Glue[1];
				NI_P2PBridge.IP_Address_int = ParseUtil.IPStrToInt(GlueIPAdress);
				NI_P2PBridge.Subnet_int = ParseUtil.IPStrToInt("255.255.255.0");
				NetSets.GW_char = ParseUtil.IPStrToInt(GlueGW);
			}

			char[] Buffer = new char[12000];
			NetFuncs NF = new NetFuncs();
			int BuffSize = NF.BuildSNMP_IfaceFrame(Buffer);
			byte[] BufferSized = new byte[BuffSize];
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetIfaces;
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);
			called = false;

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					if (called){return;}
					try
					{
						ICP.CheckErrorStatus();
						SetDHCPP2P();
						AP_TabbedPane.UpdateStatusBar("IP configuration set succesfully",false);
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
					}	catch (Exception exe)
					{
						AP_TabbedPane.UpdateStatusBar("IP configuration set failed",false);
					}
				}
			};

			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting IP configuration",true);


		}catch (Exception exeRep)
		{
			OptionDialog.ok("An error occured while setting IP configuration.\nPlease recheck the configuration you have applied");
		}
	}	 	


	/**
	 * P2P DHCP stage: fills the DHCP settings of br_P2P (bridged) or eth0 (routed) from P2P4, with
	 * that interface's address as the router, and sends SET_DHCP. The reply offers to save and
	 * closes the wizard.
	 */
	public void SetDHCPP2P()
	{
		try
		{	/*DHCP Set*/
			NetDevice NetDev = (NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
			NetSettings NetSets = NetDev.netSettings;
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetIface DHCPSelIface = null;

			// The target interface follows the same P2P2 choice as SetP2PIP's layout.
			if (this.P2P2.jRadioButtonYES.isSelected())
			{DHCPSelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,"br_P2P");}
			else
			{DHCPSelIface = RSF.GetIfByName(AP_TabbedPane.localdevID,"eth0");}

			DHCP_Conf DHCPf =  DHCPSelIface.DHCP_cnf;
			DHCPf.domain = P2P4.jTextFieldDomain.getText();
			DHCPf.Subnet = P2P4.jTextFieldSubnetMask.getText();
			DHCPf.Subnet_int = ParseUtil.IPStrToInt(DHCPf.Subnet);
			DHCPf.StartIP = P2P4.jTextFieldStartIP.getText();
			DHCPf.StartIP_int = ParseUtil.IPStrToInt(DHCPf.StartIP);
			DHCPf.EndIP = P2P4.jTextFieldEndIP.getText();
			DHCPf.EndIP_int = ParseUtil.IPStrToInt(DHCPf.EndIP);
			DHCPf.ServerEnable = 1;
			// The router address array is shared with the interface, not copied.
			DHCPf.Router1_int = DHCPSelIface.IP_Address_int;
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SET_DHCP;
			// The payload is built as bytes directly, so no char narrowing is needed.
			byte[] MainBuff = new byte[10000];
			DHCP_Funcs DH = new DHCP_Funcs();
			int size = DH.BuildDHCP_Frame(NetDev,DHCPSelIface, MainBuff);
			byte[] BufferSized = new byte[size];
			for (int i = 0 ; i < size ; i++)
			{BufferSized[i] = MainBuff[i];}
			Head.sizeOfPayload[0] = (byte)(size & (0xff));
			Head.sizeOfPayload[1] = (byte)((size & (0xff00)) >>> 8);
			called = false;
			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					if (called){return;}
					else {called = true;}
					try
					{
						ICP.CheckErrorStatus();
						// Exceptions from the prompt or the save are swallowed, so the status bar
						// still reports success.
						try
						{
							int ret = OptionDialog.yesno("Settings submitted successfuly, wizard will now exit.\n Do you wish to save current configuration?");
							if (ret == 0)
							{
								SaveConfig();
								dispose();
							}
							else
							{dispose();}

						}catch (Exception ex1){}
						AP_TabbedPane.UpdateStatusBar("DHCP configration set succesfully",false);
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("DHCP configration set failed",false);
					}
				}
			};
			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting DHCP configration",true);

		}catch (Exception ex)
		{
			// With the DHCP page chosen (P2P3 YES), a request that can't be built is reported and
			// the wizard stays open. Without it, the empty page fails here and leads to the same
			// save-and-exit prompt as success. called is set so that a later reply does not
			// prompt a second time.
			if (this.P2P3.jRadioButtonYES.isSelected())
			{
				OptionDialog.ok("An error occured while setting DHCP configuration.\nPlease recheck the configuration you have applied");
				return;
			}
			int ret = OptionDialog.yesno("Settings submitted successfuly, wizard will now exit.\n Do you wish to save current configuration?");
			called = true;
			if (ret == 0)
			{
				SaveConfig();
				dispose();
			}
			else
			{dispose();}
		}
	}	

	/**
	 * P2P wireless stage: sets mode 10 with P2P1's peer MAC as the single WDS link, hides the SSID
	 * and names it P2P_WEW, lets only the peer through the access list, and sets the channel. It
	 * sends SetWless, and on success runs SetP2PIP.
	 */
	public void SetP2P()
	{
		try
		{

			NetSettings NetSets = new NetSettings();
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
			String IfName = (String) P2P1.jComboBoxInterface.getSelectedItem();
			RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
			NetIface NI = RSF.GetIfByName(AP_TabbedPane.localdevID,IfName);

			NI.WlessAdv.AP_OpMode.OpModeType_int = 10;
			// The peer MAC is kept both as text and as 6 parsed hex bytes; SetP2PIP later reads
			// the bytes for CreateGlueIPs.
			NI.WlessAdv.AP_OpMode.WDS_APS.WDS1 = P2P1.jFormattedTextFieldMAC.getText();
			ParseUtil.FormHexToMatrInt(P2P1.jFormattedTextFieldMAC.getText(),NI.WlessAdv.AP_OpMode.WDS_APS.WDS1_int,6);
			NI.WlessAdv.AP_OpMode.WDS_APS.WDS1enable = true;
			NI.WlessAdv.AP_OpMode.Stealth = 1;
			NI.WlessAdv.AP_OpMode.W2W = 1;
			NI.WlessAdv.AP_OpMode.HideESSID = 1;
			NI.WlessAdv.AP_OpMode.ESSID = "P2P_WEW";
			NI.WlessAdv.AP_radio.TxPower_Value_int = 30;
			NI.WlessAdv.AP_radio.DiversityEnabled = 1;
			NI.WlessAdv.AP_radio.Short_preamble = true;
			NI.WlessAdv.AP_beacon.BeaconEnabled = true;
			NI.WlessAdv.AP_beacon.BeaconInterval_int = 100;
			// The access list uses policy ALLOW (1), with the peer MAC appended in both text and
			// byte form.
			NI.WlessAdv.AP_OpMode.ACL_AP.enable = true;
			NI.WlessAdv.AP_OpMode.ACL_AP.Policy = "ALLOW";
			NI.WlessAdv.AP_OpMode.ACL_AP.Policy_int = 1;
			NI.WlessAdv.AP_OpMode.ACL_AP.MAC_String.add(P2P1.jFormattedTextFieldMAC.getText());
			NI.WlessAdv.AP_OpMode.ACL_AP.MAC_Int.add(NI.WlessAdv.AP_OpMode.WDS_APS.WDS1_int);
			NI.WlessAdv.AP_radio.Physical_int = P2P1.jComboBoxPhysical.getSelectedIndex();
			ArrayList ChannelList = null;
			ArrayList FreqList = null;
			// The channel lists are chosen as in SetRepeater.
			switch (NI.WlessAdv.AP_radio.Physical_int)
			{
			case 1:/*A*/
				ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Channel;
				FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.A_Freq;
				break;
			case 2:/*B*/
			case 3:/*G*/
				if (NI.IfaceName.startsWith("wlan"))
				{
					ChannelList = BelveVia_MainFrame.BArrayChannel_Hard;
					FreqList = BelveVia_MainFrame.BArrayFreq_Hard;
				}
				else
				{
					ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Channel;
					FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.BG_Freq;
				}
				break;
			case 4:/*T*/
				ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Channel;
				FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboA_Freq;
				break;
			case 5:/*T*/
				ChannelList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Channel;
				FreqList = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).WlessCC.TurboG_Freq;
				break;
			}
			int x = P2P1.jComboBoxChannel.getSelectedIndex();
			NI.WlessAdv.AP_radio.Channel =  (String)ChannelList.get(x);
			NI.WlessAdv.AP_radio.Channel_int = Integer.parseInt(NI.WlessAdv.AP_radio.Channel);
			NI.WlessAdv.AP_radio.Freq = (String)FreqList.get(x);
			NI.WlessAdv.AP_radio.Freq_int = Integer.parseInt(NI.WlessAdv.AP_radio.Freq);

			char[] Buffer = new char[12000];
			WlessFuncs WF = new WlessFuncs();
			// A one-item combo limits the frame to P2P1's interface.
			JComboBox tmp = new JComboBox();
			tmp.addItem(P2P1.jComboBoxInterface.getSelectedItem());
			int BuffSize = 0;
			if (ParseUtil.WRAP_210(NetSets.FW_Version))
			{
				BuffSize = WF.BuildAdvWlessFrame(Buffer,tmp);
			}
			else
			{
				BuffSize = WF.BuildAdvWlessFrameNew(Buffer,tmp);
			}
			byte[] BufferSized = new byte[BuffSize];
			for (int k = 0; k < BuffSize; k++)
			{
				BufferSized[k] = (byte) Buffer[k];
			}
			ICP_Header Head = new ICP_Header();

			Head.cmdID = ICP_IDs.SetWless;
			Head.sizeOfPayload[0] = (byte) (BuffSize & (0xff));
			Head.sizeOfPayload[1] = (byte) ((BuffSize & (0xff00)) >>> 8);

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
						SetP2PIP();
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set succesfully",false);
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Wireless Configuration set failed",false);
					}	
				}
			};

			if (NetSets.CommProt.CommitCommand(BufferSized,Head) == null){return;}
			AP_TabbedPane.UpdateStatusBar("Setting Wireless Configuration",true);

		}catch (Exception exeRep)
		{
			OptionDialog.ok("An error occured while setting Wireless configuration.\nPlease recheck the configuration you have applied");
		}
	}

	/**
	 * Sends SAVE_CONFIG for the device, with a handler that only reports the outcome; the final
	 * prompts call this just before dispose.
	 */
	void SaveConfig()
	{
		try{
			AP AccPnt;
			AccPnt = new AP();
			NetSettings NetSets = new NetSettings();
			SNMP_Settings SNMP_Sets = new SNMP_Settings();
			int IdOfSelectedDev = AP_TabbedPane.localdevID;
			NetSets =((NetDevice) BelveVia_MainFrame.DevVector.get(IdOfSelectedDev)).netSettings;
			NetSets.CommProt.Initialize(NetSets);
			ICP_Header Head = new ICP_Header();
			Head.cmdID = ICP_IDs.SAVE_CONFIG;

			NetSets.CommProt.updater = new SwingUpdater()
			{
				public void update()
				{
					try
					{
						ICP.CheckErrorStatus();
						AP_TabbedPane.UpdateStatusBar("Configuration saved succesfully",false);
					} catch (ICP_Exception ex) 
					{
						OptionDialog.ok(ex.getError());
						AP_TabbedPane.UpdateStatusBar("Configuration save failed",false);
					}
				}
			};
			if (NetSets.CommProt.CommitCommand(null,Head) == null){return;}
			// The status names NetSets.IP_Address, the address of the device being saved.
			AP_TabbedPane.UpdateStatusBar(new StringBuffer().append("Saving current configuration of ").append(NetSets.IP_Address).toString(),true);

		}
		catch (Exception ex)
		{
			WlessLogger.LogAndMail(ex);
		}
	}

	/**
	 * The adapters forward a button press to the wizard. The backhaul Next adapters are one class
	 * per page; the rest are one class per flow and direction that choose by action command.
	 */
	class WEW_Back1_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_Back1_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonNextWEW_Back1_actionPerformed(e);
		}
	}

	class WEW_Back2_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_Back2_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonNextWEW_Back2_actionPerformed(e);
		}
	}

	class WEW_Back3_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_Back3_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonNextWEW_Back3_actionPerformed(e);
		}
	}

	class WEW_Back4_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_Back4_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonNextWEW_Back4_actionPerformed(e);
		}
	}

	class WEW_Back5_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_Back5_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonNextWEW_Back5_actionPerformed(e);
		}
	}

	class WEW_Back6_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_Back6_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonNextWEW_Back6_actionPerformed(e);
		}
	}

	class WEW_Back7_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_Back7_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonNextWEW_Back7_actionPerformed(e);
		}
	}

	/**
	 * Shared by every backhaul Back button; the action command names the page being left.
	 */
	class WEW_Back2_jButtonBack_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_Back2_jButtonBack_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// String.matches needs the whole command to match, so "Back4" does not catch
			// "Back4_3".
			if (e.getActionCommand().matches("Back2"))
			{
				adaptee.Back_Step1();
			}
			else
				if (e.getActionCommand().matches("Back3"))
				{
					adaptee.Back_Step2();
				}
				else
					if (e.getActionCommand().matches("Back4"))
					{
						adaptee.Back_Step3();
					}
					else
						if (e.getActionCommand().matches("Back4_3"))
						{
							// From the single-radio bridge page, Back returns to Back1, because
							// Back2 and Back3 were skipped.
							adaptee.Back_Step1();
						}
						else
							if (e.getActionCommand().matches("Back5"))
							{
								// Back from Back5 returns to whichever bridge page was used:
								// Back4_3 with one radio, or else Back_Step4, which chooses Back4
								// or Back4_2 again from Back3.
								if (adaptee.BACK_SINGLE)
									adaptee.Back_Step4_3();
								else
									adaptee.Back_Step4();
							}
							else
								if (e.getActionCommand().matches("Back6"))
								{
									// Back6 and Back7 both return to Back5, since either one
									// follows it.
									adaptee.Back_Step5();
								}
								else
									if (e.getActionCommand().matches("Back7"))
									{
										adaptee.Back_Step5();
									}
		}
	}

	/**
	 * P2P Next goes P2P1 to P2P2 to P2P3 to P2P31, then to P2P_Step4, which shows P2P4 or submits;
	 * Next on P2P4 submits.
	 */
	class WEW_P2P_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_P2P_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().matches("NextP2P1"))
			{
				adaptee.P2P_Step2();
			}
			else
				if (e.getActionCommand().matches("NextP2P2"))
				{
					adaptee.P2P_Step3();
				}
				else
					if (e.getActionCommand().matches("NextP2P3"))
					{
						adaptee.P2P_Step31();
					}
					else
						if (e.getActionCommand().matches("NextP2P31"))
						{
							adaptee.P2P_Step4();
						}
						else
							if (e.getActionCommand().matches("NextP2P4"))
							{
								adaptee.presetP2P();
							}
		}
	}

	/**
	 * P2P Back follows the Next order in reverse; from P2P4 it re-enters P2P_Step31, which sets
	 * that page's button label again.
	 */
	class WEW_P2P_jButtonBack_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_P2P_jButtonBack_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().matches("BackP2P2"))
			{
				adaptee.P2P_Step1();
			}
			else
				if (e.getActionCommand().matches("BackP2P3"))
				{
					adaptee.P2P_Step2();
				}
				else
					if (e.getActionCommand().matches("BackP2P31"))
					{
						adaptee.P2P_Step3();
					}
					else
						if (e.getActionCommand().matches("BackP2P4"))
						{
							adaptee.P2P_Step31();
						}
		}
	}

	/**
	 * CPE Next: CPE3's YES leads to CPE4 (routed addresses) and NO to CPE5 (bridged address); Next
	 * on either submits through presetCPE.
	 */
	class WEW_CPE_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_CPE_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().matches("NextCPE1"))
			{
				adaptee.CPE_Step2();
			}
			else
				if (e.getActionCommand().matches("NextCPE2"))
				{
					adaptee.CPE_Step3();
				}

				else
					if (e.getActionCommand().matches("NextCPE3"))
					{
						if (adaptee.CPE3.jRadioButtonYES.isSelected())  
						{adaptee.CPE_Step4();}
						else
						{adaptee.CPE_Step5();}
					}
					else
						if (e.getActionCommand().matches("NextCPE4"))
						{
							presetCPE();
						}
						else
							if (e.getActionCommand().matches("NextCPE5"))
							{
								presetCPE();
							}
		}
	}

	/**
	 * CPE Back: CPE4 and CPE5 both return to CPE2, passing over CPE3.
	 */
	class WEW_CPE_jButtonBack_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_CPE_jButtonBack_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().matches("BackCPE2"))
			{
				adaptee.CPE_Step1();
			}
			else
				if (e.getActionCommand().matches("BackCPE3"))
				{
					adaptee.CPE_Step2();
				}
				else
					if (e.getActionCommand().matches("BackCPE4"))
					{
						adaptee.CPE_Step2();
					}
					else
						if (e.getActionCommand().matches("BackCPE5"))
						{
							adaptee.CPE_Step2();
						}
		}
	}

	/**
	 * Repeater Next goes REP1, REP2, REP3, then REP_Step4, which shows REP4 or goes straight to
	 * REP7; Next on REP6 or REP7 submits.
	 */
	class WEW_REP_jButtonNext_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_REP_jButtonNext_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().matches("NextREP1"))
			{
				adaptee.REP_Step2();
			}
			else
				if (e.getActionCommand().matches("NextREP2"))
				{
					adaptee.REP_Step3();
				}

				else
					if (e.getActionCommand().matches("NextREP3"))
					{
						adaptee.REP_Step4();
					}
					else
						if (e.getActionCommand().matches("NextREP4"))
						{
							// NextREP4 goes to REP_Step5 for REP5's question; NextREP5 goes to
							// REP_Step6, which picks REP6 or REP7 from REP5's radio.
							adaptee.REP_Step5();
						}
						else
							if (e.getActionCommand().matches("NextREP5"))
							{
								adaptee.REP_Step6();
							}
							else 
								if (e.getActionCommand().matches("NextREP6"))
								{
									presetREP();
								}
								else
									if (e.getActionCommand().matches("NextREP7"))
									{
										presetREP();
									}
		}
	}

	/**
	 * Repeater Back: from REP7, a single radio returns to REP3, and otherwise REP_Step4 shows
	 * REP4.
	 */
	class WEW_REP_jButtonBack_actionAdapter implements ActionListener {
		InitWizard adaptee;

		WEW_REP_jButtonBack_actionAdapter(InitWizard adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().matches("BackREP2"))
			{
				adaptee.REP_Step1();
			}
			else
				if (e.getActionCommand().matches("BackREP3"))
				{
					adaptee.REP_Step2();
				}
				else
					if (e.getActionCommand().matches("BackREP4"))
					{
						adaptee.REP_Step3();
					}
					else
						if (e.getActionCommand().matches("BackREP5"))
						{
							adaptee.REP_Step4();
						}
						else
							if (e.getActionCommand().matches("BackREP6"))
							{
								adaptee.REP_Step5();
							}
							else
								if (e.getActionCommand().matches("BackREP7"))
								{
									if (adaptee.REP2.jRadioButtonYES.isSelected()) 
									{adaptee.REP_Step3();}
									else
									{adaptee.REP_Step4();}
								}

		}
	}

	/**
	 * Looks a class up by name; a ClassNotFoundException is rethrown as NoClassDefFoundError
	 * carrying the same message.
	 */
	static Class class$(String cls)  {
		try
		{return Class.forName(cls);}
		catch (ClassNotFoundException cls2)
		{throw new NoClassDefFoundError(cls2.getMessage());}
	}  

}
