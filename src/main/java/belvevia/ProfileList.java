/*
 * Shows a scrollable list of strings, each drawn with the same icon, backed by a DefaultListModel
 * that the public add, edit, remove and select methods change. The constructor builds the layout
 * once. After that, callers change the list only through these methods, and each change installs
 * the same model on the list again, which clears the selection. Only one row can be selected at a
 * time, and a double click prints the clicked row's index.
 */
package belvevia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ProfileList extends JPanel
{
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelCenter = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  DefaultListModel listModel = new DefaultListModel();
  /**
   * Public, so outside code can reach the list directly; it shares listModel with the methods
   * below.
   */
  public JList jListMy = new JList(listModel);
  
     public ProfileList()
    {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    
    try {
      initialize();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
            
    }
    private void initialize() throws Exception
    {
      contentPane = this;
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(586, 445));
    jPanelCenter.setBackground(Color.gray);
    jPanelCenter.setLayout(borderLayout2);
    contentPane.add(jPanelCenter, BorderLayout.CENTER);
    jPanelCenter.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jListMy, null);
        
                    Vector Vec = new Vector();
        
        jListMy.addMouseListener(new MouseAdapter() 
    {
        public void mouseClicked(MouseEvent e) 
        {
            if(e.getClickCount() == 2) 
            {
                // locationToIndex returns the nearest row, so a double click below the last item
                // reports the last index; it gives -1 only when the list is empty.
                int index = jListMy.locationToIndex(e.getPoint());
                System.out.println("Double clicked on Item " + index);
            }
        }
    });
        
        // add data to the list box
        jListMy.setListData(Vec);
        
                jListMy.setCellRenderer    (new MyCellRenderer    ());
        jListMy.setSelectionModel(new SingleSelectionModel());
            
                // Replaces the empty Vector model that setListData installed, so from here on the
                // list shows listModel.
                jListMy.setModel(listModel);
    }
    
    public void addNode(String NodeName)
    {
    
        listModel.addElement(NodeName);
        // JList.setModel clears the selection even when given the same model object, so adding a
        // node deselects the current row.
        jListMy.setModel(listModel);
    
    }
    
    
    
    public void removeAllNodes()
    {
    
        listModel.removeAllElements();
        jListMy.setModel(listModel);
    
    }
    
    
        public void EditNode(int index , String NodeName)
    {
    
        // index must be 0 to size-1, or DefaultListModel throws ArrayIndexOutOfBoundsException:
        // with 3 items an index of 3 fails before anything changes. Listeners see a removal and
        // then an insertion, not a single change.
        listModel.removeElementAt(index);
        listModel.insertElementAt(NodeName, index);
        jListMy.setModel(listModel);
    
    }
    public void SelectIndex(int index)
    
    {
    
        // An index at or past the end of the list, or -1, leaves the selection as it was.
        jListMy.setSelectedIndex(index);
    
    }
    
    public void removeNodebyIndex(int index)
    
    {
    
        // Same index range rule as EditNode; the following setModel call clears the selection.
        listModel.removeElementAt(index);
        jListMy.setModel(listModel);
    
    }
        class MyCellRenderer extends DefaultListCellRenderer 
    {
        URL Icon1;
        public ImageIcon longIcon;

        MyCellRenderer() 
        {
            super();
            
  // The path is resolved against BelveVia_MainFrame's package. The icon is loaded once per
  // renderer, not once per row.
  Icon1 = belvevia.BelveVia_MainFrame.class.getResource("icons/Topology.png");
  
  // ImageIcon(URL) throws NullPointerException when the icon resource was not found, so the
  // renderer cannot be built without it.
  longIcon = new ImageIcon(Icon1);
        }

        public Component getListCellRendererComponent(JList list,
                Object value,
                int index,
                boolean iss,
                boolean chf) 
        {
            // super sets the row's text from value.toString() and its selection colours; only the
            // icon is added here, and it is the same for every row.
            super.getListCellRendererComponent(list, value, index, iss, chf);

            String s = value.toString();

           
                setIcon(longIcon);
          

            return this;
        }

    }

    class SingleSelectionModel extends DefaultListSelectionModel {

        public SingleSelectionModel() {
            super();
            // In SINGLE_SELECTION mode a range request keeps only index1 selected.
            setSelectionMode(SINGLE_SELECTION);
        }

        public void setSelectionInterval(int index0, int index1) {
            // getMinSelectionIndex is -1 when nothing is selected, so the hook is also called on a
            // first selection, for example from -1 to 2.
            int index = getMinSelectionIndex();
            super.setSelectionInterval(index0, index1);
            int ix = getMinSelectionIndex();
            if (index != ix)
                updateSingleSelection(index, ix);
        }

        public void updateSingleSelection(int index, int newIndex) {
           
        }

    }
    
}
