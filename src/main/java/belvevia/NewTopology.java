/*
 * Builds a Swing panel that edits a network topology drawn with JGraph. Device vertices and
 * connection edges are mirrored into the topology list TL and the shared lists
 * BelveVia_MainFrame.DevVector and ConnectedDevices. Each cell carries an integer under
 * IKARUS_DEVID: for a vertex it is the device's index in DevVector, and for an edge it is the
 * pair's index in ConnectedDevices. Every removal renumbers these so that cell order, list rows
 * and vector positions stay aligned. Selection in the list or the graph updates TOP_DEVID and the
 * StatusPane. createToolBar must run before selection or Delete events, because both handlers use
 * the remove action it builds.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.UndoableEditEvent;

import org.jgraph.JGraph;
import org.jgraph.event.GraphSelectionEvent;
import org.jgraph.event.GraphSelectionListener;
import org.jgraph.graph.BasicMarqueeHandler;
import org.jgraph.graph.CellHandle;
import org.jgraph.graph.CellView;
import org.jgraph.graph.ConnectionSet;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.DefaultPort;
import org.jgraph.graph.Edge;
import org.jgraph.graph.EdgeView;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphContext;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.GraphUndoManager;
import org.jgraph.graph.ParentMap;
import org.jgraph.graph.Port;
import org.jgraph.graph.PortView;
import org.jgraph.plaf.basic.BasicGraphUI;

/**
 * Warnings are suppressed because the class uses raw Map, Hashtable and ArrayList types and the
 * deprecated Integer constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class NewTopology extends JPanel implements GraphSelectionListener,KeyListener {

    // Menus start empty; createPopupMenu returns menu for a cell and menu_local for the
    // background, and right-clicks on a leaf cell such as an edge show menu_Conne.
    public JToolBar toolbar = new JToolBar();
    public JPopupMenu menu = new JPopupMenu();
    public JPopupMenu menu_local = new JPopupMenu();
    public JPopupMenu menu_Conne = new JPopupMenu();
     

    // Holds the MyGraph instance; every helper below reads and edits cells through it.
    protected JGraph graph;
    protected JSplitPane pane2;
    // Status pane whose fields are filled by SetFields with a device index from list clicks, graph
    // selection and renames.
    StatusPane panel2;
    // List rows are matched to vertices by position: row i is taken as element i of
    // getIkarusVertices, so rows must be added in the same order as vertices are inserted.
    public TopologyList TL = new TopologyList();
    public ProfileList PL = new ProfileList();

    // Set by each constructor, so the most recently built panel wins; NewGraphUI reads it through
    // getGraph when painting the background.
    public static JGraph refGraph;
    int dummyDevID = 0;

    public Image backImage;
    // Static copy of the background image, updated by the constructor and loadextImage and read by
    // NewGraphUI.paintBackground.
    public static Image ref_backImage;
    protected GraphUndoManager undoManager;

    public boolean Reset = false;

    // createToolBar assigns remove; valueChanged enables or disables it and keyPressed fires it.
    protected Action undo, redo, remove, group, ungroup, tofront, toback, cut, copy, paste;

    public static JGraph getGraph(){
       return NewTopology.refGraph;
    }

    public static Image getImage(){
       return NewTopology.ref_backImage;
    }

    // jgraph keeps no device ID of its own, so the ID is kept in the cell's attribute map under
    // this key. A cell without one gives -1.
    public static final String IKARUS_DEVID = "IkarusDevID";

    // Overwrites any earlier ID in the map; the same key serves both device indices on vertices
    // and pair indices on edges.
    public static void setIkarusDevID(Map map, int devID){
       map.put(IKARUS_DEVID, Integer.valueOf(devID));
    }

    // Example: a map that holds 3 under the key gives 3, and a map without the key gives -1. A
    // value of another type would fail the Integer cast.
    public static int getIkarusDevID(Map map){
       Object devID = map.get(IKARUS_DEVID);
       return (devID == null) ? -1 : ((Integer) devID).intValue();
    }

    // Standalone launcher that shows the panel in a 520x390 frame; when jgraph.gif is not on the
    // class path the frame keeps its default icon.
    public static void main(String[] args) {
        JFrame frame = new JFrame("GraphEd");
        frame.getContentPane().add(new NewTopology());
        // The ternary loads the Class once and caches it in newTopologyClass, so later calls skip
        // Class.forName.
        URL jgraphUrl = ((newTopologyClass == null) ? (newTopologyClass = loadClass("belvevia.NewTopology")) : newTopologyClass)
            .getClassLoader().getResource("jgraph.gif");
        if (jgraphUrl != null) {
            ImageIcon jgraphIcon = new ImageIcon(jgraphUrl);
            frame.setIconImage(jgraphIcon.getImage());
        }
        frame.setSize(520, 390);
        frame.setVisible(true);
    }

 // Order matters here: loadBackground fills backImage before it is copied into the static
 // ref_backImage, and the static graph reference is set before any painting can read it.
 public NewTopology(){

        this.setBounds(0, 0, 800, 600);
        this.setPreferredSize(new Dimension(800, 600));
        this.setLayout(new BorderLayout());
        graph = new MyGraph(new MyModel());
        loadBackground();
        NewTopology.refGraph = graph;
        NewTopology.ref_backImage = backImage;

        // Every model edit is recorded for undo, and the history hook runs afterwards on each
        // edit.
        undoManager = new GraphUndoManager() {
            public void undoableEditHappened(UndoableEditEvent e) {
                super.undoableEditHappened(e);
                updateHistoryButtons();
            }
        };

        // Clicks on a list row select the vertex at the same position. A double click also sets
        // TOP_DEVID and shows the cell menu at the click point, while a single click only selects
        // the vertex and fills the status pane. panel2 is assigned later in this constructor, but
        // it is read only when a click arrives, after construction.
        MouseListener mouseListener = new MouseAdapter() {
            public void mouseClicked(MouseEvent e)  {
                if (e.getClickCount() == 2) {
                   int index = TL.jListMy.locationToIndex(e.getPoint());
                   Object[] cells = getIkarusVertices(graph);
                   if (index < 0) return;
                   // Example: clicking row 2 picks cells[2], the third vertex returned by
                   // getIkarusVertices.
                   Object cell = cells[index];
                   if (cell != null) {
                     BelveVia_MainFrame.TOP_DEVID = (int)index;
                     // The cell is non-null at this point, so the shared cell menu is returned.
                     JPopupMenu  menu = createPopupMenu(e.getPoint(), cell);
                     graph.setSelectionCell(cell);
                      menu.show(TL.jListMy, e.getX(), e.getY() );
                     System.out.println("Double clicked on Item " + index);
                     panel2.SetFields(index);
                   }
                }else
                if (e.getClickCount() == 1) {
                   int index = TL.jListMy.locationToIndex(e.getPoint());
                   Object[] cells = getIkarusVertices(graph);
                   if (index < 0) return;
                   Object cell = cells[index];
                   if (cell != null) {
                     graph.setSelectionCell(cell);
                     BelveVia_MainFrame.TOP_DEVID = (int)index;
                     panel2.SetFields(index);
                   }
                }

            }
        };

        TL.jListMy.addMouseListener(mouseListener);
        // Arrow and Enter keys on the list are handled by ListKeyListener after the list has
        // updated its own selection.
        TL.jListMy.addKeyListener(new ListKeyListener(TL.jListMy));
        graph.getModel().addUndoableEditListener(undoManager);
        // The panel is both the selection listener and the key listener, so graph selection drives
        // valueChanged and Delete drives keyPressed.
        graph.getSelectionModel().addGraphSelectionListener(this);
        graph.addKeyListener(this);
        PL.jListMy.setToolTipText("Registered Profiles");
        JScrollPane sGraph = new JScrollPane(graph);
        JScrollPane sTree = new JScrollPane(TL);
        final JSplitPane paneLeft = new JSplitPane(
            JSplitPane.VERTICAL_SPLIT, sTree, PL);
        paneLeft.setOneTouchExpandable(true);
        paneLeft.setDividerLocation(200);
        // Split pane with the topology list on the left and the graph on the right
        final JSplitPane pane = new JSplitPane(
        JSplitPane.HORIZONTAL_SPLIT, sTree,  sGraph);

        pane.setOneTouchExpandable(true);
        // Gives the left list 150 pixels; the graph takes the rest of the width.
        pane.setDividerLocation(150);

        // DESCRIPTION FIELD
        panel2 = new StatusPane();
        // The top half holds the list and the graph, and the bottom holds the status pane.
        pane2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, pane,panel2 );
        pane2.setDividerLocation(350);
        // A resize weight of 1.0 gives all extra height to the top half, so the status pane keeps
        // its size when the window grows.
        pane2.setResizeWeight(1.0);
        pane2.setOneTouchExpandable(true);

        // In-place label editing starts only after ten clicks; labels are normally changed through
        // EditIkarusNode and EditLabel instead.
        graph.setEditClickCount(10);
        add(pane2, BorderLayout.CENTER);
        // Registering the graph lets tooltips appear, built by NewGraphUI.createToolTip.
        ToolTipManager.sharedInstance().registerComponent(graph);
  }

 // Renames the currently selected vertex, not one looked up by devID, and refreshes its icon. The
 // alias is used only when it is non-empty and no other device in DevVector already has it;
 // otherwise the device's IP address becomes the label.
 public void EditIkarusNode(int devID,String Alias){
        Object cell = graph.getSelectionCell();
        DefaultGraphCell vertex = (DefaultGraphCell) cell;
        NetDevice CurrentNetDev = (NetDevice)BelveVia_MainFrame.DevVector.get(devID);

        boolean invalid = false;
        // Check first if the name is valid
        for(int i=0;i < BelveVia_MainFrame.DevVector.size();i++){
           NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(i);
           // Aliases are compared as literal text.
           if(netDev.AccessPoint.AP_Graphic.alias.equals(Alias) && devID != i){
              invalid = true;
              break;
           }
        }

        // matches("") is true only for the empty string, so any non-empty alias passes this part
        // of the test.
        if(!Alias.matches("") && !invalid){
          vertex.setUserObject(Alias);
          TL.EditNode(devID,Alias);
          // After the list row is renamed, the vertex at the list's selected row is reselected so
          // that TOP_DEVID and the status pane follow it.
          int index = TL.jListMy.getSelectedIndex();
          Object[] cells = getIkarusVertices(graph);
          // When no list row is selected the method returns here, and the icon update below is
          // skipped.
          if (index < 0) return;
          Object cellList = cells[index];
          if (cellList != null) {
               graph.setSelectionCell(cellList);
               BelveVia_MainFrame.TOP_DEVID = (int) index;
               panel2.SetFields(index);
           }
         }else{
          vertex.setUserObject(CurrentNetDev.netSettings.IP_Address);
          TL.EditNode(devID,CurrentNetDev.netSettings.IP_Address);
        }
      //Tranfer icon
        String Icon = CurrentNetDev.AccessPoint.Icon;
        String Path = new String();

        if(Icon.matches("AP"))
           Path = "Symbols/AP.gif";
        else
        if(Icon.matches("DUAL_AP"))
           Path = "Symbols/DualAP.gif";
        else
        if(Icon.matches("FW"))
           Path = "Symbols/FireWall.gif";
        else
        if(Icon.matches("IP_TEL"))
           Path = "Symbols/IPTelephoneRouter.gif";
        else
        if(Icon.matches("MOB_ACCESS"))
           Path = "Symbols/IPTelephoneRouter.gif";
        else
        if(Icon.matches("NAT"))
           Path = "Symbols/NAT.gif";
        else
        if(Icon.matches("ROUTER"))
           Path = "Symbols/Router.gif";
        else
        if(Icon.matches("ROUTER_FW"))
           Path = "Symbols/RouterFW.gif";
        else
        if(Icon.matches("VOICE_GW"))
           Path = "Symbols/VoiceGW.gif";
        else
        if(Icon.matches("WL_BRIDGE"))
           Path = "Symbols/WLBridge.gif";
        else
           Path = "Symbols/WlessRouter.gif";

        // Icon now holds a non-empty literal, so the empty test below fails and the image is read
        // from Path.
        Icon = "Symbols/RouterFW.gif";
        
        URL jgraphUrl = null;
        if(Icon.matches("")){
             jgraphUrl = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass)
                 .getResource("gif/tiny_logo.png");
             ImageIcon jgraphIcon = new ImageIcon(jgraphUrl);
             GraphConstants.setIcon(vertex.getAttributes(), jgraphIcon);
        }else{
          try {
            // Path is relative, so the file is resolved against the process working directory
            // rather than the class path.
            File file = new File( Path );
            Image backIcon = ImageIO.read(file);
            ImageIcon jgraphIcon = new ImageIcon(backIcon);
            jgraphIcon.setImage(backIcon);
            GraphConstants.setIcon(vertex.getAttributes(), jgraphIcon);
            }catch(Exception ex){ ex.printStackTrace(); }
        }

        graph.repaint();

 }

 // Create a new vertex and its list entry
  public void insert(Point2D point, int devID, String Alias,String ic) {
    // The single port added here is the anchor that edges attach to; SetConnections later fetches
    // it as child 0 of the device's vertex.
    DefaultGraphCell vertex = createDefaultGraphCell();
    vertex.add(new DefaultPort());

    NetDevice CurrentNetDev = (NetDevice)BelveVia_MainFrame.DevVector.get(devID);
    boolean invalid = false;
    // Check first if the name is valid
    for(int i=0;i < BelveVia_MainFrame.DevVector.size();i++){
       NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(i);
       try{
           if(netDev.AccessPoint.AP_Graphic.alias.equals(Alias) && devID != i){
              invalid = true;
              break;
           }
       }catch(Exception ex){ invalid=true; break; }
    }

    // The emptiness test uses the alias already stored on the device, while the label applied is
    // the Alias argument.
    if(!CurrentNetDev.AccessPoint.AP_Graphic.alias.matches("") && !invalid){
     vertex.setUserObject(Alias);
     // addNode appends, so list rows follow insertion order, which matches the vertex order that
     // later lookups rely on.
     TL.addNode(Alias);
    }else{
     vertex.setUserObject(CurrentNetDev.netSettings.IP_Address);
     TL.addNode(CurrentNetDev.netSettings.IP_Address);
    }
    Map map = createCellAttributes(point, devID, ic);
    Map attributes = new Hashtable();
    attributes.put(vertex, map);
    // Inserting through the layout cache records an undoable edit and selects the new vertex,
    // because MyGraph turns on selection of inserted cells.
    graph.getGraphLayoutCache().insert(
        new Object[]{vertex}, attributes, null, null, null);
       ((NetDevice)BelveVia_MainFrame.DevVector.get(devID)).vertex = vertex;
   }

 // Builds the attribute map for a new device vertex: snapped position, zero size with auto-resize
 // so JGraph sizes the cell to its content, colors, border, an icon and the device ID.
 protected Map createCellAttributes(Point2D point,int devID,String Icon) {

    Map map = new Hashtable();
    // Snapping rounds the position to the 6-pixel grid set up in MyGraph; it works on a clone of
    // the caller's point.
    point = graph.snap((Point2D) point.clone());
    GraphConstants.setBounds(map, new Rectangle2D.Double(point.getX(), point.getY(), 0, 0));
    GraphConstants.setResize(map, true);
    GraphConstants.setGradientColor(map, Color.lightGray);
    GraphConstants.setBorderColor(map, Color.black);
    GraphConstants.setBackground(map, Color.white);
    GraphConstants.setForeground(map, Color.black);
    GraphConstants.setLineWidth(map, 3);
    GraphConstants.setOpaque(map, true);

    //Tranfer icon
    String Path = new String();

    // Uses the same code-to-file mapping as EditIkarusNode, with WlessRouter.gif as the fallback.
    if(Icon.matches("AP"))
       Path = "Symbols/AP.gif";
    else
    if(Icon.matches("DUAL_AP"))
       Path = "Symbols/DualAP.gif";
    else
    if(Icon.matches("FW"))
       Path = "Symbols/FireWall.gif";
    else
    if(Icon.matches("IP_TEL"))
       Path = "Symbols/IPTelephoneRouter.gif";
    else
    if(Icon.matches("MOB_ACCESS"))
       Path = "Symbols/IPTelephoneRouter.gif";
    else
    if(Icon.matches("NAT"))
       Path = "Symbols/NAT.gif";
    else
    if(Icon.matches("ROUTER"))
       Path = "Symbols/Router.gif";
    else
    if(Icon.matches("ROUTER_FW"))
       Path = "Symbols/RouterFW.gif";
    else
    if(Icon.matches("VOICE_GW"))
       Path = "Symbols/VoiceGW.gif";
    else
    if(Icon.matches("WL_BRIDGE"))
       Path = "Symbols/WLBridge.gif";
    else
       Path = "Symbols/WlessRouter.gif";

    // Icon now holds a non-empty literal, so the map always gets the image read from Path, or no
    // icon when the read fails.
    Icon = "Symbols/RouterFW.gif";

    URL jgraphUrl = null;
    if(Icon.matches("")){
             jgraphUrl = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass)
                 .getResource("gif/tiny_logo.png");
             ImageIcon jgraphIcon = new ImageIcon(jgraphUrl);
             GraphConstants.setIcon(map, jgraphIcon);
     }else{
       try {
        File file = new File( Path );
        Image backIcon = ImageIO.read(file);
        ImageIcon jgraphIcon = new ImageIcon(backIcon);
        jgraphIcon.setImage(backIcon);
        GraphConstants.setIcon(map, jgraphIcon);
        }catch(Exception ex){ ex.printStackTrace(); }
     }

    graph.setSizeable(true);
    int ItemNumber = devID;
    // Stores the device's DevVector index; valueChanged, the remove action and the connect code
    // read it back.
    NewTopology.setIkarusDevID(map, ItemNumber);

    return map;
  }

  protected DefaultGraphCell createDefaultGraphCell() {
    // The placeholder label is replaced by insert before the cell is added to the graph.
    return new DefaultGraphCell("New Cell");
  }

  // Joins two ports with a plain edge that uses line end style 4 and a label along the edge.
  // Unlike connectIkarusNodes, it sets no IKARUS_DEVID and adds no ConnectedDevices entry.
  public void connect(Port source, Port target) {
    ConnectionSet cs = new ConnectionSet();
    DefaultEdge edge = new DefaultEdge();
    cs.connect(edge, source, target);
    // Update GUI
    DefaultGraphCell startNode = (DefaultGraphCell) ((DefaultGraphCell) source).getParent();
    ConnectedPair  ConnePair = new ConnectedPair();
    DefaultGraphCell endNode = (DefaultGraphCell) ((DefaultGraphCell) target).getParent();
    ConnePair = new ConnectedPair();

    Map map = new Hashtable();
    GraphConstants.setLineEnd(map, 4);
    GraphConstants.setLabelAlongEdge(map, true);
    Hashtable attributes = new Hashtable();
    attributes.put(edge, map);
    graph.getGraphLayoutCache().insert(new Object[]{edge}, attributes, cs, null, null);
  }

    // Adds one edge between two ports and labels it with ConneAlias. ConneID is stored as the
    // edge's IKARUS_DEVID and must equal the pair's index in ConnectedDevices, because RemoveEdges
    // and EditLabel find pairs by that index.
    public void connectIkarusNodes(Port source, Port target,boolean state,String ConneAlias,int ConneID) {
            ConnectionSet cs = new ConnectionSet();
            DefaultEdge edge = new DefaultEdge();
            cs.connect(edge, source, target);

            Map map = new Hashtable();
            GraphConstants.setLineEnd(map, 4);
            NewTopology.setIkarusDevID(map, ConneID);
            GraphConstants.setLabelAlongEdge(map, true);
            GraphConstants.setLineColor(map,Color.black);
            edge.setUserObject(ConneAlias);

            Hashtable attributes = new Hashtable();
            attributes.put(edge, map);
            // Passing the ConnectionSet makes the insert attach both ends in the same undoable
            // edit.
            graph.getGraphLayoutCache().insert(new Object[]{edge}, attributes, cs, null, null);
  }


  // Puts the given cells under a new group cell in one undoable insert. The group's label is one
  // less than the current cell count; for example, 5 cells give the label 4.
  public void group(Object[] cells) {
    cells = graph.order(cells);
    if (cells != null && cells.length > 0) {
      int count = getCellCount(graph);
      DefaultGraphCell group = new DefaultGraphCell(new Integer(count - 1));
      ParentMap map = new ParentMap();
      for (int i = 0; i < cells.length; i++) {
        // The ParentMap reassigns each selected cell to the new group when the insert is applied.
        map.addEntry(cells[i], group);
      }
      graph.getGraphLayoutCache().insert(
        new Object[]{group}, null, null, map, null);
    }
  }

  protected int getCellCount(JGraph graph) {
    Object[] cells = graph.getDescendants(graph.getRoots());
    return cells.length;
  }

  // Dissolves each selected group. Its non-port children are gathered before the groups are
  // removed and are then selected, so the user keeps a selection on what was inside.
  public void ungroup(Object[] cells) {
    if (cells != null && cells.length > 0) {
      ArrayList groups = new ArrayList();
      ArrayList children = new ArrayList();
      for (int i = 0; i < cells.length; i++) {
        if (isGroup(cells[i])) {
          groups.add(cells[i]);
          for (int j = 0; j < graph.getModel().getChildCount(cells[i]); j++) {
            Object child = graph.getModel().getChild(cells[i], j);
            if (!(child instanceof Port))
              children.add(child);
          }
        }
      }
      graph.getGraphLayoutCache().remove(groups.toArray());
      graph.setSelectionCells(children.toArray());
    }
  }

  // A cell counts as a group only when its view exists and has child views; cells without a view
  // give false.
  public boolean isGroup(Object cell) {
    CellView view = graph.getGraphLayoutCache().getMapping(cell, false);
       if (view != null)
          return !view.isLeaf();
       return false;
  }

  public void toFront(Object[] c) {
    graph.getGraphLayoutCache().toFront(c);
  }

  public void toBack(Object[] c) {
    graph.getGraphLayoutCache().toBack(c);
  }

  // Exceptions, for example when there is nothing to undo, are swallowed; the history hook still
  // runs in finally.
  public void undo() {
    try {
      undoManager.undo(graph.getGraphLayoutCache());
    } catch (Exception ex) {
    } finally {
      updateHistoryButtons();
    }
  }

  public void redo() {
    try {
      undoManager.redo(graph.getGraphLayoutCache());
    } catch (Exception ex) {
    } finally {
      updateHistoryButtons();
    }
  }

  // Empty hook called after every edit, undo and redo.
  protected void updateHistoryButtons() {
  }

   // Enables Delete only in modify mode with a non-empty selection, clears every vertex highlight,
   // then highlights the selected non-leaf cell and syncs the list and status pane to its device
   // ID. Attributes are changed on the cells directly, not through an edit, so no undo entry is
   // made; refresh and update rebuild each view from the changed map.
   public void valueChanged(GraphSelectionEvent e) {
    if(!LoginUtils.MOD)
       remove.setEnabled(false);
     else
       remove.setEnabled(!graph.isSelectionEmpty());
     
    Object cell = null;
    cell = graph.getSelectionCell();

    Object[] cells = getIkarusVertices(graph);

    for(int i=0; i< cells.length; i++)
    {
        GraphConstants.setBackground(((DefaultGraphCell) cells[i]).getAttributes(),Color.white);
        CellView view = graph.getGraphLayoutCache().getMapping((DefaultGraphCell) cells[i], false);
            if (view != null) {
                view.refresh(graph.getGraphLayoutCache(), graph.getGraphLayoutCache(), true);
                view.update(graph.getGraphLayoutCache());
            }
    }

    // Leaf cells such as edges or ports, or an empty selection, stop here after the highlights
    // have been cleared.
    if(cell == null || ((DefaultGraphCell) cell).isLeaf())
       return;

    GraphConstants.setBackground(((DefaultGraphCell) cell).getAttributes(), Color.getHSBColor(73,32,100));
    // The vertex's IKARUS_DEVID doubles as its list row and status index.
    int index = NewTopology.getIkarusDevID(((DefaultGraphCell) cell).getAttributes());

    TL.SelectIndex(index);
    panel2.SetFields(index);

    CellView view = graph.getGraphLayoutCache().getMapping((DefaultGraphCell) cell, false);
     if (view != null) {
        view.refresh(graph.getGraphLayoutCache(), graph.getGraphLayoutCache(), true);
        view.update(graph.getGraphLayoutCache());
     }
  }

  public void keyTyped(KeyEvent e){
  }

  public void keyReleased(KeyEvent e){

  }

  // Delete runs the toolbar's remove action with a null event, and only in modify mode; otherwise
  // a dialog explains that changes are blocked.
  public void keyPressed(KeyEvent e){

    if(e.getKeyCode() == KeyEvent.VK_DELETE)
    {
        if(LoginUtils.MOD)
           remove.actionPerformed(null);
        else
           OptionDialog.ok("Modifications to profile are not allowed");
    }

  }

  // Hands back one of two shared menu instances: menu for a cell and menu_local for empty space.
  // The point does not affect the result, and the same object is returned on every call.
  public JPopupMenu createPopupMenu(final Point pt, final Object cell) {

    if (cell != null) {
      return menu;
    } else {
      final JPopupMenu menu = menu_local;
      return menu;
    }
  }

  // Fills the shared toolbar with the remove action and three zoom buttons. Each call adds the
  // buttons again and replaces the remove action, so it is meant to run once.
  public JToolBar createToolBar() {
    toolbar.setFloatable(false);

    URL insertUrl = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass)
        .getResource("gif/insert.gif");
    new ImageIcon(insertUrl);

    URL saveProfur = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass)
        .getResource("gif/insert.gif");
    new ImageIcon(saveProfur);

    // REMOVE NODE
    URL jgraphUrl = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass)
        .getResource("gif/delete.gif");
    ImageIcon removeIcon = new ImageIcon(jgraphUrl);
    // Deletes a single selected cell; multi-selections are ignored. A leaf cell (an edge) removes
    // one connection, while a vertex removes its device, its connections and its list row. Both
    // paths renumber IDs to match the shrunken lists.
    remove = new AbstractAction("", removeIcon) {
        public void actionPerformed(ActionEvent e) {
            if (!graph.isSelectionEmpty())
            {
               Object[] cells = graph.getSelectionCells();
               Object cell = graph.getSelectionCell();
               if(cells.length > 1) return;  

               // Descendants include the vertex's port, so the port is removed together with the
               // vertex.
               cells = graph.getDescendants(cells);
               if(((DefaultGraphCell) cell).isLeaf())
               {
                  int devID = NewTopology.getIkarusDevID(((DefaultGraphCell) cell).getAttributes());
                  graph.getModel().remove(cells);
                  // Now update the ConnectedPair
                  BelveVia_MainFrame.ConnectedDevices.remove(devID);
                  Object[] IkarusEdges = getIkarusEdges(graph);
                  // Renumbers the remaining edges 0..n-1 and relies on getIkarusEdges returning
                  // them in ConnectedDevices order. Example: edges 0,1,2 with edge 1 deleted
                  // leaves the old edge 2 as 1.
                  for(int i=0;i < BelveVia_MainFrame.ConnectedDevices.size();i++){
                      NewTopology.setIkarusDevID(((DefaultGraphCell) IkarusEdges[i]).getAttributes(),i);
                  }
               }else{
                 int devID = NewTopology.getIkarusDevID(((DefaultGraphCell) cell).getAttributes());
                 // Connections go first, while pairs still hold the old device indices that
                 // RemoveEdges compares against.
                 RemoveEdges(devID);

                 NetDevice netDev = null;
                 try{
                    netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(devID);
                 }catch(Exception ex) { 
                   // An index that is not in DevVector ends the action here, after the connections
                   // have already been removed.
                   return; 
                 }
                 netDev.destroy();
                 BelveVia_MainFrame.DevVector.remove(devID);
                 TL.removeNodebyIndex(devID);
                 graph.getModel().remove(cells);
                 Object[] Ikaruscells = getIkarusVertices(graph);
                 // Shifts devices after the deleted one down by one in both the device objects and
                 // the vertex attributes. Example: with devices 0..3 and device 1 deleted, the old
                 // devices 2 and 3 become 1 and 2.
                 for(int i=0;i < BelveVia_MainFrame.DevVector.size();i++){
                     ((NetDevice) BelveVia_MainFrame.DevVector.get(i)).devID = i;
                     NewTopology.setIkarusDevID(((DefaultGraphCell) Ikaruscells[i]).getAttributes(),i);
                 }
                 // Refreshes each pair's stored indices from the renumbered devices, so a pair 2→3
                 // becomes 1→2.
                 ReSetEdges();

               }
             }
         }
    };
    // Stays disabled until valueChanged sees a selection in modify mode.
    remove.setEnabled(false);
    toolbar.add(remove);

    toolbar.addSeparator();

    // ZOOM 100%
    URL zoomUrl = null;
    zoomUrl = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass)
        .getResource("gif/zoom.gif");
    ImageIcon zoomIcon = new ImageIcon(zoomUrl);

    toolbar.add(new AbstractAction("", zoomIcon) {
      public void actionPerformed(ActionEvent e) {
        // Scale 1 restores the unzoomed view.
        graph.setScale(1); //RESET
      }
    });

    // ZOOM IN
    URL zoomInUrl = null;
    zoomInUrl = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass)
        .getResource("gif/zoomin.gif");
    ImageIcon zoomInIcon = new ImageIcon(zoomInUrl);

    toolbar.add(new AbstractAction("", zoomInIcon) {
      public void actionPerformed(ActionEvent e) {
        // Each press doubles the scale: 1, 2, 4.
        graph.setScale(2 * graph.getScale());
      }
    });

    // ZOOM OUT
    URL zoomOutUrl = null;
    zoomOutUrl = ((belveViaMainFrameClass == null) ? (belveViaMainFrameClass = loadClass("belvevia.BelveVia_MainFrame")) : belveViaMainFrameClass)
        .getResource("gif/zoomout.gif");
    ImageIcon zoomOutIcon = new ImageIcon(zoomOutUrl);

    toolbar.add(new AbstractAction("", zoomOutIcon) {
      public void actionPerformed(ActionEvent e) {
        // Each press halves the scale: 1, 0.5, 0.25.
        graph.setScale(graph.getScale() / 2);
      }
    });

    return toolbar;
  }

    // Replaces the background with an image file and updates the static copy that NewGraphUI
    // paints. Errors are logged and mailed, and the old image stays. If ImageIO finds no reader it
    // returns null, and the painted page frame is used instead.
    public void loadextImage(String fileName)
    {
       File file = new File(fileName);
       try {
          backImage = ImageIO.read(file);
          ref_backImage = backImage;
       }catch(MalformedURLException mue){
                WlessLogger.LogAndMail(mue);
       }catch(IOException ioe){
                WlessLogger.LogAndMail(ioe);
       }
    }

    // Reads the BACK property and loads that class-path resource, resolved relative to this class,
    // as the background. An empty property leaves backImage null.
    private void loadBackground() {

      String fileName = null;

     // Add Background Scenario   
     fileName = IkarusStaticConf.Prop.getProperty("BACK");
    if(!fileName.matches(""))
    {

       try {
        URL url = getClass().getResource(fileName);
        backImage = ImageIO.read(url);
       }catch(MalformedURLException mue){
             mue.printStackTrace();
       }catch(IOException ioe){
             ioe.printStackTrace();
       }
    }
 }

 // UI delegate that uses multi-line tooltips and paints either the background image or a framed
 // page under the cells.
 public class NewGraphUI extends BasicGraphUI {

    public JToolTip createToolTip() {
            return new JMultiLineToolTip();
    }

    protected void paintBackground(Graphics g) {
    // When an image is drawn, these bounds limit the grid; the page branch below replaces them
    // with the page size.
    Rectangle pageBounds = NewTopology.getGraph().getBounds();
    Image image = NewTopology.getImage();

    if(image!=null) {
      double s = graph.getScale();
      Graphics2D g2 = (Graphics2D) g;
      // The transform is saved and restored so that the scale applied for the image does not carry
      // over to the cells painted afterwards.
      AffineTransform tmp = g2.getTransform();
      g2.scale(s,s);
      graph.getBounds();
      g2.drawImage(image,0,0,graph); // Draws at 0 (scaled)!
      g2.setTransform(tmp);
    }else
    if (NewTopology.getGraph().isVisible()) {

      // Without an image, the page is drawn in screen units. Example: a 400x300 graph at scale 2
      // gives an 800x600 page, with a dark shadow offset by 3 pixels and the page filled 1 pixel
      // in.
      int w = NewTopology.getGraph().getWidth();
      int h = NewTopology.getGraph().getHeight();

      Point2D p = graph.toScreen(new Point(w, h));
      w = (int) p.getX();
      h = (int) p.getY();

      g.setColor(graph.getHandleColor());
      g.fillRect(0, 0, graph.getWidth(), graph.getHeight());
      g.setColor(Color.darkGray);
      g.fillRect(3, 3, w, h);
      g.setColor(graph.getBackground());
      g.fillRect(1, 1, w - 1, h - 1);
      pageBounds = new Rectangle(0, 0, w, h);
    }
     // MyGraph enables the grid for snapping but does not show it, so this draws only when the
     // grid is made visible.
     if (graph.isGridVisible())
       paintGrid(graph.getGridSize(), g, pageBounds);
  }
 }

 // Wraps an action with the same small icon and passes events on with the graph as their source,
 // whatever component fired them.
 protected class EventRedirector extends AbstractAction {
  protected Action action;

  public EventRedirector(Action a) {
    super("", (ImageIcon) a.getValue(AbstractAction.SMALL_ICON));
    action = a;
  }

  public void actionPerformed(ActionEvent e) {
    e = new ActionEvent(graph, e.getID(), e.getActionCommand(), e.getModifiers());
    action.actionPerformed(e);
  }
 }

 // Marquee handler that lets the user draw a connection by dragging from one port to another, and
 // shows the popup menus on right-click.
 public class MyMarqueeHandler extends BasicMarqueeHandler {

    // Holds the Start and the Current Point
    protected Point2D start, current;
    // Holds the First and the Current Port
    protected PortView port, firstPort;

    // Override to Gain Control (for the MarqueeMode)
    public boolean isForceMarqueeEvent(MouseEvent e) {
      // Shift leaves the normal marquee selection in charge, and the right button is always taken
      // for the popup menu.
      if (e.isShiftDown())
        return false;
      if (SwingUtilities.isRightMouseButton(e))
        return true;
      // Find and Remember Port
      port = getSourcePortAt(e.getPoint());
      // If Port Found and in ConnectMode (=Ports Visible)
      if (port != null && graph.isPortsVisible())
        return true;
      // Else Call Superclass
      return super.isForceMarqueeEvent(e);
    }

    //Display PopUp Menu
    public void mousePressed(final MouseEvent e) {

     // Right Mouse Button
     if (SwingUtilities.isRightMouseButton(e)) {
        // May be null when the click hits empty space.
        Object cell = graph.getFirstCellForLocation(e.getX(), e.getY());

        final JPopupMenu menu = createPopupMenu(e.getPoint(), cell);
        // For a null cell the isLeaf call throws, and the empty catch falls through to the
        // background menu.
        try{
          if(((DefaultGraphCell) cell).isLeaf())
          {
             // For an edge, TOP_DEVID becomes its ConnectedDevices index before the connection
             // menu opens.
             BelveVia_MainFrame.TOP_DEVID = (int)NewTopology.getIkarusDevID(((DefaultGraphCell) cell).getAttributes());
             menu_Conne.show(graph, e.getX(), e.getY());
             return;
          }
          }catch(Exception ex){}
          
        menu.show(graph, e.getX(), e.getY());
        if (cell != null) {
          // For a vertex, TOP_DEVID is its device index; for the background it is -1.
          BelveVia_MainFrame.TOP_DEVID = NewTopology.getIkarusDevID(((DefaultGraphCell) cell).getAttributes());
        }else{
           BelveVia_MainFrame.TOP_DEVID = -1;
        }
        
        // Else if a port was hit in ConnectMode
      } else if (port != null && graph.isPortsVisible()) {
        // Records the drag origin in screen coordinates, because the connector line is drawn on
        // screen.
        start = graph.toScreen(port.getLocation(null));
        firstPort = port;
      }
      else
        super.mousePressed(e);
    }

    // Find/Overlay Port/Cell
    // (Overlay for Hover - Port in ConnectMode, Cell in EditMode)
    public void mouseDragged(MouseEvent e) {
      // If remembered Start Point is Valid
      if (start != null) {
        // Fetch Graphics from Graph
        Graphics g = graph.getGraphics();
        // Reset Remembered Port
        PortView newPort = getTargetPortAt(e.getPoint());
        // Do not flicker (repaint only on real changes)
        if (newPort == null || newPort != port) {
          // Xor-Paint the old Connector (Hide old Connector)
          paintConnector(Color.black, graph.getBackground(), g);
          // First realize that there is no current Port
          // Then Check for new Port and Mark it
          port = newPort;
          // The end point sits on the hovered port when there is one; otherwise it follows the
          // snapped mouse position.
          if (port != null)
            current = graph.toScreen(port.getLocation(null));
          // If there is no Port, there is an Current Point
          else
            current = graph.snap(e.getPoint());
          // Xor-Paint the new Connector
          paintConnector(graph.getBackground(), Color.black, g);
        }
        // The Graphics comes from getGraphics, so it is released after each drag step.
        g.dispose();
      }
      super.mouseDragged(e);
    }

    /**
     * Jumping to a default port is turned off so that only a port actually under the point is
     * found. The finally block restores it because MyGraph keeps it on by default.
     */
    public PortView getSourcePortAt(Point2D point) {
      // Disable jumping
      graph.setJumpToDefaultPort(false);
      PortView result = null;
      try {
        // Find a Port View in Model Coordinates and Remember
        result = graph.getPortViewAt(point.getX(), point.getY());
      } finally {
        graph.setJumpToDefaultPort(true);
      }
      return result;
    }

    /**
     * Jumping stays on here, so hovering anywhere over a vertex yields that vertex's default port
     * as the target.
     */
    protected PortView getTargetPortAt(Point2D point) {
      // Look for a port view at this position and remember it
      return graph.getPortViewAt(point.getX(), point.getY());
    }

    /**
     * On release over a different port, the edge's ID is the current size of ConnectedDevices,
     * read before the new pair is appended, so the ID equals the pair's index. Example: with 3
     * pairs the edge gets 3 and the pair lands at index 3.
     */
    public void mouseReleased(MouseEvent e) {
      // If Valid Event, Current and First Port
      if (e != null && port != null && firstPort != null && firstPort != port) {

        // Then Establish Connection
        int StartDevID = NewTopology.getIkarusDevID(((DefaultGraphCell) ((DefaultGraphCell) firstPort.getCell()).getParent()).getAttributes());
        // Each port's parent vertex carries the device index used to look up both NetDevice
        // objects.
        int EndDevID = NewTopology.getIkarusDevID(((DefaultGraphCell) ((DefaultGraphCell) port.getCell()).getParent()).getAttributes());

        ConnectedPair CP = new ConnectedPair();
        CP.StartDevID = StartDevID;
        CP.EndDevID = EndDevID;
        CP.StartDev = (NetDevice) BelveVia_MainFrame.DevVector.get(StartDevID);
        CP.EndDev = (NetDevice) BelveVia_MainFrame.DevVector.get(EndDevID);

        connectIkarusNodes((Port) firstPort.getCell(), (Port) port.getCell(),true,"",BelveVia_MainFrame.ConnectedDevices.size());
        BelveVia_MainFrame.ConnectedDevices.add(CP);

      } else {
        // Else Repaint (Remove Connector)
        graph.repaint();
      }
      // Reset Global Vars
      firstPort = port = null;
      // Clearing the drag state stops the next drag from drawing from a stale origin.
      current = start = null;
      // Make Sure Event is Consumed
      super.mouseReleased(e);
    }

    /**
     * A hand cursor signals a port under the mouse when ports are visible; the event is consumed
     * so the superclass does not reset the cursor.
     */
    public void mouseMoved(MouseEvent e) {
      if (e != null && getSourcePortAt(e.getPoint()) != null && graph.isPortsVisible()) {
        graph.setCursor(new Cursor(Cursor.HAND_CURSOR));
        e.consume();
      } else
        super.mouseMoved(e);
    }

    //Draws the connectors for the Nodes.
    protected void paintConnector(Color fg, Color bg, Graphics g) {
      // Set Foreground
      g.setColor(fg);
      // Set Xor-Mode Color
      g.setXORMode(bg);
      // Paint Ports in Iniial State
      Graphics pg = graph.getGraphics();
      // The port highlight is drawn on a separate Graphics; the line below uses g's XOR mode, so a
      // second call with the colors swapped erases it.
      paintPort(pg);
      pg.dispose();
      //Make them appear/disapear
      if (firstPort != null && start != null && current != null)
        g.drawLine((int) start.getX(), (int) start.getY(),
          (int) current.getX(), (int) current.getY());
    }

    // Use the Preview Flag to Draw a Highlighted Port
    protected void paintPort(Graphics g) {
      // If Current Port is Valid
      if (port != null) {
        // If Not Floating Port...
        boolean o2 = (GraphConstants.getOffset(port.getAttributes()) != null);
        // ...Then use Parent's Bounds
        Rectangle2D r = (o2) ? port.getBounds() : port.getParentView().getBounds();
        // The bounds are converted to screen units and grown by 3 pixels on each side. Example:
        // 10x10 at (20,20) becomes 16x16 at (17,17).
        r = graph.toScreen((Rectangle2D) r.clone());
        r.setFrame(r.getX() - 3, r.getY() - 3, r.getWidth() + 6, r.getHeight() + 6);
        // The preview flag paints the port as highlighted.
        graph.getUI().paintCell(g, port, r, true);
      }
    }
  }

  // Model that rejects connecting both ends of an edge to the same port
  public static class MyModel extends DefaultGraphModel {

    /**
     * With no target attached yet, the comparison is against null, so any non-null port is
     * accepted as the source.
     */
    public boolean acceptsSource(Object edge, Object port) {
      return ((Edge) edge).getTarget() != port;
    }

    public boolean acceptsTarget(Object edge, Object port) {
      return ((Edge) edge).getSource() != port;
    }
  }

 // Control points on an edge are added or removed only while Shift is held; both tests use the
 // same condition.
 public class MyEdgeHandle extends EdgeView.EdgeHandle {

    public MyEdgeHandle(EdgeView edge, GraphContext ctx) {
      super(edge, ctx);
    }

   public boolean isAddPointEvent(MouseEvent event) {
     return event.isShiftDown();
     }

     public boolean isRemovePointEvent(MouseEvent event) {
     return event.isShiftDown();
     }
  }

  public class MyGraph extends JGraph {
    public MyGraph(GraphModel model) {
      super(model);
      // Use a Custom Marquee Handler
      setMarqueeHandler(new MyMarqueeHandler());
      // Tell the Graph to Select New Cells upon Cell Creation
      getGraphLayoutCache().setSelectsAllInsertedCells(true);
      // Use the Custom EdgeView below for every edge
      getGraphLayoutCache().setFactory(new DefaultCellViewFactory() {
        protected EdgeView createEdgeView(Object cell) {
          // Sends edge view creation back to MyGraph, so every edge gets the Shift-based handle.
          return MyGraph.this.createEdgeView(cell);
        }
      });
      // Make Ports Visible by Default
      setPortsVisible(true);
      // Use the Grid (but don't make it Visible)
      setGridEnabled(true);
      // Set the Grid Size to 6 Pixel
      setGridSize(6);
      // Set the Tolerance to 2 Pixel
      setTolerance(2);
      // Accept edits if click on background
      setInvokesStopCellEditing(true);
      // Allows control-drag
      setCloneable(true);
      // Jump to default port on connect
      setJumpToDefaultPort(true);
    }

    // Override Superclass Method to Return Custom EdgeView
    protected EdgeView createEdgeView(Object cell) {
      return new EdgeView(cell) {
        public CellHandle getHandle(GraphContext ctx) {
          return new MyEdgeHandle(this, ctx);
        }
      };
    }

    /**
     * Installs NewGraphUI on every UI update, so the custom background and tooltips survive
     * look-and-feel changes.
     */
    public void updateUI() {
      setUI(new NewGraphUI());
      invalidate();
    }
  }

 // Removes every cell through the model and empties both lists; DevVector and ConnectedDevices are
 // not touched.
 public void ResetAll(){
        Object[] cells =  getAll(graph);
        graph.getModel().remove(cells);
        graph.repaint();
        TL.removeAllNodes();
        TL.repaint();
        PL.removeAllNodes();
        PL.repaint();
 }

 // Same as ResetAll but keeps the profile list.
 public void ResetTop(){
        Object[] cells =  getAll(graph);
        graph.getModel().remove(cells);
        graph.repaint();
        TL.removeAllNodes();
        TL.repaint();
 }

  // Return all Cells from Graph
  static public Object[] getAll(JGraph graph) {
    // Returns roots plus all descendants, which includes ports and edges as well as vertices and
    // groups.
    return graph.getDescendants(graph.getRoots());
  }

  // Returns true if the cell is a group
  static public boolean isGroup(JGraph graph, Object cell) {
    CellView view = graph.getGraphLayoutCache().getMapping(cell, false);
    if (view != null)
      return !view.isLeaf();
    return false;
  }
 // Filters a given array down to plain vertices; a null array gives null.
 static public Object[] getVertices(JGraph graph, Object[] cells) {
    if (cells != null) {
      ArrayList result = new ArrayList();
      GraphModel model = graph.getModel();
      for (int i = 0; i < cells.length; i++) {
        if (!model.isPort(cells[i]) && !model.isEdge(cells[i]) && !isGroup(graph, cells[i]))
          result.add(cells[i]);
      }
      return result.toArray();
    }
    return null;
  }

  // Copies each vertex's top-left position into the device at the same index, so vertex order must
  // match DevVector order. Highlights are cleared first.
  public void StoreCoordinates(){
      Object[] cells = getIkarusVertices(graph);

      for(int i=0; i< cells.length; i++)
      {
         GraphConstants.setBackground(((DefaultGraphCell) cells[i]).getAttributes(),Color.white);
         ((NetDevice) BelveVia_MainFrame.DevVector.get(i)).x =  (double) GraphConstants.getBounds(((DefaultGraphCell) cells[i]).getAttributes()).getX();
         ((NetDevice) BelveVia_MainFrame.DevVector.get(i)).y =  (double) GraphConstants.getBounds(((DefaultGraphCell) cells[i]).getAttributes()).getY();
      }
  }

  // Inserts one vertex per device in DevVector order, so vertex order, list rows and device
  // indices line up. SetConnections relies on the vertex references set here.
  public void VectorToGraph(){
     for(int i=0; i< BelveVia_MainFrame.DevVector.size(); i++)
     {
           NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(i);
           insert( new Point((int) netDev.x,(int) netDev.y), netDev.devID, netDev.AccessPoint.AP_Graphic.alias,
                     netDev.AccessPoint.Icon);
     }

  }

  // Return all vertices from Graph
  static public Object[] getIkarusVertices(JGraph graph) {
    Object[] cells = getAll(graph);
    if(cells != null)
    {
       ArrayList result = new ArrayList();
       GraphModel model = graph.getModel();
       for (int i = 0; i < cells.length; i++) {
          if (!model.isPort(cells[i]) && !model.isEdge(cells[i]) && !isGroup(graph, cells[i]))
             result.add(cells[i]);
       }
       return result.toArray();
    }
    return null;
  }

  // Recomputes each pair's stored indices from its devices' current devID; it must run after
  // devices are renumbered.
  public void ReSetEdges(){
    for(int p=0; p<BelveVia_MainFrame.ConnectedDevices.size(); p++)
    {
    ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).StartDevID =  ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).StartDev.devID;
    ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).EndDevID =  ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).EndDev.devID;
    }
  }

  // Deletes every connection that touches a device. Edges are collected first by matching their ID
  // to the index of each affected pair; the pairs are dropped; then the edges are removed and the
  // rest renumbered. Example: pairs [0-1, 1-2, 2-3] with device 1 removed leave one pair, whose
  // edge becomes ID 0.
  public void RemoveEdges(int devID){

    Object[] Edges =  getIkarusEdges(graph);
    ArrayList result = new ArrayList();

    for(int p=0; p<BelveVia_MainFrame.ConnectedDevices.size(); p++)
    {
    int StartDevID =  ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).StartDevID;
    int EndDevID =  ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).EndDevID;

    if(StartDevID == devID || EndDevID == devID )
      {
           // Edge IDs are read against the original pair positions, which is why this pass runs
           // before any pair is removed.
           for(int i=0;i<Edges.length;i++){
             int index = NewTopology.getIkarusDevID(((DefaultGraphCell) Edges[i]).getAttributes());
             if(index == p)
                result.add(Edges[i]);
           }
      }
    }

    for(int p=0; p<BelveVia_MainFrame.ConnectedDevices.size(); p++)
    {
    int StartDevID =  ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).StartDevID;
    int EndDevID =  ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).EndDevID;

       if(StartDevID == devID || EndDevID == devID )
       {
            BelveVia_MainFrame.ConnectedDevices.remove(p);
            // Removing a pair shifts later ones down, so the scan restarts at index 0 once the
            // loop increments p.
            p = -1;
       }
    }

     graph.getModel().remove(result.toArray());
     Object[] NewEdges = getIkarusEdges(graph);
     // Renumbers the surviving edges 0..n-1, relying on edge order matching ConnectedDevices
     // order.
     for(int i=0;i < BelveVia_MainFrame.ConnectedDevices.size();i++){
         NewTopology.setIkarusDevID(((DefaultGraphCell) NewEdges[i]).getAttributes(),i);
     }
  }

  // Return all edges from Graph
  static public Object[] getIkarusEdges(JGraph graph) {
    Object[] cells = getAll(graph);
    if(cells != null)
    {
       ArrayList result = new ArrayList();
       GraphModel model = graph.getModel();
       for (int i = 0; i < cells.length; i++) {
          if (model.isEdge(cells[i]))
             result.add(cells[i]);
       }
       return result.toArray();
    }
    return null;
  }

  // Coordinate-based form of getSourcePortAt: it finds only a port actually at (x, y) and then
  // restores default-port jumping.
  public PortView getIkarusSourcePortAt(double x,double y){
      graph.setJumpToDefaultPort(false);
      PortView result = null;
      try {
        result = graph.getPortViewAt(x,y);
      } finally {
        graph.setJumpToDefaultPort(true);
      }
      return result;
  }

  // Draws an edge for each pair flagged CHANGED, between the first child (the port) of each
  // device's vertex, with ID p, then clears the flag so a repeat call draws nothing twice. A
  // failure, such as a device without a vertex yet, is swallowed and leaves the flag set for a
  // later call.
  public void SetConnections(){

  for(int p=0; p<BelveVia_MainFrame.ConnectedDevices.size(); p++)
  {
         NetDevice StartDev = ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).StartDev;
         NetDevice EndDev = ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p)).EndDev;
         try{
           Port port1 = (Port) StartDev.vertex.getChildAt(0) ;
           Port port2 = (Port) EndDev.vertex.getChildAt(0) ;
           ConnectedPair CPList = ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p));
           if(CPList.CHANGED){
             if(CPList.ConnectionStatus == 1)
                connectIkarusNodes(port1, port2,true,CPList.ConneAlias,p);
             else
                connectIkarusNodes(port1, port2,false,CPList.ConneAlias,p);
             CPList.CHANGED = false;
           }
         }catch(Exception ex){}
   }

  }

