/*
 * Draws tree nodes with the look of a shared DefaultTreeCellRenderer, then replaces the icon
 * according to the class of the node's user object: interfaces, traffic queues split by direction,
 * and policies. Icons are loaded as resources beside the BelveVia_MainFrame class, which is looked
 * up once and cached in a static field.
 */
package belvevia;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

class IfaceCellRenderer implements TreeCellRenderer
{
  DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
  TrafficQueue TQ=null;
  public IfaceCellRenderer(){
  }

  public Component getTreeCellRendererComponent(JTree tree,Object value,boolean selected,boolean expanded,boolean leaf,int row,boolean hasFocus)
  {
    renderer.getTreeCellRendererComponent(tree,value,selected,expanded,leaf,row,hasFocus);
    // Nodes that are not a DefaultMutableTreeNode, or whose user object's class name ends in none
    // of the three suffixes, keep the leaf or folder icon the delegate call just set.
    if(value!=null)
      if(  value instanceof DefaultMutableTreeNode)
      {
        Object Type = ( ( DefaultMutableTreeNode) value).getUserObject();
        if (Type.getClass().getName().endsWith("Iface")) //level 1 icon
        {
          renderer.setIcon(new ImageIcon((mainFrameClass == null ?
              (mainFrameClass = classForName("belvevia.BelveVia_MainFrame")) :
              mainFrameClass).getResource("nic2.gif")));
        }
        else if (Type.getClass().getName().endsWith("Queue")) //level 2 icon
        {
          // Any class whose name ends in Queue is cast to TrafficQueue here; Type 1 shows the in
          // icon and every other value shows the out icon.
          TQ=(TrafficQueue)Type;
          if (TQ.Type==1)
          {
            renderer.setIcon(new ImageIcon((mainFrameClass == null ?
                (mainFrameClass = classForName(
                    "belvevia.BelveVia_MainFrame")) :
                mainFrameClass).getResource("in.gif")));
          }
          else
          {
            renderer.setIcon(new ImageIcon((mainFrameClass == null ?
                (mainFrameClass = classForName(
                    "belvevia.BelveVia_MainFrame")) :
                mainFrameClass).getResource("out.gif")));
          }
        }
        else if (Type.getClass().getName().endsWith("Policy")) //level 2 icon
        {
          renderer.setIcon(new ImageIcon((mainFrameClass == null ?
              (mainFrameClass = classForName("belvevia.BelveVia_MainFrame")) :
              mainFrameClass).getResource("poli.gif")));
        }
      }
    return renderer;
  }
  //end getTreeCellRendererComponent

  static Class mainFrameClass;
  /**
   * A missing class is turned into a NoClassDefFoundError, an unchecked error, so the renderer's
   * callers need no throws clause.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
