package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the routing table entries shown by AP_TabbedPane and DynRoutingPanel. Read-only: routes
 * are changed through the route dialog.
 * Rows are Vectors added in column order.
 */
class RoutingTableModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.RoutingTableModelHEAD_Str1,
			LANG_WRAPER.RoutingTableModelHEAD_Str2,
			LANG_WRAPER.RoutingTableModelHEAD_Str3,
			LANG_WRAPER.RoutingTableModelHEAD_Str4,
			LANG_WRAPER.RoutingTableModelHEAD_Str5,
			LANG_WRAPER.RoutingTableModelHEAD_Str6
		};

	public RoutingTableModel()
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
