package belvevia;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * What a DndTree drag carries: the dragged node's user object (TrafficClass, TrafficPolicy,
 * TrafficQueue, String ...), handed over inside this JVM, since DndTree's drop checks the class
 * name of that object and inserts it under a new node.
 */
public class TransferableTreeNode implements Transferable
{
	public static final DataFlavor DEFAULT_MUTABLE_TREENODE_FLAVOR =
		new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=java.lang.Object", "Default Mutable Tree Node");
	static DataFlavor[] flavors = { DEFAULT_MUTABLE_TREENODE_FLAVOR };

	private DefaultMutableTreeNode data;

	public TransferableTreeNode(DefaultMutableTreeNode node)
	{
		data = node;
	}

	public DataFlavor[] getTransferDataFlavors()
	{
		return flavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		return DEFAULT_MUTABLE_TREENODE_FLAVOR.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
	{
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		return data.getUserObject();
	}
}
