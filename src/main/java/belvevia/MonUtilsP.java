/*
 * Builds a Swing panel with left-side tabs for an ICMP ping utility and a trace route utility,
 * both run on a remote device through the command channel of the device chosen by
 * AP_TabbedPane.localdevID. A Start button sends an init request built by MonitorStruct. Each
 * reply fires a SwingUpdater that appends the reply text to the tab's text area and sends a
 * continue request, so the exchange loops until the static STOP_ICMP or STOP_TRACE flag is raised
 * by a Stop button or by leaving the tab. A raised flag makes the next reply send a stop request,
 * and the reply after that ends the loop; for ICMP that last reply is parsed into ICMP_Stats,
 * which Show Graph charts in a modal dialog. Small adapter classes forward button and tab events
 * to the panel's handler methods.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;

public class MonUtilsP extends JPanel {
	/**
	 * Ping statistics decoded from the final ICMP reply by ICMP_Graph_Display and charted by
	 * ShowICMPStats; all six values start at zero.
	 */
	public class ICMP_Stats{
		int transmitted;
		int received;
		int loss;
		int min;
		int max;
		int avg;
		
		public ICMP_Stats(){
			transmitted=received=loss=min=max=avg=0;
		}
	}
	/**
	 * Latest decoded statistics. ICMP_Graph_Display replaces it with a new object on each final
	 * reply, so Show Graph before any run charts all zeros.
	 */
	ICMP_Stats IS = new ICMP_Stats();
    /**
     * Owner frame for the statistics dialog; stays null until SetParent is called, and
     * ShowICMPStats reads its size and location.
     */
    Frame localParent = null;
    /**
     * ICMP loop state, static so every MonUtilsP instance shares it: 0 means keep polling, 1 means
     * a stop is requested, 2 means the stop request was sent and the final statistics reply is
     * awaited.
     */
    public static int STOP_ICMP = 0x00;
    /**
     * Trace route loop state with the same 0, 1, 2 meaning as STOP_ICMP, also shared by all
     * instances.
     */
    public static int STOP_TRACE = 0x00;
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane Tabbed = new JTabbedPane();
    JPanel jPanelGraph = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JButton jButtonStartICMP = new JButton();
    JButton jButtonStopICMP = new JButton();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanelTraceRT = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPaneTraceRT = new JScrollPane();
  ARPModel ARPM;
  OpenConnsModel OCM;
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  JPanel jPanel1 = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JButton jButtonStartTraceRT = new JButton();
  JPanel jPanelTCPDump = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane jScrollPaneTCPDump = new JScrollPane();
  JTable jTableOpenConns;
  TableSorter ConnsSorter;
  JPanel jPanel4 = new JPanel();
  FlowLayout flowLayout3 = new FlowLayout();
  JButton jButtonStartCapture = new JButton();
  JScrollPane jScrollPaneICMP = new JScrollPane();
  JTextArea jTextAreaICMP = new JTextArea();
  JTextArea jTextAreaTraceRT = new JTextArea();
  JButton jButtonStopTraceRT = new JButton();
  JButton jButton1 = new JButton();
  JTextArea jTextAreaCapture = new JTextArea();
  JPanel jPanel5 = new JPanel();
  TitledBorder titledBorder5;
  JLabel jLabel1 = new JLabel();
  TitledBorder titledBorder6;
  JTextField jTextFieldDest = new JTextField();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField jTextFieldPackSize = new JTextField();
  JButton jButtonClearICMP = new JButton();
  JPanel jPanel6 = new JPanel();
  TitledBorder titledBorder7;
  TitledBorder titledBorder8;
  JLabel jLabel2 = new JLabel();
  JTextField jTextFieldTraceDest = new JTextField();
  JButton jButtonClearTrace = new JButton();
  JLabel jLabel3 = new JLabel();
  JTextField jTextFieldTracePort = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField jTextFieldTraceTTL = new JTextField();
  JCheckBox jCheckBoxTraceResolve = new JCheckBox();
  JButton jButtonShowStats = new JButton();
  /**
   * Any exception from building the components is only printed, so the panel may be left partly
   * built.
   */
  public MonUtilsP() {
      try {
          initComponents();
      }
      catch(Exception e) {
          e.printStackTrace();
      }
  }

  private void initComponents()
    throws Exception {  //Do components initialization
      ARPM = new ARPModel();
      OCM = new OpenConnsModel();
      // The table reads the connections model through the sorter, so row order on screen can
      // differ from OCM's own order.
      ConnsSorter = new TableSorter(OCM);
      jTableOpenConns = new JTable(ConnsSorter);
      // Registers the connections table with the shared DataTipManager so cell contents can show
      // as tips.
      DataTipManager managerInstance = DataTipManager.get();
      managerInstance.register(jTableOpenConns);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      titledBorder5 = new TitledBorder("");
      titledBorder6 = new TitledBorder("");
      titledBorder7 = new TitledBorder("");
      titledBorder8 = new TitledBorder("");
      renderer.setHorizontalAlignment(SwingConstants.LEFT);
      // Integer columns use this renderer, which is set to left alignment two lines below.
      jTableOpenConns.setDefaultRenderer(Integer.class,renderer);
      // Hands the table header to the sorter so header events reach it.
      ConnsSorter.setTableHeader(jTableOpenConns.getTableHeader());
      titledBorder1 = new TitledBorder("");
      titledBorder2 = new TitledBorder("");
      titledBorder3 = new TitledBorder("");
      titledBorder4 = new TitledBorder("");
      this.setLayout(borderLayout1);
      Tabbed.setTabPlacement(SwingConstants.LEFT);
      MyTabbedPaneUI mtpui = new MyTabbedPaneUI();
      // Tabs sit on the left side and are drawn by the custom MyTabbedPaneUI.
      Tabbed.setUI(mtpui);
      Tabbed.setBorder( BorderFactory.createLineBorder(Color.black) );
      Tabbed.setPreferredSize(new Dimension(1024, 768));
      jPanelGraph.setPreferredSize(new Dimension(454, 404));
      jPanelGraph.setBounds(new Rectangle(19, 11, 707, 399));
      jPanelGraph.setLayout(borderLayout2);
      jButtonStartICMP.setMaximumSize(new Dimension(100, 25));
      jButtonStartICMP.setMinimumSize(new Dimension(100, 25));
      jButtonStartICMP.setPreferredSize(new Dimension(100, 25));
      jButtonStartICMP.setActionCommand("StartICMP");
      jButtonStartICMP.setText("Start");
      jButtonStartICMP.addActionListener(new MonUtilsP_jButtonStartICMP_actionAdapter(this));
      jButtonStopICMP.setMaximumSize(new Dimension(100, 25));
      jButtonStopICMP.setMinimumSize(new Dimension(100, 25));
      jButtonStopICMP.setPreferredSize(new Dimension(100, 25));
      jButtonStopICMP.setText("Stop");
      jButtonStopICMP.addActionListener(new MonUtilsP_jButtonStopICMP_actionAdapter(this));
      jPanel2.setMaximumSize(new Dimension(110, 32767));
      jPanel2.setPreferredSize(new Dimension(110, 35));
      jPanel2.setLayout(flowLayout1);
      this.setPreferredSize(new Dimension(1024, 768));
      jPanelTraceRT.setLayout(borderLayout3);
      jPanelTraceRT.setMinimumSize(new Dimension(135, 35));
      jPanelTraceRT.setPreferredSize(new Dimension(454, 404));
      jPanel1.setMinimumSize(new Dimension(110, 10));
      jPanel1.setPreferredSize(new Dimension(110, 10));
      jPanel1.setLayout(flowLayout2);
      jButtonStartTraceRT.setMaximumSize(new Dimension(100, 25));
      jButtonStartTraceRT.setMinimumSize(new Dimension(100, 25));
      jButtonStartTraceRT.setPreferredSize(new Dimension(100, 25));
      jButtonStartTraceRT.setText("Start");
      jButtonStartTraceRT.addActionListener(new MonUtilsP_jButtonStartTraceRT_actionAdapter(this));
      jPanelTCPDump.setLayout(borderLayout4);
      jPanel4.setMinimumSize(new Dimension(110, 10));
      jPanel4.setPreferredSize(new Dimension(110, 10));
      jPanel4.setLayout(flowLayout3);
      jButtonStartCapture.setMaximumSize(new Dimension(100, 25));
      jButtonStartCapture.setMinimumSize(new Dimension(100, 25));
      jButtonStartCapture.setPreferredSize(new Dimension(100, 25));
      jButtonStartCapture.setText("Start");
      jTextAreaICMP.setEditable(false);
      jTextAreaICMP.setText("");
      jTextAreaTraceRT.setEditable(false);
      jTextAreaTraceRT.setText("");
      jButtonStopTraceRT.setMaximumSize(new Dimension(100, 25));
      jButtonStopTraceRT.setMinimumSize(new Dimension(100, 25));
      jButtonStopTraceRT.setPreferredSize(new Dimension(100, 25));
      jButtonStopTraceRT.setText("Stop");
      jButtonStopTraceRT.addActionListener(new MonUtilsP_jButtonStopTraceRT_actionAdapter(this));
      jButton1.setPreferredSize(new Dimension(100, 25));
      jButton1.setText("Stop");
      jTextAreaCapture.setEditable(false);
      jTextAreaCapture.setText("");
      jPanel5.setBorder(titledBorder6);
      jPanel5.setMinimumSize(new Dimension(10, 100));
      jPanel5.setPreferredSize(new Dimension(10, 70));
      // Null layout: the labels and fields added to this panel are placed only by their setBounds
      // rectangles.
      jPanel5.setLayout(null);
      jLabel1.setFont(new java.awt.Font("Dialog", 1, 11));
      jLabel1.setText("Desination:");
      jLabel1.setBounds(new Rectangle(20, 16, 84, 15));
      jTextFieldDest.setText("");
      jTextFieldDest.setBounds(new Rectangle(91, 10, 118, 21));
      jLabel4.setFont(new java.awt.Font("Dialog", 1, 11));
      jLabel4.setText("Packet Size:");
      jLabel4.setBounds(new Rectangle(20, 41, 84, 15));
      jLabel5.setBounds(new Rectangle(173, 41, 34, 15));
      jLabel5.setText("bytes");
      jTextFieldPackSize.setText("");
      jTextFieldPackSize.setBounds(new Rectangle(91, 35, 69, 21));
      jButtonClearICMP.setMaximumSize(new Dimension(100, 25));
      jButtonClearICMP.setMinimumSize(new Dimension(100, 25));
      jButtonClearICMP.setPreferredSize(new Dimension(100, 25));
      jButtonClearICMP.setText("Clear");
      jButtonClearICMP.addActionListener(new MonUtilsP_jButtonClearICMP_actionAdapter(this));
      jPanel6.setBorder(titledBorder8);
      jPanel6.setMinimumSize(new Dimension(10, 100));
      jPanel6.setPreferredSize(new Dimension(10, 70));
      jPanel6.setLayout(null);
      jLabel2.setFont(new java.awt.Font("Dialog", 1, 11));
      jLabel2.setText("Destination");
      jLabel2.setBounds(new Rectangle(19, 19, 91, 15));
      jTextFieldTraceDest.setText("");
      jTextFieldTraceDest.setBounds(new Rectangle(122, 13, 186, 21));
      jButtonClearTrace.setMaximumSize(new Dimension(100, 25));
      jButtonClearTrace.setMinimumSize(new Dimension(100, 25));
      jButtonClearTrace.setPreferredSize(new Dimension(100, 25));
      jButtonClearTrace.setText("Clear");
      jButtonClearTrace.addActionListener(new MonUtilsP_jButtonClearTrace_actionAdapter(this));
      jLabel3.setBounds(new Rectangle(19, 48, 91, 15));
      jLabel3.setText("Start Port");
      jLabel3.setFont(new java.awt.Font("Dialog", 1, 11));
      jTextFieldTracePort.setBounds(new Rectangle(122, 42, 69, 21));
      jTextFieldTracePort.setText("");
      jLabel6.setFont(new java.awt.Font("Dialog", 1, 11));
      jLabel6.setVerifyInputWhenFocusTarget(true);
      jLabel6.setText("Max TTL");
      jLabel6.setBounds(new Rectangle(369, 19, 91, 15));
      jTextFieldTraceTTL.setText("");
      jTextFieldTraceTTL.setBounds(new Rectangle(430, 13, 69, 21));
      jCheckBoxTraceResolve.setFont(new java.awt.Font("Dialog", 1, 11));
      jCheckBoxTraceResolve.setHorizontalTextPosition(SwingConstants.LEFT);
      jCheckBoxTraceResolve.setMargin(new Insets(-2, 0, -1, 0));
      jCheckBoxTraceResolve.setText("Resolve Network Domain Names");
      jCheckBoxTraceResolve.setBounds(new Rectangle(368, 41, 252, 23));
      jButtonShowStats.setMaximumSize(new Dimension(100, 25));
      jButtonShowStats.setMinimumSize(new Dimension(100, 25));
      jButtonShowStats.setPreferredSize(new Dimension(100, 25));
      jButtonShowStats.setText("Show Graph");
      jButtonShowStats.addActionListener(new MonUtilsP_jButtonShowStats_actionAdapter(this));
      jPanelGraph.add(jPanel3, BorderLayout.SOUTH);
      // ICMP Util is added first, so it is tab index 0, the index HasFocus and
      // MonTab_actionPerformed rely on.
      Tabbed.add(jPanelGraph, "ICMP Util");
      this.add(Tabbed, BorderLayout.CENTER);
      jPanelGraph.add(jPanel2, BorderLayout.WEST);
      jPanel2.add(jButtonStartICMP, null);
      jPanel2.add(jButtonStopICMP, null);
      jPanel2.add(jButtonClearICMP, null);
      jPanel2.add(jButtonShowStats, null);
      jPanelGraph.add(jScrollPaneICMP, BorderLayout.CENTER);
      jPanelGraph.add(jPanel5, BorderLayout.NORTH);
      jPanel5.add(jLabel1, null);
      jPanel5.add(jTextFieldDest, null);
      jScrollPaneICMP.getViewport().add(jTextAreaICMP, null);
      // Trace Route is added second and becomes tab index 1, the index TraceHasFocus checks.
      Tabbed.add(jPanelTraceRT, "Trace Route");
      jPanelTraceRT.add(jScrollPaneTraceRT, BorderLayout.CENTER);
      jPanelTraceRT.add(jPanel1, BorderLayout.WEST);
      jPanel1.add(jButtonStartTraceRT, null);
      jPanelTCPDump.add(jScrollPaneTCPDump, BorderLayout.CENTER);
      jPanelTCPDump.add(jPanel4, BorderLayout.WEST);
      jPanel4.add(jButtonStartCapture, null);
      jScrollPaneTraceRT.getViewport().add(jTextAreaTraceRT, null);
      jPanel1.add(jButtonStopTraceRT, null);
      jPanel1.add(jButtonClearTrace, null);
      jPanelTraceRT.add(jPanel6, BorderLayout.NORTH);
      jPanel6.add(jLabel2, null);
      jPanel6.add(jTextFieldTraceDest, null);
      jPanel6.add(jLabel3, null);
      jPanel6.add(jTextFieldTracePort, null);
      jPanel4.add(jButton1, null);
      jScrollPaneTCPDump.getViewport().add(jTextAreaCapture, null);
      jPanel5.add(jLabel4, null);
      jPanel5.add(jTextFieldPackSize, null);
      jPanel5.add(jLabel5, null);
      jPanel6.add(jLabel6, null);
      jPanel6.add(jTextFieldTraceTTL, null);
      jPanel6.add(jCheckBoxTraceResolve, null);
      
      // The tab listener is attached last, after every tab exists.
      Tabbed.addChangeListener(new MonTab_changeAdapter(this));
  }
                                                         
  /**
   * Runs on every tab change and clears the status bar text.
   */
  void MonTab_actionPerformed(ChangeEvent e) {
      AP_TabbedPane.UpdateStatusBar("",false);
      if( Tabbed.getSelectedIndex() == 0 ){
      }
      else if( Tabbed.getSelectedIndex() == 1 ){
      }
      else if( Tabbed.getSelectedIndex() == 2 ){
      }
  }

  /**
   * Starts the ICMP exchange with request type 1 (init).
   */
  void jButtonStartICMP_actionPerformed(ActionEvent e) {
  	  SendICMP(1);
  }
  /**
   * True only while the ICMP tab's panel is on screen, which for a tabbed pane means that tab is
   * selected and the pane itself is showing.
   */
  public boolean HasFocus(){
        return Tabbed.getComponentAt(0).isShowing();
    }
    /**
     * Same test for the Trace Route tab at index 1.
     */
    public boolean TraceHasFocus(){
        return Tabbed.getComponentAt(1).isShowing();
    }

  /**
   * Sends one ICMP request to the current device and installs the reply handler that drives the
   * loop. type selects the request: 1 init from the destination and packet size fields, 2 stop, 3
   * continue. Only these three are handled; every call in this class passes one of them. Each call
   * replaces the channel's updater, so the newest request's handler is the one that runs on its
   * reply.
   */
  public void SendICMP(int type){
      NetSettings NetSets = new NetSettings();
      // Looks up the selected device in the main frame's device list and uses its settings; the
      // NetSettings created on the line above is replaced at once.
      NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      new RoutingSNMPFuncs();
      // Pauses half a second before building the request; when called from a button handler this
      // blocks the Swing event thread for that time.
      try{Thread.sleep(500);}catch(Exception ex){ex.printStackTrace();}
        
      char[] Buffer = null;
      switch(type){
      	// A new Start clears the flag, so a Stop pressed while nothing was running does not end
      	// the new run.
      	case 1: STOP_ICMP = 0x00;
      			Buffer = MonitorStruct.PingHeadInit(jTextFieldDest.getText(),jTextFieldPackSize.getText());
      			break;
      	case 2: Buffer = MonitorStruct.PingHeadSTOP();
      		 	break;
      	case 3: Buffer = MonitorStruct.PingHeadCONT();
      			break;
      }

      byte[] BufferSized = new byte[Buffer.length];
      
      // Each char is cast to byte, keeping only its low 8 bits.
      for(int k=0; k<Buffer.length; k++){BufferSized[k] = (byte)Buffer[k];}        
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetUtil;
        // Payload length is stored low byte first: a 300-byte buffer gives sizeOfPayload[0] = 44
        // (0x2C) and [1] = 1. Lengths above 65535 lose their higher bits.
        Head.sizeOfPayload[0] = (byte)(Buffer.length & 0x00FF);
        Head.sizeOfPayload[1] = (byte)((Buffer.length & 0xFF00) >>> 8);
        	
        // Reply handler, replaced on every SendICMP call. It checks the channel's error status
        // first, then steps the STOP_ICMP state machine.
        NetSets.CommProt.updater = new SwingUpdater(){
		            public void update(){
		            	try{
			            	ICP.CheckErrorStatus();
	            	
				            // Leaving the ICMP tab counts as pressing Stop, so the loop winds down
				            // when the user switches away.
				            if( !HasFocus() && STOP_ICMP == 0 )
				                STOP_ICMP = 1;
	                            
				            // State 0: show this reply and request more with type 3, which
				            // installs a fresh handler for the next reply.
				            if( STOP_ICMP == 0 ){
				                 ICMP_Display();
				                 SendICMP(3);
				            }
				            else if( STOP_ICMP == 1 ){
				                 // State 1 advances to 2 before sending the stop request, so the
				                 // reply to that stop is handled by the final branch below.
				                 STOP_ICMP++;
				                 ICMP_Display();
				                 SendICMP(2);
				                 AP_TabbedPane.UpdateStatusBar("ICMP utility terminated",false);
				            }
				            else{
				                 
				                 // State 2: the reply to the stop request holds the statistics;
				                 // after decoding, the flag returns to 0, ready for the next
				                 // Start.
				                 ICMP_Graph_Display();// IS have been filled from the reply
				                 STOP_ICMP = 0;
				            }
		            	}
		            	catch(ICP_Exception ex){
		            	    // An error status from the channel shows a dialog and ends the loop,
		            	    // since no further request is sent.
		            	    OptionDialog.ok(ex.getError());
		            	    AP_TabbedPane.UpdateStatusBar("ICMP utility initialization failed",false);	
		            	}
		            }
	   };	

	  // Submits the request; a null result just returns, leaving the handler installed.
	  if( NetSets.CommProt.CommitCommand( (byte[])BufferSized, Head) == null )
	      return;
  }

  /**
   * Trace route counterpart of SendICMP with the same type values 1, 2 and 3, the same header
   * encoding and the same reply state machine driven by STOP_TRACE.
   */
  public void SendTraceRT(int type){
  	 NetSettings NetSets = new NetSettings();
      NetSets = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
      new RoutingSNMPFuncs();
      try{Thread.sleep(500);}catch(Exception ex){ex.printStackTrace();}
        
      char[] Buffer = null;
      switch(type){
      	case 1: STOP_TRACE = 0x00;
      			// The init request takes destination, start port and max TTL as typed text, plus
      			// whether hop names should be resolved.
      			Buffer = MonitorStruct.TraceHeadInit(jTextFieldTraceDest.getText(),jTextFieldTracePort.getText(),jTextFieldTraceTTL.getText(),jCheckBoxTraceResolve.isSelected());
      			break;
      	case 2: Buffer = MonitorStruct.TraceHeadSTOP();
      		 	break;
      	case 3: Buffer = MonitorStruct.TraceHeadCONT();
      			break;
      }

      byte[] BufferSized = new byte[Buffer.length];
      for(int k=0; k<Buffer.length; k++)
              BufferSized[k] = (byte)Buffer[k];
        
        
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GetUtil;
        Head.sizeOfPayload[0] = (byte)(Buffer.length & 0x00FF);
        Head.sizeOfPayload[1] = (byte)((Buffer.length & 0xFF00) >>> 8);
        	
        NetSets.CommProt.updater = new SwingUpdater(){
		            public void update(){
		            	try{
			            	ICP.CheckErrorStatus();
	            	
				            // Switching away from the Trace Route tab requests a stop, as for
				            // ICMP.
				            if( !TraceHasFocus() && STOP_TRACE == 0 )
				                STOP_TRACE = 1;
	                            
				            if( STOP_TRACE == 0 ){
				                 TRACE_Display();
				                 SendTraceRT(3);
				            }
				            else if( STOP_TRACE == 1 ){
				                 STOP_TRACE++;
				                 TRACE_Display();
				                 SendTraceRT(2);
				                 AP_TabbedPane.UpdateStatusBar("Trace Route utility terminated",false);
				            }
				            else{
				                 // Unlike ICMP, the final reply is shown as text rather than
				                 // decoded into statistics.
				                 TRACE_Display();
				                 STOP_TRACE = 0;
				            }
		            	}
		            	catch(ICP_Exception ex){
		            	    OptionDialog.ok(ex.getError());
		            	    // The status bar shows the channel's own error text.
		            	    AP_TabbedPane.UpdateStatusBar(ex.getError(),false);	
		            	}
		            }
	   };	

	  if( NetSets.CommProt.CommitCommand( (byte[])BufferSized, Head) == null )
	      return;
  }  

  /**
   * Only raises the flag; the stop request goes out when the next ICMP reply reaches the handler.
   */
  void jButtonStopICMP_actionPerformed(ActionEvent e) {
  	 STOP_ICMP = 0x01;
	     
  }
  
  /**
   * Appends the text carried by the last reply to the ICMP text area. The received frame has a
   * 10-byte header with the text length in bytes 4 and 5, low byte first.
   */
  public void ICMP_Display(){
  	// Example: byte 4 = 0x2C and byte 5 = 0x01 give 44 + 1*256 = 300.
  	int DisplayLength = (((int)ICP.RxBuffer[4]) & 0x000000FF);
    
    DisplayLength		    += (((int)ICP.RxBuffer[5]) & 0x000000FF)*256;

    // Caps the length to the bytes actually received after the header: with BytesRec = 200 and a
    // stated length of 300, only 190 characters are read.
    int available = Math.min(ICP.BytesRec, ICP.RxBuffer.length) - 10;
    if( DisplayLength > available )
        DisplayLength = available;

    // A zero or negative length, such as an empty or header-only reply, appends nothing.
    if( DisplayLength <= 0 )
        return;
            
    char[] DisplayMessage = new char[DisplayLength];
    
    for(int i=0; i<DisplayLength; i++)
        DisplayMessage[i] = (char)ICP.RxBuffer[i+10];
        
    String StrMess = new String();
           
    // The string takes DisplayLength-1 characters, so the last copied character is left out.
    StrMess = String.copyValueOf(DisplayMessage, 0, DisplayLength-1);
          
    // Zeroes the first 1000 bytes of the shared receive buffer after copying; a repeat call before
    // new data arrives then reads length 0 and returns. The receive buffer must hold at least 1000
    // bytes, or arraycopy throws.
    byte[] flush = new byte[1000];
       System.arraycopy(flush,0,ICP.RxBuffer,0,1000);
    
      jTextAreaICMP.append(StrMess);
  }
  
  /**
   * Decodes the final ICMP reply into a new IS. After the 10-byte header the payload holds
   * received (4 bytes), transmitted (4), loss (1), min (4), max (4) and avg (4), each multi-byte
   * value low byte first, 21 bytes in all.
   */
  public void ICMP_Graph_Display(){
  	  // Replies shorter than 21 bytes or longer than the buffer are ignored and IS keeps its old
  	  // values.
  	  if( ICP.BytesRec < 21 || ICP.BytesRec > ICP.RxBuffer.length )
  	      return;
  	  char[] BufferCopyChar = new char[ICP.BytesRec];
      byte[] BufferCopyByte = new byte[ICP.BytesRec];
      
      // Only BytesRec-10 payload bytes are copied; the arrays are BytesRec long, so the 21 reads
      // stay inside them, and any index past the copied part reads as zero.
      for(int i=0; i<(ICP.BytesRec-10); i++){
            BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
        }

        int currentIndex = 0;
        new RoutingSNMPFuncs();
        // A fresh object starts every field at zero, so the += sums below hold only this reply's
        // values.
        IS = new ICMP_Stats();

		// Example: payload bytes 0x0A, 0x00, 0x00, 0x00 give received = 10. A fourth byte of 0x80
		// or more overflows the signed int and the sum wraps negative.
		IS.received		+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF);  
		IS.received		+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256;
		IS.received		+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256;
		IS.received		+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256*256; 
		          
		IS.transmitted 	+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF);  
		IS.transmitted	+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256;
		IS.transmitted	+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256;
		IS.transmitted	+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256*256; 
		            
		// Loss is a single byte, 0 to 255, so min starts at payload offset 9.
		IS.loss        	+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF); 
		                
		IS.min			+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF);  
		IS.min			+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256;  
		IS.min			+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256;  
		IS.min			+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256*256;  
		       
		IS.max			+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF);  
		IS.max			+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256;  
		IS.max			+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256;  
		IS.max			+= (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256*256;  
		            
		IS.avg	        += (((int)BufferCopyByte[currentIndex++]) & 0x000000FF);  
		IS.avg	        += (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256;  
		IS.avg	        += (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256;  
		IS.avg	        += (((int)BufferCopyByte[currentIndex++]) & 0x000000FF)*256*256*256;  
		
  }
  
  /**
   * Same decoding as ICMP_Display, appending to the trace route text area and zeroing the same
   * shared receive buffer.
   */
  public void TRACE_Display(){
  	int DisplayLength = (((int)ICP.RxBuffer[4]) & 0x000000FF);
    
    DisplayLength		    += (((int)ICP.RxBuffer[5]) & 0x000000FF)*256;

    int available = Math.min(ICP.BytesRec, ICP.RxBuffer.length) - 10;
    if( DisplayLength > available )
        DisplayLength = available;

    if( DisplayLength <= 0 )
        return;
            
    char[] DisplayMessage = new char[DisplayLength];
    
    for(int i=0; i<DisplayLength; i++)
        DisplayMessage[i] = (char)ICP.RxBuffer[i+10];
        
    String StrMess = new String();
           
    StrMess = String.copyValueOf(DisplayMessage, 0, DisplayLength-1);
          
    byte[] flush = new byte[1000];
       System.arraycopy(flush,0,ICP.RxBuffer,0,1000);
    
      jTextAreaTraceRT.append(StrMess);
  }

  /**
   * Empties the three output areas and the ICMP destination, packet size and trace destination
   * fields; trace port, max TTL and the resolve box keep their values.
   */
  public void ClearEntries(){	  
      jTextAreaCapture.setText("");
      jTextAreaICMP.setText("");
      jTextAreaTraceRT.setText("");
      jTextFieldDest.setText("");
      jTextFieldPackSize.setText("");
      jTextFieldTraceDest.setText("");      
  }

  void jButtonClearICMP_actionPerformed(ActionEvent e) {
	  // Clears only the ICMP output; a running exchange keeps appending to it.
	  jTextAreaICMP.setText("");  
  }

  void jButtonStartTraceRT_actionPerformed(ActionEvent e) {
  	 SendTraceRT(1);
  }

  void jButtonStopTraceRT_actionPerformed(ActionEvent e) {
  	 // Like the ICMP Stop, only raises the flag for the next trace reply to act on.
  	 STOP_TRACE = 0x01;
  }

  void jButtonClearTrace_actionPerformed(ActionEvent e) {
  	 jTextAreaTraceRT.setText("");
  }
  /**
   * Charts one ICMP_Stats in a modal dialog: transmitted, received and loss go to the first graph,
   * min, max and average round-trip to the second. SetParent must have been called first, since
   * localParent is used for placement.
   */
  public void ShowICMPStats(ICMP_Stats Stats){
  	ICMP_GraphDlg Dlg = new ICMP_GraphDlg( localParent );
	Dlg.Graph.AL.add(new ChartValues( Stats.transmitted, new String("transmitted"), new String("Packets") ) );
	Dlg.Graph.AL.add(new ChartValues( Stats.received, new String("received"), new String("Packets") ) );
	Dlg.Graph.AL.add(new ChartValues( Stats.loss, new String("Loss %"), new String("Packets") ) );
	Dlg.Graph2.AL.add(new ChartValues( Stats.min, new String("min"), new String("Round-Trip") ) );
	Dlg.Graph2.AL.add(new ChartValues( Stats.max, new String("max"), new String("Round-Trip") ) );
	Dlg.Graph2.AL.add(new ChartValues( Stats.avg, new String("average"), new String("Round-Trip") ) );
	// Each graph is given its value list and then repainted and laid out so the new bars appear.
	Dlg.Graph.UpDateStats(Dlg.Graph.AL);
	Dlg.Graph.repaint();
	Dlg.Graph.doLayout(); 
	Dlg.Graph2.UpDateStats(Dlg.Graph2.AL);
	Dlg.Graph2.repaint();
	Dlg.Graph2.doLayout(); 
	Dimension dlgSize = Dlg.getPreferredSize();
	Dimension frmSize = localParent.getSize();
	Point loc = localParent.getLocation();
	// Centers the dialog over the parent: a 1024x768 frame at (100, 50) and a 400x300 dialog give
	// (312 + 100, 234 + 50) = (412, 284).
	Dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	Dlg.setModal(true);
	Dlg.pack();
	// The dialog is modal, so this call returns only after it is closed.
	Dlg.show();
  }
  /**
   * Stores the frame that ShowICMPStats centers its dialog on.
   */
  public void SetParent( Frame Parent ){
      localParent = Parent;
  }

  void jButtonShowStats_actionPerformed(ActionEvent e) {
  	  // Charts whatever the last final reply left in IS.
  	  ShowICMPStats(IS);
  }

  /**
   * Forwards tab selection changes to MonTab_actionPerformed.
   */
  class MonTab_changeAdapter implements ChangeListener {
      MonUtilsP adaptee;

      MonTab_changeAdapter(MonUtilsP adaptee) {
           this.adaptee = adaptee;
      }
      public void stateChanged(ChangeEvent e) {
           adaptee.MonTab_actionPerformed(e);
      }
  }
}

/**
 * Each adapter class below holds the panel and forwards one button's action event to the matching
 * handler method on it.
 */
class MonUtilsP_jButtonStopTraceRT_actionAdapter implements java.awt.event.ActionListener {
  MonUtilsP adaptee;

  MonUtilsP_jButtonStopTraceRT_actionAdapter(MonUtilsP adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonStopTraceRT_actionPerformed(e);
  }
}

class MonUtilsP_jButtonClearTrace_actionAdapter implements java.awt.event.ActionListener {
  MonUtilsP adaptee;

  MonUtilsP_jButtonClearTrace_actionAdapter(MonUtilsP adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonClearTrace_actionPerformed(e);
  }
}

class MonUtilsP_jButtonClearICMP_actionAdapter implements java.awt.event.ActionListener {
  MonUtilsP adaptee;

  MonUtilsP_jButtonClearICMP_actionAdapter(MonUtilsP adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonClearICMP_actionPerformed(e);
  }
}

class MonUtilsP_jButtonStartICMP_actionAdapter implements java.awt.event.ActionListener {
  MonUtilsP adaptee;

  MonUtilsP_jButtonStartICMP_actionAdapter(MonUtilsP adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonStartICMP_actionPerformed(e);
  }
}

class MonUtilsP_jButtonStopICMP_actionAdapter implements java.awt.event.ActionListener {
  MonUtilsP adaptee;

  MonUtilsP_jButtonStopICMP_actionAdapter(MonUtilsP adaptee){this.adaptee = adaptee;}
  public void actionPerformed(ActionEvent e) {adaptee.jButtonStopICMP_actionPerformed(e);}
}

class MonUtilsP_jButtonStartTraceRT_actionAdapter implements java.awt.event.ActionListener {
  MonUtilsP adaptee;

  MonUtilsP_jButtonStartTraceRT_actionAdapter(MonUtilsP adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonStartTraceRT_actionPerformed(e);
  }
}

class MonUtilsP_jButtonShowStats_actionAdapter implements java.awt.event.ActionListener{
  MonUtilsP adaptee;

  MonUtilsP_jButtonShowStats_actionAdapter(MonUtilsP adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonShowStats_actionPerformed(e);
  }
}
