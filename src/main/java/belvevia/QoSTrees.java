/*
 * Keeps three trees in step with the static Policies and Classes lists: policies with their
 * classes, classes with up to two levels of subclasses, and interfaces whose in and out queues
 * hold policies. Popup actions edit the tree models, model listeners turn inserts, moves and
 * removals into list edits, and the Build methods rebuild each tree from the lists.
 * BuildClassFrame writes a class subtree into an int buffer through the static cursor currentIndex
 * and the counter num. The Statistics action sends a queue-stats request; each reply is parsed,
 * shown in the dialog made by setlocalParent, and requested again two seconds later while that
 * dialog shows.
 */
package belvevia;

import com.xduke.xswing.DataTipManager;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class QoSTrees{
    /**
     * Owner frame for the stats dialog and the reference for centering it; stays null until
     * setlocalParent runs.
     */
    Frame localParent = null;
    /**
     * Stats dialog, created only in setlocalParent, so the Statistics action and ShowPolicyStats
     * need that call first.
     */
    QoSGraphDlg Dlg;
    /**
     * Set when a stats request goes out; the reply updater parses only while it is true and the
     * dialog shows, then clears it until the next request.
     */
    public boolean statsReq = false;
    /**
     * Policy and queue picked by the Statistics action; TriggerStats sends TQ.ParentIface as the
     * request payload, on the first request and on each timed repeat.
     */
    TrafficPolicy TP;
    TrafficQueue TQ;
    /**
     * Runs the StatsUpdate task that re-sends the stats request two seconds after each parsed
     * reply.
     */
    Timer StatsTimer = null;

    /**
     * Shared by all instances; PolicyListener keeps its order equal to the order of policy nodes
     * under the policy-tree root.
     */
    public static ArrayList Policies = new ArrayList();
    /**
     * Top-level classes only; nested ones live in each TrafficClass's Subclasses, and the
     * duplicate checks look only at this list.
     */
    public static ArrayList Classes = new ArrayList();
    /**
     * Write cursor into the buffer filled by BuildClassFrame; static and never reset there, so it
     * carries over from one call to the next.
     */
    public static int currentIndex = 0;
    /**
     * Number of class records BuildClassFrame has written, also stored in the buffer's first two
     * slots; like currentIndex, it is never reset there.
     */
    public static int num = 0;
    /**
     * True while BuildQueueTree repopulates the interface tree, so QueueListener does not append
     * queues that the policies already list.
     */
    public static boolean UPDATE_IF = false;

	static Class trafficClassType;
	/**
	 * trafficClassType is still null when this initializer runs, so TrafficClass is loaded here;
	 * if it cannot be found, classForName throws NoClassDefFoundError during class initialization.
	 */
	public static final DataFlavor CLASS_FLAVOR =
	new DataFlavor(trafficClassType == null ? (trafficClassType = classForName("belvevia.TrafficClass")) : trafficClassType,"Class Type");
	static DataFlavor[] Flavors = { CLASS_FLAVOR };

    /**
     * Popups for the policy, class and interface trees; the trigger classes add and remove items
     * on every right-click according to the selected node's type.
     */
    JPopupMenu m_popup    = new JPopupMenu();
    JPopupMenu m_popupClass    = new JPopupMenu();
    JPopupMenu m_popupQueues    = new JPopupMenu();
    TreePath   m_clickedPath = null;

    /**
     * Policy tree: the String root holds one node per TrafficPolicy, each with its TrafficClass
     * nodes below.
     */
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("Traffic Policies");
    DefaultTreeModel dtm = new DefaultTreeModel(root);
    
    /**
     * Interface tree: interface nodes, each with an _in and an _out TrafficQueue node holding the
     * policies attached to that queue.
     */
    DefaultMutableTreeNode IfacesRoot = new DefaultMutableTreeNode("Network Interfaces");
    DefaultTreeModel Ifacedtm = new DefaultTreeModel(IfacesRoot);

    DndTree	IfaceTree = new DndTree(Ifacedtm);
    DndTree	tree1 = new DndTree(dtm);

    /**
     * Class tree: top-level classes in Classes order, with their Subclasses nested up to two
     * levels below.
     */
    DefaultMutableTreeNode rootClasses = new DefaultMutableTreeNode("Traffic Classes");
    DefaultTreeModel dtmClass = new DefaultTreeModel(rootClasses);
    
    DndTree	tree2 = new DndTree(dtmClass);
    
    /**
     * Menu items shared by the popups; each listener below reads the selection of one fixed tree,
     * so an item must stay in that tree's menu.
     */
    JMenuItem NewPolicy = new JMenuItem("Add new Policy");
    JMenuItem NewClass = new JMenuItem("Add new Class");
    JMenuItem moveUp = new JMenuItem("Move UP");
    JMenuItem moveDown = new JMenuItem("Move DOWN");
    JMenuItem DELETE= new JMenuItem("Delete");
    JMenuItem ChangeName = new JMenuItem("Change Name");
    JMenuItem ChangeNameClass = new JMenuItem("Change Name");
    JMenuItem DELETEClass= new JMenuItem("Delete");
    JMenuItem RemovePolicy=new JMenuItem("Remove Policy");
    JMenuItem StatsPolicy=new JMenuItem("Statistics");
    JMenuItem DELETEPolicy= new JMenuItem("Delete");

	/**
	 * Cached class object for BelveVia_MainFrame, used to resolve the class-tree icon resource.
	 */
	static Class mainFrameType;
    
    public void setTreeData(){
    }
    
    /**
     * Stores the frame and builds the stats dialog with it as owner; a second call replaces the
     * dialog.
     */
    public void setlocalParent(Frame f){
        localParent = f;
        Dlg = new QoSGraphDlg(localParent);
    }
    
    /**
     * Wires renderers, model listeners, menu actions and popup triggers; the trees start with only
     * their roots, and the Build methods fill them from the lists.
     */
    public QoSTrees(){
        StatsTimer = new Timer();
    
        // Init trees
        DataTipManager.get().register(tree1);
        DataTipManager.get().register(tree2);
        DataTipManager.get().register(IfaceTree);

        tree1.addTreeSelectionListener(new PolicyTreeSelection());
        tree1.setCellRenderer(new PolicyCellRenderer());
        // The policy and interface trees get their own renderers; the class tree keeps its default
        // renderer, given one icon for every node state below.
        IfaceTree.setCellRenderer(new IfaceCellRenderer());
        DefaultTreeCellRenderer renderer2 = (DefaultTreeCellRenderer)tree2.getCellRenderer();
        // Open, closed and leaf class nodes share one icon, loaded relative to
        // BelveVia_MainFrame's package.
        renderer2.setOpenIcon(new ImageIcon((mainFrameType == null ? (mainFrameType = classForName("belvevia.BelveVia_MainFrame")) :
	  	   			mainFrameType).getResource("Class.gif")));
        renderer2.setClosedIcon(new ImageIcon((mainFrameType == null ? (mainFrameType = classForName("belvevia.BelveVia_MainFrame")) :
	  	   			mainFrameType).getResource("Class.gif")));
        renderer2.setLeafIcon(new ImageIcon((mainFrameType == null ? (mainFrameType = classForName("belvevia.BelveVia_MainFrame")) :
	  	   			mainFrameType).getResource("Class.gif")));


    // Add events for the policy-tree       
        dtm.addTreeModelListener(new PolicyListener());
        // From here on, every insertNodeInto or removeNodeFromParent on these models, including
        // those in the Build methods, reaches a listener that can change Policies, Classes or a
        // policy's queue lists.
        Ifacedtm.addTreeModelListener(new QueueListener());
        dtmClass.addTreeModelListener(new ClassListener());

        ChangeNameClass.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                // Reached only through the class popup, which opens only while a node is selected;
                // the name test admits TrafficClass objects.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree2. getLastSelectedPathComponent();
        		if(node.getUserObject().getClass().getName().endsWith("Class")){
		            // The duplicate test covers top-level classes in Classes only; a nested class
		            // with the same name is not detected.
		            String ClassName = ParseUtil.Trim(12,JOptionPane.showInputDialog("Class Name"));
		            TrafficClass TC = new TrafficClass(ClassName);
		            if(CheckTraffClass(TC)){
		            	OptionDialog.ok("Class with name " + ClassName + " already exists");
		        		return;
		            }
	        		// The old name is kept so copies of this class elsewhere, which carry their
	        		// own Alias, can be found and renamed next.
	        		String oldName = ((TrafficClass)(node.getUserObject())).Alias;
		            ((TrafficClass)(node.getUserObject())).Alias = ClassName;
		            dtmClass.reload(node);
		            // Renames every TrafficClass still called oldName in the policy tree and then
		            // the class tree, reloading each class node it passes.
		            ChangeNodeNames(dtm,(TreeNode)dtm.getRoot(),oldName,ClassName);	
		            ChangeNodeNames(dtmClass,(TreeNode)dtmClass.getRoot(),oldName,ClassName);	
        		}
            } 
        }); 

        ChangeName.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree1. getLastSelectedPathComponent();
        		if(node.getUserObject().getClass().getName().endsWith("Policy")){
	            	// As with classes, the new name is checked only against Policies, and the old
	            	// one is kept to rename copies.
	            	String PolicyName = ParseUtil.Trim(12,JOptionPane.showInputDialog("Policy Name"));
	            	if(CheckTraffPolicy(new TrafficPolicy(PolicyName))){
	                    OptionDialog.ok("Policy with name " + PolicyName + " already exists");
	            		return;
	            	}
	        		String oldName = ((TrafficPolicy)(node.getUserObject())).Alias;

	            	((TrafficPolicy)(node.getUserObject())).Alias = PolicyName;
	            	dtm.reload(node);
	            	// Only interface-tree policy nodes whose Alias is still oldName are renamed;
	            	// the policy-tree node holds the edited object itself.
	            	ChangePolicyNames(Ifacedtm,(TreeNode)Ifacedtm.getRoot(),oldName,PolicyName);
        		}
            } 
        }); 

        NewClass.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                String ClassName = JOptionPane.showInputDialog("Class Name");
                // The duplicate check and the stored name use the trimmed text, but the warning
                // below quotes the raw input.
                TrafficClass TC = new TrafficClass(ParseUtil.Trim(12,ClassName));

            	if(!CheckTraffClass(TC)){
            		Classes.add(TC);
            		DefaultMutableTreeNode currentClass = new DefaultMutableTreeNode(TC);
            		// Inserting at Classes.size()-1 puts the node last as long as the root's
            		// children mirror Classes; the resulting ClassListener event finds a String
            		// parent, fails the cast and changes nothing.
            		dtmClass.insertNodeInto(currentClass,rootClasses, Classes.size()-1);
            		if(dtmClass.getChildCount(rootClasses) == 1)
                       expandAll(tree2, true);
            	}
            	else{
	                    OptionDialog.ok("Class with name " + ClassName + " already exists");
            	}
            	
            } 
        } 
       ); 

        NewPolicy.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                String PolicyName = JOptionPane.showInputDialog("Policy Name");
                // Add Traffic Policy to collection (Arraylist)
                TrafficPolicy TP = new TrafficPolicy(ParseUtil.Trim(12,PolicyName));
            	if(CheckTraffPolicy(TP)){
                    OptionDialog.ok("Policy with name " + PolicyName + " already exists");
            		return;
            	}
            	Policies.add(TP);
        		
        		// Add to Tree
        		DefaultMutableTreeNode currentPolicy = new DefaultMutableTreeNode(TP);
		        // PolicyListener then removes TP and adds it back at the same last index, leaving
		        // Policies unchanged.
		        dtm.insertNodeInto(currentPolicy,root, Policies.size()-1);
                // If it's the first, expand
        		if(dtm.getChildCount(root) == 1)
                   expandAll(tree1, true);
            } 
        } 
       ); 



        //  Policy Tree pop-up Events
        
        moveUp.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                ParseUtil.debug("SHOULD MOVE UP");
                MutableTreeNode node = (MutableTreeNode)tree1.getLastSelectedPathComponent();
                MutableTreeNode parent  = (MutableTreeNode)node.getParent();
                int x = parent.getIndex(node);
                
                ParseUtil.debug("PArent="+parent.toString());
                ParseUtil.debug("Index="+x);
                ParseUtil.debug("node="+node.toString());
                
                // insertNodeInto on a node that already has a parent detaches it first. Index x-1
                // in the shortened list therefore moves it up one place: B at 1 in A,B,C gives
                // B,A,C. The insert event reorders TrafficClasses for class nodes and Policies
                // for policy nodes. The first node stays where it is.
                if(x == 0) return;
                dtm.insertNodeInto(node,parent,x-1);
                // Reloading node and parent redraws the moved branch; the lists were already
                // reordered by the insert event.
                dtm.reload(node);
                dtm.reload(parent);
            } 
        } 
       ); 

        moveDown.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                ParseUtil.debug("SHOULD MOVE DOWN");
                MutableTreeNode node = (MutableTreeNode)tree1.getLastSelectedPathComponent();
                MutableTreeNode parent  = (MutableTreeNode)node.getParent();
                int x = parent.getIndex(node);
                
                ParseUtil.debug("PArent="+parent.toString());
                ParseUtil.debug("Index="+x);
                ParseUtil.debug("node="+node.toString());
                
                // After the detach, index x+1 lands just past the old next sibling: A at 0 in
                // A,B,C gives B,A,C. The last node stays where it is.
                if(x == parent.getChildCount()-1) return;
                dtm.insertNodeInto(node,parent,x+1);
                dtm.reload(node);
                dtm.reload(parent);
            } 
        } 
       ); 

        DELETEClass.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree2.getLastSelectedPathComponent();
        		// A class directly under the String root is deleted by name everywhere: every node
        		// with that alias leaves the class tree and the policy tree, and the removal
        		// events strip it from Classes and from the policies.
        		if((node.getUserObject().getClass().getName().endsWith("Class")) && (((DefaultMutableTreeNode)node.getParent()).getUserObject().getClass().getName().endsWith("String"))){
        			String Name = ((TrafficClass)(node.getUserObject())).Alias;
		        	RemoveNodes(dtmClass,(TreeNode)dtmClass.getRoot(),Name);	
		        	RemoveNodes(dtm,(TreeNode)dtm.getRoot(),Name);	
                    expandAll(tree1, true);
                    expandAll(tree2, true);
        		}
        		else if(node.getUserObject().getClass().getName().endsWith("Class")){
	                // A nested class only leaves its parent node; ClassListener then drops it from
	                // that parent's Subclasses, and the policy tree keeps any copies.
	                dtmClass.removeNodeFromParent(node);	
        		}
            } 
        } 
       ); 

        StatsPolicy.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)IfaceTree.getLastSelectedPathComponent();
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();
        		// Statistics applies only to a policy node whose parent is a queue; TP is looked
        		// up by alias because the node may hold a copy.
        		if(parent.getUserObject().getClass().getName().endsWith("Queue")){
        			statsReq = true;
        			// TQ set here is read by TriggerStats on this request and on every timed
        			// repeat.
        			TQ = (TrafficQueue)parent.getUserObject();

        			TP = TPObject(((TrafficPolicy)(node.getUserObject())).Alias);
        			
                    Dlg.Graph.repaint();
                    Dlg.Graph.doLayout();

                    // The request goes out before the dialog opens, because Dlg.show on a modal
                    // dialog blocks this handler until the dialog closes.
                    TriggerStats();
                        
                        Dimension dlgSize = Dlg.getPreferredSize();
                        Dimension frmSize = localParent.getSize();
                        Point loc = localParent.getLocation();
                        // Centers the dialog over the frame: a 400x300 dialog over an 800x600
                        // frame at (100,50) lands at (300,200).
                        Dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                    
                        // Fills the filter combo before showing; ShowPolicyStats reads its
                        // selection to pick which classes to chart.
                        BuildStatsCombo(Dlg.Graph.FilterCombo,TP);
                        Dlg.setModal(true);
                        Dlg.pack();
                        Dlg.show();
                        AP_TabbedPane.UpdateStatusBar("",false);
        		}
            } 
        }); 

        RemovePolicy.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)IfaceTree.getLastSelectedPathComponent();
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();
        		if(parent.getUserObject().getClass().getName().endsWith("Queue")){
        			TrafficQueue TQ = ((TrafficQueue)parent.getUserObject());
        			TrafficPolicy TP = TPObject(((TrafficPolicy)(node.getUserObject())).Alias);
        			// The queue entry is dropped from the policy's own lists here, because
        			// QueueListener.treeNodesRemoved only logs.
        			removeQueue(TP,TQ.ParentIface);
        			Ifacedtm.removeNodeFromParent((MutableTreeNode)IfaceTree.getLastSelectedPathComponent());	
        		}
            } 
        }); 

        DELETE.addActionListener(new ActionListener( ){
            public void actionPerformed(ActionEvent e) { 
                // PolicyListener.treeNodesRemoved turns this into a list edit: a class leaves its
                // policy, and a policy leaves Policies and the interface tree. The root never gets
                // here, since its menu has no Delete.
                dtm.removeNodeFromParent((MutableTreeNode)tree1.getLastSelectedPathComponent());	
            } 
        }); 

        // Initial contents only; PopupTrigger rewrites the menu on each right-click.
        m_popup.add(moveUp);
        m_popup.add(moveDown);
        m_popup.add(DELETE);
        m_popup.add(ChangeName);
        m_popupClass.add(ChangeNameClass);

        // Add trigger to the trees
    
        tree2.add(m_popupClass);
        tree2.addMouseListener(new PopupClassTrigger());

        tree1.add(m_popup); 
        tree1.addMouseListener(new PopupTrigger());

        IfaceTree.add(m_popupQueues); 
        IfaceTree.addMouseListener(new PopupQueueTrigger());

        
    }

    // Trigger popup menu on Policy-tree events
    class PopupTrigger extends MouseAdapter 
    { 
        /**
         * The menu follows the last selected node, not the row under the pointer, and no menu
         * opens while no node is selected (the same in the other two trees). The root gets
         * only Add new Policy, a policy gets move, delete and rename, and a class gets move and
         * delete. Adding an item that is already in the menu moves it to the end instead of
         * duplicating it.
         */
        public void mousePressed( MouseEvent e ) 
        { 
            if(SwingUtilities.isRightMouseButton(e) && tree1.getLastSelectedPathComponent() != null)
            {
                int x = e.getX( ); 
                int y = e.getY( ); 

                TreePath path = tree1.getPathForLocation(x, y); 

                // Display dropdown menu based on type of selected node
                if((((DefaultMutableTreeNode)tree1. getLastSelectedPathComponent()).getUserObject().getClass().getName().endsWith("String"))){
                	m_popup.add(NewPolicy);
                	m_popup.remove(moveUp);
                	m_popup.remove(moveDown);
                	m_popup.remove(DELETE);
                	m_popup.remove(ChangeName);
                }
                else if((((DefaultMutableTreeNode)tree1. getLastSelectedPathComponent()).getUserObject().getClass().getName().endsWith("Policy"))){
                	m_popup.remove(NewPolicy);
                	m_popup.add(moveUp);
                	m_popup.add(moveDown);
                	m_popup.add(DELETE);
                	m_popup.add(ChangeName);
                }
                else{
                	// Class nodes: moving and deleting stay, and renaming is offered only in the
                	// class tree.
                	m_popup.remove(NewPolicy);
                	m_popup.add(moveUp);
                	m_popup.add(moveDown);
                	m_popup.add(DELETE);
                	m_popup.remove(ChangeName);
                }
                // A press on empty space opens no menu; m_clickedPath records the row that was
                // hit.
                if(path != null)
                {
                        m_popup.show(tree1, x, y); 
                        m_clickedPath = path; 
                 }
            }
        } 
    }

    // Trigger popup menu on Interface-tree events
    class PopupQueueTrigger extends MouseAdapter 
    { 
        /**
         * Policy nodes get Remove Policy and Statistics; any other node has both items removed, so
         * its menu opens empty.
         */
        public void mousePressed( MouseEvent e ) 
        { 
            if(SwingUtilities.isRightMouseButton(e) && IfaceTree.getLastSelectedPathComponent() != null)
            {
                int x = e.getX( ); 
                int y = e.getY( ); 

                TreePath path2 = IfaceTree.getPathForLocation(x, y); 					
				if((((DefaultMutableTreeNode)IfaceTree. getLastSelectedPathComponent()).getUserObject().getClass().getName().endsWith("Policy"))){
                	m_popupQueues.add(RemovePolicy);
        			m_popupQueues.add(StatsPolicy);
                }
				else{
                	m_popupQueues.remove(RemovePolicy);
        			m_popupQueues.remove(StatsPolicy);
				}
				
				if(path2 != null)
                {
                        m_popupQueues.show(IfaceTree, x, y); 
                 }                                
            }
        } 
    }

    // Trigger popup menu on Class-tree events
    class PopupClassTrigger extends MouseAdapter 
    { 
        /**
         * The root gets Add new Class, and class nodes at any depth get Delete and Change Name;
         * for any other type the items are left as they were.
         */
        public void mousePressed( MouseEvent e ) 
        { 
            if(SwingUtilities.isRightMouseButton(e) && tree2.getLastSelectedPathComponent() != null)
            {
                ParseUtil.debug("EVENT 2");
                int x = e.getX( ); 
                int y = e.getY( ); 

                TreePath path2 = tree2.getPathForLocation(x, y); 					
                if((((DefaultMutableTreeNode)tree2. getLastSelectedPathComponent()).getUserObject().getClass().getName().endsWith("String"))){
                	m_popupClass.add(NewClass);
                	m_popupClass.remove(DELETEClass);
                	m_popupClass.remove(ChangeNameClass);
                }
                else if((((DefaultMutableTreeNode)tree2. getLastSelectedPathComponent()).getUserObject().getClass().getName().endsWith("Class"))){
                	m_popupClass.remove(NewClass);
                	m_popupClass.add(DELETEClass);
                	m_popupClass.add(ChangeNameClass);
                }
					
                if(path2 != null)
                {
                        m_popupClass.show(tree2, x, y); 
                 }                                
            }
        } 
    }

    class PolicyTreeSelection implements TreeSelectionListener{
        public void valueChanged(TreeSelectionEvent tse){
        
        }
        
    }
    
    /**
     * Keeps each policy's TrafficClasses in the same order as the class nodes under it in tree1,
     * and Policies in the order of the policy nodes. Only the first child of each event is handled.
     */
    class PolicyListener implements TreeModelListener{
        /**
         * A move arrives here only as an insert, because insertNodeInto detaches the node without
         * a removal event, so the object is taken out before being added at the new index: B moved
         * to 0 in A,B,C goes A,C and then B,A,C. Only x[0] is read, and the type test is a suffix
         * match on the runtime class name.
         */
        public void treeNodesInserted(TreeModelEvent de){
            Object [] x = de.getChildren();
            int [] y = de.getChildIndices();
                        
            if(((DefaultMutableTreeNode)x[0]).getUserObject().getClass().getName().endsWith("TrafficClass"))
            {
                try{
                    TrafficClass TC = (TrafficClass)((DefaultMutableTreeNode)x[0]).getUserObject();
                    TrafficPolicy TP = null;
                    try{
                        // The owning policy is TC.Parent if Policies holds it; otherwise indexOf
                        // gives -1, get throws, and the node's tree parent is taken and recorded
                        // as the new TC.Parent.
                        TP = (TrafficPolicy)Policies.get(Policies.indexOf(TC.Parent));
                    }
                    catch(Exception e){
                        TP = (TrafficPolicy)((DefaultMutableTreeNode)((DefaultMutableTreeNode)x[0]).getParent()).getUserObject();
                        TC.Parent = TP;
                    }
                    TP.TrafficClasses.remove(TC);
                    // y[0] is the node's index among its siblings, so the list order follows the
                    // tree. A ClassCastException, as when the tree parent is not a policy, leaves
                    // the lists untouched.
                    TP.TrafficClasses.add(y[0],TC);
                }
                catch(ClassCastException e){
                    ParseUtil.debug("INC CAST");
                }
            }
            else if(((DefaultMutableTreeNode)x[0]).getUserObject().getClass().getName().endsWith("TrafficPolicy"))
            {
                // A moved policy takes the same place in Policies, which is the order sent.
                TrafficPolicy TP = (TrafficPolicy)((DefaultMutableTreeNode)x[0]).getUserObject();
                Policies.remove(TP);
                // Math.min clamps the index: index 5 with three policies left appends at 3.
                Policies.add(Math.min(y[0],Policies.size()),TP);
            }
        }
        public void treeNodesRemoved(TreeModelEvent de){
            Object [] x = de.getChildren();
            int [] y = de.getChildIndices();

            if(((DefaultMutableTreeNode)x[0]).getUserObject().getClass().getName().endsWith("TrafficClass"))
            {
                try{
                    // Same owner lookup as on insert; the class is then dropped from that policy's
                    // TrafficClasses.
                    TrafficClass TC = (TrafficClass)((DefaultMutableTreeNode)x[0]).getUserObject();
                    TrafficPolicy TP = null;
                    try{
                        TP = (TrafficPolicy)Policies.get(Policies.indexOf(TC.Parent));
                    }
                    catch(Exception e){
                        TP = (TrafficPolicy)((DefaultMutableTreeNode)((DefaultMutableTreeNode)x[0]).getParent()).getUserObject();
                        TC.Parent = TP;
                    }
                    TP.TrafficClasses.remove(TC);
                }
                catch(ClassCastException e){
                    ParseUtil.debug("INC CAST");
                }
            }
            else if(((DefaultMutableTreeNode)x[0]).getUserObject().getClass().getName().endsWith("TrafficPolicy"))
            {
                try{
                    TrafficPolicy TP = (TrafficPolicy)((DefaultMutableTreeNode)x[0]).getUserObject();
                    // Every interface-tree node with this alias goes, since queues may hold copies
                    // of the policy; those removals reach QueueListener, which only logs.
                    RemoveNodes(Ifacedtm,(TreeNode)Ifacedtm.getRoot(),TP.Alias);
                    expandAll(tree1, true);
                    expandAll(IfaceTree, true);
                    Policies.remove(TP);
                }
                catch(ClassCastException e){
                    ParseUtil.debug("INC CAST");
                }
            }
        }
        public void treeNodesChanged(TreeModelEvent ce){
        }
        public void treeStructureChanged(TreeModelEvent ce){
        }
    }

    class ClassListener implements TreeModelListener{
        /**
         * A class dropped under another class is added to that class's Subclasses unless one with
         * the same alias is there. Under the String root the cast fails and nothing changes, which
         * is why NewClass and FreshClass add to Classes themselves.
         */
        public void treeNodesInserted(TreeModelEvent de){
            ParseUtil.debug("EVENT::Policy Inserted");
            Object [] x = de.getChildren();
            int [] y = de.getChildIndices();
            ParseUtil.debug(x[0].toString());
                        
            if(((DefaultMutableTreeNode)x[0]).getUserObject().getClass().getName().endsWith("Class"))
            {
                try{
                    TrafficClass Init = (TrafficClass)((DefaultMutableTreeNode)x[0]).getUserObject();
                    TrafficClass Dest =(TrafficClass) ((DefaultMutableTreeNode)(((DefaultMutableTreeNode)x[0]).getParent())).getUserObject();
                    InsertTraffClass(Init, Dest);
                }
                catch(ClassCastException e){
                    ParseUtil.debug("INC CAST");
                }
            }
            ParseUtil.debug("PolicyIface");

        }
        public void treeNodesRemoved(TreeModelEvent ce){
            Object [] x = ce.getChildren();
            int [] y = ce.getChildIndices();
            if(((DefaultMutableTreeNode)x[0]).getUserObject().getClass().getName().endsWith("TrafficClass"))
            {
                try{
                    TrafficClass TC =(TrafficClass) ((DefaultMutableTreeNode)x[0]).getUserObject();
                    // Removing a top-level class strips every entry with its alias from all
                    // policies. It also unlinks the object from Classes and from two levels of
                    // Subclasses. A nested class is only unlinked from its parent's Subclasses.
                    Object Parent = ((DefaultMutableTreeNode)ce.getTreePath().getLastPathComponent()).getUserObject();
                    if(Parent instanceof TrafficClass) ((TrafficClass)Parent).Subclasses.remove(TC);
                    else{
                    QoSTrees.removeClassesFromPolicy(TC.Alias);
                    removeNestedClass(TC);
                    }
                }
                catch(ClassCastException e){
                    ParseUtil.debug("INC CAST");
                }
            }
            ParseUtil.debug("EVENT::NODE REMOVED");
        }
        public void treeNodesChanged(TreeModelEvent ce){
            ParseUtil.debug("EVENT::Nodes changed");
        }
        public void treeStructureChanged(TreeModelEvent ce){
            ParseUtil.debug("EVENT::Structure");
        }
    }

    class QueueListener implements TreeModelListener{
        public void treeNodesInserted(TreeModelEvent de){
            // Skipped while BuildQueueTree refills the tree, since those policies already list the
            // queues being rebuilt; without it every rebuild would append each queue again.
            if(UPDATE_IF) return;

            ParseUtil.debug("EVENT::Policy Inserted");
            Object [] x = de.getChildren();
            int [] y = de.getChildIndices();
            ParseUtil.debug(x[0].toString());
                        
            if(((DefaultMutableTreeNode)x[0]).getUserObject().getClass().getName().endsWith("Policy"))
            {
                try{
                    TrafficPolicy TP = (TrafficPolicy)((DefaultMutableTreeNode)x[0]).getUserObject();
                    TrafficQueue TQ = (TrafficQueue)((DefaultMutableTreeNode)(((DefaultMutableTreeNode)x[0]).getParent())).getUserObject();
                    
                    // The dropped node may hold a copy, so the queue is recorded on the Policies
                    // object with the same alias. Type 1 is an input queue and goes to
                    // InputIfaces, any other type to OutIfaces; no duplicate check is made, so
                    // dropping the same policy on a queue twice records it twice.
                    TrafficPolicy Real = TPObject(TP.Alias);
                                        
                    if(TQ.Type == 1){
                    	Real.InputIfaces.add(TQ);
                    }
                    else{
                    	Real.OutIfaces.add(TQ);
                    }
                }
                catch(ClassCastException e){
                    ParseUtil.debug("INC CAST");
                }
            }
            ParseUtil.debug("PolicyIface");

        }
        public void treeNodesRemoved(TreeModelEvent ce){
            ParseUtil.debug("EVENT::NODE REMOVED");
        }
        public void treeNodesChanged(TreeModelEvent ce){
            ParseUtil.debug("EVENT::Nodes changed");
        }
        public void treeStructureChanged(TreeModelEvent ce){
            ParseUtil.debug("EVENT::Structure");
        }
    }

    class DummyListener implements TreeModelListener{
        public void treeNodesInserted(TreeModelEvent de){
        }
        public void treeNodesRemoved(TreeModelEvent ce){
        }
        public void treeNodesChanged(TreeModelEvent ce){
        }
        public void treeStructureChanged(TreeModelEvent ce){
        }
                
    }
    /**
     * Hands every record to the table but charts only the direct children of the class chosen in
     * the filter combo, then opens the dialog if it is not open yet; when called from the polling
     * updater the dialog is already open, so only the data is refreshed.
     */
    public void ShowPolicyStats(String Policy, String Iface, ArrayList Data){

        ClassStats CS;
        String Filter = (String)Dlg.Graph.FilterCombo.getSelectedItem();
                
        Dlg.setData(Data);
        
        ArrayList PieData = new ArrayList();
        ArrayList RateData = new ArrayList();
        for(int i=0;i<Data.size();i++){
            // String.matches is a whole-string regex test, so matches("") is true only for an
            // empty parent name. With records A (parent empty), B (parent A) and C (parent B),
            // filter Root keeps A and filter A keeps B. A name with regex characters is read as a
            // pattern.
            CS = (ClassStats)Data.get(i);
            // Show only the children of the selected filter class
            if(
                  (Filter.matches("Root") && !CS.ParentName.matches(""))
                    ||
                  (!Filter.matches("Root") && !CS.ParentName.matches(Filter))
                ) continue;
            // BigInteger.intValue keeps only the low 32 bits, so a current rate of 2^31 or more is
            // charted wrapped.
            RateData.add(new ChartValues(CS.currentRate.StatBig.intValue(),CS.ClassName,""));

            // The pie shares come from bytes per second.
            PieData.add(new PieValues(CS.ClassName,new Float(CS.bytes_per)));
        
        }

        
        Dlg.Graph.UpDateStats(PieData,RateData);
        Dlg.Graph.repaint();
        Dlg.Graph.doLayout();

        Dlg.UpdateTable();
        // Update table if already visible, else show dialog
        if(!Dlg.isShowing()){
            Dimension dlgSize = Dlg.getPreferredSize();
            Dimension frmSize = localParent.getSize();
            Point loc = localParent.getLocation();
            Dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
            Dlg.setModal(true);
            Dlg.pack();
            Dlg.show();
        
        // The status bar is cleared only when the dialog is opened here.
        AP_TabbedPane.UpdateStatusBar("",false);
        }
        
    }


    /**
     * Rebuilds the policy tree from Policies. Each insert fires PolicyListener, whose
     * remove-and-add at the same index leaves Policies and each TrafficClasses list as they were,
     * so iterating them here is not disturbed. A class whose Parent is not in Policies gets this
     * policy as its Parent.
     */
    public void BuildPolicyTree(){
        ArrayList AL = Policies;
        ((DefaultMutableTreeNode)dtm.getRoot()).removeAllChildren();
        // removeAllChildren on the node fires no model event, so reload tells the view the tree
        // was emptied, and PolicyListener sees no removals that would empty Policies.
        dtm.reload();

        for(int i=0;i<AL.size();i++){
            DefaultMutableTreeNode currentPolicy = new DefaultMutableTreeNode(AL.get(i));
            dtm.insertNodeInto(currentPolicy, root, i);
            ArrayList TrfClasses = ((TrafficPolicy)AL.get(i)).TrafficClasses;
            for(int j=0;j<TrfClasses.size();j++){
                DefaultMutableTreeNode currentClass = new DefaultMutableTreeNode(TrfClasses.get(j));
                dtm.insertNodeInto(currentClass,currentPolicy,j);                    
            }
        }
        expandAll(tree1,true);
    }    

    /**
     * Clears the interface tree and refills it from the current device's interfaces and the queues
     * recorded on Policies.
     */
    public void BuildQueueTree(){
        ArrayList AL = Policies;
        ((DefaultMutableTreeNode)Ifacedtm.getRoot()).removeAllChildren();
        Ifacedtm.reload();
                
        UPDATE_IF = true;
        // UPDATE_IF brackets the refill so QueueListener ignores these inserts; UpdateIfaceTree
        // catches exceptions itself, so the flag is reset after a failure too.
        UpdateIfaceTree();
        UPDATE_IF = false;
        expandAll(IfaceTree,true);
    }
    
    /**
     * Unlinks TrClass by identity, not alias, from Classes and from the Subclasses lists one and
     * two levels down; a class with the same alias but a different object stays.
     */
    public void removeNestedClass(TrafficClass TrClass){
        ArrayList AL = Classes;
        TrafficClass TC,TC2,TC3;
        for(int i=0;i<AL.size();i++){
            TC = (TrafficClass)AL.get(i);
            if(TC == TrClass)
                AL.remove(TrClass);
            for(int j=0;j<TC.Subclasses.size();j++){
                TC2 =  (TrafficClass)TC.Subclasses.get(j);
                if(TC2 == TrClass)
                    TC.Subclasses.remove(TrClass);
                for(int k=0;k<TC2.Subclasses.size();k++){
                    TC3 = (TrafficClass) TC2.Subclasses.get(k);
                    if(TC3 == TrClass)
                        TC2.Subclasses.remove(TrClass);
                }            
            }            
        }
        
    }
    
    /**
     * Lists Root, then the aliases of the policy's classes and their nested classes that have
     * children of their own, since a filter shows a class's children. Each policy class is
     * resolved by alias through TCObject to the object in the Classes hierarchy, whose Subclasses
     * are used. Example: policy class A with subclass B, which has C, gives Root, A, B.
     */
    public void BuildStatsCombo(JComboBox combo, TrafficPolicy Policy){
        TrafficClass TC;
        TrafficClass TC2,TC3;
        
        combo.removeAllItems();
        combo.addItem("Root");

        ArrayList AL = Policy.TrafficClasses;
        for(int i=0;i<AL.size();i++){
            TC = (TrafficClass)AL.get(i);
            // Get rid of copies of already displayed stuff
            TC = TCObject(TC.Alias);
            if(TC.Subclasses.size()!= 0)
                combo.addItem(TC.Alias);
            for(int j=0;j<TC.Subclasses.size();j++){
                TC2 = (TrafficClass)TC.Subclasses.get(j);
                if(TC2.Subclasses.size()!= 0)
                    combo.addItem(TC2.Alias);
                for(int k=0;k<TC2.Subclasses.size();k++){
                    TC3 = (TrafficClass)TC2.Subclasses.get(k);
                    if(TC3.Subclasses.size()!= 0)
                        combo.addItem(TC3.Alias);
                }
            }
        }
    }
    
    /**
     * Rebuilds the class tree from Classes down to the Subclasses of Subclasses; deeper levels are
     * not shown. Top-level inserts hit the cast failure in ClassListener, and nested ones find
     * their alias already present, so the lists stay as they are.
     */
    public void BuildClassTree(){
        TrafficClass TC;
        ArrayList AL = Classes;
        ((DefaultMutableTreeNode)dtmClass.getRoot()).removeAllChildren();
        // As in BuildPolicyTree, clearing the root fires no removal events, so Classes is not
        // emptied.
        dtmClass.reload();

        for(int i=0;i<AL.size();i++){
            DefaultMutableTreeNode currentClass = new DefaultMutableTreeNode(AL.get(i));
            dtmClass.insertNodeInto(currentClass, rootClasses, i);
            TC = (TrafficClass)AL.get(i);
            for(int j=0;j<TC.Subclasses.size();j++){
                DefaultMutableTreeNode currentSub = new DefaultMutableTreeNode(TC.Subclasses.get(j));
                dtmClass.insertNodeInto(currentSub,currentClass,j);
                TrafficClass TC2 = (TrafficClass)TC.Subclasses.get(j);
                for(int k=0;k<TC2.Subclasses.size();k++){
                    DefaultMutableTreeNode lastSub = new DefaultMutableTreeNode(TC2.Subclasses.get(k));
                    dtmClass.insertNodeInto(lastSub,currentSub,k);
                
                }
            }
        }
        expandAll(tree2,true);
    }
    
        /**
         * Expands or collapses every path from the model root.
         */
        public void expandAll(JTree tree, boolean expand) {
        TreeNode root = (TreeNode)tree.getModel().getRoot();

        expandPathRecursive(tree, new TreePath(root), expand);

    }

    /**
     * Depth first: a node's children are handled before the node itself is expanded or collapsed.
     */
    private void expandPathRecursive(JTree tree, TreePath parent,
            boolean expand) {
        TreeNode node = (TreeNode)parent.getLastPathComponent();
        if(node.getChildCount() >= 0) {
            Enumeration e = node.children();
            while(e.hasMoreElements()) {
                TreeNode n = (TreeNode)e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                expandPathRecursive(tree, path, expand);
            }
        }
        if(expand) {
            tree.expandPath(parent);
        }
        else {
            tree.collapsePath(parent);
        }
    }     
     
     /**
      * Reads the interfaces of the device at AP_TabbedPane.localdevID and appends a subtree for
      * each: the interface, then an _in (type 1) and an _out (type 2) queue, then a node for each
      * policy whose recorded queues match that name. Any exception goes to WlessLogger.LogAndMail,
      * leaving the tree as far as it got.
      */
     void UpdateIfaceTree(){
        
        try{
            NetSettings NetSets = new NetSettings();
            NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
                
            Integer counter = new Integer(0);
                    
            for(int i=0;i<NetSets.Ifaces.size();i++){
                DefaultMutableTreeNode currentIface = new DefaultMutableTreeNode((NetIface)NetSets.Ifaces.get(i));
				NetIface cIface = ((NetIface)NetSets.Ifaces.get(i));
                // Interfaces with slaves, or of IfaceKind 1, are not listed themselves. Their
                // slave interfaces are listed at the root instead, and a listed interface goes
                // after the nodes already there.
                if((((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size() == 0) && (((NetIface)NetSets.Ifaces.get(i)).IfaceKind != 1)){
                	Ifacedtm.insertNodeInto(currentIface,IfacesRoot,IfacesRoot.getChildCount());

					// Queue names are the interface name plus _in or _out; the policies' recorded
					// queues are matched against exactly these names below.
					DefaultMutableTreeNode InQueue = new DefaultMutableTreeNode(new TrafficQueue(1,cIface.IfaceName+"_in"));
		            DefaultMutableTreeNode OutQueue = new DefaultMutableTreeNode(new TrafficQueue(2,cIface.IfaceName+"_out"));
					Ifacedtm.insertNodeInto(InQueue,currentIface,0);
					Ifacedtm.insertNodeInto(OutQueue,currentIface,1);
					// Add policy to qdisc if it is included in	Policies list
					for(int k=0;k<Policies.size();k++){
						TrafficPolicy TP = (TrafficPolicy)Policies.get(k);
						for(int l=0;l<TP.InputIfaces.size();l++){
							TrafficQueue TQ = (TrafficQueue)TP.InputIfaces.get(l);
							// ParentIface is tested as a regex against the name plus _in, such as
							// eth0_in, so a dot in an interface name matches any character. A
							// policy gets one node per matching queue entry.
							if(TQ.ParentIface.matches(cIface.IfaceName+"_in")){
								Ifacedtm.insertNodeInto(new DefaultMutableTreeNode(TP),InQueue,InQueue.getChildCount());
	            				}
						}
						for(int l=0;l<TP.OutIfaces.size();l++){
							TrafficQueue TQ = (TrafficQueue)TP.OutIfaces.get(l);
							if(TQ.ParentIface.matches(cIface.IfaceName+"_out")){
								Ifacedtm.insertNodeInto(new DefaultMutableTreeNode(TP),OutQueue,OutQueue.getChildCount());
							}
						}
					}
                }
                
                for(int j=0;j<((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++){
                    DefaultMutableTreeNode SlaveIface = new DefaultMutableTreeNode((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j));
					NetIface sIface = ((NetIface)((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j));
                	// Slaves are inserted at index j from the top, not appended: with eth0 already
                	// listed and a master with slaves s1 and s2, the root reads s1, s2, eth0.
                	Ifacedtm.insertNodeInto(SlaveIface,IfacesRoot,j);
					
		            DefaultMutableTreeNode InQueue = new DefaultMutableTreeNode(new TrafficQueue(1,sIface.IfaceName+"_in"));
		            DefaultMutableTreeNode OutQueue = new DefaultMutableTreeNode(new TrafficQueue(2,sIface.IfaceName+"_out"));

					Ifacedtm.insertNodeInto(InQueue,SlaveIface,0);
					Ifacedtm.insertNodeInto(OutQueue,SlaveIface,1);
					// Add policy to qdisc if it is included in	Policies list
					for(int k=0;k<Policies.size();k++){
						TrafficPolicy TP = (TrafficPolicy)Policies.get(k);
						for(int l=0;l<TP.InputIfaces.size();l++){
							TrafficQueue TQ = (TrafficQueue)TP.InputIfaces.get(l);
							if(TQ.ParentIface.matches(sIface.IfaceName+"_in")){
								Ifacedtm.insertNodeInto(new DefaultMutableTreeNode(TP),InQueue,InQueue.getChildCount());
	            				}
						}
						for(int l=0;l<TP.OutIfaces.size();l++){
							TrafficQueue TQ = (TrafficQueue)TP.OutIfaces.get(l);
							if(TQ.ParentIface.matches(sIface.IfaceName+"_out")){
								Ifacedtm.insertNodeInto(new DefaultMutableTreeNode(TP),OutQueue,OutQueue.getChildCount());
							}
						}
					}
                }
                
            }
        }
        catch(Exception ex){
            WlessLogger.LogAndMail(ex);
        }
    }
    
    /**
     * Prints each remaining element of e on its own line to standard output; label is not printed.
     */
    private static void printEnumeration(Enumeration e,String label){
        while(e.hasMoreElements()) System.out.println(e.nextElement());
    }

    /**
     * Removes, at any depth under root, every TrafficClass or TrafficPolicy node whose Alias
     * equals Name, matching by name so that all copies go. Types are told apart by the suffix of
     * the user object's class name, and each removal fires the model's listeners.
     */
    public static void RemoveNodes(DefaultTreeModel model, TreeNode root, String Name){
            // A copy of the children is walked, so a removal does not skip the next sibling.
            Enumeration children = java.util.Collections.enumeration(java.util.Collections.list(root.children()));
            DefaultMutableTreeNode currentNode;
            if(children != null){
                while(children.hasMoreElements()){
                   currentNode = (DefaultMutableTreeNode)children.nextElement();
                   TreeNode CN = (TreeNode)currentNode;
                   if(((DefaultMutableTreeNode)currentNode).getUserObject().getClass().getName().endsWith("Class")){
                        TrafficClass TC = (TrafficClass)((DefaultMutableTreeNode)currentNode).getUserObject();
                        if(TC.Alias.equals(Name)){
                            model.removeNodeFromParent(currentNode);
                        }                            
                        model.reload(CN);
                   }
                   else if(((DefaultMutableTreeNode)currentNode).getUserObject().getClass().getName().endsWith("Policy")){
                        TrafficPolicy TP = (TrafficPolicy)((DefaultMutableTreeNode)currentNode).getUserObject();
                        if(TP.Alias.equals(Name)){
                            model.removeNodeFromParent(currentNode);
                        }                            
                        model.reload(CN);
                   }

                   RemoveNodes(model,(TreeNode)CN,Name);
                }
            }
    }    

    /**
     * Renames every TrafficClass at any depth under root whose Alias equals OldName, and reloads
     * every class node it visits so its label is redrawn.
     */
    public static void ChangeNodeNames(DefaultTreeModel model, TreeNode root, String OldName, String newName){
            Enumeration children = root.children();
            DefaultMutableTreeNode currentNode;
            if(children != null){
                while(children.hasMoreElements()){
                   currentNode = (DefaultMutableTreeNode)children.nextElement();
                   TreeNode CN = (TreeNode)currentNode;
                   if(((DefaultMutableTreeNode)currentNode).getUserObject().getClass().getName().endsWith("Class")){
                        TrafficClass TC = (TrafficClass)((DefaultMutableTreeNode)currentNode).getUserObject();
                        if(TC.Alias.equals(OldName)){
                            TC.Alias = newName;
                        }                            
                        model.reload(CN);
                   }

                   ChangeNodeNames(model,(TreeNode)CN,OldName,newName);
                }
            }
        }
 
        /**
         * The same walk for TrafficPolicy nodes, reloading each policy node visited.
         */
        public static void ChangePolicyNames(DefaultTreeModel model, TreeNode root, String OldName, String newName){
                Enumeration children = root.children();
                DefaultMutableTreeNode currentNode;
                if(children != null){
                    while(children.hasMoreElements()){
                       currentNode = (DefaultMutableTreeNode)children.nextElement();
                       TreeNode CN = (TreeNode)currentNode;
                       if(((DefaultMutableTreeNode)currentNode).getUserObject().getClass().getName().endsWith("Policy")){
                            TrafficPolicy TP = (TrafficPolicy)((DefaultMutableTreeNode)currentNode).getUserObject();
                            if(TP.Alias.equals(OldName)){
                                TP.Alias = newName;
                            }                            
                            model.reload(CN);
                       }
    
                       ChangePolicyNames(model,(TreeNode)CN,OldName,newName);
                    }
                }
            }
     
    /**
     * Writes one fixed-size record per TrafficClass node in pre-order, starting at the static
     * currentIndex, and returns the cursor after the whole subtree. A class node's children get
     * its alias as Parent; any other node, such as a policy, passes an empty name, so its classes
     * are written with an empty parent. Skipped slots keep whatever the caller's buffer holds.
     * With names of at most 32 characters, each record advances 311 slots.
     */
    public static int BuildClassFrame(int MainBuffer[], DefaultTreeModel model, TreeNode root,String Parent){
            Enumeration children = root.children();
            DefaultMutableTreeNode currentNode;
            DefaultMutableTreeNode nextNode;

            String NextParent = new String();
            
            if(((DefaultMutableTreeNode)root).getUserObject().getClass().getName().endsWith("Class")){
                currentNode = (DefaultMutableTreeNode)root;
                TreeNode CN = (TreeNode)root;
                TrafficClass TC = (TrafficClass)currentNode.getUserObject();
                NextParent = TC.Alias;
                char [] RATE = new char[4];
                int srcIP [] = new int[4];
                int DstSubnet_int = 0,DstIP_int[] = new int[4],SrcSubnet_int= 0, SrcIP_int [] = new int[4];
                
                SrcIP_int = ParseUtil.IPSubToIP(TC.Source_IP_Address);
                SrcSubnet_int = ParseUtil.IPSubToSub(TC.Source_IP_Address);
                DstIP_int = ParseUtil.IPSubToIP(TC.Dest_IP_Address);
                DstSubnet_int = ParseUtil.IPSubToSub(TC.Dest_IP_Address);

                // Source address as four values, then the subnet value from ParseUtil.IPSubToSub
                // and a 1 or 0 negation flag; the destination follows in the same form.
                for(int i=0;i<4;i++){
                    MainBuffer[currentIndex++] = SrcIP_int[i];
                }
                MainBuffer[currentIndex++] = SrcSubnet_int;
                if(TC.NotSource_IP_Address)MainBuffer[currentIndex++] = 1;
                else MainBuffer[currentIndex++] = 0;

                for(int i=0;i<4;i++){
                    MainBuffer[currentIndex++] = DstIP_int[i];
                }
                MainBuffer[currentIndex++] = DstSubnet_int;
                if(TC.NotDest_IP_Address)MainBuffer[currentIndex++] = 1;
                else MainBuffer[currentIndex++] = 0;

                int [] srcMAC = new int[6];
		        // Each MAC takes six slots from ParseUtil.FormHexToMatrInt plus a negation flag.
		        ParseUtil.FormHexToMatrInt(TC.Source_MAC_Address,srcMAC,6);
                for(int i=0;i<srcMAC.length;i++)
                    MainBuffer[currentIndex++] = srcMAC[i];                    
                if(TC.NotSource_MAC_Address)MainBuffer[currentIndex++] = 1;
                else MainBuffer[currentIndex++] = 0;

                int [] dstMAC = new int[6];
		        ParseUtil.FormHexToMatrInt(TC.Dest_MAC_Address,dstMAC,6);
                for(int i=0;i<dstMAC.length;i++)
                    MainBuffer[currentIndex++] = dstMAC[i];                    
                if(TC.NotDest_MAC_Address)MainBuffer[currentIndex++] = 1;
                else MainBuffer[currentIndex++] = 0;

                currentIndex += 16;

                char [] PORT = new char[2];
				// If the port does not parse, the exception is swallowed and PORT keeps the new
				// zeroed array, so 0 and 0 are written; the same holds for the other three ports.
				try{
                                        PORT = ParseUtil.toCharArray( Integer.parseInt(TC.SrcPort1) );
				} catch( Exception ex ){}
                MainBuffer[currentIndex++] = PORT[0];
                MainBuffer[currentIndex++] = PORT[1];
                if(TC.NotSrcPort)MainBuffer[currentIndex++] = 1;
                else MainBuffer[currentIndex++] = 0;

                PORT = new char[2];
				try{
                                        PORT = ParseUtil.toCharArray( Integer.parseInt(TC.DstPort1) );
				} catch( Exception ex ){}
                MainBuffer[currentIndex++] = PORT[0];
                MainBuffer[currentIndex++] = PORT[1];
                if(TC.NotDstPort)MainBuffer[currentIndex++] = 1;
                else MainBuffer[currentIndex++] = 0;

                MainBuffer[currentIndex++] = TC.Proto;
                MainBuffer[currentIndex++]= ParseUtil.isTrue(TC.NotProto);

                PORT = new char[2];
				try{
                                        PORT = ParseUtil.toCharArray( Integer.parseInt(TC.SrcPort2) );
				} catch( Exception ex ){}
                MainBuffer[currentIndex++] = PORT[0];
                MainBuffer[currentIndex++] = PORT[1];

                PORT = new char[2];
				try{
                                        PORT = ParseUtil.toCharArray( Integer.parseInt(TC.DstPort2) );
				} catch( Exception ex ){}
                MainBuffer[currentIndex++] = PORT[0];
                MainBuffer[currentIndex++] = PORT[1];

                currentIndex += 8;

                char [] AppName = new char[32];
                // An App starting with --- leaves its 32-slot field unwritten; otherwise the
                // lowercased characters are written and the cursor ends 32 slots past the field
                // start whatever the length.
                AppName = TC.App.toLowerCase().toCharArray();
                if(TC.App.startsWith("---")){
                    currentIndex += 32;
                }
                else {
                    for(int m=0;m<AppName.length;m++){
                            MainBuffer[currentIndex++] = AppName[m];
                    }
                    currentIndex +=32 - AppName.length;
                }

                currentIndex += 32;

                //CIR
                RATE = new char[4];
                // Rates take four slots each, in the order CIR, PIR, EBS, CBS; an unparsable value
                // writes four zeros.
                try{
                        RATE = ParseUtil.toCharArray(Integer.parseInt(TC.CIR));
                } catch (Exception ex){}
                MainBuffer[currentIndex++] = RATE[0];
                MainBuffer[currentIndex++] = RATE[1];
                MainBuffer[currentIndex++] = RATE[2];
                MainBuffer[currentIndex++] = RATE[3];

                //PIR
                RATE = new char[4];
                try{
                        RATE = ParseUtil.toCharArray(Integer.parseInt(TC.PIR));
                } catch (Exception ex){}
                MainBuffer[currentIndex++] = RATE[0];
                MainBuffer[currentIndex++] = RATE[1];
                MainBuffer[currentIndex++] = RATE[2];
                MainBuffer[currentIndex++] = RATE[3];

                //EBS
                RATE = new char[4];
                try{
                        RATE = ParseUtil.toCharArray(Integer.parseInt(TC.EBS));
                } catch (Exception ex){}
                MainBuffer[currentIndex++] = RATE[0];
                MainBuffer[currentIndex++] = RATE[1];
                MainBuffer[currentIndex++] = RATE[2];
                MainBuffer[currentIndex++] = RATE[3];

                //CBS
                RATE = new char[4];
                try{
                        RATE = ParseUtil.toCharArray(Integer.parseInt(TC.CBS));
                } catch (Exception ex){}
                MainBuffer[currentIndex++] = RATE[0];
                MainBuffer[currentIndex++] = RATE[1];
                MainBuffer[currentIndex++] = RATE[2];
                MainBuffer[currentIndex++] = RATE[3];

                MainBuffer[currentIndex++] = TC.Priority;

                currentIndex += 8;

                AppName = new char[32];
                // Alias and then Parent are written as they are, not lowercased, in 32-slot
                // fields, each followed by 16 skipped slots.
                AppName = TC.Alias.toCharArray();
                for(int m=0;m<AppName.length;m++){
                        MainBuffer[currentIndex++] = AppName[m];
                }
                currentIndex +=32 - AppName.length;

                currentIndex += 16;
                AppName = new char[32];
                AppName = Parent.toCharArray();
                for(int m=0;m<AppName.length;m++){
                        MainBuffer[currentIndex++] = AppName[m];
                }
                currentIndex +=32 - AppName.length;

                currentIndex += 16;

                currentIndex += 64;

                ParseUtil.debug("CurrentClass---->="+((TrafficClass)((DefaultMutableTreeNode)root).getUserObject()).Alias);
                ParseUtil.debug("PanentClass---->="+Parent);
                ParseUtil.debug("num---->="+num);
                // Update total number of classes                
                num++;
                int totalClasses = num;
                MainBuffer[0] = (totalClasses & 0x000000FF);
				MainBuffer[1] = (totalClasses & 0x0000FF00) >>> 8; /* unsigned */
            }
            // Children are visited after the node's own record, so a parent always precedes its
            // subclasses in the buffer.
            if(children != null){
                while(children.hasMoreElements()){
                    nextNode = (DefaultMutableTreeNode)children.nextElement();
                    BuildClassFrame(MainBuffer,model,nextNode,NextParent);
                }
            }
        return currentIndex;
    }
    
    /**
     * Removes every class with this alias from every policy's TrafficClasses. j advances only when
     * nothing was removed, so adjacent matches are both caught: X removed from A,X,X,B leaves A,B.
     */
    public static void removeClassesFromPolicy(String name){
        TrafficPolicy TP;
        TrafficClass TC;
        for(int i=0;i<Policies.size();i++){
            TP = (TrafficPolicy)Policies.get(i);
            for(int j=0;j<TP.TrafficClasses.size();){
                TC = (TrafficClass) TP.TrafficClasses.get(j);
                if(TC.Alias.equals(name)){
                    TP.TrafficClasses.remove(TC);
                }
                else
                    j++;
            }
        }
    }

    /**
     * First policy in Policies whose Alias equals name, or null.
     */
    public static TrafficPolicy TPObject(String name){
        TrafficPolicy TP = null;
        int size = Policies.size();

        for(int i=0;i<size;i++){
            TrafficPolicy Current = (TrafficPolicy)Policies.get(i);
            if(name.equals(Current.Alias)){
                TP = Current;
                break;
            }
        }
        return TP;
    }

    /**
     * First policy with an input queue, then an output queue, whose ParentIface matches name as a
     * regex; null if none.
     */
    public static TrafficPolicy TPObjectByIface(String name){
        TrafficPolicy TP = null;
        int size = Policies.size();

        for(int i=0;i<size;i++){
            TP = (TrafficPolicy)Policies.get(i);
            for(int j=0;j<TP.InputIfaces.size();j++){
	            TrafficQueue TQ = (TrafficQueue)TP.InputIfaces.get(j);
	            if(TQ.ParentIface.matches(name)){
	            	return TP;
	            }
            }
            for(int j=0;j<TP.OutIfaces.size();j++){
	            TrafficQueue TQ = (TrafficQueue)TP.OutIfaces.get(j);
	            if(TQ.ParentIface.matches(name)){
	            	return TP;
	            }
            }
         }
        return null;
    }

    /**
     * Collects every class with this alias at the top and the next two levels of Classes, in walk
     * order, since copies with one name can exist in several places.
     */
    public static ArrayList TCObjects(String name){
        ArrayList AL = Classes;
        TrafficClass TC;
        TrafficClass TC2;
		ArrayList retAL = new ArrayList();
        for(int i=0;i<AL.size();i++){
            TC = (TrafficClass)AL.get(i);
            if(TC.Alias.equals(name)) retAL.add(TC);
            for(int j=0;j<TC.Subclasses.size();j++){
                TC2 =  (TrafficClass)TC.Subclasses.get(j);
            	if(TC2.Alias.equals(name)) retAL.add(TC2);
                for(int k=0;k<TC2.Subclasses.size();k++){
	            	if(((TrafficClass)TC2.Subclasses.get(k)).Alias.equals(name)) retAL.add((TrafficClass)TC2.Subclasses.get(k));
            	}
            }
        }
		return retAL;
    }

    /**
     * Returns the first alias match in pre-order: a top-level class, then its subclasses each
     * followed by theirs, before the next top-level class; null if none.
     */
    public static TrafficClass TCObject(String name){
        TrafficClass TC = null;
        int size = Classes.size();

        for(int i=0;i<size;i++){
            TrafficClass Current = (TrafficClass)Classes.get(i);
            if(name.equals(Current.Alias)){
                return Current;
            }
            for(int j=0;j<Current.Subclasses.size();j++){
                TrafficClass TC2 =  (TrafficClass)Current.Subclasses.get(j);
            	if(TC2.Alias.equals(name)){
            		return TC2;
            	}
                for(int k=0;k<TC2.Subclasses.size();k++){
	            	if(((TrafficClass)TC2.Subclasses.get(k)).Alias.equals(name)){
	            		return (TrafficClass)TC2.Subclasses.get(k);
	            	}
            	}
            }
        }
        return TC;
    }
    
    /**
     * Appends Init to Dest's direct Subclasses unless one there already has its alias; duplicates
     * are judged by name, not identity.
     */
    public static void InsertTraffClass(TrafficClass Init, TrafficClass Dest){
        ArrayList AL = Dest.Subclasses;

		int size = AL.size();
		boolean exist = false;
		for(int i=0;i<size;i++){
			if(((TrafficClass)(AL.get(i))).Alias.equals(Init.Alias))
				exist = true;
		}
		if(!exist) AL.add(Init);		
    }

    /**
     * True if a top-level class has this alias; nested classes are not checked.
     */
    public static boolean CheckTraffClass(TrafficClass Init){
        ArrayList AL = Classes;

		int size = AL.size();
		boolean exist = false;
		for(int i=0;i<size;i++){
			if(((TrafficClass)(AL.get(i))).Alias.equals(Init.Alias))
				exist = true;
		}
		return exist;		
    }

    /**
     * True if a policy in Policies has this alias.
     */
    public static boolean CheckTraffPolicy(TrafficPolicy Init){
        ArrayList AL = Policies;

		int size = AL.size();
		boolean exist = false;
		for(int i=0;i<size;i++){
			if(((TrafficPolicy)(AL.get(i))).Alias.equals(Init.Alias))
				exist = true;
		}
		return exist;		
    }

    /**
     * Parses the stats reply in ICP.RxBuffer, which must already hold a checked reply, and passes
     * the records to ShowPolicyStats. After a 10-byte header the payload has a 20-byte interface
     * name, a one-byte class count and 48 skipped bytes, so records start at offset 69.
     */
    public void ParseClassStats(){
        ArrayList Data = new ArrayList();
        int i,j,k;
        int currentIndex = 0;
        
        // Each payload byte is kept twice: as a char for scanning names and as a byte for decoding
        // counters.
        char [] BufferCopyChar = new char[ICP.BytesRec];
        byte [] BufferCopyByte = new byte[ICP.BytesRec];
        // Number of payload bytes following the 10-byte reply header
        int dataLength = ICP.BytesRec - 10;
        // Size of one class record in the reply
        final int classRecordSize = 168;
        
        // The copy runs to ICP.BytesRec - 10, so nothing is copied when the reply is no longer
        // than its header.
        for(i=0;i<ICP.BytesRec - 10;i++){
            BufferCopyChar[i] = (char)ICP.RxBuffer[i+10];
            BufferCopyByte[i] = ICP.RxBuffer[i+10];
        }

		RoutingSNMPFuncs Finder = new RoutingSNMPFuncs();

        String CurrentIfaceName = new String();
        int IfaceIndex = 0;
        // Length of the interface name
        for(j=currentIndex;j<currentIndex+20 && j<dataLength;j++){
        	if(BufferCopyChar[j] == '\0') break;
        	IfaceIndex++;
        }
        String previousIfaceName = CurrentIfaceName;
        CurrentIfaceName  = String.copyValueOf(BufferCopyChar,currentIndex,IfaceIndex);
        // The cursor moves the full 20 bytes whatever the name length.
        currentIndex += 20;

        // The count is read unsigned, 0 to 255; a payload of 20 bytes or less gives 0 classes.
        int NumOfClass = (currentIndex < dataLength) ? (BufferCopyByte[currentIndex] & 0xff) : 0;
        currentIndex++;
    
        // Four 8-byte fields and 16 more header bytes are skipped unread.
        currentIndex +=8;
        currentIndex +=8;
        currentIndex +=8;
        currentIndex +=8;
    
        currentIndex +=16;
        ParseUtil.debug("********** CLASS STATS **********");
        // A record is read only if all 168 bytes fit: with 405 payload bytes and a count of 3,
        // only two records are read, since 69 + 2 x 168 = 405.
        for(j=0;j<NumOfClass && currentIndex + classRecordSize <= dataLength;j++){
            ClassStats CS = new ClassStats();
            
            String ClassName = new String();
            String ParentName = new String();
    
            // Length of the class name
            int ClassIndex = 0;
            // Names are read up to the first NUL within 20 characters of a 32-byte field, so a
            // longer name is cut to 20.
            for(k=currentIndex;k<currentIndex+20;k++){
                if(BufferCopyChar[k] == '\0') break;
                ClassIndex++;
            }
            String previousClassName = ClassName;
            ClassName  = String.copyValueOf(BufferCopyChar,currentIndex,ClassIndex);
            currentIndex += 32;
            currentIndex +=16;
    
            ClassIndex = 0;
            for(k=currentIndex;k<currentIndex+20;k++){
                if(BufferCopyChar[k] == '\0') break;
                ClassIndex++;
            }
            String previousParentName = ParentName;
            ParentName  = String.copyValueOf(BufferCopyChar,currentIndex,ClassIndex);
            currentIndex += 32;
            currentIndex +=16;

            CS.ClassName = ClassName;
            CS.ParentName = ParentName;
            ParseUtil.debug("CLASS NAME::"+ClassName);
            ParseUtil.debug("PARENT NAME::"+ParentName);
    
            byte[] tmpByte2 = new byte[8];
            byte[] tmpByte = new byte[8];
            
            // get Bytes
            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,8);
            // The counter is reordered by ParseUtil.LittleToBigEndian and read by BigInteger(1,
            // ...) as an unsigned magnitude, so eight 0xFF bytes give 2^64-1, never a negative
            // value.
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 8;

            CS.bytes.StatBig = new BigInteger(1,tmpByte);
            CS.bytes.StatBig.toByteArray();
            CS.bytes.StatBig=CS.bytes.StatBig.abs();
        
            // get bytes per second
            tmpByte2 = new byte[4];
            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,4);
            // Per-second values are 4-byte floats decoded by ParseUtil.byteToFloatBig.
            CS.bytes_per = ParseUtil.byteToFloatBig(tmpByte2);
            currentIndex += 4;
            
            // get packets 
            tmpByte2 = new byte[8];
            tmpByte = new byte[8];
            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,8);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
           currentIndex += 8;

            CS.packets.StatBig = new BigInteger(1,tmpByte);
            CS.packets.StatBig = CS.packets.StatBig.abs();
        
            // get packets per second
            tmpByte2 = new byte[4];
            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,4);
            CS.packets_per = ParseUtil.byteToFloatBig(tmpByte2);
            currentIndex += 4;
            
            // get dropped 
            tmpByte2 = new byte[8];
            tmpByte = new byte[8];
            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,8);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 8;

            CS.dropped.StatBig = new BigInteger(1,tmpByte);
            CS.dropped.StatBig = CS.dropped.StatBig.abs();
        
            // get dropped per second
            tmpByte2 = new byte[4];
            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,4);
            CS.dropped_per = ParseUtil.byteToFloatBig(tmpByte2);
            currentIndex += 4;
    
                    // get overlimits 
            tmpByte2 = new byte[8];
            tmpByte = new byte[8];
            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,8);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 8;

            CS.overlimits.StatBig = new BigInteger(1,tmpByte);
            CS.overlimits.StatBig = CS.overlimits.StatBig.abs();

            // get overlimits per second
            tmpByte2 = new byte[4];

            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,4);
            CS.overlimits_per = ParseUtil.byteToFloatBig(tmpByte2);
            currentIndex += 4;
    
            // get current rate 
            tmpByte2 = new byte[8];
            tmpByte = new byte[8];
            System.arraycopy(BufferCopyByte,currentIndex,tmpByte2,0,8);
            tmpByte = ParseUtil.LittleToBigEndian(tmpByte2);
            currentIndex += 8;

            CS.currentRate.StatBig = new BigInteger(1,tmpByte);
            CS.currentRate.StatBig = CS.currentRate.StatBig.abs();

            // These last 16 bytes close the record: two 48-byte name fields, four 8-byte counters
            // each with a 4-byte rate, and the 8-byte current rate add up to 168.
            currentIndex +=16;
            // Records with an empty class name are skipped.
            if(!CS.ClassName.matches(""))
            	Data.add(CS);
        }
        // Display dialog here
        ShowPolicyStats("","",Data);

        
    }
    
    /**
     * Removes the first queue entry whose ParentIface matches Iface as a regex, trying input
     * queues before output queues; returning right after the removal keeps the loop off the
     * changed list.
     */
    public void removeQueue(TrafficPolicy TP, String Iface){
        TrafficQueue TQ;
        for(int i=0;i<TP.InputIfaces.size();i++){
        	TQ = (TrafficQueue)TP.InputIfaces.get(i);
        	if(TQ.ParentIface.matches(Iface)){
        		TP.InputIfaces.remove(TQ);
        		return;
        	}
        }
        for(int i=0;i<TP.OutIfaces.size();i++){
        	TQ = (TrafficQueue)TP.OutIfaces.get(i);
        	if(TQ.ParentIface.matches(Iface)){
        		TP.OutIfaces.remove(TQ);
        		return;
        	}
        }        
    }
    
    /**
     * Installs a reply handler on the device's CommProt, replacing any earlier one, then sends a
     * GETQosStats request naming TQ's queue. TQ must be set first, as the Statistics action does.
     */
    public void TriggerStats(){
        statsReq = true;
        NetSettings NetSets = new NetSettings();
        // The device is the one at AP_TabbedPane.localdevID in BelveVia_MainFrame.DevVector.
        NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
        
        NetSets.CommProt.updater = new SwingUpdater(){
                // On a reply while a request is pending and the dialog shows, the data is parsed
                // and displayed and the next request is scheduled two seconds out. Once the dialog
                // is closed or a reply fails, nothing is scheduled and polling stops.
                public void update(){
                    if(statsReq && Dlg.isShowing())
                    {
                        // Stats reply is received
                        try{
                            ICP.CheckErrorStatus();
                            ParseClassStats();
                            statsReq = false;
                                // Repeat request while the dialog is shown
                                StatsTimer.schedule(new StatsUpdate(),2 * 1000);

                        }
                        catch(ICP_Exception ex){
                            AP_TabbedPane.UpdateStatusBar("QoS statistics retrieval failed",false);
                        }
                    }
                    else AP_TabbedPane.UpdateStatusBar("",false);
                }
        };
        
        char [] Iface;
        Iface = TQ.ParentIface.toCharArray();
        // The payload is always 36 bytes: the name's chars cut to bytes, then zeros. Its length
        // goes into sizeOfPayload low byte first, giving 36 and 0.
        byte [] IfaceByte = new byte[36];
        for(int i=0;i<Iface.length;i++)
            IfaceByte[i] = (byte)Iface[i];
                
        ICP_Header Head = new ICP_Header();
        Head.cmdID = ICP_IDs.GETQosStats;
        Head.sizeOfPayload[0] = (byte)(IfaceByte.length & 0x000000FF);
		Head.sizeOfPayload[1] = (byte)((IfaceByte.length & 0x0000FF00) >>> 8); /* unsigned */

        Object str = NetSets.CommProt.CommitCommand(IfaceByte, Head);
        // A null result skips the status message.
        if(str == null) return;
        AP_TabbedPane.UpdateStatusBar("Retrieving QoS statistics",true);
    }
    
    /**
     * Runs on the Timer thread. A NullPointerException from TriggerStats is swallowed, because an
     * exception escaping a TimerTask ends the Timer, after which StatsTimer.schedule would throw.
     */
    class StatsUpdate extends TimerTask{
        public void run(){
            try{
                TriggerStats();
            }
            catch(java.lang.NullPointerException exe){
            }
        }
    }
    
    /**
     * Adds TC as a top-level class in Classes and the class tree, as Add new Class does, or warns
     * if a top-level class already has its alias.
     */
    public void FreshClass(TrafficClass TC){

            if(!CheckTraffClass(TC)){
                Classes.add(TC);
                DefaultMutableTreeNode currentClass = new DefaultMutableTreeNode(TC);
                dtmClass.insertNodeInto(currentClass,rootClasses, Classes.size()-1);
                if(dtmClass.getChildCount(rootClasses) == 1)
                   expandAll(tree2, true);
            }
            else{
                        OptionDialog.ok("Class with name " + TC.Alias + " already exists");
                return;
            }
        }
        
        /**
         * Attaches TC to the policy already holding queue IfName, or creates a policy named Pol
         * plus the alias: a name ending in out becomes an output queue (type 2), any other an
         * input queue (type 1). eth0_out with class voip gives Polvoip with output queue eth0_out.
         * The queue tree is rebuilt only for a new policy; the policy tree is rebuilt in both
         * cases.
         */
        public void FreshPolicy(String IfName, TrafficClass TC){

			TrafficPolicy TP = TPObjectByIface(IfName);
			if(TP == null){
				// Create policy
                TP = new TrafficPolicy("Pol" + TC.Alias);
            	TP.TrafficClasses.add(TC);
            	if(IfName.endsWith("out")){
            		TP.OutIfaces.add(new TrafficQueue(2,IfName));
            	}
            	else{
            		TP.InputIfaces.add(new TrafficQueue(1,IfName));
            	}
				Policies.add(TP);
				BuildQueueTree();
			}
			else{
				// Add class
				TP.TrafficClasses.add(TC);
			}
			BuildPolicyTree();
        }

	/**
	 * Loads the named class, turning ClassNotFoundException into NoClassDefFoundError with the
	 * same message.
	 */
	static Class classForName(String s)
		{
		try
			{
			return Class.forName(s);
			}
		catch (ClassNotFoundException e)
			{
			throw new NoClassDefFoundError(e.getMessage());
			}
	}
}
