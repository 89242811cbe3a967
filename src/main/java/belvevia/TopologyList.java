/*
 * Swing panel that shows node names in a scrolling, single-selection list with an icon beside each
 * entry. Every node operation edits the DefaultListModel DF and then sets DF on jListMy again, so
 * the list shows whatever DF holds. The layout is built once in the constructor, and any exception
 * raised there is printed rather than thrown.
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

/**
 * Topology node list
 */

public class TopologyList extends JPanel
{
    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanelCenter = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();

    DefaultListModel DF = new DefaultListModel();

    public JList jListMy = new JList(DF);
  
    public TopologyList() 
    {
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);
      try 
      {
	  initLayout();
      }
      catch(Exception e) 
      {
	  e.printStackTrace();
      }
    }

    private void initLayout() throws Exception 
    {
      contentPane = this;

      contentPane.setLayout(borderLayout1);
      this.setSize(new Dimension(586, 445));
      jPanelCenter.setBackground(Color.gray);
      jPanelCenter.setLayout(borderLayout2);

      contentPane.add( jPanelCenter, BorderLayout.CENTER); 
      jPanelCenter.add( jScrollPane1, BorderLayout.CENTER);
      jScrollPane1.getViewport().add(jListMy, null);
    
      Vector Vec = new Vector();
     
      MouseAdapter mouseAdapter = new MouseAdapter() 
      {

          public void mouseClicked(MouseEvent e) 
	  {

              if (e.getClickCount() == 2) 
	      {
		  int index = jListMy.locationToIndex(e.getPoint());
		  System.out.println("Double clicked on Item " + index);
              }
          }
      };

      // The empty Vec model set here is replaced three lines below by setModel(DF), so the list
      // ends up backed by DF.
      jListMy.setListData(Vec);
      // The renderer keeps the default text and selection colors and only adds the LIST_ICON
      // image, so each row is drawn as icon plus value.toString().
      jListMy.setCellRenderer(new MyCellRenderer());
      jListMy.setSelectionModel(new SingleSelectionModel());
      jListMy.setModel(DF);

    }

    
    public void addNode(String NodeName)
    {
	DF.addElement(NodeName);
	jListMy.setModel(DF);
    }

    public void removeAllNodes()
    {
	DF.removeAllElements();
	jListMy.setModel(DF);
    }

    /**
     * Replaces the name by removing and then inserting at the same index, so every other entry
     * keeps its position; index must lie in 0..size-1, or DefaultListModel throws
     * ArrayIndexOutOfBoundsException. The edited row is then selected.
     */
    public void EditNode(int index, String NodeName)
    {
	DF.removeElementAt(index);
	DF.insertElementAt(NodeName,index);
	jListMy.setModel(DF);
	SelectIndex(index);
    }

    public void SelectIndex(int index)
    {
	jListMy.setSelectedIndex(index);
    }

    /**
     * Same bounds rule as EditNode; entries after index shift up by one.
     */
    public void removeNodebyIndex(int index)
    {
	DF.removeElementAt(index);
	jListMy.setModel(DF);
    }

     class MyCellRenderer extends DefaultListCellRenderer
     {
	 /**
	  * The icon path is read from the LIST_ICON property and resolved as a resource relative to
	  * BelveVia_MainFrame's class, once per renderer instance.
	  */
	 URL listIconUrl = BelveVia_MainFrame.class.getResource(
	     IkarusStaticConf.Prop.getProperty("LIST_ICON"));

	 public ImageIcon listIcon = new ImageIcon(listIconUrl);

        public Component getListCellRendererComponent(
	    final JList list, final Object value, final int index,
	    final boolean isSelected, final boolean cellHasFocus) 
	{
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            final String text = value.toString();
            setIcon(listIcon);
            return this;
        }
    }
    
    /**
     * Forces single selection and reports each change of the selected row through the
     * updateSingleSelection hook.
     */
    class SingleSelectionModel extends DefaultListSelectionModel 
    {

        public SingleSelectionModel() 
	{
            setSelectionMode(SINGLE_SELECTION);
        }
        
        public void setSelectionInterval(final int index0, final int index1) 
	{
            // The hook fires only when the selected row actually changes: moving from row 3 to row
            // 5 calls updateSingleSelection(3, 5), while clicking row 3 again calls nothing; -1
            // stands for no selection.
            final int oldIndex = getMinSelectionIndex();
            super.setSelectionInterval(index0, index1);
            final int newIndex = getMinSelectionIndex();

            if (oldIndex != newIndex) 
	    {
                updateSingleSelection(oldIndex, newIndex);
            }
        }

	/**
	 * Called when the selected index changes; does nothing here.
	 * 
	 * @param oldIndex
	 *            the old selected index
	 * @param newIndex
	 *            the new selected index
	 */
	public void updateSingleSelection(final int oldIndex, final int newIndex) 
	{
	}
    }

	
}
