/*
 * A resizable dialog lists DHCP leases in a table backed by DHCPLeasesModel, with a progress bar
 * and a Refresh button below it. Callers fill it through UpdateDHCPLeasesTable, which empties the
 * model with ClearTable and then adds one row per lease whose interface matches. Progress reaches
 * the bar through the static jButtonUpdateProgress, which is never placed in the layout; its
 * listener copies DHCP_leases.LeasesInfoProgress into the bar when the button fires an action.
 * ESC, the window close box and actionPerformed all lead to cancel, which disposes the dialog.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class DHCPLeasesDlg extends JDialog implements ActionListener
{
	JPanel jPanelParent = new JPanel();
	JPanel jPanelMain = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	
	DHCPLeasesModel DLM;
	JTable DHCPLeasesTable;	
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder3;
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JButton jButtonRefresh = new JButton();
	JPanel jPanel3 = new JPanel();
	JProgressBar jProgressBarUserInfo = new JProgressBar();
	/**
	 * Static, so it is shared by every instance; each dialog's initComponents adds one more
	 * listener, so a single action updates the bar of every dialog built so far.
	 */
	public static JButton jButtonUpdateProgress = new JButton();
    


	/**
	 * The model and table are built before initComponents because the layout puts the table into
	 * the scroll pane; layout errors are only printed, which leaves a partly built dialog.
	 */
	public DHCPLeasesDlg(Frame parent)
	{
		super(parent);
		
		DLM = new DHCPLeasesModel();
		DHCPLeasesTable = new JTable(DLM);
		
		// Registers the table with DataTipManager so it can show data tips over its cells.
		DataTipManager.get().register(DHCPLeasesTable); 
		DHCPLeasesTable.getColumnModel();
		
		
		 	// Lets processWindowEvent receive WINDOW_CLOSING, so closing the window goes through
		 	// cancel.
		 	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		
		try
		{
			initComponents();
		}
		catch(Exception e){e.printStackTrace();}
	}

    private void initComponents() throws Exception
    {
    	
    	/** Close The Dialog On ESC-key */
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction() 
        	{
        		public void actionPerformed(ActionEvent e) {cancel();}
        	};
        
        // Bound with WHEN_IN_FOCUSED_WINDOW, so ESC closes the dialog whichever child component
        // has focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
    	/** Close The Dialog On ESC-key */
    	
    	titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		titledBorder3 = new TitledBorder("");
				
        this.setResizable(true);
        this.setTitle("DHCP Leases");
        	 	getContentPane().setLayout(borderLayout2);
	 	
	 	jPanelParent.setBackground(Color.lightGray);
	 	jPanelParent.setBorder(titledBorder3);
	 	jPanelParent.setDoubleBuffered(true);
	 	jPanelParent.setMaximumSize(new Dimension(32767, 32767));
	 	// The parent panel uses 715 by 500 pixels as both its minimum and preferred size, so the
	 	// layout starts from that size.
	 	jPanelParent.setMinimumSize(new Dimension(715, 500));
	 	jPanelParent.setPreferredSize(new Dimension(715, 500));
	 	jPanelParent.setLayout(borderLayout3);
	 	jPanelMain.setBorder(titledBorder2);
	 	jPanelMain.setPreferredSize(new Dimension(1, 500));
	 	jPanelMain.setLayout(borderLayout1);
	 	jPanel1.setLayout(borderLayout4);
	 	jButtonRefresh.setText("Refresh");
	 	jProgressBarUserInfo.setPreferredSize(new Dimension(300, 16));
	 	jButtonUpdateProgress.addActionListener(new DHCPLeasesDlg_jButtonUpdateProgress_actionAdapter(this));
	 	
	 	getContentPane().add(jPanelParent, BorderLayout.CENTER);
	 	jPanelParent.add(jPanelMain, BorderLayout.CENTER);
	 	jPanelMain.add(jScrollPane1, BorderLayout.CENTER);
	 	jPanelParent.add(jPanel1, BorderLayout.SOUTH);
	 	jPanel1.add(jPanel2, BorderLayout.SOUTH);
	 	jPanel2.add(jButtonRefresh, null);
	 	jPanel1.add(jPanel3, BorderLayout.NORTH);
	 	jPanel3.add(jProgressBarUserInfo, null);
	 	// The table goes into the scroll pane's viewport so it scrolls and shows its column
	 	// header.
	 	jScrollPane1.getViewport().add(DHCPLeasesTable, null);
    }

	protected void processWindowEvent(WindowEvent e)
	{
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			cancel();
		}
		super.processWindowEvent(e);
	}
	
	void cancel()
	{
		dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
		cancel();
	}
	
	/**
	 * Empties the model and redraws the table; any exception is logged and mailed instead of being
	 * thrown.
	 */
	public void ClearTable()
	{
		try
		{
			// The row count is read once before the loop because it drops as rows go; with 3 rows,
			// row 0 is removed three times.
			int RowCount = DLM.getRowCount();
			for (int i=0; i<RowCount ; i++)
				DLM.removeRow(0);
			DLM.fireTableDataChanged();
			DHCPLeasesTable.setModel(DLM);
	        DHCPLeasesTable.doLayout();
			DHCPLeasesTable.repaint();
		}
		catch (Exception e) {WlessLogger.LogAndMail(e); return;}
		
	}
	
	/**
	 * Rebuilds the table for one interface: it clears the table, then adds a row of MAC text,
	 * dotted IP and expiry time for each lease whose Iface matches. Any exception, such as a
	 * non-lease entry or a null list, is logged and mailed and can leave the table partly filled.
	 */
	public void UpdateDHCPLeasesTable(String IfaceName, ArrayList LeaseEntries)
	{
		try
		{
			ClearTable(); //clears the table before fullfilling it
			int j=0;
			Integer first = new Integer(0);

				for (j=0; j<LeaseEntries.size(); j++)
				{
					DHCP_singleLease DSL = (DHCP_singleLease)LeaseEntries.get(j);
					// String.matches treats DSL.Iface as a regular expression that must match the
					// whole of IfaceName, so an Iface of eth0 matches only eth0, while an Iface
					// with regex characters can match several names.
					if (IfaceName.matches(DSL.Iface))
					{
						Vector DSLVector = new Vector();
						// ParseUtil.IntToFormHex formats the MAC with ':' as the separator.
						DSLVector.add(ParseUtil.IntToFormHex(DSL.MAC,":"));
						// Example: an IP of {10, 0, 0, 5} becomes the text 10.0.0.5.
						DSLVector.add(new StringBuffer().append(DSL.IP[0]).append(".").append(DSL.IP[1]).append(".").append(DSL.IP[2]).append(".").append(DSL.IP[3]).toString());
						DSLVector.add(Integer.toString(DSL.exp_time));
						DLM.addRow(DSLVector);
					}
				}
				
			DLM.fireTableDataChanged();
			DHCPLeasesTable.setModel(DLM);
	        DHCPLeasesTable.doLayout();
			DHCPLeasesTable.repaint();

			return;
		}

		catch (Exception e) {WlessLogger.LogAndMail(e); return;}
	}

	/**
	 * Copies the shared progress value into the bar. For example, 40 shows as 40, and any value
	 * above 100, such as 120, resets the bar to 0.
	 */
	void jButtonUpdateProgress_actionPerformed(ActionEvent e)
	{
		if (DHCP_leases.LeasesInfoProgress <= 100)
		{
			jProgressBarUserInfo.setValue(DHCP_leases.LeasesInfoProgress);
			jProgressBarUserInfo.repaint();
		}
		else
		{
			jProgressBarUserInfo.setValue(0);
			jProgressBarUserInfo.repaint();
		}
			
	}

}
