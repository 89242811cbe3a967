package belvevia;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renderer of the QoS policy tree: policies (level 1) and the classes assigned to them (level 2)
 * get their own icons; the root keeps the default one.
 */
class PolicyCellRenderer implements TreeCellRenderer
{
  DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
  public PolicyCellRenderer(){
  }

  public Component getTreeCellRendererComponent(JTree tree,Object value,boolean selected,boolean expanded,boolean leaf,int row,boolean hasFocus)
  {
    renderer.getTreeCellRendererComponent(tree,value,selected,expanded,leaf,row,hasFocus);
    if(value!=null)
      if(  value instanceof DefaultMutableTreeNode)
      {
        Object Type = ( ( DefaultMutableTreeNode) value).getUserObject();
        if (Type.getClass().getName().endsWith("Policy")) //level 1 icon
        {
          renderer.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("poli.gif")));
        }
        else if (Type.getClass().getName().endsWith("Class")) //level 2 icon
        {
          renderer.setIcon(new ImageIcon(BelveVia_MainFrame.class.getResource("Class.gif")));
        }
      }
    return renderer;
  }
  //end getTreeCellRendererComponent
}
