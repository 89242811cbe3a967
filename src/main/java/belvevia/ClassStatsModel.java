package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the QoSGraphDlg class statistics table; counters arrive as text. Read-only.
 * Rows are Vectors added in column order.
 */
class ClassStatsModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			"Class",
			"Parent",
			"Bytes",
			"Packets",
			"Dropped",
			"Overlimits",
			"Rate"
		};

	public ClassStatsModel()
	{
		super();
	}

	public int getColumnCount()
	{
		return columnHeader.length;
	}

	public int getRowCount()
	{
		return dataVector.size();
	}

	public Object getValueAt(int row, int column)
	{
		return ((Vector) dataVector.get(row)).get(column);
	}

	public String getColumnName(int col)
	{
		return columnHeader[col];
	}

	public Class getColumnClass(int col)
	{
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
