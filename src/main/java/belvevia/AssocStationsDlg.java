/*
 * Shows a modal table of associated wireless stations, one row per AssocEntry. The columns are
 * alias, MAC, IP list, quality, RSSI, noise, rate, idle time, client type and a command picker.
 * Callers pass a list to UpdateAssocListTable, which empties the model, rebuilds the rows, applies
 * expanded row heights and retitles the dialog with the active-station count. ResizeCells
 * recomputes row heights from a list in the same way. Both read the Show Idle and Expand toggles
 * at call time, so their row indexes match only while the list and toggles match what built the
 * table. Escape and the window close both dispose the dialog.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class AssocStationsDlg extends JDialog implements ActionListener {
    JPanel jPanelParent = new JPanel();
    JPanel jPanelMain = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Model shared by the table, ClearTable and UpdateAssocListTable; each row is a Vector in the
     * column order listed in UpdateAssocListTable.
     */
    AssocStationsModel SSM;
    JTable AssocListTable;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonSetAlias = new JButton();
    JButton jButtonRefresh = new JButton();
    BorderLayout borderLayout3 = new BorderLayout();
    JToggleButton jToggleButtonExpand = new JToggleButton();
    TableSorter AssocSorter;
    JToggleButton jToggleButtonInactive = new JToggleButton();
    /**
     * Interface name appended to the title; it starts empty, so the title ends with nothing until
     * it is set.
     */
    String IfName = new String();
    
    
    /**
     * Builds the model-backed table with its renderers and editor before laying out. getColumn(2)
     * and getColumn(9) need the model to expose at least ten columns, with IP at index 2 and
     * Command at index 9.
     */
    public AssocStationsDlg(Frame frame) {
        super(frame, true);

        SSM = new AssocStationsModel();
                
        AssocListTable = new JTable(SSM);
        
        // Registers the table with the xswing DataTipManager for its cell data tips.
        DataTipManager.get().register(AssocListTable);
                              
        DefaultTableCellRenderer FDC = new DefaultTableCellRenderer();
        
        // Top alignment keeps one-line text at the top of rows that Expand makes taller.
        FDC.setVerticalAlignment(DefaultTableCellRenderer.TOP);
        
        AssocListTable.setDefaultRenderer(String.class, FDC);
        
        new ProgCellRenderer();
        
        new ProgRSSICellRenderer(); 
                 
        TableColumnModel cm = AssocListTable.getColumnModel();
        
        TextAreaRenderer TAR = new TextAreaRenderer();
        
        // Column 2 holds the newline-joined IP list, so it gets the wrapping text-area renderer
        // instead of the one-line label renderer.
        TableColumn colIP = cm.getColumn(2);
        
        colIP.setCellRenderer(TAR);    
        
        JComboBox Commands = new JComboBox();
                
        Commands.addItem("Not Set");
        Commands.addItem("Remove");
        Commands.addItem("Deassociate");
        Commands.addItem("Deny association");
        Commands.addItem("Set Alias");
        
        // Index 0, "Not Set", is the same value every new row puts in the Command column.
        Commands.setSelectedIndex(0);
        
        DefaultCellEditor dce = new DefaultCellEditor(Commands);
       
              
        // Column 9 is the Command column; editing a cell there shows these five choices.
        TableColumn col = cm.getColumn(9);
       
        col.setCellEditor(dce);                        
                
        try {
            // Enabling window events lets processWindowEvent see WINDOW_CLOSING even when no
            // window listener is attached.
            enableEvents(AWTEvent.WINDOW_EVENT_MASK);
            initLayout();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void initLayout() throws Exception {
        // Add ESCAPE key event
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent actionEvent) {
                cancel();
            }
        };
        
        // Bound in the root pane's WHEN_IN_FOCUSED_WINDOW map, so Escape closes the dialog
        // whichever child has focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
        
        setTitle("Associated Stations");
        
        getContentPane().setLayout(borderLayout2);
        jPanelParent.setBackground(Color.lightGray);
        jPanelParent.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanelParent.setDoubleBuffered(true);
        
        jPanelParent.setMaximumSize(new Dimension(32767,32767));
        jPanelParent.setMinimumSize(new Dimension(515, 150));
        jPanelParent.setPreferredSize(new Dimension(770, 260));
        jPanelParent.setLayout(borderLayout1);
        
        jPanelMain.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanelMain.setLayout(borderLayout3);
        
  
        jButtonSetAlias.setText("Set Commands");
       
        jButtonRefresh.setMaximumSize(new Dimension(120, 25));
        jButtonRefresh.setMinimumSize(new Dimension(120, 25));
        jButtonRefresh.setPreferredSize(new Dimension(120, 25));
        jButtonRefresh.setText("Refresh");        
        
        jToggleButtonInactive.setMaximumSize(new Dimension(120, 25));
        jToggleButtonInactive.setMinimumSize(new Dimension(120, 25));
        jToggleButtonInactive.setPreferredSize(new Dimension(120, 25));
        
        
        jToggleButtonExpand.setMaximumSize(new Dimension(120, 25));
        jToggleButtonExpand.setMinimumSize(new Dimension(120, 25));
        jToggleButtonExpand.setPreferredSize(new Dimension(120, 25));
        
        jButtonSetAlias.setMaximumSize(new Dimension(120, 25));
        jButtonSetAlias.setMinimumSize(new Dimension(120, 25));
        jButtonSetAlias.setPreferredSize(new Dimension(120, 25));
        
        jToggleButtonExpand.setToolTipText("");
        jToggleButtonExpand.setText("Expand");
        jToggleButtonExpand.addActionListener(new AssocStationsDlg_jToggleButtonExpand_actionAdapter(this));
       
        jToggleButtonInactive.setText("Show Idle");
    
        // JPanel's default FlowLayout places the buttons left to right in the order added: Expand,
        // Refresh, Set Commands, Show Idle.
        jPanel1.add(jToggleButtonExpand, null);
       
        getContentPane().add(jPanelParent,  BorderLayout.CENTER);
        jPanelParent.add(jPanelMain,  BorderLayout.CENTER);
        
        jPanelMain.add(jScrollPane1, BorderLayout.CENTER);
        
        jPanelParent.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButtonRefresh, null);
        jPanel1.add(jButtonSetAlias, null);
        jPanel1.add(jToggleButtonInactive, null);
        
        // Putting the table in the scroll pane's viewport lets its rows scroll under a fixed
        // header.
        jScrollPane1.getViewport().add(AssocListTable, null);
        
    }
    
    /**
     * Closing disposes the dialog first and then lets JDialog handle the event as usual.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }
    
    void cancel() {
        dispose();
    }
    
    public void actionPerformed(ActionEvent actionEvent) {
        cancel();
    }
    
    /**
     * Removes row 0 once for each row counted before the loop, since each removal shifts the
     * remaining rows up; for example, 3 rows means three removals of index 0. Exceptions go to
     * WlessLogger.LogAndMail instead of propagating.
     */
    public void ClearTable(){
        
        try{
        
         int rowcount = SSM.getRowCount();
        
         for(int i=0;i<rowcount;i++)
             SSM.removeRow(0);     
        
         SSM.fireTableDataChanged();
      
         AssocListTable.setModel(SSM);
   
         AssocListTable.doLayout();
         AssocListTable.repaint();
        
      } catch(Exception e) { WlessLogger.LogAndMail(e); }
        
    }
    
    
    public void UpdateAssocListTable(ArrayList /*<AssocEntry>*/ AssocListEntries){
           
    
      try{ 
           
      // Clearing first makes each call replace the table contents rather than add to them.
      ClearTable();   
         
      Integer Mhz = new Integer(0);
       
       AssocEntry AE;
       Vector ASEVector;
       int ActiveClients = 0;
              
      
      for(int j=0; j<AssocListEntries.size(); j++){
      
          AE = (AssocEntry) AssocListEntries.get(j);
          
          ASEVector = new Vector();
          
          // Idle stations are listed only when "Show Idle" is selected
          if((AE.IdleTime > 0  && !jToggleButtonInactive.isSelected()))
        	  continue;          
          
          //Alias,  MAC,  IP,  Quality,  RSSI,  Noise,  Rate,  IDLE,   Client Type,  Command          
         
          
          
             ASEVector.add(AE.Alias);
        	              	
           // Mac address
           ASEVector.add(AE.MACADDR_S);
      
        	// Clients IPs         	
           
             if(AE.IPs.size()>0){
           
                // For example, IPs ["a","b"] give "a\nb\n", two lines for TextAreaRenderer, while
                // an entry with no addresses shows "UNKNOWN".
                String IP = new String();
                
                for(int k=0; k<AE.IPs.size(); k++){
        	                   
                   String s = (String) AE.IPs.get(k);
                   
                   IP += s;
                   
                   IP += "\n";
                                    
        	}	   
                
                ASEVector.add(IP);
        	   
           }else
        	  ASEVector.add("UNKNOWN");
            
            // Quality and Noise get a "- " prefix and RSSI does not. For example, Quality 70, RSSI
            // -60 and Noise 90 show as "- 70 dbm", "-60 dbm" and "- 90 dbm".
            ASEVector.add("- "+Integer.toString(AE.Quality)+" dbm");
            ASEVector.add(Integer.toString(AE.RSSI)+" dbm");
            ASEVector.add("- "+Integer.toString(AE.Noise) +" dbm");
            
            ASEVector.add(Integer.toString(AE.Rate));
            
             // Counts only listed stations whose idle time is exactly 0; idle stations shown under
             // Show Idle get a row but are not counted.
             if(AE.IdleTime == 0)
               ActiveClients++;
            
            ASEVector.add(ParseUtil.HourFormat(AE.IdleTime));
            ASEVector.add(AE.ClType);
            
            // Every row starts its Command cell with "Not Set", the combo's first choice.
            ASEVector.add("Not Set");
        	         	
            SSM.addRow(ASEVector);
            
        	
          }     
      
         SSM.fireTableDataChanged();
         
         AssocListTable.setModel(SSM);
 	   
 	   AssocListTable.doLayout();
 	   AssocListTable.repaint();
 	   
 	   // Heights are set by table row, skipping hidden idle stations, at 16 px per address, as ResizeCells
 	   // sets them; three addresses give 48 px.
 	   if(this.jToggleButtonExpand.isSelected()){
           	
           	int row = 0;
           	for(int j=0; j<AssocListEntries.size(); j++){
              
               AE = (AssocEntry) AssocListEntries.get(j);
               
               if(AE.IdleTime > 0 && !jToggleButtonInactive.isSelected())
                     continue;
               // Rows with no addresses keep their current height here, whereas ResizeCells sets
               // them to 16.
               if(AE.IPs.size() > 0)
                     AssocListTable.setRowHeight(row, 16*AE.IPs.size());
               row++;
                  
           }
           
        }	  
 	   
 	   // For example, 3 active stations give "3 Associated stations for wireless interface "
 	   // followed by IfName.
 	   setTitle(ActiveClients+" Associated stations for wireless interface "+ this.IfName);
 	   
 	   
        } catch(Exception e) {WlessLogger.LogAndMail(e); }
    }
    
    /**
     * With Expand on, this uses the same row mapping as UpdateAssocListTable, setting 16 px per
     * address and 16 px for rows with none. With Expand off, every table row gets 16 px. Row
     * indexes line up only if the list and the Show Idle state match what built the table.
     */
    public void ResizeCells(ArrayList /*<AssocEntry>*/ AssocListEntries){
        
        AssocEntry AE;
        int row = 0;
        
       if(this.jToggleButtonExpand.isSelected()){
    	
    	for(int j=0; j<AssocListEntries.size(); j++){
           
            AE = (AssocEntry) AssocListEntries.get(j);
            
            if(AE.IdleTime > 0 && !jToggleButtonInactive.isSelected())
                  continue;
            if(AE.IPs.size() > 0)
                  AssocListTable.setRowHeight(row, 16*AE.IPs.size());
                  else
                  AssocListTable.setRowHeight(row, 16);
            row++;
               
        }
    	
      }else
    	
    	  for(int j=0; j<AssocListTable.getRowCount(); j++)
    		   AssocListTable.setRowHeight(j, 16);
	
    }
          
     
    /**
     * Returns one JTextArea for every cell it renders, resetting its text on each call. Values
     * must be Strings or the cast fails; word wrapping breaks long lines at the column width.
     */
    public class TextAreaRenderer extends JTextArea implements TableCellRenderer { 
        public TextAreaRenderer() {
            super();
            
            setLineWrap(true); 
            // -- It controls the line wraps   
            setWrapStyleWord(true); 
            // -- The line wrap is per word 
    
         }
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, 
            int row, int column) {
              setText((String) value);
              return this;
        }
  }

  
  void jToggleButtonExpand_actionPerformed(ActionEvent e) {
    
  }
  
}
