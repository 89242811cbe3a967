package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the AssocStationsDlg table. Column 0 (alias) and column 9 (command, a combo editor) are
 * edited in place; the command submit reads both back.
 * Rows are Vectors added in column order.
 */
class AssocStationsModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			"Alias",
			LANG_WRAPER.AssocStationsDlgHEAD_Str1,
			"IP",
			"Quality",
			LANG_WRAPER.AssocStationsDlgHEAD_Str3,
			"Noise",
			"Rate",
			"IDLE",
			LANG_WRAPER.AssocStationsDlgHEAD_Str2,
			"Command"
		};

	public AssocStationsModel()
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
		return column == 0 || column == 9;
	}
}
