package belvevia;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the HotUserDlg table. Column 12 is the Boolean "delete user" tick, edited as a checkbox and
 * read back by HotSpotTab.
 * Rows are Vectors added in column order.
 */
class HotUserModel extends DefaultTableModel
{
	/**
	 * Column headers; the number of columns is the array's length.
	 */
	public static final String[] columnHeader =
		{
			LANG_WRAPER.HotUserDlgHEAD_Str1,
			LANG_WRAPER.HotUserDlgHEAD_Str2,
			LANG_WRAPER.HotUserDlgHEAD_Str3,
			LANG_WRAPER.HotUserDlgHEAD_Str4,
			LANG_WRAPER.HotUserDlgHEAD_Str5,
			LANG_WRAPER.HotUserDlgHEAD_Str6,
			LANG_WRAPER.HotUserDlgHEAD_Str7,
			LANG_WRAPER.HotUserDlgHEAD_Str8,
			LANG_WRAPER.HotUserDlgHEAD_Str9,
			LANG_WRAPER.HotUserDlgHEAD_Str10,
			LANG_WRAPER.HotUserDlgHEAD_Str11,
			LANG_WRAPER.HotUserDlgHEAD_Str12,
			LANG_WRAPER.HotUserDlgHEAD_Str13
		};

	public HotUserModel()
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
		if (col == 12)
			return Boolean.class;
		return String.class;
	}

	public boolean isCellEditable(int row, int column)
	{
		return column == 12;
	}
}
