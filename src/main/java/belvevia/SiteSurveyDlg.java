/*
 * Shows a resizable, non-modal dialog that lists surveyed access points in a JTable backed by
 * SiteSurveyModel. Each SurveyEntry becomes a seven-value row: ESSID, MAC, channel or frequency,
 * encryption, quality, negated power and noise. UpdateSurveyTable rebuilds the table from scratch
 * through ClearTable. MergeSurveyTable instead updates rows in place by MAC and restores the
 * user's row selection. Escape, the close box and actionPerformed all call cancel, which turns off
 * the Continuous scan toggle and then disposes the dialog.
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
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.table.TableColumnModel;

public class SiteSurveyDlg extends JDialog implements ActionListener
{

    JPanel jPanelParent = new JPanel();
    JPanel jPanelMain = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    SiteSurveyModel SSM;
    JTable SurveyTable;
    JButton jButtonConnect = new JButton();
    JButton jButtonRefresh = new JButton();
    /**
     * The Continuous scan toggle. Cancel deselects it, so it reads as off once the dialog has
     * closed.
     */
    JToggleButton jToggleSurveyRefr = new JToggleButton();
    JButton jButtonAlign = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();

    public SiteSurveyDlg(Frame parent)
    {
        // The single-argument JDialog constructor makes a non-modal dialog, so the owner frame
        // stays usable while the survey is shown.
        super(parent);

        SSM = new SiteSurveyModel();
        SurveyTable = new JTable(SSM);
        DataTipManager.get().register(SurveyTable);

        ProgressCellRenderer pcr = new ProgressCellRenderer();
        TableColumnModel tcm = SurveyTable.getColumnModel();
        // Column 4 holds the quality Integer added by both update methods, so it gets
        // ProgressCellRenderer. This index must change if the row layout changes.
        tcm.getColumn(4).setCellRenderer(pcr);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);


        try
        {
            initComponents();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void initComponents() throws Exception
    {
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

        Action escapeAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancel();
            }
        };

        // Binding Escape at the root pane with WHEN_IN_FOCUSED_WINDOW reaches cancel even while
        // the table has focus.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");

        this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

        this.setResizable(true);
        this.setTitle("Site Survey");
        this.getContentPane().setLayout(borderLayout2);
        jPanelParent.setBackground(Color.lightGray);
        jPanelParent.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanelParent.setDoubleBuffered(true);
        jPanelParent.setMaximumSize(new Dimension(32767, 32767));
        jPanelParent.setMinimumSize(new Dimension(515, 150));
        jPanelParent.setPreferredSize(new Dimension(615, 260));
        // BorderLayouts let the table grow with the resizable dialog while the button row stays
        // along the bottom.
        jPanelParent.setLayout(borderLayout1);
        jPanelMain.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanelMain.setLayout(borderLayout3);
        jButtonConnect.setText("Connect");
        jButtonRefresh.setText("Refresh");
        jToggleSurveyRefr.setText("Continuous scan");
        jButtonAlign.setText("Align");
        
        jButtonConnect.setPreferredSize(new Dimension(125,25));
        jButtonRefresh.setPreferredSize(new Dimension(125,25));
        jButtonAlign.setPreferredSize(new Dimension(125,25));
        jToggleSurveyRefr.setPreferredSize(new Dimension(125,25));
        
        this.getContentPane().add(jPanelParent, BorderLayout.CENTER);
        jPanelMain.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(SurveyTable, null);
        jPanelParent.add(jPanel1, BorderLayout.SOUTH);
        jPanelParent.add(jPanelMain, BorderLayout.CENTER);
        jPanel1.add(jButtonConnect, null);
        jPanel1.add(jButtonRefresh, null);
        jPanel1.add(jToggleSurveyRefr, null);
        jPanel1.add(jButtonAlign, null);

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
        // The toggle is cleared before dispose, so its selected state reads false after the dialog
        // closes.
        jToggleSurveyRefr.setSelected(false);
        
        
        this.dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
        cancel();
    }

    public void ClearTable()
    {
        try
        {
            // The count is read once because each removeRow(0) shifts the remaining rows up.
            // Removing row 0 that many times empties the model: 3 rows take three removals of row
            // 0.
            int rowCount = SSM.getRowCount();

            for (int i = 0; i < rowCount; i++)
            {
                SSM.removeRow(0);
            }

            // Notifies views, reassigns the same model, then lays out and repaints so the emptied
            // table is drawn at once.
            SSM.fireTableDataChanged();
            SurveyTable.setModel(SSM);
            SurveyTable.doLayout();
            SurveyTable.repaint();


        }
        catch (Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }
    
    /**
     * Replaces the whole table: ClearTable empties it, then one row is appended per entry in list
     * order. An exception ends the loop, keeps the rows already added and goes to
     * WlessLogger.LogAndMail.
     */
    public void UpdateSurveyTable(ArrayList SurveyEntries)
      {
          try
          {
              
              ClearTable();
              
              Vector SSEVector;
             
              Integer qual = new Integer(0);

              for (int j = 0; j < SurveyEntries.size(); j++)
              {
                  
                  SurveyEntry SE = (SurveyEntry) SurveyEntries.get(j);

                  SSEVector = new Vector();
                  SSEVector.add(SE.ESSID);
                  SSEVector.add(SE.MACADDR_S);
                  // The firmware version of the device at AP_TabbedPane.localdevID decides column
                  // 2. When ParseUtil.WRAP_120 accepts it, Channel_S is shown; otherwise
                  // Frequency_S is shown. It is looked up again for every entry.
                  String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                  if(ParseUtil.WRAP_120(FW))
                  {
                      SSEVector.add(SE.Channel_S);
                  }
                  else
                  {
                      String Freq = SE.Frequency_S;
                      SSEVector.add(Freq);
                  }
                  SSEVector.add(SE.Encr_S);

                  qual = new Integer((int) SE.QualityPerCent);

                  // Quality goes in as an Integer for ProgressCellRenderer. Power is stored as
                  // text with a minus sign prefixed, so Power 70 shows as "-70"; noise is stored
                  // as plain text.
                  SSEVector.add(qual);
                  SSEVector.add("-"+Integer.toString(SE.Power));
                  SSEVector.add(Integer.toString(SE.Noise));

                  SSM.addRow(SSEVector);
              }

              SSM.fireTableDataChanged();

              SurveyTable.setModel(SSM);
              
              SurveyTable.doLayout();
              SurveyTable.repaint();

          }
          catch (Exception e)
          {
              WlessLogger.LogAndMail(e);
          }



    }
    /**
     * merges already updated list
     */
    public void MergeSurveyTable(ArrayList SurveyEntries)
    {
        try
        {
            // The row count is read once before the loop, so only rows present when the merge
            // started are searched. A MAC that is new to the table but appears twice in
            // SurveyEntries is therefore appended twice.
            int rowCount = SSM.getRowCount();
           
            String MacAddress = new String();

            // The selection is saved because fireTableDataChanged below clears the JTable
            // selection. Rows keep their positions and new ones are only appended, so the same
            // index still refers to the same row afterwards.
            int selInex = this.SurveyTable.getSelectedRow();

            Vector SSEVector;

            Integer qual = new Integer(0);

            for (int j = 0; j < SurveyEntries.size(); j++)
            {

                SurveyEntry SE = (SurveyEntry) SurveyEntries.get(j);

                SSEVector = new Vector();
                SSEVector.add(SE.ESSID);
                SSEVector.add(SE.MACADDR_S);
                String FW = ((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
                if (ParseUtil.WRAP_120(FW))
                {
                    SSEVector.add(SE.Channel_S);
                }
                else
                {
                    SSEVector.add(SE.Frequency_S);
                }

                SSEVector.add(SE.Encr_S);

                qual = new Integer((int) SE.QualityPerCent);

                SSEVector.add(qual);
                
                SSEVector.add("-" + Integer.toString(SE.Power));
                SSEVector.add(Integer.toString(SE.Noise));
                
                int index = -1;
                for(int i = 0; i< rowCount; i++)
                {
                    MacAddress = (String) SSM.getValueAt(i, 1);
                    // String.matches treats SE.MACADDR_S as a regular expression that must match
                    // the whole cell text, and the loop takes the first matching row.
                    if (MacAddress.matches(SE.MACADDR_S))
                    {
                        index = i;
                        break;
                    }
                }
                
                // A matched row is replaced by removing it and inserting the new row at the same
                // index, which keeps the row order. An unmatched MAC is appended at the end.
                if(index >= 0)
                {
                    SSM.removeRow(index);
                    SSM.insertRow(index, SSEVector);
                }
                else
                {
                    SSM.addRow(SSEVector);

                }
            }

            
           
            SurveyTable.setModel(SSM);
            
            SSM.fireTableDataChanged();

            
            SurveyTable.doLayout();
            SurveyTable.repaint();
            
            // Restores the saved selection; -1 means nothing was selected, so nothing is
            // reselected.
            if (selInex >= 0)
                SurveyTable.setRowSelectionInterval(selInex, selInex);
            

        }
        catch (Exception e)
        {
            WlessLogger.LogAndMail(e);
        }
    }
}
