/*
 * Draws JTree rows for interfaces with a single shared DefaultTreeCellRenderer: it first lets the
 * default renderer set text, colours and icon, then, when the node's name matches an interface on
 * device AP_TabbedPane.localdevID, replaces the icon with Bridge.gif for IfaceKind 1 or nic2.gif
 * otherwise.
 */
package belvevia;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

class IfaceRenderer implements TreeCellRenderer{
	DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
	TrafficQueue TQ = null;
	static Class mainFrameClass;

    public IfaceRenderer() {
    }

    //This is the only method defined by TreeCellRenderer.
    //We just reconfigure the renderer each time we're called.
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row,
                                                  boolean hasFocus) {
	// Called first on every row because it resets the icon, so an icon set for an earlier row does
	// not carry over.
	renderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
	if ((value != null) && ((value instanceof DefaultMutableTreeNode))) { 
	        // Node user objects must be Strings holding interface names; any other type fails this
	        // cast.
	        String tipKey = (String)((DefaultMutableTreeNode) value).getUserObject();
	        RoutingSNMPFuncs RSF = new RoutingSNMPFuncs(); 
	        // A negative device index means no device is selected, so the row keeps the default
	        // rendering and no lookup runs.
	        if(AP_TabbedPane.localdevID < 0)
	        	return renderer;
	        NetIface NI = RSF.GetIfByName(AP_TabbedPane.localdevID, tipKey);
	        if(NI != null) {
	        	if(NI.IfaceKind == 1)
	        		renderer.setIcon(new ImageIcon((mainFrameClass == null ? (mainFrameClass = classForName("belvevia.BelveVia_MainFrame")) : mainFrameClass).getResource("Bridge.gif")));
	        	else
	        		renderer.setIcon(new ImageIcon((mainFrameClass == null ? (mainFrameClass = classForName("belvevia.BelveVia_MainFrame")) : mainFrameClass).getResource("nic2.gif")));
	        }
	    }
		return renderer;
    }

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
	 * called inside the inline caching expression above.
	 */
	static Class classForName(String className) {
		    try {
		          return Class.forName(className);
		    } catch ( ClassNotFoundException e ) {
		            throw new NoClassDefFoundError( e.getMessage() );
		    }
	}
}
