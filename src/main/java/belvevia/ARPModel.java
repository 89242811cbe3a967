package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the ARP tables of NetStatsPanel, MonUtilsP and WlessStatsPanel. Read-only.
 * Rows are Vectors added in column order.
 */
class ARPModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.NetStatsPanelHEAD_Str1,
			LANG_WRAPER.NetStatsPanelHEAD_Str2,
			LANG_WRAPER.NetStatsPanelHEAD_Str3
		};

	public ARPModel()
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
