package belvevia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Table model shown by a JTable in place of the model it wraps. A click on a column header sorts
 * the rows by that column; a second click on the same column reverses the order. Rows are still
 * added and removed through the wrapped model, and every change there re-sorts the view.
 */
public class TableSorter extends AbstractTableModel
{
	TableModel tableModel;
	JTableHeader tableHeader;
	/**
	 * Model row of each view row; null until the rows are sorted again.
	 */
	int[] viewToModel = null;
	int sortColumn = -1;
	boolean ascending = true;

	MouseAdapter headerListener = new MouseAdapter()
	{
		public void mouseClicked(MouseEvent e)
		{
			int viewColumn = tableHeader.columnAtPoint(e.getPoint());
			if (viewColumn < 0)
				return;
			int column = tableHeader.getColumnModel().getColumn(viewColumn).getModelIndex();
			sortByColumn(column);
		}
	};

	public TableSorter(TableModel model)
	{
		tableModel = model;
		tableModel.addTableModelListener(new TableModelListener()
		{
			public void tableChanged(TableModelEvent e)
			{
				viewToModel = null;
				if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
					fireTableStructureChanged();
				else
					fireTableDataChanged();
			}
		});
	}

	public void setTableHeader(JTableHeader header)
	{
		if (tableHeader != null)
			tableHeader.removeMouseListener(headerListener);
		tableHeader = header;
		if (tableHeader != null)
			tableHeader.addMouseListener(headerListener);
	}

	/**
	 * Sorts by the given model column, ascending first; the same column again flips the order.
	 */
	public void sortByColumn(int column)
	{
		if (column == sortColumn)
			ascending = !ascending;
		else
		{
			sortColumn = column;
			ascending = true;
		}
		viewToModel = null;
		fireTableDataChanged();
	}

	/**
	 * Row of the wrapped model that the given view row shows.
	 */
	public int modelIndex(int viewRow)
	{
		if (sortColumn < 0)
			return viewRow;
		if (viewToModel == null)
			sortRows();
		return viewToModel[viewRow];
	}

	void sortRows()
	{
		int rows = tableModel.getRowCount();
		Integer[] order = new Integer[rows];
		for (int i = 0; i < rows; i++)
			order[i] = new Integer(i);
		Arrays.sort(order, new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				int r = compareValues(tableModel.getValueAt(((Integer) o1).intValue(), sortColumn),
						tableModel.getValueAt(((Integer) o2).intValue(), sortColumn));
				return ascending ? r : -r;
			}
		});
		viewToModel = new int[rows];
		for (int i = 0; i < rows; i++)
			viewToModel[i] = order[i].intValue();
	}

	/**
	 * Values of one class that are Comparable (Integer, String ...) compare as such; anything else
	 * by its text. Empty cells come first.
	 */
	static int compareValues(Object a, Object b)
	{
		if (a == null)
			return b == null ? 0 : -1;
		if (b == null)
			return 1;
		if (a instanceof Comparable && a.getClass() == b.getClass())
			return ((Comparable) a).compareTo(b);
		return a.toString().compareTo(b.toString());
	}

	public int getRowCount()
	{
		return tableModel.getRowCount();
	}

	public int getColumnCount()
	{
		return tableModel.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return tableModel.getColumnName(column);
	}

	public Class getColumnClass(int column)
	{
		return tableModel.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column)
	{
		return tableModel.isCellEditable(modelIndex(row), column);
	}

	public Object getValueAt(int row, int column)
	{
		return tableModel.getValueAt(modelIndex(row), column);
	}

	public void setValueAt(Object aValue, int row, int column)
	{
		tableModel.setValueAt(aValue, modelIndex(row), column);
	}
}
