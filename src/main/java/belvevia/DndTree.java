package belvevia;

import java.awt.Insets;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.Autoscroll;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

// Tree
class DndTree extends JTree implements Autoscroll {

    /**
     * Set on every dragEnter from the visible band of the tree; it stays null until the first drag
     * enters.
     */
    private Insets scrollInsets;

    // for scrolling
    private int top = 0;

    private int bottom = 0;

    /**
     * Row indices stepped by autoscroll, seeded in dragEnter from the rows nearest the visible top
     * and bottom edges.
     */
    private int topRow = 0;

    private int bottomRow = 0;

    /**
     * All three constructors register the same pair: a recognizer that starts copy-or-move drags
     * from this tree, and a drop target for drops onto its rows. The DropTarget attaches itself to
     * the component, so its reference need not be kept.
     */
    public DndTree(DefaultMutableTreeNode root) {
        super(root);
        DragSource ds = DragSource.getDefaultDragSource();
        ds.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, new TreeDragGestureListener());
        new DropTarget(this, new TreeDropTargetListener());
    }

    public DndTree() {
        DragSource ds = DragSource.getDefaultDragSource();
        ds.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, new TreeDragGestureListener());
        new DropTarget(this, new TreeDropTargetListener());
    }

    public DndTree(TreeModel model) {
        super(model);
        DragSource ds = DragSource.getDefaultDragSource();
        ds.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, new TreeDragGestureListener());
        new DropTarget(this, new TreeDropTargetListener());
    }

    // must implement autoscrolling

    public Insets getAutoscrollInsets() {
        return scrollInsets;
    }

    /**
     * Called repeatedly while a drag hovers near an edge. The band runs from the scrolled offset
     * plus 10 to 20 less than the parent's height below that; e.g. location y -300 and parent
     * height 400 give top 310 and bottom 690. Above the band the tree scrolls to topRow, below it
     * to bottomRow, and each call moves the stored rows one step.
     */
    public void autoscroll(Point p) {
        top = Math.abs(getLocation().y) + 10;
        bottom = top + getParent().getHeight() - 20;

        int x;
        if (p.y < top) {
            x = topRow--;
            bottomRow--;
            scrollRowToVisible(x);
        } else if (p.y > bottom) {
            x = bottomRow++;
            topRow++;
            scrollRowToVisible(x);
        }
    }

    // ---------------------------------
    // drag handler
    // ---------------------------------
    private static class TreeDragGestureListener implements
            DragGestureListener {

        /**
         * Drags the selected node, not the one under the pointer; with nothing selected it beeps
         * and no drag starts.
         */
        public void dragGestureRecognized(DragGestureEvent dragGestureEvent) {
            JTree tree = (JTree) dragGestureEvent.getComponent();
            TreePath path = tree.getSelectionPath();

            if (path == null) {
                System.out.println("Nothing selected - beep");
                tree.getToolkit().beep();
            } else {
                DefaultMutableTreeNode node =
                        (DefaultMutableTreeNode) path.getLastPathComponent();

                // Get the Transferable Tree Node
                // this is a wrapper that extends a
                // default mutable treenode so that transfers
                // are enabled

                TransferableTreeNode trferable = new TransferableTreeNode(node);
                // The drag starts with the copy cursor; MyDragSourceListener sets it again on
                // entering, from the drop action.
                dragGestureEvent.startDrag(DragSource.DefaultCopyDrop, trferable, new MyDragSourceListener());
            }


        }
    }

    // drop handler
    // This class listens for drops:
    private class TreeDropTargetListener implements DropTargetListener {
        private final DndTree tree;

        /**
         * Bound to the enclosing tree; all state this listener touches lives there.
         */
        private TreeDropTargetListener() {
            tree = DndTree.this;
        }

        /**
         * Recomputes the visible band on each entry, since the tree may have scrolled between
         * drags. No 10-pixel margin is applied to top and bottom here; the margin goes into the
         * insets instead.
         */
        @Override
        public void dragEnter(DropTargetDragEvent dropTargetDragEvent) {
            // get top row
            tree.top = Math.abs(tree.getLocation().y);
            tree.bottom = tree.top + tree.getParent().getHeight();
            tree.topRow = tree.getClosestRowForLocation(0, tree.top);
            tree.bottomRow = tree.getClosestRowForLocation(0, tree.bottom);

            tree.scrollInsets = new Insets(tree.top + 10, 0, tree.bottom - 10, tree.getWidth());
        }

        public void dragExit(DropTargetEvent dropTargetEvent) {
        }

        public void dragOver(DropTargetDragEvent dropTargetDragEvent) {
        }

        public void dropActionChanged(DropTargetDragEvent dropTargetDragEvent) {
        }

        /**
         * The node under the drop point becomes the parent, and drops outside any row are
         * rejected. Flavors are tried in order: tree node, String, plain-text stream, file list.
         * The first supported one decides, and anything else is rejected.
         */
        public synchronized void drop(DropTargetDropEvent dropTargetDropEvent) {
            Point pt = dropTargetDropEvent.getLocation();
            TreePath path = tree.getPathForLocation(pt.x, pt.y);

            // no path when dropped outside of any row
            Object node = path == null ? null : path.getLastPathComponent();

            if (node == null || !(node instanceof TreeNode)) {
                System.out.println("Can't drop on a leaf");
                dropTargetDropEvent.rejectDrop();
                return;
            }

            try {
                // Get data in a Transferable object
                Transferable tr = dropTargetDropEvent.getTransferable();
                tr.getTransferDataFlavors();

                if (tr.isDataFlavorSupported(TransferableTreeNode.DEFAULT_MUTABLE_TREENODE_FLAVOR)) {
                    dropTargetDropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

                    // Fetch the Transfer data using the Transferable interface
                    Object userObject = tr.getTransferData(TransferableTreeNode.DEFAULT_MUTABLE_TREENODE_FLAVOR);

                    // valid drop ?
                    String Status = isValidDrop(userObject, (TreeNode) node);

                    // Drop is valid
                    if (Status.matches("")) {
                        // matches("") is true only for the empty string, which isValidDrop returns
                        // for an allowed drop.
                        addNode(path, userObject);
                        dropTargetDropEvent.dropComplete(true);
                    } // Drop is not valid, displays the reason in a warning dialog
                    else {
                        dropTargetDropEvent.dropComplete(false);
                        // The reason text from isValidDrop is shown to the user as is.
                        OptionDialog.ok(Status);
                    }
                } else if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {

                    // Accept the drop
                    dropTargetDropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

                    // Fetch the Transfer data using the Transferable interface
                    String string = (String) tr.getTransferData(DataFlavor.stringFlavor);

                    // Add String to the drop node
                    addNode(path, string);

                    // Complete the drop
                    dropTargetDropEvent.dropComplete(true);
                    return;
                } else if (tr.isDataFlavorSupported(DataFlavor.plainTextFlavor)) {
                    // Accept the drop
                    dropTargetDropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

                    // Fetch the Transfer data using the Transferable interface
                    // Behaviour depends on MimeType, therefore, fetch data
                    // into a Object variable
                    Object stream = tr.getTransferData(DataFlavor.plainTextFlavor);

                    // Behaviour depends on result
                    if (stream instanceof InputStream) {
                        // Add String to the drop node
                        InputStreamReader isr = new InputStreamReader((InputStream) stream);
                        // Each line becomes its own child, appended in reading order, with line
                        // endings stripped; empty lines become empty-string nodes. Bytes decode
                        // with the platform default charset.
                        BufferedReader reader = new BufferedReader(isr);
                        String s;
                        while ((s = reader.readLine()) != null) {
                            addNode(path, s);
                        }
                        // Complete the drop
                        dropTargetDropEvent.dropComplete(true);
                    } else if (stream instanceof Reader) {
                        // Same line-per-child rule as the stream case, without any charset step.
                        BufferedReader reader = new BufferedReader((Reader) stream);
                        String s;
                        while ((s = reader.readLine()) != null) {
                            // Add String to the drop node
                            addNode(path, s);
                        }
                        // Complete the drop
                        dropTargetDropEvent.dropComplete(true);
                    } else {
                        // Unknown type
                        ParseUtil.debug("Unknown type: " + stream.getClass());
                        // Plain text that is neither a stream nor a reader ends in a failed drop.
                        dropTargetDropEvent.dropComplete(false);
                        return;
                    }
                    return;
                } else if (tr.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {

                    // Accept the drop
                    dropTargetDropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

                    // Fetch the Transfer data using the Transferable interface
                    List fileList = (List) tr.getTransferData(DataFlavor.javaFileListFlavor);
                    // Each dropped file is added as its URL, one child per file, in list order.
                    Iterator iterator = fileList.iterator();

                    while (iterator.hasNext()) {
                        File fileItem = (File) iterator.next();
                        // Add File URL to the Tree
                        addNode(path, fileItem.toURL());
                    }

                    // Complete the drop
                    dropTargetDropEvent.dropComplete(true);
                    return;
                } else {
                    ParseUtil.debug("Rejected");
                    dropTargetDropEvent.rejectDrop();
                }
            } catch (IOException io) {
                // Read failures and a flavor that cannot be delivered both end in a failed
                // drop.
                io.printStackTrace();
                dropTargetDropEvent.dropComplete(false);
            } catch (UnsupportedFlavorException ufe) {
                ufe.printStackTrace();
                dropTargetDropEvent.dropComplete(false);
            }
        }

        /*
         * A Drop is valid if meets constraints: ifaces/queues/policies members
         * source iface member not allowed in a destination class tree
         * duplicated members not allowed
         */
        public String isValidDrop(Object userObject, TreeNode dest) {
            // ********************* Simple Drop Validation **********************

            // Operation unsupported: Iface Member
            if (userObject.getClass().getName().endsWith("Iface") || userObject.getClass().getName().endsWith("Queue")) {
                // Rules key on the suffix of the runtime class name, and the first matching branch
                // wins, so renaming a class changes which rules apply. An empty return allows the
                // drop; any other text is the reason shown.
                return "Unsupported Operation";
            } // Operation unsupported: Dest is an Iface Member
            else if (((DefaultMutableTreeNode) dest).getUserObject().getClass().getName().endsWith("Iface")) {
                return "Unsupported Operation";
            } // Policy dropped on a queue
            else if (userObject.getClass().getName().endsWith("Policy") && ((DefaultMutableTreeNode) dest).getUserObject().getClass().getName().endsWith("Queue")) {
                // one policy per queue 
                if (((DefaultMutableTreeNode) dest).getChildCount() == 1) {
                    // A queue that already has one child is full; a second policy is refused.
                    return "One policy must be assigned to each queue";
                } else {
                    // These casts rely on a class ending in Policy being TrafficPolicy and one
                    // ending in Queue being TrafficQueue.
                    TrafficPolicy TP = (TrafficPolicy) userObject;
                    TrafficQueue TQ = (TrafficQueue) ((DefaultMutableTreeNode) dest).getUserObject();

                    // queue of type 1 can not take a policy already used on output queues
                    if (TQ.Type == 1 && TP.OutIfaces.size() > 0) {
                        // Type 1 refuses a policy that already lists output interfaces.
                        String Message = new String();
                        Message = (TQ.Name) + " is already reserved for output direction queues";
                        return Message;
                    } // limitations for this policy will be shared with the input traffic of the listed ifaces
                    else if (TQ.Type == 1 && TP.InputIfaces.size() > 0) {
                        String Message = new String();
                        Message = (TP.Alias) + " limitations will be shared with input traffic of Interface(s):";
                        for (int i = 0; i < TP.InputIfaces.size(); i++) {
                            Message += "\n";
                            Message += ((TrafficQueue) TP.InputIfaces.get(i)).ParentIface;
                        }
                        // Only informs: a type 1 queue then skips the type 2 checks and the drop
                        // is allowed.
                        OptionDialog.ok(Message);
                    }
                    // limitations for this policy will be shared with the output traffic of the listed ifaces
                    if (TQ.Type == 2 && TP.OutIfaces.size() > 0) {
                        String Message = new String();
                        Message = (TP.Alias) + " limitations will be shared with output traffic of Interface(s):";
                        for (int i = 0; i < TP.OutIfaces.size(); i++) {
                            Message += "\n";
                            Message += ((TrafficQueue) TP.OutIfaces.get(i)).ParentIface;
                        }
                        OptionDialog.ok(Message);
                    }
                    // queue of type 2 can not take a policy already used on input queues
                    if (TQ.Type == 2 && TP.InputIfaces.size() > 0) {
                        // Type 2 refuses a policy that already lists input interfaces, checked
                        // after the message above has been shown.
                        String Message = new String();
                        Message = (TQ.Name) + " is already reserved for input direction queues";
                        return Message;
                    }
                    // Reached when nothing refuses, including queue types other than 1 and 2.
                    return "";
                }
            } // private policies can not be nested
            else if (userObject.getClass().getName().endsWith("Policy") && ((DefaultMutableTreeNode) dest).getUserObject().getClass().getName().endsWith("Policy")) {
                return "Nested policies are not allowed";

            } // Only private policies can be assigned to Queues
            else if (!userObject.getClass().getName().endsWith("Policy") && ((DefaultMutableTreeNode) dest).getUserObject().getClass().getName().endsWith("Queue")) {
                return "Only policies can be assigned to queues";
            } // Max Tree Depth
            else if (((DefaultMutableTreeNode) dest).getPath().length >= 4 && userObject.getClass().getName().endsWith("Class") && ((DefaultMutableTreeNode) dest).getUserObject().getClass().getName().endsWith("Class")) {
                // getPath counts the root, so length 4 puts the target three levels below it. E.g.
                // root, A, B, C: a class dropped on C is refused, one dropped on B is allowed.
                return "Maximum class depth exceeded";
            } // Operation unsupported: Simple String Drop Validation
            else if (userObject.getClass().getName().endsWith("String")) {
                // A plain string is never accepted as the dragged object.
                return "Unsupported Operation";
            } // Operation unsupported: Class node to String destination
            else if (userObject.getClass().getName().endsWith("Class") && ((DefaultMutableTreeNode) dest).getUserObject().getClass().getName().endsWith("String")) {
                return "Unsupported Operation";
            }

            // ********************* Advanced Drop Validation **********************
            if (userObject.getClass().getName().endsWith("Class") && ((DefaultMutableTreeNode) dest).getUserObject().getClass().getName().endsWith("Class")) {
                // trying to drop a class to root of policy tree ?
                if (((String) ((DefaultMutableTreeNode) ((DefaultMutableTreeNode) dest).getRoot()).getUserObject()).endsWith("ies")) {
                    // The root's user object is cast to String here, and text ending in "ies"
                    // marks the policy tree.
                    return "Can not nest classes in Policies tree";
                }
                // The dragged node can not exist /somewhere/ in the
                // origin class trees.

                // Alias is our comparison factor
                TrafficClass DestClass = (TrafficClass) ((DefaultMutableTreeNode) dest).getUserObject();
                // Aliases compare by exact string equality.
                TrafficClass OrgClass = (TrafficClass) userObject;
                ArrayList AL = DestClass.Subclasses;

                // Refuses a class whose alias is already a direct subclass of the target.
                int size = AL.size();
                TrafficClass CurrentClass;

                // Lets check the dest
                for (int i = 0; i < size; i++) {
                    CurrentClass = (TrafficClass) AL.get(i);
                    if (OrgClass.Alias.equals(CurrentClass.Alias)) {
                        return "Duplicated Class";
                    }
                }
                // Lets check the Path
                Object[] x = ((DefaultMutableTreeNode) dest).getUserObjectPath();
                // the first one is the tree name -- we need to start from 1
                for (int i = 1; i < x.length; i++) {
                    // Index 0 is the root's tree name, not a TrafficClass, so the scan starts at
                    // 1. A class matching any ancestor's alias is refused, which blocks dropping a
                    // class into its own subtree.
                    TrafficClass TC = (TrafficClass) x[i];
                    if (TC.Alias.equals(OrgClass.Alias)) {
                        return "Invalid Operation";
                    }
                }
            }
            return "";
        }

        private void addNode(TreePath path, Object element) {
            // Appends as the last child through the model so the model fires an insert event and
            // the view updates. Adding to the node directly would not notify the model's
            // listeners.
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) path.getLastPathComponent();
            DefaultMutableTreeNode node =
                    new DefaultMutableTreeNode(element);
            System.out.println("Added: " + node + " to " + parent);
            DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
            model.insertNodeInto(node, parent, parent.getChildCount());
        }
    }          // End of TreeDropTargetListener
    // Drag Listener

    private static class MyDragSourceListener implements DragSourceListener {

        public void dragDropEnd(DragSourceDropEvent dragSourceDropEvent) {
            // A successful move only logs; this listener removes nothing from the source tree.
            if (dragSourceDropEvent.getDropSuccess()) {
                int action = dragSourceDropEvent.getDropAction();
                if (action == DnDConstants.ACTION_MOVE) {
                    System.out.println("MOVE: remove node");

                }
            }
        }

        public void dragEnter(DragSourceDragEvent dragSourceDragEvent) {
            DragSourceContext context = dragSourceDragEvent.getDragSourceContext();
            int action = dragSourceDragEvent.getDropAction();
            // Copy wins when the action has both the copy and move bits set.
            if ((action & DnDConstants.ACTION_COPY) != 0) {
                context.setCursor(DragSource.DefaultCopyDrop);
            } else if ((action & DnDConstants.ACTION_MOVE) != 0) {
                context.setCursor(DragSource.DefaultMoveDrop);
            } else {
                context.setCursor(DragSource.DefaultCopyNoDrop);
            }
        }

        public void dragExit(DragSourceEvent dragSourceEvent) {
        }

        public void dragOver(DragSourceDragEvent dragSourceDragEvent) {
        }

        public void dropActionChanged(DragSourceDragEvent dragSourceDragEvent) {
        }
    }        // End of DragSourceListener
}       // End of Tree
