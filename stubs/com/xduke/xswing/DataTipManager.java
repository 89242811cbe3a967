// Stand-in for xswing's DataTipManager (com.xduke.xswing.DataTipManager), which is not served.
// For a registered JTable, JList or JTree it shows the full text of the cell under the mouse in a tooltip-like
// popup of its own just above that cell when that cell's text is cut off, and hides it when the mouse leaves that
// cell or is pressed; the component's own tooltip text is left alone.
package com.xduke.xswing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreePath;

public class DataTipManager
{
    private static final DataTipManager instance = new DataTipManager();

    public static DataTipManager get()
    {
        return instance;
    }

    public void register(JComponent c)
    {
        ToolTipManager.sharedInstance().registerComponent(c);
        MouseAdapter a = new MouseAdapter() {
            Popup tip;
            Rectangle tipCell;

            public void mouseMoved(MouseEvent e)
            {
                JComponent src = (JComponent) e.getSource();
                Rectangle cell = new Rectangle();
                String text = cutOffText(src, e.getPoint(), cell);
                if (text != null && cell.equals(tipCell)) return;
                mouseExited(e);
                if (text == null) return;
                JToolTip t = src.createToolTip();
                t.setTipText(text);
                Point at = cell.getLocation();
                SwingUtilities.convertPointToScreen(at, src);
                Rectangle screen = src.getGraphicsConfiguration().getBounds();
                Dimension size = t.getPreferredSize();
                tip = PopupFactory.getSharedInstance().getPopup(src, t, Math.min(at.x, screen.x + screen.width - size.width), at.y - size.height);
                tip.show();
                tipCell = cell;
            }

            public void mouseExited(MouseEvent e)
            {
                if (tip != null) tip.hide();
                tip = null;
                tipCell = null;
            }

            public void mousePressed(MouseEvent e)
            {
                mouseExited(e);
            }
        };
        c.addMouseListener(a);
        c.addMouseMotionListener(a);
    }

    // full text of the cell at p if the cell shows less than its renderer needs, else null; at gets the cell's bounds
    static String cutOffText(JComponent c, Point p, Rectangle at)
    {
        Component r = null;
        Rectangle cell = null;
        String text = null;
        if (c instanceof JTable)
        {
            JTable t = (JTable) c;
            int row = t.rowAtPoint(p), col = t.columnAtPoint(p);
            if (row < 0 || col < 0) return null;
            r = t.prepareRenderer(t.getCellRenderer(row, col), row, col);
            cell = t.getCellRect(row, col, false);
            text = String.valueOf(t.getValueAt(row, col));
        }
        else if (c instanceof JList)
        {
            JList l = (JList) c;
            int i = l.locationToIndex(p);
            if (i < 0) return null;
            cell = l.getCellBounds(i, i);
            if (cell == null || !cell.contains(p)) return null;
            Object v = l.getModel().getElementAt(i);
            r = l.getCellRenderer().getListCellRendererComponent(l, v, i, l.isSelectedIndex(i), false);
            text = String.valueOf(v);
        }
        else if (c instanceof JTree)
        {
            JTree t = (JTree) c;
            int row = t.getRowForLocation(p.x, p.y);
            if (row < 0) return null;
            TreePath path = t.getPathForRow(row);
            Object v = path.getLastPathComponent();
            boolean leaf = t.getModel().isLeaf(v);
            r = t.getCellRenderer().getTreeCellRendererComponent(t, v, t.isRowSelected(row), t.isExpanded(row), leaf, row, false);
            cell = t.getRowBounds(row);
            text = t.convertValueToText(v, t.isRowSelected(row), t.isExpanded(row), leaf, row, false);
        }
        if (r == null || cell == null) return null;
        if (r instanceof JLabel) text = ((JLabel) r).getText();
        if (text == null || text.length() == 0) return null;
        Rectangle shown = cell.intersection(c.getVisibleRect());
        at.setBounds(cell);
        return r.getPreferredSize().width > shown.width ? text : null;
    }
}
