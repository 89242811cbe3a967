package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the FireWallPanel flowmark table. Read-only: entries are changed through FireWallRuleDlg.
 * Rows are Vectors added in column order.
 */
class FlowTableModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.FlowTableModelHEAD_Str1,
			LANG_WRAPER.FlowTableModelHEAD_Str2,
			LANG_WRAPER.FlowTableModelHEAD_Str3,
			LANG_WRAPER.FlowTableModelHEAD_Str4,
			LANG_WRAPER.FlowTableModelHEAD_Str5,
			LANG_WRAPER.FlowTableModelHEAD_Str6,
			LANG_WRAPER.FlowTableModelHEAD_Str7,
			LANG_WRAPER.FlowTableModelHEAD_Str8,
			LANG_WRAPER.FlowTableModelHEAD_Str9
		};

	public FlowTableModel()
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
