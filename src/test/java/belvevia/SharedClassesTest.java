/*
 * Tests shared helper types with no device or main window: TableSorter reorders rows when its
 * header is clicked and maps view rows back to model rows, AutoCompleteDocument completes typed
 * text from a word list, PROTO_DEFS converts protocol names and numbers both ways and fills
 * combos, and TransferableTreeNode carries a tree node's user object into DndTree's drop check.
 * Each test builds its own models and components, so the tests share no state and can run in any
 * order.
 */
package belvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.Test;

public class SharedClassesTest
{
    /**
     * Ports are boxed as Integer; the ascending check 22, 80, 443 only holds under numeric
     * comparison, since as strings "443" would sort before "80".
     */
    private static void row(DefaultTableModel m, String name, int port)
    {
        Vector v = new Vector();
        v.add(name);
        v.add(new Integer(port));
        m.addRow(v);
    }

    private static void click(JTableHeader header, int column)
    {
        // Assumes every column has column 0's width and adds 5 pixels to land inside the target
        // column; with the default width of 75, column 1 gives x = 80.
        int x = header.getColumnModel().getColumn(0).getWidth() * column + 5;
        // dispatchEvent delivers the click synchronously, so the new order can be read right after
        // the call.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
    }

    @Test
    public void tableSorterSortsOnHeaderClickAndMapsRowsBack()
    {
        DefaultTableModel model = new DefaultTableModel(new Object[] { "Name", "Port" }, 0);
        row(model, "b", 80);
        row(model, "c", 22);
        row(model, "a", 443);
        TableSorter sorter = new TableSorter(model);
        JTable table = new JTable(sorter);
        // The header is handed to the sorter so clicks on it reach the sorter; the clicks below
        // depend on this.
        sorter.setTableHeader(table.getTableHeader());

        assertEquals("b", sorter.getValueAt(0, 0)); // unsorted: model order
        click(table.getTableHeader(), 1);
        assertEquals(new Integer(22), sorter.getValueAt(0, 1));
        assertEquals(new Integer(443), sorter.getValueAt(2, 1));
        // Ascending by port, view row 0 holds 22, which came from model row 1 ("c"), and view row
        // 2 holds 443 from model row 2 ("a").
        assertEquals(1, sorter.modelIndex(0));
        assertEquals(2, sorter.modelIndex(2));
        click(table.getTableHeader(), 1); // same column again: descending
        assertEquals(new Integer(443), sorter.getValueAt(0, 1));
        // Clicking another column switches the sort to names, so "a" leads.
        click(table.getTableHeader(), 0);
        assertEquals("a", sorter.getValueAt(0, 0));
        row(model, "0", 1); // rows added to the wrapped model are sorted in
        assertEquals("0", sorter.getValueAt(0, 0));
        // "0" sorts ahead of "a", and as the fourth row added to the model its model index is 3.
        assertEquals(3, sorter.modelIndex(0));
    }

