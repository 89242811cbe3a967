package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the FireWallPanel rules table of the selected chain. Read-only: rules are changed through
 * FireWallRuleDlg.
 * Rows are Vectors added in column order.
 */
class FW_Rules_model extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.FW_Rules_modelHEAD_Str1,
			LANG_WRAPER.FW_Rules_modelHEAD_Str2,
			LANG_WRAPER.FW_Rules_modelHEAD_Str3,
			LANG_WRAPER.FW_Rules_modelHEAD_Str4,
			LANG_WRAPER.FW_Rules_modelHEAD_Str5,
			LANG_WRAPER.FW_Rules_modelHEAD_Str6,
			LANG_WRAPER.FW_Rules_modelHEAD_Str7,
			LANG_WRAPER.FW_Rules_modelHEAD_Str8,
			LANG_WRAPER.FW_Rules_modelHEAD_Str9,
			LANG_WRAPER.FW_Rules_modelHEAD_Str10
		};

	public FW_Rules_model()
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
