/*
 * Shows hot spot user sessions in a resizable dialog whose table is backed by a HotUserModel. The
 * constructor creates the model and table, then initUi binds Escape, sets up the check-box column
 * 12 and lays out the panels. UpdateHotUserTable empties the model through ClearTable and refills
 * it with one 13-cell row per HotUserInfo. A progress bar mirrors HotSpotGlobal.UserInfoProgress
 * whenever the static jButtonUpdateProgress fires. Escape, the window close box and
 * actionPerformed all end in cancel, which disposes the dialog.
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
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableCellRenderer;

public class HotUserDlg extends JDialog implements ActionListener {
  JPanel jPanelParent = new JPanel();
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();

  HotUserModel HUM;
  JTable HotUserTable;
  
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
   * Static, so one button is shared by every dialog instance; each initUi call adds another
   * adapter to it, so a click updates every dialog that registered one.
   */
  public static JButton jButtonUpdateProgress = new JButton();
  JButton jButtonDeleteUsers = new JButton();
  /**
   * One renderer instance paints every cell of column 12.
   */
  NULL_RENDER nullRender = new NULL_RENDER();
  //Construct the dialog
  public HotUserDlg(Frame parent) {
    super(parent);
    HUM = new HotUserModel();
    HotUserTable = new JTable(HUM);
    DataTipManager.get().register(HotUserTable);
    HotUserTable.getColumnModel();
    // Window events are enabled so that processWindowEvent below receives them.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    
    try  {
      // If initUi throws, for example when the model has fewer than 13 columns, its remaining
      // layout steps are skipped and the exception is only printed.
      initUi();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  
  }
  
  private void initUi()
      throws Exception
  {
      KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
      Action escapeAction = new AbstractAction()
      {

          public void actionPerformed(ActionEvent e)
          {
              cancel();
          }

	  };
	  // Input map 2 is the when-in-focused-window map, so Escape closes the dialog whichever child
	  // component has focus.
	  getRootPane().getInputMap(2).put(escapeKeyStroke, "ESCAPE");
	  getRootPane().getActionMap().put("ESCAPE", escapeAction);
	  // default columns presentation
	  
	  HotUserTable.getColumnModel().getColumn(12).setCellRenderer(nullRender);
      // Column 12 holds the Boolean delete flag added last in UpdateHotUserTable, so the model
      // needs at least 13 columns or getColumn throws here.
      HotUserTable.getColumnModel().getColumn(12).setCellEditor(new DefaultCellEditor(new JCheckBox()));
	  
	  titledBorder1 = new TitledBorder("");
      titledBorder2 = new TitledBorder("");
      titledBorder3 = new TitledBorder("");
      setResizable(true);
      setTitle("Hot Spot Users");
      getContentPane().setLayout(borderLayout2);
      jPanelParent.setBackground(Color.lightGray);
      jPanelParent.setBorder(titledBorder3);
      jPanelParent.setDoubleBuffered(true);
      jPanelParent.setMaximumSize(new Dimension(32767, 32767));
      jPanelParent.setMinimumSize(new Dimension(715, 500));
      jPanelParent.setPreferredSize(new Dimension(715, 500));
      jPanelParent.setLayout(borderLayout3);
      jPanelMain.setBorder(titledBorder2);
      jPanelMain.setPreferredSize(new Dimension(1, 500));
      jPanelMain.setLayout(borderLayout1);
      jPanel1.setLayout(borderLayout4);
      jButtonRefresh.setText("Refresh");
      jProgressBarUserInfo.setPreferredSize(new Dimension(300, 16));
      jButtonUpdateProgress.addActionListener(new HotUserDlg_jButtonUpdateProgress_actionAdapter(this));
      jButtonDeleteUsers.setText("Del Users");
      
      getContentPane().add(jPanelParent, "Center");
      jPanelParent.add(jPanelMain, "Center");
      jPanelMain.add(jScrollPane1, "Center");
      jPanelParent.add(jPanel1, "South");
      jPanel1.add(jPanel2, "South");
      jPanel2.add(jButtonRefresh, null);
      jPanel2.add(jButtonDeleteUsers, null);
      jPanel1.add(jPanel3, "North");
      jPanel3.add(jProgressBarUserInfo, null);
      
      jScrollPane1.getViewport().add(HotUserTable, null);
      
  }
  
  
  protected void processWindowEvent(WindowEvent e)
  {
      // 201 is WindowEvent.WINDOW_CLOSING, so the close box disposes the dialog before the default
      // handling runs.
      if(e.getID() == 201)
          cancel();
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
   * 
   * <p>Method: ClearTable
   * <p>Description: Removes All Rows From The Table
   */
  public void ClearTable()
  {
	  try
	  {
		  // The count is read once because each removeRow shrinks the model; removing index 0 that
		  // many times empties it, e.g. 3 rows means three removeRow(0) calls.
		  int rowCount = HUM.getRowCount();
		  
		  for (int i = 0; i < rowCount; i++)
		  {
			  HUM.removeRow(0);
		  }
		  // update the Table Model
		  HUM.fireTableDataChanged();
		  // and the table itself
		  HotUserTable.setModel(HUM);
		  HotUserTable.doLayout();
		  HotUserTable.repaint();
	  }
	  catch(Exception e)
	  {
		  // Failures are logged through WlessLogger instead of being thrown to the caller.
		  WlessLogger.LogAndMail(e);
	  }
  }
  /**
   * 
   * <p>Method: UpdateHotUserTable
   * <p>Description: Refills the table with the given hot spot user entries
   */
 
  public void UpdateHotUserTable(ArrayList HotUserEntries)
  {
	  try
	  {
		  // Existing rows are dropped first so the table shows only the entries passed in.
		  ClearTable();
	      Vector HUIVector;
	    
	      Integer HUIndex = new Integer(0);
	      
	      
	      for (int j = 0; j < HotUserEntries.size(); j++)
	      {
	    	  // Each element must be a HotUserInfo; any other type throws ClassCastException,
	    	  // which the catch below logs, abandoning the remaining entries.
	    	  HotUserInfo HUI = (HotUserInfo) HotUserEntries.get(j);
	          HUIVector = new Vector();
	          HUIVector.add(HUI.UserName);
	          //	MAC
	          HUIVector.add(ParseUtil.IntToFormHex(HUI.MAC, ":"));
	          //	IP
	          HUIVector.add(HUI.IP[0] + "." + HUI.IP[1] + "." + HUI.IP[2] + "." + HUI.IP[3]);
	          //	Connected	( authenticated )
	          // 1=UAM, 2 = MAC, 0 = unknown
	          if ( HUI.authenticated == 1 )
	        	  HUIVector.add("TRUE (UAM)");
	          else if ( HUI.authenticated == 2 )
	        	  HUIVector.add("TRUE (MAC)");
	          else
	        	  HUIVector.add("FALSE");
	          //	Recv. ( inBytes )
	          Long tLong = new Long(0);
	          String tmpStr = Long.toString(HUI.bytesIn);
	          HUIVector.add(tmpStr);
	          //	Sent ( outBytes )
	          String tmpStr2 = Long.toString(HUI.bytesOut);
	          HUIVector.add(tmpStr2);
	          //	Total Time
	          long remTime = 0;
	          // A MAC-authenticated user whose name starts with "Super User" shows UNLIMITED total
	          // time, an empty active time and UNLIMITED remaining time; all others show the raw
	          // numbers.
	          if ( (HUI.authenticated == 2)  && HUI.UserName.startsWith("Super User"))
	        	  // Came again by MAC auth. ( supposed to be a super user ) 
	        	  HUIVector.add("UNLIMITED");
	          else
	        	  HUIVector.add(Long.toString(HUI.RegTime));
	          
	          //	Activ Time
	          if ( (HUI.authenticated == 2)  && (HUI.UserName.startsWith("Super User")))
	        	  // Came again by MAC auth. ( supposed to be a super user ) 
	        	    HUIVector.add("");
	          else
	        	HUIVector.add(Long.toString(HUI.ActiveTime));
	          //	Remain Time
	          remTime = HUI.RegTime - HUI.ActiveTime;
	          // Negative remainders are clamped, e.g. RegTime 3600 and ActiveTime 4000 give -400,
	          // shown as 0.
	          if ( remTime < 0 )
	        	  remTime = 0;
	          
	          if ( (HUI.authenticated == 2)  && HUI.UserName.startsWith("Super User"))
	        	  // Came again by MAC auth. ( supposed to be a super user ) 
	    		  HUIVector.add("UNLIMITED");
	          else
	        	HUIVector.add(Long.toString(remTime));

	          HUIVector.add(Long.toString(HUI.IdleTime));
	          //	Up bandwidth
	          HUIVector.add(Integer.toString(HUI.BWup));
	          //	Down bandwidth
	          HUIVector.add(Integer.toString(HUI.BWdown));
	          //	Del User row
	          HUIVector.add(new Boolean(false));
	          // actually add it to the MODEL
	          HUM.addRow(HUIVector);
	      }
	      // update the Table Model
	      HUM.fireTableDataChanged();
	      // and the table itself
	      HotUserTable.setModel(HUM);
		  // After fireTableDataChanged tells listeners the whole content changed, setModel,
		  // doLayout and repaint refresh the visible table.
		  HotUserTable.doLayout();
		  HotUserTable.repaint();
	  }
	    catch(Exception e)
	    {
	  	  WlessLogger.LogAndMail(e);
	    }
  }

  void jButtonUpdateProgress_actionPerformed(ActionEvent e) {
	  // Progress values above 100 reset the bar to 0, e.g. 150 shows an empty bar; values up to
	  // 100 are shown as they are.
	  if ( HotSpotGlobal.UserInfoProgress <= 100 )
	  {
		  jProgressBarUserInfo.setValue(HotSpotGlobal.UserInfoProgress);
		  jProgressBarUserInfo.repaint();
	  }
	  else
	  {
		  jProgressBarUserInfo.setValue(0);
		  jProgressBarUserInfo.repaint();		  
	  }
  }
  class NULL_RENDER extends JCheckBox implements TableCellRenderer
	{
	    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
	      boolean hasFocus, int row, int col)
	    {
	        // Non-Boolean values leave the shared check box in the state set by the previously
	        // rendered cell.
	        if(value instanceof Boolean)
	        {
	            setBackground(table.getBackground());
	            boolean v = ((Boolean)value).booleanValue();
	            setSelected(v);
	        }
	        
	        return this;
	    }
	    
	    NULL_RENDER()
	    {
	        setBorderPainted(false);
	    }
	}
}