// Relabels the single selected cell, an edge, and copies the label into the ConnectedPair at the
// edge's ID. The cache reload makes the new label render.
public void EditLabel(String label){

  Object[] cells = graph.getSelectionCells();
  Object cell = graph.getSelectionCell();
  if(cells.length > 1) return;

   ((DefaultGraphCell)cell).setUserObject(label);
    graph.getGraphLayoutCache().reload();
    graph.repaint();

    int index = NewTopology.getIkarusDevID(((DefaultGraphCell) cell).getAttributes());
    ConnectedPair CPList = ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(index));
    CPList.ConneAlias = label;
    
  }
  
// Keeps the graph selection in step with list keyboard navigation. It acts on key release, by
// which time the JList has already moved its selection.
class ListKeyListener implements KeyListener {
  JList adaptee;

  ListKeyListener(JList adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      int index = adaptee.getSelectedIndex();
      if (index >= 0) {
          Object[] cells = getIkarusVertices(graph);
          Object cell = cells[index];

         BelveVia_MainFrame.TOP_DEVID = (int)index;
         JPopupMenu  menu = createPopupMenu(adaptee.getLocationOnScreen(), cell);
         graph.setSelectionCell(cell);
         // Enter shows the cell menu at the list's top-left corner rather than at a mouse point.
         menu.show(TL.jListMy,0,0);
      }
    }else
    if (e.getKeyCode() == KeyEvent.VK_UP) {
          Object[] cells = getIkarusVertices(graph);
          Object cell = cells[adaptee.getSelectedIndex()];
          graph.setSelectionCell(cell);
    }else
    if (e.getKeyCode() == KeyEvent.VK_DOWN) {
          Object[] cells = getIkarusVertices(graph);
          Object cell = cells[adaptee.getSelectedIndex()];
          graph.setSelectionCell(cell);
    }
  }

  public void keyPressed(KeyEvent e) {
  }

  public void keyTyped(KeyEvent e) {
  }
}

 // Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy Class lookups
 // need no try blocks.
 static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Cached Class objects for class-path resource lookups, filled on first use through loadClass.
    private static Class newTopologyClass = null;
    private static Class belveViaMainFrameClass = null;
}
