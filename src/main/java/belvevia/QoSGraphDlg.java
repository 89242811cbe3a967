/*
 * Modal dialog that shows QoS class statistics either as the QoSPie chart panel or as a table,
 * switched by a combo box at the top. The constructor builds the UI once, and each combo change
 * swaps the center component of jPanel1 between Graph and the table's scroll pane. Choosing a
 * table view rebuilds every row from GData, the list of ClassStats given to the constructor or to
 * setData, so that list must be set before a table view is picked. Escape, or a call to
 * actionPerformed, disposes the dialog.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class QoSGraphDlg extends JDialog implements ActionListener
{
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    BorderLayout borderLayout2 = new BorderLayout();
    TitledBorder titledBorder3;
    /**
     * Starts with an empty title and an empty list, so until it is replaced it shows the pie's
     * no-data message.
     */
    QoSPie Graph=new QoSPie("",new ArrayList());
    JTable ClassTable;
    ClassStatsModel CSM;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JComboBox jComboBoxFilter = new JComboBox();
    /**
     * List of ClassStats objects; UpdateTable casts every element to ClassStats. With the
     * one-argument constructor it stays null until setData is called.
     */
    ArrayList GData=null;
    JScrollPane scroll=new JScrollPane();

    public QoSGraphDlg(Frame Parent,ArrayList Data) {
        super(Parent,true);
        GData=Data;
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            buildUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public QoSGraphDlg(Frame Parent) {
        super(Parent,true);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            buildUi();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Only replaces the list; nothing is redrawn until the next UpdateTable, which runs when a
     * table view is picked in the combo.
     */
    public void setData(ArrayList Data){
        GData=Data;
    }

    /** Closes the dialog */
    void cancel() {
        dispose();
    }

    /** Close the dialog on a button event */
    public void actionPerformed(ActionEvent e) {
        cancel();
    }



    private void buildUi() throws Exception {
        // Escape is bound in the root pane's WHEN_IN_FOCUSED_WINDOW map, so it closes the dialog
        // whichever child has focus.
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        Action escapeAction = new AbstractAction()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        cancel();
                    }
                };
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", escapeAction);
        CSM=new ClassStatsModel();
        ClassTable=new JTable(CSM);
        DataTipManager.get().register(ClassTable);
        // The scroll pane is not added to the dialog here; the combo handler swaps it in when a
        // table view is chosen.
        scroll.getViewport().add(ClassTable);
        // These labels are compared as literal text in jComboBoxFilter_actionPerformed and
        // UpdateTable, so both places must change together.
        jComboBoxFilter.addItem("View PieChart");
        jComboBoxFilter.addItem("View Table");
        titledBorder1 = new TitledBorder("");

        titledBorder2 = new TitledBorder("");
        titledBorder3 = new TitledBorder("");
        getContentPane().setLayout(borderLayout2);
        jPanel1.setBorder(titledBorder2);
        jPanel1.setMaximumSize(new Dimension(700, 500));
        jPanel1.setMinimumSize(new Dimension(700, 500));
        jPanel1.setLayout(borderLayout1);
        jPanel1.setPreferredSize(new Dimension(700, 500));
        // With a null layout the combo is placed by absolute bounds, and the 30-pixel preferred
        // height reserves its strip in the NORTH region.
        jPanel2.setLayout(null);
        jComboBoxFilter.setBounds(new Rectangle(8, 5, 242, 21));
        jComboBoxFilter.addActionListener(new QoSGraphDlg_jComboBoxFilter_actionAdapter(this));
        jPanel2.setPreferredSize(new Dimension(1, 30));
        // The pie is the initial content, matching the first combo item.
        jPanel1.add(Graph, BorderLayout.CENTER);
        getContentPane().add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jComboBoxFilter, null);
        getContentPane().add(jPanel1, BorderLayout.CENTER);

       }


    void jComboBoxFilter_actionPerformed(ActionEvent e) {
        // matches is a whole-string regex test; these labels hold no regex metacharacters, so it
        // acts as an equality check.
        if (((String) jComboBoxFilter.getSelectedItem()).matches("View PieChart"))
        {
            // Removing a component that is not a child does nothing, so this branch works from
            // either current view.
            jPanel1.remove(scroll);
            jPanel1.add(Graph, BorderLayout.CENTER);
            // repaint plus doLayout shows the swapped child without waiting for a later layout
            // pass.
            jPanel1.repaint();
            jPanel1.doLayout();


        }
        else if (((String) jComboBoxFilter.getSelectedItem()).matches("View Table"))
        { UpdateTable();
            jPanel1.remove(Graph);
            jPanel1.add(scroll, BorderLayout.CENTER);
            jPanel1.repaint();
            jPanel1.doLayout();


        }
        else if (((String) jComboBoxFilter.getSelectedItem()).matches("View Table - No subclasses"))
        { UpdateTable();
            jPanel1.remove(Graph);
            jPanel1.add(scroll, BorderLayout.CENTER);
            jPanel1.repaint();
            jPanel1.doLayout();

        }
    }

     public void UpdateTable(){
        // The row count is read once and row 0 is removed that many times, which empties the
        // model; removing by ascending index would skip rows as the remaining ones shift up.
        int size=CSM.getRowCount();
        for (int i=0;i<size;i++)
        { CSM.removeRow(0);
	  }
	  CSM.fireTableDataChanged();
        for (int i=0;i<GData.size();i++){
            Vector tableData=new Vector();
            ClassStats CS=(ClassStats)GData.get(i);
            // Every class is kept unless the no-subclasses view is selected, in which case only
            // rows whose ParentName is empty pass.
            if (!(((String) jComboBoxFilter.getSelectedItem()).matches("View Table - No subclasses")) || (CS.ParentName.matches("")) )
            {tableData.add(CS.ClassName);
                 tableData.add(CS.ParentName);
                 tableData.add(CS.bytes.StatBig.toString());
                 tableData.add(CS.packets.StatBig.toString());
                 tableData.add(CS.dropped.StatBig.toString());
                 tableData.add(CS.overlimits.StatBig.toString());
                 tableData.add(CS.currentRate.StatBig.toString());
            CSM.addRow(tableData);
            }
        }
	  // A second change event after the adds makes the table redraw with the new rows.
	  CSM.fireTableDataChanged();

    }
}
