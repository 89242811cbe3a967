package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the BandwidthMgr rules table. The columns exist from construction, since BandwidthMgr sets
 * the renderer of column 8 (the Boolean P2P flag) right away. Read-only.
 * Rows are Vectors added in column order.
 */
class TC_RulesTable extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.TC_RulesTableHEAD_Str1,
			LANG_WRAPER.TC_RulesTableHEAD_Str2,
			LANG_WRAPER.TC_RulesTableHEAD_Str3,
			LANG_WRAPER.TC_RulesTableHEAD_Str4,
			LANG_WRAPER.TC_RulesTableHEAD_Str5,
			LANG_WRAPER.TC_RulesTableHEAD_Str6,
			LANG_WRAPER.TC_RulesTableHEAD_Str7,
			LANG_WRAPER.TC_RulesTableHEAD_Str8,
			LANG_WRAPER.TC_RulesTableHEAD_Str9
		};

	public TC_RulesTable()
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
		if (col == 8)
			return Boolean.class;
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
