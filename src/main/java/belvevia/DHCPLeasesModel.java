package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the DHCPLeasesDlg table. Read-only.
 * Rows are Vectors added in column order.
 */
class DHCPLeasesModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.DHCPLeasesDlgHEAD_Str1,
			LANG_WRAPER.DHCPLeasesDlgHEAD_Str2,
			LANG_WRAPER.DHCPLeasesDlgHEAD_Str3
		};

	public DHCPLeasesModel()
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