    @Test
    public void autoCompleteDocumentCompletesAndLeavesUnknownTextAlone() throws Exception
    {
        // Results are collected inside the event-thread task and asserted afterwards, because
        // Swing text components are driven on the event dispatch thread.
        final String[] result = new String[5];
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                JTextField field = new JTextField();
                field.setDocument(new AutoCompleteDocument(field, new String[] { "office", "offsite", "lab" }));
                // "o" matches "office", the first candidate, so the field shows the whole word
                // with the typed tail "ffice" selected, and the next typed character replaces that
                // selection.
                field.replaceSelection("o");
                result[0] = field.getText();
                result[1] = field.getSelectedText();
                field.replaceSelection("f");
                field.replaceSelection("f");
                // "off" still matches "office"; adding "s" leaves "offsite" as the only match.
                field.replaceSelection("s");
                result[2] = field.getText();
                field.setText("");
                // "x" matches no entry, so the text stays exactly as typed.
                field.replaceSelection("x");
                field.replaceSelection("y");
                result[3] = field.getText();
                field.setText("of"); // text set as a whole is not completed
                result[4] = field.getText();
            }
        });
        assertEquals("office", result[0]);
        assertEquals("ffice", result[1]);
        assertEquals("offsite", result[2]);
        assertEquals("xy", result[3]);
        assertEquals("of", result[4]);
    }

    @Test
    public void protoDefsMapsNamesAndNumbersBothWays()
    {
        // Parallel arrays: names[i] pairs with ids[i] in both lookups, and both combos are
        // expected to list the names in this order.
        String[] names = { "ALL", "ICMP", "TCP", "UDP", "GRE", "ESP", "AH" };
        int[] ids = { 0, 1, 6, 17, 47, 50, 51 };
        JComboBox combo = new JComboBox();
        PROTO_DEFS.popCombo(combo);
        JComboBox qos = new JComboBox();
        // The supported-protocol combo holds PR objects (see the cast below), so items are
        // compared through toString.
        PROTO_DEFS.SetSuppProtos(qos);
        assertEquals(names.length, combo.getItemCount());
        for (int i = 0; i < names.length; i++)
        {
            assertEquals(names[i], PROTO_DEFS.GetStringType(ids[i]));
            assertEquals(ids[i], PROTO_DEFS.GetIntType(names[i]));
            assertEquals(names[i], combo.getItemAt(i));
            assertEquals(names[i], qos.getItemAt(i).toString());
        }
        // An unlisted number falls back to "ALL" and an unknown name falls back to 0.
        assertEquals("ALL", PROTO_DEFS.GetStringType(132));
        assertEquals(0, PROTO_DEFS.GetIntType("nonsense"));
        assertEquals(0, PROTO_DEFS.comboIndex(new TrafficClass("c").Proto));
        // comboIndex(6) returns the position of TCP, and the PR item at that position carries id
        // 6.
        assertEquals(6, ((PR) qos.getItemAt(PROTO_DEFS.comboIndex(6))).id);
    }

    @Test
    public void transferableTreeNodeSatisfiesDndTreeDropRule() throws Exception
    {
        TrafficClass dragged = new TrafficClass("web");
        TransferableTreeNode tr = new TransferableTreeNode(new DefaultMutableTreeNode(dragged));
        assertTrue(tr.isDataFlavorSupported(TransferableTreeNode.DEFAULT_MUTABLE_TREENODE_FLAVOR));
        assertSame(TransferableTreeNode.DEFAULT_MUTABLE_TREENODE_FLAVOR, tr.getTransferDataFlavors()[0]);
        Object userObject = tr.getTransferData(TransferableTreeNode.DEFAULT_MUTABLE_TREENODE_FLAVOR);
        // getTransferData returns the node's user object, the TrafficClass itself, not the tree
        // node.
        assertSame(dragged, userObject);

        // DndTree's own drop rule (its listener needs no tree for isValidDrop)
        Class listenerClass = Class.forName("belvevia.DndTree$TreeDropTargetListener");
        // The listener's constructor takes its enclosing DndTree; reflection opens the private
        // constructor and null is passed for that instance.
        Constructor c = listenerClass.getDeclaredConstructor(new Class[] { DndTree.class });
        c.setAccessible(true);
        Object listener = c.newInstance(new Object[] { null });
        Method isValidDrop = listenerClass.getMethod("isValidDrop", new Class[] { Object.class, TreeNode.class });

        DefaultMutableTreeNode classes = new DefaultMutableTreeNode("Traffic Classes");
        DefaultMutableTreeNode mail = new DefaultMutableTreeNode(new TrafficClass("mail"));
        classes.add(mail);
        // An empty string means the drop is allowed: a class dropped on a class node under
        // "Traffic Classes".
        assertEquals("", isValidDrop.invoke(listener, new Object[] { userObject, mail }));

        DefaultMutableTreeNode policies = new DefaultMutableTreeNode("Traffic Policies");
        DefaultMutableTreeNode policyClass = new DefaultMutableTreeNode(new TrafficClass("mail"));
        policies.add(policyClass);
        // The target differs from the allowed case only in its parent's label, and under "Traffic
        // Policies" the drop is refused with this message.
        assertEquals("Can not nest classes in Policies tree", isValidDrop.invoke(listener, new Object[] { userObject, policyClass }));

        Object policy = new TransferableTreeNode(new DefaultMutableTreeNode(new TrafficPolicy("p1")))
                .getTransferData(TransferableTreeNode.DEFAULT_MUTABLE_TREENODE_FLAVOR);
        DefaultMutableTreeNode otherPolicy = new DefaultMutableTreeNode(new TrafficPolicy("p2"));
        policies.add(otherPolicy);
        // A policy dropped on another policy is refused as nesting.
        assertEquals("Nested policies are not allowed", isValidDrop.invoke(listener, new Object[] { policy, otherPolicy }));
    }
}
