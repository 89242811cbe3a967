package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the DiscoveryDlg table. Column 2 is the Boolean "include to topology" tick and column 3
 * the SSH password; both are edited in the table and read back when the nodes are added.
 * Rows are Vectors added in column order.
 */
class DiscoveryModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.DiscoveryDlgHEAD_Str1,
			LANG_WRAPER.DiscoveryDlgHEAD_Str2,
			LANG_WRAPER.DiscoveryDlgHEAD_Str3,
			LANG_WRAPER.DiscoveryDlgHEAD_Str4
		};

	public DiscoveryModel()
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
		if (col == 2)
			return Boolean.class;
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return column == 2 || column == 3;
	}
}
